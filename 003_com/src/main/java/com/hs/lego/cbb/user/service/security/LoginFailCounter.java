package com.hs.lego.cbb.user.service.security;

import java.io.Serializable;

/**
 * The number of failed logins of one user within the login policy's interval.
 */
public class LoginFailCounter implements Serializable {
    private static final long serialVersionUID = 1L;

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
