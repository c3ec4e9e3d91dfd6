/*
 * Shared Swing colors, fonts, main window size and progress bar settings, held as public static
 * constants for other classes to read.
 */
package com.huawei.elog.base;

import java.awt.Color;
import java.awt.Font;

/**
 * Basic style constants.
 *
 */
public class BaseStyle {
    /**
     * Background
     */
    public static final Color BACKGROUND_COLOR = new Color(0xEE, 0xEE, 0xEE);

    /**
     * Applicable to the page header of each page.
     */
    public static final Font PAGE_TITLE_FONT = new Font("微软雅黑", Font.BOLD, 14);

    /**
     * Default font
     */
    public static final Font DEFAULT_FONT = new Font("Default", Font.PLAIN, 12);
    /**
     * Same font family and style as DEFAULT_FONT, two points smaller (10 instead of 12).
     */
    public static final Font DEFAULT_FONT_EN = new Font("Default", Font.PLAIN, 10);

    /**
     * MainFrame
     */
    public static final int MAIN_FRAME_WIDTH = 585;

    public static final int MAIN_FRAME_HEIGHT = 450;

    /**
     * Progress bar
     */
    public static final Color PROGRESSBAR_FORGROUND_COLOR_BLUE = new Color(0, 102, 153);

    public static final Color PROGRESSBAR_FORGROUND_COLOR_GREEN = new Color(0, 128, 0);

    /**
     * Fully qualified class name of Swing's Metal progress bar UI delegate, kept as a string
     * rather than a class reference.
     */
    public static final String PROGRESSBAR_UI_DEFAULT =
            "javax.swing.plaf.metal.MetalProgressBarUI";

    /**
     * RGB 238 equals 0xEE, so this matches BACKGROUND_COLOR.
     */
    public static final Color PROGRESSBAR_UI_SELECTION_FOREGROUND = new Color(238, 238, 238);
}
