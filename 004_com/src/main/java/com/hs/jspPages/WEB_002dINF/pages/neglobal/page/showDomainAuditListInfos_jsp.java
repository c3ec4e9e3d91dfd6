/*
 * Renders the domain whitelist management page for one device. The output is an HTML document
 * whose head script holds localized messages, paging values and the browser functions that add,
 * query, delete, import and export whitelist entries, and whose body is a panel holding a toolbar,
 * a selectable grid of entries and a pager. _jspService writes the static markup in document order
 * and hands each custom tag to a private method. That method takes a handler from one of the
 * instance's tag pools, configures it, runs its callbacks and returns it to the pool; a true
 * result means the tag asked to skip the rest of the page, and every caller then returns at once.
 * The pools are built in _jspInit and released in _jspDestroy, while the expression factory and
 * instance manager are created lazily on first use.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import javax.servlet.ServletException;

import org.apache.jasper.runtime.PageContextImpl;

/**
 * Servlet whose service method produces the page; implementing JspSourceDependent lets the
 * container ask which included files this page depends on.
 */
public final class showDomainAuditListInfos_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory that hands out and reclaims the per-request page context in _jspService and
   * supplies the application context used by _jsp_getExpressionFactory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each statically included file to a millisecond modification timestamp; the container
   * compares these with the files on disk to decide whether this page is stale.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Initial capacity 1 because exactly one dependency, the shared header page, is recorded
    // below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The long is a recorded modification time, not a version; once header.jsp changes on disk its
    // timestamp no longer matches this value.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521258352114L));
  }

  /**
   * One pool per tag type and attribute combination; handlers with the same attribute set share a
   * pool, so all fourteen s:text tags draw from _jspx_tagPool_s_text_name. These fields are
   * assigned only in _jspInit, so no tag method may run before it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_var_includeParams;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  /**
   * Holds the property tags without escaping that write dwid, deviceId and domainWhite inside grid
   * cells and the row delete link.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  /**
   * Holds the property tags with JavaScript escaping: the three deviceId values written into
   * script string literals and the deviceId argument of each row's delete link.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_escapeJavaScript_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_panel_title_nobody_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_toolbar_id_border;
  /**
   * Pool for toolbar buttons that set no disabled attribute: create, import and export all.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_needAuth_button_value_onclick_id_iconCls_nobody;
  /**
   * Pool for toolbar buttons that set a disabled attribute: delete and export, which start
   * disabled, and delete all, which is set to "false".
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_disabled_button_value_onclick_id_iconCls_nobody;
  /**
   * Pool for the toolbar's search form, which has a method, id, onEnter handler and action.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_form_method_name_id_onEnter_action_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_textfield_width_name_id_maxlength_maxLengthText_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_button_value_onclick_iconCls_id_nobody;
  /**
   * Pool for the grid that lists entries with a checkbox per row.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid_select_auto_list_id_width_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid_column_name_hidden_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid_column_title_name_width_sortField_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid_column_head_width_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  /**
   * Pool for the pager under the grid; it holds PageTag handlers.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid_pager_postForm_total_start_pageSize_method_list_id_border;
  /**
   * Holds FormTag handlers for the pager's nested form despite the field's prefix; that form sets
   * only a name and an action.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_form_action_name_nobody;
  /**
   * Pool for the two hidden fields inside the pager's form.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_id_name_nobody;

  /**
   * volatile is what makes the double-checked locking in _jsp_getExpressionFactory correct:
   * without it another thread could see a non-null reference to an object that is not yet fully
   * built.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Same lazy pattern as above; every tag method's finally block calls _jsp_getInstanceManager, so
   * the first tag rendered on the first request creates it.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself rather than a copy, so a caller that changes it changes the
   * dependency data seen by every instance.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked lazy creation: the unlocked null test keeps later calls free of locking, and
   * the second test inside the lock stops two threads that both saw null from each building a
   * factory.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JSP application context of this servlet's ServletContext,
          // so it uses the EL setup registered for the whole web application.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Resolved from the servlet configuration with the same two-step locking; releaseTag uses it to
   * dispose of handlers that were not put back into a pool.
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
   * Creates every pool from the servlet configuration, which also supplies each pool's settings;
   * this must finish before _jspService, because every tag method calls get on one of these
   * fields.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_var_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_escapeJavaScript_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_panel_title_nobody_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_toolbar_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_needAuth_button_value_onclick_id_iconCls_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_disabled_button_value_onclick_id_iconCls_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_form_method_name_id_onEnter_action_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_textfield_width_name_id_maxlength_maxLengthText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_button_value_onclick_iconCls_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_select_auto_list_id_width_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_column_name_hidden_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_column_title_name_width_sortField_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_column_head_width_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_pager_postForm_total_start_pageSize_method_list_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_form_action_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_id_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases all 21 pools when the servlet is taken out of service, so that the handlers they
   * still hold are released as well.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head.release();
    _jspx_tagPool_s_url_var_includeParams.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_s_property_value_escapeJavaScript_nobody.release();
    _jspx_tagPool_ui_panel_title_nobody_id.release();
    _jspx_tagPool_ui_toolbar_id_border.release();
    _jspx_tagPool_needAuth_button_value_onclick_id_iconCls_nobody.release();
    _jspx_tagPool_disabled_button_value_onclick_id_iconCls_nobody.release();
    _jspx_tagPool_ui_form_method_name_id_onEnter_action_nobody.release();
    _jspx_tagPool_ui_textfield_width_name_id_maxlength_maxLengthText_nobody.release();
    _jspx_tagPool_ui_button_value_onclick_iconCls_id_nobody.release();
    _jspx_tagPool_grid_select_auto_list_id_width_checkbox.release();
    _jspx_tagPool_grid_column_name_hidden_nobody.release();
    _jspx_tagPool_grid_column_title_name_width_sortField_head_nobody.release();
    _jspx_tagPool_grid_column_head_width_name_nobody.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_grid_pager_postForm_total_start_pageSize_method_list_id_border.release();
    _jspx_tagPool_s_form_action_name_nobody.release();
    _jspx_tagPool_s_hidden_id_name_nobody.release();
  }

  /**
   * Writes the page top to bottom: content type, page context, the head with its script, then the
   * body panel. Every tag call that returns true ends the method early, and the finally block
   * still gives back the page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    // out and _jspx_out start as null and are set only after the page context exists; the catch
    // block tests for null because getPageContext itself may throw.
    javax.servlet.jsp.JspWriter out = null;
    // Keeps the page-level writer for the catch block, which flushes or clears exactly this writer
    // whatever the tags did.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context and writer are obtained, because a charset applies only to a
      // writer created after it is set.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, no session required, an 8192-character buffer and autoflush.
      // With autoflush, a full buffer is sent to the client and commits the response, which
      // decides the branch taken in the catch block.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n<html>\r\n\t<head>\r\n\t\t");
      // The head tag writes inside <head>; a true result means it asked to skip the page, so
      // nothing after it, not even the closing tags, is written.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      out.write("\r\n\t\r\n\t<script\r\n\t\t\tsrc=\"");
      // The URL tag's output becomes the src of a script element, so the jQuery file is loaded
      // before the inline script that follows.
      if (_jspx_meth_s_url_var_includeParams_0(_jspx_page_context))
        return;
      out.write("\"></script>\r\n\t\t\t\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\r\n\t\t    var DOMAIN_ADD = '");
      // Each s:text result is written between single quotes, so the localized message becomes a
      // JavaScript string literal; DOMAIN_ADD is later the title of the add window.
      if (_jspx_meth_s_text_name_0(_jspx_page_context))
        return;
      out.write("'; \r\n\t\t    \r\n\t\t    var CONFIRM = '");
      // CONFIRM is the title of both confirmation dialogs, the one for deleting selected or single
      // entries and the one for deleting all.
      if (_jspx_meth_s_text_name_1(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var DOMAIN_CONFIRM_DEL = '");
      // DOMAIN_CONFIRM_DEL is the question shown by batchDelDomainWhitelist before it sends any
      // delete request.
      if (_jspx_meth_s_text_name_2(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var DOMAIN_CONFIRM_DELALL = '");
      // DOMAIN_CONFIRM_DELALL is the question shown by batchDelAllDomainWhitelist before it sends
      // its request.
      if (_jspx_meth_s_text_name_3(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar PAGE_START = \"");
      // Evaluated against session scope only; a missing attribute is coerced to an empty String by
      // EL, so PAGE_START becomes "" rather than "null".
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${sessionScope.start}", java.lang.String.class, _jspx_page_context, null, false));
      out.write("\";\r\n\t\t\tvar PAGE_SIZE = \"");
      // Uses the session value when present, otherwise an attribute named pageSize looked up
      // through the page, request, session and application scopes in turn. Example: no session
      // pageSize and a request attribute "20" gives PAGE_SIZE "20"; a session value "50" would
      // win.
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", java.lang.String.class, _jspx_page_context, null, false));
      out.write("\";\t\r\n\t\t    \r\n\t\t    var DOMAIN_DEL_RESULT = '");
      // DOMAIN_DEL_RESULT is the title of the result window opened when the delete request answers
      // "failure".
      if (_jspx_meth_s_text_name_4(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var DOMAIN_IMPORT = '");
      // DOMAIN_IMPORT is the title of the window opened by importDomainWhiteList.
      if (_jspx_meth_s_text_name_5(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar DOMAIN_EXPORT = '");
      // DOMAIN_EXPORT is a message string made available to the page script.
      if (_jspx_meth_s_text_name_6(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar TIP_INFO = '");
      // TIP_INFO and IS_IMPORTING are paired as title and text of the alert in
      // exportAllDomainWhiteList.
      if (_jspx_meth_s_text_name_7(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar IS_IMPORTING = '");
      // The text for IS_IMPORTING is the message key whose suffix is the same code that
      // exportAllDomainWhiteList compares against the server's response.
      if (_jspx_meth_s_text_name_8(_jspx_page_context))
        return;
      // Script part: domainBtnShow disables delete and export when !grid.length is true, that is
      // with zero selected rows, and enables them with one or more. checkDomainWhite rejects input
      // longer than 63 characters, then requires repeats of a letter, digit or dot followed by up
      // to 62 letters, digits or hyphens, so "a-b.c" passes and "-ab" fails. addWhiteDomainList
      // clears the hidden filter field first, so the refresh after adding posts no domain filter.
      out.write("';\r\n\t\t\t\r\n\t\t\tfunction domainBtnShow(){\r\n\t\t\t\tvar grid = LegoTag.getGridSelectedData(\"domainWhiteListGrid\");\r\n\t\t\t\tLegoTag.setDisableds(['domainWhitelist_btnDel'],!grid.length);\r\n\t\t\t\tLegoTag.setDisableds(['domainWhitelist_btnExport'],!grid.length);\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction domainSimpleQuery(){\r\n\t\t\t\tvar domainWhite = document.getElementById(\"domainWhite\").value;\r\n\t\t\t\tvar isValidPass = checkDomainWhite(domainWhite.toLowerCase());\r\n\t\t\t\tvar queryForm = document.getElementById(\"simpleDomainSearchForm\");\r\n\t\t\t    queryForm.submit();\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction checkDomainWhite(domainWhite) {\r\n\t\t\t\tif (domainWhite.length > 63) {\r\n\t\t\t\t\treturn false;\r\n\t\t\t\t}\r\n\t\t\t\tvar regex = /^([a-z0-9\\.][-a-z0-9]{0,62})+$/;\r\n\t\t\t\tif (!regex.test(domainWhite)) {\r\n\t\t\t\t\treturn false;\r\n\t\t\t\t}\r\n\t\t\t\treturn true;\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction addWhiteDomainList() {\r\n\t\t\t   Ext.getDom('pagewhitelistDomain').value = '';//清空搜索框\r\n\t\t\t   LegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/neglobalconf/business/addWhiteDomainList.do?deviceId=\"+");
      // The quote characters written around the property turn the device id into a string literal
      // that the script appends to the add-window URL.
      out.write('\'');
      // The property tag is set to escape for JavaScript, so quotes or backslashes in the id
      // cannot end the literal early.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write('\'');
      // Opens the add window (300 high, 550 wide) and calls domainRefresh when it closes.
      // domainRefresh re-submits domainSearchFrm to the list action with the device id read from
      // the hidden field. batchDelDomainWhitelist resolves its rows through getDomainRecord, then
      // after a "yes" builds two arrays in row order, so dwids[i] and domainWhites[i] always
      // describe the same row.
      out.write(", \"addWhiteDomainList\", \"title=\"+ DOMAIN_ADD +\",height=300,width=550\", false, function(){domainRefresh();} );\r\n\t\t\t}\r\n\t\t\t\r\n\t\t    function domainRefresh(){\r\n  \t\t\t    var refForm = document.getElementById('domainSearchFrm');\r\n  \t\t\t    var deviceId = document.getElementById('domainPageDeviceId').value;\r\n  \t\t\t    refForm.action = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showWhiteDomainList.do?deviceId=\" +deviceId;\r\n  \t\t\t    refForm.submit();\r\n  \t\t    }\r\n  \t\t    \r\n\t       function batchDelDomainWhitelist(dwid,deviceId) {\r\n\t\t\t     var record = getDomainRecord(dwid);\r\n\t\t\t     LegoTag.Msg.confirm(CONFIRM, DOMAIN_CONFIRM_DEL, function(btn) {\r\n\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\t\tvar dwids = new Array();\r\n\t\t\t\t\t\tvar domainWhites = new Array();\r\n\t\t\t\t\t\tfor (var i = 0; i < record.length; i++) {\r\n\t\t\t\t\t\t\tdwids.push(record[i].dwid);\r\n\t\t\t\t\t\t\tdomainWhites.push(record[i].domainWhite);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tLegoTag.Msg.wait('");
      // The wait text shown while the delete request is running.
      if (_jspx_meth_s_text_name_9(_jspx_page_context))
        return;
      // Posts both arrays to the delete action. The plain text "success" hides the wait box and
      // reloads the list; "failure" hides it and opens the result window at BATCH_URL; any other
      // text leaves the wait box showing. A transport error shows an 'error' alert.
      // getDomainRecord with an empty id returns the grid's selected rows.
      out.write("');\r\n\t\t\t\t\t\tExt.Ajax.request({\r\n\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/neglobalconf/business/deleteWhiteDomainList.do?deviceId=' + deviceId,\r\n\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\tdwids : dwids,\r\n\t\t\t\t\t\t\t\tdomainWhites : domainWhites\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t     var info = response.responseText;\r\n\t\t\t\t\t\t\t     if (info == \"success\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t     \tdomainRefresh();\r\n\t\t\t\t\t\t\t     } else if (info == \"failure\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t         LegoTag.frameWindow(BATCH_URL,\"delNotifyRuleResult\", \"title = \" + DOMAIN_DEL_RESULT  + \", height=500, width=650\", false);\r\n\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t          });\r\n\t       \r\n          }\r\n          \r\n          function getDomainRecord(dwid) {\r\n             if (!dwid) {\r\n");
      // With an id, getDomainRecord scans every grid row until it reaches an empty slot and
      // returns a one-element array for the first matching dwid, or nothing when no row matches.
      // batchDelAllDomainWhitelist asks with DOMAIN_CONFIRM_DELALL before doing anything.
      out.write("                 return LegoTag.getGridSelectedData(\"domainWhiteListGrid\");\r\n             }\r\n             var allData = LegoTag.getGridAllData(\"domainWhiteListGrid\");\r\n             for (var i = 0; allData[i]; i++) {\r\n                if (allData[i].dwid == dwid) {\r\n                    return new Array(allData[i]);\r\n                }\r\n             }\r\n         }\r\n\t       function batchDelAllDomainWhitelist(deviceId) {\r\n\t\t\t     LegoTag.Msg.confirm(CONFIRM, DOMAIN_CONFIRM_DELALL, function(btn) {\r\n\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\t\tLegoTag.Msg.wait('");
      // Same message key as the single delete's wait text, so both delete flows show the same
      // progress message.
      if (_jspx_meth_s_text_name_10(_jspx_page_context))
        return;
      // Delete all posts no parameters, only the device id in the URL. "success" reloads the list,
      // while "failure" just hides the wait box and opens no result window. importDomainWhiteList
      // opens the import window (266 high, 700 wide) and reloads the list when it closes.
      out.write("');\r\n\t\t\t\t\t\tExt.Ajax.request({\r\n\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/neglobalconf/business/deleteAllDomainWhiteList.do?deviceId='+deviceId,\r\n\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t     var info = response.responseText;\r\n\t\t\t\t\t\t\t     if (info == \"success\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t     \tdomainRefresh();\r\n\t\t\t\t\t\t\t     } else if (info == \"failure\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t          });\r\n\t       \r\n          } \r\n         // 导入\r\n         function importDomainWhiteList(deviceId) \r\n\t\t\t{\r\n\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showImportWhiteDomainList.do?deviceId=\"+deviceId, \"importDomainWhiteList\", \"title=\" + DOMAIN_IMPORT + \",height=266,width=700\", false, function(){domainRefresh();} );\r\n");
      // Export shows a wait box, then joins the selected dwids with a comma after each one, so
      // rows 3 and 7 give "3,7,", trailing comma included.
      out.write("\t\t\t}\r\n\t\t\t\r\n\t\t// 导出 \r\n\t\tfunction exportDomainWhiteList() \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"domainWhiteListGrid\");\r\n\t\t\t\tvar ids = \"\";\r\n\t\t\t\tfor(var i=0,len=record.length;i<len;i++)\r\n\t\t\t\t{\r\n\t\t\t\t\tids= ids + record[i].dwid + \",\"\r\n\t\t\t\t}\r\n\t\t\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/exportWhiteDomainList.do?deviceId=\"+'");
      // The device id in the export URL comes from this server-rendered property, not from the
      // deviceId argument the toolbar passes to the function.
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      // Export sends a synchronous request with a 2400000 ms (40 minute) timeout. The response
      // text is used as a file name for the download action, the browser navigates there, and the
      // wait box is hidden 5000 ms later. exportAllDomainWhiteList builds the same URL without
      // domainIds.
      out.write("'+\"&domainIds=\"+ids;\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl :showUrl,\r\n\t\t\t\t\tsync:true,\r\n\t\t\t\t\ttimeout:2400000,\r\n\t\t\t\t\tsuccess : function(response, options){\r\n\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/downloadNameFile.do?downFileName=\"+info;\t\r\n\t\t\t\t\t\tdocument.location = exportUrl;\r\n\t\t\t\t\t\tsetTimeout(function(){LegoTag.Msg.hide();},5000);\r\n\t\t\t  \t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\t// 导出全部 \r\n\t\t\tfunction exportAllDomainWhiteList()\r\n\t\t\t{\r\n\t\t\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/exportWhiteDomainList.do?deviceId=\"+");
      out.write('\'');
      // Written between quotes again and escaped for JavaScript, like the other device id values
      // placed in the script.
      if (_jspx_meth_s_property_2(_jspx_page_context))
        return;
      out.write('\'');
      // Export all shows no wait box beforehand and uses a 24000000 ms timeout. A response equal
      // to the special code shows the TIP_INFO / IS_IMPORTING alert and stops; any other text is
      // treated as a file name and downloaded the same way as a selected export.
      out.write(";\t\t\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl :showUrl,\r\n\t\t\t\t\tsync:true,\r\n\t\t\t\t\ttimeout:24000000,\r\n\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\tif(info == \"731046\")\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t  LegoTag.Msg.alert(TIP_INFO, IS_IMPORTING);\r\n\t\t\t\t\t\t  return;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/downloadNameFile.do?downFileName=\"+info;\t\r\n\t\t\t\t\t\tdocument.location = exportUrl;\r\n\t\t\t\t\t\tsetTimeout(function(){LegoTag.Msg.hide();},5000);\r\n\t\t\t \t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n          \r\n\t\t</script>\r\n\t</head>\r\n\t<body style=\"overflow-y:auto\">\r\n\t\t");
      // The panel tag renders the whole visible body: toolbar, grid and pager. It returns true
      // when any tag inside it asked to skip the page.
      if (_jspx_meth_ui_panel_0(_jspx_page_context))
        return;
      // The closing body and html tags are written only when no tag ended the page early.
      out.write("\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is a deliberate stop by a tag, so it skips error handling and keeps
      // whatever output was already produced.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 means output went straight to the client and there is nothing left to
        // clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the output already sent cannot be withdrawn, so the
            // rest of the buffer is flushed instead.
            if (response.isCommitted()) {
              out.flush();
            } else {
              // Still uncommitted: the partial page is discarded so any error output starts on a
              // clean response.
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // IOExceptions from flushing or clearing are ignored above so that t, the original
        // failure, is the one reported. Without a page context it is wrapped in a
        // ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on normal completion, on every early return after a skip-page tag and after
      // exceptions, so the page context always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag and shows the sequence every tag method here follows: take a handler from
   * its pool, set page context and parent, set attributes, run doStartTag and doEndTag, then put
   * it back into the pool. It returns true only when doEndTag answers SKIP_PAGE, which the caller
   * takes as an order to stop rendering.
   */
  private boolean _jspx_meth_s_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler is back in its pool; if doEndTag skips the page or anything
    // throws, releaseTag sees false and disposes of the handler instead of leaving it half-used.
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag; nested tags below pass their enclosing handler here
      // instead.
      _jspx_th_s_head_0.setParent(null);
      // The result is not used because this tag's body is never evaluated; only doEndTag's answer
      // matters.
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // reuse is reached only after a normal end, so the pool never receives a handler that failed
      // mid-render.
      _jspx_tagPool_s_head.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      // Runs on every path; the flag tells releaseTag whether the handler already went back to the
      // pool or must be released and destroyed through the instance manager.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the jQuery script file used as the src of the first script element.
   */
  private boolean _jspx_meth_s_url_var_includeParams_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_var_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      // A path within the web application; the URL tag resolves it against the application's
      // context path.
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/jquery-1.12.4.min.js");
      // "none" keeps the current request's parameters out of the generated script URL.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_var_includeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the add-window title into DOMAIN_ADD.
   */
  private boolean _jspx_meth_s_text_name_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // A resource bundle key looked up by the text tag; a missing key changes only the text
      // shown, not the page structure.
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.neglobal.domainaudit.add");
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
   * Writes the shared confirmation dialog title into CONFIRM.
   */
  private boolean _jspx_meth_s_text_name_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.public.window.title.confirm");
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
   * Writes the single-delete confirmation question into DOMAIN_CONFIRM_DEL.
   */
  private boolean _jspx_meth_s_text_name_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.confirm");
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
   * Writes the delete-all confirmation question into DOMAIN_CONFIRM_DELALL.
   */
  private boolean _jspx_meth_s_text_name_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.confirm.deleteall");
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
   * Writes the delete result window title into DOMAIN_DEL_RESULT.
   */
  private boolean _jspx_meth_s_text_name_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.del.result");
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
   * Writes the import window title into DOMAIN_IMPORT.
   */
  private boolean _jspx_meth_s_text_name_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.title.import");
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
   * Writes the export title into DOMAIN_EXPORT.
   */
  private boolean _jspx_meth_s_text_name_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.title.export");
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
   * Writes the generic information title into TIP_INFO, used for the export-all alert.
   */
  private boolean _jspx_meth_s_text_name_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.public.window.title.info");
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
   * Writes the alert text into IS_IMPORTING; exportAllDomainWhiteList shows it when the response
   * matches the code this key ends with.
   */
  private boolean _jspx_meth_s_text_name_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("lego.err.731046");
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
   * Writes the current device id inside the add-window URL literal; the quotes around it come from
   * the caller.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_escapeJavaScript_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("deviceId");
      // Escaping is required because the value lands inside a JavaScript string literal in the
      // page script.
      _jspx_th_s_property_0.setEscapeJavaScript(true);
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_escapeJavaScript_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the progress text for the single delete's wait box directly into a LegoTag.Msg.wait
   * call.
   */
  private boolean _jspx_meth_s_text_name_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.isDelOperIng");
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
   * Writes the same progress text for the delete-all wait box; it shares the key with the single
   * delete.
   */
  private boolean _jspx_meth_s_text_name_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("com.hs.vsm.secservice.neglobal.domainwhitelist.isDelOperIng");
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
   * Writes the escaped device id into the export URL, between the quotes the surrounding script
   * supplies.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_escapeJavaScript_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("deviceId");
      _jspx_th_s_property_1.setEscapeJavaScript(true);
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_escapeJavaScript_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Writes the escaped device id into the export-all URL; the caller writes the surrounding quotes
   * as separate characters.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_escapeJavaScript_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent(null);
      _jspx_th_s_property_2.setValue("deviceId");
      _jspx_th_s_property_2.setEscapeJavaScript(true);
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_escapeJavaScript_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Renders the body panel. It uses the full body-tag protocol because it has content, and it
   * returns true as soon as the toolbar, grid or pager reports a skipped page.
   */
  private boolean _jspx_meth_ui_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_ui_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_ui_panel_title_nobody_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_ui_panel_0_reused = false;
    try {
      _jspx_th_ui_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_panel_0.setParent(null);
      _jspx_th_ui_panel_0.setId("p1");
      // The title is an expression for the tag to evaluate, looking up localized text with getText
      // rather than a fixed string.
      _jspx_th_ui_panel_0.setTitle("%{getText('com.hs.vsm.secservice.neglobal.domainaudit.whilelist')}");
      int _jspx_eval_ui_panel_0 = _jspx_th_ui_panel_0.doStartTag();
      // SKIP_BODY from doStartTag drops the panel's content entirely and goes straight to
      // doEndTag.
      if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any result other than EVAL_BODY_INCLUDE means the tag wants its body buffered, so a
        // BodyContent is pushed and becomes out until it is popped again.
        if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          // doInitBody runs once, after the body content is attached and before the first pass
          // over the body.
          _jspx_th_ui_panel_0.doInitBody();
        }
        // A do-while because the body is written at least once; it repeats only while doAfterBody
        // returns EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t\t");
          if (_jspx_meth_ui_toolbar_0(_jspx_th_ui_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t<div id=\"gridFrm\">\r\n\t\t\t<div class=\"x-grid-wrap\">\r\n\t\t\t");
          if (_jspx_meth_grid_select_0(_jspx_th_ui_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_grid_pager_0(_jspx_th_ui_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t</div>\r\n\t\t</div>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_ui_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer; only the buffered case pushed one, so only that case
        // pops.
        if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag runs after the body loop whether or not the body was evaluated.
      if (_jspx_th_ui_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ui_panel_title_nobody_id.reuse(_jspx_th_ui_panel_0);
      _jspx_th_ui_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_panel_0, _jsp_getInstanceManager(), _jspx_th_ui_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders the toolbar inside the panel: six buttons in a left div, then the search form floated
   * right.
   */
  private boolean _jspx_meth_ui_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_ui_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_ui_toolbar_id_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_ui_toolbar_0_reused = false;
    try {
      _jspx_th_ui_toolbar_0.setPageContext(_jspx_page_context);
      // The panel handler passed in becomes the parent, so the toolbar can find its enclosing
      // panel.
      _jspx_th_ui_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
      _jspx_th_ui_toolbar_0.setId("tb1");
      _jspx_th_ui_toolbar_0.setBorder("false");
      int _jspx_eval_ui_toolbar_0 = _jspx_th_ui_toolbar_0.doStartTag();
      if (_jspx_eval_ui_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_toolbar_0.doInitBody();
        }
        do {
          // The button order here is the order on screen: create, delete, delete all, import,
          // export, export all.
          out.write("\r\n\t\t  <div>\r\n\t\t\t");
          if (_jspx_meth_needAuth_button_0(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_disabled_button_0(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t   ");
          if (_jspx_meth_disabled_button_1(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_needAuth_button_1(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_disabled_button_2(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_needAuth_button_2(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t</div>\r\n\t\t \t<div style=\"float:right;\">\r\n\t\t\t");
          if (_jspx_meth_ui_form_0(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t    </div>\r\n\t    ");
          int evalDoAfterBody = _jspx_th_ui_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ui_toolbar_id_border.reuse(_jspx_th_ui_toolbar_0);
      _jspx_th_ui_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_toolbar_0, _jsp_getInstanceManager(), _jspx_th_ui_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Create button; its click runs addWhiteDomainList.
   */
  private boolean _jspx_meth_needAuth_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_needAuth_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_needAuth_button_value_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_needAuth_button_0_reused = false;
    try {
      _jspx_th_needAuth_button_0.setPageContext(_jspx_page_context);
      _jspx_th_needAuth_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      // The same permission key is set on every toolbar button and tested by isAuthority for each
      // row's delete link, so all of them depend on the same authority.
      _jspx_th_needAuth_button_0.setNeedAuth("atic.bis.globalPolicy.domainwhitelistConfig");
      _jspx_th_needAuth_button_0.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.create')}");
      // The handler name must match the function defined in the head script.
      _jspx_th_needAuth_button_0.setOnclick("addWhiteDomainList()");
      _jspx_th_needAuth_button_0.setId("domainWhitelist_btnAdd");
      _jspx_th_needAuth_button_0.setIconCls("x-tbar-add");
      int _jspx_eval_needAuth_button_0 = _jspx_th_needAuth_button_0.doStartTag();
      if (_jspx_th_needAuth_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_needAuth_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_needAuth_button_0);
      _jspx_th_needAuth_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_needAuth_button_0, _jsp_getInstanceManager(), _jspx_th_needAuth_button_0_reused);
    }
    return false;
  }

  /**
   * Delete button. It starts disabled and is enabled by domainBtnShow once at least one row is
   * selected, because its id matches the one that function toggles.
   */
  private boolean _jspx_meth_disabled_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_disabled_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_disabled_button_value_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_disabled_button_0_reused = false;
    try {
      _jspx_th_disabled_button_0.setPageContext(_jspx_page_context);
      _jspx_th_disabled_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      _jspx_th_disabled_button_0.setNeedAuth("atic.bis.globalPolicy.domainwhitelistConfig");
      _jspx_th_disabled_button_0.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.delete')}");
      // When the dwid argument is empty at click time, getDomainRecord falls back to the selected
      // rows, which is how this button deletes a selection.
      _jspx_th_disabled_button_0.setOnclick("batchDelDomainWhitelist('%{dwid}','%{deviceId}')");
      _jspx_th_disabled_button_0.setId("domainWhitelist_btnDel");
      _jspx_th_disabled_button_0.setIconCls("x-tbar-del");
      _jspx_th_disabled_button_0.setDisabled("true");
      int _jspx_eval_disabled_button_0 = _jspx_th_disabled_button_0.doStartTag();
      if (_jspx_th_disabled_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_disabled_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_disabled_button_0);
      _jspx_th_disabled_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_disabled_button_0, _jsp_getInstanceManager(), _jspx_th_disabled_button_0_reused);
    }
    return false;
  }

  /**
   * Delete-all button, explicitly not disabled, so it works without any selection.
   */
  private boolean _jspx_meth_disabled_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_disabled_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_disabled_button_value_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_disabled_button_1_reused = false;
    try {
      _jspx_th_disabled_button_1.setPageContext(_jspx_page_context);
      _jspx_th_disabled_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      _jspx_th_disabled_button_1.setNeedAuth("atic.bis.globalPolicy.domainwhitelistConfig");
      _jspx_th_disabled_button_1.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.delete.all')}");
      _jspx_th_disabled_button_1.setOnclick("batchDelAllDomainWhitelist('%{deviceId}')");
      _jspx_th_disabled_button_1.setId("domainWhitelist_btnDelAll");
      _jspx_th_disabled_button_1.setIconCls("x-tbar-del");
      _jspx_th_disabled_button_1.setDisabled("false");
      int _jspx_eval_disabled_button_1 = _jspx_th_disabled_button_1.doStartTag();
      if (_jspx_th_disabled_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_disabled_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_disabled_button_1);
      _jspx_th_disabled_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_disabled_button_1, _jsp_getInstanceManager(), _jspx_th_disabled_button_1_reused);
    }
    return false;
  }

  /**
   * Import button; it passes the device id to importDomainWhiteList for the import window URL.
   */
  private boolean _jspx_meth_needAuth_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_needAuth_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_needAuth_button_value_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_needAuth_button_1_reused = false;
    try {
      _jspx_th_needAuth_button_1.setPageContext(_jspx_page_context);
      _jspx_th_needAuth_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      _jspx_th_needAuth_button_1.setNeedAuth("atic.bis.globalPolicy.domainwhitelistConfig");
      _jspx_th_needAuth_button_1.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.import')}");
      _jspx_th_needAuth_button_1.setOnclick("importDomainWhiteList('%{deviceId}')");
      _jspx_th_needAuth_button_1.setId("domainWhitelist_btnImport");
      _jspx_th_needAuth_button_1.setIconCls("x-tbar-import");
      int _jspx_eval_needAuth_button_1 = _jspx_th_needAuth_button_1.doStartTag();
      if (_jspx_th_needAuth_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_needAuth_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_needAuth_button_1);
      _jspx_th_needAuth_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_needAuth_button_1, _jsp_getInstanceManager(), _jspx_th_needAuth_button_1_reused);
    }
    return false;
  }

  /**
   * Export button, disabled at first and enabled together with delete by domainBtnShow.
   */
  private boolean _jspx_meth_disabled_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_disabled_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_disabled_button_value_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_disabled_button_2_reused = false;
    try {
      _jspx_th_disabled_button_2.setPageContext(_jspx_page_context);
      _jspx_th_disabled_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      _jspx_th_disabled_button_2.setNeedAuth("atic.bis.globalPolicy.domainwhitelistConfig");
      _jspx_th_disabled_button_2.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.export')}");
      _jspx_th_disabled_button_2.setOnclick("exportDomainWhiteList('%{deviceId}')");
      // This id appears in domainBtnShow's list; renaming it would leave the button permanently
      // disabled.
      _jspx_th_disabled_button_2.setId("domainWhitelist_btnExport");
      _jspx_th_disabled_button_2.setIconCls("x-tbar-export");
      _jspx_th_disabled_button_2.setDisabled("true");
      int _jspx_eval_disabled_button_2 = _jspx_th_disabled_button_2.doStartTag();
      if (_jspx_th_disabled_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_disabled_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_disabled_button_2);
      _jspx_th_disabled_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_disabled_button_2, _jsp_getInstanceManager(), _jspx_th_disabled_button_2_reused);
    }
    return false;
  }

  /**
   * Export-all button, never disabled; exportAllDomainWhiteList takes no argument and reads the
   * device id rendered into the script.
   */
  private boolean _jspx_meth_needAuth_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_needAuth_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_needAuth_button_value_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_needAuth_button_2_reused = false;
    try {
      _jspx_th_needAuth_button_2.setPageContext(_jspx_page_context);
      _jspx_th_needAuth_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      _jspx_th_needAuth_button_2.setNeedAuth("atic.bis.globalPolicy.domainwhitelistConfig");
      _jspx_th_needAuth_button_2.setValue("%{getText('atic.public.button.export.all')}");
      _jspx_th_needAuth_button_2.setOnclick("exportAllDomainWhiteList()");
      _jspx_th_needAuth_button_2.setId("domainWhitelist_btnAllExport");
      _jspx_th_needAuth_button_2.setIconCls("x-tbar-export");
      int _jspx_eval_needAuth_button_2 = _jspx_th_needAuth_button_2.doStartTag();
      if (_jspx_th_needAuth_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_needAuth_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_needAuth_button_2);
      _jspx_th_needAuth_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_needAuth_button_2, _jsp_getInstanceManager(), _jspx_th_needAuth_button_2_reused);
    }
    return false;
  }

  /**
   * Renders the search form on the right of the toolbar: a label, the domain field and the query
   * button.
   */
  private boolean _jspx_meth_ui_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_ui_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_ui_form_method_name_id_onEnter_action_nobody.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_ui_form_0_reused = false;
    try {
      _jspx_th_ui_form_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      _jspx_th_ui_form_0.setMethod("post");
      _jspx_th_ui_form_0.setId("simpleDomainSearchForm");
      // Pressing Enter in the form runs domainSimpleQuery, the same handler as the query button.
      _jspx_th_ui_form_0.setOnEnter("domainSimpleQuery()");
      // The action carries the device id in its query string, so a search stays on the current
      // device's list.
      _jspx_th_ui_form_0.setAction("/neglobalconf/business/showWhiteDomainList.do?deviceId=%{deviceId}");
      int _jspx_eval_ui_form_0 = _jspx_th_ui_form_0.doStartTag();
      // The form's content uses the same buffered-body protocol as the panel.
      if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_form_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t<table class=\"tag-form-table\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_name_11(_jspx_th_ui_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_name_12(_jspx_th_ui_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ui_textfield_0(_jspx_th_ui_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ui_button_0(_jspx_th_ui_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ui_form_method_name_id_onEnter_action_nobody.reuse(_jspx_th_ui_form_0);
      _jspx_th_ui_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_form_0, _jsp_getInstanceManager(), _jspx_th_ui_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the domain search field.
   */
  private boolean _jspx_meth_s_text_name_11(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_s_text_11.setName("com.hs.vsm.secservice.neglobal.domain");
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
   * Writes the colon that follows the label, kept as its own localized text.
   */
  private boolean _jspx_meth_s_text_name_12(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_s_text_12.setName("com.hs.vsm.secservice.neglobal.colon");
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
   * Renders the search input whose id domainSimpleQuery reads and whose name is posted as the
   * filter.
   */
  private boolean _jspx_meth_ui_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_ui_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_ui_textfield_width_name_id_maxlength_maxLengthText_nobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_ui_textfield_0_reused = false;
    try {
      _jspx_th_ui_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_ui_textfield_0.setId("domainWhite");
      _jspx_th_ui_textfield_0.setName("domainWhite");
      // The semicolon is part of the value passed to the tag.
      _jspx_th_ui_textfield_0.setWidth("100px;");
      // 63 matches the length limit in checkDomainWhite, so the field cannot hold a value that
      // function would reject for length.
      _jspx_th_ui_textfield_0.setMaxlength("63");
      // Message shown by the field when input goes over its maximum length.
      _jspx_th_ui_textfield_0.setMaxLengthText("%{getText('com.hs.vsm.secservice.neglobal.domain.maxLength.error')}");
      int _jspx_eval_ui_textfield_0 = _jspx_th_ui_textfield_0.doStartTag();
      if (_jspx_th_ui_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ui_textfield_width_name_id_maxlength_maxLengthText_nobody.reuse(_jspx_th_ui_textfield_0);
      _jspx_th_ui_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_textfield_0, _jsp_getInstanceManager(), _jspx_th_ui_textfield_0_reused);
    }
    return false;
  }

  /**
   * Query button; clicking it submits the search form through domainSimpleQuery.
   */
  private boolean _jspx_meth_ui_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_iconCls_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_0_reused = false;
    try {
      _jspx_th_ui_button_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_ui_button_0.setValue("%{getText('com.hs.vsm.secservice.neglobal.query')}");
      _jspx_th_ui_button_0.setId("domainWhitelist_btnQuery");
      _jspx_th_ui_button_0.setIconCls("x-tbar-search");
      _jspx_th_ui_button_0.setOnclick("domainSimpleQuery()");
      int _jspx_eval_ui_button_0 = _jspx_th_ui_button_0.doStartTag();
      if (_jspx_th_ui_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_ui_button_value_onclick_iconCls_id_nobody.reuse(_jspx_th_ui_button_0);
      _jspx_th_ui_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_0, _jsp_getInstanceManager(), _jspx_th_ui_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the grid of whitelist entries: two hidden columns carrying ids, the domain column and
   * the operation column.
   */
  private boolean _jspx_meth_grid_select_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_select_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_select_auto_list_id_width_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_grid_select_0_reused = false;
    try {
      _jspx_th_grid_select_0.setPageContext(_jspx_page_context);
      _jspx_th_grid_select_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
      _jspx_th_grid_select_0.setId("domainWhiteListGrid");
      // The list name is shared with the pager, so both read the same result list.
      _jspx_th_grid_select_0.setList("gloDomainWhiteListFormList");
      _jspx_th_grid_select_0.setWidth("100%");
      // Runs on every selection change to enable or disable the delete and export buttons.
      _jspx_th_grid_select_0.setOnselect("domainBtnShow()");
      // Adds a checkbox per row; getGridSelectedData in the script returns the checked rows.
      _jspx_th_grid_select_0.setCheckbox("checkbox");
      int _jspx_eval_grid_select_0 = _jspx_th_grid_select_0.doStartTag();
      if (_jspx_eval_grid_select_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_select_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_select_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_select_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_grid_column_0(_jspx_th_grid_select_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_grid_column_1(_jspx_th_grid_select_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_grid_column_2(_jspx_th_grid_select_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_grid_column_3(_jspx_th_grid_select_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_select_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_grid_select_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_select_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_grid_select_auto_list_id_width_checkbox.reuse(_jspx_th_grid_select_0);
      _jspx_th_grid_select_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_select_0, _jsp_getInstanceManager(), _jspx_th_grid_select_0_reused);
    }
    return false;
  }

  /**
   * Hidden dwid column; its name is the property that batchDelDomainWhitelist, getDomainRecord and
   * exportDomainWhiteList read from each row object.
   */
  private boolean _jspx_meth_grid_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_select_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_grid_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_grid_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_grid_column_0_reused = false;
    try {
      _jspx_th_grid_column_0.setPageContext(_jspx_page_context);
      _jspx_th_grid_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_select_0);
      _jspx_th_grid_column_0.setName("dwid");
      // Hidden, so the value is present in row data without taking screen space.
      _jspx_th_grid_column_0.setHidden("true");
      int _jspx_eval_grid_column_0 = _jspx_th_grid_column_0.doStartTag();
      if (_jspx_eval_grid_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_column_0.doInitBody();
        }
        do {
          out.write(" \r\n\t\t\t\t\t");
          // The cell body is the row's dwid written by a property tag.
          if (_jspx_meth_s_property_3(_jspx_th_grid_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_grid_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_grid_column_name_hidden_nobody.reuse(_jspx_th_grid_column_0);
      _jspx_th_grid_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_column_0, _jsp_getInstanceManager(), _jspx_th_grid_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the row's dwid as the hidden cell's value, without escaping.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_column_0);
      _jspx_th_s_property_3.setValue("dwid");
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
   * Hidden deviceId column, so each row's data also carries the device id.
   */
  private boolean _jspx_meth_grid_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_select_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_grid_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_grid_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_grid_column_1_reused = false;
    try {
      _jspx_th_grid_column_1.setPageContext(_jspx_page_context);
      _jspx_th_grid_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_select_0);
      _jspx_th_grid_column_1.setName("deviceId");
      _jspx_th_grid_column_1.setHidden("true");
      int _jspx_eval_grid_column_1 = _jspx_th_grid_column_1.doStartTag();
      if (_jspx_eval_grid_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_grid_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_grid_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_grid_column_name_hidden_nobody.reuse(_jspx_th_grid_column_1);
      _jspx_th_grid_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_column_1, _jsp_getInstanceManager(), _jspx_th_grid_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the row's deviceId as the hidden cell value.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_column_1);
      _jspx_th_s_property_4.setValue("deviceId");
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
   * Visible domain column, 75% wide; its name is the domainWhites field that the delete script
   * sends.
   */
  private boolean _jspx_meth_grid_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_select_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_grid_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_grid_column_title_name_width_sortField_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_grid_column_2_reused = false;
    try {
      _jspx_th_grid_column_2.setPageContext(_jspx_page_context);
      _jspx_th_grid_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_select_0);
      _jspx_th_grid_column_2.setName("domainWhite");
      _jspx_th_grid_column_2.setWidth("75%");
      // The title expression shows the domain value, for example as a tooltip when the cell is too
      // narrow for it.
      _jspx_th_grid_column_2.setTitle("%{domainWhite}");
      _jspx_th_grid_column_2.setHead("%{getText('com.hs.vsm.secservice.neglobal.domainaudit.domain.whitelist')}");
      // Sorting is requested by the domainWhite field name.
      _jspx_th_grid_column_2.setSortField("domainWhite");
      int _jspx_eval_grid_column_2 = _jspx_th_grid_column_2.doStartTag();
      if (_jspx_eval_grid_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_5(_jspx_th_grid_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_grid_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_grid_column_title_name_width_sortField_head_nobody.reuse(_jspx_th_grid_column_2);
      _jspx_th_grid_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_column_2, _jsp_getInstanceManager(), _jspx_th_grid_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the row's domain value into the cell.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_column_2);
      _jspx_th_s_property_5.setValue("domainWhite");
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
   * Operation column, 20% wide; its cell holds the per-row delete link only when the permission
   * check passes.
   */
  private boolean _jspx_meth_grid_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_select_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_grid_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_grid_column_head_width_name_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_grid_column_3_reused = false;
    try {
      _jspx_th_grid_column_3.setPageContext(_jspx_page_context);
      _jspx_th_grid_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_select_0);
      _jspx_th_grid_column_3.setName("edit");
      _jspx_th_grid_column_3.setWidth("20%");
      _jspx_th_grid_column_3.setHead("%{getText('com.hs.vsm.secservice.neglobal.operate')}");
      int _jspx_eval_grid_column_3 = _jspx_th_grid_column_3.doStartTag();
      if (_jspx_eval_grid_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_column_3.doInitBody();
        }
        do {
          out.write("\t\t\t\t\t\r\n\t\t\t\t\t");
          if (_jspx_meth_s_if_0(_jspx_th_grid_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_grid_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_grid_column_head_width_name_nobody.reuse(_jspx_th_grid_column_3);
      _jspx_th_grid_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_column_3, _jsp_getInstanceManager(), _jspx_th_grid_column_3_reused);
    }
    return false;
  }

  /**
   * Renders the per-row delete link only for users passing the isAuthority check; otherwise the
   * cell stays empty.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_column_3);
      // An expression evaluated by the if tag for each row; it uses the same key as the toolbar
      // buttons.
      _jspx_th_s_if_0.setTest("isAuthority('atic.bis.globalPolicy.domainwhitelistConfig')");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      // SKIP_BODY here is the false branch of the test: no link is written for that row.
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          // The link calls batchDelDomainWhitelist with this row's dwid, so getDomainRecord
          // deletes that one row regardless of the checkbox selection.
          out.write("\r\n\t\t\t\t\t\t<a href=\"#\" onclick=\"batchDelDomainWhitelist('");
          if (_jspx_meth_s_property_6(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          // The quote, comma and quote written one by one close the first argument and open the
          // second.
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_7(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("')\"\r\n\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_text_name_13(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\"><img\r\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_value_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\" />\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t\t");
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
   * Writes the row's dwid as the first argument of the delete call.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_property_6.setValue("dwid");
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
   * Writes the row's deviceId as the second argument, escaped because it sits inside a JavaScript
   * string in an onclick attribute.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_escapeJavaScript_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_property_7.setValue("deviceId");
      _jspx_th_s_property_7.setEscapeJavaScript(true);
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_escapeJavaScript_nobody.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Writes the localized delete label into the link's title attribute.
   */
  private boolean _jspx_meth_s_text_name_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_13.setName("com.hs.vsm.secservice.neglobal.button.delete");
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
   * Writes the URL of the delete icon image inside the row link.
   */
  private boolean _jspx_meth_s_url_value_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_url_1.setValue("/resources/skins/default/images/button/delete.gif");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Renders the pager under the grid, bound to the same list, and reads start, pageSize and total
   * from the names given.
   */
  private boolean _jspx_meth_grid_pager_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_grid_pager_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_grid_pager_postForm_total_start_pageSize_method_list_id_border.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_grid_pager_0_reused = false;
    try {
      _jspx_th_grid_pager_0.setPageContext(_jspx_page_context);
      _jspx_th_grid_pager_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
      _jspx_th_grid_pager_0.setList("gloDomainWhiteListFormList");
      _jspx_th_grid_pager_0.setId("gloDomainListPage");
      _jspx_th_grid_pager_0.setMethod("post");
      _jspx_th_grid_pager_0.setStart("start");
      _jspx_th_grid_pager_0.setPageSize("pageSize");
      _jspx_th_grid_pager_0.setTotal("total");
      _jspx_th_grid_pager_0.setBorder("false");
      // Names the form whose fields the pager posts, the one rendered in its body, so the filter
      // and device id stay with page changes.
      _jspx_th_grid_pager_0.setPostForm("domainSearchFrm");
      int _jspx_eval_grid_pager_0 = _jspx_th_grid_pager_0.doStartTag();
      if (_jspx_eval_grid_pager_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_pager_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_pager_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_pager_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_ui_form_1(_jspx_th_grid_pager_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_pager_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_grid_pager_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_grid_pager_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_grid_pager_postForm_total_start_pageSize_method_list_id_border.reuse(_jspx_th_grid_pager_0);
      _jspx_th_grid_pager_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_pager_0, _jsp_getInstanceManager(), _jspx_th_grid_pager_0_reused);
    }
    return false;
  }

  /**
   * Renders domainSearchFrm, the form that both the pager and domainRefresh submit.
   */
  private boolean _jspx_meth_ui_form_1(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_pager_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_ui_form_1 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_s_form_action_name_nobody.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_ui_form_1_reused = false;
    try {
      _jspx_th_ui_form_1.setPageContext(_jspx_page_context);
      _jspx_th_ui_form_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_pager_0);
      _jspx_th_ui_form_1.setName("domainSearchFrm");
      // The action carries no device id; domainRefresh replaces it with one that appends the id
      // from the hidden field.
      _jspx_th_ui_form_1.setAction("/neglobalconf/business/showWhiteDomainList.do");
      int _jspx_eval_ui_form_1 = _jspx_th_ui_form_1.doStartTag();
      if (_jspx_eval_ui_form_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_form_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_form_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_hidden_0(_jspx_th_ui_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_ui_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_form_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_form_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_form_action_name_nobody.reuse(_jspx_th_ui_form_1);
      _jspx_th_ui_form_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_form_1, _jsp_getInstanceManager(), _jspx_th_ui_form_1_reused);
    }
    return false;
  }

  /**
   * Hidden filter field named domainWhite so a pager or refresh post repeats the last search;
   * addWhiteDomainList finds it by the id pagewhitelistDomain and clears it.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_id_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_1);
      _jspx_th_s_hidden_0.setId("pagewhitelistDomain");
      _jspx_th_s_hidden_0.setName("domainWhite");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_id_name_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Hidden device id field; domainRefresh reads it by the id domainPageDeviceId to build the list
   * URL.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_id_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_1);
      _jspx_th_s_hidden_1.setId("domainPageDeviceId");
      _jspx_th_s_hidden_1.setName("deviceId");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_id_name_nobody.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }
}
