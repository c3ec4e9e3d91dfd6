/*
 * Stores the remote notification settings (mail server, sender, signature, proxy, credentials and
 * transfer mode) as a single row with id 1, through the HibernateTemplate inherited from
 * HibernateDaoSupport. modifyEmailServer loads that row or creates it, copies the input's fields
 * onto it and saves it. getRemoteNotifyServer returns the stored row, or a default object that is
 * not saved.
 */
package com.hs.lego.core.notify.dao;

import com.hs.lego.nem.fault.sdk.model.RemoteNotifyServer;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * RemoteNotifyServerDAO
 *
 */

public class RemoteNotifyServerDAOImpl extends HibernateDaoSupport implements IRemoteNotifyServerDAO {

    /**
     *修改远程通知配置参数
     */
    public boolean modifyEmailServer(RemoteNotifyServer remoteNotifyServer) {
        // A null input returns false before any database access; every other path returns true,
        // and template failures propagate as exceptions.
        if (null == remoteNotifyServer) {
            return false;
        }
        // The row id is fixed at 1, so there is only ever one settings record.
        RemoteNotifyServer remoteServer = super.getHibernateTemplate().get(RemoteNotifyServer.class, 1L);
        if (remoteServer == null) {
            remoteServer = new RemoteNotifyServer();
            remoteServer.setId(1L);
        }
        // Each field listed is copied whatever its value, so the input must carry the complete
        // settings, not just the changed ones.
        remoteServer.setServer(remoteNotifyServer.getServer());
        remoteServer.setPort(remoteNotifyServer.getPort());
        remoteServer.setEmailFrom(remoteNotifyServer.getEmailFrom());
        remoteServer.setIsValidateEnable(remoteNotifyServer.isIsValidateEnable());
        remoteServer.setIsProxyEnable(remoteNotifyServer.isIsProxyEnable());
        remoteServer.setTestEmail(remoteNotifyServer.getTestEmail());
        remoteServer.setEmailSignature(remoteNotifyServer.getEmailSignature());
        remoteServer.setProxyServer(remoteNotifyServer.getProxyServer());
        remoteServer.setProxyPort(remoteNotifyServer.getProxyPort());
        remoteServer.setUserName(remoteNotifyServer.getUserName());
        remoteServer.setPassword(remoteNotifyServer.getPassword());
        remoteServer.setTransMode(remoteNotifyServer.getTransMode());
        // saveOrUpdate inserts the row created above or updates the loaded one.
        super.getHibernateTemplate().saveOrUpdate(remoteServer);
        return true;
    }

    /**
     * 获取远程通知配置参数
     */
    public RemoteNotifyServer getRemoteNotifyServer() {
        // When no row exists, defaults are built here but not persisted, for example port "465",
        // proxy port "1080" and transMode 1; the first modifyEmailServer call stores a real row.
        RemoteNotifyServer remoteServer = super.getHibernateTemplate().get(RemoteNotifyServer.class, 1L);
        if (remoteServer == null) {
            remoteServer = new RemoteNotifyServer();
            remoteServer.setId(1L);
            remoteServer.setServer("");
            remoteServer.setPort("465");
            remoteServer.setEmailFrom("");
            remoteServer.setIsValidateEnable(false);
            remoteServer.setUserName("");
            remoteServer.setPassword("");
            remoteServer.setIsProxyEnable(false);
            remoteServer.setProxyServer("");
            remoteServer.setProxyPort("1080");
            remoteServer.setTestEmail("");
            remoteServer.setTransMode(1);
        }
        return remoteServer;
    }

}
