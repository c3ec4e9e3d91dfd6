/*
 * Serves an HTML page whose embedded script draws a homepage report either as a flot chart or as
 * rows in one of three lego grids, chosen by hidden input values written from server-side
 * properties. _jspService writes fixed markup and script text in document order and calls one
 * private method per custom tag. Each tag method borrows a handler from a field-held
 * TagHandlerPool, runs it, and returns true only when the tag ends with SKIP_PAGE, which makes
 * every caller up the chain return at once. _jspInit creates the pools and _jspDestroy releases
 * them, so _jspInit must run before any request. In the browser, the script posts to
 * getHomePageReportData.do, splits the '#'-delimited reply, and repeats the request on a timer
 * that a refreshButton element in the parent document switches on and off.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.homepage;

import javax.servlet.ServletException;

/**
 * Runs as the servlet for this page: HttpJspBase calls _jspInit once, _jspService for each request
 * and _jspDestroy when the page is taken out of service. Request handling keeps nothing per
 * request in fields; the tag pools and the two lazily created helpers are the only instance state,
 * and every concurrent request shares them.
 */
public final class showHomePageReport_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Single factory shared by all instances; _jspService takes each request's PageContext from it
   * and must hand that context back through releasePageContext, which its finally block does even
   * after an early return.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Map of source dependencies reported through getDependants for the JspSourceDependent
   * interface. No statement in this class assigns it, so within this code it keeps its default
   * null.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * One pool per distinct combination of tag and set attributes: a handler from a pool only ever
   * receives that combination's setters, and the pool name lists those attributes, with nobody
   * marking tags that have no body. Each private tag method borrows from the matching pool and
   * puts the handler back only after a normal end.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_width_list_id;
  /**
   * The five column pools separate ColumnTag handlers by attribute set: width, align and head;
   * title without width; width with title; width with title and sortField; width with title and
   * needAuth. Because a column always draws from the pool whose attributes it sets in full, a
   * handler that once got sortField or needAuth is never handed to a column that leaves those
   * unset.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_name_head_align;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_sortField_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_needAuth_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  /**
   * Shared by the ten hidden-input property methods; each sets its own value before running, so a
   * reused handler always prints the property just named.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;

  /**
   * Both helpers below are created lazily with double-checked locking; volatile makes the object
   * written inside the synchronized block visible to threads that read the field without taking
   * the lock.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Turns any value into text that can sit between the quotes of a script string literal inside an
   * HTML script element. It walks the string one char at a time and maps each char either to
   * itself or to an escape, so the result is never shorter than the input. Worked example: Tom's
   * <b> becomes Tom, backslash, 's, a space, then a backslash-u escape with hex 003C, b, and a
   * backslash-u escape with hex 003E.
   */
  private static String escapeJavaScriptString(Object value) {
    // String.valueOf maps null to the four-letter text null, so an absent session attribute
    // reaches the page as that word instead of throwing or printing nothing.
    String s = String.valueOf(value);
    // Sixteen extra chars of capacity absorb a few escapes before the builder has to grow; a
    // single char expands to at most six chars.
    StringBuilder sb = new StringBuilder(s.length() + 16);
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        // Backslash and both quote kinds get a leading backslash so the value cannot close the
        // literal it is printed into; the backslash case is needed as well, since a trailing raw
        // backslash in the value would otherwise escape the closing quote written after it.
        case '\\': sb.append("\\\\"); break;
        case '"': sb.append("\\\""); break;
        case '\'': sb.append("\\'"); break;
        // Raw CR and LF are not allowed inside a script string literal, so they become the
        // two-char escapes backslash-n and backslash-r.
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        // Angle brackets and ampersand become six-char backslash-u escapes so a value containing a
        // closing script tag cannot end the surrounding script element early; the two Unicode line
        // and paragraph separators count as line terminators in older script engines and would end
        // the literal. Example: < is written as backslash, u, 003C.
        case '<': case '>': case '&': case '\u2028': case '\u2029':
          sb.append(String.format("\\u%04X", (int) c)); break;
        default:
          // Remaining control chars below 0x20 are written as four-hex-digit escapes too, so a tab
          // becomes backslash-u with hex 0009. Every other char, including non-ASCII letters,
          // passes through unchanged.
          if (c < 0x20) {
            sb.append(String.format("\\u%04X", (int) c));
          } else {
            sb.append(c);
          }
      }
    }
    return sb.toString();
  }

  /**
   * Returns this application's EL expression factory, doing the lookup through the application
   * context on the first call only. The null test runs twice: the outer test skips the lock once
   * the field is set, the inner one stops two threads that both saw null from each doing the
   * lookup.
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
   * Fetches the instance manager from the servlet config with the same double-checked pattern;
   * every tag method passes it to releaseTag, so the first tag release of the first request
   * performs the lookup.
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
   * Creates every tag pool from the servlet config. It has to run before the first _jspService
   * call, because each tag method calls get on its pool field and an unset field would throw
   * NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_width_list_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_name_head_align = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_sortField_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_needAuth_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool, mirroring _jspInit one for one; a pool added to
   * _jspInit needs a matching release here, or its idle handlers are never released.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_grid_width_list_id.release();
    _jspx_tagPool_lego_column_width_name_head_align.release();
    _jspx_tagPool_lego_column_title_name_head.release();
    _jspx_tagPool_lego_column_width_title_name_head.release();
    _jspx_tagPool_lego_column_width_title_sortField_name_head.release();
    _jspx_tagPool_lego_column_width_title_needAuth_name_head.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_s_property_value_nobody.release();
  }

  /**
   * Writes the whole response: fixed HTML and script text go out through out.write, server values
   * come from tag methods and from one session attribute. Each tag call is followed by a test of
   * its result; true means the tag ended with SKIP_PAGE, and the method returns at once, leaving
   * the rest of the page unwritten while the finally block still frees the page context.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    // out and _jspx_out start null so the catch block can tell whether a writer was ever obtained;
    // if getPageContext failed there is nothing to flush or clear.
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type and UTF-8 charset are set before any output exists, because a response's
      // charset can no longer change once its writer has been obtained.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: this servlet, the request and response, no error page URL, a session required,
      // an 8192-byte output buffer and auto-flush on, so a page larger than 8192 bytes is flushed,
      // and the response committed, partway through.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      // These three calls discard their results; only out is used from here on.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The page is built by alternating fixed text chunks with tag calls in document order; each
      // chunk ends exactly where the next tag's output must appear, here inside the head element.
      out.write("\r\n\r\n\r\n\r\n\r\n<html>\r\n    <head>\r\n    <title></title>\r\n    ");
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // Each s:url call below prints one resolved script address into an already opened src
      // attribute, and the closing quote arrives with the following chunk, so chunks and calls
      // must stay paired in this order.
      out.write("\r\n    <script language=\"javascript\" type=\"text/javascript\" src=\"");
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\r\n    <script language=\"javascript\" type=\"text/javascript\" src=\"");
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("\"></script>\r\n    <script language=\"javascript\" type=\"text/javascript\" src=\"");
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      out.write("\"></script>\r\n    <script language=\"javascript\" type=\"text/javascript\" src=\"");
      if (_jspx_meth_s_url_3(_jspx_page_context))
        return;
      out.write("\"></script>\r\n\t<script language=\"javascript\" type=\"text/javascript\" src=\"");
      if (_jspx_meth_s_url_4(_jspx_page_context))
        return;
      // The message text printed by the next call lands between the single quotes of DIVERT_LIST,
      // and the next chunk closes those quotes; openFrameWindow later uses DIVERT_LIST or
      // PCAP_LIST as the frame title.
      out.write("\"></script>\r\n    <script type=\"text/javascript\">\r\n    \tvar DIVERT_LIST = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n    \tvar PCAP_LIST = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // Defines openFrameWindow and opens the ready handler. Chart options depend on the hidden
      // flowType4Interval: 4 stacks filled line series, 1, 2, 7 and 8 draw plain lines, and for 5
      // setFlowTopN builds them later. ticks drops from 5 to 3 when portalNum is above 4;
      // portalNum is a string and > converts it, so '6' > 4 holds. options is assigned without
      // var, so it is a global shared by the plotting code and setFlowTopN.
      out.write("';\r\n    \tvar timerPage ; \r\n    \tvar switchValue = 0;\r\n    \tfunction openFrameWindow(url,pageType)\r\n\t\t{\r\n\t\t\tvar pageTitle = DIVERT_LIST;\r\n\t\t\tif(pageType == '1')\r\n\t\t\t{\r\n\t\t\t\tpageTitle = PCAP_LIST;\r\n\t\t\t}\r\n\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + url, \"showFrameWindow\", \"title=\" + pageTitle + \",height=500, width=950,scrollbars=auto\", false);\r\n\t\t}\r\n    \t$(function () \r\n\t\t{\r\n\t\t   var flowType4Interval = $(\"#flowType4Interval\").val();\r\n\t\t   var portalNum = $(\"#portalNum\").val();\r\n\t\t   var ticks = 5;\r\n\t\t   if(portalNum > 4)\r\n\t\t   {\r\n\t\t   \t\tticks = 3;\r\n\t\t   }\r\n\t\t   if(flowType4Interval == '4')\r\n\t\t   {\r\n\t\t\t    options = \r\n\t\t\t    {\r\n\t\t\t        series: {stack: true,lines: {show: true,fill: true}},\r\n\t\t\t        xaxis: { mode: \"time\", timezone: \"browser\", show: true, tickDecimals: 0,ticks:ticks, timeformat: \"%H:%M\", color: \"rgb(50,50,50)\"},\r\n\t\t\t        yaxis: { color: \"rgb(50,50,50)\",min:0,tickDecimals:0,\r\n\t\t\t        \t\t  tickFormatter:function(v)\r\n\t\t\t        \t\t  {\r\n\t\t                           return numberFormat(v);\r\n\t                \t   \t  }\r\n");
      out.write("\t\t\t\t\t\t   },\r\n\t\t\t\t\tlines: { show: true , lineWidth: 2},\r\n\t\t\t        points: { show: false },\r\n\t\t\t        grid: { hoverable: true, clickable: true, tickColor:'rgb(200,200,200)', borderColor:'#000',borderWidth:1},\r\n\t\t\t        legend: {zIndex:-1,show: true, position: \"ne\",noColumns: 5,backgroundColor: \"rgb(255,255,255)\", backgroundOpacity:0, container: $(\"#showChartLegend\")}\r\n\t\t\t    };\r\n\t\t\t}\r\n\t\t\telse if(flowType4Interval =='1' || flowType4Interval=='2' || flowType4Interval=='7' || flowType4Interval=='8')\r\n\t\t\t{\r\n\t\t\t    options = \r\n\t\t\t    {\r\n\t\t\t        xaxis: { mode: \"time\", timezone: \"browser\", show: true, tickDecimals: 0,ticks:ticks, timeformat: \"%H:%M\", color: \"rgb(50,50,50)\"},\r\n\t\t\t        yaxis: { color: \"rgb(50,50,50)\",min:0,tickDecimals:0,\r\n\t\t\t        \t\t  tickFormatter:function(v)\r\n\t\t\t        \t\t  {\r\n\t\t                \t       return numberFormat(v);\r\n\t                \t   \t  }\r\n\t\t\t\t\t\t   },\r\n\t\t\t        lines: { show: true , lineWidth: 2},\r\n\t\t\t        points: { show: false },\r\n\t\t\t        grid: { hoverable: true, clickable: true, tickColor:'rgb(200,200,200)', borderColor:'#000',borderWidth:1},\r\n");
      // numberFormat splits the value at the decimal point and puts commas into the integer part
      // by repeatedly applying a regex that separates the last three digits from the digits before
      // them. Trace for 1234567.5: 1234567 becomes 1234,567, then 1,234,567, and the fraction is
      // added back, giving 1,234,567.5. numberFormatForTopXaxis formats the same way, adds the
      // TopN unit unless nodata is set, and wraps the text in an anchor whose title repeats it.
      out.write("\t\t\t        legend: { zIndex:-1,show: true, position: \"ne\",noColumns: 5, backgroundColor: \"rgb(255,255,255)\", backgroundOpacity:0, container: $(\"#showChartLegend\")}\r\n\t\t\t    };\r\n\t\t   }\r\n\t\t   \tfunction numberFormat(v)\r\n\t\t\t{\r\n\t\t\t\tv = v +'';\r\n                var array=new Array();\r\n                array=v.split(\".\");\r\n                var re=/(-?\\d+)(\\d{3})/;\r\n                while(re.test(array[0])){\r\n                   array[0]=array[0].replace(re,\"$1,$2\")\r\n                }\r\n                var returnV=array[0];\r\n                for(var i=1;i<array.length;i++){\r\n                    returnV+=\".\"+array[i];\r\n                }\r\n                return returnV;\r\n\t\t\t}\r\n\t\t\tfunction numberFormatForTopXaxis(v,unit4Topn,nodata)\r\n\t\t\t{\r\n\t\t\t\tv = v +'';\r\n                var array=new Array();\r\n                array=v.split(\".\");\r\n                var re=/(-?\\d+)(\\d{3})/;\r\n                while(re.test(array[0])){\r\n                   array[0]=array[0].replace(re,\"$1,$2\")\r\n                }\r\n                var returnV=array[0];\r\n");
      // Entity id and passcode come from hidden inputs written at the end of the body; the ready
      // handler runs after the body is parsed, so those inputs already exist when read here.
      out.write("                for(var i=1;i<array.length;i++){\r\n                    returnV+=\".\"+array[i];\r\n                }\r\n                var yShow = returnV + \" \" + unit4Topn;\r\n                if(nodata)\r\n                {\r\n                \tyShow = returnV;\r\n                }\r\n                return \"<a title='\"+ yShow +\"'>\" + yShow + \"</a>\";\r\n\t\t\t}\r\n\t\t    var homePageEntityId = $(\"#homePageEntityId\").val();\r\n\t\t    var passcode = $(\"#currentPassCode\").val();\r\n\t\t    var cfNameHF =\"");
      // Prints the session attribute into the double-quoted cfNameHF literal through
      // escapeJavaScriptString, so quotes, backslashes and markup chars in it cannot end the
      // literal or the script element. When the attribute is absent, the script gets the text
      // null, and that text is what gets posted as cfNameHF.
      out.print(escapeJavaScriptString(request.getSession().getAttribute("CFNMAE_S")));
      // Shows one content area per type and hides the others: 1, 2 and 4 show flowGraph, 5 shows
      // topNGraph, 3 shows alarmDiv and 6 shows attackDiv. For 7 and 8 no branch runs, so the
      // defaults in the markup stay in effect, with flowGraph visible and the other areas hidden.
      out.write("\";\r\n\t\t    var sortField=$(\"#sortField\").val();\r\n\t\t    var sortType=$(\"#sortType\").val();\r\n\t\t    if(flowType4Interval =='1' || flowType4Interval=='2' || flowType4Interval=='4')\r\n\t\t    {\r\n\t\t    \t document.getElementById(\"flowGraph\").style.display = \"\";\r\n\t\t    \t \r\n\t\t    \t document.getElementById(\"topNGraph\").style.display = \"none\";\r\n\t\t    \t document.getElementById(\"attackDiv\").style.display = \"none\";\r\n\t\t         document.getElementById(\"alarmDiv\").style.display = \"none\";\r\n\t\t    }\r\n\t\t    else if(flowType4Interval=='5')\r\n\t\t    {\r\n\t\t    \tdocument.getElementById(\"topNGraph\").style.display = \"\";\r\n\t\t    \t\r\n\t\t    \tdocument.getElementById(\"flowGraph\").style.display = \"none\";\r\n\t\t    \tdocument.getElementById(\"attackDiv\").style.display = \"none\";\r\n\t\t        document.getElementById(\"alarmDiv\").style.display = \"none\";\r\n\t\t    }\r\n\t\t    else if(flowType4Interval =='3')\r\n\t\t    {\r\n\t\t    \tdocument.getElementById(\"flowGraph\").style.display = \"none\";\r\n\t\t    \tdocument.getElementById(\"attackDiv\").style.display = \"none\";\r\n\t\t    \tdocument.getElementById(\"topNGraph\").style.display = \"none\";\r\n");
      // First data load, sent once when the page is ready. Every request goes to the same action
      // with entity id, passcode and cfNameHF; only the callback differs, so the reply format has
      // to suit the callback picked here. For type 5, a topnTypeValue other than 2 goes straight
      // to the chart; the loose != treats the string '2' as equal to 2, so only that value moves
      // the choice to topnNum.
      out.write("\t\t    \t\r\n\t\t    \tdocument.getElementById(\"alarmDiv\").style.display = \"\";\r\n\t\t    }\r\n\t\t    else if(flowType4Interval =='6')\r\n\t\t    {\r\n\t\t    \tdocument.getElementById(\"flowGraph\").style.display = \"none\";\r\n\t\t    \tdocument.getElementById(\"alarmDiv\").style.display = \"none\";\r\n\t\t    \tdocument.getElementById(\"topNGraph\").style.display = \"none\";\r\n\t\t    \t\r\n\t\t    \tdocument.getElementById(\"attackDiv\").style.display = \"\";\r\n\t\t    }\r\n\t\t    if(flowType4Interval =='1' || flowType4Interval=='2'|| flowType4Interval=='4' || flowType4Interval=='7' || flowType4Interval=='8')\r\n\t       \t{\r\n\t       \t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, cbFunction, \"text\");\r\n\t       \t}\r\n\t\t    else if(flowType4Interval=='5')\r\n       \t\t{\r\n\t\t    \tvar topnTypeValue = $(\"#topnTypeValue\").val();\r\n\t       \t\tif(2 != topnTypeValue)\r\n       \t\t\t{\r\n\t       \t\t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, cbFunction, \"text\");\r\n       \t\t\t}\r\n");
      // With topnTypeValue 2, a topnNum below 11 keeps the chart and hides ipTopnDiv, otherwise
      // the grid is shown and filled by ipFlowList. The hidden value is a string that < converts,
      // so '10' takes the chart path and '20' the grid path; an empty value converts to 0 and also
      // takes the chart path.
      out.write("\t       \t\telse\r\n       \t\t\t{\r\n\t       \t\t\tvar topNum = $(\"#topnNum\").val();\r\n       \t\t\t\tif (topNum < 11)\r\n     \t\t\t\t{\r\n       \t\t\t\t\tdocument.getElementById(\"topNGraph\").style.display = \"\";\r\n       \t\t    \t \tdocument.getElementById(\"ipTopnDiv\").style.display = \"none\";\r\n       \t\t\t\t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, cbFunction, \"text\");\r\n     \t\t\t\t}\r\n       \t\t\t\telse\r\n       \t\t\t\t{\r\n       \t\t\t\t\tdocument.getElementById(\"topNGraph\").style.display = \"none\";\r\n       \t\t    \t \tdocument.getElementById(\"ipTopnDiv\").style.display = \"\";\r\n       \t\t\t\t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, ipFlowList, \"text\");\r\n       \t\t\t\t}\r\n       \t\t\t}\r\n       \t\t}\r\n\t       \telse if(flowType4Interval =='3')\r\n\t       \t{\r\n\t       \t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, alarmList, \"text\");\r\n\t       \t}\r\n\t       \telse if(flowType4Interval =='6')\r\n");
      // refresh repeats the first load's branch logic so each timer tick fetches data for the
      // current type; only the attack request also sends sortField and sortType, which were read
      // once when the page became ready. flag starts true and lets refreshButton start the refresh
      // cycle once per enable.
      out.write("\t       \t{\r\n\t       \t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF,sortField:sortField,sortType:sortType}, attackList, \"text\");\r\n\t       \t}\r\n\t\t    var flag = true;\r\n\t\t    function refresh()\r\n\t\t    {\r\n\t\t       \tif(flowType4Interval =='1' || flowType4Interval=='2' || flowType4Interval=='4' || flowType4Interval=='7' || flowType4Interval=='8')\r\n\t\t       \t{\r\n\t\t       \t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, cbFunction, \"text\");\r\n\t\t       \t}\r\n\t\t       \telse if(flowType4Interval=='5')\r\n\t       \t\t{\r\n\t\t       \t\tvar topnTypeValue = $(\"#topnTypeValue\").val();\r\n\t\t       \t\tif(2 != topnTypeValue)\r\n\t       \t\t\t{\r\n\t\t       \t\t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, cbFunction, \"text\");\r\n\t       \t\t\t}\r\n\t\t       \t\telse\r\n\t       \t\t\t{\r\n\t       \t\t\t\tvar topNum = $(\"#topnNum\").val();\r\n\t       \t\t\t\tif (topNum < 11)\r\n\t     \t\t\t\t{\r\n");
      out.write("\t       \t\t\t\t\tdocument.getElementById(\"topNGraph\").style.display = \"\";\r\n\t       \t\t    \t \tdocument.getElementById(\"ipTopnDiv\").style.display = \"none\";\r\n\t       \t\t\t\t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, cbFunction, \"text\");\r\n\t     \t\t\t\t}\r\n\t       \t\t\t\telse\r\n\t       \t\t\t\t{\r\n\t       \t\t\t\t\tdocument.getElementById(\"topNGraph\").style.display = \"none\";\r\n\t       \t\t    \t \tdocument.getElementById(\"ipTopnDiv\").style.display = \"\";\r\n\t       \t\t\t\t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, ipFlowList, \"text\");\r\n\t       \t\t\t\t}\r\n\t       \t\t\t}\r\n\t       \t\t}\r\n\t\t       \telse if(flowType4Interval =='3')\r\n\t\t       \t{\r\n\t\t       \t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF}, alarmList, \"text\");\r\n\t\t       \t}\r\n\t\t       \telse if(flowType4Interval =='6')\r\n\t\t       \t{\r\n\t\t       \t\t$.post('getHomePageReportData.do', {homePageEntityId:homePageEntityId,passcode:passcode,cfNameHF:cfNameHF,sortField:sortField,sortType:sortType}, attackList, \"text\");\r\n");
      // After posting, refresh arms a single timeout: 70000 ms for types 2, 4, 5 and 6 and 10000
      // ms for the rest, then refreshes panel titles. refreshButton polls every 10000 ms: when the
      // parent page's refreshButton element holds 1 it starts the cycle once, any other value
      // cancels the pending timeout and sets flag again so a later 1 restarts it. cbFunction
      // splits the reply; for type 5 the part before @@ holds the series and the part after it the
      // unit.
      out.write("\t\t       \t}\r\n\t\t        if(flowType4Interval=='2' || flowType4Interval=='4'|| flowType4Interval=='5'|| flowType4Interval =='6')\r\n\t\t        {\r\n\t\t        \ttimerPage = setTimeout(refresh, 70000);\r\n\t\t        }\r\n\t\t        else\r\n\t\t        {\r\n\t\t        \ttimerPage = setTimeout(refresh, 10000);\r\n\t\t        }\r\n\t\t    \taddTitle();\r\n\t\t    }\r\n\t\t    setInterval(refreshButton, 10000);\r\n\t\t    function refreshButton()\r\n\t\t    {\t\t    \t\r\n\t\t    \t if(parent.document.getElementById(\"refreshButton\").value == 1)\r\n\t\t\t\t {\r\n\t\t\t\t    if(flag)\r\n\t\t\t\t    {\r\n\t\t\t\t      refresh();\r\n\t\t\t\t      flag = false;\r\n\t\t\t\t    }\r\n\t\t\t\t }\r\n\t\t    \t else\r\n\t\t    \t {\r\n\t\t    \t\t window.clearTimeout(timerPage); \r\n\t\t    \t\t flag = true;\r\n\t\t         }\r\n\t\t    }\r\n\t\t    function cbFunction(data)\r\n\t\t\t{\r\n\t\t\t\tvar unit4Topn = \"\";\r\n\t\t\t\tif(flowType4Interval=='5')\r\n\t\t\t\t{\r\n\t\t    \t\tvar series = data.split(\"@@\")[0].split(\"#\");\r\n\t\t    \t\tunit4Topn = data.split(\"@@\")[1];\r\n\t\t    \t}\r\n\t\t    \telse\r\n\t\t    \t{\r\n\t\t\t\t\tvar series = data.split(\"#\");\r\n\t\t\t\t}\r\n\t\t\t\tif (series.length > 5)\r\n\t\t\t\t{\r\n\t\t\t\t\t document.getElementById('flowGraph').style.height=\"75%\";\r\n");
      // Pieces of length 0 or 1, such as the empty piece after a trailing #, are skipped. Each
      // other piece is evaluated into a script object; for type 5 setFlowTopN rebuilds options
      // from its ticks, so the last series decides the bar options. More than five pieces set
      // flowGraph's height to 75% before drawing. The plot starts empty, then gets data, grid and
      // draw calls, and the tooltip variant depends on the type.
      out.write("\t\t\t\t}\r\n\t\t\t\tvar seriesArray = [];\r\n\t\t\t\tfor (var i=0; i<series.length; i++)\r\n\t\t\t\t{\r\n\t\t\t\t\tif (series[i].length > 1)\r\n\t\t\t\t\t{\r\n\t\t\t\t    \tvar jsonSeries = eval(\"(\" + series[i] + \")\");\r\n\t\t\t\t    \tif(flowType4Interval=='5')\r\n\t\t\t\t\t\t{\r\n\t\t\t\t    \t\tsetFlowTopN(jsonSeries.ticks,unit4Topn);\r\n\t\t\t\t    \t}\r\n\t\t\t\t\t\tseriesArray.push(jsonSeries);\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\tvar plot;\r\n\t\t\t\tif(flowType4Interval=='5')\r\n\t\t\t\t{\r\n\t\t\t\t\tvar plot = $.plot($(\"#topNGraph\"), [], options);\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tvar plot = $.plot($(\"#flowGraph\"), [], options);\r\n\t\t\t\t}\r\n\t\t\t\tplot.setData(seriesArray);\r\n\t\t\t\tplot.setupGrid();\r\n\t\t\t    plot.draw();\r\n\t\t\t    if(flowType4Interval=='5')\r\n\t\t\t\t{\r\n\t\t\t\t\t $(\"#topNGraph\").UseTooltip(); \r\n\t\t\t\t}\r\n\t\t\t    else if(flowType4Interval=='4')\r\n\t\t    \t{\r\n\t\t\t    \t $(\"#flowGraph\").UseTooltip(true, true);\r\n\t\t    \t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\t $(\"#flowGraph\").UseTooltip(true); \r\n\t\t\t\t}\r\n\t\t\t};\r\n\t\t\tfunction setFlowTopN(ticksJson,unit4Topn)\r\n\t\t\t{\r\n\t\t\t\tvar series = ticksJson.toString().split(\",\");\r\n\t\t\t\tvar nodata = false;\r\n\t\t\t\tif(\"\" == series)\r\n");
      // setFlowTopN pairs the comma-separated ticks into name and value entries and sizes the
      // chart. Comparing the split array with an empty string is true only when ticks yield one
      // empty piece, which marks no data: height 94%, legend cleared, labels without unit.
      // Otherwise height is 78%, or 84% when portalNum is 4 or less; with portalNum above 4 the
      // legend uses 4 columns instead of 5 and, for topnTypeValue 1 or 3, labels are cut at 12
      // width units instead of 16.
      out.write("\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById('topNGraph').style.height=\"94%\";\r\n\t\t\t\t\tnodata = true;\r\n\t\t\t\t\tdocument.getElementById('showChartLegend').innerHTML = \"\"\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById('topNGraph').style.height=\"78%\";\r\n\t\t\t\t\tvar array = [];\r\n\t\t\t\t\tfor(var i = 0; i< series.length/2;i++)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tarray[i] = [series[2*i], series[2*i+1]];\r\n\t\t\t\t    }\r\n\t\t\t\t    var columns = 5;\r\n\t\t\t\t    var cutStrLength = 16;\r\n\t\t\t\t   \tvar topnTypeValue = $(\"#topnTypeValue\").val();\r\n\t\t\t\t   \tif(portalNum > 4)\r\n\t\t\t\t   \t{\r\n\t\t\t\t   \t\tcolumns = 4;\r\n\t\t\t\t   \t\tif(1 == topnTypeValue || 3 == topnTypeValue)\r\n\t\t\t    \t\t{\r\n\t\t\t\t   \t\t\tcutStrLength = 12;\r\n\t\t\t\t   \t\t}\r\n\t\t\t\t   \t}\r\n\t\t\t\t   \telse\r\n\t\t\t\t   \t{\r\n\t\t\t\t   \t\tdocument.getElementById('topNGraph').style.height=\"84%\";\r\n\t\t\t\t   \t}\r\n\t\t\t   \t}\r\n\t\t   \t\toptions = \r\n\t\t   \t\t{     \r\n\t\t\t\t\t\r\n\t\t\t\t\tbars: {show: true ,align: \"center\", barWidth: 0.8,horizontal: false },     \r\n\t\t\t\t\txaxis : {show: false},   \r\n\t\t\t\t\tyaxis: {color: \"rgb(50,50,50)\",min:0,tickDecimals:0,\r\n\t\t        \t\t  tickFormatter:function(v)\r\n");
      // The bar options replace the global options. The y tick formatter appends the unit, and the
      // legend formatter returns an empty label when nodata is set, else a link whose title holds
      // the full label and whose text is cut by cutString once getStrLength exceeds cutStrLength.
      // Example with cutStrLength 16: a 20-letter ASCII label shows its first 16 letters followed
      // by three dots.
      out.write("\t\t        \t\t  {\r\n\t                \t       return numberFormatForTopXaxis(v,unit4Topn,nodata);\r\n\t               \t   \t  }\r\n\t                }, \r\n\t                grid: { hoverable: true, clickable: true, tickColor:'rgb(200,200,200)', borderColor:'#000',borderWidth:1},\r\n\t\t\t\t\tlegend: { zIndex:-1, show: true, position: \"ne\",noColumns: columns,backgroundColor: \"rgb(255,255,255)\", backgroundOpacity:0,\r\n\t\t\t\t\t\t\tlabelFormatter:function(v)\r\n\t\t\t        \t\t{\r\n\t\t                \t    if(nodata)\r\n\t                \t    \t{\r\n\t                \t    \t\treturn \"\";\r\n\t                \t    \t}\r\n\t\t\t\t\t\t\t\tif(getStrLength(v) > cutStrLength)\r\n               \t      \t\t\t{\r\n               \t      \t\t\t\treturn \"<a title='\"+v+\"'>\" + cutString(v,cutStrLength) + \"</a>\";\r\n               \t      \t\t\t}\r\n               \t      \t\t\telse\r\n               \t      \t\t\t{\r\n               \t      \t\t\t\treturn \"<a title='\"+v+\"'>\" + v + \"</a>\";\r\n               \t      \t\t\t}\r\n\t                \t   \t}, container: $(\"#showChartLegend\")}\r\n\t\t\t\t}; \r\n\t\t\t}\r\n\t\t\tfunction getStrLength(str) \r\n");
      // getStrLength counts char codes 0 through 128 as one unit and all others as two, so two
      // ASCII letters followed by char code 233 measure 4. cutString appends chars until its
      // running count reaches len, counting a char as two when its escape() form is longer than
      // four chars; if the cut already equals the whole string it is returned as is, otherwise
      // three dots are added. A string whose count never reaches len comes back unchanged.
      out.write("\t\t\t{   \r\n        \t\tvar realLength = 0, len = str.length, charCode = -1;\r\n        \t\tfor (var i = 0; i < len; i++) \r\n        \t\t{\r\n            \t\tcharCode = str.charCodeAt(i);\r\n            \t\tif (charCode >= 0 && charCode <= 128) \r\n            \t\t{\r\n            \t\t\trealLength += 1;\r\n            \t\t}\r\n            \t\telse \r\n            \t\t{\r\n            \t\t\trealLength += 2;\r\n            \t\t}\r\n        \t\t}\r\n        \t\treturn realLength;\r\n\t\t\t} \r\n    \t\tfunction cutString(str, len) \r\n    \t\t{\r\n\t\t        var str_length = 0;\r\n\t\t        var str_len = 0;\r\n\t\t        str_cut = new String();\r\n\t\t        str_len = str.length;\r\n\t\t        for (var i = 0; i < str_len; i++) \r\n\t\t        {\r\n\t\t            a = str.charAt(i);\r\n\t\t            str_length++;\r\n\t\t            if (escape(a).length > 4) \r\n\t\t            {\r\n\t\t                str_length++;\r\n\t\t            }\r\n\t\t            str_cut = str_cut.concat(a);\r\n\t\t            if (str_length >= len ) \r\n\t\t            {\r\n\t\t                if(str_cut==str)\r\n\t\t                {\r\n\t\t                \treturn str_cut;\r\n");
      // attackList empties the attack grid, then splits records on ## and fields on #. Any record
      // longer than one char that lacks exactly 19 fields ends the whole update with return, so
      // rows added before it stay and later records are dropped. Field 8 is a path opened in a new
      // window under WEB_ROOT_ABS_PATH; fields 9 and 10 feed openFrameWindow with page type 0 or
      // 1, and the value -- leaves that link out.
      out.write("\t\t                }\r\n\t\t                else\r\n\t\t                {\r\n\t\t                \tstr_cut = str_cut.concat(\"...\");\r\n\t\t               \t\treturn str_cut;\r\n\t\t                }\r\n\t\t            }\r\n\t\t        }\r\n\t\t        if (str_length < len) \r\n\t\t        {\r\n\t\t            return str;\r\n\t\t        }\r\n\t\t    }\r\n\t\t\tfunction attackList(data)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.delAllGridItem(\"attackList\");\r\n\t\t\t\tvar attacks = data.split(\"##\");\r\n\t\t\t\tfor (var i=0; i<attacks.length; i++)\r\n\t\t\t\t{\r\n\t\t\t\t\tif (attacks[i].length > 1)\r\n\t\t\t\t\t{\r\n\t\t\t\t    \tvar columes = attacks[i].split(\"#\");\r\n\t\t\t\t    \tif(columes.length != 19)\r\n\t\t\t\t    \t{\r\n\t\t\t\t    \t\treturn;\r\n\t\t\t\t    \t}\r\n\t\t\t\t    \t\r\n\t\t\t\t    \tvar reportUrl='<a href=\"javascript:window.open(\\'' + WEB_ROOT_ABS_PATH + columes[8] + '\\');void(0);\">';\r\n\t\t\t\t    \tvar divertUrl ='<a href=\"javascript:openFrameWindow(\\''+columes[9]+'\\',0)\">';\r\n\t\t\t\t    \tif('--' == columes[9])\r\n\t\t\t\t    \t{\r\n\t\t\t\t    \t\tdivertUrl = \"\";\r\n\t\t\t\t    \t}\r\n\t\t\t\t    \tvar pcapUrl ='<a href=\"javascript:openFrameWindow(\\''+columes[10]+'\\',1)\">';\r\n\t\t\t\t    \tif('--' == columes[10])\r\n");
      // Fields 0 to 2 are HTML-encoded before they go into cell markup. Each entry's name repeats
      // a column name set on the attackList column tags, and the entries follow the same order as
      // those columns.
      out.write("\t\t\t\t    \t{\r\n\t\t\t\t    \t\tpcapUrl = \"\";\r\n\t\t\t\t    \t}\r\n\t\t\t\t    \tcolumes[1] = htmlEncode(columes[1]);\r\n\t\t\t\t    \tcolumes[2] = htmlEncode(columes[2]);\r\n\t\t\t\t    \tcolumes[0] = htmlEncode(columes[0]);\r\n\t\t\t\t\t\tvar rows=[\r\n\t                    {\r\n\t                        name:\"zoneIp\",\r\n\t                        value:columes[0],\r\n\t                        title:columes[0],\r\n\t                        body: reportUrl+columes[0]\r\n\t                    },{\r\n\t                        name:\"zoneName\",\r\n\t                        value:columes[1],\r\n\t                        title:columes[1],\r\n\t                        body:columes[1]\r\n\t                    },{\r\n\t                        name:\"deviceName\",\r\n\t                        value:columes[2],\r\n\t                        title:columes[2],\r\n\t                        body:columes[2]\r\n\t                    }\r\n\t                    ,{\r\n\t                        name:\"status\",\r\n\t                        value:columes[3],\r\n\t                        title:columes[3],\r\n\t                        body:columes[3]\r\n");
      out.write("\t                    }\r\n\t                    ");
      // Prints the direction entry, built from field 11, into the row array only when the
      // server-side isSupportOutboundStr test holds; the wide attack grid, the one with a
      // direction column, is chosen by the same test, so row entries and grid columns appear
      // together.
      if (_jspx_meth_s_if_0(_jspx_page_context))
        return;
      // The remaining fixed entries map fields 4, 5 and 12 through 18 in order; fields 6, 7 and 11
      // only appear through the conditional blocks, and each of those blocks starts with a comma,
      // so the array stays well-formed whether or not a block is printed.
      out.write("\r\n\t                    ,{\r\n\t                        name:\"ipInPeakKbps\",\r\n\t                        value:columes[4],\r\n\t                        title:columes[4],\r\n\t                        body:columes[4]\r\n\t                    }\r\n\t                    ,{\r\n\t                        name:\"ipInPeakPps\",\r\n\t                        value:columes[5],\r\n\t                        title:columes[5],\r\n\t                        body:columes[5]\r\n\t                    }\r\n\t                    ,{\r\n\t                        name:\"ipAttackPeakKbps\",\r\n\t                        value:columes[12],\r\n\t                        title:columes[12],\r\n\t                        body:columes[12]\r\n\t                    },\r\n\t                    {\r\n\t                        name:\"ipAttackPeakPps\",\r\n\t                        value:columes[13],\r\n\t                        title:columes[13],\r\n\t                        body:columes[13]\r\n\t                    },\r\n\t                    {\r\n\t                        name:\"tcpNewConnNum\",\r\n\t                        value:columes[14],\r\n");
      out.write("\t                        title:columes[14],\r\n\t                        body:columes[14]\r\n\t                    },{\r\n\t                        name:\"tcpCurConnNum\",\r\n\t                        value:columes[15],\r\n\t                        title:columes[15],\r\n\t                        body:columes[15]\r\n\t                    },{\r\n\t                        name:\"attackType\",\r\n\t                        value:columes[16],\r\n\t                        title:columes[16],\r\n\t                        body:columes[16]\r\n\t                    },{\r\n\t                        name:\"attackTime\",\r\n\t                        value:columes[17],\r\n\t                        title:columes[17],\r\n\t                        body:columes[17]\r\n\t                    },{\r\n\t                        name:\"duration\",\r\n\t                        value:columes[18],\r\n\t                        title:columes[18],\r\n\t                        body:columes[18]\r\n\t                    }\r\n\t                    ");
      // The divert entry (field 6) and the pcap entry (field 7) are printed only for users holding
      // the matching permission key, the same key the corresponding column tags receive through
      // needAuth.
      if (_jspx_meth_s_if_1(_jspx_page_context))
        return;
      out.write("\r\n\t                    ");
      if (_jspx_meth_s_if_2(_jspx_page_context))
        return;
      // Closes the row array and adds one grid row per record. UseTooltip binds a hover handler;
      // previousPoint and previousLabel remember the last hovered point so moving within the same
      // point does not rebuild the tooltip. With showTime the x value is shown as a clock time,
      // and adding showLegend leaves the series label out of that text.
      out.write("\r\n\t                    ];\r\n\t\t                LegoTag.addGridItem(\"attackList\", rows);\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\tvar previousPoint = null, previousLabel = null;\r\n\t\t\t$.fn.UseTooltip = function (showTime, showLegend) \r\n\t\t\t{     \r\n\t\t\t\t$(this).bind(\"plothover\", function (event, pos, item) \r\n\t\t\t\t{         \r\n\t\t\t\t\tif (item) \r\n\t\t\t\t\t{             \r\n\t\t\t\t\t\tif ((previousLabel != item.series.label) || (previousPoint != item.dataIndex)) \r\n\t\t\t\t\t\t{                 \r\n\t\t\t\t\t\t\tpreviousPoint = item.dataIndex;                 \r\n\t\t\t\t\t\t\tpreviousLabel = item.series.label;                 \r\n\t\t\t\t\t\t\t$(\"#tooltip\").remove();                   \r\n\t\t\t\t\t\t\tvar x = item.datapoint[0];  \r\n\t\t\t\t\t\t\tvar y = item.datapoint[1];                   \r\n\t\t\t\t\t\t\tvar color = item.series.color;                   \r\n\t\t\t\t\t\t\tif(showTime)\r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tif(showLegend)\r\n\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\tshowTooltip(item.pageX,         \r\n\t\t\t\t\t\t\t\t\t\t\titem.pageY,                         \r\n\t\t\t\t\t\t\t\t\t\t\tcolor,                         \r\n\t\t\t\t\t\t\t\t\t\t\t\"<strong>\"+ dataFormat(x) + \"</strong>=<strong>\" + numberFormat(y) + \"</strong> \");\r\n");
      // Without showTime only the label and the formatted y value appear, and a point whose label
      // is blank after trimming gets no tooltip. Leaving every point removes the tooltip and
      // clears previousPoint. dataFormat shows a millisecond time as HH:MM in browser time by
      // prefixing 0 and dropping it again when three digits result: hour 7 gives 07, hour 14 gives
      // 014 and then 14.
      out.write("\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\telse\r\n\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\tshowTooltip(item.pageX,         \r\n\t\t\t\t\t\t\t\t\t\t\titem.pageY,                         \r\n\t\t\t\t\t\t\t\t\t\t\tcolor,                         \r\n\t\t\t\t\t\t\t\t\t\t\t\"<strong>\" + item.series.label + \": \" + dataFormat(x) + \"</strong>=<strong>\" + numberFormat(y) + \"</strong> \");\r\n\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\telse\r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tif(item.series.label.trim() != \"\")\r\n\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\tshowTooltip(item.pageX,         \r\n\t\t\t\t\t\t\t\t\t\t\titem.pageY,                         \r\n\t\t\t\t\t\t\t\t\t\t\tcolor,                         \r\n\t\t\t\t\t\t\t\t\t\t\t\"<strong>\" + item.series.label + \"</strong>=<strong>\" + numberFormat(y) + \"</strong> \");\r\n\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t}         \r\n\t\t\t\t\t} \r\n\t\t\t\t\telse \r\n\t\t\t\t\t{             \r\n\t\t\t\t\t\t$(\"#tooltip\").remove();             \r\n\t\t\t\t\t\tpreviousPoint = null;         \r\n\t\t\t\t\t}    \r\n\t\t\t\t}); \r\n\t\t\t}; \r\n\t\t\tfunction dataFormat(time)\r\n\t\t\t{\r\n\t\t\t\tvar d= new Date();\r\n\t\t\t\td.setTime(time);\r\n\t\t\t\tvar hours =\"0\" + d.getHours();\r\n\t\t\t\tvar minutes =\"0\" + d.getMinutes();\r\n\t\t\t\tif(hours.length > 2)\r\n\t\t\t\t{\r\n");
      // showTooltip places the box 10 px to the right of the pointer when x lies in the left half
      // of the flot overlay; otherwise it anchors the box's right edge at overlay width minus x
      // plus 20, so the box opens toward the left.
      out.write("\t\t\t\t\thours = hours.substring(1,hours.length);\r\n\t\t\t\t}\r\n\t\t\t\tif(minutes.length > 2)\r\n\t\t\t\t{\r\n\t\t\t\t\tminutes = minutes.substring(1,minutes.length);\r\n\t\t\t\t}\r\n\t\t\t\treturn hours + \":\" + minutes;\r\n\t\t\t}\r\n\t\t\tfunction showTooltip(x, y, color, contents) \r\n\t\t\t{    \r\n\t\t\t\tif(x<$('.flot-overlay').width()/2){\r\n\t\t\t\t\t$('<div id=\"tooltip\">' + contents + '</div>').css({         \r\n\t\t\t\t\t\tposition: 'absolute',         \r\n\t\t\t\t\t\tdisplay: 'none',         \r\n\t\t\t\t\t\ttop: y,         \r\n\t\t\t\t\t\tleft: x + 10,         \r\n\t\t\t\t\t\tpadding: '3px',         \r\n\t\t\t\t\t\t'font-size': '10px',         \r\n\t\t\t\t\t\t'border-radius': '5px',         \r\n\t\t\t\t\t\t'background-color': '#fff',         \r\n\t\t\t\t\t\t'font-family': 'arial,宋体',         \r\n\t\t\t\t\t\topacity: 0.9\r\n\t\t\t\t\t}).appendTo(\"body\").fadeIn(200); \r\n\t\t\t\t}else{\r\n\t\t\t\t\t$('<div id=\"tooltip\">' + contents + '</div>').css({         \r\n\t\t\t\t\t\tposition: 'absolute',         \r\n\t\t\t\t\t\tdisplay: 'none',         \r\n\t\t\t\t\t\ttop: y,         \r\n\t\t\t\t\t\tright:$('.flot-overlay').width()-x+20,\r\n\t\t\t\t\t\tpadding: '3px',         \r\n\t\t\t\t\t\t'font-size': '10px',         \r\n");
      // htmlEncode replaces & first so the entities produced for the other chars are not encoded a
      // second time; quotes and parentheses are encoded too, and an empty string is returned
      // untouched. alarmList needs exactly four fields per record, stops at the first record that
      // differs, and picks the severity icon from field 0: 1, 2 and 3 choose their own images and
      // any other value keeps the default.
      out.write("\t\t\t\t\t\t'border-radius': '5px',         \r\n\t\t\t\t\t\t'background-color': '#fff',         \r\n\t\t\t\t\t\t'font-family': 'arial,宋体',         \r\n\t\t\t\t\t\topacity: 0.9\r\n\t\t\t\t\t}).appendTo(\"body\").fadeIn(200);\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t    function htmlEncode(text)\r\n\t\t    {\r\n\t\t    \tif (text != \"\")\r\n\t\t    \t{\r\n\t\t        \ttext = text.replace(/&/g, \"&amp;\");\r\n\t\t        \ttext = text.replace(/</g, \"&lt;\");\r\n\t\t        \ttext = text.replace(/>/g, \"&gt;\");\r\n\t\t        \ttext = text.replace(/\\\"/g, \"&quot;\");\r\n\t\t        \ttext = text.replace(/\\'/g, \"&#39;\");\r\n\t\t        \ttext = text.replace(/\\(/g, \"&#40;\");\r\n\t\t        \ttext = text.replace(/\\)/g, \"&#41;\");\r\n\t\t    \t}\r\n\t\t    \treturn text;\r\n\t\t    }\r\n\t\t\tfunction alarmList(data)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.delAllGridItem(\"alarmList\");\r\n\t\t\t\tvar alarms = data.split(\"##\");\r\n\t\t\t\tfor (var i=0; i<alarms.length; i++)\r\n\t\t\t\t{\r\n\t\t\t\t\tif (alarms[i].length > 1)\r\n\t\t\t\t\t{\r\n\t\t\t\t    \tvar columes = alarms[i].split(\"#\");\r\n\t\t\t\t    \tif(columes.length != 4)\r\n\t\t\t\t    \t{\r\n\t\t\t\t    \t\treturn;\r\n\t\t\t\t    \t}\r\n\t\t\t\t    \tvar picUrl = '<img align=\"top\" src=\"");
      // Prints the default severity icon address into picUrl's single-quoted initial value; the
      // three calls after it supply the icons for field 0 values 1, 2 and 3 in that order.
      if (_jspx_meth_s_url_5(_jspx_page_context))
        return;
      out.write("\" />';\r\n\t\t\t\t    \tif(columes[0] == \"1\")\r\n\t\t\t\t    \t{\r\n\t\t\t\t    \t\tpicUrl = '<img align=\"top\"  src=\"");
      if (_jspx_meth_s_url_6(_jspx_page_context))
        return;
      out.write("\" />';\r\n\t\t\t\t    \t}\r\n\t\t\t\t    \telse if(columes[0] == \"2\")\r\n\t\t\t\t    \t{\r\n\t\t\t\t    \t\tpicUrl = '<img align=\"top\" src=\"");
      if (_jspx_meth_s_url_7(_jspx_page_context))
        return;
      out.write("\" />';\r\n\t\t\t\t    \t}\r\n\t\t\t\t    \telse if(columes[0] == \"3\")\r\n\t\t\t\t    \t{\r\n\t\t\t\t    \t\tpicUrl = '<img align=\"top\" src=\"");
      if (_jspx_meth_s_url_8(_jspx_page_context))
        return;
      // Only the description, field 3, is HTML-encoded here; the severity cell prefixes field 1
      // with the icon markup. ipFlowList serves the TopN grid: it empties it, needs exactly three
      // fields per record and returns at the first record with another count.
      out.write("\" />';\r\n\t\t\t\t    \t}\r\n\t\t\t\t    \tcolumes[3] = htmlEncode(columes[3]);\r\n\t\t\t\t\t\tvar rows=[\r\n\t                    {\r\n\t                        name:\"severityStr\",\r\n\t                        value:columes[1],\r\n\t                        title:columes[1],\r\n\t                        body: picUrl+columes[1]\r\n\t                    },{\r\n\t                        name:\"alarmTimeStr\",\r\n\t                        value:columes[2],\r\n\t                        title:columes[2],\r\n\t                        body:columes[2]\r\n\t                    },{\r\n\t                        name:\"desc\",\r\n\t                        value:columes[3],\r\n\t                        title:columes[3],\r\n\t                        body:columes[3]\r\n\t                    }];\r\n\t\t                LegoTag.addGridItem(\"alarmList\", rows);\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\tfunction ipFlowList(data)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.delAllGridItem(\"ipFlowList\");\r\n\t\t\t\tvar ipFlow = data.split(\"##\");\r\n\t\t\t\tfor (var i=0; i<ipFlow.length; i++)\r\n\t\t\t\t{\r\n\t\t\t\t\tif (ipFlow[i].length > 1)\r\n\t\t\t\t\t{\r\n\t\t\t\t    \tvar columes = ipFlow[i].split(\"#\");\r\n");
      // TopN rows carry rank, address and flow under the names set on the ipFlowList column tags.
      // addTitle, defined outside the ready handler, copies each panel header's text into its
      // title attribute in the document that LegoTag returns for funcFrm; its local variable named
      // document hides the global one only inside the function.
      out.write("\t\t\t\t    \tif(columes.length != 3)\r\n\t\t\t\t    \t{\r\n\t\t\t\t    \t\treturn;\r\n\t\t\t\t    \t}\r\n\t\t\t\t\t\tvar rows=[\r\n\t                    {\r\n\t                        name:\"topNum\",\r\n\t                        value:columes[0],\r\n\t                        title:columes[0],\r\n\t                        body: columes[0]\r\n\t                    },{\r\n\t                        name:\"zoneIp\",\r\n\t                        value:columes[1],\r\n\t                        title:columes[1],\r\n\t                        body:columes[1]\r\n\t                    },{\r\n\t                        name:\"flow\",\r\n\t                        value:columes[2],\r\n\t                        title:columes[2],\r\n\t                        body:columes[2]\r\n\t                    }];\r\n\t\t                LegoTag.addGridItem(\"ipFlowList\", rows);\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t});\r\n    \tfunction addTitle(){\r\n    \t\tvar document = LegoTag.getDocument('funcFrm');\r\n    \t\tvar domArray = document.getElementsByClassName('x-panel-header-text');\r\n    \t\tfor(var i = 0;i<domArray.length;i++)\r\n    \t\t{\r\n    \t\t\tdomArray[i].setAttribute('title',domArray[i].textContent);\r\n");
      // addTitle runs once straight away while the head is parsed and again after each refresh.
      // The body then declares the chart areas: flowGraph visible by default and topNGraph hidden,
      // as the ready handler's toggles expect, and showChartLegend, which every options object
      // names as its legend container.
      out.write("    \t\t}\r\n    \t}\r\n    \taddTitle();\r\n\t</script>\r\n    </head>\r\n\t<body>\r\n\t\t<div id=\"flowGraph\" align=\"left\" style=\"margin-top:1px;width:98%;height:91%;\"></div>\r\n\t\t<div id=\"topNGraph\" align=\"left\" style=\"margin-top:1px;width:98%;height:78%;display:none;\"></div>\r\n\t\t<div id=\"showChartLegend\" align=left></div>\r\n\t\t");
      // The window tag encloses the alarm, TopN and attack grids; a true result means some nested
      // tag ended with SKIP_PAGE.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      // Each hidden input below takes its value from a Struts property and is read by id in the
      // script; the ids must match the script's lookups, and the script reads these inputs only
      // inside the ready handler, after they exist.
      out.write("\r\n\t\t<input id=\"flowType4Interval\" type=\"hidden\" value=\"");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write("\"/>\r\n\t\t<input id=\"statisticType4IpTopn\" type=\"hidden\" value=\"");
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      out.write("\"/>\r\n\t\t<input id=\"topnNum\" type=\"hidden\" value=\"");
      if (_jspx_meth_s_property_2(_jspx_page_context))
        return;
      out.write("\"/>\r\n\t\t<input id=\"homePageEntityId\" type=\"hidden\" value=\"");
      if (_jspx_meth_s_property_3(_jspx_page_context))
        return;
      out.write("\"/>\r\n\t\t<input id=\"portalNum\" type=\"hidden\" value=\"");
      if (_jspx_meth_s_property_4(_jspx_page_context))
        return;
      out.write("\"/>\r\n\t\t<input id=\"topnTypeValue\" type=\"hidden\" value=\"");
      if (_jspx_meth_s_property_5(_jspx_page_context))
        return;
      out.write("\"/>\r\n\t\t<input id=\"currentPassCode\" type=\"hidden\" value=\"");
      if (_jspx_meth_s_property_6(_jspx_page_context))
        return;
      out.write("\"/>\r\n\t\t<input id=\"isSupportOutboundStr\" type=\"hidden\" value=\"");
      if (_jspx_meth_s_property_7(_jspx_page_context))
        return;
      out.write("\"/>\r\n\t\t<input id=\"sortField\" type=\"hidden\" value=\"");
      if (_jspx_meth_s_property_8(_jspx_page_context))
        return;
      out.write("\"/>\r\n\t\t<input id=\"sortType\" type=\"hidden\" value=\"");
      if (_jspx_meth_s_property_9(_jspx_page_context))
        return;
      out.write("\"/>\r\n\t</body>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context the failure goes to handlePageException; when getPageContext itself
        // failed, it is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, so each request's page
      // context goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the lego head tag, which has neither attributes nor body. Every tag method here follows
   * this shape: borrow a handler from its pool, attach page context and parent, set attributes,
   * run start and end, and report true on SKIP_PAGE so the caller stops.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // reused turns true only after the handler is back in the pool; if doStartTag or doEndTag
    // throws, or the page is skipped, it stays false and releaseTag in the finally block releases
    // the handler instead of leaving it in the pool.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a tag at the top level of the page, not nested inside another custom
      // tag.
      _jspx_th_lego_head_0.setParent(null);
      _jspx_th_lego_head_0.doStartTag();
      // On SKIP_PAGE the method returns before reuse, so this handler is released rather than
      // pooled.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Prints the first head script address into the open src attribute. The five s:url methods
   * differ only in their value, and the browser runs the scripts in call order, which matters
   * because the flot plugins extend jQuery and need it loaded first.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/excanvas.min.js");
      _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Loads jQuery, which the later flot scripts and every $(...) call in the page script depend on;
   * it has to stay ahead of the flot script addresses.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/vsm/atic/resource/libs/homepage/jquery-1.12.4.min.js");
      _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Loads the core chart script that defines $.plot, called in cbFunction for both chart areas.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);
      _jspx_th_s_url_2.setValue("/vsm/atic/resource/libs/homepage/jquery.flot.js");
      _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Loads the time plugin behind the x axis mode time used in the line chart options for types 1,
   * 2, 4, 7 and 8.
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent(null);
      _jspx_th_s_url_3.setValue("/vsm/atic/resource/libs/homepage/jquery.flot.time.js");
      _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Loads the stacking plugin; among the options objects, only the one for type 4 sets series
   * stack to true.
   */
  private boolean _jspx_meth_s_url_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_4_reused = false;
    try {
      _jspx_th_s_url_4.setPageContext(_jspx_page_context);
      _jspx_th_s_url_4.setParent(null);
      _jspx_th_s_url_4.setValue("/vsm/atic/resource/libs/homepage/jquery.flot.stack.js");
      _jspx_th_s_url_4.doStartTag();
      if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_4);
      _jspx_th_s_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
    }
    return false;
  }

  /**
   * Prints the localized text for the key set below into DIVERT_LIST; openFrameWindow uses it as
   * the frame title whenever pageType is not '1', which covers the divert links built from field
   * 9.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.bis.divert.tactics.list");
      _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Prints the text for PCAP_LIST, the frame title when pageType is '1', which is the value the
   * pcap links built from field 10 pass.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.pcap.tab.packet.task");
      _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Decides whether the direction fragment goes into attackList's row array. Body handling for
   * every body tag in this class: SKIP_BODY prints nothing, EVAL_BODY_INCLUDE writes the body
   * straight to the current writer, and any other start value pushes a body buffer that the tag
   * gets before the body runs and that is popped afterwards. The body repeats while doAfterBody
   * returns EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent(null);
      // The test is evaluated on the server while the page renders, so the choice is fixed for
      // that page load; later refreshes reuse the script text produced here.
      _jspx_th_s_if_0.setTest("isSupportOutboundStr== 'true'");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\r\n\t                    ,{\r\n\t                        name:\"direction\",\r\n\t                        value:columes[11],\r\n\t                        title:columes[11],\r\n\t                        body:columes[11]\r\n\t                    }\r\n\t                    ");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody restores the enclosing writer; it has to pair with the earlier pushBody, or all
        // later page output would go into this tag's buffer.
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Prints the divert fragment only when the permission test passes; the fragment uses divertUrl
   * built from field 9, which is empty when that field is --.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent(null);
      // Uses the same permission key that the divert column tags pass to needAuth, so the row
      // entry and the column are shown or left out together.
      _jspx_th_s_if_1.setTest("isAuthority('atic.bis.trafficDivert.search')");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          out.write("\r\n\t                    ,{\r\n\t                        name:\"divert\",\r\n\t                        value:columes[6],\r\n\t                        title:columes[6],\r\n\t                        body:divertUrl + columes[6]\r\n\t                    }\r\n\t                    ");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Prints the pcap fragment only when the pcap permission test passes; the fragment uses pcapUrl
   * built from field 10, which is empty when that field is --.
   */
  private boolean _jspx_meth_s_if_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent(null);
      // Uses the same permission key that the pcap column tags pass to needAuth.
      _jspx_th_s_if_2.setTest("isAuthority('atic.bis.pcapCapture.task.search')");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_2.doInitBody();
        }
        do {
          out.write("\r\n\t                    ,{\r\n\t                        name:\"pcap\",\r\n\t                        value:columes[7],\r\n\t                        title:columes[7],\r\n\t                        body:pcapUrl + columes[7]\r\n\t                    }\r\n\t                    ");
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
    return false;
  }

  /**
   * Default alarm icon address, printed into picUrl's initial value and kept for any field 0 value
   * other than 1, 2 or 3.
   */
  private boolean _jspx_meth_s_url_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_5_reused = false;
    try {
      _jspx_th_s_url_5.setPageContext(_jspx_page_context);
      _jspx_th_s_url_5.setParent(null);
      _jspx_th_s_url_5.setValue("/vsm/atic/resource/skins/images/Critical.gif");
      _jspx_th_s_url_5.doStartTag();
      if (_jspx_th_s_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_5);
      _jspx_th_s_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_5, _jsp_getInstanceManager(), _jspx_th_s_url_5_reused);
    }
    return false;
  }

  /**
   * Icon address printed into the branch taken when field 0 is 1.
   */
  private boolean _jspx_meth_s_url_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_6 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_6_reused = false;
    try {
      _jspx_th_s_url_6.setPageContext(_jspx_page_context);
      _jspx_th_s_url_6.setParent(null);
      _jspx_th_s_url_6.setValue("/vsm/atic/resource/skins/images/Info.gif");
      _jspx_th_s_url_6.doStartTag();
      if (_jspx_th_s_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_6);
      _jspx_th_s_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_6, _jsp_getInstanceManager(), _jspx_th_s_url_6_reused);
    }
    return false;
  }

  /**
   * Icon address printed into the branch taken when field 0 is 2.
   */
  private boolean _jspx_meth_s_url_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_7 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_7_reused = false;
    try {
      _jspx_th_s_url_7.setPageContext(_jspx_page_context);
      _jspx_th_s_url_7.setParent(null);
      _jspx_th_s_url_7.setValue("/vsm/atic/resource/skins/images/Warning.gif");
      _jspx_th_s_url_7.doStartTag();
      if (_jspx_th_s_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_7);
      _jspx_th_s_url_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_7, _jsp_getInstanceManager(), _jspx_th_s_url_7_reused);
    }
    return false;
  }

  /**
   * Icon address printed into the branch taken when field 0 is 3.
   */
  private boolean _jspx_meth_s_url_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_8 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_8_reused = false;
    try {
      _jspx_th_s_url_8.setPageContext(_jspx_page_context);
      _jspx_th_s_url_8.setParent(null);
      _jspx_th_s_url_8.setValue("/vsm/atic/resource/skins/images/Major.gif");
      _jspx_th_s_url_8.doStartTag();
      if (_jspx_th_s_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_8);
      _jspx_th_s_url_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_8, _jsp_getInstanceManager(), _jspx_th_s_url_8_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and, in its body, the three grids wrapped in hidden divs; only the div
   * the script unhides for the current type becomes visible. A true result from a nested method
   * returns true at once, skipping this handler's end tag and pool reuse, so the handler is
   * released in the finally block.
   */
  private boolean _jspx_meth_lego_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_window_0.doInitBody();
        }
        do {
          // All three divs start hidden; the ready handler shows alarmDiv for type 3, attackDiv
          // for type 6, and ipTopnDiv for type 5 when topnTypeValue is 2 and topnNum is 11 or
          // more.
          out.write("\r\n\t\t<div id=\"alarmDiv\" align=\"center\"  style=\"width:100%;height:98%;display:none\">\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_grid_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t</div>\r\n\t\t<div id=\"ipTopnDiv\" align=\"center\"  style=\"width:100%;height:98%;display:none\">\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_grid_1(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t</div>\r\n\t\t<div id=\"attackDiv\" align=\"center\"  style=\"width:100%;height:98%;display:none\">\r\n\t\t\t\t");
          // Exactly one of the two attack grid branches renders, and both use the id attackList,
          // so the script addresses the grid the same way in either case.
          if (_jspx_meth_s_if_3(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_else_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t</div>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }
    return false;
  }

  /**
   * Builds the alarm grid; its id and list are alarmList, the name the script passes to
   * delAllGridItem and addGridItem.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_width_list_id.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      // The window handler becomes the parent so the grid is nested in it; the JspTag argument is
      // cast because setParent takes a Tag.
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_grid_0.setId("alarmList");
      _jspx_th_lego_grid_0.setList("alarmList");
      _jspx_th_lego_grid_0.setWidth("100%");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          // The three column methods run in document order and set the names severityStr,
          // alarmTimeStr and desc, the names the alarmList row entries use.
          if (_jspx_meth_lego_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t       \t ");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_grid_width_list_id.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Severity column, 70 px and centred; each alarm row puts the icon markup followed by field 1
   * into it.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("severityStr");
      _jspx_th_lego_column_0.setAlign("center");
      _jspx_th_lego_column_0.setWidth("70px");
      // The head is an expression evaluated when the column renders; getText looks up the heading
      // for the message key.
      _jspx_th_lego_column_0.setHead("%{getText('atic.homepage.common.alarm.table.severity')}");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Alarm time column, 95 px and centred, holding field 2 as received.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setName("alarmTimeStr");
      _jspx_th_lego_column_1.setAlign("center");
      _jspx_th_lego_column_1.setWidth("95px");
      _jspx_th_lego_column_1.setHead("%{getText('atic.homepage.common.alarm.table.time')}");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Description column with no width set, taking whatever the two fixed columns leave; it sets
   * title and no width or align, so its handler comes from the title-only pool.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setName("desc");
      _jspx_th_lego_column_2.setTitle("%{desc}");
      _jspx_th_lego_column_2.setHead("%{getText('atic.homepage.common.alarm.table.desc')}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_title_name_head.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * TopN address grid, filled by ipFlowList and shown only for type 5 with topnTypeValue 2 and
   * topnNum of 11 or more.
   */
  private boolean _jspx_meth_lego_grid_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_1 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_width_list_id.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_1_reused = false;
    try {
      _jspx_th_lego_grid_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_grid_1.setId("ipFlowList");
      _jspx_th_lego_grid_1.setList("ipFlowList");
      _jspx_th_lego_grid_1.setWidth("100%");
      int _jspx_eval_lego_grid_1 = _jspx_th_lego_grid_1.doStartTag();
      if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t       \t ");
          int evalDoAfterBody = _jspx_th_lego_grid_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_grid_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_grid_width_list_id.reuse(_jspx_th_lego_grid_1);
      _jspx_th_lego_grid_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_1, _jsp_getInstanceManager(), _jspx_th_lego_grid_1_reused);
    }
    return false;
  }

  /**
   * Rank column with an empty heading; the three TopN columns split the width as 10 + 50 + 40 =
   * 100%.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_3.setName("topNum");
      _jspx_th_lego_column_3.setAlign("center");
      _jspx_th_lego_column_3.setWidth("10%");
      _jspx_th_lego_column_3.setHead("");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_4.setName("zoneIp");
      _jspx_th_lego_column_4.setAlign("center");
      _jspx_th_lego_column_4.setWidth("50%");
      _jspx_th_lego_column_4.setHead("%{getText('atic.bis.locationCustom.ipAddress')}");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_4.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Flow column whose heading is chosen at render time: statisticType4IpTopn equal to 1 selects
   * the average flux label, any other value the maximum one.
   */
  private boolean _jspx_meth_lego_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_5.setName("flow");
      _jspx_th_lego_column_5.setAlign("center");
      _jspx_th_lego_column_5.setWidth("40%");
      _jspx_th_lego_column_5.setHead("%{statisticType4IpTopn==1 ? getText('atic.analysis.common.flux.avg') : getText('atic.analysis.common.flux.max')}");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_5.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Renders the wide attack grid only when isSupportOutboundStr is 'true'; the s:else tag run
   * right after it renders the narrow grid in the other case.
   */
  private boolean _jspx_meth_s_if_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      _jspx_th_s_if_3.setTest("isSupportOutboundStr=='true'");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_grid_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_3);
      _jspx_th_s_if_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
    }
    return false;
  }

  /**
   * Wide attack grid of sixteen columns. Widths are 6, 9, 6, 4, 4, eight columns of 7, then 5, 4
   * and 6 percent: 29 + 56 + 15 = 100%.
   */
  private boolean _jspx_meth_lego_grid_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_2 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_width_list_id.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_2_reused = false;
    try {
      _jspx_th_lego_grid_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_lego_grid_2.setId("attackList");
      _jspx_th_lego_grid_2.setList("attackList");
      _jspx_th_lego_grid_2.setWidth("100%");
      int _jspx_eval_lego_grid_2 = _jspx_th_lego_grid_2.doStartTag();
      if (_jspx_eval_lego_grid_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_2 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          // The column order here is the same order in which attackList builds its row entries
          // when all conditional entries are printed: address, zone, device, status, direction,
          // four peak values, two connection counts, type, time, duration, divert and pcap.
          if (_jspx_meth_lego_column_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_15((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_16((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_17((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_18((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_19((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_20((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_21((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_2, _jspx_page_context))
            return true;
          out.write("\t\t\t\t\t\t\r\n\t\t\t       \t ");
          int evalDoAfterBody = _jspx_th_lego_grid_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_grid_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_grid_width_list_id.reuse(_jspx_th_lego_grid_2);
      _jspx_th_lego_grid_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_2, _jsp_getInstanceManager(), _jspx_th_lego_grid_2_reused);
    }
    return false;
  }

  /**
   * Address column, 6%; attack rows put the report link markup in front of field 0 here.
   */
  private boolean _jspx_meth_lego_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_6_reused = false;
    try {
      _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_6.setName("zoneIp");
      _jspx_th_lego_column_6.setAlign("center");
      _jspx_th_lego_column_6.setWidth("6%");
      _jspx_th_lego_column_6.setHead("%{getText('atic.homepage.common.ip')}");
      int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
      if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_6.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_6);
      _jspx_th_lego_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6, _jsp_getInstanceManager(), _jspx_th_lego_column_6_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_7_reused = false;
    try {
      _jspx_th_lego_column_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_7.setName("zoneName");
      _jspx_th_lego_column_7.setAlign("center");
      _jspx_th_lego_column_7.setWidth("9%");
      _jspx_th_lego_column_7.setHead("%{getText('atic.report.zone.zonename')}");
      int _jspx_eval_lego_column_7 = _jspx_th_lego_column_7.doStartTag();
      if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_7.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_7);
      _jspx_th_lego_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_7, _jsp_getInstanceManager(), _jspx_th_lego_column_7_reused);
    }
    return false;
  }

  /**
   * Device column; its hover title comes from the deviceName expression, and rows fill it with the
   * HTML-encoded field 2.
   */
  private boolean _jspx_meth_lego_column_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_8 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_8_reused = false;
    try {
      _jspx_th_lego_column_8.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_8.setName("deviceName");
      _jspx_th_lego_column_8.setTitle("%{deviceName}");
      _jspx_th_lego_column_8.setWidth("6%");
      _jspx_th_lego_column_8.setHead("%{getText('atic.homepage.common.attack.table.dev')}");
      int _jspx_eval_lego_column_8 = _jspx_th_lego_column_8.doStartTag();
      if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_8.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_8);
      _jspx_th_lego_column_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_8, _jsp_getInstanceManager(), _jspx_th_lego_column_8_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_column_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_9 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_9_reused = false;
    try {
      _jspx_th_lego_column_9.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_9.setName("status");
      _jspx_th_lego_column_9.setTitle("%{status}");
      _jspx_th_lego_column_9.setWidth("4%");
      _jspx_th_lego_column_9.setHead("%{getText('atic.homepage.common.attack.table.status')}");
      int _jspx_eval_lego_column_9 = _jspx_th_lego_column_9.doStartTag();
      if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_9.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_9);
      _jspx_th_lego_column_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_9, _jsp_getInstanceManager(), _jspx_th_lego_column_9_reused);
    }
    return false;
  }

  /**
   * Direction column, present only in this wide grid and matched by the direction entry printed
   * under the same test.
   */
  private boolean _jspx_meth_lego_column_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_10 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_10_reused = false;
    try {
      _jspx_th_lego_column_10.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_10.setName("direction");
      _jspx_th_lego_column_10.setTitle("%{direction}");
      _jspx_th_lego_column_10.setWidth("4%");
      _jspx_th_lego_column_10.setHead("%{getText('atic.homepage.common.direction')}");
      int _jspx_eval_lego_column_10 = _jspx_th_lego_column_10.doStartTag();
      if (_jspx_eval_lego_column_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_10 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_10.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_10.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_10);
      _jspx_th_lego_column_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_10, _jsp_getInstanceManager(), _jspx_th_lego_column_10_reused);
    }
    return false;
  }

  /**
   * First of seven sortable columns, the others being the next five and duration; the hidden
   * sortField and sortType values are posted with every attack data request.
   */
  private boolean _jspx_meth_lego_column_11(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_11 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_11_reused = false;
    try {
      _jspx_th_lego_column_11.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_11.setName("ipInPeakKbps");
      _jspx_th_lego_column_11.setTitle("%{ipInPeakKbps}");
      _jspx_th_lego_column_11.setSortField("ipInPeakKbps");
      _jspx_th_lego_column_11.setWidth("7%");
      _jspx_th_lego_column_11.setHead("%{getText('atic.homepage.common.attack.table.kbps')}");
      int _jspx_eval_lego_column_11 = _jspx_th_lego_column_11.doStartTag();
      if (_jspx_eval_lego_column_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_11 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_11.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_11.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_11);
      _jspx_th_lego_column_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_11, _jsp_getInstanceManager(), _jspx_th_lego_column_11_reused);
    }
    return false;
  }

  /**
   * Inbound peak packet-rate column, filled from field 5 and sortable under its own name.
   */
  private boolean _jspx_meth_lego_column_12(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_12 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_12_reused = false;
    try {
      _jspx_th_lego_column_12.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_12.setName("ipInPeakPps");
      _jspx_th_lego_column_12.setTitle("%{ipInPeakPps}");
      _jspx_th_lego_column_12.setSortField("ipInPeakPps");
      _jspx_th_lego_column_12.setWidth("7%");
      _jspx_th_lego_column_12.setHead("%{getText('atic.homepage.common.attack.table.pps')}");
      int _jspx_eval_lego_column_12 = _jspx_th_lego_column_12.doStartTag();
      if (_jspx_eval_lego_column_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_12 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_12.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_12.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_12.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_12);
      _jspx_th_lego_column_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_12, _jsp_getInstanceManager(), _jspx_th_lego_column_12_reused);
    }
    return false;
  }

  /**
   * Attack peak bit-rate column, filled from field 12; rows skip fields 6 to 11 here because those
   * feed the divert, pcap, report and direction entries.
   */
  private boolean _jspx_meth_lego_column_13(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_13 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_13_reused = false;
    try {
      _jspx_th_lego_column_13.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_13.setName("ipAttackPeakKbps");
      _jspx_th_lego_column_13.setTitle("%{ipAttackPeakKbps}");
      _jspx_th_lego_column_13.setSortField("ipAttackPeakKbps");
      _jspx_th_lego_column_13.setWidth("7%");
      _jspx_th_lego_column_13.setHead("%{getText('atic.homepage.common.attack.table.drop.kbps')}");
      int _jspx_eval_lego_column_13 = _jspx_th_lego_column_13.doStartTag();
      if (_jspx_eval_lego_column_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_13 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_13.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_13.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_13);
      _jspx_th_lego_column_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_13, _jsp_getInstanceManager(), _jspx_th_lego_column_13_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_column_14(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_14 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_14_reused = false;
    try {
      _jspx_th_lego_column_14.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_14.setName("ipAttackPeakPps");
      _jspx_th_lego_column_14.setTitle("%{ipAttackPeakPps}");
      _jspx_th_lego_column_14.setSortField("ipAttackPeakPps");
      _jspx_th_lego_column_14.setWidth("7%");
      _jspx_th_lego_column_14.setHead("%{getText('atic.homepage.common.attack.table.drop.pps')}");
      int _jspx_eval_lego_column_14 = _jspx_th_lego_column_14.doStartTag();
      if (_jspx_eval_lego_column_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_14 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_14.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_14.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_14.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_14);
      _jspx_th_lego_column_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_14, _jsp_getInstanceManager(), _jspx_th_lego_column_14_reused);
    }
    return false;
  }

  /**
   * New TCP connection count column, filled from field 14 and sortable under its own name.
   */
  private boolean _jspx_meth_lego_column_15(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_15 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_15_reused = false;
    try {
      _jspx_th_lego_column_15.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_15.setName("tcpNewConnNum");
      _jspx_th_lego_column_15.setTitle("%{tcpNewConnNum}");
      _jspx_th_lego_column_15.setSortField("tcpNewConnNum");
      _jspx_th_lego_column_15.setWidth("7%");
      _jspx_th_lego_column_15.setHead("%{getText('atic.homepage.common.attack.table.tcpnewconnections')}");
      int _jspx_eval_lego_column_15 = _jspx_th_lego_column_15.doStartTag();
      if (_jspx_eval_lego_column_15 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_15 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_15.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_15.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_15.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_15);
      _jspx_th_lego_column_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_15, _jsp_getInstanceManager(), _jspx_th_lego_column_15_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_column_16(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_16 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_16_reused = false;
    try {
      _jspx_th_lego_column_16.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_16.setName("tcpCurConnNum");
      _jspx_th_lego_column_16.setTitle("%{tcpCurConnNum}");
      _jspx_th_lego_column_16.setSortField("tcpCurConnNum");
      _jspx_th_lego_column_16.setWidth("7%");
      _jspx_th_lego_column_16.setHead("%{getText('atic.homepage.common.attack.table.tcpconcurrentconnections')}");
      int _jspx_eval_lego_column_16 = _jspx_th_lego_column_16.doStartTag();
      if (_jspx_eval_lego_column_16 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_16 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_16.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_16.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_16.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_16);
      _jspx_th_lego_column_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_16, _jsp_getInstanceManager(), _jspx_th_lego_column_16_reused);
    }
    return false;
  }

  /**
   * Attack type column, filled from field 16; not sortable, so its handler comes from the
   * width-and-title pool.
   */
  private boolean _jspx_meth_lego_column_17(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_17 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_17_reused = false;
    try {
      _jspx_th_lego_column_17.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_17.setName("attackType");
      _jspx_th_lego_column_17.setTitle("%{attackType}");
      _jspx_th_lego_column_17.setWidth("7%");
      _jspx_th_lego_column_17.setHead("%{getText('atic.homepage.common.attack.table.attacktype')}");
      int _jspx_eval_lego_column_17 = _jspx_th_lego_column_17.doStartTag();
      if (_jspx_eval_lego_column_17 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_17 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_17.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_17.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_17.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_17);
      _jspx_th_lego_column_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_17, _jsp_getInstanceManager(), _jspx_th_lego_column_17_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_column_18(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_18 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_18_reused = false;
    try {
      _jspx_th_lego_column_18.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_18.setName("attackTime");
      _jspx_th_lego_column_18.setTitle("%{attackTime}");
      _jspx_th_lego_column_18.setWidth("7%");
      _jspx_th_lego_column_18.setHead("%{getText('atic.homepage.common.attack.table.starttimeattack')}");
      int _jspx_eval_lego_column_18 = _jspx_th_lego_column_18.doStartTag();
      if (_jspx_eval_lego_column_18 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_18 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_18.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_18.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_18.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_18);
      _jspx_th_lego_column_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_18, _jsp_getInstanceManager(), _jspx_th_lego_column_18_reused);
    }
    return false;
  }

  /**
   * Duration column filled from field 18; its title and sort key use durationCompare instead of
   * the column name.
   */
  private boolean _jspx_meth_lego_column_19(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_19 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_sortField_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_19_reused = false;
    try {
      _jspx_th_lego_column_19.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_19.setName("duration");
      _jspx_th_lego_column_19.setTitle("%{durationCompare}");
      _jspx_th_lego_column_19.setSortField("durationCompare");
      _jspx_th_lego_column_19.setWidth("5%");
      _jspx_th_lego_column_19.setHead("%{getText('atic.homepage.common.attack.table.continuedtime')}");
      int _jspx_eval_lego_column_19 = _jspx_th_lego_column_19.doStartTag();
      if (_jspx_eval_lego_column_19 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_19 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_19.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_19.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_19.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_19 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_sortField_name_head.reuse(_jspx_th_lego_column_19);
      _jspx_th_lego_column_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_19, _jsp_getInstanceManager(), _jspx_th_lego_column_19_reused);
    }
    return false;
  }

  /**
   * Divert column limited by needAuth to the divert search permission key, the same key s:if_1
   * tests before adding the divert entry to rows.
   */
  private boolean _jspx_meth_lego_column_20(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_20 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_needAuth_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_20_reused = false;
    try {
      _jspx_th_lego_column_20.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_20.setNeedAuth("atic.bis.trafficDivert.search");
      _jspx_th_lego_column_20.setName("divert");
      _jspx_th_lego_column_20.setTitle("%{divert}");
      _jspx_th_lego_column_20.setWidth("4%");
      _jspx_th_lego_column_20.setHead("%{getText('atic.homepage.common.attack.table.divert')}");
      int _jspx_eval_lego_column_20 = _jspx_th_lego_column_20.doStartTag();
      if (_jspx_eval_lego_column_20 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_20 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_20.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_20.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_20.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_20 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_needAuth_name_head.reuse(_jspx_th_lego_column_20);
      _jspx_th_lego_column_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_20, _jsp_getInstanceManager(), _jspx_th_lego_column_20_reused);
    }
    return false;
  }

  /**
   * Pcap column limited by needAuth to the pcap search permission key, the same key s:if_2 tests
   * before adding the pcap entry to rows.
   */
  private boolean _jspx_meth_lego_column_21(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_21 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_needAuth_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_21_reused = false;
    try {
      _jspx_th_lego_column_21.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_2);
      _jspx_th_lego_column_21.setNeedAuth("atic.bis.pcapCapture.task.search");
      _jspx_th_lego_column_21.setName("pcap");
      _jspx_th_lego_column_21.setTitle("%{pcap}");
      _jspx_th_lego_column_21.setWidth("6%");
      _jspx_th_lego_column_21.setHead("%{getText('atic.homepage.common.attack.table.pcap')}");
      int _jspx_eval_lego_column_21 = _jspx_th_lego_column_21.doStartTag();
      if (_jspx_eval_lego_column_21 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_21 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_21.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_21.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_21.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_21 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_needAuth_name_head.reuse(_jspx_th_lego_column_21);
      _jspx_th_lego_column_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_21, _jsp_getInstanceManager(), _jspx_th_lego_column_21_reused);
    }
    return false;
  }

  /**
   * Else branch under the window: renders the narrow attack grid when the preceding s:if test did
   * not hold.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_grid_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * Narrow attack grid of seven columns with widths 17, 15, 15, 11, 10, 13 and 10 percent, 91% in
   * total. It has no direction column, and the script, under the same test, prints no direction
   * entry.
   */
  private boolean _jspx_meth_lego_grid_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_3 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_width_list_id.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_3_reused = false;
    try {
      _jspx_th_lego_grid_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_lego_grid_3.setId("attackList");
      _jspx_th_lego_grid_3.setList("attackList");
      _jspx_th_lego_grid_3.setWidth("100%");
      int _jspx_eval_lego_grid_3 = _jspx_th_lego_grid_3.doStartTag();
      if (_jspx_eval_lego_grid_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_3 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_22((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_23((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_24((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_25((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_26((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_27((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_28((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t       \t ");
          int evalDoAfterBody = _jspx_th_lego_grid_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_grid_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_grid_width_list_id.reuse(_jspx_th_lego_grid_3);
      _jspx_th_lego_grid_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_3, _jsp_getInstanceManager(), _jspx_th_lego_grid_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_column_22(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_22 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_22_reused = false;
    try {
      _jspx_th_lego_column_22.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
      _jspx_th_lego_column_22.setName("zoneIp");
      _jspx_th_lego_column_22.setAlign("center");
      _jspx_th_lego_column_22.setWidth("17%");
      _jspx_th_lego_column_22.setHead("%{getText('atic.homepage.common.ip')}");
      int _jspx_eval_lego_column_22 = _jspx_th_lego_column_22.doStartTag();
      if (_jspx_eval_lego_column_22 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_22 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_22.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_22.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_22.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_22 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_22);
      _jspx_th_lego_column_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_22, _jsp_getInstanceManager(), _jspx_th_lego_column_22_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_column_23(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_23 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_head_align.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_23_reused = false;
    try {
      _jspx_th_lego_column_23.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
      _jspx_th_lego_column_23.setName("zoneName");
      _jspx_th_lego_column_23.setAlign("center");
      _jspx_th_lego_column_23.setWidth("15%");
      _jspx_th_lego_column_23.setHead("%{getText('atic.report.zone.zonename')}");
      int _jspx_eval_lego_column_23 = _jspx_th_lego_column_23.doStartTag();
      if (_jspx_eval_lego_column_23 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_23 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_23.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_23.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_23.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_23 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_name_head_align.reuse(_jspx_th_lego_column_23);
      _jspx_th_lego_column_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_23, _jsp_getInstanceManager(), _jspx_th_lego_column_23_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_column_24(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_24 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_24_reused = false;
    try {
      _jspx_th_lego_column_24.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
      _jspx_th_lego_column_24.setName("deviceName");
      _jspx_th_lego_column_24.setTitle("%{deviceName}");
      _jspx_th_lego_column_24.setWidth("15%");
      _jspx_th_lego_column_24.setHead("%{getText('atic.homepage.common.attack.table.dev')}");
      int _jspx_eval_lego_column_24 = _jspx_th_lego_column_24.doStartTag();
      if (_jspx_eval_lego_column_24 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_24 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_24.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_24.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_24.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_24 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_24);
      _jspx_th_lego_column_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_24, _jsp_getInstanceManager(), _jspx_th_lego_column_24_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_column_25(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_25 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_25_reused = false;
    try {
      _jspx_th_lego_column_25.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
      _jspx_th_lego_column_25.setName("status");
      _jspx_th_lego_column_25.setTitle("%{status}");
      _jspx_th_lego_column_25.setWidth("11%");
      _jspx_th_lego_column_25.setHead("%{getText('atic.homepage.common.attack.table.status')}");
      int _jspx_eval_lego_column_25 = _jspx_th_lego_column_25.doStartTag();
      if (_jspx_eval_lego_column_25 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_25 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_25.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_25.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_25.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_25 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_25);
      _jspx_th_lego_column_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_25, _jsp_getInstanceManager(), _jspx_th_lego_column_25_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_column_26(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_26 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_26_reused = false;
    try {
      _jspx_th_lego_column_26.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
      // Bit-rate column named kbps; its heading uses the same message key as the wide grid's
      // ipInPeakKbps column.
      _jspx_th_lego_column_26.setName("kbps");
      _jspx_th_lego_column_26.setTitle("%{kbps}");
      _jspx_th_lego_column_26.setWidth("10%");
      _jspx_th_lego_column_26.setHead("%{getText('atic.homepage.common.attack.table.kbps')}");
      int _jspx_eval_lego_column_26 = _jspx_th_lego_column_26.doStartTag();
      if (_jspx_eval_lego_column_26 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_26 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_26.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_26.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_26.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_26 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_name_head.reuse(_jspx_th_lego_column_26);
      _jspx_th_lego_column_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_26, _jsp_getInstanceManager(), _jspx_th_lego_column_26_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_column_27(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_27 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_needAuth_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_27_reused = false;
    try {
      _jspx_th_lego_column_27.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
      // Same needAuth key as the wide grid's divert column, so a user's permissions affect both
      // attack grids alike.
      _jspx_th_lego_column_27.setNeedAuth("atic.bis.trafficDivert.search");
      _jspx_th_lego_column_27.setName("divert");
      _jspx_th_lego_column_27.setTitle("%{divert}");
      _jspx_th_lego_column_27.setWidth("13%");
      _jspx_th_lego_column_27.setHead("%{getText('atic.homepage.common.attack.table.divert')}");
      int _jspx_eval_lego_column_27 = _jspx_th_lego_column_27.doStartTag();
      if (_jspx_eval_lego_column_27 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_27 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_27.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_27.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_27.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_27 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_needAuth_name_head.reuse(_jspx_th_lego_column_27);
      _jspx_th_lego_column_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_27, _jsp_getInstanceManager(), _jspx_th_lego_column_27_reused);
    }
    return false;
  }

  private boolean _jspx_meth_lego_column_28(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_28 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_needAuth_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_28_reused = false;
    try {
      _jspx_th_lego_column_28.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_28.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_3);
      _jspx_th_lego_column_28.setNeedAuth("atic.bis.pcapCapture.task.search");
      _jspx_th_lego_column_28.setName("pcap");
      _jspx_th_lego_column_28.setTitle("%{pcap}");
      _jspx_th_lego_column_28.setWidth("10%");
      _jspx_th_lego_column_28.setHead("%{getText('atic.homepage.common.attack.table.pcap')}");
      int _jspx_eval_lego_column_28 = _jspx_th_lego_column_28.doStartTag();
      if (_jspx_eval_lego_column_28 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_28 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_28.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_28.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_28.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_28 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_width_title_needAuth_name_head.reuse(_jspx_th_lego_column_28);
      _jspx_th_lego_column_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_28, _jsp_getInstanceManager(), _jspx_th_lego_column_28_reused);
    }
    return false;
  }

  /**
   * Prints flowType4Interval into its hidden input; the script uses it to choose chart options,
   * visible area, request callback and refresh period.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("flowType4Interval");
      _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      // Prints statisticType4IpTopn; the TopN flow column heading tests the same property on the
      // server to pick the average or maximum label.
      _jspx_th_s_property_1.setValue("statisticType4IpTopn");
      _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent(null);
      // Prints topnNum, which the script converts to a number and compares with 11 to choose
      // between chart and grid.
      _jspx_th_s_property_2.setValue("topnNum");
      _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent(null);
      // Prints homePageEntityId, posted unchanged with every data request.
      _jspx_th_s_property_3.setValue("homePageEntityId");
      _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent(null);
      // Prints portalNum; above 4 the script uses 3 x-axis ticks instead of 5 and a 4-column TopN
      // legend instead of 5.
      _jspx_th_s_property_4.setValue("portalNum");
      _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent(null);
      // Prints topnTypeValue; 2 lets topnNum choose the TopN grid, and 1 or 3 shorten legend
      // labels when portalNum is above 4.
      _jspx_th_s_property_5.setValue("topnTypeValue");
      _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent(null);
      // Prints currentPassCode, which the script posts as the passcode parameter of each data
      // request.
      _jspx_th_s_property_6.setValue("currentPassCode");
      _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent(null);
      // Prints isSupportOutboundStr into a hidden input; the server-side tests on the same
      // property have already chosen the attack grid and the direction entry.
      _jspx_th_s_property_7.setValue("isSupportOutboundStr");
      _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent(null);
      // Prints sortField; it and the sort type printed next are read once when the page is ready,
      // so every refresh keeps posting the values from page render.
      _jspx_th_s_property_8.setValue("sortField");
      _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent(null);
      _jspx_th_s_property_9.setValue("sortType");
      _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }
}
