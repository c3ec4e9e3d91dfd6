package com.hs.vsm.secservice.ddos.service.data.feature;

import com.hs.atic.zone.dao.ZoneIpStatusDao;
import com.hs.atic.zone.model.ZoneIpStatusInfo;
import com.hs.atic.zone.model.ZoneListIpInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.ddos.service.data.ZoneDeployResult;
import com.hs.vsm.secservice.ddos.service.function.Util;
import com.hs.vsm.secservice.sdk.frame.model.AbstractFeature;
import com.hs.vsm.secservice.sdk.frame.model.IFeature;
import com.hs.vsm.secservice.sdk.frame.model.LogicDev;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The addresses of a zone on a device (feature ZoneIpInfo): each entered address (t_atic_zone_list_ip) is
 * given to the device in the zone's view, an exclusion (ipType 1) as such, a range (maskType 1) as the
 * subnets that make it up; an address removed on the page (deleteFlag 1) is taken off where it was deployed,
 * one removed before it reached the devices has nothing to take off and is left out. The result of each
 * entry goes to the run's command results (ZoneListIpInfo, its id), from which the entry's deploy state is
 * stored. Commands in the template group firwall_ddos: zoneIpv4/zoneIpv6 and zoneExcludeIpv4/zoneExcludeIpv6
 * with ip, mask and undo.
 */
public class ZoneIpData extends AbstractFeature {
    private static final Log LOGGER = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private static final String ERROR = "Error";

    public ZoneIpData(List<ZoneListIpInfo> ips, String featureType, Long featureId) {
        setConfigData(ips);
        setFeatureType(featureType);
        setFeatureId(featureId);
    }

    /**
     * @param obj the run's results (ZoneDeployResult), or null
     * @return the device's answers; one that holds an error marks the run failed
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object doDeploy(LogicDev devBO, Object obj) {
        List<String> answers = new ArrayList<String>();
        List<String> allCmds = new ArrayList<String>();
        for (ZoneListIpInfo ip : (List<ZoneListIpInfo>) getConfigData()) {
            boolean undo = null != ip.getDeleteFlag() && 1 == ip.getDeleteFlag();
            if (undo && !ip.isDeployState() && !deployedOn(devBO.getDeviceId(), ip)) {
                continue;
            }
            List<String> cmds = translate(devBO.getDeviceId(), ip, undo);
            allCmds.addAll(cmds);
            List<String> result = CmdUtil.execCmds(devBO.getDeviceId(), cmds);
            boolean ok = null != result && !hasError(result);
            if (null != result) {
                answers.addAll(result);
            }
            if (obj instanceof ZoneDeployResult) {
                ((ZoneDeployResult) obj).getCommandDeployResult().put(
                    new CommandPair(getFeatureId(), devBO.getDeviceId(), ZoneListIpInfo.class.getSimpleName(), ip.getId()), ok);
            }
        }
        setCmds(allCmds);
        LOGGER.info("zone " + getFeatureId() + " addresses on device " + devBO.getDeviceId() + ": " + answers.size());
        return answers;
    }

    /**
     * @return whether the address is deployed on the device, though maybe not on all of the zone's
     */
    private static boolean deployedOn(Long deviceId, ZoneListIpInfo ip) {
        ZoneIpStatusDao states = ServiceContext.getInstance().getService("zoneIpStatusDao",
            ZoneIpStatusDao.class);
        for (ZoneIpStatusInfo state : states.findByIpIdAndState(ip.getId())) {
            if (deviceId.equals(state.getDeviceId())) {
                return true;
            }
        }
        return false;
    }

    private List<String> translate(Long deviceId, ZoneListIpInfo ip, boolean undo) {
        List<CmdParam> cmdParams = new ArrayList<CmdParam>();
        Util.getInstance().addView(getCmdViewList(), cmdParams);
        for (String subnet : subnets(ip)) {
            String[] ipMask = subnet.split("/");
            Map<String, String> params = new HashMap<String, String>();
            params.put("ip", ipMask[0]);
            params.put("mask", ipMask[1]);
            if (undo) {
                params.put("undo", "undo");
            }
            CmdParam param = new CmdParam();
            param.setCmdID((1 == ip.getIpType() ? "zoneExclude" : "zone") + (IPUtil.isIpv6(ipMask[0]) ? "Ipv6" : "Ipv4"));
            param.setParams(params);
            cmdParams.add(param);
        }
        return new CommandAPI().doTranslate(CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deviceId), "firwall_ddos",
            cmdParams);
    }

    /**
     * @return the entry as address/prefix subnets
     */
    public static List<String> subnets(ZoneListIpInfo ip) {
        if (0 == ip.getMaskType()) {
            return Collections.singletonList(ip.getZoneIp() + "/" + ip.getIntMask());
        }
        List<String> subnets = new ArrayList<String>();
        Collections.addAll(subnets, IPUtil.getNetworkSegment(ip.getStartIp(), ip.getEndIp()));
        return subnets;
    }

    static boolean hasError(List<String> answers) {
        for (String answer : answers) {
            if (null != answer && answer.contains(ERROR)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes every address of the zone off the device.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Object doUndeploy(LogicDev devBO, Object obj) {
        List<String> cmds = new ArrayList<String>();
        for (ZoneListIpInfo ip : (List<ZoneListIpInfo>) getConfigData()) {
            cmds.addAll(translate(devBO.getDeviceId(), ip, true));
        }
        return CmdUtil.execCmds(devBO.getDeviceId(), cmds);
    }

    @Override
    public Object doAudit(LogicDev devBO, Object obj) {
        return null;
    }

    @Override
    public Object doDiscover(LogicDev devBO, Object obj) {
        return null;
    }

    @Override
    public Object doVerify(LogicDev devBO, Object obj) {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(List<IFeature> featureDataList) {
        return null;
    }

    @Override
    public Map<String, List<Long>> getDependFeatureID(Long featureId) {
        return null;
    }

    @Override
    public IFeature getFeature(Long featureId) {
        return null;
    }

    @Override
    public List<IFeature> getFeature(List<Long> featureIdList) {
        return null;
    }

    @Override
    public IFeature getTopFeatureData() {
        return null;
    }
}
