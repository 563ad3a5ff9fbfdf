<h1>Application</h1>
