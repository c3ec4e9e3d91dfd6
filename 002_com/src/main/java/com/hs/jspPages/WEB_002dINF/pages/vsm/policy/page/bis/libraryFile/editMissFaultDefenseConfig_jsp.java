/*
 * Serves an HTML dialog for editing one rule: a script block, a window with four tabs, and a
 * bottom button area whose deploy button posts the form and the zone list to
 * saveMissFaultDefense.do. The four tabs hold a name and description form, two iframes loading
 * pagingDefenseKey.do with mode 0 and mode 1, and a grid of zones with add and delete actions.
 * _jspService writes the static markup and calls one private helper per tag, in document order.
 * Each helper borrows a handler from a pool that _jspInit creates and _jspDestroy releases. A
 * helper returns true when the rest of the page must be skipped.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.bis.libraryFile;

import javax.servlet.ServletException;

/**
 * One instance serves every request for this page, possibly on many threads at once, so
 * per-request data stays in locals and the PageContext. The fields hold only the tag pools, built
 * once in _jspInit, and the two lazily created helpers.
 */
public final class editMissFaultDefenseConfig_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Shared factory that hands out a PageContext at the start of each request and takes it back in
   * the finally block of _jspService; it also supplies the application context from which the EL
   * expression factory is read.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Private and static, and nothing in this class assigns it, so it keeps its default null and
   * getDependants returns null.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool keeps reusable handlers for one tag used with one fixed set of attributes; the field
   * name spells out the tag and its attribute names, and "nobody" marks tags used without a body.
   * All fields are null until _jspInit runs, so any helper called before that fails on its first
   * pool access.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobody;
  /**
   * Shared by every s:text helper below, since they all set only the name attribute; a handler
   * taken from it is returned before the next s:text helper asks for one, so one pooled instance
   * can serve them all in turn.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoWindow;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoTabPanel_onActiveTab_id_activeTab_cssStyle;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoTabItem_headerText;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_nobody;
  /**
   * The pool key covers nine attributes of the rule name field; adding or dropping an attribute on
   * that field means a differently named pool, and the field, _jspInit and _jspDestroy must then
   * change together.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoTextField_regexText_regex_required_readonly_name_id_disabled_blankText_maxlength;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoTextArea_width_regexText_regex_name_maxlength_maxLengthText_id_height;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoPanel;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoToolBar;
  /**
   * Serves the two toolbar buttons, which set iconCls; the two bottom buttons set no icon and so
   * draw from the separate pool in the last pool field.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoButton_value_onclick_id_iconCls;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoGrid_onselect_list_checkbox_id;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoColumn_name_hidden;
  /**
   * The three grid columns use three pools because each sets a different set of attributes: hidden
   * plus name, then width plus title plus name plus head, then width plus head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoColumn_width_title_name_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoColumn_width_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoButtonArea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_legoButton_value_onclick_id;
  /**
   * Volatile so that a thread reading a non-null value in the unlocked first check also sees a
   * fully built object; without it, double-checked locking in the getters below could hand out a
   * partly constructed factory.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Filled on the first call to _jsp_getInstanceManager, which happens in the finally block of the
   * first tag helper to run, and then used by every later releaseTag call.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Hands back the static map as is, which stays null because this class never fills it.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * The first null test avoids taking the lock once the factory exists. The second test, inside
   * the lock, stops two threads that both passed the first test from each building a factory. Only
   * the first caller pays for the lookup through the servlet context.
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
   * Same double-checked pattern as the expression factory getter. Every tag helper calls it from
   * its finally block, so it must work even when the tag failed part way.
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
   * Runs once before any request is served and creates all twenty pools from the servlet config.
   * Every helper relies on these fields being set, and _jspDestroy expects the same set of fields,
   * so a pool added here must also be released there.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoWindow = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoTabPanel_onActiveTab_id_activeTab_cssStyle = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoTabItem_headerText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoTextField_regexText_regex_required_readonly_name_id_disabled_blankText_maxlength = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoTextArea_width_regexText_regex_name_maxlength_maxLengthText_id_height = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoPanel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoToolBar = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoButton_value_onclick_id_iconCls = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoGrid_onselect_list_checkbox_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoColumn_name_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoColumn_width_title_name_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoColumn_width_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoButtonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_legoButton_value_onclick_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held by each pool when the servlet is taken out of service. No request
   * may use the pools after this, and each field must already be non-null, which holds only if
   * _jspInit ran first.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
    _jspx_tagPool_s_property_value_nobody.release();
    _jspx_tagPool_legoWindow.release();
    _jspx_tagPool_legoTabPanel_onActiveTab_id_activeTab_cssStyle.release();
    _jspx_tagPool_legoTabItem_headerText.release();
    _jspx_tagPool_s_hidden_name_nobody.release();
    _jspx_tagPool_legoTextField_regexText_regex_required_readonly_name_id_disabled_blankText_maxlength.release();
    _jspx_tagPool_legoTextArea_width_regexText_regex_name_maxlength_maxLengthText_id_height.release();
    _jspx_tagPool_legoPanel.release();
    _jspx_tagPool_legoToolBar.release();
    _jspx_tagPool_legoButton_value_onclick_id_iconCls.release();
    _jspx_tagPool_legoGrid_onselect_list_checkbox_id.release();
    _jspx_tagPool_legoColumn_name_hidden.release();
    _jspx_tagPool_legoColumn_width_title_name_head.release();
    _jspx_tagPool_legoColumn_width_head.release();
    _jspx_tagPool_s_url_value_nobody.release();
    _jspx_tagPool_legoButtonArea.release();
    _jspx_tagPool_legoButton_value_onclick_id.release();
  }

  /**
   * Handles one request by writing the page top to bottom. Static text goes out through out.write,
   * and each dynamic tag goes through its helper. Any helper that returns true ends the method
   * early. Errors are caught once at the bottom, and the PageContext is always released in
   * finally.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    // Declared outside the try so the catch block can still reach the writer and page context that
    // were set up before the failure; both stay null if getPageContext itself throws.
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;

    try {
      // Set before the page context and its writer exist: once a writer has been obtained, the
      // servlet API ignores later charset changes, so moving this line down would stop the UTF-8
      // text from being encoded as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      final javax.servlet.jsp.PageContext pageContext;

      // The arguments are: this servlet, the request and response, no error page URL, a session
      // required, an 8192-character output buffer and auto-flush on. With auto-flush, output
      // beyond 8192 characters is sent and commits the response, which decides the branch taken at
      // the error path below.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      // The results of these three calls are discarded; because a session was required above,
      // getSession returns the session already bound to this page context, creating none here.
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      // From here on every helper writes through pageContext.getOut(), which returns this writer
      // at top level and the innermost body buffer while a parent tag is buffering its body.
      out = pageContext.getOut();
      _jspx_out = out;

      // The order of out.write calls and helper calls mirrors the page, so moving a helper call
      // moves that tag's output; the helpers write straight into the same stream rather than
      // returning strings.
      out.write("\r\n\r\n\r\n\r\n\r\n<html>\r\n    <head>\r\n        <title></title>\r\n\t\t");
      // A true result means a tag asked for the rest of the page to be skipped; returning here
      // drops all later markup, and the finally block below still releases the page context.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // Each localized message is written between single quotes of a JavaScript string, so the
      // text tag's output becomes the value of a global variable that later script functions read.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n            var INFO = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n            var CLEAN_CONFIRM = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\r\n            var IS_MASK_INVALID_IPV4 = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n            var IS_MASK_INVALID_IPV6 = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n            var IS_IP_EXIST = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';\r\n            var SOURCE_DETECT_LABEL = '");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      // Only the labels come from messages; the values 6 and 3 are written as fixed numbers in the
      // markup and do not come from the server side.
      out.write("'\r\n            var SOURCE_DETECT_VALUE = 6;\r\n            var DROP_LABEL = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("'\r\n            var DROP_VALUE = 3;\r\n         \tvar FILTERNAME_IS_NULL = '");
      // Feeds FILTERNAME_IS_NULL, the message that filterNameValidator returns when the lowercased
      // name equals the word null.
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("'\r\n         \tvar TIP_INFO = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\r\n    \t\tvar NOTIFY_FIALED = '");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("';\r\n    \t\tvar IS_EXISTED = '");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      // saveFilterForm first checks the ruleName field with LegoTag.getValidResult and stops with
      // an alert if that returns a message. It then joins the zoneId of every grid row with a
      // trailing comma: rows 12 and 40 give "12,40,", and an empty grid gives "". The second var
      // result is the same JavaScript variable, reset to "" before the loop.
      out.write("';\r\n            window.onload = function()\r\n            {\r\n            }\r\n            \r\n            function saveFilterForm()\r\n            {\r\n                var form = document.getElementById(\"filterForm\");\r\n                var obj = document.getElementById(\"ruleName\");\r\n                var result = LegoTag.getValidResult(obj);\r\n                if (result)\r\n                {\r\n                    LegoTag.Msg.alert(INFO, result);\r\n                    return;\r\n                }\r\n                var zoneList = LegoTag.getGridAllData(\"zoneList\");\r\n                var result = \"\";\r\n                if (zoneList.length>0)\r\n                {\r\n                    for (var i=0;i<zoneList.length;i++)\r\n                    {\r\n                        result=result + zoneList[i].zoneId + \",\";\r\n                    }\r\n                }\r\n                // 名称校验--唯一\r\n                var url = \"");
      // Writes the save action path into the url variable; includeParams is none, so the query
      // parameters of the current request are not carried over into it.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // The request sends the filterForm fields plus zoneIds and allows 7200000 ms, that is 7200
      // seconds or two hours. The two exact reply strings "failNotify" and "isExist" each hide any
      // visible message box, show an alert titled TIP_INFO and return, leaving the dialog open.
      out.write("\";\r\n                \r\n                LegoTag.Ajax.request({\r\n                    url :  url,\r\n                    form : form,\r\n                    timeout : 7200000,\r\n                    params : {\r\n                    \tzoneIds : result\r\n                    },\r\n                    success : function(action) {\r\n                        var res = action.responseText.split(\";\")\r\n                        var filterId = res[0];\r\n                        var deleteZoneIds = \"\";\r\n                        if(action.responseText == \"failNotify\")\r\n                        {\r\n        \t\t\t    \tif(LegoTag.Msg.isVisible())\r\n        \t\t\t    \t{\r\n        \t\t\t\t\t\tLegoTag.Msg.hide();\r\n        \t\t\t\t \t}\r\n        \t\t\t    \tLegoTag.Msg.alert(TIP_INFO, NOTIFY_FIALED);\r\n        \t\t\t    \treturn;\r\n        \t\t\t    }\r\n                        if(action.responseText == \"isExist\")\r\n                        {\r\n        \t\t\t    \tif(LegoTag.Msg.isVisible())\r\n        \t\t\t    \t{\r\n        \t\t\t\t\t\tLegoTag.Msg.hide();\r\n        \t\t\t\t \t}\r\n        \t\t\t    \tLegoTag.Msg.alert(TIP_INFO, IS_EXISTED);\r\n");
      // Any other reply counts as success: the page reaches the document of the frame named
      // funcFrm, submits its refreshForm, and closes this dialog. The var document inside the
      // callback hides the global document only within that callback. The failure handler only
      // hides the message box.
      out.write("        \t\t\t    \treturn;\r\n        \t\t\t    }\r\n                        if(LegoTag.Msg.isVisible())\r\n                        {\r\n\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t}\r\n                        var document = LegoTag.getDocument('funcFrm');\r\n\t\t\t\t\t  \tvar form = document.getElementById(\"refreshForm\");\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t  \tform.submit();\r\n                        LegoTag.getSelfWindow().close();                        \r\n                    },\r\n                    failure : function(action) {\r\n                        if(LegoTag.Msg.isVisible())\r\n                        {\r\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\t}\r\n                    }\r\n                });\r\n                \r\n                /* var checkNameUrl = \"");
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("\";\r\n                LegoTag.Msg.wait();\r\n                LegoTag.Ajax.request({\r\n                    url :  checkNameUrl,\r\n                    form : form,\r\n                    success : function(action) {\r\n                        if (action.responseText != \"yes\") {    \r\n                        \tvar checkFilterLimitUrl = \"");
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      out.write("\";\r\n                            LegoTag.Ajax.request({\r\n                                url :  checkFilterLimitUrl,\r\n                                form : form,\r\n                                params : { zoneIds : result},\r\n                                success : function(action) {\r\n                                    if (action.responseText == '')\r\n                                    {\r\n                                        \r\n                                    }\r\n                                    else\r\n                                    {\r\n                                        LegoTag.Msg.alert(INFO,action.responseText);\r\n                                    }                           \r\n                                },\r\n                                failure : function(action) {\r\n                                    if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t\t       LegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t        }\r\n                                 }\r\n                                });\r\n                        }\r\n");
      out.write("                        else\r\n                        {\r\n                            LegoTag.Msg.alert(INFO, '");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      // simpleSelZone sends the zone ids already in the grid, comma joined, to checkAllZoneIds.do.
      // It then opens queryAllZone.do with deviceType AntiDDoS and whichPage editDefense in a 650
      // by 550 frame window. The window is opened right after the request is issued, with no
      // callback waiting for its reply.
      out.write("');\r\n                        }\r\n                    },\r\n                    failure : function(action) {\r\n                        if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\t}\r\n                     }\r\n                    }); */\r\n            }\r\n            \r\n            function deleteFilter()\r\n            {\r\n            \tLegoTag.delGridSelect(\"httpFilterFormList\")\r\n            }\r\n          \r\n            function simpleSelZone()\r\n            {\r\n                var url = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/queryAllZone.do\";\r\n                var checkAllZoneIds = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/checkAllZoneIds.do\";\r\n                var selectAllZoneForMissFault = '");
      // Feeds selectAllZoneForMissFault, which becomes the title inside the options string passed
      // to LegoTag.frameWindow when the zone picker is opened.
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      // The grid loops run while GridList[i] is truthy, so they stop at the end of the array.
      // deleteFilterZone compares with ==, so a numeric zoneId matches its string form. It removes
      // only the first match by index, refreshes the delete button state, and returns, doing
      // nothing when no row matches.
      out.write("';\r\n                \r\n                var GridList = LegoTag.getGridAllData(\"zoneList\");\r\n                var zoneId = \"\";\r\n                for (var i = 0; GridList[i]; i++) {\r\n                     zoneId += GridList[i].zoneId + \",\";\r\n                }\r\n                LegoTag.Ajax.request({\r\n                    url :  checkAllZoneIds,\r\n                    params : {\r\n                    \tzoneId : zoneId\r\n                    }\r\n                });\r\n                LegoTag.frameWindow(url+\"?deviceType=\"+\"AntiDDoS\"+\"&whichPage=editDefense\",\"selectAllZoneForMissFault\", \"title = \"+selectAllZoneForMissFault+\", height=550, width=650\", false);\r\n            }\r\n            \r\n            function addZoneList(row)\r\n            {    \r\n                LegoTag.addGridItem('zoneList',row);\r\n            }\r\n            \r\n            function deleteFilterZone(zoneId)\r\n            {\r\n                var GridList = LegoTag.getGridAllData(\"zoneList\");\r\n                    \r\n                for (var i = 0; GridList[i]; i++) {\r\n                     if (zoneId == GridList[i].zoneId) {\r\n");
      // deleteFilterZoneList removes the checked rows only when at least one is checked, but
      // always re-evaluates the delete button. zonePolicyListOcSelect enables
      // filterZoneDeleteButton when at least one row is selected and disables it otherwise; the
      // grid's onselect and both delete paths rely on it.
      out.write("                        LegoTag.delGridItemForIndex(\"zoneList\", i);\r\n                        zonePolicyListOcSelect();\r\n                        return;\r\n                    } \r\n                }\r\n            }\r\n            \r\n            function deleteFilterZoneList()\r\n            {\r\n                var GridList = LegoTag.getGridSelectedData(\"zoneList\");\r\n                \r\n                if (GridList.length > 0)\r\n                {\r\n                    LegoTag.delGridSelect('zoneList');\r\n                }\r\n                zonePolicyListOcSelect();\r\n            }\r\n            \r\n            function zonePolicyListOcSelect()\r\n            {\r\n                var GridList = LegoTag.getGridSelectedData(\"zoneList\");\r\n                \r\n                if (GridList.length > 0)\r\n                {\r\n                    LegoTag.setDisabled('filterZoneDeleteButton',false);\r\n                }\r\n                else\r\n                {\r\n                    LegoTag.setDisabled('filterZoneDeleteButton',true);\r\n                }\r\n            }\r\n");
      // changeTab forwards the index to the tab panel with id filterTab, so renaming that id
      // breaks it. filterNameValidator lowercases the value first, so "NULL" and "Null" are
      // refused just like "null"; any other value returns true.
      out.write("            \r\n            function getZoneInfoGrid()\r\n            {\r\n                return LegoTag.getGridAllData(\"zoneList\");\r\n            }\r\n            \r\n            function changeTab(index) \r\n            {\r\n                LegoTag.activeTabIndx(\"filterTab\", index);\r\n            }\r\n\r\n            function filterNameValidator(o){\r\n            \tvar filterName = o.value.toLowerCase();\r\n            \tif(\"null\" == filterName){\r\n            \t\treturn FILTERNAME_IS_NULL;\r\n            \t}\r\n            \treturn true;\r\n            }\r\n            \r\n            var CREATE_ITEM = '");
      // Feeds CREATE_ITEM, the title of the frame window that createLogic opens for configuring an
      // item.
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      // createLogic returns without opening anything when the element modeListComboboxId has an
      // empty value. Otherwise it takes the value of the first element named mode, keeping 0 when
      // there is none, and passes it as the mode parameter of configMissFaultDefenseItem.do in a
      // 750 by 600 window.
      out.write("';\r\n\t\t\tfunction createLogic()\r\n\t\t\t{\r\n\t\t\t\tvar modeListCombobox = document.getElementById(\"modeListComboboxId\");\r\n\t\t\t\tvar choseMode = 0;\r\n\t\t\t\tif ('' == modeListCombobox.value)\r\n\t\t\t\t{\r\n\t\t\t\t\t//LegoTag.Msg.info(\"");
      // The name passed to this text tag is a literal sentence rather than a dotted key; when no
      // resource has that key, the Struts text tag writes the name itself.
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      out.write("\");\r\n\t\t\t\t\treturn;\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tvar modeObject = document.getElementsByName(\"mode\")[0];\r\n\t\t\t\t\tif(modeObject)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tchoseMode = modeObject.value;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\tvar itemLogicRelationResultSave = '");
      // Writes the server-side itemLogicRelationResultSave value into a JavaScript string that
      // createLogic concatenates into the query of the item window URL.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      // onEnter always returns false, and the form's onsubmit returns its result, so pressing
      // Enter in a field never submits filterForm natively; saving happens only through
      // saveFilterForm.
      out.write("'\r\n\t\t\t\tLegoTag.frameWindow(WEB_ROOT_ABS_PATH + \"/atic/business/configMissFaultDefenseItem.do?mode=\" + choseMode + \"&itemLogicRelationResultSave=\" + itemLogicRelationResultSave, \"cteateInfoItem\", \"title=\" + CREATE_ITEM + \",height=600, width=750\", false);\r\n\t\t\t}\r\n\t\t\tfunction onEnter()\r\n\t\t\t{\r\n\t\t\t\treturn false;\r\n\t\t\t}\r\n        </script>\r\n    </head>\r\n    <body>\r\n        ");
      // Renders the whole visible body: the tab panel first, then the button area, both as
      // children of the window tag.
      if (_jspx_meth_legoWindow_0(_jspx_page_context))
        return;
      // This script runs after the body markup, so the grid and the delete button already exist;
      // with no row selected, the delete button starts disabled.
      out.write("\r\n        <script type=\"text/javascript\">\r\n            zonePolicyListOcSelect();\r\n        </script>\r\n    </body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException is a normal way to stop a page, so it is swallowed silently; every other
      // throwable is handled below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A buffer size of 0 would mean unbuffered output, where there is nothing to clear or
        // flush.
        if (out != null && out.getBufferSize() != 0)
          try {
            // If bytes have already been sent, the response cannot be reset, so the rest of the
            // buffer is flushed. Otherwise the buffer is cleared so that the error handling starts
            // from an empty body instead of half a page.
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context exists once getPageContext has succeeded and then handles the throwable
        // itself; if setup failed before that, the throwable is wrapped in a ServletException and
        // thrown to the container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns after a SKIP_PAGE and errors, so the
      // per-request page context is always returned to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Every bodiless helper follows this pattern: borrow a handler, set the page context and parent,
   * set attributes, run doStartTag and doEndTag, then return the handler to the pool. It returns
   * true only when doEndTag asks to skip the rest of the page.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false unless the handler went back to the pool, so releaseTag in finally knows whether
    // it still has to release the handler itself.
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // Null parent because this tag sits directly in the page, not inside another custom tag;
      // nested helpers below pass their enclosing handler instead.
      _jspx_th_lego_head_0.setParent(null);
      _jspx_th_lego_head_0.doStartTag();
      // On SKIP_PAGE the method returns before reuse, so the flag stays false and the finally
      // block releases the handler instead of pooling it; _jspService then stops writing.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      // Runs after a normal end, an early return or an exception. When reused is false, the
      // handler is released through the instance manager rather than left half used in the pool.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Feeds INFO, the alert title used in saveFilterForm when the rule name fails validation.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.policy.info");
      _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Feeds CLEAN_CONFIRM in the page script; like the other message helpers, it shares the single
   * s:text pool.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.filter.clean.confirm");
      _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Feeds IS_MASK_INVALID_IPV4; the IPv6 counterpart follows in the next helper with its own key.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("atic.user.mask.number.invalid.ipv4");
      _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.user.mask.number.invalid.ipv6");
      _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Feeds IS_IP_EXIST; the text comes from the resource bundle entry named by the key set below.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.filter.ip.exist");
      _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Feeds SOURCE_DETECT_LABEL, which is paired in the script with the fixed value 6.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.filter.action.source.ip");
      _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Feeds DROP_LABEL, which is paired in the script with the fixed value 3.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.filter.action.drop");
      _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.filter.name.regex.error");
      _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Feeds TIP_INFO, the alert title shown for both the "failNotify" and the "isExist" replies of
   * the save request.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.public.window.title.info");
      _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Feeds NOTIFY_FIALED, the text shown when the save request replies exactly "failNotify".
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("atic.bis.missFaultDefense.notify.collector.fial");
      _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Feeds IS_EXISTED, the text shown when the save request replies exactly "isExist".
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("atic.bis.missFaultDefense.rule.name.is.exited");
      _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Produces the save URL used by saveFilterForm. The Struts url tag builds it from the action
   * path given below, and includeParams none keeps parameters of the current request out of the
   * result.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setIncludeParams("none");
      _jspx_th_s_url_0.setValue("/atic/business/saveMissFaultDefense.do");
      _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Renders the checkFilterName.do path with request parameters left out, into the script right
   * after the save logic.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setIncludeParams("none");
      _jspx_th_s_url_1.setValue("/vsm/policy/ddos/checkFilterName.do");
      _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Renders the checkFilterNumberLimit.do path in the same way, with request parameters left out.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);
      _jspx_th_s_url_2.setIncludeParams("none");
      _jspx_th_s_url_2.setValue("/vsm/policy/ddos/checkFilterNumberLimit.do");
      _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("com.hs.vsm.secservice.ddos.filter.name.isexsit");
      _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Feeds the zone picker title that simpleSelZone builds into the frame window options.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("com.hs.vsm.secservice.ddos.filter.select.zone");
      _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Feeds CREATE_ITEM, the title of the item window opened by createLogic.
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("atic.bis.missFaultDefense.config.item.title");
      _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("请选择一种监控指标集类型");
      _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Reads itemLogicRelationResultSave from the Struts value stack for this request and writes it
   * into the script.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("itemLogicRelationResultSave");
      _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * A body-capable helper: out is a local that may be switched to a body buffer and back. Child
   * helpers get this handler as parent and fetch the writer through pageContext.getOut(), so their
   * output lands wherever this tag currently collects its body.
   */
  private boolean _jspx_meth_legoWindow_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoWindow
    com.hs.lego.ui.tag.WindowTag _jspx_th_legoWindow_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_legoWindow.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_legoWindow_0_reused = false;
    try {
      _jspx_th_legoWindow_0.setPageContext(_jspx_page_context);
      _jspx_th_legoWindow_0.setParent(null);
      int _jspx_eval_legoWindow_0 = _jspx_th_legoWindow_0.doStartTag();
      // SKIP_BODY leaves the children out entirely; any other result runs the body loop below.
      if (_jspx_eval_legoWindow_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // EVAL_BODY_INCLUDE writes the body straight into the current writer. Any other value asks
        // for buffering, so a BodyContent is pushed, handed to the tag and initialised before the
        // first pass.
        if (_jspx_eval_legoWindow_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoWindow_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoWindow_0.doInitBody();
        }
        // The body is written at least once; doAfterBody returning EVAL_BODY_AGAIN would write it
        // again, and any other value ends the loop.
        do {
          out.write("\r\n            ");
          if (_jspx_meth_legoTabPanel_0(_jspx_th_legoWindow_0, _jspx_page_context))
            return true;
          out.write("\r\n            ");
          if (_jspx_meth_legoButtonArea_0(_jspx_th_legoWindow_0, _jspx_page_context))
            return true;
          out.write("\r\n        ");
          int evalDoAfterBody = _jspx_th_legoWindow_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops only when a buffer was pushed above, restoring the writer so that later siblings
        // write to the enclosing stream instead of this tag's body buffer.
        if (_jspx_eval_legoWindow_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      // doEndTag runs after the body, which lets a buffering tag use the collected body; SKIP_PAGE
      // here ends the whole page just as for the bodiless tags.
      if (_jspx_th_legoWindow_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoWindow.reuse(_jspx_th_legoWindow_0);
      _jspx_th_legoWindow_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoWindow_0, _jsp_getInstanceManager(), _jspx_th_legoWindow_0_reused);
    }
    return false;
  }

  /**
   * Builds the tab panel whose four tab items follow in order; their positions 0 to 3 are the
   * indices that changeTab and the activeTab attribute refer to.
   */
  private boolean _jspx_meth_legoTabPanel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_legoWindow_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoTabPanel
    com.hs.lego.ui.tag.TabPanelTag _jspx_th_legoTabPanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _jspx_tagPool_legoTabPanel_onActiveTab_id_activeTab_cssStyle.get(com.hs.lego.ui.tag.TabPanelTag.class);
    boolean _jspx_th_legoTabPanel_0_reused = false;
    try {
      _jspx_th_legoTabPanel_0.setPageContext(_jspx_page_context);
      _jspx_th_legoTabPanel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoWindow_0);
      // The id filterTab is the name changeTab passes to LegoTag.activeTabIndx, so it must stay in
      // step with the script.
      _jspx_th_legoTabPanel_0.setId("filterTab");
      _jspx_th_legoTabPanel_0.setOnActiveTab("changeTab(0)");
      // Tab 0, the basic information form, is active on load, and the onActiveTab handler calls
      // changeTab(0), which activates the same index.
      _jspx_th_legoTabPanel_0.setActiveTab(0);
      _jspx_th_legoTabPanel_0.setCssStyle("width:100%");
      int _jspx_eval_legoTabPanel_0 = _jspx_th_legoTabPanel_0.doStartTag();
      if (_jspx_eval_legoTabPanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_legoTabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoTabPanel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoTabPanel_0.doInitBody();
        }
        do {
          out.write("\r\n                ");
          // Order matters: item 0 is the name form, items 1 and 2 are the two iframes, and item 3
          // is the zone grid.
          if (_jspx_meth_legoTabItem_0(_jspx_th_legoTabPanel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_legoTabItem_1(_jspx_th_legoTabPanel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_legoTabItem_2(_jspx_th_legoTabPanel_0, _jspx_page_context))
            return true;
          out.write("\r\n                ");
          if (_jspx_meth_legoTabItem_3(_jspx_th_legoTabPanel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t   ");
          int evalDoAfterBody = _jspx_th_legoTabPanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_legoTabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_legoTabPanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoTabPanel_onActiveTab_id_activeTab_cssStyle.reuse(_jspx_th_legoTabPanel_0);
      _jspx_th_legoTabPanel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoTabPanel_0, _jsp_getInstanceManager(), _jspx_th_legoTabPanel_0_reused);
    }
    return false;
  }

  /**
   * Renders the basic information tab: a form holding the rule id as a hidden field, the rule name
   * field and the description area.
   */
  private boolean _jspx_meth_legoTabItem_0(javax.servlet.jsp.tagext.JspTag _jspx_th_legoTabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoTabItem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_legoTabItem_0 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_legoTabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_legoTabItem_0_reused = false;
    try {
      _jspx_th_legoTabItem_0.setPageContext(_jspx_page_context);
      _jspx_th_legoTabItem_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTabPanel_0);
      _jspx_th_legoTabItem_0.setHeaderText("%{getText('com.hs.vsm.secservice.ddos.filter.basicinfo')}");
      int _jspx_eval_legoTabItem_0 = _jspx_th_legoTabItem_0.doStartTag();
      if (_jspx_eval_legoTabItem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_legoTabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoTabItem_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoTabItem_0.doInitBody();
        }
        do {
          // The form id filterForm is what saveFilterForm looks up and sends; its onsubmit returns
          // onEnter(), which always yields false, so Enter does not submit it.
          out.write("\r\n                    <div>\r\n                        <form id=\"filterForm\" focus=\"ruleName\" onsubmit=\"return onEnter();\">\r\n\t\t\t\t\t\t\t<table border=\"0\"  class=\"tag-form-table\" width=\"100%\" height=\"\">\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_15(_jspx_th_legoTabItem_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_16(_jspx_th_legoTabItem_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t\t\t\t\t");
          // The hidden field sits inside filterForm, which saveFilterForm passes as the form of
          // its save request, so streamMonitorRule.id goes along with the name and description.
          if (_jspx_meth_s_hidden_0(_jspx_th_legoTabItem_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_legoTextField_0(_jspx_th_legoTabItem_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t");
          // The description label is built like the name label: a message followed by the shared
          // colon message.
          if (_jspx_meth_s_text_17(_jspx_th_legoTabItem_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_18(_jspx_th_legoTabItem_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_legoTextArea_0(_jspx_th_legoTabItem_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t</table>\r\n\t\t\t\t\t\t</form>\r\n                    </div>\r\n                ");
          int evalDoAfterBody = _jspx_th_legoTabItem_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_legoTabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_legoTabItem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoTabItem_headerText.reuse(_jspx_th_legoTabItem_0);
      _jspx_th_legoTabItem_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoTabItem_0, _jsp_getInstanceManager(), _jspx_th_legoTabItem_0_reused);
    }
    return false;
  }

  /**
   * Label text for the rule name row; the colon that follows comes from the separate punctuation
   * message in the next helper.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_legoTabItem_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTabItem_0);
      _jspx_th_s_text_15.setName("atic.bis.missFaultDefense.name");
      _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_legoTabItem_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTabItem_0);
      _jspx_th_s_text_16.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Writes a hidden input named streamMonitorRule.id, so the field's value is filled from the
   * value stack under that name.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_legoTabItem_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTabItem_0);
      _jspx_th_s_hidden_0.setName("streamMonitorRule.id");
      _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_hidden_name_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Renders the rule name input. Its id ruleName is the element saveFilterForm validates, and its
   * name binds to streamMonitorRule.ruleName on submit.
   */
  private boolean _jspx_meth_legoTextField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_legoTabItem_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoTextField
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_legoTextField_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_legoTextField_regexText_regex_required_readonly_name_id_disabled_blankText_maxlength.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_legoTextField_0_reused = false;
    try {
      _jspx_th_legoTextField_0.setPageContext(_jspx_page_context);
      _jspx_th_legoTextField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTabItem_0);
      _jspx_th_legoTextField_0.setId("ruleName");
      _jspx_th_legoTextField_0.setName("streamMonitorRule.ruleName");
      // At most 32 characters; required is true, and the blankText message is the one shown when
      // the field is left empty.
      _jspx_th_legoTextField_0.setMaxlength("32");
      _jspx_th_legoTextField_0.setBlankText("%{getText('atic.bis.missFaultDefense.notEmpty')}");
      _jspx_th_legoTextField_0.setRequired("true");
      // The string is a slash-delimited pattern with flags i and m. It rejects names that are
      // exactly default, null or admin, or that start with sig, in any letter case. It requires a
      // letter first, followed by whitespace, word characters or |. "Web rule_1" and
      // "administrator" pass; "ADMIN", "sigma" and "1rule" fail.
      _jspx_th_legoTextField_0.setRegex("/^(?!default$)(?!null$)(?!sig.*$)(?!admin$)[a-zA-Z]{1}[\\s|\\w]*$/im");
      // Both readonly and disabled depend on the same expression, so the name can be edited only
      // when zoneInfoForm is null on the value stack.
      _jspx_th_legoTextField_0.setReadonly("%{zoneInfoForm != null}");
      _jspx_th_legoTextField_0.setDisabled("%{zoneInfoForm != null}");
      _jspx_th_legoTextField_0.setRegexText("%{getText('atic.bis.missFaultDefense.name.regex.text')}");
      // The body holds nothing but whitespace, yet the buffer and loop handling still runs for
      // whatever doStartTag returns.
      int _jspx_eval_legoTextField_0 = _jspx_th_legoTextField_0.doStartTag();
      if (_jspx_eval_legoTextField_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_legoTextField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoTextField_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoTextField_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_legoTextField_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_legoTextField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_legoTextField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoTextField_regexText_regex_required_readonly_name_id_disabled_blankText_maxlength.reuse(_jspx_th_legoTextField_0);
      _jspx_th_legoTextField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoTextField_0, _jsp_getInstanceManager(), _jspx_th_legoTextField_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_legoTabItem_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTabItem_0);
      _jspx_th_s_text_17.setName("atic.bis.missFaultDefense.descrption");
      _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_legoTabItem_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTabItem_0);
      _jspx_th_s_text_18.setName("atic.public.punctuation.colon");
      _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Renders the description area with id description, 450 by 120 pixels and at most 255
   * characters, with its own message for text that is too long.
   */
  private boolean _jspx_meth_legoTextArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_legoTabItem_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  legoTextArea
    com.hs.lego.ui.tag.TextAreaTag _jspx_th_legoTextArea_0 = (com.hs.lego.ui.tag.TextAreaTag) _jspx_tagPool_legoTextArea_width_regexText_regex_name_maxlength_maxLengthText_id_height.get(com.hs.lego.ui.tag.TextAreaTag.class);
    boolean _jspx_th_legoTextArea_0_reused = false;
    try {
      _jspx_th_legoTextArea_0.setPageContext(_jspx_page_context);
      _jspx_th_legoTextArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTabItem_0);
      _jspx_th_legoTextArea_0.setId("description");
      _jspx_th_legoTextArea_0.setMaxlength("255");
      _jspx_th_legoTextArea_0.setMaxLengthText("%{getText('atic.user.remark.maxLength.text')}");
      // Flags i and g. The text is refused if it is null alone, ends with whitespace plus null,
      // starts with null and one whitespace, or contains null between whitespace. Only CJK
      // ideographs, the listed punctuation, spaces, word characters and !:;?.,- plus line breaks
      // are allowed. "" and "nullify" pass; "a null b" and "x@y" fail.
      _jspx_th_legoTextArea_0.setRegex("/^(?!\\s*null$)(?![\\s\\S]*[\\s]+null$)(?!\\s*null\\s{1}[\\s\\S]*$)(?![\\s\\S]*[\\s]+null[\\s]+[\\s\\S]*$)[\\u4e00-\\u9fa5。，：；！？、《》“”‘’￥（）【】\\… \\w!:;?.,\\-\\r\\n]*$/ig");
      _jspx_th_legoTextArea_0.setHeight("120px");
      _jspx_th_legoTextArea_0.setWidth("450px");
      // Binds to streamMonitorRule.description, so it is sent with the other filterForm fields
      // when saveFilterForm posts the form.
      _jspx_th_legoTextArea_0.setName("streamMonitorRule.description");
      _jspx_th_legoTextArea_0.setRegexText("%{getText('atic.user.remark.regex.text.white')}");
      _jspx_th_legoTextArea_0.doStartTag();
      if (_jspx_th_legoTextArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoTextArea_width_regexText_regex_name_maxlength_maxLengthText_id_height.reuse(_jspx_th_legoTextArea_0);
      _jspx_th_legoTextArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoTextArea_0, _jsp_getInstanceManager(), _jspx_th_legoTextArea_0_reused);
    }
    return false;
  }

  /**
   * Tab 1 embeds an iframe whose relative src resolves against this page's URL and loads
   * pagingDefenseKey.do with mode 0.
   */
  private boolean _jspx_meth_legoTabItem_1(javax.servlet.jsp.tagext.JspTag _jspx_th_legoTabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoTabItem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_legoTabItem_1 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_legoTabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_legoTabItem_1_reused = false;
    try {
      _jspx_th_legoTabItem_1.setPageContext(_jspx_page_context);
      _jspx_th_legoTabItem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTabPanel_0);
      _jspx_th_legoTabItem_1.setHeaderText("%{getText('atic.bis.missFaultDefense.miss.tip')}");
      int _jspx_eval_legoTabItem_1 = _jspx_th_legoTabItem_1.doStartTag();
      if (_jspx_eval_legoTabItem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_legoTabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoTabItem_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoTabItem_1.doInitBody();
        }
        do {
          // Fixed height of 650 pixels with scrolling off; content taller than that is not
          // scrolled by the frame itself.
          out.write("\r\n\t\t\t\t\t<iframe id=\"pagingDefenseMissFrame\" width=\"100%\" style=\"overflow-y: auto\" scrolling=\"no\" height=\"650px\"\r\n\t\t\t\t\t\tframeborder=\"0\" src=\"pagingDefenseKey.do?mode=0\">\r\n\t\t\t\t\t</iframe>\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_legoTabItem_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_legoTabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_legoTabItem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoTabItem_headerText.reuse(_jspx_th_legoTabItem_1);
      _jspx_th_legoTabItem_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoTabItem_1, _jsp_getInstanceManager(), _jspx_th_legoTabItem_1_reused);
    }
    return false;
  }

  /**
   * Tab 2 holds the same iframe setup as tab 1, with mode 1 in place of mode 0 and its own frame
   * id.
   */
  private boolean _jspx_meth_legoTabItem_2(javax.servlet.jsp.tagext.JspTag _jspx_th_legoTabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoTabItem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_legoTabItem_2 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_legoTabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_legoTabItem_2_reused = false;
    try {
      _jspx_th_legoTabItem_2.setPageContext(_jspx_page_context);
      _jspx_th_legoTabItem_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTabPanel_0);
      _jspx_th_legoTabItem_2.setHeaderText("%{getText('atic.bis.missFaultDefense.fault.tip')}");
      int _jspx_eval_legoTabItem_2 = _jspx_th_legoTabItem_2.doStartTag();
      if (_jspx_eval_legoTabItem_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_legoTabItem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoTabItem_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoTabItem_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t<iframe id=\"pagingDefenseFaultFrame\" width=\"100%\" style=\"overflow-y: auto\" scrolling=\"no\" height=\"650px\"\r\n\t\t\t\t\t\tframeborder=\"0\" src=\"pagingDefenseKey.do?mode=1\">\r\n\t\t\t\t\t</iframe>\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_legoTabItem_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_legoTabItem_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_legoTabItem_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoTabItem_headerText.reuse(_jspx_th_legoTabItem_2);
      _jspx_th_legoTabItem_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoTabItem_2, _jsp_getInstanceManager(), _jspx_th_legoTabItem_2_reused);
    }
    return false;
  }

  /**
   * Tab 3 wraps the zone panel in a padded div; the grid inside is the one all the zone functions
   * in the script read and change.
   */
  private boolean _jspx_meth_legoTabItem_3(javax.servlet.jsp.tagext.JspTag _jspx_th_legoTabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoTabItem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_legoTabItem_3 = (com.hs.lego.ui.tag.TabItemTag) _jspx_tagPool_legoTabItem_headerText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_legoTabItem_3_reused = false;
    try {
      _jspx_th_legoTabItem_3.setPageContext(_jspx_page_context);
      _jspx_th_legoTabItem_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTabPanel_0);
      _jspx_th_legoTabItem_3.setHeaderText("%{getText('com.hs.vsm.secservice.ddos.filter.relate.zone')}");
      int _jspx_eval_legoTabItem_3 = _jspx_th_legoTabItem_3.doStartTag();
      if (_jspx_eval_legoTabItem_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_legoTabItem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoTabItem_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoTabItem_3.doInitBody();
        }
        do {
          out.write("\r\n                    <div style=\"padding: 10 10 10 10;\">\r\n                        ");
          if (_jspx_meth_legoPanel_0(_jspx_th_legoTabItem_3, _jspx_page_context))
            return true;
          out.write("\r\n                    </div>\r\n                ");
          int evalDoAfterBody = _jspx_th_legoTabItem_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_legoTabItem_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_legoTabItem_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoTabItem_headerText.reuse(_jspx_th_legoTabItem_3);
      _jspx_th_legoTabItem_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoTabItem_3, _jsp_getInstanceManager(), _jspx_th_legoTabItem_3_reused);
    }
    return false;
  }

  /**
   * Lays out, in order, a help tip, the toolbar with the add and delete buttons, and the zone
   * grid.
   */
  private boolean _jspx_meth_legoPanel_0(javax.servlet.jsp.tagext.JspTag _jspx_th_legoTabItem_3, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoPanel
    com.hs.lego.ui.tag.PanelTag _jspx_th_legoPanel_0 = (com.hs.lego.ui.tag.PanelTag) _jspx_tagPool_legoPanel.get(com.hs.lego.ui.tag.PanelTag.class);
    boolean _jspx_th_legoPanel_0_reused = false;
    try {
      _jspx_th_legoPanel_0.setPageContext(_jspx_page_context);
      _jspx_th_legoPanel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoTabItem_3);
      int _jspx_eval_legoPanel_0 = _jspx_th_legoPanel_0.doStartTag();
      if (_jspx_eval_legoPanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_legoPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoPanel_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoPanel_0.doInitBody();
        }
        do {
          // The help text is written inside a div with class x-help-tips, so its styling comes
          // from that class.
          out.write("\r\n                        \t<div class=\"x-help-tips\" style=\"margin: 0 14\">\r\n         \t\t\t\t\t\t");
          if (_jspx_meth_s_text_19(_jspx_th_legoPanel_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t</div>\r\n                            ");
          if (_jspx_meth_legoToolBar_0(_jspx_th_legoPanel_0, _jspx_page_context))
            return true;
          out.write("\r\n                            ");
          if (_jspx_meth_legoGrid_0(_jspx_th_legoPanel_0, _jspx_page_context))
            return true;
          out.write("\r\n                        ");
          int evalDoAfterBody = _jspx_th_legoPanel_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_legoPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_legoPanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoPanel.reuse(_jspx_th_legoPanel_0);
      _jspx_th_legoPanel_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoPanel_0, _jsp_getInstanceManager(), _jspx_th_legoPanel_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_legoPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoPanel_0);
      _jspx_th_s_text_19.setName("atic.bis.missFaultDefense.config.help");
      _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Places the add and delete buttons in two cells of a one-row table inside the toolbar.
   */
  private boolean _jspx_meth_legoToolBar_0(javax.servlet.jsp.tagext.JspTag _jspx_th_legoPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoToolBar
    com.hs.lego.ui.tag.ToolBarTag _jspx_th_legoToolBar_0 = (com.hs.lego.ui.tag.ToolBarTag) _jspx_tagPool_legoToolBar.get(com.hs.lego.ui.tag.ToolBarTag.class);
    boolean _jspx_th_legoToolBar_0_reused = false;
    try {
      _jspx_th_legoToolBar_0.setPageContext(_jspx_page_context);
      _jspx_th_legoToolBar_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoPanel_0);
      int _jspx_eval_legoToolBar_0 = _jspx_th_legoToolBar_0.doStartTag();
      if (_jspx_eval_legoToolBar_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_legoToolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoToolBar_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoToolBar_0.doInitBody();
        }
        do {
          out.write("\r\n                                <table>\r\n                                    <tr>\r\n                                        <td>\r\n                                            ");
          if (_jspx_meth_legoButton_0(_jspx_th_legoToolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n                                        </td>\r\n                                        <td>\r\n                                            ");
          if (_jspx_meth_legoButton_1(_jspx_th_legoToolBar_0, _jspx_page_context))
            return true;
          out.write("\r\n                                        </td>\r\n                                    </tr>\r\n                                </table>\r\n                            ");
          int evalDoAfterBody = _jspx_th_legoToolBar_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_legoToolBar_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_legoToolBar_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoToolBar.reuse(_jspx_th_legoToolBar_0);
      _jspx_th_legoToolBar_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoToolBar_0, _jsp_getInstanceManager(), _jspx_th_legoToolBar_0_reused);
    }
    return false;
  }

  /**
   * The add button calls simpleSelZone to open the zone picker; its id filterZoneAddButton is what
   * the button gets in the rendered page.
   */
  private boolean _jspx_meth_legoButton_0(javax.servlet.jsp.tagext.JspTag _jspx_th_legoToolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  legoButton
    com.hs.lego.ui.tag.ButtonTag _jspx_th_legoButton_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_legoButton_value_onclick_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_legoButton_0_reused = false;
    try {
      _jspx_th_legoButton_0.setPageContext(_jspx_page_context);
      _jspx_th_legoButton_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoToolBar_0);
      _jspx_th_legoButton_0.setOnclick("simpleSelZone()");
      _jspx_th_legoButton_0.setIconCls("x-tbar-add");
      _jspx_th_legoButton_0.setId("filterZoneAddButton");
      _jspx_th_legoButton_0.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.add')}");
      _jspx_th_legoButton_0.doStartTag();
      if (_jspx_th_legoButton_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoButton_value_onclick_id_iconCls.reuse(_jspx_th_legoButton_0);
      _jspx_th_legoButton_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoButton_0, _jsp_getInstanceManager(), _jspx_th_legoButton_0_reused);
    }
    return false;
  }

  /**
   * The delete button calls deleteFilterZoneList. Its id filterZoneDeleteButton is the one
   * zonePolicyListOcSelect enables and disables, so renaming it breaks that toggling.
   */
  private boolean _jspx_meth_legoButton_1(javax.servlet.jsp.tagext.JspTag _jspx_th_legoToolBar_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  legoButton
    com.hs.lego.ui.tag.ButtonTag _jspx_th_legoButton_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_legoButton_value_onclick_id_iconCls.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_legoButton_1_reused = false;
    try {
      _jspx_th_legoButton_1.setPageContext(_jspx_page_context);
      _jspx_th_legoButton_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoToolBar_0);
      _jspx_th_legoButton_1.setOnclick("deleteFilterZoneList()");
      _jspx_th_legoButton_1.setIconCls("x-tbar-del");
      _jspx_th_legoButton_1.setId("filterZoneDeleteButton");
      _jspx_th_legoButton_1.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.delete')}");
      _jspx_th_legoButton_1.doStartTag();
      if (_jspx_th_legoButton_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoButton_value_onclick_id_iconCls.reuse(_jspx_th_legoButton_1);
      _jspx_th_legoButton_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoButton_1, _jsp_getInstanceManager(), _jspx_th_legoButton_1_reused);
    }
    return false;
  }

  /**
   * Builds the grid with id zoneList, which every zone function in the script reads by that id,
   * filled from zonePolicyFormList on the value stack.
   */
  private boolean _jspx_meth_legoGrid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_legoPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoGrid
    com.hs.lego.tags.tag.GridTag _jspx_th_legoGrid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_legoGrid_onselect_list_checkbox_id.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_legoGrid_0_reused = false;
    try {
      _jspx_th_legoGrid_0.setPageContext(_jspx_page_context);
      _jspx_th_legoGrid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoPanel_0);
      _jspx_th_legoGrid_0.setList("zonePolicyFormList");
      _jspx_th_legoGrid_0.setId("zoneList");
      // Adds a checkbox per row; the checked rows are what LegoTag.getGridSelectedData returns to
      // the delete functions.
      _jspx_th_legoGrid_0.setCheckbox("checkbox");
      // Every selection change re-runs zonePolicyListOcSelect, keeping the delete button's enabled
      // state in step with the checked rows.
      _jspx_th_legoGrid_0.setOnselect("zonePolicyListOcSelect()");
      int _jspx_eval_legoGrid_0 = _jspx_th_legoGrid_0.doStartTag();
      if (_jspx_eval_legoGrid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_legoGrid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoGrid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoGrid_0.doInitBody();
        }
        do {
          out.write("\r\n                                ");
          if (_jspx_meth_legoColumn_0(_jspx_th_legoGrid_0, _jspx_page_context))
            return true;
          out.write("\r\n                                ");
          if (_jspx_meth_legoColumn_1(_jspx_th_legoGrid_0, _jspx_page_context))
            return true;
          out.write("\r\n                                ");
          if (_jspx_meth_legoColumn_2(_jspx_th_legoGrid_0, _jspx_page_context))
            return true;
          out.write("\r\n                            ");
          int evalDoAfterBody = _jspx_th_legoGrid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_legoGrid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_legoGrid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoGrid_onselect_list_checkbox_id.reuse(_jspx_th_legoGrid_0);
      _jspx_th_legoGrid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoGrid_0, _jsp_getInstanceManager(), _jspx_th_legoGrid_0_reused);
    }
    return false;
  }

  /**
   * A hidden zoneId column keeps the id in each row's data without showing it; the script reads it
   * as row.zoneId when saving, picking zones and deleting rows.
   */
  private boolean _jspx_meth_legoColumn_0(javax.servlet.jsp.tagext.JspTag _jspx_th_legoGrid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoColumn
    com.hs.lego.tags.tag.ColumnTag _jspx_th_legoColumn_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_legoColumn_name_hidden.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_legoColumn_0_reused = false;
    try {
      _jspx_th_legoColumn_0.setPageContext(_jspx_page_context);
      _jspx_th_legoColumn_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoGrid_0);
      _jspx_th_legoColumn_0.setHidden("true");
      _jspx_th_legoColumn_0.setName("zoneId");
      int _jspx_eval_legoColumn_0 = _jspx_th_legoColumn_0.doStartTag();
      if (_jspx_eval_legoColumn_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_legoColumn_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoColumn_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoColumn_0.doInitBody();
        }
        do {
          out.write("\r\n                                ");
          int evalDoAfterBody = _jspx_th_legoColumn_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_legoColumn_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_legoColumn_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoColumn_name_hidden.reuse(_jspx_th_legoColumn_0);
      _jspx_th_legoColumn_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoColumn_0, _jsp_getInstanceManager(), _jspx_th_legoColumn_0_reused);
    }
    return false;
  }

  /**
   * Visible zone column: the cell body prints zoneDesc through a property tag, and the title
   * attribute repeats zoneDesc for the hover tooltip.
   */
  private boolean _jspx_meth_legoColumn_1(javax.servlet.jsp.tagext.JspTag _jspx_th_legoGrid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoColumn
    com.hs.lego.tags.tag.ColumnTag _jspx_th_legoColumn_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_legoColumn_width_title_name_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_legoColumn_1_reused = false;
    try {
      _jspx_th_legoColumn_1.setPageContext(_jspx_page_context);
      _jspx_th_legoColumn_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoGrid_0);
      _jspx_th_legoColumn_1.setName("zoneDesc");
      _jspx_th_legoColumn_1.setTitle("%{zoneDesc}");
      // The header text comes from a message key evaluated inside the %{...} expression.
      _jspx_th_legoColumn_1.setHead("%{getText(\"com.hs.vsm.secservice.ddos.filter.name\")}");
      _jspx_th_legoColumn_1.setWidth("200");
      int _jspx_eval_legoColumn_1 = _jspx_th_legoColumn_1.doStartTag();
      if (_jspx_eval_legoColumn_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_legoColumn_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoColumn_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoColumn_1.doInitBody();
        }
        do {
          out.write("\r\n                                    ");
          if (_jspx_meth_s_property_1(_jspx_th_legoColumn_1, _jspx_page_context))
            return true;
          out.write("\r\n                                ");
          int evalDoAfterBody = _jspx_th_legoColumn_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_legoColumn_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_legoColumn_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoColumn_width_title_name_head.reuse(_jspx_th_legoColumn_1);
      _jspx_th_legoColumn_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoColumn_1, _jsp_getInstanceManager(), _jspx_th_legoColumn_1_reused);
    }
    return false;
  }

  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.tagext.JspTag _jspx_th_legoColumn_1, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoColumn_1);
      _jspx_th_s_property_1.setValue("zoneDesc");
      _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Operation column with a per-row delete link; it has no name, so it adds nothing to the row
   * data the script reads.
   */
  private boolean _jspx_meth_legoColumn_2(javax.servlet.jsp.tagext.JspTag _jspx_th_legoGrid_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoColumn
    com.hs.lego.tags.tag.ColumnTag _jspx_th_legoColumn_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_legoColumn_width_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_legoColumn_2_reused = false;
    try {
      _jspx_th_legoColumn_2.setPageContext(_jspx_page_context);
      _jspx_th_legoColumn_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoGrid_0);
      _jspx_th_legoColumn_2.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.operate')}");
      _jspx_th_legoColumn_2.setWidth("100");
      int _jspx_eval_legoColumn_2 = _jspx_th_legoColumn_2.doStartTag();
      if (_jspx_eval_legoColumn_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_legoColumn_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoColumn_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoColumn_2.doInitBody();
        }
        do {
          // The link passes the row's zoneId, quoted, to deleteFilterZone, and its onclick returns
          // false so the href "#" does not move the page.
          out.write("\r\n                                        <a href=\"#\" onclick=\"deleteFilterZone('");
          if (_jspx_meth_s_property_2(_jspx_th_legoColumn_2, _jspx_page_context))
            return true;
          out.write("');return  false\" \r\n                                        title=\"");
          if (_jspx_meth_s_text_20(_jspx_th_legoColumn_2, _jspx_page_context))
            return true;
          out.write("\"><img\r\n                                            src=\"");
          if (_jspx_meth_s_url_3(_jspx_th_legoColumn_2, _jspx_page_context))
            return true;
          out.write("\" />\r\n                                    </a>\r\n                                ");
          int evalDoAfterBody = _jspx_th_legoColumn_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_legoColumn_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_legoColumn_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoColumn_width_head.reuse(_jspx_th_legoColumn_2);
      _jspx_th_legoColumn_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoColumn_2, _jsp_getInstanceManager(), _jspx_th_legoColumn_2_reused);
    }
    return false;
  }

  /**
   * Prints the current row's zoneId inside the single-quoted argument of deleteFilterZone.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_legoColumn_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value_nobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoColumn_2);
      _jspx_th_s_property_2.setValue("zoneId");
      _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_property_value_nobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Supplies the tooltip text of the delete link through its title attribute.
   */
  private boolean _jspx_meth_s_text_20(javax.servlet.jsp.tagext.JspTag _jspx_th_legoColumn_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoColumn_2);
      _jspx_th_s_text_20.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Builds the image path for the delete icon; no includeParams attribute is set here, unlike the
   * three action URLs above.
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_legoColumn_2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoColumn_2);
      _jspx_th_s_url_3.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_s_url_value_nobody.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Holds the two bottom buttons, placed after the tab panel as a sibling inside the window tag.
   */
  private boolean _jspx_meth_legoButtonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_legoWindow_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  legoButtonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_legoButtonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_legoButtonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_legoButtonArea_0_reused = false;
    try {
      _jspx_th_legoButtonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_legoButtonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoWindow_0);
      int _jspx_eval_legoButtonArea_0 = _jspx_th_legoButtonArea_0.doStartTag();
      if (_jspx_eval_legoButtonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_legoButtonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.pushBody();
          _jspx_th_legoButtonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_legoButtonArea_0.doInitBody();
        }
        do {
          out.write("\r\n                ");
          if (_jspx_meth_legoButton_2(_jspx_th_legoButtonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n                ");
          if (_jspx_meth_legoButton_3(_jspx_th_legoButtonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n            ");
          int evalDoAfterBody = _jspx_th_legoButtonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_legoButtonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = pageContext.popBody();
        }
      }
      if (_jspx_th_legoButtonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoButtonArea.reuse(_jspx_th_legoButtonArea_0);
      _jspx_th_legoButtonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoButtonArea_0, _jsp_getInstanceManager(), _jspx_th_legoButtonArea_0_reused);
    }
    return false;
  }

  /**
   * The deploy button with id btnOk runs saveFilterForm, which validates, posts the form and zone
   * ids, and on success refreshes the funcFrm frame and closes this window.
   */
  private boolean _jspx_meth_legoButton_2(javax.servlet.jsp.tagext.JspTag _jspx_th_legoButtonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  legoButton
    com.hs.lego.ui.tag.ButtonTag _jspx_th_legoButton_2 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_legoButton_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_legoButton_2_reused = false;
    try {
      _jspx_th_legoButton_2.setPageContext(_jspx_page_context);
      _jspx_th_legoButton_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoButtonArea_0);
      _jspx_th_legoButton_2.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.deploy')}");
      _jspx_th_legoButton_2.setId("btnOk");
      _jspx_th_legoButton_2.setOnclick("saveFilterForm()");
      _jspx_th_legoButton_2.doStartTag();
      if (_jspx_th_legoButton_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoButton_value_onclick_id.reuse(_jspx_th_legoButton_2);
      _jspx_th_legoButton_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoButton_2, _jsp_getInstanceManager(), _jspx_th_legoButton_2_reused);
    }
    return false;
  }

  /**
   * The close button with id btnCancel closes the dialog directly, without sending or checking
   * anything.
   */
  private boolean _jspx_meth_legoButton_3(javax.servlet.jsp.tagext.JspTag _jspx_th_legoButtonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    //  legoButton
    com.hs.lego.ui.tag.ButtonTag _jspx_th_legoButton_3 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_legoButton_value_onclick_id.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_legoButton_3_reused = false;
    try {
      _jspx_th_legoButton_3.setPageContext(_jspx_page_context);
      _jspx_th_legoButton_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_legoButtonArea_0);
      _jspx_th_legoButton_3.setValue("%{getText('com.hs.vsm.secservice.ddos.policy.close')}");
      _jspx_th_legoButton_3.setId("btnCancel");
      _jspx_th_legoButton_3.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_legoButton_3.doStartTag();
      if (_jspx_th_legoButton_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      _jspx_tagPool_legoButton_value_onclick_id.reuse(_jspx_th_legoButton_3);
      _jspx_th_legoButton_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_legoButton_3, _jsp_getInstanceManager(), _jspx_th_legoButton_3_reused);
    }
    return false;
  }
}
