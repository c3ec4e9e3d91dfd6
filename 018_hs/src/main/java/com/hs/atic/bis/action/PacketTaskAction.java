package com.hs.atic.bis.action;

import com.hs.atic.bis.util.PacketBisUtil;
import com.hs.atic.sdk.bis.form.PacketTaskForm;
import com.hs.atic.sdk.util.ZonePairCopy;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.huawei.atic.policy.third.service.IPacketTaskService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抓包任务（安全域的攻击抓包）：列表（可按安全域和设备，首页攻击表打开），启动，停止或停止并删除勾选任务的安全域在其设备上的任务
 */
public class PacketTaskAction extends BaseAction {
    private static final long serialVersionUID = 1L;

    private Long dashBoardZoneId;

    private Long dashBoardDeviceId;

    private Long[] ids;

    private List<PacketTaskForm> packetTaskList;

    public String listPacketTask() {
        User user = (User) getSession().getAttribute("currentUser");
        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("currentUserId", String.valueOf(user.getUserID()));
        queryMap.put("currentUserIsAdmin", user.getIsAdmin());
        if (null != dashBoardZoneId) {
            queryMap.put("zoneId", String.valueOf(dashBoardZoneId));
        }
        if (null != dashBoardDeviceId) {
            queryMap.put("pcapDeviceId", String.valueOf(dashBoardDeviceId));
        }
        Paging page = service().queryByPage(queryMap, getStart(), getPageSize());
        packetTaskList = page.getData();
        setTotal(page.getCount());
        return SUCCESS;
    }

    /**
     * 启动任务，每个任务由其设备的采集器抓包
     */
    public void startPacketTask() {
        List<BatchOperation> boList = new ArrayList<BatchOperation>();
        for (Long id : null == ids ? new Long[0] : ids) {
            BatchOperation bo = new BatchOperation();
            bo.setTargetId(id);
            PacketTaskForm task = service().findById(id);
            Long collectorId = null == task ? null
                : PacketBisUtil.getICollectorDeviceService().getCollectorIdByDevId(task.getPcapDeviceId());
            if (null != collectorId) {
                bo.setOptDetail(PacketBisUtil.getCollectorService().getCollectorInfo(collectorId).getIpAddress());
            }
            boList.add(bo);
        }
        bathResult(service().batchStartPacketTask(boList));
    }

    /**
     * 停止勾选的任务：其安全域在其设备上的任务
     */
    public void stopPacketTask() {
        String result = "success";
        for (ZonePairCopy pair : zonePairs()) {
            String stopped = service().stopPacketTaskByZonePair(pair);
            result = "success".equals(result) ? stopped : result;
        }
        responseResult(result);
    }

    /**
     * 停止并删除勾选的任务：其安全域在其设备上的任务
     */
    public void deletePacketTask() {
        BatchOperationResult result = new BatchOperationResult();
        result.setResult(new ArrayList<BatchOperation>());
        for (ZonePairCopy pair : zonePairs()) {
            BatchOperationResult deleted = service().stopAndDelPacketTaskByZonePair(pair);
            result.getResult().addAll(deleted.getResult());
            result.setFailCount(result.getFailCount() + deleted.getFailCount());
        }
        bathResult(result);
    }

    /**
     * the zone and device of each ticked task
     */
    private List<ZonePairCopy> zonePairs() {
        List<ZonePairCopy> pairs = new ArrayList<ZonePairCopy>();
        for (Long id : null == ids ? new Long[0] : ids) {
            PacketTaskForm task = service().findById(id);
            if (null != task) {
                ZonePairCopy pair = new ZonePairCopy();
                pair.setZoneId(task.getZoneId());
                pair.setDeviceId(task.getPcapDeviceId());
                pairs.add(pair);
            }
        }
        return pairs;
    }

    private static IPacketTaskService service() {
        return PacketBisUtil.getPacketTaskService();
    }

    public Long getDashBoardZoneId() {
        return dashBoardZoneId;
    }

    public void setDashBoardZoneId(Long dashBoardZoneId) {
        this.dashBoardZoneId = dashBoardZoneId;
    }

    public Long getDashBoardDeviceId() {
        return dashBoardDeviceId;
    }

    public void setDashBoardDeviceId(Long dashBoardDeviceId) {
        this.dashBoardDeviceId = dashBoardDeviceId;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public List<PacketTaskForm> getPacketTaskList() {
        return packetTaskList;
    }
}
