package com.hs.lego.nem.fault.dao;

import com.hs.lego.nem.fault.sdk.model.NotifyPathSet;

import java.util.List;

/**
 * Storage of the notify path settings (T_NotifyPathSet).
 */
public interface INotifySetDao {
    List<NotifyPathSet> getAllNotifyPathSet();

    NotifyPathSet getNotifyPathSet(long notifyMode);

    boolean saveNotifyPathSet(List<NotifyPathSet> notifyPathSetList);
}
