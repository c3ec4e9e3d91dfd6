/*
 * Tag component for a container panel that renders through an opening template and a closing
 * template. The setters store raw attribute text, and evaluateExtraParams turns it into template
 * parameters. Defaults are filled in for collapsible, collapsed, formBgcolor and refresh. The
 * other attributes are passed only when set. isFocus is fixed to false, whatever attributes are
 * set.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "panel", tldTagClass = "com.huasai.sweb.tag.PanelTag", description = "Render a panel")
public class Panel extends CloseComponent {

    public static final String OPEN_TEMPLATE = "panel";
    public static final String TEMPLATE = "panel-close";

    private String collapsible;
    /**
     * Marks whether the panel is rendered in formula mode.
     */
    private String isSecondary;//是否公式渲染panel
    private String iframeUrl;
    /**
     * Controls whether the panel starts hidden (collapsed).
     */
    private String collapsed;//增加panel隐藏
    private String formBgcolor;
    private String bodyStyle;
    private String bodyClass;
    /**
     * Script run when refresh is clicked.
     */
    private String onRefresh ; //点击刷新时触发
    private String refresh;
    private String refreshUrl;

    public Panel(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    @Override
    public String getDefaultOpenTemplate() {
        return OPEN_TEMPLATE;
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    /**
     * Returns false no matter how the panel is configured.
     */
    @Override
    public boolean isFocus() {
        return false;
    }

    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        // collapsible and collapsed default to the string "false", not a Boolean, so the template
        // compares text for these two keys.
        if (collapsible != null) {
            addParameter("collapsible", findString(collapsible));
        } else {
            addParameter("collapsible", "false");
        }
        if (collapsed != null) {
            addParameter("collapsed", findString(collapsed));
        } else {
            addParameter("collapsed", "false");
        }
        // formBgcolor, unlike the two above, is a Boolean: converted when set, Boolean.FALSE when
        // absent.
        if (formBgcolor != null) {
            addParameter("formBgcolor", findValue(formBgcolor, Boolean.class));
        }else{
            addParameter("formBgcolor", Boolean.FALSE);
        }
        if (bodyStyle != null) {
            addParameter("bodyStyle", findString(bodyStyle));
        }
        if (bodyClass != null) {
            addParameter("bodyClass", findString(bodyClass));
        }
        if (iframeUrl != null) {
            addParameter("iframeUrl", findString(iframeUrl));
        }
        // Refresh is enabled by default with the string "true". A set value is evaluated as a
        // string.
        if(refresh==null){
            addParameter("refresh","true");
        }else{
            addParameter("refresh", findString(refresh));
        }
        // isSecondary, refreshUrl and onRefresh are added only when present, so the template must
        // handle missing keys.
        if (isSecondary != null) {
            addParameter("isSecondary", findString(isSecondary));
        }
        if (refreshUrl != null) {
            addParameter("refreshUrl", findString(refreshUrl));
        }
        if (onRefresh != null) {
            addParameter("onRefresh", findString(onRefresh));
        }
    }

    /**
     * The collapsible attribute is stored raw; when left unset, evaluateExtraParams supplies
     * "false".
     */
    @StrutsTagAttribute(description = "The Title of the Panel.", defaultValue = "true")
    public void setCollapsible(String collapsible) {
        this.collapsible = collapsible;
    }

    @StrutsTagAttribute(description = "This is the collapsed of panel!")
    public void setCollapsed(String collapsed) {
        this.collapsed = collapsed;
    }

    @StrutsTagAttribute(description = "This is the bodyStyle of panel!")
    public void setBodyStyle(String bodyStyle) {
        this.bodyStyle = bodyStyle;
    }
    @StrutsTagAttribute(description = "This is the iframeUrl of panel!")
    public void setIframeUrl(String iframeUrl) {
        this.iframeUrl = iframeUrl;
    }

    public void setBodyClass(String bodyClass) {
        this.bodyClass = bodyClass;
    }

    public void setFormBgcolor(String formBgcolor) {
        this.formBgcolor = formBgcolor;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

	public String getIsSecondary() {
		return isSecondary;
	}

	public void setIsSecondary(String isSecondary) {
		this.isSecondary = isSecondary;
	}

	public String getRefreshUrl() {
		return refreshUrl;
	}

	public void setRefreshUrl(String refreshUrl) {
		this.refreshUrl = refreshUrl;
	}

    public String getOnRefresh() {
        return onRefresh;
    }

    public void setOnRefresh(String onRefresh) {
        this.onRefresh = onRefresh;
    }
}
