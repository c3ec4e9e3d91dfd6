/*
 * Reads and updates SysConfig rows by their sysVar name through Hibernate HQL with positional
 * parameters. The two list queries each fetch a fixed set of four names, and the update changes
 * one name's value at a time.
 */
package com.hs.atic.system.dao;

import com.hs.atic.system.model.SysConfig;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

/**
 * <p>
 * 功 能：系统参数Dao
 * </p>
 *
 */
public class SysConfigDao extends HibernateDaoSupport {

    /**
     * 查询系统参数信息
     *
     * @param systemVar 系统参数名称
     * @return String 系统参数值
     */
    @SuppressWarnings("unchecked")
    public String getSystemValue(String systemVar) {
        String systemValue = null;
        List<SysConfig> result = (List<SysConfig>) this.getHibernateTemplate()
                .find("from SysConfig where sysVar=?", new Object[]{systemVar});
        // With no matching row the result is null; with several, only the first returned is used.
        if (!result.isEmpty()) {
            systemValue = result.get(0).getSysValue();
        }
        return systemValue;
    }

    /**
     * 获取SFTP服务器参数信息
     *
     * @return List SFTP服务器参数
     */
    @SuppressWarnings("unchecked")
    public List<SysConfig> getMssSftpConf() {
        String[] systemVar = new String[]{"protal_sftp_port", "protal_sftp_username", "protal_sftp_pwd",
                "protal_sftp_server"};
        List<SysConfig> result = (List<SysConfig>) this.getHibernateTemplate()
                .find("from SysConfig where sysVar=? or sysVar=? or sysVar=? or sysVar=?", systemVar);
        return result;
    }

    /**
     * 更新SFTP服务器配置
     *
     * @param sysValue 值
     * @param systemVar 名称
     * @return int 更新的记录数
     */
    public int updateSystemValue(String sysValue, String systemVar) {
        String hql = "update SysConfig set sysValue=? where sysVar=?";
        // Returns the number of rows changed, so 0 means no row had that name.
        return this.getHibernateTemplate().bulkUpdate(hql, new Object[]{sysValue, systemVar});
    }

    /**
     * syslog日志接收参数信息
     *
     * @return List
     */
    @SuppressWarnings("unchecked")
    public List<SysConfig> getSyslogReceiveConf() {
        String[] systemVar = new String[]{"enableTcpReceiveSyslog", "tcpReceiveSyslogPort", "enableUdpReceiveSyslog",
                "udpReceiveSyslogPort"};
        List<SysConfig> result = (List<SysConfig>) this.getHibernateTemplate()
                .find("from SysConfig where sysVar=? or sysVar=? or sysVar=? or sysVar=?", systemVar);
        return result;
    }
}
