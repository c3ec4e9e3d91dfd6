package com.huawei.atic.cbb.resource.dao;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;

import java.util.List;

/**
 * 管理对象表T_managedobject及拓扑对象表T_topoobject的存取
 */
public class ResourceDao extends CommonDaoImpl implements IResourceDao {

    @Override
    public <T extends ManagedObject> T getMoByIdAndType(Class<T> clazz, Long moId, String type) {
        List<T> list = null == type
            ? this.<T>findByHql("from " + clazz.getName() + " where moId = ?", new Object[] {moId})
            : this.<T>findByHql("from " + clazz.getName() + " where moId = ? and type = ?", new Object[] {moId, type});
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void updateMoWithoutMsg(ManagedObject mo) {
        update(mo);
    }

    /**
     * @return 该IP的拓扑对象，没有时为null
     */
    public TopoObject getMoByIp(String ip) {
        List<TopoObject> list = findByHql("from TopoObject where ipAddress = ?", new Object[] {ip});
        return list.isEmpty() ? null : list.get(0);
    }
}
