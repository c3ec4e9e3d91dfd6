package com.hs.atic.sdk.zone.service;

import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.List;
import java.util.Map;

/**
 * IP与域名对应关系管理
 */
public interface IIpDomainService {

    void delById(Long id);

    void editIpDomain(IpDomainForm ipDomainForm);

    List<IpDomainForm> findExistIp(String ip);

    List<IpDomainForm> getAll();

    Paging queryByPage(Map<String, String> queryMap, int start, int pageSize);

    void saveIpDomain(IpDomainForm ipDomainForm);

    List<IpDomainForm> getByIps(String zoneIps);

    List<IpDomainForm> getByIds(String ids);

    BatchOperationResult batchDelIpDomain(List<BatchOperation> boList);

    IpDomainForm findById(Long id);

    List<IpDomainForm> findEditExistIp(String ip, Long id);

    BatchOperationResult saveIpDomains(List<BatchOperation> batchOpList);
}
