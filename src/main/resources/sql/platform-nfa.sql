-- NFA devices' REST settings and BGP peers (009_com), NFA log collection tasks and their results,
-- the collectors (013_com; each also a row of T_topoobject) and the devices each collector takes, the
-- thresholds of the host monitor's alarms (one per resource type: 1 cpu, 2 mem, 3 disk, 4 db, 5 install disk).
-- t_atic_device_nfa and t_atic_collector_device are shared with the maintenance tool's
-- sql/admintool.sql, which may have made the first with fewer columns.
CREATE TABLE IF NOT EXISTS t_atic_device_nfa (
    moid BIGINT NOT NULL PRIMARY KEY,
    log_password VARCHAR(512),
    encrypt_type INT NOT NULL DEFAULT 0,
    api_key VARCHAR(512),
    restful_port INT NOT NULL DEFAULT 443
);
ALTER TABLE t_atic_device_nfa
    ADD COLUMN IF NOT EXISTS syslog_dst_ip VARCHAR(64),
    ADD COLUMN IF NOT EXISTS syslog_dst_port INT,
    ADD COLUMN IF NOT EXISTS syslog_protocol INT,
    ADD COLUMN IF NOT EXISTS trap_dst_ip VARCHAR(64),
    ADD COLUMN IF NOT EXISTS trap_security_name VARCHAR(128),
    ADD COLUMN IF NOT EXISTS trap_dst_port INT,
    ADD COLUMN IF NOT EXISTS start_delay INT,
    ADD COLUMN IF NOT EXISTS end_delay INT,
    ADD COLUMN IF NOT EXISTS location VARCHAR(255),
    ADD COLUMN IF NOT EXISTS contact VARCHAR(255),
    ADD COLUMN IF NOT EXISTS flowspec BIT,
    ADD COLUMN IF NOT EXISTS outbound BIT,
    ADD COLUMN IF NOT EXISTS bgp_router_id VARCHAR(64),
    ADD COLUMN IF NOT EXISTS local_address VARCHAR(64),
    ADD COLUMN IF NOT EXISTS local_as BIGINT NOT NULL DEFAULT 0;
CREATE TABLE IF NOT EXISTS t_atic_nfa_bgp_peer (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    moid BIGINT NOT NULL,
    peer_ip VARCHAR(64),
    peer_as BIGINT NOT NULL DEFAULT 0,
    router_type VARCHAR(32)
);
CREATE TABLE IF NOT EXISTS t_atic_nfa_log_collect (
    pkid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    start_time DATETIME,
    end_time DATETIME,
    file_name VARCHAR(1024),
    status INT,
    details VARCHAR(2048)
);
CREATE TABLE IF NOT EXISTS t_atic_nfa_log_collect_detail (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    pkid BIGINT NOT NULL,
    moid BIGINT,
    ip_address VARCHAR(64),
    status INT,
    details VARCHAR(2048),
    KEY idx_nfa_log_collect_detail_pkid (pkid)
);
CREATE TABLE IF NOT EXISTS t_atic_collector (
    moid BIGINT NOT NULL PRIMARY KEY,
    collector_name VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS t_atic_collector_device (
    collector_id BIGINT NOT NULL,
    device_id BIGINT NOT NULL,
    PRIMARY KEY (collector_id, device_id)
);
CREATE TABLE IF NOT EXISTS t_sysm_treshold (
    id INT NOT NULL PRIMARY KEY,
    percent INT NOT NULL DEFAULT 0,
    alarm_level BIGINT NOT NULL DEFAULT 0
);
