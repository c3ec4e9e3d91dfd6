/*
 * Renders the online-users admin page as HTML, with a head and a body built by a chain of tag
 * helper methods. The head holds inline script with localized texts and functions that force the
 * selected user's session offline through a POST to /cbb/admin/downUsr.do. The body is a panel
 * with a toolbar button, a grid of sessions from "listAdmin", a pager, a search form and a hidden
 * field carrying the current session id. Tag handlers come from per-signature pools that _jspInit
 * creates and _jspDestroy releases. Every _jspx_meth_ helper returns true when a tag asks to skip
 * the rest of the page, and each caller then returns at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.security;

import javax.servlet.ServletException;

/**
 * A servlet for one page: the container calls _jspInit once, then _jspService once per request,
 * possibly from several threads, and finally _jspDestroy. The only state that requests share is
 * the tag pools and the two lazily built helpers, so request data must stay in locals and the page
 * context.
 */
public final class onlinelist_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances of the page. It hands out and takes back the PageContext for each
   * request, and it gives access to the application context that the expression factory comes
   * from.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Returned by getDependants so that the container can tell this page depends on the included
   * header.jsp.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The capacity of 1 matches the single entry added below. If another file is included, it
    // needs its own put here.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The path is relative to the web application root, and the paired long value is what the
    // container compares when it checks that dependency.
    _jspx_dependants.put("/pages/common/header.jsp", 1520407224188L);
  }

  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_and_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_and_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_and_value_and_includeParams_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_and_title_and_refreshUrl_and_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolbar_and_id_and_border;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_and_value_and_onclick_and_needAuth_and_id_and_iconCls_and_disabled_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_and_sortForm_and_onselect_and_list_and_id_and_disabled_and_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_and_value_and_name_and_hidden_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_and_value_and_title_and_sortField_and_name_and_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_and_title_and_sortField_and_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_and_title_and_sortField_and_head_and_align;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_page_and_total_and_start_and_pageSize_and_onpageclick_and_list_and_id_and_border_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_and_method_and_id_and_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_and_value_and_name_nobody;

  /**
   * Volatile, so that the double-checked locking in _jsp_getExpressionFactory publishes a fully
   * built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same reason. It is read through _jsp_getInstanceManager in every helper's
   * finally block.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the factory on first use with double-checked locking. The unsynchronized null test
   * keeps later calls lock-free, and the second test inside the lock stops two threads that both
   * saw null from each building one. It needs getServletConfig, so it only works after the servlet
   * has been initialized.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily obtains the instance manager the same way as the expression factory. releaseTag uses it
   * to dispose of any tag handler that is not returned to its pool.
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
   * Runs once before any request, and every pool field must be set here. The helpers call get on
   * these fields without a null check, so a missing line here would make that tag throw a
   * NullPointerException on every request.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_and_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_and_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_and_value_and_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_and_title_and_refreshUrl_and_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_toolbar_and_id_and_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_and_value_and_onclick_and_needAuth_and_id_and_iconCls_and_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_and_sortForm_and_onselect_and_list_and_id_and_disabled_and_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_and_value_and_name_and_hidden_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_and_value_and_title_and_sortField_and_name_and_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_and_title_and_sortField_and_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_and_title_and_sortField_and_head_and_align = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_page_and_total_and_start_and_pageSize_and_onpageclick_and_list_and_id_and_border_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_and_method_and_id_and_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_and_value_and_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Mirrors _jspInit, releasing each pool once the container retires the servlet so that the
   * pooled handlers are let go. Any pool added to _jspInit needs a matching release here.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_s_text_and_name_nobody.release();
    _jspx_tagPool_s_property_and_value_nobody.release();
    _jspx_tagPool_s_url_and_value_and_includeParams_nobody.release();
    _jspx_tagPool_lego_panel_and_title_and_refreshUrl_and_id.release();
    _jspx_tagPool_lego_toolbar_and_id_and_border.release();
    _jspx_tagPool_lego_button_and_value_and_onclick_and_needAuth_and_id_and_iconCls_and_disabled_nobody.release();
    _jspx_tagPool_lego_grid_and_sortForm_and_onselect_and_list_and_id_and_disabled_and_checkbox.release();
    _jspx_tagPool_lego_column_and_value_and_name_and_hidden_nobody.release();
    _jspx_tagPool_lego_column_and_value_and_title_and_sortField_and_name_and_head.release();
    _jspx_tagPool_lego_column_and_title_and_sortField_and_head.release();
    _jspx_tagPool_lego_column_and_title_and_sortField_and_head_and_align.release();
    _jspx_tagPool_lego_page_and_total_and_start_and_pageSize_and_onpageclick_and_list_and_id_and_border_nobody.release();
    _jspx_tagPool_lego_form_and_method_and_id_and_action.release();
    _jspx_tagPool_s_hidden_and_value_and_name_nobody.release();
  }

  /**
   * Writes the whole page for one request in document order: static text and tag helpers
   * alternate, first the head, then the script, then the body panel. Any helper returning true
   * ends rendering early. The finally block returns the page context on every path, including
   * those early returns and exceptions.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    // Stays null because getPageContext is called with needsSession false, so this page never
    // creates or joins an HTTP session itself.
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Must come before getPageContext, because the writer is obtained there and the charset has
      // to be known before any output is encoded.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page, no session, an 8192-character buffer, and autoFlush
      // true. So the buffer is flushed when it fills, instead of throwing an overflow, and once
      // 8192 characters have gone out the response is committed.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // Kept as a separate reference because the catch block may run after out has been swapped
      // for a body buffer, and it needs the page-level writer.
      _jspx_out = out;

      // Each of these writes emits a leading line break found in the page source before <html>.
      // They are harmless but appear in the output.
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // Every helper call follows this pattern: a true result means some tag's doEndTag returned
      // SKIP_PAGE, so nothing further is written. The finally block still releases the page
      // context.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The localized text from the next helper lands between the two quote characters written
      // here, so it becomes the value of the JavaScript variable USER_DELETE_CONFIRM.
      out.write("\r\n\t\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\tvar USER_DELETE_CONFIRM = \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar USER_DELETE_CONFIRM_DELETE = \"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // down() takes the first selected row of grid g1. The grid uses radio selection, so at most
      // one row can be selected. It formats the localized pattern from the next helper with that
      // row's userName through String.format.
      out.write("\";\r\n\t\t\tfunction down() {\t\t\t\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"g1\");\r\n\t\t\t\tvar strdow = \"");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // The first entry of msgArr is the text from s_text_3, and the two empty entries complete
      // the array passed to LegoTag.Msg.warning.
      out.write("\";\r\n\t\t\t\tvar strmsg = String.format(strdow, record[0].userName);\r\n\t\t\t\tvar delurl=WEB_ROOT_ABS_PATH + \"/cbb/admin/downUsr.do?\";\r\n\t\t\t\tvar msgArr= [\"");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // On a 'yes' answer the script shows a wait box and posts the row's hidden session value as
      // userInfo and its userName as username. On success it shows the s_text_4 message, then
      // reassigns the location of funcFrm to itself to reload that frame.
      out.write("\",\"\",\"\"];;\r\n\t\t\t\tLegoTag.Msg.warning(msgArr, function(btn)\r\n\t\t\t\t{\r\n\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\turl : delurl,\r\n\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\"userInfo\" : record[0].session ,\r\n\t\t\t\t\t\t\t\"username\" : record[0].userName\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t\tLegoTag.Msg.succeed(\"");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      // btnShow runs on every grid selection. With exactly one row selected whose session equals
      // the hidden currentsession value, it disables btnDown. In every other case it enables it.
      // For example, selecting your own session row disables the button, and selecting another
      // user's row enables it.
      out.write("\",function(){\r\n\t\t\t\t\t\t\t\t\tLegoTag.getDocument(\"funcFrm\").location=LegoTag.getDocument(\"funcFrm\").location;\r\n\t\t\t\t\t\t\t\t});\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\tfunction refreshs()\r\n\t\t\t{\r\n\t\t\t\tdocument.location=WEB_ROOT_ABS_PATH + \"/cbb/admin/onlineList.do\";\r\n\t\t\t}\r\n\t\t\tfunction btnShow() {\r\n\t\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"g1\").length;\r\n\t\t\t\tvar downBtns=['btnDown'];\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"g1\");\r\n\t\t\t\tvar currentsesid=document.getElementById(\"currentsession\").value;\r\n\t\t\t\tif(gridSelLen==1)\r\n\t\t\t\t{\r\n\t\t\t\t\tif(record[0].session==currentsesid)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.setDisableds(downBtns, true);\t\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.setDisableds(downBtns, false);\t\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setDisableds(downBtns, false);\t\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\tLegoTag.onLoad = function() {\r\n\t\t\t\tvar CS_NAME_F = \"");
      // Writes the value of cfNameHF into the CS_NAME_F string inside the onLoad handler.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // On load, the script finds the first element with class x-tool-refresh and sets its onclick
      // attribute to the built string.
      out.write("\";\r\n\t\t\t\tvar str =\"location.href=\"+WEB_ROOT_ABS_PATH+\"'/cbb/admin/onlineList.do';\";\r\n\t\t\t\tvar cla = Ext.select(\".x-tool-refresh\");\r\n\t\t\t\tcla.first().set({ \"onclick\": str });\r\n\t\t\t}\r\n\t\t</script>\t\r\n\t\t<script type=\"text/javascript\" src=\"");
      // Writes the URL for page.js as the src attribute. includeParams is set to none, so the
      // current request's parameters are not appended to it.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\r\n\t</head>\r\n\t<body>\r\n\t\t");
      // Renders the whole visible body. Its nested helpers write the toolbar, grid, pager, form
      // and hidden field inside the panel.
      if (_jspx_meth_lego_panel_0(_jspx_page_context))
        return;
      out.write("\r\n\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException only means a tag stopped the page on purpose, so it is swallowed and
      // the output written so far stands.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 would mean the writer is unbuffered, so there would be nothing to
        // flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once headers have been sent the buffer cannot be discarded, so the partial page is
            // flushed. Otherwise it is cleared, so that the error output does not follow
            // half-written HTML.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // A null page context means the failure happened before getPageContext returned. Then
        // there is no page-level handler, and the throwable is wrapped in a ServletException
        // instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE. It gives the page
      // context and its writer back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag, which has no body. Like every helper, it borrows a handler from its
   * pool, binds it to the page context and a parent, runs doStartTag and doEndTag, and returns
   * true only when doEndTag answers SKIP_PAGE. The reused flag decides in the finally block
   * whether the handler went back to the pool or must be released through the instance manager.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag. Nested helpers instead pass the enclosing tag
      // received as their first argument.
      _jspx_th_lego_head_0.setParent(null);
      // The start result is not checked because this tag has no body, so only the end result
      // matters.
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler is returned to the pool only after a normal end. On SKIP_PAGE or an exception
      // the flag stays false, and releaseTag disposes of the handler instead of pooling it.
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // Runs however the block exits. It receives the reused flag so that a handler already back
      // in the pool is not released a second time.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the key lego.lab.com.confirm into the USER_DELETE_CONFIRM script
   * variable.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // Set after the parent is bound and before doStartTag. A handler reused from the pool keeps
      // its old attributes until they are overwritten, so this pool must only serve tags that set
      // name.
      _jspx_th_s_text_0.setName("lego.lab.com.confirm");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the text for lego.ver.confirmbox.quesion into USER_DELETE_CONFIRM_DELETE. It uses the
   * same pool and steps as s_text_0, with a different key.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("lego.ver.confirmbox.quesion");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized pattern for lego.lab.msg.usr.downusr.do into strdow. down() later fills
   * its placeholder with the selected userName.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("lego.lab.msg.usr.downusr.do");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the text for lego.lab.msg.usr.downusr.exec as the first element of msgArr, which the
   * warning box in down() shows.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("lego.lab.msg.usr.downusr.exec");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the text for lego.lab.msg.usr.downusr.ok into the success callback of the offline
   * request, shown before funcFrm is reloaded.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("lego.lab.msg.usr.downusr.ok");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the value that the Struts expression cfNameHF resolves to. It is a top-level tag, so
   * its parent is null.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_and_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("cfNameHF");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_and_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the context-relative URL for /resources/libs/lego/page.js into the script tag's src
   * attribute.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_and_value_and_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/resources/libs/lego/page.js");
      // none keeps request parameters out of the generated URL, so the script's address stays the
      // same whatever the page was requested with.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_and_value_and_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Renders panel p1, and its body writes all the other body content. doStartTag picks one of
   * three ways to handle the body: SKIP_BODY drops it, EVAL_BODY_INCLUDE writes it straight
   * through, and any other value starts a buffered body that the tag gets to process. doAfterBody
   * may ask for the body to be written again.
   */
  private boolean _jspx_meth_lego_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_and_title_and_refreshUrl_and_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent(null);
      _jspx_th_lego_panel_0.setId("p1");
      // The title and the refresh URL /cbb/admin/onlineList.do are handed to the tag as plain
      // strings, and the title keeps its %{...} form.
      _jspx_th_lego_panel_0.setTitle("%{getText('lego.lab.usr.onlineusrlist')}");
      _jspx_th_lego_panel_0.setRefreshUrl("/cbb/admin/onlineList.do");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // After this call, getOut on the page context returns the body buffer. So the nested
          // helpers, which each fetch their writer from the page context, write into this panel's
          // buffer as well.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_panel_0);
        }
        do {
          out.write("\r\n\t\t\t");
          // The panel is passed down so that each child can set it as its parent tag. A true
          // result from any child ends the panel at once with true.
          if (_jspx_meth_lego_toolbar_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t<div class=\"x-grid-wrap\">\r\n\t\t\t");
          if (_jspx_meth_lego_grid_0((javax.servlet.jsp.tagext.JspTag)_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_page_0((javax.servlet.jsp.tagext.JspTag)_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t</div>\r\n\t\t\t");
          if (_jspx_meth_lego_form_0((javax.servlet.jsp.tagext.JspTag)_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_hidden_0((javax.servlet.jsp.tagext.JspTag)_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          // EVAL_BODY_AGAIN repeats the whole loop, including all child tags. Any other result
          // leaves the loop.
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The end tag runs even when the body was skipped, and it can still stop the page.
      if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_panel_and_title_and_refreshUrl_and_id.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders toolbar tb1 without a border and places the down button in a one-cell table inside it.
   * The body handling mirrors the panel's: it may be skipped, included directly or buffered, and
   * it may be repeated while doAfterBody returns EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_lego_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_lego_toolbar_and_id_and_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_lego_toolbar_0_reused = false;
    try {
      _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
      // The parent is the panel handler passed in as a generic JspTag and cast back to Tag.
      _jspx_th_lego_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_toolbar_0.setId("tb1");
      _jspx_th_lego_toolbar_0.setBorder("false");
      int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
      if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_toolbar_0);
        }
        do {
          out.write("\r\n\t\t\t\t<table>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          // The toolbar is passed as the button's parent. A true result here stops the toolbar,
          // the panel and the page in turn.
          if (_jspx_meth_lego_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\t\t\t\t\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_toolbar_and_id_and_border.reuse(_jspx_th_lego_toolbar_0);
      _jspx_th_lego_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolbar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Renders button btnDown, which calls down() on click. It starts disabled and is only switched
   * on by btnShow when a row is selected.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_and_value_and_onclick_and_needAuth_and_id_and_iconCls_and_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      // The permission key that the button tag is given through needAuth. What the tag does with
      // it is up to the tag.
      _jspx_th_lego_button_0.setNeedAuth("lego.sys.onlineUserMgr.down");
      _jspx_th_lego_button_0.setValue("%{getText('lego.lab.usr.down')}");
      _jspx_th_lego_button_0.setOnclick("down()");
      _jspx_th_lego_button_0.setId("btnDown");
      _jspx_th_lego_button_0.setIconCls("x-tbar-offline");
      // Passed as the string "true". Until the grid selection fires btnShow, the button cannot
      // trigger down() with nothing selected.
      _jspx_th_lego_button_0.setDisabled("true");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_and_value_and_onclick_and_needAuth_and_id_and_iconCls_and_disabled_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders grid g1 from the listAdmin list. The radio mode allows one selected row, which is why
   * the script only reads record[0]. Selecting a row calls btnShow().
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_and_sortForm_and_onselect_and_list_and_id_and_disabled_and_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_grid_0.setId("g1");
      _jspx_th_lego_grid_0.setList("listAdmin");
      _jspx_th_lego_grid_0.setCheckbox("radio");
      _jspx_th_lego_grid_0.setOnselect("btnShow()");
      // Names the search form rendered by _jspx_meth_lego_form_0 (id searchFrm). The grid tag is
      // given that id to use for its sorting.
      _jspx_th_lego_grid_0.setSortForm("searchFrm");
      // An expression string comparing each row's session with currentUsrSessionId, the same value
      // that the hidden currentsession field carries to the script.
      _jspx_th_lego_grid_0.setDisabled("session==currentUsrSessionId");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_grid_0);
        }
        // The six columns are written in a fixed order. The first two are hidden and exist only so
        // that the script can read userID and session from the selected row.
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\t\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\t\t\t\t\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\t\t\t\t\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_and_sortForm_and_onselect_and_list_and_id_and_disabled_and_checkbox.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * A hidden column named userID holding each row's userID. It is not shown, but it is part of the
   * row data that the grid exposes.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_and_value_and_name_and_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("userID");
      _jspx_th_lego_column_0.setValue("%{userID}");
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_and_value_and_name_and_hidden_nobody.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * A hidden column named session. It supplies record[0].session, which btnShow compares with the
   * current session and down() posts as userInfo.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_and_value_and_name_and_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      // The name must stay session, because the page script reads exactly that property of the
      // selected row.
      _jspx_th_lego_column_1.setName("session");
      _jspx_th_lego_column_1.setValue("%{session}");
      _jspx_th_lego_column_1.setHidden("true");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_and_value_and_name_and_hidden_nobody.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * The visible user name column. It is sortable on userName, and its cell body is the s:property
   * output nested below.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_and_value_and_title_and_sortField_and_name_and_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setName("userName");
      _jspx_th_lego_column_2.setValue("%{userName}");
      _jspx_th_lego_column_2.setSortField("userName");
      _jspx_th_lego_column_2.setHead("%{getText('lego.lab.usr.username')}");
      // The title is given the userName expression as well, so it carries the same value that the
      // body writes.
      _jspx_th_lego_column_2.setTitle("%{userName}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_2);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The column is passed as the parent, so the property output lands in whatever writer
          // the column set up: its buffer, or the grid's writer when the body is included
          // directly.
          if (_jspx_meth_s_property_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_and_value_and_title_and_sortField_and_name_and_head.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the userName of the current row as the column's cell body. Its parent is the enclosing
   * column, not the grid.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_and_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_1.setValue("userName");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_and_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * The IP address column, sortable on ipAdr. It sets no name attribute, which is why it uses a
   * pool separate from the named columns.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_and_title_and_sortField_and_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setSortField("ipAdr");
      _jspx_th_lego_column_3.setHead("%{getText('lego.lab.com.ipaddres')}");
      _jspx_th_lego_column_3.setTitle("%{ipAdr}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_3);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_and_title_and_sortField_and_head.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the current row's ipAdr inside the IP address column.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_and_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_2.setValue("ipAdr");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_and_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * The login time column, sortable on loginDate and aligned right. Its pool is shared with
   * column_5, which sets the same four attributes.
   */
  private boolean _jspx_meth_lego_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_and_title_and_sortField_and_head_and_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_4.setTitle("%{loginDate}");
      _jspx_th_lego_column_4.setSortField("loginDate");
      _jspx_th_lego_column_4.setHead("%{getText('lego.lab.usr.logintime')}");
      _jspx_th_lego_column_4.setAlign("right");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_4);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_and_title_and_sortField_and_head_and_align.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Writes the current row's loginDate inside the login time column.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_and_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      _jspx_th_s_property_3.setValue("loginDate");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_and_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * The stay time column, sortable on stayTime and aligned left. It takes a handler from the same
   * pool as column_4, so all four attributes are set again here.
   */
  private boolean _jspx_meth_lego_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_and_title_and_sortField_and_head_and_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_5.setTitle("%{stayTime}");
      _jspx_th_lego_column_5.setSortField("stayTime");
      _jspx_th_lego_column_5.setHead("%{getText('lego.lab.usr.staytime')}");
      _jspx_th_lego_column_5.setAlign("left");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_5);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_and_title_and_sortField_and_head_and_align.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Writes the current row's stayTime inside the stay time column.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_and_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_property_4.setValue("stayTime");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_and_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Renders pager page1 for the same listAdmin list as the grid, so both work on one result.
   * Clicking a page calls pageSearch().
   */
  private boolean _jspx_meth_lego_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_lego_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_lego_page_and_total_and_start_and_pageSize_and_onpageclick_and_list_and_id_and_border_nobody.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_page_0.setList("listAdmin");
      _jspx_th_lego_page_0.setId("page1");
      _jspx_th_lego_page_0.setOnpageclick("pageSearch()");
      // start, pageSize and total are passed to the pager tag as property names in string form.
      _jspx_th_lego_page_0.setStart("start");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setTotal("total");
      _jspx_th_lego_page_0.setBorder("false");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_th_lego_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_page_and_total_and_start_and_pageSize_and_onpageclick_and_list_and_id_and_border_nobody.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }

  /**
   * Renders form searchFrm, which posts to onlineList.do relative to the current path. The grid's
   * sortForm attribute refers to it by this id.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_and_method_and_id_and_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_form_0.setMethod("post");
      _jspx_th_lego_form_0.setId("searchFrm");
      _jspx_th_lego_form_0.setAction("onlineList.do");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_form_0);
        }
        // The body is only whitespace, so the form carries no fields of its own here.
        do {
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form_and_method_and_id_and_action.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Renders a hidden field named currentsession holding currentUsrSessionId. btnShow reads an
   * element with id currentsession to compare against the selected row's session.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_and_value_and_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      // It is nested in the panel, so its markup goes into the panel's body output, after the
      // form.
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_s_hidden_0.setName("currentsession");
      _jspx_th_s_hidden_0.setValue("%{currentUsrSessionId}");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_and_value_and_name_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }
}
