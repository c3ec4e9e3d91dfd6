/*
 * Renders the cloud-clean policy list page: a head with a stylesheet, jQuery and an inline script
 * of toolbar handlers, then a panel with a toolbar, a paged grid of policies and a hidden refresh
 * form. _jspService writes the fixed markup. At each dynamic spot it calls a private helper that
 * takes a tag handler from a pool built in _jspInit, sets its attributes, runs it and hands it
 * back. Helpers for nested tags receive their parent tag so that children attach to the right
 * container. A helper returns true only when a tag asks to skip the rest of the page, and every
 * caller then stops writing at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.cloudClean;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * One shared instance serves every request: the container calls _jspInit once, _jspService for
 * each request and _jspDestroy when the page is taken out of service. The only instance state is
 * the tag pools and the two lazily built runtime objects. Everything a single request needs lives
 * in locals and in its PageContext, so concurrent requests share nothing but the pools.
 */
public final class showCloudCleanPolicy_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One JspFactory for the whole class. It hands out and takes back the PageContext of each
   * request, and it supplies the application context from which the EL expression factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Exposed through getDependants to meet the JspSourceDependent contract; this class only reads
   * it.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool holds reusable handlers for one tag used with one exact set of attributes, and the
   * field name spells that set out after the tag name. Every handler drawn from a given pool is
   * set up with that same attribute set, so values left over from an earlier use are always
   * overwritten before the handler runs again.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_extend_nobody;
  /**
   * Struts URL handlers used without includeParams: the jQuery script source in the head and the
   * config.gif icon in the detail link of the operation column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_url_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  /**
   * Struts URL handlers with includeParams set to none. They serve every action URL written into
   * the script, plus the leaf.gif edit icon in the operation column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_url_value_includeParams_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_Panel_title_refreshUrl_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolBar_id_border;
  /**
   * Buttons without a disabled attribute: the create button and the IP-list button, neither of
   * which ever receives a disabled setting here or a toggle from doSeclect.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_iconCls_needAuth_nobody;
  /**
   * Buttons that also set disabled. Delete, enable and disable start with "true" and are switched
   * by doSeclect in the script, while the config button sets "false".
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_needAuth_nobody;
  /**
   * Grid handlers. The single grid on the page uses id cloudCleanListId, which the script's gridId
   * variable must match for the LegoTag grid lookups to find it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_sortForm_onselect_list_id_checkbox_nobody;
  /**
   * Hidden fields with only a name, used for the three paging values declared inside the grid
   * body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_nobody;
  /**
   * Column handlers with name, hidden and value but no head; only the hidden id column uses this
   * set.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_hidden_value_nobody;
  /**
   * Column handlers with name, title, value and head. They are shared by the visible data columns
   * from ipMask through policyType, with the hidden operator column as the one exception.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_title_value_name_head_nobody;
  /**
   * If, else and elseif handlers are shared by every branch tag in the defendAction, status,
   * policyType and operation columns. A handler goes back to its pool as soon as its branch
   * finishes, so one pooled handler can serve several columns in turn.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  /**
   * Column set that adds hidden to name, title, value and head; used only by the operator column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_title_value_name_hidden_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  /**
   * Column set with width and needAuth in place of title and value; used only by the operation
   * column, whose body is links rather than a property value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_name_needAuth_head_nobody;
  /**
   * Pager and refresh-form handlers; each of these two pools serves exactly one tag on the page.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_Page_start_total_pageSize_postForm_method_list_id_border_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_Form_name_method_id_action_nobody;
  /**
   * Hidden fields with both a name and an id, used inside refreshForm so that pageSize, start and
   * total can also be located by id in the browser.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;

  /**
   * Both lazily built objects are volatile so that the double-checked locking below publishes a
   * fully built object. A thread that sees a non-null value outside the lock therefore also sees
   * its completed state.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the dependency map held in the static field, as the JspSourceDependent interface
   * requires.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the EL expression factory on first use from the servlet context's JSP application
   * context and caches it. Later calls return the cached object without taking the lock.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        // Second check inside the lock: two threads may both have seen null above, and this keeps
        // the later one from replacing the factory the first one stored.
        if (_el_expressionfactory == null) {
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy, locked pattern for the InstanceManager. Every helper passes it to releaseTag when
   * it finishes with a handler, so the first helper call of the first request builds it.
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
   * Creates every tag pool from the servlet config before any request is served. The helpers call
   * get on these fields without a null check, so _jspService relies on this method having run
   * first.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_Panel_title_refreshUrl_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_toolBar_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_needAuth_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_needAuth_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_sortForm_onselect_list_id_checkbox_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_hidden_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_title_value_name_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_title_value_name_hidden_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_name_needAuth_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_Page_start_total_pageSize_postForm_method_list_id_border_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_Form_name_method_id_action_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers cached in each pool. After this the pools must not be used again, so it
   * pairs with _jspInit and runs once when the page is taken out of service.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_extend_nobody.release();
    _jspx_tagPool_url_value.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_url_value_includeParams_nobody.release();
    _jspx_tagPool_lego_Panel_title_refreshUrl_id.release();
    _jspx_tagPool_lego_toolBar_id_border.release();
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_needAuth_nobody.release();
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_needAuth_nobody.release();
    _jspx_tagPool_lego_grid_sortForm_onselect_list_id_checkbox_nobody.release();
    _jspx_tagPool_s_hidden_name_nobody.release();
    _jspx_tagPool_lego_column_name_hidden_value_nobody.release();
    _jspx_tagPool_lego_column_title_value_name_head_nobody.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_lego_column_title_value_name_hidden_head_nobody.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_lego_column_width_name_needAuth_head_nobody.release();
    _jspx_tagPool_lego_Page_start_total_pageSize_postForm_method_list_id_border_nobody.release();
    _jspx_tagPool_lego_Form_name_method_id_action_nobody.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
  }

  /**
   * Writes one complete response. It sets the content type, gets a PageContext with its buffered
   * writer, and writes the head and script, then the panel and the refresh form. Each dynamic
   * piece comes from a helper that returns true when a tag ends with SKIP_PAGE; the method then
   * returns without writing the closing markup. Any other throwable goes to the page's error
   * handling, and the PageContext is always given back in the finally block.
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
      // Set before the PageContext is created, so the writer it opens encodes in UTF-8 and the
      // browser is told the same charset.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required, an 8192-byte output buffer, and
      // autoflush on. With autoflush, output is sent to the client in chunks whenever the buffer
      // fills rather than raising an overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      // Kept in a second variable so the catch and finally blocks can reach it. If getPageContext
      // itself throws, the variable is still null, and the catch block handles that case
      // separately.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out keeps the top-level writer; the catch block takes out from it before clearing or
      // flushing the buffer.
      _jspx_out = out;

      out.write("\r\n\r\n\r\n\r\n");

	// Context path, plus a base address joined from the request's scheme, '://', server name, ':',
	// port, the context path and a trailing '/'. Both are recomputed on every request.
	final String path = request.getContextPath();
	final String basePath = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + path + "/";
	
      // Opening html and head markup. The lego head tag follows with extend set to "all", and it
      // is written before the page's own stylesheet and scripts.
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      //  lego:head
      com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_extend_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
      // Set only after the handler has been given back to its pool, so the finally block knows
      // whether this code still owns the handler.
      boolean _jspx_th_lego_head_0_reused = false;
      try {
        //  lego:head
        _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
        // Top-level tag with no enclosing tag, so its parent is null.
        _jspx_th_lego_head_0.setParent(null);
        _jspx_th_lego_head_0.setExtend("all");
        int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
        // The start result is not needed because this tag has no body, so only doEndTag matters. A
        // SKIP_PAGE result ends the request here and leaves the handler unpooled, so the finally
        // block releases it.
        if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        // The handler returns to the pool only after a normal end. A handler whose tag threw never
        // reaches this line and is released instead of reused.
        _jspx_tagPool_lego_head_extend_nobody.reuse(_jspx_th_lego_head_0);
        _jspx_th_lego_head_0_reused = true;
      } finally {
        // Runs on every path. With the flag true the handler already belongs to the pool again;
        // with it false, releaseTag releases the handler through the InstanceManager.
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
      }
      out.write("\r\n\t\t<link rel=\"stylesheet\" type=\"text/css\"\r\n\t\t\thref=\"");
      // The stylesheet href gets the context path prefixed by hand, while the jQuery src below
      // goes through the Struts URL tag instead.
      out.print(request.getContextPath());
      out.write("/vsm/atic/resource/skins/styles/backuptbar.css\">\r\n\t\t<script language=\"javascript\" type=\"text/javascript\" src=\"");
      //  url
      org.apache.struts2.views.jsp.URLTag _jspx_th_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
      boolean _jspx_th_url_0_reused = false;
      try {
        //  url
        _jspx_th_url_0.setPageContext(_jspx_page_context);
        _jspx_th_url_0.setParent(null);
        // Absolute path handed to the URL tag, which prefixes the context path when it writes the
        // value into the src attribute.
        _jspx_th_url_0.setValue("/resources/libs/jquery-1.12.4.min.js");
        int _jspx_eval_url_0 = _jspx_th_url_0.doStartTag();
        if (_jspx_th_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _jspx_tagPool_url_value.reuse(_jspx_th_url_0);
        _jspx_th_url_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_0, _jsp_getInstanceManager(), _jspx_th_url_0_reused);
      }
      // Each localized string is written straight between JavaScript quotes, so the script sees
      // the text tag's output as a literal. This one becomes the title of the window that config()
      // opens.
      out.write("\"></script>\r\n\t\t<script type=\"text/javascript\">\r\n\t       var CONFIG_CLOUND_CLEAN = '");
      // Pattern used for every dynamic piece: a true result means some tag returned SKIP_PAGE. The
      // response then ends here with no further markup, not even the closing script, head or html
      // tags.
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n\t       var CREATE_CLOUDCLEAN = '");
      // Title used by the create window that create() opens once the server check passes.
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      // Rest of the script head. myrefresh reloads the funcFrm window. config() scans all grid
      // rows, not only the selected ones, and stops at the first row with status 'enable'. If one
      // is found, the config window opens with disable=true, otherwise with disable=false. For
      // example, rows with statuses 'disable' and 'enable' give enable=1 and the true variant.
      // create() then begins by reading the count written next.
      out.write("';\r\n\t\t\tvar gridId = \"cloudCleanListId\";\r\n\t       function myrefresh(){\r\n\t\t\t   LegoTag.getWindow(\"funcFrm\").location = LegoTag.getWindow(\"funcFrm\").location;\r\n\t\t\t}\r\n\t       \r\n\t\t\tfunction config() \r\n\t\t\t{\r\n\t\t\t\tvar selectedRecords = LegoTag.getGridAllData(gridId);\r\n\t\t\t\tvar enable = 0;\r\n\t\t\t\tfor(var i = 0; i < selectedRecords.length; i++)\r\n\t\t\t\t{\r\n\t\t\t\t\tif(selectedRecords[i].status == 'enable')\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tenable = enable +1;\r\n\t\t\t\t\t\tbreak;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\tif(enable > 0)\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/showConfigCloudClean.do?disable=true\", \"configInfo\", \"title=\"+CONFIG_CLOUND_CLEAN+\",height=600, width=680\", false,after);\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/showConfigCloudClean.do?disable=false\", \"configInfo\", \"title=\"+CONFIG_CLOUND_CLEAN+\",height=600, width=680\", false,after);\t\t\t\t\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction create()\r\n\t\t\t{\r\n\t\t\t\tvar staticToal = '");
      // Value of staticToal from the Struts value stack, written as a quoted string literal into
      // the script.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // create() compares that string with 100, and JavaScript converts it to a number for the
      // comparison. "100" or "150" makes it true and shows the message written next; "99" falls
      // through to the server check.
      out.write("';\r\n\t\t\t\tif(staticToal >= 100)\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("\");\r\n\t\t\t\t\treturn;\r\n\t\t\t\t}\r\n\t\t\t\tvar checkUrl = '");
      // URL of the server check that create() calls before opening the create window.
      // configReInjectDev4Ip uses the same action through a separate helper.
      if (_jspx_meth_url_2(_jspx_page_context))
        return;
      // The check must reply with exactly 'success' for the 380-wide, 250-high window on
      // addCloudClean.do to open. Any other reply text shows the message written next, and a
      // failed request does nothing because its failure handler is empty.
      out.write("';\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\t\t\turl : checkUrl,\r\n\t\t\t\t\t\t\t\t\tsuccess : function(result) {\r\n\t\t\t\t\t\t\t\t\t\tif (result.responseText == 'success')\r\n\t\t\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/addCloudClean.do\", \"cteateCloudClean\", \r\n\t\t\t\t\t\t\t\t\t\t\t\"title=\" + CREATE_CLOUDCLEAN + \",height=250, width=380\", false);\r\n\t\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t\t\telse\r\n\t\t\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      // after() resubmits the form with id refreshForm found in the funcFrm document, which
      // reloads the list together with its paging fields. deleteCloudClean() acts only when at
      // least one row is selected, and its confirmation text comes next.
      out.write("\");\t\r\n\t\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\t\tfailure : function(result) {\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t});\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction after()\r\n\t\t\t{\r\n\t\t\t\tvar document = LegoTag.getDocument('funcFrm');\r\n\t\t\t  \tvar form = document.getElementById(\"refreshForm\");\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t  \tform.submit();\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction deleteCloudClean()\r\n\t\t\t{\r\n\t\t\t\tvar selectedRecords = LegoTag.getGridSelectedData(gridId);\r\n\t\t\t\tif (selectedRecords.length > 0)\r\n\t\t\t\t{\r\n\t\t\t\t\tvar confirmDelete = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      // The ids of all selected rows are collected before the prompt. Once the user answers 'yes',
      // they are posted to the delete action written next as batchCloudCleanId.
      out.write("';\r\n\t\t\t\t\tvar cloudCleanIds = new Array();\r\n\t\t\t\t\tfor(var i = 0; i < selectedRecords.length; i++)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tcloudCleanIds.push(selectedRecords[i].id);\r\n\t\t\t\t\t}\r\n\t\t\t\t\tLegoTag.Msg.warning(confirmDelete, function(btn){\r\n\t\t\t\t\t\tif (btn == 'yes')\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\tvar deleteUrl = '");
      if (_jspx_meth_url_3(_jspx_page_context))
        return;
      // The request runs behind a wait box with a timeout value of 1000000. A reply of exactly
      // 'success' shows the message written next and then resubmits refreshForm when that message
      // closes.
      out.write("';\r\n\t\t\t\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\t\t\turl : deleteUrl,\r\n\t\t\t\t\t\t\t\t\ttimeout : 1000000,\r\n\t\t\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\t\t\tbatchCloudCleanId : cloudCleanIds\r\n\t\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\t\tsuccess : function(result) {\r\n\t\t\t\t\t\t\t\t\t\tif (result.responseText == 'success')\r\n\t\t\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.succeed('");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      // A reply of exactly 'NOTEXIST' gets its own message, and after() then refreshes the list.
      out.write("',function(){\r\n\t\t\t\t\t\t\t\t\t\t\t\tvar document = LegoTag.getDocument('funcFrm');\r\n\t\t\t\t\t\t\t\t\t\t\t  \tvar form = document.getElementById(\"refreshForm\");\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t\t\t  \tform.submit();\r\n\t\t\t\t\t\t\t\t\t\t\t});\r\n\t\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t\t\telse if(\"NOTEXIST\" ==result.responseText )\r\n\t\t\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      // Any other reply shows the generic failure message and also refreshes through after().
      out.write("\",after);\t\r\n\t\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t\t\telse\r\n\t\t\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      // After sending, all three row buttons are disabled until the next selection. doSeclect
      // counts selected rows not in 'enable' status under enable and the rest under disable.
      // Delete needs at least one row, enable needs every selected row to be not enabled, and
      // disable needs every row to be enabled. For example, two disabled rows and one enabled row
      // give enable=2 and disable=1 of 3, so only delete stays usable.
      out.write("\",after);\t\r\n\t\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\t\tfailure : function(result) {\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t});\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btndelete',true);\r\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btnenable',true);\r\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btndisable',true);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t});\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t\t\r\n\t\t\tfunction doSeclect()\r\n\t\t\t{\r\n\t\t\t\tvar selectedRecords = LegoTag.getGridSelectedData(gridId);\r\n\t\t\t\tvar enable = 0;\r\n\t\t\t\tvar disable = 0;\r\n\t\t\t\tfor(var i = 0; i < selectedRecords.length; i++)\r\n\t\t\t\t{\r\n\t\t\t\t\tif(selectedRecords[i].status != 'enable')\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tenable = enable +1;\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tdisable = disable +1;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\tLegoTag.setDisabled('cloudClean_btndelete',selectedRecords.length < 1);\r\n\t\t\t\tLegoTag.setDisabled('cloudClean_btnenable',enable != selectedRecords.length || selectedRecords.length == 0 );\r\n\t\t\t\tLegoTag.setDisabled('cloudClean_btndisable',disable != selectedRecords.length || selectedRecords.length == 0);\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction editCloudClean(cloudCleanId)\r\n");
      // editCloudClean looks for the row with the given id among all grid rows. An enabled policy
      // is refused with the message written next; otherwise the edit window opens.
      out.write("\t\t\t{\r\n\t\t\t\tvar gridAllData = LegoTag.getGridAllData(gridId);\r\n\t\t\t\tfor ( var i = 0; i < gridAllData.length; i++) \r\n\t\t\t\t{\r\n\t\t\t\t\tif (gridAllData[i].id == cloudCleanId) \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tif(gridAllData[i].status == 'enable')\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      out.write("\");\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\telse\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tvar EDIT_CLOUDCLEAN = '");
      // Title of the edit window, stored in EDIT_CLOUDCLEAN.
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t\t\t\tvar editUrl = '");
      // Base edit URL. The script appends '?cloudCleanId=' and the id, so the URL itself carries
      // no query string; the includeParams none setting keeps request parameters from being added
      // to it.
      if (_jspx_meth_url_4(_jspx_page_context))
        return;
      // viewDetail opens a 550-wide, 450-high window for one device, and its title comes next.
      out.write("?cloudCleanId=' + cloudCleanId;\r\n\t\t\t\t\t\t\tLegoTag.frameWindow(editUrl,  \"cteateCloudClean\", \"title=\" + EDIT_CLOUDCLEAN + \",height=250, width=380\", false);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction viewDetail(deviceId)\r\n\t\t\t{\r\n\t\t\t\tvar DETAIL_CLOUDCLEAN = '");
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar viewDetailUrl = '");
      // Base detail URL, to which the script appends '?deviceId=' and the device id.
      if (_jspx_meth_url_5(_jspx_page_context))
        return;
      // When the detail window closes, its callback submits refreshForm from this page's own
      // document rather than through funcFrm. enable() then acts on the selected rows, and its
      // confirmation text is written next.
      out.write("?deviceId=' + deviceId;\r\n\t\t\t\tLegoTag.frameWindow(viewDetailUrl, \"viewDetailUrl\", \"title=\" + DETAIL_CLOUDCLEAN + \",height=450, width=550\", false,function(){\r\n\t\t\t\t\tvar form = document.getElementById(\"refreshForm\");\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t\t  \tform.submit();\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction enable()\r\n\t\t\t{\r\n\t\t\t\tvar selectedRecords = LegoTag.getGridSelectedData(gridId);\r\n\t\t\t\tif (selectedRecords.length > 0)\r\n\t\t\t\t{\r\n\t\t\t\t\tvar confirmDelete = '");
      if (_jspx_meth_s_text_15(_jspx_page_context))
        return;
      // Before confirming, '-' is replaced by '/' in each selected row's beginTimeStr so that Date
      // can parse it. The row is refused if it began less than 10*60*1000 ms ago. For example, a
      // begin time four minutes back gives 240000 < 600000, so the message written next appears
      // and nothing is sent. One refused row stops the whole batch, because the return leaves
      // enable() entirely.
      out.write("';\r\n\t\t\t\t\tvar cloudCleanIds = new Array();\r\n\t\t\t\t\tfor(var i = 0; i < selectedRecords.length; i++)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tvar curDate = new Date();\r\n\t\t\t\t\t\tvar oldDate = new Date(selectedRecords[i].beginTimeStr.replace(/\\-/g, '\\/'));\r\n\t\t\t\t\t\tif(curDate - oldDate<10*60*1000)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_s_text_16(_jspx_page_context))
        return;
      out.write("\");\t\r\n\t\t\t\t\t\t\treturn;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tcloudCleanIds.push(selectedRecords[i].id);\r\n\t\t\t\t\t}\r\n\t\t\t\t\tLegoTag.Msg.warning(confirmDelete, function(btn){\r\n\t\t\t\t\t\tif (btn == 'yes')\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tvar enableUrl = '");
      // Enable action, posted with all collected ids once the user confirms.
      if (_jspx_meth_url_6(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t\t\t\tLegoTag.Msg.wait('");
      // Text for the wait box shown while the enable request runs.
      if (_jspx_meth_s_text_17(_jspx_page_context))
        return;
      out.write("');\r\n\t\t\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\t\t\turl : enableUrl,\r\n\t\t\t\t\t\t\t\t\ttimeout : 1000000,\r\n\t\t\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\t\t\tbatchCloudCleanId : cloudCleanIds\r\n\t\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\t\tsuccess : function(result) {\r\n\t\t\t\t\t\t\t\t\t\tif (result.responseText == 'success')\r\n\t\t\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.succeed('");
      // A reply of exactly 'success' shows this message, and any other reply shows the failure
      // message written next. Both then call after() to refresh the list.
      if (_jspx_meth_s_text_18(_jspx_page_context))
        return;
      out.write("',after);\r\n\t\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t\t\telse\r\n\t\t\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed('");
      if (_jspx_meth_s_text_19(_jspx_page_context))
        return;
      // disable() mirrors enable() but skips the begin-time check, and its confirmation text is
      // written next.
      out.write("',after);\t\r\n\t\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\t\tfailure : function(result) {\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t});\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btndelete',true);\r\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btnenable',true);\r\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btndisable',true);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t});\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction disable()\r\n\t\t\t{\r\n\t\t\t\tvar selectedRecords = LegoTag.getGridSelectedData(gridId);\r\n\t\t\t\tif (selectedRecords.length > 0)\r\n\t\t\t\t{\r\n\t\t\t\t\tvar confirmDelete = '");
      if (_jspx_meth_s_text_20(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t\tvar cloudCleanIds = new Array();\r\n\t\t\t\t\tfor(var i = 0; i < selectedRecords.length; i++)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tcloudCleanIds.push(selectedRecords[i].id);\r\n\t\t\t\t\t}\r\n\t\t\t\t\tLegoTag.Msg.warning(confirmDelete, function(btn){\r\n\t\t\t\t\t\tif (btn == 'yes')\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tvar disableUrl = '");
      // Disable action URL, posted with the batched ids after confirmation.
      if (_jspx_meth_url_7(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t\t\t\tLegoTag.Msg.wait('");
      // Wait-box text shown while the disable request runs.
      if (_jspx_meth_s_text_21(_jspx_page_context))
        return;
      out.write("');\r\n\t\t\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\t\t\turl : disableUrl,\r\n\t\t\t\t\t\t\t\t\ttimeout : 1000000,\r\n\t\t\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\t\t\tbatchCloudCleanId : cloudCleanIds\r\n\t\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\t\tsuccess : function(result) {\r\n\t\t\t\t\t\t\t\t\t\tif (result.responseText == 'success')\r\n\t\t\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.succeed('");
      // Success text for disable; the failure text follows it, and either one is followed by a
      // refresh through after().
      if (_jspx_meth_s_text_22(_jspx_page_context))
        return;
      out.write("',after);\r\n\t\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t\t\telse\r\n\t\t\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed('");
      if (_jspx_meth_s_text_23(_jspx_page_context))
        return;
      out.write("',after);\t\r\n\t\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\t\tfailure : function(result) {\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t});\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btndelete',true);\r\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btnenable',true);\r\n\t\t\t\t\t\t\tLegoTag.setDisabled('cloudClean_btndisable',true);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t});\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tvar CONFIG_IP = '");
      // Title of the IP configuration window opened by configReInjectDev4Ip.
      if (_jspx_meth_s_text_24(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tfunction configReInjectDev4Ip()\r\n\t\t\t{\r\n\t\t\t\tvar checkUrl = '");
      // Same server check that create() uses, written again by its own helper.
      if (_jspx_meth_url_8(_jspx_page_context))
        return;
      // Only a 'success' reply opens configReInjectDev4Ip.do in a 570-wide, 500-high window; any
      // other reply shows the message written next.
      out.write("';\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\t\t\turl : checkUrl,\r\n\t\t\t\t\t\t\t\t\tsuccess : function(result) {\r\n\t\t\t\t\t\t\t\t\t\tif (result.responseText == 'success')\r\n\t\t\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t+ \"/atic/business/configReInjectDev4Ip.do\",\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\"configReInjectDev\", \"title=\" + CONFIG_IP\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t+ \",height=500, width=570\", false);\r\n\t\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t\t\telse\r\n\t\t\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_s_text_25(_jspx_page_context))
        return;
      // The script and head end here and the body opens. All remaining markup comes from the panel
      // and form helpers.
      out.write("\");\t\r\n\t\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\t\tfailure : function(result) {\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\t});\r\n\t\t\t}\r\n\t\t</script>\r\n\t</head>\r\n\r\n\t<body>\r\n\t\t");
      // Panel holding the toolbar, the grid and the pager.
      if (_jspx_meth_lego_Panel_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t");
      // refreshForm comes after the panel. The script's after() and the detail callback look it up
      // by id to reload the list.
      if (_jspx_meth_lego_Form_0(_jspx_page_context))
        return;
      // Reached only when no tag asked to skip the page.
      out.write("\r\n\t</body>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException marks a deliberate stop and is ignored; anything else is handled below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Uses the top-level writer captured right after the PageContext was created.
        out = _jspx_out;
        // A zero-size buffer means output went straight to the client, so there is nothing left to
        // clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // If the response is already committed, the buffered output cannot be taken back and
            // is flushed. Otherwise it is discarded so error output can start clean. An
            // IOException here is ignored so that the original throwable is still reported.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a PageContext, the throwable goes to the page's error handling. Without one,
        // getPageContext itself failed, and the throwable is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Always returns the PageContext to the factory, after a normal end, a SKIP_PAGE return or
      // an error.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized text for atic.bis.cloudclean.config.tip, which the script stores as
   * CONFIG_CLOUND_CLEAN and uses as the config window's title. Like every leaf helper, it takes a
   * handler from the text pool, sets the page context, a null parent and the key, runs start and
   * end, and returns true only if the end tag asked to skip the page.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.bis.cloudclean.config.tip");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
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
   * Writes the text for atic.bis.cloud.clean.create.tip into CREATE_CLOUDCLEAN, the title of the
   * create window.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.bis.cloud.clean.create.tip");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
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
   * Writes staticToal from the Struts value stack into create()'s quoted literal. The script
   * compares it with 100 to decide whether to show the limit message or go on to the server check.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("staticToal");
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
   * Message that create() shows when staticToal is 100 or more; it sits inside a double-quoted
   * JavaScript string.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.bis.cloudclean.static.policy.total.alert");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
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
   * Writes the URL of checkCloudCleanSp.do for create(). The URL tag adds the context path, and
   * includeParams none keeps the current request's parameters out of it.
   */
  private boolean _jspx_meth_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_2_reused = false;
    try {
      //  url
      _jspx_th_url_2.setPageContext(_jspx_page_context);
      _jspx_th_url_2.setParent(null);
      _jspx_th_url_2.setValue("/atic/business/checkCloudCleanSp.do");
      // With none, a later change that appends query text in the script cannot collide with
      // parameters copied from the page request.
      _jspx_th_url_2.setIncludeParams("none");
      int _jspx_eval_url_2 = _jspx_th_url_2.doStartTag();
      if (_jspx_th_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams_nobody.reuse(_jspx_th_url_2);
      _jspx_th_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_2, _jsp_getInstanceManager(), _jspx_th_url_2_reused);
    }
    return false;
  }

  /**
   * Message shown when the create check replies with anything but 'success'. configReInjectDev4Ip
   * shows the same key through s_text_25.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.bis.cloud.clean.addpolicy.alert");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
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
   * Confirmation text shown before the selected policies are deleted.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.bis.cloud.clean.delete.confirm");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Delete action URL. The ids travel as batchCloudCleanId request parameters, not in the URL
   * itself.
   */
  private boolean _jspx_meth_url_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_3_reused = false;
    try {
      //  url
      _jspx_th_url_3.setPageContext(_jspx_page_context);
      _jspx_th_url_3.setParent(null);
      _jspx_th_url_3.setValue("/atic/business/deleteCloudClean.do");
      _jspx_th_url_3.setIncludeParams("none");
      int _jspx_eval_url_3 = _jspx_th_url_3.doStartTag();
      if (_jspx_th_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams_nobody.reuse(_jspx_th_url_3);
      _jspx_th_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_3, _jsp_getInstanceManager(), _jspx_th_url_3_reused);
    }
    return false;
  }

  /**
   * Success text after a delete; closing it resubmits refreshForm.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("atic.bis.cloud.clean.delete.success");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Message for a 'NOTEXIST' reply from the delete action.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("atic.bis.cloudclean.delete.policy.not.exist");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Message for any other non-success reply from the delete action.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("atic.bis.cloud.clean.delete.failed");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Refusal message that editCloudClean shows when the chosen row's status is 'enable'; the edit
   * window is not opened for that row.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("atic.bis.cloudclean.policy.edit.alter");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Title for the edit window, kept in EDIT_CLOUDCLEAN.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("atic.bis.cloud.clean.operation.edit");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Edit action URL; the script appends the policy id as cloudCleanId.
   */
  private boolean _jspx_meth_url_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_4_reused = false;
    try {
      //  url
      _jspx_th_url_4.setPageContext(_jspx_page_context);
      _jspx_th_url_4.setParent(null);
      _jspx_th_url_4.setValue("/atic/business/editCloudClean.do");
      _jspx_th_url_4.setIncludeParams("none");
      int _jspx_eval_url_4 = _jspx_th_url_4.doStartTag();
      if (_jspx_th_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams_nobody.reuse(_jspx_th_url_4);
      _jspx_th_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_4, _jsp_getInstanceManager(), _jspx_th_url_4_reused);
    }
    return false;
  }

  /**
   * Detail window title, kept in DETAIL_CLOUDCLEAN. The detail link's tooltip in the operation
   * column uses the same key through another helper.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("atic.bis.cloud.clean.detail");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Detail action URL; the script appends the device id as deviceId.
   */
  private boolean _jspx_meth_url_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_5_reused = false;
    try {
      //  url
      _jspx_th_url_5.setPageContext(_jspx_page_context);
      _jspx_th_url_5.setParent(null);
      _jspx_th_url_5.setValue("/atic/business/viewDetail.do");
      _jspx_th_url_5.setIncludeParams("none");
      int _jspx_eval_url_5 = _jspx_th_url_5.doStartTag();
      if (_jspx_th_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams_nobody.reuse(_jspx_th_url_5);
      _jspx_th_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_5, _jsp_getInstanceManager(), _jspx_th_url_5_reused);
    }
    return false;
  }

  /**
   * Confirmation text for enabling, stored in a script variable named confirmDelete, the same name
   * the delete handler uses.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent(null);
      _jspx_th_s_text_15.setName("atic.bis.cloud.clean.enable.confirm");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Message shown when a selected policy's begin time is less than ten minutes old; enable() then
   * returns without sending anything.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent(null);
      _jspx_th_s_text_16.setName("atic.bis.cloudclean.policy.enable.time.alert");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Enable action URL, posted with the batched ids.
   */
  private boolean _jspx_meth_url_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_6 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_6_reused = false;
    try {
      //  url
      _jspx_th_url_6.setPageContext(_jspx_page_context);
      _jspx_th_url_6.setParent(null);
      _jspx_th_url_6.setValue("/atic/business/enableCloudClean.do");
      _jspx_th_url_6.setIncludeParams("none");
      int _jspx_eval_url_6 = _jspx_th_url_6.doStartTag();
      if (_jspx_th_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams_nobody.reuse(_jspx_th_url_6);
      _jspx_th_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_6, _jsp_getInstanceManager(), _jspx_th_url_6_reused);
    }
    return false;
  }

  /**
   * Wait text for the enable request, placed inside single quotes.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent(null);
      _jspx_th_s_text_17.setName("atic.bis.cloud.clean.operation.enable.wait");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Enable success text; after() runs when it closes.
   */
  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent(null);
      _jspx_th_s_text_18.setName("atic.bis.cloud.clean.enable.alter.success");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Enable failure text; after() still refreshes the list afterwards.
   */
  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent(null);
      _jspx_th_s_text_19.setName("atic.bis.cloud.clean.enable.alter.fail");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Confirmation text for disabling the selected policies.
   */
  private boolean _jspx_meth_s_text_20(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent(null);
      _jspx_th_s_text_20.setName("atic.bis.cloud.clean.disable.confirm");
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Disable action URL, posted with the batched ids.
   */
  private boolean _jspx_meth_url_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_7 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_7_reused = false;
    try {
      //  url
      _jspx_th_url_7.setPageContext(_jspx_page_context);
      _jspx_th_url_7.setParent(null);
      _jspx_th_url_7.setValue("/atic/business/disableCloudClean.do");
      _jspx_th_url_7.setIncludeParams("none");
      int _jspx_eval_url_7 = _jspx_th_url_7.doStartTag();
      if (_jspx_th_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams_nobody.reuse(_jspx_th_url_7);
      _jspx_th_url_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_7, _jsp_getInstanceManager(), _jspx_th_url_7_reused);
    }
    return false;
  }

  /**
   * Wait text for the disable request.
   */
  private boolean _jspx_meth_s_text_21(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_21_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_21.setPageContext(_jspx_page_context);
      _jspx_th_s_text_21.setParent(null);
      _jspx_th_s_text_21.setName("atic.bis.cloud.clean.operation.disable.wait");
      int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
      if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_21);
      _jspx_th_s_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
    }
    return false;
  }

  /**
   * Disable success text. A two-argument overload with the same name writes the operation column's
   * modify tooltip, and Java picks between them by their parameter lists.
   */
  private boolean _jspx_meth_s_text_22(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent(null);
      _jspx_th_s_text_22.setName("atic.bis.cloud.clean.disable.alter.success");
      int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
      if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_22);
      _jspx_th_s_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
    }
    return false;
  }

  /**
   * Disable failure text. A two-argument overload of the same name writes the detail tooltip
   * instead.
   */
  private boolean _jspx_meth_s_text_23(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent(null);
      _jspx_th_s_text_23.setName("atic.bis.cloud.clean.disable.alter.fail");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  /**
   * Title text for the key atic.bis.cloudclean.ip.list, stored as CONFIG_IP. The IP-list button's
   * label is resolved from the same key.
   */
  private boolean _jspx_meth_s_text_24(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent(null);
      _jspx_th_s_text_24.setName("atic.bis.cloudclean.ip.list");
      int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
      if (_jspx_th_s_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_24);
      _jspx_th_s_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
    }
    return false;
  }

  /**
   * Second copy of the checkCloudCleanSp.do URL, used by configReInjectDev4Ip. The two-argument
   * overload of the same name writes the leaf.gif icon path instead.
   */
  private boolean _jspx_meth_url_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_8 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_8_reused = false;
    try {
      //  url
      _jspx_th_url_8.setPageContext(_jspx_page_context);
      _jspx_th_url_8.setParent(null);
      _jspx_th_url_8.setValue("/atic/business/checkCloudCleanSp.do");
      _jspx_th_url_8.setIncludeParams("none");
      int _jspx_eval_url_8 = _jspx_th_url_8.doStartTag();
      if (_jspx_th_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams_nobody.reuse(_jspx_th_url_8);
      _jspx_th_url_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_8, _jsp_getInstanceManager(), _jspx_th_url_8_reused);
    }
    return false;
  }

  /**
   * Failure text for the IP configuration check, using the same key as s_text_7.
   */
  private boolean _jspx_meth_s_text_25(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent(null);
      _jspx_th_s_text_25.setName("atic.bis.cloud.clean.addpolicy.alert");
      int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
      if (_jspx_th_s_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_25);
      _jspx_th_s_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25, _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
    }
    return false;
  }

  /**
   * Renders the panel with id cloudCleanList, a localized title and refresh URL viewCloudClean.do.
   * It then renders the toolbar, grid and pager inside it, passing itself as their parent. The
   * body loop and the writer push and pop follow the body-tag protocol that the grid, column,
   * branch and form helpers also use.
   */
  private boolean _jspx_meth_lego_Panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:Panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_Panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_Panel_title_refreshUrl_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_Panel_0_reused = false;
    try {
      //  lego:Panel
      _jspx_th_lego_Panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_Panel_0.setParent(null);
      _jspx_th_lego_Panel_0.setId("cloudCleanList");
      // The title is a Struts expression; the tag resolves the message key when it runs.
      _jspx_th_lego_Panel_0.setTitle("%{getText('atic.bis.cloud.clean.panle.title')}");
      // Same action that refreshForm posts to, so a panel refresh and a form resubmit reach the
      // same list.
      _jspx_th_lego_Panel_0.setRefreshUrl("/atic/business/viewCloudClean.do");
      int _jspx_eval_lego_Panel_0 = _jspx_th_lego_Panel_0.doStartTag();
      // SKIP_BODY leaves the body out entirely; any other start result renders it.
      if (_jspx_eval_lego_Panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Unless the tag asked for direct inclusion, the body goes into a fresh BodyContent buffer
        // that the tag can read or rewrite. out points at that buffer until popBody.
        if (_jspx_eval_lego_Panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_Panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_Panel_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t");
          // A true result from a child propagates straight up. The method returns true at once,
          // leaving the panel unpooled for the finally block to release.
          if (_jspx_meth_lego_toolBar_0(_jspx_th_lego_Panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\r\n\t\t\t");
          if (_jspx_meth_lego_grid_0(_jspx_th_lego_Panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\r\n\t\t\t");
          if (_jspx_meth_lego_Page_0(_jspx_th_lego_Panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_Panel_0.doAfterBody();
          // The tag decides whether its body runs again. Any result other than EVAL_BODY_AGAIN
          // ends the loop, so a tag that never asks for repetition renders its body once.
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_Panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the enclosing writer, mirroring the push above, so that later output goes to
          // the page rather than into the panel's buffer.
          out = _jspx_page_context.popBody();
        }
      }
      // The end tag may still abort the page with SKIP_PAGE after the body has been written.
      if (_jspx_th_lego_Panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_Panel_title_refreshUrl_id.reuse(_jspx_th_lego_Panel_0);
      _jspx_th_lego_Panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_Panel_0, _jsp_getInstanceManager(), _jspx_th_lego_Panel_0_reused);
    }
    return false;
  }

  /**
   * Toolbar tb1, without a border, inside the panel. It writes a div holding six buttons in this
   * order: create, delete, enable, disable, config and IP list. Each button helper gets the
   * toolbar as its parent.
   */
  private boolean _jspx_meth_lego_toolBar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_Panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolBar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_toolBar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_lego_toolBar_id_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_lego_toolBar_0_reused = false;
    try {
      //  lego:toolBar
      _jspx_th_lego_toolBar_0.setPageContext(_jspx_page_context);
      // The cast is needed because setParent takes a classic Tag while the helper parameter is
      // typed as JspTag.
      _jspx_th_lego_toolBar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_Panel_0);
      _jspx_th_lego_toolBar_0.setId("tb1");
      _jspx_th_lego_toolBar_0.setBorder("false");
      int _jspx_eval_lego_toolBar_0 = _jspx_th_lego_toolBar_0.doStartTag();
      if (_jspx_eval_lego_toolBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_toolBar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_toolBar_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t<div>\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_0(_jspx_th_lego_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_2(_jspx_th_lego_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_3(_jspx_th_lego_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_4(_jspx_th_lego_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_5(_jspx_th_lego_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t</div>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_toolBar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_toolBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_toolBar_id_border.reuse(_jspx_th_lego_toolBar_0);
      _jspx_th_lego_toolBar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolBar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolBar_0_reused);
    }
    return false;
  }

  /**
   * Create button, gated by the needAuth key atic.bis.cloudClean.create and wired to the script's
   * create(). Its id, cloudClean_btncreate, is never toggled by doSeclect.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_needAuth_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      //  lego:button
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      // The needAuth key is only handed to the button tag; any decision about showing the button
      // to a user is made inside that tag.
      _jspx_th_lego_button_0.setNeedAuth("atic.bis.cloudClean.create");
      _jspx_th_lego_button_0.setValue("%{getText('atic.bis.cloudClean.create')}");
      _jspx_th_lego_button_0.setOnclick("create()");
      _jspx_th_lego_button_0.setId("cloudClean_btncreate");
      _jspx_th_lego_button_0.setIconCls("x-tbar-add");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_needAuth_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Delete button, rendered with disabled "true". doSeclect enables it by id once at least one row
   * is selected, and deleteCloudClean disables it again after sending.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_needAuth_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      //  lego:button
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      _jspx_th_lego_button_1.setNeedAuth("atic.bis.cloudClean.delete");
      _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.del')}");
      _jspx_th_lego_button_1.setOnclick("deleteCloudClean()");
      _jspx_th_lego_button_1.setId("cloudClean_btndelete");
      _jspx_th_lego_button_1.setIconCls("x-tbar-del");
      _jspx_th_lego_button_1.setDisabled("true");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_needAuth_nobody.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Enable button, which starts disabled. doSeclect allows it only when every selected row is not
   * in 'enable' status.
   */
  private boolean _jspx_meth_lego_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_needAuth_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_2_reused = false;
    try {
      //  lego:button
      _jspx_th_lego_button_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      _jspx_th_lego_button_2.setNeedAuth("atic.bis.cloudClean.enable");
      _jspx_th_lego_button_2.setValue("%{getText('atic.public.button.start')}");
      _jspx_th_lego_button_2.setOnclick("enable()");
      _jspx_th_lego_button_2.setId("cloudClean_btnenable");
      _jspx_th_lego_button_2.setIconCls("x-tbar-enabled");
      _jspx_th_lego_button_2.setDisabled("true");
      int _jspx_eval_lego_button_2 = _jspx_th_lego_button_2.doStartTag();
      if (_jspx_th_lego_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_needAuth_nobody.reuse(_jspx_th_lego_button_2);
      _jspx_th_lego_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_2, _jsp_getInstanceManager(), _jspx_th_lego_button_2_reused);
    }
    return false;
  }

  /**
   * Disable button, which starts disabled. doSeclect allows it only when every selected row is in
   * 'enable' status.
   */
  private boolean _jspx_meth_lego_button_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_needAuth_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_3_reused = false;
    try {
      //  lego:button
      _jspx_th_lego_button_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      _jspx_th_lego_button_3.setNeedAuth("atic.bis.cloudClean.disable");
      _jspx_th_lego_button_3.setValue("%{getText('atic.public.button.stop')}");
      _jspx_th_lego_button_3.setOnclick("disable()");
      _jspx_th_lego_button_3.setId("cloudClean_btndisable");
      _jspx_th_lego_button_3.setIconCls("x-tbar-disabled");
      _jspx_th_lego_button_3.setDisabled("true");
      int _jspx_eval_lego_button_3 = _jspx_th_lego_button_3.doStartTag();
      if (_jspx_th_lego_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_needAuth_nobody.reuse(_jspx_th_lego_button_3);
      _jspx_th_lego_button_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_3, _jsp_getInstanceManager(), _jspx_th_lego_button_3_reused);
    }
    return false;
  }

  /**
   * Config button, set with disabled "false" from the start. config() looks at all rows to choose
   * its flag, so it needs no selection.
   */
  private boolean _jspx_meth_lego_button_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_4 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_needAuth_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_4_reused = false;
    try {
      //  lego:button
      _jspx_th_lego_button_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      _jspx_th_lego_button_4.setNeedAuth("atic.bis.cloudClean.config");
      _jspx_th_lego_button_4.setValue("%{getText('atic.bis.cloudClean.config')}");
      _jspx_th_lego_button_4.setOnclick("config()");
      _jspx_th_lego_button_4.setId("cloudClean_btnconfig");
      _jspx_th_lego_button_4.setIconCls("x-tbar-blackhole-config");
      _jspx_th_lego_button_4.setDisabled("false");
      int _jspx_eval_lego_button_4 = _jspx_th_lego_button_4.doStartTag();
      if (_jspx_th_lego_button_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled_needAuth_nobody.reuse(_jspx_th_lego_button_4);
      _jspx_th_lego_button_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_4, _jsp_getInstanceManager(), _jspx_th_lego_button_4_reused);
    }
    return false;
  }

  /**
   * IP-list button, which calls configReInjectDev4Ip(). Its label and needAuth come from the same
   * key, and it shares the config icon class with the config button.
   */
  private boolean _jspx_meth_lego_button_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_5 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_needAuth_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_5_reused = false;
    try {
      //  lego:button
      _jspx_th_lego_button_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      _jspx_th_lego_button_5.setNeedAuth("atic.bis.cloudclean.ip.list");
      _jspx_th_lego_button_5.setValue("%{getText('atic.bis.cloudclean.ip.list')}");
      _jspx_th_lego_button_5.setOnclick("configReInjectDev4Ip()");
      _jspx_th_lego_button_5.setId("cloudClean_btnconfigip");
      _jspx_th_lego_button_5.setIconCls("x-tbar-blackhole-config");
      int _jspx_eval_lego_button_5 = _jspx_th_lego_button_5.doStartTag();
      if (_jspx_th_lego_button_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_needAuth_nobody.reuse(_jspx_th_lego_button_5);
      _jspx_th_lego_button_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_5, _jsp_getInstanceManager(), _jspx_th_lego_button_5_reused);
    }
    return false;
  }

  /**
   * Policy grid with id cloudCleanListId, rows from cloudCleanFormList, sorting tied to
   * searchForm, a checkbox column and doSeclect() on selection. Its body declares three hidden
   * paging fields and eleven columns in display order. The script reads the row fields id, status
   * and beginTimeStr, which match column names declared here.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_Panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_sortForm_onselect_list_id_checkbox_nobody.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      //  lego:grid
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_Panel_0);
      _jspx_th_lego_grid_0.setId("cloudCleanListId");
      // Same list name the pager uses, so the grid and the pager describe one result set.
      _jspx_th_lego_grid_0.setList("cloudCleanFormList");
      // searchForm is also the pager's postForm, so sorting and paging name the same form.
      _jspx_th_lego_grid_0.setSortForm("searchForm");
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      _jspx_th_lego_grid_0.setOnselect("doSeclect()");
      // The grid is a body tag, so its hidden fields and columns are written into its BodyContent
      // whenever it asks for buffering.
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_0(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_2(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_4(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_5(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_6(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_7(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_8(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_9(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_10(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_sortForm_onselect_list_id_checkbox_nobody.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden pageSize field inside the grid. With no value given, the Struts hidden tag fills it
   * from the value-stack property of the same name.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      //  s:hidden
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_s_hidden_0.setName("pageSize");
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
   * Hidden start field, whose name matches the pager's start attribute.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      //  s:hidden
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_s_hidden_1.setName("start");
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

  /**
   * Hidden total field, whose name matches the pager's total attribute.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      //  s:hidden
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_s_hidden_2.setName("total");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Hidden id column whose value is the row's id. The script's delete, enable and disable handlers
   * collect these ids, and editCloudClean matches on them. The body writes the same id again
   * through a property tag.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden_value_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      //  lego:column
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("id");
      _jspx_th_lego_column_0.setValue("%{id}");
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_hidden_value_nobody.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the id inside the hidden column's body, with that column as its parent.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    // The writer is read from the PageContext at call time. Under a buffering parent it is that
    // parent's BodyContent, so the text lands where the column expects it.
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_1.setValue("id");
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
   * ipMask column. The same expression feeds both the value and the tooltip title, the head is
   * localized, and the body repeats the value as cell text.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_value_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      //  lego:column
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setName("ipMask");
      _jspx_th_lego_column_1.setTitle("%{ipMask}");
      _jspx_th_lego_column_1.setValue("%{ipMask}");
      _jspx_th_lego_column_1.setHead("%{getText(\"atic.bis.cloud.clean.ipmark\")}");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_2(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_title_value_name_head_nobody.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Body text of the ipMask column.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_2.setValue("ipMask");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Device-name column, built the same way as the ipMask column.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_value_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      //  lego:column
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setName("deviceName");
      _jspx_th_lego_column_2.setTitle("%{deviceName}");
      _jspx_th_lego_column_2.setValue("%{deviceName}");
      _jspx_th_lego_column_2.setHead("%{getText('atic.bis.cloud.clean.device.name')}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_3(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_title_value_name_head_nobody.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Body text of the device-name column.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_3.setValue("deviceName");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * reInjectDeviceName column, following the same pattern as the other plain text columns.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_value_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      //  lego:column
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setName("reInjectDeviceName");
      _jspx_th_lego_column_3.setTitle("%{reInjectDeviceName}");
      _jspx_th_lego_column_3.setValue("%{reInjectDeviceName}");
      _jspx_th_lego_column_3.setHead("%{getText('atic.bis.cloudclean.config.reInjectDevice')}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_title_value_name_head_nobody.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Body text of the reInjectDeviceName column.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_4.setValue("reInjectDeviceName");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * defendAction column. The value is the raw action, while the title picks a label with an OGNL
   * ternary: 'clean' gives the clean text and anything else gives the block text. The body repeats
   * that choice with an if/else pair so the cell shows the label.
   */
  private boolean _jspx_meth_lego_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_value_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      //  lego:column
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_4.setName("defendAction");
      _jspx_th_lego_column_4.setValue("%{defendAction}");
      // Example: an action 'clean' yields the clean label; 'block', or any other string, yields
      // the block label.
      _jspx_th_lego_column_4.setTitle("%{defendAction=='clean' ? getText('atic.bis.cloud.clean.defend.clean'):getText('atic.bis.cloud.clean.defend.block')}");
      _jspx_th_lego_column_4.setHead("%{getText(\"atic.bis.cloud.clean.device.defense.action\")}");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_4.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // If and else must run in this order with only whitespace between them, because the else
          // tag renders only when the preceding if test was false.
          if (_jspx_meth_s_if_0(_jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_else_0(_jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_title_value_name_head_nobody.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Renders the clean label when defendAction equals 'clean'. Its test result also decides whether
   * the following else renders.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      //  s:if
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      _jspx_th_s_if_0.setTest("%{defendAction=='clean'}");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_5(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized clean label; the value is a getText expression rather than a property
   * name.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_property_5.setValue("%{getText('atic.bis.cloud.clean.defend.clean')}");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Else branch of the defendAction pair. It takes no attributes and renders the block label for
   * any action other than 'clean', a missing one included.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      //  s:else
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_6(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized block label.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_s_property_6.setValue("%{getText('atic.bis.cloud.clean.defend.block')}");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Status column. The title and body both test for 'not enable': any status other than 'enable'
   * shows the disable text, so 'disable' and an unexpected value alike read as disabled. Only
   * 'enable' shows the enable text.
   */
  private boolean _jspx_meth_lego_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_value_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      //  lego:column
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_5.setName("status");
      _jspx_th_lego_column_5.setValue("%{status}");
      _jspx_th_lego_column_5.setTitle("%{status != 'enable' ? getText('atic.bis.cloudClean.disable'):getText('atic.bis.cloudClean.enable')}");
      _jspx_th_lego_column_5.setHead("%{getText(\"atic.bis.cloud.clean.device.state\")}");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_5.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_if_1(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_else_1(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_title_value_name_head_nobody.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * True branch, taken when the status is not 'enable'.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      //  s:if
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_if_1.setTest("%{status != 'enable'}");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_7(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Writes the disabled label.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_property_7.setValue("%{getText('atic.bis.cloudClean.disable')}");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Else branch, reached only when the status is 'enable'.
   */
  private boolean _jspx_meth_s_else_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_1 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_1_reused = false;
    try {
      //  s:else
      _jspx_th_s_else_1.setPageContext(_jspx_page_context);
      _jspx_th_s_else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
      if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_8(_jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
      _jspx_th_s_else_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_1, _jsp_getInstanceManager(), _jspx_th_s_else_1_reused);
    }
    return false;
  }

  /**
   * Writes the enabled label.
   */
  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      _jspx_th_s_property_8.setValue("%{getText('atic.bis.cloudClean.enable')}");
      int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Begin-time column. Its raw string is what enable() parses, after swapping '-' for '/', for the
   * ten-minute check.
   */
  private boolean _jspx_meth_lego_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_value_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_6_reused = false;
    try {
      //  lego:column
      _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_6.setName("beginTimeStr");
      _jspx_th_lego_column_6.setValue("%{beginTimeStr}");
      _jspx_th_lego_column_6.setTitle("%{beginTimeStr}");
      _jspx_th_lego_column_6.setHead("%{getText(\"atic.bis.cloud.clean.device.start.time\")}");
      int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
      if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_6.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_9(_jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_title_value_name_head_nobody.reuse(_jspx_th_lego_column_6);
      _jspx_th_lego_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6, _jsp_getInstanceManager(), _jspx_th_lego_column_6_reused);
    }
    return false;
  }

  /**
   * Body text of the begin-time column.
   */
  private boolean _jspx_meth_s_property_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      _jspx_th_s_property_9.setValue("beginTimeStr");
      int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }

  /**
   * End-time column, used for display only.
   */
  private boolean _jspx_meth_lego_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_value_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_7_reused = false;
    try {
      //  lego:column
      _jspx_th_lego_column_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_7.setName("endTimeStr");
      _jspx_th_lego_column_7.setValue("%{endTimeStr}");
      _jspx_th_lego_column_7.setTitle("%{endTimeStr}");
      _jspx_th_lego_column_7.setHead("%{getText(\"atic.bis.cloud.clean.device.end.time\")}");
      int _jspx_eval_lego_column_7 = _jspx_th_lego_column_7.doStartTag();
      if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_7.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_10(_jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_title_value_name_head_nobody.reuse(_jspx_th_lego_column_7);
      _jspx_th_lego_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_7, _jsp_getInstanceManager(), _jspx_th_lego_column_7_reused);
    }
    return false;
  }

  /**
   * Body text of the end-time column.
   */
  private boolean _jspx_meth_s_property_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_10 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_10_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_10.setPageContext(_jspx_page_context);
      _jspx_th_s_property_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_property_10.setValue("endTimeStr");
      int _jspx_eval_s_property_10 = _jspx_th_s_property_10.doStartTag();
      if (_jspx_th_s_property_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_10);
      _jspx_th_s_property_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_10, _jsp_getInstanceManager(), _jspx_th_s_property_10_reused);
    }
    return false;
  }

  /**
   * Operator column, declared hidden, with its value, tooltip and head still set.
   */
  private boolean _jspx_meth_lego_column_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_8 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_value_name_hidden_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_8_reused = false;
    try {
      //  lego:column
      _jspx_th_lego_column_8.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_8.setName("operator");
      _jspx_th_lego_column_8.setValue("%{operator}");
      _jspx_th_lego_column_8.setTitle("%{operator}");
      _jspx_th_lego_column_8.setHidden("true");
      _jspx_th_lego_column_8.setHead("%{getText(\"atic.bis.cloud.clean.device.administrator\")}");
      int _jspx_eval_lego_column_8 = _jspx_th_lego_column_8.doStartTag();
      if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_8.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_11(_jspx_th_lego_column_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_title_value_name_hidden_head_nobody.reuse(_jspx_th_lego_column_8);
      _jspx_th_lego_column_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_8, _jsp_getInstanceManager(), _jspx_th_lego_column_8_reused);
    }
    return false;
  }

  /**
   * Body text of the operator column.
   */
  private boolean _jspx_meth_s_property_11(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_8, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_11 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_11_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_11.setPageContext(_jspx_page_context);
      _jspx_th_s_property_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_8);
      _jspx_th_s_property_11.setValue("operator");
      int _jspx_eval_s_property_11 = _jspx_th_s_property_11.doStartTag();
      if (_jspx_th_s_property_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_11);
      _jspx_th_s_property_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_11, _jsp_getInstanceManager(), _jspx_th_s_property_11_reused);
    }
    return false;
  }

  /**
   * Policy type column with three outcomes: 'auto' and 'manual' get their own labels, and any
   * other value, 'static' included, gets the static label. The nested ternary in the title and the
   * if/elseif/else body must agree, so a new type has to be added to both.
   */
  private boolean _jspx_meth_lego_column_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_9 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_title_value_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_9_reused = false;
    try {
      //  lego:column
      _jspx_th_lego_column_9.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_9.setName("policyType");
      _jspx_th_lego_column_9.setValue("%{policyType}");
      // Example: 'auto' yields the auto label, 'manual' the manual label, and 'static' or an empty
      // type the static label.
      _jspx_th_lego_column_9.setTitle("%{policyType == 'auto' ? getText('atic.bis.cloudclean.mode.auto'):(policyType=='manual' ? getText('atic.bis.cloudclean.mode.manual'):getText('atic.bis.cloudclean.policy.type.static'))}");
      _jspx_th_lego_column_9.setHead("%{getText(\"atic.bis.cloudclean.policy.type.title\")}");
      int _jspx_eval_lego_column_9 = _jspx_th_lego_column_9.doStartTag();
      if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_9.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // Order matters: elseif renders only when the if test failed, and else only when both
          // tests failed.
          if (_jspx_meth_s_if_2(_jspx_th_lego_column_9, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_elseif_0(_jspx_th_lego_column_9, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_else_2(_jspx_th_lego_column_9, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_title_value_name_head_nobody.reuse(_jspx_th_lego_column_9);
      _jspx_th_lego_column_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_9, _jsp_getInstanceManager(), _jspx_th_lego_column_9_reused);
    }
    return false;
  }

  /**
   * First branch, for the type 'auto'.
   */
  private boolean _jspx_meth_s_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_9, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      //  s:if
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_9);
      _jspx_th_s_if_2.setTest("%{policyType == 'auto'}");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_12(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
    return false;
  }

  /**
   * Writes the auto label.
   */
  private boolean _jspx_meth_s_property_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_12 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_12_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_12.setPageContext(_jspx_page_context);
      _jspx_th_s_property_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_property_12.setValue("%{getText('atic.bis.cloudclean.mode.auto')}");
      int _jspx_eval_s_property_12 = _jspx_th_s_property_12.doStartTag();
      if (_jspx_th_s_property_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_12);
      _jspx_th_s_property_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_12, _jsp_getInstanceManager(), _jspx_th_s_property_12_reused);
    }
    return false;
  }

  /**
   * Second branch, for the type 'manual'; it is considered only when the auto test failed.
   */
  private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_9, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      //  s:elseif
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_9);
      _jspx_th_s_elseif_0.setTest("%{policyType == 'manual'}");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_13(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Writes the manual label.
   */
  private boolean _jspx_meth_s_property_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_13 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_13_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_13.setPageContext(_jspx_page_context);
      _jspx_th_s_property_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_property_13.setValue("%{getText('atic.bis.cloudclean.mode.manual')}");
      int _jspx_eval_s_property_13 = _jspx_th_s_property_13.doStartTag();
      if (_jspx_th_s_property_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_13);
      _jspx_th_s_property_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_13, _jsp_getInstanceManager(), _jspx_th_s_property_13_reused);
    }
    return false;
  }

  /**
   * Fallback branch for every other type.
   */
  private boolean _jspx_meth_s_else_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_9, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_2 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_2_reused = false;
    try {
      //  s:else
      _jspx_th_s_else_2.setPageContext(_jspx_page_context);
      _jspx_th_s_else_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_9);
      int _jspx_eval_s_else_2 = _jspx_th_s_else_2.doStartTag();
      if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_14(_jspx_th_s_else_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_2);
      _jspx_th_s_else_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_2, _jsp_getInstanceManager(), _jspx_th_s_else_2_reused);
    }
    return false;
  }

  /**
   * Writes the static type label.
   */
  private boolean _jspx_meth_s_property_14(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_14 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_14_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_14.setPageContext(_jspx_page_context);
      _jspx_th_s_property_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_2);
      _jspx_th_s_property_14.setValue("%{getText('atic.bis.cloudclean.policy.type.static')}");
      int _jspx_eval_s_property_14 = _jspx_th_s_property_14.doStartTag();
      if (_jspx_th_s_property_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_14);
      _jspx_th_s_property_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_14, _jsp_getInstanceManager(), _jspx_th_s_property_14_reused);
    }
    return false;
  }

  /**
   * Operation column, 8% wide and gated by needAuth. It holds an edit link for every row and a
   * detail link only for policies whose type is not 'static'. The edit link passes the row id to
   * editCloudClean; the detail link passes the device id to viewDetail.
   */
  private boolean _jspx_meth_lego_column_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_10 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_name_needAuth_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_10_reused = false;
    try {
      //  lego:column
      _jspx_th_lego_column_10.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_10.setName("operation");
      _jspx_th_lego_column_10.setWidth("8%");
      _jspx_th_lego_column_10.setNeedAuth("atic.bis.cloud.clean.device.operation");
      _jspx_th_lego_column_10.setHead("%{getText('atic.bis.cloud.clean.device.operation')}");
      int _jspx_eval_lego_column_10 = _jspx_th_lego_column_10.doStartTag();
      if (_jspx_eval_lego_column_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_10.doInitBody();
        }
        do {
          // The id lands inside a single-quoted JavaScript argument, which itself sits inside a
          // double-quoted HTML attribute.
          out.write("\r\n\t\t\t\t\t\t<a href=\"#\" onclick=\"editCloudClean('");
          if (_jspx_meth_s_property_15(_jspx_th_lego_column_10, _jspx_page_context))
            return true;
          out.write("')\"\r\n\t\t\t\t\t\t\ttitle=\"");
          // This call resolves to the two-argument overload, which writes the modify tooltip, not
          // the one-argument disable success message.
          if (_jspx_meth_s_text_22(_jspx_th_lego_column_10, _jspx_page_context))
            return true;
          out.write("\"><img\r\n\t\t\t\t\t\t\t\tsrc=\"");
          // Likewise the two-argument url_8 overload, which writes the leaf.gif icon path rather
          // than the check URL.
          if (_jspx_meth_url_8(_jspx_th_lego_column_10, _jspx_page_context))
            return true;
          out.write("\" />\r\n\t\t\t\t\t\t</a>&nbsp;\r\n\t\t\t\t\t");
          // The detail link appears only for some policy types; see the test in s_if_3.
          if (_jspx_meth_s_if_3(_jspx_th_lego_column_10, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_10.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_width_name_needAuth_head_nobody.reuse(_jspx_th_lego_column_10);
      _jspx_th_lego_column_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_10, _jsp_getInstanceManager(), _jspx_th_lego_column_10_reused);
    }
    return false;
  }

  /**
   * Writes the row id used as the edit link's argument.
   */
  private boolean _jspx_meth_s_property_15(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_10, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_15 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_15_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_15.setPageContext(_jspx_page_context);
      _jspx_th_s_property_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_10);
      _jspx_th_s_property_15.setValue("id");
      int _jspx_eval_s_property_15 = _jspx_th_s_property_15.doStartTag();
      if (_jspx_th_s_property_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_15);
      _jspx_th_s_property_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_15, _jsp_getInstanceManager(), _jspx_th_s_property_15_reused);
    }
    return false;
  }

  /**
   * Overload taking the column as parent: writes the modify tooltip key for the edit link. It
   * shares the text pool with the one-argument version.
   */
  private boolean _jspx_meth_s_text_22(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_10, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_10);
      _jspx_th_s_text_22.setName("com.hs.vsm.secservice.neglobal.button.modify");
      int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
      if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_22);
      _jspx_th_s_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
    }
    return false;
  }

  /**
   * Overload taking the column as parent: writes the leaf.gif image path with the context path
   * prefixed and no request parameters added.
   */
  private boolean _jspx_meth_url_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_10, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_9 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_9_reused = false;
    try {
      //  url
      _jspx_th_url_9.setPageContext(_jspx_page_context);
      _jspx_th_url_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_10);
      _jspx_th_url_9.setValue("/resources/skins/default/images/button/leaf.gif");
      _jspx_th_url_9.setIncludeParams("none");
      int _jspx_eval_url_9 = _jspx_th_url_9.doStartTag();
      if (_jspx_th_url_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value_includeParams_nobody.reuse(_jspx_th_url_9);
      _jspx_th_url_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_9, _jsp_getInstanceManager(), _jspx_th_url_9_reused);
    }
    return false;
  }

  /**
   * Renders the detail link unless policyType is 'static'. For 'auto', 'manual' or a missing type,
   * the link appears.
   */
  private boolean _jspx_meth_s_if_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_10, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      //  s:if
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_10);
      _jspx_th_s_if_3.setTest("%{policyType != 'static'}");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t<a href=\"#\" onclick=\"viewDetail('");
          if (_jspx_meth_s_property_16(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("')\"\r\n\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_text_23(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("\"><img\r\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_url_9(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("\" />\r\n\t\t\t\t\t\t</a>\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_3);
      _jspx_th_s_if_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
    }
    return false;
  }

  /**
   * Writes deviceId, not the policy id, as the argument to viewDetail.
   */
  private boolean _jspx_meth_s_property_16(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_16 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_16_reused = false;
    try {
      //  s:property
      _jspx_th_s_property_16.setPageContext(_jspx_page_context);
      _jspx_th_s_property_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_property_16.setValue("deviceId");
      int _jspx_eval_s_property_16 = _jspx_th_s_property_16.doStartTag();
      if (_jspx_th_s_property_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_16);
      _jspx_th_s_property_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_16, _jsp_getInstanceManager(), _jspx_th_s_property_16_reused);
    }
    return false;
  }

  /**
   * Overload under the if branch: writes the detail tooltip using the same key as the detail
   * window title.
   */
  private boolean _jspx_meth_s_text_23(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      //  s:text
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_text_23.setName("atic.bis.cloud.clean.detail");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  /**
   * Writes the config.gif image path, with a handler drawn from the pool that has no includeParams
   * setting.
   */
  private boolean _jspx_meth_url_9(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_10 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_10_reused = false;
    try {
      //  url
      _jspx_th_url_10.setPageContext(_jspx_page_context);
      _jspx_th_url_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_url_10.setValue("/vsm/atic/resource/skins/images/config.gif");
      int _jspx_eval_url_10 = _jspx_th_url_10.doStartTag();
      if (_jspx_th_url_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_value.reuse(_jspx_th_url_10);
      _jspx_th_url_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_10, _jsp_getInstanceManager(), _jspx_th_url_10_reused);
    }
    return false;
  }

  /**
   * Form refreshForm, posting to viewCloudClean.do and placed after the panel. It holds pageSize,
   * start and total as hidden fields with ids, so submitting it reloads the list with the current
   * paging values. The script locates it by id.
   */
  private boolean _jspx_meth_lego_Form_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:Form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_Form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_Form_name_method_id_action_nobody.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_Form_0_reused = false;
    try {
      //  lego:Form
      _jspx_th_lego_Form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_Form_0.setParent(null);
      // Same action as the panel's refreshUrl, so after() and a panel refresh reach the same list.
      _jspx_th_lego_Form_0.setAction("/atic/business/viewCloudClean.do");
      _jspx_th_lego_Form_0.setName("refreshForm");
      _jspx_th_lego_Form_0.setMethod("post");
      _jspx_th_lego_Form_0.setId("refreshForm");
      int _jspx_eval_lego_Form_0 = _jspx_th_lego_Form_0.doStartTag();
      if (_jspx_eval_lego_Form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_Form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_Form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_Form_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_hidden_3(_jspx_th_lego_Form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_hidden_4(_jspx_th_lego_Form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_s_hidden_5(_jspx_th_lego_Form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_Form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_Form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_Form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_Form_name_method_id_action_nobody.reuse(_jspx_th_lego_Form_0);
      _jspx_th_lego_Form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_Form_0, _jsp_getInstanceManager(), _jspx_th_lego_Form_0_reused);
    }
    return false;
  }

  /**
   * Pager inside the panel, bound to the same cloudCleanFormList and to the property names start,
   * pageSize and total, posting through searchForm. Its body holds only whitespace, so each loop
   * pass just writes that.
   */
  private boolean _jspx_meth_lego_Page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_Panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:Page
    com.hs.lego.ui.tag.PageTag _jspx_th_lego_Page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_lego_Page_start_total_pageSize_postForm_method_list_id_border_nobody.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_lego_Page_0_reused = false;
    try {
      //  lego:Page
      _jspx_th_lego_Page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_Page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_Panel_0);
      _jspx_th_lego_Page_0.setId("page");
      _jspx_th_lego_Page_0.setBorder("false");
      _jspx_th_lego_Page_0.setList("cloudCleanFormList");
      _jspx_th_lego_Page_0.setStart("start");
      _jspx_th_lego_Page_0.setPageSize("pageSize");
      _jspx_th_lego_Page_0.setTotal("total");
      _jspx_th_lego_Page_0.setMethod("post");
      // searchForm is also the grid's sortForm, so paging and sorting post through the same form.
      _jspx_th_lego_Page_0.setPostForm("searchForm");
      int _jspx_eval_lego_Page_0 = _jspx_th_lego_Page_0.doStartTag();
      if (_jspx_eval_lego_Page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_Page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_Page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_Page_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_Page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_Page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_Page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_Page_start_total_pageSize_postForm_method_list_id_border_nobody.reuse(_jspx_th_lego_Page_0);
      _jspx_th_lego_Page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_Page_0, _jsp_getInstanceManager(), _jspx_th_lego_Page_0_reused);
    }
    return false;
  }

  /**
   * pageSize field of refreshForm, given an id as well as a name.
   */
  private boolean _jspx_meth_s_hidden_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_Form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      //  s:hidden
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_Form_0);
      _jspx_th_s_hidden_3.setName("pageSize");
      _jspx_th_s_hidden_3.setId("pageSize");
      int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3, _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }

  /**
   * start field of refreshForm, resubmitted so a refresh stays on the same page.
   */
  private boolean _jspx_meth_s_hidden_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_Form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_4 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_4_reused = false;
    try {
      //  s:hidden
      _jspx_th_s_hidden_4.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_Form_0);
      _jspx_th_s_hidden_4.setName("start");
      _jspx_th_s_hidden_4.setId("start");
      int _jspx_eval_s_hidden_4 = _jspx_th_s_hidden_4.doStartTag();
      if (_jspx_th_s_hidden_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_4);
      _jspx_th_s_hidden_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_4, _jsp_getInstanceManager(), _jspx_th_s_hidden_4_reused);
    }
    return false;
  }

  /**
   * total field of refreshForm, carried along with pageSize and start on each refresh.
   */
  private boolean _jspx_meth_s_hidden_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_Form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_5 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_5_reused = false;
    try {
      //  s:hidden
      _jspx_th_s_hidden_5.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_Form_0);
      _jspx_th_s_hidden_5.setName("total");
      _jspx_th_s_hidden_5.setId("total");
      int _jspx_eval_s_hidden_5 = _jspx_th_s_hidden_5.doStartTag();
      if (_jspx_th_s_hidden_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_5);
      _jspx_th_s_hidden_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_5, _jsp_getInstanceManager(), _jspx_th_s_hidden_5_reused);
    }
    return false;
  }
}
