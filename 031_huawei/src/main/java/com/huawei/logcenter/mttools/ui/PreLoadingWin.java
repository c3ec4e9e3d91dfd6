/*
 * Static front for the single PreWindows instance fetched once at class load. It lets callers
 * show, hide or dispose that window without holding a reference.
 */
package com.huawei.logcenter.mttools.ui;

import com.huawei.elog.ui.window.PreWindows;

public final class PreLoadingWin
{
    /**
     * window
     */
    private static PreWindows preLoadingWin1 = PreWindows.getInstance();
    
    private PreLoadingWin()
    {
        
    }
    
    /**
     * 显示Windows
     */
    public static void show()
    {        
        preLoadingWin1.setVisible(true);        
    }
    
    /**
     * 隐藏Windows
     */
    public static void hide()
    {    
        preLoadingWin1.setVisible(false);
    }
    
    /**
     * 关闭Windows
     */
    public static void close()
    {  
        // Disposing frees native resources; the field keeps the same instance, so a later show()
        // reuses it.
        preLoadingWin1.dispose();
    }
    
}
