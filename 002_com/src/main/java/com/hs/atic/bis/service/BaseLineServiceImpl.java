package com.hs.atic.bis.service;

import com.hs.atic.bis.dao.ZoneBaseLineStudyDao;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;
import com.hs.atic.sdk.bis.model.ZoneBaseLineStudyInfo;
import com.hs.atic.sdk.bis.service.IBaseLineService;
import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The baseline study tasks of the zones (t_atic_zone_baseline_study): status 1 while a task learns,
 * 0 when it is stopped or waits for its start time; the collectors learn the baselines.
 */
public class BaseLineServiceImpl implements IBaseLineService {
    private static final String BY_ZONE = "from ZoneBaseLineStudyInfo where zoneId = ? order by studyId";

    private ZoneBaseLineStudyDao zoneBaseLineStudyDao;

    /** starts the tasks at their start time, ends them at their end time and applies their cycles */
    private BaselineThread baselineThread;

    @Override
    public void deleteSingeBaselineTask(Long studyId, Long zoneId) {
        ZoneBaseLineStudyInfo info = zoneBaseLineStudyDao.querySingleTask(studyId, zoneId);
        if (null != info) {
            baselineThread.removeTask(info);
        }
        zoneBaseLineStudyDao.deleteSingleTask(studyId, zoneId);
    }

    /**
     * @param zoneIdselected zone ids separated by ","
     * @return how many of the zones have a task learning
     */
    @Override
    public Integer getStartedBaseline(String zoneIdselected) {
        return zoneBaseLineStudyDao.getStartedBaselineZoneNum(zoneIdselected);
    }

    @Override
    public List<ZoneBaseLineStudyForm> queryBaselineTaskByZoneId(Long zoneId) {
        return toForms(zoneBaseLineStudyDao.queryByHqlAndParam(BY_ZONE, zoneId));
    }

    /**
     * @param queryMap zoneId: the zone's tasks only
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, Integer start, Integer pageSize) {
        String hql = "from ZoneBaseLineStudyInfo";
        Map<Integer, Object> params = new HashMap<Integer, Object>();
        if (!AticUtil.isNull(queryMap.get("zoneId"))) {
            hql += " where zoneId = ?";
            params.put(0, Long.valueOf(queryMap.get("zoneId")));
        }
        Paging page = new Paging();
        page.setCount(zoneBaseLineStudyDao.getRowCountByHsql(hql, params));
        page.setData(toForms((List<ZoneBaseLineStudyInfo>) zoneBaseLineStudyDao.queryPageByHql(hql + " order by studyId",
            null == start ? 0 : start, null == pageSize ? 0 : pageSize, params)));
        return page;
    }

    /**
     * @return the zone's task learning, else its first, null when it has none
     */
    @Override
    public ZoneBaseLineStudyForm queryByZoneId(Long zoneId) {
        List<ZoneBaseLineStudyForm> tasks = queryBaselineTaskByZoneId(zoneId);
        for (ZoneBaseLineStudyForm task : tasks) {
            if (Integer.valueOf(1).equals(task.getStatus())) {
                return task;
            }
        }
        return tasks.isEmpty() ? null : tasks.get(0);
    }

    @Override
    public ZoneBaseLineStudyForm querySingleBaselineTask(Long studyId, Long zoneId) {
        ZoneBaseLineStudyInfo info = zoneBaseLineStudyDao.querySingleTask(studyId, zoneId);
        return null == info ? null : AticUtil.copyProperties(info, new ZoneBaseLineStudyForm());
    }

    /**
     * Saves the task as the form has it: a new one without a study id.
     *
     * @return the task's study id
     */
    @Override
    public Long startBaselineTask(ZoneBaseLineStudyForm baseLineStudyForm) {
        ZoneBaseLineStudyInfo info = AticUtil.copyProperties(baseLineStudyForm, new ZoneBaseLineStudyInfo());
        if (null == info.getStudyId()) {
            zoneBaseLineStudyDao.create(info);
        } else {
            zoneBaseLineStudyDao.update(info);
        }
        baseLineStudyForm.setStudyId(info.getStudyId());
        baselineThread.addTask(info);
        return info.getStudyId();
    }

    /**
     * Saves the task as stopped (status and stop time as the form has them).
     */
    @Override
    public ZoneBaseLineStudyForm stopBaselineTask(ZoneBaseLineStudyForm baseLineStudyForm) {
        startBaselineTask(baseLineStudyForm);
        return baseLineStudyForm;
    }

    @Override
    public void deleteBaseLineTask(Long zoneId) {
        for (ZoneBaseLineStudyInfo info : zoneBaseLineStudyDao.queryByHqlAndParam(BY_ZONE, zoneId)) {
            baselineThread.removeTask(info);
        }
        zoneBaseLineStudyDao.deleteByZoneId(zoneId);
    }

    private static List<ZoneBaseLineStudyForm> toForms(List<ZoneBaseLineStudyInfo> infos) {
        List<ZoneBaseLineStudyForm> forms = new ArrayList<ZoneBaseLineStudyForm>();
        for (ZoneBaseLineStudyInfo info : infos) {
            forms.add(AticUtil.copyProperties(info, new ZoneBaseLineStudyForm()));
        }
        return forms;
    }

    public void setZoneBaseLineStudyDao(ZoneBaseLineStudyDao zoneBaseLineStudyDao) {
        this.zoneBaseLineStudyDao = zoneBaseLineStudyDao;
    }

    public void setBaselineThread(BaselineThread baselineThread) {
        this.baselineThread = baselineThread;
    }
}
