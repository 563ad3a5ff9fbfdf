-- Schema and rows of the database shs read by bernard.web.DemoJdbc.
CREATE DATABASE IF NOT EXISTS shs;
CREATE TABLE IF NOT EXISTS shs.personne (nom varchar(50) NOT NULL);
DELETE FROM shs.personne;
INSERT INTO shs.personne VALUES ('Dupont'), ('Martin');
