/*
 * Renders the system report query page as HTML: an outer head whose inline JavaScript holds
 * message texts and the submit and send-mail checks, then a panel wrapping a form whose rows
 * depend on the session attribute isSupportOutbound and the request attribute isTask. _jspService
 * writes the fixed markup in order and calls one private method per tag. Each method borrows a
 * handler from a pool created in _jspInit and freed in _jspDestroy, and returns true when the tag
 * ends the page, which makes _jspService return at once. In the browser, a valid form is posted
 * into a hidden iframe while a timer polls the export status, or a mail window is opened with the
 * same choices.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.report;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.TagHandlerPool;

/** 系统性报表查询页面 */
public final class systemReportForm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by every instance of the page. _jspService gets a page context from it for each request
   * and hands that context back in its finally block, and _jsp_getExpressionFactory reaches the
   * application's expression factory through it.
   */
  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  /**
   * Maps each file whose content is built into this page to a stamp the container compares against
   * that file, so a change to the included form fragment is noticed. getDependants returns this
   * same map.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1, because exactly one entry is put in below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The fragment path here is the one whose markup _jspService writes inside the panel body,
    // from the nested html element to its closing tag.
    _jspx_dependants.put("/WEB-INF/pages/vsm/atic/page/report/systemReportFormCommon.jsp", Long.valueOf(1550540347462L));
  }

  /**
   * One pool per distinct pairing of tag class and attribute set. A handler is handed back only to
   * tags that set the same attributes, so tags of one kind share a pool only when they set the
   * same attributes. That is why the month label and the three bold labels use two different label
   * pools.
   */
  private TagHandlerPool _jspx_tagPool_sweb_head_extend;
  /**
   * Shared by the three URL tags: the two script sources in the outer head and the one in the
   * panel body.
   */
  private TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  /**
   * Shared by all forty-four s:text tags, s_text_0 to s_text_43. Each method returns its handler
   * before the next tag starts, so one request normally reuses the same few handlers.
   */
  private TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  /**
   * Used only by the panel that wraps the whole form.
   */
  private TagHandlerPool _jspx_tagPool_sweb_panel_cssStyle;
  /**
   * Used by the direction combo box, which is written only when the session marks outbound
   * support.
   */
  private TagHandlerPool _jspx_tagPool_sweb_comboBox_value_simpleData_oncmbselect_name_items;
  /**
   * Used by the device combo box, which _jspService writes on every request.
   */
  private TagHandlerPool _jspx_tagPool_sweb_comboBox_value_valueField_simpleData_oncmbselect_name_items_displayField_combValue_combName;
  /**
   * Shared by the three date fields: startTime, endTime and scheduleTime.
   */
  private TagHandlerPool _jspx_tagPool_sweb_date_dateFormat_id_blankText_name_validator_hasTime;
  /**
   * Used by the schedule type combo box, whose selected value toClickSchedule reads by name.
   */
  private TagHandlerPool _jspx_tagPool_sweb_comboBox_valueField_simpleData_oncmbselect_name_items_displayField_combValue_combName_id_nobody;
  /**
   * Used by the isSchedule radio group, the only radio group here with onclick and onkeydown
   * handlers.
   */
  private TagHandlerPool _jspx_tagPool_sweb_radioGroup_value_tableLayout_name_list_listValue_listKey_id_nobody_onclick_onkeydown;
  /**
   * Used by the year combo box inside year_div.
   */
  private TagHandlerPool _jspx_tagPool_sweb_comboBox_valueField_simpleData_name_items_displayField_combValue_combName_id_readonly_nobody;
  /**
   * Used by the month combo box inside month_div, which has no body.
   */
  private TagHandlerPool _jspx_tagPool_sweb_comboBox_cssStyle_items_displayField_combValue_combName_valueField;
  /**
   * Used by the month label next to the month combo; it sets only a value.
   */
  private TagHandlerPool _jspx_tagPool_sweb_label_value_cssStyle_nobody;
  /**
   * Used by the formTypeInteger radio group, which has no event handlers.
   */
  private TagHandlerPool _jspx_tagPool_sweb_radioGroup_value_tableLayout_name_list_listValue_listKey_id_nobody_1;
  /**
   * Shared by the four TopN count fields. All four set the same attributes: value 10, range 1 to
   * 50, at most two characters.
   */
  private TagHandlerPool _jspx_tagPool_sweb_numberField_value_minValue_numErrText_name_maxValue_id_maxlength_nobody;
  /**
   * Used by the e-mail address field of the isTask "1" table.
   */
  private TagHandlerPool _jspx_tagPool_sweb_textField_width_validator_name_maxlength_maxLengthText_id_nobody;
  /**
   * Shared by the three hidden inputs that set a value: synthesisReportType, topNValues and
   * reportIds.
   */
  private TagHandlerPool _jspx_tagPool_s_hidden_value_name_id_nobody;
  /**
   * Used by the useReportType hidden input, which sets no value.
   */
  private TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  /**
   * Shared by the three bold remark labels above the buttons.
   */
  private TagHandlerPool _jspx_tagPool_sweb_label_value_cssStyle_nobody_1;
  /**
   * Shared by the confirm and send-mail buttons, both of which set needAuth.
   */
  private TagHandlerPool _jspx_tagPool_sweb_button_value_onclick_type_needAuth_id_nobody;
  /**
   * Used by the reset button, the only button without needAuth.
   */
  private TagHandlerPool _jspx_tagPool_sweb_button_value_onclick_type_id_nobody;

  /**
   * Built lazily on first use. Declaring it volatile lets the double-checked locking in the getter
   * hand other request threads a fully built object.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Lazily built and volatile for the same reason as the expression factory. The finally block of
   * every tag method reads it through _jsp_getInstanceManager.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Lets the container find the included fragment listed above; the map itself is returned, not a
   * copy.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the application's expression factory, creating it on the first call. Double-checked
   * locking keeps later calls lock-free.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // Fast path: once the field is set, no lock is taken.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // Checked again under the lock, so two threads that both saw null do not each build a
        // factory.
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Returns the instance manager, creating it on first use. Every tag method's finally block calls
   * this, so the first released tag triggers creation.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        // Same second check under the lock as in the expression factory getter.
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Runs once, before the first request. Every tag method calls get on one of these twenty fields,
   * so serving a request before this ran would fail on a null pool. All twenty read the same
   * servlet config.
   */
  public void _jspInit() {
    _jspx_tagPool_sweb_head_extend = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_panel_cssStyle = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_comboBox_value_simpleData_oncmbselect_name_items = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_comboBox_value_valueField_simpleData_oncmbselect_name_items_displayField_combValue_combName = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_date_dateFormat_id_blankText_name_validator_hasTime = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_comboBox_valueField_simpleData_oncmbselect_name_items_displayField_combValue_combName_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_radioGroup_value_tableLayout_name_list_listValue_listKey_id_nobody_onclick_onkeydown = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_comboBox_valueField_simpleData_name_items_displayField_combValue_combName_id_readonly_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_comboBox_cssStyle_items_displayField_combValue_combName_valueField = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_label_value_cssStyle_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_radioGroup_value_tableLayout_name_list_listValue_listKey_id_nobody_1 = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_numberField_value_minValue_numErrText_name_maxValue_id_maxlength_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_textField_width_validator_name_maxlength_maxLengthText_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_value_name_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_label_value_cssStyle_nobody_1 = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_button_value_onclick_type_needAuth_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sweb_button_value_onclick_type_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the handlers cached in all twenty pools when the page leaves service. No request may run
   * afterwards, because the fields still point at the released pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_sweb_head_extend.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_sweb_panel_cssStyle.release();
    _jspx_tagPool_sweb_comboBox_value_simpleData_oncmbselect_name_items.release();
    _jspx_tagPool_sweb_comboBox_value_valueField_simpleData_oncmbselect_name_items_displayField_combValue_combName.release();
    _jspx_tagPool_sweb_date_dateFormat_id_blankText_name_validator_hasTime.release();
    _jspx_tagPool_sweb_comboBox_valueField_simpleData_oncmbselect_name_items_displayField_combValue_combName_id_nobody.release();
    _jspx_tagPool_sweb_radioGroup_value_tableLayout_name_list_listValue_listKey_id_nobody_onclick_onkeydown.release();
    _jspx_tagPool_sweb_comboBox_valueField_simpleData_name_items_displayField_combValue_combName_id_readonly_nobody.release();
    _jspx_tagPool_sweb_comboBox_cssStyle_items_displayField_combValue_combName_valueField.release();
    _jspx_tagPool_sweb_label_value_cssStyle_nobody.release();
    _jspx_tagPool_sweb_radioGroup_value_tableLayout_name_list_listValue_listKey_id_nobody_1.release();
    _jspx_tagPool_sweb_numberField_value_minValue_numErrText_name_maxValue_id_maxlength_nobody.release();
    _jspx_tagPool_sweb_textField_width_validator_name_maxlength_maxLengthText_id_nobody.release();
    _jspx_tagPool_s_hidden_value_name_id_nobody.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_sweb_label_value_cssStyle_nobody_1.release();
    _jspx_tagPool_sweb_button_value_onclick_type_needAuth_id_nobody.release();
    _jspx_tagPool_sweb_button_value_onclick_type_id_nobody.release();
  }

  /**
   * Renders one request. Fixed markup is written in document order, and each tag is run by its own
   * method; rendering stops at the first method that returns true. The panel is run inline because
   * its body, the whole form, may be buffered. Anything thrown ends up in the catch, which passes
   * it to the page context's error handling. The finally block always returns the page context,
   * even after the early returns.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    // The page object is this servlet instance itself.
    final java.lang.Object page = this;
    // Keeps the writer as first obtained. out may later be swapped for the panel's body buffer,
    // and the catch block needs the real response writer to flush or clear it.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Stays null if getPageContext throws; both the catch and the finally blocks allow for that.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Must come before getPageContext obtains the writer: the servlet API ignores a charset set
      // once the writer exists, and the message texts written below need UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page, a session is required, an 8192-character buffer, and auto-flush
      // on. A page larger than the buffer is therefore sent in parts, and once the first part goes
      // out the buffer can no longer be cleared.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the session argument above is true, a session exists from here on. The
      // isSupportOutbound check later reads it through request.getSession().
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Remembered before any tag can push a body buffer, so the catch block below still has the
      // response writer.
      _jspx_out = out;
      // Starts the outer document head. A true return from any tag method means the tag ended the
      // page: rendering stops here, and the finally block still releases the page context.
      out.write("\r\n\r\n\r\n\r\n<html>\r\n    <head>\r\n    ");
      if (_jspx_meth_sweb_head_0(_jspx_page_context))
        return;
      out.write("\r\n    <script type=\"text/javascript\"\r\n\t\t\tsrc=\"");
      // The URL tag's output fills the src attribute between the quotes just written. The two
      // scripts load in this order, before the inline script that follows.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\" ></script>\r\n\t<script type=\"text/javascript\"\r\n\t\t\tsrc=\"");
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      // From here on, each message tag writes its text between the single quotes of a JavaScript
      // string. A message must contain no single quote or line break, or the inline script stops
      // parsing. This first one fills ALL_DEVICE_CLEAN.
      out.write("\" ></script>\r\n\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n    <script type=\"text/javascript\">\r\n    \tvar ALL_DEVICE_CLEAN = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\t\r\n    \tvar ALL_DEVICE = '");
      // Fills ALL_DEVICE.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\t  \t\r\n    \tvar TIPS_WINDOW_TITLE = '");
      // TIPS_WINDOW_TITLE is the title of every alert raised by the inline checks.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n    \tvar REPORT_TOPN_RANGE = '");
      // Fills REPORT_TOPN_RANGE.
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n    \tvar NO_REPORT_SELECTED = '");
      // Fills NO_REPORT_SELECTED.
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n    \tvar NO_TIME_SELECTED = '");
      // Fills NO_TIME_SELECTED.
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\r\n    \tvar TIME_INVAIL = '");
      // TIME_INVAIL is shown when validateStartDate or validateEndDate returns anything other than
      // the boolean true. The check uses !==, so a truthy string also counts as a failure.
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\r\n    \tvar DataRangeWrongTip = '");
      // DataRangeWrongTip is shown when validateDataRange returns a falsy value; it runs only
      // after the date and time checks pass.
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\r\n    \tvar STARTTIME_LESS_ENDTIME = '");
      // Fills STARTTIME_LESS_ENDTIME.
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\r\n    \tvar START_TIIME_BLANCK = '");
      // START_TIIME_BLANCK and END_TIIME_BLANCK are the alerts for an empty startTime or endTime.
      // Start is checked first, so when both are empty only the start alert appears.
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("';\r\n    \tvar END_TIIME_BLANCK = '");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("';\r\n    \tvar SEND_EMAIL = '");
      // SEND_EMAIL is the title of the mail window that sendEmail4ReportFile opens.
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      // systemTopNValues and systemReportIds are page-wide strings. checkQueryCondition empties
      // both on every run, and submitForm copies them into the hidden topNValues and reportIds
      // inputs just before submitting. sendEmail4ReportFile appends them to
      // sendEmail4ReportFileInit.do as query parameters, together with reportType=system and the
      // checked formTypeInteger and isSchedule values, and opens that address in a 550 by 350
      // frame window.
      out.write("';\r\n    \tvar systemTopNValues = \"\";\r\n\t\tvar systemReportIds = \"\";\t \r\n    \tvar TopNMsg = '");
      // TopNMsg is the alert shown when any of the four TopN counts is not a positive whole
      // number.
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      // checkNum requires each TopN field to be above 0 and to have no '.' part: '10' passes,
      // while '0', '2.5' and an empty field fail, since '' > 0 is false. It then calls submitForm;
      // checkSendEmail4ReportFile runs the same check and calls sendEmail4ReportFile. Both then
      // run checkQueryCondition and post the systemDeviceName combo value to
      // checkCollectorStatus.do, and only the reply text success lets them go on. submitForm then
      // submits into hidden_frame and polls the export status every 2000 ms, synchronously with a
      // 240000 ms timeout, until it reads finished or exportError.
      out.write("';\r\n    \t\r\n\t\tfunction submitForm() \r\n\t\t{\t\r\n\t\t\tif(checkQueryCondition())\r\n\t\t\t{\t\r\n\t\t      \tLegoTag.Ajax.request({\r\n\t\t\t       \tmethod : 'post',\r\n\t\t\t       \turl : WEB_ROOT_ABS_PATH + '/atic/report/checkCollectorStatus.do',//调用的action\r\n\t\t\t       \tparams : {\r\n\t\t\t       \t\tcheckStatusDeviceId:LegoTag.getCombValue(\"systemDeviceName\")\r\n\t\t\t    \t},\r\n\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\treturn false;\r\n\t\t\t\t\t},\r\n\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\tstr = response.responseText;\r\n\t        \t\t\tif (str == \"success\")\r\n\t        \t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\tExt.getDom('topNValues').value = systemTopNValues;\r\n\t\t\t    \t\t\tExt.getDom('reportIds').value = systemReportIds;\r\n\t\t\t    \t\t\tExt.getDom(\"systemReportForm\").submit();\r\n\t\t\t\t\t\t\tvar runner = window.setInterval(function()\r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tvar urlStatus = WEB_ROOT_ABS_PATH + \"/atic/report/ajaxReportExportStatus.do\";\r\n\t\t\t\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\t\t\turl:urlStatus,\r\n\t\t\t\t\t\t\t\t\tsync:true,\r\n\t\t\t\t\t\t\t\t\ttimeout:240000,\r\n\t\t\t\t\t\t\t\t\tsuccess : function(response) {\r\n\t\t\t\t\t\t\t\t\t\t if(response.responseText == \"finished\" || response.responseText == \"exportError\"){\r\n\t\t\t\t\t\t\t\t\t\t\t window.clearInterval(runner);\r\n\t\t\t\t\t\t\t\t\t\t\t LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t\t\t }\r\n\t\t\t\t\t\t\t\t    },\r\n\t\t\t\t\t\t\t\t    failure : function(){\r\n\t\t\t\t\t\t\t\t    \twindow.clearInterval(runner);\r\n\t\t\t\t\t\t\t\t    \tLegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t    \tExt.MessageBox.alert('error');\r\n\t\t\t\t\t\t\t\t    } \r\n\t\t\t\t\t\t\t\t  })\r\n\t\t\t\t\t\t\t},2000);\r\n\t\t\t    \t\t}\r\n\t\t\t\t\t}\r\n\t\t\t    });\t\r\n\t\t\t}   \t\t\t\t\t\r\n\t\t}\r\n\t\tfunction checkQueryCondition()\r\n\t\t{\r\n\t\t\tsystemTopNValues = \"\";\t\r\n\t\t\tsystemReportIds = \"\";\r\n\t\t\tif(Ext.getDom('startTime').value == \"\") \r\n\t\t\t{\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE,START_TIIME_BLANCK);\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t\t\tif(Ext.getDom('endTime').value == \"\") \r\n\t\t\t{\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE,END_TIIME_BLANCK);\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t\t\tif(validateStartDate()!==true || validateEndDate()!==true)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE,TIME_INVAIL);\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t\t\tif(!validateTime()) \r\n\t\t\t{\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t\t\tif(!validateDataRange())\r\n\t\t\t{\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE,DataRangeWrongTip);\r\n\t\t\t\treturn false;\r\n\t\t\t}\t\r\n\t\t\tif(checkSystemReportIds())\r\n\t\t\t{\r\n\t\t\t\treturn true;\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t\t}\r\n\t\tfunction sendEmail4ReportFile() \r\n\t\t{\r\n\t\t\tif(checkQueryCondition())\r\n\t\t\t{\t\r\n\t\t      \tLegoTag.Ajax.request({\r\n\t\t\t       \tmethod : 'post',\r\n\t\t\t       \turl : WEB_ROOT_ABS_PATH + '/atic/report/checkCollectorStatus.do',//调用的action\r\n\t\t\t       \tparams : {\r\n\t\t\t       \t\tcheckStatusDeviceId:LegoTag.getCombValue(\"systemDeviceName\")\r\n\t\t\t    \t},\r\n\t\t\t\t\tfailure : function() {\r\n\t\t\t\t\t\treturn false;\r\n\t\t\t\t\t},\r\n\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\tstr = response.responseText;\r\n\t        \t\t\tif (str == \"success\")\r\n\t        \t\t\t{\r\n\t        \t\t\t\tvar formTypeInteger = LegoTag.getRdiCheckedValue(\"formTypeInteger\").value;\r\n\t\t\t\t\t\t\tvar isSchedule = LegoTag.getRdiCheckedValue(\"isSchedule\").value;\r\n\t\t\t\t\t\t\tvar topNValues = systemTopNValues;\r\n\t\t\t\t\t\t\tvar reportIds = systemReportIds;\r\n\t\t\t\t\t\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/report/sendEmail4ReportFileInit.do?reportType=system&formTypeInteger=\" + formTypeInteger + \"&isSchedule=\" + isSchedule + \"&topNValues=\" + topNValues + \"&reportIds=\" + reportIds;\r\n\t\t\t\t\t\t\tLegoTag.frameWindow(url, \"sendEmail\", \"title=\"+SEND_EMAIL+\",height=350, width=550\", false);\r\n\t        \t\t\t}\r\n\t\t\t\t\t}\r\n\t\t\t    });\t\r\n\t\t\t} \r\n\t\t}\r\n\t\tfunction checkNum(){\r\n\t\t\tvar systemAttackTrendCountNum = document.getElementById(\"systemAttackTrendCountNum\").value;\r\n\t\t\tvar isNum1=(systemAttackTrendCountNum > 0 && String(systemAttackTrendCountNum).split('.')[1] == undefined);\r\n\t\t\tvar systemAttackEventTopNNum = document.getElementById(\"systemAttackEventTopNNum\").value;\r\n\t\t\tvar isNum2=(systemAttackEventTopNNum > 0 && String(systemAttackEventTopNNum).split('.')[1] == undefined);\r\n\t\t\tvar systemFlowTopNNum = document.getElementById(\"systemFlowTopNNum\").value;\r\n\t\t\tvar isNum3=(systemFlowTopNNum > 0 && String(systemFlowTopNNum).split('.')[1] == undefined);\r\n\t\t\tvar systemIpLocationTopNNum = document.getElementById(\"systemIpLocationTopNNum\").value;\r\n\t\t\tvar isNum4=(systemIpLocationTopNNum > 0 && String(systemIpLocationTopNNum).split('.')[1] == undefined);\r\n\t\t\tif(!isNum1){\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, TopNMsg);\r\n\t\t\t\treturn false;\r\n\t\t\t}else if(!isNum2){\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, TopNMsg);\r\n\t\t\t\treturn false;\r\n\t\t\t}else if(!isNum3){\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, TopNMsg);\r\n\t\t\t\treturn false;\r\n\t\t\t}else if(!isNum4){\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, TopNMsg);\r\n\t\t\t\treturn false;\r\n\t\t\t}else{\r\n\t\t\t\tsubmitForm();\r\n\t\t\t}\r\n\t\t}\r\n\t\tfunction checkSendEmail4ReportFile(){\r\n\t\t\tvar systemAttackTrendCountNum = document.getElementById(\"systemAttackTrendCountNum\").value;\r\n\t\t\tvar isNum1=(systemAttackTrendCountNum > 0 && String(systemAttackTrendCountNum).split('.')[1] == undefined);\r\n\t\t\tvar systemAttackEventTopNNum = document.getElementById(\"systemAttackEventTopNNum\").value;\r\n\t\t\tvar isNum2=(systemAttackEventTopNNum > 0 && String(systemAttackEventTopNNum).split('.')[1] == undefined);\r\n\t\t\tvar systemFlowTopNNum = document.getElementById(\"systemFlowTopNNum\").value;\r\n\t\t\tvar isNum3=(systemFlowTopNNum > 0 && String(systemFlowTopNNum).split('.')[1] == undefined);\r\n\t\t\tvar systemIpLocationTopNNum = document.getElementById(\"systemIpLocationTopNNum\").value;\r\n\t\t\tvar isNum4=(systemIpLocationTopNNum > 0 && String(systemIpLocationTopNNum).split('.')[1] == undefined);\r\n\t\t\tif(!isNum1){\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, TopNMsg);\r\n\t\t\t\treturn false;\r\n\t\t\t}else if(!isNum2){\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, TopNMsg);\r\n\t\t\t\treturn false;\r\n\t\t\t}else if(!isNum3){\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, TopNMsg);\r\n\t\t\t\treturn false;\r\n\t\t\t}else if(!isNum4){\r\n\t\t\t\tLegoTag.MessageBox.alert(TIPS_WINDOW_TITLE, TopNMsg);\r\n\t\t\t\treturn false;\r\n\t\t\t}else{\r\n\t\t\t\tsendEmail4ReportFile();\r\n\t\t\t}\r\n\t\t}\r\n    </script>\r\n\t<title></title>\r\n   \t</head>\r\n<body onload=\"load()\">\r\n\t");
      //  lego:panel
      com.hs.lego.ui.tag.PanelTag _jspx_th_sweb_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_sweb_panel_cssStyle.get(com.hs.lego.ui.tag.PanelTag.class);
      // Stays false until the handler is back in its pool. The finally block reads it to choose
      // between leaving the handler pooled and destroying it, which is what happens after an
      // exception or SKIP_PAGE.
      boolean _jspx_th_sweb_panel_0_reused = false;
      try {
        _jspx_th_sweb_panel_0.setPageContext(_jspx_page_context);
        // A top-level tag, so it has no parent. Every tag inside its body receives this handler as
        // its parent.
        _jspx_th_sweb_panel_0.setParent(null);
        _jspx_th_sweb_panel_0.setCssStyle("height:auto;");
        // The start result picks one of three paths: SKIP_BODY leaves out the whole form,
        // EVAL_BODY_INCLUDE writes it straight to the page, and any other value buffers it.
        int _jspx_eval_sweb_panel_0 = _jspx_th_sweb_panel_0.doStartTag();
        if (_jspx_eval_sweb_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_sweb_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // Buffering swaps out for a body buffer. Every write and every child tag until popBody
            // lands in that buffer, and reaches the page only if the panel writes it out.
            out = _jspx_page_context.pushBody();
            _jspx_th_sweb_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            // doInitBody runs once, before the first pass, and only on the buffered path.
            _jspx_th_sweb_panel_0.doInitBody();
          }
          // Each pass writes the complete form. The loop repeats only while doAfterBody returns
          // EVAL_BODY_AGAIN.
          do {
            // The form posts to generalSystemReport4SelectInte.do, relative to the page address,
            // into the hidden_frame iframe written after the panel. The response therefore fills
            // only that invisible frame, and the form stays in view while the poller runs.
            out.write("\r\n\t<form id=\"systemReportForm\" action=\"generalSystemReport4SelectInte.do\" method=\"post\" target=\"hidden_frame\">\r\n\t\t");
            // The included fragment's markup starts here, with its own html and head elements
            // nested inside the panel body. It ends at the closing html written just before the
            // hidden inputs.
            out.write("\r\n\r\n\r\n\r\n<html>\r\n    <head>\r\n    ");
            // Returning here skips the panel's popBody and doEndTag, but the finally blocks still
            // destroy the unpooled panel handler and release the page context.
            if (_jspx_meth_sweb_head_1(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n    <script type=\"text/javascript\" src=\"");
            // Loads the same systemReportFormCommon.js path that the outer head loads, with the
            // panel as the URL tag's parent.
            if (_jspx_meth_s_url_2(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            // setScheduleType reads the checked isSchedule radio. "0" hides scheduleTypeTr and
            // shows startAndEndTime, "1" does the reverse, and any other value changes nothing.
            // toClickSchedule overwrites its argument with the value of the input named
            // taskScheduleForm.schedule. A value of 1 or 2 shows day_div only, 3 shows month_div
            // and year_div, and 4 shows year_div only.
            out.write("\" ></script>\r\n\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n\t<title></title>\r\n\t<script type=\"text/javascript\">\r\n\t\r\n\tfunction setScheduleType(){\r\n\t     var value  = LegoTag.getRdiCheckedValue(\"isSchedule\").value;\r\n\t     if(value ==\"0\")\r\n\t     {\r\n\t       document.getElementById(\"scheduleTypeTr\").style.display=  \"none\" ;  \r\n\t       document.getElementById(\"startAndEndTime\").style.display=  \"\" ;   \r\n\t     }if(value ==\"1\"){\r\n\t      \tdocument.getElementById(\"scheduleTypeTr\").style.display=  \"\" ;  \r\n\t       document.getElementById(\"startAndEndTime\").style.display=  \"none\" ;  \r\n\t     } \r\n\t}\r\n\tfunction toClickSchedule(scheduleValue)\r\n\t{\r\n\t\tscheduleValue = document.getElementsByName('taskScheduleForm.schedule')[0].value;\r\n\t\tif (scheduleValue == 1 || scheduleValue == 2)\r\n\t\t{\r\n\t\t\tdocument.getElementById(\"month_div\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"year_div\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"day_div\").style.display = \"block\";\r\n\t\t}\r\n\t\telse if (scheduleValue == 3)\r\n");
            out.write("\t\t{\r\n\t\t\tdocument.getElementById(\"month_div\").style.display = \"block\";\r\n\t\t\tdocument.getElementById(\"year_div\").style.display = \"block\";\r\n\t\t\tdocument.getElementById(\"day_div\").style.display = \"none\";\r\n\t\t}\r\n\t\telse if (scheduleValue == 4)\r\n\t\t{\r\n\t\t\tdocument.getElementById(\"month_div\").style.display = \"none\";\r\n\t\t\tdocument.getElementById(\"year_div\").style.display = \"block\";\r\n\t\t\tdocument.getElementById(\"day_div\").style.display = \"none\";\r\n\t\t}\r\n\t}\r\n\tfunction checkSystemEmailInfo()\r\n\t{\r\n        var email = jQuery(\"#systemEmailInfo\");      \r\n        var emailRegex = /^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$/;\r\n   \t\tvar emailArray = new Array(); \r\n        if(email.val().trim() != \"\")\r\n        {\r\n\t       \temailArray = email.val().trim().split(\";\"); \r\n\t   \t\tfor (i=0; i < emailArray.length; i++ )   \r\n\t   \t    {   \r\n\t   \t\t\tif(!emailRegex.test(emailArray[i])) \r\n\t   \t\t\t{\r\n\t   \t\t\t\tvar ts = \"");
            // The message lands between the double quotes of var ts, so it must contain no double
            // quote.
            if (_jspx_meth_s_text_13(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\";\r\n\t\t\t\t\t\treturn ts;\r\n\t   \t        }\r\n\t   \t    }\r\n        }\r\n \t\treturn true;\r\n\t}\r\n</script>\r\n   \t</head>\r\n<body>\r\n\t    <table class=\"tag-form-table\">\r\n\t       \t");
            // Only a Boolean TRUE stored in the session matches: equals(true) boxes the literal,
            // so the String "true" does not show the direction row. The attribute must be present,
            // because calling equals on a missing value throws, and the catch block sends that to
            // the page's error handling.
            if (request.getSession().getAttribute("isSupportOutbound").equals(true)) {
              // Direction row: a label, a colon and the inbound/outbound combo box.
              out.write("\r\n\t        <tr>\r\n\t            <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\r\n\t            \t");
              if (_jspx_meth_s_text_14(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t            \t");
              if (_jspx_meth_s_text_15(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t            </td>\r\n\t            <td colspan=\"3\">\r\n\t            \t");
              if (_jspx_meth_sweb_comboBox_0(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write(" \r\n\t            </td>\r\n\t\t\t</tr>\r\n\t\t\t");
            }
            // Device row, written on every request. The inline script reads its combo by the id
            // systemDeviceName.
            out.write("\r\n\t        <tr>\r\n\t            <td class=\"t-f-label\" width=\"95px\" height=\"25px\">\r\n\t            \t");
            if (_jspx_meth_s_text_16(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t            \t");
            if (_jspx_meth_s_text_17(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t            </td>\r\n\t            <td colspan=\"3\">\r\n\t                ");
            if (_jspx_meth_sweb_comboBox_1(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t            </td>\r\n\t\t\t</tr>\r\n\t\t\t");
            // Compared as a String, so only "0" writes the schedule, time range, schedule type and
            // file format rows; an Integer 0 would not match. The request must carry isTask, since
            // equals is called on it directly.
            if (request.getAttribute("isTask").equals("0")) {
              // scheduleSelectTr starts hidden. setScheduleType switches only startAndEndTime and
              // scheduleTypeTr, so nothing in the inline script shows this row.
              out.write("\r\n\t        <tr id=\"scheduleSelectTr\" style=\"display:none\">\r\n\t\t\t\t<td height=\"25px\" class=\"t-f-label\">\r\n\t\t\t\t\t");
              if (_jspx_meth_s_text_18(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t\t\t\t\t");
              if (_jspx_meth_s_text_19(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t\t\t\t\t<span class=\"rendar-star\" style=\"margin-left:0px;font-weight:normal;\">*</span>\r\n\t\t\t\t</td>\r\n\t\t\t\t<td colspan=\"3\">\r\n\t\t\t\t\t\t");
              // The isSchedule radios. sendEmail4ReportFile reads the checked one through
              // LegoTag.getRdiCheckedValue.
              if (_jspx_meth_sweb_radioGroup_0(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              // startAndEndTime holds the startTime and endTime fields, whose emptiness
              // checkQueryCondition tests first.
              out.write("\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t        <tr id=\"startAndEndTime\">\r\n\t        \t<td height=\"25px\" class=\"t-f-label\">\r\n\t            \t");
              if (_jspx_meth_s_text_20(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t               \t");
              if (_jspx_meth_s_text_21(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t            </td>\r\n\t            <td width=\"160px\">\r\n\t                ");
              if (_jspx_meth_sweb_date_0(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t            </td>\r\n\t            <td width=\"20px\">\r\n\t            \t");
              // Text placed between the two date fields.
              if (_jspx_meth_s_text_22(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t            </td>\r\n\t            <td>\r\n\t                 ");
              if (_jspx_meth_sweb_date_1(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              // scheduleTypeTr starts hidden. Inside it, day_div starts visible while year_div and
              // month_div start hidden, which matches toClickSchedule's case for schedule 1 or 2.
              out.write("\r\n\t            </td>\r\n\t\t\t</tr>\r\n\t\t\t<tr id=\"scheduleTypeTr\" style=\"display:none\">\r\n\t\t\t\t<td height=\"25px\" class=\"t-f-label\">\r\n\t\t\t\t\t");
              if (_jspx_meth_s_text_23(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t\t\t\t\t");
              if (_jspx_meth_s_text_24(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t<td width=\"160px\">\r\n\t\t\t\t\t");
              if (_jspx_meth_sweb_comboBox_2(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t<td width=\"20px\">\r\n\t            \t\r\n\t            </td>\r\n\t\t\t\t<td>\r\n\t                 <div id=\"day_div\" style=\"float: left;\">\r\n\t\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\">\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t                 ");
              // The date-only scheduleTime field inside day_div.
              if (_jspx_meth_sweb_date_2(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t\t\t\t\t\t            </td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t</table>\r\n\t\t\t\t\t</div>\r\n\t\t\t\t\t<div id=\"year_div\" style=\"float: left; display: none\">\r\n\t\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\">\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td>\r\n\t                 \t\t\t\t");
              // The year combo inside year_div, which starts hidden.
              if (_jspx_meth_sweb_comboBox_3(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t</table>\r\n\t\t\t\t\t</div>\r\n\t\t\t\t\t<div id=\"month_div\" style=\"float: left; display: none\">\r\n\t\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\">\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t");
              // The month combo and its month label inside month_div, which also starts hidden.
              if (_jspx_meth_sweb_comboBox_4(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t\t\t    \t\t\t\t</td>\r\n\t\t\t    \t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t");
              if (_jspx_meth_sweb_label_0(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t</table>\r\n\t\t\t\t\t</div>\r\n\t            </td>\r\n\t\t\t</tr>\t\t\t\r\n\t        <tr>\r\n\t        \t<td height=\"25px\" class=\"t-f-label\" >      \t\r\n\t        \t\t");
              // Report file format row. The checked formTypeInteger radio goes into the send-mail
              // address.
              if (_jspx_meth_s_text_25(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t        \t\t");
              if (_jspx_meth_s_text_26(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t        \t\t<span class=\"rendar-star\" style=\"margin-left:0px;font-weight:normal;\">*</span>\r\n\t        \t</td>\r\n\t           \t<td colspan=\"3\">\r\n\t\t\t\t\t");
              if (_jspx_meth_sweb_radioGroup_1(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t           \t</td>\r\n\t        </tr>\r\n\t        ");
            }
            // Report choices table, written whatever isTask holds.
            out.write("\r\n\t    </table>\r\n\t    <table class=\"tag-form-table\">\r\n\t        <tr>\r\n\t        \t<td class=\"t-f-label\" style=\"width:95px;vertical-align:top\" rowspan=\"10\" >\r\n\t               ");
            if (_jspx_meth_s_text_27(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t               ");
            if (_jspx_meth_s_text_28(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            // Every report checkbox below is named systemReportIds and has its own value. A plain
            // form post therefore sends one systemReportIds parameter per checked box; checking
            // AttackDisCount and FlowTopN, for example, sends two.
            out.write("\r\n\t               <span class=\"rendar-star\" style=\"margin-left:0px;font-weight:normal;\">*</span>\r\n\t            </td>\r\n\t            <td>\r\n\t            \t<table>\r\n\t                \t<tr>\r\n\t                    \t<td colspan=\"2\" style=\"height:20px\">\r\n\t                            <input type=\"checkbox\" id=\"systemAll\" name=\"systemAll\" onclick=\"checkSystemAll()\">\r\n\t                            ");
            if (_jspx_meth_s_text_29(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t                        </td>\r\n\t                    </tr>\r\n\t                    <tr>\r\n\t                        <td style=\"height:20px\">\r\n\t                            <input type=\"checkbox\" id=\"systemAttackTypeDistribute\" name=\"systemReportIds\" value=\"AttackDisCount\"\r\n\t                            \tonclick=\"systemAttackTypeDistributeClick(this)\">\r\n\t                            ");
            if (_jspx_meth_s_text_30(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t                        </td>\r\n\t                        <td></td>\r\n\t                    </tr>\r\n\t                    <tr>\r\n\t                    \t<td width=\"235px\" style=\"height:20px\">\r\n\t                            <input type=\"checkbox\" id=\"systemFlowCompare\" name=\"systemReportIds\" value=\"FluxCompareBPS\" \r\n\t                            \tonclick=\"systemFlowCompareClick(this)\">\r\n\t                            ");
            if (_jspx_meth_s_text_31(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            // The systemAttackTrend checkbox sits in a div that starts hidden.
            out.write("\r\n\t                        </td>\r\n\t                        <td></td>\r\n\t                    </tr>\t                    \t                    \t\t\t\t\t\t                              \t                         \t\t                  \t                          \t                                                     \t\r\n\t                    <tr>\r\n\t                        <td><div id=\"systemAttackTrendDisplay\" style=\"display:none;height:20px\">\r\n\t                            <input type=\"checkbox\" id=\"systemAttackTrend\" name=\"systemReportIds\" value=\"AttackTrend\"\r\n\t                            \tonclick=\"systemAttackTrendClick(this)\">\r\n\t                            ");
            if (_jspx_meth_s_text_32(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            // AbnormalOrAttackTopN has its own count field, systemAttackTrendCountNum.
            out.write("\r\n\t                            </div>\r\n\t                        </td>    \r\n\t                        <td></td>\r\n\t                    </tr>\t            \t                \r\n\t                    <tr>\r\n\t                        <td style=\"height:20px\">\r\n\t                            <input type=\"checkbox\" id=\"systemAttackTrendCount\" name=\"systemReportIds\" value=\"AbnormalOrAttackTopN\"\r\n\t                            \tonclick=\"systemAttackTrendCountClick(this)\">\r\n\t                            ");
            if (_jspx_meth_s_text_33(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t                        </td>                 \r\n\t                        <td >\r\n\t                        \t");
            // Caption in front of the count field; the four TopN count fields each get one.
            if (_jspx_meth_s_text_34(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t                            ");
            if (_jspx_meth_sweb_numberField_0(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            // systemAttackEventTopN and its count field start hidden. checkNum still reads
            // systemAttackEventTopNNum, which keeps its default 10 and so passes while out of
            // sight.
            out.write(" (1-50)\r\n\t                        </td>\r\n\t                    </tr>\r\n\t                    <tr>\r\n\t                        <td >\r\n\t                        \t<div id=\"systemAttackEventTopNDisplay\" style=\"display:none;height:20px;\">\r\n\t\t                            <input type=\"checkbox\" id=\"systemAttackEventTopN\" name=\"systemReportIds\" value=\"AttackEventTopN\"\r\n\t\t                            \tonclick=\"systemAttackEventTopNClick(this)\">\r\n\t\t                            ");
            if (_jspx_meth_s_text_35(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("   \r\n\t                            </div>                       \t                        \r\n\t                        </td>\r\n\t                        <td>\r\n\t                       \t\t<div id=\"systemAttackEventTopNNumDisplay\" style=\"display:none;\">\r\n\t\t                        \t");
            if (_jspx_meth_s_text_36(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t                            ");
            if (_jspx_meth_sweb_numberField_1(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            // FlowTopN with its count field systemFlowTopNNum.
            out.write(" (1-50)\r\n\t                            </div>  \t\r\n\t                        </td>  \r\n\t                    </tr>\r\n\t                    <tr>\r\n\t                        <td style=\"height:20px\">\r\n\t                            <input type=\"checkbox\" id=\"systemFlowTopN\" name=\"systemReportIds\" value=\"FlowTopN\"\r\n\t                            \tonclick=\"systemFlowTopNClick(this)\">\r\n\t                            ");
            if (_jspx_meth_s_text_37(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t                        </td>\t              \r\n\t                        <td >\r\n\t                        \t");
            if (_jspx_meth_s_text_38(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t                            ");
            if (_jspx_meth_sweb_numberField_2(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            // ConnCompare has no count field, so checkNum does not concern it.
            out.write(" (1-50)\r\n\t                        </td>   \r\n\t                    </tr> \r\n\t                     <tr>\r\n\t                        <td >\r\n\t                        \t<div id=\"systemConnCompareDisplay\" style=\"height:20px\">\r\n\t                            <input type=\"checkbox\" id=\"systemConnCompare\" name=\"systemReportIds\" value=\"ConnCompare\"\r\n\t                            \tonclick=\"systemConnCompareClick(this)\">\r\n\t                            ");
            if (_jspx_meth_s_text_39(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            // IpLocationTopN with its count field systemIpLocationTopNNum.
            out.write("\r\n\t                            </div>\r\n\t                        </td>\r\n\t                        <td></td>\r\n\t                    </tr>\r\n\t                    <tr>\r\n\t                        <td style=\"height:20px\">\r\n\t                            <input type=\"checkbox\" id=\"systemAIpLocationTopN\" name=\"systemReportIds\" value=\"IpLocationTopN\"\r\n\t                            \tonclick=\"systemAIpLocationTopNClick(this)\">\r\n\t                            ");
            if (_jspx_meth_s_text_40(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t                        </td>\r\n\t                        <td >\r\n\t                        \t");
            if (_jspx_meth_s_text_41(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t                            ");
            if (_jspx_meth_sweb_numberField_3(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write(" (1-50)\r\n\t                        </td>\r\n\t                    </tr>\r\n\t                </table>\r\n\t            </td>\r\n\t        </tr>\r\n\t    </table>\r\n\t    ");
            // Only "1" writes the e-mail table. As with "0" above, the value must be the String
            // form.
            if (request.getAttribute("isTask").equals("1")) {
              out.write("\r\n\t    <table class=\"tag-form-table\">\r\n\t        <tr>\r\n\t            <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\r\n\t            \tEmail&nbsp;&nbsp;");
              if (_jspx_meth_s_text_42(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n\t            </td>\r\n\t            <td colspan=\"3\">\r\n                    ");
              // The systemEmailInfo field, checked by checkSystemEmailInfo from the fragment's
              // script.
              if (_jspx_meth_sweb_textField_0(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n                </td>\r\n            </tr>\r\n            <tr>\r\n                <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\r\n\t            </td>\r\n\t            <td colspan=\"3\">\r\n                    ");
              if (_jspx_meth_s_text_43(_jspx_th_sweb_panel_0, _jspx_page_context))
                return;
              out.write("\r\n                </td>\r\n           \t</tr>\r\n\t    </table>\r\n\t    ");
            }
            // Closes the fragment's html element. The form's hidden inputs and buttons follow,
            // still inside the panel body.
            out.write(" \r\n</body>\r\n</html>\r\n");
            out.write("\r\n\t\t");
            // synthesisReportType always posts system.
            if (_jspx_meth_s_hidden_0(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t");
            // topNValues and reportIds start empty; submitForm fills them from the page-wide
            // strings just before it submits.
            if (_jspx_meth_s_hidden_1(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t");
            if (_jspx_meth_s_hidden_2(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t");
            // useReportType sets no value.
            if (_jspx_meth_s_hidden_3(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t<input type=\"hidden\" name=\"cfNameHF\" value=\"");
            // Writes the session value CFNMAE_S into the value attribute of cfNameHF, so the form
            // posts it back. JspWriter.print writes String.valueOf of the value, so a missing
            // attribute posts the text null.
            out.print( request.getSession().getAttribute("CFNMAE_S") );
            out.write("\" />\r\n\t\t <table>\r\n\t\t   <tr>\r\n\t\t    <td class=\"t-f-label\" style=\"padding-left:20\">\r\n\t\t       ");
            // Remark row: a bold explanation label and a colon, with the bold remark text in the
            // next cell.
            if (_jspx_meth_sweb_label_1(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t        ");
            if (_jspx_meth_sweb_label_2(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t     </td>\r\n\t\t     <td >\r\n\t\t     ");
            if (_jspx_meth_sweb_label_3(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t     </td>\r\n\t\t   </tr>\r\n\t\t  </table>\r\n\t\t<table>\r\n\t        <tr> \r\n\t        \t<td width=\"115px\"></td>\r\n\t\t\t\t<td>\r\n\t\t\t\t");
            // Confirm button; its click runs checkNum, which leads to submitForm.
            if (_jspx_meth_sweb_button_0(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t<td>\r\n\t\t\t\t\t");
            // Reset button; besides the browser's own form reset, its click runs
            // initSystemReport().
            if (_jspx_meth_sweb_button_1(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t<td>\r\n\t\t\t\t\t");
            // Send-mail button; its click runs checkSendEmail4ReportFile.
            if (_jspx_meth_sweb_button_2(_jspx_th_sweb_panel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t</table>\t   \r\n    </form>\r\n    ");
            // Runs after each complete pass of the form body.
            int evalDoAfterBody = _jspx_th_sweb_panel_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // Pairs with the earlier pushBody on the buffered path. Without it, the iframe and
          // closing tags written later would go into the panel's buffer instead of the page.
          if (_jspx_eval_sweb_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // A SKIP_PAGE from the panel ends the response. The handler is not pooled, so the finally
        // block destroys it.
        if (_jspx_th_sweb_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // Only a normal end returns the panel handler to its pool, for the next request to reuse.
        _jspx_tagPool_sweb_panel_cssStyle.reuse(_jspx_th_sweb_panel_0);
        _jspx_th_sweb_panel_0_reused = true;
      } finally {
        // When the flag is still false, after an exception or SKIP_PAGE, the handler is released
        // and destroyed through the instance manager instead of being kept.
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_panel_0, _jsp_getInstanceManager(), _jspx_th_sweb_panel_0_reused);
      }
      // The iframe named hidden_frame is the form's target, which keeps the submit response out of
      // view.
      out.write("\r\n    <iframe name='hidden_frame' id=\"hidden_frame\" style=\"display:none\" >\r\n\t</iframe> \r\n</body>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is a normal stop and is left unhandled; every other throwable goes on to
      // the error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero-sized buffer holds nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once headers are sent, the buffered part is flushed; otherwise the buffer is
            // cleared, so the error output starts without half a form.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Without a page context, for instance when getPageContext itself threw, the throwable is
        // wrapped in a ServletException for the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns and the catch.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the outer head tag, with extend set to all and no parent, and reports whether the rest of
   * the page must be skipped. Every tag method follows the same steps: borrow a handler from its
   * pool, set the page context, parent and attributes, run doStartTag and doEndTag, and return the
   * handler to the pool unless doEndTag asked for SKIP_PAGE. The finally block then releases the
   * handler, destroying it if it never went back.
   */
  private boolean _jspx_meth_sweb_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_sweb_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_sweb_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // False until reuse succeeds. The finally block relies on it to destroy a handler that is
    // still checked out.
    boolean _jspx_th_sweb_head_0_reused = false;
    try {
      _jspx_th_sweb_head_0.setPageContext(_jspx_page_context);
      // No parent, because the outer head sits outside the panel.
      _jspx_th_sweb_head_0.setParent(null);
      // The single attribute this tag gets here.
      _jspx_th_sweb_head_0.setExtend("all");
      int _jspx_eval_sweb_head_0 = _jspx_th_sweb_head_0.doStartTag();
      // Only doEndTag's result matters here: SKIP_PAGE makes the method return true, and
      // _jspService stops.
      if (_jspx_th_sweb_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end.
      _jspx_tagPool_sweb_head_extend.reuse(_jspx_th_sweb_head_0);
      _jspx_th_sweb_head_0_reused = true;
    } finally {
      // Runs even when doEndTag threw, so a pooled handler is never lost and a failed one is never
      // kept.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_head_0, _jsp_getInstanceManager(), _jspx_th_sweb_head_0_reused);
    }
    // False tells _jspService to keep rendering.
    return false;
  }

  /**
   * Writes the resolved address of systemReportFormCommon.js into the first script src of the
   * outer head. The Struts URL tag puts the web application's context path in front of a value
   * that starts with a slash.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/report/systemReportFormCommon.js");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the address of reportFormCommon.js into the second script src, so it loads after
   * systemReportFormCommon.js.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/vsm/atic/resource/libs/report/reportFormCommon.js");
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
   * Looks up atic.analysis.common.netdevice.clean through the Struts text tag and writes the
   * message into the ALL_DEVICE_CLEAN string. The tag sits outside the panel, so it has no parent.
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
      _jspx_th_s_text_0.setName("atic.analysis.common.netdevice.clean");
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
   * Writes the message for ips.analysis.common.netdevice.all into the ALL_DEVICE string; its key
   * prefix differs from the other head messages.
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
      _jspx_th_s_text_1.setName("ips.analysis.common.netdevice.all");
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
   * Writes atic.public.window.title.info into TIPS_WINDOW_TITLE, the title every inline alert
   * uses.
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
      _jspx_th_s_text_2.setName("atic.public.window.title.info");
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
   * Writes atic.report.system.topn.range into REPORT_TOPN_RANGE.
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
      _jspx_th_s_text_3.setName("atic.report.system.topn.range");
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
   * Writes atic.report.system.no.one.selected into NO_REPORT_SELECTED.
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
      _jspx_th_s_text_4.setName("atic.report.system.no.one.selected");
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
   * Writes atic.report.system.no.time.selected into NO_TIME_SELECTED.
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
      _jspx_th_s_text_5.setName("atic.report.system.no.time.selected");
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
   * Writes atic.report.system.time.invail into TIME_INVAIL, the alert for a start or end date that
   * fails its validator.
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
      _jspx_th_s_text_6.setName("atic.report.system.time.invail");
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
   * Writes atic.analysis.common.dataRange.invalid into DataRangeWrongTip, shown when
   * validateDataRange fails.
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
      _jspx_th_s_text_7.setName("atic.analysis.common.dataRange.invalid");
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
   * Writes atic.report.system.starttime.less.endtime into STARTTIME_LESS_ENDTIME.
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
      _jspx_th_s_text_8.setName("atic.report.system.starttime.less.endtime");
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
   * Writes atic.report.system.starttime.nullpointer into START_TIIME_BLANCK. The startTime date
   * field uses the same key as its blank text.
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
      _jspx_th_s_text_9.setName("atic.report.system.starttime.nullpointer");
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
   * Writes atic.report.system.endtime.nullpointer into END_TIIME_BLANCK. Both endTime and
   * scheduleTime use this key as their blank text.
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
      _jspx_th_s_text_10.setName("atic.report.system.endtime.nullpointer");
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
   * Writes atic.public.button.sendEmail into SEND_EMAIL. The send-mail button's label comes from
   * the same key.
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
      _jspx_th_s_text_11.setName("atic.public.button.sendEmail");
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
   * Writes atic.report.system.topn.value.errortext into TopNMsg. All four count fields use this
   * key as their numErrText.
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
      _jspx_th_s_text_12.setName("atic.report.system.topn.value.errortext");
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
   * The second head tag, inside the panel body. It has the same extend value as the outer one but
   * takes the panel as parent, and it writes into the page context's current writer: the panel's
   * buffer when the panel buffers its body.
   */
  private boolean _jspx_meth_sweb_head_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_sweb_head_1 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_sweb_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_sweb_head_1_reused = false;
    try {
      _jspx_th_sweb_head_1.setPageContext(_jspx_page_context);
      // Passing the panel as parent lets the tag reach its enclosing panel through the standard
      // parent chain.
      _jspx_th_sweb_head_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_head_1.setExtend("all");
      int _jspx_eval_sweb_head_1 = _jspx_th_sweb_head_1.doStartTag();
      if (_jspx_th_sweb_head_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_head_extend.reuse(_jspx_th_sweb_head_1);
      _jspx_th_sweb_head_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_head_1, _jsp_getInstanceManager(), _jspx_th_sweb_head_1_reused);
    }
    return false;
  }

  /**
   * URL tag inside the fragment's head. It resolves the same systemReportFormCommon.js path as
   * s_url_0, with the panel as parent.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_url_2.setValue("/vsm/atic/resource/libs/report/systemReportFormCommon.js");
      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Writes atic.report.system.email.value.errortext between the double quotes of var ts in
   * checkSystemEmailInfo. The page context's current writer puts it into the panel body.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_13.setName("atic.report.system.email.value.errortext");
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
   * Label of the direction row, written only when the session's isSupportOutbound is Boolean TRUE.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_14.setName("atic.homepage.common.direction");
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
   * Writes the colon after the direction label. The same colon key follows every field label in
   * this form.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_15.setName("atic.public.punctuation.colon");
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
   * Runs the direction combo box, a read-only, required box with two fixed choices. Like the
   * panel, its body may be buffered, so the same push and pop steps wrap the body.
   */
  private boolean _jspx_meth_sweb_comboBox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_sweb_comboBox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_sweb_comboBox_value_simpleData_oncmbselect_name_items.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_sweb_comboBox_0_reused = false;
    try {
      _jspx_th_sweb_comboBox_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_comboBox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      // The id and the name are both directionSystem.
      _jspx_th_sweb_comboBox_0.setId("directionSystem");
      _jspx_th_sweb_comboBox_0.setReadonly("true");
      _jspx_th_sweb_comboBox_0.setName("directionSystem");
      _jspx_th_sweb_comboBox_0.setValue("%{getText('atic.homepage.common.directionType.inbound')}");
      // combValue 1 selects the first entry, whose display text, the inbound message, is also the
      // value set above.
      _jspx_th_sweb_comboBox_0.setCombValue("1");
      // A literal array of value and text pairs: 1 shows the inbound message and 2 the outbound
      // one, each looked up through %{getText(...)}.
      _jspx_th_sweb_comboBox_0.setSimpleData("[['1','%{getText('atic.homepage.common.directionType.inbound')}'],['2','%{getText('atic.homepage.common.directionType.outbound')}']]");
      _jspx_th_sweb_comboBox_0.setRequired("true");
      int _jspx_eval_sweb_comboBox_0 = _jspx_th_sweb_comboBox_0.doStartTag();
      // The body holds only whitespace, but the three-way start result still applies.
      if (_jspx_eval_sweb_comboBox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sweb_comboBox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_sweb_comboBox_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_sweb_comboBox_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t    ");
          int evalDoAfterBody = _jspx_th_sweb_comboBox_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sweb_comboBox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Must run before doEndTag, so that later writes go back to the panel's writer instead
          // of this box's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sweb_comboBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_comboBox_value_simpleData_oncmbselect_name_items.reuse(_jspx_th_sweb_comboBox_0);
      _jspx_th_sweb_comboBox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_comboBox_0, _jsp_getInstanceManager(), _jspx_th_sweb_comboBox_0_reused);
    }
    return false;
  }

  /**
   * Label of the device row, which every request writes.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_16.setName("atic.report.system.nodeName");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Colon after the device label.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_17.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Runs the device combo box, read-only and required. Its body follows the same push and pop
   * steps as the direction box.
   */
  private boolean _jspx_meth_sweb_comboBox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_sweb_comboBox_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_sweb_comboBox_value_valueField_simpleData_oncmbselect_name_items_displayField_combValue_combName.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_sweb_comboBox_1_reused = false;
    try {
      _jspx_th_sweb_comboBox_1.setPageContext(_jspx_page_context);
      _jspx_th_sweb_comboBox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_comboBox_1.setId("systemDeviceName");
      _jspx_th_sweb_comboBox_1.setName("systemDeviceName");
      // The shown text comes from %{defaultDevice} and the selected value from %{defaultDeviceId},
      // both OGNL expressions on the value stack.
      _jspx_th_sweb_comboBox_1.setValue("%{defaultDevice}");
      _jspx_th_sweb_comboBox_1.setCombName("systemDeviceId");
      _jspx_th_sweb_comboBox_1.setCombValue("%{defaultDeviceId}");
      // displayField and combName are both systemDeviceName and systemDeviceId, so both names
      // appear twice in this tag.
      _jspx_th_sweb_comboBox_1.setDisplayField("systemDeviceName");
      _jspx_th_sweb_comboBox_1.setValueField("systemDeviceId");
      _jspx_th_sweb_comboBox_1.setItemsHeight("10");
      _jspx_th_sweb_comboBox_1.setReadonly("true");
      _jspx_th_sweb_comboBox_1.setRequired("true");
      // Choosing a device calls setSysDisplayByValue().
      _jspx_th_sweb_comboBox_1.setOncmbselect("setSysDisplayByValue()");
      // Unlike the direction box's literal array, simpleData here is the bare name initDeviceList.
      _jspx_th_sweb_comboBox_1.setSimpleData("initDeviceList");
      int _jspx_eval_sweb_comboBox_1 = _jspx_th_sweb_comboBox_1.doStartTag();
      if (_jspx_eval_sweb_comboBox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sweb_comboBox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_sweb_comboBox_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_sweb_comboBox_1.doInitBody();
        }
        do {
          out.write("\r\n\t                ");
          int evalDoAfterBody = _jspx_th_sweb_comboBox_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sweb_comboBox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sweb_comboBox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_comboBox_value_valueField_simpleData_oncmbselect_name_items_displayField_combValue_combName.reuse(_jspx_th_sweb_comboBox_1);
      _jspx_th_sweb_comboBox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_comboBox_1, _jsp_getInstanceManager(), _jspx_th_sweb_comboBox_1_reused);
    }
    return false;
  }

  /**
   * Label of the hidden scheduleSelectTr row, written only for isTask "0".
   */
  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_18.setName("atic.analysis.common.schedulecompare");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Colon after the schedule label; a required-field star follows in the markup.
   */
  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_19.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Runs the isSchedule radio group. The checked value drives setScheduleType and is also sent
   * with the send-mail address.
   */
  private boolean _jspx_meth_sweb_radioGroup_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_sweb_radioGroup_0 = (com.hs.lego.ui.tag.RadioGroupTag) _jspx_tagPool_sweb_radioGroup_value_tableLayout_name_list_listValue_listKey_id_nobody_onclick_onkeydown.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_sweb_radioGroup_0_reused = false;
    try {
      _jspx_th_sweb_radioGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_radioGroup_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_radioGroup_0.setId("isSchedule");
      _jspx_th_sweb_radioGroup_0.setName("isSchedule");
      // Both a key press and a click call setScheduleType, so rows switch whether the radios are
      // changed by keyboard or by mouse.
      _jspx_th_sweb_radioGroup_0.setOnkeydown("setScheduleType();");
      _jspx_th_sweb_radioGroup_0.setOnclick("setScheduleType();");
      // %{isSchedule} selects the radio that matches the action's current value.
      _jspx_th_sweb_radioGroup_0.setValue("%{isSchedule}");
      // Radios come from scheduleTypeList, each entry's key becoming the value and its label the
      // text.
      _jspx_th_sweb_radioGroup_0.setList("scheduleTypeList");
      _jspx_th_sweb_radioGroup_0.setListKey("key");
      _jspx_th_sweb_radioGroup_0.setListValue("label");
      _jspx_th_sweb_radioGroup_0.setTableLayout("true");
      int _jspx_eval_sweb_radioGroup_0 = _jspx_th_sweb_radioGroup_0.doStartTag();
      if (_jspx_th_sweb_radioGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_radioGroup_value_tableLayout_name_list_listValue_listKey_id_nobody_onclick_onkeydown.reuse(_jspx_th_sweb_radioGroup_0);
      _jspx_th_sweb_radioGroup_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_radioGroup_0, _jsp_getInstanceManager(), _jspx_th_sweb_radioGroup_0_reused);
    }
    return false;
  }

  /**
   * Label of the time range row, startAndEndTime.
   */
  private boolean _jspx_meth_s_text_20(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_20.setName("atic.report.system.settime");
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Colon after the time range label.
   */
  private boolean _jspx_meth_s_text_21(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_21_reused = false;
    try {
      _jspx_th_s_text_21.setPageContext(_jspx_page_context);
      _jspx_th_s_text_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_21.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
      if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_21);
      _jspx_th_s_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
    }
    return false;
  }

  /**
   * Runs the startTime date field. checkQueryCondition reads it by id, first for emptiness and
   * then through validateStartDate.
   */
  private boolean _jspx_meth_sweb_date_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_sweb_date_0 = (com.hs.lego.ui.tag.DateFieldTag) _jspx_tagPool_sweb_date_dateFormat_id_blankText_name_validator_hasTime.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_sweb_date_0_reused = false;
    try {
      _jspx_th_sweb_date_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_date_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_date_0.setId("startTime");
      // The validator is named without parentheses; checkQueryCondition calls the same function
      // directly.
      _jspx_th_sweb_date_0.setValidator("validateStartDate");
      _jspx_th_sweb_date_0.setName("startTime");
      _jspx_th_sweb_date_0.setRequired("true");
      // Blank text reuses the START_TIIME_BLANCK message key.
      _jspx_th_sweb_date_0.setBlankText("%{getText('atic.report.system.starttime.nullpointer')}");
      // Date and time together; hasTime true matches the HH:mm:ss part of the format.
      _jspx_th_sweb_date_0.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_sweb_date_0.setHasTime("true");
      int _jspx_eval_sweb_date_0 = _jspx_th_sweb_date_0.doStartTag();
      if (_jspx_eval_sweb_date_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sweb_date_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_sweb_date_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_sweb_date_0.doInitBody();
        }
        do {
          out.write("\r\n\t                ");
          int evalDoAfterBody = _jspx_th_sweb_date_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sweb_date_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sweb_date_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_date_dateFormat_id_blankText_name_validator_hasTime.reuse(_jspx_th_sweb_date_0);
      _jspx_th_sweb_date_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_date_0, _jsp_getInstanceManager(), _jspx_th_sweb_date_0_reused);
    }
    return false;
  }

  /**
   * Text written between the startTime and endTime fields.
   */
  private boolean _jspx_meth_s_text_22(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_22.setName("atic.report.zone.come");
      int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
      if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_22);
      _jspx_th_s_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
    }
    return false;
  }

  /**
   * Runs the endTime date field. It is set up like startTime but is checked second and through
   * validateEndDate.
   */
  private boolean _jspx_meth_sweb_date_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_sweb_date_1 = (com.hs.lego.ui.tag.DateFieldTag) _jspx_tagPool_sweb_date_dateFormat_id_blankText_name_validator_hasTime.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_sweb_date_1_reused = false;
    try {
      _jspx_th_sweb_date_1.setPageContext(_jspx_page_context);
      _jspx_th_sweb_date_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_date_1.setId("endTime");
      _jspx_th_sweb_date_1.setName("endTime");
      _jspx_th_sweb_date_1.setValidator("validateEndDate");
      _jspx_th_sweb_date_1.setRequired("true");
      // Blank text reuses the END_TIIME_BLANCK message key.
      _jspx_th_sweb_date_1.setBlankText("%{getText('atic.report.system.endtime.nullpointer')}");
      _jspx_th_sweb_date_1.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_sweb_date_1.setHasTime("true");
      int _jspx_eval_sweb_date_1 = _jspx_th_sweb_date_1.doStartTag();
      if (_jspx_eval_sweb_date_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sweb_date_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_sweb_date_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_sweb_date_1.doInitBody();
        }
        do {
          out.write("\r\n\t                 ");
          int evalDoAfterBody = _jspx_th_sweb_date_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sweb_date_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sweb_date_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_date_dateFormat_id_blankText_name_validator_hasTime.reuse(_jspx_th_sweb_date_1);
      _jspx_th_sweb_date_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_date_1, _jsp_getInstanceManager(), _jspx_th_sweb_date_1_reused);
    }
    return false;
  }

  /**
   * Label of the schedule type row, scheduleTypeTr.
   */
  private boolean _jspx_meth_s_text_23(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_23.setName("atic.analysis.common.scheduleType");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  /**
   * Colon after the schedule type label.
   */
  private boolean _jspx_meth_s_text_24(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_24.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
      if (_jspx_th_s_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_24);
      _jspx_th_s_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
    }
    return false;
  }

  /**
   * Runs the schedule type combo box. Its combName, taskScheduleForm.schedule, is the name
   * toClickSchedule reads to choose between day_div, month_div and year_div.
   */
  private boolean _jspx_meth_sweb_comboBox_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_sweb_comboBox_2 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_sweb_comboBox_valueField_simpleData_oncmbselect_name_items_displayField_combValue_combName_id_nobody.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_sweb_comboBox_2_reused = false;
    try {
      _jspx_th_sweb_comboBox_2.setPageContext(_jspx_page_context);
      _jspx_th_sweb_comboBox_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_comboBox_2.setName("taskScheduleForm.name");
      _jspx_th_sweb_comboBox_2.setId("scheduleId");
      _jspx_th_sweb_comboBox_2.setRequired("true");
      _jspx_th_sweb_comboBox_2.setCombName("taskScheduleForm.schedule");
      _jspx_th_sweb_comboBox_2.setReadonly("true");
      _jspx_th_sweb_comboBox_2.setItemsHeight("8");
      // Each entry of taskScheduleList shows its name and carries its schedule value.
      _jspx_th_sweb_comboBox_2.setDisplayField("name");
      _jspx_th_sweb_comboBox_2.setValueField("schedule");
      // Passes this, but toClickSchedule replaces that argument with the named input's value.
      _jspx_th_sweb_comboBox_2.setOncmbselect("toClickSchedule(this)");
      _jspx_th_sweb_comboBox_2.setSimpleData("taskScheduleList");
      int _jspx_eval_sweb_comboBox_2 = _jspx_th_sweb_comboBox_2.doStartTag();
      if (_jspx_eval_sweb_comboBox_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sweb_comboBox_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_sweb_comboBox_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_sweb_comboBox_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_sweb_comboBox_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sweb_comboBox_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sweb_comboBox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_comboBox_valueField_simpleData_oncmbselect_name_items_displayField_combValue_combName_id_nobody.reuse(_jspx_th_sweb_comboBox_2);
      _jspx_th_sweb_comboBox_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_comboBox_2, _jsp_getInstanceManager(), _jspx_th_sweb_comboBox_2_reused);
    }
    return false;
  }

  /**
   * Runs the date-only scheduleTime field inside day_div.
   */
  private boolean _jspx_meth_sweb_date_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_sweb_date_2 = (com.hs.lego.ui.tag.DateFieldTag) _jspx_tagPool_sweb_date_dateFormat_id_blankText_name_validator_hasTime.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_sweb_date_2_reused = false;
    try {
      _jspx_th_sweb_date_2.setPageContext(_jspx_page_context);
      _jspx_th_sweb_date_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_date_2.setId("scheduleTime");
      _jspx_th_sweb_date_2.setName("scheduleTime");
      // An empty validator string, unlike the named validators on startTime and endTime.
      _jspx_th_sweb_date_2.setValidator("");
      _jspx_th_sweb_date_2.setRequired("true");
      // Blank text uses the endtime message key, the same as endTime.
      _jspx_th_sweb_date_2.setBlankText("%{getText('atic.report.system.endtime.nullpointer')}");
      // Date only, with hasTime false to match.
      _jspx_th_sweb_date_2.setDateFormat("yyyy-MM-dd");
      _jspx_th_sweb_date_2.setHasTime("false");
      int _jspx_eval_sweb_date_2 = _jspx_th_sweb_date_2.doStartTag();
      if (_jspx_eval_sweb_date_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sweb_date_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_sweb_date_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_sweb_date_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t                 ");
          int evalDoAfterBody = _jspx_th_sweb_date_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sweb_date_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sweb_date_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_date_dateFormat_id_blankText_name_validator_hasTime.reuse(_jspx_th_sweb_date_2);
      _jspx_th_sweb_date_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_date_2, _jsp_getInstanceManager(), _jspx_th_sweb_date_2_reused);
    }
    return false;
  }

  /**
   * Runs the year combo box inside year_div, filled from selectYearList.
   */
  private boolean _jspx_meth_sweb_comboBox_3(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_sweb_comboBox_3 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_sweb_comboBox_valueField_simpleData_name_items_displayField_combValue_combName_id_readonly_nobody.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_sweb_comboBox_3_reused = false;
    try {
      _jspx_th_sweb_comboBox_3.setPageContext(_jspx_page_context);
      _jspx_th_sweb_comboBox_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      // Shows selectName and carries selectValue, under selectYear.selectName and
      // selectYear.selectValue.
      _jspx_th_sweb_comboBox_3.setName("selectYear.selectName");
      _jspx_th_sweb_comboBox_3.setId("yearId");
      _jspx_th_sweb_comboBox_3.setRequired("true");
      _jspx_th_sweb_comboBox_3.setCombName("selectYear.selectValue");
      _jspx_th_sweb_comboBox_3.setReadonly("true");
      _jspx_th_sweb_comboBox_3.setItemsHeight("8");
      _jspx_th_sweb_comboBox_3.setDisplayField("selectName");
      _jspx_th_sweb_comboBox_3.setValueField("selectValue");
      // An empty select handler: choosing a year triggers no script.
      _jspx_th_sweb_comboBox_3.setOncmbselect("");
      _jspx_th_sweb_comboBox_3.setSimpleData("selectYearList");
      _jspx_th_sweb_comboBox_3.setCssStyle("width:70;");
      int _jspx_eval_sweb_comboBox_3 = _jspx_th_sweb_comboBox_3.doStartTag();
      if (_jspx_eval_sweb_comboBox_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sweb_comboBox_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_sweb_comboBox_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_sweb_comboBox_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_sweb_comboBox_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sweb_comboBox_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sweb_comboBox_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_comboBox_valueField_simpleData_name_items_displayField_combValue_combName_id_readonly_nobody.reuse(_jspx_th_sweb_comboBox_3);
      _jspx_th_sweb_comboBox_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_comboBox_3, _jsp_getInstanceManager(), _jspx_th_sweb_comboBox_3_reused);
    }
    return false;
  }

  /**
   * Runs the month combo box inside month_div. It has no body, so only start and end are called.
   */
  private boolean _jspx_meth_sweb_comboBox_4(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_sweb_comboBox_4 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_sweb_comboBox_cssStyle_items_displayField_combValue_combName_valueField.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_sweb_comboBox_4_reused = false;
    try {
      _jspx_th_sweb_comboBox_4.setPageContext(_jspx_page_context);
      _jspx_th_sweb_comboBox_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_comboBox_4.setName("selectMonth.selectName");
      _jspx_th_sweb_comboBox_4.setCombName("selectMonth.selectValue");
      _jspx_th_sweb_comboBox_4.setId("yearMonthId");
      _jspx_th_sweb_comboBox_4.setDisplayField("selectName");
      _jspx_th_sweb_comboBox_4.setValueField("selectValue");
      _jspx_th_sweb_comboBox_4.setItemsHeight("8");
      _jspx_th_sweb_comboBox_4.setReadonly("true");
      _jspx_th_sweb_comboBox_4.setCssStyle("width:50;");
      // Twelve fixed entries whose values equal their texts, '1' through '12'.
      _jspx_th_sweb_comboBox_4.setSimpleData("[['1','1'],['2','2'],['3','3'],['4','4'],['5','5'],['6','6'],['7','7'],['8','8'],['9','9'],['10','10'],['11','11'],['12','12']]");
      int _jspx_eval_sweb_comboBox_4 = _jspx_th_sweb_comboBox_4.doStartTag();
      if (_jspx_th_sweb_comboBox_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_comboBox_cssStyle_items_displayField_combValue_combName_valueField.reuse(_jspx_th_sweb_comboBox_4);
      _jspx_th_sweb_comboBox_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_comboBox_4, _jsp_getInstanceManager(), _jspx_th_sweb_comboBox_4_reused);
    }
    return false;
  }

  /**
   * Writes the atic.report.task.month label beside the month combo, through the pool of labels
   * that set only a value.
   */
  private boolean _jspx_meth_sweb_label_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_sweb_label_0 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_sweb_label_value_cssStyle_nobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_sweb_label_0_reused = false;
    try {
      _jspx_th_sweb_label_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_label_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_label_0.setValue("%{getText('atic.report.task.month')}");
      int _jspx_eval_sweb_label_0 = _jspx_th_sweb_label_0.doStartTag();
      if (_jspx_th_sweb_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_label_value_cssStyle_nobody.reuse(_jspx_th_sweb_label_0);
      _jspx_th_sweb_label_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_label_0, _jsp_getInstanceManager(), _jspx_th_sweb_label_0_reused);
    }
    return false;
  }

  /**
   * Label of the report file format row.
   */
  private boolean _jspx_meth_s_text_25(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_25.setName("atic.report.system.reportform");
      int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
      if (_jspx_th_s_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_25);
      _jspx_th_s_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25, _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
    }
    return false;
  }

  /**
   * Colon after the report format label; a required-field star follows.
   */
  private boolean _jspx_meth_s_text_26(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_26_reused = false;
    try {
      _jspx_th_s_text_26.setPageContext(_jspx_page_context);
      _jspx_th_s_text_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_26.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
      if (_jspx_th_s_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_26);
      _jspx_th_s_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26, _jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
    }
    return false;
  }

  /**
   * Runs the formTypeInteger radio group. It has no handlers; sendEmail4ReportFile reads the
   * checked value only when the button is pressed.
   */
  private boolean _jspx_meth_sweb_radioGroup_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_sweb_radioGroup_1 = (com.hs.lego.ui.tag.RadioGroupTag) _jspx_tagPool_sweb_radioGroup_value_tableLayout_name_list_listValue_listKey_id_nobody_1.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_sweb_radioGroup_1_reused = false;
    try {
      _jspx_th_sweb_radioGroup_1.setPageContext(_jspx_page_context);
      _jspx_th_sweb_radioGroup_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_radioGroup_1.setId("formTypeInteger");
      _jspx_th_sweb_radioGroup_1.setName("formTypeInteger");
      // %{formTypeInteger} selects the matching radio from reportFileTypeList.
      _jspx_th_sweb_radioGroup_1.setValue("%{formTypeInteger}");
      _jspx_th_sweb_radioGroup_1.setList("reportFileTypeList");
      _jspx_th_sweb_radioGroup_1.setListKey("key");
      _jspx_th_sweb_radioGroup_1.setListValue("label");
      _jspx_th_sweb_radioGroup_1.setTableLayout("true");
      int _jspx_eval_sweb_radioGroup_1 = _jspx_th_sweb_radioGroup_1.doStartTag();
      if (_jspx_th_sweb_radioGroup_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_radioGroup_value_tableLayout_name_list_listValue_listKey_id_nobody_1.reuse(_jspx_th_sweb_radioGroup_1);
      _jspx_th_sweb_radioGroup_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_radioGroup_1, _jsp_getInstanceManager(), _jspx_th_sweb_radioGroup_1_reused);
    }
    return false;
  }

  /**
   * Label of the report choices cell, which spans 10 rows.
   */
  private boolean _jspx_meth_s_text_27(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_27_reused = false;
    try {
      _jspx_th_s_text_27.setPageContext(_jspx_page_context);
      _jspx_th_s_text_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_27.setName("atic.report.system.reporttype");
      int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
      if (_jspx_th_s_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_27);
      _jspx_th_s_text_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27, _jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
    }
    return false;
  }

  /**
   * Colon after the report choices label; a required-field star follows.
   */
  private boolean _jspx_meth_s_text_28(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_28 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_28_reused = false;
    try {
      _jspx_th_s_text_28.setPageContext(_jspx_page_context);
      _jspx_th_s_text_28.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_28.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_28 = _jspx_th_s_text_28.doStartTag();
      if (_jspx_th_s_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_28);
      _jspx_th_s_text_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_28, _jsp_getInstanceManager(), _jspx_th_s_text_28_reused);
    }
    return false;
  }

  /**
   * Caption of the systemAll checkbox, whose click runs checkSystemAll().
   */
  private boolean _jspx_meth_s_text_29(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_29 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_29_reused = false;
    try {
      _jspx_th_s_text_29.setPageContext(_jspx_page_context);
      _jspx_th_s_text_29.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_29.setName("atic.analysis.common.all");
      int _jspx_eval_s_text_29 = _jspx_th_s_text_29.doStartTag();
      if (_jspx_th_s_text_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_29);
      _jspx_th_s_text_29_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_29, _jsp_getInstanceManager(), _jspx_th_s_text_29_reused);
    }
    return false;
  }

  /**
   * Caption of the AttackDisCount checkbox.
   */
  private boolean _jspx_meth_s_text_30(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_30 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_30_reused = false;
    try {
      _jspx_th_s_text_30.setPageContext(_jspx_page_context);
      _jspx_th_s_text_30.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_30.setName("report.cleanAndDetect.attackAndAbnormal");
      int _jspx_eval_s_text_30 = _jspx_th_s_text_30.doStartTag();
      if (_jspx_th_s_text_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_30);
      _jspx_th_s_text_30_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_30, _jsp_getInstanceManager(), _jspx_th_s_text_30_reused);
    }
    return false;
  }

  /**
   * Caption of the FluxCompareBPS checkbox.
   */
  private boolean _jspx_meth_s_text_31(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_31 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_31_reused = false;
    try {
      _jspx_th_s_text_31.setPageContext(_jspx_page_context);
      _jspx_th_s_text_31.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_31.setName("report.cleanAndDetect.flowCompare");
      int _jspx_eval_s_text_31 = _jspx_th_s_text_31.doStartTag();
      if (_jspx_th_s_text_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_31);
      _jspx_th_s_text_31_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_31, _jsp_getInstanceManager(), _jspx_th_s_text_31_reused);
    }
    return false;
  }

  /**
   * Caption of the AttackTrend checkbox inside its initially hidden div.
   */
  private boolean _jspx_meth_s_text_32(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_32 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_32_reused = false;
    try {
      _jspx_th_s_text_32.setPageContext(_jspx_page_context);
      _jspx_th_s_text_32.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_32.setName("report.clean.attackTrend");
      int _jspx_eval_s_text_32 = _jspx_th_s_text_32.doStartTag();
      if (_jspx_th_s_text_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_32);
      _jspx_th_s_text_32_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_32, _jsp_getInstanceManager(), _jspx_th_s_text_32_reused);
    }
    return false;
  }

  /**
   * Caption of the AbnormalOrAttackTopN checkbox.
   */
  private boolean _jspx_meth_s_text_33(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_33 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_33_reused = false;
    try {
      _jspx_th_s_text_33.setPageContext(_jspx_page_context);
      _jspx_th_s_text_33.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_33.setName("report.cleanAndDetect.abnormalOrAttackTopN");
      int _jspx_eval_s_text_33 = _jspx_th_s_text_33.doStartTag();
      if (_jspx_th_s_text_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_33);
      _jspx_th_s_text_33_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_33, _jsp_getInstanceManager(), _jspx_th_s_text_33_reused);
    }
    return false;
  }

  /**
   * Caption before the systemAttackTrendCountNum field. The same key opens each of the four count
   * fields.
   */
  private boolean _jspx_meth_s_text_34(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_34 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_34_reused = false;
    try {
      _jspx_th_s_text_34.setPageContext(_jspx_page_context);
      _jspx_th_s_text_34.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_34.setName("atic.report.system.topn");
      int _jspx_eval_s_text_34 = _jspx_th_s_text_34.doStartTag();
      if (_jspx_th_s_text_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_34);
      _jspx_th_s_text_34_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_34, _jsp_getInstanceManager(), _jspx_th_s_text_34_reused);
    }
    return false;
  }

  /**
   * Runs the first TopN count field. All four count fields are set up alike, and checkNum reads
   * each one by id.
   */
  private boolean _jspx_meth_sweb_numberField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_sweb_numberField_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_sweb_numberField_value_minValue_numErrText_name_maxValue_id_maxlength_nobody.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_sweb_numberField_0_reused = false;
    try {
      _jspx_th_sweb_numberField_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_numberField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_numberField_0.setId("systemAttackTrendCountNum");
      _jspx_th_sweb_numberField_0.setName("systemAttackTrendCountNum");
      // Starts at 10, which lies inside the 1 to 50 range and passes checkNum without any input.
      _jspx_th_sweb_numberField_0.setValue("10");
      // minValue and maxValue give the field its range. checkNum itself only requires a whole
      // number above 0, so the upper bound of 50 rests on these attributes.
      _jspx_th_sweb_numberField_0.setMinValue("1");
      _jspx_th_sweb_numberField_0.setMaxValue("50");
      // At most two characters, so no typed value can exceed 99.
      _jspx_th_sweb_numberField_0.setMaxlength("2");
      _jspx_th_sweb_numberField_0.setNumErrText("%{getText('atic.report.system.topn.value.errortext')}");
      int _jspx_eval_sweb_numberField_0 = _jspx_th_sweb_numberField_0.doStartTag();
      if (_jspx_th_sweb_numberField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_numberField_value_minValue_numErrText_name_maxValue_id_maxlength_nobody.reuse(_jspx_th_sweb_numberField_0);
      _jspx_th_sweb_numberField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_numberField_0, _jsp_getInstanceManager(), _jspx_th_sweb_numberField_0_reused);
    }
    return false;
  }

  /**
   * Caption of the AttackEventTopN checkbox inside its initially hidden div.
   */
  private boolean _jspx_meth_s_text_35(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_35 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_35_reused = false;
    try {
      _jspx_th_s_text_35.setPageContext(_jspx_page_context);
      _jspx_th_s_text_35.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_35.setName("report.cleanAndDetect.attackEventTopN");
      int _jspx_eval_s_text_35 = _jspx_th_s_text_35.doStartTag();
      if (_jspx_th_s_text_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_35);
      _jspx_th_s_text_35_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_35, _jsp_getInstanceManager(), _jspx_th_s_text_35_reused);
    }
    return false;
  }

  /**
   * Caption before the systemAttackEventTopNNum field.
   */
  private boolean _jspx_meth_s_text_36(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_36 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_36_reused = false;
    try {
      _jspx_th_s_text_36.setPageContext(_jspx_page_context);
      _jspx_th_s_text_36.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_36.setName("atic.report.system.topn");
      int _jspx_eval_s_text_36 = _jspx_th_s_text_36.doStartTag();
      if (_jspx_th_s_text_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_36);
      _jspx_th_s_text_36_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_36, _jsp_getInstanceManager(), _jspx_th_s_text_36_reused);
    }
    return false;
  }

  /**
   * Count field for AttackEventTopN. It sits in a hidden div yet is still read by checkNum, where
   * its default 10 passes.
   */
  private boolean _jspx_meth_sweb_numberField_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_sweb_numberField_1 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_sweb_numberField_value_minValue_numErrText_name_maxValue_id_maxlength_nobody.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_sweb_numberField_1_reused = false;
    try {
      _jspx_th_sweb_numberField_1.setPageContext(_jspx_page_context);
      _jspx_th_sweb_numberField_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_numberField_1.setId("systemAttackEventTopNNum");
      _jspx_th_sweb_numberField_1.setName("systemAttackEventTopNNum");
      _jspx_th_sweb_numberField_1.setValue("10");
      _jspx_th_sweb_numberField_1.setMinValue("1");
      _jspx_th_sweb_numberField_1.setMaxValue("50");
      _jspx_th_sweb_numberField_1.setMaxlength("2");
      _jspx_th_sweb_numberField_1.setNumErrText("%{getText('atic.report.system.topn.value.errortext')}");
      int _jspx_eval_sweb_numberField_1 = _jspx_th_sweb_numberField_1.doStartTag();
      if (_jspx_th_sweb_numberField_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_numberField_value_minValue_numErrText_name_maxValue_id_maxlength_nobody.reuse(_jspx_th_sweb_numberField_1);
      _jspx_th_sweb_numberField_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_numberField_1, _jsp_getInstanceManager(), _jspx_th_sweb_numberField_1_reused);
    }
    return false;
  }

  /**
   * Caption of the FlowTopN checkbox.
   */
  private boolean _jspx_meth_s_text_37(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_37 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_37_reused = false;
    try {
      _jspx_th_s_text_37.setPageContext(_jspx_page_context);
      _jspx_th_s_text_37.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_37.setName("report.cleanAndDetect.flowTopN");
      int _jspx_eval_s_text_37 = _jspx_th_s_text_37.doStartTag();
      if (_jspx_th_s_text_37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_37);
      _jspx_th_s_text_37_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_37, _jsp_getInstanceManager(), _jspx_th_s_text_37_reused);
    }
    return false;
  }

  /**
   * Caption before the systemFlowTopNNum field.
   */
  private boolean _jspx_meth_s_text_38(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_38 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_38_reused = false;
    try {
      _jspx_th_s_text_38.setPageContext(_jspx_page_context);
      _jspx_th_s_text_38.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_38.setName("atic.report.system.topn");
      int _jspx_eval_s_text_38 = _jspx_th_s_text_38.doStartTag();
      if (_jspx_th_s_text_38.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_38);
      _jspx_th_s_text_38_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_38, _jsp_getInstanceManager(), _jspx_th_s_text_38_reused);
    }
    return false;
  }

  /**
   * Count field for FlowTopN; checkNum checks it third.
   */
  private boolean _jspx_meth_sweb_numberField_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_sweb_numberField_2 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_sweb_numberField_value_minValue_numErrText_name_maxValue_id_maxlength_nobody.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_sweb_numberField_2_reused = false;
    try {
      _jspx_th_sweb_numberField_2.setPageContext(_jspx_page_context);
      _jspx_th_sweb_numberField_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_numberField_2.setId("systemFlowTopNNum");
      _jspx_th_sweb_numberField_2.setName("systemFlowTopNNum");
      _jspx_th_sweb_numberField_2.setValue("10");
      _jspx_th_sweb_numberField_2.setMinValue("1");
      _jspx_th_sweb_numberField_2.setMaxValue("50");
      _jspx_th_sweb_numberField_2.setMaxlength("2");
      _jspx_th_sweb_numberField_2.setNumErrText("%{getText('atic.report.system.topn.value.errortext')}");
      int _jspx_eval_sweb_numberField_2 = _jspx_th_sweb_numberField_2.doStartTag();
      if (_jspx_th_sweb_numberField_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_numberField_value_minValue_numErrText_name_maxValue_id_maxlength_nobody.reuse(_jspx_th_sweb_numberField_2);
      _jspx_th_sweb_numberField_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_numberField_2, _jsp_getInstanceManager(), _jspx_th_sweb_numberField_2_reused);
    }
    return false;
  }

  /**
   * Caption of the ConnCompare checkbox, the one report here without a count.
   */
  private boolean _jspx_meth_s_text_39(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_39 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_39_reused = false;
    try {
      _jspx_th_s_text_39.setPageContext(_jspx_page_context);
      _jspx_th_s_text_39.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_39.setName("report.clean.connCompare");
      int _jspx_eval_s_text_39 = _jspx_th_s_text_39.doStartTag();
      if (_jspx_th_s_text_39.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_39);
      _jspx_th_s_text_39_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_39, _jsp_getInstanceManager(), _jspx_th_s_text_39_reused);
    }
    return false;
  }

  /**
   * Caption of the IpLocationTopN checkbox.
   */
  private boolean _jspx_meth_s_text_40(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_40 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_40_reused = false;
    try {
      _jspx_th_s_text_40.setPageContext(_jspx_page_context);
      _jspx_th_s_text_40.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_40.setName("report.cleanAndDetect.ipLocationTopN");
      int _jspx_eval_s_text_40 = _jspx_th_s_text_40.doStartTag();
      if (_jspx_th_s_text_40.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_40);
      _jspx_th_s_text_40_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_40, _jsp_getInstanceManager(), _jspx_th_s_text_40_reused);
    }
    return false;
  }

  /**
   * Caption before the systemIpLocationTopNNum field.
   */
  private boolean _jspx_meth_s_text_41(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_41 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_41_reused = false;
    try {
      _jspx_th_s_text_41.setPageContext(_jspx_page_context);
      _jspx_th_s_text_41.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_41.setName("atic.report.system.topn");
      int _jspx_eval_s_text_41 = _jspx_th_s_text_41.doStartTag();
      if (_jspx_th_s_text_41.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_41);
      _jspx_th_s_text_41_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_41, _jsp_getInstanceManager(), _jspx_th_s_text_41_reused);
    }
    return false;
  }

  /**
   * Count field for IpLocationTopN, the last one checkNum checks before calling submitForm or
   * sendEmail4ReportFile.
   */
  private boolean _jspx_meth_sweb_numberField_3(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_sweb_numberField_3 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_sweb_numberField_value_minValue_numErrText_name_maxValue_id_maxlength_nobody.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_sweb_numberField_3_reused = false;
    try {
      _jspx_th_sweb_numberField_3.setPageContext(_jspx_page_context);
      _jspx_th_sweb_numberField_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_numberField_3.setId("systemIpLocationTopNNum");
      _jspx_th_sweb_numberField_3.setName("systemIpLocationTopNNum");
      _jspx_th_sweb_numberField_3.setValue("10");
      _jspx_th_sweb_numberField_3.setMinValue("1");
      _jspx_th_sweb_numberField_3.setMaxValue("50");
      _jspx_th_sweb_numberField_3.setMaxlength("2");
      _jspx_th_sweb_numberField_3.setNumErrText("%{getText('atic.report.system.topn.value.errortext')}");
      int _jspx_eval_sweb_numberField_3 = _jspx_th_sweb_numberField_3.doStartTag();
      if (_jspx_th_sweb_numberField_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_numberField_value_minValue_numErrText_name_maxValue_id_maxlength_nobody.reuse(_jspx_th_sweb_numberField_3);
      _jspx_th_sweb_numberField_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_numberField_3, _jsp_getInstanceManager(), _jspx_th_sweb_numberField_3_reused);
    }
    return false;
  }

  /**
   * Colon after the literal Email label, written only for isTask "1".
   */
  private boolean _jspx_meth_s_text_42(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_42 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_42_reused = false;
    try {
      _jspx_th_s_text_42.setPageContext(_jspx_page_context);
      _jspx_th_s_text_42.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_42.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_42 = _jspx_th_s_text_42.doStartTag();
      if (_jspx_th_s_text_42.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_42);
      _jspx_th_s_text_42_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_42, _jsp_getInstanceManager(), _jspx_th_s_text_42_reused);
    }
    return false;
  }

  /**
   * Runs the e-mail address field of the isTask "1" table.
   */
  private boolean _jspx_meth_sweb_textField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_sweb_textField_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_sweb_textField_width_validator_name_maxlength_maxLengthText_id_nobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_sweb_textField_0_reused = false;
    try {
      _jspx_th_sweb_textField_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_textField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_textField_0.setId("systemEmailInfo");
      _jspx_th_sweb_textField_0.setName("systemEmailInfo");
      // A width of 470 and up to 1024 characters, enough for several addresses joined by ';'.
      _jspx_th_sweb_textField_0.setWidth("470");
      _jspx_th_sweb_textField_0.setMaxlength("1024");
      // Message key shown when the 1024-character limit is exceeded.
      _jspx_th_sweb_textField_0.setMaxLengthText("%{getText('common.collector.name.email.maxlength')}");
      // Unlike the date validators, this one is given as a call with parentheses.
      _jspx_th_sweb_textField_0.setValidator("checkSystemEmailInfo()");
      int _jspx_eval_sweb_textField_0 = _jspx_th_sweb_textField_0.doStartTag();
      if (_jspx_th_sweb_textField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_textField_width_validator_name_maxlength_maxLengthText_id_nobody.reuse(_jspx_th_sweb_textField_0);
      _jspx_th_sweb_textField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_textField_0, _jsp_getInstanceManager(), _jspx_th_sweb_textField_0_reused);
    }
    return false;
  }

  /**
   * Writes report.mail.info beneath the e-mail field.
   */
  private boolean _jspx_meth_s_text_43(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_43 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_43_reused = false;
    try {
      _jspx_th_s_text_43.setPageContext(_jspx_page_context);
      _jspx_th_s_text_43.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_text_43.setName("report.mail.info");
      int _jspx_eval_s_text_43 = _jspx_th_s_text_43.doStartTag();
      if (_jspx_th_s_text_43.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_43);
      _jspx_th_s_text_43_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_43, _jsp_getInstanceManager(), _jspx_th_s_text_43_reused);
    }
    return false;
  }

  /**
   * Hidden input that always posts synthesisReportType=system.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_value_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_hidden_0.setId("synthesisReportType");
      _jspx_th_s_hidden_0.setName("synthesisReportType");
      _jspx_th_s_hidden_0.setValue("system");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_value_name_id_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Hidden topNValues, empty in the markup. submitForm sets it through Ext.getDom just before
   * submitting.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_value_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_hidden_1.setId("topNValues");
      _jspx_th_s_hidden_1.setName("topNValues");
      _jspx_th_s_hidden_1.setValue("");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_value_name_id_nobody.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Hidden reportIds, empty in the markup and filled by submitForm in the same step as topNValues.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_value_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_hidden_2.setId("reportIds");
      _jspx_th_s_hidden_2.setName("reportIds");
      _jspx_th_s_hidden_2.setValue("");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_value_name_id_nobody.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Hidden useReportType with no value given. The Struts hidden tag then looks its value up on the
   * value stack under the same name.
   */
  private boolean _jspx_meth_s_hidden_3(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_s_hidden_3.setId("useReportType");
      _jspx_th_s_hidden_3.setName("useReportType");
      int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3, _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }

  /**
   * Bold atic.report.synthesisReport.remark.explain label; the three remark labels share one pool
   * because they set the same attributes.
   */
  private boolean _jspx_meth_sweb_label_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_sweb_label_1 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_sweb_label_value_cssStyle_nobody_1.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_sweb_label_1_reused = false;
    try {
      _jspx_th_sweb_label_1.setPageContext(_jspx_page_context);
      _jspx_th_sweb_label_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_label_1.setValue("%{getText('atic.report.synthesisReport.remark.explain')}");
      _jspx_th_sweb_label_1.setCssStyle("font-weight: bold");
      int _jspx_eval_sweb_label_1 = _jspx_th_sweb_label_1.doStartTag();
      if (_jspx_th_sweb_label_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_label_value_cssStyle_nobody_1.reuse(_jspx_th_sweb_label_1);
      _jspx_th_sweb_label_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_label_1, _jsp_getInstanceManager(), _jspx_th_sweb_label_1_reused);
    }
    return false;
  }

  /**
   * Bold colon label after the remark explanation.
   */
  private boolean _jspx_meth_sweb_label_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_sweb_label_2 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_sweb_label_value_cssStyle_nobody_1.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_sweb_label_2_reused = false;
    try {
      _jspx_th_sweb_label_2.setPageContext(_jspx_page_context);
      _jspx_th_sweb_label_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_label_2.setValue("%{getText('atic.public.punctuation.colon')}");
      _jspx_th_sweb_label_2.setCssStyle("font-weight: bold");
      int _jspx_eval_sweb_label_2 = _jspx_th_sweb_label_2.doStartTag();
      if (_jspx_th_sweb_label_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_label_value_cssStyle_nobody_1.reuse(_jspx_th_sweb_label_2);
      _jspx_th_sweb_label_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_label_2, _jsp_getInstanceManager(), _jspx_th_sweb_label_2_reused);
    }
    return false;
  }

  /**
   * Bold atic.report.synthesisReport.remark text in the second cell of the remark row.
   */
  private boolean _jspx_meth_sweb_label_3(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_sweb_label_3 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_sweb_label_value_cssStyle_nobody_1.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_sweb_label_3_reused = false;
    try {
      _jspx_th_sweb_label_3.setPageContext(_jspx_page_context);
      _jspx_th_sweb_label_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_label_3.setValue("%{getText('atic.report.synthesisReport.remark')}");
      _jspx_th_sweb_label_3.setCssStyle("font-weight: bold");
      int _jspx_eval_sweb_label_3 = _jspx_th_sweb_label_3.doStartTag();
      if (_jspx_th_sweb_label_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_label_value_cssStyle_nobody_1.reuse(_jspx_th_sweb_label_3);
      _jspx_th_sweb_label_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_label_3, _jsp_getInstanceManager(), _jspx_th_sweb_label_3_reused);
    }
    return false;
  }

  /**
   * Runs the confirm button. Its click goes through checkNum to submitForm, and it carries
   * needAuth key atic.report.synthesisReport.downLoad.
   */
  private boolean _jspx_meth_sweb_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_sweb_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_sweb_button_value_onclick_type_needAuth_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_sweb_button_0_reused = false;
    try {
      _jspx_th_sweb_button_0.setPageContext(_jspx_page_context);
      _jspx_th_sweb_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_button_0.setNeedAuth("atic.report.synthesisReport.downLoad");
      // A plain button, so the click runs checkNum instead of submitting the form; submitForm
      // submits only once every check passes.
      _jspx_th_sweb_button_0.setType("button");
      _jspx_th_sweb_button_0.setValue("%{getText('atic.public.button.confirm')}");
      _jspx_th_sweb_button_0.setOnclick("checkNum()");
      _jspx_th_sweb_button_0.setId("btn_confirm_systemReportForm");
      int _jspx_eval_sweb_button_0 = _jspx_th_sweb_button_0.doStartTag();
      if (_jspx_th_sweb_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_button_value_onclick_type_needAuth_id_nobody.reuse(_jspx_th_sweb_button_0);
      _jspx_th_sweb_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_button_0, _jsp_getInstanceManager(), _jspx_th_sweb_button_0_reused);
    }
    return false;
  }

  /**
   * Runs the reset button, which has no needAuth.
   */
  private boolean _jspx_meth_sweb_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_sweb_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_sweb_button_value_onclick_type_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_sweb_button_1_reused = false;
    try {
      _jspx_th_sweb_button_1.setPageContext(_jspx_page_context);
      _jspx_th_sweb_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      // Type reset: the browser restores the form fields, and initSystemReport() also runs on the
      // click.
      _jspx_th_sweb_button_1.setType("reset");
      _jspx_th_sweb_button_1.setValue("%{getText('atic.public.button.reset')}");
      _jspx_th_sweb_button_1.setOnclick("initSystemReport()");
      _jspx_th_sweb_button_1.setId("btn_reset_systemReportForm");
      int _jspx_eval_sweb_button_1 = _jspx_th_sweb_button_1.doStartTag();
      if (_jspx_th_sweb_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_button_value_onclick_type_id_nobody.reuse(_jspx_th_sweb_button_1);
      _jspx_th_sweb_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_button_1, _jsp_getInstanceManager(), _jspx_th_sweb_button_1_reused);
    }
    return false;
  }

  /**
   * Runs the send-mail button, with needAuth key atic.report.synthesisReport.sendEmail. It shares
   * its pool with the confirm button.
   */
  private boolean _jspx_meth_sweb_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sweb_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_sweb_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_sweb_button_value_onclick_type_needAuth_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_sweb_button_2_reused = false;
    try {
      _jspx_th_sweb_button_2.setPageContext(_jspx_page_context);
      _jspx_th_sweb_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sweb_panel_0);
      _jspx_th_sweb_button_2.setNeedAuth("atic.report.synthesisReport.sendEmail");
      // As a plain button inside the form, a click leaves the fields as they are while
      // checkSendEmail4ReportFile runs.
      _jspx_th_sweb_button_2.setType("button");
      _jspx_th_sweb_button_2.setValue("%{getText('atic.public.button.sendEmail')}");
      // The click goes through the TopN check and then to sendEmail4ReportFile, which opens the
      // mail window instead of submitting the form.
      _jspx_th_sweb_button_2.setOnclick("checkSendEmail4ReportFile()");
      _jspx_th_sweb_button_2.setId("btn_sendEmail_systemReportForm");
      int _jspx_eval_sweb_button_2 = _jspx_th_sweb_button_2.doStartTag();
      if (_jspx_th_sweb_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sweb_button_value_onclick_type_needAuth_id_nobody.reuse(_jspx_th_sweb_button_2);
      _jspx_th_sweb_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sweb_button_2, _jsp_getInstanceManager(), _jspx_th_sweb_button_2_reused);
    }
    return false;
  }
}
