<html>
<head>
<title>Application</title>
<link rel="stylesheet" href="include/style.css">
</head>
<body>
<?php include("include/entete.php"); ?>
</body>
</html>
