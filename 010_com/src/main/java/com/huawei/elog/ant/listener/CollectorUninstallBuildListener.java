/*
 * Shows the progress of one Ant uninstall build on an UninstallCard, with a note area listing all
 * bundles of the uninstall run. The first targetStarted records the project's target names,
 * targetFinished turns finished targets into a fraction, and messageLogged turns that fraction and
 * the step parsed from the title into a bar percentage. For every non-blank message,
 * bundlesInstalling rebuilds the note text, marking bundles before the current one as completed,
 * the current one as running and the rest as pending. There is no silent-mode path; the card is
 * always updated.
 */
package com.huawei.elog.ant.listener;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.base.sdk.IInstallContext;
import com.huawei.elog.ui.card.uninstall.UninstallCard;
import com.huawei.elog.util.CommonUtil;
import com.huawei.elog.util.ResourceManager;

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

public class CollectorUninstallBuildListener implements BuildListener {

    private static IInstallContext ctx = InstallContext.getInstance();

    /**
     * Install base path in backslash form, replaced by "..." in shown and logged messages.
     */
    private static String basePath = ctx.getEnvirments().getBasePath();

    private static final Logger LOGGER = LoggerFactory.getLogger(CollectorUninstallBuildListener.class);

    private String title;

    private String bundleName;

    private UninstallCard card;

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

    private boolean initFlag = false;

    /**
     * Separator from CommonUtil placed before every entry of the note text.
     */
    private final String wrapChar = CommonUtil.WRAP_CHAR;

    /**
     * Resolved names of all bundles in the uninstall, in order; a bundle's position decides
     * whether it shows as completed, current or pending.
     */
    private List<String> noteList = new ArrayList<>(10);

    /**
     * Position of the bundle last passed to bundlesInstalling, or -1 when it was not found.
     */
    private int curIndex = -1;

    private Throwable th;

    static {
        if (basePath.indexOf("/") > -1) {
            basePath = basePath.replaceAll("/", "\\\\");
        }
    }

    public CollectorUninstallBuildListener() {
    }

    public CollectorUninstallBuildListener(UninstallCard card, List<String> bundleNameList, String bundleName,
            String title) {
        this.card = card;
        // The caller's list object is kept, not copied, so later changes to it show up in the note
        // text; null is allowed and leaves the note area empty.
        this.noteList = bundleNameList;
        this.bundleName = bundleName;
        this.title = title;
        if (null != title) {
            // Same title format as the install listener: "[2/5]" gives index 2 and size 5.
            String[] ts = title.split("/");
            this.index = Integer.parseInt(ts[0].substring(1));
            this.size = Integer.parseInt(ts[1].split("]")[0]);
        }
    }

    public void buildStarted(BuildEvent event) {
        Project project = event.getProject();
        targets = project.getTargets();
        LOGGER.info("finished start: " + event.getProject().getName(), "LegoBuildListener.buildStarted");
    }

    public void buildFinished(BuildEvent event) {
        card.getFileName().setText("Finished...");
        // Only a listener built with a title moves the bar here; "[3/4]" gives 3 / 4 * 100 = 75%.
        // The label changes to "Finished..." either way.
        if (size > 0) {
            double percent = ((double) index / size) * 100;
            card.getProcessBar().setValue((int) percent);
            card.getProcessBar().setString((int) percent + "%");
        }
        LOGGER.info("finished build: " + event.getProject().getName(), "LegoBuildListener.buildFinished");
    }

    public void messageLogged(BuildEvent event) {
        this.message = event.getMessage();
        this.th = event.getException();
        // Null or blank messages change nothing, not even the note area.
        if (null == this.message || this.message.trim().isEmpty()) {
            return;
        }

        // Failures are logged at debug level only, with the install path hidden.
        if (null != th) {
            // 处理日志中包含了安装目录路径的问题
            this.simpleMsg = this.message.replace(basePath, "...");
            LOGGER.debug("----- build.faild:-----\n " + th, "messageLogged");
            LOGGER.debug("messageLogged: " + this.simpleMsg, "messageLogged");
        }

        // The note area is refreshed before exec output and configuration messages are filtered
        // out, so it updates even for messages that are not shown.
        card.getNoteTextArea().setText(bundlesInstalling(ResourceManager.getString(bundleName)));
        // exec task message distinguish, real time show it
        eventSource = event.getSource();
        if (eventSource instanceof ExecTask) {
            et = (ExecTask) eventSource;
            if ("exec".equals(et.getTaskName())) {
                return;
            }
        }

        // ant process message distinguish, show it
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
        // The label shows title, resolved bundle name and target; the line below shows the
        // shortened message.
        card.getCopingFile()
                .setText(this.title + " " + ResourceManager.getString(this.bundleName) + "  " + this.targetName);
        card.getFileName().setText(this.simpleMsg);
        card.getProcessBar().setValue((int) percent);
        card.getProcessBar().setString((int) percent + "%");
    }

    public void targetStarted(BuildEvent event) {
        LOGGER.info("target started: -*-*-*-" + event.getTarget().getName() + "-*-*-*-",
                "LegoBuildListener.targetStarted");
        // Runs once per listener; the project's targets are captured on the first target event.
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
        // With 4 targets and 1 finished, progress becomes (4 - 3) / 4 = 0.25.
        this.progress = (double) (this.targets.size() - this.unexecuted.size()) / this.targets.size();

    }

    public void taskStarted(BuildEvent event) {
    }

    public void taskFinished(BuildEvent event) {
    }

    /**
     * Builds the note-area text for bundle. bundle must equal an entry of noteList as already resolved
     * by ResourceManager. If the list is null or empty, or bundle is not in it, the result is "".
     */
    public String bundlesInstalling(String bundle) {
        if (noteList == null || noteList.size() == 0) {
            return "";
        }
        // Matching uses equals, so the argument must be the same resolved text that the list
        // holds.
        curIndex = noteList.indexOf(bundle);
        if (curIndex == -1) {
            return "";
        }
        // 组件列表，每项前缀wrapChar和13个空格
        String strNote = "";
        // 已安装组件
        int i = 0;
        StringBuffer completed = new StringBuffer(strNote);
        // Each bundle before the current one gets wrapChar, 13 spaces, its name, "......" and the
        // resolved "Uninstall.Completed" text.
        while (i < curIndex) {
            completed.append(wrapChar);
            completed.append("             ");
            completed.append(noteList.get(i));
            completed.append("......");
            completed.append(ResourceManager.getString("Uninstall.Completed"));
            strNote = completed.toString();
            i++;
        }

        // 正在安装部件
        StringBuffer current = new StringBuffer();
        // For the list A, B, C and bundle B the result has three entries: A with the completed
        // text, "B..." and a bare C, each after wrapChar and 13 spaces.
        current.append(strNote);
        current.append(wrapChar);
        current.append("             ");
        current.append(bundle);
        current.append("...");
        strNote = current.toString();
        // 未安装部件
        StringBuffer pending = new StringBuffer(strNote);
        i = curIndex + 1;
        // Bundles after the current one are listed by name only.
        while (i < noteList.size()) {
            pending.append(wrapChar);
            pending.append("             ");
            pending.append(noteList.get(i));
            strNote = pending.toString();
            i++;
        }
        return strNote;

    }

    /**
     * Replaces the list used by later bundlesInstalling calls; null or an empty list makes them
     * return "".
     */
    public void setNoteList(List<String> noteList) {
        this.noteList = noteList;
    }
}
