/*
 * Checks the host and fills the shared install context before later executors run. exec first
 * rejects any locale other than zh_CN or en_US and stores the base path, OS name, locale and scene
 * values. It then reads the platform and plug-in bundle.xml files into two maps keyed by bundle
 * id. Next it branches on install mode: install looks for an earlier configuration file and
 * Windows services, update is refused, and any other mode decrypts stored database passwords and
 * guards against a running collector service. Last, it records the software name, local IPs,
 * memory level and disk sizes through ContextUtil.
 */
package com.huawei.elog.ant.executor;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.exception.AccessException;
import com.huawei.elog.base.exception.InstallException;
import com.huawei.elog.base.model.Bundles;
import com.huawei.elog.base.model.Disk;
import com.huawei.elog.base.model.Validport;
import com.huawei.elog.base.sdk.IExecute;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.EnvUtil;
import com.huawei.elog.util.FileUtil;
import com.huawei.elog.util.JarFileUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.ServiceUtil;
import com.huawei.elog.util.UIUtil;
import com.huawei.elog.util.WindowUtil;
import com.huawei.elog.util.WindowsGetMem;
import com.huawei.elog.util.sdp.EncryptData;

import java.io.File;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Environment scanner. <br>
 * 
 */

public class EnvScanExecutor implements IExecute {
    private static final Logger LOGGER = LoggerFactory.getLogger(EnvScanExecutor.class);

    /**
     * Home directory of the running user; earlier configuration files are looked up directly under
     * it before the Windows install path is tried.
     */
    private static final String ELOG_PATH = System.getProperty("user.home");

    private static final String ELOG_CORE_CFG_PATH = "/legoPlatInstalled.xml";

    private static final String COLLECTOR_CORE_CFG_PATH = "/CollectorInstalled.xml";

    /**
     * Text marker searched for in an earlier configuration file; finding it sets isV2R2. It is
     * matched as a plain substring of the file text, not parsed as XML.
     */
    private static final String VERSION_V2R2_FEATURE = "com.huawei.vsm.install.common.util.PropertyMap";

    /**
     * Second marker, searched for only when the file was found under the Windows install path;
     * finding it sets isV2R3.
     */
    private static final String VERSION_V2R3_FEATURE = "com.huawei.elog.base.model.PropertyMap";

    // the windows service_list.
    private static String[] serviceArray = { "LEGOMonitor", "LEGOWebSrv", "DDOSCOLLECTORSVC",
            "ATICCOLLECTORGUARDSERVICE" };

    /**
     * Path of the configuration file last probed in the install branch; it is reassigned at each
     * fallback step and read nowhere else in this class.
     */
    private String coreCfgPath = null;

    /**
     * Set only in the install branch of exec; when true, a Collector install is refused unless HA
     * mode is recorded in the context.
     */
    private boolean isV2R2 = false;

    /**
     * Set only when the configuration file came from the Windows install path; when true,
     * interactive installs are refused.
     */
    private boolean isV2R3 = false;

    /**
     * Context from the latest exec call; parseBundles reads it and temporarily rewrites its base
     * path, so exec assigns it before anything else.
     */
    private IInstallContext ctx;

    /**
     * check the default language.<br>
     * 
     * @return true if language is chinese simple or english.
     */
    public boolean checkDefaultLanguange() {
        // Compares the toString of the FORMAT locale exactly against the two supported tags, so
        // en_GB or plain en fails, and an info dialog is shown before false is returned.
        Locale lf = Locale.getDefault(Locale.Category.FORMAT);
        LOGGER.info("local language formated:" + lf);

        if (!lf.toString().equals("zh_CN") && !lf.toString().equals("en_US")) {
            OptionPane.showInfoDialog(ResourceManager.getString("OS.Lan.info"));
            return false;
        }
        LOGGER.info("local language formated:" + lf);
        return true;
    }

    /**
     * check the display language.<br>
     * 
     * @return true if language is chinese simple or english.
     */
    public boolean checkDisplayLanguange() {
        // Same exact match as checkDefaultLanguange, but on the DISPLAY category, which can differ
        // from the FORMAT locale on the same machine.
        Locale ld = Locale.getDefault(Locale.Category.DISPLAY);
        LOGGER.info("local language :" + ld);

        if (!ld.toString().equals("zh_CN") && !ld.toString().equals("en_US")) {
            OptionPane.showInfoDialog(ResourceManager.getString("OS.Lan.info"));
            return false;
        }
        LOGGER.info("local language:" + ld);
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean exec(IInstallContext context) throws InstallException {
        // Stored first because parseBundles and the HA and version checks read ctx instead of the
        // parameter.
        ctx = context;
        // install type.
        LOGGER.debug("context.getInstallType(): {}", context.getInstallType());

        // 1. only zh_CN and en_US are supported, otherwise exit.
        if (!checkDefaultLanguange()) {// check default language.
            // A false result from either language check leads to shutDownJvm with -1.
            CommonUtil.shutDownJvm(-1);
        }

        if (!checkDisplayLanguange()) {// check display language.
            CommonUtil.shutDownJvm(-1);
        }

        // 2. save the parameter to static container.
        ContextUtil.saveSearalizeValue2Ctx("lego.base.path", context.getEnvirments().getBasePath());
        ContextUtil.saveSearalizeValue2Ctx("lego.osname.short", context.getEnvirments().getOsName());
        // The locale is saved as a simple value, while the other entries go through the
        // serializing save.
        ContextUtil.saveSimpleValue2Ctx("install.lang", Locale.getDefault());

        // the install scene is always the independent scene here
        ContextUtil.saveSearalizeValue2Ctx("esight.install.scene", "Independent Scene");
        // the database server setting ("fuseWithEsight": use the MySQL server already running)
        ContextUtil.saveSearalizeValue2Ctx("lego.base.fuseWithEsight", PropertyManager.getProValue("lego.base.fuseWithEsight"));

        // 3. read the xml configuration file. config
        parseBundles();

        // Bundles are parsed before this mode branch, so the plat and product maps are in the
        // context for every install mode, update included.
        if ("install".equalsIgnoreCase(context.getInstallMode())) {
            // 5. get install path.
            ContextUtil.saveSearalizeValue2Ctx("lego.base.path", context.getEnvirments().getBasePath());

            // 6. config core config file path
            coreCfgPath = ELOG_PATH + ELOG_CORE_CFG_PATH;
            // First probe is the logcenter configuration file in the home directory; if it is
            // absent, the collector configuration file in the same folder is tried.
            File coreCfgFile = new File(coreCfgPath);

            // cchecking if other version's logcollector exit. 
            if (!coreCfgFile.exists()) {
                LOGGER.debug("logcenter core config file does not exist.");

                // try to find core config.xml file of logcollectr.
                coreCfgPath = ELOG_PATH + COLLECTOR_CORE_CFG_PATH;
                coreCfgFile = new File(coreCfgPath);
            }

            // 7. get version of V2R2 which has exist in client.
            if (coreCfgFile.exists()) {
                LOGGER.debug("core config file is exist.");
                // A file found under the home directory is tested only for the V2R2 marker; the
                // V2R3 marker is not checked on this path.
                isV2R2 = isCoreCfgFileContained(coreCfgFile, VERSION_V2R2_FEATURE);
            } else {
                // 8. read old windows software install location
                coreCfgPath = WindowUtil.getInstallPath() + ELOG_CORE_CFG_PATH;
                // Fallback to the Windows install path, with the same logcenter-then-collector
                // order.
                coreCfgFile = new File(coreCfgPath);

                if (!coreCfgFile.exists()) {
                    // try to find core config.xml file of logcollectr
                    coreCfgPath = WindowUtil.getInstallPath() + COLLECTOR_CORE_CFG_PATH;
                    coreCfgFile = new File(coreCfgPath);
                }

                if (coreCfgFile.exists()) {
                    LOGGER.info("core config file is exist.");

                    // Reached only when neither file exists under the home directory, so the V2R2
                    // and V2R3 checks never both run in one call.
                    isV2R3 = isCoreCfgFileContained(coreCfgFile, VERSION_V2R3_FEATURE);
                }
            }

            LOGGER.info("isV2R2: {}, isV2R3: {}", isV2R2, isV2R3);

            // HA mode takes precedence: when the context holds HA, in any case, neither version
            // flag blocks the install.
            String haOrNot = ContextUtil.getStrValueFromCtx("vsm.install.mode.ha");
            if ("HA".equalsIgnoreCase(haOrNot)) {
                LOGGER.info("vcs is installed ,this is HA mode");
            } else if (isV2R2) {
                // With the V2R2 marker present, only the Collector install type is refused; other
                // types continue.
                if ("Collector".equals(ctx.getInstallType())) {
                    OptionPane.showErrorDialog(ResourceManager
                            .getString("LogCollectorAndLogCenter.Version.NotMatched"));
                    CommonUtil.shutDownJvm(-1);
                }
            } else if (isV2R3) {
                String softNameValue = ContextUtil.getStrValueFromCtx("software.install.name");
                // With the V2R3 marker, a Collector install fails if the context says a collector
                // is already installed, and otherwise still fails unless the UI runs silently.
                if ("Collector".equals(ctx.getInstallType())) {
                    String collectorInstalled = ContextUtil.getStrValueFromCtx("collector.install.is.or.not");
                    LOGGER.debug("collectorInstalled: {}", collectorInstalled);

                    if ("true".equalsIgnoreCase(collectorInstalled)) {
                        OptionPane
                                .showErrorDialog(ResourceManager.getString("LogCollector.IsInstalled", softNameValue));
                        CommonUtil.shutDownJvm(-1);
                    }

                    if (!UIUtil.isSilentMode()) {
                        OptionPane.showErrorDialog(ResourceManager.getString("Introduction.IsInstalled", softNameValue));
                        CommonUtil.shutDownJvm(-1);
                    }
                } else {
                    // Non-Collector types are refused on V2R3 in interactive mode too; silent mode
                    // lets both cases continue.
                    if (!UIUtil.isSilentMode()) {
                        OptionPane.showErrorDialog(ResourceManager.getString("Introduction.IsInstalled", softNameValue));
                        CommonUtil.shutDownJvm(-1);
                    }
                }
            }

            // Service checks run only on Windows, after the version checks.
            if (OSUtil.isWindows()) {
                // delete the existing uninstall reg key.
                EnvUtil.removeReg("logCenterUninstall");

                // A non-empty list means one or more names from serviceArray are registered; the
                // user chooses whether to delete them.
                List<String> services = getInstalledService();
                if (!services.isEmpty()) {
                    String isServiceInstalledErrMsg = ResourceManager.getString("VSM.SERVICE.FOUND.ERROR", services
                            .toString());
                    LOGGER.error(services + " services is exist, please check services.",
                            "EnvirmentScanExecutor.isServicesInstalled");
                    int result = OptionPane.showWarnConfirmDialog(isServiceInstalledErrMsg);
                    // Result 0 deletes the services and asks whether to continue, 1 makes exec
                    // return false, and any other result continues without deleting anything.
                    if (0 == result) {
                        try {
                            // A false return means deletion stopped at the first service that
                            // could not be removed; exec shows an error and returns false.
                            if (!clearServiceInstalled(services)) {
                                OptionPane.showErrorDialog(ResourceManager
                                        .getString("VSM.OPERATION.FALIURE.TIP", services.toString()));
                                return false;
                            }
                        } 
                        catch (AccessException ae) {
                            // An AccessException rethrown by clearServiceInstalled is shown as a
                            // generic start error and also makes exec return false.
                            LOGGER.error("exec", ae);
                            OptionPane.showErrorDialog(ResourceManager
                                    .getString("start.err.30001"));
                            return false;
                        }

                        String msg = ResourceManager.getString("Uninstall.Success.Installornot");
                        String msgTitle = OptionPane.STRING_CONFIRMATION;
                        int sel = OptionPane.showInfoConfirmDialog(msg, msgTitle, 0);
                        // Any answer other than 0 in the follow-up dialog returns false, even
                        // though the services were already deleted.
                        if (sel != 0) {
                            return false;
                        }
                    } else if (1 == result) {
                        return false;
                    }
                }
            }

            LOGGER.debug("It is installing branch...", "EnvirmentScanExecutor.exec");
        } else if ("update".equalsIgnoreCase(context.getInstallMode())) {
            // Update mode is refused without any condition: an error dialog names the software and
            // shutDownJvm(-1) is called.
            String softwareName = PropertyManager.getProValue("software.install.name");

            LOGGER.debug("It is upgrading branch...", "EnvirmentScanExecutor.exec");
            String errorMsg = ResourceManager.getString("Introduction.NotUpgradeCD", softwareName);
            OptionPane.showErrorDialog(errorMsg);
            LOGGER.error(errorMsg, "checkStandardEdtion");

            CommonUtil.shutDownJvm(-1);
        } else {
            // Modes other than install and update take this branch; the decrypted database
            // passwords are placed in the context for later executors.
            decryptPassword();

            // On Windows, a Collector type is blocked while the DDOSCOLLECTORSVC service both
            // exists and runs; exec returns false here without calling shutDownJvm.
            if ("Collector".equals(context.getInstallType()) && OSUtil.isWindows()
                    && ServiceUtil.isServiceExist("DDOSCOLLECTORSVC")
                    && ServiceUtil.isServiceRunning("DDOSCOLLECTORSVC")) {
                String errorMsg = ResourceManager.getString("LEGO.BUNDLE.UNINSTALL.COLLECTOR.ON");
                OptionPane.showErrorDialog(errorMsg);

                return false;
            }
        }

        // Common tail for branches that did not return: the software name is read again from
        // PropertyManager and saved to the context.
        String softwareName = PropertyManager.getProValue("software.install.name");
        LOGGER.debug("softwareName: " + softwareName, "EnvirmentScanExecutor.exec");

        ContextUtil.saveSearalizeValue2Ctx("software.install.name", softwareName);

        ContextUtil.saveSearalizeValue2Ctx("lego.base.iplist", OSUtil.getLocalAllIps());

        // Memory and disk information are collected last, so any false return above skips them.
        initSystemInfor();

        return true;
    }

    /**
     * Returns the names from serviceArray that ServiceUtil reports as existing, in array order.
     * Names are joined with commas and then split, and String.split drops a trailing empty entry:
     * if LEGOMonitor and DDOSCOLLECTORSVC exist, the text "LEGOMonitor,DDOSCOLLECTORSVC," gives a
     * two-element list. With no match, a new empty ArrayList is returned; otherwise the list comes
     * from Arrays.asList and has a fixed size.
     */
    private List<String> getInstalledService() {
        List<String> services = new ArrayList<String>();

        StringBuilder serviceInstalled = new StringBuilder(16);
        boolean isExist = false;
        for (int i = 0; i < serviceArray.length; i++) {
            isExist = ServiceUtil.isServiceExist(serviceArray[i]);
            if (isExist) {
                LOGGER.debug(serviceArray[i] + " service is exist...", "isServicesInstalled");
                serviceInstalled.append(serviceArray[i]);
                if (i != serviceArray.length - 1) {
                    serviceInstalled.append(',');
                }
            } else {
                LOGGER.debug(serviceArray[i] + " service is not exist...", "isServicesInstalled");
            }
            isExist = false;
        }

        // A length above one means at least one name was appended, since every name in
        // serviceArray is longer than one character.
        if (serviceInstalled.length() > 1) {
            services = Arrays.asList(serviceInstalled.toString().split(","));
        }
        return services;
    }

    /**
     * Deletes each listed service in order and returns false as soon as one deletion fails,
     * leaving later services untouched. An entry equal to WMIReceiverMgr is deleted in a first
     * pass before the others; an AccessException is logged and rethrown for exec to handle.
     */
    private boolean clearServiceInstalled(List<String> services) {
        LOGGER.debug("services :" + services, "clearServiceInstalled");
        boolean result = true;
        try {
            for (String service : services) {
                LOGGER.debug("service :" + service, "clearServiceInstalled");
                if ("WMIReceiverMgr".equals(service)) {
                    result = ServiceUtil.deleteService("WMIReceiverMgr");
                    if (!result) {
                        return result;
                    }
                }
            }

            for (String service : services) {
                // Null entries are skipped, and names are trimmed before deletion.
                if (null == service) {
                    continue;
                }
                result = ServiceUtil.deleteService(service.trim());
                if (!result) {
                    return result;
                }
            }
            return result;
        } 
        catch(AccessException ae) {
            LOGGER.error("clearServiceInstalled", ae);
            throw ae;
        }
    }

    /**
     * Stores the memory size, a memory level bucket and a list of disks in the context.
     */
    private void initSystemInfor() {
        // Obtaining information about memory
        long gb = 1024 * 1024;
        // On non-Windows systems the memory value stays 0, so the stored size is 0.0 and the level
        // becomes 4.
        double totalMemorySize = 0;
        if (OSUtil.isWindows()) {
            totalMemorySize = WindowsGetMem.getTotalMemInfo();
        }

        LOGGER.debug("totalMemorySize: " + totalMemorySize, "initSystemInfor");
        // The raw value is divided by 1024*1024 (the gb variable); a reported 16777216, for
        // example, gives 16.0, which falls in level 16.
        double totoMemory = totalMemorySize / gb; // GB

        LOGGER.debug("totoMemory: " + totoMemory, "initSystemInfor");

        ContextUtil.saveSearalizeValue2Ctx("lego.base.osmemory", totoMemory);

        // Levels are upper bounds: up to 4 maps to 4, above 4 up to 8 maps to 8, above 8 up to 16
        // maps to 16, and anything larger maps to 32; 4.5, for example, gives 8.
        if (totoMemory <= 4) {
            ContextUtil.saveSearalizeValue2Ctx("vsm.check.system.memory.level", "4");
        } else if (totoMemory > 4 && totoMemory <= 8) {
            ContextUtil.saveSearalizeValue2Ctx("vsm.check.system.memory.level", "8");
        } else if (totoMemory > 8 && totoMemory <= 16) {
            ContextUtil.saveSearalizeValue2Ctx("vsm.check.system.memory.level", "16");
        } else {
            ContextUtil.saveSearalizeValue2Ctx("vsm.check.system.memory.level", "32");
        }

        List<Disk> tmpDisks = new ArrayList<Disk>();

        // Obtaining disk information
        File[] disks = File.listRoots();
        // If listRoots returns null, the method returns before saving lego.base.osdisk, so this
        // call does not set that key.
        if (null == disks) {
            LOGGER.error("disks is null.", "initSystemInfor");
            return;
        }
        int diskNumber = disks.length;
        // Divisor from bytes to gigabytes: 1024*1024*1024 = 1073741824, which still fits in an int
        // before widening to long.
        long constm = 1024 * 1024 * 1024;
        for (int i = 0; i < diskNumber; i++) {
            File disk = disks[i];
            // Roots with zero total or zero free space are left out of the disk list.
            if (disk.getTotalSpace() > 0 && disk.getFreeSpace() > 0) {
                Disk diskObj = new Disk();// Storage Media
                try {
                    // If the canonical path cannot be resolved, the disk is still added, without a
                    // name.
                    diskObj.setDiskName(disk.getCanonicalPath());
                } catch (IOException e1) {
                    LOGGER.error("path Exception", e1);
                }
                double totalSize = disk.getTotalSpace(); // B
                double freesize = disk.getFreeSpace(); // B
                // Sizes are stored as decimal strings; 536870912000 total bytes, for example,
                // becomes "500.0".
                diskObj.setDiskSize(String.valueOf(totalSize / constm));
                diskObj.setDiskFreeSize(String.valueOf(freesize / constm));
                LOGGER.debug("disk: " + disk + " size: " + diskObj.getDiskSize() + " freeSize: "
                        + diskObj.getDiskFreeSize(), "initSystemInfor");
                tmpDisks.add(diskObj);
            }
        }

        ContextUtil.saveSearalizeValue2Ctx("lego.base.osdisk", tmpDisks);
    }

    /**
     * Loads platform and product bundle descriptions into two maps keyed by bundle id and saves
     * both in the context. For Collector install types the base path is switched to the collector
     * plug-in folder before reading and restored afterwards. The restore must follow both reads so
     * later executors see the original path.
     */
    private void parseBundles() {

        // change the read path to folder Plug-In/collector, otherwise cannot read bundles
        changeReadPath(ctx);

        Map<String, Bundles> platbundleMap = new HashMap<String, Bundles>();

        Map<String, Bundles> productbundleMap = new HashMap<String, Bundles>();

        // Read plat form bundles.xml
        readPlatBundle(ctx, platbundleMap);

        // Read product bundles.xml
        readProductBundle(ctx, productbundleMap);

        // Restore the base path for the next Executor
        reviseReadPath(ctx);

        ContextUtil.saveSearalizeValue2Ctx("lego.base.components.plat", platbundleMap);
        ContextUtil.saveSearalizeValue2Ctx("lego.base.components.product", productbundleMap);
    }

    /**
     * change the read path for reading bundle.xml of collector
     * 
     * @param context
     */
    private void changeReadPath(IInstallContext context) {
        // The install type is normalized with NFKC before the substring test, and any type
        // containing Collector gets Plug-In/collector/ appended to the base path.
        String normalizeInstallType = Normalizer.normalize(context.getInstallType(), Normalizer.Form.NFKC);
        if (normalizeInstallType.contains("Collector")) {
            String basePath = context.getEnvirments().getBasePath();
            context.getEnvirments().setBasePath(basePath + "Plug-In/collector/");
        }
    }

    /**
     * Restore the base path to the part before "Plug-In"
     * 
     * @param context
     */
    private void reviseReadPath(IInstallContext context) {
        // Cuts the base path at the first occurrence of Plug-In, so D:/setup/Plug-In/collector/
        // becomes D:/setup/. It depends on changeReadPath having added that segment, because
        // indexOf returns -1 when the segment is absent.
        String normalizeInstallType = Normalizer.normalize(context.getInstallType(), Normalizer.Form.NFKC);
        if (normalizeInstallType.contains("Collector")) {
            String basePath = context.getEnvirments().getBasePath();

            basePath = basePath.substring(0, basePath.indexOf("Plug-In"));
            context.getEnvirments().setBasePath(basePath);
        }
    }

    /**
     * Decrypts the database and NMS database passwords stored under keys ending in .encrypt, and
     * saves each result under the same key without that suffix. A missing encrypted value only
     * logs an error and leaves the plain key unset; the two passwords are handled independently.
     */
    private void decryptPassword() {
        String pwd = ContextUtil.getStrValueFromCtx("lego.db.password.encrypt");
        if (pwd != null) {
            pwd = EncryptData.getInstanse().decrypt(pwd);
            ContextUtil.saveSearalizeValue2Ctx("lego.db.password", pwd);
        } else {
            LOGGER.error("Can't get information from source context.");
        }
        String nmspwd = ContextUtil.getStrValueFromCtx("esight.db.nmsdbpassword.encrypt");
        if (nmspwd != null) {
            nmspwd = EncryptData.getInstanse().decrypt(nmspwd);
            ContextUtil.saveSearalizeValue2Ctx("esight.db.nmsdbpassword", nmspwd);
        } else {
            LOGGER.error("Can't get nms information from source context.");
        }
    }

    /**
     * read the platform bundle.xml
     * 
     * @param context the enviroment context
     * @param platbundleMap The Map of Plat bundle.
     */
    protected void readPlatBundle(IInstallContext context, Map<String, Bundles> platbundleMap) {
        // Any exception, runtime ones from parsing included, is logged, and the map is then left
        // without a platform entry.
        try {
            String basePath = context.getEnvirments().getBasePath();
            // A null or blank base path falls back to the project path from JarFileUtil.
            if (null == basePath || basePath.trim().isEmpty()) {
                basePath = JarFileUtil.getProjectPath();
            }
            // The folder choice uses the mode of the InstallContext singleton, while the ant
            // script name below uses the mode of the passed context.
            String installMode = InstallContext.getInstance().getInstallMode();
            String installFileName = null;
            // Install mode reads PlatForm/bundle.xml under the base path; every other mode reads
            // it under uninstall/PlatForm.
            if ("install".equalsIgnoreCase(installMode)) {
                installFileName = basePath + "/PlatForm/bundle.xml";
            } else {
                installFileName = basePath + "/uninstall/PlatForm/bundle.xml";
            }
            File platbundleFile = new File(installFileName);
            // A missing file only logs a warning, and the platform map stays empty.
            if (platbundleFile.isFile()) {
                Bundles platFormBundle = parseBundles(platbundleFile, "platform");
                if (null == platFormBundle) {
                    LOGGER.error("platFormBundle is null.");
                    return;
                }
                platFormBundle.setBaseBundle(true);
                platFormBundle.setMainFolder(platbundleFile.getParentFile().getPath());

                // The ant script path is the bundle folder, a separator, the install mode and
                // script.xml; mode install gives <folder>/installscript.xml.
                String antFileName = platFormBundle.getMainFolder().concat(File.separatorChar + "")
                        .concat(context.getInstallMode()).concat("script.xml");
                platFormBundle.setAntFileName(antFileName);

                // The map key is the bundle id, so a later put with the same id replaces the
                // earlier bundle.
                platbundleMap.put(platFormBundle.getId(), platFormBundle);

                LOGGER.debug("get platform bundle success", "exec");
            } else {
                LOGGER.warn("No plat bundle", "exec");
            }
        } catch (Exception e) {
            LOGGER.error("No plat bundle", e);
        }
    }

    /**
     * read the product bundle.xml
     * 
     * @param context
     *        the enviroment context
     * @param productbundleMap
     *        The Map of product bundle.
     */
    protected void readProductBundle(IInstallContext context, Map<String, Bundles> productbundleMap) {
        try {
            String basePath = context.getEnvirments().getBasePath();
            if (null == basePath || basePath.trim().isEmpty()) {
                basePath = JarFileUtil.getProjectPath();
            }
            String installMode = InstallContext.getInstance().getInstallMode();

            // Outside install mode, only the legoPlat type gets an uninstall folder; any other
            // type scans the base path itself.
            String installFileFolder = basePath;
            
            // The plug-in folder is either directly under the base path or
            // under etc/resource, so both locations are checked here.
            
            File pluginFile = null;
            // Each mode prefers Plug-In directly under the base path and falls back to the
            // etc/resource copy without checking that it exists; the existence check below covers
            // both.
            if ("install".equalsIgnoreCase(installMode)) {
                installFileFolder = basePath + "/Plug-In";
                pluginFile = new File(installFileFolder);
                if (!pluginFile.exists()) { 
                    installFileFolder = basePath + "/etc/resource/install/Plug-In";
                }
            } else if ("legoPlat".equals(context.getInstallType())) {
                installFileFolder = basePath + "/uninstall/Plug-In";
                pluginFile = new File(installFileFolder);
                if (!pluginFile.exists()) { 
                    installFileFolder = basePath + "/etc/resource/uninstall/Plug-In";
                }
            }
           
            

            if (installFileFolder == null) {
                LOGGER.error("installFileFolder is null");
                return;
            }
            File productDir = new File(installFileFolder);
            if (!productDir.exists()) {
                LOGGER.error("product dir does not exist, dir:{}", productDir.getPath());
                return;
            }

            // Insertion-ordered map keyed by plug-in folder name, so bundles are parsed in the
            // order listFiles returned the folders.
            Map<String, File> bundleXmlMap = new LinkedHashMap<String, File>();
            initBundleXml(productDir, bundleXmlMap);

            Collection<File> collection = bundleXmlMap.values();
            for (File file : collection) {
                // A bundle whose file fails to parse as XML is skipped, and the other bundles
                // still load.
                Bundles bundle = parseBundles(file, "product");
                if (null == bundle) {
                    continue;
                }

                bundle.setBaseBundle(false);

                // The plug-in folder name becomes the ant symbol, which prefixes the context keys
                // written below.
                bundle.setAntSymbol(file.getParentFile().getName());
                bundle.setMainFolder(file.getParentFile().getPath());

                String scriptFileName = bundle.getMainFolder().concat(File.separatorChar + "")
                        .concat(context.getInstallMode()).concat("script.xml");
                bundle.setAntFileName(scriptFileName);

                LOGGER.debug("^^^^^^^^^^^^^^^buildAntPropers: {} ^^^^^^^^^^^^^^^^^^^^", bundle.getAntSymbol());

                List<String> frontJarsFile = bundle.getFrontJarsFile();

                List<String> backJarsFile = bundle.getBackJarsFile();

                String mainFolder = bundle.getMainFolder();

                String antSymbol = bundle.getAntSymbol();

                if (null == backJarsFile || backJarsFile.isEmpty()) {
                    LOGGER.debug("backJarsFile is null or empty", "buildAntPropers");
                } else {
                    // List.toString gives "[a.jar, b.jar]"; dropping the first and last characters
                    // stores "a.jar, b.jar" under <symbol>.vsm.backend.jars.
                    String backJarsText = backJarsFile.toString()
                            .substring(1, backJarsFile.toString().length() - 1);
                    ContextUtil.saveSearalizeValue2Ctx(antSymbol.concat(".").concat("vsm.backend.jars"), backJarsText);
                }
                if (null == frontJarsFile || frontJarsFile.isEmpty()) {
                    LOGGER.debug("frontJarsFile is null or empty", "buildAntPropers");
                } else {
                    String frontJarsText = frontJarsFile.toString().substring(1,
                            frontJarsFile.toString().length() - 1);
                    ContextUtil.saveSearalizeValue2Ctx(antSymbol.concat(".").concat("vsm.front.jars"), frontJarsText);
                }
                // The bundle folder is saved for every product bundle, even one without jar lists.
                ContextUtil.saveSearalizeValue2Ctx(antSymbol.concat(".").concat("vsm.folder.jar"), mainFolder);

                productbundleMap.put(bundle.getId(), bundle);

                LOGGER.debug("get " + bundle.getAntSymbol() + " success", "exec");
            }
            LOGGER.debug("get product bundle  ok", "exec");
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            LOGGER.warn("readProductBundle occurs error", e);
        }
    }

    /**
     * Initialization bundles
     * 
     * @param productDir
     *        File root directory.
     * @param xmlFileMap
     *        Xml profile set
     */
    private void initBundleXml(File productDir, Map<String, File> xmlFileMap) {
        // Collects the bundle.xml of each plug-in folder, skipping plain files, the policy folder
        // and, when the scene is null or Independent Scene, the integrate folder. Only direct
        // children of each folder are searched. Any exception is logged, and entries added before
        // it are kept.
        String installScene = CommonUtil.getInstallScene();
        try {
            File[] products = productDir.listFiles();
            if (products != null) {
                for (File file : products) {
                    if (!file.isDirectory() || "policy".equals(file.getName())) {
                        continue;
                    }
                    // in the independent scene (or when the scene is unknown),
                    // skip the integrate plug-in

                    if ((null == installScene || "Independent Scene".equals(installScene))
                            && "integrate".equals(file.getName())) {
                        continue;
                    }

                    File[] productFile = file.listFiles();
                    if (productFile != null) {
                        for (File profile : productFile) {
                            // Exact, case-sensitive file name match; the entry is keyed by the
                            // enclosing folder name.
                            if (profile.getName().equals("bundle.xml")) {
                                xmlFileMap.put(file.getName(), profile);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            LOGGER.error("Initializing bunldes xml files of plugin occurs error ...", e);
        }
    }

    /**
     * parse bundles.xml
     */

    private Bundles parseBundles(File bundleXmlFile, String key) {
        // Reads the XML file and hands the first child element named key (platform or product)
        // under the root to parsePlatBundle. Only DocumentException is caught and turned into
        // null; a root without such a child throws IndexOutOfBoundsException from get(0).
        SAXReader sax = new SAXReader();
        try {
            Document document = sax.read(bundleXmlFile);
            Element eRootEle = document.getRootElement();
            Element el = (Element) eRootEle.elements(key).get(0);
            return parsePlatBundle(el);
        } catch (DocumentException e) {
            LOGGER.error("parseBundles", e);
            return null;

        }
    }

    /**
     * parse platform bundle.xml
     * 
     * @param el
     *        Element
     * @return Bundles
     */
    private Bundles parsePlatBundle(Element el) {
        // Attributes id, version, name, required, description and size must be present, because
        // getValue is called on each without a null check. The dependson and dependsonversion
        // attributes may be absent and then stay null.
        Bundles bundle = new Bundles();
        Attribute id = el.attribute("id");
        bundle.setId(id.getValue());

        Attribute version = el.attribute("version");
        bundle.setVersion(version.getValue());

        // parse bundle name
        Attribute name = el.attribute("name");
        bundle.setName(name.getValue());

        // parse whether or not required
        Attribute needed = el.attribute("required");
        // Boolean.parseBoolean yields true only for the text true, in any case; any other value
        // means not required.
        bundle.setNeeded(Boolean.parseBoolean(needed.getValue()));

        Attribute description = el.attribute("description");
        bundle.setDescription(description.getValue());

        Attribute size = el.attribute("size");
        bundle.setSize(size.getValue());

        bundle.setDependson(el.attributeValue("dependson"));
        bundle.setDependsonVersion(el.attributeValue("dependsonversion"));

        // parse ports
        List<Element> portEle = el.elements("validport");
        // The port and jar lists are set only when matching children exist; otherwise the setter
        // is not called.
        if (null != portEle && !portEle.isEmpty()) {
            List<Validport> portList = new ArrayList<Validport>();
            for (Element element : portEle) {
                Validport port = new Validport();
                port.setId(element.attributeValue("id"));
                port.setName(element.attributeValue("name"));
                // defaultvalue must be a decimal integer; a missing or non-numeric value throws
                // NumberFormatException.
                port.setDefaultvalue(Integer.parseInt(element.attributeValue("defaultvalue")));
                portList.add(port);
            }
            bundle.setValidportList(portList);
        }

        // parse front jar files path
        List<Element> frontJarEle = el.elements("frontendjar");
        if (null != frontJarEle && !frontJarEle.isEmpty()) {
            List<String> frontJars = new ArrayList<String>();
            for (Element element : frontJarEle) {
                // Jar paths are taken from the element text with surrounding whitespace trimmed.
                frontJars.add(element.getTextTrim());
            }
            bundle.setFrontJarsFile(frontJars);
        }

        // parse backend jar files path
        List<Element> backendJarEle = el.elements("backendjar");
        if (null != backendJarEle && !backendJarEle.isEmpty()) {
            List<String> backendJars = new ArrayList<String>();
            for (Element element : backendJarEle) {
                backendJars.add(element.getTextTrim());
            }
            bundle.setBackJarsFile(backendJars);
        }
        return bundle;
    }

    /**
     * Returns true when the text of the file, after NFKC normalization, contains the feature
     * string anywhere; null content yields false.
     */
    private boolean isCoreCfgFileContained(File file, String feature) {
        String context = FileUtil.getContentFromFile(file);
        if (null != context) {
            String normalizeContext = Normalizer.normalize(context, Normalizer.Form.NFKC);
            return normalizeContext.contains(feature);
        }

        return false;
    }
}
