package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.service.IZoneService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneInfoDao;
import com.hs.vsm.secservice.ddos.dao.FilterDeviceZoneStatusDao;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneInfo;
import com.hs.vsm.secservice.ddos.model.FilterDeviceZoneStatusInfo;
import com.hs.vsm.secservice.ddos.service.function.deploy.FilterDeployCtrl;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterDeviceZoneStatusForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.FilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.HttpFilterForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ManualDefendForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlacklistForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneFingerPrintForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IBlackWhiteListService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IFilterService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZonePolicyApplyService;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The zone and filter operations that other modules and pages reach: the deploy of the filters, the
 * divert mode of a zone, black list entries and fingerprints added to a zone, and the manual defence
 * of an attack on a zone's service.
 */
public class ZoneMgrNorthSericeImpl implements IZoneMgrNorthSerice {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private FilterDeployCtrl filterDeployCtrl;

    private FilterDeviceZoneStatusDao filterDeviceZoneStatusDao;

    private FilterDeviceZoneInfoDao filterDeviceZoneInfoDao;

    private IFilterService filterService;

    private IZonePolicyApplyService zonePolicyApplyService;

    private IBlackWhiteListService blackWhiteListService;

    private IZoneService zoneService;

    @Override
    public void doUnDeployWithFilter(List<Long> filterIds, List<Long> deviceIds, List<Long> zoneIds, Long adminId) {
        filterDeployCtrl.undeployFilters(filterIds, deviceIds, zoneIds);
    }

    @Override
    public Map<Long, Set<Long>> doDeployWithFilter(Long filterId, List<Long> deviceIds, List<Long> zoneIds, Long adminId,
        List<Long> deleteDeviceIds, boolean globalApply) {
        return filterDeployCtrl.deployFilter(filterId, deviceIds, zoneIds, deleteDeviceIds);
    }

    @Override
    public List<FilterDeviceZoneStatusForm> getByFilterId(Long filterId) {
        List<FilterDeviceZoneStatusForm> forms = new ArrayList<FilterDeviceZoneStatusForm>();
        List<FilterDeviceZoneStatusInfo> infos = filterDeviceZoneStatusDao.getByFilterId(filterId);
        for (FilterDeviceZoneStatusInfo info : null == infos ? new ArrayList<FilterDeviceZoneStatusInfo>() : infos) {
            forms.add(AticUtil.copyProperties(info, new FilterDeviceZoneStatusForm()));
        }
        return forms;
    }

    @Override
    public ZonePolicyApplyForm getDivertMode(Long zoneId) {
        return zonePolicyApplyService.queryByZoneId(zoneId);
    }

    /**
     * The addresses go to their zones' black lists, deployed with the zones.
     */
    @Override
    public void addBlackListItems(List<ZoneBlacklistForm> blacklistForms) {
        for (ZoneBlacklistForm item : blacklistForms) {
            String[] ipAndMask = item.getIpAndMask().split("/");
            ZoneBlackWhiteForm form = new ZoneBlackWhiteForm();
            form.setZoneId(item.getZoneId());
            form.setIpAddress(ipAndMask[0]);
            form.setMask(ipAndMask.length > 1 ? Integer.valueOf(ipAndMask[1]) : (ipAndMask[0].contains(":") ? 128 : 32));
            form.setBlackWhiteType(1);
            Integer refused = blackWhiteListService.saveZoneBlackWhiteList(form);
            if (0 != refused) {
                logger.info("black list entry " + item.getIpAndMask() + " of zone " + item.getZoneId() + " refused: "
                    + refused);
            }
        }
    }

    /**
     * The fingerprint becomes a match rule of the filter of that name (made when there is none),
     * which is applied in the zone on the device and deployed there.
     *
     * @return 0, or the error code
     */
    @Override
    public Integer addZoneFingerItem(Long zoneId, Long devId, ZoneFingerPrintForm zoneFingerForm, String fingerName) {
        HttpFilterForm rule = new HttpFilterForm();
        rule.setFilterKey("fingerprint");
        rule.setFilterContent((null == zoneFingerForm.getProtocol() ? "" : zoneFingerForm.getProtocol() + " ")
            + "offset " + zoneFingerForm.getOffset() + " content " + zoneFingerForm.getContent());
        FilterForm filter = filterService.queryByName(fingerName);
        if (null == filter) {
            filter = new FilterForm();
            filter.setFilterName(fingerName);
            filter.setFilterId(filterService.calculationFilterId());
            filter.setFilterType(null == zoneFingerForm.getProtocol() ? "IP" : zoneFingerForm.getProtocol());
            filter.setDeviceType("AntiDDoS");
            filter.setFilterAction(3);
            filter.setFilterMode(1);
            filter.setDirection(1);
            filter.setHttpFilterFormList(Collections.singletonList(rule));
            filter.setPkid(filterService.create(filter));
        } else if (!hasRule(filter.getHttpFilterFormList(), rule.getFilterContent())) {
            filter.getHttpFilterFormList().add(rule);
            filter.setDeviceIdList(null);
            filterService.update(filter);
        }
        FilterDeviceZoneInfo binding = new FilterDeviceZoneInfo();
        binding.setFilterId(filter.getPkid());
        binding.setDeviceId(devId);
        binding.setZoneId(zoneId);
        binding.setDirection(1);
        binding.setDeleteFlag(0);
        filterDeviceZoneInfoDao.saveForZone(binding);
        Map<Long, Set<Long>> failed = filterDeployCtrl.deployFilter(filter.getPkid(), Arrays.asList(devId),
            Arrays.asList(zoneId), null);
        return failed.isEmpty() ? 0 : 631039;
    }

    /**
     * Turns on the defence against the attack type on the zone's service, on the device (command
     * group "manual_defend").
     *
     * @return whether the device took it
     */
    @Override
    public boolean manualDefend(ManualDefendForm manualDefendForm) {
        ZoneInfoForm zone = zoneService.getById(manualDefendForm.getZoneId());
        if (null == zone) {
            return false;
        }
        List<CmdParam> params = new ArrayList<CmdParam>();
        params.add(cmd("system"));
        CmdParam zoneView = cmd("zoneView");
        if (Constant.ZONE_TYPE_OF_DEFAULT.equals(zone.getZoneType())) {
            zoneView.getParams().put("default", "default");
        } else {
            zoneView.getParams().put("zoneName", zone.getZoneName());
        }
        params.add(zoneView);
        CmdParam defend = cmd("defend");
        defend.getParams().put("attackType", String.valueOf(manualDefendForm.getAttackType()));
        defend.getParams().put("serviceName", manualDefendForm.getServiceName());
        defend.getParams().put("ip", manualDefendForm.getIp());
        defend.getParams().put("port", null == manualDefendForm.getPort() ? "" : String.valueOf(manualDefendForm.getPort()));
        params.add(defend);
        params.add(cmd("return"));
        Long deviceId = manualDefendForm.getDeviceId();
        List<String> cmds = new CommandAPI().doTranslate(CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deviceId),
            "manual_defend", params);
        for (String answer : CmdUtil.execCmds(deviceId, cmds)) {
            if (answer.toLowerCase().contains("error")) {
                logger.error("manual defend refused by device " + deviceId + ": " + answer);
                return false;
            }
        }
        return true;
    }

    private static boolean hasRule(List<HttpFilterForm> rules, String content) {
        for (HttpFilterForm existing : rules) {
            if (content.equals(existing.getFilterContent())) {
                return true;
            }
        }
        return false;
    }

    private static CmdParam cmd(String cmdId) {
        CmdParam param = new CmdParam();
        param.setCmdID(cmdId);
        return param;
    }

    public void setFilterDeployCtrl(FilterDeployCtrl filterDeployCtrl) {
        this.filterDeployCtrl = filterDeployCtrl;
    }

    public void setFilterDeviceZoneStatusDao(FilterDeviceZoneStatusDao filterDeviceZoneStatusDao) {
        this.filterDeviceZoneStatusDao = filterDeviceZoneStatusDao;
    }

    public void setFilterDeviceZoneInfoDao(FilterDeviceZoneInfoDao filterDeviceZoneInfoDao) {
        this.filterDeviceZoneInfoDao = filterDeviceZoneInfoDao;
    }

    public void setFilterService(IFilterService filterService) {
        this.filterService = filterService;
    }

    public void setZonePolicyApplyService(IZonePolicyApplyService zonePolicyApplyService) {
        this.zonePolicyApplyService = zonePolicyApplyService;
    }

    public void setBlackWhiteListService(IBlackWhiteListService blackWhiteListService) {
        this.blackWhiteListService = blackWhiteListService;
    }

    public void setZoneService(IZoneService zoneService) {
        this.zoneService = zoneService;
    }
}
