/*
 * Backs the web pages that manage destination-IP-to-domain mappings: listing with filters and
 * paging, adding, editing, deleting, and bulk import from an uploaded CSV file. Each handler gets
 * the domain service from ReportBisUtil and answers either with a result name such as "list" or
 * "edit", or with a message or code through responseResult. Request values arrive in the fields
 * through their setters before a handler runs. ipDomainForm serves both as the list filter and as
 * the record being edited. The session keeps the paging values between requests, and the Locker
 * flag lets only one CSV import run at a time.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.ReportBisUtil;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogResultLevel;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.util.CSVReader;
import com.hs.vsm.secservice.ddos.policy.util.PolicyUtil;
import com.hs.vsm.secservice.sdk.common.util.Locker;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import org.apache.struts2.ServletActionContext;

public class IpDomainAction extends BaseAction {

    public static final String SORT_NAME = "sortName";

    public static final String SORT_TYPE = "sortType";

    /**
     * Largest number of mappings the store may hold; both the single add and the CSV import check
     * against it.
     */
    public static final int IP_MAX_LIST_NUM = 10000;

    /**
     * Largest number of CSV lines in one import, counting the header line. So 1000 data rows plus
     * the header (1001 lines) pass, and 1002 lines are refused.
     */
    public static final int IP_MAX_NUM = 1000 + 1;

    /** serialVersionUID. */
    private static final long serialVersionUID = 4755021228497156861L;

    /** 日志记录器 */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /** 域名列表. */
    private List<IpDomainForm> ipDomainFormList;
    
	/**
	 * Holds the list filter for listing and the record loaded or submitted for editing;
	 * createQueryMap creates it when it is null.
	 */
	private IpDomainForm ipDomainForm;
    
    /**
     * Record submitted from the add page; deployIpDomain and validateDestIp read it.
     */
    private IpDomainForm addIpDomainForm;
    
    private String sortType;
    
    private String sortField;
    
    private Long id;
    
    /**
     * ids and destIps are matched by index: ids[i] is the record whose IP is destIps[i].
     */
    private Long[] ids;
    
    private String[] destIps;
    
    private String queryIp;
    
    private String queryDomain;

	private IIpDomainService ipDomainService;
	
	/**
	 * Path of the uploaded file on the server. It is opened for reading and must lie under the
	 * servlet temp directory.
	 */
	private String fileName;
	
	/**
	 * Name of the file as the client sent it. It is used only for the extension check and as the
	 * target of failure log entries.
	 */
	private String ipDomainFileName;

	public String getFileName() {
		return fileName;
	}


	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/***
     * 函数功能:列出或查询IP域名列表<br>
     * <b>参数说明:</b> <br>
     * <b>返回信息:</b>
     * 
     * @return
     */
    public String listIpDomain() {
    	// createQueryMap is evaluated before getStart and getPageSize, which Java does left to
    	// right. So a null ipDomainForm is already filled from queryIp/queryDomain when
    	// getPageSize checks it.
    	ipDomainService = ReportBisUtil.getIpDomainService();
        Paging page = ipDomainService.queryByPage(createQueryMap(), this.getStart(), this.getPageSize());
        ipDomainFormList = (List<IpDomainForm>)page.getData();
        for(IpDomainForm form : ipDomainFormList){
        	// Each listed IP is compressed for display only; the stored records are not written
        	// back.
        	form.setDestIp(IPUtil4Atic.compressIP(form.getDestIp()));
		}
        
        
        // Saved so a later filtered request that sends no pageSize parameter keeps the same page
        // size (see getPageSize).
        getSession().setAttribute("pageSize", this.getPageSize());
        getSession().setAttribute("start", this.getStart());
        this.setTotal(page.getCount());
        return "list";
    }
    
    
    @Override
    public int getPageSize() {
    	// Without any filter, the page size bound from the request field is used as is.
    	if(isEmpty(ipDomainForm)){
    		return this.pageSize;
    	}
    	// Falls back to the size saved by listIpDomain only when a filter is set and the request
    	// sent no pageSize. For example, a filtered request after a list with size 50 keeps 50.
    	if (null == fetchRequest().getParameter("pageSize")) {
            if(getSession().getAttribute("pageSize")==null){
            	return this.pageSize;
            }else{
            	return (Integer) getSession().getAttribute("pageSize");
            }
        } else {
            return this.pageSize;
        }
    }

   
    /**
     * Treats the form as empty when it is null or when destIp, domain and id are all null. An
     * empty string still counts as set.
     */
    private boolean isEmpty(IpDomainForm ipDomainForms) {
		if (null == ipDomainForms) {
			return true;
		}
		if (ipDomainForms.getDestIp() == null && ipDomainForms.getDomain() == null && ipDomainForms.getId() == null) {
			return true;
		} 
		else {
			return false;
		}

	}


	/***
     * function function:show import ip domain page.<br>
     * function param:<br>
     * function return:<br>
     */
    public String showImportIpDomain(){
    	logger.info("prepare to import ip domain info.");
    	return "success";
    }
    
    /***
     * function function:import ip domain information to system. <br>
     * function param:<br>
     * function return:<br>
     * 
     */
    public void importIpDomain() {
    	
    	List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
    	boolean addLocker = false;
		try {
			// The check and the set happen inside one synchronized block, so two concurrent
			// imports cannot both see the flag as clear.
			synchronized (Locker.class) {
				if(Locker.getInstance().isImportIpDomainFlag()){
					responseResult("571994");
					writeSysLog(ipDomainFileName, "atic.ipdomain.title.import", "atic.ip.domain.title.import.failed", null);
					return;
				}
				// Marks that this call owns the flag, so the finally block clears it only when
				// this call set it. A call refused above leaves another import's flag alone.
				addLocker = true;
				Locker.getInstance().setImportIpDomainFlag(true);
			}
			String ipDomainFileNameTemp = this.ipDomainFileName.trim();
			// Takes the text after the last dot as the extension. "ips.CSV" gives "CSV", which
			// passes the case-insensitive test. A name with no dot gives -1+1 = 0, so the whole
			// name is compared.
			int iLast = ipDomainFileNameTemp.lastIndexOf(".");
			String logoType = ipDomainFileNameTemp.substring((iLast+1),ipDomainFileNameTemp.length());
			if(!"csv".equalsIgnoreCase(logoType)){
				writeSysLog(ipDomainFileName, "atic.ipdomain.title.import", "atic.user.import.fileType.tip.csv", null);
				responseResult(getText("atic.user.import.fileType.tip.csv"));
				return;
			}
			
			File csvFile = new File(fileName);
			// the upload's file, which Struts keeps in the servlet temp folder (no struts.multipart.saveDir)
			File uploadDir = (File) ServletActionContext.getServletContext().getAttribute(ServletContext.TEMPDIR);
			// Refuses an upload path that checkFilePath does not accept against the servlet temp
			// directory. The size check and the CSV reader come only after this.
			if(!AticUtil.checkFilePath(uploadDir.getPath(), fileName)){
				writeSysLog(ipDomainFileName, "atic.ipdomain.title.import", "atic.ip.domain.title.import.failed", null);
				responseResult(getText("atic.ip.domain.title.import.failed"));
				return;
			}
			// The limit is 1024*1024 = 1048576 bytes; a missing file skips this test.
			if(csvFile.exists()&&csvFile.length()>1024*1024){
				writeSysLog(ipDomainFileName, "atic.ipdomain.title.import", "atic.ip.domain.title.import.fileTooBig", null);
				responseResult(getText("atic.ip.domain.title.import.fileTooBig"));
				return;
			}
			
			ipDomainService = ReportBisUtil.getIpDomainService();
			// The total count from this query, using the current filter, is taken as the number of
			// mappings already stored.
			Paging page = ipDomainService.queryByPage(createQueryMap(), getStart(), getPageSize());
	        int ipListNum = page.getCount();
			CSVReader reader = new CSVReader(fileName);
			List<String> ipDomains = reader.getList();
			if (ipDomains != null && !ipDomains.isEmpty()) {
				// Size includes the header line, so the refusal starts at 1002 lines.
				if(ipDomains.size()>IP_MAX_NUM){
					logger.error("ipDomains.size() exceed " + (IP_MAX_NUM-1)  + ", ipDomains.size()=" + ipDomains.size());
					writeSysLog(ipDomainFileName, "atic.ipdomain.title.import", "atic.ip.domain.title.import.failed", null);
					responseResult("571993");
					return;
				}
				// The +1 allows for the header counted in ipDomains.size(). For example, 9500
				// stored + 501 lines = 10001 is not above 10001, so 500 new rows are allowed and
				// the total reaches exactly 10000.
				if(IP_MAX_LIST_NUM+1<ipListNum+ipDomains.size()){
					logger.error("ip_list_num exceed " + IP_MAX_LIST_NUM  + ", ip_list_num=" + (ipListNum+ipDomains.size()));
					writeSysLog(ipDomainFileName, "atic.ipdomain.title.import", "atic.ip.domain.title.import.failed", null);
					responseResult("571995");
					return;
				}
				int i=0;
				this.getOperateLog().info("atic.ipdomain.title.import", "lego.dic.module.AticBis");
				// the first line is the header and is skipped
				for (String line : ipDomains) {
					// Only the first line is skipped; i is never incremented after that.
					if(i==0){
						i++;
						continue;
					}
					BatchOperation bo = new BatchOperation();
					// Blank lines are dropped. Every other line goes to the service unparsed, as
					// the detail of one BatchOperation.
					if (line!=null&&!"".equals(line)) {
							bo.setOptDetail(line);
							batchOpList.add(bo);
					}
				}
			}
	        // Reached even when the file had no lines, so an empty batch list is still passed to
	        // saveIpDomains.
	        reader.csvClose();
	        ipDomainService = ReportBisUtil.getIpDomainService();
			batchOperationResult = ipDomainService.saveIpDomains(batchOpList);
			bathResult(batchOperationResult);
			
			Locker.getInstance().setImportIpDomainFlag(false);
		} catch (Exception e) {
			writeSysLog(ipDomainFileName, "atic.ipdomain.title.import", "atic.ip.domain.title.import.failed", null);
			Locker.getInstance().setImportIpDomainFlag(false);
			logger.error("get csv list error:" + e);
			responseResult(e.toString());
			return;
		} finally {
			if(addLocker) {
				Locker.getInstance().setImportIpDomainFlag(false);
			}
		}
	}
    
    /***
     * function function:write failed system log information.<br>
     * function param:<br>
     * function return:<br>
     * 
     * @param target : target
     * @param operation : operation
     * @param detail : detail
     * @param detailPara : detail param.
     */
    private void writeSysLog(String target, String operation, String detail, String[] detailPara) {
    	
        // Needs a currentUser in the session, because operator name and terminal IP are read from
        // it.
        User currentUser = (User) ServletActionContext.getRequest().getSession().getAttribute("currentUser");
        SysOptLog oOptLog = new SysOptLog();
        oOptLog.setDate(new Date());
        oOptLog.setTarget(target);
        oOptLog.setLevel(SysoplogLevel.normal.getValue());
        oOptLog.setModule("lego.dic.module.AticBis");
        oOptLog.setOperation(operation);
        oOptLog.setDetail(detail);
        oOptLog.setDetailPara(detailPara);
        // Entries written here always carry the failed result with normal level; successes are
        // logged through getOperateLog instead.
        oOptLog.setResult(SysoplogResultLevel.failed.getValue());
        oOptLog.setOperator(currentUser.getUserName());
        oOptLog.setTerminalIp(currentUser.getIpAdr());
        
        ISysOptLog sysOpLog = ServiceContext.getInstance().getService("sysLogService", ISysOptLog.class);
        // If the log service cannot be found, the entry is silently dropped.
        if (null != sysOpLog) {
            sysOpLog.writeOptLog(oOptLog);
        }
    }

	/**
     * 函数功能:创建对域名表查询条件<br>
     * <b>参数说明:</b>
     * 
     * @return
     */
    private Map<String, String> createQueryMap() {
        Map<String, String> queryMap = new HashMap<String, String>();
        // A bound form takes precedence: its non-null destIp and domain become filters even when
        // they are empty strings.
        if (null != ipDomainForm) {
            if (null != ipDomainForm.getDestIp()) {
                queryMap.put("destIp", ipDomainForm.getDestIp());
            }
            if (null != ipDomainForm.getDomain()) {
                queryMap.put("domain", ipDomainForm.getDomain());
            }
        } else {
        	// When no form was bound, one is built from queryIp/queryDomain so the page can show
        	// the current filter and isEmpty/getPageSize see it. Only non-empty values are copied.
        	ipDomainForm = new IpDomainForm();
        	if(queryIp != null && !"".equals(queryIp)){
        		queryMap.put("destIp", queryIp);
        		ipDomainForm.setDestIp(queryIp);
        	}
        	if(queryDomain != null && !"".equals(queryDomain)){
        		queryMap.put("domain", queryDomain);
        		ipDomainForm.setDomain(queryDomain);
        	}
        }

        // Sort keys are always put, with a null value when no sorting was requested.
        queryMap.put(SORT_NAME, this.sortField);
        queryMap.put(SORT_TYPE, this.sortType);
        return queryMap;
    }

    /**
     * 函数功能:添加域名规则<br>
     * @return add
     */
    public String addIpDomain() {
    	return "add";
    }
    
    /**
     * 函数功能:Validate destination IP parameters.<br>
     * function param:<br>
     * function return:<br>
     * @return
     */
    public boolean validateDestIp() {
    	// The domain is trimmed before any other test, so the add form must carry a non-null
    	// domain.
    	String domainTemp = addIpDomainForm.getDomain().trim();
        if (PolicyUtil.isNull(domainTemp)
            || PolicyUtil.isNull(addIpDomainForm.getDestIp())) {
            return false;
        }

        if (null != addIpDomainForm.getDestIp()) {
            String[] ipSplit = addIpDomainForm.getDestIp().split("\\.");
            if (null != ipSplit[0] && "127".equals(ipSplit[0])) {
            	return false;
            }
        }
        if (!IPUtil.isIpv4(addIpDomainForm.getDestIp())&&!IPUtil.isIpv6(addIpDomainForm.getDestIp())) {
            return false;
        }
        //Only ends with null  or begin with null and there is space before or after then Validate fail
        if (domainTemp.equalsIgnoreCase("null")) {
			return false;
		}
        // The lookaheads refuse "null" as a whole word at the start, at the end, or between
        // whitespace. The class then admits only word characters, space, the ASCII marks ! : ; ? .
        // , - and a listed set of non-ASCII characters.
        String locationNameRegex = "^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\u4e00-\u9fa5|\\\u3002|\\\uff0c|\\\uff1a|\\\uff1b|\\\uff01|\\\uff1f|\\\u3001|\\\u300a|\\\u300b|\\\u201c|\\\u201d|\\\u2018|\\\u2019|\\\uffe5|\\\uff08|\\\uff09|\\\u3010|\\\u3011|\\\u2026|\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$"; 
        if (!(domainTemp.length()<=255 && domainTemp.matches(locationNameRegex))) {
            return false;
        }
        
        return true;
    }
    
/**
 * Checks list filters. A missing form passes, and the IP and domain are each checked only when
 * isNullForVpn says they are present, so an empty filter is allowed.
 */
public boolean validateIpdomain() {
	if(null==ipDomainForm){
		return true;
		}
	    // The domain is trimmed before the null check, so a bound form needs a non-null domain
	    // here.
	    String domainTemp = ipDomainForm.getDomain().trim();
		if (!AticUtil.isNullForVpn(ipDomainForm.getDestIp())) {
			String[] ipSplit = ipDomainForm.getDestIp().split("\\.");
			if (null != ipSplit[0] && "127".equals(ipSplit[0])) {
				return false;
			}

			if (!IPUtil.isIpv4(ipDomainForm.getDestIp())
					&& !IPUtil.isIpv6(ipDomainForm.getDestIp())) {
				return false;
			}
		}
		// Only ends with null or begin with null and there is space before or
		// after then Validate fail
		String locationNameRegex = "^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\u4e00-\u9fa5|\\\u3002|\\\uff0c|\\\uff1a|\\\uff1b|\\\uff01|\\\uff1f|\\\u3001|\\\u300a|\\\u300b|\\\u201c|\\\u201d|\\\u2018|\\\u2019|\\\uffe5|\\\uff08|\\\uff09|\\\u3010|\\\u3011|\\\u2026|\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$";
		if (!AticUtil.isNullForVpn(domainTemp)) {
			if (domainTemp.equalsIgnoreCase("null")) {
				return false;
			}
			if (!(domainTemp.length() <= 255 && domainTemp
					.matches(locationNameRegex))) {
				return false;
			}
		}
        return true;
    }
    
    /**
     * 函数功能:Validate destination IP parameters.<br>
     * function param:<br>
     * function return:<br>
     * @return
     */
    public boolean validateEditDestIp() {
    	// Same rules as validateDestIp, applied to the edit form instead of the add form.
    	String domainTemp = ipDomainForm.getDomain().trim();
        if (PolicyUtil.isNull(domainTemp)
            || PolicyUtil.isNull(ipDomainForm.getDestIp())) {
            return false;
        }

        if (null != ipDomainForm.getDestIp()) {
            String[] ipSplit = ipDomainForm.getDestIp().split("\\.");
            if (null != ipSplit[0] && "127".equals(ipSplit[0])) {
            	return false;
            }
        }
        if (!IPUtil.isIpv4(ipDomainForm.getDestIp())&&!IPUtil.isIpv6(ipDomainForm.getDestIp())) {
            return false;
        }
        //Only ends with null  or begin with null and there is space before or after then Validate fail
        if (domainTemp.equalsIgnoreCase("null")) {
			return false;
		}
        String locationNameRegex = "^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\u4e00-\u9fa5|\\\u3002|\\\uff0c|\\\uff1a|\\\uff1b|\\\uff01|\\\uff1f|\\\u3001|\\\u300a|\\\u300b|\\\u201c|\\\u201d|\\\u2018|\\\u2019|\\\uffe5|\\\uff08|\\\uff09|\\\u3010|\\\u3011|\\\u2026|\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$"; 
        if (!(domainTemp.length()<=255 && domainTemp.matches(locationNameRegex))) {
            return false;
        }
        
        return true;
    }
    /**
     * 函数功能:Validate destination IP parameters.<br>
     * function param:<br>
     * function return:<br>
     * @return
     */
    public boolean validateDestIpS() {
    	// Any negative id fails; a null ids array is allowed here, but null destIps is not.
    	if (null != this.ids) {
	        for(int i = 0; i < this.ids.length; i++){
	        	if(this.ids[i]<0){
	        		return false;
	        	}
	        }
        }
    	if(null == this.destIps) {
            return false;
        }
    	for(String dIp : this.destIps){
	        if (PolicyUtil.isNull(dIp)) {
	            return false;
	        }
	        if (null != dIp) {
	            String[] ipSplit = dIp.split("\\.");
	            if (null != ipSplit[0] && "127".equals(ipSplit[0])) {
	            	return false;
	            }
	        }
	        if (!IPUtil.isIpv4(dIp)&&!IPUtil.isIpv6(dIp)) {
	            return false;
	        }
	        //Only ends with null  or begin with null and there is space before or after then Validate fail
	        String locationNameRegex = "^(?!\\s*(?i)null$)(?![\\s\\S]*[\\s]+(?i)null$)(?!\\s*(?i)null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+(?i)null[\\s]+[\\s\\S]*$)[\u4e00-\u9fa5|\\\u3002|\\\uff0c|\\\uff1a|\\\uff1b|\\\uff01|\\\uff1f|\\\u3001|\\\u300a|\\\u300b|\\\u201c|\\\u201d|\\\u2018|\\\u2019|\\\uffe5|\\\uff08|\\\uff09|\\\u3010|\\\u3011|\\\u2026|\\ |\\w|\\!|\\:|\\;|\\?|\\.|\\,|\\-]*$"; 
	        if (!(dIp.length()<=255 && dIp.matches(locationNameRegex))) {
	            return false;
	        }
    	}
	        
        return true;
    }
    
	/**
     * 函数功能:添加域名规则do<br>
     */
    public void deployIpDomain() {
    	ipDomainService = ReportBisUtil.getIpDomainService();
    	// A record with the same IP blocks the add before the limit check or any log entry.
    	List<IpDomainForm> forms = ipDomainService.findExistIp(addIpDomainForm.getDestIp());
	    if (null!= forms && !forms.isEmpty()) {
	    	responseResult(this.getText("atic.zone.ip.domain.ip.exist"));
	        return;
	    }
	    String[] detailPara = {addIpDomainForm.getDestIp(),addIpDomainForm.getDomain()};
    	Paging page = ipDomainService.queryByPage(createQueryMap(), this.getStart(), this.getPageSize());
        int ipListNum = page.getCount();
        // At 10000 stored mappings no single add is accepted, which keeps the total at or below
        // IP_MAX_LIST_NUM.
        if(ipListNum>=IP_MAX_LIST_NUM){
        	logger.error("ip_list_num exceed " + IP_MAX_LIST_NUM  + ", ip_list_num=" + ipListNum);
        	writeSysLog(addIpDomainForm.getDestIp(), "atic.zone.ip.domain.button.add", "atic.zone.ip.domain.oplog.add.description.failed", detailPara);
			responseResult("571995");
			return;
        }
    	
		ipDomainService.saveIpDomain(addIpDomainForm);
		this.getOperateLog().normal("atic.zone.ip.domain.button.add", "lego.dic.module.AticBis", addIpDomainForm.getDestIp(), false,
                "atic.zone.ip.domain.oplog.add.description", detailPara);
		// getcleanedMessage turns CR and LF into underscores so user text cannot split a log line.
		logger.info("add IPDomain : " + getcleanedMessage(addIpDomainForm.getDestIp()) + "," + getcleanedMessage(addIpDomainForm.getDomain()) + " successfully");
        responseResult("success");
    	
    }
    
    /***
     * function function:delete ip domain entries.<br>
     * function param:<br>
     * function return:<br>
     */
    public void deleteIpDomain() {
        // Both arrays must be present; they are then read by matching index up to ids.length, so
        // destIps must be at least as long as ids.
        if (null == this.ids || null == this.destIps) {
        	logger.error("id or destIps is null");
        	throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
        // Runs before anything is logged or deleted, so a bad id or IP stops the whole batch with
        // a parameter error.
        checkParames();
        this.getOperateLog().info("atic.zone.ip.domain.del", "lego.dic.module.AticBis");
        ipDomainService = ReportBisUtil.getIpDomainService();
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        for(int i = 0; i < this.ids.length; i++){
        	BatchOperation bo = new BatchOperation();
        	bo.setTargetId(this.ids[i]);
        	bo.setTargetName(this.destIps[i]);
        	batchOpList.add(bo);
        }
        this.batchOperationResult = ipDomainService.batchDelIpDomain(batchOpList);
        StringBuffer names = new StringBuffer();
	    for(BatchOperation bo : this.batchOperationResult.getResult()){
	    	names.append(bo.getTargetName()).append(',');
	    }
	    logger.info("delete notify rule : " + getcleanedMessage(names.toString()));
		bathResult(this.batchOperationResult);
    }
    
    /**
     * Returns "" for null. Otherwise each '\n' and '\r' becomes '_', for example "a\r\nb" gives
     * "a__b".
     */
    private String getcleanedMessage(String message) {
        if(message == null) {
            return "";
        }else {
        	message = message.replace('\n', '_').replace('\r', '_');  
            return message;  
        }
    } 
    
    
    public String showEditIpDomain() {
    	ipDomainService = ReportBisUtil.getIpDomainService();
    	// A missing record ends the request with error code 571006 instead of opening an empty
    	// edit page.
    	ipDomainForm = ipDomainService.findById(id);
    	if (null == ipDomainForm) {
			throw new LegoCheckedException(571006L);
		}
        return "edit";
    }
    
    
    public void editIpDomain() {
    	ipDomainService = ReportBisUtil.getIpDomainService();
    	// The form's own id is passed with the IP to the duplicate lookup; any record returned
    	// blocks the edit.
    	List<IpDomainForm> forms = ipDomainService.findEditExistIp(ipDomainForm.getDestIp(), ipDomainForm.getId());
	    if (null!= forms && !forms.isEmpty()) {
	    	responseResult(this.getText("atic.zone.ip.domain.ip.exist"));
	        return;
	    }
		ipDomainService.editIpDomain(ipDomainForm);
		String[] detailPara = {ipDomainForm.getDestIp(),ipDomainForm.getDomain()};
    	this.getOperateLog().normal("atic.zone.ip.domain.button.edit", "lego.dic.module.AticBis", ipDomainForm.getDestIp(), false,
                "atic.zone.ip.domain.oplog.edit.description", detailPara);
    	logger.info("edit ipDomain : " +  getcleanedMessage(ipDomainForm.getDestIp()) + "," + getcleanedMessage(ipDomainForm.getDomain()) + " successfully");
        responseResult("success");
    }
    
	/**
	 * Throws the parameter error on the first negative id, or on the first entry in destIps that
	 * is neither IPv4 nor IPv6.
	 */
	public void checkParames() {
		for (int i = 0; i < this.ids.length; i++) {
			if(this.ids[i] < 0) {
	    		throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
	    	}
		}
		
		for (int i = 0; i < this.destIps.length; i++) {
			if(!IPUtil.isIpv4(this.destIps[i])&&!IPUtil.isIpv6(this.destIps[i])) {
	    		throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
	    	}
		}
	}
	
	/**
     * @return the ipDomainFormList
     */
    public List<IpDomainForm> getIpDomainFormList() {
        return this.ipDomainFormList;
    }

    /**
     * @param ipDomainFormList the ipDomainFormList to set
     */
    public void setIpDomainFormList(List<IpDomainForm> ipDomainFormList) {
        this.ipDomainFormList = ipDomainFormList;
    }
    
    /**
     * @return the sortType
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * @param sortType the sortType to set
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
    
    /**
     * @return the sortField
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * @param sortField the sortField to set
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }
    
    /**
	 * 返回 the ipDomainForm
	 * @return ipDomainForm
	 */
	public IpDomainForm getIpDomainForm() {
		return ipDomainForm;
	}


	/**
	 * 设置 the ipDomainForm
	 * @param ipDomainForm要设置的 ipDomainForm
	 */
	
	public void setIpDomainForm(IpDomainForm ipDomainForm) {
		this.ipDomainForm = ipDomainForm;
	}


	/**
	 * 返回 the addIpDomainForm
	 * @return addIpDomainForm
	 */
	public IpDomainForm getAddIpDomainForm() {
		return addIpDomainForm;
	}


	/**
	 * 设置 the addIpDomainForm
	 * @param addIpDomainForm要设置的 addIpDomainForm
	 */
	
	public void setAddIpDomainForm(IpDomainForm addIpDomainForm) {
		this.addIpDomainForm = addIpDomainForm;
	}


	/**
	 * 返回 the ids
	 * @return ids
	 */
	public Long[] getIds() {
		// Returns a copy, or an empty array when unset, so callers never receive the internal
		// array or null.
		if (null != this.ids) {
			return this.ids.clone();
		} else {
			return new Long[0];
		}
	}


	/**
	 * 设置 the ids
	 * @param ids要设置的 ids
	 */
	
	public void setIds(Long[] ids) {
		if (null != ids) {
			// Stores a copy so later changes to the caller's array do not affect the request
			// state.
			this.ids = ids.clone();
		} else {
			this.ids = null;
		}
	}
	
	/**
	 * 返回 the destIps
	 * @return destIps
	 */
	public String[] getDestIps() {
		// Same copying rule as getIds: a copy, or an empty array instead of null.
		if (null != this.destIps) {
			return this.destIps.clone();
		} else {
			return new String[0];
		}
	}


	/**
	 * 设置 the destIps
	 * @param destIps要设置的 destIps
	 */
	
	public void setDestIps(String[] destIps) {
		// Keeps a private copy; null stays null so the null checks in deleteIpDomain and
		// validateDestIpS still apply.
		if (null != destIps) {
			this.destIps = destIps.clone();
		} else {
			this.destIps = null;
		}
	}


	/**
	 * 返回 the id
	 * @return id
	 */
	public Long getId() {
		return id;
	}


	/**
	 * 设置 the id
	 * @param id要设置的 id
	 */
	
	public void setId(Long id) {
		this.id = id;
	}


	/**
	 * 返回 the queryIp
	 * @return queryIp
	 */
	public String getQueryIp() {
		return queryIp;
	}


	/**
	 * 设置 the queryIp
	 * @param queryIp要设置的 queryIp
	 */
	
	public void setQueryIp(String queryIp) {
		this.queryIp = queryIp;
	}


	/**
	 * 返回 the queryDomain
	 * @return queryDomain
	 */
	public String getQueryDomain() {
		return queryDomain;
	}


	/**
	 * 设置 the queryDomain
	 * @param queryDomain要设置的 queryDomain
	 */
	
	public void setQueryDomain(String queryDomain) {
		this.queryDomain = queryDomain;
	}


	/**
	 * 返回 the ipDomainFileName
	 * @return ipDomainFileName
	 */
	public String getIpDomainFileName() {
		return ipDomainFileName;
	}


	/**
	 * 设置 the ipDomainFileName
	 * @param ipDomainFileName要设置的 ipDomainFileName
	 */
	
	public void setIpDomainFileName(String ipDomainFileName) {
		this.ipDomainFileName = ipDomainFileName;
	}
	
	/**
	 * A blank or missing query IP passes. Otherwise it must be at most 39 characters (the length
	 * of a full IPv6 text form) and a valid IPv4 or IPv6 address.
	 */
	public boolean validateBatchBatchQueryIp() {
		 if(null != queryIp  && queryIp.trim().length()!= 0) {
			 try {
	            	if(queryIp.length() > 39|| (!IPUtil.isIpv4(queryIp) && !IPUtil.isIpv6(queryIp)) ) {
	    	            return false;
	    	        }
	        }catch(RuntimeException e) {
	            return false;
	        }
		}
		return true;
	}

	/**
	 * A blank or missing query domain passes; otherwise it may have up to 256 characters, one more
	 * than the add and edit checks allow.
	 */
	public boolean validateBatchBatchQueryDomain() {
		 if(null != queryDomain  && queryDomain.trim().length()!= 0) {
			 try {
	            	if(queryDomain.length() > 256) {
	    	            return false;
	    	        }
	        }catch(RuntimeException e) {
	            return false;
	        }
		}
		return true;
	}
	
	/**
	 * The file name is required. Its text after the last dot must be "csv" in any case, the same
	 * test importIpDomain repeats on the trimmed name.
	 */
	public boolean validateBatchBatchIpDomainFileName() {
		 if(null == ipDomainFileName ) {
	            return false;
		}else {
			try {
	            int iLast = ipDomainFileName.lastIndexOf(".");
				String logoType = ipDomainFileName.substring((iLast+1),ipDomainFileName.length());
				if(!"csv".equalsIgnoreCase(logoType)){
					return false;
				}
	            
	        }catch(RuntimeException e) {
	            return false;
	        }
		}
		return true;
	}
}
