package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <pre>
 * 过滤器对象
 * </pre>
 */
public class FilterObject implements Serializable {

    private static final long serialVersionUID = 2368640595231848475L;

    /**
     * filterId is a primitive, so it reads 0 when filter_id is absent. priority is boxed and stays
     * null, so code reading priority must allow for null.
     */
    @JsonProperty("filter_id")
    private long filterId;

    private Long priority;

    /**
     * 
     * <pre>
     * getter
     * </pre>
     * 
     * @return long
     */
    public long getFilterId() {
        return filterId;
    }

    /**
     * 
     * <pre>
     * setter
     * </pre>
     * 
     * @param filterId
     *            filterId
     */
    public void setFilterId(long filterId) {
        this.filterId = filterId;
    }

    /**
     * 
     * <pre>
     * getter
     * </pre>
     * 
     * @return Long
     */
    public Long getPriority() {
        return priority;
    }

    /**
     * 
     * <pre>
     * setter
     * </pre>
     * 
     * @param priority
     *            priority
     */
    public void setPriority(Long priority) {
        this.priority = priority;
    }

}
