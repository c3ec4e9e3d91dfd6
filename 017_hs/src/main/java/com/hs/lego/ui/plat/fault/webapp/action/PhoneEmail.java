package com.hs.lego.ui.plat.fault.webapp.action;

/**
 * A phone number or e-mail address of a notify rule, with its remark.
 */
public class PhoneEmail {
    private String address;

    private String remark;

    public PhoneEmail(String address, String remark) {
        this.address = address;
        this.remark = remark;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }
}
