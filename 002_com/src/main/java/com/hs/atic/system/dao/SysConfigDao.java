/*
 * Reads and writes SysConfig key/value rows through Spring's HibernateTemplate, and reads one
 * native-SQL column keyed by device id from another table.
 */
package com.hs.atic.system.dao;

import com.hs.atic.system.model.SysConfig;

import java.util.List;

import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class SysConfigDao extends HibernateDaoSupport {
	
	/**
	 * Returns the value of the first row whose sysVar matches, or null when no row matches; if
	 * duplicate keys exist, only the first in query order counts.
	 */
	public String getSystemValue(String systemVar){
		String systemValue=null;
		@SuppressWarnings("unchecked")
		List<SysConfig> result=(List<SysConfig>) this.getHibernateTemplate().find("from SysConfig where sysVar=?", new Object[]{systemVar});
		if(!result.isEmpty()){
			systemValue=(result.get(0)).getSysValue();
		}
		return systemValue;
	}
	
	public List<SysConfig> getMssSftpConf(){
		Object[] systemVar={"protal_sftp_port","protal_sftp_username","protal_sftp_pwd","protal_sftp_server"};
		@SuppressWarnings("unchecked")
		List<SysConfig> result=(List<SysConfig>) this.getHibernateTemplate().find("from SysConfig where sysVar=? or sysVar=? or sysVar=? or sysVar=?", systemVar);
		return result;
	}
	
	public int updateSystemValue(String sysValue, String systemVar){
	    String hql = "update SysConfig set sysValue=? where sysVar=?";
		// Returns the number of rows changed, so 0 means the key does not exist; no row is
		// inserted.
		return this.getHibernateTemplate().bulkUpdate(hql, new Object[]{sysValue, systemVar});
	}
	
	public List<SysConfig> getSyslogReceiveConf(){
	    Object[] systemVar={"enableTcpReceiveSyslog","tcpReceiveSyslogPort","enableUdpReceiveSyslog","udpReceiveSyslogPort"};
		@SuppressWarnings("unchecked")
        List<SysConfig> result=(List<SysConfig>) this.getHibernateTemplate().find("from SysConfig where sysVar=? or sysVar=? or sysVar=? or sysVar=?", systemVar);
		return result;
	}
	
	public Integer querySslDecryption(Long deviceId) {
        if (deviceId == null) {
            // A null device id returns null without querying.
            return null;
        }
        String sql = "SELECT ssl_decryption FROM t_vsm_neconf_abnormaldfn WHERE device_id = ?0";
        try {
            // getSingleResult throws when zero or several rows match, and the cast throws if the
            // column is not an Integer; both are caught below and reported as null.
            Object obj = currentSession().createNativeQuery(sql).setParameter(0, deviceId).getSingleResult();
            return ((Integer) obj);
        } catch (Exception e) {
            logger.error("queryByDeviceId failed", e);
            return null;
        }
    }
}
