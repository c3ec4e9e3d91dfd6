-- Clean tasks received from the carrier SOC platform (006_com, mapped in hbm/unicom.hbm.xml) and the
-- operation record of each request and each step on a device (times in epoch seconds), and the CPU and
-- memory samples of the devices (monitor_time in epoch milliseconds) that the clean capacity reads, and the
-- next hops to which a clean device sends back the cleaned traffic, by clean type (JYQX, JMDQX).
CREATE TABLE IF NOT EXISTS t_unicom_task (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    task_id VARCHAR(128),
    protect_ips TEXT,
    protect_detail TEXT,
    clean_eq_ips VARCHAR(2048),
    next_hop VARCHAR(1024),
    status VARCHAR(8),
    create_time BIGINT NOT NULL DEFAULT 0,
    INDEX (task_id)
);
CREATE TABLE IF NOT EXISTS t_unicom_task_operate (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    task_id VARCHAR(128),
    command VARCHAR(32),
    protect_ip VARCHAR(64),
    clean_eq VARCHAR(64),
    execut_time BIGINT NOT NULL DEFAULT 0,
    status INT NOT NULL DEFAULT 0,
    error_code INT NOT NULL DEFAULT 0,
    detail VARCHAR(2048),
    INDEX (task_id)
);
CREATE TABLE IF NOT EXISTS t_perf_cpu_mem_usage (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    device_id BIGINT NOT NULL,
    cpu_usage INT NOT NULL DEFAULT 0,
    mem_usage INT NOT NULL DEFAULT 0,
    monitor_time BIGINT NOT NULL,
    INDEX (monitor_time)
);
CREATE TABLE IF NOT EXISTS t_atic_device_nexthop (
    device_ip VARCHAR(64) NOT NULL PRIMARY KEY,
    jyqx_ip VARCHAR(64),
    jyqx_ipv6 VARCHAR(64),
    jmdqx_ip VARCHAR(64),
    jmdqx_ipv6 VARCHAR(64)
);
