/*
 * Renders a read-only HTML view of one baseline study task's settings from the value-stack object
 * "baseLineStudyForm": its name, cyc, historyHeft, start and stop modes with their date fields,
 * the autoInure checkbox and the effect mode, followed by a close button. _jspService writes the
 * fixed markup and calls one private method per custom tag in page order, and nested tags are
 * rendered by methods that the enclosing tag's method calls inside its body loop. Each tag method
 * takes a handler from a pool field, sets its attributes, runs the start/body/end protocol, and
 * returns true when that tag, or one nested in it, ended with SKIP_PAGE; every caller passes that
 * true straight up, so output stops at once. The pools are built in _jspInit and released in
 * _jspDestroy, so those two calls must bracket every request. Every input tag on the page is given
 * disabled "true", so the form only displays values.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.DateFieldTag;
import com.hs.lego.ui.tag.ExtCheckboxTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.LabelTag;
import com.hs.lego.ui.tag.NumberFieldTag;
import com.hs.lego.ui.tag.RadioGroupTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextFieldTag;

import javax.servlet.ServletException;

/**
 * One instance serves all requests concurrently, so per-request state lives only in locals and the
 * PageContext. The instance fields hold shared, container-scoped objects: tag handler pools and
 * two lazily created helpers.
 */
public final class viewBaselineTaskConfig_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory used by _jspService to obtain a PageContext at the start of each request and to
   * hand it back in the finally block.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each page this one depends on to a recorded stamp. getDependants returns it so the JSP
   * container can tell whether the included header page has changed since this class was built.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Sized for one entry because only the common header is listed.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The key must match the included page's context-relative path exactly; the number is only
    // compared by the container and is not read anywhere in this class.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521448171692L));
  }

  /**
   * Each pool field caches reusable handlers for one tag used with one exact set of attributes,
   * which the field name spells out. A handler taken from a pool keeps setter values from its last
   * use, so a handler is only returned to the pool whose attribute set the caller overwrites in
   * full.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_onEnter_name_id_focus;
  /**
   * Shared by all eleven s:text tags on the page (s_text_0 to s_text_10), because each sets only
   * the name attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textfield_name_disabled;
  /**
   * Serves the labels that carry a body of nested text tags (lego_label_0, 2, 4 and 5); labels
   * with a fixed value and id use the separate value_id pool below.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_label;
  /**
   * Serves lego_numberfield_0, which sets width, name and disabled and has a whitespace body;
   * lego_numberfield_1 sets a value instead and has no body, so it needs its own pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_numberfield_width_name_disabled;
  /**
   * Serves lego_label_1 and lego_label_3, the two bodyless labels whose ids the onload script
   * targets.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_label_value_id_nobody;
  /**
   * Serves lego_numberfield_1 only: name, value expression and disabled, no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_numberfield_value_name_disabled_nobody;
  /**
   * Shared by both s:url tags, which resolve the same help image path.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  /**
   * Serves lego_radiogroup_0 and lego_radiogroup_1, which both set an onclick handler;
   * lego_radiogroup_2 sets no onclick and therefore draws from the pool on the next radiogroup
   * field.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_radiogroup_value_tableLayout_onclick_name_listValue_listKey_list_id_disabled_nobody;
  /**
   * Serves lego_datefield_0; lego_datefield_1 also sets required, so it uses the pool declared on
   * the following line.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_datefield_validator_readonly_name_id_hasTime_disabled_dateFormat_blankText_nobody;
  /**
   * Serves lego_datefield_1 only, the one date field that sets required.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_datefield_validator_required_readonly_name_id_hasTime_disabled_dateFormat_blankText_nobody;
  /**
   * Serves the single autoInure checkbox.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_checkbox_name_label_id_disabled_nobody;
  /**
   * Serves the single s:if that decides whether the effect mode cell is hidden.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * Serves lego_radiogroup_2 only (the effect mode group, no onclick).
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_radiogroup_value_tableLayout_name_listValue_listKey_list_id_disabled_nobody;
  /**
   * Serves the single button area placed after the form.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  /**
   * Serves the single close button inside the button area.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_nobody;

  /**
   * Both helpers are volatile because they are created lazily with double-checked locking; without
   * volatile a second thread could see a non-null reference before the object behind it is fully
   * published.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared map itself, not a copy; callers reading it must not change it.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Lazily fetches the EL ExpressionFactory from the application's JSP context on first call. The
   * unlocked null check keeps later calls free of locking; the second check inside the lock stops
   * two threads that both saw null from each fetching it.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs getServletConfig(), so it only works after the servlet has been initialised by
          // the container.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as _jsp_getExpressionFactory. The InstanceManager is passed to
   * releaseTag in the finally block of every tag method, so the first tag finished on the first
   * request triggers this lookup.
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
   * Creates every pool from the servlet config before any request is served. Each tag method
   * dereferences its pool field without a null check, so a request reaching a tag method before
   * this runs would fail with a NullPointerException.
   */
  public void _jspInit() {
    // One pool per distinct tag-and-attribute combination; adding a tag with a new attribute set
    // needs a new field, an entry here and a matching release in _jspDestroy.
    _jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_onEnter_name_id_focus = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_name_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_label = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_numberfield_width_name_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_label_value_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_numberfield_value_name_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_radiogroup_value_tableLayout_onclick_name_listValue_listKey_list_id_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_datefield_validator_readonly_name_id_hasTime_disabled_dateFormat_blankText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_datefield_validator_required_readonly_name_id_hasTime_disabled_dateFormat_blankText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_checkbox_name_label_id_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_radiogroup_value_tableLayout_name_listValue_listKey_list_id_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, in the same order. The fields are not cleared, so a
   * request arriving after this would use released pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_lego_form_onEnter_name_id_focus.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_lego_textfield_name_disabled.release();
    _jspx_tagPool_lego_label.release();
    _jspx_tagPool_lego_numberfield_width_name_disabled.release();
    _jspx_tagPool_lego_label_value_id_nobody.release();
    _jspx_tagPool_lego_numberfield_value_name_disabled_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_lego_radiogroup_value_tableLayout_onclick_name_listValue_listKey_list_id_disabled_nobody.release();
    _jspx_tagPool_lego_datefield_validator_readonly_name_id_hasTime_disabled_dateFormat_blankText_nobody.release();
    _jspx_tagPool_lego_datefield_validator_required_readonly_name_id_hasTime_disabled_dateFormat_blankText_nobody.release();
    _jspx_tagPool_lego_checkbox_name_label_id_disabled_nobody.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_lego_radiogroup_value_tableLayout_name_listValue_listKey_list_id_disabled_nobody.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_value_onclick_nobody.release();
  }

  /**
   * Handles one request: sets up the page context and writer, emits the head, the inline onload
   * script, the form and the button area in that order, and stops early when any of them reports
   * SKIP_PAGE. Any Throwable other than SkipPageException is handed to the page context's
   * exception handling, and the page context is released on every path.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // The standard implicit objects are declared here so they exist for the page's scripting
    // scope; only pageContext and out are used by the shown markup.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context and writer exist so the writer is created for UTF-8; setting
      // the content type after output has started would have no effect on the charset.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments after the response are: no error page URL, the page takes part in a session, an
      // 8192-character output buffer, and auto-flush when the buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Kept in a second variable so the catch block still reaches the page's top-level writer
      // even if out has been swapped for a body buffer.
      _jspx_out = out;

      // Plain line breaks written ahead of the html element; they reach the client as leading
      // whitespace.
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n\r\n");
      // Opens the document; the head content itself comes from the lego:head tag.
      out.write("\r\n\r\n<html>\r\n\t<head>\r\n\t\t");
      // A true result means a tag ended with SKIP_PAGE, so the rest of the page is dropped;
      // returning here still runs the finally block that releases the page context.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The inline script disables the elements with ids cycmask and historyHeftmask on load;
      // those ids are set on lego_label_1 and lego_label_3, so renaming either id needs the same
      // change in this string.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\twindow.onload = function()\r\n\t{\r\n\t\tLegoTag.setDisabled('cycmask',true);\r\n\t\tLegoTag.setDisabled('historyHeftmask',true);\r\n\t}\r\n\t</script>\r\n\t<body>\r\n\t\t\t");
      // The form holds the whole settings table; all field tags are nested inside it and rendered
      // from _jspx_meth_lego_form_0.
      if (_jspx_meth_lego_form_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t\t");
      // Rendered after the form has closed, so the close button sits outside the form element.
      if (_jspx_meth_lego_buttonArea_0(_jspx_page_context))
        return;
      // Closes body and html only when no tag asked to skip the page.
      out.write("\r\n\t</body>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is how a tag ends a page on purpose, so it is swallowed and the response
      // keeps what was already written.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Only a buffered writer can hold output to discard; with a zero buffer size everything
        // has already gone to the client.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the buffered part cannot be taken back, so it is
            // flushed to finish what the client already has; otherwise the buffer is cleared so
            // the error output starts clean.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // When the page context could not be created the exception is wrapped in a
        // ServletException for the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on success, early return and exception alike, so the page context handed out by
      // getPageContext is always given back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the bodyless lego:head tag at the top level of the page. Returns true only when its
   * doEndTag returned SKIP_PAGE; otherwise the handler goes back to its pool and false is
   * returned.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(SwebHeadTag.class);
    // Stays false until the handler has been put back into its pool; the finally block passes it
    // to releaseTag, so a handler left behind by an exception or by the SKIP_PAGE return is
    // released rather than treated as pooled.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // Null parent because the tag is not nested inside another custom tag.
      _jspx_th_lego_head_0.setParent(null);
      // The start result is not used because the tag has no body to evaluate.
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // Checked before the handler is returned to the pool so a SKIP_PAGE leaves the reused flag
      // false.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // Runs on every exit from the try, including the early SKIP_PAGE return and any exception
      // thrown by the tag.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Renders the lego:form tag and, inside its body loop, every field row of the settings table in
   * page order. Child tags get the form handler as their parent. Returns true as soon as any
   * nested tag, or the form's own doEndTag, reports SKIP_PAGE.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // Not final, because out is replaced by a body buffer when the form asks for buffered body
    // evaluation and restored afterwards.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    FormTag _jspx_th_lego_form_0 = (FormTag) _jspx_tagPool_lego_form_onEnter_name_id_focus.get(FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent(null);
      // Binds the form to the name and id baseLineStudyForm, the same root name the nested fields
      // use in their name attributes.
      _jspx_th_lego_form_0.setName("baseLineStudyForm");
      _jspx_th_lego_form_0.setId("baseLineStudyForm");
      _jspx_th_lego_form_0.setFocus("add_divert_deviceId");
      // The handler string is handed to the form tag as written; no such script function is
      // defined in this page's own inline script.
      _jspx_th_lego_form_0.setOnEnter("saveBaselineTask()");
      // The start result decides how the body is handled in the branches below.
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      // SKIP_BODY leaves the body out entirely; any other result renders it.
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // EVAL_BODY_INCLUDE writes the body straight to the current writer; any other result (the
        // buffered case) pushes a BodyContent so the form can read or transform its body before
        // output.
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody swaps in a new writer for the page, and the local out is updated so the body
          // markup below goes into that buffer.
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          // doInitBody must run after setBodyContent and before the first body pass.
          _jspx_th_lego_form_0.doInitBody();
        }
        // The body is written once per pass; it is repeated only while doAfterBody returns
        // EVAL_BODY_AGAIN, and each repeat re-runs every nested tag.
        do {
          out.write("\r\n\t\t\t\t<table width=\"100%\" class=\"tag-form-table\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          // Label cell of the first row: the name caption followed by a colon, each from its own
          // s:text tag.
          if (_jspx_meth_s_text_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
          // Input cell of the first row: the disabled name text field.
          if (_jspx_meth_lego_textfield_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"17%\">\r\n\t\t\t\t\t\t\t");
          // Second row: the cyc caption label, then the cyc number field followed by its range
          // hint label.
          if (_jspx_meth_lego_label_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"80%\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_numberfield_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"3%\"></td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"17%\">\r\n\t\t\t\t\t\t\t");
          // Third row: the historyHeft caption, its number field, the percent label and a help
          // icon.
          if (_jspx_meth_lego_label_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"80%\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_numberfield_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_label_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          // The s:text output lands between the quotes of the img title attribute, so the help
          // message becomes the icon's tooltip.
          out.write("\r\n\t\t\t\t\t\t\t<img style=\"margin-left:10px\"\r\n\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_text_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          // The s:url output lands inside the src attribute, pointing the help icon at the
          // resolved image URL.
          out.write("\"\r\n\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\" align= \"absmiddle\"/>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"3%\"></td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          // Fourth row: start caption, then the start mode radio group and the start date field,
          // each in a left-floated div so they sit side by side.
          if (_jspx_meth_lego_label_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t<div style=\"float:left\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_radiogroup_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t<div style=\"float:left\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_datefield_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"3%\"></td>\r\n\t\t\t\t\t</tr> \r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          // Fifth row: the same layout for the stop mode radio group and end date field.
          if (_jspx_meth_lego_label_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t<div style=\"float:left\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_radiogroup_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t<div style=\"float:left\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_datefield_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"3%\"></td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td class=\"t-f-label\" style=\"padding-left: 20px\" >\r\n\t\t\t\t\t\t\t\t");
          // Sixth row: the autoInure checkbox and its help icon in the label cell.
          if (_jspx_meth_lego_checkbox_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t<img style=\"margin-left: 10px\"\r\n\t\t\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_text_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\"\r\n\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          // The cell with id effectModeTd holds the effect mode radio group; its style attribute
          // is left open so the s:if below can write into it.
          out.write("\"\r\n\t\t\t\t\t\t\t\t\talign=\"absmiddle\" />\t\r\n\t\t\t\t\t\t   </td>\r\n\t\t\t\t\t\t\t<td class=\"t-f-comp\" colspan=\"3\" id=\"effectModeTd\" style=\"");
          // Writes display:none; into the style when the s:if test holds, hiding the effect mode
          // cell; otherwise the style stays empty and the cell shows.
          if (_jspx_meth_s_if_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\" >\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_radiogroup_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          // For the buffered case doAfterBody sees the whole body in its BodyContent; returning
          // EVAL_BODY_AGAIN would write the table again.
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the buffer pushed above so out again refers to the enclosing writer; it runs only
        // when a push happened, keeping push and pop paired.
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag is called even when the body was skipped, since the end of the tag is processed
      // in every case.
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Reaching here means the tag finished normally, so the handler can be reused by the next
      // lego:form with the same attribute set.
      _jspx_tagPool_lego_form_onEnter_name_id_focus.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      // Releases the handler through the InstanceManager whether or not it was pooled.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the name-row caption key, as a child of the form tag. Returns
   * true only if the text tag ends with SKIP_PAGE.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      // The parent is the form handler passed in, cast to Tag so the text tag can walk up to its
      // enclosing tags.
      _jspx_th_s_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // The key is looked up in the action's resource bundles by the Struts text tag; a key with
      // no message comes out as printed text rather than an error.
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.name");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Shared s:text pool: every text tag on this page sets only name, so each reuse overwrites
      // the only attribute.
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon that follows the name caption. The same colon key is also used by
   * s_text_4 and s_text_6.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Keeping the colon in a resource key lets each locale choose its own separator character.
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Renders the disabled text field bound to baseLineStudyForm.name. The tag accepts a body, so it
   * runs the full body protocol even though its body is only whitespace.
   */
  private boolean _jspx_meth_lego_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_0 = (TextFieldTag) _jspx_tagPool_lego_textfield_name_disabled.get(TextFieldTag.class);
    boolean _jspx_th_lego_textfield_0_reused = false;
    try {
      _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Disabled is passed as the string "true", as the tag's setters take strings; the name binds
      // the field to the form object's name property.
      _jspx_th_lego_textfield_0.setDisabled("true");
      _jspx_th_lego_textfield_0.setName("baseLineStudyForm.name");
      int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
      if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Same buffered-body handling as the form: push a BodyContent unless the tag asked for
        // direct inclusion.
        if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_textfield_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_textfield_0.doInitBody();
        }
        do {
          // The only body content is a line break and indentation.
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_textfield_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the body buffer only when one was pushed, restoring the page writer for the next
        // tag.
        if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the pool for text fields that set name and disabled.
      _jspx_tagPool_lego_textfield_name_disabled.reuse(_jspx_th_lego_textfield_0);
      _jspx_th_lego_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
    }
    return false;
  }

  /**
   * Renders the caption label of the cyc row with a body made of three text tags: the cyc caption,
   * the cyc.day unit text and a colon. Returns true when any of them or the label itself ends with
   * SKIP_PAGE.
   */
  private boolean _jspx_meth_lego_label_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    LabelTag _jspx_th_lego_label_0 = (LabelTag) _jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_0_reused = false;
    try {
      _jspx_th_lego_label_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // The label sets no attributes; its content comes entirely from its body.
      int _jspx_eval_lego_label_0 = _jspx_th_lego_label_0.doStartTag();
      if (_jspx_eval_lego_label_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_label_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_label_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_label_0.doInitBody();
        }
        do {
          // Whitespace between the three text tags is written into the label body along with their
          // output.
          out.write("\r\n\t\t\t\t\t\t\t\t");
          // Nested text tags get this label handler as their parent, not the form.
          if (_jspx_meth_s_text_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_label_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_label_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_label_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_label_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the label's body buffer when one was pushed, so the remaining row markup goes to
        // the form's writer.
        if (_jspx_eval_lego_label_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Goes back to the plain lego_label pool, shared with the other labels that have a body.
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_0);
      _jspx_th_lego_label_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_0, _jsp_getInstanceManager(), _jspx_th_lego_label_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized cyc caption inside the first label's body.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_label_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_label_0);
      // Resource key for the cyc caption; the message text lives in the resource bundle.
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.cyc");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the cyc.day key after the cyc caption, inside the same label.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_label_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_label_0);
      // Separate key so the unit text can be worded per locale.
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.cyc.day");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon that ends the cyc caption.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_label_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_label_0);
      // Same colon key as the name row, so all captions share one separator.
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Renders the disabled cyc number field, 80 wide, bound to baseLineStudyForm.cyc. It sets no
   * explicit value, unlike the historyHeft field, and runs the body protocol for its whitespace
   * body.
   */
  private boolean _jspx_meth_lego_numberfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    NumberFieldTag _jspx_th_lego_numberfield_0 = (NumberFieldTag) _jspx_tagPool_lego_numberfield_width_name_disabled.get(NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_0_reused = false;
    try {
      _jspx_th_lego_numberfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Width is passed as the string "80" and interpreted by the tag.
      _jspx_th_lego_numberfield_0.setWidth("80");
      // Bound by name only; the shown value comes from whatever the tag resolves for this name.
      _jspx_th_lego_numberfield_0.setName("baseLineStudyForm.cyc");
      _jspx_th_lego_numberfield_0.setDisabled("true");
      int _jspx_eval_lego_numberfield_0 = _jspx_th_lego_numberfield_0.doStartTag();
      if (_jspx_eval_lego_numberfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Buffered body handling identical to the other body tags.
        if (_jspx_eval_lego_numberfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_numberfield_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_numberfield_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_numberfield_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_numberfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_numberfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the pool for number fields setting width, name and disabled.
      _jspx_tagPool_lego_numberfield_width_name_disabled.reuse(_jspx_th_lego_numberfield_0);
      _jspx_th_lego_numberfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_0, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_0_reused);
    }
    return false;
  }

  /**
   * Renders the bodyless label with id cycmask and fixed text "(1-90)" next to the cyc field. The
   * onload script disables the element with this id.
   */
  private boolean _jspx_meth_lego_label_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    LabelTag _jspx_th_lego_label_1 = (LabelTag) _jspx_tagPool_lego_label_value_id_nobody.get(LabelTag.class);
    boolean _jspx_th_lego_label_1_reused = false;
    try {
      _jspx_th_lego_label_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Display text only; no code in this page checks the cyc value against this range.
      _jspx_th_lego_label_1.setValue("(1-90)");
      // The id must stay cycmask to match LegoTag.setDisabled('cycmask',true) in the inline
      // script.
      _jspx_th_lego_label_1.setId("cycmask");
      int _jspx_eval_lego_label_1 = _jspx_th_lego_label_1.doStartTag();
      if (_jspx_th_lego_label_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Shares the value/id pool with the percent label, since both set exactly value and id.
      _jspx_tagPool_lego_label_value_id_nobody.reuse(_jspx_th_lego_label_1);
      _jspx_th_lego_label_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_1, _jsp_getInstanceManager(), _jspx_th_lego_label_1_reused);
    }
    return false;
  }

  /**
   * Renders the historyHeft caption label, whose body is the caption text tag followed by a colon
   * text tag.
   */
  private boolean _jspx_meth_lego_label_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    LabelTag _jspx_th_lego_label_2 = (LabelTag) _jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_2_reused = false;
    try {
      _jspx_th_lego_label_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // With no attributes, the start result alone decides whether the two nested text tags are
      // rendered.
      int _jspx_eval_lego_label_2 = _jspx_th_lego_label_2.doStartTag();
      if (_jspx_eval_lego_label_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_label_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_label_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_label_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          // Caption text first, then the colon, matching the order used by the other captions.
          if (_jspx_meth_s_text_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_label_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_label_2, _jspx_page_context))
            return true;
          // Extra tab in the trailing whitespace is written into the body like the rest.
          out.write("\r\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_label_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_label_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the form's writer after a buffered body.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_label_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_2);
      _jspx_th_lego_label_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_2, _jsp_getInstanceManager(), _jspx_th_lego_label_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized historyHeft caption inside the second caption label.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_label_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_label_2);
      // Resource key for the historyHeft caption.
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.historyHeft");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the historyHeft caption.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_label_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_label_2);
      // Same colon key reused across captions.
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Renders the disabled historyHeft number field with no body. Its displayed value is the
   * expression %{baseLineStudyForm.historyHeft}, evaluated by the tag against the value stack.
   */
  private boolean _jspx_meth_lego_numberfield_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    NumberFieldTag _jspx_th_lego_numberfield_1 = (NumberFieldTag) _jspx_tagPool_lego_numberfield_value_name_disabled_nobody.get(NumberFieldTag.class);
    boolean _jspx_th_lego_numberfield_1_reused = false;
    try {
      _jspx_th_lego_numberfield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_numberfield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Name and value point at the same property: the name is used for the submitted field, the
      // value expression for what is shown.
      _jspx_th_lego_numberfield_1.setName("baseLineStudyForm.historyHeft");
      // The %{...} wrapper marks the string as an expression to evaluate rather than literal text.
      _jspx_th_lego_numberfield_1.setValue("%{baseLineStudyForm.historyHeft}");
      _jspx_th_lego_numberfield_1.setDisabled("true");
      int _jspx_eval_lego_numberfield_1 = _jspx_th_lego_numberfield_1.doStartTag();
      if (_jspx_th_lego_numberfield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the pool for bodyless number fields setting name, value and disabled.
      _jspx_tagPool_lego_numberfield_value_name_disabled_nobody.reuse(_jspx_th_lego_numberfield_1);
      _jspx_th_lego_numberfield_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_numberfield_1, _jsp_getInstanceManager(), _jspx_th_lego_numberfield_1_reused);
    }
    return false;
  }

  /**
   * Renders the bodyless label with fixed text "%" and id historyHeftmask after the historyHeft
   * field, marking the value as a percentage.
   */
  private boolean _jspx_meth_lego_label_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    LabelTag _jspx_th_lego_label_3 = (LabelTag) _jspx_tagPool_lego_label_value_id_nobody.get(LabelTag.class);
    boolean _jspx_th_lego_label_3_reused = false;
    try {
      _jspx_th_lego_label_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_label_3.setValue("%");
      // The id must stay historyHeftmask to match the onload script that disables it.
      _jspx_th_lego_label_3.setId("historyHeftmask");
      int _jspx_eval_lego_label_3 = _jspx_th_lego_label_3.doStartTag();
      if (_jspx_th_lego_label_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label_value_id_nobody.reuse(_jspx_th_lego_label_3);
      _jspx_th_lego_label_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_3, _jsp_getInstanceManager(), _jspx_th_lego_label_3_reused);
    }
    return false;
  }

  /**
   * Writes the localized help message for historyHeft; the caller places its output inside the
   * title attribute of the help icon.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // The key names a help message; whatever the bundle returns becomes the tooltip text.
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.policy.zoneline.historyheft.help");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the help icon image for the historyHeft row into the img src attribute.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // A path inside the application; the Struts url tag builds the final URL from it.
      _jspx_th_s_url_0.setValue("/vsm/policy/resource/skins/images/help_in.gif");
      // includeParams "none" stops the current request's parameters from being appended to the
      // image URL.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the pool shared with s_url_1, which sets the same two attributes.
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Renders the start caption label: one text tag for the caption, then a literal colon character
   * written directly.
   */
  private boolean _jspx_meth_lego_label_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    LabelTag _jspx_th_lego_label_4 = (LabelTag) _jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_4_reused = false;
    try {
      _jspx_th_lego_label_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      int _jspx_eval_lego_label_4 = _jspx_th_lego_label_4.doStartTag();
      if (_jspx_eval_lego_label_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_label_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_label_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_label_4.doInitBody();
        }
        do {
          // The caption comes from the resource bundle, but the colon after it is hard-coded,
          // unlike the name, cyc and historyHeft captions.
          if (_jspx_meth_s_text_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_label_4, _jspx_page_context))
            return true;
          // A single char write instead of a string, since the body text is just ":".
          out.write(':');
          int evalDoAfterBody = _jspx_th_lego_label_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_label_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Pops the buffered body so the form writer receives the next cell.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_label_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_4);
      _jspx_th_lego_label_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_4, _jsp_getInstanceManager(), _jspx_th_lego_label_4_reused);
    }
    return false;
  }

  /**
   * Writes the localized start caption inside the start label.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_label_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_label_4);
      // Resource key for the start caption; the start date field uses a related key with an alert
      // suffix for its blank text.
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.start");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Renders the disabled start mode radio group. Its options come from the list named
   * startTimeList, each option's value from the key property and its text from the label property;
   * the option matching baseLineStudyForm.startMode is selected.
   */
  private boolean _jspx_meth_lego_radiogroup_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    RadioGroupTag _jspx_th_lego_radiogroup_0 = (RadioGroupTag) _jspx_tagPool_lego_radiogroup_value_tableLayout_onclick_name_listValue_listKey_list_id_disabled_nobody.get(RadioGroupTag.class);
    boolean _jspx_th_lego_radiogroup_0_reused = false;
    try {
      _jspx_th_lego_radiogroup_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_radiogroup_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Id startMode is the element id in the page; the submitted name is set separately below.
      _jspx_th_lego_radiogroup_0.setId("startMode");
      // Expression evaluated by the tag to pick the checked option, so it should yield one of the
      // list's key values.
      _jspx_th_lego_radiogroup_0.setValue("%{baseLineStudyForm.startMode}");
      _jspx_th_lego_radiogroup_0.setListValue("label");
      // tableLayout "false" lays the options out without a table so they fit in the left-floated
      // div.
      _jspx_th_lego_radiogroup_0.setTableLayout("false");
      // Named list resolved by the tag from the value stack; it is not built in this class.
      _jspx_th_lego_radiogroup_0.setList("startTimeList");
      _jspx_th_lego_radiogroup_0.setListKey("key");
      // The onclick script is passed through as given; the group is disabled, so the user cannot
      // fire it from this view.
      _jspx_th_lego_radiogroup_0.setOnclick("initTimeMode();");
      _jspx_th_lego_radiogroup_0.setDisabled("true");
      _jspx_th_lego_radiogroup_0.setName("baseLineStudyForm.startMode");
      int _jspx_eval_lego_radiogroup_0 = _jspx_th_lego_radiogroup_0.doStartTag();
      if (_jspx_th_lego_radiogroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the radiogroup pool with onclick, shared with the stop mode group.
      _jspx_tagPool_lego_radiogroup_value_tableLayout_onclick_name_listValue_listKey_list_id_disabled_nobody.reuse(_jspx_th_lego_radiogroup_0);
      _jspx_th_lego_radiogroup_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_radiogroup_0, _jsp_getInstanceManager(), _jspx_th_lego_radiogroup_0_reused);
    }
    return false;
  }

  /**
   * Renders the disabled start date field bound to baseLineStudyForm.newStartTime, with date and
   * time shown in the format yyyy-MM-dd HH:mm:ss.
   */
  private boolean _jspx_meth_lego_datefield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    DateFieldTag _jspx_th_lego_datefield_0 = (DateFieldTag) _jspx_tagPool_lego_datefield_validator_readonly_name_id_hasTime_disabled_dateFormat_blankText_nobody.get(DateFieldTag.class);
    boolean _jspx_th_lego_datefield_0_reused = false;
    try {
      _jspx_th_lego_datefield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_datefield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_datefield_0.setId("newStartTime");
      _jspx_th_lego_datefield_0.setName("baseLineStudyForm.newStartTime");
      _jspx_th_lego_datefield_0.setDisabled("true");
      // Readonly is "false" but disabled is "true", so the field still cannot be edited here.
      _jspx_th_lego_datefield_0.setReadonly("false");
      // Names a client-side validator function by string; it is not defined in this page's inline
      // script.
      _jspx_th_lego_datefield_0.setValidator("validateStartDate");
      // Pattern letters follow the Java date format convention: four-digit year, month, day,
      // 24-hour hour, minutes, seconds, for example 2000-01-31 13:05:09.
      _jspx_th_lego_datefield_0.setDateFormat("yyyy-MM-dd HH:mm:ss");
      // Placeholder text is an expression calling getText on a resource key, so it is localized
      // when the tag evaluates it.
      _jspx_th_lego_datefield_0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.start.alert')}");
      // hasTime "true" makes the field carry the time part as well as the date, matching the
      // format above.
      _jspx_th_lego_datefield_0.setHasTime("true");
      int _jspx_eval_lego_datefield_0 = _jspx_th_lego_datefield_0.doStartTag();
      if (_jspx_th_lego_datefield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the datefield pool that does not set required; the end date field uses a
      // different pool because it also sets required.
      _jspx_tagPool_lego_datefield_validator_readonly_name_id_hasTime_disabled_dateFormat_blankText_nobody.reuse(_jspx_th_lego_datefield_0);
      _jspx_th_lego_datefield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_datefield_0, _jsp_getInstanceManager(), _jspx_th_lego_datefield_0_reused);
    }
    return false;
  }

  /**
   * Renders the end caption label: one text tag for the caption followed by a literal colon.
   */
  private boolean _jspx_meth_lego_label_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    LabelTag _jspx_th_lego_label_5 = (LabelTag) _jspx_tagPool_lego_label.get(LabelTag.class);
    boolean _jspx_th_lego_label_5_reused = false;
    try {
      _jspx_th_lego_label_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_label_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      int _jspx_eval_lego_label_5 = _jspx_th_lego_label_5.doStartTag();
      if (_jspx_eval_lego_label_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_label_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_label_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_label_5.doInitBody();
        }
        do {
          // Same structure as the start caption label, with the end key in the nested text tag.
          if (_jspx_meth_s_text_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_label_5, _jspx_page_context))
            return true;
          // Colon written directly, as in the start label.
          out.write(':');
          int evalDoAfterBody = _jspx_th_lego_label_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_label_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the form writer after a buffered body.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_label_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_label.reuse(_jspx_th_lego_label_5);
      _jspx_th_lego_label_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_label_5, _jsp_getInstanceManager(), _jspx_th_lego_label_5_reused);
    }
    return false;
  }

  /**
   * Writes the localized end caption inside the end label.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_label_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_label_5);
      // Resource key for the end caption.
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.end");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Renders the disabled stop mode radio group from the endTimeList options, keyed and labelled
   * the same way as the start group, with the option matching baseLineStudyForm.stopMode selected.
   */
  private boolean _jspx_meth_lego_radiogroup_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    RadioGroupTag _jspx_th_lego_radiogroup_1 = (RadioGroupTag) _jspx_tagPool_lego_radiogroup_value_tableLayout_onclick_name_listValue_listKey_list_id_disabled_nobody.get(RadioGroupTag.class);
    boolean _jspx_th_lego_radiogroup_1_reused = false;
    try {
      _jspx_th_lego_radiogroup_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_radiogroup_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Id stopMode; name is set to baseLineStudyForm.stopMode below.
      _jspx_th_lego_radiogroup_1.setId("stopMode");
      // Expression for the selected option; it should evaluate to one of the endTimeList keys.
      _jspx_th_lego_radiogroup_1.setValue("%{baseLineStudyForm.stopMode}");
      _jspx_th_lego_radiogroup_1.setListValue("label");
      _jspx_th_lego_radiogroup_1.setTableLayout("false");
      // Options list resolved by the tag by name from the value stack.
      _jspx_th_lego_radiogroup_1.setList("endTimeList");
      _jspx_th_lego_radiogroup_1.setListKey("key");
      // Same onclick string as the start group, so both mode groups call one shared script
      // function.
      _jspx_th_lego_radiogroup_1.setOnclick("initTimeMode();");
      _jspx_th_lego_radiogroup_1.setDisabled("true");
      _jspx_th_lego_radiogroup_1.setName("baseLineStudyForm.stopMode");
      int _jspx_eval_lego_radiogroup_1 = _jspx_th_lego_radiogroup_1.doStartTag();
      if (_jspx_th_lego_radiogroup_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Shares the pool with the start mode group since both set the same attributes.
      _jspx_tagPool_lego_radiogroup_value_tableLayout_onclick_name_listValue_listKey_list_id_disabled_nobody.reuse(_jspx_th_lego_radiogroup_1);
      _jspx_th_lego_radiogroup_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_radiogroup_1, _jsp_getInstanceManager(), _jspx_th_lego_radiogroup_1_reused);
    }
    return false;
  }

  /**
   * Renders the disabled end date field bound to baseLineStudyForm.newEndTime, with the same
   * format and time handling as the start date field, marked as not required.
   */
  private boolean _jspx_meth_lego_datefield_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    DateFieldTag _jspx_th_lego_datefield_1 = (DateFieldTag) _jspx_tagPool_lego_datefield_validator_required_readonly_name_id_hasTime_disabled_dateFormat_blankText_nobody.get(DateFieldTag.class);
    boolean _jspx_th_lego_datefield_1_reused = false;
    try {
      _jspx_th_lego_datefield_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_datefield_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_datefield_1.setId("newEndTime");
      _jspx_th_lego_datefield_1.setName("baseLineStudyForm.newEndTime");
      // Required "false" is the one attribute the start date field does not set, which is why this
      // handler comes from its own pool.
      _jspx_th_lego_datefield_1.setRequired("false");
      _jspx_th_lego_datefield_1.setDisabled("true");
      _jspx_th_lego_datefield_1.setReadonly("false");
      // Another client-side validator named by string, separate from the start field's.
      _jspx_th_lego_datefield_1.setValidator("validateEndDate");
      _jspx_th_lego_datefield_1.setDateFormat("yyyy-MM-dd HH:mm:ss");
      // Localized placeholder built with getText on the end alert key.
      _jspx_th_lego_datefield_1.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.end.alert')}");
      _jspx_th_lego_datefield_1.setHasTime("true");
      int _jspx_eval_lego_datefield_1 = _jspx_th_lego_datefield_1.doStartTag();
      if (_jspx_th_lego_datefield_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the datefield pool whose attribute set includes required.
      _jspx_tagPool_lego_datefield_validator_required_readonly_name_id_hasTime_disabled_dateFormat_blankText_nobody.reuse(_jspx_th_lego_datefield_1);
      _jspx_th_lego_datefield_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_datefield_1, _jsp_getInstanceManager(), _jspx_th_lego_datefield_1_reused);
    }
    return false;
  }

  /**
   * Renders the disabled autoInure checkbox bound to baseLineStudyForm.autoInure, with a localized
   * label. Its value also drives whether the effect mode cell is hidden, through the s:if test.
   */
  private boolean _jspx_meth_lego_checkbox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    ExtCheckboxTag _jspx_th_lego_checkbox_0 = (ExtCheckboxTag) _jspx_tagPool_lego_checkbox_name_label_id_disabled_nobody.get(ExtCheckboxTag.class);
    boolean _jspx_th_lego_checkbox_0_reused = false;
    try {
      _jspx_th_lego_checkbox_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_checkbox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // The label is an expression calling getText, so the visible text is localized at render
      // time.
      _jspx_th_lego_checkbox_0.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.autoInure')}");
      _jspx_th_lego_checkbox_0.setName("baseLineStudyForm.autoInure");
      // The element id autoInure; the s:if test reads the same form property on the server side.
      _jspx_th_lego_checkbox_0.setId("autoInure");
      _jspx_th_lego_checkbox_0.setDisabled("true");
      int _jspx_eval_lego_checkbox_0 = _jspx_th_lego_checkbox_0.doStartTag();
      if (_jspx_th_lego_checkbox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the checkbox pool for name, label, id and disabled.
      _jspx_tagPool_lego_checkbox_name_label_id_disabled_nobody.reuse(_jspx_th_lego_checkbox_0);
      _jspx_th_lego_checkbox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_checkbox_0, _jsp_getInstanceManager(), _jspx_th_lego_checkbox_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized autoInure help message; the caller places it inside the title attribute
   * of the second help icon.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Help message key for the autoInure row.
      _jspx_th_s_text_10.setName("com.hs.vsm.secservice.ddos.policy.zoneline.autoinure.help");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the same help icon image for the autoInure row, with request parameters left
   * out.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Same image path as s_url_0, so both help icons look the same.
      _jspx_th_s_url_1.setValue("/vsm/policy/resource/skins/images/help_in.gif");
      // No request parameters are added to the image URL.
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Writes display:none; into the style of the effect mode cell when the test holds. For example,
   * with no form object the first operand is true and the cell is hidden; with a form whose
   * autoInure is true both operands are false, the tag skips its body, nothing is written and the
   * cell shows.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // The test is an OGNL expression; the null check comes first so the autoInure property is
      // not read from a missing form object.
      _jspx_th_s_if_0.setTest("baseLineStudyForm == null || baseLineStudyForm.autoInure == false ");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      // The Struts if tag returns SKIP_BODY when the test is false, so nothing is added to the
      // style attribute.
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          // Written inside the style attribute that the form method left open, so it must stay a
          // valid CSS declaration ending in a semicolon.
          out.write("display:none;");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Pops the buffer when one was pushed so the closing quote of the style attribute goes
          // to the form writer.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the s:if pool for tags that set only test.
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Renders the disabled effect mode radio group in the effectModeTd cell, with options from
   * effectModeList and the option matching baseLineStudyForm.effectMode selected.
   */
  private boolean _jspx_meth_lego_radiogroup_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    RadioGroupTag _jspx_th_lego_radiogroup_2 = (RadioGroupTag) _jspx_tagPool_lego_radiogroup_value_tableLayout_name_listValue_listKey_list_id_disabled_nobody.get(RadioGroupTag.class);
    boolean _jspx_th_lego_radiogroup_2_reused = false;
    try {
      _jspx_th_lego_radiogroup_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_radiogroup_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // The element id is confirmType while the bound property is effectMode; client scripts must
      // use the id, not the property name.
      _jspx_th_lego_radiogroup_2.setId("confirmType");
      // Expression that picks the checked option from the effectModeList keys.
      _jspx_th_lego_radiogroup_2.setValue("%{baseLineStudyForm.effectMode}");
      _jspx_th_lego_radiogroup_2.setListValue("label");
      _jspx_th_lego_radiogroup_2.setTableLayout("false");
      // Options resolved by name from the value stack.
      _jspx_th_lego_radiogroup_2.setList("effectModeList");
      _jspx_th_lego_radiogroup_2.setListKey("key");
      // No onclick is set for this group, which is why it uses a different pool from the two mode
      // groups.
      _jspx_th_lego_radiogroup_2.setDisabled("true");
      _jspx_th_lego_radiogroup_2.setName("baseLineStudyForm.effectMode");
      int _jspx_eval_lego_radiogroup_2 = _jspx_th_lego_radiogroup_2.doStartTag();
      if (_jspx_th_lego_radiogroup_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the radiogroup pool without onclick.
      _jspx_tagPool_lego_radiogroup_value_tableLayout_name_listValue_listKey_list_id_disabled_nobody.reuse(_jspx_th_lego_radiogroup_2);
      _jspx_th_lego_radiogroup_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_radiogroup_2, _jsp_getInstanceManager(), _jspx_th_lego_radiogroup_2_reused);
    }
    return false;
  }

  /**
   * Renders the top-level button area after the form, with the close button in its body. Returns
   * true when the button or the area itself ends with SKIP_PAGE.
   */
  private boolean _jspx_meth_lego_buttonArea_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    ButtonAreaTag _jspx_th_lego_buttonArea_0 = (ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      // Null parent because the area is not nested in the form or any other custom tag.
      _jspx_th_lego_buttonArea_0.setParent(null);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Same buffered-body handling as the form and labels.
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_buttonArea_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          // The button gets the area handler as its parent.
          if (_jspx_meth_lego_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the page writer so the closing body and html markup is written to the page.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the button area pool, which serves attribute-less areas.
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Renders the close button inside the button area, with a localized caption and an onclick that
   * closes the current window.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_0 = (ButtonTag) _jspx_tagPool_lego_button_value_onclick_nobody.get(ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      // The caption is an expression calling getText on a shared button key, so its text comes
      // from the resource bundle.
      _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.close')}");
      // Client script run on click; LegoTag.getSelfWindow() selects the window to close.
      _jspx_th_lego_button_0.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the button pool for tags that set value and onclick.
      _jspx_tagPool_lego_button_value_onclick_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }
}
