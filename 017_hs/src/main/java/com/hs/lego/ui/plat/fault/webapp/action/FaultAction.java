/*
 * Serves the alarm pages for the signed-in user: it lists current or historical alarms a page at a
 * time, shows one alarm with its parameters and advice turned into localized, HTML-escaped text,
 * runs batch confirm, unconfirm and clear, and exports and downloads alarm files. listFault saves
 * the ids of the page it returns in the session attribute "queryFaultIds".
 * checkSelectFaultSecurity reads that attribute before every show, confirm, cancel, clear and
 * export, so a non-admin user must list alarms first in the same session. showFault fills
 * faultParams before sourceMonitorPro and its helpers use them, because those helpers read the
 * already resolved and escaped values. exportFault sends back the name of the generated file, and
 * downloadExport later looks for a file of the name in displayName inside the export folder.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.util.ArrayDeepClone;
import com.hs.lego.cbb.fault.util.FaultDefineUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.lego.ui.plat.fault.util.ExportUtil;
import com.hs.lego.ui.plat.monitor.util.FileFactory;
import com.hs.lego.ui.plat.monitor.util.FileUtil;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class FaultAction extends BaseAction {

    private static final long serialVersionUID = -2248557199667735656L;

    /**
     * Id of the single alarm that showCurtFault or showHisFault displays; those methods return
     * "error" when it is null.
     */
    private Long id;

    /**
     * Ids of the selected alarms used by the batch operations, by export and by validateIds.
     */
    private Long[] ids;

    /**
     * Alarm loaded by showFault; its paramShaCode field is used to hold the advice HTML built
     * there.
     */
    private Fault fault;

    /**
     * Alarms of the page most recently returned by listFault.
     */
    private List<Fault> faultList;
    
    /**
     * Description built by sourceMonitorPro or intelligentDefendAlarmMessage; it stays null for
     * alarms those methods do not handle.
     */
    private String faultDescForAbnormalAlarm;
    
    /**
     * Advice text, with placeholders filled, built only for the two fault define ids that
     * intelligentDefendAlarmMessage handles.
     */
    private String faultAdviceForIntelligentDefend;

    /**
     * True for current alarms (clearStatus 0) and false for historical ones; listFault and
     * exportFault set it, and export uses it to choose its file and log text.
     */
    private Boolean currentFault = false;

    /**
     * Parameters of the shown alarm, split on "###" and then localized and escaped by showFault
     * before the description builders read them by index.
     */
    private String[] faultParams;

    public FaultService getFaultService() {
        return faultService;
    }

    public void setFaultService(FaultService faultService) {
        this.faultService = faultService;
    }

    public Boolean getCurrentFault() {
        return currentFault;
    }

    public void setCurrentFault(Boolean currentFault) {
        this.currentFault = currentFault;
    }

    /**
     * Download file name without its extension; checkFileName tests it, and downloadExport uses it
     * to build the path of the file to send.
     */
    private String displayName = null;

    public String[] getFaultParams() {
        return (String[]) ArrayDeepClone.deepClone(faultParams);
    }

    public void setFaultParams(String[] faultParams) {
        this.faultParams = (String[]) ArrayDeepClone.deepClone(faultParams);
    }

    public String getFaultDescForAbnormalAlarm() {
        return faultDescForAbnormalAlarm;
    }

    public void setFaultDescForAbnormalAlarm(String faultDescForAbnormalAlarm) {
        this.faultDescForAbnormalAlarm = faultDescForAbnormalAlarm;
    }

    /**
     * <p>方法说明：对特殊字符进行转义<p>
     */
    public String htmlEncode(String text) {
        // A null or empty text is returned unchanged. "&" is replaced first so that the ampersands
        // added by the later entities are not escaped a second time, e.g. "<a>" becomes
        // "&lt;a&gt;" and not "&amp;lt;a&amp;gt;".
        if ((null != text) && !text.isEmpty()) {
            text = text.replace("&", "&amp;");
            text = text.replace("<", "&lt;");
            text = text.replace(">", "&gt;");
            text = text.replace("\"", "&quot;");
            text = text.replace("'", "&#39;");
            text = text.replace("(", "&#40;");
            text = text.replace(")", "&#41;");
        }
        return text;
    }

    /**
     * <p>方法说明：当前告警列表<p>
     */
    public String listCurtFault() {
        return listFault((byte) 0);
    }

    /**
     * <p>方法说明：历史告警列表<p>
     */
    public String listHisFault() {
        return listFault((byte) 1);
    }

    /**
     * A page of the alarms the user sees; their ids are the ones that checkSelectFaultSecurity then
     * lets the user select.
     */
    private String listFault(Byte clearStatus) {
        // clearStatus 0 means current alarms and 1 means historical ones, as listCurtFault and
        // listHisFault pass them.
        currentFault = 0 == clearStatus;
        User currentUser = (User) getSession().getAttribute("currentUser");
        FaultQueryCondition condition = new FaultQueryCondition();
        // The query is limited to the session user's alarms and is paged by the inherited start
        // and pageSize fields; the session must hold "currentUser".
        condition.setUserID(currentUser.getUserID());
        condition.setClearStatus(clearStatus);
        condition.setStart(start);
        condition.setPageSize(pageSize);
        Paging page = faultService.listFault(condition);
        faultList = page.getData();
        total = page.getCount();
        List<Long> queryFaultIds = new ArrayList<Long>();
        for (Fault each : faultList) {
            queryFaultIds.add(each.getId());
        }
        // The session list is replaced on every call, so the permission checks afterwards accept
        // only ids from the most recently listed page, whether that page held current or
        // historical alarms.
        getSession().setAttribute("queryFaultIds", queryFaultIds);
        return "success";
    }

    /**
     * <p>方法说明：查看当前告警<p>
     */
    public String showCurtFault() {
        // Returns "error" before any permission check or service call when no id was given.
        if (this.id == null)
            return "error";
        Byte clearStatus = (byte) 0;
        showFault(clearStatus);
        return "success";
    }

    /**
     * <p>方法说明：查看历史告警<p>
     */
    public String showHisFault() {
        if (this.id == null)
            return "error";
        Byte clearStatus = (byte) 1;
        showFault(clearStatus);
        return "success";
    }

    /**
     * <p>方法说明：查看告警详情<p>
     * 
     * @param clearStatus 当前还是历史，历史告警为1，当前告警为0
     */
    private void showFault(Byte clearStatus) {
        Long[] selectIds = { this.id };
        // For a non-admin user who has not just listed this id, this throws before the alarm is
        // loaded.
        checkSelectFaultSecurity(selectIds);
        fault = faultService.getFault(id);
        // The stored parameters are joined with "###", so "a###b" gives two entries.
        faultParams = fault.getFaultParam().split("###");
        // 第二次编码，目的在于对资源文件中的特殊字符进行转义处理
        for (int i = 0; i < faultParams.length; i++) {
            // A parameter that contains a dot is treated as a resource key and resolved first.
            // Every parameter is then passed through getText again and escaped.
            if (faultParams[i].contains(".")) {
                faultParams[i] = getText(faultParams[i]);
            }
            faultParams[i] = htmlEncode(getText(faultParams[i]));
    		}
            // The advice is read from the resource key "<faultDefineId>.alarm.advice".
            String advice = getText((fault.getFaultDefineId() + ".alarm.advice"));
        // An empty advice is stored as it is. A non-empty advice is split on "<br>" and each piece
        // becomes one table row, so "a<br>b" yields two rows. When the advice is null,
        // paramShaCode is left unchanged.
        if (((advice!=null) && advice.isEmpty())) {
            fault.setParamShaCode(advice);
        } else if (null != advice) {
            StringBuilder sb = new StringBuilder();
            sb.append("<div style='padding: 0px 10px;width: 100%;'>");
            sb.append("<table width='100%'border='0'>");
            String[] advices = advice.split("<br>");
            for (String temp : advices) {
                sb.append("<tr><td style='padding:0px 4px;width:765px;word-wrap:break-word;line-height:28px'>");
                sb.append(temp);
                sb.append("</td></tr>");
            }
            sb.append("</table>");
            sb.append("</div>");
            fault.setParamShaCode(sb.toString());
        }
        // Must run after the loop above, because the description builders index into the resolved
        // faultParams.
        sourceMonitorPro();
    }

    /**
     * <p>方法说明：处理通用数据源监测<p>
     */
    private void sourceMonitorPro() {
    	// Cleared first, so it stays null for fault define ids that are not handled below and for
    	// alarms with empty parameters.
    	this.faultDescForAbnormalAlarm = null;
        if ("0x0000000803240801".equals(fault.getFaultDefineId())) {
            if (null != fault.getFaultParam() && !"".equals(fault.getFaultParam())) {
                StringBuffer displayBf = new StringBuffer();
                // The five-values-per-record layout is used when a parameter at index 11 exists
                // and is "-" or only digits (the empty string also matches). Parameters 0 to 7
                // fill {0} to {7} of the description text.
                if (faultParams.length > 11
                        && (null != faultParams[11])
                        && ("-".equals(faultParams[11]) || faultParams[11]
                                .matches("\\d*"))) {
                    String context = getText("0x0000000803240801"
                            + ".alarm.desc");

                    for (int i = 0; i < 8; i++) {
                        context = context.replace("{" + i + "}", faultParams[i]);
                    }

                    displayBf.append(context);

                    // Record j uses parameters 8+5j to 12+5j for {0} to {4}. The fifth one is
                    // replaced by the location name from FaultDefineUtil when that name is not
                    // empty. For example, 18 parameters give (18-8)/5 = 2 records, at indices 8-12
                    // and 13-17.
                    for (int j = 0; j < (faultParams.length - 8) / 5; j++) {
                    	String judge = FaultDefineUtil.getInstance().getLocationName(faultParams[12+j*5]);
                    	if(!("".equals(judge))){
                    		faultParams[12+j*5] = judge;
                    	}
                        String attackDesc = getText("0x0000000803240801"
                                + ".alarm.attack.detail.desc");
                        attackDesc = attackDesc.replace("{0}", faultParams[8+j*5]);
                        attackDesc = attackDesc.replace("{1}", faultParams[9+j*5]);
                        attackDesc = attackDesc.replace("{2}", faultParams[10+j*5]);
                        attackDesc = attackDesc.replace("{3}", faultParams[11+j*5]);
                        attackDesc = attackDesc.replace("{4}", faultParams[12+j*5]);
                        displayBf.append(attackDesc);
                    }
                } else if ((faultParams.length - 8) % 3 == 0) {
                    String context = getText("0x0000000803240801"
                            + ".alarm.desc");

                    for (int i = 0; i < 8; i++) {
                        context = context.replace("{" + i + "}", faultParams[i]);
                    }
                    displayBf.append(context);
                    for (int j = 0; j < (faultParams.length - 8) / 3; j++) {
                        String attackDesc = getText("0x0000000803240801"
                                + ".alarm.attack.detail.desc");
                        attackDesc = attackDesc.replace("{0}", faultParams[8+j*3]);
                        attackDesc = attackDesc.replace("{1}", faultParams[9+j*3]);
                        attackDesc = attackDesc.replace("{2}", faultParams[10+j*3]);
                        attackDesc = attackDesc.replace("{3}", "--");
                        attackDesc = attackDesc.replace("{4}", "--");
                        displayBf.append(attackDesc);
                    }
                }
                setFaultDescForAbnormalAlarm(displayBf.toString());
            }
            } else if ("0x0000000803240839".equals(fault.getFaultDefineId()) || "0x0000000803240840".equals(fault.getFaultDefineId())){
            	intelligentDefendAlarmMessage();        
            }else if("0x0000000803240841".equals(fault.getFaultDefineId()) || "0x0000000803240842".equals(fault.getFaultDefineId())){
            	memoryAndLogLimitDefendAlarmMessage();
            }
    }
    
    private void memoryAndLogLimitDefendAlarmMessage(){
    	if (null != fault.getFaultParam() && !"".equals(fault.getFaultParam())) {
    		// The third parameter is replaced by the text of a key built from its own value, e.g.
    		// the value x resolves "com.hs.atic.alart.collector.drop.log.level.x".
    		String paramTemp2 = "com.hs.atic.alart.collector.drop.log.level." + faultParams[2];
    		faultParams[2] = super.getText(paramTemp2);
    	}
    }
    
    /*智能防御告警处理函数*/
    private void intelligentDefendAlarmMessage(){
    		if (null != fault.getFaultParam() && !"".equals(fault.getFaultParam())) {
    			// The placeholders are filled out of order: {0} from parameter 3, {1} from
    			// parameter 1, {2} from parameter 0 and {3} from parameter 2.
    			String context = getText(fault.getFaultDefineId()+ ".alarm.desc");
    			for (int i = 0; i < 4; i++) {
                    if(i == 0){
                    	context = context.replace("{" + i + "}", faultParams[3]);
                    }else if(i == 2){
                    	context = context.replace("{" + i + "}", faultParams[0]);
                    }else if(i == 3){
                    	context = context.replace("{" + i + "}", faultParams[2]);
                    }else{
                    	context = context.replace("{" + i + "}", faultParams[i]);
                    }
    			}
    			
    			// In the advice, {0} takes parameter 0, and {1} takes a label mapped from the
    			// parameters at index 4 onwards. The first label that is not "--" is used and the
    			// loop stops; the last parameter is used even when its label is "--". For example,
    			// parameters 4-6 = unknown, synPps, ackPps give "SYN". With only four parameters,
    			// {1} stays unfilled.
    			String alarmAdvice = getText(fault.getFaultDefineId()+ ".alarm.advice");
    			alarmAdvice = alarmAdvice.replace("{0}", faultParams[0]);
    			for(int j = 0; j <faultParams.length - 4;j++){
    				// Fault define id 0x0000000803240840 maps the values through
    				// getZonePolicyForMissDefense, and every other id uses
    				// getZonePolicyForFaultDefense.
    				if("0x0000000803240840".equals(fault.getFaultDefineId())){
    					if(j == faultParams.length - 5){
    						alarmAdvice = alarmAdvice.replace("{1}", getZonePolicyForMissDefense(faultParams[4+j]));
    					}else{
    						if(!("--").equals(getZonePolicyForMissDefense(faultParams[4+j]))){
    							alarmAdvice = alarmAdvice.replace("{1}", getZonePolicyForMissDefense(faultParams[4+j]));
    							break;
    						}
    					}
    				}else{
    					if(j == faultParams.length - 5){
    						alarmAdvice = alarmAdvice.replace("{1}", getZonePolicyForFaultDefense(faultParams[4+j]));
    					}else{
    						if(!("--").equals(getZonePolicyForFaultDefense(faultParams[4+j]))){
    							alarmAdvice = alarmAdvice.replace("{1}", getZonePolicyForFaultDefense(faultParams[4+j]));
    							break;
    						}
    					}
    				}
    			}
    			
    			setFaultAdviceForIntelligentDefend(alarmAdvice);
    	        setFaultDescForAbnormalAlarm(context);		
    		}
    }
    
    /*漏洞防护触发的智能防御，获取原策略*/
    private String getZonePolicyForMissDefense(String measure){
    	// Unknown measure names keep "--", which the caller reads as "no match". Both TCP
    	// connection measures give the same resource text.
    	String missAdvice = "--";
    	switch (measure){
			case "synPps":
				missAdvice = "SYN";
				break;
			case "ackPps":
				missAdvice = "ACK";
				break;
			case "tcpIncreaseCon":
				missAdvice = getText("com.hs.atic.alart.intelligentDefend.tcpConnect");
				break;
			case "tcpConcurCon":
				missAdvice = getText("com.hs.atic.alart.intelligentDefend.tcpConnect");
				break;
			case "httpQps":
				missAdvice = "HTTP";
				break;
			case "udpKbps":
				missAdvice = "UDP";
				break;
			case "dnsRequestPps":
				missAdvice = "DNS";
				break;
			default:
				break;
    	}
    	
    	return missAdvice;
    }
    
    /*故障防护触发的智能防御，获取原策略*/
    private String getZonePolicyForFaultDefense(String measure){
    	// Unknown keys keep "--". Several keys share a label, e.g. attackTypeSet_10 and
    	// blackTypeSet_23 both give "SYN".
    	String faultAdvice = "--";
    	switch (measure){
    		case "attackTypeSet_10":
    			faultAdvice = "SYN";
    			break;
    		case "blackTypeSet_23":
    			faultAdvice = "SYN";
    			break;
    		case "blackTypeSet_24":
    			faultAdvice = "ACK";
    			break;
    		case "attackTypeSet_11":
    			faultAdvice = "ACK";
    			break;
    		case "blackTypeSet_5":
    			faultAdvice = getText("com.hs.atic.alart.intelligentDefend.tcpConnect");
    			break;
    		case "attackTypeSet_27":
    			faultAdvice = "HTTP";
    			break;
    		case "blackTypeSet_15":
    			faultAdvice = "HTTP";
    			break;
    		case "attackTypeSet_19":
    			faultAdvice = getText("com.hs.atic.alart.intelligentDefend.udpFingerprint");
    			break;
    		case "attackTypeSet_45":
    			faultAdvice = getText("com.hs.atic.alart.intelligentDefend.dnsRequest");
    			break;
			default:
				break;
    	}
    	
    	return faultAdvice;
    }

    /**
     * <p>方法说明：校验用户是否具有操作选中告警的权限<p>
     *
     * @param selectIds 用户选中的告警
     */
    private void checkSelectFaultSecurity(Long[] selectIds) {
        User currentUser = (User) getSession().getAttribute("currentUser");
        // A user whose isAdmin string equals "true", ignoring case, skips the check entirely.
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        if (isAdmin) {
            return;
        }
        @SuppressWarnings("unchecked") List<Long> queryFaultIds = (List<Long>) getSession().getAttribute("queryFaultIds");
        // A non-admin user with no listed ids is refused outright. Otherwise every selected id
        // must appear in the last listed page; the first id that does not is logged and causes
        // LegoCheckedException 630114.
        if ((null == queryFaultIds) || queryFaultIds.isEmpty()) {
            throw new LegoCheckedException(630114L);
        }
        for (int i = 0; i < selectIds.length; i++) {
            if( !queryFaultIds.contains(selectIds[i]) ){
                log.info("yue quan operation,ids:" + selectIds[i]);
                throw new LegoCheckedException(630114L);
            }
        }
    }
    
    /**
     * <p>方法说明：确认告警<p>
     */
    public String confirmFault() {

        log.info("Begin FaultAction confirmFault function");
        // 生成批量操作列表
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        // A missing or empty selection is rejected before the permission check.
        if ((ids == null) || (ids.length == 0)) {
            throw new LegoCheckedException(630114L);
        }
        checkSelectFaultSecurity(ids);
        // One BatchOperation is built for each selected id, with only its target id set.
        for (int i = 0; i < ids.length; i++) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(ids[i]);
            batchOpList.add(bo);
        }
        // 批量确认
        User currentUser = (User) getSession().getAttribute("currentUser");
        // A service failure is answered with result code "350" and no operation log is written. On
        // success, the batch result is stored and a log entry is written. Both paths return null.
        try {
            BatchOperationResult result = faultService.confirmFault(batchOpList, currentUser.getUserName());
            this.setBatchOperationResult(result);
        } catch (Exception e) {
            log.error("faultService.clearAllFault error", e);
            this.responseResult("350");
            return null;
        }
        getOperateLog().normal("lego.lab.fault.confirmStatus", "lego.dic.module.fault");
        return null;
    }

    /**
     * <p>方法说明：取消确认告警<p>
     */
    public String cancelConfirmFault() {
        log.info("Begin FaultAction cancelConfirmFault function");
        // 生成批量操作列表
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        if ((ids == null) || (ids.length == 0)) {
            throw new LegoCheckedException(630114L);
        }
        checkSelectFaultSecurity(ids);
        for (int i = 0; i < ids.length; i++) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(ids[i]);
            batchOpList.add(bo);
        }
        // 批量取消确认
        try {
            BatchOperationResult result = faultService.cancelConfirmFault(batchOpList);
            this.setBatchOperationResult(result);
        } catch (Exception e) {
            log.error("faultService.clearAllFault error", e);
            this.responseResult("350");
            return null;
        }
        getOperateLog().normal("lego.lab.com.unconfirmaction", "lego.dic.module.fault");
        return null;
    }

    /**
     * <p>方法说明：告警手动清除<p>
     */
    public String clearFault() {
        log.info("Begin FaultAction clearFault function");
        // 生成批量操作列表
        List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
        if ((ids == null) || (ids.length == 0)) {
            throw new LegoCheckedException(630114L);
        }
        checkSelectFaultSecurity(ids);
        for (int i = 0; i < ids.length; i++) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(ids[i]);
            batchOpList.add(bo);
        }
        // 批量告警清除
        User currentUser = (User) getSession().getAttribute("currentUser");
        // There is no try/catch here, so a service exception goes to the caller instead of being
        // answered with "350".
        BatchOperationResult result = faultService.clearFault(batchOpList, currentUser.getUserName());
        this.setBatchOperationResult(result);
        getOperateLog().normal("lego.lab.fault.clearStatus", "lego.dic.module.fault");
        return null;
    }

    /**
     * <p>方法说明：导出当前告警<p>
     */
    public String exportCurtFault() {
        Boolean current = true;
        exportFault(current);
        return null;
    }

    /**
     * <p>方法说明：导出历史告警<p>
     */
    public String exportHisFault() {
        Boolean current = false;
        exportFault(current);
        return null;
    }

    private void exportFault(Boolean current) {
        // Stores the flag so that ExportUtil and the choice of operation log text below both see
        // the same current or historical mode.
        currentFault = current;
        log.info("Begin FaultAction exportFault function");
        // 指定告警
        if ((ids == null) || (ids.length == 0)) {
            throw new LegoCheckedException(630114L);
        }
        checkSelectFaultSecurity(ids);
        // The selected alarms are fetched by id and handed to ExportUtil together with the session
        // and response. The operation log below is written whether or not a file came back.
        FileUtil fu = ExportUtil.getInstance().export(this, getSession(),
                getResponse(), this.faultService.listFault(ids, null, null),
                currentFault);
        if (currentFault) {
            this.getOperateLog().normal("lego.lab.fault.exportCurrent",
                    "lego.dic.module.fault", "lego.lab.fault.alarm", true,
                    "lego.lab.fault.alarm.export", null);
        } else {
            this.getOperateLog().normal("lego.lab.fault.exportPast",
                    "lego.dic.module.fault", "lego.lab.fault.alarm", true,
                    "lego.lab.fault.alarm.export", null);
        }
        // When a file was produced, its download name is written to the response.
        if (null != fu) {
            String displayNameTemp = fu.getDownFileName();
            this.responseResult(displayNameTemp);
        }
    }

    /**
     * <p>方法说明：下载当前告警<p>
     */
    public void downloadCurtExport() {
        this.downloadExport();
    }

    /**
     * <p>方法说明：下载历史告警<p>
     */
    public void downloadHisExport() {
        this.downloadExport();
    }

    /**
     * <p>方法说明：告警的下载<p>
     */
    private void downloadExport() {
        // Always uses the "excel" FileUtil, so the path becomes <webapp
        // root>/export/<displayName>.<extension>.
        FileUtil fu = FileFactory.getFileUtil("excel");
        String displayNameTemp = this.getDisplayName();
        String downloadPath = getSession().getServletContext().getRealPath("")
                + File.separator + "export";
        if (null != fu) {
            String downloadFileName = downloadPath + File.separator
                    + displayNameTemp + "."
                    + fu.getStrExtend();
            // If displayName would put the file anywhere other than directly in the export folder,
            // e.g. through ".." or a path separator, nothing is sent and only a log line is
            // written.
            if (!isFileInFolder(downloadPath, downloadFileName)) {
                log.info("download file is not in export folder");
                return;
            }
            fu.setDownFileName(displayNameTemp);
            fu.setWriteFileName(downloadFileName);
            fu.downloadFile(this.getResponse());
        }
    }

    private static boolean isFileInFolder(String folder, String filePath) {
        // Both paths are made absolute and normalized before comparing, so "export/../x.xls"
        // resolves to the web root and fails. A file in a subfolder of export also fails, because
        // only the direct parent is compared.
        Path base = Paths.get(folder).toAbsolutePath().normalize();
        Path target = Paths.get(filePath).toAbsolutePath().normalize();
        return base.equals(target.getParent());
    }

    /**
     * <p><p>文件名称的合法性校验
     * 
     * @param alarmType 当前告警为0，否则为历史告警
     * @return 检验无误
     */
    public boolean checkFileName(int alarmType) {
        // Names longer than 64 characters fail. alarmType 0 needs "CurrentAlarms_" followed by
        // digits, and any other value needs "HistoryAlarms_" followed by digits; e.g.
        // "CurrentAlarms_123" passes for 0 but not for 1.
        String fileName = this.getDisplayName();
        if (fileName.length() > 64) {
            return false;
        }
        if (alarmType == 0) {
            if (fileName.matches("^CurrentAlarms_[0-9]+$")) {
                return true;
            }
        } else {
            if (fileName.matches("^HistoryAlarms_[0-9]+$")) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p>ids同数据库中id进行匹配<p>
     * 
     * @return 合法性判断标记
     */
    public boolean validateIds() {
        // Rejects a missing or empty selection, more than 100 ids, or any negative id.
        if ((null == this.ids) || (this.ids.length == 0)) {
            return false;
        }
        if (this.ids.length > 100) {
            return false;
        }
        
        for (long s : this.ids) {
            if (s < 0) {
                return false;
            }
        }
        FaultQueryCondition queryCond = new FaultQueryCondition();
        User currentUser = (User) getSession().getAttribute("currentUser");
        queryCond.setUserID(currentUser.getUserID());
        // Then requires that the user's full alarm query returns at least as many alarms as ids
        // were given; e.g. 3 ids pass when the user has 3 or more alarms.
        if (faultService.listAllFault(queryCond).size() < this.ids.length) {
            return false;
        }
        return true;
    }

    public List<Fault> getFaultList() {
        return faultList;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long[] getIds() {
        return (Long[]) ArrayDeepClone.deepClone(ids);
    }

    public void setIds(Long[] ids) {
        this.ids = (Long[]) ArrayDeepClone.deepClone(ids);
    }

    public Fault getFault() {
        return fault;
    }

    public void setFault(Fault fault) {
        this.fault = fault;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Service used for every alarm query and batch operation in this action; it is set through
     * setFaultService.
     */
    private FaultService faultService;

	public String getFaultAdviceForIntelligentDefend() {
		return faultAdviceForIntelligentDefend;
	}

	public void setFaultAdviceForIntelligentDefend(
			String faultAdviceForIntelligentDefend) {
		this.faultAdviceForIntelligentDefend = faultAdviceForIntelligentDefend;
	}
}
