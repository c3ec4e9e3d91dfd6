package com.huawei.atic.sdk.bis.form;

/**
 * A VPN instance of a device, and whether the page shows it as selected.
 */
public class VpnForm {
    private String vname;
    private Boolean isSelect;

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public Boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(Boolean isSelect) {
        this.isSelect = isSelect;
    }
}
