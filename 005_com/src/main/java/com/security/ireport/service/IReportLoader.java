package com.security.ireport.service;

import com.security.ireport.model.vo.ReportPlugVO;

/**
 * Publishes report plugins to the product (their report page URLs).
 */
public interface IReportLoader {
    boolean addReport(ReportPlugVO report);

    boolean delReport(ReportPlugVO report);
}
