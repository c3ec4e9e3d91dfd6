/*
 * Base tag for the Sweb controls. doStartTag numbers each tag on the page with a counter kept in
 * the page context, builds the component through the inherited start, and hands focused components
 * the form's child list. populateParams passes the column count, the position among the parent's
 * children, the parent's column count, a fallback id and the hidden flag. doEndTag then raises the
 * parent's child count, so siblings get consecutive indexes.
 */
package com.hs.lego.ui.tag;

import com.hs.lego.ui.tag.ctrls.SwebComponent;
import com.opensymphony.xwork2.util.ValueStack;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ui.AbstractUITag;

/**
 * 所有Sweb控件的标签基类
 */
public class SwebComponentTag extends AbstractUITag {
	private static final long serialVersionUID = -8257638419242299778L;
	
	/**
	 * Column count from the page, passed to the component as is; child tags read it back through
	 * this component as their parent column count.
	 */
	private String columnNum;
	/**
	 * Generated id, filled in doStartTag before the inherited start runs populateParams, which
	 * reads it.
	 */
	private String compId;
	private String hidden;

	@Override
	public Component getBean(ValueStack stack, HttpServletRequest req, HttpServletResponse res) {
		return new SwebComponent(stack, req, res);
	}
	
	@Override
	public int doStartTag() throws JspException {
		// 设置LEGOUI渲染所需的ID
		if (pageContext.getAttribute("com.lego.tag.compId") == null) {
			compId = "legoCmp_" + 1;
			pageContext.setAttribute("com.lego.tag.compId", 1);
		} else {
			Integer seq = (Integer) pageContext.getAttribute("com.lego.tag.compId");
			seq = seq + 1;
			compId = "legoCmp_" + seq;
			pageContext.setAttribute("com.lego.tag.compId", seq);
		}
		// The inherited start creates the component and runs populateParams, so compId must
		// already be set at this point.
		int result = super.doStartTag();
		
		if (this.component instanceof SwebComponent) {
			// 收集Focus元素
			SwebComponent swebComp = (SwebComponent) this.component;
			if (swebComp.isFocus()) {
				@SuppressWarnings("unchecked")
				ArrayList<String> formChildren = (ArrayList<String>) pageContext.getAttribute("com.lego.tag.formContainer");
				// Without a form list in the page context, the focus request is dropped.
				if (formChildren != null) {
					swebComp.addFocusCmp(formChildren);
				}
			}
		}
		
		return result;
	}
	
	@Override
	protected void populateParams() {
		super.populateParams();
		
		Component comp = this.getComponent();
		if (!(comp instanceof SwebComponent)) {
			return;
		}
		SwebComponent cmp = (SwebComponent) comp;
		cmp.setColumnNum(columnNum);
		Tag parentTagBase = getParent();
		if (parentTagBase instanceof SwebComponentTag) {
			SwebComponentTag parentTag = (SwebComponentTag) parentTagBase;
			Component parentComponent = parentTag.getComponent();
			if (!(parentComponent instanceof SwebComponent)) {
				// This return also skips the id and hidden steps further down.
				return;
			}
			SwebComponent parentCmp = (SwebComponent) parentComponent;
			// The parent's count only rises in each child's doEndTag, so it equals the number of
			// earlier siblings that have finished: the first child gets 0, the second gets 1.
			int indexOfparent = parentCmp.getChildCount();
			cmp.setIndexOfParent(indexOfparent);
			//表单分列，子类没有列数参数时，取父控件的列数
			String parColNum = parentCmp.getColumnNum();
			if (parColNum != null) {
				cmp.setParentColNum(parColNum);
			}
		}
		
		if (this.component instanceof SwebComponent) {
			SwebComponent swebComp = (SwebComponent) this.component;
			// The generated id is used only when the page gave no id or a blank one.
			if (swebComp.getId() == null || swebComp.getId().trim().isEmpty()) {
				// 设置LEGOUI渲染所需的ID
				swebComp.setCompId(compId);
			}
			// 是否默认隐藏
			swebComp.setHidden(hidden);
		}
	}
	
	@Override
	public int doEndTag() throws javax.servlet.jsp.JspException {
		int resultValue = super.doEndTag();
		
		Tag parentTagBase = getParent();
		if (parentTagBase instanceof SwebComponentTag) {
			SwebComponentTag parentTag = (SwebComponentTag) parentTagBase;
			Component parentComponent = parentTag.getComponent();
			if (parentComponent instanceof SwebComponent) {
				SwebComponent parentCmp = (SwebComponent) parentComponent;
				//设置子标签数目
				int childCount = parentCmp.getChildCount();
				childCount++;
				parentCmp.setChildCount(childCount);
			}
		}
		
		return resultValue;
	}

	/**
	 * 列数
	 * <br>用于布局页面
	 * @param columnNum
	 */
	public void setColumnNum(String columnNum) {
		this.columnNum = columnNum;
	}

	public String getHidden() {
		return hidden;
	}

	/**
	 * 是否默认隐藏
	 * @param hidden
	 */
	public void setHidden(String hidden) {
		this.hidden = hidden;
	}
}
