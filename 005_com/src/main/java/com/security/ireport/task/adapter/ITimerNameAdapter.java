package com.security.ireport.task.adapter;

import com.security.ireport.model.vo.JsonValueObj;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;

/**
 * How a product names the report files of scheduled tasks that use templates.
 */
public interface ITimerNameAdapter {
    /**
     * @return whether the file takes the template's name (else the engine's template report name)
     */
    boolean useTimeTaskTemplateName();

    /**
     * @return the suffix of the file name for the period that a run at cal covers
     */
    String productTimeName(Locale locale, int schedule, Calendar cal, Map<String, JsonValueObj> reportCond);
}
