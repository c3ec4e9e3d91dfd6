package com.hs.vsm.secservice.neglobal.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.secservice.neglobal.dao.GloCdnIpListDao;
import com.hs.vsm.secservice.neglobal.model.GloCdnIpListInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloCdnIpListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloCdnIpListService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The proxy (CDN) IP lists of the devices over GloCdnIpListDao.
 */
public class GloCdnIpListServiceImpl implements IGloCdnIpListService {
    private GloCdnIpListDao gloCdnIpListDao;

    @Override
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = gloCdnIpListDao.queryByPage(conditionMap, start, pageSize);
        page.setData(toForms((List<GloCdnIpListInfo>) page.getData()));
        return page;
    }

    @Override
    public List<GloCdnIpListForm> getByIdList(String ids) {
        return toForms(gloCdnIpListDao.getByIpLists(ids));
    }

    @Override
    public List<GloCdnIpListForm> findExistIp(String startIp, String endIp, String deviceId) {
        List<GloCdnIpListInfo> overlapping = new ArrayList<GloCdnIpListInfo>();
        for (GloCdnIpListInfo info : gloCdnIpListDao.queryByDeviceId(Long.valueOf(deviceId))) {
            if (sameFamily(startIp, info.getStartIp()) && IPUtil.compareTo(startIp, info.getEndIp()) <= 0
                && IPUtil.compareTo(info.getStartIp(), endIp) <= 0) {
                overlapping.add(info);
            }
        }
        return toForms(overlapping);
    }

    @Override
    public int queryCountCdnIpByDeviceId(Long deviceId) {
        return gloCdnIpListDao.queryCountByDeviceId(deviceId);
    }

    @Override
    public void saveGloCdnIpList(GloCdnIpListForm form) {
        GloCdnIpListInfo info = new GloCdnIpListInfo();
        info.setPkid(form.getPkid());
        info.setDeviceId(form.getDeviceId());
        info.setMaskType(form.getMaskType());
        info.setIpAddress(form.getIpAddress());
        info.setMask(form.getMask());
        info.setStartIp(form.getStartIp());
        info.setEndIp(form.getEndIp());
        info.setDeleteFlag(form.isDeleteFlag());
        info.setDeployState(null == form.getDeployState() ? "UNDEPLOY" : form.getDeployState());
        gloCdnIpListDao.saveOrUpdate(info);
    }

    @Override
    public BatchOperationResult batchDelGloCdnIpList(List<BatchOperation> boList) {
        BatchOperationResult result = new BatchOperationResult();
        result.setTotalCount(boList.size());
        result.setResult(boList);
        for (BatchOperation bo : boList) {
            GloCdnIpListInfo info = gloCdnIpListDao.get(bo.getTargetId());
            if (null == info) {
                result.setFailCount(result.getFailCount() + 1);
                continue;
            }
            // a deployed entry stays, marked, until the next deploy undoes it on the device
            if ("SUCCESS".equals(info.getDeployState())) {
                gloCdnIpListDao.updateFlag(bo.getTargetId());
            } else {
                gloCdnIpListDao.deleteCdnIpById(bo.getTargetId());
            }
            result.setSucceedCount(result.getSucceedCount() + 1);
        }
        return result;
    }

    @Override
    public void delAllGloCdnIpList(String deviceId) {
        Long id = Long.valueOf(deviceId);
        gloCdnIpListDao.clearAllIpListData(id);
        gloCdnIpListDao.updateFlagByDeviceId(id);
    }

    @Override
    public BatchOperationResult importSaveCdnIpList(List<BatchOperation> boList, String deviceId) {
        BatchOperationResult result = new BatchOperationResult();
        result.setTotalCount(boList.size());
        result.setResult(boList);
        for (BatchOperation bo : boList) {
            String[] range = ImportLineUtil.parseRange(bo.getOptDetail());
            if (null == range || !findExistIp(range[3], range[4], deviceId).isEmpty()) {
                result.setFailCount(result.getFailCount() + 1);
                continue;
            }
            GloCdnIpListForm form = new GloCdnIpListForm();
            form.setDeviceId(Long.valueOf(deviceId));
            form.setMaskType(Integer.valueOf(range[0]));
            form.setIpAddress(range[1]);
            form.setMask(Integer.valueOf(range[2]));
            form.setStartIp(range[3]);
            form.setEndIp(range[4]);
            saveGloCdnIpList(form);
            result.setSucceedCount(result.getSucceedCount() + 1);
        }
        return result;
    }

    private static boolean sameFamily(String ip1, String ip2) {
        return IPUtil.isIpv4(ip1) == IPUtil.isIpv4(ip2);
    }

    private static List<GloCdnIpListForm> toForms(List<GloCdnIpListInfo> infos) {
        List<GloCdnIpListForm> forms = new ArrayList<GloCdnIpListForm>();
        if (null != infos) {
            for (GloCdnIpListInfo info : infos) {
                GloCdnIpListForm form = new GloCdnIpListForm();
                form.setPkid(info.getPkid());
                form.setDeviceId(info.getDeviceId());
                form.setMaskType(info.getMaskType());
                form.setIpAddress(info.getIpAddress());
                form.setMask(info.getMask());
                form.setStartIp(info.getStartIp());
                form.setEndIp(info.getEndIp());
                form.setDeleteFlag(info.isDeleteFlag());
                form.setDeployState(info.getDeployState());
                forms.add(form);
            }
        }
        return forms;
    }

    public void setGloCdnIpListDao(GloCdnIpListDao gloCdnIpListDao) {
        this.gloCdnIpListDao = gloCdnIpListDao;
    }
}
