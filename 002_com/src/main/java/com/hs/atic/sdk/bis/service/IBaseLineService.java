package com.hs.atic.sdk.bis.service;

import java.util.List;
import java.util.Map;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.atic.sdk.bis.form.ZoneBaseLineStudyForm;

public interface IBaseLineService {

    void deleteSingeBaselineTask(Long studyId, Long zoneId);

    Integer getStartedBaseline(String zoneIdselected);

    List<ZoneBaseLineStudyForm> queryBaselineTaskByZoneId(Long zoneId);

    Paging queryByPage(Map<String,String> queryMap, Integer start, Integer pageSize);

    ZoneBaseLineStudyForm queryByZoneId(Long zoneId);

    ZoneBaseLineStudyForm querySingleBaselineTask(Long studyId, Long zoneId);

    Long startBaselineTask(ZoneBaseLineStudyForm baseLineStudyForm);

    ZoneBaseLineStudyForm stopBaselineTask(ZoneBaseLineStudyForm baseLineStudyForm);

    void deleteBaseLineTask(Long zoneId);
}
