package com.security.ireport.model.vo;

/**
 * The timer of a product's scheduled task, handed to IReportProductAdapter.addRpsConfCommTaskTimer.
 */
public class SigTaskTimerConfig {
}
