/*
 * Serves an HTML fragment for editing the ordered list of filters bound to a zone: a script block
 * of client functions, then a panel holding a toolbar of four buttons and a checkbox grid of
 * filter rows. _jspService writes the script text and splices three localized messages into it,
 * then calls the panel method, which nests the toolbar, form, button, grid and column methods in
 * the same order as the markup. Each tag method takes a handler from a pool built in _jspInit,
 * sets its page context, parent and attributes, and runs its start and end callbacks. It returns
 * true when it or a nested tag ends with SKIP_PAGE, and every caller then stops writing and
 * returns at once. The client functions keep the delete and move buttons in step with the grid
 * selection and locate, remove and reorder rows by their pkid.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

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
import javax.servlet.jsp.tagext.Tag;

/**
 * One instance serves every request. Per-request state travels in the PageContext passed from
 * method to method, so the handler pools and the two lazily built fields are the only state that
 * concurrent requests share.
 */
public final class editOutboundFilterDefend_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory that hands out the PageContext at the start of _jspService and takes it back in
   * that method's finally block.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Reported by getDependants. Nothing in this class assigns it, so it stays null here.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * One handler pool for each combination of tag and attribute names used on the page, so handlers
   * with the same attribute set are recycled between uses and requests; this pool serves all four
   * s:text tags.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lg_panel_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lg_toolbar;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lg_form;
  /**
   * Serves both hidden inputs, zoneId and direction, since each sets exactly name and id.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id;
  /**
   * Shared by the delete, move-up and move-down buttons, which all set disabled; the add button
   * sets no disabled attribute and so draws from the pool on the next line.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lg_button_onclick_id_iconCls_disabled_value;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lg_button_onclick_id_iconCls_value;
  /**
   * Serves the single grid tag, the only tag here with list, checkbox and onselect attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lg_grid_id_list_checkbox_onselect;
  /**
   * Serves the two hidden columns, pkid and direction, which set only name and hidden.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lg_column_name_hidden;
  /**
   * Serves all six s:property tags, since each one sets only value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  /**
   * Serves the three visible data columns for filter name, device type and filter type.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lg_column_title_head_name;
  /**
   * Serves only the last column, which carries the delete link and the needAuth key.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lg_column_needAuth_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;

  /**
   * Built on first use by _jsp_getExpressionFactory. It is volatile so that the double-checked
   * lock there publishes a fully built object to the other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Built on first use by _jsp_getInstanceManager and read by releaseTag in the finally block of
   * every tag method.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns whatever _jspx_dependants holds, which is null unless something outside this class
   * sets it.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Checks the field once without the lock and again inside it, so concurrent first requests build
   * the factory only once and later calls never enter the synchronized block.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JSP application context of this servlet's own
          // ServletContext, so every instance in one web application gets the same one.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Uses the same double-checked pattern as the expression factory. The first tag release on any
   * request triggers creation, because each tag method passes this result to releaseTag.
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
   * Must run before the first request. Each tag method calls get on one of these pools, so a pool
   * left null would fail on first use with a NullPointerException.
   */
  public void _jspInit() {
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lg_panel_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lg_toolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lg_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lg_button_onclick_id_iconCls_disabled_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lg_button_onclick_id_iconCls_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lg_grid_id_list_checkbox_onselect = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lg_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lg_column_title_head_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lg_column_needAuth_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, one call per field. A pool added there needs a
   * matching release here, or its handlers are never released.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_lg_panel_id.release();
    _jspx_tagPool_lg_toolbar.release();
    _jspx_tagPool_lg_form.release();
    _jspx_tagPool_s_hidden_name_id.release();
    _jspx_tagPool_lg_button_onclick_id_iconCls_disabled_value.release();
    _jspx_tagPool_lg_button_onclick_id_iconCls_value.release();
    _jspx_tagPool_lg_grid_id_list_checkbox_onselect.release();
    _jspx_tagPool_lg_column_name_hidden.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_lg_column_title_head_name.release();
    _jspx_tagPool_lg_column_needAuth_head.release();
    _jspx_tagPool_s_url_value_includeParams.release();
  }

  /**
   * Writes the whole page in one pass: the script text first, then the panel subtree. A true
   * result from any tag method ends the request early, keeping only what was already written.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context is obtained. The writer created below then encodes in UTF-8,
      // matching the charset the browser is told to use for the localized messages.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments request a session (true), an 8192-character buffer and auto-flush. Output
      // reaches the client only once 8192 characters pile up or the page ends, and until then an
      // error can still discard it.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the page's own writer apart from out. The catch block restores out from this copy
      // before it clears or flushes anything.
      _jspx_out = out;

      // The message text is written straight into a single-quoted JavaScript literal, so the
      // s:text output ends up as the value of TIP_INFO, the alert title used when the device check
      // fails.
      out.write("\r\n\r\n\r\n\r\n<script type=\"text/javascript\">\r\nfunction selectFilterList()\r\n{\r\n\tvar TIP_INFO = '");
      // Each splice returns true only when the tag or one below it ends with SKIP_PAGE. Returning
      // here stops all further output, and the finally block still releases the page context.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n\tvar isDevice = '");
      // Becomes isDevice, the alert body shown when isBindDevice.do answers anything other than
      // success.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // The third message becomes selectAllZoneForFilter, the title of the frame window that
      // selectFilterList opens on viewAllOutboundFilterForZone.do.
      out.write("';\r\n    var url = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/viewAllOutboundFilterForZone.do\"; \r\n    var zoneId = document.getElementById(\"zoneId\").value;\r\n    var selectAllZoneForFilter = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // selectFilterList joins the pkid of every grid row with a trailing comma; for example, rows
      // 5 and 9 give "5,9,". The loop stops at the first falsy entry. It then posts zoneId to
      // isBindDevice.do with a 2400000 ms (40 minute) timeout. Only the exact reply success opens
      // the 650 by 550 picker with filterId and zoneId in the query string; any other reply shows
      // the alert.
      out.write("';\r\n    var grid = LegoTag.getGridAllData(\"filterForZoneList\");\r\n    var filterId = '';\r\n    \r\n    if (grid.length > 0)\r\n    {\r\n        for (var i=0; grid[i]; i++)\r\n        {\r\n            filterId += grid[i].pkid + \",\";\r\n        }\r\n    }\r\n    LegoTag.Ajax.request({\r\n\t\t\t\t\ttimeout:2400000,\r\n\t\t\t\t\turl:WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/isBindDevice.do\",\r\n\t\t\t\t\tmethod:\"post\", \r\n\t\t\t\t\tparams:{ zoneId : zoneId}, \r\n\t\t\t\t\tsuccess:function (response, options) \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\tif (info == \"success\")\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.frameWindow(url+\"?filterId=\"+filterId+\"&zoneId=\"+zoneId ,\"selectAllOutboundFilterForZone\", \"title = \"+selectAllZoneForFilter+\", height=550, width=650\", false);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\telse\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, isDevice);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t}\r\n\t\t\t\t});\r\n    \r\n}\r\n\r\n    \r\n    function deleteFilterForZone(pkid)\r\n    {\r\n        var grid = LegoTag.getGridAllData(\"filterForZoneList\");\r\n        \r\n        for (var i=0; grid[i]; i++)\r\n");
      // deleteFilterForZone scans rows in order, removes the first row whose pkid matches,
      // refreshes the buttons and returns, so with duplicate pkids only one row goes per call.
      // filterForZoneListOnselect always refreshes delete before move. setDeleteButton disables
      // delete when nothing is selected and enables it for one or more selected rows.
      out.write("        {\r\n            if (pkid == grid[i].pkid)\r\n            {\r\n                LegoTag.delGridItemForIndex(\"filterForZoneList\", i);\r\n                filterForZoneListOnselect();\r\n                return;\r\n            }\r\n        }\r\n    }\r\n    \r\n    function getAllFilterForZone()\r\n    {\r\n        var grid = LegoTag.getGridAllData(\"filterForZoneList\");\r\n        return grid;\r\n    }\r\n    \r\n    function filterForZoneListOnselect()\r\n    {\r\n        setDeleteButton();\r\n        setMoveButton();\r\n    }\r\n    \r\n    function setDeleteButton()\r\n    {\r\n    \tvar selectedData = LegoTag.getGridSelectedData(\"filterForZoneList\");\r\n        if (selectedData.length < 1)\r\n        {\r\n            LegoTag.setDisabled(\"deleteFilterForZoneButton\",true);\r\n        }\r\n        else\r\n        {\r\n            LegoTag.setDisabled(\"deleteFilterForZoneButton\",false);\r\n        }\r\n    }\r\n    \r\n    function setMoveButton()\r\n    {\r\n    \tvar selectedData = LegoTag.getGridSelectedData(\"filterForZoneList\");\r\n        if (selectedData.length == 1)\r\n        {\r\n");
      // setMoveButton enables the move buttons only for exactly one selected row. Index 0 disables
      // up and index length-1 disables down; with three rows and index 2 selected, up is enabled
      // and down disabled. A one-row grid disables both. deleteFilter reads the selection once,
      // before any deletion, then removes each selected pkid in turn.
      out.write("            var index  = getIndex();\r\n            var length = getLength();\r\n            if (index == 0)\r\n            {\r\n                LegoTag.setDisabled(\"moveUp\",true);\r\n            }\r\n            else\r\n            {\r\n                LegoTag.setDisabled(\"moveUp\",false);\r\n            }\r\n            if (index == length - 1)\r\n            {\r\n                LegoTag.setDisabled(\"moveDown\",true);\r\n            }\r\n            else\r\n            {\r\n                LegoTag.setDisabled(\"moveDown\",false);\r\n            }\r\n        }\r\n        else\r\n        {\r\n            LegoTag.setDisabled(\"moveUp\",true);\r\n            LegoTag.setDisabled(\"moveDown\",true);\r\n        }\r\n    }\r\n    \r\n    function deleteFilter()\r\n    {\r\n        var GridList = LegoTag.getGridSelectedData(\"filterForZoneList\");\r\n    \r\n        if (GridList.length > 0)\r\n        {\r\n            for (var i = 0; GridList[i]; i++)\r\n            {\r\n                deleteFilterForZone(GridList[i].pkid);\r\n            }\r\n        }\r\n        \r\n        filterForZoneListOnselect();\r\n");
      // moveUp and moveDown map data index i to table row i+1, so the table's first row is never
      // moved. They swap DOM siblings with insertBefore: moveUp puts the row before its
      // predecessor, and moveDown puts the successor before the row. Both recompute button states
      // afterwards. addFilterForZoneList appends the given row unchanged, with no duplicate check
      // on pkid.
      out.write("    }\r\n    \r\n    function addFilterForZoneList(row)\r\n    {\r\n        LegoTag.addGridItem('filterForZoneList',row);\r\n    }\r\n    \r\n    function moveUp()\r\n    {\r\n        var index = getIndex();\r\n        var currentRow = document.getElementById(\"filterForZoneList\").rows[index+1];\r\n        var previousRow = currentRow.previousSibling;\r\n        var parent = currentRow.parentNode;\r\n        parent.insertBefore(currentRow,previousRow);\r\n        setMoveButton();\r\n    }\r\n    \r\n    function moveDown()\r\n    {\r\n    \tvar index = getIndex();\r\n    \tvar currentRow = document.getElementById(\"filterForZoneList\").rows[index+1];\r\n    \tvar nextRow = currentRow.nextSibling;\r\n    \tvar parent = currentRow.parentNode;\r\n    \tparent.insertBefore(nextRow, currentRow);\r\n    \tsetMoveButton();\r\n    }\r\n    \r\n    function getIndex()\r\n    {\r\n    \tvar allData = LegoTag.getGridAllData(\"filterForZoneList\");\r\n    \tvar selectedData = LegoTag.getGridSelectedData(\"filterForZoneList\");\r\n        var index = -1;\r\n        for (var i=0; i<allData.length; i++)\r\n");
      // getIndex compares each row's pkid with that of the first selected row and keeps the last
      // match, returning -1 when nothing matches. It assumes at least one row is selected, which
      // setMoveButton guarantees before calling it.
      out.write("        {\r\n            if (allData[i].pkid == selectedData[0].pkid)\r\n            {\r\n                index = i;\r\n            }\r\n        }\r\n        return index;\r\n    }\r\n    \r\n    function getLength()\r\n    {\r\n    \treturn LegoTag.getGridAllData(\"filterForZoneList\").length;\r\n    }\r\n    \r\n    \r\n</script>\r\n    ");
      // Renders the visible markup after the script block, so the functions that its buttons and
      // grid call by name are already defined when the page loads.
      if (_jspx_meth_lg_panel_0(_jspx_page_context))
        return;
      out.write('\r');
      out.write('\n');
    } catch (Throwable t) {
      // SkipPageException is the normal way for a page to be cut short, so it ends the request
      // quietly, with no error handling.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // A zero buffer size means nothing is held back, so there is nothing to clear or flush.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed, the partial output can no longer be withdrawn, so it
            // is flushed. Otherwise the buffer is cleared so that error output replaces the
            // half-written page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException passes the throwable to the page context's error handling. Without a
        // page context, it is wrapped in a ServletException and thrown to the container.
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
   * Writes the localized text for key atic.public.window.title.info at the current writer
   * position, which _jspService has placed inside a JavaScript string literal. Returns true only
   * when doEndTag reports SKIP_PAGE.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    // Stays false until the handler is back in its pool. releaseTag in the finally block reads it
    // to choose between leaving a pooled handler alone and releasing one that was abandoned by an
    // exception or an early return.
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      // A null parent marks this tag as top level, outside every other tag on the page.
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      // The element has no body, so the result of doStartTag is not acted on and only doEndTag
      // decides whether the page goes on.
      if (_jspx_th_s_text_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // Returned to the pool only after a normal end. The early return above skips this line, so
      // the flag stays false on that path.
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      // Runs on every path out of the try, including a thrown exception, so a handler taken from
      // the pool is either put back or released, never leaked.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Follows the same lifecycle as _jspx_meth_s_text_0 for key
   * com.hs.vsm.secservice.ddos.filter.zone.device.tip, and writes inside the isDevice literal.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.filter.zone.device.tip");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      // Goes back to the same s:text pool that _jspx_meth_s_text_0 used, so one handler can serve
      // both splices in turn.
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the text for key com.hs.vsm.secservice.ddos.filter.defend inside the
   * selectAllZoneForFilter literal. The add button's label expression uses the same key, so the
   * button and the picker title stay alike.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.filter.defend");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == Tag.SKIP_PAGE) {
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
   * Renders the panel with id destinationZoneDefend. Its body writes the toolbar, then wraps the
   * grid in a div 385 pixels high with vertical scrolling, so a long filter list scrolls inside
   * the panel instead of growing it.
   */
  private boolean _jspx_meth_lg_panel_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_lg_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lg_panel_id.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lg_panel_0_reused = false;
    try {
      _jspx_th_lg_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lg_panel_0.setParent(null);
      _jspx_th_lg_panel_0.setId("destinationZoneDefend");
      int _jspx_eval_lg_panel_0 = _jspx_th_lg_panel_0.doStartTag();
      // SKIP_BODY leaves the toolbar and grid out entirely, and only doEndTag runs.
      if (_jspx_eval_lg_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any result other than EVAL_BODY_INCLUDE asks for buffering. pushBody swaps out for a
        // BodyContent that the tag receives and can rework before it reaches the enclosing writer.
        if (_jspx_eval_lg_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lg_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lg_panel_0.doInitBody();
        }
        // Writes the body again for as long as doAfterBody answers EVAL_BODY_AGAIN. A tag that
        // answers anything else gets exactly one pass.
        do {
          out.write("\r\n        ");
          // The panel handler is passed down as the parent so the toolbar can find its enclosing
          // tag. A true result carries SKIP_PAGE upward without running this panel's doEndTag.
          if (_jspx_meth_lg_toolbar_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n        <div style='height:385px;overflow-y:auto;'>\r\n\t        ");
          if (_jspx_meth_lg_grid_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n        </div>\r\n    ");
          int evalDoAfterBody = _jspx_th_lg_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Mirrors the earlier pushBody, restoring the enclosing writer before doEndTag so the
        // panel's closing output lands in the right stream.
        if (_jspx_eval_lg_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // doEndTag is where a buffering tag can emit what it collected. SKIP_PAGE here ends the
      // whole page through the true result.
      if (_jspx_th_lg_panel_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_panel_id.reuse(_jspx_th_lg_panel_0);
      _jspx_th_lg_panel_0_reused = true;
    } finally {
      // releaseTag receives the same instance manager as every other tag release here, obtained
      // lazily on first use.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_panel_0, _jsp_getInstanceManager(), _jspx_th_lg_panel_0_reused);
    }
    return false;
  }

  /**
   * Wraps the form in a toolbar tag that sets no attributes, which is why it has its own
   * attribute-less pool. Its body holds only the form.
   */
  private boolean _jspx_meth_lg_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lg_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_lg_toolbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_lg_toolbar_0_reused = false;
    try {
      _jspx_th_lg_toolbar_0.setPageContext(_jspx_page_context);
      // The parent is typed as JspTag in the signature but must be a classic Tag, so it is cast
      // before being handed to setParent.
      _jspx_th_lg_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_panel_0);
      int _jspx_eval_lg_toolbar_0 = _jspx_th_lg_toolbar_0.doStartTag();
      if (_jspx_eval_lg_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lg_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lg_toolbar_0.doInitBody();
        }
        do {
          out.write("\r\n            ");
          if (_jspx_meth_lg_form_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n        ");
          // The same repeat rule as the panel applies: only EVAL_BODY_AGAIN causes a second pass
          // through the form.
          int evalDoAfterBody = _jspx_th_lg_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_toolbar_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_toolbar.reuse(_jspx_th_lg_toolbar_0);
      _jspx_th_lg_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_toolbar_0, _jsp_getInstanceManager(), _jspx_th_lg_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Form whose body holds the two hidden inputs, then a one-row table with one button per cell, in
   * the order add, delete, move up, move down.
   */
  private boolean _jspx_meth_lg_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_toolbar_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lg_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lg_form.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lg_form_0_reused = false;
    try {
      _jspx_th_lg_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lg_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_toolbar_0);
      int _jspx_eval_lg_form_0 = _jspx_th_lg_form_0.doStartTag();
      if (_jspx_eval_lg_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lg_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lg_form_0.doInitBody();
        }
        do {
          out.write("\r\n            ");
          // The hidden zoneId input has to exist in the page before selectFilterList runs, because
          // that function reads it through document.getElementById.
          if (_jspx_meth_s_hidden_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_form_0, _jspx_page_context))
            return true;
          out.write("\r\n            ");
          if (_jspx_meth_s_hidden_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                <table>\r\n                    <tr>\r\n                        <td>\r\n                            ");
          // The add button is rendered first, before the three buttons that start disabled.
          if (_jspx_meth_lg_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                        </td>\r\n                        <td>\r\n                            ");
          if (_jspx_meth_lg_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                        </td>\r\n                        <td>\r\n                            ");
          if (_jspx_meth_lg_button_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                        </td>\r\n                        <td>\r\n                            ");
          if (_jspx_meth_lg_button_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                        </td>\r\n                    </tr>\r\n                </table>\r\n            ");
          // The table markup sits inside the loop, so a form tag that repeats its body would write
          // the hidden inputs and buttons again with the same ids.
          int evalDoAfterBody = _jspx_th_lg_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_form_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_form.reuse(_jspx_th_lg_form_0);
      _jspx_th_lg_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_form_0, _jsp_getInstanceManager(), _jspx_th_lg_form_0_reused);
    }
    return false;
  }

  /**
   * Renders a hidden input named and identified zoneId. With no value attribute, Struts fills it
   * from the zoneId property on the value stack, which gives the client script the zone to post
   * and to put in the picker URL.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_form_0);
      _jspx_th_s_hidden_0.setName("zoneId");
      // The id is what the script looks up; the name is what a form submission would send.
      _jspx_th_s_hidden_0.setId("zoneId");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Renders a hidden input named and identified direction, filled from the direction property on
   * the value stack in the same way as zoneId.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_form_0);
      _jspx_th_s_hidden_1.setName("direction");
      _jspx_th_s_hidden_1.setId("direction");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * The add button starts enabled. Its onclick runs selectFilterList, which checks the zone's
   * device binding before opening the filter picker.
   */
  private boolean _jspx_meth_lg_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lg_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lg_button_onclick_id_iconCls_value.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lg_button_0_reused = false;
    try {
      _jspx_th_lg_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lg_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_form_0);
      _jspx_th_lg_button_0.setIconCls("x-tbar-add");
      _jspx_th_lg_button_0.setId("addFilterForZoneButton");
      _jspx_th_lg_button_0.setOnclick("selectFilterList()");
      // The label is an OGNL expression that Struts evaluates through getText, so the button shows
      // the localized text rather than the key.
      _jspx_th_lg_button_0.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.defend')}");
      int _jspx_eval_lg_button_0 = _jspx_th_lg_button_0.doStartTag();
      if (_jspx_th_lg_button_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_button_onclick_id_iconCls_value.reuse(_jspx_th_lg_button_0);
      _jspx_th_lg_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_button_0, _jsp_getInstanceManager(), _jspx_th_lg_button_0_reused);
    }
    return false;
  }

  /**
   * The delete button starts disabled. setDeleteButton enables it once at least one checkbox is
   * ticked and disables it again when none is; its onclick runs deleteFilter over every selected
   * row.
   */
  private boolean _jspx_meth_lg_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lg_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lg_button_onclick_id_iconCls_disabled_value.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lg_button_1_reused = false;
    try {
      _jspx_th_lg_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lg_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_form_0);
      _jspx_th_lg_button_1.setIconCls("x-tbar-del");
      _jspx_th_lg_button_1.setId("deleteFilterForZoneButton");
      _jspx_th_lg_button_1.setOnclick("deleteFilter()");
      // The string true, not a boolean, because the attribute is passed as text and read by the
      // tag.
      _jspx_th_lg_button_1.setDisabled("true");
      _jspx_th_lg_button_1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.delete')}");
      int _jspx_eval_lg_button_1 = _jspx_th_lg_button_1.doStartTag();
      if (_jspx_th_lg_button_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_button_onclick_id_iconCls_disabled_value.reuse(_jspx_th_lg_button_1);
      _jspx_th_lg_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_button_1, _jsp_getInstanceManager(), _jspx_th_lg_button_1_reused);
    }
    return false;
  }

  /**
   * The move-up button starts disabled. setMoveButton enables it only while exactly one row is
   * selected and that row is not the first.
   */
  private boolean _jspx_meth_lg_button_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lg_button_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lg_button_onclick_id_iconCls_disabled_value.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lg_button_2_reused = false;
    try {
      _jspx_th_lg_button_2.setPageContext(_jspx_page_context);
      _jspx_th_lg_button_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_form_0);
      _jspx_th_lg_button_2.setIconCls("x-tbar-moveup");
      _jspx_th_lg_button_2.setId("moveUp");
      // The onclick must name moveUp exactly as the script defines it, and the id moveUp is the
      // one setMoveButton toggles.
      _jspx_th_lg_button_2.setOnclick("moveUp()");
      _jspx_th_lg_button_2.setDisabled("true");
      _jspx_th_lg_button_2.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.moveup')}");
      int _jspx_eval_lg_button_2 = _jspx_th_lg_button_2.doStartTag();
      if (_jspx_th_lg_button_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_button_onclick_id_iconCls_disabled_value.reuse(_jspx_th_lg_button_2);
      _jspx_th_lg_button_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_button_2, _jsp_getInstanceManager(), _jspx_th_lg_button_2_reused);
    }
    return false;
  }

  /**
   * The move-down button starts disabled. setMoveButton enables it only while exactly one row is
   * selected and that row is not the last; a two-row grid with index 0 selected enables down and
   * disables up.
   */
  private boolean _jspx_meth_lg_button_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lg_button_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lg_button_onclick_id_iconCls_disabled_value.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lg_button_3_reused = false;
    try {
      _jspx_th_lg_button_3.setPageContext(_jspx_page_context);
      _jspx_th_lg_button_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_form_0);
      _jspx_th_lg_button_3.setIconCls("x-tbar-movedown");
      _jspx_th_lg_button_3.setId("moveDown");
      _jspx_th_lg_button_3.setOnclick("moveDown()");
      _jspx_th_lg_button_3.setDisabled("true");
      _jspx_th_lg_button_3.setValue("%{getText('com.hs.vsm.secservice.ddos.filter.movedown')}");
      int _jspx_eval_lg_button_3 = _jspx_th_lg_button_3.doStartTag();
      if (_jspx_th_lg_button_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_button_onclick_id_iconCls_disabled_value.reuse(_jspx_th_lg_button_3);
      _jspx_th_lg_button_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_button_3, _jsp_getInstanceManager(), _jspx_th_lg_button_3_reused);
    }
    return false;
  }

  /**
   * Checkbox grid whose DOM id filterForZoneList is the id every client function passes to the
   * grid helpers. Its rows come from the list named filterFormList, and each selection change
   * calls filterForZoneListOnselect to refresh the delete and move buttons.
   */
  private boolean _jspx_meth_lg_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_panel_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lg_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lg_grid_id_list_checkbox_onselect.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lg_grid_0_reused = false;
    try {
      _jspx_th_lg_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lg_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_panel_0);
      _jspx_th_lg_grid_0.setList("filterFormList");
      _jspx_th_lg_grid_0.setCheckbox("checkbox");
      // Renaming this id means changing every getGridAllData, getGridSelectedData and
      // delGridItemForIndex call, as well as the getElementById calls in moveUp and moveDown.
      _jspx_th_lg_grid_0.setId("filterForZoneList");
      _jspx_th_lg_grid_0.setOnselect("filterForZoneListOnselect()");
      int _jspx_eval_lg_grid_0 = _jspx_th_lg_grid_0.doStartTag();
      if (_jspx_eval_lg_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lg_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lg_grid_0.doInitBody();
        }
        do {
          // The six columns are written in display order. The two hidden ones, pkid and direction,
          // still carry values in each row.
          out.write("\r\n\t            ");
          if (_jspx_meth_lg_column_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t            ");
          if (_jspx_meth_lg_column_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t            ");
          if (_jspx_meth_lg_column_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t            ");
          if (_jspx_meth_lg_column_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t             ");
          if (_jspx_meth_lg_column_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t            ");
          if (_jspx_meth_lg_column_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t        ");
          int evalDoAfterBody = _jspx_th_lg_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_grid_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_grid_id_list_checkbox_onselect.reuse(_jspx_th_lg_grid_0);
      _jspx_th_lg_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_grid_0, _jsp_getInstanceManager(), _jspx_th_lg_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden pkid column. Each client function that finds, deletes or orders rows matches on this
   * value, and selectFilterList joins it into filterId, so rows sharing a pkid cannot be told
   * apart.
   */
  private boolean _jspx_meth_lg_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lg_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lg_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lg_column_0_reused = false;
    try {
      _jspx_th_lg_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lg_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_grid_0);
      _jspx_th_lg_column_0.setName("pkid");
      _jspx_th_lg_column_0.setHidden("true");
      int _jspx_eval_lg_column_0 = _jspx_th_lg_column_0.doStartTag();
      if (_jspx_eval_lg_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lg_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lg_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t                ");
          if (_jspx_meth_s_property_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t            ");
          int evalDoAfterBody = _jspx_th_lg_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_column_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_column_name_hidden.reuse(_jspx_th_lg_column_0);
      _jspx_th_lg_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_column_0, _jsp_getInstanceManager(), _jspx_th_lg_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the result of the expression pkid as the content of the hidden pkid cell.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_0);
      _jspx_th_s_property_0.setValue("pkid");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == Tag.SKIP_PAGE) {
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
   * Visible filter name column. Its head is the localized header, and its title, given as the
   * expression %{filterName}, is set beside the written cell text.
   */
  private boolean _jspx_meth_lg_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lg_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lg_column_title_head_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lg_column_1_reused = false;
    try {
      _jspx_th_lg_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lg_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_grid_0);
      _jspx_th_lg_column_1.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.name')}");
      _jspx_th_lg_column_1.setName("filterName");
      _jspx_th_lg_column_1.setTitle("%{filterName}");
      int _jspx_eval_lg_column_1 = _jspx_th_lg_column_1.doStartTag();
      if (_jspx_eval_lg_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lg_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lg_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t                ");
          if (_jspx_meth_s_property_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_1, _jspx_page_context))
            return true;
          out.write("\r\n\t            ");
          int evalDoAfterBody = _jspx_th_lg_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_column_1.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_column_title_head_name.reuse(_jspx_th_lg_column_1);
      _jspx_th_lg_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_column_1, _jsp_getInstanceManager(), _jspx_th_lg_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the result of the expression filterName as the visible cell text.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_1);
      _jspx_th_s_property_1.setValue("filterName");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == Tag.SKIP_PAGE) {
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
   * Visible device type column, built like the filter name column, with the header key
   * com.hs.vsm.secservice.ddos.filter.deviceType.
   */
  private boolean _jspx_meth_lg_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lg_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lg_column_title_head_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lg_column_2_reused = false;
    try {
      _jspx_th_lg_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lg_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_grid_0);
      _jspx_th_lg_column_2.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.deviceType')}");
      _jspx_th_lg_column_2.setName("deviceType");
      _jspx_th_lg_column_2.setTitle("%{deviceType}");
      int _jspx_eval_lg_column_2 = _jspx_th_lg_column_2.doStartTag();
      if (_jspx_eval_lg_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lg_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lg_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t                ");
          if (_jspx_meth_s_property_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t            ");
          int evalDoAfterBody = _jspx_th_lg_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_column_2.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_column_title_head_name.reuse(_jspx_th_lg_column_2);
      _jspx_th_lg_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_column_2, _jsp_getInstanceManager(), _jspx_th_lg_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the result of the expression deviceType as the cell text.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_2);
      _jspx_th_s_property_2.setValue("deviceType");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == Tag.SKIP_PAGE) {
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
   * Visible filter type column, built like the other two visible data columns.
   */
  private boolean _jspx_meth_lg_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lg_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lg_column_title_head_name.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lg_column_3_reused = false;
    try {
      _jspx_th_lg_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lg_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_grid_0);
      _jspx_th_lg_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.filter.type')}");
      _jspx_th_lg_column_3.setName("filterType");
      _jspx_th_lg_column_3.setTitle("%{filterType}");
      int _jspx_eval_lg_column_3 = _jspx_th_lg_column_3.doStartTag();
      if (_jspx_eval_lg_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lg_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lg_column_3.doInitBody();
        }
        do {
          out.write("\r\n\t                ");
          if (_jspx_meth_s_property_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t            ");
          int evalDoAfterBody = _jspx_th_lg_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_column_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_column_title_head_name.reuse(_jspx_th_lg_column_3);
      _jspx_th_lg_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_column_3, _jsp_getInstanceManager(), _jspx_th_lg_column_3_reused);
    }
    return false;
  }

  /**
   * Writes the result of the expression filterType as the cell text.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_3);
      _jspx_th_s_property_3.setValue("filterType");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Hidden direction column, built like the hidden pkid column.
   */
  private boolean _jspx_meth_lg_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lg_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lg_column_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lg_column_4_reused = false;
    try {
      _jspx_th_lg_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lg_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_grid_0);
      _jspx_th_lg_column_4.setName("direction");
      _jspx_th_lg_column_4.setHidden("true");
      int _jspx_eval_lg_column_4 = _jspx_th_lg_column_4.doStartTag();
      if (_jspx_eval_lg_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lg_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lg_column_4.doInitBody();
        }
        do {
          out.write("\r\n\t                ");
          if (_jspx_meth_s_property_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t            ");
          int evalDoAfterBody = _jspx_th_lg_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_column_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_column_name_hidden.reuse(_jspx_th_lg_column_4);
      _jspx_th_lg_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_column_4, _jsp_getInstanceManager(), _jspx_th_lg_column_4_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_4, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_4);
      // The value is the literal OGNL expression 2, not a property name, so every row's direction
      // cell holds 2 whatever that row's own data says.
      _jspx_th_s_property_4.setValue("2");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Operation column whose tag receives the needAuth key atic.bis.filter.modify. Each cell holds a
   * link whose href calls deleteFilterForZone with the row's pkid around a delete icon.
   */
  private boolean _jspx_meth_lg_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lg:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lg_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lg_column_needAuth_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lg_column_5_reused = false;
    try {
      _jspx_th_lg_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lg_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_grid_0);
      _jspx_th_lg_column_5.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.operate')}");
      _jspx_th_lg_column_5.setNeedAuth("atic.bis.filter.modify");
      int _jspx_eval_lg_column_5 = _jspx_th_lg_column_5.doStartTag();
      if (_jspx_eval_lg_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lg_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lg_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lg_column_5.doInitBody();
        }
        do {
          // The pkid is written between single quotes inside a javascript: href, so a pkid of 42
          // yields deleteFilterForZone('42'). The client compares with ==, so this string still
          // matches a numeric pkid.
          out.write("\r\n\t                <a href=\"javascript:deleteFilterForZone('");
          if (_jspx_meth_s_property_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_5, _jspx_page_context))
            return true;
          out.write("')\"><img title='");
          // The localized delete text becomes the icon's title attribute, written inside single
          // quotes.
          if (_jspx_meth_s_text_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_5, _jspx_page_context))
            return true;
          out.write("' src=\"");
          // The icon source comes from the s:url tag, not a literal path, so it follows the
          // application's context path.
          if (_jspx_meth_s_url_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lg_column_5, _jspx_page_context))
            return true;
          out.write(" \" />\r\n\t                </a>&nbsp;\r\n\t            ");
          int evalDoAfterBody = _jspx_th_lg_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lg_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lg_column_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lg_column_needAuth_head.reuse(_jspx_th_lg_column_5);
      _jspx_th_lg_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lg_column_5, _jsp_getInstanceManager(), _jspx_th_lg_column_5_reused);
    }
    return false;
  }

  /**
   * Writes the row's pkid into the link's JavaScript call. It must yield the same value as the
   * hidden pkid column, because deleteFilterForZone matches against that column's data.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_5);
      _jspx_th_s_property_5.setValue("pkid");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for key com.hs.vsm.secservice.ddos.policy.zoneservice.delete, which
   * becomes the delete icon's title.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_5);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == Tag.SKIP_PAGE) {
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
   * Builds the icon address from a path that begins with a slash, which Struts resolves against
   * the web application's context. includeParams none keeps the current request's parameters off
   * the URL.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lg_column_5, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lg_column_5);
      _jspx_th_s_url_0.setIncludeParams("none");
      // The path is relative to the web application root, so moving the image means updating this
      // value and nothing in the client script.
      _jspx_th_s_url_0.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }
}
