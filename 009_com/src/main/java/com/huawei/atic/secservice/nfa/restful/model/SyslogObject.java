package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

/**
 * NFA的syslog配置（conf_type为syslog）的数据
 */
public class SyslogObject implements Serializable {

    private static final long serialVersionUID = 1L;
}
