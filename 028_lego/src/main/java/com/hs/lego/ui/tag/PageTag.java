/*
 * Pager tag that stores paging attributes such as start, page size and total as raw strings. It
 * builds a Page component in getBean and copies every attribute onto it in populateParams, once
 * SwebComponentTag has applied its own. No arithmetic happens here: start and pageSize reach the
 * component exactly as written, or null when omitted.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.Page;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;

/**
 * Pager control tag
 * 
 */
public class PageTag extends SwebComponentTag {

	private static final long serialVersionUID = 1043927106940522260L;

	private String start;
	private String pageSize;
	private String hideIndex;
	private String total;
	private String border;
	private String list;
	private String onpageclick;
	private String readPageNo;
	private String readPageSize;
	private String postForm;
	private String method;
	/**
	 * This is the only defaulted field: the component gets the string false unless the page sets
	 * isMini, and every other attribute may arrive as null.
	 */
	private String isMini = "false";
	private String simplePageStyle;
	
	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		
		return new Page(stack, req, res);
	}

	@Override
	protected void populateParams() {
		super.populateParams();

		// If the component is not a Page, only the inherited parameters are set.
		Component comp = getComponent();
		if (!(comp instanceof Page)) {
			return;
		}

		Page tag = (Page) comp;

		tag.setStart(start);
		tag.setPageSize(pageSize);
		tag.setHideIndex(hideIndex);
		tag.setTotal(total);
		tag.setBorder(border);

		tag.setOnpageclick(onpageclick);
		tag.setReadPageNo(readPageNo);
		tag.setReadPageSize(readPageSize);
		tag.setList(list);
		tag.setPostForm(postForm);
		tag.setMethod(method);
		tag.setIsMini(isMini);
		tag.setSimplePageStyle(simplePageStyle);
	}

	/**
	 * The JSP container calls these setters for each attribute on the tag before doStartTag runs.
	 */
	public void setStart(String start) {
		this.start = start;
	}

	public void setPostForm(String postForm) {
		this.postForm = postForm;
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

	public void setMethod(String method) {
		this.method = method;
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
