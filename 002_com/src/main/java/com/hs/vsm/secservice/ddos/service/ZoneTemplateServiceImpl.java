package com.hs.vsm.secservice.ddos.service;

import com.hs.atic.util.AticUtil;
import com.hs.lego.core.sdk.comm.BatchOperation;
import com.hs.lego.core.sdk.comm.BatchOperationResult;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.ddos.dao.DefendPolicyDao;
import com.hs.vsm.secservice.ddos.dao.ZoneDeviceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneServiceDao;
import com.hs.vsm.secservice.ddos.dao.ZoneTemplateDao;
import com.hs.vsm.secservice.ddos.model.ZoneServiceInfo;
import com.hs.vsm.secservice.ddos.model.ZoneTemplateInfo;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneServiceForm;
import com.hs.vsm.secservice.sdk.module.ddos.form.ZoneTemplateForm;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneServiceService;
import com.hs.vsm.secservice.sdk.module.ddos.service.IZoneTemplateService;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.secne.sdk.service.IAticDeviceService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The defence templates (t_vsm_zone_template): a named set of protocol policies for one device type
 * and direction, kept as rows of the policy tables listed in t_vsm_zone_template_items. Importing a
 * template into a zone gives the default service of the zone on each device (protocol DEFAULT) the
 * template's policies.
 */
public class ZoneTemplateServiceImpl implements IZoneTemplateService {
    /** protocol of a zone's default service and of the templates made from it */
    static final String DEFAULT = "DEFAULT";

    private ZoneTemplateDao zoneTemplateDao;

    private DefendPolicyDao defendPolicyDao;

    private ZoneServiceDao zoneServiceDao;

    private ZoneDeviceDao zoneDeviceDao;

    private IZoneServiceService zoneServiceService;

    private IAticDeviceService aticDeviceService;

    @Override
    public void createOrUpdate(ZoneTemplateForm form) {
        ZoneTemplateInfo info = null == form.getPkid() ? null : zoneTemplateDao.getTemplateByTemplateId(form.getPkid());
        if (null == info) {
            info = new ZoneTemplateInfo();
            // in seconds, as the template list reads it
            form.setAddTime(System.currentTimeMillis() / 1000);
            form.setAddTimeStr(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(form.getAddTime() * 1000)));
        } else {
            form.setAddTime(info.getAddTime());
            form.setAddTimeStr(info.getAddTimeStr());
        }
        Long pkid = info.getPkid();
        AticUtil.copyProperties(form, info);
        info.setPkid(pkid);
        zoneTemplateDao.saveOrUpdate(info);
        form.setPkid(info.getPkid());
        defendPolicyDao.saveTemplate(form, info.getPkid());
    }

    @Override
    public BatchOperationResult deleteInBatch(List<BatchOperation> batchOperation) {
        int fail = 0;
        for (BatchOperation operation : batchOperation) {
            ZoneTemplateInfo info = zoneTemplateDao.getTemplateByTemplateId(operation.getTargetId());
            if (null == info) {
                operation.setErrorCode(630010L);
                fail++;
                continue;
            }
            operation.setTargetName(info.getTemplateName());
            defendPolicyDao.deleteTemplate(info.getPkid());
            zoneTemplateDao.delete(info);
        }
        BatchOperationResult result = new BatchOperationResult();
        result.setResult(batchOperation);
        result.setTotalCount(batchOperation.size());
        result.setFailCount(fail);
        result.setSucceedCount(batchOperation.size() - fail);
        return result;
    }

    /**
     * Gives the zone's default service on each of the devices the template's policies; a device
     * without one gets a default service first.
     */
    @Override
    public void importDefServiceByTemplate(Long zoneId, Set<Long> deviceIds, Long templateId) {
        ZoneTemplateForm template = query(templateId);
        if (null == template) {
            return;
        }
        for (Long deviceId : deviceIds) {
            // the default service of the template's direction
            ZoneServiceForm service = null;
            for (ZoneServiceInfo info : zoneServiceDao.getZoneAndDeviceDefaultService(zoneId, deviceId)) {
                if (null == service && template.getDirection().equals(info.getDirection())) {
                    service = zoneServiceService.query(info.getPkid());
                }
            }
            if (null == service) {
                service = new ZoneServiceForm();
                service.setZoneId(zoneId);
                service.setDeviceId(deviceId);
                AticDevice device = aticDeviceService.getDeviceByMoid(deviceId);
                if (null != device) {
                    service.setDeviceName(device.getName());
                    service.setDeviceIp(device.getIpAddress());
                }
                service.setServiceName("default");
                service.setProtocol(DEFAULT);
                service.setServiceType(0);
                service.setDirection(template.getDirection());
            }
            DefendPolicyDao.copyForms(template, service);
            zoneServiceService.save(service);
        }
    }

    @Override
    public void importDefServicesByTemplate(List<Long> zoneIdList, Long templateId) {
        for (Long zoneId : zoneIdList) {
            importDefServiceByTemplate(zoneId, new LinkedHashSet<Long>(zoneDeviceDao.getDeviceIdsByZoneId(zoneId)), templateId);
        }
    }

    /**
     * @return the template with its policies, null when there is none
     */
    @Override
    public ZoneTemplateForm query(Long templateId) {
        ZoneTemplateInfo info = null == templateId ? null : zoneTemplateDao.getTemplateByTemplateId(templateId);
        if (null == info) {
            return null;
        }
        ZoneTemplateForm form = AticUtil.copyProperties(info, new ZoneTemplateForm());
        defendPolicyDao.loadTemplate(form, templateId);
        return form;
    }

    @Override
    public List<ZoneTemplateForm> queryAllDefaultTemplate() {
        return toForms(zoneTemplateDao.getDefaultTemplate());
    }

    @SuppressWarnings("unchecked")
    @Override
    public Paging queryByPage(Map<String, String> queryMap, int start, int pageSize) {
        Paging page = zoneTemplateDao.queryByPage(queryMap, start, pageSize);
        page.setData(toForms((List<ZoneTemplateInfo>) page.getData()));
        return page;
    }

    @Override
    public ZoneTemplateForm queryTemplateById(Long templateId) {
        return query(templateId);
    }

    @Override
    public boolean templateNameExsit(Long pkid, String templateName) {
        return zoneTemplateDao.templateNameExsit(pkid, templateName);
    }

    private static List<ZoneTemplateForm> toForms(List<ZoneTemplateInfo> infos) {
        List<ZoneTemplateForm> forms = new ArrayList<ZoneTemplateForm>();
        if (null != infos) {
            for (ZoneTemplateInfo info : infos) {
                forms.add(AticUtil.copyProperties(info, new ZoneTemplateForm()));
            }
        }
        return forms;
    }

    public void setZoneTemplateDao(ZoneTemplateDao zoneTemplateDao) {
        this.zoneTemplateDao = zoneTemplateDao;
    }

    public void setDefendPolicyDao(DefendPolicyDao defendPolicyDao) {
        this.defendPolicyDao = defendPolicyDao;
    }

    public void setZoneServiceDao(ZoneServiceDao zoneServiceDao) {
        this.zoneServiceDao = zoneServiceDao;
    }

    public void setZoneDeviceDao(ZoneDeviceDao zoneDeviceDao) {
        this.zoneDeviceDao = zoneDeviceDao;
    }

    public void setZoneServiceService(IZoneServiceService zoneServiceService) {
        this.zoneServiceService = zoneServiceService;
    }

    public void setAticDeviceService(IAticDeviceService aticDeviceService) {
        this.aticDeviceService = aticDeviceService;
    }
}
