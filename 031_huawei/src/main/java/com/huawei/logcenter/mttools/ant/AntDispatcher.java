package com.huawei.logcenter.mttools.ant;

import com.huawei.elog.util.ContextUtil;
import com.huawei.logcenter.mttools.ant.listener.AntListener;

import java.io.File;

import javax.swing.JProgressBar;

import org.apache.commons.lang3.StringUtils;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.BuildListener;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"PMD.LongVariable", "PMD.RedundantFieldInitializer"})
public class AntDispatcher
{
    private static final Logger LOGGER;
    /**
     * ant script name
     */
    private String antFileName = null;

    /**
     * ant targetName name.
     */
    private String targetName = null;

    /**
     * destination file name
     */
    private String dstFileName = null;

    /**
     * progressBar JProgressBar
     */
    private JProgressBar progressBar;
    static 
    {
        LOGGER = LoggerFactory.getLogger(AntDispatcher.class);
    }

    /**
     * execute ant script.
     */
    public void execute()
    {
        Project antProject = new Project();
        try
        {
            LOGGER.info("Start to execute ant scripts.");
            // antFileName must be set first; with null, the File constructor throws
            // NullPointerException, which the catch below only logs.
            File buildFile = new File(antFileName);
            if (!buildFile.exists())
            {
                LOGGER.error("ant file don's exist.");
                // A missing build file is reported to the caller as a failed script.
                throw new BuildException("ant file does not exist: " + antFileName);
            }

            // The base directory and ant.file are set before init and parse, so the script can
            // resolve relative paths and ${ant.file} while it is parsed.
            antProject.setBasedir(buildFile.getParent());
            antProject.setUserProperty("ant.file", antFileName);
            antProject.init();

            ProjectHelper helper = ProjectHelper.getProjectHelper();
            helper.parse(antProject, buildFile);

            // set the context of elog into antProject.
            ContextUtil.setAntPropertyByContext(antProject);
            BuildListener builderListener = new AntListener();
            antProject.addBuildListener(builderListener);
            antProject.fireBuildStarted();
            // A null or empty target name runs the script's default target.
            antProject.executeTarget(StringUtils.isEmpty(getTargetName()) ? antProject.getDefaultTarget()
                    : getTargetName());
            // The started event fires before the target runs; a failing target gets its finished
            // event in the catch below.
            antProject.fireBuildFinished(null);
            LOGGER.info("execute ant scripts successful.");
        }
        catch (BuildException e)
        {
            // A failed script is logged and handed on, so the caller can roll back.
            LOGGER.error("execute ant scripts and occurred error: ", e);
            antProject.fireBuildFinished(e);
            throw e;
        }
        catch (Exception e)
        {
            LOGGER.error("execute ant scripts and occurred error ", e);
        }
    }

    /**
     * Getter method for property <tt>antFileName</tt>.
     * 
     * @return property value of antFileName
     */
    public String getAntFileName()
    {
        return antFileName;
    }

    /**
     * Setter method for property <tt>antFileName</tt>.
     * 
     * @param antFileName value to be assigned to property antFileName
     */
    public void setAntFileName(String antFileName)
    {
        this.antFileName = antFileName;
    }

    /**
     * Getter method for property <tt>targetName</tt>.
     * 
     * @return property value of targetName
     */
    public String getTargetName()
    {
        return targetName;
    }

    /**
     * Setter method for property <tt>targetName</tt>.
     * 
     * @param targetName value to be assigned to property targetName
     */
    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    /**
     * Getter method for property <tt>dstFileName</tt>.
     * 
     * @return property value of dstFileName
     */
    public String getDstFileName()
    {
        return dstFileName;
    }

    /**
     * Setter method for property <tt>dstFileName</tt>.
     * 
     * @param dstFileName value to be assigned to property dstFileName
     */
    public void setDstFileName(String dstFileName)
    {
        this.dstFileName = dstFileName;
    }

    /**
     * Getter method for property <tt>progressBar</tt>.
     * 
     * @return property value of progressBar
     */
    public JProgressBar getProgressBar()
    {
        return progressBar;
    }

    /**
     * Setter method for property <tt>progressBar</tt>.
     * 
     * @param progressBar value to be assigned to property progressBar
     */
    public void setProgressBar(JProgressBar progressBar)
    {
        this.progressBar = progressBar;
    }
}
