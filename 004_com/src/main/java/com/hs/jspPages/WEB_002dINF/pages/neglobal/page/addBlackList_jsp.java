/*
 * Renders a dialog page for adding one IP address to a blacklist. _jspService writes the HTML and
 * an inline script, then calls private helper methods that each borrow a tag handler from a
 * per-type pool, configure it, run its start and end steps, and hand it back. The helpers nest the
 * same way the markup does: the window holds the form and the button area, and the form holds
 * three hidden fields, the IP input and a hidden mask row. Each helper returns true when its tag's
 * doEndTag asks to skip the rest of the page, and every caller returns at once on true. The pools
 * are built in _jspInit and released in _jspDestroy.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import javax.servlet.ServletException;

/**
 * The container drives this servlet through the HttpJspBase life cycle. It calls _jspInit once,
 * then _jspService once per request, then _jspDestroy once at the end. Instance fields are
 * therefore shared by concurrent requests, and only the pools and the two lazily built helpers
 * live there.
 */
public final class addBlackList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory is shared by every instance. It supplies and reclaims the per-request PageContext
   * and gives access to the application-wide JSP context used for the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory
      .getDefaultFactory();

  /**
   * Maps each statically included file to the modification value recorded for it. The container
   * compares this value with the file's current state to decide whether this page is stale and
   * must be rebuilt.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // The capacity of 1 matches the single include that is registered below.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521258352114L));
  }

  /**
   * There is one pool per tag handler class. A pool lets a handler instance be reused across tags
   * and requests instead of being built each time.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head;
  /**
   * This pool is shared by all seven text tags on the page (title, IP error, wait message, two
   * labels and two colons). Each helper takes its own instance and returns it before the next one
   * runs.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form;
  /**
   * Shared by the three hidden fields deviceId, deleteFlag and deployState.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_ipv6;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_numberField;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  /**
   * Shared by the OK and Cancel buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button;

  /**
   * Both fields are volatile so that the double-checked locking in their getters publishes the
   * built object to other request threads. Each field starts as null.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the expression factory on first use and caches it. The inner null check, run while
   * holding the lock on this servlet, stops two threads that both saw null from each building one.
   * Later calls return the cached value without locking.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig()
              .getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked lazy build as the expression factory. The InstanceManager is passed to
   * releaseTag in every helper so that handlers which are not returned to their pool can be
   * released through it.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory
              .getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Must complete before any request is served. Every helper calls get on one of these pools, so a
   * pool left null would make the first tag on the page throw a NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_hidden = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ipv6 = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_numberField = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pooled handler when the servlet is taken out of service. No helper may run
   * after this, because the pools no longer hold usable handlers.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head.release();
    _jspx_tagPool_text.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form.release();
    _jspx_tagPool_lego_hidden.release();
    _jspx_tagPool_lego_ipv6.release();
    _jspx_tagPool_lego_numberField.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button.release();
  }

  /**
   * Handles each request. It sets the UTF-8 content type, obtains a buffered page context, and
   * writes the page in document order, calling a helper for each tag. Text between the tags is
   * written as literal strings.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request,
      final javax.servlet.http.HttpServletResponse response) throws java.io.IOException,
      javax.servlet.ServletException {

    // Most of these locals come from the standard JSP page skeleton and are not read again below.
    // Their declarations are harmless to keep.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      // The content type is set before the page context is created so that the writer obtained
      // from it encodes the output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments ask for no error page, no session (so session stays null), an 8192-character
      // buffer and auto-flush when the buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // _jspx_out keeps the original page writer, so the catch block can still reach it even if a
      // body tag had redirected out.
      _jspx_out = out;


      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // A true result means a tag ended the page. Returning here still runs the finally block, so
      // the page context is released.
      if (_jspx_meth_head(_jspx_page_context))
        return;
      // Opens the inline script. TIP_INFO is filled with the localized title text, which the next
      // helper writes between the single quotes.
      out.write("\r\n\t\t<script type=\"text/javascript\"\r\n\t\t\tsrc=\"/struts/ext/resources/js/legotag-action.js\"></script>\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_text_title(_jspx_page_context))
        return;
      out.write("';\r\n\t\tfunction addBlackList() {\r\n\t\t\tvar IPADDRESS_ERROR='");
      // The localized invalid-IP message is written into IPADDRESS_ERROR inside addBlackList. The
      // client shows it when validation fails.
      if (_jspx_meth_text_ipInvalid(_jspx_page_context))
        return;
      // The client reads the field with id blacklistIp, which is the id given to the IP input tag,
      // and validates it. On failure the client shows the message and returns without sending
      // anything. On success it shows a wait message whose text is written by the next helper.
      out.write("';\r\n\t\t\tvar blacklistIp = document.getElementById(\"blacklistIp\").value;\r\n\t\t\tvar isValidIpInfoPass = validateIpInfo(blacklistIp)\r\n\t\t\tif (!isValidIpInfoPass) {\r\n\t\t\t\tLegoTag.Msg.failed(IPADDRESS_ERROR);\r\n\t\t\t\treturn;\r\n\t\t\t}\r\n\t\t\tLegoTag.Msg.wait('");
      if (_jspx_meth_text_addOperating(_jspx_page_context))
        return;
      // The form is posted by Ajax to saveAddBlackList.do with a timeout of 1200000 ms, which is
      // 20 minutes. Only a reply body exactly equal to "success" closes the window; for example,
      // "success " with a trailing space is shown as an error. In both cases the wait message is
      // hidden first. If the reply contains the exception marker, the callback reverses the
      // characters of the blacklistSubmitToken field, so "abc" becomes "cba".
      out.write("');\r\n\t\t\tvar addUrl = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/saveAddBlackList.do\";\r\n\t\t\tvar form = document.getElementById(\"addBlackListForm\"); \r\n\t\t    LegoTag.Ajax.request({\r\n\t\t            timeout:1200000,\r\n\t\t\t\t\turl :  addUrl,\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t    if (action.responseText == \"success\") {\r\n\t\t\t\t\t    \r\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    }\r\n\t\t\t\t\t\t  LegoTag.getSelfWindow().close();\r\n\t\t\t\t\t    } \r\n\t\t\t\t\t    else {\r\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t\t        LegoTag.Msg.failed(action.responseText);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t}, \r\n\t\t\t\t\tcallback:function () {\r\n\t\t                if (arguments[2].responseText.indexOf(\"!--exceptionpage,showexception--\") >= 0){\r\n\t\t\t            document.getElementById(\"blacklistSubmitToken\").value = document.getElementById(\"blacklistSubmitToken\").value.split(\"\").reverse().join(\"\");\r\n\t\t           }\r\n\t            } \r\n\t\t    });\r\n\t\t}\r\n\t\tfunction validateIpInfo(blacklistIp) {\r\n");
      // validateIpInfo rejects empty input before either checker runs. It then accepts the address
      // if either the IPv4 check or the IPv6 check passes, and rejects it only when both fail.
      out.write("\t\t\tif ('' == blacklistIp) {\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t\t\tif (!LegoTag.checkIpv4(blacklistIp) && !LegoTag.checkIpv6(blacklistIp)) {\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t\t\treturn true;\r\n\t\t}\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t\t");
      // The window tag renders the whole body: the form, then the button area.
      if (_jspx_meth_window(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException signals a deliberate early stop, so it is swallowed without any error
      // handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
        out = _jspx_out;
        // A zero-size buffer would mean nothing is held back, so there is nothing to flush or
        // clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the headers are already sent and the buffer cannot
            // be discarded, so the partial output is flushed. Otherwise the buffer is cleared so
            // that the error output does not follow half a page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {
          }
        // handlePageException routes the throwable to the page's error handling. If getPageContext
        // itself failed, there is no context, so the throwable is wrapped in a ServletException
        // for the container.
        if (_jspx_page_context != null)
          _jspx_page_context.handlePageException(t);
        else
          throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after a SKIP_PAGE result, so the page
      // context is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag. It takes a handler from the pool, sets it as a top-level tag (parent
   * null), and runs doStartTag and doEndTag. The start result is not used because this tag has no
   * body. The handler goes back to the pool only on a normal end. If doEndTag returns SKIP_PAGE,
   * or anything throws, the reused flag stays false and releaseTag releases the handler instead of
   * pooling it.
   */
  private boolean _jspx_meth_head(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head
        .get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_head.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0,
          _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the window-title key directly into the page writer, which places
   * it inside the TIP_INFO string literal. It follows the same pool, run and release steps as the
   * head tag.
   */
  private boolean _jspx_meth_text_title(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0,
          _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized invalid-IP message used as IPADDRESS_ERROR in the script. The steps are
   * the same as for the title text.
   */
  private boolean _jspx_meth_text_ipInvalid(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("atic.user.ip.number.invalid");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1,
          _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized "operation in progress" text that becomes the argument of the wait call
   * in addBlackList.
   */
  private boolean _jspx_meth_text_addOperating(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.neglobal.blacklist.isAddOperIng");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2,
          _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and its body. A SKIP_BODY start result skips both children. Any other
   * result besides EVAL_BODY_INCLUDE makes startBufferedBody push a body buffer, and out is
   * switched to that buffer. The loop repeats the body while doAfterBody returns EVAL_BODY_AGAIN.
   * out is not final here because it is reassigned, unlike in the leaf helpers.
   */
  private boolean _jspx_meth_window(javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window
        .get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_window_0);
        }
        do {
          out.write("\r\n\t\t\t");
          // The window handler is passed as the parent so that child tags can find their enclosing
          // tag. A true result from a child is passed straight up, ending the page.
          if (_jspx_meth_form(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_buttonArea(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the writer that was in use before startBufferedBody. Without this, output
          // from doEndTag and from the rest of the page would go into the window's body buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0,
          _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the form. The id addBlackListForm is the one the script looks up to collect the fields
   * for the Ajax post. Focus starts on blacklistIp, and pressing Enter calls the same addBlackList
   * function as the OK button. The body follows the same buffered loop as the window.
   */
  private boolean _jspx_meth_form(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0,
      javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form
        .get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_form_0.setId("addBlackListForm");
      _jspx_th_lego_form_0.setName("addBlackListForm");
      _jspx_th_lego_form_0.setFocus("blacklistIp");
      _jspx_th_lego_form_0.setOnEnter("addBlackList()");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_form_0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_hiddenDeviceId(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_hiddenDeleteFlag(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_hiddenDeployState(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          // The first table row holds the IP label and the IP input.
          out.write("\r\n\t\t\t\t<table width=\"100%\" height=\"80px\" class=\"tag-form-table\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t    <td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_textIpLabel(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_textColon(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t");
          if (_jspx_meth_ipv6(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          // The mask row starts hidden with display none. The shown script never makes it visible.
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr id=\"singleMask\" style=\"display: none\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_textMask(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_textMaskColon(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
          // The mask field lies inside the hidden row, so it is still rendered into the form.
          if (_jspx_meth_numberField(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the writer that was in use before the form's body buffer, as the window
          // helper does for its own buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_form.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0,
          _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Renders a hidden field with name and id deviceId. No value is set on the tag, so the Struts
   * hidden tag takes its value from the value stack under that name. The form's parent link comes
   * from the first argument.
   */
  private boolean _jspx_meth_hiddenDeviceId(
      javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0,
      javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_lego_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_lego_hidden
        .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_lego_hidden_0_reused = false;
    try {
      _jspx_th_lego_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_hidden_0.setName("deviceId");
      _jspx_th_lego_hidden_0.setId("deviceId");
      int _jspx_eval_lego_hidden_0 = _jspx_th_lego_hidden_0.doStartTag();
      if (_jspx_th_lego_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_hidden.reuse(_jspx_th_lego_hidden_0);
      _jspx_th_lego_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_hidden_0,
          _jsp_getInstanceManager(), _jspx_th_lego_hidden_0_reused);
    }
    return false;
  }

  /**
   * Renders the hidden deleteFlag field. Its value is resolved by name in the same way as
   * deviceId.
   */
  private boolean _jspx_meth_hiddenDeleteFlag(
      javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0,
      javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_lego_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_lego_hidden
        .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_lego_hidden_1_reused = false;
    try {
      _jspx_th_lego_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_hidden_1.setName("deleteFlag");
      _jspx_th_lego_hidden_1.setId("deleteFlag");
      int _jspx_eval_lego_hidden_1 = _jspx_th_lego_hidden_1.doStartTag();
      if (_jspx_th_lego_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_hidden.reuse(_jspx_th_lego_hidden_1);
      _jspx_th_lego_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_hidden_1,
          _jsp_getInstanceManager(), _jspx_th_lego_hidden_1_reused);
    }
    return false;
  }

  /**
   * Renders the hidden deployState field. Its value is resolved by name in the same way as
   * deviceId.
   */
  private boolean _jspx_meth_hiddenDeployState(
      javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0,
      javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_lego_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_lego_hidden
        .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_lego_hidden_2_reused = false;
    try {
      _jspx_th_lego_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_hidden_2.setName("deployState");
      _jspx_th_lego_hidden_2.setId("deployState");
      int _jspx_eval_lego_hidden_2 = _jspx_th_lego_hidden_2.doStartTag();
      if (_jspx_th_lego_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_hidden.reuse(_jspx_th_lego_hidden_2);
      _jspx_th_lego_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_hidden_2,
          _jsp_getInstanceManager(), _jspx_th_lego_hidden_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized label for the IP row. The parent is the form, not null, because this tag
   * sits inside the form's body.
   */
  private boolean _jspx_meth_textIpLabel(
      javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0,
      javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.neglobal.blackandwhite.ip");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3,
          _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon that follows the IP label.
   */
  private boolean _jspx_meth_textColon(
      javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0,
      javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.neglobal.colon");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4,
          _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Renders the IP input. Its id must stay blacklistIp, because addBlackList reads the value by
   * that id. The name addBlackListForm.blacklistIp is the parameter key the Ajax post submits. The
   * error text is passed as a %{getText(...)} expression string, and the width string, including
   * its semicolon, is passed through as given.
   */
  private boolean _jspx_meth_ipv6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0,
      javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lego_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lego_ipv6
        .get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lego_ipv6_0_reused = false;
    try {
      _jspx_th_lego_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_ipv6_0.setId("blacklistIp");
      _jspx_th_lego_ipv6_0.setName("addBlackListForm.blacklistIp");
      _jspx_th_lego_ipv6_0.setWidth("400px;");
      _jspx_th_lego_ipv6_0.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      _jspx_th_lego_ipv6_0.setRequired("true");
      int _jspx_eval_lego_ipv6_0 = _jspx_th_lego_ipv6_0.doStartTag();
      if (_jspx_th_lego_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_ipv6.reuse(_jspx_th_lego_ipv6_0);
      _jspx_th_lego_ipv6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipv6_0,
          _jsp_getInstanceManager(), _jspx_th_lego_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized label for the mask row.
   */
  private boolean _jspx_meth_textMask(
      javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0,
      javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_5.setName("atic.user.sub.mask");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5,
          _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the colon for the mask row. It uses a different message key from the IP row's colon.
   */
  private boolean _jspx_meth_textMaskColon(
      javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0,
      javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_6.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6,
          _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Renders the mask number field, with its name passed through as given. Max length 3 together
   * with the range 8 to 128 limits the input. For example, 24 is accepted; 7 is below the minimum;
   * 129 fits in three digits but exceeds 128; 1000 cannot be typed at all.
   */
  private boolean _jspx_meth_numberField(
      javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0,
      javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberField_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberField
        .get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberField_0_reused = false;
    try {
      _jspx_th_lego_numberField_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_numberField_0.setId("mask");
      _jspx_th_lego_numberField_0.setName("addWhiteListForm.mask");
      _jspx_th_lego_numberField_0.setMaxlength("3");
      _jspx_th_lego_numberField_0.setRequired("true");
      _jspx_th_lego_numberField_0.setMinValue("8");
      _jspx_th_lego_numberField_0.setMaxValue("128");
      int _jspx_eval_lego_numberField_0 = _jspx_th_lego_numberField_0.doStartTag();
      if (_jspx_th_lego_numberField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_numberField.reuse(_jspx_th_lego_numberField_0);
      _jspx_th_lego_numberField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberField_0,
          _jsp_getInstanceManager(), _jspx_th_lego_numberField_0_reused);
    }
    return false;
  }

  /**
   * Renders the button area under the window. It uses the same buffered body loop, and it returns
   * true from inside the loop if either button ends the page.
   */
  private boolean _jspx_meth_buttonArea(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0,
      javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea
        .get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context,
              _jspx_th_lego_buttonArea_0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_buttonOk(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_buttonCancel(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the writer that was in use before the button area's body buffer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0,
          _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Renders the OK button. Clicking it runs addBlackList, which validates the IP first and posts
   * the form only if the IP is valid.
   */
  private boolean _jspx_meth_buttonOk(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0,
      javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      // The label is given as a %{getText(...)} expression string, not as literal text.
      _jspx_th_lego_button_0.setValue("%{getText('com.hs.vsm.secservice.neglobal.ok')}");
      _jspx_th_lego_button_0.setOnclick("javascript:addBlackList()");
      _jspx_th_lego_button_0.setId("btn_add_blacklist");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0,
          _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the Cancel button. Clicking it closes the dialog window directly, without validating
   * or posting the form.
   */
  private boolean _jspx_meth_buttonCancel(
      javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0,
      javax.servlet.jsp.PageContext _jspx_page_context)
      throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_1.setValue("%{getText('com.hs.vsm.secservice.neglobal.cancel')}");
      _jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_lego_button_1.setId("btn_add_blacklist_cancel");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1,
          _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }
}
