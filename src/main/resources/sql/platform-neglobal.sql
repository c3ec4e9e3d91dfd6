-- Global settings of the DDoS devices (004_com, mapped in hbm/neglobal.hbm.xml): one settings row
-- per device, the IP black and white lists (entries and their subnets, list_id = the entry's pkid),
-- proxy (CDN) IPs and the domain white list. delete_flag 1 marks a deployed item that the next deploy
-- removes from the device.
CREATE TABLE IF NOT EXISTS t_vsm_neconf_abnormal (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    device_id BIGINT NOT NULL UNIQUE,
    params VARCHAR(2048),
    current_crc BIGINT DEFAULT 0,
    deployed_crc BIGINT,
    deploy_state VARCHAR(32),
    error_msg_key VARCHAR(1024),
    recent_save_time BIGINT NOT NULL DEFAULT 0,
    location_switch INT,
    pcap_mode INT DEFAULT 1,
    pcap_length INT,
    blackhole_mode INT DEFAULT 1,
    ssl_decryption INT DEFAULT 0,
    blist_deploy_state VARCHAR(32) DEFAULT '',
    blist_error_msg_key TEXT,
    bypass_deploy_state VARCHAR(32) DEFAULT '',
    bypass_error_msg_key TEXT,
    domain_deploy_state VARCHAR(32) DEFAULT '',
    domain_error_msg_key TEXT,
    proxy_ip_deploy_state VARCHAR(32) DEFAULT '',
    proxy_ip_error_msg_key TEXT,
    filter_deploy_state VARCHAR(32) DEFAULT '',
    filter_error_param TEXT
);
CREATE TABLE IF NOT EXISTS t_vsm_neconf_blacklist_ip (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    device_id VARCHAR(32) NOT NULL,
    mask_type INT NOT NULL DEFAULT 0,
    blacklist_ip VARCHAR(64),
    int_mask INT,
    start_ip VARCHAR(64),
    end_ip VARCHAR(64),
    delete_flag VARCHAR(1) NOT NULL DEFAULT '0',
    deploy_state VARCHAR(32),
    INDEX (device_id)
);
CREATE TABLE IF NOT EXISTS t_vsm_neconf_blacklist (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    list_id BIGINT,
    device_id VARCHAR(32) NOT NULL,
    blacklist_ip VARCHAR(64) NOT NULL,
    mask INT,
    start_ip VARCHAR(64),
    end_ip VARCHAR(64),
    delete_flag VARCHAR(1) NOT NULL DEFAULT '0',
    deploy_state VARCHAR(32),
    INDEX (device_id),
    INDEX (list_id)
);
CREATE TABLE IF NOT EXISTS t_vsm_neconf_whitelist_ip (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    device_id VARCHAR(32) NOT NULL,
    mask_type INT NOT NULL DEFAULT 0,
    whitelist_ip VARCHAR(64),
    int_mask INT,
    start_ip VARCHAR(64),
    end_ip VARCHAR(64),
    delete_flag VARCHAR(1) NOT NULL DEFAULT '0',
    deploy_state VARCHAR(32),
    INDEX (device_id)
);
CREATE TABLE IF NOT EXISTS t_vsm_neconf_whitelist (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    list_id BIGINT,
    device_id VARCHAR(32) NOT NULL,
    whitelist_ip VARCHAR(64) NOT NULL,
    mask INT,
    start_ip VARCHAR(64),
    end_ip VARCHAR(64),
    delete_flag VARCHAR(1) NOT NULL DEFAULT '0',
    deploy_state VARCHAR(32),
    INDEX (device_id),
    INDEX (list_id)
);
CREATE TABLE IF NOT EXISTS t_vsm_neconf_cdn_ip (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    device_id BIGINT NOT NULL,
    mask_type INT NOT NULL DEFAULT 0,
    ip_address VARCHAR(64),
    mask INT,
    start_ip VARCHAR(64),
    end_ip VARCHAR(64),
    delete_flag BIT NOT NULL DEFAULT 0,
    deploy_state VARCHAR(32),
    INDEX (device_id)
);
CREATE TABLE IF NOT EXISTS t_vsm_neconf_domain_whitelist (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    device_id VARCHAR(32) NOT NULL,
    domain_white VARCHAR(255) NOT NULL,
    delete_flag VARCHAR(1) NOT NULL DEFAULT '0',
    deploy_state VARCHAR(32),
    INDEX (device_id)
);
