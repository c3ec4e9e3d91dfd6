/*
 * Renders the DDoS attack-event list for one zone as an HTML page. The page has a head with inline
 * scripts, then a panel holding a filter toolbar, a checkbox grid of attack records, a pager and a
 * hidden refresh form. _jspService writes the fixed markup and calls one private helper per tag.
 * Each helper borrows a handler from a pool that _jspInit fills and _jspDestroy releases. Helpers
 * nest the way the tags do, and each passes its own handler down as the parent. The inline scripts
 * read grid rows and combo state, post the selected rows to doDefence.do and resubmit forms to
 * reload the list.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;

/**
 * The container calls _jspInit once, then _jspService for each request, possibly on many threads
 * at once, and finally _jspDestroy. Per-request objects such as the writer and page context
 * therefore live only in locals and are passed down as arguments. The instance fields hold only
 * the handler pools and two lazily created runtime services, and all requests share them.
 */
public final class showAttackPolicyList_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * Shared by every request. _jspService uses it to obtain and release the per-request
   * PageContext, and _jsp_getExpressionFactory uses it to reach the application's JSP context.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Map of page dependencies keyed by path, with a timestamp as the value; the container reads it
   * through getDependants.
   */
  private static java.util.Map<String,Long> _jspx_dependants;

  /**
   * One TagHandlerPool per combination of tag class and attribute set. A pooled handler keeps the
   * attribute values its setters gave it, so handlers are shared only among tags that set exactly
   * the same attributes. That is why ls:column and ls:combo each need several pools below. This
   * pool serves the single ls:head tag at the top of the head section.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_head;
  /**
   * Serves every s:text in the page, whatever its message key, because all of them set only name.
   * Each use calls setName again before rendering, so a handler returned by one key's helper is
   * correctly reconfigured by the next.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_0026_005fname;
  /**
   * Used only by the s:url that builds the batch-result address embedded in the doDefense script.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_0026_005fvalue_005fincludeParams;
  /**
   * Serves every s:property: the values written into the script block as well as the text inside
   * grid cells such as zone IP, device name and the byte counters.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_0026_005fvalue;
  /**
   * Serves the single outer panel, the only tag that sets refreshUrl, id and title together.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_panel_0026_005frefreshUrl_005fid_005ftitle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_toolbar;
  /**
   * Serves every s:hidden: the zone id in the toolbar, the defend-mode field in the search form,
   * the per-row fields inside grid cells and the nine fields of the refresh form.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_0026_005fname;
  /**
   * Pool for the search form, which sets onEnter in addition to id and action. The refresh form
   * sets no onEnter, so it draws from the separate pool at the end of this list.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_form_0026_005fonEnter_005fid_005faction;
  /**
   * Serves every s:if tag. No s:if is nested inside another one, so at most one if-handler from
   * this pool is ever in use at a time.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_0026_005ftest;
  /**
   * Serves only the defense button, which is the only button that also sets disabled, value and
   * needAuth.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_button_0026_005fid_005fvalue_005fonclick_005fneedAuth_005ficonCls_005fdisabled;
  /**
   * The three combo pools each serve exactly one combo, because each combo sets a different mix of
   * attributes. The device-name combo adds value, combValue and oncmbselect, and the interactive
   * combo adds disabled.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005fsimpleData_005fcssStyle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005foncmbselect_005fcombValue_005fsimpleData_005fvalue_005fcssStyle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005fdisabled_005fsimpleData_005fcssStyle;
  /**
   * Serves the search button, which sets only id, iconCls and onclick and takes its caption from a
   * nested s:param.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_button_0026_005fid_005ficonCls_005fonclick;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_param_0026_005fname;
  /**
   * Serves the single grid, configured with width, list, id, onselect and checkbox.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_grid_0026_005fwidth_005flist_005fid_005fonselect_005fcheckbox;
  /**
   * Shared by columns 0 and 15 to 18. These are hidden key columns that set name, hidden and head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_column_0026_005fname_005fhidden_005fhead;
  /**
   * Shared by columns 1 and 2, the hidden bizId and port columns that set no head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_column_0026_005fname_005fhidden;
  /**
   * Used only by the direction column, whose hidden, title and head are all expressions.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_column_0026_005fhidden_005ftitle_005fhead;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  /**
   * Shared by the zone IP column and the device type column, which set name, title, width and
   * head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_column_0026_005fname_005ftitle_005fwidth_005fhead;
  /**
   * Shared by the device name, start time, attack type, limit and current value columns, which set
   * only title and head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_column_0026_005ftitle_005fhead;
  /**
   * Shared by the dropped-bytes and attack-bytes columns, which differ only in the values they
   * assign.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhidden_005fhead;
  /**
   * Shared by the status column and the defend-state column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhead;
  /**
   * Serves the single pager that sits under the grid.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_page_0026_005fpostForm_005ftotal_005fstart_005fpageSize_005flist_005fborder_005fmethod;
  /**
   * Pool for the refresh form confirmRefreshForm, which sets only id and action.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_ls_form_0026_005fid_005faction;

  /**
   * Left null until _jsp_getExpressionFactory first runs. It is volatile so that a thread which
   * reads a non-null value also sees a fully built factory under the double-checked locking below.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Left null until _jsp_getInstanceManager first runs. It is volatile for the same double-checked
   * locking reason as the expression factory.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Part of JspSourceDependent. The container calls it to learn which resources this page depends
   * on when it decides whether the page must be reloaded.
   */
  public java.util.Map<String,Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Returns the application's EL expression factory and looks it up at most once per instance. The
   * unsynchronized first check avoids locking once the field is set. The second check, inside the
   * lock, stops two threads that both saw null from each replacing the other's lookup.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Reaches the factory through the servlet context, so the servlet config must already be
          // set, which is true once the servlet has been initialised.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Same double-checked pattern as the expression factory. Every tag helper's finally block calls
   * this method, so the first tag released in the first request creates the instance manager.
   * Later calls simply return the cached object.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // The manager is looked up from the servlet config, so this method must not run before
          // servlet initialisation.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Runs once before any request is served. Each pool is built from the servlet config so the
   * container's pool settings apply. The helpers call get and reuse on these fields without null
   * checks, so every field used by a helper must be assigned here.
   */
  public void _jspInit() {
    _jspx_tagPool_ls_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_0026_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_0026_005fvalue_005fincludeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_0026_005fvalue = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_panel_0026_005frefreshUrl_005fid_005ftitle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_toolbar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_0026_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_form_0026_005fonEnter_005fid_005faction = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_0026_005ftest = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_button_0026_005fid_005fvalue_005fonclick_005fneedAuth_005ficonCls_005fdisabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005fsimpleData_005fcssStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005foncmbselect_005fcombValue_005fsimpleData_005fvalue_005fcssStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005fdisabled_005fsimpleData_005fcssStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_button_0026_005fid_005ficonCls_005fonclick = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_param_0026_005fname = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_grid_0026_005fwidth_005flist_005fid_005fonselect_005fcheckbox = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_column_0026_005fname_005fhidden_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_column_0026_005fname_005fhidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_column_0026_005fhidden_005ftitle_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_column_0026_005fname_005ftitle_005fwidth_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_column_0026_005ftitle_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhidden_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhead = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_page_0026_005fpostForm_005ftotal_005fstart_005fpageSize_005flist_005fborder_005fmethod = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_ls_form_0026_005fid_005faction = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Mirror of _jspInit. It releases each pool so the handlers still held in it are released too.
   * The container calls it once when it takes the page out of service; after that no request
   * should reach the helpers.
   */
  public void _jspDestroy() {
    _jspx_tagPool_ls_head.release();
    _jspx_tagPool_s_text_0026_005fname.release();
    _jspx_tagPool_s_url_0026_005fvalue_005fincludeParams.release();
    _jspx_tagPool_s_property_0026_005fvalue.release();
    _jspx_tagPool_ls_panel_0026_005frefreshUrl_005fid_005ftitle.release();
    _jspx_tagPool_ls_toolbar.release();
    _jspx_tagPool_s_hidden_0026_005fname.release();
    _jspx_tagPool_ls_form_0026_005fonEnter_005fid_005faction.release();
    _jspx_tagPool_s_if_0026_005ftest.release();
    _jspx_tagPool_ls_button_0026_005fid_005fvalue_005fonclick_005fneedAuth_005ficonCls_005fdisabled.release();
    _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005fsimpleData_005fcssStyle.release();
    _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005foncmbselect_005fcombValue_005fsimpleData_005fvalue_005fcssStyle.release();
    _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005fdisabled_005fsimpleData_005fcssStyle.release();
    _jspx_tagPool_ls_button_0026_005fid_005ficonCls_005fonclick.release();
    _jspx_tagPool_s_param_0026_005fname.release();
    _jspx_tagPool_ls_grid_0026_005fwidth_005flist_005fid_005fonselect_005fcheckbox.release();
    _jspx_tagPool_ls_column_0026_005fname_005fhidden_005fhead.release();
    _jspx_tagPool_ls_column_0026_005fname_005fhidden.release();
    _jspx_tagPool_ls_column_0026_005fhidden_005ftitle_005fhead.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_ls_column_0026_005fname_005ftitle_005fwidth_005fhead.release();
    _jspx_tagPool_ls_column_0026_005ftitle_005fhead.release();
    _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhidden_005fhead.release();
    _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhead.release();
    _jspx_tagPool_ls_page_0026_005fpostForm_005ftotal_005fstart_005fpageSize_005flist_005fborder_005fmethod.release();
    _jspx_tagPool_ls_form_0026_005fid_005faction.release();
  }

  /**
   * Handles one request. It prepares the page context and writer, streams the head markup and
   * inline script with localized strings and action properties placed inside script string
   * literals, then renders the panel. Each helper result is checked: true means a tag asked to
   * skip the page, and the method returns at once. The finally block frees the page context on
   * every path.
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
      // The content type and UTF-8 charset are set before the page context creates the writer, so
      // the localized text in both the markup and the script is encoded as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // Requests a session, an 8192-character buffer and auto-flush, with no error page URL given
      // here. Because output is buffered, an exception thrown before the buffer first fills can
      // still be answered cleanly, since nothing has reached the client yet.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // The catch block uses this copy of the original writer to decide between flushing and
      // clearing the buffer.
      _jspx_out = out;

      // The head opens with the ls:head tag's output. The script block and stylesheet link follow
      // it, so anything ls:head emits comes first in the head.
      out.write("\r\n\r\n\r\n<html>\r\n\t<head>\r\n\t\t");
      // Every helper returns true only when a tag's doEndTag answered SKIP_PAGE. Returning here
      // stops all further output, while the finally block still releases the page context.
      if (_jspx_meth_ls_head_0(_jspx_page_context))
        return;
      // Script text. getAttackReport joins the global WEB_ROOT_ABS_PATH with a row's report path
      // and opens the result in a new window. doDefense shows a wait message, takes the selected
      // rows of the grid whose id is configure, and reads the zone id from the element with id
      // zoneId. The record fields it reads come from the grid's column names, so renaming the
      // pkId, bizId, port, deviceIp or attackType columns changes what gets sent.
      out.write("\r\n\t\t<link rel=\"stylesheet\" type=\"text/css\"\r\n\t\t\thref=\"/vsm/policy/resource/skins/styles/tbar.css\">\r\n\t\t<script type=\"text/javascript\">\r\n\t\t function getAttackReport(reportUrl)\r\n\t\t {\r\n\t\t \twindow.open(WEB_ROOT_ABS_PATH + reportUrl,'_blank');\r\n\t\t }\r\n\t     function doDefense()\r\n\t     {\r\n\r\n\t        LegoTag.Msg.wait();\r\n\t      //  LegoTag.setDisabled(\"btnConfirm1xx\", true); \r\n\t        var attackDataList = null;\r\n\t\t\tvar record = LegoTag.getGridSelectedData(\"configure\");\r\n\t       \tvar gridSelLen = record.length;\r\n\t       \tvar multiBtns = ['btnDel'];\r\n\t        var pkId ;\r\n\t        var bizId;\r\n\t        var interActive;\t        \r\n\t        var zoneIp;\r\n\t        var deviceIp;\r\n\t        var port;\r\n\t        var attackType;\r\n\t        var zoneId = document.getElementById(\"zoneId\").value;\r\n\t     \r\n\t        for(var i=0;record[i];i++)\r\n\t       {\r\n\t           pkId = record[i].pkId;\r\n\t           zoneIp = record[i].zoneIp;\r\n\t       \t   deviceIp = record[i].deviceIp;\t  \r\n\t       \t   attackType = record[i].attackType;\r\n\t       \t   bizId = record[i].bizId;\r\n");
      // Each selected row becomes seven semicolon-separated fields in this order: pkId, zoneIp,
      // deviceIp, zoneId, attackType, bizId, port. Rows are joined with commas. For example, rows
      // with pkIds 7 and 8 in zone 3 give '7;z1;d1;3;t1;b1;p1,8;z2;d2;3;t2;b2;p2'. The loop stops
      // at the first missing entry, and the zone id appears in every row as well as in its own
      // parameter.
      out.write("\t\t\t   port=record[i].port;\r\n\t            if (i != 0) \r\n\t          {\r\n\t           \tattackDataList = attackDataList + ( ',' + pkId + \";\" + zoneIp + \";\" + deviceIp + \";\" + zoneId + \";\" + attackType+\";\"+bizId+\";\"+port  );            \r\n\t          }\r\n\t          else\r\n\t          {          \r\n\t           \tattackDataList =  (pkId + \";\" + zoneIp + \";\" + deviceIp + \";\" + zoneId + \";\" + attackType+\";\"+bizId+\";\"+port ) ;\r\n\t          }\r\n\t      \r\n\t       }\r\n\t          var BATCH_OPER_RESULT=\"");
      // The localized batch-result title is written between double quotes inside the script, where
      // it becomes the popup title variable BATCH_OPER_RESULT.
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("\";\r\n\t    \t  var bathUrl =  '");
      // The s:url output, /batchOper.do with no request parameters carried over, is placed in a
      // single-quoted script literal. The script opens it only when the defense request answers
      // failure.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // Posts the search form's fields plus attackDataList and zoneId to doDefence.do, a path
      // relative to the current page, with a 600000 ms (ten-minute) timeout. Every reply first
      // re-enables the defense button. The reply text 'success' reloads through
      // confirmRefreshForm. 'failure' also opens the batch-result window at 500 by 650 before
      // reloading. Any other text only hides the wait message. A transport error hides the message
      // and reloads.
      out.write("' ;\r\n\t          \r\n\t          var form = document.getElementById(\"searchAttackDataForm\");     \r\n\t          var addUrl = 'doDefence.do';     \t\r\n\t       \r\n\t       \t  LegoTag.Ajax.request({\r\n\t\t\t\t\turl :  addUrl,\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\ttimeout : 600000,\r\n\t\t\t\t\tparams : {\"attackDataList\" : attackDataList,\r\n\t\t\t\t         \t\"zoneId\":zoneId},\r\n\t\t\t\t\tsuccess : function(response, options) {\r\n\r\n\t\t\t\t\t\tLegoTag.setDisabled(\"btnConfirm1xx\", false); \r\n\t\t\t\t\t\tvar info = response.responseText;\r\n\t\t\t\t\t\tif (info === 'success') \r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\t\tdocument.getElementById(\"confirmRefreshForm\").submit();\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\telse if (info === 'failure')\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\t\tlegoActionUtil.popWindow(bathUrl, BATCH_OPER_RESULT,500,650,'usrlock');\r\n\t\t\t\t\t\t\tdocument.getElementById(\"confirmRefreshForm\").submit();\t\r\n\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t}else {\r\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\t}\t\r\n\t\t\t\t\t\t\t\r\n\t\t\t\t\t},\r\n\t\t\t\t\tfailure : function(response, options) {\r\n\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\tdocument.getElementById(\"confirmRefreshForm\").submit();\r\n");
      // btnShow runs on every grid selection. It leaves the defense button enabled only when at
      // least one row is selected and every selected row has interActive '0', defendMode 1 and
      // deviceType 0, and is not a row with zoneIp '--' and bizId '0'. A single failing row
      // disables the button for the whole selection. For example, rows with interActive 0 and 1
      // give disabled. queryAttackDatas just submits the search form.
      out.write("\t\t\t\t\t}\r\n\t\t    \t});\t\t    \r\n\t     \t}\r\n\t     \r\n\t\t function btnShow() \r\n\t\t{\r\n\t \t \tvar record = LegoTag.getGridSelectedData(\"configure\");\r\n\t\t\t\r\n\t\t\t\r\n\t\t\t if(record.length>0)\r\n\t\t\t {\r\n\t\t\t \t\tvar shouldDisable = false;\r\n\t\t\t\t    for(var i=0;i<record.length;i++)\r\n\t\t\t\t    {\t\t     \t  \r\n\t\t\t       \t    if(record[i].interActive != '0' || record[i].defendMode!=1 || record[i].deviceType!=0 || (record[i].zoneIp=='--' && record[i].bizId=='0'))\r\n\t\t\t       \t   {\t       \t    \r\n\t\t\t       \t      shouldDisable= true;\r\n\t\t\t       \t   }\t\r\n\t\t\t\t    }\r\n\t\t\t\t\tLegoTag.setDisabled(\"btnConfirm1xx\", shouldDisable);    \r\n\t\t      }\r\n\t\t      else\r\n\t\t      {\r\n\t           \t LegoTag.setDisabled(\"btnConfirm1xx\", true);\r\n\t          }\r\n\t\t} \r\n\t\t\t\r\n\t     function queryAttackDatas()\r\n\t     {\t   \r\n\t         document.getElementById(\"searchAttackDataForm\").submit();\r\n\t     }\t\t\r\n\t     \r\n\t     function onSelDeivceType()\r\n\t\t {\t   \r\n\t\t \tvar deviceTypeValue= 0;\r\n\t\t    var deviceNameDisplay = LegoTag.getCombDisplay('deviceNameCmbId');\r\n\t\t    var index = deviceNameDisplay.indexOf('(');\r\n");
      // onSelDeivceType reads the device-name combo's display text. If the text contains '(', the
      // substring starting at that '(' is compared with the localized device.clean text written
      // just below. Only an exact match, parentheses included, enables the interactive combo, and
      // any other suffix disables it. Display text with no '(' leaves the combo enabled.
      out.write("\t\t    if(index != -1) {\r\n\t\t    \tvar deviceType = deviceNameDisplay.substring(index);\r\n\t\t    \tvar detectType = \"");
      // Writes the comparison text for onSelDeivceType into a double-quoted script literal.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t    \tif(null!=deviceNameDisplay && (deviceType == detectType)) {\r\n\t\t    \t\tdeviceTypeValue=1;\r\n\t\t    \t}\r\n\t\t    \tvar enableDefendState = false;\r\n\t\t    \tvar defendmode = '");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // Ext.onReady registers the load-time checks. They run only after the whole document,
      // including the grid and combos rendered in the body, has loaded.
      out.write("';\r\n\t\t    \t\r\n\t\t    \tif( 1 == deviceTypeValue)\r\n\t\t    \t{\r\n\t\t    \t\tLegoTag.setDisabled(\"interactiveCmbId\",false);\r\n\t\t    \t \r\n\t\t    \t}else{\r\n\t\t        \tLegoTag.setDisabled(\"interactiveCmbId\",true);\r\n\t\t    \t}\t\r\n\t\t    } else {\r\n\t\t    \tLegoTag.setDisabled(\"interactiveCmbId\",false);\r\n\t\t    }\r\n\t\t }\r\n\t\t \r\n\t\t Ext.onReady(function (){\r\n\t\t \t if('");
      // collectorConnected is rendered as text and compared with the string 'false'. Only a value
      // that renders exactly as false triggers the not-connected alert, so an empty rendering
      // shows nothing.
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      out.write("'=='false') {\r\n\t\t \t \tvar INFO=\"");
      // The alert title and the not-connected message are both localized strings placed in
      // double-quoted literals. Any wait message is hidden before the alert appears.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\t \tvar NOTCONNECTED=\"");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\t \tLegoTag.Msg.hide();\r\n\t\t\t \tLegoTag.Msg.alert(INFO,NOTCONNECTED);\r\n\t\t \t }\r\n\t\t\t if('");
      // A second, independent check: collectorOnline rendered as 'false' shows the not-online
      // alert. If both flags are false, both alerts are raised one after the other.
      if (_jspx_meth_s_property_2(_jspx_page_context))
        return;
      out.write("'=='false')\r\n\t\t\t {\r\n\t\t\t \tvar INFO=\"");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\t \tvar NOTONLINE=\"");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      // After the alerts, onSelDeivceType runs once so the interactive combo's enabled state
      // matches the device the combo was rendered with. This replaces the disabled state the combo
      // tag starts with.
      out.write("\";\r\n\t\t\t \tLegoTag.Msg.hide();\r\n\t\t\t \tLegoTag.Msg.alert(INFO,NOTONLINE);\r\n\t\t\t }\r\n\t\t\t onSelDeivceType();\r\n\t\t });\r\n\t\t\t\r\n\t\t\t\r\n\t\t</script>\r\n\t</head>\r\n\t<body>\r\n\t\t");
      // The panel holds all the body markup. Its helper renders the toolbar, grid, pager and
      // refresh form in that order, so every element the script looks up by id exists when
      // Ext.onReady fires.
      if (_jspx_meth_ls_panel_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is how a tag ends a page early on purpose, so it passes silently. Any
      // other Throwable is treated as an error.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // With a zero buffer size there is nothing to flush or clear. Otherwise, a response that
        // is already committed has sent part of the page, so the rest is flushed, and an
        // uncommitted one is cleared so error handling can write a fresh response.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // handlePageException forwards to the configured error page or rethrows. The
        // ServletException branch covers a failure before the page context was assigned, for
        // example inside getPageContext.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after SKIP_PAGE, and hands the page
      // context back to the factory so the writer and page-scoped state are released.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders ls:head, a tag with no attributes and no body. Like every helper here, it returns true
   * only when doEndTag asks to abandon the rest of the page; otherwise it returns false and the
   * caller continues writing.
   */
  private boolean _jspx_meth_ls_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_ls_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_ls_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler has gone back to the pool. The finally block uses it to choose
    // between leaving a pooled handler alone and fully releasing one, which happens after an
    // exception or an early SKIP_PAGE return.
    boolean _jspx_th_ls_head_0_reused = false;
    try {
      // The page context must be set before doStartTag. A null parent marks a top-level tag, while
      // nested helpers pass their enclosing handler instead.
      _jspx_th_ls_head_0.setPageContext(_jspx_page_context);
      _jspx_th_ls_head_0.setParent(null);
      // For a tag with no body, the start result does not matter; only the doEndTag answer decides
      // whether the page continues.
      int _jspx_eval_ls_head_0 = _jspx_th_ls_head_0.doStartTag();
      if (_jspx_th_ls_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler returns to the pool only after a normal end, so a handler that threw or
      // skipped the page is never handed out again with half-finished state.
      _jspx_tagPool_ls_head.reuse(_jspx_th_ls_head_0);
      _jspx_th_ls_head_0_reused = true;
    } finally {
      // releaseTag receives the instance manager and the reused flag. For a handler that was not
      // returned to the pool, the manager releases the instance instead of leaving it for reuse.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_head_0, _jsp_getInstanceManager(), _jspx_th_ls_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for lego.lab.com.batch.result into the BATCH_OPER_RESULT script
   * variable, which doDefense later passes as the popup title when the defense request answers
   * failure.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("lego.lab.com.batch.result");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Builds the address opened as the batch-result popup. It has no parent, because it sits
   * directly in the head script rather than inside another tag.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_0026_005fvalue_005fincludeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/batchOper.do");
      // includeParams none keeps the current request's parameters, such as zoneId and viewPage,
      // out of the generated URL.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_0026_005fvalue_005fincludeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Supplies detectType for onSelDeivceType. The device-name combo's display suffix, starting at
   * its '(', must equal this localized device.clean text exactly for the interactive combo to
   * become enabled.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.device.clean");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the zoneDefendMode property from the value stack into the single-quoted defendmode
   * literal inside onSelDeivceType.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("zoneDefendMode");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_0026_005fvalue.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes collectorConnected into the quoted literal that Ext.onReady compares with 'false'.
   * Whatever text the property renders as is what gets compared, so a Boolean false matches while
   * null or absent does not.
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("collectorConnected");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_0026_005fvalue.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Title of the not-connected alert. The not-online alert uses the same key through a separate
   * helper, because each alert branch declares its own INFO variable.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Body text of the not-connected alert, shown only when collectorConnected renders as false.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.policy.serviceLearing.collector.notconnected");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes collectorOnline into the literal for the second load-time check. It is handled the same
   * way as collectorConnected, so only a rendering of exactly false raises the alert.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent(null);
      _jspx_th_s_property_2.setValue("collectorOnline");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_0026_005fvalue.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Title of the not-online alert, using the same message key as the not-connected alert title.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Body text of the not-online alert, shown only when collectorOnline renders as false.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.serviceLearing.collector.notonline");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Renders the outer panel viewPanelId. Its refreshUrl and title contain %{...} expressions that
   * the tag evaluates. The refresh URL reloads showAttackDatas.do with the current zoneId and
   * viewPage, the same target both forms use, so a panel refresh keeps the zone and the view mode.
   */
  private boolean _jspx_meth_ls_panel_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:panel
    com.hs.lego.ui.tag.PanelTag _jspx_th_ls_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_ls_panel_0026_005frefreshUrl_005fid_005ftitle.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_ls_panel_0_reused = false;
    try {
      _jspx_th_ls_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_ls_panel_0.setParent(null);
      _jspx_th_ls_panel_0.setId("viewPanelId");
      _jspx_th_ls_panel_0.setRefreshUrl("/vsm/policy/ddos/showAttackDatas.do?zoneId=%{zoneId}&viewPage=%{viewPage}");
      _jspx_th_ls_panel_0.setTitle("%{getText('com.hs.vsm.secservice.ddos.attack.errorEventistList')}");
      int _jspx_eval_ls_panel_0 = _jspx_th_ls_panel_0.doStartTag();
      // Standard body handling. SKIP_BODY omits the body. EVAL_BODY_INCLUDE writes it directly to
      // the current writer. Any other value pushes a BodyContent, hands it to the tag and calls
      // doInitBody, so the children write into that buffer and the tag decides what to emit.
      if (_jspx_eval_ls_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_panel_0.doInitBody();
        }
        // Repeats the body while doAfterBody answers EVAL_BODY_AGAIN. A child that returns true
        // returns at once without popBody, because nothing further is written for this response
        // after a SKIP_PAGE.
        do {
          out.write("\r\n\t\t\t");
          out.write("\r\n\t\t\t");
          // The children render in page order: toolbar, grid, pager and refresh form. The script
          // and the pager find forms and the grid by id, so reordering these calls changes only
          // the layout.
          if (_jspx_meth_ls_toolbar_0(_jspx_th_ls_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\r\n\t\t\t");
          if (_jspx_meth_ls_grid_0(_jspx_th_ls_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\r\n\t\t\t");
          if (_jspx_meth_ls_page_0(_jspx_th_ls_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_ls_form_1(_jspx_th_ls_panel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_ls_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody pairs with the earlier pushBody so that out points back at the enclosing writer
        // before doEndTag runs. Without it, later output would keep going into this tag's buffer.
        if (_jspx_eval_ls_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      // A tag that buffered its body emits it in doEndTag. A SKIP_PAGE answer here propagates up
      // as true.
      if (_jspx_th_ls_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_panel_0026_005frefreshUrl_005fid_005ftitle.reuse(_jspx_th_ls_panel_0);
      _jspx_th_ls_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_panel_0, _jsp_getInstanceManager(), _jspx_th_ls_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders ls:toolbar inside the panel. It holds the hidden zoneId field and the search form, in
   * that order. The zoneId field sits outside the search form, so the form itself never submits
   * it; the zone reaches requests through the action URLs and through doDefense's explicit
   * parameter.
   */
  private boolean _jspx_meth_ls_toolbar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:toolbar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_ls_toolbar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_ls_toolbar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_ls_toolbar_0_reused = false;
    try {
      _jspx_th_ls_toolbar_0.setPageContext(_jspx_page_context);
      // The parent is the panel handler passed in by the caller, which lets the toolbar tag find
      // its enclosing panel.
      _jspx_th_ls_toolbar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_panel_0);
      int _jspx_eval_ls_toolbar_0 = _jspx_th_ls_toolbar_0.doStartTag();
      if (_jspx_eval_ls_toolbar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_toolbar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_toolbar_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_0(_jspx_th_ls_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ls_form_0(_jspx_th_ls_toolbar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_toolbar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_toolbar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_toolbar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_toolbar.reuse(_jspx_th_ls_toolbar_0);
      _jspx_th_ls_toolbar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_toolbar_0, _jsp_getInstanceManager(), _jspx_th_ls_toolbar_0_reused);
    }
    return false;
  }

  /**
   * Hidden input named zoneId, whose value comes from the zoneId property on the value stack.
   * doDefense reads document.getElementById('zoneId').value, so the field name and that lookup
   * must stay in step.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_0026_005fname.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_toolbar_0);
      _jspx_th_s_hidden_0.setName("zoneId");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_0026_005fname.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Renders the search form searchAttackDataForm. The same form is submitted by queryAttackDatas,
   * posted by the pager, and sent by doDefense along with its Ajax request. Any field placed
   * inside it therefore reaches all three requests.
   */
  private boolean _jspx_meth_ls_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_toolbar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:form
    com.hs.lego.ui.tag.FormTag _jspx_th_ls_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_ls_form_0026_005fonEnter_005fid_005faction.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_ls_form_0_reused = false;
    try {
      _jspx_th_ls_form_0.setPageContext(_jspx_page_context);
      _jspx_th_ls_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_toolbar_0);
      _jspx_th_ls_form_0.setId("searchAttackDataForm");
      // Pressing Enter inside this form calls queryAttackDatas, the same handler as the search
      // button.
      _jspx_th_ls_form_0.setOnEnter("queryAttackDatas()");
      // %{zoneId} and %{viewPage} are evaluated into the query string, so the zone and the view
      // flag survive a search even though the hidden zoneId field lies outside this form.
      _jspx_th_ls_form_0.setAction("/vsm/policy/ddos/showAttackDatas.do?zoneId=%{zoneId}&viewPage=%{viewPage}");
      int _jspx_eval_ls_form_0 = _jspx_th_ls_form_0.doStartTag();
      if (_jspx_eval_ls_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_form_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\r\n\t\t\t\t\t");
          // The defend-mode hidden field comes first in the form, so it is posted with every
          // search, page change and defense request.
          if (_jspx_meth_s_hidden_1(_jspx_th_ls_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          // The defense button is rendered only when viewPage is false. In view mode there is no
          // button that can call doDefense.
          if (_jspx_meth_s_if_0(_jspx_th_ls_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\r\n\t\t\t\t\t\t\t<div style=\"float:right\">\r\n\t\t\t\t\t\t\t\t<table>\r\n\t\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t\t");
          // The filter cells sit in a right-floated table: an optional direction combo, the
          // device-name combo, the defend-state combo and the search button. Each label is a
          // message key followed by the shared colon key.
          if (_jspx_meth_s_if_1(_jspx_th_ls_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_8(_jspx_th_ls_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_9(_jspx_th_ls_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_ls_combo_1(_jspx_th_ls_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t&nbsp;\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td >\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_10(_jspx_th_ls_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_11(_jspx_th_ls_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_ls_combo_2(_jspx_th_ls_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_ls_button_1(_jspx_th_ls_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t\t</table>\r\n\t\t\t\t\t\t\t</div>\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_form_0026_005fonEnter_005fid_005faction.reuse(_jspx_th_ls_form_0);
      _jspx_th_ls_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_form_0, _jsp_getInstanceManager(), _jspx_th_ls_form_0_reused);
    }
    return false;
  }

  /**
   * Hidden zoneDefendMode inside the search form, taking its value from the same-named property.
   * The refresh form carries a second copy, so both kinds of reload resend the defend mode.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_0026_005fname.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_0);
      _jspx_th_s_hidden_1.setName("zoneDefendMode");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_0026_005fname.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Renders its body, the wrapper div and the defense button, only when the OGNL test
   * false==viewPage holds.
   */
  private boolean _jspx_meth_s_if_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_0);
      _jspx_th_s_if_0.setTest("false==viewPage");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t<div>\r\n\t\t\t\t\t\t\t\t\t");
          // The button is nested in the s:if, so it receives the if-handler as its parent rather
          // than the form.
          if (_jspx_meth_ls_button_0(_jspx_th_s_if_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_0026_005ftest.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0, _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Renders the defense button btnConfirm1xx with the defend icon and a localized caption.
   * Clicking it runs doDefense. btnShow toggles its disabled state by this id on every grid
   * selection change.
   */
  private boolean _jspx_meth_ls_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ls_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ls_button_0026_005fid_005fvalue_005fonclick_005fneedAuth_005ficonCls_005fdisabled.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ls_button_0_reused = false;
    try {
      _jspx_th_ls_button_0.setPageContext(_jspx_page_context);
      _jspx_th_ls_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      // Rendered disabled, so nothing can be posted until btnShow has checked a selection and
      // enabled the button.
      _jspx_th_ls_button_0.setDisabled("true");
      _jspx_th_ls_button_0.setIconCls("x-tbar-defend");
      _jspx_th_ls_button_0.setNeedAuth("atic.bis.policy.exception");
      _jspx_th_ls_button_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.dnsdefenceenable')}");
      _jspx_th_ls_button_0.setId("btnConfirm1xx");
      _jspx_th_ls_button_0.setOnclick("doDefense()");
      int _jspx_eval_ls_button_0 = _jspx_th_ls_button_0.doStartTag();
      if (_jspx_th_ls_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_button_0026_005fid_005fvalue_005fonclick_005fneedAuth_005ficonCls_005fdisabled.reuse(_jspx_th_ls_button_0);
      _jspx_th_ls_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_button_0, _jsp_getInstanceManager(), _jspx_th_ls_button_0_reused);
    }
    return false;
  }

  /**
   * The direction filter cells exist only when supportOutbound is true. The grid's direction
   * column uses the same flag for its hidden attribute, so the filter and the column appear
   * together.
   */
  private boolean _jspx_meth_s_if_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_0);
      _jspx_th_s_if_1.setTest("true==supportOutbound");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          // Each filter cell is written as raw td markup around the tag output, so this s:if adds
          // or removes whole table cells from the filter row.
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_6(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_7(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_ls_combo_0(_jspx_th_s_if_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t\t&nbsp;\r\n\t\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_0026_005ftest.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1, _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Label for the direction filter. Its name is given as a %{getText(...)} expression rather than
   * a bare key, the same form the direction column heading uses.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_text_6.setName("%{getText('atic.bis.bound.direction')}");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Colon after the direction label. The same colon key follows each filter label in the row.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Renders the direction combo directionCmbId, with its options taken from directionList and its
   * value submitted as directionCmbValue. Unlike the device-name combo, it is given no value or
   * combValue. The refresh form's hidden directionCmb and directionCmbValue fields carry the
   * previous choice across reloads instead.
   */
  private boolean _jspx_meth_ls_combo_0(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:combo
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_ls_combo_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005fsimpleData_005fcssStyle.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_ls_combo_0_reused = false;
    try {
      _jspx_th_ls_combo_0.setPageContext(_jspx_page_context);
      _jspx_th_ls_combo_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_ls_combo_0.setId("directionCmbId");
      _jspx_th_ls_combo_0.setName("directionCmbValue");
      _jspx_th_ls_combo_0.setCombName("directionCmb");
      _jspx_th_ls_combo_0.setCssClass("cmb");
      _jspx_th_ls_combo_0.setValueField("label");
      _jspx_th_ls_combo_0.setDisplayField("value");
      _jspx_th_ls_combo_0.setSimpleData("directionList");
      _jspx_th_ls_combo_0.setCssStyle("width:100px");
      _jspx_th_ls_combo_0.setReadonly("true");
      int _jspx_eval_ls_combo_0 = _jspx_th_ls_combo_0.doStartTag();
      // The combo tag may ask for its body, which holds only whitespace, so the loop writes
      // nothing visible.
      if (_jspx_eval_ls_combo_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_combo_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_combo_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_combo_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_combo_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_combo_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_combo_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005fsimpleData_005fcssStyle.reuse(_jspx_th_ls_combo_0);
      _jspx_th_ls_combo_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_combo_0, _jsp_getInstanceManager(), _jspx_th_ls_combo_0_reused);
    }
    return false;
  }

  /**
   * Label for the device-name filter, again given as a %{getText(...)} expression.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_0);
      _jspx_th_s_text_8.setName("%{getText('com.hs.vsm.secservice.ddos.policy.relateNe')}");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_0);
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Renders the device-name combo deviceNameCmbId with options from deviceNameList. value and
   * combValue restore deviceNameCmbValue and deviceNameCmb from the action, so the chosen device
   * survives a reload. oncmbselect names onSelDeivceType, which toggles the interactive combo
   * whenever a device is picked.
   */
  private boolean _jspx_meth_ls_combo_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:combo
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_ls_combo_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005foncmbselect_005fcombValue_005fsimpleData_005fvalue_005fcssStyle.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_ls_combo_1_reused = false;
    try {
      _jspx_th_ls_combo_1.setPageContext(_jspx_page_context);
      _jspx_th_ls_combo_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_0);
      _jspx_th_ls_combo_1.setId("deviceNameCmbId");
      _jspx_th_ls_combo_1.setName("deviceNameCmbValue");
      _jspx_th_ls_combo_1.setCombName("deviceNameCmb");
      _jspx_th_ls_combo_1.setCssClass("cmb");
      _jspx_th_ls_combo_1.setValueField("label");
      _jspx_th_ls_combo_1.setDisplayField("value");
      _jspx_th_ls_combo_1.setSimpleData("deviceNameList");
      _jspx_th_ls_combo_1.setCssStyle("width:150px");
      _jspx_th_ls_combo_1.setReadonly("true");
      _jspx_th_ls_combo_1.setValue("%{deviceNameCmbValue}");
      _jspx_th_ls_combo_1.setCombValue("%{deviceNameCmb}");
      // The handler is given as a bare function name, without the parentheses the onclick
      // attributes use.
      _jspx_th_ls_combo_1.setOncmbselect("onSelDeivceType");
      int _jspx_eval_ls_combo_1 = _jspx_th_ls_combo_1.doStartTag();
      if (_jspx_th_ls_combo_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005foncmbselect_005fcombValue_005fsimpleData_005fvalue_005fcssStyle.reuse(_jspx_th_ls_combo_1);
      _jspx_th_ls_combo_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_combo_1, _jsp_getInstanceManager(), _jspx_th_ls_combo_1_reused);
    }
    return false;
  }

  /**
   * Label for the defend-state filter. It uses the same key as the heading of the grid's
   * defend-state column.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_0);
      _jspx_th_s_text_10.setName("com.hs.vsm.secservice.ddos.policy.defend.state");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_0);
      _jspx_th_s_text_11.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Renders the defend-state combo interactiveCmbId with options from interactiveList. It starts
   * disabled, and onSelDeivceType enables or disables it both on load and on each device
   * selection. It restores no earlier choice through value or combValue; only the refresh form's
   * hidden fields resend one.
   */
  private boolean _jspx_meth_ls_combo_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:combo
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_ls_combo_2 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005fdisabled_005fsimpleData_005fcssStyle.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_ls_combo_2_reused = false;
    try {
      _jspx_th_ls_combo_2.setPageContext(_jspx_page_context);
      _jspx_th_ls_combo_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_0);
      _jspx_th_ls_combo_2.setId("interactiveCmbId");
      _jspx_th_ls_combo_2.setName("interactiveCmbValue");
      _jspx_th_ls_combo_2.setCombName("interactiveCmb");
      _jspx_th_ls_combo_2.setCssClass("cmb");
      _jspx_th_ls_combo_2.setValueField("label");
      _jspx_th_ls_combo_2.setDisplayField("value");
      _jspx_th_ls_combo_2.setSimpleData("interactiveList");
      _jspx_th_ls_combo_2.setCssStyle("width:100px");
      _jspx_th_ls_combo_2.setReadonly("true");
      // Starts disabled. Ext.onReady calls onSelDeivceType right after load, which enables it
      // unless the selected device's suffix differs from the clean-device label.
      _jspx_th_ls_combo_2.setDisabled("true");
      int _jspx_eval_ls_combo_2 = _jspx_th_ls_combo_2.doStartTag();
      if (_jspx_th_ls_combo_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_combo_0026_005fvalueField_005fname_005fid_005fcssClass_005fdisplayField_005fcombName_005freadonly_005fdisabled_005fsimpleData_005fcssStyle.reuse(_jspx_th_ls_combo_2);
      _jspx_th_ls_combo_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_combo_2, _jsp_getInstanceManager(), _jspx_th_ls_combo_2_reused);
    }
    return false;
  }

  /**
   * Renders the search button btn_queryAttackDatas, which runs queryAttackDatas to submit the
   * search form. Pressing Enter in the form triggers the same handler.
   */
  private boolean _jspx_meth_ls_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_ls_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_ls_button_0026_005fid_005ficonCls_005fonclick.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_ls_button_1_reused = false;
    try {
      _jspx_th_ls_button_1.setPageContext(_jspx_page_context);
      _jspx_th_ls_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_0);
      _jspx_th_ls_button_1.setId("btn_queryAttackDatas");
      _jspx_th_ls_button_1.setIconCls("x-tbar-search");
      _jspx_th_ls_button_1.setOnclick("queryAttackDatas()");
      int _jspx_eval_ls_button_1 = _jspx_th_ls_button_1.doStartTag();
      // The caption comes from the body rather than an attribute. An s:param named value wraps the
      // localized search text, and the button tag collects that parameter from its children.
      if (_jspx_eval_ls_button_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_button_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_button_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_param_0(_jspx_th_ls_button_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_button_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_button_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_button_0026_005fid_005ficonCls_005fonclick.reuse(_jspx_th_ls_button_1);
      _jspx_th_ls_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_button_1, _jsp_getInstanceManager(), _jspx_th_ls_button_1_reused);
    }
    return false;
  }

  /**
   * An s:param named value whose body, the localized search text, is buffered in a BodyContent.
   * When doEndTag runs, that text is passed to the enclosing button as the parameter's value.
   */
  private boolean _jspx_meth_s_param_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_button_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:param
    org.apache.struts2.views.jsp.ParamTag _jspx_th_s_param_0 = (org.apache.struts2.views.jsp.ParamTag) _jspx_tagPool_s_param_0026_005fname.get(org.apache.struts2.views.jsp.ParamTag.class);
    boolean _jspx_th_s_param_0_reused = false;
    try {
      _jspx_th_s_param_0.setPageContext(_jspx_page_context);
      _jspx_th_s_param_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_button_1);
      _jspx_th_s_param_0.setName("value");
      int _jspx_eval_s_param_0 = _jspx_th_s_param_0.doStartTag();
      if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_param_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_param_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_12(_jspx_th_s_param_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_param_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_param_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_param_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_param_0026_005fname.reuse(_jspx_th_s_param_0);
      _jspx_th_s_param_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_param_0, _jsp_getInstanceManager(), _jspx_th_s_param_0_reused);
    }
    return false;
  }

  /**
   * Writes the localized search caption into the s:param body. Its parent is the param handler, so
   * the text ends up in the param's buffer, not in the page.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.tagext.JspTag _jspx_th_s_param_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_param_0);
      _jspx_th_s_text_12.setName("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.search')}");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Renders the grid configure over attackDatas with a checkbox per row, and calls btnShow()
   * whenever the selection changes. The script reads rows with getGridSelectedData('configure'),
   * and the column names become the field names of each selected record.
   */
  private boolean _jspx_meth_ls_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_ls_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_ls_grid_0026_005fwidth_005flist_005fid_005fonselect_005fcheckbox.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_ls_grid_0_reused = false;
    try {
      _jspx_th_ls_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_ls_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_panel_0);
      _jspx_th_ls_grid_0.setId("configure");
      _jspx_th_ls_grid_0.setList("attackDatas");
      _jspx_th_ls_grid_0.setWidth("100%");
      _jspx_th_ls_grid_0.setCheckbox("checkbox");
      _jspx_th_ls_grid_0.setOnselect("btnShow()");
      int _jspx_eval_ls_grid_0 = _jspx_th_ls_grid_0.doStartTag();
      if (_jspx_eval_ls_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_grid_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          // Column order: hidden pkId, bizId and port; direction; zone IP; device name; device
          // type; start time; attack type; limit; current value; dropped or attack bytes; status;
          // defend state; then hidden interActive, deviceIp, attackType and defendMode.
          if (_jspx_meth_ls_column_0(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_1(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_2(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_3(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_4(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_5(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_6(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_7(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_8(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_9(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_10(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_11(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\r\n\t\t\t\t\t");
          if (_jspx_meth_ls_column_12(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_13(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_14(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_15(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_16(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_17(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_ls_column_18(_jspx_th_ls_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_grid_0026_005fwidth_005flist_005fid_005fonselect_005fcheckbox.reuse(_jspx_th_ls_grid_0);
      _jspx_th_ls_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_grid_0, _jsp_getInstanceManager(), _jspx_th_ls_grid_0_reused);
    }
    return false;
  }

  /**
   * Hidden pkId column, the record key that doDefense puts first in each row's field list. It sets
   * a head even though the column is hidden.
   */
  private boolean _jspx_meth_ls_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fname_005fhidden_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_0_reused = false;
    try {
      _jspx_th_ls_column_0.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_0.setName("pkId");
      _jspx_th_ls_column_0.setHidden("true");
      _jspx_th_ls_column_0.setHead("%{getText(\"com.hs.vsm.secservice.ddos.policy.sequence\")}");
      int _jspx_eval_ls_column_0 = _jspx_th_ls_column_0.doStartTag();
      if (_jspx_eval_ls_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fname_005fhidden_005fhead.reuse(_jspx_th_ls_column_0);
      _jspx_th_ls_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_0, _jsp_getInstanceManager(), _jspx_th_ls_column_0_reused);
    }
    return false;
  }

  /**
   * Hidden bizId column. doDefense sends it as the sixth field, and btnShow uses it with zoneIp:
   * bizId '0' together with zoneIp '--' keeps the defense button disabled.
   */
  private boolean _jspx_meth_ls_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fname_005fhidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_1_reused = false;
    try {
      _jspx_th_ls_column_1.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_1.setName("bizId");
      _jspx_th_ls_column_1.setHidden("true");
      int _jspx_eval_ls_column_1 = _jspx_th_ls_column_1.doStartTag();
      if (_jspx_eval_ls_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fname_005fhidden.reuse(_jspx_th_ls_column_1);
      _jspx_th_ls_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_1, _jsp_getInstanceManager(), _jspx_th_ls_column_1_reused);
    }
    return false;
  }

  /**
   * Hidden port column, sent by doDefense as the seventh and last field of each row.
   */
  private boolean _jspx_meth_ls_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fname_005fhidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_2_reused = false;
    try {
      _jspx_th_ls_column_2.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_2.setName("port");
      _jspx_th_ls_column_2.setHidden("true");
      int _jspx_eval_ls_column_2 = _jspx_th_ls_column_2.doStartTag();
      if (_jspx_eval_ls_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fname_005fhidden.reuse(_jspx_th_ls_column_2);
      _jspx_th_ls_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_2, _jsp_getInstanceManager(), _jspx_th_ls_column_2_reused);
    }
    return false;
  }

  /**
   * Direction column. hidden evaluates to false only when supportOutbound is true. The title
   * chooses the inbound label for direction 1 and the outbound label otherwise, while the cell
   * body prints the matching label through the following s:if and s:else pair.
   */
  private boolean _jspx_meth_ls_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fhidden_005ftitle_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_3_reused = false;
    try {
      _jspx_th_ls_column_3.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_3.setHidden("%{true==supportOutbound?false:true}");
      _jspx_th_ls_column_3.setTitle("%{1==direction?getText('atic.bis.inbound.upper'):getText('atic.bis.outbound.upper')}");
      _jspx_th_ls_column_3.setHead("%{getText('atic.bis.bound.direction')}");
      int _jspx_eval_ls_column_3 = _jspx_th_ls_column_3.doStartTag();
      if (_jspx_eval_ls_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The s:if and the s:else are siblings inside the column body, so exactly one of the two
          // labels is written per cell.
          if (_jspx_meth_s_if_2(_jspx_th_ls_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_else_0(_jspx_th_ls_column_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fhidden_005ftitle_005fhead.reuse(_jspx_th_ls_column_3);
      _jspx_th_ls_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_3, _jsp_getInstanceManager(), _jspx_th_ls_column_3_reused);
    }
    return false;
  }

  /**
   * Counts direction as inbound when it equals 1 in either numeric or quoted form. Any other
   * value, including an absent one, fails the test, and the following s:else prints the outbound
   * label.
   */
  private boolean _jspx_meth_s_if_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_3);
      _jspx_th_s_if_2.setTest("1==direction || '1'==direction");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_13(_jspx_th_s_if_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_0026_005ftest.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2, _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
    return false;
  }

  /**
   * Inbound label for the direction cell, written only when the s:if test held.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_text_13.setName("atic.bis.inbound.upper");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Renders its body only when the most recent s:if evaluated to false. That must be the direction
   * test just before it, so no other s:if may be placed between the two.
   */
  private boolean _jspx_meth_s_else_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:else
    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else.get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_3);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_14(_jspx_th_s_else_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0, _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * Outbound label for the direction cell, written only through the s:else branch.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_s_else_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_s_text_14.setName("atic.bis.outbound.upper");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Zone IP column, 8% wide, with the IP as its title. Each cell wraps the IP in a link whose href
   * calls getAttackReport with the row's reportUrl, which the script joins to WEB_ROOT_ABS_PATH
   * and opens in a new window. The column name zoneIp is also the record field that btnShow tests
   * for '--' and that doDefense sends second.
   */
  private boolean _jspx_meth_ls_column_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fname_005ftitle_005fwidth_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_4_reused = false;
    try {
      _jspx_th_ls_column_4.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_4.setName("zoneIp");
      _jspx_th_ls_column_4.setTitle("%{zoneIp}");
      _jspx_th_ls_column_4.setWidth("8%");
      _jspx_th_ls_column_4.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.ipAddress')}");
      int _jspx_eval_ls_column_4 = _jspx_th_ls_column_4.doStartTag();
      if (_jspx_eval_ls_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_4.doInitBody();
        }
        do {
          // reportUrl is written between single quotes inside a javascript: link, so its text
          // becomes part of a script string argument.
          out.write("\r\n\t\t\t\t\t<a href=\"javascript:getAttackReport('");
          if (_jspx_meth_s_property_3(_jspx_th_ls_column_4, _jspx_page_context))
            return true;
          out.write("');\">\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_ls_column_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fname_005ftitle_005fwidth_005fhead.reuse(_jspx_th_ls_column_4);
      _jspx_th_ls_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_4, _jsp_getInstanceManager(), _jspx_th_ls_column_4_reused);
    }
    return false;
  }

  /**
   * Writes the row's reportUrl as the argument passed to getAttackReport.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_4);
      _jspx_th_s_property_3.setValue("reportUrl");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_0026_005fvalue.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Writes the row's zoneIp as the visible link text.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_4);
      _jspx_th_s_property_4.setValue("zoneIp");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_0026_005fvalue.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Device name column. It sets no name, so the grid exposes no record field for it; the title and
   * the cell both show deviceNameValue.
   */
  private boolean _jspx_meth_ls_column_5(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005ftitle_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_5_reused = false;
    try {
      _jspx_th_ls_column_5.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_5.setTitle("%{deviceNameValue}");
      _jspx_th_ls_column_5.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.deviceNEname')}");
      int _jspx_eval_ls_column_5 = _jspx_th_ls_column_5.doStartTag();
      if (_jspx_eval_ls_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_5.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_5(_jspx_th_ls_column_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005ftitle_005fhead.reuse(_jspx_th_ls_column_5);
      _jspx_th_ls_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_5, _jsp_getInstanceManager(), _jspx_th_ls_column_5_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_5);
      _jspx_th_s_property_5.setValue("deviceNameValue");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_0026_005fvalue.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Device type column, 7% wide. The title maps 0 and 1 to the clean and detect labels and every
   * other value to the detect-and-clean label. The body's three s:if blocks print a label only for
   * 0, 1 and 2, so a value of 3 gets a title but an empty label. A hidden deviceType input follows
   * the label in each cell.
   */
  private boolean _jspx_meth_ls_column_6(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fname_005ftitle_005fwidth_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_6_reused = false;
    try {
      _jspx_th_ls_column_6.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_6.setName("deviceType");
      _jspx_th_ls_column_6.setTitle("%{deviceType==0?getText('com.hs.vsm.secservice.ddos.policy.device.clean'):(deviceType==1?getText('com.hs.vsm.secservice.ddos.policy.device.detect'):getText('com.hs.vsm.secservice.ddos.policy.device.detectandclean'))}");
      _jspx_th_ls_column_6.setHead("%{getText('com.hs.vsm.secservice.ddos.attack.deviceType')}");
      _jspx_th_ls_column_6.setWidth("7%");
      int _jspx_eval_ls_column_6 = _jspx_th_ls_column_6.doStartTag();
      if (_jspx_eval_ls_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_6.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_if_3(_jspx_th_ls_column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_if_4(_jspx_th_ls_column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_if_5(_jspx_th_ls_column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_hidden_2(_jspx_th_ls_column_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fname_005ftitle_005fwidth_005fhead.reuse(_jspx_th_ls_column_6);
      _jspx_th_ls_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_6, _jsp_getInstanceManager(), _jspx_th_ls_column_6_reused);
    }
    return false;
  }

  /**
   * deviceType 0 prints the clean-type label. It is also the only type for which btnShow lets the
   * defense button stay enabled.
   */
  private boolean _jspx_meth_s_if_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_3 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_3_reused = false;
    try {
      _jspx_th_s_if_3.setPageContext(_jspx_page_context);
      _jspx_th_s_if_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_6);
      _jspx_th_s_if_3.setTest("deviceType==0");
      int _jspx_eval_s_if_3 = _jspx_th_s_if_3.doStartTag();
      if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_15(_jspx_th_s_if_3, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_0026_005ftest.reuse(_jspx_th_s_if_3);
      _jspx_th_s_if_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_3, _jsp_getInstanceManager(), _jspx_th_s_if_3_reused);
    }
    return false;
  }

  /**
   * Label for deviceType 0. It uses the device.type.clean key, while the column title uses
   * device.clean for the same value.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_3);
      _jspx_th_s_text_15.setName("com.hs.vsm.secservice.ddos.policy.device.type.clean");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * deviceType 1 prints the detect-type label.
   */
  private boolean _jspx_meth_s_if_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_4 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_4_reused = false;
    try {
      _jspx_th_s_if_4.setPageContext(_jspx_page_context);
      _jspx_th_s_if_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_6);
      _jspx_th_s_if_4.setTest("deviceType==1");
      int _jspx_eval_s_if_4 = _jspx_th_s_if_4.doStartTag();
      if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_4.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_16(_jspx_th_s_if_4, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_0026_005ftest.reuse(_jspx_th_s_if_4);
      _jspx_th_s_if_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_4, _jsp_getInstanceManager(), _jspx_th_s_if_4_reused);
    }
    return false;
  }

  /**
   * Label for deviceType 1, using the device.type.detect key.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_4);
      _jspx_th_s_text_16.setName("com.hs.vsm.secservice.ddos.policy.device.type.detect");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * deviceType 2 prints the detect-and-clean label. The column title also falls back to this label
   * for any value other than 0 or 1.
   */
  private boolean _jspx_meth_s_if_5(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_5 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_5_reused = false;
    try {
      _jspx_th_s_if_5.setPageContext(_jspx_page_context);
      _jspx_th_s_if_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_6);
      _jspx_th_s_if_5.setTest("deviceType==2");
      int _jspx_eval_s_if_5 = _jspx_th_s_if_5.doStartTag();
      if (_jspx_eval_s_if_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_5.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_17(_jspx_th_s_if_5, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_0026_005ftest.reuse(_jspx_th_s_if_5);
      _jspx_th_s_if_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_5, _jsp_getInstanceManager(), _jspx_th_s_if_5_reused);
    }
    return false;
  }

  /**
   * Label for deviceType 2, using the same detect-and-clean key as the title expression.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_5);
      _jspx_th_s_text_17.setName("com.hs.vsm.secservice.ddos.policy.device.detectandclean");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Hidden input named deviceType inside each device-type cell. It takes its value from the
   * current row's deviceType, because the row is what the value stack exposes while the grid
   * renders that cell.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_0026_005fname.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_6);
      _jspx_th_s_hidden_2.setName("deviceType");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_0026_005fname.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Start time column. The title and the cell both show startTimeAlertStr unchanged.
   */
  private boolean _jspx_meth_ls_column_7(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005ftitle_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_7_reused = false;
    try {
      _jspx_th_ls_column_7.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_7.setTitle("%{startTimeAlertStr}");
      _jspx_th_ls_column_7.setHead("%{getText('com.hs.vsm.secservice.ddos.attack.errorStartTime')}");
      int _jspx_eval_ls_column_7 = _jspx_th_ls_column_7.doStartTag();
      if (_jspx_eval_ls_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_7.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_6(_jspx_th_ls_column_7, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005ftitle_005fhead.reuse(_jspx_th_ls_column_7);
      _jspx_th_ls_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_7, _jsp_getInstanceManager(), _jspx_th_ls_column_7_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_7);
      _jspx_th_s_property_6.setValue("startTimeAlertStr");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_0026_005fvalue.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Attack type column, showing attackTypeStr. The raw attackType code that doDefense sends comes
   * from the separate hidden attackType column, not from this display text.
   */
  private boolean _jspx_meth_ls_column_8(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_8 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005ftitle_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_8_reused = false;
    try {
      _jspx_th_ls_column_8.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_8.setTitle("%{attackTypeStr}");
      _jspx_th_ls_column_8.setHead("%{getText('com.hs.vsm.secservice.ddos.blacklist.attackType')}");
      int _jspx_eval_ls_column_8 = _jspx_th_ls_column_8.doStartTag();
      if (_jspx_eval_ls_column_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_8.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_7(_jspx_th_ls_column_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005ftitle_005fhead.reuse(_jspx_th_ls_column_8);
      _jspx_th_ls_column_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_8, _jsp_getInstanceManager(), _jspx_th_ls_column_8_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_8, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_8);
      _jspx_th_s_property_7.setValue("attackTypeStr");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_0026_005fvalue.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Limit value column, showing limitDisplay in both the title and the cell.
   */
  private boolean _jspx_meth_ls_column_9(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_9 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005ftitle_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_9_reused = false;
    try {
      _jspx_th_ls_column_9.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_9.setTitle("%{limitDisplay}");
      _jspx_th_ls_column_9.setHead("%{getText('com.hs.vsm.secservice.ddos.attack.limitValue')}");
      int _jspx_eval_ls_column_9 = _jspx_th_ls_column_9.doStartTag();
      if (_jspx_eval_ls_column_9 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_9.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_9.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_8(_jspx_th_ls_column_9, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_9.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_9 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005ftitle_005fhead.reuse(_jspx_th_ls_column_9);
      _jspx_th_ls_column_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_9, _jsp_getInstanceManager(), _jspx_th_ls_column_9_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_8(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_9, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_8 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_8_reused = false;
    try {
      _jspx_th_s_property_8.setPageContext(_jspx_page_context);
      _jspx_th_s_property_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_9);
      _jspx_th_s_property_8.setValue("limitDisplay");
      int _jspx_eval_s_property_8 = _jspx_th_s_property_8.doStartTag();
      if (_jspx_th_s_property_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_0026_005fvalue.reuse(_jspx_th_s_property_8);
      _jspx_th_s_property_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_8, _jsp_getInstanceManager(), _jspx_th_s_property_8_reused);
    }
    return false;
  }

  /**
   * Current value column, showing currentDisplay in both the title and the cell.
   */
  private boolean _jspx_meth_ls_column_10(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_10 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005ftitle_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_10_reused = false;
    try {
      _jspx_th_ls_column_10.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_10.setTitle("%{currentDisplay}");
      _jspx_th_ls_column_10.setHead("%{getText('com.hs.vsm.secservice.ddos.attack.currentValue')}");
      int _jspx_eval_ls_column_10 = _jspx_th_ls_column_10.doStartTag();
      if (_jspx_eval_ls_column_10 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_10.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_10.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t    ");
          if (_jspx_meth_s_property_9(_jspx_th_ls_column_10, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_10.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_10 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005ftitle_005fhead.reuse(_jspx_th_ls_column_10);
      _jspx_th_ls_column_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_10, _jsp_getInstanceManager(), _jspx_th_ls_column_10_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_9(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_10, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_9 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_9_reused = false;
    try {
      _jspx_th_s_property_9.setPageContext(_jspx_page_context);
      _jspx_th_s_property_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_10);
      _jspx_th_s_property_9.setValue("currentDisplay");
      int _jspx_eval_s_property_9 = _jspx_th_s_property_9.doStartTag();
      if (_jspx_th_s_property_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_0026_005fvalue.reuse(_jspx_th_s_property_9);
      _jspx_th_s_property_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_9, _jsp_getInstanceManager(), _jspx_th_s_property_9_reused);
    }
    return false;
  }

  /**
   * Dropped-bytes column, 10% wide, hidden when isIncludesV1R1 is false. The attack-bytes column
   * that follows is hidden when the same flag is true, so exactly one of the two byte columns
   * shows.
   */
  private boolean _jspx_meth_ls_column_11(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_11 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhidden_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_11_reused = false;
    try {
      _jspx_th_ls_column_11.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_11.setTitle("%{dropBytes}");
      _jspx_th_ls_column_11.setWidth("10%");
      // The leading ! inverts the flag, which is the only difference from the next column's hidden
      // expression.
      _jspx_th_ls_column_11.setHidden("%{!isIncludesV1R1}");
      _jspx_th_ls_column_11.setHead("%{getText('com.hs.vsm.secservice.ddos.attack.attackMessageByes')}");
      int _jspx_eval_ls_column_11 = _jspx_th_ls_column_11.doStartTag();
      if (_jspx_eval_ls_column_11 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_11.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_11.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_10(_jspx_th_ls_column_11, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_11.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_11 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhidden_005fhead.reuse(_jspx_th_ls_column_11);
      _jspx_th_ls_column_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_11, _jsp_getInstanceManager(), _jspx_th_ls_column_11_reused);
    }
    return false;
  }

  /**
   * Writes dropBytes into the cell as given.
   */
  private boolean _jspx_meth_s_property_10(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_11, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_10 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_10_reused = false;
    try {
      _jspx_th_s_property_10.setPageContext(_jspx_page_context);
      _jspx_th_s_property_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_11);
      _jspx_th_s_property_10.setValue("dropBytes");
      int _jspx_eval_s_property_10 = _jspx_th_s_property_10.doStartTag();
      if (_jspx_th_s_property_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_0026_005fvalue.reuse(_jspx_th_s_property_10);
      _jspx_th_s_property_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_10, _jsp_getInstanceManager(), _jspx_th_s_property_10_reused);
    }
    return false;
  }

  /**
   * Attack-bytes column, 11% wide, shown only when isIncludesV1R1 is false. It is the counterpart
   * of the dropped-bytes column.
   */
  private boolean _jspx_meth_ls_column_12(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_12 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhidden_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_12_reused = false;
    try {
      _jspx_th_ls_column_12.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_12.setTitle("%{attackBytesDisplay}");
      _jspx_th_ls_column_12.setWidth("11%");
      _jspx_th_ls_column_12.setHidden("%{isIncludesV1R1}");
      _jspx_th_ls_column_12.setHead("%{getText('com.hs.vsm.secservice.ddos.attack.attackBytes')}");
      int _jspx_eval_ls_column_12 = _jspx_th_ls_column_12.doStartTag();
      if (_jspx_eval_ls_column_12 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_12.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_12.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_11(_jspx_th_ls_column_12, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_12.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_12 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhidden_005fhead.reuse(_jspx_th_ls_column_12);
      _jspx_th_ls_column_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_12, _jsp_getInstanceManager(), _jspx_th_ls_column_12_reused);
    }
    return false;
  }

  /**
   * Writes attackBytesDisplay into the cell as given.
   */
  private boolean _jspx_meth_s_property_11(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_12, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_11 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_11_reused = false;
    try {
      _jspx_th_s_property_11.setPageContext(_jspx_page_context);
      _jspx_th_s_property_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_12);
      _jspx_th_s_property_11.setValue("attackBytesDisplay");
      int _jspx_eval_s_property_11 = _jspx_th_s_property_11.doStartTag();
      if (_jspx_th_s_property_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_0026_005fvalue.reuse(_jspx_th_s_property_11);
      _jspx_th_s_property_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_11, _jsp_getInstanceManager(), _jspx_th_s_property_11_reused);
    }
    return false;
  }

  /**
   * Status column, 8% wide. The title maps attackStatus 0 to normal, 1 to abnormal and anything
   * else to attacked. The body prints a label only for 0, 1 and 2, so an unexpected value gets a
   * title but an empty cell.
   */
  private boolean _jspx_meth_ls_column_13(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_13 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_13_reused = false;
    try {
      _jspx_th_ls_column_13.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_13.setTitle("%{attackStatus==0?getText('com.hs.vsm.secservice.ddos.policy.normal'):(attackStatus==1?getText('com.hs.vsm.secservice.ddos.policy.abnormal'):getText('com.hs.vsm.secservice.ddos.policy.attacked'))}");
      _jspx_th_ls_column_13.setWidth("8%");
      _jspx_th_ls_column_13.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.status')}");
      int _jspx_eval_ls_column_13 = _jspx_th_ls_column_13.doStartTag();
      if (_jspx_eval_ls_column_13 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_13.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_13.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          // The three s:if blocks are independent tests. At most one of them matches a given
          // status, so at most one label is printed per cell.
          if (_jspx_meth_s_if_6(_jspx_th_ls_column_13, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_if_7(_jspx_th_ls_column_13, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_if_8(_jspx_th_ls_column_13, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_13.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_13 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhead.reuse(_jspx_th_ls_column_13);
      _jspx_th_ls_column_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_13, _jsp_getInstanceManager(), _jspx_th_ls_column_13_reused);
    }
    return false;
  }

  /**
   * attackStatus 0 prints the normal label.
   */
  private boolean _jspx_meth_s_if_6(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_6 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_6_reused = false;
    try {
      _jspx_th_s_if_6.setPageContext(_jspx_page_context);
      _jspx_th_s_if_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_13);
      _jspx_th_s_if_6.setTest("attackStatus==0");
      int _jspx_eval_s_if_6 = _jspx_th_s_if_6.doStartTag();
      if (_jspx_eval_s_if_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_6.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_18(_jspx_th_s_if_6, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_0026_005ftest.reuse(_jspx_th_s_if_6);
      _jspx_th_s_if_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_6, _jsp_getInstanceManager(), _jspx_th_s_if_6_reused);
    }
    return false;
  }

  /**
   * Normal label, written only for attackStatus 0.
   */
  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_6, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_6);
      _jspx_th_s_text_18.setName("com.hs.vsm.secservice.ddos.policy.normal");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * attackStatus 1 prints the abnormal label.
   */
  private boolean _jspx_meth_s_if_7(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_7 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_7_reused = false;
    try {
      _jspx_th_s_if_7.setPageContext(_jspx_page_context);
      _jspx_th_s_if_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_13);
      _jspx_th_s_if_7.setTest("attackStatus==1");
      int _jspx_eval_s_if_7 = _jspx_th_s_if_7.doStartTag();
      if (_jspx_eval_s_if_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_7.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_19(_jspx_th_s_if_7, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_0026_005ftest.reuse(_jspx_th_s_if_7);
      _jspx_th_s_if_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_7, _jsp_getInstanceManager(), _jspx_th_s_if_7_reused);
    }
    return false;
  }

  /**
   * Abnormal label, written only for attackStatus 1.
   */
  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_7, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_7);
      _jspx_th_s_text_19.setName("com.hs.vsm.secservice.ddos.policy.abnormal");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * attackStatus 2 prints the attacked label. The title expression uses the same label for every
   * value other than 0 and 1.
   */
  private boolean _jspx_meth_s_if_8(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_13, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_8 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_8_reused = false;
    try {
      _jspx_th_s_if_8.setPageContext(_jspx_page_context);
      _jspx_th_s_if_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_13);
      _jspx_th_s_if_8.setTest("attackStatus==2");
      int _jspx_eval_s_if_8 = _jspx_th_s_if_8.doStartTag();
      if (_jspx_eval_s_if_8 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_s_if_8.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_8.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_s_text_20(_jspx_th_s_if_8, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_8.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_if_8 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_if_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_if_0026_005ftest.reuse(_jspx_th_s_if_8);
      _jspx_th_s_if_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_8, _jsp_getInstanceManager(), _jspx_th_s_if_8_reused);
    }
    return false;
  }

  /**
   * Attacked label, written only for attackStatus 2.
   */
  private boolean _jspx_meth_s_text_20(javax.servlet.jsp.tagext.JspTag _jspx_th_s_if_8, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_0026_005fname.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_8);
      _jspx_th_s_text_20.setName("com.hs.vsm.secservice.ddos.policy.attacked");
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_0026_005fname.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Defend-state column, 8% wide. It shows interActiveStr and adds a hidden interActive input in
   * each cell. It sets no name, so the record field that btnShow tests comes from the separate
   * hidden interActive column.
   */
  private boolean _jspx_meth_ls_column_14(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_14 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_14_reused = false;
    try {
      _jspx_th_ls_column_14.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_14.setTitle("%{interActiveStr}");
      _jspx_th_ls_column_14.setWidth("8%");
      _jspx_th_ls_column_14.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.defend.state')}");
      int _jspx_eval_ls_column_14 = _jspx_th_ls_column_14.doStartTag();
      if (_jspx_eval_ls_column_14 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_14.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_14.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_property_12(_jspx_th_ls_column_14, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_hidden_3(_jspx_th_ls_column_14, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_14.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_14 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fwidth_005ftitle_005fhead.reuse(_jspx_th_ls_column_14);
      _jspx_th_ls_column_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_14, _jsp_getInstanceManager(), _jspx_th_ls_column_14_reused);
    }
    return false;
  }

  /**
   * Writes interActiveStr as the visible defend-state text.
   */
  private boolean _jspx_meth_s_property_12(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_14, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_12 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_0026_005fvalue.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_12_reused = false;
    try {
      _jspx_th_s_property_12.setPageContext(_jspx_page_context);
      _jspx_th_s_property_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_14);
      _jspx_th_s_property_12.setValue("interActiveStr");
      int _jspx_eval_s_property_12 = _jspx_th_s_property_12.doStartTag();
      if (_jspx_th_s_property_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_0026_005fvalue.reuse(_jspx_th_s_property_12);
      _jspx_th_s_property_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_12, _jsp_getInstanceManager(), _jspx_th_s_property_12_reused);
    }
    return false;
  }

  /**
   * Hidden input named interActive inside each defend-state cell, taking its value from the
   * current row.
   */
  private boolean _jspx_meth_s_hidden_3(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_column_14, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_0026_005fname.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_column_14);
      _jspx_th_s_hidden_3.setName("interActive");
      int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_0026_005fname.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3, _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }

  /**
   * Hidden interActive column that gives each selected record its interActive field. btnShow
   * requires it to be '0'; because the test uses !=, a numeric 0 also passes.
   */
  private boolean _jspx_meth_ls_column_15(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_15 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fname_005fhidden_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_15_reused = false;
    try {
      _jspx_th_ls_column_15.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_15.setName("interActive");
      _jspx_th_ls_column_15.setHidden("true");
      _jspx_th_ls_column_15.setHead("");
      int _jspx_eval_ls_column_15 = _jspx_th_ls_column_15.doStartTag();
      if (_jspx_eval_ls_column_15 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_15.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_15.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_15.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_15 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fname_005fhidden_005fhead.reuse(_jspx_th_ls_column_15);
      _jspx_th_ls_column_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_15, _jsp_getInstanceManager(), _jspx_th_ls_column_15_reused);
    }
    return false;
  }

  /**
   * Hidden deviceIp column, sent by doDefense as the third field of each row.
   */
  private boolean _jspx_meth_ls_column_16(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_16 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fname_005fhidden_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_16_reused = false;
    try {
      _jspx_th_ls_column_16.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_16.setName("deviceIp");
      _jspx_th_ls_column_16.setHidden("true");
      _jspx_th_ls_column_16.setHead("");
      int _jspx_eval_ls_column_16 = _jspx_th_ls_column_16.doStartTag();
      if (_jspx_eval_ls_column_16 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_16.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_16.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_16.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_16 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fname_005fhidden_005fhead.reuse(_jspx_th_ls_column_16);
      _jspx_th_ls_column_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_16, _jsp_getInstanceManager(), _jspx_th_ls_column_16_reused);
    }
    return false;
  }

  /**
   * Hidden attackType column holding the raw code that doDefense sends as the fifth field. The
   * visible column shows attackTypeStr instead.
   */
  private boolean _jspx_meth_ls_column_17(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_17 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fname_005fhidden_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_17_reused = false;
    try {
      _jspx_th_ls_column_17.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_17.setName("attackType");
      _jspx_th_ls_column_17.setHidden("true");
      _jspx_th_ls_column_17.setHead("");
      int _jspx_eval_ls_column_17 = _jspx_th_ls_column_17.doStartTag();
      if (_jspx_eval_ls_column_17 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_17.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_17.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_17.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_17 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fname_005fhidden_005fhead.reuse(_jspx_th_ls_column_17);
      _jspx_th_ls_column_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_17, _jsp_getInstanceManager(), _jspx_th_ls_column_17_reused);
    }
    return false;
  }

  /**
   * Hidden defendMode column. btnShow keeps the defense button enabled only while each selected
   * row's defendMode equals 1, compared loosely, so '1' also passes.
   */
  private boolean _jspx_meth_ls_column_18(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_grid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_ls_column_18 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_ls_column_0026_005fname_005fhidden_005fhead.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_ls_column_18_reused = false;
    try {
      _jspx_th_ls_column_18.setPageContext(_jspx_page_context);
      _jspx_th_ls_column_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_grid_0);
      _jspx_th_ls_column_18.setName("defendMode");
      _jspx_th_ls_column_18.setHidden("true");
      _jspx_th_ls_column_18.setHead("");
      int _jspx_eval_ls_column_18 = _jspx_th_ls_column_18.doStartTag();
      if (_jspx_eval_ls_column_18 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_column_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_column_18.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_column_18.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_column_18.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_column_18 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_column_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_column_0026_005fname_005fhidden_005fhead.reuse(_jspx_th_ls_column_18);
      _jspx_th_ls_column_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_column_18, _jsp_getInstanceManager(), _jspx_th_ls_column_18_reused);
    }
    return false;
  }

  /**
   * Renders the pager under the grid. It reads start, pageSize and total from the action, and
   * moves between pages by posting the search form, so page changes keep the current filters and
   * defend mode.
   */
  private boolean _jspx_meth_ls_page_0(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:page
    com.hs.lego.ui.tag.PageTag _jspx_th_ls_page_0 = (com.hs.lego.ui.tag.PageTag) _jspx_tagPool_ls_page_0026_005fpostForm_005ftotal_005fstart_005fpageSize_005flist_005fborder_005fmethod.get(com.hs.lego.ui.tag.PageTag.class);
    boolean _jspx_th_ls_page_0_reused = false;
    try {
      _jspx_th_ls_page_0.setPageContext(_jspx_page_context);
      _jspx_th_ls_page_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_panel_0);
      _jspx_th_ls_page_0.setBorder("false");
      _jspx_th_ls_page_0.setList("attackDatas");
      _jspx_th_ls_page_0.setStart("start");
      _jspx_th_ls_page_0.setPageSize("pageSize");
      _jspx_th_ls_page_0.setTotal("total");
      _jspx_th_ls_page_0.setMethod("post");
      // Pages by posting searchAttackDataForm, which means the pager depends on that form being
      // rendered in the toolbar above.
      _jspx_th_ls_page_0.setPostForm("searchAttackDataForm");
      int _jspx_eval_ls_page_0 = _jspx_th_ls_page_0.doStartTag();
      if (_jspx_eval_ls_page_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_page_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_page_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_page_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_page_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_page_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_page_0026_005fpostForm_005ftotal_005fstart_005fpageSize_005flist_005fborder_005fmethod.reuse(_jspx_th_ls_page_0);
      _jspx_th_ls_page_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_page_0, _jsp_getInstanceManager(), _jspx_th_ls_page_0_reused);
    }
    return false;
  }

  /**
   * Renders confirmRefreshForm, which the doDefense script submits after a defense request to
   * reload the same list. Its action carries zoneId and viewPage, and its hidden fields resend the
   * paging position and every filter value, so the reload shows the same page and selection
   * criteria.
   */
  private boolean _jspx_meth_ls_form_1(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_panel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  ls:form
    com.hs.lego.ui.tag.FormTag _jspx_th_ls_form_1 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_ls_form_0026_005fid_005faction.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_ls_form_1_reused = false;
    try {
      _jspx_th_ls_form_1.setPageContext(_jspx_page_context);
      _jspx_th_ls_form_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_panel_0);
      _jspx_th_ls_form_1.setId("confirmRefreshForm");
      _jspx_th_ls_form_1.setAction("/vsm/policy/ddos/showAttackDatas.do?zoneId=%{zoneId}&viewPage=%{viewPage}");
      int _jspx_eval_ls_form_1 = _jspx_th_ls_form_1.doStartTag();
      if (_jspx_eval_ls_form_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_ls_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_ls_form_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_ls_form_1.doInitBody();
        }
        do {
          // All nine hidden fields sit in a single table cell, so the form adds no visible content
          // to the panel.
          out.write("\r\n\t\t\t\t<table>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_4(_jspx_th_ls_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_5(_jspx_th_ls_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_6(_jspx_th_ls_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_7(_jspx_th_ls_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_8(_jspx_th_ls_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_9(_jspx_th_ls_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_10(_jspx_th_ls_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_11(_jspx_th_ls_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_hidden_12(_jspx_th_ls_form_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_ls_form_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_ls_form_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_ls_form_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_ls_form_0026_005fid_005faction.reuse(_jspx_th_ls_form_1);
      _jspx_th_ls_form_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ls_form_1, _jsp_getInstanceManager(), _jspx_th_ls_form_1_reused);
    }
    return false;
  }

  /**
   * Hidden start field holding the current page's starting offset, so a reload after defense stays
   * on the same page.
   */
  private boolean _jspx_meth_s_hidden_4(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_4 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_0026_005fname.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_4_reused = false;
    try {
      _jspx_th_s_hidden_4.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_1);
      _jspx_th_s_hidden_4.setName("start");
      int _jspx_eval_s_hidden_4 = _jspx_th_s_hidden_4.doStartTag();
      if (_jspx_th_s_hidden_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_0026_005fname.reuse(_jspx_th_s_hidden_4);
      _jspx_th_s_hidden_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_4, _jsp_getInstanceManager(), _jspx_th_s_hidden_4_reused);
    }
    return false;
  }

  /**
   * Hidden pageSize field. Together with start, it reproduces the pager's current window on
   * reload.
   */
  private boolean _jspx_meth_s_hidden_5(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_5 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_0026_005fname.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_5_reused = false;
    try {
      _jspx_th_s_hidden_5.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_1);
      _jspx_th_s_hidden_5.setName("pageSize");
      int _jspx_eval_s_hidden_5 = _jspx_th_s_hidden_5.doStartTag();
      if (_jspx_th_s_hidden_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_0026_005fname.reuse(_jspx_th_s_hidden_5);
      _jspx_th_s_hidden_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_5, _jsp_getInstanceManager(), _jspx_th_s_hidden_5_reused);
    }
    return false;
  }

  /**
   * Hidden directionCmb field. The direction combo restores no earlier value by itself, so this
   * field is what resends the direction choice on reload.
   */
  private boolean _jspx_meth_s_hidden_6(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_6 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_0026_005fname.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_6_reused = false;
    try {
      _jspx_th_s_hidden_6.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_1);
      _jspx_th_s_hidden_6.setName("directionCmb");
      int _jspx_eval_s_hidden_6 = _jspx_th_s_hidden_6.doStartTag();
      if (_jspx_th_s_hidden_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_0026_005fname.reuse(_jspx_th_s_hidden_6);
      _jspx_th_s_hidden_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_6, _jsp_getInstanceManager(), _jspx_th_s_hidden_6_reused);
    }
    return false;
  }

  /**
   * Hidden directionCmbValue field, the submitted value that goes with directionCmb.
   */
  private boolean _jspx_meth_s_hidden_7(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_7 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_0026_005fname.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_7_reused = false;
    try {
      _jspx_th_s_hidden_7.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_1);
      _jspx_th_s_hidden_7.setName("directionCmbValue");
      int _jspx_eval_s_hidden_7 = _jspx_th_s_hidden_7.doStartTag();
      if (_jspx_th_s_hidden_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_0026_005fname.reuse(_jspx_th_s_hidden_7);
      _jspx_th_s_hidden_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_7, _jsp_getInstanceManager(), _jspx_th_s_hidden_7_reused);
    }
    return false;
  }

  /**
   * Hidden zoneDefendMode field. It repeats the search form's copy so the refresh request also
   * carries the defend mode.
   */
  private boolean _jspx_meth_s_hidden_8(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_8 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_0026_005fname.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_8_reused = false;
    try {
      _jspx_th_s_hidden_8.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_1);
      _jspx_th_s_hidden_8.setName("zoneDefendMode");
      int _jspx_eval_s_hidden_8 = _jspx_th_s_hidden_8.doStartTag();
      if (_jspx_th_s_hidden_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_0026_005fname.reuse(_jspx_th_s_hidden_8);
      _jspx_th_s_hidden_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_8, _jsp_getInstanceManager(), _jspx_th_s_hidden_8_reused);
    }
    return false;
  }

  /**
   * Hidden deviceNameCmbValue field. The device-name combo reads it back through its value
   * attribute on the next render.
   */
  private boolean _jspx_meth_s_hidden_9(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_9 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_0026_005fname.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_9_reused = false;
    try {
      _jspx_th_s_hidden_9.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_1);
      _jspx_th_s_hidden_9.setName("deviceNameCmbValue");
      int _jspx_eval_s_hidden_9 = _jspx_th_s_hidden_9.doStartTag();
      if (_jspx_th_s_hidden_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_0026_005fname.reuse(_jspx_th_s_hidden_9);
      _jspx_th_s_hidden_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_9, _jsp_getInstanceManager(), _jspx_th_s_hidden_9_reused);
    }
    return false;
  }

  /**
   * Hidden deviceNameCmb field. The device-name combo reads it back through its combValue
   * attribute on the next render.
   */
  private boolean _jspx_meth_s_hidden_10(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_10 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_0026_005fname.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_10_reused = false;
    try {
      _jspx_th_s_hidden_10.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_1);
      _jspx_th_s_hidden_10.setName("deviceNameCmb");
      int _jspx_eval_s_hidden_10 = _jspx_th_s_hidden_10.doStartTag();
      if (_jspx_th_s_hidden_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_0026_005fname.reuse(_jspx_th_s_hidden_10);
      _jspx_th_s_hidden_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_10, _jsp_getInstanceManager(), _jspx_th_s_hidden_10_reused);
    }
    return false;
  }

  /**
   * Hidden interactiveCmbValue field, resending the defend-state filter value on reload.
   */
  private boolean _jspx_meth_s_hidden_11(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_11 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_0026_005fname.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_11_reused = false;
    try {
      _jspx_th_s_hidden_11.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_1);
      _jspx_th_s_hidden_11.setName("interactiveCmbValue");
      int _jspx_eval_s_hidden_11 = _jspx_th_s_hidden_11.doStartTag();
      if (_jspx_th_s_hidden_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_0026_005fname.reuse(_jspx_th_s_hidden_11);
      _jspx_th_s_hidden_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_11, _jsp_getInstanceManager(), _jspx_th_s_hidden_11_reused);
    }
    return false;
  }

  /**
   * Hidden interactiveCmb field, the last of the refresh form's filter fields. It pairs with
   * interactiveCmbValue.
   */
  private boolean _jspx_meth_s_hidden_12(javax.servlet.jsp.tagext.JspTag _jspx_th_ls_form_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_12 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_0026_005fname.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_12_reused = false;
    try {
      _jspx_th_s_hidden_12.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_ls_form_1);
      _jspx_th_s_hidden_12.setName("interactiveCmb");
      int _jspx_eval_s_hidden_12 = _jspx_th_s_hidden_12.doStartTag();
      if (_jspx_th_s_hidden_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_0026_005fname.reuse(_jspx_th_s_hidden_12);
      _jspx_th_s_hidden_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_12, _jsp_getInstanceManager(), _jspx_th_s_hidden_12_reused);
    }
    return false;
  }
}
