package com.hs.lego.nem.fault.service;

import com.hs.lego.cbb.fault.sdk.service.IAlertNotifyParentService;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.nem.fault.sdk.model.AlertAudioSetting;

import java.util.List;

/**
 * The users' alarm sounds, stored by user id; a user who has stored none has those of the default
 * administrator (user 1, platform.sql).
 */
public class AlertNotifyServiceImpl implements IAlertNotifyParentService {
    private ICommonDao commonDao;

    @Override
    public AlertAudioSetting getAudioSettingForm(long userId) {
        List<AlertAudioSetting> settings = commonDao.find("from AlertAudioSetting where userId in (?, ?) order by userId desc",
            userId, 1L);
        return settings.isEmpty() ? null : settings.get(0);
    }

    public void setCommonDao(ICommonDao commonDao) {
        this.commonDao = commonDao;
    }
}
