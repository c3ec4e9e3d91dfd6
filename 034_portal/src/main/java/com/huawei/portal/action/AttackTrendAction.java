/*
 * Builds the attack-trend chart for the logged-in user over a time window. queryAttackTrend
 * validates the window and the zone IP, then lists the user's devices of type 0 or 2 as scrubbing
 * devices. dealShowDevice then picks the device to chart, from the "device" parameter or the first
 * listed device. dashboardService returns one time series per attack type; each series becomes a
 * summary bean holding its peak value, the peak's time and a color read from a numbered properties
 * file. The same type-to-color map goes into getAttackTrendJson, so the summary table and the
 * chart JSON use matching colors.
 */
package com.huawei.portal.action;

import com.huawei.portal.model.AttackTrendDisplayBean;
import com.huawei.portal.model.DataStatConditionQueryBean;
import com.huawei.portal.model.DeviceBean;
import com.huawei.portal.model.DeviceForm;
import com.huawei.portal.model.PortalReturnData;
import com.huawei.portal.model.User;
import com.huawei.portal.service.AttackLogService;
import com.huawei.portal.service.DashboardService;
import com.huawei.portal.util.CommonUtil;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class AttackTrendAction extends ActionSupport {
    
	private static final long serialVersionUID = 1990140803497934074L;

	private AttackLogService attackLogService;
	
	private DashboardService dashboardService;
	
    private String zoneIp;
    
    private String startTime;
    
    private String endTime;
    
    /**
     * Device selection sent by the page as "ip-type", split by dealShowDevice into deviceIp and
     * deviceType.
     */
    private String device;
    
    private String dataJson;
    
    private List<AttackTrendDisplayBean> beans;
    
    private long totalSize;
    
    private List<DeviceForm> devices;

    private String deviceIp;
    
    private int deviceType;
    
	int unit;
    
    /**
     * Reads the User stored under the session key "user"; a session without it throws.
     */
    protected long getLoginUserId(){
    	ActionContext ctx = ActionContext.getContext();
    	User user = (User)ctx.getSession().get("user");
    	return user.getUserid();
    }
    
    /**
     * Default entry point: the last 12 hours ending now.
     */
    public String showLogPage() {
    	SimpleDateFormat timeFormat = CommonUtil.getTimeFormat();
    	Calendar cal = Calendar.getInstance();
		endTime = timeFormat.format(cal.getTime());
		startTime= timeFormat.format(new Date(cal.getTimeInMillis() - (12 * 60 * 60 * 1000)));
		return queryAttackTrend();
    }
    
    protected boolean checkIPFormat() {
    	return zoneIp == null || "".equals(zoneIp) || CommonUtil.isIpV4(zoneIp) || CommonUtil.isIpv6(zoneIp);
    }
    
    /**
     * Unlike the log list, no three-month limit is applied to the start time.
     */
    public String queryAttackTrend() {
    	if (null == attackLogService || null == dashboardService)
    		return "error";
    
    	if (null == endTime || null == startTime)
    		return "error";
    
    	long endTimeMill = CommonUtil.convertTimeString(endTime);
    	long startTimeMill = CommonUtil.convertTimeString(startTime);
    	
    	if (endTimeMill < startTimeMill || endTimeMill == 0 || startTimeMill == 0) {
    		return "error";
    	}
    	
    	if (!this.checkIPFormat()) {
    		return "error";
    	}
    	
    	long zoneId = getLoginUserId();
    	
    	unit = attackLogService.getUnit(zoneId);
    		
    	List<DeviceBean> userDevice = attackLogService.getUserDevice(zoneId);
    	devices = new ArrayList<DeviceForm>();
    	
    	for(DeviceBean deviceBean : userDevice) {
    		DeviceForm form = new DeviceForm();
    		form.setDevIp(deviceBean.getDevIp());
    		form.setDevName(deviceBean.getDevName());
    		// Types 0 and 2 are both shown with device type 0 and the "clean" label, and only
    		// these enter the selector list.
    		if (2 == deviceBean.getDevType()
    				|| 0 == deviceBean.getDevType()) {
    			form.setDeviceType(0);
    			form.setDevType(getText("portal.device.type.clean"));
    			this.devices.add(form);
    		}
    	}
    	
    	// Must run after devices is filled, since with no "device" parameter it falls back to the
    	// first entry.
    	this.dealShowDevice();
    	
    	DataStatConditionQueryBean queryBean = new DataStatConditionQueryBean();
    	queryBean.setZoneId(zoneId);
    	queryBean.setEndTime(endTimeMill);
    	queryBean.setStartTime(startTimeMill);
    	queryBean.setDirection(1);
    	queryBean.setDeviceIp(this.deviceIp);
    	queryBean.setDevSerType(this.deviceType);
    	queryBean.setZoneIp(this.zoneIp);
    	queryBean.setDataType(unit);
    	
    	// Maps each attack type name to its time series of value and time-in-seconds points.
    	Map<String, List<PortalReturnData>> datas = dashboardService.getAttackTrendCompare(queryBean);
    	
    	Map<String, String> colorMap = new HashMap<String, String>();
    	// When no data comes back, beans and totalSize keep their earlier values and colorMap
    	// stays empty.
    	if (null != datas) {
			String basePath = File.separator + "conf" + File.separator + "attackTrendColor.xml";
    		Properties properties = CommonUtil.getColorMap(basePath);
    		
    		beans = new ArrayList<AttackTrendDisplayBean>();
    		
    		SimpleDateFormat timeFormat = CommonUtil.getTimeFormat();
    		
    		// Colors are keyed "1", "2", … in the map's iteration order; a type beyond the
    		// configured keys gets a null color.
    		int count = 1;
    		DecimalFormat df = new DecimalFormat("###,###");
    		for(Map.Entry<String, List<PortalReturnData>> entry: datas.entrySet()) {
    			String type = entry.getKey();
    			AttackTrendDisplayBean bean = new AttackTrendDisplayBean();
    			bean.setColor(properties.getProperty(count + ""));
    			colorMap.put(type, bean.getColor());
    			bean.setAttackType(type);
    			
                // The first point always sets the maximum since it starts null; later points
                // replace it only when strictly greater, so ties keep the earliest point.
                // DecimalFormat "###,###" groups thousands, e.g. 1234567 as 1,234,567 in a
                // comma-grouping locale.
                for (int i = 0; i < entry.getValue().size(); i++) {
                    if (null == bean.getMaxValue()
                        || entry.getValue().get(i).getValue() > bean.getMaxValue()) {
                    	bean.setLogTime(timeFormat.format(new Date(entry.getValue().get(i).getTime() * 1000l)));
                    	bean.setMaxValue(entry.getValue().get(i).getValue());
                    	bean.setMaxValueDisplay(df.format(entry.getValue().get(i).getValue()));
                    }
                }
                
                beans.add(bean);
                count ++;
    		}
    		
    		totalSize = beans.size();
    	}
    	
        // Called even when datas is null, with the empty color map.
        dataJson = dashboardService.getAttackTrendJson(datas, colorMap);
    	
    	return "success";
    }
    
    private void dealShowDevice() {
		if (null != device){
			String[] split = device.split("-");
			if (split.length >= 2){
				deviceIp = split[0];
				deviceType = Integer.parseInt(split[1]);
			}
		} else {
			// No parameter and no devices leaves deviceIp null and deviceType at its current
			// value.
			if (null == devices || devices.isEmpty()) {
				return;
			}
			DeviceForm deviceForm = devices.get(0);
			deviceIp = deviceForm.getDevIp();
			deviceType = deviceForm.getDeviceType();
		}

	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		this.zoneIp = zoneIp == null ? null : zoneIp.trim();
	}

	public String getStartTime() {
		return startTime;
	}


	public void setStartTime(String startTime) {
		this.startTime = startTime == null ? null : startTime.trim();
	}


	public String getEndTime() {
		return endTime;
	}


	public void setEndTime(String endTime) {
		this.endTime = endTime == null ? null : endTime.trim();
	}
	
	public AttackLogService getAttackLogService() {
		return attackLogService;
	}

	public void setAttackLogService(AttackLogService attackLogService) {
		this.attackLogService = attackLogService;
	}

	public DashboardService getDashboardService() {
		return dashboardService;
	}

	public void setDashboardService(DashboardService dashboardService) {
		this.dashboardService = dashboardService;
	}

	public List<AttackTrendDisplayBean> getBeans() {
		return beans;
	}

	public void setBeans(List<AttackTrendDisplayBean> beans) {
		this.beans = beans;
	}

	public String getDataJson() {
		return dataJson;
	}

	public void setDataJson(String dataJson) {
		this.dataJson = dataJson;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}

	public int getUnit() {
		return unit;
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}

	public List<DeviceForm> getDevices() {
		return devices;
	}

	public void setDevices(List<DeviceForm> devices) {
		this.devices = devices;
	}
	public String getDevice() {
		return device;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}
}
