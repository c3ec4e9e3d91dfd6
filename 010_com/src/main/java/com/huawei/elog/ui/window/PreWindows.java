/*
 * Shows a borderless, always-on-top window centred on the screen, holding the loading icon and a
 * preparing message built from the installed software name. The window is built and made visible
 * in the private constructor, so the first getInstance call displays it and later calls return the
 * same window.
 */
package com.huawei.elog.ui.window;

import com.huawei.elog.ui.util.JFrameUtil;
import com.huawei.elog.util.OSUtil;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;

import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PreWindows extends JWindow {
    private static final Logger LOGGER = LoggerFactory.getLogger(PreWindows.class);
    private static final long serialVersionUID = 9026229909948126055L;
    
    private static PreWindows sInstance = null;
    
    private PreWindows() {
        this.addItem();
    }

    public static PreWindows getInstance() {
        if (null == sInstance) {
            sInstance = new PreWindows();
        }
        return sInstance;

    }

    private void addItem() {
        try {
            // A Chinese locale gets width 400 and any other gets 420. The label width below is 20
            // pixels less in each case, so with its 10-pixel left offset it ends 10 pixels short
            // of the edge.
            this.setSize(OSUtil.isChineseLocale() ? 400 : 420, 50);
            this.setEnabled(true);
            this.setAlwaysOnTop(true);
            this.setLocation(JFrameUtil.getScreenCenterPoint(this));
            // With no layout manager, the label shows only through its setBounds call.
            this.setLayout(null);
            ImageIcon img = ResourceManager.getIcon("loading-balls");
            JLabel jl1 = new JLabel(ResourceManager.getString("LEGO.PROGRAM.PREPARE",
                    PropertyManager.getProValue("software.install.name")));
            jl1.setFont(new Font("Default", Font.PLAIN, 12));
            jl1.setBounds(10, 10, OSUtil.isChineseLocale() ? 380 : 400, 30);
            jl1.setIcon(img);
            this.add(jl1);
            this.setVisible(true);
        } catch (Exception e) {
            LOGGER.error("add item occurs error.", e);
        }
    }
}
