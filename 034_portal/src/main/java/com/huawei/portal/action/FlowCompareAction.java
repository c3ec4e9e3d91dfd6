/*
 * Builds a paged traffic comparison report for the zone of the logged-in user, as a Struts2
 * action. queryFlowCompare loads the zone's devices into selectable entries, validates protocol,
 * zone IP and time range, resolves the chosen device with dealShowDevice and checks it with
 * isUserDevice, then asks DashboardService for series keyed INFLOW, OUTFLOW and DETECTFLOW. The
 * chosen series become table rows with scaled "bps" strings, while the map that is left is turned
 * into chart JSON, and the rows are paged in memory. showLogPage seeds a twelve-hour window and
 * page 1 before delegating. The device list must be filled before dealShowDevice and isUserDevice
 * run, since both read it.
 */
package com.huawei.portal.action;

import com.huawei.portal.model.DataStatConditionQueryBean;
import com.huawei.portal.model.DeviceBean;
import com.huawei.portal.model.DeviceForm;
import com.huawei.portal.model.FlowCompareDisplayBean;
import com.huawei.portal.model.ListItem;
import com.huawei.portal.model.PortalReturnData;
import com.huawei.portal.model.User;
import com.huawei.portal.service.AttackLogService;
import com.huawei.portal.service.DashboardService;
import com.huawei.portal.util.CommonUtil;
import com.huawei.portal.util.SelectListUtil;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 * <p>描述: 流量对比报告查询</p>
 * 
 */
public class FlowCompareAction  extends ActionSupport{

	private static final long serialVersionUID = -7987513928702972818L;

	private static Logger logger = Logger.getLogger("portal");

	private AttackLogService attackLogService;
	
	private DashboardService dashboardService;
	
	/**
	 * Only the value "-1" changes the query: it forces the in/out-flow branch whatever devType
	 * holds; the default "-2" leaves that choice to devType.
	 */
	private String devIp="-2";
	
	private String zoneIp;

	/**
	 * Must equal, in string form, the key of one entry in protocolList, or queryFlowCompare
	 * returns ERROR.
	 */
	private Integer protocol = 0;
	private List<ListItem> protocolList = SelectListUtil.getProtocolList();
	
	/**
	 * "1" makes rows use each point's max value and any other string makes them use its plain
	 * value; the same string is also passed to getFlowCompareJson.
	 */
	private String staticType = "1";
	
	private Integer dataType = 0;
	
	private String startTime; // 开始时间
	private String endTime; // 结束时间
	private int currentPage; // 当前页码
	private int pageSize = 20; // 每页显示记录数
	private int totalCount = 0; // 总记录数
	private int totalPage = 1; // 总页数
	
	private String dataJson;
	private List<FlowCompareDisplayBean> beans;
	
	private List<DeviceForm> devices;
	private String device;
    /**
     * Holds the same 0/1 codes as DeviceForm.getDeviceType, so that isUserDevice can compare them
     * directly.
     */
    private int devType = 0; // default clean device.
    private String deviceIp; // 设备IP
	/**
	 * 获取登录用户的当前区ID
	 * 
	 * @return
	 */
	protected long getLoginUserId() {
		// The session must hold a User under "user"; without it the cast yields null and getUserid
		// throws NullPointerException.
		ActionContext ctx = ActionContext.getContext();
		return ((User) ctx.getSession().get("user")).getUserid();
	}

	/**
	 * 显示流量对比页面
	 * 
	 * @return
	 */
	public String showLogPage() {
		SimpleDateFormat f = CommonUtil.getTimeFormat();
		Calendar cal = Calendar.getInstance();
		endTime = f.format(cal.getTime()); // 当前时间
		startTime = f.format(new Date(cal.getTimeInMillis() - 43200000L)); // 12小时前的时间
		currentPage = 1;//默认第一页
		//查询流量对比通告数据
		return queryFlowCompare();
	}

	/**
	 * 验证原始协议类型是否合法
	 * 
	 * @return
	 */
	protected boolean checkProtocol() {
		// protocol is compared as text, so protocol 6 matches key "6"; a null protocol becomes
		// "null" and matches no key that is not literally "null".
		for (ListItem item : protocolList) {
			if (item.getKey().equals(protocol + "")) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 校验IP格式是否正确,正确返回true,错误返回false
	 *
	 * @return boolean
	 */
	protected boolean checkIPFormat(){
		// A null or empty zoneIp passes, so the zone IP filter is optional; any other value must
		// parse as IPv4 or IPv6.
		if(zoneIp == null || "".equals(zoneIp) || 
				CommonUtil.isIpV4(zoneIp) || CommonUtil.isIpv6(zoneIp)){
			return true;
		}
		return false;
	}

	/**
	 * 查询流量对比报告
	 * 
	 * @return
	 */
	public String queryFlowCompare() {
		long zoneIds = getLoginUserId(); // 用户所属区ID

		// Devices are fetched for the zone id before any validation, so the page can still show
		// the device list when a later check returns ERROR.
		List<DeviceBean> queryDevices = attackLogService.getUserDevice(zoneIds); // 原始设备数据
		devices = new ArrayList<DeviceForm>();
		for (DeviceBean deviceBean : queryDevices) {
			DeviceForm deviceForm = new DeviceForm();
			deviceForm.setDevIp(deviceBean.getDevIp());
			deviceForm.setDevName(deviceBean.getDevName());
			
			String type = "";
			
			// Type 0 gives one clean entry and type 1 one check entry; any other type yields two
			// entries for the same IP, with the check entry added before the clean one, which
			// decides which entry dealShowDevice picks as default.
			if(deviceBean.getDevType() == 0){//清洗设备
				deviceForm.setDeviceType(0);
				deviceForm.setDevType(getText("portal.device.type.clean"));
				
			}else if(deviceBean.getDevType() == 1){//检测设备
				deviceForm.setDeviceType(1);
				deviceForm.setDevType(getText("portal.device.type.check"));
			}else{//其他类型：同时列出清洗和检测
				deviceForm.setDeviceType(0);
				deviceForm.setDevType(getText("portal.device.type.clean"));
				
				DeviceForm dForm = new DeviceForm();
				dForm.setDevIp(deviceBean.getDevIp());
				dForm.setDevName(deviceBean.getDevName());
				dForm.setDevType(getText("portal.device.type.check"));
				dForm.setDeviceType(1);
				devices.add(dForm);
			}
			devices.add(deviceForm);
		}

		if (!checkProtocol()) {
			return ERROR;
		}
		
		if(!checkIPFormat()){
			return ERROR;
		}

		if (null == endTime || null == startTime) {
			return ERROR;
		}
		// 校验时间的格式，转换成时间戳
		long eTimeL = CommonUtil.convertTimeString(endTime);
		long sTimeL = CommonUtil.convertTimeString(startTime);
		if (eTimeL == 0 || sTimeL == 0 || eTimeL < sTimeL) {
			return ERROR;
		}
		try {
			dealShowDevice();
		} catch (NumberFormatException e) {
			logger.error(e);
			return ERROR;
		}
		// Both IP and type must match one entry built above, so an IP listed only as a clean
		// device is rejected with type 1; a null deviceIp skips the check.
		if (null != deviceIp && !isUserDevice(deviceIp, devType)) {
			return ERROR;
		}
		
		//保存查询条件
		DataStatConditionQueryBean searchBean = new DataStatConditionQueryBean();
		searchBean.setDeviceIp(deviceIp);
		searchBean.setDevSerType(devType);
		searchBean.setZoneId(getLoginUserId()); // ZoneID
		searchBean.setEndTime(eTimeL);
		searchBean.setStartTime(sTimeL);
		searchBean.setDirection(1);//流量对比状态直接选入流
		searchBean.setZoneIp(zoneIp);	
		// Clamps page numbers below 1 before the upper clamp applied after the rows are counted.
		currentPage = currentPage<1?1:currentPage;
		searchBean.setProtocol(protocol);
		searchBean.setStatisType("2");//流量对比查询对应为带宽
		searchBean.setDataType(dataType);
		
		try {
			Map<String, List<PortalReturnData>> datas = dashboardService.getFlowCompare(searchBean);
			beans = new ArrayList<FlowCompareDisplayBean>();
			if(null!=datas){
				SimpleDateFormat f = CommonUtil.getTimeFormat();
				List<PortalReturnData> indata = datas.get("INFLOW");
				List<PortalReturnData> outdata = datas.get("OUTFLOW");
				List<PortalReturnData> datectFlow = datas.get("DETECTFLOW");
				// Groups thousands and drops decimals, so 1234567 prints as "1,234,567".
				DecimalFormat df = new DecimalFormat("###,###");

				// The in/out branch runs when devIp is "-1" or the device type is 0; every other
				// case uses the detect series.
				if ("-1".equals(devIp)
						|| (searchBean.getDevSerType() != null && searchBean.getDevSerType().equals(0))) {
					// Removing the unused key means the chart JSON built later only sees the
					// series shown in the table; the local list references were already taken.
					datas.remove("DETECTFLOW");
					// Rows pair in and out points by index, so they are built only when both lists
					// exist with equal length; otherwise the table stays empty while the chart
					// JSON is still produced.
					if(indata!=null && outdata!=null && indata.size() == outdata.size()){
						for (int i = 0; i < indata.size(); i++) {
							FlowCompareDisplayBean bean =  new FlowCompareDisplayBean();
							// Point times are in seconds and are multiplied by 1000 for Date.
							bean.setLogTime(f.format(new Date(indata.get(i).getTime() * 1000L)));
							if(staticType.equals("1")){
								// Points where both directions are zero are left out of the table
								// only; they stay in the chart data and do not count toward
								// totalCount.
								if(indata.get(i).getMaxValue() == 0 && outdata.get(i).getMaxValue() == 0){
									continue;
								}
								long inValue = indata.get(i).getMaxValue();
								// computeDisplayUnit picks a unit prefix for the raw value and
								// computeDisplayValue rescales the number to it, giving text of
								// the form "<number> <prefix>bps".
								String unitIn = CommonUtil.computeDisplayUnit(inValue);
								inValue = CommonUtil.computeDisplayValue(inValue,unitIn);
								
								long outValue = outdata.get(i).getMaxValue();
								String unitOut = CommonUtil.computeDisplayUnit(outValue);
								outValue = CommonUtil.computeDisplayValue(outValue,unitOut);
								bean.setInFlow(df.format(inValue) + " " + unitIn + "bps");
								bean.setOutFlow(df.format(outValue) + " " + unitOut + "bps");
								beans.add(bean);
							}else{
								if(indata.get(i).getValue() == 0 && outdata.get(i).getValue() == 0){
									continue;
								}
								long inValue = indata.get(i).getValue();
								String unitIn = CommonUtil.computeDisplayUnit(inValue);
								inValue = CommonUtil.computeDisplayValue(inValue,unitIn);
								
								long outValue = outdata.get(i).getValue();
								String unitOut = CommonUtil.computeDisplayUnit(outValue);
								outValue = CommonUtil.computeDisplayValue(outValue,unitOut);
								bean.setInFlow(df.format(inValue) + " " + unitIn + "bps");
								bean.setOutFlow(df.format(outValue) + " " + unitOut + "bps");
								beans.add(bean);
							}
							
						}
					}
				} else {
					// Dropping both in/out keys leaves only DETECTFLOW for the chart JSON.
					datas.remove("INFLOW");
					datas.remove("OUTFLOW");
					if(null != datectFlow){
						for (int i = 0; i < datectFlow.size(); i++) {
							FlowCompareDisplayBean bean =  new FlowCompareDisplayBean();
							bean.setLogTime(f.format(new Date(datectFlow.get(i).getTime() * 1000L)));
							if(staticType.equals("1")){
								if(datectFlow.get(i).getMaxValue() == 0){
									continue;
								}
								long inValue = datectFlow.get(i).getMaxValue();
								String unitIn = CommonUtil.computeDisplayUnit(inValue);
								inValue = CommonUtil.computeDisplayValue(inValue,unitIn);
								
								long outValue = datectFlow.get(i).getMaxValue();
								String unitOut = CommonUtil.computeDisplayUnit(outValue);
								outValue = CommonUtil.computeDisplayValue(outValue,unitOut);
								bean.setInFlow(df.format(inValue) + " " + unitIn + "bps");
								bean.setOutFlow(df.format(outValue) + " " + unitOut + "bps");
								beans.add(bean);
							}else{
								if(datectFlow.get(i).getValue() == 0){
									continue;
								}
								long inValue = datectFlow.get(i).getValue();
								String unitIn = CommonUtil.computeDisplayUnit(inValue);
								inValue = CommonUtil.computeDisplayValue(inValue,unitIn);
								
								long outValue = datectFlow.get(i).getValue();
								String unitOut = CommonUtil.computeDisplayUnit(outValue);
								outValue = CommonUtil.computeDisplayValue(outValue,unitOut);
								bean.setInFlow(df.format(inValue) + " " + unitIn + "bps");
								bean.setOutFlow(df.format(outValue) + " " + unitOut + "bps");
								beans.add(bean);
							}
						}
					}
				}

				// The JSON is built from the whole map after key removal, independent of the zero
				// points skipped in the table.
				dataJson = dashboardService.getFlowCompareJson(datas,staticType);
				totalCount = beans.size();
				// Ceiling division: 45 rows at 20 per page give 3 pages, and 40 rows give 2.
				totalPage = totalCount % pageSize == 0 ? totalCount / pageSize : totalCount / pageSize + 1;
				// With no rows the page count is forced to 1, so currentPage becomes 1 and the
				// slice below is empty.
				totalPage = totalPage==0?1:totalPage;
				currentPage = currentPage>totalPage?totalPage:currentPage;
				// For page 3 of 45 rows the slice starts at 40 and ends at 60, which is then cut
				// to 45.
				int pageStart = (currentPage-1)*pageSize;
				int pageEnd = pageStart+pageSize;

				if(pageEnd > totalCount){
					pageEnd = totalCount;
				}
				// subList returns a view backed by the full row list, not a separate list.
				beans = beans.subList(pageStart,pageEnd);
			}
		} catch (RuntimeException e) {
			logger.error(e);
			return ERROR;
		} catch (Exception e) {
			logger.error(e);
			return ERROR;
		} 


		return SUCCESS;
	}

	/**
	 * 判断设备是否属于当前用户所在区的设备列表
	 */
	private boolean isUserDevice(String ip, int type) {
		// devices is null only if queryFlowCompare has not built it and it was not set through
		// setDevices.
		if (null == devices) {
			return false;
		}
		for (DeviceForm deviceForm : devices) {
			if (ip.equals(deviceForm.getDevIp()) && type == deviceForm.getDeviceType()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 解析查询设备条件，未指定时默认取第一个设备
	 */
	private void dealShowDevice() {
		if (null != device) {
            //获取设备条件，由IP-设备类型组成
            String[] split = device.split("-");
            // With fewer than two parts, deviceIp and devType keep their current values; parts
            // after the second are ignored.
            if (split.length >= 2) {
                deviceIp = split[0];
                devType = Integer.parseInt(split[1]);
            }
        } else{
        	// With no device given, the first entry built by queryFlowCompare is used and device
        	// is rebuilt as "ip-type" so the page shows that selection.
        	if(null != devices && !devices.isEmpty()){
        		DeviceForm deviceForm = devices.get(0);
                logger.info("default device is : " + deviceForm);
                deviceIp = deviceForm.getDevIp();
                devType = deviceForm.getDeviceType();
                device = deviceIp + "-" + devType;
            }
        }
		
	}

	public AttackLogService getAttackLogService() {
		return attackLogService;
	}

	public void setAttackLogService(AttackLogService attackLogService) {
		this.attackLogService = attackLogService;
	}

	public String getDevIp() {
		return devIp;
	}

	public void setDevIp(String devIp) {
		this.devIp = devIp;
	}

	

	public Integer getProtocol() {
		return protocol;
	}

	public void setProtocol(Integer protocol) {
		this.protocol = protocol;
	}

	public String getStaticType() {
		return staticType;
	}

	public void setStaticType(String staticType) {
		this.staticType = staticType;
	}

	public Integer getDataType() {
		return dataType;
	}

	public void setDataType(Integer dataType) {
		this.dataType = dataType;
	}

	public String getZoneIp() {
		return zoneIp;
	}

	public void setZoneIp(String zoneIp) {
		// Trimming here lets values padded with whitespace pass checkIPFormat; the time setters
		// below trim for the same reason before convertTimeString.
		this.zoneIp = zoneIp == null ? null : zoneIp.trim();
	}

	public List<ListItem> getProtocolList() {
		return protocolList;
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

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public DashboardService getDashboardService() {
		return dashboardService;
	}

	public void setDashboardService(DashboardService dashboardService) {
		this.dashboardService = dashboardService;
	}

	public String getDataJson() {
		return dataJson;
	}

	public void setDataJson(String dataJson) {
		this.dataJson = dataJson;
	}

	public List<FlowCompareDisplayBean> getBeans() {
		return beans;
	}

	public void setBeans(List<FlowCompareDisplayBean> beans) {
		this.beans = beans;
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

	public int getDevType() {
		return devType;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}
}
