package com.huawei.atic.secservice.nfa.restful.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A request that replaces the API key of an NFA device: the new key travels in the
 * "update-api-key" header and in the body.
 */
public class ApiKeyObject implements Serializable {
    private static final long serialVersionUID = -5380283046839203811L;

    @JsonProperty("update_api_key")
    private String updateApiKey;

    public String getUpdateApiKey() {
        return updateApiKey;
    }

    public void setUpdateApiKey(String updateApiKey) {
        this.updateApiKey = updateApiKey;
    }
}
