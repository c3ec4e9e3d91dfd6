package com.hs.vsm.neglobal.action;

import com.hs.atic.sdk.zone.util.ProgressManage;
import com.hs.atic.sdk.zone.util.ProgressState;
import com.hs.atic.util.AticUtil;
import com.hs.lego.cbb.user.sdk.model.User;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.base.ServiceContext;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.lego.core.system.syslog.sdk.model.SysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.ISysOptLog;
import com.hs.lego.core.system.syslog.sdk.service.SysoplogLevel;
import com.hs.vsm.neglobal.util.UpdateDeployState;
import com.hs.vsm.secservice.sdk.common.util.Locker;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportData;
import com.hs.vsm.secservice.sdk.module.neglobal.form.ImportForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Applies a parsed device policy file (ImportData.importForm) to the device it names (by IP): its
 * abnormal-packet settings, and the black list, white list, proxy IP and domain white list entries
 * the device does not have yet (the empty items that an export writes for an empty list are skipped). Each changed feature is marked for deploy. The progress bar of the
 * import advances per feature, and the result goes to the operation log.
 */
public class ImportThread extends Thread {
    private static final int STEPS = 5;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    private final String importType;

    private final User currentUser;

    private ImportData importData;

    public ImportThread(String importType, User currentUser) {
        this.importType = importType;
        this.currentUser = currentUser;
        setName("neglobalImportThread");
    }

    @Override
    public void run() {
        ProgressState progress = ProgressManage.getInstance().createProgress(STEPS, importData.getProgressBarId());
        Locker.getInstance().setImportFlag(true);
        boolean success = false;
        ImportForm form = importData.getImportForm();
        String target = null == form ? null : form.getDeviceIp();
        try {
            AticDevice device = null == target ? null
                : getService("aticDeviceService", IAticDeviceService.class).getDeviceByIp(target);
            if (null == device) {
                logger.error(importType + " import: no device " + target);
                return;
            }
            String deviceId = String.valueOf(device.getMoId());
            importAbnormal(device.getMoId(), form.getAbnormalForm());
            progress.next();
            importBlackList(device.getMoId(), form.getBlackListIpFormList());
            UpdateDeployState.setDeployBlistState(deviceId);
            progress.next();
            importWhiteList(device.getMoId(), form.getWhiteListIpFormList());
            UpdateDeployState.setDeployBypassState(deviceId);
            progress.next();
            importProxyIps(device.getMoId(), form.getProxyIpFormList());
            UpdateDeployState.setDeployCdnIplistState(deviceId);
            progress.next();
            importDomains(deviceId, form.getDomainWhiteListFormList());
            UpdateDeployState.setDomainDeployState(deviceId);
            progress.next();
            success = true;
        } finally {
            Locker.getInstance().setImportFlag(false);
            writeLog(success, target);
        }
    }

    private void importAbnormal(long deviceId, FWDefenceAbnormalForm imported) {
        IFWDefenceAbnormalService service = getService("iFWDefenceAbnormalService", IFWDefenceAbnormalService.class);
        FWDefenceAbnormalForm form = service.queryByDeviceId(deviceId);
        if (null == imported || null == form) {
            return;
        }
        form.setParams(imported.getParams());
        form.setLocationSwitch(imported.getLocationSwitch());
        form.setPcapMode(imported.getPcapMode());
        form.setPcapLength(imported.getPcapLength());
        form.setBlackholeMode(imported.getBlackholeMode());
        form.setSslDecryption(imported.getSslDecryption());
        service.save(form);
    }

    private void importBlackList(long deviceId, List<GloBlackListIpForm> entries) {
        IGloBlackListService service = getService("gloBlackListService", IGloBlackListService.class);
        for (GloBlackListIpForm entry : nonNull(entries)) {
            if (AticUtil.isNull(entry.getStartIp())
                || !service.findExistIp(entry.getStartIp(), String.valueOf(deviceId)).isEmpty()) {
                continue;
            }
            List<GloBlackListForm> subnets = new ArrayList<GloBlackListForm>();
            for (String subnet : IPUtil.getNetworkSegment(entry.getStartIp(), entry.getEndIp())) {
                GloBlackListForm subForm = new GloBlackListForm();
                subForm.setBlacklistIp(subnet.split("/")[0]);
                subForm.setMask(Integer.valueOf(subnet.split("/")[1]));
                subnets.add(subForm);
            }
            entry.setDeviceId(deviceId);
            entry.setGloBlackListForms(subnets);
            service.saveBlackListIp(entry);
        }
    }

    private void importWhiteList(long deviceId, List<GloWhiteListIpForm> entries) {
        IGloWhiteListService service = getService("gloWhiteListService", IGloWhiteListService.class);
        for (GloWhiteListIpForm entry : nonNull(entries)) {
            if (AticUtil.isNull(entry.getStartIp())
                || !service.findExistIp(entry.getStartIp(), String.valueOf(deviceId)).isEmpty()) {
                continue;
            }
            List<GloWhiteListForm> subnets = new ArrayList<GloWhiteListForm>();
            for (String subnet : IPUtil.getNetworkSegment(entry.getStartIp(), entry.getEndIp())) {
                GloWhiteListForm subForm = new GloWhiteListForm();
                subForm.setWhitelistIp(subnet.split("/")[0]);
                subForm.setMask(Integer.valueOf(subnet.split("/")[1]));
                subnets.add(subForm);
            }
            entry.setDeviceId(deviceId);
            entry.setGloWhiteListForms(subnets);
            service.saveWhiteListIp(entry);
        }
    }

    private void importProxyIps(long deviceId, List<GloCdnIpListForm> entries) {
        IGloCdnIpListService service = getService("gloCdnIpListService", IGloCdnIpListService.class);
        for (GloCdnIpListForm entry : nonNull(entries)) {
            if (!AticUtil.isNull(entry.getStartIp())
                && service.findExistIp(entry.getStartIp(), entry.getEndIp(), String.valueOf(deviceId)).isEmpty()) {
                entry.setPkid(null);
                entry.setDeviceId(deviceId);
                entry.setDeleteFlag(false);
                entry.setDeployState("UNDEPLOY");
                service.saveGloCdnIpList(entry);
            }
        }
    }

    private void importDomains(String deviceId, List<GloDomainWhiteListForm> domains) {
        IGloDomainWhiteListService service = getService("gloDomainWhiteListService",
            IGloDomainWhiteListService.class);
        for (GloDomainWhiteListForm domain : nonNull(domains)) {
            if (!AticUtil.isNull(domain.getDomainWhite())) {
                domain.setDeviceId(deviceId);
                service.saveGloDomainWhiteByWhite(domain);
            }
        }
    }

    private void writeLog(boolean success, String target) {
        SysOptLog log = new SysOptLog();
        log.setDate(new Date());
        log.setLevel(SysoplogLevel.normal.getValue());
        log.setModule(importData.getSysTargetString());
        log.setOperation(importData.getImportTargetString());
        log.setTarget(target);
        log.setOperator(null == currentUser ? importData.getOperator() : currentUser.getUserName());
        log.setTerminalIp(importData.getRemoteAddr());
        log.setResult(success ? 1 : 0);
        log.setDetail(success ? importData.getImportResultSucess() : importData.getImportResultFailed());
        getService("sysLogService", ISysOptLog.class).writeOptLog(log);
    }

    private static <T> T getService(String name, Class<T> type) {
        return ServiceContext.getInstance().getService(name, type);
    }

    private static <T> List<T> nonNull(List<T> list) {
        return null == list ? new ArrayList<T>() : list;
    }

    public void setImportData(ImportData importData) {
        this.importData = importData;
    }
}
