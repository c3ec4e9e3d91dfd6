/*
 * Static JDBC helpers for the partition jobs. They read partition metadata from
 * INFORMATION_SCHEMA.PARTITIONS, load rows of ATIC_PARTITION_RULE into PartitionRule objects, run
 * statements and reset a rule's REFRESH_MARK. Each method takes its own connection from DBConnPool
 * and releases it in a finally block, through freeDbResource or CommonUtil.free. SQL errors are
 * logged and turned into empty or partial results rather than thrown, so an empty list or a 0 may
 * also mean the query failed.
 */
package com.hs.atic.collector.db.daemon;

import com.hs.atic.collector.db.DBConnPool;
import com.hs.atic.collector.util.CommonUtil;
import com.hs.atic.collector.util.LogManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 分区操作仓库，负责分区相关的增删查操作
 *
 *
 */
public final class PartitionRepository {
	/** 日志类 */
	public static final Logger LOGGER = LogManager.getInstance().getPartitionLog();

	/** 默认构造函数 */
	private PartitionRepository() {

	}

	/**
	 * 获取目前已有的最大分区时间
	 *
	 * @param table
	 *            表名
	 *
	 * @return 最大分区时间
	 */
	public static long getMaxPartitonTime(String table) {
		Connection conn = null;
		PreparedStatement st = null;
		ResultSet rs = null;
		// Stays 0 when MAX finds no non-null bound or the query fails.
		long maxPartitionTime = 0;
		try {
			conn = DBConnPool.getConnection();
			st = conn.prepareStatement(
					"SELECT MAX(P.PARTITION_DESCRIPTION) FROM INFORMATION_SCHEMA.PARTITIONS P WHERE P.TABLE_NAME =  ? ");
			st.setString(1, table);
			rs = st.executeQuery();
			while (rs.next()) {
				// The null check keeps the 0 default when MAX returns NULL, for example for a
				// table with no partitions.
				if (rs.getString(1) != null) {
					maxPartitionTime = rs.getLong(1);
				}
			}
		} catch (SQLException e) {
			LOGGER.error("SQLException", e);
			return maxPartitionTime;
		} finally {
			freeDbResource(conn, st, rs);
		}
		return maxPartitionTime;
	}

	/**
	 * 回收资源
	 * 
	 * @param con
	 *            con
	 * @param delete
	 *            st
	 * @param rs
	 *            rs
	 */
	public static void freeDbResource(Connection con, PreparedStatement delete, ResultSet rs) {
		// Same close order and per-step error handling as in CheckDbTableUtil: result set, then
		// statement, then connection. Nulls are skipped, and close failures are only logged.
		if (null != rs) {
			try {
				rs.close();
			} catch (SQLException e) {
				LOGGER.error("rs.close()");
			}
		}
		try {
			if (null != delete) {
				delete.close();
			}
		} catch (SQLException e) {
			LOGGER.error("st.close()");
		}
		try {
			if (null != con) {
				con.close();
			}
		} catch (SQLException e) {
			LOGGER.error("conn.close()");
		}
	}

	/**
	 * 通用sql执行方法
	 */
	public static void excute(String sql) {
		Connection conn = null;
		PreparedStatement st = null;
		try {
			// Runs one update statement as given. On error, the SQL text and exception are logged
			// and the method returns normally.
			StringBuffer temSql = new StringBuffer(sql);
			temSql.append("");
			conn = DBConnPool.getConnection();
			st = conn.prepareStatement(temSql.toString());
			st.executeUpdate();
		} catch (SQLException e) {
			LOGGER.error("excute sql error." + sql);
			LOGGER.error("SQLException", e);
			return;
		} finally {
			freeDbResource(conn, st, null);
		}
	}

	/**
	 * 获取某日期及之前的所有分区
	 *
	 * @param table
	 *            表名
	 * @param shouldDropPartitionDescription
	 *            分区描述时间上限
	 * @return 所有待删除的分区名
	 */
	public static List<String> queryDropPartition(String table, long shouldDropPartitionDescription) {
		Connection conn = DBConnPool.getConnection();
		ResultSet result = null;
		PreparedStatement pstmt = null;
		List<String> partitions = new ArrayList<String>();
		// If the pool gives no connection, an empty list is returned without querying.
		if (conn != null) {
			try {
				// The comparison is <=, so with a cutoff T in seconds a partition whose
				// PARTITION_DESCRIPTION equals T is included.
				String str = "SELECT  P.PARTITION_NAME FROM INFORMATION_SCHEMA.PARTITIONS P WHERE P.TABLE_NAME  =?"
						+ " AND P.PARTITION_DESCRIPTION <= ?";
				pstmt = conn.prepareStatement(str);
				pstmt.setString(1, table);
				pstmt.setLong(2, shouldDropPartitionDescription);
				result = pstmt.executeQuery();
				while (result.next()) {
					partitions.add(result.getString(1));
				}
				// On SQLException the names gathered so far are returned after logging. Every path
				// releases the connection in the finally block.
				return partitions;
			} catch (SQLException e) {
				if (null != pstmt) {
					LOGGER.error("When excute sql,some errors happened, pstmt.toString()=" + pstmt.toString(), e);
				}
			} finally {
				CommonUtil.free(conn, pstmt, result);
			}
		}
		return partitions;
	}

	/**
	 * 获取所有分区规则
	 * 
	 * @return 分区规则列表
	 */
	public static List<PartitionRule> getAllPartitionRules() {
		Connection conn = null;
		PreparedStatement st = null;
		ResultSet rs = null;
		List<PartitionRule> result = new ArrayList<PartitionRule>();
		// Columns are read by position, so this SELECT order must match the indexes below: 6 is
		// TABLES, 7 the expression and 8 the refresh mark.
		String sql = "SELECT RULE_ID,PARTITION_TIME,PARTITION_UNIT,PARTITION_HOLD_TIME,PARTITION_HOLD_UNIT,TABLES,"
				+ "PARTITION_EXPRESSION,REFRESH_MARK FROM ATIC_PARTITION_RULE";
		try {
			conn = DBConnPool.getConnection();
			st = conn.prepareStatement(sql);
			rs = st.executeQuery();
			while (rs.next()) {
				PartitionRule rule = new PartitionRule();
				rule.setRuleId(rs.getInt(1));
				rule.setPartitionTime(rs.getInt(2));
				rule.setPartitionUnit(rs.getString(3));
				rule.setPartitionHoldTime(rs.getInt(4));
				rule.setPartitionHoldUnit(rs.getString(5));
				rule.setPartitionExpression(rs.getString(7));
				rule.setRefreshMark(rs.getInt(8));
				List<String> tableList = new ArrayList<String>();
				String tables = rs.getString(6);
				// TABLES is comma-separated. Empty pieces are dropped and spaces are not trimmed,
				// so "a,,b," gives [a, b], and a NULL column gives an empty list.
				if (null != tables) {
					String[] tableArray = tables.split(",");
					for (String table : tableArray) {
						if (null != table && !"".equals(table)) {
							tableList.add(table);
						}
					}
				}
				rule.setTableNames(tableList);
				result.add(rule);
			}
		} catch (SQLException e) {
			LOGGER.error("SQLException", e);
			return result;
		} finally {
			CommonUtil.free(conn, st, rs);
		}
		return result;
	}

	/**
	 * 执行多条sql
	 * 
	 * @param sqlList
	 */
	public static void execute(List<String> sqlList) {
		// An empty list returns without taking a connection.
		if (!sqlList.isEmpty()) {
			Connection conn = null;
			PreparedStatement stmt = null;
			String sql = "";
			try {
				conn = DBConnPool.getConnection();
				// 开始事务
				conn.setAutoCommit(false);

				// All statements run in one transaction. The first failing one stops the loop and
				// is logged by its text, and everything executed before it is rolled back.
				for (String excutesql : sqlList) {
					sql = excutesql;
					StringBuffer temSql = new StringBuffer(excutesql);
					temSql.append("");
					stmt = conn.prepareStatement(temSql.toString());
					stmt.execute();
					// Closing each statement inside the loop keeps only one open at a time.
					stmt.close();
				}
				// 提交事务
				conn.commit();
			} catch (SQLException e) {
				LOGGER.error("excute sql error" + sql, e);
				if (null != conn) {
					try {
						conn.rollback();
					} catch (SQLException ex) {
						LOGGER.error("rollback error", ex);
					}
				}
				return;
			} finally {
				// 释放资源
				CommonUtil.free(conn, stmt);
			}
		}
	}

	/**
	 * 获取最新规则生效后的已有的分区
	 *
	 * @param tableName
	 *            表名
	 *
	 * @return 所有待删除的分区名
	 */
	public static List<String> queryPartitionAccord2NewRule(String tableName) {
		Connection conn = DBConnPool.getConnection();
		ResultSet result = null;
		PreparedStatement pstmt = null;
		List<String> partitions = new ArrayList<String>();
		if (conn != null) {
			try {
				// The subquery takes one partition (LIMIT 0,1) from those whose bound is later
				// than the current time in seconds. The outer query lists partitions bounded above
				// it. If the subquery finds none, the comparison with NULL matches nothing and the
				// list is empty.
				String str = "SELECT  P.PARTITION_NAME FROM INFORMATION_SCHEMA.PARTITIONS P "
						+ "WHERE P.TABLE_NAME  =  ?  " + " AND  P.PARTITION_DESCRIPTION  > "
						+ "(SELECT  I.PARTITION_DESCRIPTION FROM INFORMATION_SCHEMA.PARTITIONS I WHERE I.TABLE_NAME  = ? AND "
						+ " I.PARTITION_DESCRIPTION  > ? LIMIT 0 ,1 ) ";
				pstmt = conn.prepareStatement(str);
				pstmt.setString(1, tableName);
				pstmt.setString(2, tableName);
				pstmt.setLong(3, System.currentTimeMillis() / 1000);
				result = pstmt.executeQuery();
				while (result.next()) {
					partitions.add(result.getString(1));
				}
				return partitions;
			} catch (SQLException e) {
				LOGGER.error("When excute sql,some errors happened", e);
			} finally {
				CommonUtil.free(conn, pstmt, result);
			}
		}
		return partitions;
	}

	/**
	 * 刷新分区规则标记，避免重复执行
	 * 
	 * @param ruleId
	 *            分区规则id
	 */
	public static void refreshPartitionRuleMark(int ruleId) {
		Connection conn = DBConnPool.getConnection();
		PreparedStatement pstmt = null;
		if (conn != null) {
			try {
				// Writing 0 means the next load sees the rule as unchanged, so doPartitionOperate
				// skips dropPartitionAccord2NewRule.
				String str = "UPDATE ATIC_PARTITION_RULE SET REFRESH_MARK = ? WHERE RULE_ID  = ?";
				pstmt = conn.prepareStatement(str);
				pstmt.setInt(1, 0);
				pstmt.setInt(2, ruleId);
				pstmt.executeUpdate();
			} catch (SQLException e) {
				LOGGER.error("When excute sql,some errors happened", e);
			} finally {
				CommonUtil.free(conn, pstmt);
			}
		}
	}
}
