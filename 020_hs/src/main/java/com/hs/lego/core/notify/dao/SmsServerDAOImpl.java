/*
 * Keeps one SMS server row with id 1 that holds two groups of settings: modem settings (test modem
 * phone, country flag and code, port name, baud rate) and SP settings (corporID, ip, port,
 * credentials, proxy, test SP phone). Each modify method loads or creates the row, overwrites only
 * its own group and saves it, so saving one group leaves the other intact. When the row is new,
 * the other group is given default values. getSmsServer returns the stored row or unsaved
 * defaults.
 */
package com.hs.lego.core.notify.dao;

import com.hs.lego.nem.fault.sdk.model.SmsServer;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * 短信服务器DAO
 * @ClassName: SmsServerDAOImpl
 */
public class SmsServerDAOImpl extends HibernateDaoSupport implements ISmsServerDAO {

    /**
     * 获取短信服务器。
     */
    public SmsServer getSmsServer() {
        // Defaults are returned without saving; CorporID is not set on this default object.
        SmsServer smsServer = super.getHibernateTemplate().get(SmsServer.class, 1L);
        if (null == smsServer) {
            smsServer = new SmsServer();
            smsServer.setId(1L);
            smsServer.setIp("");
            smsServer.setPort("7890");
            smsServer.setUserName("");
            smsServer.setPassword("");
            smsServer.setIsProxyEnable(false);
            smsServer.setProxyIp("");
            smsServer.setProxyPort("5002");
            smsServer.setProxyUserName("");
            smsServer.setProxyPassword("");
            smsServer.setTestSpPhone("");
            smsServer.setTestModemPhone("");
            smsServer.setIsCountryEnable(false);
            smsServer.setCountryCode("");  
            smsServer.setPortName("");
            smsServer.setBaudRate("");

        }
        return smsServer;
    }

    @Override
    public boolean modifyModemServer(SmsServer smsServer) {

        SmsServer senderServer = super.getHibernateTemplate().get(
                SmsServer.class, 1L);
        // A new row gets default SP values here, because this method sets only the modem group.
        if (null == senderServer) {
            senderServer = new SmsServer();
            senderServer.setId(1L);
            senderServer.setCorporID("");
            senderServer.setIp("");
            senderServer.setPort("7890");
            senderServer.setUserName("");
            senderServer.setPassword("");
            senderServer.setTestSpPhone("");
            senderServer.setIsProxyEnable(false);
            senderServer.setProxyIp("...");
            senderServer.setProxyPort("5002");
            senderServer.setProxyUserName("");
            senderServer.setProxyPassword("");
        }
        // Only the modem group is taken from the input; the stored SP settings stay as they were.
        senderServer.setTestModemPhone(smsServer.getTestModemPhone());
        senderServer.setIsCountryEnable(smsServer.isIsCountryEnable());
        senderServer.setCountryCode(smsServer.getCountryCode());  
        senderServer.setPortName(smsServer.getPortName());
        senderServer.setBaudRate(smsServer.getBaudRate());

        // Returns true whenever saveOrUpdate returns; template failures surface as exceptions
        // instead of false.
        super.getHibernateTemplate().saveOrUpdate(senderServer);
        return true;

    }

    @Override
    public boolean modifyQXTSpServer(SmsServer smsServer) {

        SmsServer senderServer = super.getHibernateTemplate().get(
                SmsServer.class, 1L);
        // A new row gets empty modem values here, because this method sets only the SP group.
        if (null == senderServer) {
            senderServer = new SmsServer();
            senderServer.setId(1L);
            senderServer.setTestModemPhone("");
            senderServer.setIsCountryEnable(false);
            senderServer.setCountryCode("");  
            senderServer.setPortName("");
            senderServer.setBaudRate("");
        }
        senderServer.setCorporID(smsServer.getCorporID());
        senderServer.setIp(smsServer.getIp());
        senderServer.setPort(smsServer.getPort());
        senderServer.setUserName(smsServer.getUserName());
        senderServer.setPassword(smsServer.getPassword());
        senderServer.setIsProxyEnable(smsServer.isIsProxyEnable());
        senderServer.setTestSpPhone(smsServer.getTestSpPhone());
        // Proxy details are copied only when the proxy is enabled; saving with the proxy disabled
        // stores the flag as false but keeps the old proxy IP, port and credentials in the row.
        if (smsServer.isIsProxyEnable()) {
            senderServer.setProxyIp(smsServer.getProxyIp());
            senderServer.setProxyPort(smsServer.getProxyPort());
            senderServer.setProxyUserName(smsServer.getProxyUserName());
            senderServer.setProxyPassword(smsServer.getProxyPassword());
        }
        // Like modifyModemServer, this inserts or updates row 1 and reports failure only by
        // exception.
        super.getHibernateTemplate().saveOrUpdate(senderServer);
        return true;

    }

}
