package com.hs.lego.core.sdk.comm;

import java.io.Serializable;

/**
 * One item of a batch operation: its target, and after the operation its result. An error code
 * of 0 means the item succeeded; any other code names the failure's message "lego.err.&lt;code&gt;".
 */
public class BatchOperation implements Serializable {
    /**
     * The <code>serialVersionUID</code>.
     */
    private static final long serialVersionUID = -6130457715546349282L;

    /**
     * Id of the target.
     */
    private long targetId;

    /**
     * Name of the target, or the message key of its name.
     */
    private String targetName;

    /**
     * Parameters of the target name's message.
     */
    private String[] targetNameParam;

    /**
     * Error code, 0 on success.
     */
    private long errorCode;

    /**
     * Detail of the operation.
     */
    private String optDetail;

    /**
     * Parameters of the detail, or of the error message.
     */
    private String[] detailParam;

    /**
     * Any other object that the service needs for this target.
     */
    private Object extTargetId;

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String[] getTargetNameParam() {
        return targetNameParam;
    }

    public void setTargetNameParam(String[] targetNameParam) {
        this.targetNameParam = targetNameParam;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public String getOptDetail() {
        return optDetail;
    }

    public void setOptDetail(String optDetail) {
        this.optDetail = optDetail;
    }

    public String[] getDetailParam() {
        return detailParam;
    }

    public void setDetailParam(String[] detailParam) {
        this.detailParam = detailParam;
    }

    public Object getExtTargetId() {
        return extTargetId;
    }

    public void setExtTargetId(Object extTargetId) {
        this.extTargetId = extTargetId;
    }
}
