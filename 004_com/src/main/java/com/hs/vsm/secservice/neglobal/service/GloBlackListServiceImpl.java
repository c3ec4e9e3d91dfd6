package com.hs.vsm.secservice.neglobal.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.neglobal.dao.GloBlackListDAO;
import com.hs.vsm.secservice.neglobal.model.GloBlackListInfo;
import com.hs.vsm.secservice.neglobal.model.GloBlackListIpInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloBlackListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloBlackListService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The IP black lists of the devices over GloBlackListDAO.
 */
public class GloBlackListServiceImpl implements IGloBlackListService {
    private static final String UNDEPLOY = "UNDEPLOY";

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    private GloBlackListDAO gloBlackListDAO;

    @Override
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = gloBlackListDAO.queryByPage(conditionMap, start, pageSize);
        if (null == page) {
            page = new Paging();
        }
        page.setData(toForms((List<GloBlackListInfo>) page.getData()));
        return page;
    }

    @Override
    public Paging queryByPageNew(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = gloBlackListDAO.queryByPageNew(conditionMap, start, pageSize);
        if (null == page) {
            page = new Paging();
        }
        page.setData(toIpForms((List<GloBlackListIpInfo>) page.getData()));
        return page;
    }

    @Override
    public List<GloBlackListForm> getByIds(String ids) {
        return toForms(gloBlackListDAO.getByIds(ids));
    }

    @Override
    public List<GloBlackListIpForm> getByIdList(String ids) {
        return toIpForms(gloBlackListDAO.getByIpLists(ids));
    }

    @Override
    public List<GloBlackListForm> findEditExistIp(String blacklistIp, Long id) {
        return toForms(gloBlackListDAO.getByIpAndId(blacklistIp, id));
    }

    @Override
    public List<GloBlackListForm> findExistIp(String blacklistIp, String deviceId) {
        return toForms(gloBlackListDAO.getByIp(blacklistIp, deviceId));
    }

    @Override
    public void editGloBlackList(GloBlackListForm form) {
        GloBlackListInfo info = gloBlackListDAO.get(form.getId());
        if (null == info) {
            return;
        }
        info.setBlacklistIp(form.getBlacklistIp());
        info.setStartIp(form.getBlacklistIp());
        info.setEndIp(form.getBlacklistIp());
        info.setDeployState(UNDEPLOY);
        gloBlackListDAO.saveOrUpdate(info);
    }

    @Override
    public void saveGloBlackList(GloBlackListForm form) {
        List<GloBlackListInfo> infos = new ArrayList<GloBlackListInfo>();
        infos.add(toInfo(form, null, form.getDeviceId()));
        gloBlackListDAO.save(infos);
    }

    @Override
    public List<GloBlackListInfo> queryAllBlacklists(Long deviceId) {
        return gloBlackListDAO.queryAllBlacklists(String.valueOf(deviceId));
    }

    @Override
    public List<GloBlackListIpInfo> queryAllBlacklist(Long deviceId) {
        return gloBlackListDAO.queryAllIpList(deviceId);
    }

    @Override
    public int queryAllBlackCount(Long deviceId) {
        return gloBlackListDAO.queryAllBlackCount(String.valueOf(deviceId));
    }

    @Override
    public void saveBlackListIp(GloBlackListIpForm form) {
        GloBlackListIpInfo ipInfo = new GloBlackListIpInfo();
        ipInfo.setDeviceId(String.valueOf(form.getDeviceId()));
        ipInfo.setMaskType(form.getMaskType());
        ipInfo.setBlacklistIp(form.getBlacklistIp());
        ipInfo.setIntMask(form.getIntMask());
        ipInfo.setStartIp(form.getStartIp());
        ipInfo.setEndIp(form.getEndIp());
        ipInfo.setDeleteFlag("0");
        ipInfo.setDeployState(UNDEPLOY);
        gloBlackListDAO.save(ipInfo);
        List<GloBlackListInfo> infos = new ArrayList<GloBlackListInfo>();
        if (null != form.getGloBlackListForms()) {
            for (GloBlackListForm subnet : form.getGloBlackListForms()) {
                infos.add(toInfo(subnet, ipInfo.getPkid(), ipInfo.getDeviceId()));
            }
        }
        gloBlackListDAO.save(infos);
    }

    @Override
    public GloBlackListIpForm findByIpListId(Long pkid) {
        GloBlackListIpInfo info = gloBlackListDAO.getIpList(pkid);
        return null == info ? null : toIpForm(info);
    }

    @Override
    public void deleteBlackListIp(Long pkid) {
        // deployed subnets stay, marked, until the next deploy undoes them on the device
        gloBlackListDAO.clearIpsubListData(pkid);
        gloBlackListDAO.updateNewFlag(pkid);
        gloBlackListDAO.clearIpListData(pkid);
    }

    @Override
    public BatchOperationResult batchDelGloBlackList2(List<BatchOperation> boList) {
        BatchOperationResult result = newResult(boList);
        for (BatchOperation bo : boList) {
            deleteBlackListIp(bo.getTargetId());
        }
        result.setSucceedCount(boList.size());
        return result;
    }

    @Override
    public void batchDelAllGloBlackList2(String deviceId) {
        gloBlackListDAO.clearAllIpsubListData(deviceId);
        gloBlackListDAO.updateFlagByDeviceId(deviceId);
        gloBlackListDAO.clearAllIpListData(deviceId);
    }

    @Override
    public BatchOperationResult batchDelGloBlackList(List<BatchOperation> boList) {
        BatchOperationResult result = newResult(boList);
        for (BatchOperation bo : boList) {
            GloBlackListInfo info = gloBlackListDAO.get(bo.getTargetId());
            if (null == info) {
                result.setFailCount(result.getFailCount() + 1);
                continue;
            }
            gloBlackListDAO.updateFlag(bo.getTargetId());
            if (!"SUCCESS".equals(info.getDeployState())) {
                gloBlackListDAO.deleteFlagData(bo.getTargetId());
            }
            result.setSucceedCount(result.getSucceedCount() + 1);
        }
        return result;
    }

    @Override
    public BatchOperationResult importSaveNewBlackList(List<BatchOperation> boList, String deviceId) {
        BatchOperationResult result = newResult(boList);
        for (BatchOperation bo : boList) {
            String[] range = ImportLineUtil.parseRange(bo.getOptDetail());
            if (null == range) {
                result.setFailCount(result.getFailCount() + 1);
                continue;
            }
            GloBlackListIpForm form = new GloBlackListIpForm();
            form.setDeviceId(Long.valueOf(deviceId));
            form.setMaskType(Integer.valueOf(range[0]));
            form.setBlacklistIp(range[1]);
            form.setIntMask(Integer.valueOf(range[2]));
            form.setStartIp(range[3]);
            form.setEndIp(range[4]);
            List<GloBlackListForm> subnets = new ArrayList<GloBlackListForm>();
            for (String[] subnet : ImportLineUtil.subnets(form.getStartIp(), form.getEndIp())) {
                GloBlackListForm subForm = new GloBlackListForm();
                subForm.setBlacklistIp(subnet[0]);
                subForm.setMask(Integer.valueOf(subnet[1]));
                subnets.add(subForm);
            }
            form.setGloBlackListForms(subnets);
            saveBlackListIp(form);
            result.setSucceedCount(result.getSucceedCount() + 1);
        }
        logger.info("import black list of device " + deviceId + ": " + result.getSucceedCount() + " saved, "
            + result.getFailCount() + " refused");
        return result;
    }

    @Override
    public BatchOperationResult saveBlackList(List<BatchOperation> boList, String deviceId) {
        BatchOperationResult result = newResult(boList);
        for (BatchOperation bo : boList) {
            String ip = ImportLineUtil.firstColumn(bo.getOptDetail());
            if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip) || !gloBlackListDAO.getByIp(ip, deviceId).isEmpty()) {
                result.setFailCount(result.getFailCount() + 1);
                continue;
            }
            GloBlackListForm form = new GloBlackListForm();
            form.setBlacklistIp(ip);
            form.setDeviceId(deviceId);
            saveGloBlackList(form);
            result.setSucceedCount(result.getSucceedCount() + 1);
        }
        return result;
    }

    private static BatchOperationResult newResult(List<BatchOperation> boList) {
        BatchOperationResult result = new BatchOperationResult();
        result.setTotalCount(boList.size());
        result.setResult(boList);
        return result;
    }

    private static GloBlackListInfo toInfo(GloBlackListForm form, Long listId, String deviceId) {
        GloBlackListInfo info = new GloBlackListInfo();
        info.setId(listId);
        info.setDeviceId(deviceId);
        info.setBlacklistIp(form.getBlacklistIp());
        int mask = null == form.getMask() ? (IPUtil.isIpv4(form.getBlacklistIp()) ? 32 : 128) : form.getMask();
        String[] range = IPUtil.getSubnetRange(form.getBlacklistIp(), mask);
        info.setMask(mask);
        info.setStartIp(null == form.getStartIp() ? range[0] : form.getStartIp());
        info.setEndIp(null == form.getEndIp() ? range[1] : form.getEndIp());
        info.setDeleteFlag("0");
        info.setDeployState(UNDEPLOY);
        return info;
    }

    private static List<GloBlackListForm> toForms(List<GloBlackListInfo> infos) {
        List<GloBlackListForm> forms = new ArrayList<GloBlackListForm>();
        if (null != infos) {
            for (GloBlackListInfo info : infos) {
                GloBlackListForm form = new GloBlackListForm();
                form.setId(info.getPkid());
                form.setDeviceId(info.getDeviceId());
                form.setBlacklistIp(info.getBlacklistIp());
                form.setMask(info.getMask());
                form.setStartIp(info.getStartIp());
                form.setEndIp(info.getEndIp());
                form.setDeleteFlag(info.getDeleteFlag());
                form.setDeployState(info.getDeployState());
                forms.add(form);
            }
        }
        return forms;
    }

    private static GloBlackListIpForm toIpForm(GloBlackListIpInfo info) {
        GloBlackListIpForm form = new GloBlackListIpForm();
        form.setPkid(info.getPkid());
        form.setDeviceId(Long.valueOf(info.getDeviceId()));
        form.setMaskType(info.getMaskType());
        form.setBlacklistIp(info.getBlacklistIp());
        form.setIntMask(info.getIntMask());
        form.setStartIp(info.getStartIp());
        form.setEndIp(info.getEndIp());
        form.setDeleteFlag(Integer.valueOf(info.getDeleteFlag()));
        form.setDeployState(info.getDeployState());
        return form;
    }

    private static List<GloBlackListIpForm> toIpForms(List<GloBlackListIpInfo> infos) {
        List<GloBlackListIpForm> forms = new ArrayList<GloBlackListIpForm>();
        if (null != infos) {
            for (GloBlackListIpInfo info : infos) {
                forms.add(toIpForm(info));
            }
        }
        return forms;
    }

    public void setGloBlackListDAO(GloBlackListDAO gloBlackListDAO) {
        this.gloBlackListDAO = gloBlackListDAO;
    }
}
