/*
 * Reads the chosen web IP and the new HTTP and HTTPS ports from the setup panel widgets. It saves
 * them, with the current ports from the context, as Ant values and runs one Ant script under the
 * install path. If anything throws, it marks the run as a rollback, runs the same script again,
 * and calls the exit helper whether or not that rerun succeeds. On success it shows a confirmation
 * and makes the server window visible.
 */
package com.huawei.change.web;

import com.huawei.common.setup.ServerWindow;
import com.huawei.common.setup.ShowWebJPanel;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.SystemExitUtil;
import com.huawei.logcenter.mttools.ant.AntDispatcher;
import com.huawei.logcenter.mttools.tool.ResMgr;
import com.huawei.logcenter.mttools.tool.ToolsHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ChangeWebAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeWebAction.class);

    private static final String SOFTWARE_NAME = ToolsHelper.getSoftwareName();

    /**
     * Appended to the install path; the change and the rollback run this same script, differing
     * only in the isRollBack value saved beforehand.
     */
    private static final String WEBANTSCRIPTFORSERVER = "/Runtime/bin/etc/config/mttools/mttools_web.xml";

    private ChangeWebAction() {
    }

    /**
     * 修改web的IP和端口
     *
     * @return 修改成功返回true
     */
    public static boolean doChangeWeb() {
        // Only the catch clears this, so the finally block reports success only when every step
        // completed.
        boolean result = true;
        try {
            // With no selection in the combo box, getSelectedItem returns null and this throws;
            // that is handled like any other failure and triggers the rollback.
            String httpsIP = ShowWebJPanel.getjComboBox1().getSelectedItem().toString();
            String newHttpPort = ShowWebJPanel.getjTextField1().getText().trim();
            String newHttpsPort = ShowWebJPanel.getjTextField2().getText().trim();

            // The old ports are read from the context under their own keys and saved alongside the
            // new ones, so the script receives both pairs.
            String oldHttpPort = ContextUtil.getStrValueFromCtx("lego.port.http");
            String oldHttpsPort = ContextUtil.getStrValueFromCtx("lego.port.https");

            ContextUtil.saveAntValue2Ctx("httpsIp", httpsIP);
            ContextUtil.saveAntValue2Ctx("oldHttpPort", oldHttpPort);
            ContextUtil.saveAntValue2Ctx("oldHttpsPort", oldHttpsPort);
            ContextUtil.saveAntValue2Ctx("newHttpPort", newHttpPort);
            ContextUtil.saveAntValue2Ctx("newHttpsPort", newHttpsPort);
            ContextUtil.saveAntValue2Ctx("isRollBack", false);

            String ppath = ToolsHelper.getStrValueFromCtx("lego.base.installpath");
            AntDispatcher ad = new AntDispatcher();
            ad.setAntFileName(ppath + WEBANTSCRIPTFORSERVER);
            ad.execute();

        } catch (Exception e) {
            result = false;
            LOGGER.error("##----Change Web ERROR----##", e);
            // Returning from the catch still runs the finally block, but result is false there, so
            // no success dialog appears.
            exeRollback();
            return result;
        } finally {
            if (result) {
                OptionPane.showInfoDialog(ResMgr.getString("VSM.CHANGE.WEB.SUCCESSFUL", SOFTWARE_NAME));
                LOGGER.info(ResMgr.getString("VSM.CHANGE.WEB.SUCCESSFUL"), "doChangeWeb");
                ServerWindow.getInstance().setVisible(true);
            }
        }
        return result;
    }

    /**
     * 回滚
     */
    private static void exeRollback() {
        OptionPane.showErrorDialog(ResMgr.getString("VSM.CHANGE.WEB.ERROR.ROLLBACK", SOFTWARE_NAME));
        ContextUtil.saveAntValue2Ctx("isRollBack", true);
        try {
            String ppath = ToolsHelper.getStrValueFromCtx("lego.base.installpath");
            AntDispatcher ad = new AntDispatcher();
            ad.setAntFileName(ppath + WEBANTSCRIPTFORSERVER);
            ad.execute();
        } catch (Exception e1) {
            LOGGER.error("##----RollBack ERROR----##", e1);
            OptionPane.showErrorDialog(ResMgr.getString("VSM.CHANGE.WEB.ROLLBACK.FAILE"));
            SystemExitUtil.systemExit(0);
        }
        OptionPane.showInfoDialog(ResMgr.getString("VSM.CHANGE.WEB.ROLLBACK.SUCCESS"));
        LOGGER.info(ResMgr.getString("VSM.CHANGE.WEB.ROLLBACK.SUCCESS"), "doChangeWeb");
        SystemExitUtil.systemExit(0);
    }
}
