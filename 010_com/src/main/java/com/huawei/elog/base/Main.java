/*
 * Starts the installer. The constructor splits the command line into positional values (mode,
 * type, base path) and "-key@value" options, and writes them into the shared InstallContext
 * singleton. main then exits with -1 if RunningLock reports another running instance, and sets the
 * UI font and shows the pre-window outside silent mode. Finally it runs the executors from
 * ConfigLoader in order, stopping at the first that returns false. The JVM exit code comes from
 * the static exitStatue, which setExitStatue can change before the run ends.
 */
package com.huawei.elog.base;

import com.huawei.elog.base.exception.InstallException;
import com.huawei.elog.base.sdk.IExecute;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.ui.util.CMDHelper;
import com.huawei.elog.ui.util.RunningLock;
import com.huawei.elog.ui.window.PreWindows;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * install startup class
 *
 */
public class Main {
    /**
     * logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(Main.class);
    /**
     * install context
     */
    private static InstallContext context = InstallContext.getInstance();
    /**
     * exit statue
     */
    private static String exitStatue = null;

    /**
     * constructor，parse input parameters
     *
     * @param args parameters
     */
    public Main(String[] args) {
        // Once an argument starts with "-", every later one is an option, even without a dash:
        // "install legoPlat -mode@silent x" gives positional [install, legoPlat] and options
        // [-mode@silent, x].
        boolean oldFlag = true;
        List<String> argOld = new ArrayList<String>();
        List<String> argNew = new ArrayList<String>();
        // positional args come first; everything from the first "-" arg on is a standard arg
        for (int i = 0; i < args.length; i++) {
            String arg = args[i];
            if (arg.indexOf("-") == 0) {
                oldFlag = false;
            }

            if (oldFlag) {
                argOld.add(args[i]);
            } else {
                argNew.add(args[i]);
            }
        }

        // Zero or more than three positional values leave the default mode "install" and type
        // "legoPlat" unchanged; the type is NFKC-normalised by its setter.
        if (argOld.size() == 1) {
            context.setInstallMode(argOld.get(0));
        } else if (argOld.size() == 2) {
            context.setInstallMode(argOld.get(0));
            context.setInstallType(argOld.get(1));
        } else if (argOld.size() == 3) {
            context.setInstallMode(argOld.get(0));
            context.setInstallType(argOld.get(1));
            context.getEnvirments().setBasePath(argOld.get(2));
        }

        parseStandardArgs(argNew.toArray(new String[argNew.size()]));
    }

    /**
     * parse input parameters
     *
     * @param args parameters
     */
    private void parseStandardArgs(String[] args) {
        // A missing option yields "", so gui mode, db type, caller and cmp type become empty
        // strings, while setHaMode turns anything but "HA" into "NORMAL".
        String guiMode = getArgValue(args, "mode");
        InstallContext.getInstance().setGuiMode(guiMode);

        String dbType = getArgValue(args, "dbtype");
        InstallContext.getInstance().setDbType(dbType);

        String haMode = getArgValue(args, "haMode");
        InstallContext.getInstance().setHaMode(haMode);

        String caller = getArgValue(args, "caller");
        InstallContext.getInstance().setCaller(caller);

        String cmpType = getArgValue(args, "cmpType");
        InstallContext.getInstance().setCmpType(cmpType);
    }

    /**
     * parse input parameters
     *
     * @param args parameters
     * @param key parameter key
     * @return parameter value
     */
    private String getArgValue(String[] args, String key) {
        return getArgValue(args, key, 0);
    }

    /**
     * parse input parameters
     *
     * @param args parameters
     * @param key parameter key
     * @param idx index
     * @return parameter value
     */
    private String getArgValue(String[] args, String key, int idx) {
        int argc = args.length;
        String filterKey = "-" + key;
        String keyVal = "";
        String result = "";

        // The first argument containing "-key" anywhere wins, so matching is by substring, not by
        // exact name.
        for (int i = idx; i < argc; i++) {
            if (args[i].indexOf(filterKey) > -1) {
                keyVal = args[i];
                break;
            }
        }

        // The value is everything after the first '@': "-dbtype@mysql" gives "mysql". An argument
        // with no '@', or no match at all, gives "".
        int eq = keyVal.indexOf("@");
        if ((keyVal.indexOf("-") > -1) && (eq > -1)) {
            result = keyVal.substring(eq + 1);
        }
        return result;
    }

    /**
     * main method
     *
     * @param args parameters
     */
    public static void main(String[] args) {
        // Order matters: the lock check runs before any window appears, and the pre-window is
        // shown before executors load.
        Main launcher = new Main(args);

        launcher.testRunning();
        launcher.loadStyles();
        launcher.loadExecutors();
    }

    /**
     * load executor
     */
    private void loadExecutors() {
        ConfigLoader loader = new ConfigLoader();
        List<IExecute> executors = loader.loadExecutors(context);
        for (IExecute executor : executors) {
            LOGGER.debug("executor: " + executor.getClass(), "loadExecutors");
        }

        // Starts false, so an empty executor list counts as a failure and, in silent mode, prints
        // the failure message. An exception ends the loop with execFlag holding the last value
        // returned.
        boolean execFlag = false;
        try {
            for (IExecute executor : executors) {
                execFlag = executor.exec(context);
                LOGGER.debug(executor.getClass() + " execute result: " + execFlag);
                if (!execFlag) {
                    break;
                }
            }
        } catch (InstallException e) {
            LOGGER.error("main", e);
        } catch (Exception e) {
            LOGGER.error("main", e);
        } finally {
            if (!execFlag && UIUtil.isSilentMode()) {
                String errMsg = ResourceManager.getString("LogCenter.Install.Silent.Failed");
                LOGGER.error(errMsg);
                CMDHelper.getInstance().println(errMsg);
            }
        }

        // Exit code 3 for "startEsight", 2 for "startLogCenter", otherwise 0.
        if (null != exitStatue && "startEsight".equals(exitStatue)) {
            CommonUtil.shutDownJvm(3);
        } else if (null != exitStatue && "startLogCenter".equals(exitStatue)) {
            CommonUtil.shutDownJvm(2);
        }
        // Regardless of success or failure, the exit code is 0 otherwise.
        CommonUtil.shutDownJvm(0);
    }

    /**
     * test if it is running
     */
    private void testRunning() {
        // The error dialog is called in every mode; the same text also goes to the console in
        // silent mode before exiting with -1.
        if (RunningLock.getInstance().isAnotherInstanceRunning()) {
            LOGGER.error("There is another installation program running. "
                    + "Please exit the program before installation.");
            String errMsg = ResourceManager.getString("AnotherInstance.InstallRunning");
            OptionPane.showErrorDialog(errMsg);
            if (UIUtil.isSilentMode()) {
                CMDHelper.getInstance().println(errMsg);
            }
            CommonUtil.shutDownJvm(-1);
        }
    }

    /**
     * set style
     */
    private void loadStyles() {
        UIUtil.setUIDefaultFont();
        if (!UIUtil.isSilentMode()) {
            PreWindows.getInstance().setVisible(true);
        }
    }

    /**
     * set exit statue
     *
     * @param exitStatue exit statue
     */
    public static void setExitStatue(String exitStatue) {
        // Read only at the end of loadExecutors, so it takes effect only if set before the
        // executors finish.
        Main.exitStatue = exitStatue;
    }
}
