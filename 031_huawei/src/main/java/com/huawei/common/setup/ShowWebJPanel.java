package com.huawei.common.setup;

import com.huawei.change.web.ChangeWebAction;
import com.hs.vsm.productUtil.ServiceProgram;
import com.huawei.common.layout.AbsoluteConstraints;
import com.huawei.common.layout.AbsoluteLayout;
import com.huawei.common.util.PortCheckUtil;
import com.huawei.elog.base.sdk.IConstant;
import com.huawei.elog.base.tools.PortHelper;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.SystemExitUtil;
import com.huawei.logcenter.mttools.tool.ResMgr;
import com.huawei.logcenter.mttools.tool.ToolsHelper;
import com.huawei.logcenter.mttools.ui.AntJpanel;
import com.huawei.logcenter.mttools.ui.DoCostTimeWorkDlg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * ShowWebJPanel class
 */

public final class ShowWebJPanel extends AntJpanel {
	/**
	 * long serialVersionUID
	 */

	private static final long serialVersionUID = 1L;

	/**
	 * Logger LOGGER
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(ShowWebJPanel.class);

	/**
	 * String httpPort
	 */
	private static String httpPort = ToolsHelper.getLegoPortHTTP();

	/**
	 * String httpsPort
	 */
	private static String httpsPort = ToolsHelper.getLegoPortHTTPS();

	/**
	 * ShowWebJPanel instance
	 */
	private static ShowWebJPanel instance = null;

	/**
	 * Map<String, List<String>> protmap
	 */
	private static Map<String, List<String>> protmap = null;

	/**
	 * this.legoSvc
	 */
	private transient ServiceProgram legoSvc = ToolsHelper.getLegoService();

	/**
	 * this.elogSvc
	 */
	private transient ServiceProgram elogSvc = ToolsHelper.getElogService();

	/**
	 * JComboBox
	 */
	private static JComboBox jComboBoxIp;

	/**
	 * JTextField
	 */
	private static JTextField jTFHttp;

	/**
	 * JTextField
	 */
	private static JTextField jTFHttps;

	/**
	 * JLabel
	 */
	private JLabel jLabTip;

	/**
	 * JLabel
	 */
	private JLabel jLabHttp;

	/**
	 * JLabel
	 */
	private JLabel jLabHttps;

	/**
	 * JLabel
	 */
	private JLabel jLabIp;

	/**
	 * JPanel
	 */
	private JPanel jPanelContainer;

	/**
	 * JButton
	 */
	private JButton jbtnOk;

	/**
	 * JButton
	 */
	private JButton jbtnCancel;

	/**
	 * JButton
	 */
	private JButton jbtnTest;

	/**
	 * String[]
	 */
	private String[] resourceParm = new String[2];

	/**
	 * constructed method of ShowWebJPanel
	 */
	private ShowWebJPanel() {
		// initUI must run first, since it creates the static widgets that the validation methods
		// read.
		initUI();
		// resourceParm[1] is the software install name used as the second message argument in
		// isNotUsePort.
		resourceParm[1] = ContextUtil.getStrValueFromCtx("software.install.name");
	}

	/**
	 * get ShowWebJPanel instance
	 * 
	 * @return ShowWebJPanel instance
	 */
	public static synchronized ShowWebJPanel getInstance() {
		// Synchronized lazy creation, so only one panel and one set of static widgets is ever
		// built.
		if (null == instance) {
			instance = new ShowWebJPanel();
		}

		return instance;
	}

	/**
	 * get Map<String, List<String>> protmap
	 * 
	 * @return Map<String, List<String>> protmap
	 */
	public static Map<String, List<String>> getProtmap() {
		return protmap;
	}

	/**
	 * set Map<String, List<String>> protmapCp
	 * 
	 * @param protmapCp set Map<String, List<String>> protmapCp value
	 */
	public static void setProtmapCp(Map<String, List<String>> protmapCp) {
		ShowWebJPanel.protmap = protmapCp;
	}

	/**
	 * set Map<String, List<String>> protmap
	 * 
	 * @param protmap set Map<String, List<String>> protmap value
	 */
	public void setProtmap(Map<String, List<String>> protmap) {
		setProtmapCp(protmap);
	}

	private void refreshServeic() {
        ToolsHelper.getServicesMSC();
        ToolsHelper.initReadBaseInfo();
        setHttpPort(ToolsHelper.getLegoPortHTTP());
        setHttpsPort(ToolsHelper.getLegoPortHTTPS());
        this.legoSvc = ToolsHelper.getLegoService();
        this.elogSvc = ToolsHelper.getElogService();
    }

	/**
	 * Runs the same two checks as the OK button but does not refresh the cached ports first, so
	 * "unchanged" means equal to the values loaded at class init or by the last OK. It never
	 * starts the change and only reports success.
	 */
	private void jBtnTestActionPerformed() {
		boolean b = resetCheckPortSate();
		if (!b) {
			return;
		}
        boolean isPort = isNotUsePort(jTFHttp.getText().trim(), jTFHttps.getText().trim());
        if (!isPort) {
            return;
        }
		String msg = ResMgr.getString("LEGO.CHECK.COMPLETE");
		OptionPane.showInfoDialog(msg);
	}

	private void jBtnOkActionPerformed() {
        // Reloads ports and service state before validating, so the "unchanged" and "in use"
        // decisions compare against current values rather than those cached when the class loaded.
        refreshServeic();
		boolean b = resetCheckPortSate();
		if (!b) {
			return;
		}
        boolean isPort = isNotUsePort(jTFHttp.getText().trim(), jTFHttps.getText().trim());
        if (!isPort) {
            return;
        }
        String info = "";
        // Either service being in state blocks the change; both branches store the same software
        // name, so which one matched is not reported.
        if(null != this.legoSvc && this.legoSvc.isState()) {
            info = ToolsHelper.getSoftwareName();
        }
        if (null != this.elogSvc && this.elogSvc.isState()) {
            info = ToolsHelper.getSoftwareName();
        }
        // info stays "" unless a running service was found; a null name from getSoftwareName also
        // lets the change proceed.
        if(null != info && !"".equals(info)) {
            OptionPane.showInfoDialog(ResMgr.getString("VSM.CHANGE.WEB.INUSING", info));
            return;
        }
		// The server window is hidden before the long-running work; doCostTimeWork shows it again
		// when the change succeeds, and exeChangeWeb shows it again on failure.
		ServerWindow.getInstance().setVisible(false);
		exeChangeWeb();
	}

	private void exeChangeWeb() {
		DoCostTimeWorkDlg dlg = new DoCostTimeWorkDlg(getInstance(), ResMgr.getString("InputPara.hint"),
				ResMgr.getString("Web.Change.info"), "checkingThread");
		dlg.display();
		// A failed change is logged and the window shown again; no dialog is raised from this method.
		if (!dlg.isResult()) {
			LOGGER.error("change web failed");
			ServerWindow.getInstance().setVisible(true);
		}
	}

	@Override
	public boolean doCostTimeWork() {
		boolean result = false;
		result = ChangeWebAction.doChangeWeb();
		if (result) {
			// Reached only when ChangeWebAction.doChangeWeb returns true.
			ServerWindow.getInstance().setVisible(true);
		}
		return result;
	}

	private void jBtnCancelActionPerformed() {
		// Cancel ends the whole process with exit status 0, not just this panel.
		SystemExitUtil.systemExit(0);
	}

	private boolean resetCheckPortSate() {

		String ports[] = new String[2];
		ports[0] = jTFHttp.getText();
		ports[1] = jTFHttps.getText();

		// Format must pass for both fields before the parseInt calls below, which would otherwise
		// throw NumberFormatException on non-numeric text.
		if (!PortCheckUtil.checkPort(ports[0])) {
			String msg = ports[0] + " " + ResMgr.getString("LEGO.DB.SET.PORT.ERROR");
			OptionPane.showInfoDialog(msg);
			return false;
		}
		if (!PortCheckUtil.checkPort(ports[1])) {
			String msg = ports[1] + " " + ResMgr.getString("LEGO.DB.SET.PORT.ERROR");
			OptionPane.showInfoDialog(msg);
			return false;
		}

		int http = Integer.parseInt(jTFHttp.getText());

		int https = Integer.parseInt(jTFHttps.getText());

		// Privileged ports are refused except 80 for HTTP and IConstant.INDEPENDENT_HTTPS_PORT for
		// HTTPS; for example 500 is rejected, 80 and 8080 are accepted.
		if (http < 1024 && http != 80) {
			OptionPane.showInfoDialog(ResMgr.getString("LEGO.USE.PORT.FOR.BIG.WINDOW"));
			return false;
		}

		if (https < 1024 && https != IConstant.INDEPENDENT_HTTPS_PORT) {
			OptionPane.showInfoDialog(ResMgr.getString("LEGO.USE.PORT.FOR.BIG.WINDOW"));
			return false;
		}

		// A port equal to the currently configured one is not probed, so the port already held by
		// the running web service is not reported as busy.
		if (!jTFHttp.getText().equals(httpPort)) {
			LOGGER.debug("HTTP: {}", jTFHttp.getText());
			boolean shttpPort = PortCheckUtil.checkPortUsed(Integer.parseInt(jTFHttp.getText()));

			if (shttpPort) {
				String msg = ResMgr.getString("VSM.CHECK.USE.HTTP.HTTPS", jTFHttp.getText());
				OptionPane.showInfoDialog(msg);
				return false;
			}

		}

		if (!jTFHttps.getText().equals(httpsPort)) {
			LOGGER.debug("HTTPS:{}", jTFHttps.getText());
			boolean shttpsPort = PortCheckUtil.checkPortUsed(Integer.parseInt(jTFHttps.getText()));

			if (shttpsPort) {
				String msg = ResMgr.getString("VSM.CHECK.USE.HTTP.HTTPS", jTFHttps.getText());
				OptionPane.showInfoDialog(msg);
				return false;
			}
		}
		// Rejects only when both ports are unchanged; changing just one of them is allowed.
		if ((jTFHttp.getText().equals(httpPort)) && (jTFHttps.getText().equals(httpsPort))) {
			String msg = ResMgr.getString("VSM.THE.PORT.NO.CHANGE");
			OptionPane.showInfoDialog(msg);
			return false;
		}

		// Uses the raw field text, not the trimmed values passed to isNotUsePort.
		boolean portRepeat = PortCheckUtil.checkPortRepeat(ports);
		if (portRepeat) {
			String msg = ResMgr.getString("LEGO.PORT.REPEAT");
			OptionPane.showInfoDialog(msg);
			return false;
		}

		return true;
	}

	/**
	 * check that the new ports are not used by other configured server ports
	 * 
	 * @param shttpPort the new HTTP port
	 * @param shttpsPort the new HTTPS port
	 * @return true if neither port is taken by another configured service
	 */
	public boolean isNotUsePort(String shttpPort, String shttpsPort) {
        String installedHttp = ContextUtil.getStrValueFromCtx("lego.port.http");
        String installedHttps = ContextUtil.getStrValueFromCtx("lego.port.https");

        // The port map is read once on first use; later calls reload the config file first so
        // edits made since then are seen.
        if (null == getProtmap()) {
            setProtmap(PortHelper.getInstance().getPortMap("server"));
        } else {
            PortHelper.loadPortCfgFile();
            setProtmap(PortHelper.getInstance().getPortMap("server"));
        }
        // Every port of every server entry is compared as a string, ignoring case, against the new
        // values; the first conflict shows a dialog and returns false.
        Iterator<Map.Entry<String,List<String>>> entry = protmap.entrySet().iterator();
		while (entry.hasNext()) {
			Map.Entry<String,List<String>> ent = entry.next();
			List<String> list = ent.getValue();

            for (String port : list )  {
                // Skips the installed HTTP port so keeping it is not a conflict. Only this loop
                // skips it: with installed HTTP 8080 and installed HTTPS 8443, choosing 8080 as
                // the new HTTPS port is reported as taken if any entry lists 8080.
                if (port.equalsIgnoreCase(installedHttp)) {
                    continue;
                }
                if (port.equalsIgnoreCase(shttpPort)) {
                    // Slot 0 holds the conflicting port; slot 1 was filled with the install name
                    // in the constructor.
                    resourceParm[0] = shttpPort;
                    OptionPane.showInfoDialog(ResMgr.getString("VSM.CHECK.HTTS.HTTPS.PORT", resourceParm));
                    return false;
                }
            }

            for (String port : list )  {
                if (port.equalsIgnoreCase(installedHttps)) {
                    continue;
                }
                if (port.equalsIgnoreCase(shttpsPort)) {
                    resourceParm[0] = shttpsPort;
                    OptionPane.showInfoDialog(ResMgr.getString("VSM.CHECK.HTTS.HTTPS.PORT", resourceParm));
                    return false;
                }
            }

		}
		return true;
	}

	/**
	 * initialize UI
	 */
	private void initUI() {
		jLabTip = new JLabel();
		jPanelContainer = new JPanel();
		jLabHttp = new JLabel();
		jLabHttps = new JLabel();
		jLabIp = new JLabel();
		jbtnOk = new JButton();
		jbtnCancel = new JButton();
		jbtnTest = new JButton();
		// The combo box and text fields are static and shared; replacing them later through the
		// static setters makes validation read components that are not on this panel.
		setComboBoxIp(new JComboBox());
		setTFHttpPort(new JTextField());
		setTFHttpsPort(new JTextField());
		setLayout(new AbsoluteLayout());
		jLabTip.setText(ResMgr.getString("VSM.WEB.ATTENTION", ResMgr.getProValue("software.install.name")));
		jLabTip.setBorder(BorderFactory.createTitledBorder(ResMgr.getString("VSM.IP.DB.WEB.NOTE")));
		jLabTip.setName("jLabel1"); // NOI18N
		add(jLabTip, new AbsoluteConstraints(20, 20, 400, 100));
		jPanelContainer.setBorder(BorderFactory.createTitledBorder(""));
		jPanelContainer.setName("jPanelContainer"); // NOI18N
		jPanelContainer.setLayout(new AbsoluteLayout());
		jLabHttp.setText("HTTP:");
		jLabHttp.setName("jLabHttp"); // NOI18N
		jPanelContainer.add(jLabHttp, new AbsoluteConstraints(30, 10, -1, 21));
		jLabHttps.setText("HTTPS:");
		jLabHttps.setName("jLabHttps"); // NOI18N
		jPanelContainer.add(jLabHttps, new AbsoluteConstraints(30, 40, -1, 21));

		// Prefilled with the cached ports, which are also the baseline for the "no change" check.
		jTFHttp.setText(httpPort);
		jTFHttp.setName("jTFHttp"); // NOI18N
		jPanelContainer.add(jTFHttp, new AbsoluteConstraints(110, 10, 111, -1));

		jTFHttps.setText(httpsPort);
		jTFHttps.setName("jTFHttps"); // NOI18N
		jPanelContainer.add(jTFHttps, new AbsoluteConstraints(110, 40, 111, -1));

		jLabIp.setText(ResMgr.getString("LEGO.CONFIG.HTTPS.CERT.IP"));
		jLabIp.setName("jLabIp"); // NOI18N
		jPanelContainer.add(jLabIp, new AbsoluteConstraints(30, 70, 270, 35));
		// One combo entry per local address; an empty list gives an empty combo box.
		List<String> listIP = OSUtil.getLocalAllIps();
		String toBeStored[] = new String[listIP.size()];
		String[] str = listIP.toArray(toBeStored);

		jComboBoxIp.setModel(new DefaultComboBoxModel<>(str));
		jComboBoxIp.setName("jComboBoxIp"); // NOI18N
		jPanelContainer.add(jComboBoxIp, new AbsoluteConstraints(110, 125, 130, -1));
		jbtnTest.setText(ResMgr.getString("LEGO.DB.TEST.CONNECTION"));
		jbtnTest.setName("jbtnTest"); // NOI18N
		jPanelContainer.add(jbtnTest, new AbsoluteConstraints(250, 125, -1, -1));
		add(jPanelContainer, new AbsoluteConstraints(20, 130, 400, 170));
		jbtnOk.setText(ResMgr.getString("COMMON.TXT.COMFIRM"));
		jbtnOk.setName("jbtnOk"); // NOI18N
		add(jbtnOk, new AbsoluteConstraints(250, 345, 73, -1));
		jbtnCancel.setText(ResMgr.getString("COMMON.TXT.CANCEL"));
		jbtnCancel.setName("jbtnCancel"); // NOI18N
		add(jbtnCancel, new AbsoluteConstraints(347, 345, -1, -1));

		jbtnOk.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jBtnOkActionPerformed();
			}
		});
		jbtnCancel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jBtnCancelActionPerformed();
			}
		});
		jbtnTest.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				jBtnTestActionPerformed();
			}
		});
	}

	/**
	 * getting method of JComboBox jComboBox1
	 * 
	 * @return JComboBox JComboBox jComboBox1 data
	 */
	public static JComboBox getjComboBox1() {
		return jComboBoxIp;
	}

	/**
	 * setting method of JComboBox jComboBox1
	 * 
	 * @param jComboBox1 the void setjComboBox1(JComboBox jComboBox1) method param
	 */
	public static void setjComboBox1(JComboBox jComboBox1) {
		ShowWebJPanel.jComboBoxIp = jComboBox1;
	}

	/**
	 * getting method of JTextField jTextField1
	 * 
	 * @return JTextField JTextField jTextField1 data
	 */
	public static JTextField getjTextField1() {
		return jTFHttp;
	}

	/**
	 * setting method of JTextField jTextField1
	 * 
	 * @param jTextField1 the void setjTextField1(JTextField jTextField1) method
	 *                    param
	 */
	public static void setjTextField1(JTextField jTextField1) {
		ShowWebJPanel.jTFHttp = jTextField1;
	}

	/**
	 * getting method of JTextField jTextField2
	 * 
	 * @return JTextField JTextField jTextField2 data
	 */
	public static JTextField getjTextField2() {
		return jTFHttps;
	}

	/**
	 * setting method of JTextField jTextField2
	 * 
	 * @param jTextField2 the void setjTextField2(JTextField jTextField2) method
	 *                    param
	 */
	public static void setjTextField2(JTextField jTextField2) {
		ShowWebJPanel.jTFHttps = jTextField2;
	}

	/**
	 * setting method of TextField jTFHttpsPort
	 * 
	 * @param filed the void setTFHttpsPort(JTextField filed) method param
	 */
	public static void setTFHttpsPort(JTextField filed) {
		jTFHttps = filed;
	}

	/**
	 * getting method of TextField jTFHttpsPort
	 * 
	 * @return JTextField JTextField TextField data
	 */
	public JTextField getTFHttpsPort() {
		return ShowWebJPanel.jTFHttps;
	}

	/**
	 * setting method of TextField jTFHttpPort
	 * 
	 * @param filed the void setTFHttpPort(JTextField filed) method param
	 */
	public static void setTFHttpPort(JTextField filed) {
		jTFHttp = filed;
	}

	/**
	 * getting method of TextField jTFHttpPort
	 * 
	 * @return JTextField JTextField TextField data
	 */
	public JTextField getTFHttpPort() {
		return ShowWebJPanel.jTFHttp;
	}

	/**
	 * setting method of ComboBox jComboBoxIp
	 * 
	 * @param filed the void setComboBoxIp(JComboBox filed) method param
	 */
	public static void setComboBoxIp(JComboBox filed) {
		jComboBoxIp = filed;
	}

	/**
	 * getting method of ComboBox jComboBoxIp
	 * 
	 * @return JComboBox JComboBox ComboBox data
	 */
	public JComboBox getComboBoxIp() {
		return ShowWebJPanel.jComboBoxIp;
	}

	/**
	 * setting method of String httpPort
	 * 
	 * @param filed the void setHttpPort(String filed) method param
	 */
	public static void setHttpPort(String filed) {
		ShowWebJPanel.httpPort = filed;
	}

	/**
	 * getting method of String httpPort
	 * 
	 * @return String String httpPort data
	 */
	public String getHttpPort() {
		return ShowWebJPanel.httpPort;
	}

	/**
	 * setting method of String httpsPort
	 * 
	 * @param filed the void setHttpsPort(String filed) method param
	 */
	public static void setHttpsPort(String filed) {
		ShowWebJPanel.httpsPort = filed;
	}

	/**
	 * getting method of String httpsPort
	 * 
	 * @return String String httpsPort data
	 */
	public String getHttpsPort() {
		return ShowWebJPanel.httpsPort;
	}

}
