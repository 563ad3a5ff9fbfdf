CREATE TABLE administrateur (ident varchar(25) NOT NULL, password varchar(25) NOT NULL, nom varchar(50), prenom varchar(50), mail varchar(100), PRIMARY KEY (ident));
INSERT INTO administrateur VALUES ('%IDENT%','%PASSWORD%','%NOM%','%PRENOM%','%MAIL%');
