/*
 * Renders the notification-rule list page as HTML: a head section with two script includes and a
 * block of JavaScript string variables filled from localized messages, a hidden search form, a
 * sortable checkbox grid over the remoteNotifyRuleList collection, and a pager over the same
 * collection. _jspService writes the static markup in document order and calls one private method
 * per tag. Each tag method borrows a handler from a pool keyed by tag and attribute set, sets its
 * parent and attributes, runs doStartTag and doEndTag, and, for tags with bodies, loops over the
 * body calling the child tag methods. Every tag method returns true only when its tag ends with
 * SKIP_PAGE, and each caller then returns at once, so nothing after it is written. The pools are
 * created in _jspInit and released in _jspDestroy, so every tag method depends on _jspInit having
 * run first.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Servlet that serves this page. The container calls _jspInit once, _jspService for each request,
 * possibly from many threads at once, and _jspDestroy on unload. Its instance fields are only the
 * tag pools and two lazily built helpers shared by all requests; all per-request state lives in
 * locals and in the PageContext.
 */
public final class notifyRuleList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {



	/**
	 * Shared factory obtained once for the class. It hands out the PageContext for each request
	 * and takes it back in the finally block of _jspService, and it gives access to the
	 * application-wide JSP context from which the expression factory is read.
	 */
	private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

	/**
	 * Maps each included file to a recorded modification stamp. getDependants returns it so the
	 * container can tell when the included header has changed and reload this page. It is filled
	 * once in the static block and holds exactly one entry.
	 */
	private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

	static {
		// Initial capacity of one matches the single dependency put on the next line.
		_jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
		// Registers the shared header include. The container compares this stored stamp with the
		// header file's current one, so changing the header causes this page to be reloaded.
		_jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1520907480523L));
	}

	/**
	 * Pools of reusable tag handlers, one per tag name and the set of attributes it is used with.
	 * A handler taken from a pool is only ever handed back to that same pool. Several tag methods
	 * share one pool: every s:text tag uses _jspx_tagPool_s_text_name, so one handler object may
	 * serve many tags in a request, one after another, each time with fresh attribute values.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head_extend;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_form_name_id_action;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_id_name_value;
	/**
	 * Pool for the single grid tag; the field name lists the five attributes that
	 * _jspx_meth_s_grid_0 sets on it.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_grid_sortForm_onselect_list_id_checkbox;
	/**
	 * Shared by the rule-name column and the description column, which set the same attributes on
	 * their handlers.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_title_sortField_head_value_name;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_sortField_head_width_value_title_name;
	/**
	 * Shared by all three s:if tags; _jspx_tagPool_s_else below is likewise shared by all three
	 * s:else tags.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_hidden_value_name;
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_column_sortField_head_align_value_title_name;
	/**
	 * Pool for the pager tag, used once per request by _jspx_meth_s_page_0.
	 */
	private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_page_start_onpageclick_list_id_pageSize_total_border;

	/**
	 * Created lazily in _jsp_getExpressionFactory. It is volatile so that the double-checked
	 * locking there makes a fully built object visible to other request threads.
	 */
	private volatile javax.el.ExpressionFactory _el_expressionfactory;
	/**
	 * Created lazily in _jsp_getInstanceManager. The finally block of every tag method calls that
	 * getter and passes the result to releaseTag, so the first tag released in the first request
	 * builds it.
	 */
	private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

	/**
	 * Returns the static map itself rather than a copy, so every caller sees the one shared
	 * instance.
	 */
	public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
		return _jspx_dependants;
	}

	/**
	 * Double-checked locking: the unsynchronized null test skips the lock once the field is set,
	 * and the second test inside synchronized(this) stops two threads that both saw null from each
	 * building a factory. This only works because the field is volatile.
	 */
	public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
		if (_el_expressionfactory == null) {
			synchronized (this) {
				if (_el_expressionfactory == null) {
					// Needs getServletConfig(), so this must not be called before the servlet has
					// been initialized by the container.
					_el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
				}
			}
		}
		return _el_expressionfactory;
	}

	/**
	 * Same double-checked pattern as the expression factory. The manager is used by releaseTag to
	 * destroy handlers that were not returned to their pool.
	 */
	public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
		if (_jsp_instancemanager == null) {
			synchronized (this) {
				if (_jsp_instancemanager == null) {
					_jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
				}
			}
		}
		return _jsp_instancemanager;
	}

	/**
	 * Creates every tag pool from the servlet config. Each tag method dereferences its pool field
	 * with no null check, so _jspService must not run before this; any pool added here needs a
	 * matching release call in _jspDestroy.
	 */
	public void _jspInit() {
		_jspx_tagPool_s_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_form_name_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_hidden_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_hidden_id_name_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_grid_sortForm_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_column_title_sortField_head_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_column_sortField_head_width_value_title_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_column_hidden_value_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_column_sortField_head_align_value_title_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_page_start_onpageclick_list_id_pageSize_total_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases each pool and with it the handlers it still holds. The pools are independent, so
	 * the order of these calls does not matter; afterwards the fields still point at released
	 * pools, so the page must not serve further requests.
	 */
	public void _jspDestroy() {
		_jspx_tagPool_s_head_extend.release();
		_jspx_tagPool_s_url_value_includeParams.release();
		_jspx_tagPool_s_text_name.release();
		_jspx_tagPool_s_form_name_id_action.release();
		_jspx_tagPool_s_hidden_name_id.release();
		_jspx_tagPool_s_hidden_id_name_value.release();
		_jspx_tagPool_s_grid_sortForm_onselect_list_id_checkbox.release();
		_jspx_tagPool_s_column_title_sortField_head_value_name.release();
		_jspx_tagPool_s_property_value.release();
		_jspx_tagPool_s_column_sortField_head_width_value_title_name.release();
		_jspx_tagPool_s_if_test.release();
		_jspx_tagPool_s_else.release();
		_jspx_tagPool_s_column_hidden_value_name.release();
		_jspx_tagPool_s_column_sortField_head_align_value_title_name.release();
		_jspx_tagPool_s_page_start_onpageclick_list_id_pageSize_total_border.release();
	}

	/**
	 * Writes the whole page to the response. Static markup goes out through out.write, interleaved
	 * with calls to the tag methods in document order. If any tag method returns true this method
	 * returns right away and the rest of the page is not written, while the finally block still
	 * hands the page context back.
	 */
	public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
				throws java.io.IOException, javax.servlet.ServletException {

		final javax.servlet.jsp.PageContext pageContext;
		// Stays null: the page context is requested with session support off, the false argument
		// to getPageContext below, so this page never creates or joins a session.
		javax.servlet.http.HttpSession session = null;
		final javax.servlet.ServletContext application;
		final javax.servlet.ServletConfig config;
		javax.servlet.jsp.JspWriter out = null;
		final java.lang.Object page = this;
		javax.servlet.jsp.JspWriter _jspx_out = null;
		javax.servlet.jsp.PageContext _jspx_page_context = null;


		try {
			// Set before the page context and its writer exist, so the writer encodes with UTF-8;
			// a content type set after output had been committed would have no effect.
			response.setContentType("text/html;charset=UTF-8");
			// Arguments: no error page URL (null), no session (false), an 8192-character output
			// buffer, and autoflush on, so once more than 8192 characters are written the buffer
			// is flushed to the client rather than raising an overflow error.
			pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			out = pageContext.getOut();
			// Kept separately because tag methods that buffer their bodies may leave out pointing
			// at a nested writer; the catch block restores the top-level writer from this copy.
			_jspx_out = out;
			out.write("\r\n\r\n\r\n\r\n");
      out.write("\r\n\r\n");
      // The head tag is called first so whatever it writes lands inside the head element, ahead of
      // the two script includes that follow.
      out.write("\r\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\r\n\t<head>\r\n\t\t");
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t<script type=\"text/javascript\"\r\n\t\t\tsrc=\"");
      // Each s:url call prints a script path into a src attribute; page.js is included before
      // notifyrule.js, so the second script can rely on anything the first defines.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\r\n\t\t<script type=\"text/javascript\"\r\n\t\t\tsrc=\"");
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      // Each s:text call from here to _jspx_meth_s_text_14 prints one localized message between
      // the double quotes of a JavaScript string literal, giving the browser scripts 15 message
      // variables in total, from RULE_TITLE_DETAIL to BATH_WARNING_DISABLE_SUCCESS.
      out.write("\"></script>\r\n\t\t<script type=\"text/javascript\">\r\n\tvar RULE_TITLE_DETAIL = \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar EDIT_RULE_BASE = \"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_BATCH_SUCCEED = \"");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar CREATE_NOTIFYINFO_SUCCEED = \"");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_NOTIFYINFO_SUCCEED = \"");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_ALARM_SUCCEED = \"");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar ADD_RESOURCE_SUCCEED = \"");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      // The four BATH_WARNING_ENABLE variables are filled from message keys with the matching
      // enable suffixes: none, result, advice and success.
      out.write("\";\r\n\t\r\n\tvar BATH_WARNING_ENABLE = \"");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_ENABLE_RESULT = \"");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_ENABLE_ADVICE = \"");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_ENABLE_SUCCESS = \"");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      // The four BATH_WARNING_DISABLE variables mirror the enable set above, using the disable
      // keys with the same four suffixes.
      out.write("\";\r\n\t\r\n\tvar BATH_WARNING_DISABLE = \"");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_DISABLE_RESULT = \"");
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_DISABLE_ADVICE = \"");
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_DISABLE_SUCCESS = \"");
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      // Closes the script with an onLoad handler that, through a helper object in the parent
      // frame, disables the btnDelete, btnUse and btnNoUse buttons, resizes listFrame to the
      // x-grid-wrap element and enables btnQuery. This runs in the browser after the page loads;
      // the helper and autoResizeFrame are defined outside this page.
      out.write("\";\r\n\t\r\n\tLegoTag.onLoad = function() {\r\n\t\tparent.LegoTag.setDisableds( [ 'btnDelete' ], true);\r\n\t\tparent.LegoTag.setDisableds( [ 'btnUse' ], true);\r\n\t\tparent.LegoTag.setDisableds( [ 'btnNoUse' ], true);\r\n\t\tautoResizeFrame(\"listFrame\",\"x-grid-wrap\");\r\n\t\tparent.LegoTag.setDisabled(\"btnQuery\",false);\t\r\n\t}\r\n</script>\r\n\r\n\t</head>\r\n\t<body>\r\n\r\n\t\t");
      // The search form is written before the grid, and the grid names searchFrm as its sort form,
      // so the form element exists in the page by the time the grid refers to it.
      if (_jspx_meth_s_form_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t<div class=\"x-grid-wrap\" id=\"x-grid-wrap\">\r\n\t\t");
      // The grid and the pager both read remoteNotifyRuleList and are both written inside the
      // x-grid-wrap div, the element the onLoad script measures when resizing the frame.
      if (_jspx_meth_s_grid_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t");
      // Written after the grid so the paging controls appear below the table, inside the same
      // wrapper div.
      if (_jspx_meth_s_page_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t</div>\r\n\t</body>\r\n</html>");
		} catch (java.lang.Throwable t) {
			// SkipPageException only means a tag asked to stop the page, so it is swallowed here;
			// every other throwable is reported.
			if (!(t instanceof javax.servlet.jsp.SkipPageException)){
				// Restores the top-level writer, because an exception thrown inside a buffered tag
				// body may have left out pointing at a nested BodyContent.
				out = _jspx_out;
				// With autoflush on, part of the page may already have been sent. A committed
				// response can no longer be reset, so the buffer is flushed; otherwise it is
				// cleared so error output is not preceded by half a page. An IOException from
				// either call is ignored so the original throwable is still reported.
				if (out != null && out.getBufferSize() != 0)
					try {
						if (response.isCommitted()) {
							out.flush();
						} else {
							out.clearBuffer();
						}
					} catch (java.io.IOException e) {}
				// handlePageException forwards to the container's error handling for the page; if
				// the page context was never created, the throwable is wrapped in a
				// ServletException and thrown instead.
				if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
				else throw new ServletException(t);
			}
		} finally {
			// Runs on every path, including the early returns after SKIP_PAGE and after an
			// exception, so the page context always goes back to the factory; the Jasper factory
			// accepts null here when getPageContext itself failed.
			_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

  /**
   * Renders the head tag with extend set to "all". Like every tag method here it returns true only
   * when doEndTag returns SKIP_PAGE, and _jspService then stops writing the page.
   */
  private boolean _jspx_meth_s_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Tells releaseTag in the finally block whether the handler went back to the pool. It stays
    // false if doEndTag asks to skip the page or anything throws, and then releaseTag releases and
    // destroys the handler instead of leaving it for reuse.
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag that is not nested inside another custom tag.
      _jspx_th_s_head_0.setParent(null);
      _jspx_th_s_head_0.setExtend("all");
      // The start result is not used because this tag has no body in the page; doEndTag is called
      // straight after.
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      // SKIP_PAGE from doEndTag means the tag wants the rest of the page dropped; returning true
      // passes that up, skipping the reuse call below.
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end, so a handler left in a partial
      // state is never handed to the next tag that asks for one.
      _jspx_tagPool_s_head_extend.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      // With reused true, releaseTag leaves the pooled handler alone; with false it calls release
      // on the handler and has the instance manager destroy it.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Prints the context-relative URL of page.js into the first script src; includeParams "none"
   * keeps the current request's parameters from being appended to the URL.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/resources/libs/lego/page.js");
      // Without this setting, Struts could carry query parameters of the list request onto the
      // script URL.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Same as _jspx_meth_s_url_0 but for notifyrule.js, from the same pool; the first handler is
   * already back in the pool when this one is fetched, so the same object may be reused with the
   * new value.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/resources/libs/lego/notifyrule.js");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Prints the message for the key set below into RULE_TITLE_DETAIL. The fifteen s:text methods
   * numbered 0 to 14 share one pool and differ only in the key and in which script variable the
   * surrounding markup opens.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The name is a resource-bundle key looked up through Struts text support for the current
      // locale, not literal text.
      _jspx_th_s_text_0.setName("lego.lab.fault.alarmdetail");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Prints the message for the modify key into EDIT_RULE_BASE, with the same pool, parent and
   * lifecycle as _jspx_meth_s_text_0.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("lego.lab.com.baseinfo.modify");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Prints the batch-delete success message into DEL_BATCH_SUCCEED.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("lego.ver.delbatch.succeed");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Prints the notify-info creation success message into CREATE_NOTIFYINFO_SUCCEED.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("lego.ver.createnotifyinfo.succeed");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Prints the notify-info deletion success message into DEL_NOTIFYINFO_SUCCEED.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("lego.ver.delnotifyinfo.succeed");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Prints the alarm deletion success message into DEL_ALARM_SUCCEED.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("lego.ver.delalarm.succeed");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Prints the resource addition success message into ADD_RESOURCE_SUCCEED, the last of the single
   * messages before the enable and disable sets.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("lego.ver.addresource.succeed");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Prints the base enable warning message into BATH_WARNING_ENABLE, the first of four enable
   * messages.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("lego.ver.warning.enable");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Prints the enable result message into BATH_WARNING_ENABLE_RESULT.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("lego.ver.warning.enable.result");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Prints the enable advice message into BATH_WARNING_ENABLE_ADVICE.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("lego.ver.warning.enable.advice");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Prints the enable success message into BATH_WARNING_ENABLE_SUCCESS.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("lego.ver.warning.enable.success");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Prints the base disable warning message into BATH_WARNING_DISABLE, the first of four disable
   * messages.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("lego.ver.warning.disable");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Prints the disable result message into BATH_WARNING_DISABLE_RESULT.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("lego.ver.warning.disable.result");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Prints the disable advice message into BATH_WARNING_DISABLE_ADVICE.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("lego.ver.warning.disable.advice");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Prints the disable success message into BATH_WARNING_DISABLE_SUCCESS, the last script variable
   * before the onLoad handler.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("lego.ver.warning.disable.success");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Renders the searchFrm form with an empty action around two hidden inputs. Because the tag has
   * a body, the method handles all three doStartTag outcomes: SKIP_BODY writes nothing inside,
   * EVAL_BODY_INCLUDE writes the body straight to out, and any other value sends the body into a
   * BodyContent that the tag can read.
   */
  private boolean _jspx_meth_s_form_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_s_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_s_form_name_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_s_form_0_reused = false;
    try {
      _jspx_th_s_form_0.setPageContext(_jspx_page_context);
      _jspx_th_s_form_0.setParent(null);
      _jspx_th_s_form_0.setId("searchFrm");
      _jspx_th_s_form_0.setName("searchFrm");
      _jspx_th_s_form_0.setAction("");
      int _jspx_eval_s_form_0 = _jspx_th_s_form_0.doStartTag();
      if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Pushes a new BodyContent and points out at it; the matching popBody below restores the
          // enclosing writer, so the two calls must stay paired under the same condition.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_form_0);
        }
        // The body runs at least once and repeats while doAfterBody returns EVAL_BODY_AGAIN; here
        // it holds only the two hidden inputs and the whitespace between them.
        do {
          out.write("\r\n\t\t\t");
          // A true result from a hidden field means its tag asked to skip the page; the form
          // method returns true at once and _jspService stops as well.
          if (_jspx_meth_s_hidden_0(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_s_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          // Any value other than EVAL_BODY_AGAIN ends the loop, so a tag returning SKIP_BODY here
          // runs its body exactly once.
          int evalDoAfterBody = _jspx_th_s_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the writer from before startBufferedBody, done only in the buffered case to
          // match the earlier push.
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag runs whether or not the body was evaluated, so the form can finish its output
      // even when it skipped its body.
      if (_jspx_th_s_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_form_name_id_action.reuse(_jspx_th_s_form_0);
      _jspx_th_s_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_form_0, _jsp_getInstanceManager(), _jspx_th_s_form_0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden input named notifyRuleVO.ruleName with element id ruleName. No value attribute
   * is set, so the Struts hidden tag evaluates the name against the value stack and writes that
   * property as the field's value.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      // The form handler becomes the parent, which is how the hidden field finds the form it
      // belongs to.
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_s_hidden_0.setName("notifyRuleVO.ruleName");
      _jspx_th_s_hidden_0.setId("ruleName");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden input named and identified searchType, whose value comes from the OGNL
   * expression %{#request.searchType}, that is, the request attribute of that name.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_id_name_value.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_form_0);
      _jspx_th_s_hidden_1.setName("searchType");
      _jspx_th_s_hidden_1.setId("searchType");
      // The %{...} wrapper forces the string to be evaluated as an expression rather than used as
      // a literal value.
      _jspx_th_s_hidden_1.setValue("%{#request.searchType}");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_id_name_value.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Renders the checkbox grid over the value-stack collection remoteNotifyRuleList, using
   * searchFrm for sorting and calling btnShow() in the browser when a row is selected. Its body
   * holds seven column tags, each given the grid as parent; whether the body runs once or once per
   * row is decided by the grid's own doStartTag and doAfterBody.
   */
  private boolean _jspx_meth_s_grid_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_s_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_s_grid_sortForm_onselect_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_s_grid_0_reused = false;
    try {
      _jspx_th_s_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_s_grid_0.setParent(null);
      _jspx_th_s_grid_0.setId("grid");
      _jspx_th_s_grid_0.setCheckbox("checkbox");
      _jspx_th_s_grid_0.setList("remoteNotifyRuleList");
      _jspx_th_s_grid_0.setSortForm("searchFrm");
      _jspx_th_s_grid_0.setOnselect("btnShow()");
      int _jspx_eval_s_grid_0 = _jspx_th_s_grid_0.doStartTag();
      if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_grid_0);
        }
        do {
          out.write("\r\n\t\t\t");
          // The call order here is the column order on the page: rule name, status, a hidden
          // expired flag, start time, end time, description, and a second hidden expired flag.
          if (_jspx_meth_s_column_0(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_column_1(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_column_2(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_column_3(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_column_4(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_column_5(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_column_6(_jspx_th_s_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          // If the grid returns EVAL_BODY_AGAIN the seven columns are written again; this loop is
          // the only way the body repeats.
          int evalDoAfterBody = _jspx_th_s_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag is where the grid can use what its columns collected; a SKIP_PAGE here stops the
      // page before the pager is written.
      if (_jspx_th_s_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_grid_sortForm_onselect_list_id_checkbox.reuse(_jspx_th_s_grid_0);
      _jspx_th_s_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_grid_0, _jsp_getInstanceManager(), _jspx_th_s_grid_0_reused);
    }
    return false;
  }

  /**
   * Rule name column, sortable on ruleName, with its heading from the fault name message and a
   * tooltip equal to the rule name. The body writes a link calling detail with the row's id,
   * moMainType and moSubType, sets the row id as the anchor's element id, and shows ruleName as
   * the link text.
   */
  private boolean _jspx_meth_s_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_title_sortField_head_value_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_0_reused = false;
    try {
      _jspx_th_s_column_0.setPageContext(_jspx_page_context);
      _jspx_th_s_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_0.setName("ruleName");
      _jspx_th_s_column_0.setValue("%{ruleName}");
      _jspx_th_s_column_0.setTitle("%{ruleName}");
      // getText inside %{...} resolves the message key when the column is rendered, so the heading
      // follows the request's locale.
      _jspx_th_s_column_0.setHead("%{getText('lego.lab.fault.name')}");
      _jspx_th_s_column_0.setSortField("ruleName");
      int _jspx_eval_s_column_0 = _jspx_th_s_column_0.doStartTag();
      if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_0);
        }
        do {
          // Each property call below sits between single quotes written around it, so the link
          // reads detail('id','main','sub'). For a row with id 7, main type A and sub type B the
          // href becomes javascript:detail('7','A','B');.
          out.write("\r\n\t\t\t\t<a href=\"javascript:detail('");
          if (_jspx_meth_s_property_0(_jspx_th_s_column_0, _jspx_page_context))
            return true;
          // Single characters are written one by one to close one quoted argument, add the comma
          // and open the next.
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_1(_jspx_th_s_column_0, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_2(_jspx_th_s_column_0, _jspx_page_context))
            return true;
          // Closes the argument list and opens the id attribute; the same id property fills both
          // the first detail argument and this attribute.
          out.write("');\" id=\"");
          if (_jspx_meth_s_property_3(_jspx_th_s_column_0, _jspx_page_context))
            return true;
          out.write('"');
          out.write('>');
          if (_jspx_meth_s_property_4(_jspx_th_s_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</a>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_title_sortField_head_value_name.reuse(_jspx_th_s_column_0);
      _jspx_th_s_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_0, _jsp_getInstanceManager(), _jspx_th_s_column_0_reused);
    }
    return false;
  }

  /**
   * Prints the id property resolved against the value stack, the first argument of the detail
   * call; it and the other s:property methods share one pool.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_0);
      _jspx_th_s_property_0.setValue("id");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Prints moMainType as the second argument of the detail call.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_0);
      _jspx_th_s_property_1.setValue("moMainType");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Prints moSubType as the third argument of the detail call.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_0);
      _jspx_th_s_property_2.setValue("moSubType");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Prints id again, this time as the anchor's id attribute.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_0);
      _jspx_th_s_property_3.setValue("id");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Prints ruleName as the visible link text between the anchor tags.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_0);
      _jspx_th_s_property_4.setValue("ruleName");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Status column, 60 wide, sortable on isUseEnable. The tooltip expression picks, in order: the
   * expired message when expiredStatus is true, else the enable message when isUseEnable is true,
   * else the disable message. The body repeats that choice with an s:if and s:else pair, so
   * tooltip and cell text agree.
   */
  private boolean _jspx_meth_s_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_sortField_head_width_value_title_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_1_reused = false;
    try {
      _jspx_th_s_column_1.setPageContext(_jspx_page_context);
      _jspx_th_s_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_1.setName("isUseEnable");
      _jspx_th_s_column_1.setValue("%{isUseEnable}");
      _jspx_th_s_column_1.setTitle("%{expiredStatus?getText('lego.dic.expired'):isUseEnable?getText('lego.lab.com.enable'):getText('lego.lab.com.disable')}");
      _jspx_th_s_column_1.setHead("%{getText('lego.lab.fault.status')}");
      _jspx_th_s_column_1.setSortField("isUseEnable");
      _jspx_th_s_column_1.setWidth("60");
      int _jspx_eval_s_column_1 = _jspx_th_s_column_1.doStartTag();
      if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_1);
        }
        do {
          // The s:if and s:else must stay adjacent siblings under this column, because the else
          // tag acts on the outcome of the if tag just before it.
          out.write("\r\n\t\t\t ");
          if (_jspx_meth_s_if_0(_jspx_th_s_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t ");
          if (_jspx_meth_s_else_0(_jspx_th_s_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_sortField_head_width_value_title_name.reuse(_jspx_th_s_column_1);
      _jspx_th_s_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_1, _jsp_getInstanceManager(), _jspx_th_s_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the expired label in a styled span when expiredStatus is true; when it is false the
   * body is skipped and only the else branch writes anything.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_1);
      _jspx_th_s_if_0.setTest("expiredStatus");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      // For a false test doStartTag returns SKIP_BODY, so the whole block is passed over and only
      // doEndTag runs.
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        do {
          out.write("\r\n\t\t\t    <span style=\"color:#464646\">");
          if (_jspx_meth_s_text_15(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("</span>\r\n\t\t\t ");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Prints the expired message inside the span; its parent is the if tag, yet it draws from the
   * same pool as the script-variable texts.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_15.setName("lego.dic.expired");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Runs only when expiredStatus was false and chooses between enabled and disabled through a
   * nested if and else. Example: expiredStatus false and isUseEnable true gives the enabled span;
   * both false give the disabled span; expiredStatus true gives neither, because this whole else
   * body is skipped.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_1);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_0);
        }
        do {
          out.write("\t\r\n\t\t\t\t");
          // The nested if and else take this else tag as their parent, so their pairing is
          // separate from the outer pair.
          if (_jspx_meth_s_if_1(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_else_1(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * Writes the enabled label in its own styled span when isUseEnable is true.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_s_if_1.setTest("isUseEnable");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_1);
        }
        do {
          out.write("\r\n\t\t\t\t\t<span style=\"color:#008000\">");
          if (_jspx_meth_s_text_16(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("</span>\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Prints the enable message inside the enabled span.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_text_16.setName("lego.lab.com.enable");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Writes the disabled label in a differently styled span when the preceding test on isUseEnable
   * was false.
   */
  private boolean _jspx_meth_s_else_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_1 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_1_reused = false;
    try {
      _jspx_th_s_else_1.setPageContext(_jspx_page_context);
      _jspx_th_s_else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
      if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_1);
        }
        do {
          out.write("\r\n\t\t\t\t\t<span style=\"color:#e83917\">");
          if (_jspx_meth_s_text_17(_jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write("</span>\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
      _jspx_th_s_else_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_1, _jsp_getInstanceManager(), _jspx_th_s_else_1_reused);
    }
    return false;
  }

  /**
   * Prints the disable message inside the disabled span.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      _jspx_th_s_text_17.setName("lego.lab.com.disable");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Hidden grid column named expiredStatus carrying the row's expired flag; hidden is set to true
   * so the grid does not show it. The body prints the same flag as the cell content.
   */
  private boolean _jspx_meth_s_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_hidden_value_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_2_reused = false;
    try {
      _jspx_th_s_column_2.setPageContext(_jspx_page_context);
      _jspx_th_s_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_2.setName("expiredStatus");
      _jspx_th_s_column_2.setHidden("true");
      _jspx_th_s_column_2.setValue("%{expiredStatus}");
      int _jspx_eval_s_column_2 = _jspx_th_s_column_2.doStartTag();
      if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_2);
        }
        do {
          out.write("\r\n\t\t\t \t");
          if (_jspx_meth_s_property_5(_jspx_th_s_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_hidden_value_name.reuse(_jspx_th_s_column_2);
      _jspx_th_s_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_2, _jsp_getInstanceManager(), _jspx_th_s_column_2_reused);
    }
    return false;
  }

  /**
   * Prints expiredStatus as the content of the hidden cell.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_2);
      _jspx_th_s_property_5.setValue("expiredStatus");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Start time column, right aligned and 130 wide, sortable on startTimeStr, with its heading from
   * the start-time message. The body shows startTimeStr for the row.
   */
  private boolean _jspx_meth_s_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_sortField_head_align_value_title_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_3_reused = false;
    try {
      _jspx_th_s_column_3.setPageContext(_jspx_page_context);
      _jspx_th_s_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_3.setName("id");
      _jspx_th_s_column_3.setValue("%{id}");
      _jspx_th_s_column_3.setAlign("right");
      _jspx_th_s_column_3.setTitle("%{startTimeStr==startTimeStr?getText(startTimeStr):getText(startTimeStr)}");
      _jspx_th_s_column_3.setHead("%{getText('lego.lab.com.starttime')}");
      _jspx_th_s_column_3.setSortField("startTimeStr");
      _jspx_th_s_column_3.setWidth("130");
      int _jspx_eval_s_column_3 = _jspx_th_s_column_3.doStartTag();
      if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_3);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_property_6(_jspx_th_s_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_sortField_head_align_value_title_name.reuse(_jspx_th_s_column_3);
      _jspx_th_s_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_3, _jsp_getInstanceManager(), _jspx_th_s_column_3_reused);
    }
    return false;
  }

  /**
   * Prints startTimeStr as the start time cell's text.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_3);
      _jspx_th_s_property_6.setValue("startTimeStr");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * End time column, right aligned and 130 wide, sortable on endTimeStr, with its heading from the
   * end-time message. It draws from the same pool as the start time column, as both set the same
   * attributes, and its body shows endTimeStr.
   */
  private boolean _jspx_meth_s_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_sortField_head_align_value_title_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_4_reused = false;
    try {
      _jspx_th_s_column_4.setPageContext(_jspx_page_context);
      _jspx_th_s_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_4.setName("moMainType");
      _jspx_th_s_column_4.setValue("%{moMainType}");
      _jspx_th_s_column_4.setAlign("right");
      _jspx_th_s_column_4.setHead("%{getText('lego.lab.com.endtime')}");
      _jspx_th_s_column_4.setSortField("endTimeStr");
      _jspx_th_s_column_4.setWidth("130");
      _jspx_th_s_column_4.setTitle("%{endTimeStr==endTimeStr?getText(endTimeStr):getText(endTimeStr)}");
      int _jspx_eval_s_column_4 = _jspx_th_s_column_4.doStartTag();
      if (_jspx_eval_s_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_4);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_property_7(_jspx_th_s_column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_sortField_head_align_value_title_name.reuse(_jspx_th_s_column_4);
      _jspx_th_s_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_4, _jsp_getInstanceManager(), _jspx_th_s_column_4_reused);
    }
    return false;
  }

  /**
   * Prints endTimeStr as the end time cell's text.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_4);
      _jspx_th_s_property_7.setValue("endTimeStr");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Description column, sortable on description, with a tooltip of the description trimmed. The
   * body shows "--" when description equals the empty string and otherwise the description
   * followed by a non-breaking space. Example: "" gives "--"; "disk full" gives "disk full&nbsp;";
   * a description of only spaces is not equal to '' and is printed as it is.
   */
  private boolean _jspx_meth_s_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_title_sortField_head_value_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_5_reused = false;
    try {
      _jspx_th_s_column_5.setPageContext(_jspx_page_context);
      _jspx_th_s_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_5.setName("moSubType");
      _jspx_th_s_column_5.setValue("%{moSubType}");
      _jspx_th_s_column_5.setHead("%{getText('lego.lab.fault.description')}");
      _jspx_th_s_column_5.setSortField("description");
      _jspx_th_s_column_5.setTitle("%{description.trim()}");
      int _jspx_eval_s_column_5 = _jspx_th_s_column_5.doStartTag();
      if (_jspx_eval_s_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_5);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_if_2(_jspx_th_s_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_else_2(_jspx_th_s_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_s_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_title_sortField_head_value_name.reuse(_jspx_th_s_column_5);
      _jspx_th_s_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_5, _jsp_getInstanceManager(), _jspx_th_s_column_5_reused);
    }
    return false;
  }

  /**
   * Tests description against the empty-string literal and, when equal, writes the "--"
   * placeholder as the cell text.
   */
  private boolean _jspx_meth_s_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_5);
      _jspx_th_s_if_2.setTest("description==''");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_2);
        }
        do {
          // The placeholder written for an empty description.
          out.write("\r\n\t\t\t\t --\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
    return false;
  }

  /**
   * Else branch for the description column: runs when the preceding test was false and prints the
   * description.
   */
  private boolean _jspx_meth_s_else_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_2 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_2_reused = false;
    try {
      _jspx_th_s_else_2.setPageContext(_jspx_page_context);
      _jspx_th_s_else_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_5);
      int _jspx_eval_s_else_2 = _jspx_th_s_else_2.doStartTag();
      if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_2);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_8(_jspx_th_s_else_2, _jspx_page_context))
            return true;
          // Appends a non-breaking space after the printed description.
          out.write("&nbsp;\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_2);
      _jspx_th_s_else_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_2, _jsp_getInstanceManager(), _jspx_th_s_else_2_reused);
    }
    return false;
  }

  /**
   * Prints description as the cell text.
   */
  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_2);
      _jspx_th_s_property_8.setValue("description");
      int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Second hidden column named expiredStatus with the same settings as the first, drawing a
   * handler from the same pool; its body prints the flag again.
   */
  private boolean _jspx_meth_s_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_s_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_s_column_hidden_value_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_s_column_6_reused = false;
    try {
      _jspx_th_s_column_6.setPageContext(_jspx_page_context);
      _jspx_th_s_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
      _jspx_th_s_column_6.setName("expiredStatus");
      _jspx_th_s_column_6.setValue("%{expiredStatus}");
      _jspx_th_s_column_6.setHidden("true");
      int _jspx_eval_s_column_6 = _jspx_th_s_column_6.doStartTag();
      if (_jspx_eval_s_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_column_6);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_9(_jspx_th_s_column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t ");
          int evalDoAfterBody = _jspx_th_s_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_column_hidden_value_name.reuse(_jspx_th_s_column_6);
      _jspx_th_s_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_column_6, _jsp_getInstanceManager(), _jspx_th_s_column_6_reused);
    }
    return false;
  }

  /**
   * Prints expiredStatus inside the second hidden cell.
   */
  private boolean _jspx_meth_s_property_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_column_6);
      _jspx_th_s_property_9.setValue("expiredStatus");
      int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }

  /**
   * Renders the pager for remoteNotifyRuleList, reading paging values through the names start,
   * pageSize and total and calling pageSearch() in the browser when a page link is clicked, with
   * border off. It has no body, so only doStartTag and doEndTag run.
   */
  private boolean _jspx_meth_s_page_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_s_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_s_page_start_onpageclick_list_id_pageSize_total_border.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_s_page_0_reused = false;
    try {
      _jspx_th_s_page_0.setPageContext(_jspx_page_context);
      _jspx_th_s_page_0.setParent(null);
      _jspx_th_s_page_0.setId("page1");
      _jspx_th_s_page_0.setStart("start");
      _jspx_th_s_page_0.setList("remoteNotifyRuleList");
      _jspx_th_s_page_0.setOnpageclick("pageSearch()");
      _jspx_th_s_page_0.setPageSize("pageSize");
      _jspx_th_s_page_0.setTotal("total");
      _jspx_th_s_page_0.setBorder("false");
      int _jspx_eval_s_page_0 = _jspx_th_s_page_0.doStartTag();
      if (_jspx_th_s_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the pool only after a normal end, as with every other tag here; this is the
      // last tag on the page.
      _jspx_tagPool_s_page_start_onpageclick_list_id_pageSize_total_border.reuse(_jspx_th_s_page_0);
      _jspx_th_s_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_page_0, _jsp_getInstanceManager(), _jspx_th_s_page_0_reused);
    }
    return false;
  }
}
