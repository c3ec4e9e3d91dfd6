/*
 * Drives the progress bar for one step of a platform install, combining Ant target counting with a
 * background thread that moves the bar forward between log messages. buildStarted starts a
 * BarThread on the card's bar. messageLogged sets the static percent to the start of the current
 * target window and nextPercent to its end, capped at 98, and the thread adds one point every five
 * seconds while the bar is below nextPercent. Shown and logged messages have the install path
 * replaced by "..." and the configured database password value by asterisks. buildFinished stops
 * the thread and sets the bar to the end of the step.
 */
package com.huawei.elog.ant.listener;

import com.huawei.elog.ant.executor.AntExecutor4Esight;
import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.ui.card.install.CopyFilesCard;
import com.huawei.elog.ui.util.CMDHelper;
import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.UIUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;
import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildListener;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Target;
import org.apache.tools.ant.taskdefs.ExecTask;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 平台公共组件，安装界面进度条
public class LegoInstallBuildListener implements BuildListener {
    private static final Logger LOGGER = LoggerFactory.getLogger(LegoInstallBuildListener.class);

    private static IInstallContext ctx = InstallContext.getInstance();

    /**
     * Install base path in backslash form, shortened to "..." in shown and logged text.
     */
    private static String basePath = ctx.getEnvirments().getBasePath();

    /**
     * Static, so every listener instance and every BarThread share one pair; the latest
     * messageLogged call sets the ceiling the thread climbs to.
     */
    private static double percent = 0, nextPercent = 0;

    /**
     * Read from the install context when the instance is created; each occurrence is replaced by
     * "******" in logged and displayed text.
     */
    private String pwdString = ContextUtil.getStrValueFromCtx("lego.db.password");

    private String title;

    private String bundleName;

    private CopyFilesCard card;

    /**
     * Step number parsed from the title; -1 when no title is given.
     */
    private int index = -1;

    /**
     * Step count parsed from the title; 0 when no title is given.
     */
    private int size;

    private Map<?, ?> targets;

    /**
     * Target names not yet finished, created on the first targetStarted; targetFinished needs it
     * to exist.
     */
    private List<String> unexecuted;

    /**
     * Finished share of this build's targets, 0.0 to 1.0.
     */
    private double progress = 0.0;

    private String targetName;

    private String message;

    private String simpleMsg;

    private Object eventSource;

    private ExecTask et;

    private Throwable th;

    /**
     * Set after the first targetStarted so the target list is captured only once.
     */
    private boolean initFlag = false;

    /**
     * Background bar thread, started in buildStarted and interrupted in buildFinished.
     */
    private Thread stepper;

    static {
        if (basePath.indexOf("/") > -1) {
            basePath = basePath.replaceAll("/", "\\\\");
        }
    }

    public LegoInstallBuildListener() {
    }

    public LegoInstallBuildListener(CopyFilesCard card, String bundleName, String title) {
        this.card = card;
        this.bundleName = bundleName;
        this.title = title;

        if (null != title) {
            String[] ts = title.split("/");
            this.index = Integer.parseInt(ts[0].substring(1));
            this.size = Integer.parseInt(ts[1].split("]")[0]);
        }
    }

    public void buildStarted(BuildEvent event) {
        LOGGER.info("finished start: " + event.getProject().getName(), "LegoBuildListener.buildStarted");
        Project project = event.getProject();

        this.targets = project.getTargets();

        // 启动进度线程
        this.stepper = new BarThread(this.card.getProcessBar());
        // card must be set, since the bar comes from it; the thread is started in silent mode too.
        this.stepper.start();
    }

    public void buildFinished(BuildEvent event) {
        LOGGER.info("finished build: " + event.getProject().getName(), "LegoBuildListener.buildFinished");
        if (null != this.stepper) {
            // The interrupt ends BarThread at its next sleep or invokeAndWait, so the bar stops
            // creeping once the build is over.
            this.stepper.interrupt();
        }
        // 静默模式不走UI界面
        if (UIUtil.isSilentMode()) {
            return;
        }

        // Bar jumps to the end of the step: "[2/5]" gives 40.
        setPercent(((double) index / size) * 100);
        this.card.getFileName().setText("Finished...");
        // Set without the upward-only check used in messageLogged.
        card.getProcessBar().setValue((int) percent);
    }

    public void messageLogged(BuildEvent event) {
        this.message = event.getMessage();
        this.th = event.getException();
        // On failure, both the message and the throwable's text are logged with the path and the
        // password value masked.
        if (null != th) {
            if (StringUtils.isNotEmpty(basePath)) {
                this.simpleMsg = this.message.replace(basePath, "...");
            }
            if (StringUtils.isNotEmpty(pwdString)) {
                this.simpleMsg = this.simpleMsg.replace(pwdString, "******");
            }
            String thText = String.valueOf(th);
            if (StringUtils.isNotEmpty(pwdString)) {
                thText = thText.replace(pwdString, "******");
            }
            LOGGER.error("----- build.faild:-----\n " + thText, "messageLogged");
            LOGGER.error("messageLogged: " + this.simpleMsg, "messageLogged");
        }

        // exec task message distinguish, real time show it
        eventSource = event.getSource();
        if (eventSource instanceof ExecTask) {
            this.et = (ExecTask) eventSource;
            if ("exec".equals(et.getTaskName())) {
                return;
            }
        }

        // ant process message distinguish, show it
        this.message = event.getMessage();
        if (null == this.message || this.message.trim().isEmpty()) {
            return;
        }

        // Messages are shown only when the install type contains "legoPlat" and the message is not
        // configuration output.
        if ((!this.message.contains("Setting") && !this.message.contains("antcontrib")
                && InstallContext.getInstance().getInstallType().contains("legoPlat"))) {
            // 处理日志中包含了安装目录路径的问题
            if (StringUtils.isNotEmpty(basePath)) {
                this.simpleMsg = this.message.replace(basePath, "...");
            }
            if (StringUtils.isNotEmpty(pwdString)) {
                this.simpleMsg = this.simpleMsg.replace(pwdString, "******");
            }

            // 是拷贝文件的所属的目标文件夹（模块）名称
            this.targetName = (null == event.getTarget() ? "" : event.getTarget().getName());

            // start to display
            setPercent(((index - 1 + progress) / size) * 100);
            setNextPercent(((index + progress) / size) * 100);
            // The cap at 98 keeps the creeping thread from filling the bar before buildFinished
            // sets the final value.
            setNextPercent(nextPercent > 98 ? 98.0 : nextPercent);
            // 静默模式不走UI界面
            if (UIUtil.isSilentMode()) {
                StringBuilder sb = new StringBuilder();
                // The console line starts with "[30%]" and the title, then the resolved bundle
                // name, the target name and the masked message.
                sb.append('[').append((int) percent).append("%]");
                sb.append(this.title).append(' ');
                sb.append(ResourceManager.getString(this.bundleName)).append(' ');
                sb.append(this.targetName).append(' ');
                sb.append(this.simpleMsg);
                CMDHelper.getInstance().println(sb.toString());
                return;
            }

            this.card.getCopingFile()
                    .setText(this.title + " " + ResourceManager.getString(this.bundleName) + "  " + this.targetName);
            this.card.getFileName().setText(this.simpleMsg);
            int value = card.getProcessBar().getValue();
            // The bar only moves up here, so a value BarThread has already reached is not pulled
            // back.
            if ((int) percent > value) {
                card.getProcessBar().setValue((int) percent);
            }
        }
    }

    public void targetStarted(BuildEvent event) {
        LOGGER.info("target started: -*-*-*-" + event.getTarget().getName() + "-*-*-*-",
                "LegoBuildListener.targetStarted");
        // The first target event captures all target names and logs each one with its location.
        if (!this.initFlag) {
            Project project = event.getProject();
            Hashtable<String, Target> htb = project.getTargets();
            this.targets = htb;
            this.unexecuted = new ArrayList<String>();

            Enumeration<Target> en = htb.elements();
            Target tar;
            while (en.hasMoreElements()) {
                tar = en.nextElement();
                if (null != tar) {
                    this.unexecuted.add(tar.getName());
                    LOGGER.info("---- target list: " + tar.getLocation() + "/" + tar.getName());
                }
            }
            this.initFlag = true;
        }
    }

    public void targetFinished(BuildEvent event) {
        Target tar = event.getTarget();
        if (tar != null && this.unexecuted.contains(tar.getName())) {
            this.unexecuted.remove(tar.getName());
        }
        // With 4 targets and 1 finished, progress becomes (4 - 3) / 4 = 0.25.
        this.progress = (double) (this.targets.size() - this.unexecuted.size()) / targets.size();
    }

    public void taskFinished(BuildEvent arg0) {
    }

    public void taskStarted(BuildEvent arg0) {
    }

    /**
     * 进度堵塞线程
     *
     */
    static class BarThread extends Thread {
        /**
         * Milliseconds slept between ticks.
         */
        private static final int DELAY = 5000;

        /**
         * Bar of the card, changed through invokeAndWait on the Swing event thread.
         */
        JProgressBar progressBar;

        public BarThread(JProgressBar bar) {
            this.progressBar = bar;
        }

        @Override
        public void run() {
            // Without a bar the thread ends at once.
            if (null == this.progressBar) {
                return;
            }
            int minimum = this.progressBar.getMinimum();
            int maximum = this.progressBar.getMaximum();
            Runnable runner = new Runnable() {
                @Override
                public void run() {
                    // One tick adds one point while the bar is below nextPercent and
                    // AntExecutor4Esight reports no exception: a bar at 47 with nextPercent 50
                    // goes to 48, and a bar at 50 stays.
                    int value = BarThread.this.progressBar.getValue();
                    if (value < nextPercent && !AntExecutor4Esight.isExceptionFlag()) {
                        BarThread.this.progressBar.setValue(value + 1);
                    }
                }
            };
            // Runs maximum minus minimum ticks, e.g. 0 to 100 gives 100 ticks, about 500 seconds.
            // It stops earlier when interrupted at the end of the build.
            for (int i = minimum; i < maximum; i++) {
                try {
                    // invokeAndWait blocks until the tick has run on the event thread, so ticks
                    // cannot pile up.
                    SwingUtilities.invokeAndWait(runner);
                    Thread.sleep(DELAY);
                } catch (InterruptedException ignoredException) {
                    // An interrupt ends the thread.
                    return;
                } catch (InvocationTargetException ignoredException) {
                    // A failed tick is logged and the loop goes on to the next one.
                    LOGGER.error("run", ignoredException);
                }
            }
        }
    }

    /**
     * Writes the static field, so the new value is seen by all instances and by BarThread.
     */
    public void setPercent(double percent) {
        setPercentValue(percent);
    }

    public static void setPercentValue(double percentTepm) {
        LegoInstallBuildListener.percent = percentTepm;
    }

    /**
     * Writes the static ceiling that BarThread compares the bar against.
     */
    public void setNextPercent(double nextpercent) {
        setNextPercentValue(nextpercent);
    }

    public static void setNextPercentValue(double nextpercentTepm) {
        LegoInstallBuildListener.nextPercent = nextpercentTepm;
    }

}
