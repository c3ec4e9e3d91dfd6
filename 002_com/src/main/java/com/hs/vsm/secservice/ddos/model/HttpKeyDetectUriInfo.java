package com.hs.vsm.secservice.ddos.model;

import java.io.Serializable;
/**
 * A key URI that the HTTP defence of a zone service watches; its fields are those of HttpKeyDetectUriForm.
 */
public class HttpKeyDetectUriInfo implements Serializable {
    private Long id;
    private static final long serialVersionUID = 1L;

    private String httpUri;
    private Integer matchMode;
    private Long httpDefendId;
    private int listNo;

    public String getHttpUri() {
        return httpUri;
    }

    public void setHttpUri(String httpUri) {
        this.httpUri = httpUri;
    }

    public Integer getMatchMode() {
        return matchMode;
    }

    public void setMatchMode(Integer matchMode) {
        this.matchMode = matchMode;
    }

    public Long getHttpDefendId() {
        return httpDefendId;
    }

    public void setHttpDefendId(Long httpDefendId) {
        this.httpDefendId = httpDefendId;
    }

    public int getListNo() {
        return listNo;
    }

    public void setListNo(int listNo) {
        this.listNo = listNo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
