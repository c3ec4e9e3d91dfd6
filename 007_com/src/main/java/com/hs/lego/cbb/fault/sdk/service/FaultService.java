package com.hs.lego.cbb.fault.sdk.service;

import com.hs.lego.cbb.fault.sdk.model.Fault;
import com.hs.lego.cbb.fault.sdk.model.FaultQueryCondition;
import com.hs.lego.cbb.fault.sdk.model.FaultVO;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import java.util.List;

/**
 * Faults (alarms): queries, creation and restore, confirm and clear.
 */
public interface FaultService {
    Paging listFault(FaultQueryCondition condition);

    List<Fault> listFault(Long[] ids, String sortField, String sortType);

    List<Fault> listAllFault(FaultQueryCondition condition);

    Paging listFaultDetail(Long faultID, int start, int length);

    Fault getFault(Long id);

    void createFault(FaultVO fault);

    void restoreFault(FaultVO fault);

    BatchOperationResult confirmFault(List<BatchOperation> batchOpList, String confirmUser);

    BatchOperationResult cancelConfirmFault(List<BatchOperation> batchOpList);

    BatchOperationResult clearFault(List<BatchOperation> batchOpList, String clearUser);

    void clearAllFault(String clearUser);

    long[] getStatistic(Long userid);

    BatchOperationResult confirmAndClearFault(Long[] ids, String clearUser);

    TopoObject getTopoObjectById(long moId);

    void deleteAllAlarmsByMoIds(List<Long> moIdList);

    Fault queryByAlarmResult(Long moId, String defineId);

    long getAllFaultCount(FaultQueryCondition condition);

    List<Fault> queryFault(FaultQueryCondition condition, int start, int pageSize);
}
