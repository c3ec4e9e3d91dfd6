/*
 * Removes a zone's configuration from NFA devices over their REST interface and clears the
 * matching local status records. undoNfaPolicy uses getNfaInfo to resolve the target into one or
 * more NFA devices. For each device it deletes the filter definitions that only this zone used
 * (from getFilterIds) and then deletes the zone. On success it removes the device's deploy, filter
 * and feature status for the zone; on failure it records an error code through
 * saveZoneDeviceDeployStatus. undoNfaZoneIp separately removes all zone IPs from every NFA device
 * bound to the zone. All services and DAOs arrive through setters and are shared by these methods.
 */
package com.hs.vsm.secservice.nfa.restful.deploy;

import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.zone.util.ZoneUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.dao.FilterDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.dao.ZoneFeatureStatusDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.ddos.model.FilterInfo;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceDeployStatusService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneDeviceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceNfa;
import com.huawei.atic.device.model.AticDeviceNfaCluster;
import com.huawei.atic.secne.sdk.service.IAticDeviceNfaService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.huawei.atic.secne.sdk.service.IClusterService;
import com.huawei.atic.secservice.nfa.restful.model.DefinedFilter;
import com.huawei.atic.secservice.nfa.restful.model.NfaInfoForm;
import com.huawei.atic.secservice.nfa.restful.model.Result;
import com.huawei.atic.secservice.nfa.restful.model.ZoneInfoObject;
import com.huawei.atic.secservice.nfa.restful.sdk.service.IRestfulNfaService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 卸载NfaZone
 */
public class UnDeployNfaPolicy
{
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Source of each NFA's API key and REST port, looked up by device id.
     */
    private IAticDeviceNfaService aticDeviceNfaService;
    
    private IAticDeviceService aticDeviceService;
    
    private IZoneDeviceDeployStatusService zoneDeviceDeployStatusService;
    
    private IRestfulNfaService restfulNfaService;
    
    private IZoneService zoneService;
    
    private IZoneDeviceService zoneDeviceService;
    
    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;
    
    private FilterDeviceZoneStatusDao filterDeviceZoneStatusDao;
    
    private FilterDao filterDao;
    
    private IClusterService clusterService;
    
    private ZoneFeatureStatusDao zoneFeatureStatusDao;
    
    /**
     * Returns true only when every resolved device deleted the zone successfully. It returns false
     * if any device failed or if no device was resolved. A failed device does not stop the loop,
     * so the remaining devices are still processed.
     */
    public boolean undoNfaPolicy(Long zoneId, Long deviceId)
    {
        
        logger.info("undo Nfadevice" + ",deviceId is " + deviceId + ",zoneId is "
            + zoneId);
        // 组zone信息
        ZoneInfoObject zoneInfoObject = new ZoneInfoObject();
        // The zone object is built once and reused for every device in the loop.
        ZoneUtil.modifyNfaZoneType(zoneInfoObject, zoneId);
        List<AticDevice> aticDevices = getNfaInfo(deviceId);
        boolean flag = true;
        for(AticDevice aticDevice : aticDevices)
        {
            Long nfaId = aticDevice.getMoId();
            NfaInfoForm nfaInfoForm = new NfaInfoForm();
            // Connection details come from two records: the API key and REST port from the NFA
            // record, the IP address from the generic device record. The NFA record is read
            // without a null check, so it must exist for every resolved device.
            AticDeviceNfa aticDeviceNfa = aticDeviceNfaService.findByMoid(nfaId);
            nfaInfoForm.setDeviceId(nfaId);
            nfaInfoForm.setApiKey(aticDeviceNfa.getApiKey());
            nfaInfoForm.setPort(aticDeviceNfa.getRestfulPort());
            nfaInfoForm.setIpAdress(aticDevice.getIpAddress());
            // 删除只在该Zone中下发到该设备的Filter定义
            List<Integer> filterIds = getFilterIds(zoneId, nfaId);
            // Filter definitions are removed before the zone, and their delete results are not
            // checked, so they do not affect the returned flag.
            if(!filterIds.isEmpty())
            {
                for(Integer filterId : filterIds)
                {
                    DefinedFilter definedFilter = new DefinedFilter();
                    definedFilter.setFilterId(filterId);
                    restfulNfaService.restNfaDelDefinedFilter(definedFilter,
                        nfaInfoForm);
                }
            }
            // 删除Zone
            Result nfaRestult = restfulNfaService.deleteZoneOnNFA(zoneInfoObject,
                nfaInfoForm);
            // The response body is logged with its line breaks replaced, so it stays on one log
            // line.
            logger.info("delete ZoneId unDeploy NfaDevice" + ",nfaRestult error is "
                + getcleanedMessage(nfaRestult.getJson()));
            
            // Success needs both HTTP 200 and a body containing the substring ok; a 200 reply
            // without it takes the failure branch. Local status rows are removed only on success,
            // so a failed device keeps its filter and feature status rows.
            if(nfaRestult.getStatusCode() == 200 && nfaRestult.getJson()
                .contains("ok"))
            {
                // 删除设备在该Zone下的部署状态
                zoneDeviceDeployStatusService.deleteByDeviceIdAndZoneId(nfaId,
                    zoneId);
                // 删除设备和Zone下的filter下发状态
                filterDeviceZoneStatusDao.deleteByDeviceIdAndZoneId(nfaId,
                    zoneId);
                // 删除设备和Zone下的特性状态
                zoneFeatureStatusDao.deleteByDeviceIdAndZoneId(nfaId, zoneId);
            }
            else
            {
                String errorCode = "";
                // The first matching test wins. A body containing both 1 and fail gives 501 even
                // if it also mentions a timeout; otherwise a timeout message gives offLine, and
                // anything else gives 502.
                if(nfaRestult.getJson().contains("1")
                    && nfaRestult.getJson().contains("fail"))
                {
                    errorCode = "501";
                }
                else if(nfaRestult.getJson().contains("Connection timed out"))
                {
                    errorCode = "offLine";
                }
                else
                {
                    errorCode = "502";
                }
                // The code becomes the stored error key; for example, 502 is saved as lego.err.502
                // with deploy state false.
                saveZoneDeviceDeployStatus(errorCode, zoneId, nfaInfoForm);
                flag = false; // 有设备不是执行成功
            }
        }
        // Without this check an empty device list would leave the flag true even though nothing
        // was deleted.
        if(aticDevices.isEmpty())
        {
            flag = false;
        }
        return flag;
        
    }
    
    /**
     * Expands the device id into the NFA devices to contact. Type 7, the cluster case, returns
     * each NFA bound to it rather than the device itself; any other type returns just that device.
     * A type-7 device with no bound NFAs gives an empty list, which makes undoNfaPolicy return
     * false. The first lookup must not return null, since its type is read directly.
     */
    private List<AticDevice> getNfaInfo(Long deviceId)
    {
        List<AticDevice> aticDevices = new ArrayList<AticDevice>();
        // 获取所有要发往NFA的设备
        AticDevice aticDevice = aticDeviceService.getDeviceByMoid(deviceId);
        Long nfaId = null;
        if(aticDevice.getDeviceType() == 7)
        {// 集群
            List<AticDeviceNfaCluster> nfaClusters = clusterService.getBindNfaDevice(deviceId);
            for(AticDeviceNfaCluster nfaCluster : nfaClusters)
            {// 获取集群下绑定的NFA设备
                nfaId = nfaCluster.getDeviceId();
                aticDevice = aticDeviceService.getDeviceByMoid(nfaId);
                aticDevices.add(aticDevice);
            }
        }
        else
        {
            aticDevices.add(aticDevice);
        }
        return aticDevices;
    }
    
    // 把换行符替换为下划线后用于日志
    private String getcleanedMessage(String message)
    {
        
        // A null message is logged as an empty string.
        if(message == null)
        {
            return "";
        }
        // Both \n and \r become underscores, so a CRLF pair yields two underscores.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * Inserts or updates the deploy status row keyed by zone, the form's device id and deploy type
     * 3. The code -- marks success and stores state true with key --. Any other code stores state
     * false with key lego.err. plus the code. Both paths stamp the current time.
     */
    public void saveZoneDeviceDeployStatus(String errorCode, Long zoneId,
        NfaInfoForm nfaInfoForm)
    {
        ZoneDeviceDeployStatusInfo zoneDeviceDeployStatusInfo = null;
        // A failing lookup is logged and treated like a missing row, so the method then inserts a
        // new record.
        try
        {
            zoneDeviceDeployStatusInfo = zoneDeviceDeployStatusDao.getOneByZoneIdAndDeviceId(zoneId,
                nfaInfoForm.getDeviceId(),
                3);
        }
        catch(Exception e)
        {
            logger.error("saveZoneDeviceDeployStatus() is exception--->>>", e);
        }
        if(null != zoneDeviceDeployStatusInfo)
        {// 修改
            zoneDeviceDeployStatusInfo.setZoneId(zoneId);
            zoneDeviceDeployStatusInfo.setDeviceId(nfaInfoForm.getDeviceId());
            zoneDeviceDeployStatusInfo.setDeployState("--".equals(errorCode));
            zoneDeviceDeployStatusInfo.setDeployType(3);
            zoneDeviceDeployStatusInfo.setErrorMsgKey("--".equals(errorCode) ? "--"
                : "lego.err." + errorCode);
            zoneDeviceDeployStatusInfo.setDeployTime(new Date());
            zoneDeviceDeployStatusDao.update(zoneDeviceDeployStatusInfo);
            
        }
        else
        {// 新增
            zoneDeviceDeployStatusInfo = new ZoneDeviceDeployStatusInfo();
            zoneDeviceDeployStatusInfo.setZoneId(zoneId);
            zoneDeviceDeployStatusInfo.setDeviceId(nfaInfoForm.getDeviceId());
            zoneDeviceDeployStatusInfo.setDeployState("--".equals(errorCode));
            zoneDeviceDeployStatusInfo.setDeployType(3);
            zoneDeviceDeployStatusInfo.setErrorMsgKey("--".equals(errorCode) ? "--"
                : "lego.err." + errorCode);
            zoneDeviceDeployStatusInfo.setDeployTime(new Date());
            zoneDeviceDeployStatusDao.save(zoneDeviceDeployStatusInfo);
        }
        
    }
    
    /**
     * 删除Zone在所有NFA设备上的ip
     * 
     * @param zoneId
     */
    public void undoNfaZoneIp(Long zoneId)
    {
        // 组zone信息
        ZoneInfoObject zoneInfoObject = new ZoneInfoObject();
        ZoneUtil.modifyNfaZoneType(zoneInfoObject, zoneId);
        // Devices here come from the zone's bindings rather than getNfaInfo, so clusters are not
        // expanded; only devices whose model contains NFA are contacted.
        List<NfaInfoForm> nfaInfoForms = getNfaInfoForm(zoneId);
        for(NfaInfoForm nfaInfoForm : nfaInfoForms)
        {
            // The REST result is ignored, so a failing device neither stops the loop nor gets a
            // status record.
            restfulNfaService.restNfaDelALLZoneIp(zoneInfoObject, nfaInfoForm);
        }
        
    }
    
    /**
     * Builds a connection form for each device bound to the zone whose model string contains NFA
     * as a case-sensitive substring; other devices are skipped. The result is an empty list when
     * no bound device matches. Each included device must have an NFA record, because its API key
     * and port are read without a null check.
     */
    public List<NfaInfoForm> getNfaInfoForm(Long zoneId)
    {
        List<NfaInfoForm> nfaInfoForms = new ArrayList<NfaInfoForm>();
        List<ZoneDeviceForm> aticDeviceList = zoneDeviceService.getByZoneId(zoneId);
        NfaInfoForm nfaInfoForm = null;
        for(ZoneDeviceForm zoneForm : aticDeviceList)
        {
            AticDevice aticDevice = aticDeviceService.getDeviceByMoid(zoneForm.getDeviceId());
            if(aticDevice.getDeviceModel().contains("NFA"))
            {
                nfaInfoForm = new NfaInfoForm();
                nfaInfoForm.setIpAdress(aticDevice.getIpAddress());
                AticDeviceNfa aticDeviceNfa = aticDeviceNfaService.findByMoid(zoneForm.getDeviceId());
                nfaInfoForm.setDeviceId(zoneForm.getDeviceId());
                nfaInfoForm.setApiKey(aticDeviceNfa.getApiKey());
                nfaInfoForm.setPort(aticDeviceNfa.getRestfulPort());
                nfaInfoForms.add(nfaInfoForm);
            }
        }
        
        return nfaInfoForms;
    }
    
    /**
     * 获取在该设备下只下发到该Zone的Filter，用于删除Filter定义
     */
    private List<Integer> getFilterIds(Long zoneId, Long deviceId)
    {
        // 获取该设备的该Zone下已下发的filterId
        List<FilterDeviceZoneStatusInfo> filterDeviceZoneInfoList = filterDeviceZoneStatusDao.getDeployedByZoneIdAndDeviceId(zoneId,
            deviceId);
        // The list is never null, so the caller can test isEmpty directly.
        List<Integer> filterIds = new ArrayList<Integer>();
        if(null != filterDeviceZoneInfoList
            && !filterDeviceZoneInfoList.isEmpty())
        {
            // Example: a filter deployed on this device for zones A and B counts 2 and is kept. If
            // it is deployed only for zone A it counts 1, and since that entry came from zone A's
            // own list, its definition is deleted.
            for(FilterDeviceZoneStatusInfo filterDeviceZoneInfo : filterDeviceZoneInfoList)
            {
                // 查询该设备下已下发这个Filter的所有Zone
                List<FilterDeviceZoneStatusInfo> filterDeviceZoneInfos = filterDeviceZoneStatusDao.getDeployedByFilterIdAndDeviceId(filterDeviceZoneInfo.getFilterId(),
                    deviceId);
                // 当该设备下已下发这个Filter的Zone个数只有一个，则加入FilterList
                if(filterDeviceZoneInfos.size() == 1)
                {
                    // 查询Filter信息
                    FilterInfo filterInfo = filterDao.get(filterDeviceZoneInfo.getFilterId());
                    // A status row whose filter record no longer exists is skipped, so no
                    // definition is deleted on the device for it.
                    if(null != filterInfo)
                    {
                        filterIds.add(filterInfo.getFilterId());
                    }
                }
            }
        }
        return filterIds;
    }
    
    /**
     * The setters below supply every collaborator, and none is created inside the class, so each
     * service the public methods use must be set before those methods are called.
     */
    public IAticDeviceNfaService getAticDeviceNfaService()
    {
        return aticDeviceNfaService;
    }
    
    public void setAticDeviceNfaService(
        IAticDeviceNfaService aticDeviceNfaService)
    {
        this.aticDeviceNfaService = aticDeviceNfaService;
    }
    
    public IZoneDeviceDeployStatusService getZoneDeviceDeployStatusService()
    {
        return zoneDeviceDeployStatusService;
    }
    
    public void setZoneDeviceDeployStatusService(
        IZoneDeviceDeployStatusService zoneDeviceDeployStatusService)
    {
        this.zoneDeviceDeployStatusService = zoneDeviceDeployStatusService;
    }
    
    public IRestfulNfaService getRestfulNfaService()
    {
        return restfulNfaService;
    }
    
    public void setRestfulNfaService(IRestfulNfaService restfulNfaService)
    {
        this.restfulNfaService = restfulNfaService;
    }
    
    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }
    
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }
    
    public IZoneService getZoneService()
    {
        return zoneService;
    }
    
    public void setZoneService(IZoneService zoneService)
    {
        this.zoneService = zoneService;
    }
    
    public IZoneDeviceService getZoneDeviceService()
    {
        return zoneDeviceService;
    }
    
    public void setZoneDeviceService(IZoneDeviceService zoneDeviceService)
    {
        this.zoneDeviceService = zoneDeviceService;
    }
    
    public ZoneDeviceDeployStatusDao getZoneDeviceDeployStatusDao()
    {
        return zoneDeviceDeployStatusDao;
    }
    
    public void setZoneDeviceDeployStatusDao(
        ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao)
    {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }
    
    public FilterDeviceZoneStatusDao getFilterDeviceZoneStatusDao()
    {
        return filterDeviceZoneStatusDao;
    }
    
    public void setFilterDeviceZoneStatusDao(
        FilterDeviceZoneStatusDao filterDeviceZoneStatusDao)
    {
        this.filterDeviceZoneStatusDao = filterDeviceZoneStatusDao;
    }
    
    public FilterDao getFilterDao()
    {
        return filterDao;
    }
    
    public void setFilterDao(FilterDao filterDao)
    {
        this.filterDao = filterDao;
    }
    
    public IClusterService getClusterService()
    {
        return clusterService;
    }
    
    public void setClusterService(IClusterService clusterService)
    {
        this.clusterService = clusterService;
    }
    
    public ZoneFeatureStatusDao getZoneFeatureStatusDao()
    {
        return zoneFeatureStatusDao;
    }
    
    public void setZoneFeatureStatusDao(
        ZoneFeatureStatusDao zoneFeatureStatusDao)
    {
        this.zoneFeatureStatusDao = zoneFeatureStatusDao;
    }
    
}
