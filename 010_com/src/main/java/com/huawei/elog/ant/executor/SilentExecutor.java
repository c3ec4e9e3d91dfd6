/*
 * Drives an unattended install: it prepares a silent-install properties file, loads it into the
 * shared install context, derives further context values, then runs two background executors in
 * sequence. The install type, component type and caller are read once from InstallContext when the
 * class loads. `initProperties` copies a template ini into the user's home, `loadSilentEnvArgs`
 * reads that copy into the context, and `parseEnvArgs` fills in derived values such as passwords,
 * IPs, HA mode and a performance level. `exec` then chains the executors through a shared
 * CountDownLatch and never returns; the JVM is stopped from `IRunnable` once registration
 * finishes.
 */
package com.huawei.elog.ant.executor;

import com.huawei.elog.CollectorHelper;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.exception.InstallException;
import com.huawei.elog.base.model.EnvirmentProps;
import com.huawei.elog.base.sdk.IExecute;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.base.sdk.IPropertyMap;
import com.huawei.elog.ui.util.CMDHelper;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.EnvUtil;
import com.huawei.elog.util.EsightEnvMgr;
import com.huawei.elog.util.FileUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.WindowsGetMem;
import com.huawei.elog.util.sdp.EncryptData;
import com.huawei.elog.util.thread.ThreadUtil;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SilentExecutor implements IExecute {
    private static final Logger LOG = LoggerFactory.getLogger(SilentExecutor.class);

    /**
     * Ends with the platform separator, so the relative paths below can be appended directly.
     */
    private static final String USER_HOME = System.getProperty("user.home") + File.separator;

    /**
     * Relative to the user's home. `initProperties` copies a template here, and
     * `loadSilentEnvArgs` and `getSilentPorpsFilePath` read from the same location.
     */
    private static final String SILENT_PROPS_FILE_PATH = "logcenter/conf/silent_install.ini";

    /**
     * This and the next two template paths are relative to `EnvirmentProps.getBasePath()`.
     */
    private static final String SILENT_PROPS_MYSQL_FILE_PATH = "etc/config/conf/silent_mysql.ini";

    private static final String SILENT_PROPS_SQLSERVER_FILE_PATH = "etc/config/conf/silent_sqlserver.ini";

    private static final String SILENT_PROPS_COLLECTOR_FILE_PATH = "etc/config/conf/silent_collector.ini";

    /**
     * Used as the install and server address when the context has none and
     * `OSUtil.getLocalFirstIp()` returns null.
     */
    private static final String LOCAL_SERVER_IP = "192.168.1.1";

    /**
     * These four values are read once when the class is initialised, so InstallContext must be
     * populated before this class is first used.
     */
    private static String dbType = InstallContext.getInstance().getDbType();

    private static String installType = InstallContext.getInstance().getInstallType();

    private static String caller = InstallContext.getInstance().getCaller();

    private static String cmpType = InstallContext.getInstance().getCmpType();

    /**
     * A component type of "all" makes both this flag and `isCollectorInstall` true.
     */
    private static boolean isServerIntall = "server".equalsIgnoreCase(cmpType) || "all".equalsIgnoreCase(cmpType);

    private static boolean isCollectorInstall = "collector".equalsIgnoreCase(cmpType) || "all".equalsIgnoreCase(
            cmpType);

    private static EncryptData encryptData = EncryptData.getInstanse();

    /**
     * Shared by each executor and the thread waiting on it, and replaced with a fresh latch
     * between the install stage and the registration stage.
     */
    private static CountDownLatch latch = new CountDownLatch(1);

    @Override
    public boolean exec(final IInstallContext context) throws InstallException {
        // Only the "extended" caller skips copying the template, so the ini already in the user's
        // home is loaded as it is. The context must be fully prepared before the install executor
        // starts.
        CMDHelper.getInstance().println("[0%] Initializing environmental information...");
        if (!"extended".equals(caller)) {
            initProperties();
        }
        loadSilentEnvArgs();
        parseEnvArgs();

        // `AntExecutor4Esight` is given the current latch. The second thread blocks until that
        // executor counts it down.
        Thread thread = new Thread(new AntExecutor4Esight(latch));
        thread.start();
        Thread cc = new Thread(new Runnable() {
            public void run() {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    LOG.error("SilentExecutor.exec(IInstallContext context)", e);
                    return;
                } finally {
                    // Runs in finally, so registration starts even if the wait was interrupted.
                    // The latch is replaced before `execRegisterShortCut` builds its threads,
                    // which makes the register executor and `IRunnable` share the new latch rather
                    // than the one already at zero.
                    latch = new CountDownLatch(1);
                    execRegisterShortCut();
                }
            }
        });
        cc.start();
        // Keeps the calling thread alive without returning. The process ends only when `IRunnable`
        // calls `CommonUtil.shutDownJvm(0)`.
        while (true) {
            ThreadUtil.sleep(1000);
        }
    }

    private void execRegisterShortCut() {
        // Both threads are created after `latch` was reassigned, so they see the same fresh latch.
        Thread thread = new Thread(new RegisterExecutor4Esight(latch));
        thread.start();
        Thread cc = new Thread(new IRunnable());
        cc.start();
    }

    /**
     * Waits for the registration executor, then prints success and exits with status 0. Because
     * this runs in finally, the message and the shutdown also happen after an interrupt.
     */
    private static class IRunnable implements Runnable {
        public void run() {
            try {
                latch.await();
            } catch (InterruptedException e) {
                LOG.error("execRegisterShortCut", e);
                return;
            } finally {
                CMDHelper.getInstance().println("[100%] " + ResourceManager.getString("LogCenter.Install.Silent.Succeed"));
                LOG.info("Silent install mode is succeed, jvm will be shutdown.", "execRegisterShortCut");
                CommonUtil.shutDownJvm(0);
            }
        }
    }

    /**
     * Picks one template ini by component type, scene and database type, and copies it to the
     * user's home. Unmatched cases only log an error and copy nothing, so `loadSilentEnvArgs` then
     * reads whatever file is already there.
     */
    private void initProperties() {
        if (isServerIntall) {
            LOG.debug("It is server silent install: {} ", installType);
            if (CommonUtil.isIntegratedScene()) {
                // The eSight setting `@{ENT_DBTYPE}` is tried first and `DBType` is the fallback.
                // Both names and numeric codes are accepted: "mysql"/"2" and "sqlserver"/"0".
                String esightDbType = EsightEnvMgr.getInstance().getValue("@{ENT_DBTYPE}");
                if (StringUtils.isEmpty(esightDbType)) {
                    esightDbType = EsightEnvMgr.getInstance().getValue("DBType");
                }
                LOG.debug("It is integrated scene, and dbtype is: {} ", esightDbType);
                // This integrated branch does not write `lego.db.type`, unlike the two branches
                // below.
                if ("mysql".equalsIgnoreCase(esightDbType) || "2".equalsIgnoreCase(esightDbType)) {
                    FileUtil.copyFile(EnvirmentProps.getInstance().getBasePath() + SILENT_PROPS_MYSQL_FILE_PATH,
                            USER_HOME + SILENT_PROPS_FILE_PATH);
                } else if ("sqlserver".equalsIgnoreCase(esightDbType) || "0".equalsIgnoreCase(esightDbType)) {
                    FileUtil.copyFile(EnvirmentProps.getInstance().getBasePath() + SILENT_PROPS_SQLSERVER_FILE_PATH,
                            USER_HOME + SILENT_PROPS_FILE_PATH);
                } else {
                    LOG.error("Unknown esightDbType defined in the properties, dbtype: {}", esightDbType);
                }
            } else {
                if ("fuseWithEsight".equals(ContextUtil.getStrValueFromCtx("lego.base.fuseWithEsight"))) {
                    // The type is fixed to "mysql" here, so this branch copies the MySQL template
                    // and records "MySQL" as `lego.db.type`.
                    String esightDbType = "mysql";
                    LOG.debug("It is integrated scene, and dbtype is: {} ", esightDbType);
                    if ("mysql".equalsIgnoreCase(esightDbType) || "2".equalsIgnoreCase(esightDbType)) {
                        FileUtil.copyFile(EnvirmentProps.getInstance().getBasePath() + SILENT_PROPS_MYSQL_FILE_PATH,
                                USER_HOME + SILENT_PROPS_FILE_PATH);
                        // `parseEnvArgs` reads this later to set `lego.db.type.path` and to
                        // override `lego.db.password`.
                        ContextUtil.saveSearalizeValue2Ctx("lego.db.type", "MySQL");
                    } else if ("sqlserver".equalsIgnoreCase(esightDbType) || "0".equalsIgnoreCase(esightDbType)) {
                        FileUtil.copyFile(EnvirmentProps.getInstance().getBasePath() + SILENT_PROPS_SQLSERVER_FILE_PATH,
                                USER_HOME + SILENT_PROPS_FILE_PATH);
                        ContextUtil.saveSearalizeValue2Ctx("lego.db.type", "Microsoft SQL Server");
                    } else {
                        LOG.error("Unknown esightDbType defined in the properties, dbtype: {}", esightDbType);
                    }
                }else {
                    LOG.debug("It is independent scene, and dbtype is: " + dbType, "initProperties");
                    // Comparison ignores case, so "MySQL" and "mysql" both select the MySQL
                    // template.
                    if ("mysql".equalsIgnoreCase(dbType)) {
                        FileUtil.copyFile(EnvirmentProps.getInstance().getBasePath() + SILENT_PROPS_MYSQL_FILE_PATH,
                                USER_HOME + SILENT_PROPS_FILE_PATH);
                        ContextUtil.saveSearalizeValue2Ctx("lego.db.type", "MySQL");
                    } else if ("sqlserver".equalsIgnoreCase(dbType)) {
                        FileUtil.copyFile(EnvirmentProps.getInstance().getBasePath() + SILENT_PROPS_SQLSERVER_FILE_PATH,
                                USER_HOME + SILENT_PROPS_FILE_PATH);
                        ContextUtil.saveSearalizeValue2Ctx("lego.db.type", "Microsoft SQL Server");
                    } else {
                        LOG.error("Unknown dbtype defined in the arguments, dbtype: " + dbType, "initProperties");
                    }
                }
            }
        } else if ("Collector".equalsIgnoreCase(installType)) {
            LOG.debug("It is collector silent install: {} ", installType);
            FileUtil.copyFile(EnvirmentProps.getInstance().getBasePath() + SILENT_PROPS_COLLECTOR_FILE_PATH,
                    USER_HOME + SILENT_PROPS_FILE_PATH);
        } else {
            LOG.error("Unknown install type: {}", installType);
        }
    }

    /**
     * Loads the copied ini into the context in two passes. Keys already in the context are never
     * overwritten, so earlier values take precedence over the file.
     */
    private void loadSilentEnvArgs() {
        String filePath = USER_HOME + SILENT_PROPS_FILE_PATH;
        Properties props = FileUtil.pass2PropertiesByPath(filePath);

        Set<Map.Entry<Object, Object>> entrySet = props.entrySet();
        LOG.info("system.cfg size: " + props.size(), "parseInstalledDirFromCfg");
        String key = null;
        String value = null;
        int index = -1;
        // first pass: plain values without ${...} macros
        for (Map.Entry<Object, Object> entry : entrySet) {
            key = String.valueOf(entry.getKey());
            value = String.valueOf(entry.getValue());
            // Blank values skip the `${` search and keep `index` as set by the previous entry.
            if (!value.trim().isEmpty()) {
                index = value.indexOf("${");
            }
            // The first pass stores only plain values, so the second pass can resolve macros that
            // refer to them.
            if (!isCtxContained(key) && index == -1) {
                ContextUtil.saveSearalizeValue2Ctx(key, value);
            }
        }
        // second pass: resolve up to two ${...} macros per value from the context
        String macroValue = null;
        // Example: "${lego.base.installpath}/data" with `lego.base.installpath` = "/opt/lc"
        // becomes "/opt/lc/data". At most two macros are resolved. A macro with no context value,
        // or an empty one, stays in the value literally.
        for (Map.Entry<Object, Object> entry : entrySet) {
            key = String.valueOf(entry.getKey());
            value = String.valueOf(entry.getValue());
            if (!value.trim().isEmpty()) {
                index = value.indexOf("${");
                if (index > -1) {
                    // Takes the first '}' in the whole value, which marks the end of the first
                    // macro when the value has no earlier '}'.
                    int x = value.indexOf("}");
                    String macroStr = value.substring(index + 2, x);
                    macroValue = ContextUtil.getStrValueFromCtx(macroStr);
                    if (StringUtils.isNotEmpty(macroValue)) {
                        value = value.replace("${" + macroStr + "}", macroValue);
                    }
                    // The second lookup needs both markers to remain after the first replacement.
                    if (value.indexOf("${") > -1 && value.indexOf("}") > -1) {
                        index = value.indexOf("${");
                        x = value.indexOf("}");
                        macroStr = value.substring(index + 2, x);
                        macroValue = ContextUtil.getStrValueFromCtx(macroStr);
                        if (StringUtils.isNotEmpty(macroValue)) {
                            value = value.replace("${" + macroStr + "}", macroValue);
                        }
                    }
                }
            }
            // `index` still holds the first macro position, so every value that originally
            // contained `${` is stored here, resolved or not.
            if (!isCtxContained(key) && index > -1) {
                ContextUtil.saveSearalizeValue2Ctx(key, value);
            }
        }
        // For a combined install, the `*.all.path` settings replace the plain data path keys
        // whenever they are non-empty.
        if ("all".equalsIgnoreCase(cmpType)) {
            String allDumpPath = ContextUtil.getStrValueFromCtx("dump.data.all.path");
            if (null != allDumpPath && !"".equals(allDumpPath)) {
                ContextUtil.saveSearalizeValue2Ctx("dump.data.path", allDumpPath);
            }
            String allOnlinePath = ContextUtil.getStrValueFromCtx("online.data.all.path");
            if (null != allOnlinePath && !"".equals(allOnlinePath)) {
                ContextUtil.saveSearalizeValue2Ctx("online.data.path", allOnlinePath);
            }
            String allIndexDataPath = ContextUtil.getStrValueFromCtx("index.data.all.path");
            if (null != allIndexDataPath && !"".equals(allIndexDataPath)) {
                ContextUtil.saveSearalizeValue2Ctx("index.data.path", allIndexDataPath);
            }
        }
    }

    /**
     * Derives context values that the executors use. It must run after `loadSilentEnvArgs`,
     * because it reads what that method stored.
     */
    private void parseEnvArgs() {
        ContextUtil.saveAntValue2Ctx("is.history.data.reused", "false");
        // Read once here and reused at the end of this method, after the password handling.
        String databaseType = ContextUtil.getStrValueFromCtx("lego.db.type");
        if ("MySQL".equalsIgnoreCase(databaseType)) {
            ContextUtil.saveSearalizeValue2Ctx("lego.db.type.path", "mysql");
        }
        ContextUtil.saveSearalizeValue2Ctx("lego.osname.short", OSUtil.isWindows() ? "windows" : "linux");
        CollectorHelper.parseClStoreConfig();
        ContextUtil.saveSearalizeValue2Ctx("collector.install.language.env", ResourceManager.getLocale().toString());
        // HA mode needs both a detected VCS installation and at least one serialized file under
        // the install path. Every other case records NORMAL.
        if (OSUtil.isVcsInstalled()) {
            File[] searalizeFiles = EnvUtil.getInstalledSearalizeFileArray(CommonUtil.getInstallPath());
            if (searalizeFiles.length == 0) {
                ContextUtil.saveSearalizeValue2Ctx("vsm.install.mode.ha", "NORMAL");
            } else {
                ContextUtil.saveSearalizeValue2Ctx("vsm.install.mode.ha", "HA");
            }
        } else {
            ContextUtil.saveSearalizeValue2Ctx("vsm.install.mode.ha", "NORMAL");
        }
        // Decrypts the stored cipher text to publish the plain password, then stores a fresh
        // encryption of it in place of the old one.
        String nmspwdEncrypt = ContextUtil.getStrValueFromCtx("esight.db.nmsdbpassword.encrypt");
        if (null != nmspwdEncrypt && !nmspwdEncrypt.trim().isEmpty()) {
            String pwd = encryptData.decrypt(nmspwdEncrypt);
            ContextUtil.saveSearalizeValue2Ctx("esight.db.nmsdbpassword", pwd);
            String nmspwdEncryptNew = encryptData.encrypt(pwd);
            ContextUtil.saveSearalizeValue2Ctx("esight.db.nmsdbpassword.encrypt", nmspwdEncryptNew);
        }
        String pwdEncrypt = ContextUtil.getStrValueFromCtx("lego.db.password.encrypt");
        if (null != pwdEncrypt && !pwdEncrypt.trim().isEmpty()) {
            String pwd = encryptData.decrypt(pwdEncrypt);
            ContextUtil.saveSearalizeValue2Ctx("lego.db.password", pwd);
            String pwdEncryptNew = encryptData.encrypt(pwd);
            ContextUtil.saveSearalizeValue2Ctx("lego.db.password.encrypt", pwdEncryptNew);
        } else {
            String pwd = ContextUtil.getStrValueFromCtx("lego.db.password");
            if (null != pwd) {
                ContextUtil.saveSearalizeValue2Ctx("lego.db.password.encrypt", encryptData.encrypt(pwd));
            }
        }
        if (!OSUtil.isX64()) {
            ContextUtil.saveSearalizeValue2Ctx("vsm.install.system.info.env", "x86");
        } else {
            ContextUtil.saveSearalizeValue2Ctx("vsm.install.system.info.env", "x64");
        }
        // On Linux `mb` stays 0.0, so `checkPerformance` falls into its lowest band.
        double mb = 0.0D;
        if (!"linux".equalsIgnoreCase(ContextUtil.getStrValueFromCtx("lego.osname.short"))) {
            mb = WindowsGetMem.getTotalMemInfo() / 1024.0D;
        }
        checkPerformance(mb);
        ContextUtil.saveSearalizeValue2Ctx("vsm.install.index.static.id", String.valueOf(UUID.randomUUID()));
        if (!CommonUtil.isIntegratedScene()) {
            // `collectorIP` keeps the value read before any default is written. If it was empty,
            // the server address below is looked up again instead of copied from the value just
            // stored.
            String collectorIP = ContextUtil.getStrValueFromCtx("lego.base.installIpAddress");
            if (StringUtils.isEmpty(collectorIP)) {
                String strIp = OSUtil.getLocalFirstIp();
                LOG.info("get loacl first ip: {}", strIp);
                if (null != strIp) {
                    ContextUtil.saveSearalizeValue2Ctx("lego.base.installIpAddress", strIp);
                } else {
                    ContextUtil.saveSearalizeValue2Ctx("lego.base.installIpAddress", LOCAL_SERVER_IP);
                }
            }
            String serverIP = ContextUtil.getStrValueFromCtx("lego.base.serverIpAddress");
            if (StringUtils.isEmpty(serverIP)) {
                if (StringUtils.isNotEmpty(collectorIP)) {
                    ContextUtil.saveSearalizeValue2Ctx("lego.base.serverIpAddress", collectorIP);
                } else {
                    String strIp = OSUtil.getLocalFirstIp();
                    LOG.info("get loacl first ip: {}", strIp);
                    if (null != strIp) {
                        ContextUtil.saveSearalizeValue2Ctx("lego.base.serverIpAddress", strIp);
                    } else {
                        ContextUtil.saveSearalizeValue2Ctx("lego.base.serverIpAddress", LOCAL_SERVER_IP);
                    }
                }
            }
        }
        LOG.debug("isServerIntall: {}", Boolean.valueOf(isServerIntall));
        LOG.debug("isCollectorInstall: {}", Boolean.valueOf(isCollectorInstall));
        // Saved for every install, then removed again for a collector-only install.
        ContextUtil.saveSearalizeValue2Ctx("collector.install.is.or.not", isCollectorInstall);
        if ("collector".equalsIgnoreCase(cmpType)) {
            ContextUtil.removePorp4Context("collector.install.is.or.not");
        }
        // For a server-only install, the collector data paths are dropped. A non-empty
        // `data.save.path` is reset to "LogCenterSData" under the install path.
        if (!isCollectorInstall) {
            ContextUtil.removePorp4Context("dump.data.path");
            ContextUtil.removePorp4Context("online.data.path");
            ContextUtil.removePorp4Context("temp.data.path");
            String dataPath = ContextUtil.getStrValueFromCtx("data.save.path");
            if (StringUtils.isNotEmpty(dataPath)) {
                String installPath = ContextUtil.getStrValueFromCtx("lego.base.installpath");
                ContextUtil.saveSearalizeValue2Ctx("data.save.path",
                        installPath + File.separator + "LogCenterSData");
            }
        }
        // Builds one server `<IP>` element for each local address, separated by "\r\t", followed
        // by a single collector element. The collector element holds the install address, or the
        // first local address when that is empty. An empty list produces an empty string.
        List<String> ipSets = OSUtil.getLocalAllIps();
        StringBuffer namingIps = new StringBuffer();
        if (!ipSets.isEmpty()) {
            for (String oneIp : ipSets) {
                namingIps.append("<IP TYPE=\"server\">");
                namingIps.append(oneIp);
                namingIps.append("</IP>");
                namingIps.append("\r\t");
            }
            String installIpAddress = ContextUtil.getStrValueFromCtx("lego.base.installIpAddress");
            namingIps.append("<IP TYPE=\"collector\">");
            if (null != installIpAddress && !"".equals(installIpAddress)) {
                namingIps.append(installIpAddress);
            } else {
                namingIps.append(ipSets.get(0));
            }
            namingIps.append("</IP>");
        }
        ContextUtil.saveAntValue2Ctx("lego.base.allIpAddress", String.valueOf(namingIps).trim());
        // For MySQL, `lego.db.password` is replaced by the eSight NMS password, except when fused
        // with eSight. This overrides the value decrypted earlier in this method.
        if ("MySQL".equalsIgnoreCase(databaseType)) {
            String nmscomPassword = ContextUtil.getStrValueFromCtx("esight.db.nmsdbpassword");
            if (!"fuseWithEsight".equals(ContextUtil.getStrValueFromCtx("lego.base.fuseWithEsight"))) {
                ContextUtil.saveSearalizeValue2Ctx("lego.db.password", nmscomPassword);
            }
        }
        String softwareName = ContextUtil.getStrValueFromCtx("software.install.name");
        // A null software name skips this whole block, as does a name containing "Collector".
        if (null != softwareName && !softwareName.contains("Collector")) {
            // escape '^' and '|' for use on cmd command lines and in nested batch calls
            String adminPassword = ContextUtil.getStrValueFromCtx("lego.db.password");
            String adminPasswordcmd = adminPassword;
            String adminPasswordcmdbat2 = adminPassword;
            // Carets are escaped before pipes so the carets added for '|' are not doubled again.
            // Example for "a^b|c": the cmd form is "a^^^^b^^^|c" and the cmd2 form is
            // "a^^^^^^^^b^^^^^^^|c".
            if (adminPassword.contains("^")) {
                adminPasswordcmd = adminPasswordcmd.replace("^", "^^^^");
                adminPasswordcmdbat2 = adminPasswordcmdbat2.replace("^", "^^^^^^^^");
            }
            if (adminPassword.contains("|")) {
                adminPasswordcmd = adminPasswordcmd.replace("|", "^^^|");
                adminPasswordcmdbat2 = adminPasswordcmdbat2.replace("|", "^^^^^^^|");
            }
            // The unescaped password is saved back under its own key. The two escaped forms go to
            // separate Ant properties.
            ContextUtil.saveSearalizeValue2Ctx("lego.db.password", adminPassword);
            ContextUtil.saveAntValue2Ctx("lego.db.password.cmd", adminPasswordcmd);
            ContextUtil.saveAntValue2Ctx("lego.db.password.cmd2", adminPasswordcmdbat2);

            String nmsPassword = ContextUtil.getStrValueFromCtx("esight.db.nmsdbpassword");
            String nmsPasswordcmd = nmsPassword;
            String nmsPasswordcmdbat2 = nmsPassword;
            // The NMS password gets the same caret-then-pipe escaping as the admin password above.
            if (nmsPassword.contains("^")) {
                nmsPasswordcmd = nmsPasswordcmd.replace("^", "^^^^");
                nmsPasswordcmdbat2 = nmsPasswordcmdbat2.replace("^", "^^^^^^^^");
            }
            if (nmsPassword.contains("|")) {
                nmsPasswordcmd = nmsPasswordcmd.replace("|", "^^^|");
                nmsPasswordcmdbat2 = nmsPasswordcmdbat2.replace("|", "^^^^^^^|");
            }
            ContextUtil.saveAntValue2Ctx("esight.db.nmsdbpassword.cmd", nmsPasswordcmd);
            ContextUtil.saveAntValue2Ctx("esight.db.nmsdbpassword.cmd2", nmsPasswordcmdbat2);
        }
    }

    /**
     * Maps total memory to a level from "1" to "4". The bands are: below 4096; 4096 up to 8000;
     * 8000 up to 16000; and 16000 or more. Example: 12000 gives "3", or "2" in the integrated
     * scene; 2048 gives "1" when integrated and "2" otherwise.
     */
    private void checkPerformance(Double mem) {
        if (4096.0D > mem.doubleValue()) {
            if (CommonUtil.isIntegratedScene()) {
                ContextUtil.saveSearalizeValue2Ctx("performance.conf", "1");
            } else {
                ContextUtil.saveSearalizeValue2Ctx("performance.conf", "2");
            }
        } else if (4096.0D <= mem.doubleValue() && 8000.0D > mem.doubleValue()) {
            ContextUtil.saveSearalizeValue2Ctx("performance.conf", "2");
        } else if (8000.0D <= mem.doubleValue() && 16000.0D > mem.doubleValue()) {
            if (CommonUtil.isIntegratedScene()) {
                ContextUtil.saveSearalizeValue2Ctx("performance.conf", "2");
            } else {
                ContextUtil.saveSearalizeValue2Ctx("performance.conf", "3");
            }
        } else if (16000.0D <= mem.doubleValue()) {
            ContextUtil.saveSearalizeValue2Ctx("performance.conf", "4");
        }
    }

    /**
     * Checks the InstallContext property map by the key's string form. `loadSilentEnvArgs` uses it
     * so values already present are never replaced by the ini.
     */
    private boolean isCtxContained(Object key) {
        IPropertyMap map = InstallContext.getInstance().getPropertyMap();
        return map.isContained(String.valueOf(key));
    }

    /**
     * Exposes the copied ini path that `initProperties` writes and `loadSilentEnvArgs` reads.
     */
    public static String getSilentPorpsFilePath() {
        return USER_HOME + SILENT_PROPS_FILE_PATH;
    }
}
