/*
 * Shows one shared progress window for install, update, uninstall or patch runs: centered, always
 * on top, 400x85, with an icon label and a bar from 1 to 100. The label text comes from the
 * install mode and type in InstallContext. StartInstallWindowsThread advances the bar while work
 * runs; dealWithProcess sets that thread's finished flag, waits for its feedBack flag and then
 * sets the bar to 100.
 */
package com.huawei.elog.base.tools;

import com.huawei.elog.base.InstallContext;
import com.huawei.elog.util.PropertyManager;
import com.huawei.elog.util.ResourceManager;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 展示程序安装过程中进度的窗口类
 *
 *
 */
public final class StartInstallWindow extends JWindow
{
	
	private static final long serialVersionUID = 1L;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(StartInstallWindow.class);
	
	private static StartInstallWindow instance = null;
	
	// 环型标签
	private JLabel jl1 = null;
	
	// 进度条
	private JProgressBar progressBar;
	
	private StartInstallWindow()
	{
		// Builds and shows the window during construction, so the first getInstance call makes it
		// visible.
		addItem();
	}
	
	/**
	 * 创建 StartWindow实例
	 * @return 返回实例
	 *  
	 */
	public static StartInstallWindow getInstance()
	{
		// Created on first use; after setInstance(null) the next call builds and shows a new
		// window.
		if (null == instance)
		{
			instance = new StartInstallWindow();
		}
		return instance;
	}
	
	/**
	 * 往界面里面添加控件
	 * 
	 */
	private void addItem()
	{
		try
		{
			// 设置窗体大小,宽度X高度
			setSize(400, 85);
			setEnabled(true);
			setAlwaysOnTop(true);
			// 获取窗体的高度和宽度
			int windowWidth = this.getWidth();
			int windowHeight = this.getHeight();
			
			Toolkit kit = Toolkit.getDefaultToolkit();
			Dimension screenSize = kit.getScreenSize();
			int screenWidth = screenSize.width;
			int screenHeight = screenSize.height;
			
			// 设置窗口位置
			setLocation(screenWidth / 2 - windowWidth / 2, screenHeight / 2 - windowHeight / 2);
			
			setLayout(null);
			// 环形小图片
			ImageIcon img = ResourceManager.getIcon("loading-balls");
			
			// Mode is matched ignoring case, and any mode other than install, update or uninstall
			// gets the patch message; for those three, a type containing Collector passes the
			// literal name Collector instead of software.install.name.
			if (InstallContext.getInstance().getInstallMode().equalsIgnoreCase("install"))
			{
				if (InstallContext.getInstance().getInstallType().contains("Collector"))
				{
					jl1 = new JLabel(ResourceManager.getString("LEGO.INSTALL.INIT", "Collector"));
				}
				else
				{
					jl1 = new JLabel(ResourceManager.getString("LEGO.INSTALL.INIT", 
							PropertyManager.getProValue("software.install.name")));
				}
			}
			else if (InstallContext.getInstance().getInstallMode().equalsIgnoreCase("update"))
			{
				if (InstallContext.getInstance().getInstallType().contains("Collector"))
				{
					jl1 = new JLabel(ResourceManager.getString("LEGO.UPDATE.INIT", "Collector"));
				}
				else
				{
					jl1 = new JLabel(ResourceManager.getString("LEGO.UPDATE.INIT", 
							PropertyManager.getProValue("software.install.name")));
				}
			}
			else if (InstallContext.getInstance().getInstallMode().equalsIgnoreCase("uninstall"))
			{
				if (InstallContext.getInstance().getInstallType().contains("Collector"))
				{
					jl1 = new JLabel(ResourceManager.getString("LEGO.UNINSTALL.INIT", "Collector"));
				}
				else
				{
					jl1 = new JLabel(ResourceManager.getString("LEGO.UNINSTALL.INIT", 
							PropertyManager.getProValue("software.install.name")));
				}
			}
			else
			{
				jl1 = new JLabel(ResourceManager.getString("LEGO.PATCH.INIT", 
						PropertyManager.getProValue("software.install.name")));
			}
			jl1.setBounds(10, 10, 380, 30); // 左上角x坐标，y坐标，长度，高度
			// 将环形标志图片添加到标签
			jl1.setIcon(img);
			add(jl1);
			
			// The minimum of 1 means the setValue(0) below is clamped to 1, showing 0%, and
			// StartInstallWindowsThread starts counting from that value.
			progressBar = new JProgressBar(1, 100);
			progressBar.setBounds(10, 45, 380, 30); 
			/**
			 * 标签字符串的绘制属性值。如果为 true，则绘制字符串。默认值为 false。
			 */
			progressBar.setStringPainted(true);
			/**
			 * 进度条的当前值。
			 */
			progressBar.setValue(0); // 进度条起始值
			progressBar.setStringPainted(true);
			add(progressBar);
			setVisible(true);
		}
		catch (RuntimeException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			LOGGER.error("init ui occurs error.", e);
		}
	}
	
	/**
	 * 程序执行结束后调用本方法
	 * @throws InterruptedException
	 *             InterruptedException
	 */
	public void dealWithProcess() throws InterruptedException
	{
		// 标记自己已经结束任务
		StartInstallWindowsThread.getInstance().setFinished(true);
		
		// 等待进入gui的那个线程接受这个信息，通过检查FeedBack标志来实现
		while (!StartInstallWindowsThread.getInstance().isFeedBack())
		{
			// 等待500ms后，继续检查FeedBack标志
			Thread.sleep(500);
		}
		
		// 接受到这个标志以后，把进度条填充
		StartInstallWindow.getInstance().getProgressBar().setValue(100);
	}
	
	public JLabel getJl1()
	{
		return jl1;
	}
	
	public void setJl1(JLabel jl1)
	{
		this.jl1 = jl1;
	}
	
	public JProgressBar getProgressBar()
	{
		return progressBar;
	}
	
	public void setProgressBar(JProgressBar progressBar)
	{
		this.progressBar = progressBar;
	}
	
	/**
	 * Replaces the shared instance; after null, the next getInstance builds and shows a new
	 * window.
	 */
	public static void setInstance(StartInstallWindow instance)
	{
		StartInstallWindow.instance = instance;
	}
	
}
