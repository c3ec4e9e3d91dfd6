/*
 * Renders the task list page as a servlet. _jspService writes the HTML head, an inline script and
 * the body, and hands each custom tag to a private _jspx_meth_ helper. Each helper takes a handler
 * from a pool keyed by tag and attribute set, sets its page context, parent and attributes, drives
 * doStartTag, the body loop and doEndTag, then puts it back in the pool. The body is a panel
 * holding a toolbar with a search form, a grid of task rows, a pager and a separate form of hidden
 * paging fields. Every helper returns true when its tag's doEndTag answers SKIP_PAGE, and each
 * caller passes that straight up so rendering stops. The pools are built in _jspInit and released
 * in _jspDestroy, so _jspInit must run before any request is served.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.unicom;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.IpFieldTag;
import com.hs.lego.ui.tag.PageTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextFieldTag;
import com.hs.lego.ui.tag.ToolBarTag;

import java.io.IOException;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseIfTag;
import org.apache.struts2.views.jsp.ElseTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

/**
 * A servlet whose container lifecycle is _jspInit once, then _jspService once per request, then
 * _jspDestroy once. Tag handler instances are shared through the pool fields, so nothing
 * request-specific may be left on a handler after it is returned to its pool.
 */
public final class taskList_jsp
  extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Shared by every instance. It supplies the PageContext for each request, takes it back in
   * _jspService's finally block, and gives access to the application context used for the EL
   * expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * The map of resources this page depends on, which getDependants exposes to the runtime. No code
   * in this class assigns it, so it holds whatever the static default is.
   */
  private static Map<String,Long> _jspx_dependants;

  /**
   * Each pool holds reusable handlers for one tag used with one exact attribute set. Two uses of
   * the same tag class with different attributes get separate pools, because a pooled handler
   * keeps attribute values set by its last user.
   */
  private TagHandlerPool _jspx_tagPool_ui_swebHead_extend;

  /**
   * Shared by every TextTag use on the page (helpers 1, 2, 7, 8, 10, 11, 43, 51, 53, 55, 57 and
   * 59), since all of them set only name.
   */
  private TagHandlerPool _jspx_tagPool_s_text_name;

  private TagHandlerPool _jspx_tagPool_s_url_value_includeParams;

  private TagHandlerPool _jspx_tagPool_vsmui_panel_id_title_refreshUrl;

  private TagHandlerPool _jspx_tagPool_ui_toobar_id_border;

  private TagHandlerPool _jspx_tagPool_vsmui_form_onEnter_method_id_action;

  /**
   * Used once, by the search form's text field, which is the only tag here that sets both regex
   * and regexText.
   */
  private TagHandlerPool _jspx_tagPool_vsmui_text_id_name_width_regex_regexText;

  private TagHandlerPool _jspx_tagPool_lego_iptxt_name_id_width;

  private TagHandlerPool _jspx_tagPool_vsmui_button_id_iconCls_onclick_value;

  /**
   * Serves the single grid tag, whose id, list, checkbox, sortForm and onselect attributes are set
   * in _jspx_meth_lego_grid_8.
   */
  private TagHandlerPool _jspx_tagPool_lego_grid_sortForm_onselect_list_id_checkbox;

  /**
   * Shared by the three hidden fields inside the grid, which set only name. The hidden fields in
   * refreshForm also set id, so they use _jspx_tagPool_ui_hiddenname_id_name instead.
   */
  private TagHandlerPool _jspx_tagPool_ui_hiddenname_name;

  private TagHandlerPool _jspx_tagPool_lego_col_hidden_name_head_value;

  /**
   * Shared by the taskId, protectIps and protectDetail columns, which all set name, title, value,
   * width and head.
   */
  private TagHandlerPool _jspx_tagPool_lego_col_width_title_name_head_value_title;

  /**
   * Shared by every PropertyTag use, in each column body and in the operate link, as each one sets
   * only value.
   */
  private TagHandlerPool _jspx_tagPool_s_property_value;

  /**
   * Shared by the nextHop and status columns. Both set name, title, value, sortField, width and
   * head, so one handler can serve both in turn.
   */
  private TagHandlerPool _jspx_tagPool_lego_col_sortField_value_width_title_name_head;

  private TagHandlerPool _jspx_tagPool_s_if_test;

  /**
   * Serves all three elseif branches of the status column (helpers 52, 54 and 56), which set only
   * test.
   */
  private TagHandlerPool _jspx_tagPool_s_elseif_test;

  private TagHandlerPool _jspx_tagPool_s_else;

  private TagHandlerPool _jspx_tagPool_lego_col_title_value_sortField_name_head;

  private TagHandlerPool _jspx_tagPool_lego_col_width_title_value_name_head;

  /**
   * Serves the single pager tag, which is configured with eight attributes in
   * _jspx_meth_lego_page_44.
   */
  private TagHandlerPool _jspx_tagPool_lego_page_list_id_border_postForm_method_start_pageSize_total;

  private TagHandlerPool _jspx_tagPool_ui_form_action_name_id_method;

  /**
   * Serves the three hidden fields in refreshForm, each of which sets both id and name.
   */
  private TagHandlerPool _jspx_tagPool_ui_hiddenname_id_name;
  /**
   * Filled lazily by _jsp_getExpressionFactory. volatile makes a value published by one request
   * thread visible to the others under double-checked locking.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  /**
   * Filled lazily by _jsp_getInstanceManager and used by every helper's finally block to release
   * tag handlers that are not returned to a pool.
   */
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Returns the static dependants map so the runtime can read it.
   */
  public Map<String,Long> getDependants()
  {
    return _jspx_dependants; }

  /**
   * Double-checked lazy initialisation. The unsynchronised null test avoids locking once the
   * factory exists, and the second test inside the lock stops two threads that both saw null from
   * fetching it twice.
   */
  public ExpressionFactory _jsp_getExpressionFactory() { if (this._el_expressionfactory == null) {
      synchronized (this) {
        if (this._el_expressionfactory == null) {
          // The factory comes from the JSP application context of this servlet's ServletContext,
          // so it is shared by all pages of the same web application.
          this._el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return this._el_expressionfactory; }

  /**
   * Same double-checked pattern as the expression factory. It is first reached from a helper's
   * finally block during the first request that renders a tag.
   */
  public InstanceManager _jsp_getInstanceManager() { if (this._jsp_instancemanager == null) {
      synchronized (this) {
        if (this._jsp_instancemanager == null) {
          this._jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return this._jsp_instancemanager; }

  /**
   * Creates one pool per tag-and-attribute combination from the servlet configuration. The helpers
   * call get on these fields without a null check, so a request served before this method runs
   * would fail at the first tag.
   */
  public void _jspInit()
  {
    this._jspx_tagPool_ui_swebHead_extend = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_text_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_url_value_includeParams = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_vsmui_panel_id_title_refreshUrl = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_ui_toobar_id_border = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_vsmui_form_onEnter_method_id_action = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_vsmui_text_id_name_width_regex_regexText = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_iptxt_name_id_width = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_vsmui_button_id_iconCls_onclick_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_grid_sortForm_onselect_list_id_checkbox = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_ui_hiddenname_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_col_hidden_name_head_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_col_width_title_name_head_value_title = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_property_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_col_sortField_value_width_title_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_elseif_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_else = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_col_title_value_sortField_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_col_width_title_value_name_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_page_list_id_border_postForm_method_start_pageSize_total = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_ui_form_action_name_id_method = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_ui_hiddenname_id_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, one for one in the same order. It lets the pools
   * dispose of the handlers they still hold when the servlet is taken out of service.
   */
  public void _jspDestroy() {
    this._jspx_tagPool_ui_swebHead_extend.release();
    this._jspx_tagPool_s_text_name.release();
    this._jspx_tagPool_s_url_value_includeParams.release();
    this._jspx_tagPool_vsmui_panel_id_title_refreshUrl.release();
    this._jspx_tagPool_ui_toobar_id_border.release();
    this._jspx_tagPool_vsmui_form_onEnter_method_id_action.release();
    this._jspx_tagPool_vsmui_text_id_name_width_regex_regexText.release();
    this._jspx_tagPool_lego_iptxt_name_id_width.release();
    this._jspx_tagPool_vsmui_button_id_iconCls_onclick_value.release();
    this._jspx_tagPool_lego_grid_sortForm_onselect_list_id_checkbox.release();
    this._jspx_tagPool_ui_hiddenname_name.release();
    this._jspx_tagPool_lego_col_hidden_name_head_value.release();
    this._jspx_tagPool_lego_col_width_title_name_head_value_title.release();
    this._jspx_tagPool_s_property_value.release();
    this._jspx_tagPool_lego_col_sortField_value_width_title_name_head.release();
    this._jspx_tagPool_s_if_test.release();
    this._jspx_tagPool_s_elseif_test.release();
    this._jspx_tagPool_s_else.release();
    this._jspx_tagPool_lego_col_title_value_sortField_name_head.release();
    this._jspx_tagPool_lego_col_width_title_value_name_head.release();
    this._jspx_tagPool_lego_page_list_id_border_postForm_method_start_pageSize_total.release();
    this._jspx_tagPool_ui_form_action_name_id_method.release();
    this._jspx_tagPool_ui_hiddenname_id_name.release();
  }

  /**
   * Writes the page in document order: head tag, stylesheet link, script with two localized
   * strings and one action URL, then the panel and the hidden refresh form. After each tag call it
   * checks the returned boolean, and true means a tag asked to skip the rest of the page, so the
   * method returns at once. Any throwable is routed to the page's error handling, and the page
   * context is always released.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    try
    {
      // Set before the page context is created, so the content type and UTF-8 charset apply before
      // the writer is obtained.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments per the JspFactory API: no error page URL, a session is needed, an
      // 8192-character output buffer, and autoflush on, so a full buffer is flushed rather than
      // raising an overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      // Kept in a second variable so the catch block can reach the page-level writer even if a
      // nested body buffer has replaced out.
      _jspx_out = out;

      out.write("\r\n\r\n\r\n\r\n");
      String path;
        path = request.getContextPath();
        String basePath = request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + path + "/";

        // The head opens here, and the swebHead tag writes its content inside it.
        out.write("\r\n<html>\r\n<head>\r\n");
        if (_jspx_meth_ui_swebHead_0(pageContext))
          return;
        // The stylesheet path is prefixed with the context path, so the link resolves wherever the
        // application is deployed.
        out.write("\r\n<link rel=\"stylesheet\" type=\"text/css\"\r\n\thref=\"");
        out.print(request.getContextPath());
        // The localized text from _jspx_meth_s_text_1 is written between the single quotes of the
        // TIP_INFO string, which simpleQuery later passes to LegoTag.validFormResult.
        out.write("/vsm/atic/resource/skins/styles/backuptbar.css\">\r\n<script type=\"text/javascript\">\r\n\tvar TIP_INFO = '");
        if (_jspx_meth_s_text_1(pageContext))
          return;
        out.write("';\r\n\tvar OPERATE_TITLE = '");
        // Fills OPERATE_TITLE with the same message key used for the operate link's tooltip.
        // showTaskOperateList puts it into the title option of the pop-up window.
        if (_jspx_meth_s_text_2(pageContext))
          return;
        // The script's simpleQuery submits simpleSearchForm only when the form validator returns
        // nothing. For example, an invalid task id gives a truthy validInfo and the function
        // returns without submitting.
        out.write("';\r\n\r\n\tfunction check() {\r\n\t\treturn true;\r\n\t}\r\n\r\n\tfunction simpleQuery() {\r\n\t\tvar form = document.getElementById(\"simpleSearchForm\");\r\n\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\tif (validInfo) {\r\n\t\t\treturn;\r\n\t\t}\r\n\t\tdocument.getElementById(\"simpleSearchForm\").submit();\r\n\t}\r\n\r\n\tfunction btnShow() {\r\n\t\tvar record = LegoTag.getGridSelectedData(\"configure\");\r\n\t\tvar bStop = 0;\r\n\t\tvar bStart = 0;\r\n\t\tfor (var i = 0; record[i]; i++) {\r\n\t\t\tif (record[i].divertStatus == 1) {\r\n\t\t\t\t++bStart;\r\n\t\t\t} else {\r\n\t\t\t\t++bStop;\r\n\t\t\t}\r\n\t\t}\r\n\r\n\t}\r\n\tfunction showTaskOperateList(taskId) {\r\n\t\tvar editUrl = '");
        // The URL tag writes the task-operation action path between quotes as the start of
        // editUrl. The script then appends "?taskId=" and the id, so the value must stay free of
        // its own query string.
        if (_jspx_meth_s_url_3(pageContext))
          return;
        // showTaskOperateList opens that URL in a LegoTag frame window named editNexthopIp, 600
        // high and 1000 wide. It is called from the link that the operate column writes for each
        // row.
        out.write("?taskId='\r\n\t\t\t\t+ taskId;\r\n\t\tLegoTag\r\n\t\t\t\t.frameWindow(\r\n\t\t\t\t\t\teditUrl,\r\n\t\t\t\t\t\t\"editNexthopIp\",\r\n\t\t\t\t\t\t\"title=\"+OPERATE_TITLE+\",height=600,width=1000\",\r\n\t\t\t\t\t\tfalse);\r\n\t}\r\n</script>\r\n</head>\r\n\r\n<body>\r\n\t");
        // The panel helper renders the whole visible body (toolbar, grid and pager) and returns
        // true only if a tag inside it skipped the page.
        if (_jspx_meth_vsmui_panel_4(pageContext))
          return;
        // Writes a carriage return, a line feed and a tab as single characters, keeping the markup
        // layout between the panel and the form.
        out.write(13);
        out.write(10);
        out.write(9);
        // The refresh form is rendered after the panel and outside it, with no parent tag, as a
        // sibling in the body.
        if (_jspx_meth_ui_form_45(pageContext))
          return;
        out.write("\r\n</body>\r\n</html>");
    } catch (Throwable t) {
      // SkipPageException is how a tag ends the page deliberately, so it is swallowed and the
      // finally block alone runs. Any other throwable goes to error handling.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // Only a buffered writer can be cleaned up. With a zero-size buffer everything is already
        // on the wire and nothing is done here.
        if ((out != null) && (out.getBufferSize() != 0))
          try {
            // Once the response is committed, headers and part of the body have been sent, so the
            // buffer is flushed to finish what can be sent. Otherwise it is cleared, so the error
            // page starts from an empty body.
            if (response.isCommitted())
              out.flush();
            else
              out.clearBuffer();
          } catch (IOException e) {
          }
        // With a page context the exception goes to its error handling. If creating the page
        // context itself failed, the throwable is wrapped in a ServletException for the container.
        if (pageContext != null) pageContext.handlePageException(t); else
          throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns after a skipped page, so the page context goes
      // back to the factory exactly once per request.
      _jspxFactory.releasePageContext(pageContext);
    }
  }

  /**
   * Renders the swebHead tag inside the HTML head with extend set to "all". It is a bodiless tag,
   * so only doStartTag and doEndTag are called, and the start result is ignored.
   */
  private boolean _jspx_meth_ui_swebHead_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SwebHeadTag _jspx_th_ui_swebHead_0 = (SwebHeadTag)this._jspx_tagPool_ui_swebHead_extend.get(SwebHeadTag.class);
    boolean _jspx_th_ui_swebHead_0_reused = false;
    try {
      _jspx_th_ui_swebHead_0.setPageContext(_jspx_page_context);
      // A null parent marks this as a top-level tag, not nested in another custom tag.
      _jspx_th_ui_swebHead_0.setParent(null);

      _jspx_th_ui_swebHead_0.setExtend("all");
      int _jspx_eval_ui_swebHead_0 = _jspx_th_ui_swebHead_0.doStartTag();
      // 5 is Tag.SKIP_PAGE. Returning true here makes _jspService return before writing the
      // stylesheet link or anything after it.
      if (_jspx_th_ui_swebHead_0.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      // The handler goes back to the pool only after a normal doEndTag. On a skipped page or an
      // exception the flag stays false.
      this._jspx_tagPool_ui_swebHead_extend.reuse(_jspx_th_ui_swebHead_0);
      _jspx_th_ui_swebHead_0_reused = true;
    } finally {
      // releaseTag receives the reused flag, so a handler that was not returned to the pool is
      // released through the instance manager instead of being left in a half-used state.
      JspRuntimeLibrary.releaseTag(_jspx_th_ui_swebHead_0, _jsp_getInstanceManager(), _jspx_th_ui_swebHead_0_reused);
    }
    return false;
  }

  /**
   * Writes the message for key atic.public.window.title.info straight into the script's TIP_INFO
   * string literal. A message containing a single quote would end that JavaScript string early.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_1 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);

      _jspx_th_s_text_1.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the message for atic.bis.unicom.task.detail into OPERATE_TITLE. The operate column's
   * tooltip (_jspx_meth_s_text_43) uses the same key, so the link tooltip and window title show
   * the same text.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_2 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);

      _jspx_th_s_text_2.setName("atic.bis.unicom.task.detail");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the action path of the task-operation list as the base of editUrl in
   * showTaskOperateList. Like the other leaf tags it has no body and follows the same pool and
   * release pattern.
   */
  private boolean _jspx_meth_s_url_3(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    URLTag _jspx_th_s_url_3 = (URLTag)this._jspx_tagPool_s_url_value_includeParams.get(URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent(null);

      _jspx_th_s_url_3.setValue("/atic/business/queryOperateTaskList.do");

      // With includeParams "none", the Struts URL tag adds none of the current request's
      // parameters. The script can then append "?taskId=" and get exactly one query parameter.
      _jspx_th_s_url_3.setIncludeParams("none");
      int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Renders the panel with id taskList, its localized title and a refresh URL of the task list
   * action. Its body holds, in order, the toolbar, the grid and the pager. A true result from any
   * nested helper is returned at once, so the panel's doEndTag is not called in that case.
   */
  private boolean _jspx_meth_vsmui_panel_4(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PanelTag _jspx_th_vsmui_panel_4 = (PanelTag)this._jspx_tagPool_vsmui_panel_id_title_refreshUrl.get(PanelTag.class);
    boolean _jspx_th_vsmui_panel_4_reused = false;
    try {
      _jspx_th_vsmui_panel_4.setPageContext(_jspx_page_context);
      _jspx_th_vsmui_panel_4.setParent(null);

      _jspx_th_vsmui_panel_4.setId("taskList");

      // The title is a Struts expression, %{...}, so getText resolves the message key when the tag
      // evaluates it, not when the attribute is set.
      _jspx_th_vsmui_panel_4.setTitle("%{getText('atic.bis.unicom.task.panle.title')}");

      // The same action path as simpleSearchForm and refreshForm, so refreshing the panel,
      // searching and paging all reach the task list action.
      _jspx_th_vsmui_panel_4.setRefreshUrl("/atic/business/queryTaskList.do");
      int _jspx_eval_vsmui_panel_4 = _jspx_th_vsmui_panel_4.doStartTag();
      // doStartTag results follow the JSP tag API. 0 (SKIP_BODY) skips the body, 1
      // (EVAL_BODY_INCLUDE) writes it straight to the current writer, and 2 (EVAL_BODY_BUFFERED)
      // captures it.
      if (_jspx_eval_vsmui_panel_4 != 0) {
        if (_jspx_eval_vsmui_panel_4 != 1) {
          // For a buffered body, pushBody returns a new BodyContent and makes it the page
          // context's current writer. Nested helpers call getOut, so their output also lands in
          // this buffer for the panel to use.
          out = _jspx_page_context.pushBody();
          _jspx_th_vsmui_panel_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_vsmui_panel_4.doInitBody();
        }
        // The body runs at least once and repeats only while doAfterBody returns 2
        // (EVAL_BODY_AGAIN). Any other value ends the loop, so a tag that never asks again renders
        // its body exactly once.
        do
        {
          out.write("\r\n\t\t");
          // Each nested helper gets the panel handler as its parent, which lets the nested tag
          // find its enclosing panel. The true result means a skipped page and is passed straight
          // up.
          if (_jspx_meth_ui_toobar_5(_jspx_th_vsmui_panel_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          if (_jspx_meth_lego_grid_8(_jspx_th_vsmui_panel_4, _jspx_page_context))
            return true;
          out.write("\r\n\r\n\t\t");
          if (_jspx_meth_lego_page_44(_jspx_th_vsmui_panel_4, _jspx_page_context)) {
            return true;
          }
          out.write(13);
          out.write(10);
          out.write(9);
          int evalDoAfterBody = _jspx_th_vsmui_panel_4.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        // popBody is paired with the earlier pushBody and restores the enclosing writer. It is
        // skipped for EVAL_BODY_INCLUDE because nothing was pushed then.
        if (_jspx_eval_vsmui_panel_4 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vsmui_panel_4.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      // The handler is reused only after the whole body and doEndTag have finished without a skip.
      this._jspx_tagPool_vsmui_panel_id_title_refreshUrl.reuse(_jspx_th_vsmui_panel_4);
      _jspx_th_vsmui_panel_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_vsmui_panel_4, _jsp_getInstanceManager(), _jspx_th_vsmui_panel_4_reused);
    }
    return false;
  }

  /**
   * Renders toolbar tb1, borderless, inside the panel. Its body is a right-floated div wrapping
   * the simple search form, so the form sits at the right edge of the toolbar.
   */
  private boolean _jspx_meth_ui_toobar_5(JspTag _jspx_th_vsmui_panel_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ToolBarTag _jspx_th_ui_toobar_5 = (ToolBarTag)this._jspx_tagPool_ui_toobar_id_border.get(ToolBarTag.class);
    boolean _jspx_th_ui_toobar_5_reused = false;
    try {
      _jspx_th_ui_toobar_5.setPageContext(_jspx_page_context);
      // The parent arrives as a JspTag and is cast to Tag, as setParent requires. The panel is a
      // classic tag handler, so the cast holds.
      _jspx_th_ui_toobar_5.setParent((Tag)_jspx_th_vsmui_panel_4);

      _jspx_th_ui_toobar_5.setId("tb1");

      _jspx_th_ui_toobar_5.setBorder("false");
      int _jspx_eval_ui_toobar_5 = _jspx_th_ui_toobar_5.doStartTag();
      if (_jspx_eval_ui_toobar_5 != 0) {
        if (_jspx_eval_ui_toobar_5 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_toobar_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_ui_toobar_5.doInitBody();
        }
        do
        {
          // The float: right div is static markup around the form. Any style change for the search
          // area goes in this string.
          out.write("\r\n\t\t\t<div style=\"float: right\">\r\n\t\t\t\t");
          if (_jspx_meth_vsmui_form_6(_jspx_th_ui_toobar_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t</div>\r\n\t\t");
          int evalDoAfterBody = _jspx_th_ui_toobar_5.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_ui_toobar_5 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_toobar_5.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_ui_toobar_id_border.reuse(_jspx_th_ui_toobar_5);
      _jspx_th_ui_toobar_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_ui_toobar_5, _jsp_getInstanceManager(), _jspx_th_ui_toobar_5_reused);
    }
    return false;
  }

  /**
   * Renders simpleSearchForm, which posts to the task list action, with a one-row table: task id
   * label and field, clean-device IP label and field, and the query button. Both pressing Enter
   * and clicking the button call simpleQuery(), which validates the form before submitting it.
   */
  private boolean _jspx_meth_vsmui_form_6(JspTag _jspx_th_ui_toobar_5, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    FormTag _jspx_th_vsmui_form_6 = (FormTag)this._jspx_tagPool_vsmui_form_onEnter_method_id_action.get(FormTag.class);
    boolean _jspx_th_vsmui_form_6_reused = false;
    try {
      _jspx_th_vsmui_form_6.setPageContext(_jspx_page_context);
      _jspx_th_vsmui_form_6.setParent((Tag)_jspx_th_ui_toobar_5);

      _jspx_th_vsmui_form_6.setMethod("post");

      // This id must match the document.getElementById("simpleSearchForm") lookups in simpleQuery,
      // or the script finds no form to validate or submit.
      _jspx_th_vsmui_form_6.setId("simpleSearchForm");

      // Enter in the form triggers the same validation path as the button, not a raw submit.
      _jspx_th_vsmui_form_6.setOnEnter("simpleQuery()");

      _jspx_th_vsmui_form_6.setAction("/atic/business/queryTaskList.do");
      int _jspx_eval_vsmui_form_6 = _jspx_th_vsmui_form_6.doStartTag();
      if (_jspx_eval_vsmui_form_6 != 0) {
        if (_jspx_eval_vsmui_form_6 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_vsmui_form_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_vsmui_form_6.doInitBody();
        }
        do
        {
          // Each label cell is the localized field name, a space, then a localized colon, so
          // languages with different colon characters are rendered correctly.
          out.write("\r\n\t\t\t\t\t<table class=\"tag-form-table\">\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td class=\"t-f-label\">");
          if (_jspx_meth_s_text_7(_jspx_th_vsmui_form_6, _jspx_page_context))
            return true;
          // 32 is the space character, written between the label text and its colon.
          out.write(32);
          if (_jspx_meth_s_text_8(_jspx_th_vsmui_form_6, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t\t\t\t<td>");
          if (_jspx_meth_vsmui_text_9(_jspx_th_vsmui_form_6, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t\t\t\t<td class=\"t-f-label\">");
          if (_jspx_meth_s_text_10(_jspx_th_vsmui_form_6, _jspx_page_context))
            return true;
          out.write(32);
          if (_jspx_meth_s_text_11(_jspx_th_vsmui_form_6, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t\t\t\t<td>");
          if (_jspx_meth_lego_iptxt_12(_jspx_th_vsmui_form_6, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t\t\t\t<td>");
          // The button is the last cell of the same row, after the IP field.
          if (_jspx_meth_vsmui_button_13(_jspx_th_vsmui_form_6, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t</table>\r\n\t\t\t\t");
          // The form body has no loop of its own and normally runs once. It repeats only if the
          // form tag's doAfterBody returns 2.
          int evalDoAfterBody = _jspx_th_vsmui_form_6.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_vsmui_form_6 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_vsmui_form_6.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_vsmui_form_onEnter_method_id_action.reuse(_jspx_th_vsmui_form_6);
      _jspx_th_vsmui_form_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_vsmui_form_6, _jsp_getInstanceManager(), _jspx_th_vsmui_form_6_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the task id field from key atic.bis.unicom.task.taskId, the same key
   * the taskId column uses for its header.
   */
  private boolean _jspx_meth_s_text_7(JspTag _jspx_th_vsmui_form_6, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_7 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((Tag)_jspx_th_vsmui_form_6);

      _jspx_th_s_text_7.setName("atic.bis.unicom.task.taskId");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the task id label. _jspx_meth_s_text_11 writes the same key
   * after the IP label.
   */
  private boolean _jspx_meth_s_text_8(JspTag _jspx_th_vsmui_form_6, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_8 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((Tag)_jspx_th_vsmui_form_6);

      _jspx_th_s_text_8.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Renders the task id search field, 100 wide, whose id and name are both searchTaskId, so it
   * posts as searchTaskId and script can find it by that id.
   */
  private boolean _jspx_meth_vsmui_text_9(JspTag _jspx_th_vsmui_form_6, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextFieldTag _jspx_th_vsmui_text_9 = (TextFieldTag)this._jspx_tagPool_vsmui_text_id_name_width_regex_regexText.get(TextFieldTag.class);
    boolean _jspx_th_vsmui_text_9_reused = false;
    try {
      _jspx_th_vsmui_text_9.setPageContext(_jspx_page_context);
      _jspx_th_vsmui_text_9.setParent((Tag)_jspx_th_vsmui_form_6);

      _jspx_th_vsmui_text_9.setId("searchTaskId");

      _jspx_th_vsmui_text_9.setName("searchTaskId");

      _jspx_th_vsmui_text_9.setWidth("100");

      // The pattern is case-insensitive. It rejects the exact value "null", requires one first
      // character that is a letter, digit, underscore or CJK ideograph, and then allows word
      // characters, hyphens, dots and CJK ideographs. For example "task-01.a" matches, while
      // "-abc" and "null" do not.
      _jspx_th_vsmui_text_9.setRegex("/^(?!null$)[a-zA-Z_0-9\\u4e00-\\u9fa5]{1}[\\w\\-\\u4e00-\\u9fa5\\.]*$/i");

      // The message shown when the pattern fails is resolved from a message key through getText
      // when the tag evaluates it.
      _jspx_th_vsmui_text_9.setRegexText("%{getText('lego.lab.discovery.ver.checkManuDevName')}");

      int _jspx_eval_vsmui_text_9 = _jspx_th_vsmui_text_9.doStartTag();
      if (_jspx_th_vsmui_text_9.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_vsmui_text_id_name_width_regex_regexText.reuse(_jspx_th_vsmui_text_9);
      _jspx_th_vsmui_text_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_vsmui_text_9, _jsp_getInstanceManager(), _jspx_th_vsmui_text_9_reused);
    }
    return false;
  }

  /**
   * Writes the label for the IP search field from key atic.bis.unicom.operate.cleanEq.
   */
  private boolean _jspx_meth_s_text_10(JspTag _jspx_th_vsmui_form_6, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_10 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((Tag)_jspx_th_vsmui_form_6);

      _jspx_th_s_text_10.setName("atic.bis.unicom.operate.cleanEq");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Second localized colon in the row, placed after the IP label. It mirrors _jspx_meth_s_text_8
   * and uses the same shared TextTag pool.
   */
  private boolean _jspx_meth_s_text_11(JspTag _jspx_th_vsmui_form_6, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_11 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((Tag)_jspx_th_vsmui_form_6);

      _jspx_th_s_text_11.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Renders the IP input, 200 wide, posted as searchCleanEqIp, which is twice the width of the
   * task id field.
   */
  private boolean _jspx_meth_lego_iptxt_12(JspTag _jspx_th_vsmui_form_6, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IpFieldTag _jspx_th_lego_iptxt_12 = (IpFieldTag)this._jspx_tagPool_lego_iptxt_name_id_width.get(IpFieldTag.class);
    boolean _jspx_th_lego_iptxt_12_reused = false;
    try {
      _jspx_th_lego_iptxt_12.setPageContext(_jspx_page_context);
      _jspx_th_lego_iptxt_12.setParent((Tag)_jspx_th_vsmui_form_6);

      _jspx_th_lego_iptxt_12.setId("searchCleanEqIp");

      _jspx_th_lego_iptxt_12.setName("searchCleanEqIp");

      _jspx_th_lego_iptxt_12.setWidth("200");
      int _jspx_eval_lego_iptxt_12 = _jspx_th_lego_iptxt_12.doStartTag();
      if (_jspx_th_lego_iptxt_12.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_lego_iptxt_name_id_width.reuse(_jspx_th_lego_iptxt_12);
      _jspx_th_lego_iptxt_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_iptxt_12, _jsp_getInstanceManager(), _jspx_th_lego_iptxt_12_reused);
    }
    return false;
  }

  /**
   * Renders the query button with a localized label and the toolbar search icon class. Its click
   * calls simpleQuery(), the same entry point as pressing Enter in the form.
   */
  private boolean _jspx_meth_vsmui_button_13(JspTag _jspx_th_vsmui_form_6, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ButtonTag _jspx_th_vsmui_button_13 = (ButtonTag)this._jspx_tagPool_vsmui_button_id_iconCls_onclick_value.get(ButtonTag.class);
    boolean _jspx_th_vsmui_button_13_reused = false;
    try {
      _jspx_th_vsmui_button_13.setPageContext(_jspx_page_context);
      _jspx_th_vsmui_button_13.setParent((Tag)_jspx_th_vsmui_form_6);

      _jspx_th_vsmui_button_13.setValue("%{getText('atic.public.button.query')}");

      _jspx_th_vsmui_button_13.setId("blackhole_btnquery");

      _jspx_th_vsmui_button_13.setIconCls("x-tbar-search");

      _jspx_th_vsmui_button_13.setOnclick("simpleQuery()");
      int _jspx_eval_vsmui_button_13 = _jspx_th_vsmui_button_13.doStartTag();
      if (_jspx_th_vsmui_button_13.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_vsmui_button_id_iconCls_onclick_value.reuse(_jspx_th_vsmui_button_13);
      _jspx_th_vsmui_button_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_vsmui_button_13, _jsp_getInstanceManager(), _jspx_th_vsmui_button_13_reused);
    }
    return false;
  }

  /**
   * Renders the grid with id configure over the value stack list named list, with row checkboxes.
   * Its body declares three hidden paging fields, then seven columns in display order: hidden id,
   * task id, protected IPs, protection detail, next hop, status, creation time and the operate
   * link. Selecting rows calls btnShow(), which reads the selection through
   * LegoTag.getGridSelectedData("configure"), so the id here and that call must stay equal.
   */
  private boolean _jspx_meth_lego_grid_8(JspTag _jspx_th_vsmui_panel_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    GridTag _jspx_th_lego_grid_8 = (GridTag)this._jspx_tagPool_lego_grid_sortForm_onselect_list_id_checkbox.get(GridTag.class);
    boolean _jspx_th_lego_grid_8_reused = false;
    try {
      _jspx_th_lego_grid_8.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_8.setParent((Tag)_jspx_th_vsmui_panel_4);

      _jspx_th_lego_grid_8.setId("configure");

      // The same list name the pager uses, so both tags work from the same collection.
      _jspx_th_lego_grid_8.setList("list");

      // Turns on a checkbox per row, which is what makes rows selectable for btnShow.
      _jspx_th_lego_grid_8.setCheckbox("checkbox");

      _jspx_th_lego_grid_8.setSortForm("searchForm");

      _jspx_th_lego_grid_8.setOnselect("btnShow()");
      int _jspx_eval_lego_grid_8 = _jspx_th_lego_grid_8.doStartTag();
      if (_jspx_eval_lego_grid_8 != 0) {
        if (_jspx_eval_lego_grid_8 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_lego_grid_8.doInitBody();
        }
        do
        {
          // The hidden fields come before the columns and only set names (pageSize, start, total).
          // These are the same names the pager reads through its start, pageSize and total
          // attributes.
          out.write("\r\n\t\t\t");
          if (_jspx_meth_ui_hiddenname_14(_jspx_th_lego_grid_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_ui_hiddenname_15(_jspx_th_lego_grid_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_ui_hiddenname_16(_jspx_th_lego_grid_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_col_hidden_17(_jspx_th_lego_grid_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          // The visible columns with explicit widths are 8%, 16%, 34%, 8%, 8% and 8%, which add up
          // to 82%. The creation time column sets no width and is left with the rest.
          if (_jspx_meth_lego_col_width_title_18(_jspx_th_lego_grid_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_col_width_title_22(_jspx_th_lego_grid_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_col_width_title_26(_jspx_th_lego_grid_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_col_sortField_33(_jspx_th_lego_grid_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_col_status_35(_jspx_th_lego_grid_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_col_title_value_sortField_name_head_39(_jspx_th_lego_grid_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_col_width_title_value_name_head_41(_jspx_th_lego_grid_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_8.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_lego_grid_8 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_8.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_lego_grid_sortForm_onselect_list_id_checkbox.reuse(_jspx_th_lego_grid_8);
      _jspx_th_lego_grid_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_8, _jsp_getInstanceManager(), _jspx_th_lego_grid_8_reused);
    }
    return false;
  }

  /**
   * Hidden field named pageSize inside the grid. It sets no id, unlike the refreshForm field of
   * the same name, so the two elements do not share an id.
   */
  private boolean _jspx_meth_ui_hiddenname_14(JspTag _jspx_th_lego_grid_8, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    HiddenTag _jspx_th_ui_hiddenname_14 = (HiddenTag)this._jspx_tagPool_ui_hiddenname_name.get(HiddenTag.class);
    boolean _jspx_th_ui_hiddenname_14_reused = false;
    try {
      _jspx_th_ui_hiddenname_14.setPageContext(_jspx_page_context);
      _jspx_th_ui_hiddenname_14.setParent((Tag)_jspx_th_lego_grid_8);

      _jspx_th_ui_hiddenname_14.setName("pageSize");
      int _jspx_eval_ui_hiddenname_14 = _jspx_th_ui_hiddenname_14.doStartTag();
      if (_jspx_th_ui_hiddenname_14.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_ui_hiddenname_name.reuse(_jspx_th_ui_hiddenname_14);
      _jspx_th_ui_hiddenname_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_ui_hiddenname_14, _jsp_getInstanceManager(), _jspx_th_ui_hiddenname_14_reused);
    }
    return false;
  }

  /**
   * Hidden field named start inside the grid, matching the pager's start attribute.
   */
  private boolean _jspx_meth_ui_hiddenname_15(JspTag _jspx_th_lego_grid_8, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    HiddenTag _jspx_th_ui_hiddenname_15 = (HiddenTag)this._jspx_tagPool_ui_hiddenname_name.get(HiddenTag.class);
    boolean _jspx_th_ui_hiddenname_15_reused = false;
    try {
      _jspx_th_ui_hiddenname_15.setPageContext(_jspx_page_context);
      _jspx_th_ui_hiddenname_15.setParent((Tag)_jspx_th_lego_grid_8);

      _jspx_th_ui_hiddenname_15.setName("start");
      int _jspx_eval_ui_hiddenname_15 = _jspx_th_ui_hiddenname_15.doStartTag();
      if (_jspx_th_ui_hiddenname_15.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_ui_hiddenname_name.reuse(_jspx_th_ui_hiddenname_15);
      _jspx_th_ui_hiddenname_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_ui_hiddenname_15, _jsp_getInstanceManager(), _jspx_th_ui_hiddenname_15_reused);
    }
    return false;
  }

  /**
   * Hidden field named total inside the grid, matching the pager's total attribute.
   */
  private boolean _jspx_meth_ui_hiddenname_16(JspTag _jspx_th_lego_grid_8, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    HiddenTag _jspx_th_ui_hiddenname_16 = (HiddenTag)this._jspx_tagPool_ui_hiddenname_name.get(HiddenTag.class);
    boolean _jspx_th_ui_hiddenname_16_reused = false;
    try {
      _jspx_th_ui_hiddenname_16.setPageContext(_jspx_page_context);
      _jspx_th_ui_hiddenname_16.setParent((Tag)_jspx_th_lego_grid_8);

      _jspx_th_ui_hiddenname_16.setName("total");
      int _jspx_eval_ui_hiddenname_16 = _jspx_th_ui_hiddenname_16.doStartTag();
      if (_jspx_th_ui_hiddenname_16.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_ui_hiddenname_name.reuse(_jspx_th_ui_hiddenname_16);
      _jspx_th_ui_hiddenname_16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_ui_hiddenname_16, _jsp_getInstanceManager(), _jspx_th_ui_hiddenname_16_reused);
    }
    return false;
  }

  /**
   * Declares a hidden id column. It carries each row's id with the row without showing it, and has
   * a localized header for when it is made visible.
   */
  private boolean _jspx_meth_lego_col_hidden_17(JspTag _jspx_th_lego_grid_8, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_col_hidden_17 = (ColumnTag)this._jspx_tagPool_lego_col_hidden_name_head_value.get(ColumnTag.class);
    boolean _jspx_th_lego_col_hidden_17_reused = false;
    try {
      _jspx_th_lego_col_hidden_17.setPageContext(_jspx_page_context);
      _jspx_th_lego_col_hidden_17.setParent((Tag)_jspx_th_lego_grid_8);

      _jspx_th_lego_col_hidden_17.setName("id");

      _jspx_th_lego_col_hidden_17.setHidden("true");

      _jspx_th_lego_col_hidden_17.setHead("%{getText(\"atic.bis.unicom.task.id\")}");

      // %{id} is evaluated per row against the row object, so each row gets its own id value.
      _jspx_th_lego_col_hidden_17.setValue("%{id}");
      int _jspx_eval_lego_col_hidden_17 = _jspx_th_lego_col_hidden_17.doStartTag();
      // The body holds only whitespace, and the buffer handling is kept so the column behaves the
      // same whichever start result it returns.
      if (_jspx_eval_lego_col_hidden_17 != 0) {
        if (_jspx_eval_lego_col_hidden_17 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_col_hidden_17.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_lego_col_hidden_17.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_col_hidden_17.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_lego_col_hidden_17 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_col_hidden_17.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_lego_col_hidden_name_head_value.reuse(_jspx_th_lego_col_hidden_17);
      _jspx_th_lego_col_hidden_17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_col_hidden_17, _jsp_getInstanceManager(), _jspx_th_lego_col_hidden_17_reused);
    }
    return false;
  }

  /**
   * Declares the task id column, 8% wide, whose cell title (tooltip) and value both come from the
   * row's taskId. Its body prints taskId again through _jspx_meth_s_property_19.
   */
  private boolean _jspx_meth_lego_col_width_title_18(JspTag _jspx_th_lego_grid_8, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_col_width_title_18 = (ColumnTag)this._jspx_tagPool_lego_col_width_title_name_head_value_title.get(ColumnTag.class);
    boolean _jspx_th_lego_col_width_title_18_reused = false;
    try {
      _jspx_th_lego_col_width_title_18.setPageContext(_jspx_page_context);
      _jspx_th_lego_col_width_title_18.setParent((Tag)_jspx_th_lego_grid_8);

      _jspx_th_lego_col_width_title_18.setName("taskId");

      // Title and value use the same expression, so the hover text repeats the cell value in full
      // even when the narrow 8% column cuts it short.
      _jspx_th_lego_col_width_title_18.setTitle("%{taskId}");

      _jspx_th_lego_col_width_title_18.setValue("%{taskId}");

      _jspx_th_lego_col_width_title_18.setWidth("8%");

      _jspx_th_lego_col_width_title_18.setHead("%{getText(\"atic.bis.unicom.task.taskId\")}");
      int _jspx_eval_lego_col_width_title_18 = _jspx_th_lego_col_width_title_18.doStartTag();
      if (_jspx_eval_lego_col_width_title_18 != 0) {
        if (_jspx_eval_lego_col_width_title_18 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_col_width_title_18.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_lego_col_width_title_18.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_property_19(_jspx_th_lego_col_width_title_18, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_col_width_title_18.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_lego_col_width_title_18 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_col_width_title_18.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_lego_col_width_title_name_head_value_title.reuse(_jspx_th_lego_col_width_title_18);
      _jspx_th_lego_col_width_title_18_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_col_width_title_18, _jsp_getInstanceManager(), _jspx_th_lego_col_width_title_18_reused);
    }
    return false;
  }

  /**
   * Prints the current row's taskId inside the task id column body. The plain name "taskId" is
   * looked up on the value stack, where the grid makes the current row available.
   */
  private boolean _jspx_meth_s_property_19(JspTag _jspx_th_lego_col_width_title_18, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_19 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_19_reused = false;
    try {
      _jspx_th_s_property_19.setPageContext(_jspx_page_context);
      _jspx_th_s_property_19.setParent((Tag)_jspx_th_lego_col_width_title_18);

      _jspx_th_s_property_19.setValue("taskId");
      int _jspx_eval_s_property_19 = _jspx_th_s_property_19.doStartTag();
      if (_jspx_th_s_property_19.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_19);
      _jspx_th_s_property_19_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_19, _jsp_getInstanceManager(), _jspx_th_s_property_19_reused);
    }
    return false;
  }

  /**
   * Declares the protected IPs column, 16% wide, with the full protectIps value as its tooltip,
   * and the body prints it through _jspx_meth_s_property_23.
   */
  private boolean _jspx_meth_lego_col_width_title_22(JspTag _jspx_th_lego_grid_8, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_col_width_title_22 = (ColumnTag)this._jspx_tagPool_lego_col_width_title_name_head_value_title.get(ColumnTag.class);
    boolean _jspx_th_lego_col_width_title_22_reused = false;
    try {
      _jspx_th_lego_col_width_title_22.setPageContext(_jspx_page_context);
      _jspx_th_lego_col_width_title_22.setParent((Tag)_jspx_th_lego_grid_8);

      _jspx_th_lego_col_width_title_22.setName("protectIps");

      _jspx_th_lego_col_width_title_22.setValue("%{protectIps}");

      _jspx_th_lego_col_width_title_22.setWidth("16%");

      _jspx_th_lego_col_width_title_22.setTitle("%{protectIps}");

      _jspx_th_lego_col_width_title_22.setHead("%{getText(\"atic.bis.unicom.task.protectIps\")}");
      int _jspx_eval_lego_col_width_title_22 = _jspx_th_lego_col_width_title_22.doStartTag();
      if (_jspx_eval_lego_col_width_title_22 != 0) {
        if (_jspx_eval_lego_col_width_title_22 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_col_width_title_22.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_lego_col_width_title_22.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_property_23(_jspx_th_lego_col_width_title_22, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_col_width_title_22.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_lego_col_width_title_22 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_col_width_title_22.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_lego_col_width_title_name_head_value_title.reuse(_jspx_th_lego_col_width_title_22);
      _jspx_th_lego_col_width_title_22_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_col_width_title_22, _jsp_getInstanceManager(), _jspx_th_lego_col_width_title_22_reused);
    }
    return false;
  }

  /**
   * Prints the row's protectIps for the protected IPs column body.
   */
  private boolean _jspx_meth_s_property_23(JspTag _jspx_th_lego_col_width_title_22, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_23 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_23_reused = false;
    try {
      _jspx_th_s_property_23.setPageContext(_jspx_page_context);
      _jspx_th_s_property_23.setParent((Tag)_jspx_th_lego_col_width_title_22);

      _jspx_th_s_property_23.setValue("protectIps");
      int _jspx_eval_s_property_23 = _jspx_th_s_property_23.doStartTag();
      if (_jspx_th_s_property_23.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_23);
      _jspx_th_s_property_23_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_23, _jsp_getInstanceManager(), _jspx_th_s_property_23_reused);
    }
    return false;
  }

  /**
   * Declares the protection detail column, the widest at 34%, because its content is the longest
   * per row. The tooltip repeats the full value.
   */
  private boolean _jspx_meth_lego_col_width_title_26(JspTag _jspx_th_lego_grid_8, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_col_width_title_26 = (ColumnTag)this._jspx_tagPool_lego_col_width_title_name_head_value_title.get(ColumnTag.class);
    boolean _jspx_th_lego_col_width_title_26_reused = false;
    try {
      _jspx_th_lego_col_width_title_26.setPageContext(_jspx_page_context);
      _jspx_th_lego_col_width_title_26.setParent((Tag)_jspx_th_lego_grid_8);

      _jspx_th_lego_col_width_title_26.setName("protectDetail");

      _jspx_th_lego_col_width_title_26.setValue("%{protectDetail}");

      _jspx_th_lego_col_width_title_26.setWidth("34%");

      _jspx_th_lego_col_width_title_26.setTitle("%{protectDetail}");

      _jspx_th_lego_col_width_title_26.setHead("%{getText(\"atic.bis.unicom.task.protectDetail\")}");
      int _jspx_eval_lego_col_width_title_26 = _jspx_th_lego_col_width_title_26.doStartTag();
      if (_jspx_eval_lego_col_width_title_26 != 0) {
        if (_jspx_eval_lego_col_width_title_26 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_col_width_title_26.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_lego_col_width_title_26.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_property_28(_jspx_th_lego_col_width_title_26, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_col_width_title_26.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_lego_col_width_title_26 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_col_width_title_26.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_lego_col_width_title_name_head_value_title.reuse(_jspx_th_lego_col_width_title_26);
      _jspx_th_lego_col_width_title_26_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_col_width_title_26, _jsp_getInstanceManager(), _jspx_th_lego_col_width_title_26_reused);
    }
    return false;
  }

  /**
   * Prints the row's protectDetail in the protection detail column body.
   */
  private boolean _jspx_meth_s_property_28(JspTag _jspx_th_lego_col_width_title_26, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_28 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_28_reused = false;
    try {
      _jspx_th_s_property_28.setPageContext(_jspx_page_context);
      _jspx_th_s_property_28.setParent((Tag)_jspx_th_lego_col_width_title_26);

      _jspx_th_s_property_28.setValue("protectDetail");
      int _jspx_eval_s_property_28 = _jspx_th_s_property_28.doStartTag();
      if (_jspx_th_s_property_28.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_28);
      _jspx_th_s_property_28_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_28, _jsp_getInstanceManager(), _jspx_th_s_property_28_reused);
    }
    return false;
  }

  /**
   * Declares the next hop column, 8% wide. Unlike the three columns before it, it sets sortField,
   * so it is sortable by nextHop.
   */
  private boolean _jspx_meth_lego_col_sortField_33(JspTag _jspx_th_lego_grid_8, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_col_sortField_33 = (ColumnTag)this._jspx_tagPool_lego_col_sortField_value_width_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_col_sortField_33_reused = false;
    try {
      _jspx_th_lego_col_sortField_33.setPageContext(_jspx_page_context);
      _jspx_th_lego_col_sortField_33.setParent((Tag)_jspx_th_lego_grid_8);

      _jspx_th_lego_col_sortField_33.setName("nextHop");

      _jspx_th_lego_col_sortField_33.setTitle("%{nextHop}");

      _jspx_th_lego_col_sortField_33.setValue("%{nextHop}");

      // The sort key is the same nextHop property the cell shows, so sorting follows the displayed
      // value.
      _jspx_th_lego_col_sortField_33.setSortField("nextHop");

      _jspx_th_lego_col_sortField_33.setWidth("8%");

      _jspx_th_lego_col_sortField_33.setHead("%{getText(\"atic.bis.unicom.task.nexthop\")}");
      int _jspx_eval_lego_col_sortField_33 = _jspx_th_lego_col_sortField_33.doStartTag();
      if (_jspx_eval_lego_col_sortField_33 != 0) {
        if (_jspx_eval_lego_col_sortField_33 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_col_sortField_33.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_lego_col_sortField_33.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_property_34(_jspx_th_lego_col_sortField_33, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_col_sortField_33.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_lego_col_sortField_33 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_col_sortField_33.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_lego_col_sortField_value_width_title_name_head.reuse(_jspx_th_lego_col_sortField_33);
      _jspx_th_lego_col_sortField_33_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_col_sortField_33, _jsp_getInstanceManager(), _jspx_th_lego_col_sortField_33_reused);
    }
    return false;
  }

  /**
   * Prints the row's nextHop in the next hop column body.
   */
  private boolean _jspx_meth_s_property_34(JspTag _jspx_th_lego_col_sortField_33, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_34 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_34_reused = false;
    try {
      _jspx_th_s_property_34.setPageContext(_jspx_page_context);
      _jspx_th_s_property_34.setParent((Tag)_jspx_th_lego_col_sortField_33);

      _jspx_th_s_property_34.setValue("nextHop");
      int _jspx_eval_s_property_34 = _jspx_th_s_property_34.doStartTag();
      if (_jspx_th_s_property_34.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_34);
      _jspx_th_s_property_34_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_34, _jsp_getInstanceManager(), _jspx_th_s_property_34_reused);
    }
    return false;
  }

  /**
   * Declares the sortable status column, 8% wide. The value is the raw status code. The tooltip
   * and the body both map that code to localized text: 0 to 3 each have their own key, and every
   * other value, negative or above 3, falls to the status.four key.
   */
  private boolean _jspx_meth_lego_col_status_35(JspTag _jspx_th_lego_grid_8, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_col_status_35 = (ColumnTag)this._jspx_tagPool_lego_col_sortField_value_width_title_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_col_status_35_reused = false;
    try {
      _jspx_th_lego_col_status_35.setPageContext(_jspx_page_context);
      _jspx_th_lego_col_status_35.setParent((Tag)_jspx_th_lego_grid_8);

      _jspx_th_lego_col_status_35.setName("status");

      // The nested ternary checks 0, 1, 2 and 3 in turn. For status 2 the first two tests fail and
      // the title becomes getText('atic.bis.unicom.task.status.two'). For status 7 all four fail
      // and it becomes status.four.
      _jspx_th_lego_col_status_35.setTitle("%{status==0?getText('atic.bis.unicom.task.status.zero'):status==1?getText('atic.bis.unicom.task.status.one'):status==2?getText('atic.bis.unicom.task.status.two'):status==3?getText('atic.bis.unicom.task.status.three'):getText('atic.bis.unicom.task.status.four')}");

      _jspx_th_lego_col_status_35.setValue("%{status}");

      _jspx_th_lego_col_status_35.setWidth("8%");

      // Sorting uses the numeric status code, not the localized label, so the order does not
      // depend on language.
      _jspx_th_lego_col_status_35.setSortField("status");

      _jspx_th_lego_col_status_35.setHead("%{getText(\"atic.bis.unicom.task.status\")}");
      int _jspx_eval_lego_col_status_35 = _jspx_th_lego_col_status_35.doStartTag();
      if (_jspx_eval_lego_col_status_35 != 0) {
        if (_jspx_eval_lego_col_status_35 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_col_status_35.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_lego_col_status_35.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t\t\t");
          // The if, elseif and else tags are siblings under the column, in this order. The Struts
          // elseif and else tags act on the result of the test before them, so reordering these
          // calls would change which label shows.
          if (_jspx_meth_s_if_50(_jspx_th_lego_col_status_35, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_elseif_52(_jspx_th_lego_col_status_35, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_elseif_54(_jspx_th_lego_col_status_35, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_elseif_56(_jspx_th_lego_col_status_35, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_else_58(_jspx_th_lego_col_status_35, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_col_status_35.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_lego_col_status_35 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_col_status_35.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_lego_col_sortField_value_width_title_name_head.reuse(_jspx_th_lego_col_status_35);
      _jspx_th_lego_col_status_35_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_col_status_35, _jsp_getInstanceManager(), _jspx_th_lego_col_status_35_reused);
    }
    return false;
  }

  /**
   * First branch of the status chain, shown when status==0. Only in that case does its body print
   * the status.zero text.
   */
  private boolean _jspx_meth_s_if_50(JspTag _jspx_th_lego_col_status_35, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_50 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_50_reused = false;
    try {
      _jspx_th_s_if_50.setPageContext(_jspx_page_context);
      _jspx_th_s_if_50.setParent((Tag)_jspx_th_lego_col_status_35);

      // An OGNL test against the current row. A status that is null or not a number does not equal
      // 0 here, so it moves on to the later branches.
      _jspx_th_s_if_50.setTest("status==0");
      int _jspx_eval_s_if_50 = _jspx_th_s_if_50.doStartTag();
      if (_jspx_eval_s_if_50 != 0) {
        if (_jspx_eval_s_if_50 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_50.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_s_if_50.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_text_51(_jspx_th_s_if_50, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_50.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_s_if_50 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_50.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_50);
      _jspx_th_s_if_50_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_50, _jsp_getInstanceManager(), _jspx_th_s_if_50_reused);
    }
    return false;
  }

  /**
   * Prints the status.zero label. The name is itself a %{getText(...)} expression, so the text is
   * looked up first and the result is then used as the TextTag name.
   */
  private boolean _jspx_meth_s_text_51(JspTag _jspx_th_s_if_50, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_51 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_51_reused = false;
    try {
      _jspx_th_s_text_51.setPageContext(_jspx_page_context);
      _jspx_th_s_text_51.setParent((Tag)_jspx_th_s_if_50);

      _jspx_th_s_text_51.setName("%{getText('atic.bis.unicom.task.status.zero')}");
      int _jspx_eval_s_text_51 = _jspx_th_s_text_51.doStartTag();
      if (_jspx_th_s_text_51.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_51);
      _jspx_th_s_text_51_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_51, _jsp_getInstanceManager(), _jspx_th_s_text_51_reused);
    }
    return false;
  }

  /**
   * Second branch, for status==1. It is evaluated only when the if branch did not match.
   */
  private boolean _jspx_meth_s_elseif_52(JspTag _jspx_th_lego_col_status_35, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseIfTag _jspx_th_s_elseif_52 = (ElseIfTag)this._jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    boolean _jspx_th_s_elseif_52_reused = false;
    try {
      _jspx_th_s_elseif_52.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_52.setParent((Tag)_jspx_th_lego_col_status_35);

      _jspx_th_s_elseif_52.setTest("status==1");
      int _jspx_eval_s_elseif_52 = _jspx_th_s_elseif_52.doStartTag();
      if (_jspx_eval_s_elseif_52 != 0) {
        if (_jspx_eval_s_elseif_52 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_52.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_s_elseif_52.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_text_53(_jspx_th_s_elseif_52, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_52.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_s_elseif_52 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_52.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_52);
      _jspx_th_s_elseif_52_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_52, _jsp_getInstanceManager(), _jspx_th_s_elseif_52_reused);
    }
    return false;
  }

  /**
   * Prints the status.one label for the status==1 branch, resolved through a getText expression in
   * the name attribute as in _jspx_meth_s_text_51.
   */
  private boolean _jspx_meth_s_text_53(JspTag _jspx_th_s_elseif_52, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_53 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_53_reused = false;
    try {
      _jspx_th_s_text_53.setPageContext(_jspx_page_context);
      _jspx_th_s_text_53.setParent((Tag)_jspx_th_s_elseif_52);

      _jspx_th_s_text_53.setName("%{getText('atic.bis.unicom.task.status.one')}");
      int _jspx_eval_s_text_53 = _jspx_th_s_text_53.doStartTag();
      if (_jspx_th_s_text_53.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_53);
      _jspx_th_s_text_53_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_53, _jsp_getInstanceManager(), _jspx_th_s_text_53_reused);
    }
    return false;
  }

  /**
   * Third branch, for status==2, reached only when neither 0 nor 1 matched.
   */
  private boolean _jspx_meth_s_elseif_54(JspTag _jspx_th_lego_col_status_35, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseIfTag _jspx_th_s_elseif_54 = (ElseIfTag)this._jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    boolean _jspx_th_s_elseif_54_reused = false;
    try {
      _jspx_th_s_elseif_54.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_54.setParent((Tag)_jspx_th_lego_col_status_35);

      _jspx_th_s_elseif_54.setTest("status==2");
      int _jspx_eval_s_elseif_54 = _jspx_th_s_elseif_54.doStartTag();
      if (_jspx_eval_s_elseif_54 != 0) {
        if (_jspx_eval_s_elseif_54 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_54.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_s_elseif_54.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_text_55(_jspx_th_s_elseif_54, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_54.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_s_elseif_54 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_54.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_54);
      _jspx_th_s_elseif_54_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_54, _jsp_getInstanceManager(), _jspx_th_s_elseif_54_reused);
    }
    return false;
  }

  /**
   * Prints the status.two label for the status==2 branch.
   */
  private boolean _jspx_meth_s_text_55(JspTag _jspx_th_s_elseif_54, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_55 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_55_reused = false;
    try {
      _jspx_th_s_text_55.setPageContext(_jspx_page_context);
      _jspx_th_s_text_55.setParent((Tag)_jspx_th_s_elseif_54);

      _jspx_th_s_text_55.setName("%{getText('atic.bis.unicom.task.status.two')}");
      int _jspx_eval_s_text_55 = _jspx_th_s_text_55.doStartTag();
      if (_jspx_th_s_text_55.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_55);
      _jspx_th_s_text_55_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_55, _jsp_getInstanceManager(), _jspx_th_s_text_55_reused);
    }
    return false;
  }

  /**
   * Fourth branch, for status==3, the last explicit code before the fallback.
   */
  private boolean _jspx_meth_s_elseif_56(JspTag _jspx_th_lego_col_status_35, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseIfTag _jspx_th_s_elseif_56 = (ElseIfTag)this._jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    boolean _jspx_th_s_elseif_56_reused = false;
    try {
      _jspx_th_s_elseif_56.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_56.setParent((Tag)_jspx_th_lego_col_status_35);

      _jspx_th_s_elseif_56.setTest("status==3");
      int _jspx_eval_s_elseif_56 = _jspx_th_s_elseif_56.doStartTag();
      if (_jspx_eval_s_elseif_56 != 0) {
        if (_jspx_eval_s_elseif_56 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_56.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_s_elseif_56.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_text_57(_jspx_th_s_elseif_56, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_56.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_s_elseif_56 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_56.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_56);
      _jspx_th_s_elseif_56_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_56, _jsp_getInstanceManager(), _jspx_th_s_elseif_56_reused);
    }
    return false;
  }

  /**
   * Prints the status.three label for the status==3 branch.
   */
  private boolean _jspx_meth_s_text_57(JspTag _jspx_th_s_elseif_56, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_57 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_57_reused = false;
    try {
      _jspx_th_s_text_57.setPageContext(_jspx_page_context);
      _jspx_th_s_text_57.setParent((Tag)_jspx_th_s_elseif_56);

      _jspx_th_s_text_57.setName("%{getText('atic.bis.unicom.task.status.three')}");
      int _jspx_eval_s_text_57 = _jspx_th_s_text_57.doStartTag();
      if (_jspx_th_s_text_57.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_57);
      _jspx_th_s_text_57_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_57, _jsp_getInstanceManager(), _jspx_th_s_text_57_reused);
    }
    return false;
  }

  /**
   * Fallback branch with no test, taking every status not matched above, which matches the last
   * arm of the column title's ternary.
   */
  private boolean _jspx_meth_s_else_58(JspTag _jspx_th_lego_col_status_35, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseTag _jspx_th_s_else_58 = (ElseTag)this._jspx_tagPool_s_else.get(ElseTag.class);
    boolean _jspx_th_s_else_58_reused = false;
    try {
      _jspx_th_s_else_58.setPageContext(_jspx_page_context);
      _jspx_th_s_else_58.setParent((Tag)_jspx_th_lego_col_status_35);
      int _jspx_eval_s_else_58 = _jspx_th_s_else_58.doStartTag();
      if (_jspx_eval_s_else_58 != 0) {
        if (_jspx_eval_s_else_58 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_58.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_s_else_58.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_text_59(_jspx_th_s_else_58, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_58.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_s_else_58 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_58.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_else.reuse(_jspx_th_s_else_58);
      _jspx_th_s_else_58_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_else_58, _jsp_getInstanceManager(), _jspx_th_s_else_58_reused);
    }
    return false;
  }

  /**
   * Prints the status.four label for every status outside 0 to 3.
   */
  private boolean _jspx_meth_s_text_59(JspTag _jspx_th_s_else_58, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_59 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_59_reused = false;
    try {
      _jspx_th_s_text_59.setPageContext(_jspx_page_context);
      _jspx_th_s_text_59.setParent((Tag)_jspx_th_s_else_58);

      _jspx_th_s_text_59.setName("%{getText('atic.bis.unicom.task.status.four')}");
      int _jspx_eval_s_text_59 = _jspx_th_s_text_59.doStartTag();
      if (_jspx_th_s_text_59.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_59);
      _jspx_th_s_text_59_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_59, _jsp_getInstanceManager(), _jspx_th_s_text_59_reused);
    }
    return false;
  }

  /**
   * Declares the creation time column, sortable by showCreateTime, with no width, so it takes the
   * space the other columns leave. Title, value and body all use the same property.
   */
  private boolean _jspx_meth_lego_col_title_value_sortField_name_head_39(JspTag _jspx_th_lego_grid_8, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_col_title_value_sortField_name_head_39 = (ColumnTag)this._jspx_tagPool_lego_col_title_value_sortField_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_col_title_value_sortField_name_head_39_reused = false;
    try {
      _jspx_th_lego_col_title_value_sortField_name_head_39.setPageContext(_jspx_page_context);
      _jspx_th_lego_col_title_value_sortField_name_head_39.setParent((Tag)_jspx_th_lego_grid_8);

      _jspx_th_lego_col_title_value_sortField_name_head_39.setName("showCreateTime");

      _jspx_th_lego_col_title_value_sortField_name_head_39.setTitle("%{showCreateTime}");

      _jspx_th_lego_col_title_value_sortField_name_head_39.setValue("%{showCreateTime}");

      // Sorting uses showCreateTime, the same value shown in the cell, so the order follows that
      // value and not a separate timestamp field.
      _jspx_th_lego_col_title_value_sortField_name_head_39.setSortField("showCreateTime");

      _jspx_th_lego_col_title_value_sortField_name_head_39.setHead("%{getText(\"atic.bis.unicom.task.createTime\")}");
      int _jspx_eval_lego_col_title_value_sortField_name_head_39 = _jspx_th_lego_col_title_value_sortField_name_head_39.doStartTag();
      if (_jspx_eval_lego_col_title_value_sortField_name_head_39 != 0) {
        if (_jspx_eval_lego_col_title_value_sortField_name_head_39 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_col_title_value_sortField_name_head_39.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_lego_col_title_value_sortField_name_head_39.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_property_40(_jspx_th_lego_col_title_value_sortField_name_head_39, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_col_title_value_sortField_name_head_39.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_lego_col_title_value_sortField_name_head_39 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_col_title_value_sortField_name_head_39.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_lego_col_title_value_sortField_name_head.reuse(_jspx_th_lego_col_title_value_sortField_name_head_39);
      _jspx_th_lego_col_title_value_sortField_name_head_39_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_col_title_value_sortField_name_head_39, _jsp_getInstanceManager(), _jspx_th_lego_col_title_value_sortField_name_head_39_reused);
    }
    return false;
  }

  /**
   * Prints the row's showCreateTime in the creation time column body.
   */
  private boolean _jspx_meth_s_property_40(JspTag _jspx_th_lego_col_title_value_sortField_name_head_39, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_40 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_40_reused = false;
    try {
      _jspx_th_s_property_40.setPageContext(_jspx_page_context);
      _jspx_th_s_property_40.setParent((Tag)_jspx_th_lego_col_title_value_sortField_name_head_39);

      _jspx_th_s_property_40.setValue("showCreateTime");
      int _jspx_eval_s_property_40 = _jspx_th_s_property_40.doStartTag();
      if (_jspx_th_s_property_40.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_40);
      _jspx_th_s_property_40_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_40, _jsp_getInstanceManager(), _jspx_th_s_property_40_reused);
    }
    return false;
  }

  /**
   * Declares the operate column, 8% wide, with no value expression. Its body is a link whose
   * onclick calls showTaskOperateList with the row's taskId, which opens the task's operation list
   * in a frame window.
   */
  private boolean _jspx_meth_lego_col_width_title_value_name_head_41(JspTag _jspx_th_lego_grid_8, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_col_width_title_value_name_head_41 = (ColumnTag)this._jspx_tagPool_lego_col_width_title_value_name_head.get(ColumnTag.class);
    boolean _jspx_th_lego_col_width_title_value_name_head_41_reused = false;
    try {
      _jspx_th_lego_col_width_title_value_name_head_41.setPageContext(_jspx_page_context);
      _jspx_th_lego_col_width_title_value_name_head_41.setParent((Tag)_jspx_th_lego_grid_8);

      _jspx_th_lego_col_width_title_value_name_head_41.setName("operate");

      _jspx_th_lego_col_width_title_value_name_head_41.setWidth("8%");

      _jspx_th_lego_col_width_title_value_name_head_41.setHead("%{getText('atic.bis.unicom.operate.panle.title')}");
      int _jspx_eval_lego_col_width_title_value_name_head_41 = _jspx_th_lego_col_width_title_value_name_head_41.doStartTag();
      if (_jspx_eval_lego_col_width_title_value_name_head_41 != 0) {
        if (_jspx_eval_lego_col_width_title_value_name_head_41 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_col_width_title_value_name_head_41.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_lego_col_width_title_value_name_head_41.doInitBody();
        }
        do
        {
          // The link's href is "#" and the work happens in onclick. The taskId is placed inside
          // single quotes in the JavaScript call, so it reaches the function as a string.
          out.write("\r\n\t\t\t\t<a href=\"#\"\r\n\t\t\t\t\tonclick=\"showTaskOperateList('");
          // Writes the row's taskId as the argument. showTaskOperateList appends it after
          // "?taskId=" in the URL it opens.
          if (_jspx_meth_s_property_42(_jspx_th_lego_col_width_title_value_name_head_41, _jspx_page_context))
            return true;
          out.write("')\"\r\n\t\t\t\t\ttitle=\"");
          // The tooltip uses the atic.bis.unicom.task.detail message, the same key as
          // OPERATE_TITLE in the script.
          if (_jspx_meth_s_text_43(_jspx_th_lego_col_width_title_value_name_head_41, _jspx_page_context))
            return true;
          out.write("\"> ");
          // The visible link text is written by a property tag whose value is a getText
          // expression, so the link reads as the localized detail text.
          if (_jspx_meth_s_property_44(_jspx_th_lego_col_width_title_value_name_head_41, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</a>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_col_width_title_value_name_head_41.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_lego_col_width_title_value_name_head_41 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_col_width_title_value_name_head_41.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_lego_col_width_title_value_name_head.reuse(_jspx_th_lego_col_width_title_value_name_head_41);
      _jspx_th_lego_col_width_title_value_name_head_41_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_col_width_title_value_name_head_41, _jsp_getInstanceManager(), _jspx_th_lego_col_width_title_value_name_head_41_reused);
    }
    return false;
  }

  /**
   * Prints the current row's taskId into the onclick call of the operate link.
   */
  private boolean _jspx_meth_s_property_42(JspTag _jspx_th_lego_col_width_title_value_name_head_41, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_42 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_42_reused = false;
    try {
      _jspx_th_s_property_42.setPageContext(_jspx_page_context);
      _jspx_th_s_property_42.setParent((Tag)_jspx_th_lego_col_width_title_value_name_head_41);

      _jspx_th_s_property_42.setValue("taskId");
      int _jspx_eval_s_property_42 = _jspx_th_s_property_42.doStartTag();
      if (_jspx_th_s_property_42.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_42);
      _jspx_th_s_property_42_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_42, _jsp_getInstanceManager(), _jspx_th_s_property_42_reused);
    }
    return false;
  }

  /**
   * Writes the detail message into the title attribute of the operate link, so it shows on hover.
   */
  private boolean _jspx_meth_s_text_43(JspTag _jspx_th_lego_col_width_title_value_name_head_41, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_43 = (TextTag)this._jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_43_reused = false;
    try {
      _jspx_th_s_text_43.setPageContext(_jspx_page_context);
      _jspx_th_s_text_43.setParent((Tag)_jspx_th_lego_col_width_title_value_name_head_41);

      _jspx_th_s_text_43.setName("atic.bis.unicom.task.detail");
      int _jspx_eval_s_text_43 = _jspx_th_s_text_43.doStartTag();
      if (_jspx_th_s_text_43.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_43);
      _jspx_th_s_text_43_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_43, _jsp_getInstanceManager(), _jspx_th_s_text_43_reused);
    }
    return false;
  }

  /**
   * Writes the link text of the operate link. The value expression calls getText, so a message is
   * printed, not a row property.
   */
  private boolean _jspx_meth_s_property_44(JspTag _jspx_th_lego_col_width_title_value_name_head_41, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_44 = (PropertyTag)this._jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_44_reused = false;
    try {
      _jspx_th_s_property_44.setPageContext(_jspx_page_context);
      _jspx_th_s_property_44.setParent((Tag)_jspx_th_lego_col_width_title_value_name_head_41);

      _jspx_th_s_property_44.setValue("%{getText('atic.bis.unicom.task.detail')}");
      int _jspx_eval_s_property_44 = _jspx_th_s_property_44.doStartTag();
      if (_jspx_th_s_property_44.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_44);
      _jspx_th_s_property_44_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_44, _jsp_getInstanceManager(), _jspx_th_s_property_44_reused);
    }
    return false;
  }

  /**
   * Renders the pager with id page, borderless, after the grid and inside the panel. It works from
   * the same list and reads the start, pageSize and total names that the hidden fields declare,
   * posting with method post. Its body is only whitespace.
   */
  private boolean _jspx_meth_lego_page_44(JspTag _jspx_th_vsmui_panel_4, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PageTag _jspx_th_lego_page_44 = (PageTag)this._jspx_tagPool_lego_page_list_id_border_postForm_method_start_pageSize_total.get(PageTag.class);
    boolean _jspx_th_lego_page_44_reused = false;
    try {
      _jspx_th_lego_page_44.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_44.setParent((Tag)_jspx_th_vsmui_panel_4);

      _jspx_th_lego_page_44.setId("page");

      _jspx_th_lego_page_44.setBorder("false");

      // List, start, pageSize and total are names, not values. They must match the grid's list and
      // hidden field names for paging to find its data.
      _jspx_th_lego_page_44.setList("list");

      _jspx_th_lego_page_44.setStart("start");

      _jspx_th_lego_page_44.setPageSize("pageSize");

      _jspx_th_lego_page_44.setTotal("total");

      // Paging posts, like both forms on the page, so paging state goes in the request body, not
      // the URL.
      _jspx_th_lego_page_44.setMethod("post");

      _jspx_th_lego_page_44.setPostForm("searchForm");
      int _jspx_eval_lego_page_44 = _jspx_th_lego_page_44.doStartTag();
      if (_jspx_eval_lego_page_44 != 0) {
        if (_jspx_eval_lego_page_44 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_page_44.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_lego_page_44.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_page_44.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_lego_page_44 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_page_44.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_lego_page_list_id_border_postForm_method_start_pageSize_total.reuse(_jspx_th_lego_page_44);
      _jspx_th_lego_page_44_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_44, _jsp_getInstanceManager(), _jspx_th_lego_page_44_reused);
    }
    return false;
  }

  /**
   * Renders refreshForm, a top-level post form to the task list action carrying hidden pageSize,
   * start and total fields. It is separate from the search form and sits outside the panel.
   */
  private boolean _jspx_meth_ui_form_45(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    FormTag _jspx_th_ui_form_45 = (FormTag)this._jspx_tagPool_ui_form_action_name_id_method.get(FormTag.class);
    boolean _jspx_th_ui_form_45_reused = false;
    try {
      _jspx_th_ui_form_45.setPageContext(_jspx_page_context);
      // A null parent places this form outside every other custom tag, unlike simpleSearchForm,
      // which sits inside the toolbar.
      _jspx_th_ui_form_45.setParent(null);

      _jspx_th_ui_form_45.setAction("/atic/business/queryTaskList.do");

      // The name and id are both refreshForm, so script can find the form either way.
      _jspx_th_ui_form_45.setName("refreshForm");

      _jspx_th_ui_form_45.setMethod("post");

      _jspx_th_ui_form_45.setId("refreshForm");
      int _jspx_eval_ui_form_45 = _jspx_th_ui_form_45.doStartTag();
      if (_jspx_eval_ui_form_45 != 0) {
        if (_jspx_eval_ui_form_45 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ui_form_45.setBodyContent((javax.servlet.jsp.tagext.BodyContent)out);
          _jspx_th_ui_form_45.doInitBody();
        }
        do
        {
          out.write("\r\n\t\t");
          // The three hidden fields are written in the same order as in the grid: pageSize, start,
          // total.
          if (_jspx_meth_ui_hiddenname_46(_jspx_th_ui_form_45, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          if (_jspx_meth_ui_hiddenname_47(_jspx_th_ui_form_45, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          if (_jspx_meth_ui_hiddenname_48(_jspx_th_ui_form_45, _jspx_page_context))
            return true;
          // Carriage return, line feed and tab written as single characters before the form
          // closes, keeping the markup layout.
          out.write(13);
          out.write(10);
          out.write(9);
          int evalDoAfterBody = _jspx_th_ui_form_45.doAfterBody();
          if (evalDoAfterBody != 2) break;  } while (true);
        if (_jspx_eval_ui_form_45 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ui_form_45.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_ui_form_action_name_id_method.reuse(_jspx_th_ui_form_45);
      _jspx_th_ui_form_45_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_ui_form_45, _jsp_getInstanceManager(), _jspx_th_ui_form_45_reused);
    }
    return false;
  }

  /**
   * Hidden pageSize field of refreshForm. It sets an id as well as a name, so script can reach it
   * with getElementById("pageSize").
   */
  private boolean _jspx_meth_ui_hiddenname_46(JspTag _jspx_th_ui_form_45, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    HiddenTag _jspx_th_ui_hiddenname_46 = (HiddenTag)this._jspx_tagPool_ui_hiddenname_id_name.get(HiddenTag.class);
    boolean _jspx_th_ui_hiddenname_46_reused = false;
    try {
      _jspx_th_ui_hiddenname_46.setPageContext(_jspx_page_context);
      _jspx_th_ui_hiddenname_46.setParent((Tag)_jspx_th_ui_form_45);

      _jspx_th_ui_hiddenname_46.setId("pageSize");

      _jspx_th_ui_hiddenname_46.setName("pageSize");
      int _jspx_eval_ui_hiddenname_46 = _jspx_th_ui_hiddenname_46.doStartTag();
      if (_jspx_th_ui_hiddenname_46.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_ui_hiddenname_id_name.reuse(_jspx_th_ui_hiddenname_46);
      _jspx_th_ui_hiddenname_46_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_ui_hiddenname_46, _jsp_getInstanceManager(), _jspx_th_ui_hiddenname_46_reused);
    }
    return false;
  }

  /**
   * Hidden start field of refreshForm, with id and name both start, giving the row offset the
   * refresh posts.
   */
  private boolean _jspx_meth_ui_hiddenname_47(JspTag _jspx_th_ui_form_45, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    HiddenTag _jspx_th_ui_hiddenname_47 = (HiddenTag)this._jspx_tagPool_ui_hiddenname_id_name.get(HiddenTag.class);
    boolean _jspx_th_ui_hiddenname_47_reused = false;
    try {
      _jspx_th_ui_hiddenname_47.setPageContext(_jspx_page_context);
      _jspx_th_ui_hiddenname_47.setParent((Tag)_jspx_th_ui_form_45);

      _jspx_th_ui_hiddenname_47.setId("start");

      _jspx_th_ui_hiddenname_47.setName("start");
      int _jspx_eval_ui_hiddenname_47 = _jspx_th_ui_hiddenname_47.doStartTag();
      if (_jspx_th_ui_hiddenname_47.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_ui_hiddenname_id_name.reuse(_jspx_th_ui_hiddenname_47);
      _jspx_th_ui_hiddenname_47_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_ui_hiddenname_47, _jsp_getInstanceManager(), _jspx_th_ui_hiddenname_47_reused);
    }
    return false;
  }

  /**
   * Hidden total field of refreshForm, with id and name both total. It is the last field before
   * the form closes.
   */
  private boolean _jspx_meth_ui_hiddenname_48(JspTag _jspx_th_ui_form_45, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    HiddenTag _jspx_th_ui_hiddenname_48 = (HiddenTag)this._jspx_tagPool_ui_hiddenname_id_name.get(HiddenTag.class);
    boolean _jspx_th_ui_hiddenname_48_reused = false;
    try {
      _jspx_th_ui_hiddenname_48.setPageContext(_jspx_page_context);
      _jspx_th_ui_hiddenname_48.setParent((Tag)_jspx_th_ui_form_45);

      _jspx_th_ui_hiddenname_48.setId("total");

      _jspx_th_ui_hiddenname_48.setName("total");
      int _jspx_eval_ui_hiddenname_48 = _jspx_th_ui_hiddenname_48.doStartTag();
      if (_jspx_th_ui_hiddenname_48.doEndTag() == 5) {
        boolean bool1 = true;

        return bool1;
      }
      this._jspx_tagPool_ui_hiddenname_id_name.reuse(_jspx_th_ui_hiddenname_48);
      _jspx_th_ui_hiddenname_48_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_ui_hiddenname_48, _jsp_getInstanceManager(), _jspx_th_ui_hiddenname_48_reused);
    }
    return false;
  }
}
