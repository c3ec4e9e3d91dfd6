/*
 * Renders a popup HTML page where the user ticks portal configuration entries in checkbox groups
 * and saves the choice by Ajax. _jspService reads the request attribute currentIds once, prints it
 * into a script variable and passes it down a chain of private helpers, each of which drives one
 * custom tag: window, then form, iterator, fieldset and checkbox group, plus a button area holding
 * save and cancel buttons. Each helper borrows a tag handler from a per-tag pool built in
 * _jspInit, sets its parent and attributes, and runs the start, body and end cycle. A helper
 * returns true when its tag asks to skip the rest of the page, and every caller passes that up by
 * returning at once. The pools are released in _jspDestroy, so _jspInit must run before any
 * request is served.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.custom.portal;

import javax.servlet.ServletException;

public final class listPortalCfg_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Factory shared by every instance of this page class. It supplies the page context for each
   * request and the JSP application context from which the expression factory is taken.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Records the included header page as a dependency of this page, each path paired with a long
   * value. The container reads it through getDependants so that it can check the include together
   * with this page.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The capacity of 1 matches the single entry put in below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1520907480523L));
  }

  /**
   * Returns the shared static map itself rather than a copy, so any caller sees the same entries
   * as every other instance.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * One handler pool per tag and attribute set, and every helper method borrows from exactly one
   * of them. The lego_button pool serves both the save and cancel buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_onEnter_id_focus;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_iterator_value_status_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_fieldset;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_checkboxgroup;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonarea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button;

  /**
   * Marked volatile so that the double-checked locking in the getters below publishes a fully
   * built object to other threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Lazily fetches the expression factory from the application context. The unlocked first check
   * keeps later calls from synchronizing at all.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // The second check inside the lock stops two threads that both saw null from creating the
        // factory twice.
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy pattern as the expression factory. Every helper's finally block calls this getter,
   * so the first tag release of the first request creates the instance manager.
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
   * Creates each pool from the servlet config. Helpers call get on these fields without checking
   * them, so a request served before this runs would fail on a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_onEnter_id_focus = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_iterator_value_status_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_fieldset = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_checkboxgroup = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool. After this the pools are not meant to serve further
   * requests.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form_onEnter_id_focus.release();
    _jspx_tagPool_s_iterator_value_status_id.release();
    _jspx_tagPool_lego_fieldset.release();
    _jspx_tagPool_lego_checkboxgroup.release();
    _jspx_tagPool_lego_buttonarea.release();
    _jspx_tagPool_lego_button.release();
  }

  /**
   * Writes the page head and script, then the window body, stopping early if any tag signals
   * SKIP_PAGE. Any other Throwable is handed to the page's error handling, and the page context is
   * returned in every case.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context is created, so the writer obtained from it encodes with UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, no session (so session stays null), an 8192-byte buffer and
      // autoflush on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // Keeps the top-level writer so that the catch block can still reach it after nested tags
      // have swapped writers.
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n<html>\r\n<head>\r\n");

  // Requires the attribute currentIds to be set on the request before this page runs. Calling
  // toString on an absent attribute throws, and the catch block below routes that to the page's
  // error handling.
  String currentIds = request.getAttribute("currentIds").toString();

      out.write("\r\n<title></title>\r\n");
      // A true result means the head tag ended with SKIP_PAGE. Returning here ends rendering,
      // while the finally block still releases the page context.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      out.write("\r\n<style type=\"text/css\">\r\n.x-popup-window {\r\n\tpadding: 0 2px 0 2px;\r\n}\r\n.x-fieldset-wrap {\r\n\tmargin-bottom: 1px;\r\n}\r\n</style>\r\n<script type=\"text/javascript\">\r\nvar currentIds = \"");
      out.print( currentIds );
      // The emitted script posts the form with id savePortal to savePortal.do. On success it shows
      // a localized message, then in that message's callback reloads the parent's funcFrm frame
      // and closes this popup window.
      out.write("\";\r\nfunction saveMyPortals(){\r\n\tvar form = document.getElementById(\"savePortal\");\r\n\tLegoTag.Msg.wait();\r\n\tLegoTag.Ajax.request({\r\n\t\turl : \"savePortal.do\",\r\n\t\tform : form,\r\n\t\tsuccess : function(action) {\r\n\t\t\tLegoTag.Msg.succeed(\"");
      // The text tag's output lands inside the JavaScript string passed to LegoTag.Msg.succeed.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\",function(){\r\n\t\t\tparent.funcFrm.location=WEB_ROOT_ABS_PATH + \"/cbb/custom/mainPortal.do\";\r\n\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t});\t\t\r\n\t\t}\r\n\t});\r\n}\r\n</script>\r\n<style>\r\n.x-fieldset-wrap{\r\n margin-bottom:5px;\r\n_background:#f1f1f1;\r\n_border:1px solid #D2D4D5!important;\r\n}\r\n</style>\r\n</head>\r\n<body>\r\n");
      // The window helper receives the request so it can read the User-Agent header, and
      // currentIds so the checkbox groups can be preselected.
      if (_jspx_meth_lego_window_0(_jspx_page_context, request, currentIds))
        return;
      out.write("\r\n</body>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is a deliberate stop, so it ends the page silently without error
      // handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            // A committed response can no longer be reset, so whatever is buffered is flushed.
            // Otherwise the partial page is discarded so that error output starts clean.
            // IOExceptions from either step are ignored so the original Throwable is still
            // reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With no page context, the failure happened before getPageContext returned, so the
        // Throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on success, on early return and on error, so the page context is always handed back
      // to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * The head tag takes no body, so only doEndTag's result matters. Returns true when it ends with
   * SKIP_PAGE.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler goes back into the pool. When releaseTag in the finally block
    // sees false, for example after an exception or a SKIP_PAGE return, it disposes of the handler
    // instead of leaving it pooled.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // The SKIP_PAGE return comes before reuse, so that handler never goes back into the pool.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the message found under the key set below and returns true on SKIP_PAGE. The caller
   * places this output inside the success message of saveMyPortals.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("lego.ver.custom.selectComp");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Drives the window tag. Its body writes a div with optional browser-specific styling, then the
   * form and the button area, repeating while the tag's doAfterBody returns EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_lego_window_0(javax.servlet.jsp.PageContext _jspx_page_context, javax.servlet.http.HttpServletRequest request, java.lang.String currentIds)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext =_jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      // SKIP_BODY leaves the body out entirely. EVAL_BODY_INCLUDE writes the body straight to the
      // current writer, and any other value sends it into a BodyContent buffer that the tag itself
      // handles.
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody makes out point at the buffer that the tag reads. The matching popBody after
          // the loop restores the enclosing writer for the rest of the page.
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_window_0.doInitBody();
        }
        do {
          out.write("\r\n\t<div style=\"margin: 5px;");

									
							 // The User-Agent header is read once. If it is absent,
							 // the extra styling is left out. The extra
							 // background and border go in only when "MSIE 6.0" appears and
							 // neither "MSIE 7" nor "MSIE 8" does, which matches the
							 // underscore-prefixed rules in the head style block.
							 String userAgent = request.getHeader("User-Agent");
							 // For example, "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1)"
							 // gets the background and border, while a header holding both "MSIE
							 // 6.0" and "MSIE 8.0" does not.
							 if (userAgent != null && userAgent.indexOf("MSIE 6.0") > -1 
								&& userAgent.indexOf("MSIE 8") == -1
								&& userAgent.indexOf("MSIE 7") == -1) {
							
          out.write("\r\n\tbackground:#f1f1f1;\r\n\tborder:1px solid #D2D4D5!important;\r\n\t");
 }
          out.write("\"> \r\n\t");
          // A true result returns from inside the loop, passing the skip up to _jspService. The
          // finally block still releases the window handler.
          if (_jspx_meth_lego_form_0(_jspx_th_lego_window_0, _jspx_page_context, currentIds))
            return true;
          out.write("\r\n\t\t</div>\r\n\t\t");
          if (_jspx_meth_lego_buttonarea_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n");
          // Each repeat of the body writes the div, form and buttons again and reads the
          // User-Agent header again.
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Reached only when no nested helper requested a skip. The handler returns to the pool only
      // after its end tag finishes without SKIP_PAGE.
      if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }
    return false;
  }

  /**
   * Drives the form tag nested in the window. Its body holds the iterator and is buffered or
   * included according to doStartTag's result, as in the window helper.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context, java.lang.String currentIds)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_onEnter_id_focus.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      // The id savePortal is the element that the page's saveMyPortals() looks up and posts.
      // Pressing Enter in the form runs that same function.
      _jspx_th_lego_form_0.setId("savePortal");
      _jspx_th_lego_form_0.setFocus("btnCancel_input");
      _jspx_th_lego_form_0.setOnEnter("saveMyPortals()");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t");
          if (_jspx_meth_s_iterator_0(_jspx_th_lego_form_0, _jspx_page_context, currentIds))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_form_onEnter_id_focus.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Iterates the value listPortalConfig, which Struts resolves against its value stack. It exposes
   * each element as configs and the loop status as st, and emits one fieldset per element.
   */
  private boolean _jspx_meth_s_iterator_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context, java.lang.String currentIds)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:iterator
    org.apache.struts2.views.jsp.IteratorTag _jspx_th_s_iterator_0 = (org.apache.struts2.views.jsp.IteratorTag) _jspx_tagPool_s_iterator_value_status_id.get(org.apache.struts2.views.jsp.IteratorTag.class);
    boolean _jspx_th_s_iterator_0_reused = false;
    try {
      _jspx_th_s_iterator_0.setPageContext(_jspx_page_context);
      _jspx_th_s_iterator_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_iterator_0.setId("configs");
      // The status variable st supplies the index used for each checkbox group's id further down.
      _jspx_th_s_iterator_0.setStatus("st");
      _jspx_th_s_iterator_0.setValue("listPortalConfig");
      // When the collection is empty, no fieldsets or checkbox groups are written, and the form is
      // left holding only whitespace.
      int _jspx_eval_s_iterator_0 = _jspx_th_s_iterator_0.doStartTag();
      if (_jspx_eval_s_iterator_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_iterator_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_iterator_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_iterator_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_fieldset_0(_jspx_th_s_iterator_0, _jspx_page_context, currentIds))
            return true;
          out.write("\r\n\t\t");
          // The iterator returns EVAL_BODY_AGAIN while more elements remain, so this loop runs
          // once per element.
          int evalDoAfterBody = _jspx_th_s_iterator_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_iterator_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_iterator_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_iterator_value_status_id.reuse(_jspx_th_s_iterator_0);
      _jspx_th_s_iterator_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_iterator_0, _jsp_getInstanceManager(), _jspx_th_s_iterator_0_reused);
    }
    return false;
  }

  /**
   * Wraps one checkbox group per iterated element inside a fieldset tag, whose parent is the
   * iterator.
   */
  private boolean _jspx_meth_lego_fieldset_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_iterator_0, javax.servlet.jsp.PageContext _jspx_page_context, java.lang.String currentIds)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_lego_fieldset_0 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_lego_fieldset.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_lego_fieldset_0_reused = false;
    try {
      _jspx_th_lego_fieldset_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_fieldset_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_iterator_0);
      int _jspx_eval_lego_fieldset_0 = _jspx_th_lego_fieldset_0.doStartTag();
      if (_jspx_eval_lego_fieldset_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_fieldset_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_fieldset_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_fieldset_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_checkboxgroup_0(_jspx_th_lego_fieldset_0, _jspx_page_context, currentIds))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_fieldset_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_fieldset_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_fieldset_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_fieldset.reuse(_jspx_th_lego_fieldset_0);
      _jspx_th_lego_fieldset_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_fieldset_0, _jsp_getInstanceManager(), _jspx_th_lego_fieldset_0_reused);
    }
    return false;
  }

  /**
   * Renders the checkboxes for the current element. The list "top" is the element at the top of
   * the value stack, each option's key is its id, and its label is the localized text for its
   * title.
   */
  private boolean _jspx_meth_lego_checkboxgroup_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_fieldset_0, javax.servlet.jsp.PageContext _jspx_page_context, java.lang.String currentIds)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext =_jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkboxgroup
    com.hs.lego.ui.tag.CheckboxGroupTag _jspx_th_lego_checkboxgroup_0 = (com.hs.lego.ui.tag.CheckboxGroupTag) _jspx_tagPool_lego_checkboxgroup.get(com.hs.lego.ui.tag.CheckboxGroupTag.class);
    boolean _jspx_th_lego_checkboxgroup_0_reused = false;
    try {
      _jspx_th_lego_checkboxgroup_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkboxgroup_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_fieldset_0);
      // Evaluated on every pass: for the third element, st.index is 2, giving the id cfgid_2. The
      // ids are unique per group, while every group shares the name cfgid, so all ticked values
      // are submitted under one parameter.
      _jspx_th_lego_checkboxgroup_0.setId((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("cfgid_${st.index}", java.lang.String.class, _jspx_page_context, null, false));
      _jspx_th_lego_checkboxgroup_0.setName("cfgid");
      _jspx_th_lego_checkboxgroup_0.setListValue("%{getText(title)}");
      _jspx_th_lego_checkboxgroup_0.setList("top");
      // Every group receives the same currentIds string as its value, and this is what preselects
      // the matching boxes.
      _jspx_th_lego_checkboxgroup_0.setValue(currentIds);
      _jspx_th_lego_checkboxgroup_0.setListKey("id");
      int _jspx_eval_lego_checkboxgroup_0 = _jspx_th_lego_checkboxgroup_0.doStartTag();
      if (_jspx_th_lego_checkboxgroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_checkboxgroup.reuse(_jspx_th_lego_checkboxgroup_0);
      _jspx_th_lego_checkboxgroup_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkboxgroup_0, _jsp_getInstanceManager(), _jspx_th_lego_checkboxgroup_0_reused);
    }
    return false;
  }

  /**
   * Drives the button area inside the window, writing the save button and then the cancel button,
   * and passing up a skip from either.
   */
  private boolean _jspx_meth_lego_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext =_jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonarea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonarea_0_reused = false;
    try {
      _jspx_th_lego_buttonarea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      int _jspx_eval_lego_buttonarea_0 = _jspx_th_lego_buttonarea_0.doStartTag();
      if (_jspx_eval_lego_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_buttonarea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_buttonarea_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t");
          if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonarea_0, _jspx_page_context))
            return true;
          out.write('\r');
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_lego_buttonarea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_buttonarea.reuse(_jspx_th_lego_buttonarea_0);
      _jspx_th_lego_buttonarea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonarea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonarea_0_reused);
    }
    return false;
  }

  /**
   * Save button: it calls saveMyPortals(), the same function that Enter in the form triggers.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext =_jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonarea_0);
      _jspx_th_lego_button_0.setId("btnConfirm");
      _jspx_th_lego_button_0.setOnclick("saveMyPortals()");
      // The label is resolved through getText with the common save key, so it follows the
      // request's locale.
      _jspx_th_lego_button_0.setValue("%{getText('lego.lab.com.save')}");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Cancel button: it closes the popup without posting anything.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext =_jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonarea_0);
      _jspx_th_lego_button_1.setId("btnCancel");
      _jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close()");
      _jspx_th_lego_button_1.setValue("%{getText('lego.lab.com.cancel')}");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }
}
