/*
 * Builds the fixed-size 450 by 460 top-level window of the maintenance tool. It is centred on
 * screen, takes its icon from a path relative to the working directory and exits the JVM when
 * closed.
 */
package com.huawei.common.setup.maincard;

import com.huawei.elog.ui.util.JFrameUtil;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class MainFrame extends JFrame {
    
    private static final long serialVersionUID = 1L;
    
    public MainFrame() {
        this.setSize(450, 460);
        this.setIconImage(new ImageIcon("config/images/logo.gif").getImage());
        this.setTitle("Maintenance Tool");
        this.setLocation(JFrameUtil.getScreenCenterPoint(this));
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        this.setResizable(false);
        
        // The window stays above other windows except where os.name is exactly "linux", ignoring
        // case.
        if (System.getProperty("os.name").equalsIgnoreCase("linux"))
        {
            this.setAlwaysOnTop(false); 
        }
        else
        {
            this.setAlwaysOnTop(true); 
        }
        
    }
}
