-- Users, roles, operations, login ACLs, user/managed-object links, login and password policies
-- and the RADIUS server (003_com, mapped in hbm/user.hbm.xml). Run in the platform's database
-- after platform.sql. The default admin user and both policy rows are written at start by
-- SystemInitializeUserThread from confUser.properties.
CREATE TABLE IF NOT EXISTS t_user (
    user_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_name VARCHAR(64) NOT NULL UNIQUE,
    user_pwd VARCHAR(512),
    user_des VARCHAR(256),
    is_admin BIT NOT NULL DEFAULT 0,
    password_model INT NOT NULL DEFAULT 0,
    must_modi_password BIT NOT NULL DEFAULT 0,
    is_lock BIT NOT NULL DEFAULT 0,
    select_res_view INT DEFAULT 0,
    set_time BIGINT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS t_role (
    role_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    creator_id BIGINT NOT NULL DEFAULT 0,
    creat_time VARCHAR(32),
    role_name VARCHAR(64) NOT NULL,
    role_description VARCHAR(256),
    is_default BIT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS t_user_r_role (
    user_id BIGINT NOT NULL,
    role_id BIGINT NOT NULL,
    PRIMARY KEY (user_id, role_id)
);
CREATE TABLE IF NOT EXISTS t_operations (
    opt_id BIGINT NOT NULL PRIMARY KEY,
    opt_name VARCHAR(128) NOT NULL,
    opt_url VARCHAR(256),
    opt_description VARCHAR(256),
    ismaster BIT NOT NULL DEFAULT 0,
    serial_number VARCHAR(64) NOT NULL
);
CREATE TABLE IF NOT EXISTS t_operation_r_role (
    role_id BIGINT NOT NULL,
    opt_id BIGINT NOT NULL,
    PRIMARY KEY (role_id, opt_id)
);
CREATE TABLE IF NOT EXISTS t_user_acl (
    acl_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    user_id BIGINT,
    start_ip BIGINT NOT NULL DEFAULT 0,
    end_ip BIGINT NOT NULL DEFAULT 0,
    des VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS t_user_r_mo (
    user_id BIGINT NOT NULL,
    mo_id BIGINT NOT NULL,
    is_group BIT NOT NULL DEFAULT 0,
    PRIMARY KEY (user_id, mo_id)
);
CREATE TABLE IF NOT EXISTS t_login_policy (
    id BIGINT NOT NULL PRIMARY KEY,
    lgoin_interval INT,
    lgoin_count INT,
    lock_time INT,
    intercurrent_login INT,
    unseal INT,
    session_time_out INT,
    des VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS t_sec_policy (
    id BIGINT NOT NULL PRIMARY KEY,
    psw_lenth INT,
    complex VARCHAR(8),
    unseal INT,
    useful_life INT
);
CREATE TABLE IF NOT EXISTS t_radius_server (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    auth_port INT,
    main_server_ip VARCHAR(64),
    spare_server_ip VARCHAR(64),
    shared_secret VARCHAR(512),
    auth_mode VARCHAR(8)
);

-- The system roles: 1 administrators (not editable), 2 operators, 3 auditors (may read every
-- operation log).
INSERT IGNORE INTO t_role (role_id, creator_id, creat_time, role_name, role_description, is_default) VALUES
    (1, 1, '2018-01-01 00:00:00', 'Administrators', 'All rights', 1),
    (2, 1, '2018-01-01 00:00:00', 'Operators', 'Operation of the defence', 0),
    (3, 1, '2018-01-01 00:00:00', 'Auditors', 'Reading of every operation log', 0);

-- The operations (rights) that roles grant; the menus (aticMenuDes.xml) and the pages' buttons
-- name them. The serial numbers place them in the rights tree.
INSERT IGNORE INTO t_operations (opt_id, opt_name, opt_url, opt_description, ismaster, serial_number) VALUES
    (1, 'lego.sys.securityMgr', '', '', 0, '6000'),
    (2, 'lego.sys.operatorMgr.operator', '/cbb/admin/adminList.do', '', 0, '6000-10'),
    (3, 'lego.sys.role', '/cbb/admin/useRList.do', '', 0, '6000-20'),
    (4, 'lego.sys.onlineUserMgr', '/cbb/admin/onlineList.do', '', 0, '6000-30'),
    (5, 'lego.sys.onlineUserMgr.down', '/cbb/admin/downUsr.do', '', 1, '6000-30-10'),
    (6, 'lego.sys.securityPolicy', '/cbb/admin/passPolicy.do', '', 0, '6000-40'),
    (7, 'lego.sys.radius', '/cbb/admin/editAuthServerConf.do', '', 0, '6000-50');

INSERT IGNORE INTO t_operation_r_role (role_id, opt_id) VALUES
    (1, 1), (1, 2), (1, 3), (1, 4), (1, 5), (1, 6), (1, 7),
    (2, 1), (2, 4), (2, 5),
    (3, 1), (3, 4);
