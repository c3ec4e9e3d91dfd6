-- Cloud clean policies, protect IPs and their re-inject devices, the provider configuration (one
-- row) and its device flow rows (022_hs, mapped in hbm/cloudclean.hbm.xml). Run in the platform's
-- database after platform.sql. Times are epoch milliseconds as text.
CREATE TABLE IF NOT EXISTS CloudClean (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    eventId VARCHAR(64),
    deviceId BIGINT,
    deviceName VARCHAR(128),
    ipMask VARCHAR(64),
    protectIpId BIGINT,
    sp VARCHAR(16),
    policyType VARCHAR(16),
    status VARCHAR(16),
    defendScope INT,
    defendAction VARCHAR(16),
    beginTime VARCHAR(32),
    endTime VARCHAR(32),
    firstEnableTime VARCHAR(32),
    unblockTime VARCHAR(32),
    operator VARCHAR(64),
    reInjectDeviceName VARCHAR(1024)
);
CREATE TABLE IF NOT EXISTS CloudCleanProtectIp (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    protectIp VARCHAR(64),
    mask INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS CloudCleanProtectIpDevice (
    protectIpId BIGINT NOT NULL,
    devId BIGINT NOT NULL,
    PRIMARY KEY (protectIpId, devId)
);
CREATE TABLE IF NOT EXISTS CloudCleanConfig (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    serviceProvider VARCHAR(16),
    mode VARCHAR(16),
    ipStatus VARCHAR(16),
    ipFlowTopn VARCHAR(16),
    ipFlowValue VARCHAR(32),
    defaultPolicy VARCHAR(16),
    unblockTime VARCHAR(16),
    url VARCHAR(512),
    privateKey VARCHAR(1024),
    publicKey VARCHAR(1024),
    defendAction VARCHAR(16),
    ipWhiteList TEXT
);
-- the configuration as the page saves it with no provider chosen, which the pollers read from the start
INSERT INTO CloudCleanConfig (serviceProvider, mode, ipStatus, defaultPolicy, unblockTime, url, privateKey, publicKey, defendAction)
SELECT 'nothing', 'auto', 'attack', '1', '', '', '', '', 'clean' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM CloudCleanConfig);
CREATE TABLE IF NOT EXISTS CloudCleanConfigDevFlow (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    configId BIGINT,
    deviceId BIGINT,
    deviceIp VARCHAR(64),
    deviceName VARCHAR(128),
    devFlowValue VARCHAR(32),
    curFlowValue VARCHAR(32)
);
