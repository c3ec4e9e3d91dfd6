/*
 * Collects the installer's server and collector IP, HTTP/HTTPS ports and install directory on one
 * wizard card, pre-filled according to the install scene and install mode. getInstance builds the
 * single card once, and initComps lays out the widgets. The Integrated scene locks fields to
 * values from the host environment, and the Independent scene fills default ports and paths. On
 * Next, getNextCard shows a DoCostTimeWorkDlg built on this card and moves on only when it reports
 * success; doCostTimeWork chains the port checks, a path check, a free-disk check and finally
 * saveParameters. saveParameters writes the inputs into the install context and, when the target
 * directory is not empty, may ask to reuse history data after comparing version files.
 */
package com.huawei.elog.ui.card.install;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.constant.ConstManager;
import com.huawei.elog.base.constant.DefaultValueManager;
import com.huawei.elog.base.context.ContextLoader;
import com.huawei.elog.base.model.Program;
import com.huawei.elog.base.model.Version;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.base.sdk.IConstant;
import com.huawei.elog.common.StreamProcUtil;
import com.huawei.elog.ui.DoCostTimeWorkDlg;
import com.huawei.elog.ui.LimitedDocument;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.DiskUtil;
import com.huawei.elog.util.EnvCheckUtil;
import com.huawei.elog.util.EsightEnvMgr;
import com.huawei.elog.util.FileUtil;
import com.huawei.elog.util.HalfFullCheckUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.PortCheckUtil;
import com.huawei.elog.util.ProgramUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.UIUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 输入界面
 *
 */
public final class InputParaCard extends WizardDialog.Card implements ActionListener

{
    
    private static final long serialVersionUID = 1L;
    
    /*
     * 单例
     */
    
    private static InputParaCard instance = null;
    
    /**
     * Read once when the class loads. It is joined to "etc/config/conf/vsm_port.txt" with no
     * separator added, so the stored base path must already end with one for that file to be
     * found.
     */
    private static final String INSTALL_FILES_BASE_PATH = ContextUtil.getStrValueFromCtx("lego.base.path");
    
    /**
     * Vertical gap in pixels inserted between the rows of mainBox.
     */
    private static final Integer INTEGER_VERTICALSTRUT = 4;
    
    private static final String VERSION_PREFIX = "Version:";
    
    private static final String VERSION_BRAND_PREFIX = "Remark:";
    
    private static final String VERSION_TIME_PREFIX = "Release Time:";
    
    /**
     * Appended to the context's lego.base.path by parseCurrentVersion, which locates the version
     * file of the package being installed.
     */
    private static final String CURRENT_VERSION_PATH = "/Runtime/vsm_conf/elog/etc/version.txt";
    
    /**
     * In HA mode saveParameters looks for this file directly under the install directory, and only
     * its absence lets the history-reuse question be asked.
     */
    private static final String ELOGINSTALLEDXMLFILE = "legoPlatInstalled.xml";
    
    private static final Logger LOGGER = LoggerFactory.getLogger(InputParaCard.class);
    
    /**
     * The minimum free space in GiB required on the install partition, parsed when the class
     * loads. A property value that is not an integer makes Integer.parseInt throw, so the class
     * fails to initialise.
     */
    private static final int DISKSIZE_INSTALL = Integer
            .parseInt(PropertyManager.getProValue("elog_install.size"));
    
    private Box mainBox;
    
    private JLabel showServerIpMessage;
    
    private JLabel serverIPLabel;
    
    private JLabel collectorIPLabel;
    
    private JLabel portLabel;
    
    private JLabel httpsPortLabel;// https端口
    
    private JTextField httpsPortTextField;// https端口
    
    private JLabel installDirLabel;
    
    private JLabel langtypeLabel;
    
    private JComboBox collectorIPBox;
    
    private JComboBox serverIPBox;
    
    private JLabel pageTitle;
    
    /**
     * Base directory used as the file chooser's start folder and by getInfoFiles. It starts as ""
     * and is replaced in the Integrated scene, and in the Independent scene on Windows.
     */
    private String strPath = null;
    
    private JTextField pathInput;
    
    private JButton selectPathButton;
    
    private JFileChooser chooser;
    
    private JTextField portInput;
    
    private JComboBox langTypeBox;
    
    private String strPort = "";
    
    /**
     * Root directory of the integrated host, resolved in the Integrated branch of initComps and
     * stored by saveParameters under esight.install.rootpath.
     */
    private String esightPath;
    
    /**
     * Transient, so it is left out if this Swing component is serialised; it is read only for the
     * install mode.
     */
    private transient InstallContext ctx = InstallContext.getInstance();
    
    /**
     * Only the last path segment of this default and of defaultWindowpath is used by
     * actionPerformed, where it is appended to the folder the user picks.
     */
    private String defaultLinuxPath = PropertyManager.getProValue("linux.default.install.path");
    
    private String defaultWindowpath = PropertyManager.getProValue("window.default.install.path");
    
    /**
     * Read once at construction. It is compared with "Integrated Scene" and "Independent Scene",
     * and a null value lays out the HTTPS row the same way as the Independent scene.
     */
    private final String scene = CommonUtil.getInstallScene();
    
    private InputParaCard()
    {
        super(null, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Next, WizardDialog.Navigation.Cancel);
        // initComps may open error dialogs, and may even close the wizard, while the card is still
        // being built.
        initComps();
        setNavigationButtonsStatus(true, WizardDialog.Navigation.Previous, WizardDialog.Navigation.Next,
                WizardDialog.Navigation.Cancel);
    }
    
    /**
     * Returns the shared card, building it and all its widgets on the first call.
     */
    public static InputParaCard getInstance()
    {
        if (null == instance)
        {
            instance = new InputParaCard();
        }
        return instance;
    }
    
    /**
     * 获取下个卡片工作
     */
    @Override
    protected WizardDialog.Card getNextCard()
    {
        // The dialog is built on this card with a hint and an "init before install" message. A
        // failed result returns null instead of the next card, and success defers to
        // getNextCardBase.
        DoCostTimeWorkDlg dlg = new DoCostTimeWorkDlg(getInstance(),
                ResourceManager.getString("InputPara.hint"),
                ResourceManager.getString("InputPara.InitBeforeInstall"), "checkingThread");
        dlg.display();
        if (!dlg.isResult())
        {
            return null;
        }
        
        return getNextCardBase();
    }
    
    /**
     * doCostTimeWork
     *
     */
    @Override
    public boolean doCostTimeWork()
    {
        // 状态判断
        boolean checkResult = resetCheckPortSate();
        
        // The checks run in a fixed order: ports, then the Windows path check, then the partition
        // lookup and free space, and saveParameters runs last. The context is therefore written
        // only after every check has passed, and each failure shows its own dialog and returns
        // false.
        if (!checkResult)
        {
            return false;
        }
        
        // 路径判断
        if (OSUtil.isWindows())
        {
            // The label text and the wizard dialog are passed along with the path. This validation
            // runs only on Windows.
            boolean checkPath = FileUtil.testPathValid(pathInput.getText(), installDirLabel.getText(),
                    getWizardDialog(), false);
            if (!checkPath)
            {
                return false;
            }
        }
        
        // 安装目录对应的分区剩余空间不得低于指定值检查
        if (null == DiskUtil.gatherDiskInfo4OS(pathInput.getText()))
        {
            // A null disk-info result means no partition was found for the chosen path, so the
            // path plus an error text is shown and the card stays.
            OptionPane.showInfoDialog(pathInput.getText() + ResourceManager.getString("LEGO.COMMON.NULL.ERROR"));
            return false;
        }
        
        // The divisor is 2^30, so a free value counted in bytes becomes GiB. For example,
        // 21474836480 / 1.073741824E09 = 20.0.
        double installfree = (DiskUtil.gatherDiskInfo4OS(pathInput.getText()).getFree()
                / 1.073741824E09);
        
        // The comparison is strict, so a value equal to the limit passes. With a limit of 20, 19.9
        // fails and 20.0 is accepted.
        if (installfree < DISKSIZE_INSTALL)
        {
            OptionPane.showInfoDialog(ResourceManager.getString("COLLECTOR.SYSTEM.SIZE.CHECK.FAIL.MESSAGE",
                    String.valueOf(DISKSIZE_INSTALL)));
            return false;
            
        }
        
        // 保存参数
        return saveParameters();
    }
    
    /**
     * 初始化所有组件
     */
    private void initComps()
    {
        // The title is added with absolute bounds before the card's layout is replaced by a
        // BorderLayout further down.
        pageTitle = new JLabel(ResourceManager.getString("InputPara.ServerPara"));
        pageTitle.setBounds(20, 15, 300, 20);
        pageTitle.setFont(BaseStyle.PAGE_TITLE_FONT);
        add(pageTitle);
        
        this.serverIPLabel = new JLabel(ResourceManager.getString("InputPara.ServerIP"));
        this.collectorIPLabel = new JLabel(ResourceManager.getString("InputPara.collectorIP"));
        this.langtypeLabel = new JLabel(ResourceManager.getString("InputPara.LangType"));
        
        this.langTypeBox = new JComboBox();
        this.langTypeBox.addItem(ResourceManager.getString("InputPara.Lang_Zh"));
        this.langTypeBox.addItem(ResourceManager.getString("InputPara.Lang_En"));
        
        // Only an English locale moves the language selection to the second entry; every other
        // locale keeps the first one.
        if ("en".equalsIgnoreCase(ResourceManager.getLocale().toString()))
        {
            this.langTypeBox.setSelectedIndex(1);
        }
        
        this.serverIPBox = new JComboBox();
        this.serverIPBox.setEditable(false);
        this.collectorIPBox = new JComboBox();
        this.collectorIPBox.setEditable(false);
        
        // Both combo boxes receive the same local address list in the same order, so an index
        // refers to the same address in both.
        List<String> ipSets = OSUtil.getLocalAllIps();
        for (Iterator<String> it = ipSets.iterator(); it.hasNext();)
        {
            String ipAddr = it.next();
            this.collectorIPBox.addItem(ipAddr);
            this.serverIPBox.addItem(ipAddr);
        }
        
        // 判断若采集器Ip下拉框里数据项为空，则默认添加一个空值
        if (collectorIPBox.getItemCount() <= 0)
        {
            // When the host reports no addresses, each combo gets one empty entry. This keeps
            // setSelectedIndex(0) from throwing and gives saveParameters a non-null selected item.
            serverIPBox.addItem("");
            collectorIPBox.addItem("");
        }
        serverIPBox.setSelectedIndex(0);
        collectorIPBox.setSelectedIndex(0);
        
        // 安装路径
        this.installDirLabel = new JLabel(ResourceManager.getString("InputPara.INSTALLDIR"));
        pathInput = new JTextField();
        // The path and port texts stay as placeholders until the scene branches below overwrite
        // them.
        strPath = "";
        // The path field is read-only; it changes only through the chooser button or the scene
        // defaults.
        pathInput.setEditable(false);
        
        this.portLabel = new JLabel(ResourceManager.getString("InputPara.portInfo"));
        this.portInput = new JTextField();
        
        this.httpsPortLabel = new JLabel(ResourceManager.getString("InputPara.httpsport"));
        this.httpsPortTextField = new JTextField();
        // The HTTPS row stays hidden unless the scene check below shows it.
        httpsPortLabel.setVisible(false);
        httpsPortTextField.setVisible(false);
        
        LimitedDocument limitDocumentPort;
        limitDocumentPort = new LimitedDocument(60);
        this.portInput.setDocument(limitDocumentPort);
        
        this.showServerIpMessage = new JLabel(
                ResourceManager.getString("InputPara.ServerIPInfoMsg", ContextUtil.getStrValueFromCtx("software.install.name")));
        
        // 选择路径按钮
        selectPathButton = new JButton();
        selectPathButton.setText("...");
        selectPathButton.setFont(BaseStyle.DEFAULT_FONT);
        selectPathButton.setBackground(BaseStyle.BACKGROUND_COLOR);
        // Alt+B triggers the "..." button.
        selectPathButton.setMnemonic('B');
        // actionPerformed casts every event source to JButton, so only buttons should be
        // registered with this listener.
        selectPathButton.addActionListener(this);
        
        // 修改各个组件的大小
        UIUtil.setSize(this.langtypeLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
        UIUtil.setSize(this.serverIPLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
        UIUtil.setSize(this.collectorIPLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
        UIUtil.setSize(this.portLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
        UIUtil.setSize(this.langTypeBox, ConstManager.DIMENSION_TEXTFIELD);
        UIUtil.setSize(this.collectorIPBox, ConstManager.DIMENSION_TEXTFIELD);
        UIUtil.setSize(this.serverIPBox, ConstManager.DIMENSION_TEXTFIELD);
        UIUtil.setSize(this.installDirLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
        UIUtil.setSize(this.pathInput, ConstManager.DIMENSION_TEXTFIELD);
        UIUtil.setSize(this.portLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
        UIUtil.setSize(this.portInput, ConstManager.DIMENSION_TEXTFIELD);
        UIUtil.setSize(this.showServerIpMessage, ConstManager.DIMENSION_LABEL_MAXS);
        UIUtil.setSize(this.selectPathButton, ConstManager.DIMENSION_BUTTON_MIN);
        
        // 水平盒子
        Box line;
        
        // 垂直盒子把水平盒子包容
        this.mainBox = Box.createVerticalBox();
        
        // 设置留白
        mainBox.setBorder(new EmptyBorder(15, 0, 10, 20));
        mainBox.add(Box.createVerticalStrut(INTEGER_VERTICALSTRUT));
        
        line = Box.createHorizontalBox();
        JLabel space = new javax.swing.JLabel(" ");
        line.add(space);
        mainBox.add(Box.createVerticalStrut(INTEGER_VERTICALSTRUT));
        mainBox.add(line);
        
        // 添加中间提示信息
        line = Box.createHorizontalBox();
        line.add(this.showServerIpMessage);
        mainBox.add(Box.createVerticalStrut(INTEGER_VERTICALSTRUT));
        mainBox.add(line);
        
        line = Box.createHorizontalBox();
        mainBox.add(Box.createVerticalStrut(INTEGER_VERTICALSTRUT));
        mainBox.add(line);
        
        // 服务器IP
        line = Box.createHorizontalBox();
        mainBox.add(Box.createVerticalStrut(INTEGER_VERTICALSTRUT));
        line.add(this.serverIPLabel);
        line.add(this.serverIPBox);
        
        // 放空
        JLabel serverIPSpace = new JLabel();
        UIUtil.setSize(serverIPSpace, ConstManager.DIMENSION_BUTTON_MIN);
        line.add(serverIPSpace);
        
        mainBox.add(Box.createVerticalStrut(INTEGER_VERTICALSTRUT));
        mainBox.add(line);
        
        // 采集器IP
        line = Box.createHorizontalBox();
        mainBox.add(Box.createVerticalStrut(INTEGER_VERTICALSTRUT));
        line.add(this.collectorIPLabel);
        line.add(this.collectorIPBox);
        
        JLabel collectorIPSpace = new JLabel();
        UIUtil.setSize(collectorIPSpace, ConstManager.DIMENSION_BUTTON_MIN);
        line.add(collectorIPSpace);
        
        mainBox.add(Box.createVerticalStrut(INTEGER_VERTICALSTRUT));
        mainBox.add(line);
        
        // 语言类型
        line = Box.createHorizontalBox();
        line.add(this.langtypeLabel);
        line.add(this.langTypeBox);
        
        // 放空
        JLabel langtypeSpace = new JLabel();
        UIUtil.setSize(langtypeSpace, ConstManager.DIMENSION_BUTTON_MIN);
        line.add(langtypeSpace);
        
        mainBox.add(Box.createVerticalStrut(INTEGER_VERTICALSTRUT));
        
        // 端口
        line = Box.createHorizontalBox();
        line.add(portLabel);
        line.add(portInput);
        
        JLabel portSpace = new JLabel();
        portSpace.setVisible(true);
        UIUtil.setSize(portSpace, ConstManager.DIMENSION_BUTTON_MIN);
        line.add(portSpace);
        
        mainBox.add(Box.createVerticalStrut(INTEGER_VERTICALSTRUT));
        mainBox.add(line);
        
        // For a null scene or the Independent scene, the HTTPS row is added and shown and the
        // first port is relabelled as the HTTP port. Any other scene keeps the single generic port
        // label and tooltip.
        if (null == scene || "Independent Scene".equals(scene))
        {
            line = Box.createHorizontalBox();
            line.add(httpsPortLabel);
            line.add(httpsPortTextField);
            
            portSpace = new JLabel();
            portSpace.setVisible(true);
            UIUtil.setSize(portSpace, ConstManager.DIMENSION_BUTTON_MIN);
            line.add(portSpace);
            
            UIUtil.setSize(this.httpsPortLabel, ConstManager.DIMENSION_TEXTFIELD_MIN);
            UIUtil.setSize(this.httpsPortTextField, ConstManager.DIMENSION_TEXTFIELD);
            
            mainBox.add(Box.createVerticalStrut(INTEGER_VERTICALSTRUT));
            mainBox.add(line);
            
            httpsPortLabel.setVisible(true);
            httpsPortTextField.setVisible(true);
            
            portLabel.setText(ResourceManager.getString("InputPara.httpport"));
            portInput.setToolTipText(ResourceManager.getString("InputPara.TipPortHttp"));
            httpsPortTextField.setToolTipText(ResourceManager.getString("InputPara.TipPortHttps"));
        }
        else
        {
            portLabel.setText(ResourceManager.getString("InputPara.portInfo"));
            portInput.setToolTipText(ResourceManager.getString("InputPara.TipPort"));
        }
        
        pathInput.setToolTipText(ResourceManager.getString("InputPara.TipDir")
                + ResourceManager.getString("InputPara.DirectoryMustBeCharAndNum"));
        collectorIPBox.setToolTipText(ResourceManager.getString("InputPara.TipCollectorIP"));
        serverIPBox.setToolTipText(ResourceManager.getString("InputPara.TipIP"));
        langTypeBox.setToolTipText(ResourceManager.getString("InputPara.TipLang"));
        
        // 安装目录
        line = Box.createHorizontalBox();
        mainBox.add(Box.createVerticalStrut(INTEGER_VERTICALSTRUT));
        mainBox.add(line);
        
        line = Box.createHorizontalBox();
        
        line.add(this.installDirLabel);
        line.add(this.pathInput);
        line.add(this.selectPathButton);
        
        mainBox.add(Box.createVerticalStrut(INTEGER_VERTICALSTRUT));
        mainBox.add(line);
        
        // strPath is still the empty string here; the Integrated branch below sets the field again
        // with its real value.
        pathInput.setText(strPath);
        
        portInput.setText(strPort);
        this.setLayout(new BorderLayout());
        this.add(mainBox, BorderLayout.CENTER);
        
        // 一体化场景
        if (null != scene)
        {
            // In the Integrated scene every value comes from the host environment. The IP comes
            // from the @{ENT_HOSTIP} entry, the root comes from the ENT_ROOT system property, and
            // the port comes from @{ENT_PORT}.
            if ("Integrated Scene".equals(scene))
            {
                collectorIPBox.setEditable(false);
                serverIPBox.setEditable(false);
                
                String esightIp = EsightEnvMgr.getInstance().getValue("@{ENT_HOSTIP}");
                String sesightPath = System.getProperty("ENT_ROOT");
                // The root falls back to the context key when the property is missing, blank or
                // names a path that does not exist. Forward slashes in the fallback are turned
                // into backslashes.
                if (null == sesightPath || sesightPath.trim().isEmpty()
                        || !new File(sesightPath).exists())
                {
                    sesightPath = ContextUtil.getStrValueFromCtx("esight.install.rootpath");
                    if (null != sesightPath)
                    {
                        sesightPath = sesightPath.replace("/", "\\");
                    }
                }
                
                esightPath = sesightPath;
                
                // 如果esight启动了IP修改工具，则读取当前IP，否则读取配置文件中IP
                String strCurrIP = sesightPath + "/AppBase/etc/ipchange/ipchange.cfg";
                // When ipchange.cfg exists under the root, its current_ip entry replaces the IP
                // taken from the environment.
                if (new File(strCurrIP).exists())
                {
                    Properties pCurrIP = FileUtil.pass2PropertiesByPath(strCurrIP);
                    esightIp = pCurrIP.getProperty("current_ip").trim();
                }
                
                // Example: a root of D:\Host and a software name of App give D:\Host plus the
                // separator plus App.
                strPath = sesightPath + File.separator + ContextUtil.getStrValueFromCtx("software.install.name");
                pathInput.setText(strPath);
                
                portInput.setText(EsightEnvMgr.getInstance().getValue("@{ENT_PORT}"));
                
                // Passing false locks the path field, the chooser button and the port field, and
                // makes setIPBoxSelected disable the collector box.
                boolean enabledFlag = false;
                pathInput.setEnabled(enabledFlag);
                selectPathButton.setEnabled(enabledFlag);
                portInput.setEnabled(enabledFlag);
                
                // 选中ESight当前IP，本机IP列表中不存在时提示错误并关闭向导
                boolean isSelect = setIPBoxSelected(esightIp, enabledFlag);
                // A false result means the host IP is not among this machine's addresses. An error
                // is shown and the wizard is closed while this card is still being built.
                if (!isSelect)
                {
                    String msg = ResourceManager.getString("LEGO.IP.MODIFY");
                    OptionPane.showErrorDialog(msg);
                    closeWizardDialog();
                }
            }
            else if ("Independent Scene".equals(scene))
            {
                // On Windows, a fuseWithEsight context value equal to "fuseWithEsight" puts the
                // path under lego.base.eSightPath plus LogCenter and saves it as
                // lego.base.logcenter.root; otherwise the Windows default path is shown.
                String fuseWithEsight = ContextUtil.getStrValueFromCtx("lego.base.fuseWithEsight");
                
                if (OSUtil.isWindows())
                {
                    if (null != fuseWithEsight && fuseWithEsight.equals("fuseWithEsight"))
                    {
                        
                        String sPath = ContextUtil.getStrValueFromCtx("lego.base.eSightPath")
                                + File.separator + "LogCenter";
                        pathInput.setText(sPath);
                        ContextUtil.saveSearalizeValue2Ctx("lego.base.logcenter.root", sPath);
                    }
                    else
                    {
                        pathInput.setText(defaultWindowpath);
                    }
                    
                    // In both Windows cases strPath takes the default Windows path, whatever the
                    // field shows. On other systems strPath and the field stay empty until a
                    // folder is chosen.
                    strPath = defaultWindowpath;
                    
                }
                
                serverIPBox.setEnabled(true);
                collectorIPBox.setEnabled(true);
                // The Independent scene pre-fills both ports from the IConstant defaults.
                portInput.setText(String.valueOf(IConstant.INDEPENDENT_HTTP_PORT));
                httpsPortTextField.setText(String.valueOf(IConstant.INDEPENDENT_HTTPS_PORT));
            }
            else
            {
                
                // An unrecognised scene only shows this message, and construction carries on with
                // the generic layout.
                OptionPane.showErrorDialog("Unknow install scene.");
                
            }
        }
        
        // 非首次安装时，将保存在uninstall目录下的参数文件和配置文件复制到当前目录下
        getInfoFiles();
        
        // In update mode every input except the language box is disabled, so the values filled in
        // above are kept as they are.
        if ("update".equals(ctx.getInstallMode()))
        {
            serverIPBox.setEnabled(false);
            collectorIPBox.setEnabled(false);
            portInput.setEnabled(false);
            httpsPortTextField.setEnabled(false);
            pathInput.setEnabled(false);
            selectPathButton.setEnabled(false);
        }
    }
    
    /**
     * 重置端口输入时的状态
     *
     */
    private boolean resetCheckPortSate()
    {
        // result is never changed, so the method returns true only when it reaches the end. Each
        // failing check shows a message and returns false at once. textFields and labels are
        // parallel lists: entry i of labels belongs to entry i of textFields.
        boolean result = true;
        List<JTextField> textFields = new ArrayList<JTextField>();
        List<JLabel> labels = new ArrayList<JLabel>();
        textFields.add(this.portInput);
        labels.add(this.portLabel);
        
        // 判断输入的端口号是否属于全角字符
        String http_port = portInput.getText().trim();
        // A true result here means the HTTP port text has full-width characters, which is rejected
        // before the format check runs.
        if (HalfFullCheckUtil.isnInvalid4PortFullChar(http_port))
        {
            String msg = ResourceManager.getString("LEGO.SET.PORT.ERRORFORMAT", http_port);
            OptionPane.showInfoDialog(msg);
            return false;
        }
        
        // 判断端口输入格式是否合法
        if (!PortCheckUtil.isInvalid4PortInput(http_port))
        {
            String msg = ResourceManager.getString("LEGO.SET.PORT.ERRORFORMAT", http_port);
            OptionPane.showInfoDialog(msg);
            return false;
        }
        
        if (!PortCheckUtil.isInvalid4PortRang(http_port))
        {
            String msg = ResourceManager.getString("LEGO.SET.PORT.ERRORHTTP");
            OptionPane.showInfoDialog(msg);
            return false;
        }
        
        // The HTTPS field and label are appended only after the HTTP port has passed, so the loop
        // below always sees two entries.
        textFields.add(this.httpsPortTextField);
        labels.add(this.httpsPortLabel);
        String https_port = httpsPortTextField.getText().trim();
        if (!PortCheckUtil.isInvalid4PortInput(https_port))
        {
            String msg = ResourceManager.getString("LEGO.SET.PORT.ERRORFORMAT", https_port);
            OptionPane.showInfoDialog(msg);
            return false;
        }
        if (!PortCheckUtil.isInvalid4PortRang(https_port))
        {
            String msg = ResourceManager.getString("LEGO.SET.PORT.ERRORHTTPS");
            OptionPane.showInfoDialog(msg);
            return false;
        }
        // 判断当前端口是否已被port txt中记录的端口占用
        for (int i = 0; i < textFields.size(); i++)
        {
            JTextField filed = textFields.get(i);
            // The vsm_port.txt lookup runs only while the fuseWithEsight context key is null or
            // empty. A match with a recorded port turns that field's label red and names the port.
            String fuseWithEsight = ContextUtil.getStrValueFromCtx("lego.base.fuseWithEsight");
            if ((null == fuseWithEsight || fuseWithEsight.isEmpty())
                    && !isNotUsePort(INSTALL_FILES_BASE_PATH + "etc/config/conf/vsm_port.txt", filed.getText().trim()))
            {
                labels.get(i).setForeground(Color.RED);
                String[] regMgrParm = { filed.getText(),
                        ContextUtil.getStrValueFromCtx("software.install.name") };
                OptionPane.showInfoDialog(ResourceManager.getString("VSM.CHECK.HTTS.HTTPS.PORT", regMgrParm));
                return false;
            }
        }
        
        // Duplicate detection covers only these two trimmed values. For example, 8080 for both
        // HTTP and HTTPS reports LEGO.PORT.REPEAT.
        String[] ports = { portInput.getText().trim(), httpsPortTextField.getText().trim() };
        boolean portRepeat = PortCheckUtil.checkPortRepeat(ports);
        if (portRepeat)
        {
            String msg = ResourceManager.getString("LEGO.PORT.REPEAT");
            OptionPane.showInfoDialog(msg);
            return false;
        }
        
        // On Windows only, the Integrated scene asks ProgramUtil about "integrate" ports. Every
        // other scene first checks each entered port for an owning program and then asks about
        // "server" ports.
        if (OSUtil.isWindows())
        {
            List<Program> lPro = null;
            if ("Integrated Scene".equals(scene))
            {
                lPro = ProgramUtil.getProgramListTakePortIllegally("integrate", false);
            }
            else
            {
                if(!checkHttpHttpsPort())
                {
                    return false;
                }
                lPro = ProgramUtil.getProgramListTakePortIllegally("server", false);
            }
            
            if (!lPro.isEmpty())
            {
                for (Iterator<Program> it = lPro.iterator(); it.hasNext();)
                {
                    // Only the first port of the first program returned is reported, and the loop
                    // returns on that element. Appending "8080," and dropping the last character
                    // yields "8080" for the message.
                    StringBuffer pList = new StringBuffer();
                    Program pIt = it.next();
                    List<Integer> iPort = pIt.getPorts();
                    pList.append(iPort.get(0)).append(',');
                    String msg = ResourceManager.getString("LEGO.PORT.USED",
                            pList.substring(0, pList.length() - 1));
                    OptionPane.showInfoDialog(msg);
                    return false;
                }
            }
        }
        return result;
    }
    
    private Boolean checkHttpHttpsPort()
    {
        // getProgramByPort returns null when no program is found on the port. Otherwise the
        // program's first port goes into LEGO.PORT.USED, HTTP being checked before HTTPS. The
        // texts are parsed with Integer.parseInt, so they must be numeric by this point.
        Program pHttp = ProgramUtil.getProgramByPort(Integer.parseInt(portInput.getText().trim()));
        StringBuffer portHttp = new StringBuffer();
        if(null != pHttp)
        {
            List<Integer> iPort = pHttp.getPorts();
            portHttp.append(iPort.get(0)).append(',');
            String msg = ResourceManager.getString("LEGO.PORT.USED",
                    portHttp.substring(0, portHttp.length() - 1));
            OptionPane.showInfoDialog(msg);
            return false;
        }
        
        Program pHttps = ProgramUtil.getProgramByPort(Integer.parseInt(httpsPortTextField.getText().trim()));
        StringBuffer portHttps = new StringBuffer();
        if(null != pHttps)
        {
            List<Integer> iPort = pHttps.getPorts();
            portHttps.append(iPort.get(0)).append(',');
            String msg = ResourceManager.getString("LEGO.PORT.USED",
                    portHttps.substring(0, portHttps.length() - 1));
            OptionPane.showInfoDialog(msg);
            return false;
        }
        
        return true;
    }
    
    /**
     * 
     * 通过比较用户输入的端口和文件中的端口进行是否相等的判断
     */
    public static boolean isNotUsePort(String portFile, String http)
    {
        // Each line of the file is read as key=value, and the text after the first '=' is compared
        // exactly, untrimmed, with the port. "http=8080" against "8080" returns false, meaning the
        // port is used. A line with no '=' is compared whole, and an empty port never matches. Any
        // IOException, including a missing file, is logged and treated as not used. All three
        // streams are closed in finally, also on the early return.
        String reader = "";
        String port = "";
        BufferedReader br = null;
        File file = null;
        InputStreamReader fileReader = null;
        FileInputStream fileStreamIn = null;
        
        try
        {
            file = new File(portFile);
            fileStreamIn = new FileInputStream(file);
            fileReader = new InputStreamReader(fileStreamIn, "utf-8");
            br = new BufferedReader(fileReader);
            
            while ((reader = br.readLine()) != null)
            {
                port = reader.substring(reader.indexOf("=") + 1);
                if (port.equals(http) && !"".equals(http))
                {
                    return false;
                }
            }
        }
        catch (IOException e)
        {
            LOGGER.error("isNotUsePort occurs error.", e);
            return true;
        }
        finally
        {
            StreamProcUtil.close(br);
            StreamProcUtil.close(fileReader);
            StreamProcUtil.close(fileStreamIn);
        }
        return true;
    }
    
    /**
     * Binds a ServerSocket on the port and closes it right away: success returns false, meaning
     * free, and an IOException returns true. Port 0 binds an ephemeral port and so reports free,
     * while a value outside 0 to 65535 throws IllegalArgumentException, which is not caught here.
     */
    public static boolean checkPortUsed(int port)
    {
        try
        {
            ServerSocket ss = new ServerSocket(port);
            ss.close();
            return false;
        }
        catch (IOException e)
        {
            // 端口无法绑定，视为已被占用
            return true;
        }
    }
    
    /**
     * A null or empty IP returns true and leaves the selection untouched. Otherwise only the
     * collector box is searched, by string value, and the first match is selected. enabled=false
     * disables the box, but a failed search enables it again so the user can pick an address. The
     * return value tells whether a match was found.
     */
    private boolean setIPBoxSelected(String ip, boolean enabled)
    {
        boolean isSelect = false;
        if (null != ip && !ip.isEmpty())
        {
            int size = collectorIPBox.getItemCount();
            Object obj = null;
            for (int i = 0; i < size; i++)
            {
                obj = collectorIPBox.getItemAt(i);
                if (ip.equals(String.valueOf(obj)))
                {
                    collectorIPBox.setSelectedIndex(i);
                    isSelect = true;
                    break;
                }
            }
            if (!enabled)
            {
                collectorIPBox.setEnabled(false);
            }
            if (!isSelect)
            {
                collectorIPBox.setEnabled(true);
            }
            return isSelect;
        }
        return true;
    }
    
    private void getInfoFiles()
    {
        // 判断是否首次安装
        
        if (!EnvCheckUtil.checkIfFirstInstall(strPath))
        {
            // Runs only when checkIfFirstInstall reports that strPath is not a first install. The
            // working directory's canonical path becomes the target root, and a failure to resolve
            // it is only logged.
            File file = new File(".");
            String installPath = null;
            try
            {
                installPath = file.getCanonicalPath();
            }
            catch (IOException e)
            {
                LOGGER.error("get path error");
            }
            // 复制到当前目录下
            String fromFile = strPath + "\\uninstall\\engineering\\conf\\nodeMgrInfo.cfg";
            String toFile = installPath + "\\engineering\\conf\\nodeMgrInfo.cfg";
            FileUtil.copyFile(fromFile, toFile);
            
            fromFile = strPath + "\\uninstall\\engineering\\conf\\config\\DefaultValues.properties";
            toFile = installPath + "\\engineering\\conf\\config\\DefaultValues.properties";
            FileUtil.copyFile(fromFile, toFile);
            
            // 将datamodel.data复制到系统盘的engineering_framework目录下
            fromFile = strPath + "\\uninstall\\engineering\\conf\\datamodelDB\\datamodel.data";
            // datamodel.data goes to the directory named by the SystemDrive system property, under
            // engineering_framework, rather than to the working directory.
            toFile = System.getProperty("SystemDrive")
                    + "\\engineering_framework\\engineering\\conf\\datamodelDB\\datamodel.data";
            FileUtil.copyFile(fromFile, toFile);
        }
        
    }
    
    /**
     * @param navigation 导航
     * @return 是否合法
     */
    @Override
    protected boolean isValid(WizardDialog.Navigation navigation)
    {
        // Reports false for every navigation value.
        return false;
    }
    
    /**
     * process
     */
    @Override
    protected void process(WizardDialog.Navigation navigation)
    
    {
        
    }
    
    /**
     * Only the "..." button is handled; other buttons reaching this listener fall through, and a
     * source that is not a JButton fails the cast.
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        LOGGER.debug("choice database and connection");
        
        JButton btnSrc = (JButton) e.getSource();
        
        if (btnSrc == this.selectPathButton)
        {
            // The chooser is created once and reused, but it is reset to strPath and to
            // directory-only mode before each display.
            if (null == this.chooser)
            {
                chooser = new JFileChooser(new File(strPath));
            }
            
            chooser.setCurrentDirectory(new File(strPath));
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int retValue1 = chooser.showOpenDialog(this);
            String tepstr = "";
            String osName = System.getProperty("os.name");
            // os.name is NFKC-normalised before the "Windows" test, which picks the default path
            // whose last segment is used.
            osName = Normalizer.normalize(osName, Normalizer.Form.NFKC);
            
            if (osName.contains("Windows"))
            {
                // tepstr keeps the last segment together with its leading separator, for example
                // "\LogCenter" from a default of "D:\Apps\LogCenter".
                tepstr = defaultWindowpath.substring(defaultWindowpath.lastIndexOf("\\"), defaultWindowpath.length());
            }
            else
            {
                tepstr = defaultLinuxPath.substring(defaultLinuxPath.lastIndexOf("/"), defaultLinuxPath.length());
            }
            // 用户选择了路径
            if (retValue1 == JFileChooser.APPROVE_OPTION)
            {
                String path = chooser.getSelectedFile().getPath();
                // A chosen path longer than 56 characters is rejected with a message and the field
                // keeps its old value. Cancelling the chooser also leaves the field unchanged.
                if (56 < path.length())
                {
                    String msg = ResourceManager.getString("InputPara.DirectoryMustBeCharAndNum");
                    OptionPane.showErrorDialog(msg);
                }
                else
                {
                    // A single trailing separator is dropped before the default segment is
                    // appended. Picking "D:\" gives "D:" plus "\LogCenter", which is
                    // "D:\LogCenter".
                    if (path.endsWith("\\") || path.endsWith("/"))
                    {
                        path = path.substring(0, path.length() - 1);
                    }
                    
                    pathInput.setText(path + tepstr);
                }
                
            }
        }
    }
    
    /**
     * 返回参数摘要
     * 
     * @return 摘要文本
     */
    @Override
    public String getSummary()
    {
        // Built only from the current widget values. The HTTP label is used for the first port in
        // every scene.
        String lineWrap = CommonUtil.WRAP_CHAR;
        String summary = "[" + ResourceManager.getString("InputPara.Title") + "]" + lineWrap;
        summary += ResourceManager.getString("InputPara.ServerIP") + this.serverIPBox.getSelectedItem()
                + lineWrap;
        summary += ResourceManager.getString("InputPara.collectorIP") + this.collectorIPBox.getSelectedItem()
                + lineWrap;
        
        summary += ResourceManager.getString("InputPara.httpport") + this.portInput.getText()
                + lineWrap;
        
        // Only the Independent scene lists the HTTPS port, and a blank field is shown as the
        // IConstant default.
        if ("Independent Scene".equals(scene))
        {
            String httpsPort = httpsPortTextField.getText();
            if (httpsPort == null || httpsPort.trim().isEmpty())
            {
                httpsPort = IConstant.INDEPENDENT_HTTPS_PORT.toString();
            }
            summary += ResourceManager.getString("InputPara.httpsport") + httpsPort + lineWrap;
        }
        
        // Passing the text through File.getPath normalises its separators for the platform.
        String tempstr = new File(this.pathInput.getText()).getPath();
        summary += ResourceManager.getString("InputPara.INSTALLDIR") + tempstr + lineWrap;
        
        if ("Integrated Scene".equals(scene))
        {
            // The Integrated scene adds the MinFileSpace default in MB; a value that is not
            // numeric makes parseInt throw.
            int minSpace = Integer.parseInt(DefaultValueManager.getInstance()
                    .getDefaultValue("MinFileSpace"));
            summary += ResourceManager.getString("InputPara.NeedSpace") + minSpace + " MB" + lineWrap;
        }
        
        return summary;
    }
    
    /**
     * 保存数据到上下文
     * 
     * @return 是否保存成功
     */
    private boolean saveParameters()
    {
        
        try
        {
            String basePath = FileUtil.parseCapitalDisk(this.pathInput.getText());
            
            // Both combo boxes always hold at least one item, possibly the empty fallback, so
            // getSelectedItem is not null here.
            String collectorIP = this.collectorIPBox.getSelectedItem().toString();
            
            String serverIP = this.serverIPBox.getSelectedItem().toString();
            
            String httpPort = this.portInput.getText().trim();
            
            // A blank HTTPS field is saved as the Independent default. The Integrated scene then
            // replaces both ports with its own constants, whatever was typed, and saves the host
            // root.
            String httpsPort = httpsPortTextField.getText().trim();
            if (httpsPort == null || httpsPort.trim().isEmpty())
            {
                httpsPort = String.valueOf(IConstant.INDEPENDENT_HTTPS_PORT);
            }
            
            if ("Integrated Scene".equals(scene))
            {
                httpPort = IConstant.INTEGRATED_HTTP_PORT.toString();
                httpsPort = IConstant.INTEGRATED_HTTPS_PORT.toString();
                ContextUtil.saveSearalizeValue2Ctx("esight.install.rootpath", esightPath);
            }
            
            ContextUtil.saveSearalizeValue2Ctx("vsm.install.system.info.env", "x64");
            // A new random UUID is written on every call, so pressing Next again replaces the
            // earlier id.
            ContextUtil.saveSearalizeValue2Ctx("vsm.install.index.static.id",
                    String.valueOf(UUID.randomUUID()));
            
            // The local addresses are read again here, not taken from the combo box. Each becomes
            // a server IP element, joined by "\r\t", followed by one collector element. Addresses
            // a and b with collector a give three elements.
            List<String> ipSets = OSUtil.getLocalAllIps();
            StringBuffer namingIps = new StringBuffer();
            for (String oneIp : ipSets)
            {
                namingIps.append("<IP TYPE=\"server\">");
                namingIps.append(oneIp);
                namingIps.append("</IP>");
                namingIps.append("\r\t");
            }
            namingIps.append("<IP TYPE=\"collector\">");
            namingIps.append(collectorIP);
            namingIps.append("</IP>");
            ContextUtil.saveAntValue2Ctx("lego.base.allIpAddress", String.valueOf(namingIps));
            ContextUtil.saveSearalizeValue2Ctx("lego.base.installIpAddress", collectorIP);
            ContextUtil.saveSearalizeValue2Ctx("lego.base.serverIpAddress", serverIP);
            LOGGER.info("Save server IP: {}", serverIP);
            LOGGER.info("Save collector IP: {}", collectorIP);
            // 保存http端口号
            ContextUtil.saveSearalizeValue2Ctx("lego.port.http", httpPort);
            
            // 保存https端口号
            ContextUtil.saveSearalizeValue2Ctx("lego.port.https", httpsPort);
            // 保存安装路径
            ContextUtil.saveSearalizeValue2Ctx("lego.base.installpath", basePath);
            
            // 将windows路径保存在Linux路径中
            ContextUtil.saveSearalizeValue2Ctx("lego.base.installpath_linux", basePath.replace("\\", "/"));
            
            // 判断是否重用之前历史数据的场景
            ContextUtil.saveSearalizeValue2Ctx("is.history.data.reused", false);
            
            // 非HA模式、NORMAL模式，或HA模式且未安装时，进入历史数据重用判断
            String haOrNot = ContextUtil
                    .getStrValueFromCtx("vsm.install.mode.ha");
            LOGGER.info("haOrNot:" + haOrNot);
            
            // In HA mode reuse is considered only when legoPlatInstalled.xml is missing under the
            // install directory. A null or NORMAL mode always considers it, and any other value
            // skips it and returns true.
            boolean isReuseHistoryDataScene = false;
            if ("HA".equalsIgnoreCase(haOrNot))
            {
                String eLogInstalledFlagFilePath = basePath + File.separator + ELOGINSTALLEDXMLFILE;
                File eLogInstalledFile = new File(eLogInstalledFlagFilePath);
                
                if (!eLogInstalledFile.exists())
                {
                    isReuseHistoryDataScene = true;
                }
            }
            
            if (null == haOrNot || "NORMAL".equalsIgnoreCase(haOrNot))
            {
                isReuseHistoryDataScene = true;
            }
            
            if (!isReuseHistoryDataScene)
            {
                // Initialize the context variable[is.history.data.reused] to false.
                ContextUtil.saveSearalizeValue2Ctx("is.history.data.reused", false);
                return true;
            }
            
            // A missing directory makes listFiles return null, and an empty one returns no
            // entries; both accept the path with the flag left false.
            File f = new File(basePath.replace("\\", "/"));
            File[] files = f.listFiles();
            if (files == null || (0 == files.length))
            {
                return true;
            }
            else
            {
                String msg = ResourceManager.getString("InputPara.Use.HistoryData");
                // The confirm dialog appears only when brand and version match; otherwise result
                // is -1. Any result other than 0 falls to the error branch, so a non-empty
                // directory with mismatched versions stops the wizard on this card.
                int result = jdugeVersionAndBrandIsEqual()
                        ? OptionPane.showWarnConfirmDialog(getWizardDialog(), msg) : -1;
                if (0 == result)
                {
                    // Load the previous version's context.
                    ContextLoader.loadPreviousVersionConetext();
                    
                    LOGGER.debug("The history data will be reused");
                    
                    // Set the context value
                    ContextUtil.saveSearalizeValue2Ctx("is.history.data.reused", true);
                }
                else
                {
                    // Initialize the context variable[is.history.data.reused] to false.
                    ContextUtil.saveSearalizeValue2Ctx("is.history.data.reused", false);
                    String msgDirNotEmpty = ResourceManager.getString("InputPara.Dirty");
                    OptionPane.showErrorDialog(msgDirNotEmpty);
                    return false;
                }
            }
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            LOGGER.error("saveParameters occurs error.", e);
            return false;
        }
        
        return true;
        
    }
    
    /**
     * 判断当前版本的品牌的版本是否相同
     *
     */
    private boolean jdugeVersionAndBrandIsEqual()
    {
        
        // Both files are parsed on each call. A missing file, or a file without a Remark line,
        // gives a null brand and the result false.
        Version currentVersion = parseCurrentVersion();
        Version previousVersion = parsePreviousVersion();
        String currentBrand = (null == currentVersion) ? null
                : currentVersion.getVersionBrand();
        String previousBrand = (null == previousVersion) ? null
                : previousVersion.getVersionBrand();
                
        if ((null == currentBrand) || (null == previousBrand))
        {
            return false;
        }
        
        if (currentBrand.equalsIgnoreCase(previousBrand))
        {
            String currentVersionNum = currentVersion.getVersionNum();
            String previousVersionNum = previousVersion.getVersionNum();
            String subCurrentVersion = currentVersionNum.substring(0, currentVersionNum.length() - 2);
            String subPreviousVersion = previousVersionNum.substring(0,
                    previousVersionNum.length() - 2);
                    
            if (subCurrentVersion.equalsIgnoreCase(subPreviousVersion))
            {
                return true;
                
            }
            
        }
        
        return false;
    }
    
    /**
     * 
     *返回之前版本信息
     */
    private Version parsePreviousVersion()
    {
        // The previous install's version file is looked for at the user home directory plus
        // "logcenter/version.txt".
        String previousVersionPath = System.getProperty("user.home");
        
        previousVersionPath = previousVersionPath + File.separator+"logcenter/version.txt";
        
        File versionFile = null;
        
        versionFile = new File(previousVersionPath);
        if (!versionFile.exists())
        {
            LOGGER.warn("version file does not exist.");
            return null;
        }
        
        Version version = getVersionFromFile(versionFile);
        return version;
    }
    
    /**
     * 
     * 返回当前版本信息
     */
    private Version parseCurrentVersion()
    {
        // The base path is read from the context on each call rather than from the
        // INSTALL_FILES_BASE_PATH constant.
        String installBasePath = ContextUtil.getStrValueFromCtx("lego.base.path");
        String currentVersionPath = installBasePath + CURRENT_VERSION_PATH;
        File versionFile = null;
        versionFile = new File(currentVersionPath);
        if (!versionFile.exists())
        {
            LOGGER.warn("version file does not exist.");
            return null;
        }
        
        Version version = getVersionFromFile(versionFile);
        return version;
    }
    
    /**
     * getVersionFromFile
     * 
     * @param f 版本文件
     * @return Version
     */
    private Version getVersionFromFile(File f)
    {
        // The Version object exists before the file check, yet a missing file still returns null,
        // not an empty Version.
        Version version = new Version();
        if (!f.exists())
        {
            return null;
        }
        BufferedReader in = null;
        InputStreamReader isr = null;
        FileInputStream fis = null;
        String line = null;
        String tmp = null;
        try
        {
            fis = new FileInputStream(f);
            isr = new InputStreamReader(fis, "UTF-8");
            in = new BufferedReader(isr);
            while ((line = in.readLine()) != null)
            {
                // The prefixes are tried in order for each line, so one line sets at most one
                // field, and a later matching line overwrites an earlier value. The version number
                // is kept untrimmed, so "Version: 1.0" stores " 1.0".
                if (line.indexOf(InputParaCard.VERSION_PREFIX) > -1)
                {
                    tmp = line.substring(
                            line.indexOf(InputParaCard.VERSION_PREFIX) + InputParaCard.VERSION_PREFIX.length());
                    version.setVersionNum(tmp);
                }
                else if (line.indexOf(InputParaCard.VERSION_BRAND_PREFIX) > -1)
                {
                    tmp = line.substring(line.indexOf(InputParaCard.VERSION_BRAND_PREFIX)
                            + InputParaCard.VERSION_BRAND_PREFIX.length());
                            
                    if (StringUtils.isNotEmpty(tmp))
                    {
                        tmp = tmp.trim();
                        // The brand is trimmed and cut at the first single space, so "Remark: ABC
                        // extra" stores "ABC".
                        tmp = tmp.split("[ ]")[0];
                    }
                    version.setVersionBrand(tmp);
                }
                else if (line.indexOf(InputParaCard.VERSION_TIME_PREFIX) > -1)
                {
                    tmp = line.substring(line.indexOf(InputParaCard.VERSION_TIME_PREFIX)
                            + InputParaCard.VERSION_TIME_PREFIX.length());
                    version.setReleaseTime(tmp);
                }
            }
        }
        catch (RuntimeException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            LOGGER.error("parse version file occurs error: ", e);
            // On a read error the fields parsed so far are returned rather than null.
            return version;
        }
        finally
        {
            StreamProcUtil.close(in);
            StreamProcUtil.close(isr);
            StreamProcUtil.close(fis);
        }
        return version;
        
    }
    
}
