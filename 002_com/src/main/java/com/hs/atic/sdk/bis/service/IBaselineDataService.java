package com.hs.atic.sdk.bis.service;

import com.huawei.atic.device.model.AticDevice;

import com.hs.atic.sdk.util.BaseLineGetSuggestionValueQueryBean;
import com.hs.atic.sdk.bis.form.BaselineMetaDataForm;
import java.util.List;
import java.util.Map;

public interface IBaselineDataService {

    Map<Long, Long> getBaselineMetaData(Map<String, String> queryMap);

    List<BaselineMetaDataForm> queryByPage(Map<String, String> queryMap);

    boolean modifyBaseLineTask(Long zoneId,boolean isStart,String startTime,Integer cyc,Long strudyId);

    long getReadjustBaseLine(String policyItem,long baseline);

    long getSuggestionValue(BaseLineGetSuggestionValueQueryBean baseLineGetSuggestionValueQueryBean);

    long compareSuggestValueThreshold(String policyItem,long suggestionValue,AticDevice aticDevice,String serviceType);
}
