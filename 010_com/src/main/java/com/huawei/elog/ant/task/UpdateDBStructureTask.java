package com.huawei.elog.ant.task;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.Bundles;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.db.InitDBTool;

import java.util.Map;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UpdateDBStructureTask
 * 
 */
public class UpdateDBStructureTask extends Task {
    private static final Logger LOGGER = LoggerFactory.getLogger(UpdateDBStructureTask.class);

    private String dbHost; // IP address

    private String dbPort; // port

    private String dbUserName; // user name

    private String dbPassword; // password

    private String dbType;

    /**
     * Filled in execute from the installed platform core bundle, so a value given through
     * setSOldPTVersion is replaced before it is used.
     */
    private String sOldPTVersion;// old platform version

    /**
     * Builds connection info from the Ant attributes and upgrades the platform schema starting
     * from the installed core version. A type of "ORACLE" in any case returns early. Every failure
     * is logged and rethrown as a BuildException.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void execute() {
        DataBaseInfo dbInfo = new DataBaseInfo();
        dbInfo.setDbHost(this.dbHost);
        dbInfo.setDbType(this.dbType);
        dbInfo.setDbPassword(this.dbPassword);
        dbInfo.setDbPort(this.dbPort);
        dbInfo.setDbUserName(this.dbUserName);

        try {
            // oracle databases are not updated by this task
            if ("ORACLE".equalsIgnoreCase(dbInfo.getDbType())) {
                return;
            }
            // The old version is read from the "lego.platform.base.core" entry of the
            // "lego.base.components.plat" map. A missing entry throws here and is caught below.
            ContextPropVal propverVal = InstallContext.getInstance().getEnvirments()
                    .getPropertyMap().getProp("lego.base.components.plat");
            // A first install has no installed platform: the bundle being installed gives it.
            if (null == propverVal) {
                propverVal = ContextUtil.getCpvValueFromCtx("lego.base.components.plat");
            }
            Map mapPt = (Map) propverVal.getValue();
            this.sOldPTVersion = ((Bundles) mapPt.get("lego.platform.base.core")).getVersion();
            // update db
            InitDBTool.updatePlatformDB(dbInfo, sOldPTVersion);

        } catch (Exception e) {
            LOGGER.error("ChangeDBStrucTask" + e.getMessage(), "execute");
            throw new BuildException("ChangeDBStrucTask" + e.getMessage(), e);
        }
    }

    /**
     * @return the sOldPTVersion
     */
    public String getSOldPTVersion() {
        return sOldPTVersion;
    }

    /**
     * @param oldPTVersion
     *            the sOldPTVersion to set
     */
    public void setSOldPTVersion(String oldPTVersion) {
        sOldPTVersion = oldPTVersion;
    }

    /**
     * get dbHost
     * 
     * @return dbHost
     */
    public String getDbHost() {
        return dbHost;
    }

    /**
     * set dbHost
     * 
     * @param dbHost
     */
    public void setDbHost(String dbHost) {
        this.dbHost = dbHost;
    }

    /**
     * get dbPort
     * 
     * @return dbPort
     */
    public String getDbPort() {
        return dbPort;
    }

    /**
     * set dbPort
     * 
     * @param dbPort
     */
    public void setDbPort(String dbPort) {
        this.dbPort = dbPort;
    }

    /**
     * get dbUserName
     * 
     * @return dbUserName
     */
    public String getDbUserName() {
        return dbUserName;
    }

    /**
     * set dbUserName
     * 
     * @param dbUserName
     */
    public void setDbUserName(String dbUserName) {
        this.dbUserName = dbUserName;
    }

    /**
     * get dbPassword
     * 
     * @return dbPassword
     */
    public String getDbPassword() {
        return dbPassword;
    }

    /**
     * set dbPassword
     * 
     * @param dbPassword
     */
    public void setDbPassword(String dbPassword) {
        this.dbPassword = dbPassword;
    }

    /**
     * get dbType (DataBase Type).
     * 
     * @return dbType String
     */
    public String getDbType() {
        return dbType;
    }

    /**
     * set dbType (DataBase Type).
     * 
     * @param dbType
     *            String
     */
    public void setDbType(String dbType) {
        this.dbType = dbType;
    }
}
