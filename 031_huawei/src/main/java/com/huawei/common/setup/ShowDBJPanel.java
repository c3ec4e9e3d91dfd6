/*
 * A single Swing panel lets an operator change the database port and the password of one of two
 * database users, then runs the change behind a progress dialog. The static sDbInfor holds the
 * current settings and fills the fields when the panel is built. The user combo box sets
 * isCommonUserChanged, which decides which stored password is compared and which context keys are
 * written. Confirm runs in this order: refresh the service handles, reload sDbInfor, read the
 * fields, run checkDBCfg, run the MySQL port-in-use check, run validateData, and block if any
 * service is running. It then hides the main window, writes every value to the context and runs
 * exeChangeDB, whose dialog calls doCostTimeWork and through it ChangedbAction.doChangeDB. Cancel
 * ends the process.
 */
package com.huawei.common.setup;

import com.huawei.adminmain.AdminMain;
import com.huawei.change.db.ChangedbAction;
import com.huawei.elog.base.model.DataBaseInfo;
import com.hs.vsm.productUtil.ServiceProgram;
import com.huawei.common.layout.AbsoluteConstraints;
import com.huawei.common.layout.AbsoluteLayout;
import com.huawei.common.util.ChangeDbValidate;
import com.huawei.common.util.PortCheckUtil;
import com.huawei.elog.base.tools.PortHelper;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.SystemExitUtil;
import com.huawei.elog.util.sdp.EncryptData;
import com.huawei.logcenter.mttools.tool.ResMgr;
import com.huawei.logcenter.mttools.tool.ToolsHelper;
import com.huawei.logcenter.mttools.ui.AntJpanel;
import com.huawei.logcenter.mttools.ui.DoCostTimeWorkDlg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Normalizer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Panel for changing the database port and passwords.
 */
public final class ShowDBJPanel extends AntJpanel {
    private static final long serialVersionUID = 8189911015389871708L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ShowDBJPanel.class);

    /**
     * Current database settings, shared statically, read once when the class loads and replaced on
     * every confirm by setSDbInfo; the constructor lays out its fields from this value, so it must
     * be loaded before the first getInstance.
     */
    private static DataBaseInfo sDbInfor = ToolsHelper.getOldDBInfo();

    /**
     * Port lists keyed by owner, taken from PortHelper for "server"; stays null until the first
     * isResumeUsePort call.
     */
    private static Map<String, List<String>> protmap = null;

    private static ShowDBJPanel instance = null;

    /**
     * Static so getCmbDbUserName can reach the combo without an instance; initComponents assigns
     * it through setJCmbDbUserName.
     */
    private static JComboBox jCmbDbUserName;

    /**
     * Service handles are replaced by refreshServeic before each confirm; if any one reports
     * isState, the change is refused.
     */
    private transient ServiceProgram legoSvc = ToolsHelper.getLegoService();

    private transient ServiceProgram legoWebSvc = ToolsHelper.getLegoWebService();

    private transient ServiceProgram elogSvc = ToolsHelper.getElogService();
    
    private JButton jbtnConfirm;

    private JButton jtnCancel;

    private JLabel jLabel1;

    private JLabel jLabel2;

    private JLabel jLabel3;

    private JLabel jLabel4;

    private JLabel jLabel5;

    private JLabel jtfDbType;

    private JLabel jLabel7;

    private JLabel jLabel72;

    private JLabel jLabel9;

    private JPanel jPanel1;

    private JPasswordField jpfDbNmsPassword;

    private JPasswordField jpfDbNmsPassword2;

    private JPasswordField jpfDbPassword;

    private JTextField jtfDbHost;

    private JTextField jtfDbPort;

    private JTextField jtfDbUserName;

    // true means common user changed;false means super admin changed.
    private boolean isCommonUserChanged = false;

    /**
     * Message arguments for the port-conflict dialog: slot 0 gets the clashing port in
     * isResumeUsePort, slot 1 the install name set in the constructor.
     */
    private String[] resourceParm = new String[2];

    /** Creates new form ShowDBJPanel */
    private ShowDBJPanel() {

        // The database type chooses the layout: MySQL gets the user combo and three password
        // fields, any other type only shows type, host and port.
        initComponents(sDbInfor.getDbType());

        resourceParm[1] = ContextUtil.getStrValueFromCtx("software.install.name");
    }

    /**
     * Synchronized lazy creation keeps one panel; exeChangeDB hands getInstance() to the dialog,
     * so the dialog always works on this same object.
     */
    public static synchronized ShowDBJPanel getInstance() {
        if (null == instance) {
            instance = new ShowDBJPanel();

        }
        return instance;
    }

    private void refreshServeic() {
        // Re-reads service status and base info so the three handles below show the current state;
        // confirm calls this before its running-service check.
        ToolsHelper.getServicesMSC();

        ToolsHelper.initReadBaseInfo();

        legoSvc = ToolsHelper.getLegoService();

        legoWebSvc = ToolsHelper.getLegoWebService();

        elogSvc = ToolsHelper.getElogService();
    }

    /**
     * 检查输入项
     * 
     * @param dbinfo 界面上输入的新数据库信息
     * @return boolean
     */
    public boolean checkDBCfg(DataBaseInfo dbinfo) {
        // Returns false at the first failing check. The first three checks build a fresh
        // DataBaseInfo from the fields; getNewDataBaseInfo also resets isCommonUserChanged from
        // the combo, which the password checks further down read.
        boolean isOrNull = ChangeDbValidate.getInstance().checkNotNull(getNewDataBaseInfo());
        if (!isOrNull) {
            return false;
        }

        // Ports are compared as text, so "03306" against a stored "3306" counts as a change.
        boolean isPortChange = false;
        if (!dbinfo.getDbPort().equals(sDbInfor.getDbPort())) {
            isPortChange = true;
        }

        if (!ChangeDbValidate.getInstance().checkInput(getNewDataBaseInfo())) {
            return false;
        }

        // mysql下需要检查端口和密码是否对应
        if (!ChangeDbValidate.getInstance().testPW4MySQL(getNewDataBaseInfo())) {
            return false;
        }

        // 检查输入的密码、端口和当前密码、端口是否一致
        boolean isPwdChange = true;
        // The new password is compared with the stored password of the selected user: the nms
        // password for the common user, the database password otherwise.
        if (isCommonUserChanged()) {
            isPwdChange = !dbinfo.getDbNmsPassword().equals(sDbInfor.getDbNmsPassword());
        } else {
            isPwdChange = !dbinfo.getDbNmsPassword().equals(sDbInfor.getDbPassword());
        }
        // With neither the password nor the port changed there is nothing to apply, so the user is
        // told and nothing else runs.
        if (!isPwdChange && !isPortChange) {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.PORT.CHANGE"));
            return false;
        }

        if (!PortCheckUtil.isInvalid4PortInput(dbinfo.getDbPort())) { // 输入的端口非法
            String msg = ResourceManager.getString("LEGO.SET.PORT.ERRORFORMAT", dbinfo.getDbPort());
            OptionPane.showInfoDialog(msg);
            return false;
        }

        int newPortNumber = Integer.parseInt(dbinfo.getDbPort());
        // Accepted range is 1024 to 49151 inclusive: 1023 and 49152 are rejected, 49151 passes.
        if ((1024 > newPortNumber) || (49151 < newPortNumber)) {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.PORT.RANGE"));
            return false;
        }

        // isResumeUsePort shows its own dialog when the port is already listed, so only the false
        // result is needed here.
        boolean isResumePort = isResumeUsePort(dbinfo.getDbPort());
        if (isResumePort) {
            return false;
        }

        // 不允许全角输入端口
        String normalizeDbPort = Normalizer.normalize(dbinfo.getDbPort(), Normalizer.Form.NFKC);
        // The port is rejected when normalizing changes it or the result is not all digits.
        if (!normalizeDbPort.equals(dbinfo.getDbPort()) || !normalizeDbPort.matches("^\\d+$")) {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.PORT.REGEX"));
            return false;
        }

        // 检查密码
        if (isCommonUserChanged()) {
            if (!sDbInfor.getDbNmsPassword().equals(String.valueOf(jpfDbPassword.getPassword()))) {
                OptionPane.showInfoDialog(ResMgr.getString("LEGO.OLDDB.SET.PASSWORD.ERROR"));
                return false;
            }
        } else {
            if (!sDbInfor.getDbPassword().equals(String.valueOf(jpfDbPassword.getPassword()))) {
                OptionPane.showInfoDialog(ResMgr.getString("LEGO.OLDDB.SET.PASSWORD.ERROR"));
                return false;
            }
        }
        return true;
    }

    /**
     * jbtnConfirmActionPerformed.
     */
    private void jbtnConfirmActionPerformed() {
        // Each step can end the confirm early; the main window is hidden only after every check
        // has passed, so an early return leaves it visible.
        LOGGER.info("Start to change db.");

        refreshServeic();

        // Reloading gives the comparisons the settings on disk now, not those from when the panel
        // was built; setSDbInfo also marks them encrypted.
        setSDbInfo(ToolsHelper.getOldDBInfo());

        DataBaseInfo dbinfo = getNewDataBaseInfo();

        // 通用检查
        if (!checkDBCfg(dbinfo)) {
            return;
        }

        // Recomputed here because checkDBCfg returns only a boolean.
        boolean isPortChange = false;
        if (!dbinfo.getDbPort().equals(sDbInfor.getDbPort())) {
            isPortChange = true;
        }

        int newPortNumber = Integer.parseInt(dbinfo.getDbPort());

        /*
         * MySQL下检查新端口是否被占用
         */
        if ("MySQL".equalsIgnoreCase(getNewDataBaseInfo().getDbType()) && isPortChange) {
            // Checked only for MySQL and only when the port changes; keeping the same port must
            // not be reported as in use.
            boolean isPortUsed = PortCheckUtil.checkPortUsed(newPortNumber);
            if (isPortUsed) {
                String msg = ResMgr.getString("VSM.CHECK.USE.HTTP.HTTPS", dbinfo.getDbPort());
                OptionPane.showInfoDialog(msg);
                // 端口处于被占用状态
                return;
            }
        }

        if (isCommonUserChanged) {
            // The typed current password is stored encrypted into the shared sDbInfor for the
            // selected user, so validateData below sees it in place of the loaded value.
            sDbInfor.setDbNmsPassword(EncryptData.getInstanse().encrypt(String.valueOf(jpfDbPassword.getPassword())));
        } else {
            sDbInfor.setDbPassword(EncryptData.getInstanse().encrypt(String.valueOf(jpfDbPassword.getPassword())));
        }

        // Takes the old settings, a fresh read of the fields and the user choice; on false this
        // method returns without its own dialog.
        boolean connTest = ChangeDbValidate.getInstance().validateData(sDbInfor, getNewDataBaseInfo(),
                isCommonUserChanged());
        if (!connTest) {
            return;
        }

        // info stays empty only when none of the three services is running; each branch adds the
        // same software name, so the message is the same for whichever service is up.
        String info = "";
        if ((null != legoSvc) && legoSvc.isState()) {
            info += ToolsHelper.getSoftwareName();
        } else if ((null != elogSvc) && elogSvc.isState()) {
            info += ToolsHelper.getSoftwareName();
        } else if ((null != legoWebSvc) && legoWebSvc.isState()) {
            info += ToolsHelper.getSoftwareName();
        }
        if (!info.equals("")) {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.COLLECTOR.SYSTEM.INUSING", info));
            return;
        }

        // Hidden before the change runs. doCostTimeWork shows it again when the change succeeds,
        // exeChangeDB when it fails.
        setMainWindowVisble(false);

        String dbType = dbinfo.getDbType();
        String newHost = dbinfo.getDbHost();
        String newPort = dbinfo.getDbPort();
        // The new password goes to the context encrypted; oldPassword is already read in encrypted
        // form from the context key for the selected user.
        String newPassword = EncryptData.getInstanse().encrypt(dbinfo.getDbNmsPassword());
        String oldHost = sDbInfor.getDbHost();
        String oldPort = sDbInfor.getDbPort();
        String oldPassword = isCommonUserChanged()
                ? ContextUtil.getStrValueFromCtx("esight.db.nmsdbpassword.encrypt")
                : ContextUtil.getStrValueFromCtx("lego.db.password.encrypt");
        String dbPassword = EncryptData.getInstanse().encrypt(sDbInfor.getDbPassword());
        String dbUser = sDbInfor.getDbUserName();
        String dbnmsUser = sDbInfor.getDbNmsUserName();
        String dbnmsPassword = sDbInfor.getDbNmsPassword();

        // 执行脚本前将参数保存到上下文中
        ContextUtil.saveAntValue2Ctx("dbType", dbType);
        // Every value must be in the context before exeChangeDB runs, since doChangeDB takes no
        // arguments.
        ContextUtil.saveAntValue2Ctx("dbUser", dbUser);
        ContextUtil.saveAntValue2Ctx("dbPassword", dbPassword);
        ContextUtil.saveAntValue2Ctx("dbnmsUser", dbnmsUser);
        ContextUtil.saveAntValue2Ctx("dbnmsPassword", dbnmsPassword);

        ContextUtil.saveAntValue2Ctx("oldHost", oldHost);
        ContextUtil.saveAntValue2Ctx("oldPort", oldPort);
        ContextUtil.saveAntValue2Ctx("oldPassword", oldPassword);
        ContextUtil.saveAntValue2Ctx("newHost", newHost);
        ContextUtil.saveAntValue2Ctx("newPort", newPort);
        ContextUtil.saveAntValue2Ctx("newPassword", newPassword);

        // The selected user name is stored with saveSearalizeValue2Ctx, not saveAntValue2Ctx like
        // the values around it.
        ContextUtil.saveSearalizeValue2Ctx("lego.changedbpwd.user", dbinfo.getDbNmsUserName());

        // Defaults to "commonuser"; the branch below overwrites it with "dbadminpwd" and also
        // stores the new password under a separate key for the other user.
        ContextUtil.saveAntValue2Ctx("lego.base.changedbpwd.user", "commonuser");

        if (!isCommonUserChanged()) {
            ContextUtil.saveAntValue2Ctx("lego.base.changedbpwd.user", "dbadminpwd");
            ContextUtil.saveAntValue2Ctx("newdbadminPassword", newPassword);
        }

        exeChangeDB();
        LOGGER.info("Finished in changing db.");
    }

    /**
     * setMainWindowVisble
     * 
     * @param isVisble boolean
     */
    public void setMainWindowVisble(boolean isVisble) {
        // Only one main window is toggled, picked by whether AdminMain reports collector mode.
        if (AdminMain.isCollector()) {
            CollectorWindow.getInstance().setVisible(isVisble);
        } else {
            ServerWindow.getInstance().setVisible(isVisble);
        }

    }

    /**
     * 判断是否被占用
     * 
     * @param newPortNumber
     * @return true:被占用 false：没有被占用
     */
    private boolean isResumeUsePort(String newPortNumber) {
        // The first call only loads the map; later calls reload the port config file first, so
        // ports changed since the last check are seen.
        if (null == protmap) {
            setProtmap(PortHelper.getInstance().getPortMap("server"));
        } else {
            PortHelper.loadPortCfgFile();
            setProtmap(PortHelper.getInstance().getPortMap("server"));
        }

        // Searches every owner's list; for digit strings equalsIgnoreCase acts as plain equality,
        // and the first match shows the conflict dialog and returns true.
        Iterator<Map.Entry<String, List<String>>> entry = protmap.entrySet().iterator();
        while (entry.hasNext()) {
            Map.Entry<String, List<String>> ent = entry.next();
            List<String> list = ent.getValue();
            for (String port : list) {
                if (port.equalsIgnoreCase(newPortNumber)) {
                    resourceParm[0] = newPortNumber;

                    OptionPane.showInfoDialog(ResMgr.getString("VSM.CHECK.HTTS.HTTPS.PORT", resourceParm));
                    return true;
                }
            }
        }

        return false;
    }

    private void jtnCancelActionPerformed() {
        // Ends the whole process with status 0 and applies nothing.
        SystemExitUtil.systemExit(0);
    }

    /**
     * Builds and places every widget with fixed coordinates. All password fields are created for
     * every type, but only the MySQL branch adds them and the user combo to the panel. The
     * listeners are attached last.
     */
    private void initComponents(String dbType) {

        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jtfDbType = new JLabel();
        jLabel7 = new JLabel();
        jLabel72 = new JLabel();
        jLabel9 = new JLabel();
        jbtnConfirm = new JButton();
        jtnCancel = new JButton();
        jtfDbHost = new JTextField();
        jtfDbPort = new JTextField();
        jtfDbUserName = new JTextField();
        jpfDbNmsPassword = new JPasswordField();
        jpfDbNmsPassword2 = new JPasswordField();
        jpfDbPassword = new JPasswordField();
        setJCmbDbUserName(new JComboBox());

        setLayout(new AbsoluteLayout());

        jPanel1.setBorder(BorderFactory.createTitledBorder(""));
        jPanel1.setName("jPanel1");
        jPanel1.setLayout(new AbsoluteLayout());

        jLabel2.setText(ResMgr.getString("LEGO.DB.SET.DB.TYPE"));
        jLabel2.setName("jLabel2");
        jLabel3.setText(ResMgr.getString("LEGO.DB.SET.DB.DBSERVER"));
        jLabel3.setName("jLabel3");
        jLabel4.setText(ResMgr.getString("LEGO.DB.SET.DB.PORT"));
        jLabel4.setName("jLabel4");
        jLabel5.setText(ResMgr.getString("LEGO.DB.SET.DB.USERNAME"));
        jLabel5.setName("jLabel5");
        jtfDbHost.setText(sDbInfor.getDbHost());
        jtfDbHost.setName("jTextField1");
        jtfDbPort.setText(sDbInfor.getDbPort());
        jtfDbPort.setName("jTextField2");
        // The host is shown but cannot be edited; getNewDataBaseInfo still reads its text.
        jtfDbHost.setEnabled(false);

        // Index 0 is the nms user, so the combo opens on it and the common-user label texts are
        // set below; isCommonUserChanged follows the combo only once getNewDataBaseInfo or the
        // combo listener runs.
        String[] userNames = {sDbInfor.getDbNmsUserName(), sDbInfor.getDbUserName()};

        jCmbDbUserName.setModel(new DefaultComboBoxModel(userNames));
        jCmbDbUserName.setName("jCmbDbUserName");

        jCmbDbUserName.setEnabled(true);

        jtfDbType.setText(sDbInfor.getDbType());
        jtfDbType.setName("jLabel6");
        jLabel7.setText(ResMgr.getString("LEGO.DB.SET.DB.PASSWORD"));
        jLabel7.setName("jLabel7");
        jLabel72.setText(ResMgr.getString("LEGO.DB.SET.DB.PASSWORD.CONFIRM"));
        jLabel72.setName("jLabel72");

        jLabel1.setText(ResMgr.getString("VSM.DB.ATTENTION",
                ResMgr.getProValue("software.install.name")));
        jLabel1.setBorder(BorderFactory.createTitledBorder(ResMgr.getString("VSM.IP.DB.WEB.NOTE")));
        jLabel1.setName("jLabel1");
        jbtnConfirm.setText(ResMgr.getString("COMMON.TXT.COMFIRM"));
        jbtnConfirm.setName("jButton1");
        add(jbtnConfirm, new AbsoluteConstraints(250, 345, 73, -1));
        jtnCancel.setText(ResMgr.getString("COMMON.TXT.CANCEL"));
        jtnCancel.setName("jButton2");
        add(jtnCancel, new AbsoluteConstraints(347, 345, -1, -1));
        // Layout for MySQL; any other type shows only type, host and port in a shorter panel.
        if (dbType.equalsIgnoreCase("MySQL")) {
            jPanel1.add(jLabel2, new AbsoluteConstraints(30, 10, -1, -1));
            jPanel1.add(jLabel3, new AbsoluteConstraints(30, 40, -1, -1));
            jPanel1.add(jLabel4, new AbsoluteConstraints(30, 70, -1, -1));
            jPanel1.add(jLabel5, new AbsoluteConstraints(30, 100, -1, -1));

            jPanel1.add(jtfDbHost, new AbsoluteConstraints(220, 40, 110, -1));
            jPanel1.add(jtfDbPort, new AbsoluteConstraints(220, 70, 110, -1));
            jPanel1.add(jCmbDbUserName, new AbsoluteConstraints(220, 100, 110, -1));
            jPanel1.add(jtfDbType, new AbsoluteConstraints(220, 10, 150, -1));

            jPanel1.add(jLabel7, new AbsoluteConstraints(30, 160, -1, -1));
            jpfDbNmsPassword.setName("jPasswordField1");
            jPanel1.add(jpfDbNmsPassword, new AbsoluteConstraints(220, 160, 110, -1));
            jPanel1.add(jLabel72, new AbsoluteConstraints(30, 190, -1, -1));
            jpfDbNmsPassword2.setName("jPasswordField12");
            jPanel1.add(jpfDbNmsPassword2, new AbsoluteConstraints(220, 190, 110, -1));

            jLabel9.setText(ResMgr.getString("LEGO.DB.SET.DB.PASSWORD.CUR"));
            jLabel9.setName("jLabel9");
            jPanel1.add(jLabel9, new AbsoluteConstraints(30, 130, -1, -1));

            jpfDbPassword.setName("jPasswordField2");
            jPanel1.add(jpfDbPassword, new AbsoluteConstraints(220, 130, 110, -1));

            add(jPanel1, new AbsoluteConstraints(20, 110, 400, 230));
            add(jLabel1, new AbsoluteConstraints(20, 5, 400, 105));
        } else {

            jPanel1.add(jLabel2, new AbsoluteConstraints(30, 20, -1, -1));
            jPanel1.add(jLabel3, new AbsoluteConstraints(30, 48, -1, -1));
            jPanel1.add(jLabel4, new AbsoluteConstraints(30, 76, -1, -1));
            jPanel1.add(jtfDbHost, new AbsoluteConstraints(220, 48, 110, -1));
            jPanel1.add(jtfDbPort, new AbsoluteConstraints(220, 76, 110, -1));
            jPanel1.add(jtfDbType, new AbsoluteConstraints(220, 20, 150, -1));

            add(jPanel1, new AbsoluteConstraints(20, 172, 400, 130));
            add(jLabel1, new AbsoluteConstraints(20, 25, 400, 120));
        }

        // Selecting a user clears the passwords and swaps the label texts; the buttons start the
        // change or exit.
        jCmbDbUserName.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jCmbDbUserNameActionPerformed();
            }
        });

        jbtnConfirm.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jbtnConfirmActionPerformed();
            }
        });

        jtnCancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jtnCancelActionPerformed();
            }
        });

    }

    /**
     * 切换用户时清空密码框并刷新标签文字.
     */
    private void jCmbDbUserNameActionPerformed() {

        // All three password fields are cleared so a password typed for one user is never
        // submitted for the other.
        jpfDbNmsPassword.setText("");
        jpfDbNmsPassword2.setText("");
        jpfDbPassword.setText("");
        // The common user is the stored nms user name; any other selection is treated as the other
        // user and gets the "SP" label keys.
        if (sDbInfor.getDbNmsUserName().equals(jCmbDbUserName.getSelectedItem().toString())) {
            setIsCommonUserChanged(true);
            jLabel5.setText(ResMgr.getString("LEGO.DB.SET.DB.USERNAME"));
            jLabel9.setText(ResMgr.getString("LEGO.DB.SET.DB.PASSWORD.CUR"));

            jLabel7.setText(ResMgr.getString("LEGO.DB.SET.DB.PASSWORD"));
            jLabel72.setText(ResMgr.getString("LEGO.DB.SET.DB.PASSWORD.CONFIRM"));

        } else {
            setIsCommonUserChanged(false);
            jLabel5.setText(ResMgr.getString("LEGO.DB.SET.DB.USERNAMESP"));
            jLabel9.setText(ResMgr.getString("LEGO.DB.SET.DB.PASSWORDSP.CUR"));

            jLabel7.setText(ResMgr.getString("LEGO.DB.SET.DB.PASSWORDSP"));
            jLabel72.setText(ResMgr.getString("LEGO.DB.SET.DB.PASSWORDSP.CONFIRM"));
        }

    }

    public JPasswordField getjPasswordField1() {
        return jpfDbNmsPassword;
    }

    /**
     * doCostTimeWork goes through this getter to clear the current-password field after a
     * successful change.
     */
    public JPasswordField getjPasswordField2() {
        return jpfDbPassword;
    }

    public void setjPasswordField2(JPasswordField jPasswordField2) {
        this.jpfDbPassword = jPasswordField2;
    }

    public JTextField getjTextField4() {
        return jtfDbUserName;
    }

    public void setjTextField4(JTextField jTextField4) {
        this.jtfDbUserName = jTextField4;
    }

    public void setjPasswordField1(JPasswordField jPasswordField1) {
        this.jpfDbNmsPassword = jPasswordField1;
    }

    public JTextField getjTextField1() {
        return jtfDbHost;
    }

    public void setjTextField1(JTextField jTextField1) {
        this.jtfDbHost = jTextField1;
    }

    public JTextField getjTextField2() {
        return jtfDbPort;
    }

    public void setjTextField2(JTextField jTextField2) {
        this.jtfDbPort = jTextField2;
    }

    /**
     * @return the jCmbDbUserName
     */
    public static JComboBox getCmbDbUserName() {
        return jCmbDbUserName;
    }

    /**
     * @param jCmbDbUserName
     *            the jCmbDbUserName to set
     */
    public static void setJCmbDbUserName(JComboBox jCmbDbUserName) {
        ShowDBJPanel.jCmbDbUserName = jCmbDbUserName;
    }

    /**
     * Set by the combo listener and by getNewDataBaseInfo; read by checkDBCfg and the confirm flow
     * to choose which password and context keys are used.
     */
    public boolean isCommonUserChanged() {
        return isCommonUserChanged;
    }

    public void setIsCommonUserChanged(boolean isCommonUserChanged) {
        this.isCommonUserChanged = isCommonUserChanged;
    }

    /**
     * 取得界面上输入的新的DataBaseInfo信息.
     * 
     * @return DataBaseInfo.
     */
    public DataBaseInfo getNewDataBaseInfo() {
        // The nms user name comes from the combo, but the database user name comes from the
        // context. Passwords are copied as typed and marked unencrypted. As a side effect it sets
        // isCommonUserChanged from the combo selection.
        LOGGER.info("Start to get new database info.");
        DataBaseInfo dbinfo = new DataBaseInfo();
        dbinfo.setDbHost(this.jtfDbHost.getText()); // 用户在adminTools界面输入的值
        dbinfo.setDbType(this.jtfDbType.getText());
        dbinfo.setDbPort(this.jtfDbPort.getText());
        dbinfo.setDbUserName(ContextUtil.getStrValueFromCtx("lego.db.username"));

        dbinfo.setDbPassword(String.valueOf(jpfDbPassword.getPassword()));
        dbinfo.setDbNmsUserName(jCmbDbUserName.getSelectedItem().toString());
        dbinfo.setDbNmsPassword(String.valueOf(jpfDbNmsPassword.getPassword()));
        dbinfo.setDbNmsPassword2(String.valueOf(jpfDbNmsPassword2.getPassword()));
        dbinfo.setEncrypted(false);
        if (jCmbDbUserName.getSelectedItem().toString().equals(sDbInfor.getDbNmsUserName())) {
            setIsCommonUserChanged(true);
        } else {
            setIsCommonUserChanged(false);
        }
        LOGGER.info("Finished in getting new database info.");
        return dbinfo;
    }

    /**
     * 在进度对话框中执行数据库修改.
     */
    private void exeChangeDB() {
        LOGGER.info("Changing.......");
        // The dialog is created with this panel, which supplies doCostTimeWork. A failed result is
        // logged here and the main window is shown again.
        DoCostTimeWorkDlg dlg = new DoCostTimeWorkDlg(getInstance(), ResMgr.getString("InputPara.hint"),
                ResMgr.getString("Database.Change.info"), "checkingThread");
        dlg.display();
        // On success nothing more is needed here, since doCostTimeWork has already cleared the
        // field and shown the window.
        if (!dlg.isResult()) {
            LOGGER.error("change Database failed");
            setMainWindowVisble(true);
        }
        LOGGER.info("Finished.......");
    }

    public static void setProtmap(Map<String, List<String>> protmap) {
        // Static, so the map is shared by every use of the class.
        ShowDBJPanel.protmap = protmap;
    }

    public Map<String, List<String>> getProtmap() {

        return protmap;
    }

    public static void setSDbInfo(DataBaseInfo dbInfo) {
        sDbInfor = dbInfo;
        // Marks the given object itself as encrypted, so the caller's DataBaseInfo is changed too.
        sDbInfor.setEncrypted(true);
    }

    public DataBaseInfo getSDbInfo() {
        return sDbInfor;
    }

    /**
     * 修改数据库
     */
    @Override
    public boolean doCostTimeWork() {
        // Runs the change through ChangedbAction.doChangeDB and returns its result to the dialog.
        // On success it clears the current-password field and shows the main window again; on
        // failure it leaves both alone for exeChangeDB to handle.
        LOGGER.info("Start to call change db doCostTimeWork.");
        boolean result = false;
        result = ChangedbAction.doChangeDB();
        if (result) {
            getInstance().getjPasswordField2().setText("");
            setMainWindowVisble(true);
        }
        LOGGER.info("Finished in calling change db doCostTimeWork.");
        return result;
    }
}
