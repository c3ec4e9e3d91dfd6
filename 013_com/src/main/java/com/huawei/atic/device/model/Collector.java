package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * Minimal entity so that CollectorDao compiles; part 013 gives it its members.
 */
public class Collector implements Serializable {

    private static final long serialVersionUID = 1L;
}
