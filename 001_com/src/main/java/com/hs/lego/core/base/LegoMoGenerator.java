/*
 * Finds or creates the managed object that represents the management system itself, looked up by
 * the name "Management System", and keeps its IP address in step with the local server IP.
 * generateMO reads and writes through the injected ICommonDao, so setCommDao must be called first.
 */
package com.hs.lego.core.base;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.cbb.resource.sdk.model.TopoObject;
import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.base.persistance.dao.ICommonDao;
import com.hs.lego.core.base.service.IMoGenerator;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;
import com.hs.lego.core.sdk.util.AddressUtil;
import com.hs.lego.core.sdk.util.UUIDGenerator;

import java.util.List;

public class LegoMoGenerator implements IMoGenerator {
    private ICommonDao commDao;
    private Log log = LogFactory.getInstance(Module.ATIC_CORE_BASE);

    public void setCommDao(ICommonDao commDao) {
        this.commDao = commDao;
    }

    @Override
    public ManagedObject generateMO() {
        // Stays null if anything in the try block throws, because the catch only logs; callers
        // therefore get null instead of an exception.
        ManagedObject reValue = null;
        try {
            String hql = "from ManagedObject mo where mo.name ='Management System'";
            List<?> result = this.commDao.findByHql(hql);
            if (result != null && !result.isEmpty()) {
                // If several objects share the name, only the first is used. If that object is not
                // a TopoObject, the cast throws and the method returns null.
                TopoObject topoObject = (TopoObject) result.get(0);
                String ip = AddressUtil.getRealLocalServerIp();
                log.info("system ip:" + ip);
                if (!ip.equals(topoObject.getIpAddress())) {
                    topoObject.setIpAddress(ip);
                    reValue = topoObject;
                    this.commDao.saveOrUpdate(reValue);
                }
                reValue = topoObject;
            } else {
                // No match exists, so a new TopoObject is built with a fresh UUID and the current
                // server IP, marked as managed and not a group, then saved.
                TopoObject mo = new TopoObject();
                mo.setUuid(UUIDGenerator.getInstance().getOneUUID());
                mo.setName("Management System");
                mo.setDescription("Management System");
                mo.setMainType("lego.dic.legosystem.maintype");
                mo.setSubType("lego.dic.legosystem.subtype");
                String ipAddress = AddressUtil.getRealLocalServerIp();
                mo.setIpAddress(ipAddress);
                mo.setIsGroup(false);
                mo.setManaged(true);
                this.commDao.save(mo);
                reValue = mo;
                this.log.info("+++++++++++++++Management System Managed Object has been generated!!");
            }
        } catch (Exception e) {
            log.error(e);
        }
        return reValue;
    }

}
