/*
 * Renders an HTML page that reports the result of a batch operation: the total and failed counts,
 * a grid listing each failed item's name and reason, and a close button. _jspService sets up the
 * page context, writes the fixed markup, and hands each custom tag to a private helper. The
 * helpers nest in the same way as the tags: the window contains text and property tags, then a
 * panel holding a grid of two columns, then a button area holding one button. Each helper returns
 * true when its tag asks to skip the rest of the page, and every caller passes that true upward at
 * once. The handler pools are filled in _jspInit and emptied in _jspDestroy, so initialization has
 * to happen before any request is served.
 */
package com.hs.jspPages.pages.common;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.WindowTag;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The servlet that serves the page. It implements JspSourceDependent so the container can see
 * which included file it depends on and detect when that file changes.
 */
public final class bathResult_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * One factory shared by every instance. It supplies the per-request page contexts and the
   * application context that the expression factory is read from.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each included page path to the last-modified value recorded for it. The container
   * compares this value with the file on disk.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // The header include is the only dependency recorded.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521099208081L));
  }

  /**
   * Returns the static map itself rather than a copy, so every caller sees the same single
   * instance.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * One pool per tag and attribute set. A handler is put back only after its tag finished
   * normally, so a pooled handler always comes from a completed render.
   */
  private TagHandlerPool _jspx_tagPool_s_head_nobody;
  private TagHandlerPool _jspx_tagPool_s_window;
  private TagHandlerPool _jspx_tagPool_s_text_name;
  private TagHandlerPool _jspx_tagPool_s_property_value;
  private TagHandlerPool _jspx_tagPool_s_panel;
  private TagHandlerPool _jspx_tagPool_s_grid;
  private TagHandlerPool _jspx_tagPool_s_col_value_title_width;
  private TagHandlerPool _jspx_tagPool_s_property_escape_value;
  private TagHandlerPool _jspx_tagPool_s_buttonArea;
  private TagHandlerPool _jspx_tagPool_s_button_value_onclick_id;

  /**
   * The field is volatile so the double-checked locking below publishes a fully built reference. A
   * thread that reads a non-null value without locking sees a usable factory.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Fetches the EL expression factory lazily, once per instance. The unlocked check keeps later
   * calls cheap, and the synchronized re-check stops two threads from both assigning it.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Needs getServletConfig to be available, so this only works after the servlet has been
          // initialized.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern. The instance manager is handed to releaseTag so it can dispose of
   * handlers that are not returned to a pool.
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
   * Creates all ten pools from the servlet config. Every helper calls get on one of these fields,
   * so calling _jspService before this would hit a null pool.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head_nobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_window = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_panel = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_grid = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_col_value_title_width = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_escape_value = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_buttonArea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_button_value_onclick_id = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases all ten pools created in _jspInit. After this the pools must not be handed handlers
   * again.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head_nobody.release();
    _jspx_tagPool_s_window.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_s_panel.release();
    _jspx_tagPool_s_grid.release();
    _jspx_tagPool_s_col_value_title_width.release();
    _jspx_tagPool_s_property_escape_value.release();
    _jspx_tagPool_s_buttonArea.release();
    _jspx_tagPool_s_button_value_onclick_id.release();
  }

  /**
   * Handles one request. Output goes through a buffered writer, any failure is routed to
   * handlePageException, and the page context is returned to the factory on every exit path.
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
      // The content type is set before the page context is created, so the writer obtained from it
      // encodes in UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page URL, a session is needed, an 8192-character buffer, and
      // auto-flush on. Output stays in the buffer until it fills or the page ends.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the session flag above is true, the page context has a session for this request.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // A separate copy of the writer is kept for the catch block, which restores out from it
      // before clearing or flushing.
      _jspx_out = out;
      // Whitespace written before the html element; browsers ignore it.
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // A true result means the head tag ended with SKIP_PAGE. Returning here writes nothing more,
      // but the finally block still releases the page context.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\t</script>\r\n\t</head>\r\n\t<body id =\"body1\">\r\n\t");
      // The window helper writes the entire visible body; true again means stop the page.
      if (_jspx_meth_s_window_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException ends the page quietly and is neither reported nor forwarded.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of zero means the writer is unbuffered and there is nothing to discard.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the buffer can no longer be cleared, so its partial
            // content is flushed. Otherwise the partial page is thrown away so the error output
            // starts clean.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the exception goes to its error handling. If the failure happened
        // before the context existed, it is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on normal completion, early return and exception alike, so the page context never
      // outlives the request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag, which has no body. It takes a handler from the pool, gives it the page
   * context and no parent (it is top level), then calls start and end back to back. It returns
   * true only when end returns SKIP_PAGE. The same get, configure, run, reuse and release sequence
   * is repeated in every helper below.
   */
  private boolean _jspx_meth_s_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    SwebHeadTag _jspx_th_s_head_0 = (SwebHeadTag) _jspx_tagPool_s_head_nobody.get(SwebHeadTag.class);
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      _jspx_th_s_head_0.setParent(null);
      // The start result is not checked because this tag has no body to evaluate.
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after a normal end. On SKIP_PAGE or an exception
      // the reused flag stays false.
      _jspx_tagPool_s_head_nobody.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      // With reused false, releaseTag disposes of the handler through the instance manager instead
      // of leaving it pooled. That way a handler stopped midway is never handed to a later
      // request.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0, _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and its body: two rows of label and count, the failure panel, and the
   * button area. It follows the body-tag protocol: start, optional buffering, a body loop driven
   * by doAfterBody, then end.
   */
  private boolean _jspx_meth_s_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      WindowTag _jspx_th_s_window_0 = (WindowTag) _jspx_tagPool_s_window.get(WindowTag.class);
      boolean _jspx_th_s_window_0_reused = false;
      try {
        _jspx_th_s_window_0.setPageContext(_jspx_page_context);
        _jspx_th_s_window_0.setParent(null);
        int _jspx_eval_s_window_0 = _jspx_th_s_window_0.doStartTag();
        // SKIP_BODY from start drops the whole body, so only the end tag runs.
        if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          // Any other non-skip result asks for buffered body content. A body buffer is pushed, and
          // out is switched to it so the body's writes go to the tag instead of the page.
          if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_window_0);
          }
          // The body runs once and repeats only while doAfterBody returns EVAL_BODY_AGAIN.
          do {
            // The first row's heading cell is filled by two text tags: the label followed by the
            // colon.
            out.write("\r\n\t   <div style=\"margin-left: 20px;margin-top: 20px;margin-bottom: 20px;margin-right: 0px;\">\r\n\t\t<table>\r\n\t\t<tr>\r\n\t\t<th>\r\n\t\t\t\t");
            // Each child helper returns true on SKIP_PAGE. Returning at once skips the rest of the
            // body, the end tag and reuse, and leaves release to the finally block.
            if (_jspx_meth_s_text_0(_jspx_th_s_window_0, _jspx_page_context))
              return true;
            if (_jspx_meth_s_text_1(_jspx_th_s_window_0, _jspx_page_context))
              return true;
            out.write("\r\n\t\t</th>\r\n\t\t\t<td align=\"left\">\r\n\t\t\t\t");
            // The value cell holds the total count.
            if (_jspx_meth_s_property_0(_jspx_th_s_window_0, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t</td>\r\n\t\t</tr>\r\n\t\t<tr>\r\n\t\t<th height=\"28\">\r\n\t\t\t\t");
            // The second row pairs the failure label and colon with the failed count.
            if (_jspx_meth_s_text_2(_jspx_th_s_window_0, _jspx_page_context))
              return true;
            if (_jspx_meth_s_text_3(_jspx_th_s_window_0, _jspx_page_context))
              return true;
            out.write("\r\n\t\t</th>\r\n\t\t\t<td align=\"left\">\r\n\t\t\t\t");
            if (_jspx_meth_s_property_1(_jspx_th_s_window_0, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t</td>\r\n\t\t</tr>\r\n\t\t</table>\r\n\t\t<table>\r\n\t\t<tr>\r\n\t\t\t<td  colspan=\"2\">\r\n\t\t\t");
            // The failure panel sits in a single cell spanning two columns of its own table.
            if (_jspx_meth_s_panel_0(_jspx_th_s_window_0, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t</td>\r\n\t\t</tr>\r\n\t\t</table>\r\n\t\t</div>\r\n\t\t");
            if (_jspx_meth_s_buttonArea_0(_jspx_th_s_window_0, _jspx_page_context))
              return true;
            out.write("\r\n\t\t");
            int evalDoAfterBody = _jspx_th_s_window_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          // Pops the buffer pushed above so out points at the enclosing writer again. The pop runs
          // only when a push happened, so the two stay balanced.
          if (_jspx_eval_s_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.popBody();
          }
        }
        // End runs whether or not the body was evaluated; SKIP_PAGE here stops the page too.
        if (_jspx_th_s_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_window.reuse(_jspx_th_s_window_0);
        _jspx_th_s_window_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_window_0, _jsp_getInstanceManager(), _jspx_th_s_window_0_reused);
      }
    return false;
  }

  /**
   * Writes the message for the total label key. The window is set as parent so the tag can reach
   * its enclosing tag.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean _jspx_th_s_text_0_reused = false;
      try {
        _jspx_th_s_text_0.setPageContext(_jspx_page_context);
        _jspx_th_s_text_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
        // The name is a message key, looked up through the Struts text support at render time.
        _jspx_th_s_text_0.setName("lego.lab.com.batch.total");
        int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
        if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
        _jspx_th_s_text_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
      }
    return false;
  }

  /**
   * Writes the colon message right after the label, giving a heading such as a label followed by
   * ':'.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean _jspx_th_s_text_1_reused = false;
      try {
        _jspx_th_s_text_1.setPageContext(_jspx_page_context);
        _jspx_th_s_text_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
        _jspx_th_s_text_1.setName("lego.lab.com.colon");
        int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
        if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
        _jspx_th_s_text_1_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
      }
    return false;
  }

  /**
   * Writes the total count from the Struts value stack.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_0_reused = false;
      try {
        _jspx_th_s_property_0.setPageContext(_jspx_page_context);
        _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
        // The value is an OGNL path evaluated against the value stack when the tag runs. No escape
        // attribute is set, so the tag's default applies.
        _jspx_th_s_property_0.setValue("batchOperationResult.totalCount");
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
   * Writes the message for the failure label key in the second row's heading.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean _jspx_th_s_text_2_reused = false;
      try {
        _jspx_th_s_text_2.setPageContext(_jspx_page_context);
        _jspx_th_s_text_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
        _jspx_th_s_text_2.setName("lego.lab.com.batch.failure");
        int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
        if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
        _jspx_th_s_text_2_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
      }
    return false;
  }

  /**
   * Writes the colon after the failure label, the same key as in the first row.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
      boolean _jspx_th_s_text_3_reused = false;
      try {
        _jspx_th_s_text_3.setPageContext(_jspx_page_context);
        _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
        _jspx_th_s_text_3.setName("lego.lab.com.colon");
        int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
        if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
        _jspx_th_s_text_3_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
      }
    return false;
  }

  /**
   * Writes the failed count from the value stack, under the same evaluation rules as the total.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_1_reused = false;
      try {
        _jspx_th_s_property_1.setPageContext(_jspx_page_context);
        _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
        // The path reads failCount from the same object as totalCount above.
        _jspx_th_s_property_1.setValue("batchOperationResult.failCount");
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
   * Renders the panel that frames the failure list, then the grid inside it, following the same
   * buffered body protocol as the window.
   */
  private boolean _jspx_meth_s_panel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      PanelTag _jspx_th_s_panel_0 = (PanelTag) _jspx_tagPool_s_panel.get(PanelTag.class);
      boolean _jspx_th_s_panel_0_reused = false;
      try {
        _jspx_th_s_panel_0.setPageContext(_jspx_page_context);
        _jspx_th_s_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
        // The title is a %{...} OGNL expression, so getText resolves the message at render time
        // rather than using the literal string.
        _jspx_th_s_panel_0.setTitle("%{getText('lego.lab.com.batch.failurelist')}");
        _jspx_th_s_panel_0.setId("g1");
        _jspx_th_s_panel_0.setCssStyle("width:605px;background:#fff;height:100%;");
        // These setters take strings, so the flags are passed as "true" and "false" text.
        _jspx_th_s_panel_0.setIsSecondary("true");
        _jspx_th_s_panel_0.setRefresh("false");
        int _jspx_eval_s_panel_0 = _jspx_th_s_panel_0.doStartTag();
        if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_panel_0);
          }
          do {
            // A padded div with full height wraps the grid inside the panel body.
            out.write("\r\n\t\t\t\t<div style=\"padding: 5px;height:100%;\">\r\n\t\t\t\t");
            if (_jspx_meth_s_grid_0(_jspx_th_s_panel_0, _jspx_page_context))
              return true;
            out.write("\t\r\n\t\t\t\t</div>\t\r\n\t\t\t");
            int evalDoAfterBody = _jspx_th_s_panel_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_s_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.popBody();
          }
        }
        if (_jspx_th_s_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_panel.reuse(_jspx_th_s_panel_0);
        _jspx_th_s_panel_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_panel_0, _jsp_getInstanceManager(), _jspx_th_s_panel_0_reused);
      }
    return false;
  }

  /**
   * Renders the grid bound to the collection named below, with two column tags as its body. The
   * body repeats for as long as the grid's doAfterBody returns EVAL_BODY_AGAIN.
   */
  private boolean _jspx_meth_s_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      GridTag _jspx_th_s_grid_0 = (GridTag) _jspx_tagPool_s_grid.get(GridTag.class);
      boolean _jspx_th_s_grid_0_reused = false;
      try {
        _jspx_th_s_grid_0.setPageContext(_jspx_page_context);
        _jspx_th_s_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_panel_0);
        _jspx_th_s_grid_0.setId("g1");
        // The list attribute is the name of a value-stack expression, not the list itself.
        _jspx_th_s_grid_0.setList("batchOpeList");
        int _jspx_eval_s_grid_0 = _jspx_th_s_grid_0.doStartTag();
        if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_grid_0);
          }
          do {
            out.write("\r\n\t\t\t\t\t");
            // The column bodies below read label and value, which the property tags evaluate
            // against the value stack as it stands when each column body runs.
            if (_jspx_meth_s_col_0(_jspx_th_s_grid_0, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t");
            if (_jspx_meth_s_col_1(_jspx_th_s_grid_0, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t");
            int evalDoAfterBody = _jspx_th_s_grid_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_s_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.popBody();
          }
        }
        if (_jspx_th_s_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_grid.reuse(_jspx_th_s_grid_0);
        _jspx_th_s_grid_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_grid_0, _jsp_getInstanceManager(), _jspx_th_s_grid_0_reused);
      }
    return false;
  }

  /**
   * Renders the first column, which shows the operation name.
   */
  private boolean _jspx_meth_s_col_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      ColumnTag _jspx_th_s_col_0 = (ColumnTag) _jspx_tagPool_s_col_value_title_width.get(ColumnTag.class);
      boolean _jspx_th_s_col_0_reused = false;
      try {
        _jspx_th_s_col_0.setPageContext(_jspx_page_context);
        _jspx_th_s_col_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
        // The header and tooltip are both %{...} expressions. The title takes the current label,
        // so the tooltip repeats the cell text.
        _jspx_th_s_col_0.setHead("%{getText('lego.lab.com.batch.opername')}");
        _jspx_th_s_col_0.setTitle("%{label}");
        // Together with the second column's 70%, the widths add up to the full 100% of the grid.
        _jspx_th_s_col_0.setWidth("30%");
        int _jspx_eval_s_col_0 = _jspx_th_s_col_0.doStartTag();
        if (_jspx_eval_s_col_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_s_col_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_col_0);
          }
          do {
            out.write("\r\n\t\t\t\t\t\t");
            if (_jspx_meth_s_property_2(_jspx_th_s_col_0, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t");
            int evalDoAfterBody = _jspx_th_s_col_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_s_col_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.popBody();
          }
        }
        if (_jspx_th_s_col_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_col_value_title_width.reuse(_jspx_th_s_col_0);
        _jspx_th_s_col_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_col_0, _jsp_getInstanceManager(), _jspx_th_s_col_0_reused);
      }
    return false;
  }

  /**
   * Writes the current label inside the first column.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_col_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_2_reused = false;
      try {
        _jspx_th_s_property_2.setPageContext(_jspx_page_context);
        _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_col_0);
        // Uses the handler pool without escape. A handler from this pool never has escape
        // assigned, so it always runs with the tag's default.
        _jspx_th_s_property_2.setValue("label");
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
   * Renders the second column, which shows the failure reason in a wrapping div.
   */
  private boolean _jspx_meth_s_col_1(javax.servlet.jsp.tagext.JspTag _jspx_th_s_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      ColumnTag _jspx_th_s_col_1 = (ColumnTag) _jspx_tagPool_s_col_value_title_width.get(ColumnTag.class);
      boolean _jspx_th_s_col_1_reused = false;
      try {
        _jspx_th_s_col_1.setPageContext(_jspx_page_context);
        _jspx_th_s_col_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_grid_0);
        _jspx_th_s_col_1.setHead("%{getText('lego.lab.com.batch.failreason')}");
        // The tooltip shows the same value that the cell body prints.
        _jspx_th_s_col_1.setTitle("%{value}");
        _jspx_th_s_col_1.setWidth("70%");
        int _jspx_eval_s_col_1 = _jspx_th_s_col_1.doStartTag();
        if (_jspx_eval_s_col_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_s_col_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_col_1);
          }
          do {
            // white-space:normal lets long reasons wrap inside the 70% column instead of widening
            // it.
            out.write("\r\n\t\t\t\t\t\t <div style=\"white-space:normal;\">\r\n\t\t\t\t\t\t\t");
            if (_jspx_meth_s_property_escape_0(_jspx_th_s_col_1, _jspx_page_context))
              return true;
            out.write("\r\n\t\t\t\t\t\t</div> \r\n\t\t\t\t\t");
            int evalDoAfterBody = _jspx_th_s_col_1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_s_col_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.popBody();
          }
        }
        if (_jspx_th_s_col_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_col_value_title_width.reuse(_jspx_th_s_col_1);
        _jspx_th_s_col_1_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_col_1, _jsp_getInstanceManager(), _jspx_th_s_col_1_reused);
      }
    return false;
  }

  /**
   * Writes the current value with escaping switched on. For example, a reason containing <b> is
   * written as &lt;b&gt;.
   */
  private boolean _jspx_meth_s_property_escape_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_col_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      // This handler has its own pool because it is the only one given an escape setting. Setters
      // are not reset between uses, so pooling it with the plain property handlers would carry
      // escape=true over to them.
      org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_escape_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_escape_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
      boolean _jspx_th_s_property_escape_0_reused = false;
      try {
        _jspx_th_s_property_escape_0.setPageContext(_jspx_page_context);
        _jspx_th_s_property_escape_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_col_1);
        _jspx_th_s_property_escape_0.setValue("value");
        _jspx_th_s_property_escape_0.setEscape(true);
        int _jspx_eval_s_property_escape_0 = _jspx_th_s_property_escape_0.doStartTag();
        if (_jspx_th_s_property_escape_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_property_escape_value.reuse(_jspx_th_s_property_escape_0);
        _jspx_th_s_property_escape_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_escape_0, _jsp_getInstanceManager(), _jspx_th_s_property_escape_0_reused);
      }
    return false;
  }

  /**
   * Renders the button area and its single button, following the same body protocol as the other
   * container tags.
   */
  private boolean _jspx_meth_s_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      ButtonAreaTag _jspx_th_s_buttonArea_0 = (ButtonAreaTag) _jspx_tagPool_s_buttonArea.get(ButtonAreaTag.class);
      boolean _jspx_th_s_buttonArea_0_reused = false;
      try {
        _jspx_th_s_buttonArea_0.setPageContext(_jspx_page_context);
        _jspx_th_s_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_window_0);
        int _jspx_eval_s_buttonArea_0 = _jspx_th_s_buttonArea_0.doStartTag();
        if (_jspx_eval_s_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_s_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_buttonArea_0);
          }
          do {
            out.write("\r\n\t\t\t");
            if (_jspx_meth_s_button_0(_jspx_th_s_buttonArea_0, _jspx_page_context))
              return true;
            out.write("\r\n\t\t");
            int evalDoAfterBody = _jspx_th_s_buttonArea_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
          } while (true);
          if (_jspx_eval_s_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = pageContext.popBody();
          }
        }
        if (_jspx_th_s_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_buttonArea.reuse(_jspx_th_s_buttonArea_0);
        _jspx_th_s_buttonArea_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_s_buttonArea_0_reused);
      }
    return false;
  }

  /**
   * Renders the close button. Its label comes from a message key, and its onclick script runs in
   * the browser.
   */
  private boolean _jspx_meth_s_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
      ButtonTag _jspx_th_s_button_0 = (ButtonTag) _jspx_tagPool_s_button_value_onclick_id.get(ButtonTag.class);
      boolean _jspx_th_s_button_0_reused = false;
      try {
        _jspx_th_s_button_0.setPageContext(_jspx_page_context);
        _jspx_th_s_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_buttonArea_0);
        // The %{...} expression resolves the close label through getText at render time.
        _jspx_th_s_button_0.setValue("%{getText('lego.lab.com.close')}");
        // The onclick text is sent to the browser as is; nothing in it is evaluated on the server.
        _jspx_th_s_button_0.setOnclick("LegoTag.getSelfWindow().close();");
        // The id is fixed, so the button always has the same id on this page.
        _jspx_th_s_button_0.setId("win-close-win");
        int _jspx_eval_s_button_0 = _jspx_th_s_button_0.doStartTag();
        if (_jspx_th_s_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return true;
        }
        _jspx_tagPool_s_button_value_onclick_id.reuse(_jspx_th_s_button_0);
        _jspx_th_s_button_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_button_0, _jsp_getInstanceManager(), _jspx_th_s_button_0_reused);
      }
    return false;
  }
}
