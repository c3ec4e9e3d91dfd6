/*
 * Runs device fingerprint analysis on one capture file, at <install path>/pcap/<fileName>.pcap,
 * through the synchronous PcapAnalysisCbb instance, which fills a by-reference PcapAnalysisResult.
 * parse returns a list holding that single result, or an empty list if any exception is thrown.
 */
package com.hs.atic.collector.biz;

import com.hs.atic.bis.model.PcapAnalysisResult;
import com.huawei.atic.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.PcapAnalysisCbb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 解析pcap包中的设备指纹（操作系统、浏览器、使用习惯）
 */
public final class ParseFingerPrint {
	private static final Logger LOGGER = LogManager.getInstance().getPcapLogger();

	// 静态化类防止外部实例化
	private ParseFingerPrint() {
	}

	public static List<PcapAnalysisResult> parse(String protocol,
			String fileName) {
		LOGGER.info("begin to parse...");
		PcapAnalysisCbb pcapAnalysisCbb = null;
		List<PcapAnalysisResult> analysisResult = new ArrayList<PcapAnalysisResult>();
		String dir = AticInstallUtil.getInstance().getCollectorInstallPath()
				+ File.separator + "pcap";
		String filePath = dir + File.separator + fileName + ".pcap";
		try {
			pcapAnalysisCbb = PcapAnalysisCbb.SYNC_INSTANCE;
			final PcapAnalysisResult.ByReference fingerResult = new PcapAnalysisResult.ByReference();
			// The returned status code is only logged; the result is added to the list whatever
			// its value.
			int resultNumber = pcapAnalysisCbb.startFingerAnalysis(filePath,
					fingerResult);
			LOGGER.info("parse state is:" + resultNumber);
			LOGGER.info("PcapAnalysisResult is:" + fingerResult.toString());
			analysisResult.add(fingerResult);
		} catch (Exception e) {
			LOGGER.error("parse error.", e);
		}
		LOGGER.info("end to parse.");
		return analysisResult;
	}
}
