package com.hs.vsm.secservice.neglobal.service;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.neglobal.dao.GloWhiteListDAO;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListInfo;
import com.hs.vsm.secservice.neglobal.model.GloWhiteListIpInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloWhiteListIpForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloWhiteListService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The IP white lists of the devices over GloWhiteListDAO.
 */
public class GloWhiteListServiceImpl implements IGloWhiteListService {
    private static final String UNDEPLOY = "UNDEPLOY";

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_NEGLOBAL);

    private GloWhiteListDAO gloWhiteListDAO;

    @Override
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = gloWhiteListDAO.queryByPage(conditionMap, start, pageSize);
        if (null == page) {
            page = new Paging();
        }
        page.setData(toForms((List<GloWhiteListInfo>) page.getData()));
        return page;
    }

    @Override
    public Paging queryByPageNew(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = gloWhiteListDAO.queryByPageNew(conditionMap, start, pageSize);
        if (null == page) {
            page = new Paging();
        }
        page.setData(toIpForms((List<GloWhiteListIpInfo>) page.getData()));
        return page;
    }

    @Override
    public List<GloWhiteListForm> getByIds(String ids) {
        return toForms(gloWhiteListDAO.getByIds(ids));
    }

    @Override
    public List<GloWhiteListIpForm> getByIdList(String ids) {
        return toIpForms(gloWhiteListDAO.getByIpLists(ids));
    }

    @Override
    public List<GloWhiteListForm> findEditExistIp(String whitelistIp, Long id) {
        return toForms(gloWhiteListDAO.getByIpAndId(whitelistIp, id));
    }

    @Override
    public List<GloWhiteListForm> findExistIp(String whitelistIp, String deviceId) {
        return toForms(gloWhiteListDAO.getByIp(whitelistIp, deviceId));
    }

    @Override
    public void editGloWhiteList(GloWhiteListForm form) {
        GloWhiteListInfo info = gloWhiteListDAO.get(form.getWid());
        if (null == info) {
            return;
        }
        info.setWhitelistIp(form.getWhitelistIp());
        int hostMask = IPUtil.isIpv4(form.getWhitelistIp()) ? 32 : 128;
        if (null == info.getMask() || info.getMask() > hostMask) {
            info.setMask(hostMask);
        }
        String[] range = IPUtil.getSubnetRange(form.getWhitelistIp(), info.getMask());
        info.setStartIp(range[0]);
        info.setEndIp(range[1]);
        info.setDeployState(UNDEPLOY);
        gloWhiteListDAO.saveOrUpdate(info);
    }

    @Override
    public void saveGloWhiteList(GloWhiteListForm form) {
        List<GloWhiteListInfo> infos = new ArrayList<GloWhiteListInfo>();
        infos.add(toInfo(form, null, form.getDeviceId()));
        gloWhiteListDAO.save(infos);
    }

    @Override
    public List<GloWhiteListInfo> queryAllWhiteLists(Long deviceId) {
        return gloWhiteListDAO.queryAllWhitelists(String.valueOf(deviceId));
    }

    @Override
    public List<GloWhiteListIpInfo> queryAllWhitelist(Long deviceId) {
        return gloWhiteListDAO.queryAllIpList(deviceId);
    }

    @Override
    public int queryAllWhiteCount(Long deviceId) {
        return gloWhiteListDAO.queryAllWhiteCount(String.valueOf(deviceId));
    }

    @Override
    public void saveWhiteListIp(GloWhiteListIpForm form) {
        GloWhiteListIpInfo ipInfo = new GloWhiteListIpInfo();
        ipInfo.setDeviceId(String.valueOf(form.getDeviceId()));
        ipInfo.setMaskType(form.getMaskType());
        ipInfo.setWhitelistIp(form.getWhitelistIp());
        ipInfo.setIntMask(form.getIntMask());
        ipInfo.setStartIp(form.getStartIp());
        ipInfo.setEndIp(form.getEndIp());
        ipInfo.setDeleteFlag("0");
        ipInfo.setDeployState(UNDEPLOY);
        gloWhiteListDAO.save(ipInfo);
        List<GloWhiteListInfo> infos = new ArrayList<GloWhiteListInfo>();
        if (null != form.getGloWhiteListForms()) {
            for (GloWhiteListForm subnet : form.getGloWhiteListForms()) {
                infos.add(toInfo(subnet, ipInfo.getPkid(), ipInfo.getDeviceId()));
            }
        }
        gloWhiteListDAO.save(infos);
    }

    @Override
    public GloWhiteListIpForm findByIpListId(Long pkid) {
        GloWhiteListIpInfo info = gloWhiteListDAO.getIpList(pkid);
        return null == info ? null : toIpForm(info);
    }

    @Override
    public void deleteWhiteListIp(Long pkid) {
        // deployed subnets stay, marked, until the next deploy undoes them on the device
        gloWhiteListDAO.clearIpsubListData(pkid);
        gloWhiteListDAO.updateNewFlag(pkid);
        gloWhiteListDAO.clearIpListData(pkid);
    }

    @Override
    public BatchOperationResult batchDelGloWhiteList2(List<BatchOperation> boList) {
        BatchOperationResult result = newResult(boList);
        for (BatchOperation bo : boList) {
            deleteWhiteListIp(bo.getTargetId());
        }
        result.setSucceedCount(boList.size());
        return result;
    }

    @Override
    public void batchDelAllGloWhiteList2(String deviceId) {
        gloWhiteListDAO.clearAllIpsubListData(deviceId);
        gloWhiteListDAO.updateFlagByDeviceId(deviceId);
        gloWhiteListDAO.clearAllIpListData(deviceId);
    }

    @Override
    public BatchOperationResult batchDelGloWhiteList(List<BatchOperation> boList) {
        BatchOperationResult result = newResult(boList);
        for (BatchOperation bo : boList) {
            GloWhiteListInfo info = gloWhiteListDAO.get(bo.getTargetId());
            if (null == info) {
                result.setFailCount(result.getFailCount() + 1);
                continue;
            }
            gloWhiteListDAO.updateFlag(bo.getTargetId());
            if (!"SUCCESS".equals(info.getDeployState())) {
                gloWhiteListDAO.deleteFlagData(bo.getTargetId());
            }
            result.setSucceedCount(result.getSucceedCount() + 1);
        }
        return result;
    }

    @Override
    public BatchOperationResult importSaveNewWhiteList(List<BatchOperation> boList, String deviceId) {
        BatchOperationResult result = newResult(boList);
        for (BatchOperation bo : boList) {
            String[] range = ImportLineUtil.parseRange(bo.getOptDetail());
            if (null == range) {
                result.setFailCount(result.getFailCount() + 1);
                continue;
            }
            GloWhiteListIpForm form = new GloWhiteListIpForm();
            form.setDeviceId(Long.valueOf(deviceId));
            form.setMaskType(Integer.valueOf(range[0]));
            form.setWhitelistIp(range[1]);
            form.setIntMask(Integer.valueOf(range[2]));
            form.setStartIp(range[3]);
            form.setEndIp(range[4]);
            List<GloWhiteListForm> subnets = new ArrayList<GloWhiteListForm>();
            for (String[] subnet : ImportLineUtil.subnets(form.getStartIp(), form.getEndIp())) {
                GloWhiteListForm subForm = new GloWhiteListForm();
                subForm.setWhitelistIp(subnet[0]);
                subForm.setMask(Integer.valueOf(subnet[1]));
                subnets.add(subForm);
            }
            form.setGloWhiteListForms(subnets);
            saveWhiteListIp(form);
            result.setSucceedCount(result.getSucceedCount() + 1);
        }
        logger.info("import white list of device " + deviceId + ": " + result.getSucceedCount() + " saved, "
            + result.getFailCount() + " refused");
        return result;
    }

    @Override
    public BatchOperationResult saveWhiteList(List<BatchOperation> boList, String deviceId) {
        BatchOperationResult result = newResult(boList);
        for (BatchOperation bo : boList) {
            String ip = ImportLineUtil.firstColumn(bo.getOptDetail());
            if (!IPUtil.isIpv4(ip) && !IPUtil.isIpv6(ip) || !gloWhiteListDAO.getByIp(ip, deviceId).isEmpty()) {
                result.setFailCount(result.getFailCount() + 1);
                continue;
            }
            GloWhiteListForm form = new GloWhiteListForm();
            form.setWhitelistIp(ip);
            form.setDeviceId(deviceId);
            saveGloWhiteList(form);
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

    private static GloWhiteListInfo toInfo(GloWhiteListForm form, Long listId, String deviceId) {
        GloWhiteListInfo info = new GloWhiteListInfo();
        info.setId(listId);
        info.setDeviceId(deviceId);
        info.setWhitelistIp(form.getWhitelistIp());
        int mask = null == form.getMask() ? (IPUtil.isIpv4(form.getWhitelistIp()) ? 32 : 128) : form.getMask();
        String[] range = IPUtil.getSubnetRange(form.getWhitelistIp(), mask);
        info.setMask(mask);
        info.setStartIp(null == form.getStartIp() ? range[0] : form.getStartIp());
        info.setEndIp(null == form.getEndIp() ? range[1] : form.getEndIp());
        info.setDeleteFlag("0");
        info.setDeployState(UNDEPLOY);
        return info;
    }

    private static List<GloWhiteListForm> toForms(List<GloWhiteListInfo> infos) {
        List<GloWhiteListForm> forms = new ArrayList<GloWhiteListForm>();
        if (null != infos) {
            for (GloWhiteListInfo info : infos) {
                GloWhiteListForm form = new GloWhiteListForm();
                form.setWid(info.getWid());
                form.setDeviceId(info.getDeviceId());
                form.setWhitelistIp(info.getWhitelistIp());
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

    private static GloWhiteListIpForm toIpForm(GloWhiteListIpInfo info) {
        GloWhiteListIpForm form = new GloWhiteListIpForm();
        form.setPkid(info.getPkid());
        form.setDeviceId(Long.valueOf(info.getDeviceId()));
        form.setMaskType(info.getMaskType());
        form.setWhitelistIp(info.getWhitelistIp());
        form.setIntMask(info.getIntMask());
        form.setStartIp(info.getStartIp());
        form.setEndIp(info.getEndIp());
        form.setDeleteFlag(Integer.valueOf(info.getDeleteFlag()));
        form.setDeployState(info.getDeployState());
        return form;
    }

    private static List<GloWhiteListIpForm> toIpForms(List<GloWhiteListIpInfo> infos) {
        List<GloWhiteListIpForm> forms = new ArrayList<GloWhiteListIpForm>();
        if (null != infos) {
            for (GloWhiteListIpInfo info : infos) {
                forms.add(toIpForm(info));
            }
        }
        return forms;
    }

    public void setGloWhiteListDAO(GloWhiteListDAO gloWhiteListDAO) {
        this.gloWhiteListDAO = gloWhiteListDAO;
    }
}
