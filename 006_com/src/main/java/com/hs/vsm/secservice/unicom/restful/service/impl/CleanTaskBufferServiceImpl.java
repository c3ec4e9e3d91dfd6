/*
 * Fronts a shared CleanTaskBuffer that holds separate queues for start and stop task infos plus a
 * config map. Producers offer tasks, consumers block in take until one arrives, and config values
 * are looked up by key. The buffer comes from the setter and must be set before any other call.
 */
package com.hs.vsm.secservice.unicom.restful.service.impl;

import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStopTaskInfo;
import com.hs.vsm.secservice.sdk.unicom.restful.service.CleanTaskBufferService;
import com.hs.vsm.secservice.unicom.model.CleanTaskBuffer;

public class CleanTaskBufferServiceImpl implements CleanTaskBufferService {
	private CleanTaskBuffer cleanTaskBuffer;
	
	@Override
	public boolean offerCleanStartTask(RestCleanStartTaskInfo cleanStartTaskInfo) {
		// offer does not wait: it returns false when the queue refuses the element, and the caller
		// must handle that.
		return cleanTaskBuffer.getStartQueue().offer(cleanStartTaskInfo);
	}

	@Override
	public RestCleanStartTaskInfo takeCleanStartTask() {
		RestCleanStartTaskInfo startTask = null;
		try {
			// take blocks until a task arrives. On interrupt the flag is restored and null is
			// returned, so callers must handle null.
			startTask = cleanTaskBuffer.getStartQueue().take();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			e.printStackTrace();
		}
		return startTask;
	}

	@Override
	public boolean offerCleanStopTask(RestCleanStopTaskInfo cleanStopTaskInfo) {
		return cleanTaskBuffer.getStopQueue().offer(cleanStopTaskInfo);
	}

	@Override
	public RestCleanStopTaskInfo takeCleanStopTask() {
		RestCleanStopTaskInfo stopTask = null;
		try {
			stopTask = cleanTaskBuffer.getStopQueue().take();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			e.printStackTrace();
		}
		return stopTask;
	}

	@Override
	public String getConfigMapValue(String key) {
		return cleanTaskBuffer.getConfigMap().get(key);
	}

	public CleanTaskBuffer getCleanTaskBuffer() {
		return cleanTaskBuffer;
	}

	public void setCleanTaskBuffer(CleanTaskBuffer cleanTaskBuffer) {
		this.cleanTaskBuffer = cleanTaskBuffer;
	}
	
}
