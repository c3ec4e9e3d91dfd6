package com.hs.lego.nem.fault.sdk.service;

import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;

/**
 * The e-mail (SMTP) server that notifications are sent through.
 */
public interface IRemoteNotifyServerService {
    boolean modifyEmailServer(RemoteNotifyServer remoteNotifyServer);

    RemoteNotifyServer getRemoteNotifyServer();

    int testSendEmail(RemoteNotifyServer remoteNotifyServer);
}
