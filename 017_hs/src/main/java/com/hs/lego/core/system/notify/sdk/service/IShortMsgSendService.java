package com.hs.lego.core.system.notify.sdk.service;

/**
 * Sends short messages through the configured SMS channel.
 */
public interface IShortMsgSendService {
    /**
     * Sends content to every number, in the given send mode.
     */
    void sendSms(String content, String[] phoneTo, int smsMode);
}
