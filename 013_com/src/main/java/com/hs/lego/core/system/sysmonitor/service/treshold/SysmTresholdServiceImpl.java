package com.hs.lego.core.system.sysmonitor.service.treshold;

import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.system.sysmonitor.sdk.model.SysmTreshold;

import java.util.List;

/**
 * The thresholds of the host and database resources, one per SysmTresholdType (its value is the id),
 * as SystemInitializeHold stores them.
 */
public class SysmTresholdServiceImpl implements ISysmTresholdService {
    private ICommonDao dao;

    @Override
    public List<SysmTreshold> getSysmTreshold() {
        return dao.findByHql("from SysmTreshold");
    }

    @Override
    public SysmTreshold getSysmTreshold(int type) {
        List<?> list = dao.findByHql("from SysmTreshold where id = ?", new Object[] {type});
        return list.isEmpty() ? null : (SysmTreshold) list.get(0);
    }

    public void setDao(ICommonDao dao) {
        this.dao = dao;
    }
}
