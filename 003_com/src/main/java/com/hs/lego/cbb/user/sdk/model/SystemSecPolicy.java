/*
 * Serializable pair that groups one UserLoginPolicy and one UserSecPolicy so both travel together
 * in a single object. Both fields start null. Getters return the stored references, and setters
 * replace them with no checks.
 */
package com.hs.lego.cbb.user.sdk.model;

import java.io.Serializable;

public class SystemSecPolicy implements Serializable {

    private static final long serialVersionUID = -2313830073557732756L;

    private UserLoginPolicy userLoginPolicy = null;

    private UserSecPolicy userSecPolicy = null;

    public UserLoginPolicy getUserLoginPolicy() {
        return userLoginPolicy;
    }

    public void setUserLoginPolicy(UserLoginPolicy userLoginPolicy) {
        this.userLoginPolicy = userLoginPolicy;
    }

    public UserSecPolicy getUserSecPolicy() {
        return userSecPolicy;
    }

    public void setUserSecPolicy(UserSecPolicy userSecPolicy) {
        this.userSecPolicy = userSecPolicy;
    }

}
