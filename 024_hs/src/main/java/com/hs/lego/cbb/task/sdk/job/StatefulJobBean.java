package com.hs.lego.cbb.task.sdk.job;

import org.quartz.DisallowConcurrentExecution;
import org.quartz.PersistJobDataAfterExecution;

/**
 * A task job of which one run at a time executes.
 */
@DisallowConcurrentExecution
@PersistJobDataAfterExecution
public abstract class StatefulJobBean extends BaseJobBean {
}
