package com.huawei.atic.device.model;

import java.io.Serializable;

/**
 * Minimal model so that IAticDeviceService compiles; part 007 gives it its members.
 */
public class Interface implements Serializable {

    private static final long serialVersionUID = 1L;
}
