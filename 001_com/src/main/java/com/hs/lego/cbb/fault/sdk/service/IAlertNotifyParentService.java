package com.hs.lego.cbb.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.AlertAudioSetting;

/**
 * The alarm notification settings of users (bean "alertNotifyService").
 */
public interface IAlertNotifyParentService {
    /**
     * @param userId the user
     * @return the user's alarm sound settings, or null
     */
    AlertAudioSetting getAudioSettingForm(long userId);
}
