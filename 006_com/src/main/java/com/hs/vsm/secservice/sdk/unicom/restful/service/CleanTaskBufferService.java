package com.hs.vsm.secservice.sdk.unicom.restful.service;

import com.hs.atic.sdk.bis.unicom.entity.RestCleanStartTaskInfo;
import com.hs.atic.sdk.bis.unicom.entity.RestCleanStopTaskInfo;

/**
 * Queues between the clean task REST resource and the start and stop threads, and the settings
 * read from unicom.xml.
 */
public interface CleanTaskBufferService {
    /**
     * @return false when the start queue is full
     */
    boolean offerCleanStartTask(RestCleanStartTaskInfo cleanStartTaskInfo);

    /**
     * Waits for the next start task.
     *
     * @return the task, or null when interrupted
     */
    RestCleanStartTaskInfo takeCleanStartTask();

    /**
     * @return false when the stop queue is full
     */
    boolean offerCleanStopTask(RestCleanStopTaskInfo cleanStopTaskInfo);

    /**
     * Waits for the next stop task.
     *
     * @return the task, or null when interrupted
     */
    RestCleanStopTaskInfo takeCleanStopTask();

    /**
     * @param key isOpen, cleanTaskStartUri or cleanTaskStopUri
     * @return the setting, or null
     */
    String getConfigMapValue(String key);
}
