/*
 * Drives the startup of the log software from a command-line entry point, and launch ends every
 * path by calling CommonUtil.shutDownJvm. launch calls parseParameters, which reads LOGCENTER_ROOT
 * and the arguments to pick a scene, set the install base path and name the software for the start
 * window; it then loads the context, clears the start status flag and shows the window. The
 * collector scene goes to CollectorAction, while the other scenes run startup, which retries
 * itself after a StartException until the attempt counter passes three. The static fields carry
 * this state between calls.
 */
package com.huawei.elog.action;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.context.ContextLoader;
import com.huawei.elog.base.exception.AccessException;
import com.huawei.elog.base.exception.ParseParmeterException;
import com.huawei.elog.base.exception.RunningException;
import com.huawei.elog.base.exception.ServiceException;
import com.huawei.elog.base.exception.StartException;
import com.huawei.elog.ui.OptionPane;
import com.huawei.elog.ui.window.StartActionInvoke;
import com.huawei.elog.ui.window.StartWindow;
import com.huawei.elog.ui.window.WindowProcessManager;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.EnvUtil;
import com.huawei.elog.util.ProUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.StartsvcUtil;

import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 启动lego类
 */
public final class StartupAction {
    private static final Logger LOG = LoggerFactory.getLogger(StartupAction.class);

    /**
     * Scene label written by parseParameters and compared as a literal string in launch to pick
     * the startup path; it stays null if parsing throws.
     */
    private static String scene = null;

    /** 记录启动lego参数次数 */
    private static int counter = 1;

    /** 是否是集成的场景 ：true/false,默认false：独立 */
    private static boolean isIntegratedScene = false;

    /**
     * Only static members are used, so no instance is ever created.
     */
    private StartupAction() {
    }

    /**
     * 1.获取环境变量的路径<br>
     * 2.通过读取不同的参数，获取当前启动场景
     *
     * @param args 参数：从命令行
     * @throws ParseParmeterException 解析参数异常
     */
    private static void parseParameters(String[] args) throws ParseParmeterException {
        String softName = null;
        // The root comes from the LOGCENTER_ROOT environment variable; a null or empty value is
        // rejected below with StartException 10009, which launch turns into a localized error
        // dialog.
        String rootPath = EnvUtil.getEnv("LOGCENTER_ROOT");
        LOG.info("********LOGCENTER_ROOT： {} ********", rootPath);
        if (null != rootPath && !rootPath.equals("")) {
            // Any argument means the collector scene, and only the first one is checked: it must
            // equal startelog, otherwise parsing fails and launch exits with status 1; further
            // arguments are ignored.
            if (null != args && args.length > 0) {
                if (!args[0].equals("startelog")) {
                    String errMsg = "Unknown parameters, " + args[0];
                    LOG.error(errMsg, "parseParameters");
                    throw new ParseParmeterException(errMsg);
                }
                scene = "Collector Scene";
                // For example, a root of /opt/lc gives the collector base path
                // /opt/lc/antiddos_collector/uninstall/.
                InstallContext.getInstance().getEnvirments()
                        .setBasePath(rootPath + "/antiddos_collector/uninstall/");
                InstallContext.getInstance().setInstallType("Collector");
                softName = PropertyManager.getProValue("collector.software.install.elog");
            } else {
                // With no arguments, or a null array, the independent scene is chosen and the base
                // path is the Runtime/bin directory under the root.
                scene = "Independent Scene";
                InstallContext.getInstance().getEnvirments().setBasePath(rootPath + "/Runtime/bin/");
                softName = PropertyManager.getProValue("software.install.name");
            }
            // The name looked up for the chosen scene is passed to the start window before launch
            // shows it.
            StartWindow.getInstance().setSoftName(softName);
            LOG.debug("Get software name is: " + softName, "parseParameters");
        } else {
            throw new StartException(10009L);
        }
    }

    /**
     * 启动入口函数，系统中调用该类的方法，启动LEGO
     *
     * @param args 参数
     */
    public static void launch(String[] args) {
        // Records whether any exception reached launch, so the finally block can choose exit
        // status 1 instead of 0.
        boolean exceptionFlag = false;
        try {
            /**
             * 根据启动的参数的不同，设置启动的场景:
             * 1.采集器启动的时候，带有startelog的启动参数 2.独立启动的时候，空的启动参数
             */
            parseParameters(args);
            // Parameters must be parsed before the context loads, because parsing sets the base
            // path and install type in InstallContext.
            ContextLoader.loadConetext();
            ProUtil.cleanStartStatusFlag();
            // The window is shown before any startup work so progress is visible; the argument is
            // the negation of isIntegratedScene.
            StartWindow.getInstance().showWindow(!isIntegratedScene);

            /** 进行不同的场景处理 */
            if ("Integrated Scene".equals(scene)) {
                startup(counter);
            } else if ("Independent Scene".equals(scene)) {
                startup(counter);
            } else if ("Collector Scene".equals(scene)) {
                CollectorAction.startCollector();
            } else {
                LOG.error("Unknown scene, scene: " + scene, "launch");
            }
        } catch (ParseParmeterException e) {
            exceptionFlag = true;
            LOG.error("launch", e);
        } catch (StartException e) {
            // Only code 10009, the missing root path, gets a localized dialog formatted with the
            // exception message; other start errors are only logged.
            if (e.getErrorCode() == 10009L) {
                String errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                        e.getMessage());
                LOG.error(errMsg);
                OptionPane.showErrorDialog(errMsg);
            } else {
                LOG.error("launch", e);
            }
            exceptionFlag = true;
        } catch (Exception e) {
            exceptionFlag = true;
            LOG.error("launch", e);
        } finally {
            // Runs on every path, including after startup has itself called shutDownJvm, with
            // status 1 if any exception reached launch.
            if (exceptionFlag) {
                CommonUtil.shutDownJvm(1);
            } else {
                CommonUtil.shutDownJvm(0);
            }
        }
    }

    /**
     * 启动LEGO进程<br>
     * 1.启动前环境的一些检查<br>
     * 2.对LEGO的进程处理<br>
     * 3.启动LEGO的监控进程<br>
     *
     * @param counterParam 参数
     */
    private static void startup(int counterParam) {
        LOG.info("################ " + Calendar.getInstance().getTime().toString()
                + " Start LEGO begin, counterParam= {} ##############", counterParam);
        // isError drives the finally block; errMsg stays null unless a localized message was
        // chosen, and a null message suppresses the error dialog.
        boolean isError = false;
        String errMsg = null;
        try {
            // The steps run in order: environment check, product service start and disk check come
            // before startLego, and the status check and monitor start follow it; the first
            // exception skips the rest.
            StartActionInvoke.checkEnv();
            StartActionInvoke.startProductService();
            CollectorAction.checkDisk();

            // 启动Elog软件
            StartActionInvoke.startLego();
            StartActionInvoke.startStatusCheck();
            StartActionInvoke.startMonitor();

            // 如果是独立启动，需要处理后续进程
            if (!isIntegratedScene) {
                WindowProcessManager.dealWithProcess();
            }
            LOG.info(
                    "------------  //LogCenter started succeed, congratulate you!//  ------------",
                    "startup");
        } catch (AccessException e) {
            isError = true;
            LOG.error("StartUp Error: " + e.getErrorCode() + ", meg: " + e.getMessage());
            // Access failures are not retried; the localized text keyed by the error code is shown
            // in the finally block.
            errMsg = ResourceManager.getString("start.err." + e.getErrorCode());
            LOG.info("Start LEGO error:::Access is denied. " + e, "startup");
        } catch (StartException e) {
            isError = true;
            LOG.error("StartUp Error: " + e.getErrorCode() + ", meg: " + e.getMessage());

            // Retries happen only outside the integrated scene; inside it a StartException leaves
            // errMsg null, so the run ends with status 1 and no dialog.
            if (!isIntegratedScene) {
                /* 启动失败时停止服务后重试，超过次数则停止系统 */
                if (counterParam <= 3) {
                    LOG.error("startup occurs error, try again.");
                    counter++;
                    // Before retrying, the product service is stopped, startLego's process is shut
                    // down and the thread waits ten seconds; a failure of the shutdown or the
                    // sleep is only logged and the retry still proceeds.
                    StartsvcUtil.stopProsvc();
                    try {
                        StartActionInvoke.shutdownLego();
                        Thread.sleep(10 * 1000);
                        LOG.debug("Sleep for 10 secends and start again later.");
                    } catch (Exception ex) {
                        LOG.error("startup occurs error", ex);
                    }
                    // The retry is a recursive call that reads the already incremented static
                    // counter rather than counterParam.
                    startup(counter);
                } else {
                    LOG.error("LogCenter startup achieves the max number of {} times, "
                            + "and occurs error, system will stop.", counterParam);
                    // Listed codes get the exception message as a format argument; any other code
                    // uses the key start.err.<code> with no arguments.
                    errMsg = ResourceManager.getString("start.err." + e.getErrorCode());
                    if (e.getErrorCode() == 10002L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    if (e.getErrorCode() == 10003L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    if (e.getErrorCode() == 10004L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    if (e.getErrorCode() == 10005L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    if (e.getErrorCode() == 10007L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    if (e.getErrorCode() == 10008L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    if (e.getErrorCode() == 20001L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    if (e.getErrorCode() == 20002L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    if (e.getErrorCode() == 20003L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    if (e.getErrorCode() == 20004L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    if (e.getErrorCode() == 20005L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    if (e.getErrorCode() == 20006L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    if (e.getErrorCode() == 20008L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    if (e.getErrorCode() == 20009L) {
                        errMsg = ResourceManager.getString("start.err." + e.getErrorCode(),
                                e.getMessage());
                    }
                    LOG.error("CODE  start.err." + e.getErrorCode());
                    // After the final attempt the product service is stopped again before the
                    // finally block shows the dialog and exits with status 1.
                    StartsvcUtil.stopProsvc();
                }
            }
        } catch (RunningException e) {
            // Running, service and interrupted failures set isError without a message, so the
            // process exits with status 1 and shows no dialog.
            isError = true;
            LOG.info("the elog is running, please retart after some time.", "startup");
        } catch (ServiceException e) {
            isError = true;
            LOG.info("Start Lego error catch ServiceException.", "startup");
        } catch (InterruptedException e) {
            isError = true;
            LOG.info("Start Lego error ." + e, "startup");
        } finally {
            LOG.debug("isError: {}, isIntegratedScene: {}", isError, isIntegratedScene);
            if (isError) {
                // On failure the window is hidden, and the error dialog appears only outside the
                // integrated scene.
                StartWindow.getInstance().showWindow(false);
                if (!isIntegratedScene && null != errMsg) {
                    OptionPane.showErrorDialog(errMsg);
                }
                CommonUtil.shutDownJvm(1);
            }
        }
        // On success the window visibility follows isIntegratedScene, and outside the integrated
        // scene a dialog naming the installed software appears before exit status 0.
        StartWindow.getInstance().showWindow(isIntegratedScene);
        if (!isIntegratedScene) {
            String softName = PropertyManager.getProValue("software.install.name");
            OptionPane.showInfoDialog(ResourceManager.getString("LEGO.START.SUCCESS", softName));
        }
        CommonUtil.shutDownJvm(0);
    }
}
