package com.hs.vsm.secservice.sdk.module.ddos.form;

/**
 * A key URI that HTTP detection watches, with its match mode.
 */
public class HttpKeyDetectUriForm {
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
}
