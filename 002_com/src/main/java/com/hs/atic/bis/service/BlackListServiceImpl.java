/*
 * Serves blacklist queries and stop/start commands for managed devices by forwarding each one to
 * the blacklist RMI service on the collector that owns the device. The owning collector is found
 * through a chain of lookups: device IP to device id, device id to collector id, collector id to
 * collector IP. Query methods accept one device IP or a comma-separated list and merge the remote
 * results into BlackListForm objects. Remote failures in the query and single-device commands
 * become LegoCheckedException, while stopAllService gathers them per collector and returns them
 * instead.
 */
package com.hs.atic.bis.service;

import com.hs.atic.collector.entity.BlackListData;
import com.hs.atic.rmi.BlackListRmiService;
import com.hs.atic.rmi.ZoneCollectorRMIProxy;
import com.hs.atic.sdk.bis.form.BlackListForm;
import com.hs.atic.sdk.bis.service.IBlackListService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BlackListServiceImpl implements IBlackListService {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Hands out the remote blacklist service for a given collector IP; every remote call in this
     * class goes through it.
     */
    private ZoneCollectorRMIProxy collectorRMIProxy;
    
    private IAticDeviceService aticDeviceService;
    
    private ICollectorService collectorService;
    
    private ICollectorDeviceService collectorDeviceService;

    public ICollectorService getCollectorService()
    {
        return collectorService;
    }

    public void setCollectorService(ICollectorService collectorService)
    {
        this.collectorService = collectorService;
    }

    public ICollectorDeviceService getCollectorDeviceService()
    {
        return collectorDeviceService;
    }

    public void setCollectorDeviceService(
            ICollectorDeviceService collectorDeviceService)
    {
        this.collectorDeviceService = collectorDeviceService;
    }

    public ZoneCollectorRMIProxy getCollectorRMIProxy()
    {
        return collectorRMIProxy;
    }

    public void setCollectorRMIProxy(ZoneCollectorRMIProxy collectorRMIProxy)
    {
        this.collectorRMIProxy = collectorRMIProxy;
    }

    @SuppressWarnings("unchecked")
    public Paging getBlackListData(Map<String,String> queryMap) {
        logger.info("query getBlackListData queryMap"+queryMap.toString());
        Paging page = new Paging();
        try{
            String deviceIp = queryMap.get("deviceIp");
            List<BlackListData> data = new ArrayList<>();
            Integer totalSize = 0;
            //多设备查询
            if(deviceIp.contains(",")){
                String[] ips = deviceIp.split(",");
                BlackListRmiService service = null;
                for (int i = 0; i < ips.length; i++)
                {
                    String collectorIP = getCollectorIp(ips[i]);
                    service = collectorRMIProxy.getBlackListService(collectorIP);
                    // Each remote call has to see a single device, so the caller's map is
                    // overwritten in place and keeps the last IP after the loop.
                    queryMap.remove("deviceIp");
                    queryMap.put("deviceIp", ips[i]);
                    data.addAll(service.getBlackListData((Map) queryMap));
                    totalSize += service.getQueryAllCount((Map) queryMap);
                }
            } else{
                String collectorIP = getCollectorIp(deviceIp);
                BlackListRmiService service = collectorRMIProxy.getBlackListService(collectorIP);
                data = service.getBlackListData((Map) queryMap);
                //返回总数
                totalSize = service.getQueryAllCount((Map) queryMap);
            }
            List<BlackListForm> forms=new ArrayList<>();
            BlackListForm form =null;
            // The page is cut locally from the merged list. For example, start=10, pageSize=20 and
            // 25 rows gives indexes 10 to 24, so 15 forms.
            int start = Integer.parseInt(queryMap.get("start"));
            int pageSize = Integer.parseInt(queryMap.get("pageSize"));
            // The upper bound is the smaller of start+pageSize and the list size, so a short last
            // page does not run past the end.
            for(int i=start;i<(start + pageSize<data.size()?start + pageSize : data.size());i++){
                BlackListData each = data.get(i);
                form = new BlackListForm();
                AticUtil.copyProperties(each, form);
                if (null != form.getStartTime())
                {
                // The formatted time string is filled only when the copied start time is present,
                // and is left unset otherwise.
                form.setStartTimeStr(AticUtil.formateTime(form.getStartTime()));
                }
                forms.add(form);
             }
            page.setData(forms);
            page.setCount(totalSize);
        }catch(RemoteException e){
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR, e);
        }
    return page;
    }
    
    /**
     * Returns the IP of the collector that manages deviceIp. If any lookup step yields null or
     * throws, the result is an empty string.
     */
    private String getCollectorIp(String deviceIp)
    {
        try
        {

            logger.info("query getBlackListData deviceIp" + deviceIp);
            Long collectorId = null;
            Long deviceId = aticDeviceService.getMoidByIP(deviceIp);
            if (null != deviceId)
            {
                collectorId = collectorDeviceService.getCollectorIdByDevId(deviceId);
            }
            CollectorInfo info = null;
            if (null != collectorId)
            {
                info = collectorService.getCollectorInfo(collectorId);
            }
            if (null == info)
                return "";
            else
                return info.getIpAddress();
        }
        catch (Exception e)
        {
            logger.error("getCollectorIp error ", e);
            return "";
        }
        
    }

    /**
     * Copies each form into a BlackListData and sends the whole list to the single device's
     * collector in one remote call.
     */
    public void stopService(List<BlackListForm> inputStr, String deviceIp) {
        logger.info("query getBlackListData input str is" + inputStr + " deviceIp is" +deviceIp);
        String collectorIP = getCollectorIp(deviceIp);
        BlackListRmiService service = collectorRMIProxy.getBlackListService(collectorIP);
        List<BlackListData> datas = new ArrayList<BlackListData>();
        for (BlackListForm blackListForm : inputStr)
        {
            BlackListData blackListData = new BlackListData();
            AticUtil.copyProperties(blackListForm, blackListData);
            datas.add(blackListData);
        }
        try {
            service.stopService(datas);
            
        }catch(RemoteException e){
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR, e);
        }
    }
    
    /**
     * Replaces CR and LF with underscores so that a logged value cannot split into extra log
     * lines. Null becomes an empty string.
     */
    private static String getcleanedMessage(String message)
    {
        if (message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    public void startupService(String inputStr,String deviceIp){
        // Only inputStr passes through the cleaner here; deviceIp is logged as given.
        logger.info("query getBlackListData input str is" + getcleanedMessage(inputStr) + " deviceIp is" +deviceIp);
        String collectorIP = getCollectorIp(deviceIp);
        BlackListRmiService service = collectorRMIProxy.getBlackListService(collectorIP);
        try
        {
            // The raw, uncleaned inputStr is what gets sent to the collector.
            service.startupService(inputStr);
            
        }
        catch (RemoteException e)
        {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR, e);
        }
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public List<BlackListForm> getAllBlackList(Map<String, String> queryMap) {
        logger.info(AticUtil.getcleanedMessage(queryMap.toString()));
        List<BlackListForm> forms=new ArrayList<>();
        try{
            String deviceIp = queryMap.get("deviceIp");
            List<BlackListData> data = new ArrayList<>();
            //多设备查询
            if(deviceIp.contains(",")){
                String[] ips = deviceIp.split(",");
                BlackListRmiService service = null;
                for (int i = 0; i < ips.length; i++)
                {
                    String collectorIP = getCollectorIp(ips[i]);
                    service = collectorRMIProxy.getBlackListService(collectorIP);
                    queryMap.remove("deviceIp");
                    queryMap.put("deviceIp", ips[i]);
                    data.addAll(service.getBlackListData((Map) queryMap));
                }
            } else{
                String collectorIP = getCollectorIp(deviceIp);
                BlackListRmiService service = collectorRMIProxy.getBlackListService(collectorIP);
                data = service.getBlackListData((Map) queryMap);
            }
            BlackListForm form =null;
            for(BlackListData each : data)
            {
                form = new BlackListForm();
                AticUtil.copyProperties(each, form);
                if (null != form.getStartTime())
                {
                form.setStartTimeStr(AticUtil.formateTime(form.getStartTime()));
                }
                forms.add(form);
             }
        }catch(RemoteException e){
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_CCORMI_ERROR, e);
        }
    return forms;
    }

    /**
     * Sends stopAllService for zoneId once to each distinct collector behind the comma-separated
     * device IPs. The returned map is keyed by collector IP and is empty when every call
     * succeeded.
     */
    public Map<String, Exception> stopAllService(String zoneId, String deviceIps) {
        logger.info(" zoneId is : " + getcleanedMessage(zoneId));
        logger.info(" deviceIPs is : " + deviceIps);
        String[] ips = deviceIps.split(",");
        Map<String ,Exception > errMap = new HashMap<String ,Exception>();
        Set<String> collectorsIp = new HashSet<String>();
        for(String deviceIp : ips)
        {

            String collectorIP = getCollectorIp(deviceIp);
            // Devices that share a collector produce a single call. For example, "d1,d2,d3" where
            // d1 and d3 share collector C1 calls C1 once and then d2's collector.
            if(!collectorsIp.contains(collectorIP))
            {
                collectorsIp.add(collectorIP);
                BlackListRmiService service = collectorRMIProxy.getBlackListService(collectorIP);
                try
                {
                    service.stopAllService(zoneId);
                }
                catch (RemoteException e)
                {
                    logger.error("colletcor connect error . collector ip : "+collectorIP,e);
                    // A failure is recorded and the loop moves on, so the remaining collectors are
                    // still contacted.
                    errMap.put(collectorIP, e);
                }    
            }
        }
        return errMap;
    }

}
