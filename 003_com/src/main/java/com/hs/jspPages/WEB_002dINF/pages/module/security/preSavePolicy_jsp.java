/*
 * Renders an HTML dialog for editing password length and complexity, password lifetime, session
 * timeout and login lock settings, together with the browser script that posts them back.
 * _jspService writes the head, script and styles, then hands the body to private helpers, one per
 * tag, nested as the page nests its tags: window, form, three field sets and three hidden fields,
 * then a button area with two buttons. Tag handlers come from pools created in _jspInit and
 * released in _jspDestroy. A true result from any helper means the page must stop, and each caller
 * passes it straight up.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.security;

import javax.servlet.ServletException;

/**
 * Servlet for the page. One instance serves concurrent requests, so the fields hold only state
 * that does not depend on a request: the tag pools and the lazily built services. Everything tied
 * to one request lives in locals of _jspService and reaches each helper as its PageContext
 * argument.
 */
public final class preSavePolicy_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Static factory shared by every instance. _jspService borrows and returns its page context
   * through it, and _jsp_getExpressionFactory reaches the application context through it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Map from an included file path to a Long recorded for it. getDependants returns it as-is, and
   * it is filled once in the static block and not changed afterwards.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Initial capacity 1 matches the single entry, the common header include.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1520407224188L));
  }

  /**
   * Handler pools, one per tag and attribute combination, as spelled out in each field name. Tags
   * in this page share a pool only when they set exactly the same attributes. A new attribute on a
   * tag therefore means a new pool field, plus its creation in _jspInit and its release in
   * _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_nobody_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_form_id_action_name_focus_onEnter;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_fieldSet_text_id;
  /**
   * Used by the length combo box only. The complexity box also sets oncmbselect, so it draws from
   * the separate pool on the next line even though both hold ComboBoxTag handlers.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_comboBox_valueField_id_cssStyle_cssClass_displayField_value_simpleData_name_readonly_combValue_combName;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_comboBox_valueField_id_oncmbselect_cssStyle_cssClass_displayField_value_simpleData_name_readonly_combValue_combName;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_checkbox_label_id_name_onkeydown_onclick;
  /**
   * First of three NumberFieldTag pools. This one serves the lifetime field, whose helper runs the
   * body loop. The nobody pool serves the session time, error count and interval fields, which
   * skip the loop. The width pool serves the lock time field, which also sets a width.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_numberField_required_positive_numErrText_name_minValue_maxValue_id_maxlength;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_numberField_nobody_required_positive_numErrText_name_minValue_maxValue_id_maxlength;
  /**
   * Two pools for body-less checkboxes. The plain one is for intercurrentLogin, which has no
   * handlers; the next is for logCtrl, which wires onclick and onkeydown. The lifetime box
   * passCtrl has a body and uses the pool declared further up.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_checkbox_nobody_label_id_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_checkbox_nobody_label_id_name_onkeydown_onclick;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_radioGroup_value_list_listValue_listKey_id_name_onclick;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_numberField_width_required_positive_numErrText_name_minValue_maxValue_id_maxlength;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_buttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_sx_button_value_id_onclick;

  /**
   * Both fields are built on first use. They are volatile so that the double-checked locking in
   * their getters publishes a fully built object to other threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Reports the dependency map from the static block, which lets the JSP runtime tell whether the
   * included header has changed since the map was recorded.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the EL expression factory of this web application, fetching it once. The
   * unsynchronized null test keeps later calls lock-free. The second test inside the lock stops
   * two threads that both saw null from each doing the lookup.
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
   * Same double-checked pattern for the instance manager. Every helper passes it to releaseTag in
   * its finally block so that discarded tag handlers can be destroyed through it.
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
   * Creates every tag pool from the servlet config. It must run before the first request, because
   * each helper dereferences its pool field with no null check; HttpJspBase calls it during
   * servlet initialization.
   */
  public void _jspInit() {
    _jspx_tagPool_sx_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_nobody_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_form_id_action_name_focus_onEnter = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_fieldSet_text_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_comboBox_valueField_id_cssStyle_cssClass_displayField_value_simpleData_name_readonly_combValue_combName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_comboBox_valueField_id_oncmbselect_cssStyle_cssClass_displayField_value_simpleData_name_readonly_combValue_combName = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_checkbox_label_id_name_onkeydown_onclick = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_numberField_required_positive_numErrText_name_minValue_maxValue_id_maxlength = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_numberField_nobody_required_positive_numErrText_name_minValue_maxValue_id_maxlength = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_checkbox_nobody_label_id_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_checkbox_nobody_label_id_name_onkeydown_onclick = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_radioGroup_value_list_listValue_listKey_id_name_onclick = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_numberField_width_required_positive_numErrText_name_minValue_maxValue_id_maxlength = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_sx_button_value_id_onclick = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool created in _jspInit, one call per field in the same order. A pool left out
   * here would not have its handlers released when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_sx_head_nobody.release();
    _jspx_tagPool_c_nobody_text_name.release();
    _jspx_tagPool_sx_window.release();
    _jspx_tagPool_sx_form_id_action_name_focus_onEnter.release();
    _jspx_tagPool_sx_fieldSet_text_id.release();
    _jspx_tagPool_sx_comboBox_valueField_id_cssStyle_cssClass_displayField_value_simpleData_name_readonly_combValue_combName.release();
    _jspx_tagPool_sx_comboBox_valueField_id_oncmbselect_cssStyle_cssClass_displayField_value_simpleData_name_readonly_combValue_combName.release();
    _jspx_tagPool_sx_checkbox_label_id_name_onkeydown_onclick.release();
    _jspx_tagPool_sx_numberField_required_positive_numErrText_name_minValue_maxValue_id_maxlength.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_sx_numberField_nobody_required_positive_numErrText_name_minValue_maxValue_id_maxlength.release();
    _jspx_tagPool_sx_checkbox_nobody_label_id_name.release();
    _jspx_tagPool_sx_checkbox_nobody_label_id_name_onkeydown_onclick.release();
    _jspx_tagPool_sx_radioGroup_value_list_listValue_listKey_id_name_onclick.release();
    _jspx_tagPool_sx_numberField_width_required_positive_numErrText_name_minValue_maxValue_id_maxlength.release();
    _jspx_tagPool_s_hidden_name_id.release();
    _jspx_tagPool_sx_buttonArea.release();
    _jspx_tagPool_sx_button_value_id_onclick.release();
  }

  /**
   * Handles one request. It sets the content type, obtains a page context, writes the head with
   * its script and styles, then renders the body through _jspx_meth_sx_window_0. A true result
   * from any helper ends the method early with no further output, as SKIP_PAGE requires. Errors
   * thrown anywhere below are caught at the end and routed to the page context, which is released
   * on every path.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    // Stays null: the page context is requested with needsSession set to false, so no session is
    // created or looked up here.
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // Copies kept outside the try so the catch block can still reach the writer and page context.
    // They are still null if the failure came before they were set.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Must come before the writer is obtained from the response, or the UTF-8 charset would not
      // apply to the output.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, no session, an 8192-byte output buffer and autoflush on.
      // With autoflush, the buffer is sent to the client whenever it fills instead of raising an
      // overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n\r\n<html>\r\n<head>\r\n");
      // Writes whatever SwebHeadTag emits into the head. A true result means the tag ended the
      // page, so nothing else may be written.
      if (_jspx_meth_sx_head_0(_jspx_page_context))
        return;
      // Opens the inline script. The next helper writes the lego.lab.com.info text between the
      // quotes, so MSG_INFO holds that text as a JavaScript string.
      out.write("\r\n\t<script type=\"text/javascript\">\r\n\t\tvar MSG_INFO = \"");
      if (_jspx_meth_c_text_0(_jspx_page_context))
        return;
      // Script, part one. save() validates the form with LegoTag.validFormResult and copies the
      // chosen length and complexity combo values into the passLenVal and passComplexVal hidden
      // fields when they are non-empty. It returns false if validation produced a message;
      // otherwise it posts the form by Ajax to /cbb/admin/savePolicy.do under WEB_ROOT_ABS_PATH.
      // The form's own action is empty, so this request is the one that saves. A combo with no
      // choice leaves its hidden field at the value it was rendered with.
      out.write("\";\r\n\t\tfunction save()\r\n\t\t{\r\n\t\t\tvar form = document.getElementById(\"policyForm\");\r\n\t\t\tvar retMessage = LegoTag.validFormResult(form, true, true);\r\n\t\t\tvar editurl= WEB_ROOT_ABS_PATH + \"/cbb/admin/savePolicy.do\";\r\n\t\t\tvar len=LegoTag.getCombValue('cmbLenResult');\r\n\t\t\tvar compl=LegoTag.getCombValue('cmbComResult');\r\n\t\t\tif(len!=\"\")\r\n\t\t\t{\r\n\t\t\t\tdocument.getElementById(\"passLenVal\").value=len;\r\n\t\t\t}\r\n\t\t\tif(compl!=\"\")\r\n\t\t\t{\r\n\t\t\t\tdocument.getElementById(\"passComplexVal\").value=compl;\r\n\t\t\t}\t\r\n\t\t\tif (retMessage) {\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n\t\t\tLegoTag.Msg.wait();\r\n\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\turl : editurl,\r\n\t\t\t\tform : form,\r\n\t\t\t\tsuccess : function(action) \r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.Msg.succeed(\"");
      // Fills the argument of LegoTag.Msg.succeed with the lego.lab.msg.usr.savepolyc.do text,
      // which is shown after a successful save.
      if (_jspx_meth_c_text_1(_jspx_page_context))
        return;
      // The callback passed to succeed points the parent frame funcFrm at passPolicy.do and closes
      // this window. qiehuan() then enables or greys the lock settings according to the logCtrl
      // checkbox. When checked, it enables passLockTime, passInterTime, passErrNum and the
      // passType radios and colours rows lockContent1 to lockContent3 dark (the loop runs i = 1,
      // 2, 3). It then calls passLockTypeClick. That call must come last, because it may disable
      // passLockTime again when the radio choice is "1".
      out.write("\",function(){\r\n\t\t\t\t\tparent.funcFrm.location=WEB_ROOT_ABS_PATH + \"/cbb/admin/passPolicy.do\";\r\n\t\t\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t\t\t});\r\n\t\t\t\t}\r\n\t\t\t});\r\n\t\t}\r\n\t\tfunction qiehuan()\r\n\t\t{\r\n\t\t\tif(LegoTag.getChecked(\"logCtrl\"))\r\n\t\t\t{\r\n\t\t\t \tLegoTag.setDisableds(['passLockTime'], false);\r\n\t\t\t \tLegoTag.setDisableds(['passInterTime'], false);\r\n\t\t\t \tLegoTag.setDisableds(['passErrNum'], false);\r\n\t\t\t \tLegoTag.setDisabled(\"passType\", false);\r\n\t\t\t \tLegoTag.setDisabled(\"passLockTime_td\", false);\r\n\t\t\t \tExt.get(\"passLockTime_td\").setStyle(\"color\", \"#464646\");\r\n\t\t\t \tfor(var i = 1; i<4 ; i++){\r\n\t\t\t \tExt.get(\"lockContent\"+i).setStyle(\"color\",\"#464646\");\r\n\t\t\t \t}\r\n\t\t\t \tExt.get(\"passErrNum_label\").setStyle(\"color\",\"#464646\");\r\n\t\t\t \tExt.get(\"passLockTime_label\").setStyle(\"color\",\"#464646\");\t\r\n\t\t\t \tExt.get(\"passLockType_label\").setStyle(\"color\",\"#464646\");\r\n\t\t\t \tpassLockTypeClick();\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t \tLegoTag.setDisableds(['passLockTime'], true);\r\n\t\t\t \tLegoTag.setDisableds(['passInterTime'], true);\r\n\t\t\t \tLegoTag.setDisableds(['passErrNum'], true);\t\r\n");
      // When logCtrl is unchecked, the same fields are disabled and greyed. setTipsCorrespond()
      // hides the special-character tip row and shows it again only when the comb_cmbComResult
      // element holds "3" or "4"; if that element is absent it does nothing. window.onload runs
      // qiehuan, passuselife and setTipsCorrespond so the enabled state and the tip match the
      // values the page was rendered with. passLockTypeClick() starts here by reading the checked
      // passType value.
      out.write("\t\t\t \tLegoTag.setDisabled(\"passType\", true);\r\n\t\t\t \tLegoTag.setDisabled(\"passLockTime_td\", true);\r\n\t\t\t \tExt.get(\"passLockTime_td\").setStyle(\"color\", \"gray\");\r\n\t\t\t \tfor(var i = 1; i<4 ; i++){\r\n\t\t\t \tExt.get(\"lockContent\"+i).setStyle(\"color\",\"gray\");\r\n\t\t\t \t}\r\n\t\t\t \tExt.get(\"passErrNum_label\").setStyle(\"color\",\"gray\");\r\n\t\t\t \tExt.get(\"passLockTime_label\").setStyle(\"color\",\"gray\");\r\n\t\t\t \tExt.get(\"passLockType_label\").setStyle(\"color\",\"gray\");\r\n\t\t\t}\r\n\t\t}\r\n\t\tfunction setTipsCorrespond(){\r\n\t\t var obj = document.getElementById(\"comb_cmbComResult\");\r\n\t\t if(!obj){\r\n\t\t  return;\r\n\t\t }\r\n\t\t  document.getElementById(\"specharacterTips\").style.display = \"none\";\r\n\t\t  if(obj.value==\"3\" || obj.value==\"4\"){\r\n\t\t    document.getElementById(\"specharacterTips\").style.display = \"\";\r\n\t\t  }\r\n\t\t}\r\n\t\twindow.onload=function()\r\n\t\t{\r\n\t\t\tqiehuan();\r\n\t\t\tpassuselife();\r\n\t\t\tsetTipsCorrespond();\r\n\t\t}\r\n\t\tfunction passLockTypeClick()\r\n\t\t{\r\n\t\t\tvar checked = LegoTag.getRdiCheckedValue(\"passType\").value;\r\n\t\t\tif (checked === \"1\")\r\n\t\t\t{\r\n\t\t\t\tLegoTag.setDisabled(\"passLockTime\", true);\r\n");
      // In passLockTypeClick, value "1" disables passLockTime, sets the passLockType hidden field
      // to "1" and greys the lock time cell. Any other value enables the field, sets the hidden
      // field to "2" and darkens the cell. passuselife() enables usefulLife and darkens its row
      // and label when passCtrl is checked, and disables and greys them otherwise. The field set
      // wrapper styles follow.
      out.write("\t\t\t\tdocument.getElementById(\"passLockType\").value=\"1\";\r\n\t\t\t\tExt.get(\"passLockTime_td\").setStyle(\"color\",\"gray\");\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\tLegoTag.setDisabled(\"passLockTime\", false);\r\n\t\t\t\tdocument.getElementById(\"passLockType\").value=\"2\";\r\n\t\t\t\tExt.get(\"passLockTime_td\").setStyle(\"color\",\"#464646\");\r\n\t\t\t}\r\n\t\t}\r\n\t\tfunction passuselife()\r\n\t\t{\r\n\t\t\tif(LegoTag.getChecked(\"passCtrl\"))\r\n\t\t\t{\r\n\t\t\t \tLegoTag.setDisableds(['usefulLife'], false);\r\n\t\t\t \tExt.get(\"usefulLife_tr\").setStyle(\"color\", \"#464646\");\r\n\t\t\t \tExt.get(\"usefulLife_label\").setStyle(\"color\", \"#464646\");\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t \tLegoTag.setDisableds(['usefulLife'], true);\r\n\t\t\t \tExt.get(\"usefulLife_tr\").setStyle(\"color\", \"gray\");\r\n\t\t\t \tExt.get(\"usefulLife_label\").setStyle(\"color\", \"gray\");\r\n\t\t\t}\r\n\t\t}\r\n\t</script>\r\n<style>\r\n.x-fieldset-wrap{\r\n background: #fff;\r\n border: 0;\r\n padding:3px 18px;\r\n  *padding:2px 18px;\r\n}\r\n.x-fieldset-wrap .x-fieldset{\r\n border:1px solid #bcbcc2;\r\n -moz-border-radius:5px; \r\n}\r\n.x-fieldset-wrap .x-fieldset .x-fieldset-header{\r\n margin-left:3px;\r\n");
      // Closes the head and opens the body. All visible content is written by the window tag
      // inside it.
      out.write(" font-size: 13px;\r\n}\r\n</style>\r\n</head>\r\n<body id=\"body1\">\r\n");
      // Renders the dialog window with its form and buttons. On true, the closing body and html
      // tags are not written.
      if (_jspx_meth_sx_window_0(_jspx_page_context))
        return;
      out.write("\r\n</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is a deliberate stop by a tag, so it is swallowed without any error
      // handling. Every other Throwable, checked or not, falls through to the recovery below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Runs only when a buffer exists. If part of the response has already reached the client,
        // the rest of the buffer is flushed, since it can no longer be withdrawn. Otherwise the
        // partial page is cleared so the error output starts clean. An IOException here is ignored
        // so that the original failure is the one reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the Throwable goes to handlePageException. No error page was passed
        // to getPageContext, so the failure leaves this method as an exception. Without a page
        // context, because getPageContext itself failed, it is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context and
      // its writer always go back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the body-less head tag. The same steps repeat in every helper below: take a handler from
   * its pool, set the page context, parent and attributes, and call doStartTag and doEndTag. The
   * helper returns true on SKIP_PAGE and otherwise puts the handler back in the pool.
   */
  private boolean _jspx_meth_sx_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_sx_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_sx_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Becomes true only once the handler is back in the pool. The finally block reads it to decide
    // whether the handler still has to be disposed of.
    boolean _jspx_th_sx_head_0_reused = false;
    try {
      _jspx_th_sx_head_0.setPageContext(_jspx_page_context);
      _jspx_th_sx_head_0.setParent(null);
      // The start result is not checked because this tag has no body in the page; only the end
      // result matters.
      int _jspx_eval_sx_head_0 = _jspx_th_sx_head_0.doStartTag();
      // SKIP_PAGE returns before reuse, so the flag stays false and the finally block discards the
      // handler instead of pooling it.
      if (_jspx_th_sx_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Hands the handler back for the next use of this tag with the same attribute set. The flag
      // set next tells the finally block that the pool owns it again.
      _jspx_tagPool_sx_head_nobody.reuse(_jspx_th_sx_head_0);
      _jspx_th_sx_head_0_reused = true;
    } finally {
      // If the flag is still false, after SKIP_PAGE or an exception, releaseTag releases the
      // handler and destroys it through the instance manager. If the flag is true, the call leaves
      // the handler alone.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_head_0, _jsp_getInstanceManager(), _jspx_th_sx_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the lego.lab.com.info text inside the MSG_INFO string literal. It has no enclosing tag,
   * so its parent is null.
   */
  private boolean _jspx_meth_c_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_0_reused = false;
    try {
      _jspx_th_c_text_0.setPageContext(_jspx_page_context);
      _jspx_th_c_text_0.setParent(null);
      _jspx_th_c_text_0.setName("lego.lab.com.info");
      int _jspx_eval_c_text_0 = _jspx_th_c_text_0.doStartTag();
      if (_jspx_th_c_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_0);
      _jspx_th_c_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_0, _jsp_getInstanceManager(), _jspx_th_c_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the lego.lab.msg.usr.savepolyc.do text into the success message call in save(). It has
   * the same structure as _jspx_meth_c_text_0 and shares its pool.
   */
  private boolean _jspx_meth_c_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_1_reused = false;
    try {
      _jspx_th_c_text_1.setPageContext(_jspx_page_context);
      _jspx_th_c_text_1.setParent(null);
      _jspx_th_c_text_1.setName("lego.lab.msg.usr.savepolyc.do");
      int _jspx_eval_c_text_1 = _jspx_th_c_text_1.doStartTag();
      if (_jspx_th_c_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_1);
      _jspx_th_c_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_1, _jsp_getInstanceManager(), _jspx_th_c_text_1_reused);
    }
    return false;
  }

  /**
   * Renders WindowTag, the outermost tag, whose body holds the form and then the button area. The
   * window is passed as parent to both so they can find it through getParent. Unlike the body-less
   * helpers, this one runs the full body protocol.
   */
  private boolean _jspx_meth_sx_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_sx_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_sx_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_sx_window_0_reused = false;
    try {
      _jspx_th_sx_window_0.setPageContext(_jspx_page_context);
      _jspx_th_sx_window_0.setParent(null);
      int _jspx_eval_sx_window_0 = _jspx_th_sx_window_0.doStartTag();
      // SKIP_BODY leaves out the form and the buttons entirely, and EVAL_BODY_INCLUDE writes the
      // body straight into the current writer. Any other start result needs startBufferedBody,
      // which pushes a BodyContent and gives it to the tag, so the body is captured for the tag
      // instead of going to the page.
      if (_jspx_eval_sx_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sx_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sx_window_0);
        }
        // The body is written once per pass. The tag may ask for another pass by returning
        // EVAL_BODY_AGAIN from doAfterBody; any other value ends the loop.
        do {
          out.write("\r\n\t");
          // A true result from a nested helper returns at once and skips the rest of this method.
          // The finally block still disposes of this handler because its flag is still false.
          if (_jspx_meth_sx_form_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\r\n\t");
          if (_jspx_meth_sx_buttonArea_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_window_0, _jspx_page_context))
            return true;
          out.write("\r\n");
          int evalDoAfterBody = _jspx_th_sx_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Undoes the earlier push, so out points at the enclosing writer again before doEndTag
        // runs.
        if (_jspx_eval_sx_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sx_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_window.reuse(_jspx_th_sx_window_0);
      _jspx_th_sx_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_window_0, _jsp_getInstanceManager(), _jspx_th_sx_window_0_reused);
    }
    return false;
  }

  /**
   * Renders FormTag with the name policyForm, the same string save() passes to getElementById. Its
   * body lays out three field sets in a table, followed by the three hidden fields that save() and
   * passLockTypeClick fill in.
   */
  private boolean _jspx_meth_sx_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_sx_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_sx_form_id_action_name_focus_onEnter.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_sx_form_0_reused = false;
    try {
      _jspx_th_sx_form_0.setPageContext(_jspx_page_context);
      _jspx_th_sx_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_window_0);
      // The action is empty because submission goes through the Ajax call in save(), which builds
      // its own URL. focus names the length combo box, and onEnter wires the Enter key to the same
      // save() that the Save button calls.
      _jspx_th_sx_form_0.setAction("");
      _jspx_th_sx_form_0.setName("policyForm");
      _jspx_th_sx_form_0.setFocus("cmbLenResult");
      _jspx_th_sx_form_0.setOnEnter("save()");
      int _jspx_eval_sx_form_0 = _jspx_th_sx_form_0.doStartTag();
      // Same body protocol as the window: the body is skipped, included directly or buffered,
      // depending on doStartTag.
      if (_jspx_eval_sx_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sx_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sx_form_0);
        }
        do {
          // Each field set sits in its own table row with zero padding. The order here is the
          // order on screen: password policy, session timeout, login policy.
          out.write("\r\n\t\t<table style=\"width:100%;margin-top:6px;\" class=\"tag-win-table\" align=\"center\">\r\n        <tr>\r\n            <td style=\"padding:0;margin:0\">\r\n            ");
          if (_jspx_meth_sx_fieldSet_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t\t<tr>\r\n\t\t\t<td style=\"padding:0;margin:0\">\r\n\t\t\t");
          if (_jspx_meth_sx_fieldSet_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_form_0, _jspx_page_context))
            return true;
          out.write("\r\n            </td>\r\n            </tr>\r\n            <tr>\r\n            <td style=\"padding:0;margin:0\">\r\n            ");
          if (_jspx_meth_sx_fieldSet_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t</td></tr></table>\r\n\t\t");
          // The hidden fields go after the table but still inside the form. LegoTag.Ajax.request
          // receives the form, so the values the script writes into these fields travel with the
          // post.
          if (_jspx_meth_s_hidden_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          if (_jspx_meth_s_hidden_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          if (_jspx_meth_s_hidden_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t");
          int evalDoAfterBody = _jspx_th_sx_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sx_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sx_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_form_id_action_name_focus_onEnter.reuse(_jspx_th_sx_form_0);
      _jspx_th_sx_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_form_0, _jsp_getInstanceManager(), _jspx_th_sx_form_0_reused);
    }
    return false;
  }

  /**
   * Password policy field set: the length and complexity combos, the special-character tip row,
   * the lifetime checkbox, and the lifetime field with its range label. The ids written here
   * (specharacterTips, usefulLife_tr, usefulLife_label) are the ones the script toggles or
   * colours, so renaming one means changing the script too.
   */
  private boolean _jspx_meth_sx_fieldSet_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_sx_fieldSet_0 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_sx_fieldSet_text_id.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_sx_fieldSet_0_reused = false;
    try {
      _jspx_th_sx_fieldSet_0.setPageContext(_jspx_page_context);
      _jspx_th_sx_fieldSet_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_form_0);
      // The legend is handed over as a %{getText(...)} expression string; evaluating it is left to
      // the tag.
      _jspx_th_sx_fieldSet_0.setText("%{getText('lego.lab.securityset.passpolicy')}");
      _jspx_th_sx_fieldSet_0.setId("updatePasspolicy");
      int _jspx_eval_sx_fieldSet_0 = _jspx_th_sx_fieldSet_0.doStartTag();
      if (_jspx_eval_sx_fieldSet_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sx_fieldSet_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sx_fieldSet_0);
        }
        do {
          // Each label cell holds the label text followed by the lego.lab.com.colon text. Two
          // helpers write them back to back with no space between.
          out.write(" \r\n            <table>\r\n\t\t\t<tr>\r\n\t\t\t\t<th>");
          if (_jspx_meth_c_text_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_0, _jspx_page_context))
            return true;
          if (_jspx_meth_c_text_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t<td>");
          if (_jspx_meth_sx_comboBox_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t\t<tr>\r\n\t\t\t\t<th style=\"padding-bottom:0px\">");
          if (_jspx_meth_c_text_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_0, _jspx_page_context))
            return true;
          if (_jspx_meth_c_text_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t<td style=\"padding-bottom:0px\">");
          if (_jspx_meth_sx_comboBox_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_0, _jspx_page_context))
            return true;
          // The tip row starts hidden with display:none. setTipsCorrespond shows it on load and
          // after each complexity choice, depending on the selected value.
          out.write("\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t\t<tr>\r\n\t\t\t\t<td style=\"padding-top:0px;padding-bottom:0px\">&nbsp;</td>\r\n\t\t\t\t<td style=\"padding-top:0px;padding-bottom:0px;display:none\" id=\"specharacterTips\">\r\n\t\t\t\t");
          if (_jspx_meth_c_text_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_0, _jspx_page_context))
            return true;
          if (_jspx_meth_c_text_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_0, _jspx_page_context))
            return true;
          // The character list is fixed markup written after the lego.lab.password.specharacter
          // text and its colon; it does not come from the resources.
          out.write("!@#$%^*+-=_|{}:;/.,</td>\r\n\t\t\t</tr>\r\n\t\t\t<tr>\r\n\t\t\t\t<th colspan=\"2\">\r\n\t\t\t\t\t");
          if (_jspx_meth_sx_checkbox_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_0, _jspx_page_context))
            return true;
          // The row and header ids match the Ext.get calls in passuselife, which colour them to
          // show whether the lifetime field is active.
          out.write("\r\n\t\t\t\t</th>\r\n\t\t\t</tr>\r\n\t\t\t<tr id=\"usefulLife_tr\">\r\n\t\t\t\t<th id=\"usefulLife_label\">\r\n\t\t\t\t\t");
          if (_jspx_meth_c_text_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_0, _jspx_page_context))
            return true;
          if (_jspx_meth_c_text_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</th>\r\n\t\t\t\t<td>\r\n\t\t\t\t\t");
          if (_jspx_meth_sx_numberField_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          // Range label written right after the input. It restates the limits set on usefulLife
          // and has to be edited together with them.
          if (_jspx_meth_s_property_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t\t</table>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_sx_fieldSet_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sx_fieldSet_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sx_fieldSet_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_fieldSet_text_id.reuse(_jspx_th_sx_fieldSet_0);
      _jspx_th_sx_fieldSet_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_fieldSet_0, _jsp_getInstanceManager(), _jspx_th_sx_fieldSet_0_reused);
    }
    return false;
  }

  /**
   * Writes the lego.lab.securityset.passleastlen text as the label of the length combo. Every
   * s:text helper from here on shares _jspx_tagPool_c_nobody_text_name and differs only in its key
   * and its parent field set.
   */
  private boolean _jspx_meth_c_text_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_2_reused = false;
    try {
      _jspx_th_c_text_2.setPageContext(_jspx_page_context);
      _jspx_th_c_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_0);
      _jspx_th_c_text_2.setName("lego.lab.securityset.passleastlen");
      int _jspx_eval_c_text_2 = _jspx_th_c_text_2.doStartTag();
      if (_jspx_th_c_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_2);
      _jspx_th_c_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_2, _jsp_getInstanceManager(), _jspx_th_c_text_2_reused);
    }
    return false;
  }

  /**
   * Colon after the length label.
   */
  private boolean _jspx_meth_c_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_3_reused = false;
    try {
      _jspx_th_c_text_3.setPageContext(_jspx_page_context);
      _jspx_th_c_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_0);
      _jspx_th_c_text_3.setName("lego.lab.com.colon");
      int _jspx_eval_c_text_3 = _jspx_th_c_text_3.doStartTag();
      if (_jspx_th_c_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_3);
      _jspx_th_c_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_3, _jsp_getInstanceManager(), _jspx_th_c_text_3_reused);
    }
    return false;
  }

  /**
   * Length combo box. Its options come from listPassLen, and its id cmbLenResult is both what
   * save() passes to LegoTag.getCombValue and what the form focuses first.
   */
  private boolean _jspx_meth_sx_comboBox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_sx_comboBox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_sx_comboBox_valueField_id_cssStyle_cssClass_displayField_value_simpleData_name_readonly_combValue_combName.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_sx_comboBox_0_reused = false;
    try {
      _jspx_th_sx_comboBox_0.setPageContext(_jspx_page_context);
      _jspx_th_sx_comboBox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_0);
      _jspx_th_sx_comboBox_0.setId("cmbLenResult");
      _jspx_th_sx_comboBox_0.setName("cmbLenResult");
      _jspx_th_sx_comboBox_0.setCssClass("cmb");
      // label and value name properties of the listPassLen entries. The complexity box uses the
      // same pairing, and the lock-type radios use it as listKey and listValue.
      _jspx_th_sx_comboBox_0.setValueField("label");
      _jspx_th_sx_comboBox_0.setDisplayField("value");
      _jspx_th_sx_comboBox_0.setSimpleData("listPassLen");
      // The initial display and value are %{...} expressions over passLenLabel and passLenVal.
      // combName uses the same expression as combValue.
      _jspx_th_sx_comboBox_0.setValue("%{passLenLabel}");
      _jspx_th_sx_comboBox_0.setCombValue("%{passLenVal}");
      _jspx_th_sx_comboBox_0.setCombName("%{passLenVal}");
      _jspx_th_sx_comboBox_0.setCssStyle("width:220px");
      _jspx_th_sx_comboBox_0.setReadonly("true");
      int _jspx_eval_sx_comboBox_0 = _jspx_th_sx_comboBox_0.doStartTag();
      if (_jspx_th_sx_comboBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_comboBox_valueField_id_cssStyle_cssClass_displayField_value_simpleData_name_readonly_combValue_combName.reuse(_jspx_th_sx_comboBox_0);
      _jspx_th_sx_comboBox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_comboBox_0, _jsp_getInstanceManager(), _jspx_th_sx_comboBox_0_reused);
    }
    return false;
  }

  /**
   * Label text lego.lab.securityset.complexity for the complexity combo.
   */
  private boolean _jspx_meth_c_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_4_reused = false;
    try {
      _jspx_th_c_text_4.setPageContext(_jspx_page_context);
      _jspx_th_c_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_0);
      _jspx_th_c_text_4.setName("lego.lab.securityset.complexity");
      int _jspx_eval_c_text_4 = _jspx_th_c_text_4.doStartTag();
      if (_jspx_th_c_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_4);
      _jspx_th_c_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_4, _jsp_getInstanceManager(), _jspx_th_c_text_4_reused);
    }
    return false;
  }

  /**
   * Colon after the complexity label, the second use of this key in the field set.
   */
  private boolean _jspx_meth_c_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_5_reused = false;
    try {
      _jspx_th_c_text_5.setPageContext(_jspx_page_context);
      _jspx_th_c_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_0);
      _jspx_th_c_text_5.setName("lego.lab.com.colon");
      int _jspx_eval_c_text_5 = _jspx_th_c_text_5.doStartTag();
      if (_jspx_th_c_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_5);
      _jspx_th_c_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_5, _jsp_getInstanceManager(), _jspx_th_c_text_5_reused);
    }
    return false;
  }

  /**
   * Complexity combo box, set up like the length box but fed from listPassComplex and the
   * passComplex values. Its oncmbselect calls setTipsCorrespond so the special-character tip
   * follows the current choice.
   */
  private boolean _jspx_meth_sx_comboBox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_sx_comboBox_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_sx_comboBox_valueField_id_oncmbselect_cssStyle_cssClass_displayField_value_simpleData_name_readonly_combValue_combName.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_sx_comboBox_1_reused = false;
    try {
      _jspx_th_sx_comboBox_1.setPageContext(_jspx_page_context);
      _jspx_th_sx_comboBox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_0);
      _jspx_th_sx_comboBox_1.setId("cmbComResult");
      _jspx_th_sx_comboBox_1.setName("cmbComResult");
      _jspx_th_sx_comboBox_1.setCssClass("cmb");
      _jspx_th_sx_comboBox_1.setValueField("label");
      // This attribute is why the box draws from its own pool; without it, both combos would share
      // one.
      _jspx_th_sx_comboBox_1.setOncmbselect("setTipsCorrespond()");
      _jspx_th_sx_comboBox_1.setDisplayField("value");
      _jspx_th_sx_comboBox_1.setSimpleData("listPassComplex");
      _jspx_th_sx_comboBox_1.setValue("%{passComplexLabel}");
      _jspx_th_sx_comboBox_1.setCombValue("%{passComplexVal}");
      _jspx_th_sx_comboBox_1.setCombName("%{passComplexVal}");
      _jspx_th_sx_comboBox_1.setCssStyle("width:220px");
      _jspx_th_sx_comboBox_1.setReadonly("true");
      int _jspx_eval_sx_comboBox_1 = _jspx_th_sx_comboBox_1.doStartTag();
      if (_jspx_th_sx_comboBox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_comboBox_valueField_id_oncmbselect_cssStyle_cssClass_displayField_value_simpleData_name_readonly_combValue_combName.reuse(_jspx_th_sx_comboBox_1);
      _jspx_th_sx_comboBox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_comboBox_1, _jsp_getInstanceManager(), _jspx_th_sx_comboBox_1_reused);
    }
    return false;
  }

  /**
   * Text shown before the special-character list in the tip row, which starts out hidden.
   */
  private boolean _jspx_meth_c_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_6_reused = false;
    try {
      _jspx_th_c_text_6.setPageContext(_jspx_page_context);
      _jspx_th_c_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_0);
      _jspx_th_c_text_6.setName("lego.lab.password.specharacter");
      int _jspx_eval_c_text_6 = _jspx_th_c_text_6.doStartTag();
      if (_jspx_th_c_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_6);
      _jspx_th_c_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_6, _jsp_getInstanceManager(), _jspx_th_c_text_6_reused);
    }
    return false;
  }

  /**
   * Colon between that text and the character list.
   */
  private boolean _jspx_meth_c_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_7_reused = false;
    try {
      _jspx_th_c_text_7.setPageContext(_jspx_page_context);
      _jspx_th_c_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_0);
      _jspx_th_c_text_7.setName("lego.lab.com.colon");
      int _jspx_eval_c_text_7 = _jspx_th_c_text_7.doStartTag();
      if (_jspx_th_c_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_7);
      _jspx_th_c_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_7, _jsp_getInstanceManager(), _jspx_th_c_text_7_reused);
    }
    return false;
  }

  /**
   * Lifetime checkbox passCtrl. Click and keydown both call passuselife, so toggling with the
   * keyboard also updates the lifetime field. Its body in the page holds only whitespace but still
   * goes through the body protocol, which is why it uses a pool separate from the body-less
   * checkboxes.
   */
  private boolean _jspx_meth_sx_checkbox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_sx_checkbox_0 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_sx_checkbox_label_id_name_onkeydown_onclick.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_sx_checkbox_0_reused = false;
    try {
      _jspx_th_sx_checkbox_0.setPageContext(_jspx_page_context);
      _jspx_th_sx_checkbox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_0);
      _jspx_th_sx_checkbox_0.setId("passCtrl");
      _jspx_th_sx_checkbox_0.setName("passCtrl");
      // The label is given as a %{getText(...)} expression string for
      // lego.lab.securityset.passusefullife.
      _jspx_th_sx_checkbox_0.setLabel("%{getText('lego.lab.securityset.passusefullife')}");
      _jspx_th_sx_checkbox_0.setOnkeydown("passuselife()");
      _jspx_th_sx_checkbox_0.setOnclick("passuselife()");
      int _jspx_eval_sx_checkbox_0 = _jspx_th_sx_checkbox_0.doStartTag();
      if (_jspx_eval_sx_checkbox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sx_checkbox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sx_checkbox_0);
        }
        // The only body content is a line break and tabs, written once per pass.
        do {
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_sx_checkbox_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sx_checkbox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sx_checkbox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_checkbox_label_id_name_onkeydown_onclick.reuse(_jspx_th_sx_checkbox_0);
      _jspx_th_sx_checkbox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_checkbox_0, _jsp_getInstanceManager(), _jspx_th_sx_checkbox_0_reused);
    }
    return false;
  }

  /**
   * Label text lego.lab.securityset.usefullife inside the usefulLife_label header, which
   * passuselife colours.
   */
  private boolean _jspx_meth_c_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_8_reused = false;
    try {
      _jspx_th_c_text_8.setPageContext(_jspx_page_context);
      _jspx_th_c_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_0);
      _jspx_th_c_text_8.setName("lego.lab.securityset.usefullife");
      int _jspx_eval_c_text_8 = _jspx_th_c_text_8.doStartTag();
      if (_jspx_th_c_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_8);
      _jspx_th_c_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_8, _jsp_getInstanceManager(), _jspx_th_c_text_8_reused);
    }
    return false;
  }

  /**
   * Colon after the lifetime label.
   */
  private boolean _jspx_meth_c_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_9_reused = false;
    try {
      _jspx_th_c_text_9.setPageContext(_jspx_page_context);
      _jspx_th_c_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_0);
      _jspx_th_c_text_9.setName("lego.lab.com.colon");
      int _jspx_eval_c_text_9 = _jspx_th_c_text_9.doStartTag();
      if (_jspx_th_c_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_9);
      _jspx_th_c_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_9, _jsp_getInstanceManager(), _jspx_th_c_text_9_reused);
    }
    return false;
  }

  /**
   * Lifetime field usefulLife: required, positive, limited to 60 to 360, at most three digits. The
   * widest allowed value, 360, has exactly three digits, so maxlength and maxValue agree.
   * passuselife disables the field when passCtrl is unchecked. Its error text comes from the
   * lego.ver.usr.expiredtime key.
   */
  private boolean _jspx_meth_sx_numberField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_sx_numberField_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_sx_numberField_required_positive_numErrText_name_minValue_maxValue_id_maxlength.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_sx_numberField_0_reused = false;
    try {
      _jspx_th_sx_numberField_0.setPageContext(_jspx_page_context);
      _jspx_th_sx_numberField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_0);
      _jspx_th_sx_numberField_0.setName("usefulLife");
      _jspx_th_sx_numberField_0.setId("usefulLife");
      _jspx_th_sx_numberField_0.setPositive("true");
      _jspx_th_sx_numberField_0.setMaxlength("3");
      _jspx_th_sx_numberField_0.setMinValue("60");
      _jspx_th_sx_numberField_0.setMaxValue("360");
      _jspx_th_sx_numberField_0.setRequired("true");
      _jspx_th_sx_numberField_0.setNumErrText("%{getText('lego.ver.usr.expiredtime')}");
      int _jspx_eval_sx_numberField_0 = _jspx_th_sx_numberField_0.doStartTag();
      if (_jspx_eval_sx_numberField_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sx_numberField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sx_numberField_0);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_sx_numberField_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sx_numberField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sx_numberField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_numberField_required_positive_numErrText_name_minValue_maxValue_id_maxlength.reuse(_jspx_th_sx_numberField_0);
      _jspx_th_sx_numberField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_numberField_0, _jsp_getInstanceManager(), _jspx_th_sx_numberField_0_reused);
    }
    return false;
  }

  /**
   * Prints the lifetime range label. The value is quoted inside the expression, so OGNL reads it
   * as a string literal and prints (60-360) instead of looking up a property.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_0);
      _jspx_th_s_property_0.setValue("'(60-360)'");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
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
   * Session timeout field set: a label, the sessionTime field with a fixed (1-100) note, and a
   * prompt row. No script function in this page disables sessionTime or changes its colour.
   */
  private boolean _jspx_meth_sx_fieldSet_3(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_sx_fieldSet_3 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_sx_fieldSet_text_id.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_sx_fieldSet_3_reused = false;
    try {
      _jspx_th_sx_fieldSet_3.setPageContext(_jspx_page_context);
      _jspx_th_sx_fieldSet_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_form_0);
      _jspx_th_sx_fieldSet_3.setText("%{getText('lego.lab.securityset.overtimesession')}");
      _jspx_th_sx_fieldSet_3.setId("updateOvertimesession");
      int _jspx_eval_sx_fieldSet_3 = _jspx_th_sx_fieldSet_3.doStartTag();
      if (_jspx_eval_sx_fieldSet_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sx_fieldSet_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sx_fieldSet_3);
        }
        do {
          // The sessionTime_label id is not referenced by any function in the page's script.
          out.write(" \r\n\t\t\t<table>\r\n\t\t\t<tr>\r\n\t\t\t\t<th id=\"sessionTime_label\">");
          if (_jspx_meth_c_text_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_3, _jspx_page_context))
            return true;
          if (_jspx_meth_c_text_11((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_3, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t<td>");
          if (_jspx_meth_sx_numberField_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_3, _jspx_page_context))
            return true;
          // The (1-100) note is plain markup here, unlike the s:property labels elsewhere. Either
          // way, it must match the minValue and maxValue of sessionTime.
          out.write(" (1-100)</td>\r\n\t\t\t</tr>\r\n\t\t\t<tr>\r\n\t\t\t\t<td style=\"padding-top:0px;padding-bottom:0px\">&nbsp;</td>\r\n\t\t\t\t<td style=\"padding-top:0px;padding-bottom:0px\">");
          if (_jspx_meth_c_text_12((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_3, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t</tr>\r\n\t\t\t </table>\r\n            ");
          int evalDoAfterBody = _jspx_th_sx_fieldSet_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sx_fieldSet_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sx_fieldSet_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_fieldSet_text_id.reuse(_jspx_th_sx_fieldSet_3);
      _jspx_th_sx_fieldSet_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_fieldSet_3, _jsp_getInstanceManager(), _jspx_th_sx_fieldSet_3_reused);
    }
    return false;
  }

  /**
   * Label text lego.lab.securityset.overtime for the timeout field.
   */
  private boolean _jspx_meth_c_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_10_reused = false;
    try {
      _jspx_th_c_text_10.setPageContext(_jspx_page_context);
      _jspx_th_c_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_3);
      _jspx_th_c_text_10.setName("lego.lab.securityset.overtime");
      int _jspx_eval_c_text_10 = _jspx_th_c_text_10.doStartTag();
      if (_jspx_th_c_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_10);
      _jspx_th_c_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_10, _jsp_getInstanceManager(), _jspx_th_c_text_10_reused);
    }
    return false;
  }

  /**
   * Colon after the timeout label.
   */
  private boolean _jspx_meth_c_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_11_reused = false;
    try {
      _jspx_th_c_text_11.setPageContext(_jspx_page_context);
      _jspx_th_c_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_3);
      _jspx_th_c_text_11.setName("lego.lab.com.colon");
      int _jspx_eval_c_text_11 = _jspx_th_c_text_11.doStartTag();
      if (_jspx_th_c_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_11);
      _jspx_th_c_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_11, _jsp_getInstanceManager(), _jspx_th_c_text_11_reused);
    }
    return false;
  }

  /**
   * Timeout field sessionTime: required, positive, 1 to 100, up to three digits, where 100 is the
   * only three-digit value allowed. It has no body, so this helper has no body loop.
   */
  private boolean _jspx_meth_sx_numberField_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_sx_numberField_1 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_sx_numberField_nobody_required_positive_numErrText_name_minValue_maxValue_id_maxlength.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_sx_numberField_1_reused = false;
    try {
      _jspx_th_sx_numberField_1.setPageContext(_jspx_page_context);
      _jspx_th_sx_numberField_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_3);
      _jspx_th_sx_numberField_1.setName("sessionTime");
      _jspx_th_sx_numberField_1.setId("sessionTime");
      _jspx_th_sx_numberField_1.setPositive("true");
      _jspx_th_sx_numberField_1.setMaxlength("3");
      _jspx_th_sx_numberField_1.setMinValue("1");
      _jspx_th_sx_numberField_1.setMaxValue("100");
      _jspx_th_sx_numberField_1.setRequired("true");
      _jspx_th_sx_numberField_1.setNumErrText("%{getText('lego.ver.usr.timeout')}");
      int _jspx_eval_sx_numberField_1 = _jspx_th_sx_numberField_1.doStartTag();
      if (_jspx_th_sx_numberField_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_numberField_nobody_required_positive_numErrText_name_minValue_maxValue_id_maxlength.reuse(_jspx_th_sx_numberField_1);
      _jspx_th_sx_numberField_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_numberField_1, _jsp_getInstanceManager(), _jspx_th_sx_numberField_1_reused);
    }
    return false;
  }

  /**
   * Writes the lego.lab.securityset.overtimePrompt text in the row under the timeout field.
   */
  private boolean _jspx_meth_c_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_12_reused = false;
    try {
      _jspx_th_c_text_12.setPageContext(_jspx_page_context);
      _jspx_th_c_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_3);
      _jspx_th_c_text_12.setName("lego.lab.securityset.overtimePrompt");
      int _jspx_eval_c_text_12 = _jspx_th_c_text_12.doStartTag();
      if (_jspx_th_c_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_12);
      _jspx_th_c_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_12, _jsp_getInstanceManager(), _jspx_th_c_text_12_reused);
    }
    return false;
  }

  /**
   * Login policy field set: the intercurrentLogin checkbox and the logCtrl lock checkbox, then
   * rows lockContent1 to lockContent3 for error count, interval, and lock type with lock time.
   * qiehuan enables or greys everything from lockContent1 down according to logCtrl.
   */
  private boolean _jspx_meth_sx_fieldSet_4(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:fieldset
    com.hs.lego.ui.tag.FieldSetTag _jspx_th_sx_fieldSet_4 = (com.hs.lego.ui.tag.FieldSetTag) _jspx_tagPool_sx_fieldSet_text_id.get(com.hs.lego.ui.tag.FieldSetTag.class);
    boolean _jspx_th_sx_fieldSet_4_reused = false;
    try {
      _jspx_th_sx_fieldSet_4.setPageContext(_jspx_page_context);
      _jspx_th_sx_fieldSet_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_form_0);
      _jspx_th_sx_fieldSet_4.setText("%{getText('lego.lab.securityset.loginpolicy')}");
      _jspx_th_sx_fieldSet_4.setId("updateLoginpolicy");
      int _jspx_eval_sx_fieldSet_4 = _jspx_th_sx_fieldSet_4.doStartTag();
      if (_jspx_eval_sx_fieldSet_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sx_fieldSet_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sx_fieldSet_4);
        }
        do {
          out.write(" \r\n            <table>\r\n            <tr>\r\n\t\t\t\t<th colspan=\"2\">");
          if (_jspx_meth_sx_checkbox_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</th>\r\n\t\t\t</tr>\r\n\t\t\t<tr>\r\n\t\t\t\t<th colspan=\"2\">");
          if (_jspx_meth_sx_checkbox_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          // lockContent1 holds the error count. qiehuan colours this row and passErrNum_label.
          out.write("\r\n\t\t\t\t</th>\r\n\t\t\t</tr>\r\n\t\t\t<tr id=\"lockContent1\">\r\n\t\t\t\t<th id=\"passErrNum_label\">");
          if (_jspx_meth_c_text_13((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          if (_jspx_meth_c_text_14((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t<td>");
          if (_jspx_meth_sx_numberField_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          // lockContent2, the interval row, is written with display:none. qiehuan changes its
          // colour along with the other rows but never its display.
          out.write(" (1-9)</td>\r\n\t\t\t</tr>\r\n\t\t\t<tr id=\"lockContent2\" style=\"display: none;\">\r\n\t\t\t\t<th id=\"passInterTime_label\">");
          if (_jspx_meth_c_text_15((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          if (_jspx_meth_c_text_16((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t<td>");
          if (_jspx_meth_sx_numberField_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          // lockContent3 holds the lock-type radios and, beside them, the lock time label and
          // cell.
          out.write(" (5-30)</td>\r\n\t\t\t</tr>\r\n\t\t\t<tr id=\"lockContent3\">\r\n\t\t\t\t<th id=\"passLockType_label\">\r\n\t\t\t\t\t");
          if (_jspx_meth_c_text_17((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_c_text_18((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t<td>\r\n\t\t\t\t\t");
          if (_jspx_meth_sx_radioGroup_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          // passLockTime_label is written with display:none. qiehuan changes its colour but never
          // shows it.
          out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t<th  id=\"passLockTime_label\" style=\"display: none\">\r\n\t\t\t\t\t");
          if (_jspx_meth_c_text_19((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          // passLockTime_td is coloured by both qiehuan and passLockTypeClick, and qiehuan also
          // passes it to LegoTag.setDisabled.
          out.write("\r\n\t\t\t\t</th>\r\n\t\t\t\t<td id=\"passLockTime_td\">\r\n\t\t\t\t\t");
          if (_jspx_meth_sx_numberField_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_fieldSet_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</td>\r\n\t\t\t</tr>\r\n\t\t</table>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_sx_fieldSet_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sx_fieldSet_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sx_fieldSet_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_fieldSet_text_id.reuse(_jspx_th_sx_fieldSet_4);
      _jspx_th_sx_fieldSet_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_fieldSet_4, _jsp_getInstanceManager(), _jspx_th_sx_fieldSet_4_reused);
    }
    return false;
  }

  /**
   * Checkbox intercurrentLogin with a label and no script handlers. Its state travels with the
   * form that save() posts.
   */
  private boolean _jspx_meth_sx_checkbox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_sx_checkbox_1 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_sx_checkbox_nobody_label_id_name.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_sx_checkbox_1_reused = false;
    try {
      _jspx_th_sx_checkbox_1.setPageContext(_jspx_page_context);
      _jspx_th_sx_checkbox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_sx_checkbox_1.setId("intercurrentLogin");
      _jspx_th_sx_checkbox_1.setName("intercurrentLogin");
      _jspx_th_sx_checkbox_1.setLabel("%{getText('lego.lab.securityset.intercurrentLogin')}");
      int _jspx_eval_sx_checkbox_1 = _jspx_th_sx_checkbox_1.doStartTag();
      if (_jspx_th_sx_checkbox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_checkbox_nobody_label_id_name.reuse(_jspx_th_sx_checkbox_1);
      _jspx_th_sx_checkbox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_checkbox_1, _jsp_getInstanceManager(), _jspx_th_sx_checkbox_1_reused);
    }
    return false;
  }

  /**
   * Lock checkbox logCtrl. Click and keydown both run qiehuan, and window.onload runs it as well,
   * so the lock fields start in the state that matches the box as rendered.
   */
  private boolean _jspx_meth_sx_checkbox_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_sx_checkbox_2 = (com.hs.lego.ui.tag.ExtCheckboxTag) _jspx_tagPool_sx_checkbox_nobody_label_id_name_onkeydown_onclick.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_sx_checkbox_2_reused = false;
    try {
      _jspx_th_sx_checkbox_2.setPageContext(_jspx_page_context);
      _jspx_th_sx_checkbox_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_sx_checkbox_2.setId("logCtrl");
      _jspx_th_sx_checkbox_2.setName("logCtrl");
      _jspx_th_sx_checkbox_2.setLabel("%{getText('lego.lab.securityset.usepasslock')}");
      _jspx_th_sx_checkbox_2.setOnkeydown("qiehuan()");
      _jspx_th_sx_checkbox_2.setOnclick("qiehuan()");
      int _jspx_eval_sx_checkbox_2 = _jspx_th_sx_checkbox_2.doStartTag();
      if (_jspx_th_sx_checkbox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_checkbox_nobody_label_id_name_onkeydown_onclick.reuse(_jspx_th_sx_checkbox_2);
      _jspx_th_sx_checkbox_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_checkbox_2, _jsp_getInstanceManager(), _jspx_th_sx_checkbox_2_reused);
    }
    return false;
  }

  /**
   * Label text lego.lab.securityset.errpassnum for the error count field.
   */
  private boolean _jspx_meth_c_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_13_reused = false;
    try {
      _jspx_th_c_text_13.setPageContext(_jspx_page_context);
      _jspx_th_c_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_c_text_13.setName("lego.lab.securityset.errpassnum");
      int _jspx_eval_c_text_13 = _jspx_th_c_text_13.doStartTag();
      if (_jspx_th_c_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_13);
      _jspx_th_c_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_13, _jsp_getInstanceManager(), _jspx_th_c_text_13_reused);
    }
    return false;
  }

  /**
   * Colon after the error count label.
   */
  private boolean _jspx_meth_c_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_14_reused = false;
    try {
      _jspx_th_c_text_14.setPageContext(_jspx_page_context);
      _jspx_th_c_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_c_text_14.setName("lego.lab.com.colon");
      int _jspx_eval_c_text_14 = _jspx_th_c_text_14.doStartTag();
      if (_jspx_th_c_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_14);
      _jspx_th_c_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_14, _jsp_getInstanceManager(), _jspx_th_c_text_14_reused);
    }
    return false;
  }

  /**
   * Error count field passErrNum: 1 to 9, a single digit, required and positive. Its error text
   * comes from lego.ver.usr.errortime.
   */
  private boolean _jspx_meth_sx_numberField_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_sx_numberField_2 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_sx_numberField_nobody_required_positive_numErrText_name_minValue_maxValue_id_maxlength.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_sx_numberField_2_reused = false;
    try {
      _jspx_th_sx_numberField_2.setPageContext(_jspx_page_context);
      _jspx_th_sx_numberField_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_sx_numberField_2.setName("passErrNum");
      _jspx_th_sx_numberField_2.setId("passErrNum");
      _jspx_th_sx_numberField_2.setPositive("true");
      // maxlength 1 agrees with maxValue 9, since the largest allowed value has one digit.
      _jspx_th_sx_numberField_2.setMaxlength("1");
      _jspx_th_sx_numberField_2.setMinValue("1");
      _jspx_th_sx_numberField_2.setMaxValue("9");
      _jspx_th_sx_numberField_2.setRequired("true");
      _jspx_th_sx_numberField_2.setNumErrText("%{getText('lego.ver.usr.errortime')}");
      int _jspx_eval_sx_numberField_2 = _jspx_th_sx_numberField_2.doStartTag();
      if (_jspx_th_sx_numberField_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_numberField_nobody_required_positive_numErrText_name_minValue_maxValue_id_maxlength.reuse(_jspx_th_sx_numberField_2);
      _jspx_th_sx_numberField_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_numberField_2, _jsp_getInstanceManager(), _jspx_th_sx_numberField_2_reused);
    }
    return false;
  }

  /**
   * Label text lego.lab.securityset.errpasstime for the interval field in the hidden row.
   */
  private boolean _jspx_meth_c_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_15_reused = false;
    try {
      _jspx_th_c_text_15.setPageContext(_jspx_page_context);
      _jspx_th_c_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_c_text_15.setName("lego.lab.securityset.errpasstime");
      int _jspx_eval_c_text_15 = _jspx_th_c_text_15.doStartTag();
      if (_jspx_th_c_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_15);
      _jspx_th_c_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_15, _jsp_getInstanceManager(), _jspx_th_c_text_15_reused);
    }
    return false;
  }

  /**
   * Colon after the interval label.
   */
  private boolean _jspx_meth_c_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_16_reused = false;
    try {
      _jspx_th_c_text_16.setPageContext(_jspx_page_context);
      _jspx_th_c_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_c_text_16.setName("lego.lab.com.colon");
      int _jspx_eval_c_text_16 = _jspx_th_c_text_16.doStartTag();
      if (_jspx_th_c_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_16);
      _jspx_th_c_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_16, _jsp_getInstanceManager(), _jspx_th_c_text_16_reused);
    }
    return false;
  }

  /**
   * Interval field passInterTime: 5 to 30, at most two digits (30 is the widest value), required
   * and positive. qiehuan enables and disables it together with the other lock fields.
   */
  private boolean _jspx_meth_sx_numberField_3(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_sx_numberField_3 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_sx_numberField_nobody_required_positive_numErrText_name_minValue_maxValue_id_maxlength.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_sx_numberField_3_reused = false;
    try {
      _jspx_th_sx_numberField_3.setPageContext(_jspx_page_context);
      _jspx_th_sx_numberField_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_sx_numberField_3.setName("passInterTime");
      _jspx_th_sx_numberField_3.setId("passInterTime");
      _jspx_th_sx_numberField_3.setPositive("true");
      _jspx_th_sx_numberField_3.setMaxlength("2");
      _jspx_th_sx_numberField_3.setMinValue("5");
      _jspx_th_sx_numberField_3.setMaxValue("30");
      _jspx_th_sx_numberField_3.setRequired("true");
      _jspx_th_sx_numberField_3.setNumErrText("%{getText('lego.ver.usr.errorinter')}");
      int _jspx_eval_sx_numberField_3 = _jspx_th_sx_numberField_3.doStartTag();
      if (_jspx_th_sx_numberField_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_numberField_nobody_required_positive_numErrText_name_minValue_maxValue_id_maxlength.reuse(_jspx_th_sx_numberField_3);
      _jspx_th_sx_numberField_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_numberField_3, _jsp_getInstanceManager(), _jspx_th_sx_numberField_3_reused);
    }
    return false;
  }

  /**
   * Label text lego.lab.securityset.locktype for the radio group. In this cell, whitespace is
   * written between the label and its colon.
   */
  private boolean _jspx_meth_c_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_17_reused = false;
    try {
      _jspx_th_c_text_17.setPageContext(_jspx_page_context);
      _jspx_th_c_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_c_text_17.setName("lego.lab.securityset.locktype");
      int _jspx_eval_c_text_17 = _jspx_th_c_text_17.doStartTag();
      if (_jspx_th_c_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_17);
      _jspx_th_c_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_17, _jsp_getInstanceManager(), _jspx_th_c_text_17_reused);
    }
    return false;
  }

  /**
   * Colon after the lock type label.
   */
  private boolean _jspx_meth_c_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_18_reused = false;
    try {
      _jspx_th_c_text_18.setPageContext(_jspx_page_context);
      _jspx_th_c_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_c_text_18.setName("lego.lab.com.colon");
      int _jspx_eval_c_text_18 = _jspx_th_c_text_18.doStartTag();
      if (_jspx_th_c_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_18);
      _jspx_th_c_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_18, _jsp_getInstanceManager(), _jspx_th_c_text_18_reused);
    }
    return false;
  }

  /**
   * Lock-type radio group passType. Its options come from listPassLockType, with label as key and
   * value as display, and it is preselected from passLockType. Each click runs passLockTypeClick:
   * a checked value of "1" disables the lock time field, any other value enables it, and the
   * hidden passLockType field gets "1" or "2" to match.
   */
  private boolean _jspx_meth_sx_radioGroup_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_sx_radioGroup_0 = (com.hs.lego.ui.tag.RadioGroupTag) _jspx_tagPool_sx_radioGroup_value_list_listValue_listKey_id_name_onclick.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_sx_radioGroup_0_reused = false;
    try {
      _jspx_th_sx_radioGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_sx_radioGroup_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_sx_radioGroup_0.setName("passType");
      _jspx_th_sx_radioGroup_0.setId("passType");
      _jspx_th_sx_radioGroup_0.setListValue("value");
      _jspx_th_sx_radioGroup_0.setListKey("label");
      _jspx_th_sx_radioGroup_0.setList("listPassLockType");
      _jspx_th_sx_radioGroup_0.setOnclick("passLockTypeClick()");
      _jspx_th_sx_radioGroup_0.setValue("%{passLockType}");
      int _jspx_eval_sx_radioGroup_0 = _jspx_th_sx_radioGroup_0.doStartTag();
      // The body is only whitespace but still passes through the full body protocol.
      if (_jspx_eval_sx_radioGroup_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sx_radioGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sx_radioGroup_0);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_sx_radioGroup_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sx_radioGroup_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sx_radioGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_radioGroup_value_list_listValue_listKey_id_name_onclick.reuse(_jspx_th_sx_radioGroup_0);
      _jspx_th_sx_radioGroup_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_radioGroup_0, _jsp_getInstanceManager(), _jspx_th_sx_radioGroup_0_reused);
    }
    return false;
  }

  /**
   * Label text lego.lab.securityset.locktime inside passLockTime_label, which is written with
   * display:none.
   */
  private boolean _jspx_meth_c_text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_nobody_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_19_reused = false;
    try {
      _jspx_th_c_text_19.setPageContext(_jspx_page_context);
      _jspx_th_c_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_c_text_19.setName("lego.lab.securityset.locktime");
      int _jspx_eval_c_text_19 = _jspx_th_c_text_19.doStartTag();
      if (_jspx_th_c_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_nobody_text_name.reuse(_jspx_th_c_text_19);
      _jspx_th_c_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_19, _jsp_getInstanceManager(), _jspx_th_c_text_19_reused);
    }
    return false;
  }

  /**
   * Lock time field passLockTime: 3 to 2000, up to four digits so 2000 fits, required and
   * positive. passLockTypeClick disables it when the lock type is "1", and qiehuan disables it
   * when logCtrl is unchecked. With logCtrl checked, qiehuan first enables it and then calls
   * passLockTypeClick, so the radio choice decides the final state.
   */
  private boolean _jspx_meth_sx_numberField_4(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_sx_numberField_4 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_sx_numberField_width_required_positive_numErrText_name_minValue_maxValue_id_maxlength.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_sx_numberField_4_reused = false;
    try {
      _jspx_th_sx_numberField_4.setPageContext(_jspx_page_context);
      _jspx_th_sx_numberField_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_sx_numberField_4.setName("passLockTime");
      _jspx_th_sx_numberField_4.setId("passLockTime");
      _jspx_th_sx_numberField_4.setPositive("true");
      _jspx_th_sx_numberField_4.setMaxlength("4");
      _jspx_th_sx_numberField_4.setMinValue("3");
      _jspx_th_sx_numberField_4.setMaxValue("2000");
      _jspx_th_sx_numberField_4.setRequired("true");
      _jspx_th_sx_numberField_4.setNumErrText("%{getText('lego.ver.usr.locktime')}");
      // The width attribute is what puts this field in its own pool, apart from the other number
      // fields.
      _jspx_th_sx_numberField_4.setWidth("80px");
      int _jspx_eval_sx_numberField_4 = _jspx_th_sx_numberField_4.doStartTag();
      if (_jspx_eval_sx_numberField_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sx_numberField_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sx_numberField_4);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_sx_numberField_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sx_numberField_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sx_numberField_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_numberField_width_required_positive_numErrText_name_minValue_maxValue_id_maxlength.reuse(_jspx_th_sx_numberField_4);
      _jspx_th_sx_numberField_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_numberField_4, _jsp_getInstanceManager(), _jspx_th_sx_numberField_4_reused);
    }
    return false;
  }

  /**
   * Prints (3-2000) beside the lock time field. The inner single quotes make the value an OGNL
   * string literal, and it must change together with the minValue and maxValue of passLockTime.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_fieldSet_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_fieldSet_4);
      _jspx_th_s_property_1.setValue("'(3-2000)'");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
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
   * Hidden field passLenVal. save() overwrites it with the length combo value when one is chosen.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_form_0);
      _jspx_th_s_hidden_0.setName("passLenVal");
      _jspx_th_s_hidden_0.setId("passLenVal");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Hidden field passComplexVal. save() overwrites it with the complexity combo value when one is
   * chosen.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_form_0);
      _jspx_th_s_hidden_1.setName("passComplexVal");
      _jspx_th_s_hidden_1.setId("passComplexVal");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Hidden field passLockType. passLockTypeClick sets it to "1" or "2" on each radio click, and
   * through qiehuan also on load when logCtrl is checked.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_form_0);
      _jspx_th_s_hidden_2.setName("passLockType");
      _jspx_th_s_hidden_2.setId("passLockType");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Button area placed after the form inside the window. Its body holds Save and then Cancel, and
   * it runs the same body protocol as the window.
   */
  private boolean _jspx_meth_sx_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_sx_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_sx_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_sx_buttonArea_0_reused = false;
    try {
      _jspx_th_sx_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_sx_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_window_0);
      int _jspx_eval_sx_buttonArea_0 = _jspx_th_sx_buttonArea_0.doStartTag();
      if (_jspx_eval_sx_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_sx_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_sx_buttonArea_0);
        }
        do {
          out.write("\r\n\t\t");
          // Each button receives this area as parent, and a true result stops the page just as it
          // does for the form.
          if (_jspx_meth_sx_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          if (_jspx_meth_sx_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_sx_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t");
          int evalDoAfterBody = _jspx_th_sx_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_sx_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_sx_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_buttonArea.reuse(_jspx_th_sx_buttonArea_0);
      _jspx_th_sx_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_sx_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Save button btnConfirm runs save(), the same function the form's onEnter runs. Its label is
   * the lego.lab.com.save text, passed as an expression string.
   */
  private boolean _jspx_meth_sx_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_sx_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_sx_button_value_id_onclick.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_sx_button_0_reused = false;
    try {
      _jspx_th_sx_button_0.setPageContext(_jspx_page_context);
      _jspx_th_sx_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_buttonArea_0);
      _jspx_th_sx_button_0.setValue("%{getText('lego.lab.com.save')}");
      _jspx_th_sx_button_0.setId("btnConfirm");
      _jspx_th_sx_button_0.setOnclick("save()");
      int _jspx_eval_sx_button_0 = _jspx_th_sx_button_0.doStartTag();
      if (_jspx_th_sx_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_button_value_id_onclick.reuse(_jspx_th_sx_button_0);
      _jspx_th_sx_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_button_0, _jsp_getInstanceManager(), _jspx_th_sx_button_0_reused);
    }
    return false;
  }

  /**
   * Cancel button btnCancel closes the window through LegoTag.getSelfWindow().close() without
   * sending anything; save() makes the same call after a successful save. It shares the button
   * pool with Save because both set value, id and onclick.
   */
  private boolean _jspx_meth_sx_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_sx_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_sx_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_sx_button_value_id_onclick.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_sx_button_1_reused = false;
    try {
      _jspx_th_sx_button_1.setPageContext(_jspx_page_context);
      _jspx_th_sx_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_sx_buttonArea_0);
      _jspx_th_sx_button_1.setValue("%{getText('lego.lab.com.cancel')}");
      _jspx_th_sx_button_1.setId("btnCancel");
      _jspx_th_sx_button_1.setOnclick("LegoTag.getSelfWindow().close()");
      int _jspx_eval_sx_button_1 = _jspx_th_sx_button_1.doStartTag();
      if (_jspx_th_sx_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_sx_button_value_id_onclick.reuse(_jspx_th_sx_button_1);
      _jspx_th_sx_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_sx_button_1, _jsp_getInstanceManager(), _jspx_th_sx_button_1_reused);
    }
    return false;
  }
}
