/*
 * Renders an HTML detail page for one fault record held on the Struts value stack as `fault`. The
 * page lays out a two-column table of levels, statuses, users, times, source, type, description
 * and advice inside a window and panel, plus a close button. `_jspService` writes the static
 * markup and calls one private `_jspx_meth_*` method per custom tag, in document order. Each of
 * those methods borrows a handler from a per-attribute-set pool, sets its parent and attributes,
 * and runs the `doStartTag`/body/`doEndTag` cycle. Each returns true only when a tag asks to skip
 * the rest of the page, and every caller then returns at once. The pools are built in `_jspInit`
 * and freed in `_jspDestroy`; the page-wide expression factory and instance manager are created
 * lazily on first use.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.fault;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.WindowTag;

import java.io.IOException;
import java.util.HashMap;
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
import org.apache.struts2.views.jsp.DateTag;
import org.apache.struts2.views.jsp.ElseIfTag;
import org.apache.struts2.views.jsp.ElseTag;
import org.apache.struts2.views.jsp.IfTag;
import org.apache.struts2.views.jsp.PropertyTag;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.tomcat.InstanceManager;

/**
 * Servlet for the fault detail page; the container calls `_jspInit` once, `_jspService` per
 * request and `_jspDestroy` at unload, so per-request state lives only in locals and the
 * `PageContext`.
 */
public final class showFault_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Shared JSP factory used to obtain and release the `PageContext` for every request and to reach
   * the application's expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Included resources this page depends on, mapped to a last-modified stamp; the container
   * compares these to decide when the page must be rebuilt, and the map is sized for its single
   * entry.
   */
  private static Map<String, Long> _jspx_dependants = new HashMap<>(1);
  /**
   * Tag handler pools, one per distinct tag-and-attribute combination, so a handler taken from a
   * pool always has the same setters called on it before reuse; each is created in `_jspInit` and
   * released in `_jspDestroy`.
   */
  private TagHandlerPool _jspx_tagPool_lego_head_nobody;
  private TagHandlerPool _jspx_tagPool_lego_window;
  private TagHandlerPool _jspx_tagPool_lego_panel_title_refresh_isSecondary;
  /**
   * Pool shared by every `s:text` handler with only a `name` attribute; handlers go back here
   * after a normal finish, so one instance can serve many labels on the same page in turn.
   */
  private TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  /**
   * Pool for `s:if` handlers, shared by the four independent `s:if` tags on the page.
   */
  private TagHandlerPool _jspx_tagPool_s_if_test;
  private TagHandlerPool _jspx_tagPool_s_date_name_format_nobody;
  private TagHandlerPool _jspx_tagPool_s_elseif_test;
  /**
   * Pool for `s:property` handlers that also set `escape`, kept apart from the plain `value` pool
   * because their attribute set differs.
   */
  private TagHandlerPool _jspx_tagPool_s_property_value_escape_nobody;
  private TagHandlerPool _jspx_tagPool_s_else;
  private TagHandlerPool _jspx_tagPool_lego_buttonArea;
  private TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_nobody;
  /**
   * Written once under lock and read without it; `volatile` makes the lazily built object fully
   * visible to other request threads before they see a non-null reference.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  /**
   * Lazily obtained instance manager used when a tag handler is not returned to its pool and must
   * be destroyed; same double-checked pattern as the expression factory.
   */
  private volatile InstanceManager _jsp_instancemanager;

  static {
    // Registers the shared header include with its stamp, so a change to that file also marks this
    // page as stale.
    _jspx_dependants.put("/pages/common/header.jsp", 1520907480523L);
  }

  /**
   * Returns the live dependency map rather than a copy; the container reads it to check include
   * freshness.
   */
  public Map<String, Long> getDependants()
  {
    return _jspx_dependants;
  }

  /**
   * Double-checked lazy initialisation: the unsynchronised null test keeps the common path
   * lock-free, and the second test inside the lock stops two threads that both saw null from each
   * building a factory.
   */
  public ExpressionFactory _jsp_getExpressionFactory() {
    if (this._el_expressionfactory == null) {
      synchronized (this) {
        if (this._el_expressionfactory == null) {
          // The factory comes from the web application's JSP context, so every page in the
          // application shares the same expression factory.
          this._el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return this._el_expressionfactory;
  }

  /**
   * Supplies the instance manager that `releaseTag` uses to destroy handlers which could not be
   * pooled again; built at most once per servlet instance.
   */
  public InstanceManager _jsp_getInstanceManager() {
    if (this._jsp_instancemanager == null) {
      synchronized (this) {
        if (this._jsp_instancemanager == null) {
          // Looks the instance manager up from the servlet configuration, so the result is bound
          // to this servlet's context.
          this._jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return this._jsp_instancemanager;
  }

  /**
   * Creates one pool per handler kind before any request runs; `_jspService` and every tag method
   * assume these fields are non-null.
   */
  public void _jspInit() {
    this._jspx_tagPool_lego_head_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_window = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_panel_title_refresh_isSecondary = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_text_name_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_property_value_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_if_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_date_name_format_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_elseif_test = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_property_value_escape_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_s_else = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_buttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._jspx_tagPool_lego_button_value_onclick_id_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool at unload so pooled handlers get their `release()` call; no request may
   * run after this, since the pool fields remain set but emptied.
   */
  public void _jspDestroy() {
    this._jspx_tagPool_lego_head_nobody.release();
    this._jspx_tagPool_lego_window.release();
    this._jspx_tagPool_lego_panel_title_refresh_isSecondary.release();
    this._jspx_tagPool_s_text_name_nobody.release();
    this._jspx_tagPool_s_property_value_nobody.release();
    this._jspx_tagPool_s_if_test.release();
    this._jspx_tagPool_s_date_name_format_nobody.release();
    this._jspx_tagPool_s_elseif_test.release();
    this._jspx_tagPool_s_property_value_escape_nobody.release();
    this._jspx_tagPool_s_else.release();
    this._jspx_tagPool_lego_buttonArea.release();
    this._jspx_tagPool_lego_button_value_onclick_id_nobody.release();
  }

  /**
   * Request entry point: sets the content type, opens a page context, writes the head section with
   * its script, then the window body, and always releases the page context in `finally`.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    PageContext pageContext = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;
    try
    {
      // Content type and charset are set before the page context and writer exist, so the writer
      // encodes output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, no session required, an 8192-character output buffer and
      // auto-flush on, so output is buffered and can still be cleared if an error occurs before
      // the buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      // Both lookups have their results discarded; they only touch the context and configuration
      // and write nothing.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      out = pageContext.getOut();
      _jspx_out = out;

      // Writes a carriage return and line feed as character codes, followed by the leading blank
      // lines of the page.
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");
      // Opens the document and head; the head tag below must run after this point so its markup
      // lands inside `<head>`.
      out.write("\r\n\r\n<html>\r\n<head>\r\n");
      // The head tag writes its own markup; a true result means it asked to skip the rest of the
      // page, so nothing further is written.
      if (_jspx_meth_lego_head_0(_jspx_page_context)) {
        return;
      }
      // Static CSS and script. The script polls every 200 ms and, only under Internet Explorer per
      // `Ext.isIE`, forces any div with class "lego-win-body x-popup-window" to a height of 421px;
      // errors inside the loop are swallowed by the empty catch.
      out.write("\r\n<style type=\"text/css\">\r\n.x-panel {\r\n\tborder-bottom: none\r\n}\r\n</style>\r\n<script type=\"text/javascript\">\r\n\tfunction reinitIframe(obj) {\r\n\t\tvar elements = window.document.getElementsByTagName(\"div\");\r\n\t\ttry {\r\n\t\t\tif (Ext.isIE) {\r\n\t\t\t\tfor (var i = 0; i < elements.length; i++) {\r\n\t\t\t\t\tif (elements[i].className == \"lego-win-body x-popup-window\") {\r\n\t\t\t\t\t\tvar height = elements[i].style.height;\r\n\t\t\t\t\t\tif (height !== '421px') {\r\n\t\t\t\t\t\t\theight = '421px';\r\n\t\t\t\t\t\t\telements[i].style.height = height;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t}\r\n\t\t\t\t\tif (elements[i].className == \"lego-win-button\") {\r\n\t\t\t\t\t\tvar top = elements[i].style.top;\r\n\t\t\t\t\t\tif (top !== '421px') {\r\n\t\t\t\t\t\t\ttop = '421px';\r\n\t\t\t\t\t\t\telements[i].style.height = top;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t} catch (ex) {\r\n\t\t}\r\n\r\n\t}\r\n\twindow.setInterval(\"reinitIframe('showFault_Frame')\", 200);\r\n</script>\r\n</head>\r\n\r\n<body>\r\n\t");

      // Renders the window with its panel and button area; returning early on true keeps the
      // closing body and html tags from being written after a page skip.
      if (_jspx_meth_lego_window_0(_jspx_page_context)) {
        return;
      }
      // Closing markup, reached only when neither the head nor the window tag skipped the page.
      out.write("\r\n</body>\r\n</html>");
    }
    catch (Throwable t)
    {
      // `SkipPageException` is the normal way a tag ends the page early, so it is swallowed
      // without any error handling.
      if (!(t instanceof SkipPageException)) {
        JspWriter writer = _jspx_out;
        // A zero buffer size means output was never buffered, so there is nothing to clear or
        // flush.
        if ((writer != null) && (writer.getBufferSize() != 0)) {
          try {
            // If headers are already sent the partial output can only be flushed; otherwise the
            // buffer is cleared so the error page starts on a clean response. An IOException here
            // is ignored so the original throwable still gets handled.
            if (response.isCommitted())
              writer.flush();
            else
              writer.clearBuffer();
          } catch (IOException e) {
          }
        }
        // With a page context the container's page-exception handling takes over; if
        // `getPageContext` itself failed, the throwable is wrapped in a `ServletException`
        // instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t); else
          throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns after a skip, so the page context goes back to
      // the factory once per request; it may be null if creation failed.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the body-less head tag with no parent, since it sits directly in the page. Returns
   * true only if its end tag returns `SKIP_PAGE` (5).
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    // Borrows a handler from the pool; it may be a fresh instance or one left from an earlier
    // request.
    SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag)this._jspx_tagPool_lego_head_nobody.get(SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // A value of 5 is `Tag.SKIP_PAGE`; returning here leaves `reused` false, so the `finally`
      // block destroys the handler instead of pooling it.
      if (_jspx_th_lego_head_0.doEndTag() == 5) {
        return true;
      }
      // The handler goes back to the pool only after a normal end, and the flag tells `releaseTag`
      // not to release it a second time.
      this._jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // Always runs; when `reused` is false, which happens on an exception or a skip, the handler
      // is released and handed to the instance manager for destruction.
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }

    return false;
  }

  /**
   * Renders the top-level window tag whose body holds the info panel and the button area. It
   * propagates true from either child, or from its own end tag, as a page skip.
   */
  private boolean _jspx_meth_lego_window_0(PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    WindowTag _jspx_th_lego_window_0 = (WindowTag)this._jspx_tagPool_lego_window.get(WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      // The start result is handled by standard tag-protocol values: 0 (`SKIP_BODY`) omits the
      // body, 1 (`EVAL_BODY_INCLUDE`) writes it straight through, and any other value, such as
      // `EVAL_BODY_BUFFERED`, collects it in a pushed body buffer.
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      // A result of 0 skips straight to `doEndTag`, so neither the panel nor the button area is
      // rendered.
      if (_jspx_eval_lego_window_0 != 0) {
        // In buffered mode `out` is swapped for the pushed body content; the child methods fetch
        // the writer from the page context themselves, so they write into the same buffer.
        if (_jspx_eval_lego_window_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_window_0);
        }
        // The body loop repeats while `doAfterBody` returns 2 (`EVAL_BODY_AGAIN`); any other value
        // ends it after one pass.
        do {
          out.write("\r\n\t\t");
          if (_jspx_meth_lego_panel_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context)) {
            return true;
          }
          out.write(13);
          out.write(10);
          out.write(9);
          // Both children have already written into the current writer when this is called, so a
          // repeat re-renders the whole panel and button area.
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();

          // Any result other than `EVAL_BODY_AGAIN` leaves the loop; the panel and button are then
          // rendered exactly once.
          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        // Pops only the buffer pushed above; it must pair with `startBufferedBody` or later output
        // would go to the wrong writer.
        if (_jspx_eval_lego_window_0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      // The window tag can still end the page here even after its body rendered, with the same
      // destroy-not-pool handling on skip.
      if (_jspx_th_lego_window_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }

    return false;
  }

  /**
   * Renders the secondary panel holding the fault table. It calls the row methods in markup order,
   * and the if/elseif/else methods must stay adjacent in that order because each relies on the
   * result of the one before.
   */
  private boolean _jspx_meth_lego_panel_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    // Pool keyed by the three attributes set below; every handler from it gets exactly `title`,
    // `refresh` and `isSecondary`.
    PanelTag _jspx_th_lego_panel_0 = (PanelTag)this._jspx_tagPool_lego_panel_title_refresh_isSecondary.get(PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      // The window handler is the parent, which lets the panel locate its enclosing tag via
      // `getParent`.
      _jspx_th_lego_panel_0.setParent((Tag)_jspx_th_lego_window_0);
      // Title is an OGNL expression that looks up a localised string by key at render time rather
      // than a literal title.
      _jspx_th_lego_panel_0.setTitle("%{getText('lego.lab.com.baseinfo')}");
      // Attributes are passed as strings; the panel tag interprets "false" and "true" itself.
      _jspx_th_lego_panel_0.setRefresh("false");
      _jspx_th_lego_panel_0.setIsSecondary("true");
      // Same body protocol as the window: 0 skips the whole table, 1 writes it directly, and other
      // values buffer it.
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      if (_jspx_eval_lego_panel_0 != 0) {
        if (_jspx_eval_lego_panel_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_panel_0);
        }
        do {
          // Opens the table with id `baseInfo`; each row has two label/value pairs, where a label
          // is a localised key followed by a space and a localised colon.
          out.write("\r\n\t\t\t<table id=\"baseInfo\" class=\"tag-win-table\" width=\"100%\">\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<th>");
          if (_jspx_meth_s_text_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          // Character 32 is a space, written between each label and its colon text.
          out.write(32);
          if (_jspx_meth_s_text_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t\t<td style=\"text-indent: 0px\">");
          if (_jspx_meth_s_text_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t\t<th>");
          if (_jspx_meth_s_text_3(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write(32);
          if (_jspx_meth_s_text_4(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          // The style attribute is left open so the colour written by the next property tag sits
          // inside it; the closing quote and `>` come right after.
          out.write("</th>\r\n\t\t\t\t\t<td\r\n\t\t\t\t\t\tstyle=\"text-indent: 0px;color:");
          // Writes the colour for the confirm-status cell, chosen from `fault.confirmStatus`.
          if (_jspx_meth_s_property_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\">");
          if (_jspx_meth_s_text_5(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<th>");
          if (_jspx_meth_s_text_6(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write(32);
          if (_jspx_meth_s_text_7(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t\t<td style=\"text-indent: 0px\">");
          if (_jspx_meth_s_property_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          // A space separates the confirming user from the placeholder the following `s:if` may
          // add.
          out.write(32);
          // Adds two hyphens after the user cell only when `fault.confirmUser` is null.
          if (_jspx_meth_s_if_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t\t<th>");
          if (_jspx_meth_s_text_8(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write(32);
          if (_jspx_meth_s_text_9(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t\t<td style=\"text-indent: 0px\">");
          if (_jspx_meth_s_date_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<th valign=\"top\">");
          if (_jspx_meth_s_text_10(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_11(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          // The name cell wraps long text inside a 200px-wide div.
          out.write("</th>\r\n\t\t\t\t\t<td style=\"white-space: normal\" valign=\"top\">\r\n\t\t\t\t\t\t<div\r\n\t\t\t\t\t\t\tstyle=\"text-indent: 0px; width: 200px; word-wrap: break-word;\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_12(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</div>\r\n\t\t\t\t\t</td>\r\n\t\t\t\t\t<th valign=\"top\">");
          if (_jspx_meth_s_text_13(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write(32);
          if (_jspx_meth_s_text_14(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          // Source is shown in a 200px ellipsis div, and the full value also goes into the `title`
          // attribute so a truncated source can still be read on hover.
          out.write("</th>\r\n\t\t\t\t\t<td valign=\"top\">\r\n\t\t\t\t\t\t<div class=\"ellipsis\" style=\"width: 200px;\"\r\n\t\t\t\t\t\t\ttitle=\"");
          // First of two reads of `fault.source`; this one fills the tooltip attribute opened just
          // above.
          if (_jspx_meth_s_property_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\">\r\n\t\t\t\t\t\t\t");
          // Second read of `fault.source`, this time as the visible, possibly truncated text.
          if (_jspx_meth_s_property_3(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</div>\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<th>");
          if (_jspx_meth_s_text_15(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write(32);
          if (_jspx_meth_s_text_16(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t\t<td style=\"text-indent: 0px\">");
          if (_jspx_meth_s_date_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t\t<th>");
          if (_jspx_meth_s_text_17(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write(32);
          if (_jspx_meth_s_text_18(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t\t<td style=\"text-indent: 0px\">");
          if (_jspx_meth_s_date_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<th>");
          if (_jspx_meth_s_text_19(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write(32);
          if (_jspx_meth_s_text_20(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          // The clear-status cell reuses the colour pattern of the confirm-status cell, driven by
          // `fault.clearStatus`.
          out.write("</th>\r\n\t\t\t\t\t<td\r\n\t\t\t\t\t\tstyle=\"text-indent: 0px;color:");
          if (_jspx_meth_s_property_4(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\">");
          if (_jspx_meth_s_text_21(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t\t<th valign=\"top\">");
          if (_jspx_meth_s_text_22(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_23(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t\t<td style=\"text-indent: 0px\">");
          if (_jspx_meth_s_property_5(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write(32);
          if (_jspx_meth_s_if_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<th valign=\"top\">");
          if (_jspx_meth_s_text_24(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_25(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t\t<td valign=\"top\">");
          if (_jspx_meth_s_date_3(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t\t<th valign=\"top\">");
          if (_jspx_meth_s_text_26(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write(32);
          if (_jspx_meth_s_text_27(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t\t<td style=\"white-space: normal\">");
          if (_jspx_meth_s_text_28(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<th valign=\"top\">");
          if (_jspx_meth_s_text_29(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_30(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t\t<td style=\"white-space: normal\" valign=\"top\">\r\n\t\t\t\t\t\t<div\r\n\t\t\t\t\t\t\tstyle=\"text-indent: 0px; width: 200px; word-wrap: break-word;\">\r\n\t\t\t\t\t\t\t");
          // Start of the description chain: `s:if`, three `s:elseif`, then `s:else`. Exactly one
          // branch renders, picked by the first test that passes, and nothing may be put between
          // these calls or the chain's stored result would be disturbed.
          if (_jspx_meth_s_if_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          // Only evaluated as a branch when the preceding `s:if` failed; the three `elseif` tags
          // each compare `fault.faultDefineId` with a fixed string.
          if (_jspx_meth_s_elseif_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_2(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          // Fallback when no earlier test in the description chain matched: a formatted
          // description built from the fault's define id and parameters.
          if (_jspx_meth_s_else_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          // A one-pixel bottom border row separates the details from the advice section below.
          out.write("\r\n\t\t\t\t\t\t</div>\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td colspan=\"4\">\r\n\t\t\t\t\t\t<div style=\"height: 1px; border-bottom: 1px solid #DBDDE1;\"></div>\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<th colspan=\"4\">");
          if (_jspx_meth_s_text_32(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("</th>\r\n\t\t\t\t</tr>\r\n\t\t\t\t<tr>\r\n\t\t\t\t\t<td style=\"white-space: normal; padding-left: 20px;\" colspan=\"4\">\r\n\t\t\t\t\t\t<div\r\n\t\t\t\t\t\t\tstyle=\"width: 740px; word-wrap: break-word; word-break: break-all; line-height: 28px\">\r\n\t\t\t\t\t\t\t");
          // Start of the advice chain: `s:if`, one `s:elseif`, then `s:else`. It shares the
          // ordering rule of the description chain but has its own id tests.
          if (_jspx_meth_s_if_3(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_3(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          // Renders the id-based advice text only when neither of the two id tests above matched.
          if (_jspx_meth_s_else_1(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</div>\r\n\t\t\t\t\t</td>\r\n\t\t\t\t</tr>\r\n\t\t\t</table>\r\n\t\t");
          // Every cell of the table has been written before this check, so a repeat emits a second
          // full table.
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();

          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        // Pops the panel's buffer so the button area, written next by the window's body loop, goes
        // to the window's writer.
        if (_jspx_eval_lego_panel_0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      // A skip here is returned to the window method, which returns true in turn and stops the
      // page.
      if (_jspx_th_lego_panel_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_panel_title_refresh_isSecondary.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }

    return false;
  }

  /**
   * Writes the localised alarm-level label for the first header cell; the panel is its parent.
   */
  private boolean _jspx_meth_s_text_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_0 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent((Tag)_jspx_th_lego_panel_0);
      // Fixed resource key; the text tag looks it up in the action's bundles.
      _jspx_th_s_text_0.setName("lego.lab.fault.alarmLevel");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }

    return false;
  }

  /**
   * Writes the colon text after the alarm-level label; the same key is used by every label on the
   * table.
   */
  private boolean _jspx_meth_s_text_1(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_1 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent((Tag)_jspx_th_lego_panel_0);
      // The colon comes from a bundle key rather than literal markup, so locales may use a
      // different colon character.
      _jspx_th_s_text_1.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }

    return false;
  }

  /**
   * Writes the localised severity name for the fault.
   */
  private boolean _jspx_meth_s_text_2(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_2 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent((Tag)_jspx_th_lego_panel_0);
      // Key built at render time from the fault's severity; for example a severity of 2 gives the
      // key `lego.lab.fault.severity.2`, so each severity value needs a matching bundle entry.
      _jspx_th_s_text_2.setName("%{'lego.lab.fault.severity.'+fault.severity}");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_3(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_3 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent((Tag)_jspx_th_lego_panel_0);
      // Confirm-status label; its key is outside the `lego.lab.fault` group used by most labels.
      _jspx_th_s_text_3.setName("lego.dic.confirmstatuslabel");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_4(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_4 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent((Tag)_jspx_th_lego_panel_0);
      _jspx_th_s_text_4.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }

    return false;
  }

  /**
   * Writes a CSS colour value into the open style attribute of the confirm-status cell.
   */
  private boolean _jspx_meth_s_property_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_0 = (PropertyTag)this._jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((Tag)_jspx_th_lego_panel_0);
      // A confirm status of exactly 0 picks the first colour string (which includes a leading
      // space); any other value, including 1, picks `#008000`.
      _jspx_th_s_property_0.setValue("%{fault.confirmStatus == 0 ? ' #E83917' : '#008000'}");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_5(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_5 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent((Tag)_jspx_th_lego_panel_0);
      // Key built from the confirm status; a status of 0 gives `lego.lab.fault.confirmStatus.0`,
      // which pairs with the colour chosen above for the same value.
      _jspx_th_s_text_5.setName("%{'lego.lab.fault.confirmStatus.'+fault.confirmStatus}");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_6(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_6 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((Tag)_jspx_th_lego_panel_0);
      // Label for the user who confirmed the fault.
      _jspx_th_s_text_6.setName("lego.lab.fault.confirmUserstr");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_7(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_7 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((Tag)_jspx_th_lego_panel_0);
      _jspx_th_s_text_7.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_property_1(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_1 = (PropertyTag)this._jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((Tag)_jspx_th_lego_panel_0);
      // Plain property path with default HTML escaping; shows the confirming user as text.
      _jspx_th_s_property_1.setValue("fault.confirmUser");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }

    return false;
  }

  /**
   * Standalone `s:if` that marks a missing confirming user. It is not chained to any `elseif`, so
   * its result only affects tags placed directly after it.
   */
  private boolean _jspx_meth_s_if_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_0 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((Tag)_jspx_th_lego_panel_0);
      // OGNL null test; a non-null user, even an empty string, skips the body.
      _jspx_th_s_if_0.setTest("fault.confirmUser==null");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != 0) {
        if (_jspx_eval_s_if_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        do {
          // Character 45 is a hyphen; two are written, giving "--".
          out.write(45);
          out.write(45);
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();

          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_s_if_0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_8(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_8 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((Tag)_jspx_th_lego_panel_0);
      // Label for the confirm time.
      _jspx_th_s_text_8.setName("lego.lab.fault.confirmTimestr");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_9(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_9 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((Tag)_jspx_th_lego_panel_0);
      _jspx_th_s_text_9.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }

    return false;
  }

  /**
   * Formats `fault.confirmTime` with the pattern below into the confirm-time cell.
   */
  private boolean _jspx_meth_s_date_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    DateTag _jspx_th_s_date_0 = (DateTag)this._jspx_tagPool_s_date_name_format_nobody.get(DateTag.class);
    boolean _jspx_th_s_date_0_reused = false;
    try {
      _jspx_th_s_date_0.setPageContext(_jspx_page_context);
      _jspx_th_s_date_0.setParent((Tag)_jspx_th_lego_panel_0);
      _jspx_th_s_date_0.setName("fault.confirmTime");
      // Pattern with a four-digit year, two-digit month and day, and a 24-hour clock with seconds;
      // the date handler pool is shared by all four date cells, each of which sets this same
      // pattern.
      _jspx_th_s_date_0.setFormat("yyyy-MM-dd HH:mm:ss");
      int _jspx_eval_s_date_0 = _jspx_th_s_date_0.doStartTag();
      if (_jspx_th_s_date_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_date_name_format_nobody.reuse(_jspx_th_s_date_0);
      _jspx_th_s_date_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_date_0, _jsp_getInstanceManager(), _jspx_th_s_date_0_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_10(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_10 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((Tag)_jspx_th_lego_panel_0);
      // Label for the alarm name row, whose header cell is top-aligned.
      _jspx_th_s_text_10.setName("lego.lab.fault.saveAlarm.name");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_11(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_11 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((Tag)_jspx_th_lego_panel_0);
      _jspx_th_s_text_11.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_12(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_12 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((Tag)_jspx_th_lego_panel_0);
      // The key is the fault's define id with `.alarm.name` appended, so the name text comes from
      // a bundle entry named after the id.
      _jspx_th_s_text_12.setName("%{fault.faultDefineId+'.alarm.name'}");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_13(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_13 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((Tag)_jspx_th_lego_panel_0);
      // Label for the alarm source column.
      _jspx_th_s_text_13.setName("lego.lab.fault.saveAlarm.alarmSource");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_14(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_14 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((Tag)_jspx_th_lego_panel_0);
      _jspx_th_s_text_14.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_property_2(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_2 = (PropertyTag)this._jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((Tag)_jspx_th_lego_panel_0);
      // Feeds the tooltip of the ellipsis div with default escaping, so quotes in the source do
      // not break the `title` attribute.
      _jspx_th_s_property_2.setValue("fault.source");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_property_3(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_3 = (PropertyTag)this._jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((Tag)_jspx_th_lego_panel_0);
      // Visible copy of the same source value, also escaped.
      _jspx_th_s_property_3.setValue("fault.source");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_15(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_15 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((Tag)_jspx_th_lego_panel_0);
      // Label for the time the fault was first raised.
      _jspx_th_s_text_15.setName("lego.lab.fault.firstTimestr");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_16(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_16 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((Tag)_jspx_th_lego_panel_0);
      _jspx_th_s_text_16.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_date_1(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    DateTag _jspx_th_s_date_1 = (DateTag)this._jspx_tagPool_s_date_name_format_nobody.get(DateTag.class);
    boolean _jspx_th_s_date_1_reused = false;
    try {
      _jspx_th_s_date_1.setPageContext(_jspx_page_context);
      _jspx_th_s_date_1.setParent((Tag)_jspx_th_lego_panel_0);
      // Formats `fault.createTime` for the first-time cell.
      _jspx_th_s_date_1.setName("fault.createTime");
      _jspx_th_s_date_1.setFormat("yyyy-MM-dd HH:mm:ss");
      int _jspx_eval_s_date_1 = _jspx_th_s_date_1.doStartTag();
      if (_jspx_th_s_date_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_date_name_format_nobody.reuse(_jspx_th_s_date_1);
      _jspx_th_s_date_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_date_1, _jsp_getInstanceManager(), _jspx_th_s_date_1_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_17(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_17 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((Tag)_jspx_th_lego_panel_0);
      // Label for the last-update time.
      _jspx_th_s_text_17.setName("lego.lab.fault.lastTimestr");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_18(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_18 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((Tag)_jspx_th_lego_panel_0);
      _jspx_th_s_text_18.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_date_2(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    DateTag _jspx_th_s_date_2 = (DateTag)this._jspx_tagPool_s_date_name_format_nobody.get(DateTag.class);
    boolean _jspx_th_s_date_2_reused = false;
    try {
      _jspx_th_s_date_2.setPageContext(_jspx_page_context);
      _jspx_th_s_date_2.setParent((Tag)_jspx_th_lego_panel_0);
      // Formats `fault.modTime` for the last-time cell.
      _jspx_th_s_date_2.setName("fault.modTime");
      _jspx_th_s_date_2.setFormat("yyyy-MM-dd HH:mm:ss");
      int _jspx_eval_s_date_2 = _jspx_th_s_date_2.doStartTag();
      if (_jspx_th_s_date_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_date_name_format_nobody.reuse(_jspx_th_s_date_2);
      _jspx_th_s_date_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_date_2, _jsp_getInstanceManager(), _jspx_th_s_date_2_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_19(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_19 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent((Tag)_jspx_th_lego_panel_0);
      // Clear-status label, from the same `lego.dic` key group as the confirm-status label.
      _jspx_th_s_text_19.setName("lego.dic.clearstatusstr");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_20(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_20 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent((Tag)_jspx_th_lego_panel_0);
      _jspx_th_s_text_20.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_property_4(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_4 = (PropertyTag)this._jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((Tag)_jspx_th_lego_panel_0);
      // A clear status of exactly 0 picks the first colour string; any other value picks
      // `#008000`.
      _jspx_th_s_property_4.setValue("%{fault.clearStatus == 0 ? ' #E83917' : '#008000'}");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_21(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_21 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_21_reused = false;
    try {
      _jspx_th_s_text_21.setPageContext(_jspx_page_context);
      _jspx_th_s_text_21.setParent((Tag)_jspx_th_lego_panel_0);
      // Status-specific key; a clear status of 1 gives `lego.lab.fault.clearStatus.1`.
      _jspx_th_s_text_21.setName("%{'lego.lab.fault.clearStatus.'+fault.clearStatus}");
      int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
      if (_jspx_th_s_text_21.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_21);
      _jspx_th_s_text_21_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_22(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_22 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent((Tag)_jspx_th_lego_panel_0);
      // Label for the user who cleared the fault.
      _jspx_th_s_text_22.setName("lego.lab.fault.clearUserstr");
      int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
      if (_jspx_th_s_text_22.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_22);
      _jspx_th_s_text_22_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_23(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_23 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent((Tag)_jspx_th_lego_panel_0);
      _jspx_th_s_text_23.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_property_5(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_5 = (PropertyTag)this._jspx_tagPool_s_property_value_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((Tag)_jspx_th_lego_panel_0);
      // Shows the clearing user with default escaping.
      _jspx_th_s_property_5.setValue("fault.clearUser");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }

    return false;
  }

  /**
   * Standalone null marker for the clearing user, mirroring the confirm-user one.
   */
  private boolean _jspx_meth_s_if_1(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_1 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((Tag)_jspx_th_lego_panel_0);
      // A null `fault.clearUser` makes the body write "--" after the empty user cell.
      _jspx_th_s_if_1.setTest("fault.clearUser==null");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != 0) {
        if (_jspx_eval_s_if_1 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_1);
        }
        do {
          out.write(45);
          out.write(45);
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();

          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_s_if_1 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_24(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_24 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent((Tag)_jspx_th_lego_panel_0);
      // Label for the clear time.
      _jspx_th_s_text_24.setName("lego.lab.fault.clearTimestr");
      int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
      if (_jspx_th_s_text_24.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_24);
      _jspx_th_s_text_24_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_25(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_25 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent((Tag)_jspx_th_lego_panel_0);
      _jspx_th_s_text_25.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
      if (_jspx_th_s_text_25.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_25);
      _jspx_th_s_text_25_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25, _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_date_3(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    DateTag _jspx_th_s_date_3 = (DateTag)this._jspx_tagPool_s_date_name_format_nobody.get(DateTag.class);
    boolean _jspx_th_s_date_3_reused = false;
    try {
      _jspx_th_s_date_3.setPageContext(_jspx_page_context);
      _jspx_th_s_date_3.setParent((Tag)_jspx_th_lego_panel_0);
      // Formats `fault.clearTime` with the shared pattern.
      _jspx_th_s_date_3.setName("fault.clearTime");
      _jspx_th_s_date_3.setFormat("yyyy-MM-dd HH:mm:ss");
      int _jspx_eval_s_date_3 = _jspx_th_s_date_3.doStartTag();
      if (_jspx_th_s_date_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_date_name_format_nobody.reuse(_jspx_th_s_date_3);
      _jspx_th_s_date_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_date_3, _jsp_getInstanceManager(), _jspx_th_s_date_3_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_26(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_26 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_26_reused = false;
    try {
      _jspx_th_s_text_26.setPageContext(_jspx_page_context);
      _jspx_th_s_text_26.setParent((Tag)_jspx_th_lego_panel_0);
      // Label for the warning type.
      _jspx_th_s_text_26.setName("lego.dic.warningtype");
      int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
      if (_jspx_th_s_text_26.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_26);
      _jspx_th_s_text_26_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26, _jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_27(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_27 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_27_reused = false;
    try {
      _jspx_th_s_text_27.setPageContext(_jspx_page_context);
      _jspx_th_s_text_27.setParent((Tag)_jspx_th_lego_panel_0);
      _jspx_th_s_text_27.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
      if (_jspx_th_s_text_27.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_27);
      _jspx_th_s_text_27_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27, _jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_28(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_28 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_28_reused = false;
    try {
      _jspx_th_s_text_28.setPageContext(_jspx_page_context);
      _jspx_th_s_text_28.setParent((Tag)_jspx_th_lego_panel_0);
      // Key derived from the source type; for example a `sourceType` of 3 gives
      // `lego.lab.fault.sourceType.3`.
      _jspx_th_s_text_28.setName("%{'lego.lab.fault.sourceType.'+fault.sourceType}");
      int _jspx_eval_s_text_28 = _jspx_th_s_text_28.doStartTag();
      if (_jspx_th_s_text_28.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_28);
      _jspx_th_s_text_28_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_28, _jsp_getInstanceManager(), _jspx_th_s_text_28_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_29(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_29 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_29_reused = false;
    try {
      _jspx_th_s_text_29.setPageContext(_jspx_page_context);
      _jspx_th_s_text_29.setParent((Tag)_jspx_th_lego_panel_0);
      // Label for the description row.
      _jspx_th_s_text_29.setName("lego.lab.fault.description");
      int _jspx_eval_s_text_29 = _jspx_th_s_text_29.doStartTag();
      if (_jspx_th_s_text_29.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_29);
      _jspx_th_s_text_29_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_29, _jsp_getInstanceManager(), _jspx_th_s_text_29_reused);
    }

    return false;
  }

  private boolean _jspx_meth_s_text_30(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_30 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_30_reused = false;
    try {
      _jspx_th_s_text_30.setPageContext(_jspx_page_context);
      _jspx_th_s_text_30.setParent((Tag)_jspx_th_lego_panel_0);
      _jspx_th_s_text_30.setName("lego.lab.com.colon");
      int _jspx_eval_s_text_30 = _jspx_th_s_text_30.doStartTag();
      if (_jspx_th_s_text_30.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_30);
      _jspx_th_s_text_30_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_30, _jsp_getInstanceManager(), _jspx_th_s_text_30_reused);
    }

    return false;
  }

  /**
   * First link of the description chain. When `fault.faultParam` is null it shows the plain
   * id-based description and stops the later `elseif`/`else` tags from rendering.
   */
  private boolean _jspx_meth_s_if_2(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_2 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((Tag)_jspx_th_lego_panel_0);
      // Tests `faultParam` (singular), while the `else` branch below formats with `faultParams`
      // (plural); the two are separate properties.
      _jspx_th_s_if_2.setTest("fault.faultParam==null");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != 0) {
        if (_jspx_eval_s_if_2 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_2);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          // The text tag is nested in the `if` body, so its parent is the `if` handler rather than
          // the panel.
          if (_jspx_meth_s_text_31(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();

          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_s_if_2 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }

    return false;
  }

  /**
   * Writes the unparameterised description for a fault with no parameters.
   */
  private boolean _jspx_meth_s_text_31(JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_31 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_31_reused = false;
    try {
      _jspx_th_s_text_31.setPageContext(_jspx_page_context);
      _jspx_th_s_text_31.setParent((Tag)_jspx_th_s_if_2);
      // Key is the define id followed by `.alarm.desc`; the message is looked up without
      // arguments, so any placeholders in it are left unfilled.
      _jspx_th_s_text_31.setName("%{fault.faultDefineId+'.alarm.desc'}");
      int _jspx_eval_s_text_31 = _jspx_th_s_text_31.doStartTag();
      if (_jspx_th_s_text_31.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_31);
      _jspx_th_s_text_31_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_31, _jsp_getInstanceManager(), _jspx_th_s_text_31_reused);
    }

    return false;
  }

  /**
   * Second link of the description chain, rendered only when the `if` failed and the define id
   * equals this exact string.
   */
  private boolean _jspx_meth_s_elseif_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseIfTag _jspx_th_s_elseif_0 = (ElseIfTag)this._jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((Tag)_jspx_th_lego_panel_0);
      // Exact string comparison in OGNL; a define id differing in case or padding fails and falls
      // through to the next `elseif`.
      _jspx_th_s_elseif_0.setTest("fault.faultDefineId=='0x0000000803240801'");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != 0) {
        if (_jspx_eval_s_elseif_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_0);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t        ");
          if (_jspx_meth_s_property_6(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();

          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_s_elseif_0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }

    return false;
  }

  /**
   * Writes the prepared description for the matched define id from the action property
   * `faultDescForAbnormalAlarm`.
   */
  private boolean _jspx_meth_s_property_6(JspTag _jspx_th_s_elseif_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_6 = (PropertyTag)this._jspx_tagPool_s_property_value_escape_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((Tag)_jspx_th_s_elseif_0);
      _jspx_th_s_property_6.setValue("faultDescForAbnormalAlarm");
      // Escaping is off, so any HTML in the prepared text is rendered as markup instead of being
      // shown as literal tags.
      _jspx_th_s_property_6.setEscape(false);
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_escape_nobody.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }

    return false;
  }

  /**
   * Third link of the description chain, with its own fixed define id; it uses the same prepared
   * description property as the previous branch.
   */
  private boolean _jspx_meth_s_elseif_1(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseIfTag _jspx_th_s_elseif_1 = (ElseIfTag)this._jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    boolean _jspx_th_s_elseif_1_reused = false;
    try {
      _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_1.setParent((Tag)_jspx_th_lego_panel_0);
      // Reached only if the `if` and the first `elseif` both failed.
      _jspx_th_s_elseif_1.setTest("fault.faultDefineId=='0x0000000803240839'");
      int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
      if (_jspx_eval_s_elseif_1 != 0) {
        if (_jspx_eval_s_elseif_1 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_1);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t        ");
          if (_jspx_meth_s_property_7(_jspx_th_s_elseif_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();

          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_s_elseif_1 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_1);
      _jspx_th_s_elseif_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_1, _jsp_getInstanceManager(), _jspx_th_s_elseif_1_reused);
    }

    return false;
  }

  /**
   * Writes the same prepared description property, unescaped, for this define id.
   */
  private boolean _jspx_meth_s_property_7(JspTag _jspx_th_s_elseif_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_7 = (PropertyTag)this._jspx_tagPool_s_property_value_escape_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((Tag)_jspx_th_s_elseif_1);
      _jspx_th_s_property_7.setValue("faultDescForAbnormalAlarm");
      _jspx_th_s_property_7.setEscape(false);
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_escape_nobody.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }

    return false;
  }

  /**
   * Fourth link of the description chain; its define id is also tested by the `elseif` in the
   * advice chain.
   */
  private boolean _jspx_meth_s_elseif_2(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseIfTag _jspx_th_s_elseif_2 = (ElseIfTag)this._jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    boolean _jspx_th_s_elseif_2_reused = false;
    try {
      _jspx_th_s_elseif_2.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_2.setParent((Tag)_jspx_th_lego_panel_0);
      // Last explicit id test; if it fails too, the `else` below renders.
      _jspx_th_s_elseif_2.setTest("fault.faultDefineId=='0x0000000803240840'");
      int _jspx_eval_s_elseif_2 = _jspx_th_s_elseif_2.doStartTag();
      if (_jspx_eval_s_elseif_2 != 0) {
        if (_jspx_eval_s_elseif_2 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_2);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t        ");
          if (_jspx_meth_s_property_8(_jspx_th_s_elseif_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_2.doAfterBody();

          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_s_elseif_2 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_2.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_2);
      _jspx_th_s_elseif_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_2, _jsp_getInstanceManager(), _jspx_th_s_elseif_2_reused);
    }

    return false;
  }

  /**
   * Writes the prepared description property, unescaped, for the last explicit id.
   */
  private boolean _jspx_meth_s_property_8(JspTag _jspx_th_s_elseif_2, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_8 = (PropertyTag)this._jspx_tagPool_s_property_value_escape_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((Tag)_jspx_th_s_elseif_2);
      _jspx_th_s_property_8.setValue("faultDescForAbnormalAlarm");
      _jspx_th_s_property_8.setEscape(false);
      int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_escape_nobody.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }

    return false;
  }

  /**
   * Closing link of the description chain; it takes no test and renders its body only if every
   * earlier test in the chain failed.
   */
  private boolean _jspx_meth_s_else_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseTag _jspx_th_s_else_0 = (ElseTag)this._jspx_tagPool_s_else.get(ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((Tag)_jspx_th_lego_panel_0);
      // The `else` handler decides from the result left by the preceding `if`/`elseif` tags, which
      // is why it must run directly after `_jspx_meth_s_elseif_2`.
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != 0) {
        if (_jspx_eval_s_else_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_0);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_9(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();

          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_s_else_0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }

    return false;
  }

  /**
   * Writes the parameterised description for faults that have parameters and none of the listed
   * ids.
   */
  private boolean _jspx_meth_s_property_9(JspTag _jspx_th_s_else_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_9 = (PropertyTag)this._jspx_tagPool_s_property_value_escape_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((Tag)_jspx_th_s_else_0);
      // `getText` takes the define id key with `.alarm.desc` appended and fills its placeholders
      // from `faultParams`; escaping is off, so the resulting HTML renders.
      _jspx_th_s_property_9.setValue("%{getText(fault.faultDefineId+'.alarm.desc',faultParams)}");
      _jspx_th_s_property_9.setEscape(false);
      int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_escape_nobody.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }

    return false;
  }

  /**
   * Header for the advice section, spanning all four columns.
   */
  private boolean _jspx_meth_s_text_32(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_32 = (TextTag)this._jspx_tagPool_s_text_name_nobody.get(TextTag.class);
    boolean _jspx_th_s_text_32_reused = false;
    try {
      _jspx_th_s_text_32.setPageContext(_jspx_page_context);
      _jspx_th_s_text_32.setParent((Tag)_jspx_th_lego_panel_0);
      // Fixed key for the section heading.
      _jspx_th_s_text_32.setName("lego.lab.fault.experience.advice");
      int _jspx_eval_s_text_32 = _jspx_th_s_text_32.doStartTag();
      if (_jspx_th_s_text_32.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_32);
      _jspx_th_s_text_32_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_32, _jsp_getInstanceManager(), _jspx_th_s_text_32_reused);
    }

    return false;
  }

  /**
   * First link of the advice chain; a fresh `if` here starts a new chain independent of the
   * description chain above.
   */
  private boolean _jspx_meth_s_if_3(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_3 = (IfTag)this._jspx_tagPool_s_if_test.get(IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent((Tag)_jspx_th_lego_panel_0);
      // Same fixed id as the second description `elseif`; matching it shows the prepared advice
      // text.
      _jspx_th_s_if_3.setTest("fault.faultDefineId=='0x0000000803240839'");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != 0) {
        if (_jspx_eval_s_if_3 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_3);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t        ");
          if (_jspx_meth_s_property_10(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();

          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_s_if_3 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_3);
      _jspx_th_s_if_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
    }

    return false;
  }

  /**
   * Writes the prepared advice from the action property `faultAdviceForIntelligentDefend`,
   * unescaped.
   */
  private boolean _jspx_meth_s_property_10(JspTag _jspx_th_s_if_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_10 = (PropertyTag)this._jspx_tagPool_s_property_value_escape_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_10_reused = false;
    try {
      _jspx_th_s_property_10.setPageContext(_jspx_page_context);
      _jspx_th_s_property_10.setParent((Tag)_jspx_th_s_if_3);
      // Value is a plain property name, not an OGNL `%{}` expression, read from the value stack.
      _jspx_th_s_property_10.setValue("faultAdviceForIntelligentDefend");
      _jspx_th_s_property_10.setEscape(false);
      int _jspx_eval_s_property_10 = _jspx_th_s_property_10.doStartTag();
      if (_jspx_th_s_property_10.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_escape_nobody.reuse(_jspx_th_s_property_10);
      _jspx_th_s_property_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_10, _jsp_getInstanceManager(), _jspx_th_s_property_10_reused);
    }

    return false;
  }

  /**
   * Second link of the advice chain, tried only when the `if` above failed.
   */
  private boolean _jspx_meth_s_elseif_3(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseIfTag _jspx_th_s_elseif_3 = (ElseIfTag)this._jspx_tagPool_s_elseif_test.get(ElseIfTag.class);
    boolean _jspx_th_s_elseif_3_reused = false;
    try {
      _jspx_th_s_elseif_3.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_3.setParent((Tag)_jspx_th_lego_panel_0);
      // Same fixed id as the last description `elseif`; it uses the same advice property as the
      // `if` branch.
      _jspx_th_s_elseif_3.setTest("fault.faultDefineId=='0x0000000803240840'");
      int _jspx_eval_s_elseif_3 = _jspx_th_s_elseif_3.doStartTag();
      if (_jspx_eval_s_elseif_3 != 0) {
        if (_jspx_eval_s_elseif_3 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_3);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t        ");
          if (_jspx_meth_s_property_11(_jspx_th_s_elseif_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_3.doAfterBody();

          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_s_elseif_3 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_3.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_3);
      _jspx_th_s_elseif_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_3, _jsp_getInstanceManager(), _jspx_th_s_elseif_3_reused);
    }

    return false;
  }

  /**
   * Writes the prepared advice property, unescaped, for this id.
   */
  private boolean _jspx_meth_s_property_11(JspTag _jspx_th_s_elseif_3, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_11 = (PropertyTag)this._jspx_tagPool_s_property_value_escape_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_11_reused = false;
    try {
      _jspx_th_s_property_11.setPageContext(_jspx_page_context);
      _jspx_th_s_property_11.setParent((Tag)_jspx_th_s_elseif_3);
      _jspx_th_s_property_11.setValue("faultAdviceForIntelligentDefend");
      _jspx_th_s_property_11.setEscape(false);
      int _jspx_eval_s_property_11 = _jspx_th_s_property_11.doStartTag();
      if (_jspx_th_s_property_11.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_escape_nobody.reuse(_jspx_th_s_property_11);
      _jspx_th_s_property_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_11, _jsp_getInstanceManager(), _jspx_th_s_property_11_reused);
    }

    return false;
  }

  /**
   * Fallback of the advice chain, rendered when neither id matched.
   */
  private boolean _jspx_meth_s_else_1(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseTag _jspx_th_s_else_1 = (ElseTag)this._jspx_tagPool_s_else.get(ElseTag.class);
    boolean _jspx_th_s_else_1_reused = false;
    try {
      _jspx_th_s_else_1.setPageContext(_jspx_page_context);
      _jspx_th_s_else_1.setParent((Tag)_jspx_th_lego_panel_0);
      // Depends on the result left by `_jspx_meth_s_elseif_3`, so it must be called right after
      // it.
      int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
      if (_jspx_eval_s_else_1 != 0) {
        if (_jspx_eval_s_else_1 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_1);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_12(_jspx_th_s_else_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();

          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_s_else_1 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_1.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
      _jspx_th_s_else_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_else_1, _jsp_getInstanceManager(), _jspx_th_s_else_1_reused);
    }

    return false;
  }

  /**
   * Writes the id-based advice, formatted with the fault parameters.
   */
  private boolean _jspx_meth_s_property_12(JspTag _jspx_th_s_else_1, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_12 = (PropertyTag)this._jspx_tagPool_s_property_value_escape_nobody.get(PropertyTag.class);
    boolean _jspx_th_s_property_12_reused = false;
    try {
      _jspx_th_s_property_12.setPageContext(_jspx_page_context);
      _jspx_th_s_property_12.setParent((Tag)_jspx_th_s_else_1);
      // Looks up the define id key with `.alarm.advice` appended and fills placeholders from
      // `faultParams`; unlike the description chain, there is no separate path for a null
      // `faultParam`.
      _jspx_th_s_property_12.setValue("%{getText(fault.faultDefineId+'.alarm.advice',faultParams)}");
      _jspx_th_s_property_12.setEscape(false);
      int _jspx_eval_s_property_12 = _jspx_th_s_property_12.doStartTag();
      if (_jspx_th_s_property_12.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_s_property_value_escape_nobody.reuse(_jspx_th_s_property_12);
      _jspx_th_s_property_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_12, _jsp_getInstanceManager(), _jspx_th_s_property_12_reused);
    }

    return false;
  }

  /**
   * Renders the button area under the window, after the panel; a true result from the close button
   * propagates up as a page skip.
   */
  private boolean _jspx_meth_lego_buttonArea_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ButtonAreaTag _jspx_th_lego_buttonArea_0 = (ButtonAreaTag)this._jspx_tagPool_lego_buttonArea.get(ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((Tag)_jspx_th_lego_window_0);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != 0) {
        if (_jspx_eval_lego_buttonArea_0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_buttonArea_0);
        }
        do {
          out.write("\r\n\t\t\t");
          // The close button is the only child; its parent is the button area handler, so it can
          // register with that container.
          if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();

          if (evalDoAfterBody != 2)
            break;
        }
        while (true);
        if (_jspx_eval_lego_buttonArea_0 != 1) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }

    return false;
  }

  /**
   * Renders the body-less close button with a localised label, a fixed id and a client-side click
   * handler.
   */
  private boolean _jspx_meth_lego_button_0(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
    throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ButtonTag _jspx_th_lego_button_0 = (ButtonTag)this._jspx_tagPool_lego_button_value_onclick_id_nobody.get(ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((Tag)_jspx_th_lego_buttonArea_0);
      // Label resolved through `getText` on a fixed key when the tag renders.
      _jspx_th_lego_button_0.setValue("%{getText('lego.lab.com.close')}");
      _jspx_th_lego_button_0.setId("btnAlarmClose");
      // The script closes the window that contains this page through the client-side `LegoTag`
      // helper; the page itself performs no server action on close.
      _jspx_th_lego_button_0.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == 5) {
        return true;
      }
      this._jspx_tagPool_lego_button_value_onclick_id_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }

    return false;
  }
}
