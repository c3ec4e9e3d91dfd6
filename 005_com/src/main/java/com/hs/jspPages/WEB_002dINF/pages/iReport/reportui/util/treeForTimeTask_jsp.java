/*
 * Serves an HTML page that loads a stylesheet and four scripts, then, in the browser, posts to a
 * tree-data action and builds a checkbox tree from the JSON it returns. _jspService writes the
 * fixed markup in chunks. Between the chunks it calls one helper per URL. Each helper borrows a
 * Struts URLTag from a pool, sets its value, runs it so the resolved URL lands in the output, and
 * gives the tag back. A helper returns true when the tag asks to skip the rest of the page, and
 * the service method then returns at once.
 */
package com.hs.jspPages.WEB_002dINF.pages.iReport.reportui.util;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;

public final class treeForTimeTask_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared by all instances; it hands out the per-request page context and the application context
   * used for the expression factory.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Only read by getDependants; nothing here assigns it.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Tag instances are pooled by the set of attributes they take, so tags that set only value come
   * from this pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value;
  /**
   * Serves the one tag that sets both value and includeParams; each tag must go back to the pool
   * it was taken from.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;

  /**
   * Volatile so the double-checked lazy setup below publishes a fully built reference to other
   * request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * The outer null check skips locking once the factory is set; the inner check under the lock
   * stops two racing threads from both assigning it.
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
   * Same lazy, locked setup as the expression factory; every helper's finally block needs this
   * manager to release its tag.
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
   * Must run before any request, because every helper calls get on these pools and would hit a
   * null pool otherwise.
   */
  public void _jspInit() {
    _jspx_tagPool_s_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees the pooled handlers; after this, no helper may run.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_url_value.release();
    _jspx_tagPool_s_url_value_includeParams.release();
  }

  /**
   * Sets up the page context, writes the page, and on failure routes the throwable to error
   * handling; the finally block releases the context on every path, including early returns.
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
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, a session is needed, an 8192-character buffer, and autoflush
      // on; output stays buffered until then, which lets the catch block clear it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // The literal ends inside the href quotes, so the URL written by the next helper becomes the
      // attribute value.
      out.write("\r\n\r\n\r\n<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\r\n<html>\r\n\t<head>\r\n\t    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">\r\n\t\t<link rel=\"stylesheet\" type=\"text/css\" href=\"");
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\"></link>\r\n\t\t<script src=\"");
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("\"></script>\r\n\t\t<script src=\"");
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      out.write("\"></script>\r\n\t\t<script src=\"");
      if (_jspx_meth_s_url_3(_jspx_page_context))
        return;
      out.write("\"></script>\r\n\t\t<script src=\"");
      if (_jspx_meth_s_url_4(_jspx_page_context))
        return;
      // Inline script: createTree maps mode names to dynatree's numeric selectMode ("multi-hier"
      // gives 3); clicking a node title or pressing space (which 32) toggles selection, and
      // returning false from the key handler stops further key handling. The tree is built in the
      // document from getTopDocument rather than this frame's document.
      out.write("\"></script>\r\n\t</head>\r\n\t<body>\r\n        <div id=\"div_tree\"></div>\r\n\t</body>\r\n\t<script>\r\n\t\r\n\tfunction getTopDocument() {\r\n\t\tvar pw = this.getTopWindow();\r\n\t\tif(isFrame(pw)) {\r\n\t\t\tpw = getTopWindowNotFrame(window)\r\n\t\t}\r\n\t\treturn pw.document;\r\n\t};\r\n\t\r\n\tfunction isFrame(win){\r\n\t\treturn win.document.body.tagName == \"FRAMESET\";\r\n\t};\r\n\t\r\n\t\r\n\tfunction getTopWindowNotFrame(win){\r\n\t\tvar cur = win;\r\n\t\tvar par = win.parent;\r\n\t\tif (cur == win || par.document.body.tagName == \"FRAMESET\"){\r\n\t\t\treturn cur;\r\n\t\t}else{\r\n\t\t\tgetTopWindowNotFrame(win);\r\n\t\t}\r\n\t};\r\n\t\r\n\tfunction getTopWindow() {\r\n\t\tvar pw = window;\r\n\t\twhile (pw != pw.parent) {\r\n\t\t\tpw = pw.parent;\r\n\t\t}\r\n\t\treturn pw;\r\n\t};\r\n\r\n\t\r\n\tfunction createTree (param){\r\n\t\tvar selMode = {\r\n\t\t\t\"single\" : 1,\r\n\t\t\t\"multi\" : 2,\r\n\t\t\t\"multi-hier\" : 3};\r\n\t\tjQuery(\"#\" + param.treeId, param.doc).dynatree({\r\n\t\t\tcheckbox: param.checkbox,\r\n\t\t\tselectMode: selMode[param.selectMode],\r\n\t\t\tchildren: param.data,\r\n\t\t\trootVisible: false,\r\n\t\t\tonSelect: function(select, dtnode) {\r\n\t\t\t},\r\n\t\t\tonClick: function(dtnode, event) {\r\n");
      // This chunk ends at the opening quote of the ajax url, which the next helper fills in.
      out.write("\t\t\t\tif( dtnode.getEventTargetType(event) == \"title\" )\r\n\t\t\t\t    dtnode.toggleSelect(); \r\n\t\t\t},\r\n\t\t\tonKeydown: function(dtnode, event) {\r\n\t\t\t\tif( event.which == 32 ) {\r\n\t\t\t\t\tdtnode.toggleSelect();\r\n\t\t\t\t\treturn false;\r\n\t\t\t\t}\r\n\t\t\t},\r\n\t\t\t\r\n\t\t\tcookieId: \"ui-dynatree-Cb2\",\r\n\t\t\tidPrefix: \"ui-dynatree-Cb2-\"\r\n\t\t});\r\n\t};\r\n\r\n\t\tjQuery(document).ready(function(){\r\n\t\t\t\r\n\t\t\tjQuery.ajax({\r\n\t\t\t\turl : \"");
      if (_jspx_meth_s_url_5(_jspx_page_context))
        return;
      // On success, result.data becomes the tree's children, shown with checkboxes in multi-hier
      // mode; the request runs asynchronously after the document is ready.
      out.write("\",\r\n\t\t\t\ttype : \"POST\",\r\n\t\t\t\tdataType : \"json\",\r\n\t\t\t\tsuccess : function(result, textStatus) {\r\n\t\t\t\t\tcreateTree({\r\n\t\t\t\t\t\ttreeId : \"div_tree\",\r\n\t\t\t\t\t\tdoc : getTopDocument(),\r\n\t\t\t\t\t\tdata : result.data,\r\n\t\t\t\t\t\tselectMode : \"multi-hier\",\r\n\t\t\t\t\t\tcheckbox : true\r\n\t\t\t\t\t});\r\n\t\t\t\t},\r\n\t\t\t\terror : function(XMLHttpRequest, textStatus, errorThrown) {\r\n\t\t\t\t},\r\n\t\t\t\tcomplete : function(XMLHttpRequest, textStatus) {\r\n\t\t\t\t},\r\n\t\t\t\tasync : true\r\n\t\t\t});\r\n\t});\r\n</script>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException marks a deliberate end of the page, so it is dropped rather than
      // reported.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A committed response can only be flushed; otherwise the buffer is cleared so error
        // output does not follow half a page. IOExceptions here are ignored so the original
        // throwable still gets handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Without a page context there is nothing to forward through, so the throwable is wrapped
        // in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs after normal completion, after errors and after a helper's SKIP_PAGE return alike.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the stylesheet URL; the result is true only when doEndTag returns SKIP_PAGE.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
    // Stays false unless the tag reached the pool, so releaseTag in finally releases a tag that
    // skipped or threw instead of leaving it half used.
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      // No parent, since the tag sits at the top level of the page.
      _jspx_th_s_url_0.setParent(null);

      _jspx_th_s_url_0.setValue("/iReport/styles/tree.css");

      // The URL is written to out when the tag ends, so doEndTag is what produces the output.
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Reached only on the normal path, after the SKIP_PAGE check.
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Same borrow, run and return pattern as the stylesheet helper, for the jquery.js script URL.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);

      _jspx_th_s_url_1.setValue("/iReport/scripts/jquery.js");

      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Same pattern, for the jquery.cookie.js script URL.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);

      _jspx_th_s_url_2.setValue("/iReport/scripts/jquery.cookie.js");

      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Same pattern, for the jquery-ui.min.js script URL.
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent(null);

      _jspx_th_s_url_3.setValue("/iReport/scripts/jquery-ui.min.js");

      int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Same pattern, for the tree.js script URL.
   */
  private boolean _jspx_meth_s_url_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_4_reused = false;
    try {
      _jspx_th_s_url_4.setPageContext(_jspx_page_context);
      _jspx_th_s_url_4.setParent(null);

      _jspx_th_s_url_4.setValue("/iReport/scripts/tree.js");

      int _jspx_eval_s_url_4 = _jspx_th_s_url_4.doStartTag();
      if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_4);
      _jspx_th_s_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
    }
    return false;
  }

  /**
   * Produces the ajax POST target; it uses the includeParams pool because it sets one more
   * attribute than the other helpers.
   */
  private boolean _jspx_meth_s_url_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_5_reused = false;
    try {
      _jspx_th_s_url_5.setPageContext(_jspx_page_context);
      _jspx_th_s_url_5.setParent(null);

      _jspx_th_s_url_5.setValue("/timeTaskTreeDataAction!getTimeTaskTree.do");

      // "none" keeps the current request's query parameters out of the URL, so the ajax call goes
      // to the bare action path.
      _jspx_th_s_url_5.setIncludeParams("none");

      int _jspx_eval_s_url_5 = _jspx_th_s_url_5.doStartTag();
      if (_jspx_th_s_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the same includeParams pool it was taken from, never to the value-only pool.
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_5);
      _jspx_th_s_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_5, _jsp_getInstanceManager(), _jspx_th_s_url_5_reused);
    }
    return false;
  }
}
