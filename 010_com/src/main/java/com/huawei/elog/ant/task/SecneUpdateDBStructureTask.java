/*
 * Ant task that upgrades a product database structure. execute builds a DataBaseInfo from the
 * attributes and skips Oracle entirely. Otherwise it reads the installed platform core version
 * from the environment context and hands it, with bundlePath, to InitDBTool.updateProductDB. Any
 * exception fails the build with a BuildException.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.Bundles;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.util.db.InitDBTool;

import java.util.Map;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SecneUpdateDBStructureTask extends Task {

    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SecneUpdateDBStructureTask.class);

    private String dbHost;

    private String dbPort;

    private String dbUserName;

    private String dbPassword;

    private String dbType;

    /**
     * Holds the previously installed platform version; execute sets it before the update call.
     */
    private String sOldPTVersion;

    private String bundlePath;

    @Override
    public void execute() {
        DataBaseInfo dbInfo = new DataBaseInfo();
        dbInfo.setDbHost(this.dbHost);
        dbInfo.setDbType(this.dbType);
        dbInfo.setDbPassword(dbPassword);
        dbInfo.setDbPort(dbPort);
        dbInfo.setDbUserName(this.dbUserName);
        try {
            // Compared case-insensitively, so oracle or Oracle also end the task here, before the
            // context is read. A null dbType does not match and goes on.
            if ("ORACLE".equalsIgnoreCase(dbInfo.getDbType())){
                return ;
            }
            ContextPropVal productVal =
                    InstallContext.getInstance().getEnvirments().getPropertyMap()
                            .getProp("lego.base.components.plat");
            Map platMap = (Map) productVal.getValue();
            // The version is taken from the lego.platform.base.core bundle and overwrites any
            // sOldPTVersion set as an attribute. A missing entry gives a NullPointerException,
            // which the catch turns into a build failure.
            sOldPTVersion = ((Bundles) platMap.get("lego.platform.base.core")).getVersion();
            InitDBTool.updateProductDB(dbInfo, bundlePath, sOldPTVersion);
        }
        catch (Exception e) {
            LOGGER.error("ChangeProdDBStrucTask execute: " + e.getMessage(), e);
            throw new BuildException("ChangeProdDBStrucTask execute failed", e);
        }
    }

    public String getSOldPTVersion() {
        return sOldPTVersion;
    }

    public void setSOldPTVersion(String oldPTVersion) {
        this.sOldPTVersion = oldPTVersion;
    }

    public String getDbHost() {
        return dbHost;
    }

    public void setDbHost(String dbHost) {
        this.dbHost = dbHost;
    }

    public String getDbPort() {
        return dbPort;
    }

    public void setDbPort(String dbPort) {
        this.dbPort = dbPort;
    }

    public String getDbUserName() {
        return dbUserName;
    }

    public void setDbUserName(String dbUserName) {
        this.dbUserName = dbUserName;
    }

    public String getDbPassword() {
        return dbPassword;
    }

    public void setDbPassword(String dbPassword) {
        this.dbPassword = dbPassword;
    }

    public String getDbType() {
        return dbType;
    }

    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    public String getBundlePath() {
        return bundlePath;
    }

    public void setBundlePath(String bundlePath) {
        this.bundlePath = bundlePath;
    }

}
