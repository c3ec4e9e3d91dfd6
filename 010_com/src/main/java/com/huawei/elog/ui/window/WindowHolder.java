package com.huawei.elog.ui.window;

import javax.swing.JWindow;

/**********************************************************
 * 类 名:  WindowHolder
 * 类描述: 保存当前显示的窗口
 *********************************************************/
public final class WindowHolder {

    /**
     * 实例
     */
    private static WindowHolder instance = new WindowHolder();

    /**
     * Null until setActiveWindow is first called; each later call replaces the previous window.
     */
    private JWindow window;

    /**
     * 构造函数
     */
    private WindowHolder() {
    }

    public static WindowHolder getInstance() {
        return instance;
    }

    /**
     * 设置活动的窗口
     *
     * @param win 活动窗口
     */
    public void setActiveWindow(JWindow win) {
        window = win;
    }

    /**
     * 获取活动窗口
     *
     * @return JWindow 活动窗口
     */
    public JWindow getActiveWindow() {
        return window;
    }
}
