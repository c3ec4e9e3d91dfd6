package com.hs.atic.syslog.service;

import com.hs.atic.sdk.syslog.form.DevSendSysLogForm;
import com.hs.atic.sdk.syslog.service.IDevSyslogService;
import com.hs.atic.syslog.dao.DevSysLogDao;
import com.hs.atic.syslog.entity.DevSendSysLogEntity;
import com.hs.lego.core.sdk.comm.Paging;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads the device command logs through DevSysLogDao and hands them out as forms.
 */
public class DevSyslogServiceImpl implements IDevSyslogService {
    private DevSysLogDao devSysLogDao;

    @Override
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        Paging page = devSysLogDao.queryByPage(conditionMap, start, pageSize);
        page.setData(toForms(page.getData()));
        return page;
    }

    @Override
    public List<DevSendSysLogForm> getLogsByIdS(String ids) {
        return toForms(devSysLogDao.getByIds(ids));
    }

    private static List<DevSendSysLogForm> toForms(List<?> entities) {
        List<DevSendSysLogForm> forms = new ArrayList<DevSendSysLogForm>();
        for (Object each : entities) {
            DevSendSysLogEntity entity = (DevSendSysLogEntity) each;
            DevSendSysLogForm form = new DevSendSysLogForm();
            form.setId(entity.getId());
            form.setAticTime(entity.getAticTime());
            form.setLogTime(entity.getLogTime());
            form.setDevIp(entity.getDevIp());
            form.setDeviceId(entity.getDeviceId());
            form.setTerminalIp(entity.getTerminalIp());
            form.setTask(entity.getTask());
            form.setUser(entity.getUser());
            form.setVrf(entity.getVrf());
            form.setCommand(entity.getCommand());
            form.setDetail(entity.getDetail());
            forms.add(form);
        }
        return forms;
    }

    public void setDevSysLogDao(DevSysLogDao devSysLogDao) {
        this.devSysLogDao = devSysLogDao;
    }
}
