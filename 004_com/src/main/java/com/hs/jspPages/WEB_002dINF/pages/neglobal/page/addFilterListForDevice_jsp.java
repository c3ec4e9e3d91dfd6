/*
 * Renders an HTML dialog that lists filters in a checkbox grid, lets the user narrow the list by
 * name, and links the checked filters to a device through an Ajax save. _jspService writes the
 * fixed markup and inline JavaScript and hands each custom tag to a private method. Those methods
 * nest in the same shape as the page (window, panel, toolbar, forms, grid, columns, pager,
 * buttons), and each one receives its parent tag and the shared PageContext. Every tag method
 * returns true when its tag, or a child, ends the page with SKIP_PAGE, and each caller then
 * returns at once, so nothing more is written. Tag handlers come from pools that _jspInit creates
 * and _jspDestroy releases, so _jspInit has to run before any request is served.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PageTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextFieldTag;
import com.hs.lego.ui.tag.ToolBarTag;
import com.hs.lego.ui.tag.WindowTag;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.struts2.views.jsp.ui.HiddenTag;

/**
 * One instance serves every request, so per-request state lives only in locals and the
 * PageContext. The fields hold the handler pools and two lazily built helpers, and all threads
 * share them.
 */
public final class addFilterListForDevice_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Default JspFactory that supplies the PageContext at the start of _jspService and takes it back
   * in its finally block.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Returned as is by getDependants, which the JspSourceDependent interface requires.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool below hands out handlers for one tag with one fixed set of attributes, and the field
   * name lists that tag and those attributes. Tags that match on both draw from the same pool one
   * after another, as the five s:text uses and the four s:property uses do.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_and_extend_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_and_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_and_title_refresh;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolbar;
  /**
   * Three pools serve lego:form because the three forms set different attributes: the search form
   * sets action, id and onEnter, the nested form sets none, and the paging form sets id and
   * action.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_and_onEnter_id_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textfield_and_regexText_regex_name_maxlength_id_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_and_value_onclick_id_iconCls_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_and_width_onselect_list_id_checkbox;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_and_name_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_and_value_nobody;
  /**
   * Shared by the three visible grid columns, which all set head, name and title; the hidden pkid
   * column sets name and hidden and so has its own pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_and_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_page_and_total_start_postForm_pageSize_method_list;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_and_id_action;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_and_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  /**
   * Shared by the OK and Cancel buttons; the search button also sets iconCls and therefore uses
   * the separate pool above.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_and_value_onclick_id_nobody;

  /**
   * volatile so that a thread reading the field after the double-checked set in
   * _jsp_getExpressionFactory sees a fully built factory.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * volatile for the same double-checked pattern; the manager it holds is passed to releaseTag in
   * every tag method's finally block.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the EL expression factory on the first call from the JSP application context of this
   * servlet's context, then returns the cached one. The second null check inside the lock stops
   * two threads that both saw null from building it twice.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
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
   * Uses the same lazy, locked pattern. The only callers are the finally blocks of the tag
   * methods, so the manager is first built when the first tag handler of the first request is
   * released.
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
   * Creates one pool per field from this servlet's config. Every tag method reads its pool with no
   * null check, so this must run before _jspService; adding a tag with a new attribute set needs a
   * field, a line here and a release line in _jspDestroy.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_and_extend_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_s_text_and_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_panel_and_title_refresh = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_toolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_form_and_onEnter_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_textfield_and_regexText_regex_name_maxlength_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_button_and_value_onclick_id_iconCls_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_grid_and_width_onselect_list_id_checkbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_column_and_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_s_property_and_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_column_and_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_page_and_total_start_postForm_pageSize_method_list = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_form_and_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_s_hidden_and_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
    _jspx_tagPool_lego_button_and_value_onclick_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(this.getServletConfig());
  }

  /**
   * Releases each pool created in _jspInit, one for one and in the same order, which drops the
   * handlers kept in them.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_and_extend_nobody.release();
    _jspx_tagPool_s_text_and_name_nobody.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_panel_and_title_refresh.release();
    _jspx_tagPool_lego_toolbar.release();
    _jspx_tagPool_lego_form_and_onEnter_id_action.release();
    _jspx_tagPool_lego_form.release();
    _jspx_tagPool_lego_textfield_and_regexText_regex_name_maxlength_id_nobody.release();
    _jspx_tagPool_lego_button_and_value_onclick_id_iconCls_nobody.release();
    _jspx_tagPool_lego_grid_and_width_onselect_list_id_checkbox.release();
    _jspx_tagPool_lego_column_and_name_hidden.release();
    _jspx_tagPool_s_property_and_value_nobody.release();
    _jspx_tagPool_lego_column_and_title_name_head.release();
    _jspx_tagPool_lego_page_and_total_start_postForm_pageSize_method_list.release();
    _jspx_tagPool_lego_form_and_id_action.release();
    _jspx_tagPool_s_hidden_and_name_nobody.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_and_value_onclick_id_nobody.release();
  }

  /**
   * Serves one request: it writes the head, then the script block with localized strings spliced
   * into it, then the window body, then a closing script. It stops early whenever a tag method
   * reports SKIP_PAGE. Any failure goes to the page's error handling, and the PageContext is given
   * back in finally on every path.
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
      // The content type is set before the writer is taken from the page context, so the UTF-8
      // charset applies to everything written below.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean no error page URL, a session joined or created, a buffer size of 8192
      // and autoflush on. Output larger than the buffer is therefore sent in parts, and the
      // response becomes committed once the first part goes out.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

	
      out.write("\r\n\r\n\r\n\r\n<html>\r\n\t<head>\r\n\t\t");
      // A true result means the head tag ended the page; returning here still runs the finally
      // block, which releases the PageContext.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The script block is split around s:text tags. Each localized message is written into the
      // middle of a single-quoted JavaScript string literal, so INFO, TIP_INFO and NUMBER_LIMIT
      // already hold server-side text when the browser runs the script.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\tfunction filterSearchButtonOnclick()\r\n\t{\r\n\t\tvar INFO = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      // filterSearchButtonOnclick passes filterListSearchForm and INFO to LegoTag.validFormResult
      // and submits the form only when that call returns a falsy value; a truthy result ends the
      // function without a request.
      out.write("';\r\n\t\tvar form = document.getElementById(\"filterListSearchForm\");\r\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, INFO);\r\n\t\tif (validInfo) {\r\n\t   \t\t return;\r\n\t\t}\r\n\t\tdocument.getElementById(\"filterListSearchForm\").submit();\r\n\t}\r\n\r\n\t\r\n\tfunction saveRelateFilter(deviceId) \r\n\t{\r\n\t\tvar TIP_INFO = '");
      // TIP_INFO and NUMBER_LIMIT become the two arguments of the alert that saveRelateFilter
      // shows when the 32-filter limit would be passed.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar NUMBER_LIMIT = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // saveRelateFilter reads how many filters are already linked from the Filtertotal field in
      // frame 2 of the editBlackAndWhite window, adds the rows checked here, and stops above 32.
      // For example, 30 linked plus 3 checked gives 33 > 32, which raises the alert and sends
      // nothing, while 30 plus 2 gives 32 and continues. Each checked row's pkid goes into
      // filterIds, and preferences gets 1, 2, 3 and so on in the same order. Both arrays go to
      // saveRelateFilter.do with the device id and direction 1.
      out.write("';\r\n\t\t\r\n/* \t\tvar form = document.getElementById(\"filterListPageForm\");\r\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\tif (validInfo) {\r\n\t\t    return;\r\n\t\t} */\r\n\t\t\r\n\t\tvar grid = LegoTag.getGridSelectedData(\"FilterFormList\");\r\n\t\tvar gloFilter = LegoTag.getWindowForExtId('editBlackAndWhite');\r\n\t\t\r\n\t\tvar selectedLength = gloFilter.frames[2].document.getElementById(\"Filtertotal\").value;\r\n\t\t\r\n\t\tif (parseInt(selectedLength) + grid.length > 32)\r\n\t\t{\r\n\t\t\tLegoTag.Msg.alert(TIP_INFO,NUMBER_LIMIT);\r\n\t\t\treturn;\r\n\t\t}\r\n\t\t\r\n\t\t var filterIds = new Array(grid.length);\r\n\t     var preferences = new Array(grid.length);\r\n\t     var num = 0;\r\n\t     for(var i=0; grid[i]; i++)\r\n\t     {\r\n\t         filterIds[i] = grid[i].pkid;\r\n\t         num += 1;\r\n\t         preferences[i] = num;\r\n\t     }\r\n\t\tvar addUrl = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/saveRelateFilter.do\";\r\n\t\tLegoTag.Ajax.request({\r\n\t\t\turl : addUrl, \r\n\t\t\tparams : {\r\n\t\t\t\tfilterIds : filterIds,\r\n\t\t\t\tdeviceId : deviceId,\r\n\t\t\t\tdirection:1,\r\n\t\t\t\tpreferences : preferences\r\n");
      // The server reply is compared as plain text. "success" resubmits filterFrm in frame 2 of
      // the editBlackAndWhite window and then closes this window. "toMuch" shows the same limit
      // alert as the check in the browser. Any other text shows a failure alert.
      out.write("\t\t\t},\r\n\t\t\tsuccess : function (action) {\r\n\t\t\t\tvar info = action.responseText;\r\n\t\t\t    if (info == \"success\") {\r\n\t\t\t    \t// 刷新父页面\r\n\t\t\t\t\tLegoTag.getWindowForExtId('editBlackAndWhite').frames[2].document.getElementById(\"filterFrm\").submit();\r\n\t\t\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t    }\r\n\t\t\t   \r\n\t\t\t    else if(info == \"toMuch\")\r\n\t\t\t    {\r\n\t\t\t      LegoTag.Msg.alert(TIP_INFO,NUMBER_LIMIT);\r\n\t\t\t    }\r\n\t\t\t    else \r\n\t\t\t    {\r\n\t\t\t     LegoTag.Msg.alert(TIP_INFO,CREATE_FAILES);\r\n\t\t\t    }\r\n\t\t\t}\r\n\t\t});\r\n      }\t\r\n</script>\r\n\t<body>\r\n\t\t");
      // The window tag writes the whole visible body: the filter panel, then the area holding the
      // OK and Cancel buttons.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      // filterOnselect, the same function the grid calls on selection, runs once when the browser
      // reaches this script, after all the grid markup above it.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\tfilterOnselect();\r\n\t\t</script>\r\n\t</body>\r\n</html>\r\n\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException is how a tag stops a page on purpose, so it gets no error handling at
      // all; any other Throwable goes through the steps below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // If the response is already committed, the buffered text is flushed so the client gets
        // what was written up to the failure. Otherwise the partial page is cleared so the error
        // handling can write a fresh response. An IOException at this point is ignored so that it
        // cannot hide the original error.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // When the page context exists, it handles the exception. When the page context itself
        // could not be built, the Throwable is wrapped in a ServletException for the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE and the error paths, and
      // hands the PageContext back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag with extend set to "all" and no body. The doStartTag result is stored but
   * never read, and only doEndTag decides whether the page goes on. The same get, configure,
   * start, end, reuse and release steps recur in every bodiless tag method below.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _jspx_tagPool_lego_head_and_extend_nobody.get(SwebHeadTag.class);
    // Stays false until the handler is back in the pool. releaseTag in finally reads it, so a
    // handler left out by an exception or by the SKIP_PAGE return is released instead of being
    // pooled half-used.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // No parent, because the head sits directly in the page markup and not inside another custom
      // tag.
      _jspx_th_lego_head_0.setParent(null);
      _jspx_th_lego_head_0.setExtend("all");
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // reuse comes before the flag is set, so if reuse itself throws, the flag is still false and
      // finally releases the handler.
      _jspx_tagPool_lego_head_and_extend_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for the policy info key into the script, where it becomes the value of
   * INFO. It has no parent because it sits in raw script text and not inside a custom tag.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Uses the same key as _jspx_meth_s_text_0, written again to fill TIP_INFO. Each use of the tag
   * needs its own method and handler, though both handlers come from one pool.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the number-limit message into NUMBER_LIMIT. That text is shown both when the 32-filter
   * check fails in the browser and when the server answers "toMuch".
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.neglobal.glofilter.number.limit");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Renders the outer lego:window, whose body is the filter panel followed by the button area.
   * Every body tag below follows the pattern used here. A doStartTag result of SKIP_BODY omits the
   * body, EVAL_BODY_INCLUDE writes it straight to the current writer, and any other result buffers
   * it in a BodyContent that the tag reads.
   */
  private boolean _jspx_meth_lego_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    WindowTag _jspx_th_lego_window_0 = (WindowTag) _jspx_tagPool_lego_window.get(WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // pushBody swaps out for a BodyContent, so the markup written by the children lands in
          // this tag's buffer instead of the response. The children call getOut on the same
          // PageContext, which is why they pick up the pushed writer; popBody below restores the
          // outer one.
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_window_0.doInitBody();
        }
        // The body is written at least once and repeated for as long as doAfterBody answers
        // EVAL_BODY_AGAIN; any other answer ends the loop.
        do {
          out.write("\r\n\t\t\t");
          // A true result from a child returns at once, skipping popBody and doEndTag; the finally
          // block still releases this handler.
          if (_jspx_meth_lego_panel_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Only the buffered case pushed a body, so only that case pops one, which keeps the writer
        // stack balanced.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the filter-list panel with refresh set to "false". In order, it holds the search
   * toolbar, the filter grid, the pager and the hidden paging form. The window handler passed in
   * becomes its parent, cast to Tag.
   */
  private boolean _jspx_meth_lego_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    PanelTag _jspx_th_lego_panel_0 = (PanelTag) _jspx_tagPool_lego_panel_and_title_refresh.get(PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      // The title is handed to the tag as a %{getText(...)} expression string for the filter list
      // key, not as finished text.
      _jspx_th_lego_panel_0.setTitle("%{getText('com.hs.vsm.secservice.ddos.filter.list')}");
      _jspx_th_lego_panel_0.setRefresh("false");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_panel_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_toolbar_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          // The children are written in this order, and the paging form comes after the pager that
          // names it.
          if (_jspx_meth_lego_grid_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_page_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_form_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_panel_and_title_refresh.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders the toolbar, whose only content is the search form. Like the other containers, it
   * passes the PageContext, and itself as parent, to its child.
   */
  private boolean _jspx_meth_lego_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    ToolBarTag _jspx_th_lego_toolbar_0 = (ToolBarTag) _jspx_tagPool_lego_toolbar.get(ToolBarTag.class);
    boolean _jspx_th_lego_toolbar_0_reused = false;
    try {
      _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
      if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_toolbar_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_form_0(_jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_toolbar.reuse(_jspx_th_lego_toolbar_0);
      _jspx_th_lego_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolbar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Renders filterListSearchForm, the form that the search button and the Enter key submit through
   * filterSearchButtonOnclick. Its action carries %{pageSize} in the query, so a search posts to
   * viewAllFilterForDevice.do along with a pageSize value.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    FormTag _jspx_th_lego_form_0 = (FormTag) _jspx_tagPool_lego_form_and_onEnter_id_action.get(FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_form_0.setAction("/neglobalconf/business/viewAllFilterForDevice.do?pageSize=%{pageSize}");
      // This id must match the getElementById lookup in filterSearchButtonOnclick, or validation
      // and submit find no form.
      _jspx_th_lego_form_0.setId("filterListSearchForm");
      // onEnter runs the same function as the button click, so pressing Enter also validates
      // before anything is submitted.
      _jspx_th_lego_form_0.setOnEnter("filterSearchButtonOnclick()");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_0.doInitBody();
        }
        do {
          // The form body is a one-row, full-width table whose right-aligned cell holds the nested
          // form with the label, field and button.
          out.write("\r\n\t\t\t\t\t\t<table class=\"tag-form-table\" width=\"100%\">\r\n\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t<td align=\"right\" width=\"100%\">\r\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_form_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t</table>\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_form_and_onEnter_id_action.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Renders the nested form with no attributes set. It is the parent of the label text, the colon,
   * the filterName field and the search button, which sit in its one-row table.
   */
  private boolean _jspx_meth_lego_form_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    FormTag _jspx_th_lego_form_1 = (FormTag) _jspx_tagPool_lego_form.get(FormTag.class);
    boolean _jspx_th_lego_form_1_reused = false;
    try {
      _jspx_th_lego_form_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      int _jspx_eval_lego_form_1 = _jspx_th_lego_form_1.doStartTag();
      if (_jspx_eval_lego_form_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t<table class=\"tag-form-table\">\r\n\t\t\t\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_3(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_4(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_textfield_0(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\r\n\t                                           <td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_0(_jspx_th_lego_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t\t\t\t</table>\r\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_form.reuse(_jspx_th_lego_form_1);
      _jspx_th_lego_form_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_1, _jsp_getInstanceManager(), _jspx_th_lego_form_1_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the filter name field inside the label cell.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.filter.name");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the colon that follows the label as its own localized key, right after the label text
   * in the same cell.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Renders the filterName search field inside the nested form; validFormResult checks it when the
   * search runs.
   */
  private boolean _jspx_meth_lego_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    TextFieldTag _jspx_th_lego_textfield_0 = (TextFieldTag) _jspx_tagPool_lego_textfield_and_regexText_regex_name_maxlength_id_nobody.get(TextFieldTag.class);
    boolean _jspx_th_lego_textfield_0_reused = false;
    try {
      _jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_lego_textfield_0.setId("filterName");
      // maxlength 63 matches the {1,63} in the pattern, so the browser cuts input at the same
      // length the pattern allows.
      _jspx_th_lego_textfield_0.setMaxlength("63");
      _jspx_th_lego_textfield_0.setName("filterName");
      // As written, the pattern accepts 1 to 63 word characters or asterisks, so "web*" and "a_1"
      // pass while "a-b" or text with a space fail. The lookahead rejects the word null, and with
      // the i flag "NULL" fails too. The doubled backslashes are Java escapes that become single
      // ones in the pattern.
      _jspx_th_lego_textfield_0.setRegex("/^(?!\\s*null$)[\\w*]{1,63}$/im");
      // The message shown when the pattern fails is given as a getText expression on its own key.
      _jspx_th_lego_textfield_0.setRegexText("%{getText('com.hs.vsm.secservice.ddos.filter.search.name.regex')}");
      int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
      if (_jspx_th_lego_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_textfield_and_regexText_regex_name_maxlength_id_nobody.reuse(_jspx_th_lego_textfield_0);
      _jspx_th_lego_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
    }
    return false;
  }

  /**
   * Renders the search button with the x-tbar-search icon class. Its click runs
   * filterSearchButtonOnclick, the same path the Enter key takes in the form.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_0 = (ButtonTag) _jspx_tagPool_lego_button_and_value_onclick_id_iconCls_nobody.get(ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_1);
      _jspx_th_lego_button_0.setIconCls("x-tbar-search");
      _jspx_th_lego_button_0.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.research')}");
      _jspx_th_lego_button_0.setId("filterSearchButton");
      _jspx_th_lego_button_0.setOnclick("filterSearchButtonOnclick()");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_and_value_onclick_id_iconCls_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the grid from the list named FilterFormList, with a checkbox column and filterOnselect
   * as its selection handler. The id matches the name that saveRelateFilter passes to
   * LegoTag.getGridSelectedData, so both must change together.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    GridTag _jspx_th_lego_grid_0 = (GridTag) _jspx_tagPool_lego_grid_and_width_onselect_list_id_checkbox.get(GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_grid_0.setId("FilterFormList");
      _jspx_th_lego_grid_0.setList("FilterFormList");
      _jspx_th_lego_grid_0.setWidth("100%");
      // The checked rows are the ones saveRelateFilter counts against the limit and turns into
      // filterIds.
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      _jspx_th_lego_grid_0.setOnselect("filterOnselect()");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // Four columns in display order: the hidden pkid, then name, device type and filter
          // type.
          if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_grid_and_width_onselect_list_id_checkbox.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Renders the hidden pkid column, whose body is the pkid property. saveRelateFilter reads
   * grid[i].pkid from the selected rows, so this column must stay in the grid even though it is
   * not shown.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_0 = (ColumnTag) _jspx_tagPool_lego_column_and_name_hidden.get(ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("pkid");
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_0(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_and_name_hidden.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the pkid property, resolved by Struts from its value stack, as the hidden column's
   * content.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_and_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_0.setValue("pkid");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_and_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Renders the filter name column. Its head is the localized filter name, and its title
   * expression %{filterName} refers to the same property that its body writes.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_1 = (ColumnTag) _jspx_tagPool_lego_column_and_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.name')}");
      _jspx_th_lego_column_1.setName("filterName");
      _jspx_th_lego_column_1.setTitle("%{filterName}");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_and_title_name_head.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the filterName property as the text of the name column.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_and_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_1.setValue("filterName");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_and_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Renders the device type column, built like the name column with deviceType in place of
   * filterName.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_2 = (ColumnTag) _jspx_tagPool_lego_column_and_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.deviceType')}");
      _jspx_th_lego_column_2.setName("deviceType");
      _jspx_th_lego_column_2.setTitle("%{deviceType}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_2(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_and_title_name_head.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the deviceType property as the text of the device type column.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_and_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_2.setValue("deviceType");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_and_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Renders the filter type column, again built like the name column, using filterType.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_3 = (ColumnTag) _jspx_tagPool_lego_column_and_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.type')}");
      _jspx_th_lego_column_3.setName("filterType");
      _jspx_th_lego_column_3.setTitle("%{filterType}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_3(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_column_and_title_name_head.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the filterType property as the text of the filter type column.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_and_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_3.setValue("filterType");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_and_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Renders the pager for FilterFormList with method "post". Its start, pageSize and total
   * attributes are given as the names start, pageSize and total, not as numbers.
   */
  private boolean _jspx_meth_lego_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    PageTag _jspx_th_lego_page_0 = (PageTag) _jspx_tagPool_lego_page_and_total_start_postForm_pageSize_method_list.get(PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_page_0.setStart("start");
      _jspx_th_lego_page_0.setList("FilterFormList");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setMethod("post");
      _jspx_th_lego_page_0.setTotal("total");
      // postForm names the form with id filterListPageForm, which _jspx_meth_lego_form_2 writes
      // next, so the two ids must stay equal.
      _jspx_th_lego_page_0.setPostForm("filterListPageForm");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_page_0.doInitBody();
        }
        // The pager body is only whitespace, but the loop still runs so that doAfterBody can ask
        // for a repeat.
        do {
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_page_and_total_start_postForm_pageSize_method_list.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }

  /**
   * Renders filterListPageForm, the form the pager names, with an action of
   * viewAllFilterForDevice.do under /neglobal/page and a hidden filterName as its only field.
   */
  private boolean _jspx_meth_lego_form_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    FormTag _jspx_th_lego_form_2 = (FormTag) _jspx_tagPool_lego_form_and_id_action.get(FormTag.class);
    boolean _jspx_th_lego_form_2_reused = false;
    try {
      _jspx_th_lego_form_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_form_2.setId("filterListPageForm");
      _jspx_th_lego_form_2.setAction("/neglobal/page/viewAllFilterForDevice.do");
      int _jspx_eval_lego_form_2 = _jspx_th_lego_form_2.doStartTag();
      if (_jspx_eval_lego_form_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_hidden_0(_jspx_th_lego_form_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_form_and_id_action.reuse(_jspx_th_lego_form_2);
      _jspx_th_lego_form_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_2, _jsp_getInstanceManager(), _jspx_th_lego_form_2_reused);
    }
    return false;
  }

  /**
   * Writes a hidden filterName input with only a name given, so the Struts hidden tag takes its
   * value from the filterName property and the current name is carried in the paging form.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_0 = (HiddenTag) _jspx_tagPool_s_hidden_and_name_nobody.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_2);
      _jspx_th_s_hidden_0.setName("filterName");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_and_name_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Renders the window's button area with OK first, then Cancel. It is a child of the window and
   * not of the panel, so the buttons sit outside the grid panel.
   */
  private boolean _jspx_meth_lego_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    ButtonAreaTag _jspx_th_lego_buttonArea_0 = (ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(ButtonAreaTag.class);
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
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_2(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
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
   * Renders the OK button. Its onclick passes '%{deviceId}' to saveRelateFilter, whose argument
   * becomes the deviceId parameter of the save request.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_1 = (ButtonTag) _jspx_tagPool_lego_button_and_value_onclick_id_nobody.get(ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_1.setId("");
      _jspx_th_lego_button_1.setOnclick("saveRelateFilter('%{deviceId}')");
      _jspx_th_lego_button_1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.ok')}");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_and_value_onclick_id_nobody.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Renders the Cancel button, which closes this window through LegoTag.getSelfWindow().close()
   * without sending any request, so nothing is saved.
   */
  private boolean _jspx_meth_lego_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_2 = (ButtonTag) _jspx_tagPool_lego_button_and_value_onclick_id_nobody.get(ButtonTag.class);
    boolean _jspx_th_lego_button_2_reused = false;
    try {
      _jspx_th_lego_button_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_2.setId("");
      _jspx_th_lego_button_2.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_lego_button_2.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.cancel')}");
      int _jspx_eval_lego_button_2 = _jspx_th_lego_button_2.doStartTag();
      if (_jspx_th_lego_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_button_and_value_onclick_id_nobody.reuse(_jspx_th_lego_button_2);
      _jspx_th_lego_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_2, _jsp_getInstanceManager(), _jspx_th_lego_button_2_reused);
    }
    return false;
  }
}
