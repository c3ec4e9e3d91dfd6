package com.hs.lego.core.system.syslog.sdk.model;

import com.hs.lego.core.sdk.comm.SortUnit;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Conditions of an operation-log query. A null or empty list, a null date and a result of -1 do
 * not filter.
 */
public class OptLogQCondition implements Serializable {
    private static final long serialVersionUID = -1385245213573950286L;

    private Date dataBeginTime;

    private Date dataEndTime;

    private int iOptResult = -1;

    private List<Integer> lstSecLevel;

    private List<String> lstUserName;

    private List<String> lstOptFunctionType;

    private SortUnit sortunit;

    public Date getDataBeginTime() {
        return dataBeginTime;
    }

    public void setDataBeginTime(Date dataBeginTime) {
        this.dataBeginTime = dataBeginTime;
    }

    public Date getDataEndTime() {
        return dataEndTime;
    }

    public void setDataEndTime(Date dataEndTime) {
        this.dataEndTime = dataEndTime;
    }

    public int getiOptResult() {
        return iOptResult;
    }

    public void setiOptResult(int iOptResult) {
        this.iOptResult = iOptResult;
    }

    public List<Integer> getLstSecLevel() {
        return lstSecLevel;
    }

    public void setLstSecLevel(List<Integer> lstSecLevel) {
        this.lstSecLevel = lstSecLevel;
    }

    public List<String> getLstUserName() {
        return lstUserName;
    }

    public void setLstUserName(List<String> lstUserName) {
        this.lstUserName = lstUserName;
    }

    public List<String> getLstOptFunctionType() {
        return lstOptFunctionType;
    }

    public void setLstOptFunctionType(List<String> lstOptFunctionType) {
        this.lstOptFunctionType = lstOptFunctionType;
    }

    public SortUnit getSortunit() {
        return sortunit;
    }

    public void setSortunit(SortUnit sortunit) {
        this.sortunit = sortunit;
    }
}
