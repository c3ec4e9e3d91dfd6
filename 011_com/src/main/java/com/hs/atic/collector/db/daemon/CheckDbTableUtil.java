/*
 * Runs MySQL table-maintenance statements and turns their outcome into database-table alarms.
 * checkDb lists every table of the collector schema and runs CHECK TABLE on each. For a table that
 * fails, it raises an alarm and starts a RepairOrOptimizeDbTableThread; for one that passes, it
 * clears any standing alarm. optimizeTable runs OPTIMIZE TABLE and falls back to REPAIR TABLE when
 * that fails. getExcuteResult is the shared pass/fail test: it reads the Msg_text column of the
 * statement's result and takes and releases its own pooled connection on each call.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.biz.alarm.AlarmThread;
import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.entity.alarm.DbTableAlarmEntity;
import com.hs.atic.collector.util.CrashThreadHandler;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 检查、修复，优化MYSQL数据库表功能类
 *
 *
 */
public final class CheckDbTableUtil {

	/** 日志记录器 */
	public static final Logger LOGGER = LogManager.getInstance().getCheckDbTableLog();
	/** 大数表名列表 */
	private static final List<String> BIG_DATA_TABLES = new ArrayList<String>();

	static {
		BIG_DATA_TABLES.add("atic_ip_attack_exact_log");
		BIG_DATA_TABLES.add("atic_ip_attack_log");
	}

	/**
	 * 默认的构造方法
	 */
	private CheckDbTableUtil() {

	}

	/**
	 * 优化数据库表字段（优化表的功能主要是整理数据文件的碎片，对多于频繁更新操作的表进行优化
	 * ：定期执行可以消除数据文件中的碎片，随着数据量的变化，主键索引及行数可能逐渐的离散，需要优化整理）
	 * 
	 * @param tableName
	 *            表名
	 */
	public static void optimizeTable(String tableName) {
		String optimizeSql = "OPTIMIZE TABLE " + tableName;
		String repairSql = "REPAIR TABLE " + tableName;
		try {
			// When optimize fails, a successful repair sends an alarm entity with false, the flag
			// checkAndNotifyClaerAlarm uses to clear. A failed repair sends true, as checkDb does
			// for a damaged table.
			if (!getExcuteResult(optimizeSql)) {
				LOGGER.error("db table can not optimize, table name:" + tableName);
				if (getExcuteResult(repairSql)) {
					AlarmThread.getInstance().addDbTableAlarm(new DbTableAlarmEntity(tableName, false));
					LOGGER.info("db table repair ok, table name:" + tableName);
				} else {
					LOGGER.error("db table can not repair, table name:" + tableName);
					AlarmThread.getInstance().addDbTableAlarm(new DbTableAlarmEntity(tableName, true));
				}
			} else {
				checkAndNotifyClaerAlarm(tableName);
				LOGGER.info("db table optimize ok, table name:" + tableName);
			}
		} catch (Exception e) {
			// Any other exception is logged with the table name and swallowed, so callers never
			// see a failure.
			LOGGER.error("db table optimize unknow error, table name:" + tableName + ", exception:" + e);
		}
	}

	private static void checkAndNotifyClaerAlarm(String tableName) {
		// The cleared (false) alarm is sent only when AlarmThread reports a standing alarm for the
		// table, so a healthy table does not produce a clear event on every pass.
		if (AlarmThread.getInstance().isTableAlarm(tableName)) {
			LOGGER.info("db table is ok to clear alarm, talbeName=" + tableName);
			AlarmThread.getInstance().addDbTableAlarm(new DbTableAlarmEntity(tableName, false));
		}
	}

	/**
	 * 检查数据库表的完整性，如果有错误，进行修复
	 */
	public static void checkDb() {
		try {
			List<String> allTableName = getAllTableName();
			for (String tableName : allTableName) {
				String checkSql = "CHECK TABLE " + tableName;
				String repairSql = "REPAIR TABLE " + tableName;
				// A damaged table gets its alarm at once, and its repair runs on a separate thread
				// named after the REPAIR statement. The loop therefore moves on to the next table
				// without waiting.
				if (!getExcuteResult(checkSql)) {
					LOGGER.error("db table is damage, table name:" + tableName);
					AlarmThread.getInstance().addDbTableAlarm(new DbTableAlarmEntity(tableName, true));
					RepairOrOptimizeDbTableThread repairOrOptimizeDbTableThread = new RepairOrOptimizeDbTableThread(true,
							tableName);
					repairOrOptimizeDbTableThread.setName(repairSql);
					repairOrOptimizeDbTableThread.setUncaughtExceptionHandler(CrashThreadHandler.getInstance());
					repairOrOptimizeDbTableThread.start();
				} else {
					checkAndNotifyClaerAlarm(tableName);
				}
			}
		} catch (Exception e) {
			// A failure while listing tables or starting a thread ends the whole pass, and tables
			// not yet reached are not checked.
			LOGGER.error("db table checkDb unknow error: " + e);
		}
	}

	/**
	 * 查看检查、优化、修复数据库表结执行果
	 * 
	 * @param sql
	 *            SQL
	 * 
	 * @return true,false
	 */
	public static boolean getExcuteResult(String sql) {
		Connection conn = null;
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			StringBuffer temSql = new StringBuffer(sql);
			temSql.append("");
			conn = DBConnPool.getConnection();
			st = conn.prepareStatement(temSql.toString());
			rs = st.executeQuery();
			String result = "";
			// Only the Msg_text of the last row counts, because each row overwrites result. An
			// earlier error row followed by a final OK row still passes.
			while (rs.next()) {
				result = rs.getString("Msg_text");
			}
			// Passes on OK, on the already-up-to-date message or on any text containing the
			// partition-engine phrase. An empty result set leaves result as "" and falls through
			// to false.
			if (result.equalsIgnoreCase("OK") || result.equalsIgnoreCase("Table is already up to date")
					|| result.contains("The partition engine")) {
				return true;
			}
		} catch (SQLException e) {
			// Only SQLException is caught here. A runtime exception reaches the caller after
			// freeDb has run.
			LOGGER.error("SQLException", e);
			return false;
		} finally {
			freeDb(conn, st, rs);
		}
		return false;
	}

	/**
	 * 获取所有表名
	 * 
	 * @return 表名列表
	 */
	private static List<String> getAllTableName() {
		Connection conn = null;
		PreparedStatement st = null;
		ResultSet rs = null;
		List<String> allTableName = new ArrayList<String>();
		// Only tables of the schema named collector are listed. On an SQL error, the names
		// gathered so far are returned.
		String sql = "SELECT TABLE_NAME FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'collector'";
		try {
			conn = DBConnPool.getConnection();
			st = conn.prepareStatement(sql);
			rs = st.executeQuery();
			while (rs.next()) {
				allTableName.add(rs.getString("TABLE_NAME"));
			}
		} catch (SQLException e) {
			LOGGER.error("SQLException", e);
			return allTableName;
		} finally {
			freeDb(conn, st, rs);
		}
		return allTableName;
	}

	/**
	 * 释放资源
	 * 
	 * @param conn
	 *            数据库链接
	 * @param st
	 *            Statement
	 * @param rs
	 *            ResultSet
	 */
	private static void freeDb(Connection conn, PreparedStatement st, ResultSet rs) {
		// Closes the result set, then the statement, then the connection, each in its own try, so
		// a failure closing one still lets the others close. Null arguments are skipped.
		if (null != rs) {
			try {
				rs.close();
			} catch (SQLException e) {
				LOGGER.error("rs.close() error SQLException");
			}
		}
		try {
			if (null != st) {
				st.close();
			}
		} catch (SQLException e) {
			LOGGER.error("st.close() SQLException");
		}
		try {
			if (null != conn) {
				conn.close();
			}
		} catch (SQLException e) {
			LOGGER.error("conn.close() SQLException");
		}
	}
}
