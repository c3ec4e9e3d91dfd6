/*
 * Shows a modal message dialog with an icon, a read-only info text, up to three buttons and a
 * detail text area that can be collapsed. Each constructor first builds the components in init.
 * initDialog then stores the texts and icon, settles the button labels and mnemonics in setKeys,
 * lays everything out in jbInit and wires the listeners in initListener. The info text, detail
 * text and icon pass through static fields, so every instance shares them, and they are read only
 * while a dialog is being built. A button press or Escape sets selectedOption and disposes the
 * dialog, and callers read the result afterwards with getSelectedOption.
 */
package com.huawei.elog.ui.dialog;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.ui.OptionPaneUI;
import com.huawei.elog.util.ResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ShowDetailDialog extends JDialog {
    /**
     * 错误图标
     */
    public static final Icon ICON_ERROR = ResourceManager.getIcon("Error");

    /**
     * 警告图标
     */
    public static final Icon ICON_WARN = ResourceManager.getIcon("Warn");

    /**
     * 通知图标
     */
    public static final Icon ICON_INFO = ResourceManager.getIcon("Inform");

    /**
     * 提问图标
     */
    public static final Icon ICON_QUESTION = ResourceManager.getIcon("Question");

    /**
     * 日志对象
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ShowDetailDialog.class);

    /**
     * 序列化 ID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 本地化信息
     */
    private static final String LANG = ResourceManager.getLocale().toString();

    /**
     * 常量 2
     */
    private static final double D2 = 2.0;

    /**
     * 图标
     */
    private static Icon dialogIcon;

    /**
     * 提示内容
     */
    private static String dialogInfo;

    /**
     * 详情内容
     */
    private static String detailMessage;

    /**
     * 结果
     */
    private int selectedOption = 1;

    /**
     * 窗口适配器
     */
    private transient WindowAdapter windowAdapter = null;

    private JButton btnContinue;

    private JTextArea txtInfo;

    private JButton btnCancel;

    private JButton btnShowDetail;

    private JScrollPane jspDetail;

    private JPanel pnlContent;

    private JPanel pnlTop;

    private JPanel pnlDetail;

    private JTextArea txtDetail;

    /**
     * The labels start as the resource defaults set in init and may be replaced by constructor
     * arguments. setKeys may then append a mnemonic suffix before jbInit copies them onto the
     * buttons.
     */
    private String btnCancelText;

    private String btnContinueText;

    private Border border1;

    private JLabel lblImage;

    /**
     * Holds the detail button's base label; showDetailOrNot appends " >>" or " <<" to it on every
     * toggle.
     */
    private StringBuffer showDetail;

    private transient ActionListener btnCancelActionListener;

    private transient ActionListener btnContinueActionListener;

    private transient ActionListener btnShowDetailOrNotActionListener;

    /**
     * Inverted sense: true means the detail panel is hidden and the next showDetailOrNot call will
     * show it, and false means it is showing and the next call hides it.
     */
    private boolean isShowingDetail;

    /**
     * When false, jbInit hides the continue button, so only the detail and cancel buttons remain.
     */
    private boolean showContinue;

    /**
     * Optional mnemonic characters: index 0 is for cancel and index 1, if present, is for
     * continue.
     */
    private char[] mneKeys;

    /**
     * 带 cancel 和 continue 按钮的对话框
     *
     * @param frame the frame
     * @param title the title
     * @param info the info
     * @param detailMsg the detail info
     * @param icon the icon
     * @param modal modal
     * @param isShowContinue show continue
     */
    public ShowDetailDialog(Frame frame, String title, String info, String detailMsg, Icon icon, boolean modal,
            boolean isShowContinue) {
        // Delegates with null labels and keys, so the default resource texts are used and setKeys
        // falls back to its N/E mnemonics.
        this(frame, title, info, detailMsg, icon, modal, isShowContinue, null, null, null);
    }

    public ShowDetailDialog(Dialog dialog, String title, String info, String detailMsg, Icon icon, boolean modal,
            boolean isShowContinue) {
        this(dialog, title, info, detailMsg, icon, modal, isShowContinue, null, null, null);
    }


    /**
     * 带 cancel 和 continue 按钮的对话框
     *
     * @param frame the frame
     * @param title the title
     * @param info the info
     * @param detailMsg the detail info
     * @param icon the icon
     * @param modal modal
     * @param isShowContinue show continue
     * @param cancel the cancel button text
     * @param action the continue button text
     * @param keys the mnemonic key
     */
    public ShowDetailDialog(Frame frame, String title, String info, String detailMsg, Icon icon, boolean modal,
            boolean isShowContinue, String cancel, String action, char[] keys) {
        // init must run before initDialog, because setKeys and jbInit use the buttons and panels
        // it creates.
        super(frame, title, modal);
        init();
        // Puts the owner frame back into its normal state before the dialog is built; a null frame
        // fails here with a NullPointerException.
        frame.setExtendedState(Frame.NORMAL);
        initDialog(title, info, detailMsg, icon, isShowContinue, cancel, action, keys);
    }

    public ShowDetailDialog(Dialog dialog, String title, String info, String detailMsg, Icon icon, boolean modal,
            boolean isShowContinue, String cancel, String action, char[] keys) {
        // Same sequence as the Frame version, except that the owner dialog's state is left as it
        // is.
        super(dialog, title, modal);
        init();
        initDialog(title, info, detailMsg, icon, isShowContinue, cancel, action, keys);
    }

    /**
     * 带 cancel 和 continue 按钮的对话框
     *
     * @param frame the Frame
     * @param title the title
     * @param info the info
     * @param detailMsg the detail info
     * @param msgType the msgType
     * @param modal modal
     * @param isShowTwoBtn show two button
     * @param one the cancel button text
     * @param two the continue button text
     * @param keys the mnemonic key
     */
    public ShowDetailDialog(Frame frame, String title, String info, String detailMsg, int msgType, boolean modal,
            boolean isShowTwoBtn, String one, String two, char[] keys) {
        super(frame, title, modal);
        init();
        frame.setExtendedState(Frame.NORMAL);
        // Same as the Icon variant, except that initDialog turns msgType into one of the four
        // built-in icons.
        initDialog(title, info, detailMsg, msgType, isShowTwoBtn, one, two, keys);
    }

    public ShowDetailDialog(Dialog dialog, String title, String info, String detailMsg, int msgType, boolean modal,
            boolean isShowTwoBtn, String one, String two, char[] keys) {
        super(dialog, title, modal);
        init();
        initDialog(title, info, detailMsg, msgType, isShowTwoBtn, one, two, keys);
    }

    /**
     * Creates every Swing component and resets the state to its defaults. The default labels come
     * from the WizardFrame.Exit and WizardFrame.Continue resources and are replaced only by
     * non-null arguments.
     */
    private void init() {
        this.btnContinue = new JButton();
        this.txtInfo = new JTextArea();
        this.btnCancel = new JButton();
        this.btnShowDetail = new JButton();
        this.btnShowDetail.setVisible(true);
        this.btnShowDetail.setEnabled(true);
        this.jspDetail = new JScrollPane();
        this.pnlContent = new JPanel();
        this.pnlTop = new JPanel();
        this.pnlDetail = new JPanel();
        this.txtDetail = new JTextArea();
        this.btnCancelText = ResourceManager.getString("WizardFrame.Exit");
        this.btnContinueText = ResourceManager.getString("WizardFrame.Continue");
        this.lblImage = null;
        this.showDetail = null;
        this.btnCancelActionListener = null;
        this.btnContinueActionListener = null;
        this.btnShowDetailOrNotActionListener = null;
        this.isShowingDetail = false;
        this.showContinue = false;
        this.mneKeys = null;
    }

    /**
     * 初始化对话框
     *
     * @param title title
     * @param info info
     * @param detailMsg detailed info
     * @param icon 图标
     * @param isShowContinue is show continue button
     * @param cancel the cancel button text
     * @param action the continue button text
     * @param keys the key
     */
    private void initDialog(String title, String info, String detailMsg, Icon icon, boolean isShowContinue,
            String cancel, String action, char[] keys) {
        this.setTitle(title);
        // The static info, detail and icon fields must be set before jbInit runs, because jbInit
        // reads them rather than the arguments.
        setDialogInfo(info);
        setDetailMessage(detailMsg);
        setDialogIcon(icon);
        this.showContinue = isShowContinue;
        if (cancel != null) {
            btnCancelText = cancel;
        }
        if (action != null) {
            btnContinueText = action;
        }
        mneKeys = keys;
        // setKeys must run after the labels are final and before jbInit, since the mnemonic suffix
        // it may append is what jbInit shows on the buttons.
        setKeys();
        // A failure while building or wiring the UI is logged, not thrown, so the constructor
        // still returns a dialog, which may lack its layout or listeners.
        try {
            jbInit();
            initListener();
        } catch (Exception e) {
            LOGGER.error("init ui occurs error.", e);
        }
    }

    private void initDialog(String title, String info, String detailMsg, int msgType, boolean isShowTwoBtn, String one,
            String two, char[] keys) {
        this.setTitle(title);
        setDialogInfo(info);
        setDetailMessage(detailMsg);
        // ERROR, WARNING and QUESTION each get their own icon; any other value, including
        // INFORMATION_MESSAGE and PLAIN_MESSAGE, falls through to the info icon.
        switch (msgType) {
            case JOptionPane.ERROR_MESSAGE:
                setDialogIcon(ShowDetailDialog.ICON_ERROR);
                break;
            case JOptionPane.WARNING_MESSAGE:
                setDialogIcon(ShowDetailDialog.ICON_WARN);
                break;
            case JOptionPane.QUESTION_MESSAGE:
                setDialogIcon(ShowDetailDialog.ICON_QUESTION);
                break;
            default:
                setDialogIcon(ShowDetailDialog.ICON_INFO);
        }
        this.showContinue = isShowTwoBtn;
        if (one != null) {
            btnCancelText = one;
        }
        if (two != null) {
            btnContinueText = two;
        }
        mneKeys = keys;
        setKeys();
        try {
            jbInit();
            initListener();
        } catch (Exception e) {
            LOGGER.error("init dialog occurs error.", e);
        }
    }

    /**
     * 设置按钮助记键
     */
    private void setKeys() {
        if (mneKeys != null) {
            // Mnemonics and suffixes are applied only when neither label equals the localized
            // cancel or confirm text, ignoring case; otherwise only the detail button gets its 'D'
            // mnemonic.
            if (!btnCancelText.equalsIgnoreCase(ResourceManager.getString("WizardFrame.cancel"))
                    && !btnCancelText.equalsIgnoreCase(ResourceManager.getString("WizardFrame.confirm"))
                    && !btnContinueText.equalsIgnoreCase(ResourceManager.getString("WizardFrame.cancel"))
                    && !btnContinueText.equalsIgnoreCase(ResourceManager.getString("WizardFrame.confirm"))) {
                // A non-null keys array must hold at least one character, since index 0 is read
                // without a length check.
                btnCancel.setMnemonic(mneKeys[0]);
                if (mneKeys.length > 1) {
                    btnContinue.setMnemonic(mneKeys[1]);
                }
                // LANG is the full Locale string, so this matches a bare "zh" locale but not
                // zh_CN. Example: labels Stop and Go with keys {'S','G'} become Stop(S) and Go(G).
                if ("zh".equalsIgnoreCase(LANG)) {
                    btnCancelText += "(" + mneKeys[0] + ')';
                    if (mneKeys.length > 1) {
                        btnContinueText += "(" + mneKeys[1] + ')';
                    }
                }
            }
        } else if (!btnCancelText.equalsIgnoreCase(ResourceManager.getString("WizardFrame.cancel"))
                && !btnCancelText.equalsIgnoreCase(ResourceManager.getString("WizardFrame.confirm"))
                && !btnContinueText.equalsIgnoreCase(ResourceManager.getString("WizardFrame.cancel"))
                && !btnContinueText.equalsIgnoreCase(ResourceManager.getString("WizardFrame.confirm"))) {
            // Without keys, cancel gets N and continue gets E, under the same label check as
            // above.
            btnCancel.setMnemonic('N');
            btnContinue.setMnemonic('E');
            if ("zh".equalsIgnoreCase(LANG)) {
                btnCancelText += "(N)";
                btnContinueText += "(E)";
            }
        }
        btnShowDetail.setMnemonic('D');
    }

    private void jbInit() {
        pnlContent.setLayout(new GridBagLayout());
        pnlTop.setLayout(new GridBagLayout());

        pnlContent.setBackground(Color.getColor("f0f0f0"));
        pnlTop.setBackground(Color.getColor("f0f0f0"));

        // 添加图标
        lblImage = new JLabel();
        // With no icon the label stays empty but still takes grid cell (0,0) of pnlTop.
        if (dialogIcon != null) {
            lblImage.setIcon(dialogIcon);
        }
        lblImage.setBackground(Color.getColor("f0f0f0"));

        // 添加提示内容
        txtInfo.setAutoscrolls(true);
        txtInfo.setText(dialogInfo);
        txtInfo.setEditable(false);
        txtInfo.setFocusable(false);
        txtInfo.setForeground(Color.black);

        // 设置按钮文字
        btnCancel.setText(btnCancelText);
        btnContinue.setText(btnContinueText);
        // Built once here and reused by showDetailOrNot, which adds the arrow suffix on each
        // toggle.
        showDetail = new StringBuffer(ResourceManager.getString("WizardFrame.Detail"));
        // This reads the locale directly rather than through LANG, but the exact "zh" match is the
        // same.
        if ("zh".equalsIgnoreCase(ResourceManager.getLocale().toString())) {
            showDetail.append("(D)");
        }
        btnShowDetail.setText(showDetail.toString() + " >>");

        pnlTop.add(lblImage, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.NONE, new Insets(12, 12, 6, 6), 0, 0));
        pnlTop.add(txtInfo, new GridBagConstraints(1, 0, 4, 1, 0.0, 1.0, GridBagConstraints.NORTHEAST,
                GridBagConstraints.HORIZONTAL, new Insets(20, 6, 6, 12), 0, 0));

        // 布局按钮
        JPanel pnlBtn = new JPanel();
        // pnlBtn keeps JPanel's default FlowLayout, which ignores the GridBagConstraints passed
        // below. The buttons therefore appear in the order they are added: detail, continue,
        // cancel.
        pnlBtn.setBackground(BaseStyle.BACKGROUND_COLOR);
        btnShowDetail.setPreferredSize(new Dimension(120, 21));
        pnlBtn.add(btnShowDetail, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.NONE, new Insets(12, 3, 6, 3), 0, 0));
        btnContinue.setPreferredSize(new Dimension(120, 21));
        pnlBtn.add(btnContinue, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(12, 3, 6, 3), 0, 0));
        btnCancel.setPreferredSize(new Dimension(120, 21));
        pnlBtn.add(btnCancel, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(12, 3, 6, 12), 0, 0));

        // pnlContent stacks three rows: the icon and info at y=0, the buttons at y=1 and the
        // detail panel at y=2.
        pnlContent.add(pnlTop, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        pnlContent.add(pnlBtn, new GridBagConstraints(0, 1, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        txtInfo.setBackground(Color.getColor("f0f0f0"));

        // 详细描述文本区
        txtDetail.setText(detailMessage);
        txtDetail.setAutoscrolls(true);
        txtDetail.setLineWrap(true);
        txtDetail.setWrapStyleWord(true);
        // Moves the caret to the start so the scroll pane opens at the top of the detail text.
        txtDetail.setCaretPosition(0);
        txtDetail.setLineWrap(true);
        txtDetail.setEditable(false);
        txtDetail.setFocusable(true);
        border1 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
        pnlDetail.setBorder(border1);
        jspDetail.getViewport().add(txtDetail);
        jspDetail.setAutoscrolls(true);

        pnlDetail.setLayout(new BorderLayout());
        pnlDetail.add(jspDetail);

        pnlContent.add(pnlDetail, new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTH,
                GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
        if (!showContinue) {
            btnContinue.setVisible(false);
        }
        // Forces the dialog to be modal, whatever modal value the constructor received.
        this.setModal(true);
        this.setContentPane(pnlContent);
        // Shows and then hides the detail panel. The first pack gives txtDetail a real height, and
        // the second call uses it to cap the scroll pane at 170 pixels before collapsing. This
        // leaves isShowingDetail true, so the first click expands the panel.
        isShowingDetail = true;
        showDetailOrNot();
        isShowingDetail = false;
        showDetailOrNot();

        // 对话框居中显示
        Dimension dScreen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dComponent = this.getSize();
        Point pos = new Point();
        pos.x = (int) (dScreen.getWidth() / D2 - dComponent.getWidth() / D2);
        pos.y = (int) (dScreen.getHeight() / D2 - dComponent.getHeight() / D2);
        this.setLocation(pos);
        // Size is then changed only by the pack calls in showDetailOrNot.
        this.setResizable(false);
        btnShowDetail.requestFocus();
    }

    /**
     * 得到选中按钮的值
     *
     * @return the selected option
     */
    public int getSelectedOption() {
        // Returns 0 (OK_OPTION) after continue, 1 (NO_OPTION) after cancel or when no button was
        // used, and 4 after Escape.
        return selectedOption;
    }

    /**
     * escape
     */
    public void escape() {
        // Stores 4, which differs from the OK_OPTION (0) and NO_OPTION (1) results, so callers can
        // tell Escape apart from the buttons.
        selectedOption = 4;
        this.dispose();
    }

    /**
     * Action for the cancel button: records NO_OPTION (1) and closes the dialog; subclasses may
     * override it.
     */
    protected void cancel() {
        selectedOption = JOptionPane.NO_OPTION;
        this.dispose();
    }

    /**
     * 添加监听
     */
    private void initListener() {
        // The Escape handlers on the three buttons and the window adapter are added only when
        // OptionPaneUI.isToHandleEscAndCls() returns true; those on pnlContent, txtInfo and
        // txtDetail are always added.
        btnCancelActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        };
        if (OptionPaneUI.isToHandleEscAndCls()) {
            btnCancel.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        escape();
                    }
                    // The key is passed on to KeyAdapter and is not consumed, so other listeners
                    // still see it.
                    super.keyPressed(e);
                }
            });
        }
        this.btnCancel.addActionListener(btnCancelActionListener);

        btnContinueActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doContinue();
            }
        };
        if (OptionPaneUI.isToHandleEscAndCls()) {
            btnContinue.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        escape();
                    }
                    super.keyPressed(e);
                }
            });
        }
        this.btnContinue.addActionListener(btnContinueActionListener);

        btnShowDetailOrNotActionListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                showDetailOrNot();
            }
        };
        if (OptionPaneUI.isToHandleEscAndCls()) {
            btnShowDetail.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        escape();
                    }
                    super.keyPressed(e);
                }
            });
        }
        this.btnShowDetail.addActionListener(btnShowDetailOrNotActionListener);
        if (OptionPaneUI.isToHandleEscAndCls()) {
            // WAdapter overrides no WindowAdapter method, so closing from the title bar leaves
            // selectedOption at its initial 1.
            windowAdapter = new WAdapter();
            this.addWindowListener(windowAdapter);
        }
        pnlContent.addKeyListener(new KAdapter());
        txtInfo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    escape();
                }
                super.keyPressed(e);
            }
        });
        txtDetail.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    escape();
                }
                super.keyPressed(e);
            }
        });
    }

    /**
     * Toggles the detail panel and repacks the dialog. Once txtDetail has been laid out taller
     * than 170 pixels, the scroll pane's preferred size becomes the top panel's width by 170, so
     * longer text scrolls. The button arrow shows what the next click does: >> expands and <<
     * collapses.
     */
    protected void showDetailOrNot() {
        // 点击显示详细描述按钮后的动作
        int detailHeight = txtDetail.getHeight();
        Dimension dComponent = pnlTop.getSize();
        if (detailHeight > 170) {
            jspDetail.setPreferredSize(new Dimension(dComponent.width, 170));
        }
        if (isShowingDetail) {
            pnlDetail.setVisible(true);
            // validate and pack must follow the visibility change so the dialog grows or shrinks
            // to fit the panel.
            validate();
            pack();
            repaint();
            isShowingDetail = false;
            btnShowDetail.setText(showDetail + " <<");
        } else {
            pnlDetail.setVisible(false);
            validate();
            pack();
            repaint();
            isShowingDetail = true;
            btnShowDetail.setText(showDetail + " >>");
        }
    }

    /**
     * Action for the continue button: records OK_OPTION (0) and closes the dialog; subclasses may
     * override it.
     */
    protected void doContinue() {
        selectedOption = JOptionPane.OK_OPTION;
        this.dispose();
    }

    /**
     * WAdapter
     *
     * 窗口适配器
     *
     */
    private static class WAdapter extends WindowAdapter {

    }

    /**
     * KAdapter
     *
     * 键盘适配器
     *
     */
    private class KAdapter extends KeyAdapter {
        /**
         * Escape handler for the content panel; it calls escape and passes the key on without
         * consuming it.
         */
        public void keyPressed(KeyEvent e) {
            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                escape();
            }
            super.keyPressed(e);
        }
    }

    /**
     * 设置详细信息
     *
     * @param detailMessageTemp 详细信息
     */
    public void setDetailMessage(String detailMessageTemp) {
        // Writes the static field that all instances share. After construction this no longer
        // changes the text shown, since jbInit has already copied it into txtDetail.
        setDetailMessageValue(detailMessageTemp);
    }

    /**
     * 设置详细信息
     *
     * @param detailMessageTemp 详细信息
     */
    public static void setDetailMessageValue(String detailMessageTemp) {
        // Every constructor overwrites this field through initDialog, so a value set here
        // beforehand never reaches a new dialog.
        ShowDetailDialog.detailMessage = detailMessageTemp;
    }

    /**
     * 设置对话框信息
     *
     * @param dialogInfoTemp 对话框信息
     */
    public void setDialogInfo(String dialogInfoTemp) {
        // Writes the shared static field only; the text already shown in txtInfo stays as it is.
        setDialogInfoValue(dialogInfoTemp);
    }

    /**
     * 设置对话框信息
     *
     * @param dialogInfoTemp 对话框信息
     */
    public static void setDialogInfoValue(String dialogInfoTemp) {
        // Every constructor overwrites this field through initDialog before jbInit reads it.
        ShowDetailDialog.dialogInfo = dialogInfoTemp;
    }

    /**
     * 设置对话框图标
     *
     * @param dialogIconTemp 对话框图标
     */
    public void setDialogIcon(Icon dialogIconTemp) {
        // Writes the shared static field only; lblImage keeps the icon it was given in jbInit.
        setDialogIconValue(dialogIconTemp);
    }

    /**
     * 设置对话框图标
     *
     * @param dialogIconTemp 对话框图标
     */
    public static void setDialogIconValue(Icon dialogIconTemp) {
        // Every constructor overwrites this field through initDialog, including the msgType
        // variants, which pass a built-in icon.
        ShowDetailDialog.dialogIcon = dialogIconTemp;
    }
}
