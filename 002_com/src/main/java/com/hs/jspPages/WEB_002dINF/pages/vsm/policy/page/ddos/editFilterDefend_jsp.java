/*
 * Serves an HTML fragment for editing the ordered list of filters applied to a zone. It writes a
 * script block of browser-side helpers, then a panel holding a toolbar of four buttons and a
 * checkbox grid of filters. _jspService writes the script text directly and then descends through
 * one private method per tag. Each method takes a handler from a pool kept for that tag's exact
 * attribute set, configures it, runs its start, body and end steps and hands it back. Each helper
 * returns true when a tag it runs, directly or through a child, asks to skip the rest of the page,
 * and every caller then returns at once. The pools are created in _jspInit and released in
 * _jspDestroy, and the browser script reaches the rendered buttons and grid through the element
 * ids set on the tags.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * HttpJspBase calls _jspService for each request, _jspInit once when the servlet starts and
 * _jspDestroy once when it is taken out of service, which bounds the lifetime of the tag pools
 * held below.
 */
public final class editFilterDefend_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * One factory shared by all instances; _jspService gets and releases its page context through
   * it, and _jsp_getExpressionFactory asks it for the application-wide JSP context.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Static map returned by getDependants; JspSourceDependent requires it to map each source path
   * this page depends on to a Long.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool caches handlers for one tag with one exact set of attributes, so tags that share
   * both share a pool: this one serves all four s:text lookups, three in the script and one in the
   * delete link.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_panel_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_toolBar;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_form;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_button;
  /**
   * Shared by the delete, move up and move down buttons, the three that set disabled; the add
   * button sets no disabled attribute and draws from _jspx_tagPool_ui_button instead.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ui_button_value_onclick_iconCls_disabled_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tags_grid_checkbox_id_list_onselect;
  /**
   * Serves the two hidden columns, pkid and direction, which both set only name and hidden.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tags_column_name_hidden_nobody;
  /**
   * Serves all six s:property tags; each one has its value set afresh before doStartTag, so a
   * handler taken back from the pool is always pointed at the right expression.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody_nobody;
  /**
   * Serves the filterName, deviceType and filterType columns, which all set head, name and title.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tags_column_title_name_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_tags_column_needAuth_head_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;

  /**
   * Both are volatile so the double-checked lazy initialisation below publishes a fully built
   * object: a thread that sees a non-null value without taking the lock still sees it constructed.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, not a copy, so a caller that changes it changes what
   * every instance reports.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Looks the factory up once per instance: the first null check skips the lock on every later
   * call, and the second check inside synchronized(this) stops two threads that both saw null from
   * each assigning it.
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
   * Same double-checked pattern as the expression factory; the finally block of every tag helper
   * calls this, so the first request that renders a tag creates the manager and later requests
   * reuse it.
   */
  public  org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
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
   * Creates one pool per attribute set from the servlet config; it must run before the first
   * request, because every helper calls get on its pool and a null pool would throw.
   */
  public void _jspInit() {
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_panel_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_toolBar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ui_button_value_onclick_iconCls_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tags_grid_checkbox_id_list_onselect = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tags_column_name_hidden_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tags_column_title_name_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_tags_column_needAuth_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool so its pooled handlers get their release step; the pools are not recreated
   * here, so no helper may run after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_ui_panel_id.release();
    _jspx_tagPool_ui_toolBar.release();
    _jspx_tagPool_ui_form.release();
    _jspx_tagPool_ui_button.release();
    _jspx_tagPool_ui_button_value_onclick_iconCls_disabled_nobody.release();
    _jspx_tagPool_tags_grid_checkbox_id_list_onselect.release();
    _jspx_tagPool_tags_column_name_hidden_nobody.release();
    _jspx_tagPool_s_property_value_nobody_nobody.release();
    _jspx_tagPool_tags_column_title_name_head_nobody.release();
    _jspx_tagPool_tags_column_needAuth_head_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
  }

  /**
   * Sets up the page context, writes the script block as fixed text with three localized messages
   * spliced in, then renders the panel tree. A helper returning true means a tag asked to skip the
   * rest of the page, so the method returns early, and the finally block still releases the page
   * context.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request, javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // Declared outside the try and set to null so the catch block can tell how far setup got: if
    // getPageContext itself fails, pageContext stays null and the error is wrapped in a
    // ServletException instead.
    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context is created, so the response writer obtained through it encodes
      // the output as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL, the page takes part in a session, an 8192-character output
      // buffer, and autoflush on, so a full buffer is sent to the client instead of raising an
      // overflow error.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the top-level writer: body tags below swap the page context's writer for buffered
      // body content, and the catch block goes back to this one so it clears or flushes the real
      // response buffer.
      _jspx_out = out;
      // Opens the script and the selectFilterList function; the message written by the next tag
      // lands inside the single-quoted TIP_INFO literal, which later serves as the alert title
      // when the zone check fails.
      out.write("\r\n\r\n\r\n\r\n<script type=\"text/javascript\">\r\n    function selectFilterList()\r\n    {\r\n    \tvar TIP_INFO = '");
      if (_jspx_meth_s_text_005f0(pageContext))
        return;
      // isDevice receives the message shown as the alert body when isBindDevice.do answers
      // anything other than the exact text success.
      out.write("';\r\n    \tvar isDevice = '");
      if (_jspx_meth_s_text_005f1(pageContext))
        return;
      // Builds the dialog URL from the global WEB_ROOT_ABS_PATH and reads zoneId from an element
      // with that id, which must exist in the DOM when the button is clicked or the .value lookup
      // throws; the next message becomes the dialog title.
      out.write("';\r\n        var url = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/viewAllFilterForZone.do\"; \r\n        var zoneId = document.getElementById(\"zoneId\").value;\r\n        var selectAllZoneForFilter = '");
      if (_jspx_meth_s_text_005f2(pageContext))
        return;
      // The rest of selectFilterList collects the pkid of every grid row into filterId, each
      // followed by a comma, so rows 3 and 7 give "3,7," and an empty grid gives an empty string.
      // It posts zoneId to isBindDevice.do with a 2400000 ms, forty-minute, timeout; only a body
      // of exactly success opens the 650 by 550 selection dialog with filterId and zoneId in its
      // query, and anything else shows the tip alert.
      out.write("';\r\n        var grid = LegoTag.getGridAllData(\"filterForZoneList\");\r\n        var filterId = '';\r\n        \r\n        if (grid.length > 0)\r\n        {\r\n            for (var i=0; grid[i]; i++)\r\n            {\r\n                filterId += grid[i].pkid + \",\";\r\n            }\r\n        }\r\n        LegoTag.Ajax.request({\r\n\t\t\t\t\t\ttimeout:2400000,\r\n\t\t\t\t\t\turl:WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/isBindDevice.do\",\r\n\t\t\t\t\t\tmethod:\"post\", \r\n\t\t\t\t\t\tparams:{ zoneId : zoneId}, \r\n\t\t\t\t\t\tsuccess:function (response, options) \r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\t\tif (info == \"success\")\r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tLegoTag.frameWindow(url+\"?filterId=\"+filterId+\"&zoneId=\"+zoneId ,\"selectAllFilterForZone\", \"title = \"+selectAllZoneForFilter+\", height=550, width=650\", false);\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\telse\r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, isDevice);\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t});\r\n        \r\n    }\r\n    \r\n    function deleteFilterForZone(pkid)\r\n    {\r\n        var grid = LegoTag.getGridAllData(\"filterForZoneList\");\r\n");
      // deleteFilterForZone removes the first row whose pkid matches under loose ==, so a string
      // pkid from the link still matches a numeric one, then refreshes the buttons; an unknown
      // pkid leaves grid and buttons unchanged. setDeleteButton enables delete when at least one
      // row is checked, while setMoveButton considers moving only when exactly one is.
      out.write("        \r\n        for (var i=0; grid[i]; i++)\r\n        {\r\n            if (pkid == grid[i].pkid)\r\n            {\r\n                LegoTag.delGridItemForIndex(\"filterForZoneList\", i);\r\n                filterForZoneListOnselect();\r\n                return;\r\n            }\r\n        }\r\n    }\r\n    \r\n    function getAllFilterForZone()\r\n    {\r\n        var grid = LegoTag.getGridAllData(\"filterForZoneList\");\r\n        return grid;\r\n    }\r\n    \r\n    function filterForZoneListOnselect()\r\n    {\r\n        setDeleteButton();\r\n        setMoveButton();\r\n    }\r\n    \r\n    function setDeleteButton()\r\n    {\r\n    \tvar selectedData = LegoTag.getGridSelectedData(\"filterForZoneList\");\r\n        if (selectedData.length < 1)\r\n        {\r\n            LegoTag.setDisabled(\"deleteFilterForZoneButton\",true);\r\n        }\r\n        else\r\n        {\r\n            LegoTag.setDisabled(\"deleteFilterForZoneButton\",false);\r\n        }\r\n    }\r\n    \r\n    function setMoveButton()\r\n    {\r\n    \tvar selectedData = LegoTag.getGridSelectedData(\"filterForZoneList\");\r\n        if (selectedData.length == 1)\r\n");
      // With one row checked, moveUp is disabled at index 0 and moveDown at index length - 1: in a
      // grid of four rows, index 0 leaves only moveDown enabled, index 3 only moveUp, and index 1
      // both; with zero or several rows checked both stay disabled. deleteFilter removes each
      // checked row by pkid and refreshes the buttons once more at the end, so an empty selection
      // also updates them.
      out.write("        {\r\n            var index  = getIndex();\r\n            var length = getLength();\r\n            if (index == 0)\r\n            {\r\n                LegoTag.setDisabled(\"moveUp\",true);\r\n            }\r\n            else\r\n            {\r\n                LegoTag.setDisabled(\"moveUp\",false);\r\n            }\r\n            if (index == length - 1)\r\n            {\r\n                LegoTag.setDisabled(\"moveDown\",true);\r\n            }\r\n            else\r\n            {\r\n                LegoTag.setDisabled(\"moveDown\",false);\r\n            }\r\n        }\r\n        else\r\n        {\r\n            LegoTag.setDisabled(\"moveUp\",true);\r\n            LegoTag.setDisabled(\"moveDown\",true);\r\n        }\r\n    }\r\n    \r\n    function deleteFilter()\r\n    {\r\n        var GridList = LegoTag.getGridSelectedData(\"filterForZoneList\");\r\n    \r\n        if (GridList.length > 0)\r\n        {\r\n            for (var i = 0; GridList[i]; i++)\r\n            {\r\n                deleteFilterForZone(GridList[i].pkid);\r\n            }\r\n        }\r\n        \r\n        filterForZoneListOnselect();\r\n");
      // moveUp and moveDown act on the table's DOM rows, not the grid's data: the selected data
      // index is offset by one to reach its row, so the code relies on exactly one row preceding
      // the data rows. moveUp inserts the row before its previous sibling and moveDown inserts the
      // next sibling before the row, which swaps the two in both cases; each then recomputes the
      // move buttons for the new position.
      out.write("    }\r\n    \r\n    function addFilterForZoneList(row)\r\n    {\r\n        LegoTag.addGridItem('filterForZoneList',row);\r\n    }\r\n    \r\n    function moveUp()\r\n    {\r\n        var index = getIndex();\r\n        var currentRow = document.getElementById(\"filterForZoneList\").rows[index+1];\r\n        var previousRow = currentRow.previousSibling;\r\n        var parent = currentRow.parentNode;\r\n        parent.insertBefore(currentRow,previousRow);\r\n        setMoveButton();\r\n    }\r\n    \r\n    function moveDown()\r\n    {\r\n    \tvar index = getIndex();\r\n    \tvar currentRow = document.getElementById(\"filterForZoneList\").rows[index+1];\r\n    \tvar nextRow = currentRow.nextSibling;\r\n    \tvar parent = currentRow.parentNode;\r\n    \tparent.insertBefore(nextRow, currentRow);\r\n    \tsetMoveButton();\r\n    }\r\n    \r\n    function getIndex()\r\n    {\r\n    \tvar allData = LegoTag.getGridAllData(\"filterForZoneList\");\r\n    \tvar selectedData = LegoTag.getGridSelectedData(\"filterForZoneList\");\r\n        var index = -1;\r\n        for (var i=0; i<allData.length; i++)\r\n");
      // getIndex scans every row and keeps the last whose pkid equals that of the first checked
      // row, returning -1 if none match; it reads selectedData[0], so it needs at least one
      // checked row, and setMoveButton calls it only when exactly one is checked. getLength counts
      // all rows, checked or not.
      out.write("        {\r\n            if (allData[i].pkid == selectedData[0].pkid)\r\n            {\r\n                index = i;\r\n            }\r\n        }\r\n        return index;\r\n    }\r\n    \r\n    function getLength()\r\n    {\r\n    \treturn LegoTag.getGridAllData(\"filterForZoneList\").length;\r\n    }\r\n    \r\n    \r\n</script>\r\n    ");
      // Renders the panel, toolbar and grid; the element ids set inside it are the ones the script
      // above looks up, so renaming one side means renaming the other.
      if (_jspx_meth_ui_panel_0(pageContext))
        return;
      out.write('\r');
      out.write('\n');
    } catch (java.lang.Throwable t) {
      // SkipPageException is how a tag ends the page quietly, so it is swallowed; any other
      // throwable goes through the error handling below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero-size buffer has nothing to discard. If part of the response has already gone out,
        // what is buffered is flushed after it; otherwise the buffer is cleared so error output
        // starts on an empty response. An IOException here is ignored so the original throwable is
        // still reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // Hands the throwable to the page context for reporting; without a page context, as when
        // getPageContext failed, it is wrapped in a ServletException instead.
        if (pageContext != null) pageContext.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on normal completion, on an early return after SKIP_PAGE and after an exception, so
      // the page context always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the localized text for one message key straight into the script. Like every helper here
   * it takes a handler from a pool, sets its page context, a null parent for a top-level tag, and
   * its attributes, runs doStartTag and doEndTag, and returns true only when the rest of the page
   * must be skipped.
   */
  private boolean _jspx_meth_s_text_005f0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_005f0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    // Stays false unless the end step completes normally; releaseTag reads it to decide whether
    // the handler is already back in the pool or must be released through the instance manager
    // here.
    boolean _jspx_th_s_text_005f0_reused = false;
    try {
      _jspx_th_s_text_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_005f0.setParent(null);
      _jspx_th_s_text_005f0.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_005f0 = _jspx_th_s_text_005f0.doStartTag();
      // On SKIP_PAGE the handler is not returned to the pool; the finally block still runs and,
      // seeing the flag false, releases it.
      if (_jspx_th_s_text_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // Only a handler that finished cleanly is returned for reuse; an exception from doStartTag
      // or doEndTag skips this line and leaves the flag false.
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_005f0);
      _jspx_th_s_text_005f0_reused = true;
    } finally {
      // Sits in finally so each handler is accounted for whether the method returns normally,
      // returns on SKIP_PAGE or throws.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_005f0, _jsp_getInstanceManager(), _jspx_th_s_text_005f0_reused);
    }
    return false;
  }

  /**
   * Supplies isDevice in the script; its key differs from the first lookup but its handler comes
   * from the same pool, and the two uses never overlap because each hands its handler back before
   * the next starts.
   */
  private boolean _jspx_meth_s_text_005f1(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_005f1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_005f1_reused = false;
    try {
      _jspx_th_s_text_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_005f1.setParent(null);
      _jspx_th_s_text_005f1.setName("com.hs.vsm.secservice.ddos.filter.zone.device.tip");
      int _jspx_eval_s_text_005f1 = _jspx_th_s_text_005f1.doStartTag();
      if (_jspx_th_s_text_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_005f1);
      _jspx_th_s_text_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_005f1, _jsp_getInstanceManager(), _jspx_th_s_text_005f1_reused);
    }
    return false;
  }

  /**
   * Supplies the dialog title; its key is the one the add button passes to getText for its label,
   * so the button and the dialog it opens show the same text.
   */
  private boolean _jspx_meth_s_text_005f2(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_005f2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_005f2_reused = false;
    try {
      _jspx_th_s_text_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_005f2.setParent(null);
      _jspx_th_s_text_005f2.setName("com.hs.vsm.secservice.ddos.filter.defend");
      int _jspx_eval_s_text_005f2 = _jspx_th_s_text_005f2.doStartTag();
      if (_jspx_th_s_text_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_005f2);
      _jspx_th_s_text_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_005f2, _jsp_getInstanceManager(), _jspx_th_s_text_005f2_reused);
    }
    return false;
  }

  /**
   * Renders the panel with id destinationZoneDefend around the toolbar and a scrolling box for the
   * grid, passing itself as parent to both children.
   */
  private boolean _jspx_meth_ui_panel_0(PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ui:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_ui_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_ui_panel_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_ui_panel_0_reused = false;
    try {
      _jspx_th_ui_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_panel_0.setParent(null);
      _jspx_th_ui_panel_0.setId("destinationZoneDefend");
      int _jspx_eval_ui_panel_0 = _jspx_th_ui_panel_0.doStartTag();
      // SKIP_BODY leaves the panel empty. Any other start result renders the body:
      // EVAL_BODY_INCLUDE writes it straight to the current writer, while any other value diverts
      // it into a body-content buffer that the tag receives before doInitBody.
      if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_ui_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_panel_0.doInitBody();
        }
        // Writes the body once and repeats only while doAfterBody returns EVAL_BODY_AGAIN, so a
        // tag that returns anything else there gets exactly one pass.
        do {
          out.write("\r\n        ");
          if (_jspx_meth_ui_toolBar_0(_jspx_th_ui_panel_0, pageContext))
            return true;
          // Fixed 385-pixel box with a vertical scrollbar, so a long filter list scrolls inside
          // the panel instead of stretching it.
          out.write("\r\n        <div style='height:385px;overflow-y:auto;'>\r\n\t        ");
          if (_jspx_meth_tags_grid_0(_jspx_th_ui_panel_0, pageContext))
            return true;
          out.write("\r\n        </div>\r\n    ");
          int evalDoAfterBody = _jspx_th_ui_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
        } while (true);
        // Restores the enclosing writer before doEndTag, so the tag's end step and all output
        // after the panel go to the writer that was current before the buffer was pushed.
        if (_jspx_eval_ui_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_ui_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_panel_id.reuse(_jspx_th_ui_panel_0);
      _jspx_th_ui_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_panel_0, _jsp_getInstanceManager(), _jspx_th_ui_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders the toolbar inside the panel; its only content is the form holding the four buttons,
   * and the parent arrives as JspTag and is cast to Tag for setParent.
   */
  private boolean _jspx_meth_ui_toolBar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ui:toolBar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_ui_toolBar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_ui_toolBar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_ui_toolBar_0_reused = false;
    try {
      _jspx_th_ui_toolBar_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_toolBar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
      int _jspx_eval_ui_toolBar_0 = _jspx_th_ui_toolBar_0.doStartTag();
      if (_jspx_eval_ui_toolBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_ui_toolBar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_toolBar_0.doInitBody();
        }
        do {
          out.write("\r\n            ");
          if (_jspx_meth_ui_form_0(_jspx_th_ui_toolBar_0, pageContext))
            return true;
          out.write("\r\n        ");
          int evalDoAfterBody = _jspx_th_ui_toolBar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
        } while (true);
        if (_jspx_eval_ui_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_ui_toolBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_toolBar.reuse(_jspx_th_ui_toolBar_0);
      _jspx_th_ui_toolBar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_toolBar_0, _jsp_getInstanceManager(), _jspx_th_ui_toolBar_0_reused);
    }
    return false;
  }

  /**
   * Same body handling as the panel, nested one level deeper: the form's parent is the toolbar,
   * whose parent is the panel.
   */
  private boolean _jspx_meth_ui_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_toolBar_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ui:form
    com.hs.lego.ui.tag.FormTag _jspx_th_ui_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_ui_form.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_ui_form_0_reused = false;
    try {
      _jspx_th_ui_form_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_toolBar_0);
      int _jspx_eval_ui_form_0 = _jspx_th_ui_form_0.doStartTag();
      if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_ui_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ui_form_0.doInitBody();
        }
        do {
          // Lays the four buttons out in one table row, one cell each, in the order add, delete,
          // move up, move down.
          out.write("\r\n                <table>\r\n                    <tr>\r\n                        <td>\r\n                            ");
          if (_jspx_meth_ui_button_0(_jspx_th_ui_form_0, pageContext))
            return true;
          out.write("\r\n                        </td>\r\n                        <td>\r\n                            ");
          if (_jspx_meth_ui_button_1(_jspx_th_ui_form_0, pageContext))
            return true;
          out.write("\r\n                        </td>\r\n                        <td>\r\n                            ");
          if (_jspx_meth_ui_button_2(_jspx_th_ui_form_0, pageContext))
            return true;
          out.write("\r\n                        </td>\r\n                        <td>\r\n                            ");
          if (_jspx_meth_ui_button_3(_jspx_th_ui_form_0, pageContext))
            return true;
          out.write("\r\n                        </td>\r\n                    </tr>\r\n                </table>\r\n            ");
          int evalDoAfterBody = _jspx_th_ui_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
        } while (true);
        if (_jspx_eval_ui_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_ui_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_form.reuse(_jspx_th_ui_form_0);
      _jspx_th_ui_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_form_0, _jsp_getInstanceManager(), _jspx_th_ui_form_0_reused);
    }
    return false;
  }

  /**
   * Add button: its click runs selectFilterList, which checks the zone with isBindDevice.do before
   * opening the selection dialog; it is the only one of the four buttons not created disabled.
   */
  private boolean _jspx_meth_ui_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ui:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_0_reused = false;
    try {
      _jspx_th_ui_button_0.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_ui_button_0.setIconCls("x-tbar-add");
      _jspx_th_ui_button_0.setId("addFilterForZoneButton");
      _jspx_th_ui_button_0.setOnclick("selectFilterList()");
      // The %{...} form makes the tag evaluate getText with the key, so the label is localized at
      // render time instead of shown literally.
      _jspx_th_ui_button_0.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.defend')}");
      int _jspx_eval_ui_button_0 = _jspx_th_ui_button_0.doStartTag();
      if (_jspx_th_ui_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_button.reuse(_jspx_th_ui_button_0);
      _jspx_th_ui_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_0, _jsp_getInstanceManager(), _jspx_th_ui_button_0_reused);
    }
    return false;
  }

  /**
   * Delete button, created disabled; setDeleteButton enables it once a row is checked, and its
   * click removes the checked rows from the grid in the browser without sending a request.
   */
  private boolean _jspx_meth_ui_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ui:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_1_reused = false;
    try {
      _jspx_th_ui_button_1.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_ui_button_1.setIconCls("x-tbar-del");
      _jspx_th_ui_button_1.setId("deleteFilterForZoneButton");
      _jspx_th_ui_button_1.setOnclick("deleteFilter()");
      _jspx_th_ui_button_1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.delete')}");
      _jspx_th_ui_button_1.setDisabled("true");
      int _jspx_eval_ui_button_1 = _jspx_th_ui_button_1.doStartTag();
      if (_jspx_th_ui_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_button_value_onclick_iconCls_disabled_nobody.reuse(_jspx_th_ui_button_1);
      _jspx_th_ui_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_1, _jsp_getInstanceManager(), _jspx_th_ui_button_1_reused);
    }
    return false;
  }

  /**
   * Move-up button, created disabled so nothing moves before a single row is chosen; setMoveButton
   * enables it for one checked row that is not first.
   */
  private boolean _jspx_meth_ui_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ui:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_2_reused = false;
    try {
      _jspx_th_ui_button_2.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_ui_button_2.setIconCls("x-tbar-moveup");
      _jspx_th_ui_button_2.setId("moveUp");
      _jspx_th_ui_button_2.setOnclick("moveUp()");
      _jspx_th_ui_button_2.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.moveup')}");
      _jspx_th_ui_button_2.setDisabled("true");
      int _jspx_eval_ui_button_2 = _jspx_th_ui_button_2.doStartTag();
      if (_jspx_th_ui_button_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_button_value_onclick_iconCls_disabled_nobody.reuse(_jspx_th_ui_button_2);
      _jspx_th_ui_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_2, _jsp_getInstanceManager(), _jspx_th_ui_button_2_reused);
    }
    return false;
  }

  /**
   * Move-down button, the mirror of move up: setMoveButton enables it for one checked row that is
   * not last, and its click swaps that row with the one after it.
   */
  private boolean _jspx_meth_ui_button_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_form_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ui:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ui_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ui_button_value_onclick_iconCls_disabled_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ui_button_3_reused = false;
    try {
      _jspx_th_ui_button_3.setPageContext(_jspx_page_context);
      _jspx_th_ui_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_form_0);
      _jspx_th_ui_button_3.setIconCls("x-tbar-movedown");
      _jspx_th_ui_button_3.setId("moveDown");
      _jspx_th_ui_button_3.setOnclick("moveDown()");
      _jspx_th_ui_button_3.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.movedown')}");
      _jspx_th_ui_button_3.setDisabled("true");
      int _jspx_eval_ui_button_3 = _jspx_th_ui_button_3.doStartTag();
      if (_jspx_th_ui_button_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ui_button_value_onclick_iconCls_disabled_nobody.reuse(_jspx_th_ui_button_3);
      _jspx_th_ui_button_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ui_button_3, _jsp_getInstanceManager(), _jspx_th_ui_button_3_reused);
    }
    return false;
  }

  /**
   * Renders the filter grid with checkboxes; filterForZoneList is the id every script function
   * passes to LegoTag, and the onselect handler filterForZoneListOnselect recomputes the delete
   * and move buttons.
   */
  private boolean _jspx_meth_tags_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ui_panel_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  tags:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_tags_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_tags_grid_checkbox_id_list_onselect.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_tags_grid_0_reused = false;
    try {
      _jspx_th_tags_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_tags_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ui_panel_0);
      // The columns below read pkid, filterName, deviceType and filterType through property
      // expressions; the script relies on pkid in each row's data, since getIndex,
      // deleteFilterForZone and selectFilterList all match or collect rows by it.
      _jspx_th_tags_grid_0.setList("filterFormList");
      _jspx_th_tags_grid_0.setCheckbox("checkbox");
      _jspx_th_tags_grid_0.setId("filterForZoneList");
      _jspx_th_tags_grid_0.setOnselect("filterForZoneListOnselect()");
      int _jspx_eval_tags_grid_0 = _jspx_th_tags_grid_0.doStartTag();
      if (_jspx_eval_tags_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tags_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_tags_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tags_grid_0.doInitBody();
        }
        // Columns in render order: hidden pkid, filter name, device type, filter type, hidden
        // direction, and the operation column with the delete link.
        do {
          out.write("\r\n\t            ");
          if (_jspx_meth_tags_column_0(_jspx_th_tags_grid_0, pageContext))
            return true;
          out.write("\r\n\t            ");
          if (_jspx_meth_tags_column_column_005f1(_jspx_th_tags_grid_0, pageContext))
            return true;
          out.write("\r\n\t            ");
          if (_jspx_meth_tags_column_column_005f2(_jspx_th_tags_grid_0, pageContext))
            return true;
          out.write("\r\n\t            ");
          if (_jspx_meth_tags_column_column_005f3(_jspx_th_tags_grid_0, pageContext))
            return true;
          out.write("\r\n\t             ");
          if (_jspx_meth_tags_column_5(_jspx_th_tags_grid_0, pageContext))
            return true;
          out.write("\r\n\t            ");
          if (_jspx_meth_tags_column_column_005f6(_jspx_th_tags_grid_0, pageContext))
            return true;
          out.write("\r\n\t        ");
          int evalDoAfterBody = _jspx_th_tags_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
        } while (true);
        if (_jspx_eval_tags_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_tags_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tags_grid_checkbox_id_list_onselect.reuse(_jspx_th_tags_grid_0);
      _jspx_th_tags_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tags_grid_0, _jsp_getInstanceManager(), _jspx_th_tags_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden pkid column; the script finds, deletes, orders and collects filters by the pkid in each
   * row's data, so this column must keep that name.
   */
  private boolean _jspx_meth_tags_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_grid_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  tags:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_tags_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tags_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_tags_column_0_reused = false;
    try {
      _jspx_th_tags_column_0.setPageContext(_jspx_page_context);
      _jspx_th_tags_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_grid_0);
      _jspx_th_tags_column_0.setName("pkid");
      _jspx_th_tags_column_0.setHidden("true");
      int _jspx_eval_tags_column_0 = _jspx_th_tags_column_0.doStartTag();
      if (_jspx_eval_tags_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tags_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_tags_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tags_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t                ");
          if (_jspx_meth_s_property_0(_jspx_th_tags_column_0, pageContext))
            return true;
          out.write("\r\n\t            ");
          int evalDoAfterBody = _jspx_th_tags_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
        } while (true);
        if (_jspx_eval_tags_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_tags_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tags_column_name_hidden_nobody.reuse(_jspx_th_tags_column_0);
      _jspx_th_tags_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tags_column_0, _jsp_getInstanceManager(), _jspx_th_tags_column_0_reused);
    }
    return false;
  }

  /**
   * Evaluates pkid and writes it as the hidden column's body.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_column_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_column_0);
      _jspx_th_s_property_0.setValue("pkid");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Visible name column; the head is localized through getText, and the title expression
   * %{filterName} is passed to the tag alongside a body that holds the same value.
   */
  private boolean _jspx_meth_tags_column_column_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_grid_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  tags:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_tags_column_column_005f1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tags_column_title_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_tags_column_column_005f1_reused = false;
    try {
      _jspx_th_tags_column_column_005f1.setPageContext(_jspx_page_context);
      _jspx_th_tags_column_column_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_grid_0);
      _jspx_th_tags_column_column_005f1.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.name')}");
      _jspx_th_tags_column_column_005f1.setName("filterName");
      _jspx_th_tags_column_column_005f1.setTitle("%{filterName}");
      int _jspx_eval_tags_column_column_005f1 = _jspx_th_tags_column_column_005f1.doStartTag();
      if (_jspx_eval_tags_column_column_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tags_column_column_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_tags_column_column_005f1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tags_column_column_005f1.doInitBody();
        }
        do {
          out.write("\r\n\t                ");
          if (_jspx_meth_s_property_005f1(_jspx_th_tags_column_column_005f1, pageContext))
            return true;
          out.write("\r\n\t            ");
          int evalDoAfterBody = _jspx_th_tags_column_column_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
        } while (true);
        if (_jspx_eval_tags_column_column_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_tags_column_column_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tags_column_title_name_head_nobody.reuse(_jspx_th_tags_column_column_005f1);
      _jspx_th_tags_column_column_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tags_column_column_005f1, _jsp_getInstanceManager(), _jspx_th_tags_column_column_005f1_reused);
    }
    return false;
  }

  /**
   * Writes filterName as this column's body, the same expression the title attribute uses.
   */
  private boolean _jspx_meth_s_property_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_column_column_005f1, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_005f1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_005f1_reused = false;
    try {
      _jspx_th_s_property_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_column_column_005f1);
      _jspx_th_s_property_005f1.setValue("filterName");
      int _jspx_eval_s_property_005f1 = _jspx_th_s_property_005f1.doStartTag();
      if (_jspx_th_s_property_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody_nobody.reuse(_jspx_th_s_property_005f1);
      _jspx_th_s_property_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_005f1, _jsp_getInstanceManager(), _jspx_th_s_property_005f1_reused);
    }
    return false;
  }

  /**
   * Device type column, built like the name column with deviceType in the head key, name, title
   * and body.
   */
  private boolean _jspx_meth_tags_column_column_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_grid_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  tags:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_tags_column_column_005f2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tags_column_title_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_tags_column_column_005f2_reused = false;
    try {
      _jspx_th_tags_column_column_005f2.setPageContext(_jspx_page_context);
      _jspx_th_tags_column_column_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_grid_0);
      _jspx_th_tags_column_column_005f2.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.deviceType')}");
      _jspx_th_tags_column_column_005f2.setName("deviceType");
      _jspx_th_tags_column_column_005f2.setTitle("%{deviceType}");
      int _jspx_eval_tags_column_column_005f2 = _jspx_th_tags_column_column_005f2.doStartTag();
      if (_jspx_eval_tags_column_column_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tags_column_column_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_tags_column_column_005f2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tags_column_column_005f2.doInitBody();
        }
        do {
          out.write("\r\n\t                ");
          if (_jspx_meth_s_property_005f2(_jspx_th_tags_column_column_005f2, pageContext))
            return true;
          out.write("\r\n\t            ");
          int evalDoAfterBody = _jspx_th_tags_column_column_005f2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
        } while (true);
        if (_jspx_eval_tags_column_column_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_tags_column_column_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tags_column_title_name_head_nobody.reuse(_jspx_th_tags_column_column_005f2);
      _jspx_th_tags_column_column_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tags_column_column_005f2, _jsp_getInstanceManager(), _jspx_th_tags_column_column_005f2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_column_column_005f2, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_005f2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_005f2_reused = false;
    try {
      _jspx_th_s_property_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_column_column_005f2);
      _jspx_th_s_property_005f2.setValue("deviceType");
      int _jspx_eval_s_property_005f2 = _jspx_th_s_property_005f2.doStartTag();
      if (_jspx_th_s_property_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody_nobody.reuse(_jspx_th_s_property_005f2);
      _jspx_th_s_property_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_005f2, _jsp_getInstanceManager(), _jspx_th_s_property_005f2_reused);
    }
    return false;
  }

  /**
   * Filter type column, the third with the same head, name and title set, so it shares their pool;
   * its body is the filterType value.
   */
  private boolean _jspx_meth_tags_column_column_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_grid_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  tags:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_tags_column_column_005f3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tags_column_title_name_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_tags_column_column_005f3_reused = false;
    try {
      _jspx_th_tags_column_column_005f3.setPageContext(_jspx_page_context);
      _jspx_th_tags_column_column_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_grid_0);
      _jspx_th_tags_column_column_005f3.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.type')}");
      _jspx_th_tags_column_column_005f3.setName("filterType");
      _jspx_th_tags_column_column_005f3.setTitle("%{filterType}");
      int _jspx_eval_tags_column_column_005f3 = _jspx_th_tags_column_column_005f3.doStartTag();
      if (_jspx_eval_tags_column_column_005f3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tags_column_column_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_tags_column_column_005f3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tags_column_column_005f3.doInitBody();
        }
        do {
          out.write("\r\n\t                ");
          if (_jspx_meth_s_property_005f3(_jspx_th_tags_column_column_005f3, pageContext))
            return true;
          out.write("\r\n\t            ");
          int evalDoAfterBody = _jspx_th_tags_column_column_005f3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
        } while (true);
        if (_jspx_eval_tags_column_column_005f3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_tags_column_column_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tags_column_title_name_head_nobody.reuse(_jspx_th_tags_column_column_005f3);
      _jspx_th_tags_column_column_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tags_column_column_005f3, _jsp_getInstanceManager(), _jspx_th_tags_column_column_005f3_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_column_column_005f3, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_005f3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_005f3_reused = false;
    try {
      _jspx_th_s_property_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_column_column_005f3);
      _jspx_th_s_property_005f3.setValue("filterType");
      int _jspx_eval_s_property_005f3 = _jspx_th_s_property_005f3.doStartTag();
      if (_jspx_th_s_property_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody_nobody.reuse(_jspx_th_s_property_005f3);
      _jspx_th_s_property_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_005f3, _jsp_getInstanceManager(), _jspx_th_s_property_005f3_reused);
    }
    return false;
  }

  /**
   * Hidden direction column; unlike the other columns, its body does not read a row property.
   */
  private boolean _jspx_meth_tags_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_grid_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  tags:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_tags_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tags_column_name_hidden_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_tags_column_5_reused = false;
    try {
      _jspx_th_tags_column_5.setPageContext(_jspx_page_context);
      _jspx_th_tags_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_grid_0);
      _jspx_th_tags_column_5.setName("direction");
      _jspx_th_tags_column_5.setHidden("true");
      int _jspx_eval_tags_column_5 = _jspx_th_tags_column_5.doStartTag();
      if (_jspx_eval_tags_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tags_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_tags_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tags_column_5.doInitBody();
        }
        do {
          out.write("\r\n\t                ");
          if (_jspx_meth_s_property_005f4(_jspx_th_tags_column_5, pageContext))
            return true;
          out.write("\r\n\t            ");
          int evalDoAfterBody = _jspx_th_tags_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
        } while (true);
        if (_jspx_eval_tags_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_tags_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tags_column_name_hidden_nobody.reuse(_jspx_th_tags_column_5);
      _jspx_th_tags_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tags_column_5, _jsp_getInstanceManager(), _jspx_th_tags_column_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_column_5, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_005f4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_005f4_reused = false;
    try {
      _jspx_th_s_property_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_column_5);
      // The value is the expression 1, not a property name, so every row's direction cell holds
      // the constant 1.
      _jspx_th_s_property_005f4.setValue("1");
      int _jspx_eval_s_property_005f4 = _jspx_th_s_property_005f4.doStartTag();
      if (_jspx_th_s_property_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody_nobody.reuse(_jspx_th_s_property_005f4);
      _jspx_th_s_property_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_005f4, _jsp_getInstanceManager(), _jspx_th_s_property_005f4_reused);
    }
    return false;
  }

  /**
   * Operation column: no name or title, a localized head and a permission key passed as needAuth;
   * its body is a link that removes the row from the grid in the browser.
   */
  private boolean _jspx_meth_tags_column_column_005f6(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_grid_0, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  tags:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_tags_column_column_005f6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_tags_column_needAuth_head_nobody.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_tags_column_column_005f6_reused = false;
    try {
      _jspx_th_tags_column_column_005f6.setPageContext(_jspx_page_context);
      _jspx_th_tags_column_column_005f6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_grid_0);
      _jspx_th_tags_column_column_005f6.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.operate')}");
      _jspx_th_tags_column_column_005f6.setNeedAuth("atic.bis.filter.modify");
      int _jspx_eval_tags_column_column_005f6 = _jspx_th_tags_column_column_005f6.doStartTag();
      if (_jspx_eval_tags_column_column_005f6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_tags_column_column_005f6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_tags_column_column_005f6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_tags_column_column_005f6.doInitBody();
        }
        do {
          // Builds an anchor whose href calls deleteFilterForZone with the row's pkid in single
          // quotes, followed by an image whose tooltip and source come from the next two tags; for
          // a pkid of 12 the link reads javascript:deleteFilterForZone('12').
          out.write("\r\n\t                <a href=\"javascript:deleteFilterForZone('");
          if (_jspx_meth_s_property_005f5(_jspx_th_tags_column_column_005f6, pageContext))
            return true;
          out.write("')\"><img title='");
          if (_jspx_meth_s_text_005f3(_jspx_th_tags_column_column_005f6, pageContext))
            return true;
          out.write("' src=\"");
          if (_jspx_meth_s_url_005f0(_jspx_th_tags_column_column_005f6, pageContext))
            return true;
          out.write(" \" />\r\n\t                </a>&nbsp;\r\n\t            ");
          int evalDoAfterBody = _jspx_th_tags_column_column_005f6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
              break;
        } while (true);
        if (_jspx_eval_tags_column_column_005f6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_tags_column_column_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_tags_column_needAuth_head_nobody.reuse(_jspx_th_tags_column_column_005f6);
      _jspx_th_tags_column_column_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_tags_column_column_005f6, _jsp_getInstanceManager(), _jspx_th_tags_column_column_005f6_reused);
    }
    return false;
  }

  /**
   * Writes pkid between the single quotes of the href call, so the script receives it as a string.
   */
  private boolean _jspx_meth_s_property_005f5(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_column_column_005f6, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_005f5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_005f5_reused = false;
    try {
      _jspx_th_s_property_005f5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_column_column_005f6);
      _jspx_th_s_property_005f5.setValue("pkid");
      int _jspx_eval_s_property_005f5 = _jspx_th_s_property_005f5.doStartTag();
      if (_jspx_th_s_property_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody_nobody.reuse(_jspx_th_s_property_005f5);
      _jspx_th_s_property_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_005f5, _jsp_getInstanceManager(), _jspx_th_s_property_005f5_reused);
    }
    return false;
  }

  /**
   * Supplies the image tooltip from a message key; its parent is the operation column, unlike the
   * three lookups in the script, which have none.
   */
  private boolean _jspx_meth_s_text_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_column_column_005f6, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_005f3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_005f3_reused = false;
    try {
      _jspx_th_s_text_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_column_column_005f6);
      _jspx_th_s_text_005f3.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      int _jspx_eval_s_text_005f3 = _jspx_th_s_text_005f3.doStartTag();
      if (_jspx_th_s_text_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_005f3);
      _jspx_th_s_text_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_005f3, _jsp_getInstanceManager(), _jspx_th_s_text_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the delete icon's address; the URL tag resolves the absolute path against the web
   * application, so the image is found wherever the application is deployed.
   */
  private boolean _jspx_meth_s_url_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_tags_column_column_005f6, PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_005f0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_005f0_reused = false;
    try {
      _jspx_th_s_url_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_tags_column_column_005f6);
      _jspx_th_s_url_005f0.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      // none keeps the current request's parameters out of the image URL, so every row gets the
      // same address.
      _jspx_th_s_url_005f0.setIncludeParams("none");
      int _jspx_eval_s_url_005f0 = _jspx_th_s_url_005f0.doStartTag();
      if (_jspx_th_s_url_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_005f0);
      _jspx_th_s_url_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_005f0, _jsp_getInstanceManager(), _jspx_th_s_url_005f0_reused);
    }
    return false;
  }
}
