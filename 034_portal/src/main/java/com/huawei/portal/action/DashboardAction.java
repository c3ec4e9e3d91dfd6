/*
 * Serves a dashboard for the logged-in user, whose session user id is used as the zone id. show
 * lists the user's bound devices, picks one device, loads one page of current attack logs for it
 * and works out the paging totals. doBatchDefend sends the chosen attacks to the attack service,
 * records one operate log per attack and reloads the first page. The two flow methods write chart
 * JSON straight to the response. dealShowDevice picks the device from the "device" parameter, or
 * else from the first entry of devices, so in show it runs after devices is filled.
 */
package com.huawei.portal.action;

import com.huawei.portal.model.CurrentAttackDataLog;
import com.huawei.portal.model.DataCollection;
import com.huawei.portal.model.DataStatConditionQueryBean;
import com.huawei.portal.model.DeviceBean;
import com.huawei.portal.model.DeviceForm;
import com.huawei.portal.model.OperateLog;
import com.huawei.portal.model.PortalReturnData;
import com.huawei.portal.model.User;
import com.huawei.portal.service.AttackLogService;
import com.huawei.portal.service.DashboardService;
import com.huawei.portal.service.OperateLogService;
import com.huawei.portal.util.CommonUtil;
import com.huawei.portal.util.IpTransformer;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.apache.struts2.ServletActionContext;

public class DashboardAction extends ActionSupport{

	private static final long serialVersionUID = -1749012252400974538L;
	private static Logger logger = Logger.getLogger("portal");
	/**
	 * Look-back windows in seconds. They are subtracted from the current epoch second to set the
	 * start time of the flow queries.
	 */
	private static final long HOUR_12_SEC = 60*60*12;// 12小时对应的秒数
	private static final long HOUR_1_SEC = 60*60;// 1小时对应的秒数
	private static final long HOUR_2_SEC = 60*60*2;// 2小时对应的秒数
	// 设备IP（IPv4/IPv6）允许的字符
	private static final Pattern DEVICE_IP_PATTERN = Pattern.compile("[0-9A-Fa-f.:]+");
	
	//默认是否开启手工防护
	int unit;
	
	/**
	 * Set through the public setters before any action method runs. The action methods call them
	 * with no null check.
	 */
	private DashboardService dashboardService;
	private AttackLogService attackLogService;
	private OperateLogService operateLogService;
	
	/**
	 * Holds the rows of the current page. ipFormattor later drops rows that have no zone IP.
	 */
	private List<CurrentAttackDataLog> attackLogs;

	// 当前页
    private int currentPage = 1;
    // 每页显示的行数
    private int pageSize = 20;
    // 总记录数
    private int totalCount = 0;
    // 总页数
    private int totalPage = 1;
	
	/**
	 * The total reported by the attack-log service. totalCount is the separate figure that the
	 * paging math uses.
	 */
	private int totalSize;
	/**
	 * The action methods take the zone from the session user's id, not from this field.
	 */
	private long zoneId;
	/**
	 * Each entry must split on ';' into exactly 8 fields. Field 0 keys the operate log, field 5 is
	 * its content, and fields 0 to 4 are sent to the service.
	 */
	private List<String> pkIds;
	
	//批量防护结果的提示信息
	private String retDefendResult;
	
	public String getRetDefendResult() {
		return retDefendResult;
	}
	public void setRetDefendResult(String retDefendResult) {
		this.retDefendResult = retDefendResult;
	}
	//绑定的设备
	private List<DeviceForm> devices;
	// device即绑定的设备，格式为设备ip+设备类型，中间以"-"隔开，例如10.10.10.10-0
	private String device;
	// device的device字段
	private String deviceIp;
	// device的device_type字段
	private int devType;

	/**
	 * Reads the "user" entry of the Struts session map. Callers dereference the result straight
	 * away, so a request without a logged-in user fails with a NullPointerException.
	 */
	protected User getLoginUser(){
		ActionContext ctx = ActionContext.getContext();
		return (User)ctx.getSession().get("user");
	}
	
	/**
	 * Compresses each zone IP with IpTransformer and looks up the interaction label by the row's
	 * interActive value. Rows with a null or empty zone IP are removed.
	 */
	protected void ipFormattor(){
		if(attackLogs != null){
			// Walks backwards so that remove(i) only shifts rows that have already been visited.
			for(int i = attackLogs.size() - 1; i >= 0; i--){
				CurrentAttackDataLog log = attackLogs.get(i);
				if(log.getZoneIp() != null && !log.getZoneIp().equals("")){
					log.setZoneIp(IpTransformer.compressIPv6(log.getZoneIp()));
					log.setInterActiveStr(getText("com.huawei.portal.dashboard.interActive." + log.getInterActive()));
				}else{
					attackLogs.remove(i);
				}
			}
		}
	}
	
	/**
	 * Builds the device list, then chooses the device, queries one page, formats the start times,
	 * computes the page count and localizes the rows. It always returns SUCCESS.
	 */
	public String show(){
		long zoneIds = this.getLoginUser().getUserid();
		
		unit = this.attackLogService.getUnit(zoneIds);
		
		List<DeviceBean> userDevice = attackLogService.getUserDevice(zoneIds);
		
		devices = new ArrayList<DeviceForm>();
		DeviceForm form;
		// Type 0 gives a "clean" form and type 1 gives a "check" form. Any other type gives both,
		// with check added first: a type 2 device adds [check, clean].
		for(DeviceBean deviceBean : userDevice){
			form = new DeviceForm();
			form.setDevIp(deviceBean.getDevIp());
			form.setDevName(deviceBean.getDevName());
			if(deviceBean.getDevType() == 0){
				form.setDeviceType(0);
				form.setDevType(getText("portal.device.type.clean"));
			}else if(deviceBean.getDevType() == 1){
				form.setDeviceType(1);
				form.setDevType(getText("portal.device.type.check"));
			}else{
				form.setDeviceType(0);
				form.setDevType(getText("portal.device.type.clean"));
				
				DeviceForm form1 = new DeviceForm();
				form1.setDevIp(deviceBean.getDevIp());
				form1.setDevName(deviceBean.getDevName());
				form1.setDevType(getText("portal.device.type.check"));
				form1.setDeviceType(1);
				devices.add(form1);
			}
			devices.add(form);
		}
		logger.info("zoneIds : " + zoneIds + "devices : " + devices);
		
		Map<String,Object> queryMap = new HashMap<String,Object>();
		queryMap.put("zoneId", String.valueOf(zoneIds));
		// Must run after devices is filled. With no device parameter it takes devices.get(0),
		// which is the check form (type 1) when the first bound device has some other type.
		dealShowDevice();
		queryMap.put("deviceIp","("+deviceIp+")");
		queryMap.put("deviceType", String.valueOf(devType));
		
        // A page below 1 is clamped to 1. startRow is the zero-based offset: page 3 with 20 rows
        // per page gives 40.
        currentPage = currentPage < 1 ? 1 : currentPage;
        int startRow = (currentPage - 1) * pageSize;
        int limit = pageSize;
        
        queryMap.put("start",String.valueOf(startRow));
        queryMap.put("pageSize",String.valueOf(limit));
		
		if (logger.isDebugEnabled())
		{
		    logger.debug("currentPage=" + currentPage
		            + ", pageSize=" + pageSize
		            + ", startRow=" + startRow);
		}
		
		// 每次page都是需要重新计算的
		totalCount = 0;
		
		// Returns the page rows together with the total row count for the zone and device.
		DataCollection<List<CurrentAttackDataLog>,Integer> datas = attackLogService.getCurrentAttackLog(queryMap);
		logger.info("datas : " + datas);
		//将时间戳改为时间格式
		SimpleDateFormat format = CommonUtil.getTimeFormat();
		if(datas != null){
			for(CurrentAttackDataLog log : datas.getObjs()){
				// startTimeAlert is in seconds. Multiplying by 1000L turns it into milliseconds
				// for the formatter without int overflow.
				log.setStartTimeAlertStr(format.format(log.getStartTimeAlert().longValue() * 1000L));
			}
			this.attackLogs = datas.getObjs();
			this.totalSize = datas.getTotal();
			
			int realsize = this.totalSize;
			
			// These are the window a following query would need. With 15 rows on a 20-row page,
			// limit is 5. With startRow 40 and a total of 30, the next start is 10.
			limit = pageSize - attackLogs.size();
            startRow = startRow - realsize > 0 ? startRow - realsize : 0;
            totalCount += realsize;

            if (logger.isDebugEnabled())
            {
                logger.debug("User=" + this.getLoginUser().getUsername()
                		+ ", deviceIp=" + deviceIp 
                        + ", logTotalNumber=" + realsize
                        + ", currLogNumber=" + attackLogs.size()
                        + ", nextStart=" + startRow
                        + ", nextLimit=" + limit);
            }
		}
		// Ceiling division: a totalCount of 41 with 20 per page gives 2 remainder 1, so 3 pages. A
		// total of 0 gives 0, which the next line raises to 1.
		totalPage = totalCount % pageSize == 0 ? totalCount / pageSize : totalCount / pageSize + 1;
        totalPage = totalPage == 0 ? 1 : totalPage;	
        if(null != attackLogs && !attackLogs.isEmpty())
        {
        	for(CurrentAttackDataLog cad : attackLogs){
        		// Only attack type 1010 gets a localized name here.
        		if(1010 == cad.getAttackType())
        			cad.setAttackTypeStr(this.getText("com.huawei.portal.attack.attackType.1010"));
        	}
        }
        // Runs after the totals are fixed, so rows pruned here still count in totalCount and
        // totalPage.
        ipFormattor();
		return SUCCESS;
	}
	
	/**
	 * Returns ERROR when pkIds is null or empty, when any entry lacks 8 fields (checked before
	 * anything is sent), or when the defend or reload step throws. Otherwise it stores the message
	 * in retDefendResult and reloads the first page.
	 */
	public String doBatchDefend(){
		
	    HttpServletRequest request = (HttpServletRequest)ActionContext.getContext().get(ServletActionContext.HTTP_REQUEST);
	    
	    long zoneIds = this.getLoginUser().getUserid();
        
        unit = this.attackLogService.getUnit(zoneIds);
        
		if(logger.isDebugEnabled())
		{
		    logger.debug("pkid=" + pkIds);
		}
		
		if(null != pkIds && !pkIds.isEmpty())
		{
			// Keyed by field 0. If two entries share field 0, the later log replaces the earlier
			// one, yet both entries are still sent to the service.
			Map<String, OperateLog> logCache = new HashMap<String, OperateLog>();
			List<String> infos = new ArrayList<String>();
			
			for(String info : pkIds)
			{
				// split drops trailing empty strings, so an entry whose last fields are empty
				// counts as fewer than 8 and fails the check.
				String[] arr = info.split(";");
				// 如果info不是由8个域组成的，认为客户端被篡改，弹出错误
				if(arr.length == 8)
				{
					OperateLog log = new OperateLog();
					log.setUsername(this.getLoginUser().getUsername());
					log.setIp(request.getRemoteAddr());
					log.setType("startDefence");
					log.setContent(arr[5]);
					logCache.put(arr[0], log);
					
					StringBuffer str = new StringBuffer();
					str.append(arr[0]);
					str.append(";");
					str.append(arr[1]);
					str.append(";");
					str.append(arr[2]);
					str.append(";");
					str.append(arr[3]);
					str.append(";");
					str.append(arr[4]);
					infos.add(str.toString());
					// Starts as success. processDefendResult sets the final value.
					log.setResult(0); //init
				}
				else
				{
					return ERROR;
				}
			}
		
			
			try
			{
				// processDefendResult matches the keys of this result against field 0 of each
				// entry, which keys logCache.
				Map<String,Boolean> defendResult = this.attackLogService.doBatchDefend(this.getLoginUser().getUserid(),this.getLoginUser().getUsername(), infos, request.getRemoteAddr());
				// With a null result, retDefendResult keeps its old value and no operate log is
				// written.
				if(null != defendResult) //处理防护结果
	            {
	                retDefendResult = this.processDefendResult(defendResult, logCache);
	            }
				Map<String,Object> queryMap = new HashMap<String,Object>();
				queryMap.put("zoneId", String.valueOf(zoneIds));
				// The reload always starts at row 0 with pageSize rows, whatever currentPage is.
				// Unlike show, it sets no time strings or attack-type names.
				dealShowDevice();
				queryMap.put("deviceIp", "(" + deviceIp + ")");
				queryMap.put("deviceType", String.valueOf(devType));
				queryMap.put("start", "0");
				queryMap.put("pageSize", String.valueOf(pageSize));
				DataCollection<List<CurrentAttackDataLog>,Integer> datas = attackLogService.getCurrentAttackLog(queryMap);
				if(datas != null){
		    		this.attackLogs = datas.getObjs();
		    		this.totalSize = datas.getTotal();
		    		ipFormattor();
		    	}
			}
			catch(Exception e)
			{
			    logger.error(e);
			    return ERROR;
			}
			return SUCCESS;
		}
		return ERROR;
	}
	
	/**
	 * First marks every chosen attack that is missing from the result as failed; this changes the
	 * caller's map. It then sets each cached log to 0 or -1, writes those logs and builds one of
	 * three messages. For example, three chosen attacks with the result {a:true} leave b and c as
	 * failures, which gives the partial message with both contents.
	 */
	private String processDefendResult(Map<String,Boolean> defendResult, Map<String, OperateLog> logCache)
	{
	
        StringBuffer result = new StringBuffer();
        List<String> failedIds = new ArrayList<String>();
        Map<String, OperateLog> operateLog = new HashMap<String, OperateLog>();
        // a chosen attack that is not in the result reached no device: it failed
        for(String pkId : logCache.keySet())
        {
            if(!defendResult.containsKey(pkId))
            {
                defendResult.put(pkId, false);
            }
        }
        
        for(Map.Entry<String, Boolean> entry : defendResult.entrySet())
        {
        	// Result keys with no cached log are skipped here but still count in
        	// defendResult.size(). Two failed chosen attacks plus one unknown key marked true give
        	// 2 of 3, so the message is partial, not all-failed.
        	OperateLog log = logCache.get(entry.getKey());
            if(null != log)
            {
                if(entry.getValue())
                {
                    log.setResult(0); //记录成功的
                    operateLog.put(entry.getKey(), log);
                }
                else
                {
                    log.setResult(-1); //记录到失败的set集合
                    operateLog.put(entry.getKey(), log);
                    failedIds.add(entry.getKey());
                }
            }
            
        }
        
        //记录日志
        for(Map.Entry<String, OperateLog> entry : operateLog.entrySet())
        {
        	operateLogService.addOperateLog(entry.getValue());
        }
        
    	//组装失败信息
        if(failedIds.isEmpty())
        {
        	result.append(this.getText("com.huawei.portal.dashboard.defend.all.sucess"));
        }
        else if(failedIds.size() == defendResult.size())
        {
            result.append(this.getText("com.huawei.portal.dashboard.defend.all.failed"));
        }
        else
        {
            result.append(this.getText("com.huawei.portal.dashboard.defend.part.sucess"));
            
            // The order follows the HashMap iteration of defendResult, so the failed contents may
            // not appear in the order they were submitted. Each failed key came from logCache, so
            // the get below finds a log.
            for(String each : failedIds)
            {
                result.append('[');
                result.append(logCache.get(each).getContent());
                result.append(']');
            }
        }
        return result.toString();
    }
	
	private void dealShowDevice(){
		if (null != device)
		{
			if(device.contains(","))
			{
			    // 如果有逗号，则取第2个
			    String[] split = device.split(",");
				device = split[1];
			}
			String[] split = device.split("-");
			if(split.length >= 2 && DEVICE_IP_PATTERN.matcher(split[0]).matches())
			{
				deviceIp = split[0];
				devType = Integer.parseInt(split[1]);
			}
		}else if(null != devices && !devices.isEmpty())
		{
			DeviceForm deviceForm = devices.get(0);
			logger.info("default device is : " + deviceForm);
			this.deviceIp = deviceForm.getDevIp();
			this.devType = deviceForm.getDeviceType();
		}
	}
	
	//流量对比接口
	public String getFlowCompareData(){
        // Queries outbound flow for the last 12 hours and writes the JSON straight to the
        // response. It returns null so that Struts renders no result. Errors are only logged,
        // which can leave the response empty.
        logger.info("device : " + this.device);
        dealShowDevice();
        DataStatConditionQueryBean queryBean = new DataStatConditionQueryBean();
        queryBean.setDeviceIp(deviceIp);
        queryBean.setDevSerType(devType);
        queryBean.setZoneId(getLoginUser().getUserid());
        queryBean.setEndTime(System.currentTimeMillis()/1000);
        queryBean.setStartTime(System.currentTimeMillis()/1000 - HOUR_12_SEC);//查询前12小时的数据
        queryBean.setDirection(1);	//1代表out
        try{
        	Map<String,List<PortalReturnData>> data = dashboardService.getFlowCompare(queryBean);
        	String flowData = dashboardService.getFlowCompareJson4Dashbord(data,queryBean);
        	ServletActionContext.getResponse().getWriter().write(flowData);
        }catch(Exception e){
            logger.error(e);
        }
        
        return null;
	}
	
	//Top10接口
	public String getIpFlowTopN(){
		// Asks for the top 10 outbound flows of the last hour. If CommonUtil.isNULL reports the
		// JSON as null, it retries over the last two hours. Like the flow comparison, it writes to
		// the response and returns null.
		logger.info("device : " + this.device);
		dealShowDevice();
		DataStatConditionQueryBean queryBean = new DataStatConditionQueryBean();
		queryBean.setDeviceIp(deviceIp);
		queryBean.setDevSerType(devType);
		queryBean.setZoneId(getLoginUser().getUserid());
		queryBean.setEndTime(System.currentTimeMillis()/1000);
		queryBean.setStartTime(System.currentTimeMillis()/1000 - HOUR_1_SEC);//查询前一个小时的数据
		queryBean.setTopn(10); //最大的topn条数
		queryBean.setDirection(1); //1代表out
		
		try{
			String attackDataJson = dashboardService.getIpFlowTopNJson(dashboardService.getIpFlowTopN(queryBean));
			if(CommonUtil.isNULL(attackDataJson)){
				//没有TopN的数据，则查询前两个小时的数据
				queryBean.setStartTime(System.currentTimeMillis()/1000 - HOUR_2_SEC);
				attackDataJson = dashboardService.getIpFlowTopNJson(dashboardService.getIpFlowTopN(queryBean));
			}
			ServletActionContext.getResponse().getWriter().write(attackDataJson);
		}catch(Exception e){
			logger.error(e);
		}
		return null;
	}
	
	public long getZoneId() {
		return zoneId;
	}

	public DashboardService getDashboardService() {
		return dashboardService;
	}

	public void setDashboardService(DashboardService dashboardService) {
		this.dashboardService = dashboardService;
	}

	public void setZoneId(long zoneId) {
		this.zoneId = zoneId;
	}

	public List<CurrentAttackDataLog> getAttackLogs() {
		return attackLogs;
	}

	public void setAttackLogs(List<CurrentAttackDataLog> attackLogs) {
		this.attackLogs = attackLogs;
	}

	public AttackLogService getAttackLogService() {
		return attackLogService;
	}

	public void setAttackLogService(AttackLogService attackLogService) {
		this.attackLogService = attackLogService;
	}

	public int getTotalSize() {
		return totalSize;
	}

	public void setTotalSize(int totalSize) {
		this.totalSize = totalSize;
	}

	public List<String> getPkIds() {
		return pkIds;
	}

	public void setPkIds(List<String> pkIds) {
		this.pkIds = pkIds;
	}

	public OperateLogService getOperateLogService() {
		return operateLogService;
	}

	public void setOperateLogService(OperateLogService operateLogService) {
		this.operateLogService = operateLogService;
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

	public int getDevType() {
		return devType;
	}

	public void setDevType(int devType) {
		this.devType = devType;
	}

	/**
	 * Bound from the request. show clamps values below 1 to 1 but sets no upper bound.
	 */
	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * Sets the rows per page for both show and the reload after batch defence.
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/**
	 * After show this is at least 1, even when there are no rows.
	 */
	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
}
