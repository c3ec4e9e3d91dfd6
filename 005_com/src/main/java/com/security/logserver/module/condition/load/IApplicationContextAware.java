package com.security.logserver.module.condition.load;

import org.springframework.context.ApplicationContext;

/**
 * A class data source of a condition that wants the Spring context, which ConditionAjaxAction hands
 * it after making it.
 */
public interface IApplicationContextAware {
    void setApplicationContext(ApplicationContext applicationContext);
}
