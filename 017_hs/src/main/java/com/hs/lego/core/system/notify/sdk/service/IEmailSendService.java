package com.hs.lego.core.system.notify.sdk.service;

import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;

/**
 * Sends e-mail through the notification mail server. The first status code of a send is 0 on
 * success, else the cause: 1 bad sender address, 2 bad content, 3 invalid recipient, 4 recipient
 * not settable, 5 server not reachable, 6 timeout, 7 bad validation address, 8 proxy not reachable,
 * 12 authentication failed.
 */
public interface IEmailSendService {
    /**
     * Sends through the given server settings (e.g. before they are saved).
     */
    int[] sendEmail(RemoteNotifyServer remoteNotifyServer, String subject, String content, String[] emailTo);

    /**
     * Sends through the stored server settings.
     */
    int[] sendEmail(String subject, String content, String[] emailTo);
}
