package com.hs.vsm.secservice.sdk.module.ddos.service;

import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The zone templates: a template holds one defence service (protocol, direction, device type and the policy
 * of each defence) that can be copied into zones.
 */
public interface IZoneTemplateService {

    void createOrUpdate(ZoneTemplateForm zoneTemplateForm);

    BatchOperationResult deleteInBatch(List<BatchOperation> batchOperation);

    void importDefServiceByTemplate(Long zoneId, Set<Long> deviceIds, Long templateId);

    void importDefServicesByTemplate(List<Long> zoneIdList, Long templateId);

    ZoneTemplateForm query(Long templateId);

    List<ZoneTemplateForm> queryAllDefaultTemplate();

    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    ZoneTemplateForm queryTemplateById(Long templateId);

    boolean templateNameExsit(Long pkid, String templateName);
}
