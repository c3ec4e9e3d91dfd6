package com.hs.lego.cbb.user.sdk.model;

import java.io.Serializable;

/**
 * One address range from which a user may log in, the addresses as text.
 */
public class UserAcl implements Serializable {
    private static final long serialVersionUID = 1L;

    private long userAclId;

    private String strStartIp;

    private String strEndIp;

    private String des;

    public long getUserAclId() {
        return userAclId;
    }

    public void setUserAclId(long userAclId) {
        this.userAclId = userAclId;
    }

    public String getStrStartIp() {
        return strStartIp;
    }

    public void setStrStartIp(String strStartIp) {
        this.strStartIp = strStartIp;
    }

    public String getStrEndIp() {
        return strEndIp;
    }

    public void setStrEndIp(String strEndIp) {
        this.strEndIp = strEndIp;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }
}
