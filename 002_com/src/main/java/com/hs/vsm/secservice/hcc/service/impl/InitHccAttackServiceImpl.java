/*
 * A Spring bean that, once its properties are set, loads HCC settings into the shared buffer. When
 * hccEnable is "true" it starts a background thread that drains the buffer's upload queue. The
 * thread waits sleepTime, then loops forever: it spins until data is waiting, polls one list, and
 * turns up to splitSize entries into HccAttackObject. Each object gets a zone name from ZoneDao, a
 * type name from attackTypeMap and formatted times, and is posted as JSON over HTTPS to hccUri.
 * Entries left over stay in tempList for the next round, and destroy stops the thread.
 */
package com.hs.vsm.secservice.hcc.service.impl;

import com.hs.atic.rmi.hcc.HccAttackDataEntity;
import com.hs.lego.core.log.CrashThreadHandler;
import com.hs.atic.zone.dao.ZoneDao;
import com.hs.atic.zone.model.ZoneInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.hcc.model.HccAttackBuffer;
import com.hs.vsm.secservice.hcc.model.HccAttackObject;
import com.hs.vsm.secservice.hcc.util.HccHttpsClient;
import com.hs.vsm.secservice.hcc.util.HccUtil;
import com.huawei.atic.util.JSONUtil;
import com.huawei.atic.secservice.nfa.restful.model.Result;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

public class InitHccAttackServiceImpl implements InitializingBean, DisposableBean
{
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * At most splitSize entries of a polled list are posted a round, for example 100 out of 150;
     * the other 50 stay in tempList and are posted the next round, before a new list is polled.
     */
    private int splitSize = 100;

    /**
     * Must be injected before afterPropertiesSet runs, because that method reads its config map
     * directly.
     */
    private HccAttackBuffer hccAttackBuffer;
    
    /**
     * Used only by getZoneNameById to turn a zone id into a customer name.
     */
    private ZoneDao zoneDao;

    // 上报线程
    private UploadHccAttackTread uploadHccAttackTread;
    
    /**
     * After the first poll this field holds the polled list itself. It can also be null when a
     * poll times out, and the wait loop treats null the same as empty.
     */
    private List<HccAttackDataEntity> tempList = new CopyOnWriteArrayList<HccAttackDataEntity>();
    
    /**
     * The client is fetched once, when the bean is constructed, and every post goes through it.
     */
    private HccHttpsClient httpsClient=HccHttpsClient.getInstance();
    
    /**
     * The initial delay in milliseconds. The default is 300000, which is five minutes, and the
     * thread replaces it with the configured sleepTime before waiting.
     */
    private long sleepTime =5*60*1000L;

    /**
     * 停止上报线程
     * 
     * @throws Exception
     */
    public void destroy() throws Exception
    {
        // The thread exists only if hccEnable was "true" at startup. Otherwise the field is null
        // and there is nothing to stop.
        if (null != uploadHccAttackTread)
        {
            uploadHccAttackTread.stop();
        }
        
    }

    /**
     * 初始化Hcc配置，启用时创建并启动上报线程
     * 
     * @throws Exception
     */
    public void afterPropertiesSet() throws Exception
    {
        //初始化Hcc上报从配置文件中取出来的数据（次过程是否成功影响Hcc功能）
        HccUtil.initHccConfig(hccAttackBuffer,logger);
        // Only the exact string "true" starts the upload thread. Any other value only logs and
        // leaves uploading off.
        if ((hccAttackBuffer.getConfigMap().get("hccEnable")).equals("true"))
        {
            uploadHccAttackTread = new UploadHccAttackTread();
            uploadHccAttackTread.setName("uploadHccAttackTread");
            // Exceptions that escape run go to the shared crash handler instead of ending the
            // thread silently.
            uploadHccAttackTread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
            uploadHccAttackTread.start();
        }
        else
        {
            logger.info("InitHccAttackServiceImpl hccEnable value is" + hccAttackBuffer.getConfigMap().get("hccEnable") + ",can not start UploadTread");
        }
    }

    
    private class UploadHccAttackTread extends Thread
    {
        @Override
        public void run()
        {
            try
            {
                if (null!=hccAttackBuffer && null!=hccAttackBuffer.getConfigMap())
                {
                    // The configured value is in milliseconds, as Thread.sleep expects. This delay
                    // runs only once, before the loop starts.
                    sleepTime = Long.parseLong(hccAttackBuffer.getConfigMap().get("sleepTime"));
                }
               
                Thread.sleep(sleepTime);
            }
            catch (InterruptedException e)
            {
                // An interrupt only cuts the initial delay short, and the loop still starts.
                logger.error("hcc UploadHccAttackThread sleep error:" + e);
            }
            logger.info("start to execute UploadHccAttackThread");
            for (;;)
            {
                try
                {
                    // 等待上报队列中有数据
                    while (null == tempList || tempList.isEmpty())
                    {
                        // The loop spins without sleeping until the queue holds at least one list.
                        // When tempList still has leftovers, the loop is skipped.
                        if (null!=hccAttackBuffer && hccAttackBuffer.getUploadQueue().size() > 0)
                        {
                            break;
                        }
                    }

                    // A new list is polled only after the leftovers are gone. If the poll times
                    // out after 500 ms, createAndUpLoad fails on the null list, and the error is
                    // caught and logged.
                    if (null == tempList || tempList.isEmpty())
                    {
                        tempList = hccAttackBuffer.getUploadQueue().poll(500L, TimeUnit.MILLISECONDS);
                    }
                    logger.info("UploadHccAttackThread tempList:" + tempList);
                    createAndUpLoad(tempList);
                }
                catch (Exception e)
                {
                    logger.error("UploadHccAttackThread execute error:" + e);
                }
                try
                {
                    // One-second pause between rounds. A list of 150 entries is therefore posted
                    // in two rounds about a second apart.
                    Thread.sleep(1000L);
                }
                catch (InterruptedException e)
                {
                    logger.error(e);
                }
            }
            
        }
        

        /**
         * Posts the first splitSize entries one by one. A failure on one entity is logged and does
         * not stop the others. Afterwards every entry that was attempted is removed from tempList,
         * whether its post succeeded or not, so a failed post is not retried. With 150 entries,
         * entries 0 to 99 are posted and 50 remain.
         */
        private void createAndUpLoad(List<HccAttackDataEntity> list)
        {
            try
            {
                List<HccAttackDataEntity> temp = list;
                if (list.size() > splitSize)
                {
                    // 取 list 的第 1 到 第 splitSize 个元素
                    temp = list.subList(0, splitSize);
                }

                for (HccAttackDataEntity entity : temp)
                {
                    logger.info("before hcc entity:" + entity.toString());

                    HccAttackObject hccAttackObject = reStrutData(entity);
                    logger.info("after hcc reStrutData entity:" + hccAttackObject.toString());
                    try
                    {
                        Result result = upLoadAttack(hccAttackObject,hccAttackBuffer);
                        if (null == result)
                        {
                            logger.warn("hcc UpLoadAttack action result null");
                        }
                    }
                    catch (Exception e)
                    {
                        logger.error("upLoadAttack error.",e);
                    }

                }

                // removeAll matches entries by equals, so an entry that is equal to a posted one
                // is removed too.
                tempList.removeAll(temp);
            }
            catch (Exception e)
            {
                logger.error("hcc CreateAndUpLoad error: " + e);
            }
        }
        
        /**
         * 上报Hcc攻击信息
         * 
         * @param hccAttackObject 攻击信息
         * @param buffer Hcc配置信息
         * 
         * @return Result 结果
         */
        private Result upLoadAttack(HccAttackObject hccAttackObject, HccAttackBuffer buffer)
        {
            Result result = null;
            try
            {
                // Without hccUri nothing is posted, and the caller logs a warning because the
                // result is null.
                if (null==buffer.getConfigMap()||null==buffer.getConfigMap().get("hccUri"))
                {
                    logger.warn("can not find hccUriUri from hcc.properties");
                    return null;
                }
                String unicomCleanAlarmUri = buffer.getConfigMap().get("hccUri");
                // An IOException becomes a Result whose json holds the error message, so the
                // caller still gets a non-null result. Other exceptions reach the per-entity catch
                // in createAndUpLoad.
                String json = JSONUtil.getInstance().toJSON(hccAttackObject);
                result = httpsClient.doHttpsPost(json, unicomCleanAlarmUri);
                return result;
            }
            catch (IOException e)
            {
                result = new Result();
                result.setJson(e.getMessage());
                logger.error("hcc upLoadAlarm method is exception," + e);
                return result;
            }
        }
        
        /**
         * 将Entity包转换为hccAttackObject包
         * @param entity 上报信息
         * @return 转换后的攻击对象
         */
        private HccAttackObject reStrutData(HccAttackDataEntity entity)
        {
            // Either the zone name or "" on a miss or error, so the customer field is never null.
            String customer = InitHccAttackServiceImpl.this.getZoneNameById(entity);
            
            //攻击类型处理
            String attackType = "";
            int type = entity.getAttackType();
            // Codes from 2000 up to 79999 share the name stored under 2000, so 2500 uses entry
            // 2000. Codes with no entry give an empty attackType.
            if (type >= 2000 && type < 80000)
            {
                type = 2000;
            }
            // A null buffer, a null map, a missing name or an empty name all leave attackType as
            // "".
            if (null == hccAttackBuffer || null == hccAttackBuffer.getAttackTypeMap() || (null == hccAttackBuffer.getAttackTypeMap().get(type) || "".equals(hccAttackBuffer.getAttackTypeMap().get(type))))
            {
                attackType = "";
            }
            else
            {
                attackType = hccAttackBuffer.getAttackTypeMap().get(type);
            }
            
            
            // Both rates become plain decimal text.
            String avgBps = String.valueOf(entity.getAvgBps());
            String maxBps = String.valueOf(entity.getMaxBps());
            //把Long的时间转换成iso8601
            String startTime = HccUtil.longToIOS(entity.getStartTime(),logger);
            // Both start and end times are turned into text by HccUtil.longToIOS before they are
            // placed in the object.
            String endTime = HccUtil.longToIOS(entity.getEndTime(),logger);
            //组合对象信息
            String attackPort = null == entity.getAttackPort()?"":entity.getAttackPort();
            // The arguments follow the constructor order. Every field the entity does not supply
            // gets "".
            HccAttackObject object = new HccAttackObject(entity.getAttackIp(), attackPort, "", "", attackType, avgBps, maxBps, "", "", "", "", customer, startTime, endTime);
            
            return object;

        }
        
    }
    
    /**
     * 通过上报信息里的zoneId从数据库中获得客户名称
     * 
     * @param entity 上报信息
     * 
     * @return 返回的客户名称
     */
    private String getZoneNameById(HccAttackDataEntity entity)
    {
        // Any failure in the query or the DAO is logged and gives "". A missing row also gives "",
        // because customer keeps its initial value.
        String customer = "";
        try
        {
            int index =0;
            Map<Integer, String> param = new HashMap<Integer, String>();
            // The zone id is bound as text under parameter index 0, which goes with the single
            // placeholder in the query.
            param.put(index, entity.getZoneId() + "");
            String sql = "SELECT * FROM t_atic_zone_info where zone_id=?";
            ZoneInfo zoneInfo = zoneDao.getZoneInfoForRestIf(sql, param);
            if(null != zoneInfo)
            {
                customer = zoneInfo.getZoneName();
            }
        }
        catch (Exception e)
        {
           logger.error("hcc getZoneNameById error:",e);
        }
        return customer;
    }
    
    public HccAttackBuffer getHccAttackBuffer()
    {
        return hccAttackBuffer;
    }
    
    public void setHccAttackBuffer(HccAttackBuffer hccAttackBuffer)
    {
        this.hccAttackBuffer = hccAttackBuffer;
    }

    public ZoneDao getZoneDao()
    {
        return zoneDao;
    }

    public void setZoneDao(ZoneDao zoneDao)
    {
        this.zoneDao = zoneDao;
    }

}
