/*
 * Shows a borderless, always-on-top 400 by 50 window centred on the screen. It holds one label
 * with the loading icon and an initialisation message built from the installed software name. The
 * window is built and made visible in the private constructor, so the first getInstance call
 * displays it and later calls return the same window. getJl1 exposes the label so other code can
 * change its text while the window is up.
 */
package com.huawei.elog.ui.window;

import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InitWindows extends JWindow {
    private static final Logger LOGGER = LoggerFactory.getLogger(InitWindows.class);
    private static final long serialVersionUID = 9026229909948126055L;
    
    private static InitWindows sInstance = null;
    
    /**
     * Null until addItem builds it; setJl1 swaps the reference but not the label already added to
     * the window.
     */
    private JLabel jl1 = null;
    
    private InitWindows() {
        this.addItem();
    }

    public JLabel getJl1() {
        return jl1;
    }

    public void setJl1(JLabel jl1) {
        this.jl1 = jl1;
    }

    public static InitWindows getInstance() {
        if (null == sInstance) {
            sInstance = new InitWindows();
        }
        return sInstance;

    }

    private void addItem() {
        try {
            this.setSize(400, 50);
            this.setEnabled(true);
            this.setAlwaysOnTop(true);
            
            // Read back after setSize so the centring below uses the size actually applied.
            int windowWidth = this.getWidth();
            int windowHeight = this.getHeight();
            
            Toolkit kit = Toolkit.getDefaultToolkit();
            
            Dimension screenSize = kit.getScreenSize();
            
            int screenWidth = screenSize.width;
            
            int screenHeight = screenSize.height;
            
            // Centres the window; on a 1920 by 1080 screen x is 960 - 200 = 760 and y is 540 - 25
            // = 515.
            this.setLocation(screenWidth / 2 - windowWidth / 2, screenHeight / 2 - windowHeight / 2);
            
            // With no layout manager, the label shows only through the explicit bounds set below.
            this.setLayout(null);

            this.setAlwaysOnTop(true);
            ImageIcon img = ResourceManager.getIcon("loading-balls");
            jl1 = new JLabel(ResourceManager.getString("LEGO.INSTALL.INIT",
                    PropertyManager.getProValue("software.install.name")));
            jl1.setBounds(10, 10, 360, 30);
            jl1.setIcon(img);
            
            this.add(jl1);
            this.setVisible(true);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            LOGGER.error("add item occurs error.", e);
        }
    }

}
