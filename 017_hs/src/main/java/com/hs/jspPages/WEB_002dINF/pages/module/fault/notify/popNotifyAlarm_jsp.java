/*
 * Renders a popup window in which alarm types are picked from a framed grid, filtered by level and
 * confirmed with a button whose action depends on editType. _jspInit creates one tag handler pool
 * per tag type, _jspService writes the HTML and script in order and hands each leaf tag to a
 * private helper, and _jspDestroy releases the pools. Each helper takes a handler from its pool,
 * configures it, runs doStartTag and doEndTag, and returns true only when doEndTag answers
 * SKIP_PAGE, which makes _jspService stop at once. Server values placed in script literals go
 * through jsString, and the one placed in an HTML attribute goes through htmlAttr.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;

import javax.servlet.ServletException;

/**
 * HttpJspBase sends each request to _jspService and calls _jspInit and _jspDestroy around the
 * servlet's life, while JspSourceDependent lets the container ask which included files this page
 * depends on.
 */
public final class popNotifyAlarm_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances; it hands out the page context for each request and the application
   * context that supplies the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each statically included file to a long value recorded for it, which the container can
   * compare when deciding whether the page must be rebuilt; only the common header is listed, so
   * the map is sized for one entry.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1520907480523L));
  }

  /**
   * One pool per tag class, so a handler can serve many tag uses instead of being built for each
   * one. All eighteen s:text uses share _jspx_tagPool_s_text, the three buttons share
   * _jspx_tagPool_button and the two hidden fields share _jspx_tagPool_s_hidden.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_form;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_buttonarea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_button;

  /**
   * Both are built lazily on first use; volatile makes the double-checked locking below publish a
   * fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, so a caller sees the single header entry set in the
   * static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Makes a value fit inside a quoted JavaScript string literal placed in an HTML script block.
   * Backslash, both quotes, angle brackets, ampersand, slash, every control character below 0x20
   * and the two Unicode line and paragraph separators become a backslash-u escape with four
   * lowercase hex digits; other characters pass unchanged. Escaping < and / keeps a value from
   * closing the script element, and escaping the separators keeps the literal on one line. Null is
   * returned as null, which out.print writes as the four letters null.
   */
  private static String jsString(String s) {
    if (s == null) {
      return null;
    }
    // Sized to the input length as a start; every escaped character takes six characters, so the
    // builder grows as needed.
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '\\' || c == '"' || c == '\'' || c == '<' || c == '>' || c == '&' || c == '/'
          || c < 0x20 || c == 0x2028 || c == 0x2029) {
        // %04x pads the code to four hex digits: for a<b the < (0x3c) becomes backslash, u, 0, 0,
        // 3, c, and a tab (9) becomes backslash-u then 0009. A char never exceeds 0xffff, so four
        // digits always suffice.
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Makes a value fit inside a quoted HTML attribute of either quote style by turning the five
   * markup characters into decimal character references: & to &#38;, < to &#60;, > to &#62;, " to
   * &#34; and ' to &#39;. Example: a"b becomes a&#34;b. Null is returned as null and prints as
   * null.
   */
  private static String htmlAttr(String s) {
    if (s == null) {
      return null;
    }
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c == '&' || c == '<' || c == '>' || c == '"' || c == '\'') {
        sb.append("&#").append((int) c).append(';');
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Double-checked locking: the unlocked test skips the lock once the factory exists, and the
   * second test inside the lock stops two threads that both saw null from each building one. The
   * factory comes from the JSP application context of this servlet's ServletContext.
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
   * Same lazy pattern for the instance manager that releaseTag uses below to dispose of handlers
   * that are not put back into a pool.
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
   * Runs once before the first request; every pool is bound to this servlet's configuration, and
   * _jspService and the helpers assume all eight fields are already set.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Runs once when the servlet leaves service; release frees the handlers each pool still holds.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head.release();
    _jspx_tagPool_s_url.release();
    _jspx_tagPool_s_text.release();
    _jspx_tagPool_window.release();
    _jspx_tagPool_form.release();
    _jspx_tagPool_s_hidden.release();
    _jspx_tagPool_buttonarea.release();
    _jspx_tagPool_button.release();
  }

  /**
   * Handles each request: sets up the page context, reads request and session attributes, writes
   * the head with its message constants and filter scripts, then the window tag holding the form
   * and button area, and closes the document. When any helper returns true a tag has asked to skip
   * the rest of the page, so the method returns at once; the finally block still releases the page
   * context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Keeps the page's own writer, because out is replaced by a BodyContent while a body tag
    // buffers its body, and the error path needs the original.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context fetches the writer, so the UTF-8 charset applies to everything
      // written.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, no session (so the session local stays null), an 8192-character buffer
      // and autoflush on; with autoflush a full buffer is sent on rather than raising an error.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write('\r');
      out.write('\n');

	// Request attributes placed by whatever forwarded here; an absent one is null. selectedMo
	// comes from the session instead, and request.getSession() creates a session when the request
	// has none.
	String ruleId = (String) request.getAttribute("ruleId");
	String moMainType  = (String) request.getAttribute("moMainType"); 
	String moSubType   = (String) request.getAttribute("moSubType"); 
	// Context path such as /app, prefixed to the alarm frame URL in the script below.
	String path = request.getContextPath();
	String editType = (String) request.getAttribute("editType");
	String selectedMo = (String)request.getSession().getAttribute("selectedMo");
	String typeString = (String) request.getAttribute("typeString");

      out.write("\r\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\r\n\t<head>\r\n\t\t");
      // Each helper returns true only when its tag's doEndTag answered SKIP_PAGE; returning here
      // leaves the page only partly written.
      if (_jspx_meth_s_head_0(pageContext))
        return;
      // The s:url result becomes the src attribute of the script element that loads notifyrule.js.
      out.write(" \r\n\t\t<script type=\"text/javascript\"\r\n\t\t\tsrc=\"");
      if (_jspx_meth_s_url_0(pageContext))
        return;
      // Each s:text helper writes a localized message straight into one double-quoted JavaScript
      // constant, so the browser scripts can show texts in the user's language.
      out.write("\"></script>\r\n\t\t<script type=\"text/javascript\">\r\n\tvar MSG_INFO = \"");
      if (_jspx_meth_s_text_0(pageContext))
        return;
      out.write("\";\r\n\tvar MESSAGE_BOX = \"");
      if (_jspx_meth_s_text_1(pageContext))
        return;
      out.write("\";    \r\n\tvar MESSAGE_SUCCESS = \"");
      if (_jspx_meth_s_text_2(pageContext))
        return;
      out.write("\";\r\n\tvar CHOOSE_ALARM  = \"");
      if (_jspx_meth_s_text_3(pageContext))
        return;
      out.write("\"; \r\n\tvar DEL_BATCH_SUCCEED = \"");
      if (_jspx_meth_s_text_4(pageContext))
        return;
      out.write("\";\r\n\tvar CREATE_NOTIFYINFO_SUCCEED = \"");
      if (_jspx_meth_s_text_5(pageContext))
        return;
      out.write("\";\r\n\tvar DEL_NOTIFYINFO_SUCCEED = \"");
      if (_jspx_meth_s_text_6(pageContext))
        return;
      out.write("\";\r\n\tvar DEL_ALARM_SUCCEED = \"");
      if (_jspx_meth_s_text_7(pageContext))
        return;
      out.write("\";\r\n\tvar ADD_RESOURCE_SUCCEED = \"");
      if (_jspx_meth_s_text_8(pageContext))
        return;
      // ADD_WARNING_SUCCESS comes from helper 9; the BATH_WARNING constants that follow come in an
      // enable group from helpers 10 to 13 and a disable group from helpers 14 to 17, each with
      // base, result, advice and success keys.
      out.write("\";\r\n\t\r\n\tvar ADD_WARNING_SUCCESS = \"");
      if (_jspx_meth_s_text_9(pageContext))
        return;
      out.write("\";\r\n\t\r\n\tvar BATH_WARNING_ENABLE = \"");
      if (_jspx_meth_s_text_10(pageContext))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_ENABLE_RESULT = \"");
      if (_jspx_meth_s_text_11(pageContext))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_ENABLE_ADVICE = \"");
      if (_jspx_meth_s_text_12(pageContext))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_ENABLE_SUCCESS = \"");
      if (_jspx_meth_s_text_13(pageContext))
        return;
      out.write("\";\r\n\t\r\n\tvar BATH_WARNING_DISABLE = \"");
      if (_jspx_meth_s_text_14(pageContext))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_DISABLE_RESULT = \"");
      if (_jspx_meth_s_text_15(pageContext))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_DISABLE_ADVICE = \"");
      if (_jspx_meth_s_text_16(pageContext))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_DISABLE_SUCCESS = \"");
      if (_jspx_meth_s_text_17(pageContext))
        return;
      // LegoTag.onLoad runs once the page's widgets exist; the three server values are printed
      // through jsString so each stays a single quoted literal even if it holds quotes or markup.
      out.write("\";\r\n\tLegoTag.onLoad=function(){\r\n\t  var moMainType = \"");
      out.print(jsString(moMainType));
      out.write("\";\r\n\t  var moSubType = \"");
      out.print(jsString(moSubType));
      out.write("\";\r\n\t  var selectedMo = \"");
      out.print(jsString(selectedMo));
      // If the device list frame exists, the hidden deviceId, moMainType and moSubType inputs are
      // filled and the frame loads refreshInsDeviceList.do with moSubType as id and selectedMo as
      // query values.
      out.write("\";\r\n\t  if(document.getElementById(\"InsDeviceListFrame\"))\r\n\t  {\r\n\t  \tdocument.getElementById(\"deviceId\").value = id ;\r\n\t  \tdocument.getElementById(\"moMainType\").value = moMainType ;\r\n\t  \tdocument.getElementById(\"moSubType\").value = moSubType ;\t  \r\n\t  \tdocument.getElementById(\"InsDeviceListFrame\").src = \"");
      out.print(request.getContextPath());
      // If the alarm frame exists it loads refreshAlarmType.do; the grid inside it is what
      // levelFilter and filterUndefined later read and hide rows of.
      out.write("/cbb/fault/refreshInsDeviceList.do?id=\"+moSubType+\"&selectedMo=\"+selectedMo;\r\n\t  }\r\n\t  if(document.getElementById(\"alarmTreeFrame\"))\r\n\t  {\r\n\t\tvar str = \"");
      // typeString, not the editType request attribute, becomes the editType query value of the
      // alarm frame URL.
      out.print(jsString(typeString));
      out.write("\";\r\n\t  \tdocument.getElementById(\"alarmTreeFrame\").src =\"");
      out.print(path);
      // onLoad ends by checking level boxes 0, 1, 2 and 3 and the labelCustomed box. levelFilter
      // then joins the checked level values with a trailing comma, e.g. boxes 0 and 2 give 0,2,
      // and walks every row of the alarm grid. A row whose faultLevel indexOf cannot find in that
      // list is deselected if selected and hidden with x-hide-display; other rows are shown.
      // Example: with 0 and 2 checked, a row of level 1 is hidden.
      out.write("/cbb/fault/refreshAlarmType.do?id=\"+ id+ \"&moMainType=\"+ moMainType+ \"&moSubType=\"+ \r\n\t  \tmoSubType+ \"&editType=\"+str;\r\n\t  }\r\n\t  LegoTag.setCheckOfId(\"alarmLevel\",\"0,1,2,3\",true);\r\n\t  LegoTag.setCheck(\"labelCustomed\",true);\r\n\t}\r\n\tfunction levelFilter() {\r\n\t  var levelbox = LegoTag.getCheckedValues(\"alarmLevel\");\r\n\t  var str = \"");
      out.print(jsString(typeString));
      out.write("\";\r\n\t  var moMainType = \"");
      out.print(jsString(moMainType));
      out.write("\";\r\n\t  var moSubType = \"");
      out.print(jsString(moSubType));
      // Rows with severity -1 are skipped. The grid header check mark is removed whenever the
      // selected count differs from the row count. Grid data row k is matched to the k-th
      // .x-grid3-row element, so data order and display order must agree.
      out.write("\";\r\n\t\tvar level = \"\";\r\n\t\tfor ( var i = 0; i < levelbox.length; i++) {\r\n\t\t\tlevel = level + levelbox[i].value + \",\";\r\n\t\t}\r\n\t\t\r\n\t\tvar frameLegoTag = window.frames.alarmTreeFrame.LegoTag;\r\n\t\tvar records = frameLegoTag.getGridAllData(\"alarmTypeList\");\r\n\t\tvar selectedRecords = frameLegoTag.getGridSelectedData(\"alarmTypeList\");\r\n\t\tvar recordsLength = records.length;\r\n\t\tvar selectedRecordsLength = selectedRecords.length;\r\n\t\tvar gridObj = window.frames.alarmTreeFrame.Ext.select(\".x-grid3-hd-row .x-grid3-hd-checker-on\");\r\n\t\tif(gridObj){\r\n\t\t\tif(recordsLength != selectedRecordsLength){\r\n\t\t\t\tgridObj.removeClass(\"x-grid3-hd-checker-on\");\r\n\t\t\t}\r\n\t\t}\r\n\t\tfor( var k = 0 ; k < recordsLength ; k++){\r\n\t\t   if(records[k].severity==-1){\r\n\t\t      continue;\r\n\t\t   }\r\n\t\t   var alarmTypeObj = window.frames.alarmTreeFrame.Ext.fly(\"alarmTypeList\").select(\".x-grid3-row\");\r\n\t\t   if(alarmTypeObj){\r\n\t\t\t   if(level.indexOf(records[k].faultLevel) == -1){\r\n\t\t\t\t   for ( var index = 0; index < selectedRecords.length; index++) {\r\n\t\t\t\t\t\tif (records[k].faultDefineId === selectedRecords[index].faultDefineId) {\r\n");
      // filterUndefined reads whether labelCustomed carries the checked class: when it does not,
      // every row with severity -1 gets x-hide-display; when it does, those rows are shown again.
      // It touches only severity -1 rows and levelFilter skips exactly those, so the two filters
      // never fight over the same row.
      out.write("\t\t\t\t\t\t\tframeLegoTag.cancelGridItemForIndex('alarmTypeList', k);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t}\r\n\t\t\t\t   alarmTypeObj.item(k).addClass(\"x-hide-display\");\r\n\t\t\t   }else{\r\n\t\t\t\t   alarmTypeObj.item(k).removeClass(\"x-hide-display\");\r\n\t\t\t   }\r\n\t\t   }\r\n\t\t}\r\n\t}\r\n\t\r\n\t function filterUndefined(){\r\n\t\tvar frameLegoTag = window.frames.alarmTreeFrame.LegoTag;\r\n\t\tvar records = frameLegoTag.getGridAllData(\"alarmTypeList\");\r\n\t\tvar selectedRecords = frameLegoTag.getGridSelectedData(\"alarmTypeList\");\r\n\t\tvar recordsLength = records.length;\r\n\t\tvar selectedRecordsLength = selectedRecords.length;\r\n\t\tvar gridObject = window.frames.alarmTreeFrame.Ext.select(\".x-grid3-hd-row .x-grid3-hd-checker-on\");\r\n\t\tif(gridObject){\r\n\t\t\tif(recordsLength != selectedRecordsLength){\r\n\t\t\t\tgridObject.removeClass(\"x-grid3-hd-checker-on\");\r\n\t\t\t}\r\n\t\t}\r\n\t\tvar labelCustomed = Ext.fly(\"labelCustomed\").hasClass(\"x-form-check-checked\");\r\n\t\tvar alarmTypeObject = window.frames.alarmTreeFrame.Ext.fly(\"alarmTypeList\").select(\".x-grid3-row\");\r\n\t\tif(alarmTypeObject){\r\n\t\t\tif(!labelCustomed){\r\n");
      // Styles set margins for the title and alarm tables and a white, auto-height alarm frame;
      // the head then closes and the body opens before the window tag.
      out.write("\t\t\t\tfor( var k = 0 ; k < recordsLength ; k++){\r\n\t\t\t\t   if(records[k].severity == -1){\r\n\t\t\t\t\t   alarmTypeObject.item(k).addClass(\"x-hide-display\");\r\n\t\t\t\t   }\r\n\t\t\t\t}\r\n\t\t  }else{\r\n\t\t  \t\tfor( var k = 0 ; k < recordsLength ; k++){\r\n\t\t\t\t   if(records[k].severity == -1){\r\n\t\t\t\t\t   alarmTypeObject.item(k).removeClass(\"x-hide-display\");\r\n\t\t\t\t   }\r\n\t\t\t  }\r\n\t\t  }\r\n\t\t}\r\n\t} \r\n</script>\r\n<style type=\"text/css\">\r\n\t#stepPanel2{\r\n\t\tpadding: 0px;\r\n\t}\r\n\t\r\n\t#title_table{\r\n\t\tmargin: 17px 20px 5px 20px;\r\n\t}\r\n\t#alarm_table{\r\n\t\tmargin: 0px 20px 20px 20px;\r\n\t\tbackground-color: white;\r\n\t}\r\n\t#alarmTreeFrame{\r\n\t\tbackground-color: white;\r\n\t\theight: auto;\r\n\t}\r\n</style>\r\n\t</head>\r\n\t<body>\r\n\t\t");
      //  lego:window
      com.hs.lego.ui.tag.WindowTag _jspx_th_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_window.get(com.hs.lego.ui.tag.WindowTag.class);
      // Stays false until the handler is back in its pool; the finally block uses it to dispose of
      // the handler instead when an exception or SKIP_PAGE cut the path short.
      boolean _jspx_th_window_0_reused = false;
      try {
        _jspx_th_window_0.setPageContext(_jspx_page_context);
        // Top-level tag, so no parent; the form and button area below name this handler as their
        // parent.
        _jspx_th_window_0.setParent(null);
        // doStartTag chooses the body handling: SKIP_BODY omits it, EVAL_BODY_INCLUDE writes it
        // straight to the current writer, and any other answer buffers it.
        int _jspx_eval_window_0 = _jspx_th_window_0.doStartTag();
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // pushBody swaps out for a BodyContent so the body is captured for the tag; the
            // matching popBody after the loop must run to restore the writer.
            out = _jspx_page_context.pushBody();
            _jspx_th_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_window_0.doInitBody();
          }
          // The body repeats while doAfterBody answers EVAL_BODY_AGAIN; on any other answer it
          // runs once.
          do {
            out.write("\r\n\t\t\t");
            //  lego:form
            com.hs.lego.ui.tag.FormTag _jspx_th_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_form.get(com.hs.lego.ui.tag.FormTag.class);
            boolean _jspx_th_form_0_reused = false;
            try {
              _jspx_th_form_0.setPageContext(_jspx_page_context);
              // The form is a child of the window tag and is named and identified popRuleForm,
              // with focus on the alarmLevel control.
              _jspx_th_form_0.setParent(_jspx_th_window_0);
              _jspx_th_form_0.setName("popRuleForm");
              _jspx_th_form_0.setId("popRuleForm");
              _jspx_th_form_0.setFocus("alarmLevel");
              // Same three-way start protocol as the window tag; the form body is buffered unless
              // the tag asks to include it or skip it.
              int _jspx_eval_form_0 = _jspx_th_form_0.doStartTag();
              if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_form_0.doInitBody();
                }
                do {
                  out.write("\r\n\t\t\t\t");
                  // The two hidden fields belong to the form, since the form handler is passed to
                  // each helper as parent.
                  if (_jspx_meth_s_hidden_0(_jspx_th_form_0, _jspx_page_context))
                    return;
                  out.write("\r\n\t\t\t\t");
                  if (_jspx_meth_s_hidden_1(_jspx_th_form_0, _jspx_page_context))
                    return;
                  out.write("\r\n\t\t\t\t<table  id=\"alarm_table\">\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td colspan=\"2\" valign=\"top\">\r\n\t\t\t\t\t\t\t<input type=\"hidden\" value=\"");
                  // editType sits inside a double-quoted value attribute, so it is escaped with
                  // htmlAttr and exposed in the page under the id alarmEditType.
                  out.print(htmlAttr(editType));
                  // The iframe starts with an empty src; LegoTag.onLoad assigns its URL, so the
                  // alarm grid loads only after the page script runs.
                  out.write("\" id=\"alarmEditType\"/>\r\n\t\t\t\t\t\t\t<div style=\"border: 1px solid #bcbcc2;\">\r\n\t\t\t\t\t\t\t\t<iframe src=\"\" frameborder=\"0\" name=\"alarmTreeFrame\" style=\"height: 408px;\"\r\n\t\t\t\t\t\t\t\t\t\tid=\"alarmTreeFrame\" width=\"600\"  scrolling=\"auto\">\r\n\t\t\t\t\t\t\t\t</iframe>\r\n\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
                  int evalDoAfterBody = _jspx_th_form_0.doAfterBody();
                  // Leaves the loop unless the form tag asks for another pass over its body.
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                // Pops only when the body was buffered, mirroring the push above; popping after an
                // included body would unbalance the writer stack.
                if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              // SKIP_PAGE ends the request with no more output; the handler is then not pooled and
              // the finally block disposes of it.
              if (_jspx_th_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              // Put back in the pool only on the normal path, so a later form use can take it.
              _jspx_tagPool_form.reuse(_jspx_th_form_0);
              _jspx_th_form_0_reused = true;
            } finally {
              // Runs on every exit; with the flag still false it releases the handler through the
              // instance manager rather than pooling it.
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_form_0, _jsp_getInstanceManager(), _jspx_th_form_0_reused);
            }
            out.write("\r\n\t\t\t");
            //  lego:buttonArea
            com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
            boolean _jspx_th_buttonarea_0_reused = false;
            try {
              _jspx_th_buttonarea_0.setPageContext(_jspx_page_context);
              // Child of the window tag and sibling of the form, so the buttons are written after
              // the form body.
              _jspx_th_buttonarea_0.setParent(_jspx_th_window_0);
              int _jspx_eval_buttonarea_0 = _jspx_th_buttonarea_0.doStartTag();
              if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_buttonarea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_buttonarea_0.doInitBody();
                }
                do {
                  out.write("\r\n\t\t\t\t");
                  // Shield mode adds a confirm button that runs addAlarm('shield') and notify mode
                  // one that runs addAlarm('notify'). The two tests are separate, so a value
                  // matching neither leaves only the cancel button.
                  if (editType.equals("shield")) {
                    out.write("\r\n\t\t\t\t");
                    if (_jspx_meth_button_0(_jspx_th_buttonarea_0, _jspx_page_context))
                      return;
                    out.write("\r\n\t\t\t\t");
                  }
                  if (editType.equals("notify")) {
                    out.write("\r\n\t\t\t\t");
                    if (_jspx_meth_button_1(_jspx_th_buttonarea_0, _jspx_page_context))
                      return;
                    out.write("\r\n\t\t\t\t");
                  }
                  out.write("\r\n\t\t\t\t");
                  // The cancel button is written in every mode.
                  if (_jspx_meth_button_2(_jspx_th_buttonarea_0, _jspx_page_context))
                    return;
                  out.write("\r\n\t\t\t");
                  // Same repeat rule as the other body tags: one pass unless EVAL_BODY_AGAIN.
                  int evalDoAfterBody = _jspx_th_buttonarea_0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              // As for the form, SKIP_PAGE returns at once and leaves the handler for the finally
              // block to dispose of.
              if (_jspx_th_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              _jspx_tagPool_buttonarea.reuse(_jspx_th_buttonarea_0);
              _jspx_th_buttonarea_0_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_buttonarea_0, _jsp_getInstanceManager(), _jspx_th_buttonarea_0_reused);
            }
            out.write("\r\n\t\t");
            // The window body wraps both the form and the button area, so a repeat here rewrites
            // both.
            int evalDoAfterBody = _jspx_th_window_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // Restores the page writer pushed before the window body, leaving out as it was before
          // the tag.
          if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // A SKIP_PAGE answer from the outermost tag drops the closing body and html tags as well.
        if (_jspx_th_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_window.reuse(_jspx_th_window_0);
        _jspx_th_window_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_window_0, _jsp_getInstanceManager(), _jspx_th_window_0_reused);
      }
      // Closes the body and html elements once the window tag has finished.
      out.write("\r\n\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag already chose to stop, so it is dropped silently; the
      // finally block still releases the page context.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Back to the page writer, since the exception may have left out pointing at a pushed
        // BodyContent.
        out = _jspx_out;
        // Only a buffered writer holds output to deal with. Once the response is committed part of
        // the page has been sent, so the rest is flushed; otherwise the buffer is cleared so error
        // output starts clean.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException passes the throwable to the page context's error handling; without a
        // page context it is wrapped in a ServletException and thrown.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, the early SKIP_PAGE returns included, so each page context goes back
      // to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the head tag with extend set to all. The tag has no body, so only doEndTag matters
   * after doStartTag, and a SKIP_PAGE answer makes this return true so _jspService stops.
   */
  private boolean _jspx_meth_s_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      _jspx_th_s_head_0.setExtend("all");
      // The start result is not read because this tag use has no body.
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Pooled only after a normal end; on SKIP_PAGE or an exception the finally block disposes of
      // the handler.
      _jspx_tagPool_s_head.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Builds the application-relative address of notifyrule.js; includeParams none keeps the current
   * request's parameters off the URL, so the script address is the same for every request.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/resources/libs/lego/notifyrule.js");
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      // On SKIP_PAGE nothing after the script src is written, not even the closing quote of the
      // attribute.
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the lego.lab.com.info message into MSG_INFO. Every s:text helper follows the same
   * steps: take a handler from the shared text pool, set its key, run start and end, pool it
   * again, and return true only for SKIP_PAGE.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("lego.lab.com.info");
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
   * Fills MESSAGE_BOX; the text is written as it comes from the message bundle, directly between
   * the script's quotes.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("lego.ver.messagebox");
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
   * Fills MESSAGE_SUCCESS from the save-success key.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("lego.lab.com.savesuccess");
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
   * Fills CHOOSE_ALARM.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("lego.ver.fault.chooseAlarm");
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
   * Fills DEL_BATCH_SUCCEED.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("lego.ver.delbatch.succeed");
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
   * Fills CREATE_NOTIFYINFO_SUCCEED.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("lego.ver.createnotifyinfo.succeed");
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
   * Fills DEL_NOTIFYINFO_SUCCEED.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("lego.ver.delnotifyinfo.succeed");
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
   * Fills DEL_ALARM_SUCCEED.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("lego.ver.delalarm.succeed");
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
   * Fills ADD_RESOURCE_SUCCEED.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("lego.ver.addresource.succeed");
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
   * Fills ADD_WARNING_SUCCESS.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("lego.ver.addwarningmessage.succeed");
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
   * Fills BATH_WARNING_ENABLE, first of the enable group.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("lego.ver.warning.enable");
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
   * Fills BATH_WARNING_ENABLE_RESULT.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("lego.ver.warning.enable.result");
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
   * Fills BATH_WARNING_ENABLE_ADVICE.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("lego.ver.warning.enable.advice");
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
   * Fills BATH_WARNING_ENABLE_SUCCESS, last of the enable group.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("lego.ver.warning.enable.success");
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
   * Fills BATH_WARNING_DISABLE, first of the disable group.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("lego.ver.warning.disable");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Fills BATH_WARNING_DISABLE_RESULT.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent(null);
      _jspx_th_s_text_15.setName("lego.ver.warning.disable.result");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Fills BATH_WARNING_DISABLE_ADVICE.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent(null);
      _jspx_th_s_text_16.setName("lego.ver.warning.disable.advice");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Fills BATH_WARNING_DISABLE_SUCCESS, the last constant before LegoTag.onLoad is defined.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent(null);
      _jspx_th_s_text_17.setName("lego.ver.warning.disable.success");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Writes a hidden ruleId field whose value is the %{ruleId} expression, which Struts evaluates
   * against its value stack rather than taking the ruleId local read in _jspService.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      // The form handler arrives as a plain JspTag and is cast to Tag because setParent needs that
      // type.
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_s_hidden_0.setValue("%{ruleId}");
      _jspx_th_s_hidden_0.setName("ruleId");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Same as the ruleId field but for queryName, which no other code in this page reads.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_s_hidden_1.setValue("%{queryName}");
      _jspx_th_s_hidden_1.setName("queryName");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Confirm button for shield mode, labelled by getText on the lego.lab.com.confirm key; clicking
   * it runs addAlarm('shield'). Its parent is the button area handler.
   */
  private boolean _jspx_meth_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_0_reused = false;
    try {
      _jspx_th_button_0.setPageContext(_jspx_page_context);
      _jspx_th_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonarea_0);
      _jspx_th_button_0.setValue("%{getText('lego.lab.com.confirm')}");
      _jspx_th_button_0.setId("btnConfirmShiled");
      _jspx_th_button_0.setOnclick("addAlarm('shield');");
      int _jspx_eval_button_0 = _jspx_th_button_0.doStartTag();
      if (_jspx_th_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button.reuse(_jspx_th_button_0);
      _jspx_th_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_0, _jsp_getInstanceManager(), _jspx_th_button_0_reused);
    }
    return false;
  }

  /**
   * Notify-mode counterpart of the shield button: same label, id btnConfirmNotify, and
   * addAlarm('notify') on click.
   */
  private boolean _jspx_meth_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_1_reused = false;
    try {
      _jspx_th_button_1.setPageContext(_jspx_page_context);
      _jspx_th_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonarea_0);
      _jspx_th_button_1.setValue("%{getText('lego.lab.com.confirm')}");
      _jspx_th_button_1.setId("btnConfirmNotify");
      _jspx_th_button_1.setOnclick("addAlarm('notify');");
      int _jspx_eval_button_1 = _jspx_th_button_1.doStartTag();
      if (_jspx_th_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button.reuse(_jspx_th_button_1);
      _jspx_th_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_1, _jsp_getInstanceManager(), _jspx_th_button_1_reused);
    }
    return false;
  }

  /**
   * Cancel button written in every mode; clicking it closes the popup through
   * LegoTag.getSelfWindow().
   */
  private boolean _jspx_meth_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_2_reused = false;
    try {
      _jspx_th_button_2.setPageContext(_jspx_page_context);
      _jspx_th_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonarea_0);
      _jspx_th_button_2.setValue("%{getText('lego.lab.com.cancel')}");
      _jspx_th_button_2.setId("btnClose");
      _jspx_th_button_2.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_button_2 = _jspx_th_button_2.doStartTag();
      // As with every helper, true here stops _jspService before the button area and window tags
      // finish.
      if (_jspx_th_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button.reuse(_jspx_th_button_2);
      _jspx_th_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_2, _jsp_getInstanceManager(), _jspx_th_button_2_reused);
    }
    return false;
  }
}
