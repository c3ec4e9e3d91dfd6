/*
 * Loads one page of detail records for a single alarm, current or historical, after checking that
 * a non-admin user listed that alarm id earlier in the same session. The alarm is fetched first,
 * because the brief parameters of each record are read using its fault define id. Each parameter
 * is resolved through resource texts, item by item for comma lists, and HTML-escaped before being
 * written back to its record. The service is looked up from ServiceContext on each call rather
 * than held in a field.
 */
package com.hs.lego.ui.plat.fault.webapp.action;

import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultDetail;
import com.hs.lego.cbb.fault.sdk.service.FaultService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.util.List;

/**
 * <p>@Description :[告警详情界面Action]<p>
 */

public class FaultDetailAction extends BaseAction {

    private static final long serialVersionUID = -7625375826004602745L;

    /**
     * Id of the alarm whose details are listed; it is required, and a null value is rejected.
     */
    private Long faultId;
    
    /**
     * Taken from the loaded alarm and copied onto every detail record on the page.
     */
    private String faultDefineId;

    public String getFaultDefineId() {
        return faultDefineId;
    }

    public void setFaultDefineId(String faultDefineId) {
        this.faultDefineId = faultDefineId;
    }

    private             List<FaultDetail>faultDetailList;

    private                  String sortField = null;

    private                  String sortType = null;

    private                  String hideIndex = null;

    /**
     * <p>方法说明：加载当前告警的详情信息<p>
     */
    public String listCurtFaultDetail() {
        Byte clearStatus = (byte) 0;
        listFaultDetail(clearStatus);
        return "success";
    }

    /**
     * <p>方法说明：加载历史告警的详情信息<p>
     */
    public String listHisFaultDetail() {
        Byte clearStatus = (byte) 1;
        listFaultDetail(clearStatus);

        return "success";
    }
    
    private void checkSelectFaultSecurity(){
        User currentUser = (User)this.getSession().getAttribute("currentUser");
        Boolean isAdmin = currentUser.getIsAdmin().equalsIgnoreCase("true");
        if(isAdmin){
            return; 
        }
        @SuppressWarnings("unchecked")
        List<Long> queryFaultIds = (List<Long>)getSession().getAttribute("queryFaultIds");
        // Non-admin users must have faultId among the ids of their last listed page; otherwise the
        // id is logged and LegoCheckedException 630114 is thrown.
        if( (null==queryFaultIds) || !queryFaultIds.contains(this.faultId) ){
            log.info("yue quan operation:faultId"+this.faultId);
            throw new LegoCheckedException(630114L);
        }
    }
    
    

    /**
     * <p>方法说明：加载告警的详情信息<p>
     * 
     * @param clearStatus 当前还是历史，历史告警为1，当前告警为0
     */
    private void listFaultDetail(Byte clearStatus) {
        // A missing id is rejected before the permission check and before any service call.
        if (null == faultId) {
            throw new LegoCheckedException(630114L);
        }
        checkSelectFaultSecurity();
        
        FaultService faultService = ServiceContext
                .getInstance().getService("faultService",
                        FaultService.class);
        // Paged by the inherited start and pageSize fields; total and the record list both come
        // from this page.
        Paging page = faultService.listFaultDetail(this.faultId, start, pageSize);
        //对于告警详情中的资源文件进行编码处理
        Fault fault = faultService.getFault(this.faultId);
        this.faultDefineId = fault.getFaultDefineId();
        total = page.getCount();
        faultDetailList = page.getData();
        for (FaultDetail faultDetail : faultDetailList) {
            String[] briefParams = faultDetail.getBriefParams(faultDefineId);
            for (int i = 0; i < briefParams.length; i++) {
                try {
                    // A dotted parameter is a resource key. A comma-separated value such as
                    // "a.x,b.y" becomes the two texts joined by a comma.
                    if(briefParams[i].contains(".")){
                        if (briefParams[i].contains(",")) {
                            String[] attacktypes = briefParams[i].split(",");
                            for (int j = 0; j < attacktypes.length; j++) {
                                if (0 == j) {
                                    briefParams[i] = getText(attacktypes[j]);
                                }else {
                                    briefParams[i] = briefParams[i]+","+getText(attacktypes[j]);
                                }
                            }
                        }else {
                            briefParams[i] = getText(briefParams[i]);
                        }
                    }
                    // Every parameter is escaped, whether it was resolved or not.
                    briefParams[i] = htmlEncode(briefParams[i]);
                } catch (Exception e) {
                    this.log.error(e.toString().replace("\r", "").replace("\n", "") , e);
                }
            }
            faultDetail.setBriefParams(briefParams);
            faultDetail.setFaultDefineId(this.faultDefineId);
        }
    }
    
    /**
     * <p>方法说明：对特殊字符进行转义<p>
     */
    public String htmlEncode(String text) {
        // "&" is replaced first so that the entities added by the later steps are not escaped
        // again; empty text is returned as it is.
        if (!text.isEmpty()) {
            text = text.replace("&", "&amp;");
            text = text.replace("<", "&lt;");
            text = text.replace(">", "&gt;");
            text = text.replace("\"","&quot;");
            text = text.replace("'", "&#39;");
            text = text.replace("(", "&#40;");
            text = text.replace(")", "&#41;");
        }
        return text;
    }

    public Long getFaultId() {
        return faultId;
    }

    public void setFaultId(Long faultId) {
        this.faultId = faultId;
    }

    public List<FaultDetail> getFaultDetailList() {
        return faultDetailList;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getHideIndex() {
        return hideIndex;
    }

    public void setHideIndex(String hideIndex) {
        this.hideIndex = hideIndex;
    }
    

}
