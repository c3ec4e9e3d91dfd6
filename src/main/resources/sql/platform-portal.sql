-- The customer portal's own tables (034_portal) in the platform's database lego, beside t_user and
-- t_atic_zone_info that it reads: its settings (one row, SysManageDao writes the defaults on first
-- read) and its operation log (OperateLogDao; time in seconds, result 0 success, -1 failure).
CREATE TABLE IF NOT EXISTS p_sysconfig (
    sys_name VARCHAR(255),
    logo VARCHAR(255),
    logo_hyperlink VARCHAR(255),
    skin VARCHAR(64),
    telephone VARCHAR(64),
    email VARCHAR(64),
    copyright VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS p_operate_log (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    time BIGINT,
    username VARCHAR(64),
    ip VARCHAR(64),
    type VARCHAR(32),
    result INT,
    content VARCHAR(2048),
    KEY idx_p_operate_log_time (time)
);
