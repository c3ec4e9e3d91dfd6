/*
 * Concrete grid tag that produces a Grid bean. It adds width, max height, checkbox, selection,
 * sort form and drag settings to those BaseGridTag copies. When its direct parent is a
 * TreeGridItemTag, the grid is linked to that item's component and marked hidden. Nested
 * ColumnTags read getSortForm and getDrag from this handler while it runs.
 */
package com.hs.lego.tags.tag;

import com.hs.lego.tags.bean.Grid;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts2.components.Component;

/**
 * Table Tag.
 */
public class GridTag extends BaseGridTag{
    
    private static final long serialVersionUID = -5158277536665270720L;

    private String width;
    
    private String maxHeight;
    
    private String checkbox;
    
    private String selected;
    
    private String sortForm;
    
    /**
     * Defaults to "true" when the attribute is absent, and it is always passed to the bean and to
     * child columns.
     */
    private String drag = "true";
    
    /**
     * @return the drag
     */
    public String getDrag() {
        return drag;
    }

    /**
     * @param drag the drag to set
     */
    public void setDrag(String drag) {
        this.drag = drag;
    }

    /**
     * Returns the Grid type directly, so BaseGridTag's populateParams sees a BaseGrid component.
     */
    @Override
    public Grid getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
        return new Grid(stack, req, res);
    }

    @Override
    protected void populateParams() {
        super.populateParams();

        Component comp = getComponent();
        if (!(comp instanceof Grid)) {
            return;
        }
        Grid bean = (Grid) comp;
        bean.setWidth(width);
        bean.setMaxHeight(maxHeight);
        // A null checkbox keeps the bean's default.
        if(checkbox != null) {
            bean.setCheckbox(checkbox);
        }
        
        Tag parent = this.getParent();
        // Only a direct TreeGridItemTag parent counts, and that parent's component must already
        // exist.
        if (parent != null && parent instanceof TreeGridItemTag) {
            bean.setParent(((TreeGridItemTag)parent).getComponent());
            bean.setHidden("true");
        }

        bean.setSelected(selected);
        bean.setSortForm(sortForm);
        bean.setDrag(drag);
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setCheckbox(String checkbox) {
        this.checkbox = checkbox;
    }
    
    public void setSelected(String selected) {
        this.selected = selected;
    }
    
    public void setSortForm(String sortForm) {
        this.sortForm = sortForm;
    }
    
    /**
     * This reads the live component rather than the sortForm field, so it returns null outside
     * start and end and otherwise returns the value populateParams stored.
     */
    public String getSortForm() {
        if (!(component instanceof Grid)) {
            return null;
        }
        
        return ((Grid) component).getSortForm();
    }

    public String getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(String maxHeight) {
        this.maxHeight = maxHeight;
    }
}
