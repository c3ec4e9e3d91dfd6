package com.hs.lego.core.sp.sdk.model;

/**
 * Settings of an SMS service provider, as handed to a test send.
 */
public class SmsConfig {
}
