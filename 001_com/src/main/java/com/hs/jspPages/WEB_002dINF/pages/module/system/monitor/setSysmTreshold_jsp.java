/*
 * Renders a pop-up HTML page with a form for percentage thresholds, and embeds a script that
 * validates the form and posts it by Ajax. _jspService writes the page in order and hands each
 * custom tag to a private helper method. Each helper takes a tag from a per-type pool, sets its
 * attributes and parent, runs its lifecycle, and returns true only when the tag asks to skip the
 * rest of the page; every caller then returns at once. The pools are created in _jspInit and
 * released in _jspDestroy, and every request borrows from them.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.system.monitor;

import javax.servlet.ServletException;

public final class setSysmTreshold_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Single factory shared by all instances; it supplies and reclaims each request's PageContext
   * and the application context used for the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included file to the value recorded for it, so the container can tell when this page
   * depends on a changed include; sized for its one entry.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);

  static {
    // Registers the common header page as the only dependency.
    _jspx_dependants.put("/pages/common/header.jsp", 1521099208081L);
  }

  /**
   * One pool per tag type and attribute set. Each helper borrows a handler from a pool and returns
   * it after use, so handlers are shared across requests but never used twice at once.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_form;
  /**
   * Shared by all four number fields, since each sets the same attribute names.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_number_1;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_if;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_buttonarea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_button;

  /**
   * Volatile so the double-checked lazy initialisation below publishes a fully built object to
   * other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the live map rather than a copy; callers reading it see the single header entry.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the expression factory on first use; the second null check inside the lock stops two
   * threads racing past the first check from both assigning it.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs the servlet config, so this can only run after the servlet is initialised.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory; every helper's finally block calls this
   * when releasing a tag.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The instance manager is what releaseTag uses to dispose of tag handlers that were not
          // returned to a pool.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Must run before the first request, because every helper calls get on these pools and would
   * fail on a null field.
   */
  public void _jspInit() {
    _jspx_tagPool_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    // The text pool serves ten label tags across the page, and this number pool serves all four
    // input fields.
    _jspx_tagPool_number_1 = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_if = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees pooled handlers when the servlet is taken out of service; calling it before _jspInit
   * would dereference null pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_head.release();
    _jspx_tagPool_text.release();
    _jspx_tagPool_window.release();
    _jspx_tagPool_form.release();
    _jspx_tagPool_number_1.release();
    _jspx_tagPool_if.release();
    _jspx_tagPool_buttonarea.release();
    _jspx_tagPool_button.release();
  }

  /**
   * Writes the page top to bottom. Output from the helpers is interleaved with literal chunks, so
   * the order of writes and calls is the order of the HTML. A helper returning true ends the
   * response early, and the finally block still releases the page context.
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
      // Set before the page context and writer exist, so the charset applies to everything
      // written.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required, an 8192-character buffer, and
      // auto-flush on, so output beyond the buffer is sent rather than raising an overflow.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Not null here, because the page context was requested with a session.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Line breaks left by directives before the HTML; they go out ahead of the html element.
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      out.write('\r');
      out.write('\n');
      // The head tag's output must land inside the head element, which is why it is rendered
      // before the script.
      out.write("\r\n<html>\r\n<head>\r\n");
      // If the head tag asks to skip the page, nothing after it is written.
      if (_jspx_meth_head_0(_jspx_page_context))
        return;
      // Opens the client-side save function. The localized message rendered next lands inside the
      // quoted JavaScript argument, so the helper call must come between these two writes.
      out.write("\r\n<script type=\"text/javascript\">\r\n\tfunction saveOrUpdate() {\r\n\t\tvar form = document.getElementById(\"policyForm\");\r\n\t\tvar retMessage = LegoTag.validFormResult(form, true, true, \"");
      // Emits the text for the lego.lab.com.info key as the validation prompt argument.
      if (_jspx_meth_text_0(_jspx_page_context))
        return;
      // In the browser, a truthy result from validation stops the save. Otherwise a wait indicator
      // shows and the form posts to setSysmTreshold.do; the success message text comes from the
      // next helper.
      out.write("\");\r\n\t\tvar editurl = WEB_ROOT_ABS_PATH + \"/core/system/setSysmTreshold.do\";\r\n\t\tif (retMessage) {\r\n\t\t\treturn false;\r\n\t\t}\r\n\t\tLegoTag.Msg.wait();\r\n\t\tLegoTag.Ajax.request( {\r\n\t\t\turl : editurl,\r\n\t\t\tform : form,\r\n\t\t\tsuccess : function(action) {\r\n\t\t\t\tLegoTag.Msg.succeed(\"");
      // Emits the success message shown after a save.
      if (_jspx_meth_text_1(_jspx_page_context))
        return;
      // After the success message, the browser points the parent funcFrm frame at
      // preSysMonitorRuleSet.do and closes this window, so the rule list reloads behind the
      // dialog.
      out.write("\",function(){\r\n\t\t\t\tparent.funcFrm.location=WEB_ROOT_ABS_PATH + \"/core/system/preSysMonitorRuleSet.do\";\r\n\t\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t});\r\n\t}\r\n</script>\r\n</head>\r\n<body id=\"body1\">\r\n");
      // Renders the window containing the form and the buttons; a true result ends the page before
      // the closing tags.
      if (_jspx_meth_window_0(_jspx_page_context))
        return;
      // Closes body and html; reached only if no tag asked to skip the page.
      out.write("\r\n</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is swallowed, so a tag that aborts the page that way ends the response
      // quietly instead of reporting an error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // With a zero-size buffer there is nothing to clear or flush, so both are skipped.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once headers are sent the partial output cannot be withdrawn and is flushed;
            // otherwise it is discarded so an error page starts from an empty buffer.
            if (response.isCommitted()) {
              out.flush();
            } else {
              // Failures while clearing or flushing are ignored so the original throwable is still
              // the one reported.
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context exists only if getPageContext succeeded; failures before that are
        // wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on normal completion, early return and error alike, returning the page context and
      // its writer to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the header tag with no attributes and no body. It returns true only when doEndTag gives
   * SKIP_PAGE, which makes _jspService stop writing.
   */
  private boolean _jspx_meth_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false unless the handler goes back to the pool. On SKIP_PAGE or an exception,
    // releaseTag receives false and disposes of the handler through the instance manager instead.
    boolean _jspx_th_head_0_reused = false;
    try {
      _jspx_th_head_0.setPageContext(_jspx_page_context);
      // A null parent marks it as a top-level tag, not nested in another custom tag.
      _jspx_th_head_0.setParent(null);
      int _jspx_eval_head_0 = _jspx_th_head_0.doStartTag();
      // The tag has no body, so the start result is not examined; only the end result decides
      // whether the page continues.
      if (_jspx_th_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Returning the handler to the pool happens only on the normal path, after doEndTag, so a
      // pooled handler never holds half-finished state.
      _jspx_tagPool_head.reuse(_jspx_th_head_0);
      _jspx_th_head_0_reused = true;
    } finally {
      // Always runs, on return paths and exceptions, so every handler taken from a pool is either
      // reused or released.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_head_0, _jsp_getInstanceManager(), _jspx_th_head_0_reused);
    }
    // False tells the caller to keep writing the page.
    return false;
  }

  /**
   * Writes the localized text for one message key into the script; the same pool-and-skip pattern
   * as the header helper.
   */
  private boolean _jspx_meth_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_0_reused = false;
    try {
      _jspx_th_text_0.setPageContext(_jspx_page_context);
      _jspx_th_text_0.setParent(null);
      // The key is looked up by the Struts text tag; the rendered string is placed between quotes
      // in JavaScript that _jspService has already opened.
      _jspx_th_text_0.setName("lego.lab.com.info");
      int _jspx_eval_text_0 = _jspx_th_text_0.doStartTag();
      // A SKIP_PAGE result here leaves the script string unterminated, because _jspService returns
      // before writing the closing quote.
      if (_jspx_th_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_0);
      _jspx_th_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_0, _jsp_getInstanceManager(), _jspx_th_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the success message text into the Ajax success callback in the script.
   */
  private boolean _jspx_meth_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_1_reused = false;
    try {
      _jspx_th_text_1.setPageContext(_jspx_page_context);
      _jspx_th_text_1.setParent(null);
      // Message key for the confirmation shown after the thresholds are saved.
      _jspx_th_text_1.setName("lego.lab.msg.monitor.editthred.ok");
      int _jspx_eval_text_1 = _jspx_th_text_1.doStartTag();
      if (_jspx_th_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_1);
      _jspx_th_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_1, _jsp_getInstanceManager(), _jspx_th_text_1_reused);
    }
    return false;
  }

  /**
   * Runs the window tag, whose body holds the form and the button area. Its body may be buffered
   * or written directly, and is repeated while the tag asks for it.
   */
  private boolean _jspx_meth_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  window
    com.hs.lego.ui.tag.WindowTag _jspx_th_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_window_0_reused = false;
    try {
      _jspx_th_window_0.setPageContext(_jspx_page_context);
      // Top-level tag, so children below get this handler as their parent.
      _jspx_th_window_0.setParent(null);
      int _jspx_eval_window_0 = _jspx_th_window_0.doStartTag();
      // SKIP_BODY means neither the form nor the buttons are rendered, but doEndTag still runs.
      if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any result other than SKIP_BODY or EVAL_BODY_INCLUDE means the body is buffered: out is
        // swapped for a BodyContent the tag receives and can process before output.
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_window_0.doInitBody();
        }
        // Re-renders the whole body each time doAfterBody returns EVAL_BODY_AGAIN; any other
        // result ends the loop after one pass.
        do {
          out.write("\r\n\t");
          // The form is nested first, then the button area, matching their order in the window.
          if (_jspx_meth_form_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t");
          if (_jspx_meth_buttonarea_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\r\n");
          // For tags that do not implement body iteration this is not EVAL_BODY_AGAIN, so the body
          // is written exactly once.
          int evalDoAfterBody = _jspx_th_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer only when one was pushed, keeping pushBody and popBody
        // calls paired.
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Checked after the body so the tag can end the page even after writing its content.
      if (_jspx_th_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_window.reuse(_jspx_th_window_0);
      _jspx_th_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_window_0, _jsp_getInstanceManager(), _jspx_th_window_0_reused);
    }
    return false;
  }

  /**
   * Runs the form tag inside the window and renders the threshold rows: a label, a colon and a
   * number field for each of CPU, memory and disk, plus an optional database row.
   */
  private boolean _jspx_meth_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  form
    com.hs.lego.ui.tag.FormTag _jspx_th_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_form.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_form_0_reused = false;
    try {
      _jspx_th_form_0.setPageContext(_jspx_page_context);
      // The window handler is passed in so the form can find its enclosing tag.
      _jspx_th_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      // An empty action, because the browser script posts the form by Ajax to its own URL rather
      // than submitting it.
      _jspx_th_form_0.setAction("");
      _jspx_th_form_0.setName("policyForm");
      // The name matches the form id the script looks up, and focus goes to the CPU field, whose
      // id is set in its number-field helper.
      _jspx_th_form_0.setFocus("cpuPercent");
      // Enter in the form runs the same save function as the Save button.
      _jspx_th_form_0.setOnEnter("saveOrUpdate()");
      int _jspx_eval_form_0 = _jspx_th_form_0.doStartTag();
      if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_form_0.doInitBody();
        }
        do {
          // Each row's th id is the field name plus _label, so the label can be paired with its
          // field.
          out.write("\r\n\t\t<table class=\"tag-win-table\">\r\n\t\t\t<tr>\r\n\t\t\t\t<th id=\"cpuPercent_label\">");
          // The label is two text tags, the resource name then a colon key, written with no text
          // between them.
          if (_jspx_meth_text_2(_jspx_th_form_0, _jspx_page_context))
            return true;
          if (_jspx_meth_text_3(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t<td>");
          // The field sits in the td after the label; the "(1-99)" hint written next is literal
          // text, not taken from the field's attributes.
          if (_jspx_meth_number_0(_jspx_th_form_0, _jspx_page_context))
            return true;
          // Closes the CPU row and opens the memory row in the same way.
          out.write(" (1-99)</td>\t\t\t\t\r\n\t\t\t</tr>\r\n\t\t\t<tr>\r\n\t\t\t\t<th id=\"memPercent_label\">");
          if (_jspx_meth_text_4(_jspx_th_form_0, _jspx_page_context))
            return true;
          if (_jspx_meth_text_5(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t<td>");
          if (_jspx_meth_number_1(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write(" (1-99)</td>\r\n\t\t\t</tr>\r\n\t\t\t<tr>\r\n\t\t\t\t<th id=\"diskPercent_label\">");
          if (_jspx_meth_text_6(_jspx_th_form_0, _jspx_page_context))
            return true;
          if (_jspx_meth_text_7(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t<td>");
          if (_jspx_meth_number_2(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write(" (1-99)</td>\r\n\t\t\t</tr>\r\n\t\t   ");
          // The database row is added only when the condition tag's test passes; it is the last
          // row before the table closes.
          if (_jspx_meth_if_0(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write(" \r\n\t\t</table>\r\n\t");
          // Same repeat rule as the window body: the rows are re-rendered only while the form tag
          // returns EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // Handler is returned to the form pool only if the page is not being skipped.
      if (_jspx_th_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_form.reuse(_jspx_th_form_0);
      _jspx_th_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_form_0, _jsp_getInstanceManager(), _jspx_th_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the CPU label text; its parent is the form, so it is nested in the form's body output.
   */
  private boolean _jspx_meth_text_2(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_2_reused = false;
    try {
      _jspx_th_text_2.setPageContext(_jspx_page_context);
      // When the form buffers its body, this text goes into that buffer, not straight to the
      // response.
      _jspx_th_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_2.setName("lego.lab.sysmonitor.cpu");
      int _jspx_eval_text_2 = _jspx_th_text_2.doStartTag();
      if (_jspx_th_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_2);
      _jspx_th_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_2, _jsp_getInstanceManager(), _jspx_th_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the CPU label; the same key is rendered after each of the four labels.
   */
  private boolean _jspx_meth_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_3_reused = false;
    try {
      _jspx_th_text_3.setPageContext(_jspx_page_context);
      _jspx_th_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      // A separate message key for the colon lets it vary with locale apart from the label text.
      _jspx_th_text_3.setName("lego.lab.com.colon");
      int _jspx_eval_text_3 = _jspx_th_text_3.doStartTag();
      if (_jspx_th_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_3);
      _jspx_th_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_3, _jsp_getInstanceManager(), _jspx_th_text_3_reused);
    }
    return false;
  }

  /**
   * Renders the required CPU percentage input from a pooled number-field handler; every attribute
   * is passed as a string and interpreted by the tag.
   */
  private boolean _jspx_meth_number_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  number
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_number_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_number_1.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_number_0_reused = false;
    try {
      _jspx_th_number_0.setPageContext(_jspx_page_context);
      _jspx_th_number_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      // The field name is the request parameter the Ajax post sends, and the id is what the form's
      // focus setting and the label's id prefix refer to.
      _jspx_th_number_0.setName("cpuPercent");
      _jspx_th_number_0.setId("cpuPercent");
      // Positive, length, lower and upper bounds are given to the tag for it to enforce,
      // presumably in the client-side check that saveOrUpdate runs.
      _jspx_th_number_0.setPositive("true");
      _jspx_th_number_0.setMaxlength("2");
      _jspx_th_number_0.setMinValue("1");
      _jspx_th_number_0.setMaxValue("100");
      // Marked required, so an empty value should fail the validation run by saveOrUpdate.
      _jspx_th_number_0.setRequired("true");
      // The error text is a Struts expression evaluated per request; the same threshold message
      // key is used by all four fields.
      _jspx_th_number_0.setNumErrText("%{getText('lego.ver.system.treshold')}");
      int _jspx_eval_number_0 = _jspx_th_number_0.doStartTag();
      if (_jspx_th_number_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_number_1.reuse(_jspx_th_number_0);
      _jspx_th_number_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_number_0, _jsp_getInstanceManager(), _jspx_th_number_0_reused);
    }
    return false;
  }

  /**
   * Writes the memory label text, the first part of the second row's header cell.
   */
  private boolean _jspx_meth_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_4_reused = false;
    try {
      _jspx_th_text_4.setPageContext(_jspx_page_context);
      _jspx_th_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_4.setName("lego.lab.sysmonitor.mem");
      int _jspx_eval_text_4 = _jspx_th_text_4.doStartTag();
      if (_jspx_th_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_4);
      _jspx_th_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_4, _jsp_getInstanceManager(), _jspx_th_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the memory label.
   */
  private boolean _jspx_meth_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_5_reused = false;
    try {
      _jspx_th_text_5.setPageContext(_jspx_page_context);
      _jspx_th_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_5.setName("lego.lab.com.colon");
      int _jspx_eval_text_5 = _jspx_th_text_5.doStartTag();
      if (_jspx_th_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_5);
      _jspx_th_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_5, _jsp_getInstanceManager(), _jspx_th_text_5_reused);
    }
    return false;
  }

  /**
   * Renders the required memory percentage input with the same constraints and error text as the
   * CPU field.
   */
  private boolean _jspx_meth_number_1(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  number
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_number_1 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_number_1.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_number_1_reused = false;
    try {
      _jspx_th_number_1.setPageContext(_jspx_page_context);
      _jspx_th_number_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      // Submitted as memPercent alongside the other thresholds in the same form post.
      _jspx_th_number_1.setName("memPercent");
      _jspx_th_number_1.setId("memPercent");
      _jspx_th_number_1.setPositive("true");
      _jspx_th_number_1.setMaxlength("2");
      _jspx_th_number_1.setMinValue("1");
      _jspx_th_number_1.setMaxValue("100");
      _jspx_th_number_1.setRequired("true");
      _jspx_th_number_1.setNumErrText("%{getText('lego.ver.system.treshold')}");
      int _jspx_eval_number_1 = _jspx_th_number_1.doStartTag();
      if (_jspx_th_number_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_number_1.reuse(_jspx_th_number_1);
      _jspx_th_number_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_number_1, _jsp_getInstanceManager(), _jspx_th_number_1_reused);
    }
    return false;
  }

  /**
   * Writes the disk label text for the third row.
   */
  private boolean _jspx_meth_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_6_reused = false;
    try {
      _jspx_th_text_6.setPageContext(_jspx_page_context);
      _jspx_th_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_6.setName("lego.lab.sysmonitor.disk");
      int _jspx_eval_text_6 = _jspx_th_text_6.doStartTag();
      if (_jspx_th_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_6);
      _jspx_th_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_6, _jsp_getInstanceManager(), _jspx_th_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the disk label.
   */
  private boolean _jspx_meth_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_7_reused = false;
    try {
      _jspx_th_text_7.setPageContext(_jspx_page_context);
      _jspx_th_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_7.setName("lego.lab.com.colon");
      int _jspx_eval_text_7 = _jspx_th_text_7.doStartTag();
      if (_jspx_th_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_7);
      _jspx_th_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_7, _jsp_getInstanceManager(), _jspx_th_text_7_reused);
    }
    return false;
  }

  /**
   * Renders the required disk percentage input with the same constraints as the CPU and memory
   * fields.
   */
  private boolean _jspx_meth_number_2(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  number
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_number_2 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_number_1.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_number_2_reused = false;
    try {
      _jspx_th_number_2.setPageContext(_jspx_page_context);
      _jspx_th_number_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      // Submitted as diskPercent; the row label id above uses this name with _label.
      _jspx_th_number_2.setName("diskPercent");
      _jspx_th_number_2.setId("diskPercent");
      _jspx_th_number_2.setPositive("true");
      _jspx_th_number_2.setMaxlength("2");
      _jspx_th_number_2.setMinValue("1");
      _jspx_th_number_2.setMaxValue("100");
      _jspx_th_number_2.setRequired("true");
      _jspx_th_number_2.setNumErrText("%{getText('lego.ver.system.treshold')}");
      int _jspx_eval_number_2 = _jspx_th_number_2.doStartTag();
      if (_jspx_th_number_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_number_1.reuse(_jspx_th_number_2);
      _jspx_th_number_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_number_2, _jsp_getInstanceManager(), _jspx_th_number_2_reused);
    }
    return false;
  }

  /**
   * Runs the Struts condition tag inside the form. When its test is true it writes the database
   * threshold row; when false it writes nothing and dbPercent is left out of the form.
   */
  private boolean _jspx_meth_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  if
    org.apache.struts2.views.jsp.IfTag _jspx_th_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_if.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_if_0_reused = false;
    try {
      _jspx_th_if_0.setPageContext(_jspx_page_context);
      _jspx_th_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      // The test is an expression evaluated by Struts; only a value equal to the string 'true'
      // shows the row.
      _jspx_th_if_0.setTest("dbSupportHold=='true'");
      int _jspx_eval_if_0 = _jspx_th_if_0.doStartTag();
      // SKIP_BODY is the false case: the body loop is bypassed and only doEndTag runs.
      if (_jspx_eval_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_if_0.doInitBody();
        }
        // When the test passes, the body is written once unless the tag returns EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t\t\t<tr>\r\n\t\t\t\t<th id=\"dbPercent_label\">");
          if (_jspx_meth_text_8(_jspx_th_if_0, _jspx_page_context))
            return true;
          if (_jspx_meth_text_9(_jspx_th_if_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t<td>");
          if (_jspx_meth_number_3(_jspx_th_if_0, _jspx_page_context))
            return true;
          out.write(" (1-99)</td>\r\n\t\t\t</tr>\r\n\t\t\t ");
          // After this, a pushed writer is popped so later rows write to the form's output again.
          int evalDoAfterBody = _jspx_th_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_if.reuse(_jspx_th_if_0);
      _jspx_th_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_if_0, _jsp_getInstanceManager(), _jspx_th_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the database label text; its parent is the condition tag, not the form.
   */
  private boolean _jspx_meth_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_8_reused = false;
    try {
      _jspx_th_text_8.setPageContext(_jspx_page_context);
      _jspx_th_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_if_0);
      _jspx_th_text_8.setName("lego.lab.sysmonitor.db");
      int _jspx_eval_text_8 = _jspx_th_text_8.doStartTag();
      if (_jspx_th_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_8);
      _jspx_th_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_8, _jsp_getInstanceManager(), _jspx_th_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the database label.
   */
  private boolean _jspx_meth_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_9_reused = false;
    try {
      _jspx_th_text_9.setPageContext(_jspx_page_context);
      _jspx_th_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_if_0);
      _jspx_th_text_9.setName("lego.lab.com.colon");
      int _jspx_eval_text_9 = _jspx_th_text_9.doStartTag();
      if (_jspx_th_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_text.reuse(_jspx_th_text_9);
      _jspx_th_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_9, _jsp_getInstanceManager(), _jspx_th_text_9_reused);
    }
    return false;
  }

  /**
   * Renders the database percentage input, which exists only when the condition tag shows its row.
   */
  private boolean _jspx_meth_number_3(javax.servlet.jsp.tagext.JspTag _jspx_th_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  number
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_number_3 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_number_1.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_number_3_reused = false;
    try {
      _jspx_th_number_3.setPageContext(_jspx_page_context);
      _jspx_th_number_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_if_0);
      // Submitted as dbPercent only when this row is present, so the receiving action sees this
      // parameter only in that case.
      _jspx_th_number_3.setName("dbPercent");
      _jspx_th_number_3.setId("dbPercent");
      _jspx_th_number_3.setPositive("true");
      _jspx_th_number_3.setMaxlength("2");
      _jspx_th_number_3.setMinValue("1");
      _jspx_th_number_3.setMaxValue("100");
      _jspx_th_number_3.setRequired("true");
      _jspx_th_number_3.setNumErrText("%{getText('lego.ver.system.treshold')}");
      int _jspx_eval_number_3 = _jspx_th_number_3.doStartTag();
      if (_jspx_th_number_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_number_1.reuse(_jspx_th_number_3);
      _jspx_th_number_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_number_3, _jsp_getInstanceManager(), _jspx_th_number_3_reused);
    }
    return false;
  }

  /**
   * Runs the button-area tag inside the window, below the form, and renders the Save and Cancel
   * buttons in its body.
   */
  private boolean _jspx_meth_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  buttonarea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_buttonarea_0_reused = false;
    try {
      _jspx_th_buttonarea_0.setPageContext(_jspx_page_context);
      _jspx_th_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      int _jspx_eval_buttonarea_0 = _jspx_th_buttonarea_0.doStartTag();
      // If the area skips its body, neither button is rendered.
      if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_buttonarea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_buttonarea_0.doInitBody();
        }
        // Save is written before Cancel, which fixes their order in the output.
        do {
          out.write("\r\n\t\t");
          if (_jspx_meth_button_0(_jspx_th_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          if (_jspx_meth_button_1(_jspx_th_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t");
          int evalDoAfterBody = _jspx_th_buttonarea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_buttonarea.reuse(_jspx_th_buttonarea_0);
      _jspx_th_buttonarea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_buttonarea_0, _jsp_getInstanceManager(), _jspx_th_buttonarea_0_reused);
    }
    return false;
  }

  /**
   * Renders the Save button, which triggers the client-side validate-and-post function.
   */
  private boolean _jspx_meth_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_0_reused = false;
    try {
      _jspx_th_button_0.setPageContext(_jspx_page_context);
      _jspx_th_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonarea_0);
      // The label is a Struts expression resolved per request, so the button shows the localized
      // save text.
      _jspx_th_button_0.setValue("%{getText('lego.lab.com.save')}");
      _jspx_th_button_0.setId("btnConfirm");
      // Calls the same function as pressing Enter in the form, so both paths share one validation
      // and post.
      _jspx_th_button_0.setOnclick("saveOrUpdate()");
      int _jspx_eval_button_0 = _jspx_th_button_0.doStartTag();
      if (_jspx_th_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_button.reuse(_jspx_th_button_0);
      _jspx_th_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_0, _jsp_getInstanceManager(), _jspx_th_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the Cancel button, which closes the dialog without posting anything.
   */
  private boolean _jspx_meth_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_1_reused = false;
    try {
      _jspx_th_button_1.setPageContext(_jspx_page_context);
      _jspx_th_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonarea_0);
      _jspx_th_button_1.setValue("%{getText('lego.lab.com.cancel')}");
      _jspx_th_button_1.setId("btnCancel");
      // Closes the window directly, skipping the parent-frame reload that a successful save
      // performs.
      _jspx_th_button_1.setOnclick("LegoTag.getSelfWindow().close()");
      int _jspx_eval_button_1 = _jspx_th_button_1.doStartTag();
      if (_jspx_th_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_button.reuse(_jspx_th_button_1);
      _jspx_th_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_1, _jsp_getInstanceManager(), _jspx_th_button_1_reused);
    }
    return false;
  }
}
