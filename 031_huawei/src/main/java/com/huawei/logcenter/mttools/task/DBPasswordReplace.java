/*
 * Rewrites the stored install-context database settings with a new host and port and, for the user
 * being changed, a new encrypted password, then writes the property map back. The Ant attributes
 * dbType, dbHostNew, dbPortNew and dbNmsPasswordNew are set before execute runs.
 */
package com.huawei.logcenter.mttools.task;

import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.db.DBUtil;
import com.huawei.logcenter.mttools.tool.ToolsHelper;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DB Password replace
 */
public class DBPasswordReplace extends Task {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(DBPasswordReplace.class);
    
    // 数据库类型
    private String dbType = null;

    // 数据库的IP
    private String dbHostNew = null;

    // 数据库的端口号
    private String dbPortNew = null;
    
    // 新的数据库密码
    private String dbNmsPasswordNew = null;

    public void execute() {
        LOGGER.info("Start to relpace db info.");
        IInstallContext context = ToolsHelper.getContext();
        // These property objects are changed in place, so the edits below land in the context's
        // property map without being put back one by one.
        ContextPropVal dbHost = context.getPropertyMap().getProp("lego.db.ipaddress");
        ContextPropVal dbPort = context.getPropertyMap().getProp("lego.db.port");
        ContextPropVal dbUrl = context.getPropertyMap().getProp("lego.db.url");
        ContextPropVal dbPass = context.getPropertyMap().getProp("esight.db.nmsdbpassword.encrypt");
        String beChangedUser = ContextUtil.getStrValueFromCtx("lego.changedbpwd.user");
        dbHost.setValue(dbHostNew);
        dbPort.setValue(dbPortNew);
        // The changed user is compared with both the admin and the common user name. If both names
        // match, both encrypted passwords get the same new value.
        if (ContextUtil.getStrValueFromCtx("lego.db.username").equals(beChangedUser) && beChangedUser != null) {
            LOGGER.info("Start to change the admin(" + beChangedUser + ") db info.");
            ContextPropVal dbPassword = context.getPropertyMap().getProp("lego.db.password.encrypt");
            dbPassword.setValue(dbNmsPasswordNew);
        }
        if (ContextUtil.getStrValueFromCtx("esight.db.nmsdbuser").equals(beChangedUser) && beChangedUser != null) {
            LOGGER.info("Start to change the common user(" + beChangedUser + ") db info.");
            dbPass.setValue(dbNmsPasswordNew);
        }
        // The URL is rebuilt only for MySQL, matched ignoring case. Other types keep the old URL,
        // although host and port still change.
        if ("MySQL".equalsIgnoreCase(dbType)) {
            dbUrl.setValue(
                "jdbc:mysql://" + dbHostNew + ":" + dbPortNew + "?useSSL=false&serverTimezone=" + DBUtil
                    .curTimeZone());
        }
        // The map is handed to the environment first, then the two plain password keys are removed
        // from the context, and only after that is the map written.
        context.getEnvirments().setPropertyMap(context.getPropertyMap());
        ContextUtil.removePorp4Context("lego.db.password");
        ContextUtil.removePorp4Context("esight.db.nmsdbpassword");
        context.getEnvirments().writePropMap();
        LOGGER.info("Finished in relpacing db info.");
    }

    public String getDbType() {
        return dbType;
    }

    public void setDbType(String dbType) {
        this.dbType = dbType;
    }

    public String getDbHostNew() {
        return dbHostNew;
    }

    public void setDbHostNew(String dbHostNew) {
        this.dbHostNew = dbHostNew;
    }

    public String getDbPortNew() {
        return dbPortNew;
    }

    public void setDbPortNew(String dbPortNew) {
        this.dbPortNew = dbPortNew;
    }

    public String getDbNmsPasswordNew() {
        return dbNmsPasswordNew;
    }

    public void setDbNmsPasswordNew(String dbNmsPasswordNew) {
        this.dbNmsPasswordNew = dbNmsPasswordNew;
    }
}
