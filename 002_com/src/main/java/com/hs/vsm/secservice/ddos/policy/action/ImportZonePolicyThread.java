package com.hs.vsm.secservice.ddos.policy.action;

import com.hs.atic.sdk.bis.form.IpLocation;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.util.AticUtil;
import com.hs.atic.zone.util.ImportZoneConstant;
import com.hs.atic.zone.util.ImportZoneData;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.hs.vsm.secservice.ddos.policy.util.ZoneUtil;
import com.hs.vsm.secservice.sdk.module.ddos.Constant;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneBlackWhiteForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneDeviceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneIpLocationForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZonePolicyApplyForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneWhiteForm;
import com.huawei.atic.device.model.AticDevice;
import com.torvirio.util.IpLocationUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Imports the zones and policies of a parsed import file in the background, by dimension ("zone" or
 * "device"), and reports its end through isIsEnd.
 */
public class ImportZonePolicyThread extends Thread {
    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_POLICY);

    private final String dimension;

    private User user;

    private ImportZoneData importZoneData;

    private volatile boolean isEnd;

    public ImportZonePolicyThread(String dimension) {
        this.dimension = dimension;
    }

    public ImportZonePolicyThread(String dimension, User user) {
        this(dimension);
        this.user = user;
    }

    public void setImportZoneData(ImportZoneData importZoneData) {
        this.importZoneData = importZoneData;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    @Override
    public void run() {
        List<ZonePolicyApplyForm> zones = importZoneData.getZonePolicyForm().getZoneFormList();
        zones = null == zones ? new ArrayList<ZonePolicyApplyForm>() : zones;
        ProgressState progress = ProgressManage.getInstance().createProgress(zones.size(), importZoneData.getProgressBarId());
        List<BatchOperation> operations = new ArrayList<BatchOperation>();
        try {
            for (ZonePolicyApplyForm zone : zones) {
                if (progress.getIsStop()) {
                    break;
                }
                importZone(zone, operations);
                progress.next();
            }
        } finally {
            logger.info(dimension + " import ended, refused: " + operations.size());
            isEnd = true;
        }
    }

    /**
     * Adds the zone with its addresses and port maps after the checks of the zone dialog, then its
     * policy with the devices of the file (by IP), its fault severity rules, black and white lists and its services.
     */
    private void importZone(ZonePolicyApplyForm zone, List<BatchOperation> operations) {
        ZoneInfoForm info = zone.getZoneInfoForm();
        String zoneString = importZoneData.getZoneString();
        if (!ZoneUtil.validateZoneInfo(logger, info, operations, zoneString)
            || !ZoneUtil.validateIpAddress(new Object[] {null, info.getZoneListIpFormList(), info, operations, logger,
                zoneString})
            || !ZoneUtil.checkFaultSeverityRuleParameter4Import(info, zone.getFaultSeverityRuleForm(), operations,
                zoneString)) {
            return;
        }
        Long zoneId = ZoneUtil.saveZoneInfoAndIp(new Object[] {null, logger, info.getZoneListIpFormList(), info,
            importZoneData.getUserId(), logger, info.getZonePortMapFormList()});
        zone.setZoneId(zoneId);
        // the zone's IP locations are saved with its policy, under the new zone; the empty location-policy
        // that the export writes for a zone without any is none. The file names each by its English name,
        // which is looked up in the location library as the REST location policy does ("OtherLocation" is the
        // policy's Other); a name the library does not hold stays location 0, the unknown zone
        if (null != zone.getZoneIpLocationList()) {
            zone.getZoneIpLocationList().removeIf(location -> null == location.getLocationNameEn());
            Map<String, IpLocation> library = IpLocationUtil.initIpLocationMapAndIpLocationNameMap();
            for (ZoneIpLocationForm location : zone.getZoneIpLocationList()) {
                location.setZoneId(zoneId);
                IpLocation known = library.get(location.getLocationNameEn());
                if (ImportZoneConstant.OTHER_LOCATION.equals(location.getLocationNameEn())) {
                    location.setLocationId(ImportZoneConstant.OTHER_LOCATION_ID);
                    location.setLocationNameZh(ImportZoneConstant.OTHER_LOCATION);
                    location.setShortName("other");
                } else if (null != known) {
                    location.setLocationId(known.getLocationId());
                    location.setLocationNameZh(known.getLocationNameZh());
                    location.setShortName(known.getShortName().toLowerCase(Locale.ENGLISH));
                }
            }
        }
        for (Iterator<ZoneDeviceForm> it = zone.getZoneDeviceForms().iterator(); it.hasNext();) {
            ZoneDeviceForm device = it.next();
            device.setZoneId(zoneId);
            device.setDeviceId(getDeviceId(device.getDeviceIp()));
            if (null == device.getDeviceId()) {
                it.remove();
            }
        }
        ZoneUtil.saveZonePolicy(zone);
        ZoneUtil.saveFaultSeverityRule(zoneId, zone.getFaultSeverityRuleForm());
        // its black and white lists, as the lists' pages add their entries
        List<ZoneBlackWhiteForm> lists = new ArrayList<ZoneBlackWhiteForm>();
        if (null != zone.getZoneBlackWhiteFormList()) {
            lists.addAll(zone.getZoneBlackWhiteFormList());
        }
        if (null != zone.getZoneWhiteFormList()) {
            for (ZoneWhiteForm white : zone.getZoneWhiteFormList()) {
                lists.add(AticUtil.copyProperties(white, new ZoneBlackWhiteForm()));
            }
        }
        for (ZoneBlackWhiteForm entry : lists) {
            entry.setZoneId(zoneId);
            ZoneReferUtil.getBlackWhiteListService().saveZoneBlackWhiteList(entry);
        }
        for (ZoneServiceForm service : zone.getZoneServices()) {
            service.setZoneId(zoneId);
            service.setDeviceId(getDeviceId(service.getDeviceIp()));
            ZoneUtil.saveZoneService(new Object[] {logger, service, Constant.PORT_LIST_LIMIT_NUMBER_ONE, null,
                service.getPortList(), String.valueOf(service.getIpList()).split(";")}, user);
        }
    }

    private static Long getDeviceId(String deviceIp) {
        AticDevice device = ZoneReferUtil.getFirewallService().getDeviceByIp(deviceIp);
        return null == device ? null : device.getMoId();
    }
}
