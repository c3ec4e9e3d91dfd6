/*
 * Renders the online-user list page as HTML and returns nothing to the caller beyond the written
 * response. _jspService writes the static markup in order and calls one private helper per custom
 * tag: a head tag, five Struts text lookups that fill JavaScript string literals, a URL tag for a
 * script source, and a panel that wraps an iframe holding the table. Each helper borrows a handler
 * from its pool, runs the tag lifecycle, and returns true when the tag ends with SKIP_PAGE, which
 * makes _jspService stop at once. The pools are created in _jspInit and released in _jspDestroy,
 * and two lazily built runtime services are shared by all helpers.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.security;

import javax.servlet.ServletException;

public final class onlineTablelist_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by every instance; _jspService gets and releases each request's page
   * context through it, and the expression factory is looked up through it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included page path to a recorded timestamp, which the runtime reads through
   * getDependants; it is filled once in the static block and not changed after that.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The initial capacity of 1 matches the single included header page.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1520407224188L));
  }

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel;

  /**
   * Both fields are volatile so that the double-checked locking in the getters below publishes a
   * fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the expression factory of this application, building it on first use; later calls skip
   * the lock once the field is non-null.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // The second null check inside the lock stops two threads that both saw null from each
        // doing the lookup.
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy, double-checked pattern as the expression factory; every tag helper reaches it
   * through releaseTag when it disposes of a handler.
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
   * Creates one handler pool per tag type used on the page; the helpers below assume these are
   * non-null, so this must run before the first request.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held in each pool when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head.release();
    _jspx_tagPool_s_text.release();
    _jspx_tagPool_s_url.release();
    _jspx_tagPool_lego_panel.release();
  }

  /**
   * Writes the page top to bottom; any helper that reports SKIP_PAGE ends the method early, and
   * the response then holds only what was written up to that point.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      response.setContentType("text/html;charset=UTF-8");
      // No error page, no session (so session stays null), an 8192-character buffer and autoflush;
      // the buffer is what lets the catch block discard output on failure.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      // These line breaks come from the directive lines that stand before the html element.
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write("\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // The head tag writes its own markup into the head element; a true result means the tag
      // ended with SKIP_PAGE.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // Each text lookup writes the message for its key directly between the double quotes of a
      // JavaScript string, so the script only parses if the message has no unescaped quote or line
      // break.
      out.write("\r\n\t\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\tvar USER_DELETE_CONFIRM = \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar USER_DELETE_CONFIRM_DELETE = \"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // down() reads the first selected grid row, so it depends on the button being usable only
      // when a row is chosen; the row's userName and session fields feed the request below.
      out.write("\";\r\n\t\t\tfunction down() {\t\t\t\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"g1\");\r\n\t\t\t\tvar strdow = \"");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\t\tvar strmsg = String.format(strdow, record[0].userName);\r\n\t\t\t\tvar delurl=WEB_ROOT_ABS_PATH + \"/cbb/admin/downUsr.do?\";\r\n\t\t\t\tvar msgArr= [\"");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // On confirmation the script posts the selected row's session as userInfo and its userName
      // as username, then on success shows the lookup below and goes back to onlineList.do.
      out.write("\",\"\",\"\"];;\r\n\t\t\t\tLegoTag.Msg.warning(msgArr, function(btn)\r\n\t\t\t\t{\r\n\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\turl : delurl,\r\n\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\"userInfo\" :record[0].session ,\r\n\t\t\t\t\t\t\t\"username\" : record[0].userName\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t\tLegoTag.Msg.succeed(\"");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      // btnShow disables the down button when exactly one row is selected and its session equals
      // the hidden currentsession value; in every other case it enables the button.
      out.write("\",function(){document.location=WEB_ROOT_ABS_PATH + \"/cbb/admin/onlineList.do\";});\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\tfunction refreshs()\r\n\t\t\t{\r\n\t\t\t\tdocument.location=WEB_ROOT_ABS_PATH + \"/cbb/admin/onlineList.do\";\r\n\t\t\t}\r\n\t\t\tfunction btnShow() {\r\n\t\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"g1\").length;\r\n\t\t\t\tvar downBtns=['btnDown'];\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"g1\");\r\n\t\t\t\tvar currentsesid=document.getElementById(\"currentsession\").value;\r\n\t\t\t\tif(gridSelLen==1)\r\n\t\t\t\t{\r\n\t\t\t\t\tif(record[0].session==currentsesid)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.setDisableds(downBtns, true);\t\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.setDisableds(downBtns, false);\t\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setDisableds(downBtns, false);\t\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\tfunction reinitIframe(obj){\r\n\t\t\tvar iframe = document.getElementById(obj);\r\n\t\t\ttry{\r\n\t\t\t\tif(Ext.isIE){\r\n\t\t\t\t\tvar bHeight = iframe.contentWindow.document.body.scrollHeight;\r\n\t\t\t\t\tvar dHeight = iframe.contentWindow.document.documentElement.scrollHeight;\r\n\t\t\t\t\tvar height = Math.max(bHeight, dHeight);\r\n");
      // The iframe is resized every 200 ms to the larger of its body and root element heights,
      // using scrollHeight in IE and clientHeight elsewhere; errors are swallowed, for example
      // while the frame document is still loading.
      out.write("\t\t\t\t\tiframe.height =  height;\r\n\t\t\t\t}else{\r\n\t\t\t\t\tvar bHeight = iframe.contentWindow.document.body.clientHeight;\r\n\t\t\t\t\tvar dHeight = iframe.contentWindow.document.documentElement.clientHeight;\r\n\t\t\t\t\tvar height = Math.max(bHeight, dHeight);\r\n\t\t\t\t\tiframe.height =  height;\r\n\t\t\t\t}\r\n\t\t\t}catch (ex){}\r\n\t\t\t\r\n\t\t}\r\n\t\twindow.setInterval(\"reinitIframe('iframev1')\", 200);\r\n\t\t</script>\t\r\n\t\t<script type=\"text/javascript\" src=\"");
      // The URL tag prints the address of page.js between the quotes of the src attribute.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\r\n\t</head>\r\n\t<body>\r\n\t\t");
      // The panel helper writes the body, including the iframe that loads the table; the closing
      // html follows only if it did not skip the page.
      if (_jspx_meth_lego_panel_0(_jspx_page_context))
        return;
      out.write("\r\n\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is an orderly stop, so it is neither reported nor cleared.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // If nothing has reached the client yet the buffer is cleared so the error output starts
        // clean; if the response is already committed the buffered part is flushed instead,
        // because it can no longer be withdrawn.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Passes the failure to the page context for standard error handling; if the context was
        // never obtained, the failure is wrapped and thrown to the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns from SKIP_PAGE, so the page context is always
      // handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the head tag, which takes no attributes and has no body; the doStartTag result is unused
   * because no body follows.
   */
  private boolean _jspx_meth_lego_head_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // On SKIP_PAGE the handler is not put back into the pool; reused stays false, and the
      // finally block then has it released and destroyed through the instance manager.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler goes back to the pool only after a normal end; the flag tells releaseTag not
      // to destroy it.
      _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Looks up the message for the confirm key and writes it in place; the other text helpers follow
   * the same steps with a different key.
   */
  private boolean _jspx_meth_s_text_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("lego.lab.com.confirm");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for the question key used as USER_DELETE_CONFIRM_DELETE.
   */
  private boolean _jspx_meth_s_text_1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("lego.ver.confirmbox.quesion");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the message held in strdow, which down() passes to String.format together with the
   * selected user name.
   */
  private boolean _jspx_meth_s_text_2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("lego.lab.msg.usr.downusr.do");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the message that the script shows as the first entry of the warning dialog array.
   */
  private boolean _jspx_meth_s_text_3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("lego.lab.msg.usr.downusr.exec");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the message shown after the post succeeds, before the page goes back to the list.
   */
  private boolean _jspx_meth_s_text_4(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("lego.lab.msg.usr.downusr.ok");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Builds the address of the page script through the Struts URL tag.
   */
  private boolean _jspx_meth_s_url_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/resources/libs/lego/page.js");
      // "none" keeps the current request's parameters out of the generated address.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Unlike the other helpers this tag has a body, so it runs the full body lifecycle; out is not
   * final because it may be swapped for a body buffer and back.
   */
  private boolean _jspx_meth_lego_panel_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent(null);
      _jspx_th_lego_panel_0.setId("p1");
      // The title is passed as this literal string; turning it into display text is left to the
      // panel tag.
      _jspx_th_lego_panel_0.setTitle("%{getText('lego.lab.usr.onlineusrlist')}");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      // SKIP_BODY leaves out the iframe markup entirely and goes straight to doEndTag.
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any start result other than EVAL_BODY_INCLUDE means the tag wants its body buffered, so
        // writes go to a pushed body writer instead of the page writer.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_panel_0);
        }
        // The body is written once and written again for as long as doAfterBody returns
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t\t\t<iframe src=\"../../cbb/admin/onlineTableList.do\" width=\"100%\"\r\n\t\t\t\tname=\"iframev1\" id=\"iframev1\" frameborder=\"0\"  scrolling=\"no\" height=\"300px;\"\r\n\t\t\t\tstyle=\"overflow-x: hidden\"></iframe>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the outer writer only when a body buffer was pushed above, keeping the push and
        // the pop paired.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      // As in the other helpers, SKIP_PAGE returns true without putting the handler back in the
      // pool, so releaseTag destroys it.
      if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_panel.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }
}
