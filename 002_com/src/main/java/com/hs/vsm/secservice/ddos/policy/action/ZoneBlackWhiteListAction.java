/*
 * Serves the zone IP black and white list pages: listing entries page by page, adding one entry,
 * deleting chosen entries and deleting every entry of one list type for a zone. Request values and
 * collaborators arrive through the setters, and each action then requires a non-null zoneId,
 * passes the zone's managed-object id to BisUtil.checkUserSecurity, and calls
 * IBlackWhiteListService with list type 1 for the black list or 2 for the white list. Results go
 * back as the zoneBlackWhitelistIpFormsList field plus session paging values, or as a
 * responseResult text together with an operation-log entry. The zoneId field is shared state:
 * queryMoidByZoneId cuts a comma-separated value down to its first id, so it has to run before any
 * later parse of zoneId.
 */
package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.bis.util.BisUtil;
import com.hs.atic.bis.util.ZoneBisUtil;
import org.apache.commons.lang3.StringUtils;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.dao.ZoneDao;
import com.hs.atic.zone.model.ZoneInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.sdk.exception.SecServiceErrorCodeDef;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * @desc 分区黑白名单Action
 */
public class ZoneBlackWhiteListAction extends BaseAction {
    private static final long serialVersionUID = 8985210199496182780L;

    /**
     * 分区ID
     */
    private String zoneId;

    /**
     * 黑白名单ip
     */
    private String zoneBlackWhiteListIp;

    /**
     * 分区黑名单表单列表
     */
    private List<ZoneBlackWhiteForm> zoneBlackWhitelistIpFormsList;
    
    /**
     * 分区黑名单添加表单
     */
    private ZoneBlackWhiteForm addZoneBlackListForm;
    
    /**
     * 分区白名单添加表单
     */
    private ZoneBlackWhiteForm addZoneWhiteListForm;
    
    /**
     * <FORM ID>
     */
    private Long[] pkids;
    /**
     * <FORM address>
     */
    private String[] ipAddressAndMasks;
    
    /**
     * <FORM address>
     */
    private String ipAddress;
    
    /**
     * <BLACK WHITE LIST service>
     */
    private IBlackWhiteListService blackWhiteListService;
    
    /**
     * Both sort values reach the query only when checkParams accepts them and sortField equals
     * zoneBlackWhiteListIp, ignoring case; that name is then mapped to the column key ipAddress.
     */
    private String sortType;
    private String sortField;
    
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);
    
    /**
     * <zoneDao>
     */
    private ZoneDao zoneDao;

    /**
     * <获取分区黑名单列表>
     *
     * @return String
     */
    public String showZoneBlackList() {

        // Logs the address filter exactly as received, before the null check on zoneId.
        logger.info("showZoneBlackList zoneBlackWhiteListIp:" + zoneBlackWhiteListIp);

        // The list starts out empty and is replaced only when the page query returns, so an
        // exception in any step between leaves it empty.
        zoneBlackWhitelistIpFormsList = new ArrayList<ZoneBlackWhiteForm>();
        // This check must come before queryMoidByZoneId, which calls contains on zoneId and would
        // otherwise fail with a NullPointerException instead of this error code.
        if (null == zoneId) {
            throw new LegoCheckedException(630111L);
        }

        // Besides checking access, this call narrows a comma list such as "12,34" in zoneId to
        // "12", which is the value then put into queryMap.
        BisUtil.checkUserSecurity(queryMoidByZoneId());

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("zoneId",zoneId);
        // Type 1 selects black-list rows, and deleteFlag 0 matches the value the save methods
        // write.
        queryMap.put("blackWhiteType",String.valueOf(1));
        queryMap.put("deleteFlag",String.valueOf(0));
        // The address filter is added, trimmed, only when AticUtil.isNull rejects it; otherwise
        // every address of the zone is returned.
        if (!AticUtil.isNull(zoneBlackWhiteListIp)) {
            queryMap.put("ipAddress",zoneBlackWhiteListIp.trim());
        }
        // A rejected or different sort field leaves both sort keys out, so the service's default
        // order applies.
        if (checkParams(sortField, sortType) && sortField.equalsIgnoreCase("zoneBlackWhiteListIp")) {
            queryMap.put("sortName", "ipAddress");
            queryMap.put("sortType",sortType);
        }

        // start and pageSize come from the base action; the returned Paging supplies both the rows
        // and the total count.
        Paging page = blackWhiteListService.queryByPage(queryMap,this.start,this.pageSize);


        zoneBlackWhitelistIpFormsList = page.getData();
        // Paging values are kept in the session as well as in the total, so later requests in the
        // same session can read them.
        this.getSession().setAttribute("pageSize", this.getPageSize());
        this.getSession().setAttribute("start", this.getStart());
        this.setTotal(page.getCount());

        return "success";
    }

    /**
     * Returns true only when both values are non-empty, name holds only letters, digits, '|' or
     * '_', and type trimmed is asc or desc in any case. For example, ("zoneBlackWhiteListIp", "
     * DESC") passes, while ("ip address", "desc") fails because of the space.
     */
    private boolean checkParams(String name, String type) {
        if (AticUtil.isNull(type) || AticUtil.isNull(name)) {
            return false;
        }
        // Inside the brackets '|' is a literal character, not alternation, so a name such as "a|b"
        // matches.
        String regular = "^[A-Za-z0-9|_]+$";
        if (!(Pattern.matches(regular, name) &&
                (type.trim().equalsIgnoreCase("desc") ||
                        type.trim().equalsIgnoreCase("asc")))) {
            return false;
        }
        return true;
    }

    /**
     * <获取分区白名单列表>
     *
     * @return String
     */
    public String showZoneWhiteList() {

        // Same flow as showZoneBlackList, except that the address filter is not logged first.
        zoneBlackWhitelistIpFormsList = new ArrayList<ZoneBlackWhiteForm>();

        if (null == zoneId) {
            throw new LegoCheckedException(630111L);
        }

        BisUtil.checkUserSecurity(queryMoidByZoneId());

        Map<String, String> queryMap = new HashMap<String, String>();
        queryMap.put("zoneId",zoneId);
        // Type 2 selects white-list rows; the other query keys match the black-list query.
        queryMap.put("blackWhiteType",String.valueOf(2));
        queryMap.put("deleteFlag",String.valueOf(0));
        if (!AticUtil.isNull(zoneBlackWhiteListIp)) {
            queryMap.put("ipAddress",zoneBlackWhiteListIp.trim());
        }
        if (checkParams(sortField, sortType) && sortField.equalsIgnoreCase("zoneBlackWhiteListIp")) {
            queryMap.put("sortName", "ipAddress");
            queryMap.put("sortType",sortType);
        }
        Paging page = blackWhiteListService.queryByPage(queryMap,this.start,this.pageSize);


        zoneBlackWhitelistIpFormsList = page.getData();
        this.getSession().setAttribute("pageSize", this.getPageSize());
        this.getSession().setAttribute("start", this.getStart());
        this.setTotal(page.getCount());

        return "success";
    }


    /**
     * <添加分区黑名单动作入口>
     *
     * @return String
     */
    public String addZoneBlackList() {

        // Only checks that zoneId is set and the user may access the zone before returning the add
        // view; nothing is saved here.
        if (null == zoneId) {
            throw new LegoCheckedException(630111L);
        }

        BisUtil.checkUserSecurity(queryMoidByZoneId());

        return "success";
    }

    /**
     * Builds a list of at most one managed-object id. A value with a comma keeps its first part,
     * which is also written back to zoneId; a blank value yields an empty list. A part that is not
     * a number after trimming throws NumberFormatException.
     */
    private List<Long> queryMoidByZoneId() {
        List<Long> moIDList = new ArrayList<Long>();
        if (zoneId.contains(",")){
            String[] deviceIdTemp = zoneId.split(",");
            // The field is overwritten, so "12,34" becomes "12" for every later use in the same
            // action.
            zoneId = deviceIdTemp[0];
            moIDList.add(ZoneBisUtil.getMoidByZoneid(Long.parseLong(zoneId.trim())));
        } else if (StringUtils.isNotBlank(zoneId)) {
            moIDList.add(ZoneBisUtil.getMoidByZoneid(Long.parseLong(zoneId.trim())));
        }
        return moIDList;
    }

    /**
     * <添加分区白名单动作入口>
     *
     * @return String
     */
    public String addZoneWhiteList() {
        // Mirrors addZoneBlackList, with an extra info log entry.
        if (null == zoneId) {
            throw new LegoCheckedException(630111L);
        }

        BisUtil.checkUserSecurity(queryMoidByZoneId());

        logger.info("addZoneWhiteList step in add zone whitelist");
        return "success";
    }

    /**
     * <保存分区黑名单动作>
     */
    public void saveZoneBlackList() {

        // Saves one black-list entry. Errors up to the policy lookup throw; errors after that are
        // answered through responseResult and the operation log.
        if (null == zoneId) {
            throw new LegoCheckedException(630111L);
        }

        // Must run before the Long.parseLong(zoneId) calls below, since it reduces a comma list to
        // one id that those calls can parse.
        BisUtil.checkUserSecurity(queryMoidByZoneId());

        // A zone with no applied policy cannot take entries; this exception is thrown outside the
        // try block, so it reaches the caller instead of being answered as failed.
        ZonePolicyApplyForm zonePolicyApplyForm = ZoneReferUtil.getZonePolicyService().queryByZoneId(Long.parseLong(zoneId),1);

        if (null == zonePolicyApplyForm) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_POLICY_ZONE_POLICY_NOTEXSIT);
        }

        // Both start with defaults so the catch block and the success log always have values, even
        // if the failure happens before the zone name is read.
        String zoneName = "";
        String[] detailPara = new String[]{""};
        try {
            zoneName = zonePolicyApplyForm.getZoneName();
            if (addZoneBlackListForm == null) {
                logger.error("save zone blacklist addZoneBlackListForm is null");
                responseResult("form is null");
                return;
            }
            String blackListIpAddress = addZoneBlackListForm.getIpAddress();
            Integer mask = addZoneBlackListForm.getMask();
            if (AticUtil.isNull(blackListIpAddress)) {
                logger.error("save zone blacklist blackListIpAddress is null");
                responseResult("blacklist ip address is null");
                return;
            }
            // The address is checked before the mask because valiateMask picks the allowed mask
            // range from the address family.
            if (!valiateIp(blackListIpAddress)) {
                detailPara = new String[]{blackListIpAddress};
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.create.blacklist",
                        "com.hs.vsm.secservice.ddos.policy.module",zoneName,false,"com.hs.vsm.secservice.ddos.policy.blacklist.ip.incorrect.oplog.add",detailPara);
                responseResult("blacklist ip format is incorrect");
                return;
            }
            // A null mask throws on unboxing inside valiateMask; the catch below turns that into a
            // failed response.
            if (!valiateMask(blackListIpAddress, mask)) {
                detailPara = new String[]{blackListIpAddress + "/" + mask};
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.create.blacklist",
                        "com.hs.vsm.secservice.ddos.policy.module",zoneName,false,"com.hs.vsm.secservice.ddos.policy.blacklist.ip.mask.incorrect.oplog.add",detailPara);
                responseResult("blacklist mask format is incorrect");
                return;
            }

            // Type, delete flag and zone id are set here, overriding any values the request put
            // into the form.
            addZoneBlackListForm.setBlackWhiteType(1);
            addZoneBlackListForm.setDeleteFlag(0);
            addZoneBlackListForm.setZoneId(Long.parseLong(zoneId));
            // The service's return value decides the reply: 1 and 2 each log and answer that the
            // address already exists in a list, 1000 answers that the limit is reached, and any
            // other value continues to the success log.
            int blackWhilteType = blackWhiteListService.saveZoneBlackWhiteList(addZoneBlackListForm);
            if (blackWhilteType == 1) {
                detailPara = new String[]{blackListIpAddress + "/" + mask};
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.create.blacklist",
                        "com.hs.vsm.secservice.ddos.policy.module",zoneName,false,"com.hs.vsm.secservice.ddos.policy.blacklist.ip.address.is.exist",detailPara);
                responseResult("zone black list is exist");
                return;
            }
            else if (blackWhilteType == 2) {
                detailPara = new String[]{blackListIpAddress + "/" + mask};
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.create.blacklist",
                        "com.hs.vsm.secservice.ddos.policy.module",zoneName,false,"com.hs.vsm.secservice.ddos.policy.whitelist.ip.address.is.exist",detailPara);
                responseResult("zone white list is exist");
                return;
            }
            else if (blackWhilteType == 1000) {
                // The limit case answers without writing an operation-log entry.
                responseResult("max number of black lists");
                return;
            }
            detailPara = new String[]{blackListIpAddress + "/" + mask};

        } catch(Exception e) {
            // Any exception after the policy lookup is logged as a failed add without detail
            // parameters and answered with failed.
            getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.create.blacklist",
                    "com.hs.vsm.secservice.ddos.policy.module",zoneName,false,"com.hs.vsm.secservice.ddos.policy.blacklist.ip.oplog.add.failed",null);
            logger.error(e.getMessage());
            responseResult("failed");
            return;
        }

        // Reached only when no branch above returned; the log entry carries true for success.
        getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.create.blacklist",
                "com.hs.vsm.secservice.ddos.policy.module",zoneName,true,"com.hs.vsm.secservice.ddos.policy.blacklist.oplog.add.success",detailPara);
        responseResult("success");
    }
    
    /**
     * <保存分区白名单动作>
     */
    public void saveZoneWhiteList() {
        // Same flow as saveZoneBlackList with list type 2. Here the mask is read only after the
        // address passes valiateIp.
        if (null == zoneId) {
            throw new LegoCheckedException(630111L);
        }

        BisUtil.checkUserSecurity(queryMoidByZoneId());

        ZonePolicyApplyForm zonePolicyApplyForm = ZoneReferUtil.getZonePolicyService().queryByZoneId(Long.parseLong(zoneId),1);

        if (null == zonePolicyApplyForm) {
            throw new LegoCheckedException(SecServiceErrorCodeDef.VSM_DDOS_POLICY_ZONE_POLICY_NOTEXSIT);
        }

        String zoneName = "";
        String[] detailPara = new String[]{""};
        try {
            zoneName = zonePolicyApplyForm.getZoneName();
            if (addZoneWhiteListForm == null) {
                logger.error("save zone whitelist addZoneWhiteListForm is null");
                responseResult("form is null");
                return;
            }
            String whiteListIpAddress = addZoneWhiteListForm.getIpAddress();
            if (AticUtil.isNull(whiteListIpAddress)) {
                logger.error("save zone whitelist whiteListIpAddress is null");
                responseResult("whitelist ip address is null");
                return;
            }
            if (!valiateIp(whiteListIpAddress)) {
                detailPara = new String[]{whiteListIpAddress};
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.create.whitelist",
                        "com.hs.vsm.secservice.ddos.policy.module",zoneName,false,"com.hs.vsm.secservice.ddos.policy.whitelist.ip.incorrect.oplog.add",detailPara);
                responseResult("whitelist ip format is incorrect");
                return;
            }
            Integer mask = addZoneWhiteListForm.getMask();
            if (!valiateMask(whiteListIpAddress, mask)) {
                detailPara = new String[]{whiteListIpAddress + "/" + mask};
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.create.whitelist",
                        "com.hs.vsm.secservice.ddos.policy.module",zoneName,false,"com.hs.vsm.secservice.ddos.policy.whitelist.mask.incorrect.oplog.add",detailPara);
                responseResult("whitelist mask format is incorrect");
                return;
            }

            // Type 2 marks the entry as white-list; the delete flag and zone id are set as in the
            // black-list save.
            addZoneWhiteListForm.setBlackWhiteType(2);
            addZoneWhiteListForm.setDeleteFlag(0);
            addZoneWhiteListForm.setZoneId(Long.parseLong(zoneId));
            int blackWhilteType = blackWhiteListService.saveZoneBlackWhiteList(addZoneWhiteListForm);
            // Code 1 is logged with the black-list exists message key, code 2 with the white-list
            // key, matching the black-list save.
            if (blackWhilteType == 1) {
                detailPara = new String[]{whiteListIpAddress + "/" + mask};
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.create.whitelist",
                        "com.hs.vsm.secservice.ddos.policy.module",zoneName,false,"com.hs.vsm.secservice.ddos.policy.blacklist.ip.address.is.exist",detailPara);
                responseResult("zone black list is exist");
                return;
            }
            else if (blackWhilteType == 2) {
                detailPara = new String[]{whiteListIpAddress + "/" + mask};
                getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.create.whitelist",
                        "com.hs.vsm.secservice.ddos.policy.module",zoneName,false,"com.hs.vsm.secservice.ddos.policy.whitelist.ip.address.is.exist",detailPara);
                responseResult("zone white list is exist");
                return;
            }
            else if (blackWhilteType == 1000) {
                responseResult("max number of white lists");
                return;
            }
            detailPara = new String[]{whiteListIpAddress + "/" + mask};

        } catch(Exception e) {
            getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.create.whitelist",
                    "com.hs.vsm.secservice.ddos.policy.module",zoneName,false,"com.hs.vsm.secservice.ddos.policy.whitelist.ip.oplog.add.failed",null);
            logger.error(e.getMessage());
            responseResult("failed");
            return;
        }

        getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.create.whitelist",
                "com.hs.vsm.secservice.ddos.policy.module",zoneName,true,"com.hs.vsm.secservice.ddos.policy.whitelist.ip.oplog.add.success",detailPara);
        responseResult("success");
    }

    /**
     * <验证地址>
     *
     * @param ip
     */
    private boolean valiateIp(String ip) {
        // Accepts an address when IPUtil recognises it as either IPv4 or IPv6.
        if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip)) {
            return false;
        }
        return true;
    }

    /**
     * <验证子网掩码>
     *
     * @param ip IP地址
     * @param ipMask 子网掩码
     * @return <BOOLEAN>
     */
    private boolean valiateMask(String ip, Integer ipMask) {

        if (IPUtil.isIpv4(ip)) {
            if (ipMask >= 8 && ipMask <= 32) {
                return true;
            }
        } else if (IPUtil.isIpv6(ip)) {
            if (ipMask >= 8 && ipMask <= 128) {
                return true;
            }
        }
        return false;
    }

    /**
     * <分区黑名单删除动作>
     */
    public void deleteZoneBlackList() {

        // This null check sits outside the try block, so it throws, while later errors are
        // answered with failed.
        if (null == zoneId) {
            throw new LegoCheckedException(630111L);
        }

        String zoneName = "";
        try {
            // Unlike the save methods, the access check runs inside the try block, so any
            // exception from it is caught below and answered with failed.
            BisUtil.checkUserSecurity(queryMoidByZoneId());

            // A missing zone leaves the name empty rather than stopping the delete.
            ZoneInfo zoneInfo = zoneDao.getByZoneId(Long.parseLong(zoneId));
            if (zoneInfo != null) {
                zoneName = zoneInfo.getZoneName();
            }
            // Both arrays must be non-empty, but only pkids reach the service, which deletes those
            // of this zone's black list alone. The address list is checked only for emptiness here.
            // getPkids returns an empty array for null, so these length checks never see null.
            if (getPkids().length == 0) {
                logger.error("deleted zone blacklist pkids is null");
                responseResult("blacklist pkids is null");
                return;
            }
            if (getIpAddressAndMasks().length == 0) {
                logger.error("deleted zone blacklist ip address and mask is null");
                responseResult("ipAddressAndMasks is null");
                return;
            }

            // Logs the start of the delete before the service call; the failure path writes its
            // own entry below.
            getOperateLog().info("com.hs.vsm.secservice.ddos.policy.delete.blacklist",
                    "com.hs.vsm.secservice.ddos.policy.module");

            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();

            // One BatchOperation per id. Each gets the zone name as its target name, so the later
            // name log repeats that name once per id.
            for (int i = 0; i < pkids.length; i++) {
                BatchOperation bo = new BatchOperation();
                bo.setTargetId(pkids[i]);
                bo.setTargetName(zoneName);
                batchOpList.add(bo);
            }

            // The service gets the zone id and list type 1 along with the batch. Its result is
            // stored in the inherited batchOperationResult, which bathResult reports after the try
            // block.
            batchOperationResult = blackWhiteListService.batchDelZoneBlackWhiteList(Long.parseLong(zoneId), 1, batchOpList);

            // Joins the returned target names with a trailing comma, for example "zoneA,zoneA,"
            // for two ids.
            StringBuffer names = new StringBuffer();
            for (BatchOperation bo : batchOperationResult.getResult()) {
                names.append(bo.getTargetName()).append(',');
            }
            logger.info("delete ipBlackList : " + getcleanedMessage(names.toString()));
        } catch (Exception e) {
            getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.delete.blacklist",
                    "com.hs.vsm.secservice.ddos.policy.module",zoneName,false,"com.hs.vsm.secservice.ddos.policy.delete.blacklist.failed",null);
            logger.error(e.getMessage());
            responseResult("failed");
            return;
        }

        // Reached only when no exception occurred, so the batch outcome is answered only after a
        // completed service call.
        bathResult(batchOperationResult);
    }

    /**
     * Returns "" for null and replaces each line feed and carriage return with '_', so "a\nb" is
     * logged as "a_b" on one line.
     */
    private String getcleanedMessage(String message) {
        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');
        return message;
    }
    
    /**
     * <分区白名单删除动作>
     */
    public void deleteZoneWhiteList() {

        // Same flow as deleteZoneBlackList, using list type 2 and a different operation-log key.
        if (null == zoneId) {
            throw new LegoCheckedException(630111L);
        }

        String zoneName = "";
        try {
            BisUtil.checkUserSecurity(queryMoidByZoneId());

            ZoneInfo zoneInfo = zoneDao.getByZoneId(Long.parseLong(zoneId));
            if (zoneInfo != null) {
                zoneName = zoneInfo.getZoneName();
            }
            // Both arrays must be non-empty, but only pkids are sent to the service, which deletes
            // those of this zone's white list alone.
            if (getPkids().length == 0) {
                logger.error("delete zone whiteList ip address and mask is null");
                responseResult("whitelist pkids is null");
                return;
            }
            if (getIpAddressAndMasks().length == 0) {
                logger.error("delete zone whiteList pkids is null");
                responseResult("whitelist ipaddress and mask is null");
                return;
            }

            // Logs the start of the white-list delete through normal with only the operation and
            // module keys.
            getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.delete.whitelist",
                    "com.hs.vsm.secservice.ddos.policy.module");

            List<BatchOperation> batchOpList = new ArrayList<BatchOperation>();

            for (int i = 0; i < pkids.length; i++) {
                BatchOperation bo = new BatchOperation();
                bo.setTargetId(pkids[i]);
                bo.setTargetName(zoneName);
                batchOpList.add(bo);
            }

            // List type 2 limits the batch delete to the zone's white list.
            batchOperationResult = blackWhiteListService.batchDelZoneBlackWhiteList(Long.parseLong(zoneId), 2, batchOpList);

            StringBuffer names = new StringBuffer();
            for (BatchOperation bo : batchOperationResult.getResult()) {
                names.append(bo.getTargetName()).append(',');
            }
            logger.info("delete ip blacklist : " + getcleanedMessage(names.toString()));

        } catch (Exception e) {
            getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.delete.whitelist",
                    "com.hs.vsm.secservice.ddos.policy.module",zoneName,false,"com.hs.vsm.secservice.ddos.policy.delete.whitelist.failed",null);
            logger.error(e.getMessage());
            responseResult("failed");
            return;
        }
        bathResult(batchOperationResult);
    }
    
    /**
     * <分区黑名单全部删除动作>
     */
    public void deleteAllZoneBlackList() {
        // Deletes every black-list entry of the zone with one service call.
        if (null == zoneId) {
            throw new LegoCheckedException(630111L);
        }

        BisUtil.checkUserSecurity(queryMoidByZoneId());

        String zoneName = "";
        // The zone lookup runs outside the try block, so an exception from it reaches the caller
        // instead of being answered with failed.
        ZoneInfo zoneInfo = zoneDao.getByZoneId(Long.parseLong(zoneId));
        if (zoneInfo != null) {
            zoneName = zoneInfo.getZoneName();
        }

        try {
            ZoneBlackWhiteForm zoneBlackWhiteForm = new ZoneBlackWhiteForm();
            zoneBlackWhiteForm.setZoneId(Long.parseLong(zoneId.trim()));
            // Only the zone id and type 1 are set on the form; the service uses them to choose
            // what to delete.
            zoneBlackWhiteForm.setBlackWhiteType(1);

            blackWhiteListService.batchDelAllZoneBlackWhiteList(zoneBlackWhiteForm);

            getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.delete.allblacklist",
                    "com.hs.vsm.secservice.ddos.policy.module",zoneName,true,"com.hs.vsm.secservice.ddos.policy.delete.allblacklist.success",null);

        } catch (Exception e) {
            // The failure entry passes null as the zone name, even when the lookup above found
            // one.
            getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.delete.allblacklist",
                    "com.hs.vsm.secservice.ddos.policy.module",null,false,"com.hs.vsm.secservice.ddos.policy.delete.allblacklist.failed",null);
            logger.error(e.getMessage());
            responseResult("failed");
            return;
        }
        responseResult("success");
    }
    
    /**
     * <分区白名单全部删除动作>
     */
    public void deleteAllZoneWhiteList() {

        // Same as deleteAllZoneBlackList with type 2, except that the zone lookup sits inside the
        // try block and the failure log keeps the zone name.
        if (null == zoneId) {
            throw new LegoCheckedException(630111L);
        }

        BisUtil.checkUserSecurity(queryMoidByZoneId());

        String zoneName = "";

        try {
            ZoneInfo zoneInfo = zoneDao.getByZoneId(Long.parseLong(zoneId));
            if (zoneInfo != null) {
                zoneName = zoneInfo.getZoneName();
            }
            ZoneBlackWhiteForm zoneBlackWhiteForm = new ZoneBlackWhiteForm();
            zoneBlackWhiteForm.setZoneId(Long.parseLong(zoneId.trim()));
            zoneBlackWhiteForm.setBlackWhiteType(2);

            blackWhiteListService.batchDelAllZoneBlackWhiteList(zoneBlackWhiteForm);

            getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.delete.allwhitelist",
                    "com.hs.vsm.secservice.ddos.policy.module",zoneName,true,"com.hs.vsm.secservice.ddos.policy.delete.allwhitelist.success",null);
        } catch (Exception e) {
            getOperateLog().normal("com.hs.vsm.secservice.ddos.policy.delete.allwhitelist",
                    "com.hs.vsm.secservice.ddos.policy.module",zoneName,false,"com.hs.vsm.secservice.ddos.policy.delete.allwhitelist.failed",null);
            logger.error(e.getMessage());
            responseResult("failed");
            return;
        }
        responseResult("success");
    }

    /**
     * Returns false when zoneId is empty, its first comma-separated part is not a number, or the
     * parsed id is negative. For example, "12,34" passes, "," splits into an empty array and
     * fails, ",5" fails because "" does not parse, and " 7" fails because parseLong does not trim.
     * If neither branch parses, parseZoneId stays 0 and the result is true.
     */
    public boolean validateZoneId() {
        if (AticUtil.isNull(zoneId)) {
            return false;
        }
        long parseZoneId = 0L;
        try {
            if (zoneId.contains(",")) {
                String[] deviceIdTemp = zoneId.split(",");
                if (deviceIdTemp.length == 0) {
                    return false;
                }
                parseZoneId = Long.parseLong(deviceIdTemp[0]);
            } else if (StringUtils.isNotBlank(zoneId)){
                parseZoneId = Long.parseLong(zoneId);
            }
        } catch (NumberFormatException e) {
            return false;
        }
        if (parseZoneId < 0L) {
            return false;
        }
        return true;
    }
    /**
     * Returns false only when AticUtil.isNullForVpn rejects the value and it is neither IPv4 by
     * AticUtil.validateIpv4 nor IPv6 by IPUtil.
     */
    public boolean validateIp(String ipStr) {
        if (!AticUtil.isNullForVpn(ipStr) && !AticUtil.validateIpv4(ipStr) && !IPUtil.isIpv6(ipStr)) {
            return false;
        }
        return true;
    }
    /**
     * Fails on a null array or on any null or negative element; an empty array passes.
     */
    public boolean validateIds() {
        if(null == pkids) {
            return false;
        }
        for (Long testId : pkids) {
            if (null == testId || testId < 0L) {
                return false;
            }
        }
        return true;
    }
    public boolean validateBlackListIps() {
        if(null == ipAddressAndMasks) {
            return false;
        }
        for (String testIp : ipAddressAndMasks) {
            if (StringUtils.isBlank(testIp)) {
                return false;
            }
            String[] ipMask = testIp.split("/");
            if (!IPUtil.isIpv4(ipMask[0]) && !IPUtil.isIpv6(ipMask[0])) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * @return the zoneId
     */
    public String getZoneId() {
        return zoneId;
    }

    /**
     * @param zoneId the zoneId to set
     */
    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    /**
     * @return the zoneBlackWhiteListIp
     */
    public String getZoneBlackWhiteListIp() {
        return zoneBlackWhiteListIp;
    }

    /**
     * @param zoneBlackWhiteListIp the zoneBlackWhiteListIp to set
     */
    public void setZoneBlackWhiteListIp(String zoneBlackWhiteListIp) {
        this.zoneBlackWhiteListIp = zoneBlackWhiteListIp;
    }

    /**
     * @return the zoneBlackWhitelistIpFormsList
     */
    public List<ZoneBlackWhiteForm> getZoneBlackWhitelistIpFormsList() {
        return zoneBlackWhitelistIpFormsList;
    }

    /**
     * @param zoneBlackWhitelistIpFormsList the zoneBlackWhitelistIpFormsList to set
     */
    public void setZoneBlackWhitelistIpFormsList(List<ZoneBlackWhiteForm> zoneBlackWhitelistIpFormsList) {
        this.zoneBlackWhitelistIpFormsList = zoneBlackWhitelistIpFormsList;
    }

    /**
     * @return the addZoneBlackListForm
     */
    public ZoneBlackWhiteForm getAddZoneBlackListForm() {
        return addZoneBlackListForm;
    }

    /**
     * @param addZoneBlackListForm the addZoneBlackListForm to set
     */
    public void setAddZoneBlackListForm(ZoneBlackWhiteForm addZoneBlackListForm) {
        this.addZoneBlackListForm = addZoneBlackListForm;
    }

    /**
     * @return the addZoneWhiteListForm
     */
    public ZoneBlackWhiteForm getAddZoneWhiteListForm() {
        return addZoneWhiteListForm;
    }

    /**
     * @param addZoneWhiteListForm the addZoneWhiteListForm to set
     */
    public void setAddZoneWhiteListForm(ZoneBlackWhiteForm addZoneWhiteListForm) {
        this.addZoneWhiteListForm = addZoneWhiteListForm;
    }

    /**
     * @return the pkids
     */
    public Long[] getPkids() {
        // Returns an empty array for null and a copy otherwise, so changing the result never
        // changes the field; the delete loops read the field directly.
        if(null == pkids) {
            return new Long[0];
        }
        return pkids.clone();
    }

    /**
     * @param pkids the pkids to set
     */
    public void setPkids(Long[] pkids) {
        // Stores a copy, so later changes to the caller's array do not reach this action.
        if(null == pkids) {
            this.pkids = null;
        } else {
            this.pkids = pkids.clone();
        }
    }

    /**
     * @return the ipAddressAndMasks
     */
    public String[] getIpAddressAndMasks() {
        // Same copy-or-empty rule as getPkids; the delete methods use the result only to check its
        // length.
        if(null == ipAddressAndMasks) {
            return new String[0];
        }
        return ipAddressAndMasks.clone();
    }

    /**
     * @param ipAddressAndMasks the ipAddressAndMasks to set
     */
    public void setIpAddressAndMasks(String[] ipAddressAndMasks) {
        // Stores a copy or null, like setPkids.
        if(null == ipAddressAndMasks) {
            this.ipAddressAndMasks = null;
        } else {
            this.ipAddressAndMasks = ipAddressAndMasks.clone();
        }
    }

    /**
     * @return the ipAddress
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * @param ipAddress the ipAddress to set
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * @return the blackWhiteListService
     */
    public IBlackWhiteListService getBlackWhiteListService() {
        return blackWhiteListService;
    }

    /**
     * @param blackWhiteListService the blackWhiteListService to set
     */
    public void setBlackWhiteListService(IBlackWhiteListService blackWhiteListService) {
        // Must be set before any list, save or delete action, since all of them call this service
        // without a null check.
        this.blackWhiteListService = blackWhiteListService;
    }


    /**
     * @return the sortType
     */
    public String getSortType() {
        return sortType;
    }

    /**
     * @param sortType the sortType to set
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * @return the sortField
     */
    public String getSortField() {
        return sortField;
    }

    /**
     * @param sortField the sortField to set
     */
    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    /**
     * @return zoneDao
     */
    public ZoneDao getZoneDao() {
        return zoneDao;
    }

    /**
     * @param zoneDao set
     */
    public void setZoneDao(ZoneDao zoneDao) {
        // The delete methods call zoneDao without a null check to look up zone names, so it must
        // be set before they run.
        this.zoneDao = zoneDao;
    }
}
