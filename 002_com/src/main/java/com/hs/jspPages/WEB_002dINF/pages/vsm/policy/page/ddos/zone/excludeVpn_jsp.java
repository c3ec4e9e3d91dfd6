package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.zone;

import javax.servlet.ServletException;

/**
 * HttpJspBase routes the servlet lifecycle into this class: its init calls _jspInit, each request
 * goes to _jspService, and destroy calls _jspDestroy, so the pool fields below exist only between
 * the first and last of those calls.
 */
public final class excludeVpn_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory is shared by all instances and supplies every PageContext and the JSP application
   * context used for the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included page to a stored long value; the container reads it through getDependants
   * to notice when the included header page changes.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool hands out handlers of one tag class configured with one fixed set of attributes; the
   * field names list those attributes, which is why two button pools and two form pools exist.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend_nobody;
  /**
   * Shared by all nine s:text tags on the page, which all set only the name attribute, so one pool
   * can recycle handlers among them.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_id_cssStyle_bodyStyle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolbar;
  /**
   * Used by the add button, which sets value, onclick and iconCls but no id or disabled flag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_iconCls_nobody;
  /**
   * Used by the delete button, whose extra id and disabled attributes make it a different
   * attribute set from the add button's pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody;
  /**
   * Used by searchForm, the only form here with an onEnter handler.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_onEnter_id_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_ipv6_width_value_validator_numErrText_name_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textfield_width_value_regex_regexText_name_maxlength_nobody;
  /**
   * Used by the search button, which has a body (its label parameter), unlike the two toolbar
   * buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_onclick_iconCls;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param_name;
  /**
   * Used by the single checkbox grid; its handler receives the four column tags as body content.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_onselect_list_id_checkbox;
  /**
   * Used only by the hidden id column, since it sets hidden instead of head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_hidden;
  /**
   * Shared by the four s:property tags that print each row's id, deviceName, ipMask and vpnName.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  /**
   * Shared by the deviceName, ipMask and vpnName columns, which each set name and head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_head;
  /**
   * Used by the single pager tag, which sets eight attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border;
  /**
   * Used by pagingForm, which sets only id and action.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_id_action;
  /**
   * Shared by the two hidden inputs of pagingForm, vpnIp and vpnName.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_nobody;

  /**
   * Both lazily built fields are volatile so that a thread reading a non-null value also sees the
   * object fully constructed by the thread that stored it.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  static {
    // The map holds the single included page, so its initial capacity is one.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The key is the header page this page includes; the long is the stored modification value the
    // container compares against.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521448171692L));
  }

  /**
   * Returns the shared static map itself rather than a copy, so callers see the single entry
   * filled in by the static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the EL expression factory on first use from the servlet context's JSP application
   * context and caches it for later calls.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    // The first null test skips locking once the factory exists; the second, inside the lock,
    // stops two threads that both saw null from building it twice.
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
   * Obtains the instance manager for this servlet's configuration on first use and caches it;
   * every tag method's finally block calls this to dispose of handlers that were not returned to a
   * pool.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    // Same double-checked pattern as the expression factory: an unlocked test for the common case,
    // then a locked retest before creating.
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
   * Creates the eighteen tag handler pools from the servlet configuration; it must run before
   * _jspService because every tag method calls get on one of these fields.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_id_cssStyle_bodyStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_toolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_iconCls_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_onEnter_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ipv6_width_value_validator_numErrText_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textfield_width_value_regex_regexText_name_maxlength_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_onclick_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the eighteen pools created in _jspInit so pooled handlers are let go when the page is
   * taken out of service; no request may use the pools afterwards.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_lego_panel_id_cssStyle_bodyStyle.release();
    _jspx_tagPool_lego_toolbar.release();
    _jspx_tagPool_lego_button_value_onclick_iconCls_nobody.release();
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody.release();
    _jspx_tagPool_lego_form_onEnter_id_action.release();
    _jspx_tagPool_lego_ipv6_width_value_validator_numErrText_name_id_nobody.release();
    _jspx_tagPool_lego_textfield_width_value_regex_regexText_name_maxlength_nobody.release();
    _jspx_tagPool_lego_button_onclick_iconCls.release();
    _jspx_tagPool_s_param_name.release();
    _jspx_tagPool_lego_grid_onselect_list_id_checkbox.release();
    _jspx_tagPool_lego_column_name_hidden.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_lego_column_name_head.release();
    _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border.release();
    _jspx_tagPool_lego_form_id_action.release();
    _jspx_tagPool_s_hidden_name_nobody.release();
  }

  /**
   * Renders one request: obtains a PageContext, writes markup and script while calling one method
   * per top-level tag, and returns early if any of them reports that the rest of the page must be
   * skipped.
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
      // Set before the PageContext and its writer are created, so the writer encodes the page as
      // UTF-8 and the browser is told the same charset.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments after the response are: no error page URL, join or create an HTTP session, an
      // 8192-character output buffer, and automatic flushing when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Kept aside so the catch block can reach the top-level writer even if out has been replaced
      // by a pushed body writer.
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n\r\n\r\n\r\n<html>\r\n\t<head>\r\n\t\t");
      // Each tag call returns true when its tag asked to skip the rest of the page; the bare
      // return leaves the remaining markup unwritten, while the finally block still releases the
      // page context.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // Message text resolved by the following s:text calls is written between single quotes, so
      // each message becomes the value of a JavaScript string variable used by the script
      // functions below.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n    \r\n\tvar ADD_VPN = '");
      // Fills ADD_VPN, the title of the add window opened by addExcludeVpn.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n\tvar WARN = '");
      // Fills WARN, which titles the delete confirmation and is also shown by alert when the
      // delete request fails.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\r\n\tvar VPN_DEL_CONFIRM = '");
      // Fills VPN_DEL_CONFIRM, the question asked before deleting the checked rows.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // deleteExcludeVpn collects the hidden "id" value of every checked row in the grid with id
      // "excludeVpnList" and posts the list with the zone id. Every outcome closes the wait box
      // and reloads the list via simpleQuery; a response text other than "success" or a failed
      // request also shows a message. Renaming the grid id
      // or the "id" column breaks this script.
      out.write("';\r\n\t\r\n    function addExcludeVpn(zoneId)\r\n    {\r\n    \tLegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/vsm/policy/ddos/addExcludeVpn.do?zoneId=\"+zoneId, \"addExcludeVpn\", \"title=\"+ADD_VPN+\",height=300,width=450\", false);\r\n    }\r\n    \r\n    function deleteExcludeVpn(zoneId)\r\n    {\r\n    \tLegoTag.Msg.confirm(WARN, VPN_DEL_CONFIRM, function(btn) {\r\n    \t\tif (btn == 'yes')\r\n            {\r\n    \t\t\tvar data = LegoTag.getGridSelectedData(\"excludeVpnList\");\r\n    \t\t\tvar deleteIdList = new Array();\r\n    \t\t\tfor (var i = 0; i < data.length; i++) \r\n                {\r\n    \t\t\t\tdeleteIdList.push(data[i].id);\r\n                }\r\n    \t\t\t\r\n    \t\t\tLegoTag.Msg.wait();\r\n    \t        LegoTag.Ajax.request({\r\n    \t            url : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/deleteExcludeVpn.do\", \r\n    \t            method : \"post\",\r\n    \t            params : {deleteIdList: deleteIdList,zoneId: zoneId}, \r\n    \t            success : function (response, options) {\r\n    \t                var info = response.responseText;\r\n    \t                if (info == \"success\") \r\n");
      // The script is split here because simpleQuery's INFO message must be filled in by the next
      // s:text call before the rest of the function is written.
      out.write("    \t                {\r\n    \t                    LegoTag.Msg.hide();\r\n    \t                    simpleQuery();\r\n    \t                }\r\n    \t                else\r\n    \t                {\r\n    \t                \tLegoTag.Msg.hide();\r\n    \t                \talert(info);\r\n    \t                \tsimpleQuery();\r\n    \t                }\r\n    \t            },\r\n    \t            failure : function (response, options) {\r\n    \t                LegoTag.Msg.hide();\r\n    \t                alert(WARN);\r\n    \t                simpleQuery();\r\n    \t            }\r\n    \t          });\r\n            }\r\n        });\r\n    }\r\n    \r\n    function simpleQuery()\r\n    {\r\n        var INFO = '");
      // Supplies INFO, the message passed to LegoTag.validFormResult when searchForm is checked.
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // simpleQuery returns without submitting when LegoTag.validFormResult gives a truthy result
      // for searchForm, otherwise it submits the form and reloads the list. checkIp disables
      // del_vpn_btn when no row is checked: with 0 rows, !0 is true and the button is disabled;
      // with 2 rows, !2 is false and it is enabled.
      out.write("';\r\n        var form = document.getElementById(\"searchForm\");\r\n        var validInfo = LegoTag.validFormResult(form, true, true, INFO);\r\n        if (validInfo) \r\n        {\r\n             return;\r\n        }\r\n        form.submit();\r\n    }\r\n    \r\n    function checkIp()\r\n    {\r\n    \tvar gridSelLen = LegoTag.getGridSelectedData(\"excludeVpnList\").length;\r\n        var multiBtns = [\"del_vpn_btn\"];\r\n        LegoTag.setDisableds(multiBtns, !gridSelLen);\r\n    }\r\n    \r\n\t</script>\r\n\t<body>\r\n\t\t");
      // Renders the panel with the toolbar; it comes first so the add, delete and search controls
      // appear above the grid.
      if (_jspx_meth_lego_panel_0(_jspx_page_context))
        return;
      // The grid, pager and paging form sit in a 340px-high box that scrolls when the rows do not
      // fit.
      out.write("\r\n\t\t<div style=\"width: 98%; padding-left: 4px; padding-right: 4px; border-width: 0px; height: 340px; overflow: auto\">\r\n\t\t\t");
      // Renders the checkbox grid whose id, excludeVpnList, is what the delete and checkIp scripts
      // look up.
      if (_jspx_meth_lego_grid_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t\t");
      // Renders the pager; it posts through pagingForm, so pagingForm must also be on the page.
      if (_jspx_meth_lego_page_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t\t");
      // Writes pagingForm last; the pager refers to it by id, so it only has to exist in the page
      // by the time a page link is used.
      if (_jspx_meth_lego_form_2(_jspx_page_context))
        return;
      out.write("\r\n\t\t</div>\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is swallowed without error
      // handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero buffer size means nothing is held back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once headers are committed the partial page cannot be withdrawn, so the buffered
            // part is sent; otherwise the buffer is cleared so the error output does not follow
            // half-written HTML.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // When getPageContext itself failed there is no page context to route the error through,
        // so the throwable is wrapped and rethrown to the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE, so the PageContext
      // obtained for this request is always handed back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders lego:head into the head element; like every tag method here it returns true only when
   * the tag's doEndTag returns SKIP_PAGE.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // The writer is taken from the page context at call time, so it is whatever writer is current
    // for the tag's position in the page.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false unless the handler is returned to the pool; the finally block reads it to decide
    // whether to dispose of the handler.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag not nested in any other custom tag.
      _jspx_th_lego_head_0.setParent(null);
      // Passes "all" as the head tag's extend attribute.
      _jspx_th_lego_head_0.setExtend("all");
      // The start result is not examined because this tag is used without a body, so nothing lies
      // between start and end.
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // On SKIP_PAGE the method returns before the handler goes back to the pool, so the finally
      // block disposes of it instead.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returning the handler lets a later use of the same tag class and attribute set take it
      // from the pool; the flag set next tells releaseTag not to dispose of it.
      _jspx_tagPool_lego_head_extend_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // Runs after both normal completion and exceptions: when reused is false the handler is
      // released and passed to the instance manager, when true the call does nothing more.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Prints the message for the given key at the current position, inside the ADD_VPN string
   * literal of the script.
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
      // Key of the add-window title message.
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.vpn.edit.create.info");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Prints the WARN message inside the script.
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
      // Key of the warning message shared by the delete confirmation title and the failure alert.
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.warn");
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
   * Prints the VPN_DEL_CONFIRM message inside the script.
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
      // Key of the confirmation question shown before a delete.
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.vpn.edit.del.confirm");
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
   * Prints the INFO message inside simpleQuery's script body.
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
      // Key of the message passed to form validation in simpleQuery.
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.policy.info");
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
   * Renders the panel that frames the toolbar; the panel evaluates its body and the toolbar method
   * is called from inside that body loop.
   */
  private boolean _jspx_meth_lego_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_id_cssStyle_bodyStyle.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent(null);
      // The panel's element id; no script on this page refers to it.
      _jspx_th_lego_panel_0.setId("includeVpnPanel");
      _jspx_th_lego_panel_0.setCssStyle("width:99%;");
      _jspx_th_lego_panel_0.setBodyStyle("padding-left:4px;border-width:0px");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      // SKIP_BODY renders the panel without its toolbar; any other start result evaluates the
      // body.
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // For a buffered body, neither SKIP_BODY nor EVAL_BODY_INCLUDE, output is redirected into
        // a BodyContent that the panel receives before doInitBody, so the panel can process what
        // its children write.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_panel_0.doInitBody();
        }
        // The body is written once and repeated only while doAfterBody returns EVAL_BODY_AGAIN;
        // each pass renders the toolbar again.
        do {
          out.write("\r\n\t\t\t");
          // The parent tag is passed down so the toolbar can find the panel it sits in.
          if (_jspx_meth_lego_toolbar_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the enclosing writer; it must pair with the pushBody above, otherwise later
        // output would land in the panel's buffer.
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      // The end tag is where the panel emits its markup; SKIP_PAGE here stops the page the same
      // way as in the other tag methods.
      if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_panel_id_cssStyle_bodyStyle.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders the toolbar inside the panel: a div with the add and delete buttons, then a
   * right-aligned div holding searchForm.
   */
  private boolean _jspx_meth_lego_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_lego_toolbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_lego_toolbar_0_reused = false;
    try {
      _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
      // The panel handler is the parent, so the toolbar knows which panel it belongs to.
      _jspx_th_lego_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
      // Same body handling as the panel: SKIP_BODY omits both button rows and the search form.
      if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_toolbar_0.doInitBody();
        }
        do {
          // The add and delete buttons share one div so they sit together on the left of the
          // toolbar.
          out.write("\r\n\t\t\t\t\t\t<div>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t<div width=\"100%\" align=\"right\">\r\n                            ");
          // searchForm sits in a full-width right-aligned div, placing the filter on the right of
          // the same toolbar.
          if (_jspx_meth_lego_form_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n                        </div>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the body writer pushed for a buffered toolbar body, back to the panel's writer.
        if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_toolbar.reuse(_jspx_th_lego_toolbar_0);
      _jspx_th_lego_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolbar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Renders the add button; it has no body and its click opens the add window for the current
   * zone.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_iconCls_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      // The label comes from a getText expression instead of a fixed string, so it follows the
      // message resources.
      _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.add')}");
      // The zoneId expression is passed to addExcludeVpn, which puts it in the query string of
      // addExcludeVpn.do inside a 450 by 300 frame window.
      _jspx_th_lego_button_0.setOnclick("addExcludeVpn(%{zoneId})");
      _jspx_th_lego_button_0.setIconCls("x-tbar-add");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_iconCls_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the delete button, whose id lets checkIp enable and disable it as the grid selection
   * changes.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.del')}");
      // deleteExcludeVpn receives the same zoneId expression as the add button and sends it with
      // the checked ids.
      _jspx_th_lego_button_1.setOnclick("deleteExcludeVpn(%{zoneId})");
      _jspx_th_lego_button_1.setIconCls("x-tbar-del");
      // Starts disabled because no grid row is checked when the page loads; only checkIp enables
      // it.
      _jspx_th_lego_button_1.setDisabled("true");
      // This id must match the entry in checkIp's multiBtns list, otherwise the button stays
      // disabled after rows are checked.
      _jspx_th_lego_button_1.setId("del_vpn_btn");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_nobody.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Renders searchForm, whose body is a one-row table: IP label and field, name label and field,
   * and the search button.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_onEnter_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      // simpleQuery looks the form up by this id before validating and submitting it.
      _jspx_th_lego_form_0.setId("searchForm");
      // Pressing Enter in the form runs simpleQuery, so the Enter key goes through the same
      // validation as the search button.
      _jspx_th_lego_form_0.setOnEnter("simpleQuery()");
      // The action carries pageSize, zoneId and vpnType as query parameters, so a search keeps the
      // zone and page size while vpnIp and vpnName are sent as form fields.
      _jspx_th_lego_form_0.setAction("/vsm/policy/ddos/pagingExcludeVpn.do?pageSize=%{pageSize}&zoneId=%{zoneId}&vpnType=%{vpnType}");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      // Same body protocol as the other body tags: SKIP_BODY leaves the form empty, a buffered
      // body is captured for the form tag.
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_0.doInitBody();
        }
        do {
          // Label cells use class t-f-label and field cells t-f-comp.
          out.write("\r\n                                <table class=\"tag-form-table\">\r\n                                    <tr>\r\n                                        <td class=\"t-f-label\">\r\n                                            ");
          // The IP label is followed by a separate colon message printed just after it.
          if (_jspx_meth_s_text_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                                            ");
          if (_jspx_meth_s_text_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                                        </td>\r\n                                        <td class=\"t-f-comp\">\r\n                                            ");
          // The IP input goes in the field cell directly after its label.
          if (_jspx_meth_lego_ipv6_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                                        </td>\r\n                                        <td class=\"t-f-label\">\r\n                                            ");
          // The name label is built the same way: label key, then the shared colon key.
          if (_jspx_meth_s_text_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                                            ");
          if (_jspx_meth_s_text_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                                        </td>\r\n                                        <td class=\"t-f-comp\">\r\n                                            ");
          // The name input, limited to 31 characters and checked against a pattern.
          if (_jspx_meth_lego_textfield_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                                        </td>\r\n                                        <td>\r\n                                            ");
          // The search button is the last cell of the row, next to the filters.
          if (_jspx_meth_lego_button_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                                        </td>\r\n                                    </tr>\r\n                                </table>\r\n                            ");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the form's body writer back to the toolbar's writer.
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form_onEnter_id_action.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Prints the IP label text in the first label cell.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Key of the IP address label text.
      _jspx_th_s_text_4.setName("atic.user.ip.ipAddress");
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
   * Prints the colon that follows the IP label; the same key is used again after the name label.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.colon");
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
   * Renders the IPv6 input for the vpnIp filter; it has no body.
   */
  private boolean _jspx_meth_lego_ipv6_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lego_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lego_ipv6_width_value_validator_numErrText_name_id_nobody.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lego_ipv6_0_reused = false;
    try {
      _jspx_th_lego_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Both id and name are vpnIp; pagingForm's hidden input uses the same name, so paging posts
      // a field of that name too.
      _jspx_th_lego_ipv6_0.setId("vpnIp");
      _jspx_th_lego_ipv6_0.setName("vpnIp");
      // The value expression fills the field with the current vpnIp, so a reloaded page shows the
      // filter that produced it.
      _jspx_th_lego_ipv6_0.setValue("%{vpnIp}");
      // Message shown when the entered address has an invalid number part.
      _jspx_th_lego_ipv6_0.setNumErrText("%{getText('atic.user.ip.number.invalid')}");
      // checkIp is set as this field's validator; it only toggles the delete button and returns no
      // value.
      _jspx_th_lego_ipv6_0.setValidator("checkIp()");
      // Width of 100, the same as the vpnName text field.
      _jspx_th_lego_ipv6_0.setWidth("100");
      int _jspx_eval_lego_ipv6_0 = _jspx_th_lego_ipv6_0.doStartTag();
      if (_jspx_th_lego_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ipv6_width_value_validator_numErrText_name_id_nobody.reuse(_jspx_th_lego_ipv6_0);
      _jspx_th_lego_ipv6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipv6_0, _jsp_getInstanceManager(), _jspx_th_lego_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Prints the VPN name label, using the same key as the vpnName grid column heading.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Same key as the vpnName column heading, so filter label and column title stay alike.
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.vpn.name");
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
   * Prints the colon after the name label; same key as after the IP label.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.policy.colon");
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
   * Renders the vpnName filter field with a length limit and a pattern with its error text.
   */
  private boolean _jspx_meth_lego_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_width_value_regex_regexText_name_maxlength_nobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textfield_0_reused = false;
    try {
      _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Same name as pagingForm's second hidden input, so both forms send vpnName.
      _jspx_th_lego_textfield_0.setName("vpnName");
      _jspx_th_lego_textfield_0.setValue("%{vpnName}");
      // At most 31 characters can be typed into the field.
      _jspx_th_lego_textfield_0.setMaxlength("31");
      // The lookahead rejects a value that is exactly null, in any letter case because of the i
      // flag; the class allows word characters, the listed CJK range and the listed punctuation,
      // and * accepts an empty value. Example: vpn-01 matches, NULL does not, and a b fails
      // because a space is not in the class.
      _jspx_th_lego_textfield_0.setRegex("/^(?!null$)[\\w|\\u4e00-\\u9fa5|\\-|!|@|#|$|^|.|+|}|{]*$/im");
      // Text shown when the name does not match the pattern.
      _jspx_th_lego_textfield_0.setRegexText("%{getText('atic.user.name.query.text.white1')}");
      _jspx_th_lego_textfield_0.setWidth("100");
      int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
      if (_jspx_th_lego_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textfield_width_value_regex_regexText_name_maxlength_nobody.reuse(_jspx_th_lego_textfield_0);
      _jspx_th_lego_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
    }
    return false;
  }

  /**
   * Renders the search button; its label is supplied by a nested s:param named value instead of a
   * value attribute.
   */
  private boolean _jspx_meth_lego_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_onclick_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_2_reused = false;
    try {
      _jspx_th_lego_button_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      // Runs the same validation and submit as pressing Enter in searchForm.
      _jspx_th_lego_button_2.setOnclick("simpleQuery()");
      // The search icon class, beside the label supplied by the parameter.
      _jspx_th_lego_button_2.setIconCls("x-tbar-search");
      int _jspx_eval_lego_button_2 = _jspx_th_lego_button_2.doStartTag();
      // The body must be evaluated for the nested parameter to reach the button; SKIP_BODY would
      // leave the button without its label parameter.
      if (_jspx_eval_lego_button_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_button_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_button_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_button_2.doInitBody();
        }
        do {
          out.write("\r\n                                                ");
          // The button handler is passed as parent so the parameter attaches to this button.
          if (_jspx_meth_s_param_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_button_2, _jspx_page_context))
            return true;
          out.write("\r\n                                            ");
          int evalDoAfterBody = _jspx_th_lego_button_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_button_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Pops the button's body writer back to the form's writer.
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_onclick_iconCls.reuse(_jspx_th_lego_button_2);
      _jspx_th_lego_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_2, _jsp_getInstanceManager(), _jspx_th_lego_button_2_reused);
    }
    return false;
  }

  /**
   * Renders s:param named value whose body text, the query label, becomes the parameter's value
   * for the enclosing button.
   */
  private boolean _jspx_meth_s_param_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_button_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_name.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      // The parent must be the button, since the parameter is handed to its enclosing tag.
      _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_button_2);
      // The name value matches the button attribute that holds its label.
      _jspx_th_s_param_0.setName("value");
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      // The body carries the parameter's value, so it is evaluated, and when buffered it is
      // captured for the parameter tag.
      if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_param_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_param_0.doInitBody();
        }
        do {
          out.write("\r\n                                                    ");
          // The printed query label is the body text that becomes the parameter value.
          if (_jspx_meth_s_text_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_s_param_0, _jspx_page_context))
            return true;
          out.write("\r\n                                                ");
          int evalDoAfterBody = _jspx_th_s_param_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Pops the parameter's body writer back to the button's writer.
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_s_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_param_name.reuse(_jspx_th_s_param_0);
      _jspx_th_s_param_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
    return false;
  }

  /**
   * Prints the query label inside the s:param body; the param tag's parent chain leads to the
   * search button.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_param_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_param_0);
      // Key of the search button's label text.
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.ddos.policy.query");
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
   * Renders the checkbox grid over excludeVpnList; its four columns are added from its body.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_onselect_list_id_checkbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent(null);
      // This id is what LegoTag.getGridSelectedData uses in checkIp and deleteExcludeVpn; renaming
      // it breaks both.
      _jspx_th_lego_grid_0.setId("excludeVpnList");
      // Names the collection the grid iterates; the pager uses the same name so both show the same
      // rows.
      _jspx_th_lego_grid_0.setList("excludeVpnList");
      // Each row selection runs checkIp, which enables the delete button only while at least one
      // row is checked.
      _jspx_th_lego_grid_0.setOnselect("checkIp()");
      // Adds a selection checkbox per row; without it there is no selection for the delete script
      // to read.
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        // The columns are declared in the grid body in display order: hidden id, device name, IP
        // mask, VPN name.
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Pops the grid's body writer back to the page writer.
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_onselect_list_id_checkbox.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Renders the hidden id column whose body prints each row's id.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      // The column name is id, the field deleteExcludeVpn reads as data[i].id from each checked
      // row.
      _jspx_th_lego_column_0.setName("id");
      // Hidden so the id is carried with each row for the delete request but not shown.
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The s:property call prints the id of the row being rendered as the column body.
          if (_jspx_meth_s_property_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\r\n                ");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Prints the id property of the current row; the value is looked up by name, not passed in.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      // Property name evaluated against the current row.
      _jspx_th_s_property_0.setValue("id");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Renders the deviceName column with a heading from the message resources.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      // Column name matching the row property printed in its body.
      _jspx_th_lego_column_1.setName("deviceName");
      // The heading text comes from a getText expression.
      _jspx_th_lego_column_1.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.relateNe')}");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_head.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Prints the deviceName property of the current row into the column body.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_1.setValue("deviceName");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Renders the ipMask column, headed by the IP message.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      // Column name; the body prints the property of the same name.
      _jspx_th_lego_column_2.setName("ipMask");
      _jspx_th_lego_column_2.setHead("%{getText('com.hs.vsm.secservice.ddos.quickaddzone.ip')}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_head.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Prints the ipMask property of the current row.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_2.setValue("ipMask");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Renders the vpnName column; its heading uses the same key as the name filter label.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      // Column name that matches the vpnName property printed in its body.
      _jspx_th_lego_column_3.setName("vpnName");
      _jspx_th_lego_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.vpn.name')}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_head.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Prints the vpnName property of the current row.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_3.setValue("vpnName");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Renders the pager for excludeVpnList; its attributes name the properties holding the row
   * offset, page size and total count, and page changes are posted through pagingForm.
   */
  private boolean _jspx_meth_lego_page_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_lego_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent(null);
      // The pager's own element id; the scripts here do not refer to it.
      _jspx_th_lego_page_0.setId("page");
      _jspx_th_lego_page_0.setBorder("false");
      // Same collection as the grid, so the page numbers describe the rows the grid shows.
      _jspx_th_lego_page_0.setList("excludeVpnList");
      // start, pageSize and total name the properties the pager reads for the offset, rows per
      // page and row count; for example start 20 with pageSize 10 and total 35 is the third of
      // four pages.
      _jspx_th_lego_page_0.setStart("start");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setTotal("total");
      // Page changes are posted, through the form named by postForm.
      _jspx_th_lego_page_0.setMethod("post");
      // Must match pagingForm's id, or the pager has no form to post with.
      _jspx_th_lego_page_0.setPostForm("pagingForm");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_page_0.doInitBody();
        }
        // The body holds only whitespace; the loop still runs so the pager gets a body evaluation
        // before its end tag.
        do {
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_page_total_start_postForm_pageSize_method_list_id_border.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }

  /**
   * Renders pagingForm, the form the pager posts; it contains only the vpnIp and vpnName hidden
   * inputs.
   */
  private boolean _jspx_meth_lego_form_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_2 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_2_reused = false;
    try {
      _jspx_th_lego_form_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_2.setParent(null);
      // The pager's postForm attribute refers to this id.
      _jspx_th_lego_form_2.setId("pagingForm");
      // Same paging action as searchForm, but with no query parameters in the URL.
      _jspx_th_lego_form_2.setAction("/vsm/policy/ddos/pagingExcludeVpn.do");
      int _jspx_eval_lego_form_2 = _jspx_th_lego_form_2.doStartTag();
      if (_jspx_eval_lego_form_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_form_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t    ");
          // Hidden inputs are written in a fixed order, vpnIp first, then vpnName.
          if (_jspx_meth_s_hidden_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t    ");
          if (_jspx_meth_s_hidden_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_lego_form_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form_id_action.reuse(_jspx_th_lego_form_2);
      _jspx_th_lego_form_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_2, _jsp_getInstanceManager(), _jspx_th_lego_form_2_reused);
    }
    return false;
  }

  /**
   * Renders a hidden input named vpnIp inside pagingForm, so a page change posts the IP filter
   * under the same name as the search field.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_2);
      // Same name as the IPv6 search field, so the paging request sends the filter under the name
      // the search uses.
      _jspx_th_s_hidden_0.setName("vpnIp");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Renders a hidden input named vpnName inside pagingForm, which posts the name filter with each
   * page change.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_2);
      // Same name as the text search field, so the paging request sends the name filter under that
      // name.
      _jspx_th_s_hidden_1.setName("vpnName");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }
}
