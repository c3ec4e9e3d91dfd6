/*
 * Renders the DDoS filter-key list page as HTML: a toolbar, a checkbox grid of filter keys with
 * paging, a hidden reload form and an inline script holding the browser-side actions. _jspService
 * writes the markup in document order and calls one private helper per tag. Each helper borrows a
 * handler from a per-tag pool, runs it, and reports whether the rest of the page must be skipped.
 * The pools are created in _jspInit and released in _jspDestroy, so _jspInit has to run before any
 * request is served. The browser script finds the grid by the id "filterListKeyFormList" and
 * reloads the list by submitting the form "searchForm", which ties the script to the tags rendered
 * after it.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import com.hs.lego.ui.tag.PageTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;

/**
 * Servlet for the page. The container calls _jspInit once, _jspService for each request and
 * _jspDestroy when the servlet is taken out of service, and pool setup and teardown depend on that
 * order. Implementing JspSourceDependent exposes getDependants, which lists the included files the
 * container watches for changes.
 */
public final class filterKey_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory for all instances. It obtains and releases the per-request PageContext and
   * supplies the JSP application context behind the expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Included files mapped to their stored modification stamps. The static block fills it once, and
   * getDependants returns it as is.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Tag handler pools, one for each tag name and exact attribute set, as the field names spell
   * out. A pool hands out a handler with get and takes it back with reuse, so each handler serves
   * one tag use at a time. Several tags share a pool: every s:text on the page draws from
   * _jspx_tagPool_s_text_name, and all four s:property tags draw from
   * _jspx_tagPool_s_property_value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head_extend;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_panel_id_cssStyle_bodyStyle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_toolbar;
  /**
   * Buttons are split over two pools by whether a disabled attribute is set. Add, import and
   * export-all come from this pool; delete and export come from the next one.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_button_value_onclick_id_iconCls;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_button_value_onclick_id_iconCls_disabled;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_grid_id_list_onselect_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_column_title_width_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_column_name_hidden;
  /**
   * Pool for the paging tag, whose eight attributes give the field its long name.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_page_total_start_postForm_pageSize_id_method_list_border;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_form_id_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name;

  /**
   * Both fields are built lazily by the getters below, using double-checked locking. volatile
   * makes a value written inside the synchronized block visible to threads that read it without
   * taking the lock.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  static {
    // Capacity 1 because the map holds a single entry, the shared header include.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The long value is the stored modification stamp of the header include, which the container
    // compares with the include's current stamp.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521448171692L));
  }

  /**
   * Returns the static map itself, not a copy, holding the single entry set in the static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * The first null check skips the lock once the factory is set. The second check, inside the
   * lock, stops two threads that both saw null from building it twice. The factory comes from the
   * JSP application context of this servlet's ServletContext, so getServletConfig must already
   * return the config, which holds only after the servlet is initialised.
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
   * Same double-checked pattern as the expression factory. Every tag helper passes this instance
   * manager to releaseTag in its finally block, so the first tag rendered causes it to be created.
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
   * Creates all fifteen pools from the servlet config. Each helper calls get on its pool, so the
   * pools must exist before the first request. The container's init-before-service order ensures
   * they do.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_panel_id_cssStyle_bodyStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_toolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_button_value_onclick_id_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_button_value_onclick_id_iconCls_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_grid_id_list_onselect_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_column_title_width_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_page_total_start_postForm_pageSize_id_method_list_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_form_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool so pooled handlers are let go when the servlet is taken out of service. The
   * order does not matter because the pools share nothing.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head_extend.release();
    _jspx_tagPool_s_url_value.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_ui_panel_id_cssStyle_bodyStyle.release();
    _jspx_tagPool_s_hidden_name_id.release();
    _jspx_tagPool_ui_toolbar.release();
    _jspx_tagPool_ui_button_value_onclick_id_iconCls.release();
    _jspx_tagPool_ui_button_value_onclick_id_iconCls_disabled.release();
    _jspx_tagPool_ui_grid_id_list_onselect_checkbox.release();
    _jspx_tagPool_ui_column_title_width_name_head.release();
    _jspx_tagPool_ui_column_name_hidden.release();
    _jspx_tagPool_ui_page_total_start_postForm_pageSize_id_method_list_border.release();
    _jspx_tagPool_ui_form_id_action.release();
    _jspx_tagPool_s_hidden_name.release();
  }

  /**
   * Writes the page top to bottom: head, the inline script with its messages and functions, the
   * trailing script include, then panel, grid, pager and reload form. Each tag helper returns true
   * when its tag ended with SKIP_PAGE, and this method then returns at once. The finally block
   * still releases the page context on that path and on errors.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // pageContext is final and set inside try. _jspx_out and _jspx_page_context live outside it so
    // the catch and finally blocks can reach them, even when setup fails part way and they are
    // still null.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      // Set before the page context and its writer are obtained, so the body is encoded as UTF-8
      // and the header declares it.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments after the response are: no error page URL, the page takes part in a session,
      // an 8192-byte output buffer, and auto-flush on, so a full buffer is flushed instead of
      // raising an error.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      javax.servlet.ServletContext application = pageContext.getServletContext();
      javax.servlet.ServletConfig config = pageContext.getServletConfig();
      javax.servlet.http.HttpSession session = pageContext.getSession();
      // All page text goes through this writer. _jspx_out holds it as well because out is local to
      // the try block, and the catch handler needs to reach the buffer.
      final javax.servlet.jsp.JspWriter out = pageContext.getOut();
      _jspx_out = out;
      final java.lang.Object page = this;

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n<html>\r\n\t<head>\r\n\t\t");
      // s:head with extend "all" writes its head markup here. As with every helper below, a true
      // result means the tag asked to skip the rest of the page.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      out.write("\r\n\t</head>\r\n\t<script language=\"javascript\" type=\"text/javascript\" src=\"");
      // The url tag writes the script address straight into the src attribute opened by the
      // previous write, so nothing may be written between the two.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\r\n\t<script type=\"text/javascript\">\r\n    var TIP_INFO = '");
      // From here on, an s:text helper resolves each message key, and its text is written between
      // the quotes of a JavaScript variable. This gives the browser script the localised strings
      // it shows in alerts and window titles.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n\tvar LIST_EXIST = '");
      // LIST_EXIST and SYSTEM_EXIST receive the key strings themselves through out.print.
      // IP_HAS_EXIST_IN_LIST and IP_HAS_EXIST_IN_SYSTEM below receive the messages those same keys
      // resolve to through s:text.
      out.print("atic.user.sub.ip.list.exist");
      out.write("';\r\n\tvar SYSTEM_EXIST = '");
      out.print("atic.user.sub.ip.system.exist");
      out.write("';\r\n    var IP_FIRST_BYTE_INVLID_INFO = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\r\n    var NET_MASK_INVALID_INFO = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n    var IP_HAS_EXIST_IN_LIST = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("' ;\r\n    var IP_HAS_EXIST_IN_SYSTEM = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n    var PAGE_SIZE = \"");
      // PAGE_SIZE and customeType are filled from the value stack properties pageSize and
      // customeType. They are written inside double quotes rather than the single quotes the
      // messages use.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write("\";\r\n    var customeType = \"");
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      out.write("\";\r\n    var IP_NUM_PER_ZONE = '");
      // The only value here taken from Java code rather than from a tag. out.print writes the
      // constant's string form between the quotes.
      out.print(ZoneConstants.IP_NUM_PER_ZONE);
      out.write("';\r\n    var EXCEED_MAX_IP_NUM = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\r\n    var IP_REQUIRED = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\r\n    var MASK_REQUIRED = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\r\n    var ADD_FILTER = '");
      // ADD_FILTER becomes the title of the window that addFilterKey opens.
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\r\n    var USER_IS_OPRATION ='");
      // USER_IS_OPRATION and IS_OPERING are both filled from the key atic.user.isOperIng.
      // CREATE_USER_SUCCESS and CREATE_SUCCESS are both filled from atic.user.create.success. Each
      // pair therefore carries the same text.
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("';\r\n    var CREATE_USER_SUCCESS = '");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("';\r\n    var CREATE_SUCCESS = '");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("';\r\n    var MODIFY_SUCCESS = '");
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      out.write("';\r\n    var IS_OPERING = '");
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      out.write("';\r\n    var SELECT_DEVICE = '");
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      out.write("';\r\n    var DEVICE_SERVICE = '");
      if (_jspx_meth_s_text_15(_jspx_page_context))
        return;
      out.write("';\r\n    var WARN = '");
      // WARN is the alert that deleteFilterKey shows when its request fails.
      if (_jspx_meth_s_text_16(_jspx_page_context))
        return;
      // Besides closing WARN, this block declares oldDeviceList with no value and four tab index
      // constants, numbered 0 to 3, as page globals.
      out.write("';\r\n    var oldDeviceList;\r\n    var TAB_PANEL_INFO_INDEX = 0;\r\n    var TAB_PANEL_IP_INDEX = 1;\r\n    var TAB_PANEL_NE_INDEX = 2;\r\n    var TAB_PANEL_POLICY_INDEX = 3;\r\n    var IMPORT = '");
      // IMPORT is the title of the window that importFilter opens.
      if (_jspx_meth_s_text_17(_jspx_page_context))
        return;
      out.write("';\r\n    var SELECT_FILTER = '");
      if (_jspx_meth_s_text_18(_jspx_page_context))
        return;
      // htmlEncode returns an empty string untouched. Otherwise it replaces &, <, >, double and
      // single quotes and both parentheses with entities. The ampersand goes first so entities
      // added by later steps are not encoded again: "a<b" becomes "a&lt;b", whereas replacing &
      // last would give "a&amp;lt;b". tcpFlagContentView maps a decimal string to TCP flag names.
      // The single flags sit on "1", "2", "4", "8", "16" and "32" (FIN, SYN, RST, PSH, ACK, URG),
      // and other values list their parts, so "3" gives "SYN,FIN".
      out.write("';\r\n    function htmlEncode(text)\r\n    {\r\n    \tif (text != \"\")\r\n    \t{\r\n        \ttext = text.replace(/&/g, \"&amp;\");\r\n        \ttext = text.replace(/</g, \"&lt;\");\r\n        \ttext = text.replace(/>/g, \"&gt;\");\r\n        \ttext = text.replace(/\\\"/g, \"&quot;\");\r\n        \ttext = text.replace(/\\'/g, \"&#39;\");\r\n        \ttext = text.replace(/\\(/g, \"&#40;\");\r\n        \ttext = text.replace(/\\)/g, \"&#41;\");\r\n    \t}\r\n    \treturn text;\r\n    }\r\n    \r\n\t\tfunction tcpFlagContentView(content)\r\n\t\t{\r\n\t\t\tvar contents = \"\";\r\n\t\t\tswitch (content) {\r\n\t\t\tcase \"1\":\r\n\t\t\t\tcontents = \"FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"2\":\r\n\t\t\t\tcontents = \"SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"3\":\r\n\t\t\t\tcontents = \"SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"4\":\r\n\t\t\t\tcontents = \"RST\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"5\":\r\n\t\t\t\tcontents = \"RST,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"6\":\r\n\t\t\t\tcontents = \"RST,SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"7\":\r\n\t\t\t\tcontents = \"RST,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"8\":\r\n\t\t\t\tcontents = \"PSH\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"9\":\r\n\t\t\t\tcontents = \"PSH,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"10\":\r\n\t\t\t\tcontents = \"PSH,SYN\";\r\n");
      // Values up to 28 continue the same scheme. "19" is 16 + 2 + 1 and yields "ACK,SYN,FIN";
      // "24" is 16 + 8 and yields "ACK,PSH".
      out.write("\t\t\t\tbreak;\r\n\t\t\tcase \"11\":\r\n\t\t\t\tcontents = \"PSH,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"12\":\r\n\t\t\t\tcontents = \"PSH,RST\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"13\":\r\n\t\t\t\tcontents = \"PSH,RST,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"14\":\r\n\t\t\t\tcontents = \"PSH,RST,SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"15\":\r\n\t\t\t\tcontents = \"PSH,RST,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"16\":\r\n\t\t\t\tcontents = \"ACK\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"17\":\r\n\t\t\t\tcontents = \"ACK,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"18\":\r\n\t\t\t\tcontents = \"ACK,SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"19\":\r\n\t\t\t\tcontents = \"ACK,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"20\":\r\n\t\t\t\tcontents = \"ACK,RST\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"21\":\r\n\t\t\t\tcontents = \"ACK,RST,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"22\":\r\n\t\t\t\tcontents = \"ACK,RST,SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"23\":\r\n\t\t\t\tcontents = \"ACK,RST,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"24\":\r\n\t\t\t\tcontents = \"ACK,PSH\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"25\":\r\n\t\t\t\tcontents = \"ACK,PSH,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"26\":\r\n\t\t\t\tcontents = \"ACK,PSH,SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"27\":\r\n\t\t\t\tcontents = \"ACK,PSH,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"28\":\r\n\t\t\t\tcontents = \"ACK,PSH,RST\";\r\n");
      // From 32 the URG flag joins in. "33" is 32 + 1 and yields "URG,FIN"; "44" is 32 + 8 + 4 and
      // yields "URG,PSH,RST".
      out.write("\t\t\t\tbreak;\r\n\t\t\tcase \"29\":\r\n\t\t\t\tcontents = \"ACK,PSH,RST,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"30\":\r\n\t\t\t\tcontents = \"ACK,PSH,RST,SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"31\":\r\n\t\t\t\tcontents = \"ACK,PSH,RST,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"32\":\r\n\t\t\t\tcontents = \"URG\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"33\":\r\n\t\t\t\tcontents = \"URG,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"34\":\r\n\t\t\t\tcontents = \"URG,SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"35\":\r\n\t\t\t\tcontents = \"URG,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"36\":\r\n\t\t\t\tcontents = \"URG,RST\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"37\":\r\n\t\t\t\tcontents = \"URG,RST,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"38\":\r\n\t\t\t\tcontents = \"URG,RST,SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"39\":\r\n\t\t\t\tcontents = \"URG,RST,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"40\":\r\n\t\t\t\tcontents = \"URG,PSH\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"41\":\r\n\t\t\t\tcontents = \"URG,PSH,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"42\":\r\n\t\t\t\tcontents = \"URG,PSH,SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"43\":\r\n\t\t\t\tcontents = \"URG,PSH,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"44\":\r\n\t\t\t\tcontents = \"URG,PSH,RST\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"45\":\r\n\t\t\t\tcontents = \"URG,PSH,RST,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"46\":\r\n\t\t\t\tcontents = \"URG,PSH,RST,SYN\";\r\n");
      // The last block covers 48 to 63, where both URG and ACK are set, up to "63", which lists
      // all six names. Any other string, such as "0", "64" or "03", matches no case and falls to
      // the default, which returns an empty string.
      out.write("\t\t\t\tbreak;\r\n\t\t\tcase \"47\":\r\n\t\t\t\tcontents = \"URG,PSH,RST,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"48\":\r\n\t\t\t\tcontents = \"URG,ACK\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"49\":\r\n\t\t\t\tcontents = \"URG,ACK,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"50\":\r\n\t\t\t\tcontents = \"URG,ACK,SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"51\":\r\n\t\t\t\tcontents = \"URG,ACK,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"52\":\r\n\t\t\t\tcontents = \"URG,ACK,RST\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"53\":\r\n\t\t\t\tcontents = \"URG,ACK,RST,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"54\":\r\n\t\t\t\tcontents = \"URG,ACK,RST,SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"55\":\r\n\t\t\t\tcontents = \"URG,ACK,RST,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"56\":\r\n\t\t\t\tcontents = \"URG,ACK,PSH\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"57\":\r\n\t\t\t\tcontents = \"URG,ACK,PSH,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"58\":\r\n\t\t\t\tcontents = \"URG,ACK,PSH,SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"59\":\r\n\t\t\t\tcontents = \"URG,ACK,PSH,SYN,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"60\":\r\n\t\t\t\tcontents = \"URG,ACK,PSH,RST\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"61\":\r\n\t\t\t\tcontents = \"URG,ACK,PSH,RST,FIN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"62\":\r\n\t\t\t\tcontents = \"URG,ACK,PSH,RST,SYN\";\r\n\t\t\t\tbreak;\r\n\t\t\tcase \"63\":\r\n\t\t\t\tcontents = \"URG,ACK,PSH,RST,SYN,FIN\";\r\n");
      // Page-load pass over the grid rows. The loop stops at the first missing or falsy row rather
      // than at a length. Each row keeps two forms of the content. "content" has only its spaces
      // turned into &nbsp; and becomes the row's value, which the delete and export actions read
      // back later. "contents" is the tcp-flag name or the raw text, HTML-encoded and then given
      // &nbsp;, and is only displayed. filterKey is encoded in place before the rows array is
      // built, so its value, title and body all carry the encoded form. updateGridItem takes i+1,
      // so grid row numbers here start at 1 while allData starts at 0. The names in the rows array
      // must match the grid's column names: filterKey, filterContent and pkid.
      out.write("\t\t\t\tbreak;\r\n\t\t\tdefault :\r\n\t\t\t\tcontents = \"\";\r\n\t\t\t}\r\n\t\t\treturn contents;\r\n\t\t} \r\n    $(function(){\r\n    \r\n        var allData = LegoTag.getGridAllData(\"filterListKeyFormList\");\r\n        var content = \"\";\r\n\tvar contents= \"\";\r\n        for (var i = 0; allData[i]; i++) \r\n\t\t{\r\n\t\t\tcontent= allData[i].filterContent;\r\n                        contents = allData[i].filterContent;\r\n                \r\n\t\t\t\tif (allData[i].filterKey == \"tcp-flag\") {\r\n\t\t\t\t\tcontents = tcpFlagContentView(allData[i].filterContent);\r\n\t\t\t\t}\r\n\t\t\tcontent = content.replace(/ /gm, '&nbsp;');\r\n                \tcontents = htmlEncode(contents).replace(/ /gm, '&nbsp;');\r\n\t\t\tallData[i].filterKey=htmlEncode(allData[i].filterKey);\r\n\t\t\tvar rows=[\r\n\t\t\t{\r\n\t\t\t\tname:\"filterKey\",\r\n\t\t\t\tvalue:allData[i].filterKey,\r\n\t\t\t\thidden:false,\r\n\t\t\t\ttitle:allData[i].filterKey,\r\n\t\t\t    body:allData[i].filterKey\r\n\t\t\t},\r\n\t\t\t{\r\n\t\t\t\tname:\"filterContent\",\r\n\t\t\t\tvalue:content,\r\n\t\t\t\thidden:false,\r\n\t\t\t\ttitle:htmlEncode(allData[i].filterContent),\r\n\t\t\t\t\t\t\tbody : \"<table cellpadding='0' cellspacing='0' border='0'><tr><td style='word-break: break-all;'>\"\r\n");
      // deleteFilterKey sends one entry per selected row, built as key + single space + content.
      // The &nbsp; put into the content on page load is turned back into plain spaces first, so
      // the server receives the original spacing. The wait mask shown before the request is hidden
      // and the page reloaded through searchForm on any answer. A reply other than "success" is
      // shown first, and a failed request shows WARN, as the zone address page does.
      out.write("\t\t\t\t\t\t\t\t\t+ contents + \"</td></tr></table>\"\r\n\t\t\t\t\t\t}, {\t\t\r\n\t\t\t\tname:\"pkid\",\r\n\t\t\t\tvalue:allData[i].pkid,\r\n\t\t\t\thidden:false,\r\n\t\t\t\ttitle:allData[i].pkid,\r\n\t\t\t\tbody:allData[i].pkid\r\n\t\t\t}];\r\n\t\t\tLegoTag.updateGridItem(\"filterListKeyFormList\",i+1,rows);\r\n\t\t}\r\n\t}); \r\n\t\r\n    \r\n    function addFilterKey()\r\n    {\r\n    \tvar basicInfoFrame = LegoTag.getWindowForExtId(\"editFilter\");\r\n    \tvar filterType = basicInfoFrame.LegoTag.getCombValue(\"filterTypeList\");\r\n    \tvar deviceType = basicInfoFrame.LegoTag.getCombValue(\"filterDeviceTypeList\");\r\n        LegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/vsm/policy/ddos/addFilterKey.do?filterType=\"+filterType+\"&deviceType=\"+deviceType , \"addFilterKey\", \"title=\"+ADD_FILTER+\",height=320,width=740\", false);\r\n    }\r\n    \r\n    function deleteFilterKey()\r\n    {\r\n    \tvar data = LegoTag.getGridSelectedData(\"filterListKeyFormList\");\r\n\t\tvar filterKeyList = new Array();\r\n\t\tfor (var i = 0; i < data.length; i++) \r\n\t\t{\r\n\t\t\tvar filterkey = data[i].filterKey;\r\n\t\t\tvar filterContent = data[i].filterContent; \r\n");
      // importFilter, which starts here, reads the filter type and device type from the combo
      // boxes of the window with ext id "editFilter". It passes both, together with the filterId
      // given by the import button, to showImportFilter.do in a framed window.
      out.write("\t\t\tfilterContent = filterContent.replace(/&nbsp;/g, \" \");\r\n\t\t\tfilterKeyList.push(filterkey + ' ' + filterContent);\r\n\t\t}\r\n    \tLegoTag.Msg.wait();\r\n    \tLegoTag.Ajax.request({\r\n\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/deleteFilterKey.do\", \r\n\t\t\tmethod : \"post\",\r\n\t\t\tparams : {filterKeyList: filterKeyList}, \r\n\t\t\tsuccess : function (response, options) {\r\n\t\t\t\tvar info = response.responseText;\r\n\t\t\t\tif (info == \"success\") {\r\n\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\tdocument.getElementById(\"searchForm\").submit();\r\n\t\t\t\t} else {\r\n\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\talert(info);\r\n\t\t\t\t\tdocument.getElementById(\"searchForm\").submit();\r\n\t\t\t\t}\r\n\t\t\t},\r\n\t\t\tfailure : function (response, options) {\r\n\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\talert(WARN);\r\n\t\t\t\tdocument.getElementById(\"searchForm\").submit();\r\n\t\t\t} \r\n\t\t  });\r\n    \t\r\n    } \r\n    \r\n\tfunction checkZoneIp() \r\n\t{\r\n\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"filterListKeyFormList\").length;\r\n\t\tvar multiBtns = [\"zoneIp_del\"];\r\n\t\tLegoTag.setDisableds(multiBtns, !gridSelLen);\r\n\t}\r\n\t\r\n\t\t\tfunction importFilter(filterId) \r\n\t\t\t{\r\n\t\t\t    var basicInfoFrame = LegoTag.getWindowForExtId(\"editFilter\");\r\n         \t    var filterType = basicInfoFrame.LegoTag.getCombValue(\"filterTypeList\");\r\n         \t    var deviceType = basicInfoFrame.LegoTag.getCombValue(\"filterDeviceTypeList\");\r\n");
      // frameWindow is given a callback that calls refresh, which submits the searchForm inside
      // the first frame of the "editFilter" window rather than this page's form. exportFilter,
      // starting here, joins each selected row as key + "#" + content, where deleteFilterKey uses
      // a single space. It posts the list with a timeout of 2400000, the same value
      // exportAllFilter uses.
      out.write("\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/showImportFilter.do?filterType=\"+filterType+\"&filterId=\"+filterId+\"&deviceType=\"+deviceType, \"importFilter\", \"title=\" + IMPORT + \",height=190,width=480\", false,function(){refresh();});\r\n\t\t\t}\r\n\t\t\t function refresh()\r\n\t\t\t {\r\n\t\t\t \tLegoTag.getWindowForExtId(\"editFilter\").frames[0].document.getElementById(\"searchForm\").submit();\r\n  \t\t    }\r\n\t\t\tfunction exportFilter() \r\n\t\t\t{\r\n\t\t\t\tvar data = LegoTag.getGridSelectedData(\"filterListKeyFormList\");\r\n\t\t\t    var filterKeyList = new Array();\r\n\t\t        for (var i = 0; i < data.length; i++)\r\n\t\t        {\r\n\t\t\t      var filterkey = data[i].filterKey;\r\n\t\t\t      var filterContent = data[i].filterContent; \r\n\t\t\t\t  filterKeyList.push(filterkey + '#' + filterContent);\r\n\t\t\t\t }\r\n\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/exportFilter.do\";\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl :showUrl,\r\n\t\t\t\t\tmethod : \"post\",\r\n\t\t\t\t\ttimeout:2400000,\r\n\t\t\t\t\tparams : {filterKeyList: filterKeyList}, \r\n\t\t\t\t\tsuccess : function(response, options){\r\n");
      // The export reply text is used as the download file name. It is appended to
      // downloadNameFile.do and the browser is sent there, and the wait mask is hidden 5000 ms
      // later rather than at once. exportAllFilter sends no filterKeyList and sets no method, and
      // handles its reply the same way. checkFilterKey, starting at the end, turns the selection
      // count into a flag with !gridSelLen.
      out.write("\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/downloadNameFile.do?downFileName=\"+info;\t\r\n\t\t\t\t\t\tdocument.location = exportUrl;\r\n\t\t\t\t\t\tsetTimeout(function(){LegoTag.Msg.hide();},5000);\r\n\t\t\t  \t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction exportAllFilter() \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/exportFilter.do\";\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl :showUrl,\r\n\t\t\t\t\ttimeout:2400000,\r\n\t\t\t\t\tsuccess : function(response, options){\r\n\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\tvar exportUrl= WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/downloadNameFile.do?downFileName=\"+info;\t\r\n\t\t\t\t\t\tdocument.location = exportUrl;\r\n\t\t\t\t\t\tsetTimeout(function(){LegoTag.Msg.hide();},5000);\r\n\t\t\t  \t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\t\r\n           function checkFilterKey() \r\n\t       {\r\n\t\t      var gridSelLen = LegoTag.getGridSelectedData(\"filterListKeyFormList\").length;\r\n\t\t      var filter_del = [\"filterKey_del\"];\r\n\t\t      var filter_export = [\"filterKey_export\"];\r\n\t\t      LegoTag.setDisableds(filter_del, !gridSelLen);\r\n");
      // With one or more rows selected, !gridSelLen is false and both delete and export are
      // enabled. With none selected, it is true and both are disabled again. The grid's onselect
      // runs this on each selection change.
      out.write("\t\t      LegoTag.setDisableds(filter_export, !gridSelLen);\r\n\t        }\r\n\t</script>\r\n\t<script type=\"text/javascript\" src=\"");
      // addOrEditZone.js is loaded after the inline script, so the variables and functions
      // declared above already exist when it runs.
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("\"></script>\r\n\t<body>\r\n\t\t");
      // Panel holding the hidden filterId field and the toolbar. It is written after the two
      // script blocks, so the functions the buttons call are defined before the buttons appear.
      if (_jspx_meth_ui_panel_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t<div style=\"width: 98%; padding-left: 4px; padding-right: 4px; border-width: 0px; height: 340px; overflow: auto\">\r\n\t\t\t");
      // The grid sits inside the fixed-height scrolling div written just before it. Its id is what
      // the browser script passes to every LegoTag grid call.
      if (_jspx_meth_ui_grid_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t\t");
      // Pager bound to the same list name as the grid. It posts searchForm to move between pages.
      if (_jspx_meth_ui_page_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t\t");
      // searchForm is written last. The pager and the delete handlers submit it by id to reload
      // the list.
      if (_jspx_meth_ui_form_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t</div>\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        javax.servlet.jsp.JspWriter out = _jspx_out;
        // With a zero-size buffer nothing is held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // A committed response can no longer change its headers, so what is buffered is
            // flushed. Otherwise the buffer is cleared so no half page precedes the error output.
            // An IOException from either step is ignored so that the original throwable is the one
            // reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException passes the error on to the page's error handling. Without a page
        // context, getPageContext itself did not complete, so the throwable is wrapped in a
        // ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE and errors, so the page
      // context always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Pattern shared by every tag helper. It borrows a handler from its pool, gives it the page
   * context and parent, sets its attributes, then runs doStartTag and doEndTag. A SKIP_PAGE result
   * from doEndTag returns true so the caller stops. Otherwise the handler goes back to the pool
   * and is marked reused. In finally, releaseTag releases any handler that was not marked, which
   * covers the skip and exception paths.
   */
  private boolean _jspx_meth_s_head_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_s_head_0 = (SwebHeadTag) _jspx_tagPool_s_head_extend.get(SwebHeadTag.class);
    // Starts false so the finally block releases the handler unless it has already been returned
    // to the pool.
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      // extend "all" is handed to the head tag as is; what the tag writes depends on its own
      // class.
      _jspx_th_s_head_0.setExtend("all");
      // The start result is not checked because this tag has no body; only doEndTag's answer
      // matters.
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Reached only when the tag did not skip the page. The handler goes back to its pool for the
      // next use of the same tag and attribute set.
      _jspx_tagPool_s_head_extend.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      // Runs even when the tag threw. With reused still false, the handler is released through the
      // instance manager instead of being pooled.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the address of the jQuery library script into the src attribute of the first script
   * element.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/jquery-1.12.4.min.js");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for atic.public.window.title.info into TIP_INFO. The s:text helpers 0
   * through 18 follow the same steps and differ only in the key. All share the s_text_name pool
   * and run one after another, so a handler returned by one can be handed to the next.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Message behind IP_FIRST_BYTE_INVLID_INFO.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.user.sub.ip.first.invalid");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Message behind NET_MASK_INVALID_INFO.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.user.sub.mask.not.valid");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Message behind IP_HAS_EXIST_IN_LIST, resolved from the same key whose plain text LIST_EXIST
   * holds.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.user.sub.ip.list.exist");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Message behind IP_HAS_EXIST_IN_SYSTEM, resolved from the same key whose plain text
   * SYSTEM_EXIST holds.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.user.sub.ip.system.exist");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the value stack property pageSize into PAGE_SIZE. The pager below names the same
   * property in its pageSize attribute.
   */
  private boolean _jspx_meth_s_property_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("pageSize");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the value stack property customeType into the script variable of the same name.
   */
  private boolean _jspx_meth_s_property_1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("customeType");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Message behind EXCEED_MAX_IP_NUM, written next to the IP_NUM_PER_ZONE constant.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.user.sub.ip.exceed.max.num");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Message behind IP_REQUIRED.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.user.sub.ip.required");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Message behind MASK_REQUIRED.
   */
  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.user.sub.mask.required");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Message behind ADD_FILTER, taken from the filter import keyword key and used as the add
   * window's title.
   */
  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.ddos.filters.import.keyword");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Message behind USER_IS_OPRATION; the same key is resolved again for IS_OPERING.
   */
  private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("atic.user.isOperIng");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Message behind CREATE_USER_SUCCESS; the next helper resolves the same key for CREATE_SUCCESS.
   */
  private boolean _jspx_meth_s_text_10(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("atic.user.create.success");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Message behind CREATE_SUCCESS, identical in key to the one before.
   */
  private boolean _jspx_meth_s_text_11(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("atic.user.create.success");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Message behind MODIFY_SUCCESS.
   */
  private boolean _jspx_meth_s_text_12(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("atic.user.modify.success");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Message behind IS_OPERING.
   */
  private boolean _jspx_meth_s_text_13(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("atic.user.isOperIng");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Message behind SELECT_DEVICE.
   */
  private boolean _jspx_meth_s_text_14(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("com.hs.vsm.secservice.ddos.policy.selectdevice");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Message behind DEVICE_SERVICE.
   */
  private boolean _jspx_meth_s_text_15(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent(null);
      _jspx_th_s_text_15.setName("com.hs.vsm.secservice.ddos.policy.delete.device.service");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Message behind WARN, the text deleteFilterKey alerts when its request fails.
   */
  private boolean _jspx_meth_s_text_16(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent(null);
      _jspx_th_s_text_16.setName("com.hs.vsm.secservice.ddos.policy.warn");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Message behind IMPORT, the import window's title.
   */
  private boolean _jspx_meth_s_text_17(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent(null);
      _jspx_th_s_text_17.setName("com.hs.vsm.secservice.ddos.filter.title.import");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Message behind SELECT_FILTER.
   */
  private boolean _jspx_meth_s_text_18(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent(null);
      _jspx_th_s_text_18.setName("com.hs.vsm.secservice.ddos.filter.select.content");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Address of the second script, written into the script element that follows the inline script.
   */
  private boolean _jspx_meth_s_url_1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/vsm/atic/resource/libs/zone/addOrEditZone.js");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Body tags follow a longer pattern. If doStartTag returns SKIP_BODY, the body is skipped. If it
   * returns EVAL_BODY_INCLUDE, the body is written straight to the current writer. Any other
   * result buffers the body: a BodyContent is pushed and given to the tag before doInitBody. The
   * body then repeats while doAfterBody returns EVAL_BODY_AGAIN, and popBody restores the outer
   * writer before doEndTag.
   */
  private boolean _jspx_meth_ui_panel_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_ui_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_ui_panel_id_cssStyle_bodyStyle.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_ui_panel_0_reused = false;
    try {
      _jspx_th_ui_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_panel_0.setParent(null);
      _jspx_th_ui_panel_0.setId("zoneIpAddressPanel");
      _jspx_th_ui_panel_0.setCssStyle("width:99%;");
      _jspx_th_ui_panel_0.setBodyStyle("padding-left:4px;border-width:0px");
      int _jspx_eval_ui_panel_0 = _jspx_th_ui_panel_0.doStartTag();
      if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          // pushBody also makes the page context return the new BodyContent from getOut. Nested
          // helpers fetch their writer that way, so their output lands in the panel's buffer.
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_panel_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          // Children get the panel as their parent. A true result from any child ends the whole
          // page at once.
          if (_jspx_meth_s_hidden_0(_jspx_th_ui_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_ui_toolbar_0(_jspx_th_ui_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_ui_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the enclosing writer so doEndTag and later writes go to it again.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_panel_id_cssStyle_bodyStyle.reuse(_jspx_th_ui_panel_0);
      _jspx_th_ui_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_panel_0, _jsp_getInstanceManager(), _jspx_th_ui_panel_0_reused);
    }
    return false;
  }

  /**
   * Hidden field named and identified filterId, a child of the panel. No value attribute is set,
   * so what it holds is left to the Struts tag's own lookup by name.
   */
  private boolean _jspx_meth_s_hidden_0(JspTag _jspx_th_ui_panel_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
      _jspx_th_s_hidden_0.setName("filterId");
      _jspx_th_s_hidden_0.setId("filterId");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * The toolbar body lays out the five buttons in one table row, each in its own cell. An empty
   * cell of width 100% takes up the rest of the row.
   */
  private boolean _jspx_meth_ui_toolbar_0(JspTag _jspx_th_ui_panel_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_ui_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_ui_toolbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_ui_toolbar_0_reused = false;
    try {
      _jspx_th_ui_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
      int _jspx_eval_ui_toolbar_0 = _jspx_th_ui_toolbar_0.doStartTag();
      if (_jspx_eval_ui_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_toolbar_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_toolbar_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t<table>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ui_button_0(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ui_button_1(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ui_button_2(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ui_button_3(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ui_button_4(_jspx_th_ui_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td width=\"100%\">\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_toolbar.reuse(_jspx_th_ui_toolbar_0);
      _jspx_th_ui_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_toolbar_0, _jsp_getInstanceManager(), _jspx_th_ui_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Add button, enabled from the start. Its onclick calls addFilterKey, which reads the filter
   * type and device type from the "editFilter" window's combo boxes.
   */
  private boolean _jspx_meth_ui_button_0(JspTag _jspx_th_ui_toolbar_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_0_reused = false;
    try {
      _jspx_th_ui_button_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      // The label is an expression resolved through getText with the public add key.
      _jspx_th_ui_button_0.setValue("%{getText('atic.public.button.add')}");
      _jspx_th_ui_button_0.setOnclick("addFilterKey()");
      _jspx_th_ui_button_0.setId("btn_filterKey_add");
      _jspx_th_ui_button_0.setIconCls("x-tbar-add");
      int _jspx_eval_ui_button_0 = _jspx_th_ui_button_0.doStartTag();
      if (_jspx_th_ui_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_button_value_onclick_id_iconCls.reuse(_jspx_th_ui_button_0);
      _jspx_th_ui_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_0, _jsp_getInstanceManager(), _jspx_th_ui_button_0_reused);
    }
    return false;
  }

  /**
   * Delete button, rendered disabled. checkFilterKey enables it once a grid row is selected.
   */
  private boolean _jspx_meth_ui_button_1(JspTag _jspx_th_ui_toolbar_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_id_iconCls_disabled.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_1_reused = false;
    try {
      _jspx_th_ui_button_1.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      _jspx_th_ui_button_1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.delete')}");
      _jspx_th_ui_button_1.setOnclick("deleteFilterKey()");
      _jspx_th_ui_button_1.setId("filterKey_del");
      _jspx_th_ui_button_1.setIconCls("x-tbar-del");
      _jspx_th_ui_button_1.setDisabled("true");
      int _jspx_eval_ui_button_1 = _jspx_th_ui_button_1.doStartTag();
      if (_jspx_th_ui_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_button_value_onclick_id_iconCls_disabled.reuse(_jspx_th_ui_button_1);
      _jspx_th_ui_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_1, _jsp_getInstanceManager(), _jspx_th_ui_button_1_reused);
    }
    return false;
  }

  /**
   * Import button, enabled from the start. Its onclick passes the filterId expression as the
   * argument to importFilter.
   */
  private boolean _jspx_meth_ui_button_2(JspTag _jspx_th_ui_toolbar_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_2_reused = false;
    try {
      _jspx_th_ui_button_2.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      _jspx_th_ui_button_2.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.import')}");
      _jspx_th_ui_button_2.setOnclick("importFilter('%{filterId}')");
      _jspx_th_ui_button_2.setId("filterKey_import");
      _jspx_th_ui_button_2.setIconCls("x-tbar-import");
      int _jspx_eval_ui_button_2 = _jspx_th_ui_button_2.doStartTag();
      if (_jspx_th_ui_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_button_value_onclick_id_iconCls.reuse(_jspx_th_ui_button_2);
      _jspx_th_ui_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_2, _jsp_getInstanceManager(), _jspx_th_ui_button_2_reused);
    }
    return false;
  }

  /**
   * Export button, disabled at start like delete and toggled together with it by checkFilterKey.
   */
  private boolean _jspx_meth_ui_button_3(JspTag _jspx_th_ui_toolbar_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_id_iconCls_disabled.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_3_reused = false;
    try {
      _jspx_th_ui_button_3.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      _jspx_th_ui_button_3.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.export')}");
      _jspx_th_ui_button_3.setOnclick("exportFilter()");
      _jspx_th_ui_button_3.setId("filterKey_export");
      _jspx_th_ui_button_3.setIconCls("x-tbar-export");
      _jspx_th_ui_button_3.setDisabled("true");
      int _jspx_eval_ui_button_3 = _jspx_th_ui_button_3.doStartTag();
      if (_jspx_th_ui_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_button_value_onclick_id_iconCls_disabled.reuse(_jspx_th_ui_button_3);
      _jspx_th_ui_button_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_3, _jsp_getInstanceManager(), _jspx_th_ui_button_3_reused);
    }
    return false;
  }

  /**
   * Export-all button. It is not in checkFilterKey's lists, so it stays enabled whatever is
   * selected.
   */
  private boolean _jspx_meth_ui_button_4(JspTag _jspx_th_ui_toolbar_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_4 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_4_reused = false;
    try {
      _jspx_th_ui_button_4.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolbar_0);
      _jspx_th_ui_button_4.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.exportAll')}");
      _jspx_th_ui_button_4.setOnclick("exportAllFilter()");
      _jspx_th_ui_button_4.setId("filterKey_exportAll");
      _jspx_th_ui_button_4.setIconCls("x-tbar-export");
      int _jspx_eval_ui_button_4 = _jspx_th_ui_button_4.doStartTag();
      if (_jspx_th_ui_button_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_button_value_onclick_id_iconCls.reuse(_jspx_th_ui_button_4);
      _jspx_th_ui_button_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_4, _jsp_getInstanceManager(), _jspx_th_ui_button_4_reused);
    }
    return false;
  }

  /**
   * Checkbox grid whose id and list name are both filterListKeyFormList. The script finds it by
   * this id, and each selection change calls checkFilterKey.
   */
  private boolean _jspx_meth_ui_grid_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_ui_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_ui_grid_id_list_onselect_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_ui_grid_0_reused = false;
    try {
      _jspx_th_ui_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_grid_0.setParent(null);
      _jspx_th_ui_grid_0.setId("filterListKeyFormList");
      _jspx_th_ui_grid_0.setList("filterListKeyFormList");
      _jspx_th_ui_grid_0.setOnselect("checkFilterKey()");
      _jspx_th_ui_grid_0.setCheckbox("checkbox");
      int _jspx_eval_ui_grid_0 = _jspx_th_ui_grid_0.doStartTag();
      if (_jspx_eval_ui_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_grid_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_grid_0.doInitBody();
        }
        // The column helpers run inside this loop. The grid is passed as their parent and their
        // output goes into the grid's body while a body is pushed.
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ui_column_0(_jspx_th_ui_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ui_column_1(_jspx_th_ui_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ui_column_2(_jspx_th_ui_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_grid_id_list_onselect_checkbox.reuse(_jspx_th_ui_grid_0);
      _jspx_th_ui_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_grid_0, _jsp_getInstanceManager(), _jspx_th_ui_grid_0_reused);
    }
    return false;
  }

  /**
   * First column: filterKey at 20% width, with head text from getText and the row's filterKey as
   * title. Its body prints the same property. The page-load script later rewrites each cell with
   * the HTML-encoded key.
   */
  private boolean _jspx_meth_ui_column_0(JspTag _jspx_th_ui_grid_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_column_title_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ui_column_0_reused = false;
    try {
      _jspx_th_ui_column_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_0);
      _jspx_th_ui_column_0.setName("filterKey");
      _jspx_th_ui_column_0.setWidth("20%");
      _jspx_th_ui_column_0.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.key')}");
      _jspx_th_ui_column_0.setTitle("%{filterKey}");
      int _jspx_eval_ui_column_0 = _jspx_th_ui_column_0.doStartTag();
      if (_jspx_eval_ui_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_column_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t ");
          if (_jspx_meth_s_property_2(_jspx_th_ui_column_0, _jspx_page_context))
            return true;
          out.write(" \r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_column_title_width_name_head.reuse(_jspx_th_ui_column_0);
      _jspx_th_ui_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_column_0, _jsp_getInstanceManager(), _jspx_th_ui_column_0_reused);
    }
    return false;
  }

  /**
   * Prints the current row's filterKey inside the first column's body.
   */
  private boolean _jspx_meth_s_property_2(JspTag _jspx_th_ui_column_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_column_0);
      _jspx_th_s_property_2.setValue("filterKey");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Content column, 80% wide so that the two visible columns add up to 100%. The page-load script
   * replaces its body with a word-breaking table cell holding the encoded, tcp-flag-aware text.
   */
  private boolean _jspx_meth_ui_column_1(JspTag _jspx_th_ui_grid_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_column_title_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ui_column_1_reused = false;
    try {
      _jspx_th_ui_column_1.setPageContext(_jspx_page_context);
      _jspx_th_ui_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_0);
      _jspx_th_ui_column_1.setName("filterContent");
      _jspx_th_ui_column_1.setWidth("80%");
      _jspx_th_ui_column_1.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.contant')}");
      _jspx_th_ui_column_1.setTitle("%{filterContent}");
      int _jspx_eval_ui_column_1 = _jspx_th_ui_column_1.doStartTag();
      if (_jspx_eval_ui_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_column_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t     ");
          if (_jspx_meth_s_property_3(_jspx_th_ui_column_1, _jspx_page_context))
            return true;
          out.write(" \r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_column_title_width_name_head.reuse(_jspx_th_ui_column_1);
      _jspx_th_ui_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_column_1, _jsp_getInstanceManager(), _jspx_th_ui_column_1_reused);
    }
    return false;
  }

  /**
   * Prints the current row's filterContent inside the second column's body.
   */
  private boolean _jspx_meth_s_property_3(JspTag _jspx_th_ui_column_1, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_column_1);
      _jspx_th_s_property_3.setValue("filterContent");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Hidden pkid column with no body, so its start result is not checked. The page-load rows array
   * still uses pkid as the grid's third column name.
   */
  private boolean _jspx_meth_ui_column_2(JspTag _jspx_th_ui_grid_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ui_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ui_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ui_column_2_reused = false;
    try {
      _jspx_th_ui_column_2.setPageContext(_jspx_page_context);
      _jspx_th_ui_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_grid_0);
      _jspx_th_ui_column_2.setName("pkid");
      _jspx_th_ui_column_2.setHidden("true");
      int _jspx_eval_ui_column_2 = _jspx_th_ui_column_2.doStartTag();
      if (_jspx_th_ui_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_column_name_hidden.reuse(_jspx_th_ui_column_2);
      _jspx_th_ui_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_column_2, _jsp_getInstanceManager(), _jspx_th_ui_column_2_reused);
    }
    return false;
  }

  /**
   * Pager for the grid's list. start, pageSize and total are passed as names, and paging posts the
   * form with id searchForm using method post. Its body holds only whitespace, yet it still runs
   * through the body loop.
   */
  private boolean _jspx_meth_ui_page_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    PageTag _jspx_th_ui_page_0 = (PageTag) _jspx_tagPool_ui_page_total_start_postForm_pageSize_id_method_list_border.get(PageTag.class);
    boolean _jspx_th_ui_page_0_reused = false;
    try {
      _jspx_th_ui_page_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_page_0.setParent(null);
      _jspx_th_ui_page_0.setId("page");
      _jspx_th_ui_page_0.setBorder("false");
      _jspx_th_ui_page_0.setList("filterListKeyFormList");
      _jspx_th_ui_page_0.setStart("start");
      _jspx_th_ui_page_0.setPageSize("pageSize");
      _jspx_th_ui_page_0.setTotal("total");
      _jspx_th_ui_page_0.setMethod("post");
      _jspx_th_ui_page_0.setPostForm("searchForm");
      int _jspx_eval_ui_page_0 = _jspx_th_ui_page_0.doStartTag();
      if (_jspx_eval_ui_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_page_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_page_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_page_total_start_postForm_pageSize_id_method_list_border.reuse(_jspx_th_ui_page_0);
      _jspx_th_ui_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_page_0, _jsp_getInstanceManager(), _jspx_th_ui_page_0_reused);
    }
    return false;
  }

  /**
   * Form with id searchForm posting to pagingfilterKey.do. The pager and deleteFilterKey submit it
   * by this id to reload the list, and refresh looks for the same id in the first frame of the
   * "editFilter" window.
   */
  private boolean _jspx_meth_ui_form_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_ui_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_ui_form_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_ui_form_0_reused = false;
    try {
      _jspx_th_ui_form_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_form_0.setParent(null);
      _jspx_th_ui_form_0.setId("searchForm");
      _jspx_th_ui_form_0.setAction("/vsm/policy/ddos/pagingfilterKey.do");
      int _jspx_eval_ui_form_0 = _jspx_th_ui_form_0.doStartTag();
      if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_form_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_ui_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_2(_jspx_th_ui_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ui_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_form_id_action.reuse(_jspx_th_ui_form_0);
      _jspx_th_ui_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_form_0, _jsp_getInstanceManager(), _jspx_th_ui_form_0_reused);
    }
    return false;
  }

  /**
   * Hidden zoneName field inside searchForm, so every reload posts its value along with the form.
   */
  private boolean _jspx_meth_s_hidden_1(JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_s_hidden_1.setName("zoneName");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Hidden filterType field inside searchForm, so the value travels with every paging or reload
   * submit.
   */
  private boolean _jspx_meth_s_hidden_2(JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_s_hidden_2.setName("filterType");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }
}
