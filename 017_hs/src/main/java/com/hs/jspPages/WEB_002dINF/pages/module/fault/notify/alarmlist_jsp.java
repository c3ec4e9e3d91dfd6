/*
 * Renders an alarm list page: a paged grid of alarms with a level icon and label per row, meant to
 * sit in a frame whose parent page has its buttons and frame height adjusted from this page's
 * script. _jspService writes the page top to bottom: the head tag, an optional theme stylesheet,
 * two script includes, a block of JavaScript globals filled with localized messages, inline
 * functions, then the grid and its pager. Each tag is run by a private method that borrows a
 * handler from one of the pools built in _jspInit, configures it, drives its start, body and end
 * calls, and hands it back. A true return from any of those methods means a handler asked to skip
 * the rest of the page, and every caller up the chain then stops writing at once. The pools, the
 * static dependency map and the lazily created expression factory and instance manager are shared
 * by all requests served by this instance.
 */
package com.hs.jspPages.WEB_002dINF.pages.module.fault.notify;

import javax.servlet.ServletException;

public final class alarmlist_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory that hands out a page context for each request in _jspService and takes it back
   * in the finally block; it also supplies the application context the expression factory is read
   * from.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory
      .getDefaultFactory();

  /**
   * Included files this page depends on, each with a Long recorded for it; getDependants exposes
   * the map to the container.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Initial capacity 1 matches the single entry put in on the next line, the header include.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1520907480523L));
  }

  /**
   * One handler pool per tag and attribute combination; each is filled in _jspInit, drawn from by
   * the _jspx_meth_ methods, and released in _jspDestroy, so a new pool must be added in all three
   * places.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoHead;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_url;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_text;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid;
  /**
   * Both this pool and _jspx_tagPool_lego_column hold ColumnTag handlers, but this one serves only
   * the column that also sets width and align; keeping them apart means a handler carrying a width
   * is only reused where a width is set again.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_columnWidth;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_c_property;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_page;

  /**
   * Volatile so the double-checked creation in _jsp_getExpressionFactory publishes a fully built
   * object to other request threads without taking the lock on every read.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Volatile for the same reason as the expression factory; every tag method reaches it through
   * _jsp_getInstanceManager in its finally block.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, not a copy, so callers see the one header entry set in
   * the static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Builds the expression factory on first use: the unlocked null check keeps later calls lock
   * free, and the second check inside the lock stops two threads that both saw null from each
   * creating one.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the application context of this servlet's own context, so every
          // page in the same application shares it.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily obtains the instance manager with the same double-checked pattern as
   * _jsp_getExpressionFactory; releaseTag needs it to dispose of handlers that are not returned to
   * a pool.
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
   * Creates every tag handler pool from the servlet config; the container runs this before any
   * request, and the tag methods would fail on a null pool without it.
   */
  public void _jspInit() {
    _jspx_tagPool_legoHead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_columnWidth = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_c_property = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_page = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool created in _jspInit when the servlet is taken out of service, letting
   * pooled handlers clean up; the list must stay in step with _jspInit.
   */
  public void _jspDestroy() {
    _jspx_tagPool_legoHead.release();
    _jspx_tagPool_lego_url.release();
    _jspx_tagPool_c_text.release();
    _jspx_tagPool_lego_grid.release();
    _jspx_tagPool_lego_columnWidth.release();
    _jspx_tagPool_s_if.release();
    _jspx_tagPool_s_elseif.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_lego_column.release();
    _jspx_tagPool_c_property.release();
    _jspx_tagPool_lego_page.release();
  }

  /**
   * Writes the whole page for one request: fixed markup is written straight to the page writer,
   * and each tag is delegated to a _jspx_meth_ method whose true result ends the method early. Any
   * failure is turned into an error page through the page context, and the page context is always
   * handed back in the finally block.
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
      // Set before the page context is created so the writer it supplies encodes the output as
      // UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, no session (so session stays null throughout), an 8192 byte
      // output buffer and autoflush on, meaning a full buffer is sent to the client rather than
      // raising an overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // Kept apart from out so the catch block can recover the top level writer even if out was
      // later swapped for a body buffer.
      _jspx_out = out;

      out.write("\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n\r\n<html xmlns=\"http://www.w3.org/1999/xhtml\">\r\n\t<head>\r\n\t\t");
      // Every tag call follows this pattern: a true result means the handler returned SKIP_PAGE,
      // so the method returns at once and none of the later markup is written.
      if (_jspx_meth_legoHead_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t");
      // The literal is the receiver, so a null theme simply compares unequal and no extra
      // stylesheet link is written; only the exact value "classic" adds it.
      if ("classic".equals(com.hs.lego.ui.plat.common.constants.CustomSysConstant.getCustomTheme())){
      out.write("<link rel=\"stylesheet\" type=\"text/css\" href=\"../../resources/skins/classic-red/styles/icon.css\"></link>");
      }
      // The src attribute of this script element is the URL written by _jspx_meth_lego_url_0,
      // placed between the two quoted fragments.
      out.write("\r\n\t\t<script type=\"text/javascript\"\r\n\t\t\tsrc=\"");
      if (_jspx_meth_lego_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\r\n\t\t<script type=\"text/javascript\"\r\n\t\t\tsrc=\"");
      if (_jspx_meth_lego_url_1(_jspx_page_context))
        return;
      // Opens an inline script that declares page-level globals; each value is a localized message
      // written by one text tag method between a pair of double quotes.
      out.write("\"></script>\r\n\t\t<script type=\"text/javascript\">\r\n\t\t\r\n\tvar QUERY_CONDITION =   \"");
      if (_jspx_meth_c_text_0(_jspx_page_context))
        return;
      out.write("\";  \r\n\tvar QUERY_CONDITION2 =   \"");
      if (_jspx_meth_c_text_1(_jspx_page_context))
        return;
      out.write("\";   \r\n\tvar MESSAGE_BOX = \"");
      if (_jspx_meth_c_text_2(_jspx_page_context))
        return;
      out.write("\";            \r\n\tvar CONFIRM_BOX = \"");
      if (_jspx_meth_c_text_3(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar MESSAGE_SUCCESS = \"");
      if (_jspx_meth_c_text_4(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar MESSAGE_OPERAT_SUCCESS = \"");
      if (_jspx_meth_c_text_5(_jspx_page_context))
        return;
      out.write("\"\r\n\tvar CONFIRM_BOX_QUESTION = \"");
      if (_jspx_meth_c_text_6(_jspx_page_context))
        return;
      // BATCH_OPER_RESULT is later used by del() as the title of the batch result popup.
      out.write("\";\r\n\t\r\n\tvar BATCH_OPER_RESULT=\"");
      if (_jspx_meth_c_text_7(_jspx_page_context))
        return;
      out.write("\";\t\r\n\tvar ADD_EXP =\"");
      if (_jspx_meth_c_text_8(_jspx_page_context))
        return;
      // DEL_SHIELD_ALARM becomes the first entry of the message array that del() passes to the
      // warning dialog before anything is sent.
      out.write("\";\r\n\tvar DEL_SHIELD_ALARM = \"");
      if (_jspx_meth_c_text_9(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_SHIELD_ALARM_RESULT = \"");
      if (_jspx_meth_c_text_10(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_SHIELD_ALARM_ADVICE = \"");
      if (_jspx_meth_c_text_11(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_ALARM_OPRATION = \"");
      if (_jspx_meth_c_text_12(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_ALARM_OPRATION_RESULT = \"");
      if (_jspx_meth_c_text_13(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_ALARM_OPRATION_ADVICE = \"");
      if (_jspx_meth_c_text_14(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_RESOURCE_OPRATION = \"");
      if (_jspx_meth_c_text_15(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_RESOURCE_OPRATION_RESULT =  \"");
      if (_jspx_meth_c_text_16(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_RESOURCE_OPRATION_ADVICE = \"");
      if (_jspx_meth_c_text_17(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_BATCH_ALARMOPRATION = \"");
      if (_jspx_meth_c_text_18(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_BATCH_ALARMOPRATION_RESULT =  \"");
      if (_jspx_meth_c_text_19(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_BATCH_ALARMOPRATION_ADVICE = \"");
      if (_jspx_meth_c_text_20(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_SHIELDNOTIFY_SUCCEED = \"");
      if (_jspx_meth_c_text_21(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar DEL_BATCH_RULERESOURCE_SUCCED = \"");
      if (_jspx_meth_c_text_22(_jspx_page_context))
        return;
      // The next eight globals hold enable and disable messages, four each for a title, result,
      // advice and success text.
      out.write("\";\r\n\t\r\n\tvar BATH_WARNING_ENABLE = \"");
      if (_jspx_meth_c_text_23(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_ENABLE_RESULT = \"");
      if (_jspx_meth_c_text_24(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_ENABLE_ADVICE = \"");
      if (_jspx_meth_c_text_25(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_ENABLE_SUCCESS = \"");
      if (_jspx_meth_c_text_26(_jspx_page_context))
        return;
      out.write("\";\r\n\t\r\n\tvar BATH_WARNING_DISABLE = \"");
      if (_jspx_meth_c_text_27(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_DISABLE_RESULT = \"");
      if (_jspx_meth_c_text_28(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_DISABLE_ADVICE = \"");
      if (_jspx_meth_c_text_29(_jspx_page_context))
        return;
      out.write("\";\r\n\tvar BATH_WARNING_DISABLE_SUCCESS = \"");
      if (_jspx_meth_c_text_30(_jspx_page_context))
        return;
      // btnShow disables the btnDel button when the grid named "grid" has no selected rows and
      // enables it otherwise. del() asks for confirmation, then for each selected record pushes
      // record[id] into paramsContainer and its alarmName into boxStr and posts both to the given
      // url; a reply of exactly "failure" opens the batch result page in a 500 by 650 popup, and
      // in every success case the form is resubmitted to reload the list.
      out.write("\";\r\n\tfunction btnShow() {\r\n\tvar gridSelLen = Boolean(LegoTag.getGridSelectedData(\"grid\").length);\r\n\tif(gridSelLen)\r\n\t{\r\n\tLegoTag.setDisableds( [ 'btnDel' ], false);\r\n\t}\r\n\telse\r\n\t{\r\n\tLegoTag.setDisableds( [ 'btnDel' ], true);\r\n\t}\r\n}\r\n\r\nfunction del(tableId, url, formId, id) {\r\n\tvar record = LegoTag.getGridSelectedData(tableId);\r\n\tvar bathUrl = WEB_ROOT_ABS_PATH + \"/batchOper.do\";\r\n\tvar arr = [];\r\n\tvar msg =\"\";\r\n\tarr=[DEL_SHIELD_ALARM,\"\",\"\"];\r\n\tLegoTag.Msg.warning(arr, function(btn) {\r\n\t\tif (btn == 'yes') {\r\n\t\t\tvar paramsContainer = [];\r\n\t\t\tvar alarmNames = new Array();\r\n\t\t\tvar recordLength = record.length;\r\n\t\t\tfor ( var i = 0; i < recordLength; i++) {\r\n\t\t\t\tparamsContainer.push(record[i][id]);\r\n\t\t\t\talarmNames.push(record[i].alarmName);\r\n\t\t\t}\r\n\t\t\tLegoTag.Ajax.request( {\r\n\t\t\t\turl : url,\r\n\t\t\t\tmethod : 'post',\r\n\t\t\t\tparams : {\r\n\t\t\t\t\tparamsContainer : paramsContainer,\r\n\t\t\t\t\tboxStr :alarmNames\r\n\t\t\t\t},\r\n\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\tif (info === 'failure') {\r\n\t\t\t\t\t\tlegoActionUtil.popWindow(bathUrl,\r\n");
      // The onLoad handler disables the parent page's btnDelAlarm button and enables its
      // btnQueryAlarm button. The ready handler passes the height of the alarmDiv element to the
      // parent's alarmListFrameSaSa function, measured with Ext on Internet Explorer and with
      // clientHeight on other browsers, so the parent can size the frame to the list.
      out.write("\t\t\t\t\t\t\t\t\tBATCH_OPER_RESULT, 500, 650, 'acl_frame');\r\n\r\n\t\t\t\t\t}\r\n\t\t\t\t\tvar searchFrm = document.getElementById(formId);\r\n\t\t\t\t\tsearchFrm.action = \"\"\r\n\t\t\t\t\tsearchFrm.submit();\r\n\r\n\t\t\t\t}\r\n\t\t\t});\r\n\t\t}\r\n\t});\r\n}\r\n\r\nLegoTag.onLoad = function()\r\n{\r\n\tparent.LegoTag.setDisableds( [ 'btnDelAlarm' ], true);\r\n\tparent.LegoTag.setDisabled(\"btnQueryAlarm\",false);\r\n}\r\n\r\nExt.onReady(function() {\r\n\t\tif (Ext.isIE) \r\n\t\t{\r\n\t\t\tparent.alarmListFrameSaSa(Ext.get(\"alarmDiv\").getHeight());\r\n\t\t}\r\n\t\telse\r\n\t\t{\r\n\t\t\tparent.alarmListFrameSaSa(document.getElementById(\"alarmDiv\").clientHeight);\r\n\t\t}\r\n\t\t});\r\n\r\n\r\n</script>\r\n\t</head>\r\n\t<body>\r\n\t<div class=\"x-grid-wrap\" id=\"alarmDiv\">\r\n\t\t");
      // The grid and pager are written inside alarmDiv, so the height reported to the parent
      // covers both.
      if (_jspx_meth_lego_grid_0(_jspx_page_context))
        return;
      out.write("\r\n\r\n\t\t");
      if (_jspx_meth_lego_page_0(_jspx_page_context))
        return;
      // The empty form with id searchFrm is the sort form named on the grid and the form that
      // del() resubmits to reload the list.
      out.write("\r\n</div>\r\n\t\t<form method=\"post\" id=\"searchFrm\" name=\"searchFrm\" action=\"\">\r\n\t\t</form>\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is a deliberate stop and is swallowed; anything else is reported through
      // the page context.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero-size buffer has nothing to clear, so the clean-up is skipped in that case.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the headers are already sent, so the partial output
            // is flushed; otherwise the buffer is cleared so the error page does not follow half a
            // list.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Without a page context, for instance when getPageContext itself threw, the error is
        // rethrown wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including the early returns after SKIP_PAGE, so the page context
      // always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the page head resources through SwebHeadTag with extend set to "all" and no parent tag;
   * it returns true only if the handler's end tag asks to skip the page.
   */
  private boolean _jspx_meth_legoHead_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_legoHead_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_legoHead.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false unless the handler finishes normally; releaseTag in the finally block uses it to
    // tell a handler already returned to the pool from one that must be disposed of.
    boolean _jspx_th_legoHead_0_reused = false;
    try {
      _jspx_th_legoHead_0.setPageContext(_jspx_page_context);
      _jspx_th_legoHead_0.setParent(null);
      _jspx_th_legoHead_0.setExtend("all");
      // The start result is stored but not used; this tag has no body, so only the end tag result
      // decides what happens next.
      int _jspx_eval_legoHead_0 = _jspx_th_legoHead_0.doStartTag();
      // On SKIP_PAGE the method returns true before the reuse step, so the flag stays false and
      // the finally block releases the handler instead of pooling it.
      if (_jspx_th_legoHead_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Only reached on a normal end; the handler goes back to the pool for the next request and
      // the flag records that.
      _jspx_tagPool_legoHead.reuse(_jspx_th_legoHead_0);
      _jspx_th_legoHead_0_reused = true;
    } finally {
      // Runs whether the tag ended normally, skipped the page or threw, so no borrowed handler is
      // ever left outside both the pool and the release path.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoHead_0, _jsp_getInstanceManager(), _jspx_th_legoHead_0_reused);
    }
    return false;
  }

  /**
   * Writes the context-relative URL of page.js, the first script included in the head, using the
   * Struts URL tag with the same borrow, end and release steps as the head tag.
   */
  private boolean _jspx_meth_lego_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_lego_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_lego_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_lego_url_0_reused = false;
    try {
      _jspx_th_lego_url_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_url_0.setParent(null);
      _jspx_th_lego_url_0.setValue("/resources/libs/lego/page.js");
      // With includeParams set to "none" the current request's parameters are not appended, so the
      // script URL is the same whatever query string the list was requested with.
      _jspx_th_lego_url_0.setIncludeParams("none");
      int _jspx_eval_lego_url_0 = _jspx_th_lego_url_0.doStartTag();
      if (_jspx_th_lego_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_url.reuse(_jspx_th_lego_url_0);
      _jspx_th_lego_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_url_0, _jsp_getInstanceManager(), _jspx_th_lego_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the URL of shieldrule.js, the second script included in the head; it shares the URL tag
   * pool with every other URL tag on the page.
   */
  private boolean _jspx_meth_lego_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_lego_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_lego_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_lego_url_1_reused = false;
    try {
      _jspx_th_lego_url_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_url_1.setParent(null);
      _jspx_th_lego_url_1.setValue("/resources/libs/lego/shieldrule.js");
      // As with page.js, request parameters are kept out of the written URL.
      _jspx_th_lego_url_1.setIncludeParams("none");
      int _jspx_eval_lego_url_1 = _jspx_th_lego_url_1.doStartTag();
      if (_jspx_th_lego_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_url.reuse(_jspx_th_lego_url_1);
      _jspx_th_lego_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_url_1, _jsp_getInstanceManager(), _jspx_th_lego_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for key lego.lab.fault.name into the QUERY_CONDITION global; the
   * handler is borrowed from the shared text tag pool, which all 32 text tag methods use.
   */
  private boolean _jspx_meth_c_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_0_reused = false;
    try {
      _jspx_th_c_text_0.setPageContext(_jspx_page_context);
      _jspx_th_c_text_0.setParent(null);
      // The name is a plain message key, so the Struts text tag looks it up in the action's
      // resources and writes the message in place.
      _jspx_th_c_text_0.setName("lego.lab.fault.name");
      int _jspx_eval_c_text_0 = _jspx_th_c_text_0.doStartTag();
      if (_jspx_th_c_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_0);
      _jspx_th_c_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_0, _jsp_getInstanceManager(), _jspx_th_c_text_0_reused);
    }
    return false;
  }

  /**
   * Fills QUERY_CONDITION2 with the message for lego.lab.fault.saveAlarm.alarmSource; the
   * surrounding quotes come from the fixed markup in _jspService, not from this method.
   */
  private boolean _jspx_meth_c_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_1_reused = false;
    try {
      _jspx_th_c_text_1.setPageContext(_jspx_page_context);
      _jspx_th_c_text_1.setParent(null);
      _jspx_th_c_text_1.setName("lego.lab.fault.saveAlarm.alarmSource");
      int _jspx_eval_c_text_1 = _jspx_th_c_text_1.doStartTag();
      if (_jspx_th_c_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_1);
      _jspx_th_c_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_1, _jsp_getInstanceManager(), _jspx_th_c_text_1_reused);
    }
    return false;
  }

  /**
   * Fills the MESSAGE_BOX global with the message for lego.ver.messagebox, following the same
   * pool, end tag and release steps as every other text tag.
   */
  private boolean _jspx_meth_c_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_2_reused = false;
    try {
      _jspx_th_c_text_2.setPageContext(_jspx_page_context);
      _jspx_th_c_text_2.setParent(null);
      _jspx_th_c_text_2.setName("lego.ver.messagebox");
      int _jspx_eval_c_text_2 = _jspx_th_c_text_2.doStartTag();
      if (_jspx_th_c_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_2);
      _jspx_th_c_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_2, _jsp_getInstanceManager(), _jspx_th_c_text_2_reused);
    }
    return false;
  }

  /**
   * Fills CONFIRM_BOX with the message for lego.ver.confirmbox; a SKIP_PAGE from its end tag stops
   * the script block half written.
   */
  private boolean _jspx_meth_c_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_3_reused = false;
    try {
      _jspx_th_c_text_3.setPageContext(_jspx_page_context);
      _jspx_th_c_text_3.setParent(null);
      _jspx_th_c_text_3.setName("lego.ver.confirmbox");
      int _jspx_eval_c_text_3 = _jspx_th_c_text_3.doStartTag();
      if (_jspx_th_c_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_3);
      _jspx_th_c_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_3, _jsp_getInstanceManager(), _jspx_th_c_text_3_reused);
    }
    return false;
  }

  /**
   * Fills MESSAGE_SUCCESS with the message for lego.lab.com.savesuccess.
   */
  private boolean _jspx_meth_c_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_4_reused = false;
    try {
      _jspx_th_c_text_4.setPageContext(_jspx_page_context);
      _jspx_th_c_text_4.setParent(null);
      _jspx_th_c_text_4.setName("lego.lab.com.savesuccess");
      int _jspx_eval_c_text_4 = _jspx_th_c_text_4.doStartTag();
      if (_jspx_th_c_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_4);
      _jspx_th_c_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_4, _jsp_getInstanceManager(), _jspx_th_c_text_4_reused);
    }
    return false;
  }

  /**
   * Fills MESSAGE_OPERAT_SUCCESS with the message for lego.lab.com.operatesuccess.
   */
  private boolean _jspx_meth_c_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_5_reused = false;
    try {
      _jspx_th_c_text_5.setPageContext(_jspx_page_context);
      _jspx_th_c_text_5.setParent(null);
      _jspx_th_c_text_5.setName("lego.lab.com.operatesuccess");
      int _jspx_eval_c_text_5 = _jspx_th_c_text_5.doStartTag();
      if (_jspx_th_c_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_5);
      _jspx_th_c_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_5, _jsp_getInstanceManager(), _jspx_th_c_text_5_reused);
    }
    return false;
  }

  /**
   * Fills CONFIRM_BOX_QUESTION with the message for lego.ver.confirmbox.quesion, a key used
   * exactly as spelled.
   */
  private boolean _jspx_meth_c_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_6_reused = false;
    try {
      _jspx_th_c_text_6.setPageContext(_jspx_page_context);
      _jspx_th_c_text_6.setParent(null);
      _jspx_th_c_text_6.setName("lego.ver.confirmbox.quesion");
      int _jspx_eval_c_text_6 = _jspx_th_c_text_6.doStartTag();
      if (_jspx_th_c_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_6);
      _jspx_th_c_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_6, _jsp_getInstanceManager(), _jspx_th_c_text_6_reused);
    }
    return false;
  }

  /**
   * Fills BATCH_OPER_RESULT with the message for lego.lab.com.batch.result; del() shows this text
   * as the title of the popup opened when the server answers "failure".
   */
  private boolean _jspx_meth_c_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_7_reused = false;
    try {
      _jspx_th_c_text_7.setPageContext(_jspx_page_context);
      _jspx_th_c_text_7.setParent(null);
      _jspx_th_c_text_7.setName("lego.lab.com.batch.result");
      int _jspx_eval_c_text_7 = _jspx_th_c_text_7.doStartTag();
      if (_jspx_th_c_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_7);
      _jspx_th_c_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_7, _jsp_getInstanceManager(), _jspx_th_c_text_7_reused);
    }
    return false;
  }

  /**
   * Fills ADD_EXP with the message for lego.lab.com.alarm.add.
   */
  private boolean _jspx_meth_c_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_8_reused = false;
    try {
      _jspx_th_c_text_8.setPageContext(_jspx_page_context);
      _jspx_th_c_text_8.setParent(null);
      _jspx_th_c_text_8.setName("lego.lab.com.alarm.add");
      int _jspx_eval_c_text_8 = _jspx_th_c_text_8.doStartTag();
      if (_jspx_th_c_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_8);
      _jspx_th_c_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_8, _jsp_getInstanceManager(), _jspx_th_c_text_8_reused);
    }
    return false;
  }

  /**
   * Fills DEL_SHIELD_ALARM with the message for lego.err.fault.delshieldalarm, the text shown in
   * the confirmation dialog opened by del().
   */
  private boolean _jspx_meth_c_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_9_reused = false;
    try {
      _jspx_th_c_text_9.setPageContext(_jspx_page_context);
      _jspx_th_c_text_9.setParent(null);
      _jspx_th_c_text_9.setName("lego.err.fault.delshieldalarm");
      int _jspx_eval_c_text_9 = _jspx_th_c_text_9.doStartTag();
      if (_jspx_th_c_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_9);
      _jspx_th_c_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_9, _jsp_getInstanceManager(), _jspx_th_c_text_9_reused);
    }
    return false;
  }

  /**
   * Fills DEL_SHIELD_ALARM_RESULT with the message for lego.ver.fault.delshieldalarm.result.
   */
  private boolean _jspx_meth_c_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_10_reused = false;
    try {
      _jspx_th_c_text_10.setPageContext(_jspx_page_context);
      _jspx_th_c_text_10.setParent(null);
      _jspx_th_c_text_10.setName("lego.ver.fault.delshieldalarm.result");
      int _jspx_eval_c_text_10 = _jspx_th_c_text_10.doStartTag();
      if (_jspx_th_c_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_10);
      _jspx_th_c_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_10, _jsp_getInstanceManager(), _jspx_th_c_text_10_reused);
    }
    return false;
  }

  /**
   * Fills DEL_SHIELD_ALARM_ADVICE with the message for lego.ver.fault.shieldalarm.advice, a key
   * without the "del" prefix used by its neighbours.
   */
  private boolean _jspx_meth_c_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_11_reused = false;
    try {
      _jspx_th_c_text_11.setPageContext(_jspx_page_context);
      _jspx_th_c_text_11.setParent(null);
      _jspx_th_c_text_11.setName("lego.ver.fault.shieldalarm.advice");
      int _jspx_eval_c_text_11 = _jspx_th_c_text_11.doStartTag();
      if (_jspx_th_c_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_11);
      _jspx_th_c_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_11, _jsp_getInstanceManager(), _jspx_th_c_text_11_reused);
    }
    return false;
  }

  /**
   * Fills DEL_ALARM_OPRATION with the message for lego.err.fault.delalarmopration.
   */
  private boolean _jspx_meth_c_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_12_reused = false;
    try {
      _jspx_th_c_text_12.setPageContext(_jspx_page_context);
      _jspx_th_c_text_12.setParent(null);
      _jspx_th_c_text_12.setName("lego.err.fault.delalarmopration");
      int _jspx_eval_c_text_12 = _jspx_th_c_text_12.doStartTag();
      if (_jspx_th_c_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_12);
      _jspx_th_c_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_12, _jsp_getInstanceManager(), _jspx_th_c_text_12_reused);
    }
    return false;
  }

  /**
   * Fills DEL_ALARM_OPRATION_RESULT with the message for lego.ver.fault.delalarmopration.result.
   */
  private boolean _jspx_meth_c_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_13_reused = false;
    try {
      _jspx_th_c_text_13.setPageContext(_jspx_page_context);
      _jspx_th_c_text_13.setParent(null);
      _jspx_th_c_text_13.setName("lego.ver.fault.delalarmopration.result");
      int _jspx_eval_c_text_13 = _jspx_th_c_text_13.doStartTag();
      if (_jspx_th_c_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_13);
      _jspx_th_c_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_13, _jsp_getInstanceManager(), _jspx_th_c_text_13_reused);
    }
    return false;
  }

  /**
   * Fills DEL_ALARM_OPRATION_ADVICE with the message for lego.ver.fault.delalarmopration.advice.
   */
  private boolean _jspx_meth_c_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_14_reused = false;
    try {
      _jspx_th_c_text_14.setPageContext(_jspx_page_context);
      _jspx_th_c_text_14.setParent(null);
      _jspx_th_c_text_14.setName("lego.ver.fault.delalarmopration.advice");
      int _jspx_eval_c_text_14 = _jspx_th_c_text_14.doStartTag();
      if (_jspx_th_c_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_14);
      _jspx_th_c_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_14, _jsp_getInstanceManager(), _jspx_th_c_text_14_reused);
    }
    return false;
  }

  /**
   * Fills DEL_RESOURCE_OPRATION with the message for lego.err.fault.delresourceopration.
   */
  private boolean _jspx_meth_c_text_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_15_reused = false;
    try {
      _jspx_th_c_text_15.setPageContext(_jspx_page_context);
      _jspx_th_c_text_15.setParent(null);
      _jspx_th_c_text_15.setName("lego.err.fault.delresourceopration");
      int _jspx_eval_c_text_15 = _jspx_th_c_text_15.doStartTag();
      if (_jspx_th_c_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_15);
      _jspx_th_c_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_15, _jsp_getInstanceManager(), _jspx_th_c_text_15_reused);
    }
    return false;
  }

  /**
   * Fills DEL_RESOURCE_OPRATION_RESULT with the message for
   * lego.ver.fault.delresourceopration.result.
   */
  private boolean _jspx_meth_c_text_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_16_reused = false;
    try {
      _jspx_th_c_text_16.setPageContext(_jspx_page_context);
      _jspx_th_c_text_16.setParent(null);
      _jspx_th_c_text_16.setName("lego.ver.fault.delresourceopration.result");
      int _jspx_eval_c_text_16 = _jspx_th_c_text_16.doStartTag();
      if (_jspx_th_c_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_16);
      _jspx_th_c_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_16, _jsp_getInstanceManager(), _jspx_th_c_text_16_reused);
    }
    return false;
  }

  /**
   * Fills DEL_RESOURCE_OPRATION_ADVICE with the message for
   * lego.ver.fault.delresourceopration.advice.
   */
  private boolean _jspx_meth_c_text_17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_17_reused = false;
    try {
      _jspx_th_c_text_17.setPageContext(_jspx_page_context);
      _jspx_th_c_text_17.setParent(null);
      _jspx_th_c_text_17.setName("lego.ver.fault.delresourceopration.advice");
      int _jspx_eval_c_text_17 = _jspx_th_c_text_17.doStartTag();
      if (_jspx_th_c_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_17);
      _jspx_th_c_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_17, _jsp_getInstanceManager(), _jspx_th_c_text_17_reused);
    }
    return false;
  }

  /**
   * Fills DEL_BATCH_ALARMOPRATION with the message for lego.err.fault.delbatchalarmopration.
   */
  private boolean _jspx_meth_c_text_18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_18_reused = false;
    try {
      _jspx_th_c_text_18.setPageContext(_jspx_page_context);
      _jspx_th_c_text_18.setParent(null);
      _jspx_th_c_text_18.setName("lego.err.fault.delbatchalarmopration");
      int _jspx_eval_c_text_18 = _jspx_th_c_text_18.doStartTag();
      if (_jspx_th_c_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_18);
      _jspx_th_c_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_18, _jsp_getInstanceManager(), _jspx_th_c_text_18_reused);
    }
    return false;
  }

  /**
   * Fills DEL_BATCH_ALARMOPRATION_RESULT with the message for
   * lego.ver.fault.delbatchalarmopration.result.
   */
  private boolean _jspx_meth_c_text_19(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_19_reused = false;
    try {
      _jspx_th_c_text_19.setPageContext(_jspx_page_context);
      _jspx_th_c_text_19.setParent(null);
      _jspx_th_c_text_19.setName("lego.ver.fault.delbatchalarmopration.result");
      int _jspx_eval_c_text_19 = _jspx_th_c_text_19.doStartTag();
      if (_jspx_th_c_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_19);
      _jspx_th_c_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_19, _jsp_getInstanceManager(), _jspx_th_c_text_19_reused);
    }
    return false;
  }

  /**
   * Fills DEL_BATCH_ALARMOPRATION_ADVICE with the message for
   * lego.ver.fault.delbatchalarmopration.advice.
   */
  private boolean _jspx_meth_c_text_20(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_20_reused = false;
    try {
      _jspx_th_c_text_20.setPageContext(_jspx_page_context);
      _jspx_th_c_text_20.setParent(null);
      _jspx_th_c_text_20.setName("lego.ver.fault.delbatchalarmopration.advice");
      int _jspx_eval_c_text_20 = _jspx_th_c_text_20.doStartTag();
      if (_jspx_th_c_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_20);
      _jspx_th_c_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_20, _jsp_getInstanceManager(), _jspx_th_c_text_20_reused);
    }
    return false;
  }

  /**
   * Fills DEL_SHIELDNOTIFY_SUCCEED with the message for lego.ver.delshieldnotify.succeed.
   */
  private boolean _jspx_meth_c_text_21(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_21_reused = false;
    try {
      _jspx_th_c_text_21.setPageContext(_jspx_page_context);
      _jspx_th_c_text_21.setParent(null);
      _jspx_th_c_text_21.setName("lego.ver.delshieldnotify.succeed");
      int _jspx_eval_c_text_21 = _jspx_th_c_text_21.doStartTag();
      if (_jspx_th_c_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_21);
      _jspx_th_c_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_21, _jsp_getInstanceManager(), _jspx_th_c_text_21_reused);
    }
    return false;
  }

  /**
   * Fills DEL_BATCH_RULERESOURCE_SUCCED with the message for lego.ver.delbatchrulesource.succeed.
   */
  private boolean _jspx_meth_c_text_22(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_22_reused = false;
    try {
      _jspx_th_c_text_22.setPageContext(_jspx_page_context);
      _jspx_th_c_text_22.setParent(null);
      _jspx_th_c_text_22.setName("lego.ver.delbatchrulesource.succeed");
      int _jspx_eval_c_text_22 = _jspx_th_c_text_22.doStartTag();
      if (_jspx_th_c_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_22);
      _jspx_th_c_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_22, _jsp_getInstanceManager(), _jspx_th_c_text_22_reused);
    }
    return false;
  }

  /**
   * Fills BATH_WARNING_ENABLE with the message for lego.ver.warning.enable, the first of the four
   * enable messages.
   */
  private boolean _jspx_meth_c_text_23(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_23_reused = false;
    try {
      _jspx_th_c_text_23.setPageContext(_jspx_page_context);
      _jspx_th_c_text_23.setParent(null);
      _jspx_th_c_text_23.setName("lego.ver.warning.enable");
      int _jspx_eval_c_text_23 = _jspx_th_c_text_23.doStartTag();
      if (_jspx_th_c_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_23);
      _jspx_th_c_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_23, _jsp_getInstanceManager(), _jspx_th_c_text_23_reused);
    }
    return false;
  }

  /**
   * Fills BATH_WARNING_ENABLE_RESULT with the message for lego.ver.warning.enable.result.
   */
  private boolean _jspx_meth_c_text_24(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_24_reused = false;
    try {
      _jspx_th_c_text_24.setPageContext(_jspx_page_context);
      _jspx_th_c_text_24.setParent(null);
      _jspx_th_c_text_24.setName("lego.ver.warning.enable.result");
      int _jspx_eval_c_text_24 = _jspx_th_c_text_24.doStartTag();
      if (_jspx_th_c_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_24);
      _jspx_th_c_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_24, _jsp_getInstanceManager(), _jspx_th_c_text_24_reused);
    }
    return false;
  }

  /**
   * Fills BATH_WARNING_ENABLE_ADVICE with the message for lego.ver.warning.enable.advice.
   */
  private boolean _jspx_meth_c_text_25(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_25_reused = false;
    try {
      _jspx_th_c_text_25.setPageContext(_jspx_page_context);
      _jspx_th_c_text_25.setParent(null);
      _jspx_th_c_text_25.setName("lego.ver.warning.enable.advice");
      int _jspx_eval_c_text_25 = _jspx_th_c_text_25.doStartTag();
      if (_jspx_th_c_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_25);
      _jspx_th_c_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_25, _jsp_getInstanceManager(), _jspx_th_c_text_25_reused);
    }
    return false;
  }

  /**
   * Fills BATH_WARNING_ENABLE_SUCCESS with the message for lego.ver.warning.enable.success.
   */
  private boolean _jspx_meth_c_text_26(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_26_reused = false;
    try {
      _jspx_th_c_text_26.setPageContext(_jspx_page_context);
      _jspx_th_c_text_26.setParent(null);
      _jspx_th_c_text_26.setName("lego.ver.warning.enable.success");
      int _jspx_eval_c_text_26 = _jspx_th_c_text_26.doStartTag();
      if (_jspx_th_c_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_26);
      _jspx_th_c_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_26, _jsp_getInstanceManager(), _jspx_th_c_text_26_reused);
    }
    return false;
  }

  /**
   * Fills BATH_WARNING_DISABLE with the message for lego.ver.warning.disable, the first of the
   * four disable messages.
   */
  private boolean _jspx_meth_c_text_27(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_27_reused = false;
    try {
      _jspx_th_c_text_27.setPageContext(_jspx_page_context);
      _jspx_th_c_text_27.setParent(null);
      _jspx_th_c_text_27.setName("lego.ver.warning.disable");
      int _jspx_eval_c_text_27 = _jspx_th_c_text_27.doStartTag();
      if (_jspx_th_c_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_27);
      _jspx_th_c_text_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_27, _jsp_getInstanceManager(), _jspx_th_c_text_27_reused);
    }
    return false;
  }

  /**
   * Fills BATH_WARNING_DISABLE_RESULT with the message for lego.ver.warning.disable.result.
   */
  private boolean _jspx_meth_c_text_28(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_28 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_28_reused = false;
    try {
      _jspx_th_c_text_28.setPageContext(_jspx_page_context);
      _jspx_th_c_text_28.setParent(null);
      _jspx_th_c_text_28.setName("lego.ver.warning.disable.result");
      int _jspx_eval_c_text_28 = _jspx_th_c_text_28.doStartTag();
      if (_jspx_th_c_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_28);
      _jspx_th_c_text_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_28, _jsp_getInstanceManager(), _jspx_th_c_text_28_reused);
    }
    return false;
  }

  /**
   * Fills BATH_WARNING_DISABLE_ADVICE with the message for lego.ver.warning.disable.advice.
   */
  private boolean _jspx_meth_c_text_29(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_29 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_29_reused = false;
    try {
      _jspx_th_c_text_29.setPageContext(_jspx_page_context);
      _jspx_th_c_text_29.setParent(null);
      _jspx_th_c_text_29.setName("lego.ver.warning.disable.advice");
      int _jspx_eval_c_text_29 = _jspx_th_c_text_29.doStartTag();
      if (_jspx_th_c_text_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_29);
      _jspx_th_c_text_29_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_29, _jsp_getInstanceManager(), _jspx_th_c_text_29_reused);
    }
    return false;
  }

  /**
   * Fills BATH_WARNING_DISABLE_SUCCESS with the message for lego.ver.warning.disable.success, the
   * last global written before the inline functions.
   */
  private boolean _jspx_meth_c_text_30(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_30 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_30_reused = false;
    try {
      _jspx_th_c_text_30.setPageContext(_jspx_page_context);
      _jspx_th_c_text_30.setParent(null);
      _jspx_th_c_text_30.setName("lego.ver.warning.disable.success");
      int _jspx_eval_c_text_30 = _jspx_th_c_text_30.doStartTag();
      if (_jspx_th_c_text_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_30);
      _jspx_th_c_text_30_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_30, _jsp_getInstanceManager(), _jspx_th_c_text_30_reused);
    }
    return false;
  }

  /**
   * Writes the alarm grid with id "grid", bound to the alarmList collection, with two column tags
   * in its body; the grid handler becomes the parent of both columns, and a true return from
   * either column ends the page.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent(null);
      _jspx_th_lego_grid_0.setId("grid");
      // The checkbox setting is an OGNL expression: if the request has an expired parameter whose
      // first value equals 0 it yields 'false', otherwise 'checkbox'. For example, expired=0 gives
      // 'false', expired=1 gives 'checkbox', and no expired parameter at all also gives
      // 'checkbox'.
      _jspx_th_lego_grid_0.setCheckbox("%{(#parameters.expired != null && #parameters.expired[0] == 0)?'false':'checkbox'}");
      _jspx_th_lego_grid_0.setList("alarmList");
      // Ties the grid's sorting to the empty searchFrm form written at the end of the page.
      _jspx_th_lego_grid_0.setSortForm("searchFrm");
      // Hands the grid the script call to run when a row is selected; the name is passed through
      // as text, not resolved here.
      _jspx_th_lego_grid_0.setOnselect("btnDelAlarmShow()");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      // SKIP_BODY leaves out the two columns entirely; any other result runs the body loop.
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // A result other than EVAL_BODY_INCLUDE means the handler wants its body buffered, so out
        // is swapped for a body buffer the handler can read before it is written out.
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_grid_0);
        }
        // The body is written at least once and again each time doAfterBody returns
        // EVAL_BODY_AGAIN; any other value ends the loop.
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Must match the swap made before the loop: popBody restores the enclosing writer, and
        // skipping it would leave later markup going into the grid's buffer.
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The end tag runs after the body, so only here can the grid ask to skip the rest of the
      // page, including the pager.
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Writes the alarm level column, with a handler from the width pool; its body renders an icon
   * chosen by level followed by the level's label, and the grid passed in becomes the column's
   * parent.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_columnWidth.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("id");
      // Name and value are both tied to the row's id, so the column's data is the row id while the
      // visible cell content comes from the body below.
      _jspx_th_lego_column_0.setValue("%{id}");
      _jspx_th_lego_column_0.setWidth("90");
      _jspx_th_lego_column_0.setAlign("left");
      // The title picks a message key by level: 4 gives critical, 3 major, 2 minor, 1 warning, and
      // any other value the custom level label. For example, alarmLevel 3 uses
      // lego.lab.fault.alarmLevel.major and alarmLevel 7 uses lego.lab.fault.customlevellabel.
      _jspx_th_lego_column_0.setTitle("%{alarmLevel==4?getText('lego.lab.fault.alarmLevel.critical'):(alarmLevel==3?getText('lego.lab.fault.alarmLevel.major'):(alarmLevel==2?getText('lego.lab.fault.alarmLevel.minor'):(alarmLevel==1?getText('lego.lab.fault.alarmLevel.warning'):getText('lego.lab.fault.customlevellabel'))))}");
      _jspx_th_lego_column_0.setHead("%{getText('lego.lab.fault.alarmLevel')}");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      // Same buffering rules as the grid: the body is skipped on SKIP_BODY, buffered unless
      // EVAL_BODY_INCLUDE, and the writer is restored after the loop.
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          // The if, three elseif and else tags must stay in this order as siblings under the
          // column, because the Struts elseif and else tags act on the result of the tag before
          // them, so only the first branch whose test holds writes anything.
          if (_jspx_meth_s_if_0(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_elseif_0(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_elseif_1(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_elseif_2(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\t\t\t\t\r\n\t\t\t\t");
          if (_jspx_meth_s_else_0(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          // The label span follows the icon on every row; the padding values include one prefixed
          // with an asterisk that only some browsers read.
          out.write("\r\n\t\t\t\t<span style=\"display: block;float:left;padding-left:3px;padding-top:3px;*padding-top:5px;\">");
          // The text tag writes the same level label the column title uses, so the visible label
          // and the title agree.
          if (_jspx_meth_c_text_31(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("</span>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Restores the writer swapped in before the loop, so the next column writes to the grid's
        // body again.
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_columnWidth.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * First branch of the level chain: when alarmLevel equals 4 it writes an image with class
   * tab-alarm-critical, whose src is the URL written by _jspx_meth_lego_url_2.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      // Parent is the column tag, which places this branch and the following elseif and else tags
      // under the same parent.
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      // The test is an OGNL expression read against the current row, so for a row whose alarmLevel
      // is 4 the body is written and the later branches are skipped.
      _jspx_th_s_if_0.setTest("alarmLevel==4");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      // If the test fails the handler returns SKIP_BODY and nothing at all is written for this
      // branch.
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_if_0);
        }
        do {
          out.write("\r\n\t\t\t\t\t<img align=\"top\" \r\n\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_lego_url_2(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\" class=\"tab-alarm-critical\"/>\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // The end tag still runs when the body was skipped, and its result is what the next elseif
      // reads.
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_if.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the s.gif image for the critical icon; every level branch uses this same
   * image, so levels differ only in the class attribute written around it.
   */
  private boolean _jspx_meth_lego_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_lego_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_lego_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_lego_url_2_reused = false;
    try {
      _jspx_th_lego_url_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_lego_url_2.setValue("/resources/skins/default/images/header/s.gif");
      // Leaves request parameters out of the image URL, so the src is the same on every row.
      _jspx_th_lego_url_2.setIncludeParams("none");
      int _jspx_eval_lego_url_2 = _jspx_th_lego_url_2.doStartTag();
      if (_jspx_th_lego_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_url.reuse(_jspx_th_lego_url_2);
      _jspx_th_lego_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_url_2, _jsp_getInstanceManager(), _jspx_th_lego_url_2_reused);
    }
    return false;
  }

  /**
   * Second branch: when the earlier test failed and alarmLevel equals 3, writes an image with
   * class tab-alarm-major.
   */
  private boolean _jspx_meth_s_elseif_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      // With alarmLevel 4 this body is not written even though it follows, because the first
      // branch already matched.
      _jspx_th_s_elseif_0.setTest("alarmLevel==3");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_0);
        }
        do {
          out.write("\r\n\t\t\t\t\t<img align=\"top\" \r\n\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_lego_url_3(_jspx_th_s_elseif_0, _jspx_page_context))
            return true;
          out.write("\" class=\"tab-alarm-major\"/>\r\n\t\t\t\t");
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
      _jspx_tagPool_s_elseif.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0, _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Writes the shared s.gif URL for the major level image, with the elseif tag as parent.
   */
  private boolean _jspx_meth_lego_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_lego_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_lego_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_lego_url_3_reused = false;
    try {
      _jspx_th_lego_url_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_lego_url_3.setValue("/resources/skins/default/images/header/s.gif");
      _jspx_th_lego_url_3.setIncludeParams("none");
      int _jspx_eval_lego_url_3 = _jspx_th_lego_url_3.doStartTag();
      if (_jspx_th_lego_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_url.reuse(_jspx_th_lego_url_3);
      _jspx_th_lego_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_url_3, _jsp_getInstanceManager(), _jspx_th_lego_url_3_reused);
    }
    return false;
  }

  /**
   * Third branch: when alarmLevel equals 2 and no earlier test matched, writes an image with class
   * tab-alarm-warning; the label text for the same level uses the minor key.
   */
  private boolean _jspx_meth_s_elseif_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_1_reused = false;
    try {
      _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_elseif_1.setTest("alarmLevel==2");
      int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
      if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_1);
        }
        do {
          out.write("\r\n\t\t\t\t\t<img align=\"top\" \r\n\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_lego_url_4(_jspx_th_s_elseif_1, _jspx_page_context))
            return true;
          out.write("\" class=\"tab-alarm-warning\"/>\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif.reuse(_jspx_th_s_elseif_1);
      _jspx_th_s_elseif_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_1, _jsp_getInstanceManager(), _jspx_th_s_elseif_1_reused);
    }
    return false;
  }

  /**
   * Writes the shared s.gif URL for the level 2 image, with the second elseif as parent.
   */
  private boolean _jspx_meth_lego_url_4(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_lego_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_lego_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_lego_url_4_reused = false;
    try {
      _jspx_th_lego_url_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_url_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_lego_url_4.setValue("/resources/skins/default/images/header/s.gif");
      _jspx_th_lego_url_4.setIncludeParams("none");
      int _jspx_eval_lego_url_4 = _jspx_th_lego_url_4.doStartTag();
      if (_jspx_th_lego_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_url.reuse(_jspx_th_lego_url_4);
      _jspx_th_lego_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_url_4, _jsp_getInstanceManager(), _jspx_th_lego_url_4_reused);
    }
    return false;
  }

  /**
   * Fourth branch: when alarmLevel equals 1 and no earlier test matched, writes an image with
   * class tab-alarm-info.
   */
  private boolean _jspx_meth_s_elseif_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:elseif
    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_2 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif.get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_2_reused = false;
    try {
      _jspx_th_s_elseif_2.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_elseif_2.setTest("alarmLevel==1");
      int _jspx_eval_s_elseif_2 = _jspx_th_s_elseif_2.doStartTag();
      if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_elseif_2);
        }
        do {
          out.write("\r\n\t\t\t\t\t<img align=\"top\" \r\n\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_lego_url_5(_jspx_th_s_elseif_2, _jspx_page_context))
            return true;
          out.write("\" class=\"tab-alarm-info\"/>\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_elseif_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_elseif.reuse(_jspx_th_s_elseif_2);
      _jspx_th_s_elseif_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_2, _jsp_getInstanceManager(), _jspx_th_s_elseif_2_reused);
    }
    return false;
  }

  /**
   * Writes the shared s.gif URL for the level 1 image, with the last elseif as parent.
   */
  private boolean _jspx_meth_lego_url_5(javax.servlet.jsp.tagext.JspTag _jspx_th_s_elseif_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_lego_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_lego_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_lego_url_5_reused = false;
    try {
      _jspx_th_lego_url_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_url_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_2);
      _jspx_th_lego_url_5.setValue("/resources/skins/default/images/header/s.gif");
      _jspx_th_lego_url_5.setIncludeParams("none");
      int _jspx_eval_lego_url_5 = _jspx_th_lego_url_5.doStartTag();
      if (_jspx_th_lego_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_url.reuse(_jspx_th_lego_url_5);
      _jspx_th_lego_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_url_5, _jsp_getInstanceManager(), _jspx_th_lego_url_5_reused);
    }
    return false;
  }

  /**
   * Final branch with no test: when none of levels 4, 3, 2 or 1 matched, for example alarmLevel 0
   * or 5, it writes a non-breaking space in place of an icon so the label span still starts after
   * a placeholder.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      // The else tag takes no attributes; whether its body runs depends only on the branches
      // before it.
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_else_0);
        }
        do {
          out.write("\r\n\t\t\t\t\t&nbsp;\r\n\t\t\t\t");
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
   * Writes the level label inside the span; the name attribute is an OGNL expression with the same
   * mapping as the column title, so alarmLevel 1 shows the warning label and any level outside 1
   * to 4 shows the custom level label.
   */
  private boolean _jspx_meth_c_text_31(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_c_text_31 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_c_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_c_text_31_reused = false;
    try {
      _jspx_th_c_text_31.setPageContext(_jspx_page_context);
      _jspx_th_c_text_31.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_c_text_31.setName("%{alarmLevel==4?getText('lego.lab.fault.alarmLevel.critical'):(alarmLevel==3?getText('lego.lab.fault.alarmLevel.major'):(alarmLevel==2?getText('lego.lab.fault.alarmLevel.minor'):(alarmLevel==1?getText('lego.lab.fault.alarmLevel.warning'):getText('lego.lab.fault.customlevellabel'))))}");
      int _jspx_eval_c_text_31 = _jspx_th_c_text_31.doStartTag();
      if (_jspx_th_c_text_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_text.reuse(_jspx_th_c_text_31);
      _jspx_th_c_text_31_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_text_31, _jsp_getInstanceManager(), _jspx_th_c_text_31_reused);
    }
    return false;
  }

  /**
   * Writes the alarm name column, with a handler from the pool that sets no width or align; its
   * body prints the localized name through a property tag.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setName("alarmName");
      _jspx_th_lego_column_1.setValue("%{alarmName}");
      // Both the title and the body pass the row's alarmName to getText, so the stored name acts
      // as a message key rather than being shown as it stands.
      _jspx_th_lego_column_1.setTitle("%{getText(alarmName)}");
      _jspx_th_lego_column_1.setHead("%{getText('lego.lab.fault.saveAlarm.name')}");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      // Same buffering rules as the other body tags: skipped on SKIP_BODY, buffered unless
      // EVAL_BODY_INCLUDE, and restored with popBody after the loop.
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_column_1);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_c_property_0(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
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
      _jspx_tagPool_lego_column.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Prints the localized alarm name for the current row through the Struts property tag, with the
   * name column as its parent; it has no body, so only its end tag result matters.
   */
  private boolean _jspx_meth_c_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_c_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_c_property.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_c_property_0_reused = false;
    try {
      _jspx_th_c_property_0.setPageContext(_jspx_page_context);
      _jspx_th_c_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      // The value is evaluated against the current row, so each row shows the message looked up
      // with its own alarmName as the key.
      _jspx_th_c_property_0.setValue("%{getText(alarmName)}");
      int _jspx_eval_c_property_0 = _jspx_th_c_property_0.doStartTag();
      if (_jspx_th_c_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_c_property.reuse(_jspx_th_c_property_0);
      _jspx_th_c_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_c_property_0, _jsp_getInstanceManager(), _jspx_th_c_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the pager below the grid, bound to the same alarmList collection; it has no parent tag,
   * since it sits outside the grid in the page.
   */
  private boolean _jspx_meth_lego_page_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:page
    com.hs.lego.ui.tag.PageTag _jspx_th_lego_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_lego_page.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_lego_page_0_reused = false;
    try {
      _jspx_th_lego_page_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_page_0.setParent(null);
      _jspx_th_lego_page_0.setList("alarmList");
      // The pager's id page1 is separate from the grid's id, so script can address the two apart.
      _jspx_th_lego_page_0.setId("page1");
      // Names the script call run when a page link is clicked; it is passed as text and not
      // resolved here.
      _jspx_th_lego_page_0.setOnpageclick("pageSearch()");
      // start, pageSize and total are names of properties the pager reads for its position, page
      // size and row count, not the values themselves.
      _jspx_th_lego_page_0.setStart("start");
      _jspx_th_lego_page_0.setPageSize("pageSize");
      _jspx_th_lego_page_0.setTotal("total");
      _jspx_th_lego_page_0.setBorder("false");
      int _jspx_eval_lego_page_0 = _jspx_th_lego_page_0.doStartTag();
      // The pager body holds only whitespace, but the same skip, buffer and restore steps as the
      // other body tags still apply.
      if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_page_0);
        }
        do {
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A SKIP_PAGE here stops the page before the closing div and the searchFrm form that del()
      // relies on are written.
      if (_jspx_th_lego_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_page.reuse(_jspx_th_lego_page_0);
      _jspx_th_lego_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_page_0, _jsp_getInstanceManager(), _jspx_th_lego_page_0_reused);
    }
    return false;
  }
}
