package com.hs.lego.nem.fault.service;

import com.hs.lego.nem.fault.dao.INotifySetDao;
import com.hs.lego.nem.fault.sdk.model.NotifyPathSet;
import com.hs.lego.nem.fault.sdk.service.INotifySetService;

/**
 * Reads the notify path settings through INotifySetDao.
 */
public class NotifySetServiceImpl implements INotifySetService {
    private INotifySetDao notifySetDao;

    @Override
    public NotifyPathSet getNotifyPathSet(long notifyMode) {
        return notifySetDao.getNotifyPathSet(notifyMode);
    }

    public void setNotifySetDao(INotifySetDao notifySetDao) {
        this.notifySetDao = notifySetDao;
    }
}
