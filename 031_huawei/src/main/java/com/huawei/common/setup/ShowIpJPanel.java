/*
 * Builds the Swing panel for changing the host's IP addresses. It shows the recorded collector
 * address and, unless the install type is "Collector", the recorded server address, each beside a
 * combo box of this host's IPv4 addresses. Confirming, or any change to the jTextEsightIP text,
 * refreshes the service handles and refuses the change if one reports a running state. Otherwise
 * it stores the old and new addresses in the Ant context through ContextUtil, hides the current
 * window and runs doCostTimeWork in a DoCostTimeWorkDlg; that method calls ChangeIpAction.doChange
 * and shows the window again. The address widgets are static and reached through static accessors,
 * so every caller shares them.
 */
package com.huawei.common.setup;

import com.huawei.adminmain.AdminMain;
import com.huawei.change.ip.ChangeIpAction;
import com.hs.vsm.productUtil.ServiceProgram;
import com.huawei.common.layout.AbsoluteConstraints;
import com.huawei.common.layout.AbsoluteLayout;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.SystemExitUtil;
import com.huawei.logcenter.mttools.tool.ResMgr;
import com.huawei.logcenter.mttools.tool.ToolsHelper;
import com.huawei.logcenter.mttools.ui.AntJpanel;
import com.huawei.logcenter.mttools.ui.DoCostTimeWorkDlg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.Normalizer;
import java.util.Enumeration;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 服务器设备IP变更界面
 */
public final class ShowIpJPanel extends AntJpanel {
    private static final long serialVersionUID = 1L;
    private static final Logger LOGGER = LoggerFactory.getLogger(ShowIpJPanel.class);
    /**
     * Single instance, created lazily by getInstance under the class lock; the constructor is
     * private, so getInstance is the only way to build the panel.
     */
    private static ShowIpJPanel instance = null;

    /**
     * These widgets are created when the class loads and are placed into jPanel1 by
     * initComponents. A static setter that later replaces one only reassigns the field, and the
     * component already on the panel stays there.
     */
    private static JTextField jTxtOldCollectorIP = new JTextField();
    private static JTextField jTxtOldLegoIP = new JTextField();
    /**
     * This field is never added to the panel here; it is only read. Every insert, remove or change
     * event on its document runs esightActionPerformed, so writing text into it from outside
     * starts the change without the confirm button.
     */
    private static JTextField jTextEsightIP = new JTextField("");
    private static JComboBox jCmbNewCollectorIP = new JComboBox();
    private static JComboBox jCmbNewLegoIP = new JComboBox();
    String[] ipStrings = null;

    /**
     * Service handles first read when the instance is created and re-read by refreshServeic before
     * each change attempt. A null handle is skipped both in the old-address lookup and in the
     * running-state check.
     */
    private transient ServiceProgram legoSvc = ToolsHelper.getLegoService();
    private transient ServiceProgram legoWebSvc = ToolsHelper.getLegoWebService();
    private transient ServiceProgram elogSvc = ToolsHelper.getElogService();

    private JButton jBtnConfirm;
    private JButton jBtnCancel;
    private JLabel jLblNote;
    private JLabel jLblOldCollectorIP;
    private JLabel jLblNewCollectorIP;
    private JLabel jLblOldServerIP;
    private JLabel jLblNewServerIP;
    private JPanel jPanel1;

    /**
     * True when AdminMain reports install type "Collector" (any case). In that case the
     * server-address labels are never created, the server rows are not laid out and the server
     * selection is not validated or stored.
     */
    private boolean isCollector = false;

    private ShowIpJPanel() {
        // isCollector must be set before initComponents, because it decides whether the server
        // labels exist and where the collector rows sit.
        isCollector = "Collector".equalsIgnoreCase(AdminMain.getInstallType());
        initComponents();
        setOldIP();
        // Appends to the static combo boxes; the singleton guard keeps this to a single run, so
        // addresses are not listed twice.
        getLocationNewIp();
    }

    /**
     * getInstance
     * @return ShowIpJPanel
     */
    public static synchronized ShowIpJPanel getInstance() {
        if (null == instance) {
            instance = new ShowIpJPanel();
        }
        return instance;
    }

    private void refreshServeic() {
        // Reloads service information before reading the handles, so the running-state check uses
        // current values instead of those captured when the panel was built.
        ToolsHelper.getServicesMSC();
        ToolsHelper.initReadBaseInfo();
        legoSvc = ToolsHelper.getLegoService();
        legoWebSvc = ToolsHelper.getLegoWebService();
        elogSvc = ToolsHelper.getElogService();
    }

    /**
     * getLocationNewIp
     */
    public void getLocationNewIp() {
        try {
            Enumeration en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface ni = (NetworkInterface) en.nextElement();
                Enumeration ee = ni.getInetAddresses();
                while (ee.hasMoreElements()) {
                    InetAddress ia = (InetAddress) ee.nextElement();
                    if (!ia.isLoopbackAddress() && !ia.getHostAddress().contains(":")) {
                        jCmbNewCollectorIP.addItem(ia.getHostAddress());
                        // The server combo box gets the same address list, but only on
                        // non-collector installs, where it is shown.
                        if (!isCollector) {
                            jCmbNewLegoIP.addItem(ia.getHostAddress());
                        }
                    }
                }
            }
        } catch (SocketException e) {
            // Addresses found before the failure stay listed. If none were found, changeCheck
            // later reports the empty selection.
            LOGGER.error("ERROR IN ShowIpJPanel getLocationNewIp", e);
        }
    }

    /**
     * setOldServerIP
     */
    public void setOldServerIP() {
        // Collector installs have no server field, so nothing is looked up.
        if (isCollector) {
            return;
        }
        // The legoSvc branch clears the field first and trims the result. The elogSvc branch
        // neither clears nor trims, and on a null address it keeps the earlier text. With both
        // handles null, the field is left unchanged.
        if (null != legoSvc) {
            jTxtOldLegoIP.setText("");
            try {
                String ip = ToolsHelper.getLegoServerInstallIpAddress();
                if (null != ip) {
                    jTxtOldLegoIP.setText(ip.trim());
                } else {
                    jTxtOldLegoIP.setText("");
                }
            } catch (Exception e) {
                LOGGER.error("Find vsm old ip err", e, "ChangeVsmIPCard::setOldIP");
            }
        } else if (null != elogSvc) {
            try {
                String ip = ToolsHelper.getLegoServerInstallIpAddress();
                if (null != ip) {
                    jTxtOldLegoIP.setText(ip);
                } else {
                    LOGGER.error("Find elog old ip error");
                    return;
                }
            } catch (Exception e) {
                LOGGER.error("Find elog old ip error", e, "ChangeVsmIPCard::setOldIP<e>");
                return;
            }
        }
    }

    /**
     * setCollectorIP
     */
    public void setCollectorIP() {
        // Same lookup as setOldServerIP, but for the collector address through
        // getLegoBaseInstallIpAddress. Because the field is cleared first, a null result in the
        // elogSvc branch leaves it empty.
        jTxtOldCollectorIP.setText("");
        if (null != legoSvc) {
            try {
                String ip = ToolsHelper.getLegoBaseInstallIpAddress();
                LOGGER.debug(ip, "setOldIP");
                if (null != ip) {
                    jTxtOldCollectorIP.setText(ip.trim());
                } else {
                    jTxtOldCollectorIP.setText("");
                }
            } catch (Exception e) {
                LOGGER.error("Find vsm old ip err", e, "ChangeVsmIPCard::setOldIP");
            }
        } else if (null != elogSvc) {
            try {
                String ip = ToolsHelper.getLegoBaseInstallIpAddress();
                if (null != ip) {
                    jTxtOldCollectorIP.setText(ip);
                } else {
                    LOGGER.error("Find elog old ip error");
                    return;
                }
            } catch (Exception e) {
                LOGGER.error("Find elog old ip error", e, "ChangeVsmIPCard::setOldIP<e>");
                return;
            }
        }
    }

    /**
     * 获得老IP
     */
    public void setOldIP() {
        // Fills both old-address fields, server first and then collector; each method handles its
        // own lookup failure by logging it.
        setOldServerIP();
        setCollectorIP();
    }

    private boolean changeCheck() {
        if ((!isCollector && jTxtOldCollectorIP.getText().equals(jCmbNewCollectorIP.getSelectedItem())
                && jTxtOldLegoIP.getText().equals(jCmbNewLegoIP.getSelectedItem()))) {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.THE.SAME.IP"));
            return false;
        } else if (isCollector && jTxtOldCollectorIP.getText().equals(jCmbNewCollectorIP.getSelectedItem())) {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.THE.SAME.IP"));
            return false;
        } else if (null == jCmbNewCollectorIP.getSelectedItem() || "".equals(jCmbNewCollectorIP.getSelectedItem())) {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.THE.SAME.IP.ISNULL"));
            return false;
        } else if (!isCollector && (null == jCmbNewLegoIP.getSelectedItem()
                || "".equals(jCmbNewLegoIP.getSelectedItem()))) {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.THE.SAME.IP.ISNULL"));
            return false;
        }
        return true;
    }

    /**
     * Confirm path: refresh the services, validate the selections, block if a service is running,
     * record the addresses, hide the window, then run the change.
     */
    private void jButton1ActionPerformed() {
        refreshServeic();
        if (false == changeCheck()) {
            return;
        }

        String info = "";
        // Every branch appends the same software name, so a running state on any handle blocks the
        // change. The message names the software, not the specific service.
        if (null != legoSvc && legoSvc.isState()) {
            info += ToolsHelper.getSoftwareName();
        } else if (null != elogSvc && elogSvc.isState()) {
            info += ToolsHelper.getSoftwareName();
        } else if (null != legoWebSvc && legoWebSvc.isState()) {
            info += ToolsHelper.getSoftwareName();
        }

        if (!info.equals("")) {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.COLLECTOR.SYSTEM.INUSING", info));
            return;
        } else {
            String oldIp = getjTextOldCollectorIP().getText();
            // changeCheck has already rejected a null selection, so toString is called on a real
            // item.
            String newIp = getjCmbNewCollectorIP().getSelectedItem().toString();
            ContextUtil.saveAntValue2Ctx("oldIp", oldIp);
            ContextUtil.saveAntValue2Ctx("newIp", newIp);
            // Server addresses are recorded only when the server widgets exist, that is, on
            // non-collector installs.
            if (!isCollector) {
                String oldServerIp = getjTxtOldServerIP().getText();
                String newServerIp = getjCmbNewServerIP().getSelectedItem().toString();
                ContextUtil.saveAntValue2Ctx("oldServerIp", oldServerIp);
                ContextUtil.saveAntValue2Ctx("newServerIp", newServerIp);
            }
            List<String> ipSets = OSUtil.getLocalAllIps();
            String isServerIPChange = "false";
            if (!ipSets.contains(oldIp)) {
                isServerIPChange = "true";
            }
            ContextUtil.saveAntValue2Ctx("isServerIPChange", isServerIPChange);
            // Hides the window that matches the install type. doCostTimeWork uses the same test to
            // show the same window again.
            if ("legoPlat".equalsIgnoreCase(AdminMain.getInstallType())) {
                ServerWindow.getInstance().setVisible(false);
            } else {
                CollectorWindow.getInstance().setVisible(false);
            }
            exeChangeIP();
        }
    }

    /**
     * Unattended path run on each document event of jTextEsightIP. It selects the combo item whose
     * text equals the field; if several match, the last wins, and if none match, the current
     * selection is kept. It skips changeCheck, stores no isServerIPChange value and always hides
     * ServerWindow.
     */
    private void esightActionPerformed() {
        refreshServeic();
        for (int i = 0; i < jCmbNewCollectorIP.getItemCount(); i++) {
            if (jTextEsightIP.getText().equals(jCmbNewCollectorIP.getItemAt(i).toString())) {
                jCmbNewCollectorIP.setSelectedIndex(i);
            }
        }
        if (null == jCmbNewCollectorIP.getSelectedItem() || "".equals(jCmbNewCollectorIP.getSelectedItem())) {
            // With no usable new address, the process exits through SystemExitUtil with status 0
            // instead of showing a dialog.
            SystemExitUtil.systemExit(0);
        }

        String info = "";
        if (null != legoSvc && legoSvc.isState()) {
            info += ToolsHelper.getSoftwareName();
        } else if (null != elogSvc && elogSvc.isState()) {
            info += ToolsHelper.getSoftwareName();
        } else if (null != legoWebSvc && legoWebSvc.isState()) {
            info += ToolsHelper.getSoftwareName();
        }
        if (!info.equals("")) {
            // A running service also ends the process with status 0, where the confirm path would
            // show a message.
            SystemExitUtil.systemExit(0);
        } else {
            String oldIp = getjTextOldCollectorIP().getText();
            String newIp = getjCmbNewCollectorIP().getSelectedItem().toString();
            ContextUtil.saveAntValue2Ctx("oldIp", oldIp);
            ContextUtil.saveAntValue2Ctx("newIp", newIp);
            if (!isCollector) {
                String oldServerIp = getjTxtOldServerIP().getText();
                String newServerIp = getjCmbNewServerIP().getSelectedItem().toString();
                ContextUtil.saveAntValue2Ctx("oldServerIp", oldServerIp);
                ContextUtil.saveAntValue2Ctx("newServerIp", newServerIp);
            }
            ServerWindow.getInstance().setVisible(false);
            exeChangeIP();
        }
    }

    /**
     * Cancel calls CommonUtil.shutDownJvm with status 0 instead of only closing the panel.
     */
    private void jButton2ActionPerformed() {
        CommonUtil.shutDownJvm(0);
    }

    /**
     * Lays out the panel with absolute coordinates: a note box at the top, jPanel1 holding the
     * address rows, and the confirm and cancel buttons below it.
     */
    private void initComponents() {
        jLblNote = new JLabel();
        jPanel1 = new JPanel();
        jLblOldCollectorIP = new JLabel();
        jLblNewCollectorIP = new JLabel();
        jBtnConfirm = new JButton();
        jBtnCancel = new JButton();
        if (!isCollector) {
            jLblOldServerIP = new JLabel();
            jLblNewServerIP = new JLabel();
        }

        setLayout(new AbsoluteLayout());
        // The note text is filled in with the installed software name read from the resource
        // properties.
        jLblNote.setText(ResMgr.getString("VSM.IP.ATTENTION", ResMgr.getProValue("software.install.name")));
        jLblNote.setBorder(BorderFactory.createTitledBorder(ResMgr.getString("VSM.IP.DB.WEB.NOTE")));
        jLblNote.setName("jLabel1");
        add(jLblNote, new AbsoluteConstraints(20, 20, 400, 100));

        jPanel1.setBorder(BorderFactory.createTitledBorder(""));
        jPanel1.setName("jPanel1");
        jPanel1.setLayout(new AbsoluteLayout());

        String oldServerLabel = "";
        String newServerLabel = "";
        // On collector installs, an offset of 80 moves the collector rows into the space left by
        // the missing server rows. The old row then sits at y 10 instead of 90, and the new row at
        // y 50 instead of 130.
        int upOffeset = 80;
        if (!isCollector) {
            oldServerLabel = ResMgr.getString("VSM.CHANGE.OLD.SERVER.IP");
            jLblOldServerIP.setText(oldServerLabel);
            jLblOldServerIP.setName("jLblOldServerIP");
            jPanel1.add(jLblOldServerIP, new AbsoluteConstraints(20, 10, -1, 20));
            newServerLabel = ResMgr.getString("VSM.CHANGE.NEW.SERVER.IP");
            jLblNewServerIP.setText(newServerLabel);
            jLblNewServerIP.setName("jLblNewServerIP");
            jPanel1.add(jLblNewServerIP, new AbsoluteConstraints(20, 50, -1, 20));
            upOffeset = 0;
        }

        String oldCollectorLabel = ResMgr.getString("VSM.CHANGE.OLD.COLLECTOR.IP");
        jLblOldCollectorIP.setText(oldCollectorLabel);
        jLblOldCollectorIP.setName("jLblOldCollectorIP");
        jPanel1.add(jLblOldCollectorIP, new AbsoluteConstraints(20, 90 - upOffeset, -1, 20));

        String newCollectorLabel = ResMgr.getString("VSM.CHANGE.NEW.COLLECTOR.IP");
        jLblNewCollectorIP.setText(newCollectorLabel);
        jLblNewCollectorIP.setName("jLabel3");
        jPanel1.add(jLblNewCollectorIP, new AbsoluteConstraints(20, 130 - upOffeset, -1, 20));

        String normalizeOldLabel = "";
        String normalizeNewLabel = "";
        if (!isCollector) {
            jTxtOldLegoIP.setName("jTxtOldServerIP");
            jTxtOldLegoIP.setEnabled(false);
            // 如果变更ip的标签包含Address，适当调整文本框位置，以免老IP地址显示不全
            normalizeOldLabel = Normalizer.normalize(oldServerLabel, Normalizer.Form.NFKC);
            // NFKC folds full-width letters to ASCII, so a label written in full-width characters
            // still matches "Address". A matching label moves the field from x 130 to x 180.
            if (!normalizeOldLabel.contains("Address")) {
                jPanel1.add(jTxtOldLegoIP, new AbsoluteConstraints(130, 10, 130, -1));
            } else {
                jPanel1.add(jTxtOldLegoIP, new AbsoluteConstraints(180, 10, 130, -1));
            }

            jCmbNewLegoIP.setName("jCmbNewServerIP");
            normalizeNewLabel = Normalizer.normalize(newServerLabel, Normalizer.Form.NFKC);
            if (!normalizeNewLabel.contains("Address")) {
                jPanel1.add(jCmbNewLegoIP, new AbsoluteConstraints(130, 50, 130, -1));
            } else {
                jPanel1.add(jCmbNewLegoIP, new AbsoluteConstraints(180, 50, 130, -1));
            }
        }

        jTxtOldCollectorIP.setName("jTxtOldCollectorIP");
        jTxtOldCollectorIP.setEnabled(false);
        // The same label-width test and x 130/180 placement is used for the collector rows, with y
        // shifted by upOffeset.
        normalizeOldLabel = Normalizer.normalize(oldCollectorLabel, Normalizer.Form.NFKC);
        if (!normalizeOldLabel.contains("Address")) {
            jPanel1.add(jTxtOldCollectorIP, new AbsoluteConstraints(130, 90 - upOffeset, 130, -1));
        } else {
            jPanel1.add(jTxtOldCollectorIP, new AbsoluteConstraints(180, 90 - upOffeset, 130, -1));
        }

        jCmbNewCollectorIP.setName("jCmbNewCollectorIP");
        normalizeNewLabel = Normalizer.normalize(newCollectorLabel, Normalizer.Form.NFKC);
        if (!normalizeNewLabel.contains("Address")) {
            jPanel1.add(jCmbNewCollectorIP, new AbsoluteConstraints(130, 130 - upOffeset, 130, -1));
        } else {
            jPanel1.add(jCmbNewCollectorIP, new AbsoluteConstraints(180, 130 - upOffeset, 130, -1));
        }

        // The address panel is 400 by 170 at y 130, just below the 100-high note that starts at y
        // 20.
        add(jPanel1, new AbsoluteConstraints(20, 130, 400, 170));

        jBtnConfirm.setText(ResMgr.getString("COMMON.TXT.COMFIRM"));
        jBtnConfirm.setName("jBtnConfirm");
        add(jBtnConfirm, new AbsoluteConstraints(250, 345, 73, -1));

        jBtnCancel.setText(ResMgr.getString("COMMON.TXT.CANCEL"));
        jBtnCancel.setName("jButton2");
        add(jBtnCancel, new AbsoluteConstraints(347, 345, -1, -1));

        // Confirm runs the checked path in jButton1ActionPerformed.
        jBtnConfirm.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed();
            }
        });

        // All three document callbacks run the full unattended path, so each single edit to the
        // field can start a change or end the process.
        jTextEsightIP.getDocument().addDocumentListener(new DocumentListener() {
            @Override
            public void insertUpdate(DocumentEvent e) {
                esightActionPerformed();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                esightActionPerformed();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                esightActionPerformed();
            }
        });
        jBtnCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed();
            }
        });
    }

    /**
     * getjBtnConfirm
     * @return JButton
     */
    public JButton getjBtnConfirm() {
        return jBtnConfirm;
    }

    /**
     * setjBtnConfirm
     * @param jButton JButton
     */
    public void setjBtnConfirm(JButton jButton) {
        this.jBtnConfirm = jButton;
    }

    /**
     * getjBtnCancel
     * @return JButton
     */
    public JButton getjBtnCancel() {
        return jBtnCancel;
    }

    /**
     * setjBtnCancel
     * @param jButton JButton
     */
    public void setjBtnCancel(JButton jButton) {
        this.jBtnCancel = jButton;
    }

    /**
     * getjTextOldCollectorIP
     * @return JTextField
     */
    public static JTextField getjTextOldCollectorIP() {
        return jTxtOldCollectorIP;
    }

    /**
     * setjTextOldCollectorIP
     * @param jTextField JTextField
     */
    public static void setjTextOldCollectorIP(JTextField jTextField) {
        // Reassigns only the static field; the component already in jPanel1 stays on screen.
        jTxtOldCollectorIP = jTextField;
    }

    /**
     * getjTxtOldServerIP
     * @return JTextField
     */
    public static JTextField getjTxtOldServerIP() {
        // Despite its name, this returns jTxtOldLegoIP, the server old-address field.
        return jTxtOldLegoIP;
    }

    /**
     * setjTxtOldServerIP
     * @param jTxtOldServerIP JTextField
     */
    public static void setjTxtOldServerIP(JTextField jTxtOldServerIP) {
        ShowIpJPanel.jTxtOldLegoIP = jTxtOldServerIP;
    }

    /**
     * getjTextEsightIP
     * @return JTextField
     */
    public static JTextField getjTextEsightIP() {
        return jTextEsightIP;
    }

    /**
     * setjTextEsightIP
     * @param jTextEsightIP JTextField
     */
    public static void setjTextEsightIP(JTextField jTextEsightIP) {
        ShowIpJPanel.jTextEsightIP = jTextEsightIP;
    }

    /**
     * getjCmbNewCollectorIP
     * @return JComboBox
     */
    public static JComboBox getjCmbNewCollectorIP() {
        return jCmbNewCollectorIP;
    }

    /**
     * setjCmbNewCollectorIP
     * @param jComboBox JComboBox
     */
    public static void setjCmbNewCollectorIP(JComboBox jComboBox) {
        jCmbNewCollectorIP = jComboBox;
    }

    /**
     * getjCmbNewServerIP
     * @return JComboBox
     */
    public static JComboBox getjCmbNewServerIP() {
        // Returns jCmbNewLegoIP, the server new-address combo box; it holds items only on
        // non-collector installs.
        return jCmbNewLegoIP;
    }

    /**
     * setjCmbNewServerIP
     * @param jCmbNewServerIP JComboBox
     */
    public static void setjCmbNewServerIP(JComboBox jCmbNewServerIP) {
        ShowIpJPanel.jCmbNewLegoIP = jCmbNewServerIP;
    }

    private void exeChangeIP() {
        // Runs the change in a progress dialog. A false result is only logged here. Hidden windows
        // are shown again by doCostTimeWork.
        DoCostTimeWorkDlg dlg = new DoCostTimeWorkDlg(ShowIpJPanel.getInstance(), ResMgr.getString("InputPara.hint"),
                ResMgr.getString("IP.Change.info"), "changeIPThread");
        // The result is checked after display, and a failed change is only logged.
        dlg.display();
        if (!dlg.isResult()) {
            LOGGER.error("change IP failed when server is installed");
        }
    }

    @Override
    public boolean doCostTimeWork() {
        boolean result = false;
        boolean isAction = false;
        // Passes true to doChange when jTextEsightIP holds any text, which is the case when the
        // change came from the document-listener path.
        isAction = !"".equals(getjTextEsightIP().getText());
        result = ChangeIpAction.doChange(isAction);
        // The window for the current install type is made visible again, whether or not the
        // change succeeded.
        if ("legoPlat".equalsIgnoreCase(AdminMain.getInstallType())) {
            ServerWindow.getInstance().setVisible(true);
        } else {
            CollectorWindow.getInstance().setVisible(true);
        }
        // The result is what exeChangeIP reads through isResult; a false result leads only to a
        // log entry there.
        return result;
    }
}
