package com.hs.atic.sdk.bis.unicom.service;

import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;

import java.util.List;

/**
 * Divert tactics of the clean tasks, pushed to one router at a time.
 */
public interface IUnicomDivertTacticsService {
    /**
     * @param deviceId the router
     * @param zoneId the zone
     * @param zoneIp the diverted address
     * @return the divert tactic, or null
     */
    DivertTacticsForm getDivertTacticsByZoneIp(Long deviceId, Long zoneId, String zoneIp);

    /**
     * Adds the divert tactics carried by the operations (extTargetId) on the router.
     *
     * @return the result of each operation
     */
    BatchOperationResult batchAddUnicomDivertTactics(String taskId, String deviceIp, List<BatchOperation> boList,
        String userName, String terminalIp);

    /**
     * Removes the divert tactics carried by the operations (extTargetId) from the router.
     *
     * @return the result of each operation
     */
    BatchOperationResult stopUnicomDivertTactics(String taskId, String deviceIp, List<BatchOperation> boList,
        String userName, String terminalIp);
}
