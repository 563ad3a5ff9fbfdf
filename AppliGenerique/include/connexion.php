<?php
$connexion = mysql_connect('%HOTE%','%IDENT%','%PASSWORD%');
mysql_select_db('%BASE%', $connexion);
$inclusion = '%REP%/include/';
?>
