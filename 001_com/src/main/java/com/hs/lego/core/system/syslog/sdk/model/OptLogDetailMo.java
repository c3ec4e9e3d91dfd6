package com.hs.lego.core.system.syslog.sdk.model;

import java.io.Serializable;
import java.sql.Blob;

/**
 * The detail stream of an operation-log entry (table T_OptLogDetail), keyed by the entry's id.
 */
public class OptLogDetailMo implements Serializable {
    private static final long serialVersionUID = 6201780960514372279L;

    private long logId;

    private Blob opLogDetail;

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public Blob getOpLogDetail() {
        return opLogDetail;
    }

    public void setOpLogDetail(Blob opLogDetail) {
        this.opLogDetail = opLogDetail;
    }
}
