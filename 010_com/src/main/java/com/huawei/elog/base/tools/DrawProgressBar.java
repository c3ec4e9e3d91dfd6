/*
 * Shows one shared centered, always-on-top window with an icon label naming the software and a
 * progress bar. dealWithProcess ends a run by setting the finished flag on SetProcessThread,
 * waiting for its feedback, then filling the bar.
 */
package com.huawei.elog.base.tools;

import com.huawei.elog.util.ContextUtil;
import com.huawei.elog.util.ResourceManager;
import com.huawei.elog.util.SetProcessThread;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JWindow;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 进度条窗口类
 * 提供安装界面上进度显示窗口
 */
public class DrawProgressBar extends JWindow
{
	private static final long serialVersionUID = 1L;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(DrawProgressBar.class);
	
	/**
	 * Read once when the class loads, so later context changes don't reach the label.
	 */
	private static String softName = ContextUtil.getStrValueFromCtx("software.install.name");
	
    // 创建一个静态实例
    private static DrawProgressBar sInstance = null;
    
	// 进度条
	private JProgressBar progressBar;
	private JLabel jl1 = null;
	
	public DrawProgressBar()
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
			
			// Centers the 400x85 window with integer division, e.g. a 1920x1080 screen gives (960
			// - 200, 540 - 42) = (760, 498).
			Toolkit kit = Toolkit.getDefaultToolkit();
			Dimension screenSize = kit.getScreenSize();
			int screenWidth = screenSize.width;
			int screenHeight = screenSize.height;
			
			// 设置窗口位置
			setLocation(screenWidth / 2 - windowWidth / 2, screenHeight / 2 - windowHeight / 2);
			
			// With no layout manager each child needs the explicit bounds set below.
			setLayout(null);
			// 环形小图片
			ImageIcon img = ResourceManager.getIcon("loading-balls");	
			
			jl1 = new JLabel(ResourceManager.getString("VSM.CHANGE.IP.TOOLS", softName));	
			jl1.setBounds(10, 10, 380, 30); //左上角x坐标，y坐标，长度，高度
			//将环形标志图片添加到标签
			jl1.setIcon(img);
			add(jl1);
			
			// The minimum is 1, so the model clamps the setValue(0) below to 1, which still shows
			// 0%.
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
	 * 创建DrawProgressBar实例
	 * @return 返回实例
	 *  
	 */
	public synchronized static DrawProgressBar getInstance()
	{
		// Synchronized, so concurrent first calls build only one window, which the constructor
		// also makes visible.
		if (null == sInstance)
		{
			sInstance = new DrawProgressBar();
		}
		return sInstance;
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
	 * 结束进度线程，等待其反馈后将进度条置满
	 * @throws InterruptedException 
	 */
	public static void dealWithProcess() throws InterruptedException
	{

		SetProcessThread.getInstance().setFinished(true);

		// Polls every 500 ms, blocking the caller until feedback turns true; an interrupt during
		// sleep passes to the caller.
		while (!SetProcessThread.getInstance().isFeedBack())
		{
			Thread.sleep(500);
		}
		
		//setvalue => 进度表
		DrawProgressBar.getInstance().getProgressBar().setValue(100);

	}
	

}
