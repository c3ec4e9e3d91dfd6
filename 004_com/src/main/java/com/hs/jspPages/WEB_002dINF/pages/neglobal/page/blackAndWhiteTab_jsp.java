/*
 * Renders an HTML page with two tabs that show a device's black list and white list in iframes,
 * plus a close button, using the device id found in the request attribute deviceId. _jspService
 * writes the markup in order: the head tag, an inline script whose changeTab and onLoad handlers
 * keep the active tab index on the top window, then a window tag holding a panel, a hidden
 * deviceId field, a tab panel with two tab items, and a button area. Each custom tag is taken from
 * its own TagHandlerPool, given its page context, parent and attributes, and run through
 * doStartTag, its body loop and doEndTag. It is then returned to the pool, or released in a
 * finally block. The pools are created in _jspInit and released in _jspDestroy, so _jspInit must
 * run before any request is served. A SKIP_PAGE result from any tag stops the rest of the output,
 * and other throwables go to the page context's error handling.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

public final class blackAndWhiteTab_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One shared JspFactory supplies and takes back the PageContext for every request, and supplies
   * the application context for the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Filled once in the static block and never changed afterwards, so every instance returns the
   * same map from getDependants.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The initial capacity of 1 matches the single included header page recorded on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521258352114L));
  }

  /**
   * Each pool holds handlers for one tag with one fixed set of attributes, so a handler taken from
   * a pool only ever has those same setters called on it before reuse.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_swf_head_extend_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabPanel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabItem_headerText;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_nobody;

  /**
   * Volatile, so the double-checked lazy set in _jsp_getExpressionFactory publishes a fully built
   * object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Uses double-checked locking: the unsynchronized null test skips the lock once the field is
   * set, and the second test inside the lock stops two racing threads from both assigning it.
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
   * Same double-checked lazy set as the expression factory; every finally block calls this to hand
   * non-reusable tag handlers to releaseTag.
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
   * Creates one pool per tag and attribute combination; a request served before this runs would
   * hit null pools at the first get.
   */
  public void _jspInit() {
    _jspx_tagPool_swf_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabPanel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabItem_headerText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, so any handlers still pooled are let go when the page
   * is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_swf_head_extend_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_panel_id.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_lego_tabPanel.release();
    _jspx_tagPool_lego_tabItem_headerText.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_value_onclick_id_nobody.release();
  }

  /**
   * Writes the whole page to the response; the nested try/finally blocks mirror the tag nesting,
   * so an exception at any depth still releases each open tag before the outer catch runs.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.PageContext _jspx_page_context = null;
    // Stays null because the page context below is requested with needsSession set to false, so no
    // session is created for this page.
    final javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;


    try {
      response.setContentType("text/html;charset=UTF-8");
      // Arguments are: no error page, no session, an 8192-character buffer, and autoflush enabled.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // Keeps the page's top-level writer, because out is replaced by pushBody inside body tags
      // and the catch block must return to the real response writer.
      _jspx_out = out;

      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");

      // A request attribute of another type makes this cast throw ClassCastException, which the
      // outer catch hands to error handling; a missing attribute leaves encodedDeviceId null, and
      // both the concatenation and out.print below then write the text null into the URLs. For
      // example "dev 1&x" is encoded as dev+1%26x.
      String  deviceId  = (String )request.getAttribute("deviceId");
      // the id ends up in a URL query inside an HTML attribute
      String  encodedDeviceId  = deviceId == null ? null : java.net.URLEncoder.encode(deviceId, "UTF-8");

      out.write("\r\n<html>\r\n");
      out.write("\t<head>\r\n");
      out.write("\t\t");
      // The helper returns true only when the head tag asks to skip the page; the outer finally
      // still releases the page context.
      if (_jspx_meth_swf_head_0(_jspx_page_context))
        return;
      out.write("\r\n");
      out.write("\t</head>\r\n");
      out.write("\t<script type=\"text/javascript\">\r\n");
      out.write("\t function changeTab(index) {\r\n");
      // The index is stored on the top window, so it outlives reloads of this frame and is read
      // back by the onLoad handler below.
      out.write("\t    \ttop.bis_packet_index = index;\r\n");
      out.write("\t        var frameArray = [\"left\", \"right\"];\r\n");
      // Index 0 and 1 select the black and white list actions, paired with the frame names left
      // and right; each URL carries the encoded device id so the reloaded frame shows the same
      // device.
      out.write("\t        var urlArray = [\"/neglobalconf/business/showBlackList.do?deviceId=" + encodedDeviceId + "\", \"/neglobalconf/business/showWhiteList.do?deviceId=" + encodedDeviceId + "\",\"/neglobalconf/business/showFilterList.do?deviceId=" + encodedDeviceId + "\"];\r\n");
      // Loads the chosen URL into the named iframe, prefixed by WEB_ROOT_ABS_PATH to form an
      // absolute path.
      out.write("\t        window.frames[frameArray[index]].location.href = WEB_ROOT_ABS_PATH + urlArray[index];\r\n");
      out.write("\t }\r\n");
      out.write("\t \r\n");
      // Reopens the tab last stored on the top window, or tab 0 when none has been stored yet.
      out.write("\t LegoTag.onLoad = function(){\r\n");
      out.write("\t  var index = 0;\r\n");
      out.write("\t  if(top.bis_packet_index!=null)\r\n");
      out.write("\t  {\r\n");
      out.write("\t  \tindex = top.bis_packet_index;\r\n");
      out.write("\t  }\r\n");
      // The id string must match the tab panel id set below, or no tab will be activated.
      out.write("      LegoTag.activeTabIndx(\"BlackandWhiteTab\", index);\r\n");
      out.write("\t}\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\t</script>\r\n");
      out.write("\r\n");
      out.write("\t<body>\r\n");
      out.write("\t");
      //  lego:window
      com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
      // Stays false if anything throws or returns early before reuse, so the finally block
      // releases the handler instead of leaving it in the pool.
      boolean _jspx_th_lego_window_0_reused = false;
      try {
        _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_window_0.setParent(null);
        int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
        // SKIP_BODY omits the body; EVAL_BODY_INCLUDE writes it straight to the current writer;
        // any other value means the tag wants its body buffered.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            // pushBody swaps out for a BodyContent buffer handed to the tag, so body text below
            // goes to the tag rather than the response until popBody.
            out = _jspx_page_context.pushBody();
            _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
            _jspx_th_lego_window_0.doInitBody();
          }
          // Writes the body once, then repeats it while doAfterBody returns EVAL_BODY_AGAIN.
          do {
            out.write("\r\n\t");
            //  lego:panel.id
            com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_id_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_id.get(com.hs.lego.ui.tag.PanelTag.class);
            boolean _jspx_th_lego_panel_id_0_reused = false;
            try {
              _jspx_th_lego_panel_id_0.setPageContext(_jspx_page_context);
              _jspx_th_lego_panel_id_0.setParent(_jspx_th_lego_window_0);
              // The panel gets the fixed id p1, a child of the window tag through setParent.
              _jspx_th_lego_panel_id_0.setId("p1");
              int _jspx_eval_lego_panel_id_0 = _jspx_th_lego_panel_id_0.doStartTag();
              if (_jspx_eval_lego_panel_id_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_panel_id_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.pushBody();
                  _jspx_th_lego_panel_id_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                  _jspx_th_lego_panel_id_0.doInitBody();
                }
                do {
                  out.write("\r\n\t    ");
                  // Emits the hidden deviceId field; a true result means the hidden tag returned
                  // SKIP_PAGE, and the enclosing finally blocks still release each open tag.
                  if (_jspx_meth_s_hidden_0(_jspx_th_lego_panel_id_0, _jspx_page_context))
                    return;
                  out.write("\r\n\t\t");
                  //  lego:tabPanel
                  com.hs.lego.ui.tag.TabPanelTag _jspx_th_lego_tabPanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_lego_tabPanel.get(com.hs.lego.ui.tag.TabPanelTag.class);
                  boolean _jspx_th_lego_tabPanel_0_reused = false;
                  try {
                    _jspx_th_lego_tabPanel_0.setPageContext(_jspx_page_context);
                    _jspx_th_lego_tabPanel_0.setParent(_jspx_th_lego_panel_id_0);
                    // Must match the id passed to LegoTag.activeTabIndx in the inline script.
                    _jspx_th_lego_tabPanel_0.setId("BlackandWhiteTab");
                    _jspx_th_lego_tabPanel_0.setBodyStyle("border-width:0");
                    // Event handlers are passed as literal script strings for the tab panel to
                    // attach; the script's changeTab takes the index to load.
                    _jspx_th_lego_tabPanel_0.setOnActiveTab("changeTab()");
                    _jspx_th_lego_tabPanel_0.setOnRefresh("javascript.refreshTab()");
                    int _jspx_eval_lego_tabPanel_0 = _jspx_th_lego_tabPanel_0.doStartTag();
                    if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                      if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                        out = _jspx_page_context.pushBody();
                        _jspx_th_lego_tabPanel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                        _jspx_th_lego_tabPanel_0.doInitBody();
                      }
                      do {
                        out.write(" \r\n");
                        out.write("\t\t\t");
                        //  lego:tabItem.headerText
                        com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_headerText_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
                        boolean _jspx_th_lego_tabItem_headerText_0_reused = false;
                        try {
                          _jspx_th_lego_tabItem_headerText_0.setPageContext(_jspx_page_context);
                          _jspx_th_lego_tabItem_headerText_0.setParent(_jspx_th_lego_tabPanel_0);
                          // The header is passed as a literal %{getText(...)} string; how it turns
                          // into a label is up to TabItemTag.
                          _jspx_th_lego_tabItem_headerText_0.setHeaderText("%{getText('com.hs.vsm.secservice.neglobal.blacklist')}");
                          int _jspx_eval_lego_tabItem_headerText_0 = _jspx_th_lego_tabItem_headerText_0.doStartTag();
                          if (_jspx_eval_lego_tabItem_headerText_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_tabItem_headerText_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.pushBody();
                              _jspx_th_lego_tabItem_headerText_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                              _jspx_th_lego_tabItem_headerText_0.doInitBody();
                            }
                            do {
                              out.write("\r\n");
                              // The frame id and name left must match entry 0 of frameArray in
                              // changeTab, so switching to tab 0 reloads this frame.
                              out.write("\t\t\t\t<iframe src=\"showBlackList.do?deviceId=");
                              out.print( encodedDeviceId );
                              out.write("\" width=\"100%\"  height=\"400px\" frameborder=\"0\" id=\"left\" name=\"left\" scrolling=\"auto\"></iframe>\r\n");
                              out.write("\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_tabItem_headerText_0.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            // Undoes the pushBody above only when one happened, which restores out
                            // to the enclosing writer.
                            if (_jspx_eval_lego_tabItem_headerText_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                              out = _jspx_page_context.popBody();
                          }
                          // SKIP_PAGE ends the request here; the return passes through every
                          // enclosing finally, releasing the open tags and then the page context.
                          if (_jspx_th_lego_tabItem_headerText_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                            return;
                          // Reached only after a normal end, so the handler goes back into its
                          // pool and the flag below keeps releaseTag from discarding it.
                          _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_headerText_0);
                          _jspx_th_lego_tabItem_headerText_0_reused = true;
                        } finally {
                          // Receives the handler together with the reused flag, so a handler
                          // already back in its pool is not released a second time.
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_headerText_0, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_headerText_0_reused);
                        }
                        out.write("\r\n");
                        out.write("\t\t\t");
                        //  lego:tabItem.headerText
                        com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_headerText_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
                        boolean _jspx_th_lego_tabItem_headerText_1_reused = false;
                        try {
                          _jspx_th_lego_tabItem_headerText_1.setPageContext(_jspx_page_context);
                          _jspx_th_lego_tabItem_headerText_1.setParent(_jspx_th_lego_tabPanel_0);
                          _jspx_th_lego_tabItem_headerText_1.setHeaderText("%{getText('com.hs.vsm.secservice.neglobal.whitelist')}");
                          int _jspx_eval_lego_tabItem_headerText_1 = _jspx_th_lego_tabItem_headerText_1.doStartTag();
                          if (_jspx_eval_lego_tabItem_headerText_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                            if (_jspx_eval_lego_tabItem_headerText_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                              out = _jspx_page_context.pushBody();
                              _jspx_th_lego_tabItem_headerText_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
                              _jspx_th_lego_tabItem_headerText_1.doInitBody();
                            }
                            do {
                              out.write("\r\n");
                              // The frame id and name right must match entry 1 of frameArray in
                              // changeTab.
                              out.write("\t\t\t\t<iframe src=\"showWhiteList.do?deviceId=");
                              out.print( encodedDeviceId );
                              out.write("\" width=\"100%\"  height=\"400px\" frameborder=\"0\" id=\"right\" name=\"right\" scrolling=\"auto\"></iframe>\r\n");
                              out.write("\t\t\t");
                              int evalDoAfterBody = _jspx_th_lego_tabItem_headerText_1.doAfterBody();
                              if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                                break;
                            } while (true);
                            if (_jspx_eval_lego_tabItem_headerText_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                              out = _jspx_page_context.popBody();
                          }
                          if (_jspx_th_lego_tabItem_headerText_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                            return;
                          _jspx_tagPool_lego_tabItem_headerText.reuse(_jspx_th_lego_tabItem_headerText_1);
                          _jspx_th_lego_tabItem_headerText_1_reused = true;
                        } finally {
                          org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_headerText_1, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_headerText_1_reused);
                        }
                        out.write("\r\n");
                        out.write("\t\t\t");
                        out.write("\r\n");
                        out.write("\t");
                        // Both tab items sit inside this loop, so a repeated tab panel body would
                        // write them again.
                        int evalDoAfterBody = _jspx_th_lego_tabPanel_0.doAfterBody();
                        if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                          break;
                      } while (true);
                      if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                        out = _jspx_page_context.popBody();
                    }
                    // Same SKIP_PAGE exit as the inner tags; otherwise the panel handler is
                    // returned to its pool.
                    if (_jspx_th_lego_tabPanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                      return;
                    _jspx_tagPool_lego_tabPanel.reuse(_jspx_th_lego_tabPanel_0);
                    _jspx_th_lego_tabPanel_0_reused = true;
                  } finally {
                    org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabPanel_0, _jsp_getInstanceManager(), _jspx_th_lego_tabPanel_0_reused);
                  }
                  out.write("\r\n    ");
                  int evalDoAfterBody = _jspx_th_lego_panel_id_0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
                    break;
                } while (true);
                if (_jspx_eval_lego_panel_id_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
                  out = _jspx_page_context.popBody();
              }
              if (_jspx_th_lego_panel_id_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
                return;
              _jspx_tagPool_lego_panel_id.reuse(_jspx_th_lego_panel_id_0);
              _jspx_th_lego_panel_id_0_reused = true;
            } finally {
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_id_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_id_0_reused);
            }
            out.write("\r\n    ");
            // The button area is a sibling of the panel, both children of the window tag, and is
            // written after the panel has closed.
            if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\r\n");
            out.write("\t");
            int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
            out = _jspx_page_context.popBody();
        }
        // The outermost tag's end; SKIP_PAGE here skips the closing body and html markup.
        if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
          return;
        _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
        _jspx_th_lego_window_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
      }
      // Closing markup is written only when every tag above finished without SKIP_PAGE.
      out.write("\r\n");
      out.write("\t</body>\r\n");
      out.write("\r\n");
      out.write("</html>\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is a normal request stop and is swallowed; any other throwable is
      // reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Buffer size 0 means nothing is held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once headers are sent the partial page cannot be withdrawn, so it is flushed;
            // otherwise the buffer is cleared so an error page can replace it.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Hands the throwable to the page context's error handling; without a page context it is
        // wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns after SKIP_PAGE, so the page context and its
      // writer go back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the head tag with extend set to all; returns true when the tag asks to skip the rest of
   * the page, and false otherwise.
   */
  private boolean _jspx_meth_swf_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head.extend.nobody
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_swf_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_swf_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_swf_head_0_reused = false;
    try {
      _jspx_th_swf_head_0.setPageContext(_jspx_page_context);
      _jspx_th_swf_head_0.setParent(null);
      _jspx_th_swf_head_0.setExtend("all");
      // The start result is not used: this tag has no body, so only doEndTag's result decides what
      // happens next.
      int _jspx_eval_swf_head_0 = _jspx_th_swf_head_0.doStartTag();
      if (_jspx_th_swf_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_swf_head_extend_nobody.reuse(_jspx_th_swf_head_0);
      _jspx_th_swf_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swf_head_0, _jsp_getInstanceManager(), _jspx_th_swf_head_0_reused);
    }
    return false;
  }

  /**
   * Writes a Struts hidden field inside the panel; the panel handler is passed as a generic JspTag
   * and cast back to Tag for setParent.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_id_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden.name.id.nobody
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_id_0);
      // Both name and id are deviceId, the same name as the request attribute read in _jspService.
      _jspx_th_s_hidden_0.setName("deviceId");
      _jspx_th_s_hidden_0.setId("deviceId");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes the button area inside the window tag with the same body loop as the other container
   * tags; returns true as soon as it or its button asks to skip the page.
   */
  private boolean _jspx_meth_lego_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_buttonArea_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t");
          // A true result from the button means SKIP_PAGE; returning true at once makes
          // _jspService stop too, while the finally below still releases this handler.
          if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n");
          out.write("\t");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Writes the single close button; like the other body-less tags, only doEndTag's result is
   * checked.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button.value.onclick.id.nobody
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_0.setValue("%{getText('com.hs.vsm.secservice.neglobal.blackandwhite.closed')}");
      _jspx_th_lego_button_0.setId("btnCancel");
      // When clicked, the script loads abnormalConfig.do into the parent's funcFrm frame and then
      // closes the window that holds this page.
      _jspx_th_lego_button_0.setOnclick("parent.funcFrm.location = WEB_ROOT_ABS_PATH + '/neglobalconf/business/abnormalConfig.do';LegoTag.getSelfWindow().close();");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_value_onclick_id_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }
}
