package com.huawei.elog.ui.util;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Window placement helpers.
 */
public final class JFrameUtil
{
    private JFrameUtil()
    {
    }

    /**
     * The top-left point that centres the window on the screen.
     * 
     * @param window window
     * @return Point
     */
    public static Point getScreenCenterPoint(Window window)
    {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = window.getSize();
        return new Point((screen.width - size.width) / 2, (screen.height - size.height) / 2);
    }
}
