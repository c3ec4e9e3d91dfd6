/*
 * One step of an install wizard where the user picks the local IPv4 address to install to, shown
 * in a combo box that is shared statically across the class. The constructor fills the box with
 * every non-loopback IPv4 address of the host, then locks it to the stored install address when
 * history data is reused or the system is already installed. When the user moves on, getNextCard
 * runs a DoCostTimeWorkDlg on this card, and doCostTimeWork first saves the selection to the
 * context, then validates it and loads the collector configuration. getSummary later reads the
 * same box to report the chosen address.
 */
package com.huawei.elog.ui.card.install;

import com.huawei.elog.CollectorHelper;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.ui.DoCostTimeWorkDlg;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 分包安装界面 <br>
 * 
 */
public final class Extend4eLogCard extends WizardDialog.Card implements ActionListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(Extend4eLogCard.class);
    
    private static final long serialVersionUID = 9156456010695670478L;

    /**
     * Single instance, created on the first getInstance call; the constructor is private, so every
     * caller shares the same card and the same combo box.
     */
    private static Extend4eLogCard instance = null;

    // 本地IP地址
    private static JComboBox jcombLocalIpAddress = new JComboBox();

    /**
     * Left offset of the IP label in the absolutely positioned panel: 5 under an English locale,
     * otherwise 20. It is computed once, when the class loads.
     */
    private static int x = Locale.ENGLISH.equals(ResourceManager.getLocale()) ? 5 : 20;

    private transient IInstallContext context = InstallContext.getInstance();

    /**
     * Read once per instance and passed as the first MessageFormat argument of the titled border
     * text in ipsetCard.
     */
    private String barndName = ContextUtil.getStrValueFromCtx("software.install.name");

    /**
     * 私有化构造函数
     */
    private Extend4eLogCard() {
        super(null);
        // Builds the panel before the navigation buttons are set, so the combo box is already
        // filled or locked when the card is first shown.
        assembleCard();
        setNavigationButtonsStatus(true,
                new WizardDialog.Navigation[] { WizardDialog.Navigation.Previous, WizardDialog.Navigation.Next,
                        WizardDialog.Navigation.Cancel });
    }

    /**
     * getInstance class instance
     * 
     * @return instance
     */
    public static Extend4eLogCard getInstance() {
        // Lazy creation with no locking, so the first call decides which IP list is captured.
        if (null == instance) {
            instance = new Extend4eLogCard();
        }
        return instance;
    }

    /**
     * @return the jcombLocalIpAddress
     */
    public static JComboBox getCmbeLogIp() {
        return jcombLocalIpAddress;
    }

    /**
     * @param cmbeLogIp the jcombLocalIpAddress to set
     */
    public static void setCmbeLogIp(JComboBox cmbeLogIp) {
        // Replacing the box does not move it into the panel that assembleCard already built;
        // storeCurrentProps and getSummary read through getCmbeLogIp, so they will see the new
        // box.
        jcombLocalIpAddress = cmbeLogIp;
    }

    /**
     * 本方法获取当前系统的所有IP地址，并保存在ComboBix中
     */
    private static void setAllHostAddressToCB() {
        // Appends to the box without clearing it first, so callers must call removeAllItems
        // beforehand. On a SocketException the addresses added so far remain and the error is only
        // logged.
        String ip;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        ip = inetAddress.getHostAddress();
                        if (!ip.contains(":")) {
                            jcombLocalIpAddress.addItem(ip);
                        }
                    }
                }
            }
        } catch (SocketException e) {
            LOGGER.error("In Extend4eLogCard of Extend4eLogCard:", e);
        }
    }

    /**
     * assembleCard
     * 
     */
    public void assembleCard() {
        JPanel pane = new JPanel(new BorderLayout(8, 4));
        pane.setBackground(super.getBackground());
        pane.setBorder(new EmptyBorder(15, 20, 40, 20));

        JPanel pane1 = new JPanel(new BorderLayout());
        pane1.setBackground(super.getBackground());
        JLabel text = new JLabel(ResourceManager.getString("VSM.EXTEND.ELOG.CHECKBOX.LABEL"));
        pane1.add("Center", text);
        // ipsetCard clears the box and refills it from the network interfaces; the override below
        // must come after it, or the refill would bring back the full list.
        pane.add("Center", ipsetCard());

        String reuseHistoryDataOrNot = ContextUtil.getStrValueFromCtx("is.history.data.reused");
        // For a reinstall or reused history data, the list is cut down to the single stored
        // install address and disabled, so the earlier choice cannot change.
        if ("true".equalsIgnoreCase(reuseHistoryDataOrNot) || context.getEnvirments().isSystemInstalled()) {
            jcombLocalIpAddress.removeAllItems();
            String localIp = (String) context.getEnvirments().getPropertyMap()
                    .getProp("lego.base.installIpAddress").getValue();
            jcombLocalIpAddress.addItem(localIp);
            jcombLocalIpAddress.setEnabled(false);
        }

        add(pane);
    }

    /**
     * 用于设置安装FC所属服务面板
     * 
     * @return JPanel 面板
     */
    private JPanel ipsetCard() {

        // 保存本地机IP地址时，先清空再重新获取，以刷新可选IP地址
        jcombLocalIpAddress.removeAllItems();
        setAllHostAddressToCB();

        JPanel panel = new JPanel();
        panel.setBackground(super.getBackground());
        // vsm服务面板所要选择的IP为本地IP，可进行选择
        panel.setLayout(null);
        // The panel uses a null layout, so the label and combo box appear only through the
        // explicit setBounds calls below: label at (x,110) and box at (125,110), width 125.
        panel.setVisible(true);
        panel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY, 1),
                MessageFormat.format(ResourceManager.getString("VSM.EXTEND.ELOG.TITLEBORD.LABEL"), barndName)));

        panel.setLayout(null);

        JLabel jl1 = new JLabel();
        jl1.setText(ResourceManager.getString("vsm.extend.elog.local.ip"));
        jl1.setBounds(x, 110, 100, 20);
        jcombLocalIpAddress.setBounds(125, 110, 125, 20);

        panel.add(jl1);
        panel.add(jcombLocalIpAddress);
        return panel;
    }

    /**
     * 
     * @return is jcombLocatIpAddress is vaild?
     */
    private boolean checkValid() {

        // An empty box means no usable IPv4 address was found (or none was stored), and the page
        // cannot continue.
        if (jcombLocalIpAddress.getItemCount() < 1) {
            OptionPane.showErrorDialog(ResourceManager.getString("VSM.COLLECTOR.NO.IP.ERROR"));
            LOGGER.error(ResourceManager.getString("VSM.COLLECTOR.NO.IP.ERROR"), "checkValid");
            return false;
        }

        // 验证本地IP地址
        if (jcombLocalIpAddress.isEnabled() && jcombLocalIpAddress.getSelectedItem().toString().length() < 1) {
            // Only an enabled box is checked for an empty selection; a disabled box holds the
            // stored address.
            OptionPane.showErrorDialog(ResourceManager.getString("LEGO.COMMON.NULL.ERROR",
                    ResourceManager.getString("vsm.extend.eLog.local.ip")));
            return false;
        }

        //docollector系列配置文件
        String hightOrLowCfg = ContextUtil.getStrValueFromCtx("collector.install.config.high.or.low");
        // The collector store configuration is parsed only when its context key is still empty, so
        // passing this page again does not parse it twice. The performance configuration below
        // follows the same rule.
        if (StringUtils.isEmpty(hightOrLowCfg)) {
            CollectorHelper.parseClStoreConfig();
        }
        String performanceConf = ContextUtil.getStrValueFromCtx("performance.conf");
        if (StringUtils.isEmpty(performanceConf)) {
            CollectorHelper.parsePerformanceConf();
        }

        return true;
    }

    /**
     * Is called when entering this card.
     * 
     * @return the next card
     */
    @Override
    protected WizardDialog.Card getNextCard() {
        //----------InitBeforeInstall------------------------- 
        DoCostTimeWorkDlg dlg = new DoCostTimeWorkDlg(getInstance(),
                ResourceManager.getString("InputPara.hint"), ResourceManager.getString("InputPara.InitBeforeInstall"),
                "checkingThread");

        // The dialog is given this card; when its result is false, null is returned in place of
        // the next card.
        dlg.display();

        if (!dlg.isResult()) {
            return null;
        }
        return getNextCardBase();
    }

    /**
     * boolean doCostTimeWork.
     * 
     * @return whether the input is valid and the work succeeded
     */
    @Override
    public boolean doCostTimeWork() {
        // The selection is saved before checkValid runs, so the context holds the chosen IP even
        // when validation then fails.
        LOGGER.debug("this.installConext.getEnvirments().isSystemInstalled(): {}",
                installConext.getEnvirments().isSystemInstalled());
        //保存用户在本页面设置的参数
        storeCurrentProps();

        if (!checkValid()) {
            return false;
        }

        return super.doCostTimeWork();
    }

    /**
     * write the props between install wizard to current installcontext.
     */
    private void storeCurrentProps() {
        // The selection is null when the box is empty; in that case nothing is written and any
        // earlier context value stays.
        Object selected = getCmbeLogIp().getSelectedItem();
        if (selected != null) {
            ContextUtil.saveSearalizeValue2Ctx("lego.base.installIpAddress", selected.toString());
        }
    }

    /**
     * 始终返回 false
     * 
     * @return boolean false
     * @param navigation navigation
     */
    @Override
    protected boolean isValid(WizardDialog.Navigation navigation) {
        // Always false; navigation validity is handled through getNextCard and doCostTimeWork.
        return false;
    }

    /**
     * Code to process for navigation
     * 
     * @param navigation navigation
     */
    @Override
    protected void process(WizardDialog.Navigation navigation) {
    }

    /**
     * summary of the selected local IP address
     * 
     * @return summary text
     */
    @Override
    public String getSummary() {
        // Builds a line break, the bracketed title, then the two-part IP line. Under a Chinese
        // locale, the second part is indented by three spaces.
        StringBuffer sb = new StringBuffer();
        String lineWrap = CommonUtil.WRAP_CHAR;
        sb.append(lineWrap);

        sb.append("[" + ResourceManager.getString("vsm.extend.elog.local.ip.title") + "]" + lineWrap);

        String econdSpacePrelineEn = null;
        Locale locale = ResourceManager.getLocale();
        if (locale.equals(Locale.CHINESE)) {
            econdSpacePrelineEn = "   ";
        } else {
            econdSpacePrelineEn = "";
        }

        sb.append(ResourceManager.getString("vsm.extend.elog.local.ipextrafirst"));
        sb.append(econdSpacePrelineEn + ResourceManager.getString("vsm.extend.elog.local.ipextralast") + "  "
                + getCmbeLogIp().getSelectedItem().toString());

        return sb.toString();
    }

    @Override
    public void actionPerformed(ActionEvent e) {

    }
}
