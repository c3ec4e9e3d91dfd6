/*
 * Each tree grid item tag builds a TreeGridItem and copies its title, headline, handlers, mutex,
 * collapsed and value attributes. It also copies four authority settings. The onselect and
 * checkbox values come from the nearest enclosing TreeGridTag, found at any depth. A GridTag
 * placed directly inside the item links its grid to this item's component.
 */
package com.hs.lego.tags.tag;

import com.hs.lego.tags.bean.TreeGridItem;
import com.hs.lego.ui.tag.CloseComponentTag;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts2.components.Component;

public class TreeGridItemTag extends CloseComponentTag {

    private static final long serialVersionUID = -7621174588068430513L;
    
    /**
     * Defaults to "none". populateParams sets the bean's checkbox from the enclosing TreeGridTag,
     * not from this field.
     */
    private String checkbox = "none";

    private String title;

    private String headline;

    private String value;

    private String isMutex;

    /**
     * Defaults to "false" and is always passed to the bean.
     */
    private String collapsed = "false";

    private String needAuth;

    private String createNeedAuth;

    private String editNeedAuth;

    private String deleteNeedAuth;

    private String onEdit;

    private String onDelete;

    private String onCreate;

    @Override
    public Component getBean(ValueStack stack, HttpServletRequest req,
            HttpServletResponse res) {
        return new TreeGridItem(stack, req, res);
    }

    @Override
    protected void populateParams() {
        super.populateParams();

        // A subclass whose getBean returns something other than a TreeGridItem gets only the
        // superclass parameters.
        if (!(component instanceof TreeGridItem)) {
            return;
        }

        TreeGridItem tag = (TreeGridItem) component;
        tag.setTitle(title);
        tag.setHeadline(headline);
        tag.setOnEdit(onEdit);
        tag.setOnDelete(onDelete);
        tag.setOnCreate(onCreate);
        tag.setIsMutex(isMutex);
        tag.setCollapsed(collapsed);
        tag.setValue(value);

        // Each call searches the ancestors again. With no enclosing TreeGridTag the bean's
        // onselect is left alone. An enclosing tree grid with no onselect attribute still supplies
        // its default "", which is then set.
        if (getParentOnselect() != null) {
            tag.setOnselect(getParentOnselect());
        }

        // TreeGridTag's checkbox defaults to "none", so any item inside a tree grid gets at least
        // "none" unless that tag was set to null.
        if (getParentCheckbox() != null) {
            tag.setCheckbox(getParentCheckbox());
        }

        // 设置authority
        tag.setNeedAuth(needAuth);
        tag.setCreateNeedAuth(createNeedAuth);
        tag.setEditNeedAuth(editNeedAuth);
        tag.setDeleteNeedAuth(deleteNeedAuth);
    }

    /**
     * findAncestorWithClass walks up through every parent level and yields the nearest
     * TreeGridTag, or null if there is none; casting null is harmless, and the null check covers
     * it.
     */
    @SuppressWarnings("unchecked")
    public String getParentOnselect() {
        Tag parent = findAncestorWithClass(this, TreeGridTag.class);

        TreeGridTag tg = (TreeGridTag) parent;
        if (null != tg && tg.getOnselect() != null) {
            return tg.getOnselect();
        }

        return null;
    }

    /**
     * This uses the same ancestor search as getParentOnselect, returning the enclosing tree grid's
     * checkbox or null.
     */
    @SuppressWarnings("unchecked")
    public String getParentCheckbox() {
        Tag parent = findAncestorWithClass(this, TreeGridTag.class);

        TreeGridTag tg = (TreeGridTag) parent;
        if (null != tg && tg.getCheckbox() != null) {
            return tg.getCheckbox();
        }

        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadline() {
        return headline;
    }

    public String getOnEdit() {
        return onEdit;
    }

    public String getValue() {
        return value;
    }

    public String getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(String checkbox) {
        this.checkbox = checkbox;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getIsMutex() {
        return isMutex;
    }

    public String getOnDelete() {
        return onDelete;
    }

    public void setCreateNeedAuth(String createNeedAuth) {
        this.createNeedAuth = createNeedAuth;
    }

    public void setOnEdit(String onEdit) {
        this.onEdit = onEdit;
    }

    public void setIsMutex(String isMutex) {
        this.isMutex = isMutex;
    }

    public void setOnDelete(String onDelete) {
        this.onDelete = onDelete;
    }

    public String getOnCreate() {
        return onCreate;
    }

    public void setOnCreate(String onCreate) {
        this.onCreate = onCreate;
    }

    public String getCollapsed() {
        return collapsed;
    }

    public void setCollapsed(String collapsed) {
        this.collapsed = collapsed;
    }

    public void setNeedAuth(String needAuth) {
        this.needAuth = needAuth;
    }

    public void setEditNeedAuth(String editNeedAuth) {
        this.editNeedAuth = editNeedAuth;
    }

    public String getNeedAuth() {
        return needAuth;
    }

    public String getEditNeedAuth() {
        return editNeedAuth;
    }

    public void setDeleteNeedAuth(String deleteNeedAuth) {
        this.deleteNeedAuth = deleteNeedAuth;
    }

    public String getCreateNeedAuth() {
        return createNeedAuth;
    }

    public String getDeleteNeedAuth() {
        return deleteNeedAuth;
    }
}
