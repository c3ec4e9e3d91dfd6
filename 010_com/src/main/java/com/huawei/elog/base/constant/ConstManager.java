/*
 * Fixed Swing sizes and one border shared by the installer's dialogs, plus the loopback address as
 * a string; all are public static finals built once when the class loads.
 */
package com.huawei.elog.base.constant;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class ConstManager
{
    /**
     * Dimension has public width and height fields, so changing one of these shared instances
     * alters every component later sized by it.
     */
    public static final Dimension DIMENSION_BUTTON = new Dimension(120, 21);
    public static final Dimension DIMENSION_BUTTON_MAX = new Dimension(180, 21);
    public static final Dimension DIMENSION_TEXTFIELD = new Dimension(200, 20);
    public static final Dimension DIMENSION_TEXTFIELD_MIN = new Dimension(180, 20);
    public static final Dimension DIMENSION_TEXTFIELD_IPTEXT = new Dimension(178, 20);
    public static final Dimension DIMENSION_TEXTFIELD_IP = new Dimension(206, 20);
    public static final Dimension DIMENSION_TEXTFIELD_MIN1 = new Dimension(122, 20);
    public static final Dimension DIMENSION_BUTTON_MIN = new Dimension(30, 20);
    public static final Dimension DIMENSION_TEXTFIELD_MAX = new Dimension(280, 20);
    public static final Dimension DIMENSION_LABEL = new Dimension(220, 21);
    public static final Dimension DIMENSION_LABEL_MIN = new Dimension(100, 21);
    public static final Dimension DIMENSION_LABEL_MAX = new Dimension(350, 21);
    public static final Dimension DIMENSION_LABEL_MAXS = new Dimension(400, 50);
    /**
     * Arguments run top, left, bottom, right: no space above and 12 pixels on each of the other
     * three sides.
     */
    public static final Border EMPTY_BORDER = BorderFactory.createEmptyBorder(0, 12, 12, 12);
    public static final String LOCALHOST_IP = "127.0.0.1";
}
