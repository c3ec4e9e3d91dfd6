-- Packet capture tasks and their ACL rules (018_hs, mapped in hbm/packet.hbm.xml). Run in the
-- platform's database after platform.sql. Times are epoch milliseconds.
CREATE TABLE IF NOT EXISTS PacketTask (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    pcapTaskName VARCHAR(128),
    pcapType INT,
    pcapTaskState INT,
    pcapDeviceId BIGINT,
    zoneId BIGINT,
    samplingPercent INT,
    pcapNumber INT,
    startTime BIGINT,
    stopTime BIGINT,
    operator VARCHAR(64),
    filterStatus INT,
    fingerHitChance INT,
    fingerLength INT,
    fingerKeyword VARCHAR(256),
    vpnName VARCHAR(64),
    forwardStatus INT
);
CREATE TABLE IF NOT EXISTS AclRule (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    packetTaskId BIGINT
);
