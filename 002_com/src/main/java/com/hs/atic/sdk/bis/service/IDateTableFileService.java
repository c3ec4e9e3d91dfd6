package com.hs.atic.sdk.bis.service;

/**
 * datetable.properties 中的引流与环回开关
 */
public interface IDateTableFileService {

    boolean isOpenKIO();

    int getLoopBack300DelayTime();

    int getDivertIpMask();

    int getDivertIpv6Mask();

    int getLinkageDivertIpMask();

    boolean isCancelDivertByDetect();

    boolean isOpenLoopBack300();

    boolean isLinkageWhenCloudClean();

    int getRetryDivertSleepTime();
}
