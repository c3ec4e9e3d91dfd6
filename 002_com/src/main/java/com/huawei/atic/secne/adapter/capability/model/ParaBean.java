package com.huawei.atic.secne.adapter.capability.model;

import java.io.Serializable;

/**
 * Minimal model so that IDdosDevCapabilityService compiles; part 002 gives it its members.
 */
public class ParaBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
