/*
 * Handles requests that add and remove per-device global blacklist and whitelist IP entries. Each
 * entry is given either as an address with a prefix length or as a start-end range.
 * checkBlackIpAndMask and checkWhiteIpAndMask validate and trim the submitted form. The save
 * methods then fill in start and end addresses and refuse any entry that overlaps a stored
 * whitelist or blacklist entry. They also split ranges into prefix segments, enforce one shared
 * entry limit, write an operation log and pass the form to the list service. Deletes log, call the
 * service and respond. Blacklist changes then mark the blacklist deploy state, and whitelist
 * changes mark the bypass deploy state.
 */
package com.hs.vsm.neglobal.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.neglobal.util.UpdateDeployState;
import com.hs.vsm.secservice.neglobal.common.CommonUtil;
import com.hs.vsm.secservice.neglobal.model.GloBlackListIpInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListIpInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * 全球黑名单和白名单 操作类
 * 
 */
public class GloBlackAndWhiteList extends BaseAction {

    /**
     * Module-scoped logger. The add and batch-delete messages pass request-derived text through
     * getcleanedMessage before it reaches this logger.
     */
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    /**
     * 黑名单IP 对象
     */
    private GloBlackListIpForm gloBlackListIpForm;

    /**
     * 黑名单表单对象
     */
    private GloBlackListForm gloBlackListForm;

    /**
     * maskType value for an address plus prefix length. Several methods compare against the
     * literal 0 instead, which is the same value.
     */
    public static final int IP_AND_MASK = 0;

    /**
     * maskType value for a start-end range. The literal 1 used in the log, fill and delete paths
     * is the same value.
     */
    public static final int IP_RANGE = 1;

    /**
     * 黑名单ip和掩码列表
     */
    private List<GloBlackListIpForm> blackListIpFormList;

    /**
     * 返回json的list
     */
    private List<GloBlackListForm> zifList;

    /**
     * 设备ID
     */
    private Long deviceId;

    /**
     * 黑名单接口
     */
    private IGloBlackListService gloBlackListService;

    /**
     * 白名单接口
     */
    private IGloWhiteListService gloWhiteListService;

    /**
     * 设备接口
     */
    private IAticDeviceService aticDeviceService;

    /**
     * 唯一标识
     */
    private Long pkid;

    /**
     * 用于批量删除黑名单和白名单id
     */
    private int[] pkids;

    /**
     * 白名单IP 对象
     */
    private GloWhiteListIpForm gloWhiteListIpForm;

    /**
     * 白名单单条下发对象
     */
    private GloWhiteListForm gloWhiteListForm;

    /**
     * 白名单ip和掩码列表
     */
    private List<GloBlackListIpForm> whiteListIpFormList;

    /**
     * 白名单发送json的list
     */
    private List<GloWhiteListForm> subList;

    private static final long serialVersionUID = -8414047553472489336L;
    private Long wid;

    /**
     * 保存全球黑名单IP和掩码
     */
    public void saveBlackListIp() {
        // The list exists only to pass the single deviceId to BisUtil.checkUserSecurity before
        // anything is read or written for that device.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(deviceId);
        BisUtil.checkUserSecurity(deviceList);
        // Copies the device id onto the form so the service stores the entry against the
        // requesting device.
        this.gloBlackListIpForm.setDeviceId(deviceId);
        // A false result ends the request with 'failure' and a failed-add operation log before
        // either list is queried.
        if (!checkBlackAndWhiteListService()) {
            responseResult("failure");

            getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                    "lego.dic.module.neGlobalApp", null, false, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.add.failed",
                    null);
            return;
        }
        String resultStr = "";
        // Both stored lists are loaded before the try block, so an exception from these queries is
        // not turned into the 'failure' response by the catch below. Either list may be null or
        // empty, and then its overlap check is skipped.
        List<GloWhiteListIpInfo> wIpList = gloWhiteListService.queryAllWhitelist(deviceId);
        List<GloBlackListIpInfo> bIpList = gloBlackListService.queryAllBlacklist(deviceId);
        // ipaddrs counts the prefix segments a range expands into and feeds the 40960 limit. It
        // stays 0 for an address-and-mask entry, so there only the stored counts are compared.
        int ipaddrs = 0;
        try {
            // For mask entries this stores the computed first and last subnet addresses on the
            // form. For range entries it forces intMask to 1, which is why range entries are later
            // logged as start-end rather than ip/mask.
            fillGloBlackListIpForm(gloBlackListIpForm);
            if (GloBlackAndWhiteList.IP_AND_MASK == gloBlackListIpForm.getMaskType()) {
                // The two-element result is read as [0] = first address and [1] = last address of
                // the subnet. This pair is what the overlap checks compare against stored entries.
                String[] srcIpRange = IPUtil.getSubnetRange(gloBlackListIpForm.getBlacklistIp(), gloBlackListIpForm.getIntMask());
                if (null != wIpList && !wIpList.isEmpty()) {
                    // Whitelist conflicts are checked before blacklist ones, so a subnet that
                    // overlaps both lists is reported as 'exist in whitelist'.
                    resultStr = checkIpInWhiteList(wIpList, srcIpRange);
                    if (null != resultStr) {
                        responseResult(resultStr);
                        getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                                "lego.dic.module.neGlobalApp", null, false,
                                "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.add.failed", null);
                        return;
                    }
                }

                if (null != bIpList && !bIpList.isEmpty()) {
                    // The same helper the whitelist save uses compares the new subnet with stored
                    // blacklist entries. An overlap with an earlier blacklist entry is therefore
                    // refused with 'exist in blacklist' rather than merged.
                    resultStr = checkWhiteIpInBlackList(bIpList, srcIpRange);
                    if (null != resultStr) {
                        responseResult(resultStr);
                        getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                                "lego.dic.module.neGlobalApp", null, false,
                                "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.add.failed", null);
                        return;
                    }
                }

                // A mask entry becomes exactly one child form covering the whole subnet.
                // blacklistIp is set to the subnet's first address, not the address the user
                // typed.
                zifList = new ArrayList<GloBlackListForm>();
                gloBlackListForm = new GloBlackListForm();
                gloBlackListForm.setBlacklistIp(srcIpRange[0]);
                gloBlackListForm.setStartIp(srcIpRange[0]);
                gloBlackListForm.setEndIp(srcIpRange[1]);
                gloBlackListForm.setMask(gloBlackListIpForm.getIntMask());
                gloBlackListForm.setDeviceId(String.valueOf(deviceId));
                // deleteFlag 0 is set on the parent form before it is handed to the service.
                gloBlackListIpForm.setDeleteFlag(0);
                zifList.add(gloBlackListForm);
                gloBlackListIpForm.setGloBlackListForms(zifList);
            } else if (GloBlackAndWhiteList.IP_RANGE == gloBlackListIpForm.getMaskType()) {
                // networkSegment2 keeps the raw start-end pair for the overlap checks.
                // networkSegment holds the range split into 'address/prefix' strings, and each one
                // becomes its own child entry.
                String[] networkSegment2 = new String[] { gloBlackListIpForm.getStartIp(), gloBlackListIpForm.getEndIp() };
                String[] networkSegment = IPUtil.getNetworkSegment(gloBlackListIpForm.getStartIp(), gloBlackListIpForm.getEndIp());
                ipaddrs = networkSegment.length;

                if (null != wIpList && !wIpList.isEmpty()) {
                    resultStr = checkIpInWhiteList(wIpList, networkSegment2);
                    if (null != resultStr) {
                        responseResult(resultStr);
                        getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                                "lego.dic.module.neGlobalApp", null, false,
                                "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.add.failed", null);
                        return;
                    }
                }

                if (null != bIpList && !bIpList.isEmpty()) {
                    resultStr = checkWhiteIpInBlackList(bIpList, networkSegment2);
                    if (null != resultStr) {
                        responseResult(resultStr);
                        getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.blacklist",
                                "lego.dic.module.neGlobalApp", null, false,
                                "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.add.failed", null);
                        return;
                    }
                }

                zifList = new ArrayList<GloBlackListForm>();
                for (String ipaddress : networkSegment) {
                    gloBlackListForm = new GloBlackListForm();
                    String[] ipMask = ipaddress.split("/");
                    gloBlackListForm.setBlacklistIp(ipMask[0]);
                    gloBlackListForm.setMask(Integer.valueOf(ipMask[1]));
                    if (gloBlackListForm.getMask() < 8) {
                        responseResult("ip range larger");
                        return;
                    }
                    gloBlackListForm.setDeviceId(String.valueOf(deviceId));
                    gloBlackListIpForm.setDeleteFlag(0);
                    zifList.add(gloBlackListForm);
                }
                gloBlackListIpForm.setGloBlackListForms(zifList);
            }

            // One limit covers both lists of the device: stored blacklist count plus whitelist
            // count plus new segments must stay below 40960. For example 40000 + 900 + 60 = 40960
            // is refused with 'toMuch', while 59 new segments would pass.
            int blistNums = gloBlackListService.queryAllBlackCount(deviceId);
            int wlistNums = gloWhiteListService.queryAllWhiteCount(deviceId);
            if (blistNums + wlistNums + ipaddrs >= 40960) {
                responseResult("toMuch"); // 大于40960条为上限
                getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.blacklist", "lego.dic.module.neGlobalApp", null,
                        false, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.add.failed", null);
                return;
            }

            // The name is null when no device service is set or the device is unknown, and the
            // operation log then receives null as its object name.
            String deviceName = this.getDeviceName(deviceId);
            String[] detailPara = null;
            if (gloBlackListIpForm.getMaskType() == 1) {
                detailPara = new String[] { gloBlackListIpForm.getStartIp() + "-" + gloBlackListIpForm.getEndIp() };
            } else {
                detailPara = new String[] { gloBlackListIpForm.getBlacklistIp() + "/" + gloBlackListIpForm.getIntMask() };
            }
            // The success operation log is written before saveBlackListIp runs. If the save
            // throws, the catch adds a failed-add log and answers 'failure'.
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.blacklist", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.add", detailPara);
            // The client-supplied address has CR and LF replaced before logging.
            logger.info("add newIpBlackList : " + this.getcleanedMessage(gloBlackListIpForm.getBlacklistIp()) + " successfully");

            gloBlackListService.saveBlackListIp(gloBlackListIpForm);
        } catch (Exception e) {
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.blacklist", "lego.dic.module.neGlobalApp", null,
                    false, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.add.failed", null);
            logger.error(e.getMessage());
            responseResult("failure");
            return;
        }

        // Reached only after the save returned normally. Marks the device's blacklist for
        // deployment, then answers 'success'.
        UpdateDeployState.setDeployBlistState(String.valueOf(deviceId));
        responseResult("success");
    }

    private String getcleanedMessage(String message) {
        // Null becomes an empty string, so concatenating the result into a log message never adds
        // the text 'null'.
        if (message == null) {
            return "";
        }
        // CR and LF become '_' so a request value cannot start a new log line. For example 'a\nb'
        // is logged as 'a_b'.
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }

    /**
     * 校验前端的全球黑名单IP地址和mask
     * 
     * @return 校验是否通过
     */
    public boolean checkBlackIpAndMask() {
        // A missing form fails validation and returns false.
        if (null == gloBlackListIpForm) return false;
        if (gloBlackListIpForm.getMaskType() == IP_AND_MASK) {
            // intMask is boxed, so a null value is rejected here before the range comparisons
            // below unbox it.
            if (null == gloBlackListIpForm.getIntMask()) return false;
            // The trimmed address is written back to the form, so the later save and log see it
            // without surrounding spaces.
            gloBlackListIpForm.setBlacklistIp(gloBlackListIpForm.getBlacklistIp().trim());
            String ip = gloBlackListIpForm.getBlacklistIp();
            // Allowed prefix lengths are 8 to 32 for IPv4 and 8 to 128 for IPv6, both ends
            // inclusive. An address of neither family fails.
            if (IPUtil.isIpv4(ip)) {
                boolean maskResult = gloBlackListIpForm.getIntMask() < 8
                        || gloBlackListIpForm.getIntMask() > 32;
                if (maskResult) return false;
            } else if (IPUtil.isIpv6(ip)) {
                boolean maskResult = gloBlackListIpForm.getIntMask() < 8
                        || gloBlackListIpForm.getIntMask() > 128;
                if (maskResult) return false;
            } else {
                return false;
            }

        } else if (gloBlackListIpForm.getMaskType() == IP_RANGE) {
            // Start and end are trimmed in place, like the single address above.
            gloBlackListIpForm.setStartIp(gloBlackListIpForm.getStartIp().trim());
            gloBlackListIpForm.setEndIp(gloBlackListIpForm.getEndIp().trim());
            // The pair passes only when both addresses are IPv4 or both are IPv6. A mixed pair,
            // such as an IPv4 start with an IPv6 end, fails.
            boolean maskResult = (!IPUtil.isIpv4(gloBlackListIpForm.getStartIp()) || !IPUtil.isIpv4(gloBlackListIpForm.getEndIp()))
                    && !(IPUtil.isIpv6(gloBlackListIpForm.getStartIp()) && IPUtil.isIpv6(gloBlackListIpForm.getEndIp()));
            if (maskResult) return false;
            // Only a compareTo result of exactly 1 rejects the range. Any other result lets it
            // through.
            int compare = IPUtil.compareTo(gloBlackListIpForm.getStartIp(), gloBlackListIpForm.getEndIp());
            if (compare == 1) return false;
        } else {
            return false;
        }
        return true;
    }

    /**
     * 根据设备ID获取设备名称
     *
     * @return 设备名称
     */
    private String getDeviceName(Long deviceID) {
        // The security check covers the deviceId field, while the lookup uses the parameter. Every
        // caller here passes that field, so both name the same device.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(deviceId);
        BisUtil.checkUserSecurity(deviceList);
        AticDevice aticDevice = null;
        // A null service or an unknown device yields null. deleteAllBlackListIp and
        // deleteAllWhiteListIp treat that null as an error, and the other callers just pass it on
        // to the operation log.
        if (null != aticDeviceService) {
            aticDevice = aticDeviceService.getDeviceByMoid(deviceID);
        }
        if (null != aticDevice) {
            return aticDevice.getName();
        }
        return null;
    }

    private void fillGloBlackListIpForm(GloBlackListIpForm form) {
        // Assigning to int unboxes intMask, so mask entries need a non-null prefix, which
        // checkBlackIpAndMask enforces.
        if (null != form && form.getMaskType() == 0) {
            int mask = form.getIntMask();
            // CommonUtil derives the first and last subnet address from the address and prefix.
            // These values overwrite any start and end the client sent.
            String startIp = CommonUtil.getMaskStartIp(form.getBlacklistIp(), mask);
            String endIp = CommonUtil.getMaskEndIp(form.getBlacklistIp(), mask);
            form.setStartIp(startIp);
            form.setEndIp(endIp);
        } else if (null != form) {
            // 如果是ip范围类型，将其强制置为1
            form.setIntMask(1);
        }
    }

    /**
     * 删除黑名单IP
     */
    public void deleteBlackListIp() {
        // Reloads the stored entry by pkid so the operation log shows the stored address or range,
        // not request values.
        this.gloBlackListIpForm = gloBlackListService.findByIpListId(pkid);
        String deviceName = this.getDeviceName(deviceId);
        String[] detailPara = null;

        // If no entry matches pkid, the method returns with no response, no log and no
        // deploy-state change.
        if (null == gloBlackListIpForm) return;
        if (gloBlackListIpForm.getMaskType() == 1) {
            detailPara = new String[] { gloBlackListIpForm.getStartIp() + "-" + gloBlackListIpForm.getEndIp() };
        } else {
            detailPara = new String[] { gloBlackListIpForm.getBlacklistIp() + "/" + gloBlackListIpForm.getIntMask() };
        }
        // The delete operation log is written before the service call, so it is recorded even if
        // the delete then throws.
        getOperateLog().info("com.hs.vsm.secservice.neglobal.button.delete.blacklist", "lego.dic.module.neGlobalApp", deviceName,
                false, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del", detailPara);
        gloBlackListService.deleteBlackListIp(getPkid());
        responseResult("success");
        // deviceId comes from the request, not from the loaded entry, and it alone decides which
        // device is marked for redeployment.
        UpdateDeployState.setDeployBlistState(String.valueOf(deviceId));
    }

    /**
     * 校验id[]
     *
     * @return 所有id均不为负数时返回true
     */
    public boolean validatePkids() {
        // A null array fails. An empty array passes because the loop has nothing to reject. Zero
        // counts as a valid id.
        if (null == pkids) return false;
        for (int testPkid : pkids) {
            if (testPkid < 0) return false;
        }
        return true;
    }

    /**
     * 批量删除黑名单IP
     */
    public void deleteBathBlackListIp() {
        // This short operation log is written before any deletion is attempted.
        getOperateLog().info("com.hs.vsm.secservice.neglobal.button.delete.blacklist", "lego.dic.module.neGlobalApp");
        String deviceName = this.getDeviceName(this.deviceId);

        // When the service is null no deletion runs, and bathResult receives whatever the
        // inherited batchOperationResult field already holds.
        if (null != gloBlackListService) {
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
            BatchOperation bo;

            // getPkids returns a copy, or an empty array when pkids is null, in which case no
            // operations are built. Every operation carries the same device name as its target
            // name.
            for (int i = 0; i < this.getPkids().length; i++) {
                bo = new BatchOperation();
                bo.setTargetId(pkids[i]);
                bo.setTargetName(deviceName);

                batchOpList.add(bo);
            }
            batchOperationResult = gloBlackListService.batchDelGloBlackList2(batchOpList);

            StringBuffer names = new StringBuffer();
            // Target names from the returned result are joined with ',' including a trailing one,
            // then stripped of line breaks before logging.
            for (BatchOperation bo2 : batchOperationResult.getResult()) {
                names.append(bo2.getTargetName()).append(',');
            }
            logger.info("delete ipBlackList : " + this.getcleanedMessage(names.toString()));
        }
        // The batch outcome goes to the inherited bathResult for the response. After that the
        // blacklist deploy state is marked whatever the per-item results were.
        bathResult(batchOperationResult);
        UpdateDeployState.setDeployBlistState(String.valueOf(deviceId));
    }

    public void deleteAllBlackListIp() {
        // A null device name or a missing blacklist service aborts before deleting anything. Both
        // write an operation log and throw LegoCheckedException with
        // VSM_DDOS_COMM_GETSERVICE_ERROR.
        String deviceName = this.getDeviceName(deviceId);
        if (null == deviceName || null == gloBlackListService) {
            logger.error("get aticDeviceService or gloBlackListService is error");
            getOperateLog().info("com.hs.vsm.secservice.neglobal.button.delete.allblacklist", "lego.dic.module.neGlobalApp",
                    deviceName, true, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del.allblacklist", null);
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }

        try {
            // Deletes every blacklist entry of the device, whose id is passed as a string. A
            // failure is logged, recorded and rethrown wrapped with the original exception as
            // cause.
            gloBlackListService.batchDelAllGloBlackList2(String.valueOf(deviceId));
        } catch (Exception e) {
            logger.error("delete all blacklist is failed");
            getOperateLog().info("com.hs.vsm.secservice.neglobal.button.delete.allblacklist", "lego.dic.module.neGlobalApp",
                    deviceName, true, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del.allblacklist", null);
            throw new LegoCheckedException(731047L, e);
        }
        logger.info("delete AllIpBlackList by Device: " + deviceName);

        // The success log, the 'success' response and the deploy-state mark happen only after the
        // service call returned.
        getOperateLog().info("com.hs.vsm.secservice.neglobal.button.delete.allblacklist", "lego.dic.module.neGlobalApp", deviceName,
                false, "com.hs.vsm.secservice.neglobal.blacklist.ip.oplog.del.allblacklist", new String[] { deviceName });
        responseResult("success");
        UpdateDeployState.setDeployBlistState(String.valueOf(deviceId));
    }

    public void deleteAllWhiteListIp() {
        // Follows the same steps as deleteAllBlackListIp but for the whitelist. On success it
        // marks the bypass deploy state rather than the blacklist one.
        String deviceName = this.getDeviceName(deviceId);
        if (null == deviceName || null == gloWhiteListService) {
            logger.error("get aticDeviceService or gloWhiteListService is error");
            throw new LegoCheckedException(AticErrorCodeDef.VSM_DDOS_COMM_GETSERVICE_ERROR);
        }

        try {
            gloWhiteListService.batchDelAllGloWhiteList2(String.valueOf(deviceId));
        } catch (Exception e) {
            logger.error("delete all whitelist is failed");
            getOperateLog().info("com.hs.vsm.secservice.neglobal.button.delete.allwhitelist", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del.allwhitelist", null);
            throw new LegoCheckedException(731048L, e);
        }
        logger.info("delete AllIpWhiteList by Device: " + deviceName);

        getOperateLog().info("com.hs.vsm.secservice.neglobal.button.delete.allwhitelist", "lego.dic.module.neGlobalApp", deviceName,
                false, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del.allwhitelist", new String[] { deviceName });
        responseResult("success");
        UpdateDeployState.setDeployBypassState(String.valueOf(deviceId));
    }

    /**
     * 保存全球白名单IP和掩码
     */
    public void saveWhiteListIp() {
        // Mirrors saveBlackListIp for the whitelist, with the same security check, segment split
        // and shared 40960 limit. The differences are the order of the overlap checks and the
        // bypass deploy state marked at the end.
        List<Long> deviceList = new ArrayList<Long>();
        deviceList.add(deviceId);
        BisUtil.checkUserSecurity(deviceList);
        gloWhiteListIpForm.setDeviceId(deviceId);
        if (!checkBlackAndWhiteListService()) {
            responseResult("failure");

            getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.whitelist", "lego.dic.module.neGlobalApp", null,
                    false, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", null);
            return;
        }
        String resultStr = "";

        // Both stored lists are queried outside the try, so failures here are not converted to
        // 'failure' by the catch.
        List<GloBlackListIpInfo> bIpList = gloBlackListService.queryAllBlacklist(deviceId);
        List<GloWhiteListIpInfo> wIpList = gloWhiteListService.queryAllWhitelist(deviceId);

        int ipaddrs = 0;
        try {
            // Fills start and end for mask entries or forces intMask to 1 for ranges, exactly as
            // on the blacklist side.
            fillGloWhiteListIpForm(gloWhiteListIpForm);
            if (GloBlackAndWhiteList.IP_AND_MASK == gloWhiteListIpForm.getMaskType()) {
                String[] subNetRange = IPUtil.getSubnetRange(gloWhiteListIpForm.getWhitelistIp(), gloWhiteListIpForm.getIntMask());
                if (null != bIpList && !bIpList.isEmpty()) {
                    // Here the blacklist is checked first, so a subnet overlapping both lists is
                    // reported as 'exist in blacklist'.
                    resultStr = checkWhiteIpInBlackList(bIpList, subNetRange);
                    if (null != resultStr) {
                        responseResult(resultStr);
                        getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.whitelist",
                                "lego.dic.module.neGlobalApp", null, false,
                                "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", null);
                        return;
                    }
                }

                if (null != wIpList && !wIpList.isEmpty()) {
                    // An overlap with a stored whitelist entry is refused as well, so a new
                    // whitelist entry cannot overlap an existing one.
                    resultStr = checkIpInWhiteList(wIpList, subNetRange);
                    if (null != resultStr) {
                        responseResult(resultStr);
                        getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.whitelist",
                                "lego.dic.module.neGlobalApp", null, false,
                                "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", null);
                        return;
                    }
                }

                // One child form covers the whole subnet. whitelistIp is set to the subnet's first
                // address and the mask is the submitted prefix.
                subList = new ArrayList<GloWhiteListForm>();
                gloWhiteListForm = new GloWhiteListForm();

                gloWhiteListForm.setWhitelistIp(subNetRange[0]);
                gloWhiteListForm.setStartIp(subNetRange[0]);
                gloWhiteListForm.setEndIp(subNetRange[1]);
                gloWhiteListForm.setMask(gloWhiteListIpForm.getIntMask());
                gloWhiteListForm.setDeviceId(String.valueOf(deviceId));
                subList.add(gloWhiteListForm);
                gloWhiteListIpForm.setGloWhiteListForms(subList);
            } else if (GloBlackAndWhiteList.IP_RANGE == gloWhiteListIpForm.getMaskType()) {
                // The raw start-end pair drives the overlap checks, while the 'address/prefix'
                // segments become the stored child entries and the count toward the limit.
                String[] networkSegment2 = new String[] { gloWhiteListIpForm.getStartIp(), gloWhiteListIpForm.getEndIp() };
                String[] networkSegment = IPUtil.getNetworkSegment(gloWhiteListIpForm.getStartIp(), gloWhiteListIpForm.getEndIp());
                ipaddrs = networkSegment.length;
                if (null != bIpList && !bIpList.isEmpty()) {
                    resultStr = checkWhiteIpInBlackList(bIpList, networkSegment2);
                    if (null != resultStr) {
                        responseResult(resultStr);
                        getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.whitelist",
                                "lego.dic.module.neGlobalApp", null, false,
                                "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", null);
                        return;
                    }
                }

                if (null != wIpList && !wIpList.isEmpty()) {
                    resultStr = checkIpInWhiteList(wIpList, networkSegment2);
                    if (null != resultStr) {
                        responseResult(resultStr);
                        getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.whitelist",
                                "lego.dic.module.neGlobalApp", null, false,
                                "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", null);
                        return;
                    }
                }

                subList = new ArrayList<GloWhiteListForm>();
                // Each segment is split on '/'. For example '2001:db8::/32' gives whitelistIp
                // '2001:db8::' and mask 32. A prefix below 8 ends the request with 'ip range
                // larger' before saving.
                for (String ipaddress : networkSegment) {
                    gloWhiteListForm = new GloWhiteListForm();
                    String[] ipMask = ipaddress.split("/");
                    gloWhiteListForm.setWhitelistIp(ipMask[0]);
                    gloWhiteListForm.setMask(Integer.valueOf(ipMask[1]));
                    if (gloWhiteListForm.getMask() < 8) {
                        responseResult("ip range larger");
                        return;
                    }
                    gloWhiteListForm.setDeviceId(String.valueOf(deviceId));
                    subList.add(gloWhiteListForm);
                }
                gloWhiteListIpForm.setGloWhiteListForms(subList);
            }

            int blistNums = gloBlackListService.queryAllBlackCount(deviceId);
            int wlistNums = gloWhiteListService.queryAllWhiteCount(deviceId);
            // Whitelist and blacklist share this one limit, counted from both stored lists plus
            // the new segments.
            if (blistNums + wlistNums + ipaddrs >= 40960) {
                responseResult("toMuch");
                getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.whitelist", "lego.dic.module.neGlobalApp", null,
                        false, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", null);
                return;
            }

            String deviceName = this.getDeviceName(deviceId);
            String[] detailPara = null;
            if (gloWhiteListIpForm.getMaskType() == 1) {
                detailPara = new String[] { gloWhiteListIpForm.getStartIp() + "-" + gloWhiteListIpForm.getEndIp() };
            } else {
                detailPara = new String[] { gloWhiteListIpForm.getWhitelistIp() + "/" + gloWhiteListIpForm.getIntMask() };
            }
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.whitelist", "lego.dic.module.neGlobalApp",
                    deviceName, false, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add", detailPara);
            logger.info("add newIpWhiteList : " + this.getcleanedMessage(gloWhiteListIpForm.getWhitelistIp()) + " successfully");
            // The success log precedes the save call. If the save throws, the catch records a
            // failed add and answers 'failure'.
            gloWhiteListService.saveWhiteListIp(gloWhiteListIpForm);
        } catch (Exception e) {
            getOperateLog().normal("com.hs.vsm.secservice.neglobal.button.create.whitelist", "lego.dic.module.neGlobalApp", null,
                    false, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.add.failed", null);
            logger.error(e.getMessage());
            responseResult("failure");
            return;
        }

        // Only a completed save reaches this point, and it marks the device's bypass deploy state
        // before answering 'success'.
        UpdateDeployState.setDeployBypassState(String.valueOf(deviceId));
        responseResult("success");
    }

    private boolean checkBlackAndWhiteListService() {
        if (null == gloBlackListService) {
            responseResult("failure");
        }

        if (null == gloWhiteListService) {
            responseResult("failure");
        }

        return true;
    }

    private String checkIpInWhiteList(List<GloWhiteListIpInfo> wIpList, String[] subNetRange) {
        // Returns 'exist in whitelist' for the first stored entry whose span crosses subNetRange,
        // or null if none does. Type 0 entries are expanded to their subnet bounds first, and type
        // 1 entries use their stored start and end. Entries of any other mask type are skipped.
        for (GloWhiteListIpInfo gloListIpInfo : wIpList) {
            if (gloListIpInfo.getMaskType() == 0) {
                String[] destNetRange = IPUtil.getSubnetRange(gloListIpInfo.getWhitelistIp(), gloListIpInfo.getIntMask());
                if (IPUtil4Atic.isCrossIpRange(destNetRange, subNetRange)) {
                    return "exist in whitelist";
                }
            } else if (gloListIpInfo.getMaskType() == 1) {
                String[] subNetRange2 = new String[] { gloListIpInfo.getStartIp(), gloListIpInfo.getEndIp() };

                if (IPUtil4Atic.isCrossIpRange(subNetRange2, subNetRange)) {
                    return "exist in whitelist";
                }
            }
        }
        return null;
    }

    private String checkWhiteIpInBlackList(List<GloBlackListIpInfo> bIpList, String[] subNetRange) {
        // Same scan over blacklist entries, returning 'exist in blacklist' on the first crossing.
        // Both save methods call it, so neither list accepts an entry overlapping a stored
        // blacklist entry.
        for (GloBlackListIpInfo gloListIpInfo : bIpList) {
            if (gloListIpInfo.getMaskType() == 0) {
                String[] destNetRange = IPUtil.getSubnetRange(gloListIpInfo.getBlacklistIp(), gloListIpInfo.getIntMask());
                if (IPUtil4Atic.isCrossIpRange(destNetRange, subNetRange)) {
                    return "exist in blacklist";
                }
            } else if (gloListIpInfo.getMaskType() == 1) {
                String[] subNetRange2 = new String[] { gloListIpInfo.getStartIp(), gloListIpInfo.getEndIp() };
                if (IPUtil4Atic.isCrossIpRange(subNetRange2, subNetRange)) {
                    return "exist in blacklist";
                }
            }
        }
        return null;
    }

    /**
     * 校验前端的全球白名单IP地址和mask
     *
     * @return 校验是否通过
     */
    public boolean checkWhiteIpAndMask() {
        boolean maskResult;
        // Applies the same rules as checkBlackIpAndMask. Prefixes must be 8 to 32 for IPv4 and 8
        // to 128 for IPv6. A range needs both ends of one family, and values are trimmed in place.
        if (gloWhiteListIpForm.getMaskType() == IP_AND_MASK) {
            if (null == gloWhiteListIpForm.getIntMask()) return false;
            gloWhiteListIpForm.setWhitelistIp(gloWhiteListIpForm.getWhitelistIp().trim());
            String ip = gloWhiteListIpForm.getWhitelistIp();
            if (IPUtil.isIpv4(ip)) {
                maskResult = gloWhiteListIpForm.getIntMask() < 8
                        || gloWhiteListIpForm.getIntMask() > 32;
                if (maskResult) return false;
            } else if (IPUtil.isIpv6(ip)) {
                maskResult = gloWhiteListIpForm.getIntMask() < 8
                        || gloWhiteListIpForm.getIntMask() > 128;
                if (maskResult) return false;
            } else {
                return false;
            }
        } else if (gloWhiteListIpForm.getMaskType() == IP_RANGE) {
            gloWhiteListIpForm.setStartIp(gloWhiteListIpForm.getStartIp().trim());
            gloWhiteListIpForm.setEndIp(gloWhiteListIpForm.getEndIp().trim());
            // True means the pair is rejected: the ends are neither both IPv4 nor both IPv6.
            maskResult = (!IPUtil.isIpv4(gloWhiteListIpForm.getStartIp()) || !IPUtil.isIpv4(gloWhiteListIpForm.getEndIp()))
                    && !(IPUtil.isIpv6(gloWhiteListIpForm.getStartIp()) && IPUtil.isIpv6(gloWhiteListIpForm.getEndIp()));
            if (maskResult) return false;
            // Only a compareTo result of exactly 1 rejects the range.
            int compare = IPUtil.compareTo(gloWhiteListIpForm.getStartIp(), gloWhiteListIpForm.getEndIp());
            if (compare == 1) return false;
        } else {
            return false;
        }

        return true;
    }

    private void fillGloWhiteListIpForm(GloWhiteListIpForm form) {
        // For mask entries the computed first and last subnet addresses replace the submitted
        // start and end. Ranges get intMask forced to 1.
        if (null != form && form.getMaskType() == 0) {
            int mask = form.getIntMask();
            String startIp = CommonUtil.getMaskStartIp(form.getWhitelistIp(), mask);
            String endIp = CommonUtil.getMaskEndIp(form.getWhitelistIp(), mask);
            form.setStartIp(startIp);
            form.setEndIp(endIp);
        } else if (null != form) {
            form.setIntMask(1);
        }
    }

    /**
     * 删除白名单
     */
    public void deleteWhiteListIp() {
        // Reloads the stored entry so the delete log shows its address or range.
        this.gloWhiteListIpForm = gloWhiteListService.findByIpListId(pkid);
        String deviceName = this.getDeviceName(deviceId);
        String[] detailPara = null;
        // No matching entry means a silent return with no response and no deploy-state change.
        if (null == gloWhiteListIpForm) return;
        if (gloWhiteListIpForm.getMaskType() == 1) {
            detailPara = new String[] { gloWhiteListIpForm.getStartIp() + "-" + gloWhiteListIpForm.getEndIp() };
        } else {
            detailPara = new String[] { gloWhiteListIpForm.getWhitelistIp() + "/" + gloWhiteListIpForm.getIntMask() };
        }
        getOperateLog().info("com.hs.vsm.secservice.neglobal.button.delete.whitelist", "lego.dic.module.neGlobalApp", deviceName,
                false, "com.hs.vsm.secservice.neglobal.whitelist.ip.oplog.del", detailPara);
        // The pkid field is used directly here. This is the same value getPkid returns on the
        // blacklist side.
        gloWhiteListService.deleteWhiteListIp(pkid);
        responseResult("success");
        // Whitelist deletions mark the bypass deploy state of the request's device.
        UpdateDeployState.setDeployBypassState(String.valueOf(deviceId));
    }

    /**
     * 批量删除白名单IP
     */
    public void deleteBathWhiteListIp() {
        // Logged before any deletion is attempted.
        getOperateLog().info("com.hs.vsm.secservice.neglobal.button.delete.whitelist", "lego.dic.module.neGlobalApp");
        String deviceName = this.getDeviceName(this.deviceId);

        if (null != gloWhiteListService) {
            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();
            BatchOperation bo;

            // Iterates over a copy of pkids, which is empty when pkids is null. Each operation is
            // named with the device name.
            for (int i = 0; i < this.getPkids().length; i++) {
                bo = new BatchOperation();
                bo.setTargetId(pkids[i]);
                bo.setTargetName(deviceName);
                batchOpList.add(bo);
            }
            // Per-item outcomes come back in the result. Their target names are joined with a
            // trailing ',' for the log.
            batchOperationResult = gloWhiteListService.batchDelGloWhiteList2(batchOpList);
            StringBuffer names = new StringBuffer();
            for (BatchOperation bo2 : batchOperationResult.getResult()) {
                names.append(bo2.getTargetName()).append(',');
            }
            logger.info("delete ipWhiteList : " + this.getcleanedMessage(names.toString()));
        }
        // The inherited bathResult reports the batch outcome. The bypass deploy state is marked
        // afterwards.
        bathResult(batchOperationResult);
        UpdateDeployState.setDeployBypassState(String.valueOf(deviceId));
    }

    public GloBlackListIpForm getGloBlackListIpForm() {
        return gloBlackListIpForm;
    }

    public void setGloBlackListIpForm(GloBlackListIpForm gloBlackListIpForm) {
        this.gloBlackListIpForm = gloBlackListIpForm;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    /**
     * deviceId is bound from the request. It decides the security check, the list queries, the
     * logged device name and which device's deploy state is marked.
     */
    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * @return the gloBlackListForm
     */
    public GloBlackListForm getGloBlackListForm() {
        return gloBlackListForm;
    }

    /**
     * @param gloBlackListForm
     *            the gloBlackListForm to set
     */
    public void setGloBlackListForm(GloBlackListForm gloBlackListForm) {
        this.gloBlackListForm = gloBlackListForm;
    }

    public List<GloBlackListIpForm> getBlackListIpFormList() {
        return blackListIpFormList;
    }

    public void setBlackListIpFormList(List<GloBlackListIpForm> blackListIpFormList) {
        this.blackListIpFormList = blackListIpFormList;
    }

    public IGloBlackListService getGloBlackListService() {
        return gloBlackListService;
    }

    public void setGloBlackListService(IGloBlackListService gloBlackListService) {
        this.gloBlackListService = gloBlackListService;
    }

    public List<GloBlackListForm> getZifList() {
        return zifList;
    }

    public void setZifList(List<GloBlackListForm> zifList) {
        this.zifList = zifList;
    }

    public Long getPkid() {
        return pkid;
    }

    public void setPkid(Long pkid) {
        this.pkid = pkid;
    }

    public int[] getPkids() {
        // Returns a copy so callers cannot change the stored ids. Null becomes an empty array,
        // which makes the batch deletes build no operations.
        if (null != pkids) {
            return pkids.clone();
        }
        return new int[0];
    }

    public void setPkids(int[] pkids) {
        // Stores a copy of the caller's array. Null stays null, so validatePkids rejects it.
        if (null != pkids) {
            this.pkids = pkids.clone();
        } else {
            this.pkids = null;
        }
    }

    public IGloWhiteListService getGloWhiteListService() {
        return gloWhiteListService;
    }

    public void setGloWhiteListService(IGloWhiteListService gloWhiteListService) {
        this.gloWhiteListService = gloWhiteListService;
    }

    public IAticDeviceService getAticDeviceService() {
        return aticDeviceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public GloWhiteListIpForm getGloWhiteListIpForm() {
        return gloWhiteListIpForm;
    }

    public void setGloWhiteListIpForm(GloWhiteListIpForm gloWhiteListIpForm) {
        this.gloWhiteListIpForm = gloWhiteListIpForm;
    }

    /**
     * @return the gloWhiteListForm
     */
    public GloWhiteListForm getGloWhiteListForm() {
        return gloWhiteListForm;
    }

    /**
     * @param gloWhiteListForm
     *            the gloWhiteListForm to set
     */
    public void setGloWhiteListForm(GloWhiteListForm gloWhiteListForm) {
        this.gloWhiteListForm = gloWhiteListForm;
    }

    public List<GloBlackListIpForm> getWhiteListIpFormList() {
        return whiteListIpFormList;
    }

    public void setWhiteListIpFormList(List<GloBlackListIpForm> whiteListIpFormList) {
        this.whiteListIpFormList = whiteListIpFormList;
    }

    public List<GloWhiteListForm> getSubList() {
        return subList;
    }

    public void setSubList(List<GloWhiteListForm> subList) {
        this.subList = subList;
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * @return the wid
     */
    public Long getWid() {
        return wid;
    }

    /**
     * @param wid
     *            the wid to set
     */
    public void setWid(Long wid) {
        this.wid = wid;
    }
}
