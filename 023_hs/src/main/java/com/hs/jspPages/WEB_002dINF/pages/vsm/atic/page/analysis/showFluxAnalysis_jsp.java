/*
 * Serves an HTML page with a tab panel of eight report iframes, running on the Jasper JSP runtime
 * and Struts 2 tags. _jspService writes the page in a fixed order: a head tag, an inline script
 * whose string constants come from Struts text and property tags, the tab panel and its eight tab
 * items, then a script that sizes the iframes. Each tag handler is taken from a TagHandlerPool
 * created in _jspInit, returned to it with reuse after a normal end, and disposed of in a finally
 * block otherwise. _jspDestroy releases the pools. Each helper method returns true when its tag's
 * doEndTag answers SKIP_PAGE, and the caller then returns at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.analysis;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * HttpJspBase calls _jspInit once before the first request, _jspService for each request, and
 * _jspDestroy at shutdown, so the pool fields set in _jspInit can be used by every request without
 * null checks.
 */
public final class showFluxAnalysis_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances; it hands out and takes back PageContext objects and supplies the JSP
   * application context behind the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included page path to a long value, keyed here only by the common header include;
   * getDependants returns this map to the JSP runtime.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Initial capacity 1 matches the single entry put below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521883830683L));
  }

  /**
   * One pool per tag class and attribute set. Handlers that set the same attribute names share a
   * pool: all eight tab items use the headerText pool and all nine text tags use the s_text name
   * pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabPanel_title_scrollTab_onActiveTab_id_bodyStyle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabItem_headerText;

  /**
   * Volatile so the double-checked locking in the getter below publishes a fully built object to
   * other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the expression factory lazily: the unsynchronized check skips the lock once the field
   * is set, and the second check inside the lock stops two threads that both saw null from each
   * building one.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs getServletConfig, so it can run only after the servlet has been initialised,
          // which is why it is not done in a field initialiser.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory; releaseTag receives this instance
   * manager each time a handler is disposed of rather than returned to a pool.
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
   * Must run before any request, since _jspService and the helpers call get and reuse on these
   * fields and would hit a null pool otherwise.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabPanel_title_scrollTab_onActiveTab_id_bodyStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabItem_headerText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool; no request may use the pools after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_tabPanel_title_scrollTab_onActiveTab_id_bodyStyle.release();
    _jspx_tagPool_lego_tabItem_headerText.release();
  }

  /**
   * Writes the whole page for one request. out is swapped for a body buffer while a buffered tag
   * body runs, so the top-level writer is also kept in _jspx_out for the error path.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context is created so the writer it hands out encodes as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, no session required, an 8192-byte buffer and autoflush on,
      // so a full buffer is flushed instead of raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      // The returned servlet context and config are not used here.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      // Kept unchanged so the catch block can go back to the top-level writer even if a tag body
      // left out pointing at a pushed buffer.
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // The head tag has no body; a true result means its doEndTag asked to skip the page, so
      // nothing more is written and the finally block still releases the page context.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The ESC handler is bound on the top window, so pressing ESC anywhere in the frameset hides
      // the LegoTag message box and cancels the key. Each message that follows is written between
      // single quotes to become a JavaScript string constant.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t  window.top.document.onkeydown = function(e1) {\r\n\t\t\tvar e =  window.top.event || e1;\r\n\t\t\tvar code = e.keyCode||e.which||e.charCode;\r\n\t\t\tif (Ext.EventObject.ESC == code) \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t }\r\n\t var DataRangeWrongTip = '");
      // Each text helper writes one localised message into the current writer at this spot,
      // between the quotes already written.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n\t var CommonTotalTip = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\r\n\t var FIVE_MINUTE = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n\t var ONE_HOUR = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t var ONE_HOUR_TOPN = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n\t var ONE_DAY = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("'; \r\n\t var STARTTIME_MORE_ENDTIME = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("'; \r\n\t var isSupportOutbound = ");
      // Written without quotes, so the session value lands in the script as a bare literal, such
      // as true or false.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // The client script keeps three pieces of shared state. isLoading starts true because the
      // first iframe loads during page load; while it is true, changeTab re-activates currentIndex
      // and returns, so the user cannot switch tabs mid-load. When a not-yet-loaded tab is chosen,
      // changeTab shows the wait box, records the index and points that named iframe at the
      // matching urlArray entry; judgeLoaded, run by each iframe's onload, hides the box, marks
      // the tab loaded and clears isLoading once the frame is not about:blank. selectZone reads
      // the device, report type and zone from the child frame, turning empty values into 0:
      // deviceId "" and zone 12 give deviceId=0&selectZoneId=12.
      out.write(";\r\n\t \r\n\t var tabLoaded=[false,false,false,false,false,false,false];\r\n\t var isLoading=true;\r\n\t var currentIndex=0;\r\n\t LegoTag.Msg.wait();\r\n\t function changeTab(index) \r\n\t {\r\n\t\t \tvar frameArray = [\"flowTotalData\",\"flowCompare\",\"flowTopN\",\"fluxDistribute\",\"connCompare\",\"appFlow\",\"ipLocationTopN\",\"ipLocationFlow\"];\r\n\t\t\tvar urlArray = [\"/atic/ireport/reportPage.do?reportId=flowTotalData\",\r\n\t\t\t\t\t\"/atic/ireport/reportPage.do?reportId=flowCompare\",\r\n\t\t\t\t\t\"/atic/ireport/reportPage.do?reportId=flowTopN\",\r\n\t\t            \"/atic/ireport/reportPage.do?reportId=fluxDistribute\",\r\n\t\t        \t\"/atic/ireport/reportPage.do?reportId=connCompare\",\r\n\t\t        \t\"/atic/ireport/reportPage.do?reportId=appFlow\",\r\n\t\t            \"/atic/ireport/reportPage.do?reportId=ipLocationTopN\",\r\n\t\t            \"/atic/ireport/reportPage.do?reportId=ipLocationFlow\"];\r\n\t\t \t\r\n\t\t \tif(isLoading)\r\n\t\t \t{\r\n\t\t \t\tLegoTag.activeTabIndx(\"showFluxAnalysis\", currentIndex);\r\n\t\t \t\treturn;\r\n\t\t \t}\r\n\t\t    LegoTag.activeTabIndx(\"showFluxAnalysis\", index);\r\n\t    \r\n\t        if(tabLoaded[index])\r\n\t        {\r\n\t        \t\r\n\t        }\r\n\t        else\r\n\t        {\r\n\t           \tLegoTag.Msg.wait();\r\n\t           \tvar elIframe =window.frames[frameArray[index]];\r\n\t            isLoading =true;\r\n\t            currentIndex=index;\r\n\t            elIframe.location.href = WEB_ROOT_ABS_PATH + urlArray[index];\r\n\t        }\r\n\t }\r\n\t \r\n\tfunction judgeLoaded(index,oIFrame)\r\n\t{\r\n\t\tif(oIFrame.contentWindow.location.href!=\"about:blank\")\r\n\t\t{\r\n\t\t\ttry\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.hide();\t\r\n\t\t\t\ttabLoaded[index]=true;\r\n\t\t\t}catch(e)\r\n\t\t\t{\r\n\t\t\t\t\r\n\t\t\t}finally\r\n\t\t\t{\r\n\t\t\t\tisLoading = false;\r\n\t\t\t}\r\n\t\t}\r\n\t}\r\n\t \r\n\t \r\n\t function selectZone(id)\r\n\t {\t \t\r\n\t\tvar VIEW = '");
      // Title text for the zone selection window that selectZone opens.
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\r\n\t \tvar deviceId = window.frames[id].LegoTag.getCombValue(\"netDevice_combobox_container\");\r\n\t \tvar reportType = window.frames[id].LegoTag.getCombValue(\"reportType_container\");\r\n\t \tvar zoneId = window.frames[id].document.getElementById(\"zone_combobox-hidden\").value;\r\n\t\tif(deviceId == null || deviceId ==\"\")\r\n\t\t{\r\n\t\t\tdeviceId = 0;\r\n\t\t} \r\n\t\tif(zoneId == null || zoneId ==\"\")\r\n\t\t{\r\n\t\t\tzoneId = 0;\r\n\t\t}\r\n\t\tvar url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getReportZoneList.do?deviceId=\" +deviceId+\"&source=\" + id +\"&selectZoneId=\"+zoneId + \"&reportType=\"+reportType;\t\t\r\n\t\tLegoTag.frameWindow(url,\"getZoneByDevId\", \"title = \"+VIEW+\", height=550, width=700\", false);\r\n\t }\r\n     function selectLocation(id)\r\n\t {\t \t\r\n\t \tvar VIEW = '");
      // Title text for the location selection window that selectLocation opens; that function puts
      // the hidden location value into the URL as selectZoneId.
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\r\n\t \tvar zoneId = window.frames[id].document.getElementById(\"ipLocation_combobox-hidden\").value;\r\n\t \tvar url = WEB_ROOT_ABS_PATH + \"/atic/analysis/getIpLocaList.do?selectZoneId=\"+zoneId; \t\t\r\n\t\tLegoTag.frameWindow(url,\"selectLocation\", \"title = \"+VIEW+\", height=500, width=700\", false);\r\n\t }\r\n\t</script>\r\n\t<body>\r\n\t");
      //  lego:tabpanel
      com.hs.lego.ui.tag.TabPanelTag _jspx_th_lego_tabPanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_lego_tabPanel_title_scrollTab_onActiveTab_id_bodyStyle.get(com.hs.lego.ui.tag.TabPanelTag.class);
      // Set to true only after the handler goes back to its pool, so on an exception or a
      // SKIP_PAGE return the finally block hands releaseTag false and the handler is disposed of
      // instead of reused.
      boolean _jspx_th_lego_tabPanel_0_reused = false;
      try {
        _jspx_th_lego_tabPanel_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_tabPanel_0.setParent(null);
        // This id must match the "showFluxAnalysis" name the client script passes to
        // LegoTag.activeTabIndx.
        _jspx_th_lego_tabPanel_0.setId("showFluxAnalysis");
        _jspx_th_lego_tabPanel_0.setBodyStyle("border-width:0");
        _jspx_th_lego_tabPanel_0.setScrollTab("true");
        _jspx_th_lego_tabPanel_0.setTitle("");
        // Script run by the panel when a tab is activated; changeTab is defined in the inline
        // script written above.
        _jspx_th_lego_tabPanel_0.setOnActiveTab("changeTab(0)");
        int _jspx_eval_lego_tabPanel_0 = _jspx_th_lego_tabPanel_0.doStartTag();
        // SKIP_BODY omits the body. EVAL_BODY_INCLUDE writes it straight into the current writer.
        // Any other result means the tag wants its body buffered, so a body buffer is pushed and
        // out points at it until popBody.
        if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabPanel_0);
          }
          // The body is written again for each EVAL_BODY_AGAIN from doAfterBody, and once
          // otherwise.
          do {
            out.write("\r\n\t\t");
            //  lego:tabitem
            com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
            boolean _jspx_th_lego_tabItem_0_reused = false;
            try {
              _jspx_th_lego_tabItem_0.setPageContext(_jspx_page_context);
              // The panel is set as parent so the tab item can find the enclosing TabPanelTag.
              _jspx_th_lego_tabItem_0.setParent(_jspx_th_lego_tabPanel_0);
              // The %{getText(...)} text is passed to the tag as written; any evaluation of it
              // happens inside TabItemTag.
              _jspx_th_lego_tabItem_0.setHeaderText("%{getText('atic.analysis.report.tab.totalData')}");
              int _jspx_eval_lego_tabItem_0 = _jspx_th_lego_tabItem_0.doStartTag();
              if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabItem_0);
                }
                do {
                  // Only this first iframe gets a real src at render time, prefixed with the
                  // request's context path. The other seven start with an empty src and are loaded
                  // on first visit by changeTab.
                  out.write("\r\n\t\t\t<iframe id=\"flowTotalData\" src=\"");
                  out.print(request.getContextPath());
                  // The id and name must equal frameArray[0] in the client script, and
                  // judgeLoaded(0, ...) must use the same index, since changeTab finds frames by
                  // name and judgeLoaded marks tabs by index.
                  out.write("/atic/ireport/reportPage.do?reportId=flowTotalData\" \r\n\t\t\t\t\twidth=\"100%\" name=\"flowTotalData\" onload=\"judgeLoaded(0,this)\" frameborder=\"0\" ></iframe>\r\n\t\t");
                  int evalDoAfterBody = _jspx_th_lego_tabItem_0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                // Pairs with startBufferedBody above: popBody restores the enclosing writer, and
                // skipping it would leave later output going into this tag's body buffer.
                if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              // On SKIP_PAGE the method returns before reuse, so the finally block disposes of the
              // handler and the outer finally releases the page context.
              if (_jspx_th_lego_tabItem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              // The handler goes back to its pool only after a normal end; the flag below tells
              // the finally block not to release it a second time.
              _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_0);
              _jspx_th_lego_tabItem_0_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_0, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_0_reused);
            }
            out.write("\r\n\t\t");
            // Tab items 1 to 7 each have their own helper; the panel handler is passed in so each
            // item gets it as parent. A true result stops the page the same way as above.
            if (_jspx_meth_lego_tabItem_1(_jspx_th_lego_tabPanel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t");
            if (_jspx_meth_lego_tabItem_2(_jspx_th_lego_tabPanel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t");
            if (_jspx_meth_lego_tabItem_3(_jspx_th_lego_tabPanel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t");
            if (_jspx_meth_lego_tabItem_4(_jspx_th_lego_tabPanel_0, _jspx_page_context))
              return;
            out.write("\t\t\t\t\t\t\r\n\t\t");
            if (_jspx_meth_lego_tabItem_5(_jspx_th_lego_tabPanel_0, _jspx_page_context))
              return;
            out.write("\t\t\r\n\t\t");
            if (_jspx_meth_lego_tabItem_6(_jspx_th_lego_tabPanel_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t");
            if (_jspx_meth_lego_tabItem_7(_jspx_th_lego_tabPanel_0, _jspx_page_context))
              return;
            out.write('\r');
            out.write('\n');
            out.write('\t');
            // Runs after all eight tab items are written; EVAL_BODY_AGAIN would write the whole
            // panel body, all eight items included, again.
            int evalDoAfterBody = _jspx_th_lego_tabPanel_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // Restores the writer that was in use before the panel's body buffer was pushed.
          if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        // Same SKIP_PAGE rule as the tab items: return before reuse and let the finally block
        // dispose of the handler.
        if (_jspx_th_lego_tabPanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_lego_tabPanel_title_scrollTab_onActiveTab_id_bodyStyle.reuse(_jspx_th_lego_tabPanel_0);
        _jspx_th_lego_tabPanel_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabPanel_0, _jsp_getInstanceManager(), _jspx_th_lego_tabPanel_0_reused);
      }
      // The trailing script expects this page to sit in a frame, since it reads
      // window.frameElement. Each iframe gets the frame's height minus 50 pixels: a frame with
      // offsetHeight 650 gives iframes of height 600px. It also installs a resize function on the
      // frame's window that applies the same sum again to all eight iframes.
      out.write("\r\n\t<script type=\"text/javascript\">\r\n\t\tvar frameArray = [\"flowTotalData\",\"flowCompare\",\"flowTopN\",\"fluxDistribute\",\"connCompare\",\"appFlow\",\"ipLocationTopN\",\"ipLocationFlow\"];\r\n\t\tfor(i=0;i<frameArray.length;i++)\r\n\t\t{\r\n\t\t\tvar frameId = frameArray[i];\r\n\t\t\tdocument.getElementById(frameId).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\r\n\t\t\twindow.frameElement.contentWindow.resize = function()\r\n\t\t\t{\r\n\t\t\t\tfor(var j=0;j<frameArray.length;j++)\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(frameArray[j]).height = window.frameElement.offsetHeight - 50 + 'px';\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\twindow.scroll(0,0);\r\n\t\t}  \r\n\t</script>\r\n\t</body>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException only means that output should stop, so it is not reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Back to the top-level writer, since out may still be a body buffer pushed by a tag when
        // the error happened.
        out = _jspx_out;
        // A buffer size of 0 means nothing is held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, part of the page has reached the client and cannot
            // be withdrawn, so the rest is flushed. Before that, the buffer is cleared so the
            // error output starts on an empty page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context hands the error to the container's error handling. If it was never
        // created, the error is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns, so the page context always goes back to
      // the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the lego head tag with extend set to "all". The tag has no body, so the doStartTag
   * result is not checked and only doEndTag decides whether the page stops.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Same reuse flag rule as in _jspService: false until the handler is back in its pool.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      _jspx_th_lego_head_0.setExtend("all");
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // Returning true here makes _jspService return before any script or body is written.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler goes back to its pool only on the normal path.
      _jspx_tagPool_lego_head_extend_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localised message for the invalid data range key into the script's
   * DataRangeWrongTip string. Like every text helper, it sets only name and parent, ignores
   * doStartTag because the tag has no body, and returns true only on SKIP_PAGE.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The key is looked up by the Struts text tag; the message it finds is written in place of
      // the tag.
      _jspx_th_s_text_0.setName("atic.analysis.common.dataRange.invalid");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      // Disposes of the handler when reuse was not reached, such as after an exception from
      // doEndTag.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for atic.analysis.common.all into CommonTotalTip, using the same pool and
   * reuse rules as the other text helpers.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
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
   * Writes the five-minute granularity message into the FIVE_MINUTE script constant.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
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
   * Writes the one-hour granularity message into ONE_HOUR.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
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
   * Writes the one-hour top N granularity message into ONE_HOUR_TOPN.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.analysis.common.time.gra.one.hour.topn");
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
   * Writes the one-day granularity message into ONE_DAY.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.analysis.common.time.gra.one.day");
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
   * Writes the start-after-end message into STARTTIME_MORE_ENDTIME.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.analysis.common.starttime.more.endtime");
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
   * Writes the session value isSupportOutbound into the script through the Struts property tag,
   * using its own pool because the attribute set is value rather than name.
   */
  private boolean _jspx_meth_s_property_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      // The #session prefix makes the Struts expression read the attribute from the session map,
      // not from the action.
      _jspx_th_s_property_0.setValue("#session.isSupportOutbound");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the zone selection window title used as VIEW inside selectZone.
   */
  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.public.window.title.select.zone");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the location selection window title used as VIEW inside selectLocation.
   */
  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.public.window.title.select.location");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Writes tab item 1, the flow comparison tab. Its iframe starts with an empty src and id and
   * name flowCompare, so it loads only when changeTab(1) points it at urlArray[1].
   */
  private boolean _jspx_meth_lego_tabItem_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_1_reused = false;
    try {
      _jspx_th_lego_tabItem_1.setPageContext(_jspx_page_context);
      // setParent takes a Tag, so the panel, passed in as JspTag, is cast back; it is the same
      // TabPanelTag created in _jspService.
      _jspx_th_lego_tabItem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_1.setHeaderText("%{getText('atic.analysis.report.tab.flowcompare')}");
      int _jspx_eval_lego_tabItem_1 = _jspx_th_lego_tabItem_1.doStartTag();
      // Same body handling as the inline tab item: skip, write directly, or buffer the body,
      // depending on doStartTag.
      if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabItem_1);
        }
        do {
          // The judgeLoaded index 1 must match this frame's position in frameArray and urlArray in
          // the client script.
          out.write("\r\n\t\t\t<iframe id=\"flowCompare\" src=\"\" width=\"100%\" name=\"flowCompare\"\r\n\t\t\t\tonload=\"judgeLoaded(1,this)\" frameborder=\"0\" ></iframe>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the buffer pushed above so the panel's later output goes back to the panel's
        // writer.
        if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      // A true result makes the panel body stop and _jspService return.
      if (_jspx_th_lego_tabItem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_1);
      _jspx_th_lego_tabItem_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_1, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_1_reused);
    }
    return false;
  }

  /**
   * Writes tab item 2; its iframe flowTopN is empty until changeTab(2) loads urlArray[2], and its
   * onload reports index 2.
   */
  private boolean _jspx_meth_lego_tabItem_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_2 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_2_reused = false;
    try {
      _jspx_th_lego_tabItem_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_2.setHeaderText("%{getText('atic.analysis.report.tab.fluxTopn')}");
      int _jspx_eval_lego_tabItem_2 = _jspx_th_lego_tabItem_2.doStartTag();
      if (_jspx_eval_lego_tabItem_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabItem_2);
        }
        do {
          // Here the id comes after the name, but changeTab looks frames up through window.frames
          // by name, so attribute order has no effect.
          out.write("\r\n\t\t\t<iframe src=\"\" width=\"100%\" name=\"flowTopN\" id=\"flowTopN\"\r\n\t\t\t\tonload=\"judgeLoaded(2,this)\" frameborder=\"0\" ></iframe>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItem_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_2);
      _jspx_th_lego_tabItem_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_2, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_2_reused);
    }
    return false;
  }

  /**
   * Writes tab item 3; the fluxDistribute iframe loads on first visit and reports index 3 to
   * judgeLoaded.
   */
  private boolean _jspx_meth_lego_tabItem_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_3 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_3_reused = false;
    try {
      _jspx_th_lego_tabItem_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_3.setHeaderText("%{getText('atic.analysis.report.tab.fluxdistribute')}");
      int _jspx_eval_lego_tabItem_3 = _jspx_th_lego_tabItem_3.doStartTag();
      if (_jspx_eval_lego_tabItem_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabItem_3);
        }
        do {
          // Width is 100% here; height is left to the trailing script, which sets it from the
          // enclosing frame.
          out.write("\r\n\t\t\t<iframe src=\"\" name=\"fluxDistribute\" id=\"fluxDistribute\" onload=\"judgeLoaded(3,this)\"\r\n\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItem_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_3);
      _jspx_th_lego_tabItem_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_3, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_3_reused);
    }
    return false;
  }

  /**
   * Writes tab item 4; the connCompare iframe loads on first visit from urlArray[4] and reports
   * index 4.
   */
  private boolean _jspx_meth_lego_tabItem_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_4 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_4_reused = false;
    try {
      _jspx_th_lego_tabItem_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_4.setHeaderText("%{getText('atic.analysis.report.tab.conncompare')}");
      int _jspx_eval_lego_tabItem_4 = _jspx_th_lego_tabItem_4.doStartTag();
      if (_jspx_eval_lego_tabItem_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabItem_4);
        }
        do {
          out.write("\r\n\t\t\t<iframe src=\"\" name=\"connCompare\" id=\"connCompare\" onload=\"judgeLoaded(4,this)\"\r\n\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItem_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_4);
      _jspx_th_lego_tabItem_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_4, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_4_reused);
    }
    return false;
  }

  /**
   * Writes tab item 5; the appFlow iframe is loaded on demand from urlArray[5] and reports index
   * 5.
   */
  private boolean _jspx_meth_lego_tabItem_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_5 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_5_reused = false;
    try {
      _jspx_th_lego_tabItem_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_5.setHeaderText("%{getText('atic.analysis.report.tab.appFlow')}");
      int _jspx_eval_lego_tabItem_5 = _jspx_th_lego_tabItem_5.doStartTag();
      if (_jspx_eval_lego_tabItem_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabItem_5);
        }
        do {
          out.write("\r\n\t\t\t<iframe src=\"\" name=\"appFlow\" id=\"appFlow\" onload=\"judgeLoaded(5,this)\"\r\n\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItem_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_5);
      _jspx_th_lego_tabItem_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_5, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_5_reused);
    }
    return false;
  }

  /**
   * Writes tab item 6; the ipLocationTopN iframe is loaded on demand from urlArray[6] and reports
   * index 6.
   */
  private boolean _jspx_meth_lego_tabItem_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_6 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_6_reused = false;
    try {
      _jspx_th_lego_tabItem_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_6.setHeaderText("%{getText('atic.analysis.report.tab.ipLocationTopN')}");
      int _jspx_eval_lego_tabItem_6 = _jspx_th_lego_tabItem_6.doStartTag();
      if (_jspx_eval_lego_tabItem_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabItem_6);
        }
        do {
          out.write("\r\n\t\t\t<iframe src=\"\" name=\"ipLocationTopN\" id=\"ipLocationTopN\" onload=\"judgeLoaded(6,this)\"\r\n\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItem_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_6);
      _jspx_th_lego_tabItem_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_6, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_6_reused);
    }
    return false;
  }

  /**
   * Writes tab item 7, the last of the eight, for ipLocationFlow. It is loaded on demand from
   * urlArray[7] and reports index 7.
   */
  private boolean _jspx_meth_lego_tabItem_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_7 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_7_reused = false;
    try {
      _jspx_th_lego_tabItem_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_7.setHeaderText("%{getText('atic.analysis.report.tab.ipLocationFlow')}");
      int _jspx_eval_lego_tabItem_7 = _jspx_th_lego_tabItem_7.doStartTag();
      if (_jspx_eval_lego_tabItem_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabItem_7);
        }
        do {
          // The name ipLocationFlow is the last entry of both frameArray lists, so changeTab and
          // the sizing script both reach this frame.
          out.write("\r\n\t\t\t<iframe src=\"\" name=\"ipLocationFlow\" id=\"ipLocationFlow\" onload=\"judgeLoaded(7,this)\"\r\n\t\t\t\twidth=\"100%\" frameborder=\"0\" ></iframe>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_tabItem_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // After this the headerText pool holds the handler again, ready for the next tab item or
      // request.
      _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_7);
      _jspx_th_lego_tabItem_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_7, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_7_reused);
    }
    return false;
  }
}
