/*
 * The root tag of a tree grid builds a TreeGrid and copies the heads, sub-heads, checkbox, map,
 * collapsed and onselect attributes into it. Descendant TreeGridItemTags read onselect and
 * checkbox directly from this handler's fields through the getters, not from the component.
 */
package com.hs.lego.tags.tag;

import com.hs.lego.tags.bean.TreeGrid;
import com.hs.lego.ui.tag.CloseComponentTag;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

public class TreeGridTag extends CloseComponentTag {

    private static final long serialVersionUID = -9135097179760227421L;

    private String heads;

    private String subHeads;
    
    /**
     * The defaults here are non-null, so nested items inherit "none" and "" unless the attributes
     * are set.
     */
    private String checkbox = "none";
    
    private String map;
    
    private String collapsed = "false";
    
    /**
     * Defaults to "", so enclosed items always receive an onselect value from this tag.
     */
    private String onselect = "";

    
    public String getOnselect() {
		return onselect;
	}
	public void setOnselect(String onselect) {
		this.onselect = onselect;
	}
	public String getMap() {
		return map;
	}
	public void setMap(String map) {
		this.map = map;
	}
	public String getCheckbox() {
		return checkbox;
	}
	public void setCheckbox(String checkbox) {
		this.checkbox = checkbox;
	}
	public String getHeads() {
		return heads;
	}
	public void setHeads(String heads) {
		this.heads = heads;
	}
	public String getSubHeads() {
		return subHeads;
	}
	public void setSubHeads(String subHeads) {
		this.subHeads = subHeads;
	}
	public String getCollapsed() {
		return collapsed;
	}
	public void setCollapsed(String collapsed) {
		this.collapsed = collapsed;
	}

	public TreeGridTag() {
    }

    @Override
    public Component getBean(ValueStack stack, HttpServletRequest req,
            HttpServletResponse res) {
        return new TreeGrid(stack, req, res);
    }

    @Override
    protected void populateParams() {
        super.populateParams();
        // The cast has no type check, so any subclass that overrides getBean must still return a
        // TreeGrid.
        TreeGrid tag = (TreeGrid) component;
        tag.setHeads(heads);
        tag.setCheckbox(checkbox);
        tag.setSubHeads(subHeads);
        tag.setMap(map);
        tag.setCollapsed(collapsed);
        // All six values are set on every use, including defaults and nulls for attributes that
        // were left unset.
        tag.setOnselect(onselect);
    }
}
