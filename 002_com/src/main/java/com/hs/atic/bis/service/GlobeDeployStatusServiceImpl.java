package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.GlobeDeployStatusDao;
import com.hs.atic.bis.model.GlobeDeployStatus;
import com.hs.atic.sdk.bis.service.IGlobeDeployStatusService;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * How the libraries and custom locations were deployed on each device (t_atic_globe_deploy_status).
 */
public class GlobeDeployStatusServiceImpl implements IGlobeDeployStatusService {
    private GlobeDeployStatusDao globeDeployStatusDao;

    /**
     * @param pkId the library file's or location's id
     */
    @Override
    public List<GlobeDeployStatus> findById(Long pkId) {
        return (List<GlobeDeployStatus>) globeDeployStatusDao.queryByIdStatus(pkId);
    }

    @Override
    public Paging queryByPage(Map<String, String> conditionMap, Integer start, Integer pageSize) {
        return globeDeployStatusDao.queryByPage(conditionMap, start, pageSize);
    }

    public void setGlobeDeployStatusDao(GlobeDeployStatusDao globeDeployStatusDao) {
        this.globeDeployStatusDao = globeDeployStatusDao;
    }
}
