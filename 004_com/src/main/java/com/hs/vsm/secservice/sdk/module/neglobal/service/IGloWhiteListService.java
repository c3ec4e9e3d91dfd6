package com.hs.vsm.secservice.sdk.module.neglobal.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListIpInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;

import java.util.List;
import java.util.Map;

/**
 * The IP white lists of the devices: entries (ip/mask or range) and their subnets. Removing a
 * deployed subnet marks it (deleteFlag 1) so that the next deploy undoes it on the device.
 */
public interface IGloWhiteListService {
    /**
     * @return a page of subnets (GloWhiteListForm); conditions deviceId, whitelistIp, sortName, sortType
     */
    Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize);

    /**
     * @return a page of entries (GloWhiteListIpForm); conditions deviceId, whitelistIp (an address
     *         inside the entry), sortName, sortType
     */
    Paging queryByPageNew(Map<String, String> conditionMap, int start, int pageSize);

    /**
     * @param ids subnet ids, comma separated
     */
    List<GloWhiteListForm> getByIds(String ids);

    /**
     * @param ids entry ids, comma separated
     */
    List<GloWhiteListIpForm> getByIdList(String ids);

    /**
     * @return the subnets other than id that have the address
     */
    List<GloWhiteListForm> findEditExistIp(String whitelistIp, Long id);

    /**
     * @return the live subnets of the device that have the address
     */
    List<GloWhiteListForm> findExistIp(String whitelistIp, String deviceId);

    /**
     * Changes the address of the subnet form.wid; it is deployed again.
     */
    void editGloWhiteList(GloWhiteListForm form);

    /**
     * Adds a single-address subnet.
     */
    void saveGloWhiteList(GloWhiteListForm form);

    /**
     * @return the live subnets of the device, or null
     */
    List<GloWhiteListInfo> queryAllWhiteLists(Long deviceId);

    /**
     * @return the live entries of the device, or null
     */
    List<GloWhiteListIpInfo> queryAllWhitelist(Long deviceId);

    /**
     * @return the number of live subnets of the device
     */
    int queryAllWhiteCount(Long deviceId);

    /**
     * Adds an entry with its subnets (form.gloWhiteListForms).
     */
    void saveWhiteListIp(GloWhiteListIpForm form);

    /**
     * @return the entry, or null
     */
    GloWhiteListIpForm findByIpListId(Long pkid);

    /**
     * Removes an entry and its subnets.
     */
    void deleteWhiteListIp(Long pkid);

    /**
     * Removes the entries whose ids are the operations' target ids.
     */
    BatchOperationResult batchDelGloWhiteList2(List<BatchOperation> boList);

    /**
     * Removes every entry of the device.
     */
    void batchDelAllGloWhiteList2(String deviceId);

    /**
     * Removes the subnets whose ids are the operations' target ids.
     */
    BatchOperationResult batchDelGloWhiteList(List<BatchOperation> boList);

    /**
     * Adds the entries of an imported file: each operation's detail is a line ip/mask or start-end.
     */
    BatchOperationResult importSaveNewWhiteList(List<BatchOperation> boList, String deviceId);

    /**
     * Adds the addresses of an imported file: each operation's detail is a line with one address.
     */
    BatchOperationResult saveWhiteList(List<BatchOperation> boList, String deviceId);
}
