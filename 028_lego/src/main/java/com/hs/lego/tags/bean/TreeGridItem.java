/*
 * Title row component for one node of a tree grid, opened with the grid-title template. Before
 * rendering it turns four optional permission codes into boolean template parameters by asking the
 * IAuthHandler stored in the session under auth_handler. It passes the title, headline, event
 * handler and value attributes through. collapsed and isMutex are evaluated as Boolean expressions
 * against the value stack, while most other attributes are passed as plain strings.
 */
package com.hs.lego.tags.bean;

import com.hs.lego.ui.tag.ctrls.CloseComponent;
import com.hs.lego.ui.tag.tools.IAuthHandler;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TreeGridItem extends CloseComponent {
	
	public static final String OPEN_TEMPLATE = "grid-title";
	private static Log log = LogFactory.getLog(TreeGridItem.class);
	
	private String checkbox = "none";
	private String headline;
	private String title;
	private String value;
	private String isMutex;
	/**
	 * The default "false" is evaluated as an expression, so collapsed is normally a Boolean false.
	 */
	private String collapsed = "false";
	private String needAuth;
	private String createNeedAuth;
	private String editNeedAuth;
	private String deleteNeedAuth;
	/**
	 * The request given to the constructor, used only for the session lookups in
	 * evaluateExtraParams.
	 */
	private HttpServletRequest theRequest;
	public TreeGridItem(ValueStack stack, HttpServletRequest request,
			HttpServletResponse response) {
		super(stack, request, response);
		theRequest = request;
	}
	@Override
	protected void evaluateExtraParams() {
		// Runs CloseComponent's parameter evaluation first; the parameters added below override
		// same-named ones.
		super.evaluateExtraParams();
		// Each of the four checks follows the same rule: no code gives true, a code with no
		// auth_handler in the session gives false, otherwise isAuthority decides; for example
		// needAuth "x" with no handler yields isAuth false.
		if(needAuth == null){
			this.addParameter("isAuth", true);
			log.info("needAuth");
		}else{
			// getSession() creates a session if the request has none.
			IAuthHandler authHandler = (IAuthHandler)theRequest.getSession().getAttribute("auth_handler");
			log.info("authHandler:"+authHandler);
			if(authHandler == null){
				this.addParameter("isAuth", false);
			}else{
				this.addParameter("isAuth", authHandler.isAuthority(needAuth));
				// isAuthority is called a second time for this log line, so the handler is asked
				// twice per check.
				log.info("authHandler.isAuthority(needAuth):"+authHandler.isAuthority(needAuth));
			}
		}
		
		if(createNeedAuth == null){
			this.addParameter("createNeedAuth", true);
		}else{
			IAuthHandler authHandler = (IAuthHandler)theRequest.getSession().getAttribute("auth_handler");
			log.info("createNeedAuthauthHandler:"+authHandler);
			if(authHandler == null){
				this.addParameter("createNeedAuth", false);
			}else{
				this.addParameter("createNeedAuth", authHandler.isAuthority(createNeedAuth));
				log.info("authHandler.isAuthority(createNeedAuth):"+authHandler.isAuthority(createNeedAuth));
			}
		}
		if(editNeedAuth == null){
			this.addParameter("editNeedAuth", true);
		}else{
			IAuthHandler authHandler = (IAuthHandler)theRequest.getSession().getAttribute("auth_handler");
			log.info("editNeedAuthauthHandler:"+authHandler);
			if(authHandler == null){
				this.addParameter("editNeedAuth", false);
			}else{
				this.addParameter("editNeedAuth", authHandler.isAuthority(editNeedAuth));
				log.info("authHandler.isAuthority(editNeedAuth):"+authHandler.isAuthority(editNeedAuth));
			}
		}
		if(deleteNeedAuth == null){
			this.addParameter("deleteNeedAuth", true);
		}else{
			IAuthHandler authHandler = (IAuthHandler)theRequest.getSession().getAttribute("auth_handler");
			log.info("deleteNeedAuthauthHandler:"+authHandler);
			if(authHandler == null){
				this.addParameter("deleteNeedAuth", false);
			}else{
				this.addParameter("deleteNeedAuth", authHandler.isAuthority(deleteNeedAuth));
				log.info("authHandler.isAuthority(deleteNeedAuth):"+authHandler.isAuthority(deleteNeedAuth));
			}
		}
		if (this.headline != null) {
			addParameter("headline", this.headline);
		}
		if (this.title != null) {
			addParameter("title", this.title);
		}
		if (onEdit != null) {
			this.addParameter("onEdit", this.onEdit);
		}
		if (onDelete != null) {
			this.addParameter("onDelete", this.onDelete);
		}
		if (onCreate != null) {
			this.addParameter("onCreate", this.onCreate);
		}
		if (this.value != null) {
			this.addParameter("value", this.value);
		}
		if (this.collapsed != null) {
			// The attribute is evaluated as an expression and converted to Boolean; false is used
			// only when the attribute itself is null.
			this.addParameter("collapsed", findValue(this.collapsed, Boolean.class));
		}else{
			this.addParameter("collapsed", false);
		}
		if (this.isMutex != null) {
			this.addParameter("isMutex", findValue(this.isMutex, Boolean.class));
		}else{
			this.addParameter("isMutex", false);
		}
		// onselect is not declared in this class, so setOnselect stores into the inherited field;
		// onselect and checkbox are evaluated as string expressions, and checkbox defaults to
		// "none".
		this.addParameter("onselect", findString(onselect));
		this.addParameter("checkbox", findString(checkbox));
	}
	@Override
	public String getDefaultOpenTemplate() {
		return OPEN_TEMPLATE;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getCheckbox() {
		return checkbox;
	}
	public void setCheckbox(String checkbox) {
		this.checkbox = checkbox;
	}
	
	public String getHeadline() {
		return headline;
	}
	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getOnEdit() {
		return onEdit;
	}

	public void setOnEdit(String onEdit) {
		this.onEdit = onEdit;
	}

	public String getOnDelete() {
		return onDelete;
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

	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	public String getIsMutex() {
		return isMutex;
	}
	public void setIsMutex(String isMutex) {
		this.isMutex = isMutex;
	}
	public String getCollapsed() {
		return collapsed;
	}

	public void setCollapsed(String collapsed) {
		this.collapsed = collapsed;
	}

	public void setOnselect(String onselect) {
		this.onselect = onselect;
	}
	
	
	public void setNeedAuth(String needAuth) {
		this.needAuth = needAuth;
	}
	public void setCreateNeedAuth(String createNeedAuth) {
		this.createNeedAuth = createNeedAuth;
	}
	public void setEditNeedAuth(String editNeedAuth) {
		this.editNeedAuth = editNeedAuth;
	}
	public void setDeleteNeedAuth(String deleteNeedAuth) {
		this.deleteNeedAuth = deleteNeedAuth;
	}
	
	public String getNeedAuth() {
		return needAuth;
	}
	
	public String getCreateNeedAuth() {
		return createNeedAuth;
	}
	public String getEditNeedAuth() {
		return editNeedAuth;
	}
	public String getDeleteNeedAuth() {
		return deleteNeedAuth;
	}

	/**
	 * Event handler attributes, passed to the templates unevaluated when not null.
	 */
	private String onEdit;
	private String onDelete;
	private String onCreate;
}
