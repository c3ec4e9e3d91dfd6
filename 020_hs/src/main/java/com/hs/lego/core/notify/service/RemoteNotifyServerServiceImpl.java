/*
 * Serves the remote notification mail server settings: reads and updates go straight to the
 * injected DAO, and a test send goes through the injected email service. Both collaborators come
 * in through setters and are not checked for null, so they must be set before any service method
 * runs.
 */
package com.hs.lego.core.notify.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.notify.dao.IRemoteNotifyServerDAO;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.system.notify.sdk.service.IEmailSendService;
import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;
import com.hs.lego.nem.fault.sdk.service.IRemoteNotifyServerService;

public class RemoteNotifyServerServiceImpl implements IRemoteNotifyServerService {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_SERVER);
    private IRemoteNotifyServerDAO remoteNotifyServerDAO;
    private IEmailSendService emailSendService;

    @Override
    public boolean modifyEmailServer(RemoteNotifyServer remoteNotifyServer) {
        return remoteNotifyServerDAO.modifyEmailServer(remoteNotifyServer);
    }

    @Override
    public RemoteNotifyServer getRemoteNotifyServer() {
        return remoteNotifyServerDAO.getRemoteNotifyServer();
    }

    @Override
    public int testSendEmail(RemoteNotifyServer remoteNotifyServer) {
        int res;
        try {
            // Sends one message with a fixed subject and body to the single address from
            // getTestEmail(), using the settings passed in rather than those read from the DAO.
            int[] result = emailSendService.sendEmail(remoteNotifyServer, "test", "this is a test!",
                    new String[] { remoteNotifyServer.getTestEmail() });
            // Only the first status code is returned; an empty or null result throws here and is
            // caught below, giving -1.
            res = result[0];
        } catch (Exception e) {
            LOGGER.error("test email exception.", e);
            res = -1;
        }
        return res;
    }

    public IRemoteNotifyServerDAO getRemoteNotifyServerDAO() {
        return remoteNotifyServerDAO;
    }

    public void setRemoteNotifyServerDAO(IRemoteNotifyServerDAO remoteNotifyServerDAO) {
        this.remoteNotifyServerDAO = remoteNotifyServerDAO;
    }

    public IEmailSendService getEmailSendService() {
        return emailSendService;
    }

    public void setEmailSendService(IEmailSendService emailSendService) {
        this.emailSendService = emailSendService;
    }
}
