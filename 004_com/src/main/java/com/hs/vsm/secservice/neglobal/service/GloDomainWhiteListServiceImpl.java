package com.hs.vsm.secservice.neglobal.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.util.BaseCommonUtil;
import com.hs.vsm.secservice.neglobal.dao.GloDomainWhiteListDAO;
import com.hs.vsm.secservice.neglobal.model.GloDomainWhiteListInfo;
import com.hs.vsm.secservice.sdk.module.neglobal.form.GloDomainWhiteListForm;
import com.hs.vsm.secservice.sdk.module.neglobal.service.IGloDomainWhiteListService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The HTTP domain white lists of the devices over GloDomainWhiteListDAO.
 */
public class GloDomainWhiteListServiceImpl implements IGloDomainWhiteListService {
    private GloDomainWhiteListDAO gloDomainWhiteListDAO;

    @Override
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = gloDomainWhiteListDAO.queryByPage(conditionMap, start, pageSize);
        page.setData(toForms((List<GloDomainWhiteListInfo>) page.getData()));
        return page;
    }

    @Override
    public List<GloDomainWhiteListForm> getByIds(String ids) {
        return toForms(gloDomainWhiteListDAO.getByIds(ids));
    }

    @Override
    public int queryAllWhiteCount(Long deviceId) {
        return gloDomainWhiteListDAO.queryAllWhiteCount(String.valueOf(deviceId));
    }

    @Override
    public void saveGloDomainWhiteByWhite(GloDomainWhiteListForm form) {
        if (!gloDomainWhiteListDAO.getByWhiteAndDeviceId(form.getDomainWhite(), form.getDeviceId()).isEmpty()) {
            return;
        }
        GloDomainWhiteListInfo info = new GloDomainWhiteListInfo();
        info.setDeviceId(form.getDeviceId());
        info.setDomainWhite(form.getDomainWhite());
        info.setDeleteFlag("0");
        info.setDeployState("UNDEPLOY");
        gloDomainWhiteListDAO.save(info);
    }

    @Override
    public BatchOperationResult batchDelGloDomainWhiteList(List<BatchOperation> boList) {
        BatchOperationResult result = newResult(boList);
        for (BatchOperation bo : boList) {
            GloDomainWhiteListInfo info = gloDomainWhiteListDAO.get(bo.getTargetId());
            if (null == info) {
                result.setFailCount(result.getFailCount() + 1);
                continue;
            }
            // a deployed domain stays, marked, until the next deploy undoes it on the device
            gloDomainWhiteListDAO.updateFlag(bo.getTargetId());
            if (!"SUCCESS".equals(info.getDeployState())) {
                gloDomainWhiteListDAO.deleteFlagData(bo.getTargetId());
            }
            result.setSucceedCount(result.getSucceedCount() + 1);
        }
        return result;
    }

    @Override
    public BatchOperationResult delAllGloWhiteList(String deviceId) {
        BatchOperationResult result = new BatchOperationResult();
        int undeployed = gloDomainWhiteListDAO.clearAllDomainWhiteListData(deviceId);
        int marked = gloDomainWhiteListDAO.updateFlagByDeviceId(deviceId);
        result.setTotalCount(undeployed + marked);
        result.setSucceedCount(undeployed + marked);
        result.setResult(new ArrayList<BatchOperation>());
        return result;
    }

    @Override
    public BatchOperationResult saveWhiteList(List<BatchOperation> boList, String deviceId) {
        BatchOperationResult result = newResult(boList);
        for (BatchOperation bo : boList) {
            String domain = ImportLineUtil.firstColumn(bo.getOptDetail()).toLowerCase(Locale.ENGLISH);
            if (!BaseCommonUtil.isDomain(domain)
                || !gloDomainWhiteListDAO.getByWhiteAndDeviceId(domain, deviceId).isEmpty()) {
                result.setFailCount(result.getFailCount() + 1);
                continue;
            }
            GloDomainWhiteListForm form = new GloDomainWhiteListForm();
            form.setDeviceId(deviceId);
            form.setDomainWhite(domain);
            saveGloDomainWhiteByWhite(form);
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

    private static List<GloDomainWhiteListForm> toForms(List<GloDomainWhiteListInfo> infos) {
        List<GloDomainWhiteListForm> forms = new ArrayList<GloDomainWhiteListForm>();
        if (null != infos) {
            for (GloDomainWhiteListInfo info : infos) {
                GloDomainWhiteListForm form = new GloDomainWhiteListForm();
                form.setDwid(info.getDwid());
                form.setDeviceId(info.getDeviceId());
                form.setDomainWhite(info.getDomainWhite());
                form.setDeleteFlag(info.getDeleteFlag());
                form.setDeployState(info.getDeployState());
                forms.add(form);
            }
        }
        return forms;
    }

    public void setGloDomainWhiteListDAO(GloDomainWhiteListDAO gloDomainWhiteListDAO) {
        this.gloDomainWhiteListDAO = gloDomainWhiteListDAO;
    }
}
