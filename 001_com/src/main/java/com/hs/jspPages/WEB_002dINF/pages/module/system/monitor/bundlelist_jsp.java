/*
 * Renders the module list page as HTML for the servlet container. It writes a head with
 * client-side script and a panel with a toolbar and a grid of modules, with one column each for
 * name, status, startup time, address, version and description. Each custom tag runs in its own
 * private helper method, which takes a pooled handler, sets its attributes and drives its start,
 * body and end calls. A helper returns true when a tag asks to skip the rest of the page, and
 * every caller up to _jspService stops writing at once. The handler pools are created in _jspInit
 * and released in _jspDestroy, so they hold across requests and must exist before the first
 * _jspService call.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.system.monitor;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.ToolBarTag;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ElseTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.tomcat.InstanceManager;

/**
 * One instance serves all requests for this page, so its fields hold per-servlet state shared
 * across threads. Per-request state (writer, page context, tag handlers) lives only in locals and
 * method arguments.
 */
public final class bundlelist_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Container-wide factory that supplies and reclaims the PageContext for each request and gives
   * access to the application's expression language context.
   */
  private static final JspFactory _jspxFactory =
          JspFactory.getDefaultFactory();

  /**
   * Filled once in the static block and returned by getDependants; the container uses it to know
   * which included page this one depends on.
   */
  private static Map<String,Long> _jspx_dependants;

  /**
   * Each pool holds handlers for one tag with one exact set of attributes, as the field names
   * show. Tags that use the same attribute set share a pool: both disabled buttons share one, the
   * name and status columns share one, and the startup time and version columns share one. Every
   * s:text and every s:property share a pool of their own.
   */
  private TagHandlerPool _jspx_tagPool_lego_head;
  private TagHandlerPool _jspx_tagPool_s_text_name;
  private TagHandlerPool _jspx_tagPool_lego_panel_title_id;
  private TagHandlerPool _jspx_tagPool_lego_toolbar_id_border;
  private TagHandlerPool _jspx_tagPool_lego_btn_value_onclick_needAuth_id_iconCls;
  /**
   * Shared by the start and stop buttons, which are the only buttons that also set the disabled
   * attribute.
   */
  private TagHandlerPool _jspx_tagPool_lego_btn_value_onclick_needAuth_id_iconCls_disabled;
  private TagHandlerPool _jspx_tagPool_lego_grid_list_id;
  private TagHandlerPool _jspx_tagPool_lego_grid_column_value_name_hidden;
  /**
   * Used for the name and status columns, the two that set value, width, title, head and name
   * together.
   */
  private TagHandlerPool _jspx_tagPool_lego_grid_column_value_width_title_head_name;
  private TagHandlerPool _jspx_tagPool_s_property_value;
  private TagHandlerPool _jspx_tagPool_s_if_test;
  private TagHandlerPool _jspx_tagPool_s_else;
  /**
   * Used for the startup time and version columns; the description column sets fewer attributes
   * and draws from its own pool.
   */
  private TagHandlerPool _jspx_tagPool_lego_grid_column_width_title_head_align;
  private TagHandlerPool _jspx_tagPool_lego_grid_column_width_title_head;
  private TagHandlerPool _jspx_tagPool_lego_grid_column_title_head;

  /**
   * Both lazily created fields are volatile so the double-checked locking in their getters
   * publishes a fully built object to other threads.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  static {
    // Sized for its single entry, the shared header page included by this one.
    _jspx_dependants = new HashMap<String,Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521099208081L));
  }

  /**
   * Returns the shared static map itself, not a copy, so callers see the one entry put in by the
   * static block.
   */
  public Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the factory on first call from the application context of this servlet's
   * ServletContext. The second null check inside the lock keeps two threads that raced past the
   * first check from both assigning it.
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
   * Same double-checked pattern as the expression factory getter. The manager it returns is passed
   * to every releaseTag call below, so it is created on the first tag release at the latest.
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
   * Called by the container once before any request. Every pool is built from the same
   * ServletConfig, so pool settings come from this servlet's init parameters. A request arriving
   * before this runs would find null pools.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_title_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_toolbar_id_border = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_btn_value_onclick_needAuth_id_iconCls = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_btn_value_onclick_needAuth_id_iconCls_disabled = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_list_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_column_value_name_hidden = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_column_value_width_title_head_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_column_width_title_head_align = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_column_width_title_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_column_title_head = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, which lets each discard the handlers it still holds.
   * Adding a new pool field means adding it here as well as in _jspInit.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_lego_panel_title_id.release();
    _jspx_tagPool_lego_toolbar_id_border.release();
    _jspx_tagPool_lego_btn_value_onclick_needAuth_id_iconCls.release();
    _jspx_tagPool_lego_btn_value_onclick_needAuth_id_iconCls_disabled.release();
    _jspx_tagPool_lego_grid_list_id.release();
    _jspx_tagPool_lego_grid_column_value_name_hidden.release();
    _jspx_tagPool_lego_grid_column_value_width_title_head_name.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_lego_grid_column_width_title_head_align.release();
    _jspx_tagPool_lego_grid_column_width_title_head.release();
    _jspx_tagPool_lego_grid_column_title_head.release();
  }

  /**
   * Writes the whole page for one request in document order: static text, then the head tag, nine
   * s:text lookups inside the script, then the panel that holds the toolbar and grid. If any
   * helper returns true, the method returns at once. The finally block still hands the page
   * context back.
   */
  public void _jspService(final HttpServletRequest request, final HttpServletResponse response)
        throws IOException, ServletException {

    final PageContext pageContext;
    HttpSession session = null;
    final ServletContext application;
    final ServletConfig config;
    JspWriter out = null;
    final Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context is obtained, so the writer created for the response encodes in
      // UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, a session is required, an 8192 character buffer, and automatic flushing
      // when the buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // Whitespace from the page source, written as is; it lands before the html element in the
      // output.
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\r\n\t\t");
      // Head tag output goes before the script so the script can use names that the head is
      // expected to define, such as WEB_ROOT_ABS_PATH and LegoTag, which this page does not define
      // itself.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // Each s:text result is written between double quotes, so the localized string becomes a
      // JavaScript string literal assigned to a page variable.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\tvar USER_DELETE_CONFIRM = \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar USER_DELETE_CONFIRM_DELETE = \"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar TILE_EXPORT= \"");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // Script for start(): it reads the selected rows of grid g1 and loops over them, so with
      // several rows selected the last row's name ends up in the URL. It then asks for
      // confirmation with the text written next, and posts to moduleControl.do with optType=start.
      out.write("\";\r\n\t\t\tfunction start() {\t\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"g1\");\r\n\t\t\t\tvar modulename=\"\";\r\n\t\t\t\tvar resmodname=\"\";\r\n\t\t\t\tfor (var i = 0; i < record.length; i++) \r\n\t\t\t\t{\r\n\t\t\t\t\tmodulename=record[i].name;\r\n\t\t\t\t\tresmodname=record[i].resName;\r\n\t\t\t\t}\r\n\t\t\t\tvar delurl=WEB_ROOT_ABS_PATH + \"/core/system/moduleControl.do?optType=start&modName=\"+modulename;\r\n\t\t\t\t\t\t\t\r\n\t\t\t\tLegoTag.Msg.warning(\"");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      // On a successful post, the script shows the text written next, then reloads moduleList.do
      // in its callback.
      out.write("\", function(btn)\r\n\t\t\t\t{\r\n\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\tLegoTag.Msg.wait();\r\n\t\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\turl : delurl,\r\n\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t\tLegoTag.Msg.succeed(\"");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      // refreshs() reloads the list. stop() collects the selected row's name and resName the same
      // way start() does. The text written next becomes a format string that stop() fills with
      // resName.
      out.write("\",function(){document.location=WEB_ROOT_ABS_PATH + \"/core/system/moduleList.do\";});\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction refreshs()\r\n\t\t\t{\r\n\t\t\t\tdocument.location=WEB_ROOT_ABS_PATH + \"/core/system/moduleList.do\";\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction stop() {\t\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"g1\");\r\n\t\t\t\tvar modulename=\"\";\r\n\t\t\t\tvar resmodname = \"\";\r\n\t\t\t\tfor (var i = 0; i < record.length; i++) \r\n\t\t\t\t{\r\n\t\t\t\t\tmodulename=record[i].name;\r\n\t\t\t\t\tresmodname=record[i].resName;\r\n\t\t\t\t}\r\n\t\t\t\tvar strdow = \"");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\t\tvar strmsg = String.format(strdow, resmodname);\r\n\t\t\t\tvar strdow1 = \"");
      // A second format string, also filled with resName. The two formatted lines and the advice
      // text written next are passed together as one array to the danger dialog.
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\t\tvar strmsg1 = String.format(strdow1, resmodname);\t\t\t\t\r\n\t\t\t\tvar delurl=WEB_ROOT_ABS_PATH + \"/core/system/moduleControl.do?optType=stop&modName=\"+modulename;\r\n\t\t\t\tLegoTag.Msg.danger([strmsg,strmsg1 ,\"");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      // stop() posts optType=stop to the same control URL; unlike start() it shows no wait
      // indicator before the request.
      out.write("\"], function(btn)\r\n\t\t\t\t{\r\n\t\t\t\t\tif (btn == 'yes') {\r\n\t\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\turl : delurl,\r\n\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t\t\t\tLegoTag.Msg.succeed(\"");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      // btnShow() works only from the first selected row. For names system, user, license,
      // discover and ResourceApplication, both buttons stay disabled. Otherwise iStatus '1'
      // enables Stop and '2' enables Start; any other value leaves both as they were. It looks the
      // buttons up by the ids btnStart and btnStop, which must match the ids set on the button
      // tags below.
      out.write("\",\r\n\t\t\t\t\t\t\t\t\tfunction(){\r\n\t\t\t\t\t\t\t\tdocument.location=WEB_ROOT_ABS_PATH + \"/core/system/moduleList.do\";}\r\n\t\t\t\t\t\t\t\t);\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t\t\t\t});\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction btnShow() {\r\n\t\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"g1\").length;\t\t\t\t\r\n\t\t\t\tvar record = LegoTag.getGridSelectedData(\"g1\");\t\t\t\r\n\t\t\t\tvar startBtns=['btnStart'];\r\n\t\t\t\tvar stopBtns=['btnStop'];\r\n\t\t\t\tif(record[0].name == \"system\" || record[0].name == \"user\" || record[0].name==\"license\" || record[0].name==\"discover\" || record[0].name==\"ResourceApplication\")\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.setDisableds(stopBtns, true);\r\n\t\t\t\t\tLegoTag.setDisableds(startBtns, true);\t\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tif(record[0].iStatus=='1')\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.setDisableds(stopBtns, false);\r\n\t\t\t\t\t\tLegoTag.setDisableds(startBtns, true);\t\t\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse if(record[0].iStatus=='2')\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.setDisableds(startBtns, false);\r\n\t\t\t\t\t\tLegoTag.setDisableds(stopBtns, true);\t\t\t\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction exportFile(type) \r\n\t\t\t{\r\n\t\t\t\tvar showUrl= WEB_ROOT_ABS_PATH + \"/core/system/moduleExport.do?type=\"+type;\r\n");
      // exportFile(type) first sends a synchronous request to moduleExport.do with a 2400000
      // timeout. Only on success does it navigate the browser to the same URL, so the export is
      // requested twice.
      out.write("\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\turl :showUrl,\r\n\t\t\t\tsync:true,\r\n\t\t\t\ttimeout:2400000,\r\n\t\t\t\tsuccess : function(response,options) {\r\n\t\t\t\t    document.location = showUrl;\r\n\t\t\t    }})\r\n\t\t\t}\r\n\t\t\t\t\t\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t\t\t");
      // The panel and all its nested tags write the body; if any of them asks to skip the page,
      // the closing body and html tags are never written.
      if (_jspx_meth_lego_panel_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (Throwable t) {
      // SkipPageException is the normal way for a tag to end the page early, so it is swallowed
      // here and only other throwables are reported.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A zero-size buffer means output went straight to the client and there is nothing to
        // clear.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, headers are already sent and the buffer cannot be
            // discarded, so the partial output is flushed. Otherwise it is cleared so an error
            // page can start clean.
            if (response.isCommitted()) {
              out.flush();
            } else {
              // The IOException from flushing or clearing is ignored so the original throwable is
              // the one that gets reported.
              out.clearBuffer();
            }
          } catch (IOException e) {}
        // If the failure came before getPageContext returned, there is no page context to handle
        // it, so the throwable is wrapped in a ServletException for the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit path, including the early returns after SKIP_PAGE, so the page context
      // goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the head tag with no attributes and no parent, since it sits directly in the page. It
   * returns true only when the tag's end call asks to skip the rest of the page.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) _jspx_tagPool_lego_head.get(SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // doStartTag's result is not looked at because the tag has no body in the page, so only the
      // end call decides whether the page goes on.
      if (_jspx_th_lego_head_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end. The flag tells releaseTag in
      // the finally block that the handler is pooled again and must not also be released through
      // the instance manager.
      _jspx_tagPool_lego_head.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // On an exception or a SKIP_PAGE return the flag is still false, so releaseTag releases the
      // handler instead of pooling it.
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the key into the script as the value of USER_DELETE_CONFIRM. It
   * follows the same get, set, end, reuse-or-release order as the head tag helper.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_0 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The key is looked up through Struts text resolution at doStartTag or doEndTag; a missing
      // key still writes something, so the script literal is never left unfilled.
      _jspx_th_s_text_0.setName("lego.lab.com.confirm");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the text for USER_DELETE_CONFIRM_DELETE, taken from the confirm box question key.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_1 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      // This key is spelled exactly as it appears in the resource lookup; a corrected spelling
      // would need the same change in the bundle.
      _jspx_th_s_text_1.setName("lego.ver.confirmbox.quesion");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the text for TILE_EXPORT, taken from the common export label.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_2 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("lego.lab.com.export");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the confirmation text shown by start() before it posts the start request.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_3 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("lego.lab.msg.monitor.bundlestar.exec");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the success message start() shows before it reloads the list.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_4 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("lego.lab.msg.monitor.bundlestar.ok");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the first format string for stop(); it is passed with resName to String.format in the
   * script.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_5 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("lego.lab.msg.monitor.bundlestop.exec");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the second format string for stop(), also filled with resName.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_6 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("lego.lab.msg.monitor.bundlestop.do");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the third line of stop()'s danger dialog, added to the array as is without formatting.
   */
  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_7 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("lego.lab.msg.monitor.bundlestop.advice");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the success message stop() shows before it reloads the list.
   */
  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_8 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("lego.lab.msg.monitor.bundlestop.ok");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Runs the panel p1, whose body holds the toolbar and the grid. Toolbar and grid receive the
   * panel as their parent, so they can find it through the tag parent chain.
   */
  private boolean _jspx_meth_lego_panel_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:panel
    PanelTag _jspx_th_lego_panel_0 = (PanelTag) _jspx_tagPool_lego_panel_title_id.get(PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent(null);
      _jspx_th_lego_panel_0.setId("p1");
      // The title is an expression string handed to the panel tag as written; how it is evaluated
      // is up to the tag.
      _jspx_th_lego_panel_0.setTitle("%{getText('lego.lab.res.modulelist')}");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      // SKIP_BODY means neither the toolbar nor the grid is written, but the panel's end call
      // still runs.
      if (_jspx_eval_lego_panel_0 != Tag.SKIP_BODY) {
        // Any result other than EVAL_BODY_INCLUDE means the tag wants its body buffered. A
        // BodyContent is pushed, so everything the body writes goes into the tag's buffer instead
        // of the page writer until popBody.
        if (_jspx_eval_lego_panel_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_panel_0.setBodyContent((BodyContent) out);
          _jspx_th_lego_panel_0.doInitBody();
        }
        // The body is written at least once and again for each time doAfterBody asks for
        // EVAL_BODY_AGAIN.
        do {
          out.write("\r\n\t\t\t");
          // If a child asks to skip the page, the panel returns at once without its end call.
          if (_jspx_meth_lego_toolbar_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t<div class=\"x-grid-wrap\">\r\n\t\t\t");
          if (_jspx_meth_lego_grid_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t</div>\r\n\t\t");
          // doAfterBody is called after each pass through the body, and only EVAL_BODY_AGAIN
          // repeats it.
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Popping restores the enclosing writer so later output goes to the page again; it must
        // match the earlier push exactly.
        if (_jspx_eval_lego_panel_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The panel's end call runs after the body writer is restored, so any output it makes from
      // its buffered body reaches the page.
      if (_jspx_th_lego_panel_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_panel_title_id.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Runs toolbar tb1 with the panel as parent. Its body is an HTML table with one cell per button,
   * and each button receives the toolbar as parent.
   */
  private boolean _jspx_meth_lego_toolbar_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:toolbar
    ToolBarTag _jspx_th_lego_toolbar_0 = (ToolBarTag) _jspx_tagPool_lego_toolbar_id_border.get(ToolBarTag.class);
    boolean _jspx_th_lego_toolbar_0_reused = false;
    try {
      _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_toolbar_0.setParent((Tag) _jspx_th_lego_panel_0);
      _jspx_th_lego_toolbar_0.setId("tb1");
      // The border value is passed as the string "false"; the toolbar tag decides how to read it.
      _jspx_th_lego_toolbar_0.setBorder("false");
      int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
      if (_jspx_eval_lego_toolbar_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_toolbar_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_toolbar_0.setBodyContent((BodyContent) out);
          _jspx_th_lego_toolbar_0.doInitBody();
        }
        do {
          // The export button sits in the first, visible table cell.
          out.write("\r\n\t\t\t\t<table>\r\n\t\t\t\t<tr>\r\n\t\t\t\t<td>\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_btn_0(_jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          // The start and stop buttons are written into cells styled display: none, so they are
          // rendered but not shown. Their state is still set from btnShow() by id.
          out.write("\r\n\t\t\t\t</td>\t\t\r\n\t\t\t\t<td style=\"display: none\">\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_btn_1(_jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t<td style=\"display: none\">\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_btn_2(_jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_toolbar_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_toolbar_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_toolbar_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_toolbar_id_border.reuse(_jspx_th_lego_toolbar_0);
      _jspx_th_lego_toolbar_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolbar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Runs the export button. It takes no disabled attribute, so it uses the pool without that
   * attribute.
   */
  private boolean _jspx_meth_lego_btn_0(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_btn_0 = (ButtonTag) _jspx_tagPool_lego_btn_value_onclick_needAuth_id_iconCls.get(ButtonTag.class);
    boolean _jspx_th_lego_btn_0_reused = false;
    try {
      _jspx_th_lego_btn_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_btn_0.setParent((Tag) _jspx_th_lego_toolbar_0);
      // Permission key handed to the button tag; whether the button appears for a user is decided
      // inside the tag.
      _jspx_th_lego_btn_0.setNeedAuth("lego.sys.componentsMgr.exportExl");
      _jspx_th_lego_btn_0.setValue("%{getText('lego.lab.com.exportcvs')}");
      // Calls the exportFile function defined in this page's script with the type 'excel', which
      // becomes the type parameter of moduleExport.do.
      _jspx_th_lego_btn_0.setOnclick("exportFile('excel')");
      // This id appears nowhere in this page's script, unlike btnStart and btnStop.
      _jspx_th_lego_btn_0.setId("btnCvsAdd");
      _jspx_th_lego_btn_0.setIconCls("x-tbar-export");
      int _jspx_eval_lego_btn_0 = _jspx_th_lego_btn_0.doStartTag();
      if (_jspx_th_lego_btn_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_btn_value_onclick_needAuth_id_iconCls.reuse(_jspx_th_lego_btn_0);
      _jspx_th_lego_btn_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_btn_0, _jsp_getInstanceManager(), _jspx_th_lego_btn_0_reused);
    }
    return false;
  }

  /**
   * Runs the start button, first rendered disabled. btnShow() is the only script in this page that
   * enables it.
   */
  private boolean _jspx_meth_lego_btn_1(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_btn_1 = (ButtonTag) _jspx_tagPool_lego_btn_value_onclick_needAuth_id_iconCls_disabled.get(ButtonTag.class);
    boolean _jspx_th_lego_btn_1_reused = false;
    try {
      _jspx_th_lego_btn_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_btn_1.setParent((Tag) _jspx_th_lego_toolbar_0);
      // Same permission key as the stop button, so both are governed by the same right.
      _jspx_th_lego_btn_1.setNeedAuth("lego.sys.componentsMgr.startUp");
      _jspx_th_lego_btn_1.setValue("%{getText('lego.lab.com.enable')}");
      _jspx_th_lego_btn_1.setOnclick("start()");
      // Must stay btnStart, since btnShow() enables and disables the button by this id.
      _jspx_th_lego_btn_1.setId("btnStart");
      _jspx_th_lego_btn_1.setIconCls("x-tbar-enabled");
      // Passed as the string "true"; the button starts disabled until a row selection changes it.
      _jspx_th_lego_btn_1.setDisabled("true");
      int _jspx_eval_lego_btn_1 = _jspx_th_lego_btn_1.doStartTag();
      if (_jspx_th_lego_btn_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_btn_value_onclick_needAuth_id_iconCls_disabled.reuse(_jspx_th_lego_btn_1);
      _jspx_th_lego_btn_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_btn_1, _jsp_getInstanceManager(), _jspx_th_lego_btn_1_reused);
    }
    return false;
  }

  /**
   * Runs the stop button. It takes its handler from the same pool as the start button because it
   * sets the same attributes.
   */
  private boolean _jspx_meth_lego_btn_2(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    ButtonTag _jspx_th_lego_btn_2 = (ButtonTag) _jspx_tagPool_lego_btn_value_onclick_needAuth_id_iconCls_disabled.get(ButtonTag.class);
    boolean _jspx_th_lego_btn_2_reused = false;
    try {
      _jspx_th_lego_btn_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_btn_2.setParent((Tag) _jspx_th_lego_toolbar_0);
      _jspx_th_lego_btn_2.setNeedAuth("lego.sys.componentsMgr.startUp");
      _jspx_th_lego_btn_2.setValue("%{getText('lego.lab.com.disable')}");
      // Calls stop() from the page script, which builds the confirmation from the selected row's
      // resName.
      _jspx_th_lego_btn_2.setOnclick("stop()");
      // Must stay btnStop, since btnShow() enables and disables the button by this id.
      _jspx_th_lego_btn_2.setId("btnStop");
      _jspx_th_lego_btn_2.setIconCls("x-tbar-disabled");
      _jspx_th_lego_btn_2.setDisabled("true");
      int _jspx_eval_lego_btn_2 = _jspx_th_lego_btn_2.doStartTag();
      if (_jspx_th_lego_btn_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_btn_value_onclick_needAuth_id_iconCls_disabled.reuse(_jspx_th_lego_btn_2);
      _jspx_th_lego_btn_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_btn_2, _jsp_getInstanceManager(), _jspx_th_lego_btn_2_reused);
    }
    return false;
  }

  /**
   * Runs grid g1 with the panel as parent. Its body holds seven column tags, each given the grid
   * as parent, in the order they are run below.
   */
  private boolean _jspx_meth_lego_grid_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    GridTag _jspx_th_lego_grid_0 = (GridTag) _jspx_tagPool_lego_grid_list_id.get(GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((Tag) _jspx_th_lego_panel_0);
      // The script reads the selected rows through LegoTag.getGridSelectedData("g1"), so this id
      // must match.
      _jspx_th_lego_grid_0.setId("g1");
      // Passed to the grid tag as the name "listBundle"; which object it resolves to is decided by
      // GridTag.
      _jspx_th_lego_grid_0.setList("listBundle");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        // The columns are run in a fixed order; if that order sets the column order in the grid,
        // changing it changes the layout.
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
          out.write("\t\t\t\t\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_4(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_5(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_6(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_list_id.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden column named resName whose value is the resKey expression. The script in start() and
   * stop() reads resName from the selected row, and stop() puts it into its messages.
   */
  private boolean _jspx_meth_lego_column_0(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_0 = (ColumnTag) _jspx_tagPool_lego_grid_column_value_name_hidden.get(ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setValue("%{resKey}");
      _jspx_th_lego_column_0.setName("resName");
      // Hidden so the value is available to script without showing in the grid.
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_0.setBodyContent((BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          // The column's body holds only whitespace, so its output depends entirely on its
          // attributes.
          out.write("\t\t\t\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_column_value_name_hidden.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Name column. Its name attribute "name" is the field start(), stop() and btnShow() read from
   * the selected row to build URLs and decide button state.
   */
  private boolean _jspx_meth_lego_column_1(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_1 = (ColumnTag) _jspx_tagPool_lego_grid_column_value_width_title_head_name.get(ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setHead("%{getText('lego.lab.com.name')}");
      _jspx_th_lego_column_1.setValue("%{name}");
      _jspx_th_lego_column_1.setWidth("200");
      _jspx_th_lego_column_1.setName("name");
      // The title uses resKey while the value uses name, so these two attributes can show
      // different text.
      _jspx_th_lego_column_1.setTitle("%{resKey}");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_1.setBodyContent((BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The body writes the resKey property through s:property, with the column as parent.
          if (_jspx_meth_s_property_0(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_1 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_column_value_width_title_head_name.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the Struts value of resKey at this point in the name column's body.
   */
  private boolean _jspx_meth_s_property_0(JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_0 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((Tag) _jspx_th_lego_column_1);
      // A plain name rather than a %{} expression; Struts property tags read it as an expression
      // against the value stack.
      _jspx_th_s_property_0.setValue("resKey");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Status column. Its body picks one of two colored spans with s:if and s:else. Its title picks
   * between the startup and disable texts with the same status==1 test.
   */
  private boolean _jspx_meth_lego_column_2(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_2 = (ColumnTag) _jspx_tagPool_lego_grid_column_value_width_title_head_name.get(ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setHead("%{getText('lego.lab.monitor.state')}");
      _jspx_th_lego_column_2.setValue("%{status}");
      _jspx_th_lego_column_2.setWidth("80");
      _jspx_th_lego_column_2.setName("status");
      // status equal to 1 gives the startup text; any other value, null included, gives the
      // disable text.
      _jspx_th_lego_column_2.setTitle("%{status==1?getText('lego.lab.com.startup'):getText('lego.lab.com.disable')}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_2.setBodyContent((BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // s:if must run directly before s:else within the same body, because the else tag acts
          // on the result the if tag leaves behind.
          if (_jspx_meth_s_if_0(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_else_0(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_column_value_width_title_head_name.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Runs s:if with the test status==1, with the status column as parent; its body is written only
   * when the test is true.
   */
  private boolean _jspx_meth_s_if_0(JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    IfTag _jspx_th_s_if_0 = (IfTag) _jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((Tag) _jspx_th_lego_column_2);
      // The test is an expression evaluated by Struts; with status 1 the green span with the
      // startup text is written, otherwise nothing.
      _jspx_th_s_if_0.setTest("status==1");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          // Green span wrapping the startup text; this span sits inside the if tag's body, so it
          // appears only when the test passes.
          out.write("\r\n\t\t\t\t\t\t<span style=\"color:#008000;\">");
          if (_jspx_meth_s_text_9(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("</span>\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the startup text inside the green span, with the if tag as parent.
   */
  private boolean _jspx_meth_s_text_9(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_9 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_9.setName("lego.lab.com.startup");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Runs s:else with the status column as parent; its body is written when the preceding s:if test
   * was false.
   */
  private boolean _jspx_meth_s_else_0(JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    ElseTag _jspx_th_s_else_0 = (ElseTag) _jspx_tagPool_s_else.get(ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((Tag) _jspx_th_lego_column_2);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          // Red span wrapping the disable text, written for any status other than 1.
          out.write("\r\n\t\t\t\t\t\t<span style=\"color:#e83917;\">");
          if (_jspx_meth_s_text_10(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("</span>\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * Writes the disable text inside the red span, with the else tag as parent. It uses the same key
   * as the disable button's label.
   */
  private boolean _jspx_meth_s_text_10(JspTag _jspx_th_s_else_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    TextTag _jspx_th_s_text_10 = (TextTag) _jspx_tagPool_s_text_name.get(TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((Tag) _jspx_th_s_else_0);
      _jspx_th_s_text_10.setName("lego.lab.com.disable");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Startup time column, right aligned and 130 wide. Its body writes the createTime property,
   * which its title also uses.
   */
  private boolean _jspx_meth_lego_column_3(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_3 = (ColumnTag) _jspx_tagPool_lego_grid_column_width_title_head_align.get(ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setHead("%{getText('lego.lab.monitor.startuptime')}");
      _jspx_th_lego_column_3.setWidth("130");
      // Unlike the name and status columns, this one sets no name attribute, so it adds no named
      // field that the script reads from the selected row.
      _jspx_th_lego_column_3.setAlign("right");
      _jspx_th_lego_column_3.setTitle("%{createTime}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_3.setBodyContent((BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_1(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_column_width_title_head_align.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Writes createTime at this point in the startup time column's body.
   */
  private boolean _jspx_meth_s_property_1(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_1 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_1.setValue("createTime");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Address column, 90 wide; its body writes the ip property and its title uses the same
   * expression.
   */
  private boolean _jspx_meth_lego_column_4(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_4 = (ColumnTag) _jspx_tagPool_lego_grid_column_width_title_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_4.setHead("%{getText('lego.lab.com.ipaddres')}");
      _jspx_th_lego_column_4.setWidth("90");
      _jspx_th_lego_column_4.setTitle("%{ip}");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_4.setBodyContent((BodyContent) out);
          _jspx_th_lego_column_4.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_2(_jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_4 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_column_width_title_head.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Writes the ip property at this point in the address column's body.
   */
  private boolean _jspx_meth_s_property_2(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_2 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((Tag) _jspx_th_lego_column_4);
      _jspx_th_s_property_2.setValue("ip");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Version column, right aligned and 70 wide. It shares the startup time column's pool because
   * the two set the same attributes, though in a different order.
   */
  private boolean _jspx_meth_lego_column_5(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_5 = (ColumnTag) _jspx_tagPool_lego_grid_column_width_title_head_align.get(ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_5.setHead("%{getText('lego.lab.com.version')}");
      _jspx_th_lego_column_5.setAlign("right");
      _jspx_th_lego_column_5.setWidth("70");
      _jspx_th_lego_column_5.setTitle("%{version}");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_5.setBodyContent((BodyContent) out);
          _jspx_th_lego_column_5.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_3(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_5 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_column_width_title_head_align.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * Writes the version property at this point in the version column's body.
   */
  private boolean _jspx_meth_s_property_3(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_3 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((Tag) _jspx_th_lego_column_5);
      _jspx_th_s_property_3.setValue("version");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Description column with no width, so its width is left to the grid tag. It has its own pool
   * because it sets only head and title.
   */
  private boolean _jspx_meth_lego_column_6(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    ColumnTag _jspx_th_lego_column_6 = (ColumnTag) _jspx_tagPool_lego_grid_column_title_head.get(ColumnTag.class);
    boolean _jspx_th_lego_column_6_reused = false;
    try {
      _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_6.setParent((Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_6.setHead("%{getText('lego.lab.com.description')}");
      _jspx_th_lego_column_6.setTitle("%{description}");
      int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
      if (_jspx_eval_lego_column_6 != Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_6 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_6.setBodyContent((BodyContent) out);
          _jspx_th_lego_column_6.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
          if (evalDoAfterBody != BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_6 != Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_6.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_column_title_head.reuse(_jspx_th_lego_column_6);
      _jspx_th_lego_column_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6, _jsp_getInstanceManager(), _jspx_th_lego_column_6_reused);
    }
    return false;
  }

  /**
   * Writes the description property at this point in the last column's body. After this helper,
   * the grid, panel and page close in turn.
   */
  private boolean _jspx_meth_s_property_4(JspTag _jspx_th_lego_column_6, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    PropertyTag _jspx_th_s_property_4 = (PropertyTag) _jspx_tagPool_s_property_value.get(PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((Tag) _jspx_th_lego_column_6);
      _jspx_th_s_property_4.setValue("description");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }
}
