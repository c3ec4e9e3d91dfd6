/*
 * Ant task that edits the installed web.xml. execute reads parameters from a webxml.tbl file under
 * basePath and productPath, merges them through CommonUtil into web.xml at the marker derived from
 * findKey, and writes the returned text back to the same web.xml.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.CommonUtil;

import java.io.File;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 改变安装时添加的Servlet、Fliter等配置
 **/
public class SecneInstallAddWebParamsTask extends Task {
    /**
     * LOGGER
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(SecneInstallAddWebParamsTask.class);

    private String installPath;

    private String basePath;

    private String productPath;

    private String findKey;

    private String replaceKey;

    @Override
    public void execute() {
        // replaceKey is recomputed from findKey on every run, so a value given through
        // setReplaceKey is overwritten; findKey X gives <!--X-->.
        replaceKey = "<!--" + findKey + "-->";
        String templatePath = installPath + "/Runtime/Tomcat6/Lego-UI-Plat/WEB-INF/web.xml";
        // basePath is joined to Plug-In/ without a separator, so it has to end with one.
        String tmpParamers = CommonUtil.readParamsFromTmp(basePath + "Plug-In/" + productPath + File.separator + "webxml.tbl");
        String newASGStr = CommonUtil.replacedKeyWithParamers(templatePath, tmpParamers, findKey, replaceKey);
        CommonUtil.writeToWebFile(templatePath, newASGStr);
    }

    public String getProductPath() {
        return productPath;
    }

    public String getFindKey() {
        return findKey;
    }

    public void setFindKey(String findKey) {
        this.findKey = findKey;
    }

    public String getReplaceKey() {
        return replaceKey;
    }

    public void setReplaceKey(String replaceKey) {
        this.replaceKey = replaceKey;
    }

    public String getInstallPath() {
        return installPath;
    }

    public void setInstallPath(String installPath) {
        this.installPath = installPath;
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public void setProductPath(String productPath) {
        this.productPath = productPath;
    }

}
