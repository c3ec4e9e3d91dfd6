/*
 * Renders one table cell of a grid, either as a head cell through renderHead or as a body cell
 * through start and end, using the lego/grid templates. Expression attributes are evaluated
 * against the value stack into template parameters. An optional permission check, cached per
 * component in noAuth, suppresses both kinds of cell when the session's auth handler denies it.
 */
package com.hs.lego.tags.bean;

import com.hs.lego.ui.tag.tools.IAuthHandler;
import com.opensymphony.xwork2.util.ValueStack;

import java.io.Writer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.components.UIBean;
import org.apache.struts2.components.template.Template;
import org.apache.struts2.views.annotations.StrutsTag;
import org.apache.struts2.views.annotations.StrutsTagAttribute;

@StrutsTag(name = "column", tldTagClass = "com.hs.lego.tags.tag.ColumnTag", description = "Column")
public class Column extends UIBean {
	private static Log log = LogFactory.getLog(Column.class);
	private String sortField,width, hidden,sortForm,needAuth;
	/**
	 * Null until the first permission check; afterwards holds whether the column must be left out,
	 * so the session is consulted at most once per component.
	 */
	private Boolean noAuth = null;
	private String head,align,drag;
	private String title;
	public void renderHead(Writer writer) {
		// isAuth returns true when the column is not permitted, so nothing is written.
		if(isAuth()){
			return;
		}
		Template tp   = null;
        try{
        	// Parameters are evaluated on each call, so the head cell reflects the current value
        	// stack.
        	this.evaluateParams();
        	tp = new Template(this.getTemplateDir(), "lego/grid", "grid-head-td");
        	super.mergeTemplate(writer, tp);
        }catch(Exception e){
        	log.error("renderHead error:",e);
        }
	}
	public Column(ValueStack stack, HttpServletRequest request,
			HttpServletResponse response) {
		super(stack, request, response);
	}

	@Override
	protected void evaluateExtraParams() {
		if (sortField != null) {
			this.addParameter("sortField", findString(this.sortField));
		}
		if (width != null) {
			this.addParameter("width", findString(this.width));
		}
		if (hidden != null) {
			this.addParameter("hidden", findString(this.hidden));
		}
		// a column's value is its field of the row's record (a hidden column also shows it)
		Object cell = null == value ? null : findValue(value);
		if (cell != null) {
			this.addParameter("cellValue", cell.toString());
		}
		if (sortForm != null) {
			this.addParameter("sortForm", findString(this.sortForm));
		}
		if (this.head != null) {
			this.addParameter("head", findString(this.head));
		}
		if (this.align != null) {
			this.addParameter("align", findString(this.align));
		}
		if (this.drag != null) {
			this.addParameter("drag", findString(this.drag));
		}
		// Turns a few HTML entities back into their characters, e.g. "a&gt;b&#46;" becomes "a>b.".
		if(title!=null){
			String temp = findString(this.title);
			temp = temp.replaceAll("&gt;", ">").
					replaceAll("&lt;", "<").
					replaceAll("&#46;", ".").
					replaceAll("&#40;", "(").
					replaceAll("&#41;", ")").
					replaceAll("&#58;", ":");
			this.addParameter("title", temp);
		}
		
	}
	@Override  
    public boolean start(Writer writer) {   
		if(this.isAuth()){
			// Returning false skips the body for a column that is not permitted.
			return false;
		}
		Template tp   = null;
        try{
        	this.evaluateParams();
        	tp = new Template(this.getTemplateDir(), "lego/grid", "grid-body-td");
        	super.mergeTemplate(writer, tp);
        }catch(Exception e){
        	log.error("renderHead error:",e);
        }
		return true;   
    }   
	
	/**
	 * Returns true when the column must be hidden: false with no needAuth, true when the session
	 * has no auth_handler, otherwise the negated isAuthority result.
	 */
	private boolean isAuth(){
		if(noAuth==null){
			if(needAuth==null){
				noAuth = false;
			}else{
				// getSession() creates a session if the request has none.
				IAuthHandler authHandler = (IAuthHandler)request.getSession().getAttribute("auth_handler");
				if(authHandler==null){
					noAuth = true;
				}else{
					noAuth = !authHandler.isAuthority(needAuth);
				}
			}
		}
		return noAuth;
	}
	
	@Override
	public boolean end(Writer writer, String body) {
		if(this.isAuth()){
			// Still calls super.end so the component stack is popped, but writes nothing.
			return super.end(writer, "", true);
		}
		// Writes the closing span and cell markup in place of the body and pops the component
		// stack.
		return super.end(writer, "</span></td>", true);
	}

	protected String getDefaultTemplate() {
		return null;
	}

	public void setSortField(String sortField) {
		this.sortField = sortField;
	}
	public void setWidth(String width) {
		this.width = width;
	}
	public void setHidden(String hidden) {
		this.hidden = hidden;
	}
	public void setSortForm(String sortForm) {
		this.sortForm = sortForm;
	}
	
	@StrutsTagAttribute(description="This is the authchecker!", defaultValue="")
	public void setNeedAuth(String needAuth) {
		this.needAuth = needAuth;
	}
	public void setHead(String head) {
		this.head = head;
	}
	public void setAlign(String align) {
		this.align = align;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setDrag(String drag) {
		this.drag = drag;
	}
}
