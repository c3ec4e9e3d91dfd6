package com.security.logserver.module.condition.load.paramparse;

/**
 * Turns an argument of a condition's data source call, as the page sends it in JSON, into the value
 * of the parameter's type.
 */
public interface IInvokerParamParser {
    Object parse(Object argument);
}
