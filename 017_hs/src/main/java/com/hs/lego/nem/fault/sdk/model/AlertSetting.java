package com.hs.lego.nem.fault.sdk.model;

import java.io.Serializable;

/**
 * The base of the alarm push receiver settings that AlertNotifyDAOImpl stores by class name.
 */
public class AlertSetting implements Serializable {
    private static final long serialVersionUID = 2629151917452001853L;
}
