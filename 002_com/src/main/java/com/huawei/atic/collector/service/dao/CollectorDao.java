package com.huawei.atic.collector.service.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.huawei.atic.device.model.Collector;

import java.util.List;

/**
 * 采集器表的存取
 */
public class CollectorDao extends CommonDaoImpl {

    public List<Collector> getAll() {
        return this.findByHql("from Collector");
    }

    /**
     * 全部采集器的IP
     */
    public String[] getAllCollectorIP() {
        List<String> ips = this.findByHql("select ipAddress from Collector");
        return ips.toArray(new String[ips.size()]);
    }

    /**
     * 是否已有该IP的采集器
     *
     * @param moId 不参与比较的采集器（修改时为自身），为null时比较全部
     * @param ip 采集器IP
     */
    public boolean isIpExists(Long moId, String ip) {
        List<Object> list;
        if (null == moId) {
            list = this.findByHql("select moId from Collector where ipAddress = ? ", new Object[] {ip});
        } else {
            list = this.findByHql("select moId from Collector where ipAddress = ? and moId <> ? ",
                new Object[] {ip, moId});
        }
        return null != list && !list.isEmpty();
    }

    public void delById(Long moId) {
        this.getHibernateTemplate().bulkUpdate("delete from Collector where moId = ? ", new Object[] {moId});
    }
}
