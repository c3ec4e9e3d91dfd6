package com.hs.vsm.secservice.neglobal.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.lego.core.sdk.comm.Paging;
import com.hs.vsm.secservice.neglobal.model.FWDefenceAbnormalInfo;

import java.util.List;
import java.util.Map;

/**
 * The global settings of the DDoS devices, one row per device.
 */
public class FWDefenceAbnormalDAO extends CommonDaoImpl {
    /**
     * @param conditionMap devName (part of the device name), isDdosType ("true": DDoS devices only),
     *        adminId and isAdmin (other users see only the devices they manage)
     */
    public Paging queryByPage(Map<String, String> conditionMap, int start, int pageSize) {
        StringBuilder devices = new StringBuilder("select d.moId from AticDevice d where 1 = 1");
        if ("true".equals(conditionMap.get("isDdosType"))) {
            devices.append(" and d.deviceType = 1");
        }
        String hql = "from FWDefenceAbnormalInfo where deviceId in (" + devices + ")";
        Object[] params = {};
        String devName = conditionMap.get("devName");
        if (null != devName && !devName.isEmpty()) {
            hql = "from FWDefenceAbnormalInfo where deviceId in (" + devices + " and d.name like ?)";
            params = new Object[] {"%" + devName + "%"};
        }
        if (null != conditionMap.get("adminId") && !"true".equalsIgnoreCase(conditionMap.get("isAdmin"))) {
            hql += " and deviceId in (select u.id.moId from UserRelMoInfo u where u.id.userId = "
                + Long.parseLong(conditionMap.get("adminId")) + ")";
        }
        List<FWDefenceAbnormalInfo> all = findByHql(hql + " order by deviceId", params);
        Paging page = new Paging();
        page.setCount(all.size());
        int from = Math.min(Math.max(start, 0), all.size());
        int to = (int) Math.min((long) from + pageSize, all.size());
        page.setData(all.subList(from, to));
        return page;
    }

    public FWDefenceAbnormalInfo get(Long id) {
        return getHibernateTemplate().get(FWDefenceAbnormalInfo.class, id);
    }

    public void delete(Long id) {
        updateByHql("delete from FWDefenceAbnormalInfo where id = ?", id);
    }

    public void delete(FWDefenceAbnormalInfo info) {
        if (null != info) {
            getHibernateTemplate().delete(getHibernateTemplate().merge(info));
        }
    }

    /**
     * @return the device's settings, or null
     */
    public FWDefenceAbnormalInfo queryByDeviceId(Long deviceId) {
        return first(findByHql("from FWDefenceAbnormalInfo where deviceId = ?", new Object[] {deviceId}));
    }

    /**
     * @return the device's settings when its location statistics are off, else null
     */
    public FWDefenceAbnormalInfo isNeedStart(Long deviceId) {
        return first(findByHql("from FWDefenceAbnormalInfo where deviceId = ? and (locationSwitch is null"
            + " or locationSwitch <> 1)", new Object[] {deviceId}));
    }

    /**
     * @return the device's settings when its location statistics are on, else null
     */
    public FWDefenceAbnormalInfo isNeedStop(Long deviceId) {
        return first(findByHql("from FWDefenceAbnormalInfo where deviceId = ? and locationSwitch = 1",
            new Object[] {deviceId}));
    }

    /**
     * @return the devices whose settings are not deployed
     */
    public List<Long> queryAllNeedDeployDeviceId() {
        return findByHql("select deviceId from FWDefenceAbnormalInfo where deployState is null"
            + " or deployState <> 'SUCCESS'");
    }

    /**
     * @param errorCode "--" when the filters were deployed, else the error key
     */
    public void updateFilterErrorMsg(String errorCode, String filterErrorParam, Long deviceId) {
        String state = null == errorCode || "--".equals(errorCode) ? "SUCCESS" : "PART_SUCCESS";
        updateByHql("update FWDefenceAbnormalInfo set filterDeployState = ?, filterErrorParam = ? where deviceId = ?",
            state, filterErrorParam, deviceId);
    }

    private static FWDefenceAbnormalInfo first(List<FWDefenceAbnormalInfo> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
