package com.hs.lego.core.sdk.comm;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a batch operation: its items, each with its own error code, and the counts of all,
 * succeeded and failed items.
 */
public class BatchOperationResult implements Serializable {
    /**
     * The <code>serialVersionUID</code>.
     */
    private static final long serialVersionUID = 8790357124470318346L;

    /**
     * Number of items.
     */
    private int totalCount;

    /**
     * Number of items that succeeded.
     */
    private int succeedCount;

    /**
     * Number of items that failed.
     */
    private int failCount;

    /**
     * The items.
     */
    private List<BatchOperation> result;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getSucceedCount() {
        return succeedCount;
    }

    public void setSucceedCount(int succeedCount) {
        this.succeedCount = succeedCount;
    }

    public int getFailCount() {
        return failCount;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public List<BatchOperation> getResult() {
        return result;
    }

    public void setResult(List<BatchOperation> result) {
        this.result = result;
    }
}
