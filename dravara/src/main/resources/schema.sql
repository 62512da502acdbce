-- The aerodynamicssystems database. Loading this file again drops and recreates it.
DROP DATABASE IF EXISTS aerodynamicssystems;
CREATE DATABASE aerodynamicssystems;
USE aerodynamicssystems;

-- The start date from which every first insert of an axis system counts.
CREATE TABLE aircraftinitializer (
  id INT AUTO_INCREMENT PRIMARY KEY,
  transactiondate DATETIME
);
INSERT INTO aircraftinitializer (transactiondate) VALUES ('2020-01-01 00:00:00');

-- Factor values, each on the earth ("E") or stability ("S") axis system.
CREATE TABLE angleofattack (
  id INT AUTO_INCREMENT PRIMARY KEY,
  angleofattackval FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE cargo (
  id INT AUTO_INCREMENT PRIMARY KEY,
  weight FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE centreofgravity (
  id INT AUTO_INCREMENT PRIMARY KEY,
  centreofgravityval FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE drag (
  id INT AUTO_INCREMENT PRIMARY KEY,
  dragval FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE engine (
  id INT AUTO_INCREMENT PRIMARY KEY,
  engine1val FLOAT,
  engine2val FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE fuel (
  id INT AUTO_INCREMENT PRIMARY KEY,
  fuelval FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE lift (
  id INT AUTO_INCREMENT PRIMARY KEY,
  liftval FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE pitch (
  id INT AUTO_INCREMENT PRIMARY KEY,
  pitchval FLOAT,
  elevatorval FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE pressure (
  id INT AUTO_INCREMENT PRIMARY KEY,
  pressureval FLOAT,
  angleofattack FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE propeller (
  id INT AUTO_INCREMENT PRIMARY KEY,
  propellerval FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE regression (
  id INT AUTO_INCREMENT PRIMARY KEY,
  regressionval FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE roll (
  id INT AUTO_INCREMENT PRIMARY KEY,
  rollval FLOAT,
  aileronval FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE stall (
  id INT AUTO_INCREMENT PRIMARY KEY,
  stallval FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE thrust (
  id INT AUTO_INCREMENT PRIMARY KEY,
  thrustval FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

CREATE TABLE yaw (
  id INT AUTO_INCREMENT PRIMARY KEY,
  yawval FLOAT,
  rudderval FLOAT,
  xaxis FLOAT, yaxis FLOAT, zaxis FLOAT,
  axissystemflag VARCHAR(1),
  transactiondate DATETIME
);

-- What the end of day writes: axis systems, transforms and their temporary tables, which it
-- empties again through the procedures below, and the position analytics.
CREATE TABLE earthaxissystem (
  id INT AUTO_INCREMENT PRIMARY KEY,
  fuelid INT, cargoid INT, engineid INT, pressureid INT, propellerid INT, thrustid INT,
  regressionid INT, dragid INT, yawid INT, rollid INT, pitchid INT, centreofgravityid INT,
  angleofattackid INT, stallid INT, liftid INT,
  transactiondate DATETIME
);
CREATE TABLE bodyaxissystem LIKE earthaxissystem;
CREATE TABLE stabilityaxissystem LIKE earthaxissystem;

CREATE TABLE earthtobodytransformtmp (
  id INT AUTO_INCREMENT PRIMARY KEY,
  earthaxissystemid INT, bodyaxissystemid INT,
  xaxisratioval FLOAT, yaxisratioval FLOAT, zaxisratioval FLOAT,
  transactiondate DATETIME
);
CREATE TABLE earthtobodytransform (
  id INT AUTO_INCREMENT PRIMARY KEY,
  earthaxissystemid INT, bodyaxissystemid INT,
  xaxisratioval DOUBLE, yaxisratioval DOUBLE, zaxisratioval DOUBLE,
  transactiondate DATETIME
);
CREATE TABLE stabilitytobodytransformtmp (
  id INT AUTO_INCREMENT PRIMARY KEY,
  stabilityaxissystemid INT, bodyaxissystemid INT,
  xaxisratioval FLOAT, yaxisratioval FLOAT, zaxisratioval FLOAT,
  transactiondate DATETIME
);
CREATE TABLE stabilitytobodytransform (
  id INT AUTO_INCREMENT PRIMARY KEY,
  stabilityaxissystemid INT, bodyaxissystemid INT,
  xaxisratioval DOUBLE, yaxisratioval DOUBLE, zaxisratioval DOUBLE,
  transactiondate DATETIME
);

CREATE TABLE aircraftpositionanalytics (
  id INT AUTO_INCREMENT PRIMARY KEY,
  earthtobodytransformid INT, stabilitytobodytransformid INT,
  finalxratioval FLOAT, finalyratioval FLOAT, finalzratioval FLOAT,
  finalstabilitycoefficient FLOAT, aircraftstabilitygradient FLOAT,
  failuretransactioncode VARCHAR(20), failuretransactionid INT, timeoffailure DATETIME,
  finalxval FLOAT, finalyval FLOAT, finalzval FLOAT,
  lastprocessupdatedtranscode VARCHAR(20), lastprocessupdatedtransdatetime DATETIME,
  lasttransactionid INT
);

CREATE TABLE eodschedule (
  eoddate DATETIME
);

CREATE PROCEDURE TRUNCATEBODYAXISSYSTEM() TRUNCATE TABLE bodyaxissystem;
CREATE PROCEDURE TRUNCATEEARTHAXISSYSTEM() TRUNCATE TABLE earthaxissystem;
CREATE PROCEDURE TRUNCATESTABILITYAXISSYSTEM() TRUNCATE TABLE stabilityaxissystem;
CREATE PROCEDURE TRUNCATEEARTHTOBODYTRANSFORM() TRUNCATE TABLE earthtobodytransform;
CREATE PROCEDURE TRUNCATEEARTHTOBODYTRANSFORMTMP() TRUNCATE TABLE earthtobodytransformtmp;
CREATE PROCEDURE TRUNCATESTABILITYTOBODYTRANSFORM() TRUNCATE TABLE stabilitytobodytransform;
CREATE PROCEDURE TRUNCATESTABILITYTOBODYTRANSFORMTMP() TRUNCATE TABLE stabilitytobodytransformtmp;
