package com.huawei.atic.secne.resource.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.huawei.atic.device.model.AticDevice;
import com.huawei.atic.south.model.TelnetPara;

import java.util.List;

/**
 * 安全设备表的查询
 */
public class AticDeviceDao extends CommonDaoImpl {

    /**
     * 按管理对象ID取设备，不存在时为null
     */
    public AticDevice getDeviceByMoid(long moId) {
        List<AticDevice> list = this.findByHql("from AticDevice where moId = ? ", new Object[] {moId});
        if (null == list || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * 某一设备类型的全部设备
     */
    public List<AticDevice> queryDevice(int deviceType) {
        return this.findByHql("from AticDevice where deviceType = ? ", new Object[] {deviceType});
    }

    /**
     * NFA集群下的NFA设备
     */
    public List<AticDevice> queryNfaByClusterId(Long clusterId) {
        String hql = "select device from AticDevice device, AticDeviceNfaCluster cluster "
            + "where cluster.clusterId = ? and device.moId = cluster.deviceId";
        return this.findByHql(hql, new Object[] {clusterId});
    }

    /**
     * 设备的命令行登录参数（T_protocol按设备关联的T_telnetpara行），没有配置时为null
     */
    public TelnetPara getTelnetPara(long moId) {
        String sql = "SELECT tp.auth_mode, tp.login_user, tp.login_pwd, tp.protocol_version, tp.is_enable, "
            + "tp.privilege_pwd, tp.privilege_level, tp.login_timeout, tp.response_timeout, tp.port, "
            + "tp.protocol_type, tp.user_private_key FROM T_telnetpara tp, T_protocol p "
            + "WHERE p.moid = ?0 AND tp.protocol_id = p.protocol_id";
        List<?> rows = currentSession().createNativeQuery(sql).setParameter(0, String.valueOf(moId)).list();
        if (rows.isEmpty()) {
            return null;
        }
        Object[] row = (Object[]) rows.get(0);
        TelnetPara para = new TelnetPara();
        para.setAuthMode(toInt(row[0]));
        para.setLoginUser((String) row[1]);
        para.setLoginPwd((String) row[2]);
        para.setProtocolVersion(toInt(row[3]));
        para.setIsEnable(null == row[4] || Boolean.TRUE.equals(row[4]) || "1".equals(String.valueOf(row[4])));
        para.setPrivilegePwd((String) row[5]);
        para.setPrivilegeLevel(toLong(row[6]));
        para.setLoginTimeout(toLong(row[7]));
        para.setResponseTimeout(toLong(row[8]));
        para.setPort(toInt(row[9]));
        para.setProtocolType(toInt(row[10]));
        para.setUserPrivateKey((String) row[11]);
        return para;
    }

    /**
     * 设备的SNMP读团体字与端口（T_protocol按设备关联的T_snmppara行），没有配置时为null
     */
    public Object[] getSnmpPara(long moId) {
        String sql = "SELECT sp.read_community, sp.port FROM T_snmppara sp, T_protocol p "
            + "WHERE p.moid = ?0 AND sp.protocol_id = p.protocol_id";
        List<?> rows = currentSession().createNativeQuery(sql).setParameter(0, String.valueOf(moId)).list();
        return rows.isEmpty() ? null : (Object[]) rows.get(0);
    }

    private static int toInt(Object value) {
        return null == value ? 0 : ((Number) value).intValue();
    }

    private static long toLong(Object value) {
        return null == value ? 0L : ((Number) value).longValue();
    }
}
