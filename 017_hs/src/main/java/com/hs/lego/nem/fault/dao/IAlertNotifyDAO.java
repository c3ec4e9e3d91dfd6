package com.hs.lego.nem.fault.dao;

import com.hs.lego.nem.fault.sdk.model.AlertSetting;

import java.io.Serializable;
import java.util.List;
import java.util.Properties;

/**
 * Storage of the alarm push receiver settings, by entity class name.
 */
public interface IAlertNotifyDAO {
    AlertSetting getAlertSetting(Serializable id, String className);

    List<AlertSetting> getAlertSettingList(String className, Properties prop);

    boolean addAlertSetting(AlertSetting setting);

    boolean updateAlertSetting(AlertSetting setting);
}
