/*
 * Maps one-letter color codes to AWT colors for check results, and fetches resource strings by key
 * through ResourceManager.
 */
package com.huawei.elog.check.common;

import com.huawei.elog.util.ResourceManager;

import java.awt.Color;

/*
 * 功能描述: 企业级检测
 */
public abstract class EntCheckUtil
{

    /**
     * Light red, RGB 255/153/153, returned for code R.
     */
    private static final Color MY_RED = new Color(255, 153, 153);

    /**
     * Pale yellow, RGB 250/250/170, returned for code Y.
     */
    private static final Color MY_YELLOW = new Color(250, 250, 170);

    /**
     * 函数功能:由颜色代码返回颜色对象
     */
    public static Color getColorByString(String color)
    {
        // Codes are compared case-sensitively by calling equals on the argument, so a null code
        // throws NullPointerException and an unknown code such as r falls through to white.
        if (color.equals("R"))
        {
            return MY_RED;
        }
        else if (color.equals("C"))
        {
            return Color.CYAN;
        }
        else if (color.equals("B"))
        {
            return Color.BLUE;
        }
        else if (color.equals("Y"))
        {
            return MY_YELLOW;
        }
        else
        {
            return Color.WHITE;
        }
    }

    public static String getValue(String key)
    {
        return ResourceManager.getString(key);
    }

    /**
     * 方法简述:从Properties里获取字符串值
     */
    public static String getValue(String key, final String param)
    {
        return ResourceManager.getString(key, param);

    }
}
