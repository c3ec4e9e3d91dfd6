/*
 * Builds and shows a modal message dialog with an icon, a read-only message and a row of option
 * buttons, and reports which button closed it. OptionPane calls createOptionPaneUI, may switch the
 * close operation, calls setVisible(true), which blocks because the dialog is modal, and then
 * reads getValue. The button labels, possibly carrying a "(Y)" mnemonic suffix, are kept in
 * btnOptions, and a click maps back to the index of its label. The static ifToHandleEscAndCls flag
 * is shared by every instance and by OptionPane, which sets DO_NOTHING_ON_CLOSE when it is false.
 */
package com.huawei.elog.ui;

import com.huawei.elog.base.BaseStyle;
import com.huawei.elog.ui.window.PreWindows;
import com.huawei.elog.util.ResourceManager;

import java.awt.Component;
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

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.WindowConstants;

public final class OptionPaneUI extends JDialog {
    private static final long serialVersionUID = 7160537751834001307L;

    /**
     * Starts true; when false, new dialogs attach no key or window adapters, and OptionPane makes
     * their close box do nothing.
     */
    private static boolean ifToHandleEscAndCls = true;

    /**
     * Divisor used to centre the dialog on the screen.
     */
    private static final double D2 = 2.0;

    // the icons to dialogs
    private Icon iconError = null;

    private Icon iconWarn = null;

    private Icon iconInfo = null;

    private Icon iconQuestion = null;

    /**
     * Index of the clicked button; it stays at DEFAULT_OPTION (-1) if the dialog is closed without
     * a button.
     */
    private int returnValue;

    /**
     * Labels exactly as shown on the buttons, suffixes included, so btnActionPerform can match a
     * button's action command against them.
     */
    private Object[] btnOptions;

    private JPanel contentPanel = new JPanel();

    private JPanel messagePanel = new JPanel();

    private JPanel btnPanel = new JPanel();

    private JLabel iconLabel = new JLabel();

    private JTextArea txtMessage;

    /**
     * Constructor with parent window, message, title, options, defaultOption,
     * mnemonicKeys
     */
    private OptionPaneUI(Dialog parentComponent, String message, String title, int messageType, Icon icon,
        Object[] options, Object initialValue, char[] mnemonicKeys) {
        super(parentComponent, title, true);
        iconError = ResourceManager.getIcon("Error");
        iconWarn = ResourceManager.getIcon("Warn");
        iconInfo = ResourceManager.getIcon("Inform");
        iconQuestion = ResourceManager.getIcon("Question");
        // Preset so that closing through the window frame returns -1, not 0, which would read as
        // OK or YES.
        returnValue = OptionPane.DEFAULT_OPTION;

        initOptionPane(message, messageType, icon, options, initialValue, mnemonicKeys);
    }

    /**
     * Constructor with parent window, message, title, options, defaultOption,
     * mnemonicKeys
     */
    private OptionPaneUI(Frame parentComponent, String message, String title, int messageType, Icon icon,
        Object[] options, Object initialValue, char[] mnemonicKeys) {
        super(parentComponent, title, true);
        iconError = ResourceManager.getIcon("Error");
        iconWarn = ResourceManager.getIcon("Warn");
        iconInfo = ResourceManager.getIcon("Inform");
        iconQuestion = ResourceManager.getIcon("Question");
        returnValue = OptionPane.DEFAULT_OPTION;

        initOptionPane(message, messageType, icon, options, initialValue, mnemonicKeys);
    }

    /**
     *
     * @param parentComponent parentComponent
     * @param message message string object
     * @param title title string object
     * @param messageType message type
     * @param icon icon object
     * @param options array of objects to specify display options
     * @param initialValue selection value
     * @param mnemonicKeys char array
     * @return OptionPaneUI The midle representation of option pane
     */
    public static OptionPaneUI createOptionPaneUI(Component parentComponent, String message, String title,
        int messageType, Icon icon, Object[] options, Object initialValue, char[] mnemonicKeys) {
        // The PreWindows singleton is hidden before every dialog is built.
        PreWindows.getInstance().setVisible(false);
        if (parentComponent instanceof Dialog) {
            return new OptionPaneUI((Dialog)parentComponent, message, title, messageType, icon, options, initialValue,
                mnemonicKeys);
        }

        if (parentComponent instanceof Frame) {
            Frame frame = (Frame)parentComponent;
            // A minimized or maximized frame is restored to normal state before it becomes the
            // owner.
            frame.setExtendedState(Frame.NORMAL);
            return new OptionPaneUI((Frame)parentComponent, message, title, messageType, icon, options, initialValue,
                mnemonicKeys);
        }
        // Any other parent, null included, is resolved to its enclosing frame by
        // JOptionPane.getFrameForComponent.
        return new OptionPaneUI(JOptionPane.getFrameForComponent(parentComponent), message, title, messageType, icon,
            options, initialValue, mnemonicKeys);
    }

    private void initOptionPane(String message, int messageType, Icon icon, Object[] options, Object initialValue,
        char[] mnemonicKeys) {
        // initial the component

        message = setMessage(message);

        Object[] optionsWithKey = setOptions(options, mnemonicKeys);

        initIcon(messageType, icon);

        txtMessage = new JTextArea(message);
        txtMessage.setBackground(messagePanel.getBackground());
        txtMessage.setEditable(false);
        // add the components
        contentPanel.setLayout(new GridBagLayout());
        messagePanel.setLayout(new GridBagLayout());
        btnPanel.setLayout(new GridBagLayout());
        messagePanel.add(iconLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL, new Insets(3, 3, 0, 6), 0, 0));
        messagePanel.add(txtMessage, new GridBagConstraints(1, 0, 3, 1, 0.0, 1.0, GridBagConstraints.NORTHEAST,
            GridBagConstraints.HORIZONTAL, new Insets(10, 6, 0, 0), 0, 0));
        btnOptions = optionsWithKey;
        JButton optionBtn = null;
        // One button per option, in order, so the button at index i yields returnValue i; for a
        // Yes/No dialog the second button gives 1, which is NO_OPTION.
        for (int i = 0; i < options.length; i++) {
            optionBtn = new JButton(optionsWithKey[i].toString());
            optionBtn.setPreferredSize(new Dimension(80, 21));
            if ((null != mnemonicKeys) && (mnemonicKeys.length > i)) {
                optionBtn.setMnemonic(mnemonicKeys[i]);
            }
            optionBtn.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    btnActionPerform(e);
                }
            });
            // KAdapter only forwards to KeyAdapter's empty keyPressed, and WAdapter adds nothing
            // to WindowAdapter.
            if (ifToHandleEscAndCls) {
                optionBtn.addKeyListener(new KAdapter());
            }
            btnPanel.add(optionBtn, new GridBagConstraints(i, 0, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTH,
                GridBagConstraints.HORIZONTAL, new Insets(0, 2, 0, 2), 0, 0));
        }
        contentPanel.add(messagePanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, GridBagConstraints.NORTH,
            GridBagConstraints.HORIZONTAL, new Insets(6, 6, 3, 6), 0, 0));
        contentPanel.add(btnPanel, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.HORIZONTAL, new Insets(6, 6, 10, 6), 0, 0));
        // add the listeners to the component
        setContentPane(contentPanel);
        if (ifToHandleEscAndCls) {
            addWindowListener(new WAdapter());
        }
        // pack runs before the size is read below, so the centring uses the final dialog size.
        pack();
        setBackground(BaseStyle.BACKGROUND_COLOR);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setAlwaysOnTop(true);
        setResizable(false);
        txtMessage.setFocusable(false);
        // Runs after the buttons are in btnPanel, since it searches that panel's components.
        setDefaultButton(initialValue);
        // set the location
        Dimension dScreen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dComponent = getSize();
        Point pos = new Point();

        // Centres on the screen, not on the parent: a 400x150 dialog on a 1920x1080 screen lands
        // at (760, 465).
        pos.x = (int)((dScreen.getWidth() / D2) - (dComponent.getWidth() / D2));
        pos.y = (int)((dScreen.getHeight() / D2) - (dComponent.getHeight() / D2));
        setLocation(pos);
    }

    private Object[] setOptions(Object[] options, char[] mnemonicKeys) {
        // Works on a copy, so relabelling never alters the caller's array; without mnemonic keys
        // the caller's array itself is returned.
        Object[] optionsWithKey = options.clone();
        if ((null != mnemonicKeys) && (mnemonicKeys.length != 0)) {
            // Only when the locale string is "zh" does each of the first mnemonicKeys.length
            // labels get its key appended, so "Yes" becomes "Yes(Y)". With YES_NO_CANCEL_OPTION
            // there are three options but two keys, so the Cancel label stays unchanged.
            if ("zh".equalsIgnoreCase(ResourceManager.getLocale().toString())) {
                StringBuffer tmp = null;
                for (int i = 0; i < mnemonicKeys.length; i++) {
                    tmp = new StringBuffer();
                    tmp.append(options[i]);
                    tmp.append('(');
                    tmp.append(mnemonicKeys[i]);
                    tmp.append(')');
                    optionsWithKey[i] = tmp.toString();
                }
            }
        } else {
            optionsWithKey = options;
        }
        return optionsWithKey;
    }

    private String setMessage(String message) {
        if (null == message) {
            message = "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(message);
        // Pads with spaces until the trimmed length reaches 35, giving the text area a minimum
        // width: "Done" (4 characters) gets 31 spaces, and a null message becomes 35 spaces.
        if (message.trim().length() < 35) {
            for (int i = 0; i < (35 - message.trim().length()); i++) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    private void initIcon(int messageType, Icon icon) {
        // A caller-supplied icon wins, and the label's size is then left to the icon.
        if (icon != null) {
            iconLabel.setIcon(icon);
        } else {
            switch (messageType) {
            case OptionPane.ERROR_MESSAGE:
                iconLabel.setIcon(iconError);
                break;
            case OptionPane.INFORMATION_MESSAGE:
                iconLabel.setIcon(iconInfo);
                break;
            case OptionPane.QUESTION_MESSAGE:
                iconLabel.setIcon(iconQuestion);
                break;
            case OptionPane.WARNING_MESSAGE:
                iconLabel.setIcon(iconWarn);
                break;
            // PLAIN_MESSAGE and unknown types show no icon, but the 32x32 size below still
            // reserves the space.
            default:
                break;
            }
            iconLabel.setPreferredSize(new Dimension(32, 32));
        }
    }

    /**
     * dispose the dialog
     */
    protected void closeDialog() {
        dispose();
    }

    // judge the option user chooses
    /**
     *
     * @param e ActionEvent object
     */
    protected void btnActionPerform(ActionEvent e) {
        // A JButton's action command defaults to its text, so this is the label including any
        // "(Y)" suffix, compared case-insensitively with btnOptions.
        String actionCom = e.getActionCommand();
        for (int j = 0; j < btnOptions.length; j++) {
            String tmpOption = btnOptions[j].toString();
            if (tmpOption.equalsIgnoreCase(actionCom)) {
                // No break, so if two labels match, the later index is kept.
                returnValue = j;
            }
        }
        // Disposing ends the modal setVisible(true) call in OptionPane, which then reads getValue.
        closeDialog();
    }

    // set the focus to the defaultOption
    private void setDefaultButton(Object initialValue) {
        if (null == initialValue) {
            return;
        }
        Component[] components = btnPanel.getComponents();
        Component tmpComp = null;
        JButton tmpButton = null;
        for (int i = 0; i < components.length; i++) {
            tmpComp = components[i];
            if ((null != tmpComp) && (tmpComp instanceof JButton)) {
                tmpButton = (JButton)tmpComp;
                String btnAction = tmpButton.getActionCommand();

                // Strips a mnemonic suffix such as "(Y)" so the label compares equal to the plain
                // initial value, for example "Yes".
                if (btnAction.indexOf("(") != -1) {
                    btnAction = btnAction.substring(0, btnAction.indexOf("("));
                }

                if (btnAction.equalsIgnoreCase(initialValue.toString())) {
                    tmpButton.requestFocus();
                }
            }
        }
    }

    /**
     * @return The value user selects
     */
    public int getValue() {
        return returnValue;
    }

    /**
     * @return if one time to use the window of OptionPane
     */
    public static boolean isToHandleEscAndCls() {
        // Read by OptionPane before showing each dialog to decide whether the close box is
        // disabled.
        return ifToHandleEscAndCls;
    }

    /**
     * @param istoHandleEscAndCls Whether one time to use the window of OptionPane
     */
    public static void setToHandleEscAndCls(boolean istoHandleEscAndCls) {
        // Affects only dialogs built afterwards, because the adapters are attached at
        // construction.
        OptionPaneUI.ifToHandleEscAndCls = istoHandleEscAndCls;
    }

    private static class KAdapter extends KeyAdapter {
        public void keyPressed(KeyEvent e) {
            super.keyPressed(e);
        }
    }

    private static class WAdapter extends WindowAdapter {
        // empty
    }
}
