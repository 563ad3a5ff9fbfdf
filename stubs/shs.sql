-- Schema and rows of the database shs read by bernard.web.DemoJdbc.
CREATE DATABASE IF NOT EXISTS shs;
CREATE TABLE IF NOT EXISTS shs.personne (nom varchar(50) NOT NULL);
INSERT INTO shs.personne VALUES ('Dupont'), ('Martin');
