package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.DivertTacticsDao;
import com.hs.atic.bis.dao.DivertTacticsLogDao;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.atic.sdk.zone.form.ZoneInfoForm;
import com.hs.atic.util.AticDiversionUtil;
import com.hs.atic.util.AticUtil;
import com.hs.atic.util.DeviceProxy;
import com.hs.atic.util.DeviceProxyFactory;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;
import com.hs.vsm.secservice.ddos.policy.ref.ZoneReferUtil;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.device.model.AticDeviceForm;
import com.huawei.atic.policy.third.service.IDivertForPolicy;
import com.huawei.atic.policy.third.service.ISynchronizDivertService;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 入方向引流策略：在清洗设备上以命令行下发（DEPLOY）或撤销（UNDEPLOY）引流路由，保存策略并记引流日志。
 * 日志的操作类型即引流的启停类型（1启动，2联动启动，9停止），级别3为失败、4为成功
 */
public class DivertTacticsServiceImpl implements IDivertTacticsService, IDivertForPolicy, ISynchronizDivertService {

    private static final int STATUS_STOPPED = 0;

    private static final int STATUS_STARTED = 1;

    private static final int OPER_TYPE_STOP = 9;

    private static final int LEVEL_FAILED = 3;

    private static final int LEVEL_SUCCEEDED = 4;

    /**
     * 命令下发失败
     */
    private static final long ERROR_DEPLOY = 571813L;

    /**
     * 策略不存在
     */
    private static final long ERROR_NOT_EXIST = 571212L;

    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

    private DivertTacticsDao divertTacticsDao;

    private DivertTacticsLogDao divertTacticsLogDao;

    private IAticDeviceService aticDeviceService;

    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        Paging page = divertTacticsDao.queryByPage(queryMap, start, pageSize);
        page.setData(toForms(page.getData()));
        return page;
    }

    @Override
    public void deployAndSaveDivertTactics(DivertTacticsForm divertTacticsForm, int operType, boolean isAlarm) {
        // a stored policy is changed in place: the session of a batch may hold it already
        DivertTactics stored = null == divertTacticsForm.getId() ? null : divertTacticsDao.get(divertTacticsForm.getId());
        DivertTactics divertTactics = AticUtil.copyProperties(divertTacticsForm,
                null == stored ? new DivertTactics() : stored);
        completeRange(divertTactics);
        if (null == divertTactics.getCreateTime()) {
            divertTactics.setCreateTime(System.currentTimeMillis() / 1000);
        }
        if (null == divertTactics.getDivertMode()) {
            divertTactics.setDivertMode(isAlarm ? 1 : 0);
        }
        try {
            execute(divertTactics, "DEPLOY");
        } catch (LegoCheckedException e) {
            divertTactics.setDivertStatus(STATUS_STOPPED);
            divertTacticsDao.saveOrUpdate(divertTactics);
            divertTacticsLogDao.saveDivertLog(divertTactics, operType, String.valueOf(e.getErrorCode()), LEVEL_FAILED);
            throw e;
        }
        divertTactics.setDivertStatus(STATUS_STARTED);
        divertTacticsDao.saveOrUpdate(divertTactics);
        divertTacticsForm.setId(divertTactics.getId());
        divertTacticsForm.setDivertStatus(STATUS_STARTED);
        divertTacticsLogDao.saveDivertLog(divertTactics, operType, "", LEVEL_SUCCEEDED);
    }

    @Override
    public BatchOperationResult startDivertTactics(List<BatchOperation> boList, String operator, String clientIp) {
        int fail = 0;
        for (BatchOperation bo : boList) {
            DivertTactics divertTactics = divertTacticsDao.get(bo.getTargetId());
            if (null == divertTactics) {
                bo.setErrorCode(ERROR_NOT_EXIST);
                fail++;
                continue;
            }
            if (null != divertTactics.getDivertStatus() && STATUS_STARTED == divertTactics.getDivertStatus()) {
                continue;
            }
            divertTactics.setOperator(operator);
            divertTactics.setClientIp(clientIp);
            try {
                deployAndSaveDivertTactics(
                        AticUtil.copyProperties(divertTactics, new DivertTacticsForm()), 1, false);
            } catch (LegoCheckedException e) {
                bo.setErrorCode(e.getErrorCode());
                fail++;
            }
        }
        return result(boList, fail);
    }

    @Override
    public BatchOperationResult deleteDivertTactics(List<BatchOperation> boList, boolean isStop, String operator,
            String clientIp) {
        int fail = 0;
        for (BatchOperation bo : boList) {
            DivertTactics divertTactics = divertTacticsDao.get(bo.getTargetId());
            if (null == divertTactics) {
                bo.setErrorCode(ERROR_NOT_EXIST);
                fail++;
                continue;
            }
            divertTactics.setOperator(operator);
            divertTactics.setClientIp(clientIp);
            try {
                if (isStop && null != divertTactics.getDivertStatus()
                        && STATUS_STARTED == divertTactics.getDivertStatus()) {
                    execute(divertTactics, "UNDEPLOY");
                }
                divertTacticsDao.remove(divertTactics.getId());
                divertTacticsLogDao.saveDivertLog(divertTactics, OPER_TYPE_STOP, "", LEVEL_SUCCEEDED);
            } catch (LegoCheckedException e) {
                divertTacticsLogDao.saveDivertLog(divertTactics, OPER_TYPE_STOP, String.valueOf(e.getErrorCode()),
                        LEVEL_FAILED);
                bo.setErrorCode(e.getErrorCode());
                fail++;
            }
        }
        return result(boList, fail);
    }

    @Override
    public void stopAndDelDivert(DivertTacticsForm divertTacticsForm) {
        DivertTactics divertTactics = null == divertTacticsForm.getId() ? null
                : divertTacticsDao.get(divertTacticsForm.getId());
        if (null == divertTactics) {
            throw new LegoCheckedException(ERROR_NOT_EXIST);
        }
        if (null != divertTactics.getDivertStatus() && STATUS_STARTED == divertTactics.getDivertStatus()) {
            try {
                execute(divertTactics, "UNDEPLOY");
            } catch (LegoCheckedException e) {
                divertTacticsLogDao.saveDivertLog(divertTactics, OPER_TYPE_STOP, String.valueOf(e.getErrorCode()),
                        LEVEL_FAILED);
                throw e;
            }
        }
        divertTacticsDao.remove(divertTactics.getId());
        divertTacticsLogDao.saveDivertLog(divertTactics, OPER_TYPE_STOP, "", LEVEL_SUCCEEDED);
    }

    @Override
    public void removeDivertTactics(DivertTacticsForm divertTacticsForm) {
        if (null != divertTacticsForm.getId()) {
            divertTacticsDao.remove(divertTacticsForm.getId());
        }
    }

    @Override
    public List<DivertTacticsForm> getConflictDivert(DivertTacticsForm divertTacticsForm) {
        DivertTactics divertTactics = AticUtil.copyProperties(divertTacticsForm, new DivertTactics());
        return toForms(divertTacticsDao.getConflictDivert(divertTactics));
    }

    @Override
    public List<DivertTacticsForm> getDivertTacticsByIp(String startIp, String endIp) {
        return toForms(divertTacticsDao.getDivertByIp(startIp, endIp));
    }

    @Override
    public List<DivertTacticsForm> getDivertTacticsStatusByIp(String startIp, String endIp) {
        return toForms(divertTacticsDao.getDivertStatusByIp(startIp, endIp));
    }

    @Override
    public DivertTacticsForm getDivertTacticsByZoneIp(Long deviceId, Long zoneId, String zoneIp) {
        // the zone's policy of the device whose range holds the address, compared as numbers: the DAO's
        // getDivertTacticsByZoneIp compares them as text, which puts 198.18.249.64 above 198.18.249.127
        for (DivertTactics divertTactics : divertTacticsDao.getDivertListByZoneId(zoneId)) {
            if (deviceId.equals(divertTactics.getDeviceId()) && IPUtil.isIpv6(divertTactics.getStartIp()) == IPUtil.isIpv6(zoneIp)
                && IPUtil.isInIpRange(new String[] {divertTactics.getStartIp(), divertTactics.getEndIp()}, zoneIp)) {
                return AticUtil.copyProperties(divertTactics, new DivertTacticsForm());
            }
        }
        return null;
    }

    @Override
    public void respondMsgDelDevice(List<AticDeviceForm> deviceList) {
        for (AticDeviceForm device : deviceList) {
            for (DivertTactics divertTactics : divertTacticsDao.getDivertListByDeviceId(device.getMoId())) {
                divertTacticsDao.remove(divertTactics.getId());
            }
            divertTacticsLogDao.deleteByDeviceId(device.getMoId());
        }
    }

    /**
     * 保存区域的引流策略（未启动），由startDivertTactics启动
     */
    @Override
    public void createDivertTactics(DivertTacticsForm divertTacticsForm) {
        DivertTactics divertTactics = AticUtil.copyProperties(divertTacticsForm, new DivertTactics());
        completeRange(divertTactics);
        divertTactics.setDivertStatus(STATUS_STOPPED);
        divertTacticsDao.saveOrUpdate(divertTactics);
        divertTacticsForm.setId(divertTactics.getId());
    }

    @Override
    public List<DivertTacticsForm> getDivertTacticsByZoneId(Long zoneId) {
        return toForms(divertTacticsDao.getDivertListByZoneId(zoneId));
    }

    /**
     * 0：没有启动的引流，1：全部启动，2：部分启动
     */
    @Override
    public int getZoneDivertState(long zoneId) {
        int started = 0;
        List<DivertTactics> list = divertTacticsDao.getDivertListByZoneId(zoneId);
        for (DivertTactics divertTactics : list) {
            if (null != divertTactics.getDivertStatus() && STATUS_STARTED == divertTactics.getDivertStatus()) {
                started++;
            }
        }
        return 0 == started ? 0 : started == list.size() ? 1 : 2;
    }

    @Override
    public boolean isHaveDivertTask(Long zoneId) {
        return !divertTacticsDao.getDivertListByZoneId(zoneId).isEmpty();
    }

    @Override
    public boolean isHaveDivertTask(Long zoneId, Long deviceId) {
        return !divertTacticsDao.getDivertByZoneIdAndNeId(zoneId, deviceId).isEmpty();
    }

    @Override
    public Boolean isHaveStartDivertTask(Long zoneId, Long deviceId) {
        for (DivertTactics divertTactics : divertTacticsDao.getDivertByZoneIdAndNeId(zoneId, deviceId)) {
            if (null != divertTactics.getDivertStatus() && STATUS_STARTED == divertTactics.getDivertStatus()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void modifyDivertVPN(Long zoneId, Long deviceId, String vpnName) {
        for (DivertTactics divertTactics : divertTacticsDao.getDivertByZoneIdAndNeId(zoneId, deviceId)) {
            divertTactics.setVpnName(vpnName);
            divertTacticsDao.saveOrUpdate(divertTactics);
        }
    }

    /**
     * 停止并删除区域在该设备上的引流策略
     */
    @Override
    public void removeDivertForBackoutNe(Long zoneId, Long deviceId) {
        for (DivertTactics divertTactics : divertTacticsDao.getDivertByZoneIdAndNeId(zoneId, deviceId)) {
            stopAndDelDivert(AticUtil.copyProperties(divertTactics, new DivertTacticsForm()));
        }
    }

    @Override
    public void resetZoneNameForDivert(Long zoneId, Set<Long> delDevIds) {
        for (Long deviceId : delDevIds) {
            removeDivertForBackoutNe(zoneId, deviceId);
        }
    }

    /**
     * 区域在设备上重新部署后，把其已启动的引流再下发到该设备，日志的操作类型为operType
     */
    @Override
    public void synchronizDivert(Long zoneId, Long devId, Integer operType) {
        for (DivertTactics divertTactics : divertTacticsDao.getDivertByZoneIdAndNeId(zoneId, devId)) {
            if (null != divertTactics.getDivertStatus() && STATUS_STARTED == divertTactics.getDivertStatus()) {
                deployAndSaveDivertTactics(
                        AticUtil.copyProperties(divertTactics, new DivertTacticsForm()), operType, false);
            }
        }
    }

    /**
     * 按引流地址与掩码补全地址段（完整格式，与库中比较时一致）；未指定VPN时为空串
     */
    private void completeRange(DivertTactics divertTactics) {
        String ip = divertTactics.getDivertIp();
        if (null == ip && null != divertTactics.getStartIp()) {
            ip = IPUtil4Atic.compressIP(divertTactics.getStartIp());
            divertTactics.setDivertIp(ip);
        }
        if (null == divertTactics.getMask()) {
            divertTactics.setMask(IPUtil.isIpv4(ip) ? 32 : 128);
        }
        String[] range = IPUtil.getSubnetRange(ip, divertTactics.getMask());
        divertTactics.setStartIp(IPUtil4Atic.convert2CompleteIp(range[0]));
        divertTactics.setEndIp(IPUtil4Atic.convert2CompleteIp(range[1]));
        if (null == divertTactics.getVpnName()) {
            // diverted outside any VPN of the device
            divertTactics.setVpnName("");
        }
        // a policy given by ids only is listed with its device's name and its zone's description
        if (null == divertTactics.getDeviceName() && null != divertTactics.getDeviceId()) {
            AticDevice device = aticDeviceService.getDeviceByMoid(divertTactics.getDeviceId());
            divertTactics.setDeviceName(null == device ? null : device.getName());
        }
        if (null == divertTactics.getZoneDesc() && null != divertTactics.getZoneId()) {
            ZoneInfoForm zone = ZoneReferUtil.getZoneService().getZoneNOIpById(divertTactics.getZoneId());
            divertTactics.setZoneDesc(null == zone ? null : zone.getZoneDesc());
        }
    }

    /**
     * 在设备系统视图下执行引流命令，设备无回应或报错时抛出LegoCheckedException
     */
    private void execute(DivertTactics divertTactics, String cmdId) {
        String command = AticDiversionUtil.getDivertCommand(divertTactics, cmdId);
        if (AticUtil.isNull(command)) {
            return;
        }
        DeviceProxy proxy = DeviceProxyFactory.createDeviceProxy(divertTactics.getDeviceId(), aticDeviceService);
        try {
            proxy.executeCommand("system-view");
            String cmdResult = proxy.executeCommand(command);
            logger.info("divert command " + command + " result " + cmdResult);
            if (null == cmdResult || cmdResult.toLowerCase(Locale.ENGLISH).contains("error:")) {
                throw new LegoCheckedException(ERROR_DEPLOY);
            }
        } finally {
            proxy.close();
        }
    }

    private static BatchOperationResult result(List<BatchOperation> boList, int fail) {
        BatchOperationResult result = new BatchOperationResult();
        result.setResult(boList);
        result.setTotalCount(boList.size());
        result.setFailCount(fail);
        result.setSucceedCount(boList.size() - fail);
        return result;
    }

    private static List<DivertTacticsForm> toForms(List<?> list) {
        List<DivertTacticsForm> forms = new ArrayList<DivertTacticsForm>();
        if (null != list) {
            for (Object item : list) {
                forms.add(AticUtil.copyProperties(item, new DivertTacticsForm()));
            }
        }
        return forms;
    }

    public void setDivertTacticsDao(DivertTacticsDao divertTacticsDao) {
        this.divertTacticsDao = divertTacticsDao;
    }

    public void setDivertTacticsLogDao(DivertTacticsLogDao divertTacticsLogDao) {
        this.divertTacticsLogDao = divertTacticsLogDao;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
}
