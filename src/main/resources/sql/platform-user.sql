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

-- The operations of the other menus (aticMenuDes.xml operationIdConstant), each under its top menu,
-- and under a menu those of its page's buttons (needAuth, isAuthority); their URLs are in
-- urlConf/atic.properties.
INSERT IGNORE INTO t_operations (opt_id, opt_name, opt_url, opt_description, ismaster, serial_number) VALUES
    (8, 'lego.menu.home', '', '', 0, '1000'),
    (9, 'atic.bis.trafficDivert.search', '', '', 1, '1000-10'),
    (10, 'atic.bis.pcapCapture.task.search', '', '', 1, '1000-20'),
    (11, 'lego.menu.ddos', '', '', 0, '2000'),
    (12, 'lego.menu.ddos.zone', '/vsm/policy/ddos/policyApply.do', '', 0, '2000-10'),
    (13, 'atic.bis.policy.deploy', '/vsm/policy/ddos/startProgressbarForDevice.do', '', 1, '2000-10-10'),
    (14, 'atic.bis.policy.baseline', '/vsm/policy/ddos/confBaselineData.do', '', 1, '2000-10-20'),
    (15, 'atic.bis.policy.exception', '', '', 1, '2000-10-30'),
    (16, 'atic.destip.domain.create', '/vsm/policy/ddos/addIpDomain.do', '', 1, '2000-10-40'),
    (17, 'atic.destip.domain.modify', '/vsm/policy/ddos/showEditIpDomain.do', '', 1, '2000-10-50'),
    (18, 'atic.destip.domain.delete', '/vsm/policy/ddos/deleteIpDomain.do', '', 1, '2000-10-60'),
    (19, 'atic.destip.domain.import', '/vsm/policy/ddos/showImportIpDomain.do', '', 1, '2000-10-70'),
    (20, 'atic.destip.domain.export', '/vsm/policy/ddos/exportIpDomain.do', '', 1, '2000-10-80'),
    (21, 'lego.menu.ddos.template', '/vsm/policy/ddos/viewAllZoneTemplate.do', '', 0, '2000-20'),
    (22, 'lego.menu.ddos.defence.filter', '/vsm/policy/ddos/viewAllFilterTemplate.do', '', 0, '2000-30'),
    (23, 'lego.menu.ddos.defence.npfilter', '/vsm/policy/np/viewFilterTab.do', '', 0, '2000-40'),
    (24, 'atic.bis.filter.create', '/vsm/policy/np/openCreateNpFilter.do', '', 1, '2000-40-10'),
    (25, 'atic.bis.filter.modify', '/vsm/policy/np/openEnditNpFilter.do', '', 1, '2000-40-20'),
    (26, 'atic.bis.filter.delete', '/vsm/policy/np/startNPFilterProgressbar.do', '', 1, '2000-40-30'),
    (27, 'lego.menu.ddos.defence.location', '/atic/business/listLocationCustom.do', '', 0, '2000-50'),
    (28, 'lego.menu.ddos.defence.library', '/atic/business/listLibraryFile.do', '', 0, '2000-60'),
    (29, 'lego.menu.ddos.defence.global', '/neglobalconf/business/queryAbnormalDefence.do', '', 0, '2000-70'),
    (30, 'atic.bis.globalPolicy.blackAndwhitelistConfig', '/neglobalconf/business/addBlackList.do', '', 1, '2000-70-10'),
    (31, 'atic.bis.globalPolicy.domainwhitelistConfig', '/neglobalconf/business/addWhiteDomainList.do', '', 1, '2000-70-20'),
    (32, 'com.hs.vsm.secservice.neglobal.button.modify', '/neglobalconf/business/editBlackList.do', '', 1, '2000-70-30'),
    (33, 'lego.menu.ddos.defence.onekey', '/atic/business/onekeyCollection.do', '', 0, '2000-80'),
    (34, 'lego.menu.ddos.defence.unicom', '/atic/business/queryTaskList.do', '', 0, '2000-90'),
    (35, 'lego.menu.ddos.defence.cloudclean', '/atic/business/viewCloudClean.do', '', 0, '2000-100'),
    (36, 'atic.bis.cloudClean.create', '/atic/business/addCloudClean.do', '', 1, '2000-100-10'),
    (37, 'atic.bis.cloudClean.delete', '/atic/business/deleteCloudClean.do', '', 1, '2000-100-20'),
    (38, 'atic.bis.cloudClean.enable', '/atic/business/enableCloudClean.do', '', 1, '2000-100-30'),
    (39, 'atic.bis.cloudClean.disable', '/atic/business/disableCloudClean.do', '', 1, '2000-100-40'),
    (40, 'atic.bis.cloudClean.config', '/atic/business/showConfigCloudClean.do', '', 1, '2000-100-50'),
    (41, 'atic.bis.cloudclean.ip.list', '/atic/business/configReInjectDev4Ip.do', '', 1, '2000-100-60'),
    (42, 'atic.bis.cloud.clean.device.operation', '/atic/business/editCloudClean.do', '', 1, '2000-100-70'),
    (43, 'lego.menu.ddos.defence.nfa', '/secne/NEProtocol/listNfaDevice.do', '', 0, '2000-110'),
    (44, 'lego.menu.fault', '', '', 0, '5000'),
    (45, 'lego.menu.fault.alarm.current', '/cbb/fault/listCurtFault.do', '', 0, '5000-10'),
    (46, 'lego.menu.fault.alarm.history', '/cbb/fault/listHisFault.do', '', 0, '5000-20'),
    (47, 'lego.menu.fault.notify.rules', '/cbb/fault/notifyRule.do', '', 0, '5000-30'),
    (48, 'lego.event.notify.add', '/cbb/fault/popNotifyRuleForm.do', '', 1, '5000-30-10'),
    (49, 'lego.event.notify.delete', '/cbb/fault/deleteRules.do', '', 1, '5000-30-20'),
    (50, 'lego.event.notify.start', '/cbb/fault/startUse.do', '', 1, '5000-30-30'),
    (51, 'lego.menu.fault.notify.servers', '/cbb/fault/getServer.do', '', 0, '5000-40'),
    (52, 'lego.menu.fault.notify.syslog', '/atic/system/showSyslogServer.do', '', 0, '5000-50'),
    (53, 'lego.menu.report', '', '', 0, '5500'),
    (54, 'lego.menu.report.system', '/atic/report/showSystemReport.do', '', 0, '5500-10'),
    (55, 'atic.report.synthesisReport.downLoad', '/atic/report/generalSystemReport4SelectInte.do', '', 1, '5500-10-10'),
    (56, 'atic.report.synthesisReport.sendEmail', '/atic/report/sendEmail4ReportFileInit.do', '', 1, '5500-10-20'),
    (57, 'lego.menu.report.task', '/atic/report/queryReportTask.do', '', 0, '5500-20'),
    (58, 'lego.menu.report.result', '/atic/report/queryReportResult.do', '', 0, '5500-30'),
    (59, 'lego.menu.report.config', '/atic/report/showReportConfig.do', '', 0, '5500-40'),
    (60, 'lego.menu.system.log.operation', '/core/system/sysLogList.do', '', 0, '6000-60'),
    (61, 'lego.sys.sysLog.operLog.exportExl', '/core/system/logExport.do', '', 1, '6000-60-10'),
    (62, 'lego.menu.system.log.device', '/atic/system/list.do', '', 0, '6000-70'),
    (63, 'lego.menu.system.log.linkage', '/atic/system/listSyslogLinkage.do', '', 0, '6000-80'),
    (64, 'lego.menu.system.log.modules', '/core/system/moduleList.do', '', 0, '6000-90'),
    (65, 'lego.sys.componentsMgr.startUp', '/core/system/moduleControl.do', '', 1, '6000-90-10'),
    (66, 'lego.sys.componentsMgr.exportExl', '/core/system/moduleExport.do', '', 1, '6000-90-20'),
    (67, 'lego.menu.system.data.logarchive', '/cbb/storage/preSaveSysOptStorage.do', '', 0, '6000-100'),
    (68, 'lego.menu.system.data.alarmarchive', '/cbb/storage/preSaveEventOptStorage.do', '', 0, '6000-110'),
    (69, 'lego.menu.system.data.backup', '/atic/backup/configBackupList.do', '', 0, '6000-120'),
    (70, 'lego.menu.system.data.threshold', '/core/system/preSysMonitorRuleSet.do', '', 0, '6000-130'),
    (71, 'lego.menu.ddos.defence.nfacollect', '/secservice/nfa/collect/nfaCollect.do', '', 0, '2000-120'),
    (72, 'lego.menu.ddos.divert.blackhole', '/atic/business/listBlackholeDivert.do', '', 0, '2000-130'),
    (73, 'lego.menu.ddos.divert.outbound', '/atic/business/listOutboundDivert.do', '', 0, '2000-140'),
    (74, 'lego.menu.ddos.divert.blackholeapi', '/atic/business/showConfigBlackholeApi.do', '', 0, '2000-150'),
    (75, 'lego.menu.ddos.capture.task', '/atic/business/listPacketTask.do', '', 0, '2000-160'),
    (76, 'lego.menu.ddos.capture.file', '/atic/business/listPacketFile.do', '', 0, '2000-170'),
    (77, 'lego.menu.report.synthesis', '/atic/report/showSynthesisReport.do', '', 0, '5500-15'),
    (78, 'lego.menu.system.data.ha', '/atic/ha/getHAInfo.do', '', 0, '6000-140');

INSERT IGNORE INTO t_operation_r_role (role_id, opt_id) VALUES
    (1, 1), (1, 2), (1, 3), (1, 4), (1, 5), (1, 6), (1, 7),
    (2, 1), (2, 4), (2, 5),
    (3, 1), (3, 4);
-- the administrators hold every other operation, the operators those of the home page, DDoS, alarms
-- and reports, the auditors the operation log
INSERT IGNORE INTO t_operation_r_role (role_id, opt_id) SELECT 1, opt_id FROM t_operations WHERE opt_id BETWEEN 8 AND 78;
INSERT IGNORE INTO t_operation_r_role (role_id, opt_id) SELECT 2, opt_id FROM t_operations WHERE opt_id BETWEEN 8 AND 59 OR opt_id BETWEEN 71 AND 77;
INSERT IGNORE INTO t_operation_r_role (role_id, opt_id) VALUES (3, 60), (3, 61);
