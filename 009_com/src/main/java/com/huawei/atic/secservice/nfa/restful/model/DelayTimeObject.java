package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

/**
 * NFA的异常延时配置（conf_type为abn_delay）的数据
 */
public class DelayTimeObject implements Serializable {

    private static final long serialVersionUID = 1L;
}
