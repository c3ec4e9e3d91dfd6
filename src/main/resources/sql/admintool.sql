-- The platform tables that the maintenance tool (031_huawei, AdminMain) reads and changes when the
-- IP address changes: the collectors and devices in the topology, the devices bound to each
-- collector, their command-line login (Telnet/SSH), the flow analysers' REST settings and the
-- members of their clusters. Run in the database lego after platform.sql, which holds T_topoobject;
-- only the columns the tool uses.
CREATE TABLE IF NOT EXISTS t_atic_collector_device (
    collector_id BIGINT NOT NULL,
    device_id BIGINT NOT NULL,
    PRIMARY KEY (collector_id, device_id)
);
CREATE TABLE IF NOT EXISTS T_protocol (
    protocol_id BIGINT NOT NULL PRIMARY KEY,
    moid VARCHAR(64) NOT NULL
);
CREATE TABLE IF NOT EXISTS T_telnetpara (
    protocol_id BIGINT NOT NULL PRIMARY KEY,
    auth_mode INT NOT NULL DEFAULT 0,
    login_user VARCHAR(64),
    login_pwd VARCHAR(512),
    protocol_version INT NOT NULL DEFAULT 0,
    is_enable BIT NOT NULL DEFAULT 1,
    privilege_pwd VARCHAR(512),
    privilege_level BIGINT NOT NULL DEFAULT 0,
    login_timeout BIGINT NOT NULL DEFAULT 10,
    response_timeout BIGINT NOT NULL DEFAULT 10,
    port INT NOT NULL,
    protocol_type INT NOT NULL DEFAULT 0,
    user_private_key TEXT
);
CREATE TABLE IF NOT EXISTS t_atic_device (
    moid BIGINT NOT NULL PRIMARY KEY,
    ip_address VARCHAR(64),
    device_model VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS t_atic_device_nfa (
    moid BIGINT NOT NULL PRIMARY KEY,
    log_password VARCHAR(512),
    encrypt_type INT NOT NULL DEFAULT 0,
    api_key VARCHAR(512),
    restful_port INT NOT NULL
);
CREATE TABLE IF NOT EXISTS t_atic_device_nfa_cluster (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    cluster_id BIGINT,
    device_id BIGINT
);
