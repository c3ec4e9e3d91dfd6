/*
 * Fetches default zone ids, default business ids and user-defined business info from three remote
 * services looked up by name through CommonUtil. Each query method caches its service reference in
 * a field on first use and returns the remote map. On any exception it clears that field, so the
 * next call looks the service up again. Null is returned when the lookup yields nothing and when
 * the call fails, and callers cannot tell these apart from a null the remote side returns.
 */
package com.hs.atic.collector.util;

import com.hs.atic.collector.entity.BizInfoEntity;
import com.hs.atic.collector.entity.DefaultBizMappingEntity;
import com.hs.atic.rmi.BizInfoService;
import com.hs.atic.rmi.DevZoneMapService;
import com.hs.atic.rmi.DevcBizMapService;

import java.util.Map;

import org.apache.log4j.Logger;

public class FoundDefaultIdService
{
    
    private static final Logger LOGGER = LogManager.getInstance().getReceiveLog();
    
    private static final String DEV_ZONE_MAP_SERVICE = "DevZoneMapService";
    
    private static final String ZONE_BIZ_MAP_SERVICE = "DevcBizMapService";
    
    private static final String BIZ_INFO_SERVICE = "BizInfoService";
    
    /**
     * Cached per instance, not shared between instances. Null means the next call looks the
     * service up again.
     */
    private DevZoneMapService devZoneMapService = null;
    
    private DevcBizMapService devcBizMapService = null;
    
    private BizInfoService bizInfoService = null;
    
    public Map<String, Long> queryDefaultZone()
    {
        
        try
        {
            if (null == devZoneMapService)
            {
                devZoneMapService = (DevZoneMapService) CommonUtil
                        .retreiveAticRmiService(DEV_ZONE_MAP_SERVICE);
            }
            
            // The lookup itself can give null. Returning here leaves the field null, so the next
            // call retries the lookup.
            if (null == devZoneMapService)
            {
                return null;
            }
            
            Map<String, Long> allDefZoneIds = devZoneMapService.getAllDefaultZoneId();
            
            LOGGER.info("query allDefZoneIds are : " + allDefZoneIds);
            
            return allDefZoneIds;
        }
        catch (Exception e)
        {
            // Catching Exception covers a RemoteException from the call and a failing cast of the
            // looked-up service alike.
            LOGGER.error("get zone info error", e);
            // 重试标志
            devZoneMapService = null;
            return null;
        }
    }
    
    public Map<DefaultBizMappingEntity, Long> queryDefaultBiz()
    {
        
        try
        {
            if (null == devcBizMapService)
            {
                devcBizMapService = (DevcBizMapService) CommonUtil
                        .retreiveAticRmiService(ZONE_BIZ_MAP_SERVICE);
            }
            
            if (null == devcBizMapService)
            {
                return null;
            }
            
            // Same pattern as queryDefaultZone: cache the service on first lookup, and clear it on
            // any failure.
            Map<DefaultBizMappingEntity, Long> allDefBizIds = devcBizMapService
                    .getAllDefaultBizId();
            
            LOGGER.info("query AllDefaultBizId are : " + allDefBizIds);
            
            return allDefBizIds;
        }
        catch (Exception e)
        {
            LOGGER.error("get AllDefaultBizId info error", e);
            // 重试标志
            devcBizMapService = null;
            return null;
        }
        
    }
    
    public Map<BizInfoEntity, Long> queryUserDefBiz()
    {
        
        try
        {
            if (bizInfoService == null)
            {
                bizInfoService = (BizInfoService) CommonUtil.retreiveAticRmiService(BIZ_INFO_SERVICE);
            }
            
            // 若访问ATIC失败，则先返回null
            if (null == bizInfoService)
            {
                return null;
            }
            
            Map<BizInfoEntity, Long> bizList = bizInfoService.getAllBizInfo();
            
            LOGGER.info("query allUserDefBiz are : " + bizList);
            
            return bizList;
        }
        catch (Exception e)
        {
            // Cleared before logging, by the same retry rule as the other two queries.
            bizInfoService = null;
            LOGGER.error("get biz info error", e);
            return null;
        }
        
    }
    
}
