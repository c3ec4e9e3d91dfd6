package com.huawei.common.setup;

import com.huawei.adminmain.AdminMain;
import com.huawei.common.setup.maincard.MainFrame;
import com.huawei.logcenter.mttools.tool.ResMgr;
import com.huawei.logcenter.mttools.ui.PreLoadingWin;

import javax.swing.JTabbedPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <Description> Server MainWindow <br>
 * 
 */
public final class ServerWindow extends MainFrame {
    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = LoggerFactory.getLogger(ServerWindow.class);
    
    /**
     * Static and shared, because it is created once and reused by the single window.
     */
    private static JTabbedPane tabbedPane = null;

    /**
     * Eager singleton. Loading this class builds the window and closes the preloading window.
     */
    private static ServerWindow instance = new ServerWindow();

    /**
     * Main Windows Entry
     * 
     */
    private ServerWindow() {
        // Get The Pane Parent Object
        if (null == tabbedPane) {
            tabbedPane = new JTabbedPane();
        }
        // In eSight mode no tabs are added and an empty tab pane is shown.
        if(!AdminMain.isbEsight()){
            // Add The Instance Tab
            tabbedPane.add(ResMgr.getString("VSM.CHANGE.IP"), ShowIpJPanel.getInstance());
            tabbedPane.add(ResMgr.getString("VSM.CHANGE.DB"), ShowDBJPanel.getInstance());
            tabbedPane.add(ResMgr.getString("VSM.CHANGE.WEB"), ShowWebJPanel.getInstance());
            tabbedPane.add(ResMgr.getString("VSM.CHANGE.CERTIFICATE"), ShowAcceptancesJPanel.getInstance());
        }
        // Add the panel to main window
        add(tabbedPane); 
        // Close PreLoadingWindow
        PreLoadingWin.close();
        LOGGER.debug("initializtion The Window Successful", "getInitWindow");
    }

    /**
     * get The Server Window instance
     * 
     * @return ServerWindow
     */
    public static ServerWindow getInstance() {
        return instance;
    }

    
    /**
     * @return the tabbedPane
     */
    public static JTabbedPane getTabbedPane() {
	    // Returns null only before the window class has loaded.
	    return tabbedPane;
    }

}
