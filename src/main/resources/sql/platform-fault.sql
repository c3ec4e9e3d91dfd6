-- Alarms, their statistics and notify rules (017_hs), the notification servers, syslog servers and
-- REST notify settings (020_hs), device syslog and NFA anomalies (021_hs) and the parameters of the
-- archive tasks (024_hs); mapped in hbm/fault.hbm.xml. Run in the platform's database after
-- platform.sql.
CREATE TABLE IF NOT EXISTS T_Fault (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    faultDefineId VARCHAR(64),
    severity TINYINT,
    sourceType TINYINT,
    moId BIGINT,
    extendMoId BIGINT,
    source VARCHAR(256),
    createTime DATETIME,
    modTime DATETIME,
    count INT,
    clearStatus TINYINT NOT NULL DEFAULT 0,
    clearTime DATETIME,
    clearUser VARCHAR(64),
    confirmStatus TINYINT NOT NULL DEFAULT 0,
    confirmTime DATETIME,
    confirmUser VARCHAR(64),
    faultParam TEXT,
    paramShaCode VARCHAR(128),
    KEY idx_fault_key (faultDefineId, moId)
);
CREATE TABLE IF NOT EXISTS T_FaultDetail (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    faultId BIGINT,
    createTime DATETIME,
    clearStatus TINYINT NOT NULL DEFAULT 0,
    clearTime DATETIME,
    clearUser VARCHAR(64),
    confirmStatus TINYINT NOT NULL DEFAULT 0,
    confirmTime DATETIME,
    confirmUser VARCHAR(64),
    faultParam TEXT,
    severity INT,
    KEY idx_faultdetail_fault (faultId)
);
CREATE TABLE IF NOT EXISTS T_FaultStatistic (
    faultId BIGINT NOT NULL PRIMARY KEY,
    faultDefineId VARCHAR(64),
    moId BIGINT,
    extendMoId BIGINT,
    severity TINYINT
);
CREATE TABLE IF NOT EXISTS T_NotifyRule (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    ruleName VARCHAR(64),
    status TINYINT,
    startTime DATETIME,
    endTime DATETIME,
    sendSms VARCHAR(256),
    sendEmail VARCHAR(256),
    sendLang INT,
    sendField VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS T_NotifyRuleDetail (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    ruleId BIGINT,
    faultDefineId VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS T_RemoteNotifyRule (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    language INT,
    ruleName VARCHAR(64),
    isClearEnable BIT,
    isCriticalEnable BIT,
    isMajorEnable BIT,
    isWarningEnable BIT,
    isInfoEnable BIT,
    sendContent VARCHAR(1024),
    isUseEnable BIT,
    startTime BIGINT,
    endTime BIGINT,
    emailTo TEXT,
    smsPhone TEXT,
    smsMode INT,
    description VARCHAR(512),
    moMainType VARCHAR(128),
    moSubType VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS T_NotifyResItem (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    ruleId BIGINT,
    alarmSource VARCHAR(64),
    moName VARCHAR(256),
    moIp VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS T_NotifyAlarmItem (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    ruleId BIGINT,
    alarmId VARCHAR(64),
    alarmLevel INT,
    alarmName VARCHAR(256)
);
CREATE TABLE IF NOT EXISTS T_NotifyPathSet (
    notifyMode BIGINT NOT NULL PRIMARY KEY,
    notifyPath INT
);
CREATE TABLE IF NOT EXISTS T_RemoteNotifyServer (
    id BIGINT NOT NULL PRIMARY KEY,
    server VARCHAR(256),
    port VARCHAR(16),
    emailFrom VARCHAR(256),
    emailSignature VARCHAR(1024),
    userName VARCHAR(256),
    password VARCHAR(512),
    isValidateEnable BIT,
    isProxyEnable BIT,
    proxyServer VARCHAR(256),
    proxyPort VARCHAR(16),
    testEmail VARCHAR(256),
    transMode INT
);
CREATE TABLE IF NOT EXISTS T_SmsServer (
    id BIGINT NOT NULL PRIMARY KEY,
    portName VARCHAR(64),
    baudRate VARCHAR(16),
    testModemPhone VARCHAR(32),
    isCountryEnable BIT,
    countryCode VARCHAR(16),
    ip VARCHAR(64),
    port VARCHAR(16),
    corporID VARCHAR(64),
    userName VARCHAR(128),
    password VARCHAR(512),
    testSpPhone VARCHAR(32),
    isProxyEnable BIT,
    proxyIp VARCHAR(64),
    proxyPort VARCHAR(16),
    proxyUserName VARCHAR(128),
    proxyPassword VARCHAR(512)
);
CREATE TABLE IF NOT EXISTS T_RestfulConfig (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    type INT,
    loginUrl VARCHAR(512),
    attackUrl VARCHAR(512),
    releaseUrl VARCHAR(512),
    userName VARCHAR(128),
    password VARCHAR(512),
    domainName VARCHAR(128),
    projectName VARCHAR(128)
);
CREATE TABLE IF NOT EXISTS T_SyslogServer (
    id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    serverIp VARCHAR(64),
    serverPort INT,
    defaultZoneSyslog INT, aticOptlog INT, alarmSyslog INT, deviceSyslog INT, thirdSyslog INT,
    flowSyslog INT, flowSyslogOutbound INT, ipFlowSecondsSyslog INT, alarmMinLevel INT,
    alarmAbnormityLog INT, alarmAttackLog INT, alarmRefreshLog INT, alarmDetailLog INT,
    alarmAbnormityLogOutbound INT, alarmAttackLogOutbound INT, alarmRefreshLogOutbound INT,
    alarmDetailLogOutbound INT, transferProtocol INT
);
CREATE TABLE IF NOT EXISTS T_DevSendSysLog (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    aticTime BIGINT,
    logTime VARCHAR(64),
    devIp VARCHAR(64),
    deviceId BIGINT,
    terminalIp VARCHAR(64),
    task VARCHAR(64),
    userName VARCHAR(64),
    vrf VARCHAR(64),
    command TEXT,
    detail TEXT,
    KEY idx_devsyslog_time (aticTime)
);
CREATE TABLE IF NOT EXISTS T_NfaAnomaly (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    aticTime BIGINT,
    devIp VARCHAR(64),
    deviceId BIGINT,
    dstIp1 VARCHAR(64),
    subType VARCHAR(64),
    status VARCHAR(32),
    creationTime VARCHAR(64),
    updateTime VARCHAR(64),
    detail TEXT,
    KEY idx_nfa_time (aticTime)
);
CREATE TABLE IF NOT EXISTS T_TaskParameter (
    parameterId BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    taskId BIGINT UNIQUE,
    parameter1 VARCHAR(256),
    parameter2 VARCHAR(256),
    parameter3 VARCHAR(256),
    parameter4 VARCHAR(256),
    parameter5 VARCHAR(512)
);
-- the archive tasks of platform.sql: Excel files, kept 90 (logs) and 30 (alarms) days, English,
-- at 02:00
INSERT IGNORE INTO T_TaskParameter (taskId, parameter1, parameter2, parameter3, parameter4, parameter5)
VALUES (1, '2', '90', '1', '02:00:00', 'datastorage/sysoptlog'),
       (2, '2', '30', '1', '02:00:00', 'datastorage/alarm');
-- the period of the alarm notify round, in seconds (10 to 600)
INSERT IGNORE INTO ATIC_SYSTEM_CONF (SYS_VAR, SYS_VALUE) VALUES ('notifyTime', '600');
-- the receivers of the devices' syslogs (SyslogReceiver): UDP and TLS over TCP, on (1) or off (0),
-- and their ports (3514 both where the install is SEC_HOME's, as SysLogServer decides)
INSERT IGNORE INTO ATIC_SYSTEM_CONF (SYS_VAR, SYS_VALUE) VALUES ('enableUdpReceiveSyslog', '1'),
       ('udpReceiveSyslogPort', '514'), ('enableTcpReceiveSyslog', '1'), ('tcpReceiveSyslogPort', '6514');
