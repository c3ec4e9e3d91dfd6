/*
 * Base class for the tag components, extending the Struts UIBean with layout and focus
 * bookkeeping. Container code assigns an id, the position within the parent and column counts
 * through the setters. evaluateExtraParams then turns them into template parameters, converting
 * column counts to Integer and the hidden flag to Boolean with a false default. isFocus and
 * addFocusCmp let a caller collect the ids of components that should take focus, and subclasses
 * may add several ids. The request and response passed to the constructor are kept and exposed to
 * subclasses through getters.
 */
package com.hs.lego.ui.tag.ctrls;

import com.opensymphony.xwork2.util.ValueStack;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.UIBean;

/**
 *
 * 组件基类
 *
 */
public class SwebComponent extends UIBean {

    /** 输入域所处的form位置 **/
    private int indexOfParent;

    /** group或table所包含的输入域数量 **/
    private int childCount;

    /** group或table中输入域布局的列数 */
    private String columnNum;

    /** 父容器中输入域布局的列数 */
    private String parentColNum;

    private HttpServletRequest request;

    private HttpServletResponse response;

    private String hidden;

    /**
     * Stores the request and response so subclasses can read them, for example request attributes,
     * through getRequest and getResponse.
     */
    public SwebComponent(ValueStack stack, HttpServletRequest request, HttpServletResponse response) {
        super(stack, request, response);
        this.request = request;
        this.response = response;
    }

    /**
     * The default template to use for this component.
     */
    @Override
    protected String getDefaultTemplate() {
        return null;
    }

    /**
     * Fills the id only when none is set or it is blank. A non-blank name wins, with dots replaced
     * by underscores, so "user.name" becomes "user_name"; otherwise compId is used as given.
     */
    public void setCompId(String compId) {
        if (this.id == null || this.id.trim().isEmpty()) {
            if (name != null && !name.trim().isEmpty()) {
                this.id = name.replaceAll("\\.", "_");
            } else {
                this.id = compId;
            }
        }
    }

    /**
     * 输入域是否需要获得焦点
     *
     * @return 是否获得焦点
     */
    public boolean isFocus() {
        // Every component counts as focusable unless a subclass overrides this.
        return true;
    }

    /**
     * 将自身id加入到the focus list。作为获得焦点的组件。 <br>
     *
     * @param list 采用集合作为属性，是因为combox等组件包含三个域需同时添加到 list中。
     */
    public void addFocusCmp(List<String> list) {
        list.add(this.id);
    }

    /**
     * Evaluate common bean parameters.
     */
    @Override
    protected void evaluateExtraParams() {
        super.evaluateExtraParams();

        if (this.id != null) {
            addParameter("id", id);
        }
        // Always added, so an index that was never set reaches the template as 0.
        addParameter("indexOfParent", indexOfParent);// 将序号作为parameter
        if (parentColNum != null) {
            addParameter("parentColNum", findValue(parentColNum, Integer.class));
        }
        if (columnNum != null) {
            addParameter("columnNum", findValue(this.columnNum, Integer.class));
        }
        if (hidden != null) {
            addParameter("hidden", findValue(this.hidden, Boolean.class));
        } else {
            addParameter("hidden", false);
        }
    }

    public int getIndexOfParent() {
        return indexOfParent;
    }

    public void setIndexOfParent(int indexOfParent) {
        this.indexOfParent = indexOfParent;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setColumnNum(String columnNum) {
        this.columnNum = columnNum;
    }

    /**
     * Set parentColNum as String.
     * 
     * @param parentColNum
     */
    public void setParentColNum(String parentColNum) {
        this.parentColNum = parentColNum;
    }

    public String getColumnNum() {
        return columnNum;
    }

    /**
     * Gets request.
     *
     * @return request.
     */
    public HttpServletRequest getRequest() {
        return request;
    }

    /**
     * Gets response.
     *
     * @return response.
     */
    public HttpServletResponse getResponse() {
        return response;
    }

    public String getHidden() {
        return hidden;
    }

    public void setHidden(String hidden) {
        this.hidden = hidden;
    }

}
