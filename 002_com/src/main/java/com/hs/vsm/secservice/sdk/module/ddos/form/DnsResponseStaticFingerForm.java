package com.hs.vsm.secservice.sdk.module.ddos.form;

public class DnsResponseStaticFingerForm {
    private String content;
    private Integer offset;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }
}
