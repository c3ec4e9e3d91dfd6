/*
 * Ant task that reads a list of entries from the ini file named by its iniFineName attribute and
 * passes them to FileUtil.deleteConfigIniLine; any exception is caught and logged, so this task
 * never fails the build.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.ui.card.install.LogParaCard;
import com.huawei.elog.util.FileUtil;

import java.util.List;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * UninstallBundleTask
 * 
 */
public class UninstallBundleTask extends Task {
    private static final Logger LOGGER = LoggerFactory.getLogger(LogParaCard.class);

    /**
     * Defaults to an empty string, so an unset attribute passes "" rather than null to
     * getContentFromIni.
     */
    private String iniFineName = "";

    /**
     * get IniFineName
     * 
     * @return IniFineName
     */
    public String getIniFineName() {
        return iniFineName;
    }

    /**
     * set IniFineName
     * 
     * @param iniFineName
     *            iniFineName
     */
    public void setIniFineName(String iniFineName) {
        this.iniFineName = iniFineName;
    }

    @Override
    public void execute() {
        try {
            List<String> jarInfoLst = FileUtil.getContentFromIni(getIniFineName());
            // An empty list skips the delete call entirely.
            if (!jarInfoLst.isEmpty()) {
                FileUtil.deleteConfigIniLine(jarInfoLst);
            }
        } catch (Exception e) {
            LOGGER.error("UninstallBundleTask.execute()", e);
        }
    }
}
