/*
 * Declares one lookup that yields a color code for a record index.
 */
package com.huawei.elog.check.ui;

public interface IColorReader {
    /**
     * 记录序号, 解析颜色值
     */
    String getColor(int index);
}
