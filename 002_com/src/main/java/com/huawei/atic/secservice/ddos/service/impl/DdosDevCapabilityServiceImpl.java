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
 * 值为逗号分隔的支持属性；没有定义的型号不支持任何可选属性。参数定义的键为“param.参数名.项”，项为
 * range（取值列表）、default、min、max、unit，各型号相同
 */
public final class DdosDevCapabilityServiceImpl implements IDdosDevCapabilityService {

    private static final String CAPABILITY_FILE = "/devCapability.properties";

    private static final String PARAM = "param.";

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
        Map<String, ParaBean> paras = new HashMap<String, ParaBean>();
        for (String key : capability.stringPropertyNames()) {
            if (!key.startsWith(PARAM)) {
                continue;
            }
            String name = key.substring(PARAM.length(), key.lastIndexOf('.'));
            String item = key.substring(key.lastIndexOf('.') + 1);
            String value = capability.getProperty(key).trim();
            ParaBean para = paras.get(name);
            if (null == para) {
                para = new ParaBean();
                paras.put(name, para);
            }
            if ("range".equals(item)) {
                para.setParaRange(value);
            } else if ("default".equals(item)) {
                para.setParaDefault(Integer.valueOf(value));
            } else if ("min".equals(item)) {
                para.setMinVal(Long.valueOf(value));
            } else if ("max".equals(item)) {
                para.setMaxVal(Long.valueOf(value));
            } else if ("unit".equals(item)) {
                para.setParaUnit(value);
            }
        }
        return paras;
    }

    @Override
    public ParaBean getParaBean(DeviceTypeInfo deviceTypeInfo, String paraName) {
        return getAllParaBeanMap(deviceTypeInfo).get(paraName);
    }
}
