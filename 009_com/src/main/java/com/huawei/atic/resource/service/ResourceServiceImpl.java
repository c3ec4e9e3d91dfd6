package com.huawei.atic.resource.service;

import com.hs.lego.cbb.resource.sdk.model.ManagedObject;
import com.hs.lego.comm.internal.jms.IMessageCenter;
import com.hs.lego.comm.internal.jms.MessageTopic;
import com.hs.lego.comm.internal.jms.MessageUnit;
import com.hs.lego.comm.internal.jms.SystemMessageCode;
import com.huawei.atic.cbb.resource.dao.ResourceDao;
import com.huawei.atic.resource.sdk.service.IResourceService;

import java.util.HashMap;

/**
 * 管理对象的查询与更新（bean resourceService）；isCache不起作用，总是读数据库。updateMo（与DAO的updateMoWithoutMsg不同）
 * 发出该对象的拓扑消息：状态-1时COMMAND_RES_LEAVE，否则COMMAND_RES_ONLINE，告警模块据此产生或恢复设备离线告警
 */
public class ResourceServiceImpl implements IResourceService {

    private ResourceDao resourceDao;

    private IMessageCenter messageCenter;

    @Override
    public ManagedObject getMoByIp(String ip) {
        return resourceDao.getMoByIp(ip);
    }

    @Override
    public ManagedObject getMoByMoId(Long moId, boolean isCache) {
        return resourceDao.getMoByIdAndType(ManagedObject.class, moId, null);
    }

    @Override
    public void updateMo(ManagedObject mo) {
        resourceDao.update(mo);
        HashMap<Long, Integer> body = new HashMap<Long, Integer>();
        body.put(mo.getMoId(), mo.getStatus());
        MessageUnit mu = new MessageUnit();
        mu.setCmdcode(Integer.valueOf(-1).equals(mo.getStatus()) ? SystemMessageCode.COMMAND_RES_LEAVE
            : SystemMessageCode.COMMAND_RES_ONLINE);
        mu.setObj(body);
        mu.setMt(MessageTopic.COMMAND);
        mu.setSourceAppName(getClass().getName());
        messageCenter.sendMessage(mu);
    }

    public void setResourceDao(ResourceDao resourceDao) {
        this.resourceDao = resourceDao;
    }

    public void setMessageCenter(IMessageCenter messageCenter) {
        this.messageCenter = messageCenter;
    }
}
