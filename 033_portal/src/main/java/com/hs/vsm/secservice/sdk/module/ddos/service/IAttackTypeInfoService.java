package com.hs.vsm.secservice.sdk.module.ddos.service;

import java.util.Map;

/**
 * The attack types that the devices report: type id to the i18n key of its name.
 */
public interface IAttackTypeInfoService {

    Map<Integer, String> getAllAttackType();
}
