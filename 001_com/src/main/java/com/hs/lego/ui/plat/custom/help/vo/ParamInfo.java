package com.hs.lego.ui.plat.custom.help.vo;

import java.io.Serializable;

/**
 * A help URL that applies when the page's query holds all of params, each written "&name=value&".
 */
public class ParamInfo implements Serializable {
    private static final long serialVersionUID = 3917160322307349614L;

    private final String[] params;

    private final String url;

    public ParamInfo(String[] params, String url) {
        this.params = params;
        this.url = url;
    }

    /**
     * @param query the page's query between '&' marks, such as "&a=1&b=2&"
     * @return whether every param is in it
     */
    public boolean matches(String query) {
        for (String param : params) {
            if (!query.contains(param)) {
                return false;
            }
        }
        return true;
    }

    public String getUrl() {
        return url;
    }
}
