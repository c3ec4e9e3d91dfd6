/*
 * Performs the final registration step of an installer, choosing its work by the install mode held
 * in the shared install context. Before any branching it sets uninstall paths on the installed
 * platform and plug-in bundles. Install writes environment variables, may create shortcuts,
 * rewrites the property map and runs permission scripts. Update rewrites the property map with an
 * encrypted database password. Uninstall removes the variable and the collector Path entry, and
 * patch shows a notice; both may then shut the JVM down. run() drives all of this, then animates
 * the register card's progress bar on the Swing thread and counts down an optional latch.
 */
package com.huawei.elog.ant.executor;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.exception.EnvException;
import com.huawei.elog.base.model.Bundles;
import com.huawei.elog.base.model.ContextPropVal;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.base.sdk.IPropertyMap;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.ui.card.install.RegisterCard;
import com.huawei.elog.ui.window.PreWindows;
import com.huawei.elog.util.CmdUtil;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.EnvUtil;
import com.huawei.elog.util.FileUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.UIUtil;
import com.huawei.elog.util.sdp.EncryptData;

import java.io.File;
import java.text.Normalizer;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 安装、覆盖、卸载及补丁场景下的系统登记处理.
 *
 */
public class RegisterExecutor4Esight implements Runnable
{
    private static final Logger LOGGER = LoggerFactory.getLogger(RegisterExecutor4Esight.class);

    /**
     * Read once when the class loads, and used as the product name in the uninstall and patch
     * success messages.
     */
    private static String softWareName = ContextUtil.getStrValueFromCtx("software.install.name");

    /**
     * Stays null with the no-argument constructor, and then no countdown happens.
     */
    private CountDownLatch latch;

    /**
     * Shared between this worker thread and the queued Swing tasks, which read it when they run
     * rather than when they were queued.
     */
    private int idx = 0;

    private IInstallContext ctx = InstallContext.getInstance();

    /**
     * Captured once at construction, while writeUninstalledPath asks the context for the type
     * again on each check.
     */
    private String installType = ctx.getInstallType();

    /**
     * 无参数构造函数
     */
    public RegisterExecutor4Esight()
    {

    }

    /**
     * 使用给定的CountDownLatch创建执行器，执行结束时计数减一.
     * 
     * @param latch latch
     */
    public RegisterExecutor4Esight(CountDownLatch latch)
    {
        this.latch = latch;
    }

    @Override
    public void run()
    {
        try
        {
            executeMultiInstallScene(ctx);

            // 静默安装时不刷新进度条
            if (!UIUtil.isSilentMode())
            {
                final RegisterCard card = RegisterCard.getInstance();
                // One hundred steps with a 10 ms pause each fill the bar from 1 to 100 percent in
                // about one second.
                while (idx < 100)
                {
                    try
                    {
                        Thread.sleep(10);
                    }
                    catch (InterruptedException e)
                    {
                        // An interrupt only logs the exception, and the loop goes on to the next
                        // step.
                        LOGGER.error("RegisterExecutor4Esight.run()", e);
                    }
                    idx++;

                    // Swing components are updated only on the event dispatch thread, so each step
                    // queues its bar update there.
                    SwingUtilities.invokeLater(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            card.getProcessBar().setValue(idx);
                            card.getProcessBar().setString(idx + "%");
                        }
                    });
                }
            }
        }
        catch (InterruptedException e)
        {
            LOGGER.error("RegisterExecutor4Esight.run()", e);
        }
        finally
        {
            // Runs however the registration ends, also when writing the installed file fails, so
            // a thread waiting on the latch is always released.
            if (latch != null)
            {
                latch.countDown();
            }
        }
    }

    /**
     * The mode is compared case-insensitively. A mode other than install, update, uninstall or
     * patch does nothing beyond writeUninstalledPath.
     */
    private void executeMultiInstallScene(IInstallContext context) throws InterruptedException
    {
        // The property gives the name of the environment variable. Install sets it to the install
        // root, and uninstall reads it back to find that root.
        String entEnvRoot = PropertyManager.getProValue("ent.env.root");
        String rootPath = ContextUtil.getStrValueFromCtx("lego.base.installpath");

        writeUninstalledPath();

        if ("install".equalsIgnoreCase(context.getInstallMode()))
        {
            // 无论插件还是平台都需要写环境变量
            if ((installType.contains("legoPlat")) && (context.getEnvirments().getOsName().equals("windows")))
            {

                if ("Independent Scene".equals(CommonUtil.getInstallScene()))
                {
                    // Either fuse value counts as an integrated install, so no Start menu shortcut
                    // is created.
                    if ("fuseWithEsight".equals(ContextUtil.getStrValueFromCtx("lego.base.fuseWithEsight"))
                            || "sqlserverFuse".equals(ContextUtil.getStrValueFromCtx("lego.base.fuseWithEsight")))
                    {
                        LOGGER.info("SCENE_INTEGRATED_INSTALL... do not generateMenu", "exec");
                    }
                    else
                    {
                        LOGGER.info("SCENE_INDEPENDENT_INSTALL... generateMenu", "exec");
                        generateMenu();
                    }
                }
                else
                {
                    LOGGER.info("SCENE_INTEGRATED_INSTALL... do not generateMenu", "exec");
                }
            }

            try
            {
                EnvUtil.setEnv(entEnvRoot, rootPath, "REG_SZ");
                // Shares the try block with the variable write, so if setEnv throws, the collector
                // Path entry is skipped.
                setCollectorPath(rootPath + "\\indexserver");
            }
            catch (EnvException enve)
            {
                String softName = PropertyManager.getProValue("software.install.name");
                String errorMsg = "register system environment env error.";
                LOGGER.error(errorMsg, "executeMultiInstallScene");
                // A failure only shows an error dialog, and the install steps below still run.
                char[] mnemonicKeys = new char[]{'O', 'D'};
                OptionPane.showDetailDialog(OptionPane.STRING_ERROR,
                    ResourceManager.getString("VSM.OPERATION.FALIURE.TIP", softName), enve.toString(),
                    JOptionPane.ERROR_MESSAGE, false, ResourceManager.getString("InputDBPara.OK"), null,
                    mnemonicKeys);
            }
            LOGGER.info("register system environment env success.");

            // 处理完手动登记系统环境变量后，需要再将propertMap再混排序列化一次
            searalizePropMap();
            // Runs after the property map has been written, so an HA copy of the installed file,
            // when present, is what remains on disk.
            dealPropMapForHA();

            if (installType.contains("legoPlat"))
            {
                if ("Independent Scene".equals(CommonUtil.getInstallScene()))
                {
                    // For a platform, permission scripts run only in the independent scene, and
                    // the collector script only if its file exists.
                    CmdUtil.runbatParams(rootPath + "/Runtime/bin/changeAuth.bat", null);

                    // 如果日志收集器的changeAuth.bat存在，则也执行它，来修改日志收集器的可执行程序的权限
                    String collectAutFile = rootPath + "/antiddos_collector/uninstall/changeAuth.bat";
                    File file = new File(collectAutFile);
                    if (file.exists())
                    {
                        CmdUtil.runbatParams(collectAutFile, null);
                    }
                }
            }
            else
            {
                // Non-platform installs run the collector's permission script without first
                // checking that it exists.
                CmdUtil.runbatParams(rootPath + "/antiddos_collector/uninstall/changeAuth.bat", null);
            }
        }
        else if ("update".equalsIgnoreCase(context.getInstallMode()))
        {
            // 覆盖后需要更新PropMap
            writeUpdateXml(context);
        }
        else if ("uninstall".equalsIgnoreCase(context.getInstallMode()))
        {
            try
            {
                // Read before removal because the stored root is needed to find the indexserver
                // Path entry.
                String strPath = EnvUtil.getEnv(entEnvRoot);
                EnvUtil.removeEnv(entEnvRoot);
                removeCollectorPath(strPath + "\\indexserver");
            }
            catch (EnvException enve)
            {
                String softName = PropertyManager.getProValue("software.install.name");
                String errorMsg = "remove system environment env error.";
                LOGGER.error(errorMsg, "executeMultiInstallScene");
                char[] mnemonicKeys = new char[]{'O', 'D'};
                OptionPane.showDetailDialog(OptionPane.STRING_ERROR,
                    ResourceManager.getString("VSM.OPERATION.FALIURE.TIP", softName), enve.toString(),
                    JOptionPane.ERROR_MESSAGE, false, ResourceManager.getString("InputDBPara.OK"), null,
                    mnemonicKeys);
            }
            LOGGER.info("remove system environment env success.");
            PreWindows.getInstance().setVisible(false);

            // Platform and collector uninstalls show a success message and request JVM shutdown.
            // Other types return to run() and the progress bar.
            if (installType.contains("legoPlat"))
            {
                OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DELETE.SUCCESS", softWareName));
                CommonUtil.shutDownJvm(0);
            }
            else if (installType.contains("Collector"))
            {
                OptionPane.showInfoDialog(ResourceManager.getString("LEGO.DELETE.SUCCESS", "Collector"));
                CommonUtil.shutDownJvm(0);
            }
        }
        else if ("patch".equalsIgnoreCase(context.getInstallMode()))
        {
            PreWindows.getInstance().setVisible(false);
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.PATCH.SUCCESS", softWareName));
            CommonUtil.shutDownJvm(0);
        }
    }

    /**
     * 为已安装的平台和插件设置卸载路径
     */
    private void writeUninstalledPath()
    {
        ContextPropVal platformValInstalled = ContextUtil.getCpvValueFromCtx("lego.base.components.plat");
        ContextPropVal productValInstalled = ContextUtil.getCpvValueFromCtx("lego.base.components.product");
        // Stays empty when the type contains neither marker, so the bundles then get relative
        // paths such as "PlatForm/".
        String uninstallPath = "";

        if (ctx.getInstallType().contains("legoPlat"))
        {
            // With install path "D:/elog", platform bundles get
            // "D:/elog/Runtime/bin/uninstall/PlatForm/" and a plug-in with symbol X gets
            // "D:/elog/Runtime/bin/uninstall/Plug-In/X/".
            uninstallPath = ContextUtil.getStrValueFromCtx("lego.base.installpath") + "/Runtime/bin/uninstall/";
        }
        else if (ctx.getInstallType().contains("Collector"))
        {
            uninstallPath = ContextUtil.getStrValueFromCtx("lego.base.installpath");
        }

        // The context value is expected to be a map of bundles. Only the map's values are used,
        // and each is changed in place.
        Map<String, Bundles> platMap = (Map<String, Bundles>) platformValInstalled.getValue();
        Collection<Bundles> platBundles = platMap.values();
        for (Bundles bundles : platBundles)
        {
            bundles.setUninstallPath(uninstallPath + "PlatForm/");
        }

        Map<String, Bundles> productMap = (Map<String, Bundles>) productValInstalled.getValue();
        Collection<Bundles> productBundles = productMap.values();
        for (Bundles bundles : productBundles)
        {
            if (ctx.getInstallType().contains("legoPlat"))
            {
                bundles.setUninstallPath(uninstallPath + "Plug-In/" + bundles.getAntSymbol() + "/");
            }
            else if (ctx.getInstallType().contains("Collector"))
            {
                // For a collector, each plug-in's path nests under its own symbol: path,
                // separator, X, "/uninstall/Plug-In/X/".
                bundles.setUninstallPath(
                    uninstallPath + File.separator + bundles.getAntSymbol() + "/uninstall/Plug-In/"
                        + bundles.getAntSymbol() + "/");
            }
        }
    }

    /**
     * 生成开始菜单
     */
    private void generateMenu()
    {
        CmdUtil.runbatParams(
            ContextUtil.getStrValueFromCtx("lego.base.installpath") + "/Runtime/bin/createShortcut.bat", null);
    }

    /**
     * 覆盖安装
     */
    private void writeUpdateXml(IInstallContext context)
    {
        // 覆盖安装时需要重新写PropMap
        ContextPropVal contextPro = context.getPropertyMap().getProp("lego.db.password");

        // Keeps the trimmed plain password so it can be put back in memory after the encrypted
        // form is written.
        String pass = "";
        if (contextPro != null)
        {
            EncryptData encryptData = EncryptData.getInstanse();
            pass = contextPro.getValue().toString().trim();
            String password = encryptData.encrypt(pass);
            contextPro.setValue(password);

            context.getPropertyMap().addProp("lego.db.password", contextPro);
        }
        // The environment's map is replaced by the context map so that writePropMap persists the
        // updated values.
        context.getEnvirments().setPropertyMap(context.getPropertyMap());
        context.getEnvirments().writePropMap();
        LOGGER.debug("write update information to xml.");

        ContextPropVal contextPass = context.getPropertyMap().getProp("lego.db.password");
        if (contextPass != null)
        {
            // Puts the plain value back on the stored property, so later in-memory use sees
            // unencrypted text and only the written file holds the encrypted one.
            contextPass.setValue(pass);
            context.getPropertyMap().addProp("lego.db.password", contextPro);
        }
    }

    private void searalizePropMap()
    {
        // The clone is taken before merging and password removal, so it still holds the earlier
        // entries and becomes the environment's map again once the write is done.
        IPropertyMap map = (IPropertyMap) ctx.getPropertyMap().clone();
        IPropertyMap currentMap = ctx.getPropertyMap();
        IPropertyMap envMap = ctx.getEnvirments().getPropertyMap();

        // 将更改前的propMap中需要序列化的属性提出来，
        // 加到更改后的propMap的序列化map里，保证两个propMap里的序列化属性一致
        Iterator<?> iter = envMap.getAllSerialProps().entrySet().iterator();
        while (iter.hasNext())
        {
            @SuppressWarnings("unchecked")
            Map.Entry<String, ContextPropVal> entry = (Map.Entry<String, ContextPropVal>) iter.next();
            String key = entry.getKey();
            // Only keys missing from the current map are copied, so values already in the current
            // map win.
            if (!currentMap.isContained(key))
            {
                currentMap.addProp(key, entry.getValue());
            }
        }

        // 将密码相关属性从上下文中移除
        ContextUtil.removePorp4Context("lego.db.password");
        // Removed before writePropMap below, so these password properties are left out of the
        // written map.
        ContextUtil.removePorp4Context("esight.db.nmsdbpassword");
        ContextUtil.removePorp4Context("lego.db.password.quotation");
        ctx.getEnvirments().setPropertyMap(currentMap);
        ctx.getEnvirments().writePropMap();
        ctx.getEnvirments().setPropertyMap(map);
    }

    private void dealPropMapForHA()
    {
        // With install type "legoPlat", the names are "legoPlatInstalled.xml_HA" and
        // "legoPlatInstalled.xml" under the install path.
        String haInstallXML = ContextUtil.getStrValueFromCtx("lego.base.installpath") + File.separator
            + InstallContext.getInstance().getInstallType() + "Installed.xml_HA";
        String installXML = ContextUtil.getStrValueFromCtx("lego.base.installpath") + File.separator
            + InstallContext.getInstance().getInstallType() + "Installed.xml";

        File file = new File(haInstallXML);
        File staticInstallFile = new File(installXML);
        // The HA copy replaces the installed file only when both files exist.
        if (file.exists() && (staticInstallFile.exists()))
        {
            FileUtil.copyFile(haInstallXML, installXML);
        }
        // The HA file is deleted whether or not it was copied. delete returns false when the file
        // is absent, and then nothing is logged.
        if (file.delete())
        {
            LOGGER.debug("haInstallXML delete successful");
        }
    }

    /**
     * 设置日志收集器路径到环境变量
     * @param strLogCenterPath 日志收集器路径
     */
    private void setCollectorPath(String strLogCenterPath)
    {
        File file = new File(strLogCenterPath);
        // Nothing changes unless the indexserver directory exists.
        if (file.exists())
        {
            String strPath = "";
            if (EnvUtil.hasEnv("Path"))
            {
                strPath = EnvUtil.getEnv("Path");
            }
            // Path "C:\Windows" and collector path "D:\elog\indexserver" become
            // "C:\Windows;D:\elog\indexserver\bin". With no Path, the result starts with ";".
            String normalizeStrPath = Normalizer.normalize(strPath, Normalizer.Form.NFKC);
            // A substring check, so an existing entry that contains the bin path prevents a
            // duplicate.
            if (!normalizeStrPath.contains(strLogCenterPath + "\\bin"))
            {
                normalizeStrPath = normalizeStrPath.concat(";").concat(strLogCenterPath).concat("\\bin");
                // Written with the expandable string type, so entries that reference other
                // variables stay expandable.
                EnvUtil.setEnv("Path", normalizeStrPath, "REG_EXPAND_SZ");
            }
        }
    }

    /**
     * 从环境变量移除日志收集器路径
     * @param strLogCenterPath 日志收集器路径
     */
    private void removeCollectorPath(String strLogCenterPath)
    {
        File file = new File(strLogCenterPath);
        if (file.exists())
        {
            String strPath = "";
            if (EnvUtil.hasEnv("Path"))
            {
                strPath = EnvUtil.getEnv("Path");
                // Each entry is kept unless it contains the bin path, and every kept entry is
                // followed by ";". "C:\Windows;D:\elog\indexserver\bin" becomes "C:\Windows;".
                String[] arrayPath = strPath.split(";");
                strPath = "";
                for (String path : arrayPath)
                {
                    String normalizePath = Normalizer.normalize(path, Normalizer.Form.NFKC);
                    if (!normalizePath.contains(strLogCenterPath + "\\bin"))
                    {
                        strPath = strPath.concat(normalizePath).concat(";");
                    }
                }

                // If every entry was removed, the result is empty and Path is not rewritten, so
                // the old value stays.
                if (!"".equals(strPath))
                {
                    EnvUtil.setEnv("Path", strPath, "REG_EXPAND_SZ");
                }
            }
        }
    }
}
