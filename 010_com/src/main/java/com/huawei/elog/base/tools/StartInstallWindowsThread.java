/*
 * Slowly advances StartInstallWindow's bar on its own thread until another thread sets finished,
 * then fills it quickly and sets feedBack so the waiting thread can go on. One shared instance
 * comes from getInstance, and run gets the bar from StartInstallWindow, creating that window if
 * needed.
 */
package com.huawei.elog.base.tools;

import javax.swing.JProgressBar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StartInstallWindowsThread extends Thread
{
	private static final Logger LOGGER = LoggerFactory.getLogger(StartInstallWindowsThread.class);
	
	private static StartInstallWindowsThread instance = null;
	
	/**
	 * Turns true after run has moved the bar to 99; dealWithProcess polls it.
	 */
	private boolean feedBack = false;
	
	// 是否结束自己的状态标志
	private volatile boolean finished = false;
	
	// 进度条最大值
	private int maxNumber = 100;
	
	// 进度条前进速度（每步间隔毫秒数）
	private int speed = 2000;
	
	public StartInstallWindowsThread()
	{
	}
	
	/**
	 * 创建StartInstallWindowsThread实例
	 * @return 返回实例
	 *  
	 */
	public static StartInstallWindowsThread getInstance()
	{
		if (null == instance)
		{
			instance = new StartInstallWindowsThread();
		}
		return instance;
	}
	
	public int getMaxNumber()
	{
		return maxNumber;
	}
	
	public int getSpeed()
	{
		return speed;
	}
	
	public boolean isFeedBack()
	{
		return feedBack;
	}
	
	public boolean isFinished()
	{
		return finished;
	}
	
	/**
	 * 无限循环，只有其它线程把Finished设置为True以后，才退出循环。
	 * 而且在退出之前，还要保证进度条已经接近满格
	 */
	public void run()
	{
		// Starts from the bar's current value, which is 1 for a new window since its minimum is 1.
		int currentValue = 0;
		JProgressBar bar = null;
		// 获取进度条对应的值
		currentValue = StartInstallWindow.getInstance().getProgressBar().getValue();
		bar = StartInstallWindow.getInstance().getProgressBar();
		
		// 在程序运行的过程，不停地将进度条 +1， 但是要在一个很低的速度上，在 maxNumber 以内。
		while (!finished)
		{
			// One step every speed ms: from 1 at 2000 ms, 99 steps take about 198 s; once at
			// maxNumber, the loop keeps checking finished without sleeping.
			if (currentValue < maxNumber)
			{
				bar.setValue(currentValue++);
				try
				{
					Thread.sleep(speed);
				}
				catch (InterruptedException e)
				{
					LOGGER.error("thrad sleep occurs error.", e);
				}
			}
		}
		
		// 当被标记为 Finished 之后，就以很快的速度把进度条推进到 100
		while (currentValue < 100)
		{
			// Overwrites the shared speed, so getSpeed then reports 50; values go up to 99, e.g.
			// from 40 that is 60 steps, about 3 s, and dealWithProcess sets 100.
			speed = 50; // 最后冲刺速度
			bar.setValue(currentValue++);
			try
			{
				Thread.sleep(speed);
			}
			catch (InterruptedException e)
			{
				LOGGER.error("sleep occurs error.", e);
				
			}
		}
		
		// 如果自己被标记为Finished，并且进度条也已经满了以后，就标记反馈状态标志为true。
		// 以便获知工作线程是否已经得知了它完工的消息
		feedBack = true;
	}
	
	public void setFeedBack(boolean feedBack)
	{
		this.feedBack = feedBack;
	}
	
	public void setFinished(boolean isFinished)
	{
		this.finished = isFinished;
	}
	
	public void setMaxNumber(int maxNumber)
	{
		this.maxNumber = maxNumber;
	}
	
	public void setSpeed(int speed)
	{
		this.speed = speed;
	}
	
}
