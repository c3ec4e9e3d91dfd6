/*
 * Serves the cloud-cleaning configuration pages as a Struts action. showConfigCloudClean loads the
 * stored config, removes device flow rows the current user cannot see, and fills option lists and
 * defaults for the view. saveCloudCleanConfig validates the posted form, applies defaults that
 * depend on the provider, attaches the selected device rows, optionally refreshes device flows,
 * checks the IP whitelist, then encrypts the keys and saves. testCloudCleanConfig probes a
 * provider using either the typed keys or the stored ones. The framework fills the request-bound
 * fields through their setters before a handler runs, and save and test report results through
 * responseResult and operation-log entries rather than return values.
 */
package com.hs.atic.cloudclean.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.cloudclean.form.CloudCleanConfigDevFlowForm;
import com.hs.atic.cloudclean.form.CloudCleanConfigForm;
import com.hs.atic.sdk.bis.form.LocationIpForm;
import com.hs.atic.sdk.cloudclean.service.ICloudCleanConfigService;
import com.hs.atic.sdk.cloudclean.service.IMonitorDeviceFlowService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.dataprotect.util.DataProtectServiceConst;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;

import org.apache.struts2.ServletActionContext;

/**
 * 
 * 云清洗配置管理Action
 * 
 */
public class CloudCleanConfigAction extends BaseAction 
{
	/**成功刷新设备流量*/
	public static final String DEVFLOW_SUCCESS = "lego.err.631051";
	/**失败刷新设备流量*/
	public static final String DEVFLOW_FAIL = "lego.err.631052";
	/**成功刷新设备列表*/
	public static final int REFRESH_SUCCESS=631051;
	/**test日志标题*/
    public static final String TEST_CLOUDCLEAN_CONFIG = "atic.bis.cloud.clean.config.test.log";
	/**修改日志标题*/
    public static final String CREATE_CLOUDCLEAN_CONFIG = "atic.bis.cloudclean.config.title";
	/**工作模式：自动*/
    public static final String MODE_AUTO = "auto";
	/**工作模式：手动*/
    public static final String MODE_MANUAL = "manual";
	/**IP状态:攻击时*/
    public static final String ATTACK = "attack";
	/**IP状态:全天*/
    public static final String ALL = "all";
	/**默认动作:清洗*/
    public static final String CLEAN = "clean";
	/**默认动作:阻断*/
    public static final String BLOCK = "block";
	/**无*/
    private static final String NOTHING = "nothing";
	/**运营商：全网*/
    private static final String ALL_NET = "1";
	/**运营商：其他国内*/
    private static final String OTHER_DOMESTIC = "2";
	/**运营商：国外*/
    private static final String OTHER_FOREIGN = "3";
	/**运营商：其他运营商*/
    private static final String OTHER = "4";
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = -1L;
    /**
     * Logger for this module; device lookup failures are logged at info and validation failures at
     * error.
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_CLOUDCLEAN);
	/**
	 * Separator that marks a whitelist entry as a start-end range; String.split treats it as a
	 * regex, and a plain dash has no special meaning there.
	 */
	private String ipSplitRange = "-";	//- a.b.c.d-a1.b1.c1.d1
	/**
	 * Separator that marks a whitelist entry as address/prefix, split the same way as the range
	 * separator.
	 */
	private String ipSplitMask = "/";		// / a.b.c.d/24
	/**
	 * Line separator used to split whitelist text; each caller removes or skips carriage returns
	 * on its own.
	 */
	private String nextLine = "\n";
    /**
	 * 工作模式id
	 * 新增修改用
	 */
	private List<LangPair> modeList;
	/**
	 * IP状态
	 * 新增修改用
	 */
	private List<LangPair> ipStatusList;
	/**
	 * 默认动作
	 * 新增修改用
	 */
	private List<LangPair> defendActionList;	
	/**
	 * 云清洗服务供应商
	 * 新增修改用
	 */
	private List<LangPair> serviceProviderList;
	/**
	 * 默认策略
	 * 新增修改用
	 */
	private List<LangPair> defaultPolicyList;
	/**
	 * 云清洗配置
	 */	
	private CloudCleanConfigForm configForm;
	/**
	 * 设备配置参数表
	 */
	private CloudCleanConfigDevFlowForm devFlowForm;
	/**
	 * 云清洗服务供应商
	 */
	private String serviceProvider;
	/**
	 * 默认策略
	 */
	private String defaultPolicy;
	/**云清洗配置service*/
	private ICloudCleanConfigService cloudCleanConfigService; 
	/**设备查询接口*/
	private IAticDeviceService aticDeviceService;
	/**
	 * 设备列表
	 */
	private List<AticDevice> deviceList;
	/**
	 * 清洗设备列表
	 */
	private List<AticDevice> cleanDeviceList;
	/**
	 * 设备名称
	 */
	private String deviceName;
	/**
	 * dataTable传入的选中项
	 */
	private String selectedJsonItems;
	/**
	 * 设备表流量是否手动更新
	 */
	private boolean devEdit;	
	/**
	 * 配置设备流量是否有变更值
	 * 返回值：true，有变更值；false，无变更值
	 */
	private String isChangeFlowValue;
	/**
	 * Used only on save when devEdit is set; its refresh result must equal REFRESH_SUCCESS or the
	 * save stops.
	 */
	private IMonitorDeviceFlowService monitorDeviceFlowService;
	/**
	 * 云服务URL
	 */
	private String url;
	/**
	 * pub密码
	 */
	private String publicKey;
	/**
	 * pri密码
	 */
    private String privateKey;
	/**
	 * ip白名单
	 */
	private String ipWhite;
	/**
	 * 是否禁用
	 */
	private boolean disable = false;
    /**
	 * 缺省方法
	 * 
	 * @return 对应的Jsp
	 */
	public String showConfigCloudClean()
	{
		// The stored config may be absent; a fresh form then gives the view an empty config, which
		// initView fills with defaults.
		configForm = cloudCleanConfigService.findCloudCleanConfig();
		
		if (null == configForm)
		{
			configForm = new CloudCleanConfigForm();
		}
		
		//获取当前用户
		User user = (User) this.getSession().getAttribute("currentUser");
		Boolean isAdmin = Boolean.valueOf(user.getIsAdmin());
		// 获取所有设备表下的设备数据
		List<AticDevice> devices = aticDeviceService.getAllDevice(user.getUserID(), isAdmin.booleanValue());
		// 所在组有权限的设备id
		Set<Long> deviceSet = new HashSet<Long>(); 
	    // Collects the device ids visible to this user, passing the admin flag through to
	    // getAllDevice.
	    for(AticDevice item : devices){
	    	deviceSet.add(item.getMoId());
	    }
	    		    
	    //返回前端数据的过滤
	    List<CloudCleanConfigDevFlowForm> cloudCleanConfigDevFlows  = configForm.getCloudCleanConfigDevFlows();
	    // Rows are gathered first and removed after the loop, because removing from the list
	    // inside the for-each would raise ConcurrentModificationException.
	    List<CloudCleanConfigDevFlowForm> illegalDevice = new ArrayList<CloudCleanConfigDevFlowForm>();		
	    // 云清洗配置中设备
        for (CloudCleanConfigDevFlowForm item : cloudCleanConfigDevFlows)
        {
        	// A flow row whose device id is not among the user's devices is hidden from the page,
        	// for example a row for device 42 when the user only sees devices 7 and 9.
        	if (!deviceSet.contains(item.getDeviceId()))
        	{
        		illegalDevice.add(item);
            }  
        }
        if ( !illegalDevice.isEmpty() ){
            cloudCleanConfigDevFlows.removeAll(illegalDevice);
        }
        // Runs after filtering because initView reads and fills configForm.
        initView();
        return "success";
	}
	/**
	 * 缺省方法
	 * 
	 * @return 对应的Jsp
	 */
	public String addDevFlowConfig()
	{
		// Only opens the page; no state is prepared.
		return "success";
	}
	
	/**
	 * 检设备清单页面
	 * 
	 * @return 检设备清单Jsp
	 */
	public String selectDeviceView()
	{
		//加载检设备清单
		deviceViewList();
		// deviceViewList catches its own failures, so the page always renders, with an empty list
		// when the lookup fails.
		return "success";
	}
	
    /**
     * 查询云清洗设备
     * @return 跳转路径
     */
	public String selectCleanDeviceView(){
		try{
			// Any failure here, including a missing user in the session, falls back to an empty
			// list so the page still renders.
			User currentUser = (User)ServletActionContext.getRequest().getSession().getAttribute("currentUser");
			cleanDeviceList = aticDeviceService.getCleanDevice(currentUser.getUserID());
		}
		catch(Exception e){
			logger.info("Exception happened when get the discovered devicelist "+e.getMessage());
			cleanDeviceList = new ArrayList<AticDevice>();
		}
		return "success";
	}
	
	/**
     * 保存云清洗配置
     */
    public void saveCloudCleanConfig()
    {
	    // Without a bound form nothing is validated or saved; the caller gets only an error
	    // response and a failed operation log.
	    if (null != configForm)
	    {
			//实时校验
			if (!validateParams())
			{
			    // Validation reads the posted provider and values before
			    // cloudCleanConfigSetAndUpdate rewrites them with provider defaults; a failure
			    // surfaces as VSM_DDOS_COMM_PARAM_ERROR, and nothing is saved.
			    throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
			}
		    // Sets policy and provider defaults, then attaches the posted device rows, so the
		    // refresh below and the save both use the selected list.
		    cloudCleanConfigSetAndUpdate();
		    attachCloudCleanConfigDevFlowForm();
            //刷新设备列表
			if(devEdit && REFRESH_SUCCESS != monitorDeviceFlowService.refreshDevFlowList(configForm.getCloudCleanConfigDevFlows())){
				// Reached only when devEdit is true and the refresh did not return
				// REFRESH_SUCCESS; the log line calls refreshDevFlowList again to record its
				// result.
				logger.info("Exception happened when refresh the discovered devicelist "+
			                    monitorDeviceFlowService.refreshDevFlowList(configForm.getCloudCleanConfigDevFlows()));
				String[] str = new String[0];
	            getOperateLog().normal(CREATE_CLOUDCLEAN_CONFIG, "lego.dic.module.AticBis", "atic.bis.cloud.clean.log.module",
	                    true, DEVFLOW_FAIL, str);
	            // The save stops here, before the whitelist check and before anything is written,
	            // and the client receives the DEVFLOW_FAIL key.
	            responseResult(DEVFLOW_FAIL); // 失败返回
				return ;
			}
			try
			{
				// An empty or absent whitelist skips all checks and is saved as given.
				if(!AticUtil.isNull(ipWhite))
				{
					//用换行符替换逗号，用于检查校验
					ipWhite = ipWhite.replace(",", "\r\n");
					// Commas have become CRLF breaks, so processBeforeAdd sees one entry per line;
					// it rejects any entry that is neither an IPv4 range nor an address/prefix,
					// using error 571913.
					processBeforeAdd(ipWhite);
					// Format errors are reported before the count check because processBeforeAdd
					// runs first.
					String[] ipLists = checkIpNumMore50(ipWhite);
                    //校验格式并判断条目之间是否交叉
                    //存在：不能添加，抛出异常
					isExistIpWhiteList(ipLists);
				}
			}
			catch (LegoCheckedException e)
			{
				// Turns the error code into its message key, so code 571913 becomes
				// lego.err.571913, and formats in the offending entry when the exception carries
				// parameters.
				String errorInfo = getText("lego.err." + e.getErrorCode());
				Object[] para = e.getParameters();
				if (null != para && para.length > 0)
				{
					errorInfo = MessageFormat.format(errorInfo, para);
				}
				String[] str = new String[0];
	            getOperateLog().normal(CREATE_CLOUDCLEAN_CONFIG, "lego.dic.module.AticBis", "atic.bis.cloud.clean.log.module",
	                    true, errorInfo, str);
	            // The message is logged and sent to the client, and the exception is still
	            // rethrown, so the request ends in failure without saving.
	            responseResult(errorInfo); // 其他异常返回错误信息
				throw e;
			}
			catch (Exception e)
			{
				// Other exceptions are answered with lego.err.570507 but not rethrown; the
				// method then returns without saving.
				String[] str = new String[0];
	            getOperateLog().normal(CREATE_CLOUDCLEAN_CONFIG, "lego.dic.module.AticBis", "atic.bis.cloud.clean.log.module",
	                    true, "lego.err.570507", str);
	    		
	            responseResult(getText("lego.err.570507")); // 其他异常返回错误信息
				return;
				
			}
			
			// Stores the whitelist in the line-separated form built above, replacing whatever the
			// form carried.
			configForm.setIpWhiteList(this.ipWhite);		
			//加密
			if(null!=configForm.getPublicKey())
           {
			   // Keys are encrypted only after validatePwd has checked their plain form; a null
			   // key is left null.
			   configForm.setPublicKey(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(configForm.getPublicKey())));
			}
			if(null!=configForm.getPrivateKey())
            {
				configForm.setPrivateKey(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(configForm.getPrivateKey())));
			}
			// Only the exact string true asks the service to treat flow values as changed; null or
			// any other text passes false.
			if(isChangeFlowValue != null && isChangeFlowValue.equals("true")){			
				cloudCleanConfigService.saveCloudCleanConfig(configForm, true);
			}
			else{
				cloudCleanConfigService.saveCloudCleanConfig(configForm, false);
			}
			String[] str = new String[0];
            getOperateLog().normal(CREATE_CLOUDCLEAN_CONFIG, "lego.dic.module.AticBis", "atic.bis.cloud.clean.log.module",
                          true, "atic.bis.cloudclean.config.success", str);
	    	
            // Success is reported only after the save call returns without throwing.
            responseResult("success"); // 成功返回
		}else{
			String[] str = new String[0];
	    	getOperateLog().normal(CREATE_CLOUDCLEAN_CONFIG,"lego.dic.module.AticBis","atic.bis.cloud.clean.log.module",
	    			  true,"atic.bis.cloudclean.config.failed",str);
	    	responseResult("error"); // 失败返回
		}
    }
	/**
     * 将指定字符串列表中的每个非法字符剔除
     * @param message 需要处理的字符串
     * @return 剔除完非法字符以后的字符串
     */
    private static String getcleanedMessage(String message) {
        // Returns an empty string for null and replaces each CR and LF with an underscore, so a
        // logged value stays on one line; a\nb becomes a_b.
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
	/**
	 * 保存前的赋值
	 */
	private void cloudCleanConfigSetAndUpdate(){
		//默认策略,默认是1-全网
		
		if(null == defaultPolicy || "".equals(defaultPolicy)){
			// A missing or empty posted policy falls back to ALL_NET, though updateForDataBase may
			// overwrite it next.
			configForm.setDefaultPolicy(ALL_NET );
		}else{
			configForm.setDefaultPolicy(defaultPolicy);
		}
		
		// A missing or empty provider is stored as NOTHING, which makes updateForDataBase clear
		// all provider settings.
		if(null==serviceProvider || "".equals(serviceProvider)){
			configForm.setServiceProvider(NOTHING);
			updateForDataBase(configForm);
		}else{
			configForm.setServiceProvider(serviceProvider);
			updateForDataBase(configForm);
		}
		
	}
	
	/**
	 * 实时校验
	 * @return true校验成功 ，false校验失败
	 */
	public boolean validateParams(){ 
		
	    // Checks apply only when the posted provider is neither null nor NOTHING; in those two
	    // cases validation passes without looking at the other fields, which updateForDataBase
	    // then resets.
	    if(null != serviceProvider && !NOTHING.equals(serviceProvider)){
	    	
	        // The defend action must be exactly clean or block; the logged value has its line
	        // breaks replaced so it cannot split the log line.
	        if(!CLEAN.equals(configForm.getDefendAction()) && !BLOCK.equals(configForm.getDefendAction())) {
	            logger.error("validate defendAction is error,defendAction is " +getcleanedMessage(configForm.getDefendAction()));
	            return false;
	        }
	        try
	        {
	            // The unblock time must parse as an integer from 0 to 1200 inclusive; 1201 and -1
	            // fail the range check, while an empty string or null fails through
	            // NumberFormatException.
	            int unBlockTime = Integer.parseInt(configForm.getUnblockTime());
	            if(unBlockTime < 0 || unBlockTime > 1200) {
	                logger.error("validate cancel-delay-time is out of the range");
	                return false;
	            }
	        }
	        catch(NumberFormatException e)
	        {
	            logger.error("validate cancel-delay-time is NumberFormatException");
	            return false;
	        }
	        // Uses this class's isNull, so a blank URL or the text null in any case is rejected.
	        if(isNull(configForm.getUrl())) {
	            logger.error("validate url is null");
	            return false;
	        }
	        if(!validatePwd())
	        {
	            return false;
	        }   
        }
		return true;
	}
	
	/**
	 * pub,pri密码校验
	 * @return true校验成功 ，false校验失败
	 */
	private boolean validatePwd()
	{
		// A key for which isNullForVpn returns true skips the check; any other value must pass
		// AticUtil.validatePwd, and the first key that fails ends validation.
		if (!AticUtil.isNullForVpn(configForm.getPublicKey()))
		{
			if (!AticUtil.validatePwd(configForm.getPublicKey()))
			{
				return false;
			}
		}
		
		if (!AticUtil.isNullForVpn(configForm.getPrivateKey()))
		{
			if (!AticUtil.validatePwd(configForm.getPrivateKey()))
			{
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * 加载选中的Item
	 */
	private void attachCloudCleanConfigDevFlowForm()
    {
		// When nothing is posted, the config keeps the device rows already bound from the request.
		if(null != selectedJsonItems && !selectedJsonItems.isEmpty()){
		    JSONArray selectedArray = JSONArray.fromObject(selectedJsonItems);
		    // json-lib maps each JSON object onto a CloudCleanConfigDevFlowForm bean.
		    CloudCleanConfigDevFlowForm[] selectedItems = (CloudCleanConfigDevFlowForm[])JSONArray.toArray(selectedArray, CloudCleanConfigDevFlowForm.class);
            List<CloudCleanConfigDevFlowForm> selectedList = Arrays.asList(selectedItems);
            List<CloudCleanConfigDevFlowForm> devFlows = new ArrayList<CloudCleanConfigDevFlowForm>();
            List<Long> moIDList = new ArrayList<Long>();
		    if(!selectedList.isEmpty()){
		        for (CloudCleanConfigDevFlowForm f : selectedList)
                {
		            // Ids from the page are cleared on every row before the list is handed over,
		            // and each device id is collected for the permission check.
		            f.setId(null);
		            devFlows.add(f);
		            moIDList.add((f.getDeviceId()));
                }
		        // The permission check runs on all selected device ids before the list replaces
		        // the config's rows; if it throws, the config's rows stay unchanged.
		        BisUtil.checkUserSecurity(moIDList);
		        configForm.setCloudCleanConfigDevFlows(devFlows);
            }
		}
    }
	
	/**
	 * 修改增加：如没有选择运营商，数据库数据基于页面状态进行更新
	 */
	private void updateForDataBase(CloudCleanConfigForm form){		
		/**
		 * 运营商：无
		 * 云服务url、公钥、私钥=""
		 * 清洗解封延时=""
		 * 缺省策略=1
		 * 默认动作=clean
		 */
		if(NOTHING.equals(form.getServiceProvider())){
			// With no provider, all provider settings are blanked and the policy and action reset,
			// so a posted URL and an unblock time of 300 are saved as empty strings. HW keeps its
			// settings but forces policy 1, and any other provider forces the clean action.
			form.setUrl("");
			form.setPrivateKey("");
			form.setPublicKey("");
			form.setUnblockTime("");
			form.setDefaultPolicy("1");
			form.setDefendAction("clean");
		}else if("HW".equals(form.getServiceProvider())){
		/**
		 * 运营商：HW
		 * 缺省策略=1
		 */
			form.setDefaultPolicy("1");
		}else{
		/**
		 * 默认动作=clean
		 */			
			form.setDefendAction("clean");
		}
	}
		
	/** 
	 * 获取页面元素的内容
	 */
	private void initView()
	{
		// Option lists are built first and the unset fields on the shared configForm are filled
		// afterwards; the whitelist is reformatted last.
		initRadioGroup();
		initCombobox();
		initComboboxView();
		initRadioGroupView();
		initIpWhiteList();
	}
	
	/** 
	 * 页面元素IP白名单初始化
	 */
	private void initIpWhiteList()
	{
		//IP白名单
		StringBuffer ip = new StringBuffer();
		// Turns the stored comma list into one entry per line, so a,b becomes a and b on separate
		// lines; the substring cuts off the trailing newline added by the loop, and a null
		// whitelist stays null.
		ipWhite = configForm.getIpWhiteList();
		if(null!=ipWhite){
			String[] strArr = ipWhite.split(",");
			for (int i = 0; i<strArr.length;i++){
				ip.append(strArr[i]+"\n");
			}
			ipWhite = ip.substring(0,ip.length()-1);
		}
		configForm.setIpWhiteList(ipWhite);
	}

	
	/** 
	 * 页面元素内容初始化
	 */
	private void initRadioGroup()
	{
		//工作模式
		modeList = new ArrayList<LangPair>();
		// Each option pairs a stored code with a localized label; the codes are the same constants
		// checked on save.
		LangPair auto = new LangPair(MODE_AUTO,getText("atic.bis.cloudclean.mode.auto"));
		LangPair manual = new LangPair(MODE_MANUAL,getText("atic.bis.cloudclean.mode.manual"));		
		modeList.add(auto);
		modeList.add(manual);
		
		//IP状态
		ipStatusList = new ArrayList<LangPair>();
		LangPair attack = new LangPair(ATTACK,getText("atic.bis.cloudclean.ipStatus.attack"));
		LangPair all = new LangPair(ALL,getText("atic.bis.cloudclean.ipStatus.all"));		
		ipStatusList.add(attack);
		ipStatusList.add(all);
		
		//默认动作
		defendActionList = new ArrayList<LangPair>();
		LangPair clean = new LangPair(CLEAN,getText("atic.bis.cloudclean.config.defend.clean"));
		LangPair block = new LangPair(BLOCK,getText("atic.bis.cloudclean.config.defend.block"));		
		defendActionList.add(clean);
		defendActionList.add(block);
	}
	
	/** 
	 * 页面元素内容初始化
	 */
	private void initCombobox()
	{
		//服务供应商
		serviceProviderList = new ArrayList<LangPair>();
		// NOTHING and HW each have their own branch in updateForDataBase.
		LangPair nothing = new LangPair(NOTHING,getText("atic.bis.cloudclean.service.provider.nothing"));
		LangPair hw = new LangPair("HW",getText("atic.bis.cloudclean.service.provider.hw"));
		serviceProviderList.add(nothing);
		serviceProviderList.add(hw);
		
		//默认策略
		defaultPolicyList = new ArrayList<LangPair>();
		// Policy codes 1 to 4 come from the ALL_NET, OTHER_DOMESTIC, OTHER_FOREIGN and OTHER
		// constants; ALL_NET is also the fallback on both save and display.
		LangPair allnet = new LangPair(ALL_NET,getText("atic.bis.cloudclean.default.policy.all"));
		LangPair other_domestic = new LangPair(OTHER_DOMESTIC,getText("atic.bis.cloudclean.default.policy.other.domestic.provider"));
		LangPair other_foreign = new LangPair(OTHER_FOREIGN,getText("atic.bis.cloudclean.default.policy.other.foreign.provider"));
		LangPair other = new LangPair(OTHER,getText("atic.bis.cloudclean.default.policy.other"));
		defaultPolicyList.add(allnet);
		defaultPolicyList.add(other_domestic);
		defaultPolicyList.add(other_foreign);
		defaultPolicyList.add(other);
		
	}

    /** 
	 * 页面元素Combobox初始化
	 */
    private void initComboboxView()
    {
		// An unset provider or policy gets the same default the save path uses, so the comboboxes
		// always have a selection.
		if(configForm.getServiceProvider() == null ){
			configForm.setServiceProvider(NOTHING);
		}
		
		if(configForm.getDefaultPolicy() == null){
			configForm.setDefaultPolicy(ALL_NET);
		}
		
	}
	
	/** 
	 * 页面元素Radio初始化
	 */
	private void initRadioGroupView()
	{
		// An unset mode, IP status or defend action defaults to auto, attack or clean.
		if(configForm.getMode() == null){
			configForm.setMode(MODE_AUTO);
		}
		
		if(configForm.getIpStatus() == null){
			configForm.setIpStatus(ATTACK);
		}
		
		if(configForm.getDefendAction() == null){
			configForm.setDefendAction(CLEAN);
		}
		
	}

	/**
	 * 加载设备清单
	 */    
	public void deviceViewList(){
		// Any lookup failure, including a missing user in the session, leaves an empty device list
		// instead of an error.
		try{
		    User currentUser = (User)ServletActionContext.getRequest().getSession().getAttribute("currentUser");
			deviceList = aticDeviceService.getAntiDDoSDevice(currentUser.getUserID()); 
		}
		catch(Exception e){
			logger.info("Exception happened when get the discovered devicelist "+e.getMessage());
			deviceList = new ArrayList<AticDevice>();
		}
	}
	/**
	 * 测试云清洗配置：服务供应商，url,pub,pri输入框
	 */
	 public void testCloudCleanConfig()
	 {
		 // NOTHING needs no remote check and reports success at once; a null provider is not
		 // NOTHING, so it goes to the remote test.
		 if (NOTHING.equals(serviceProvider))
		{
			String[] str = new String[0];
			getOperateLog().normal(TEST_CLOUDCLEAN_CONFIG,"lego.dic.module.AticBis",CREATE_CLOUDCLEAN_CONFIG,
					  true,"atic.bis.cloudclean.config.test.success.log",str);
			responseResult("success"); // 成功返回
		}
        else
		{
		    try
            {
				StringBuffer pubPWD = new StringBuffer();
				StringBuffer priPWD = new StringBuffer();
				// The eight-asterisk mask means the key was not retyped, so the stored value,
				// encrypted when it was saved, is used as is. A typed key is encrypted here, so
				// the service always receives encrypted keys. If no config is stored, the buffer
				// stays empty.
				if("********".equals(publicKey))
                {
					//取数据库的
					CloudCleanConfigForm  cleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
					if(null != cleanConfigForm)
                    {
						pubPWD.append(cleanConfigForm.getPublicKey()); 
					}
                }
                else
                {
					pubPWD.append(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(publicKey)));
				}
				// Same rule for the private key; when both keys are masked, the stored config is
				// read a second time.
				if("********".equals(privateKey))
                {
					//取数据库的
					CloudCleanConfigForm  cleanConfigForm = cloudCleanConfigService.findCloudCleanConfig();
					if(null != cleanConfigForm)
                    {
						priPWD.append(cleanConfigForm.getPrivateKey()); 
					}					
                }
                else
                {
					priPWD.append(DataProtectServiceConst.sdpEncryptLocal(new StringBuffer(privateKey)));
				}
				
		        // A non-null map counts as a passed test; its contents are not inspected.
		        Map<String, String> map = cloudCleanConfigService.testCloudCleanConfig(serviceProvider, url, pubPWD, priPWD);
		        if (null != map)
		        {
					String[] str = new String[0];
					getOperateLog().normal(TEST_CLOUDCLEAN_CONFIG,"lego.dic.module.AticBis",CREATE_CLOUDCLEAN_CONFIG,
							  true,"atic.bis.cloudclean.config.test.success.log",str);
					responseResult("success"); // 成功返回
				}
		        else
		        {
					String[] str = new String[0];
					getOperateLog().normal(TEST_CLOUDCLEAN_CONFIG,"lego.dic.module.AticBis",CREATE_CLOUDCLEAN_CONFIG,
							  true,"atic.bis.cloudclean.config.test.failed.log",str);
					responseResult("error"); // 失败返回
				}
			}
		    catch (LegoCheckedException e)
            {
		    	String[] str = new String[0];
				getOperateLog().normal(TEST_CLOUDCLEAN_CONFIG,"lego.dic.module.AticBis",CREATE_CLOUDCLEAN_CONFIG,
						  true,"atic.bis.cloudclean.config.test.failed.log",str);
				// The failure is logged, and the error code is rethrown in a new exception that
				// wraps the original; other exception types pass through without a log entry.
				throw new LegoCheckedException(e.getErrorCode(),e);
			
			}
		}
	 }

	 /**
	  * IP白名单添加前处理
	  * 可用来判断传入的值是否合法
	  * 输入ip列表以换行分隔，先去掉\r再以\n执行分割，可在捕获异常中完成提示信息。
	  * @throws LegoCheckedException LegoCheck异常
	  */
	 private void processBeforeAdd(String ipWhiteList)
	 {
	     //替换回车
		 String ipTemp = ipWhiteList.replace("\r", "");
	     // Carriage returns are stripped, the text trimmed and split on newlines, and empty lines
	     // are dropped before any entry is checked.
	     String[] ipListTemp = ipTemp.trim().split(nextLine);
	     List<String> listIp = new ArrayList<String>();
	     for(int i=0;i<ipListTemp.length;i++){
	         if(!"".equals(ipListTemp[i]))
	         {
	             listIp.add(ipListTemp[i]);
	         }
	     }
	     //去空值
	     String[] ipList = listIp.toArray(new String[0]);
	     for(int i = 0; i<ipList.length; i++){
	         String ip = ipList[i].trim();
	  	     if(ip.contains(ipSplitRange)) {
	  	        String[] ipAddress = ip.split(ipSplitRange);
	  	         //范围式中第一个地址是IPV4并且第二个地址不是IPV4格式
	 	         if(IPUtil.isIpv4(ipAddress[0]) && !IPUtil.isIpv4(ipAddress[1]))
	 	         {
	 	        	logger.error("ip format wrong, srcIpStr: " + ip);
	 	            String[] params = {ip};
	 	            throw new LegoCheckedException(571913L, params);
	 	         }
	 	         //范围式中第一个地址全是0，第二个也是全是0
	 	         if("0.0.0.0".equals(ipAddress[0]) && "0.0.0.0".equals(ipAddress[1]))
	 	         {
	 	        	logger.error("ip format wrong, srcIpStr: " + ip);
	 	            String[] params = {ip};
	 	            throw new LegoCheckedException(571913L, params);
	 	         }
	 	         //范围式中第一个地址IP格式错误
	 	         if(!IPUtil.isIpv4(ipAddress[0]) )
	 	         {
	 	        	logger.error("ip format wrong, srcIpStr: " + ip);
	 	            String[] params = {ip};
	 	            throw new LegoCheckedException(571913L, params);
	 	         }
	         }else if(ip.contains(ipSplitMask)){
	             //掩码式
	        	 String[] ipAddress = ip.split(ipSplitMask);
	        	 //违反IPV4掩码式规则
	        	 if(!isIpv4Mask(ipAddress[1]))
	        	 {
	        		 logger.error("ip format wrong, srcIpStr: " + ip);
		 	         String[] params = {ip};
		 	         throw new LegoCheckedException(571913L, params);
	        	 }
	        	 //ip地址全是0
	        	 if("0.0.0.0".equals(ipAddress[0]))
	        	 {
	        		 logger.error("ip format wrong, srcIpStr: " + ip);
		 	         String[] params = {ip};
		 	         throw new LegoCheckedException(571913L, params);
	        	 }
	        	 //ip地址格式错误
	        	 if(!IPUtil.isIpv4(ipAddress[0]) )
	 	         {
	 	        	logger.error("ip format wrong, srcIpStr: " + ip);
	 	            String[] params = {ip};
	 	            throw new LegoCheckedException(571913L, params);
	 	         }
	         }else{
	        	// An entry with neither separator is rejected, so a single address has to be
	        	// written as a range or with /32.
	        	logger.error("ip format wrong, srcIpStr: " + ip);
	            String[] params = {ip};
	            throw new LegoCheckedException(571913L, params);
	         }      
	     }   
	 }
	 
	 public static boolean isIpv4Mask(String maskIpv4)
	    {
	        // String.matches requires the whole input to match one alternative, so only the
	        // prefixes 16 to 32 are accepted; 8 or 33 fail, and null or blank fails through isNull
	        // first.
	        String regex = "^1[6-9]|2[0-9]|3[0-2]$";
	        return !isNull(maskIpv4) && maskIpv4.matches(regex);
	    }
	 
	 
	 public static boolean isNull(String str)
	    {
	        // Only null, a string that is blank after trimming, or the word null in any case
	        // counts as empty; null with surrounding spaces does not, because trim applies only to
	        // the blank check.
	        return null == str || "".equals(str.trim()) || "null".equalsIgnoreCase(str);
	    }
	 
	 /*
	  * IP白名单绑定数最多50个
	  */
	 private String[] checkIpNumMore50(String ipWhiteList){
		    List<String> whiteIplist = new ArrayList<String>();
		    // Splits on newlines only, so each line keeps its trailing carriage return; lines that
		    // are just a carriage return are not counted, so a\r\n\r\nb yields two entries.
		    String[] ipListTemp = ipWhiteList.split(nextLine);
			for(int i=0;i<ipListTemp.length;i++){
	         if(!"\r".equals(ipListTemp[i]))
	         {
	        	 whiteIplist.add(ipListTemp[i]);
	         }
	     }
			// Exactly 50 entries pass; 51 throw CLOUD_CLEAN_IP_WHITE_LIST_MAX.
			if(whiteIplist.size()>50){
				logger.error("locationCustom num more than 50.");
				throw new LegoCheckedException(AticErrorCodeDef.CLOUD_CLEAN_IP_WHITE_LIST_MAX);
			}			
			String[] ipLists = whiteIplist.toArray(new String[0]);
			return ipLists;
	}
	 
	 
	 /*
	  * 校验IP白名单格式，并判断各条目之间是否存在交叉
	  * 存在：不能添加，抛出异常
	  * 入参：ipLists (源IP范围)
	  */
	private void isExistIpWhiteList(String[] ipList) {
		List<LocationIpForm> locationIpFormList = new ArrayList<LocationIpForm>();
		
		// Walks the entries from last to first, so the parsed ranges end up in reverse input
		// order; lines that are blank after trimming, including those that held only a carriage
		// return, are skipped.
		for (int i = ipList.length - 1; i >= 0; i--) 
		{
			String ipStr = ipList[i].trim();
			if("".equals(ipStr))
			{	
				continue;
			}
			
			boolean ipFormatIsRight = true;
			
			LocationIpForm locationIpForm = new LocationIpForm();
			if(ipStr.contains(ipSplitRange)) 
			{
				locationIpForm.setIpString(ipStr);
				// Both ends are normalized with convert2CompleteIp and must be non-empty and
				// accepted by checkStartEndIpArray, otherwise 571913 is thrown at the end of this
				// iteration.
				String startIp = IPUtil4Atic.convert2CompleteIp(ipStr.split(ipSplitRange)[0]);
				String endIp = IPUtil4Atic.convert2CompleteIp(ipStr.split(ipSplitRange)[1]);
				String[] startAndEnd = {startIp, endIp};
				if(AticUtil.isNull(startIp) || AticUtil.isNull(endIp) || !IPUtil4Atic.checkStartEndIpArray(startAndEnd))
				{
					ipFormatIsRight = false;
				}
				locationIpForm.setStartIp(startIp);
				locationIpForm.setEndIp(endIp);
				locationIpFormList.add(locationIpForm);
			}
			//判断是否是掩码式
			else if (ipStr.contains(ipSplitMask)) 
			{
				locationIpForm.setIpString(ipStr);
				String ipAddress = ipStr.split(ipSplitMask)[0];
				String maskInput = ipStr.split(ipSplitMask)[1];

				int maskInteger = 0;
				// A non-numeric prefix becomes 0, which fails the 1 to 32 range for an IPv4
				// address with 571914; processBeforeAdd has already limited prefixes to 16 to 32.
				if (AticUtil.isNum(maskInput)) 
				{
					maskInteger = Integer.parseInt(maskInput);
				}
				if (IPUtil.isIpv4(ipAddress)) 
				{
					//IPV4掩码式,满足范围 1-32
					if (maskInteger > 32 || maskInteger < 1)
					{
						logger.error("ip format wrong, srcIpStr: " + ipStr);
						String[] params = { ipStr };
						throw new LegoCheckedException(571914L, params);
					}
				}
				// The normalized subnet range from getSubnetRange becomes the entry's start and
				// end; an empty result counts as a format error.
				String startIp = IPUtil4Atic.convert2CompleteIp(IPUtil.getSubnetRange(ipAddress, maskInteger)[0]);
				String endIp = IPUtil4Atic.convert2CompleteIp(IPUtil.getSubnetRange(ipAddress, maskInteger)[1]);
				if(AticUtil.isNull(startIp) || AticUtil.isNull(endIp))
				{
					ipFormatIsRight = false;
				}
	            locationIpForm.setStartIp(startIp);
	            locationIpForm.setEndIp(endIp);
	            locationIpFormList.add(locationIpForm);
			} 
			else 
			{
				ipFormatIsRight = false;
			}
			
			if (!ipFormatIsRight) 
			{
				logger.error("ip format wrong, srcIpStr: " + ipStr);
				String[] params = { ipStr };
				throw new LegoCheckedException(571913L, params);
			}
		}
		
		for (LocationIpForm form : locationIpFormList)
		{
            int index = locationIpFormList.indexOf(form);
            String[] srcIpRange = new String[] { form.getStartIp(), form.getEndIp() };
            for (int j = index + 1; j < locationIpFormList.size(); j++)
            {
            	String startIp = locationIpFormList.get(j).getStartIp();
            	String endIp = locationIpFormList.get(j).getEndIp();
				String[] ipRange = new String[] {startIp, endIp};
            	boolean isCross = IPUtil4Atic.isCrossIpRange(ipRange, srcIpRange);
            	if (isCross)
            	{
            		log.error("ipRange conflict,srcIpStr: " + form.getIpString()
    						+ ", srcIpRange:" + form.getIpString() + ","
    						+ startIp + "---" + endIp);
					String[] params = new String[] { form.getIpString() };
					throw new LegoCheckedException(571909L, params);
            	}
			}
		}
	}

	/**
	 * @return the modeList
	 */
	public List<LangPair> getModeList() 
	{
		return modeList;
	}
	
	/**
	 * @param modeList the modeList to set
	 */
	public void setModeList(List<LangPair> modeList) 
	{
		this.modeList = modeList;
	}
	
	/**
	 * @return the ipStatusList
	 */
	public List<LangPair> getIpStatusList() 
	{
		return ipStatusList;
	}
	
	/**
	 * @param ipStatusList the ipStatusList to set
	 */
	public void setIpStatusList(List<LangPair> ipStatusList) 
	{
		this.ipStatusList = ipStatusList;
	}
	
	/** 
	 * @return the serviceProviderList
	 */
	public List<LangPair> getServiceProviderList() 
	{
		return serviceProviderList;
	}
	
	/**
	 * @param serviceProviderList the serviceProviderList to set
	 */
	public void setServiceProviderList(List<LangPair> serviceProviderList) 
	{
		this.serviceProviderList = serviceProviderList;
	}
	
	/**
	 * @return the defaultPolicyList
	 */
	public List<LangPair> getDefaultPolicyList() 
	{
		return defaultPolicyList;
	}
	
	/**
	 * @param defaultPolicyList the defaultPolicyList to set
	 */
	public void setDefaultPolicyList(List<LangPair> defaultPolicyList) 
	{
		this.defaultPolicyList = defaultPolicyList;
	}

	/**
	 * @return the configForm
	 */
	public CloudCleanConfigForm getConfigForm() 
	{
		return configForm;
	}

	/**
	 * @param configForm the configForm to set
	 */
	public void setConfigForm(CloudCleanConfigForm configForm) 
	{
		this.configForm = configForm;
	}
	
	/**
	 * @return the serviceProvider
	 */
	public String getServiceProvider() 
	{
		return serviceProvider;
	}
	
	/**
	 * @param serviceProvider the serviceProvider to set
	 */
	public void setServiceProvider(String serviceProvider) 
	{
		// The posted provider; on save it overrides the provider in configForm, and NOTHING is
		// used when it is empty.
		this.serviceProvider = serviceProvider;
	}
	
	/**
	 * @return the defaultPolicy
	 */
	public String getDefaultPolicy() 
	{
		return defaultPolicy;
	}
	
	/**
	 * @param defaultPolicy the defaultPolicy to set
	 */
	public void setDefaultPolicy(String defaultPolicy) 
	{
		this.defaultPolicy = defaultPolicy;
	}
	
	/**
	 * @return the cloudCleanConfigService
	 */
	public ICloudCleanConfigService getService() 
	{
		return cloudCleanConfigService;
	}
	
	/**
	 * @param service the cloudCleanConfigService to set
	 */
	public void setService(ICloudCleanConfigService service) 
	{
		// getService and setService use the same field as getCloudCleanConfigService and
		// setCloudCleanConfigService, so either setter name injects the service.
		this.cloudCleanConfigService = service;
	}
	
	/**
	 * @return the deviceList
	 */
	public List<AticDevice> getDeviceList() 
	{
		return deviceList;
	}
	
	/**
	 * @param deviceList the deviceList to set
	 */
	public void setDeviceList(List<AticDevice> deviceList) 
	{
		this.deviceList = deviceList;
	}

	/**
	 * @return the devFlowForm
	 */
	public CloudCleanConfigDevFlowForm getDevFlowForm()
	{
		return devFlowForm;
	}

	/**
	 * @param devFlowForm the devFlowForm to set
	 */
	public void setDevFlowForm(CloudCleanConfigDevFlowForm devFlowForm) 
	{
		this.devFlowForm = devFlowForm;
	}

	/**
	 * @return the deviceName
	 */
	public String getDeviceName() 
	{
		return deviceName;
	}

	/**
	 * @param deviceName the deviceName to set
	 */
	public void setDeviceName(String deviceName) 
	{
		this.deviceName = deviceName;
	}
	
	/**
	 * @return the selectedJsonItems
	 */
	public String getSelectedJsonItems() 
	{
		return selectedJsonItems;
	}
	
	/**
	 * @param selectedJsonItems the selectedJsonItems to set
	 */
	public void setSelectedJsonItems(String selectedJsonItems) 
	{
		// JSON array text of the selected device rows, parsed on save by
		// attachCloudCleanConfigDevFlowForm.
		this.selectedJsonItems = selectedJsonItems;
	}
	
	/**
	 * @return the devEdit
	 */
	public boolean isDevEdit() 
	{
		return devEdit;
	}
	
	/**
	 * @param devEdit the devEdit to set
	 */
	public void setDevEdit(boolean devEdit) 
	{
		// Bound from the request; true makes saveCloudCleanConfig refresh device flows before
		// saving.
		this.devEdit = devEdit;
	}
	
	/**
	 * @return the monitorDeviceFlowService
	 */
	public IMonitorDeviceFlowService getMonitorDeviceFlowService() 
	{
		return monitorDeviceFlowService;
	}
	
	/**
	 * @param monitorDeviceFlowService the monitorDeviceFlowService to set
	 */
	public void setMonitorDeviceFlowService(IMonitorDeviceFlowService monitorDeviceFlowService) 
	{
		this.monitorDeviceFlowService = monitorDeviceFlowService;
	}
	
	/**
	 * @return the defendActionList
	 */
	public List<LangPair> getDefendActionList() 
	{
		return defendActionList;
	}
	
	/**
	 * @param defendActionList the defendActionList to set
	 */
	public void setDefendActionList(List<LangPair> defendActionList) 
	{
		this.defendActionList = defendActionList;
	}
	
	/**
	 * @return the url
	 */
	public String getUrl() 
	{
		return url;
	}
	
	/**
	 * @param url the url to set
	 */
	public void setUrl(String url) 
	{
		// Read only by testCloudCleanConfig; the saved URL comes from configForm.
		this.url = url;
	}
	
	/**
	 * @return the publicKey
	 */
	public String getPublicKey() 
	{
		return publicKey;
	}
	
	/**
	 * @param publicKey the publicKey to set
	 */
	public void setPublicKey(String publicKey) 
	{
		// Holds the typed or masked key for testCloudCleanConfig only; the save path reads keys
		// from configForm.
		this.publicKey = publicKey;
	}
	
	/**
	 * @return the privateKey
	 */
	public String getPrivateKey() 
	{
		return privateKey;
	}
	
	/**
	 * @param privateKey the privateKey to set
	 */
	public void setPrivateKey(String privateKey) 
	{
		this.privateKey = privateKey;
	}
	
	/**
	 * @return the ipWhite
	 */
	public String getIpWhite() 
	{
		return ipWhite;
	}
	
	/**
	 * @param ipWhite the ipWhite to set
	 */
	public void setIpWhite(String ipWhite) 
	{
		// The posted whitelist passes through AticUtil.htmlEncode as it is bound, so every check
		// in saveCloudCleanConfig runs on the encoded text.
		this.ipWhite = AticUtil.htmlEncode(ipWhite);
	}

	/**
	 * @return the disable
	 */
	public boolean isDisable() {
		return disable;
	}

	/**
	 * @param disable the disable to set
	 */
	public void setDisable(boolean disable) {
		this.disable = disable;
	}

	public String getIsChangeFlowValue() {
		return isChangeFlowValue;
	}

	public void setIsChangeFlowValue(String isChangeFlowValue) {
		// Compared against the exact string true when saving.
		this.isChangeFlowValue = isChangeFlowValue;
	}

	public List<AticDevice> getCleanDeviceList() {
		return cleanDeviceList;
	}

	public void setCleanDeviceList(List<AticDevice> cleanDeviceList) {
		// Set by selectCleanDeviceView, which leaves an empty list rather than null when the
		// lookup fails.
		this.cleanDeviceList = cleanDeviceList;
	}

	public ICloudCleanConfigService getCloudCleanConfigService() {
		return cloudCleanConfigService;
	}

	public void setCloudCleanConfigService(ICloudCleanConfigService cloudCleanConfigService) {
		this.cloudCleanConfigService = cloudCleanConfigService;
	}

	public IAticDeviceService getAticDeviceService() {
		return aticDeviceService;
	}

	public void setAticDeviceService(IAticDeviceService aticDeviceService) {
		// Used by showConfigCloudClean for visibility filtering and by both device-list views.
		this.aticDeviceService = aticDeviceService;
	}
	
}
