package com.hs.atic.sdk.bis.form;

import java.io.Serializable;

/**
 * 报文中的一条特征；报文分析页面的特征列表以它为元素。
 */
public class PacketFingerPrintInfoForm implements Serializable {

    private static final long serialVersionUID = 1L;
}
