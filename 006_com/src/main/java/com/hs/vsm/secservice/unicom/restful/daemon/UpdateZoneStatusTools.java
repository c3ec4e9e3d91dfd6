package com.hs.vsm.secservice.unicom.restful.daemon;

import com.hs.atic.sdk.bis.unicom.entity.DeployResult;
import com.hs.atic.zone.dao.ZoneIpDao;
import com.hs.atic.zone.dao.ZoneIpStatusDao;
import com.hs.atic.zone.model.ZoneIpInfo;
import com.hs.atic.zone.model.ZoneIpStatusInfo;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.ddos.common.CommandPair;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDeployStatusDao;
import com.hs.vsm.secservice.ddos.model.ZoneDeviceDeployStatusInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Writes what the zone IP move threads deployed: the state of each zone IP on each device, the
 * zone's deploy state on each device, and, after a stop, removes the protect IPs from the zone.
 * The keys are the CommandPairs built by MoveZoneIpStartThread/MoveZoneIpStopThread, whose command
 * id is the zone IP id.
 */
public class UpdateZoneStatusTools {
    private Log logger = LogFactory.getInstance(Module.ATIC_UNICOM_SOC);

    private ZoneIpDao zoneIpDao;

    private ZoneIpStatusDao zoneIpStatusDao;

    private ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao;

    /**
     * @param commandDeployResult deploy result of each zone IP on each device
     */
    public void saveDeployStatus(Map<CommandPair, DeployResult> commandDeployResult) {
        Set<String> failedZoneDevices = new HashSet<String>();
        for (Map.Entry<CommandPair, DeployResult> entry : commandDeployResult.entrySet()) {
            CommandPair pair = entry.getKey();
            DeployResult result = entry.getValue();
            // through the DAO's own query: its template is not reached through the transaction proxy
            List<?> stored = zoneIpDao.find("from ZoneIpInfo where id = ?", pair.getCommandId());
            ZoneIpInfo zoneIp = stored.isEmpty() ? null : (ZoneIpInfo) stored.get(0);
            if (null == zoneIp) {
                // the zone IP was removed from its zone after a stop: nothing left to record
                continue;
            }
            List<ZoneIpStatusInfo> statusList = zoneIpStatusDao.findByIpIdAndDeviceId(pair.getCommandId(),
                pair.getDeviceId());
            ZoneIpStatusInfo ipStatus = statusList.isEmpty() ? new ZoneIpStatusInfo() : statusList.get(0);
            ipStatus.setIpId(pair.getCommandId());
            ipStatus.setDeviceId(pair.getDeviceId());
            ipStatus.setDeployState(result.getIsDeployOk());
            zoneIpStatusDao.saveOrUpdate(ipStatus);

            String zoneDevice = zoneIp.getZoneId() + "/" + pair.getDeviceId();
            if (!result.getIsDeployOk()) {
                failedZoneDevices.add(zoneDevice);
            } else if (failedZoneDevices.contains(zoneDevice)) {
                // another zone IP of this zone already failed on this device
                continue;
            }
            ZoneDeviceDeployStatusInfo deviceStatus = null;
            for (ZoneDeviceDeployStatusInfo each : zoneDeviceDeployStatusDao.queryByZoneId(zoneIp.getZoneId())) {
                if (each.getDeployType() == 1 && pair.getDeviceId().equals(each.getDeviceId())) {
                    deviceStatus = each;
                    break;
                }
            }
            if (null == deviceStatus) {
                deviceStatus = new ZoneDeviceDeployStatusInfo();
                deviceStatus.setZoneId(zoneIp.getZoneId());
                deviceStatus.setDeviceId(pair.getDeviceId());
                deviceStatus.setDeployType(1);
            }
            deviceStatus.setDeployState(result.getIsDeployOk());
            deviceStatus.setErrorMsgKey(result.getErrorMsgKey());
            deviceStatus.setErrorParam(result.getErrorParam());
            deviceStatus.setDeployTime(new Date());
            deviceStatus.setHasChange(false);
            zoneDeviceDeployStatusDao.save(deviceStatus);
        }
    }

    /**
     * Removes from the zone each protect IP that was undone on every device without a failure.
     *
     * @param commandDeployResult undo result of each zone IP on each device
     * @param protectIps the task's protect IPs, ip/mask
     * @param zoneId the zone
     */
    public void deleteZoneIp(Map<CommandPair, DeployResult> commandDeployResult, List<String> protectIps,
        Long zoneId) {
        for (String protectIp : protectIps) {
            String[] ipMask = protectIp.trim().split("/");
            int mask = Integer.parseInt(ipMask[1].trim());
            String[] range = IPUtil.getSubnetRange(ipMask[0].trim(), mask);
            List<Long> ipIds = new ArrayList<Long>();
            for (ZoneIpInfo zoneIp : zoneIpDao.findIpOverlappingRange(zoneId, range[0], range[1])) {
                // only the zone IP of the protect IP itself was undone, and only it is removed
                if (zoneIp.getZoneIp().equals(ipMask[0].trim()) && Integer.valueOf(mask).equals(zoneIp.getMask())
                    && !hasFailure(commandDeployResult, zoneIp.getId())) {
                    ipIds.add(zoneIp.getId());
                }
            }
            if (ipIds.isEmpty()) {
                logger.info("zone ip " + protectIp + " of zone " + zoneId + " is kept");
                continue;
            }
            zoneIpStatusDao.deleteIpByPkIds(ipIds);
            zoneIpDao.deleteIpByIp(zoneId, ipMask[0].trim(), mask);
            logger.info("zone ip " + protectIp + " removed from zone " + zoneId);
        }
    }

    private static boolean hasFailure(Map<CommandPair, DeployResult> commandDeployResult, Long ipId) {
        for (Map.Entry<CommandPair, DeployResult> entry : commandDeployResult.entrySet()) {
            if (ipId.equals(entry.getKey().getCommandId()) && !entry.getValue().getIsDeployOk()) {
                return true;
            }
        }
        return false;
    }

    public void setZoneIpDao(ZoneIpDao zoneIpDao) {
        this.zoneIpDao = zoneIpDao;
    }

    public void setZoneIpStatusDao(ZoneIpStatusDao zoneIpStatusDao) {
        this.zoneIpStatusDao = zoneIpStatusDao;
    }

    public void setZoneDeviceDeployStatusDao(ZoneDeviceDeployStatusDao zoneDeviceDeployStatusDao) {
        this.zoneDeviceDeployStatusDao = zoneDeviceDeployStatusDao;
    }
}
