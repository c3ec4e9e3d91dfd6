/*
 * Renders an HTML page that shows four report tabs, each holding an iframe, plus inline scripts
 * that load the report frames and resize them. _jspService writes the page in one pass. At each
 * custom-tag position it calls a private helper that takes a handler from a per-instance pool,
 * runs its start and end callbacks, and returns true when the rest of the page must be skipped.
 * The handler pools are created in _jspInit and released in _jspDestroy, so those two calls
 * bracket every request. The six text helpers write localized messages into JavaScript string
 * variables, and the tab-panel helper nests four tab-item helpers whose output lands inside the
 * panel's buffered body.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.analysis;

import javax.servlet.ServletException;

@SuppressWarnings("unused")
public final class showHttpAnalysis_jsp extends org.apache.jasper.runtime.HttpJspBase
  implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One shared factory for the whole class; it supplies page contexts and the application context
   * used for the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included page path to a recorded Long so the JSP container can tell when an include
   * has changed; getDependants hands it out as is.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 matches the single included header page.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521883830683L));
  }

  /**
   * Pool for head-tag handlers with only the extend attribute set; handlers are only reused for
   * the same attribute set.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend_nobody;
  /**
   * Shared by all seven text helpers, since each sets only the name attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  /**
   * Pool for the one tab-panel handler, keyed by its five attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabpanel_title_scrollTab_onActiveTab_id_bodyStyle;
  /**
   * Shared by the four tab-item helpers, which all set only headerText.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tab_headerText;

  /**
   * Both are volatile so the double-checked lazy initialisation below publishes a fully built
   * object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Lets the container check the dependency map above when deciding whether the page is current.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking: the unsynchronised read keeps the common path lock-free, and the
   * second check inside the lock stops two threads from both creating the factory.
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
   * Same lazy pattern as the expression factory; every tag helper's finally block calls this to
   * get the manager used when a handler is released.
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
   * Must run before any request, because every tag helper dereferences these pools without a null
   * check.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabpanel_title_scrollTab_onActiveTab_id_bodyStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tab_headerText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held in each pool once the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_lego_tabpanel_title_scrollTab_onActiveTab_id_bodyStyle.release();
    _jspx_tagPool_lego_tab_headerText.release();
  }

  /**
   * Builds the page context, writes static markup and script in document order, and hands control
   * to a tag helper at each tag; any helper returning true ends the response early with a plain
   * return.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

final javax.servlet.jsp.PageContext pageContext;
// Stays null because the page context is requested without a session.
javax.servlet.http.HttpSession session = null;
final javax.servlet.ServletContext application;
final javax.servlet.ServletConfig config;
javax.servlet.jsp.JspWriter out = null;
final java.lang.Object page = this;
javax.servlet.jsp.JspWriter _jspx_out = null;
javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the writer is obtained so the UTF-8 charset governs how the output is encoded.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, no session, an 8192-character buffer, and auto-flush on, so
      // a full buffer is flushed rather than raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;
      // These CR/LF pairs come from the lines ahead of the html tag and are sent before it.
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // The head tag writes the head contents; a true result means its end tag asked to skip the
      // page.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The ESC handler is attached to the top window and hides the wait message box. The write
      // ends inside an opening quote, so the next text tag's output becomes the value of
      // DataRangeWrongTip, and the following write supplies the closing quote.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t window.top.document.onkeydown = function(e1) {\r\n\t\t\tvar e =  window.top.event || e1;\r\n\t\t\tvar code = e.keyCode||e.which||e.charCode;\r\n\t\t\tif (Ext.EventObject.ESC == code) \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t}\r\n\t var DataRangeWrongTip = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      // Each write from here on closes the previous string and opens the next one, pairing
      // CommonTotalTip, FIVE_MINUTE, ONE_HOUR, ONE_DAY and STARTTIME_MORE_ENDTIME with text
      // helpers 1 through 5 in that order.
      out.write("';\r\n\t var CommonTotalTip = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\r\n\t var FIVE_MINUTE = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n\t var ONE_HOUR = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t var ONE_DAY = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n\t var STARTTIME_MORE_ENDTIME = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      // The script keeps one load flag per tab, in the same order as the iframes. isLoading starts
      // true with the wait box shown until frame 0 loads. Example: if tab 2 is clicked before
      // that, changeTab re-activates currentIndex 0 and returns. Once judgeLoaded(0) clears
      // isLoading, clicking tab 2 shows the wait box, sets currentIndex to 2 and points the
      // httpUrlTopN frame at its report URL; its onload marks tabLoaded[2], so a later click only
      // activates the tab. The write ends inside the quote that opens VIEW.
      out.write("'; \r\n\t \r\n\t var tabLoaded=[false,false,false,false];\r\n\t var isLoading=true;\r\n\t var currentIndex=0;\r\n\t LegoTag.Msg.wait();\r\n\t function changeTab(index) \r\n\t {\r\n\t   \t\tvar frameArray = [\"httpSrcTopN\",\"httpsSrcTopN\",\"httpUrlTopN\",\"httpHostTopN\"];\r\n\t        var urlArray = [\"/atic/ireport/reportPage.do?reportId=httpSrcTopN\",\"/atic/ireport/reportPage.do?reportId=httpsSrcTopN\",\"/atic/ireport/reportPage.do?reportId=httpUrlTopN\",\"/atic/ireport/reportPage.do?reportId=httpHostTopN\"];\r\n\t        \r\n\t        if(isLoading)\r\n\t\t \t{\r\n\t\t \t\tLegoTag.activeTabIndx(\"showHttpAnalysis\", currentIndex);\r\n\t\t \t\treturn;\r\n\t\t \t}\r\n\t\t \tLegoTag.activeTabIndx(\"showHttpAnalysis\", index);\r\n\t\t \t\r\n\t        if(tabLoaded[index])\r\n\t        {\r\n\t        \t\r\n\t        }\r\n\t        else\r\n\t        {\r\n\t           \tLegoTag.Msg.wait();\r\n\t           \tvar elIframe =window.frames[frameArray[index]];\r\n\t            isLoading =true;\r\n\t            currentIndex=index;\r\n\t            elIframe.location.href = WEB_ROOT_ABS_PATH + urlArray[index];\r\n\t        }\r\n\t }\r\n\t function judgeLoaded(index,oIFrame)\r\n\t {\r\n\t\tif(oIFrame.contentWindow.location.href!=\"about:blank\")\r\n\t\t{\r\n\t\t\ttry\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\t\r\n\t\t\t\ttabLoaded[index]=true;\r\n\t\t\t}catch(e)\r\n\t\t\t{\r\n\t\t\t\t\r\n\t\t\t}finally\r\n\t\t\t{\r\n\t\t\t\tisLoading = false;\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n\t function selectZone(id)\r\n\t {\r\n\t\tvar VIEW = '");
      // Supplies the title used by the zone-selection window.
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      // selectZone reads the device and zone from the named child frame and turns null or empty
      // values into 0. Example: deviceId "" and zoneId "7" from frame httpSrcTopN give
      // getReportZoneList.do?deviceId=0&source=httpSrcTopN&selectZoneId=7, which opens in a
      // 700x550 window.
      out.write("';\r\n\t \tvar deviceId = window.frames[id].LegoTag.getCombValue(\"netDevice_combobox_container\");\r\n\t \tvar zoneId = window.frames[id].document.getElementById(\"zone_combobox-hidden\").value;\r\n\t\tif(deviceId == null || deviceId ==\"\")\r\n\t\t{\r\n\t\t\tdeviceId = 0;\r\n\t\t} \r\n\t\tif(zoneId == null || zoneId ==\"\")\r\n\t\t{\r\n\t\t\tzoneId = 0;\r\n\t\t}\r\n\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getReportZoneList.do?deviceId=\" +deviceId+\"&source=\" + id +\"&selectZoneId=\"+zoneId;; \t\t\r\n\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\r\n\t }\r\n\t</script>\r\n\r\n\t<body>\r\n\t\t");
      // The tab panel and its four iframes must be written before the script below, because that
      // script looks the frames up by id.
      if (_jspx_meth_lego_tab_0(_jspx_page_context))
        return;
      // Sets each iframe's height to the host frame element's height minus 50, so a 600-pixel host
      // gives "550px". It also installs a resize function on this window that reapplies the same
      // sizing. The script reads window.frameElement, so it expects this page to be shown inside a
      // frame.
      out.write("\r\n\t<script type=\"text/javascript\">\r\n\t\tvar frameArray = [\"httpSrcTopN\",\"httpsSrcTopN\",\"httpUrlTopN\",\"httpHostTopN\"];\r\n\t    for(i=0;i<frameArray.length;i++)\r\n\t\t{\r\n\t\t\tvar frameId = frameArray[i];\r\n\t\t\tdocument.getElementById(frameId).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\r\n\t\t\twindow.frameElement.contentWindow.resize = function()\r\n\t\t\t{\r\n\t\t\t\tfor(var j=0;j<frameArray.length;j++)\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(frameArray[j]).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\twindow.scroll(0,0);\r\n\t\t}\r\n\t</script>\r\n\t</body>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException means a tag already finished the response, so it is neither cleared
      // nor reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero-size buffer means output went straight to the client, and there is nothing to
        // flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // If headers are already sent, the buffered part is flushed; otherwise the partial
            // page is discarded so the error handling can write a clean response. An IOException
            // here is ignored so the original error is still reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Without a page context the failure happened during setup, so it is wrapped and rethrown
        // to the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, so the page context
      // always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the top-level head tag with extend set to "all"; returns true only when its end tag
   * answers SKIP_PAGE.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false unless the handler goes back to the pool; releaseTag then releases the handler
    // instead of leaving it for reuse, which also covers exceptions and SKIP_PAGE.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // A null parent marks the tag as top level, not nested in another tag.
      _jspx_th_lego_head_0.setParent(null);
      _jspx_th_lego_head_0.setExtend("all");
      // The start result is not checked because the tag has no body to evaluate.
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // SKIP_PAGE is returned before the reuse call, so a handler that ends the page is released,
      // not pooled.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returning the handler here, and only after a normal end tag, keeps a half-used handler out
      // of the pool.
      _jspx_tagPool_lego_head_extend_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for key atic.analysis.common.dataRange.invalid into DataRangeWrongTip;
   * follows the same pool, start, end and release sequence as the head helper.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.analysis.common.dataRange.invalid");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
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
   * Writes the message for atic.analysis.common.all into the CommonTotalTip string.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.analysis.common.all");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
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
   * Writes the five-minute granularity label into FIVE_MINUTE.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.analysis.common.time.gra.five.minute");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the one-hour granularity label into ONE_HOUR.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.analysis.common.time.gra.one.hour");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the one-day granularity label into ONE_DAY.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.analysis.common.time.gra.one.day");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the message used for a start time later than the end time into STARTTIME_MORE_ENDTIME.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.analysis.common.starttime.more.endtime");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the zone-selection window title into the VIEW variable inside selectZone.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.public.window.title.select.zone");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Renders the tab panel and, inside its body loop, the four tab items in a fixed order that must
   * match frameArray, urlArray and the judgeLoaded indices in the script. Returns true if any
   * nested tag or the panel's end tag ends the page.
   */
  private boolean _jspx_meth_lego_tab_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabpanel
    com.hs.lego.ui.tag.TabPanelTag _jspx_th_lego_tab_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_lego_tabpanel_title_scrollTab_onActiveTab_id_bodyStyle.get(com.hs.lego.ui.tag.TabPanelTag.class);
    boolean _jspx_th_lego_tab_0_reused = false;
    try {
      _jspx_th_lego_tab_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_tab_0.setParent(null);
      // This id is the one the script passes to activeTabIndx, so the two must stay equal.
      _jspx_th_lego_tab_0.setId("showHttpAnalysis");
      _jspx_th_lego_tab_0.setBodyStyle("border-width:0");
      _jspx_th_lego_tab_0.setScrollTab("true");
      _jspx_th_lego_tab_0.setTitle("");
      // The handler text is passed to the tag as a literal string and always names index 0.
      _jspx_th_lego_tab_0.setOnActiveTab("changeTab(0)");
      int _jspx_eval_lego_tab_0 = _jspx_th_lego_tab_0.doStartTag();
      // SKIP_BODY omits the tab items entirely; any other result renders them.
      if (_jspx_eval_lego_tab_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // A result other than EVAL_BODY_INCLUDE asks for buffering, so output is redirected into a
        // BodyContent the tag can read before it is written.
        if (_jspx_eval_lego_tab_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // After pushBody, the page context's getOut returns the body buffer, which is why the
          // nested helpers' writes land inside the panel.
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tab_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tab_0.doInitBody();
        }
        // The body is rendered again for as long as doAfterBody answers EVAL_BODY_AGAIN, and the
        // loop ends on any other value.
        do {
          out.write("\r\n\t\t\t");
          // The panel is passed as parent so each tab item can find its enclosing panel; a true
          // result means a nested end tag asked to skip the page.
          if (_jspx_meth_lego_tab_1(_jspx_th_lego_tab_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_tab_2(_jspx_th_lego_tab_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_tab_3(_jspx_th_lego_tab_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_tab_4(_jspx_th_lego_tab_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_tab_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody is paired with the earlier pushBody under the same condition, which restores the
        // outer writer before doEndTag.
        if (_jspx_eval_lego_tab_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tab_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabpanel_title_scrollTab_onActiveTab_id_bodyStyle.reuse(_jspx_th_lego_tab_0);
      _jspx_th_lego_tab_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tab_0, _jsp_getInstanceManager(), _jspx_th_lego_tab_0_reused);
    }
    return false;
  }

  /**
   * Renders tab index 0, the only iframe with a real src, so its report starts loading with the
   * page and its onload ends the initial wait state.
   */
  private boolean _jspx_meth_lego_tab_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tab_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tab_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tab_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tab_1_reused = false;
    try {
      _jspx_th_lego_tab_1.setPageContext(_jspx_page_context);
      // The cast to Tag is needed because setParent takes a Tag while the parameter is typed as
      // JspTag.
      _jspx_th_lego_tab_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tab_0);
      // The header text is an OGNL expression that the tag evaluates to the localized tab title.
      _jspx_th_lego_tab_1.setHeaderText("%{getText('atic.analysis.report.tab.http.src.topn')}");
      int _jspx_eval_lego_tab_1 = _jspx_th_lego_tab_1.doStartTag();
      if (_jspx_eval_lego_tab_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tab_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tab_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tab_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(0,this)\" src=\"");
          // Prefixes the context path so the report URL resolves no matter where the application
          // is deployed.
          out.print(((javax.servlet.http.HttpServletRequest) _jspx_page_context.getRequest()).getContextPath());
          out.write("/atic/ireport/reportPage.do?reportId=httpSrcTopN\" width=\"100%\" name=\"httpSrcTopN\"\r\n\t\t\t\t\tid=\"httpSrcTopN\" frameborder=\"0\" ></iframe>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_tab_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tab_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tab_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tab_headerText.reuse(_jspx_th_lego_tab_1);
      _jspx_th_lego_tab_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tab_1, _jsp_getInstanceManager(), _jspx_th_lego_tab_1_reused);
    }
    return false;
  }

  /**
   * Renders tab index 1 (httpsSrcTopN); same body-handling sequence as the first tab item.
   */
  private boolean _jspx_meth_lego_tab_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tab_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tab_2 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tab_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tab_2_reused = false;
    try {
      _jspx_th_lego_tab_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_tab_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tab_0);
      _jspx_th_lego_tab_2.setHeaderText("%{getText('atic.analysis.report.tab.https.src.topn')}");
      int _jspx_eval_lego_tab_2 = _jspx_th_lego_tab_2.doStartTag();
      if (_jspx_eval_lego_tab_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tab_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tab_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tab_2.doInitBody();
        }
        do {
          // The empty src leaves this frame for changeTab to load, and judgeLoaded acts only once
          // the frame's location is not about:blank.
          out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(1,this)\" src=\"\" width=\"100%\" name=\"httpsSrcTopN\"\r\n\t\t\t\t\tid=\"httpsSrcTopN\" frameborder=\"0\" ></iframe>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_tab_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tab_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tab_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tab_headerText.reuse(_jspx_th_lego_tab_2);
      _jspx_th_lego_tab_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tab_2, _jsp_getInstanceManager(), _jspx_th_lego_tab_2_reused);
    }
    return false;
  }

  /**
   * Renders tab index 2 (httpUrlTopN), whose iframe is also left for changeTab to load on first
   * selection.
   */
  private boolean _jspx_meth_lego_tab_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tab_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tab_3 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tab_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tab_3_reused = false;
    try {
      _jspx_th_lego_tab_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_tab_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tab_0);
      _jspx_th_lego_tab_3.setHeaderText("%{getText('atic.analysis.report.tab.http.url.topn')}");
      int _jspx_eval_lego_tab_3 = _jspx_th_lego_tab_3.doStartTag();
      if (_jspx_eval_lego_tab_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tab_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tab_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tab_3.doInitBody();
        }
        do {
          // The index in judgeLoaded must equal this frame's position in frameArray, or the wrong
          // load flag would be set.
          out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(2,this)\" src=\"\" width=\"100%\" name=\"httpUrlTopN\"\r\n\t\t\t\t\tid=\"httpUrlTopN\" frameborder=\"0\" ></iframe>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_tab_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tab_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tab_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tab_headerText.reuse(_jspx_th_lego_tab_3);
      _jspx_th_lego_tab_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tab_3, _jsp_getInstanceManager(), _jspx_th_lego_tab_3_reused);
    }
    return false;
  }

  /**
   * Renders tab index 3 (httpHostTopN), the last tab, so its order must match the last entries of
   * frameArray and urlArray.
   */
  private boolean _jspx_meth_lego_tab_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tab_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tab_4 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tab_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tab_4_reused = false;
    try {
      _jspx_th_lego_tab_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_tab_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tab_0);
      _jspx_th_lego_tab_4.setHeaderText("%{getText('atic.analysis.report.tab.http.host.topn')}");
      int _jspx_eval_lego_tab_4 = _jspx_th_lego_tab_4.doStartTag();
      if (_jspx_eval_lego_tab_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tab_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_tab_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tab_4.doInitBody();
        }
        do {
          // Uses the same empty-src, lazy-load arrangement as the two tabs before it.
          out.write("\r\n\t\t\t\t<iframe onload=\"judgeLoaded(3,this)\" src=\"\" width=\"100%\" name=\"httpHostTopN\"\r\n\t\t\t\t\tid=\"httpHostTopN\" frameborder=\"0\" ></iframe>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_tab_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tab_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tab_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tab_headerText.reuse(_jspx_th_lego_tab_4);
      _jspx_th_lego_tab_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tab_4, _jsp_getInstanceManager(), _jspx_th_lego_tab_4_reused);
    }
    return false;
  }
}
