-- HA daemon (019_hs): the account its database monitors log in with (conf/ha/*.properties).
CREATE DATABASE IF NOT EXISTS sec_ha;
CREATE USER IF NOT EXISTS 'ha'@'localhost' IDENTIFIED BY 'ha';
CREATE USER IF NOT EXISTS 'ha'@'127.0.0.1' IDENTIFIED BY 'ha';
GRANT SELECT ON sec_ha.* TO 'ha'@'localhost', 'ha'@'127.0.0.1';
-- show slave status
GRANT SLAVE MONITOR ON *.* TO 'ha'@'localhost', 'ha'@'127.0.0.1';
