/*
 * Runs each bundle's Ant script on a worker thread and counts down a latch when it is done, so a
 * waiting thread can go on. run() loads the platform bundles and then the product bundles from the
 * shared context into a static list, sets ant.home under the base path, and then branches on the
 * install mode. Install runs every base bundle before the others and puts per-bundle values into
 * the context around each non-base script. Uninstall walks the bundles chosen for removal, then
 * deletes an environment variable and its indexserver bin entry from Path. executeAntProject
 * parses one script and runs its default target with a progress listener for the UI. On any
 * failure it sets a static flag and shows an error dialog; in install mode it also runs an error
 * target, and then it shuts down the JVM.
 */
package com.huawei.elog.ant.executor;

import com.huawei.elog.ant.listener.CollectorInstallBuildListener;
import com.huawei.elog.ant.listener.CollectorUninstallBuildListener;
import com.huawei.elog.ant.listener.LegoInstallBuildListener;
import com.huawei.elog.ant.listener.LegoUninstallBuildListener;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.exception.EnvException;
import com.huawei.elog.base.exception.InstallException;
import com.huawei.elog.base.model.Bundles;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.base.tools.StartInstallWindow;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.ui.card.install.CopyFilesCard;
import com.huawei.elog.ui.card.uninstall.NeedUninstallBundles;
import com.huawei.elog.ui.card.uninstall.UninstallCard;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.EnvUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;

import java.io.File;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.BuildListener;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the ant install/uninstall scripts of the bundles.
 */
public class AntExecutor4Esight implements Runnable {
    /** path of the ant.home */
    public static final String ANTHOME_PROPERTY = "ant.home";

    /** path of lib */
    public static final String ANTLIBDIR_PROPERTY = "ant.library.dir";

    /** user path which maintain the third package*/
    public static final String USER_LIBDIR = ".ant/lib";

    /** Main function which will run the ant file */
    public static final String MAIN_CLASS = "org.apache.tools.ant.Main";

    private static final Logger LOGGER = LoggerFactory.getLogger(AntExecutor4Esight.class);

    /**
     * Compared case-insensitively with lego.db.type in run(); a match is only logged and does not
     * change what gets installed.
     */
    private static final String MYSQL = "MySQL";

    private static final String SQLSERVER = "Microsoft SQL Server";

    /**
     * Shared context singleton; every method reads the install mode, install type and properties
     * from it.
     */
    private static IInstallContext ctx = InstallContext.getInstance();

    /**
     * Static and only ever appended to, by parseBundles; installOperation numbers its progress
     * titles from each bundle's position in this list and from its size.
     */
    private static List<Bundles> installBundles = new LinkedList<Bundles>();

    /**
     * Set by executeAntProject when any script fails and read through isExceptionFlag; nothing
     * here resets it to false.
     */
    private static boolean exceptionFlag = false;

    /**
     * Rebuilt before each uninstall script with the display names of all bundles queued for
     * removal, and handed to the uninstall listeners.
     */
    private List<String> noteList = new ArrayList<String>();

    /**
     * @return the exceptionFlag
     */
    public static boolean isExceptionFlag() {
        return exceptionFlag;
    }

    /**
     * Counted down exactly once, in run's finally block, so a thread waiting on it is released
     * even when run fails.
     */
    private CountDownLatch latch;

    /**
     * Constructor
     * @param latch
     *            latch
     */
    public AntExecutor4Esight(CountDownLatch latch) {
        this.latch = latch;
    }

    @Override
    public void run() {
        try {
            parseBundles();
            // For example, a base path of /opt/app gives an ant.home of /opt/app/lib.
            String antHome = ctx.getEnvirments().getBasePath() + "/lib";
            // Set as a system property before any Project is created, so the Ant runtime picks up
            // this home.
            System.setProperty(ANTHOME_PROPERTY, antHome);
            // The mode is compared ignoring case; "patch" only logs, and any other value,
            // including null, takes the install path.
            if ("uninstall".equalsIgnoreCase(ctx.getInstallMode())) {
                uninstallOperation();
            } else if ("patch".equalsIgnoreCase(ctx.getInstallMode())) {
                LOGGER.debug("patchOperation....", "patchOperation");
            } else {
                String dbType = ContextUtil.getStrValueFromCtx("lego.db.type");
                if (MYSQL.equalsIgnoreCase(dbType)) {
                    LOGGER.debug("dbType is MYSQL...", "AntExecutor4Esight");
                } else if (SQLSERVER.equalsIgnoreCase(dbType)) {
                    LOGGER.debug("dbType is SQLSERVER...", "AntExecutor4Esight");
                }
                installOperation();
            }
        } catch (Exception e) {
            LOGGER.error("Exec AntExecutor ERROR", e);
        } finally {
            this.latch.countDown();
        }
    }

    private void parseBundles() {

        // The platform map is added before the product map, so platform bundles come first in
        // install order and in the title numbers.
        Map<String, Bundles> platformbundleMap = (Map<String, Bundles>) ctx.getPropertyMap()
                .getProp("lego.base.components.plat").getValue();
        Map<String, Bundles> productbundleMap = (Map<String, Bundles>) ctx.getPropertyMap()
                .getProp("lego.base.components.product").getValue();
        installBundles.addAll(platformbundleMap.values());
        installBundles.addAll(productbundleMap.values());
    }

    private void uninstallOperation() {
        try {
            String antFileName = "";
            String uninstallPath = "";
            ContextPropVal propVal = ContextUtil.getCpvValueFromCtx("lego.base.is.uninstall.all");
            // Boolean.valueOf turns only the text "true", in any case, into true; every other
            // value takes the per-product branch.
            if (Boolean.valueOf(propVal.getValue().toString())) {
                List<Bundles> productBundles = NeedUninstallBundles.getProductBundles();
                List<String> backJarsFiles = null;
                List<String> frontJarsFiles = null;
                int index = -1;
                // Product bundles run before platform bundles. A bundle missing from getAllBundles
                // is skipped, and the title counts from its position there, e.g. index 2 of 5
                // bundles gives "[3/5]".
                for (Bundles bundle : productBundles) {
                    index = NeedUninstallBundles.getAllBundles().indexOf(bundle);
                    if (index == -1) {
                        continue;
                    }
                    uninstallPath = bundle.getUninstallPath();
                    backJarsFiles = bundle.getBackJarsFile();
                    frontJarsFiles = bundle.getFrontJarsFile();
                    // The jar lists are joined with commas and stored as Ant values that the
                    // bundle's uninstall script can read; each bundle overwrites the previous
                    // one's values.
                    ContextUtil.saveAntValue2Ctx("uninstallbundle.backend.jar", covertList2String(backJarsFiles));
                    ContextUtil.saveAntValue2Ctx("uninstallbundle.frontend.jar", covertList2String(frontJarsFiles));
                    ContextUtil.saveAntValue2Ctx("uninstall.bundle.name", bundle.getAntSymbol());
                    StringBuilder title = new StringBuilder();
                    title.append('[');
                    title.append(((index) + 1));
                    title.append('/');
                    title.append(NeedUninstallBundles.getAllBundles().size());
                    title.append(']');
                    // No separator is added, so the uninstall path must end with one: ".../x/"
                    // with mode "uninstall" gives ".../x/uninstallscript.xml".
                    antFileName = uninstallPath.concat(ctx.getInstallMode()).concat("script.xml");
                    executeAntProject(ctx, antFileName, bundle.getName(), title.toString());
                }
                List<Bundles> platBundles = NeedUninstallBundles.getPlatformBundles();
                // Platform bundles get no jar or bundle-name properties before their scripts run.
                for (Bundles bundle : platBundles) {
                    index = NeedUninstallBundles.getAllBundles().indexOf(bundle);
                    if (index == -1) {
                        continue;
                    }
                    uninstallPath = bundle.getUninstallPath();
                    antFileName = uninstallPath.concat(ctx.getInstallMode()).concat("script.xml");
                    StringBuilder title = new StringBuilder();
                    title.append('[');
                    title.append(((index) + 1));
                    title.append('/');
                    title.append(NeedUninstallBundles.getAllBundles().size());
                    title.append(']');
                    executeAntProject(ctx, antFileName, bundle.getName(), title.toString());
                }
            } else {
                // Partial uninstall: every product bundle runs with no name or title, and its
                // values are stored through storeAntInfo2Context as non-serialized, non-modifiable
                // Ant properties.
                List<Bundles> productBundles = NeedUninstallBundles.getProductBundles();
                List<String> backJarsFiles = null;
                List<String> frontJarsFiles = null;
                String uninstallName = "";
                for (Bundles bundle : productBundles) {
                    uninstallPath = bundle.getUninstallPath();
                    antFileName = uninstallPath.concat(ctx.getInstallMode()).concat("script.xml");
                    backJarsFiles = bundle.getBackJarsFile();
                    storeAntInfo2Context(ctx, covertList2String(backJarsFiles), "uninstallbundle.backend.jar");
                    frontJarsFiles = bundle.getFrontJarsFile();
                    storeAntInfo2Context(ctx, covertList2String(frontJarsFiles), "uninstallbundle.frontend.jar");
                    uninstallName = bundle.getAntSymbol();
                    storeAntInfo2Context(ctx, uninstallName, "uninstall.bundle.name");

                    executeAntProject(ctx, antFileName, null, null);
                }
                // This reruns the script path left over from the last product bundle. With no
                // product bundles that path is "", so executeAntProject returns at its existence
                // check.
                if (InstallContext.getInstance().getInstallType().contains("legoPlat")) {
                    executeAntProject(ctx, antFileName, null, null);
                }
            }

            // 删除Esight系统环境变量ent.env.root
            String entEnvRoot = PropertyManager.getProValue("ent.env.root");
            try {
                // Skipped on Linux; otherwise the variable named by ent.env.root is read, removed,
                // and its indexserver bin entry is stripped from Path.
                if (!"linux".equalsIgnoreCase(ContextUtil
                        .getStrValueFromCtx("lego.osname.short"))) {
                    // Read before the removal because the directory it holds is needed afterwards
                    // to build the indexserver path.
                    String strPath = EnvUtil.getEnv(entEnvRoot);

                    EnvUtil.removeEnv(entEnvRoot);

                    removeCollectorPath(strPath + "\\indexserver");
                }
            } catch (EnvException enve) {
                // An environment failure only shows a dialog; the success message below is still
                // logged.
                String softName = PropertyManager.getProValue("software.install.name");
                String errorMsg = "remove system environment env error, EnvException: " + enve;
                LOGGER.error(errorMsg, "executeMultiInstallScene");
                char[] mnemonicKeys = {'O', 'D'};
                OptionPane.showDetailDialog(OptionPane.STRING_ERROR, ResourceManager.getString(
                        "VSM.OPERATION.FALIURE.TIP", softName), enve.toString(), 0, false,
                        ResourceManager.getString("InputDBPara.OK"), null, mnemonicKeys);
            }

            LOGGER.info("remove system environment env success.");
        } catch (InstallException e) {
            LOGGER.error("Exec AntExecutor ERROR", e);
        }

        // 删除Esight系统环境变量ent.env.root
        String entEnvRoot = PropertyManager.getProValue("ent.env.root");
        try {
            // This block is guarded by hasEnv rather than by OS name, so it acts only while the
            // variable still exists.
            if (EnvUtil.hasEnv(entEnvRoot)) {
                String strPath = EnvUtil.getEnv(entEnvRoot);

                EnvUtil.removeEnv(entEnvRoot);

                removeCollectorPath(strPath + "\\indexserver");
            }
        } catch (EnvException enve) {
            String softName = PropertyManager.getProValue("software.install.name");
            String errorMsg = "remove system environment env error, EnvException: " + enve;
            LOGGER.error(errorMsg, "executeMultiInstallScene");
            char[] mnemonicKeys = {'O', 'D'};
            OptionPane.showDetailDialog(OptionPane.STRING_ERROR, ResourceManager.getString(
                    "VSM.OPERATION.FALIURE.TIP", softName), enve.toString(), 0, false,
                    ResourceManager.getString("InputDBPara.OK"), null, mnemonicKeys);
        }
        LOGGER.info("remove system environment env success, executeMultiInstallScene");
    }

    /**
     * Rebuilds the Path variable without entries that contain the given directory plus "\bin".
     * Nothing changes if the directory does not exist or Path is not set.
     */
    private void removeCollectorPath(String strLogCenterPath) {
        if (true == new File(strLogCenterPath).exists()) {
            String strPath = "";
            if (true == EnvUtil.hasEnv("Path")) {
                strPath = EnvUtil.getEnv("Path");

                String[] arrayPath = strPath.split(";");
                strPath = "";
                for (String path : arrayPath) {
                    // The NFKC form is used only for the comparison; the entry that is kept is the
                    // original text.
                    String normalizePath = Normalizer.normalize(path, Normalizer.Form.NFKC);
                    // Empty entries are dropped too. For example, "A;;C:\x\indexserver\bin;B" with
                    // directory "C:\x\indexserver" becomes "A;B;".
                    if (!"".equals(normalizePath) && !normalizePath.contains(strLogCenterPath + "\\bin")) {
                        strPath = strPath.concat(path).concat(";");
                    }
                }
                // If no entry remains, Path is left as it was instead of being set to empty.
                if (!"".equals(strPath)) {
                    // The trailing ";" is cut unless the last entry ends with a slash or
                    // backslash: "A;B;" becomes "A;B", but "A;C:\d\;" keeps its ";".
                    if (!(strPath.endsWith("/;") || strPath.endsWith("\\;"))) {
                        strPath = strPath.substring(0, strPath.length() - 1);
                    }
                    // REG_EXPAND_SZ is the Windows registry string type whose %VAR% references get
                    // expanded.
                    EnvUtil.setEnv("Path", strPath, "REG_EXPAND_SZ");
                }
            }
        }
    }

    /**
     * Makes two passes over installBundles: base bundles first, then all the rest. Titles use the
     * position in the full list, so a base bundle at position 4 of 6 shows "[4/6]" in the first
     * pass.
     */
    private void installOperation() {

        try {
            String antFileName = "";
            String uninstallPath = "";
            for (Bundles bundle : installBundles) {
                // run() calls this only for modes other than uninstall, so the path comes from the
                // else branch: main folder "/b" with mode "install" gives "/b/installscript.xml".
                if ("uninstall".equalsIgnoreCase(ctx.getInstallMode())) {
                    uninstallPath = bundle.getUninstallPath();
                    antFileName = uninstallPath.concat(ctx.getInstallMode()).concat("script.xml");
                } else {
                    antFileName = bundle.getMainFolder().concat(File.separatorChar + "").concat(ctx.getInstallMode())
                            .concat("script.xml");
                }
                if (bundle.isIsBaseBundle()) {
                    StringBuilder title = new StringBuilder();
                    title.append('[');
                    // indexOf returns the first equal element, so equal bundles share a number.
                    title.append(installBundles.indexOf(bundle) + 1);
                    title.append('/');
                    title.append(installBundles.size());
                    title.append(']');
                    executeAntProject(ctx, antFileName, bundle.getName(), title.toString());
                }
            }

            for (Bundles bundle : installBundles) {
                if ("uninstall".equalsIgnoreCase(ctx.getInstallMode())) {
                    uninstallPath = bundle.getUninstallPath();
                    antFileName = uninstallPath.concat(ctx.getInstallMode()).concat("script.xml");
                } else {
                    antFileName = bundle.getMainFolder().concat(File.separatorChar + "").concat(ctx.getInstallMode())
                            .concat("script.xml");
                }
                if (!bundle.isIsBaseBundle()) {
                    LOGGER.debug("bundle is: " + bundle.getAntFileName(), "exec");
                    // The bundle's name, id and jars are put into the context just before its
                    // script runs and removed right after, so the next bundle does not see them.
                    addBundleInfor(ctx, bundle);
                    StringBuilder title = new StringBuilder();
                    title.append('[');
                    title.append(installBundles.indexOf(bundle) + 1);
                    title.append('/');
                    title.append(installBundles.size());
                    title.append(']');
                    executeAntProject(ctx, antFileName, bundle.getName(), title.toString());
                }
                if (!bundle.isIsBaseBundle()) {
                    removeBundleInfor(ctx);
                }
            }

        } catch (InstallException e) {
            LOGGER.error("execute ant script occurs error.", e);
        }
    }

    /**
     * Joins with commas and no spaces, e.g. [a.jar, b.jar] gives "a.jar,b.jar"; a null list gives
     * "".
     */
    private String covertList2String(List<String> strLst) {
        StringBuffer sb = new StringBuffer();
        if (null == strLst) {
            return "";
        }
        boolean isFirst = true;
        for (String str : strLst) {
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append(',');
            }
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * save value to context
     * 
     * @param context
     *            context
     * @param val
     *            value
     * @param key
     *            key
     */
    protected void storeAntInfo2Context(IInstallContext context, String val, String key) {
        ContextPropVal propVal = new ContextPropVal();
        // The value is marked as an Ant property, cannot be edited, and is kept out of
        // serialization.
        propVal.setIsAntProperty(true);
        propVal.setModifiable(false);
        propVal.setSearalize(false);
        propVal.setValue(val);
        context.getPropertyMap().addProp(key, propVal);
    }

    /**
     * @param contex
     * @param bundle
     */
    private void addBundleInfor(IInstallContext contex, Bundles bundle) {
        ContextUtil.saveSearalizeValue2Ctx("install.bundle.name", bundle.getAntSymbol());
        ContextUtil.saveSearalizeValue2Ctx("install.bundle.id", bundle.getId());

        if (null != bundle.getBackJarsFile()) {
            // List.toString gives "[a.jar, b.jar]", and cutting the brackets leaves "a.jar, b.jar"
            // with spaces, unlike covertList2String; an empty list gives "".
            String backJar = bundle.getBackJarsFile().toString();
            backJar = backJar.substring(1, backJar.length() - 1);
            ContextUtil.saveSearalizeValue2Ctx("installbundle.backend.jar", backJar);
        }

        if (null != bundle.getFrontJarsFile()) {
            String frontJar = bundle.getFrontJarsFile().toString();
            frontJar = frontJar.substring(1, frontJar.length() - 1);
            ContextUtil.saveSearalizeValue2Ctx("installbundle.frontend.jar", frontJar);
        }
    }

    /**
     * @param contex
     */
    private void removeBundleInfor(IInstallContext contex) {
        // Removes every key addBundleInfor may have set, including jar keys it skipped for null
        // lists.
        ContextUtil.removePorp4Context("install.bundle.name");
        ContextUtil.removePorp4Context("install.bundle.id");
        ContextUtil.removePorp4Context("installbundle.backend.jar");
        ContextUtil.removePorp4Context("installbundle.frontend.jar");
    }

    private void executeAntProject(final IInstallContext context, final String antFileName, String bundleName,
            String title) throws InstallException {

        Project antProject = new Project();
        try {
            File buildFile = new File(antFileName);
            // A missing script is only logged and the method returns; the finally block still
            // runs.
            if (!buildFile.exists()) {
                LOGGER.warn("ant file don's exist.");
                return;
            }

            // The script's folder becomes the base directory before init and parse, so relative
            // paths in the script resolve against it.
            antProject.setBasedir(buildFile.getParentFile().getPath());
            antProject.setUserProperty("ant.file", antFileName);
            antProject.init();
            LOGGER.info("Start to excute the ant file.");
            ProjectHelper helper = ProjectHelper.getProjectHelper();
            helper.parse(antProject, buildFile);
            // Context values are copied into the project after parsing and before any target runs.
            ContextUtil.setAntPropertyByContext(antProject);

            BuildListener builderListener = null;
            // The listener depends on the mode (ignoring case) and on the install type (exact
            // match). Patch mode and unknown types leave it null.
            if ("uninstall".equalsIgnoreCase(context.getInstallMode())) {
                this.noteList.clear();
                for (Bundles b : NeedUninstallBundles.getAllBundles()) {
                    this.noteList.add(ResourceManager.getString(b.getName()));
                }
                if ("legoPlat".equals(context.getInstallType())) {

                    builderListener = new LegoUninstallBuildListener(UninstallCard.getInstance(), this.noteList,
                            bundleName, title);
                } else if ("Collector".equals(context.getInstallType())) {

                    builderListener = new CollectorUninstallBuildListener(UninstallCard.getInstance(), this.noteList,
                            bundleName, title);
                } else {
                    LOGGER.error("install type is unknown, either legPlat nor Collector...", "executeAntProject");
                }
            } else if ("patch".equalsIgnoreCase(context.getInstallMode())) {
                LOGGER.info("OPERATION_TYPE_PATCH", "executeAntProject");
            } else if ("install".equalsIgnoreCase(context.getInstallMode())) {
                if ("legoPlat".equals(context.getInstallType())) {
                    builderListener = new LegoInstallBuildListener(CopyFilesCard.getInstance(), bundleName, title);
                } else if ("Collector".equals(context.getInstallType())) {
                    builderListener = new CollectorInstallBuildListener(CopyFilesCard.getInstance(), bundleName, title);
                } else {
                    LOGGER.error("install type is unknown, either legPlat nor Collector...", "executeAntProject");
                }
            }

            antProject.addBuildListener(builderListener);
            // Only the script's default target runs.
            antProject.executeTarget(antProject.getDefaultTarget());

            // fire the buildStarted event
            antProject.fireBuildStarted();
            // fire the buildFinished event for sucess.
            antProject.fireBuildFinished(null);

        } catch (BuildException e) {
            exceptionFlag = true;
            LOGGER.error("executeAntProject", e);
            StartInstallWindow.getInstance().setVisible(false);
            String softName = PropertyManager.getProValue("software.install.name");

            if (e.getMessage() != null && e.getMessage().contains("rename")) {
                char[] mnemonicKeys = {'O', 'D'};
                OptionPane.showDetailDialog(OptionPane.STRING_ERROR,
                        ResourceManager.getString("LEGO.RENAME.FAIL"), e.toString(), 0,
                        false, ResourceManager.getString("InputDBPara.OK"), null, mnemonicKeys);

                // Returning here still runs the finally block, which shuts down the JVM because
                // the flag is now set.
                return;
            }
            char[] mnemonicKeys = {'O', 'D'};
            OptionPane.showDetailDialog(OptionPane.STRING_ERROR, ResourceManager.getString(
                    "VSM.OPERATION.FALIURE.TIP", softName), e.toString(), 0, false,
                    ResourceManager.getString("InputDBPara.OK"), null, mnemonicKeys);

            return;
        } catch (Exception ex) {
            exceptionFlag = true;
            LOGGER.error("executeAntProject", ex);
            StartInstallWindow.getInstance().setVisible(false);
            String softName = PropertyManager.getProValue("software.install.name");

            char[] mnemonicKeys = {'O', 'D'};
            OptionPane.showDetailDialog(OptionPane.STRING_ERROR, ResourceManager.getString(
                    "VSM.OPERATION.FALIURE.TIP", softName), ex.toString(), 0, false,
                    ResourceManager.getString("InputDBPara.OK"), null, mnemonicKeys);

            return;
        } finally {
            // In install mode the same project's installError target runs before exit; a failure
            // there exits with -1. Other modes skip that step and exit with 0.
            if (exceptionFlag) {
                if ("install".equalsIgnoreCase(ctx.getInstallMode())) {
                    try {
                        antProject.executeTarget("installError");
                        antProject.fireBuildStarted();
                        antProject.fireBuildFinished(null);

                    } catch (Exception ee) {
                        LOGGER.error("rooling back defeat,exception: " + ee, "executeAntProject");
                        CommonUtil.shutDownJvm(-1);
                    }

                }
                LOGGER.error("exit the system.", "executeAntProject");
                CommonUtil.shutDownJvm(0);
            }
        }
    }

}
