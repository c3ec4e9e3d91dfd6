-- The home-page portlets and their layout, and the device interfaces that the interface and
-- device-monitor portlets watch (007_com, mapped in hbm/homepage.hbm.xml). Run in the platform's
-- database after platform.sql.
CREATE TABLE IF NOT EXISTS t_atic_homepage_entity (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT,
    flow_type INT,
    device_ip VARCHAR(256),
    device_type INT,
    if_index INT,
    if_name VARCHAR(256),
    zone_id BIGINT,
    zone_ip VARCHAR(256),
    flow_unit INT,
    direction INT,
    topn_type INT,
    topn_num INT,
    statistic_type INT,
    statistical_dimension_type VARCHAR(256),
    in_or_drop INT,
    protocol INT
);
CREATE TABLE IF NOT EXISTS t_atic_homepage_portal (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT,
    home_page_entity_id BIGINT,
    x INT,
    y INT,
    collapsed BIT
);
CREATE TABLE IF NOT EXISTS t_atic_device_interface (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    device_id BIGINT,
    if_index INT,
    if_descr VARCHAR(256),
    need_monitor BIT NOT NULL DEFAULT 0
);
