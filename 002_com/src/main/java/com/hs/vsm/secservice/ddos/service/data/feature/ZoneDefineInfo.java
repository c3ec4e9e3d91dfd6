/*
 * Turns a zone definition, held as a ZoneInfoForm in the feature's config data, into device
 * command lines and runs them on a logic device. Deploy and undeploy each build an ordered
 * CmdParam list that starts with the views from getCmdViewList. They then append command IDs
 * chosen by whether the zone is the default zone. The list is translated through CommandAPI
 * against the device's capability file directory with the "firwall_ddos" template name, and the
 * resulting lines go to CmdUtil.execCmds. The audit, discover, verify and lookup overrides all
 * return null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.model.ZoneServiceStatusInfo;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 区域建立命令
 */

public class ZoneDefineInfo extends AbstractFeature implements Serializable
{
    private static final long serialVersionUID = -1311433232070422192L;

    /**
     * Read and written only through its accessor pair; neither deploy nor undeploy touches it.
     */
    private List<ZoneServiceStatusInfo> zoneServiceStatusInfolList;
    
    /**
     * Package-visible flag that starts as false, exposed through its accessors and not consulted
     * by deploy or undeploy here.
     */
    Boolean isFullyDeploy=false;
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    public ZoneDefineInfo()
    {
        
    }
    
    public Boolean getIsFullyDeploy()
    {
        return isFullyDeploy;
    }

    public void setIsFullyDeploy(Boolean isFullyDeploy)
    {
        this.isFullyDeploy = isFullyDeploy;
    }

    /**
     * The config object must be a ZoneInfoForm, because doTranslate and doUndeploy cast
     * getConfigData() to that type and would throw ClassCastException otherwise.
     */
    public ZoneDefineInfo(Object obj,String featureType,Long featureId )
    {
        setConfigData(obj);
        setFeatureType(featureType);
        setFeatureId(featureId);
    }
    
    @Override
    public Object doAudit(LogicDev devBO, Object obj)
    {
        return null;
    }
    
    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public Object doDeploy(LogicDev devBO, Object obj)
    {
        // The translated commands are stored on the feature with setCmds before they run, and the
        // execution result list becomes the deploy return value.
        List<String> cmds = doTranslate(devBO.getDeviceId());
        logger.info("to deploy cmds:" +  getcleanedMessage(cmds.toString()));
        setCmds(cmds);
        List<String> result = CmdUtil.execCmds(devBO.getDeviceId(), cmds);
        logger.info("deploy result:" +  getcleanedMessage(result.toString()));
        return result;
    }
    /**
     * logger日志信息清洗方法
     */
    private String getcleanedMessage(String message)
    {
         
        // Null becomes an empty string; otherwise every line feed and carriage return becomes an
        // underscore so one log entry stays on one line, for example "[a\r\nb]" turns into
        // "[a__b]".
        if(message == null)
         {
             return "";
         }
         else
         {
             message = message.replace('\n', '_');
             message = message.replace('\r', '_');
             return message;
         }
    }
    private List<String> doTranslate(Long deviceId)
    {
        List<String> cmds = null;
        List<CmdParam> cmdPalist = new ArrayList<CmdParam>();
        // 获取视图列表
        List<CmdViewBean> viewList = getCmdViewList();

        // Views are appended before any zone command, so they lead the list handed to translation.
        Util.getInstance().addView(viewList, cmdPalist);

        // 获取区域信息
        ZoneInfoForm zoneinfo = (ZoneInfoForm)getConfigData();

        //  检查区域类型
        int zoneType = zoneinfo.getZoneType();
        
        // One map of the form's field names to string values feeds both the zone and zoneId
        // commands, so the edits made for a default zone also shape the zone command.
        Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(zoneinfo);

        // The int is boxed before equals. A default zone gets the marker key "default", loses its
        // zoneName, and has defaultZoneEnable placed ahead of the zone command.
        if ((Constant.ZONE_TYPE_OF_DEFAULT).equals(zoneType))
        {
            //	缺省区域
        	params.put("default", "default");
        	
        	//将默认区域的zone name过滤掉
        	params.remove("zoneName");

            CmdParam cmdDefaultZoneEnable = new CmdParam();
            cmdDefaultZoneEnable.setCmdID("defaultZoneEnable");
            
            cmdPalist.add(cmdDefaultZoneEnable);
        }
        
        CmdParam mainCmdParam = new CmdParam();
        
        mainCmdParam.setCmdID("zone");
        
        mainCmdParam.setParams(params);
        
        cmdPalist.add(mainCmdParam);
        
        // Only a non-default zone gets the zoneId command, which reuses the same params map as the
        // zone command.
        if (!Constant.ZONE_TYPE_OF_DEFAULT.equals(zoneType))
        {
            CmdParam vrfCmdParam = new CmdParam();
            
            vrfCmdParam.setCmdID("zoneId");
            
            vrfCmdParam.setParams(params);
            
            cmdPalist.add(vrfCmdParam);
        }
        
        CommandAPI tool = new CommandAPI();
        
        // Translation is resolved per device: the capability directory for deviceId together with
        // the "firwall_ddos" name decides how each CmdParam becomes command text.
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deviceId);
        
        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdPalist);
        
        return cmds;
  
    }

    @Override
    public Object doDiscover(LogicDev devBO, Object obj)
    {
        return null;
    }

    /**
     * 策略取消下发
     * 
     */
    @Override
    public Object doUndeploy(LogicDev devBO, Object obj)
    {
        List<String> cmds = null;

        List<CmdParam> cmdPalist = new ArrayList<CmdParam>();

        //去获取视图列表
        List<CmdViewBean> viewList = getCmdViewList();

        Util.getInstance().addView(viewList, cmdPalist);

        //去获取区域信息
        ZoneInfoForm zoneinfo = (ZoneInfoForm) getConfigData();

        //检查区域类型
        if (!(Constant.ZONE_TYPE_OF_DEFAULT).equals(zoneinfo.getZoneType()))
        {
            //去构造下发到设备的命令数据，根据区域名称进行参数化的设置
            CmdParam zoneCmdParam = new CmdParam();

            // A named zone is removed with undoZone, parameterised by all form fields. The default
            // zone branch instead sends undoDefaultZone without parameters and then appends the
            // global warning clean-up commands.
            zoneCmdParam.setCmdID("undoZone");

            Map<String, String> params = VsmUtil.getInstance()
                    .getObjectFieldAndValues(zoneinfo);

            zoneCmdParam.setParams(params);

            cmdPalist.add(zoneCmdParam);
        }
        else
        {
            CmdParam defaultZoneCmdParam = new CmdParam();

            defaultZoneCmdParam.setCmdID("undoDefaultZone");

            cmdPalist.add(defaultZoneCmdParam);
            
            //去对缺省区域内的参数进行清除。
            translateDefaultWildToUndeploy(cmdPalist);
        }

        //去命令下发
        CommandAPI tool = new CommandAPI();

        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(devBO.getDeviceId());

        cmds = tool.doTranslate(cmdFileDir, "firwall_ddos", cmdPalist);
        
        // Timestamps in whole seconds are logged around execution, so the gap between the two
        // entries shows how long the device run took.
        logger.info("timeBeforeUndeploy : " + System.currentTimeMillis()/1000);

        List<String> result = CmdUtil.execCmds(devBO.getDeviceId(), cmds);
        
        logger.info("timeAfterUndeploy : " + System.currentTimeMillis()/1000);

        return result;
    }

    /**
     * Appends undoGlobalAll without parameters, then the TCP, UDP, ICMP and other global warning
     * commands in that order; those four share one undoMap instance whose only entry is undo=undo.
     */
    private void translateDefaultWildToUndeploy(List<CmdParam> cmdPalist) {
		
		  Map<String,String> undoMap = new HashMap<String,String>();
		  
		  undoMap.put("undo", "undo");
		  
		  CmdParam cmdParamWildDefault0 = new CmdParam();
		  
		  cmdParamWildDefault0.setCmdID("undoGlobalAll");
		  
		  cmdPalist.add(cmdParamWildDefault0);
		  
		  CmdParam cmdParamWildDefault6 = new CmdParam();
		  
		  cmdParamWildDefault6.setCmdID("tcpGlobalWarn");
		  
		  cmdParamWildDefault6.setParams(undoMap);
		  
		  cmdPalist.add(cmdParamWildDefault6);
		  
		  CmdParam cmdParamWildDefault7 = new CmdParam();
		  
		  cmdParamWildDefault7.setCmdID("udpGlobalWarn");
		  
		  cmdParamWildDefault7.setParams(undoMap);
		  
		  cmdPalist.add(cmdParamWildDefault7);
		  
		  CmdParam cmdParamWildDefault8 = new CmdParam();
		  
		  cmdParamWildDefault8.setCmdID("icmpGlobalWarn");
		  
		  cmdParamWildDefault8.setParams(undoMap);
		  
		  cmdPalist.add(cmdParamWildDefault8);
		  
		  CmdParam cmdParamWildDefault9 = new CmdParam();
		  
		  cmdParamWildDefault9.setCmdID("otherGlobalWarn");
		  
		  cmdParamWildDefault9.setParams(undoMap);
		  
		  cmdPalist.add(cmdParamWildDefault9);
		  

	}

	@Override
    public Object doVerify(LogicDev devBO, Object obj)
    {
        return null;
    }

    /**
     * This and the four lookup overrides after it return null without reading any state.
     */
    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList)
    {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(Long featureId)
    {
        return null;
    }

    @Override
    public IFeature getFeature(Long featureId)
    {
        return null;
    }

    @Override
    public List<IFeature> getFeature(List<Long> featureIdList)
    {
        return null;
    }

    @Override
    public IFeature getTopFeatureData()
    {
        return null;
    }

	public List<ZoneServiceStatusInfo> getZoneServiceStatusInfolList() {
		return zoneServiceStatusInfolList;
	}

	public void setZoneServiceStatusInfolList(
			List<ZoneServiceStatusInfo> zoneServiceStatusInfolList) {
		this.zoneServiceStatusInfolList = zoneServiceStatusInfolList;
	}

	
}
