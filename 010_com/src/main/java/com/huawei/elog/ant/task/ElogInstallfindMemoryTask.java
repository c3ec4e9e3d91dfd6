/*
 * On systems whose short OS name is not linux, reads the machine memory and passes it to
 * ExtendReplaceUtil.replaceRunbat along with "LegoRuntime", "process.bat" and false. Exceptions
 * are only logged.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.ExtendReplaceUtil;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElogInstallfindMemoryTask extends Task
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ElogInstallfindMemoryTask.class);
    ExtendReplaceUtil rpu = new ExtendReplaceUtil();
    public void execute()
    {
    	try
		{
			double totalMemorySize =0;
			// A null OS name also takes this branch, because "linux".equalsIgnoreCase(null) is
			// false.
			if (!("linux").equalsIgnoreCase(ContextUtil.getStrValueFromCtx("lego.osname.short")))
			{
				totalMemorySize = rpu.findMemory();
				rpu.replaceRunbat("LegoRuntime", totalMemorySize, "process.bat", false);
			}
		}
		catch(Exception e)
		{
		    LOGGER.error("findMemoryTask" + e,"execute");
		}	
	}
}
