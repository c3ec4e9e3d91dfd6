/*
 * Builds one installer wizard page that collects database settings, checks them and writes them
 * into the install context. The constructor lays out Swing rows. dbTypeActionPerformed then fills
 * defaults for the selected type, which the combo fixes to MySQL, from context and property
 * values, and locks most fields. getNextCard shows a DoCostTimeWorkDlg built on this card, and
 * doCostTimeWork holds the chain: checkInput, the per-type password and port checks, the SQL
 * Server connection and existing-user checks, then saveDBParameters, which stores credentials,
 * caret-escaped command variants and the JDBC URL and driver. One instance is shared through
 * getInstance, and its fields carry values from step to step.
 */
package com.huawei.elog.ui.card.install;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.constant.ConstManager;
import com.huawei.elog.base.constant.DefaultValueManager;
import com.huawei.elog.base.model.DataBaseInfo;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.ui.DoCostTimeWorkDlg;
import com.huawei.elog.ui.LimitedDocument;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.DBConnectionFactory;
import com.huawei.elog.util.IDBConnection;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.PortCheckUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.ServiceUtil;
import com.huawei.elog.util.UIUtil;
import com.huawei.elog.util.ValidateUtil;
import com.huawei.elog.util.db.DBUtil;
import com.huawei.elog.util.sdp.EncryptData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.text.Normalizer;
import java.util.List;
import java.util.Locale;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton wizard card: the constructor is private, so getInstance is the only way to obtain it,
 * and the mutable fields below keep their values for as long as that single instance lives.
 */
public final class InputDBCard extends WizardDialog.Card {

	private static final long serialVersionUID = 1L;

	// log instance
	private static final Logger LOGGER = LoggerFactory.getLogger(InputDBCard.class);

	/**
	 * 默认密码
	 */
	private static final String MYSQL_PWD_DEFAULT = CommonUtil.decrypt(PropertyManager
			.getProValue("lego.install.db.mysql.host.pswd"));
	/**
	 * The admin password default is decrypted once, at class load, from an installer property;
	 * dbTypeActionPerformed puts it into adminPwdInput unless history data is reused.
	 */
	private static final String MYSQL_SUPPWD_DEFAULT = CommonUtil.decrypt(PropertyManager
			.getProValue("lego.install.db.mysql.host.fusepswd"));
	/**
	 * Shared install context; getBaseInfo and saveDBParameters read lego.base.installIpAddress
	 * from it for the non-MySQL host.
	 */
	private static IInstallContext ctx = InstallContext.getInstance();

	// 加密工具类
	private static EncryptData encryptData = EncryptData.getInstanse();

	// 页面输出到日志的内容
	private static StringBuffer summaryMsg = new StringBuffer();

	// 单例实例
	private static InputDBCard instance = null;

	// 测试模式
	private static final String TESTMODE = "TEST";

	/**
	 * Read once at construction; the value "true" (case-insensitive) switches the page to values
	 * from a previous install and locks the fields, while doCostTimeWork runs the SQL Server user
	 * and database checks only when it is exactly "false".
	 */
	private final String reuseHistoryDataOrNot = ContextUtil.getStrValueFromCtx("is.history.data.reused");

	/**
	 * 数据库类型
	 */
	private String dbType = null;

	/**
	 * 数据库管理员用户名
	 */
	private String systemAdministrator = "";

	/**
	 * 数据库管理员用户密码，从页面获取
	 */
	private char[] adminPwd;

	/**
	 * 数据库NMS用户名
	 */
	private String nmsUser = "";

	/**
	 * nms用户密码，从页面获取
	 */
	private char[] nmsPwd;
	/**
	 * Confirmation copy of the NMS password, captured in checkInput so the empty-field rule can
	 * require it as well.
	 */
	private char[] nmsPwdConfirm;

	/**
	 * 数据库端口
	 */
	private String port = "";

	/**
	 * 数据库安装目录
	 */
	private String dataPath = "";

	private JLabel ipLabel;
	private JComboBox ipBox;

	/**
	 * SYS帐号名称
	 */
	private JLabel adminUserLabel;
	private JTextField dbipInput;
	private JLabel dbipInputLabel;

	/**
	 * SYS帐号输入框
	 */
	private JTextField adminUserInput;
	private JLabel adminPwdLabel;

	/**
	 * SYS帐号密码
	 */
	private JPasswordField adminPwdInput;

	/**
	 * NMS帐号名称
	 */
	private JLabel userLabel;

	/**
	 * nms帐号
	 */
	private JTextField userInput;

	/**
	 * NMS帐号密码
	 */
	private JLabel pwdLabel;
	private JPasswordField pwdInput;

	/**
	 * NMS帐号确认密码
	 */
	private JLabel pwd2Label;
	private JPasswordField pwd2Input;

	/**
	 * sid名称
	 */
	private JLabel sidLabel;

	/**
	 * sid 输入框
	 */
	private JTextField sidBox;

	/**
	 * 服务监听端口名称
	 */
	private JLabel portLabel;

	/**
	 * 服务监听端口输入框
	 */
	private JTextField portInput;

	/**
	 * 数据库安装目录
	 */
	private JLabel dataPathLabel;

	/**
	 * 数据库目录
	 */
	private JTextField dataPathInput;

	/**
	 * 选择安装路径按钮
	 */
	private JButton selectPathButton;

	/**
	 * 连接测试按钮
	 */
	private JButton btnConn;

	/**
	 * 提示信息
	 */
	private JLabel tipOfDBLabel;

	/**
	 * 按钮监听器
	 */
	private ActionListener selectActionListener;

	/**
	 * 数据库类型combobox
	 */
	private JComboBox dbtypeCmb;

	/**
	 * 数据库类型label
	 */
	private JLabel dbtypeLabel;

	/**
	 * 所选数据库类型
	 */
	private String dbtypeLowercase;
	/**
	 * Row holding the SID field and the connection-test button; it is hidden when MySQL is
	 * selected, and dbTypeActionPerformed checks it for null.
	 */
	private Box sidLine;

	/**
	 * tryLine
	 */
	private final Box tryLine = Box.createHorizontalBox();

	/**
	 * tiplline
	 */
	private final Box tipLine = Box.createHorizontalBox();
	/**
	 * Stays "Unknown" until MySQL is selected. It is appended to the "InputDBPara.TipOf" resource
	 * key, decides the special-character check in checkInput and saveDBParameters, and is printed
	 * in the summary.
	 */
	private String strDBType = "Unknown";

	/**
	 * 页面选项标题
	 */
	private JLabel pageTitle;

	/**
	 * test password mode
	 */
	private String testPassWordMode = "SAVE";

	// 组件容器
	private Box mainBox = null;
	/**
	 * Only ever removed from mainBox in dbTypeActionPerformed, and only when it is non-null.
	 */
	private Box btnConnLine = null;
	/**
	 * Built lazily on the first MySQL selection, so repeated type changes reuse one button and one
	 * listener.
	 */
	private Box testPassWordBtnLine = null;

	/**
	 * Fuse-mode flag: when it equals "fuseWithEsight", the admin user comes from context, the
	 * admin user field is left editable, connection checks replace the free-port check and the
	 * MySQL home path changes.
	 */
	private String strValueFromCtx = ContextUtil.getStrValueFromCtx("lego.base.fuseWithEsight");

	/**
	 * Message arguments for the banned-port dialog: index 0 is filled with the port just before
	 * each dialog, and index 1 holds the software name set in the constructor.
	 */
	private String[] resourceParm = new String[2];

	// 私有构造函数
	private InputDBCard() {
		// No parent is passed to the base card. The order matters: initComps must create dbtypeCmb
		// and mainBox before initCompsStatus triggers dbTypeActionPerformed, which reads and
		// changes them.
		super(null);
		// name of software
		resourceParm[1] = ContextUtil.getStrValueFromCtx("software.install.name");
		initComps();
		setNavigationButtonsStatus(true, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Next,
				WizardDialog.Navigation.Cancel);
		initCompsStatus();
	}

	/**
	 * 获取单例实例
	 */
	public static InputDBCard getInstance() {
		// Lazy creation without locking; the first call builds the page, and every later call
		// returns that same object with its current field values.
		if (null == instance) {
			instance = new InputDBCard();
		}
		return instance;
	}

	// 界面显示
	private void initComps() {
		// The title uses absolute bounds, but setLayout(new BorderLayout()) further down replaces
		// the layout of this card.
		pageTitle = new JLabel(ResourceManager.getString("InputDBPara.Title"));
		pageTitle.setBounds(20, 15, 300, 20);
		pageTitle.setFont(BaseStyle.PAGE_TITLE_FONT);
		add(pageTitle);

		// new comps
		// 数据库外部ip
		dbipInputLabel = new JLabel(ResourceManager.getString("LEGO.DB.SET.DB.DBSERVER"));
		dbipInput = new JTextField();
		ipLabel = new JLabel(ResourceManager.getString("InputDBPara.IP"));
		adminPwdLabel = new JLabel(ResourceManager.getString("InputDBPara.adminPwd"));
		adminPwdInput = new JPasswordField("");
		pwdLabel = new JLabel(ResourceManager.getString("InputDBPara.NmsPwd"));
		pwdInput = new JPasswordField("");
		pwd2Label = new JLabel(ResourceManager.getString("InputDBPara.NmsPwdConfirm"));
		pwd2Input = new JPasswordField("");

		// Each password field gets its own LimitedDocument capped at CommonUtil.MAXPWDLEN, so
		// pasted text cannot exceed the limit; a Document belongs to one field, so the three are
		// not shared.
		LimitedDocument limitDocumentPwd = new LimitedDocument(CommonUtil.MAXPWDLEN);
		adminPwdInput.setDocument(limitDocumentPwd);
		LimitedDocument pwdDoc = new LimitedDocument(CommonUtil.MAXPWDLEN);
		pwdInput.setDocument(pwdDoc);
		LimitedDocument pwdDoc2 = new LimitedDocument(CommonUtil.MAXPWDLEN);
		pwd2Input.setDocument(pwdDoc2);

		// Filled with this host's addresses, each normalized with NFKC first so full-width digits
		// or dots become ASCII before the loopback test.
		ipBox = new JComboBox<>();
		List<String> ipSets = OSUtil.getLocalAllIps();
		ipBox.setEditable(false);
		for (String ipAddr : ipSets) {
			String normalizeIpAddr = Normalizer.normalize(ipAddr, Normalizer.Form.NFKC);
			if (!normalizeIpAddr.contains("127.0.0")) {
				ipBox.addItem(normalizeIpAddr);
			}
		}

		adminUserLabel = new JLabel(ResourceManager.getString("InputDBPara.SystemAdministrator"));
		adminUserInput = new JTextField();

		userLabel = new JLabel(ResourceManager.getString("InputDBPara.NmsUser"));
		userInput = new JTextField();

		sidLabel = new JLabel(ResourceManager.getString("InputDBPara.SID"));
		sidBox = new JTextField();
		// On Windows the SID field starts with the default SQL Server instance name; elsewhere it
		// stays empty.
		if (OSUtil.isWindows()) {
			sidBox.setText("MSSQLSERVER");
		}
		// 数据库类型
		dbtypeLabel = new JLabel(ResourceManager.getString("InputDBPara.DBType"));

		// combo
		dbtypeCmb = new JComboBox<>();
		dbtypeCmb.setBackground(Color.white);
		dbtypeCmb.addItem("MySQL");
		// The SQL Server choice is offered only in NORMAL HA mode on Windows; in every other case
		// MySQL is the only item.
		if ("NORMAL".equals(ContextUtil.getStrValueFromCtx("vsm.install.mode.ha")) && OSUtil.isWindows()) {
			dbtypeCmb.addItem("Microsoft SQL Server");
		}
		dbtypeCmb.addActionListener(new ActionListener() {

			/** {@inheritDoc} */
			@Override
			public void actionPerformed(ActionEvent e) {
				dbTypeActionPerformed(e);
			}
		});

		dbtypeCmb.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);

		dataPathLabel = new JLabel(ResourceManager.getString("InputDBPara.SetDir")); // dataPathLable
		dataPathInput = new JTextField(); // dataPathField
		portLabel = new JLabel(ResourceManager.getString("InputDBPara.Port")); // portLable
		portInput = new JTextField(); // portField
		LimitedDocument limitDocumentPort = new LimitedDocument(CommonUtil.MAXPORTLEN);
		portInput.setDocument(limitDocumentPort);

		// 数据库目录时浏览按钮
		selectPathButton = new JButton();
		selectPathButton.setText("...");
		selectPathButton.setFont(BaseStyle.DEFAULT_FONT);

		// 设置数据库安装路径
		dataPathInput.setEnabled(false);
		selectPathButton.setEnabled(false);

		// 新建数据文件提示标签
		tipOfDBLabel = new JLabel();
		// 连接测试按钮
		btnConn = new JButton();
		// The connection-test button is fixed at 92x21 and sits on the SID row, so it is hidden
		// along with that row when MySQL is selected.
		UIUtil.setSize(btnConn, new Dimension(92, 21));

		btnConn.setText(ResourceManager.getString("InputDBPara.checkPara"));
		btnConn.setFont(OSUtil.isChineseLocale() ? BaseStyle.DEFAULT_FONT : BaseStyle.DEFAULT_FONT_EN);

		btnConn.addActionListener(new ActionListener() {

			/** {@inheritDoc} */
			@Override
			public void actionPerformed(ActionEvent e) {
				connTestActionListener(e, false, false);
			}
		});

		// 设置输入框大小
		UIUtil.setSize(dbipInputLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
		UIUtil.setSize(dbipInput, ConstManager.DIMENSION_TEXTFIELD);
		UIUtil.setSize(dbtypeLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
		UIUtil.setSize(dbtypeCmb, ConstManager.DIMENSION_TEXTFIELD);
		UIUtil.setSize(adminPwdLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
		UIUtil.setSize(adminUserLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
		UIUtil.setSize(pwdLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
		UIUtil.setSize(pwd2Label, ConstManager.DIMENSION_TEXTFIELD_MIN);
		UIUtil.setSize(userLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
		UIUtil.setSize(ipLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
		UIUtil.setSize(adminPwdInput, ConstManager.DIMENSION_TEXTFIELD);
		UIUtil.setSize(adminUserInput, ConstManager.DIMENSION_TEXTFIELD);
		UIUtil.setSize(pwdInput, ConstManager.DIMENSION_TEXTFIELD);
		UIUtil.setSize(pwd2Input, ConstManager.DIMENSION_TEXTFIELD);
		UIUtil.setSize(userInput, ConstManager.DIMENSION_TEXTFIELD);
		UIUtil.setSize(sidLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
		UIUtil.setSize(sidBox, new Dimension(110, 20));
		UIUtil.setSize(ipBox, ConstManager.DIMENSION_TEXTFIELD);
		UIUtil.setSize(dataPathLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
		UIUtil.setSize(dataPathInput, ConstManager.DIMENSION_TEXTFIELD);
		UIUtil.setSize(portLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
		UIUtil.setSize(portInput, ConstManager.DIMENSION_TEXTFIELD);
		UIUtil.setSize(selectPathButton, ConstManager.DIMENSION_BUTTON_MIN);
		UIUtil.setSize(tipOfDBLabel, new Dimension(400, 21));

		// 布局，添加组件
		mainBox = Box.createVerticalBox();
		mainBox.setBorder(new EmptyBorder(20, 0, 10, 20));
		mainBox.add(Box.createVerticalStrut(5));
		Box line = Box.createHorizontalBox();

		// The tip label is shown only in the "Independent Scene" install scene; its text is set
		// later from strDBType in dbTypeActionPerformed.
		if ("Independent Scene".equals(CommonUtil.getInstallScene())) {
			tipLine.add(tipOfDBLabel);
			tipOfDBLabel.setVisible(true);
			tipOfDBLabel.setBorder(new EmptyBorder(5, 0, 0, 0));

			LOGGER.info("Install new Db.", "initComps");

		} else {
			tipOfDBLabel.setVisible(false);
		}

		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(tipLine);

		// 数据库类型
		line = Box.createHorizontalBox();
		line.add(dbtypeLabel);
		line.add(dbtypeCmb);
		JLabel cmbSpace = new JLabel();
		UIUtil.setSize(cmbSpace, ConstManager.DIMENSION_BUTTON_MIN);
		line.add(cmbSpace);
		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(line);

		// 数据库ip
		if ("Microsoft SQL Server".equalsIgnoreCase(dbType)) {
			line = Box.createHorizontalBox();
			line.add(dbipInputLabel);
			line.add(dbipInput);
			JLabel tempLabel = new JLabel();
			UIUtil.setSize(tempLabel, ConstManager.DIMENSION_BUTTON_MIN);
			line.add(tempLabel);
			mainBox.add(Box.createVerticalStrut(5));
			mainBox.add(line);
			dbipInput.setText(PropertyManager.getProValue("lego.install.db.host.ip"));
		}

		/**
		 * system administrator
		 */
		line = Box.createHorizontalBox();
		line.add(adminUserLabel);
		line.add(adminUserInput);
		JLabel adminUserSpace = new JLabel();
		UIUtil.setSize(adminUserSpace, ConstManager.DIMENSION_BUTTON_MIN);
		line.add(adminUserSpace);
		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(line);

		// 密码
		line = Box.createHorizontalBox();
		line.add(adminPwdLabel);
		line.add(adminPwdInput);
		JLabel adminPwdSpace = new JLabel();
		UIUtil.setSize(adminPwdSpace, ConstManager.DIMENSION_BUTTON_MIN);
		line.add(adminPwdSpace);
		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(line);

		// NMS用户名称
		line = Box.createHorizontalBox();
		line.add(userLabel);
		line.add(userInput);
		JLabel userSpace = new JLabel();
		UIUtil.setSize(userSpace, ConstManager.DIMENSION_BUTTON_MIN);
		line.add(userSpace);
		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(line);

		// 密码
		line = Box.createHorizontalBox();
		line.add(pwdLabel);
		line.add(pwdInput);
		JLabel pwdSpace = new JLabel();
		UIUtil.setSize(pwdSpace, ConstManager.DIMENSION_BUTTON_MIN);
		line.add(pwdSpace);
		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(line);

		// 确认密码
		line = Box.createHorizontalBox();
		line.add(pwd2Label);
		line.add(pwd2Input);
		JLabel pwd2Space = new JLabel();
		UIUtil.setSize(pwd2Space, ConstManager.DIMENSION_BUTTON_MIN);
		line.add(pwd2Space);
		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(line);

		// nms用户名
		userInput.setText(ContextUtil.getStrValueFromCtx("lego.db.username"));
		userInput.setToolTipText(ResourceManager.getString("InputDBPara.TipOfNmsUser"));

		// nms用户密码
		pwdInput.setToolTipText(ResourceManager.getString("InputDBPara.TipOfNMSPWD"));
		pwd2Input.setToolTipText(ResourceManager.getString("InputDBPara.TipOfNMSPWD"));

		// 添加数据库监听端口
		line = Box.createHorizontalBox();
		line.add(portLabel);
		line.add(portInput);
		JLabel portSpace = new JLabel();
		UIUtil.setSize(portSpace, ConstManager.DIMENSION_BUTTON_MIN);
		line.add(portSpace);
		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(line);

		// 添加数据库目录
		dataPathInput.setText(dataPath);

		// sid
		sidLine = Box.createHorizontalBox();
		sidLine.add(sidLabel);
		sidLine.add(sidBox);
		sidLine.add(btnConn);
		JLabel sidSpace = new JLabel();
		UIUtil.setSize(sidSpace, ConstManager.DIMENSION_BUTTON_MIN);
		sidLine.add(sidSpace);
		mainBox.add(Box.createVerticalStrut(5));
		mainBox.add(sidLine);

		// Switching to BorderLayout here makes mainBox fill the card; everything added before this
		// point, the title included, is laid out by the new manager.
		setLayout(new BorderLayout());
		add(mainBox, BorderLayout.CENTER);
		setBorder(ConstManager.EMPTY_BORDER);

		// 设置按钮监听器
		selectPathButton.addActionListener(selectActionListener);

		// 设置按钮别名
		selectPathButton.setMnemonic('B');

		// 端口名称
		portInput.setToolTipText(ResourceManager.getString("InputDBPara.PortError"));

		// 设置SYS用户密码
		String strpwdTip = ResourceManager.getString("InputDBPara.TipOfPWD");
		// The password tooltip is formatted with systemAdministrator, which is still "" at this
		// point; dbTypeActionPerformed formats it again once the admin name is known.
		Object[] token = {systemAdministrator};
		strpwdTip = MessageFormat.format(strpwdTip, token);
		adminPwdInput.setToolTipText(strpwdTip);

		// 设置用户输入异常提示
		pwdInput.setToolTipText(ResourceManager.getString("InputDBPara.TipOfNMSPWD"));
		pwd2Input.setToolTipText(ResourceManager.getString("InputDBPara.TipOfNMSPWD"));
		adminUserInput.setToolTipText(ResourceManager.getString("InputDBPara.TipOfUser"));

		// 数据库类型固定为MySQL，不可修改
		dbtypeCmb.setSelectedItem("MySQL");
		dbtypeCmb.setEditable(false);
		dbtypeCmb.setEnabled(false);
	}

	private void initCompsStatus() {
		// When history data is reused, the combo is set to the stored type: exactly "MySQL" maps
		// to MySQL and any other stored value picks SQL Server; the combo is then locked.
		if ("true".equalsIgnoreCase(reuseHistoryDataOrNot)) {
			if ("MySQL".equals(ContextUtil.getStrValueFromCtx("lego.db.type"))) {
				UIUtil.setComboBoxSelected(dbtypeCmb, "MySQL");
			} else {
				UIUtil.setComboBoxSelected(dbtypeCmb, "Microsoft SQL Server");
			}
			dbtypeCmb.setEnabled(false);
		}

		// 调用数据库选择项响应处理函数
		dbTypeActionPerformed(null);
	}

	// 数据库类型选择响应
	private void dbTypeActionPerformed(ActionEvent e) {
		// 获取所选数据库类型
		dbType = String.valueOf(dbtypeCmb.getSelectedItem());

		// MySQL
		if ("MySQL".equalsIgnoreCase(dbType)) {
			// MySQL path: hide the SID and try rows, lock the port, data path and password fields,
			// and load the default passwords.
			LOGGER.debug("current db type is: MySQL", "dbTypeActionPerformed");

			strDBType = "MySQL";
			if (null != sidLine) {
				sidLine.setVisible(false);
			}
			tryLine.setVisible(false);
			portInput.setEditable(false);
			dataPathInput.setEditable(false);
			selectPathButton.setEnabled(false);

			// The admin user comes from the context username in fuse mode and from the MySQL host
			// user property otherwise.
			if ("fuseWithEsight".equals(strValueFromCtx)) {
				systemAdministrator = ContextUtil.getStrValueFromCtx("lego.db.username");
			} else {
				systemAdministrator = PropertyManager
						.getProValue("lego.install.db.mysql.host.user");
			}

			pwdInput.setText(MYSQL_PWD_DEFAULT);
			pwd2Input.setText(MYSQL_PWD_DEFAULT);
			adminPwdInput.setText(MYSQL_SUPPWD_DEFAULT);

			adminPwdInput.setEditable(false);
			pwdInput.setEditable(false);
			pwd2Input.setEditable(false);

			// With reused history data, the admin and NMS passwords from the previous install
			// overwrite the defaults just set, and every credential field stays read-only.
			if ("true".equalsIgnoreCase(reuseHistoryDataOrNot)) {
				adminPwdInput.setText(ContextUtil.getStrValueFromCtx("lego.db.password"));
				port = ContextUtil.getStrValueFromCtx("lego.db.port");

				pwdInput.setText(ContextUtil.getStrValueFromCtx("esight.db.nmsdbpassword"));
				pwd2Input.setText(ContextUtil.getStrValueFromCtx("esight.db.nmsdbpassword"));
				portInput.setEditable(false);
				adminUserInput.setEditable(false);
				adminPwdInput.setEditable(false);
				pwdInput.setEditable(false);
				pwd2Input.setEditable(false);
			} else {
				adminPwdInput.setText(MYSQL_SUPPWD_DEFAULT);
				port = PropertyManager.getProValue("lego.install.db.mysql.host.port");
			}

			// This last assignment overrides the port chosen in either branch above, so port
			// always ends up as the lego.install.db.mysql.host.port property value.
			portInput.setEditable(false);
			adminUserInput.setEditable(false);
			port = PropertyManager.getProValue("lego.install.db.mysql.host.port");

			// The button label depends on fuse mode. The listener passes a non-null event to
			// testPassWordActionListener, which puts the check into TEST mode so that success
			// dialogs are shown.
			if (null == testPassWordBtnLine) {
				JButton testPassWordBtn = null;
				if ("fuseWithEsight".equals(strValueFromCtx)) {
					testPassWordBtn = new JButton(ResourceManager.getString("VSM.CHANGE.DB.TEST.CONNECTION"));
				} else {
					testPassWordBtn = new JButton(ResourceManager.getString("VSM.CHECK.DB.PASSWORD"));
				}
				testPassWordBtn
						.setFont(OSUtil.isChineseLocale() ? BaseStyle.DEFAULT_FONT : BaseStyle.DEFAULT_FONT_EN);

				UIUtil.setSize(testPassWordBtn, new Dimension(120, 21));

				JLabel spacer = new JLabel();
				UIUtil.setSize(spacer, new Dimension(230, 21));
				testPassWordBtnLine = Box.createHorizontalBox();
				testPassWordBtnLine.add(new JLabel(" "));
				testPassWordBtnLine.add(spacer);
				testPassWordBtnLine.add(testPassWordBtn);
				mainBox.add(Box.createVerticalStrut(5));

				testPassWordBtn.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						testPassWordActionListener(e);
					}
				});
			}

			// The saved row is handed to UIUtil.boxAddComponents on every MySQL selection,
			// including the first.
			if (null != testPassWordBtnLine) {
				UIUtil.boxAddComponents(mainBox, testPassWordBtnLine);
			}

			if (null != btnConnLine) {
				mainBox.remove(btnConnLine);
				mainBox.updateUI();
				repaint();
			}
		}
		// UnKown
		else {
			// Any type other than MySQL only logs here; the shared settings below still run, so
			// fields keep whatever values the last MySQL pass gave them.
			LOGGER.error("unkown db type: " + dbType, "dbTypeActionPerformed");
		}
		// 数据库配置时用户名、端口、密码保持同步

		userInput.setText(PropertyManager.getProValue("lego.install.db.mysql.host.nmsuser"));
		// The admin user field shows the name chosen above and is disabled; fuse mode enables it
		// again a few lines down.
		adminUserInput.setText(systemAdministrator);
		// 不允许使用 系统管理员用户
		adminUserInput.setEnabled(false);
		portInput.setText(port);
		userInput.setEnabled(false);

		if ("fuseWithEsight".equals(strValueFromCtx)) {
			adminUserInput.setEnabled(true);
			adminUserInput.setEditable(true);
		}
		// For SQL Server on a fresh install, the admin password is cleared and focused so the user
		// must type it.
		if (!"true".equalsIgnoreCase(reuseHistoryDataOrNot)
				&& "Microsoft SQL Server".equalsIgnoreCase(dbType)) {
			adminPwdInput.setText("");
			adminPwdInput.setEditable(true);
			adminPwdInput.setEnabled(true);
			adminPwdInput.requestFocus();
		}

		// The resource key is built from strDBType, for example "InputDBPara.TipOfMySQL", or
		// "InputDBPara.TipOfUnknown" before MySQL is chosen.
		tipOfDBLabel.setText(ResourceManager.getString("InputDBPara.TipOf" + strDBType));

		String strpwdTip = ResourceManager.getString("InputDBPara.TipOfPWD");
		Object[] token = {systemAdministrator};
		strpwdTip = MessageFormat.format(strpwdTip, token);
		adminPwdInput.setToolTipText(strpwdTip);

		// updateUI and repaint make the added or removed rows appear without reopening the page.
		mainBox.updateUI();
		repaint();
	}

	// 测试监听
	private boolean testPassWordActionListener(ActionEvent e) {
		// A non-null event means a button click, which sets TEST mode so success dialogs appear;
		// null means a call from doCostTimeWork, which clears the mode so checks pass silently.
		if (null != e) {
			testPassWordMode = InputDBCard.TESTMODE;
		} else {
			testPassWordMode = "";
		}

		// The check is picked by dbType; any type other than these two passes with true.
		if ("Microsoft SQL Server".equalsIgnoreCase(dbType)) {
			return testPW4SQLSever();
		} else if ("MySQL".equalsIgnoreCase(dbType)) {
			return testPW4MySQL();
		}
		return true;
	}

	/**
	 * Runs the MySQL checks in order, returning false at the first one that fails, after showing
	 * its dialog where there is one.
	 */
	private boolean testPW4MySQL() {

		DataBaseInfo dbInfo = getBaseInfo();
		IDBConnection dbConnection = DBConnectionFactory.getInstance(dbInfo);
		if (null == dbConnection) {
			LOGGER.error("Falied to conncet to mysql.");
			return false;
		}
		if ("MySQL".equalsIgnoreCase(dbType)) {
			// Port and address legality is checked only when the install type is "legoPlat".
			if ("legoPlat".equals(InstallContext.getInstance().getInstallType())) {
				boolean isValid = ValidateUtil.getInstance().checkLegal(dbInfo);
				if (!isValid) {
					LOGGER.error("Falied to check mysql port.");
					return false;
				}
			}

			// In fuse mode the database must accept both the NMS user and the admin user before
			// anything else is checked.
			if ("fuseWithEsight".equals(strValueFromCtx)) {
				if (!checkDbValid(dbInfo, true)) {
					OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.PORTANDIPADDRESS.ERROR"));
					return false;
				}
				// 检查被覆盖的数据库端口以及密码是否正确
				if (!checkDbValid(dbInfo, false)) {
					OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.PORTANDIPADDRESS.ERROR"));
					return false;
				}
			}

			boolean isRunning = false;
			// The running-service check applies only on Windows, so on other systems isRunning
			// stays false and the fresh-install branch is taken.
			if (OSUtil.isWindows()) {
				isRunning = ServiceUtil.isServiceRunning("mysqlservice");
			}
			// With the service running, the NMS login must work and the database must already
			// exist; the port is not checked for emptiness in this case.
			if (isRunning) {
				if (!checkDbValid(dbInfo, true)) {
					OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.PORTANDIPADDRESS.ERROR"));
					return false;
				}
				if (dbConnection.isExistDB(dbInfo)) {
					// mysql服务是自启动的，则不需要判断端口号
				} else {
					OptionPane.showInfoDialog(ResourceManager.getString("VSM.NO.REUSE.DATABASE"));
					return false;
				}
			} else if (!installConext.getEnvirments().isSystemInstalled()) {
				// 全新安装
				if (dbType.equalsIgnoreCase("mysql")) {
					if ("fuseWithEsight".equals(strValueFromCtx)) {
						if (!checkDbValid(dbInfo, true)) {
							OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.PORTANDIPADDRESS.ERROR"));
							return false;
						}
					} else {
						// Outside fuse mode the port field is parsed and test-bound through
						// checkPortUsed; a non-numeric value throws NumberFormatException, and a
						// port already in use shows the HTTP/HTTPS conflict message.
						if (checkPortUsed(Integer.parseInt(port))) {
							OptionPane.showInfoDialog(ResourceManager.getString("VSM.CHECK.USE.HTTP.HTTPS", port));
							return false;
						}
					}
				} else {
					// This branch reads the port from the input box and shows the conflict message
					// when PortCheckUtil.checkPortUsed returns false.
					boolean portVacant = PortCheckUtil.checkPortUsed(Integer.parseInt(portInput.getText().trim()));
					if (!portVacant) {
						String msg = ResourceManager.getString("VSM.CHECK.USE.HTTP.HTTPS", portInput.getText().trim());
						OptionPane.showInfoDialog(msg);
						return false;
					}
				}
			}

			// 禁用端口
			if (!CommonUtil.isNotUsePort(InstallContext.getInstance().getEnvirments().getBasePath() + File.separator
					+ "etc/config/conf/vsm_port.txt", portInput.getText().trim())) {
				// The port is checked against the list file etc/config/conf/vsm_port.txt under the
				// base path; index 1 of resourceParm already holds the software name.
				resourceParm[0] = portInput.getText().trim();
				OptionPane.showInfoDialog(ResourceManager.getString("VSM.CHECK.HTTS.HTTPS.PORT", resourceParm));
				return false;
			}

			// Both NMS password entries must match exactly, then pass the special-character rule,
			// and then both the admin and NMS pairs must pass the complexity check against their
			// user names.
			if (!dbInfo.getDbNmsPassword().equals(dbInfo.getDbNmsPassword2())) {
				OptionPane.showErrorDialog(ResourceManager.getString("VSM.CHECK.PASSWORD.NOTMATCH"));
				return false;
			}
			if (CommonUtil.passwordContainSpecialCharacter(String.valueOf(dbInfo.getDbNmsPassword()))) {
				OptionPane.showErrorDialog(ResourceManager.getString("InputDBPara.ErrNmsPwdSupportCharacter"));
				return false;
			}
			if (!ValidateUtil.getInstance().checkPassComplexity(dbInfo.getDbUserName(), dbInfo.getDbPassword())) {
				OptionPane.showErrorDialog(ResourceManager.getString("VSM.CHECK.PASSWORD.COMPLELITY"));
				return false;
			}
			if (!ValidateUtil.getInstance().checkPassComplexity(dbInfo.getDbNmsUserName(), dbInfo.getDbNmsPassword())) {
				OptionPane.showErrorDialog(ResourceManager.getString("VSM.CHECK.PASSWORD.COMPLELITY"));
				return false;
			}

			// Success is announced only in TEST mode, that is, from the button; the message
			// differs between fuse mode and normal mode.
			if (TESTMODE.equals(testPassWordMode)) {
				if ("fuseWithEsight".equals(strValueFromCtx)) {
					OptionPane.showInfoDialog(ResourceManager.getString("VSM.CHANGE.DB.TEST.CONNECTION.SUCCESS"));
				} else {
					OptionPane.showInfoDialog(ResourceManager.getString("VSM.CHECK.PASS.COMPLELITY.SUCC"));
				}
			}
		}
		return true;
	}

	/**
	 * The SQL Server checks run in this order: legality, banned port, NMS password match, admin
	 * password complexity, then an admin login through checkDbValid(dbInfo, false).
	 */
	private boolean testPW4SQLSever() {
		DataBaseInfo dbInfo = getBaseInfo();
		if ("Microsoft SQL Server".equalsIgnoreCase(dbType)) {
			boolean isValid = ValidateUtil.getInstance().checkLegal(dbInfo);
			if (!isValid) {
				return false;
			}

			// 禁用端口
			if (!CommonUtil.isNotUsePort(InstallContext.getInstance().getEnvirments().getBasePath() + File.separator
					+ "etc/config/conf/vsm_port.txt", portInput.getText().trim())) {
				resourceParm[0] = portInput.getText().trim();
				OptionPane.showInfoDialog(ResourceManager.getString("VSM.CHECK.HTTS.HTTPS.PORT", resourceParm));
				return false;
			}
			if (!dbInfo.getDbNmsPassword().equals(dbInfo.getDbNmsPassword2())) {
				OptionPane.showErrorDialog(ResourceManager.getString("VSM.CHECK.PASSWORD.NOTMATCH"));
				return false;
			}

			if (!ValidateUtil.getInstance().checkPassComplexity(dbInfo.getDbUserName(), dbInfo.getDbPassword())) {
				OptionPane.showErrorDialog(ResourceManager.getString("VSM.CHECK.PASSWORD.COMPLELITY"));
				return false;
			}
			boolean checkResult = checkDbValid(dbInfo, false);
			if (checkResult) {
				if (TESTMODE.equals(testPassWordMode)) {
					OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.CONNECTION.SUCC"));
				}
				return true;
			}

			// On a failed login, each comparison builds a new DataBaseExceptionString and maps its
			// result code: 1 shows the user/password error, 2 the host/port error, 0 the
			// port-and-address error; any other code shows nothing, but the method still returns
			// false.
			if (new DataBaseExceptionString().getResult() == 1) {
				OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.USERNAMEANDPASSWORD.ERROR"));
			} else if (new DataBaseExceptionString().getResult() == 2) {
				OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.HOST.PORT.ERROR"));
			} else if (new DataBaseExceptionString().getResult() == 0) {
				OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.PORTANDIPADDRESS.ERROR"));
			}
			return false;
		}

		return true;
	}

	/**
	 * SQL Server only: opens a connection as the admin or NMS user, asks whether the business
	 * database already exists, closes the connection, and lets the user confirm reuse.
	 */
	private boolean connDatabaseAndCheckBizDataBase(boolean isNms) {
		DataBaseInfo dbInfo = getBaseInfo();
		if ("Microsoft SQL Server".equalsIgnoreCase(dbType)) {
			IDBConnection dbConnection = DBConnectionFactory.getInstance(dbInfo);
			if (null == dbConnection) {
				return false;
			}

			Connection dbConn = dbConnection.connection(dbInfo, isNms);
			// A null connection shows the credentials dialog, but execution continues and
			// isExistBizDatabase receives the null.
			if (null == dbConn) {
				OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.USERNAMEANDPASSWORD.ERROR"));
				LOGGER.debug("dbConn is null...", "connDatabaseNameListener");
			}
			boolean isDbExist = dbConnection.isExistBizDatabase(dbConn);
			if (null != dbConn) {
				try {
					dbConn.close();
				} catch (SQLException e) {
					LOGGER.error("connDatabaseAndCheckBizDataBase error: " + e, "connDatabaseNameListener");
				}
			}
			if (isDbExist) {
				int res = OptionPane.showWarnConfirmDialog(getContainer(),
						ResourceManager.getString("VSM.DATABASENAME.ERROR"));
				// A result of 0 from the warning dialog means the user accepted, so the install
				// goes on with the existing database; any other value stops it.
				if (0 == res) {
					return true;
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * SQL Server only: if the common user already exists and the user confirms, "is.modify.db.pwd"
	 * is set to "true" so that later steps change that user's password; declining returns false.
	 */
	private boolean connDatabaseUserListener(ActionEvent e, Boolean isNext) {
		DataBaseInfo dbInfo = getBaseInfo();
		if ("Microsoft SQL Server".equalsIgnoreCase(dbType)) {
			IDBConnection dbConnection = DBConnectionFactory.getInstance(dbInfo);
			if (null == dbConnection) {
				return false;
			}

			boolean bUser = dbConnection.isExistCommonuser(dbInfo);
			if (bUser) {
				int res = OptionPane.showWarnConfirmDialog(getContainer(),
						ResourceManager.getString("VSM.DATABASEUSER.ERROR"));
				if (0 == res) {
					ContextUtil.saveSearalizeValue2Ctx("is.modify.db.pwd", "true");
					return true;
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * SQL Server only; any other type returns true at once. It repeats the legality and
	 * banned-port checks, then tries an admin login and reports failures by error code.
	 */
	private boolean connTestActionListener(ActionEvent e, Boolean isNext, Boolean isNms) {
		DataBaseInfo dbInfo = getBaseInfo();
		if ("Microsoft SQL Server".equalsIgnoreCase(dbType)) {
			boolean isValid = ValidateUtil.getInstance().checkLegal(dbInfo);
			if (!isValid) {
				return false;
			}

			// 禁用端口
			if (!CommonUtil.isNotUsePort(InstallContext.getInstance().getEnvirments().getBasePath() + File.separator
					+ "etc/config/conf/vsm_port.txt", portInput.getText().trim())) {
				resourceParm[0] = portInput.getText().trim();
				OptionPane.showInfoDialog(ResourceManager.getString("VSM.CHECK.HTTS.HTTPS.PORT", resourceParm));
				return false;
			}

			// 尝试连接数据库
			boolean checkResult = checkDbValid(dbInfo, false);
			if (!checkResult) {

				if (new DataBaseExceptionString().getResult() == 1) {
					// For result code 1, isNms picks the NMS or the admin credentials message.
					if (isNms) {
						OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.NMSUSERNAMEANDPASSWORD.ERROR"));
					} else {
						OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.USERNAMEANDPASSWORD.ERROR"));
					}
				} else if (new DataBaseExceptionString().getResult() == 2) {
					OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.HOST.PORT.ERROR"));
				} else if (new DataBaseExceptionString().getResult() == 0) {
					OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.SET.PORTANDIPADDRESS.ERROR"));
				}
				return false;
			}

			// Success is shown in TEST mode or for a non-Next SQL Server call: the SID-row button
			// passes isNext false, while doCostTimeWork passes true after the mode was cleared, so
			// it stays silent.
			if (TESTMODE.equals(testPassWordMode)
					|| "Microsoft SQL Server".equals(dbType) && !isNext) {
				// 连接成功
				OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DB.CONNECTION.SUCC"));
			}
		}

		return true;
	}

	/**
	 * 检查数据库是否可连接
	 * 
	 * @param dbInfo 数据库信息
	 * @param isNms 是否使用nms用户
	 * @return 可连接返回true
	 */
	private boolean checkDbValid(DataBaseInfo dbInfo, Boolean isNms) {
		// Returns false for null info or when no connection object exists for the type; otherwise
		// the result is what isConnected reports for the chosen user.
		boolean isValid = false;
		if (null == dbInfo) {
			return false;
		}
		LOGGER.debug("dbInfo.dbtype: " + dbInfo.getDbType() + ", isNms: " + isNms, "checkDbValid");
		IDBConnection dbConnection = DBConnectionFactory.getInstance(dbInfo);
		if (null == dbConnection) {
			return false;
		}
		isValid = dbConnection.isConnected(dbInfo, isNms);
		return isValid;
	}

	/**
	 * Builds a fresh DataBaseInfo from the current field contents on every call, so edits made
	 * since the last call are picked up.
	 */
	public DataBaseInfo getBaseInfo() {
		DataBaseInfo dbInfo = new DataBaseInfo();
		dbInfo.setDbType(dbType);

		if (dbType.equalsIgnoreCase("mysql"))
			dbInfo.setDbHost("127.0.0.1");
		else
			dbInfo.setDbHost(ctx.getPropertyMap().getProp("lego.base.installIpAddress").getValue().toString());

		// Port and user names are trimmed; passwords are taken as typed, spaces included.
		dbInfo.setDbPort(portInput.getText().trim());
		dbInfo.setDbUserName(adminUserInput.getText().trim());
		dbInfo.setDbPassword(String.valueOf(adminPwdInput.getPassword()));

		dbInfo.setDbNmsUserName(userInput.getText().trim());
		dbInfo.setDbNmsPassword(String.valueOf(pwdInput.getPassword()));
		dbInfo.setDbNmsPassword2(String.valueOf(pwd2Input.getPassword()));

		if ("Microsoft SQL Server".equalsIgnoreCase(dbType)) {
			// The SID is read untrimmed and only for SQL Server.
			dbInfo.setSid(sidBox.getText());
		}

		return dbInfo;
	}

	/**
	 * 用户输入检查
	 * 
	 * @return 检查通过返回true
	 */
	private boolean checkInput() {
		// 检查所有文本信息
		systemAdministrator = adminUserInput.getText();
		// Copies every field into members; the char arrays from getPassword are used for the
		// length checks and turned into Strings for the character checks below.
		adminPwd = adminPwdInput.getPassword();
		nmsUser = userInput.getText();
		nmsPwd = pwdInput.getPassword();
		nmsPwdConfirm = pwd2Input.getPassword();
		port = portInput.getText();

		// 验证输入
		boolean isCfgOK = false;

		// Every required value must be non-empty; the result is acted on only after the port
		// format check, so a bad port is reported before a missing field.
		isCfgOK = systemAdministrator.length() > 0 && adminPwd.length > 0 && port.length() > 0 && nmsUser.length() > 0
				&& nmsPwd.length > 0 && nmsPwdConfirm.length > 0;

		// 验证端口是否合法
		if (!PortCheckUtil.isInvalid4PortInput(port)) {
			// The format error is shown when isInvalid4PortInput returns false for the raw,
			// untrimmed port text.
			String msg = ResourceManager.getString("LEGO.SET.PORT.ERRORFORMAT", port);
			OptionPane.showInfoDialog(msg);
			return false;
		}

		// 获取数据库目录
		dataPath = dataPathInput.getText();

		if (OSUtil.isWindows()) {
			// On Windows forward slashes become backslashes, and the field is updated so the user
			// sees the converted path.
			dataPath = dataPath.replace('/', '\\');
			dataPathInput.setText(dataPath);
		}

		// 判断字段是否有空
		String message = "";
		if (!isCfgOK) {
			if (dbType.equalsIgnoreCase("mysql")) {
				message = ResourceManager.getString("InputDBPara.ErrExistEmptyPara");
			} else {
				message = ResourceManager.getString("InputDBPara.OracleErrExistEmptyPara");
			}
			// Both empty-field messages are formatted with the data path as argument 0.
			Object[] token = {dataPath};
			message = MessageFormat.format(message, token);
			OptionPane.showErrorDialog(message);
			return false;
		}

		// Admin password character rules follow the page's strDBType; the NMS rules just below
		// follow CommonUtil.getDefaultDbType instead.
		if ("mysql".equals(strDBType.toLowerCase(Locale.ENGLISH))) {
			if (CommonUtil.passwordContainSpecialCharacter(String.valueOf(adminPwd))) {
				LOGGER.error("SystemAdministrator database password contain special character.", "checkInput");
				message = ResourceManager.getString("VSM.CHECK.PASSWORD.COMPLELITY");
				OptionPane.showErrorDialog(message);
				return false;
			}
		}
		if ("sqlserver".equals(strDBType.toLowerCase(Locale.ENGLISH))) {
			if (CommonUtil.passwordContainSpecialCharacterForSqlServer(String.valueOf(adminPwd))) {
				LOGGER.error("SystemAdministrator database password contain special character.", "checkInput");
				message = ResourceManager.getString("VSM.CHECK.PASSWORD.COMPLELITY");
				OptionPane.showErrorDialog(message);
				return false;
			}
		}

		String checkNmsPwd = String.valueOf(nmsPwd);
		if (CommonUtil.ENUM_DBTYPE.SQLSERVER == CommonUtil.getDefaultDbType()) {
			if (CommonUtil.passwordContainSpecialCharacterForSqlServer(checkNmsPwd)) {
				LOGGER.error("the password of common user contain specil character .", "checkInput");
				message = ResourceManager.getString("InputDBPara.ErrNmsPwdSupportCharacterForServer");
				OptionPane.showErrorDialog(message);
				return false;
			}
		}
		if (CommonUtil.ENUM_DBTYPE.MYSQL == CommonUtil.getDefaultDbType()) {
			if (CommonUtil.passwordContainSpecialCharacter(checkNmsPwd)) {
				LOGGER.error("the password of common user contain specil character .", "checkInput");
				message = ResourceManager.getString("InputDBPara.ErrNmsPwdSupportCharacter");
				OptionPane.showErrorDialog(message);
				return false;
			}
		}
		// checkNmsPassword returns true unconditionally, so this final step never rejects input.
		if (!checkNmsPassword()) {
			return false;
		}

		return true;

	}

	/**
	 * 检查nms用户密码输入
	 *
	 */
	private boolean checkNmsPassword() {
		// Always accepts; every NMS password rule lives in checkInput and testPW4MySQL.
		return true;
	}

	/** {@inheritDoc} */
	@Override
	protected WizardDialog.Card getNextCard() {
		// The dialog is built on this card under the name "checkingThread"; a false result returns
		// null, otherwise the base class picks the next card.
		DoCostTimeWorkDlg dlg = new DoCostTimeWorkDlg(getInstance(), ResourceManager.getString("InputDBPara.hint"),
				ResourceManager.getString("InputDBPara.InitBeforeInstall"), "checkingThread");
		dlg.display();
		if (!dlg.isResult()) {
			return null;
		}

		return super.getNextCardBase();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean doCostTimeWork() {
		// Order matters. Field checks come first, then the password and port tests with the mode
		// cleared, then the connection test. "is.modify.db.pwd" is reset to "false" before the
		// user check so that only a confirmed existing user sets it to "true", and saving happens
		// only after every check has passed.
		boolean result = checkInput();
		if (!result) {
			return false;
		}
		result = testPassWordActionListener(null);
		LOGGER.debug("testPassWordActionListener result: " + result, "testPassWordActionListener");
		if (!result) {
			return false;
		}
		result = connTestActionListener(null, true, false);
		LOGGER.debug("connTestActionListener result: " + result, "connTestActionListener");
		if (!result) {
			return false;
		}
		ContextUtil.saveSearalizeValue2Ctx("is.modify.db.pwd", "false");
		// The existing-user and existing-database checks run only when the reuse flag is exactly
		// "false" (case-insensitive).
		if ("false".equalsIgnoreCase(reuseHistoryDataOrNot)) {
			result = connDatabaseUserListener(null, true);
			LOGGER.debug("connDatabaseUserListener result: " + result, "connTestActionListener");
			if (!result) {
				return false;
			}
			result = connDatabaseAndCheckBizDataBase(false);
			LOGGER.debug("connDatabaseAndCheckBizDataBase" + "result: " + result, "connTestActionListener");
			if (!result) {
				return false;
			}
		}
		saveDBParameters();
		return true;
	}

	/** {@inheritDoc} */
	// 验证函数
	@Override
	protected boolean isValid(WizardDialog.Navigation navigation) {
		// Returns false for every navigation.
		return false;
	}

	/** {@inheritDoc} */
	@Override
	protected void process(WizardDialog.Navigation navigation) {
	}

	/**
	 * 保存数据库参数
	 */
	private void saveDBParameters() {

		// Fields are re-read from the widgets, because the page may have changed since checkInput
		// ran.
		systemAdministrator = adminUserInput.getText();
		adminPwd = adminPwdInput.getPassword();
		nmsUser = userInput.getText();
		nmsPwd = pwdInput.getPassword();
		dbtypeLowercase = dbtypeCmb.getSelectedItem().toString();
		port = portInput.getText();
		dataPath = dataPathInput.getText();

		// 将值保存到上下文环境中
		ContextUtil.saveSearalizeValue2Ctx("lego.db.type", dbtypeLowercase);
		ContextUtil.saveSearalizeValue2Ctx("lego.db.port", port);

		// An empty data path defaults to the install path plus "/DBFile", so "/opt/app" becomes
		// "/opt/app/DBFile".
		if (null == dataPath || "".equals(dataPath)) {
			dataPath = ContextUtil.getStrValueFromCtx("lego.base.installpath") + "/DBFile";
		}

		ContextUtil.saveSearalizeValue2Ctx("lego.db.data.path", dataPath);
		ContextUtil.saveSearalizeValue2Ctx("lego.db.username", systemAdministrator);
		String adminPassword = String.valueOf(adminPwd);
		// NFKC folds compatibility characters, so a full-width "１" is saved as "1". The plain
		// normalized password goes to the serialized context, and caret-escaped copies go to the
		// Ant context.
		String normalizeadminPassword = java.text.Normalizer.normalize(adminPassword, java.text.Normalizer.Form.NFKC);
		String adminPasswordcmd = normalizeadminPassword;
		String adminPasswordcmdbat2 = normalizeadminPassword;
		// Carets are escaped before pipes so that the carets added for pipes are not doubled
		// again: "a^b|c" becomes "a^^^^b^^^|c" for cmd and "a^^^^^^^^b^^^^^^^|c" for cmd2.
		if (normalizeadminPassword.contains("^")) {
			adminPasswordcmd = adminPasswordcmd.replace("^", "^^^^");
			adminPasswordcmdbat2 = adminPasswordcmdbat2.replace("^", "^^^^^^^^");
		}

		if (normalizeadminPassword.contains("|")) {
			adminPasswordcmd = adminPasswordcmd.replace("|", "^^^|");
			adminPasswordcmdbat2 = adminPasswordcmdbat2.replace("|", "^^^^^^^|");
		}
		ContextUtil.saveSearalizeValue2Ctx("lego.db.password", normalizeadminPassword);
		ContextUtil.saveAntValue2Ctx("lego.db.password.cmd", adminPasswordcmd);
		ContextUtil.saveAntValue2Ctx("lego.db.password.cmd2", adminPasswordcmdbat2);

		// nms
		ContextUtil.saveSearalizeValue2Ctx("esight.db.nmsdbuser", nmsUser);
		// The NMS password gets the same NFKC and caret escaping as the admin password, but its
		// encrypted copy below is built from the raw, un-normalized chars.
		String nmsPassword = String.valueOf(nmsPwd);
		String normalizeNmsPassword = java.text.Normalizer.normalize(nmsPassword, java.text.Normalizer.Form.NFKC);
		String nmsPasswordcmd = normalizeNmsPassword;
		String nmsPasswordcmdbat2 = normalizeNmsPassword;
		if (normalizeNmsPassword.contains("^")) {
			nmsPasswordcmd = nmsPasswordcmd.replace("^", "^^^^");
			nmsPasswordcmdbat2 = nmsPasswordcmdbat2.replace("^", "^^^^^^^^");
		}
		if (normalizeNmsPassword.contains("|")) {
			nmsPasswordcmd = nmsPasswordcmd.replace("|", "^^^|");
			nmsPasswordcmdbat2 = nmsPasswordcmdbat2.replace("|", "^^^^^^^|");
		}
		ContextUtil.saveAntValue2Ctx("esight.db.nmsdbpassword.cmd", nmsPasswordcmd);
		ContextUtil.saveAntValue2Ctx("esight.db.nmsdbpassword.cmd2", nmsPasswordcmdbat2);
		ContextUtil.saveSearalizeValue2Ctx("esight.db.nmsdbpassword", normalizeNmsPassword);

		ContextUtil.saveSearalizeValue2Ctx("esight.db.nmsdbpassword.encrypt", encryptData.encrypt(
				String.valueOf(nmsPwd)));

		ContextUtil.saveSearalizeValue2Ctx("lego.db.ipaddress", "127.0.0.1");

		if ("mysql".equalsIgnoreCase(strDBType)) {
			// 选择本机
			if ("fuseWithEsight".equals(strValueFromCtx)) {
				String esightPath = ContextUtil.getStrValueFromCtx("lego.base.eSightPath");
				ContextUtil.saveSearalizeValue2Ctx("mysql.home.path", esightPath + "/MySQL");
			} else {
				String intallPath = ContextUtil.getStrValueFromCtx("lego.base.installpath");
				ContextUtil.saveSearalizeValue2Ctx("mysql.home.path", intallPath + "/MySQL");
			}
		} else {
			// ip
			ContextUtil.saveSearalizeValue2Ctx("lego.db.ipaddress", "127.0.0.1");
		}

		// These flags mark a new database install: no reused database, a reinstall, and not a
		// remote install.
		ContextUtil.saveSearalizeValue2Ctx("is.exist.reused.db", false);
		ContextUtil.saveSearalizeValue2Ctx("lego.base.isdbreinstall", true);
		ContextUtil.saveSearalizeValue2Ctx("lego.db.password.encrypt", encryptData
				.encrypt(String.valueOf(adminPwd)));
		ContextUtil.saveSearalizeValue2Ctx("lego.base.remote.install", false);

		// 生成一些有用信息，并保存
		// 生成数据库url
		String url = "";
		String driver = "";
		String dbTypePath = null;
		String host = "127.0.0.1";

		if ("mysql".equalsIgnoreCase(dbtypeLowercase)) {
			url = "jdbc:mysql://" + host + ":" + port + "?useSSL=false&serverTimezone=" + DBUtil.curTimeZone();
			driver = "com.mysql.jdbc.Driver";
			dbTypePath = "mysql";
		}

		if ("Microsoft SQL Server".equalsIgnoreCase(dbType)) {
			url = "jdbc:sqlserver://"
					+ ctx.getPropertyMap().getProp("lego.base.installIpAddress").getValue() + ":" + port;
			driver = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
			dbTypePath = "sqlserver";
		}

		ContextUtil.saveSearalizeValue2Ctx("lego.db.type.path", dbTypePath);
		ContextUtil.saveSearalizeValue2Ctx("lego.db.url", url);
		ContextUtil.saveSearalizeValue2Ctx("lego.db.driver", driver);
	}

	/** {@inheritDoc} */
	@Override
	public String getSummary() {
		// The static buffer is cleared on every call, so repeated calls return only the latest
		// summary, with no duplicated lines.
		String lineWrap = CommonUtil.WRAP_CHAR;
		// 写入日志
		summaryMsg.delete(0, summaryMsg.length());

		summaryMsg.append(lineWrap);
		// 设置日志格式
		summaryMsg.append("[" + pageTitle.getText() + "]" + lineWrap);
		// 显示安装数据库类型
		summaryMsg.append(ResourceManager.getString("InputDBPara.DBType") + strDBType + lineWrap);
		// 显示NMS用户名
		summaryMsg.append(ResourceManager.getString("InputDBPara.NmsUser") + nmsUser + lineWrap);
		// 显示数据库监听端口
		summaryMsg.append(ResourceManager.getString("InputDBPara.Port") + port + lineWrap);
		// Only the "Integrated Scene" scene adds the data directory, with doubled backslashes
		// collapsed into one on Windows, and the minimum space; parseInt throws if the MinDBSpace
		// default is not a number.
		if ("Integrated Scene".equals(CommonUtil.getInstallScene())) {
			String tempstr = dataPath;
			if (OSUtil.isWindows()) {
				tempstr = tempstr.replaceAll("\\\\\\\\", "\\\\");
			}
			// 显示数据库安装目录
			summaryMsg.append(ResourceManager.getString("InputDBPara.SetDir") + tempstr + lineWrap);

			// 设置最小的磁盘空间大小
			int minSpace = Integer.parseInt(DefaultValueManager.getInstance().getDefaultValue("MinDBSpace"));
			summaryMsg.append(ResourceManager.getString("InputDBPara.NeedSpace") + minSpace + " MB" + lineWrap);
		}
		return summaryMsg.toString();
	}

	/**
	 * 功能简述：判断端口是否被占用。
	 * 
	 * @param port 端口号
	 * @return boolean true:占用 false：未占用
	 */
	public static boolean checkPortUsed(int port) {
		// Tries to bind a ServerSocket on the port: if the bind succeeds, the socket is closed and
		// false (free) is returned; if it throws IOException, for example because the port is
		// already bound, true (in use) is returned.
		try {
			ServerSocket ss = new ServerSocket(port);
			ss.close();
		} catch (IOException e) {
			return true;
		}
		return false;
	}
}
