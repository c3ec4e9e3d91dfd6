/*
 * Renders an HTML page that lists a zone's service policy rows, each with current, base and vote
 * values. The page has a toolbar form for searching by service name and for picking a device and a
 * service type, a checkbox grid, a pager, and inline JavaScript that confirms the selected rows or
 * opens a per-row edit window. _jspService writes the head and script text itself and then calls
 * one private method per tag; a nested tag's method is called from inside its parent's body loop
 * and is handed the parent handler. Each tag method takes a handler from a pool field, sets its
 * attributes, runs the tag lifecycle and returns true when the tag asks to skip the rest of the
 * page; every caller passes that true straight up, so _jspService stops writing. _jspInit creates
 * the pools and _jspDestroy releases them, so _jspInit must run before any request.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletException;

public final class showServiceZoneLine_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * The JSP factory is shared by all instances; _jspService uses it to obtain and later release
   * the per-request page context, and the lazy getters use it to reach the application's JSP
   * context.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each resource this page depends on to a stored long value; it is filled once in the
   * static block and exposed through getDependants, the JspSourceDependent method the container
   * uses to track included files.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // Only one entry is stored, which matches the initial capacity of 1 given above; the long is
    // kept exactly as written and is not computed or checked anywhere in this class.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521448171692L));
  }

  /**
   * Each pool keeps reusable handlers for one tag with one fixed set of attributes, and the name
   * suffix lists those attributes. Two elements of the same tag class therefore use different
   * pools when they set different attributes: ComboBoxTag, ButtonTag, LabelTag and ColumnTag each
   * take handlers from more than one pool below.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_url;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_url_value_includeParams;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_panel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_toolBar;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_form_id_onEnter_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_id_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_button_on_value_onclick_needAuth_iconCls_id_disabled;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_label_name_id_cssStyle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_label_cssStyle_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_textField_width_name_id_maxlength_regexText_regex_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_comboBox_width_readonly_name_value_id_valueField_displayField_combName_simpleData_cssStyle_oncmbselect;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_comboBox_readonly_name_id_valueField_displayField_combName_dataUrl_superMenuId_paraName_qtipMode_cssStyle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_button_on_value_onclick_iconCls_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_grid_width_onselect_list_id_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_column_name_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_column_head_title_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_column_head_width_title_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_column_hidden_noBody_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_column_needAuth_head_title_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swe_page_postForm_method_total_pageSize_start_list_border;
  /**
   * Volatile, so a thread that skips the lock in _jsp_getExpressionFactory still sees a fully
   * published factory once another thread has assigned it.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same reason as the factory above; every releaseTag call in the tag methods
   * reads this through _jsp_getInstanceManager.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself rather than a copy, so any change a caller makes shows up for
   * every instance of this page.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Looks up the EL expression factory from the application's JSP context the first time it is
   * asked for and caches it. Double-checked locking on this instance means only one thread does
   * the lookup, and the method can run only after the servlet is initialised, because it needs
   * getServletConfig().
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // The second null check is what stops a thread that waited on the lock from repeating the
        // lookup after the first thread has already stored the factory.
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily creates the InstanceManager that releaseTag uses to dispose of tag handlers that are
   * not returned to a pool. Because every tag method calls this in its finally block, the first
   * tag that finishes in the first request triggers the lookup.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // Built from this servlet's config, so it shares whatever instance management the
          // container set up for the web application; the same locking pattern as the expression
          // factory guards it.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Creates every tag pool from the servlet config before any request is served. Each tag method
   * calls get on its pool with no null check, so if this did not run, the first tag method of a
   * request would throw a NullPointerException.
   */
  public void _jspInit() {
    // The pools are independent objects even where they hold the same handler class; for example,
    // the two URL pools below both hand out URLTag instances, but with different attribute sets.
    _jspx_tagPool_swe_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_toolBar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_form_id_onEnter_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_id_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_button_on_value_onclick_needAuth_iconCls_id_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_label_name_id_cssStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_label_cssStyle_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_textField_width_name_id_maxlength_regexText_regex_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_comboBox_width_readonly_name_value_id_valueField_displayField_combName_simpleData_cssStyle_oncmbselect = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_comboBox_readonly_name_id_valueField_displayField_combName_dataUrl_superMenuId_paraName_qtipMode_cssStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_button_on_value_onclick_iconCls_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_grid_width_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_column_head_title_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_column_head_width_title_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_column_hidden_noBody_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_column_needAuth_head_title_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_swe_page_postForm_method_total_pageSize_start_list_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases all 26 pools when the servlet is taken out of service; after this runs, _jspService
   * must not be called, since every tag method would then draw from a released pool.
   */
  public void _jspDestroy() {
    _jspx_tagPool_swe_head.release();
    _jspx_tagPool_c_url.release();
    _jspx_tagPool_s_text.release();
    _jspx_tagPool_c_url_value_includeParams.release();
    _jspx_tagPool_s_property.release();
    _jspx_tagPool_swe_window.release();
    _jspx_tagPool_swe_panel.release();
    _jspx_tagPool_swe_toolBar.release();
    _jspx_tagPool_swe_form_id_onEnter_action.release();
    _jspx_tagPool_s_hidden_id_name.release();
    _jspx_tagPool_swe_button_on_value_onclick_needAuth_iconCls_id_disabled.release();
    _jspx_tagPool_swe_label_name_id_cssStyle.release();
    _jspx_tagPool_swe_label_cssStyle_name.release();
    _jspx_tagPool_swe_textField_width_name_id_maxlength_regexText_regex_value.release();
    _jspx_tagPool_swe_comboBox_width_readonly_name_value_id_valueField_displayField_combName_simpleData_cssStyle_oncmbselect.release();
    _jspx_tagPool_swe_comboBox_readonly_name_id_valueField_displayField_combName_dataUrl_superMenuId_paraName_qtipMode_cssStyle.release();
    _jspx_tagPool_swe_button_on_value_onclick_iconCls_id.release();
    _jspx_tagPool_swe_grid_width_onselect_list_id_checkbox.release();
    _jspx_tagPool_swe_column_name_hidden.release();
    _jspx_tagPool_swe_column_head_title_name.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_swe_column_head_width_title_name.release();
    _jspx_tagPool_swe_column_hidden_noBody_name.release();
    _jspx_tagPool_swe_column_needAuth_head_title_name.release();
    _jspx_tagPool_swe_page_postForm_method_total_pageSize_start_list_border.release();
  }

  /**
   * Serves one request: it sets a UTF-8 HTML content type, obtains a page context, writes the head
   * (tag-rendered resources plus a script block whose strings are filled by URL, text and property
   * tags), then writes the body by running the window tag tree. Each tag call returns true when a
   * tag requested SKIP_PAGE, and the method then returns at once; the finally block still releases
   * the page context on every path, including those early returns and any exception.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    // The page object is only an alias for this servlet instance, kept so the local names match
    // the implicit objects a page body can refer to.
    final java.lang.Object page = this;
    // Holds the top-level writer so the catch block can still reach it; the helper methods may
    // swap in body buffers on the page context, but this reference stays the outer writer.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Null until getPageContext succeeds; the catch block tests it to choose between the page
    // context's own exception handling and wrapping the throwable in a ServletException.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before any output is produced, so the UTF-8 charset applies to the writer obtained
      // below and to every byte of the page.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page URL, a session is needed, an 8192-character output
      // buffer, and auto-flush on; with auto-flush, a page larger than the buffer is sent in
      // pieces rather than failing on overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response,
                  null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was requested with a session, this returns the session, creating
      // one if the request had none.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n  <head>\r\n\t");
      // This pattern repeats for every tag call: write the static text before the tag, run the tag
      // method, and return immediately if it reports SKIP_PAGE, so nothing after the skipping tag
      // is written.
      if (_jspx_meth_swe_head_0(_jspx_page_context))
        return;
      // The script src attribute is opened here and closed after the URL tag runs, so the URL tag
      // must write only the bare path; any quote in its output would end the attribute early.
      out.write("\r\n\t<script type=\"text/javascript\" charset=\"utf-8\"\r\n\t\t\tsrc=\"");
      if (_jspx_meth_c_url_0(_jspx_page_context))
        return;
      // The localized time error message is placed inside a double-quoted JavaScript string; a
      // space is written after it before the closing quote.
      out.write("\"></script>\r\n\t<script type=\"text/javascript\">\r\n\tvar timeErrorMsg =  \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      // The script text defines confirm(): for each selected grid row it builds one string of
      // serviceId, policyItem and voteValue joined by semicolons, for example a row with serviceId
      // 12, policyItem synFlood and voteValue 300 gives "12;synFlood;300". It also reads the
      // hidden zoneId input and then opens the single-quoted actionPath string, which the next tag
      // fills.
      out.write(" \"\r\n\t\r\n\tfunction confirm()\r\n\t{\r\n\t\tvar record = LegoTag.getGridSelectedData(\"baselinedataId\");\r\n\t\tvar array = new Array(record.length);\r\n\t\tfor(var i=0; i<record.length;i++)\r\n\t\t{\r\n\t\t\tvar row = record[i];\r\n\t\t\tvar serviceId = row.serviceId;\r\n\t\t\tvar policyItem = row.policyItem;\r\n\t\t\tvar voteValue = row.voteValue;\r\n\t\t\tarray[i]=serviceId+';'+policyItem+';'+voteValue;\r\n\t\t}\r\n\t\tvar zoneId=document.getElementById('zoneId').value;\r\n\t\tvar actionPath = '");
      // The URL written here becomes actionPath inside confirm(), the endpoint to which the
      // selected rows are posted.
      if (_jspx_meth_c_url_1(_jspx_page_context))
        return;
      // The script posts confirmInfo as the array built above together with zoneId. Only a
      // response body exactly equal to "success" resubmits the search form, which reloads the
      // grid; any other body leaves the page as it is. Both outcomes hide the wait message if it
      // is visible. The text then starts changeDevice(), whose DEFAULT_SERVICE string the next tag
      // fills.
      out.write("';\r\n\t\tLegoTag.Msg.wait();\r\n\t\tLegoTag.Ajax.request({\r\n\t\t\turl :  actionPath ,\r\n\t\t\tparams : {\"confirmInfo\" : array,\"zoneId\" : zoneId},\r\n\t\t\tsuccess : function(action) {\r\n\t\t\t\tif (action.responseText == \"success\") {\r\n\t\t\t\t\tvar form = document.getElementById(\"serviceBaselineConfForm\");\r\n\t\t\t\t\tform.submit();\r\n\t\t\t\t\tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t},\r\n\t\t\tfailure : function(action) {\r\n\t\t\t\tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t}\r\n\t\t\t}\r\n    \t});\r\n\t}\r\n\t\r\n\tfunction changeDevice()\r\n\t{\r\n\t\tvar DEFAULT_SERVICE = '");
      // Supplies the display text that changeDevice() shows in the service type combo alongside
      // the value "DEFAULT" after a new device is chosen.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // The script text here defines selectSevices(), which enables the confirm button when one or
      // more rows are checked and disables it when none are; the button starts out disabled (see
      // its tag). It then opens simpleQuery() and its INFO string.
      out.write("';\r\n\t\tLegoTag.setCombValue(\"zoneLineServiceType\",\"DEFAULT\",DEFAULT_SERVICE);\r\n\t}\r\n\t\r\n\tfunction selectSevices()\r\n\t   {\r\n\t\t   \tvar record = LegoTag.getGridSelectedData(\"baselinedataId\");\r\n\t\t   \tif(record.length > 0)\r\n\t\t   \t{\r\n\t\t   \t\tLegoTag.setDisabled(\"confirmBtnId\",false)\r\n\t\t   \t}\r\n\t\t   \telse\r\n\t\t   \t{\r\n\t\t   \t\tLegoTag.setDisabled(\"confirmBtnId\",true)\r\n\t\t   \t}\r\n\t   }\r\n\t   \r\n\t   function simpleQuery()\r\n\t\t{\r\n\t\t\tvar INFO = '");
      // The text filled in here becomes the INFO variable at the start of simpleQuery().
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // simpleQuery() checks the search box only when it is not empty, against /^[\w*]{1}\w*$/:
      // the first character may be a word character or an asterisk, and every later one must be a
      // word character. For example "web01" and "*dns" pass, while "a*b" and "web-01" fail; an
      // empty box skips the check and submits at once.
      out.write("';\r\n\t\t\tvar form = document.getElementById(\"serviceBaselineConfForm\");\r\n\t\t\tvar queryServiceName = document.getElementById(\"queryServiceName\").value;\r\n\t\t\tvar patrn=/^[\\w*]{1}\\w*$/; \r\n\t\t\tif(queryServiceName != \"\" )\r\n\t\t\t{\r\n\t\t\t\tif (!patrn.exec(queryServiceName))\r\n\t\t\t    {\r\n\t\t\t    \tvar errorMsg = '");
      // Error text shown when the service name fails the pattern; it uses the same key as the text
      // field's regexText, so both checks report the same message.
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // The alert's first argument is a double-quoted title filled by the next tag, and its second
      // is the error message fetched above.
      out.write("';\r\n\t        \t    LegoTag.Msg.alert(\"");
      // Provides the alert title for the failed-pattern case in simpleQuery().
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      // detail() takes 14 arguments, which the operation column's link supplies in order. With
      // isServiceBaseline true, as that link always passes, the device IP comes from the device
      // combo; otherwise it comes from a combo with id deviceListId. Service type and period are
      // read from the hidden labels' innerHTML, startTime, stopTime and studyId from hidden
      // inputs, and direction is fixed at 1.
      out.write("\",errorMsg);\r\n\t\t\t\t\treturn;\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\tform.submit();\r\n\t\t}\r\n\t   \r\n\t   \r\n\tfunction detail(displayFild,serviceId,policyName,currentValue,currentValueUnit,baseValue,voteValue,realBizId,realZoneId,realDevIp,realDevType,studyId,zoneId,isServiceBaseline) \r\n\t{\r\n\t\t/* var zoneId = document.getElementById(\"zoneId\").value; */\r\n\t\tvar deviceIp;\r\n\t\tif (isServiceBaseline)\r\n\t\t{\r\n\t\t\tdeviceIp = LegoTag.getCombValue(\"deviceListCombobox\");\r\n\t\t}\r\n\t\telse\r\n\t\t{\r\n\t\t\tdeviceIp = LegoTag.getCombValue(\"deviceListId\");\r\n\t\t}\r\n\t\tvar serviceType = document.getElementById(\"protocolLabel\").innerHTML;\r\n\t\tvar period = document.getElementById(\"periodLabel\").innerHTML;\r\n\t\tvar startTime= document.getElementById(\"startTime\").value;\r\n\t\tvar stopTime = document.getElementById(\"stopTime\").value;\r\n\t\tvar studyId = document.getElementById(\"studyId\").value;\r\n\t\t/* var direction = document.getElementById(\"direction\").value; */\r\n\t\tvar direction = 1; \r\n\t\tvar hasStart = '");
      // The hasStart property is written between single quotes, so the script always receives it
      // as a string, whatever type the property has.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // EDIT_POLICY_TITLE is appended to the row's display text to form the edit window title.
      out.write("';\r\n\t\tvar EDIT_POLICY_TITLE = '");
      // Supplies the suffix for the edit window title; for a row whose displayField is "SYN rate",
      // the title becomes "SYN rate" followed by this text.
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      // The query string starts with '?', then joins 21 name=value pairs with '&', in the order
      // written. The script does not encode the values, so each one reaches the URL as the raw
      // text it was given; fieldName is taken from map[policyName], a lookup on the policyItem
      // argument.
      out.write("';\r\n\t\tvar condition = '?zoneId='+zoneId+'&deviceIp='+deviceIp+'&serviceType='+serviceType+'&serviceId='+serviceId+'&fieldName='+map[policyName]+'&currentValue='+currentValue+'&currentValueUnit='+currentValueUnit+'&baseValue='+baseValue+'&voteValue='+voteValue+'&startTime='+startTime+'&stopTime='+stopTime+'&hasStart='+hasStart+'&realBizId='+realBizId+'&realZoneId='+realZoneId+'&realDevIp='+realDevIp+'&realDevType='+realDevType+'&period='+period+'&studyId='+studyId+'&isServiceBaseline='+isServiceBaseline+'&direction='+direction;\r\n\t\tvar actionPath = '");
      // The detail URL is built with includeParams none, so it has no query of its own, and the
      // '?' that starts the condition string is the first one in the combined URL.
      if (_jspx_meth_c_url_2(_jspx_page_context))
        return;
      // The edit page opens in a framed window named editZonePolicy, 650 high and 800 wide. The
      // script block and head end here, and the body starts.
      out.write("';\r\n\t\tLegoTag.frameWindow(actionPath+condition,\"editZonePolicy\", 'title='+displayFild+EDIT_POLICY_TITLE+',height=650,width=800', false);\r\n\t}\r\n\t\r\n\t</script>\r\n  </head>\r\n\t\t\r\n  <body>\r\n\t");
      // Everything inside the body, including the form, grid and pager, is produced by this one
      // window tag and its nested calls.
      if (_jspx_meth_swe_window_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is swallowed here, so a tag that throws it ends the page quietly with
      // whatever output was already written.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Resets out to the top-level writer, because the failure may have happened while a tag's
        // body buffer was the current writer.
        out = _jspx_out;
        // A buffer size of zero means output went straight to the response, so there is nothing
        // held back to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, earlier bytes have already been sent and cannot be
            // taken back, so the rest is flushed; otherwise the buffer is cleared so that error
            // output does not follow a half-written page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context forwards to the container's error handling; if getPageContext itself
        // failed, there is no context, so the throwable is wrapped and rethrown.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE, so the page context
      // obtained at the start is always returned to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the head tag with extend set to "all" and no body. The result of doStartTag is not
   * consulted, because there is no body to include or skip, so only doEndTag decides whether the
   * page goes on.
   */
  private boolean _jspx_meth_swe_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_swe_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_swe_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler has been handed back to its pool. The finally block passes it
    // to releaseTag, so a handler left out of the pool by an exception or an early SKIP_PAGE
    // return is released through the instance manager instead of being reused.
    boolean _jspx_th_swe_head_0_reused = false;
    try {
      // The page context must be set before any attribute or lifecycle call, because handlers may
      // read it while configuring themselves; the parent is null because this tag is not nested in
      // another tag.
      _jspx_th_swe_head_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_head_0.setParent(null);
      _jspx_th_swe_head_0.setExtend("all");
      int _jspx_eval_swe_head_0 = _jspx_th_swe_head_0.doStartTag();
      // SKIP_PAGE from doEndTag makes the method return true before reuse is called, which leaves
      // the reused flag false for the finally block.
      if (_jspx_th_swe_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal doEndTag, so a later request may get
      // this same instance with its page context reset.
      _jspx_tagPool_swe_head.reuse(_jspx_th_swe_head_0);
      _jspx_th_swe_head_0_reused = true;
    } finally {
      // Runs whether the method returned normally, returned early or threw; whether the handler
      // was pooled decides how it is treated here.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_head_0, _jsp_getInstanceManager(), _jspx_th_swe_head_0_reused);
    }
    // False tells _jspService to keep writing the page.
    return false;
  }

  /**
   * Writes the context-aware URL of the policy-item script into the src attribute that _jspService
   * opened. Its pool key lists only value, so this element leaves includeParams unset, unlike the
   * other three URL tags on the page.
   */
  private boolean _jspx_meth_c_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_c_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_c_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_c_url_0_reused = false;
    try {
      _jspx_th_c_url_0.setPageContext(_jspx_page_context);
      _jspx_th_c_url_0.setParent(null);
      // A path that starts with '/' is resolved by the Struts URL tag against the web application,
      // so the script link still works when the application is deployed under a different context
      // path.
      _jspx_th_c_url_0.setValue("/vsm/policy/resource/libs/ddos/baseLinePolicyItem.js");
      int _jspx_eval_c_url_0 = _jspx_th_c_url_0.doStartTag();
      // A URL tag with no body still ends through doEndTag, and the SKIP_PAGE check keeps this
      // method consistent with the rest of the page's stop protocol.
      if (_jspx_th_c_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url.reuse(_jspx_th_c_url_0);
      _jspx_th_c_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_0, _jsp_getInstanceManager(), _jspx_th_c_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized message for the time-error key into the timeErrorMsg string of the script
   * block, drawing from the same text pool that every other text element on the page shares.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The key is looked up in the Struts resource bundles for the request's locale; the text
      // lands inside a double-quoted JavaScript string, so it is placed into the script verbatim.
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.policy.serviceLearing.time.error");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the endpoint that confirm() posts the selected rows to; because this element sets both
   * value and includeParams, it draws from the second URL pool.
   */
  private boolean _jspx_meth_c_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_c_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_c_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_c_url_1_reused = false;
    try {
      _jspx_th_c_url_1.setPageContext(_jspx_page_context);
      _jspx_th_c_url_1.setParent(null);
      // The confirm endpoint receives its inputs only as the Ajax params confirmInfo and zoneId
      // built in the script, not as a query string on this URL.
      _jspx_th_c_url_1.setValue("/vsm/policy/ddos/confBaselineData.do");
      // includeParams none keeps the current request's parameters out of the URL, so the confirm
      // call carries only what the script sends.
      _jspx_th_c_url_1.setIncludeParams("none");
      int _jspx_eval_c_url_1 = _jspx_th_c_url_1.doStartTag();
      if (_jspx_th_c_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_includeParams.reuse(_jspx_th_c_url_1);
      _jspx_th_c_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_1, _jsp_getInstanceManager(), _jspx_th_c_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the default-service label used by changeDevice(). It uses the same key as the text
   * shown in the grid's type column for DEFAULT rows, so the combo text and the grid text match.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      // The message key for the DEFAULT service type; the type column also uses it inside its
      // title expression.
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the text assigned to INFO at the start of simpleQuery().
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      // A general information key; it lands in a single-quoted script string, so the text is
      // placed there exactly as the bundle returns it.
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the error message that simpleQuery() shows when the search term fails the name pattern.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      // The same key serves as regexText on the search text field, which keeps the text-field
      // check and the button-path alert in step.
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.search.userservicename.wrong");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the title of the alert that simpleQuery() raises for an invalid search term.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      // This key supplies only the alert title; the message body comes from the separate error key
      // written earlier.
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the hasStart value from the Struts value stack into detail(); the script then passes it
   * to the edit page as the hasStart query parameter.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      // An OGNL property name, resolved against the value stack while the page renders, so its
      // value is fixed in the script text and does not change until the page is reloaded.
      _jspx_th_s_property_0.setValue("hasStart");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the edit-window title suffix that detail() appends to the row's display text.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      // Message key for the detail panel name; its text follows directly after the row's
      // displayField with no separator added by the script.
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.detailpanlename");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the base URL of the edit page opened by detail(); the script appends the condition
   * string, which starts with '?', directly to it.
   */
  private boolean _jspx_meth_c_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_c_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_c_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_c_url_2_reused = false;
    try {
      _jspx_th_c_url_2.setPageContext(_jspx_page_context);
      _jspx_th_c_url_2.setParent(null);
      // The edit page's action; every parameter it receives comes from the condition string
      // assembled in detail().
      _jspx_th_c_url_2.setValue("/vsm/policy/ddos/baselineDetail.do");
      // With no request parameters carried over, the only query on the opened URL is the one
      // detail() builds.
      _jspx_th_c_url_2.setIncludeParams("none");
      int _jspx_eval_c_url_2 = _jspx_th_c_url_2.doStartTag();
      if (_jspx_th_c_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_includeParams.reuse(_jspx_th_c_url_2);
      _jspx_th_c_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_2, _jsp_getInstanceManager(), _jspx_th_c_url_2_reused);
    }
    return false;
  }

  /**
   * Runs the outermost window tag, whose body holds only the panel. It is the first method on the
   * page that handles a tag body, and the body protocol used here is repeated by every container
   * method below.
   */
  private boolean _jspx_meth_swe_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // Not final, unlike in the tags without a body, because it is swapped for a body buffer when
    // the tag asks to buffer its body.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_swe_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_swe_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_swe_window_0_reused = false;
    try {
      _jspx_th_swe_window_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_window_0.setParent(null);
      // doStartTag decides how the body is treated: SKIP_BODY drops it, EVAL_BODY_INCLUDE writes
      // it straight to the current writer, and any other value means it is buffered.
      int _jspx_eval_swe_window_0 = _jspx_th_swe_window_0.doStartTag();
      if (_jspx_eval_swe_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody also makes the buffer the page context's current writer, so the nested tag
          // methods, which each call getOut() first, write into this buffer rather than the page.
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          // doInitBody runs only in the buffered case, after the body content is attached and
          // before the first pass over the body.
          _jspx_th_swe_window_0.doInitBody();
        }
        // The body is written at least once and repeated only while doAfterBody returns
        // EVAL_BODY_AGAIN; any other value ends the loop.
        do {
          out.write("\r\n\t\t\t");
          // A true result from the nested panel returns at once without popping the buffer; the
          // finally block still releases this handler.
          if (_jspx_meth_swe_panel_0(_jspx_th_swe_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_swe_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // popBody restores the enclosing writer before doEndTag, so anything doEndTag writes,
          // such as the buffered body, goes to the outer output.
          out = _jspx_page_context.popBody();
        }
      }
      // As in the tags without a body, SKIP_PAGE here returns true before the handler is pooled.
      if (_jspx_th_swe_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_window.reuse(_jspx_th_swe_window_0);
      _jspx_th_swe_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_window_0, _jsp_getInstanceManager(), _jspx_th_swe_window_0_reused);
    }
    return false;
  }

  /**
   * Runs the panel inside the window, with a full width, refresh turned off and a refresh URL that
   * names the same action as the search form. Its body writes the toolbar (with the form), the
   * grid and the pager in that order, so the form's id is in the page before the pager that names
   * it.
   */
  private boolean _jspx_meth_swe_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_swe_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_swe_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_swe_panel_0_reused = false;
    try {
      _jspx_th_swe_panel_0.setPageContext(_jspx_page_context);
      // The parent argument arrives typed as JspTag and is cast to Tag for setParent; it is the
      // window handler, so the panel can reach its enclosing tag.
      _jspx_th_swe_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_window_0);
      _jspx_th_swe_panel_0.setCssStyle("width:100%");
      // Attribute values are passed as strings, so "false" is text that the tag itself interprets.
      _jspx_th_swe_panel_0.setRefresh("false");
      // The same action path as the search form, without the direction and zoneId query the form
      // adds.
      _jspx_th_swe_panel_0.setRefreshUrl("/vsm/policy/ddos/viewBaselineData.do");
      int _jspx_eval_swe_panel_0 = _jspx_th_swe_panel_0.doStartTag();
      if (_jspx_eval_swe_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_panel_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          // Each of the three children is checked separately, so a SKIP_PAGE from the toolbar
          // stops the grid and the pager from being rendered at all.
          if (_jspx_meth_swe_toolBar_0(_jspx_th_swe_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          // The grid comes after the toolbar, so the form controls appear above the rows.
          if (_jspx_meth_swe_grid_0(_jspx_th_swe_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          // The pager comes last and refers back to the form rendered in the toolbar above.
          if (_jspx_meth_swe_page_0(_jspx_th_swe_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_swe_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_panel.reuse(_jspx_th_swe_panel_0);
      _jspx_th_swe_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_panel_0, _jsp_getInstanceManager(), _jspx_th_swe_panel_0_reused);
    }
    return false;
  }

  /**
   * Runs the toolbar inside the panel; it sets no attributes of its own, and its whole body is the
   * search form.
   */
  private boolean _jspx_meth_swe_toolBar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_swe_toolBar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_swe_toolBar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_swe_toolBar_0_reused = false;
    try {
      _jspx_th_swe_toolBar_0.setPageContext(_jspx_page_context);
      // The parent is the panel handler, which the panel method passed in as a plain JspTag.
      _jspx_th_swe_toolBar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_panel_0);
      int _jspx_eval_swe_toolBar_0 = _jspx_th_swe_toolBar_0.doStartTag();
      if (_jspx_eval_swe_toolBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_toolBar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_toolBar_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The only child; the extra line breaks written around it go into the toolbar's body
          // buffer when it buffers.
          if (_jspx_meth_swe_form_0(_jspx_th_swe_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_swe_toolBar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_toolBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_toolBar.reuse(_jspx_th_swe_toolBar_0);
      _jspx_th_swe_toolBar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_toolBar_0, _jsp_getInstanceManager(), _jspx_th_swe_toolBar_0_reused);
    }
    return false;
  }

  /**
   * Runs the search form in the toolbar. Its body writes hidden inputs, a layout table with the
   * confirm button, hidden labels, the search field, two combos and the search button. The form id
   * is the one that confirm(), simpleQuery() and the pager all submit, so renaming it would break
   * all three.
   */
  private boolean _jspx_meth_swe_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_swe_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_swe_form_id_onEnter_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_swe_form_0_reused = false;
    try {
      _jspx_th_swe_form_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_toolBar_0);
      // The id that the script looks up with getElementById and that the pager names as postForm.
      _jspx_th_swe_form_0.setId("serviceBaselineConfForm");
      // Pressing Enter runs the same validation and submit as the search button.
      _jspx_th_swe_form_0.setOnEnter("simpleQuery()");
      // The action adds direction=1 and a zoneId from the %{zoneId} expression; detail() also
      // fixes direction at 1, so the listing and the edit window use the same direction value.
      _jspx_th_swe_form_0.setAction("/vsm/policy/ddos/viewBaselineData.do?direction=1&zoneId=%{zoneId}");
      int _jspx_eval_swe_form_0 = _jspx_th_swe_form_0.doStartTag();
      if (_jspx_eval_swe_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_form_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          out.write("\r\n\t\t\t\t\t\t");
          // The hidden startTime and stopTime inputs come first, inside the form, so a form submit
          // sends them and detail() can read them by id.
          if (_jspx_meth_s_hidden_0(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          // The layout is a full-width table: the confirm button sits in the left cell, and a
          // nested table of search controls is right-aligned.
          out.write("\r\n\t\t\t\t\t<table width=\"100%\" >\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t");
          // The confirm button is placed alone in the left cell, before any search control.
          if (_jspx_meth_swe_button_0(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          // The cell with id protocolServiceName holds the hidden labels, the study name heading
          // and the hidden zoneId and studyId inputs.
          out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td align=\"right\">\r\n\t\t\t\t\t\t\t\t<table>\r\n\t\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t\t<td id=\"protocolServiceName\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
          // The hidden protocol label must keep its id, because detail() reads its innerHTML as
          // the service type.
          if (_jspx_meth_swe_label_0(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t<div id=\"serviceName\">\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
          // The study name and the colon sit together in a div with id serviceName.
          if (_jspx_meth_s_text_6(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_7(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t\t\t\t\t");
          // Four labels bound to the nested form object follow the period label; all are hidden
          // with display:none.
          if (_jspx_meth_swe_label_1(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_swe_label_2(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_swe_label_3(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_swe_label_4(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_swe_label_5(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          // The hidden zoneId and studyId inputs close the cell; the script reads both by id.
          if (_jspx_meth_s_hidden_2(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_3(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td width=\"116px\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
          // The search field sits in a 116px cell, with its own width set to 80px.
          if (_jspx_meth_swe_textField_0(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_8(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_9(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
          // The device combo has to be written before the service type combo, which names it as
          // its super menu.
          if (_jspx_meth_swe_comboBox_0(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_10(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_11(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_swe_comboBox_1(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
          // The search button is the last control in the row and triggers the same simpleQuery()
          // as Enter.
          if (_jspx_meth_swe_button_1(_jspx_th_swe_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t\t</table>\r\n\t\t\t\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t</table>\r\n\t\t\t\t");
          // After one pass of the body, the form decides whether to repeat it, as in every
          // container tag here.
          int evalDoAfterBody = _jspx_th_swe_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_form_id_onEnter_action.reuse(_jspx_th_swe_form_0);
      _jspx_th_swe_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_form_0, _jsp_getInstanceManager(), _jspx_th_swe_form_0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden input whose id and name are both startTime, so detail() can find it by id and
   * a form submit sends it under the same name.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_id_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // With a name and no value given, the Struts hidden tag takes its value from the value stack
      // entry of that name.
      _jspx_th_s_hidden_0.setId("startTime");
      _jspx_th_s_hidden_0.setName("startTime");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_id_name.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes the hidden stopTime input, the partner of startTime; detail() sends both to the edit
   * page.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_id_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // Using the same string for id and name is what lets a single identifier serve both the
      // script lookup and the form field.
      _jspx_th_s_hidden_1.setId("stopTime");
      _jspx_th_s_hidden_1.setName("stopTime");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_id_name.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Writes the confirm button, which uses the pool that includes needAuth and disabled. It starts
   * disabled and becomes usable only after selectSevices() sees one or more checked rows.
   */
  private boolean _jspx_meth_swe_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_swe_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_swe_button_on_value_onclick_needAuth_iconCls_id_disabled.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_swe_button_0_reused = false;
    try {
      _jspx_th_swe_button_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // confirmBtnId is the id that selectSevices() toggles through the client helper's
      // setDisabled call.
      _jspx_th_swe_button_0.setId("confirmBtnId");
      // The string "true" starts the button disabled, so confirm() cannot run before a row is
      // selected.
      _jspx_th_swe_button_0.setDisabled("true");
      // Permission key passed to the button; the operation column sets the same key through its
      // own needAuth attribute.
      _jspx_th_swe_button_0.setNeedAuth("atic.bis.policy.baseline");
      _jspx_th_swe_button_0.setIconCls("x-tbar-confirm");
      // A %{} OGNL expression that calls getText, so the label is resolved from the resource
      // bundles when the page renders.
      _jspx_th_swe_button_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.confirm')}");
      // Clicking runs confirm(), which posts the selected rows and reloads the form on success.
      _jspx_th_swe_button_0.setOnclick("confirm()");
      int _jspx_eval_swe_button_0 = _jspx_th_swe_button_0.doStartTag();
      if (_jspx_th_swe_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_button_on_value_onclick_needAuth_iconCls_id_disabled.reuse(_jspx_th_swe_button_0);
      _jspx_th_swe_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_button_0, _jsp_getInstanceManager(), _jspx_th_swe_button_0_reused);
    }
    return false;
  }

  /**
   * Writes a hidden label with id protocolLabel bound to serviceType. detail() reads its
   * innerHTML, so the label's rendered text, not a form field value, is what reaches the edit page
   * as serviceType.
   */
  private boolean _jspx_meth_swe_label_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_swe_label_0 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_swe_label_name_id_cssStyle.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_swe_label_0_reused = false;
    try {
      _jspx_th_swe_label_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_label_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      _jspx_th_swe_label_0.setId("protocolLabel");
      // display:none hides the label without removing it, so getElementById still finds it and
      // innerHTML still holds the text.
      _jspx_th_swe_label_0.setCssStyle("display:none");
      // The value-stack property shown by the label; a change here changes the serviceType
      // parameter that detail() sends.
      _jspx_th_swe_label_0.setName("serviceType");
      int _jspx_eval_swe_label_0 = _jspx_th_swe_label_0.doStartTag();
      if (_jspx_th_swe_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_label_name_id_cssStyle.reuse(_jspx_th_swe_label_0);
      _jspx_th_swe_label_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_label_0, _jsp_getInstanceManager(), _jspx_th_swe_label_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized study name heading inside the serviceName div.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // The key for the heading text that comes before the colon written by the next element.
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.name");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the study name heading; the same colon key appears three
   * times in the form, each time with its own handler from the text pool.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // The colon is a message key of its own, so its punctuation can differ from one locale to
      // another.
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes a hidden label bound to the study form's startTime. It has no id, so it uses the pool
   * without id, and no script looks it up; it is a different element from the hidden startTime
   * input that detail() reads.
   */
  private boolean _jspx_meth_swe_label_1(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_swe_label_1 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_swe_label_cssStyle_name.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_swe_label_1_reused = false;
    try {
      _jspx_th_swe_label_1.setPageContext(_jspx_page_context);
      _jspx_th_swe_label_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      _jspx_th_swe_label_1.setCssStyle("display:none");
      // A nested property path on baseLineStudyForm, resolved through the value stack like the
      // other nested names in this form.
      _jspx_th_swe_label_1.setName("baseLineStudyForm.startTime");
      int _jspx_eval_swe_label_1 = _jspx_th_swe_label_1.doStartTag();
      if (_jspx_th_swe_label_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_label_cssStyle_name.reuse(_jspx_th_swe_label_1);
      _jspx_th_swe_label_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_label_1, _jsp_getInstanceManager(), _jspx_th_swe_label_1_reused);
    }
    return false;
  }

  /**
   * Writes the hidden period label with id periodLabel; detail() sends its innerHTML as the period
   * parameter.
   */
  private boolean _jspx_meth_swe_label_2(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_swe_label_2 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_swe_label_name_id_cssStyle.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_swe_label_2_reused = false;
    try {
      _jspx_th_swe_label_2.setPageContext(_jspx_page_context);
      _jspx_th_swe_label_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // The id is what detail() uses; with the id, this label uses the same pool as the protocol
      // label rather than the pool without id.
      _jspx_th_swe_label_2.setId("periodLabel");
      _jspx_th_swe_label_2.setCssStyle("display:none");
      // The cyc property of the study form supplies the text that becomes the period parameter.
      _jspx_th_swe_label_2.setName("baseLineStudyForm.cyc");
      int _jspx_eval_swe_label_2 = _jspx_th_swe_label_2.doStartTag();
      if (_jspx_th_swe_label_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_label_name_id_cssStyle.reuse(_jspx_th_swe_label_2);
      _jspx_th_swe_label_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_label_2, _jsp_getInstanceManager(), _jspx_th_swe_label_2_reused);
    }
    return false;
  }

  /**
   * Writes a hidden label bound to the study form's historyHeft property, with no id.
   */
  private boolean _jspx_meth_swe_label_3(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_swe_label_3 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_swe_label_cssStyle_name.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_swe_label_3_reused = false;
    try {
      _jspx_th_swe_label_3.setPageContext(_jspx_page_context);
      _jspx_th_swe_label_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      _jspx_th_swe_label_3.setCssStyle("display:none");
      // Uses the pool without id, as do the startTime, tolerance and autoInure labels.
      _jspx_th_swe_label_3.setName("baseLineStudyForm.historyHeft");
      int _jspx_eval_swe_label_3 = _jspx_th_swe_label_3.doStartTag();
      if (_jspx_th_swe_label_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_label_cssStyle_name.reuse(_jspx_th_swe_label_3);
      _jspx_th_swe_label_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_label_3, _jsp_getInstanceManager(), _jspx_th_swe_label_3_reused);
    }
    return false;
  }

  /**
   * Writes a hidden label bound to the study form's tolerance property, with no id.
   */
  private boolean _jspx_meth_swe_label_4(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_swe_label_4 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_swe_label_cssStyle_name.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_swe_label_4_reused = false;
    try {
      _jspx_th_swe_label_4.setPageContext(_jspx_page_context);
      _jspx_th_swe_label_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      _jspx_th_swe_label_4.setCssStyle("display:none");
      // Nested under baseLineStudyForm like its neighbours, and hidden in the same way.
      _jspx_th_swe_label_4.setName("baseLineStudyForm.tolerance");
      int _jspx_eval_swe_label_4 = _jspx_th_swe_label_4.doStartTag();
      if (_jspx_th_swe_label_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_label_cssStyle_name.reuse(_jspx_th_swe_label_4);
      _jspx_th_swe_label_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_label_4, _jsp_getInstanceManager(), _jspx_th_swe_label_4_reused);
    }
    return false;
  }

  /**
   * Writes a hidden label bound to the study form's autoInure property, the last of the five
   * hidden labels.
   */
  private boolean _jspx_meth_swe_label_5(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_swe_label_5 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_swe_label_cssStyle_name.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_swe_label_5_reused = false;
    try {
      _jspx_th_swe_label_5.setPageContext(_jspx_page_context);
      _jspx_th_swe_label_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      _jspx_th_swe_label_5.setCssStyle("display:none");
      // The final nested form property among the hidden labels in this cell.
      _jspx_th_swe_label_5.setName("baseLineStudyForm.autoInure");
      int _jspx_eval_swe_label_5 = _jspx_th_swe_label_5.doStartTag();
      if (_jspx_th_swe_label_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_label_cssStyle_name.reuse(_jspx_th_swe_label_5);
      _jspx_th_swe_label_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_label_5, _jsp_getInstanceManager(), _jspx_th_swe_label_5_reused);
    }
    return false;
  }

  /**
   * Writes the hidden zoneId input: confirm() reads it by the id zoneId, while a form submit sends
   * it under the nested name baseLineStudyForm.zoneId.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_id_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // The id differs from the name here, so a script lookup and a server-side binding refer to
      // the same element through different strings.
      _jspx_th_s_hidden_2.setId("zoneId");
      // Bound to the study form's zoneId; the value sent by confirm() comes from this field, not
      // from the zoneId in the form's action.
      _jspx_th_s_hidden_2.setName("baseLineStudyForm.zoneId");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_id_name.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Writes the hidden studyId input. detail() assigns this field's value to its studyId variable,
   * so this value, rather than the studyId argument from the row link, is what reaches the edit
   * page.
   */
  private boolean _jspx_meth_s_hidden_3(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_id_name.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // The id the script looks up; the name below binds it to the study form.
      _jspx_th_s_hidden_3.setId("studyId");
      // Nested under baseLineStudyForm, matching the zoneId input above it.
      _jspx_th_s_hidden_3.setName("baseLineStudyForm.studyId");
      int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_id_name.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3, _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }

  /**
   * Writes the service-name search box. It shows the current queryServiceName value again, limits
   * input to 32 characters and carries the same pattern that simpleQuery() checks, here with the i
   * and m flags added.
   */
  private boolean _jspx_meth_swe_textField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_swe_textField_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_swe_textField_width_name_id_maxlength_regexText_regex_value.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_swe_textField_0_reused = false;
    try {
      _jspx_th_swe_textField_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_textField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // simpleQuery() reads the element by the id set on the next line; the name is what the form
      // submits.
      _jspx_th_swe_textField_0.setName("queryServiceName");
      _jspx_th_swe_textField_0.setId("queryServiceName");
      // Taken from the value stack, so the search term typed before the last submit shows up again
      // after the page reloads.
      _jspx_th_swe_textField_0.setValue("%{queryServiceName}");
      // A limit of 32 characters; together with the pattern, it bounds what the search action
      // receives through this field.
      _jspx_th_swe_textField_0.setMaxlength("32");
      // 80px wide inside the 116px table cell that holds it.
      _jspx_th_swe_textField_0.setWidth("80px");
      // The same character class as simpleQuery(): a first character that is a word character or
      // an asterisk, then only word characters. The m flag makes ^ and $ match at line breaks as
      // well; the i flag has no effect on \w.
      _jspx_th_swe_textField_0.setRegex("/^[\\w*]{1}\\w*$/im");
      // The message text comes from the same key that simpleQuery() shows, so both checks give one
      // message.
      _jspx_th_swe_textField_0.setRegexText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.search.userservicename.wrong')}");
      int _jspx_eval_swe_textField_0 = _jspx_th_swe_textField_0.doStartTag();
      if (_jspx_th_swe_textField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_textField_width_name_id_maxlength_regexText_regex_value.reuse(_jspx_th_swe_textField_0);
      _jspx_th_swe_textField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_textField_0, _jsp_getInstanceManager(), _jspx_th_swe_textField_0_reused);
    }
    return false;
  }

  /**
   * Writes the related-element heading before the device combo; it uses the same key as the
   * related-element column head in the grid.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // Shared with the grid's relateNe column head, so the search label and the column title stay
      // in step.
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.relateNe");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the related-element heading.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // The second use of the colon key in this form.
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Writes the read-only device combo, filled from the deviceList property. Choosing an entry runs
   * changeDevice(), and detail() reads its value as the device IP whenever isServiceBaseline is
   * true, which is always the case from the row link.
   */
  private boolean _jspx_meth_swe_comboBox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_swe_comboBox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_swe_comboBox_width_readonly_name_value_id_valueField_displayField_combName_simpleData_cssStyle_oncmbselect.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_swe_comboBox_0_reused = false;
    try {
      _jspx_th_swe_comboBox_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_comboBox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // A fixed 150px width; the service type combo beside it is 90px.
      _jspx_th_swe_comboBox_0.setCssStyle("width:150px");
      // This id is used both by detail() and by the service type combo, which names it as its
      // super menu.
      _jspx_th_swe_comboBox_0.setId("deviceListCombobox");
      // The option list comes from the deviceList property, and each entry is read through the
      // label and value fields set below.
      _jspx_th_swe_comboBox_0.setSimpleData("deviceList");
      // The combo is submitted as deviceIp; the display text is bound through name and value to
      // deviceName.
      _jspx_th_swe_comboBox_0.setCombName("deviceIp");
      _jspx_th_swe_comboBox_0.setName("deviceName");
      // The visible text and the selected value come from deviceName and deviceIp on the value
      // stack, so the last chosen device is shown again after a reload.
      _jspx_th_swe_comboBox_0.setValue("%{deviceName}");
      _jspx_th_swe_comboBox_0.setCombValue("%{deviceIp}");
      _jspx_th_swe_comboBox_0.setDisplayField("label");
      // Read-only, so the user can only pick from the list and cannot type a device.
      _jspx_th_swe_comboBox_0.setReadonly("true");
      _jspx_th_swe_comboBox_0.setValueField("value");
      // Each selection resets the service type combo to DEFAULT with the localized default text.
      _jspx_th_swe_comboBox_0.setOncmbselect("changeDevice()");
      int _jspx_eval_swe_comboBox_0 = _jspx_th_swe_comboBox_0.doStartTag();
      if (_jspx_th_swe_comboBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_comboBox_width_readonly_name_value_id_valueField_displayField_combName_simpleData_cssStyle_oncmbselect.reuse(_jspx_th_swe_comboBox_0);
      _jspx_th_swe_comboBox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_comboBox_0, _jsp_getInstanceManager(), _jspx_th_swe_comboBox_0_reused);
    }
    return false;
  }

  /**
   * Writes the service type heading; its key is also the head of the grid's type column.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // Shared with the grid's type column head, so the filter label and the column agree.
      _jspx_th_s_text_10.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.sertype");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the service type heading.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // The third and last use of the colon key in the form.
      _jspx_th_s_text_11.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Writes the read-only service type combo. It names the device combo as its super menu and takes
   * options from a data URL, with selectDevice as its parameter name; changeDevice() resets it to
   * DEFAULT whenever the device changes.
   */
  private boolean _jspx_meth_swe_comboBox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_swe_comboBox_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_swe_comboBox_readonly_name_id_valueField_displayField_combName_dataUrl_superMenuId_paraName_qtipMode_cssStyle.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_swe_comboBox_1_reused = false;
    try {
      _jspx_th_swe_comboBox_1.setPageContext(_jspx_page_context);
      _jspx_th_swe_comboBox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      _jspx_th_swe_comboBox_1.setCssStyle("width:90px");
      // The id that changeDevice() targets when it sets the value back to DEFAULT.
      _jspx_th_swe_comboBox_1.setId("zoneLineServiceType");
      // The options are fetched from this action rather than given inline, unlike the device
      // combo, which uses simpleData.
      _jspx_th_swe_comboBox_1.setDataUrl("/vsm/policy/ddos/changeDevice.do");
      // Names the device combo by id, linking this combo to the device selection.
      _jspx_th_swe_comboBox_1.setSuperMenuId("deviceListCombobox");
      // The parameter name that accompanies the data URL, set next to the super menu id.
      _jspx_th_swe_comboBox_1.setParaName("selectDevice");
      // The selected value is submitted as serviceType, the same name the hidden protocol label is
      // bound to.
      _jspx_th_swe_comboBox_1.setCombName("serviceType");
      // The string "true" turns on the qtip mode that this tag supports.
      _jspx_th_swe_comboBox_1.setQtipMode("true");
      _jspx_th_swe_comboBox_1.setName("serviceTypeName");
      _jspx_th_swe_comboBox_1.setDisplayField("label");
      _jspx_th_swe_comboBox_1.setReadonly("true");
      _jspx_th_swe_comboBox_1.setValueField("value");
      int _jspx_eval_swe_comboBox_1 = _jspx_th_swe_comboBox_1.doStartTag();
      if (_jspx_th_swe_comboBox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_comboBox_readonly_name_id_valueField_displayField_combName_dataUrl_superMenuId_paraName_qtipMode_cssStyle.reuse(_jspx_th_swe_comboBox_1);
      _jspx_th_swe_comboBox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_comboBox_1, _jsp_getInstanceManager(), _jspx_th_swe_comboBox_1_reused);
    }
    return false;
  }

  /**
   * Writes the search button, which uses a pool with no disabled or needAuth attribute, so it
   * starts enabled and carries no permission key, unlike the confirm button.
   */
  private boolean _jspx_meth_swe_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_swe_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_swe_button_on_value_onclick_iconCls_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_swe_button_1_reused = false;
    try {
      _jspx_th_swe_button_1.setPageContext(_jspx_page_context);
      _jspx_th_swe_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_form_0);
      // btn_simpleQuery is the id of the search button.
      _jspx_th_swe_button_1.setId("btn_simpleQuery");
      // Runs the same validation and submit as Enter in the form.
      _jspx_th_swe_button_1.setOnclick("simpleQuery()");
      _jspx_th_swe_button_1.setIconCls("x-tbar-search");
      // The label is resolved with getText inside OGNL, the same way as the confirm button.
      _jspx_th_swe_button_1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.search')}");
      int _jspx_eval_swe_button_1 = _jspx_th_swe_button_1.doStartTag();
      if (_jspx_th_swe_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_button_on_value_onclick_iconCls_id.reuse(_jspx_th_swe_button_1);
      _jspx_th_swe_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_button_1, _jsp_getInstanceManager(), _jspx_th_swe_button_1_reused);
    }
    return false;
  }

  /**
   * Writes the checkbox grid of policy rows from gridList. Its body declares 14 columns in display
   * order, and selecting rows runs selectSevices(). confirm() and selectSevices() both read its
   * selection through the id baselinedataId.
   */
  private boolean _jspx_meth_swe_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_swe_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_swe_grid_width_onselect_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_swe_grid_0_reused = false;
    try {
      _jspx_th_swe_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_panel_0);
      // baselinedataId is the id the script passes to getGridSelectedData; renaming it breaks both
      // confirm() and selectSevices().
      _jspx_th_swe_grid_0.setId("baselinedataId");
      // The pager names the same gridList property, so paging and the grid work on one list.
      _jspx_th_swe_grid_0.setList("gridList");
      // Adds a checkbox to each row, which is how rows are selected for confirm().
      _jspx_th_swe_grid_0.setCheckbox("checkbox");
      _jspx_th_swe_grid_0.setWidth("100%");
      // Runs on each selection so that the confirm button is enabled only while one or more rows
      // are checked.
      _jspx_th_swe_grid_0.setOnselect("selectSevices()");
      int _jspx_eval_swe_grid_0 = _jspx_th_swe_grid_0.doStartTag();
      if (_jspx_eval_swe_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_grid_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // Columns are declared in order; hidden columns still carry their values into the row
          // data that the script reads.
          if (_jspx_meth_swe_column_0(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_swe_column_1(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_swe_column_2(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_swe_column_3(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_swe_column_4(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_swe_column_5(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_swe_column_6(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          // The column bodies are only whitespace between declarations, so these writes affect the
          // grid's body text and not the data.
          out.write("\r\n\t\t\t\r\n\t\t\t\t\t");
          if (_jspx_meth_swe_column_7(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\r\n\t\t\t\t\t");
          if (_jspx_meth_swe_column_8(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_swe_column_9(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_swe_column_10(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_swe_column_11(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_swe_column_12(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_swe_column_13(_jspx_th_swe_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          // The grid decides after each pass whether its column declarations are evaluated again.
          int evalDoAfterBody = _jspx_th_swe_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_grid_width_onselect_list_id_checkbox.reuse(_jspx_th_swe_grid_0);
      _jspx_th_swe_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_grid_0, _jsp_getInstanceManager(), _jspx_th_swe_grid_0_reused);
    }
    return false;
  }

  /**
   * Declares a hidden serviceId column whose body is only whitespace. confirm() reads
   * row.serviceId, which matches this column's name, as the first part of each posted row string.
   */
  private boolean _jspx_meth_swe_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_0_reused = false;
    try {
      _jspx_th_swe_column_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      // The field name that confirm() reads from each selected row.
      _jspx_th_swe_column_0.setName("serviceId");
      // Hidden, so the id does not show in the grid but stays in the row's data.
      _jspx_th_swe_column_0.setHidden("true");
      int _jspx_eval_swe_column_0 = _jspx_th_swe_column_0.doStartTag();
      if (_jspx_eval_swe_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The body is whitespace only; the loop still follows the full body protocol because the
          // tag may ask for buffering.
          int evalDoAfterBody = _jspx_th_swe_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_name_hidden.reuse(_jspx_th_swe_column_0);
      _jspx_th_swe_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_0, _jsp_getInstanceManager(), _jspx_th_swe_column_0_reused);
    }
    return false;
  }

  /**
   * Declares the related-element column. Its title expression uses the relateNe value, its head is
   * the localized related-element text, and its body writes the same value through a property tag.
   */
  private boolean _jspx_meth_swe_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_head_title_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_1_reused = false;
    try {
      _jspx_th_swe_column_1.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      _jspx_th_swe_column_1.setName("relateNe");
      // A %{} expression, so each row's title is its own relateNe value.
      _jspx_th_swe_column_1.setTitle("%{relateNe}");
      // Inner double quotes are escaped in the Java string so that OGNL receives a quoted key for
      // getText.
      _jspx_th_swe_column_1.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.zoneservice.study.relateNe\")}");
      int _jspx_eval_swe_column_1 = _jspx_th_swe_column_1.doStartTag();
      if (_jspx_eval_swe_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          // The cell text is written by a property tag that is a child of this column.
          if (_jspx_meth_s_property_1(_jspx_th_swe_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_swe_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_head_title_name.reuse(_jspx_th_swe_column_1);
      _jspx_th_swe_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_1, _jsp_getInstanceManager(), _jspx_th_swe_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the relateNe value as the cell text of the related-element column.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_1);
      // The same property the column's title expression names.
      _jspx_th_s_property_1.setValue("relateNe");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Declares the service name column, with its title and cell text both taken from the name value.
   */
  private boolean _jspx_meth_swe_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_head_title_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_2_reused = false;
    try {
      _jspx_th_swe_column_2.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      _jspx_th_swe_column_2.setName("name");
      // The title expression and the body property below both name the name property.
      _jspx_th_swe_column_2.setTitle("%{name}");
      // The head text uses the service-name key.
      _jspx_th_swe_column_2.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.zoneservice.study.sername\")}");
      int _jspx_eval_swe_column_2 = _jspx_th_swe_column_2.doStartTag();
      if (_jspx_eval_swe_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          // The cell text is the name value written by the child property tag.
          if (_jspx_meth_s_property_2(_jspx_th_swe_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_swe_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_head_title_name.reuse(_jspx_th_swe_column_2);
      _jspx_th_swe_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_2, _jsp_getInstanceManager(), _jspx_th_swe_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the name value as the cell text of the service name column.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_2);
      // The plain property name; it is evaluated as OGNL on the value stack.
      _jspx_th_s_property_2.setValue("name");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Declares the service type column. Both the title and the cell text show the localized
   * default-service text when type equals DEFAULT and the raw type otherwise; the title does it
   * with one ternary expression and the body with an if/else pair.
   */
  private boolean _jspx_meth_swe_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_head_title_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_3_reused = false;
    try {
      _jspx_th_swe_column_3.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      _jspx_th_swe_column_3.setName("type");
      // A DEFAULT row gets the same localized text in its title as in its cell; for example, a
      // type of "HTTP" is shown unchanged in both.
      _jspx_th_swe_column_3.setTitle("%{type == 'DEFAULT' ? getText('com.hs.vsm.secservice.ddos.policy.zoneservice.default.service') : type}");
      _jspx_th_swe_column_3.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.zoneservice.study.sertype\")}");
      int _jspx_eval_swe_column_3 = _jspx_th_swe_column_3.doStartTag();
      if (_jspx_eval_swe_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_column_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          // The if and else children must stay next to each other under this column, because the
          // else tag acts on the result of the if that runs just before it.
          if (_jspx_meth_s_if_0(_jspx_th_swe_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          // Renders its body only when the if above evaluated false.
          if (_jspx_meth_s_else_0(_jspx_th_swe_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_swe_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_head_title_name.reuse(_jspx_th_swe_column_3);
      _jspx_th_swe_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_3, _jsp_getInstanceManager(), _jspx_th_swe_column_3_reused);
    }
    return false;
  }

  /**
   * Runs the if test type == 'DEFAULT' in the type column. When the test is true, its body writes
   * the default-service text, and the matching else below writes nothing.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_3);
      // OGNL compares type with the string literal DEFAULT; for a type of "DEFAULT" the test is
      // true and the localized text replaces the raw value.
      _jspx_th_s_if_0.setTest("type == 'DEFAULT'");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          // The body is a single text tag, so a DEFAULT row shows the translated name rather than
          // the raw string.
          if (_jspx_meth_s_text_12(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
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
   * Writes the default-service text inside the true branch of the type test.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      // The same key as the changeDevice() default text and as the title expression of the type
      // column.
      _jspx_th_s_text_12.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Writes the raw type value when the preceding type test was false; it has no test of its own
   * and relies on the if tag that ran just before it.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_3);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          // The body writes only the type value, through the property tag below.
          if (_jspx_meth_s_property_3(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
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
   * Writes the raw type text for rows whose type is not DEFAULT.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      // The same property that the if test above compares with DEFAULT.
      _jspx_th_s_property_3.setValue("type");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Declares a hidden policyItem column. confirm() reads row.policyItem as the second part of each
   * posted row string, and the operation link passes the same property to detail() as policyName.
   */
  private boolean _jspx_meth_swe_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_4_reused = false;
    try {
      _jspx_th_swe_column_4.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      // The field name that confirm() reads as row.policyItem; detail() looks this value up in map
      // to build fieldName.
      _jspx_th_swe_column_4.setName("policyItem");
      // Hidden like serviceId, so the value stays in the row data without being shown.
      _jspx_th_swe_column_4.setHidden("true");
      int _jspx_eval_swe_column_4 = _jspx_th_swe_column_4.doStartTag();
      if (_jspx_eval_swe_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_column_4.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_swe_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_name_hidden.reuse(_jspx_th_swe_column_4);
      _jspx_th_swe_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_4, _jsp_getInstanceManager(), _jspx_th_swe_column_4_reused);
    }
    return false;
  }

  /**
   * Declares the policy item column shown to users; its head uses the policyItem key, but its
   * title and cell text use the displayField value.
   */
  private boolean _jspx_meth_swe_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_head_title_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_5_reused = false;
    try {
      _jspx_th_swe_column_5.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      // The same displayField value is the first argument of the operation link and so starts the
      // edit window's title.
      _jspx_th_swe_column_5.setName("displayField");
      _jspx_th_swe_column_5.setTitle("%{displayField}");
      // The head uses the policyItem key, while the cell shows displayField, the readable form of
      // the item.
      _jspx_th_swe_column_5.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.zoneservice.study.policyItem\")}");
      int _jspx_eval_swe_column_5 = _jspx_th_swe_column_5.doStartTag();
      if (_jspx_eval_swe_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_column_5.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          // The cell text is displayField, written by the child property tag.
          if (_jspx_meth_s_property_4(_jspx_th_swe_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_swe_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_head_title_name.reuse(_jspx_th_swe_column_5);
      _jspx_th_swe_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_5, _jsp_getInstanceManager(), _jspx_th_swe_column_5_reused);
    }
    return false;
  }

  /**
   * Writes the displayField value as the cell text of the policy item column.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_5);
      // The displayField property, which the title expression above also uses.
      _jspx_th_s_property_4.setValue("displayField");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Declares the current-value column, the only column given an explicit width (15%). Its body
   * shows "--" when nowValue equals 0 and otherwise shows the value followed by its localized
   * unit.
   */
  private boolean _jspx_meth_swe_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_head_width_title_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_6_reused = false;
    try {
      _jspx_th_swe_column_6.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      _jspx_th_swe_column_6.setName("nowValue");
      // The title is the bare nowValue, without the unit that the cell text adds.
      _jspx_th_swe_column_6.setTitle("%{nowValue}");
      // The only column here with a width; the other columns get no width attribute.
      _jspx_th_swe_column_6.setWidth("15%");
      _jspx_th_swe_column_6.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.zoneservice.study.nowValue\")}");
      int _jspx_eval_swe_column_6 = _jspx_th_swe_column_6.doStartTag();
      if (_jspx_eval_swe_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_column_6.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          // An if/else pair chooses between the placeholder and the value with its unit.
          if (_jspx_meth_s_if_1(_jspx_th_swe_column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_else_1(_jspx_th_swe_column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_swe_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_head_width_title_name.reuse(_jspx_th_swe_column_6);
      _jspx_th_swe_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_6, _jsp_getInstanceManager(), _jspx_th_swe_column_6_reused);
    }
    return false;
  }

  /**
   * Runs the if test nowValue==0 in the current-value column; when it holds, the cell shows "--".
   * For example, a row with nowValue 0 shows "--", while a row with 35 falls to the else branch.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_6);
      // An OGNL numeric comparison with 0.
      _jspx_th_s_if_1.setTest("nowValue==0");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          // "--" is written as static text, with no unit after it.
          out.write("\r\n\t\t\t\t\t\t--\r\n\t\t\t\t\t\t");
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
   * Writes the current value and its unit when nowValue is not 0, using two property tags in
   * sequence.
   */
  private boolean _jspx_meth_s_else_1(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_1 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_1_reused = false;
    try {
      _jspx_th_s_else_1.setPageContext(_jspx_page_context);
      _jspx_th_s_else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_6);
      int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
      if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          // The number comes first, then the unit, separated only by whitespace.
          if (_jspx_meth_s_property_5(_jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          // The unit comes from a message lookup rather than the raw nowParaUnit value.
          if (_jspx_meth_s_property_6(_jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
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
   * Writes the nowValue number in the else branch of the current-value column.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      // The same property that the if test compares with 0.
      _jspx_th_s_property_5.setValue("nowValue");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Writes the localized unit for the current value, resolving nowParaUnit as a message key
   * through getText. The operation link, by contrast, passes the raw nowParaUnit.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      // getText(nowParaUnit) uses the property's value as the message key; for example, a unit
      // value that is a bundle key is shown as that key's text.
      _jspx_th_s_property_6.setValue("%{getText(nowParaUnit)}");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Declares the base-value column: the base value followed by a unit that paraUnit resolves
   * through getText, not the nowParaUnit used by the current-value column.
   */
  private boolean _jspx_meth_swe_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_head_title_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_7_reused = false;
    try {
      _jspx_th_swe_column_7.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      _jspx_th_swe_column_7.setName("baseValue");
      // The title is the base value on its own, without the unit shown in the cell.
      _jspx_th_swe_column_7.setTitle("%{baseValue}");
      _jspx_th_swe_column_7.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.zoneservice.study.baseValue\")}");
      int _jspx_eval_swe_column_7 = _jspx_th_swe_column_7.doStartTag();
      if (_jspx_eval_swe_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_column_7.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          // The value and the unit are written by two separate property tags in sequence.
          if (_jspx_meth_s_property_7(_jspx_th_swe_column_7, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_8(_jspx_th_swe_column_7, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_swe_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_head_title_name.reuse(_jspx_th_swe_column_7);
      _jspx_th_swe_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_7, _jsp_getInstanceManager(), _jspx_th_swe_column_7_reused);
    }
    return false;
  }

  /**
   * Writes the baseValue number in the base-value column.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_7);
      // The same property that the operation link passes to detail() as baseValue.
      _jspx_th_s_property_7.setValue("baseValue");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Writes the unit after the base value, resolved from paraUnit through getText.
   */
  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_7);
      // paraUnit, not nowParaUnit, is used here; the vote-value column uses the same unit key.
      _jspx_th_s_property_8.setValue("%{getText(paraUnit)}");
      int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Declares the vote-value column: the vote value followed by the same paraUnit unit as the base
   * value. confirm() reads row.voteValue as the last part of each posted row string.
   */
  private boolean _jspx_meth_swe_column_8(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_8 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_head_title_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_8_reused = false;
    try {
      _jspx_th_swe_column_8.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      _jspx_th_swe_column_8.setName("voteValue");
      // The title is the bare voteValue, without the unit shown in the cell.
      _jspx_th_swe_column_8.setTitle("%{voteValue}");
      _jspx_th_swe_column_8.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.zoneservice.study.voteValue\")}");
      int _jspx_eval_swe_column_8 = _jspx_th_swe_column_8.doStartTag();
      if (_jspx_eval_swe_column_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_column_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_column_8.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          // The number and the unit come from two property tags, as in the base-value column.
          if (_jspx_meth_s_property_9(_jspx_th_swe_column_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_10(_jspx_th_swe_column_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_swe_column_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_head_title_name.reuse(_jspx_th_swe_column_8);
      _jspx_th_swe_column_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_8, _jsp_getInstanceManager(), _jspx_th_swe_column_8_reused);
    }
    return false;
  }

  /**
   * Writes the voteValue number in the vote-value column.
   */
  private boolean _jspx_meth_s_property_9(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_8, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_8);
      // The same property that the operation link passes to detail() as voteValue.
      _jspx_th_s_property_9.setValue("voteValue");
      int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }

  /**
   * Writes the unit after the vote value; the key comes from paraUnit, the same as for the base
   * value.
   */
  private boolean _jspx_meth_s_property_10(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_8, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_10 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_10_reused = false;
    try {
      _jspx_th_s_property_10.setPageContext(_jspx_page_context);
      _jspx_th_s_property_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_8);
      // Resolved through getText, so the unit appears in the request's locale.
      _jspx_th_s_property_10.setValue("%{getText(paraUnit)}");
      int _jspx_eval_s_property_10 = _jspx_th_s_property_10.doStartTag();
      if (_jspx_th_s_property_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_10);
      _jspx_th_s_property_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_10, _jsp_getInstanceManager(), _jspx_th_s_property_10_reused);
    }
    return false;
  }

  /**
   * Declares a hidden realBizId column with no body. Its pool includes noBody, and because it has
   * no body, only doStartTag and doEndTag run, with no buffering or loop.
   */
  private boolean _jspx_meth_swe_column_9(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_9 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_hidden_noBody_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_9_reused = false;
    try {
      _jspx_th_swe_column_9.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      // realBizId is also passed by the operation link, as the eighth argument to detail().
      _jspx_th_swe_column_9.setName("realBizId");
      // Hidden, so its value is not shown in the grid.
      _jspx_th_swe_column_9.setHidden("true");
      int _jspx_eval_swe_column_9 = _jspx_th_swe_column_9.doStartTag();
      if (_jspx_th_swe_column_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_hidden_noBody_name.reuse(_jspx_th_swe_column_9);
      _jspx_th_swe_column_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_9, _jsp_getInstanceManager(), _jspx_th_swe_column_9_reused);
    }
    return false;
  }

  /**
   * Declares a hidden realZoneId column with no body, following the same start-then-end lifecycle
   * as the column before it.
   */
  private boolean _jspx_meth_swe_column_10(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_10 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_hidden_noBody_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_10_reused = false;
    try {
      _jspx_th_swe_column_10.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      // The operation link passes the realZoneId property to detail() as realZoneId.
      _jspx_th_swe_column_10.setName("realZoneId");
      _jspx_th_swe_column_10.setHidden("true");
      int _jspx_eval_swe_column_10 = _jspx_th_swe_column_10.doStartTag();
      if (_jspx_th_swe_column_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_hidden_noBody_name.reuse(_jspx_th_swe_column_10);
      _jspx_th_swe_column_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_10, _jsp_getInstanceManager(), _jspx_th_swe_column_10_reused);
    }
    return false;
  }

  /**
   * Declares a hidden realdevIp column with no body.
   */
  private boolean _jspx_meth_swe_column_11(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_11 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_hidden_noBody_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_11_reused = false;
    try {
      _jspx_th_swe_column_11.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      // The property name is realdevIp, as is the one the operation link passes; detail() receives
      // that value in its realDevIp parameter.
      _jspx_th_swe_column_11.setName("realdevIp");
      _jspx_th_swe_column_11.setHidden("true");
      int _jspx_eval_swe_column_11 = _jspx_th_swe_column_11.doStartTag();
      if (_jspx_th_swe_column_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_hidden_noBody_name.reuse(_jspx_th_swe_column_11);
      _jspx_th_swe_column_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_11, _jsp_getInstanceManager(), _jspx_th_swe_column_11_reused);
    }
    return false;
  }

  /**
   * Declares a hidden realDevType column with no body, the last of the four hidden columns without
   * a body.
   */
  private boolean _jspx_meth_swe_column_12(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_12 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_hidden_noBody_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_12_reused = false;
    try {
      _jspx_th_swe_column_12.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      // realDevType is also the eleventh argument the operation link passes to detail().
      _jspx_th_swe_column_12.setName("realDevType");
      _jspx_th_swe_column_12.setHidden("true");
      int _jspx_eval_swe_column_12 = _jspx_th_swe_column_12.doStartTag();
      if (_jspx_th_swe_column_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_hidden_noBody_name.reuse(_jspx_th_swe_column_12);
      _jspx_th_swe_column_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_12, _jsp_getInstanceManager(), _jspx_th_swe_column_12_reused);
    }
    return false;
  }

  /**
   * Declares the operation column, which needs the same permission key as the confirm button. Each
   * cell writes a link that calls detail() with 13 single-quoted values followed by a literal
   * true, and an icon image whose tooltip is the localized edit text.
   */
  private boolean _jspx_meth_swe_column_13(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_swe_column_13 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_swe_column_needAuth_head_title_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_swe_column_13_reused = false;
    try {
      _jspx_th_swe_column_13.setPageContext(_jspx_page_context);
      _jspx_th_swe_column_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_grid_0);
      _jspx_th_swe_column_13.setName("operation");
      // The same permission key as the confirm button, so one permission covers both confirming
      // rows and opening the editor.
      _jspx_th_swe_column_13.setNeedAuth("atic.bis.policy.baseline");
      _jspx_th_swe_column_13.setTitle("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.detail')}");
      // The head and the title both use the zoneline detail key, so the column's tooltip text
      // matches its head.
      _jspx_th_swe_column_13.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.detail\")}");
      int _jspx_eval_swe_column_13 = _jspx_th_swe_column_13.doStartTag();
      if (_jspx_eval_swe_column_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_column_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_column_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_column_13.doInitBody();
        }
        do {
          // Opens the anchor with a javascript: href that calls detail(); the first quoted
          // argument follows directly.
          out.write("\r\n\t\t\t\t\t\t<a\r\n\t\t\t\t\t\t\thref=\"javascript:detail('");
          if (_jspx_meth_s_property_11(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          // Each argument boundary is written as three characters: a closing quote, a comma and an
          // opening quote. A row with displayField "SYN rate" and serviceId 12 therefore begins
          // detail('SYN rate','12',...
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_12(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_13(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_14(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_15(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_16(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_17(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_18(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_19(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_20(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_21(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_22(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          out.write('\'');
          out.write(',');
          out.write('\'');
          if (_jspx_meth_s_property_23(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          // Closes the last quoted argument and passes true as isServiceBaseline, so detail()
          // always reads the device from the device combo; the image tag and its title attribute
          // then open.
          out.write("',true)\"><img\r\n\t\t\t\t\t\t\t\ttitle='");
          // The tooltip text is written inside single quotes as the img title.
          if (_jspx_meth_s_text_13(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          out.write("'\r\n\t\t\t\t\t\t\t\tsrc=\"");
          // The image src is filled by a URL tag and closed with a space before the double quote.
          if (_jspx_meth_c_url_3(_jspx_th_swe_column_13, _jspx_page_context))
            return true;
          out.write(" \" />\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t\t");
          // The operation cell follows the same body repeat check as the other columns.
          int evalDoAfterBody = _jspx_th_swe_column_13.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_column_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_column_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_column_needAuth_head_title_name.reuse(_jspx_th_swe_column_13);
      _jspx_th_swe_column_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_column_13, _jsp_getInstanceManager(), _jspx_th_swe_column_13_reused);
    }
    return false;
  }

  /**
   * Writes displayField as the first argument of detail(), which receives it as displayFild and
   * uses it to start the edit window's title.
   */
  private boolean _jspx_meth_s_property_11(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_11 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_11_reused = false;
    try {
      _jspx_th_s_property_11.setPageContext(_jspx_page_context);
      _jspx_th_s_property_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // The same property shown as the policy item column's cell text.
      _jspx_th_s_property_11.setValue("displayField");
      int _jspx_eval_s_property_11 = _jspx_th_s_property_11.doStartTag();
      if (_jspx_th_s_property_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_11);
      _jspx_th_s_property_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_11, _jsp_getInstanceManager(), _jspx_th_s_property_11_reused);
    }
    return false;
  }

  /**
   * Writes serviceId as detail()'s second argument, which becomes the serviceId query parameter.
   */
  private boolean _jspx_meth_s_property_12(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_12 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_12_reused = false;
    try {
      _jspx_th_s_property_12.setPageContext(_jspx_page_context);
      _jspx_th_s_property_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // The same property as the hidden serviceId column that confirm() reads.
      _jspx_th_s_property_12.setValue("serviceId");
      int _jspx_eval_s_property_12 = _jspx_th_s_property_12.doStartTag();
      if (_jspx_th_s_property_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_12);
      _jspx_th_s_property_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_12, _jsp_getInstanceManager(), _jspx_th_s_property_12_reused);
    }
    return false;
  }

  /**
   * Writes policyItem as the third argument; detail() receives it as policyName and uses
   * map[policyName] as the fieldName parameter.
   */
  private boolean _jspx_meth_s_property_13(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_13 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_13_reused = false;
    try {
      _jspx_th_s_property_13.setPageContext(_jspx_page_context);
      _jspx_th_s_property_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // The same property as the hidden policyItem column.
      _jspx_th_s_property_13.setValue("policyItem");
      int _jspx_eval_s_property_13 = _jspx_th_s_property_13.doStartTag();
      if (_jspx_th_s_property_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_13);
      _jspx_th_s_property_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_13, _jsp_getInstanceManager(), _jspx_th_s_property_13_reused);
    }
    return false;
  }

  /**
   * Writes nowValue as the fourth argument, sent as currentValue. A row whose cell shows "--"
   * still passes its raw value here, for example 0.
   */
  private boolean _jspx_meth_s_property_14(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_14 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_14_reused = false;
    try {
      _jspx_th_s_property_14.setPageContext(_jspx_page_context);
      _jspx_th_s_property_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // The raw number, without the "--" substitution that the grid cell applies.
      _jspx_th_s_property_14.setValue("nowValue");
      int _jspx_eval_s_property_14 = _jspx_th_s_property_14.doStartTag();
      if (_jspx_th_s_property_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_14);
      _jspx_th_s_property_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_14, _jsp_getInstanceManager(), _jspx_th_s_property_14_reused);
    }
    return false;
  }

  /**
   * Writes nowParaUnit as the fifth argument, sent as currentValueUnit. This is the raw property,
   * not the getText result shown in the current-value cell.
   */
  private boolean _jspx_meth_s_property_15(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_15 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_15_reused = false;
    try {
      _jspx_th_s_property_15.setPageContext(_jspx_page_context);
      _jspx_th_s_property_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // Raw value, unlike the getText(nowParaUnit) expression used for display.
      _jspx_th_s_property_15.setValue("nowParaUnit");
      int _jspx_eval_s_property_15 = _jspx_th_s_property_15.doStartTag();
      if (_jspx_th_s_property_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_15);
      _jspx_th_s_property_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_15, _jsp_getInstanceManager(), _jspx_th_s_property_15_reused);
    }
    return false;
  }

  /**
   * Writes baseValue as the sixth argument, sent as baseValue, without the unit text shown in the
   * grid.
   */
  private boolean _jspx_meth_s_property_16(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_16 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_16_reused = false;
    try {
      _jspx_th_s_property_16.setPageContext(_jspx_page_context);
      _jspx_th_s_property_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // The same property as the base-value column.
      _jspx_th_s_property_16.setValue("baseValue");
      int _jspx_eval_s_property_16 = _jspx_th_s_property_16.doStartTag();
      if (_jspx_th_s_property_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_16);
      _jspx_th_s_property_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_16, _jsp_getInstanceManager(), _jspx_th_s_property_16_reused);
    }
    return false;
  }

  /**
   * Writes voteValue as the seventh argument, sent as voteValue.
   */
  private boolean _jspx_meth_s_property_17(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_17 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_17_reused = false;
    try {
      _jspx_th_s_property_17.setPageContext(_jspx_page_context);
      _jspx_th_s_property_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // The same property as the vote-value column.
      _jspx_th_s_property_17.setValue("voteValue");
      int _jspx_eval_s_property_17 = _jspx_th_s_property_17.doStartTag();
      if (_jspx_th_s_property_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_17);
      _jspx_th_s_property_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_17, _jsp_getInstanceManager(), _jspx_th_s_property_17_reused);
    }
    return false;
  }

  /**
   * Writes realBizId as the eighth argument, sent as realBizId.
   */
  private boolean _jspx_meth_s_property_18(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_18 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_18_reused = false;
    try {
      _jspx_th_s_property_18.setPageContext(_jspx_page_context);
      _jspx_th_s_property_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // Matches the hidden realBizId column.
      _jspx_th_s_property_18.setValue("realBizId");
      int _jspx_eval_s_property_18 = _jspx_th_s_property_18.doStartTag();
      if (_jspx_th_s_property_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_18);
      _jspx_th_s_property_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_18, _jsp_getInstanceManager(), _jspx_th_s_property_18_reused);
    }
    return false;
  }

  /**
   * Writes realZoneId as the ninth argument, sent as realZoneId.
   */
  private boolean _jspx_meth_s_property_19(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_19 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_19_reused = false;
    try {
      _jspx_th_s_property_19.setPageContext(_jspx_page_context);
      _jspx_th_s_property_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // Matches the hidden realZoneId column.
      _jspx_th_s_property_19.setValue("realZoneId");
      int _jspx_eval_s_property_19 = _jspx_th_s_property_19.doStartTag();
      if (_jspx_th_s_property_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_19);
      _jspx_th_s_property_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_19, _jsp_getInstanceManager(), _jspx_th_s_property_19_reused);
    }
    return false;
  }

  /**
   * Writes realdevIp as the tenth argument, which detail() receives as realDevIp and sends under
   * that name.
   */
  private boolean _jspx_meth_s_property_20(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_20 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_20_reused = false;
    try {
      _jspx_th_s_property_20.setPageContext(_jspx_page_context);
      _jspx_th_s_property_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // Matches the name used by the hidden realdevIp column.
      _jspx_th_s_property_20.setValue("realdevIp");
      int _jspx_eval_s_property_20 = _jspx_th_s_property_20.doStartTag();
      if (_jspx_th_s_property_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_20);
      _jspx_th_s_property_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_20, _jsp_getInstanceManager(), _jspx_th_s_property_20_reused);
    }
    return false;
  }

  /**
   * Writes realDevType as the eleventh argument, sent as realDevType.
   */
  private boolean _jspx_meth_s_property_21(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_21 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_21_reused = false;
    try {
      _jspx_th_s_property_21.setPageContext(_jspx_page_context);
      _jspx_th_s_property_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // Matches the hidden realDevType column.
      _jspx_th_s_property_21.setValue("realDevType");
      int _jspx_eval_s_property_21 = _jspx_th_s_property_21.doStartTag();
      if (_jspx_th_s_property_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_21);
      _jspx_th_s_property_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_21, _jsp_getInstanceManager(), _jspx_th_s_property_21_reused);
    }
    return false;
  }

  /**
   * Writes studyId as the twelfth argument; detail() then overwrites its studyId variable with the
   * value of the hidden studyId input before building the query string.
   */
  private boolean _jspx_meth_s_property_22(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_22 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_22_reused = false;
    try {
      _jspx_th_s_property_22.setPageContext(_jspx_page_context);
      _jspx_th_s_property_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // The value arrives at detail() but is replaced by the form's studyId field.
      _jspx_th_s_property_22.setValue("studyId");
      int _jspx_eval_s_property_22 = _jspx_th_s_property_22.doStartTag();
      if (_jspx_th_s_property_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_22);
      _jspx_th_s_property_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_22, _jsp_getInstanceManager(), _jspx_th_s_property_22_reused);
    }
    return false;
  }

  /**
   * Writes zoneId as the thirteenth argument, which detail() uses as the zoneId query parameter.
   */
  private boolean _jspx_meth_s_property_23(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_23 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_23_reused = false;
    try {
      _jspx_th_s_property_23.setPageContext(_jspx_page_context);
      _jspx_th_s_property_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // Evaluated where the column body runs; detail() takes this argument, not the hidden zoneId
      // input that confirm() reads.
      _jspx_th_s_property_23.setValue("zoneId");
      int _jspx_eval_s_property_23 = _jspx_th_s_property_23.doStartTag();
      if (_jspx_th_s_property_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property.reuse(_jspx_th_s_property_23);
      _jspx_th_s_property_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_23, _jsp_getInstanceManager(), _jspx_th_s_property_23_reused);
    }
    return false;
  }

  /**
   * Writes the localized edit text used as the tooltip of the operation icon.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // The key for the image title inside the operation link.
      _jspx_th_s_text_13.setName("com.hs.vsm.secservice.ddos.policy.edit");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Writes the context-aware URL of the operation icon image, carrying no request parameters.
   */
  private boolean _jspx_meth_c_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_c_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_c_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_c_url_3_reused = false;
    try {
      _jspx_th_c_url_3.setPageContext(_jspx_page_context);
      _jspx_th_c_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_column_13);
      // An image path from the web root, resolved against the application in the same way as the
      // script URL in the head.
      _jspx_th_c_url_3.setValue("/vsm/policy/resource/skins/images/setting.gif");
      // Keeps request parameters off the image URL, as for the confirm and detail endpoints.
      _jspx_th_c_url_3.setIncludeParams("none");
      int _jspx_eval_c_url_3 = _jspx_th_c_url_3.doStartTag();
      if (_jspx_th_c_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_url_value_includeParams.reuse(_jspx_th_c_url_3);
      _jspx_th_c_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_url_3, _jsp_getInstanceManager(), _jspx_th_c_url_3_reused);
    }
    return false;
  }

  /**
   * Writes the pager beneath the grid. It is bound to the same gridList and reads start, pageSize
   * and total by property name; paging posts the toolbar form, so the search field and the hidden
   * inputs are sent with each page change.
   */
  private boolean _jspx_meth_swe_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_swe_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_swe_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_swe_page_postForm_method_total_pageSize_start_list_border.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_swe_page_0_reused = false;
    try {
      _jspx_th_swe_page_0.setPageContext(_jspx_page_context);
      _jspx_th_swe_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_swe_panel_0);
      // The string "false" turns off the pager's border.
      _jspx_th_swe_page_0.setBorder("false");
      // The same list property as the grid, so both work on one result set.
      _jspx_th_swe_page_0.setList("gridList");
      // start, pageSize and total are property names the pager reads from the value stack; they
      // are not literal numbers.
      _jspx_th_swe_page_0.setStart("start");
      _jspx_th_swe_page_0.setPageSize("pageSize");
      _jspx_th_swe_page_0.setTotal("total");
      // Page changes use POST, and the target form is named on the next line.
      _jspx_th_swe_page_0.setMethod("post");
      // The same form id that confirm() and simpleQuery() submit, so a page change keeps the
      // current search criteria.
      _jspx_th_swe_page_0.setPostForm("serviceBaselineConfForm");
      int _jspx_eval_swe_page_0 = _jspx_th_swe_page_0.doStartTag();
      if (_jspx_eval_swe_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_swe_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_swe_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_swe_page_0.doInitBody();
        }
        do {
          // The pager's body is whitespace only; the loop still runs the tag's body protocol.
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_swe_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_swe_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_swe_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_swe_page_postForm_method_total_pageSize_start_list_border.reuse(_jspx_th_swe_page_0);
      _jspx_th_swe_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swe_page_0, _jsp_getInstanceManager(), _jspx_th_swe_page_0_reused);
    }
    return false;
  }
}
