/*
 * Builds the shared HTML of a system report form: a head with an external script and inline
 * JavaScript, then up to three tables of form controls made from custom tag handlers and localized
 * texts. _jspService writes the markup in document order and calls one private helper per tag;
 * each helper takes a handler from the matching TagHandlerPool, sets its attributes, runs
 * doStartTag and doEndTag, and returns it to the pool. A helper result of true means SKIP_PAGE and
 * ends rendering at once. Which rows appear depends on the session attribute isSupportOutbound and
 * on the request attribute isTask ("0" adds time and schedule rows, "1" adds an email row). The
 * pools are created in _jspInit and freed in _jspDestroy, so every request relies on init having
 * run first.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.report;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * Servlet for the page. HttpJspBase sends service calls to _jspService and lifecycle calls to
 * _jspInit and _jspDestroy. Through JspSourceDependent the container can ask getDependants which
 * source files the page depends on.
 */
public final class systemReportFormCommon_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * One factory for the whole class, fetched once when the class loads. Every request uses it to
   * get and release its PageContext, and the expression factory lookup reaches the JSP application
   * context through it.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * No code in the class assigns this map, so it stays null and getDependants reports nothing for
   * the container to track.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Filled lazily by _jsp_getExpressionFactory. It is volatile so that a factory stored by one
   * request thread is seen fully built by other threads that skip the lock.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Filled lazily by _jsp_getInstanceManager. Every releaseTag call in the helpers reads it
   * through that getter, to destroy handlers that did not go back into their pool.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Each pool holds handlers for one tag class with one exact set of attributes, and a handler is
   * reused only by a tag that sets those same attributes. That is why the five comboboxes each
   * need their own pool. All fourteen pools are created in _jspInit and released in _jspDestroy;
   * touching one before init would throw NullPointerException.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoHead_extend;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_x_url_value;
  /**
   * One pool serves all 31 text lookups (helpers text0 through text30), because each of them sets
   * only the name attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_x_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_x_combobox_value_simpleData_required_readonly_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_x_combobox_name_value_simpleData_required_oncmbselect_itemsHeight_id_displayField_combValue_valueField_combName_readonly;
  /**
   * Pool for the isSchedule radio group. It differs from the formTypeInteger pool below only by
   * the onkeydown and onclick attributes, which is enough to keep the two apart.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_x_radiogroup_value_tableLayout_onkeydown_onclick_name_list_listValue_listKey_id;
  /**
   * Shared by the startTime, endTime and scheduleTime date fields, which set the same seven
   * attributes with different values.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_x_datefield_hasTime_dateFormat_blankText_required_validator_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_x_combobox_readonly_oncmbselect_valueField_displayField_simpleData_required_itemsHeight_id_name_combName;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_x_combobox_readonly_oncmbselect_valueField_displayField_simpleData_required_itemsHeight_id_name_combName_cssStyle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_x_combobox_readonly_valueField_displayField_simpleData_cssStyle_id_name_combName;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_label_value;
  /**
   * Pool for the formTypeInteger radio group, which has no event attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_x_radiogroup_value_tableLayout_name_list_listValue_listKey_id;
  /**
   * Shared by the four TopN number fields. They set identical attribute names, and only the id,
   * name and their place in the markup differ.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_x_numberfield_maxlength_maxValue_minValue_value_name_numErrText_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_x_textfield_width_validator_name_maxLengthText_maxlength_id;

  /**
   * The container calls this to learn which included files should trigger a recompile. Because the
   * map is never assigned, it returns null.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the EL expression factory of this web application, looked up through the JSP
   * application context on first use. The outer null check keeps later calls free of locking. The
   * second check inside the lock stops two threads that both saw null from each storing a lookup.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs getServletConfig, so it works only after the servlet has been initialised.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Returns the InstanceManager tied to this servlet's configuration, built on first use with the
   * same double-checked locking. The helpers pass it to releaseTag so that a handler leaving the
   * pool system is destroyed through the container.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // Runs at most once per servlet instance in normal use, because the volatile field makes
          // the second null check see a value another thread stored.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Called once when the container initialises the servlet, before any request reaches
   * _jspService. It builds one TagHandlerPool per field from the servlet config.
   */
  public void _jspInit() {
    // Each getTagHandlerPool call returns a separate pool. Handlers put back into one pool are
    // never seen by another, even when the tag classes match.
    _jspx_tagPool_legoHead_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_x_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_x_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_x_combobox_value_simpleData_required_readonly_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_x_combobox_name_value_simpleData_required_oncmbselect_itemsHeight_id_displayField_combValue_valueField_combName_readonly = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_x_radiogroup_value_tableLayout_onkeydown_onclick_name_list_listValue_listKey_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_x_datefield_hasTime_dateFormat_blankText_required_validator_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_x_combobox_readonly_oncmbselect_valueField_displayField_simpleData_required_itemsHeight_id_name_combName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_x_combobox_readonly_oncmbselect_valueField_displayField_simpleData_required_itemsHeight_id_name_combName_cssStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_x_combobox_readonly_valueField_displayField_simpleData_cssStyle_id_name_combName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_label_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_x_radiogroup_value_tableLayout_name_list_listValue_listKey_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_x_numberfield_maxlength_maxValue_minValue_value_name_numErrText_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_x_textfield_width_validator_name_maxLengthText_maxlength_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Called when the servlet is taken out of service. Releasing a pool calls release on the
   * handlers it still holds. The list must match _jspInit one for one: a pool added there but not
   * here would keep its handlers until the instance is collected.
   */
  public void _jspDestroy() {
    // The order does not matter; the pools share nothing with each other.
    _jspx_tagPool_legoHead_extend.release();
    _jspx_tagPool_x_url_value.release();
    _jspx_tagPool_x_text_name.release();
    _jspx_tagPool_x_combobox_value_simpleData_required_readonly_name_id.release();
    _jspx_tagPool_x_combobox_name_value_simpleData_required_oncmbselect_itemsHeight_id_displayField_combValue_valueField_combName_readonly.release();
    _jspx_tagPool_x_radiogroup_value_tableLayout_onkeydown_onclick_name_list_listValue_listKey_id.release();
    _jspx_tagPool_x_datefield_hasTime_dateFormat_blankText_required_validator_name_id.release();
    _jspx_tagPool_x_combobox_readonly_oncmbselect_valueField_displayField_simpleData_required_itemsHeight_id_name_combName.release();
    _jspx_tagPool_x_combobox_readonly_oncmbselect_valueField_displayField_simpleData_required_itemsHeight_id_name_combName_cssStyle.release();
    _jspx_tagPool_x_combobox_readonly_valueField_displayField_simpleData_cssStyle_id_name_combName.release();
    _jspx_tagPool_s_label_value.release();
    _jspx_tagPool_x_radiogroup_value_tableLayout_name_list_listValue_listKey_id.release();
    _jspx_tagPool_x_numberfield_maxlength_maxValue_minValue_value_name_numErrText_id.release();
    _jspx_tagPool_x_textfield_width_validator_name_maxLengthText_maxlength_id.release();
  }

  /**
   * Serves each request. It sets the content type, gets a PageContext, writes the page from top to
   * bottom and returns early whenever a tag asks to skip the rest. Any Throwable other than
   * SkipPageException is handed to the page context after the buffered output is flushed or
   * cleared. The page context is released in finally on every path.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // Declared before the try block so that catch and finally can see them. The final ones are
    // assigned exactly once inside the try.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    // Starts as null. If getPageContext throws, it is still null in catch, which then wraps the
    // Throwable in ServletException instead of calling handlePageException.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    // All rendering sits inside one try, so a SKIP_PAGE return from any depth still reaches the
    // finally that releases the page context.
    try {
      // Set before the page context and writer exist, so the writer encodes as UTF-8. The meta tag
      // written later only repeats this for the browser.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments are: no error page URL, a session is required, an 8192-character buffer, and
      // autoflush on. With autoflush a full buffer is sent instead of raising an error. So once
      // more than 8192 characters have been written, the response is committed and a later error
      // can no longer replace it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page asked for a session, the container creates one here if the request has
      // none.
      session = pageContext.getSession();
      // out and _jspx_out start as the same writer. Helpers may push body buffers, but each pops
      // its own before returning, so out is the page writer again whenever control comes back
      // here.
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      // Markup and tag output share one writer. The order of calls below is therefore the order of
      // the HTML; moving a helper call moves its output.
      out.write("<html>\r\n");
      out.write("    <head>\r\n");
      out.write("    ");
      //  lego:head
      com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_005fhead_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_legoHead_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
      // Shows whether the handler went back into the pool. releaseTag in finally destroys the
      // handler only while this is still false, which happens after an exception or an early
      // return.
      boolean _jspx_th_lego_005fhead_005f0_reused = false;
      try {
        _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);
        _jspx_th_lego_005fhead_005f0.setParent(null);
        // The head tag is given extend "all". It has no body, so only doStartTag and doEndTag run,
        // and the result of doStartTag is not used.
        _jspx_th_lego_005fhead_005f0.setExtend("all");
        int _jspx_eval_lego_005fhead_005f0 = _jspx_th_lego_005fhead_005f0.doStartTag();
        // SKIP_PAGE from doEndTag stops the whole page. The return still runs both finally blocks,
        // so the handler is released and the page context freed.
        if (_jspx_th_lego_005fhead_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // The handler goes back to the pool only after a normal end. A handler left in an unknown
        // state by SKIP_PAGE or an exception is never handed to the next request.
        _jspx_tagPool_legoHead_extend.reuse(_jspx_th_lego_005fhead_005f0);
        _jspx_th_lego_005fhead_005f0_reused = true;
      } finally {
        // Runs whether the block ended normally, returned or threw, so no borrowed handler is
        // lost.
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fhead_005f0_reused);
      }
      out.write("\r\n");
      // The src attribute is opened here and closed after the URL tag. The script address the tag
      // writes lands between the quotes.
      out.write("    <script type=\"text/javascript\" src=\"");
      //  s:url
      org.apache.struts2.views.jsp.URLTag _jspx_th_x_005furl_005f0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_x_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
      boolean _jspx_th_x_005furl_005f0_reused = false;
      try {
        _jspx_th_x_005furl_005f0.setPageContext(_jspx_page_context);
        _jspx_th_x_005furl_005f0.setParent(null);
        // The path starts with a slash and is resolved by the Struts URL tag, not written
        // literally. A hard-coded src would not follow the application's context path.
        _jspx_th_x_005furl_005f0.setValue("/vsm/atic/resource/libs/report/systemReportFormCommon.js");
        int _jspx_eval_x_005furl_005f0 = _jspx_th_x_005furl_005f0.doStartTag();
        if (_jspx_th_x_005furl_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_x_url_value.reuse(_jspx_th_x_005furl_005f0);
        _jspx_th_x_005furl_005f0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_x_005furl_005f0_reused);
      }
      // Closes the src quote and the script element opened before the URL tag.
      out.write("\" ></script>\r\n");
      // Repeats the UTF-8 charset set by setContentType, for clients that read it from the markup.
      out.write("\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n");
      out.write("\t<title></title>\r\n");
      out.write("\t<script type=\"text/javascript\">\r\n");
      out.write("\t\r\n");
      // Handler of the isSchedule radio group. Value "0" hides the schedule type row and shows the
      // start and end time row; "1" does the reverse; any other value leaves both rows unchanged.
      // Example: clicking the radio whose key is 1 shows scheduleTypeTr, which the markup writes
      // hidden, and hides startAndEndTime.
      out.write("\tfunction setScheduleType(){\r\n");
      out.write("\t     var value  = LegoTag.getRdiCheckedValue(\"isSchedule\").value;\r\n");
      out.write("\t     if(value ==\"0\")\r\n");
      out.write("\t     {\r\n");
      out.write("\t       document.getElementById(\"scheduleTypeTr\").style.display=  \"none\" ;  \r\n");
      out.write("\t       document.getElementById(\"startAndEndTime\").style.display=  \"\" ;   \r\n");
      // Two separate if statements, not if/else. The two tests exclude each other, so at most one
      // branch runs.
      out.write("\t     }if(value ==\"1\"){\r\n");
      out.write("\t      \tdocument.getElementById(\"scheduleTypeTr\").style.display=  \"\" ;  \r\n");
      out.write("\t       document.getElementById(\"startAndEndTime\").style.display=  \"none\" ;  \r\n");
      out.write("\t     } \r\n");
      out.write("\t}\r\n");
      // Handler of the schedule combobox. It reads the chosen schedule and shows one of three
      // inputs: 1 or 2 shows the day date field, 3 shows month and year, 4 shows year only, and
      // other values change nothing. Example: choosing an entry whose schedule is 3 sets month_div
      // and year_div to block and day_div to none.
      out.write("\tfunction toClickSchedule(scheduleValue)\r\n");
      out.write("\t{\r\n");
      // The argument is replaced at once by the value of the first element named
      // taskScheduleForm.schedule, which is the combName of the schedule combobox. The this passed
      // by oncmbselect has no effect.
      out.write("\t\tscheduleValue = document.getElementsByName('taskScheduleForm.schedule')[0].value;\r\n");
      // Loose equality, so the string "1" read from the element matches the number 1.
      out.write("\t\tif (scheduleValue == 1 || scheduleValue == 2)\r\n");
      out.write("\t\t{\r\n");
      out.write("\t\t\tdocument.getElementById(\"month_div\").style.display = \"none\";\r\n");
      out.write("\t\t\tdocument.getElementById(\"year_div\").style.display = \"none\";\r\n");
      out.write("\t\t\tdocument.getElementById(\"day_div\").style.display = \"block\";\r\n");
      out.write("\t\t}\r\n");
      out.write("\t\telse if (scheduleValue == 3)\r\n");
      out.write("\t\t{\r\n");
      out.write("\t\t\tdocument.getElementById(\"month_div\").style.display = \"block\";\r\n");
      out.write("\t\t\tdocument.getElementById(\"year_div\").style.display = \"block\";\r\n");
      out.write("\t\t\tdocument.getElementById(\"day_div\").style.display = \"none\";\r\n");
      out.write("\t\t}\r\n");
      out.write("\t\telse if (scheduleValue == 4)\r\n");
      out.write("\t\t{\r\n");
      out.write("\t\t\tdocument.getElementById(\"month_div\").style.display = \"none\";\r\n");
      out.write("\t\t\tdocument.getElementById(\"year_div\").style.display = \"block\";\r\n");
      out.write("\t\t\tdocument.getElementById(\"day_div\").style.display = \"none\";\r\n");
      out.write("\t\t}\r\n");
      out.write("\t}\r\n");
      out.write("\tfunction checkSystemEmailInfo()\r\n");
      out.write("\t{\r\n");
      out.write("        var email = jQuery(\"#systemEmailInfo\");      \r\n");
      // Backslashes are doubled for the Java literal, so the browser receives \w and \. as
      // intended. The pattern needs word characters, optionally joined by - or ., on both sides of
      // the @, and at least one dot in the domain part.
      out.write("        var emailRegex = /^\\w+([-\\.]\\w+)*@\\w+([-\\.]\\w+)*\\.\\w+([-\\.]\\w+)*$/;\r\n");
      out.write("   \t\tvar emailArray = new Array(); \r\n");
      out.write("        if(email.val().trim() != \"\")\r\n");
      out.write("        {\r\n");
      out.write("\t       \temailArray = email.val().trim().split(\";\"); \r\n");
      out.write("\t   \t\tfor (i=0; i < emailArray.length; i++ )   \r\n");
      out.write("\t   \t    {   \r\n");
      // The loop stops at the first failing part. Later parts are not checked and the message
      // gives no position.
      out.write("\t   \t\t\tif(!emailRegex.test(emailArray[i])) \r\n");
      out.write("\t   \t\t\t{\r\n");
      // Opens a JavaScript string literal. The text tag then writes the localized message inside
      // it at render time, so the browser never fetches the message itself.
      out.write("\t   \t\t\t\tvar ts = \"");
      // Like every helper, a true result means SKIP_PAGE. The method returns here, and the
      // response ends inside the script block.
      if (_jspx_meth_x_005ftext_005f0(_jspx_page_context))
        return;
      out.write("\";\r\n");
      out.write("\t\t\t\t\t\treturn ts;\r\n");
      out.write("\t   \t        }\r\n");
      out.write("\t   \t    }\r\n");
      out.write("        }\r\n");
      // Reached when the field is blank or every part passed.
      out.write(" \t\treturn true;\r\n");
      out.write("\t}\r\n");
      out.write("</script>\r\n");
      out.write("   \t</head>\r\n");
      // Body markup starts here and goes through the same writer as the head, after all head tags
      // have finished.
      out.write("<body>\r\n");
      // First of up to three form tables. It holds direction, device and, when isTask is "0", the
      // time, schedule and file type rows.
      out.write("\t    <table class=\"tag-form-table\">\r\n");
      out.write("\t       \t");
      // The direction row is written only when the session attribute isSupportOutbound equals
      // Boolean.TRUE. The call expects the attribute to be present. A String "true" would not
      // match, because Boolean.equals is true only for another Boolean.
      if (request.getSession().getAttribute("isSupportOutbound").equals(true)) {
        out.write("\r\n");
        out.write("\t        <tr>\r\n");
        out.write("\t            <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\r\n");
        out.write("\t            \t");
        // A label is built from two lookups, the label text and then a separate colon text. The
        // same pair repeats for most labels on the page.
        if (_jspx_meth_x_005ftext_005f1(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t            \t");
        if (_jspx_meth_x_005ftext_005f2(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t            </td>\r\n");
        out.write("\t            <td colspan=\"3\">\r\n");
        out.write("\t            \t");
        // Inbound/outbound selector, written only inside the isSupportOutbound branch.
        if (_jspx_meth_x_005fcombobox_005f0(_jspx_page_context))
          return;
        out.write(" \r\n");
        out.write("\t            </td>\r\n");
        out.write("\t\t\t</tr>\r\n");
        out.write("\t\t\t");
      }
      out.write("\r\n");
      out.write("\t        <tr>\r\n");
      out.write("\t            <td class=\"t-f-label\" width=\"95px\" height=\"25px\">\r\n");
      out.write("\t            \t");
      // The device row is written for every request, whatever the session and isTask values are.
      if (_jspx_meth_x_005ftext_005f3(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t            \t");
      if (_jspx_meth_x_005ftext_005f4(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t            </td>\r\n");
      out.write("\t            <td colspan=\"3\">\r\n");
      out.write("\t                ");
      // Device combobox; its selection handler setSysDisplayByValue is set in the helper.
      if (_jspx_meth_x_005fcombobox_005f1(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t            </td>\r\n");
      out.write("\t\t\t</tr>\r\n");
      out.write("\t\t\t");
      // The schedule and time rows are written only when the request attribute isTask is the
      // string "0", and the attribute must be set. With "1" this block is skipped and the email
      // table further down is written instead. Any other value writes neither.
      if (request.getAttribute("isTask").equals("0")) {
        out.write("\r\n");
        // Written hidden. The isSchedule radio group inside it calls setScheduleType, which
        // switches the two rows that follow.
        out.write("\t        <tr id=\"scheduleSelectTr\" style=\"display:none\">\r\n");
        out.write("\t\t\t\t<td height=\"25px\" class=\"t-f-label\">\r\n");
        out.write("\t\t\t\t\t");
        if (_jspx_meth_x_005ftext_005f5(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t\t\t\t\t");
        if (_jspx_meth_x_005ftext_005f6(_jspx_page_context))
          return;
        out.write("\r\n");
        // The asterisk marks a required field in the markup only; nothing in this row enforces it.
        out.write("\t\t\t\t\t<span class=\"rendar-star\" style=\"margin-left:0px;font-weight:normal;\">*</span>\r\n");
        out.write("\t\t\t\t</td>\r\n");
        out.write("\t\t\t\t<td colspan=\"3\">\r\n");
        out.write("\t\t\t\t\t\t");
        // Radio group that chooses between the fixed time range and a schedule.
        if (_jspx_meth_x_005fradiogroup_005f0(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t\t\t\t</td>\r\n");
        out.write("\t\t\t</tr>\r\n");
        // Visible at first, which is the state setScheduleType sets for value "0".
        out.write("\t        <tr id=\"startAndEndTime\">\r\n");
        out.write("\t        \t<td height=\"25px\" class=\"t-f-label\">\r\n");
        out.write("\t            \t");
        if (_jspx_meth_x_005ftext_005f7(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t               \t");
        if (_jspx_meth_x_005ftext_005f8(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t            </td>\r\n");
        out.write("\t            <td width=\"160px\">\r\n");
        out.write("\t                ");
        // Start date field. It shares a pool with endTime and scheduleTime, so the three are
        // written one after another with the same handler type.
        if (_jspx_meth_x_005fdatefield_005f0(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t            </td>\r\n");
        out.write("\t            <td width=\"20px\">\r\n");
        out.write("\t            \t");
        // Text between the two date fields, in the 20px cell.
        if (_jspx_meth_x_005ftext_005f9(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t            </td>\r\n");
        out.write("\t            <td>\r\n");
        out.write("\t                 ");
        // End date field, validated by validateEndDate.
        if (_jspx_meth_x_005fdatefield_005f1(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t            </td>\r\n");
        out.write("\t\t\t</tr>\r\n");
        // Hidden until setScheduleType sees "1". Inside it, toClickSchedule switches the day, year
        // and month divs according to the chosen schedule.
        out.write("\t\t\t<tr id=\"scheduleTypeTr\" style=\"display:none\">\r\n");
        out.write("\t\t\t\t<td height=\"25px\" class=\"t-f-label\">\r\n");
        out.write("\t\t\t\t\t");
        if (_jspx_meth_x_005ftext_005f10(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t\t\t\t\t");
        if (_jspx_meth_x_005ftext_005f11(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t\t\t\t</td>\r\n");
        out.write("\t\t\t\t<td width=\"160px\">\r\n");
        out.write("\t\t\t\t\t");
        // Schedule combobox. Its selection handler is toClickSchedule.
        if (_jspx_meth_x_005fcombobox_005f2(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t\t\t\t</td>\r\n");
        out.write("\t\t\t\t<td width=\"20px\">\r\n");
        out.write("\t            \t\r\n");
        out.write("\t            </td>\r\n");
        out.write("\t\t\t\t<td>\r\n");
        // day_div starts visible while year_div and month_div start hidden, which is the state
        // toClickSchedule sets for schedule 1 or 2.
        out.write("\t                 <div id=\"day_div\" style=\"float: left;\">\r\n");
        out.write("\t\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\">\r\n");
        out.write("\t\t\t\t\t\t\t\t<tr>\r\n");
        out.write("\t\t\t\t\t\t\t\t\t<td>\r\n");
        out.write("\t\t\t\t\t\t                 ");
        if (_jspx_meth_x_005fdatefield_005f2(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t\t\t\t\t\t            </td>\r\n");
        out.write("\t\t\t\t\t\t\t\t</tr>\r\n");
        out.write("\t\t\t\t\t\t\t</table>\r\n");
        out.write("\t\t\t\t\t</div>\r\n");
        // Year picker. toClickSchedule shows it for schedules 3 and 4.
        out.write("\t\t\t\t\t<div id=\"year_div\" style=\"float: left; display: none\">\r\n");
        out.write("\t\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\">\r\n");
        out.write("\t\t\t\t\t\t\t\t<tr>\r\n");
        out.write("\t\t\t\t\t\t\t\t\t<td>\r\n");
        out.write("\t                 \t\t\t\t");
        if (_jspx_meth_x_005fcombobox_005f3(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t\t\t\t\t\t\t\t\t</td>\r\n");
        out.write("\t\t\t\t\t\t\t\t</tr>\r\n");
        out.write("\t\t\t\t\t\t\t</table>\r\n");
        out.write("\t\t\t\t\t</div>\r\n");
        // Month picker with a month label beside it. toClickSchedule shows it only for schedule 3.
        out.write("\t\t\t\t\t<div id=\"month_div\" style=\"float: left; display: none\">\r\n");
        out.write("\t\t\t\t\t\t\t<table cellspacing=\"0\" cellpadding=\"0\">\r\n");
        out.write("\t\t\t\t\t\t\t\t<tr>\r\n");
        out.write("\t\t\t\t\t\t\t\t\t<td>\r\n");
        out.write("\t\t\t\t\t\t\t\t\t");
        if (_jspx_meth_x_005fcombobox_005f4(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t\t\t    \t\t\t\t</td>\r\n");
        out.write("\t\t\t    \t\t\t\t<td>\r\n");
        out.write("\t\t\t\t\t\t\t\t\t");
        // Label after the month combobox, from a LabelTag rather than a text lookup.
        if (_jspx_meth_s_005flabel_005f0(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t\t\t\t\t\t\t\t</td>\r\n");
        out.write("\t\t\t\t\t\t\t\t</tr>\r\n");
        out.write("\t\t\t\t\t\t\t</table>\r\n");
        out.write("\t\t\t\t\t</div>\r\n");
        out.write("\t            </td>\r\n");
        out.write("\t\t\t</tr>\t\t\t\r\n");
        // Report file type row, also limited to isTask "0" and marked required by the asterisk.
        out.write("\t        <tr>\r\n");
        out.write("\t        \t<td height=\"25px\" class=\"t-f-label\" >      \t\r\n");
        out.write("\t        \t\t");
        if (_jspx_meth_x_005ftext_005f12(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t        \t\t");
        if (_jspx_meth_x_005ftext_005f13(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t        \t\t<span class=\"rendar-star\" style=\"margin-left:0px;font-weight:normal;\">*</span>\r\n");
        out.write("\t        \t</td>\r\n");
        out.write("\t           \t<td colspan=\"3\">\r\n");
        out.write("\t\t\t\t\t");
        // Radio group listing the report file types.
        if (_jspx_meth_x_005fradiogroup_005f1(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t           \t</td>\r\n");
        out.write("\t        </tr>\r\n");
        out.write("\t        ");
      }
      out.write("\r\n");
      out.write("\t    </table>\r\n");
      // Second table, with the report types. It is written on every request, whatever isTask is.
      out.write("\t    <table class=\"tag-form-table\">\r\n");
      out.write("\t        <tr>\r\n");
      // The label cell spans ten rows beside a single cell that holds a nested table of
      // checkboxes.
      out.write("\t        \t<td class=\"t-f-label\" style=\"width:95px;vertical-align:top\" rowspan=\"10\" >\r\n");
      out.write("\t               ");
      if (_jspx_meth_x_005ftext_005f14(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t               ");
      if (_jspx_meth_x_005ftext_005f15(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t               <span class=\"rendar-star\" style=\"margin-left:0px;font-weight:normal;\">*</span>\r\n");
      out.write("\t            </td>\r\n");
      out.write("\t            <td>\r\n");
      out.write("\t            \t<table>\r\n");
      out.write("\t                \t<tr>\r\n");
      out.write("\t                    \t<td colspan=\"2\" style=\"height:20px\">\r\n");
      // Select-all box. Its name is systemAll, not systemReportIds, so its own state is never sent
      // as a report id.
      out.write("\t                            <input type=\"checkbox\" id=\"systemAll\" name=\"systemAll\" onclick=\"checkSystemAll()\">\r\n");
      out.write("\t                            ");
      if (_jspx_meth_x_005ftext_005f16(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t                        </td>\r\n");
      out.write("\t                    </tr>\r\n");
      out.write("\t                    <tr>\r\n");
      out.write("\t                        <td style=\"height:20px\">\r\n");
      // Every report checkbox shares the name systemReportIds. A form post sends one value per
      // checked box, for example AttackDisCount and FlowTopN when those two are checked.
      out.write("\t                            <input type=\"checkbox\" id=\"systemAttackTypeDistribute\" name=\"systemReportIds\" value=\"AttackDisCount\"\r\n");
      out.write("\t                            \tonclick=\"systemAttackTypeDistributeClick(this)\">\r\n");
      out.write("\t                            ");
      if (_jspx_meth_x_005ftext_005f17(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t                        </td>\r\n");
      out.write("\t                        <td></td>\r\n");
      out.write("\t                    </tr>\r\n");
      out.write("\t                    <tr>\r\n");
      out.write("\t                    \t<td width=\"235px\" style=\"height:20px\">\r\n");
      out.write("\t                            <input type=\"checkbox\" id=\"systemFlowCompare\" name=\"systemReportIds\" value=\"FluxCompareBPS\" \r\n");
      out.write("\t                            \tonclick=\"systemFlowCompareClick(this)\">\r\n");
      out.write("\t                            ");
      if (_jspx_meth_x_005ftext_005f18(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t                        </td>\r\n");
      out.write("\t                        <td></td>\r\n");
      out.write("\t                    </tr>\t                    \t                    \t\t\t\t\t\t                              \t                         \t\t                  \t                          \t                                                     \t\r\n");
      out.write("\t                    <tr>\r\n");
      // The attack trend option is written hidden inside its div, so it is not visible unless the
      // div's display is changed.
      out.write("\t                        <td><div id=\"systemAttackTrendDisplay\" style=\"display:none;height:20px\">\r\n");
      out.write("\t                            <input type=\"checkbox\" id=\"systemAttackTrend\" name=\"systemReportIds\" value=\"AttackTrend\"\r\n");
      out.write("\t                            \tonclick=\"systemAttackTrendClick(this)\">\r\n");
      out.write("\t                            ");
      if (_jspx_meth_x_005ftext_005f19(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t                            </div>\r\n");
      out.write("\t                        </td>    \r\n");
      out.write("\t                        <td></td>\r\n");
      out.write("\t                    </tr>\t            \t                \r\n");
      out.write("\t                    <tr>\r\n");
      out.write("\t                        <td style=\"height:20px\">\r\n");
      // The options with a TopN count pair the checkbox cell with a second cell that holds a
      // label, a number field and the range hint.
      out.write("\t                            <input type=\"checkbox\" id=\"systemAttackTrendCount\" name=\"systemReportIds\" value=\"AbnormalOrAttackTopN\"\r\n");
      out.write("\t                            \tonclick=\"systemAttackTrendCountClick(this)\">\r\n");
      out.write("\t                            ");
      if (_jspx_meth_x_005ftext_005f20(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t                        </td>                 \r\n");
      out.write("\t                        <td >\r\n");
      out.write("\t                        \t");
      if (_jspx_meth_x_005ftext_005f21(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t                            ");
      // Count for AbnormalOrAttackTopN, default 10.
      if (_jspx_meth_x_005fnumberfield_005f0(_jspx_page_context))
        return;
      // The hint "(1-50)" is fixed text. It matches the minValue and maxValue set in each number
      // field helper, so a range change must be made in both places.
      out.write(" (1-50)\r\n");
      out.write("\t                        </td>\r\n");
      out.write("\t                    </tr>\r\n");
      out.write("\t                    <tr>\r\n");
      out.write("\t                        <td >\r\n");
      // Both the attack event option and its count are written hidden, in two separate divs that
      // must be shown together.
      out.write("\t                        \t<div id=\"systemAttackEventTopNDisplay\" style=\"display:none;height:20px;\">\r\n");
      out.write("\t\t                            <input type=\"checkbox\" id=\"systemAttackEventTopN\" name=\"systemReportIds\" value=\"AttackEventTopN\"\r\n");
      out.write("\t\t                            \tonclick=\"systemAttackEventTopNClick(this)\">\r\n");
      out.write("\t\t                            ");
      if (_jspx_meth_x_005ftext_005f22(_jspx_page_context))
        return;
      out.write("   \r\n");
      out.write("\t                            </div>                       \t                        \r\n");
      out.write("\t                        </td>\r\n");
      out.write("\t                        <td>\r\n");
      // Count for AttackEventTopN, hidden together with its label.
      out.write("\t                       \t\t<div id=\"systemAttackEventTopNNumDisplay\" style=\"display:none;\">\r\n");
      out.write("\t\t                        \t");
      if (_jspx_meth_x_005ftext_005f23(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t\t                            ");
      // Same limits and default as the other TopN fields.
      if (_jspx_meth_x_005fnumberfield_005f1(_jspx_page_context))
        return;
      out.write(" (1-50)\r\n");
      out.write("\t                            </div>  \t\r\n");
      out.write("\t                        </td>  \r\n");
      out.write("\t                    </tr>\r\n");
      out.write("\t                    <tr>\r\n");
      out.write("\t                        <td style=\"height:20px\">\r\n");
      // Flow TopN option, always visible, with its own count.
      out.write("\t                            <input type=\"checkbox\" id=\"systemFlowTopN\" name=\"systemReportIds\" value=\"FlowTopN\"\r\n");
      out.write("\t                            \tonclick=\"systemFlowTopNClick(this)\">\r\n");
      out.write("\t                            ");
      if (_jspx_meth_x_005ftext_005f24(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t                        </td>\t              \r\n");
      out.write("\t                        <td >\r\n");
      out.write("\t                        \t");
      if (_jspx_meth_x_005ftext_005f25(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t                            ");
      // Count for FlowTopN.
      if (_jspx_meth_x_005fnumberfield_005f2(_jspx_page_context))
        return;
      out.write(" (1-50)\r\n");
      out.write("\t                        </td>   \r\n");
      out.write("\t                    </tr> \r\n");
      out.write("\t                     <tr>\r\n");
      out.write("\t                        <td >\r\n");
      // Unlike the trend and event divs, this div is visible at first.
      out.write("\t                        \t<div id=\"systemConnCompareDisplay\" style=\"height:20px\">\r\n");
      out.write("\t                            <input type=\"checkbox\" id=\"systemConnCompare\" name=\"systemReportIds\" value=\"ConnCompare\"\r\n");
      out.write("\t                            \tonclick=\"systemConnCompareClick(this)\">\r\n");
      out.write("\t                            ");
      if (_jspx_meth_x_005ftext_005f26(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t                            </div>\r\n");
      out.write("\t                        </td>\r\n");
      out.write("\t                        <td></td>\r\n");
      out.write("\t                    </tr>\r\n");
      out.write("\t                    <tr>\r\n");
      out.write("\t                        <td style=\"height:20px\">\r\n");
      // IP location TopN option. Its click handler name is systemAIpLocationTopNClick, while the
      // count field's id is systemIpLocationTopNNum.
      out.write("\t                            <input type=\"checkbox\" id=\"systemAIpLocationTopN\" name=\"systemReportIds\" value=\"IpLocationTopN\"\r\n");
      out.write("\t                            \tonclick=\"systemAIpLocationTopNClick(this)\">\r\n");
      out.write("\t                            ");
      if (_jspx_meth_x_005ftext_005f27(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t                        </td>\r\n");
      out.write("\t                        <td >\r\n");
      out.write("\t                        \t");
      if (_jspx_meth_x_005ftext_005f28(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t                            ");
      // Count for IpLocationTopN.
      if (_jspx_meth_x_005fnumberfield_005f3(_jspx_page_context))
        return;
      out.write(" (1-50)\r\n");
      out.write("\t                        </td>\r\n");
      out.write("\t                    </tr>\r\n");
      out.write("\t                </table>\r\n");
      out.write("\t            </td>\r\n");
      out.write("\t        </tr>\r\n");
      out.write("\t    </table>\r\n");
      out.write("\t    ");
      // The email table is written only when isTask is the string "1". The "0" block above and
      // this block never both appear for the same request.
      if (request.getAttribute("isTask").equals("1")) {
        out.write("\r\n");
        out.write("\t    <table class=\"tag-form-table\">\r\n");
        out.write("\t        <tr>\r\n");
        out.write("\t            <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\r\n");
        // "Email" and the two non-breaking spaces are fixed markup. Only the colon comes from the
        // resource bundle.
        out.write("\t            \tEmail&nbsp;&nbsp;");
        if (_jspx_meth_x_005ftext_005f29(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("\t            </td>\r\n");
        out.write("\t            <td colspan=\"3\">\r\n");
        out.write("                    ");
        // Email addresses field. Its validator is the inline checkSystemEmailInfo.
        if (_jspx_meth_x_005ftextfield_005f0(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("                </td>\r\n");
        out.write("            </tr>\r\n");
        // Empty label cell, so the hint below lines up under the email field.
        out.write("            <tr>\r\n");
        out.write("                <td width=\"95px\" height=\"25px\" class=\"t-f-label\">\r\n");
        out.write("\t            </td>\r\n");
        out.write("\t            <td colspan=\"3\">\r\n");
        out.write("                    ");
        // Hint text shown under the email field.
        if (_jspx_meth_x_005ftext_005f30(_jspx_page_context))
          return;
        out.write("\r\n");
        out.write("                </td>\r\n");
        out.write("           \t</tr>\r\n");
        out.write("\t    </table>\r\n");
        out.write("\t    ");
      }
      out.write(" \r\n");
      out.write("</body>\r\n");
      out.write("</html>\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException ends a page on purpose, so it is ignored and the output is left as it
      // is.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Resets out to the page writer, in case the failure happened while a body buffer was
        // pushed.
        out = _jspx_out;
        // A zero buffer size means output went straight to the response and there is nothing to
        // flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the status and headers are already sent, so the
            // buffer can only be flushed. Before that it is cleared, so an error page can replace
            // the half-written form.
            if (response.isCommitted()) {
              out.flush();
            } else {
              // IOExceptions from flush or clearBuffer are ignored, so the original Throwable
              // still reaches handlePageException.
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException forwards to the error page, if one is configured, or rethrows.
        // Without a page context the Throwable is wrapped in ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns on SKIP_PAGE, so the page context and its
      // writers always go back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized email error message. It is called from inside the inline script, so its
   * output becomes the string that checkSystemEmailInfo returns. Like all helpers below, it
   * returns true only when doEndTag asks to skip the page.
   */
  private boolean _jspx_meth_x_005ftext_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    // Stays false until the handler is back in the pool. releaseTag then treats it as finished and
    // does not destroy it.
    boolean _jspx_th_x_005ftext_005f0_reused = false;
    try {
      _jspx_th_x_005ftext_005f0.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f0.setParent(null);
      _jspx_th_x_005ftext_005f0.setName("atic.report.system.email.value.errortext");
      // The text tag has no body, so the result of doStartTag is not needed. The localized text is
      // written by the time doEndTag returns.
      int _jspx_eval_x_005ftext_005f0 = _jspx_th_x_005ftext_005f0.doStartTag();
      // SKIP_PAGE is passed up as true. The caller then returns from _jspService without writing
      // anything more.
      if (_jspx_th_x_005ftext_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the shared text pool for the next text lookup. With 31 lookups in a row, the
      // same few handlers are reused again and again.
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f0);
      _jspx_th_x_005ftext_005f0_reused = true;
    } finally {
      // A handler that was not reused, after an exception or a SKIP_PAGE return, is released and
      // destroyed through the InstanceManager here.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f0, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f0_reused);
    }
    // false tells _jspService to carry on writing the page.
    return false;
  }

  /**
   * Writes the direction label in the outbound row.
   */
  private boolean _jspx_meth_x_005ftext_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f1_reused = false;
    try {
      _jspx_th_x_005ftext_005f1.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f1.setParent(null);
      // Only the message key changes from one text helper to the next; borrowing, ending and
      // releasing are the same as in text0.
      _jspx_th_x_005ftext_005f1.setName("atic.homepage.common.direction");
      int _jspx_eval_x_005ftext_005f1 = _jspx_th_x_005ftext_005f1.doStartTag();
      if (_jspx_th_x_005ftext_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f1);
      _jspx_th_x_005ftext_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the colon that follows the direction label.
   */
  private boolean _jspx_meth_x_005ftext_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f2_reused = false;
    try {
      _jspx_th_x_005ftext_005f2.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f2.setParent(null);
      // The colon key atic.public.punctuation.colon is looked up once for each label that uses it,
      // each time with its own handler run.
      _jspx_th_x_005ftext_005f2.setName("atic.public.punctuation.colon");
      int _jspx_eval_x_005ftext_005f2 = _jspx_th_x_005ftext_005f2.doStartTag();
      if (_jspx_th_x_005ftext_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f2);
      _jspx_th_x_005ftext_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f2_reused);
    }
    return false;
  }

  /**
   * Direction selector with two fixed entries, written only when outbound support is on. It is
   * read-only and required.
   */
  private boolean _jspx_meth_x_005fcombobox_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_x_005fcombobox_005f0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_x_combobox_value_simpleData_required_readonly_name_id.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_x_005fcombobox_005f0_reused = false;
    try {
      _jspx_th_x_005fcombobox_005f0.setPageContext(_jspx_page_context);
      _jspx_th_x_005fcombobox_005f0.setParent(null);
      // id and name are the same, so scripts can find the box by id and a form post carries the
      // same name.
      _jspx_th_x_005fcombobox_005f0.setId("directionSystem");
      // Attribute values are passed as strings, even booleans such as "true"; the tag class
      // interprets them.
      _jspx_th_x_005fcombobox_005f0.setReadonly("true");
      _jspx_th_x_005fcombobox_005f0.setName("directionSystem");
      // value shows the inbound label and combValue is "1", the key of the inbound entry in
      // simpleData, so the text and the key start on the same entry.
      _jspx_th_x_005fcombobox_005f0.setValue("%{getText('atic.homepage.common.directionType.inbound')}");
      _jspx_th_x_005fcombobox_005f0.setCombValue("1");
      // A literal array of [key, label] pairs: '1' inbound and '2' outbound. The labels are given
      // as %{getText(...)} expressions for the tag to resolve.
      _jspx_th_x_005fcombobox_005f0.setSimpleData("[['1','%{getText('atic.homepage.common.directionType.inbound')}'],['2','%{getText('atic.homepage.common.directionType.outbound')}']]");
      // Required is set even though the box already starts with a value.
      _jspx_th_x_005fcombobox_005f0.setRequired("true");
      int _jspx_eval_x_005fcombobox_005f0 = _jspx_th_x_005fcombobox_005f0.doStartTag();
      // This combobox may have a body. SKIP_BODY skips it, EVAL_BODY_INCLUDE writes it to the
      // current writer, and any other result pushes a BodyContent through startBufferedBody so the
      // tag can read what the body wrote.
      if (_jspx_eval_x_005fcombobox_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // out now points at the body buffer, not the page writer, until popBody below.
        if (_jspx_eval_x_005fcombobox_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_x_005fcombobox_005f0);
        // The body is only whitespace. The loop writes it once more each time doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t\t\t\t    ");
        } while (_jspx_th_x_005fcombobox_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        // popBody restores the enclosing writer before doEndTag. The tag's end output and all
        // later page output then go to the page writer and not to the body buffer.
        if (_jspx_eval_x_005fcombobox_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // As with the body-less tags, SKIP_PAGE makes the helper return true before the handler goes
      // back to the pool.
      if (_jspx_th_x_005fcombobox_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // This pool serves only this combobox, because no other tag on the page sets exactly these
      // attributes.
      _jspx_tagPool_x_combobox_value_simpleData_required_readonly_name_id.reuse(_jspx_th_x_005fcombobox_005f0);
      _jspx_th_x_005fcombobox_005f0_reused = true;
    } finally {
      // Same release path as the text tags. The body handling does not change how the handler is
      // cleaned up.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fcombobox_005f0, _jsp_getInstanceManager(), _jspx_th_x_005fcombobox_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the node name label of the device row.
   */
  private boolean _jspx_meth_x_005ftext_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f3_reused = false;
    try {
      _jspx_th_x_005ftext_005f3.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f3.setParent(null);
      // Node name label, written on every request.
      _jspx_th_x_005ftext_005f3.setName("atic.report.system.nodeName");
      int _jspx_eval_x_005ftext_005f3 = _jspx_th_x_005ftext_005f3.doStartTag();
      if (_jspx_th_x_005ftext_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f3);
      _jspx_th_x_005ftext_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the node name label.
   */
  private boolean _jspx_meth_x_005ftext_005f4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f4_reused = false;
    try {
      _jspx_th_x_005ftext_005f4.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f4.setParent(null);
      _jspx_th_x_005ftext_005f4.setName("atic.public.punctuation.colon");
      int _jspx_eval_x_005ftext_005f4 = _jspx_th_x_005ftext_005f4.doStartTag();
      if (_jspx_th_x_005ftext_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f4);
      _jspx_th_x_005ftext_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f4, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f4_reused);
    }
    return false;
  }

  /**
   * Device picker, written on every request. It is read-only and required, and it follows the same
   * body handling as the direction combobox.
   */
  private boolean _jspx_meth_x_005fcombobox_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_x_005fcombobox_005f1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_x_combobox_name_value_simpleData_required_oncmbselect_itemsHeight_id_displayField_combValue_valueField_combName_readonly.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_x_005fcombobox_005f1_reused = false;
    try {
      _jspx_th_x_005fcombobox_005f1.setPageContext(_jspx_page_context);
      _jspx_th_x_005fcombobox_005f1.setParent(null);
      _jspx_th_x_005fcombobox_005f1.setId("systemDeviceName");
      _jspx_th_x_005fcombobox_005f1.setName("systemDeviceName");
      // The shown text and the held key come from the %{defaultDevice} and %{defaultDeviceId}
      // expressions, so the box can open on a preselected device.
      _jspx_th_x_005fcombobox_005f1.setValue("%{defaultDevice}");
      // combName gives the key its own form name, systemDeviceId, apart from the shown name
      // systemDeviceName.
      _jspx_th_x_005fcombobox_005f1.setCombName("systemDeviceId");
      _jspx_th_x_005fcombobox_005f1.setCombValue("%{defaultDeviceId}");
      _jspx_th_x_005fcombobox_005f1.setDisplayField("systemDeviceName");
      _jspx_th_x_005fcombobox_005f1.setValueField("systemDeviceId");
      // itemsHeight 10, while the schedule, year and month boxes use 8.
      _jspx_th_x_005fcombobox_005f1.setItemsHeight("10");
      _jspx_th_x_005fcombobox_005f1.setReadonly("true");
      _jspx_th_x_005fcombobox_005f1.setRequired("true");
      // setSysDisplayByValue() runs when a device is selected.
      _jspx_th_x_005fcombobox_005f1.setOncmbselect("setSysDisplayByValue()");
      // The entries come from initDeviceList by name; displayField and valueField pick the
      // systemDeviceName and systemDeviceId of each entry.
      _jspx_th_x_005fcombobox_005f1.setSimpleData("initDeviceList");
      int _jspx_eval_x_005fcombobox_005f1 = _jspx_th_x_005fcombobox_005f1.doStartTag();
      // The device picker's body is whitespace as well, handled the same way as in the direction
      // combobox.
      if (_jspx_eval_x_005fcombobox_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_x_005fcombobox_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_x_005fcombobox_005f1);
        do {
          out.write("\r\n");
          out.write("\t                ");
        } while (_jspx_th_x_005fcombobox_005f1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_x_005fcombobox_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_x_005fcombobox_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_combobox_name_value_simpleData_required_oncmbselect_itemsHeight_id_displayField_combValue_valueField_combName_readonly.reuse(_jspx_th_x_005fcombobox_005f1);
      _jspx_th_x_005fcombobox_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fcombobox_005f1, _jsp_getInstanceManager(), _jspx_th_x_005fcombobox_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the label of the hidden schedule radio row.
   */
  private boolean _jspx_meth_x_005ftext_005f5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f5_reused = false;
    try {
      _jspx_th_x_005ftext_005f5.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f5.setParent(null);
      // Schedule compare label.
      _jspx_th_x_005ftext_005f5.setName("atic.analysis.common.schedulecompare");
      int _jspx_eval_x_005ftext_005f5 = _jspx_th_x_005ftext_005f5.doStartTag();
      if (_jspx_th_x_005ftext_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f5);
      _jspx_th_x_005ftext_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f5, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f5_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the schedule compare label.
   */
  private boolean _jspx_meth_x_005ftext_005f6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f6_reused = false;
    try {
      _jspx_th_x_005ftext_005f6.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f6.setParent(null);
      _jspx_th_x_005ftext_005f6.setName("atic.public.punctuation.colon");
      int _jspx_eval_x_005ftext_005f6 = _jspx_th_x_005ftext_005f6.doStartTag();
      if (_jspx_th_x_005ftext_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f6);
      _jspx_th_x_005ftext_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f6, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f6_reused);
    }
    return false;
  }

  /**
   * Radio group that chooses between the time range and a schedule. Each radio uses the key of a
   * scheduleTypeList entry as its value and the entry's label as its text, and %{isSchedule}
   * selects the checked one.
   */
  private boolean _jspx_meth_x_005fradiogroup_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_x_005fradiogroup_005f0 = (com.hs.lego.ui.tag.RadioGroupTag) _jspx_tagPool_x_radiogroup_value_tableLayout_onkeydown_onclick_name_list_listValue_listKey_id.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_x_005fradiogroup_005f0_reused = false;
    try {
      _jspx_th_x_005fradiogroup_005f0.setPageContext(_jspx_page_context);
      _jspx_th_x_005fradiogroup_005f0.setParent(null);
      _jspx_th_x_005fradiogroup_005f0.setId("isSchedule");
      _jspx_th_x_005fradiogroup_005f0.setName("isSchedule");
      // keydown and click both call setScheduleType, so keyboard and mouse changes switch the rows
      // in the same way.
      _jspx_th_x_005fradiogroup_005f0.setOnkeydown("setScheduleType();");
      _jspx_th_x_005fradiogroup_005f0.setOnclick("setScheduleType();");
      // The checked value comes from isSchedule. Keys "0" and "1" are the two values
      // setScheduleType acts on.
      _jspx_th_x_005fradiogroup_005f0.setValue("%{isSchedule}");
      // The radios are built from scheduleTypeList, named here as a list expression.
      _jspx_th_x_005fradiogroup_005f0.setList("scheduleTypeList");
      _jspx_th_x_005fradiogroup_005f0.setListKey("key");
      _jspx_th_x_005fradiogroup_005f0.setListValue("label");
      _jspx_th_x_005fradiogroup_005f0.setTableLayout("true");
      int _jspx_eval_x_005fradiogroup_005f0 = _jspx_th_x_005fradiogroup_005f0.doStartTag();
      // A radio group has no body, so doEndTag follows doStartTag directly.
      if (_jspx_th_x_005fradiogroup_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_radiogroup_value_tableLayout_onkeydown_onclick_name_list_listValue_listKey_id.reuse(_jspx_th_x_005fradiogroup_005f0);
      _jspx_th_x_005fradiogroup_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fradiogroup_005f0, _jsp_getInstanceManager(), _jspx_th_x_005fradiogroup_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the label of the start and end time row.
   */
  private boolean _jspx_meth_x_005ftext_005f7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f7_reused = false;
    try {
      _jspx_th_x_005ftext_005f7.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f7.setParent(null);
      // Set time label.
      _jspx_th_x_005ftext_005f7.setName("atic.report.system.settime");
      int _jspx_eval_x_005ftext_005f7 = _jspx_th_x_005ftext_005f7.doStartTag();
      if (_jspx_th_x_005ftext_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f7);
      _jspx_th_x_005ftext_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f7, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f7_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the set time label.
   */
  private boolean _jspx_meth_x_005ftext_005f8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f8_reused = false;
    try {
      _jspx_th_x_005ftext_005f8.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f8.setParent(null);
      _jspx_th_x_005ftext_005f8.setName("atic.public.punctuation.colon");
      int _jspx_eval_x_005ftext_005f8 = _jspx_th_x_005ftext_005f8.doStartTag();
      if (_jspx_th_x_005ftext_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f8);
      _jspx_th_x_005ftext_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f8, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f8_reused);
    }
    return false;
  }

  /**
   * Required start time field with time of day. A blank value gets the starttime message, and a
   * filled value is checked by validateStartDate.
   */
  private boolean _jspx_meth_x_005fdatefield_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_x_005fdatefield_005f0 = (com.hs.lego.ui.tag.DateFieldTag) _jspx_tagPool_x_datefield_hasTime_dateFormat_blankText_required_validator_name_id.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_x_005fdatefield_005f0_reused = false;
    try {
      _jspx_th_x_005fdatefield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_x_005fdatefield_005f0.setParent(null);
      _jspx_th_x_005fdatefield_005f0.setId("startTime");
      // validateStartDate is named as the validator; it is not among the inline script functions.
      _jspx_th_x_005fdatefield_005f0.setValidator("validateStartDate");
      _jspx_th_x_005fdatefield_005f0.setName("startTime");
      _jspx_th_x_005fdatefield_005f0.setRequired("true");
      // The blank text is a %{getText(...)} expression, so the message follows the request locale.
      _jspx_th_x_005fdatefield_005f0.setBlankText("%{getText('atic.report.system.starttime.nullpointer')}");
      // The format includes hours, minutes and seconds, so a value is a year-month-day date
      // followed by a 24-hour time.
      _jspx_th_x_005fdatefield_005f0.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_x_005fdatefield_005f0.setHasTime("true");
      int _jspx_eval_x_005fdatefield_005f0 = _jspx_th_x_005fdatefield_005f0.doStartTag();
      // Same body handling as the comboboxes. This field's body is also only whitespace.
      if (_jspx_eval_x_005fdatefield_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_x_005fdatefield_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_x_005fdatefield_005f0);
        do {
          out.write("\r\n");
          out.write("\t                ");
        } while (_jspx_th_x_005fdatefield_005f0.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_x_005fdatefield_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_x_005fdatefield_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_datefield_hasTime_dateFormat_blankText_required_validator_name_id.reuse(_jspx_th_x_005fdatefield_005f0);
      _jspx_th_x_005fdatefield_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fdatefield_005f0, _jsp_getInstanceManager(), _jspx_th_x_005fdatefield_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the text in the narrow cell between the start and end date fields.
   */
  private boolean _jspx_meth_x_005ftext_005f9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f9_reused = false;
    try {
      _jspx_th_x_005ftext_005f9.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f9.setParent(null);
      // Key atic.report.zone.come.
      _jspx_th_x_005ftext_005f9.setName("atic.report.zone.come");
      int _jspx_eval_x_005ftext_005f9 = _jspx_th_x_005ftext_005f9.doStartTag();
      if (_jspx_th_x_005ftext_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f9);
      _jspx_th_x_005ftext_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f9, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f9_reused);
    }
    return false;
  }

  /**
   * Required end time field, with the same format as startTime and its own blank text.
   */
  private boolean _jspx_meth_x_005fdatefield_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_x_005fdatefield_005f1 = (com.hs.lego.ui.tag.DateFieldTag) _jspx_tagPool_x_datefield_hasTime_dateFormat_blankText_required_validator_name_id.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_x_005fdatefield_005f1_reused = false;
    try {
      _jspx_th_x_005fdatefield_005f1.setPageContext(_jspx_page_context);
      _jspx_th_x_005fdatefield_005f1.setParent(null);
      _jspx_th_x_005fdatefield_005f1.setId("endTime");
      _jspx_th_x_005fdatefield_005f1.setName("endTime");
      // validateEndDate is named as the validator.
      _jspx_th_x_005fdatefield_005f1.setValidator("validateEndDate");
      _jspx_th_x_005fdatefield_005f1.setRequired("true");
      _jspx_th_x_005fdatefield_005f1.setBlankText("%{getText('atic.report.system.endtime.nullpointer')}");
      _jspx_th_x_005fdatefield_005f1.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_x_005fdatefield_005f1.setHasTime("true");
      int _jspx_eval_x_005fdatefield_005f1 = _jspx_th_x_005fdatefield_005f1.doStartTag();
      if (_jspx_eval_x_005fdatefield_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_x_005fdatefield_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_x_005fdatefield_005f1);
        do {
          out.write("\r\n");
          out.write("\t                 ");
        } while (_jspx_th_x_005fdatefield_005f1.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_x_005fdatefield_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_x_005fdatefield_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_datefield_hasTime_dateFormat_blankText_required_validator_name_id.reuse(_jspx_th_x_005fdatefield_005f1);
      _jspx_th_x_005fdatefield_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fdatefield_005f1, _jsp_getInstanceManager(), _jspx_th_x_005fdatefield_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the label of the schedule type row.
   */
  private boolean _jspx_meth_x_005ftext_005f10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f10_reused = false;
    try {
      _jspx_th_x_005ftext_005f10.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f10.setParent(null);
      // Schedule type label.
      _jspx_th_x_005ftext_005f10.setName("atic.analysis.common.scheduleType");
      int _jspx_eval_x_005ftext_005f10 = _jspx_th_x_005ftext_005f10.doStartTag();
      if (_jspx_th_x_005ftext_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f10);
      _jspx_th_x_005ftext_005f10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f10, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f10_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the schedule type label.
   */
  private boolean _jspx_meth_x_005ftext_005f11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f11_reused = false;
    try {
      _jspx_th_x_005ftext_005f11.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f11.setParent(null);
      _jspx_th_x_005ftext_005f11.setName("atic.public.punctuation.colon");
      int _jspx_eval_x_005ftext_005f11 = _jspx_th_x_005ftext_005f11.doStartTag();
      if (_jspx_th_x_005ftext_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f11);
      _jspx_th_x_005ftext_005f11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f11, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f11_reused);
    }
    return false;
  }

  /**
   * Schedule picker listing taskScheduleList by name, holding the schedule value, showing 8 items.
   * Selecting an entry calls toClickSchedule.
   */
  private boolean _jspx_meth_x_005fcombobox_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_x_005fcombobox_005f2 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_x_combobox_readonly_oncmbselect_valueField_displayField_simpleData_required_itemsHeight_id_name_combName.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_x_005fcombobox_005f2_reused = false;
    try {
      _jspx_th_x_005fcombobox_005f2.setPageContext(_jspx_page_context);
      _jspx_th_x_005fcombobox_005f2.setParent(null);
      _jspx_th_x_005fcombobox_005f2.setName("taskScheduleForm.name");
      _jspx_th_x_005fcombobox_005f2.setId("scheduleId");
      _jspx_th_x_005fcombobox_005f2.setRequired("true");
      // The element named taskScheduleForm.schedule is exactly what toClickSchedule reads.
      // Renaming it here without changing the script would break the switching between the day,
      // month and year inputs.
      _jspx_th_x_005fcombobox_005f2.setCombName("taskScheduleForm.schedule");
      _jspx_th_x_005fcombobox_005f2.setReadonly("true");
      _jspx_th_x_005fcombobox_005f2.setItemsHeight("8");
      _jspx_th_x_005fcombobox_005f2.setDisplayField("name");
      _jspx_th_x_005fcombobox_005f2.setValueField("schedule");
      // The handler receives this, but toClickSchedule replaces its argument at once.
      _jspx_th_x_005fcombobox_005f2.setOncmbselect("toClickSchedule(this)");
      // The entries come from taskScheduleList. Their schedule values 1 to 4 choose which input
      // toClickSchedule shows.
      _jspx_th_x_005fcombobox_005f2.setSimpleData("taskScheduleList");
      int _jspx_eval_x_005fcombobox_005f2 = _jspx_th_x_005fcombobox_005f2.doStartTag();
      if (_jspx_eval_x_005fcombobox_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_x_005fcombobox_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_x_005fcombobox_005f2);
        do {
          out.write("\r\n\t\t\t\t\t");
        } while (_jspx_th_x_005fcombobox_005f2.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_x_005fcombobox_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_x_005fcombobox_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_combobox_readonly_oncmbselect_valueField_displayField_simpleData_required_itemsHeight_id_name_combName.reuse(_jspx_th_x_005fcombobox_005f2);
      _jspx_th_x_005fcombobox_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fcombobox_005f2, _jsp_getInstanceManager(), _jspx_th_x_005fcombobox_005f2_reused);
    }
    return false;
  }

  /**
   * Date field in day_div, visible for schedules 1 and 2. It shares the date field pool with
   * startTime and endTime because it sets the same seven attributes.
   */
  private boolean _jspx_meth_x_005fdatefield_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_x_005fdatefield_005f2 = (com.hs.lego.ui.tag.DateFieldTag) _jspx_tagPool_x_datefield_hasTime_dateFormat_blankText_required_validator_name_id.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_x_005fdatefield_005f2_reused = false;
    try {
      _jspx_th_x_005fdatefield_005f2.setPageContext(_jspx_page_context);
      _jspx_th_x_005fdatefield_005f2.setParent(null);
      // id and name scheduleTime.
      _jspx_th_x_005fdatefield_005f2.setId("scheduleTime");
      _jspx_th_x_005fdatefield_005f2.setName("scheduleTime");
      _jspx_th_x_005fdatefield_005f2.setValidator("");
      _jspx_th_x_005fdatefield_005f2.setRequired("true");
      _jspx_th_x_005fdatefield_005f2.setBlankText("%{getText('atic.report.system.endtime.nullpointer')}");
      // Format without a time part.
      _jspx_th_x_005fdatefield_005f2.setDateFormat("yyyy-MM-dd");
      _jspx_th_x_005fdatefield_005f2.setHasTime("true");
      int _jspx_eval_x_005fdatefield_005f2 = _jspx_th_x_005fdatefield_005f2.doStartTag();
      if (_jspx_eval_x_005fdatefield_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_x_005fdatefield_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_x_005fdatefield_005f2);
        do {
          out.write("\r\n");
          out.write("\t\t\t\t\t\t                 ");
        } while (_jspx_th_x_005fdatefield_005f2.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_x_005fdatefield_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_x_005fdatefield_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_datefield_hasTime_dateFormat_blankText_required_validator_name_id.reuse(_jspx_th_x_005fdatefield_005f2);
      _jspx_th_x_005fdatefield_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fdatefield_005f2, _jsp_getInstanceManager(), _jspx_th_x_005fdatefield_005f2_reused);
    }
    return false;
  }

  /**
   * Year picker inside year_div. It lists selectYearList by selectName and holds selectValue, with
   * a fixed 70 width style.
   */
  private boolean _jspx_meth_x_005fcombobox_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_x_005fcombobox_005f3 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_x_combobox_readonly_oncmbselect_valueField_displayField_simpleData_required_itemsHeight_id_name_combName_cssStyle.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_x_005fcombobox_005f3_reused = false;
    try {
      _jspx_th_x_005fcombobox_005f3.setPageContext(_jspx_page_context);
      _jspx_th_x_005fcombobox_005f3.setParent(null);
      _jspx_th_x_005fcombobox_005f3.setName("selectYear.selectName");
      _jspx_th_x_005fcombobox_005f3.setId("yearId");
      _jspx_th_x_005fcombobox_005f3.setRequired("true");
      // The year key is posted under selectYear.selectValue and the shown text under
      // selectYear.selectName.
      _jspx_th_x_005fcombobox_005f3.setCombName("selectYear.selectValue");
      _jspx_th_x_005fcombobox_005f3.setReadonly("true");
      _jspx_th_x_005fcombobox_005f3.setItemsHeight("8");
      _jspx_th_x_005fcombobox_005f3.setDisplayField("selectName");
      _jspx_th_x_005fcombobox_005f3.setValueField("selectValue");
      _jspx_th_x_005fcombobox_005f3.setOncmbselect("");
      _jspx_th_x_005fcombobox_005f3.setSimpleData("selectYearList");
      // The width style is the only attribute that separates this pool from the schedule
      // combobox's pool.
      _jspx_th_x_005fcombobox_005f3.setCssStyle("width:70;");
      int _jspx_eval_x_005fcombobox_005f3 = _jspx_th_x_005fcombobox_005f3.doStartTag();
      if (_jspx_eval_x_005fcombobox_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_x_005fcombobox_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_x_005fcombobox_005f3);
        do {
          out.write("\r\n");
          out.write("\t\t\t\t\t\t\t\t\t");
        } while (_jspx_th_x_005fcombobox_005f3.doAfterBody() == javax.servlet.jsp.tagext.IterationTag.EVAL_BODY_AGAIN);
        if (_jspx_eval_x_005fcombobox_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_x_005fcombobox_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_combobox_readonly_oncmbselect_valueField_displayField_simpleData_required_itemsHeight_id_name_combName_cssStyle.reuse(_jspx_th_x_005fcombobox_005f3);
      _jspx_th_x_005fcombobox_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fcombobox_005f3, _jsp_getInstanceManager(), _jspx_th_x_005fcombobox_005f3_reused);
    }
    return false;
  }

  /**
   * Month picker inside month_div, with twelve fixed entries. It is read-only and not required.
   */
  private boolean _jspx_meth_x_005fcombobox_005f4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_x_005fcombobox_005f4 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_x_combobox_readonly_valueField_displayField_simpleData_cssStyle_id_name_combName.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_x_005fcombobox_005f4_reused = false;
    try {
      _jspx_th_x_005fcombobox_005f4.setPageContext(_jspx_page_context);
      _jspx_th_x_005fcombobox_005f4.setParent(null);
      _jspx_th_x_005fcombobox_005f4.setName("selectMonth.selectName");
      _jspx_th_x_005fcombobox_005f4.setCombName("selectMonth.selectValue");
      _jspx_th_x_005fcombobox_005f4.setId("yearMonthId");
      _jspx_th_x_005fcombobox_005f4.setDisplayField("selectName");
      _jspx_th_x_005fcombobox_005f4.setValueField("selectValue");
      _jspx_th_x_005fcombobox_005f4.setItemsHeight("8");
      _jspx_th_x_005fcombobox_005f4.setReadonly("true");
      _jspx_th_x_005fcombobox_005f4.setCssStyle("width:50;");
      // Months 1 to 12, each with the same key and label, for example ['3','3'] for the third
      // month.
      _jspx_th_x_005fcombobox_005f4.setSimpleData("[['1','1'],['2','2'],['3','3'],['4','4'],['5','5'],['6','6'],['7','7'],['8','8'],['9','9'],['10','10'],['11','11'],['12','12']]");
      // This combobox has no body, so no body handling follows doStartTag, unlike the other four.
      int _jspx_eval_x_005fcombobox_005f4 = _jspx_th_x_005fcombobox_005f4.doStartTag();
      // Same SKIP_PAGE check as for the other body-less tags.
      if (_jspx_th_x_005fcombobox_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_combobox_readonly_valueField_displayField_simpleData_cssStyle_id_name_combName.reuse(_jspx_th_x_005fcombobox_005f4);
      _jspx_th_x_005fcombobox_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fcombobox_005f4, _jsp_getInstanceManager(), _jspx_th_x_005fcombobox_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the month label after the month combobox, through a LabelTag from its own pool.
   */
  private boolean _jspx_meth_s_005flabel_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_s_005flabel_005f0 = (com.hs.lego.ui.tag.LabelTag) _jspx_tagPool_s_label_value.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_s_005flabel_005f0_reused = false;
    try {
      _jspx_th_s_005flabel_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005flabel_005f0.setParent(null);
      // The label text is a %{getText(...)} expression, left to the tag to resolve.
      _jspx_th_s_005flabel_005f0.setValue("%{getText('atic.report.task.month')}");
      int _jspx_eval_s_005flabel_005f0 = _jspx_th_s_005flabel_005f0.doStartTag();
      if (_jspx_th_s_005flabel_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_label_value.reuse(_jspx_th_s_005flabel_005f0);
      _jspx_th_s_005flabel_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005flabel_005f0, _jsp_getInstanceManager(), _jspx_th_s_005flabel_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the label of the report file type row.
   */
  private boolean _jspx_meth_x_005ftext_005f12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f12_reused = false;
    try {
      _jspx_th_x_005ftext_005f12.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f12.setParent(null);
      // Report form label.
      _jspx_th_x_005ftext_005f12.setName("atic.report.system.reportform");
      int _jspx_eval_x_005ftext_005f12 = _jspx_th_x_005ftext_005f12.doStartTag();
      if (_jspx_th_x_005ftext_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f12);
      _jspx_th_x_005ftext_005f12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f12, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f12_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the report form label.
   */
  private boolean _jspx_meth_x_005ftext_005f13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f13_reused = false;
    try {
      _jspx_th_x_005ftext_005f13.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f13.setParent(null);
      _jspx_th_x_005ftext_005f13.setName("atic.public.punctuation.colon");
      int _jspx_eval_x_005ftext_005f13 = _jspx_th_x_005ftext_005f13.doStartTag();
      if (_jspx_th_x_005ftext_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f13);
      _jspx_th_x_005ftext_005f13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f13, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f13_reused);
    }
    return false;
  }

  /**
   * Radio group of report file types. It uses the key of each reportFileTypeList entry as the
   * value and its label as the text, and checks the one that matches %{formTypeInteger}.
   */
  private boolean _jspx_meth_x_005fradiogroup_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_x_005fradiogroup_005f1 = (com.hs.lego.ui.tag.RadioGroupTag) _jspx_tagPool_x_radiogroup_value_tableLayout_name_list_listValue_listKey_id.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_x_005fradiogroup_005f1_reused = false;
    try {
      _jspx_th_x_005fradiogroup_005f1.setPageContext(_jspx_page_context);
      _jspx_th_x_005fradiogroup_005f1.setParent(null);
      _jspx_th_x_005fradiogroup_005f1.setId("formTypeInteger");
      _jspx_th_x_005fradiogroup_005f1.setName("formTypeInteger");
      // The checked radio comes from formTypeInteger, so a page shown again keeps the earlier
      // choice.
      _jspx_th_x_005fradiogroup_005f1.setValue("%{formTypeInteger}");
      // The file types come from reportFileTypeList.
      _jspx_th_x_005fradiogroup_005f1.setList("reportFileTypeList");
      _jspx_th_x_005fradiogroup_005f1.setListKey("key");
      _jspx_th_x_005fradiogroup_005f1.setListValue("label");
      _jspx_th_x_005fradiogroup_005f1.setTableLayout("true");
      int _jspx_eval_x_005fradiogroup_005f1 = _jspx_th_x_005fradiogroup_005f1.doStartTag();
      if (_jspx_th_x_005fradiogroup_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_radiogroup_value_tableLayout_name_list_listValue_listKey_id.reuse(_jspx_th_x_005fradiogroup_005f1);
      _jspx_th_x_005fradiogroup_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fradiogroup_005f1, _jsp_getInstanceManager(), _jspx_th_x_005fradiogroup_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the label of the report type table.
   */
  private boolean _jspx_meth_x_005ftext_005f14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f14_reused = false;
    try {
      _jspx_th_x_005ftext_005f14.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f14.setParent(null);
      // Report type label, in the cell that spans the checkbox rows.
      _jspx_th_x_005ftext_005f14.setName("atic.report.system.reporttype");
      int _jspx_eval_x_005ftext_005f14 = _jspx_th_x_005ftext_005f14.doStartTag();
      if (_jspx_th_x_005ftext_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f14);
      _jspx_th_x_005ftext_005f14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f14, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f14_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the report type label.
   */
  private boolean _jspx_meth_x_005ftext_005f15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f15_reused = false;
    try {
      _jspx_th_x_005ftext_005f15.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f15.setParent(null);
      _jspx_th_x_005ftext_005f15.setName("atic.public.punctuation.colon");
      int _jspx_eval_x_005ftext_005f15 = _jspx_th_x_005ftext_005f15.doStartTag();
      if (_jspx_th_x_005ftext_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f15);
      _jspx_th_x_005ftext_005f15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f15, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f15_reused);
    }
    return false;
  }

  /**
   * Writes the text beside the select-all checkbox.
   */
  private boolean _jspx_meth_x_005ftext_005f16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f16_reused = false;
    try {
      _jspx_th_x_005ftext_005f16.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f16.setParent(null);
      // Text for the select-all box.
      _jspx_th_x_005ftext_005f16.setName("atic.analysis.common.all");
      int _jspx_eval_x_005ftext_005f16 = _jspx_th_x_005ftext_005f16.doStartTag();
      if (_jspx_th_x_005ftext_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f16);
      _jspx_th_x_005ftext_005f16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f16, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f16_reused);
    }
    return false;
  }

  /**
   * Writes the text beside the AttackDisCount checkbox.
   */
  private boolean _jspx_meth_x_005ftext_005f17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f17_reused = false;
    try {
      _jspx_th_x_005ftext_005f17.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f17.setParent(null);
      // This key and the ones that follow come from the report.* group, not atic.report.*.
      _jspx_th_x_005ftext_005f17.setName("report.cleanAndDetect.attackAndAbnormal");
      int _jspx_eval_x_005ftext_005f17 = _jspx_th_x_005ftext_005f17.doStartTag();
      if (_jspx_th_x_005ftext_005f17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f17);
      _jspx_th_x_005ftext_005f17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f17, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f17_reused);
    }
    return false;
  }

  /**
   * Writes the text beside the FluxCompareBPS checkbox.
   */
  private boolean _jspx_meth_x_005ftext_005f18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f18_reused = false;
    try {
      _jspx_th_x_005ftext_005f18.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f18.setParent(null);
      _jspx_th_x_005ftext_005f18.setName("report.cleanAndDetect.flowCompare");
      int _jspx_eval_x_005ftext_005f18 = _jspx_th_x_005ftext_005f18.doStartTag();
      if (_jspx_th_x_005ftext_005f18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f18);
      _jspx_th_x_005ftext_005f18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f18, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f18_reused);
    }
    return false;
  }

  /**
   * Writes the text beside the AttackTrend checkbox, inside its hidden div.
   */
  private boolean _jspx_meth_x_005ftext_005f19(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f19_reused = false;
    try {
      _jspx_th_x_005ftext_005f19.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f19.setParent(null);
      _jspx_th_x_005ftext_005f19.setName("report.clean.attackTrend");
      int _jspx_eval_x_005ftext_005f19 = _jspx_th_x_005ftext_005f19.doStartTag();
      if (_jspx_th_x_005ftext_005f19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f19);
      _jspx_th_x_005ftext_005f19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f19, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f19_reused);
    }
    return false;
  }

  /**
   * Writes the text beside the AbnormalOrAttackTopN checkbox.
   */
  private boolean _jspx_meth_x_005ftext_005f20(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f20_reused = false;
    try {
      _jspx_th_x_005ftext_005f20.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f20.setParent(null);
      _jspx_th_x_005ftext_005f20.setName("report.cleanAndDetect.abnormalOrAttackTopN");
      int _jspx_eval_x_005ftext_005f20 = _jspx_th_x_005ftext_005f20.doStartTag();
      if (_jspx_th_x_005ftext_005f20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f20);
      _jspx_th_x_005ftext_005f20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f20, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f20_reused);
    }
    return false;
  }

  /**
   * Writes the TopN label in front of the first count field.
   */
  private boolean _jspx_meth_x_005ftext_005f21(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f21_reused = false;
    try {
      _jspx_th_x_005ftext_005f21.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f21.setParent(null);
      // The same topn key labels all four count fields, each through its own helper.
      _jspx_th_x_005ftext_005f21.setName("atic.report.system.topn");
      int _jspx_eval_x_005ftext_005f21 = _jspx_th_x_005ftext_005f21.doStartTag();
      if (_jspx_th_x_005ftext_005f21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f21);
      _jspx_th_x_005ftext_005f21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f21, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f21_reused);
    }
    return false;
  }

  /**
   * Count for AbnormalOrAttackTopN. It starts at 10 and allows 1 to 50.
   */
  private boolean _jspx_meth_x_005fnumberfield_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_x_005fnumberfield_005f0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_x_numberfield_maxlength_maxValue_minValue_value_name_numErrText_id.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_x_005fnumberfield_005f0_reused = false;
    try {
      _jspx_th_x_005fnumberfield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_x_005fnumberfield_005f0.setParent(null);
      _jspx_th_x_005fnumberfield_005f0.setId("systemAttackTrendCountNum");
      _jspx_th_x_005fnumberfield_005f0.setName("systemAttackTrendCountNum");
      // The default 10 is written into the field as markup, so a user who does not change it
      // submits 10.
      _jspx_th_x_005fnumberfield_005f0.setValue("10");
      // minValue and maxValue are given as strings, like every other attribute of the tag.
      _jspx_th_x_005fnumberfield_005f0.setMinValue("1");
      _jspx_th_x_005fnumberfield_005f0.setMaxValue("50");
      // Two characters at most, so 100 cannot be typed at all. 0 and 51 fit the length but fall
      // outside minValue 1 and maxValue 50.
      _jspx_th_x_005fnumberfield_005f0.setMaxlength("2");
      // Out-of-range values are paired with the topn error text, which is the same for all four
      // count fields.
      _jspx_th_x_005fnumberfield_005f0.setNumErrText("%{getText('atic.report.system.topn.value.errortext')}");
      int _jspx_eval_x_005fnumberfield_005f0 = _jspx_th_x_005fnumberfield_005f0.doStartTag();
      if (_jspx_th_x_005fnumberfield_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_numberfield_maxlength_maxValue_minValue_value_name_numErrText_id.reuse(_jspx_th_x_005fnumberfield_005f0);
      _jspx_th_x_005fnumberfield_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fnumberfield_005f0, _jsp_getInstanceManager(), _jspx_th_x_005fnumberfield_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the text beside the AttackEventTopN checkbox, inside its hidden div.
   */
  private boolean _jspx_meth_x_005ftext_005f22(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f22_reused = false;
    try {
      _jspx_th_x_005ftext_005f22.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f22.setParent(null);
      _jspx_th_x_005ftext_005f22.setName("report.cleanAndDetect.attackEventTopN");
      int _jspx_eval_x_005ftext_005f22 = _jspx_th_x_005ftext_005f22.doStartTag();
      if (_jspx_th_x_005ftext_005f22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f22);
      _jspx_th_x_005ftext_005f22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f22, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f22_reused);
    }
    return false;
  }

  /**
   * Writes the TopN label in the hidden count div of the attack event option.
   */
  private boolean _jspx_meth_x_005ftext_005f23(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f23_reused = false;
    try {
      _jspx_th_x_005ftext_005f23.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f23.setParent(null);
      _jspx_th_x_005ftext_005f23.setName("atic.report.system.topn");
      int _jspx_eval_x_005ftext_005f23 = _jspx_th_x_005ftext_005f23.doStartTag();
      if (_jspx_th_x_005ftext_005f23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f23);
      _jspx_th_x_005ftext_005f23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f23, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f23_reused);
    }
    return false;
  }

  /**
   * Count for AttackEventTopN, with the same default and limits as the other count fields. It sits
   * in a div that starts hidden.
   */
  private boolean _jspx_meth_x_005fnumberfield_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_x_005fnumberfield_005f1 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_x_numberfield_maxlength_maxValue_minValue_value_name_numErrText_id.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_x_005fnumberfield_005f1_reused = false;
    try {
      _jspx_th_x_005fnumberfield_005f1.setPageContext(_jspx_page_context);
      _jspx_th_x_005fnumberfield_005f1.setParent(null);
      _jspx_th_x_005fnumberfield_005f1.setId("systemAttackEventTopNNum");
      _jspx_th_x_005fnumberfield_005f1.setName("systemAttackEventTopNNum");
      _jspx_th_x_005fnumberfield_005f1.setValue("10");
      _jspx_th_x_005fnumberfield_005f1.setMinValue("1");
      _jspx_th_x_005fnumberfield_005f1.setMaxValue("50");
      _jspx_th_x_005fnumberfield_005f1.setMaxlength("2");
      _jspx_th_x_005fnumberfield_005f1.setNumErrText("%{getText('atic.report.system.topn.value.errortext')}");
      int _jspx_eval_x_005fnumberfield_005f1 = _jspx_th_x_005fnumberfield_005f1.doStartTag();
      if (_jspx_th_x_005fnumberfield_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_numberfield_maxlength_maxValue_minValue_value_name_numErrText_id.reuse(_jspx_th_x_005fnumberfield_005f1);
      _jspx_th_x_005fnumberfield_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fnumberfield_005f1, _jsp_getInstanceManager(), _jspx_th_x_005fnumberfield_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the text beside the FlowTopN checkbox.
   */
  private boolean _jspx_meth_x_005ftext_005f24(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f24_reused = false;
    try {
      _jspx_th_x_005ftext_005f24.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f24.setParent(null);
      _jspx_th_x_005ftext_005f24.setName("report.cleanAndDetect.flowTopN");
      int _jspx_eval_x_005ftext_005f24 = _jspx_th_x_005ftext_005f24.doStartTag();
      if (_jspx_th_x_005ftext_005f24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f24);
      _jspx_th_x_005ftext_005f24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f24, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f24_reused);
    }
    return false;
  }

  /**
   * Writes the TopN label in front of the flow count field.
   */
  private boolean _jspx_meth_x_005ftext_005f25(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f25_reused = false;
    try {
      _jspx_th_x_005ftext_005f25.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f25.setParent(null);
      _jspx_th_x_005ftext_005f25.setName("atic.report.system.topn");
      int _jspx_eval_x_005ftext_005f25 = _jspx_th_x_005ftext_005f25.doStartTag();
      if (_jspx_th_x_005ftext_005f25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f25);
      _jspx_th_x_005ftext_005f25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f25, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f25_reused);
    }
    return false;
  }

  /**
   * Count for FlowTopN, default 10, range 1 to 50.
   */
  private boolean _jspx_meth_x_005fnumberfield_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_x_005fnumberfield_005f2 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_x_numberfield_maxlength_maxValue_minValue_value_name_numErrText_id.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_x_005fnumberfield_005f2_reused = false;
    try {
      _jspx_th_x_005fnumberfield_005f2.setPageContext(_jspx_page_context);
      _jspx_th_x_005fnumberfield_005f2.setParent(null);
      _jspx_th_x_005fnumberfield_005f2.setId("systemFlowTopNNum");
      _jspx_th_x_005fnumberfield_005f2.setName("systemFlowTopNNum");
      _jspx_th_x_005fnumberfield_005f2.setValue("10");
      _jspx_th_x_005fnumberfield_005f2.setMinValue("1");
      _jspx_th_x_005fnumberfield_005f2.setMaxValue("50");
      _jspx_th_x_005fnumberfield_005f2.setMaxlength("2");
      _jspx_th_x_005fnumberfield_005f2.setNumErrText("%{getText('atic.report.system.topn.value.errortext')}");
      int _jspx_eval_x_005fnumberfield_005f2 = _jspx_th_x_005fnumberfield_005f2.doStartTag();
      if (_jspx_th_x_005fnumberfield_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_numberfield_maxlength_maxValue_minValue_value_name_numErrText_id.reuse(_jspx_th_x_005fnumberfield_005f2);
      _jspx_th_x_005fnumberfield_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fnumberfield_005f2, _jsp_getInstanceManager(), _jspx_th_x_005fnumberfield_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the text beside the ConnCompare checkbox.
   */
  private boolean _jspx_meth_x_005ftext_005f26(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f26_reused = false;
    try {
      _jspx_th_x_005ftext_005f26.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f26.setParent(null);
      _jspx_th_x_005ftext_005f26.setName("report.clean.connCompare");
      int _jspx_eval_x_005ftext_005f26 = _jspx_th_x_005ftext_005f26.doStartTag();
      if (_jspx_th_x_005ftext_005f26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f26);
      _jspx_th_x_005ftext_005f26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f26, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f26_reused);
    }
    return false;
  }

  /**
   * Writes the text beside the IpLocationTopN checkbox.
   */
  private boolean _jspx_meth_x_005ftext_005f27(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f27_reused = false;
    try {
      _jspx_th_x_005ftext_005f27.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f27.setParent(null);
      _jspx_th_x_005ftext_005f27.setName("report.cleanAndDetect.ipLocationTopN");
      int _jspx_eval_x_005ftext_005f27 = _jspx_th_x_005ftext_005f27.doStartTag();
      if (_jspx_th_x_005ftext_005f27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f27);
      _jspx_th_x_005ftext_005f27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f27, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f27_reused);
    }
    return false;
  }

  /**
   * Writes the TopN label in front of the IP location count field.
   */
  private boolean _jspx_meth_x_005ftext_005f28(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f28 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f28_reused = false;
    try {
      _jspx_th_x_005ftext_005f28.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f28.setParent(null);
      _jspx_th_x_005ftext_005f28.setName("atic.report.system.topn");
      int _jspx_eval_x_005ftext_005f28 = _jspx_th_x_005ftext_005f28.doStartTag();
      if (_jspx_th_x_005ftext_005f28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f28);
      _jspx_th_x_005ftext_005f28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f28, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f28_reused);
    }
    return false;
  }

  /**
   * Count for IpLocationTopN, the last of the four number fields that share one pool.
   */
  private boolean _jspx_meth_x_005fnumberfield_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_x_005fnumberfield_005f3 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_x_numberfield_maxlength_maxValue_minValue_value_name_numErrText_id.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_x_005fnumberfield_005f3_reused = false;
    try {
      _jspx_th_x_005fnumberfield_005f3.setPageContext(_jspx_page_context);
      _jspx_th_x_005fnumberfield_005f3.setParent(null);
      _jspx_th_x_005fnumberfield_005f3.setId("systemIpLocationTopNNum");
      _jspx_th_x_005fnumberfield_005f3.setName("systemIpLocationTopNNum");
      _jspx_th_x_005fnumberfield_005f3.setValue("10");
      _jspx_th_x_005fnumberfield_005f3.setMinValue("1");
      _jspx_th_x_005fnumberfield_005f3.setMaxValue("50");
      _jspx_th_x_005fnumberfield_005f3.setMaxlength("2");
      _jspx_th_x_005fnumberfield_005f3.setNumErrText("%{getText('atic.report.system.topn.value.errortext')}");
      int _jspx_eval_x_005fnumberfield_005f3 = _jspx_th_x_005fnumberfield_005f3.doStartTag();
      if (_jspx_th_x_005fnumberfield_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_numberfield_maxlength_maxValue_minValue_value_name_numErrText_id.reuse(_jspx_th_x_005fnumberfield_005f3);
      _jspx_th_x_005fnumberfield_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005fnumberfield_005f3, _jsp_getInstanceManager(), _jspx_th_x_005fnumberfield_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the fixed Email label, only in the isTask "1" table.
   */
  private boolean _jspx_meth_x_005ftext_005f29(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f29 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f29_reused = false;
    try {
      _jspx_th_x_005ftext_005f29.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f29.setParent(null);
      _jspx_th_x_005ftext_005f29.setName("atic.public.punctuation.colon");
      int _jspx_eval_x_005ftext_005f29 = _jspx_th_x_005ftext_005f29.doStartTag();
      if (_jspx_th_x_005ftext_005f29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f29);
      _jspx_th_x_005ftext_005f29_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f29, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f29_reused);
    }
    return false;
  }

  /**
   * Email addresses field, 470 wide, up to 1024 characters. Several addresses go in one field,
   * separated by semicolons.
   */
  private boolean _jspx_meth_x_005ftextfield_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_x_005ftextfield_005f0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_x_textfield_width_validator_name_maxLengthText_maxlength_id.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_x_005ftextfield_005f0_reused = false;
    try {
      _jspx_th_x_005ftextfield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftextfield_005f0.setParent(null);
      _jspx_th_x_005ftextfield_005f0.setId("systemEmailInfo");
      _jspx_th_x_005ftextfield_005f0.setName("systemEmailInfo");
      _jspx_th_x_005ftextfield_005f0.setWidth("470");
      // The 1024-character limit covers the whole semicolon-separated list, not each address.
      _jspx_th_x_005ftextfield_005f0.setMaxlength("1024");
      _jspx_th_x_005ftextfield_005f0.setMaxLengthText("%{getText('common.collector.name.email.maxlength')}");
      // Names the inline validator. It returns true for a blank field or a valid list, and the
      // error string otherwise.
      _jspx_th_x_005ftextfield_005f0.setValidator("checkSystemEmailInfo()");
      int _jspx_eval_x_005ftextfield_005f0 = _jspx_th_x_005ftextfield_005f0.doStartTag();
      if (_jspx_th_x_005ftextfield_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_textfield_width_validator_name_maxLengthText_maxlength_id.reuse(_jspx_th_x_005ftextfield_005f0);
      _jspx_th_x_005ftextfield_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftextfield_005f0, _jsp_getInstanceManager(), _jspx_th_x_005ftextfield_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the hint text under the email field.
   */
  private boolean _jspx_meth_x_005ftext_005f30(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_x_005ftext_005f30 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_x_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_x_005ftext_005f30_reused = false;
    try {
      _jspx_th_x_005ftext_005f30.setPageContext(_jspx_page_context);
      _jspx_th_x_005ftext_005f30.setParent(null);
      // Hint key report.mail.info, the last output before the closing body and html tags.
      _jspx_th_x_005ftext_005f30.setName("report.mail.info");
      int _jspx_eval_x_005ftext_005f30 = _jspx_th_x_005ftext_005f30.doStartTag();
      if (_jspx_th_x_005ftext_005f30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_x_text_name.reuse(_jspx_th_x_005ftext_005f30);
      _jspx_th_x_005ftext_005f30_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_x_005ftext_005f30, _jsp_getInstanceManager(), _jspx_th_x_005ftext_005f30_reused);
    }
    return false;
  }
}
