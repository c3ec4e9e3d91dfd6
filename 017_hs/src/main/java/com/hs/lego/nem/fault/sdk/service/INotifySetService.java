package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.NotifyPathSet;

/**
 * The notify path settings, by notify mode (bean "notifySetService").
 */
public interface INotifySetService {
    /**
     * @return the setting of the mode, or null when there is none
     */
    NotifyPathSet getNotifyPathSet(long notifyMode);
}
