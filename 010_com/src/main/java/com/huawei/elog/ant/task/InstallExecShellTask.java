/*
 * Ant task that hands its cmd attribute to CmdUtil.runShell; any exception is logged only at debug
 * level and swallowed, so the build carries on whether or not the command succeeded.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.CmdUtil;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InstallExecShellTask extends Task
{
    /**
     * Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(InstallExecShellTask.class);

    /**
     * 执行的shell命令
     */
    private String cmd;

    @Override
    public void execute()
    {
        try
        {
            CmdUtil.runShell(cmd);
        }
        catch (Exception e)
        {
            LOGGER.debug("InstallExecShellTask.execute()", e);
        }
    }

    public String getCmd()
    {
        return cmd;
    }

    public void setCmd(String cmd)
    {
        this.cmd = cmd;
    }

}
