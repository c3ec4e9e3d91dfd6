package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 表格列：ColumnTag记录的属性，由Grid在结束时输出
 */
public class Column extends SwebComponent {

    private String content;
    private String headerText;
    private String width;
    private String headerClass;
    private String headerStyle;
    private String sortable;
    private String columnDateformat;
    private boolean hiddenColumn;
    private boolean showAlt;
    private List<Switch> cases;

    public Column(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeaderClass(String headerClass) {
        this.headerClass = headerClass;
    }

    public void setHeaderStyle(String headerStyle) {
        this.headerStyle = headerStyle;
    }

    public void setSortable(String sortable) {
        this.sortable = sortable;
    }

    public void setColumnDateformat(String columnDateformat) {
        this.columnDateformat = columnDateformat;
    }

    public void setHidden(boolean hidden) {
        this.hiddenColumn = hidden;
    }

    public void setShowAlt(boolean showAlt) {
        this.showAlt = showAlt;
    }

    public List<Switch> getCases() {
        return cases;
    }

    public void setCases(List<Switch> cases) {
        this.cases = cases;
    }
}
