/*
 * Iterates a collection taken from the value stack and renders it as a table, merging grid-table,
 * grid-head-tr, grid-body-tr and closing templates from the lego/grid folder around repeated body
 * passes. start opens the table and pushes the first item. Each end then either turns the head
 * pass into the first row, or pops the current item and pushes the next, returning true so Struts
 * evaluates the body again. A status object, if requested, and the earlier context value under its
 * name are kept across these calls.
 */
package com.hs.lego.tags.bean;

import com.opensymphony.xwork2.util.ValueStack;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.components.UIBean;
import org.apache.struts2.components.template.Template;
import org.apache.struts2.util.MakeIterator;
import org.apache.struts2.views.annotations.StrutsTagAttribute;
import org.apache.struts2.views.jsp.IteratorStatus;

public abstract class BaseGrid extends UIBean {
	private static Log log = LogFactory.getLog(BaseGrid.class);
	
	/**
	 * While true, the next body pass renders the head row; end clears it after that pass, and
	 * subclasses may clear it earlier to skip the head.
	 */
	protected Boolean renderHead = Boolean.TRUE;
	private Iterator<?> iterator;
	private IteratorStatus status;
	private Object oldStatus;
	private IteratorStatus.StatusState statusState;
	private String statusAttr, list,hideColumn;//加上隐藏列
	private Integer index = -1;
	private boolean hasData = true;
	
	public BaseGrid(ValueStack stack, HttpServletRequest request,HttpServletResponse response) {
		super(stack, request, response);
	}

	/**
	 * Keeps an explicit id; otherwise derives it from name with dots turned into underscores, e.g.
	 * "user.list" gives "user_list", and only falls back to compId when name is blank.
	 */
	public void setCompId(String compId) {
		if (id == null || id.trim().isEmpty()) {
			if (name != null && !name.trim().isEmpty()) {
				id = name.replaceAll("\\.", "_");
			} else {
				id = compId;
			}
		}
	}
	@Override
	public boolean start(Writer writer) {
		this.evaluateParams();
		this.loadTemplate(writer, "grid-table");
		
		if (statusAttr != null) {
			statusState = new IteratorStatus.StatusState();
			status = new IteratorStatus(statusState);
		}
		if (list == null)
			list = "top";
		iterator = MakeIterator.convert(findValue(list));			
		if(this.renderHead){
			this.addParameter("listStatus", statusAttr == null ? "st" : statusAttr);
			this.addParameter("list", list);
			this.loadTemplate(writer, "grid-head-tr");
		}
		// The first item is pushed here, so the head pass already sees it; end later reuses it for
		// the first body row without pushing it again.
		if (iterator != null && iterator.hasNext()) {
			this.procIteratorNext(writer);
			return true;
		}else{
			hasData = false;
		}
		if(this.renderHead){
			return true;
		}else{
			// Without a head row and without data there is no body pass, so the table is closed
			// here and the body is skipped.
			this.writeHtml(writer, "</table></div>");
			return false;
		}
	}
	private void procIteratorNext(Writer writer){
		if(!this.renderHead)
			this.loadTemplate(writer, "grid-body-tr");
		Object currentValue = iterator.next();
					
		index++;
		stack.push(currentValue);
		String id = getId();
		if (id != null && currentValue != null) {
			stack.getContext().put(id, currentValue);
		}
		if (statusAttr != null) {
			statusState.setLast(!iterator.hasNext());
			//将原来的值保存起来，使其不覆盖
			oldStatus = stack.getContext().get(statusAttr);
			stack.getContext().put(statusAttr, status);
		}
	}
	@Override
	public boolean end(Writer writer, String body) {
		ValueStack stack = getStack();
		if (iterator != null && hasData) {
			// After the head pass the first item is still pushed, so true requests one more pass
			// that renders it as the first body row.
			if (renderHead) {
				renderHead = false;
				writeHtml(writer,"</tr>");
		        this.loadTemplate(writer, "grid-body-tr");
				return true;
			} else {
				stack.pop();
			}
		}
		if (iterator != null && iterator.hasNext()) {
			Object currentValue = iterator.next();
			
			index++;
			stack.push(currentValue);

			String id = getId();
			if (id != null && currentValue != null) {
				stack.getContext().put(id, currentValue);
			}

			if (status != null) {
				statusState.next();
				statusState.setLast(!iterator.hasNext());
			}
			writeHtml(writer,"</tr>");
			this.loadTemplate(writer, "grid-body-tr");
			return true;
		}
		// Restores whatever was stored under the status name before the first row.
		if (status != null) {
			if (oldStatus == null) {
				stack.getContext().put(statusAttr, null);
			}else{
				stack.getContext().put(statusAttr, oldStatus);
			}
		}
		if(this.renderHead || this.hasData){
			writeHtml(writer,"</tr>");
			this.writeHtml(writer, "</table></div>");
		}
		if(!this.hasData){
			this.loadTemplate(writer, "grid-table-end");
		}else{
			this.loadTemplate(writer, "grid-table-endnone");
		}
		// An empty body is passed, so super.end writes nothing more and only pops the component
		// stack.
		return super.end(writer, "", true);
	}
	//load 模板
	private void loadTemplate(Writer writer,String template){
		    Template tp   = null;
	        try{
	        	tp = new Template(this.getTemplateDir(), "lego/grid", template);
	        	super.mergeTemplate(writer, tp);
	        }catch(Exception e){
	        	log.error("loadTemplate error:",e);
	        }
	}
	//write html
	private void writeHtml(Writer writer,String html){
		try {
			writer.write(html);
		} catch (IOException e) {
			log.error("writeHtml error");
		}
	}

	protected String getDefaultTemplate() {
		return null;
	}

	@StrutsTagAttribute(description = "status", type = "Boolean", defaultValue = "false")
	public void setStatus(String status) {
		statusAttr = status;
	}
	@StrutsTagAttribute(description = "list")
	public void setList(String list) {
		this.list = list;
	}

	public Boolean getRenderHead() {
		return renderHead;
	}

	@StrutsTagAttribute(description = "renderHead")
	public void setRenderHead(Boolean renderHead) {
		this.renderHead = renderHead;
	}
	
	public Integer getIndex() { return index; }
	
	//隐藏列
	public String getHideColumn() { return hideColumn;}

	public void setHideColumn(String hideColumn) {this.hideColumn = hideColumn;	}
}
