<?php
// Stand-in: an existing application of the WAMP document root.
$connexion = mysql_connect('localhost','root','');
?>
