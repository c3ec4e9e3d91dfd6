/*
 * Renders the IP blacklist management page for one device. The page has an HTML head with
 * localized JavaScript constants and client functions for add, edit, delete, delete-all, import
 * and export, followed by a panel holding a toolbar of permission-gated buttons, an IP search
 * form, a checkbox grid of blacklist rows and a pager. _jspService writes the fixed markup and
 * hands each custom tag to a private helper; helpers nest in the same order as the tags and
 * receive the parent tag handler plus the shared PageContext. A helper returns true only when some
 * tag's doEndTag asks to skip the rest of the page, and every caller then returns at once. Tag
 * handlers come from pools that _jspInit creates and _jspDestroy releases, so _jspInit must run
 * before any request is served.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import javax.servlet.ServletException;

import org.apache.jasper.runtime.PageContextImpl;

/**
 * Extends HttpJspBase, whose servlet lifecycle methods call _jspInit at init, _jspService for each
 * request and _jspDestroy at shutdown. Implementing JspSourceDependent is what makes the JSP
 * runtime ask getDependants for the included files it must watch.
 */
public final class showBlackListInfos_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One JspFactory shared by every instance of the page. It hands out the PageContext at the start
   * of each request and takes it back in the finally block, and it also supplies the
   * JspApplicationContext from which the EL expression factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included resource path to a stored modification time, so the JSP runtime can tell
   * whether the included header has changed. The map holds exactly one entry, filled once by the
   * static block below, and getDependants returns it as it is.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // Only the common header include is recorded. The long value is a millisecond modification
    // time that is compared as a number, not an identifier.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521258352114L));
  }

  /**
   * Each pool caches handlers of one tag class used with one exact set of attributes, and the
   * suffix after _jspx_tagPool_ names that set. Because the same handler object can come back from
   * a pool still holding values from an earlier use, every helper below sets all of its attributes
   * again before calling doStartTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobase;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_url_includeParams;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_text_name;
  /**
   * Plain s:property output with no escaping. It serves the grid cell bodies and the pkid and
   * blacklistIp arguments inside the row links.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  /**
   * s:property handlers with JavaScript escaping switched on. Every deviceId written into script
   * text or into an onclick attribute draws from this pool: the three in the head script and the
   * two in the row links.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_escapeJavaScript;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_panel_title_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_toolBar_id_border;
  /**
   * Shared by the Add, Import and Export All buttons. Each of them sets the same five attributes
   * and no disabled flag, so one pool fits all three.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_btnNeedAuth_onclick_needAuth_value_id_iconCls;
  /**
   * Shared by the Delete, Delete All and Export buttons, which are the three toolbar buttons that
   * also set disabled.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_button_disabled_onclick_needAuth_value_id_iconCls;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_form_onEnter_method_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ipv6_id_name_numErrText;
  /**
   * Pool for the search form's Query button. It has no needAuth attribute, so it cannot share
   * handlers with either toolbar-button pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_button_value_onclick_id_iconCls;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_grid_onselect_list_id_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_name_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_name_head_width_title_sortField;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_column_name_width_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * Serves only the delete icon URL. It lacks includeParams, so its handlers are kept apart from
   * the includeParams pool that serves the jQuery script URL and the edit icon URL.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_url_value;
  /**
   * Pool for the lego:page pager handler, the one tag that pairs with the searchFrm form below.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_page_start_postForm_pageSize_total_border_action_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_form_action_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hidden_id_name;
  /**
   * Created lazily by _jsp_getExpressionFactory. volatile guarantees that a thread reading a
   * non-null reference also sees the fully built object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Created lazily by _jsp_getInstanceManager and read in every helper's finally block; volatile
   * for the same publication reason as the expression factory.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself rather than a copy, so a caller that modifies it changes what
   * every instance of the page reports.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  private static java.lang.String escapeJsString(java.lang.String value) {
    if (value == null) {
      return null;
    }
    // The starting capacity equals the input length. Each escaped character adds five characters
    // beyond that, and the builder grows as needed.
    java.lang.StringBuilder sb = new java.lang.StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&' || c == '/'
          || c == 0x2028 || c == 0x2029) {
        sb.append(java.lang.String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Uses double-checked lazy creation. The unsynchronized read serves every call after the first,
   * and the second check inside synchronized(this) stops two threads that both saw null from each
   * building a factory. It needs getServletConfig() to be set, which holds once servlet init has
   * run.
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
   * Uses the same lazy pattern for the InstanceManager. Every helper passes this manager to
   * releaseTag in its finally block, which then disposes of any handler that was not returned to a
   * pool.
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
   * Builds one pool per field from the servlet config. The fields stay null until this runs and
   * every helper dereferences one of them, so this must complete before the first request reaches
   * _jspService.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_nobase = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_url_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_escapeJavaScript = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_panel_title_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_toolBar_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_btnNeedAuth_onclick_needAuth_value_id_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_disabled_onclick_needAuth_value_id_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_form_onEnter_method_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ipv6_id_name_numErrText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button_value_onclick_id_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_grid_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_name_head_width_title_sortField = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_column_name_width_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_page_start_postForm_pageSize_total_border_action_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_form_action_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hidden_id_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool together with the handlers cached in it. Nothing here recreates the pools,
   * so only a fresh _jspInit makes the page usable again.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobase.release();
    _jspx_tagPool_url_includeParams.release();
    _jspx_tagPool_text_name.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_s_property_value_escapeJavaScript.release();
    _jspx_tagPool_panel_title_id.release();
    _jspx_tagPool_toolBar_id_border.release();
    _jspx_tagPool_btnNeedAuth_onclick_needAuth_value_id_iconCls.release();
    _jspx_tagPool_button_disabled_onclick_needAuth_value_id_iconCls.release();
    _jspx_tagPool_form_onEnter_method_id.release();
    _jspx_tagPool_ipv6_id_name_numErrText.release();
    _jspx_tagPool_button_value_onclick_id_iconCls.release();
    _jspx_tagPool_grid_onselect_list_id_checkbox.release();
    _jspx_tagPool_column_name_hidden.release();
    _jspx_tagPool_column_name_head_width_title_sortField.release();
    _jspx_tagPool_column_name_width_head.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_url_value.release();
    _jspx_tagPool_s_page_start_postForm_pageSize_total_border_action_id.release();
    _jspx_tagPool_form_action_name.release();
    _jspx_tagPool_hidden_id_name.release();
  }

  /**
   * Writes the whole page for one request. Template text goes straight to the page writer, and
   * each custom tag is delegated to a helper sharing the same PageContext. If any helper returns
   * true, meaning a tag returned SKIP_PAGE, the method returns immediately and leaves the rest of
   * the page unwritten; the finally block still gives the PageContext back.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    // Stays null, because the page asks for no session when the page context is created below.
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Holds the writer taken from the page context so the catch block can flush or clear it; it is
    // still null if the failure happened before getOut succeeded.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Stays null until getPageContext succeeds. The catch block tests it to choose between
    // handlePageException and a wrapped ServletException, and the finally block passes it back to
    // the factory.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Content type and charset are set before the page context exists, so the response writer it
      // creates later encodes its output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page URL, needsSession false (so no HttpSession is created for
      // this page), an 8192-character output buffer, and autoflush on. With autoflush, a page
      // longer than 8192 characters flushes the buffer instead of overflowing, and after that
      // first flush the response counts as committed, which the catch block relies on.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      // Writes the doctype and opens head. The lego:head output that follows comes before the
      // jQuery include and the inline script, so whatever it declares appears earlier in the
      // document than the code that uses it.
      out.write("\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n<html>\r\n\t<head>\r\n\t\t");
      // Every helper call in this method has this shape. A true result means SKIP_PAGE, and
      // returning here ends the response without the closing head, body and html tags.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The script src value is written by the s:url helper: the context-relative URL of the
      // jQuery file, with none of the current request's parameters added.
      out.write("\r\n\t\r\n\t<script\r\n\t\t\tsrc=\"");
      if (_jspx_meth_url_9(_jspx_page_context))
        return;
      // The next ten quoted assignments put localized message text into JavaScript globals. Each
      // text helper writes the message for its key directly between the single quotes.
      out.write("\"></script>\r\n\t\t\t\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\r\n\t\t    var EDIT = '");
      if (_jspx_meth_text_12(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var ADD = '");
      if (_jspx_meth_text_13(_jspx_page_context))
        return;
      out.write("'; \r\n\t\t    var CONFIRM = '");
      if (_jspx_meth_text_14(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var CONFIRM_DEL = '");
      if (_jspx_meth_text_15(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var CONFIRM_DELALL = '");
      if (_jspx_meth_text_16(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar PAGE_START = \"");
      // PAGE_START comes from the session attribute start through EL, coerced to String and passed
      // through escapeJsString before landing inside the double quotes. Under EL coercion a
      // missing attribute becomes an empty string, giving PAGE_START = "".
      out.write(escapeJsString((java.lang.String) PageContextImpl.proprietaryEvaluate("${sessionScope.start}", String.class, _jspx_page_context, null, false)));
      out.write("\";\r\n\t\t\tvar PAGE_SIZE = \"");
      // Prefers the session's pageSize. When that is null or empty, the bare name pageSize is
      // looked up through the page, request, session and application scopes in turn. Example: with
      // no session value and a request attribute pageSize of 20 the result is PAGE_SIZE = "20",
      // while a session value of 50 wins and gives "50".
      out.write(escapeJsString((java.lang.String) PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", String.class, _jspx_page_context, null, false)));
      out.write("\";\r\n\t\t    \r\n\t\t    var DEL_RESULT = '");
      // DEL_RESULT becomes the title of the result window opened when a row delete reports
      // failure.
      if (_jspx_meth_text_17(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var IMPORT = '");
      // IMPORT titles the import window opened by importIpBlacklist.
      if (_jspx_meth_text_18(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar EXPORT = '");
      if (_jspx_meth_text_19(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar TIP_INFO = '");
      // TIP_INFO and IS_IMPORTING, written next, are the title and body of the alert shown by
      // exportAllIpBlacklist for one specific response.
      if (_jspx_meth_text_20(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar IS_IMPORTING = '");
      if (_jspx_meth_text_21(_jspx_page_context))
        return;
      // btnShow runs on grid selection. With zero rows selected, !grid.length is true and both
      // Delete and Export are disabled; one or more selected rows enable both. simpleQuery cancels
      // the search submit whenever LegoTag.validFormResult returns a message for simpleSearchForm.
      // editBlackList opens the edit window with deviceId, id and blacklistIp as query parameters
      // and calls refresh when it closes. The string is cut inside addBlackList so the device id
      // can be written between the two double-quote characters that follow.
      out.write("';\r\n\t\t\t\r\n\t\t\tfunction btnShow(){\r\n\t\t\t\tvar grid = LegoTag.getGridSelectedData(\"ipBlackListGrid\");\r\n\t\t\t\tLegoTag.setDisableds(['ipBlacklist_btnDel'],!grid.length);\r\n\t\t\t\tLegoTag.setDisableds(['ipBlacklist_btnExport'],!grid.length);\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction simpleQuery(){\r\n\t\t\t\tvar queryForm = document.getElementById(\"simpleSearchForm\");\r\n\t\t\t\tvar retMessage = LegoTag.validFormResult(queryForm, true, true);\r\n\t\t\t\tif (retMessage) {\r\n\t\t\t\t\treturn false;\r\n\t\t\t\t}\r\n\t\t\t\tqueryForm.submit();\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction editBlackList(deviceId,id,blacklistIp) {\r\n\t\t\t  LegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/neglobalconf/business/editBlackList.do?deviceId=\"+deviceId+\"&id=\"+id+\"&blacklistIp=\"+blacklistIp, \"editBlackList\", \"title=\"+EDIT+\",height=300,width=550\", false, function(){refresh();} );\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction addBlackList() {\r\n\t\t\t   LegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/neglobalconf/business/addBlackList.do?deviceId=\"+");
      out.write('"');
      // Writes deviceId with JavaScript escaping. A device id of 7 gives the script text
      // "...?deviceId="+"7", which the browser joins into ...?deviceId=7.
      if (_jspx_meth_s_property_23(_jspx_page_context))
        return;
      out.write('"');
      // refresh posts searchFrm back to showBlackList.do, using the device id read from the hidden
      // pageDeviceId field that searchFrm itself holds, so the list reloads for the same device.
      // batchDelIpBlacklist gets its rows from getRecord, asks for confirmation, then copies each
      // row's pkid and blacklistIp into two parallel arrays in row order. The string breaks here
      // to insert the wait message.
      out.write(", \"addBlackList\", \"title=\"+ADD+\",height=300,width=550\", false, function(){refresh();} );\r\n\t\t\t}\r\n\t\t\t\r\n\t\t    function refresh(){\r\n  \t\t\t    var refForm = document.getElementById('searchFrm');\r\n  \t\t\t    var deviceId = document.getElementById('pageDeviceId').value;\r\n  \t\t\t    refForm.action = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showBlackList.do?deviceId=\" +deviceId;\r\n  \t\t\t    refForm.submit();\r\n  \t\t    }\r\n  \t\t    \r\n\t       function batchDelIpBlacklist(pkid,deviceId) {\r\n\t\t\t     var record = getRecord(pkid);\r\n\t\t\t     LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\r\n\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\t\tvar ids = new Array();\r\n\t\t\t\t\t\tvar blacklistIps = new Array();\r\n\t\t\t\t\t\tfor (var i = 0; i < record.length; i++) {\r\n\t\t\t\t\t\t\tids.push(record[i].pkid);\r\n\t\t\t\t\t\t\tblacklistIps.push(record[i].blacklistIp);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tLegoTag.Msg.wait('");
      // The wait message shown while the delete request runs; the same key appears again for
      // delete-all.
      if (_jspx_meth_text_26(_jspx_page_context))
        return;
      // The delete posts ids and blacklistIps to deleteBlackList.do. A response body of exactly
      // "success" hides the wait box and reloads, and exactly "failure" hides it and opens a 650
      // by 500 result window titled DEL_RESULT. getRecord returns the grid selection when pkid is
      // empty; otherwise it returns a one-element array holding the first row whose pkid matches
      // under loose ==, so '17' matches a row with pkid 17.
      out.write("');\r\n\t\t\t\t\t\tExt.Ajax.request({\r\n\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/neglobalconf/business/deleteBlackList.do?deviceId='+deviceId,\r\n\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\tids : ids,\r\n\t\t\t\t\t\t\t\tblacklistIps : blacklistIps\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t     var info = response.responseText;\r\n\t\t\t\t\t\t\t     if (info == \"success\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t         refresh();\r\n\t\t\t\t\t\t\t     } else if (info == \"failure\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t         LegoTag.frameWindow(BATCH_URL,\"delNotifyRuleResult\", \"title = \" + DEL_RESULT  + \", height=500, width=650\", false);\r\n\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t          });\r\n\t       \r\n          }\r\n          \r\n          function getRecord(pkid) {\r\n             if (!pkid) {\r\n                 return LegoTag.getGridSelectedData(\"ipBlackListGrid\");\r\n");
      // The getRecord scan stops at the first falsy entry in allData. batchDelAllIpBlacklist sends
      // no row data at all: only the device id travels, in the URL query.
      out.write("             }\r\n             var allData = LegoTag.getGridAllData(\"ipBlackListGrid\");\r\n             for (var i = 0; allData[i]; i++) {\r\n                if (allData[i].pkid == pkid) {\r\n                    return new Array(allData[i]);\r\n                }\r\n             }\r\n         }\r\n\t       function batchDelAllIpBlacklist(deviceId) {\r\n\t\t\t     LegoTag.Msg.confirm(CONFIRM, CONFIRM_DELALL, function(btn) {\r\n\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\t\tLegoTag.Msg.wait('");
      if (_jspx_meth_text_37(_jspx_page_context))
        return;
      // For delete-all, "success" hides the wait box and reloads, while "failure" only hides it
      // and leaves the list as shown. importIpBlacklist opens a 540 by 210 import window and
      // reloads the list when that window closes.
      out.write("');\r\n\t\t\t\t\t\tExt.Ajax.request({\r\n\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/neglobalconf/business/deleteAllBlackList.do?deviceId='+deviceId,\r\n\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t     var info = response.responseText;\r\n\t\t\t\t\t\t\t     if (info == \"success\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t         refresh();\r\n\t\t\t\t\t\t\t     } else if (info == \"failure\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t          });\r\n\t       \r\n          } \r\n\t\t\t\r\n           function importIpBlacklist(deviceId) \r\n\t\t\t{\r\n\t\t\t  LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showImportBlackList.do?deviceId=\"+deviceId, \"importIpBlacklist\", \"title=\" + IMPORT + \",height=210,width=540\", false, function(){refresh();} );\r\n\t\t\t}\r\n");
      // exportIpBlacklist shows a wait box, then builds idStr by appending each selected row's
      // pkid followed by a comma, so rows with pkid 5 and 9 give "5,9," with a trailing comma. The
      // device id is then inserted between quotes, as in addBlackList.
      out.write("\t\t\tfunction exportIpBlacklist() \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"ipBlackListGrid\");\r\n\t\t\t\tvar idStr = \"\";\r\n\t\t\t\tfor(var i=0,len=record.length;i<len;i++)\r\n\t\t\t\t{\r\n\t\t\t\t\tidStr= idStr + record[i].pkid + \",\"\r\n\t\t\t\t}\r\n\t\t\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/exportIpBlackList.do?deviceId=\"+");
      out.write('"');
      if (_jspx_meth_s_property_45(_jspx_page_context))
        return;
      out.write('"');
      // The export request runs synchronously with a 2400000 ms (40 minute) timeout. The response
      // text is used as the file name for downloadNameFile.do, the browser is sent there, and the
      // wait box is hidden 5000 ms later.
      out.write("+\"&idStr=\"+idStr;\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl :showUrl,\r\n\t\t\t\t\tsync:true,\r\n\t\t\t\t\ttimeout:2400000,\r\n\t\t\t\t\tsuccess : function(response, options){\r\n\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/downloadNameFile.do?downFileName=\"+info;\t\r\n\t\t\t\t\t\tdocument.location = exportUrl;\r\n\t\t\t\t\t\tsetTimeout(function(){LegoTag.Msg.hide();},5000);\r\n\t\t\t  \t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction exportAllIpBlacklist()\r\n\t\t\t{\r\n\t\t\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/exportIpBlackList.do?deviceId=\"+");
      out.write('"');
      if (_jspx_meth_s_property_47(_jspx_page_context))
        return;
      out.write('"');
      // exportAllIpBlacklist sends no idStr and allows 24000000 ms (400 minutes). A response of
      // exactly "731046" shows the TIP_INFO / IS_IMPORTING alert and returns; any other response
      // is treated as a file name and downloaded as in the selected-row export. After the script,
      // the body holds only the panel.
      out.write(";\t\t\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl :showUrl,\r\n\t\t\t\t\tsync:true,\r\n\t\t\t\t\ttimeout:24000000,\r\n\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\tif(info == \"731046\")\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t  LegoTag.Msg.alert(TIP_INFO, IS_IMPORTING);\r\n\t\t\t\t\t\t  return;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/downloadNameFile.do?downFileName=\"+info;\t\r\n\t\t\t\t\t\tdocument.location = exportUrl;\r\n\t\t\t\t\t\tsetTimeout(function(){LegoTag.Msg.hide();},5000);\r\n\t\t\t \t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t</script>\r\n\t</head>\r\n\t<body style=\"overflow-y:auto;\">\r\n\t\t");
      // The panel helper writes the toolbar, the grid, the pager and the hidden paging form inside
      // body.
      if (_jspx_meth_panel_49(_jspx_page_context))
        return;
      // The closing tags are written only when no tag skipped the page.
      out.write("\r\n\t\t\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is a tag's deliberate early stop, so it passes through with no flushing,
      // clearing or error page.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero buffer size means nothing is held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the buffered part is flushed so the client gets what
            // already exists. If it is not committed, the partial page is discarded so error
            // output starts on an empty response. An IOException here is ignored so the original
            // throwable is the one reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException passes the throwable to the page context's error handling. When
        // getPageContext itself failed there is no context, so the throwable is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE and the exception path, so
      // the page context always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs lego:head at top level with no attributes and no body. Returns true only when its
   * doEndTag answers SKIP_PAGE, which makes _jspService stop writing.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_nobase.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler goes back to the pool. releaseTag in the finally block
    // disposes of the handler through the instance manager only when it was not reused, for
    // example after an exception or a SKIP_PAGE return.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // setPageContext and setParent must come before doStartTag; a null parent marks a tag with
      // no enclosing tag.
      _jspx_th_lego_head_0.setParent(null);
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // A SKIP_PAGE return skips the reuse below, so this handler is disposed of rather than
      // pooled.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler goes back to its pool only after a normal end.
      _jspx_tagPool_lego_head_nobase.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Resolves the jQuery script path through s:url. includeParams none keeps the current request's
   * query parameters out of the generated URL, so the script address is the same for every
   * request.
   */
  private boolean _jspx_meth_url_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_9 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_9_reused = false;
    try {
      _jspx_th_url_9.setPageContext(_jspx_page_context);
      _jspx_th_url_9.setParent(null);
      _jspx_th_url_9.setValue("/vsm/atic/resource/libs/homepage/jquery-1.12.4.min.js");
      _jspx_th_url_9.setIncludeParams("none");
      int _jspx_eval_url_9 = _jspx_th_url_9.doStartTag();
      if (_jspx_th_url_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_url_includeParams.reuse(_jspx_th_url_9);
      _jspx_th_url_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_9, _jsp_getInstanceManager(), _jspx_th_url_9_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the edit key; it becomes EDIT in the script and titles the edit
   * window. The s:text handler writes the message itself, and this method only configures it and
   * reports SKIP_PAGE.
   */
  private boolean _jspx_meth_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_12_reused = false;
    try {
      _jspx_th_text_12.setPageContext(_jspx_page_context);
      _jspx_th_text_12.setParent(null);
      _jspx_th_text_12.setName("com.hs.vsm.secservice.neglobal.blacklist.ip.edit");
      int _jspx_eval_text_12 = _jspx_th_text_12.doStartTag();
      if (_jspx_th_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_12);
      _jspx_th_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_12, _jsp_getInstanceManager(), _jspx_th_text_12_reused);
    }
    return false;
  }

  /**
   * Writes the add key's text, which becomes ADD and titles the window addBlackList opens.
   */
  private boolean _jspx_meth_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_13_reused = false;
    try {
      _jspx_th_text_13.setPageContext(_jspx_page_context);
      _jspx_th_text_13.setParent(null);
      _jspx_th_text_13.setName("com.hs.vsm.secservice.neglobal.blacklist.ip.add");
      int _jspx_eval_text_13 = _jspx_th_text_13.doStartTag();
      if (_jspx_th_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_13);
      _jspx_th_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_13, _jsp_getInstanceManager(), _jspx_th_text_13_reused);
    }
    return false;
  }

  /**
   * Writes the shared confirm title, which becomes CONFIRM and heads both the delete and the
   * delete-all confirmation dialogs.
   */
  private boolean _jspx_meth_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_14_reused = false;
    try {
      _jspx_th_text_14.setPageContext(_jspx_page_context);
      _jspx_th_text_14.setParent(null);
      _jspx_th_text_14.setName("atic.public.window.title.confirm");
      int _jspx_eval_text_14 = _jspx_th_text_14.doStartTag();
      if (_jspx_th_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_14);
      _jspx_th_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_14, _jsp_getInstanceManager(), _jspx_th_text_14_reused);
    }
    return false;
  }

  /**
   * Writes the confirmation question asked before deleting selected or single rows, stored as
   * CONFIRM_DEL.
   */
  private boolean _jspx_meth_text_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_15_reused = false;
    try {
      _jspx_th_text_15.setPageContext(_jspx_page_context);
      _jspx_th_text_15.setParent(null);
      _jspx_th_text_15.setName("com.hs.vsm.secservice.neglobal.blacklist.confirm");
      int _jspx_eval_text_15 = _jspx_th_text_15.doStartTag();
      if (_jspx_th_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_15);
      _jspx_th_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_15, _jsp_getInstanceManager(), _jspx_th_text_15_reused);
    }
    return false;
  }

  /**
   * Writes the confirmation question asked before delete-all, stored as CONFIRM_DELALL.
   */
  private boolean _jspx_meth_text_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_16_reused = false;
    try {
      _jspx_th_text_16.setPageContext(_jspx_page_context);
      _jspx_th_text_16.setParent(null);
      _jspx_th_text_16.setName("com.hs.vsm.secservice.neglobal.blacklist.confirm.deleteall");
      int _jspx_eval_text_16 = _jspx_th_text_16.doStartTag();
      if (_jspx_th_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_16);
      _jspx_th_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_16, _jsp_getInstanceManager(), _jspx_th_text_16_reused);
    }
    return false;
  }

  /**
   * Writes the text stored as DEL_RESULT, the result window title used when a row delete answers
   * "failure".
   */
  private boolean _jspx_meth_text_17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_17_reused = false;
    try {
      _jspx_th_text_17.setPageContext(_jspx_page_context);
      _jspx_th_text_17.setParent(null);
      _jspx_th_text_17.setName("com.hs.vsm.secservice.neglobal.blacklist.del.result");
      int _jspx_eval_text_17 = _jspx_th_text_17.doStartTag();
      if (_jspx_th_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_17);
      _jspx_th_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_17, _jsp_getInstanceManager(), _jspx_th_text_17_reused);
    }
    return false;
  }

  /**
   * Writes the import title stored as IMPORT.
   */
  private boolean _jspx_meth_text_18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_18_reused = false;
    try {
      _jspx_th_text_18.setPageContext(_jspx_page_context);
      _jspx_th_text_18.setParent(null);
      _jspx_th_text_18.setName("com.hs.vsm.secservice.neglobal.blacklist.title.import");
      int _jspx_eval_text_18 = _jspx_th_text_18.doStartTag();
      if (_jspx_th_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_18);
      _jspx_th_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_18, _jsp_getInstanceManager(), _jspx_th_text_18_reused);
    }
    return false;
  }

  /**
   * Writes the export title stored as EXPORT.
   */
  private boolean _jspx_meth_text_19(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_19_reused = false;
    try {
      _jspx_th_text_19.setPageContext(_jspx_page_context);
      _jspx_th_text_19.setParent(null);
      _jspx_th_text_19.setName("com.hs.vsm.secservice.neglobal.blacklist.title.export");
      int _jspx_eval_text_19 = _jspx_th_text_19.doStartTag();
      if (_jspx_th_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_19);
      _jspx_th_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_19, _jsp_getInstanceManager(), _jspx_th_text_19_reused);
    }
    return false;
  }

  /**
   * Writes the generic info title stored as TIP_INFO.
   */
  private boolean _jspx_meth_text_20(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_20_reused = false;
    try {
      _jspx_th_text_20.setPageContext(_jspx_page_context);
      _jspx_th_text_20.setParent(null);
      _jspx_th_text_20.setName("atic.public.window.title.info");
      int _jspx_eval_text_20 = _jspx_th_text_20.doStartTag();
      if (_jspx_th_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_20);
      _jspx_th_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_20, _jsp_getInstanceManager(), _jspx_th_text_20_reused);
    }
    return false;
  }

  /**
   * Writes the message for the key ending in the same number that exportAllIpBlacklist compares
   * its response against. It becomes IS_IMPORTING, the body of the alert shown when that response
   * arrives.
   */
  private boolean _jspx_meth_text_21(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_21_reused = false;
    try {
      _jspx_th_text_21.setPageContext(_jspx_page_context);
      _jspx_th_text_21.setParent(null);
      _jspx_th_text_21.setName("lego.err.731046");
      int _jspx_eval_text_21 = _jspx_th_text_21.doStartTag();
      if (_jspx_th_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_21);
      _jspx_th_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_21, _jsp_getInstanceManager(), _jspx_th_text_21_reused);
    }
    return false;
  }

  /**
   * Writes deviceId from the value stack into the addBlackList URL. JavaScript escaping is on
   * because the output sits inside a double-quoted script string.
   */
  private boolean _jspx_meth_s_property_23(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_23 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_escapeJavaScript.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_23_reused = false;
    try {
      _jspx_th_s_property_23.setPageContext(_jspx_page_context);
      _jspx_th_s_property_23.setParent(null);
      _jspx_th_s_property_23.setValue("deviceId");
      // The deviceId outputs inside the row link onclick attributes further down set this flag too.
      _jspx_th_s_property_23.setEscapeJavaScript(true);
      int _jspx_eval_s_property_23 = _jspx_th_s_property_23.doStartTag();
      if (_jspx_th_s_property_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_escapeJavaScript.reuse(_jspx_th_s_property_23);
      _jspx_th_s_property_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_23, _jsp_getInstanceManager(), _jspx_th_s_property_23_reused);
    }
    return false;
  }

  /**
   * Writes the wait message for the row delete, placed between single quotes in LegoTag.Msg.wait.
   */
  private boolean _jspx_meth_text_26(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_26_reused = false;
    try {
      _jspx_th_text_26.setPageContext(_jspx_page_context);
      _jspx_th_text_26.setParent(null);
      _jspx_th_text_26.setName("com.hs.vsm.secservice.neglobal.blacklist.isDelOperIng");
      int _jspx_eval_text_26 = _jspx_th_text_26.doStartTag();
      if (_jspx_th_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_26);
      _jspx_th_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_26, _jsp_getInstanceManager(), _jspx_th_text_26_reused);
    }
    return false;
  }

  /**
   * Uses the same key as text_26, written again for the delete-all wait box; each place in the
   * page gets its own helper call and its own handler.
   */
  private boolean _jspx_meth_text_37(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_37 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_37_reused = false;
    try {
      _jspx_th_text_37.setPageContext(_jspx_page_context);
      _jspx_th_text_37.setParent(null);
      _jspx_th_text_37.setName("com.hs.vsm.secservice.neglobal.blacklist.isDelOperIng");
      int _jspx_eval_text_37 = _jspx_th_text_37.doStartTag();
      if (_jspx_th_text_37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_37);
      _jspx_th_text_37_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_37, _jsp_getInstanceManager(), _jspx_th_text_37_reused);
    }
    return false;
  }

  /**
   * Writes the escaped deviceId into the URL built by exportIpBlacklist, ahead of the idStr
   * parameter.
   */
  private boolean _jspx_meth_s_property_45(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_45 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_escapeJavaScript.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_45_reused = false;
    try {
      _jspx_th_s_property_45.setPageContext(_jspx_page_context);
      _jspx_th_s_property_45.setParent(null);
      _jspx_th_s_property_45.setValue("deviceId");
      _jspx_th_s_property_45.setEscapeJavaScript(true);
      int _jspx_eval_s_property_45 = _jspx_th_s_property_45.doStartTag();
      if (_jspx_th_s_property_45.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_escapeJavaScript.reuse(_jspx_th_s_property_45);
      _jspx_th_s_property_45_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_45, _jsp_getInstanceManager(), _jspx_th_s_property_45_reused);
    }
    return false;
  }

  /**
   * Writes the escaped deviceId into the URL built by exportAllIpBlacklist, which carries no other
   * parameter.
   */
  private boolean _jspx_meth_s_property_47(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_47 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_escapeJavaScript.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_47_reused = false;
    try {
      _jspx_th_s_property_47.setPageContext(_jspx_page_context);
      _jspx_th_s_property_47.setParent(null);
      _jspx_th_s_property_47.setValue("deviceId");
      _jspx_th_s_property_47.setEscapeJavaScript(true);
      int _jspx_eval_s_property_47 = _jspx_th_s_property_47.doStartTag();
      if (_jspx_th_s_property_47.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_escapeJavaScript.reuse(_jspx_th_s_property_47);
      _jspx_th_s_property_47_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_47, _jsp_getInstanceManager(), _jspx_th_s_property_47_reused);
    }
    return false;
  }

  /**
   * Runs lego:panel with id p1 and a title given as a %{...} expression string that this class
   * passes through without evaluating. The body follows the JSP BodyTag protocol: SKIP_BODY omits
   * it, EVAL_BODY_INCLUDE writes it to the current writer, and any other start result pushes a
   * BodyContent buffer so the panel tag itself decides what to emit from it in doEndTag.
   */
  private boolean _jspx_meth_panel_49(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_panel_49 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_panel_title_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_panel_49_reused = false;
    try {
      _jspx_th_panel_49.setPageContext(_jspx_page_context);
      _jspx_th_panel_49.setParent(null);
      _jspx_th_panel_49.setId("p1");
      _jspx_th_panel_49.setTitle("%{getText('com.hs.vsm.secservice.neglobal.showBlackList')}");
      int _jspx_eval_panel_49 = _jspx_th_panel_49.doStartTag();
      if (_jspx_eval_panel_49 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_panel_49 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // After pushBody, getOut() on the page context returns the new buffer. Every child
          // helper calls getOut() on entry, so the toolbar, grid and pager are written into the
          // panel's buffer rather than to the response.
          out = _jspx_page_context.pushBody();
          _jspx_th_panel_49.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_panel_49.doInitBody();
        }
        // The body is written again each time doAfterBody returns EVAL_BODY_AGAIN; any other value
        // ends the loop.
        do {
          out.write("\r\n\t\t");
          if (_jspx_meth_toolBar_50((javax.servlet.jsp.tagext.JspTag) _jspx_th_panel_49, _jspx_page_context))
            return true;
          out.write("\r\n\t\t<div id=\"gridFrm\">\r\n\t\t\t<div class=\"x-grid-wrap\" >\r\n\t\t\t");
          if (_jspx_meth_grid_52((javax.servlet.jsp.tagext.JspTag) _jspx_th_panel_49, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_page_54((javax.servlet.jsp.tagext.JspTag) _jspx_th_panel_49, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t</div>\r\n\t\t</div>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_panel_49.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody runs only when a buffer was pushed, which keeps pushes and pops paired and
        // restores the outer writer for later output.
        if (_jspx_eval_panel_49 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_panel_49.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_panel_title_id.reuse(_jspx_th_panel_49);
      _jspx_th_panel_49_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_panel_49, _jsp_getInstanceManager(), _jspx_th_panel_49_reused);
    }
    return false;
  }

  /**
   * Runs lego:toolbar, id tb1, with no border. Its body puts the six action buttons in one div and
   * the search form in a right-floated div, in the order written here.
   */
  private boolean _jspx_meth_toolBar_50(javax.servlet.jsp.tagext.JspTag _jspx_th_panel_49, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_toolBar_50 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_toolBar_id_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_toolBar_50_reused = false;
    try {
      _jspx_th_toolBar_50.setPageContext(_jspx_page_context);
      // The panel handler passed in becomes the parent, so the toolbar can reach its enclosing
      // panel through getParent().
      _jspx_th_toolBar_50.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_panel_49);
      _jspx_th_toolBar_50.setId("tb1");
      _jspx_th_toolBar_50.setBorder("false");
      int _jspx_eval_toolBar_50 = _jspx_th_toolBar_50.doStartTag();
      if (_jspx_eval_toolBar_50 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_toolBar_50 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_toolBar_50.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_toolBar_50.doInitBody();
        }
        do {
          out.write("\r\n\t\t   <div>\r\n\t\t\t\t");
          if (_jspx_meth_btnNeedAuth_51((javax.servlet.jsp.tagext.JspTag) _jspx_th_toolBar_50, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t    ");
          if (_jspx_meth_button_disabled_52((javax.servlet.jsp.tagext.JspTag) _jspx_th_toolBar_50, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t   ");
          if (_jspx_meth_button_disabled_53((javax.servlet.jsp.tagext.JspTag) _jspx_th_toolBar_50, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_btnNeedAuth_54((javax.servlet.jsp.tagext.JspTag) _jspx_th_toolBar_50, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_button_disabled_55((javax.servlet.jsp.tagext.JspTag) _jspx_th_toolBar_50, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_btnNeedAuth_56((javax.servlet.jsp.tagext.JspTag) _jspx_th_toolBar_50, _jspx_page_context))
            return true;
          out.write("\r\n\t\t      </div>\r\n\t\t\t  <div style=\"float:right;\">\r\n\t\t\t\t");
          if (_jspx_meth_form_57((javax.servlet.jsp.tagext.JspTag) _jspx_th_toolBar_50, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t</div>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_toolBar_50.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_toolBar_50 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_toolBar_50.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_toolBar_id_border.reuse(_jspx_th_toolBar_50);
      _jspx_th_toolBar_50_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_toolBar_50, _jsp_getInstanceManager(), _jspx_th_toolBar_50_reused);
    }
    return false;
  }

  /**
   * Add button. The needAuth key is handed to ButtonTag and onclick calls addBlackList(). It sets
   * no disabled attribute, and its id is not referenced by the page script.
   */
  private boolean _jspx_meth_btnNeedAuth_51(javax.servlet.jsp.tagext.JspTag _jspx_th_toolBar_50, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_51 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_btnNeedAuth_onclick_needAuth_value_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_51_reused = false;
    try {
      _jspx_th_button_51.setPageContext(_jspx_page_context);
      _jspx_th_button_51.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_toolBar_50);
      _jspx_th_button_51.setNeedAuth("atic.bis.globalPolicy.blackAndwhitelistConfig");
      _jspx_th_button_51.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.create')}");
      _jspx_th_button_51.setOnclick("addBlackList()");
      _jspx_th_button_51.setId("ipBlacklist_btnAdd");
      _jspx_th_button_51.setIconCls("x-tbar-add");
      int _jspx_eval_button_51 = _jspx_th_button_51.doStartTag();
      if (_jspx_th_button_51.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_btnNeedAuth_onclick_needAuth_value_id_iconCls.reuse(_jspx_th_button_51);
      _jspx_th_button_51_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_51, _jsp_getInstanceManager(), _jspx_th_button_51_reused);
    }
    return false;
  }

  /**
   * Delete button, disabled at first; btnShow enables it once the grid has a selected row. Its
   * onclick text carries %{pkid} and %{deviceId} expressions handed to the tag unevaluated by this
   * class, and batchDelIpBlacklist falls back to the grid selection whenever the first argument
   * arrives empty.
   */
  private boolean _jspx_meth_button_disabled_52(javax.servlet.jsp.tagext.JspTag _jspx_th_toolBar_50, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_52 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button_disabled_onclick_needAuth_value_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_52_reused = false;
    try {
      _jspx_th_button_52.setPageContext(_jspx_page_context);
      _jspx_th_button_52.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_toolBar_50);
      _jspx_th_button_52.setNeedAuth("atic.bis.globalPolicy.blackAndwhitelistConfig");
      _jspx_th_button_52.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.delete')}");
      _jspx_th_button_52.setOnclick("batchDelIpBlacklist('%{pkid}','%{deviceId}')");
      // This id must equal the ipBlacklist_btnDel used in btnShow, or selection changes would no
      // longer enable the button.
      _jspx_th_button_52.setId("ipBlacklist_btnDel");
      _jspx_th_button_52.setIconCls("x-tbar-del");
      _jspx_th_button_52.setDisabled("true");
      int _jspx_eval_button_52 = _jspx_th_button_52.doStartTag();
      if (_jspx_th_button_52.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_button_disabled_onclick_needAuth_value_id_iconCls.reuse(_jspx_th_button_52);
      _jspx_th_button_52_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_52, _jsp_getInstanceManager(), _jspx_th_button_52_reused);
    }
    return false;
  }

  /**
   * Delete All button with disabled explicitly false. btnShow never touches its id, so it stays
   * usable with an empty selection.
   */
  private boolean _jspx_meth_button_disabled_53(javax.servlet.jsp.tagext.JspTag _jspx_th_toolBar_50, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_53 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button_disabled_onclick_needAuth_value_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_53_reused = false;
    try {
      _jspx_th_button_53.setPageContext(_jspx_page_context);
      _jspx_th_button_53.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_toolBar_50);
      _jspx_th_button_53.setNeedAuth("atic.bis.globalPolicy.blackAndwhitelistConfig");
      _jspx_th_button_53.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.delete.all')}");
      _jspx_th_button_53.setOnclick("batchDelAllIpBlacklist('%{deviceId}')");
      _jspx_th_button_53.setId("ipBlacklist_btnDelAll");
      _jspx_th_button_53.setIconCls("x-tbar-del");
      _jspx_th_button_53.setDisabled("false");
      int _jspx_eval_button_53 = _jspx_th_button_53.doStartTag();
      if (_jspx_th_button_53.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_button_disabled_onclick_needAuth_value_id_iconCls.reuse(_jspx_th_button_53);
      _jspx_th_button_53_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_53, _jsp_getInstanceManager(), _jspx_th_button_53_reused);
    }
    return false;
  }

  /**
   * Import button. Its onclick passes the device id expression to importIpBlacklist, which opens
   * the import window and reloads the list afterwards.
   */
  private boolean _jspx_meth_btnNeedAuth_54(javax.servlet.jsp.tagext.JspTag _jspx_th_toolBar_50, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_54 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_btnNeedAuth_onclick_needAuth_value_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_54_reused = false;
    try {
      _jspx_th_button_54.setPageContext(_jspx_page_context);
      _jspx_th_button_54.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_toolBar_50);
      _jspx_th_button_54.setNeedAuth("atic.bis.globalPolicy.blackAndwhitelistConfig");
      _jspx_th_button_54.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.import')}");
      _jspx_th_button_54.setOnclick("importIpBlacklist('%{deviceId}')");
      _jspx_th_button_54.setId("ipBlacklist_btnImport");
      _jspx_th_button_54.setIconCls("x-tbar-import");
      int _jspx_eval_button_54 = _jspx_th_button_54.doStartTag();
      if (_jspx_th_button_54.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_btnNeedAuth_onclick_needAuth_value_id_iconCls.reuse(_jspx_th_button_54);
      _jspx_th_button_54_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_54, _jsp_getInstanceManager(), _jspx_th_button_54_reused);
    }
    return false;
  }

  /**
   * Export button for the selected rows. It starts disabled, and btnShow toggles it through the id
   * ipBlacklist_btnExport together with Delete.
   */
  private boolean _jspx_meth_button_disabled_55(javax.servlet.jsp.tagext.JspTag _jspx_th_toolBar_50, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_55 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button_disabled_onclick_needAuth_value_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_55_reused = false;
    try {
      _jspx_th_button_55.setPageContext(_jspx_page_context);
      _jspx_th_button_55.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_toolBar_50);
      _jspx_th_button_55.setNeedAuth("atic.bis.globalPolicy.blackAndwhitelistConfig");
      _jspx_th_button_55.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.export')}");
      _jspx_th_button_55.setOnclick("exportIpBlacklist()");
      _jspx_th_button_55.setId("ipBlacklist_btnExport");
      _jspx_th_button_55.setIconCls("x-tbar-export");
      _jspx_th_button_55.setDisabled("true");
      int _jspx_eval_button_55 = _jspx_th_button_55.doStartTag();
      if (_jspx_th_button_55.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_button_disabled_onclick_needAuth_value_id_iconCls.reuse(_jspx_th_button_55);
      _jspx_th_button_55_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_55, _jsp_getInstanceManager(), _jspx_th_button_55_reused);
    }
    return false;
  }

  /**
   * Export All button. It needs no selection, and exportAllIpBlacklist reads the device id from
   * the script rather than from this onclick.
   */
  private boolean _jspx_meth_btnNeedAuth_56(javax.servlet.jsp.tagext.JspTag _jspx_th_toolBar_50, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_56 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_btnNeedAuth_onclick_needAuth_value_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_56_reused = false;
    try {
      _jspx_th_button_56.setPageContext(_jspx_page_context);
      _jspx_th_button_56.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_toolBar_50);
      _jspx_th_button_56.setNeedAuth("atic.bis.globalPolicy.blackAndwhitelistConfig");
      _jspx_th_button_56.setValue("%{getText('atic.public.button.export.all')}");
      _jspx_th_button_56.setOnclick("exportAllIpBlacklist()");
      _jspx_th_button_56.setId("ipBlacklist_btnAllExport");
      _jspx_th_button_56.setIconCls("x-tbar-export");
      int _jspx_eval_button_56 = _jspx_th_button_56.doStartTag();
      if (_jspx_th_button_56.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_btnNeedAuth_onclick_needAuth_value_id_iconCls.reuse(_jspx_th_button_56);
      _jspx_th_button_56_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_56, _jsp_getInstanceManager(), _jspx_th_button_56_reused);
    }
    return false;
  }

  /**
   * Search form posting to showBlackList.do with the current device id in its action. The id
   * simpleSearchForm is what simpleQuery looks up, and onEnter routes the Enter key through the
   * same validation as the Query button. The body is a one-row table: label, IP input, Query
   * button.
   */
  private boolean _jspx_meth_form_57(javax.servlet.jsp.tagext.JspTag _jspx_th_toolBar_50, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_form_57 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_form_onEnter_method_id.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_form_57_reused = false;
    try {
      _jspx_th_form_57.setPageContext(_jspx_page_context);
      _jspx_th_form_57.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_toolBar_50);
      _jspx_th_form_57.setMethod("post");
      _jspx_th_form_57.setId("simpleSearchForm");
      _jspx_th_form_57.setOnEnter("simpleQuery()");
      _jspx_th_form_57.setAction("/neglobalconf/business/showBlackList.do?deviceId=%{deviceId}");
      int _jspx_eval_form_57 = _jspx_th_form_57.doStartTag();
      // Same BodyTag handling as the panel: the table written in the loop goes into the form's
      // buffer whenever the start result asks for buffering.
      if (_jspx_eval_form_57 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_form_57 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_form_57.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_form_57.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t<table class=\"tag-form-table\">\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_58((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_57, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_text_59((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_57, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_ipv6_60((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_57, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_button_61((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_57, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t</table>\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_form_57.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_form_57 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_form_57.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_form_onEnter_method_id.reuse(_jspx_th_form_57);
      _jspx_th_form_57_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_form_57, _jsp_getInstanceManager(), _jspx_th_form_57_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the IP field, parented to the search form.
   */
  private boolean _jspx_meth_text_58(javax.servlet.jsp.tagext.JspTag _jspx_th_form_57, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_58 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_58_reused = false;
    try {
      _jspx_th_text_58.setPageContext(_jspx_page_context);
      _jspx_th_text_58.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_57);
      _jspx_th_text_58.setName("com.hs.vsm.secservice.neglobal.blackandwhite.ip");
      int _jspx_eval_text_58 = _jspx_th_text_58.doStartTag();
      if (_jspx_th_text_58.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_58);
      _jspx_th_text_58_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_58, _jsp_getInstanceManager(), _jspx_th_text_58_reused);
    }
    return false;
  }

  /**
   * Writes the colon separator that follows the label in the same cell.
   */
  private boolean _jspx_meth_text_59(javax.servlet.jsp.tagext.JspTag _jspx_th_form_57, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_59 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_59_reused = false;
    try {
      _jspx_th_text_59.setPageContext(_jspx_page_context);
      _jspx_th_text_59.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_57);
      _jspx_th_text_59.setName("com.hs.vsm.secservice.neglobal.colon");
      int _jspx_eval_text_59 = _jspx_th_text_59.doStartTag();
      if (_jspx_th_text_59.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_59);
      _jspx_th_text_59_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_59, _jsp_getInstanceManager(), _jspx_th_text_59_reused);
    }
    return false;
  }

  /**
   * IP input whose id and name are both blacklistIp, so its value is posted as the blacklistIp
   * filter. numErrText supplies the message the tag uses for an invalid number. The body contains
   * only whitespace, yet it still goes through the full BodyTag sequence.
   */
  private boolean _jspx_meth_ipv6_60(javax.servlet.jsp.tagext.JspTag _jspx_th_form_57, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_ipv6_60 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_ipv6_id_name_numErrText.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_ipv6_60_reused = false;
    try {
      _jspx_th_ipv6_60.setPageContext(_jspx_page_context);
      _jspx_th_ipv6_60.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_57);
      _jspx_th_ipv6_60.setId("blacklistIp");
      _jspx_th_ipv6_60.setName("blacklistIp");
      _jspx_th_ipv6_60.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      int _jspx_eval_ipv6_60 = _jspx_th_ipv6_60.doStartTag();
      if (_jspx_eval_ipv6_60 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ipv6_60 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ipv6_60.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ipv6_60.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ipv6_60.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ipv6_60 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_ipv6_60.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ipv6_id_name_numErrText.reuse(_jspx_th_ipv6_60);
      _jspx_th_ipv6_60_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ipv6_60, _jsp_getInstanceManager(), _jspx_th_ipv6_60_reused);
    }
    return false;
  }

  /**
   * Query button inside the search form. Unlike the toolbar buttons it sets no needAuth attribute,
   * and its onclick runs simpleQuery, the same validation path as pressing Enter.
   */
  private boolean _jspx_meth_button_61(javax.servlet.jsp.tagext.JspTag _jspx_th_form_57, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_61 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button_value_onclick_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_61_reused = false;
    try {
      _jspx_th_button_61.setPageContext(_jspx_page_context);
      _jspx_th_button_61.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_57);
      _jspx_th_button_61.setValue("%{getText('com.hs.vsm.secservice.neglobal.query')}");
      _jspx_th_button_61.setId("ipBlacklist_btnQuery");
      _jspx_th_button_61.setIconCls("x-tbar-search");
      _jspx_th_button_61.setOnclick("simpleQuery()");
      int _jspx_eval_button_61 = _jspx_th_button_61.doStartTag();
      if (_jspx_th_button_61.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_button_value_onclick_id_iconCls.reuse(_jspx_th_button_61);
      _jspx_th_button_61_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_61, _jsp_getInstanceManager(), _jspx_th_button_61_reused);
    }
    return false;
  }

  /**
   * Data grid with id ipBlackListGrid, the id used by every grid call in the script. list names
   * gloBlackListFormList, the same collection the pager is given, and onselect calls btnShow so
   * the button states follow the selection. The script reads pkid and blacklistIp from grid
   * records by the same names the columns below declare.
   */
  private boolean _jspx_meth_grid_52(javax.servlet.jsp.tagext.JspTag _jspx_th_panel_49, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_grid_52 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_grid_onselect_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_grid_52_reused = false;
    try {
      _jspx_th_grid_52.setPageContext(_jspx_page_context);
      _jspx_th_grid_52.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_panel_49);
      _jspx_th_grid_52.setId("ipBlackListGrid");
      _jspx_th_grid_52.setList("gloBlackListFormList");
      _jspx_th_grid_52.setWidth("100%");
      _jspx_th_grid_52.setOnselect("btnShow()");
      _jspx_th_grid_52.setCheckbox("checkbox");
      int _jspx_eval_grid_52 = _jspx_th_grid_52.doStartTag();
      if (_jspx_eval_grid_52 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_grid_52 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_grid_52.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_grid_52.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_column_62((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_52, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_column_67((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_52, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_column_71((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_52, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_column_76((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_52, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_column_77((javax.servlet.jsp.tagext.JspTag) _jspx_th_grid_52, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_grid_52.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_grid_52 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_grid_52.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_grid_onselect_list_id_checkbox.reuse(_jspx_th_grid_52);
      _jspx_th_grid_52_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_grid_52, _jsp_getInstanceManager(), _jspx_th_grid_52_reused);
    }
    return false;
  }

  /**
   * Hidden pkid column. Its body prints each row's pkid, the value getRecord matches on and
   * exportIpBlacklist joins into idStr.
   */
  private boolean _jspx_meth_column_62(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_52, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_62 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_62_reused = false;
    try {
      _jspx_th_column_62.setPageContext(_jspx_page_context);
      _jspx_th_column_62.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_52);
      _jspx_th_column_62.setName("pkid");
      _jspx_th_column_62.setHidden("true");
      int _jspx_eval_column_62 = _jspx_th_column_62.doStartTag();
      if (_jspx_eval_column_62 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_62 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_62.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_62.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_63((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_62, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_62.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_62 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_column_62.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_column_name_hidden.reuse(_jspx_th_column_62);
      _jspx_th_column_62_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_62, _jsp_getInstanceManager(), _jspx_th_column_62_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_63(javax.servlet.jsp.tagext.JspTag _jspx_th_column_62, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_63 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_63_reused = false;
    try {
      _jspx_th_s_property_63.setPageContext(_jspx_page_context);
      _jspx_th_s_property_63.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_62);
      _jspx_th_s_property_63.setValue("pkid");
      int _jspx_eval_s_property_63 = _jspx_th_s_property_63.doStartTag();
      if (_jspx_th_s_property_63.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_63);
      _jspx_th_s_property_63_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_63, _jsp_getInstanceManager(), _jspx_th_s_property_63_reused);
    }
    return false;
  }

  /**
   * Hidden deviceId column. The value is plain cell text, so it uses the unescaped property pool.
   */
  private boolean _jspx_meth_column_67(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_52, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_67 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_67_reused = false;
    try {
      _jspx_th_column_67.setPageContext(_jspx_page_context);
      _jspx_th_column_67.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_52);
      _jspx_th_column_67.setName("deviceId");
      _jspx_th_column_67.setHidden("true");
      int _jspx_eval_column_67 = _jspx_th_column_67.doStartTag();
      if (_jspx_eval_column_67 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_67 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_67.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_67.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_68((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_67, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_67.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_67 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_column_67.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_column_name_hidden.reuse(_jspx_th_column_67);
      _jspx_th_column_67_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_67, _jsp_getInstanceManager(), _jspx_th_column_67_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_68(javax.servlet.jsp.tagext.JspTag _jspx_th_column_67, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_68 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_68_reused = false;
    try {
      _jspx_th_s_property_68.setPageContext(_jspx_page_context);
      _jspx_th_s_property_68.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_67);
      _jspx_th_s_property_68.setValue("deviceId");
      int _jspx_eval_s_property_68 = _jspx_th_s_property_68.doStartTag();
      if (_jspx_th_s_property_68.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_68);
      _jspx_th_s_property_68_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_68, _jsp_getInstanceManager(), _jspx_th_s_property_68_reused);
    }
    return false;
  }

  /**
   * Hidden deleteFlag column, written the same way as the other hidden columns.
   */
  private boolean _jspx_meth_column_71(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_52, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_71 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_71_reused = false;
    try {
      _jspx_th_column_71.setPageContext(_jspx_page_context);
      _jspx_th_column_71.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_52);
      _jspx_th_column_71.setName("deleteFlag");
      _jspx_th_column_71.setHidden("true");
      int _jspx_eval_column_71 = _jspx_th_column_71.doStartTag();
      if (_jspx_eval_column_71 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_71 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_71.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_71.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_72((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_71, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_71.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_71 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_column_71.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_column_name_hidden.reuse(_jspx_th_column_71);
      _jspx_th_column_71_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_71, _jsp_getInstanceManager(), _jspx_th_column_71_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_72(javax.servlet.jsp.tagext.JspTag _jspx_th_column_71, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_72 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_72_reused = false;
    try {
      _jspx_th_s_property_72.setPageContext(_jspx_page_context);
      _jspx_th_s_property_72.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_71);
      _jspx_th_s_property_72.setValue("deleteFlag");
      int _jspx_eval_s_property_72 = _jspx_th_s_property_72.doStartTag();
      if (_jspx_th_s_property_72.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_72);
      _jspx_th_s_property_72_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_72, _jsp_getInstanceManager(), _jspx_th_s_property_72_reused);
    }
    return false;
  }

  /**
   * Visible IP column, 75% wide and sortable by blacklistIp, with its title given as the
   * expression %{blacklistIp} and its head from getText. Together with the 20% operations column
   * the widths add up to 95%.
   */
  private boolean _jspx_meth_column_76(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_52, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_76 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_head_width_title_sortField.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_76_reused = false;
    try {
      _jspx_th_column_76.setPageContext(_jspx_page_context);
      _jspx_th_column_76.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_52);
      _jspx_th_column_76.setName("blacklistIp");
      _jspx_th_column_76.setWidth("75%");
      _jspx_th_column_76.setTitle("%{blacklistIp}");
      _jspx_th_column_76.setHead("%{getText('com.hs.vsm.secservice.neglobal.blacklist.ip')}");
      _jspx_th_column_76.setSortField("blacklistIp");
      int _jspx_eval_column_76 = _jspx_th_column_76.doStartTag();
      if (_jspx_eval_column_76 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_76 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_76.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_76.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_78((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_76, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_76.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_76 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_column_76.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_column_name_head_width_title_sortField.reuse(_jspx_th_column_76);
      _jspx_th_column_76_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_76, _jsp_getInstanceManager(), _jspx_th_column_76_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_78(javax.servlet.jsp.tagext.JspTag _jspx_th_column_76, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_78 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_78_reused = false;
    try {
      _jspx_th_s_property_78.setPageContext(_jspx_page_context);
      _jspx_th_s_property_78.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_76);
      _jspx_th_s_property_78.setValue("blacklistIp");
      int _jspx_eval_s_property_78 = _jspx_th_s_property_78.doStartTag();
      if (_jspx_th_s_property_78.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_78);
      _jspx_th_s_property_78_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_78, _jsp_getInstanceManager(), _jspx_th_s_property_78_reused);
    }
    return false;
  }

  /**
   * Operations column, 20% wide, headed by the text of the blacklist config permission key. Its
   * body holds two independent checks: the edit link appears only when isAuthority passes for the
   * modify key, and the delete link only when it passes for the blacklist config key, so a user
   * can see either link, both or neither.
   */
  private boolean _jspx_meth_column_77(javax.servlet.jsp.tagext.JspTag _jspx_th_grid_52, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_column_77 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_column_name_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_column_77_reused = false;
    try {
      _jspx_th_column_77.setPageContext(_jspx_page_context);
      _jspx_th_column_77.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_grid_52);
      _jspx_th_column_77.setName("edit");
      _jspx_th_column_77.setWidth("20%");
      _jspx_th_column_77.setHead("%{getText('atic.bis.globalPolicy.blackAndwhitelistConfig')}");
      int _jspx_eval_column_77 = _jspx_th_column_77.doStartTag();
      if (_jspx_eval_column_77 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_column_77 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_column_77.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_column_77.doInitBody();
        }
        do {
          out.write(" \r\n\t\t\t\t\t");
          if (_jspx_meth_s_if_79((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_77, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_if_82((javax.servlet.jsp.tagext.JspTag) _jspx_th_column_77, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_column_77.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_column_77 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_column_77.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_column_name_width_head.reuse(_jspx_th_column_77);
      _jspx_th_column_77_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_column_77, _jsp_getInstanceManager(), _jspx_th_column_77_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_if_79(javax.servlet.jsp.tagext.JspTag _jspx_th_column_77, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_79 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_79_reused = false;
    try {
      _jspx_th_s_if_79.setPageContext(_jspx_page_context);
      _jspx_th_s_if_79.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_77);
      _jspx_th_s_if_79.setTest("isAuthority('com.hs.vsm.secservice.neglobal.button.modify')");
      int _jspx_eval_s_if_79 = _jspx_th_s_if_79.doStartTag();
      if (_jspx_eval_s_if_79 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_79 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_79.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_79.doInitBody();
        }
        do {
          out.write("  \r\n\t\t\t\t\t\t<a href=\"#\" onclick=\"editBlackList('");
          if (_jspx_meth_s_property_80((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_79, _jspx_page_context))
            return true;
          // Closes one quoted argument, adds the comma, and opens the next; the three single
          // writes keep the argument list well-formed.
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_81((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_79, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_83((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_79, _jspx_page_context))
            return true;
          out.write("')\"\r\n\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_text_84((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_79, _jspx_page_context))
            return true;
          out.write("\"><img\r\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_url_85((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_79, _jspx_page_context))
            return true;
          out.write("\"/>\r\n\t\t\t\t\t\t</a>&nbsp;\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_79.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_79 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_79.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_79);
      _jspx_th_s_if_79_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_79, _jsp_getInstanceManager(), _jspx_th_s_if_79_reused);
    }
    return false;
  }

  /**
   * First edit argument: deviceId, JavaScript-escaped because it lands inside a quoted onclick
   * string.
   */
  private boolean _jspx_meth_s_property_80(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_79, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_80 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_escapeJavaScript.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_80_reused = false;
    try {
      _jspx_th_s_property_80.setPageContext(_jspx_page_context);
      _jspx_th_s_property_80.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_79);
      _jspx_th_s_property_80.setValue("deviceId");
      _jspx_th_s_property_80.setEscapeJavaScript(true);
      int _jspx_eval_s_property_80 = _jspx_th_s_property_80.doStartTag();
      if (_jspx_th_s_property_80.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_escapeJavaScript.reuse(_jspx_th_s_property_80);
      _jspx_th_s_property_80_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_80, _jsp_getInstanceManager(), _jspx_th_s_property_80_reused);
    }
    return false;
  }

  /**
   * Second edit argument: the row's pkid, taken from the plain property pool.
   */
  private boolean _jspx_meth_s_property_81(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_79, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_81 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_81_reused = false;
    try {
      _jspx_th_s_property_81.setPageContext(_jspx_page_context);
      _jspx_th_s_property_81.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_79);
      _jspx_th_s_property_81.setValue("pkid");
      int _jspx_eval_s_property_81 = _jspx_th_s_property_81.doStartTag();
      if (_jspx_th_s_property_81.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_81);
      _jspx_th_s_property_81_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_81, _jsp_getInstanceManager(), _jspx_th_s_property_81_reused);
    }
    return false;
  }

  /**
   * Third edit argument: the row's blacklistIp, taken from the plain property pool.
   */
  private boolean _jspx_meth_s_property_83(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_79, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_83 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_83_reused = false;
    try {
      _jspx_th_s_property_83.setPageContext(_jspx_page_context);
      _jspx_th_s_property_83.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_79);
      _jspx_th_s_property_83.setValue("blacklistIp");
      int _jspx_eval_s_property_83 = _jspx_th_s_property_83.doStartTag();
      if (_jspx_th_s_property_83.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_83);
      _jspx_th_s_property_83_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_83, _jsp_getInstanceManager(), _jspx_th_s_property_83_reused);
    }
    return false;
  }

  /**
   * Writes the modify text used as the edit link's title attribute.
   */
  private boolean _jspx_meth_text_84(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_79, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_84 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_84_reused = false;
    try {
      _jspx_th_text_84.setPageContext(_jspx_page_context);
      _jspx_th_text_84.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_79);
      _jspx_th_text_84.setName("com.hs.vsm.secservice.neglobal.button.modify");
      int _jspx_eval_text_84 = _jspx_th_text_84.doStartTag();
      if (_jspx_th_text_84.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_84);
      _jspx_th_text_84_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_84, _jsp_getInstanceManager(), _jspx_th_text_84_reused);
    }
    return false;
  }

  /**
   * Builds the leaf.gif icon URL with includeParams none, sharing its pool with the jQuery script
   * URL because both set the same two attributes.
   */
  private boolean _jspx_meth_url_85(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_79, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_85 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_85_reused = false;
    try {
      _jspx_th_url_85.setPageContext(_jspx_page_context);
      _jspx_th_url_85.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_79);
      _jspx_th_url_85.setValue("/resources/skins/default/images/button/leaf.gif");
      _jspx_th_url_85.setIncludeParams("none");
      int _jspx_eval_url_85 = _jspx_th_url_85.doStartTag();
      if (_jspx_th_url_85.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_url_includeParams.reuse(_jspx_th_url_85);
      _jspx_th_url_85_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_85, _jsp_getInstanceManager(), _jspx_th_url_85_reused);
    }
    return false;
  }

  /**
   * Delete link. pkid comes first and deviceId second, matching batchDelIpBlacklist(pkid,
   * deviceId): pkid 17 and deviceId 3 give batchDelIpBlacklist('17','3'). Because that pkid is
   * non-empty, getRecord returns only the clicked row, whatever else is selected.
   */
  private boolean _jspx_meth_s_if_82(javax.servlet.jsp.tagext.JspTag _jspx_th_column_77, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_82 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_82_reused = false;
    try {
      _jspx_th_s_if_82.setPageContext(_jspx_page_context);
      _jspx_th_s_if_82.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_column_77);
      _jspx_th_s_if_82.setTest("isAuthority('atic.bis.globalPolicy.blackAndwhitelistConfig')");
      int _jspx_eval_s_if_82 = _jspx_th_s_if_82.doStartTag();
      if (_jspx_eval_s_if_82 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_82 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_82.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_82.doInitBody();
        }
        do {
          out.write(" \r\n\t\t\t\t\t\t<a href=\"#\" onclick=\"batchDelIpBlacklist('");
          if (_jspx_meth_s_property_86((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_82, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_87((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_82, _jspx_page_context))
            return true;
          out.write("')\"\r\n\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_text_88((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_82, _jspx_page_context))
            return true;
          out.write("\"><img\r\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_url_89((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_82, _jspx_page_context))
            return true;
          out.write("\"/>\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_82.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_82 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_82.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_82);
      _jspx_th_s_if_82_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_82, _jsp_getInstanceManager(), _jspx_th_s_if_82_reused);
    }
    return false;
  }

  /**
   * First delete argument: the row's pkid, unescaped.
   */
  private boolean _jspx_meth_s_property_86(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_82, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_86 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_86_reused = false;
    try {
      _jspx_th_s_property_86.setPageContext(_jspx_page_context);
      _jspx_th_s_property_86.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_82);
      _jspx_th_s_property_86.setValue("pkid");
      int _jspx_eval_s_property_86 = _jspx_th_s_property_86.doStartTag();
      if (_jspx_th_s_property_86.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_86);
      _jspx_th_s_property_86_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_86, _jsp_getInstanceManager(), _jspx_th_s_property_86_reused);
    }
    return false;
  }

  /**
   * Second delete argument: deviceId with JavaScript escaping, as the existing comment in
   * s_property_23 describes for the row links.
   */
  private boolean _jspx_meth_s_property_87(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_82, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_87 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_escapeJavaScript.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_87_reused = false;
    try {
      _jspx_th_s_property_87.setPageContext(_jspx_page_context);
      _jspx_th_s_property_87.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_82);
      _jspx_th_s_property_87.setValue("deviceId");
      _jspx_th_s_property_87.setEscapeJavaScript(true);
      int _jspx_eval_s_property_87 = _jspx_th_s_property_87.doStartTag();
      if (_jspx_th_s_property_87.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_escapeJavaScript.reuse(_jspx_th_s_property_87);
      _jspx_th_s_property_87_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_87, _jsp_getInstanceManager(), _jspx_th_s_property_87_reused);
    }
    return false;
  }

  /**
   * Writes the delete text used as the delete link's title attribute.
   */
  private boolean _jspx_meth_text_88(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_82, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_88 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_88_reused = false;
    try {
      _jspx_th_text_88.setPageContext(_jspx_page_context);
      _jspx_th_text_88.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_82);
      _jspx_th_text_88.setName("com.hs.vsm.secservice.neglobal.button.delete.flag");
      int _jspx_eval_text_88 = _jspx_th_text_88.doStartTag();
      if (_jspx_th_text_88.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text_name.reuse(_jspx_th_text_88);
      _jspx_th_text_88_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_88, _jsp_getInstanceManager(), _jspx_th_text_88_reused);
    }
    return false;
  }

  /**
   * Builds the delete.gif icon URL. It sets only value, so includeParams keeps whatever default
   * the s:url tag applies.
   */
  private boolean _jspx_meth_url_89(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_82, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_89 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_89_reused = false;
    try {
      _jspx_th_url_89.setPageContext(_jspx_page_context);
      _jspx_th_url_89.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_82);
      _jspx_th_url_89.setValue("/resources/skins/default/images/button/delete.gif");
      int _jspx_eval_url_89 = _jspx_th_url_89.doStartTag();
      if (_jspx_th_url_89.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_url_value.reuse(_jspx_th_url_89);
      _jspx_th_url_89_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_89, _jsp_getInstanceManager(), _jspx_th_url_89_reused);
    }
    return false;
  }

  /**
   * Pager bound to gloBlackListFormList, the grid's list. start, pageSize and total are passed as
   * names for the tag to resolve, and postForm names searchFrm, the form this tag writes in its
   * own body.
   */
  private boolean _jspx_meth_page_54(javax.servlet.jsp.tagext.JspTag _jspx_th_panel_49, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_page_54 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_s_page_start_postForm_pageSize_total_border_action_id.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_page_54_reused = false;
    try {
      _jspx_th_page_54.setPageContext(_jspx_page_context);
      _jspx_th_page_54.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_panel_49);
      _jspx_th_page_54.setList("gloBlackListFormList");
      _jspx_th_page_54.setId("gloBlackListPage");
      _jspx_th_page_54.setMethod("post");
      _jspx_th_page_54.setStart("start");
      _jspx_th_page_54.setPageSize("pageSize");
      _jspx_th_page_54.setTotal("total");
      _jspx_th_page_54.setBorder("false");
      _jspx_th_page_54.setPostForm("searchFrm");
      int _jspx_eval_page_54 = _jspx_th_page_54.doStartTag();
      if (_jspx_eval_page_54 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_page_54 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_page_54.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_page_54.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_searchForm_90((javax.servlet.jsp.tagext.JspTag) _jspx_th_page_54, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_page_54.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_page_54 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_page_54.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_page_start_postForm_pageSize_total_border_action_id.reuse(_jspx_th_page_54);
      _jspx_th_page_54_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_page_54, _jsp_getInstanceManager(), _jspx_th_page_54_reused);
    }
    return false;
  }

  /**
   * Form named searchFrm that posts to showBlackList.do. refresh() looks it up, rewrites its
   * action with the device id, and submits it. It carries only the two hidden fields below.
   */
  private boolean _jspx_meth_searchForm_90(javax.servlet.jsp.tagext.JspTag _jspx_th_page_54, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_form_90 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_form_action_name.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_form_90_reused = false;
    try {
      _jspx_th_form_90.setPageContext(_jspx_page_context);
      _jspx_th_form_90.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_page_54);
      _jspx_th_form_90.setName("searchFrm");
      _jspx_th_form_90.setAction("/neglobalconf/business/showBlackList.do");
      int _jspx_eval_form_90 = _jspx_th_form_90.doStartTag();
      if (_jspx_eval_form_90 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_form_90 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_form_90.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_form_90.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_hiddenBlacklistIp_91((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_90, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_hiddenDeviceId_92((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_90, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_form_90.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_form_90 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_form_90.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_form_action_name.reuse(_jspx_th_form_90);
      _jspx_th_form_90_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_form_90, _jsp_getInstanceManager(), _jspx_th_form_90_reused);
    }
    return false;
  }

  /**
   * Hidden field with id pageBlacklistIp and name blacklistIp, so resubmitting searchFrm sends a
   * blacklistIp parameter along with the device id. No value is set here, so any value comes from
   * the Struts hidden tag itself.
   */
  private boolean _jspx_meth_hiddenBlacklistIp_91(javax.servlet.jsp.tagext.JspTag _jspx_th_form_90, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_hiddenBlacklistIp_91 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_hidden_id_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_hiddenBlacklistIp_91_reused = false;
    try {
      _jspx_th_hiddenBlacklistIp_91.setPageContext(_jspx_page_context);
      _jspx_th_hiddenBlacklistIp_91.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_90);
      _jspx_th_hiddenBlacklistIp_91.setId("pageBlacklistIp");
      _jspx_th_hiddenBlacklistIp_91.setName("blacklistIp");
      int _jspx_eval_hiddenBlacklistIp_91 = _jspx_th_hiddenBlacklistIp_91.doStartTag();
      if (_jspx_th_hiddenBlacklistIp_91.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hidden_id_name.reuse(_jspx_th_hiddenBlacklistIp_91);
      _jspx_th_hiddenBlacklistIp_91_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hiddenBlacklistIp_91, _jsp_getInstanceManager(), _jspx_th_hiddenBlacklistIp_91_reused);
    }
    return false;
  }

  /**
   * The id pageDeviceId is what refresh() reads to rebuild the action URL, and the name deviceId
   * posts it as the deviceId parameter. Renaming the id would make getElementById return null in
   * refresh, so reading .value would fail.
   */
  private boolean _jspx_meth_hiddenDeviceId_92(javax.servlet.jsp.tagext.JspTag _jspx_th_form_90, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_hiddenDeviceId_92 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_hidden_id_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_hiddenDeviceId_92_reused = false;
    try {
      _jspx_th_hiddenDeviceId_92.setPageContext(_jspx_page_context);
      _jspx_th_hiddenDeviceId_92.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_90);
      _jspx_th_hiddenDeviceId_92.setId("pageDeviceId");
      _jspx_th_hiddenDeviceId_92.setName("deviceId");
      int _jspx_eval_hiddenDeviceId_92 = _jspx_th_hiddenDeviceId_92.doStartTag();
      if (_jspx_th_hiddenDeviceId_92.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hidden_id_name.reuse(_jspx_th_hiddenDeviceId_92);
      _jspx_th_hiddenDeviceId_92_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hiddenDeviceId_92, _jsp_getInstanceManager(), _jspx_th_hiddenDeviceId_92_reused);
    }
    return false;
  }
}
