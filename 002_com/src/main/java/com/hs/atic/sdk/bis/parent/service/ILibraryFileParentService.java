package com.hs.atic.sdk.bis.parent.service;

import java.util.Locale;

/**
 * 特征库文件服务中供告警模块使用的地域名称查询
 */
public interface ILibraryFileParentService {

    /**
     * 按当前用户语言取地域名称
     */
    String getIpLocationNameById(String id);

    String getIpLocationNameById(String id, Locale locale);
}
