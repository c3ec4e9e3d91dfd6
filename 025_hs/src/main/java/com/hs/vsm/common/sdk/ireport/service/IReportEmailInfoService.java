/*
 * Service contract for looking up one report email recipient record by example, and for saving,
 * updating and removing such records in batches.
 */
package com.hs.vsm.common.sdk.ireport.service;

import com.hs.vsm.common.sdk.ireport.form.ReportEmailInfoForm;

import java.util.List;

/**
 * 邮件收件人信息服务接口
 */
public interface IReportEmailInfoService {

	/**
	 * The sender treats a null result as no recipients and drops that queued form.
	 */
	ReportEmailInfoForm findByCondition(ReportEmailInfoForm conditon);

	void saveReportEmailInfo(List<ReportEmailInfoForm> reportEmailInfoForm);

	void updateReportEmailInfo(List<ReportEmailInfoForm> reportEmailInfoForm);

	void removeReportEmailInfo(List<ReportEmailInfoForm> reportEmailInfoForm);
}
