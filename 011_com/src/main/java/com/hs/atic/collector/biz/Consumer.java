/*
 * Abstract worker thread that repeatedly pulls packets from a ConcurrentLinkedQueue, or from a
 * Buffer when no queue is set, and hands each batch to the subclass's proceedPacket. Set the queue
 * or the buffer before starting the thread. run loops until stopCosume sets the volatile stop
 * flag. On each pass it skips work while the system clock has moved back, recovers from
 * OutOfMemoryError by emptying the buffer, and then sleeps for waitTime.
 */
package com.hs.atic.collector.biz;

import com.huawei.atic.util.AticInstallUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.collector.util.TimeTransformer;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.log4j.Logger;

public abstract class Consumer<T> extends Thread {
	protected static final int DEFAULT_WAIT_TIME = 100;
	protected static final int DEFAULT_CYCLE_NUM = 100;
	// Logger
	protected Logger logger = LogManager.getInstance().getReceiveLog();
	// Previous time stamp is used to detect system time shift.
	protected long previouseTimeStamp = System.currentTimeMillis()
			/ 1000L;
	/**
	 * Seconds stamp marking when run last took its longer 500 ms sleep.
	 */
	protected long previouseTimeStamp4WaitTime = System.currentTimeMillis()
			/ 1000L;
	// Time interval that defines how long to wait another consume().

	protected int waitTime = DEFAULT_WAIT_TIME;
	/**
	 * Upper bound on packets polled from the queue in one consume call.
	 */
	protected int cycleNum = DEFAULT_CYCLE_NUM;
	private Buffer<T> buffer;
	private ConcurrentLinkedQueue<T> packetQueue;
	private volatile boolean stop = false;

	/**
	 * meant to consume the packets
	 */
	public void consume() {
		List<T> packets = new ArrayList<T>();
		// The queue takes priority, so if both are set the buffer is never read.
		if (packetQueue != null) {
			if (!packetQueue.isEmpty()) {
				for (int i = 0; i < cycleNum; i++) {
					T packet = packetQueue.poll();
					if (packet == null) {
						break;
					}
					packets.add(packet);
				}
			}
			// Called even with an empty list when the queue had nothing to poll.
			proceedPacket(packets);
		} else if (buffer != null) {
			packets = buffer.getPackets();
			//如果取到数据则不休眠
			if (!packets.isEmpty()) {
				waitTime = 0;//buffer内有数据则立即巡视；
			} else {
				waitTime = DEFAULT_WAIT_TIME;
			}
			proceedPacket(packets);
		}
	}

	@Override
	// 这个就是一个线程，而且一直在运行，只是如果没有get到的话，睡眠100MS再去get
	public void run() {
		while (!stop) {
			try {
				// Skips consuming while the clock reads more than an hour behind the last stamp,
				// which stays unchanged meanwhile. With a stamp of 10000, a time of 6000 is
				// skipped because 6000+3600 < 10000, and 6401 resumes.
				if (System.currentTimeMillis() / 1000L
						+ 3600L < previouseTimeStamp) {
					// Have got a system time shift border. Every log before
					// previous time stamp is smaller should be dropped.
					logger.error("System time error,"
							+ " previouse time Stamp in collector is"
							+ previouseTimeStamp + LogManager.NEXT_LINE
							+ " current time is " + System.currentTimeMillis()
							+ ". And collector will drop all logs before "
							+ "next time " + previouseTimeStamp);
				} else {
					previouseTimeStamp = System.currentTimeMillis()
							/ 1000L;
					consume();
				}
				// 如果packets的数量过多导致内存使用不足时，清空buffer并休眠1s;
			} catch (OutOfMemoryError e) {
				try {
					// Calling getPackets here drains the buffer, so its packets are discarded.
					// clear then empties the fresh list and resets the drop count.
					logger.error("OutOfMemoryError buffer size is : "
							+ (buffer == null ? 0 : buffer.getPackets().size()));
					if (buffer != null) {
						buffer.clear();
					}
					try {
						//等待程序消化一段时间切不在出现OOM
						Thread.sleep(1000);
					} catch (InterruptedException e1) {
						logger.error("consumer interupted after memory  error", e1);
					}
					logger.fatal("when process packets , error happens, memory used over", e);
				} catch (Exception loggerError) {
					// The fallback writes to a file only when the logger itself is null; otherwise
					// both errors are lost.
					processLoggerIsNull(logger, e, loggerError);
				}

			} catch (Exception e) {
				try {
					logger.error("when process packets , error happens.", e);
				} catch (Exception loggerError) {
					processLoggerIsNull(logger, e, loggerError);
				}
			}
			// The saved value restores waitTime after the sleep, so the 500 ms override lasts for
			// a single sleep. For example, a waitTime of 0 becomes 500 for one pass every 300
			// seconds, then goes back to 0.
			int waitTimeTemp = waitTime;
			if (System.currentTimeMillis() / 1000L - previouseTimeStamp4WaitTime > 300L) {
				//每隔5分钟休眠稍微长一点
				waitTime = 500;
				previouseTimeStamp4WaitTime = System.currentTimeMillis() / 1000L;
			}
			try {
				// Zero, set when the buffer returned data, sends the loop straight back to consume
				// without sleeping.
				if (waitTime > 0) {
					Thread.sleep(waitTime);
				}
			} catch (InterruptedException e) {
				logger.error("Thread sleep in error");
			}
			waitTime = waitTimeTemp;
		}
	}

	private void processLoggerIsNull(Logger log, Throwable error,
			Throwable loggerError) {
		if (null == log) {
			FileWriter writer = null;
			BufferedWriter bw = null;
			final String projectPath = AticInstallUtil.getInstance()
					.getCollectorInstallPath();
			File logFile = new File(projectPath + File.separator
					+ "errorLog.txt");
			if (!logFile.exists()) {
				try {
					if (!logFile.createNewFile()) {
						System.err.println("createNewFile in error");
					}
				} catch (IOException e) {
					System.err.println("createNewFile in error");
				}
			}

			try {
				bw = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(logFile), "UTF-8"));
				bw.write(TimeTransformer.transferlong2String(System.currentTimeMillis()) + ",first error:" + error.toString());
				bw.newLine();
				bw.write(TimeTransformer.transferlong2String(System.currentTimeMillis()) + ",second error:" + loggerError.toString());
				bw.newLine();
				bw.flush();
			} catch (IOException e) {
				System.err.println("processLoggerIsNull error: " + e);
			} finally {
				// writer is always null here; only bw is closed, and closing it also closes the
				// file stream under it.
				freeDbResource(writer, bw);
			}
		}
	}
	
	public void freeDbResource(FileWriter writer, BufferedWriter bw) {
		if (writer != null) {
			try {
				writer.close();
			} catch (IOException e) {
				logger.error("FileWriter close in error");
			}
		}
		if (bw != null) {
			try {
				bw.close();
			} catch (IOException e) {
				logger.error("BufferedWriter close in error");
			}
		}
	}

	/**
	 * @param buffer
	 */
	public void setBuffer(Buffer<T> buffer) {
		this.buffer = buffer;
	}

	/**
	 * @return
	 */
	public Buffer<T> getBuffer() {
		return buffer;
	}

	/**
	 * @return
	 */
	public ConcurrentLinkedQueue<T> getPacketQueue() {
		return packetQueue;
	}

	/**
	 * @param packetQueue
	 */
	public void setPacketQueue(ConcurrentLinkedQueue<T> packetQueue) {
		this.packetQueue = packetQueue;
	}

	/**
	 * @return
	 */
	public int getCycleNum() {
		return cycleNum;
	}

	/**
	 * @param cycleNum
	 */
	public void setCycleNum(int cycleNum) {
		this.cycleNum = cycleNum;
	}

	/**
	 * @param packet
	 */
	protected abstract void proceedPacket(List<T> packet);

	/**
	 * Only sets the flag, with no interrupt, so the loop ends after the current pass and its
	 * sleep.
	 */
	public void stopCosume() {
		logger.info("consumer is stopped");
		this.stop = true;
	}
}
