/*
 * Base panel whose subclasses supply slow work for a background thread.
 */
package com.huawei.logcenter.mttools.ui;

import javax.swing.JPanel;

public abstract class AntJpanel extends JPanel
{

    /**
     * 耗时业务操作，在后台线程中执行
     * @return boolean
     */
    public abstract boolean doCostTimeWork();

}
