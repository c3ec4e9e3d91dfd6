/*
 * Contract for reading the single SMS server record and updating its modem or SP settings
 * separately.
 */
package com.hs.lego.core.notify.dao;

import com.hs.lego.nem.fault.sdk.model.SmsServer;

/**
 * 短信DAO
 * @ClassName: ISmsServerDAO
 */
public interface ISmsServerDAO {

    SmsServer getSmsServer();

    boolean modifyModemServer(SmsServer smsServer);

    boolean modifyQXTSpServer(SmsServer smsServer);
}
