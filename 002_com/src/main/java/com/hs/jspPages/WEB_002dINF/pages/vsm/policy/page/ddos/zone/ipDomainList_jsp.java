/*
 * Renders an HTML page that lists destination-IP and domain pairs in a selectable grid, with
 * toolbar buttons and a small search form, and sends the browser script that drives add, edit,
 * delete, import and export through further .do requests. _jspService writes the fixed markup and
 * script in order and stops at each tag to call a private helper. That helper takes a handler from
 * one of the pools set up in _jspInit, configures it, runs its lifecycle and hands it back.
 * Helpers for nested tags receive their parent handler, so the call tree follows the markup: the
 * panel holds toolbar, grid and pager, the toolbar holds buttons and the search form, and the grid
 * holds columns. Every helper returns true when its tag asks to skip the rest of the page, and
 * each caller then returns at once, so output stops there. The pools live from _jspInit to
 * _jspDestroy and are shared by all requests this servlet instance serves.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.zone;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Extends the Jasper HttpJspBase, which routes servlet requests to _jspService and the servlet
 * lifecycle to _jspInit and _jspDestroy. Implementing JspSourceDependent lets the container ask
 * getDependants which other page files this one relies on.
 */
public final class ipDomainList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * A single shared factory, used to create and release the per-request PageContext and to reach
   * the application's JSP context when the expression factory is looked up.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * A path-to-long map, filled once in the static block and returned as-is by getDependants;
   * nothing in this class reads the long values.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The initial capacity of 1 matches the single entry put on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // Records the common header page as a dependency, so a container asking getDependants learns
    // that this page relies on it.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521448171692L));
  }

  /**
   * Each pool holds reusable handlers for one tag with one exact set of attributes, as the field
   * names spell out. Every reuse sets the same attributes again and so overwrites what the last
   * use left behind.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_panel_title_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_toolBar_id_border;
  /**
   * Buttons that set no disabled attribute come from this pool. Those that do set it use the next
   * pool, so a handler taken here is only ever configured by helpers that set the same five
   * attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_disabled_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_form_action_onEnter_method_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_ipv6_id_blankText_maxlength_maskRequired_name_numErrText_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_textField_id_maxlength_name_regex_regexText_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_button_value_onclick_id_iconCls_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_grid_width_onselect_id_checkbox_list_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_hiddenColumn_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_sortColumn_name_sortField_title_width_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_titleColumn_name_width_title_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_column_name_width_head_nobody;
  /**
   * Shared by both authority checks in the operation column; each check takes its own handler from
   * this pool and returns it after use.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_includeParams_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_page_total_start_postForm_pageSize_method_list_id_border;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_l_form_name_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_nobody;

  /**
   * Both fields are filled lazily by the getters below using double-checked locking. Because they
   * are volatile, a thread that reads the field without the lock sees a fully built object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself rather than a copy, so every caller sees the same single-entry
   * map.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The first unsynchronized check keeps the common path free of locking once the factory
    // exists.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // The second check, inside the lock, stops two threads that both saw null from each
        // building a factory.
        if (_el_expressionfactory == null) {
          // Reads the factory from the application's JSP context, which is reached through
          // getServletConfig. The servlet must therefore already be initialised when this first
          // runs.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Supplies the InstanceManager that releaseTag uses in every helper's finally block. It is built
   * with the same double-checked pattern as the expression factory.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The manager is looked up once from the servlet config and then cached for all later
          // requests on this instance.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates all 22 tag pools from the servlet config. This runs once per instance before any
   * request is served, and every helper relies on its pool being non-null.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_panel_title_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_toolBar_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_form_action_onEnter_method_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_ipv6_id_blankText_maxlength_maskRequired_name_numErrText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_textField_id_maxlength_name_regex_regexText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_button_value_onclick_id_iconCls_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_grid_width_onselect_id_checkbox_list_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_hiddenColumn_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_sortColumn_name_sortField_title_width_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_titleColumn_name_width_title_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_column_name_width_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_includeParams_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_page_total_start_postForm_pageSize_method_list_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_l_form_name_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each of the 22 pools together with the handlers it still holds. Only _jspInit creates
   * the pools, so no helper may run after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_l_panel_title_id_nobody.release();
    _jspx_tagPool_l_toolBar_id_border.release();
    _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_nobody.release();
    _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_disabled_nobody.release();
    _jspx_tagPool_l_form_action_onEnter_method_id.release();
    _jspx_tagPool_l_ipv6_id_blankText_maxlength_maskRequired_name_numErrText_nobody.release();
    _jspx_tagPool_l_textField_id_maxlength_name_regex_regexText_nobody.release();
    _jspx_tagPool_l_button_value_onclick_id_iconCls_nobody.release();
    _jspx_tagPool_l_grid_width_onselect_id_checkbox_list_nobody.release();
    _jspx_tagPool_l_hiddenColumn_name.release();
    _jspx_tagPool_l_sortColumn_name_sortField_title_width_head_nobody.release();
    _jspx_tagPool_l_titleColumn_name_width_title_head_nobody.release();
    _jspx_tagPool_l_column_name_width_head_nobody.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_url_includeParams_value_nobody.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_l_page_total_start_postForm_pageSize_method_list_id_border.release();
    _jspx_tagPool_l_form_name_action.release();
    _jspx_tagPool_s_hidden_name_nobody.release();
  }

  /**
   * Produces one response. It sets the content type, opens a PageContext, and writes markup and
   * script while calling the tag helpers in document order. Any Throwable other than
   * SkipPageException goes to the page context's exception handling, and the page context is
   * released on every path out.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // These two start as null so the catch and finally blocks can tell whether setup got far
    // enough to have a writer and a page context.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Must come before any write so that the UTF-8 charset applies to the whole response body.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments give no error page URL, require a session (created if absent), set a buffer
      // size of 8192 and turn autoflush on. With autoflush, output beyond the buffer is flushed to
      // the client as it goes rather than raising an overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      // pageContext is a final local that may be unassigned when the catch runs, so the catch and
      // finally blocks use this copy, which stays null until getPageContext succeeds.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was opened with a session required, this yields the request's
      // session, creating one if needed.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // The catch block restores out from this copy before it decides between flushing and
      // clearing.
      _jspx_out = out;

      // The leading line breaks and the opening html and head tags are written one character at a
      // time; the result matches a single string write.
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('<');
      out.write('h');
      out.write('t');
      out.write('m');
      out.write('l');
      out.write('>');
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.write('<');
      out.write('h');
      out.write('e');
      out.write('a');
      out.write('d');
      out.write('>');
      out.write('\r');
      out.write('\n');
      out.write('\t');
      out.write('\t');
      // The head tag writes its shared head content ahead of the inline script. If it asks to skip
      // the page, returning here still lets the finally block release the page context.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // Each localized string is written between the quotes of a JavaScript string literal. So
      // EDIT, ADD, CONFIRM and the other script variables hold whatever text their message keys
      // resolve to at render time.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\r\n\t\t    var EDIT = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var ADD = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    \r\n\t\t    var CONFIRM = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var CONFIRM_DEL = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      // PAGE_START and PAGE_SIZE carry the current paging position into the script. The delete
      // callback later uses them to reload the list at the same page.
      out.write("';\r\n\t\t\tvar PAGE_START = \"");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar PAGE_SIZE = \"");
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      out.write("\";\t\r\n\t\t    \r\n\t\t    var DEL_RESULT = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\r\n\t\t    var IMPORT = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar EXPORT = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\r\n\t\t\tvar TIP_INFO =  '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      // btnShow runs on grid selection: with no rows selected, !0 is true and both the delete and
      // export buttons are disabled; with at least one row they are enabled. simpleQuery submits
      // only when validFormResult returns a falsy value. Edit and add open 550 by 300 framed
      // windows, and edit passes the row id in the URL. batchDelIpDomain takes an optional id and
      // asks for confirmation before posting anything.
      out.write("';\r\n\t\t\t\r\n\t\t\tfunction btnShow(){\r\n\t\t\t\tvar grid = LegoTag.getGridSelectedData(\"ipDomainGrid\");\r\n\t\t\t\tLegoTag.setDisableds(['ipDomain_btnDel'],!grid.length);\r\n\t\t\t\tLegoTag.setDisableds(['ipDomain_btnExport'],!grid.length);\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction simpleQuery(){\r\n\t\t\t\tvar form = document.getElementById(\"simpleSearchForm\");\r\n\t\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\t\tif (validInfo)\r\n\t\t\t\t {\r\n\t\t\t  \t   return;\r\n\t\t\t\t }\r\n\t\t\t\tdocument.getElementById(\"simpleSearchForm\").submit();\t\t\t\t\t\r\n\t\t\t}\t\r\n\t\t\t\r\n\t\t\tfunction editIpDomain(id) {\r\n\t\t\t   LegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/showEditIpDomain.do?id=\" + id, \"editIpDomain\", \"title=\"+EDIT+\",height=300,width=550\", false);\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction addIpDomain() {\r\n\t\t\t   LegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/vsm/policy/ddos/addIpDomain.do\", \"addIpDomain\", \"title=\"+ADD+\",height=300,width=550\", false);\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction batchDelIpDomain(id) {\r\n\t\t\t     var record = getRecord(id);\r\n\t\t\t     LegoTag.Msg.confirm(CONFIRM, CONFIRM_DEL, function(btn) {\r\n");
      // On confirmation, the ids and destIp values of the chosen records are pushed into two
      // parallel arrays in the same order and posted together. A response text of success reloads
      // the list frame with the same pageSize and start. A response of failure opens the result
      // window, any other text does nothing, and a transport error shows an alert.
      out.write("\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\t\tvar deleteIds = new Array();\r\n\t\t\t\t\t\tvar destIps = new Array();\r\n\t\t\t\t\t\tfor (var i = 0; i < record.length; i++) {\r\n\t\t\t\t\t\t\tdeleteIds.push(record[i].id);\r\n\t\t\t\t\t\t\tdestIps.push(record[i].destIp);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tExt.Ajax.request({\r\n\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + '/vsm/policy/ddos/deleteIpDomain.do',\r\n\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\tids : deleteIds,\r\n\t\t\t\t\t\t\t\tdestIps : destIps\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t     var info = response.responseText\r\n\t\t\t\t\t\t\t     if (info == \"success\") {\r\n\t\t\t\t\t\t\t         parent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/listIpDomain.do?pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\r\n\t\t\t\t\t\t\t     } else if (info == \"failure\") {\r\n\t\t\t\t\t\t\t         LegoTag.frameWindow(BATCH_URL,\"delNotifyRuleResult\", \"title = \" + DEL_RESULT  + \", height=500, width=650\", false);\r\n\t\t\t\t\t\t\t     }\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\t\t\tExt.MessageBox.alert('error');\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t          });\r\n");
      // getRecord returns the grid selection when called without an id. With an id, it returns a
      // one-element array holding the first row whose id loosely equals it (==), so a row link
      // passing '12' matches a numeric id 12. exportIpDomain joins the selected ids, each followed
      // by a comma; ids 3 and 7 give idStr=3,7, and the request is made synchronously.
      out.write("\t       \r\n          }\r\n          \r\n          function getRecord(id) {\r\n             if (!id) {\r\n                 return LegoTag.getGridSelectedData(\"ipDomainGrid\");\r\n             }\r\n             var allData = LegoTag.getGridAllData(\"ipDomainGrid\");\r\n             for (var i = 0; allData[i]; i++) {\r\n                if (allData[i].id == id) {\r\n                    return new Array(allData[i]);\r\n                }\r\n             }\r\n         }\r\n         \r\n         function importIpDomain(id) \r\n\t\t\t{\r\n\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/showImportIpDomain.do\", \"importIpDomain\", \"title=\" + IMPORT + \",height=190,width=480\", false);\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction exportIpDomain() \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"ipDomainGrid\");\r\n\t\t\t\tvar idStr = \"\";\r\n\t\t\t\tfor(var i=0,len=record.length;i<len;i++)\r\n\t\t\t\t{\r\n\t\t\t\t\tidStr= idStr + record[i].id + \",\"\r\n\t\t\t\t}\r\n\t\t\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/exportIpDomain.do?\" + \"idStr=\"+idStr;;\r\n\t\t\t\tLegoTag.Ajax.request({\r\n");
      // Both export functions treat the response text as a file name and send the browser to the
      // download action with it, then hide the wait mask after 5000 ms. Export of the selection
      // waits up to 2400000 ms (40 minutes). Export of everything sends no idStr and waits up to
      // 24000000 ms.
      out.write("\t\t\t\t\turl :showUrl,\r\n\t\t\t\t\tsync:true,\r\n\t\t\t\t\ttimeout:2400000,\r\n\t\t\t\t\tsuccess : function(response, options){\r\n\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/downloadIpDomainNameFile.do?downFileName=\"+info;\t\r\n\t\t\t\t\t\tdocument.location = exportUrl;\r\n\t\t\t\t\t\tsetTimeout(function(){LegoTag.Msg.hide();},5000);\r\n\t\t\t  \t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction exportAllIpDomain()\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/exportIpDomain.do\";\t\t\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl :showUrl,\r\n\t\t\t\t\tsync:true,\r\n\t\t\t\t\ttimeout:24000000,\r\n\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/downloadIpDomainNameFile.do?downFileName=\"+info;\t\r\n\t\t\t\t\t\tdocument.location = exportUrl;\r\n\t\t\t\t\t\tsetTimeout(function(){LegoTag.Msg.hide();},5000);\r\n\t\t\t \t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n          \r\n\t\t</script>\r\n\t</head>\r\n\t<body style=\"overflow-y: scorll\">\r\n\t\t");
      // All visible body content comes from the panel tag and the tags nested in it.
      if (_jspx_meth_l_panel_0(_jspx_page_context))
        return;
      // Written only when no tag asked to skip the page; a skipped page ends without the closing
      // body and html tags.
      out.write("\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException only signals that a tag ended the page early, so it is swallowed; every
      // other throwable is reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // With buffered output, a committed response can only be flushed because its headers are
        // already sent. An uncommitted one is cleared instead, so error handling starts from an
        // empty body.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Hands the error to the page context's handling. When setup failed before a page context
        // existed, the throwable is wrapped in a ServletException and rethrown instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns taken when a tag skips the page, and hands
      // the page context back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Follows the handler lifecycle every helper uses: take a handler from the pool, set page
   * context, parent and attributes, call doStartTag and then doEndTag. On a normal end, the
   * handler goes back to the pool and the reused flag is set. The result is true only when
   * doEndTag returns SKIP_PAGE.
   */
  private boolean _jspx_meth_s_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    // The local writer is not used here; the tag writes through the page context it is given.
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag. Nested helpers pass their enclosing handler instead.
      _jspx_th_s_head_0.setParent(null);
      // The start result is stored but not consulted, because this tag has no body between its
      // start and its end.
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      // A SKIP_PAGE result returns before the reuse step, which leaves the reused flag false.
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back into the pool only after a clean end, so a handler that threw or
      // skipped the page is never put back.
      _jspx_tagPool_s_head.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      // Runs on every exit. With the flag true the handler stays owned by the pool; with it false,
      // releaseTag releases it through the instance manager instead.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for its key straight into the script as EDIT, the title of the
   * window opened by editIpDomain.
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
      // The text tag has no body, so this key is its only input; changing the key changes the EDIT
      // string the script receives.
      _jspx_th_s_text_1.setName("atic.zone.ip.domain.button.edit");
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
   * Supplies ADD, the title addIpDomain gives to its framed window.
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
      // A different key through the same pooled text handler class; only this attribute differs
      // from the EDIT helper.
      _jspx_th_s_text_2.setName("atic.zone.ip.domain.button.add");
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
   * Supplies CONFIRM, the dialog title batchDelIpDomain passes to the confirm box.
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
      _jspx_th_s_text_3.setName("atic.public.window.title.confirm");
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
   * Supplies CONFIRM_DEL, the question text shown in that confirm box before any delete request is
   * sent.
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
      _jspx_th_s_text_4.setName("atic.zone.ip.domain.del.confirm");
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
   * Writes the request attribute start into PAGE_START; for example, an attribute of 40 yields
   * PAGE_START = "40".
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
      // The #request prefix reads the servlet request attributes through OGNL rather than a
      // property of the action.
      _jspx_th_s_property_0.setValue("%{#request.start}");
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
      // Prefers the request attribute pageSize and falls back to a pageSize property on the value
      // stack when the attribute is null. For example, with no attribute and a stack value of 20,
      // PAGE_SIZE becomes "20".
      _jspx_th_s_property_1.setValue("%{#request.pageSize == null ? pageSize : #request.pageSize}");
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
   * Supplies DEL_RESULT, the title of the result window opened when the delete action answers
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
      _jspx_th_s_text_5.setName("atic.zone.ip.domain.del.result");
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
   * Supplies IMPORT, the title of the import window opened by importIpDomain.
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
      _jspx_th_s_text_6.setName("atic.ipdomain.title.import");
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
   * Supplies the EXPORT script variable from its message key.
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
      _jspx_th_s_text_7.setName("atic.ipdomain.title.export");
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
   * Supplies TIP_INFO, which simpleQuery passes to the form validation as the title of its
   * message.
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
   * Renders the outer panel with id p1 and a title resolved through getText. Its body holds the
   * toolbar, the grid wrapper divs and the pager, in that order.
   */
  private boolean _jspx_meth_l_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_l_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_l_panel_title_id_nobody.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_l_panel_0_reused = false;
    try {
      _jspx_th_l_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_l_panel_0.setParent(null);
      _jspx_th_l_panel_0.setId("p1");
      _jspx_th_l_panel_0.setTitle("%{getText('atic.destip.domain.list')}");
      int _jspx_eval_l_panel_0 = _jspx_th_l_panel_0.doStartTag();
      // SKIP_BODY leaves out the whole body. EVAL_BODY_INCLUDE writes the body straight to the
      // current writer. Any other value means buffered evaluation, where the body goes into a
      // BodyContent the tag can read.
      if (_jspx_eval_l_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // startBufferedBody pushes a BodyContent onto the page context and makes it the local
        // writer, so the body text below lands in the panel's buffer.
        if (_jspx_eval_l_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_panel_0);
        do {
          out.write("\r\n\t\t\t");
          // A true result from any nested helper passes straight up to _jspService, which then
          // stops all further output.
          if (_jspx_meth_l_toolBar_0(_jspx_th_l_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t<div id=\"gridFrm\">\r\n\t\t\t<div class=\"x-grid-wrap\">\r\n\t\t\t");
          if (_jspx_meth_l_grid_0(_jspx_th_l_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_l_page_0(_jspx_th_l_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t</div>\r\n\t\t</div>\r\n\t\t");
          // The body runs at least once; doAfterBody decides whether it runs again, and it repeats
          // only on EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_l_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody restores the enclosing writer and must match the earlier push; without it, later
        // output would keep flowing into the panel's buffer.
        if (_jspx_eval_l_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_l_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_panel_title_id_nobody.reuse(_jspx_th_l_panel_0);
      _jspx_th_l_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_panel_0, _jsp_getInstanceManager(), _jspx_th_l_panel_0_reused);
    }
    return false;
  }

  /**
   * Builds the toolbar with id tb1 and no border: five buttons in a left div, then the search form
   * in a right-floated div.
   */
  private boolean _jspx_meth_l_toolBar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_l_toolBar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_l_toolBar_id_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_l_toolBar_0_reused = false;
    try {
      _jspx_th_l_toolBar_0.setPageContext(_jspx_page_context);
      // The parent is the panel handler passed in, cast to Tag, so the toolbar can reach its
      // enclosing panel through getParent.
      _jspx_th_l_toolBar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_panel_0);
      _jspx_th_l_toolBar_0.setId("tb1");
      _jspx_th_l_toolBar_0.setBorder("false");
      int _jspx_eval_l_toolBar_0 = _jspx_th_l_toolBar_0.doStartTag();
      // Same body protocol as the panel: SKIP_BODY leaves out all the buttons and the search form.
      if (_jspx_eval_l_toolBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_l_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_toolBar_0);
        do {
          out.write("\r\n\t\t\t\t\t<div>\r\n\t\t\t\t\t\t");
          // Buttons are written in this order inside the left div: add, delete, import, export
          // selected, export all.
          if (_jspx_meth_l_button_0(_jspx_th_l_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_l_button_1(_jspx_th_l_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_l_button_2(_jspx_th_l_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_l_button_3(_jspx_th_l_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_l_button_4(_jspx_th_l_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t</div>\r\n\t\t\t\t\t<div style=\"float:right\">\r\n\t\t\t\t\t\t");
          // The search form goes into a float:right div so that it sits at the toolbar's right
          // edge.
          if (_jspx_meth_l_form_1(_jspx_th_l_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t</div>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_l_toolBar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_l_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_l_toolBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_toolBar_id_border.reuse(_jspx_th_l_toolBar_0);
      _jspx_th_l_toolBar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_toolBar_0, _jsp_getInstanceManager(), _jspx_th_l_toolBar_0_reused);
    }
    return false;
  }

  /**
   * Add button; needAuth passes the create authority key to the button tag, and clicking it opens
   * the add window through addIpDomain.
   */
  private boolean _jspx_meth_l_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_l_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_l_button_0_reused = false;
    try {
      _jspx_th_l_button_0.setPageContext(_jspx_page_context);
      _jspx_th_l_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_toolBar_0);
      _jspx_th_l_button_0.setNeedAuth("atic.destip.domain.create");
      // The label is given as a getText expression, so it follows the same message keys as the
      // rest of the page.
      _jspx_th_l_button_0.setValue("%{getText('atic.public.button.add')}");
      _jspx_th_l_button_0.setOnclick("addIpDomain()");
      _jspx_th_l_button_0.setId("ipDomain_btnAdd");
      _jspx_th_l_button_0.setIconCls("x-tbar-add");
      int _jspx_eval_l_button_0 = _jspx_th_l_button_0.doStartTag();
      if (_jspx_th_l_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_nobody.reuse(_jspx_th_l_button_0);
      _jspx_th_l_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_button_0, _jsp_getInstanceManager(), _jspx_th_l_button_0_reused);
    }
    return false;
  }

  /**
   * Delete button, rendered disabled. btnShow enables it by id ipDomain_btnDel once the grid has a
   * selection, and clicking it calls batchDelIpDomain with no id, so the whole selection is
   * deleted.
   */
  private boolean _jspx_meth_l_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_l_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_l_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_l_button_1_reused = false;
    try {
      _jspx_th_l_button_1.setPageContext(_jspx_page_context);
      _jspx_th_l_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_toolBar_0);
      _jspx_th_l_button_1.setNeedAuth("atic.destip.domain.delete");
      _jspx_th_l_button_1.setValue("%{getText('atic.public.button.del')}");
      _jspx_th_l_button_1.setOnclick("batchDelIpDomain()");
      _jspx_th_l_button_1.setId("ipDomain_btnDel");
      _jspx_th_l_button_1.setIconCls("x-tbar-del");
      // Starts disabled because no row is selected when the page loads, and only btnShow changes
      // it afterwards.
      _jspx_th_l_button_1.setDisabled("true");
      int _jspx_eval_l_button_1 = _jspx_th_l_button_1.doStartTag();
      if (_jspx_th_l_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_disabled_nobody.reuse(_jspx_th_l_button_1);
      _jspx_th_l_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_button_1, _jsp_getInstanceManager(), _jspx_th_l_button_1_reused);
    }
    return false;
  }

  /**
   * Import button, always enabled; clicking it opens the import window through importIpDomain.
   */
  private boolean _jspx_meth_l_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_l_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_l_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_l_button_2_reused = false;
    try {
      _jspx_th_l_button_2.setPageContext(_jspx_page_context);
      _jspx_th_l_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_toolBar_0);
      _jspx_th_l_button_2.setNeedAuth("atic.destip.domain.import");
      _jspx_th_l_button_2.setValue("%{getText('atic.public.button.import')}");
      _jspx_th_l_button_2.setOnclick("importIpDomain()");
      _jspx_th_l_button_2.setId("ipDomain_btnImport");
      _jspx_th_l_button_2.setIconCls("x-tbar-import");
      int _jspx_eval_l_button_2 = _jspx_th_l_button_2.doStartTag();
      if (_jspx_th_l_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_nobody.reuse(_jspx_th_l_button_2);
      _jspx_th_l_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_button_2, _jsp_getInstanceManager(), _jspx_th_l_button_2_reused);
    }
    return false;
  }

  /**
   * Export-selected button. It starts disabled like delete and is toggled by btnShow through id
   * ipDomain_btnExport, because exportIpDomain sends only the selected ids.
   */
  private boolean _jspx_meth_l_button_3(javax.servlet.jsp.tagext.JspTag _jspx_th_l_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_l_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_l_button_3_reused = false;
    try {
      _jspx_th_l_button_3.setPageContext(_jspx_page_context);
      _jspx_th_l_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_toolBar_0);
      _jspx_th_l_button_3.setNeedAuth("atic.destip.domain.export");
      _jspx_th_l_button_3.setValue("%{getText('atic.public.button.export')}");
      _jspx_th_l_button_3.setOnclick("exportIpDomain()");
      _jspx_th_l_button_3.setId("ipDomain_btnExport");
      _jspx_th_l_button_3.setIconCls("x-tbar-export");
      _jspx_th_l_button_3.setDisabled("true");
      int _jspx_eval_l_button_3 = _jspx_th_l_button_3.doStartTag();
      if (_jspx_th_l_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_disabled_nobody.reuse(_jspx_th_l_button_3);
      _jspx_th_l_button_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_button_3, _jsp_getInstanceManager(), _jspx_th_l_button_3_reused);
    }
    return false;
  }

  /**
   * Export-all button. It uses the same export authority key as the export-selected button and
   * sets no disabled value, since exportAllIpDomain needs no selection.
   */
  private boolean _jspx_meth_l_button_4(javax.servlet.jsp.tagext.JspTag _jspx_th_l_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_l_button_4 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_l_button_4_reused = false;
    try {
      _jspx_th_l_button_4.setPageContext(_jspx_page_context);
      _jspx_th_l_button_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_toolBar_0);
      _jspx_th_l_button_4.setNeedAuth("atic.destip.domain.export");
      _jspx_th_l_button_4.setValue("%{getText('atic.public.button.export.all')}");
      _jspx_th_l_button_4.setOnclick("exportAllIpDomain()");
      _jspx_th_l_button_4.setId("ipDomain_btnAllExport");
      _jspx_th_l_button_4.setIconCls("x-tbar-export");
      int _jspx_eval_l_button_4 = _jspx_th_l_button_4.doStartTag();
      if (_jspx_th_l_button_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_button_value_onclick_needAuth_id_iconCls_nobody.reuse(_jspx_th_l_button_4);
      _jspx_th_l_button_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_button_4, _jsp_getInstanceManager(), _jspx_th_l_button_4_reused);
    }
    return false;
  }

  /**
   * Search form posting to listIpDomain.do. Its body is a one-row table with the IP label and
   * field, the domain label and field, and the query button.
   */
  private boolean _jspx_meth_l_form_1(javax.servlet.jsp.tagext.JspTag _jspx_th_l_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_l_form_1 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_l_form_action_onEnter_method_id.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_l_form_1_reused = false;
    try {
      _jspx_th_l_form_1.setPageContext(_jspx_page_context);
      _jspx_th_l_form_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_toolBar_0);
      _jspx_th_l_form_1.setMethod("post");
      _jspx_th_l_form_1.setId("simpleSearchForm");
      // Pressing Enter goes through simpleQuery, so it gets the same validation as the query
      // button.
      _jspx_th_l_form_1.setOnEnter("simpleQuery()");
      _jspx_th_l_form_1.setAction("/vsm/policy/ddos/listIpDomain.do");
      int _jspx_eval_l_form_1 = _jspx_th_l_form_1.doStartTag();
      // Buffered or direct, the table below is the form's body; SKIP_BODY would leave the form
      // with no inputs at all.
      if (_jspx_eval_l_form_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_l_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_form_1);
        do {
          out.write("\r\n\t\t\t\t\t\t\t<table class=\"tag-form-table\">\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_9(_jspx_th_l_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_10(_jspx_th_l_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_l_ipv6_0(_jspx_th_l_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_11(_jspx_th_l_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_12(_jspx_th_l_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_l_textField_0(_jspx_th_l_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_l_button_5(_jspx_th_l_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t</table>\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_l_form_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_l_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_l_form_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_form_action_onEnter_method_id.reuse(_jspx_th_l_form_1);
      _jspx_th_l_form_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_form_1, _jsp_getInstanceManager(), _jspx_th_l_form_1_reused);
    }
    return false;
  }

  /**
   * Label text for the IP field, using the same key as the grid's IP column header.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_1);
      _jspx_th_s_text_9.setName("atic.zone.ip.domain.ip");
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
   * The separator after the IP label comes from a message key, so it follows the locale.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_1);
      _jspx_th_s_text_10.setName("atic.public.punctuation.colon");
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
   * Destination IP input bound to ipDomainForm.destIp; on submit, Struts sets the list action's
   * ipDomainForm.destIp property from it.
   */
  private boolean _jspx_meth_l_ipv6_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_l_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_l_ipv6_id_blankText_maxlength_maskRequired_name_numErrText_nobody.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_l_ipv6_0_reused = false;
    try {
      _jspx_th_l_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_l_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_1);
      // The id destIp is what the browser-side form validation finds this field by within
      // simpleSearchForm.
      _jspx_th_l_ipv6_0.setId("destIp");
      _jspx_th_l_ipv6_0.setName("ipDomainForm.destIp");
      // 39 characters fits the longest full IPv6 text form: 8 groups of 4 hex digits plus 7
      // colons, 32 + 7 = 39.
      _jspx_th_l_ipv6_0.setMaxlength("39");
      _jspx_th_l_ipv6_0.setMaskRequired("false");
      // Both error messages are given as getText expressions rather than literal text, so they
      // follow the user's locale.
      _jspx_th_l_ipv6_0.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      _jspx_th_l_ipv6_0.setBlankText("%{getText('atic.bis.divert.ip.required')}");
      int _jspx_eval_l_ipv6_0 = _jspx_th_l_ipv6_0.doStartTag();
      if (_jspx_th_l_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_ipv6_id_blankText_maxlength_maskRequired_name_numErrText_nobody.reuse(_jspx_th_l_ipv6_0);
      _jspx_th_l_ipv6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_ipv6_0, _jsp_getInstanceManager(), _jspx_th_l_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Label for the domain field, using the same key as the domain column header.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_1);
      _jspx_th_s_text_11.setName("atic.zone.ip.domain.domain");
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
   * Second separator, written after the domain label.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_1);
      _jspx_th_s_text_12.setName("atic.public.punctuation.colon");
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
   * Domain filter input bound to ipDomainForm.domain, limited to 256 characters and checked
   * against the pattern below. Its body holds only whitespace, which the loop writes into the
   * tag's buffer when evaluation is buffered.
   */
  private boolean _jspx_meth_l_textField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_l_textField_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_l_textField_id_maxlength_name_regex_regexText_nobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_l_textField_0_reused = false;
    try {
      _jspx_th_l_textField_0.setPageContext(_jspx_page_context);
      _jspx_th_l_textField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_1);
      _jspx_th_l_textField_0.setId("domain");
      _jspx_th_l_textField_0.setName("ipDomainForm.domain");
      // Java doubles each backslash, so the tag receives \s, \w and so on. The four negative
      // lookaheads reject the word null standing alone: as the whole value, as the last word after
      // whitespace, as the first word before whitespace, or between whitespace. With the i flag
      // this also covers NULL. For example, "a null b" fails, while "nullable" passes the
      // lookaheads. The final class then allows one or more of its listed characters, word
      // characters and spaces.
      _jspx_th_l_textField_0.setRegex("/^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4E00-\\u9FA5\u3002\uff0c\uff1a\uff1b\uff01\uff1f\u3001\u300a\u300b\u201c\u201d\u2018\u2019\uffe5\uff08\uff09\u3010\u3011\\\u2026 \\w!:;?.,\\-]+$/ig");
      // Message key for the text shown when the value does not match the pattern.
      _jspx_th_l_textField_0.setRegexText("%{getText('atic.bis.defend.group.remark.regex.text.white')}");
      _jspx_th_l_textField_0.setMaxlength("256");
      int _jspx_eval_l_textField_0 = _jspx_th_l_textField_0.doStartTag();
      if (_jspx_eval_l_textField_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_l_textField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_textField_0);
        // This loop writes only the line break and indentation that sit between the field's start
        // and end tags.
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_l_textField_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_l_textField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_l_textField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_textField_id_maxlength_name_regex_regexText_nobody.reuse(_jspx_th_l_textField_0);
      _jspx_th_l_textField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_textField_0, _jsp_getInstanceManager(), _jspx_th_l_textField_0_reused);
    }
    return false;
  }

  /**
   * Query button inside the search form. It has no needAuth, so it is configured without an
   * authority key, and it runs the same simpleQuery as the Enter key.
   */
  private boolean _jspx_meth_l_button_5(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_l_button_5 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_l_button_value_onclick_id_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_l_button_5_reused = false;
    try {
      _jspx_th_l_button_5.setPageContext(_jspx_page_context);
      _jspx_th_l_button_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_1);
      _jspx_th_l_button_5.setValue("%{getText('atic.public.button.query')}");
      _jspx_th_l_button_5.setId("ipDomain_btnQuery");
      _jspx_th_l_button_5.setIconCls("x-tbar-search");
      _jspx_th_l_button_5.setOnclick("simpleQuery()");
      int _jspx_eval_l_button_5 = _jspx_th_l_button_5.doStartTag();
      if (_jspx_th_l_button_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_button_value_onclick_id_iconCls_nobody.reuse(_jspx_th_l_button_5);
      _jspx_th_l_button_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_button_5, _jsp_getInstanceManager(), _jspx_th_l_button_5_reused);
    }
    return false;
  }

  /**
   * Grid bound to the ipDomainFormList collection, with the checkbox attribute set and btnShow
   * called on selection. The column widths 30% + 60% + 10% add up to the grid's 100% width.
   */
  private boolean _jspx_meth_l_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_l_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_l_grid_width_onselect_id_checkbox_list_nobody.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_l_grid_0_reused = false;
    try {
      _jspx_th_l_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_l_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_panel_0);
      // The pager sets the same list name, which ties the grid and the pager to the same data.
      _jspx_th_l_grid_0.setList("ipDomainFormList");
      // The page script finds the grid by this id for selection, delete and export, so the id and
      // those calls must stay in step.
      _jspx_th_l_grid_0.setId("ipDomainGrid");
      _jspx_th_l_grid_0.setCheckbox("checkbox");
      _jspx_th_l_grid_0.setOnselect("btnShow()");
      _jspx_th_l_grid_0.setWidth("100%");
      int _jspx_eval_l_grid_0 = _jspx_th_l_grid_0.doStartTag();
      // The column helpers run inside the grid's body; with buffered evaluation their output goes
      // into the grid's BodyContent, not straight to the page.
      if (_jspx_eval_l_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_l_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_grid_0);
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_l_hiddenColumn_0(_jspx_th_l_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_l_sortColumn_0(_jspx_th_l_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_l_titleColumn_0(_jspx_th_l_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_l_column_0(_jspx_th_l_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_l_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_l_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_l_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_grid_width_onselect_id_checkbox_list_nobody.reuse(_jspx_th_l_grid_0);
      _jspx_th_l_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_grid_0, _jsp_getInstanceManager(), _jspx_th_l_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden id column: the name id matches the record.id field the script reads in getRecord,
   * batchDelIpDomain and exportIpDomain.
   */
  private boolean _jspx_meth_l_hiddenColumn_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_l_hiddenColumn_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_l_hiddenColumn_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_l_hiddenColumn_0_reused = false;
    try {
      _jspx_th_l_hiddenColumn_0.setPageContext(_jspx_page_context);
      _jspx_th_l_hiddenColumn_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_grid_0);
      _jspx_th_l_hiddenColumn_0.setName("id");
      _jspx_th_l_hiddenColumn_0.setHidden("true");
      int _jspx_eval_l_hiddenColumn_0 = _jspx_th_l_hiddenColumn_0.doStartTag();
      if (_jspx_eval_l_hiddenColumn_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_l_hiddenColumn_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_hiddenColumn_0);
        do {
          out.write("\r\n\t\t\t\t\t");
          // The cell content is the row id, written by a property tag nested in this column.
          if (_jspx_meth_s_property_2(_jspx_th_l_hiddenColumn_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_l_hiddenColumn_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_l_hiddenColumn_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_l_hiddenColumn_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_hiddenColumn_name.reuse(_jspx_th_l_hiddenColumn_0);
      _jspx_th_l_hiddenColumn_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_hiddenColumn_0, _jsp_getInstanceManager(), _jspx_th_l_hiddenColumn_0_reused);
    }
    return false;
  }

  /**
   * Writes the value of the unqualified expression id, evaluated against the value stack, as this
   * column's content.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_l_hiddenColumn_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_hiddenColumn_0);
      _jspx_th_s_property_2.setValue("id");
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
   * destIp column: sortable on the destIp field, 30% wide, with a title bound to the same value
   * through %{destIp}.
   */
  private boolean _jspx_meth_l_sortColumn_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_l_sortColumn_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_l_sortColumn_name_sortField_title_width_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_l_sortColumn_0_reused = false;
    try {
      _jspx_th_l_sortColumn_0.setPageContext(_jspx_page_context);
      _jspx_th_l_sortColumn_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_grid_0);
      _jspx_th_l_sortColumn_0.setName("destIp");
      _jspx_th_l_sortColumn_0.setWidth("30%");
      // The title expression is evaluated by the column tag, giving the cell the same destIp text
      // it shows.
      _jspx_th_l_sortColumn_0.setTitle("%{destIp}");
      _jspx_th_l_sortColumn_0.setHead("%{getText('atic.zone.ip.domain.ip')}");
      _jspx_th_l_sortColumn_0.setSortField("destIp");
      int _jspx_eval_l_sortColumn_0 = _jspx_th_l_sortColumn_0.doStartTag();
      if (_jspx_eval_l_sortColumn_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_l_sortColumn_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_sortColumn_0);
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_3(_jspx_th_l_sortColumn_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_l_sortColumn_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_l_sortColumn_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_l_sortColumn_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_sortColumn_name_sortField_title_width_head_nobody.reuse(_jspx_th_l_sortColumn_0);
      _jspx_th_l_sortColumn_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_sortColumn_0, _jsp_getInstanceManager(), _jspx_th_l_sortColumn_0_reused);
    }
    return false;
  }

  /**
   * Writes destIp from the value stack as the cell text of the IP column.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_l_sortColumn_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_sortColumn_0);
      _jspx_th_s_property_3.setValue("destIp");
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
   * domain column, 60% wide, with %{domain} as its title, so the title carries the same text as
   * the cell.
   */
  private boolean _jspx_meth_l_titleColumn_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_l_titleColumn_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_l_titleColumn_name_width_title_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_l_titleColumn_0_reused = false;
    try {
      _jspx_th_l_titleColumn_0.setPageContext(_jspx_page_context);
      _jspx_th_l_titleColumn_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_grid_0);
      _jspx_th_l_titleColumn_0.setName("domain");
      _jspx_th_l_titleColumn_0.setTitle("%{domain}");
      _jspx_th_l_titleColumn_0.setWidth("60%");
      _jspx_th_l_titleColumn_0.setHead("%{getText('atic.zone.ip.domain.domain')}");
      int _jspx_eval_l_titleColumn_0 = _jspx_th_l_titleColumn_0.doStartTag();
      if (_jspx_eval_l_titleColumn_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_l_titleColumn_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_titleColumn_0);
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_l_titleColumn_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_l_titleColumn_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_l_titleColumn_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_l_titleColumn_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_titleColumn_name_width_title_head_nobody.reuse(_jspx_th_l_titleColumn_0);
      _jspx_th_l_titleColumn_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_titleColumn_0, _jsp_getInstanceManager(), _jspx_th_l_titleColumn_0_reused);
    }
    return false;
  }

  /**
   * Writes domain from the value stack as the cell text of the domain column.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_l_titleColumn_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_titleColumn_0);
      _jspx_th_s_property_4.setValue("domain");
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
   * Operation column, 10% wide. It holds up to two icon links, edit and delete, each written only
   * when its authority check passes, so a user with neither authority sees an empty cell.
   */
  private boolean _jspx_meth_l_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_l_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_l_column_name_width_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_l_column_0_reused = false;
    try {
      _jspx_th_l_column_0.setPageContext(_jspx_page_context);
      _jspx_th_l_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_grid_0);
      _jspx_th_l_column_0.setName("edit");
      _jspx_th_l_column_0.setWidth("10%");
      _jspx_th_l_column_0.setHead("%{getText('atic.public.header.operate')}");
      int _jspx_eval_l_column_0 = _jspx_th_l_column_0.doStartTag();
      if (_jspx_eval_l_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_l_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_column_0);
        do {
          out.write("\r\n\t\t\t\t\t");
          // The two checks are independent; a user may see edit only, delete only, both or
          // neither.
          if (_jspx_meth_s_if_0(_jspx_th_l_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_if_1(_jspx_th_l_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_l_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_l_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_l_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_column_name_width_head_nobody.reuse(_jspx_th_l_column_0);
      _jspx_th_l_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_column_0, _jsp_getInstanceManager(), _jspx_th_l_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the edit link only when the test is true. The row id is placed inside quotes in the
   * onclick, so editIpDomain receives it as a string, for example editIpDomain('15').
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_0);
      // The test is an OGNL call on the value stack with the modify key. No toolbar button in this
      // page opens the edit window, so this link is its only entry point here.
      _jspx_th_s_if_0.setTest("isAuthority('atic.destip.domain.modify')");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        do {
          out.write("\r\n\t\t\t\t\t\t<a href=\"#\" id=\"btn_ipDomain_edit\" onclick=\"editIpDomain('");
          if (_jspx_meth_s_property_5(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("')\"\r\n\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_text_13(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\"><img\r\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\" />\r\n\t\t\t\t\t\t</a>&nbsp;\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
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
   * Writes the row id into the quoted onclick argument of the edit link.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_property_5.setValue("id");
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
   * Tooltip text for the edit icon.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_13.setName("atic.public.button.modify");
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
   * Builds the src of the edit icon; includeParams none keeps the current request's parameters out
   * of the URL.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_url_0.setIncludeParams("none");
      _jspx_th_s_url_0.setValue("/resources/skins/default/images/button/leaf.gif");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_includeParams_value_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Delete link shown only when the test passes. It calls batchDelIpDomain with this row's id, so
   * getRecord picks just this row instead of the grid selection.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_l_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_column_0);
      // Uses the same delete authority key as the toolbar delete button's needAuth.
      _jspx_th_s_if_1.setTest("isAuthority('atic.destip.domain.delete')");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_1);
        do {
          out.write("\r\n\t\t\t\t\t\t<a href=\"#\" id=\"btn_ipDomain_del\" onclick=\"batchDelIpDomain('");
          if (_jspx_meth_s_property_6(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("')\"\r\n\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_text_14(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\"><img\r\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_1(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\" />\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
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
   * Writes the row id into the quoted onclick argument of the delete link.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_property_6.setValue("id");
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
   * Tooltip text for the delete icon, using the same key as the toolbar delete label.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_text_14.setName("atic.public.button.del");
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
   * Builds the src of the delete icon; unlike the edit icon it sets no includeParams, so the url
   * tag's default applies.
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
      _jspx_th_s_url_1.setValue("/vsm/atic/resource/skins/images/delete-image.gif");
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
   * Pager bound to the same list as the grid. It is configured with post as its method, a form
   * name and three property names, and it wraps the hidden form rendered by its nested helper.
   */
  private boolean _jspx_meth_l_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_l_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_l_page_total_start_postForm_pageSize_method_list_id_border.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_l_page_0_reused = false;
    try {
      _jspx_th_l_page_0.setPageContext(_jspx_page_context);
      _jspx_th_l_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_panel_0);
      _jspx_th_l_page_0.setList("ipDomainFormList");
      _jspx_th_l_page_0.setId("ipDomainPage");
      _jspx_th_l_page_0.setMethod("post");
      // start, pageSize and total are given as property names, not numbers.
      _jspx_th_l_page_0.setStart("start");
      _jspx_th_l_page_0.setPageSize("pageSize");
      _jspx_th_l_page_0.setTotal("total");
      // postForm must match the name the nested form sets, searchFrm. The visible search form uses
      // a different id, so the filters reach paging only through the hidden fields below.
      _jspx_th_l_page_0.setPostForm("searchFrm");
      _jspx_th_l_page_0.setBorder("false");
      int _jspx_eval_l_page_0 = _jspx_th_l_page_0.doStartTag();
      if (_jspx_eval_l_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_l_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_page_0);
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_l_form_2(_jspx_th_l_page_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_l_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_l_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_l_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_page_total_start_postForm_pageSize_method_list_id_border.reuse(_jspx_th_l_page_0);
      _jspx_th_l_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_page_0, _jsp_getInstanceManager(), _jspx_th_l_page_0_reused);
    }
    return false;
  }

  /**
   * Form named searchFrm that posts to the same list action as the search form; it holds only two
   * hidden fields.
   */
  private boolean _jspx_meth_l_form_2(javax.servlet.jsp.tagext.JspTag _jspx_th_l_page_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_l_form_2 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_l_form_name_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_l_form_2_reused = false;
    try {
      _jspx_th_l_form_2.setPageContext(_jspx_page_context);
      _jspx_th_l_form_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_page_0);
      _jspx_th_l_form_2.setName("searchFrm");
      _jspx_th_l_form_2.setAction("/vsm/policy/ddos/listIpDomain.do");
      int _jspx_eval_l_form_2 = _jspx_th_l_form_2.doStartTag();
      if (_jspx_eval_l_form_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_l_form_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_l_form_2);
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_hidden_0(_jspx_th_l_form_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_l_form_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_l_form_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_l_form_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_l_form_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_l_form_name_action.reuse(_jspx_th_l_form_2);
      _jspx_th_l_form_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_l_form_2, _jsp_getInstanceManager(), _jspx_th_l_form_2_reused);
    }
    return false;
  }

  /**
   * Carries the current destIp filter. With only a name set, the Struts hidden tag takes its value
   * from the ipDomainForm.destIp property, so a page change sends back the filter that produced
   * this list.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_2);
      _jspx_th_s_hidden_0.setName("ipDomainForm.destIp");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Does the same for the domain filter, so a page change keeps both filters together.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_l_form_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_l_form_2);
      _jspx_th_s_hidden_1.setName("ipDomainForm.domain");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }
}
