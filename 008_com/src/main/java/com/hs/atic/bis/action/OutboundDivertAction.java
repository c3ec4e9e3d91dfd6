package com.hs.atic.bis.action;

import com.hs.atic.sdk.bis.form.OutboundDivertTacticsForm;
import com.hs.atic.sdk.bis.service.IOutboundDivertTacticsService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.ui.plat.common.constants.LangPair;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 出方向引流策略：安全域策略中的添加页面（addDivertInPolicy.jsp）、列表和批量启用、停用、删除，由NFA执行
 */
public class OutboundDivertAction extends BaseAction {
    private static final long serialVersionUID = 1L;

    private static Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

    private OutboundDivertTacticsForm outboundDivertTacticsForm = new OutboundDivertTacticsForm();

    private String[] sourcePortList;

    private String[] desPortList;

    private Long zoneId;

    private String sourceIp;

    private String operType;

    private Long[] ids;

    private List<LangPair> strListDeviceSearchComb;

    private List<LangPair> outBoundProtocalList;

    private List<LangPair> outboundActionList;

    private String defDeviceId;

    private String defDeviceName;

    private List<OutboundDivertTacticsForm> divertList;

    private IOutboundDivertTacticsService outboundDivertTacticsService;

    private IAticDeviceService aticDeviceService;

    private IZoneService zoneService;

    /**
     * 添加页面：NFA设备、协议和动作
     */
    public String showAddOutboundDivert() {
        strListDeviceSearchComb = new ArrayList<LangPair>();
        for (AticDevice device : aticDeviceService.getNFA2000VDevicePrivilege(currentUser().getUserID())) {
            strListDeviceSearchComb.add(new LangPair(String.valueOf(device.getMoId()), device.getName()));
        }
        if (!strListDeviceSearchComb.isEmpty()) {
            defDeviceId = strListDeviceSearchComb.get(0).getLabel();
            defDeviceName = strListDeviceSearchComb.get(0).getValue();
        }
        outBoundProtocalList = new ArrayList<LangPair>();
        outBoundProtocalList.add(new LangPair("0", getText("atic.analysis.common.all")));
        outBoundProtocalList.add(new LangPair("6", "TCP"));
        outBoundProtocalList.add(new LangPair("17", "UDP"));
        outBoundProtocalList.add(new LangPair("1", "ICMP"));
        outboundActionList = new ArrayList<LangPair>();
        outboundActionList.add(new LangPair("1", getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.block")));
        outboundActionList.add(new LangPair("2", getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.limit")));
        outboundActionList.add(new LangPair("3", getText("com.hs.vsm.secservice.ddos.policy.outbound.filterAction.redirect")));
        return SUCCESS;
    }

    /**
     * 源IP是否属于该策略的安全域：是则success，否则提示信息
     */
    public void isIpExistedInPolicy() {
        long id = zoneService.getZoneIdByIp(sourceIp);
        if (null != zoneId && zoneId.longValue() == id) {
            responseResult("success");
        } else {
            responseResult(getText(id > 1 ? "atic.bis.divert.ip.belong.other" : "atic.bis.divert.ip.not.belong.zone"));
        }
    }

    /**
     * 保存并下发到NFA；应答success、repeat或错误码
     */
    public void addOutboundDivert() {
        OutboundDivertTacticsForm form = outboundDivertTacticsForm;
        form.setZoneId(zoneId);
        form.setSourcePort(null == sourcePortList ? null : String.join(",", sourcePortList));
        form.setDesPort(null == desPortList ? null : String.join(",", desPortList));
        form.setDivertMode(0);
        form.setOperator(currentUser().getUserName());
        form.setClientIp(fetchRequest().getRemoteAddr());
        List<OutboundDivertTacticsForm> olds = outboundDivertTacticsService.queryBySourceIp(form.getSourceIp());
        for (OutboundDivertTacticsForm old : null == olds ? new ArrayList<OutboundDivertTacticsForm>() : olds) {
            if (String.valueOf(old.getDeviceId()).equals(String.valueOf(form.getDeviceId()))
                && String.valueOf(old.getDesIp()).equals(String.valueOf(form.getDesIp()))) {
                responseResult("repeat");
                return;
            }
        }
        try {
            outboundDivertTacticsService.deployAndSaveOutboundDivertTactics(form, false);
            responseResult("success");
        } catch (LegoCheckedException e) {
            logger.error("add outbound divert failed, sourceIp=" + form.getSourceIp(), e);
            responseResult(String.valueOf(e.getErrorCode()));
        }
    }

    /**
     * 引流策略列表，可按安全域
     */
    public String listOutboundDivert() {
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("currentUserId", String.valueOf(currentUser().getUserID()));
        queryMap.put("currentUserIsAdmin", currentUser().getIsAdmin());
        if (null != zoneId) {
            queryMap.put("zoneId", String.valueOf(zoneId));
        }
        Paging page = outboundDivertTacticsService.queryByPage(queryMap, getStart(), getPageSize());
        divertList = page.getData();
        setTotal(page.getCount());
        return SUCCESS;
    }

    /**
     * 批量操作：operType为start、stop或delete
     */
    public void batchDivertOper() {
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        for (Long id : null == ids ? new Long[0] : ids) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(id);
            boList.add(bo);
        }
        String operator = currentUser().getUserName();
        String clientIp = fetchRequest().getRemoteAddr();
        BatchOperationResult result;
        if ("start".equals(operType)) {
            result = outboundDivertTacticsService.startDivertTactics(boList, operator, clientIp);
        } else if ("stop".equals(operType)) {
            result = outboundDivertTacticsService.stopDivertTactics(boList, operator, clientIp);
        } else if ("delete".equals(operType)) {
            result = outboundDivertTacticsService.deleteDivertTactics(boList, false, operator, clientIp);
        } else {
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
        }
        bathResult(result);
    }

    private User currentUser() {
        return (User) getSession().getAttribute("currentUser");
    }

    public OutboundDivertTacticsForm getOutboundDivertTacticsForm() {
        return outboundDivertTacticsForm;
    }

    public void setSourcePortList(String[] sourcePortList) {
        this.sourcePortList = sourcePortList;
    }

    public void setDesPortList(String[] desPortList) {
        this.desPortList = desPortList;
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public void setSourceIp(String sourceIp) {
        this.sourceIp = sourceIp;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public List<LangPair> getStrListDeviceSearchComb() {
        return strListDeviceSearchComb;
    }

    public List<LangPair> getOutBoundProtocalList() {
        return outBoundProtocalList;
    }

    public List<LangPair> getOutboundActionList() {
        return outboundActionList;
    }

    public String getDefDeviceId() {
        return defDeviceId;
    }

    public String getDefDeviceName() {
        return defDeviceName;
    }

    public List<OutboundDivertTacticsForm> getDivertList() {
        return divertList;
    }

    public void setOutboundDivertTacticsService(IOutboundDivertTacticsService outboundDivertTacticsService) {
        this.outboundDivertTacticsService = outboundDivertTacticsService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }
}
