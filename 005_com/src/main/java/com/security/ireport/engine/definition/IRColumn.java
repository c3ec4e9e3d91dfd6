package com.security.ireport.engine.definition;

import java.io.Serializable;

/**
 * A column of a report table definition: field, header, format, alignment, width, tooltips, total and drill-down.
 */
public class IRColumn implements Serializable {
    private static final long serialVersionUID = 1L;

    private String dataDrillAction;
    private String dataDrillTitle;
    private String field;
    private String formatType;
    private String header;
    private String sortable;
    private String textAlignStyle;
    private String tooltips;
    private String totalExpression;
    private String width;
    private boolean userJavaScript;

    public String getDataDrillAction() {
        return dataDrillAction;
    }

    public void setDataDrillAction(String dataDrillAction) {
        this.dataDrillAction = dataDrillAction;
    }

    public String getDataDrillTitle() {
        return dataDrillTitle;
    }

    public void setDataDrillTitle(String dataDrillTitle) {
        this.dataDrillTitle = dataDrillTitle;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getFormatType() {
        return formatType;
    }

    public void setFormatType(String formatType) {
        this.formatType = formatType;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getSortable() {
        return sortable;
    }

    public void setSortable(String sortable) {
        this.sortable = sortable;
    }

    public String getTextAlignStyle() {
        return textAlignStyle;
    }

    public void setTextAlignStyle(String textAlignStyle) {
        this.textAlignStyle = textAlignStyle;
    }

    public String getTooltips() {
        return tooltips;
    }

    public void setTooltips(String tooltips) {
        this.tooltips = tooltips;
    }

    public String getTotalExpression() {
        return totalExpression;
    }

    public void setTotalExpression(String totalExpression) {
        this.totalExpression = totalExpression;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public boolean isUserJavaScript() {
        return userJavaScript;
    }

    public void setUserJavaScript(boolean userJavaScript) {
        this.userJavaScript = userJavaScript;
    }
}
