/*
 * Serves the attack-log list page for the logged-in user, paging across every scrubbing device the
 * user owns. showLogPage sets a 12-hour window and delegates to queryLog. queryLog checks the
 * window and the zone IP, fills deviceIpList through initDevSelect, then queries each device in
 * turn through attackLogService. It keeps a running start row and remaining limit so the devices'
 * logs act like one merged list, and it sums each device's total for the page count. The collected
 * logs then get readable times, compressed IPv6 addresses and a localized name for attack type
 * 1010.
 */
package com.huawei.portal.action;

import com.huawei.portal.model.AttackExactReportDataLog;
import com.huawei.portal.model.DataCollection;
import com.huawei.portal.model.DataStatConditionQueryBean;
import com.huawei.portal.model.DeviceBean;
import com.huawei.portal.model.User;
import com.huawei.portal.service.AttackLogService;
import com.huawei.portal.util.CommonUtil;
import com.huawei.portal.util.IpTransformer;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * An XWork action: request parameters reach the setters, and the view reads the results back
 * through the getters.
 */
public class AttackLogAction extends ActionSupport {

	private static final long serialVersionUID = 1802660109209557472L;

	private static Logger logger = Logger.getLogger("portal");

    /**
     * 分页信息
     */
    private int currentPage;
    
    private int pageSize;
    
    private int totalCount;
    
    private int totalPage;
    
    /**
     * Device IPs queried by queryLog, rebuilt by initDevSelect on every query.
     */
    private List<String> deviceIpList = new ArrayList<String>();

    /**
     * 清洗设备过滤机制
     */
    private int deviceType = 0;
    
    private AttackLogService attackLogService;
    
    private String zoneIp;
    
    private String startTime;
    
    private String endTime;
    
    private List<AttackExactReportDataLog> attackLogs;

	/**
	 * Display unit for the user's zone, set from attackLogService.getUnit in queryLog.
	 */
	int unit;
    
    /**
     * Defaults give page 1 of 20 rows and a single empty page until a query runs.
     */
    public AttackLogAction() {
        currentPage = 1;
        pageSize = 20;
        totalCount = 0;
        totalPage = 1;
    }
    
    /**
     * Reads the User stored under the session key "user"; the query methods dereference it, so a
     * session without it fails with an exception.
     */
    protected User getLoginUser(){
    	ActionContext ctx = ActionContext.getContext();
    	return  (User)ctx.getSession().get("user");
    }

    /**
     * Keeps only devices of type 2 or 0; any exception is logged and swallowed, leaving the list
     * empty or partly filled, and queryLog then still succeeds with no rows.
     */
    protected void initDevSelect(){
    	if (null == attackLogService) {
    		return;
    	}
    	// Cleared first so a repeated query on the same action does not duplicate devices.
    	deviceIpList.clear();

    	try{
	    	List<DeviceBean> dbList = attackLogService.getUserDevice(getLoginUser().getUserid());
	    	if (null != dbList) {
	    		for (DeviceBean bean : dbList) {
	    			if (bean.getDevType() == 2
	    				|| bean.getDevType()== 0) {
	    				this.deviceIpList.add(bean.getDevIp());
	    			}
	    		}
	    	}
	    	if (logger.isDebugEnabled()) {
	    		logger.debug("User=" + getLoginUser().getUsername() + ", DeviceIp=" + deviceIpList.toString());
	    	}
    	} catch (Exception e) {
    		logger.error(e);
    	}
    }
    
    /**
     * Zone IPs are compressed for every log; source IPs only when present, since they may hold a
     * comma-separated list.
     */
    protected void ipFormattor() {
    	for (int i = 0; null != this.attackLogs && i < attackLogs.size(); i++) {
    		AttackExactReportDataLog log = attackLogs.get(i);
    		log.setZoneIp(IpTransformer.compressIPv6(log.getZoneIp()));
    		
    		String src = log.getSrcIp();
    		if (null == src || "".equals(src)) {
    			continue;
    		}
    		log.setSrcIp(this.srcIpformattor(src));
    	}
    }
    
    /**
     * Splits on commas, compresses each address and joins them again, so "a,b" becomes
     * compress(a)+","+compress(b); the trailing comma is dropped, and an input with no parts
     * yields "".
     */
    protected String srcIpformattor(String srcIp) {
    	String[] src = srcIp.split(",");
    	
    	StringBuffer ips = new StringBuffer();
    	for (int i = 0; i < src.length; i++) {
    		if (src[i] == null) {
    			continue;
    		}
    		
    		ips.append(IpTransformer.compressIPv6(src[i])).append(",");
    	}
    	
    	if (ips.length() > 0) {
    		ips.deleteCharAt(ips.length() - 1);
    	} else {
    		return "";
    	}
    	return ips.toString();
    }

    /**
     * Default entry point: the last 12 hours (43,200,000 ms) on page 1.
     */
    public String showLogPage() {
    	
    	SimpleDateFormat timeFormat = CommonUtil.getTimeFormat();
    	Calendar cal = Calendar.getInstance();
		endTime = timeFormat.format(cal.getTime());
		startTime= timeFormat.format(new Date(cal.getTimeInMillis() - (12 * 60 * 60 * 1000)));
		this.currentPage = 1;
		return this.queryLog();
    }
    
    /**
     * An empty or missing zone IP means no filter and passes; otherwise it must parse as IPv4 or
     * IPv6.
     */
    protected boolean checkIPFormat() {
    	return zoneIp == null || "".equals(zoneIp) || CommonUtil.isIpV4(zoneIp) || CommonUtil.isIpv6(zoneIp);
    }
    
    /**
     * Returns "error" for missing, unparsable (0) or reversed times, a start older than the cutoff
     * below, a bad zone IP or a missing service.
     */
    public String queryLog() {
    	if (null == endTime || null == startTime)
    		return "error";
    
    	long endTimeMill = CommonUtil.convertTimeString(endTime);
    	long startTimeMill = CommonUtil.convertTimeString(startTime);

    	// Cutoff is three months back at the top of the current hour; Calendar is lenient, so in
    	// February (MONTH 1) setting MONTH to -2 rolls back to December of the previous year.
    	Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 3);
        
        // Divided by 1000 because convertTimeString values are compared, and log times formatted,
        // in seconds.
        long maxTimeMill = calendar.getTimeInMillis() / 1000;
    	if (endTimeMill < startTimeMill || endTimeMill == 0 || startTimeMill == 0
    		|| startTimeMill < maxTimeMill) {
    		return "error";
    	}
    	
    	if (!this.checkIPFormat()) {
    		return "error";
    	}
    	
    	this.initDevSelect();
    	
    	DataStatConditionQueryBean conditionBean = new DataStatConditionQueryBean();
    	conditionBean.setDevSerType(0);

    	// Normalized values are written back to the fields so the view shows the page actually
    	// served.
    	this.currentPage = currentPage  < 1 ? 1 : currentPage;
    	this.pageSize = pageSize < 1 ? 20 : pageSize;
    	int startRow = (currentPage - 1) * pageSize;
    	int limit = pageSize;
    	
    	if (logger.isDebugEnabled()) {
    		logger.debug("currentPage=" + this.currentPage + ", pageSize=" + this.pageSize + ", startRow=" + startRow);
    	}
    	
    	long zoneId = getLoginUser().getUserid();
    	
    	if (null == attackLogService)
    		return "error";
    	
    	unit = attackLogService.getUnit(zoneId);
    	
    	conditionBean.setStartRow(0);
    	conditionBean.setLimit(1);
    	conditionBean.setEndTime(endTimeMill);
    	conditionBean.setStartTime(startTimeMill);
    	conditionBean.setZoneIp(this.zoneIp);
    	conditionBean.setZoneId(zoneId);
    	conditionBean.setDirection(1);
    	
    	/* 遍历清洗设备，组织数据 */
    	this.totalCount = 0;
    	attackLogs = new ArrayList<AttackExactReportDataLog>();
    	SimpleDateFormat format = CommonUtil.getTimeFormat();
    	// Per device, a one-row query first gets its total. Rows are fetched only while the page
    	// is short and the device has rows past the running start. Example with pageSize 20, page
    	// 2 (startRow 20): device A has 15, so it is skipped and startRow becomes 5; device B has
    	// 30, so rows 5 to 24 are fetched and limit drops to 0, which stops further fetches.
    	for (String deviceIp : this.deviceIpList) {
    		// Reset because a previous device may have left the paged start and limit in the bean.
    		conditionBean.setStartRow(0);
    		conditionBean.setLimit(1);
    		conditionBean.setDeviceIp(deviceIp);
    		DataCollection<List<AttackExactReportDataLog>, Integer> result = attackLogService.getAttackLog(conditionBean);
    		if (null == result) {
    			continue;
    		}
    		
    		if (attackLogs.size() < this.pageSize && result.getTotal() > startRow) {
    			conditionBean.setStartRow(startRow);
    			conditionBean.setLimit(limit);
    			result = attackLogService.getAttackLog(conditionBean);
    			for (AttackExactReportDataLog log : result.getObjs()) {
    				// Times are seconds; zero means unset and leaves the display string empty; the
    				// long literal keeps the multiply in long arithmetic.
    				if (0 != log.getStartTimeAlert()) {
    					log.setDisStartTimeAlert(format.format(log.getStartTimeAlert()*1000l));
    				}
    				if (0 != log.getStartTimeAttack()){
    					log.setDisStartTimeAttack(format.format(log.getStartTimeAttack()*1000l));
    				}
    				if(0 != log.getEndTime()) {
    					log.setDisEndTime(format.format(log.getEndTime()*1000l));
    				}
    			}
    			this.attackLogs.addAll(result.getObjs());
    		}
    		/* 已经拿到当前清洗设备的日志总数了 */
    		int realsize = result.getTotal();
    		// realsize is the total reported by the last query for this device; it shifts the
    		// start for the next device and adds to totalCount.
    		limit = pageSize - this.attackLogs.size();
    		startRow = startRow -realsize > 0 ? startRow - realsize : 0;
    		this.totalCount += realsize;
    		if (logger.isDebugEnabled()) {
    			logger.debug("User=" + getLoginUser().getUsername() + ", deviceIp=" + deviceIp + ", logTotalNumber=" + realsize + ", currLogNumber=" + attackLogs.size()
    				+ ", nextStart=" + startRow + ", nextLimit=" + limit);
    		}
    	}
        	
    	// Ceiling division, e.g. 45 logs at 20 per page gives 2 remainder 5, so 3 pages; zero logs
    	// still report 1 page.
    	this.totalPage = this.totalCount % this.pageSize == 0 ? (this.totalCount / this.pageSize) : (this.totalCount / this.pageSize) + 1;
    	this.totalPage = this.totalPage == 0 ? 1 : this.totalPage;
    	if (logger.isDebugEnabled()) {
    		logger.debug("totalCount=" + this.totalCount + ", totalPage=" + this.totalPage);
    	}
    	
    	/* change Ip Format, (xxxx->xxxx::xxxx) */
    	this.ipFormattor();
    	
    	// Only type "1010" gets a localized label from the resource key; other types keep no label
    	// string.
    	for (AttackExactReportDataLog log : attackLogs){
    		if("1010".equals(log.getAttackType())){
    			log.setAttackTypeStr(getText("com.huawei.portal.attack.attackType.1010"));
    		}
    	}
    	return "success";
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


	public List<AttackExactReportDataLog> getAttackLogs() {
		return attackLogs;
	}


	public void setAttackLogs(List<AttackExactReportDataLog> attackLogs) {
		this.attackLogs = attackLogs;
	}

	public AttackLogService getAttackLogService() {
		return attackLogService;
	}

	public void setAttackLogService(AttackLogService attackLogService) {
		this.attackLogService = attackLogService;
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

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public int getUnit() {
		return unit;
	}

	public void setUnit(int unit) {
		this.unit = unit;
	}
    
}
