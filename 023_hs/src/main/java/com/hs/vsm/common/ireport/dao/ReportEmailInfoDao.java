/*
 * Runs HQL against ReportEmailInfo rows keyed by the triple taskId, conditionId and authId,
 * binding those three values as positional parameters in that order for a lookup, a bulk delete
 * and a bulk update.
 */
package com.hs.vsm.common.ireport.dao;

import com.hs.lego.core.base.persistance.dao.CommonDaoImpl;
import com.hs.vsm.common.ireport.model.ReportEmailInfo;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;

import java.util.ArrayList;
import java.util.List;

public class ReportEmailInfoDao extends CommonDaoImpl {

	/**
	 * Returns the first row whose three key fields equal the form's values, or null when the form
	 * is null or nothing matches; if several rows share the triple, list order decides which one
	 * is returned.
	 */
	public ReportEmailInfo getReportEmailInfo(ReportEmailInfoForm reportEmailInfoForm) {
		StringBuffer hql = new StringBuffer();
		if (null != reportEmailInfoForm) {
			hql.append("from ReportEmailInfo ");
			hql.append(" WHERE taskId = ? ");
			hql.append(" AND conditionId = ? ");
			hql.append(" AND authId = ? ");
			List<ReportEmailInfo> reportEmailInfoList = findByHql(hql.toString(), new Object[] { reportEmailInfoForm.getTaskId(), reportEmailInfoForm.getConditionId(),
					reportEmailInfoForm.getAuthId() });
			return reportEmailInfoList.isEmpty() ? null : reportEmailInfoList.get(0);
		}
		return null;
	}

	/**
	 * Deletes every row matching the triple in one statement and returns the count bulkUpdate
	 * reports; a null argument returns 0 without running a query.
	 */
	public int removeReportEmailInfo(ReportEmailInfo reportEmailInfoForm) {
		StringBuffer hql = new StringBuffer();
		if (null != reportEmailInfoForm) {
			hql.append("DELETE from ReportEmailInfo ");
			hql.append(" WHERE taskId = ? ");
			hql.append(" AND conditionId = ? ");
			hql.append(" AND authId = ? ");
			return this.getHibernateTemplate().bulkUpdate(hql.toString(), new Object[] { reportEmailInfoForm.getTaskId(), reportEmailInfoForm.getConditionId(),
					reportEmailInfoForm.getAuthId() });
		}
		return 0;
	}

	public int updateReportEmailInfo(ReportEmailInfo reportEmailInfoForm) {
		StringBuffer hql = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		if (null != reportEmailInfoForm) {
			hql.append("UPDATE ReportEmailInfo ");
			hql.append("SET zoneId = ? ");
			params.add(reportEmailInfoForm.getZoneId());
			// emailInfo is set only when non-null, so a null keeps the stored value; params must
			// follow placeholder order, e.g. with emailInfo null it is [zoneId, taskId,
			// conditionId, authId].
			if (null != reportEmailInfoForm.getEmailInfo()) {
				hql.append(", emailInfo = ? ");
				params.add(reportEmailInfoForm.getEmailInfo());
			}
			hql.append(" WHERE taskId = ? ");
			params.add(reportEmailInfoForm.getTaskId());
			hql.append(" AND conditionId = ? ");
			params.add(reportEmailInfoForm.getConditionId());
			hql.append(" AND authId = ? ");
			params.add(reportEmailInfoForm.getAuthId());
		}
		return this.getHibernateTemplate().bulkUpdate(hql.toString(), params.toArray());
	}

}
