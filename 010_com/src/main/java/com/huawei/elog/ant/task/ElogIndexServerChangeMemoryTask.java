/*
 * On systems whose short OS name is not linux, reads the machine memory through ExtendReplaceUtil
 * and passes it to replaceIndexServerRunbat with true. Any exception is logged and not rethrown,
 * so the build goes on.
 */
package com.huawei.elog.ant.task;

import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.ExtendReplaceUtil;

import org.apache.tools.ant.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ElogIndexServerChangeMemoryTask extends Task
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ElogIndexServerChangeMemoryTask.class);
    ExtendReplaceUtil rpu = new ExtendReplaceUtil();
    
    //使用ant自定义一个task任务
    public void execute(){
        try
        {
            double totalMemorySize =0;
            // The comparison ignores case. A missing context value also counts as not linux, since
            // equalsIgnoreCase returns false for null.
            if (!("linux").equalsIgnoreCase(ContextUtil.getStrValueFromCtx("lego.osname.short"))){
                totalMemorySize = rpu.findMemory();
                rpu.replaceIndexServerRunbat(totalMemorySize, true);
            }
        }
        catch(Exception e)
        {
            LOGGER.error("ElogIndexServerChangeMemoryTask" + e,"execute");
        }       
    }
}
