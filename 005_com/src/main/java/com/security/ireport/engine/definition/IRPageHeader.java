package com.security.ireport.engine.definition;

import java.io.Serializable;

/**
 * The header of each exported page: its title and logo image.
 */
public class IRPageHeader implements Serializable {
    private static final long serialVersionUID = 1L;

    private String pageHeaderTitle;

    private String imageName;

    public String getPageHeaderTitle() {
        return pageHeaderTitle;
    }

    public void setPageHeaderTitle(String pageHeaderTitle) {
        this.pageHeaderTitle = pageHeaderTitle;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}
