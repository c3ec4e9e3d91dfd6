/*
 * Loads device type relations from XmlParserUtil and registers each one through DeviceTypeInfoDao,
 * logging the start and end of the run. The DAO must be supplied through setCommonDao before
 * initDevieMap is called.
 */
package com.hs.lego.cbb.resource.util;

import com.hs.atic.cbb.resource.util.XmlParserUtil;
import com.hs.lego.cbb.resource.dao.DeviceTypeInfoDao;
import com.hs.lego.cbb.resource.sdk.model.DeviceTypeRelation;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.util.List;

/**
 * 从配置文件租初始化设备类型信息
 */
public class InitDeviceTypeData
{
    /**
     * 常量LOGGER 
     */
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CORE_BASE);
    
    /**
     * 设备类型DAO
     */
    private DeviceTypeInfoDao devTypeDao = null;
    
    public void setCommonDao(DeviceTypeInfoDao dao)
    {
        this.devTypeDao = dao;
    }

    /**
     * 初始化设备类型映射表
     */
    public void initDevieMap()
    {
        LOGGER.info("begin to initialize device types");
        XmlParserUtil xmlUtil = new XmlParserUtil();
        List<DeviceTypeRelation> result = xmlUtil.getDeviceTypeDefines();
        // A null list from the parser ends the run without the closing log line.
        if(null == result)
        {
            return;
        }
        
        for(DeviceTypeRelation devTypeDef : result)
        {
            // Each registration is isolated: a false result or an exception is logged and the loop
            // moves on, so one bad entry does not stop the others.
            try
            {
                if(!devTypeDao.registerDeviceType(devTypeDef))
                {
                    LOGGER.error("register device type failed, " + devTypeDef);
                }
            }
            catch(Exception e)
            {
                LOGGER.error("register failed", e);
            }
        }
        
        LOGGER.info("end of initialize device types");
    }
}
