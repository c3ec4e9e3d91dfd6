package com.huawei.elog.ui;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.model.WizardDialog;
import com.huawei.elog.ui.dialog.ShowDetailDialog;
import com.huawei.elog.ui.window.WindowHolder;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.UIUtil;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides standard dialog boxes, confirmation dialog and information dialog
 *
 */
public abstract class OptionPane {
    /**
     * STRING_YES
     */
    public static final String STRING_YES = ResourceManager.getString("OptionPane.yes");

    /**
     * STRING_NO
     */
    public static final String STRING_NO = ResourceManager.getString("OptionPane.no");

    /**
     * STRING_ALLYES
     */
    public static final String STRING_ALLYES = ResourceManager.getString("OptionPane.AllYes");

    /**
     * STRING_ALLNO
     */
    public static final String STRING_ALLNO = ResourceManager.getString("OptionPane.AllNo");

    /**
     * STRING_CANCEL
     */
    public static final String STRING_CANCEL = ResourceManager.getString("OptionPane.cancel");

    /**
     * STRING_OK
     */
    public static final String STRING_OK = ResourceManager.getString("OptionPane.ok");

    /**
     * STRING_INFO
     */
    public static final String STRING_INFO = ResourceManager.getString("OptionPane.info");

    /**
     * STRING_WARN
     */
    public static final String STRING_WARN = ResourceManager.getString("OptionPane.warn");

    /**
     * STRING_ERROR
     */
    public static final String STRING_ERROR = ResourceManager.getString("OptionPane.error");

    /**
     * STRING_PROMPT
     */
    public static final String STRING_PROMPT = ResourceManager.getString("OptionPane.prompt");

    /**
     * STRING_CONFIRMATION
     */
    public static final String STRING_CONFIRMATION = ResourceManager.getString("OptionPane.Confirmation");

    /**
     * STRING_SHOWDETAIL
     */
    public static final String STRING_SHOWDETAIL = ResourceManager.getString("OptionPane.ShowDetail");

    /**
     * STRING_EXIT
     */
    public static final String STRING_EXIT = ResourceManager.getString("OptionPane.Exit");

    /**
     * STRING_CONTINUE
     */
    public static final String STRING_CONTINUE = ResourceManager.getString("OptionPane.Continue");

    /**
     * STRING_DETAIL
     */
    public static final String STRING_DETAIL = ResourceManager.getString("OptionPane.Detail");

    /**
     * STRING_RETRY
     */
    public static final String STRING_RETRY = ResourceManager.getString("OptionPane.Retry");

    /**
     * STRING_IGNORE
     */
    public static final String STRING_IGNORE = ResourceManager.getString("OptionPane.Ignore");

    /**
     *  The selection of user: ok
     */
    public static final int OK_OPTION = 0;

    /**
     *  The selection of user: no
     */
    public static final int NO_OPTION = 1;

    /**
     *  The selection of user: yes
     */
    public static final int YES_OPTION = 0;

    /**
     *  The selection of user: All yes
     */
    public static final int ALLYES_OPTION = 2;

    /**
     *  The selection of user: All no
     */
    public static final int ALLNO_OPTION = 3;

    /**
     *  The selection of user: cancel
     */
    public static final int ESCAPE_OPTION = 4;

    /**
     * <p>
     * Type of the dialog: Yes, No, Cancel
     * </p>
     */
    public static final int YES_NO_CANCEL_OPTION = 1;

    /**
     * <p>
     * Type of the dialog: Yes, No
     * </p>
     */
    public static final int YES_NO_OPTION = 0;

    /**
     * <p>
     * Type of the dialog: ok, cancel
     * </p>
     */
    public static final int OK_CANCEL_OPTION = 2;

    /**
     *  Default option: -1
     */
    public static final int DEFAULT_OPTION = -1;

    /**
     * Type of the dialog: Yes, No, AllYes, AllNo
     */
    public static final int YES_NO_ALLYES_ALLNO_OPTION = 11;

    /**
     *  Used for error message
     */
    public static final int ERROR_MESSAGE = 0;

    /**
     *  Used for information message
     */
    public static final int INFORMATION_MESSAGE = 1;

    /**
     *  Used for warning message
     */
    public static final int WARNING_MESSAGE = 2;

    /**
     *  Used for question message
     */
    public static final int QUESTION_MESSAGE = 3;

    /**
     *  Used for plain message
     */
    public static final int PLAIN_MESSAGE = -1;

    private static final Logger LOGGER = LoggerFactory.getLogger(OptionPane.class);

    private static JDialog owner = null;

    /**
     * Shared across all callers and threads. Once set, it stays in force until
     * showDoCostTimeWorkDlgEnd or showErrorDialog(Component, ...) clears it.
     */
    private static boolean isShowDoCostTimeWorkDlg = false;

    /**
     * Class Constructor
     */
    public OptionPane() {
        super();
    }

    /**
     * 开始显示执行时间较长的彩页，使彩页成为Work的模态窗. With this methods, OptionPane constructs an option
     * dialog with work's model.
     *
     * @param parent
     *            - The parent dialog.
     */
    public static void showDoCostTimeWorkDlgBegin(JDialog parent) {
        // While this mode is on, every dialog built by this class uses the given parent as its
        // owner and ignores the parentComponent passed to it. Call showDoCostTimeWorkDlgEnd when
        // the long work finishes.
        owner = parent;
        isShowDoCostTimeWorkDlg = true;
    }

    /**
     * To end show the intermediate frame to display for cost-time work.
     */
    public static void showDoCostTimeWorkDlgEnd() {
        // Only the flag is cleared here. The owner reference stays set until the next begin call,
        // but it is not used while the flag is false.
        isShowDoCostTimeWorkDlg = false;
    }

    /**
     * show information dialog
     *
     * @param message
     *            Dialog message
     */
    public static void showInfoDialog(String message) {
        showInfoDialog(message, null);
    }

    /**
     * show warning dialog
     *
     * @param message
     *            Dialog message
     */
    public static void showWarnDialog(String message) {
        showWarnDialog(message, null);
    }

    /**
     * show error dialog
     *
     * @param message
     *            Dialog message
     */
    public static void errMsg(String message) {
        showErrorDialog(message, null);
    }

    /**
     * show information dialog
     *
     * @param message
     *            Dialog message
     * @param title
     *            Dialog title
     */
    public static void showInfoDialog(String message, String title) {
        if (title == null) {
            title = ResourceManager.getString("OptionPane.info");
        }
        showMessageDialog(null, message, title, INFORMATION_MESSAGE);
    }

    /**
     * Build OptionPaneUI Object.
     * @param parentComponent parentComponent
     * @param message message string object
     * @param title title string object
     * @param msgType message type
     */
    public static void showMessageDialog(Component parentComponent, String message, String title, int msgType) {
        // In silent install mode nothing is shown and the call returns at once, so callers must
        // not depend on the user having seen the message.
        if (UIUtil.isSilentMode()) {
            LOGGER.debug("Slient mode of install,  gui dialog is hide.", "showMessageDialog");
            return;
        }
        Object[] options = { STRING_OK };
        OptionPaneUI ui = null;
        if (isShowDoCostTimeWorkDlg) {
            ui = OptionPaneUI.createOptionPaneUI(owner, message, title, msgType, null, options, options[OK_OPTION],
                null);
        } else {
            // With no parent given, the dialog is owned by whichever window WindowHolder reports
            // as active.
            if (null == parentComponent) {
                parentComponent = WindowHolder.getInstance().getActiveWindow();
            }
            ui = OptionPaneUI.createOptionPaneUI(parentComponent, message, title, msgType, null, options,
                options[OK_OPTION], null);
        }

        // Must run before setVisible(true), because the dialog is modal and setVisible does not
        // return until it closes. DO_NOTHING_ON_CLOSE replaces the DISPOSE_ON_CLOSE set while the
        // dialog is built, so the title-bar close button does nothing and a button must be
        // pressed.
        if (!OptionPaneUI.isToHandleEscAndCls()) {
            ui.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            ui.validate();
        }
        // Blocks until the dialog is disposed.
        ui.setVisible(true);
    }

    /**
     * show warning dialog
     *
     * @param message
     *            Dialog message
     * @param title
     *            Dialog title
     */
    public static void showWarnDialog(String message, String title) {
        if (title == null) {
            title = ResourceManager.getString("OptionPane.warn");
        }
        showMessageDialog(null, message, title, WARNING_MESSAGE);
    }

    /**
     * show error dialog
     *
     * @param message
     *            Dialog message
     */
    public static void showErrorDialog(String message) {
        showErrorDialog(message, null);
    }

    /**
     * show error dialog
     *
     * @param message
     *            Dialog message
     * @param title
     *            Dialog title
     */
    public static void showErrorDialog(String message, String title) {
        if (title == null) {
            title = ResourceManager.getString("OptionPane.error");
        }
        showMessageDialog(null, message, title, ERROR_MESSAGE);
    }

    /**
     * show error dialog
     *
     * @param c the parent window
     * @param message Dialog message
     * @param title Dialog title
     */
    public static void showErrorDialog(Component c, String message, String title) {
        if (title == null) {
            title = ResourceManager.getString("OptionPane.error");
        }
        // Clearing the flag makes the given component the parent. It also ends the long-work mode
        // for every later dialog, not just this one.
        isShowDoCostTimeWorkDlg = false;
        showMessageDialog(c, message, title, ERROR_MESSAGE);
    }

    /**
     * show Information confirmation dialog
     *
     * @param message
     *            Dialog message
     *
     * @return The selection, possible values: YES_OPTION, NO_OPTION
     */
    public static int showInfoConfirmDialog(String message) {
        return showInfoConfirmDialog(message, null);
    }

    /**
     * show Warming confirmation dialog
     *
     * @param message
     *            Dialog message
     *
     * @return The selection, possible values: YES_OPTION, NO_OPTION
     */
    public static int showWarnConfirmDialog(String message) {
        return showWarnConfirmDialog(message, null);
    }

    /**
     * show Warming confirmation dialog
     *
     * @param parentComponent - Owner
     * @param message
     *            Dialog message
     *
     * @return The selection, possible values: YES_OPTION, NO_OPTION
     */
    public static int showWarnConfirmDialog(Component parentComponent, String message) {
        return showConfirmDialog(parentComponent, message, ResourceManager.getString("OptionPane.warn"), YES_NO_OPTION,
            WARNING_MESSAGE);
    }

    /**
     * show Error confirmation dialog
     *
     * @param message
     *            Dialog message
     *
     * @return The selection, possible values: YES_OPTION, NO_OPTION
     */
    public static int showErrorConfirmDialog(String message) {
        return showErrorConfirmDialog(message, null);
    }

    /**
     * show Information confirmation dialog
     *
     * @param message
     *            Dialog message
     * @param title
     *            Dialog
     *
     * @return The selection, possible values: YES_OPTION, NO_OPTION
     */
    public static int showInfoConfirmDialog(String message, String title) {
        return showInfoConfirmDialog(message, title, YES_NO_OPTION);
    }

    /**
     * show Warming confirmation dialog
     *
     * @param message
     *            Dialog message
     * @param title
     *            Dialog message
     *
     * @return The selection, possible values: YES_OPTION, NO_OPTION
     */
    public static int showWarnConfirmDialog(String message, String title) {
        return showWarnConfirmDialog(message, title, YES_NO_OPTION);
    }

    /**
     * show Error confirmation dialog
     *
     * @param message
     *            Dialog message
     * @param title
     *            Dialog title
     *
     * @return The selection, possible values: YES_OPTION, NO_OPTION
     */
    public static int showErrorConfirmDialog(String message, String title) {
        // Unlike the info and warning variants, this passes YES_NO_CANCEL_OPTION, so a Cancel
        // button is shown and 2, its index, can also be returned.
        return showErrorConfirmDialog(message, title, YES_NO_CANCEL_OPTION);
    }

    /**
     * show Information confirmation dialog
     *
     * @param message
     *            Dialog message
     * @param title
     *            Dialog title
     * @param optionType
     *            Dialog type, possible values: YES_NO_CANCEL_OPTION, YES_NO_OPTION,
     *            YES_NO_ALLYES_ALLNO_OPTION
     *
     * @return The selection, possible values: YES_OPTION, NO_OPTION
     */
    public static int showInfoConfirmDialog(String message, String title, int optionType) {
        if (title == null) {
            title = ResourceManager.getString("OptionPane.prompt");
        }
        return showConfirmDialog(null, message, title, optionType, QUESTION_MESSAGE);
    }

    /**
     * show Warming confirmation dialog
     *
     * @param message
     *            Dialog message
     * @param title
     *            Dialog title
     * @param optionType
     *            Dialog type, possible values: YES_NO_CANCEL_OPTION, YES_NO_OPTION,
     *            YES_NO_ALLYES_ALLNO_OPTION
     *
     * @return The selection, possible values: YES_OPTION, NO_OPTION
     */
    public static int showWarnConfirmDialog(String message, String title, int optionType) {
        if (title == null) {
            title = ResourceManager.getString("OptionPane.warn");
        }
        return showConfirmDialog(null, message, title, optionType, WARNING_MESSAGE);
    }

    /**
     * show Error confirmation dialog
     *
     * @param message
     *            Dialog message
     * @param title
     *            Dialog title
     * @param optionType
     *            Dialog type, possible values: YES_NO_CANCEL_OPTION, YES_NO_OPTION,
     *            YES_NO_ALLYES_ALLNO_OPTION
     *
     * @return The selection, possible values: YES_OPTION, NO_OPTION
     */
    public static int showErrorConfirmDialog(String message, String title, int optionType) {
        if (title == null) {
            title = ResourceManager.getString("OptionPane.error");
        }
        return showConfirmDialog(null, message, title, optionType, ERROR_MESSAGE);
    }

    /**
     *
     * @param parentComponent parentComponent
     * @param message message
     * @param title title
     * @param optionType optionType
     * @param messageType messageType
     * @return int
     */
    public static int showConfirmDialog(Component parentComponent, Object message, String title, int optionType,
        int messageType) {
        LOGGER.debug("showConfirmDialog.message :" + message, "showConfirmDialog");

        // Silent mode answers NO_OPTION (1) without asking. With OK_CANCEL_OPTION, 1 is the index
        // of Cancel.
        if (UIUtil.isSilentMode()) {
            LOGGER.debug("Slient mode of install,  gui dialog is hide.", "showMessageDialog");
            return OptionPane.NO_OPTION;
        }

        Object[] options = null;
        char[] mnemonicKeys = null;
        // The result is the index of the clicked button in this array. Keep Yes at 0, No at 1,
        // AllYes at 2 and AllNo at 3 so YES_OPTION, NO_OPTION, ALLYES_OPTION and ALLNO_OPTION
        // still match.
        switch (optionType) {
        case DEFAULT_OPTION:
            options = new Object[1];
            options[0] = STRING_OK;
            break;
        case YES_NO_OPTION:
            options = new Object[2];
            options[0] = STRING_YES;
            options[1] = STRING_NO;
            mnemonicKeys = new char[2];
            mnemonicKeys[0] = 'Y';
            mnemonicKeys[1] = 'N';
            break;
        case YES_NO_CANCEL_OPTION:
            options = new Object[3];
            options[0] = STRING_YES;
            options[1] = STRING_NO;
            options[2] = STRING_CANCEL;
            // Only two keys are given, so Cancel gets neither a mnemonic nor a "(key)" suffix.
            mnemonicKeys = new char[2];
            mnemonicKeys[0] = 'Y';
            mnemonicKeys[1] = 'N';
            break;
        case OK_CANCEL_OPTION:
            options = new Object[2];
            options[0] = STRING_OK;
            options[1] = STRING_CANCEL;
            break;
        case YES_NO_ALLYES_ALLNO_OPTION:
            options = new Object[4];
            options[0] = STRING_YES;
            options[1] = STRING_NO;
            options[2] = STRING_ALLYES;
            options[3] = STRING_ALLNO;
            mnemonicKeys = new char[4];
            mnemonicKeys[0] = 'Y';
            mnemonicKeys[1] = 'N';
            mnemonicKeys[2] = 'A';
            mnemonicKeys[3] = 'O';
            break;
        // Any unknown type falls back to OK and Cancel. The mismatch is only logged at debug
        // level.
        default:
            options = new Object[2];
            options[0] = STRING_OK;
            options[1] = STRING_CANCEL;
            LOGGER
                .debug(
                    "Wrong optionType set. Must be one of "
                            + "DEFAULT_OPTION // OK_CANCEL_OPTION // YES_NO_OPTION // YES_NO_CANCEL_OPTION.",
                    "showConfirmDialog");
        }

        StringBuffer optionstr = new StringBuffer(10);
        for (int i = 0; i < options.length; i++) {
            optionstr = optionstr.append(i + ":");
            optionstr = optionstr.append(options[i] + " ");
        }

        OptionPaneUI ui = null;
        if (isShowDoCostTimeWorkDlg) {
            // message must not be null here. Unlike showOptionDialog, this method makes no
            // empty-string substitution before toString().
            ui = OptionPaneUI.createOptionPaneUI(owner, message.toString(), title, messageType, null, options,
                options[0], mnemonicKeys);
        } else {
            ui = OptionPaneUI.createOptionPaneUI(parentComponent, message.toString(), title, messageType, null, options,
                options[0], mnemonicKeys);
        }

        if (!OptionPaneUI.isToHandleEscAndCls()) {
            ui.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            ui.validate();
        }
        // Returns the index of the pressed button, or DEFAULT_OPTION (-1) if the window was closed
        // without one.
        ui.setVisible(true);
        return ui.getValue();
    }

    /**
     * <p>
     * Use this choose dialog to ask user a question.
     * </p>
     *
     * @param parentComponent - Owner
     * @param message - Message
     * @param title - Dialog title
     * @param optionType - The button type within this dialog, possible value: YES_NO_ALLYES_ALLNO_OPTION,
     *            YES_NO_CANCEL_OPTION and etc.Here only YES_NO_ALLYES_ALLNO_OPTION make sense.
     * @param messageType The type of message to be displayed, possible value: ERROR_MESSAGE,
     *            INFORMATION_MESSAGE etc.
     * @param icon Icon
     * @param options objects to specify display options
     * @param initialValue Set default button
     * @param mnemonicKeys Keys to operate the button in the dialog, null is allowed.
     * @return ALLYES_OPTION, YES_OPTION, ALLNO_OPTION, ESCAPE_OPTION.
     */
    public static int showOptionDialog(Component parentComponent, Object message, String title, int optionType,
        int messageType, Icon icon, Object[] options, Object initialValue, char[] mnemonicKeys) {
        // A null title or message becomes an empty string. Null or empty options become OK and
        // Cancel, so the dialog always has at least one button.
        title = checkTitle(title);

        message = checkMessage(message);

        options = checkOptions(options);
        LOGGER.debug("showOptionDialog.message :" + message, "showOptionDialog");
        StringBuffer optionstr = new StringBuffer(10);
        for (int i = 0; i < options.length; i++) {
            optionstr = optionstr.append(i + ":");
            optionstr = optionstr.append(options[i] + " ");
        }
        LOGGER.debug("showOptionDialog.options :" + optionstr.toString(), "showOptionDialog");
        int sel = -1;
        if (optionType == YES_NO_ALLYES_ALLNO_OPTION) {
            optionType = YES_NO_OPTION;
        }
        OptionPaneUI ui = null;
        LOGGER.debug("isShowDoCostTimeWorkDlg :" + isShowDoCostTimeWorkDlg, "showOptionDialog");
        if (isShowDoCostTimeWorkDlg) {
            ui = OptionPaneUI.createOptionPaneUI(owner, message.toString(), title, messageType, null, options,
                initialValue, mnemonicKeys);
        } else {
            ui = OptionPaneUI.createOptionPaneUI(parentComponent, message.toString(), title, messageType, null, options,
                initialValue, mnemonicKeys);
        }

        if (!OptionPaneUI.isToHandleEscAndCls()) {
            ui.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            ui.validate();
        }
        ui.setVisible(true);
        // The value is an index into options as passed in (or into the OK/Cancel default), or -1
        // if no button was pressed.
        sel = ui.getValue();
        return sel;
    }

    /**
     * Show the ShowDetailDialog.
     *
     * @param dialogTitle - The dialog title
     * @param message - Message
     * @param msgDetail - Message details
     * @param messageType - Type of message displayed, possible values are ERROR_MESSAGE, INFORMATION_MESSAGE and etc.
     * @param isShowTwoBtn - Whether the bottom has two button.
     * @param btnOneText - If isShowTwoBtn is true, this button can not be null.
     * @param btnTwoText - If isShowTwoBtn is true, this button can not be null.
     * @param keys - Keys to operate the button in the dialog, null is allowed.
     */
    public static void showDetailDialog(String dialogTitle, String message, String msgDetail, int messageType,
        boolean isShowTwoBtn, String btnOneText, String btnTwoText, char[] keys) {
        ShowDetailDialog dialog = null;
        if (isShowDoCostTimeWorkDlg) {
            dialog = new ShowDetailDialog(owner, dialogTitle, message, msgDetail, messageType, true, isShowTwoBtn,
                btnOneText, btnTwoText, keys);
        } else {
            // Outside long-work mode the owner is the wizard dialog registered under this key. The
            // stored value must be a WizardDialog, or the cast throws ClassCastException.
            ContextPropVal propVal = InstallContext.getInstance().getPropertyMap().getProp("lego.base.wizarddlg");
            WizardDialog wizardDlg = (WizardDialog)propVal.getValue();
            dialog = new ShowDetailDialog(wizardDlg, dialogTitle, message, msgDetail, messageType, true, isShowTwoBtn,
                btnOneText, btnTwoText, keys);
        }
        // Same close-button rule as the other dialogs. It must be applied before the blocking
        // setVisible call.
        if (!OptionPaneUI.isToHandleEscAndCls()) {
            dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
            dialog.validate();
        }
        dialog.setVisible(true);
    }

    private static Object checkMessage(Object message) {
        if (message == null) {
            LOGGER.debug("showOptionDialog: message is null.", "checkMessage");
            message = "";
        }
        return message;
    }

    private static String checkTitle(String title) {
        if (title == null) {
            LOGGER.debug("showOptionDialog: title is null.", "checkTitle");
            title = "";
        }
        return title;
    }

    private static Object[] checkOptions(Object[] options) {
        if (options == null || options.length == 0) {
            options = new Object[2];
            options[0] = STRING_OK;
            options[1] = STRING_CANCEL;
        }
        return options;
    }

    /**
     * @return the pre created frame.
     */
    public static Frame getRootFrame() {
        // Shared hidden frame that JOptionPane uses for dialogs with no parent.
        return JOptionPane.getRootFrame();
    }
}
