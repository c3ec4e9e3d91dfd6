/*
 * Collects paging settings for a pager control and hands them to the "page" template. The setters
 * store raw attribute text, which evaluateExtraParams resolves against the value stack. start,
 * pageSize and total become Integers. border, readPageNo and readPageSize become Booleans with
 * defaults when unset. start and pageSize are also passed in their unevaluated form so the
 * template knows which names they were read from.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class Page extends SwebComponent {

    public static final String TEMPLATE = "page";

    /**
     * Holds an expression naming the start property; it is used both as the expression and as the
     * name.
     */
    private String start; // start name
    private String pageSize; // pageSize name
    private String total;
    private String border;
    private String onpageclick;
    private String readPageNo;
    private String hideIndex;
    /**
     * Starts at "false", so the isMini parameter is present unless the setter sets it to null.
     */
    private String isMini = "false";
    private String postForm;
    private String method;
    private String list;
    private String readPageSize;
    private String simplePageStyle;

    public Page(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
    }

    public void setMethod(String method) {
        this.method = method;
    }

    @Override
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }
    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();
        // The border is shown by default: an unset attribute yields true.
        if(border!=null){
            addParameter("border", findValue(border,Boolean.class));
        }else{
            addParameter("border", true);
        }
        // Both the evaluated number and the original expression are passed. For start="start",
        // "start" gets the Integer found under that name and "startName" gets the text "start".
        if(start!=null){
            addParameter("start", findValue(start,Integer.class));
            addParameter("startName", start);
        }
        if(pageSize!=null){
            addParameter("pageSize", findValue(pageSize,Integer.class));
            addParameter("pageSizeName", pageSize);
        }
        if(hideIndex!=null){
            addParameter("hideIndex", findString(hideIndex));
        }
        // total is converted to Integer and is left out when unset.
        if(total!=null){
            addParameter("total", findValue(total,Integer.class));
        }
        if(onpageclick!=null){
            addParameter("onpageclick", findString(onpageclick));
        }
        // readPageNo and readPageSize default to false when absent.
        if(readPageNo!=null){
            addParameter("readPageNo", findValue(readPageNo,Boolean.class));
        }else{
            addParameter("readPageNo", false);
        }
        if(readPageSize!=null){
            addParameter("readPageSize", findValue(readPageSize,Boolean.class));
        }else{
            addParameter("readPageSize", false);
        }
        // list is evaluated to an object, not a string, so the template gets whatever the
        // expression points to on the stack.
        if(list!=null){
            addParameter("list", findValue(list));
        }
        if(postForm!=null){
            addParameter("postForm", findString(postForm));
        }
        if(method!=null){
            addParameter("method", findString(method));
        }
        // Passes isMini through findString, so the template receives a string, "false" by default.
        if(isMini!=null){
            addParameter("isMini", findString(isMini));
        }
        if(simplePageStyle != null){
            addParameter("simplePageStyle", findString(simplePageStyle));
        }
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setBorder(String border) {
        this.border = border;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setOnpageclick(String onpageclick) {
        this.onpageclick = onpageclick;
    }

    public void setReadPageNo(String readPageNo) {
        this.readPageNo = readPageNo;
    }
    public void setReadPageSize(String readPageSize) {
        this.readPageSize = readPageSize;
    }

    public void setPostForm(String postForm) {
        this.postForm = postForm;
    }

    public String getHideIndex() {
        return hideIndex;
    }

    public void setHideIndex(String hideIndex) {
        this.hideIndex = hideIndex;
    }

    public String getIsMini() {
        return isMini;
    }

    public void setIsMini(String isMini) {
        this.isMini = isMini;
    }

    public void setSimplePageStyle(String simplePageStyle) {
        this.simplePageStyle = simplePageStyle;
    }
}
