package com.hs.atic.bis.action;

import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入方向引流策略：列表（可按安全域、设备和引流IP，首页攻击表和安全域引流页面打开），启用，停止并删除
 */
public class DivertTacticsAction extends BaseAction {
    private static final long serialVersionUID = 1L;

    private Long zoneId;

    private Long dashBoardZoneId;

    private Long dashBoardDeviceId;

    private String dashBoardDivertIp;

    private Long[] ids;

    private List<DivertTacticsForm> divertList;

    private IDivertTacticsService divertTacticsService;

    public String listDivertTactics() {
        User user = (User) getSession().getAttribute("currentUser");
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("currentUserId", String.valueOf(user.getUserID()));
        queryMap.put("currentUserIsAdmin", user.getIsAdmin());
        Long zone = null == zoneId ? dashBoardZoneId : zoneId;
        if (null != zone) {
            queryMap.put("zoneId", String.valueOf(zone));
        }
        if (null != dashBoardDeviceId) {
            queryMap.put("deviceId", String.valueOf(dashBoardDeviceId));
        }
        if (null != dashBoardDivertIp) {
            queryMap.put("divertIp", dashBoardDivertIp);
        }
        Paging page = divertTacticsService.queryByPage(queryMap, getStart(), getPageSize());
        divertList = page.getData();
        setTotal(page.getCount());
        return SUCCESS;
    }

    public void startDivertTactics() {
        bathResult(divertTacticsService.startDivertTactics(batch(), operator(), fetchRequest().getRemoteAddr()));
    }

    public void deleteDivertTactics() {
        bathResult(divertTacticsService.deleteDivertTactics(batch(), true, operator(), fetchRequest().getRemoteAddr()));
    }

    private List<BatchOperation> batch() {
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        for (Long id : null == ids ? new Long[0] : ids) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(id);
            boList.add(bo);
        }
        return boList;
    }

    private String operator() {
        return ((User) getSession().getAttribute("currentUser")).getUserName();
    }

    public Long getZoneId() {
        return zoneId;
    }

    public void setZoneId(Long zoneId) {
        this.zoneId = zoneId;
    }

    public void setDashBoardZoneId(Long dashBoardZoneId) {
        this.dashBoardZoneId = dashBoardZoneId;
    }

    public void setDashBoardDeviceId(Long dashBoardDeviceId) {
        this.dashBoardDeviceId = dashBoardDeviceId;
    }

    public void setDashBoardDivertIp(String dashBoardDivertIp) {
        this.dashBoardDivertIp = dashBoardDivertIp;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public List<DivertTacticsForm> getDivertList() {
        return divertList;
    }

    public void setDivertTacticsService(IDivertTacticsService divertTacticsService) {
        this.divertTacticsService = divertTacticsService;
    }
}
