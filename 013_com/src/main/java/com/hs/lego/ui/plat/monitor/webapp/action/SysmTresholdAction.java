package com.hs.lego.ui.plat.monitor.webapp.action;

import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTreshold;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTresholdType;
import com.hs.lego.core.system.sysmonitor.service.treshold.ISysmTresholdService;
import com.hs.lego.ui.plat.common.webapp.action.BaseAction;

/**
 * The resource thresholds of the monitor (setSysmTreshold.jsp, /core/system): the page shows the
 * stored CPU, memory, disk and, where a database threshold is stored, database percentages; saving
 * stores the ones the form sends.
 */
public class SysmTresholdAction extends BaseAction {
    private static final long serialVersionUID = -3815930457215306734L;

    private int cpuPercent;

    private int memPercent;

    private int diskPercent;

    private int dbPercent;

    private String dbSupportHold = "false";

    private transient ISysmTresholdService sysTresholdService;

    private transient ICommonDao commonDao;

    public String preSysMonitorRuleSet() {
        cpuPercent = percent(SysmTresholdType.cpu);
        memPercent = percent(SysmTresholdType.mem);
        diskPercent = percent(SysmTresholdType.disk);
        dbPercent = percent(SysmTresholdType.db);
        dbSupportHold = String.valueOf(null != sysTresholdService.getSysmTreshold(SysmTresholdType.db.getValue()));
        return SUCCESS;
    }

    public void setSysmTreshold() {
        save(SysmTresholdType.cpu, cpuPercent);
        save(SysmTresholdType.mem, memPercent);
        save(SysmTresholdType.disk, diskPercent);
        save(SysmTresholdType.db, dbPercent);
        responseResult("success");
    }

    private int percent(SysmTresholdType type) {
        SysmTreshold treshold = sysTresholdService.getSysmTreshold(type.getValue());
        return null == treshold ? 0 : treshold.getPercent();
    }

    /** Stores a percentage the form sent (1 to 100) in the type's stored threshold. */
    private void save(SysmTresholdType type, int percent) {
        SysmTreshold treshold = sysTresholdService.getSysmTreshold(type.getValue());
        if (null != treshold && percent > 0) {
            treshold.setPercent(percent);
            commonDao.update(treshold);
        }
    }

    public int getCpuPercent() {
        return cpuPercent;
    }

    public void setCpuPercent(int cpuPercent) {
        this.cpuPercent = cpuPercent;
    }

    public int getMemPercent() {
        return memPercent;
    }

    public void setMemPercent(int memPercent) {
        this.memPercent = memPercent;
    }

    public int getDiskPercent() {
        return diskPercent;
    }

    public void setDiskPercent(int diskPercent) {
        this.diskPercent = diskPercent;
    }

    public int getDbPercent() {
        return dbPercent;
    }

    public void setDbPercent(int dbPercent) {
        this.dbPercent = dbPercent;
    }

    public String getDbSupportHold() {
        return dbSupportHold;
    }

    public void setSysTresholdService(ISysmTresholdService sysTresholdService) {
        this.sysTresholdService = sysTresholdService;
    }

    public void setCommonDao(ICommonDao commonDao) {
        this.commonDao = commonDao;
    }
}
