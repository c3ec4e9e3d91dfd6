/*
 * Serves one HTML page that lists NP filters in a checkbox grid. Above the grid is a toolbar with
 * create and delete buttons and a name search form, and below it is a paging bar bound to the same
 * list. _jspService writes the static markup and inline JavaScript in document order. At each
 * dynamic spot it calls a private method that borrows a tag handler from a pool, configures it,
 * runs the start, body and end steps, and hands it back. Every such method returns true only when
 * a doEndTag asks to skip the rest of the page, and each caller passes that true straight up so
 * rendering stops.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.npfilter;

import javax.servlet.ServletException;

/**
 * The container drives this class through _jspInit once, _jspService once per request, and
 * _jspDestroy at the end. Per-request state is held only in locals and the page context. The
 * fields hold the tag pools and two lazily built factories that all requests share.
 */
public final class viewNPFilterList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory serves the whole class. It hands out and takes back page contexts, and it reaches
   * the application context that supplies the expression factory.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * getDependants returns this map as-is. Being static, the same map is reported for every
   * instance of the class.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool keeps reusable handlers for one tag used with one exact set of attributes, and the
   * field name lists that tag and those attributes. A pool can serve several places on the page.
   * This one serves only the head tag, while the s:text pool below serves every s:text call.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_head;
  /**
   * Shared by all twelve s:text methods, from the script titles through the grid labels, since
   * each sets only the name attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  /**
   * Shared by all four s:url methods. Each sets value and includeParams, so they form one
   * attribute set even though one of them calls the setters in a different order.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_toolbar_id_border;
  /**
   * Serves the create button. The delete button uses the next pool because it also sets disabled,
   * which makes its attribute set different.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_button_value_onclick_needAuth_id_iconCls;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_button_value_onclick_needAuth_id_iconCls_disabled;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_form_onEnter_id_action;
  /**
   * Serves the single search textfield, which sets id, name, maxlength, regex and regexText and
   * has no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_textfield_regexText_regex_name_maxlength_nobody_id;
  /**
   * Serves only the search button inside the search form. It has no needAuth attribute, so it
   * cannot share a pool with the toolbar buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_button_value_onclick_nobody_iconCls_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_grid_width_onselect_list_id;
  /**
   * Serves only the hidden id column, the one column that sets just name and hidden.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_column_hidden_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  /**
   * Shared by the filter name column and the alert rate column, which both set head, name, title
   * and width.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_column_width_title_name_head;
  /**
   * Shared by the type, protocol number and action columns, which set head, name and width only.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_column_width_name_head;
  /**
   * Shared by the four s:if tags in the grid columns. Each one sets only test.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  /**
   * Serves the operate column, which sets needAuth instead of name and has an edit link as its
   * body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_column_width_needAuth_head;
  /**
   * Serves the single paging bar, whose seven attributes all appear in the field name.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_page_total_start_method_pageSize_postForm_id_list;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hs_form_id_action;
  /**
   * Serves the hidden field inside the paging form that carries the filter name.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_nobody;

  /**
   * Both factory fields are built on first use and cached. Declaring them volatile makes a value
   * written inside the synchronized block visible to request threads that read the field without
   * taking the lock.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked lazy set-up. The unlocked null test keeps the common path free of locking, and
   * the second test inside the lock stops two threads that both saw null from building the factory
   * twice. The factory comes from the JSP application context of this servlet's ServletContext, so
   * the servlet must already be configured.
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
   * Uses the same double-checked pattern as the expression factory. The instance manager is passed
   * to every releaseTag call, which uses it to dispose of handlers that were not handed back to
   * their pool.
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
   * Creates every tag pool from the servlet config. All of them must exist before the first
   * request, because each handler method calls get on its pool without checking for null.
   */
  public void _jspInit() {
    _jspx_tagPool_hs_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_toolbar_id_border = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_button_value_onclick_needAuth_id_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_button_value_onclick_needAuth_id_iconCls_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_form_onEnter_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_textfield_regexText_regex_name_maxlength_nobody_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_button_value_onclick_nobody_iconCls_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_grid_width_onselect_list_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_column_hidden_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_column_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_column_width_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_column_width_needAuth_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_page_total_start_method_pageSize_postForm_id_list = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hs_form_id_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool created in _jspInit, one call per field. A pool added to _jspInit needs a
   * matching release here, or its pooled handlers are never released.
   */
  public void _jspDestroy() {
    _jspx_tagPool_hs_head.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_hs_toolbar_id_border.release();
    _jspx_tagPool_hs_button_value_onclick_needAuth_id_iconCls.release();
    _jspx_tagPool_hs_button_value_onclick_needAuth_id_iconCls_disabled.release();
    _jspx_tagPool_hs_form_onEnter_id_action.release();
    _jspx_tagPool_hs_textfield_regexText_regex_name_maxlength_nobody_id.release();
    _jspx_tagPool_hs_button_value_onclick_nobody_iconCls_id.release();
    _jspx_tagPool_hs_grid_width_onselect_list_id.release();
    _jspx_tagPool_hs_column_hidden_name.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_hs_column_width_title_name_head.release();
    _jspx_tagPool_hs_column_width_name_head.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_hs_column_width_needAuth_head.release();
    _jspx_tagPool_hs_page_total_start_method_pageSize_postForm_id_list.release();
    _jspx_tagPool_hs_form_id_action.release();
    _jspx_tagPool_s_hidden_name_nobody.release();
  }

  /**
   * Renders the page. Static text goes straight to the buffered writer, and each dynamic part goes
   * to its handler method in the order it appears. If a method returns true, a handler has asked
   * to skip the rest of the page, so the service returns at once; the finally block still gives
   * the page context back.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // These locals are the standard implicit page objects. Only pageContext and out are used by
    // the body below, but all of them are set from the page context once it exists.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type is set before the page context and writer are created, so the UTF-8
      // charset applies to everything written afterwards.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean no error page URL, a session is required, an 8192-character buffer is
      // used, and auto-flush is on. With auto-flush, output that overflows the buffer is sent to
      // the client instead of raising an overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Kept in a second variable because out is reassigned in the catch block, and that block
      // needs the writer that belonged to the page itself.
      _jspx_out = out;


      out.write("\r\n\r\n\r\n\r\n<html>\r\n\t<head>\r\n\t\t");
      // The head tag writes the page's head content. It is the only thing written inside the head
      // element.
      if (_jspx_meth_hs_head_0(_jspx_page_context))
        return;
      // Opens the inline script. createFilter takes its window title from the localized message
      // written by the next method. The frame URL comes from the URL method after that, and the
      // static text then adds newPage=true and a 500 by 900 window size.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\" src=\"/struts/ext/resources/js/legotag-action.js\"></script>\r\n\t<script type=\"text/javascript\">\r\n\tfunction createFilter()\r\n\t{\r\n\t\tvar CREATE = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("'\r\n\t\tLegoTag.frameWindow('");
      // The static text right after this appends ?newPage=true. The URL tag must therefore emit a
      // path without a query string of its own, which includeParams none helps ensure.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("?newPage=true',\"createNpFilter\", 'title='+CREATE+',height=500,width=900', false);\t\r\n\t}\r\n\t\r\n\tfunction editNpFilter(id)\r\n\t{\r\n\t\tvar EDIT = '");
      // editNpFilter uses the localized edit title written here. It opens the same named frame
      // window, createNpFilter, that the create function uses.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\r\n\t\tLegoTag.frameWindow('");
      // The edit URL gets newPage=false and the id passed by the grid's edit link. For example, id
      // 12 gives the edit path followed by ?newPage=false&npFilterId=12.
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("?newPage=false&npFilterId='+id,\"createNpFilter\", 'title='+EDIT+',height=500,width=900', false);\r\n\t}\r\n\t\r\n\tfunction deleteFilter()\r\n\t{\t\r\n\t\tvar DELETEINFO = '");
      // deleteFilter shows a confirm box. Its title comes from this message and its text from the
      // next one; the rest of the delete runs only after the user answers yes.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar DELETECOMFIRM = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // On yes, the ids of the selected grid rows are joined, each followed by a comma. For
      // example, rows with ids 4 and 9 give filterIds "4,9,", so the request goes to the
      // progress-bar URL with ?isDeploy=false&npFilterIds=4,9, and the trailing comma is kept.
      out.write("';\r\n\t \tLegoTag.Msg.confirm(DELETEINFO, DELETECOMFIRM, function(btn) {\r\n\t\t\t\tif (btn == 'yes') \r\n\t\t\t\t{\r\n\t\t\t\t\tvar record = LegoTag.getGridSelectedData(\"npFilterList\");\r\n\t\t\t\t\tvar filterIds = \"\";\r\n\t\t\t\t\tfor (var i = 0; i < record.length; i++) {\r\n\t\t\t\t\t\tfilterIds += record[i].id+\",\";\r\n\t\t\t\t\t}\r\n\t\t\t\t\tstrDeployUrl = \"");
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      out.write("\"+\"?isDeploy=false&npFilterIds=\" + filterIds;\r\n\t\t\t\t\tLegoTag.frameWindow(strDeployUrl,\"delNpfilterDeploy\", 'title=");
      // This message becomes the title inside the 'title=' option string of the 200-high delete
      // progress window. It is written straight into that single-quoted option text.
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      // filterOnselect disables the delete button when no grid row is selected and enables it
      // otherwise. queryNpFilter reads a message to pass to the form validation, which is written
      // next.
      out.write(",height=200', false);\r\n\t\t\t\t}\r\n\t\t})\r\n\t}\r\n\t\r\n\tfunction filterOnselect()\r\n\t{\r\n\t\tvar record = LegoTag.getGridSelectedData(\"npFilterList\");\r\n\t\tif (record.length == '0')\r\n\t\t{\r\n\t\t\tLegoTag.setDisabled(\"deleteFilterButton\",true);\r\n\t\t}\r\n\t\telse\r\n\t\t{\r\n\t\t\tLegoTag.setDisabled(\"deleteFilterButton\",false);\r\n\t\t}\r\n\t}\r\n\t\r\n\tfunction queryNpFilter()\r\n\t{\r\n\t\tvar INFO = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      // queryNpFilter returns early when the validation call gives a truthy result and submits the
      // search form only otherwise. The body then starts with the toolbar.
      out.write("';\r\n\t\tvar form = document.getElementById(\"npFilterListSearchForm\");\r\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, INFO);\r\n\t\tif (validInfo) {\r\n\t   \t\t return;\r\n\t\t}\r\n\t\tdocument.getElementById(\"npFilterListSearchForm\").submit();\r\n\t}\r\n</script>\r\n<body style=\"overflow-y: scorll\">\r\n\t");
      if (_jspx_meth_hs_toolbar_0(_jspx_page_context))
        return;
      out.write("\r\n\t<div id=\"gridFrm\">\r\n\t\t<div class=\"x-grid-wrap\">\r\n\t\t\t");
      // The grid is rendered inside gridFrm, and the paging bar follows it in the same wrapper
      // div.
      if (_jspx_meth_hs_grid_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t\t");
      if (_jspx_meth_hs_page_0(_jspx_page_context))
        return;
      // The closing script calls filterOnselect once so the delete button matches the selection as
      // rendered. On load, the parent frame element named right gets height 380 when the grid is
      // under 150 high, and grid height plus 70 otherwise; for example, 400 gives 470.
      out.write("\r\n\t\t</div>\r\n\t</div>\r\n<script type=\"text/javascript\">\r\n\tfilterOnselect();\r\n\t\r\n\twindow.onload = function() {\r\n\t       \r\n    \tvar gridHeight = Ext.get('npFilterList').getHeight();\r\n        if(gridHeight<150)\r\n        {\r\n        \tparent.document.getElementById(\"right\").style.height = 380;\r\n    \t}else{\r\n    \t \tparent.document.getElementById(\"right\").style.height = gridHeight+70;\r\n    \t}\r\n    }\r\n\t\r\n</script>\r\n</body>\r\n</html>\r\n\r\n");
    } catch (final java.lang.Throwable t) {
      // A SkipPageException means a tag ended the page on purpose, so it is not handled as an
      // error here.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        // Restores the page's own writer, because a failure inside a body may have left out
        // pointing at a nested body buffer.
        out = _jspx_out;
        // A zero-size buffer holds nothing back, so there is nothing to flush or clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the partial page cannot be withdrawn, so the buffer
            // is flushed. Otherwise it is cleared so that the error output starts from an empty
            // response.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (final java.io.IOException e) {}
        // Hands the throwable to the page context's error handling. If the page context was never
        // created, the throwable is wrapped in a ServletException and left for the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after a SKIP_PAGE, so the page context
      // goes back to the factory exactly once per request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag, which has no attributes and no body. It returns true only when doEndTag
   * returns SKIP_PAGE, which tells _jspService to stop. Every other handler method below follows
   * this same return contract.
   */
  private boolean _jspx_meth_hs_head_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    final com.hs.lego.ui.tag.SwebHeadTag _jspx_th_hs_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_hs_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false on an exception or a SKIP_PAGE exit. That makes releaseTag dispose of the
    // handler instead of treating it as back in the pool.
    boolean _jspx_th_hs_head_0_reused = false;
    try {
      // The page context and parent must be set before doStartTag. The parent is null because this
      // tag sits at the top level of the page.
      _jspx_th_hs_head_0.setPageContext(_jspx_page_context);
      _jspx_th_hs_head_0.setParent(null);
      // With no body to evaluate, the start result does not change the flow here; only doEndTag's
      // result does.
      int _jspx_eval_hs_head_0 = _jspx_th_hs_head_0.doStartTag();
      // The SKIP_PAGE path returns before the reuse call, so the reused flag stays false for the
      // finally block.
      if (_jspx_th_hs_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler goes back to the pool only after a normal end, and the flag then stops
      // releaseTag from also disposing of it.
      _jspx_tagPool_hs_head.reuse(_jspx_th_hs_head_0);
      _jspx_th_hs_head_0_reused = true;
    } finally {
      // Always runs. With reused false, the handler is released through the instance manager
      // rather than left half-configured.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_head_0, _jsp_getInstanceManager(), _jspx_th_hs_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized message for the create key into createFilter's script as the value of
   * CREATE, which is then used as the window title.
   */
  private boolean _jspx_meth_s_text_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The text tag looks up the message key and writes the result where the script expects a
      // quoted string.
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.np.filter.create");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the path of the create-filter action into createFilter's frameWindow call.
   */
  private boolean _jspx_meth_s_url_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/vsm/policy/np/openCreateNpFilter.do");
      // includeParams none keeps the current request's parameters off the URL, so only the static
      // newPage=true query follows it.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized edit title into editNpFilter's script as the value of EDIT.
   */
  private boolean _jspx_meth_s_text_1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.np.filter.modify");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the path of the edit action, to which editNpFilter appends newPage=false and the
   * selected filter id.
   */
  private boolean _jspx_meth_s_url_1(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/vsm/policy/np/openEnditNpFilter.do");
      // As with the create URL, no request parameters are carried over, so the query string is
      // exactly what editNpFilter appends.
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the title of the delete confirm box into DELETEINFO.
   */
  private boolean _jspx_meth_s_text_2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.policy.ok");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the question shown in the delete confirm box into DELETECOMFIRM.
   */
  private boolean _jspx_meth_s_text_3(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.filter.delete.confirm");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the path of the progress-bar action used for deletion. The script adds isDeploy=false
   * and the comma-joined ids to it.
   */
  private boolean _jspx_meth_s_url_2(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);
      // The setters run in a different order from the other URL methods, but the attribute set is
      // the same, so this handler comes from the same shared pool.
      _jspx_th_s_url_2.setIncludeParams("none");
      _jspx_th_s_url_2.setValue("/vsm/policy/np/startNPFilterProgressbar.do");
      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Writes the title of the delete progress window, placed inside the single-quoted 'title='
   * option text.
   */
  private boolean _jspx_meth_s_text_4(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.filter.deploy");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the message that queryNpFilter passes as INFO to the form validation call.
   */
  private boolean _jspx_meth_s_text_5(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Renders the toolbar with id tb1 and no border. Its body holds the create and delete buttons
   * and, floated right, the search form.
   */
  private boolean _jspx_meth_hs_toolbar_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    final com.hs.lego.ui.tag.ToolBarTag _jspx_th_hs_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_hs_toolbar_id_border.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_hs_toolbar_0_reused = false;
    try {
      _jspx_th_hs_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_hs_toolbar_0.setParent(null);
      _jspx_th_hs_toolbar_0.setId("tb1");
      _jspx_th_hs_toolbar_0.setBorder("false");
      // The start result decides the body handling. SKIP_BODY skips it, EVAL_BODY_INCLUDE writes
      // it straight to the current writer, and any other value buffers it for the tag.
      int _jspx_eval_hs_toolbar_0 = _jspx_th_hs_toolbar_0.doStartTag();
      if (_jspx_eval_hs_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // For buffered handling, out is swapped for a BodyContent pushed on the page context, so
        // the body's output goes to the tag instead of the page. doInitBody runs once before the
        // first pass.
        if (_jspx_eval_hs_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_toolbar_0.doInitBody();
        }
        // The body is written once per pass. A doAfterBody result of EVAL_BODY_AGAIN repeats it,
        // and any other value ends the loop.
        do {
          out.write("\r\n\t\t");
          // Child tags get this toolbar as their parent. A true result leaves without popping the
          // body or pooling the handler, and the finally block then disposes of it.
          if (_jspx_meth_hs_button_0(_jspx_th_hs_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          if (_jspx_meth_hs_button_1(_jspx_th_hs_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t<div style=\"float:right\">\r\n\t\t\t");
          if (_jspx_meth_hs_form_0(_jspx_th_hs_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t</div>\r\n\t");
          int evalDoAfterBody = _jspx_th_hs_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the BodyContent only when one was pushed, restoring the enclosing writer. This
        // condition must exactly mirror the push condition above, or the writer stack gets out of
        // step.
        if (_jspx_eval_hs_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag runs after the whole body, so the toolbar sees everything its children wrote
      // before it finishes.
      if (_jspx_th_hs_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_toolbar_id_border.reuse(_jspx_th_hs_toolbar_0);
      _jspx_th_hs_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_toolbar_0, _jsp_getInstanceManager(), _jspx_th_hs_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Renders the create button inside the toolbar. Its click runs createFilter, and it carries the
   * permission key given through needAuth.
   */
  private boolean _jspx_meth_hs_button_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_toolbar_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_hs_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_hs_button_value_onclick_needAuth_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_hs_button_0_reused = false;
    try {
      _jspx_th_hs_button_0.setPageContext(_jspx_page_context);
      _jspx_th_hs_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_toolbar_0);
      _jspx_th_hs_button_0.setIconCls("x-tbar-add");
      // The label is a %{...} expression string naming a message key. The button tag receives it
      // unevaluated and handles the lookup itself.
      _jspx_th_hs_button_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.create')}");
      _jspx_th_hs_button_0.setOnclick("createFilter()");
      _jspx_th_hs_button_0.setId("createFilterButton");
      _jspx_th_hs_button_0.setNeedAuth("atic.bis.filter.create");
      int _jspx_eval_hs_button_0 = _jspx_th_hs_button_0.doStartTag();
      // Uses the same body protocol as the toolbar, although the body here is only whitespace, so
      // the button's output comes from its attributes.
      if (_jspx_eval_hs_button_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_button_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_button_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_hs_button_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_button_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hs_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_button_value_onclick_needAuth_id_iconCls.reuse(_jspx_th_hs_button_0);
      _jspx_th_hs_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_button_0, _jsp_getInstanceManager(), _jspx_th_hs_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the delete button, whose click runs deleteFilter. It starts disabled, matching
   * filterOnselect's result for an empty selection.
   */
  private boolean _jspx_meth_hs_button_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_toolbar_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_hs_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_hs_button_value_onclick_needAuth_id_iconCls_disabled.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_hs_button_1_reused = false;
    try {
      _jspx_th_hs_button_1.setPageContext(_jspx_page_context);
      _jspx_th_hs_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_toolbar_0);
      _jspx_th_hs_button_1.setIconCls("x-tbar-del");
      _jspx_th_hs_button_1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.delete')}");
      _jspx_th_hs_button_1.setId("deleteFilterButton");
      _jspx_th_hs_button_1.setOnclick("deleteFilter()");
      // Starting disabled means the button stays off until a grid row is selected. The call to
      // filterOnselect after the grid and the grid's onselect hook then keep it in step.
      _jspx_th_hs_button_1.setDisabled("true");
      _jspx_th_hs_button_1.setNeedAuth("atic.bis.filter.delete");
      int _jspx_eval_hs_button_1 = _jspx_th_hs_button_1.doStartTag();
      if (_jspx_eval_hs_button_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_button_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_button_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_hs_button_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hs_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_button_value_onclick_needAuth_id_iconCls_disabled.reuse(_jspx_th_hs_button_1);
      _jspx_th_hs_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_button_1, _jsp_getInstanceManager(), _jspx_th_hs_button_1_reused);
    }
    return false;
  }

  /**
   * Renders the search form. Its id is the one queryNpFilter looks up for validation and
   * submission, and its onEnter also runs queryNpFilter, so pressing Enter and clicking search
   * both validate first.
   */
  private boolean _jspx_meth_hs_form_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_toolbar_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    final com.hs.lego.ui.tag.FormTag _jspx_th_hs_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_hs_form_onEnter_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_hs_form_0_reused = false;
    try {
      _jspx_th_hs_form_0.setPageContext(_jspx_page_context);
      _jspx_th_hs_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_toolbar_0);
      // The query part of the action holds a %{pageSize} expression rather than a number.
      // Resolving it is left to the form tag.
      _jspx_th_hs_form_0.setAction("/vsm/policy/np/viewNpFilterTemplate.do?pageSize=%{pageSize}");
      _jspx_th_hs_form_0.setId("npFilterListSearchForm");
      _jspx_th_hs_form_0.setOnEnter("queryNpFilter()");
      int _jspx_eval_hs_form_0 = _jspx_th_hs_form_0.doStartTag();
      if (_jspx_eval_hs_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_form_0.doInitBody();
        }
        do {
          // The label cell is built from two messages, the filter name label and a separate colon
          // message, with a single space written between them.
          out.write("\r\n\t\t\t\t<table class=\"tag-form-table\">\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td class=\"t-f-label\">");
          if (_jspx_meth_s_text_6(_jspx_th_hs_form_0, _jspx_page_context))
            return true;
          out.write(' ');
          if (_jspx_meth_s_text_7(_jspx_th_hs_form_0, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t\t\t\t<td class=\"t-f-comp\">");
          // The textfield and the search button each sit in their own cell of the same table row.
          if (_jspx_meth_hs_textfield_0(_jspx_th_hs_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t<td class=\"t-f-comp\">");
          if (_jspx_meth_hs_button_2(_jspx_th_hs_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t</table>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hs_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_form_onEnter_id_action.reuse(_jspx_th_hs_form_0);
      _jspx_th_hs_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_form_0, _jsp_getInstanceManager(), _jspx_th_hs_form_0_reused);
    }
    return false;
  }

  /**
   * Writes the filter name label for the search field, with the form as its parent.
   */
  private boolean _jspx_meth_s_text_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_form_0);
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.filter.name");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the colon that follows the label, kept as its own message key.
   */
  private boolean _jspx_meth_s_text_7(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_form_0);
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Renders the search input. Its name, npFilterName, is also the name of the hidden field in the
   * paging form, so the same value can be sent by either form.
   */
  private boolean _jspx_meth_hs_textfield_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    final com.hs.lego.ui.tag.TextFieldTag _jspx_th_hs_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_hs_textfield_regexText_regex_name_maxlength_nobody_id.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_hs_textfield_0_reused = false;
    try {
      _jspx_th_hs_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_hs_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_form_0);
      _jspx_th_hs_textfield_0.setId("npFilterNameId");
      // A maxlength of 63 matches the {1,63} length bound in the pattern below, so the field
      // cannot exceed the pattern's limit.
      _jspx_th_hs_textfield_0.setMaxlength("63");
      _jspx_th_hs_textfield_0.setName("npFilterName");
      // Read as a regex literal with the i and m flags, the pattern accepts 1 to 63 word
      // characters or asterisks. It rejects a value that is only "null" after optional whitespace,
      // in any case. For example, "web_01" passes, "NULL" fails the lookahead, and "a-b" fails
      // because a hyphen is not allowed.
      _jspx_th_hs_textfield_0.setRegex("/^(?!\\s*null$)[\\w*]{1,63}$/im");
      // The failure message is given as a %{getText(...)} expression string for the textfield tag
      // to resolve.
      _jspx_th_hs_textfield_0.setRegexText("%{getText('com.hs.vsm.secservice.ddos.filter.name.regex')}");
      int _jspx_eval_hs_textfield_0 = _jspx_th_hs_textfield_0.doStartTag();
      if (_jspx_th_hs_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_textfield_regexText_regex_name_maxlength_nobody_id.reuse(_jspx_th_hs_textfield_0);
      _jspx_th_hs_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_textfield_0, _jsp_getInstanceManager(), _jspx_th_hs_textfield_0_reused);
    }
    return false;
  }

  /**
   * Renders the search button. Clicking it runs queryNpFilter, the same function as the form's
   * onEnter.
   */
  private boolean _jspx_meth_hs_button_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_form_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    final com.hs.lego.ui.tag.ButtonTag _jspx_th_hs_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_hs_button_value_onclick_nobody_iconCls_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_hs_button_2_reused = false;
    try {
      _jspx_th_hs_button_2.setPageContext(_jspx_page_context);
      _jspx_th_hs_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_form_0);
      _jspx_th_hs_button_2.setIconCls("x-tbar-search");
      _jspx_th_hs_button_2.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.research')}");
      _jspx_th_hs_button_2.setId("filterSearchButton");
      _jspx_th_hs_button_2.setOnclick("queryNpFilter()");
      int _jspx_eval_hs_button_2 = _jspx_th_hs_button_2.doStartTag();
      if (_jspx_th_hs_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_button_value_onclick_nobody_iconCls_id.reuse(_jspx_th_hs_button_2);
      _jspx_th_hs_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_button_2, _jsp_getInstanceManager(), _jspx_th_hs_button_2_reused);
    }
    return false;
  }

  /**
   * Renders the filter grid from the npFilterList property with a checkbox per row. Its body
   * defines seven columns in the order they are called below.
   */
  private boolean _jspx_meth_hs_grid_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    final com.hs.lego.tags.tag.GridTag _jspx_th_hs_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_hs_grid_width_onselect_list_id.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_hs_grid_0_reused = false;
    try {
      _jspx_th_hs_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_hs_grid_0.setParent(null);
      // The scripts look up this id through getGridSelectedData and Ext.get, so changing it means
      // changing those strings as well.
      _jspx_th_hs_grid_0.setId("npFilterList");
      _jspx_th_hs_grid_0.setList("npFilterList");
      _jspx_th_hs_grid_0.setWidth("100%");
      _jspx_th_hs_grid_0.setCheckbox("checkbox");
      // Every selection change re-runs filterOnselect, which keeps the delete button's enabled
      // state in step with the checked rows.
      _jspx_th_hs_grid_0.setOnselect("filterOnselect()");
      int _jspx_eval_hs_grid_0 = _jspx_th_hs_grid_0.doStartTag();
      if (_jspx_eval_hs_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_grid_0.doInitBody();
        }
        // The seven column methods run in this fixed order on each body pass, and each gets the
        // grid as its parent.
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_hs_column_0(_jspx_th_hs_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_hs_column_1(_jspx_th_hs_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_hs_column_2(_jspx_th_hs_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_hs_column_3(_jspx_th_hs_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\r\n\t\t\t\t");
          if (_jspx_meth_hs_column_4(_jspx_th_hs_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_hs_column_5(_jspx_th_hs_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_hs_column_6(_jspx_th_hs_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hs_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_grid_width_onselect_list_id.reuse(_jspx_th_hs_grid_0);
      _jspx_th_hs_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_grid_0, _jsp_getInstanceManager(), _jspx_th_hs_grid_0_reused);
    }
    return false;
  }

  /**
   * Renders a hidden column named id with the row's id as its content. The delete script reads an
   * id field from each selected record, which matches this column's name.
   */
  private boolean _jspx_meth_hs_column_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_hidden_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hs_column_0_reused = false;
    try {
      _jspx_th_hs_column_0.setPageContext(_jspx_page_context);
      _jspx_th_hs_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
      _jspx_th_hs_column_0.setName("id");
      _jspx_th_hs_column_0.setHidden("true");
      int _jspx_eval_hs_column_0 = _jspx_th_hs_column_0.doStartTag();
      if (_jspx_eval_hs_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_0(_jspx_th_hs_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hs_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_column_hidden_name.reuse(_jspx_th_hs_column_0);
      _jspx_th_hs_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_column_0, _jsp_getInstanceManager(), _jspx_th_hs_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the current row's id property inside the hidden id column.
   */
  private boolean _jspx_meth_s_property_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_0);
      _jspx_th_s_property_0.setValue("id");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Renders the filter name column at 30% width. Its title and its content both come from
   * filterName.
   */
  private boolean _jspx_meth_hs_column_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hs_column_1_reused = false;
    try {
      _jspx_th_hs_column_1.setPageContext(_jspx_page_context);
      _jspx_th_hs_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
      _jspx_th_hs_column_1.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.name')}");
      _jspx_th_hs_column_1.setName("filterName");
      _jspx_th_hs_column_1.setTitle("%{filterName}");
      _jspx_th_hs_column_1.setWidth("30%");
      int _jspx_eval_hs_column_1 = _jspx_th_hs_column_1.doStartTag();
      if (_jspx_eval_hs_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_hs_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hs_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_column_width_title_name_head.reuse(_jspx_th_hs_column_1);
      _jspx_th_hs_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_column_1, _jsp_getInstanceManager(), _jspx_th_hs_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the current row's filterName inside the name column.
   */
  private boolean _jspx_meth_s_property_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_1);
      _jspx_th_s_property_1.setValue("filterName");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Renders the type column. For a protocolType of NUMBER it shows a localized label; otherwise it
   * shows the raw protocolType value.
   */
  private boolean _jspx_meth_hs_column_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hs_column_2_reused = false;
    try {
      _jspx_th_hs_column_2.setPageContext(_jspx_page_context);
      _jspx_th_hs_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
      _jspx_th_hs_column_2.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.type')}");
      _jspx_th_hs_column_2.setName("protocolType");
      _jspx_th_hs_column_2.setWidth("14%");
      int _jspx_eval_hs_column_2 = _jspx_th_hs_column_2.doStartTag();
      if (_jspx_eval_hs_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The if and else methods must be called in this order and under the same parent,
          // because the else tag acts on the result of the if tag just before it.
          if (_jspx_meth_s_if_0(_jspx_th_hs_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t   ");
          if (_jspx_meth_s_else_0(_jspx_th_hs_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hs_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_column_width_name_head.reuse(_jspx_th_hs_column_2);
      _jspx_th_hs_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_column_2, _jsp_getInstanceManager(), _jspx_th_hs_column_2_reused);
    }
    return false;
  }

  /**
   * The body is written only when the test is true, because the if tag skips its body otherwise.
   * For example, a protocolType of NUMBER writes the number label, and any other value writes
   * nothing here.
   */
  private boolean _jspx_meth_s_if_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_2, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    final org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_2);
      _jspx_th_s_if_0.setTest("protocolType == 'NUMBER'");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t   \t\t");
          if (_jspx_meth_s_text_8(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t   ");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized label for a numbered protocol, the only type this column translates.
   */
  private boolean _jspx_meth_s_text_8(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.ddos.np.filter.protocol.number");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Runs its body only when the preceding if test was false, writing the row's protocolType as
   * stored.
   */
  private boolean _jspx_meth_s_else_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_2, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    final org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_2);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t   \t\t");
          if (_jspx_meth_s_property_2(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t   ");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * Writes the raw protocolType when it is not NUMBER. For example, TCP is shown as TCP.
   */
  private boolean _jspx_meth_s_property_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_s_property_2.setValue("protocolType");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Renders the protocol number column, which also reads protocolType. It shows protocolNumber
   * when the type is NUMBER and "--" for any other type.
   */
  private boolean _jspx_meth_hs_column_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hs_column_3_reused = false;
    try {
      _jspx_th_hs_column_3.setPageContext(_jspx_page_context);
      _jspx_th_hs_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
      _jspx_th_hs_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.np.filter.protocol.number')}");
      _jspx_th_hs_column_3.setName("protocolType");
      _jspx_th_hs_column_3.setWidth("14%");
      int _jspx_eval_hs_column_3 = _jspx_th_hs_column_3.doStartTag();
      if (_jspx_eval_hs_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_column_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // These calls follow the same if-then-else order as the type column, and the else
          // depends on this if's result.
          if (_jspx_meth_s_if_1(_jspx_th_hs_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t   ");
          if (_jspx_meth_s_else_1(_jspx_th_hs_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hs_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_column_width_name_head.reuse(_jspx_th_hs_column_3);
      _jspx_th_hs_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_column_3, _jsp_getInstanceManager(), _jspx_th_hs_column_3_reused);
    }
    return false;
  }

  /**
   * Has the same NUMBER test as the type column. Here a true result writes the row's number rather
   * than a label.
   */
  private boolean _jspx_meth_s_if_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_3, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    final org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_3);
      _jspx_th_s_if_1.setTest("protocolType == 'NUMBER'");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t   \t\t");
          if (_jspx_meth_s_property_3(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t   ");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Writes the current row's protocolNumber. It is reached only for rows whose protocolType is
   * NUMBER.
   */
  private boolean _jspx_meth_s_property_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_property_3.setValue("protocolNumber");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Writes the literal placeholder "--" for rows whose protocolType is not NUMBER.
   */
  private boolean _jspx_meth_s_else_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_3, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    final org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_1 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_1_reused = false;
    try {
      _jspx_th_s_else_1.setPageContext(_jspx_page_context);
      _jspx_th_s_else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_3);
      int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
      if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t   \t\t--\r\n\t\t\t\t   ");
          int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
      _jspx_th_s_else_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_1, _jsp_getInstanceManager(), _jspx_th_s_else_1_reused);
    }
    return false;
  }

  /**
   * Renders the action column. A filterAction of 0 shows the drop label and 1 shows the limit
   * label. Any other value, such as 2, matches neither test and leaves the cell empty, since no
   * else tag follows.
   */
  private boolean _jspx_meth_hs_column_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_width_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hs_column_4_reused = false;
    try {
      _jspx_th_hs_column_4.setPageContext(_jspx_page_context);
      _jspx_th_hs_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
      _jspx_th_hs_column_4.setHead("%{getText('com.hs.vsm.secservice.ddos.np.filter.action')}");
      _jspx_th_hs_column_4.setName("filterAction");
      _jspx_th_hs_column_4.setWidth("14%");
      int _jspx_eval_hs_column_4 = _jspx_th_hs_column_4.doStartTag();
      if (_jspx_eval_hs_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_column_4.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t    ");
          if (_jspx_meth_s_if_2(_jspx_th_hs_column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t    \r\n\t\t\t\t    ");
          // The elseif is called after the if in the same parent, so it is checked only when
          // filterAction == 0 was false.
          if (_jspx_meth_s_elseif_0(_jspx_th_hs_column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hs_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_column_width_name_head.reuse(_jspx_th_hs_column_4);
      _jspx_th_hs_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_column_4, _jsp_getInstanceManager(), _jspx_th_hs_column_4_reused);
    }
    return false;
  }

  /**
   * Writes its body only when filterAction is 0.
   */
  private boolean _jspx_meth_s_if_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_4, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    final org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_4);
      _jspx_th_s_if_2.setTest("filterAction == 0");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t        ");
          if (_jspx_meth_s_text_9(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t    ");
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
    return false;
  }

  /**
   * Writes the localized drop label for action 0.
   */
  private boolean _jspx_meth_s_text_9(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.ddos.np.filter.drop");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Writes its body only when the preceding if was false and filterAction is 1.
   */
  private boolean _jspx_meth_s_elseif_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_4, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    final org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_4);
      _jspx_th_s_elseif_0.setTest("filterAction == 1");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t        ");
          if (_jspx_meth_s_text_10(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t    ");
          int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized limit label for action 1.
   */
  private boolean _jspx_meth_s_text_10(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_10.setName("com.hs.vsm.secservice.ddos.np.filter.limit");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Renders the alert rate column. A filterAction of 0 shows "--" and any other action shows
   * filterAlert. Its title comes from filterName, the same as the name column.
   */
  private boolean _jspx_meth_hs_column_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hs_column_5_reused = false;
    try {
      _jspx_th_hs_column_5.setPageContext(_jspx_page_context);
      _jspx_th_hs_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
      _jspx_th_hs_column_5.setHead("%{getText('com.hs.vsm.secservice.ddos.np.filter.alertRate')}");
      _jspx_th_hs_column_5.setName("filterAlert");
      _jspx_th_hs_column_5.setTitle("%{filterName}");
      _jspx_th_hs_column_5.setWidth("14%");
      int _jspx_eval_hs_column_5 = _jspx_th_hs_column_5.doStartTag();
      if (_jspx_eval_hs_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_column_5.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The if and else pair is keyed on filterAction, not on filterAlert, so the cell's
          // content depends on the action code.
          if (_jspx_meth_s_if_3(_jspx_th_hs_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_else_2(_jspx_th_hs_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hs_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_column_width_title_name_head.reuse(_jspx_th_hs_column_5);
      _jspx_th_hs_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_column_5, _jsp_getInstanceManager(), _jspx_th_hs_column_5_reused);
    }
    return false;
  }

  /**
   * When filterAction is 0 it writes the literal "--" instead of an alert value.
   */
  private boolean _jspx_meth_s_if_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_5, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    final org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_5);
      _jspx_th_s_if_3.setTest("filterAction == 0");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t--\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_3);
      _jspx_th_s_if_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
    }
    return false;
  }

  /**
   * Runs for every filterAction other than 0 and writes the alert value.
   */
  private boolean _jspx_meth_s_else_2(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_5, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    final org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_2 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_2_reused = false;
    try {
      _jspx_th_s_else_2.setPageContext(_jspx_page_context);
      _jspx_th_s_else_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_5);
      int _jspx_eval_s_else_2 = _jspx_th_s_else_2.doStartTag();
      if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_s_else_2, _jspx_page_context))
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
      if (_jspx_th_s_else_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_2);
      _jspx_th_s_else_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_2, _jsp_getInstanceManager(), _jspx_th_s_else_2_reused);
    }
    return false;
  }

  /**
   * Writes the current row's filterAlert. For example, a row with action 1 shows its alert value
   * here.
   */
  private boolean _jspx_meth_s_property_4(final javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_2, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_2);
      _jspx_th_s_property_4.setValue("filterAlert");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Renders the operate column, which is gated by the modify permission key through needAuth. Each
   * row gets an edit link with an image.
   */
  private boolean _jspx_meth_hs_column_6(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_grid_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    final com.hs.lego.tags.tag.ColumnTag _jspx_th_hs_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_hs_column_width_needAuth_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_hs_column_6_reused = false;
    try {
      _jspx_th_hs_column_6.setPageContext(_jspx_page_context);
      _jspx_th_hs_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_grid_0);
      _jspx_th_hs_column_6.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.operate')}");
      _jspx_th_hs_column_6.setNeedAuth("atic.bis.filter.modify");
      _jspx_th_hs_column_6.setWidth("14%");
      int _jspx_eval_hs_column_6 = _jspx_th_hs_column_6.doStartTag();
      if (_jspx_eval_hs_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_column_6.doInitBody();
        }
        do {
          // The link calls editNpFilter with the row's id in quotes. For example, id 12 gives
          // editNpFilter('12'), which opens the edit window for that filter.
          out.write("\r\n\t\t\t\t\t<a href=\"javascript:editNpFilter('");
          if (_jspx_meth_s_property_5(_jspx_th_hs_column_6, _jspx_page_context))
            return true;
          out.write("')\"><img\r\n\t\t\t\t\t\t\ttitle='");
          // The image's title is the localized modify text, shown as the link's tooltip.
          if (_jspx_meth_s_text_11(_jspx_th_hs_column_6, _jspx_page_context))
            return true;
          out.write("'\r\n\t\t\t\t\t\t\tsrc=\"");
          // The image source is the settings icon path produced by the URL method.
          if (_jspx_meth_s_url_3(_jspx_th_hs_column_6, _jspx_page_context))
            return true;
          out.write(" \" />\r\n\t\t\t\t\t</a>&nbsp;\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hs_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_column_width_needAuth_head.reuse(_jspx_th_hs_column_6);
      _jspx_th_hs_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_column_6, _jsp_getInstanceManager(), _jspx_th_hs_column_6_reused);
    }
    return false;
  }

  /**
   * Writes the row's id inside the quoted editNpFilter argument of the edit link.
   */
  private boolean _jspx_meth_s_property_5(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_6, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    final org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_6);
      _jspx_th_s_property_5.setValue("id");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Writes the modify text used as the image title in each row's edit link.
   */
  private boolean _jspx_meth_s_text_11(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_6, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    final org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_6);
      _jspx_th_s_text_11.setName("com.hs.vsm.secservice.neglobal.modify");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Writes the settings icon path. includeParams none keeps request parameters out of the image
   * URL.
   */
  private boolean _jspx_meth_s_url_3(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_column_6, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    final org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_column_6);
      _jspx_th_s_url_3.setValue("/vsm/policy/resource/skins/images/setting.gif");
      _jspx_th_s_url_3.setIncludeParams("none");
      int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Renders the paging bar for npFilterList. start, pageSize and total are given as property
   * names, the method is post, and searchFrm is named as the form it uses.
   */
  private boolean _jspx_meth_hs_page_0(final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    final com.hs.lego.ui.tag.PageTag _jspx_th_hs_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_hs_page_total_start_method_pageSize_postForm_id_list.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_hs_page_0_reused = false;
    try {
      _jspx_th_hs_page_0.setPageContext(_jspx_page_context);
      _jspx_th_hs_page_0.setParent(null);
      _jspx_th_hs_page_0.setList("npFilterList");
      _jspx_th_hs_page_0.setId("npfilterPage");
      _jspx_th_hs_page_0.setStart("start");
      _jspx_th_hs_page_0.setPageSize("pageSize");
      _jspx_th_hs_page_0.setMethod("post");
      _jspx_th_hs_page_0.setTotal("total");
      // This name matches the id of the form in the paging bar's body, which carries npFilterName
      // as a hidden field.
      _jspx_th_hs_page_0.setPostForm("searchFrm");
      int _jspx_eval_hs_page_0 = _jspx_th_hs_page_0.doStartTag();
      if (_jspx_eval_hs_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_page_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          // The paging form is the bar's only child, so the bar's body is just that form.
          if (_jspx_meth_hs_form_1(_jspx_th_hs_page_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hs_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_page_total_start_method_pageSize_postForm_id_list.reuse(_jspx_th_hs_page_0);
      _jspx_th_hs_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_page_0, _jsp_getInstanceManager(), _jspx_th_hs_page_0_reused);
    }
    return false;
  }

  /**
   * Renders searchFrm, which points to the same list action as the search form but has no pageSize
   * query in its action.
   */
  private boolean _jspx_meth_hs_form_1(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_page_0, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    final com.hs.lego.ui.tag.FormTag _jspx_th_hs_form_1 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_hs_form_id_action.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_hs_form_1_reused = false;
    try {
      _jspx_th_hs_form_1.setPageContext(_jspx_page_context);
      _jspx_th_hs_form_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_page_0);
      _jspx_th_hs_form_1.setId("searchFrm");
      _jspx_th_hs_form_1.setAction("/vsm/policy/np/viewNpFilterTemplate.do");
      int _jspx_eval_hs_form_1 = _jspx_th_hs_form_1.doStartTag();
      if (_jspx_eval_hs_form_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_hs_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_hs_form_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_hs_form_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The hidden field is the form's only content, so posting it sends the filter name to
          // the list action.
          if (_jspx_meth_s_hidden_0(_jspx_th_hs_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_hs_form_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_hs_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_hs_form_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_hs_form_id_action.reuse(_jspx_th_hs_form_1);
      _jspx_th_hs_form_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hs_form_1, _jsp_getInstanceManager(), _jspx_th_hs_form_1_reused);
    }
    return false;
  }

  /**
   * Renders a hidden input named npFilterName, the same name as the search textfield. A post of
   * searchFrm therefore sends the filter name along with the paging request.
   */
  private boolean _jspx_meth_s_hidden_0(final javax.servlet.jsp.tagext.JspTag _jspx_th_hs_form_1, final javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    final org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_hs_form_1);
      _jspx_th_s_hidden_0.setName("npFilterName");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }
}
