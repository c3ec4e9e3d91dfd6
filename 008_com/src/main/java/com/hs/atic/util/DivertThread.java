package com.hs.atic.util;

import com.hs.atic.bis.dao.DivertTacticsDao;
import com.hs.atic.bis.dao.DivertTacticsLogDao;
import com.hs.atic.bis.model.DivertTactics;
import com.hs.atic.sdk.bis.form.DivertTacticsForm;
import com.hs.atic.sdk.bis.service.IDivertTacticsService;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneMgrNorthSerice;
import com.huawei.atic.device.model.AticDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一台清洗设备的一批引流启停（命令行下发）：action为1时启动引流，为9时停止并删除引流。
 * 一条失败时放回重试集合，直到重试次数用完后记失败日志
 */
public class DivertThread extends Thread {

    protected static final String SYSTEM_OPERATOR = "system";

    protected final Log logger = LogFactory.getInstance(Module.ATIC_CBB_DIVERSION_DIVERT);

    protected final AticDevice device;

    protected final DivertTacticsLogDao divertTacticsLogDao;

    protected final DivertTacticsDao divertTacticsDao;

    protected final IDivertTacticsService divertTacticsService;

    protected final IZoneMgrNorthSerice zoneMgrNorthSerice;

    protected final int action;

    private final List<DivertData> divertDataList = Collections.synchronizedList(new ArrayList<DivertData>());

    public DivertThread(AticDevice device, DivertTacticsLogDao divertTacticsLogDao,
            DivertTacticsDao divertTacticsDao, IDivertTacticsService divertTacticsService,
            IZoneMgrNorthSerice zoneMgrNorthSerice, int action) {
        this.device = device;
        this.divertTacticsLogDao = divertTacticsLogDao;
        this.divertTacticsDao = divertTacticsDao;
        this.divertTacticsService = divertTacticsService;
        this.zoneMgrNorthSerice = zoneMgrNorthSerice;
        this.action = action;
        setName("DivertThread_" + device.getIpAddress() + "_" + action);
    }

    /**
     * 加入引流（复制，调用者可随后清空其列表）
     */
    public void addDivertData(List<DivertData> dataList) {
        divertDataList.addAll(new ArrayList<DivertData>(dataList));
    }

    @Override
    public void run() {
        List<DivertData> dataList = new ArrayList<DivertData>(divertDataList);
        divertDataList.clear();
        for (DivertData divertData : dataList) {
            try {
                if (1 == action) {
                    startDivert(divertData.getDevDivert(), divertData.getPolicy());
                } else {
                    stopDivert(divertData.getDevDivert());
                }
            } catch (Exception e) {
                logger.error("divert failed, deviceIp=" + device.getIpAddress() + ", zoneIp="
                        + divertData.getDevDivert().getDivertIp() + ", action=" + action, e);
                retryOrLog(divertData);
            }
        }
    }

    private void retryOrLog(DivertData divertData) {
        if (divertData.getReplayNum() > 0) {
            List<DivertData> retry = new ArrayList<DivertData>();
            retry.add(new DivertData(divertData.getDevDivert(), divertData.getPolicy(),
                    divertData.getReplayNum() - 1));
            DivertRetryDataMangement.addRetryDivertDataList(device.getIpAddress(), retry, action);
        } else {
            divertTacticsLogDao.saveDivertLog(divertData.getDevDivert(), divertData.getPolicy(),
                    "firewall.exception", 3);
        }
    }

    /**
     * 启动引流：设备上已有该地址的引流且已启动或为静态引流时不再下发
     */
    protected void startDivert(DivertTactics divertTactics, int policy) {
        DivertTactics divertInDB = divertTacticsDao.getDivertTacticsByZoneIp(divertTactics.getDeviceId(),
                divertTactics.getZoneId(), divertTactics.getStartIp());
        if (null != divertInDB && (divertInDB.getDivertStatus().intValue() != 0
                || divertInDB.getDivertMode().intValue() == 2)) {
            logger.info("Repeated divert task and return, deviceIp=" + device.getIpAddress() + ", zoneIp="
                    + divertTactics.getStartIp());
            return;
        }
        divertTactics.setOperator(SYSTEM_OPERATOR);
        divertTactics.setClientIp(System.getProperty("nms.server.host"));
        DivertTacticsForm form = AticUtil.copyProperties(divertTactics, new DivertTacticsForm());
        divertTacticsService.deployAndSaveDivertTactics(form, policy, true);
    }

    /**
     * 停止并删除引流：静态引流不停止
     */
    protected void stopDivert(DivertTactics divertTactics) {
        DivertTactics divertInDB = divertTacticsDao.getDivertTacticsByZoneIp(divertTactics.getDeviceId(),
                divertTactics.getDivertIp());
        if (null == divertInDB || (null != divertInDB.getDivertMode() && divertInDB.getDivertMode().intValue() == 2)) {
            return;
        }
        divertInDB.setOperator(SYSTEM_OPERATOR);
        divertInDB.setClientIp(System.getProperty("nms.server.host"));
        DivertTacticsForm form = AticUtil.copyProperties(divertInDB, new DivertTacticsForm());
        divertTacticsService.stopAndDelDivert(form);
    }

    public AticDevice getDevice() {
        return device;
    }
}
