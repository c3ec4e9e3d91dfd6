/*
 * Keeps a single instance, created through the static holder class, that wraps the
 * SystemInitializeUserThread given to it in a Thread named "systemInitializeUserThread" and
 * registers that Thread with AticBackendThreadUtil. setSystemInitializeUserThread has to be called
 * before init, because init reads the field at the moment it runs.
 */
package com.hs.lego.cbb.user.service.common;

import com.huawei.atic.schedule.AticBackendThreadUtil;

public class InitSystemInitializeUser
{
	private SystemInitializeUserThread systemInitializeUserThread;

    private InitSystemInitializeUser()
    {
    	
    }
    
    // 采用静态内部类保持全局单例对象
    private static class InitSystemInitializeUserThreadHolder
    {
        /**
         * Created when the holder class is first loaded by getInstance, and the JVM initialises a
         * class only once.
         */
        private static InitSystemInitializeUser instance = new InitSystemInitializeUser();
    }
    
    public static InitSystemInitializeUser getInstance()
    {
        return InitSystemInitializeUserThreadHolder.instance;
    }
    
    public void init()
	{
    	AticBackendThreadUtil aticBackendThreadUtil = AticBackendThreadUtil.getInstance();
		// The Thread captures the current field value, so setting a new SystemInitializeUserThread
		// after init does not change the registered Thread.
		Thread delSyslogThread = new Thread(systemInitializeUserThread, "systemInitializeUserThread");
		aticBackendThreadUtil.addAticBackendThread(delSyslogThread);
	}

	public SystemInitializeUserThread getSystemInitializeUserThread() {
		return systemInitializeUserThread;
	}

	public void setSystemInitializeUserThread(
			SystemInitializeUserThread systemInitializeUserThread) {
		this.systemInitializeUserThread = systemInitializeUserThread;
	}
	
}
