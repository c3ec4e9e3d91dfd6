/*
 * Serves a dialog page for choosing the devices a filter is applied to and for deploying that
 * filter, running as a servlet on Jasper's HttpJspBase. _jspService writes the HTML and inline
 * script in order and hands each custom tag to a private _jspx_meth_ method. That method borrows a
 * handler from one of the pools built in _jspInit, sets its attributes, drives its start, body and
 * end calls, and returns it to the pool; nested tags receive their enclosing handler as parent. A
 * method that returns true signals SKIP_PAGE, and every caller up the chain then returns at once,
 * so nothing more is written. The emitted script keeps the client grid 'deviceList' in step with
 * child windows, posts its moIds to saveFilterForDevice.do and then opens
 * startProgressbarForDevice.do for deployment.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.JspTag;

/**
 * One instance of this servlet serves every request at once, so all per-request state (page
 * context, writers, tag handlers in use) lives in local variables. The instance fields hold only
 * the shared tag-handler pools and two lazily cached container objects. A change to the page that
 * adds a tag with a new attribute combination needs a new pool field, a line in _jspInit and a
 * matching release in _jspDestroy.
 */
public final class editGloFilterConfig_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  // ~ Static fields
  // =============================================

  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory
      .getDefaultFactory();

  /**
   * Nothing in this class assigns this private static field, so it stays null and getDependants
   * returns null.
   */
  private static java.util.Map<java.lang.String, java.lang.Long> _jspx_dependants;

  // ~ Instance fields
  // ========================================================

  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_head_nobody;
  /**
   * A single pool serves all 28 Struts text tags on the page (s_text_0 through s_text_27), because
   * they all set only the name attribute. Handlers are drawn and returned one after another during
   * a request, so a small pool is enough even though the tag appears many times.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  /**
   * Shared by the nine URL tags that set both value and includeParams (s_url_0 to s_url_8).
   * s_url_9 sets only value and so draws from _jspx_tagPool_s_url_value instead; the pool a
   * handler comes from must match the one it is returned to.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_includeParams_value;
  /**
   * Shared by the seven Struts property tags: two write deviceType and filterId into the script,
   * and the others write moId, deviceType, name and ipAddress into grid cells.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  /**
   * Despite its name this pool supplies the WindowTag handler that wraps the whole page body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_window;
  /**
   * Supplies the TabPanelTag; the name records the id and activeTab attributes that
   * _jspx_meth_lego_tabPanel_0 sets.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabPanel_id_activeTab;
  /**
   * Supplies the single TabItemTag, which sets headerText and cssStyle.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_tabItem_headerText_cssStyle;
  /**
   * Supplies the PanelTag around the toolbar, which sets id, cssStyle and bodyStyle.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_panel_id_cssStyle_bodyStyle;
  /**
   * Supplies the attribute-less ToolBarTag holding the add and delete buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_toolBar;
  /**
   * Supplies the ButtonTag used for the add button in the toolbar, which sets value, onclick, id
   * and iconCls.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonAuth_value_onclick_id_iconCls;
  /**
   * Supplies the ButtonTag for the delete button, the only button that also sets disabled.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled;
  /**
   * Supplies the GridTag that renders the device table with id, list, onselect and checkbox set.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_id_list_onselect_checkbox;
  /**
   * Shared by the three visible columns name, ipAddress and status, which set the same five
   * attributes.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_width_title_head_hidden;
  /**
   * Shared by the two hidden columns moId and deviceType, which set only name and hidden.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_hidden;
  /**
   * Supplies the ddosType column handler, the one column that sets value as well as title.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_width_title_value_head_hidden;
  /**
   * Shared by the three Struts if tags that open the ddosType, status and deployState choice
   * chains.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_if_test;
  /**
   * Shared by the five elseif tags: two in the ddosType chain and three in the status chain.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_elseif_test;
  /**
   * Shared by the three else tags that close each of the three choice chains.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_else;
  /**
   * Supplies the deployState column handler, which sets name, width and head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_width_head;
  /**
   * Supplies the operation column handler, which sets only head and width and has no name.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_head_width;
  /**
   * Supplies s_url_9, the delete icon inside the operation column.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value;
  /**
   * Shared by the two Struts hidden-field tags deviceIdList and devicePkIds.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id;
  /**
   * Despite its name this pool supplies the ButtonAreaTag that holds the deploy and cancel
   * buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_div;
  /**
   * Supplies the deploy button handler, which is a ButtonTag carrying a needAuth attribute.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_needAuth_id;
  /**
   * Supplies the cancel button handler, which sets only value, onclick and id.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_value_onclick_id;
  /**
   * Both cached objects are volatile so the double-checked locking in their getters publishes a
   * fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Used by every releaseTag call in the tag methods' finally blocks, so it is fetched on the
   * first tag release of the first request.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  // ~ Methods
  // ================================================================

  public java.util.Map<java.lang.String, java.lang.Long> getDependants() {
    // Returns the static map, which is null because nothing here fills it.
    return _jspx_dependants;
  }

  /**
   * Lazily fetches the EL expression factory for this web application. The first null check skips
   * locking on the common path; the second, inside the lock, stops two threads that both saw null
   * from each asking the application context.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // The factory comes from the JspApplicationContext of this servlet's ServletContext, so
          // all pages in the same application share it.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(
              getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily obtains the InstanceManager with the same double-checked pattern. releaseTag uses it to
   * destroy handlers that could not be returned to a pool.
   */
  public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
    if (_jsp_instancemanager == null) {
      synchronized (this) {
        if (_jsp_instancemanager == null) {
          // InstanceManagerFactory looks the manager up from the servlet config, so
          // getServletConfig must already be set, which holds once the servlet has been
          // initialised.
          _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory
              .getInstanceManager(getServletConfig());
        }
      }
    }
    return _jsp_instancemanager;
  }

  /**
   * Builds the 25 tag-handler pools before any request is served; _jspService depends on every one
   * being non-null. Each pool reads its settings from this servlet's config. Pools are separate
   * per attribute set, so handlers that were configured differently are not mixed.
   */
  public void _jspInit() {
    _jspx_tagPool_s_head_nobody = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_includeParams_value = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_window = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabPanel_id_activeTab = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_tabItem_headerText_cssStyle = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_panel_id_cssStyle_bodyStyle = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_toolBar = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonAuth_value_onclick_id_iconCls = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_id_list_onselect_checkbox = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_width_title_head_hidden = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_hidden = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_width_title_value_head_hidden = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_if_test = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_elseif_test = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_else = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_width_head = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_head_width = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_div = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_needAuth_id = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_value_onclick_id = org.apache.jasper.runtime.TagHandlerPool
        .getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases all 25 pools when the servlet is taken out of service, letting each pool call
   * release() on the handlers it still holds. No request may use a pool after this point, so the
   * container must have finished _jspService calls first.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_head_nobody.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_url_includeParams_value.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_s_window.release();
    _jspx_tagPool_lego_tabPanel_id_activeTab.release();
    _jspx_tagPool_lego_tabItem_headerText_cssStyle.release();
    _jspx_tagPool_lego_panel_id_cssStyle_bodyStyle.release();
    _jspx_tagPool_lego_toolBar.release();
    _jspx_tagPool_lego_buttonAuth_value_onclick_id_iconCls.release();
    _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled.release();
    _jspx_tagPool_lego_grid_id_list_onselect_checkbox.release();
    _jspx_tagPool_lego_column_name_width_title_head_hidden.release();
    _jspx_tagPool_lego_column_name_hidden.release();
    _jspx_tagPool_lego_column_width_title_value_head_hidden.release();
    _jspx_tagPool_s_if_test.release();
    _jspx_tagPool_s_elseif_test.release();
    _jspx_tagPool_s_else.release();
    _jspx_tagPool_lego_column_name_width_head.release();
    _jspx_tagPool_lego_column_head_width.release();
    _jspx_tagPool_s_url_value.release();
    _jspx_tagPool_s_hidden_name_id.release();
    _jspx_tagPool_lego_div.release();
    _jspx_tagPool_lego_button_value_onclick_needAuth_id.release();
    _jspx_tagPool_lego_button_value_onclick_id.release();
  }

  /**
   * Renders one request. It sets up the page context and writers, writes the static HTML and
   * script text in document order, and calls a tag method wherever a custom tag stands. Each tag
   * method returns true only when a tag's doEndTag asked to skip the rest of the page, in which
   * case this method returns at once and the finally block still releases the page context.
   */
  public void _jspService(javax.servlet.http.HttpServletRequest request,
      javax.servlet.http.HttpServletResponse response) throws java.io.IOException,
      javax.servlet.ServletException {

    // Declared final and assigned once inside the try block; _jspx_page_context is the copy the
    // catch and finally blocks read, because it starts as null and so shows whether setup got that
    // far.
    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      // The content type is set before the page context is created, so the JspWriter it builds
      // encodes as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, a session is needed, an 8192-byte buffer and autoflush are used. With
      // autoflush, output beyond 8192 bytes is flushed and commits the response, which decides
      // what the catch block can still undo.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was asked for a session, this is the request's session, created
      // if the client had none.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // The catch block restores out from this copy, so error handling always works on the
      // top-level writer.
      _jspx_out = out;

      // The first lines of static markup; the head tag's output is placed before the inline script
      // so it comes first in the document head.
      out.write("\r\n\r\n\r\n\r\n\r\n<html>\r\n    <head>\r\n        <title></title>\r\n\t\t");
      // Each tag call follows this pattern: true means a tag requested SKIP_PAGE, so the rest of
      // the page is dropped by returning immediately.
      if (_jspx_meth_s_head_0(_jspx_page_context))
        return;
      // The opening script text ends inside a JavaScript string literal, so the text tag's output
      // becomes the value of SELECT_DEVICE, which addDevice uses as the title of the device picker
      // window.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar SELECT_DEVICE = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      // addDevice walks every grid row and appends each moId and ddosType followed by a comma, so
      // rows with moIds 11 and 12 give "11,12,", then opens addDeviceForGlo.do in a frame window
      // with deviceIdList in its query. deleteDevice removes the checked rows and disables the
      // delete button. checkDevice disables that button when the selection is empty: 0 selected
      // gives !0, which is true. deleteFilterDevice starts a scan of all grid rows for a matching
      // moId.
      out.write("';\r\n\t\tfunction addDevice() \r\n\t\t{\r\n\t\t\tvar deviceList = LegoTag.getGridAllData(\"deviceList\");\r\n\t\t\tvar deviceIdList = '';\r\n\t\t\tvar deviceTypeList = '';\r\n\t\t\tfor (var i=0; i<deviceList.length; i++)\r\n\t\t\t{\r\n\t\t\t\tdeviceIdList += deviceList[i].moId+\",\";\r\n\t\t\t\tdeviceTypeList += deviceList[i].ddosType+\",\";\r\n\t\t\t}\r\n\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/addDeviceForGlo.do?deviceIdList=\" + deviceIdList, \"addDevice\", \"title=\"+SELECT_DEVICE+\",height=500,width=700\", false);\r\n\t\t}\r\n\t\t\r\n\t\t\r\n\t\tfunction deleteDevice() \r\n\t\t{\r\n\t\t\tvar deviceList = LegoTag.getGridSelectedData(\"deviceList\");\r\n\t\t\tLegoTag.delGridSelect(\"deviceList\");\r\n\t\t\tLegoTag.setDisableds([\"device_del\"], true);\r\n\t\t}\r\n\t\t\r\n\t\tfunction checkDevice() \r\n\t\t{\r\n\t\t\tvar gridSelLen = LegoTag.getGridSelectedData(\"deviceList\").length;\r\n\t\t\tLegoTag.setDisableds([\"device_del\"], !gridSelLen);\r\n\t\t}\r\n\t\t\r\n        function deleteFilterDevice(deviceId)\r\n        {\r\n            var GridList = LegoTag.getGridAllData(\"deviceList\");\r\n            for (var i = 0; GridList[i]; i++) {\r\n");
      // deleteFilterDevice removes only the first row whose moId equals the argument, re-runs
      // checkDevice so the delete button matches the new selection, and returns; the loop also
      // stops at the first missing row. addDeviceRow then begins, and picUrl is filled by the next
      // tag.
      out
          .write("                 if (deviceId == GridList[i].moId) {\r\n                    LegoTag.delGridItemForIndex(\"deviceList\", i);\r\n                    checkDevice();\r\n                    return;\r\n                } \r\n            }\r\n        }\r\n\t\t\r\n\t\tfunction addDeviceRow(rowData) {\r\n\t\t\tvar picUrl = '");
      // The delete icon URL is written inside the picUrl literal, which the script closes after a
      // trailing space, so picUrl ends with a space.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write(" ';\r\n\t\t\tvar Url = '");
      // Url receives the delete tooltip text; addDeviceRow uses picUrl and Url to build the
      // per-row delete link.
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      // addDeviceRow clears the hidden deviceIdList field, takes one snapshot of the grid, then
      // walks rowData from last to first. For each row it derives a status cell, a status title, a
      // ddosType label and a deploy-state label from the following branches.
      out.write("';\r\n\t\t\tdocument.getElementById(\"deviceIdList\").value = \"\";\r\n\t\t\tvar status = \"\";\r\n\t\t\tvar selectedDevice = LegoTag.getGridAllData(\"deviceList\");\r\n\r\n\t\t\tfor(var i=rowData.length-1; i>=0; i--)\r\n\t\t\t{\r\n\t\t\t    var stateTtitle='';\r\n\t\t\t    var deviceType='';\r\n\t\t\t\tvar deployStateTitle= '';\r\n\t\t\t\t\r\n\t\t\t\tif(rowData[i].status == 0)\r\n\t\t\t\t{\r\n\t\t\t\t\tstatus = '<img src=\"'+'");
      // status 0 selects the online.gif icon, wrapped into an img element string.
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("\"'+'/>';\r\n\t\t\t\t\tstateTtitle = '");
      // The title for status 0 is the online text.
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}\r\n\t\t\t\telse if(rowData[i].status == -1)\r\n\t\t\t\t{\r\n\t\t\t\t\tstatus = '<img src=\"'+'");
      // status -1 selects the offline.gif icon.
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      out.write("\"'+'/>';\r\n\t\t\t\t\tstateTtitle = '");
      // The title for status -1 is the offline text.
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}\r\n\t\t\t\telse if(rowData[i].status == 1)\r\n\t\t\t\t{\r\n\t\t\t\t\tstatus = '<img src=\"'+'");
      // status 1 selects the normal.gif icon.
      if (_jspx_meth_s_url_3(_jspx_page_context))
        return;
      out.write("\"'+'/>';\r\n\t\t\t\t\tstateTtitle = '");
      // The title for status 1 reads the same online key used for status 0.
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}\r\n\t\t\t\telse if(rowData[i].status == -2)\r\n\t\t\t\t{\r\n\t\t\t\t\tstatus = '");
      // status -2 puts the unsupported text itself in the cell instead of an icon.
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t\tstateTtitle = '");
      // The title for status -2 repeats the unsupported text.
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tstatus = '");
      // Any other status, including a missing one, shows the unknown text as both cell and title.
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t\tstateTtitle = '");
      // Same unknown key, used here as the title.
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}\r\n\t\t\t\tif(rowData[i].ddosType == 0)\r\n\t\t\t\t{\r\n\t\t\t\t\tdeviceType = '");
      // ddosType 0, 1 and 2 map to three labels and anything else maps to unknown; for example
      // ddosType 2 gives the clean-and-detect label.
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}\r\n\t\t\t\telse if(rowData[i].ddosType == 1)\r\n\t\t\t\t{\r\n\t\t\t\t\tdeviceType = '");
      // Label used when ddosType is 1.
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}else if(rowData[i].ddosType == 2)\r\n\t\t\t\t{\r\n\t\t\t\t\tdeviceType = '");
      // Label used when ddosType is 2.
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}else\r\n\t\t\t\t{\r\n\t\t\t\t\tdeviceType = '");
      // Fallback label for any other ddosType value.
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}\r\n\t\t\t\tif(rowData[i].deployState == 'SUCCESS')\r\n\t\t\t\t{\r\n\t\t\t\t\tdeployStateTitle = '");
      // The deploy-state title is the deploy text only for the exact string 'SUCCESS'; every other
      // value, including null, gets the undeployed text.
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tdeployStateTitle = '");
      // Text used for every deployState other than 'SUCCESS'.
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      // A row is skipped when its ipAddress equals one already in the grid snapshot taken before
      // the loop, so rows added earlier in the same call are not part of that check. Otherwise
      // name and ipAddress pass through htmlEncode and the row is built as cells in the same order
      // as the grid columns: moId and deviceType hidden, then name and ddosType.
      out.write("';\r\n\t\t\t\t}\r\n\t\t\t\r\n\t\t\t\tvar hasSame=false;\r\n\t\t\t\tfor(var j=0; j<selectedDevice.length; j++)\r\n\t\t\t\t{\r\n\t\t\t\t\tif(rowData[i].ipAddress == selectedDevice[j].ipAddress)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\thasSame=true;\r\n\t\t\t\t\t\tbreak;\r\n\t\t\t\t\t}\r\n\t\t\t\t\r\n\t\t\t\t}\r\n\t\t\t\tif(hasSame)\r\n\t\t\t\t{\r\n\t\t\t\t\tcontinue;\r\n\t\t\t\t}\r\n\t\t\t\t\r\n\t\t\t\trowData[i].name = htmlEncode(rowData[i].name);\r\n\t\t\t\trowData[i].ipAddress = htmlEncode(rowData[i].ipAddress);\r\n\t\t\t\tvar deleteUrl=\"<a href='javascript:deleteFilterDevice(\" +\"\\\"\"+ rowData[i].moId+ \"\\\"\" + \")'>\"+\"<img src= \"+picUrl+ \" title=\"+Url+\"> </a>\";\r\n\t\t\t\tvar rows=[{ \r\n\t\t\t\t\tname : \"moId\",\r\n\t\t\t\t\thidden : true,\r\n\t\t\t\t\tvalue : rowData[i].moId,\r\n\t\t\t\t\tbody : \"<div>\"+rowData[i].moId+\"</div>\"\r\n\t\t\t\t},{\r\n\t\t\t\t\tname : \"deviceType\",\r\n\t\t\t\t\thidden : true,\r\n\t\t\t\t\tvalue : rowData[i].deviceType,\r\n\t\t\t\t\tbody : \"<div>\"+rowData[i].deviceType+\"</div>\"\r\n\t\t\t\t},{\r\n\t\t\t\t\tname : \"name\",\r\n\t\t\t\t\tvalue : rowData[i].name,\r\n\t\t\t\t\ttitle : rowData[i].name,\r\n\t\t\t\t\tbody : \"<div>\"+rowData[i].name+\"</div>\"\r\n\t\t\t\t},{\r\n\t\t\t\t\tname : \"ddosType\",\r\n\t\t\t\t\tvalue : deviceType,\r\n\t\t\t\t\ttitle : deviceType,\r\n");
      // The row continues with ipAddress, status, deployState and an unnamed delete-link cell,
      // then LegoTag.addGridItem appends it. saveDeviceForFilter follows; its first two variables
      // receive localised texts from the next tags.
      out.write("\t\t\t\t\tbody :  \"<div>\"+deviceType+\"</div>\"\r\n\t\t\t\t},{\r\n\t\t\t\t\tname : \"ipAddress\",\r\n\t\t\t\t\tvalue : rowData[i].ipAddress,\r\n\t\t\t\t\ttitle : rowData[i].ipAddress,\r\n\t\t\t\t\tbody : \"<div>\"+rowData[i].ipAddress+\"</div>\"\r\n\t\t\t\t},{\r\n\t\t\t\t\tname : \"status\",\r\n\t\t\t\t\tvalue : rowData[i].status,\r\n\t\t\t\t\ttitle : stateTtitle,\r\n\t\t\t\t\tbody : \"<div>\"+status+\"</div>\"\r\n\t\t\t\t},{\r\n\t\t\t\t\tname : \"deployState\",\r\n\t\t\t\t\tvalue : rowData[i].deployState,\r\n\t\t\t\t\ttitle : deployStateTitle,\r\n\t\t\t\t\tbody : \"<div>\"+deployStateTitle+\"</div>\"\r\n\t\t\t\t},{\r\n\t\t\t\t\tbody:\"<div>\"+deleteUrl+\"</div>\"\r\n\t\t\t\t}];\r\n\t\t\t\t\r\n\t\t\t\tLegoTag.addGridItem('deviceList',rows);\r\n\t\t\t}\r\n\t\t}\r\n\t\t\r\n        function saveDeviceForFilter()\r\n        {\r\n        \tvar TIP_INFO = '");
      // TIP_INFO becomes the alert title when the server reports a limit.
      if (_jspx_meth_s_text_15(_jspx_page_context))
        return;
      out.write("';\r\n    \t\tvar NUMBER_LIMIT = '");
      // NUMBER_LIMIT is the message template whose placeholder is replaced with the count the
      // server returns.
      if (_jspx_meth_s_text_16(_jspx_page_context))
        return;
      out.write("';\r\n        \tvar deviceType = '");
      // deviceType and filterId come from the Struts value stack at render time and are fixed in
      // the script for the life of the window.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write("';\r\n        \tvar filterId = '");
      // filterId is sent with the save request and again in the deploy URL, so both requests name
      // the same filter.
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      // result concatenates every row's moId with a trailing comma, for example "11,12," for two
      // rows; an empty grid yields "" and the save is still sent.
      out.write("';\r\n            var deviceList = LegoTag.getGridAllData(\"deviceList\");\r\n            var result = \"\";\r\n            if (deviceList.length>0)\r\n            {\r\n                for (var i=0;i<deviceList.length;i++)\r\n                {\r\n                    result=result + deviceList[i].moId + \",\";\r\n                }\r\n            }\r\n            var url = \"");
      // The save action URL is written between double quotes as the url variable.
      if (_jspx_meth_s_url_4(_jspx_page_context))
        return;
      // The POST carries deviceType, deviceIds and filterId with a timeout of 7200000 ms, which is
      // two hours. On success the response text is split on ':'; exactly two parts means a limit
      // was hit, so the handler shows the limit message and stops.
      out.write("\";\r\n              LegoTag.Ajax.request({\r\n                  url :  url,\r\n                  timeout : 7200000,\r\n                  params : {\r\n                  \tdeviceType : deviceType,\r\n                  \tdeviceIds : result,\r\n                  \tfilterId: filterId\r\n                  },\r\n                  success : function(action) {\r\n                      var deleteDeviceIds = action.responseText;\r\n                      var failedDev = deleteDeviceIds.split(\":\");\r\n                      \r\n                      if(LegoTag.Msg.isVisible()){\r\n                       LegoTag.Msg.hide();\r\n                      }\r\n                      \r\n                      if(failedDev.length == 2)\r\n                      {\r\n                    \t  var msg = NUMBER_LIMIT.replace(\"");
      // The EL expression ${0} evaluates to the text "0", so the script calls
      // NUMBER_LIMIT.replace("0", failedDev[1]), which replaces only the first "0". For a response
      // "x:10", failedDev[1] is "10".
      out.write((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate(
          "${0}", java.lang.String.class, (javax.servlet.jsp.PageContext) _jspx_page_context, null,
          false));
      // After the alert, return ends the handler, so no deploy window opens and this window stays
      // open.
      out.write("\",failedDev[1]);\r\n                    \t  LegoTag.Msg.alert(TIP_INFO,msg);\r\n                    \t  return;\r\n                      }\r\n                      \r\n                      strDeployUrl = \"");
      // On any other response, the whole text is treated as deleteDeviceIds. With filterId 7,
      // result "11,12," and an empty response, the URL ends
      // "?filterId=7&deviceIds=11,12,&deleteDeviceIds=&isDeploy=true&isGlobalApplyFilter=true".
      if (_jspx_meth_s_url_5(_jspx_page_context))
        return;
      out.write("\"+\"?filterId=\" + filterId +\"&deviceIds=\" +result+ \"&deleteDeviceIds=\" + deleteDeviceIds + \"&isDeploy=true&isGlobalApplyFilter=true\";\r\n                      LegoTag.frameWindow(strDeployUrl,\"filterDeploy\", 'title=");
      // The deploy title text is inserted directly into the window option string after title=,
      // before the height option.
      if (_jspx_meth_s_text_17(_jspx_page_context))
        return;
      // The deploy window opens before this dialog closes itself. The failure handler only hides a
      // visible message box and shows nothing else.
      out.write(",height=200', true);\r\n                      LegoTag.getSelfWindow().close();                                  \r\n                  },\r\n                  failure : function(action) {\r\n                      if(LegoTag.Msg.isVisible()){\r\n                    LegoTag.Msg.hide();\r\n                   }\r\n                  }\r\n              });\r\n        }\r\n        </script>\r\n    </head>\r\n    <body>\r\n        ");
      // Everything visible in the body, the tab panel and the button area, is written by the
      // window tag.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      // This script element comes after the window markup, so it runs once that markup has been
      // parsed.
      out
          .write("\r\n        <script type=\"text/javascript\">\r\n            zonePolicyListOcSelect();\r\n        </script>\r\n    </body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException means a tag deliberately ended the page, so it is not an error and
      // nothing is cleaned up beyond the finally block.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)) {
        out = _jspx_out;
        // A buffer size of 0 means output goes straight to the client and there is nothing to
        // discard.
        if (out != null && out.getBufferSize() != 0)
          try {
            // Once the response is committed the headers are sent and the buffer cannot be reset,
            // so the remaining output is flushed; otherwise the partial page is cleared so error
            // output starts clean.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {
          }
        // If the page context exists, it handles the exception, for example by forwarding to an
        // error page or rethrowing. If getPageContext itself failed, the throwable is wrapped in a
        // ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns from tag calls, so the page context and its
      // writer go back to the factory after each request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag, which has no body and no attributes. All body-less tag methods follow
   * this sequence: borrow a handler from its pool, set the page context and parent, call
   * doStartTag, then doEndTag. It returns true only when doEndTag says SKIP_PAGE, which makes
   * _jspService return; otherwise it returns false.
   */
  private boolean _jspx_meth_s_head_0(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    // get returns an idle handler from the pool or creates a new one; TagHandlerPool guards its
    // own storage, so concurrent requests can draw from the same pool.
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_s_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_s_head_nobody
        .get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false unless the handler is returned to the pool; the finally block uses it to decide
    // between pooling and disposal.
    boolean _jspx_th_s_head_0_reused = false;
    try {
      _jspx_th_s_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag; nested tags instead receive their enclosing handler
      // so they can reach it through getParent.
      _jspx_th_s_head_0.setParent(null);
      // The result is not checked because this tag declares no body content to evaluate.
      int _jspx_eval_s_head_0 = _jspx_th_s_head_0.doStartTag();
      // Returning here skips reuse, so the reused flag stays false and the handler is disposed of
      // rather than pooled.
      if (_jspx_th_s_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      // reuse comes before the flag is set, so an exception inside reuse still leaves the flag
      // false.
      _jspx_tagPool_s_head_nobody.reuse(_jspx_th_s_head_0);
      _jspx_th_s_head_0_reused = true;
    } finally {
      // With reused false, releaseTag calls release() on the handler and destroys it through the
      // instance manager; with true it leaves the pooled handler alone.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_head_0,
          _jsp_getInstanceManager(), _jspx_th_s_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the localised text for the key ...policy.selectdevice into the SELECT_DEVICE literal;
   * addDevice then uses it as the picker window's title.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      // The name attribute is the resource key the Struts text tag looks up for the current
      // locale.
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.policy.selectdevice");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0,
          _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the delete-image.gif URL that becomes picUrl in the script; the delete link cells that
   * addDeviceRow builds use it as their icon.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      // includeParams none keeps the current request's parameters out of the URL, so the image
      // address is the same for every request.
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_url_includeParams_value.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0,
          _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the delete tooltip text into the Url variable, used as the title of the icon in rows
   * added by script.
   */
  private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1,
          _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the online.gif URL used for status 0 in rows added by script; _jspx_meth_s_url_6 writes
   * the same image for server-rendered rows.
   */
  private boolean _jspx_meth_s_url_1(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/vsm/policy/resource/skins/images/online.gif");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_url_includeParams_value.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1,
          _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the online text that titles status 0 cells in script-built rows.
   */
  private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.policy.deviceState.online");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2,
          _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the offline.gif URL that script-built rows show for status -1.
   */
  private boolean _jspx_meth_s_url_2(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);
      _jspx_th_s_url_2.setValue("/vsm/policy/resource/skins/images/offline.gif");
      _jspx_th_s_url_2.setIncludeParams("none");
      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_url_includeParams_value.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2,
          _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Writes the offline text that titles status -1 cells in script-built rows.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.policy.deviceState.offline");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3,
          _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Writes the normal.gif URL that script-built rows show for status 1.
   */
  private boolean _jspx_meth_s_url_3(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent(null);
      _jspx_th_s_url_3.setValue("/vsm/policy/resource/skins/images/normal.gif");
      _jspx_th_s_url_3.setIncludeParams("none");
      int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_url_includeParams_value.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3,
          _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Writes the title for status 1, using the same online key as _jspx_meth_s_text_2.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.policy.deviceState.online");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4,
          _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Writes the unsupported text used as the status 1 to -2 cell body, i.e. the cell shown for
   * status -2 instead of an icon.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.device.unsupported");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5,
          _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Writes the same unsupported text again, this time as the title of status -2 cells.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.policy.device.unsupported");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6,
          _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Writes the unknown text used as the cell body for any status other than 0, -1, 1 or -2.
   */
  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.policy.device.unknown");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7,
          _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Writes the unknown text again as the title for such unmatched status values.
   */
  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.ddos.policy.device.unknown");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8,
          _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the deviceType.1 label, which the script assigns when ddosType is 0.
   */
  private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.ddos.attack.deviceType.1");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9,
          _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Writes the deviceType.2 label, which the script assigns when ddosType is 1.
   */
  private boolean _jspx_meth_s_text_10(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("com.hs.vsm.secservice.ddos.attack.deviceType.2");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10,
          _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Writes the clean.and.detect label, which the script assigns when ddosType is 2.
   */
  private boolean _jspx_meth_s_text_11(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("com.hs.vsm.secservice.ddos.attack.deviceType.clean.and.detect");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11,
          _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Writes the unknown label for any other ddosType in script-built rows.
   */
  private boolean _jspx_meth_s_text_12(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("com.hs.vsm.secservice.ddos.policy.device.unknown");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12,
          _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Writes the deploy text shown when deployState is 'SUCCESS' in script-built rows.
   */
  private boolean _jspx_meth_s_text_13(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("com.hs.vsm.secservice.ddos.policy.deploy");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13,
          _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Writes the undeployed text shown for any other deployState in script-built rows.
   */
  private boolean _jspx_meth_s_text_14(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("com.hs.vsm.secservice.ddos.policy.undeployed");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14,
          _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Writes the text that becomes TIP_INFO, the title of the limit alert in saveDeviceForFilter.
   */
  private boolean _jspx_meth_s_text_15(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent(null);
      _jspx_th_s_text_15.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15,
          _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Writes the limit message template; the script replaces its first "0" with the number after the
   * ':' in the server response.
   */
  private boolean _jspx_meth_s_text_16(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent(null);
      _jspx_th_s_text_16.setName("com.hs.vsm.secservice.neglobal.glofilter.number.limit1");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16,
          _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Writes the value-stack property deviceType into the script as a string literal; it is sent
   * unchanged as the deviceType parameter of the save request. No escape attribute is set, so the
   * tag's default escaping applies.
   */
  private boolean _jspx_meth_s_property_0(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("deviceType");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0,
          _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes filterId from the value stack; it is sent with the save request and appended to the
   * deploy window URL.
   */
  private boolean _jspx_meth_s_property_1(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("filterId");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1,
          _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Writes the saveFilterForDevice.do URL used by the Ajax request. Setting includeParams before
   * value has the same effect as the other order, because both are read only when the tag runs.
   */
  private boolean _jspx_meth_s_url_4(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_4_reused = false;
    try {
      _jspx_th_s_url_4.setPageContext(_jspx_page_context);
      _jspx_th_s_url_4.setParent(null);
      _jspx_th_s_url_4.setIncludeParams("none");
      _jspx_th_s_url_4.setValue("/vsm/policy/ddos/saveFilterForDevice.do");
      int _jspx_eval_s_url_4 = _jspx_th_s_url_4.doStartTag();
      if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_url_includeParams_value.reuse(_jspx_th_s_url_4);
      _jspx_th_s_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4,
          _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
    }
    return false;
  }

  /**
   * Writes the startProgressbarForDevice.do URL without query parameters; the script appends
   * filterId, deviceIds, deleteDeviceIds and the two flags itself.
   */
  private boolean _jspx_meth_s_url_5(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_5_reused = false;
    try {
      _jspx_th_s_url_5.setPageContext(_jspx_page_context);
      _jspx_th_s_url_5.setParent(null);
      _jspx_th_s_url_5.setIncludeParams("none");
      _jspx_th_s_url_5.setValue("/vsm/policy/ddos/startProgressbarForDevice.do");
      int _jspx_eval_s_url_5 = _jspx_th_s_url_5.doStartTag();
      if (_jspx_th_s_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_url_includeParams_value.reuse(_jspx_th_s_url_5);
      _jspx_th_s_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_5,
          _jsp_getInstanceManager(), _jspx_th_s_url_5_reused);
    }
    return false;
  }

  /**
   * Writes the title given to the deploy window opened after a successful save.
   */
  private boolean _jspx_meth_s_text_17(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent(null);
      _jspx_th_s_text_17.setName("com.hs.vsm.secservice.ddos.filter.deploy");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17,
          _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Renders the window tag and, inside it, the tab panel and the button area. Every tag with a
   * body uses this cycle: SKIP_BODY omits the body, EVAL_BODY_INCLUDE writes it straight to the
   * current writer, and any other result buffers it. The body loop repeats while doAfterBody
   * returns EVAL_BODY_AGAIN, and then doEndTag runs.
   */
  private boolean _jspx_meth_lego_window_0(PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    // getOut returns the innermost active writer, so if an enclosing tag is buffering, this tag's
    // output goes into that buffer.
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_s_window
        .get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      // SKIP_BODY skips the whole block, and with it both child tags.
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // Any result other than EVAL_BODY_INCLUDE means buffered evaluation: pushBody starts a new
        // BodyContent, which becomes out for the body writes, and the tag receives it before
        // doInitBody.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_window_0.doInitBody();
        }
        // The body runs at least once; the loop ends unless doAfterBody asks for another pass.
        do {
          out.write("\r\n            ");
          // A true result from a child ends this method before popBody or reuse, and the finally
          // block disposes of the handler.
          if (_jspx_meth_lego_tabPanel_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n           \t");
          if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context)) return true;
          out.write("\r\n        ");
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        // popBody must mirror the earlier pushBody, so it runs under the same condition; this
        // restores the enclosing writer before doEndTag.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      // doEndTag runs after the body so the window tag can emit its closing output around the
      // buffered content.
      if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0,
          _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the tab panel with id filterTab inside the window; activeTab 0 selects the first and
   * only tab. It follows the same buffered-body cycle as the window and returns true only when a
   * child or its own doEndTag asks to skip the page.
   */
  private boolean _jspx_meth_lego_tabPanel_0(JspTag _jspx_th_lego_window_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.ui.tag.TabPanelTag _jspx_th_lego_tabPanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_lego_tabPanel_id_activeTab
        .get(com.hs.lego.ui.tag.TabPanelTag.class);
    boolean _jspx_th_lego_tabPanel_0_reused = false;
    try {
      _jspx_th_lego_tabPanel_0.setPageContext(_jspx_page_context);
      // The window handler is passed as parent, so the tab panel can find its enclosing window.
      _jspx_th_lego_tabPanel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_tabPanel_0.setId("filterTab");
      _jspx_th_lego_tabPanel_0.setActiveTab(0);
      int _jspx_eval_lego_tabPanel_0 = _jspx_th_lego_tabPanel_0.doStartTag();
      if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_tabPanel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabPanel_0.doInitBody();
        }
        do {
          out.write("\r\n              ");
          if (_jspx_meth_lego_tabItem_0(_jspx_th_lego_tabPanel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t   ");
          int evalDoAfterBody = _jspx_th_lego_tabPanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_tabPanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_tabPanel_id_activeTab.reuse(_jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabPanel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabPanel_0,
          _jsp_getInstanceManager(), _jspx_th_lego_tabPanel_0_reused);
    }
    return false;
  }

  /**
   * Renders the single tab, headed by the text for the quickaddzone.ne key and given a fixed
   * height of 360px. Its body holds, in order, the toolbar panel, a scrolling container with the
   * device grid, and the two hidden fields.
   */
  private boolean _jspx_meth_lego_tabItem_0(JspTag _jspx_th_lego_tabPanel_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_lego_tabItem_headerText_cssStyle
        .get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_0_reused = false;
    try {
      _jspx_th_lego_tabItem_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      // The header is an OGNL expression that calls getText, so the label is resolved for the
      // current locale when the tag runs.
      _jspx_th_lego_tabItem_0
          .setHeaderText("%{getText('com.hs.vsm.secservice.ddos.quickaddzone.ne')}");
      _jspx_th_lego_tabItem_0.setCssStyle("height:360px");
      int _jspx_eval_lego_tabItem_0 = _jspx_th_lego_tabItem_0.doStartTag();
      if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_tabItem_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_tabItem_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_panel_0(_jspx_th_lego_tabItem_0, _jspx_page_context)) return true;
          // The grid sits in a 330px div with overflow auto, so long device lists scroll inside
          // the 360px tab while the toolbar above stays visible.
          out.write("\r\n\t\t\t\t\t<div style=\"width: 98%; padding-left: 4px; padding-right: 4px; border-width: 0px; height: 330px; overflow: auto\">\r\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_grid_0(_jspx_th_lego_tabItem_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t</div>\r\n\t\t\t\t\t");
          if (_jspx_meth_s_hidden_0(_jspx_th_lego_tabItem_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_s_hidden_1(_jspx_th_lego_tabItem_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t     ");
          int evalDoAfterBody = _jspx_th_lego_tabItem_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_tabItem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_tabItem_headerText_cssStyle.reuse(_jspx_th_lego_tabItem_0);
      _jspx_th_lego_tabItem_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_0,
          _jsp_getInstanceManager(), _jspx_th_lego_tabItem_0_reused);
    }
    return false;
  }

  /**
   * Renders the panel zoneNePanel at 99% width with 4px left padding and no border; its body holds
   * only the toolbar.
   */
  private boolean _jspx_meth_lego_panel_0(JspTag _jspx_th_lego_tabItem_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.ui.tag.PanelTag _jspx_th_lego_panel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_lego_panel_id_cssStyle_bodyStyle
        .get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_lego_panel_0_reused = false;
    try {
      _jspx_th_lego_panel_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_panel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabItem_0);
      _jspx_th_lego_panel_0.setId("zoneNePanel");
      _jspx_th_lego_panel_0.setCssStyle("width:99%;");
      _jspx_th_lego_panel_0.setBodyStyle("padding-left:4px;border-width:0px");
      int _jspx_eval_lego_panel_0 = _jspx_th_lego_panel_0.doStartTag();
      if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_panel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_panel_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_toolBar_0(_jspx_th_lego_panel_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_panel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_panel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_panel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_panel_id_cssStyle_bodyStyle.reuse(_jspx_th_lego_panel_0);
      _jspx_th_lego_panel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_panel_0,
          _jsp_getInstanceManager(), _jspx_th_lego_panel_0_reused);
    }
    return false;
  }

  /**
   * Renders the toolbar as a one-row table: the add and delete buttons each take a cell, and a
   * 100% wide empty cell pushes them to the left edge.
   */
  private boolean _jspx_meth_lego_toolBar_0(JspTag _jspx_th_lego_panel_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.ui.tag.ToolBarTag _jspx_th_lego_toolBar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_lego_toolBar
        .get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_lego_toolBar_0_reused = false;
    try {
      _jspx_th_lego_toolBar_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_toolBar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_panel_0);
      int _jspx_eval_lego_toolBar_0 = _jspx_th_lego_toolBar_0.doStartTag();
      if (_jspx_eval_lego_toolBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_toolBar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_toolBar_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t<table>\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_buttonAuth_0(_jspx_th_lego_toolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_button_0(_jspx_th_lego_toolBar_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td width=\"100%\">\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t</table>\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_toolBar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_toolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_toolBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_toolBar.reuse(_jspx_th_lego_toolBar_0);
      _jspx_th_lego_toolBar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_toolBar_0,
          _jsp_getInstanceManager(), _jspx_th_lego_toolBar_0_reused);
    }
    return false;
  }

  /**
   * Renders the add button with id device_add; clicking it calls addDevice, which opens the device
   * picker with the moIds already in the grid. Despite the method name, the handler class is
   * ButtonTag.
   */
  private boolean _jspx_meth_lego_buttonAuth_0(JspTag _jspx_th_lego_toolBar_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_buttonAuth_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_buttonAuth_value_onclick_id_iconCls
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_buttonAuth_0_reused = false;
    try {
      _jspx_th_lego_buttonAuth_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonAuth_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      _jspx_th_lego_buttonAuth_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.add')}");
      _jspx_th_lego_buttonAuth_0.setOnclick("addDevice()");
      _jspx_th_lego_buttonAuth_0.setId("device_add");
      _jspx_th_lego_buttonAuth_0.setIconCls("x-tbar-add");
      int _jspx_eval_lego_buttonAuth_0 = _jspx_th_lego_buttonAuth_0.doStartTag();
      if (_jspx_th_lego_buttonAuth_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_buttonAuth_value_onclick_id_iconCls.reuse(_jspx_th_lego_buttonAuth_0);
      _jspx_th_lego_buttonAuth_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonAuth_0,
          _jsp_getInstanceManager(), _jspx_th_lego_buttonAuth_0_reused);
    }
    return false;
  }

  /**
   * Renders the delete button device_del, disabled at first because no row is checked yet.
   * checkDevice enables it when rows are selected and deleteDevice disables it again, both by this
   * id, so the id must stay in step with those script calls.
   */
  private boolean _jspx_meth_lego_button_0(JspTag _jspx_th_lego_toolBar_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_toolBar_0);
      _jspx_th_lego_button_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.delete')}");
      _jspx_th_lego_button_0.setOnclick("deleteDevice()");
      _jspx_th_lego_button_0.setId("device_del");
      _jspx_th_lego_button_0.setIconCls("x-tbar-del");
      // The disabled attribute is passed as the string "true", matching the string-typed setter.
      _jspx_th_lego_button_0.setDisabled("true");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_button_value_onclick_id_iconCls_disabled.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0,
          _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the device grid. Its id deviceList must match the name every LegoTag grid call in the
   * script uses. list names the value-stack collection for the initial rows, checkDevice runs on
   * selection, and a checkbox column lets rows be chosen for deletion.
   */
  private boolean _jspx_meth_lego_grid_0(JspTag _jspx_th_lego_tabItem_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_id_list_onselect_checkbox
        .get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabItem_0);
      _jspx_th_lego_grid_0.setId("deviceList");
      _jspx_th_lego_grid_0.setList("deviceList");
      _jspx_th_lego_grid_0.setOnselect("checkDevice()");
      _jspx_th_lego_grid_0.setCheckbox("checkbox");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        // The eight columns are written in the order moId, deviceType, name, ddosType, ipAddress,
        // status, deployState, operation; addDeviceRow builds its cells in the same order, so
        // reordering here requires reordering there.
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_4(_jspx_th_lego_grid_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_5(_jspx_th_lego_grid_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_6(_jspx_th_lego_grid_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_7(_jspx_th_lego_grid_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_grid_id_list_onselect_checkbox.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0,
          _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Renders the hidden moId column for each server-rendered row; deleteFilterDevice and
   * saveDeviceForFilter read moId from row data, so it must stay present even though it is not
   * displayed.
   */
  private boolean _jspx_meth_lego_column_0(JspTag _jspx_th_lego_grid_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("moId");
      _jspx_th_lego_column_0.setHidden("true");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_2(_jspx_th_lego_column_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0,
          _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Writes the moId property as the body of the hidden moId column.
   */
  private boolean _jspx_meth_s_property_2(JspTag _jspx_th_lego_column_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_2.setValue("moId");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2,
          _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Renders the hidden deviceType column; script-built rows fill the same field from
   * rowData[i].deviceType.
   */
  private boolean _jspx_meth_lego_column_1(JspTag _jspx_th_lego_grid_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_hidden
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setName("deviceType");
      _jspx_th_lego_column_1.setHidden("true");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_3(_jspx_th_lego_column_1, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_column_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_column_name_hidden.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1,
          _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Writes the deviceType property as the body of the hidden column.
   */
  private boolean _jspx_meth_s_property_3(JspTag _jspx_th_lego_column_1,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_3.setValue("deviceType");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3,
          _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Renders the visible name column at 30% width, with the name itself as its title so long names
   * can be read on hover.
   */
  private boolean _jspx_meth_lego_column_2(JspTag _jspx_th_lego_grid_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_width_title_head_hidden
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_2.setName("name");
      _jspx_th_lego_column_2.setWidth("30%");
      _jspx_th_lego_column_2.setTitle("%{name}");
      _jspx_th_lego_column_2.setHidden("false");
      _jspx_th_lego_column_2
          .setHead("%{getText('com.hs.vsm.secservice.ddos.policy.deviceNEname')}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_4(_jspx_th_lego_column_2, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_column_name_width_title_head_hidden.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2,
          _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Writes the name property as the visible cell text.
   */
  private boolean _jspx_meth_s_property_4(JspTag _jspx_th_lego_column_2,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_4.setValue("name");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4,
          _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Renders the ddosType column at 20% width. Its title and value use a nested OGNL conditional: 0
   * gives deviceType.1, 1 gives deviceType.2, 2 gives clean.and.detect, and anything else gives
   * unknown. For ddosType 1 the title is therefore the deviceType.2 text.
   */
  private boolean _jspx_meth_lego_column_3(JspTag _jspx_th_lego_grid_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_width_title_value_head_hidden
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_3.setName("ddosType");
      _jspx_th_lego_column_3.setWidth("20%");
      // The line breaks and tabs inside the expression are whitespace to OGNL and do not change
      // the result.
      _jspx_th_lego_column_3
          .setTitle("%{ddosType==0?getText('com.hs.vsm.secservice.ddos.attack.deviceType.1'):\r\n\t\t\t\t\t\t\t(ddosType==1?getText('com.hs.vsm.secservice.ddos.attack.deviceType.2'):\r\n\t\t\t\t\t\t\t(ddosType==2?getText('com.hs.vsm.secservice.ddos.attack.deviceType.clean.and.detect'):\r\n\t\t\t\t\t\t   getText('com.hs.vsm.secservice.ddos.policy.device.unknown')))}");
      _jspx_th_lego_column_3
          .setValue("%{ddosType==0?getText('com.hs.vsm.secservice.ddos.attack.deviceType.1'):\r\n\t\t\t\t\t\t\t(ddosType==1?getText('com.hs.vsm.secservice.ddos.attack.deviceType.2'):\r\n\t\t\t\t\t\t\t(ddosType==2?getText('com.hs.vsm.secservice.ddos.attack.deviceType.clean.and.detect'):\r\n\t\t\t\t\t\t   getText('com.hs.vsm.secservice.ddos.policy.device.unknown')))}");
      _jspx_th_lego_column_3.setHidden("false");
      _jspx_th_lego_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.attack.deviceType')}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        // The body is an if, elseif, elseif, else chain; the Struts tags record each test result
        // so at most one branch in the chain writes its text.
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_if_0(_jspx_th_lego_column_3, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_0(_jspx_th_lego_column_3, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_1(_jspx_th_lego_column_3, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_else_0(_jspx_th_lego_column_3, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_column_width_title_value_head_hidden.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3,
          _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Opens the ddosType chain: the body is written only when ddosType==0 is true on the value
   * stack.
   */
  private boolean _jspx_meth_s_if_0(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_0 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test
        .get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_0_reused = false;
    try {
      _jspx_th_s_if_0.setPageContext(_jspx_page_context);
      _jspx_th_s_if_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_if_0.setTest("ddosType==0");
      int _jspx_eval_s_if_0 = _jspx_th_s_if_0.doStartTag();
      if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_if_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_18(_jspx_th_s_if_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (true) {
            int evalDoAfterBody = _jspx_th_s_if_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
          }
        } while (true);
        if (_jspx_eval_s_if_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_s_if_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_0);
      _jspx_th_s_if_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_0,
          _jsp_getInstanceManager(), _jspx_th_s_if_0_reused);
    }
    return false;
  }

  /**
   * Writes the deviceType.1 label for ddosType 0.
   */
  private boolean _jspx_meth_s_text_18(JspTag _jspx_th_s_if_0, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_0);
      _jspx_th_s_text_18.setName("com.hs.vsm.secservice.ddos.attack.deviceType.1");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18,
          _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Writes its body only when the preceding if in this chain did not match and ddosType==1 holds.
   */
  private boolean _jspx_meth_s_elseif_0(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_0 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test
        .get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_0_reused = false;
    try {
      _jspx_th_s_elseif_0.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_elseif_0.setTest("ddosType==1");
      int _jspx_eval_s_elseif_0 = _jspx_th_s_elseif_0.doStartTag();
      if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_elseif_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_19(_jspx_th_s_elseif_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (true) {
            int evalDoAfterBody = _jspx_th_s_elseif_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
          }
        } while (true);
        if (_jspx_eval_s_elseif_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_s_elseif_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_0);
      _jspx_th_s_elseif_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_0,
          _jsp_getInstanceManager(), _jspx_th_s_elseif_0_reused);
    }
    return false;
  }

  /**
   * Writes the deviceType.2 label for ddosType 1.
   */
  private boolean _jspx_meth_s_text_19(JspTag _jspx_th_s_elseif_0, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_0);
      _jspx_th_s_text_19.setName("com.hs.vsm.secservice.ddos.attack.deviceType.2");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19,
          _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Matches ddosType==2 and writes two labels joined by '+', so this cell shows both type names
   * while the column's title and value use the clean.and.detect text.
   */
  private boolean _jspx_meth_s_elseif_1(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_1 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test
        .get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_1_reused = false;
    try {
      _jspx_th_s_elseif_1.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_elseif_1.setTest("ddosType==2");
      int _jspx_eval_s_elseif_1 = _jspx_th_s_elseif_1.doStartTag();
      if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_elseif_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_20(_jspx_th_s_elseif_1, _jspx_page_context)) return true;
          // A single character write places '+' between the two labels with no spaces.
          out.write('+');
          if (_jspx_meth_s_text_21(_jspx_th_s_elseif_1, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (true) {
            int evalDoAfterBody = _jspx_th_s_elseif_1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
          }
        } while (true);
        if (_jspx_eval_s_elseif_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_s_elseif_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_1);
      _jspx_th_s_elseif_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_1,
          _jsp_getInstanceManager(), _jspx_th_s_elseif_1_reused);
    }
    return false;
  }

  /**
   * Writes the deviceType.1 label, the left half of the ddosType 2 cell.
   */
  private boolean _jspx_meth_s_text_20(JspTag _jspx_th_s_elseif_1, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_s_text_20.setName("com.hs.vsm.secservice.ddos.attack.deviceType.1");
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20,
          _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Writes the deviceType.2 label, the right half of the ddosType 2 cell.
   */
  private boolean _jspx_meth_s_text_21(JspTag _jspx_th_s_elseif_1, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_21_reused = false;
    try {
      _jspx_th_s_text_21.setPageContext(_jspx_page_context);
      _jspx_th_s_text_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_1);
      _jspx_th_s_text_21.setName("com.hs.vsm.secservice.ddos.attack.deviceType.2");
      int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
      if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_21);
      _jspx_th_s_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21,
          _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
    }
    return false;
  }

  /**
   * Closes the ddosType chain: its body is written only when none of 0, 1 or 2 matched, for
   * example for ddosType 5 or null.
   */
  private boolean _jspx_meth_s_else_0(JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_0 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else
        .get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_0_reused = false;
    try {
      _jspx_th_s_else_0.setPageContext(_jspx_page_context);
      _jspx_th_s_else_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      int _jspx_eval_s_else_0 = _jspx_th_s_else_0.doStartTag();
      if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_else_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_22(_jspx_th_s_else_0, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (true) {
            int evalDoAfterBody = _jspx_th_s_else_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
          }
        } while (true);
        if (_jspx_eval_s_else_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_s_else_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_0);
      _jspx_th_s_else_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_0,
          _jsp_getInstanceManager(), _jspx_th_s_else_0_reused);
    }
    return false;
  }

  /**
   * Writes the unknown text for an unmatched ddosType.
   */
  private boolean _jspx_meth_s_text_22(JspTag _jspx_th_s_else_0, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_0);
      _jspx_th_s_text_22.setName("com.hs.vsm.secservice.ddos.policy.device.unknown");
      int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
      if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_22);
      _jspx_th_s_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22,
          _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
    }
    return false;
  }

  /**
   * Renders the visible ipAddress column at 15% width, with the address as its title.
   */
  private boolean _jspx_meth_lego_column_4(JspTag _jspx_th_lego_grid_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_4 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_width_title_head_hidden
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_4_reused = false;
    try {
      _jspx_th_lego_column_4.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_4.setName("ipAddress");
      _jspx_th_lego_column_4.setWidth("15%");
      _jspx_th_lego_column_4.setTitle("%{ipAddress}");
      _jspx_th_lego_column_4.setHidden("false");
      _jspx_th_lego_column_4.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.deviceIP')}");
      int _jspx_eval_lego_column_4 = _jspx_th_lego_column_4.doStartTag();
      if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_column_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_4.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_5(_jspx_th_lego_column_4, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_column_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_column_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_column_name_width_title_head_hidden.reuse(_jspx_th_lego_column_4);
      _jspx_th_lego_column_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_4,
          _jsp_getInstanceManager(), _jspx_th_lego_column_4_reused);
    }
    return false;
  }

  /**
   * Writes the ipAddress property as the cell text; the script's duplicate check compares against
   * this field of each grid row.
   */
  private boolean _jspx_meth_s_property_5(JspTag _jspx_th_lego_column_4,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_4);
      _jspx_th_s_property_5.setValue("ipAddress");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5,
          _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Renders the status column at 10% width with deviceStateVal as its title. Its body is a
   * five-branch chain in the same order as addDeviceRow's status branches, so server-rendered and
   * script-built rows look alike.
   */
  private boolean _jspx_meth_lego_column_5(JspTag _jspx_th_lego_grid_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_5 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_width_title_head_hidden
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_5_reused = false;
    try {
      _jspx_th_lego_column_5.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_5.setName("status");
      _jspx_th_lego_column_5.setWidth("10%");
      _jspx_th_lego_column_5.setTitle("%{deviceStateVal}");
      _jspx_th_lego_column_5.setHidden("false");
      _jspx_th_lego_column_5
          .setHead("%{getText('com.hs.vsm.secservice.ddos.policy.deviceState')}");
      int _jspx_eval_lego_column_5 = _jspx_th_lego_column_5.doStartTag();
      if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_column_5.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_5.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_if_1(_jspx_th_lego_column_5, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_2(_jspx_th_lego_column_5, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_3(_jspx_th_lego_column_5, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_elseif_4(_jspx_th_lego_column_5, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_else_1(_jspx_th_lego_column_5, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_column_5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_column_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_column_name_width_title_head_hidden.reuse(_jspx_th_lego_column_5);
      _jspx_th_lego_column_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_5,
          _jsp_getInstanceManager(), _jspx_th_lego_column_5_reused);
    }
    return false;
  }

  /**
   * First branch of the status chain: status==0 writes an img element pointing at online.gif.
   */
  private boolean _jspx_meth_s_if_1(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_1 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test
        .get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_1_reused = false;
    try {
      _jspx_th_s_if_1.setPageContext(_jspx_page_context);
      _jspx_th_s_if_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_if_1.setTest("status==0");
      int _jspx_eval_s_if_1 = _jspx_th_s_if_1.doStartTag();
      if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_if_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t<img src=\"");
          if (_jspx_meth_s_url_6(_jspx_th_s_if_1, _jspx_page_context)) return true;
          out.write("\" />\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_if_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_s_if_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_s_if_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_1);
      _jspx_th_s_if_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_1,
          _jsp_getInstanceManager(), _jspx_th_s_if_1_reused);
    }
    return false;
  }

  /**
   * Writes the online.gif URL inside the img src attribute for status 0.
   */
  private boolean _jspx_meth_s_url_6(JspTag _jspx_th_s_if_1, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_6 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_6_reused = false;
    try {
      _jspx_th_s_url_6.setPageContext(_jspx_page_context);
      _jspx_th_s_url_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_1);
      _jspx_th_s_url_6.setValue("/vsm/policy/resource/skins/images/online.gif");
      _jspx_th_s_url_6.setIncludeParams("none");
      int _jspx_eval_s_url_6 = _jspx_th_s_url_6.doStartTag();
      if (_jspx_th_s_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_url_includeParams_value.reuse(_jspx_th_s_url_6);
      _jspx_th_s_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_6,
          _jsp_getInstanceManager(), _jspx_th_s_url_6_reused);
    }
    return false;
  }

  /**
   * Second branch: status==-1, reached only when the previous test failed, writes an offline.gif
   * image.
   */
  private boolean _jspx_meth_s_elseif_2(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_2 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test
        .get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_2_reused = false;
    try {
      _jspx_th_s_elseif_2.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_elseif_2.setTest("status==-1");
      int _jspx_eval_s_elseif_2 = _jspx_th_s_elseif_2.doStartTag();
      if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_elseif_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t<img src=\"");
          if (_jspx_meth_s_url_7(_jspx_th_s_elseif_2, _jspx_page_context)) return true;
          out.write("\" />\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_s_elseif_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_s_elseif_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_2);
      _jspx_th_s_elseif_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_2,
          _jsp_getInstanceManager(), _jspx_th_s_elseif_2_reused);
    }
    return false;
  }

  /**
   * Writes the offline.gif URL for status -1.
   */
  private boolean _jspx_meth_s_url_7(JspTag _jspx_th_s_elseif_2, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_7 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_7_reused = false;
    try {
      _jspx_th_s_url_7.setPageContext(_jspx_page_context);
      _jspx_th_s_url_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_2);
      _jspx_th_s_url_7.setValue("/vsm/policy/resource/skins/images/offline.gif");
      _jspx_th_s_url_7.setIncludeParams("none");
      int _jspx_eval_s_url_7 = _jspx_th_s_url_7.doStartTag();
      if (_jspx_th_s_url_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_url_includeParams_value.reuse(_jspx_th_s_url_7);
      _jspx_th_s_url_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_7,
          _jsp_getInstanceManager(), _jspx_th_s_url_7_reused);
    }
    return false;
  }

  /**
   * Third branch: status==1 writes a normal.gif image.
   */
  private boolean _jspx_meth_s_elseif_3(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_3 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test
        .get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_3_reused = false;
    try {
      _jspx_th_s_elseif_3.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_elseif_3.setTest("status==1");
      int _jspx_eval_s_elseif_3 = _jspx_th_s_elseif_3.doStartTag();
      if (_jspx_eval_s_elseif_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_elseif_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t<img src=\"");
          if (_jspx_meth_s_url_8(_jspx_th_s_elseif_3, _jspx_page_context)) return true;
          out.write("\" />\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_s_elseif_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_s_elseif_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_3);
      _jspx_th_s_elseif_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_3,
          _jsp_getInstanceManager(), _jspx_th_s_elseif_3_reused);
    }
    return false;
  }

  /**
   * Writes the normal.gif URL for status 1.
   */
  private boolean _jspx_meth_s_url_8(JspTag _jspx_th_s_elseif_3, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_8 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_includeParams_value
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_8_reused = false;
    try {
      _jspx_th_s_url_8.setPageContext(_jspx_page_context);
      _jspx_th_s_url_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_3);
      _jspx_th_s_url_8.setValue("/vsm/policy/resource/skins/images/normal.gif");
      _jspx_th_s_url_8.setIncludeParams("none");
      int _jspx_eval_s_url_8 = _jspx_th_s_url_8.doStartTag();
      if (_jspx_th_s_url_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_url_includeParams_value.reuse(_jspx_th_s_url_8);
      _jspx_th_s_url_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_8,
          _jsp_getInstanceManager(), _jspx_th_s_url_8_reused);
    }
    return false;
  }

  /**
   * Fourth branch: status==-2 writes the unsupported text in place of an image.
   */
  private boolean _jspx_meth_s_elseif_4(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.ElseIfTag _jspx_th_s_elseif_4 = (org.apache.struts2.views.jsp.ElseIfTag) _jspx_tagPool_s_elseif_test
        .get(org.apache.struts2.views.jsp.ElseIfTag.class);
    boolean _jspx_th_s_elseif_4_reused = false;
    try {
      _jspx_th_s_elseif_4.setPageContext(_jspx_page_context);
      _jspx_th_s_elseif_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      _jspx_th_s_elseif_4.setTest("status==-2");
      int _jspx_eval_s_elseif_4 = _jspx_th_s_elseif_4.doStartTag();
      if (_jspx_eval_s_elseif_4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_elseif_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_elseif_4.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_elseif_4.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_23(_jspx_th_s_elseif_4, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_elseif_4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_s_elseif_4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_s_elseif_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_elseif_test.reuse(_jspx_th_s_elseif_4);
      _jspx_th_s_elseif_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_elseif_4,
          _jsp_getInstanceManager(), _jspx_th_s_elseif_4_reused);
    }
    return false;
  }

  /**
   * Writes the unsupported text for status -2.
   */
  private boolean _jspx_meth_s_text_23(JspTag _jspx_th_s_elseif_4, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_elseif_4);
      _jspx_th_s_text_23.setName("com.hs.vsm.secservice.ddos.policy.device.unsupported");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23,
          _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  /**
   * Final branch of the status chain, written for any status not matched above, including null.
   */
  private boolean _jspx_meth_s_else_1(JspTag _jspx_th_lego_column_5, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_1 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else
        .get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_1_reused = false;
    try {
      _jspx_th_s_else_1.setPageContext(_jspx_page_context);
      _jspx_th_s_else_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_5);
      int _jspx_eval_s_else_1 = _jspx_th_s_else_1.doStartTag();
      if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_else_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_24(_jspx_th_s_else_1, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (true) {
            int evalDoAfterBody = _jspx_th_s_else_1.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
          }
        } while (true);
        if (_jspx_eval_s_else_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_s_else_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_1);
      _jspx_th_s_else_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_1,
          _jsp_getInstanceManager(), _jspx_th_s_else_1_reused);
    }
    return false;
  }

  /**
   * Writes the unknown text for unmatched status values.
   */
  private boolean _jspx_meth_s_text_24(JspTag _jspx_th_s_else_1, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_1);
      _jspx_th_s_text_24.setName("com.hs.vsm.secservice.ddos.policy.device.unknown");
      int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
      if (_jspx_th_s_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_24);
      _jspx_th_s_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24,
          _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
    }
    return false;
  }

  /**
   * Renders the deployState column at 15% width with no title; the body chooses between deploy and
   * undeployed text.
   */
  private boolean _jspx_meth_lego_column_6(JspTag _jspx_th_lego_grid_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_6 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_width_head
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_6_reused = false;
    try {
      _jspx_th_lego_column_6.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_6.setName("deployState");
      _jspx_th_lego_column_6.setWidth("15%");
      // The resource key is quoted with escaped double quotes inside the OGNL expression; single
      // quotes, as the other columns use, would work equally here because the key is longer than
      // one character.
      _jspx_th_lego_column_6
          .setHead("%{getText(\"com.hs.vsm.secservice.ddos.global.filter.app.state\")}");
      int _jspx_eval_lego_column_6 = _jspx_th_lego_column_6.doStartTag();
      if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_column_6.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_6.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t                ");
          if (_jspx_meth_s_if_2(_jspx_th_lego_column_6, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_else_2(_jspx_th_lego_column_6, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t        ");
          int evalDoAfterBody = _jspx_th_lego_column_6.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_column_6 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_column_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_column_name_width_head.reuse(_jspx_th_lego_column_6);
      _jspx_th_lego_column_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_6,
          _jsp_getInstanceManager(), _jspx_th_lego_column_6_reused);
    }
    return false;
  }

  /**
   * Matches only when deployState equals the string SUCCESS; OGNL treats a multi-character
   * single-quoted literal as a String, so this is a string comparison.
   */
  private boolean _jspx_meth_s_if_2(JspTag _jspx_th_lego_column_6, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.IfTag _jspx_th_s_if_2 = (org.apache.struts2.views.jsp.IfTag) _jspx_tagPool_s_if_test
        .get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_if_2_reused = false;
    try {
      _jspx_th_s_if_2.setPageContext(_jspx_page_context);
      _jspx_th_s_if_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      _jspx_th_s_if_2.setTest("deployState=='SUCCESS'");
      int _jspx_eval_s_if_2 = _jspx_th_s_if_2.doStartTag();
      if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_if_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_if_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_25(_jspx_th_s_if_2, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (true) {
            int evalDoAfterBody = _jspx_th_s_if_2.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
          }
        } while (true);
        if (_jspx_eval_s_if_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_s_if_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_if_test.reuse(_jspx_th_s_if_2);
      _jspx_th_s_if_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_if_2,
          _jsp_getInstanceManager(), _jspx_th_s_if_2_reused);
    }
    return false;
  }

  /**
   * Writes the deploy text for a SUCCESS state.
   */
  private boolean _jspx_meth_s_text_25(JspTag _jspx_th_s_if_2, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_if_2);
      _jspx_th_s_text_25.setName("com.hs.vsm.secservice.ddos.policy.deploy");
      int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
      if (_jspx_th_s_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_25);
      _jspx_th_s_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25,
          _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
    }
    return false;
  }

  /**
   * Written whenever the preceding if failed, so any deployState other than SUCCESS, including
   * null, shows as undeployed.
   */
  private boolean _jspx_meth_s_else_2(JspTag _jspx_th_lego_column_6, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.ElseTag _jspx_th_s_else_2 = (org.apache.struts2.views.jsp.ElseTag) _jspx_tagPool_s_else
        .get(org.apache.struts2.views.jsp.ElseTag.class);
    boolean _jspx_th_s_else_2_reused = false;
    try {
      _jspx_th_s_else_2.setPageContext(_jspx_page_context);
      _jspx_th_s_else_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_6);
      int _jspx_eval_s_else_2 = _jspx_th_s_else_2.doStartTag();
      if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_s_else_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_s_else_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_26(_jspx_th_s_else_2, _jspx_page_context)) return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_s_else_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_s_else_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_s_else_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_else.reuse(_jspx_th_s_else_2);
      _jspx_th_s_else_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_else_2,
          _jsp_getInstanceManager(), _jspx_th_s_else_2_reused);
    }
    return false;
  }

  /**
   * Writes the undeployed text.
   */
  private boolean _jspx_meth_s_text_26(JspTag _jspx_th_s_else_2, PageContext _jspx_page_context)
      throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_26_reused = false;
    try {
      _jspx_th_s_text_26.setPageContext(_jspx_page_context);
      _jspx_th_s_text_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_s_else_2);
      _jspx_th_s_text_26.setName("com.hs.vsm.secservice.ddos.policy.undeployed");
      int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
      if (_jspx_th_s_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_26);
      _jspx_th_s_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26,
          _jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
    }
    return false;
  }

  /**
   * Renders the unnamed operation column at 10% width. Each cell holds a link that calls
   * deleteFilterDevice with the row's moId and shows the delete icon with a delete tooltip.
   */
  private boolean _jspx_meth_lego_column_7(JspTag _jspx_th_lego_grid_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_7 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_head_width
        .get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_7_reused = false;
    try {
      _jspx_th_lego_column_7.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_7
          .setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.operate')}");
      _jspx_th_lego_column_7.setWidth("10%");
      int _jspx_eval_lego_column_7 = _jspx_th_lego_column_7.doStartTag();
      if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_column_7.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_7.doInitBody();
        }
        do {
          // The moId is written into a single-quoted script argument inside a double-quoted
          // onclick attribute, and return false stops the browser from following the "#" href.
          out.write("\r\n\t\t\t\t\t\t\t<a href=\"#\"\r\n\t\t\t\t\t\t\t\tonclick=\"deleteFilterDevice('");
          if (_jspx_meth_s_property_6(_jspx_th_lego_column_7, _jspx_page_context)) return true;
          out.write("');return  false\"\r\n\t\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_text_27(_jspx_th_lego_column_7, _jspx_page_context)) return true;
          out.write("\"><img\r\n\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_9(_jspx_th_lego_column_7, _jspx_page_context)) return true;
          out.write("\" />\r\n\t\t\t\t\t\t\t</a>\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_7.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_column_7 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_column_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_column_head_width.reuse(_jspx_th_lego_column_7);
      _jspx_th_lego_column_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_7,
          _jsp_getInstanceManager(), _jspx_th_lego_column_7_reused);
    }
    return false;
  }

  /**
   * Writes the moId handed to deleteFilterDevice; it must equal the moId stored in the row data,
   * since that function matches on GridList[i].moId.
   */
  private boolean _jspx_meth_s_property_6(JspTag _jspx_th_lego_column_7,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value
        .get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_property_6.setValue("moId");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6,
          _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Writes the delete tooltip into the link's title attribute.
   */
  private boolean _jspx_meth_s_text_27(JspTag _jspx_th_lego_column_7,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name
        .get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_27_reused = false;
    try {
      _jspx_th_s_text_27.setPageContext(_jspx_page_context);
      _jspx_th_s_text_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_text_27.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
      if (_jspx_th_s_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_27);
      _jspx_th_s_text_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27,
          _jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
    }
    return false;
  }

  /**
   * Writes the delete icon URL for the operation cell. No includeParams is set, so the tag's
   * default applies; this is why it uses its own pool.
   */
  private boolean _jspx_meth_s_url_9(JspTag _jspx_th_lego_column_7,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_9 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value
        .get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_9_reused = false;
    try {
      _jspx_th_s_url_9.setPageContext(_jspx_page_context);
      _jspx_th_s_url_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_7);
      _jspx_th_s_url_9.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      int _jspx_eval_s_url_9 = _jspx_th_s_url_9.doStartTag();
      if (_jspx_th_s_url_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_url_value.reuse(_jspx_th_s_url_9);
      _jspx_th_s_url_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary
          .releaseTag(_jspx_th_s_url_9, _jsp_getInstanceManager(), _jspx_th_s_url_9_reused);
    }
    return false;
  }

  /**
   * Renders a hidden input with id and name deviceIdList; addDeviceRow finds it by that id and
   * clears its value before adding rows.
   */
  private boolean _jspx_meth_s_hidden_0(JspTag _jspx_th_lego_tabItem_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id
        .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabItem_0);
      _jspx_th_s_hidden_0.setId("deviceIdList");
      _jspx_th_s_hidden_0.setName("deviceIdList");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0,
          _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Renders a hidden input with id and name devicePkIds inside the same tab.
   */
  private boolean _jspx_meth_s_hidden_1(JspTag _jspx_th_lego_tabItem_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id
        .get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabItem_0);
      _jspx_th_s_hidden_1.setId("devicePkIds");
      _jspx_th_s_hidden_1.setName("devicePkIds");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_s_hidden_name_id.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1,
          _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Renders the button area below the tab panel, holding the deploy button followed by the cancel
   * button. It uses the same buffered-body cycle as the other container tags.
   */
  private boolean _jspx_meth_lego_buttonArea_0(JspTag _jspx_th_lego_window_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_div
        .get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_lego_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_buttonArea_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_buttonAuth_1(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN) break;
        } while (true);
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) out = pageContext
            .popBody();
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_div.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0,
          _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Renders the deploy button btn_add_zone_deploy, passing the string atic.bis.policy.deploy as
   * its needAuth attribute. Its click runs saveDeviceForFilter, which reads filterId and
   * deviceType from the values written into the script, not from the call's arguments.
   */
  private boolean _jspx_meth_lego_buttonAuth_1(JspTag _jspx_th_lego_buttonArea_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_buttonAuth_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_needAuth_id
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_buttonAuth_1_reused = false;
    try {
      _jspx_th_lego_buttonAuth_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonAuth_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonAuth_1.setNeedAuth("atic.bis.policy.deploy");
      _jspx_th_lego_buttonAuth_1
          .setValue("%{getText('com.hs.vsm.secservice.ddos.policy.deploy')}");
      _jspx_th_lego_buttonAuth_1.setOnclick("saveDeviceForFilter('%{zoneId}',true)");
      _jspx_th_lego_buttonAuth_1.setId("btn_add_zone_deploy");
      int _jspx_eval_lego_buttonAuth_1 = _jspx_th_lego_buttonAuth_1.doStartTag();
      if (_jspx_th_lego_buttonAuth_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_button_value_onclick_needAuth_id.reuse(_jspx_th_lego_buttonAuth_1);
      _jspx_th_lego_buttonAuth_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonAuth_1,
          _jsp_getInstanceManager(), _jspx_th_lego_buttonAuth_1_reused);
    }
    return false;
  }

  /**
   * Renders the cancel button btn_add_zone_cancel, which closes this window through LegoTag
   * without saving anything.
   */
  private boolean _jspx_meth_lego_button_1(JspTag _jspx_th_lego_buttonArea_0,
      PageContext _jspx_page_context) throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();

    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_value_onclick_id
        .get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_1
          .setValue("%{getText('atic.public.button.cancel')}");
      _jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_lego_button_1.setId("btn_add_zone_cancel");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
      _jspx_tagPool_lego_button_value_onclick_id.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1,
          _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }
}
