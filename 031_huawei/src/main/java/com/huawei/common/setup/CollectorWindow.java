/*
 * Builds the single main window eagerly when the class initialises: a tabbed pane with three tabs
 * whose titles come from ResMgr and whose panels come from ShowIpJPanel, ShowDBJPanel and
 * ShowAcceptancesJPanel, after which the preloading window is closed. Those collaborators must be
 * usable when this class first loads.
 */
package com.huawei.common.setup;

import com.huawei.common.setup.maincard.MainFrame;
import com.huawei.logcenter.mttools.tool.ResMgr;
import com.huawei.logcenter.mttools.ui.PreLoadingWin;

import javax.swing.JTabbedPane;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * MT的主窗口类.
 *
 */
public final class CollectorWindow extends MainFrame {

	private static final long serialVersionUID = 2L;

	/**
	 * 全局日志
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(CollectorWindow.class);

	/**
	 * 功能窗口
	 */
	private static JTabbedPane tabbedPane = null;

	/**
	 * 主面板，其下包含所有子面板
	 */
	private static CollectorWindow instance = new CollectorWindow();

	/**
	 * 初始化方法.
	 */
	private CollectorWindow() {
		// Static initialisers run in declaration order, so tabbedPane's null initialiser has
		// already run when instance is built; declaring instance above tabbedPane would let that
		// initialiser reset the pane to null afterwards.
		if (null == tabbedPane) {
			tabbedPane = new JTabbedPane();
		}
		tabbedPane.add(ResMgr.getString("VSM.CHANGE.IP"), ShowIpJPanel.getInstance());
		tabbedPane.add(ResMgr.getString("VSM.CHANGE.DB"), ShowDBJPanel.getInstance());
		tabbedPane.add(ResMgr.getString("VSM.CHANGE.CERTIFICATE"),
				ShowAcceptancesJPanel.getInstance());
		this.add(tabbedPane);
		// Runs only after all three tabs are added, so the preloading window stays up until the
		// main window is assembled.
		PreLoadingWin.close();
		LOGGER.debug("InitFrame Successful");
	}

	/**
	 * 返回主窗口对象
	 *
	 * @return 主窗口对象
	 */
	public static CollectorWindow getInstance() {
		return instance;
	}

	/**
	 * 返回功能窗口.
	 *
	 * @return 功能窗口
	 */
	public static JTabbedPane getTabbedPane() {
		return tabbedPane;
	}
}
