/*
 * Struts action that prepares the one-key verification and information collection pages and builds
 * the device list for the attack-log view. Each page method reads the logged-in user from the
 * session attribute "currentUser", picks a default device and sets a language code, while
 * fetchDevice4Attack builds the device list. It fetches the user's anti-DDoS devices, keeps only
 * those whose id the collector service reports as accessible, and expands each into one or two
 * selectable entries according to its DDoS mode. Results reach the view through request attributes
 * and the getters on this action's fields.
 */
package com.hs.atic.bis.action;

import com.hs.atic.bis.model.DeviceListForm;
import com.hs.atic.util.AticUtil;
import com.hs.vsm.secservice.unicom.util.LocaleUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.action.RadioGroupVO;
import com.huawei.atic.collector.service.ICollectorDeviceService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;
import com.opensymphony.xwork2.ActionContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.StrutsStatics;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Each public String method is an action entry point whose return value picks the result page; the
 * fields it fills are read back by the view through the getters.
 */
public class OnekeyCollectionAction extends BaseAction {
    /**
     * Comment for <code>DYNAMICBLACKMODE_DYNAMIC_BLACK_AUTO</code>
     */
    public static final Integer DYNAMICBLACKMODE_DYNAMIC_BLACK_AUTO = 0;

    /**
     * Comment for <code>serialVersionUID</code>
     */
    private static final long serialVersionUID = -5220990401530073971L;

    /**
     * Common logger
     */
    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    /**
     * Comment for <code>onekeyCollectionTypeList</code> 一键查证/信息采集分页标签集合
     */
    private List<RadioGroupVO> onekeyCollectionTypeList;
    
    /**
     * Comment for <code>defaultDeviceName</code> 默认ips设备名称
     */
    private String defaultDeviceName;
    
    /**
     * Comment for <code>defaultDeviceValue</code> 默认ips设备Value
     */
    private String defaultDeviceValue;
    
    /**
     * Comment for <code>language</code> 语言
     */
    private String language;
    
    /**
     * Comment for <code>type</code> 标识位
     */
    private String type = "";
    
    /**
     * Used directly by the two page methods, whereas fetchDevice4Attack looks up an
     * IAticDeviceService named aticDeviceService from AticUtil's service context on every call.
     */
    @Autowired
    private IAticDeviceService aticDeviceService;

	private long progressId;

    /**
     * Entries pair an id with a display name, built by processSingelDevice; the list stays null
     * until deviceList4AttackLog succeeds.
     */
    private List<DeviceListForm>listDevice;
	
	/**
	 * informationCollectionTab sets this to today's date plus " 00:00:00" and endTime to the same
	 * date plus " 23:59:59".
	 */
	private String startTime;

	private String endTime;
	
    /**
     * <pre>
                    一键查证
     * </pre>
     * @return success
     */
    public String onekeyCollection() {
    	final HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(StrutsStatics.HTTP_REQUEST);
    	//区分是创建采集任务还是默认页面
    	request.setAttribute("isTask", "0");
    	//获取默认设备
    	User user = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
    	// Only the first device returned becomes the default; with a null or empty result, the
    	// default name and value are left unset and isIps is not put on the request.
    	List<AticDevice> des = aticDeviceService.getAntiDDoSDevice(user.getUserID());
    	if(null != des && des.size() > 0){
    		String name = des.get(0).getName();
    		// The moId becomes a string by concatenation, so a moId of 42 gives "42", and the same
    		// string is exposed to the page as isIps.
    		String value = des.get(0).getMoId() + "";
    		defaultDeviceName = name;
    		defaultDeviceValue = value;
    		request.setAttribute("isIps", value);
    	}
    	//获取语言
    	Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        // Only the language part of the locale is checked, so "zh" in any case and with any region
        // (for example zh_TW) maps to "zh_cn", and every other language maps to "en".
        if("zh".equalsIgnoreCase(locale.getLanguage()))
        	language = "zh_cn";
        else
        	language = "en";
        
        return "success";
    }
    
    /**
     * 攻击日志：查询当前用户有权限的防火墙设备列表.
     * 
     * @return success or error
     */
    public String deviceList4AttackLog() {
        // A LegoCheckedException is logged with only its error code, and any other exception with
        // its stack trace; both paths return ERROR and leave listDevice unchanged.
        try {
            listDevice = fetchDevice4Attack();
            return "success";
        } catch (LegoCheckedException legoException) {
            logger.error("deviceList4AttackLog LegoCheckedException error:" + legoException.getErrorCode());
            return ERROR;
        } catch (Exception e) {
            logger.error("deviceList4AttackLog unknow error", e);
            return ERROR;
        }
    }
    
    /**
     * Returns a new list that is empty when the user has no anti-DDoS devices or when the
     * collector lists none of them; exceptions from the service lookups propagate to the caller.
     */
    private List<DeviceListForm> fetchDevice4Attack() {
    	List<DeviceListForm> listDev = new ArrayList<DeviceListForm>();
        final HttpServletRequest request = (HttpServletRequest) 
                ActionContext.getContext().get(StrutsStatics.HTTP_REQUEST);
        final User onlineUser = (User) request.getSession().getAttribute(
                "currentUser");
        IAticDeviceService firewallService = AticUtil.getServiceContext()
                .getService("aticDeviceService", IAticDeviceService.class);
        List<AticDevice> lstFireWall;
        lstFireWall = firewallService
        				.getAntiDDoSDevice(onlineUser.getUserID());
        
		ICollectorDeviceService service = AticUtil
				.getServiceContext().getService("collectorDeviceService",
						ICollectorDeviceService.class);
		// Ids the collector service reports as accessible; they act as an allow list for the
		// user's devices.
		List<Long> accessDevIds = service.getAllDeviceAccess();
        if (null != lstFireWall && !lstFireWall.isEmpty()) {
        	// Filters lstFireWall in place, so the emptiness check that follows sees only the
        	// accessible devices.
        	processAccessFireWall4Security(lstFireWall, accessDevIds);
    		if (lstFireWall.isEmpty()) {
                return listDev;
            }
    		processSingelDevice(lstFireWall,listDev);
        }
        return listDev;
    }
    
    /**
     * Returns the device's DDoS mode; a null device fails the instanceof test and yields 1, the
     * detect mode.
     */
    private static int getDeviceDdos(AticDevice firewall) {
        int ddosType = 1;
        if (firewall instanceof AticDevice) {
            ddosType = firewall.getDdosType();
        }
        return ddosType;
    }
    /**
     *  处理设备为单个模式--检测或者清洗
     * @param lstFireWall
     * @param listDev
     */
    private void processSingelDevice(
        List<AticDevice> lstFireWall, List<DeviceListForm>listDev) {
        // Each device adds zero, one or two entries, in list order, with detect entries keyed by
        // moId plus "_1" and clean entries by the bare moId. For example, moId 42 in mode 2 adds
        // "42_1" with the detect label and then "42" with the clean label, and a mode other than
        // 0, 1 or 2 adds nothing.
        for (int i = 0; i < lstFireWall.size(); i++) {
            DeviceListForm pair = new DeviceListForm();
            int deviceType = getDeviceDdos(lstFireWall.get(i));
 
            String name = "";
            if (DYNAMICBLACKMODE_DYNAMIC_BLACK_AUTO == deviceType) {
            	// The localized suffix is appended straight onto the device name with no
            	// separator.
            	name = getText("atic.analysis.common.clean");
            	pair.setSystemDeviceId(lstFireWall.get(i).getMoId()+"");
            	pair.setSystemDeviceName(lstFireWall.get(i).getName()+name);
            	listDev.add(pair);
            } else if (1 == deviceType) {
            	//检测
            	String key = lstFireWall.get(i).getMoId() + "_" + 1;
            	pair.setSystemDeviceId(key);
            	name = getText("atic.analysis.common.detect");
            	pair.setSystemDeviceName(lstFireWall.get(i).getName()+name);
            	listDev.add(pair);
            } else if (2 == deviceType) {
                //双向
            	//检测
            	name = getText("atic.analysis.common.detect");
            	pair.setSystemDeviceId(lstFireWall.get(i).getMoId() + "_" + 1);
            	pair.setSystemDeviceName(lstFireWall.get(i).getName()+name);
            	
            	listDev.add(pair);
            	
            	// A second form object is needed because the first one is already in the list.
            	DeviceListForm pair1 = new DeviceListForm();
            	//清洗
            	name = getText("atic.analysis.common.clean");
            	pair1.setSystemDeviceId(lstFireWall.get(i).getMoId()+"");
            	pair1.setSystemDeviceName(lstFireWall.get(i).getName()+name);
            	
            	listDev.add(pair1);
            }
        }
    }
    
    private void processAccessFireWall4Security(List<AticDevice> lstFireWall,
			List<Long> accessDevIds) {
		// Walks from the end so that remove(i) only shifts elements that have already been
		// checked.
		for (int i = lstFireWall.size() - 1; i >= 0; i--) {
			AticDevice securityNE = lstFireWall.get(i);
			boolean isContain = false;
			for (Long devId : accessDevIds) {
				// Linear scan of the access ids for every device, matching with Long.equals
				// against the device's moId.
				if (devId.equals(securityNE.getMoId())) {
					isContain = true;
					break;
				}
			}
			if (!isContain) {
				lstFireWall.remove(i);
			}
		}

	}
    
    /**
     * <pre>
             信息采集
     * </pre>
     * @return tab1 or tab
     */
    public String informationCollectionTab() {
    	// The default follows type. "1" takes the first entry built by fetchDevice4Attack, so its
    	// value may carry the "_1" detect suffix. "0" takes the first raw device and also sets
    	// isIps. Any other value, including the initial empty string, sets no default.
    	final HttpServletRequest request = (HttpServletRequest) ActionContext.getContext().get(StrutsStatics.HTTP_REQUEST);
    	//区分是创建采集任务还是默认页面
    	request.setAttribute("isTask", "0");
    	//获取默认设备
    	User user = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
    	List<AticDevice> des = aticDeviceService.getAntiDDoSDevice(user.getUserID());
    	// Runs on every request whatever type is, so a failure in its service lookups propagates
    	// out of this method.
    	List<DeviceListForm>lstDevice = fetchDevice4Attack();
    	
    	//日志查询传进来的为1  默认的为0
    	if(type.equals("1") && lstDevice.size() > 0){
    		defaultDeviceName = lstDevice.get(0).getSystemDeviceName();
            defaultDeviceValue = lstDevice.get(0).getSystemDeviceId();
    	}else if (type.equals("0") && null != des && des.size() > 0) {
    		String name = des.get(0).getName();
    		String value = des.get(0).getMoId() + "";
    		defaultDeviceName = name;
    		defaultDeviceValue = value;
    		request.setAttribute("isIps", value);
    	}
    	// With three pattern letters SimpleDateFormat prints the full year, so the two bounds
    	// share today's date and span the whole day.
    	SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd");
    	startTime = sdf.format(new Date()) + " 00:00:00";
    	endTime = sdf.format(new Date()) + " 23:59:59";
    	//获取语言
    	Locale locale = LocaleUtil.INSTANCE.getCurrentUserLocale();
        if("zh".equalsIgnoreCase(locale.getLanguage()))
        	language = "zh_cn";
        else
        	language = "en";
        // Only "1" selects the tab1 result; any other type returns tab.
        if ("1".equals(type)) {
            return "tab1";
        }
        return "tab";
    }
    
    /**
     * <pre>
           弹出进度条页面
     * </pre>
     * @return success
     */
    public String popProgressbarWin(){
    	// Sets no fields and goes straight to the SUCCESS result.
    	return SUCCESS;
    }
    /**
     * Getter method
     *
     * @return the progressId
     */
    public long getProgressId() {
    	return progressId;
    }

    /**
     * Setter method
     *
     * @param progressId the progressId to set
     */
    public void setProgressId(long progressId) {
    	this.progressId = progressId;
    }
    /**
     * Getter method
     *
     * @return the onekeyCollectionTypeList
     */
    public List<RadioGroupVO> getOnekeyCollectionTypeList() {
        return onekeyCollectionTypeList;
    }

    /**
     * Setter method
     *
     * @param onekeyCollectionTypeList the onekeyCollectionTypeList to set
     */
    public void setOnekeyCollectionTypeList(List<RadioGroupVO> onekeyCollectionTypeList) {
        this.onekeyCollectionTypeList = onekeyCollectionTypeList;
    }
    /**
     * Getter method
     *
     * @return the defaultDeviceName
     */
    public String getDefaultDeviceName() {
        return defaultDeviceName;
    }

    /**
     * Setter method
     *
     * @param defaultDeviceName the defaultDeviceName to set
     */
    public void setDefaultDeviceName(String defaultDeviceName) {
        this.defaultDeviceName = defaultDeviceName;
    }

    /**
     * Getter method
     *
     * @return the defaultDeviceValue
     */
    public String getDefaultDeviceValue() {
        return defaultDeviceValue;
    }

    /**
     * Setter method
     *
     * @param defaultDeviceValue the defaultDeviceValue to set
     */
    public void setDefaultDeviceValue(String defaultDeviceValue) {
        this.defaultDeviceValue = defaultDeviceValue;
    }
    /**
     * Getter method
     * @return the language
     */
    public String getLanguage() {
        return language;
    }


    /**
     * Setter method
     * @param language the language to set
     */
    public void setLanguage(String language) {
        this.language = language;
    }


	/**
	 * Getter method
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * Setter method
	 * @param type the type to set
	 */
	public void setType(String type) {
		// informationCollectionTab calls equals on this value directly, so a null here makes that
		// call throw.
		this.type = type;
	}
    
	/**
	 * Getter method
	 * @return the listDevice
	 */
	public List<DeviceListForm> getListDevice() {
		return listDevice;
	}

	/**
	 * Setter method
	 * @param listDevice the listDevice to set
	 */
	public void setListDevice(List<DeviceListForm> listDevice) {
		this.listDevice = listDevice;
	}
	/**
	 * Getter method
	 * @return the startTime
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * Setter method
	 * @param startTime the startTime to set
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * Getter method
	 * @return the endTime
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * Setter method
	 * @param endTime the endTime to set
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	
}
