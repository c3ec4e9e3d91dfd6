/*
 * Renders the IP blacklist page for one device as an HTML document: a head with an embedded
 * script, and a body holding a panel with a toolbar of six buttons and a search form, a checkbox
 * grid of blacklist entries, and a pager. _jspService writes the fixed markup and calls one
 * private helper per custom tag. Each helper takes a handler from the pool for that tag and
 * attribute set, sets its attributes and parent, runs the tag protocol, and then either returns
 * the handler to the pool or releases it; it answers true when its tag or a nested tag ended the
 * page. Body tags call their child helpers in document order, so the call tree mirrors the nesting
 * of the markup. _jspInit must create every pool before the first request and _jspDestroy frees
 * them; the script depends on ids rendered further down, such as the grid id and the searchFrm
 * form with its pageDeviceId field.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.PageContextImpl;

/**
 * Runs on the Jasper runtime: HttpJspBase routes each request to _jspService and the servlet
 * lifecycle to _jspInit and _jspDestroy, and JspSourceDependent lets the container ask for
 * getDependants.
 */
public final class showNewBlackListInfos_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by every instance; it hands out a PageContext at the start of each request, takes it
   * back in the finally block of _jspService, and supplies the application context from which the
   * EL expression factory is read.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Filled once in the static block and returned unchanged by getDependants; it lists the included
   * header page, together with a Long the container compares to notice that the dependency has
   * changed.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool holds reusable handlers for one tag with one exact set of attributes. That is why
   * lego:button and lego:column each have several pools: a button that sets disabled, or a column
   * that sets head, draws from a different pool than one that does not. Every pool is null until
   * _jspInit runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobody;
  /**
   * Used only for the jQuery script URL, the one url tag that sets includeParams.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  /**
   * Shared by all sixteen s:text helpers, since each of them sets only the name attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  /**
   * Shared by all seventeen s:property helpers, each setting only value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_title_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolbar_id_border;
  /**
   * Serves the add, import and export-all buttons: they set needAuth but no disabled attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_nobody;
  /**
   * Serves the delete, delete-all and export buttons, the three that set disabled.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_onEnter_method_id_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_ipv6_numErrText_name_id;
  /**
   * Only the query button inside the search form draws from this pool; it sets no needAuth.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_onselect_list_id_checkbox;
  /**
   * Hidden columns that set no head: pkid, deviceId and deleteFlag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_hidden;
  /**
   * Hidden columns that set an empty head: blacklistIp, intMask, startIp, endIp and maskType.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_hidden_head;
  /**
   * Used only by the visible IP column, the one column with width, title and sortField.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_sortField_name_head;
  /**
   * Shared by the two s:if tags, the mask-type test in the IP column and the authority test in the
   * operate column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  /**
   * Used only by the operate column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_name_head;
  /**
   * Used by the delete icon URL, which sets value but not includeParams.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_name_action;
  /**
   * Serves the two hidden fields inside searchFrm.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;

  /**
   * volatile so that the double-checked locking in _jsp_getExpressionFactory publishes a fully
   * built object to the other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * volatile for the same reason as the expression factory; it is written once under the lock and
   * read by every tag helper.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  static {
    // Capacity 1 because exactly one dependency is recorded.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521258352114L));
  }

  /**
   * Returns the shared static map itself, so the container sees the single header entry put in by
   * the static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking: the unlocked first test keeps the common path free of synchronization,
   * and the second test inside the lock stops two threads that both saw null from each building a
   * factory.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Reached through the servlet context, so the servlet must already be initialised when
          // this first runs.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory. Every tag helper calls this in its
   * finally block, so the first helper that finishes on the first request creates the manager.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The manager it returns is what releaseTag uses to destroy handlers that are not
          // returned to their pool.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates one pool per tag and attribute combination from the servlet config. It must run before
   * _jspService, because every helper calls get on its pool with no null check and would fail on a
   * null field.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_title_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_toolbar_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_onEnter_method_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ipv6_numErrText_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_hidden_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_sortField_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_name_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool so the handlers still held in them are freed. It must come after the last
   * request, since a helper running afterwards would use a released pool.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_panel_title_id.release();
    _jspx_tagPool_lego_toolbar_id_border.release();
    _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_nobody.release();
    _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody.release();
    _jspx_tagPool_lego_form_onEnter_method_id_action.release();
    _jspx_tagPool_lego_ipv6_numErrText_name_id.release();
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody.release();
    _jspx_tagPool_lego_grid_onselect_list_id_checkbox.release();
    _jspx_tagPool_lego_column_name_hidden.release();
    _jspx_tagPool_lego_column_name_hidden_head.release();
    _jspx_tagPool_lego_column_width_title_sortField_name_head.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_lego_column_width_name_head.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border.release();
    _jspx_tagPool_lego_form_name_action.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
  }

  /**
   * Writes the page from top to bottom: the head with the header tag, the jQuery script tag and a
   * script whose constants are filled from message keys and session values, then the body with the
   * panel. When a helper returns true the method returns at once, leaving the rest of the page
   * unwritten; the finally block still gives the page context back.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before any output exists, because the charset has to be fixed before the response
      // writer is obtained.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments are: no error page URL, no session (so the session local stays null), an
      // 8192-character buffer, and autoflush on, so output past 8192 characters is flushed instead
      // of raising a buffer overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // _jspx_out keeps the page-level writer so that the catch block can reset out to it before
      // clearing or flushing.
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      // Each message-key helper writes its localized text straight into a single-quoted script
      // literal, so EDIT, ADD, CONFIRM and the other constants are fixed when the page is
      // rendered, and the browser never looks up keys.
      out.write("\r\n\r\n"); out.write("\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n<html>\r\n\t<head>\r\n\t\t"); if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The src value comes from the url helper, which writes the resolved script path between the
      // quotes opened here.
      out.write("\r\n\t\r\n\t<script\r\n\t\t\tsrc=\""); if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // The text helpers in this run fill EDIT, ADD, CONFIRM, CONFIRM_DEL and CONFIRM_DELALL in
      // that order; the script functions further down read these globals when dialogs open.
      out.write("\"></script>\r\n\t\t\t\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\r\n\t\t    var EDIT = '"); if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var ADD = '"); if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("'; \r\n\t\t    var CONFIRM = '"); if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var CONFIRM_DEL = '"); if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var CONFIRM_DELALL = '"); if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar PAGE_START = \"");
      // Evaluated as a String. With no start attribute in the session, EL coercion turns null into
      // an empty string, so PAGE_START becomes "".
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${sessionScope.start}", java.lang.String.class, (PageContext)_jspx_page_context, null,false) );
      out.write("\";\r\n\t\t\tvar PAGE_SIZE = \"");
      // When the session value is null or empty, this falls back to an unscoped pageSize lookup,
      // which searches page, request, session and application scopes in that order. Example: no
      // session pageSize and a request attribute pageSize of 20 gives PAGE_SIZE "20".
      out.write((java.lang.String) PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", java.lang.String.class, (PageContext)_jspx_page_context, null,false) );
      out.write("\";\r\n\t\t    \r\n\t\t    var DEL_RESULT = '"); if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      // IMPORT becomes the title of the import dialog opened by importIpBlacklist.
      out.write("';\r\n\t\t    var IMPORT = '"); if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar EXPORT = '"); if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      // TIP_INFO and IS_IMPORTING are the title and text of the alert that exportAllIpBlacklist
      // shows for one particular response.
      out.write("';\r\n\t\t\tvar TIP_INFO = '"); if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar IS_IMPORTING = '"); if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      // btnShow keeps delete and export enabled only while rows are checked: with 0 selected, !0
      // is true and both stay disabled; with 3 selected, !3 is false and both are enabled.
      // simpleQuery stops when validFormResult returns a message, so an invalid address in the
      // search field is never submitted. The edit and add popups call refresh when they close, so
      // the list reloads after a change.
      out.write("';\r\n\t\t\t\r\n\t\t\tfunction btnShow(){\r\n\t\t\t\tvar grid = LegoTag.getGridSelectedData(\"ipNewBlackListGrid\");\r\n\t\t\t\tLegoTag.setDisableds(['ipBlacklist_btnDel'],!grid.length);\r\n\t\t\t\tLegoTag.setDisableds(['ipBlacklist_btnExport'],!grid.length);\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction simpleQuery(){\r\n\t\t\t\tvar queryForm = document.getElementById(\"simpleSearchForm\");\r\n\t\t\t\tvar retMessage = LegoTag.validFormResult(queryForm, true, true);\r\n\t\t\t\tif (retMessage) {\r\n\t\t\t\t\treturn false;\r\n\t\t\t\t}\r\n\t\t\t    queryForm.submit();\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction editBlackList(deviceId,id,blacklistIp) {\r\n\t\t\t  LegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/neglobalconf/business/editBlackList.do?deviceId=\"+deviceId+\"&id=\"+id+\"&blacklistIp=\"+blacklistIp, \"editBlackList\", \"title=\"+EDIT+\",height=300,width=550\", false, function(){refresh();} );\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction addBlackList() {\r\n\t\t\t   LegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/neglobalconf/business/addBlackList.do?deviceId=\"+");
      // Writes the deviceId from the value stack into the addBlackList URL expression at render
      // time, so the add popup targets the device this page was rendered for.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // refresh re-posts searchFrm to showBlackList.do with the deviceId read from the
      // pageDeviceId hidden field, so that field, rendered inside the pager, must be in the DOM.
      // batchDelIpBlacklist asks for confirmation, collects the pkid of every record that
      // getRecord returns, and posts them as pkids. On the response text success it hides the wait
      // box and refreshes; on failure it hides the box and opens the result window titled
      // DEL_RESULT.
      out.write(", \"addBlackList\", \"title=\"+ADD+\",height=250,width=480\", false,function(){refresh();});\r\n\t\t\t}\r\n\t\t\t\r\n\t\t    function refresh(){\r\n  \t\t\t    var refForm = document.getElementById('searchFrm');\r\n  \t\t\t    var deviceId = document.getElementById('pageDeviceId').value;\r\n  \t\t\t    refForm.action = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showBlackList.do?deviceId=\" +deviceId;\r\n  \t\t\t    refForm.submit();\r\n  \t\t    }\r\n  \t\t    \r\n\t       function batchDelIpBlacklist(pkid,deviceId) {\r\n\t\t\t     var record = getRecord(pkid);\r\n\t\t\t     LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\r\n\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\t\tvar pkids = new Array();\r\n\t\t\t\t\t\tfor (var i = 0; i < record.length; i++) {\r\n\t\t\t\t\t\t\tpkids.push(record[i].pkid);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tLegoTag.Msg.wait('"); if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      // getRecord: an empty or missing pkid returns the grid's checked rows. Otherwise it scans
      // all rows and returns a one-element array holding the first row whose pkid matches; for
      // example, pkid 7 among rows 3, 7 and 9 gives [row 7]. With no match the loop ends and the
      // function returns undefined. The scan stops at the first falsy entry of allData.
      out.write("');\r\n\t\t\t\t\t\tExt.Ajax.request({\r\n\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/neglobalconf/business/deleteBathBlackListIp.do?deviceId='+deviceId,\r\n\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\tpkids : pkids\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t     var info = response.responseText;\r\n\t\t\t\t\t\t\t     if (info == \"success\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t         refresh();\r\n\t\t\t\t\t\t\t     } else if (info == \"failure\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t         LegoTag.frameWindow(BATCH_URL,\"delNotifyRuleResult\", \"title = \" + DEL_RESULT  + \", height=500, width=650\", false);\r\n\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t          });\r\n\t       \r\n          }          \r\n          function getRecord(pkid) {\r\n             if (!pkid) {\r\n                 return LegoTag.getGridSelectedData(\"ipNewBlackListGrid\");\r\n");
      // delIpBlacklist posts a single pkid and is the handler used by each row's delete link. On a
      // failure response it only hides the wait box and opens no result window.
      out.write("             }\r\n             var allData = LegoTag.getGridAllData(\"ipNewBlackListGrid\");\r\n             for (var i = 0; allData[i]; i++) {\r\n                if (allData[i].pkid == pkid) {\r\n                    return new Array(allData[i]);\r\n                }\r\n             }\r\n         }\r\n         \r\n\t       function delIpBlacklist(pkid,deviceId) {\r\n\t\t\t     LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\r\n\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\t\tLegoTag.Msg.wait('"); if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      // batchDelAllIpBlacklist sends an empty parameter object; the device is identified only by
      // deviceId in the URL, and the confirmation text is CONFIRM_DELALL rather than CONFIRM_DEL.
      out.write("');\r\n\t\t\t\t\t\tExt.Ajax.request({\r\n\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/neglobalconf/business/deleteBlackListIp.do?deviceId='+deviceId,\r\n\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\tpkid : pkid\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t     var info = response.responseText;\r\n\t\t\t\t\t\t\t     if (info == \"success\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t         refresh();\r\n\t\t\t\t\t\t\t     } else if (info == \"failure\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t          });\r\n\t       \r\n          }\r\n\t       function batchDelAllIpBlacklist(deviceId) {\r\n\t\t\t     LegoTag.Msg.confirm(CONFIRM, CONFIRM_DELALL, function(btn) {\r\n\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\t\tLegoTag.Msg.wait('"); if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      // importIpBlacklist opens the import dialog for the given device and calls refresh when it
      // closes, so imported entries show up without a manual reload.
      out.write("');\r\n\t\t\t\t\t\tExt.Ajax.request({\r\n\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/neglobalconf/business/deleteAllBlackListIp.do?deviceId='+deviceId,\r\n\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t     var info = response.responseText;\r\n\t\t\t\t\t\t\t     if (info == \"success\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t         refresh();\r\n\t\t\t\t\t\t\t     } else if (info == \"failure\") {\r\n\t\t\t\t\t\t\t     \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t          });\r\n\t       \r\n          } \r\n\t\t\t\r\n           function importIpBlacklist(deviceId) \r\n\t\t\t{\r\n\t\t\t  LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showImportBlackList.do?deviceId=\"+deviceId, \"importIpBlacklist\", \"title=\" + IMPORT + \",height=210,width=540\", false, function(){refresh();} );\r\n\t\t\t}\r\n");
      // exportIpBlacklist joins the pkid of each checked row with a trailing comma; for example,
      // pkids 4 and 9 give idStr "4,9,". The result is appended to the export URL after deviceId.
      out.write("\t\t\tfunction exportIpBlacklist() \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"ipNewBlackListGrid\");\r\n\t\t\t\tvar idStr = \"\";\r\n\t\t\t\tfor(var i=0,len=record.length;i<len;i++)\r\n\t\t\t\t{\r\n\t\t\t\t\tidStr= idStr + record[i].pkid + \",\"\r\n\t\t\t\t}\r\n\t\t\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/exportIpBlackList.do?deviceId=\"+");
      // Writes deviceId into the export URL expression, just as it is written for the add popup.
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      // The export request is synchronous, with a timeout of 2400000 ms (40 minutes). Its response
      // text is used as the file name: the browser is sent to downloadNameFile.do with it, and the
      // wait box is hidden 5000 ms later.
      out.write("+\"&idStr=\"+idStr;\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl :showUrl,\r\n\t\t\t\t\tsync:true,\r\n\t\t\t\t\ttimeout:2400000,\r\n\t\t\t\t\tsuccess : function(response, options){\r\n\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/downloadNameFile.do?downFileName=\"+info;\t\r\n\t\t\t\t\t\tdocument.location = exportUrl;\r\n\t\t\t\t\t\tsetTimeout(function(){LegoTag.Msg.hide();},5000);\r\n\t\t\t  \t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction exportAllIpBlacklist()\r\n\t\t\t{\r\n\t\t\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/exportIpBlackList.do?deviceId=\"+");
      // Writes deviceId into the export-all URL, which carries no idStr, so the request is not
      // limited to checked rows.
      if (_jspx_meth_s_property_2(_jspx_page_context))
        return;
      // exportAllIpBlacklist allows 24000000 ms (400 minutes). When the response text equals the
      // code that also appears in the IS_IMPORTING message key, it shows that message under
      // TIP_INFO and returns without downloading; otherwise it downloads the same way
      // exportIpBlacklist does.
      out.write(";\t\t\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl :showUrl,\r\n\t\t\t\t\tsync:true,\r\n\t\t\t\t\ttimeout:24000000,\r\n\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\tif(info == \"731046\")\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t  LegoTag.Msg.alert(TIP_INFO, IS_IMPORTING);\r\n\t\t\t\t\t\t  return;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/neglobalconf/business/downloadNameFile.do?downFileName=\"+info;\t\r\n\t\t\t\t\t\tdocument.location = exportUrl;\r\n\t\t\t\t\t\tsetTimeout(function(){LegoTag.Msg.hide();},5000);\r\n\t\t\t \t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t</script>\r\n\t</head>\r\n\t<body style=\"overflow-y:auto;\">\r\n\t\t"); if (_jspx_meth_lego_panel_0(_jspx_page_context))
        return;
      // Reached only when no tag ended the page early, so the closing tags are missing from an
      // output cut short by SKIP_PAGE.
      out.write("\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is how a tag stops the page without an error, so it is dropped here; any
      // other throwable is reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Only when output is buffered. A committed response can no longer be reset, so the buffer
        // is flushed; otherwise the partial page is cleared so an error page can start clean. An
        // IOException during this is ignored so that the original throwable is still handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException passes the throwable to the page's error handling. If getPageContext
        // itself failed, there is no context, and the throwable is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE and the exception
      // path, and hands the page context back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the lego:head tag, which has no attributes and no body. It returns true only when
   * doEndTag answers SKIP_PAGE, which makes _jspService stop writing.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    // pageContext and out are bound under their usual names for the tag code in this method, as in
    // every helper below.
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false if anything throws or the page is skipped; releaseTag then calls the handler's
    // release and has the instance manager destroy it instead of keeping it pooled.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      // The start result is not checked because the tag is declared with no body; only doEndTag
      // decides whether the page goes on.
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool before the flag is set. If reuse threw, the flag would
      // still be false and finally would release the handler instead.
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // Runs on every path; the second argument comes from the lazily created manager, so the
      // first helper to get here creates it.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Renders the URL of the bundled jQuery script into the src attribute opened by _jspService.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      // A context-relative path; the url tag resolves it into the address the browser loads.
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/jquery-1.12.4.min.js");
      // includeParams none keeps the current request's parameters out of the generated URL, so the
      // script URL does not change from one request to the next.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        // A true here ends the page before the inline script is written.
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the edit key into the EDIT constant; editBlackList uses it as
   * the title of the edit popup.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The key is resolved against the current action's resource bundles when doEndTag runs.
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.neglobal.blacklist.ip.edit");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the text for the add key into ADD, the title of the popup opened by addBlackList.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      // A missing key is handled by the text tag itself; nothing here checks the result.
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.neglobal.blacklist.ip.add");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the shared confirmation title into CONFIRM, used by all three delete confirmations.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      // A page-wide key rather than a blacklist key, so the title matches other confirmation
      // dialogs that use the same key.
      _jspx_th_s_text_2.setName("atic.public.window.title.confirm");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes CONFIRM_DEL, the question asked before a batch delete and before the single-row delete.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.neglobal.blacklist.confirm");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes CONFIRM_DELALL, the question asked only by batchDelAllIpBlacklist.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      // A distinct key from CONFIRM_DEL, so deleting all entries asks a different question than
      // deleting the checked ones.
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.neglobal.blacklist.confirm.deleteall");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes DEL_RESULT, the title of the window that batchDelIpBlacklist opens when the response is
   * failure.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.neglobal.blacklist.del.result");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes IMPORT, the title of the import dialog.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.neglobal.blacklist.title.import");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the text for the export title key into the EXPORT constant.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.neglobal.blacklist.title.export");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes TIP_INFO, the title of the alert shown by exportAllIpBlacklist.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Writes IS_IMPORTING, the alert text that exportAllIpBlacklist shows for the matching response
   * code.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      // The key ends in the same code that exportAllIpBlacklist compares the response text
      // against, which ties this message to that case.
      _jspx_th_s_text_9.setName("lego.err.731046");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Writes the deviceId property into the addBlackList function body.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      // Looked up on the value stack, so it is the action's deviceId; the grid rows are not
      // iterated at this point.
      _jspx_th_s_property_0.setValue("deviceId");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the wait-box text shown while a batch delete is running.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      // The same key is used by the text helpers 10, 11 and 12, so all three delete operations
      // show one wait message.
      _jspx_th_s_text_10.setName("com.hs.vsm.secservice.neglobal.blacklist.isDelOperIng");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Writes the wait-box text for the single-row delete in delIpBlacklist.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("com.hs.vsm.secservice.neglobal.blacklist.isDelOperIng");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Writes the wait-box text for batchDelAllIpBlacklist.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("com.hs.vsm.secservice.neglobal.blacklist.isDelOperIng");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Writes deviceId into the exportIpBlacklist URL, ahead of the idStr built from checked rows.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("deviceId");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Writes deviceId into the exportAllIpBlacklist URL.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent(null);
      _jspx_th_s_property_2.setValue("deviceId");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Renders panel p1 with its title from a message key. Inside it come the toolbar, then the grid
   * and the pager, both wrapped in the gridFrm divs. A true from any child returns at once, which
   * skips the rest of the panel.
   */
  private boolean _jspx_meth_lego_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_title_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent(null);
      _jspx_th_lego_panel_0.setId("p1");
      // The %{getText(...)} expression is passed unresolved; the panel tag receives it as the
      // title string.
      _jspx_th_lego_panel_0.setTitle("%{getText('com.hs.vsm.secservice.neglobal.showBlackList')}");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      // With SKIP_BODY the toolbar, grid and pager are all left out, and only the panel's own
      // output remains.
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Only EVAL_BODY_BUFFERED reaches here. pushBody makes out a BodyContent that the tag can
        // read in doAfterBody or doEndTag. With EVAL_BODY_INCLUDE the body goes straight to the
        // enclosing writer.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          // doInitBody runs once, after the buffer is installed and before the first pass of the
          // body.
          _jspx_th_lego_panel_0.doInitBody();
        }
        // The body is written at least once and repeated while doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t\t\t");
          // The panel is passed as parent, so the toolbar handler can reach it through getParent.
          if (_jspx_meth_lego_toolbar_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t<div id=\"gridFrm\">\r\n\t\t\t<div class=\"x-grid-wrap\" >\r\n\t\t\t");
          if (_jspx_meth_lego_grid_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_page_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t</div>\r\n\t\t</div>\r\n\t\t");
          // Each pass writes the whole body again, so a repeat would render the toolbar, grid and
          // pager a second time into the same buffer.
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody must mirror the pushBody above; otherwise later output would keep going into
        // this tag's buffer.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag sees the finished body content, so whatever the panel renders around its body is
      // written here.
      if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_panel_title_id.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders toolbar tb1 without a border. A left div holds the buttons in order (add, delete,
   * delete all, import, export, export all), and a right-floated div holds the search form.
   */
  private boolean _jspx_meth_lego_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_lego_toolbar_id_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_lego_toolbar_0_reused = false;
    try {
      _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_toolbar_0.setId("tb1");
      // Attribute values are passed as strings, so false here is the text "false" and the tag
      // interprets it.
      _jspx_th_lego_toolbar_0.setBorder("false");
      int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
      // SKIP_BODY would drop all seven buttons and the search form together.
      if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_toolbar_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t <div>\r\n\t\t\t\t");
          // Each button receives the toolbar as parent, so the button tags can reach it through
          // getParent.
          if (_jspx_meth_lego_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t   ");
          if (_jspx_meth_lego_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t   ");
          if (_jspx_meth_lego_button_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t </div>\r\n\t\t\t<div style=\"float:right;\">\r\n\t\t\t");
          // The search form is rendered inside the toolbar body, after the closing div of the
          // button group.
          if (_jspx_meth_lego_form_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t</div>\r\n\t\t");
          // Same repeat rule as the panel: the whole button group and form are written again while
          // doAfterBody asks for it.
          int evalDoAfterBody = _jspx_th_lego_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the panel's writer, so the panel's later output does not land in the toolbar's
        // buffer.
        if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_toolbar_id_border.reuse(_jspx_th_lego_toolbar_0);
      _jspx_th_lego_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolbar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Renders the add button, which opens the add popup for this page's device.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      // needAuth carries a permission key. The six toolbar buttons use the same key, while the
      // query button sets none.
      _jspx_th_lego_button_0.setNeedAuth("atic.bis.globalPolicy.blackAndwhitelistConfig");
      _jspx_th_lego_button_0.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.create')}");
      // The onclick calls the script function defined in the head, which takes its deviceId from
      // the value written at render time.
      _jspx_th_lego_button_0.setOnclick("addBlackList()");
      // The id follows the ipBlacklist_ prefix used by every toolbar button; btnShow changes
      // buttons only by id.
      _jspx_th_lego_button_0.setId("ipBlacklist_btnAdd");
      _jspx_th_lego_button_0.setIconCls("x-tbar-add");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the delete button. It starts disabled, and btnShow enables it once at least one row is
   * checked.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_1.setNeedAuth("atic.bis.globalPolicy.blackAndwhitelistConfig");
      _jspx_th_lego_button_1.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.delete')}");
      // The string keeps its %{pkid} and %{deviceId} expressions unresolved when passed in. When
      // the first argument reaches the browser empty, getRecord falls back to the checked rows.
      _jspx_th_lego_button_1.setOnclick("batchDelIpBlacklist('%{pkid}','%{deviceId}')");
      // btnShow changes this exact id, so renaming it would leave the button permanently disabled.
      _jspx_th_lego_button_1.setId("ipBlacklist_btnDel");
      _jspx_th_lego_button_1.setIconCls("x-tbar-del");
      // The string "true" starts the button disabled, which matches the empty selection on first
      // load.
      _jspx_th_lego_button_1.setDisabled("true");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Renders the delete-all button. It starts enabled, and btnShow never touches its id, so it is
   * available whatever the selection.
   */
  private boolean _jspx_meth_lego_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_2_reused = false;
    try {
      _jspx_th_lego_button_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_2.setNeedAuth("atic.bis.globalPolicy.blackAndwhitelistConfig");
      _jspx_th_lego_button_2.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.delete.all')}");
      // Only deviceId is passed, because deleting all entries needs no row keys.
      _jspx_th_lego_button_2.setOnclick("batchDelAllIpBlacklist('%{deviceId}')");
      _jspx_th_lego_button_2.setId("ipBlacklist_btnDelAll");
      _jspx_th_lego_button_2.setIconCls("x-tbar-del");
      // Explicitly "false" rather than left unset, which is why this button shares a pool with the
      // two buttons that start disabled.
      _jspx_th_lego_button_2.setDisabled("false");
      int _jspx_eval_lego_button_2 = _jspx_th_lego_button_2.doStartTag();
      if (_jspx_th_lego_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody.reuse(_jspx_th_lego_button_2);
      _jspx_th_lego_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_2, _jsp_getInstanceManager(), _jspx_th_lego_button_2_reused);
    }
    return false;
  }

  /**
   * Renders the import button, which opens the import dialog for the device.
   */
  private boolean _jspx_meth_lego_button_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_3_reused = false;
    try {
      _jspx_th_lego_button_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_3.setNeedAuth("atic.bis.globalPolicy.blackAndwhitelistConfig");
      _jspx_th_lego_button_3.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.import')}");
      // deviceId is passed as a quoted string; importIpBlacklist appends it to the dialog URL.
      _jspx_th_lego_button_3.setOnclick("importIpBlacklist('%{deviceId}')");
      _jspx_th_lego_button_3.setId("ipBlacklist_btnImport");
      _jspx_th_lego_button_3.setIconCls("x-tbar-import");
      int _jspx_eval_lego_button_3 = _jspx_th_lego_button_3.doStartTag();
      if (_jspx_th_lego_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_nobody.reuse(_jspx_th_lego_button_3);
      _jspx_th_lego_button_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_3, _jsp_getInstanceManager(), _jspx_th_lego_button_3_reused);
    }
    return false;
  }

  /**
   * Renders the export button, which exports only the checked rows.
   */
  private boolean _jspx_meth_lego_button_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_4 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_4_reused = false;
    try {
      _jspx_th_lego_button_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_4.setNeedAuth("atic.bis.globalPolicy.blackAndwhitelistConfig");
      _jspx_th_lego_button_4.setValue("%{getText('com.hs.vsm.secservice.neglobal.button.export')}");
      // exportIpBlacklist takes no arguments and reads both the selection and the deviceId written
      // into the script.
      _jspx_th_lego_button_4.setOnclick("exportIpBlacklist()");
      // The second id that btnShow changes, so export follows the same enabled rule as delete.
      _jspx_th_lego_button_4.setId("ipBlacklist_btnExport");
      _jspx_th_lego_button_4.setIconCls("x-tbar-export");
      // Starts disabled, which matches the empty selection on first load.
      _jspx_th_lego_button_4.setDisabled("true");
      int _jspx_eval_lego_button_4 = _jspx_th_lego_button_4.doStartTag();
      if (_jspx_th_lego_button_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_disabled_nobody.reuse(_jspx_th_lego_button_4);
      _jspx_th_lego_button_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_4, _jsp_getInstanceManager(), _jspx_th_lego_button_4_reused);
    }
    return false;
  }

  /**
   * Renders the export-all button, which exports without regard to the selection.
   */
  private boolean _jspx_meth_lego_button_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_5 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_5_reused = false;
    try {
      _jspx_th_lego_button_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_5.setNeedAuth("atic.bis.globalPolicy.blackAndwhitelistConfig");
      // The label uses a page-wide key, unlike the other buttons, whose labels use blacklist keys.
      _jspx_th_lego_button_5.setValue("%{getText('atic.public.button.export.all')}");
      _jspx_th_lego_button_5.setOnclick("exportAllIpBlacklist()");
      _jspx_th_lego_button_5.setId("ipBlacklist_btnAllExport");
      _jspx_th_lego_button_5.setIconCls("x-tbar-export");
      int _jspx_eval_lego_button_5 = _jspx_th_lego_button_5.doStartTag();
      if (_jspx_th_lego_button_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_needAuth_id_iconCls_nobody.reuse(_jspx_th_lego_button_5);
      _jspx_th_lego_button_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_5, _jsp_getInstanceManager(), _jspx_th_lego_button_5_reused);
    }
    return false;
  }

  /**
   * Renders simpleSearchForm, which posts to showBlackList.do. Its body is a one-row table holding
   * the label, the address input and the query button. Pressing Enter calls simpleQuery, the same
   * function the query button calls, so both paths run the same validation.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_onEnter_method_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      // A post request, so the blacklistIp filter travels in the form body while deviceId stays in
      // the action URL.
      _jspx_th_lego_form_0.setMethod("post");
      _jspx_th_lego_form_0.setId("simpleSearchForm");
      _jspx_th_lego_form_0.setOnEnter("simpleQuery()");
      // deviceId is kept in the query string so a search stays on the same device.
      _jspx_th_lego_form_0.setAction("/neglobalconf/business/showBlackList.do?deviceId=%{deviceId}");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      // SKIP_BODY would render the form with no label, input or button.
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t<table class=\"tag-form-table\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          // Label text, then the colon text, are written into the same table cell.
          if (_jspx_meth_s_text_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          // The address input sits in its own cell and is validated by simpleQuery before
          // submission.
          if (_jspx_meth_lego_ipv6_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          // A repeat would write the entire table again inside the same form.
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the toolbar's writer before doEndTag closes the form.
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form_onEnter_method_id_action.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the address field.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // The key is shared with the whitelist pages, as its blackandwhite segment shows.
      _jspx_th_s_text_13.setName("com.hs.vsm.secservice.neglobal.blackandwhite.ip");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Writes the colon that follows the label, taken from its own key so its form can vary by
   * locale.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_14.setName("com.hs.vsm.secservice.neglobal.colon");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Renders the address input of the search form. Its id and name are both blacklistIp, and the
   * name is the parameter the search posts. The invalid-number message comes from a message key.
   */
  private boolean _jspx_meth_lego_ipv6_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lego_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lego_ipv6_numErrText_name_id.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lego_ipv6_0_reused = false;
    try {
      _jspx_th_lego_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_ipv6_0.setId("blacklistIp");
      // The name must match the filter that showBlackList.do reads, and it also matches the hidden
      // pageBlacklistIp field, so paging keeps the same filter.
      _jspx_th_lego_ipv6_0.setName("blacklistIp");
      // An expression passed unresolved; the ipv6 tag receives it as the error text.
      _jspx_th_lego_ipv6_0.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      int _jspx_eval_lego_ipv6_0 = _jspx_th_lego_ipv6_0.doStartTag();
      if (_jspx_eval_lego_ipv6_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_ipv6_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_ipv6_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_ipv6_0.doInitBody();
        }
        do {
          // Only whitespace is written between start and end, so if the body is buffered it
          // contains nothing but that whitespace.
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_ipv6_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_ipv6_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A true here ends the page inside the search form.
      if (_jspx_th_lego_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ipv6_numErrText_name_id.reuse(_jspx_th_lego_ipv6_0);
      _jspx_th_lego_ipv6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipv6_0, _jsp_getInstanceManager(), _jspx_th_lego_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Renders the query button. It calls simpleQuery, the same function as the form's onEnter.
   */
  private boolean _jspx_meth_lego_button_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_6 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_6_reused = false;
    try {
      _jspx_th_lego_button_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // The label is a message-key expression, passed to the button tag unresolved.
      _jspx_th_lego_button_6.setValue("%{getText('com.hs.vsm.secservice.neglobal.query')}");
      _jspx_th_lego_button_6.setId("ipBlacklist_btnQuery");
      _jspx_th_lego_button_6.setIconCls("x-tbar-search");
      // Set last, but order among setters does not matter, because nothing reads the attributes
      // before doStartTag.
      _jspx_th_lego_button_6.setOnclick("simpleQuery()");
      int _jspx_eval_lego_button_6 = _jspx_th_lego_button_6.doStartTag();
      if (_jspx_th_lego_button_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_lego_button_6);
      _jspx_th_lego_button_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_6, _jsp_getInstanceManager(), _jspx_th_lego_button_6_reused);
    }
    return false;
  }

  /**
   * Renders grid ipNewBlackListGrid from the blacklistIpForms list, with checkboxes and a
   * selection callback. The body declares ten columns in order: eight hidden data columns, the
   * visible address column and the operate column.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_onselect_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      // This id must stay equal to the one used by btnShow, getRecord and exportIpBlacklist, which
      // look the grid up by it.
      _jspx_th_lego_grid_0.setId("ipNewBlackListGrid");
      // Names the list on the value stack that supplies the rows; the pager uses the same name.
      _jspx_th_lego_grid_0.setList("blacklistIpForms");
      // Selection changes call btnShow, which keeps delete and export enabled only while rows are
      // checked.
      _jspx_th_lego_grid_0.setOnselect("btnShow()");
      // Turns on the row checkboxes that getGridSelectedData reads in the script.
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          // The hidden columns come first, so their values are part of every row object the script
          // reads, even though none of them is shown.
          if (_jspx_meth_lego_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_column_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t    ");
          // The visible address column follows the hidden ones and is the one that lays out an
          // address according to maskType.
          if (_jspx_meth_lego_column_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          // The ten columns are written on each pass of the body.
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the panel's writer before doEndTag renders the grid itself.
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_onselect_list_id_checkbox.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Renders the hidden pkid column. The script reads each row's pkid from it in getRecord, in the
   * batch delete and in the export.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("pkid");
      // A string attribute, so the column is hidden by the text "true".
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      // The body holds a single property tag whose output becomes the cell content.
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The column is passed as parent, so the property tag writes into the column's body.
          if (_jspx_meth_s_property_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the current row's pkid as the cell value of the hidden column.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      // An unqualified name, resolved against the row the grid has placed on the value stack.
      _jspx_th_s_property_3.setValue("pkid");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Renders the hidden deviceId column, so each row object carries its device.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setName("deviceId");
      // Hidden, so the device is not shown even though every row carries it.
      _jspx_th_lego_column_1.setHidden("true");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The cell value is the row's deviceId.
          if (_jspx_meth_s_property_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the row's deviceId into the hidden cell.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_4.setValue("deviceId");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Renders the hidden deleteFlag column.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setName("deleteFlag");
      _jspx_th_lego_column_2.setHidden("true");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The cell value is the row's deleteFlag.
          if (_jspx_meth_s_property_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_2, _jspx_page_context))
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
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the row's deleteFlag into the hidden cell.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_5.setValue("deleteFlag");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Renders a hidden blacklistIp column with an empty head. It uses the same name as the visible
   * address column, which is why it draws from the hidden-with-head pool.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setName("blacklistIp");
      // An empty string, not null, so this column shares its pool with the other hidden columns
      // that set head.
      _jspx_th_lego_column_3.setHead("");
      _jspx_th_lego_column_3.setHidden("true");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The cell value is the raw blacklistIp, without the mask or range formatting of the
          // visible column.
          if (_jspx_meth_s_property_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_3, _jspx_page_context))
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
      _jspx_tagPool_lego_column_name_hidden_head.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the raw blacklistIp into the hidden cell.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_6.setValue("blacklistIp");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Renders the hidden intMask column, the prefix length shown after the slash when maskType is 0.
   */
  private boolean _jspx_meth_lego_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_4.setName("intMask");
      _jspx_th_lego_column_4.setHead("");
      _jspx_th_lego_column_4.setHidden("true");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_4.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The cell value is the row's intMask.
          if (_jspx_meth_s_property_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_4, _jspx_page_context))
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
      _jspx_tagPool_lego_column_name_hidden_head.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Writes the row's intMask into the hidden cell.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      _jspx_th_s_property_7.setValue("intMask");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Renders the hidden startIp column, the first address of a range when maskType is 1.
   */
  private boolean _jspx_meth_lego_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_5.setName("startIp");
      _jspx_th_lego_column_5.setHead("");
      _jspx_th_lego_column_5.setHidden("true");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_5.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The cell value is the row's startIp.
          if (_jspx_meth_s_property_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_5, _jspx_page_context))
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
      _jspx_tagPool_lego_column_name_hidden_head.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Writes the row's startIp into the hidden cell.
   */
  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_property_8.setValue("startIp");
      int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Renders the hidden endIp column, the last address of a range when maskType is 1.
   */
  private boolean _jspx_meth_lego_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_6_reused = false;
    try {
      _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_6.setName("endIp");
      _jspx_th_lego_column_6.setHead("");
      _jspx_th_lego_column_6.setHidden("true");
      int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
      if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_6.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The cell value is the row's endIp.
          if (_jspx_meth_s_property_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden_head.reuse(_jspx_th_lego_column_6);
      _jspx_th_lego_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6, _jsp_getInstanceManager(), _jspx_th_lego_column_6_reused);
    }
    return false;
  }

  /**
   * Writes the row's endIp into the hidden cell.
   */
  private boolean _jspx_meth_s_property_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      _jspx_th_s_property_9.setValue("endIp");
      int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }

  /**
   * Renders the hidden maskType column that selects how the visible address column formats each
   * row.
   */
  private boolean _jspx_meth_lego_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_7_reused = false;
    try {
      _jspx_th_lego_column_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_7.setName("maskType");
      _jspx_th_lego_column_7.setHead("");
      _jspx_th_lego_column_7.setHidden("true");
      int _jspx_eval_lego_column_7 = _jspx_th_lego_column_7.doStartTag();
      if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_7.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The cell value is the row's maskType.
          if (_jspx_meth_s_property_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden_head.reuse(_jspx_th_lego_column_7);
      _jspx_th_lego_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_7, _jsp_getInstanceManager(), _jspx_th_lego_column_7_reused);
    }
    return false;
  }

  /**
   * Writes the row's maskType into the hidden cell.
   */
  private boolean _jspx_meth_s_property_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_10 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_10_reused = false;
    try {
      _jspx_th_s_property_10.setPageContext(_jspx_page_context);
      _jspx_th_s_property_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_property_10.setValue("maskType");
      int _jspx_eval_s_property_10 = _jspx_th_s_property_10.doStartTag();
      if (_jspx_th_s_property_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_10);
      _jspx_th_s_property_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_10, _jsp_getInstanceManager(), _jspx_th_s_property_10_reused);
    }
    return false;
  }

  /**
   * Renders the visible address column, 75 percent wide and sortable on blacklistIp, with its
   * header from a message key and the row's blacklistIp as tooltip. Its body picks the display
   * form from maskType.
   */
  private boolean _jspx_meth_lego_column_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_8 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_8_reused = false;
    try {
      _jspx_th_lego_column_8.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_8.setName("blacklistIp");
      _jspx_th_lego_column_8.setWidth("75%");
      // An expression resolved per row, so each cell's tooltip is that row's blacklistIp.
      _jspx_th_lego_column_8.setTitle("%{blacklistIp}");
      _jspx_th_lego_column_8.setHead("%{getText('com.hs.vsm.secservice.neglobal.blacklist.ip')}");
      // Sorting uses the blacklistIp field, not the formatted text, so range rows sort by their
      // blacklistIp value.
      _jspx_th_lego_column_8.setSortField("blacklistIp");
      int _jspx_eval_lego_column_8 = _jspx_th_lego_column_8.doStartTag();
      if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_8.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The s:if must come before the s:elseif, because the elseif looks at the answer of the
          // if just before it.
          if (_jspx_meth_s_if_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_elseif_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_8);
      _jspx_th_lego_column_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_8, _jsp_getInstanceManager(), _jspx_th_lego_column_8_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_8, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_8);
      // An OGNL test against the current row; a row whose maskType is not 0 skips this body.
      _jspx_th_s_if_0.setTest("maskType==0");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      // With SKIP_BODY the cell gets nothing from this tag, and the elseif decides.
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          // The address, a slash and then the prefix length are written with no spaces between
          // them.
          if (_jspx_meth_s_property_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_0, _jspx_page_context))
            return true;
          // The slash sits between the two property outputs.
          out.write('/');
          if (_jspx_meth_s_property_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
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
   * Writes the row's blacklistIp before the slash.
   */
  private boolean _jspx_meth_s_property_11(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_11 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_11_reused = false;
    try {
      _jspx_th_s_property_11.setPageContext(_jspx_page_context);
      _jspx_th_s_property_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_property_11.setValue("blacklistIp");
      int _jspx_eval_s_property_11 = _jspx_th_s_property_11.doStartTag();
      if (_jspx_th_s_property_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_11);
      _jspx_th_s_property_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_11, _jsp_getInstanceManager(), _jspx_th_s_property_11_reused);
    }
    return false;
  }

  /**
   * Writes the row's intMask after the slash.
   */
  private boolean _jspx_meth_s_property_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_12 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_12_reused = false;
    try {
      _jspx_th_s_property_12.setPageContext(_jspx_page_context);
      _jspx_th_s_property_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_property_12.setValue("intMask");
      int _jspx_eval_s_property_12 = _jspx_th_s_property_12.doStartTag();
      if (_jspx_th_s_property_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_12);
      _jspx_th_s_property_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_12, _jsp_getInstanceManager(), _jspx_th_s_property_12_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_8, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_8);
      // Tested only after the maskType==0 branch has failed for this row.
      _jspx_th_s_elseif_0.setTest("maskType==1");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          // The hyphen sits between the start and end addresses.
          out.write('-');
          if (_jspx_meth_s_property_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Writes the row's startIp before the hyphen.
   */
  private boolean _jspx_meth_s_property_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_13 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_13_reused = false;
    try {
      _jspx_th_s_property_13.setPageContext(_jspx_page_context);
      _jspx_th_s_property_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_property_13.setValue("startIp");
      int _jspx_eval_s_property_13 = _jspx_th_s_property_13.doStartTag();
      if (_jspx_th_s_property_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_13);
      _jspx_th_s_property_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_13, _jsp_getInstanceManager(), _jspx_th_s_property_13_reused);
    }
    return false;
  }

  /**
   * Writes the row's endIp after the hyphen.
   */
  private boolean _jspx_meth_s_property_14(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_14 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_14_reused = false;
    try {
      _jspx_th_s_property_14.setPageContext(_jspx_page_context);
      _jspx_th_s_property_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_property_14.setValue("endIp");
      int _jspx_eval_s_property_14 = _jspx_th_s_property_14.doStartTag();
      if (_jspx_th_s_property_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_14);
      _jspx_th_s_property_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_14, _jsp_getInstanceManager(), _jspx_th_s_property_14_reused);
    }
    return false;
  }

  /**
   * Renders the operate column, 20 percent wide, with its header from a message key. Its body
   * shows a delete link for the row only when the authority test passes.
   */
  private boolean _jspx_meth_lego_column_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_9 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_9_reused = false;
    try {
      _jspx_th_lego_column_9.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      // The name edit is only the column's identifier; the cell holds the delete link.
      _jspx_th_lego_column_9.setName("edit");
      _jspx_th_lego_column_9.setWidth("20%");
      _jspx_th_lego_column_9.setHead("%{getText('com.hs.vsm.secservice.neglobal.operate')}");
      int _jspx_eval_lego_column_9 = _jspx_th_lego_column_9.doStartTag();
      if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_9.doInitBody();
        }
        do {
          out.write(" \r\n\t\t\t\t\t");
          // Without the permission the cell gets only the surrounding whitespace.
          if (_jspx_meth_s_if_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_9, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_name_head.reuse(_jspx_th_lego_column_9);
      _jspx_th_lego_column_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_9, _jsp_getInstanceManager(), _jspx_th_lego_column_9_reused);
    }
    return false;
  }

  /**
   * Renders the row's delete link when isAuthority passes for the same permission key the toolbar
   * buttons use.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_9, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_9);
      // An OGNL call to isAuthority on the value stack; a false answer gives SKIP_BODY and no
      // link.
      _jspx_th_s_if_1.setTest("isAuthority('atic.bis.globalPolicy.blackAndwhitelistConfig')");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          // The link's onclick calls delIpBlacklist with the row's pkid and deviceId, each quoted
          // as a string.
          out.write(" \r\n\t\t\t\t\t\t<a href=\"#\" onclick=\"delIpBlacklist('");
          if (_jspx_meth_s_property_15((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_1, _jspx_page_context))
            return true;
          // Closing quote, comma and opening quote between the two arguments, written as single
          // characters.
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_16((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("')\"\r\n\t\t\t\t\t\t\ttitle=\"");
          // The link's title is the localized delete text, shown as the icon's tooltip.
          if (_jspx_meth_s_text_15((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\"><img\r\n\t\t\t\t\t\t\t\tsrc=\"");
          // The image source is the resolved address of the delete icon.
          if (_jspx_meth_s_url_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\" />\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t\t");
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
   * Writes the row's pkid as the first argument of delIpBlacklist.
   */
  private boolean _jspx_meth_s_property_15(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_15 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_15_reused = false;
    try {
      _jspx_th_s_property_15.setPageContext(_jspx_page_context);
      _jspx_th_s_property_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_property_15.setValue("pkid");
      int _jspx_eval_s_property_15 = _jspx_th_s_property_15.doStartTag();
      if (_jspx_th_s_property_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_15);
      _jspx_th_s_property_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_15, _jsp_getInstanceManager(), _jspx_th_s_property_15_reused);
    }
    return false;
  }

  /**
   * Writes the row's deviceId as the second argument of delIpBlacklist.
   */
  private boolean _jspx_meth_s_property_16(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_16 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_16_reused = false;
    try {
      _jspx_th_s_property_16.setPageContext(_jspx_page_context);
      _jspx_th_s_property_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_property_16.setValue("deviceId");
      int _jspx_eval_s_property_16 = _jspx_th_s_property_16.doStartTag();
      if (_jspx_th_s_property_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_16);
      _jspx_th_s_property_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_16, _jsp_getInstanceManager(), _jspx_th_s_property_16_reused);
    }
    return false;
  }

  /**
   * Writes the delete text used as the link's title.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      // The same key the toolbar's delete button uses for its label, so the tooltip and the button
      // read alike.
      _jspx_th_s_text_15.setName("com.hs.vsm.secservice.neglobal.button.delete");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Renders the delete icon URL. It draws from a different pool than the jQuery URL because
   * includeParams is not set here.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      // Context-relative; the url tag resolves it for the img src attribute.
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
   * Renders pager gloBlackListPage for the blacklistIpForms list. It names the start, pageSize and
   * total properties it pages by and the form it posts, and that form is rendered in its own body.
   */
  private boolean _jspx_meth_lego_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_lego_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      // The same list name as the grid, so the pager counts the rows the grid shows.
      _jspx_th_lego_page_0.setList("blacklistIpForms");
      _jspx_th_lego_page_0.setId("gloBlackListPage");
      _jspx_th_lego_page_0.setMethod("post");
      // These values are property names passed as strings, not numbers.
      _jspx_th_lego_page_0.setStart("start");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setTotal("total");
      _jspx_th_lego_page_0.setBorder("false");
      // Names the form rendered in this tag's body, so paging posts carry the hidden blacklistIp
      // and deviceId values.
      _jspx_th_lego_page_0.setPostForm("searchFrm");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_page_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          // The form is written inside the pager body, so it exists in the DOM for both paging and
          // refresh.
          if (_jspx_meth_lego_form_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_page_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }

  /**
   * Renders searchFrm, the form the pager posts and that refresh looks up and submits, with its
   * two hidden fields.
   */
  private boolean _jspx_meth_lego_form_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_page_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_1 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_name_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_1_reused = false;
    try {
      _jspx_th_lego_form_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_page_0);
      _jspx_th_lego_form_1.setName("searchFrm");
      // The same action as the search form, so paging and refresh reload the same device's list.
      _jspx_th_lego_form_1.setAction("/neglobalconf/business/showBlackList.do?deviceId=%{deviceId}");
      int _jspx_eval_lego_form_1 = _jspx_th_lego_form_1.doStartTag();
      if (_jspx_eval_lego_form_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          // The hidden filter comes first, then the hidden device field that refresh reads.
          if (_jspx_meth_s_hidden_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_hidden_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form_name_action.reuse(_jspx_th_lego_form_1);
      _jspx_th_lego_form_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_1, _jsp_getInstanceManager(), _jspx_th_lego_form_1_reused);
    }
    return false;
  }

  /**
   * Renders hidden field pageBlacklistIp named blacklistIp. Struts fills its value from the
   * blacklistIp property, so paging reposts the filter currently in effect.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_hidden_0.setId("pageBlacklistIp");
      // Same parameter name as the search input, so the server reads one filter name from both
      // forms.
      _jspx_th_s_hidden_0.setName("blacklistIp");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Renders hidden field pageDeviceId named deviceId, which refresh reads to build its
   * showBlackList.do URL.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      // refresh finds the field by this exact id; changing it breaks the reload after every add,
      // edit, delete and import.
      _jspx_th_s_hidden_1.setId("pageDeviceId");
      _jspx_th_s_hidden_1.setName("deviceId");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }
}
