/*
 * Reports the progress of one Ant build, step index of size within a longer install, on a
 * CopyFilesCard or, in silent mode, as console lines. Ant calls the BuildListener methods. The
 * first targetStarted records every target name of the project as unfinished, and targetFinished
 * turns the finished count into a fraction of the step. messageLogged combines that fraction with
 * the step index into a percentage and shows the filtered message with the install path shortened.
 * buildFinished sets the bar to the end of the step.
 */
package com.huawei.elog.ant.listener;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.ui.card.install.CopyFilesCard;
import com.huawei.elog.ui.util.CMDHelper;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.UIUtil;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.tools.ant.BuildEvent;
import org.apache.tools.ant.BuildListener;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.Target;
import org.apache.tools.ant.taskdefs.ExecTask;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// 个性化采集器，安装界面进度条
public class CollectorInstallBuildListener implements BuildListener {
    private static IInstallContext ctx = InstallContext.getInstance();

    /**
     * Install base path, turned to backslash separators by the static block so it matches paths in
     * log messages; shown and logged text has it replaced by "...".
     */
    private static String basePath = ctx.getEnvirments().getBasePath();

    private static final Logger LOGGER = LoggerFactory.getLogger(CollectorInstallBuildListener.class);

    private String title;

    private String bundleName;

    private CopyFilesCard card;

    /**
     * 1-based step number and step count parsed from the title; with no title index stays -1 and
     * size 0.
     */
    private int index = -1, size;

    private Map<?, ?> targets;

    /**
     * Names of targets not yet finished. It is created on the first targetStarted, so
     * targetFinished relies on a target having started before it.
     */
    private List<String> unexecuted;

    /**
     * Fraction of this build's targets finished, from 0.0 to 1.0, recomputed by targetFinished.
     */
    private double progress = 0.0;

    private String targetName;

    private String message, simpleMsg;

    private Object eventSource;

    private ExecTask et;

    /**
     * Set once the target list is captured, so later targetStarted calls leave unexecuted as it
     * is.
     */
    private boolean initFlag = false;

    private Throwable th;

    static {
        // In a regex replacement "\\\\" is one literal backslash, so "C:/app/x" becomes
        // "C:\app\x".
        if (basePath.indexOf("/") > -1) {
            basePath = basePath.replaceAll("/", "\\\\");
        }
    }

    public CollectorInstallBuildListener() {
    }

    public CollectorInstallBuildListener(CopyFilesCard card, String bundleName, String title) {
        this.card = card;
        this.bundleName = bundleName;
        this.title = title;
        if (null != title) {
            // The title must look like "[2/5]". The first character is dropped to read index 2,
            // and the digits after the slash up to the closing bracket are read as size 5.
            // Without a title, index stays -1 and size stays 0.
            String[] ts = title.split("/");
            this.index = Integer.parseInt(ts[0].substring(1));
            this.size = Integer.parseInt(ts[1].split("]")[0]);
        }
    }

    public void buildStarted(BuildEvent event) {
        LOGGER.info("finished start: " + event.getProject().getName(), "LegoBuildListener.buildStarted");
        Project project = event.getProject();
        targets = project.getTargets();
    }

    public void buildFinished(BuildEvent event) {
        LOGGER.info("finished build: " + event.getProject().getName(), "LegoBuildListener.buildFinished");
        if (UIUtil.isSilentMode()) {
            return;
        }

        // The bar shows the end of this step: title "[2/5]" gives 2 / 5 * 100 = 40%.
        double percent = ((double) index / size) * 100;
        card.getFileName().setText("Finished...");
        card.getProcessBar().setValue((int) percent);
        card.getProcessBar().setString((int) percent + "%");
    }

    public void messageLogged(BuildEvent event) {
        this.message = event.getMessage();
        this.th = event.getException();
        // Failures are logged with the install path hidden; the message still goes through the
        // filtering below.
        if (null != th) {
            // 处理日志中包含了安装目录路径的问题
            this.simpleMsg = this.message.replace(basePath, "...");
            LOGGER.error("----- build.faild:-----\n " + th, "messageLogged");
            LOGGER.error("messageLogged: " + this.simpleMsg, "messageLogged");
        }

        // exec task message distinguish, real time show it
        eventSource = event.getSource();
        // Output of tasks named "exec" is dropped here, after any failure has been logged.
        if (eventSource instanceof ExecTask) {
            et = (ExecTask) eventSource;
            if ("exec".equals(et.getTaskName())) {
                return;
            }
        }

        // ant process message distinguish, show it
        this.message = event.getMessage();
        if (null != this.message && !this.message.trim().isEmpty()) {
            // ignore the configure message
            if ((this.message.contains("Setting") || this.message.contains("antcontrib"))) {
                return;
            }

            // 处理日志中包含了安装目录路径的问题
            this.simpleMsg = this.message.replace(basePath, "...");

            // 是拷贝文件的所属的目标文件夹（模块）名称
            this.targetName = (null == event.getTarget() ? "" : event.getTarget().getName());

            // start to display
            double percent = ((index - 1 + progress) / size) * 100;
            // 静默模式不走UI界面
            if (UIUtil.isSilentMode()) {
                // The console line starts with "[30%]" and the title, then the resolved bundle
                // name, the target name and the shortened message, separated by spaces.
                StringBuilder sb = new StringBuilder();
                sb.append('[').append((int) percent).append("%]");
                sb.append(this.title).append(' ');
                sb.append(ResourceManager.getString(this.bundleName)).append(' ');
                sb.append(this.targetName).append(' ');
                sb.append(this.simpleMsg);
                CMDHelper.getInstance().println(sb.toString());
                return;
            }

            // The label shows title, resolved bundle name and target; the line below it shows the
            // shortened message.
            card.getCopingFile()
                    .setText(this.title + " " + ResourceManager.getString(this.bundleName) + "  " + this.targetName);
            card.getFileName().setText(this.simpleMsg);
            card.getProcessBar().setValue((int) percent);
            card.getProcessBar().setString((int) percent + "%");
        }
    }

    public void targetStarted(BuildEvent event) {
        LOGGER.info("target started: -*-*-*-" + event.getTarget().getName() + "-*-*-*-",
                "LegoBuildListener.targetStarted");
        // The project is read from the first target event; later events skip this block.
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
        // With 4 targets and 1 finished, progress becomes (4 - 3) / 4 = 0.25. A name is removed at
        // most once, so a repeated target does not count twice.
        this.progress = (double) (this.targets.size() - this.unexecuted.size()) / this.targets.size();
    }

    public void taskFinished(BuildEvent event) {
    }

    public void taskStarted(BuildEvent event) {

    }

}
