package com.hs.atic.sdk.bis.service;

import com.hs.atic.bis.model.GlobeDeployStatus;
import java.util.List;
import java.util.Map;
import com.hs.lego.core.sdk.comm.Paging;

public interface IGlobeDeployStatusService {

    List<GlobeDeployStatus> findById(Long pkId);

    Paging queryByPage(Map<String,String> conditionMap, Integer start, Integer pageSize);
}
