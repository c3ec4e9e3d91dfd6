/*
 * Wrapper component for a tree of grids that opens with the grid-wrap template and closes with
 * grid-wrap-close. Strings collected through addChildTemplate are each passed to the
 * three-argument end with popComponentStack false before the normal end runs. The head, checkbox,
 * collapse and selection attributes reach the templates as parameters.
 */
package com.hs.lego.tags.bean;

import com.hs.lego.ui.tag.ctrls.CloseComponent;
import com.opensymphony.xwork2.util.ValueStack;

import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TreeGrid extends CloseComponent {

	public static final String OPEN_TEMPLATE = "grid-wrap";
	public static final String TEMPLATE = "grid-wrap-close";
	
	/**
	 * Filled by addChildTemplate; the order of addition is the order used in end.
	 */
	private List<String> grids = new ArrayList<String>();
	private String heads;
	private String subHeads;
	private String checkbox = "none";
	private String collapsed = "false";
	private String map;
	/**
	 * Defaults to an empty string, so an onselect parameter is added unless it is set to null.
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

	public TreeGrid(ValueStack stack, HttpServletRequest request,
			HttpServletResponse response) {
		super(stack, request, response);
	}

	@Override
	public boolean end(Writer writer, String body) {
		if(grids.size()>0){
			for(String cl:grids){
				this.end(writer, cl,false);
			}
		}
		return super.end(writer, body);
	}
	@Override
	public String getDefaultOpenTemplate() {
		return OPEN_TEMPLATE;
	}

	@Override
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}
	
	@Override
	protected void evaluateExtraParams() {
		// Parameters from CloseComponent are added first, so the ones below override any with the
		// same name.
		super.evaluateExtraParams();
		
		if (heads != null) {
			this.addParameter("heads", heads);
		}
		if(this.checkbox != null){
			this.addParameter("checkbox", this.checkbox);
		}
		if (subHeads != null) {
			this.addParameter("subHeads", subHeads);
		}
		// A collapsed value set to null still yields "false".
		if (collapsed != null) {
			this.addParameter("collapsed", collapsed);
		}else{
			this.addParameter("collapsed", "false");
		}
		if (onselect != null) {
			this.addParameter("onselect", onselect);
		}
	}
	public void addChildTemplate(String child) {
		grids.add(child);		
		
	}

	public String getCollapsed() {
		return collapsed;
	}
	public void setCollapsed(String collapsed) {
		this.collapsed = collapsed;
	}
}
