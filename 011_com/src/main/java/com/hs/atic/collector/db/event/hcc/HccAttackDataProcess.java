/*
 * Converts collected abnormal events into attack records and sends them to a remote HCC service
 * over RMI. Records that could not be sent are kept for a later attempt. notifyAttackDatas filters
 * the events and converts them with transAttackDate, hands the batch to doNotifyAttackDatas, and
 * then retries the backlog. doNotifyAttackDatas gets the remote stub from getHccService, which
 * looks it up lazily and caches it. The one shared instance holds both the cached stub and the
 * backlog, so they persist across calls, and nothing is sent while the hccEnable setting is off.
 */
package com.hs.atic.collector.db.event.hcc;

import com.hs.atic.collector.entity.event.AbnormalEvent;
import com.hs.atic.collector.entity.event.AttackType;
import com.hs.atic.collector.entity.event.ExceptionEvent;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.EventUtil;
import com.hs.atic.collector.util.LogManager;
import com.hs.atic.rmi.hcc.HccAttackDataEntity;
import com.hs.atic.rmi.hcc.HccAttackDataService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public final class HccAttackDataProcess
{
    private static final Logger LOGGER = LogManager.getInstance().getRMILog();
    
    private static final String HCC_ATTACK_DATA_SERVICE = "HccAttackDataService";
    
    private static HccAttackDataProcess instance;
    
    /**
     * Backlog of records whose send failed. doNotifyAttackDatas appends to it on every failure,
     * and notifyAttackDatas drains it after a successful or empty round.
     */
    private List<HccAttackDataEntity> notifyFailedDatas = new ArrayList<HccAttackDataEntity>();
    
    /**
     * Cached RMI stub. It is null until first looked up and is reset to null after a remote error.
     */
    private HccAttackDataService hccService;
    
    private boolean hccEnable = false;
    
    private HccAttackDataProcess()
    {
        try
        {
            // Boolean.valueOf gives true only for the text "true" in any letter case, so a missing
            // or other value leaves the feature off.
            this.hccEnable = Boolean.valueOf(EventUtil.getEventConfigProperty("hccEnable"));
        }
        catch (NumberFormatException e)
        {
            LOGGER.error("Get hccEnable error");
            return;
        }
        LOGGER.debug("get hccEnable=" + hccEnable);
    }
    
    public static HccAttackDataProcess getInstance()
    {
        if (null == instance)
        {
            LOGGER.debug("init HccAttackDataProcess");
            // Created on the first call and reused afterwards, so every caller shares the same
            // backlog and stub.
            instance = new HccAttackDataProcess();
        }
        return instance;
    }
    
    public void notifyAttackDatas(List<AbnormalEvent> attackedEvents)
    {
        // When disabled, incoming events are dropped and nothing is added to the backlog.
        if (!hccEnable)
        {
            return;
        }
        
        boolean notifySucess = true;
        if (null != attackedEvents && !attackedEvents.isEmpty())
        {
            List<HccAttackDataEntity> currAttackDatas = new ArrayList<HccAttackDataEntity>();
            for (AbnormalEvent e : attackedEvents)
            {
                // Every element is cast to ExceptionEvent, so any other subtype throws
                // ClassCastException.
                ExceptionEvent event = (ExceptionEvent)e;
                // 只有开始时间和结束时间都有效时才通知给HCC
                long attackStartTime = event.getAttackStartTime();
                long attackEndTime = event.getAttackEndTime();
                if (0 != attackStartTime && 0 != attackEndTime)
                {
                    currAttackDatas.add(transAttackDate(event));
                }
            }
            
            if (!currAttackDatas.isEmpty())
            {
                // If no event qualified, notifySucess stays true and the backlog below is still
                // retried.
                notifySucess = doNotifyAttackDatas(currAttackDatas);
            }
        }
        
        // 如果没有新数据或通知成功，就尝试重新通知之前失败的数据
        if (notifySucess && !notifyFailedDatas.isEmpty())
        {
            List<HccAttackDataEntity> datas = notifyFailedDatas;
            // The backlog is swapped for a new empty list before resending. A failed retry then
            // re-adds the records once into the new list, instead of appending them to the list
            // being sent.
            notifyFailedDatas = new ArrayList<HccAttackDataEntity>();
            doNotifyAttackDatas(datas);
        }
    }
    
    private boolean doNotifyAttackDatas(List<HccAttackDataEntity> attackDatas)
    {
        if (null != getHccService())
        {
            try
            {
                LOGGER.debug("Start to notify HccAttackDataEntity, the list size=" + attackDatas.size());
                int i = 0;
                for (HccAttackDataEntity entity : attackDatas)
                {
                    LOGGER.debug("The " + i++ + " entiry:" + entity.toString());
                }
                // The whole list goes in one remote call, so the batch succeeds or fails as a
                // unit.
                hccService.notifyAttackDatas(attackDatas);
                return true;
            }
            catch (RemoteException e)
            {
                notifyFailedDatas.addAll(attackDatas);
                LOGGER.error("notifyAttackDatas error", e);
                // Clearing the stub makes getHccService look the service up again on the next
                // send.
                hccService = null;
                return false;
            }
        }
        else
        {
            notifyFailedDatas.addAll(attackDatas);
            // Both callers pass only non-empty lists, so get(0) always has an element here.
            LOGGER.error("not notify for getHccService is null. the first attackData=" + attackDatas.get(0).toString());
            return false;
        }
    }
    
    private HccAttackDataEntity transAttackDate(ExceptionEvent event)
    {
        HccAttackDataEntity attackData = new HccAttackDataEntity();
        attackData.setZoneId(event.getZoneId());
        attackData.setAttackIp(event.getZoneIp());
        
        // 计算平均流量
        attackData.setAvgBps((event.getDropKbits() / event.getDuration()) * 1000L);
        // 计算最大流量，单位由Kbps换算为bps
        attackData.setMaxBps(event.getMaxDropKbps() * 1000L);
        attackData.setStartTime(event.getAttackStartTime());
        attackData.setEndTime(event.getAttackEndTime());
        
        AttackType attackType = event.getAttackType();
        attackData.setAttackType(attackType.getTypeValue());
        int port = attackType.getPort();
        // A port of 0 leaves the attack port unset on the record.
        if (0 != port)
        {
            attackData.setAttackPort(String.valueOf(port));
        }
        return attackData;
    }
    
    private HccAttackDataService getHccService()
    {
        if (null == hccService)
        {
            try
            {
                // A failed lookup is logged and leaves the field null. Callers then see null and
                // queue their records in the backlog.
                hccService = (HccAttackDataService)CommonUtil.retreiveAticRmiService(HCC_ATTACK_DATA_SERVICE);
            }
            catch (Exception e)
            {
                LOGGER.error("get " + HCC_ATTACK_DATA_SERVICE + " failed! ", e);
            }
        }
        return hccService;
    }
}
