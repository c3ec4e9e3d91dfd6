package com.torvirio.model;

import java.util.List;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 北向接口：一个地址的引流状态
 */
public class RestDivertStatusResult {

    @JsonProperty("result")
    private String result;

    @JsonProperty("divert_status")
    private List<RestfuDivertStatusInfo> divertStatus;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<RestfuDivertStatusInfo> getDivertStatus() {
        return divertStatus;
    }

    public void setDivertStatus(List<RestfuDivertStatusInfo> divertStatus) {
        this.divertStatus = divertStatus;
    }
}
