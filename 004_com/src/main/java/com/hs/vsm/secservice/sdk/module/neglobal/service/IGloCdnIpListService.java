package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;

import java.util.List;
import java.util.Map;

/**
 * The proxy (CDN) IP lists of the devices. Removing a deployed entry marks it (deleteFlag) so that
 * the next deploy undoes it on the device.
 */
public interface IGloCdnIpListService {
    /**
     * @return a page of GloCdnIpListForm; conditions deviceId, ipAddress, sortName, sortType
     */
    Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize);

    /**
     * @param ids entry ids, comma separated
     */
    List<GloCdnIpListForm> getByIdList(String ids);

    /**
     * @return the live entries of the device that overlap startIp-endIp
     */
    List<GloCdnIpListForm> findExistIp(String startIp, String endIp, String deviceId);

    /**
     * @return the number of live entries of the device
     */
    int queryCountCdnIpByDeviceId(Long deviceId);

    void saveGloCdnIpList(GloCdnIpListForm form);

    /**
     * Removes the entries whose ids are the operations' target ids.
     */
    BatchOperationResult batchDelGloCdnIpList(List<BatchOperation> boList);

    /**
     * Removes every entry of the device.
     */
    void delAllGloCdnIpList(String deviceId);

    /**
     * Adds the entries of an imported file: each operation's detail is a line ip/mask or start-end.
     */
    BatchOperationResult importSaveCdnIpList(List<BatchOperation> boList, String deviceId);
}
