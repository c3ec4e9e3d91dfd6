package com.security.logserver.module.condition.util.apache;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

/**
 * 
 * Class  Name:     CommonUtil .java
 * Description:
 * 公共工具方法
 */

public final class CommonUtil
{
    /** 构造方法私有化，禁止实例化
     */
    private CommonUtil()
    {
    }

    private static final Log LOG = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

	    /**
	     * Loads a class, first with the classloader of this class, then with the
	     * context classloader of the current thread.
	     * @param pClassName the class name
	     * @param pBackupClassName a backup class name
	     * @return the loaded class, or null if neither class could be loaded
	     */
	    public static Class<?> loadClass(String pClassName, String pBackupClassName)
	    {
	        Class<?> result = null;
	        // Only ClassNotFoundException is caught; linkage errors propagate.
	        try
	        {
	            result = CommonUtil.class.getClassLoader().loadClass(pClassName);
	        } catch (ClassNotFoundException e)
	        {
	            //再尝试线程上下文加载器
	            try
	            {
	                result = Thread.currentThread().getContextClassLoader().loadClass(pClassName);
	            } catch (ClassNotFoundException e1)
	            {
	                // Failure is only logged; result stays null so the backup name still gets its
	                // turn.
	                LOG.error(e1);
	            }
	        }

	        // The backup name is tried, with the same two loaders in the same order, only when the
	        // primary name failed with both.
	        if (null == result)
	        {
	            //主类名加载失败，改用备用类名
	            try
	            {
	                result = CommonUtil.class.getClassLoader().loadClass(pBackupClassName);
	            } catch (ClassNotFoundException e)
	            {
	                try
	                {
	                    result = Thread.currentThread().getContextClassLoader().loadClass(pBackupClassName);
	                } catch (ClassNotFoundException e1)
	                {
	                    // Nothing is thrown when both names fail; the caller receives null.
	                    LOG.error(e1);
	                }
	            }
	        }

	        return result;
	    }

}
