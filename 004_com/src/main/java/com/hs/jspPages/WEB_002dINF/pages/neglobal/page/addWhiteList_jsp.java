/*
 * Renders an HTML dialog for adding one IPv4 or IPv6 address to a whitelist, writing fixed markup
 * and script while custom tag handlers produce the titles, fields and buttons. _jspService writes
 * the page top to bottom and calls one private helper per tag in document order. Nested helpers
 * receive their parent tag, so the window holds the form and the button area, and the form holds
 * the hidden fields, labels and inputs. Each helper returns true when its tag asks to skip the
 * rest of the page, and every caller returns at once on true, passing that signal up to
 * _jspService. The tag pools are created in _jspInit and released in _jspDestroy, so _jspInit must
 * run before any request is served. In the browser, the OK button or Enter in the form runs
 * addWhiteList(), which checks the address and posts the form by AJAX.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import javax.servlet.ServletException;

public final class addWhiteList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by every instance. It hands out and takes back the PageContext for each
   * request, and it supplies the application context from which the expression factory is
   * obtained.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps the included header page's path to a stored timestamp. The container reads it through
   * getDependants to decide whether this page must be reloaded after the header changes. It is
   * filled once in the static block and never changed.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 because exactly one dependency is recorded.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521258352114L));
  }

  /**
   * There is one pool per combination of tag class and attribute set, so helpers that set the same
   * attributes on the same tag share a pool. All seven s:text helpers use the text pool, the three
   * hidden fields share one pool, and both buttons share one.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ic_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ic_form;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ic_ipv6_required_numErrText_name_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ic_number_name_id_maxlength_maxValue_minValue_required_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ic_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ic_button_onclick_value_id_nobody;

  /**
   * Both lazily built fields are volatile so that the double-checked locking below publishes a
   * fully built object to threads that read the field without taking the lock.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared dependency map itself, not a copy.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns this web application's EL expression factory, building it on first use. The second
   * null check inside the lock stops two threads that both saw null from each creating a factory.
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
   * Returns the instance manager that releaseTag uses to dispose of tag handlers that were not put
   * back into a pool. It uses the same lazy, locked setup as the expression factory.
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
   * Creates every tag pool from this servlet's configuration. The helpers call get on these
   * fields, so a request served before this method runs would fail on a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ic_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ic_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ic_ipv6_required_numErrText_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ic_number_name_id_maxlength_maxValue_minValue_required_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ic_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ic_button_onclick_value_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool so the pooled tag handlers are let go when the page is taken out of
   * service. After this call the pools must not be used again.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_ic_window.release();
    _jspx_tagPool_ic_form.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_ic_ipv6_required_numErrText_name_id_nobody.release();
    _jspx_tagPool_ic_number_name_id_maxlength_maxValue_minValue_required_nobody.release();
    _jspx_tagPool_ic_buttonArea.release();
    _jspx_tagPool_ic_button_onclick_value_id_nobody.release();
  }

  /**
   * Handles one request by writing the whole dialog into the response. Control runs strictly top
   * to bottom: static text is written, then each tag helper runs. Any helper that returns true
   * ends the method early, and the finally block still returns the page context to the factory.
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
      // Sets the content type before the writer is obtained, so the UTF-8 charset applies to
      // everything written.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page URL, no session (so session stays null here), an
      // 8192-character output buffer, and auto-flush on. With auto-flush, a full buffer is sent to
      // the client instead of raising an overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // Writes the head resources through the head tag. A true result means that tag ended the
      // page, so nothing else is written.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // The localized text from the next tag is written straight into a single-quoted JavaScript
      // string, which becomes the value of TIP_INFO.
      out.write("\r\n\t\t<script type=\"text/javascript\"\r\n\t\t\tsrc=\"/struts/ext/resources/js/legotag-action.js\"></script>\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // The error message is resolved on the server at render time and built into the function
      // body, so every call to addWhiteList() shows the same text.
      out.write("';\r\n\t\tfunction addWhiteList() {\r\n\t\t\tvar IPADDRESS_ERROR='");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // Client-side flow: read the address field and reject it with IPADDRESS_ERROR if
      // validateIpInfo fails. Otherwise open a wait message whose text comes from the next tag.
      out.write("';\r\n\t\t\tvar whitelistIp = document.getElementById(\"whitelistIp\").value;\r\n\t\t\tvar isValidIpInfoPass = validateIpInfo(whitelistIp)\r\n\t\t\tif (!isValidIpInfoPass) {\r\n\t\t\t\tLegoTag.Msg.failed(IPADDRESS_ERROR);\r\n\t\t\t\treturn;\r\n\t\t\t}\r\n\t\t\tLegoTag.Msg.wait('");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // Posts the form to saveAddWhiteList.do with a timeout of 1200000 ms, which is 20 minutes.
      // Only the exact reply text wlsuccess counts as success and closes the dialog window; any
      // other reply is shown as the failure message. In both branches a visible wait message is
      // hidden first. When the reply contains the marker --exceptionpage,showexception--, the
      // callback replaces the value of the element whitelistSubmitToken with its characters in
      // reverse order.
      out.write("');\r\n\t\t\tvar addUrl = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/saveAddWhiteList.do?\";\r\n\t\t\tvar form = document.getElementById(\"addWhiteListForm\"); \r\n\t\t    LegoTag.Ajax.request({\r\n\t\t            timeout:1200000,\r\n\t\t\t\t\turl :  addUrl,\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t    if (action.responseText == \"wlsuccess\") {\r\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    }\r\n\t\t\t\t\t\t  LegoTag.getSelfWindow().close();\r\n\t\t\t\t\t    } \r\n\t\t\t\t\t    else {\r\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t\t        LegoTag.Msg.failed(action.responseText);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t}, \r\n\t\t\t\t\tcallback:function () {\r\n\t\t                if (arguments[2].responseText.indexOf(\"--exceptionpage,showexception--\") >= 0){\r\n\t\t\t            document.getElementById(\"whitelistSubmitToken\").value = document.getElementById(\"whitelistSubmitToken\").value.split(\"\").reverse().join(\"\");\r\n\t\t           }\r\n\t            } \r\n\t\t    });\r\n\t\t}\t\t\r\n\t\tfunction validateIpInfo(whitelistIp) {\r\n");
      // validateIpInfo returns false for an empty string before calling either checker. Otherwise
      // it accepts the value if either the IPv4 or the IPv6 check passes. For example, an empty
      // field never reaches LegoTag.checkIpv4 and goes straight to the IPADDRESS_ERROR message.
      out.write("\t\t\tif ('' == whitelistIp) {\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t\t\tif (!LegoTag.checkIpv4(whitelistIp) && !LegoTag.checkIpv6(whitelistIp)) {\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t\t\treturn true;\r\n\t\t}\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t\t");
      // The window tag renders the body of the page, including the form and the buttons. Its
      // helper returns true only when a nested tag or the window itself asked to skip the page.
      if (_jspx_meth_ic_window_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      // A tag stops the page on purpose by throwing SkipPageException, so that exception is
      // swallowed here without error handling or clearing the output.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Output that has already been sent cannot be taken back. If the response is committed,
        // the rest of the buffer is flushed; otherwise the partial page is discarded so an error
        // page can be written cleanly.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // IOExceptions from flushing or clearing are ignored above, so the original throwable is
        // what gets reported rather than the cleanup failure. Without a page context, the
        // throwable is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a helper answers true, so the page
      // context is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag, which has no body and no attributes. Every bodyless helper here follows
   * the same steps: borrow a handler from its pool, give it the page context and parent, run start
   * and end, and return true only if doEndTag answers SKIP_PAGE.
   */
  private boolean _jspx_meth_s_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Tracks whether the handler went back to the pool. releaseTag uses this flag so a handler is
    // either pooled or released through the instance manager, never both.
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      // The start result is not used because the tag has no body to evaluate.
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      // On SKIP_PAGE the method returns before reuse, so the reused flag stays false and the
      // finally block releases the handler instead of pooling it.
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_head_nobody.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      // Runs on a normal return, on the SKIP_PAGE return, and when the tag throws.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the key atic.public.window.title.info into the TIP_INFO script
   * string. The parent is null because this tag sits directly in the page, not inside another tag.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.public.window.title.info");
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
   * Writes the localized message for atic.user.ip.number.invalid, which becomes IPADDRESS_ERROR in
   * addWhiteList().
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.user.ip.number.invalid");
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
   * Writes the localized wait text for the key ending in whitelist.isAddOperIng, which
   * LegoTag.Msg.wait shows while the AJAX request runs.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.neglobal.whitelist.isAddOperIng");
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
   * Renders the window tag and its body, which holds the form and then the button area, in that
   * order. The start result of the tag decides the body loop and buffering, and a true from either
   * nested helper is passed straight up.
   */
  private boolean _jspx_meth_ic_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_ic_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_ic_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_ic_window_0_reused = false;
    try {
      _jspx_th_ic_window_0.setPageContext(_jspx_page_context);
      _jspx_th_ic_window_0.setParent(null);
      int _jspx_eval_ic_window_0 = _jspx_th_ic_window_0.doStartTag();
      // SKIP_BODY means the tag wants none of its body, so neither nested helper runs.
      if (_jspx_eval_ic_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // For any start result other than EVAL_BODY_INCLUDE, a body buffer is pushed and out is
        // switched to it, so the body text goes to the tag rather than to the page.
        if (_jspx_eval_ic_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ic_window_0);
        }
        // The body is written again each time doAfterBody returns EVAL_BODY_AGAIN; any other value
        // ends the loop after one pass.
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_ic_form_0(_jspx_th_ic_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_ic_buttonArea_0(_jspx_th_ic_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_ic_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the body buffer pushed above so later writes go back to the enclosing writer. The
        // condition mirrors the push so the stack stays balanced.
        if (_jspx_eval_ic_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // doEndTag runs even when the body was skipped. On SKIP_PAGE the handler is released rather
      // than pooled.
      if (_jspx_th_ic_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ic_window.reuse(_jspx_th_ic_window_0);
      _jspx_th_ic_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ic_window_0, _jsp_getInstanceManager(), _jspx_th_ic_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the form inside the window. The form gets the id and name addWhiteListForm, which the
   * script uses to find the element it posts, so renaming them would break addWhiteList().
   */
  private boolean _jspx_meth_ic_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ic_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_ic_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_ic_form.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_ic_form_0_reused = false;
    try {
      _jspx_th_ic_form_0.setPageContext(_jspx_page_context);
      // The parent is the window handler passed in by the caller, which lets the form tag find its
      // enclosing window.
      _jspx_th_ic_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ic_window_0);
      _jspx_th_ic_form_0.setId("addWhiteListForm");
      _jspx_th_ic_form_0.setName("addWhiteListForm");
      // Focus goes to whitelistIp, the id given to the address field below. Pressing Enter calls
      // addWhiteList(), the same function as the OK button.
      _jspx_th_ic_form_0.setFocus("whitelistIp");
      _jspx_th_ic_form_0.setOnEnter("addWhiteList()");
      int _jspx_eval_ic_form_0 = _jspx_th_ic_form_0.doStartTag();
      // Follows the same body steps as the window: skip, include directly, or buffer, then loop on
      // EVAL_BODY_AGAIN.
      if (_jspx_eval_ic_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ic_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ic_form_0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          // The three hidden fields are written inside the form, so they are sent with the address
          // and mask when the form is posted.
          if (_jspx_meth_s_hidden_0(_jspx_th_ic_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_ic_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_2(_jspx_th_ic_form_0, _jspx_page_context))
            return true;
          // Opens a two-row table: the first row holds the label and the address field, the second
          // holds the mask.
          out.write("\r\n\t\t\t\t<table width=\"100%\" height=\"80px\" class=\"tag-form-table\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t    <td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_4(_jspx_th_ic_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_5(_jspx_th_ic_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t");
          // The address field with id whitelistIp is the one addWhiteList() reads and
          // validateIpInfo checks.
          if (_jspx_meth_ic_ipv6_0(_jspx_th_ic_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          // The mask row is written with display: none, so it is not shown when the page loads.
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr id=\"singleMask\" style=\"display: none\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_6(_jspx_th_ic_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_7(_jspx_th_ic_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
          // The mask field is written inside that hidden row, so although it is marked required it
          // is not visible on load.
          if (_jspx_meth_ic_number_0(_jspx_th_ic_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ic_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ic_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ic_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ic_form.reuse(_jspx_th_ic_form_0);
      _jspx_th_ic_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ic_form_0, _jsp_getInstanceManager(), _jspx_th_ic_form_0_reused);
    }
    return false;
  }

  /**
   * Hidden field deviceId, parented to the form tag. No value is given here, so its content comes
   * from the tag's own lookup of that name.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ic_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ic_form_0);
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
   * Hidden field deleteFlag, set up the same way and sharing the hidden-field pool with the other
   * two.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ic_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ic_form_0);
      _jspx_th_s_hidden_1.setName("deleteFlag");
      _jspx_th_s_hidden_1.setId("deleteFlag");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Hidden field deployState, the last of the three written before the table.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ic_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ic_form_0);
      _jspx_th_s_hidden_2.setName("deployState");
      _jspx_th_s_hidden_2.setId("deployState");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Label text for the address row, followed directly by the colon from the next helper.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ic_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ic_form_0);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.neglobal.blackandwhite.ip");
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
   * Colon after the address label, looked up by key so it can differ per locale.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_ic_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ic_form_0);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.neglobal.colon");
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
   * Renders the address input inside the form.
   */
  private boolean _jspx_meth_ic_ipv6_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ic_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_ic_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_ic_ipv6_required_numErrText_name_id_nobody.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_ic_ipv6_0_reused = false;
    try {
      _jspx_th_ic_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_ic_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ic_form_0);
      _jspx_th_ic_ipv6_0.setId("whitelistIp");
      // The dotted name addWhiteListForm.whitelistIp is the parameter name the posted form uses
      // for the address.
      _jspx_th_ic_ipv6_0.setName("addWhiteListForm.whitelistIp");
      _jspx_th_ic_ipv6_0.setWidth("400px;");
      // The error text is given as a %{getText(...)} expression, so it resolves to the localized
      // message rather than appearing literally. The next line marks the field as required.
      _jspx_th_ic_ipv6_0.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      _jspx_th_ic_ipv6_0.setRequired("true");
      int _jspx_eval_ic_ipv6_0 = _jspx_th_ic_ipv6_0.doStartTag();
      if (_jspx_th_ic_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ic_ipv6_required_numErrText_name_id_nobody.reuse(_jspx_th_ic_ipv6_0);
      _jspx_th_ic_ipv6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ic_ipv6_0, _jsp_getInstanceManager(), _jspx_th_ic_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Label for the mask row, using the key atic.user.sub.mask.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_ic_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ic_form_0);
      _jspx_th_s_text_6.setName("atic.user.sub.mask");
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
   * Colon after the mask label. It uses a different key from the address row's colon.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_ic_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ic_form_0);
      _jspx_th_s_text_7.setName("atic.public.punctuation.colon");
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
   * Renders the mask number field, which is posted as addWhiteListForm.mask.
   */
  private boolean _jspx_meth_ic_number_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ic_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_ic_number_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_ic_number_name_id_maxlength_maxValue_minValue_required_nobody.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_ic_number_0_reused = false;
    try {
      _jspx_th_ic_number_0.setPageContext(_jspx_page_context);
      _jspx_th_ic_number_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ic_form_0);
      _jspx_th_ic_number_0.setId("mask");
      _jspx_th_ic_number_0.setName("addWhiteListForm.mask");
      // A limit of 3 characters fits every value in the range set below, since the largest value,
      // 128, has three digits. The smallest value allowed is 8, and the field is required.
      _jspx_th_ic_number_0.setMaxlength("3");
      _jspx_th_ic_number_0.setRequired("true");
      _jspx_th_ic_number_0.setMinValue("8");
      _jspx_th_ic_number_0.setMaxValue("128");
      int _jspx_eval_ic_number_0 = _jspx_th_ic_number_0.doStartTag();
      if (_jspx_th_ic_number_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ic_number_name_id_maxlength_maxValue_minValue_required_nobody.reuse(_jspx_th_ic_number_0);
      _jspx_th_ic_number_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ic_number_0, _jsp_getInstanceManager(), _jspx_th_ic_number_0_reused);
    }
    return false;
  }

  /**
   * Renders the button area inside the window after the form, containing OK and then Cancel. It
   * follows the same body steps as the window.
   */
  private boolean _jspx_meth_ic_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ic_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_ic_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_ic_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_ic_buttonArea_0_reused = false;
    try {
      _jspx_th_ic_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_ic_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ic_window_0);
      int _jspx_eval_ic_buttonArea_0 = _jspx_th_ic_buttonArea_0.doStartTag();
      if (_jspx_eval_ic_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ic_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_ic_buttonArea_0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          // The button helpers receive the button area as their parent, not the window.
          if (_jspx_meth_ic_button_0(_jspx_th_ic_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ic_button_1(_jspx_th_ic_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ic_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ic_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ic_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ic_buttonArea.reuse(_jspx_th_ic_buttonArea_0);
      _jspx_th_ic_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ic_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_ic_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Renders the OK button, whose label comes from a getText expression. A click runs
   * addWhiteList(), the same check-and-post path as pressing Enter in the form.
   */
  private boolean _jspx_meth_ic_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ic_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ic_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ic_button_onclick_value_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ic_button_0_reused = false;
    try {
      _jspx_th_ic_button_0.setPageContext(_jspx_page_context);
      _jspx_th_ic_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ic_buttonArea_0);
      _jspx_th_ic_button_0.setValue("%{getText('com.hs.vsm.secservice.neglobal.ok')}");
      _jspx_th_ic_button_0.setOnclick("javascript:addWhiteList()");
      _jspx_th_ic_button_0.setId("btn_add_whitelist");
      int _jspx_eval_ic_button_0 = _jspx_th_ic_button_0.doStartTag();
      if (_jspx_th_ic_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ic_button_onclick_value_id_nobody.reuse(_jspx_th_ic_button_0);
      _jspx_th_ic_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ic_button_0, _jsp_getInstanceManager(), _jspx_th_ic_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the Cancel button, which closes the dialog window in the browser without posting
   * anything. It draws its handler from the same pool as the OK button.
   */
  private boolean _jspx_meth_ic_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ic_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ic_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ic_button_onclick_value_id_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ic_button_1_reused = false;
    try {
      _jspx_th_ic_button_1.setPageContext(_jspx_page_context);
      _jspx_th_ic_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ic_buttonArea_0);
      _jspx_th_ic_button_1.setValue("%{getText('com.hs.vsm.secservice.neglobal.cancel')}");
      _jspx_th_ic_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_ic_button_1.setId("btn_add_whitelist_cancel");
      int _jspx_eval_ic_button_1 = _jspx_th_ic_button_1.doStartTag();
      if (_jspx_th_ic_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ic_button_onclick_value_id_nobody.reuse(_jspx_th_ic_button_1);
      _jspx_th_ic_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ic_button_1, _jsp_getInstanceManager(), _jspx_th_ic_button_1_reused);
    }
    return false;
  }
}
