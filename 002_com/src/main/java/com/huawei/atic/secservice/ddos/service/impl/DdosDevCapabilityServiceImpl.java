package com.huawei.atic.secservice.ddos.service.impl;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.capability.model.ParaBean;
import com.huawei.atic.secservice.sdk.module.ddos.service.IDdosDevCapabilityService;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * 设备能力服务：能力定义在类路径的devCapability.properties中，键为“设备型号.业务类型”或“设备型号”，
 * 值为逗号分隔的支持属性；没有定义的型号不支持任何可选属性
 */
public final class DdosDevCapabilityServiceImpl implements IDdosDevCapabilityService {

    private static final String CAPABILITY_FILE = "/devCapability.properties";

    private static final DdosDevCapabilityServiceImpl INSTANCE = new DdosDevCapabilityServiceImpl();

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private final Properties capability = new Properties();

    private DdosDevCapabilityServiceImpl() {
        InputStream in = DdosDevCapabilityServiceImpl.class.getResourceAsStream(CAPABILITY_FILE);
        if (null == in) {
            return;
        }
        try {
            capability.load(in);
        } catch (IOException e) {
            logger.error("load device capability failed.", e);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                logger.error("close device capability file failed.", e);
            }
        }
    }

    public static IDdosDevCapabilityService getInstance() {
        return INSTANCE;
    }

    @Override
    public Set<String> getAllSupportedAttr(DeviceTypeInfo deviceTypeInfo) {
        Set<String> attrs = new HashSet<String>();
        if (null == deviceTypeInfo || null == deviceTypeInfo.getDevType()) {
            return attrs;
        }
        String value = capability.getProperty(deviceTypeInfo.getDevType() + "." + deviceTypeInfo.getDevVersion());
        if (null == value) {
            value = capability.getProperty(deviceTypeInfo.getDevType());
        }
        if (null != value) {
            for (String attr : value.split(",")) {
                if (!attr.trim().isEmpty()) {
                    attrs.add(attr.trim());
                }
            }
        }
        return attrs;
    }

    @Override
    public Map<String, ParaBean> getAllParaBeanMap(DeviceTypeInfo deviceTypeInfo) {
        return new HashMap<String, ParaBean>();
    }

    @Override
    public ParaBean getParaBean(DeviceTypeInfo deviceTypeInfo, String paraName) {
        return getAllParaBeanMap(deviceTypeInfo).get(paraName);
    }
}
