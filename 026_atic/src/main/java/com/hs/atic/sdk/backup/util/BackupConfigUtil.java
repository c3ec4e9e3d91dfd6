/*
 * Builds and checks the backup settings used by the backup and restore code. A static initializer
 * loads basic installation info and merges it with the bundled BackupConfig.xml resource into one
 * shared BackupConfig. If either step throws, the empty defaults remain and the error is only
 * logged. Callers never get the shared object itself: getCurrentBackupConfig validates a copy, and
 * getRestoreBackupConfig adds restore details to that copy. currentATICVersion reads the shared
 * state directly.
 */
package com.hs.atic.sdk.backup.util;

import com.hs.atic.sdk.backup.exception.ConfigBackupException;
import com.hs.atic.sdk.backup.form.BackupConfig;
import com.hs.atic.sdk.backup.form.BackupDB;
import com.hs.atic.sdk.backup.form.ConfigBackupDBBean;
import com.hs.atic.sdk.system.form.BasicInfoForm;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.util.BasicInfoUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 配置文件工具类
 */
public final class BackupConfigUtil {

    /**
     * Declared before the static block so it is already set when the initializer's catch logs an
     * error.
     */
    private static Log log = LogFactory.getInstance(Module.ATIC_SYSTEM_BACKUP);

    /**
     * Shared basic installation info. It is read by loadBackupConfig, checkDBConfig and
     * currentATICVersion.
     */
    private static BasicInfoForm form;
    /**
     * Shared parsed configuration. getCurrentBackupConfig copies it through the BackupConfig copy
     * constructor instead of returning it.
     */
    private static BackupConfig dbBackupConfig;

    static {
        // Defaults are assigned first, so a failure in getBasicInfo or loadBackupConfig leaves
        // empty objects instead of null fields.
        form = new BasicInfoForm();
        dbBackupConfig = new BackupConfig();
        try {
            // Order matters: loadBackupConfig copies host, user, password, port and version from
            // form, so basic info must be loaded first.
            form = BasicInfoUtil.getBasicInfo();
            dbBackupConfig = loadBackupConfig();
        } catch (Exception e) {
            log.error("BackupConfigUtil init error.", e);
        }
    }

    private BackupConfigUtil() {

    }

    /** 数据库类型 */
    private static final String DB_TYPE_MYSQL = "MySQL";
    
    /**
     * 设置日志
     * @param logger 日志句柄
     */
    public static void setLogger(Log logger) {
        // Replaces the shared logger for all later calls. The static initializer has already run
        // with the original logger.
        log = logger;
    }
    
    /**
     * 从元素中解析配置项，如果为空就给定义个默认值
     * @param element Element对象
     * @param nodeName 节点名
     * @param defaultValue 默认值
     * @return String
     */
    private static String getConfigItemFromElement(Element element, String nodeName, String defaultValue) {
        // Only the first direct child with this name is used. Its text is trimmed, so a
        // whitespace-only node gives an empty string, not the default.
        Element confElement = element.element(nodeName);
        if (confElement != null) {
            return confElement.getTextTrim();
        } else {
            return defaultValue;
        }
    }

    /**
     * 设置将要备份的数据库
     * @param dbs 数据库节点
     * @param backupDBs 备份实体 
     */
    private static void setConfigBackupDBs(List<Element> dbs, List<BackupDB> backupDBs) {
        // Each db element becomes one BackupDB, added even when it has no tables. A missing or
        // non-numeric id attribute makes Integer.valueOf throw NumberFormatException, which this
        // method's caller does not catch.
        for (int i = 0; i < dbs.size(); i++) {
            Element dbElement = dbs.get(i);
            Integer id = Integer.valueOf(dbElement.attributeValue("id"));
            String dbname = dbElement.attributeValue("name");
            String dbtype = dbElement.attributeValue("type");
            List<String> tables = new ArrayList<String>();
            BackupDB backupDB = new BackupDB(id, dbname, dbtype, tables);
            backupDBs.add(backupDB);

            Element tablesElement = dbElement.element("tables");
            if (tablesElement == null || isCollectionEmpty(tablesElement.elements())) {
                continue;
            }
            List<Element> dbtables = tablesElement.elements();
            // Names are lower-cased with the English locale and collected in a set, so Users and
            // USERS become the single entry users. List order follows the set's iteration order,
            // not file order.
            Set<String> tableSet = new HashSet<String>();
            for (int j = 0; j < dbtables.size(); j++) {
                String fullTalbeName = dbtables.get(j).getTextTrim();
                tableSet.add(fullTalbeName.toLowerCase(Locale.ENGLISH));
            }

            backupDB.getTables().addAll(tableSet);
        }
    }

    /**
     * 加载备份相关配置文件
     * @return BackupConfig 备份信息
     */
    public static BackupConfig loadBackupConfig() {
        BackupConfig backupConfig = new BackupConfig();
        backupConfig.setInstallPath(form.getInstallPath());
        backupConfig.setHost(form.getHost());
        backupConfig.setPassword(form.getPassword());
        backupConfig.setUserName(form.getUser());
        backupConfig.setDbPort(form.getPort());
        backupConfig.setFileVersion(form.getVersion());
        InputStream is = null;

        try {
            // Example for install path /opt/app/Runtime: the backup dir is the parent plus
            // BackupDir, giving /opt/app/VSMDBbackup by default. The bat dir is the canonical path
            // with BackupBatDir appended directly, giving /opt/app/Runtime/Runtime/bin with the
            // default.
            File fileinstall = new File(backupConfig.getInstallPath());
            is = BackupConfigUtil.class.getResourceAsStream("/com/hs/atic/sdk/backup/config/BackupConfig.xml");
            Document document = new SAXReader().read(is);

            Element rootElem = document.getRootElement();
            Element backupInfoElem = rootElem.element("BackupBaseInfo");
            String buckupDir = getConfigItemFromElement(backupInfoElem, "BackupDir", "VSMDBbackup");
            backupConfig.setBackupDir(fileinstall.getParent() + File.separator + buckupDir);
            String buckupBatDir = getConfigItemFromElement(backupInfoElem, "BackupBatDir",
                    File.separator + "Runtime" + File.separator + "bin");
            backupConfig.setBackupBatDir(fileinstall.getCanonicalPath() + buckupBatDir);
            // These items have no default and stay null when absent. checkBackupConfig later
            // rejects the nulls with an error code.
            backupConfig.setBackupInfoDBName(getConfigItemFromElement(backupInfoElem, "BackupInfoDB", null));
            backupConfig.setBackupInfoTableName(getConfigItemFromElement(backupInfoElem, "BackupInfoTable", null));
            backupConfig.setFpid(getConfigItemFromElement(backupInfoElem, "fpid", null));
            backupConfig.setSlaveMoTable(getConfigItemFromElement(backupInfoElem, "SlaveMoTable", null));
            backupConfig.setMoCheckMode(getConfigItemFromElement(backupInfoElem, "MOCheckMode", null));
            backupConfig.setCharSet(getConfigItemFromElement(backupInfoElem, "Charset", "UTF-8"));
            backupConfig.setUiMsgLocale(getConfigItemFromElement(backupInfoElem, "UIMsgLocale", "zh_CN"));

            Element backupDBListElement = rootElem.element("BackupDBList");
            List<BackupDB> backupDBs = new ArrayList<BackupDB>();
            backupConfig.setDatabases(backupDBs);
            // A missing or empty BackupDBList returns a config with an empty database list, which
            // checkBackupConfig treats as missing settings.
            if (null == backupDBListElement || isCollectionEmpty(backupDBListElement.elements())) {
                return backupConfig;
            }
            setConfigBackupDBs(backupDBListElement.elements(), backupDBs);

        } catch (IOException e) {
            // Parse and IO errors are only logged and the partly filled config is still returned,
            // so gaps surface later as validation errors.
            log.error(e.getMessage(), e);
        } catch (DocumentException e) {
            log.error(e.getMessage(), e);
        } finally {
            
            try {
                // The stream is null when the resource lookup gave nothing, so it is closed only
                // when present.
                if (null != is) {
                    is.close();
                }
            } catch (IOException e) {
                log.error(e.getMessage(), e);
            }
        }

        return backupConfig;
    }

    /**
     * isCollectionEmpty判断collection是否为空.
     * @param coll 传入一个集合
     * @return boolean
     */

    public static boolean isCollectionEmpty(Collection coll) {

        // Takes a raw Collection so dom4j element lists are accepted too. Null counts as empty.
        if (null == coll || coll.isEmpty()) {
            return true;
        }

        return false;

    }

    /**
     * isEmptyString判断字符串是否为空.
     * @param value 需要判断的字符串
     * @return boolean
     */
    public static boolean isEmptyString(String value) {
        // Whitespace-only text counts as empty: "  " trims to length 0 and returns true.
        if (null != value && value.trim().length() != 0) {
            return false;
        }
        return true;
        
    }
    
    /**
     * 格式化时间
     * @param time 时间戳
     * @return String
     */
    public static String formatTime(long time) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. The result
        // is 17 digits in the default time zone, ending with three millisecond digits.
        SimpleDateFormat siFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        return siFormat.format(time);
    }

    /**
     * 检查数据库连接信息
     * @param currentBackupConfig 当前参数 
     * @throws ConfigBackupException
     */
    private static void checkDBConfig(BackupConfig currentBackupConfig) throws ConfigBackupException {
        // Any null connection field fails with the DB error code before the database type is
        // checked.
        if ((null == currentBackupConfig.getHost()) || (null == currentBackupConfig.getPassword())
                || (null == currentBackupConfig.getUserName()) || (null == currentBackupConfig.getDbPort())) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_CONFIG_DB_ERROR);
        }

        // The type comes from the shared basic info, not from the config being checked. Only the
        // exact, case-sensitive string MySQL sets the JDBC driver; any other type throws the
        // unsupported-type code.
        if (DB_TYPE_MYSQL.equals(form.getDbType())) {
            currentBackupConfig.setDbDriverClass("com.mysql.jdbc.Driver");
        } else {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_CONFIG_DB_UNSUPPORT);
        }
    }

    /**
     * 检查备份参数
     * @param currentBackupConfig 当前参数
     * @throws ConfigBackupException
     */

    private static void checkBackupConfig(BackupConfig currentBackupConfig) throws ConfigBackupException {
        boolean noBackupDir = null == currentBackupConfig.getBackupDir();
        boolean noBackupBatDir = null == currentBackupConfig.getBackupBatDir();
        boolean noInfoTableName = null == currentBackupConfig.getBackupInfoTableName();
        boolean noInfoDBName = null == currentBackupConfig.getBackupInfoDBName();
        boolean noDatabases = isCollectionEmpty(currentBackupConfig.getDatabases());
        boolean noCharSet = null == currentBackupConfig.getCharSet();
        boolean noUiMsgLocale = null == currentBackupConfig.getUiMsgLocale();

        // A gap in any of these seven items gives the same BK error code. The fpid, check-mode and
        // slave-table items below use a separate CK code.
        boolean missingBackupSettings = noBackupDir || noBackupBatDir || noInfoTableName;
        boolean missingDbSettings = noInfoDBName || noDatabases || noCharSet || noUiMsgLocale;

        if (missingBackupSettings || missingDbSettings) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_CONFIG_BK_ERROR);
        }

        if ((null == currentBackupConfig.getFpid()) || (null == currentBackupConfig.getMoCheckMode())
                || (null == currentBackupConfig.getSlaveMoTable())) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_CONFIG_CK_ERROR);
        }

    }

    /**
     * 复制一份BackupConfig并校验
     * @return BackupConfig
     * @throws ConfigBackupException
     */
    public static BackupConfig getCurrentBackupConfig() throws ConfigBackupException {
        // Validation runs on a new object each call, so setters used by callers such as
        // getRestoreBackupConfig change only that object, not dbBackupConfig.
        BackupConfig currentBackupConfig = new BackupConfig(dbBackupConfig);
        checkDBConfig(currentBackupConfig);
        checkBackupConfig(currentBackupConfig);
        return currentBackupConfig;

    }

    /**
     * 获取当前版本号
     * @return String
     * @throws ConfigBackupException
     */
    public static String currentATICVersion() throws ConfigBackupException {
        // Only fpid is checked here, not the full configuration. Example: version 3.0 with fpid 12
        // gives 3.0_12.
        if (null == dbBackupConfig.getFpid()) {
            throw new ConfigBackupException(AticErrorCodeDef.VSM_BACKUP_ERROR_CONFIG_FPID_ERROR);
        }
        return form.getVersion() + '_' + dbBackupConfig.getFpid();
    }

    /**
     * 获取当前恢复参数配置
     * @param configBackupDBBean 备份要信息
     * @return BackupConfig
     * @throws ConfigBackupException
     */
    public static BackupConfig getRestoreBackupConfig(ConfigBackupDBBean configBackupDBBean)
        throws ConfigBackupException {
        // Starts from a validated copy, so a configuration gap throws before restore fields are
        // set. The file version from the bean replaces the installed version copied in
        // loadBackupConfig.
        BackupConfig backupConfig = getCurrentBackupConfig();
        backupConfig.setBackupTime(configBackupDBBean.getBackupTime());
        backupConfig.setBackupFile(configBackupDBBean.getBackupBase());
        backupConfig.setFileFingerprint(configBackupDBBean.getFileHashCode());
        backupConfig.setFileVersion(configBackupDBBean.getVersion());
        backupConfig.setFileSource(configBackupDBBean.getFileSource());
        return backupConfig;

    }

}
