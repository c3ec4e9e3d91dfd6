/*
 * Accumulates a running total of log file sizes and a list of host IPs, and one instance is shared
 * by concurrent tasks that each add their own result. Every method is synchronized on the
 * instance, so additions from different threads do not interleave, and reset zeroes the total and
 * empties the list so the recorder can be reused.
 */
package com.hs.vsm.secservice.nfa.collect.thread;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * <p>
 * This class used to record all log size and the done ips of the devices
 * </p>
 * 
 */
public class AllLogRecorder implements Serializable {
	private static final long serialVersionUID = 5420588480940151487L;
	private static final Logger LOG = Logger.getLogger(AllLogRecorder.class);

	private double allFileSize;
	private List<String> doneIPList = new ArrayList<String>();

	public synchronized void addFileSize(double fileSize) {
		LOG.info(
				"In AllLogRecorder: add fileSize, all file size last = " + this.allFileSize);
		this.allFileSize = this.allFileSize + fileSize;
	}

	public synchronized void addIp(String ip) {
		LOG.info("In AllLogRecorder: add ipList, ipList last length = " + this.doneIPList.size() + ", this ip = " + ip);
		this.doneIPList.add(ip);
	}

	public synchronized void reset() {
		LOG.info("In AllLogRecorder: reset fileSize");
		this.allFileSize = 0;
		this.doneIPList.clear();
	}

	public synchronized double getAllFileSize() {
		return allFileSize;
	}

	/**
	 * Returns the recorder's own list rather than a copy, so later addIp and reset calls show
	 * through it.
	 */
	public synchronized List<String> getDoneIPList() {
		return doneIPList;
	}
}
