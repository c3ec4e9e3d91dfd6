/*
 * Supplies the parameters for a time picker rendered with the "timefield" template, on top of
 * ComboBox. It passes minimum, maximum, interval, format and width as evaluated strings when they
 * are set. When displayAsText is given, the picker is handled as separate hour, minute and second
 * parts. Focus registration then lists three ids, and evaluation adds the current server time
 * split into those three parts.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.views.annotations.StrutsTag;

/**
 * 不可编辑，待选
 *
 */
@StrutsTag(name = "timefield", tldTagClass = "com.huasai.sweb.tag.TimeFieldTag",
        description = "Render a TimeField")
public class TimeField extends ComboBox {

    public static final String TEMPLATE = "timefield";

    private String min;

    private String max;

    private String interval;

    private String timeFormat;

    private String width;

    private String displayAsText;

    private String hourString;

    private String minString;

    private String secString;

    public TimeField(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    /**
     * @param ilist
     * @see com.hs.lego.ui.tag.ctrls.ComboBox#addFocusCmp(java.util.List)
     */
    @Override
    public void addFocusCmp(List<String> ilist) {
        // Compares the raw attribute text with "true", ignoring case. On a match the three part
        // ids are registered, so id "start" gives "start_1", "start_2" and "start_3". Any other
        // value, or none, registers only the plain id.
        if (null != this.displayAsText && this.displayAsText.equalsIgnoreCase("true")) {
            ilist.add(this.id + "_1");
            ilist.add(this.id + "_2");
            ilist.add(this.id + "_3");
        } else {
            ilist.add(this.id);
        }

    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();

        if (min != null) {
            addParameter("min", findString(min));
        }
        if (max != null) {
            addParameter("max", findString(max));
        }
        if (interval != null) {
            addParameter("interval", findString(interval));
        }
        if (timeFormat != null) {
            addParameter("timeFormat", findString(this.timeFormat));
        }
        if (width != null) {
            addParameter("width", findString(this.width));
        }
        // Runs for any set value, including "false"; only a null displayAsText skips the time
        // parameters.
        if (null != this.displayAsText) {
            addParameter("displayAsText", findString(this.displayAsText));
            Date now = new Date();
            // The pattern joins the 24-hour hour, minute and second with hyphens, so 09:05:30
            // formats as "09-05-30" and the split yields "09", "05" and "30". All three come from
            // the same Date, so they describe one instant.
            SimpleDateFormat df = new SimpleDateFormat("HH-mm-ss");
            String h = df.format(now).split("-")[0];
            String m = df.format(now).split("-")[1];
            String s = df.format(now).split("-")[2];
            // These parameters come from the clock, not from the hourString, minString and
            // secString fields, which are only read and written through their accessors.
            addParameter("hourString", findString(h));
            addParameter("minString", findString(m));
            addParameter("secString", findString(s));
        }

    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public String getWidth() {
        return width;
    }

    /**
     * Overrides the inherited setter so the width is kept here and evaluated in
     * evaluateExtraParams.
     */
    @Override
    public void setWidth(final String size) {
        this.width = size;
    }

    public String getDisplayAsText() {
        return displayAsText;
    }

    public void setDisplayAsText(String displayAsText) {
        this.displayAsText = displayAsText;
    }

    /**
     * @return the hourString
     */
    public String getHourString() {
        return hourString;
    }

    /**
     * @param hourString the hourString to set
     */
    public void setHourString(String hourString) {
        this.hourString = hourString;
    }

    /**
     * @return the minString
     */
    public String getMinString() {
        return minString;
    }

    /**
     * @param minString the minString to set
     */
    public void setMinString(String minString) {
        this.minString = minString;
    }

    /**
     * @return the secString
     */
    public String getSecString() {
        return secString;
    }

    /**
     * @param secString the secString to set
     */
    public void setSecString(String secString) {
        this.secString = secString;
    }

}
