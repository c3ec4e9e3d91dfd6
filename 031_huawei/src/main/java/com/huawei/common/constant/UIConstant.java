/*
 * Shared bold size-12 font and a panel width for the Swing screens.
 */
package com.huawei.common.constant;

import java.awt.Font;

public interface UIConstant
{
    /**
     * 统一字体
     */
    Font DEFAULTFONT = new Font("微软雅黑", Font.BOLD, 12);

    // 面板宽度
    int PANLE_WIDTH = 400;

}
