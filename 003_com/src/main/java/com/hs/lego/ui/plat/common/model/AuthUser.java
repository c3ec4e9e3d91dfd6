/*
 * Holds the operation ids a signed-in user may use and the user's skin name. It answers permission
 * checks through IAuthHandler and supplies the custom stylesheet through ICustomHandler; that
 * stylesheet is simply the skin value.
 */
package com.hs.lego.ui.plat.common.model;

import com.hs.lego.ui.tag.tools.IAuthHandler;
import com.hs.lego.ui.tag.tools.ICustomHandler;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class AuthUser implements Serializable, IAuthHandler, ICustomHandler {

    private static final long serialVersionUID = -3530216754297102313L;

    private Set<String> optIdsSet = new HashSet<String>();

    private String skin;

    public AuthUser() {
    };

    public AuthUser(Set<String> names) {
        this.optIdsSet = names;
    }

    @Override
    public boolean isAuthority(String id) {
        // A null set grants every id, while an empty set grants none. The set can only become null
        // through the one-argument constructor.
        if (optIdsSet == null) {
            return true;
        }
        return optIdsSet.contains(id);
    }

    public Set<String> getAuthority() {
        return optIdsSet;
    }

    public String getCustomCss() {
        return skin;
    }

    public String getSkin() {
		return skin;
	}

    public void setSkin(String skin) {
		this.skin = skin;
	}
}
