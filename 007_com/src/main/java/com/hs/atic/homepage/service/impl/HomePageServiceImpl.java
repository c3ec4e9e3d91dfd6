package com.hs.atic.homepage.service.impl;

import com.hs.atic.homepage.dao.HomePageDao;
import com.hs.atic.homepage.dao.HomePagePortalDao;
import com.hs.atic.homepage.form.HomePageEntityForm;
import com.hs.atic.homepage.form.HomePagePortalForm;
import com.hs.atic.homepage.model.HomePageEntity;
import com.hs.atic.homepage.model.HomePagePortal;
import com.hs.atic.sdk.homepage.model.SecReportDataKey;
import com.hs.atic.sdk.homepage.model.SecReportTrafficObject;
import com.hs.atic.sdk.homepage.service.IHomePageService;
import com.hs.atic.sdk.util.AticErrorCodeDef;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 首页（大屏）监控实体与门户：实体与门户按用户保存，新实体的门户排在该用户已有门户之后
 */
public class HomePageServiceImpl implements IHomePageService {

    /**
     * 首页门户的列数
     */
    private static final int PORTAL_COLUMNS = 2;

    private Log logger = LogFactory.getInstance(Module.ATIC_CBB_DASHBOARD);

    private HomePageDao homePageDao;

    private HomePagePortalDao homePagePortalDao;

    private IAticDeviceService aticDeviceService;

    private ZoneCompareTrafficServiceImpl zoneCompareTrafficService;

    @Override
    public Paging getAllHomePageEntity(Map<String, String> queryMap, int start, int pageSize) {
        Paging page = homePageDao.queryByPage(queryMap, start, pageSize);
        List<HomePageEntityForm> forms = new ArrayList<HomePageEntityForm>();
        for (Object entity : page.getData()) {
            forms.add(toForm((HomePageEntity) entity));
        }
        page.setData(forms);
        return page;
    }

    @Override
    public HomePageEntityForm findById(Long id, Map<String, String> queryMap) {
        if (null == id) {
            return null;
        }
        HomePageEntity entity = homePageDao.get(id);
        // 只返回当前用户的实体
        if (null == entity || !String.valueOf(entity.getUserId()).equals(queryMap.get("userId"))) {
            return null;
        }
        return toForm(entity);
    }

    @Override
    public List<HomePageEntityForm> getHomePageEntityByFlowType(int flowType) {
        List<HomePageEntityForm> forms = new ArrayList<HomePageEntityForm>();
        for (HomePageEntity entity : homePageDao.queryByFlowType(flowType)) {
            forms.add(toForm(entity));
        }
        return forms;
    }

    @Override
    public Long saveHomePageEntity(HomePageEntityForm form) {
        HomePageEntity entity = AticUtil.copyProperties(form, new HomePageEntity());
        Long id = (Long) homePageDao.save(entity);
        if (null == id) {
            return 0L;
        }
        int count = homePagePortalDao.queryByUserId(form.getUserId()).size();
        HomePagePortal portal = new HomePagePortal();
        portal.setUserId(form.getUserId());
        portal.setHomePageEntityId(id);
        portal.setX(count % PORTAL_COLUMNS);
        portal.setY(count / PORTAL_COLUMNS);
        portal.setCollapsed(false);
        homePagePortalDao.save(portal);
        return id;
    }

    @Override
    public boolean isExists(HomePageEntityForm form) {
        return homePageDao.isExists(form);
    }

    @Override
    public int getNum(int flowType) {
        return homePageDao.queryByFlowType(flowType).size();
    }

    @Override
    public BatchOperationResult batchDelHomePageEntity(List<BatchOperation> batchOpList, long userId) {
        int fail = 0;
        for (BatchOperation bo : batchOpList) {
            HomePageEntity entity = homePageDao.get(bo.getTargetId());
            if (null == entity || null == entity.getUserId() || entity.getUserId().longValue() != userId) {
                // 570505: 参数错误
                bo.setErrorCode(AticErrorCodeDef.VSM_DDOS_COMM_PARAM_ERROR);
                fail++;
                continue;
            }
            homePagePortalDao.deleteByEntityId(bo.getTargetId());
            homePageDao.remove(bo.getTargetId());
        }
        BatchOperationResult result = new BatchOperationResult();
        result.setResult(batchOpList);
        result.setTotalCount(batchOpList.size());
        result.setFailCount(fail);
        result.setSucceedCount(batchOpList.size() - fail);
        return result;
    }

    @Override
    public void delByZoneId(List<Long> zoneIds) {
        if (null == zoneIds || zoneIds.isEmpty()) {
            return;
        }
        StringBuilder zoneIdSet = new StringBuilder();
        for (Long zoneId : zoneIds) {
            zoneIdSet.append(zoneIdSet.length() == 0 ? "" : ",").append(zoneId);
        }
        for (HomePageEntity entity : homePageDao.queryByZoneId(zoneIdSet.toString())) {
            homePagePortalDao.deleteByEntityId(entity.getId());
            homePageDao.remove(entity.getId());
        }
    }

    @Override
    public List<HomePagePortalForm> getAllPortal(Map<String, String> queryMap) {
        List<HomePagePortalForm> forms = new ArrayList<HomePagePortalForm>();
        String userId = queryMap.get("userId");
        if (AticUtil.isNull(userId)) {
            return forms;
        }
        for (HomePagePortal portal : homePagePortalDao.queryByUserId(Long.valueOf(userId))) {
            forms.add(AticUtil.copyProperties(portal, new HomePagePortalForm()));
        }
        return forms;
    }

    @Override
    public void updataPortal(List<HomePagePortalForm> portals) {
        for (HomePagePortalForm form : portals) {
            HomePagePortal portal = homePagePortalDao.get(form.getId());
            if (null == portal) {
                continue;
            }
            portal.setX(form.getX());
            portal.setY(form.getY());
            portal.setCollapsed(form.getCollapsed());
            homePagePortalDao.update(portal);
        }
    }

    @Override
    public int deployCmd(AticDevice device, String cmd) {
        List<String> output;
        try {
            output = aticDeviceService.execCmd(Collections.singletonList(cmd), device.getMoId());
        } catch (RuntimeException e) {
            logger.error("deploy command failed, device " + device.getIpAddress(), e);
            return 1;
        }
        if (null == output) {
            return 1;
        }
        for (String line : output) {
            String lower = null == line ? "" : line.toLowerCase(Locale.ENGLISH);
            if (lower.contains("upper limit")) {
                return 3;
            }
            if (lower.contains("error")) {
                return 2;
            }
        }
        return 0;
    }

    @Override
    public List<SecReportTrafficObject> getSecReportData(SecReportDataKey secReportDataKey) {
        return zoneCompareTrafficService.getSecReportData(secReportDataKey);
    }

    private HomePageEntityForm toForm(HomePageEntity entity) {
        return AticUtil.copyProperties(entity, new HomePageEntityForm());
    }

    public void setHomePageDao(HomePageDao homePageDao) {
        this.homePageDao = homePageDao;
    }

    public void setHomePagePortalDao(HomePagePortalDao homePagePortalDao) {
        this.homePagePortalDao = homePagePortalDao;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }

    public void setZoneCompareTrafficService(ZoneCompareTrafficServiceImpl zoneCompareTrafficService) {
        this.zoneCompareTrafficService = zoneCompareTrafficService;
    }
}
