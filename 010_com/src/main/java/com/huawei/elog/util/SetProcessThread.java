/*
 * Drives a JProgressBar value from its own thread: while the task is pending, run raises the value
 * by one every speed milliseconds until it reaches maxNumber, then keeps checking the finished
 * flag. After setFinished(true) it steps the rest of the way to 100 at 50 ms per step, sets
 * feedBack and ends, so callers can poll isFeedBack to learn the bar is full. getInstance hands
 * out one lazily created shared instance, and the bar itself is created inside run and not
 * exposed.
 */
package com.huawei.elog.util;

import javax.swing.JProgressBar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 进度条线程<br/>
 * 
 */
public class SetProcessThread extends Thread {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(SetProcessThread.class);

	/**
	 * 单例实例
	 */
	private static SetProcessThread sthread = null;

	/**
	 * 进度条是否已走完
	 */
	private boolean feedBack = false;

	/**
	 * 任务是否已完成
	 */
	private volatile boolean ifFinished = false;

	/**
	 * 任务处理中进度条可达到的最大值
	 */
	private int maxNumber = 100;

	/**
	 * 进度条每步的间隔毫秒数
	 */
	private int speed = 1000;

	/**
	 * 获取实例
	 * 
	 * @return SetProcessThread
	 */
	public static SetProcessThread getInstance() {
		if (null == sthread) {
			sthread = new SetProcessThread();
		}
		return sthread;
	}

	/**
	 * 获取值
	 * 
	 * @return int
	 */
	public int getMaxNumber() {
		return maxNumber;
	}

	/**
	 * 获取值
	 * 
	 * @return int
	 */
	public int getSpeed() {
		return speed;
	}

	/**
	 * 判断结果
	 * 
	 * @return boolean true/false
	 */
	public boolean isFeedBack() {
		return feedBack;
	}

	/**
	 * 判断结果
	 * 
	 * @return boolean true/false
	 */
	public boolean isFinished() {
		return ifFinished;
	}

	/**
	 * 主函数
	 * 
	 * @see
	 */
	@Override
	public void run() {
		int currentValue = 0;
		JProgressBar bar = new JProgressBar();
		while (true) {
			// 任务处理中每隔speed毫秒增加进度条，达到设定的最大值后等待；任务完成后快速走完剩余进度
			if (ifFinished) {
				// Overwrites speed with 50 so the remaining steps finish quickly; for example from
				// 60 the last 40 steps take about 2 seconds.
				while (currentValue < 100) {
					speed = 50;
					bar.setValue(currentValue++);
					try {
						Thread.sleep(speed);
					} catch (InterruptedException e) {
						LOGGER.error("thread sleep occurs error.", e);
					}
				}
				// feedBack becomes true only after the value has reached 100, and the loop then
				// ends the thread.
				this.feedBack = true;
				break;
			} else if (currentValue < maxNumber) {
				bar.setValue(currentValue++);
				try {
					Thread.sleep(speed);
				} catch (InterruptedException e) {
					LOGGER.error("close io occurs error.", e);
				}
			}

		}
	}

	/**
	 * 设置方法
	 * 
	 * @param feedBack
	 */
	public void setFeedBack(boolean feedBack) {
		this.feedBack = feedBack;
	}

	/**
	 * 设置方法
	 * 
	 * @param finished
	 */
	public void setFinished(boolean finished) {
		ifFinished = finished;
	}

	/**
	 * 设置方法
	 * 
	 * @param maxNumber
	 */
	public void setMaxNumber(int maxNumber) {
		this.maxNumber = maxNumber;
	}

	/**
	 * 设置方法
	 * 
	 * @param speed
	 */
	public void setSpeed(int speed) {
		this.speed = speed;
	}

}
