/*
 * Manages cloud-clean diversion policies and the protect-IP ranges with their reinjection devices,
 * storing them through the DAOs and recording operations in the audit log through writeSysLog.
 * Enabling and disabling a policy go through CloudCleanUtil, using keys that dataProtectService
 * decrypts from the first stored config; the stored policy is then updated and the entities are
 * handed to cloudCleanThreadDeal. autoCreateCloudClean ties the pieces together: it polls the
 * collector for top-N traffic IPs and saves a new disabled policy for each IP covered by a protect
 * IP. In "auto" mode it then pushes LoopBack routes to devices, enables the policy, removes
 * overlapping divert tactics and may schedule a delayed LoopBack300 task. The KIO switch fields
 * and the last top-N list are instance state that these calls read and overwrite.
 */
package com.hs.atic.cloudclean.service.impl;

import com.hs.atic.bis.dao.DivertTacticsDao;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.cloudclean.dao.CloudCleanConfigDao;
import com.hs.atic.cloudclean.dao.CloudCleanConfigDevFlowDao;
import com.hs.atic.cloudclean.dao.CloudCleanDao;
import com.hs.atic.cloudclean.dao.CloudCleanProtectIpDao;
import com.hs.atic.cloudclean.dao.CloudCleanProtectIpDeviceDao;
import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpDeviceForm;
import com.hs.atic.cloudclean.form.CloudCleanProtectIpForm;
import com.hs.atic.cloudclean.form.DeviceIpTopN;
import com.hs.atic.cloudclean.model.CloudClean;
import com.hs.atic.cloudclean.model.CloudCleanConfig;
import com.hs.atic.cloudclean.model.CloudCleanConfigDevFlow;
import com.hs.atic.cloudclean.model.CloudCleanProtectIp;
import com.hs.atic.cloudclean.model.CloudCleanProtectIpDevice;
import com.hs.atic.cloudclean.rmi.CollectorRMIProxy;
import com.hs.atic.cloudclean.util.CloudCleanAlarmHandler;
import com.hs.atic.cloudclean.util.CloudCleanThreadDeal;
import com.hs.atic.cloudclean.util.CloudCleanTimeThread;
import com.hs.atic.cloudclean.util.CloudCleanUtil;
import com.hs.atic.rmi.TopNIPFlowInfo;
import com.hs.atic.rmi.TopNIPFlowRmiService;
import com.hs.atic.sdk.bis.form.CloudCleanForm;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDateTableFileService;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.base.dataprotect.service.IDataProtectService;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.huawei.atic.collector.entity.CollectorInfo;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.collector.service.ICollectorService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.sdk.bis.service.IDefendGroupService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Implements ICloudCleanService with collaborators injected through the setters at the end of the
 * class; every collaborator field starts null. It also keeps mutable state. The three KIO switch
 * fields start as false, false and 0 and are overwritten only by initKIOSwitch. adeviceIpTopNList
 * is replaced on each autoCreateCloudClean run. These are plain instance fields, so concurrent
 * calls on one instance read and write the same values.
 */
public class CloudCleanServiceImpl implements ICloudCleanService
{
    /**
     * Passed as the result argument of writeSysLog for audit entries of operations that succeeded.
     */
    private final static int SUCCESS = 1;
    
    /**
     * Result value written by writeSysLog for failed operations, such as an auto-created policy
     * with no covering protect IP or a route that could not be deployed.
     */
    private final static int FAIL = 0;
    

    /**
     * 日志
     */
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);
    
    /**
     * 是否开启KIO。
     */
    private boolean isOpenKIO = false;
    
    /**
     * 是否打开KIO类型300联动技术。
     */
    private boolean isOpenLoopBack300 = false;
    
    /**
     * KIO类型300联动的延时时间（秒）。
     */
    private int loopBack300DelayTime = 0;

    /**
     * dao
     */
    private CloudCleanDao cloudCleanDao;

    /**
     * dao
     */
    private CloudCleanProtectIpDao cloudCleanProtectIpDao;
    
    /**
     * dao
     */
    private CloudCleanProtectIpDeviceDao cloudCleanProtectIpDeviceDao;
    
    /**
     * 采集器RMI代理
     */
    private CollectorRMIProxy cloudCollectorRMIProxy;

    /**
     * dao
     */
    private CloudCleanConfigDao configDao;

    /**
     * cloudCleanThreadDeal
     */
    private CloudCleanThreadDeal cloudCleanThreadDeal;

    /**
     * 下发策略
     */
    private DivertTacticsDao divertTacticsDao;

    /**
     * 采集器服务
     */
    private ICollectorService collectorService;

    /**
     * 采集器设备服务
     */
    private ICollectorDeviceService collectorDevSer;

    /**
     * 云清洗设备流量配置
     */
    private CloudCleanConfigDevFlowDao cloudCleanConfigDevDao;

    /**
     * 告警服务
     */
    private CloudCleanAlarmHandler cloudCleanAlarmHandler;

    /**
     * 数据保护服务
     */
    private IDataProtectService dataProtectService;

    /**
     * 联动服务
     */
    private IDefendGroupService defendGroupService;

    /**
     * 下发服务
     */
    private IDivertTacticsService divertTacticsService;

    /**
     * 设备服务
     */
    private IAticDeviceService aticDeviceService;

    /**
     * TOPN设备列表
     */
    private List<DeviceIpTopN> adeviceIpTopNList;

    /**
     * Usage：开关配置。
     */
    private IDateTableFileService dateTableFileService;

    /**
     * A null form is logged and ignored without touching the DAO. Otherwise the form's properties
     * are copied onto a fresh CloudClean entity and handed to saveOrUpdate, so the entity carries
     * whatever id the form had.
     */
    @Override
    public void saveCloudClean(CloudCleanForm cloudCleanForm)
    {
        if (null == cloudCleanForm)
        {
            logger.error("can't save null cloud clean");
            return;
        }
        logger.info("save cloudClean : " + cloudCleanForm.getServiceProvider() + " " + cloudCleanForm.getIpMask());
        CloudClean cloudClean = AticUtil.copyProperties(cloudCleanForm, new CloudClean());
        cloudCleanDao.saveOrUpdate(cloudClean);
        
    }

    /**
     * Returns the id the entity holds after cloudCleanProtectIpDao.save, which is how callers
     * learn the key of the new protect IP; a null form returns 0L instead, with nothing saved.
     */
    @Override
    public Long saveProtectIp(CloudCleanProtectIpForm cloudCleanProtectIpForm)
    {
        if (null == cloudCleanProtectIpForm)
        {
            logger.error("can't save null protectip");
            return 0L;
        }
        logger.error(" save protectip");
        CloudCleanProtectIp cloudCleanProtectIp = AticUtil.copyProperties(cloudCleanProtectIpForm,
            new CloudCleanProtectIp());
        cloudCleanProtectIpDao.save(cloudCleanProtectIp);
        return cloudCleanProtectIp.getId();
    }
    
    /**
     * Null or empty input returns before any DAO call. Each form is copied into a new entity and
     * gathered in a HashSet, so entries that CloudCleanProtectIpDevice's own equals treats as
     * equal collapse into one before the single saveAll call.
     */
    @Override
    public void saveProtectIpDevice(List<CloudCleanProtectIpDeviceForm> protectIpDeviceFormList){
        if (null == protectIpDeviceFormList || protectIpDeviceFormList.isEmpty())
        {
            return;
        }
        Set<CloudCleanProtectIpDevice> protectIpDevices = new HashSet<CloudCleanProtectIpDevice>();
        for(CloudCleanProtectIpDeviceForm protectIpDeviceForm : protectIpDeviceFormList)
        {
            CloudCleanProtectIpDevice protectIpDevice = new CloudCleanProtectIpDevice();
            AticUtil.copyProperties(protectIpDeviceForm, protectIpDevice);
            protectIpDevices.add(protectIpDevice);
        }
        cloudCleanProtectIpDeviceDao.saveAll(protectIpDevices);
    }

    /**
     * Deletes the given protect IPs and the device links from each form's getIpDevs list, then
     * detaches every cloud-clean policy that pointed at one of the deleted ids. A null list is
     * logged and ignored; an empty list gives no DAO calls and no policy changes.
     */
    @Override
    public void batchDeteleProtectIpForm(List<CloudCleanProtectIpForm> listIpForms)
    {
        if (null == listIpForms)
        {
            logger.error("can't delete null protectip list");
            return;
        }
        
        // Both batches are built in full first, so each DAO delete runs once for the whole request
        // rather than once per form.
        List<CloudCleanProtectIp> ipList = new ArrayList<CloudCleanProtectIp>();
        List<CloudCleanProtectIpDevice> protectIpDevices = new ArrayList<CloudCleanProtectIpDevice>();
        // 删除的保护IP,需要把动态联动策略的保护IP清空
        for (CloudCleanProtectIpForm ipForm : listIpForms) {
            CloudCleanProtectIp ip = new CloudCleanProtectIp();
            AticUtil.copyProperties(ipForm, ip);
            ipList.add(ip);
            
            List<CloudCleanProtectIpDeviceForm> ipDeviceList = ipForm.getIpDevs();
            
            for(CloudCleanProtectIpDeviceForm ipDeviceForm : ipDeviceList){
                CloudCleanProtectIpDevice ipDevice = new CloudCleanProtectIpDevice();
                AticUtil.copyProperties(ipDeviceForm, ipDevice);
                protectIpDevices.add(ipDevice);
            }
            
        }
        // Empty batches are skipped so the delete methods are not called with nothing to delete.
        if (!ipList.isEmpty())
        {
            cloudCleanProtectIpDao.batchDeteleProtectIp(ipList);
        }
        if (!protectIpDevices.isEmpty()){
            cloudCleanProtectIpDeviceDao.batchDeteleProtectIpDevice(protectIpDevices);
        }
        // Runs after the deletes and works from the form ids, not from database rows. Each linked
        // policy gets "--" as its reinjection device name and a null protectIpId, then is saved
        // back. The policy itself remains, as a policy without a protect IP, the same state
        // queryByPage gives a policy that no protect IP covers.
        for (CloudCleanProtectIpForm ipForm : listIpForms)
        {
            List<CloudClean> cloudCleanList = getCloudCleanByProtectId(ipForm.getId());
            if (!cloudCleanList.isEmpty())
            {
                for (CloudClean cloudClean : cloudCleanList)
                {
                    cloudClean.setReInjectDeviceName("--");
                    cloudClean.setProtectIpId(null);
                    cloudCleanDao.saveOrUpdate(cloudClean);
                }
            }            
        }
    }

    /**
     * Thin delegate used by batchDeteleProtectIpForm to find the policies linked to one protect-IP
     * id.
     */
    private List<CloudClean> getCloudCleanByProtectId(Long id)
    {
        return cloudCleanDao.getCloudCleanByProtectId(id);
        
    }

    /**
     * Returns every CloudClean row as a form; the "where 1=1" clause adds no filter, and an empty
     * table gives an empty list.
     */
    public List<CloudCleanForm> findAll()
    {
        logger.info("findAll Cloud Clean");
        List<CloudCleanForm> cloudCleanFormList = new ArrayList<CloudCleanForm>();

        String hql = "from CloudClean where 1=1";
        List<CloudClean> cloudCleanList = cloudCleanDao.findByHql(hql);
        for (CloudClean cc : cloudCleanList)
        {
            CloudCleanForm ccf = new CloudCleanForm();
            AticUtil.copyProperties(cc, ccf);
            cloudCleanFormList.add(ccf);
        }

        return cloudCleanFormList;
    }

    /**
     * Returns null when no row has this id and a copied form otherwise, so callers must check for
     * null before reading fields.
     */
    @Override
    public CloudCleanForm getById(Long id)
    {
        logger.info("getById CloudClean.id=" + id);
        CloudCleanForm cloudCleanForm = new CloudCleanForm();
        CloudClean cloudClean = (CloudClean)cloudCleanDao.get(CloudClean.class, id);
        
        if (null != cloudClean)
        {
            AticUtil.copyProperties(cloudClean, cloudCleanForm);
        }
        else
        {
            return null;
        }
        return cloudCleanForm;
    }
    
    /**
     * Asks the DAO for policies matching this protect-IP id and the status "enable". The protect
     * IP counts as deletable when that list is empty, so policies in other statuses do not block
     * it.
     */
    @Override
    public Boolean canBeDeleted(Long cloudCleanProtectIpId){
        
        List<CloudClean> cloudCleans = cloudCleanDao.getByIdAndStatus(cloudCleanProtectIpId, "enable");
        
        if (cloudCleans.isEmpty()){
            return true;
        }
        return false;        
    }

    /**
     * Removes protect-IP device links by device id through the DAO, without touching the policies
     * that refer to the protect IP.
     */
    @Override 
    public void deleteCloudCleanProtectIpDevice(Long deviceId){
        cloudCleanProtectIpDeviceDao.deleteByDevId(deviceId);
    }
    
    /**
     * Deletes policies one form at a time. For a form whose status is "enable" while a config
     * exists, the remote cleaning is first stopped through the HW or CTCC disable path, which also
     * saves the row as disabled. Only then is the row deleted and an audit entry written. Forms
     * whose policyType is set and not "static" are gathered and passed to
     * cloudCleanThreadDeal.removeDeleteList once the loop ends.
     */
    @Override
    public void deteleByForm(List<CloudCleanForm> cloudCleanFormList)
    {
        logger.info("deteleByForm CloudClean");
        List<CloudClean> cloudCleanList = new ArrayList<CloudClean>();
        List<CloudCleanForm> hwCCList = new ArrayList<CloudCleanForm>();
        List<CloudCleanForm> ctccCCList = new ArrayList<CloudCleanForm>();
              
        for (CloudCleanForm cloudCleanForm : cloudCleanFormList)
        {
            // The config is read again on every pass, one configDao.getAll per form; a missing
            // config skips the remote disable, but the row is still deleted.
            CloudCleanConfigForm ccf = getCloudCleanConf();
            //删除云清洗策略,删除前先把在线运行策略停掉
            if (null != cloudCleanForm.getStatus() && "enable".equals(cloudCleanForm.getStatus()) && null != ccf)
            {
                // Any provider string other than "HW", null included, goes down the CTCC disable
                // path.
                if ("HW".equals(cloudCleanForm.getServiceProvider()))
                {
                    hwCCList.add(cloudCleanForm);                    
                }
                else
                {
                    ctccCCList.add(cloudCleanForm);
                }
            }
            // The two lists hold at most the current form and are cleared right after, so a form
            // is disabled once and not resent on later passes. If a disable call throws, the loop
            // stops before this form's row is deleted and before removeDeleteList runs.
            if (!hwCCList.isEmpty())  disableCloudClean4HW(hwCCList);
            if (!ctccCCList.isEmpty()) disableCloudClean4CTCC(ctccCCList);
            hwCCList.clear();
            ctccCCList.clear();
            
            // A null policyType or "static" leaves the form out of the list handed to the thread
            // handler; the row is still deleted below.
            if (null != cloudCleanForm.getPolicyType() && !"static".equals(cloudCleanForm.getPolicyType()))
            {
                CloudClean cc = new CloudClean();
                AticUtil.copyProperties(cloudCleanForm, cc);
                cloudCleanList.add(cc);
            }
            
            cloudCleanDao.deleteById(cloudCleanForm.getId());
            // The policy's ipMask serves both as the audit target and as the single detail
            // parameter.
            String[] detailPara = {cloudCleanForm.getIpMask()};
            //Usage：【三员审计】日志记录
            writeSysLog("atic.bis.cloud.clean.operation.delete",cloudCleanForm.getIpMask(),"atic.bis.cloudclean.delete.policy.success.oplog",detailPara,SUCCESS);            
        }
        // Called once after all rows are gone, with entity copies of the non-static policies.
        cloudCleanThreadDeal.removeDeleteList(cloudCleanList);
    }
    
    /**
     * 
     * writeSysLog
     * Usage： 【三员审计】保存日志记录。
     */
    private void writeSysLog(String operation, String target, String detail, String[] detailPara, int result){
        
        ISysOptLog sysOptLogMgr = CloudCleanUtil.getSysOptLog();
        SysOptLog sysOptLog = new SysOptLog();
        sysOptLog.setOperation(operation);
        sysOptLog.setModule("atic.bis.cloudClean");
        sysOptLog.setTerminalIp("127.0.0.1");
        sysOptLog.setOperator("system");
        sysOptLog.setLevel(SysoplogLevel.normal.getValue());
        sysOptLog.setResult(result);
        sysOptLog.setTarget(target);
        sysOptLog.setDetail(detail);
        sysOptLog.setDetailPara(detailPara);
        if (null != sysOptLogMgr)
        {
            sysOptLogMgr.writeOptLog(sysOptLog);
        }
    }

    /**
     * Copies the form onto a new entity and calls saveOrUpdate. The enable and disable paths use
     * this to persist status, eventId and time changes made on the form.
     */
    @Override
    public void updateCloudClean(CloudCleanForm cloudCleanForm)
    {
        CloudClean cloudClean = new CloudClean();
        AticUtil.copyProperties(cloudCleanForm, cloudClean);
        cloudCleanDao.saveOrUpdate(cloudClean);
        logger.info("updateCloudClean cloudCleanForm.id" + cloudCleanForm.getId());
    }
    
    /**
     * Same copy-then-save pattern for a protect IP, but through the DAO's dedicated update method
     * instead of saveOrUpdate.
     */
    @Override
    public void updateCloudCleanProtectIp(CloudCleanProtectIpForm cloudCleanProtectIpForm){
        CloudCleanProtectIp cloudCleanProtectIp = new CloudCleanProtectIp();
        AticUtil.copyProperties(cloudCleanProtectIpForm, cloudCleanProtectIp);
        cloudCleanProtectIpDao.updateCloudCleanProtectIp(cloudCleanProtectIp);
        logger.info("updateCloudCleanProtectIp cloudCleanProtectIpForm.id" + cloudCleanProtectIpForm.getId());
    }

    
    /**
     * function: Get TopN IP Flow
     * 根据设备ID从采集器获取TopN IP流量。
     */
    @Override
    public List<DeviceIpTopN> getTopNIPFlow(Long deviceId, Map<String, String> map)
    {
        // Asks the collector that serves this device for its top-N IP flows. Because map.toString
        // is called in this log line, a null map throws a NullPointerException before any lookup.
        // The method returns the list created here, left empty when the device has no collector,
        // the RMI service is null or a RemoteException occurs, so callers test isEmpty without a
        // null check.
        logger.info("getTopNIPFlow deviceId=" + deviceId + "map" + map.toString());
        List<DeviceIpTopN> deviceIpTopNList = new ArrayList<DeviceIpTopN>();
        // The collector id is looked up twice, once as the presence check and again for
        // getCollectorInfo.
        if (null != collectorDevSer.getCollectorIdByDevId(deviceId))
        {
            CollectorInfo collectorInfo = collectorService.getCollectorInfo(collectorDevSer.getCollectorIdByDevId(deviceId));
            String collectorIp = collectorInfo.getIpAddress();
            // The collector's IP address selects the RMI endpoint; a null service from the proxy
            // is logged in the else branch and leaves the list empty.
            TopNIPFlowRmiService toponIPFlowService = cloudCollectorRMIProxy.getTopNIPFlowRmiService(collectorIp);
            try
            {                
                if (null != toponIPFlowService)
                {
                    // The whole map goes to the remote call as its query parameters;
                    // autoCreateCloudClean fills it with deviceIp, ipStatus, ipFlowValue, topn,
                    // ipVersion and ipWhiteList. A null or empty remote result leaves the list
                    // empty.
                    List<TopNIPFlowInfo> topNIPFlowInfoList = toponIPFlowService.getTopNIPFlow(map);
                    if (null != topNIPFlowInfoList && !topNIPFlowInfoList.isEmpty())
                    {
                        for (TopNIPFlowInfo flowInfo : topNIPFlowInfoList)
                        {
                            DeviceIpTopN dTopN = new DeviceIpTopN();
                            // Each remote record is copied with AticUtil.copyProperties into a
                            // DeviceIpTopN, the type from which autoCreateCloudClean later reads
                            // ipAddr.
                            AticUtil.copyProperties(flowInfo, dTopN);
                            deviceIpTopNList.add(dTopN);
                        }
                    }
                    
                }
                else
                {
                    logger.error("toponIPFlowService is null");
                }
            }
            catch (RemoteException e)
            {
                // Only RemoteException is caught here and its message logged. The remote call is
                // the step that throws it, so the list returned in that case is empty; other
                // exceptions propagate to the caller.
                logger.error("get Collector Remote Service failed, " + e.getMessage());
            }
            
        }
        else
        {
            logger.info("According to the deviceId obtained the collector is null");
        }
        
        logger.info("deviceIpTopNList size " + deviceIpTopNList.size());
        return deviceIpTopNList;
    }

    /**
     * 获取云清洗配置（敏感IP、IP白名单等），取第一条配置。
     * @return CloudCleanConfigForm，无配置时为null
     */
    @Override
    public CloudCleanConfigForm getCloudCleanConf()
    {
        // Returns a form copy of the first row configDao.getAll yields, or null when there are no
        // rows or getAll returns null. The enable, disable, delete and auto-create paths treat
        // null as cloud clean not configured and make no remote call.
        logger.info("getCloudCleanConf");
        List<CloudCleanConfig> cloudCleanConfList = configDao.getAll();
        CloudCleanConfigForm cloudCleanConfForm = null;
        if (null != cloudCleanConfList && !cloudCleanConfList.isEmpty())
        {
            // The loop ends after its first pass, so with several config rows only the first in
            // DAO order is used.
            for (CloudCleanConfig ccf : cloudCleanConfList)
            {
                cloudCleanConfForm = new CloudCleanConfigForm();
                AticUtil.copyProperties(ccf, cloudCleanConfForm);
                break;
            }
            return cloudCleanConfForm;
        }

        return null;
    }

    @Override
    public CloudCleanConfigDevFlowForm getCloudCleanConfDevByDeviceId(Long deviceId)
    {
        // Runs a parameterised HQL query for this device's flow config. When several rows match,
        // the loop keeps overwriting the result, so the last row returned wins. Any exception is
        // logged and the method returns what it had, null if no row was read. autoCreateCloudClean
        // and deployCloudClean therefore see a query failure the same way as a missing config.
        logger.info("getCloudCleanConfDevByDeviceId deviceId=" + deviceId);
        CloudCleanConfigDevFlowForm cloudCleanConfigDevForm = null;
        try
        {
            String hql = "from CloudCleanConfigDevFlow where deviceId= ? ";
            List<CloudCleanConfigDevFlow> cloudCleanConfDevList = cloudCleanConfigDevDao.findByHql(hql, deviceId);

            for (CloudCleanConfigDevFlow ccfd : cloudCleanConfDevList)
            {
                cloudCleanConfigDevForm = new CloudCleanConfigDevFlowForm();
                AticUtil.copyProperties(ccfd, cloudCleanConfigDevForm);
            }
        }
        catch (Exception e)
        {
            logger.error("getCloudCleanConfDevByDeviceId failed " + e.getMessage());
        }
        return cloudCleanConfigDevForm;
    }
    
    /**
     * Returns the DAO list as is: policies whose policyType is 'auto' or 'manual', which leaves
     * out static ones and any other value.
     */
    @Override
    public List<CloudClean> queryNotStatic(){
        String hql = "from CloudClean where policyType='auto' or policyType='manual'";
        logger.info("queryNotStatic " + hql);
        List<CloudClean> cloudCleanList = cloudCleanDao.findByHql(hql);   
        return cloudCleanList;
    }    

    /**
     * Deletes rows by id only. Unlike deteleByForm it stops no remote cleaning, writes no audit
     * entry and does not tell cloudCleanThreadDeal.
     */
    @Override
    public void deteleByInfo(List<CloudClean> cloudCleanList)
    {
        for (CloudClean cloudClean : cloudCleanList)
        {
            cloudCleanDao.deleteById(cloudClean.getId());
        }
        
        logger.info("deteleByInfo CloudClean");
        
    }

    /**
     * Does nothing unless a config exists and the list is non-empty. For each form, the stored
     * public and private keys are decrypted with sdpDecrypt, passing 0L. A decryption failure is
     * only logged, and the call goes on with buffers that lack the decrypted text. Exceptions from
     * the remote disable propagate and stop the loop, leaving that form and the rest unchanged in
     * the database.
     */
    @Override
    public void disableCloudClean4CTCC(List<CloudCleanForm> cloudCleanFormList)
    {
        CloudCleanConfigForm ccf = getCloudCleanConf();
        if (null != ccf && null != cloudCleanFormList && !cloudCleanFormList.isEmpty())
        {
            logger.info("Disable CTCC Cloud Clean!" + cloudCleanFormList.toString());
            for (CloudCleanForm cc : cloudCleanFormList)
            {
                StringBuffer pubKey = new StringBuffer();
                StringBuffer priKey = new StringBuffer();
                // 公私钥进行解密
                try
                {
                    pubKey.append(dataProtectService.sdpDecrypt(ccf.getPublicKey(), 0L));
                    priKey.append(dataProtectService.sdpDecrypt(ccf.getPrivateKey(), 0L));
                }
                catch (Exception e)
                {
                    logger.error("CloudCleanServiceImpl.disableCloudClean4HW  decrypt failed " + e.getMessage());
                }
                CloudCleanUtil.getInstance();
                // The CTCC disable identifies the policy by its ipMask, whereas the HW path uses
                // the eventId saved at enable time.
                CloudCleanUtil.disableCloudClean4CTCC(ccf.getUrl(), pubKey, priKey, cc.getIpMask());
                // endTime is stored as the decimal string of System.currentTimeMillis,
                // milliseconds since the epoch, together with status "disable"; updateCloudClean
                // then persists both.
                Long curTime = System.currentTimeMillis();
                cc.setEndTime(String.valueOf(curTime));
                cc.setStatus("disable");
                updateCloudClean(cc);
            }
        }
        
    }

    /**
     * Does nothing for a null or empty list or a missing config. Each form is disabled remotely by
     * the eventId that deployCloudClean stored when it was enabled, using keys decrypted as in the
     * CTCC path.
     */
    @Override
    public void disableCloudClean4HW(List<CloudCleanForm> cloudCleanFormList)
    {
        if (null != cloudCleanFormList && !cloudCleanFormList.isEmpty())
        {
            logger.info("Disable HuaWei Cloud Clean!" + cloudCleanFormList.toString());
            CloudCleanConfigForm ccf = getCloudCleanConf();
            if (null != ccf)
            {
                for (CloudCleanForm cloudCleanForm : cloudCleanFormList)
                {
                    StringBuffer pubKey = new StringBuffer();
                    StringBuffer priKey = new StringBuffer();
                    // 公私钥进行解密
                    try
                    {
                        pubKey.append(dataProtectService.sdpDecrypt(ccf.getPublicKey(), 0L));
                        priKey.append(dataProtectService.sdpDecrypt(ccf.getPrivateKey(), 0L));
                    }
                    catch (Exception e)
                    {
                        logger.error("CloudCleanServiceImpl.disableCloudClean4HW  decrypt failed " + e.getMessage());
                    }
                    try
                    {
                        CloudCleanUtil.getInstance().disableCloudClean4HW(ccf.getUrl(), pubKey, priKey,
                            cloudCleanForm.getEventId());
                    }
                    catch(com.hs.lego.core.sdk.exception.LegoCheckedException e)
                    {
                        // An error coded CLOUD_CLEAN_HW_EVENT_NOT_EXIST is swallowed, so a policy
                        // the remote side no longer knows is still marked disabled locally. Any
                        // other code is rethrown as a new exception with the same code, which ends
                        // the loop before this form is updated.
                        if (AticErrorCodeDef.CLOUD_CLEAN_HW_EVENT_NOT_EXIST != e.getErrorCode())
                        {
                            throw new LegoCheckedException(e.getErrorCode());
                        }
                    }
                    // Same end-time and status update as the CTCC path, persisted through
                    // updateCloudClean.
                    Long curTime = System.currentTimeMillis();
                    cloudCleanForm.setEndTime(String.valueOf(curTime));
                    cloudCleanForm.setStatus("disable");
                    updateCloudClean(cloudCleanForm);
                }
            }
            
        }
    }

    /**
     * The mapParams map is created once and reused, each pass overwriting its three keys.
     * defendScope goes through String.valueOf, so a null scope is sent as the text "null". A
     * remote failure is rethrown with its code. Forms enabled earlier in the same loop are then
     * already saved as enabled but are not handed to cloudCleanThreadDeal, because setList runs
     * after the loop.
     */
    @Override
    public void enableCloudClean4CTCC(List<CloudCleanForm> cloudCleanFormList)
    {

        CloudCleanConfigForm ccf = getCloudCleanConf();
        Map<String, String> mapParams = new HashMap<String, String>();
        if (null != ccf && null != cloudCleanFormList && !cloudCleanFormList.isEmpty())
        {
            logger.info("enableCloudClean4CTCC " + cloudCleanFormList.toString());
            List<CloudCleanForm> cloudCleanFormManualList = new ArrayList<CloudCleanForm>();
            for (CloudCleanForm ccForm : cloudCleanFormList)
            {

                mapParams.put("ip", ccForm.getIpMask());// 敏感IP地址
                mapParams.put("zone", String.valueOf(ccForm.getDefendScope()));// 防御范围
                mapParams.put("unblockTime", ccForm.getUnblockTime());
                StringBuffer pubKey = new StringBuffer();
                StringBuffer priKey = new StringBuffer();
                // 公私钥进行解密
                try
                {
                    pubKey.append(dataProtectService.sdpDecrypt(ccf.getPublicKey(), 0L));
                    priKey.append(dataProtectService.sdpDecrypt(ccf.getPrivateKey(), 0L));
                }
                catch (Exception e)
                {
                    logger.error("CloudCleanServiceImpl.disableCloudClean4CTTC  decrypt failed " + e.getMessage());
                }
                try
                {
                    CloudCleanUtil.getInstance().enableCloudClean4CTCC(ccf.getUrl(), pubKey, priKey, mapParams);                    
                }
                catch(com.hs.lego.core.sdk.exception.LegoCheckedException e)
                {
                   throw new LegoCheckedException(e.getErrorCode()); 
                }                
                // firstEnableTime is set only while beginTime is still null. For example, a first
                // enable at time T sets firstEnableTime and beginTime to T. After a disable and a
                // re-enable at time U, beginTime becomes U, firstEnableTime stays T and endTime is
                // cleared.
                Long curTiem = System.currentTimeMillis();
                if (null == ccForm.getBeginTime())
                {
                    ccForm.setFirstEnableTime(String.valueOf(curTiem));
                }
                ccForm.setBeginTime(String.valueOf(curTiem));
                ccForm.setEndTime(null);
                ccForm.setStatus("enable");
                updateCloudClean(ccForm);
                cloudCleanFormManualList.add(ccForm);
            }
            // 将List<CloudCleanForm>封装成List<CloudClean>
            List<CloudClean> manualCloudCleanList = new ArrayList<CloudClean>();
            // The updated forms are turned back into entities because cloudCleanThreadDeal.setList
            // takes CloudClean objects.
            for (CloudCleanForm ccform : cloudCleanFormManualList)
            {
                CloudClean cc = new CloudClean();
                AticUtil.copyProperties(ccform, cc);
                manualCloudCleanList.add(cc);
            }
            // Called once per invocation, with the forms enabled in this call.
            cloudCleanThreadDeal.setList(manualCloudCleanList);
        }
    }

    /**
     * The toString in the first log line makes a null list throw; a missing config is logged and
     * returns. Each form goes through deployCloudClean, and forms for which no eventId came back
     * are left out of the list handed to setList. A LegoCheckedException from one form ends the
     * loop: earlier forms stay saved as enabled, but setList is not reached.
     */
    @Override
    public void enableCloudClean4HW(List<CloudCleanForm> cloudCleanFormList)
    {
        logger.info("Enable HuaWei Cloud Clean!" + cloudCleanFormList.toString());
        CloudCleanConfigForm ccf = getCloudCleanConf();
        if (null == ccf)
        {
            logger.error("ccf is null");
            return;
        }

        List<CloudCleanForm> cloudCleanFormManualList = new ArrayList<CloudCleanForm>();
        
        for (CloudCleanForm cloudForm : cloudCleanFormList)
        {
            CloudCleanForm cleanForm = deployCloudClean(cloudForm, ccf);            
            if (null != cleanForm)
            {
                cloudCleanFormManualList.add(cleanForm);
            }
        }
        
        // 将List<CloudCleanForm>封装成List<CloudClean>
        List<CloudClean> manualCloudCleanList = new ArrayList<CloudClean>();
        for (CloudCleanForm ccform : cloudCleanFormManualList)
        {
            CloudClean cc = new CloudClean();
            AticUtil.copyProperties(ccform, cc);
            manualCloudCleanList.add(cc);
        }
        cloudCleanThreadDeal.setList(manualCloudCleanList);
        
    }
    /**
     * Builds the enable request and, on success, records it on the form. With a device id, curFlow
     * comes from the device's flow config, and the key is left out entirely when that config is
     * missing; without a device id, curFlow is put with an empty value. A non-null eventId marks
     * the form "enable", sets its times as in the CTCC path, saves it and returns it. A null
     * eventId saves nothing and returns null.
     */
    private CloudCleanForm deployCloudClean(CloudCleanForm cloudForm,CloudCleanConfigForm ccf)
    {
        Map<String, String> mapParam = new HashMap<String, String>();
        if (null != cloudForm.getDeviceId())
        {
            CloudCleanConfigDevFlowForm ccfdevForm = getCloudCleanConfDevByDeviceId(cloudForm.getDeviceId());
            if (ccfdevForm != null)
            {
                mapParam.put("curFlow", ccfdevForm.getCurFlowValue());
            }
            else
            {
                logger.error("ccfdevForm is null");
            }
        }
        else
        {
            mapParam.put("curFlow", "");
        }
        mapParam.put("ipMask", cloudForm.getIpMask());
        mapParam.put("defendAction", cloudForm.getDefendAction());
        StringBuffer pubKey = new StringBuffer();
        StringBuffer priKey = new StringBuffer();
        // 公私钥进行解密
        try
        {
            pubKey.append(dataProtectService.sdpDecrypt(ccf.getPublicKey(), 0L));
            priKey.append(dataProtectService.sdpDecrypt(ccf.getPrivateKey(), 0L));
        }
        catch (Exception e)
        {
            logger.error("CloudCleanServiceImpl.enableCloudClean4HW  decrypt failed " + e.getMessage());
        }            
        String eventId = null;
        try 
        {
            // The eventId returned here is the handle disableCloudClean4HW later passes back to
            // stop cleaning.
            eventId = CloudCleanUtil.getInstance().enableCloudClean4HW(ccf.getUrl(), pubKey, priKey, mapParam);
        }
        catch(com.hs.lego.core.sdk.exception.LegoCheckedException e){
            // Rethrown with the same error code, so callers and the auto-create catch see the code
            // from the remote layer.
            throw new LegoCheckedException(e.getErrorCode());
        }
        if (null != eventId)
        {
            cloudForm.setEventId(eventId);
            cloudForm.setStatus("enable");
            Long curTiem = System.currentTimeMillis();
            if (null == cloudForm.getBeginTime())
            {
                cloudForm.setFirstEnableTime(String.valueOf(curTiem));
            }
            cloudForm.setBeginTime(String.valueOf(curTiem));
            cloudForm.setEndTime(null);
            updateCloudClean(cloudForm);
            logger.info("Enable HuaWei Cloud Clean!" + eventId);
            return cloudForm;
        }
        return null;
    }

    /**
     * Single-form variant that autoCreateCloudClean calls once the policy's routes are in place.
     * It repeats the list version's steps; when deployCloudClean returns null, setList is still
     * called, with an empty list. A missing config returns without changing the form, so its
     * status stays as it was, which the caller then checks.
     */
    private void enableCloudClean4HW(CloudCleanForm cloudCleanForm)
    {
        logger.info("Enable HuaWei Cloud Clean!" + cloudCleanForm);
        CloudCleanConfigForm ccf = getCloudCleanConf();
        if (null == ccf)
        {
            logger.error("ccf is null");
            return;
        }
        List<CloudCleanForm> cloudCleanFormManualList = new ArrayList<CloudCleanForm>();
        CloudCleanForm cleanForm = deployCloudClean(cloudCleanForm, ccf);
            if (null != cleanForm)
            {
                cloudCleanFormManualList.add(cleanForm);
            }
        List<CloudClean> manualCloudCleanList = new ArrayList<CloudClean>();
        for (CloudCleanForm ccform : cloudCleanFormManualList)
        {
            CloudClean cc = new CloudClean();
            AticUtil.copyProperties(ccform, cc);
            manualCloudCleanList.add(cc);
        }
        cloudCleanThreadDeal.setList(manualCloudCleanList);
    }
    
    /**
     * getAllCloudCleanTasks
     * Usage：获取全量云清洗策略。
     * @return
     */
    private List<CloudCleanForm> getAllCloudCleanTasks()
    {
        // Loads every policy row and copies it into a form; autoCreateCloudClean uses this
        // snapshot for its duplicate check.
        String hql = "from CloudClean";
        List<CloudCleanForm> cloudCleanFormList = new ArrayList<CloudCleanForm>();
        List<CloudClean> ccInfoList = cloudCleanDao.findByHql(hql);
        for (CloudClean cc : ccInfoList)
        {
            CloudCleanForm ccform = new CloudCleanForm();
            AticUtil.copyProperties(cc, ccform);
            cloudCleanFormList.add(ccform);
        }
        return cloudCleanFormList;
    }
    
    /**
     * 
     * isCloudCleanTaskExist
     * Usage：判断是否已经存在包含该topN IP的云清洗策略。
     * @param ccFormList
     * @param dtn
     * @return
     */
    private boolean isCloudCleanTaskExist(List<CloudCleanForm> ccFormList, DeviceIpTopN dtn){
        for (CloudCleanForm cloudCleanForm : ccFormList)
        {
            // 判断topN IP是否在策略的IP段内
           try{
               if (null == cloudCleanForm.getIpMask() || cloudCleanForm.getIpMask().isEmpty() || 
                   !IPUtil4Atic.isInIpRange(IPUtil.getSubnetRange(cloudCleanForm.getIpMask().split("/")[0], Integer.parseInt(cloudCleanForm.getIpMask().split("/")[1])),dtn.getIpAddr()))
                {
                    continue;
                }
           }
           catch(RuntimeException e){
               logger.error("isCloudCleanTaskExist exception:", e);
               continue;
           }
                // 如果已经该IP已经在云清洗联动下发列表中，不再自动下发该用户清洗任务
                logger.info("cloud clean task already exist. topn ip :" + dtn.getIpAddr() + ", cloud clean task :" + cloudCleanForm.getIpMask());
                return true;
        }
        return false;
    }
    


    /**
     * Returns null when the config or the device flow config is missing, when no top-N IPs arrive
     * after the retries, or when the provider is not HW in any letter case. For HW it saves one
     * disabled policy per new top-N IP covered by a protect IP. In "auto" mode it then deploys
     * routes for each policy and enables it. Finally it returns freshly queried rows for the new
     * policies, which it also passes to cloudCleanThreadDeal.setList.
     */
    @Override
    public List<CloudClean> autoCreateCloudClean(Long deviceId)
    {
        logger.info("autoCreateCloudClean in the CloudCleanServiceImpl " + deviceId);
        // The snapshot is taken before new policies are saved, so two top-N IPs that map to the
        // same mask in one run are not checked against each other here; whether they merge depends
        // on CloudClean's equals in the HashSet below.
        List<CloudCleanForm> ccFormList = getAllCloudCleanTasks();
        CloudCleanConfigForm ccf = getCloudCleanConf();
        Map<String, String> mapDetail = null;

        if (null != ccf)
        {
            
            // The device flow config supplies the deviceIp sent to the collector and the device
            // name stored on new policies; without it the method returns null before contacting
            // the collector.
            CloudCleanConfigDevFlowForm ccfdevForm = getCloudCleanConfDevByDeviceId(deviceId);
            if (null == ccfdevForm)
            {
                logger.error("ccfdevForm is null");
                return null;
            }
            mapDetail = new HashMap<String, String>();
            mapDetail.put("deviceIp", ccfdevForm.getDeviceIp());
            mapDetail.put("ipStatus", ccf.getIpStatus());
            mapDetail.put("ipFlowValue", ccf.getIpFlowValue());
            mapDetail.put("topn", ccf.getIpFlowTopn());
            mapDetail.put("ipVersion", "ipv4");
            String ipWhiteList = ccf.getIpWhiteList();
            ipWhiteList = ipWhiteList.replace("\r", "");
            ipWhiteList = ipWhiteList.replace("\n", ",");
            mapDetail.put("ipWhiteList", ipWhiteList);
            // The result goes into the adeviceIpTopNList field rather than a local, so each call
            // on this instance overwrites it.
            adeviceIpTopNList = getTopNIPFlow(deviceId, mapDetail);
            //重试机制
            if (adeviceIpTopNList.isEmpty())
            {
                try
                {
                    Thread.sleep(20000);
                    adeviceIpTopNList = getTopNIPFlow(deviceId, mapDetail);

                    if (adeviceIpTopNList.isEmpty())
                    {
                        Thread.sleep(20000);
                        adeviceIpTopNList = getTopNIPFlow(deviceId, mapDetail);

                        if (adeviceIpTopNList.isEmpty())
                        {
                            Thread.sleep(20000);
                            adeviceIpTopNList = getTopNIPFlow(deviceId, mapDetail);
                            
                        }
                        if (adeviceIpTopNList.isEmpty())
                        {
                            Thread.sleep(10000);
                            adeviceIpTopNList = getTopNIPFlow(deviceId, mapDetail);
                            
                        }
                    }

                }
                catch (InterruptedException e)
                {
                    logger.error("autoCreateCloudClean-getTopNIPFlow is null " + deviceId);
                }
                
            }
            
            // The set holds the entities to save; the list receives their form copies after
            // saveAll and drives both enabling and the final re-query.
            Set<CloudClean> cloudCleanFormSet = new HashSet<CloudClean>();
            List<CloudCleanForm> cloudCleanFormList = new ArrayList<CloudCleanForm>();

            if (null != adeviceIpTopNList && !adeviceIpTopNList.isEmpty())
            {
                logger.info("get IpTopNList " + adeviceIpTopNList.size());

                // 如果是华为
                if ("HW".equalsIgnoreCase(ccf.getServiceProvider()))
                {
                    logger.info("Automatic create task, service provider is HW, CloudCleanConfigForm is" + ccf.toString());
                    // 下发给华为的list
                    List<CloudClean> cloudCleanInfoList = new ArrayList<CloudClean>();
                    // 遍历HOST IP TOP N
                    for (DeviceIpTopN dtn : adeviceIpTopNList)
                    {

                        // 判断任务是否已经存在，以免重复下发
                        if (isCloudCleanTaskExist(ccFormList, dtn))
                        {
                            continue;
                        }
                        CloudCleanForm cloudForm = new CloudCleanForm();
                        CloudClean cloudCleanInfo = new CloudClean();
                        // 如果是黑洞
                        if ("block".equals(ccf.getDefendAction()))
                        {
                            cloudForm.setIpMask(dtn.getIpAddr() + "/32");

                        }
                        // 引流
                        else
                        {
                            String ipMask = getNetAddr(dtn.getIpAddr(), mask24ToIp());
                            cloudForm.setIpMask(ipMask + "/24");

                        }
                        // The mask must fall under a stored protect IP. When getProtectIpByIp
                        // finds none, a FAIL audit entry is written and the IP is skipped, so no
                        // policy is saved for it. A match supplies the reinjection device name and
                        // the protectIpId later used to find the devices that receive routes.
                        CloudCleanProtectIpForm protectIpForm = getProtectIpByIp(cloudForm.getIpMask());
                        if (null == protectIpForm)
                        {
                            String[] detailPara = {cloudForm.getIpMask()};
                            //Usage：【三员审计】日志记录
                            writeSysLog("atic.bis.cloud.clean.operation.create",cloudForm.getIpMask(),"atic.bis.cloudclean.create.policy.failed.oplog.autocreate",detailPara,FAIL);
                            continue;                            
                        }
                        
                        // The new policy takes provider, policy type (the config's mode), unblock
                        // time and defend action from the config, and device id and name from the
                        // flow config. It starts with status "disable", operator "--" and no
                        // defend scope, and becomes "enable" only if the later remote enable
                        // returns an eventId.
                        cloudForm.setServiceProvider(ccf.getServiceProvider());
                        cloudForm.setPolicyType(ccf.getMode());
                        cloudForm.setDeviceId(deviceId);
                        cloudForm.setDeviceName(ccfdevForm.getDeviceName());
                        cloudForm.setUnblockTime(ccf.getUnblockTime());
                        cloudForm.setDefendAction(ccf.getDefendAction());
                        cloudForm.setDefendScope(null);
                        cloudForm.setStatus("disable");
                        cloudForm.setOperator("--");
                        cloudForm.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());
                        cloudForm.setProtectIpId(protectIpForm.getId());
                        
                        AticUtil.copyProperties(cloudForm, cloudCleanInfo);
                        cloudCleanFormSet.add(cloudCleanInfo);

                    }
                    // 保存本次新下发的任务到数据库
                    cloudCleanDao.saveAll(cloudCleanFormSet);
                    // 准备打开的list
                    CloudCleanForm ccForm = null;
                    // Each saved entity is copied back into a form and logged as created with
                    // SUCCESS; these forms carry the values the entities hold after saveAll.
                    for (CloudClean ccInfo : cloudCleanFormSet)
                    {
                        ccForm = new CloudCleanForm();
                        AticUtil.copyProperties(ccInfo, ccForm);
                        cloudCleanFormList.add(ccForm);
                        //Usage：【三员审计】日志记录
                        String[] detailPara = {ccInfo.getIpMask()};
                        writeSysLog("atic.bis.cloud.clean.operation.create",ccInfo.getIpMask(),"atic.bis.cloudclean.create.policy.success.oplog.autocreate",detailPara,SUCCESS); 
                    }
                    //  循环下发每一个自动创建的任务
                    if("auto".equals(ccf.getMode())){
                        // 自动模式下，新下发的清洗任务自动打开
                        logger.info("enable enableCloudClean4HW");                    
                    // Runs only when the config mode is "auto"; in other modes the new policies
                    // stay disabled and the method goes straight to the re-query. Each policy is
                    // handled in its own try. A LegoCheckedException ends that policy with a FAIL
                    // audit entry and the loop moves on; other runtime exceptions leave the whole
                    // method.
                    for (CloudCleanForm ccfo : cloudCleanFormList)
                    {    
                        try
                        {
                            // aticDeviceService is looked up from ServiceContext when it was not
                            // injected, and the result is kept in the field for later calls.
                            if (null == aticDeviceService)
                            {
                                aticDeviceService =
                                    ServiceContext.getInstance().getService("aticDeviceService",
                                        IAticDeviceService.class);
                            }
                            // The protect IP is read again by id to get its device list. An empty
                            // list sets result to false, which later aborts this policy with code
                            // 570503 without any route being sent.
                            Long protectIpId = ccfo.getProtectIpId();
                            CloudCleanProtectIpForm form = getIpById(protectIpId);
                            List<CloudCleanProtectIpDeviceForm> forms = form.getIpDevs();
                             Boolean result = true;
                             if (forms.isEmpty()){
                                 result = false;
                             }                             
                            // For each reinjection device, a LoopBack100 static route for the
                            // policy's mask is pushed through deployDivert, and null entries are
                            // skipped. The first device that fails gets a FAIL audit entry, result
                            // becomes false and the remaining devices are not tried.
                            for(CloudCleanProtectIpDeviceForm ipDevform: forms){
                                
                                // 下发路由至流量清洗设备
                                Boolean res = true;
                                AticDevice reInjectDevice = null;
                                if (null == ipDevform){
                                    continue;
                                }                                
                                reInjectDevice = aticDeviceService.getDeviceByMoid(ipDevform.getDevId());
                                String[] detailPara = {ccfo.getIpMask(),"LoopBack100",reInjectDevice.getName()};                                
                                res = deployDivert(ccfo, reInjectDevice, "LoopBack100");
                                if (!res)
                                {
                                    writeSysLog("atic.bis.cloud.clean.operation.deploy",ccfo.getIpMask(),"atic.bis.cloudclean.disable.policy.failed.oplog.deployDivert",detailPara,FAIL);
                                    logger.error("deployDivert LoopBack100 failed for " + ccfo.getIpMask() + " on reInjectDevice" +reInjectDevice.getName());                        
                                    result = false;  
                                    break;
                                }
                                else
                                {
                                    writeSysLog("atic.bis.cloud.clean.operation.deploy",ccfo.getIpMask(),"atic.bis.cloudclean.disable.policy.success.oplog.deployDivert",detailPara,SUCCESS);
                                    logger.info("deployDivert LoopBack100 success for " + ccfo.getIpMask() + " on reInjectDevice" +reInjectDevice.getName());                        
                                }
                            }
                            // The KIO switches are refreshed from dateTableFileService for each
                            // policy. The new values decide whether the LoopBack300 branch runs,
                            // whether deleteGroupDeviceDivert below does anything and whether the
                            // delayed task is scheduled.
                            initKIOSwitch();
                            logger.info("isOpenLoopBack300 is " + isOpenLoopBack300);
                            // With LoopBack300 on, a LoopBack100 failure aborts at once with
                            // 570503. Otherwise a LoopBack300 route goes to each upstream clean
                            // device of the detecting device, stopping at the first failure. With
                            // LoopBack300 off, a LoopBack100 failure is caught by the result check
                            // below, which throws the same code.
                            if (isOpenLoopBack300)
                            {
                                
                                if (!result)
                                {
                                    logger.error("deployDivert LoopBack100 failed for " + ccfo.getIpMask());
                                    ccfo.setStatus("disable");
                                    throw new LegoCheckedException(570503l);
                                }
                                AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                                List<AticDevice> linkageDeviceList = defendGroupService.getUpGroupCleanDevices(device);
                                for (AticDevice dev : linkageDeviceList)
                                {
                                    String[] detailParas = {ccfo.getIpMask(),"LoopBack300",dev.getName()};
                                    Boolean res = deployDivert(ccfo, dev, "LoopBack300");
                                    if (!res)
                                    {
                                        writeSysLog("atic.bis.cloud.clean.operation.deploy",ccfo.getIpMask(),"atic.bis.cloudclean.disable.policy.failed.oplog.deployDivert",detailParas,FAIL);
                                        logger.error("deployDivert LoopBack300 failed for " + ccfo.getIpMask() + " on SC deviceName "+ dev.getName());                        
                                        result = false;  
                                        break;
                                    }
                                    else
                                    {
                                        writeSysLog("atic.bis.cloud.clean.operation.deploy",ccfo.getIpMask(),"atic.bis.cloudclean.disable.policy.success.oplog.deployDivert",detailParas,SUCCESS);
                                        logger.info("deployDivert LoopBack300 success for " + ccfo.getIpMask() + " on SC deviceName "+ dev.getName());                        
                                    }
                                    
                                }
                            }                             
                            // A false result marks the form "disable" and throws 570503, which the
                            // catch below turns into the divert FAIL detail; the remote enable is
                            // then not attempted.
                            if (result)
                            {
                                logger.info("deployDivert success for " + ccfo.getIpMask() + " on all reInjectDevices.");
                            }
                            else
                            {
                                logger.error("deployDivert failed for " + ccfo.getIpMask());
                                ccfo.setStatus("disable");
                                throw new LegoCheckedException(570503l);
                            }
                        
                        try
                        {
                            // Any LegoCheckedException from enabling is replaced by code 571971,
                            // so it reaches the catch below without its original code; routes
                            // already pushed to devices are left in place.
                            enableCloudClean4HW(ccfo);
                        }
                        catch (LegoCheckedException e)
                        {
                            logger.error("enableCloudClean4HW is error",e);
                            throw new LegoCheckedException(571971l);
                        }
                        String[] detailPara = {ccfo.getIpMask()}; 
                        // Status "enable" is set on the form only by deployCloudClean when the
                        // remote side returned an eventId; any other outcome gets a FAIL audit
                        // entry with the generic enable-fail detail.
                        if ("enable".equals(ccfo.getStatus()))
                        {                            
                            // 删除上联设备的引流策略
                            try
                            {
                                // Overlapping 24-bit divert tactics on the group devices are
                                // removed after enabling. A failure here is rethrown as 571212 and
                                // logged as a delete-divert failure, although the policy is
                                // already enabled remotely and saved.
                                deleteGroupDeviceDivert(ccfo);
                            }
                            catch (LegoCheckedException e)
                            {
                                logger.error("deleteGroupDeviceDivert error", e);
                                throw new LegoCheckedException(571212L);
                            }
                            writeSysLog("atic.bis.cloud.clean.operation.enable",ccfo.getIpMask(),"atic.bis.cloud.clean.enable.alter.success",detailPara,SUCCESS);
                            //Usage：KIO类型300联动，指定端口开启定时器时间静态路由指向清洗设备。
                        if (isOpenLoopBack300 && loopBack300DelayTime > 0)
                        {                            
                            // When LoopBack300 is on and the delay is positive, a one-shot
                            // CloudCleanTimeThread for this policy runs after loopBack300DelayTime
                            // seconds on a new single-thread scheduler. Calling shutdown right
                            // after schedule does not cancel it, because a
                            // ScheduledThreadPoolExecutor by default still runs delayed tasks
                            // queued before shutdown; the thread ends once that task finishes.
                            CloudCleanTimeThread timeThread = new CloudCleanTimeThread(ccfo);
                            final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
                            timer.schedule(timeThread, loopBack300DelayTime, TimeUnit.SECONDS);                           
                            timer.shutdown();
                        }
                        }else{
                            writeSysLog("atic.bis.cloud.clean.operation.enable",ccfo.getIpMask(),"atic.bis.cloud.clean.enable.alter.fail",detailPara,FAIL);
                        }
                        }catch(LegoCheckedException e){
                            // Maps the error code to an audit detail key. 571212 means the
                            // group-divert delete failed, 570503 the route deployment and
                            // CLOUD_CLEAN_CONNECT_TIMEOUT the remote service; any other code gets
                            // the generic key.
                            String[] detailPara = {ccfo.getIpMask()};
                            String detail="";
                            Long errorCode = e.getErrorCode();
                            if (571212 == errorCode)
                            {
                                detail = "atic.bis.cloud.clean.enable.alter.fail.delete.divert";
                            }
                            else if (570503 == errorCode)
                            {
                                detail = "atic.bis.cloud.clean.enable.alter.fail.divert";                                
                            }
                            else if (AticErrorCodeDef.CLOUD_CLEAN_CONNECT_TIMEOUT == errorCode)
                            {
                                detail = "atic.bis.cloud.clean.enable.alter.fail.hw";
                            }
                            else
                            {
                                detail = "atic.bis.cloud.clean.enable.alter.fail";
                            }
                            writeSysLog("atic.bis.cloud.clean.operation.enable",ccfo.getIpMask(),detail,detailPara,FAIL);
                        }
                    }
                    
                    if(!cloudCleanInfoList.isEmpty()){
                        cloudCleanThreadDeal.setList(cloudCleanInfoList);                        
                    }
                        
                    } 
                        
                    // 重新查询策略信息，并将最新的对象放入列表
                    for (CloudCleanForm ccform : cloudCleanFormList)
                    {
                        // Each new policy is read back by mask, provider and device id, so the
                        // returned list holds the stored state after enabling (status, eventId,
                        // times) rather than the pre-save entities. A policy with no match is left
                        // out, and queryCloudClean runs twice per hit, once to test and once to
                        // add.
                        if (null != queryCloudClean(ccform.getIpMask(), ccform.getServiceProvider(), ccform.getDeviceId()))
                        {
                            cloudCleanInfoList.add(queryCloudClean(ccform.getIpMask(), ccform.getServiceProvider(), ccform.getDeviceId()));
                        }
                    }
                    // Hands the refreshed rows to the thread handler and returns them; in non-auto
                    // mode these are the saved but still disabled policies.
                    cloudCleanThreadDeal.setList(cloudCleanInfoList);
                    return cloudCleanInfoList;
                }
                else
                {
                    // "nothing" only changes the log; control returns null here as it would at the
                    // end of the method.
                    if ("nothing".equals(ccf.getServiceProvider()))
                    {
                        logger.info("get serviceProvider is null " + ccf.getServiceProvider());
                        return null;
                    }
                }
            }
        }

        return null;
    }
    
    /**
     * 下发流量清洗策略至流量清洗设备
     * 
     * @param cloudCleanForm
     * @param reInjectDevice
     * @param loopback
     * @return 是否下发成功
     */
    @Override
    public Boolean deployDivert(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice, String loopback)
    {
        // Tries deployCmdOnDevice up to three times, 1 second apart, retrying only on
        // LegoCheckedException. After the third failure it raises a static-route-create alarm
        // through cloudCleanAlarmHandler and returns false. Any other exception from the first
        // attempt goes to the second catch, which raises the same alarm and returns false without
        // retrying. One thrown by a retry inside the first handler is not caught by that sibling
        // clause and leaves the method. An interrupted wait is logged, and the retry still runs.
        logger.info("start deploy " + loopback + " for ip " + cloudCleanForm.getIpMask() + " on reInjectDevice " + reInjectDevice.getName());
        try
        {
            deployCmdOnDevice(cloudCleanForm, reInjectDevice, loopback);
        }
        catch (LegoCheckedException e)
        {
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException ee)
            {
                logger.error("doDeployDivert sleep error", ee);
            }
            try
            {
                deployCmdOnDevice(cloudCleanForm, reInjectDevice, loopback);                
            }
            catch (LegoCheckedException e1)
            {
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException ee)
                {
                    logger.error("doDeployDivert sleep error", ee);
                }
                try
                {
                    deployCmdOnDevice(cloudCleanForm, reInjectDevice, loopback);                    
                }
                catch (LegoCheckedException e2)
                {
                    cloudCleanAlarmHandler.staticRouterCreate(cloudCleanForm, reInjectDevice);
                    logger.error("fail to deploy " + loopback + " for ip " + cloudCleanForm.getIpMask() + " on reInjectDevice " + reInjectDevice.getName());
                    return false;
                }
            }
        }
        catch (Exception e2)
        {
            cloudCleanAlarmHandler.staticRouterCreate(cloudCleanForm, reInjectDevice);
            logger.error("fail to deploy " + loopback + " for ip " + cloudCleanForm.getIpMask() + " on reInjectDevice " + reInjectDevice.getName(), e2);
            return false;
        }
        logger.info("success to deploy " + loopback + " for ip " + cloudCleanForm.getIpMask() + " on reInjectDevice " + reInjectDevice.getName());
        return true;
    }
    
    public void deployCmdOnDevice(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice, String loopback) {
        List<String> cmds = new ArrayList<String>();
        cmds.add("system");
        String[] ipMask = cloudCleanForm.getIpMask().split("/");
        String cmd = null;
        if ("LoopBack100".equalsIgnoreCase(loopback)) {
            cmd = "ip route-static " + ipMask[0] + " " + ipMask[1] + " " + "LoopBack100";
        } else if ("LoopBack200".equalsIgnoreCase(loopback)) {
            cmd = "ip route-static " + ipMask[0] + " " + ipMask[1] + " " + "LoopBack200 preference 59";
        } else if ("LoopBack300".equalsIgnoreCase(loopback)) {
            cmd = "ip route-static " + ipMask[0] + " " + ipMask[1] + " " + "LoopBack300";
        }
        cmds.add(cmd);
        // errorCode starts at 570503, so if execCmds throws a RuntimeException the command counts
        // as failed with that code; otherwise cmdResult decides. Any value other than 1 is thrown
        // as a LegoCheckedException, which is what makes deployDivert retry.
        Integer errorCode = 570503;
        try {
            List<String> cmdResult = CmdUtil.execCmds(reInjectDevice.getMoId(), cmds);
            logger.info("cmdResult result is " + cmdResult + " for cmd " + cmd);
            errorCode = cmdResult(cmdResult);
        } catch (RuntimeException e) {
            // 执行命令失败时记录日志
            logger.error("deploy divert error for " + cmd);
        }
        if (errorCode != null && errorCode != 1) {
            throw new LegoCheckedException(errorCode);
        }
    }
    
    /**
     * deleteGroupDeviceDivert 联动表中重复的策略处理，删除上联及下联设备的引流策略。
     * 
     * @param ccfo 云清洗策略
     */
    @Override
    public void deleteGroupDeviceDivert(CloudCleanForm ccfo) {
        //确认是否开启此功能。
        if(!isOpenKIO){
            logger.info("deleteGroupDeviceDivert, isOpenKIO is false .");
            return;
        }
        try {
            // An interrupt during the pause prints its stack trace, and the deletion still goes
            // ahead.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        logger.info("deleteGroupDeviceDivert, isOpenKIO is true .");
        logger.info("deleteGroupDeviceDivert, in to ....");
        Long deviceId = ccfo.getDeviceId();
        String ipMask = ccfo.getIpMask();
        String ipAddress = ipMask.substring(0, ipMask.indexOf("/"));
        // A null device skips both deletions, and the method only logs its end.
        AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
        if (null != device) {            
                List<AticDevice> linkageDeviceList = defendGroupService.getUpGroupCleanDevices(device);
                List<AticDevice> groupDeviceList = defendGroupService.getDownGroupCleanDevices(device);
                if (!linkageDeviceList.isEmpty()) {
                    logger.info("deleteGroupDeviceDivert, linkageDeviceList has data!");
                    deleteDivertTactics(ipAddress, linkageDeviceList);
                }
                if (groupDeviceList.isEmpty()) {
                    logger.info("deleteGroupDeviceDivert, groupDeviceList has not data!");
                    // The device is added to the list getDownGroupCleanDevices returned, so
                    // tactics on the detecting device itself are removed when it has no downstream
                    // group members.
                    groupDeviceList.add(device);
                }
                deleteDivertTactics(ipAddress, groupDeviceList);
        }
        logger.info("deleteGroupDeviceDivert end ....");
    }
    
    /**
     * Builds a probe DivertTactics for the 24-bit network around zoneIp on one device. Start and
     * end come from IPUtil.getSubnetRange(zoneIp, 24), and the mask is fixed at 24 whatever the
     * policy's own prefix. Returns null for anything IPUtil.isIpv4 rejects, IPv6 included.
     */
    private DivertTactics createDivert(long deviceId, String zoneIp) {
        String[] ipRange = null;
        DivertTactics divertTactics = new DivertTactics();
        divertTactics.setDeviceId(deviceId);
        divertTactics.setDivertIp(zoneIp);
        // 暂时不支持ipv6版本。
        // if it is the ipv4.
        if (IPUtil.isIpv4(zoneIp)) {
            ipRange = IPUtil.getSubnetRange(zoneIp, 24);
            divertTactics.setMask(24);
            divertTactics.setStartIp(ipRange[0]);
            divertTactics.setEndIp(ipRange[1]);
            return divertTactics;
        }
        return null;
    }
    
    /**
     * 删除联动表中重复的策略。
     * 
     * @param zoneIp
     * @param aticDeviceList
     */
    private void deleteDivertTactics(String zoneIp, List<AticDevice> aticDeviceList) {
        // For each device, a probe from createDivert goes to getConflictDivert with mask 24, and
        // each tactic returned is stopped and deleted through divertTacticsService with operator
        // "system". zoneIp is the same for every device, so createDivert returns null for all of
        // them or for none; a null on the first device returns before anything is deleted.
        List<DivertTactics> divert24MaskInDBs = null;
        for (AticDevice device : aticDeviceList) {            
            DivertTactics divertTactics = createDivert(device.getMoId(), zoneIp);
            if(null == divertTactics){
                return;
            }
            divert24MaskInDBs =
                    divertTacticsDao.getConflictDivert(divertTactics, 24);
            logger.info("deleteDivertTactics, has divertTactics is 24 mask in same segment :" + divert24MaskInDBs.size());
            if (!divert24MaskInDBs.isEmpty()) {
                logger.info("deleteDivertTactics, has divertTactics is 24 mask in same segment " + zoneIp + "/" + divertTactics.getMask());
                logger.info("deleteDivertTactics, begin to delete....");
                for (DivertTactics divertTacticsTemp : divert24MaskInDBs) {
                    DivertTacticsForm dtDivertTacticsForm = new DivertTacticsForm();
                    divertTacticsTemp.setOperator("system");
                    // The client IP comes from the nms.server.host system property and is null
                    // when that property is not set.
                    String clientIp = System.getProperty("nms.server.host");
                    divertTacticsTemp.setClientIp(clientIp);
                    AticUtil.copyProperties(divertTacticsTemp, dtDivertTacticsForm);
                    divertTacticsService.stopAndDelDivert(dtDivertTacticsForm);
                    logger.info("delete DB divert , deviceIp=" + device.getIpAddress() + ", "
                            + "zoneIp=" + divertTacticsTemp.getDivertIp() + ", "
                            + " divertMode =" + divertTacticsTemp.getDivertMode()
                            + ", divertStatus=" + divertTacticsTemp.getDivertStatus());
                }
                logger.info("deleteDivertTactics, end to delete....");
            } else {
                logger.info("deleteDivertTactics, not divertTactics is 24 mask in same segment " + zoneIp + "/" + divertTactics.getMask());
            }
        }
    }
    
    @Override
    public Boolean undoDeployDivert(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice, String loopback)
    {
        // Same three-attempt, 1-second retry as deployDivert, but with undoDeployCmdOnDevice and,
        // on final failure, the static-route-delete alarm. cmdResult treats "does not exist"
        // replies as success, so removing a route that is already gone returns true on the first
        // attempt.
        logger.info("start undo deploy " + loopback + " for ip " + cloudCleanForm.getIpMask() + " on reInjectDevice " + reInjectDevice.getName());
        try
        {
            undoDeployCmdOnDevice(cloudCleanForm, reInjectDevice, loopback);
        }
        catch (LegoCheckedException e)
        {
            try
            {
                Thread.sleep(1000);
            }
            catch (InterruptedException ee)
            {
                logger.error("undoDeployDivert sleep error", ee);
            }
            try
            {
                undoDeployCmdOnDevice(cloudCleanForm, reInjectDevice, loopback);                
            }
            catch (LegoCheckedException e1)
            {
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException ee)
                {
                    logger.error("undoDeployDivert sleep error", ee);
                }
                try
                {
                    undoDeployCmdOnDevice(cloudCleanForm, reInjectDevice, loopback);                    
                }
                catch (LegoCheckedException e2)
                {
                    cloudCleanAlarmHandler.staticRouterDelete(cloudCleanForm, reInjectDevice);
                    logger.error("fail to undo deploy " + loopback + " for ip " + cloudCleanForm.getIpMask() + " on reInjectDevice " + reInjectDevice.getName());
                    return false;
                }
            }
        }
        catch (Exception e2)
        {
            cloudCleanAlarmHandler.staticRouterDelete(cloudCleanForm, reInjectDevice);
            logger.error("fail to undo deploy " + loopback + " for ip " + cloudCleanForm.getIpMask() + " on reInjectDevice " + reInjectDevice.getName(), e2);
            return false;
        }
        logger.info("success to undo deploy " + loopback + " for ip " + cloudCleanForm.getIpMask() + " on reInjectDevice " + reInjectDevice.getName());
        return true;
    }
    
    public void undoDeployCmdOnDevice(CloudCleanForm cloudCleanForm, AticDevice reInjectDevice, String loopback) {
        List<String> cmds = new ArrayList<String>();
        cmds.add("system");
        String[] ipMask = cloudCleanForm.getIpMask().split("/");
        String cmd = null;
        if ("LoopBack100".equalsIgnoreCase(loopback)) {
            cmd = "undo ip route-static " + ipMask[0] + " " + ipMask[1] + " " + "LoopBack100";
        } else if ("LoopBack200".equalsIgnoreCase(loopback)) {
            cmd = "undo ip route-static " + ipMask[0] + " " + ipMask[1] + " " + "LoopBack200 preference 59";
        } else if ("LoopBack300".equalsIgnoreCase(loopback)) {
            cmd = "undo ip route-static " + ipMask[0] + " " + ipMask[1] + " " + "LoopBack300";
        }
        cmds.add(cmd);
        Integer errorCode = 570503;
        try {
            List<String> cmdResult = CmdUtil.execCmds(reInjectDevice.getMoId(), cmds);
            logger.info("cmdResult result is " + cmdResult + " for cmd " + cmd);
            errorCode = cmdResult(cmdResult);
        } catch (RuntimeException e) {
            // 执行命令失败时记录日志
            logger.error("undo deploy divert error for " + cmd);
        }
        if (errorCode != null && errorCode != 1) {
            throw new LegoCheckedException(errorCode);
        }
    }
    
    /**
     * Usage：KIO类型300，停用时间后，撤销上联清洗设备上的LoopBack300静态路由。
     * @param cloudCleanForm
     */
    @Override
    public void undoDeployDivert300(CloudCleanForm cloudCleanForm)
    {
        // Removes the LoopBack300 route from every upstream clean device of the policy's detecting
        // device, writing an audit entry per device and continuing after failures. It returns
        // early, with no audit entry, when the policy has no device id or the device is unknown.
        // It does not check the LoopBack300 switch itself.
        Long deviceId = cloudCleanForm.getDeviceId();
        if(null == deviceId){
            return;
        }
        AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
        if (null == device)
        {
            return;
        }
        List<AticDevice> linkageDeviceList = defendGroupService.getUpGroupCleanDevices(device);
        for (AticDevice dev : linkageDeviceList)
        {
            String[] detailParas = {cloudCleanForm.getIpMask(),"LoopBack300",dev.getName()};
            Boolean res = undoDeployDivert(cloudCleanForm, dev, "LoopBack300");
            if (!res)
            {
                writeSysLog("atic.bis.cloud.clean.operation.undoDeploy",cloudCleanForm.getIpMask(),"atic.bis.cloudclean.disable.policy.failed.oplog.undoDeployDivert",detailParas,FAIL);
                logger.error("undoDeployDivert LoopBack300 failed for " + cloudCleanForm.getIpMask() + " on deviceName " + dev.getName());                        
            }
            else
            {
                writeSysLog("atic.bis.cloud.clean.operation.undoDeploy",cloudCleanForm.getIpMask(),"atic.bis.cloudclean.disable.policy.success.oplog.undoDeployDivert",detailParas,SUCCESS);
                logger.info("undoDeployDivert LoopBack300 failed for " + cloudCleanForm.getIpMask() + " on deviceName " + dev.getName());  
            }
        }        
    }
    
    // 解析命令执行结果
    private Integer cmdResult(List<String> cmdResult) {
        // Scans output lines in order and returns at the first line that matches. Within a line
        // the checks run top to bottom, so the specific "Error:" texts must stay above the generic
        // "Error:" test, which maps to 570503. Missing-address, missing-route and route-exists
        // replies map to 1, so repeated deploys and undos count as success; the two busy messages
        // map to 571217. An empty list or unmatched output also gives 1. For example, ["Error: The
        // route already exists."] gives 1, while ["Error: something else"] gives 570503.
        for (String cmd : cmdResult) {
            if (cmd.contains("Error: Invalid IP address")) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_INVALID_IP;
            } else if (cmd.contains("Error: The number of IP addresses of traffic diversion reaches limit already")) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_IP_REACH_LIMIT;
            } else if (cmd.contains("Error: Please specify IP address of next hop first")) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_NEXT_HOP;
            } else if (cmd.contains("Error: Traffic IP addresses conflict")) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_IP_CONFLICT;
            } else if (cmd.contains("Error: The IP address does not exist")) {
                return 1;
            } else if (cmd.contains("Error: The specified route does not exist")) {
                return 1;
            } else if (cmd.contains("Error: The route already exists.")) {
                // 静态路由已存在，则不需重新执行下发
                return 1;
            } else if (cmd.contains("Error: This traffic diversion policy does not exist")) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_POLICY_NOT_EXIST;
            } else if (cmd
                    .contains("Route-Distinguisher has not been set to this VPN-Instance")) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_ROUTE_NOT_SET_VPN;
            } else if (cmd.contains("The specified VPN-Instance does not exist")) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_VPN_NOT_EXIST;
            } else if (cmd.contains("The static route of this policy is the same as an existing one")) {
                return AticErrorCodeDef.VSM_DDOS_DIVERT_POLICY_ROUTE_EXIST;
            } else if (cmd.contains("Error:")) {
                return 570503;
            } else if (cmd.contains("Info: The system is busy in collecting the current configuration. Please wait...")) {
                return 571217;
            } else if (cmd.contains("The system is busy in saving or comparing the current configuration. Please wait...")) {
                return 571217;
            }
        }
        return 1;
    }
    
    /**
     * 
     * getNetAddr
     * Usage：按掩码计算IP地址的网络地址，格式不合法时返回null。
     * @param ipAddress
     * @param mask
     * @return
     */
    private String getNetAddr(String ipAddress, String mask)
    {
        String netAddress = null;
        int ipCount = 4;
        try
        {
            StringBuffer result = new StringBuffer();
            StringTokenizer ipToken = new StringTokenizer(ipAddress, ".");
            StringTokenizer maskToken = new StringTokenizer(mask, ".");

            if (ipToken.countTokens() != ipCount || maskToken.countTokens() != ipCount)
            {
                return netAddress;
            }
            while (ipToken.hasMoreTokens())
            {

                String tempIP = ipToken.nextToken(); // 取 IP 中的子段
                String tempMask = maskToken.nextToken(); // 取 MASK 中的子段
                int tempNet = Integer.parseInt(tempIP) & Integer.parseInt(tempMask); // 取两段子段的子网部分
                result.append(tempNet).append('.');
            }
            // Drops the trailing dot the loop leaves after the last octet.
            netAddress = result.substring(0, result.length() - 1);
        }
        catch (RuntimeException e)
        {
            netAddress = null;
        }
        return netAddress;
    }
    
    /**
     * 
     * mask24ToIp
     * Usage：返回24位掩码的点分形式。
     * @return
     */
    private String mask24ToIp()
    {
        int mask = 24;

        String part = "";

        StringBuffer buffer = new StringBuffer();

        int x = mask / 8;
        for (int i = 0; i < x; i++)
        {
            buffer.append("255.");
        }

        part = part + buffer.toString();

        int sum = 0;

        StringBuffer buf = new StringBuffer();
        part = part + sum + buf.toString();
        return part;

    }
    
    @Override
    public CloudCleanForm getByIpMaskAndPolicyType(String ipMask, String sp, String policyType)
    {
        // The loop keeps overwriting the form, so with several matches the last one the DAO
        // returns wins; no match or a null DAO list gives null.
        List<CloudClean> cloudCleanList =  cloudCleanDao.getByIpMaskAndPolicyType(ipMask, sp, policyType);
        CloudCleanForm cloudCleanForm = null;
        if (null != cloudCleanList && !cloudCleanList.isEmpty())
        {
            for (CloudClean cc : cloudCleanList)
            {
                cloudCleanForm = new CloudCleanForm();
                AticUtil.copyProperties(cc, cloudCleanForm);
            }
        }
        return cloudCleanForm;
    }
    
    @Override
    public CloudCleanProtectIpForm getProtectIpByIp(String ipMask){
        // Checks each stored protect IP against the requested mask and takes the first for which
        // IPUtil4Atic.isInIpRange holds; the stored protect range is passed first and the
        // requested range second. No stored protect IPs or no match gives null, which
        // handleReInjectDeviceName passes through. The request mask must contain "/" followed by a
        // number.
        List<CloudCleanProtectIp> protectIpList = cloudCleanProtectIpDao.getAllProtectIpMask();
        CloudCleanProtectIpForm protectIpForm = null;
        if (!protectIpList.isEmpty())
        {
            String[] ipMas = ipMask.split("/");
            for(CloudCleanProtectIp ip : protectIpList){
                String[] ipRange = IPUtil.getSubnetRange(ipMas[0],Integer.parseInt(ipMas[1]));
                String[] srcIpRange = IPUtil.getSubnetRange(ip.getProtectIp(), ip.getMask());
                Boolean res = IPUtil4Atic.isInIpRange(srcIpRange, ipRange);
                if (res)
                {
                    // The match is reloaded through queryProtectIp so its device list is present
                    // before being copied into device forms and turned into a joined reinjection
                    // device name.
                    ip = cloudCleanProtectIpDeviceDao.queryProtectIp(ip);
                    CloudCleanProtectIpForm form = new CloudCleanProtectIpForm();
                    AticUtil.copyProperties(ip, form);
                    List<CloudCleanProtectIpDevice> deviceList = ip.getIpDevs();
                    if (!deviceList.isEmpty()){
                        List<CloudCleanProtectIpDeviceForm> deviceFormList = new ArrayList<CloudCleanProtectIpDeviceForm>();
                        for (CloudCleanProtectIpDevice device : deviceList)
                        {
                            CloudCleanProtectIpDeviceForm ipDeviceForm = new CloudCleanProtectIpDeviceForm();
                            AticUtil.copyProperties(device, ipDeviceForm);
                            deviceFormList.add(ipDeviceForm);
                        }
                        form.setIpDevs(deviceFormList);
                        
                    }
                    
                    protectIpForm =  form;
                    break;
                }
                
            }
            
        }
        protectIpForm = handleReInjectDeviceName(protectIpForm);
        return protectIpForm;
        
    }

    
    /**
     * Builds a moId-to-name map from one getAllDevice call. For each form with devices, it joins
     * their names with commas and drops the last comma, so with device 11 named "A" and 12 named
     * "B", a form with devIds 11 and 12 gets "A,B". A devId missing from the map appends the text
     * "null", as StringBuffer does for a null String. Forms without devices keep their current
     * name.
     */
    private List<CloudCleanProtectIpForm> handleReInjectDeviceName(List<CloudCleanProtectIpForm> protectIpFormList){
        List<AticDevice> devices = aticDeviceService.getAllDevice();
        Map<Long,String> devMap = new HashMap<Long,String>();
        for(AticDevice device : devices){
            devMap.put(device.getMoId(), device.getName());
        }
        for (CloudCleanProtectIpForm form: protectIpFormList){
            List<CloudCleanProtectIpDeviceForm> forms = form.getIpDevs();
            if (null != forms && !forms.isEmpty()){
                StringBuffer deviceName = new StringBuffer();
                for (CloudCleanProtectIpDeviceForm ipDeviceForm : forms){
                    deviceName.append(devMap.get(ipDeviceForm.getDevId())).append(",");
                }
                form.setReInjectDeviceName((deviceName.substring(0, deviceName.length()-1)));
            }
        }
                
        return protectIpFormList;
    }
    /**
     * Single-form variant of the list version; a null form is returned unchanged without querying
     * devices.
     */
    private CloudCleanProtectIpForm handleReInjectDeviceName(CloudCleanProtectIpForm protectIpForm){
        if (null != protectIpForm)
        {
            List<AticDevice> devices = aticDeviceService.getAllDevice();
            Map<Long,String> devMap = new HashMap<Long,String>();
            for(AticDevice device : devices){
                devMap.put(device.getMoId(), device.getName());
            }
            List<CloudCleanProtectIpDeviceForm> forms = protectIpForm.getIpDevs();
            if (null != forms && !forms.isEmpty()){
                StringBuffer deviceName = new StringBuffer();
                for (CloudCleanProtectIpDeviceForm ipDeviceForm : forms){
                    deviceName.append(devMap.get(ipDeviceForm.getDevId())).append(",");
                }
                protectIpForm.setReInjectDeviceName((deviceName.substring(0, deviceName.length()-1)));
            }
        }
        return protectIpForm;
    }
    
    @Override
    public CloudCleanProtectIpForm getByProtectIpMask(String ipMask){
                // Works like getProtectIpByIp but matches with IPUtil4Atic.isCrossIpRange. It does
                // not reload through queryProtectIp, and it does not fill the reinjection device
                // name, so its devices are only those getAllProtectIpMask already loaded.
                List<CloudCleanProtectIp> protectIpList = cloudCleanProtectIpDao.getAllProtectIpMask();
        CloudCleanProtectIpForm protectIpForm = null;
        if (!protectIpList.isEmpty())
        {
            String[] ipMas = ipMask.split("/");
            for(CloudCleanProtectIp ip : protectIpList){
                String[] ipRange = IPUtil.getSubnetRange(ipMas[0],Integer.parseInt(ipMas[1]));
                String[] srcIpRange = IPUtil.getSubnetRange(ip.getProtectIp(), ip.getMask());
                Boolean res = IPUtil4Atic.isCrossIpRange(srcIpRange, ipRange);
                if (res)
                {
                    CloudCleanProtectIpForm form = new CloudCleanProtectIpForm();
                    AticUtil.copyProperties(ip, form);
                    List<CloudCleanProtectIpDevice> deviceList = ip.getIpDevs();
                    if (!deviceList.isEmpty()){
                        List<CloudCleanProtectIpDeviceForm> deviceFormList = new ArrayList<CloudCleanProtectIpDeviceForm>();
                        for (CloudCleanProtectIpDevice device : deviceList)
                        {
                            CloudCleanProtectIpDeviceForm ipDeviceForm = new CloudCleanProtectIpDeviceForm();
                            AticUtil.copyProperties(device, ipDeviceForm);
                            deviceFormList.add(ipDeviceForm);
                        }
                        form.setIpDevs(deviceFormList);
                    }
                    
                    protectIpForm =  form;
                    break;
                }
                
            }
            
        }
        
        return protectIpForm;
        
    }
    
    @Override
    public CloudCleanProtectIpForm getIpById(Long id){
        // Returns a new empty form, not null, when no protect IP has this id; queryByPage detects
        // that case by a null getId. A found row is reloaded with its devices, copied and given
        // its joined reinjection device name.
        logger.info("getIpById CloudCleanProtectIp.id = " + id);
        CloudCleanProtectIpForm cloudCleanProtectIpForm = new CloudCleanProtectIpForm();
        List<CloudCleanProtectIp> ipList = cloudCleanProtectIpDao.getIpById(id);
        if(!ipList.isEmpty()){
            CloudCleanProtectIp cloudCleanProtectIp = null;
            cloudCleanProtectIp = cloudCleanProtectIpDeviceDao.queryProtectIp(ipList.get(0));
              AticUtil.copyProperties(cloudCleanProtectIp, cloudCleanProtectIpForm);
              List<CloudCleanProtectIpDevice> deviceList = cloudCleanProtectIp.getIpDevs();
              if(!deviceList.isEmpty())
              {
                  List<CloudCleanProtectIpDeviceForm> deviceFormList = new ArrayList<CloudCleanProtectIpDeviceForm>();
                  for (CloudCleanProtectIpDevice device : deviceList)
                  {
                      CloudCleanProtectIpDeviceForm ipDeviceForm = new CloudCleanProtectIpDeviceForm();
                      AticUtil.copyProperties(device, ipDeviceForm);
                      deviceFormList.add(ipDeviceForm);
                  }
                  cloudCleanProtectIpForm.setIpDevs(deviceFormList);
              }
              cloudCleanProtectIpForm = handleReInjectDeviceName(cloudCleanProtectIpForm);
            return cloudCleanProtectIpForm;
        }
        return cloudCleanProtectIpForm;
        
    }

    @Override
    public Paging queryByPage(Map<String, String> queryMap, int iStart, int iLength)
    {
        logger.info("queryByPage in the CloudCleanServiceImpl");
        // Pages policies and repairs each one's protect-IP link, so this read also writes rows.
        // With no protectIpId, the mask is looked up, and a match is linked and saved. With an id
        // whose protect IP is gone, the mask is looked up again and the policy is relinked or
        // reset to "--" and null, then saved. With a valid link, only the displayed device name is
        // refreshed. The page's data is then replaced by forms.
        Paging page = cloudCleanDao.queryByPage(queryMap, iStart, iLength);
        List<CloudClean> cloudCleanInfoList = (List<CloudClean>)page.getData();
        List<CloudCleanForm> cloudCleanFormList = new ArrayList<CloudCleanForm>();
        for (CloudClean ccInfo :cloudCleanInfoList)
        {
            CloudCleanProtectIpForm protectIpForm = null;
            Long protectIpId = ccInfo.getProtectIpId();
            //防护IPID为空，查mask
            if (null == protectIpId)
            {
                // 查询保护IP，判断是否将保护IP更新到静态联动策略
                protectIpForm = getProtectIpByIp(ccInfo.getIpMask());
                if (null != protectIpForm)
                {
                    ccInfo.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());
                    ccInfo.setProtectIpId(protectIpForm.getId());
                    cloudCleanDao.saveOrUpdate(ccInfo);
                }
            }
            else
            {
                protectIpForm = getIpById(protectIpId);
                if (null == protectIpForm || null == protectIpForm.getId())
                {
                    //请通过MASK再次查询,防止IP段变更，保护IP站无法对应上
                    protectIpForm = getProtectIpByIp(ccInfo.getIpMask());
                    if (null == protectIpForm)
                    {
                        ccInfo.setReInjectDeviceName("--");
                        ccInfo.setProtectIpId(null);
                    }
                    else
                    {
                        ccInfo.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());
                        ccInfo.setProtectIpId(protectIpForm.getId());
                    }
                    // 更新联动策略和防护IP的关系
                    cloudCleanDao.saveOrUpdate(ccInfo);
                }
                else
                {
                    ccInfo.setReInjectDeviceName(protectIpForm.getReInjectDeviceName());
                }
            }
            CloudCleanForm ccf = new CloudCleanForm();
            AticUtil.copyProperties(ccInfo, ccf);
            cloudCleanFormList.add(ccf);
        }
        page.setData(cloudCleanFormList);
        return page;

    }
    
    @Override
    public Paging queryIpByPage(Map<String, String> queryMap, int iStart,
        int iLength)
    {
        logger.info("queryIpByPage in the CloudCleanServiceImpl");
        // Reloads the page's protect IPs with their devices, converts them to forms with device
        // forms and joined device names, and puts the forms back into the page. A page with null
        // or empty data is returned unchanged.
        Paging page =  cloudCleanProtectIpDao.queryIpByPage(queryMap, iStart, iLength);
         List<CloudCleanProtectIp> protectIpInfoList = (List<CloudCleanProtectIp>)page.getData();
        if (null != protectIpInfoList && !protectIpInfoList.isEmpty())
        {
            protectIpInfoList = cloudCleanProtectIpDeviceDao.queryProtectIpList(protectIpInfoList);
            List<CloudCleanProtectIpForm> protectIpFormList = new ArrayList<CloudCleanProtectIpForm>();
            for (CloudCleanProtectIp ip : protectIpInfoList)
            {
                CloudCleanProtectIpForm ipForm = new CloudCleanProtectIpForm();
    
                AticUtil.copyProperties(ip, ipForm);
                
                List<CloudCleanProtectIpDevice> deviceList = ip.getIpDevs();
                if(!deviceList.isEmpty()){
                    List<CloudCleanProtectIpDeviceForm> deviceFormList = new ArrayList<CloudCleanProtectIpDeviceForm>();
                    for(CloudCleanProtectIpDevice device : deviceList){
                        CloudCleanProtectIpDeviceForm ipDeviceForm = new CloudCleanProtectIpDeviceForm();
                        AticUtil.copyProperties(device, ipDeviceForm);
                        deviceFormList.add(ipDeviceForm);
                    }
                    ipForm.setIpDevs(deviceFormList);
                }
                protectIpFormList.add(ipForm);
                
            }
            protectIpFormList = handleReInjectDeviceName(protectIpFormList);
            page.setData(protectIpFormList);
            return page;
            
        }
        return page;
    }
    
     @Override
     public CloudClean queryCloudClean(String ipMask, String sp, Long deviceId)
     {
         // Returns the first matching row in DAO order, or null when there is none.
         logger.info("queryCloudClean in the CloudCleanServiceImpl:" + ipMask+","+sp+","+deviceId);
         List<CloudClean> cloudCleanInfoList = cloudCleanDao.queryByIpMaskAndDeviceId(ipMask, sp, deviceId);
        if (null != cloudCleanInfoList && !cloudCleanInfoList.isEmpty()){
            for(CloudClean cc : cloudCleanInfoList){
                return cc;
            }
            
        }
         return null;
     }

     /**
       * initKIOSwitch
       *  get the kio switches from dateTableFileService.
       */
    private void initKIOSwitch()
    {
        // Overwrites all three switch fields from dateTableFileService. autoCreateCloudClean calls
        // it for each policy it enables; deleteGroupDeviceDivert and the delay timer read the
        // values it leaves.
        isOpenKIO = dateTableFileService.isOpenKIO();
        isOpenLoopBack300 = dateTableFileService.isOpenLoopBack300();
        loopBack300DelayTime = dateTableFileService.getLoopBack300DelayTime();
    }

    @Override
    public Integer getByStaticPolicy(){
        // Returns the Integer from the DAO's getByStaticPolicy without change.
        logger.info("getByStaticPolicy in the CloudCleanServiceImpl");
        return cloudCleanDao.getByStaticPolicy();
    }

    /**
     * Usage：【防护IP管理】获取防护IP数量
     */
    @Override
    public Integer getProtectIpNum()
    {
        // Returns the DAO's protect-IP count without change.
        logger.info("getProtectIpNum in the CloudCleanServiceImpl");
        return cloudCleanProtectIpDao.getProtectIpNum();
    }

    /**
     * The accessors below expose the injected collaborators. Each field stays null until its
     * setter runs, except aticDeviceService, which autoCreateCloudClean looks up from
     * ServiceContext when it is still null.
     */
    public IDataProtectService getDataProtectService()
    {
        return dataProtectService;
    }
    
    public void setDataProtectService(IDataProtectService dataProtectService)
    {
        this.dataProtectService = dataProtectService;
    }
    public CloudCleanThreadDeal getCloudCleanThreadDeal()
    {
        return cloudCleanThreadDeal;
    }

    public void setCloudCleanThreadDeal(CloudCleanThreadDeal cloudCleanThreadDeal)
    {
        this.cloudCleanThreadDeal = cloudCleanThreadDeal;
    }

    public CloudCleanConfigDevFlowDao getCloudCleanConfigDevDao()
    {
        return cloudCleanConfigDevDao;
    }

    public void setCloudCleanConfigDevDao(CloudCleanConfigDevFlowDao cloudCleanConfigDevDao)
    {
        this.cloudCleanConfigDevDao = cloudCleanConfigDevDao;
    }
    
    public ICollectorDeviceService getCollectorDevSer()
    {
        return collectorDevSer;
    }
    
    public void setCollectorDevSer(ICollectorDeviceService collectorDevSer)
    {
        this.collectorDevSer = collectorDevSer;
    }
    
    public ICollectorService getCollectorService()
    {
        return collectorService;
    }
    
    public void setCollectorService(ICollectorService collectorService)
    {
        this.collectorService = collectorService;
    }
    
    public CloudCleanDao getCloudCleanDao()
    {
        return cloudCleanDao;
    }

    
    public void setCloudCleanDao(CloudCleanDao cloudCleanDao)
    {
        this.cloudCleanDao = cloudCleanDao;
    }
    
    public CloudCleanProtectIpDao getCloudCleanProtectIpDao()
    {
        return cloudCleanProtectIpDao;
    }

    
    public void setCloudCleanProtectIpDao(
        CloudCleanProtectIpDao cloudCleanProtectIpDao)
    {
        this.cloudCleanProtectIpDao = cloudCleanProtectIpDao;
    }

    public CloudCleanConfigDao getConfigDao()
    {
        return configDao;
    }

    
    public void setConfigDao(CloudCleanConfigDao configDao)
    {
        this.configDao = configDao;
    }

    public DivertTacticsDao getDivertTacticsDao()
    {
        return divertTacticsDao;
    }

    
    public void setDivertTacticsDao(DivertTacticsDao divertTacticsDao)
    {
        this.divertTacticsDao = divertTacticsDao;
    }

    public IDefendGroupService getDefendGroupService()
    {
        return defendGroupService;
    }

    
    public void setDefendGroupService(IDefendGroupService defendGroupService)
    {
        this.defendGroupService = defendGroupService;
    }

    public IDivertTacticsService getDivertTacticsService()
    {
        return divertTacticsService;
    }

    
    public void setDivertTacticsService(IDivertTacticsService divertTacticsService)
    {
        this.divertTacticsService = divertTacticsService;
    }

    public IAticDeviceService getAticDeviceService()
    {
        return aticDeviceService;
    }

    
    public void setAticDeviceService(IAticDeviceService aticDeviceService)
    {
        this.aticDeviceService = aticDeviceService;
    }

    public CloudCleanProtectIpDeviceDao getCloudCleanProtectIpDeviceDao()
    {
        return cloudCleanProtectIpDeviceDao;
    }

    
    public void setCloudCleanProtectIpDeviceDao(
        CloudCleanProtectIpDeviceDao cloudCleanProtectIpDeviceDao)
    {
        this.cloudCleanProtectIpDeviceDao = cloudCleanProtectIpDeviceDao;
    }

    public CloudCleanAlarmHandler getCloudCleanAlarmHandler()
    {
        return cloudCleanAlarmHandler;
    }

    
    public void setCloudCleanAlarmHandler(
        CloudCleanAlarmHandler cloudCleanAlarmHandler)
    {
        this.cloudCleanAlarmHandler = cloudCleanAlarmHandler;
    }

    
    /**
     * dateTableFileService must be set before autoCreateCloudClean enables a policy, since
     * initKIOSwitch reads all three switches from it.
     */
    public IDateTableFileService getDateTableFileService()
    {
        return dateTableFileService;
    }

    
    public void setDateTableFileService(
        IDateTableFileService dateTableFileService)
    {
        this.dateTableFileService = dateTableFileService;
    }

    
    /**
     * getTopNIPFlow asks this proxy for the RMI service of the collector that serves a device.
     */
    public CollectorRMIProxy getCloudCollectorRMIProxy()
    {
        return cloudCollectorRMIProxy;
    }

    
    public void setCloudCollectorRMIProxy(
        CollectorRMIProxy cloudCollectorRMIProxy)
    {
        this.cloudCollectorRMIProxy = cloudCollectorRMIProxy;
    }    
}
