/*
 * Builds and sends the device commands for a UDP attack defence policy tied to a zone service.
 * doDeploy passes the device id to doTranslate, which casts the stored config data to
 * UdpDefendPolicyForm and the basic service form to ZoneServiceForm, flattens the policy form into
 * a string map, and collects CmdParam entries that CommandAPI renders with the "udp_defend"
 * template from the device's capability directory. The private helpers choose entries by the
 * service protocol (DEFAULT, UDP or SIP) and by "true" flags in that map, and some of them rewrite
 * values in the shared map. Of the framework callbacks, only deploy does any work; lookups, audit,
 * discover, undeploy and verify return null.
 */
package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.common.util.VsmUtil;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.CmdViewBean;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.UdpDefendPolicyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.huawei.atic.secne.adapter.capability.model.DeviceTypeInfo;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.ddos.service.impl.DdosDevCapabilityServiceImpl;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * <div class="zh">
 * 
 * DDOS功能源头（动作类：脚本与策略配置界面字段关联 数据类：ATIC框架调用的入口）
 * </div>
 * <div class="en">
 * 
 * DDOSFunction source (Action class: script and policy configuration interface field association; DataClass: ATIC framework call entrance)
 * </div>
 */
@SuppressWarnings("serial")
public class ServiceUdpDefendData extends AbstractFeature implements Serializable {

    private static final long serialVersionUID = 6417596947980148825L;
    
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * Kept as Object but cast to ZoneServiceForm while translating, so deploying with any other
     * type throws ClassCastException; its protocol decides which commands are built.
     */
    private Object basicServiceForm;

    /**
     * Leaves the config data and basic service form unset, so both must be set before doDeploy is
     * called.
     */
    public ServiceUdpDefendData() {

    }

    @SuppressWarnings("PMD.CommentRequired")
    public ServiceUdpDefendData(Object configData, String featureType, Long featureId, Object basicServiceForm) {
        this.setBasicServiceForm(basicServiceForm);
        this.setConfigData(configData);
        this.setFeatureType(featureType);
        this.setFeatureId(featureId);
    }

    /**
     * Feature lookup and dependency queries are not supported by this feature and return null, so
     * callers must cope with null.
     */
    @Override
    public IFeature getFeature(Long featureID) {
        return null;
    }

    @Override
    public IFeature getTopFeatureData() {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(Long featureID) {
        return null;
    }

    @Override
    public List<IFeature> getFeature(List<Long> featureIDList) {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
        return null;
    }

    public Object getBasicServiceForm() {
        return basicServiceForm;
    }

    public void setBasicServiceForm(Object basicServiceForm) {
        this.basicServiceForm = basicServiceForm;
    }

    /**
     * <div class="zh">
     * 
     * 下发ATIC提供专属方法：使用CBB下发
     * 参数1：要下发的设备
     * 参数2：用户配置数据 getConfigData()  getBasicServiceForm()
     * 
     * </div>
     * <div class="en">
     * 
     * issue ATIC providing exclusive methods: use CBB to issue
     * parameter 1: device to be issued 
     * parameter 2: user configuration data getConfigData()  getBasicServiceForm()
     * 
     * </div>
     * 
     */
    @Override
    @SuppressWarnings({"unchecked" })
    public Object doDeploy(LogicDev logicDev, Object configData) {

        /**
         * 1、获取设备能力 2、生成cmd列表
         */
        List<String> cmds = this.doTranslate(logicDev.getDeviceId());
        // The command list is passed through getcleanedMessage so that line breaks inside commands
        // cannot split the log entry.
        logger.info("device : " +logicDev.getDeviceId() + "to deploy cmds:"+getcleanedMessage(cmds.toString()));
        // Stores the generated list on the feature through the AbstractFeature setter before the
        // commands are sent to the device.
        setCmds(cmds);
        // 3、发送cmd列表
        List<String> result = CmdUtil.execCmds(logicDev.getDeviceId().longValue(), cmds);
        logger.info("deploy result:"+getcleanedMessage(result.toString()));
        return result;
    }

    /**
     * Replaces every CR and LF with an underscore and turns null into an empty string; for example
     * "a\r\nb" becomes "a__b".
     */
    private String getcleanedMessage(String message)
    {
        if(message == null)
        {
            return "";
        }
        message = message.replace('\n', '_').replace( '\r', '_');
        return message;
    }
    
    /**
     * <div class="zh">
     * 
     * 参数：设备ID 
     * 返回：待下发的cmd命令，List<String>
     * 
     * </div>
     * 
     * <div class="en">
     * 
     * parameter: device id
     * return: cmd command to be issued, List<String>
     * </div>
     */
    private List<String> doTranslate(Long moId) {
        // Stays null only until one of the two CommandAPI translations below assigns it.
        List<String> cmds = null;
        /**
         * 对CBB组件使用： 1、获取设备能力 2、生成cmd列表
         * */

        // 用于填充下发命令行的数据参数
        Map<String, String> undoMap = new HashMap<String, String>();
        // The undo map carries only the "undo" marker, plus the service name in the custom service
        // branch; entries given this map are the clearing variants, while entries given params
        // carry the policy values.
        undoMap.put("undo", "undo");
        // The config data must be a UdpDefendPolicyForm, or the cast throws; params below is its
        // fields flattened to strings, so flags are compared with "true".
        UdpDefendPolicyForm udpForm = (UdpDefendPolicyForm)getConfigData(); 
        // Any value other than 2 takes the inbound path at the end of this method, but the custom
        // service branch requires exactly 1.
        int direction = udpForm.getDirection();//入方向 1  出方向 2
        // 如果要让cmd模版定义前缀方式对策略字段进行缩减（即：不要截取策略class类名去掉from英文，直接使用cmd模版的前缀begin与foreach字段直接进行关联循环字段）
        // 最终day数据集合 下发后结果如果区分入出方向，直接采用字段名+入出方向即可，不必要前缀

        Map<String, String> params = VsmUtil.getInstance().getObjectFieldAndValues(udpForm);

        // Entries are kept in the order of the final commands: view entries first, then on the
        // inbound path the undo entries, then block, defend and limit entries. Each setting is
        // therefore cleared before it is applied again, and only the enabled settings are applied.
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
            
        ///base service
        List<CmdViewBean> viewList = this.getCmdViewList();
        // Called before any policy entry is added, so whatever it puts into cmdParams comes ahead
        // of the undo and apply entries.
        Util.getInstance().addView(viewList, cmdParams);
        ZoneServiceForm basicServiceForms =(ZoneServiceForm) this.getBasicServiceForm();
        // The custom service case needs a view list of exactly Constant.CUSTOM_SERVICE_SIZE, a
        // protocol other than DEFAULT and the inbound direction. It builds only customServiceLimit
        // entries and returns early, skipping every helper below.
        if (viewList.size() ==  Constant.CUSTOM_SERVICE_SIZE && !"DEFAULT".equals(basicServiceForms.getProtocol()) && direction ==  1) {            
        	// 开启安全开关
        	if ("true".equals(params.get("udpLimitEnable"))) {
        		// The service name goes into both maps so that the undo entry and the apply entry
        		// address the same service.
        		params.put("serviceName", basicServiceForms.getServiceName());
                undoMap.put("serviceName", basicServiceForms.getServiceName());
                CmdParam cmdParamS0 = new CmdParam();
                cmdParamS0.setCmdID("customServiceLimit");
                cmdParamS0.setParams(undoMap);
                cmdParams.add(cmdParamS0);
                CmdParam cmdParamS0d = new CmdParam();
                cmdParamS0d.setCmdID("customServiceLimit");
                cmdParamS0d.setParams(params);
                cmdParams.add(cmdParamS0d);
            } else {
            	// When the limit is off, only the undo entry is added, so the limit is removed
            	// from the service and not set again.
            	undoMap.put("serviceName", basicServiceForms.getServiceName());
            	CmdParam cmdParamS0 = new CmdParam();
                cmdParamS0.setCmdID("customServiceLimit");
                cmdParamS0.setParams(undoMap);
                cmdParams.add(cmdParamS0);
           	}
        	
    			// The template directory is looked up by device id and passed with the
    			// "udp_defend" id, turning the custom service entries into command strings.
    			CommandAPI tool = new CommandAPI();
                String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);                
                cmds = tool.doTranslate(cmdFileDir, "udp_defend", cmdParams);
    			return cmds;
        }
        	
        //非缺省服务 下发出方向的限速报警 解释分开部署，正常流程一起部署 
        if (direction ==  2) {	
        	//出方向 UDP协议报警限速统一开关
        	CmdParam cmdParam0d = new CmdParam();
            // On the outbound path, both outbound switches are first undone and then applied again
            // only if their own flag is "true". For example, udpMaxSpeedEnable "true" with
            // udpFragMaxSpeedEnable "false" leaves only the plain speed limit in place.
            cmdParam0d.setCmdID("udpMaxSpeedOutbound");
            cmdParam0d.setParams(undoMap);
            cmdParams.add(cmdParam0d);
        	
        	//出方向 UDP协议分片报警限速统一开关
            CmdParam cmdParam = new CmdParam();
            cmdParam.setCmdID("udpFragMaxSpeedOutbound");
            cmdParam.setParams(undoMap);
            cmdParams.add(cmdParam);
            
            // Each flag is checked on its own, so one, both or neither apply entry follows the two
            // undo entries.
            if ("true".equals(params.get("udpMaxSpeedEnable"))) {	
            	//出方向 UDP协议报警限速统一开关
            	CmdParam cmdParam4d = new CmdParam();
                cmdParam4d.setCmdID("udpMaxSpeedOutbound");
                cmdParam4d.setParams(params);
                cmdParams.add(cmdParam4d);
        	}
            if ("true".equals(params.get("udpFragMaxSpeedEnable"))) {	
            	//出方向 UDP协议分片报警限速统一开关
            	CmdParam cmdParam4d = new CmdParam();
                cmdParam4d.setCmdID("udpFragMaxSpeedOutbound");
                cmdParam4d.setParams(params);
                cmdParams.add(cmdParam4d);
        	}
            
        } else {
        	//先undo下面
        	undoUdpDefend(undoMap, cmdParams);
        	//是否开启丢弃
        	deployBlock(params, cmdParams);
        	//日志告警开关在detail对象上
        	deployDefendConf(params, cmdParams);
        	//限速告警阈值 
        	deployLimit(params, cmdParams);	
        }
        /**
         * 构造CMD组件工具类 需要参数 ： 1、设备能力XML文件目录 2、genID： 为 udp_defend 生成指定的cmd命令
         * 3、cmdParam 参数集 ：实体数据
         */
        CommandAPI tool = new CommandAPI();
        // Same translation as in the custom branch, applied to the entries collected on the
        // outbound or inbound path.
        String cmdFileDir = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(moId);        
        cmds = tool.doTranslate(cmdFileDir, "udp_defend", cmdParams);
        return cmds;
    }
    
    /**
     * 
     * <div class="zh">
     * 
     * udp攻击部分的限速下发
     * </div>
     * 
     */
    private void deployLimit(Map<String, String> params, List<CmdParam> cmdParams) {
    	// The whole limit section depends on udpLimitEnable; without it, the earlier undo entries
    	// leave every limit removed.
    	if (!"true".equals(params.get("udpLimitEnable"))) {
    		return;
    	}
    	ZoneServiceForm basicServiceForms = (ZoneServiceForm) this.getBasicServiceForm();
    	// For a protocol that is neither DEFAULT nor UDP, such as SIP, neither protocol block
    	// below adds anything.
    	boolean isDefaultService = "DEFAULT".equals(basicServiceForms.getProtocol());
    	boolean isUdpService = "UDP".equals(basicServiceForms.getProtocol());
        // 开启安全开关 区分缺省与非缺省    1、缺省 2、非缺省
        if (isDefaultService) {
        	// On the default service, the packet-size limit and the fragment limit are each added
        	// only under their own enable flag.
        	if ("true".equals(params.get("udpMaxSpeedEnable"))){
        		// 包大小 xml中name为key 
                CmdParam cmdParam1 = new CmdParam();
                cmdParam1.setCmdID("defaultUdpLimit");
                cmdParam1.setParams(params);
                cmdParams.add(cmdParam1);
        	}
        	if ("true".equals(params.get("udpFragMaxSpeedEnable"))){
            	// 包长度 xml中name为key 
                CmdParam cmdParam2 = new CmdParam();
                cmdParam2.setCmdID("udpFragLimit");
                cmdParam2.setParams(params);
                cmdParams.add(cmdParam2);
            }       	
        }
        
        // On a UDP service, udpLimit is added whenever the section is enabled, without checking
        // udpMaxSpeedEnable.
        if (isUdpService) {
        	//非缺省服务
            // 包大小 xml中name为key 
            CmdParam cmdParam1 = new CmdParam();
            cmdParam1.setCmdID("udpLimit");
            cmdParam1.setParams(params);
            cmdParams.add(cmdParam1);
        }

        // The new destination session limit needs both the default service and a device that lists
        // the attribute in its capabilities; the same check guards the matching undo entry.
        if (isDefaultService &&
                isUdpNewDestSessionLimitEnable(basicServiceForms.getDeviceId())) {// 执行UDP新建目的会话数限制
            if ("true".equals(params.get("udpNewDestSessionLimitEnable"))) {
                CmdParam cmdParam = new CmdParam();
                cmdParam.setCmdID("udpNewDestSessionLimit");

                // When AticUtil.isNull reports no value, the limit is set to 10000 in the shared
                // map before the entry is added.
                if (AticUtil.isNull(params.get("udpNewDestSessionLimit"))) {
                    params.put("udpNewDestSessionLimit", "10000");
                }

                cmdParam.setParams(params);
                cmdParams.add(cmdParam);
            }
        }
    }

    /**
     * 
     * <div class="zh">
     * 
     * udp日志告警与识别类命令(判断 开启日志告警才做)
     *  下发畸形DUP包配置
     * </div>
     * 
     */
    private void deployDefendConf(Map<String, String> params, List<CmdParam> cmdParams) {
    	// Every defend and detection command below depends on udpDefendEnable being "true".
    	if (!"true".equals(params.get("udpDefendEnable"))) {
    		return;
    	}
    	ZoneServiceForm basicServiceForms = (ZoneServiceForm) this.getBasicServiceForm();
    	boolean isDefaultService = "DEFAULT".equals(basicServiceForms.getProtocol());
    	// 告警阈值 分流告警
        if ("true".equals(params.get("alertSpeedEnable"))) {
        	//udp内容检查
        	if ("true".equals(params.get("udpContentCheckEnable"))) {
        		// Content check needs both alertSpeedEnable and udpContentCheckEnable, for any
        		// protocol.
        		CmdParam checkParam = new CmdParam();
                checkParam.setCmdID("contentCheck");
                checkParam.setParams(params);
                cmdParams.add(checkParam);
        	}
        }
        
        // 告警阈值 分流告警
        if (isDefaultService && "true".equals(params.get("fragAlertSpeedEnable"))) {//如果开启分段阈值
        	//udp分段内容检查在缺省服务下才下发
        	if ("true".equals(params.get("udpFragContentCheckEnable"))) {
        		 // Fragment content check is added only on the default service and needs both
        		 // fragAlertSpeedEnable and udpFragContentCheckEnable.
        		 CmdParam cmdParam1 = new CmdParam();
                 cmdParam1.setCmdID("fragContentCheck");
                 cmdParam1.setParams(params);
                 cmdParams.add(cmdParam1);
        	}
        }
       
        //畸形报文探测
        if (null != params.get("packetLengthLearn")) {
        	// The value is parsed as an Integer, so a non-numeric value throws
        	// NumberFormatException. The open constant becomes an empty string and the closed
        	// constant becomes "undo"; any other number is left as it is. The entry is added
        	// whenever the key is present.
        	if (Constant.UDP_PACKET_LENG_LEARN_OPEN.equals(Integer.valueOf(params.get("packetLengthLearn")))) {
        		params.put("packetLengthLearn", "");
        	} else if (Constant.UDP_PACKET_LENG_LEARN_CLOSED.equals(Integer.valueOf(params.get("packetLengthLearn")))) {
        		params.put("packetLengthLearn", "undo");
        	}
        	CmdParam cmdParam2 = new CmdParam();
            cmdParam2.setCmdID("packetLengthLearn");
            cmdParam2.setParams(params);
            cmdParams.add(cmdParam2);
        }
        
        //UDP大流量探测
        if ("true".equals(params.get("udpAbnormalEnable"))) {
        	// 包大小 xml中name为key 
            CmdParam cmdParam5 = new CmdParam();
            // Abnormal flood detection is added with the full params map whenever
            // udpAbnormalEnable is "true".
            cmdParam5.setCmdID("udpAbnormalFlood");
            cmdParam5.setParams(params);
            cmdParams.add(cmdParam5);
        }
        
        //指纹特征探测设置
        if (null != params.get("learnMode") &&
                Constant.UDP_LEARNMODE_LIST_DEFINED.equals(Integer.valueOf(params.get("learnMode")))) {
        	// Fingerprint length is applied only when learnMode parses to
        	// Constant.UDP_LEARNMODE_LIST_DEFINED; other modes rely on the default restored by the
        	// undo entries.
        	CmdParam cmdParam3 = new CmdParam();
            cmdParam3.setCmdID("fingerprintLength");
            cmdParam3.setParams(params);
            cmdParams.add(cmdParam3);
        }       
        
        //是否开启关联分析
        if ("true".equals(params.get("udpRelTcpDefendEnable"))) { 
        	 String udpRelTcpDefendName = params.get("udpRelTcpDefendName");
             if (null != udpRelTcpDefendName) {
                 // The template name is cut at the first "[" and trimmed, so "tplA [tcp]" becomes
                 // "tplA"; a name without "[" is only trimmed.
                 int i = udpRelTcpDefendName.indexOf("[");//截取关联防攻击模版名称
                 params.remove("udpRelTcpDefendName");
                 String relName = i >= 0 ? udpRelTcpDefendName.substring(0, i) : udpRelTcpDefendName;
                 params.put("udpRelTcpDefendName", relName.trim());
             } else {
                 // A null name is removed from the map, but the relationDefend entry below is
                 // still added.
                 params.remove("udpRelTcpDefendName");
             }
        	CmdParam cmdParam4 = new CmdParam();
            cmdParam4.setCmdID("relationDefend");
            cmdParam4.setParams(params);
            cmdParams.add(cmdParam4);
        }
        
        
        
    }
  
    
    /**
     * 
     * <div class="zh">
     * 下发丢弃命令
     * 
     * </div>
     * 
     */
    private void deployBlock(Map<String, String> params, List<CmdParam> cmdParams) {
        /**
         * 开启安全开关 区分缺省与非缺省 1、缺省 2、非缺省
         */
    	if (!"true".equals(params.get("udpBlock"))) {
    		// Nothing is added unless udpBlock is "true", so the drop undone earlier stays off.
    		return;
    	}
    	
    	ZoneServiceForm basicServiceForms =(ZoneServiceForm) this.getBasicServiceForm();
    	// Only DEFAULT and UDP services get a drop command; other protocols get none.
    	boolean isDefaultService = "DEFAULT".equals(basicServiceForms.getProtocol());
        boolean isUdpService = "UDP".equals(basicServiceForms.getProtocol());
        // 开启开关 缺省服务下发 
    	if (isDefaultService) {
            // Drop entries are added without a params map, while their undo entries carry undoMap.
            CmdParam cmdParam0 = new CmdParam();
            cmdParam0.setCmdID("defaultUdpServiceDrop");
            cmdParams.add(cmdParam0);           
       }
        
        // 开启开关 非缺省服务下发
        if (isUdpService) {
        	//非缺省服务
            CmdParam cmdParam1 = new CmdParam();
            // Drop command for a service whose protocol is UDP.
            cmdParam1.setCmdID("udpServiceDrop");
            cmdParams.add(cmdParam1);
        }
    }
    
    
    /**
     * 
     * <div class="zh">
     * udp攻击防范下的所有命令，前缀前面加undo
     * </div>
     * 
     */
    private void undoUdpDefend(Map<String, String> undoMap, List<CmdParam> cmdParams) {
    	// Each undo below is the counterpart of an apply entry in deployBlock, deployDefendConf or
    	// deployLimit, chosen by the same protocol flags, so settings that are turned off get
    	// removed from the device.
    	ZoneServiceForm basicServiceForms = (ZoneServiceForm) this.getBasicServiceForm();
    	boolean isDefaultService = "DEFAULT".equals(basicServiceForms.getProtocol());
    	boolean isUdpService = "UDP".equals(basicServiceForms.getProtocol());
    	Boolean isSipService = "SIP".equals(basicServiceForms.getProtocol());
    	
    	
    	// 前缀前面加undo UDP协议禁开关
        if (isDefaultService) {
        	// On the default service, both the drop and the abnormal flood detection are cleared.
        	CmdParam cmdParam0 = new CmdParam();
            cmdParam0.setCmdID("defaultUdpServiceDrop");
            cmdParam0.setParams(undoMap);
            cmdParams.add(cmdParam0);
            
            
            CmdParam cmdParam11 = new CmdParam();
            cmdParam11.setCmdID("udpAbnormalFlood");
            cmdParam11.setParams(undoMap);
            cmdParams.add(cmdParam11);
        }
        
        // 前缀前面加undo UDP协议禁开关
        if (isUdpService) {
        	//非缺省服务
            CmdParam cmdParam1 = new CmdParam();
            // Clears the UDP service drop, the counterpart of udpServiceDrop in deployBlock.
            cmdParam1.setCmdID("udpServiceDrop");
            cmdParam1.setParams(undoMap);
            cmdParams.add(cmdParam1);
        }
        
        // Content check is cleared for every protocol except SIP.
        if (!isSipService) {
        	// 前缀前面加undo UDP内容检查(非缺省服务下default字段下发)
            CmdParam checkParam = new CmdParam();
            checkParam.setCmdID("contentCheck");
            checkParam.setParams(undoMap);
            cmdParams.add(checkParam);
        }
       
        if (isDefaultService) {
        	// 前缀前面加undo UDP分段内容检查(缺省服务下default字段下发)
        	CmdParam checkParam = new CmdParam();
            // Fragment content check is cleared only on the default service, matching where
            // deployDefendConf can apply it.
            checkParam.setCmdID("fragContentCheck");
            checkParam.setParams(undoMap);
            cmdParams.add(checkParam);
        }
        
        
        //前缀前面加undo 畸形味版检查生理
        if (!isSipService) {
        	 // 前缀前面加undo //畸形味版检查生理 打开默认下发ex
            CmdParam cmdParam4 = new CmdParam();
            // Added without a params map, unlike the other undo entries; fingerprint length is
            // then cleared with undoMap. Both are skipped for SIP services.
            cmdParam4.setCmdID("packetLengthLearnDefault");
            cmdParams.add(cmdParam4);
            
         // 前缀前面加undo //指纹特征探测设置 打开默认下发
            CmdParam cmdParam5 = new CmdParam();
            cmdParam5.setCmdID("fingerprintLength");
            cmdParam5.setParams(undoMap);
            cmdParams.add(cmdParam5);
        }
        
        //前缀前面加undo udp限速，共4个
        if (isDefaultService) {
        	//  包大小 xml中name为key 
            CmdParam cmdParam7 = new CmdParam();
            // Packet-size and fragment limits of the default service are cleared here, before
            // deployLimit may apply them again.
            cmdParam7.setCmdID("defaultUdpLimit");
            cmdParam7.setParams(undoMap);
            cmdParams.add(cmdParam7);
            
            
            // 包长度 xml中name为key 
            CmdParam cmdParam8 = new CmdParam();
            cmdParam8.setCmdID("udpFragLimit");
            cmdParam8.setParams(undoMap);
            cmdParams.add(cmdParam8);
            
           
        }
        
       if (isUdpService) { 
    	    //非缺省服务
            // 包大小 xml中name为key 
            CmdParam cmdParam9 = new CmdParam();
            // Clears the UDP service limit, the counterpart of udpLimit in deployLimit.
            cmdParam9.setCmdID("udpLimit");
            cmdParam9.setParams(undoMap);
            cmdParams.add(cmdParam9);
        }
        
        // Uses the same capability check as deployLimit, so the session limit is cleared only
        // where it could also be applied.
        if (isDefaultService &&
                isUdpNewDestSessionLimitEnable(basicServiceForms.getDeviceId())) {//反向执行UDP新建目的会话数限制
            CmdParam cmdParam10 = new CmdParam();
            cmdParam10.setCmdID("udpNewDestSessionLimit");
            cmdParam10.setParams(undoMap);
            cmdParams.add(cmdParam10);
        }
    }
    
    /**
     * 判断是否支持UDP新建目的会话数限制
     * @param moId 设备ID
     * @return 设备能力中包含udpNewDestSessionLimitEnable时为true
     */
    private boolean isUdpNewDestSessionLimitEnable(Long moId) {
        // The device id comes from the basic service form, not from the device being deployed. The
        // check runs once in undoUdpDefend and again in deployLimit, and returns whether the
        // device type's supported attributes include udpNewDestSessionLimitEnable.
        DeviceTypeInfo devTypeInfo = CmdUtil.getDevTypeInfo(moId);
        Set<String> supportAttr = DdosDevCapabilityServiceImpl.getInstance().getAllSupportedAttr(devTypeInfo);
        return supportAttr.contains("udpNewDestSessionLimitEnable");
    }


    /**
     * Audit, discovery, undeploy and verify are not implemented for this feature and return null.
     */
    @Override
    public Object doAudit(LogicDev logicDev, Object discoveryData) {
        return null;
    }

    @Override
    public Object doDiscover(LogicDev logicDev, Object data) {
        return null;
    }

    @Override
    public Object doUndeploy(LogicDev logicDev, Object object) {
        return null;
    }

    @Override
    public Object doVerify(LogicDev logicDev, Object object) {
        return null;
    }


}
