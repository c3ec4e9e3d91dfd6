/*
 * Service layer that copies between IpDomainForm and IpDomain through ZoneUtil.copyProperties and
 * hands the persistence work to IpDomainDao. The DAO is supplied through setIpDomainDao and must
 * be set before any call. Add and edit compute fullFormatIp before saving, as the DAO's own save
 * does. Batch delete and import walk a list of BatchOperation objects, set an error code on each
 * one that fails, and count the failures into a BatchOperationResult. User-supplied text written
 * to the log passes through getcleanedMessage.
 */
package com.hs.atic.zone.service.impl;

import com.hs.atic.sdk.zone.form.IpDomainForm;
import com.hs.atic.sdk.zone.service.IIpDomainService;
import com.hs.atic.zone.dao.IpDomainDao;
import com.hs.atic.zone.model.IpDomain;
import com.hs.atic.zone.util.ZoneUtil;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.IPUtil;
import com.hs.vsm.common.sdk.util.IPUtil4Atic;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IpDomainServiceImpl implements IIpDomainService {
    
    private IpDomainDao ipDomainDao;
    
    private final Log logger = LogFactory.getInstance(Module.ATIC_CBB_REPORT);

    /**
     * 根据ID删除域IP
     * 
     * @param id 域IP ID
     */
    @Override
    public void delById(Long id) {
        ipDomainDao.remove(id);
    }

    /**
     * 修改域IP
     */
    @Override
    public void editIpDomain(IpDomainForm ipDomainForm) {

        // copyProperties returns its target, which here is the new IpDomain, so the cast holds.
        IpDomain ipdomain = (IpDomain) ZoneUtil.copyProperties(ipDomainForm, new IpDomain());
        ipdomain.setFullFormatIp(IPUtil4Atic.convert2CompleteIp(ipdomain.getDestIp()));
        ipDomainDao.saveOrUpdate(ipdomain);
    }


    @Override
    public List<IpDomainForm> findExistIp(String ip){

        List<IpDomain> ipDomains = ipDomainDao.getByIps(ip);
        if (ipDomains.isEmpty()) {
            return null;
        }
        List<IpDomainForm> formList = new ArrayList<IpDomainForm>();
        for (IpDomain ipDomian : ipDomains) {
            IpDomainForm form = new IpDomainForm();
            ZoneUtil.copyProperties(ipDomian, form);
            formList.add(form);

        }
        return formList;
    }


    @Override
    public  List<IpDomainForm> getAll() {
        return null;
    }


    /**
     * 分页查询域IP信息
     * 
     */
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        
        logger.info("enter queryByPage");

        // The DAO fills the page with IpDomain entities; below they are swapped for forms while
        // the count is kept.
        Paging page = ipDomainDao.queryByPage(queryMap, start, pageSize);

        List<IpDomain> list = (List<IpDomain>) page.getData();
        List<IpDomainForm> formList = new ArrayList<IpDomainForm>();
        for (IpDomain ipDomian : list) {
            IpDomainForm form = new IpDomainForm();
            ZoneUtil.copyProperties(ipDomian, form);
            formList.add(form);
        }
        page.setData(formList);
        
        logger.info("leave queryByPage");

        return page;
    }

    /**
     * 添加域IP信息
     */
    @Override
    public void saveIpDomain(IpDomainForm ipDomainForm) {
        IpDomain ipdomain = (IpDomain) ZoneUtil.copyProperties(ipDomainForm, new IpDomain());
        ipdomain.setFullFormatIp(IPUtil4Atic.convert2CompleteIp(ipdomain.getDestIp()));
        ipDomainDao.saveOrUpdate(ipdomain);
    }


    public IpDomainDao getIpDomainDao() {
        return ipDomainDao;
    }

    public void setIpDomainDao(IpDomainDao ipDomainDao) {
        this.ipDomainDao = ipDomainDao;
    }

    @Override
    public List<IpDomainForm> getByIps(String zoneIps) {
        List<IpDomainForm> formList = new ArrayList<IpDomainForm>();
        List<IpDomain> ipDomains = ipDomainDao.getByIps(zoneIps);
        for (IpDomain ipDomain : ipDomains) {
            IpDomainForm form = new IpDomainForm();
            ZoneUtil.copyProperties(ipDomain, form);
            formList.add(form);
        }
        return formList;
    }

    @Override
    public List<IpDomainForm> getByIds(String ids) {
        List<IpDomain> ipDomains = ipDomainDao.getByIds(ids);
        List<IpDomainForm> formList = new ArrayList<IpDomainForm>();
        for (IpDomain ipDomain : ipDomains) {
            IpDomainForm form = new IpDomainForm();
            ZoneUtil.copyProperties(ipDomain, form);
            formList.add(form);
        }
        return formList;
    }

    @Override
    public BatchOperationResult batchDelIpDomain(List<BatchOperation> boList) {
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        if (null == boList) {
            return result;
        }
        if (!boList.isEmpty()) {
            for (BatchOperation bo : boList) {
                try {
                    if (null == findById(bo.getTargetId())) {
                        logger.error("delete IpDomain : " + getcleanedMessage(bo.getTargetName())
                                + " failed, not exists");
                        fail++;
                        bo.setErrorCode(570647L);
                        continue;
                    }
                    delById(bo.getTargetId());
                    // A successful item is given a message key, with the target name as its
                    // parameter.
                    bo.setOptDetail("atic.zone.ip.domain.delSummary");
                    bo.setDetailParam(new String[] {bo.getTargetName()});
                    logger.info("delete IpDomain : " + getcleanedMessage(bo.getTargetName()) + "successfully.");
                }
                catch (Exception e) {
                    fail++;
                    bo.setErrorCode(570601L);
                    logger.error("delete IpDomain : " + getcleanedMessage(bo.getTargetName()) + " failed", e);
                }
            }
        }

        // 组装返回数据
        result.setResult(boList);
        result.setFailCount(fail);
        result.setTotalCount(boList.size());
        // Every item in the list counts toward the total, so the success count is the list size
        // minus the failures.
        result.setSucceedCount(boList.size() - fail);
        logger.info("batch delete IpDomain result : total = " + result.getTotalCount() + ", success = "
                + result.getSucceedCount() + ", fail = " + result.getFailCount());

        return result;
    }
    

    @Override
    public IpDomainForm findById(Long id) {

        IpDomain ipDomain = ipDomainDao.get(id);

        IpDomainForm form = (IpDomainForm) ZoneUtil.copyProperties(ipDomain, new IpDomainForm());
        logger.info("find IpDomain by id : " + id);
        return form;
    }

    @Override
    public List<IpDomainForm> findEditExistIp(String ip,Long id) {
        List<IpDomain> ipDomains = ipDomainDao.getByIpAndId(ip,id);
        if (ipDomains.isEmpty()) {
            return null;
        }
        List<IpDomainForm> formList = new ArrayList<IpDomainForm>();
        for (IpDomain ipDomian : ipDomains) {
            IpDomainForm form = new IpDomainForm();
            ZoneUtil.copyProperties(ipDomian, form);
            formList.add(form);
        }
        return formList;
    }

    @Override
    public  BatchOperationResult saveIpDomains(List<BatchOperation> batchOpList) {
        
        BatchOperationResult result = new BatchOperationResult();
        int fail = 0;
        int boSize = batchOpList.size();
        for (BatchOperation bo : batchOpList) {
            IpDomain ipDomain = new IpDomain();
            String[] datas = bo.getOptDetail().split(",");
            // 空行直接跳过，不计入汇总结果
            if (0 == datas.length || bo.getOptDetail().isEmpty()) {
                boSize--;
                continue;
            }
            if (2 != datas.length) {
                fail++;
                
                bo.setOptDetail(bo.getOptDetail());
                bo.setErrorCode(570652L);
                bo.setTargetName(datas[0]);
                logger.error("ipDomain data length error:" + datas.length);
                continue;
            }
            // Both checks run on the trimmed IP, while the trimmed value is also what gets stored.
            if (!( IPUtil.isIpv4(datas[0].trim()) || IPUtil.isIpv6(datas[0].trim()) )  ) {
                fail++;
                bo.setErrorCode(570651L);
                bo.setTargetName(datas[0].trim());
                logger.error("ipDomain data ipformat error:" + getcleanedMessage(datas[0]) + ":"
                        + getcleanedMessage(datas[1]));
                continue;
            }
            if (null==datas[1] || "".equals(datas[1].trim()) || "null".equalsIgnoreCase(datas[1].trim())) {
                fail++;
                bo.setErrorCode(570652L);
                bo.setTargetName(datas[0].trim());
                logger.error("ipDomain data domain null error");
                continue;
            }
            else if (!datas[1].matches("(?!null$)[^<>\\\\|&%]*$") || (datas[1].length() > 255)) {
                fail++;
                bo.setErrorCode(570654L);
                bo.setTargetName(datas[0].trim());
                logger.error("ipDomain description not legal error:" + getcleanedMessage(datas[0]) + ":"
                        + getcleanedMessage(datas[1]));
                continue;
            }

            ipDomain.setDestIp(datas[0].trim());
            ipDomain.setDomain(datas[1].trim());

            // getByIps converts the IP to its complete form, so a differently written form of an
            // IP already stored is still caught as a duplicate.
            List<IpDomain> ipDomains = ipDomainDao.getByIps(datas[0].trim());

            if (!ipDomains.isEmpty()) {
                fail++;
                bo.setTargetName(ipDomain.getDestIp());
                bo.setErrorCode(570648L);
                continue;
            }
            ipDomain.setFullFormatIp(IPUtil4Atic.convert2CompleteIp(ipDomain.getDestIp()));
            ipDomainDao.saveOrUpdate(ipDomain);
            if (ipDomain.getDestIp() == null || ipDomain.getDestIp().isEmpty()) {
                fail++;
                bo.setErrorCode(570653L);
                logger.error("batch delete IpDomain result : total = " + result.getTotalCount() + ", success = "
                        + result.getSucceedCount() + ", fail = " + result.getFailCount());
            }
            bo.setTargetName(ipDomain.getDestIp());
            // On success optDetail no longer holds the raw line; it is replaced by a message key,
            // with the IP and domain as its parameters.
            bo.setOptDetail("atic.zone.ip.domain.oplog.import.description");
            String[] detailPara = new String[] {ipDomain.getDestIp(), ipDomain.getDomain()};
            bo.setDetailParam(detailPara);
        }
        // 全部数据为空的异常场景
        if (0 == boSize) {
            BatchOperation bo = new BatchOperation();
            bo.setErrorCode(570647L);
            // 追加一条空数据的错误记录
            batchOpList.add(bo);
            logger.error("ipDomain data is empty");
            result.setResult(batchOpList);
            result.setFailCount(1);
            result.setTotalCount(1);
            result.setSucceedCount(0);
            return result;
        }
        
        // 组装返回数据
        result.setResult(batchOpList);
        result.setFailCount(fail);
        // Skipped blank lines count as neither success nor failure, so the total is the number of
        // non-blank lines.
        result.setTotalCount(boSize);
        result.setSucceedCount(boSize - fail);
        logger.info("leave saveIpDomains()");

        return result;

    }
    
    /**
     * Carriage returns and line feeds become underscores, so a logged value cannot start a new log
     * line; null becomes an empty string.
     */
    private String getcleanedMessage(String message) {

        if (message == null) {
            return "";
        }
        message = message.replace('\n', '_').replace('\r', '_');

        return message;
    }
}
