/*
 * Runs forever as a background thread that checks every 30 seconds whether the previous day still
 * needs its daily summary, and if so has SummaryManager clear and then build it. Progress is kept
 * both in the dailySummaryConf field and in a one-line conf file as "date,status". The value "-1"
 * means the state is unknown, which forces a reload from the file or a reset to today. Before
 * doDailySummary runs, the status is written as 1, so an interrupted run leaves 1 behind and the
 * next pass clears the partial data first. On success the state moves to today's start with status
 * 0, so later passes return early until the next day begins.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.protal.ProtalConstants;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 日统计线程：新的一天到来后（凌晨0点的小时过后）统计前一天的数据，
 * 统计进度保存在配置文件中。
 */
public class SummaryThread extends Thread {

	private static final Logger LOGGER = LogManager.getInstance().getDaySummLog();

	/**
	 * Pause between passes; a pass that fails or returns early is simply tried again after this
	 * delay.
	 */
	private static final int I_WANNA_SLEEP_FOR_A_WHILE = 30000; //ms

	private static final String DAILY_SUMMARY_CONF_FILE_PATH = "conf//DailySummary.conf";

	// 第一部分是long型，希望处理的时间; 第二部分0||1，表示(0)未开始处理，(1)处理中
	private String dailySummaryConf = "-1";
	
	public SummaryThread() {
		setName("SummaryThread");
	}
	
	
	@Override
	public void run() {
		// Every exception from a pass is caught and logged, so a bad pass (for example a conf line
		// that fails to parse) never ends the thread; an interrupt is also only logged, and the
		// loop goes on.
		while (true) {

			try {
				startDailySummary();
			} catch (Exception e) {
				LOGGER.error("Starting daily summary failed.", e);
			}
			try {
				Thread.sleep(I_WANNA_SLEEP_FOR_A_WHILE);
			} catch (InterruptedException e) {
				LOGGER.error("Interrupted Exception occurred when starting daily & monthly summary.", e);
			}
		}

	}

	private void startDailySummary() {
		/***********************************************
		 * 首先确定dailySummaryConf是什么
		 **********************************************/
		if (!isDailySummaryConfValid()) {// dailySummaryConf无效

			// read again from file
			try {
				// A missing file throws from the reader and is logged, an empty file yields "-1",
				// and a null line is mapped back to "-1"; in each of these cases the block below
				// falls back to today's start with status 0.
				dailySummaryConf = this.readSummaryConfFile(DAILY_SUMMARY_CONF_FILE_PATH);
				if (CommonUtil.isNull(dailySummaryConf)) {
					dailySummaryConf = "-1";
				}
			} catch (IOException e) {
				LOGGER.error("Read config file error.", e);
			}


			// get config info for daily summary
			if (!isDailySummaryConfValid()) {
				dailySummaryConf = summaryConfForToday();
				try {
					// If this write fails the pass ends, so the same reset is tried again after
					// the sleep.
					this.writeSummaryConfFile(DAILY_SUMMARY_CONF_FILE_PATH, dailySummaryConf);
				} catch (IOException e) {
					LOGGER.error("write config files error,system will retry ", e);
					return;

				}
			}
		}

		// 得到要统计的数据的时间
		long dateTobeSummarized = this.getDateTobeSummarized(dailySummaryConf);
		long status = this.getStatus(dailySummaryConf);

		// 判断是否到了新的一天
		long today = CommonUtil.time4TodayBeginning();
		// Once a day is done the stored date equals today's start, so every later pass stops here
		// until the date rolls over.
		if (dateTobeSummarized >= today) { // 正常
			return;
		}
		// 如果要统计的日期早于昨天，先补统计该天，再直接跳到昨天
		if (today - dateTobeSummarized > 24 * 60 * 60) {
			LOGGER.info("Some data will be throw because of overtime ");
			try {
				// Example with one day as 86400: if today starts at T and the stored date is
				// T-86400, the gap is exactly 86400, which is not greater, so yesterday is
				// summarized normally below; a stored date of T-259200 is cleared and summarized
				// here once, then the state jumps to T-86400 with status 0, and the days between
				// are not summarized.
				SummaryManager.clearData(dateTobeSummarized);

				try {
					SummaryManager.doDailySummary(dateTobeSummarized);
				} catch (Exception e) {
					LOGGER.error("summary data failure,Time is " + dateTobeSummarized, e);
				}

				// The jump happens even when the catch-up summary above threw, because that error
				// is only logged.
				dateTobeSummarized = today - 24 * 60 * 60;
				status = 0;
				dailySummaryConf = dateTobeSummarized + "," + status;

				this.writeSummaryConfFile(DAILY_SUMMARY_CONF_FILE_PATH, (today - 24 * 60 * 60 + "," + 0));
			} catch (IOException e) {
				LOGGER.error("write config files error,system will retry ", e);
				return;

			}
		}

		LOGGER.info("Summary begin");
		// 判断当前是否处于统计专用区间
		int newHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

		// No summary runs during hour 0; the pass returns and retries after the sleep, so
		// yesterday's work starts from hour 1 on.
		if (newHour == 0) {
			return;
		}

		// 清除多余的文件
		this.deleteOldPartFileOfMss();

		// Status 1 means an earlier attempt wrote the in-progress mark and did not finish, so its
		// partial rows are cleared before the day is redone; if clearing fails the state is left
		// as is for the next pass.
		if (status != 0) { // 如果上次有数据没有删掉
			if (!SummaryManager.clearData(dateTobeSummarized)) {
				LOGGER.info("system will retry ");
				return;
			}
			LOGGER.info("Deleting trash data succeeded");
		}

		// write the config file
		dailySummaryConf = dateTobeSummarized + "," + 1;
		boolean isSucess;
		try {
			// The in-progress mark must be on disk before the summary starts; otherwise a crash
			// mid-summary would look like a clean status 0 on restart, and the partial rows would
			// not be cleared.
			this.writeSummaryConfFile(DAILY_SUMMARY_CONF_FILE_PATH, dailySummaryConf);
			isSucess = true;
		} catch (IOException e) {
			LOGGER.error("write config files error,system will retry ", e);
			return;
		}

		try {
			isSucess = SummaryManager.doDailySummary(dateTobeSummarized);
		} catch (Exception e) {
			LOGGER.error("SummaryManager.doDailySummary", e);
			// On an exception the partial rows are cleared at once and the state stays at status
			// 1, so the next pass clears again and retries.
			SummaryManager.clearData(dateTobeSummarized);
			return;
		}

		// When doDailySummary returns false the state also stays at status 1, which leads to a
		// clear and a retry on the next pass.
		if (isSucess) {
			dailySummaryConf = summaryConfForToday();
			try {
				this.writeSummaryConfFile(DAILY_SUMMARY_CONF_FILE_PATH, dailySummaryConf);
			} catch (IOException e) {
				LOGGER.error("write config files error,system will retry ", e);
				return;
			}
			LOGGER.info("Summary sucessed!!!");
		}

	}

	private static class FilenameFilterImpl implements FilenameFilter {
		@Override
		public boolean accept(File dir, String name) {
			// Matches on the file name suffix only; the directory argument is not used.
			return name.endsWith(".part");
		}
	}

	/***************
	 * 删除今天之前修改的Part文件
	 ******************************/
	private void deleteOldPartFileOfMss() {
		try {
			List<File> partFiles = new ArrayList<>();
			File directory = new File(ProtalConstants.PROTAL_EVENT_FILE_DIRECTORY);
			// listFiles returns null when the directory is missing or unreadable, which leaves the
			// list empty and the loop below a no-op.
			File[] files = directory.listFiles(new FilenameFilterImpl());
			if (files != null) {
				Collections.addAll(partFiles, files);
			}

			Calendar calendar = Calendar.getInstance();
			// The cutoff is the start of the current day in milliseconds, the same scale
			// File.lastModified uses; only .part files changed before it are deleted, and a failed
			// delete is logged without stopping the loop.
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			long todayTime = calendar.getTimeInMillis();

			for (File file : partFiles) {
				long lastModifyTime = file.lastModified();
				if (lastModifyTime < todayTime) { // 把今天之前的文件删除
					if (!file.delete()) {
						LOGGER.error("delete file in error");
					}
				}
			}

		} catch (Exception e) {
			LOGGER.error("deleteOldPartFileOfMss error:", e);
		}
	}

	/***************
	 * 读取配置文件
	 * @param filePath 配置文件路径
	 ******************************/
	private String readSummaryConfFile(String filePath) throws IOException {
		String summaryConf = "-1";
		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "utf-8"));
		try {
			// ready() is false for an empty file, which keeps the default "-1"; only the first
			// line is read.
			if (bufferedReader.ready()) {
				summaryConf = bufferedReader.readLine();
			}
		} catch (IOException e) {
			LOGGER.error("bufferedReader read error");
			return summaryConf;
		}
		finally{
			bufferedReader.close();
		}
		
		return summaryConf;
	}

	/***************
	 * 写入配置文件
	 * @param filePath 配置文件路径
	 * @param summaryConfForToday 字符串
	 ******************************/
	private void writeSummaryConfFile(String filePath, String summaryConfForToday) throws IOException {
		// Each call truncates the file and rewrites the whole state string with no trailing
		// newline, which readSummaryConfFile reads back as its first line.
		BufferedWriter fileWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath), "UTF-8"));
		try {
			fileWriter.write(summaryConfForToday);
		} catch (IOException e) {
			LOGGER.error("fileWriter write in error");
			return;
		}
		finally{
			fileWriter.close();
		}
		
	}

	/***************
	 * 查看日统计是否有效
	 *****************************/
	private boolean isDailySummaryConfValid() {
		// Only the exact string "-1" counts as invalid; any other value goes to the two parsers
		// below.
		return !dailySummaryConf.equals("-1");
	}

	/***************
	 * 获取今天的配置信息
	 *****************************/
	private String summaryConfForToday() {

		// Today's start with status 0 marks everything before today as summarized.
		return CommonUtil.time4TodayBeginning() + ",0";
	}

	/********************
	 * 获取要统计的时间
	 * @param summaryConf 配置信息
	 * @return long  要统计的时间
	 *********************************/
	private long getDateTobeSummarized(String summaryConf) {
		String[] temp = summaryConf.split(",");
		// A non-numeric first field throws NumberFormatException, which propagates up to run.
		return Long.parseLong(temp[0]);
	}

	/********************
	 * 获取统计状态
	 * @param summaryConf 配置信息
	 * @return long status = 0表示未开始处理 1表示处理中（上次可能中断）
	 *********************************/
	private long getStatus(String summaryConf) {
		String[] temp = summaryConf.split(",");
		// A value with no comma throws ArrayIndexOutOfBoundsException here, which run catches and
		// logs.
		return Long.parseLong(temp[1]);
	}

}
