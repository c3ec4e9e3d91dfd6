package com.hs.lego.cbb.fault.dao;

import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;

/**
 * Storage of the alarms.
 */
public interface FaultDao {
    Paging listFault(FaultQueryCondition condition);

    List<Fault> listFault(Long[] ids, String sortField, String sortType);

    List<Fault> listAllFault(FaultQueryCondition condition);

    Paging listFaultDetail(Long faultID, int start, int length);

    Fault getFault(Long id);

    boolean queryAndDeleteLog(int total, int limit);

    Long createFault(Fault fault);

    Long restoreFault(Fault fault);

    String confirmFault(Long id, String confirmUser);

    String cancelConfirmFault(Long id);

    String clearFault(Long id, String clearUser);

    String confirmAndClearFault(Long id, String clearUser);

    void clearAllFault(String clearUser);

    /**
     * @return eight counts: severities 1 to 4 that are uncleared or unconfirmed, then severities 1
     *         to 4 that are both
     */
    long[] getFaultStatistic();

    void deleteFault(FaultQueryCondition condition);

    TopoObject getTopoObjectById(long moId);

    void deleteAllAlarmsByMoIds(List<Long> moIdList);

    Fault getCloudCleanFault(Long moId, String defineId);

    long getAllFaultCount(FaultQueryCondition condition);

    List<Fault> queryFault(FaultQueryCondition condition, int start, int pageSize);

    Integer getTransferFaultCount(FaultQueryCondition condition);

    List<Fault> listTransferFault(FaultQueryCondition condition);

    void dumpCurrentAlarmToHistory(int dumpSum);

    long getCurrentAlarmTotalCount();
}
