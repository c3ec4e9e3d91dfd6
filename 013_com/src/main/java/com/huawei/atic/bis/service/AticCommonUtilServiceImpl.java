package com.huawei.atic.bis.service;

import com.hs.lego.core.sdk.util.AddressUtil;
import com.huawei.atic.sdk.bis.service.IAticCommonUtilService;

/**
 * 系统公共信息：本服务器的IP为系统属性nms.server.host，未设置时为本机地址
 */
public class AticCommonUtilServiceImpl implements IAticCommonUtilService {

    @Override
    public String getServerIp() {
        return AddressUtil.getRealLocalServerIp();
    }
}
