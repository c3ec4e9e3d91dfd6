/*
 * An abstract base over the Struts 2 AbstractUITag that adds only a serial version id.
 */
package com.hs.lego.tags.tag;

import org.apache.struts2.views.jsp.ui.AbstractUITag;

public abstract class BaseTag extends AbstractUITag {
    
    /**
     * serial version uid.
     */
    private static final long serialVersionUID = -286466330252228409L;

}
