/*
 * A wizard page where the user picks the collector's install directory and fills in optional
 * custom parameters, which are checked and recorded before the wizard moves on. The page is a
 * lazily created singleton that keeps its path, parameter ids and value fields in static fields,
 * so values typed earlier survive when the page is rebuilt or visited again. Construction sets the
 * starting path, then builds the folder panel and the parameter panel. The Browse button changes
 * the path and refreshes the two disk-space labels. Going forward runs goNext (path syntax,
 * location, required fields, free space) and then storeCurrentProps, which decides whether
 * existing directory content may be reused and saves the path into the shared context; going back
 * saves the parameter fields.
 */
package com.huawei.elog.ui.collector;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.context.ContextLoader;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.model.Custparm;
import com.huawei.elog.base.model.Version;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.ArraysClone;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.DiskUtil;
import com.huawei.elog.util.FileUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DataBaseCard extends WizardDialog.Card implements ActionListener
{
    private static final Logger LOGGER = LoggerFactory.getLogger(DataBaseCard.class);
    
    /**
     * Each of these three prefixes is searched for anywhere in a line of a version file by
     * getVersionFromFile, and the text after it becomes the value.
     */
    private static final String VERSION_PREFIX = "Version:";
    
    private static final String VERSION_BRAND_PREFIX = "Remark:";
    
    private static final String VERSION_TIME_PREFIX = "Release Time:";
    
    /**
     * Appended to the context value lego.base.path to find the version file of the package being
     * installed.
     */
    private static final String CURRENT_VERSION_PATH = "/collector/dist/etc/conf/version.txt";
    
    /**
     * Marker file looked for in the chosen directory in HA mode. When it is absent, the directory
     * content goes through the history-data reuse check in storeCurrentProps.
     */
    private static final String ELOGCOLLECTORINSTALLEDXMLFILE = "CollectorInstalled.xml";

    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static DataBaseCard instance = null;
    
    /**
     * Label showing the space the install needs; it is rebuilt in getFolderChoice and refreshed
     * after each Browse.
     */
    private static JLabel jl1Msg;
    
    /**
     * Label showing free space on the chosen path. Its text is wrapped in line separators by
     * getDiskFreeString.
     */
    private static JLabel jl2Msg;
    
    /**
     * Maps parameter id to value field. getPreviousCard fills it and getSouthPanel reads it, so
     * typed values come back when the parameter panel is rebuilt.
     */
    private static Map<String, JTextField> sParamPersMap = new HashMap<String, JTextField>();
    
    private static final long serialVersionUID = 6298623342665483174L;
    
    /**
     * Keeps insertion order; this class only exposes it through its getter and setter.
     */
    private Map<String, File> bundleXmlFile = new LinkedHashMap<String, File>();
    
    /**
     * 文件选择器
     */
    private JFileChooser chooser;
    
    /**
     * 参数ID
     */
    private static String[] sParamId;
    
    /**
     * 用户选择或者输入的安装路径
     */
    private static String sSavePath;
    
    /**
     * 前台显示参数名称标签
     */
    private JLabel[] nameLabel;
    
    /**
     * 自定义参数列表
     */
    private List<Custparm> custParamList = new ArrayList<Custparm>();
    
    /**
     * Linux平台下的默认安装地址
     */
    private String defaultLinuxPath = PropertyManager.getProValue("linux.default.install.path");
    
    /**
     * Windows平台下的默认安装地址
     */
    private String defaultWindowpath = PropertyManager.getProValue("window.default.install.path");
    
    /**
     * 循环索引
     */
    private int i = 0;

    /**
     * Shared install context that supplies the base path, the installed flag and the property map
     * read by this page.
     */
    private static IInstallContext context = InstallContext.getInstance();
    
    /**
     * Value fields, index-aligned with sParamId and sNameLabel: entry k of each belongs to the
     * same custom parameter.
     */
    private static JTextField[] sValueField;
    
    /**
     * 选择路径按钮
     */
    private JButton jb;
    
    /**
     * 显示选择路径的文本框
     */
    private JTextField jtf;
    
    /**
     * 参数名称标签
     */
    private JLabel[] sNameLabel;
    
    /**
     * private construction method.
     */
    private DataBaseCard()
    {
        // initSavePath must run before addItem, because getFolderChoice fills the path text field
        // from sSavePath and asks for free space on it.
        super(null);
        // 初始化安装路径
        initSavePath();
        // 初始化界面布局
        addItem();
        // Passes true for the Previous, Next and Cancel navigation buttons.
        setNavigationButtonsStatus(true,
            WizardDialog.Navigation.Previous,
            WizardDialog.Navigation.Next,
            WizardDialog.Navigation.Cancel);
    }
    
    /**
     * the method for get instance.
     * @return the instance(DataBaseCard)
     */
    public static DataBaseCard getInstance()
    {
        // Lazy creation with no lock; later calls get the same page, so its components and static
        // state persist across visits.
        if (null == instance)
        {
            instance = new DataBaseCard();
        }
        
        return instance;
    }
    
    /**
     * @return JLabel
     */
    public static JLabel getJl1Msg()
    {
        return jl1Msg;
    }
    
    public static String[] getSParamId()
    {
        // Returns a copy, so callers cannot replace the stored ids. sParamId is first set by
        // getSouthPanel during construction.
        String[] tempArray = new String[sParamId.length];
        System.arraycopy(sParamId, 0, tempArray, 0, sParamId.length);
        return tempArray;
    }
    
    /**
     * get the savePath.
     * @return String
     */
    public static String getsSavePath()
    {
        // Trailing separators are cut on every read, and the trimmed value is stored back; for
        // example "D:\app\" becomes "D:\app".
        sSavePath = checkPathEnd(sSavePath);
        return sSavePath;
    }

    /**
     * @param savePath String
     */
    public void setsSavePath(String savePath)
    {
        // The instance setter only delegates, so the path is shared by all callers through the
        // static field.
        setsSavePathValue(savePath);
    }
    public static void setsSavePathValue(String savePath)
    {
        sSavePath = savePath;
    }

    /**
     * @return JTextField[]
     */
    public static JTextField[] getSValueField()
    {
        // Copies the array, but the text fields in it are the same objects the page shows.
        JTextField[] tempArray = new JTextField[sValueField.length];
        System.arraycopy(sValueField, 0, tempArray, 0, sValueField.length);
        return tempArray;
    }
    public void setJl1Msg(JLabel jl1MsgParam)
    {
        setJl1MsgValue(jl1MsgParam);
    }
    public static void setJl1MsgValue(JLabel jl1MsgParam) {
        jl1Msg = jl1MsgParam;
    }
    public void setJl2Msg(JLabel jl2MsgParam)
    {
        setJl2MsgValue(jl2MsgParam);
    }
    public static void setJl2MsgValue(JLabel jl2MsgParam) {
        jl2Msg = jl2MsgParam;
    }
    public static void setSParamId(String[] paramId)
    {
        // Copies into a new array, so later changes to the caller's array do not reach sParamId.
        sParamId = new String[paramId.length];
        System.arraycopy(paramId, 0, sParamId, 0, paramId.length);
    }
    public static void setSValueField(JTextField[] valueField)
    {
        sValueField = new JTextField[valueField.length];
        System.arraycopy(valueField, 0, sValueField, 0, valueField.length);
    }
    
    @Override
    public void actionPerformed(ActionEvent e)
    {
        LOGGER.debug("choice database and connection");
        // In the shown code jb is the only button that registers this listener.
        JButton jbSource = (JButton)e.getSource();
        if (jbSource == jb)
        {
            if (null == chooser)
            {
                // The chooser is made once and reused; the next line resets its folder to the
                // current path each time it opens.
                chooser = new JFileChooser(new File(sSavePath));
            }
            chooser.setCurrentDirectory(new File(sSavePath));
            chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            int retValue = chooser.showOpenDialog(this);
            String tepstr = "";
            // On Windows, tepstr is the last segment of the default Windows path, including its
            // leading backslash, and it is appended to the chosen folder. With a default of
            // "C:\X\Collector" and a chosen "D:\", the result is "D:" + "\Collector" =
            // "D:\Collector". On other platforms nothing is appended.
            if (OSUtil.isWindows()) {
                tepstr = defaultWindowpath.substring(defaultWindowpath.lastIndexOf("\\"),
                        defaultWindowpath.length());
            }
            if (retValue == JFileChooser.APPROVE_OPTION)
            {
                String path = chooser.getSelectedFile().getPath();
                // Removes the single trailing backslash of a drive root so the appended segment
                // does not make a double separator.
                if (path.endsWith("\\")) {
                    path = path.substring(0, path.length()-1);
                }
                jtf.setText(path + tepstr);
                setsSavePath(jtf.getText());
            }

            // Both labels are refreshed even when the dialog was cancelled; getDiskFreeString also
            // copies the text field back into sSavePath.
            jl1Msg.setText(getDiskCheckString());
            jl2Msg.setText(getDiskFreeString());
        }
    }
    
    @Override
    public WizardDialog.Card getPreviousCard()
    {
        // Cleared first so ids no longer on the page are dropped, then refilled with the current
        // fields for getSouthPanel to restore later.
        sParamPersMap.clear();
        
        for (int k = 0; k < sParamId.length; k++)
        {
            sParamPersMap.put(sParamId[k], sValueField[k]);
        }
        
        // The path is kept as well, so coming back to this page shows the last chosen folder.
        setsSavePath(jtf.getText());
        
        WizardDialog.Card card = super.getPreviousCard();
        return card;
    }
    
    /**
     * 添加到组件到面板
     */
    private void addItem()
    {
        // getFolderChoice creates jtf, jb and both message labels; other methods that read jtf
        // depend on this call.
        JPanel folderPanel = getFolderChoice();

        JScrollPane southPane = getSouthPanel();
        
        // Null layout: every component is placed with absolute bounds.
        setLayout(null);
        
        JLabel jl1 = new JLabel(ResourceManager.getString("LEGO.PLATFORM.SETUP.CATALOG"));
        jl1.setBounds(20, 15, 300, 20);
        jl1.setFont(BaseStyle.PAGE_TITLE_FONT);
        add(jl1);
        
        add(folderPanel);
        folderPanel.setBounds(20, 40, 520, 90);
        
        JLabel jl12 = new JLabel(ResourceManager.getString("LEGO.SYSTEM.PARM.INFO"));
        jl12.setBounds(5, 260, 300, 15);
        add(jl12);
        
        southPane.setBounds(5, 280, 515, 60);
        add(southPane);

        // With no custom parameters, the heading and the scroll pane stay hidden.
        if (custParamList.isEmpty())
        {
            jl12.setVisible(false);
            southPane.setVisible(false);
        }
    }
    
    /**
     * 安装路径只允许为英文字母、阿拉伯数字、“_”、“-”、以及“\\”或“/”号。 <br>
     * @return boolean 合法标志
     */
    private boolean checkPathChar()
    {
        // A null or blank path fails at once.
        String path = jtf.getText();
        if ((null == path) || (path.trim().length() < 1))
        {
            return false;
        }
        String[] folderNames = null;
        if (OSUtil.isWindows()) {
            // On Windows, everything up to and including ":\" is dropped before splitting; for
            // example "D:\app\x" becomes "app\x" and splits into "app" and "x".
            String unRootPath = path.substring(path.indexOf(":\\") + 2);
            unRootPath = unRootPath.replace("\\", "/");
            folderNames = unRootPath.split("/");
        } else {
            folderNames = path.split("/");
        }
        
        for (String folder : folderNames)
        {
            // Empty segments, left by leading or doubled separators, are skipped.
            if (folder.length() == 0)
            {
                continue;
            }
            
            // 先校验安装路径是否存在路径穿越的字符
            String normalizeFolder = Normalizer.normalize(folder, Normalizer.Form.NFKC);
            
            // After NFKC normalization, a segment must start with a letter, digit, underscore or
            // hyphen and go on with word characters or hyphens only. So ".", "..", and names with
            // spaces or dots are rejected.
            Pattern pattern = Pattern.compile("^[0-9a-zA-Z_-]{1}[\\w-]*$");
            Matcher matcher = pattern.matcher(normalizeFolder);
            boolean matched = matcher.matches();
            if (!matched)
            {
                // Stops at the first segment that fails and returns false.
                return matched;
            }
        }
        return true;
    }
    
    /**
     * 安装路径不允许使用安装包所在目录和包所在目录的子目录作为安装目录，如安装包所在目录为D:\123 则安装目录不能为D:\123\ESIGHT。 <br>
     * @return boolean
     */
    private boolean checkPathValid()
    {
        String basePath = context.getEnvirments().getBasePath();
        String targetPath = jtf.getText();
        targetPath = targetPath.replace("\\", "/");

        String normalizeTargetPath = Normalizer.normalize(targetPath, Normalizer.Form.NFKC);

        // Adds a trailing slash so a target equal to the base directory also matches; for example,
        // with a base of "/opt/pkg/", the target "/opt/pkg" becomes "/opt/pkg/" and is rejected.
        if (!normalizeTargetPath.endsWith("/"))
        {
            normalizeTargetPath = normalizeTargetPath + "/";
        }
        
        // contains is used, so the base path appearing anywhere in the target rejects it, which
        // covers every subdirectory of the base.
        if (normalizeTargetPath.equals(basePath)|| normalizeTargetPath.contains(basePath))
        {
            return false;
        }
        return true;
    }
    
    /**
     * 必填项非空校验
     * @return
     *         boolean
     */
    private boolean checkParmNull()
    {
        // The loop uses the field i, so on failure i holds the index of the first blank field, and
        // goNext reads that index to name the field. With no fields the method returns true.
        for (i = 0; i < sValueField.length; i++)
        {
            if (0 == sValueField[i].getText().trim().length())
            {
                return false;
            }
        }

        return true;
    }
    
    /**
     * get the bundleXml
     * @return Map<String, File>
     */
    public Map<String, File> getBundleXmlFile() 
    {
        // Returns the stored map itself, not a copy.
        return bundleXmlFile;
    }
    
    public String getDefaultLinuxPath() 
    {
        return defaultLinuxPath;
    }
    public String getDefaultWindowpath() 
    {
        return defaultWindowpath;
    }

    /**
     * 安装目录选择面板
     * 
     * @return
     *         JPanel
     */
    private JPanel getFolderChoice()
    {
        // These bounds are replaced by addItem, which places the panel at 20,40 with size 520x90.
        JPanel jp3 = new JPanel();
        jp3.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY, 1));
        jp3.setLayout(null);
        jp3.setBounds(5, 280, 1, 80);
        JLabel jl = new JLabel(ResourceManager.getString("LEGO.SYSTEM.POSTION.FOLDER"));
        jl.setBounds(15, 5, 85, 20);
        jp3.add(jl);
        // Starts with sSavePath and cannot be edited, so the path changes only through Browse or
        // the installed-system override below.
        jtf = new JTextField(sSavePath);
        jtf.setBounds(100, 5, 235, 20);
        jtf.setEditable(false);
        jp3.add(jtf);
        jb = new JButton(ResourceManager.getString("LEGO.SYSTEM.POSTION.BROWSE"));
        jb.setBounds(340, 5, 80, 20);
        jb.addActionListener(this);
        jp3.add(jb);

        // The labels are set through the static setters, so jl1Msg and jl2Msg always refer to the
        // most recently built panel. jtf must already exist because getDiskFreeString reads it.
        setJl1Msg(new JLabel(getDiskCheckString()));
        jl1Msg.setBounds(15, 30, 270, 20);
        jp3.add(jl1Msg);

        setJl2Msg(new JLabel(getDiskFreeString()));
        jl2Msg.setBounds(15, 55, 270, 20);
        jp3.add(jl2Msg);

        // When the system is already installed, the recorded install path is forced into the field
        // and into sSavePath, and both the field and the Browse button are disabled.
        if (context.getEnvirments().isSystemInstalled())
        {
            String installPath = (String)((context.getEnvirments().getPropertyMap()).getProp("lego.base.installpath")).getValue();
            setsSavePath(installPath);
            jtf.setText(installPath);
            jtf.setEnabled(false);
            jb.setEnabled(false);
        }
        
        return jp3;
    }
    
    /**
     * 安装路径下磁盘所需空间提示
     * @return
     *         String
     */
    private String getDiskCheckString()
    {
        String infoName = "LEGO.SYSTEM.FOLDER.SPACE";
        // The pattern "####.00" always prints two decimals; for example, 12 prints as "12.00 GB".
        DecimalFormat dft = new DecimalFormat("####.00");
        double need = getNeedSpace();
        StringBuilder sb = new StringBuilder();
        sb.append(ResourceManager.getString(infoName));
        sb.append(" " + dft.format(need) + " GB");
        return sb.toString();
    }
    
    /**
     * 安装路径下磁盘剩余空间提示
     * @return
     *         String
     */
    private String getDiskFreeString()
    {
        String infoName = "LEGO.SYSTEM.DO.SPACE";
        DecimalFormat dft = new DecimalFormat("####.00");
        setsSavePath(jtf.getText());

        // When no disk information is found for the path, a dialog is shown and the free-space
        // label gets an empty string.
        if (null == DiskUtil.gatherDiskInfo4OS(sSavePath))
        {
            OptionPane.showInfoDialog(sSavePath
                + ResourceManager.getString("LEGO.COMMON.NULL.ERROR"));
            return "";
        }
        // Converts bytes to GB by dividing by 1024^3; for example, 53687091200 bytes gives 50.00.
        double free = DiskUtil.gatherDiskInfo4OS(sSavePath).getFree() / (1024d * 1024d * 1024d);
        
        StringBuilder sb = new StringBuilder();
        sb.append(System.getProperty("line.separator"));
        sb.append(ResourceManager.getString(infoName));
        sb.append(" " + dft.format(free) + " GB");
        sb.append(System.getProperty("line.separator"));

        return sb.toString();
    }
    
    /**
     * 存储全局配置
     */
    private boolean storeCurrentProps()
    {
        // The folder in the text field is the one checked for existing content and the one saved
        // at the end.
        File installFile = new File(jtf.getText());

        boolean isReuseHistoryDataScene = false;

        // Mode rules: in HA mode the reuse check runs only when the marker file is missing; when
        // the value is null or NORMAL it always runs; any other value skips it.
        String haOrNot = ContextUtil.getStrValueFromCtx("vsm.install.mode.ha");
        LOGGER.info("HaOrNot:" + haOrNot);
        if ("HA".equalsIgnoreCase(haOrNot))
        {
            String eLogCollectorInstalledFlagPath = jtf.getText() + File.separator
                + ELOGCOLLECTORINSTALLEDXMLFILE;
            File eLogInstalledFile = new File(eLogCollectorInstalledFlagPath);
            if (!eLogInstalledFile.exists())
            {
                isReuseHistoryDataScene = true;
            }
                    
        }
        if (null == haOrNot || "NORMAL".equalsIgnoreCase(haOrNot))
        {
            isReuseHistoryDataScene = true;
        }
        
        if (isReuseHistoryDataScene)
        {
            // listFiles returns null for a missing or unreadable directory; that case and an empty
            // directory both count as "no history data" and the page goes on.
            File[] files = installFile.listFiles();
            if (null == files || 0 == files.length)
            {
                ContextUtil.saveSearalizeValue2Ctx("is.history.data.reused", false);

            }
            else
            {
                String msg = ResourceManager.getString("InputPara.Use.HistoryData");

                // The user is asked only when the versions and brands match. Otherwise result is
                // -1, which is not OK_OPTION, so the page takes the refusal branch: the flag is
                // false, an error is shown and the method returns false.
                int result = jdugeVersionAndBrandIsEqual()
                    ? OptionPane.showWarnConfirmDialog(getWizardDialog(), msg) : -1;

                if (JOptionPane.OK_OPTION == result)
                {
                    // Loads the earlier context before the reuse flag is set to true.
                    ContextLoader.loadPreviousVersionConetext();
                    LOGGER.debug("The history data will be reused");
                    ContextUtil.saveSearalizeValue2Ctx("is.history.data.reused", true);
                }
                else
                {
                    ContextUtil.saveSearalizeValue2Ctx("is.history.data.reused", false);
                    String msgDirNotEmpty = ResourceManager.getString("InputPara.Dirty");
                    OptionPane.showErrorDialog(msgDirNotEmpty);
                    return false;
                }
            }
        }

        // Reached on every path that returns true, so the chosen folder is always recorded in the
        // context on success.
        ContextUtil.saveSearalizeValue2Ctx("lego.base.installpath", installFile.getPath());
        return true;
    }

    /**
     * 获取需要的磁盘空间
     */
    private int getNeedSpace()
    {
        int runTimeSize;
        int needSpace;
        // The property is parsed as a whole number of GB; a non-numeric value throws
        // NumberFormatException.
        runTimeSize = Integer.parseInt(PropertyManager.getProValue("elog_install.size"));
        needSpace = runTimeSize;
        return needSpace;
    }

    /**
     * get the name of text.
     * @return JLabel[]
     */
    public JLabel[] getNameLabel()
    {
        // Both the getter and the setter deep-clone, so callers never share this array.
        return (JLabel[]) ArraysClone.deepClone(nameLabel);
    }
    
    @Override
    protected WizardDialog.Card getNextCard()
    {
        // Validation runs first; storeCurrentProps, which may prompt the user and load an earlier
        // context, runs only after every check passes. Either failure returns null instead of a
        // card.
        if (!goNext())
        {
            return null;
        }
        
        if (!storeCurrentProps())
        {
            return null;
        }
        
        return getNextCardBase();
    }
    
    /**
     * 自定义参数面板
     *
     * @return
     *         JScrollPane
     */
    private JScrollPane getSouthPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(null);
        // All three arrays are sized to the parameter count, so index k lines up across them.
        sNameLabel = new JLabel[custParamList.size()];
        setSValueField(new JTextField[custParamList.size()]);
        setSParamId(new String[custParamList.size()]);
        for (int k = 0; k < custParamList.size(); k++)
        {
            Custparm param = custParamList.get(k);
            sNameLabel[k] = new JLabel(ResourceManager.getString(param.getName())
                + ResourceManager.getString("LEGO.COMMON.COLON"));
            sValueField[k] = new JTextField(param.getDefaultvalue());
            sValueField[k].setText(String.valueOf(param.getDefaultvalue()));
            sParamId[k] = param.getId();

            // 一共2列，参数个数除2
            sNameLabel[k].setBounds(15 + (210 * (k % 2)), 5 + (25 * (k / 2)), 100, 20);
            
            // 文本框长度设定
            sValueField[k].setBounds(90 + (210 * (k % 2)), 5 + (25 * (k / 2)), 100, 20);
            
            // Two columns 210 px apart with rows 25 px high; for example, k = 3 lands in column 1,
            // row 1, with the label at (225, 30) and the field at (300, 30).
            panel.add(sNameLabel[k]);
            panel.add(sValueField[k]);

            // 恢复之前输入的参数值
            if (sParamPersMap.containsKey(sParamId[k]))
            {
                // A value saved by getPreviousCard replaces the default for the same parameter id.
                sValueField[k].setText(sParamPersMap.get(sParamId[k]).getText());
            }
        }
        
        // Only vertical scrolling; CAdapter resizes the inner panel so the scrollbar matches the
        // real content height.
        JScrollPane jsp = new JScrollPane(panel,
            JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        jsp.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY, 1));
        jsp.getViewport().setView(panel);
        jsp.addComponentListener(new CAdapter(jsp, panel));
        
        return jsp;
    }
    
    /**
     * 初始化安装路径
     */
    private void initSavePath()
    {
        // Runs only when no path has been set yet, so a path chosen earlier survives when the page
        // is rebuilt.
        if (null == sSavePath)
        {
            if (OSUtil.isWindows())
            {
                // Windows平台默认安装路径
                setsSavePath(defaultWindowpath);
            }
            else
            {
                // Linux平台默认安装路径
                setsSavePath(defaultLinuxPath);
            }
            
            // 设置了ENT_ROOT时使用esight安装根路径
            if (null != System.getProperty("ENT_ROOT"))
            {
                // When ENT_ROOT is set, the root path from the context is used. If the context has
                // none, the collector-specific default is used and the suffix is added without a
                // leading backslash. Forward slashes then become backslashes; for example,
                // "D:/root" becomes "D:\root\ATIC\ATIC".
                setsSavePath(ContextUtil.getStrValueFromCtx("esight.install.rootpath"));
                if (null == sSavePath)
                {
                    if (OSUtil.isWindows())
                    {
                        setsSavePath(PropertyManager.getProValue("elogcollector.window.default.install.path"));
                    }
                    else
                    {
                        setsSavePath(PropertyManager.getProValue("elogcollector.linux.default.install.path"));
                    }
                    
                    setsSavePath(sSavePath.concat("ATIC\\ATIC"));
                }
                else
                {
                    setsSavePath(sSavePath.concat("\\ATIC\\ATIC"));
                }
                
                setsSavePath(sSavePath.replace("/", "\\"));
            }
        }
    }
    
    @Override
    protected boolean isValid(WizardDialog.Navigation navigation)
    {
        // Always returns false for every navigation value.
        return false;
    }
    
    @Override
    protected void process(WizardDialog.Navigation navigation)
    {
        // 空实现，如果要做什么具体的东西，则要实现
    }

    /**
     * true,indicate it can go to next page to execute,otherwise, it can not.
     * @return boolean
     */
    public boolean goNext() 
    {
        // 判断路径的合法性
        if (!OSUtil.isWindows())
        {
            // Checks run in order: path validity, characters, location, required fields, disk
            // info, free space. Each failure shows its own message and stops. The last FileUtil
            // argument is true on non-Windows systems and false on Windows.
            if (!FileUtil.testPathValid(jtf.getText(),
                ResourceManager.getString("VSM.EXTEND.ELOG.ONLINE.PATH"),
                getWizardDialog(),
                true))
            {
                return false;
            }
        }
        else
        {
            if (!FileUtil.testPathValid(jtf.getText(),
                ResourceManager.getString("LEGO.SYSTEM.POSTION.FOLDER"),
                getWizardDialog(),
                false))
            {
                return false;
            }
        }

        // 判断安装路径字符的合法性
        if (!checkPathChar())
        {
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.PATH.SET.ERROR.CHAR"));
            return false;
        }
        
        // 判断安装路径穿越的合法性
        if (!checkPathValid())
        {
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.PATH.SET.ERROR.VALID"));
            return false;
        }

        // 安装路径下必填项非空检查
        if (!checkParmNull())
        {
            // i is the index left by checkParmNull at the first blank field.
            OptionPane.showInfoDialog(sNameLabel[i].getText()
                + ResourceManager.getString("LEGO.DB.SET.PRODUCT.ERROR"));
            return false;
        }
        
        // A null result is caught here before getFree is called on it below.
        if (null == DiskUtil.gatherDiskInfo4OS(sSavePath))
        {
            OptionPane.showInfoDialog(sSavePath
                + ResourceManager.getString("LEGO.COMMON.NULL.ERROR"));
            return false;
        }
        
        setsSavePath(jtf.getText());
        
        double need = getNeedSpace();
        // Free space in GB is compared with the required GB; for example, 8.5 free against 10
        // needed fails, and "10.0" is shown in the message.
        double free = DiskUtil.gatherDiskInfo4OS(sSavePath).getFree() / (1024 * 1024 * 1024.0d);
        LOGGER.debug("free:{}G, need:{}G", free, need);
        if (free < need)
        {
            OptionPane.showInfoDialog(ResourceManager.getString("COLLECTOR.SYSTEM.SIZE.CHECK.FAIL.MESSAGE",
                String.valueOf(need)));
            return false;
        }
        
        // Saved only after all checks pass. A new random id is made each time, so a later pass
        // overwrites the earlier one.
        ContextUtil.saveSearalizeValue2Ctx("vsm.install.system.info.env","x64");
        ContextUtil.saveSearalizeValue2Ctx("vsm.install.index.static.id", String.valueOf(UUID.randomUUID()));
        return true;
    }
    
    /**
     * 去掉安装路径末尾的“/”或“\”
     * 
     * @param savepath String
     * @return String
     */
    private static String checkPathEnd(String savepath)
    {
        // Removes every trailing separator, not just one; for example, "/opt/app//" becomes
        // "/opt/app", and "/" becomes an empty string.
        String paths = savepath;
        // 判断指定路径是否以"/"或者"\"结尾
        while (paths.endsWith("/") 
                || paths.endsWith("\\")) {
            paths = paths.substring(0,paths.length() - 1);
        }
        return paths;
    }

    public void setBundleXmlFile(Map<String, File> bundleXmlFile)
    {
        // Stores the given map without copying it.
        this.bundleXmlFile = bundleXmlFile;
    }
    public void setDefaultLinuxPath(String defaultLinuxPath)
    {
        this.defaultLinuxPath = defaultLinuxPath;
    }
    public void setDefaultWindowpath(String defaultWindowpath)
    {
        this.defaultWindowpath = defaultWindowpath;
    }
    public void setNameLabel(JLabel[] nameLabel)
    {
        this.nameLabel = (JLabel[]) ArraysClone.deepClone(nameLabel);
    }
    
    @Override
    public String getSummary()
    {

        // Builds a heading with the catalog title, then the folder label followed by the
        // lego.base.installpath value that storeCurrentProps saved.
        StringBuffer sb = new StringBuffer();
        String lineWrap = CommonUtil.WRAP_CHAR;
        
        sb.append("[" + ResourceManager.getString("LEGO.PLATFORM.SETUP.CATALOG") + "]" + lineWrap);
        ContextPropVal installPathVal = installConext.getPropertyMap().getProp("lego.base.installpath");
        
        sb.append(ResourceManager.getString("LEGO.SYSTEM.POSTION.FOLDER")
            + installPathVal.getValue());
        sb.append(lineWrap);
        
        return sb.toString();
    }
    
    /**
     * 判断版本号和品牌是否相同，如果相同返回true，否则返回false
     * 
     * @return boolean
     */
    private boolean jdugeVersionAndBrandIsEqual()
    {
        // Returns true only when both version files are found, their brands match ignoring case,
        // and their version numbers match once the last two characters are removed. For example,
        // "V300R002C10" and "V300R002C20" both become "V300R002C" and count as equal.
        Version currentVersion = parseCurrentVersion();
        Version previousVersion = parsePreviousVersion();
        
        String currentBrand = null == currentVersion ? null : currentVersion.getVersionBrand();
        String previousBrand = null == previousVersion ? null : previousVersion.getVersionBrand();
        
        // 判断当前版本和之前版本的品牌是否不为空且品牌不同，若为空或者品牌不同，则直接返回，不做任何操作
        if (null == currentBrand || null == previousBrand
            || !currentBrand.equalsIgnoreCase(previousBrand))
        {
            return false;
        }
        
        // 去掉版本号最后两位后比较，如果不同，则直接返回
        String currentVersionNum = currentVersion.getVersionNum();
        String previousVersionNum = previousVersion.getVersionNum();
        
        String subCurrentVersion = currentVersionNum.substring(0,
            currentVersionNum.length() - 2);
        String subPreviousVersion = previousVersionNum.substring(0,
            previousVersionNum.length() - 2);
        
        if (!subCurrentVersion.equalsIgnoreCase(subPreviousVersion))
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * 解析之前的版本文件，被解析文件的路径是用户主目录下的logcenter/version.txt 例如：Version:V300R002C10
     * Remark:G02 Release Time:2013-05-24
     * 
     * @return Version
     */
    private Version parsePreviousVersion()
    {
        // Reads logcenter/version.txt under the user's home folder; when it is missing the method
        // returns null, and the brand check then returns false.
        String previousVersionPath = System.getProperty("user.home");
        previousVersionPath = previousVersionPath + File.separator + "logcenter/version.txt";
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
     * 解析当前版本信息，并返回 被解析文件的路径是 lego.base.path + CURRENT_VERSION_PATH Version:V300R002C10 Remark:G02
     * Release Time:2013-05-24
     * @return Version
     */
    private Version parseCurrentVersion()
    {
        // 获取安装路径
        String installBasePath = ContextUtil.getStrValueFromCtx("lego.base.path");
        // The file path is built from the context value lego.base.path plus CURRENT_VERSION_PATH.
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
     * 解析版本文件,例如： Version:V300R002C10 Remark:G02 Release Time:2013-05-24 <br>
     * 
     * @param f 版本文件
     * @return Version
     */
    private Version getVersionFromFile(File f)
    {
        // Each line is matched against the prefixes in a fixed order (version, then brand, then
        // time), and only the first match counts. A later line with the same prefix overwrites the
        // earlier value.
        Version version = new Version();
        
        // A missing file returns null, not an empty Version.
        if (!f.exists())
        {
            return null;
        }
        
        BufferedReader in = null;
        String line = null;
        String tmp = null;
        
        try
        {
            in = new BufferedReader(new InputStreamReader(new FileInputStream(f), "utf-8"));
            while ((line = in.readLine()) != null)
            {
                if (line.indexOf(VERSION_PREFIX) > -1)
                {
                    tmp = line.substring(line.indexOf(VERSION_PREFIX)
                        + VERSION_PREFIX.length());
                    version.setVersionNum(tmp);
                }
                else if (line.indexOf(VERSION_BRAND_PREFIX) > -1)
                {
                    tmp = line.substring(line.indexOf(VERSION_BRAND_PREFIX)
                        + VERSION_BRAND_PREFIX.length());
                    if (StringUtils.isNotEmpty(tmp))
                    {
                        // 去掉品牌前后的空格
                        tmp = tmp.trim();
                        // Keeps only the first space-separated token of the brand; for example, "
                        // G02 extra" becomes "G02". The version and time values keep their text
                        // exactly as it follows the prefix.
                        tmp = tmp.split("[ ]")[0];
                    }
                    version.setVersionBrand(tmp);
                }
                else if (line.indexOf(VERSION_TIME_PREFIX) > -1)
                {
                    tmp = line.substring(line.indexOf(VERSION_TIME_PREFIX)
                        + VERSION_TIME_PREFIX.length());
                    version.setReleaseTime(tmp);
                }
            }
        }
        catch (RuntimeException e)
        {
            // Runtime exceptions are rethrown. Other exceptions, such as I/O errors, are logged,
            // and the partly filled Version is still returned.
            throw e;
        }
        catch (Exception e)
        {
            LOGGER.error("parse version file occurs error: ", e);
        }
        finally
        {
            // The reader is closed in finally, so it is released whether parsing succeeds or
            // fails.
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("CLOSE ", e);
                }
            }
        }
        return version;
    }

    // 面板大小改变时的响应
    private static class CAdapter extends ComponentAdapter
    {
        private JScrollPane jsp;
        private JPanel panel;
        
        /**
         * Holds the scroll pane and the panel it shows, so each resize can size the panel to the
         * viewport.
         */
        public CAdapter(JScrollPane jsp , JPanel panel)
        {
            this.jsp = jsp;
            this.panel = panel;
        }

        @Override
        public void componentResized(ComponentEvent e)
        {
            // The panel's height is first set to 1 and laid out at the viewport's width. The
            // lowest bottom edge of its children then sets the final height; for example, four
            // parameters fill rows at y 5 and 30 with height 20, which gives 50.
            Dimension size = jsp.getViewport().getSize();
            size.height = 1;
            panel.setPreferredSize(size);
            panel.validate();
            
            int realHeight = 1;
            for (Component ccc : panel.getComponents())
            {
                if ((ccc.getY() + ccc.getHeight()) > realHeight)
                {
                    realHeight = ccc.getY() + ccc.getHeight();
                }
            }
            
            size.height = realHeight;
            panel.setPreferredSize(size);
        }
    }
}
