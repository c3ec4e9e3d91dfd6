/*
 * Renders the HTML for a pop-up dialog that edits two delay values: a start delay of 1 to 10 and
 * an end delay of 1 to 30, for the element named by the moid and ipAddress properties. _jspService
 * writes the page text in order and hands each custom tag to its own _jspx_meth_ method, which
 * borrows a handler from a TagHandlerPool, runs it and hands it back. A true result from any of
 * them means the tag ended with SKIP_PAGE, and each caller then returns at once. The window tag
 * nests the form and the button area; the form nests the labels and both number fields; the button
 * area nests the Save and Close buttons. The embedded script's save() first calls the isNEExist
 * URL and, inside that call's success callback, validates the form, posts it to saveDelayTime.do
 * and reports the reply.
 */
package com.hs.jspPages.WEB_002dINF.pages.secne;

import javax.servlet.ServletException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * HttpJspBase routes each request to _jspService and init and destroy to _jspInit and _jspDestroy.
 * JspSourceDependent exposes getDependants to the container.
 */
public final class SecNEEditDelayTime_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * One shared factory supplies and releases the PageContext for every request, and the JSP
   * application context that the expression factory comes from.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each page this one depends on to a recorded long value. It is sized for the single entry
   * the static block adds.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);

  static {
    // The shared header is the only dependency recorded; the value is a fixed literal, not
    // computed at runtime.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1520930494926L));
  }

  /**
   * There is one pool per tag and attribute-set combination. A handler is only reused for a tag
   * with the same attribute set, so all eight s:text calls share the s_text_name pool and both
   * number fields share the long-named numberfield pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_onEnter_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_numberfield_required_positive_numErrText_name_minValue_maxlength_maxValue_id_blankText;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id;
  /**
   * Both this field and the next are built lazily by the double-checked getters below. volatile
   * lets other request threads see a fully assigned reference without taking the lock on every
   * read.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself, so the caller sees the single entry put there by the static
   * initializer.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The first null check skips the lock once the factory exists. The second check, made under
    // the lock, stops two threads that both saw null from each looking it up.
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Looked up from the servlet context, so getServletConfig must already be set. Calling
          // this before the servlet is initialised fails.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    // Same double-checked pattern as the expression factory. The lock is on this page instance, so
    // it is held at most once per field in practice.
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The instance manager obtained here is what releaseTag uses to dispose of any handler
          // that is not returned to its pool.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Every pool is created here, before any request is served. A tag method running before _jspInit
   * would dereference a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_onEnter_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_numberfield_required_positive_numErrText_name_minValue_maxlength_maxValue_id_blankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Drops the cached handlers in each pool. After this the page must not render again, since the
   * pools are no longer usable for new handlers.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_s_url_value_includeParams.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form_onEnter_name_id.release();
    _jspx_tagPool_lego_numberfield_required_positive_numErrText_name_minValue_maxlength_maxValue_id_blankText.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_value_onclick_id.release();
  }

  /**
   * Writes the page in document order. Static text goes straight to out, and each tag call returns
   * true only when that tag ended with SKIP_PAGE, which stops all later output. Any throwable is
   * routed to the page's error handling, and the page context is released on every path.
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
      // Set before anything is written, so the response goes out as UTF-8 HTML.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments give no error page URL, a session, an 8192-character buffer and auto-flush
      // on. The buffer is what lets the catch block discard partial output while the response is
      // still uncommitted.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // Returning here ends the page with only the output written so far. The finally block still
      // releases the page context.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The localized messages are written between the quotes of JavaScript string literals, so
      // SAVE_SUCCESS and SAVE_FAILURE hold the resolved text that the save callbacks show.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\tvar SAVE_SUCCESS = \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar SAVE_FAILURE = \"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // moId and ipAdr are filled from the moid and ipAddress properties, and both are sent with
      // the save request later.
      out.write("\";\r\n\t\t\t\r\n\t\t\tvar moId = \"");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar ipAdr = \"");
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\t\r\n\t\t\tLegoTag.onLoad = function(){\r\n\t\t\t\t\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction closeWindow(){\r\n\t\t\t\tparent.LegoTag.getSelfWindow().close();\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction save(){\r\n\t\t\t\tvar url = '");
      // The URL tag writes the isNEExist address into the url variable of save(). That address is
      // the first of the two requests save() makes.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // In save(), the second request is built only inside the first one's success callback. The
      // form is validated there, and a truthy validation message aborts the save. Otherwise a wait
      // box shows and the form is posted with moid and ipAddress. A reply of exactly success shows
      // SAVE_SUCCESS. A reply of failure,Device busy splits into failure and Device busy, so
      // Device busy is shown. A bare failure has no second part; undefined loosely equals null, so
      // it falls through to SAVE_FAILURE.
      out.write("';\r\n\t\t\t  \tLegoTag.Ajax.request( \r\n\t\t\t   \t{\r\n\t\t\t\t\turl : url,\r\n\t\t\t\t\tparams : {\r\n\t\t\t\t\t\tmoId : moId\r\n\t\t\t\t\t},\r\n\t\t\t\t\tsuccess : function(response) \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\t\tvar form = document.getElementById(\"delayTimeForm\");\r\n\t\t\t\t\t\t\tvar retMessage = LegoTag.validFormResult(form, true, true);\r\n\t\t\t\t\t\t\tif (retMessage) {\r\n\t\t\t\t\t\t\t\treturn false;\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\tvar editurl= WEB_ROOT_ABS_PATH + \"/secne/NEProtocol/saveDelayTime.do\";\r\n\t\t\t\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\t\turl : editurl,\r\n\t\t\t\t\t\t\t\tform : form,\r\n\t\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\t\tmoid : moId,\r\n\t\t\t\t\t\t\t\t\tipAddress : ipAdr\r\n\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\tsuccess : function(response, options) \r\n\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\t\t\t\tvar res = info.split(\",\")[0];\r\n\t\t\t\t\t\t\t\t\tif (info == 'success') \r\n\t\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.succeed(SAVE_SUCCESS);\r\n\t\t\t\t\t\t\t\t\t} \r\n\t\t\t\t\t\t\t\t\telse if (res == \"failure\" && null !=info.split(\",\")[1])\r\n\t\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(info.split(\",\")[1]);\r\n\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t\telse\r\n\t\t\t                                                {\r\n");
      // This is the tail of the script's last branch: any reply that is neither success nor
      // failure followed by a message shows the generic SAVE_FAILURE text.
      out.write("\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(SAVE_FAILURE);\r\n\t\t\t                                                }\r\n\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\t\r\n\t\t</script>\r\n\t</head>\r\n\t\r\n\t<body>\r\n\t\t");
      // The window tag renders the whole visible body: the form and the button area.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is swallowed and whatever
      // was already written stands.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means output went straight to the client, so there is nothing to
        // flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the partial page cannot be withdrawn, so it is
            // flushed. Otherwise the buffer is cleared so that error output starts on an empty
            // page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException forwards to an error page or rethrows. Without a page context, the
        // throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // This runs on every exit, including the early returns after SKIP_PAGE, so the page context
      // is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag with extend set to all. Like every tag method here, it returns true only
   * when doEndTag gives SKIP_PAGE and false after a normal finish.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // The flag stays false until the handler is safely back in its pool. The finally block reads
    // it to decide between keeping the handler and disposing of it.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      _jspx_th_lego_head_0.setExtend("all");
      _jspx_th_lego_head_0.doStartTag();
      // SKIP_PAGE returns before reuse, so the flag is still false and the handler is released
      // rather than pooled.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Only a normal finish reaches this point. The handler returns to its pool, and setting the
      // flag stops the finally block from also releasing it.
      _jspx_tagPool_lego_head_extend.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // On an exception or an early return, the flag is false, so releaseTag disposes of this
      // handler through the instance manager instead of keeping it for reuse.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the save-success key into the SAVE_SUCCESS string literal. It
   * has no parent tag, because it sits directly in the head script.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The key is resolved by the Struts text tag; the text it yields is what the success
      // callback displays.
      _jspx_th_s_text_0.setName("vsm.secne.ddos.device.nfa.delayTime.save.success");
      _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Same as the success text but for the failure key. It feeds SAVE_FAILURE, which the script
   * shows when the reply matches neither success branch.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("vsm.secne.ddos.device.nfa.delayTime.save.failure");
      _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the moid value from the Struts value stack between the quotes of the moId script
   * variable.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      // The value expression moid is read from the value stack of the action that rendered this
      // page.
      _jspx_th_s_property_0.setValue("moid");
      _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the ipAddress value into the ipAdr script variable. save() sends it as the ipAddress
   * parameter of the post.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("ipAddress");
      _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Writes the isNEExist URL into the script's url variable, which is the address of the first
   * request save() makes.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/VSM-SecNE-UI/isNEExist.do");
      // With includeParams set to none, the current request's query parameters are not appended to
      // the emitted URL.
      _jspx_th_s_url_0.setIncludeParams("none");
      _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Renders the window tag around the form and button area. A true result from either child stops
   * the page, just as SKIP_PAGE from the window itself would.
   */
  private boolean _jspx_meth_lego_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      // The start result decides how the body is handled. SKIP_BODY omits the form and buttons,
      // EVAL_BODY_INCLUDE writes them straight to the page, and any other value buffers them for
      // the tag.
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // This pushes a body buffer, so out now writes into the tag's own content rather than
          // the enclosing page writer.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_window_0);
        }
        // The body runs once, then again for as long as doAfterBody returns EVAL_BODY_AGAIN. Any
        // other value ends the loop.
        do {
          out.write("\r\n\t\t\t");
          // The window handler is passed as the parent, so the nested form and button area are
          // linked to it.
          if (_jspx_meth_lego_form_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\r\n\t\t\t");
          if (_jspx_meth_lego_buttonArea_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Only the buffered case pushed a writer, so only that case pops one. Skipping the pop
        // would leave later output in the tag's buffer.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag runs after the body, or straight after doStartTag when the body was skipped.
      if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the form with both id and name set to delayTimeForm and onEnter set to save(). Its
   * body is the two-row table holding the labels and the number fields.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_onEnter_name_id.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      // save() looks the form up by the id delayTimeForm, so renaming this id breaks both
      // validation and posting.
      _jspx_th_lego_form_0.setId("delayTimeForm");
      _jspx_th_lego_form_0.setName("delayTimeForm");
      _jspx_th_lego_form_0.setOnEnter("save()");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      // Body handling follows the same three cases as the window tag: skip, include directly, or
      // buffer.
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_form_0);
        }
        do {
          // The first row fixes the column widths. Each data row then fills only the first label
          // and field pair and leaves the second pair empty.
          out.write("\r\n\t\t\t\t<table class=\"tag-win-table\" id=\"tabs\" border=\"0\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t        <th width=\"20%\"></th>\r\n\t\t\t\t        <td width=\"40%\"></td>\r\n\t\t\t\t        <th width=\"20%\"></th>\r\n\t\t\t\t        <td width=\"40%\"></td>\r\n\t\t\t\t    </tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<th id=\"startDelay_label\">\r\n\t\t\t\t\t\t\t");
          // The start-delay label is built from three texts: the caption, the minute unit and a
          // colon. The unit and colon calls reuse the same keys as the end-delay label.
          if (_jspx_meth_s_text_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</th>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          // The (1-10) hint written after this field repeats the field's minValue and maxValue in
          // plain text, so it must be edited together with them.
          if (_jspx_meth_lego_numberfield_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t        \t\t\t(1-10)\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<th></th>\r\n\t\t\t\t\t\t<td></td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t\t<th id=\"endDelay_label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</th>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          // The (1-30) hint likewise repeats the end-delay field's limits.
          if (_jspx_meth_lego_numberfield_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("(1-30)\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<th></th>\r\n\t\t\t\t\t\t<td></td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          // The table is written once per pass, so a tag asking for EVAL_BODY_AGAIN would repeat
          // the whole table.
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form_onEnter_name_id.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the start-delay caption into the startDelay_label header cell, with the form as its
   * parent.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_2.setName("vsm.secne.ddos.device.nfa.startDelayTime");
      _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the minute unit after the start-delay caption. s_text_6 uses the same key after the
   * end-delay caption.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_3.setName("vsm.secne.ddos.device.nfa.delayTime.minute");
      _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon that ends the start-delay label.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_4.setName("secne.public.punctuation.colon");
      _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Renders the required start-delay number field inside delayTimeForm, which save() validates
   * before posting.
   */
  private boolean _jspx_meth_lego_numberfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberfield_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberfield_required_positive_numErrText_name_minValue_maxlength_maxValue_id_blankText.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_0_reused = false;
    try {
      _jspx_th_lego_numberfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_numberfield_0.setName("startDelay");
      // A maxlength of 2 fits the largest allowed value, 10. minValue 1 and maxValue 10 set the
      // range, so a value of 0 or 11 is outside it.
      _jspx_th_lego_numberfield_0.setMaxlength("2");
      _jspx_th_lego_numberfield_0.setMinValue("1");
      _jspx_th_lego_numberfield_0.setMaxValue("10");
      _jspx_th_lego_numberfield_0.setPositive("true");
      _jspx_th_lego_numberfield_0.setRequired("true");
      _jspx_th_lego_numberfield_0.setId("startDelay");
      // Both error texts are given as getText expressions naming resource keys. The out-of-range
      // text is specific to the start delay, while the blank text is a shared required-field key.
      _jspx_th_lego_numberfield_0.setNumErrText("%{getText('vsm.secne.ddos.device.nfa.startDelayTime.numErrorText')}");
      _jspx_th_lego_numberfield_0.setBlankText("%{getText('lego.ver.com.required')}");
      _jspx_th_lego_numberfield_0.doStartTag();
      if (_jspx_th_lego_numberfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_numberfield_required_positive_numErrText_name_minValue_maxlength_maxValue_id_blankText.reuse(_jspx_th_lego_numberfield_0);
      _jspx_th_lego_numberfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_0, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_0_reused);
    }
    return false;
  }

  /**
   * Writes the end-delay caption into the endDelay_label header cell.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_5.setName("vsm.secne.ddos.device.nfa.endDelayTime");
      _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the minute unit after the end-delay caption, using the same key as s_text_3.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_6.setName("vsm.secne.ddos.device.nfa.delayTime.minute");
      _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon that ends the end-delay label.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_7.setName("secne.public.punctuation.colon");
      _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Renders the required end-delay number field. It has the same attribute set as the start-delay
   * field, so both share one pool.
   */
  private boolean _jspx_meth_lego_numberfield_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_numberfield_1 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_numberfield_required_positive_numErrText_name_minValue_maxlength_maxValue_id_blankText.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_1_reused = false;
    try {
      _jspx_th_lego_numberfield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_numberfield_1.setName("endDelay");
      _jspx_th_lego_numberfield_1.setMaxlength("2");
      _jspx_th_lego_numberfield_1.setMinValue("1");
      // The range is 1 through 30. A maxlength of 2 still fits 30, but a value of 31 is outside
      // the range.
      _jspx_th_lego_numberfield_1.setMaxValue("30");
      _jspx_th_lego_numberfield_1.setPositive("true");
      _jspx_th_lego_numberfield_1.setRequired("true");
      _jspx_th_lego_numberfield_1.setId("endDelay");
      // The out-of-range text uses the end-delay key, and the blank text uses the same
      // required-field key as the start delay.
      _jspx_th_lego_numberfield_1.setNumErrText("%{getText('vsm.secne.ddos.device.nfa.endDelayTime.numErrorText')}");
      _jspx_th_lego_numberfield_1.setBlankText("%{getText('lego.ver.com.required')}");
      _jspx_th_lego_numberfield_1.doStartTag();
      if (_jspx_th_lego_numberfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_numberfield_required_positive_numErrText_name_minValue_maxlength_maxValue_id_blankText.reuse(_jspx_th_lego_numberfield_1);
      _jspx_th_lego_numberfield_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_1, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_1_reused);
    }
    return false;
  }

  /**
   * Renders the button area inside the window. Its body holds the Save and Close buttons, and a
   * true result from either button stops the page.
   */
  private boolean _jspx_meth_lego_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      // The start result is handled in the same three ways as the window and form tags.
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_buttonArea_0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the enclosing writer if a body buffer was pushed for the button area.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Renders the Save button, id btnConfirm. Its onclick runs save(), the same function the form's
   * onEnter names.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      // The button label is a getText expression over the save key.
      _jspx_th_lego_button_0.setValue("%{getText('vsm.secne.ddos.device.nfa.delayTime.save')}");
      _jspx_th_lego_button_0.setId("btnConfirm");
      _jspx_th_lego_button_0.setOnclick("save()");
      _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the Close button, id btnCancel. Its onclick runs closeWindow(), which closes the
   * dialog's window through the parent frame's LegoTag.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      // The label comes from a shared close key rather than a page-specific one.
      _jspx_th_lego_button_1.setValue("%{getText('lego.lab.com.close')}");
      _jspx_th_lego_button_1.setId("btnCancel");
      _jspx_th_lego_button_1.setOnclick("closeWindow()");
      _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }
}
