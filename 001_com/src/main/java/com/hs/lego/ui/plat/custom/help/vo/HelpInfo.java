package com.hs.lego.ui.plat.custom.help.vo;

import java.io.Serializable;

/**
 * The help of a page or menu: its URL, and URLs that apply to given query parameters.
 */
public class HelpInfo implements Serializable {
    private static final long serialVersionUID = -8751519024003216418L;

    private String helpUrl;

    private ParamInfo[] params;

    /**
     * @param paramString query of the page, or null
     * @return the URL of the first params entry that the query matches, else the help URL
     */
    public String getHelpUrl(String paramString) {
        if (null != params && null != paramString) {
            String query = "&" + paramString + "&";
            for (ParamInfo param : params) {
                if (param.matches(query)) {
                    return param.getUrl();
                }
            }
        }
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public void setParams(ParamInfo[] params) {
        this.params = params;
    }
}
