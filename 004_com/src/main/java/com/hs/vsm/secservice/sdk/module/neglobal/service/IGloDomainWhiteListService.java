package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;

import java.util.List;
import java.util.Map;

/**
 * The HTTP domain white lists of the devices. Removing a deployed domain marks it (deleteFlag 1) so
 * that the next deploy undoes it on the device.
 */
public interface IGloDomainWhiteListService {
    /**
     * @return a page of GloDomainWhiteListForm; conditions deviceId, domainWhite, sortName, sortType
     */
    Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize);

    /**
     * @param ids domain ids, comma separated
     */
    List<GloDomainWhiteListForm> getByIds(String ids);

    /**
     * @return the number of live domains of the device
     */
    int queryAllWhiteCount(Long deviceId);

    /**
     * Adds the domain unless the device already has it.
     */
    void saveGloDomainWhiteByWhite(GloDomainWhiteListForm form);

    /**
     * Removes the domains whose ids are the operations' target ids.
     */
    BatchOperationResult batchDelGloDomainWhiteList(List<BatchOperation> boList);

    /**
     * Removes every domain of the device.
     */
    BatchOperationResult delAllGloWhiteList(String deviceId);

    /**
     * Adds the domains of an imported file: each operation's detail is a line with one domain.
     */
    BatchOperationResult saveWhiteList(List<BatchOperation> boList, String deviceId);
}
