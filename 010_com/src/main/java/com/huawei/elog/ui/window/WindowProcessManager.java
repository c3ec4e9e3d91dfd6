/*
 * Ends the start progress display: it flags SetStartWindowsThread as finished, polls every 500 ms
 * until the thread reports feedback, then fills the StartWindow singleton's bar to 100, blocking
 * the caller until then.
 */
package com.huawei.elog.ui.window;

import com.huawei.elog.util.thread.ThreadUtil;

/**********************************************************
 * 类 名:  WindowProcessManager
 * 类描述: 处理窗口的线程
 *********************************************************/
public final class WindowProcessManager {

    /**
     * 私有构造函数
     */
    private WindowProcessManager() {

    }

    /**
     * 方法功能描述: 数据处理
     *
     * @throws InterruptedException 等待被中断
     */
    public static void dealWithProcess() throws InterruptedException {
        SetStartWindowsThread.getInstance().setFinished(true);
        while (!SetStartWindowsThread.getInstance().isFeedBack()) {
            ThreadUtil.sleep(1 * 500); // 0.5秒
        }
        StartWindow.getInstance().getProgressBar().setValue(100);
    }
}
