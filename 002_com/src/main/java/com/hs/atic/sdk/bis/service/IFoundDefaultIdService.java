package com.hs.atic.sdk.bis.service;

public interface IFoundDefaultIdService {

    void refeshDefaultBizData();

    void refeshDefaultZoneData();
}
