/*
 * Renders the HTML list of IP entries for one DDoS zone: a toolbar with add and delete buttons, a
 * checkbox grid whose rows carry each entry's address, mask and type fields, a pager, and a search
 * form that reloads the list. _jspService writes the page in document order and calls one helper
 * per tag. Each helper borrows a handler from a pool built in _jspInit, sets its attributes, runs
 * it, and returns true only when the handler asks to skip the rest of the page, which makes
 * _jspService stop at once. Nested helpers receive their parent handler, so the grid's columns and
 * their if/else branches render inside the grid's body. Localized messages and request values are
 * written into JavaScript variables that the inline script and addOrEditZone.js read.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.zone;

import com.hs.lego.tags.tag.ColumnTag;
import com.hs.lego.tags.tag.GridTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.PageTag;
import com.hs.lego.ui.tag.PanelTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.ToolBarTag;
import com.hs.vsm.secservice.ddos.policy.util.ZoneConstants;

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
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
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
 * One instance serves every request, and concurrent requests run _jspService on it at the same
 * time. Per-request state therefore stays in locals. Fields hold only the tag pools and the two
 * lazily built runtime helpers.
 */
public final class zoneIp_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Hands out the PageContext at the start of _jspService and takes it back in its finally block.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps the included header page path to the timestamp recorded for it. getDependants hands this
   * map to the container, which uses it to tell whether that included file has changed.
   */
  private static Map<String, Long> _jspx_dependants = new HashMap(1);

  /**
   * Each pool serves one tag with one fixed set of attributes, so a handler taken for reuse gets
   * every attribute set again before it runs. A helper returns a handler to its pool only after
   * doEndTag ended normally.
   */
  private TagHandlerPool headPool = null;
  private TagHandlerPool textNamePool = null;
  private TagHandlerPool urlValuePool = null;
  private TagHandlerPool panelPool = null;
  private TagHandlerPool toolbarPool = null;
  private TagHandlerPool buttonPool = null;
  /**
   * Holds handlers only for the delete button. That button sets disabled as well as the attributes
   * the add button sets, so it gets a pool of its own.
   */
  private TagHandlerPool buttonDisabledPool = null;
  private TagHandlerPool gridPool = null;
  /**
   * Serves the two visible grid columns, which set name, width and head. The hidden columns take
   * their handlers from columnNameHiddenPool.
   */
  private TagHandlerPool columnWidthNamePool = null;
  private TagHandlerPool ifTestPool = null;
  private TagHandlerPool propertyValuePool = null;
  private TagHandlerPool elseIfTestPool = null;
  private TagHandlerPool elsePool = null;
  /**
   * Serves the seven hidden grid columns. Each of them sets name, an empty head and hidden.
   */
  private TagHandlerPool columnNameHiddenPool = null;
  private TagHandlerPool pagePool = null;
  private TagHandlerPool formPool = null;
  private TagHandlerPool hiddenNamePool = null;

  /**
   * Built on first use by _jsp_getExpressionFactory. It is volatile so that a thread reading a
   * non-null value also sees the fully built object, which the double-checked locking depends on.
   */
  private volatile ExpressionFactory _el_expressionfactory = null;
  /**
   * Built on first use by _jsp_getInstanceManager. The finally block of every tag helper asks for
   * it when it releases its handler.
   */
  private volatile InstanceManager _jsp_instancemanager = null;

  static {
    _jspx_dependants.put("/pages/common/header.jsp", 1521448171692L);
  }

  /**
   * Returns the shared static map itself rather than a copy, so the header entry added in the
   * static block is what callers see.
   */
  public Map<String, Long> getDependants() {
    return _jspx_dependants; } 
  /**
   * Double-checked locking. The first test lets every call after the first skip the lock. The
   * second test, made under the lock, stops two threads that both saw null from building the
   * factory twice.
   */
  public ExpressionFactory _jsp_getExpressionFactory() { if (this._el_expressionfactory == null) {
      synchronized (this) {
        if (this._el_expressionfactory == null) {
          // Reaches the application context through getServletConfig, so this method can only run
          // after the servlet has been initialised.
          this._el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return this._el_expressionfactory; } 
  /**
   * Same double-checked pattern as _jsp_getExpressionFactory. Here the first tag helper to reach
   * its finally block triggers the build.
   */
  public InstanceManager _jsp_getInstanceManager() { if (this._jsp_instancemanager == null) {
      synchronized (this) {
        if (this._jsp_instancemanager == null) {
          this._jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return this._jsp_instancemanager;
  }

  /**
   * Runs once, before any request is served. Every pool must exist before _jspService runs,
   * because each helper calls get on its pool without checking for null.
   */
  public void _jspInit() {
    this.headPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.textNamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.urlValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.panelPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.toolbarPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.buttonPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.buttonDisabledPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.gridPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.columnWidthNamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.ifTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.propertyValuePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.elseIfTestPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.elsePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.columnNameHiddenPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.pagePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.formPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this.hiddenNamePool = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Called when the servlet is taken out of service. It releases the handlers that each pool still
   * holds, pool for pool as _jspInit created them.
   */
  public void _jspDestroy() {
    this.headPool.release();
    this.textNamePool.release();
    this.urlValuePool.release();
    this.panelPool.release();
    this.toolbarPool.release();
    this.buttonPool.release();
    this.buttonDisabledPool.release();
    this.gridPool.release();
    this.columnWidthNamePool.release();
    this.ifTestPool.release();
    this.propertyValuePool.release();
    this.elseIfTestPool.release();
    this.elsePool.release();
    this.columnNameHiddenPool.release();
    this.pagePool.release();
    this.formPool.release();
    this.hiddenNamePool.release();
  }

  /**
   * Writes the whole page for one request. When a helper returns true, the return right after it
   * stops all further output, and the finally block still releases the page context. Any Throwable
   * other than SkipPageException goes to the error handling in the catch block.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    // _jspx_out and _jspx_page_context stay null if getPageContext throws. The catch block uses
    // that to tell whether setup finished before the failure.
    JspWriter _jspx_out = null;
    Object _jspx_page_context = null;
    try
    {
      // Set before the page context fetches the response writer, so the UTF-8 charset applies to
      // everything written after it.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments are: no error page URL, a required session (created if absent), a buffer of
      // 8192 and auto-flush on. While fewer than 8192 characters have been written, the catch
      // block can still discard the partial page. Past that point auto-flush has committed the
      // response, and the catch block can only flush.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);

      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      // These line breaks reach the client as whitespace ahead of the <html> tag.
      out.write('\r');
      out.write('\n');
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("\r\n");
      out.write("<html>\r\n\t<head>\r\n\t\t");

      // Writes the head resources with extend set to all. A true result means the handler ended
      // the page, so nothing more is written, not even the closing tags.
      if (_jspx_meth_lego_head_0(pageContext)) {
        return;
      }
      // The inline script starts here. Each var below is a quoted JavaScript literal, and whatever
      // a helper writes between the quotes becomes that literal's content.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n    var TIP_INFO = '");
      // TIP_INFO gets the text the Struts text tag resolves for atic.public.window.title.info. The
      // tag writes it straight into the literal.
      if (_jspx_meth_s_text_0(pageContext)) {
        return;
      }
      out.write("';\r\n\tvar LIST_EXIST = '");
      // Looks up the key with the request locale through LocalizedTextUtil, then escapes the
      // result with escapeJsString so quotes or line breaks cannot end the literal. A null result
      // becomes an empty string there.
      out.print(escapeJsString(com.opensymphony.xwork2.util.LocalizedTextUtil.findDefaultText("atic.user.sub.ip.list.exist", request.getLocale())));
      out.write("';\r\n\tvar SYSTEM_EXIST = '");
      // Same route as LIST_EXIST, using the system key. IP_HAS_EXIST_IN_SYSTEM further down reads
      // this same key through the text tag, which writes it without escapeJsString.
      out.print(escapeJsString(com.opensymphony.xwork2.util.LocalizedTextUtil.findDefaultText("atic.user.sub.ip.system.exist", request.getLocale())));
      out.write("';\r\n    var IP_FIRST_BYTE_INVLID_INFO = '");
      // IP_FIRST_BYTE_INVLID_INFO gets the text for atic.user.sub.ip.first.invalid. The parent is
      // null inside that helper because the tag sits in plain script text.
      if (_jspx_meth_s_text_1(pageContext)) {
        return;
      }
      out.write("';\r\n    var NET_MASK_INVALID_INFO = '");
      // NET_MASK_INVALID_INFO gets the text for atic.user.sub.mask.not.valid.
      if (_jspx_meth_s_text_2(pageContext)) {
        return;
      }
      out.write("';\r\n    var IP_HAS_EXIST_IN_LIST = '");
      // IP_HAS_EXIST_IN_LIST reads atic.user.sub.ip.list.exist, the key LIST_EXIST was filled
      // from. This one goes through the text tag instead of LocalizedTextUtil.
      if (_jspx_meth_s_text_3(pageContext)) {
        return;
      }
      out.write("' ;\r\n    var IP_HAS_EXIST_IN_SYSTEM = '");
      // IP_HAS_EXIST_IN_SYSTEM reads atic.user.sub.ip.system.exist through the text tag.
      if (_jspx_meth_s_text_4(pageContext)) {
        return;
      }
      out.write("';\r\n    var PAGE_SIZE = \"");
      // If the session attribute pageSize is empty (null or an empty string), EL falls back to
      // pageSize found by searching the page, request, session and application scopes in turn.
      // Otherwise it uses the session value. Example: no session value and a request attribute of
      // 20 gives PAGE_SIZE "20". A value found nowhere coerces to an empty string, which
      // escapeJsString returns unchanged.
      out.write(escapeJsString((String)PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", String.class, pageContext, null, false)));
      out.write("\";\r\n    var customeType = \"");
      // customeType is resolved by the same scope search and coerced to String. A missing value
      // becomes an empty string inside the double quotes.
      out.write(escapeJsString((String)PageContextImpl.proprietaryEvaluate("${customeType}", String.class, pageContext, null, false)));
      out.write("\";\r\n    var IP_NUM_PER_ZONE = '");
      // out.print writes the ZoneConstants value without escaping, inside single quotes. The
      // script therefore receives it as a string, not a number.
      out.print(ZoneConstants.IP_NUM_PER_ZONE);
      out.write("';\r\n    var EXCEED_MAX_IP_NUM = '");
      // EXCEED_MAX_IP_NUM gets the text for atic.user.sub.ip.exceed.max.num.
      if (_jspx_meth_s_text_5(pageContext)) {
        return;
      }
      out.write("';\r\n    var IP_REQUIRED = '");
      // IP_REQUIRED and MASK_REQUIRED, next, get the two "required" texts for the address and the
      // mask.
      if (_jspx_meth_s_text_6(pageContext)) {
        return;
      }
      out.write("';\r\n    var MASK_REQUIRED = '");
      if (_jspx_meth_s_text_7(pageContext)) {
        return;
      }
      out.write("';\r\n    var ADD_IP = '");
      // ADD_IP is read by addZoneIp, which puts it after "title=" in the window options it passes
      // to LegoTag.frameWindow.
      if (_jspx_meth_s_text_8(pageContext)) {
        return;
      }
      out.write("';\r\n    var USER_IS_OPRATION ='");
      // USER_IS_OPRATION and IS_OPERING, further down, are both filled from atic.user.isOperIng,
      // so the two variables always hold the same text.
      if (_jspx_meth_s_text_9(pageContext)) {
        return;
      }
      out.write("';\r\n    var CREATE_USER_SUCCESS = '");
      // CREATE_USER_SUCCESS and CREATE_SUCCESS, next, both read atic.user.create.success and so
      // carry identical text.
      if (_jspx_meth_s_text_10(pageContext)) {
        return;
      }
      out.write("';\r\n    var CREATE_SUCCESS = '");
      if (_jspx_meth_s_text_11(pageContext)) {
        return;
      }
      out.write("';\r\n    var MODIFY_SUCCESS = '");
      // MODIFY_SUCCESS gets the text for atic.user.modify.success.
      if (_jspx_meth_s_text_12(pageContext)) {
        return;
      }
      out.write("';\r\n    var IS_OPERING = '");
      if (_jspx_meth_s_text_13(pageContext)) {
        return;
      }
      out.write("';\r\n    var SELECT_DEVICE = '");
      // SELECT_DEVICE, ADD_DIVERT and DEVICE_SERVICE take keys from the DDoS policy and divert
      // bundles rather than the atic.user group used above.
      if (_jspx_meth_s_text_14(pageContext)) {
        return;
      }
      out.write("';\r\n    var ADD_DIVERT = '");
      if (_jspx_meth_s_text_15(pageContext)) {
        return;
      }
      out.write("';\r\n    var DEVICE_SERVICE = '");
      if (_jspx_meth_s_text_16(pageContext)) {
        return;
      }
      out.write("';\r\n    var WARN = '");
      // WARN is the text the failure branch of deleteZoneIp shows when the delete request itself
      // fails.
      if (_jspx_meth_s_text_17(pageContext)) {
        return;
      }
      // deleteZoneIp sends each selected row as nine comma-joined fields in this fixed order:
      // showIps, ipTypeShow, zoneIp, stringMask, intMask, startIp, endIp, ipType, maskType. If a
      // grid column is renamed, its field becomes the text "undefined". Only a response body of
      // exactly "success" refreshes this list silently; any other answer or a failed request closes the
      // wait box too, is shown in a message and refreshes it (the zone page that holds this frame lists
      // its port maps and divert subnets afresh each time they are shown). checkZoneIp
      // disables zoneIp_del on an empty selection, because !0 is true.
      out.write("';\r\n    var oldDeviceList;\r\n    var TAB_PANEL_INFO_INDEX = 0;\r\n    var TAB_PANEL_IP_INDEX = 1;\r\n    var TAB_PANEL_NE_INDEX = 2;\r\n    var TAB_PANEL_POLICY_INDEX = 3;\r\n    \r\n    window.onload = function() \r\n    {\r\n    }\r\n    \r\n    function addZoneIp()\r\n    {\r\n        LegoTag.frameWindow(WEB_ROOT_ABS_PATH +\"/vsm/policy/ddos/addZoneIp.do\", \"addZoneIp\", \"title=\"+ADD_IP+\",height=300,width=450\", false);\r\n    }\r\n    \r\n    function deleteZoneIp()\r\n    {\r\n    \tvar data = LegoTag.getGridSelectedData(\"zoneListIpFormList\");\r\n\t\tvar zoneIpList = new Array();\r\n\t\tfor (var i = 0; i < data.length; i++) \r\n\t\t{\r\n\t\t\tvar showIps = data[i].showIps;\r\n\t\t\tvar ipTypeShow = data[i].ipTypeShow; \r\n\t\t\tvar zoneIp = data[i].zoneIp; \r\n\t\t\tvar stringMask = data[i].stringMask;\r\n\t\t\tvar intMask = data[i].intMask;\r\n\t\t\tvar startIp = data[i].startIp;\r\n\t\t\tvar endIp = data[i].endIp;\r\n\t\t\tvar ipType = data[i].ipType;\r\n\t\t\tvar maskType = data[i].maskType;\r\n\t\t\t\r\n\t\t\tzoneIpList.push(showIps + ',' + ipTypeShow + ',' + zoneIp + ',' \r\n\t\t\t+ stringMask + ',' + intMask + ',' + startIp + ',' \r\n");
      // deleteZoneIp opens a wait box with LegoTag.Msg.wait, then posts the joined rows as the
      // zoneIpList parameter, one array element per selected row. checkZoneIp finds the grid by
      // the id the grid helper sets. Example: with two rows selected, !2 is false and zoneIp_del
      // becomes enabled. The script tag opened at the end of this text gets its src from
      // _jspx_meth_s_url_0.
      out.write("\t\t\t+ endIp + ',' + ipType + ',' + maskType);\r\n\t\t}\r\n\r\n    \tLegoTag.Msg.wait();\r\n    \tLegoTag.Ajax.request({\r\n\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/deleteZoneIp.do\", \r\n\t\t\tmethod : \"post\",\r\n\t\t\tparams : {zoneIpList: zoneIpList}, \r\n\t\t\tsuccess : function (response, options) {\r\n\t\t\t\tvar info = response.responseText;\r\n\t\t\t\tif (info == \"success\") {\r\n\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\tdocument.getElementById(\"searchForm\").submit();\r\n\t\t\t\t} else {\r\n\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\talert(info);\r\n\t\t\t\t\tdocument.getElementById(\"searchForm\").submit();\r\n\t\t\t\t}\r\n\t\t\t},\r\n\t\t\tfailure : function (response, options) {\r\n\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\talert(WARN);\r\n\t\t\t\tdocument.getElementById(\"searchForm\").submit();\r\n\t\t\t} \r\n\t\t  });\r\n    \t\r\n    } \r\n    \r\n\tfunction checkZoneIp() \r\n\t{\r\n\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"zoneListIpFormList\").length;\r\n\t\tvar multiBtns = [\"zoneIp_del\"];\r\n\t\tLegoTag.setDisableds(multiBtns, !gridSelLen);\r\n\t}\r\n\t</script>\r\n\t<script type=\"text/javascript\" src=\"");
      // Writes the URL that the URL tag builds for addOrEditZone.js, inside the src attribute left
      // open by the previous write.
      if (_jspx_meth_s_url_0(pageContext)) {
        return;
      }
      out.write("\"></script>\r\n\t<body>\r\n\t\t");

      // The toolbar panel holding the add and delete buttons, rendered before the fixed-height
      // scrolling div that holds the grid.
      if (_jspx_meth_lego_panel_0(pageContext)) {
        return;
      }
      out.write("\r\n\t\t<div style=\"width: 98%; padding-left: 4px; padding-right: 4px; border-width: 0px; height: 340px; overflow: auto\">\r\n\t\t\t");
      // The grid, pager and search form are tied together by the list name zoneListIpFormList and
      // the form id searchForm. The pager posts searchForm, and deleteZoneIp submits it after a
      // delete.
      if (_jspx_meth_lego_grid_0(pageContext)) {
        return;
      }
      out.write("\r\n\t\t\t");
      // The pager comes after the grid inside the same scrolling div, so it scrolls with the rows.
      if (_jspx_meth_lego_page_0(pageContext)) {
        return;
      }
      out.write("\r\n\t\t\t");
      // The search form comes last. Its hidden field is what each reload and page change sends
      // back.
      if (_jspx_meth_lego_form_0(pageContext)) {
        return;
      }
      out.write("\r\n\t\t</div>\r\n\t</body>\r\n</html>");
    }
    catch (Throwable t)
    {
      // SkipPageException means a tag ended the page on purpose, so it is dropped without touching
      // the output or the response.
      if (!(t instanceof SkipPageException)) {
        out = _jspx_out;
        // A buffer size of zero means nothing is held back, so there is nothing to flush or clear.
        if ((out != null) && (out.getBufferSize() != 0))
          try {
            // Once the response is committed, the buffered rest can only be sent after what is
            // already out. Before that, clearing the buffer lets the error output start from an
            // empty body.
            if (response.isCommitted())
              out.flush();
            else
              out.clearBuffer();
          }
          catch (IOException localIOException)
          {
          }
        // If the page context exists, it takes over the exception. If getPageContext itself
        // failed, the Throwable is wrapped in a ServletException and thrown to the container.
        if (_jspx_page_context != null) {
          pageContext.handlePageException(t);
        }
        else
          throw new ServletException(t);
      }
    }
    finally {
      // Runs on every exit path, including the early returns after a skipped page, so each
      // request's page context goes back to the factory.
      _jspxFactory.releasePageContext(pageContext);
    }
  }

  private static String escapeJsString(String value) {
    if (value == null) {
      return "";
    }
    // Sized for the input plus 16 spare characters. Each escaped character adds at least one more,
    // so messages with many escapes make the builder grow beyond this.
    StringBuilder sb = new StringBuilder(value.length() + 16);
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Each input character is handled exactly once, so the backslashes added for one character
      // are never escaped again. For example, a lone quote becomes \' and not \\\'.
      switch (c) {
        case '\\': sb.append("\\\\"); break;
        case '"': sb.append("\\\""); break;
        case '\'': sb.append("\\'"); break;
        case '/': sb.append("\\/"); break;
        case '\r': sb.append("\\r"); break;
        case '\n': sb.append("\\n"); break;
        case '<': sb.append("\\u003C"); break;
        case '>': sb.append("\\u003E"); break;
        case '&': sb.append("\\u0026"); break;
        // U+2028 and U+2029 end a line inside older JavaScript string literals, so they are
        // escaped just like \r and \n.
        case '\u2028': sb.append("\\u2028"); break;
        case '\u2029': sb.append("\\u2029"); break;
        default:
          if (c < 0x20) {
            sb.append(String.format("\\u%04X", (int) c));
          } else {
            sb.append(c);
          }
      }
    }
    return sb.toString();
  }

  /**
   * Every helper follows the same pattern. It takes a handler from its pool, sets the page
   * context, parent and attributes, and runs it. A doEndTag result of 5 (Tag.SKIP_PAGE) makes the
   * helper return true. Only a handler that ended normally goes back to its pool through reuse.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag)this.headPool.get(SwebHeadTag.class);

    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);

      _jspx_th_lego_head_0.setExtend("all");
      // Nothing is written between start and end for this tag, so the start result is never used.
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == 5)
        return true;
      // reuse returns the handler for a later request. The flag then tells releaseTag in the
      // finally block to leave it pooled.
      this.headPool.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // If doEndTag threw or returned 5, the flag is still false, and releaseTag disposes of the
      // handler instead of leaving it in the pool.
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * All text helpers share textNamePool because each one sets only name. A reused handler gets its
   * new key before doStartTag.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_0 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);

      // The key for TIP_INFO. The Struts text tag resolves it, a different lookup from the
      // LocalizedTextUtil call used for LIST_EXIST.
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_1 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);

      // The key for IP_FIRST_BYTE_INVLID_INFO, looked up each time the page renders.
      _jspx_th_s_text_1.setName("atic.user.sub.ip.first.invalid");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_2 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);

      _jspx_th_s_text_2.setName("atic.user.sub.mask.not.valid");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_3 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);

      // The same key LIST_EXIST uses, here resolved through the text tag.
      _jspx_th_s_text_3.setName("atic.user.sub.ip.list.exist");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_4 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);

      _jspx_th_s_text_4.setName("atic.user.sub.ip.system.exist");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_5 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);

      // The key for EXCEED_MAX_IP_NUM, the message paired with the IP_NUM_PER_ZONE value written
      // just before it.
      _jspx_th_s_text_5.setName("atic.user.sub.ip.exceed.max.num");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_6 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);

      _jspx_th_s_text_6.setName("atic.user.sub.ip.required");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_7 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);

      _jspx_th_s_text_7.setName("atic.user.sub.mask.required");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_8 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);

      // This text later becomes the window title for addZoneIp.
      _jspx_th_s_text_8.setName("atic.user.title.addIp");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_9 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);

      _jspx_th_s_text_9.setName("atic.user.isOperIng");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_10(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_10 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);

      // atic.user.create.success appears here and again in _jspx_meth_s_text_11, so both create
      // messages match.
      _jspx_th_s_text_10.setName("atic.user.create.success");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_11(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_11 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);

      _jspx_th_s_text_11.setName("atic.user.create.success");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_12(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_12 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);

      _jspx_th_s_text_12.setName("atic.user.modify.success");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_13(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_13 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);

      // Same key as _jspx_meth_s_text_9, so IS_OPERING equals USER_IS_OPRATION.
      _jspx_th_s_text_13.setName("atic.user.isOperIng");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_14(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_14 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);

      _jspx_th_s_text_14.setName("com.hs.vsm.secservice.ddos.policy.selectdevice");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_15(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_15 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent(null);

      _jspx_th_s_text_15.setName("atic.bis.divert.tactics.title.add");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_16(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_16 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent(null);

      _jspx_th_s_text_16.setName("com.hs.vsm.secservice.ddos.policy.delete.device.service");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_17(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_17 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent(null);

      // The key for WARN, the one message deleteZoneIp shows on a failed request.
      _jspx_th_s_text_17.setName("com.hs.vsm.secservice.ddos.policy.warn");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Builds the URL of addOrEditZone.js from the value path. The result lands inside the src
   * attribute opened just before the call.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    URLTag _jspx_th_s_url_0 = (URLTag)this.urlValuePool.get(URLTag.class);

    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);

      _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/zone/addOrEditZone.js");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == 5)
        return true;
      this.urlValuePool.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Panel zoneIpAddressPanel, whose body is the toolbar. In every body-bearing helper, doStartTag
   * returns 0 (SKIP_BODY) to skip the body, 1 (EVAL_BODY_INCLUDE) to write it straight to the
   * current writer, or another value (EVAL_BODY_BUFFERED) to capture it in a BodyContent that the
   * tag reads later.
   */
  private boolean _jspx_meth_lego_panel_0(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PanelTag _jspx_th_lego_panel_0 = (PanelTag)this.panelPool.get(PanelTag.class);

    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent(null);

      _jspx_th_lego_panel_0.setId("zoneIpAddressPanel");
      _jspx_th_lego_panel_0.setCssStyle("width:99%;");
      _jspx_th_lego_panel_0.setBodyStyle("padding-left:4px;border-width:0px");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      if (_jspx_eval_lego_panel_0 != 0) {
        if (_jspx_eval_lego_panel_0 != 1) {
          // pushBody swaps out for a new BodyContent, so the toolbar's output is captured by the
          // panel instead of going straight to the client.
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_panel_0.setBodyContent((BodyContent)out);
          _jspx_th_lego_panel_0.doInitBody();
        }
        // The body runs at least once. doAfterBody returning 2 (EVAL_BODY_AGAIN) renders it again,
        // and any other value ends the loop.
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_toolbar_0(_jspx_th_lego_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        // The enclosing writer is restored only when one was pushed, which keeps pushBody and
        // popBody paired.
        if (_jspx_eval_lego_panel_0 != 1)
          out = _jspx_page_context.popBody();
      }
      // doEndTag runs whether or not the body was shown, and its result decides whether the page
      // continues.
      if (_jspx_th_lego_panel_0.doEndTag() == 5)
        return true;
      this.panelPool.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0, _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Toolbar inside the panel. Its parent is the panel handler, so the toolbar can find its
   * container through getParent. The two buttons sit in one table row, followed by an empty cell
   * 100% wide that takes the remaining width and keeps the buttons to the left.
   */
  private boolean _jspx_meth_lego_toolbar_0(JspTag _jspx_th_lego_panel_0, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ToolBarTag _jspx_th_lego_toolbar_0 = (ToolBarTag)this.toolbarPool.get(ToolBarTag.class);

    boolean _jspx_th_lego_toolbar_0_reused = false;
    try {
      _jspx_th_lego_toolbar_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_toolbar_0.setParent((Tag)_jspx_th_lego_panel_0);
      int _jspx_eval_lego_toolbar_0 = _jspx_th_lego_toolbar_0.doStartTag();
      if (_jspx_eval_lego_toolbar_0 != 0) {
        if (_jspx_eval_lego_toolbar_0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_toolbar_0.setBodyContent((BodyContent)out);
          _jspx_th_lego_toolbar_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t<table>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          // The add button comes first, then the delete button, each in its own cell.
          if (_jspx_meth_lego_button_0(_jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td width=\"100%\">\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_toolbar_0.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_lego_toolbar_0 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_toolbar_0.doEndTag() == 5)
        return true;
      this.toolbarPool.reuse(_jspx_th_lego_toolbar_0);
      _jspx_th_lego_toolbar_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolbar_0, _jsp_getInstanceManager(), _jspx_th_lego_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Add button, which runs addZoneIp from the inline script. The %{...} value is an OGNL
   * expression, so the label is the localized text of atic.public.button.add rather than the
   * literal string.
   */
  private boolean _jspx_meth_lego_button_0(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ButtonTag _jspx_th_lego_button_0 = (ButtonTag)this.buttonPool.get(ButtonTag.class);

    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((Tag)_jspx_th_lego_toolbar_0);

      _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.add')}");

      _jspx_th_lego_button_0.setOnclick("addZoneIp()");

      _jspx_th_lego_button_0.setId("zoneIp_add");

      _jspx_th_lego_button_0.setIconCls("x-tbar-add");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == 5)
        return true;
      this.buttonPool.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Delete button. It runs deleteZoneIp, takes its handler from buttonDisabledPool, and uses the
   * del label key.
   */
  private boolean _jspx_meth_lego_button_1(JspTag _jspx_th_lego_toolbar_0, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ButtonTag _jspx_th_lego_button_1 = (ButtonTag)this.buttonDisabledPool.get(ButtonTag.class);

    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((Tag)_jspx_th_lego_toolbar_0);

      _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.del')}");

      _jspx_th_lego_button_1.setOnclick("deleteZoneIp()");

      // This id must match the entry in checkZoneIp's multiBtns array, or selecting rows would
      // leave the button disabled.
      _jspx_th_lego_button_1.setId("zoneIp_del");

      _jspx_th_lego_button_1.setIconCls("x-tbar-del");

      // Starts disabled because no rows are selected when the page loads. After that, checkZoneIp
      // decides its state.
      _jspx_th_lego_button_1.setDisabled("true");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == 5)
        return true;
      this.buttonDisabledPool.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Checkbox grid of the zone's IP entries. list names the row data the grid reads. id is the name
   * LegoTag.getGridSelectedData looks up in deleteZoneIp and checkZoneIp. Each body pass renders
   * all nine columns: the first two visible, the other seven hidden, holding the fields that
   * deleteZoneIp reads from each selected row.
   */
  private boolean _jspx_meth_lego_grid_0(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    GridTag _jspx_th_lego_grid_0 = (GridTag)this.gridPool.get(GridTag.class);

    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent(null);

      _jspx_th_lego_grid_0.setId("zoneListIpFormList");

      _jspx_th_lego_grid_0.setList("zoneListIpFormList");

      // On select the grid calls checkZoneIp, which enables or disables zoneIp_del to match the
      // number of selected rows.
      _jspx_th_lego_grid_0.setOnselect("checkZoneIp()");

      // The checkbox option is what lets several rows be selected and returned by
      // getGridSelectedData.
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != 0) {
        if (_jspx_eval_lego_grid_0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((BodyContent)out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        // Each column helper gets the grid handler as its parent, so the columns register with
        // this grid and not with another tag.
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
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_6(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_7(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_column_8(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_lego_grid_0 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_grid_0.doEndTag() == 5)
        return true;
      this.gridPool.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Visible column showIps, 60% wide. Its body writes the address in prefix form when maskType is
   * 0 and as a range when it is 1. Any other maskType leaves the body empty.
   */
  private boolean _jspx_meth_lego_column_0(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_0 = (ColumnTag)this.columnWidthNamePool.get(ColumnTag.class);

    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((Tag)_jspx_th_lego_grid_0);

      _jspx_th_lego_column_0.setName("showIps");

      _jspx_th_lego_column_0.setWidth("60%");

      // The heading is the localized text returned by the OGNL getText call on the given key.
      _jspx_th_lego_column_0.setHead("%{getText('atic.user.operaLog.editPart.selectName.net')}");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != 0) {
        if (_jspx_eval_lego_column_0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_0.setBodyContent((BodyContent)out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The if is written before the elseif because the elseif acts only when the if just
          // before it at the same level did not.
          if (_jspx_meth_s_if_0(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_elseif_0(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_lego_column_0 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_0.doEndTag() == 5)
        return true;
      this.columnWidthNamePool.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Prefix branch, shown when maskType is 0. The parent is the column handler.
   */
  private boolean _jspx_meth_s_if_0(JspTag _jspx_th_lego_column_0, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_0 = (IfTag)this.ifTestPool.get(IfTag.class);

    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((Tag)_jspx_th_lego_column_0);

      // An OGNL test against the value stack. maskType must equal 0.
      _jspx_th_s_if_0.setTest("maskType==0");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != 0) {
        if (_jspx_eval_s_if_0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((BodyContent)out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write(47);
          if (_jspx_meth_s_property_1(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_s_if_0 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_0.doEndTag() == 5)
        return true;
      this.ifTestPool.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Writes zoneIp as resolved on the value stack at this point in the column body.
   */
  private boolean _jspx_meth_s_property_0(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_0 = (PropertyTag)this.propertyValuePool.get(PropertyTag.class);

    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((Tag)_jspx_th_s_if_0);

      _jspx_th_s_property_0.setValue("zoneIp");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == 5)
        return true;
      this.propertyValuePool.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes intMask, the prefix length after the slash.
   */
  private boolean _jspx_meth_s_property_1(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_1 = (PropertyTag)this.propertyValuePool.get(PropertyTag.class);

    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((Tag)_jspx_th_s_if_0);

      _jspx_th_s_property_1.setValue("intMask");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == 5)
        return true;
      this.propertyValuePool.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Range branch for maskType 1. It is skipped whenever the test of _jspx_meth_s_if_0 held.
   */
  private boolean _jspx_meth_s_elseif_0(JspTag _jspx_th_lego_column_0, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseIfTag _jspx_th_s_elseif_0 = (ElseIfTag)this.elseIfTestPool.get(ElseIfTag.class);

    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((Tag)_jspx_th_lego_column_0);

      _jspx_th_s_elseif_0.setTest("maskType==1");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != 0) {
        if (_jspx_eval_s_elseif_0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_elseif_0.setBodyContent((BodyContent)out);
          _jspx_th_s_elseif_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_property_2(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write(45);
          if (_jspx_meth_s_property_3(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_s_elseif_0 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_elseif_0.doEndTag() == 5)
        return true;
      this.elseIfTestPool.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_2(JspTag _jspx_th_s_elseif_0, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_2 = (PropertyTag)this.propertyValuePool.get(PropertyTag.class);

    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((Tag)_jspx_th_s_elseif_0);

      _jspx_th_s_property_2.setValue("startIp");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == 5)
        return true;
      this.propertyValuePool.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Writes endIp after the dash, closing the range.
   */
  private boolean _jspx_meth_s_property_3(JspTag _jspx_th_s_elseif_0, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_3 = (PropertyTag)this.propertyValuePool.get(PropertyTag.class);

    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((Tag)_jspx_th_s_elseif_0);

      _jspx_th_s_property_3.setValue("endIp");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == 5)
        return true;
      this.propertyValuePool.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Visible column ipTypeShow, 40% wide, so with showIps the visible widths add up to 100%. ipType
   * 0 shows the regular text; every other value shows the exclude text.
   */
  private boolean _jspx_meth_lego_column_1(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_1 = (ColumnTag)this.columnWidthNamePool.get(ColumnTag.class);

    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((Tag)_jspx_th_lego_grid_0);

      _jspx_th_lego_column_1.setName("ipTypeShow");

      _jspx_th_lego_column_1.setWidth("40%");

      _jspx_th_lego_column_1.setHead("%{getText('atic.user.ip.ipType')}");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != 0) {
        if (_jspx_eval_lego_column_1 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_1.setBodyContent((BodyContent)out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_if_1(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          // _jspx_meth_s_else_0 follows _jspx_meth_s_if_1 directly, so it renders exactly when
          // ipType==0 is false. That covers null and any non-zero value.
          if (_jspx_meth_s_else_0(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_lego_column_1 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_1.doEndTag() == 5)
        return true;
      this.columnWidthNamePool.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Regular-type branch. Its body holds only the localized label.
   */
  private boolean _jspx_meth_s_if_1(JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    IfTag _jspx_th_s_if_1 = (IfTag)this.ifTestPool.get(IfTag.class);

    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((Tag)_jspx_th_lego_column_1);

      // An OGNL test on the row's ipType. Only 0 counts as regular.
      _jspx_th_s_if_1.setTest("ipType==0");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != 0) {
        if (_jspx_eval_s_if_1 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((BodyContent)out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_18(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_s_if_1 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_if_1.doEndTag() == 5)
        return true;
      this.ifTestPool.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * The parent is the if handler, so this text is written only when that body runs.
   */
  private boolean _jspx_meth_s_text_18(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_18 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((Tag)_jspx_th_s_if_1);

      _jspx_th_s_text_18.setName("atic.user.ip.ipTypeRegular");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * The else tag has no test of its own. It takes its outcome from the if before it.
   */
  private boolean _jspx_meth_s_else_0(JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ElseTag _jspx_th_s_else_0 = (ElseTag)this.elsePool.get(ElseTag.class);

    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((Tag)_jspx_th_lego_column_1);

      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != 0) {
        if (_jspx_eval_s_else_0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((BodyContent)out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_19(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_s_else_0 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_s_else_0.doEndTag() == 5)
        return true;
      this.elsePool.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * The exclude label, written from the else body for every ipType other than 0.
   */
  private boolean _jspx_meth_s_text_19(JspTag _jspx_th_s_else_0, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    TextTag _jspx_th_s_text_19 = (TextTag)this.textNamePool.get(TextTag.class);

    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent((Tag)_jspx_th_s_else_0);

      _jspx_th_s_text_19.setName("atic.user.ip.ipTypeExclude");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == 5)
        return true;
      this.textNamePool.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Hidden column carrying zoneIp, one of the seven fields deleteZoneIp reads but the user never
   * sees. The head is empty because a hidden column shows no heading.
   */
  private boolean _jspx_meth_lego_column_2(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_2 = (ColumnTag)this.columnNameHiddenPool.get(ColumnTag.class);

    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((Tag)_jspx_th_lego_grid_0);

      _jspx_th_lego_column_2.setName("zoneIp");

      _jspx_th_lego_column_2.setHead("");

      _jspx_th_lego_column_2.setHidden("true");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != 0) {
        if (_jspx_eval_lego_column_2 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_2.setBodyContent((BodyContent)out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_lego_column_2 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_2.doEndTag() == 5)
        return true;
      this.columnNameHiddenPool.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * The same value property_0 writes in the showIps cell, written here alone so the hidden field
   * holds the bare address without the prefix.
   */
  private boolean _jspx_meth_s_property_4(JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_4 = (PropertyTag)this.propertyValuePool.get(PropertyTag.class);

    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((Tag)_jspx_th_lego_column_2);

      _jspx_th_s_property_4.setValue("zoneIp");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == 5)
        return true;
      this.propertyValuePool.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Hidden stringMask column. No visible cell shows this mask, so this column is the only place in
   * the page where deleteZoneIp can read it.
   */
  private boolean _jspx_meth_lego_column_3(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_3 = (ColumnTag)this.columnNameHiddenPool.get(ColumnTag.class);

    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((Tag)_jspx_th_lego_grid_0);

      _jspx_th_lego_column_3.setName("stringMask");

      _jspx_th_lego_column_3.setHead("");

      _jspx_th_lego_column_3.setHidden("true");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != 0) {
        if (_jspx_eval_lego_column_3 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_3.setBodyContent((BodyContent)out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_5(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_lego_column_3 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_3.doEndTag() == 5)
        return true;
      this.columnNameHiddenPool.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_5(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_5 = (PropertyTag)this.propertyValuePool.get(PropertyTag.class);

    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((Tag)_jspx_th_lego_column_3);

      _jspx_th_s_property_5.setValue("stringMask");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == 5)
        return true;
      this.propertyValuePool.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Hidden intMask column. The visible cell shows intMask only joined to zoneIp, so this separate
   * field lets deleteZoneIp read it alone.
   */
  private boolean _jspx_meth_lego_column_4(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_4 = (ColumnTag)this.columnNameHiddenPool.get(ColumnTag.class);

    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((Tag)_jspx_th_lego_grid_0);

      _jspx_th_lego_column_4.setName("intMask");

      _jspx_th_lego_column_4.setHead("");

      _jspx_th_lego_column_4.setHidden("true");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != 0) {
        if (_jspx_eval_lego_column_4 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_4.setBodyContent((BodyContent)out);
          _jspx_th_lego_column_4.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_6(_jspx_th_lego_column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_lego_column_4 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_4.doEndTag() == 5)
        return true;
      this.columnNameHiddenPool.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4, _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_6(JspTag _jspx_th_lego_column_4, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_6 = (PropertyTag)this.propertyValuePool.get(PropertyTag.class);

    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((Tag)_jspx_th_lego_column_4);

      _jspx_th_s_property_6.setValue("intMask");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == 5)
        return true;
      this.propertyValuePool.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Hidden startIp column. The range cell shows it only when maskType is 1, but this field is
   * filled for every row.
   */
  private boolean _jspx_meth_lego_column_5(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_5 = (ColumnTag)this.columnNameHiddenPool.get(ColumnTag.class);

    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((Tag)_jspx_th_lego_grid_0);

      _jspx_th_lego_column_5.setName("startIp");

      _jspx_th_lego_column_5.setHead("");

      _jspx_th_lego_column_5.setHidden("true");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != 0) {
        if (_jspx_eval_lego_column_5 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_5.setBodyContent((BodyContent)out);
          _jspx_th_lego_column_5.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_7(_jspx_th_lego_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_lego_column_5 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_5.doEndTag() == 5)
        return true;
      this.columnNameHiddenPool.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5, _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_7(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_7 = (PropertyTag)this.propertyValuePool.get(PropertyTag.class);

    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((Tag)_jspx_th_lego_column_5);

      _jspx_th_s_property_7.setValue("startIp");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == 5)
        return true;
      this.propertyValuePool.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Hidden endIp column, the counterpart of startIp and the seventh field in each joined entry.
   */
  private boolean _jspx_meth_lego_column_6(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_6 = (ColumnTag)this.columnNameHiddenPool.get(ColumnTag.class);

    boolean _jspx_th_lego_column_6_reused = false;
    try {
      _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_6.setParent((Tag)_jspx_th_lego_grid_0);

      _jspx_th_lego_column_6.setName("endIp");

      _jspx_th_lego_column_6.setHead("");

      _jspx_th_lego_column_6.setHidden("true");
      int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
      if (_jspx_eval_lego_column_6 != 0) {
        if (_jspx_eval_lego_column_6 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_6.setBodyContent((BodyContent)out);
          _jspx_th_lego_column_6.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_8(_jspx_th_lego_column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_lego_column_6 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_6.doEndTag() == 5)
        return true;
      this.columnNameHiddenPool.reuse(_jspx_th_lego_column_6);
      _jspx_th_lego_column_6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6, _jsp_getInstanceManager(), _jspx_th_lego_column_6_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_8(JspTag _jspx_th_lego_column_6, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_8 = (PropertyTag)this.propertyValuePool.get(PropertyTag.class);

    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((Tag)_jspx_th_lego_column_6);

      _jspx_th_s_property_8.setValue("endIp");
      int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == 5)
        return true;
      this.propertyValuePool.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Hidden ipType column with the raw value that the visible ipTypeShow cell turns into text.
   */
  private boolean _jspx_meth_lego_column_7(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_7 = (ColumnTag)this.columnNameHiddenPool.get(ColumnTag.class);

    boolean _jspx_th_lego_column_7_reused = false;
    try {
      _jspx_th_lego_column_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_7.setParent((Tag)_jspx_th_lego_grid_0);

      _jspx_th_lego_column_7.setName("ipType");

      _jspx_th_lego_column_7.setHead("");

      _jspx_th_lego_column_7.setHidden("true");
      int _jspx_eval_lego_column_7 = _jspx_th_lego_column_7.doStartTag();
      if (_jspx_eval_lego_column_7 != 0) {
        if (_jspx_eval_lego_column_7 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_7.setBodyContent((BodyContent)out);
          _jspx_th_lego_column_7.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_9(_jspx_th_lego_column_7, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_7.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_lego_column_7 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_7.doEndTag() == 5)
        return true;
      this.columnNameHiddenPool.reuse(_jspx_th_lego_column_7);
      _jspx_th_lego_column_7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_7, _jsp_getInstanceManager(), _jspx_th_lego_column_7_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_9(JspTag _jspx_th_lego_column_7, PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_9 = (PropertyTag)this.propertyValuePool.get(PropertyTag.class);

    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((Tag)_jspx_th_lego_column_7);

      _jspx_th_s_property_9.setValue("ipType");
      int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == 5)
        return true;
      this.propertyValuePool.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }

  /**
   * Hidden maskType column. It is the last field joined into each zoneIpList entry, after ipType.
   */
  private boolean _jspx_meth_lego_column_8(JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    ColumnTag _jspx_th_lego_column_8 = (ColumnTag)this.columnNameHiddenPool.get(ColumnTag.class);

    boolean _jspx_th_lego_column_8_reused = false;
    try {
      _jspx_th_lego_column_8.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_8.setParent((Tag)_jspx_th_lego_grid_0);

      _jspx_th_lego_column_8.setName("maskType");

      _jspx_th_lego_column_8.setHead("");

      _jspx_th_lego_column_8.setHidden("true");
      int _jspx_eval_lego_column_8 = _jspx_th_lego_column_8.doStartTag();
      if (_jspx_eval_lego_column_8 != 0) {
        if (_jspx_eval_lego_column_8 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_8.setBodyContent((BodyContent)out);
          _jspx_th_lego_column_8.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_10(_jspx_th_lego_column_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_8.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_lego_column_8 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_column_8.doEndTag() == 5)
        return true;
      this.columnNameHiddenPool.reuse(_jspx_th_lego_column_8);
      _jspx_th_lego_column_8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_8, _jsp_getInstanceManager(), _jspx_th_lego_column_8_reused);
    }
    return false;
  }

  /**
   * Writes the raw maskType, the same value the showIps tests compare with 0 and 1.
   */
  private boolean _jspx_meth_s_property_10(JspTag _jspx_th_lego_column_8, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PropertyTag _jspx_th_s_property_10 = (PropertyTag)this.propertyValuePool.get(PropertyTag.class);

    boolean _jspx_th_s_property_10_reused = false;
    try {
      _jspx_th_s_property_10.setPageContext(_jspx_page_context);
      _jspx_th_s_property_10.setParent((Tag)_jspx_th_lego_column_8);

      _jspx_th_s_property_10.setValue("maskType");
      int _jspx_eval_s_property_10 = _jspx_th_s_property_10.doStartTag();
      if (_jspx_th_s_property_10.doEndTag() == 5)
        return true;
      this.propertyValuePool.reuse(_jspx_th_s_property_10);
      _jspx_th_s_property_10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_property_10, _jsp_getInstanceManager(), _jspx_th_s_property_10_reused);
    }
    return false;
  }

  /**
   * Pager for the grid's list. start, pageSize and total name the properties it reads for the
   * offset, page length and row count. Page changes are posted through searchForm, so paging
   * reaches the same pagingZoneIp action the form targets.
   */
  private boolean _jspx_meth_lego_page_0(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    PageTag _jspx_th_lego_page_0 = (PageTag)this.pagePool.get(PageTag.class);

    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent(null);

      _jspx_th_lego_page_0.setId("page");

      _jspx_th_lego_page_0.setBorder("false");

      // The same list name as the grid, so the pager counts the rows the grid shows.
      _jspx_th_lego_page_0.setList("zoneListIpFormList");

      _jspx_th_lego_page_0.setStart("start");

      _jspx_th_lego_page_0.setPageSize("pageSize");

      _jspx_th_lego_page_0.setTotal("total");

      _jspx_th_lego_page_0.setMethod("post");

      _jspx_th_lego_page_0.setPostForm("searchForm");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      if (_jspx_eval_lego_page_0 != 0) {
        if (_jspx_eval_lego_page_0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_page_0.setBodyContent((BodyContent)out);
          _jspx_th_lego_page_0.doInitBody();
        }
        // The body holds only whitespace. The loop still runs so the tag's body protocol is
        // followed.
        do {
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_page_0.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_lego_page_0 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_page_0.doEndTag() == 5)
        return true;
      this.pagePool.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }

  /**
   * Form searchForm posts to pagingZoneIp.do. deleteZoneIp submits it after every delete attempt
   * to reload the list, and the pager posts it for page changes.
   */
  private boolean _jspx_meth_lego_form_0(PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    FormTag _jspx_th_lego_form_0 = (FormTag)this.formPool.get(FormTag.class);

    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent(null);

      _jspx_th_lego_form_0.setId("searchForm");

      _jspx_th_lego_form_0.setAction("/vsm/policy/ddos/pagingZoneIp.do");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != 0) {
        if (_jspx_eval_lego_form_0 != 1) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_0.setBodyContent((BodyContent)out);
          _jspx_th_lego_form_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != 2) break; 
        }while (true);
        if (_jspx_eval_lego_form_0 != 1)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_lego_form_0.doEndTag() == 5)
        return true;
      this.formPool.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Hidden zoneName field inside searchForm. Each reload or page change sends the zone name back
   * with the request, and the Struts hidden tag resolves the value from that name.
   */
  private boolean _jspx_meth_s_hidden_0(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context) throws Throwable
  {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    HiddenTag _jspx_th_s_hidden_0 = (HiddenTag)this.hiddenNamePool.get(HiddenTag.class);

    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((Tag)_jspx_th_lego_form_0);

      _jspx_th_s_hidden_0.setName("zoneName");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == 5)
        return true;
      this.hiddenNamePool.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }
}
