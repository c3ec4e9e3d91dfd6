package com.hs.atic.sdk.bis.service;

public interface IAticCommonUtilService {

    Integer getDayTableInterval();

    String getServerIp();
}
