package com.hs.lego.core.notify.dao;

import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;

/**
 * Storage of the mail server settings, one row with id 1.
 */
public interface IRemoteNotifyServerDAO {
    boolean modifyEmailServer(RemoteNotifyServer remoteNotifyServer);

    RemoteNotifyServer getRemoteNotifyServer();
}
