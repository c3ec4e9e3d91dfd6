/*
 * Grid table component built on BaseGrid that adds its own attributes as template parameters; when
 * nested inside a TreeGridItem it passes its hidden value on and drops the head row.
 */
package com.hs.lego.tags.bean;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.annotations.StrutsTag;

@StrutsTag(name = "grid", tldTagClass = "com.hs.lego.tags.tag.GridTag", description = "Lego Grid")
public class Grid extends BaseGrid {
	private String width;
	private String maxHeight;
	/**
	 * Defaults to "none"; the checkbox parameter is omitted only if it is set to null.
	 */
	private String checkbox = "none";
	private String selected;
	private String hidden;
	/**
	 * Only set when setParent receives a TreeGridItem; other components are ignored.
	 */
	private TreeGridItem parent;
	private String drag;
	private String sortForm;
	public String getDrag() {
		return drag;
	}

	public void setDrag(String drag) {
		this.drag = drag;
	}

	public Grid(ValueStack stack, HttpServletRequest request,
			HttpServletResponse response) {
		super(stack, request, response);
	}
	
	@Override
	protected void evaluateExtraParams() {
		if(width!=null){
			this.addParameter("width", findString(this.width));
		}
		if(this.getMaxHeight() != null){
			this.addParameter("maxHeight", findString(this.getMaxHeight()));
		}
		if(this.checkbox != null){
			this.addParameter("checkbox", findString(this.checkbox));
		}
		if(selected != null){
			// selected and disabled are passed as given, without expression evaluation.
			this.addParameter("selected", selected);
		}
		if(disabled != null){
			this.addParameter("disabled", disabled);
		}
		if(this.parent != null){
			this.addParameter("hidden", this.hidden);
			// BaseGrid.start calls evaluateParams before it reads renderHead, so clearing it here
			// removes the head row and the head pass for nested grids.
			super.renderHead = false;
		}
		this.addParameter("drag", findString(this.drag));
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
	
	public String getSortForm() {
		return sortForm;
	}

	public void setHidden(String hidden) {
		this.hidden = hidden;
	}

	public TreeGridItem getParent() {
		return parent;
	}
	public void setParent(Component component) {
		if(component instanceof TreeGridItem){
			this.parent = (TreeGridItem)component;
		}
		
	}

	public String getMaxHeight() {
		return maxHeight;
	}

	public void setMaxHeight(String maxHeight) {
		this.maxHeight = maxHeight;
	}
}
