/*
 * Ant build listener that turns the events of one bundle's uninstall build into progress on an
 * uninstall card. The constructor takes the bundle's position and count from a title such as
 * "(2/5)". The first targetStarted call records every target name of the project, and each
 * targetFinished call removes one name and recomputes the finished fraction, so targetFinished
 * relies on that first call. messageLogged masks the base path and database password in each
 * message, refreshes the bundle list text, and sets the bar to the earlier bundles' share plus
 * that fraction. buildFinished sets the bar to the bundle's full share.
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

public class LegoUninstallBuildListener implements BuildListener
{
	/**
	 * Read once when the class loads: the install base path and the database password value, used
	 * only to mask message text shown on the card and logged.
	 */
	private static IInstallContext ctx = InstallContext.getInstance();
	private static String basePath = ctx.getEnvirments().getBasePath();
	private static String pwdString = InstallContext.getInstance().getPropertyMap().getProp("lego.db.password").getValue().toString();
	private static final Logger LOGGER = LoggerFactory.getLogger(LegoUninstallBuildListener.class);
	/**
	 * Bundle position and bundle count parsed from the title; they stay -1 and 0 when the title is
	 * null.
	 */
	private int index = -1;
	private int size;
	private String targetName;
	private Map<?, ?> targets;
	/**
	 * Fraction of project targets finished so far, from 0 to 1, recomputed in targetFinished.
	 */
	private double progress = 0;
	private Object eventSource;
	private ExecTask et;
	private UninstallCard card;
	private String title;
	private String bundleName;
	private String message;
	private String simpleMsg;
	/**
	 * Set after the first targetStarted so the target names are recorded only once per listener.
	 */
	private boolean initFlag = false;
	/**
	 * Names of targets not yet finished; filled on the first targetStarted and shrunk by
	 * targetFinished.
	 */
	private List<String> unexecuted;
	/**
	 * Turns every '/' in the base path into '\', so the later replace calls only match paths
	 * written with backslashes.
	 */
	static
	{
		if (basePath.indexOf("/") > -1)
		{
			basePath = basePath.replaceAll("/","\\\\");
		}
	}
	
	private final String wrapChar = CommonUtil.WRAP_CHAR;
	private List<String> noteList = new ArrayList<String>(10);
	/**
	 * Position of the current bundle in noteList, set by bundlesInstalling; -1 when absent.
	 */
	private int curIndex = -1;

	public LegoUninstallBuildListener()
	{
	}
	
	/**
	 * @param card the uninstall card showing the progress
	 * @param bundleNameList names of all bundles to uninstall
	 * @param bundleName the bundle currently uninstalled
	 * @param title progress title holding the bundle index and count
	 */
	public LegoUninstallBuildListener(UninstallCard card, List<String> bundleNameList, String bundleName, String title) 
	{
		this.card = card;
		this.noteList = bundleNameList;
		this.bundleName = bundleName;
		this.title = title;
		// Example: title "(2/5)" gives index 2 and size 5. Size reads all leading digits, so
		// "(1/12)" gives size 12. A null title leaves index -1 and size 0.
		if(null != title)
		{
			// index follows the first character, size is the run of digits after "/"
			String[] ts = title.split("/");
			this.index = Integer.parseInt(ts[0].substring(1));
			this.size = Integer.parseInt(ts[1].replaceAll("[^0-9].*", ""));
		}
		
	}

	
	public void buildStarted (BuildEvent event)
	{
		Project project = event.getProject();
		// targetStarted replaces this with the same project table on its first call.
		targets = project.getTargets();
		
		LOGGER.info("finished start: " + event.getProject().getName(), "LegoBuildListener.buildStarted");
	}

	
	public void buildFinished(BuildEvent event)
	{
		card.getFileName().setText("Finished...");
		// Guards against the zero count left by a null title. Example: index 2 and size 5 give 40,
		// shown as "40%".
		if (size > 0)
		{
			double percent = ((double) index / size) * 100;
			card.getProcessBar().setValue((int)percent);
			card.getProcessBar().setString((int)percent + "%");
		}
		
		LOGGER.info("finished build: " + event.getProject().getName(), "LegoBuildListener.buildFinished");
	}

	
	public void messageLogged(BuildEvent event)
	{
		this.message = event.getMessage();
		th = event.getException();
		// Blank or null messages stop here, after message and th have already been stored.
		if (null == message || message.trim().isEmpty()) {
			return;
		}

		// Messages carrying an exception are logged at debug level in masked form, whether or not
		// they later reach the card.
		if (null != th) {
			simpleMsg = message.replace(basePath, "...");
			simpleMsg = simpleMsg.replace(pwdString, "******");
			LOGGER.debug("----- build.faild:-----\n " + th, "messageLogged");
			LOGGER.debug("messageLogged: " + simpleMsg, "messageLogged");
		}
		// The note area is refreshed for every non-blank message, before the filters below.
		// bundlesInstalling gets the display name from ResourceManager, so noteList must hold
		// those same display names.
		card.getNoteTextArea().setText(bundlesInstalling(ResourceManager.getString(bundleName)));
		eventSource = event.getSource();
		// Output from tasks named "exec" never moves the progress bar or the labels.
		if (eventSource instanceof ExecTask) {
			et = (ExecTask) eventSource;
			if (("exec").equals(et.getTaskName())) {
				return;
			}
		}

		// Messages containing "Setting" or "antcontrib" leave the bar and labels as they are. So
		// does every message when the install type lacks "legoPlat".
		if ( (message.contains("Setting")) || (message.contains("antcontrib")) ||
				(!InstallContext.getInstance().getInstallType().contains("legoPlat")) ) {
			return;
		}

		simpleMsg = message.replace(basePath, "...");
		simpleMsg = simpleMsg.replace(pwdString, "******");

		// Messages logged outside any target show an empty target name.
		targetName = (event.getTarget() == null) ? "" : event.getTarget().getName();

		// Earlier bundles count as done and the current one adds its target fraction. Example:
		// index 2, size 5 and progress 0.5 give (1 + 0.5) / 5 * 100 = 30%.
		double percent = (((index - 1) + progress) / size) * 100;
		card.getCopingFile().setText(title + " " + ResourceManager.getString(bundleName) + "  " + targetName);
		card.getFileName().setText(simpleMsg);
		card.getProcessBar().setValue((int) percent);
		card.getProcessBar().setString((int) percent + "%");
	}

	
	public void targetStarted(BuildEvent event)
	{
		LOGGER.info("target started: " + "-*-*-*-" + event.getTarget().getName() + "-*-*-*-", "LegoBuildListener.targetStarted");
		// Only the first target start builds the list, and it holds every target defined in the
		// project, not just those that will run.
		if (!initFlag) {
			Project project = event.getProject();
			Hashtable<?, ?> htb = project.getTargets();
			this.targets = htb;
			unexecuted = new ArrayList<String>();
			for (Enumeration<?> en = htb.elements(); en.hasMoreElements();) {
				Target tar = (Target) en.nextElement();
				if (null != tar) {
					unexecuted.add(tar.getName());
				}
			}
			this.initFlag =true;
		}

	}

	
	public void targetFinished(BuildEvent event)
	{
		Target tar = event.getTarget();
		// Unknown or already removed names leave the list as it is, so a target finishing twice is
		// counted once.
		if (tar != null && unexecuted.contains(tar.getName())) {
			unexecuted.remove(tar.getName());
		}
		// Example: 8 targets with 2 finished give 0.25. Targets that never run stay listed, so the
		// fraction reaches 1 only when every defined target has finished.
		this.progress = (double)(targets.size() - unexecuted.size()) / targets.size() ;
	}

	
	public void taskStarted(BuildEvent event)
	{
	}

	
	public void taskFinished(BuildEvent event)
	{
	}
	
	/**
	 * Builds one line per bundle, each starting with wrapChar and an indent. Bundles before the
	 * current one end in "......" plus the localized completed text, the current one ends in
	 * "...", and later ones are bare. Example: list [A, B, C] with bundle B yields
	 * "A......<completed>", "B..." and "C". Returns an empty string when the list is null or
	 * empty.
	 */
	public String bundlesInstalling(String bundle)
	{
	    if(this.noteList == null || this.noteList.size() == 0)
	    {
	        return "";
	    }
	    
	    // 如果当前安装的patch不在安装列表
	    this.curIndex = this.noteList.indexOf(bundle);
	    if(this.curIndex == -1)
	    {
	        return "";
	    }
        int pos = 0;
        String strNote = "";
        StringBuffer completed = new StringBuffer(strNote);

        while(pos < this.curIndex)
        {
            completed.append(wrapChar);
            completed.append("             ");
            completed.append(noteList.get(pos));
            completed.append("......");
            completed.append(ResourceManager.getString("Uninstall.Completed"));
            strNote = completed.toString();
            pos++;
        }
        StringBuffer current = new StringBuffer();
        current.append(strNote);
        current.append(wrapChar);
        current.append("             ");
        current.append(bundle);
        current.append("...");
        strNote = current.toString();
        StringBuffer pending = new StringBuffer(strNote);
        for(pos = curIndex + 1; pos < noteList.size(); pos ++)
        {
            pending.append(wrapChar);
            pending.append("             ");
            pending.append(noteList.get(pos));
            strNote = pending.toString();
        }
        return strNote;
	}

	/**
	 * Replaces the list set by the constructor; bundlesInstalling reads it on the next message.
	 */
	public void setNoteList(List<String> noteList)
	{
		this.noteList = noteList;
	}

	/**
	 * Exception attached to the last message seen by messageLogged, null when it had none.
	 */
	private Throwable th;
}
