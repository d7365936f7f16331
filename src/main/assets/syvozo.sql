CREATE TABLE tableFAV (tablerowid INTEGER PRIMARY KEY AUTOINCREMENT, Id TEXT, Name TEXT, Address TEXT, city TEXT, state TEXT, zip TEXT, phone TEXT, Latitude TEXT, Longitude TEXT, tableName TEXT, ServiceCallFlag TEXT);
CREATE TABLE tableLocation (locid INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, address TEXT, Latitude TEXT, Longitude TEXT);
CREATE TABLE tableTrips (tripid INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT);
CREATE TABLE tableTripPlaces (placeid INTEGER PRIMARY KEY AUTOINCREMENT, tripid INTEGER, Id TEXT, Name TEXT, Address TEXT, Latitude TEXT, Longitude TEXT, tableName TEXT, ServiceCallFlag TEXT, city TEXT, state TEXT, zip TEXT, phone TEXT);
CREATE TABLE Delhi_Nightlife (Id INTEGER PRIMARY KEY, Name TEXT, Address TEXT, Area TEXT, City TEXT, Phone TEXT, Latitude TEXT, Longitude TEXT, PriceRange TEXT);
INSERT INTO Delhi_Nightlife VALUES
(1,'Club Connaught','Block N, Connaught Place','Connaught Place','Delhi','011-2007919','28.6315','77.2167','Rs 2000'),
(2,'Hauz Khas Social','9A Hauz Khas Village','Hauz Khas','Delhi','011-2015838','28.5535','77.1940','NULL'),
(3,'Kitty Su Lounge','The Lalit, Barakhamba Road','Barakhamba','Delhi','011-2023757','28.6300','77.2260','');
CREATE TABLE Delhi_Restaurants (Id INTEGER PRIMARY KEY, Name TEXT, Address TEXT, Area TEXT, City TEXT, Phone TEXT, Latitude TEXT, Longitude TEXT, PriceRange TEXT);
INSERT INTO Delhi_Restaurants VALUES
(4,'Karim''s Old Delhi','16 Gali Kababian, Jama Masjid','Chandni Chowk','Delhi','011-2031676','28.6497','77.2334','Rs 600'),
(5,'Saravana Bhavan CP','46 Janpath','Connaught Place','Delhi','011-2039595','28.6280','77.2190','Rs 400');
CREATE TABLE Delhi_Wifi (Id INTEGER PRIMARY KEY, Name TEXT, Address TEXT, Area TEXT, City TEXT, Phone TEXT, Latitude TEXT, Longitude TEXT, PriceRange TEXT);
INSERT INTO Delhi_Wifi VALUES
(6,'Khan Market Wifi Zone','Middle Lane, Khan Market','Khan Market','Delhi','011-2047514','28.6003','77.2270',''),
(7,'Select City Walk Wifi','A-3 District Centre, Saket','Saket','Delhi','011-2055433','28.5286','77.2190','');
CREATE TABLE Delhi_Coffee_Shop (Id INTEGER PRIMARY KEY, Name TEXT, Address TEXT, Area TEXT, City TEXT, Phone TEXT, Latitude TEXT, Longitude TEXT, PriceRange TEXT);
INSERT INTO Delhi_Coffee_Shop VALUES
(8,'Indian Coffee House','Mohan Singh Place, Baba Kharak Singh Marg','Connaught Place','Delhi','011-2063352','28.6330','77.2150','Rs 150'),
(9,'Blue Tokai Saket','Champa Gali, Saidulajab','Saket','Delhi','011-2071271','28.5210','77.1970','Rs 300');
CREATE TABLE NYC_Things_to_do (Id INTEGER PRIMARY KEY, Name TEXT, Address TEXT, Area TEXT, City TEXT, Phone TEXT, Latitude TEXT, Longitude TEXT, PriceRange TEXT);
INSERT INTO NYC_Things_to_do VALUES
(10,'Red Fort Walk','Netaji Subhash Marg','Chandni Chowk','Delhi','011-2079190','28.6562','77.2410',''),
(11,'India Gate Lawns','Rajpath','India Gate','Delhi','011-2087109','28.6129','77.2295','');
CREATE TABLE Delhi_Hotels (Id INTEGER PRIMARY KEY, Name TEXT, Address TEXT, Area TEXT, City TEXT, Phone TEXT, Latitude TEXT, Longitude TEXT, PriceRange TEXT);
INSERT INTO Delhi_Hotels VALUES
(12,'Hotel Imperial','1 Janpath','Connaught Place','Delhi','011-2095028','28.6250','77.2180','Rs 15000'),
(13,'Hotel Ajanta','36 Arakashan Road, Paharganj','Paharganj','Delhi','011-2102947','28.6440','77.2150','Rs 3000'),
(14,'Lodhi Stay','Lodhi Road','Lodhi Colony','Delhi','011-2110866','28.5900','77.2270','NULL');
