/*
 * Service for report email settings that converts between ReportEmailInfoForm and the
 * ReportEmailInfo entity with AticUtil.copyProperties and hands each item to ReportEmailInfoDao,
 * which must be injected through the setter before any call.
 */
package com.hs.vsm.common.ireport.service;

import com.hs.atic.util.AticUtil;
import com.hs.vsm.common.ireport.dao.ReportEmailInfoDao;
import com.hs.vsm.common.ireport.model.ReportEmailInfo;
import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;
import com.hs.vsm.common.sdk.ireport.service.IReportEmailInfoService;

import java.util.List;

public class ReportEmailInfoServiceImpl implements IReportEmailInfoService {

	private ReportEmailInfoDao reportEmailInfoDao;

	@Override
	public ReportEmailInfoForm findByCondition(ReportEmailInfoForm reportEmailInfoForm) {
		ReportEmailInfo reportEmailInfo = reportEmailInfoDao.getReportEmailInfo(reportEmailInfoForm);
		return AticUtil.copyProperties(reportEmailInfo, new ReportEmailInfoForm());
	}

	/**
	 * Saves each form as a fresh entity through saveOrUpdate, one DAO call per item; an empty list
	 * does nothing, and the list itself must not be null.
	 */
	@Override
	public void saveReportEmailInfo(List<ReportEmailInfoForm> list) {
		if (!list.isEmpty()) {
			for (ReportEmailInfoForm reportEmailInfoForm : list) {
				ReportEmailInfo info = AticUtil.copyProperties(reportEmailInfoForm, new ReportEmailInfo());
				reportEmailInfoDao.saveOrUpdate(info);
			}
		}
	}

	/**
	 * Deletes by the key triple copied from each form, one bulk delete per item.
	 */
	@Override
	public void removeReportEmailInfo(List<ReportEmailInfoForm> list) {
		if (!list.isEmpty()) {
			for (ReportEmailInfoForm reportEmailInfoForm : list) {
				reportEmailInfoDao.removeReportEmailInfo(AticUtil.copyProperties(reportEmailInfoForm, new ReportEmailInfo()));
			}
		}
	}

	/**
	 * For each form, updates zoneId, and emailInfo when it is set, on the rows matching its key
	 * triple.
	 */
	public void updateReportEmailInfo(List<ReportEmailInfoForm> list) {
		if (!list.isEmpty()) {
			for (ReportEmailInfoForm reportEmailInfoForm : list) {
				reportEmailInfoDao.updateReportEmailInfo(AticUtil.copyProperties(reportEmailInfoForm, new ReportEmailInfo()));
			}
		}
		
	}

	public void setReportEmailInfoDao(ReportEmailInfoDao reportEmailInfoDao) {
		this.reportEmailInfoDao = reportEmailInfoDao;
	}

}
