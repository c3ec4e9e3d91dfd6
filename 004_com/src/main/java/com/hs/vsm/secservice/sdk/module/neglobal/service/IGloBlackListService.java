package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloBlackListIpInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;

import java.util.List;
import java.util.Map;

/**
 * The IP black lists of the devices: entries (ip/mask or range) and their subnets. Removing a
 * deployed subnet marks it (deleteFlag 1) so that the next deploy undoes it on the device.
 */
public interface IGloBlackListService {
    /**
     * @return a page of subnets (GloBlackListForm); conditions deviceId, blacklistIp, sortName, sortType
     */
    Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize);

    /**
     * @return a page of entries (GloBlackListIpForm); conditions deviceId, blacklistIp (an address
     *         inside the entry), sortName, sortType
     */
    Paging queryByPageNew(Map<String, String> conditionMap, int start, int pageSize);

    /**
     * @param ids subnet ids, comma separated
     */
    List<GloBlackListForm> getByIds(String ids);

    /**
     * @param ids entry ids, comma separated
     */
    List<GloBlackListIpForm> getByIdList(String ids);

    /**
     * @return the subnets other than id that have the address
     */
    List<GloBlackListForm> findEditExistIp(String blacklistIp, Long id);

    /**
     * @return the live subnets of the device that have the address
     */
    List<GloBlackListForm> findExistIp(String blacklistIp, String deviceId);

    /**
     * Changes the address of the subnet form.id; it is deployed again.
     */
    void editGloBlackList(GloBlackListForm form);

    /**
     * Adds a single-address subnet.
     */
    void saveGloBlackList(GloBlackListForm form);

    /**
     * @return the live subnets of the device, or null
     */
    List<GloBlackListInfo> queryAllBlacklists(Long deviceId);

    /**
     * @return the live entries of the device, or null
     */
    List<GloBlackListIpInfo> queryAllBlacklist(Long deviceId);

    /**
     * @return the number of live subnets of the device
     */
    int queryAllBlackCount(Long deviceId);

    /**
     * Adds an entry with its subnets (form.gloBlackListForms).
     */
    void saveBlackListIp(GloBlackListIpForm form);

    /**
     * @return the entry, or null
     */
    GloBlackListIpForm findByIpListId(Long pkid);

    /**
     * Removes an entry and its subnets.
     */
    void deleteBlackListIp(Long pkid);

    /**
     * Removes the entries whose ids are the operations' target ids.
     */
    BatchOperationResult batchDelGloBlackList2(List<BatchOperation> boList);

    /**
     * Removes every entry of the device.
     */
    void batchDelAllGloBlackList2(String deviceId);

    /**
     * Removes the subnets whose ids are the operations' target ids.
     */
    BatchOperationResult batchDelGloBlackList(List<BatchOperation> boList);

    /**
     * Adds the entries of an imported file: each operation's detail is a line ip/mask or start-end.
     */
    BatchOperationResult importSaveNewBlackList(List<BatchOperation> boList, String deviceId);

    /**
     * Adds the addresses of an imported file: each operation's detail is a line with one address.
     */
    BatchOperationResult saveBlackList(List<BatchOperation> boList, String deviceId);
}
