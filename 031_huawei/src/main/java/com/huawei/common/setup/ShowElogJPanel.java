/*
 * Builds a Swing form that moves a collector to a new local IP address, and optionally to a new
 * server IP, then checks the input and starts the change. Construction fills the old collector IP
 * and both server IP fields from ToolsHelper.getLegoBaseInstallIpAddress. It also fills the combo
 * box with the machine's non-loopback IPv4 addresses. The test button and the OK button run the
 * same empty-field, checkDBIp and testconnect checks. OK then refuses to go on while the elog
 * service reports an active state; otherwise it stores the old and new values with ContextUtil,
 * hides CollectorWindow and runs the change in a DoCostTimeWorkDlg. The form fields are static, so
 * every instance and the static accessors share the same components.
 */
package com.huawei.common.setup;

import com.huawei.change.ip.ChangeIpAction;
import com.hs.vsm.productUtil.ServiceProgram;
import com.huawei.common.layout.AbsoluteConstraints;
import com.huawei.common.layout.AbsoluteLayout;
import com.huawei.common.util.ChangeDbValidate;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.ContextUtil;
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
import java.util.Enumeration;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * panel
 */
public class ShowElogJPanel extends AntJpanel
{
    
    private static final long serialVersionUID = 1L;
    
    /**
     * 日志log
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ShowElogJPanel.class);
    
    /**
     * Old collector IP, shown read-only; OK compares it with the combo selection to decide whether
     * the collector address changes.
     */
    private static JTextField jTextField1;
    
    /**
     * Old server IP, read-only once it has been filled.
     */
    private static JTextField jTextField2;
    
    /**
     * Created once when the class loads and never in initComponents, so it keeps its items when
     * the class is constructed again, and getLocationNewIp appends to the same list.
     */
    private static JComboBox jComboBox1 = new JComboBox();
    
    /**
     * New server IP, the only editable address field; it is prefilled with the old value, so the
     * server counts as changed only after the user edits it.
     */
    private static JTextField jTextField4;
    
    private static ShowElogJPanel instance = null;
    
    /**
     * Fetched when the instance is built and replaced only by refreshServeic; the OK handler reads
     * whatever these two fields last held.
     */
    transient ServiceProgram legosvc = ToolsHelper.getLegoService();
    
    transient ServiceProgram elogsvc = ToolsHelper.getElogService();
    
    private JButton btnOK;
    
    private JButton btnCancel;
    
    private JButton btnConn;
    
    private JLabel labelNoteIp;
    
    private JLabel labelOldIp;
    
    private JLabel labelNewIp;
    
    private JLabel labelOldServerIP;
    
    private JLabel labelNewServerIp;
    
    private JSeparator jSeparator1;
    
    private JPanel jPanel1;
    
    /**
     * Creates the shared instance on first use, under the class lock; exeChangeIP passes this
     * instance to the progress dialog.
     */
    public static synchronized ShowElogJPanel getInstance()
    {
        if (null == instance)
        {
            instance = new ShowElogJPanel();
        }
        return instance;
    }
    
    /**
     * Calls ToolsHelper.getServicesMSC and initReadBaseInfo first and then re-reads both service
     * handles, so the fields reflect the state after that reload.
     */
    private void refreshServeic(){
    	ToolsHelper.getServicesMSC();
    	ToolsHelper.initReadBaseInfo();
    	legosvc = ToolsHelper.getLegoService();
    	elogsvc = ToolsHelper.getElogService();
    }
    /**
     * The order matters: initComponents must create jTextField1 before setOldIP writes to it.
     * Adding the first address to an empty combo box also makes that address the selected item.
     */
    public ShowElogJPanel()
    {
        initComponents();
        this.setOldIP();
        this.getLocationNewIp();
    }
    
    private void initComponents()
    {
        labelNoteIp = new JLabel();
        jPanel1 = new JPanel();
        labelOldIp = new JLabel();
        labelNewIp = new JLabel();
        labelOldServerIP = new JLabel();
        labelNewServerIp = new JLabel();
        jTextField1 = new JTextField();
        jTextField2 = new JTextField();
        jTextField4 = new JTextField();
        jSeparator1 = new JSeparator();
        btnOK = new JButton();
        btnCancel = new JButton();
        btnConn = new JButton();
        jPanel1 = new JPanel();
        
        setLayout(new AbsoluteLayout());
        
        labelNoteIp.setText(ResMgr.getString("vsm.extend.elog.local.ip.note"));
        labelNoteIp.setBorder(BorderFactory.createTitledBorder(ResMgr.getString("VSM.IP.DB.WEB.NOTE")));
        labelNoteIp.setName("labelNoteIp");
        add(labelNoteIp, new AbsoluteConstraints(20, 20, 380, 80));
        
        jPanel1.setBorder(BorderFactory.createTitledBorder(""));
        jPanel1.setName("jPanel1");
        jPanel1.setLayout(new AbsoluteLayout());
        
        labelOldIp.setText(ResMgr.getString("VSM.CHANGE.OLD.ELOG.IP"));
        labelOldIp.setName("labelOldIp");
        jPanel1.add(labelOldIp, new AbsoluteConstraints(8, 20, -1, -1));
        
        labelNewIp.setText(ResMgr.getString("VSM.CHANGE.NEW.ELOG.IP"));
        labelNewIp.setName("labelNewIp");
        jPanel1.add(labelNewIp, new AbsoluteConstraints(8, 60, -1, -1));
        
        labelOldServerIP.setText(ResMgr.getString("VSM.CHANGE.OLD.NAME.ELOG.IP"));
        labelOldServerIP.setName("labelOldServerIP");
        jPanel1.add(labelOldServerIP, new AbsoluteConstraints(8, 110, -1, -1));
        
        labelNewServerIp.setText(ResMgr.getString("VSM.CHANGE.NEW.NAME.ELOG.IP"));
        labelNewServerIp.setName("labelNewServerIp");
        jPanel1.add(labelNewServerIp, new AbsoluteConstraints(8, 140, -1, -1));
        
        jTextField1.setName("jTextField1");
        jTextField1.setEnabled(false);
        
        jComboBox1.setName("jComboBox1");
        
        // If the lookup throws, both server fields stay empty and jTextField2 stays enabled
        // because setEnabled(false) is skipped. The empty-field checks in both handlers then stop
        // the test and OK actions.
        String nameServOldIp = "";
        try
        {
            nameServOldIp = ToolsHelper.getLegoBaseInstallIpAddress();
            jTextField2.setText(nameServOldIp);
            jTextField4.setText(nameServOldIp);
            
            jTextField2.setEnabled(false);
        }
        catch (Exception e)
        {
            LOGGER.error("ERROR IN ShowElogJPanel initComponents", e);
            
        }
        
        jTextField2.setName("jTextField2");
        jTextField4.setName("jTextField3");
        
        jSeparator1.setName("jSeparator1");
        jPanel1.add(jSeparator1, new AbsoluteConstraints(15, 93, 300, 15));
        
        btnOK.setText(ResMgr.getString("COMMON.TXT.COMFIRM"));
        btnOK.setName("btnOK");
        btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButton2ActionPerformed();
            }
        });
        
        add(btnOK, new AbsoluteConstraints(200, 320, -1, -1));
        
        btnCancel.setText(ResMgr.getString("COMMON.TXT.CANCEL"));
        btnCancel.setName("btnCancel");
        btnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButton3ActionPerformed();
            }
        });
        add(btnCancel, new AbsoluteConstraints(290, 320, -1, -1));
        
        btnConn.setText(ResMgr.getString("LEGO.DB.TEST.CONNECTION"));
        btnConn.setName("btnConn");
        btnConn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButton1ActionPerformed();
            }
        });
        jPanel1.add(btnConn, new AbsoluteConstraints(270, 140, -1, 20));
        add(jPanel1, new AbsoluteConstraints(20, 120, 380, 180));
        
        // The localized label text chooses the layout: when it contains "Address", the fields
        // start at x=150 and are 110 wide, ending at 260. Otherwise they start at 120 and are 120
        // wide, ending at 240.
        if (labelOldIp.getText().contains("Address"))
        {
            jPanel1.add(jTextField1, new AbsoluteConstraints(150, 20, 110, -1));
            jPanel1.add(jTextField2, new AbsoluteConstraints(150, 110, 110, -1));
            jPanel1.add(jComboBox1, new AbsoluteConstraints(150, 50, 110, -1));
            jPanel1.add(jTextField4, new AbsoluteConstraints(150, 140, 110, -1));
        }
        else
        {
            jPanel1.add(jTextField1, new AbsoluteConstraints(120, 20, 120, -1));
            jPanel1.add(jTextField2, new AbsoluteConstraints(120, 110, 120, -1));
            jPanel1.add(jComboBox1, new AbsoluteConstraints(120, 50, 120, -1));
            jPanel1.add(jTextField4, new AbsoluteConstraints(120, 140, 120, -1));
            
        }
        
    }
    
    /**
     * 获取实际可用的网卡设备的ip
     */
    @SuppressWarnings("unchecked")
    public void getLocationNewIp()
    {
        try
        {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements())
            {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements())
                {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !(inetAddress.getHostAddress().contains(":")))
                    {
                        jComboBox1.addItem(inetAddress.getHostAddress());
                    }
                }
            }
        }
        catch (SocketException e)
        {
            LOGGER.error("ERROR IN ShowElogJPanel getLocationNewIp", e);
            
        }
    }
    
    /**
     * 显示原IP
     */
    public void setOldIP()
    {
        // Clearing the field first means a failed lookup leaves it empty instead of showing
        // earlier text.
        jTextField1.setText("");
        try
        {
            jTextField1.setText(ToolsHelper.getLegoBaseInstallIpAddress());
        }
        catch (Exception e)
        {
            LOGGER.error("Find elog old ip error", e, "ChangeVsmIPCard::setOldIP<e>");
        }
    }
    
    /**
     * Test-connection handler. It refreshes the service handles, then runs the same field and
     * address checks as OK, without the unchanged-IP check and without starting any change.
     */
    private void jButton1ActionPerformed()
    {// 检查网络连接
    	refreshServeic();
        // Because || short-circuits, a null selection stops here before toString is called on it.
        if ("".equals(jTextField1.getText().trim())
                || "".equals(jTextField2.getText().trim())
                || "".equals(jTextField4.getText().trim())
                || null == jComboBox1.getSelectedItem() || "".equals(jComboBox1.getSelectedItem().toString()))
        {
            OptionPane.showInfoDialog(ResMgr.getString("LEGO.COMMON.NULL.ERROR",
                    ResMgr.getString("LEGO.DB.SET.DB.DBSERVER").replace(":", "")));
            return;
        }
        
        boolean isIPValid = ChangeDbValidate.getInstance().checkDBIp(jTextField4.getText());
        if (!isIPValid)
        {
            OptionPane.showInfoDialog(ResMgr.getString("LEGO.DB.SET.PORT.ERROR",
                    ResMgr.getString("LEGO.DB.SET.DB.DBSERVER").replace(":", "")));
            return;
        }
        
        String analyzerIP = jTextField4.getText();
        String collectorIP = jComboBox1.getSelectedItem().toString();
        // The analyzer address is the new server IP and the collector address is the selected
        // local IP. On false the handler returns without showing a message of its own.
        boolean isConnected = ChangeDbValidate.getInstance().testconnect(analyzerIP, collectorIP);
        if (!isConnected)
        {
            return;
        }
        
        OptionPane.showInfoDialog(ResMgr.getString("VSM.EXTEND.ELOG.SERVICEMESSAGE.CONNECTSUCCESS",
                ResMgr.getString("LEGO.DB.SET.DB.DBSERVER").replace(":", "")));
    }
    
    /**
     * OK handler: unchanged-IP check, empty-field check, IP check, connection test, elog state
     * check, then it saves the context and starts the change.
     */
    private void jButton2ActionPerformed()
    {
        boolean isCollectorIPNotChange = jTextField1.getText().equals(jComboBox1.getSelectedItem());
        String oldServerIp = jTextField2.getText().trim();
        String newServerIp = jTextField4.getText().trim();
        boolean isServerIPNotChange = false;
        if (oldServerIp.equals(newServerIp))
        {
            isServerIPNotChange = true;
        }
        
        if(isCollectorIPNotChange && isServerIPNotChange)
        {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.THE.SAME.IP"));
            return;
        }
        
        // This runs after the unchanged-IP test, so two empty old fields with an unchanged
        // selection get the same-IP message rather than this one.
        if ("".equals(jTextField1.getText().trim())
                || "".equals(jTextField2.getText().trim())
                || "".equals(jTextField4.getText().trim())
                || null == jComboBox1.getSelectedItem() || "".equals(jComboBox1.getSelectedItem().toString()))
        {
            OptionPane.showInfoDialog(ResMgr.getString("LEGO.COMMON.NULL.ERROR",
                    ResMgr.getString("LEGO.DB.SET.DB.DBSERVER").replace(":", "")));
            return;
        }
        
        boolean isIPValid = ChangeDbValidate.getInstance().checkDBIp(jTextField4.getText());
        if (!isIPValid)
        {
            OptionPane.showInfoDialog(ResMgr.getString("LEGO.DB.SET.PORT.ERROR",
                    ResMgr.getString("LEGO.DB.SET.DB.DBSERVER").replace(":", "")));
            return;
        }
        
        String analyzerIP = jTextField4.getText();
        String collectorIP = jComboBox1.getSelectedItem().toString();
        boolean isConnNaming = ChangeDbValidate.getInstance().testconnect(analyzerIP, collectorIP);
        if (!isConnNaming)
        {
            return;
        }
        
        // Uses the handles from construction or from the last test click, because this handler
        // does not call refreshServeic.
        if (null != elogsvc && elogsvc.isState())
        {
            String info = "";
            
            // Both branches append the same name followed by a comma. The else branch runs only
            // when legosvc is null, and the outer test already made isState() true, so info is
            // never empty. The substring then drops the trailing comma, so "Name," becomes "Name".
            if (null != legosvc)
            {
                info = info + ToolsHelper.getSoftwareName() + ",";
            }
            
            else if (elogsvc.isState())
            {
                info = info + ToolsHelper.getSoftwareName() + ",";
            }
            
            OptionPane.showInfoDialog(ResMgr.getString("VSM.COLLECTOR.SYSTEM.INUSING",
                    info.substring(0, info.length() - 1)));
            return;
        }
        
        String oldIp = jTextField1.getText().trim();
        String newIp = jComboBox1.getSelectedItem().toString();
        // Stores the old and new addresses under fixed keys. isServerIPChange is stored as the
        // inverse of the server-unchanged flag computed above.
        ContextUtil.saveAntValue2Ctx("oldIp", oldIp);
        ContextUtil.saveAntValue2Ctx("newIp", newIp);
        boolean isServerIPChange = !isServerIPNotChange;
        ContextUtil.saveAntValue2Ctx("isServerIPChange", isServerIPChange);
        ContextUtil.saveAntValue2Ctx("oldServerIp", oldServerIp);
        ContextUtil.saveAntValue2Ctx("newServerIp", newServerIp);
        
        // The window is hidden before the blocking dialog opens. If the change fails, neither this
        // handler nor exeChangeIP shows it again.
        CollectorWindow.getInstance().setVisible(false);
        exeChangeIP();
        
    }
    
    /**
     * Cancel ends the program through SystemExitUtil with status 0.
     */
    private void jButton3ActionPerformed()
    {
        SystemExitUtil.systemExit(0);
    }
    
    /**
     * The static setters only replace field references; they do not add the new component to
     * jPanel1. The handlers then read the replacement while the old component stays on screen.
     */
    public static JComboBox getjComboBox1()
    {
        return jComboBox1;
    }
    
    public static void setjComboBox1(JComboBox jComboBox)
    {
        ShowElogJPanel.jComboBox1 = jComboBox;
    }
    
    public static JTextField getjTextField4()
    {
        return jTextField4;
    }
    
    public static void setjTextField4(JTextField jTextField)
    {
        ShowElogJPanel.jTextField4 = jTextField;
    }
    
    public static JTextField getjTextField1()
    {
        return jTextField1;
    }
    
    public static void setjTextField1Cp(JTextField jTextField)
    {
        ShowElogJPanel.jTextField1 = jTextField;
    }
    
    /**
     * Instance form of the static setter; it delegates so that both share one assignment.
     */
    public void setjTextField1(JTextField jTextField)
    {
        ShowElogJPanel.setjTextField1Cp(jTextField);
    }
    
    public static JTextField getjTextField2()
    {
        return jTextField2;
    }
    
    public static void setjTextField2(JTextField jTextField)
    {
        ShowElogJPanel.jTextField2 = jTextField;
    }
    
    /**
     * Opens the progress dialog with the shared instance, waits in display, then reads its result.
     * A false result is only logged.
     */
    private void exeChangeIP()
    {
        boolean isResult = false;
        DoCostTimeWorkDlg dlg = new DoCostTimeWorkDlg(getInstance(), ResMgr.getString("InputPara.hint"),
                ResMgr.getString("IP.Change.info"), "checkingThread");
        
        dlg.display();
        
        isResult = dlg.isResult();
        
        if (!isResult)
        {
            LOGGER.error("change IP failed when collector is deployed singlely");
        }
        
    }
    
    /**
     * isAction is true when the text field returned by ShowIpJPanel.getjTextEsightIP is non-empty.
     * The result of ChangeIpAction.doChange is returned unchanged.
     */
    public boolean doCostTimeWork()
    {
        boolean result = false;
        
        boolean isAction = false;
        isAction = !"".equals(ShowIpJPanel.getjTextEsightIP().getText());
        
        result = ChangeIpAction.doChange(isAction);
        
        return result;
    }

	/**
	 * Second set of accessors for the same static fields; they share the same references as the
	 * jTextField accessors above.
	 */
	public static void setTextField1(JTextField filed)
	{
		jTextField1 = filed;
	}
	public JTextField getTextField1()
	{
		return jTextField1;
	}


	public static void setTextField2(JTextField filed) 
	{
		jTextField2 = filed;
	}
	public JTextField getTextField2()
	{
		return jTextField2;
	}
	
	public static void setTextField4(JTextField filed) 
	{
		jTextField4 = filed;
	}
	
	public JTextField getTextField4()
	{
		return jTextField4;
	}
}
