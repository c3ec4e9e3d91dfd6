/*
 * Reads the product name and server host of the database behind the Hibernate session factory,
 * borrowing one connection from its DataSource and closing it in the finally block. The host is
 * cut out of the JDBC URL only for MySQL and Microsoft SQL Server. Any exception yields null
 * instead of the two-element array.
 */
package com.hs.lego.core.system.sysmonitor.service.db;

import com.hs.lego.core.base.constant.Module;
import com.hs.lego.core.sdk.exception.LegoUncheckedException;
import com.hs.lego.core.sdk.log.Log;
import com.hs.lego.core.sdk.log.LogFactory;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.springframework.orm.hibernate5.SessionFactoryUtils;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class MonitorDao extends HibernateDaoSupport implements IMonitorDao {

	private static final Log LOGGER = LogFactory
			.getInstance(Module.ATIC_SYSTEM_COMMON);

	public MonitorDao() {
	}

	/**
	 * 获取数据库主机名和数据库类型
	 * 
	 * 返回值： @return 0:主机名 1：数据库类型，出错时为null
	 */
	public String[] getDBInfo() {
		String[] dbServer = new String[2];// 0:主机名 1：数据库类型
		String dbType = "";// 数据库类型
		String host = "";
		Connection con = null;
		try {
			// The DataSource is looked up on every call. A null DataSource or a null connection is
			// thrown as an unchecked error, which the catch blocks turn into the null result.
			DataSource ds = SessionFactoryUtils
					.getDataSource(getSessionFactory());
			if (null == ds) {
				throw new LegoUncheckedException("dataSource is null");
			}
			con = ds.getConnection();
			if (null == con) {
				throw new LegoUncheckedException("connection is null");
			}

			dbType = con.getMetaData().getDatabaseProductName();
			if ("MySQL".equals(dbType)) {
				host = con.getMetaData().getURL();

				if (host.contains("//")) {
					host = host.substring(host.indexOf("//") + 2);
				}

				if (host.contains(":")) {
					host = host.substring(0, host.indexOf(":"));
				} else {
					host = host.substring(0, host.indexOf("/"));
				}
			} else if ("Microsoft SQL Server".equals(dbType)) {
				host = con.getMetaData().getURL();

				if (host.contains("//")) {
					host = host.substring(host.indexOf("//") + 2);
				}

				if (host.contains(":")) {
					host = host.substring(0, host.indexOf(":"));
				} else {
					host = host.substring(0, host.indexOf(";"));
				}
			} else {
				// Other products still report their type in slot 1, with a null host in slot 0.
				host = null;
			}

			dbServer[0] = host;
			dbServer[1] = dbType;
		} catch (SQLException e) {
			LOGGER.error("session is error" + e);
			dbServer = null;
		} catch (RuntimeException e) {
			LOGGER.error("session is error" + e);
			dbServer = null;
		} catch (Exception e) {
			LOGGER.error("session is error" + e);
			dbServer = null;
		} finally {
			if (null != con) {
				try {
					con.close();
					con = null;
				} catch (Exception e) {
					LOGGER.error("connection is error" + e);
				} finally {
					con = null;
				}

			}
		}

		return dbServer;
	}

}
