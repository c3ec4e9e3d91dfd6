package com.hs.atic.sdk.analysis.form;

import java.io.Serializable;

/**
 * The conditions of a report query over devices: which service type (cleaning 0, detecting 1) the
 * chosen devices have.
 */
public abstract class BaseConditionForm implements Serializable {

    private static final long serialVersionUID = 1L;

    public abstract void setDeviceType(Integer deviceType);
}
