/*
 * Renders an HTML page that lists the BGP peers of one managed object in a paged grid with
 * checkboxes, with buttons to add peers, delete selected peers and close the window. _jspService
 * writes fixed markup and an inline script, and hands each custom tag to a private helper. Each
 * helper takes a handler from its pool, sets its attributes and parent, runs the tag lifecycle,
 * and then returns the handler to the pool or discards it. Helpers call each other the way the
 * tags nest: the window holds a panel and a button area, the panel holds a toolbar, a grid and a
 * pager, and the grid holds six columns. A helper that returns true means a tag asked to skip the
 * rest of the page, and each caller, up to the service method, returns at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.secne;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PageTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.ToolBarTag;
import com.hs.lego.ui.tag.WindowTag;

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
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

/**
 * Runs as a servlet through HttpJspBase, which routes requests to _jspService and calls _jspInit
 * and _jspDestroy around the instance's life. All fields except the static ones are shared by
 * every request this instance serves, so only the lazily built objects and the pools hold state
 * across calls.
 */
public final class ViewBGPPeerList_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Shared by all requests. It supplies the PageContext for each request, takes it back in the
   * finally block of _jspService, and gives access to the application context that holds the
   * expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Answers getDependants. No code in this class assigns it.
   */
  private static Map<String,Long> _jspx_dependants;

  /**
   * Part of JspSourceDependent: the container reads this map to find other source files this page
   * depends on.
   */
  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Each pool keeps reusable handlers for one tag used with one exact set of attributes, which the
   * field name spells out. Tags with the same attribute set share a pool. For example, all five
   * s:text uses draw from _jsp_tagPool_s_text_name_nobody, and the eleven s:property uses draw
   * from _jsp_tagPool_s_property_value_nobody.
   */
  private TagHandlerPool _jsp_tagPool_lego_head;
  private TagHandlerPool _jsp_tagPool_s_url_value_includeParams_nobody;
  private TagHandlerPool _jsp_tagPool_s_text_name_nobody;
  private TagHandlerPool _jsp_tagPool_s_property_value_nobody;
  private TagHandlerPool _jsp_tagPool_s_hidden_name_nobody;
  private TagHandlerPool _jsp_tagPool_lego_window;
  private TagHandlerPool _jsp_tagPool_lego_panel_id;
  private TagHandlerPool _jsp_tagPool_lego_toolbar;
  private TagHandlerPool _jsp_tagPool_lego_form;
  private TagHandlerPool _jsp_tagPool_lego_button_iconCls_onclick_value_id;
  private TagHandlerPool _jsp_tagPool_lego_button_iconCls_value_onclick_id_disabled;
  private TagHandlerPool _jsp_tagPool_lego_grid_onselect_list_id_checkbox;
  private TagHandlerPool _jsp_tagPool_lego_column_name_hidden;
  private TagHandlerPool _jsp_tagPool_lego_column_head_name_title;
  private TagHandlerPool _jsp_tagPool_lego_column_needAuth_head;
  private TagHandlerPool _jsp_tagPool_lego_page_list_pageSize_start_total_method_postForm;
  private TagHandlerPool _jsp_tagPool_lego_buttonArea;
  private TagHandlerPool _jsp_tagPool_lego_button_value_onclick_id_nobody;

  /**
   * Both fields are volatile so that the double-checked locking in the two getters below publishes
   * a fully built object to other request threads without taking the lock on every read.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  /**
   * Builds the expression factory on first use and caches it. The null check is repeated inside
   * the synchronized block because two threads can pass the outer check at once; only the first
   * one to get the lock creates the factory, and the second finds it already set.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Uses the servlet context to reach the application-wide JSP context. So this must not
          // run before the servlet config is set, and it never does, because it is called lazily
          // during requests.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same lazy, locked creation as the expression factory. The instance manager it returns is
   * passed to every releaseTag call, which uses it to destroy handlers that were not returned to a
   * pool.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          _jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Must run before any request is served. Every helper calls get on one of these pools, and a
   * pool still null at that point would throw a NullPointerException. Each pool is created from
   * the same servlet config, so pool settings such as capacity come from that config.
   */
  public void _jspInit() {
    _jsp_tagPool_lego_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_s_url_value_includeParams_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_s_text_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_s_property_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_s_hidden_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_window = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_panel_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_toolbar = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_form = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_button_iconCls_onclick_value_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_button_iconCls_value_onclick_id_disabled = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_grid_onselect_list_id_checkbox = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_column_name_hidden = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_column_head_name_title = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_column_needAuth_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_page_list_pageSize_start_total_method_postForm = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_buttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jsp_tagPool_lego_button_value_onclick_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool built in _jspInit, which lets the pooled handlers run their release logic.
   * After this, no request may use the instance, because the pools no longer hand out prepared
   * handlers.
   */
  public void _jspDestroy() {
    _jsp_tagPool_lego_head.release();
    _jsp_tagPool_s_url_value_includeParams_nobody.release();
    _jsp_tagPool_s_text_name_nobody.release();
    _jsp_tagPool_s_property_value_nobody.release();
    _jsp_tagPool_s_hidden_name_nobody.release();
    _jsp_tagPool_lego_window.release();
    _jsp_tagPool_lego_panel_id.release();
    _jsp_tagPool_lego_toolbar.release();
    _jsp_tagPool_lego_form.release();
    _jsp_tagPool_lego_button_iconCls_onclick_value_id.release();
    _jsp_tagPool_lego_button_iconCls_value_onclick_id_disabled.release();
    _jsp_tagPool_lego_grid_onselect_list_id_checkbox.release();
    _jsp_tagPool_lego_column_name_hidden.release();
    _jsp_tagPool_lego_column_head_name_title.release();
    _jsp_tagPool_lego_column_needAuth_head.release();
    _jsp_tagPool_lego_page_list_pageSize_start_total_method_postForm.release();
    _jsp_tagPool_lego_buttonArea.release();
    _jsp_tagPool_lego_button_value_onclick_id_nobody.release();
  }

  /**
   * Writes the whole page in document order: the head with the script library and inline script,
   * then three hidden fields, then the window tree. Each tag helper is called at the point where
   * its output belongs, so reordering these calls reorders the HTML. Any helper returning true
   * ends the method early, but the finally block still returns the page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    PageContext _jspx_page_context = null;


    JspWriter _jspx_out = null;

    try {
      // Set before the page context and writer are obtained, so the UTF-8 charset is already fixed
      // when the writer is created and text is encoded.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is required, an 8192-character output buffer, and
      // auto-flush on. With the buffer, nothing reaches the client until 8192 characters are
      // written or the page ends, which is what lets the catch block below still clear output.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;

      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // All template text and top-level tag output goes through this writer. Tags with buffered
      // bodies swap in their own writer inside the helpers, and restore this one before returning.
      _jspx_out = pageContext.getOut();
      _jspx_out.write("\r\n\r\n\r\n<html>\r\n<head>\r\n\t");
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // The three s:text results are inlined between double quotes as JavaScript string literals.
      // The script reads them later as the success, failure and over-limit messages.
      _jspx_out.write("\r\n\t<script type=\"text/javascript\">\r\n\t\tvar DELETE_SUCCESS = \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      _jspx_out.write("\"\r\n\t\tvar DELETE_FAIL = \"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      _jspx_out.write("\";\r\n\t\tvar CREATE_OVER_NUMBER = \"");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      _jspx_out.write("\";\r\n\t\tfunction addPeerButton()\r\n\t\t{\r\n\t\t\tvar count = '");
      // The s:property for total writes the record count between single quotes, so count is a
      // string. The later count>49 comparison makes JavaScript convert it to a number.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // Blocks adding once the count reaches 50. A total of 49 passes and opens the creation
      // popup. A total of 50 shows the over-limit message, and its callback disables the add
      // button and reloads through refresh(). The moId written next comes from the same value
      // stack as total.
      _jspx_out.write("';\r\n\t\t\tif(count>49){\r\n\t\t\t\tLegoTag.Msg.failed(CREATE_OVER_NUMBER,function(){\r\n\t\t\t\t\tLegoTag.setDisabled('addPeerButton',true);\r\n\t\t\t\t\trefresh();\r\n\t\t\t\t});\r\n\t\t\t\treturn;\r\n\t\t\t}\r\n\t\t\tvar moId = '");
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      // Opens the peer-creation action in a popup frame, passing the current moId as a query
      // parameter and a localized title from s:text. The callback given to popWindow calls
      // refresh(), so the list reloads with the popup's result.
      _jspx_out.write("';\r\n\t\t\tlegoActionUtil.popWindow(WEB_ROOT_ABS_PATH + \"/VSM-SecNE-UI/createBgpPeer.do?moId=\"+moId, \"");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // refresh() replaces the whole document by navigating to an action URL that carries the moId
      // rendered from the value stack. Grid state, selection and paging position on the client are
      // not kept.
      _jspx_out.write("\",335,750,'manuAdd_frame',function(){\r\n\t\t\t\trefresh();\r\n\t\t    });\r\n\t\t}\r\n\t\t\r\n\t\tfunction refresh()\r\n\t\t{\r\n\t\t\tvar moId = '");
      if (_jspx_meth_s_property_2(_jspx_page_context))
        return;
      // The batch delete sends one POST per selected row, each with that row's id as peerId and
      // the page's moId. Every response is handled on its own: the text "success" removes the
      // selected rows and shows the success message, and any other text shows the failure message
      // and reloads. bgpPeerListOnselect() runs at once, before any response arrives.
      _jspx_out.write("';\r\n\t\t    document.location=WEB_ROOT_ABS_PATH + \"/VSM-SecNE-UI/editFlowspecConf.do?moId=\"+moId;\r\n\t\t}\r\n\t\t\r\n\t\tfunction batchDeleteRelatedPeer()\r\n\t\t{\r\n\t\t\tvar moId = '");
      if (_jspx_meth_s_property_3(_jspx_page_context))
        return;
      // deleteRelatedPeer searches all grid rows for the id passed by the row link, sends one POST
      // for the first match, and returns at once. If no row has that id, nothing is sent.
      // getpeerInfoFormGrid returns every grid row, and bgpPeerListOnselect enables the delete
      // button only when at least one row is selected. For example, two checked rows give length 2
      // and the button is enabled, and none gives 0 and it stays disabled.
      _jspx_out.write("';\r\n\t\t\tvar grid = LegoTag.getGridSelectedData(\"bgpPeerList\");\r\n\t\t\tfor (var i=0; grid[i]; i++)\r\n\t\t\t{\r\n\t\t\t\tvar disUrl = WEB_ROOT_ABS_PATH + \"/VSM-SecNE-UI/deleteBgpPeerInfo.do\";\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl: disUrl,\r\n\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\"peerId\": grid[i].id,\r\n\t\t\t\t\t\t\"moId\": moId\r\n\t\t\t\t\t},\r\n\t\t\t\t\tmethod: \"post\",\r\n\t\t\t\t\tsuccess: function(response){\r\n\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\tif(info === \"success\")\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.delGridSelect(\"bgpPeerList\");\r\n\t\t\t\t\t\t\tLegoTag.Msg.succeed(DELETE_SUCCESS);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\telse \r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.Msg.failed(DELETE_FAIL,function(){\r\n\t\t\t\t\t\t\t\trefresh();\r\n\t\t\t\t\t\t\t});\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\tbgpPeerListOnselect();\r\n\t\t}\r\n\t\t\r\n\t\tfunction deleteRelatedPeer(peerId)\r\n\t\t{\r\n\t\t\tvar moId = '");
      if (_jspx_meth_s_property_4(_jspx_page_context))
        return;
      _jspx_out.write("';\r\n\t\t\tvar grid = LegoTag.getGridAllData(\"bgpPeerList\");\r\n\t\t\t\r\n\t\t\tfor (var i=0; grid[i]; i++)\r\n\t\t\t{\r\n\t\t\t\tif (peerId == grid[i].id){\r\n\t\t\t\t\tvar disUrl = WEB_ROOT_ABS_PATH + \"/VSM-SecNE-UI/deleteBgpPeerInfo.do\";\r\n\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\turl: disUrl,\r\n\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t\"peerId\": peerId,\r\n\t\t\t\t\t\t\t\"moId\": moId\r\n\t\t\t\t\t\t},\r\n\t\t\t\t\t\tmethod: \"post\",\r\n\t\t\t\t\t\tsuccess: function(response){\r\n\t\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\t\tif(info === \"success\")\r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tLegoTag.delGridItemForIndex(\"bgpPeerList\", i);\r\n\t\t\t\t\t\t\t\tLegoTag.Msg.succeed(DELETE_SUCCESS);\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\telse \r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tLegoTag.Msg.failed(DELETE_FAIL,function(){\r\n\t\t\t\t\t\t\t\t\trefresh();\r\n\t\t\t\t\t\t\t\t});\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t});\r\n\t\t\t\t\t\r\n\t\t\t\t\tbgpPeerListOnselect();\r\n\t\t\t\t\treturn;\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t}\r\n\t\t\r\n\t\tfunction getpeerInfoFormGrid()\r\n\t\t{\r\n\t\t\tvar grid = LegoTag.getGridAllData(\"bgpPeerList\");\r\n\t\t\treturn grid;\r\n\t\t}\r\n\t\t\r\n\t\tfunction bgpPeerListOnselect()\r\n\t\t{\r\n\t\t\tvar grid = LegoTag.getGridSelectedData(\"bgpPeerList\");\r\n\t\t\t\r\n\t\t\tif (grid.length < 1)\r\n");
      // The ids deletePeerButton, addPeerButton and bgpPeerList used in this script must match the
      // ids set on the button and grid tags further down. Renaming one side alone breaks the
      // script silently.
      _jspx_out.write("\t\t\t{\r\n\t\t\t\tLegoTag.setDisabled('deletePeerButton',true)\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\tLegoTag.setDisabled('deletePeerButton',false)\r\n\t\t\t}\r\n\t\t}\r\n\t</script>\r\n</head>\r\n<body>\r\n");
      // Three hidden fields are written in the body before the window, one per helper, with CR LF
      // written between them. Their order only affects the layout of the markup.
      if (_jspx_meth_s_hidden_0(_jspx_page_context))
        return;
      _jspx_out.write('\r');
      _jspx_out.write('\n');
      if (_jspx_meth_s_hidden_1(_jspx_page_context))
        return;
      _jspx_out.write('\r');
      _jspx_out.write('\n');
      if (_jspx_meth_s_hidden_2(_jspx_page_context))
        return;
      _jspx_out.write('\r');
      _jspx_out.write('\n');
      // Renders the visible UI: a panel with the toolbar, grid and pager, followed by the area
      // holding the close button.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      _jspx_out.write("\r\n</body>\r\n</html>");
    } catch (Throwable t) {
      if (!(t instanceof SkipPageException)){
        JspWriter out = _jspx_out;
        // A buffer size of zero means output went straight to the client, so there is nothing to
        // clear or flush.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, headers and some output are already sent, so the
            // rest of the buffer is flushed. Otherwise the partial page is discarded so the error
            // output does not follow half-rendered HTML.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException forwards to the error handling configured for the page. If no page
        // context exists yet, because getPageContext itself failed, the error is wrapped in
        // ServletException for the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns and exceptions, so the page context and its
      // writer go back to the factory. A null context is passed here if getPageContext failed.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag and its body, a script element whose src comes from a nested s:url. Every
   * helper with a body follows this pattern: set page context and parent, call doStartTag, write
   * the body if it was not skipped, repeat it while doAfterBody asks, then call doEndTag. A true
   * result means doEndTag or a nested helper returned SKIP_PAGE.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _jsp_tagPool_lego_head.get(SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag. Nested helpers pass their enclosing handler here
      // instead, so the tag can find its container.
      _jspx_th_lego_head_0.setParent(null);
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // SKIP_BODY leaves out the script element entirely. EVAL_BODY_INCLUDE writes the body
      // straight into the current writer. Any other result, such as a buffered-body request, goes
      // through the branch that follows.
      if (_jspx_eval_lego_head_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_head_0 != Tag.EVAL_BODY_INCLUDE) {
          // Pushes a BodyContent writer so the body is captured for the tag to process instead of
          // being sent out. The matching popBody after the loop must run, or later page output
          // would keep going into this buffer.
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_head_0);
        }
        do {
          out.write("\r\n\t\t<script\r\n\t\t\tsrc=\"");
          // Writes the script URL into the src attribute. If the nested tag asks to skip the page,
          // the method returns before popBody and before reuse, and the finally block then
          // discards this handler rather than pooling it.
          if (_jspx_meth_s_url_0(_jspx_th_lego_head_0, _jspx_page_context))
            return true;
          out.write("\"></script>\r\n\t");
          int evalDoAfterBody = _jspx_th_lego_head_0.doAfterBody();
          // Only EVAL_BODY_AGAIN repeats the body. Any other value ends the loop after one pass.
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_head_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // SKIP_PAGE from doEndTag stops the page. In that case the handler is not marked reused, so
      // releaseTag in the finally block discards it instead of keeping it pooled.
      if (_jspx_th_lego_head_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // Puts the handler back into its pool, and the flag set right after tells releaseTag not to
      // destroy it. Both steps come only after a normal doEndTag.
      _jsp_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // Called on every exit. With reused false, which happens on an exception or a skipped page,
      // releaseTag releases the handler and destroys it through the instance manager.
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the jQuery script for the head's script element. The tag has no body, so
   * only doStartTag and doEndTag run and no writer is swapped.
   */
  private boolean _jspx_meth_s_url_0(JspTag _jspx_th_lego_head_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_0 = (URLTag) _jsp_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent((Tag) _jspx_th_lego_head_0);
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/jquery-1.12.4.min.js");
      // With includeParams "none", the parameters of the current request are not added to the
      // generated URL, so it stays the same whatever query string reached this page.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the delete-success key into the DELETE_SUCCESS string of the
   * script. This is the bodyless pattern: set attributes, doStartTag, doEndTag, then pool or
   * discard. The doStartTag result is kept but not otherwise used.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_0 = (TextTag) _jsp_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("vsm.secne.ddos.device.nfa.peer.delete.success");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      // Only this check decides whether the page stops. In every s:text, s:property, s:hidden and
      // s:url helper here, the start-tag result plays no part in the outcome.
      if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized delete-failure text that the script shows when a delete POST answers with
   * anything other than "success".
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_1 = (TextTag) _jsp_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("vsm.secne.ddos.device.nfa.peer.delete.error");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the text shown when the add button is pressed with 50 or more peers already present.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_2 = (TextTag) _jsp_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("vsm.secne.ddos.device.nfa.peer.create.overnumber");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the value-stack property total into the script's count variable. The same property also
   * drives the pager below, so the add limit counts all peers, not just the rows on the current
   * page.
   */
  private boolean _jspx_meth_s_property_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jsp_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("total");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the moId property into the add function, where it becomes the moId query parameter of
   * the creation popup.
   */
  private boolean _jspx_meth_s_property_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jsp_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("moId");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized title passed to the popup window that opens the creation form.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_3 = (TextTag) _jsp_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("vsm.secne.ddos.device.nfa.peer.create");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes moId again for refresh(). Each script function declares its own moId, so each one needs
   * its own property tag. All four script values come from the same stack property.
   */
  private boolean _jspx_meth_s_property_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jsp_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent(null);
      _jspx_th_s_property_2.setValue("moId");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Supplies moId to the batch delete, which sends it with every per-row POST.
   */
  private boolean _jspx_meth_s_property_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_3 = (PropertyTag) _jsp_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent(null);
      _jspx_th_s_property_3.setValue("moId");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Supplies moId to the single-row delete that the operation column's link calls.
   */
  private boolean _jspx_meth_s_property_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_4 = (PropertyTag) _jsp_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent(null);
      _jspx_th_s_property_4.setValue("moId");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Renders a hidden input named templateId. Its value is taken from the value-stack property of
   * the same name, so this page passes that value on to any form or script that reads it.
   */
  private boolean _jspx_meth_s_hidden_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_0 = (HiddenTag) _jsp_tagPool_s_hidden_name_nobody.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent(null);
      _jspx_th_s_hidden_0.setName("templateId");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Hidden input named protocol, filled from the value stack in the same way.
   */
  private boolean _jspx_meth_s_hidden_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_1 = (HiddenTag) _jsp_tagPool_s_hidden_name_nobody.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent(null);
      _jspx_th_s_hidden_1.setName("protocol");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Hidden input named deviceType, filled from the value stack in the same way.
   */
  private boolean _jspx_meth_s_hidden_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    HiddenTag _jspx_th_s_hidden_2 = (HiddenTag) _jsp_tagPool_s_hidden_name_nobody.get(HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent(null);
      _jspx_th_s_hidden_2.setName("deviceType");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Top-level window tag wrapping the rest of the UI. Its body renders the panel first and then
   * the button area, so the close button comes after the grid in the markup. Either nested helper
   * can end the page early.
   */
  private boolean _jspx_meth_lego_window_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    WindowTag _jspx_th_lego_window_0 = (WindowTag) _jsp_tagPool_lego_window.get(WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      if (_jspx_eval_lego_window_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_window_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_window_0);
        }
        do {
          out.write('\r');
          out.write('\n');
          out.write('\t');
          if (_jspx_meth_lego_panel_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write('\r');
          out.write('\n');
          out.write('\t');
          if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write('\r');
          out.write('\n');
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_window_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_window_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the panel with id bgpRelatedPeersPanel. Its body holds the toolbar, the grid and the
   * pager in that order, and it receives the window handler as its parent so it is nested inside
   * it.
   */
  private boolean _jspx_meth_lego_panel_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    PanelTag _jspx_th_lego_panel_0 = (PanelTag) _jsp_tagPool_lego_panel_id.get(PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent((Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_panel_0.setId("bgpRelatedPeersPanel");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      if (_jspx_eval_lego_panel_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_panel_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_panel_0);
        }
        do {
          out.write("\r\n\t\t");
          if (_jspx_meth_lego_toolbar_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_grid_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_page_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write('\r');
          out.write('\n');
          out.write('\t');
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_panel_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_panel_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_panel_id.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Toolbar above the grid. Its only body content is the form that holds the two action buttons.
   */
  private boolean _jspx_meth_lego_toolbar_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    ToolBarTag _jspx_th_lego_toolbar_0 = (ToolBarTag) _jsp_tagPool_lego_toolbar.get(ToolBarTag.class);
    boolean _jspx_th_lego_toolbar_0_reused = false;
    try {
      _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_toolbar_0.setParent((Tag) _jspx_th_lego_panel_0);
      int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
      if (_jspx_eval_lego_toolbar_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_toolbar_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_toolbar_0);
        }
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_form_0(_jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_toolbar_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_toolbar_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_toolbar.reuse(_jspx_th_lego_toolbar_0);
      _jspx_th_lego_toolbar_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolbar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Form holding the add and delete buttons in a one-row, two-cell table. Both buttons get this
   * form as their parent tag.
   */
  private boolean _jspx_meth_lego_form_0(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    FormTag _jspx_th_lego_form_0 = (FormTag) _jsp_tagPool_lego_form.get(FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((Tag) _jspx_th_lego_toolbar_0);
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_form_0);
        }
        do {
          out.write("\r\n\t\t\t\t<table>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_form.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Add button. Its id must be addPeerButton because the script disables it by that id when the
   * 50-peer limit is hit, and its click runs addPeerButton().
   */
  private boolean _jspx_meth_lego_button_0(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_0 = (ButtonTag) _jsp_tagPool_lego_button_iconCls_onclick_value_id.get(ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_button_0.setIconCls("x-tbar-add");
      _jspx_th_lego_button_0.setId("addPeerButton");
      _jspx_th_lego_button_0.setOnclick("addPeerButton()");
      // The label is given as a %{...} expression that asks for localized text by key, rather than
      // as literal text.
      _jspx_th_lego_button_0.setValue("%{getText('lego.lab.com.add')}");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_button_iconCls_onclick_value_id.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Delete button, rendered disabled. It becomes usable only after bgpPeerListOnselect() finds a
   * checked row, and its click deletes every checked row through batchDeleteRelatedPeer().
   */
  private boolean _jspx_meth_lego_button_1(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_1 = (ButtonTag) _jsp_tagPool_lego_button_iconCls_value_onclick_id_disabled.get(ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_button_1.setIconCls("x-tbar-del");
      _jspx_th_lego_button_1.setId("deletePeerButton");
      _jspx_th_lego_button_1.setOnclick("batchDeleteRelatedPeer()");
      _jspx_th_lego_button_1.setValue("%{getText('lego.lab.com.delete')}");
      _jspx_th_lego_button_1.setDisabled("true");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_button_iconCls_value_onclick_id_disabled.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Grid built from the list property bgpPeerList, with a checkbox column. Its id is the name the
   * script passes to every LegoTag grid call. Each row selection calls bgpPeerListOnselect(),
   * which keeps the delete button in step with the selection.
   */
  private boolean _jspx_meth_lego_grid_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    GridTag _jspx_th_lego_grid_0 = (GridTag) _jsp_tagPool_lego_grid_onselect_list_id_checkbox.get(GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_grid_0.setList("bgpPeerList");
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      _jspx_th_lego_grid_0.setId("bgpPeerList");
      _jspx_th_lego_grid_0.setOnselect("bgpPeerListOnselect()");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_grid_0);
        }
        do {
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
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_5(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_grid_onselect_list_id_checkbox.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden column holding each row's moId. It is not shown but belongs to the row data.
   */
  private boolean _jspx_meth_lego_column_0(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_0 = (ColumnTag) _jsp_tagPool_lego_column_name_hidden.get(ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("moId");
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_0);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_5(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the row's moId. With the column as parent, the value is resolved for the row being
   * rendered.
   */
  private boolean _jspx_meth_s_property_5(JspTag _jspx_th_lego_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_5 = (PropertyTag) _jsp_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_5.setValue("moId");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Hidden column named id. The script reads this field as grid[i].id and sends it as peerId, so
   * it must stay named id.
   */
  private boolean _jspx_meth_lego_column_1(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_1 = (ColumnTag) _jsp_tagPool_lego_column_name_hidden.get(ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setName("id");
      _jspx_th_lego_column_1.setHidden("true");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_1);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_6(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the row's id into the hidden id column.
   */
  private boolean _jspx_meth_s_property_6(JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_6 = (PropertyTag) _jsp_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_6.setValue("id");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Visible column showing the peer IP. The header is a localized key, and the title expression
   * repeats the same peerIp value, for example as hover text.
   */
  private boolean _jspx_meth_lego_column_2(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_2 = (ColumnTag) _jsp_tagPool_lego_column_head_name_title.get(ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setHead("%{getText(\"vsm.secne.ddos.device.nfa.peer.ip\")}");
      _jspx_th_lego_column_2.setName("peerIp");
      _jspx_th_lego_column_2.setTitle("%{peerIp}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_2);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_7(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_column_head_name_title.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the row's peerIp as the cell content.
   */
  private boolean _jspx_meth_s_property_7(JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_7 = (PropertyTag) _jsp_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_7.setValue("peerIp");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Column showing the peer's AS number, with a localized header and the same value as its title.
   */
  private boolean _jspx_meth_lego_column_3(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_3 = (ColumnTag) _jsp_tagPool_lego_column_head_name_title.get(ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setName("peerAs");
      _jspx_th_lego_column_3.setHead("%{getText('vsm.secne.ddos.device.nfa.peer.as')}");
      _jspx_th_lego_column_3.setTitle("%{peerAs}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_3);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_8(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_column_head_name_title.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the row's peerAs into its cell.
   */
  private boolean _jspx_meth_s_property_8(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_8 = (PropertyTag) _jsp_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_8.setValue("peerAs");
      int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Column for the router type, with a localized header. The name attribute is not set, unlike the
   * id and peerIp columns.
   */
  private boolean _jspx_meth_lego_column_4(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_4 = (ColumnTag) _jsp_tagPool_lego_column_needAuth_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_4.setHead("%{getText('vsm.secne.ddos.device.nfa.peer.router')}");
      _jspx_th_lego_column_4.setNeedAuth("");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_4);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_9(_jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_column_needAuth_head.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Writes the row's routerType property as the cell content.
   */
  private boolean _jspx_meth_s_property_9(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_9 = (PropertyTag) _jsp_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((Tag) _jspx_th_lego_column_4);
      _jspx_th_s_property_9.setValue("routerType");
      int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }

  /**
   * Operation column. Each cell holds a delete link whose image tooltip and source come from
   * nested tags. Like the router column, it is given a header and an empty needAuth, but no name.
   */
  private boolean _jspx_meth_lego_column_5(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_5 = (ColumnTag) _jsp_tagPool_lego_column_needAuth_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_5.setHead("%{getText('vsm.secne.ddos.device.nfa.peer.operation')}");
      _jspx_th_lego_column_5.setNeedAuth("");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_5);
        }
        do {
          // The row id is written inside single quotes as the argument to deleteRelatedPeer. That
          // function matches it against the hidden id column, so both must come from the same
          // property.
          out.write("\r\n\t\t\t\t\t<a href=\"javascript:deleteRelatedPeer('");
          if (_jspx_meth_s_property_10(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("')\"><img\r\n\t\t\t\t\t\t\ttitle='");
          if (_jspx_meth_s_text_4(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("'\r\n\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_1(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write(" \" />\r\n\t\t\t\t\t</a>&nbsp;\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_column_needAuth_head.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Writes the row's id into the link's JavaScript call.
   */
  private boolean _jspx_meth_s_property_10(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_10 = (PropertyTag) _jsp_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_10_reused = false;
    try {
      _jspx_th_s_property_10.setPageContext(_jspx_page_context);
      _jspx_th_s_property_10.setParent((Tag) _jspx_th_lego_column_5);
      _jspx_th_s_property_10.setValue("id");
      int _jspx_eval_s_property_10 = _jspx_th_s_property_10.doStartTag();
      if (_jspx_th_s_property_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_10);
      _jspx_th_s_property_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_10, _jsp_getInstanceManager(), _jspx_th_s_property_10_reused);
    }
    return false;
  }

  /**
   * Writes the localized delete label as the image's title, shown as its tooltip.
   */
  private boolean _jspx_meth_s_text_4(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_4 = (TextTag) _jsp_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((Tag) _jspx_th_lego_column_5);
      _jspx_th_s_text_4.setName("lego.lab.com.delete");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the delete icon's URL, with no request parameters added because includeParams is
   * "none".
   */
  private boolean _jspx_meth_s_url_1(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    URLTag _jspx_th_s_url_1 = (URLTag) _jsp_tagPool_s_url_value_includeParams_nobody.get(URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent((Tag) _jspx_th_lego_column_5);
      _jspx_th_s_url_1.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Pager for the grid. Its list, start, pageSize and total attributes name value-stack
   * properties. It uses the same bgpPeerList list as the grid, and total is the same property the
   * add limit checks. Page changes are sent by POST using the form named searchPageForm.
   */
  private boolean _jspx_meth_lego_page_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    PageTag _jspx_th_lego_page_0 = (PageTag) _jsp_tagPool_lego_page_list_pageSize_start_total_method_postForm.get(PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent((Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_page_0.setStart("start");
      _jspx_th_lego_page_0.setList("bgpPeerList");
      _jspx_th_lego_page_0.setMethod("post");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setTotal("total");
      _jspx_th_lego_page_0.setPostForm("searchPageForm");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_th_lego_page_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_page_list_pageSize_start_total_method_postForm.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }

  /**
   * Area below the panel holding the single close button. It is a child of the window and a
   * sibling of the panel.
   */
  private boolean _jspx_meth_lego_buttonArea_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    ButtonAreaTag _jspx_th_lego_buttonArea_0 = (ButtonAreaTag) _jsp_tagPool_lego_buttonArea.get(ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((Tag) _jspx_th_lego_window_0);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_buttonArea_0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_2(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonArea_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Close button. Its click closes the window the page is shown in through
   * LegoTag.getSelfWindow(), with no request to the server.
   */
  private boolean _jspx_meth_lego_button_2(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_button_2 = (ButtonTag) _jsp_tagPool_lego_button_value_onclick_id_nobody.get(ButtonTag.class);
    boolean _jspx_th_lego_button_2_reused = false;
    try {
      _jspx_th_lego_button_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_2.setParent((Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_2.setId("btn_close_bgpRelatedPeer");
      _jspx_th_lego_button_2.setValue("%{getText('atic.public.button.close')}");
      _jspx_th_lego_button_2.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_lego_button_2 = _jspx_th_lego_button_2.doStartTag();
      if (_jspx_th_lego_button_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jsp_tagPool_lego_button_value_onclick_id_nobody.reuse(_jspx_th_lego_button_2);
      _jspx_th_lego_button_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_2, _jsp_getInstanceManager(), _jspx_th_lego_button_2_reused);
    }
    return false;
  }
}
