package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.GlobeDeployStatusDao;
import com.hs.atic.bis.model.GlobeDeployStatus;
import com.hs.atic.sdk.bis.form.GlobeDeployStatusForm;
import com.hs.atic.sdk.bis.service.IGlobeDeployStatusService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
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
    /**
     * @return the page, its rows as GlobeDeployStatusForm (as the library page reads them)
     */
    public Paging queryByPage(Map<String, String> conditionMap, Integer start, Integer pageSize) {
        Paging page = globeDeployStatusDao.queryByPage(conditionMap, start, pageSize);
        List<GlobeDeployStatusForm> forms = new ArrayList<GlobeDeployStatusForm>();
        for (Object status : page.getData()) {
            forms.add(AticUtil.copyProperties(status, new GlobeDeployStatusForm()));
        }
        page.setData(forms);
        return page;
    }

    public void setGlobeDeployStatusDao(GlobeDeployStatusDao globeDeployStatusDao) {
        this.globeDeployStatusDao = globeDeployStatusDao;
    }
}
