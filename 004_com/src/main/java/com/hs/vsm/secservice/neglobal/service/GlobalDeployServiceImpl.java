package com.hs.vsm.secservice.neglobal.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.vsm.secservice.ddos.common.CmdUtil;
import com.hs.vsm.secservice.neglobal.common.CommonUtil;
import com.hs.vsm.secservice.neglobal.dao.GloBlackListDAO;
import com.hs.vsm.secservice.neglobal.dao.GloCdnIpListDao;
import com.hs.vsm.secservice.neglobal.dao.GloDomainWhiteListDAO;
import com.hs.vsm.secservice.neglobal.dao.GloWhiteListDAO;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloBlackListIpInfo;
import com.hs.vsm.secservice.neglobal.model.GloCdnIpListInfo;
import com.hs.vsm.secservice.neglobal.model.GloDomainWhiteListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListIpInfo;
import com.hs.vsm.secservice.sdk.common.util.ProgressBar;
import com.hs.vsm.secservice.sdk.module.neglobal.form.FWDefenceAbnormalForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IFWDefenceAbnormalService;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGlobalDeployService;
import com.huawei.atic.secne.adapter.frame.service.CmdDevCapManager;
import com.huawei.atic.secservice.policyengine.command.CommandAPI;
import com.huawei.atic.secservice.policyengine.commandutil.CmdParam;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Deploys the global settings of a device step by step: the abnormal-packet defence through
 * IFWDefenceAbnormalService, then each list. A list entry is added on the device while it is not
 * deployed and removed from it once it is marked deleted; the commands come from the groups
 * dfn_blacklist, dfn_whitelist, dfn_proxyip and dfn_domainwhitelist of the device's command file.
 */
public class GlobalDeployServiceImpl implements IGlobalDeployService {
    private static final int STEPS = 5;

    private static final String SUCCESS = "SUCCESS";

    private static final String PART_SUCCESS = "PART_SUCCESS";

    private static final String NO_ERROR = "--";

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    private final Map<Long, ProgressBar> progressBars = new ConcurrentHashMap<Long, ProgressBar>();

    private IFWDefenceAbnormalService iFWDefenceAbnormalService;

    private GloBlackListDAO gloBlackListDAO;

    private GloWhiteListDAO gloWhiteListDAO;

    private GloCdnIpListDao gloCdnIpListDao;

    private GloDomainWhiteListDAO gloDomainWhiteListDAO;

    @Override
    public void deploy(long deviceId, long progressBarId, Map<Long, String> result, Map<Long, String> errorDetail) {
        ProgressBar bar = new ProgressBar(progressBarId, STEPS);
        progressBars.put(progressBarId, bar);
        FWDefenceAbnormalForm form = iFWDefenceAbnormalService.queryByDeviceId(deviceId);
        if (null == form) {
            throw new LegoCheckedException("com.hs.vsm.secservice.neglobal.dnsagent.notExist");
        }
        bar.setCurrentTask("abnormal");
        result.putAll(iFWDefenceAbnormalService.deploy(form));
        errorDetail.put(deviceId, iFWDefenceAbnormalService.queryByDeviceId(deviceId).getErrorMsgKey());
        bar.next();
        if (!iFWDefenceAbnormalService.lockDevice(deviceId)) {
            logger.error("failed to lock device :" + deviceId);
            result.put(deviceId, PART_SUCCESS);
            errorDetail.put(deviceId, "lego.err.630007");
            return;
        }
        try {
            String dev = String.valueOf(deviceId);
            if (!bar.isCancled()) {
                String key = deployBlackList(deviceId, dev);
                form = iFWDefenceAbnormalService.queryByDeviceId(deviceId);
                form.setBlistDeployState(state(key));
                form.setBlistErrorMsgKey(key);
                iFWDefenceAbnormalService.saveDeployState(form);
                bar.next();
            }
            if (!bar.isCancled()) {
                String key = deployWhiteList(deviceId, dev);
                form = iFWDefenceAbnormalService.queryByDeviceId(deviceId);
                form.setBypassDeployState(state(key));
                form.setBypassErrorMsgKey(key);
                iFWDefenceAbnormalService.saveDeployState(form);
                bar.next();
            }
            if (!bar.isCancled()) {
                String key = deployProxyIp(deviceId, dev);
                form = iFWDefenceAbnormalService.queryByDeviceId(deviceId);
                form.setProxyIpDeployState(state(key));
                form.setProxyIpErrorMsgKey(key);
                iFWDefenceAbnormalService.saveDeployState(form);
                bar.next();
            }
            if (!bar.isCancled()) {
                String key = deployDomainWhiteList(deviceId, dev);
                form = iFWDefenceAbnormalService.queryByDeviceId(deviceId);
                form.setDomainDeployState(state(key));
                form.setDomainErrorMsgKey(key);
                iFWDefenceAbnormalService.saveDeployState(form);
                bar.next();
            }
            form = iFWDefenceAbnormalService.queryByDeviceId(deviceId);
            boolean allDeployed = SUCCESS.equals(form.getDeployState()) && SUCCESS.equals(form.getBlistDeployState())
                && SUCCESS.equals(form.getBypassDeployState()) && SUCCESS.equals(form.getProxyIpDeployState())
                && SUCCESS.equals(form.getDomainDeployState());
            result.put(deviceId, allDeployed ? SUCCESS : PART_SUCCESS);
        } finally {
            iFWDefenceAbnormalService.unlockDevice(deviceId);
        }
    }

    @Override
    public ProgressBar getProgressBar(Long progressBarId) {
        return progressBars.get(progressBarId);
    }

    @Override
    public void cancleTask(Long progressBarId) {
        ProgressBar bar = progressBars.get(progressBarId);
        if (null != bar) {
            bar.setCancled(true);
        }
    }

    private String deployBlackList(long deviceId, String dev) {
        List<GloBlackListInfo> toAdd = new ArrayList<GloBlackListInfo>();
        for (GloBlackListInfo info : nonNull(gloBlackListDAO.queryByDelDeviceIdAndDelFlag(dev))) {
            if (!SUCCESS.equals(info.getDeployState())) {
                toAdd.add(info);
            }
        }
        List<GloBlackListInfo> toRemove = nonNull(gloBlackListDAO.queryByDelDeviceId(dev));
        List<CmdParam> params = new ArrayList<CmdParam>();
        for (GloBlackListInfo info : toRemove) {
            params.add(ipParam("blacklist", true, info.getBlacklistIp(), info.getMask()));
        }
        for (GloBlackListInfo info : toAdd) {
            params.add(ipParam("blacklist", false, info.getBlacklistIp(), info.getMask()));
        }
        String key = execute(deviceId, "dfn_blacklist", params);
        if (NO_ERROR.equals(key)) {
            for (GloBlackListInfo info : toRemove) {
                gloBlackListDAO.deleteFlagData(info.getPkid());
            }
            for (GloBlackListInfo info : toAdd) {
                info.setDeployState(SUCCESS);
                gloBlackListDAO.saveOrUpdate(info);
                GloBlackListIpInfo entry = gloBlackListDAO.getIpList(info.getId());
                if (null != entry) {
                    entry.setDeployState(SUCCESS);
                    gloBlackListDAO.saveOrUpdate(entry);
                }
            }
        }
        return key;
    }

    private String deployWhiteList(long deviceId, String dev) {
        List<GloWhiteListInfo> toAdd = new ArrayList<GloWhiteListInfo>();
        for (GloWhiteListInfo info : nonNull(gloWhiteListDAO.queryByDeviceIdAndDeleteFlag(dev))) {
            if (!SUCCESS.equals(info.getDeployState())) {
                toAdd.add(info);
            }
        }
        List<GloWhiteListInfo> toRemove = nonNull(gloWhiteListDAO.queryByDelDeviceId(dev));
        List<CmdParam> params = new ArrayList<CmdParam>();
        for (GloWhiteListInfo info : toRemove) {
            params.add(ipParam("whitelist", true, info.getWhitelistIp(), info.getMask()));
        }
        for (GloWhiteListInfo info : toAdd) {
            params.add(ipParam("whitelist", false, info.getWhitelistIp(), info.getMask()));
        }
        String key = execute(deviceId, "dfn_whitelist", params);
        if (NO_ERROR.equals(key)) {
            for (GloWhiteListInfo info : toRemove) {
                gloWhiteListDAO.deleteFlagData(info.getWid());
            }
            for (GloWhiteListInfo info : toAdd) {
                info.setDeployState(SUCCESS);
                gloWhiteListDAO.saveOrUpdate(info);
                GloWhiteListIpInfo entry = gloWhiteListDAO.getIpList(info.getId());
                if (null != entry) {
                    entry.setDeployState(SUCCESS);
                    gloWhiteListDAO.saveOrUpdate(entry);
                }
            }
        }
        return key;
    }

    private String deployProxyIp(long deviceId, String dev) {
        List<GloCdnIpListInfo> toAdd = nonNull(gloCdnIpListDao.initDeployData(dev));
        List<GloCdnIpListInfo> toRemove = nonNull(gloCdnIpListDao.initUndoDeployData(dev));
        List<CmdParam> params = new ArrayList<CmdParam>();
        for (GloCdnIpListInfo info : toRemove) {
            params.add(rangeParam(true, info));
        }
        for (GloCdnIpListInfo info : toAdd) {
            params.add(rangeParam(false, info));
        }
        String key = execute(deviceId, "dfn_proxyip", params);
        if (NO_ERROR.equals(key)) {
            for (GloCdnIpListInfo info : toRemove) {
                gloCdnIpListDao.deleteFlagData(info.getPkid());
            }
            for (GloCdnIpListInfo info : toAdd) {
                info.setDeployState(SUCCESS);
                gloCdnIpListDao.saveOrUpdate(info);
            }
        }
        return key;
    }

    private String deployDomainWhiteList(long deviceId, String dev) {
        List<GloDomainWhiteListForm> toAdd = new ArrayList<GloDomainWhiteListForm>();
        List<GloDomainWhiteListForm> toRemove = new ArrayList<GloDomainWhiteListForm>();
        List<CmdParam> params = new ArrayList<CmdParam>();
        for (GloDomainWhiteListInfo info : nonNull(gloDomainWhiteListDAO.queryByDeviceId(dev))) {
            GloDomainWhiteListForm form = new GloDomainWhiteListForm();
            form.setDwid(info.getDwid());
            boolean undo = "1".equals(info.getDeleteFlag());
            (undo ? toRemove : toAdd).add(form);
            CmdParam param = new CmdParam();
            param.setCmdID("domain_whitelist");
            param.getParams().put("undo", undo ? "undo" : "");
            param.getParams().put("domain", info.getDomainWhite());
            params.add(param);
        }
        String key = execute(deviceId, "dfn_domainwhitelist", params);
        if (NO_ERROR.equals(key)) {
            gloDomainWhiteListDAO.deleteBatchUndoDeployData(toRemove);
            gloDomainWhiteListDAO.updateBatchGloDomainWhiteListInfo(toAdd, SUCCESS);
        }
        return key;
    }

    /**
     * @return "--" when every command succeeded (or there was nothing to do), else the error key
     */
    private String execute(long deviceId, String group, List<CmdParam> params) {
        if (params.isEmpty()) {
            return NO_ERROR;
        }
        try {
            String cmdFile = CmdDevCapManager.getInstance().getCmdDevCapaFileDir(deviceId);
            List<CmdParam> all = new ArrayList<CmdParam>();
            CmdParam system = new CmdParam();
            system.setCmdID("system");
            all.add(system);
            all.addAll(params);
            List<String> cmds = new CommandAPI().doTranslate(cmdFile, group, all);
            List<String> cmdResult = CmdUtil.execCmds(deviceId, cmds);
            return null == cmdResult || CommonUtil.checkCmdResult(cmdResult) ? NO_ERROR : "lego.err.630006";
        } catch (LegoCheckedException e) {
            logger.error("deploy " + group + " to device " + deviceId + " failed", e);
            return "lego.err." + e.getErrorCode();
        }
    }

    private static CmdParam ipParam(String cmdId, boolean undo, String ip, Integer mask) {
        CmdParam param = new CmdParam();
        param.setCmdID(cmdId);
        param.getParams().put("undo", undo ? "undo" : "");
        param.getParams().put("ip", ip);
        param.getParams().put("mask", null == mask ? "" : String.valueOf(mask));
        return param;
    }

    private static CmdParam rangeParam(boolean undo, GloCdnIpListInfo info) {
        CmdParam param = new CmdParam();
        param.setCmdID("proxy_ip");
        param.getParams().put("undo", undo ? "undo" : "");
        param.getParams().put("startIp", info.getStartIp());
        param.getParams().put("endIp", info.getEndIp());
        return param;
    }

    private static String state(String errorKey) {
        return NO_ERROR.equals(errorKey) ? SUCCESS : PART_SUCCESS;
    }

    private static <T> List<T> nonNull(List<T> list) {
        return null == list ? new ArrayList<T>() : list;
    }

    public void setiFWDefenceAbnormalService(IFWDefenceAbnormalService iFWDefenceAbnormalService) {
        this.iFWDefenceAbnormalService = iFWDefenceAbnormalService;
    }

    public void setGloBlackListDAO(GloBlackListDAO gloBlackListDAO) {
        this.gloBlackListDAO = gloBlackListDAO;
    }

    public void setGloWhiteListDAO(GloWhiteListDAO gloWhiteListDAO) {
        this.gloWhiteListDAO = gloWhiteListDAO;
    }

    public void setGloCdnIpListDao(GloCdnIpListDao gloCdnIpListDao) {
        this.gloCdnIpListDao = gloCdnIpListDao;
    }

    public void setGloDomainWhiteListDAO(GloDomainWhiteListDAO gloDomainWhiteListDAO) {
        this.gloDomainWhiteListDAO = gloDomainWhiteListDAO;
    }
}
