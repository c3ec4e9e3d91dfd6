/*
 * Background thread that, once a day at a configured hour, asks SecDownLoadUtil to download the
 * security library file. The constructor reads that hour from autoSecDownload.conf on the context
 * class path. run() then loops every 10 seconds, checks the clock with isTimeRun(), and creates
 * the downloader the first time it is needed. The loop ends only after another thread calls
 * setAlive(false), and the volatile flag makes that change visible to run().
 */
package com.hs.atic.bis.lus;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Properties;

/**
 * Description: <br>
 * 定时下载安全库的线程<br>
 */
public class AutoSecDownloadThread extends Thread {
	private final Log log = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
	private static final int SLEEP_FOR_A_WHILE = 10;// 睡眠时间 单位：s
	private String filePath = "autoSecDownload.conf";// 文件名
	/**
	 * Hour compared with Calendar.HOUR_OF_DAY, so a value outside 0-23 never matches; 4 unless the
	 * conf file sets downLoadTime.
	 */
	private int autoTime = 4;// 定时下载时间

	private volatile boolean isAlive = true;// 是否执行
	private SecDownLoadUtil secDownLoadUtil;

	public AutoSecDownloadThread() {
		initConf();
	}

	@Override
	public void run() {
		log.info("Download secLibFile is running.");
		while (isAlive) {
			if (isTimeRun()) {
				try {
					if (null == secDownLoadUtil) {
						secDownLoadUtil = new SecDownLoadUtil();
					}
					log.info("download file start!");
					secDownLoadUtil.downloadSecLibFile();
					log.info("download file end!");
				} catch (Exception e) {
					log.error("download file some errors happend", e);
				}
			}

			try {
				Thread.sleep(SLEEP_FOR_A_WHILE * 1000);
			} catch (InterruptedException e) {
				log.error("download file InterruptedException error: " + e);
			}
		}
		log.info("Download secLibFile stop!");
	}

	private Boolean isTimeRun() {
		// 取得日历实例
		Calendar cal = Calendar.getInstance();
		// 取得当前小时
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		// 取得当前分
		int minute = cal.get(Calendar.MINUTE);
		// 取得当前秒
		int scond = cal.get(Calendar.SECOND);
		// 每天在配置的整点（前10秒内）更新一次
		if (hour == autoTime && 0 == minute && SLEEP_FOR_A_WHILE > scond) {
			return true;
		}
		return false;
	}

	private void initConf() {
		Properties conf = openPropertyFile();
		// A missing or unreadable file yields empty Properties, so the default 4 stays; a
		// non-numeric value makes parseInt throw from the constructor.
		String downLoadTime = conf.getProperty("downLoadTime", String.valueOf(autoTime));
		autoTime = Integer.parseInt(downLoadTime);
	}

	private Properties openPropertyFile() {
		Properties pro = new Properties();
		InputStream is = null;
		try {
			is = Thread.currentThread().getContextClassLoader()
					.getResourceAsStream(filePath);
			if (null == is) {
				throw new FileNotFoundException(filePath);
			}
			pro.load(is);
		} catch (FileNotFoundException fe) {
			log.error("autoSecDownload.conf FileNotFoundException.");
		} catch (IOException ie) {
			log.error("execute AutoSecDownloadThread.openPropertyFile() failed, IOException");
		} finally {
			if (null != is) {
				try {
					is.close();
				} catch (IOException e) {
					log.error(
							"execute AutoSecDownloadThread.openPropertyFile() failed! ",
							e);
				}
			}
		}
		return pro;
	}

	public void setAlive(boolean alive) {
		log.info("AutoSecDownloadThread isAlive: " + alive);
		this.isAlive = alive;
	}

}
