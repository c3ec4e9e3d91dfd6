/*
 * Reads and writes key-value report settings in the t_atic_report_config table using native SQL.
 * Each public method passes a static callback to the HibernateTemplate, which supplies the
 * Session. Reading maps each row's report_var to its report_value. Saving empties the whole table
 * before inserting each map entry, so a save replaces the entire configuration rather than merging
 * into it.
 */
package com.hs.atic.analysis.dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.SQLQuery;
import org.hibernate.Session;
import org.springframework.orm.hibernate5.HibernateCallback;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;

public class ReportConfigDAO extends HibernateDaoSupport {

	public Map<String, String> getReportConfig() {
		List<Object[]> reportConfigObeject = this.getReportConfigObeject();
		Map<String, String> returnData = new HashMap<String, String>();
		if (reportConfigObeject != null) {
			for (Object[] tempObject : reportConfigObeject) {
				// Indexes follow the select column order, so 1 is report_var and 2 is
				// report_value; pkid at index 0 is dropped. If two rows share a report_var, the
				// later row overwrites the earlier one.
				returnData.put((String) tempObject[1], (String) tempObject[2]);
			}
		}

		return returnData;
	}

	private List<Object[]> getReportConfigObeject() {
		return this.getHibernateTemplate().execute(new InnerClassFind());
	}

	private static class InnerClassFind implements HibernateCallback<List<Object[]>> {
		@Override
		public List<Object[]> doInHibernate(Session session) {
			String sql = "select pkid, report_var, report_value from t_atic_report_config ";
			return session.createSQLQuery(sql).list();
		}
	}

	/**
	 * deleteAll runs first as its own template call and the inserts follow, so an empty map leaves
	 * the table empty.
	 */
	public void saveReportConf(final Map<String, String> parameter) {
		// 删除原有配置
		deleteAll();
		// 保存键值对
		String sqlInsert = "INSERT INTO t_atic_report_config(report_var, report_value) VALUES (?, ?)";
		super.getHibernateTemplate().execute(new InnerClassSave(parameter, sqlInsert));
	}

	private static class InnerClassSave implements HibernateCallback<Object> {
		
		private Map<String, String> parameter;
		private String sqlInsert;
		
		public InnerClassSave(Map<String, String> parameter, String sqlInsert) {
			this.parameter = parameter;
			this.sqlInsert = sqlInsert;
		}

		public Object doInHibernate(Session session) {
			SQLQuery q = session.createSQLQuery(sqlInsert);
			// One query object is reused: both parameters are rebound and one INSERT runs per
			// entry, so a map of three entries yields three rows.
			for (Map.Entry<String, String> entry : parameter.entrySet()) {
				q.setString(0, entry.getKey());
				q.setString(1, entry.getValue());
				q.executeUpdate();
			}
			return null;
		}
	}

	public void deleteAll() {
		String sqlDelete = "DELETE FROM t_atic_report_config";
		super.getHibernateTemplate().execute(new InnerClassDeleteALL(sqlDelete));
	}
	
	private static class InnerClassDeleteALL implements HibernateCallback<Object> {

		private String sqlDelete;
		
		public InnerClassDeleteALL(String sqlDelete) {
			this.sqlDelete = sqlDelete;
		}
		
		public Object doInHibernate(Session session) {
			session.createSQLQuery(sqlDelete).executeUpdate();
			return null;
		}
	}

	/**
	 * Only rows whose report_var equals varName are removed; if none match, nothing is deleted.
	 */
	public void deleteVar(final String varName) {
		String sqlDelete = "DELETE FROM t_atic_report_config where report_var = ?";
		super.getHibernateTemplate().execute(new InnerClassDeleteVar(sqlDelete, varName));
	}
	
	private static class InnerClassDeleteVar implements HibernateCallback<Object> {
		
		private String sqlDelete;
		private String varName;
		
		public InnerClassDeleteVar(String sqlDelete, String varName) {
			this.sqlDelete = sqlDelete;
			this.varName = varName;
		}

		public Object doInHibernate(Session session) {
			SQLQuery q = session.createSQLQuery(sqlDelete);
			q.setString(0, varName);
			q.executeUpdate();
			return null;
		}
	}
}
