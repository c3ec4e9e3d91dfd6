-- Traffic diversion and blackhole routing (008_com, mapped in hbm/divert.hbm.xml). Run in the
-- platform's database after platform.sql.
CREATE TABLE IF NOT EXISTS t_atic_divert_tactics (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    device_id BIGINT,
    zone_id BIGINT,
    create_time BIGINT,
    vpn_name VARCHAR(256),
    divert_ip VARCHAR(256),
    mask INT,
    start_ip VARCHAR(256),
    end_ip VARCHAR(256),
    next_hop VARCHAR(256),
    divert_mode INT,
    divert_status INT,
    device_name VARCHAR(256),
    zone_desc VARCHAR(256),
    nfa_id BIGINT NOT NULL DEFAULT 0,
    operator VARCHAR(256),
    client_ip VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS t_atic_divert_tactics_log (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    log_time BIGINT,
    device_id BIGINT,
    zone_id BIGINT,
    divert_ip VARCHAR(256),
    mask INT,
    start_ip VARCHAR(256),
    end_ip VARCHAR(256),
    vpn_name VARCHAR(256),
    divert_mode INT,
    oper_type INT,
    level INT,
    result INT,
    remark VARCHAR(256),
    operator VARCHAR(256),
    client_ip VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS t_atic_outbound_divert_tactics (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    device_id BIGINT,
    device_name VARCHAR(256),
    zone_id BIGINT,
    zone_desc VARCHAR(256),
    create_time BIGINT,
    source_ip VARCHAR(256),
    source_port VARCHAR(256),
    des_ip VARCHAR(256),
    des_port VARCHAR(256),
    protocol INT,
    action INT,
    threshold BIGINT,
    next_hop VARCHAR(256),
    mask INT,
    divert_ip VARCHAR(256),
    start_ip VARCHAR(256),
    end_ip VARCHAR(256),
    vpn_name VARCHAR(256),
    divert_mode INT,
    divert_status INT,
    nfa_id BIGINT NOT NULL DEFAULT 0,
    operator VARCHAR(256),
    client_ip VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS t_atic_outbound_divert_tactics_log (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    log_time BIGINT,
    level INT,
    oper_type INT,
    result INT,
    remark VARCHAR(256),
    device_id BIGINT,
    device_name VARCHAR(256),
    zone_id BIGINT,
    zone_desc VARCHAR(256),
    source_ip VARCHAR(256),
    source_port VARCHAR(256),
    des_ip VARCHAR(256),
    des_port VARCHAR(256),
    protocol INT,
    action INT,
    threshold BIGINT,
    next_hop VARCHAR(256),
    divert_mode INT,
    divert_status INT,
    operator VARCHAR(256),
    client_ip VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS t_atic_divert_blackhole (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    device_id BIGINT,
    device_ip VARCHAR(256),
    device_name VARCHAR(256),
    black_ip VARCHAR(256),
    black_mask VARCHAR(256),
    nexthop_ip VARCHAR(256),
    vpn VARCHAR(256),
    blackhole_mode INT,
    blackhole_type INT,
    mode INT,
    enable_status INT,
    service_provider VARCHAR(256),
    create_time BIGINT,
    enable_time BIGINT,
    blackhole_time INT,
    flow_trigger BIT NOT NULL DEFAULT 0,
    zone_id BIGINT,
    blackhole_threshold INT
);
CREATE TABLE IF NOT EXISTS t_atic_blackhole_white_time (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    blackhole_ip VARCHAR(256),
    blackhole_mask INT,
    stop_time BIGINT,
    white_time BIGINT
);
CREATE TABLE IF NOT EXISTS t_atic_config_blackhole_api (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    service_provider VARCHAR(256),
    url VARCHAR(256),
    user_name VARCHAR(256),
    password VARCHAR(256),
    enable_status INT,
    unblock_time INT,
    defend_scope VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS t_atic_config_blackhole_np_fail (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    np_ip VARCHAR(256),
    collector_ip VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS t_atic_config_blackhole_np (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    np_ip VARCHAR(256),
    time_long INT,
    blackhole_threshold INT
);
CREATE TABLE IF NOT EXISTS t_atic_defend_group (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    group_name VARCHAR(256),
    detect_mode INT NOT NULL DEFAULT 0,
    devices VARCHAR(256)
);
-- the delay, in seconds, before a divert is withdrawn once its address is normal again (DelDivertScheduler)
CREATE TABLE IF NOT EXISTS t_atic_log_hold_time (
    id BIGINT NOT NULL PRIMARY KEY,
    divert_delay_time INT NOT NULL
);
INSERT IGNORE INTO t_atic_log_hold_time (id, divert_delay_time) VALUES (1, 300);
CREATE TABLE IF NOT EXISTS t_atic_blackhole_conf (
    param_name VARCHAR(128) NOT NULL PRIMARY KEY,
    param_value VARCHAR(256)
);
