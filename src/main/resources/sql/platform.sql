-- The web platform's base (001_com, mapped in hbm/platform.hbm.xml): operation logs, tasks and
-- their results, managed objects and device types, system settings, alarm sounds. Run as the database owner
-- in the database that jdbc.properties names (lego); the other platform*.sql files follow it.
CREATE TABLE IF NOT EXISTS T_OptLog (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    opName VARCHAR(255),
    riskLevel INT NOT NULL DEFAULT 0,
    opUser VARCHAR(64),
    opTime BIGINT NOT NULL,
    optModuleName VARCHAR(255),
    opResult INT NOT NULL DEFAULT 0,
    opIpAddress VARCHAR(64),
    opTarget VARCHAR(1024),
    targetLocal INT NOT NULL DEFAULT 0,
    opTargetPama TEXT,
    opDetail VARCHAR(255),
    opDetailPama VARCHAR(255),
    hasDetail INT NOT NULL DEFAULT 0,
    KEY idx_optlog_time (opTime)
);
CREATE TABLE IF NOT EXISTS T_OptLogDetail (
    logId BIGINT NOT NULL PRIMARY KEY,
    opLogDetail LONGBLOB
);
CREATE TABLE IF NOT EXISTS T_TaskType (
    taskType VARCHAR(64) NOT NULL PRIMARY KEY,
    type INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS T_Task (
    taskId BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    taskName VARCHAR(128),
    taskType VARCHAR(64),
    taskLevel INT,
    taskStatus INT,
    executeType INT,
    taskCategory INT,
    baseTime DATETIME,
    period INT,
    periodType INT,
    periodtimes INT NOT NULL DEFAULT 0,
    nextTime DATETIME,
    preTime DATETIME,
    createTime DATETIME,
    lastModifyTime DATETIME,
    createUser BIGINT,
    isNotifyFail BIT,
    isNotifySuccess BIT,
    isSendMail BIT,
    isSendNote BIT
);
CREATE TABLE IF NOT EXISTS T_TaskResult (
    resultId BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    taskId BIGINT,
    startTime DATETIME,
    endTime DATETIME,
    result INT,
    resultInfo VARCHAR(1024),
    resultLink VARCHAR(512),
    totalCount INT,
    succeedCount INT,
    failCount INT,
    KEY idx_taskresult_task (taskId)
);
CREATE TABLE IF NOT EXISTS T_managedobject (
    moid BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(255),
    type VARCHAR(128),
    status INT,
    is_group BIT
);
CREATE TABLE IF NOT EXISTS T_topoobject (
    moid BIGINT NOT NULL PRIMARY KEY,
    uuid VARCHAR(64),
    description VARCHAR(512),
    managed BIT,
    ip_address VARCHAR(64),
    main_type VARCHAR(255),
    sub_type VARCHAR(255),
    is_top_mo BIT
);
CREATE TABLE IF NOT EXISTS T_DeviceTypeRelation (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    parentType VARCHAR(255),
    childType VARCHAR(255),
    description VARCHAR(512),
    manufacturer VARCHAR(255),
    relationSysOid VARCHAR(255),
    pageUrl VARCHAR(512),
    version VARCHAR(64),
    defaultVersion VARCHAR(64)
);
CREATE TABLE IF NOT EXISTS T_maindevicetype (
    name VARCHAR(255) NOT NULL PRIMARY KEY
);
CREATE TABLE IF NOT EXISTS T_subdevicetype (
    name VARCHAR(255) NOT NULL PRIMARY KEY
);
CREATE TABLE IF NOT EXISTS ATIC_SYSTEM_CONF (
    ID BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    SYS_VAR VARCHAR(64) NOT NULL UNIQUE,
    SYS_VALUE VARCHAR(255)
);
CREATE TABLE IF NOT EXISTS T_AlertAudioSetting (
    userId BIGINT NOT NULL PRIMARY KEY,
    isEnabled BIT NOT NULL DEFAULT 1,
    isEnabledInfo BIT NOT NULL DEFAULT 0,
    isEnabledWarn BIT NOT NULL DEFAULT 1,
    isEnabledMajor BIT NOT NULL DEFAULT 1,
    isEnabledCritical BIT NOT NULL DEFAULT 1,
    audioInfo VARCHAR(255),
    audioWarn VARCHAR(255),
    audioMajor VARCHAR(255),
    audioCritical VARCHAR(255)
);

-- the two storage task types and their tasks (1: operation logs, 2: alarms, at 02:00 every 30 days),
-- which the operation log's dump and the task results point at; the rows per page of the lists
INSERT IGNORE INTO T_TaskType (taskType, type) VALUES ('log_bk', 1), ('alarm_bk', 1);
INSERT IGNORE INTO T_Task (taskId, taskName, taskType, taskStatus, executeType, taskCategory, baseTime,
    period, periodType, periodtimes, createTime, lastModifyTime, createUser, isNotifyFail, isNotifySuccess,
    isSendMail, isSendNote)
VALUES (1, 'SystemOptStorage', 'log_bk', 0, 2, 1, '2000-01-01 02:00:00', 30, 1, -1, NOW(), NOW(), 1, 0, 0, 0, 0),
       (2, 'EventOptStorage', 'alarm_bk', 0, 2, 1, '2000-01-01 02:00:00', 30, 1, -1, NOW(), NOW(), 1, 0, 0, 0, 0);
INSERT IGNORE INTO ATIC_SYSTEM_CONF (SYS_VAR, SYS_VALUE) VALUES ('pageSize', '10');
-- the MSS SFTP server (0: none) that the REST interface sets and hands on to the collectors
INSERT IGNORE INTO ATIC_SYSTEM_CONF (SYS_VAR, SYS_VALUE) VALUES
  ('protal_sftp_server', '0'), ('protal_sftp_port', '22'), ('protal_sftp_username', ''), ('protal_sftp_pwd', '');
-- the alarm sounds of the default administrator (user 1)
INSERT IGNORE INTO T_AlertAudioSetting (userId, audioInfo, audioWarn, audioMajor, audioCritical)
VALUES (1, 'info.wav', 'warn.wav', 'major.wav', 'critical.wav');
