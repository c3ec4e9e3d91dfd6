/*
 * Renders the pop-up page for adding an outbound divert policy, as HTML with inline JavaScript.
 * _jspService writes the page in document order, and between fixed chunks it calls one private
 * helper per custom tag. Each helper takes a handler from a TagHandlerPool chosen by that tag's
 * attribute set, sets its attributes, runs the tag, and returns true only when the tag asks to
 * skip the rest of the page; every caller then returns at once. The pools are created in _jspInit
 * and released in _jspDestroy, so _jspInit must run before any request. The emitted script
 * validates the form, checks the source IP with one GET request, and then posts the form together
 * with the source and destination port grids.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.divert.outInPolicy;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

/**
 * Every request for this page is handled by the _jspService entry point inherited from
 * HttpJspBase. All per-request state lives in locals and in the page context. The fields hold only
 * the shared tag pools and two lazily built container services, so one instance can serve
 * concurrent requests.
 */
public final class addDivertInPolicy_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One JspFactory is shared by all instances. _jspService uses it to obtain and release the
   * PageContext, and _jsp_getExpressionFactory uses it to reach the JspApplicationContext.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Holds the single dependency of this page, which is why the initial capacity is 1. It is filled
   * only by the static block below, and getDependants hands out this same map.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);

  static {
    // Records the included header page together with a fixed long value. The container reads these
    // pairs through getDependants to decide whether this page relies on a file that has changed.
    _jspx_dependants.put("/pages/common/header.jsp", 1521191895519L);
  }

  /**
   * Tag handlers are pooled per tag and per exact set of attributes, because a pooled handler may
   * only be reused for the same attribute set; the field names therefore list the attributes. This
   * pool serves only _jspx_meth_lego_head_0, the single lego:head tag, which has no attributes and
   * no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_head_nobody;
  /**
   * Serves every s:text helper, from _jspx_meth_s_text_0 to _jspx_meth_s_text_59, because each of
   * them sets only the name attribute. A handler is taken with get and goes back with reuse only
   * after a normal end.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name;
  /**
   * Shared by the s:url helpers that set both value and includeParams: s_url_0, 1, 3, 4, 5 and 6.
   * s_url_2 sets only value, so it draws from the separate pool two fields below.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams;
  /**
   * Shared by all eight s:property helpers, s_property_0 through s_property_7, since each of them
   * sets only value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_property_value;
  /**
   * Used only by _jspx_meth_s_url_2, the external script URL, whose attribute set lacks
   * includeParams.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value;
  /**
   * Serves the single lego:window tag. Its body holds the form and the button area.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_window;
  /**
   * Serves the lego:form tag, which sets name, id and focus.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_form_name_id_focus;
  /**
   * Serves the hidden submitToken field placed at the top of the form.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_hidden_name_id_nobody;
  /**
   * Used only by _jspx_meth_lego_cmb_0, the device combo box. Its attribute list adds validField,
   * qtipMode, itemsHeight and cssClass, and it has no body.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_cmb_id_simpleData_required_readonly_displayField_valueField_name_value_combValue_combName_validField_qtipMode_itemsHeight_cssClass_nobody;
  /**
   * Shared by _jspx_meth_lego_cmb_1 (protocol) and _jspx_meth_lego_cmb_2 (action). Both set the
   * same attributes, including oncmbselect, and both have a body, so one pool can hand out
   * handlers for either.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_cmb_id_simpleData_required_readonly_displayField_valueField_name_value_combValue_combName_oncmbselect;
  /**
   * Shared by the two lego:ipv6 fields for source IP and destination IP, which set identical
   * attribute names.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_ipv6_id_name_required_numErrText_blankText_value;
  /**
   * Shared by the two port text fields, sourcePortFieldId and portFieldId, which set identical
   * attribute names.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_textField_id_name_maxlength_validator_required_regexText_blankText_readonly_disabled_nobody;
  /**
   * Shared by the two lego:grid tags, the source port table and the destination port table.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_grid_list_id;
  /**
   * Shared by the two port value columns, _jspx_meth_lego_column_0 and _jspx_meth_lego_column_2,
   * which set name, head and value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_name_head_value;
  /**
   * Shared by the two operation columns, _jspx_meth_lego_column_1 and _jspx_meth_lego_column_3,
   * which set only head.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_column_head;
  /**
   * Serves the threshold number field, whose full attribute list is spelled out in the name.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_number_name_value_maxValue_maxlength_blankText_required_positive_minValue_id_numErrText_nobody;
  /**
   * Serves the next hop lego:ipfield.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_ipField_id_name_required_numErrText_blankText_value;
  /**
   * Serves the lego:buttonArea that holds the confirm and cancel buttons.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_buttonArea;
  /**
   * Shared by the confirm and cancel lego:button tags, which both set onclick, id and value.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_lego_button_onclick_id_value_nobody;

  /**
   * Built on first use by _jsp_getExpressionFactory. It is volatile so that a thread reading it
   * outside the lock sees either null or a fully published reference.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Built on first use by _jsp_getInstanceManager and then passed to every releaseTag call in the
   * helpers' finally blocks. It is volatile for the same double-checked publication.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static map itself rather than a copy, so the container and all instances see the
   * one entry recorded in the static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Uses double-checked locking. The unsynchronized test keeps the common path lock-free once the
   * factory exists, and the second test inside the lock stops two first callers from both building
   * it. getServletConfig must already be set, so this may only run after servlet init.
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
   * Follows the same double-checked pattern as _jsp_getExpressionFactory. Every tag helper calls
   * this from its finally block, so the first tag to finish on the first request builds the
   * instance manager.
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
   * Creates one pool per attribute-set field from the servlet config. These pools must exist
   * before _jspService runs, because every tag helper calls get and reuse on them without a null
   * check.
   */
  public void _jspInit() {
    _jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_property_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_form_name_id_focus = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_hidden_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_cmb_id_simpleData_required_readonly_displayField_valueField_name_value_combValue_combName_validField_qtipMode_itemsHeight_cssClass_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_cmb_id_simpleData_required_readonly_displayField_valueField_name_value_combValue_combName_oncmbselect = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ipv6_id_name_required_numErrText_blankText_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_textField_id_name_maxlength_validator_required_regexText_blankText_readonly_disabled_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_grid_list_id = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_name_head_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_column_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_number_name_value_maxValue_maxlength_blankText_required_positive_minValue_id_numErrText_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_ipField_id_name_required_numErrText_blankText_value = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_lego_button_onclick_id_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool together with the handlers parked in it. The fields keep their references,
   * so a request served after this would work against released pools.
   */
  public void _jspDestroy() {
    _jspx_tagPool_lego_head_nobody.release();
    _jspx_tagPool_s_text_name.release();
    _jspx_tagPool_s_url_value_includeParams.release();
    _jspx_tagPool_s_property_value.release();
    _jspx_tagPool_s_url_value.release();
    _jspx_tagPool_lego_window.release();
    _jspx_tagPool_lego_form_name_id_focus.release();
    _jspx_tagPool_s_hidden_name_id_nobody.release();
    _jspx_tagPool_lego_cmb_id_simpleData_required_readonly_displayField_valueField_name_value_combValue_combName_validField_qtipMode_itemsHeight_cssClass_nobody.release();
    _jspx_tagPool_lego_cmb_id_simpleData_required_readonly_displayField_valueField_name_value_combValue_combName_oncmbselect.release();
    _jspx_tagPool_lego_ipv6_id_name_required_numErrText_blankText_value.release();
    _jspx_tagPool_lego_textField_id_name_maxlength_validator_required_regexText_blankText_readonly_disabled_nobody.release();
    _jspx_tagPool_lego_grid_list_id.release();
    _jspx_tagPool_lego_column_name_head_value.release();
    _jspx_tagPool_lego_column_head.release();
    _jspx_tagPool_lego_number_name_value_maxValue_maxlength_blankText_required_positive_minValue_id_numErrText_nobody.release();
    _jspx_tagPool_lego_ipField_id_name_required_numErrText_blankText_value.release();
    _jspx_tagPool_lego_buttonArea.release();
    _jspx_tagPool_lego_button_onclick_id_value_nobody.release();
  }

  /**
   * Writes the page in document order. Each out.write emits a fixed chunk of HTML or script, and
   * between chunks a helper renders one tag into the same writer. When a helper returns true, the
   * method returns at once and the remaining chunks are never written. Any Throwable other than
   * SkipPageException goes to the page context's error handling, and the page context is released
   * in finally on every path.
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
    // Stays null until getPageContext succeeds, so the finally block passes null to
    // releasePageContext if the factory call itself throws.
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before the page context creates its writer, so the UTF-8 charset governs how all page
      // text is encoded.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL is given. needsSession is false, so session stays null and the page
      // never creates one. The buffer is 8192 bytes, and autoFlush true flushes a full buffer
      // instead of throwing. Once anything has been flushed the response is committed, which
      // changes what the catch block can do.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, false, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      out = pageContext.getOut();
      // Keeps the page's base writer so the catch block can reach it whatever happens in the tag
      // helpers.
      _jspx_out = out;

      // The leading line breaks of the page source pass through unchanged before the html element
      // starts.
      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // lego:head renders inside the head element, before any inline script. Every helper call
      // below follows the same rule: a true return means the tag asked for SKIP_PAGE, and the rest
      // of the page is dropped.
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // Each message below is resolved on the server by an s:text tag and written between single
      // quotes. A resolved text that contains an apostrophe or a line break therefore ends the
      // JavaScript literal early. The variables become globals that the functions further down
      // read.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar START_RESULT = '");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar START_SUCESS = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar STARTING = '");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar CREATEING = '");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      out.write("';  \r\n\t\tvar BATCH_URL = \"");
      // The batch operation URL is resolved with includeParams none, so none of the current
      // request's parameters are appended. The result lands in BATCH_URL, which is not read by the
      // inline functions of this page.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\tvar PAGE_SIZE = \"");
      // PAGE_SIZE is later appended to the list URL that the parent window loads after a save. It
      // comes from the request attribute when one is set, and otherwise from the action's pageSize
      // property.
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\tvar SPLIT_MASK_LENGTH_NOTNULL = '");
      // Messages 5 through 18 are only assigned to globals here. Of all the globals in this block,
      // the inline functions of this page read TIP_INFO, CREATEING, IP_BLANK and NO_NE.
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar CHOOSE_ZONE = '");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar SPLIT_IP_SETUP = '");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar SPLITLENGTH_WIDE = '");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar IP_BLANK = '");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar MASK_NOT_SPLIT ='");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar IP_OVERRUN_LIMIT ='");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar IP_FIRST_WRONG = '");
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar MASK_WRONG = '");
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar NO_ZONE = '");
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar NO_NE = '");
      if (_jspx_meth_s_text_15(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar IP_NOT_ZONE ='");
      if (_jspx_meth_s_text_16(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar IP_OTHER_ZONE ='");
      if (_jspx_meth_s_text_17(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar MAX_LIST = '");
      if (_jspx_meth_s_text_18(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar zone_id = \"");
      // zone_id is spliced into all three request URLs of the script as the zoneId parameter,
      // without any URL encoding.
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      // toAddDivertTactics first insists on a device and alerts NO_NE when the combo value is
      // empty. divertType 1 needs at least one selected row in zoneIpList and passes that list id
      // to batchAddDivertTactics. divertType 2 with the first splitIp box checked does the same
      // with ipList. divertType 2 without that box falls through to addDivertTactics, and any
      // other divertType value does nothing. The chunk ends with the opening lines of
      // addDivertTactics.
      out.write("\";\r\n\t\t\r\n\t\tfunction toAddDivertTactics()\r\n\t\t{\r\n\t\t   var deviceId = LegoTag.getCombValue(\"add_divert_deviceId\");\r\n\t\t   if(\"\"==deviceId)\r\n\t\t   {\r\n\t\t    LegoTag.Msg.alert(TIP_INFO, NO_NE);\r\n\t\t    return;\t\r\n\t\t   }\r\n\t\t   if(LegoTag.getRdiCheckedValue(\"divertType\").value==1)\r\n\t\t\t{\r\n\t\t\t\tif(LegoTag.getGridSelectedData(\"zoneIpList\").length>0)\r\n\t\t\t\t{\r\n\t\t\t\t\tvar listType = \"zoneIpList\";\r\n\t\t\t\t\tbatchAddDivertTactics(listType);\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_BLANK);\r\n\t\t\t\treturn;\t\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\tif(LegoTag.getRdiCheckedValue(\"divertType\").value==2)\r\n\t\t\t\t{\r\n\t\t\t\t\tif(LegoTag.getCheckedOfIndex(\"splitIp\",0))\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tif(LegoTag.getGridSelectedData(\"ipList\").length>0)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\tvar listType = \"ipList\";\r\n\t\t\t\t\t\tbatchAddDivertTactics(listType);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\telse\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, IP_BLANK);\r\n\t\t\t\t\t\treturn;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\r\n\t\t\t\t\taddDivertTactics();\r\n\t\t\t\t\t}\t\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t}\r\n\t\t\r\n\t\tfunction addDivertTactics() {\r\n\t\t\tvar form = document.getElementById(\"outboundDivertTacticsForm\");\r\n");
      // addDivertTactics stops when LegoTag.validFormResult returns a truthy message. Otherwise it
      // sends a GET to isIpExistedInPolicy with sourceIp and zoneId. Only a response body of
      // exactly "success" goes on to build the add URL and to copy the port field of every source
      // and destination grid row into plain arrays. Any other body is shown as the alert text, and
      // nothing is saved.
      out.write("            var validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\tif (validInfo) {\r\n\t\t\t    return false;\r\n\t\t\t}\r\n\t\t\tvar sourceIp = document.getElementById(\"devIpSource\").value;\r\n\t\t\tvar isExistedUrl =\tWEB_ROOT_ABS_PATH + \"/atic/business/isIpExistedInPolicy.do?sourceIp=\"+sourceIp+\"&zoneId=\"+zone_id;\r\n\t\t\tvar info=\"\";\r\n\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\turl :  isExistedUrl,\r\n\t\t\t    method : 'GET',\r\n\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\tinfo = action.responseText;\r\n\t\t\t\t\tif(\"success\"==info)\r\n\t\t\t\t\t{\r\n\t\t\t\t       var addUrl=    WEB_ROOT_ABS_PATH + \"/atic/business/addOutboundDivert.do?showDivertType=policy\"+\"&zoneId=\"+zone_id;\r\n\t\t\t           var sourcePortList = LegoTag.getGridAllData(\"sourcePortTableId\");\r\n\t\t\t           var desPortList = LegoTag.getGridAllData(\"PortTableId\");\r\n\t\t\t           var sourcePort = new Array();\r\n\t\t\t           var desPort = new Array();\r\n\t\t\t           for (var i = 0; i<sourcePortList.length; i++) {\r\n\t\t\t               sourcePort[i]= sourcePortList[i].port;\r\n\t\t\t           }\r\n\t\t\t           for (var i = 0; i<desPortList.length; i++) {\r\n");
      // The save request posts the whole form plus the two port arrays, with a timeout of 1200000
      // ms, which is 1200000 / 60000 = 20 minutes. A wait box shows CREATEING meanwhile. On
      // "success" it hides the box, points frame 1 of the viewDivert window at the list URL with
      // PAGE_SIZE and zoneId, and closes this window.
      out.write("\t\t\t               desPort[i]= desPortList[i].port;\r\n\t\t\t           }\r\n\t\t\t           LegoTag.Msg.wait(CREATEING);\r\n\t\t\t           LegoTag.Ajax.request({\r\n\t\t\t                  timeout:1200000,\r\n\t\t\t                 url :  addUrl,\r\n\t\t\t                 form : form,\r\n\t\t\t                 params : { \r\n\t\t\t                     sourcePortList : sourcePort, \r\n\t\t\t                     desPortList  :  desPort\r\n\t\t\t                 },\r\n\t\t\t                 success : function(result)\r\n\t\t\t                 {\r\n\t\t\t                   var info = result.responseText;\r\n\t\t\t                   if (info == \"success\") {\r\n\t\t\t                       if (LegoTag.Msg.isVisible())\r\n\t\t\t                       {\r\n\t\t\t                           LegoTag.Msg.hide();\r\n\t\t\t                       }\r\n\t\t\t                       var outUrl = WEB_ROOT_ABS_PATH + \"/atic/business/listOutboundDivert.do?showDivertType=policy&pageSize=\" + PAGE_SIZE+\"&zoneId=\"+zone_id;\r\n\t\t\t           \t    \tLegoTag.getWindowForExtId('viewDivert').frames[1].location= outUrl;\t\t\r\n");
      // A "repeat" response keeps the window open and alerts the duplicate message. Its title and
      // text are filled in by the next two tags.
      out.write("\t\t\t           \t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t                   }\r\n\t\t\t                   else if(info == \"repeat\"){\r\n\t\t\t                \t   var INFO = '");
      if (_jspx_meth_s_text_19(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t                \t   var repeartStr = '");
      if (_jspx_meth_s_text_20(_jspx_page_context))
        return;
      // Any response other than "success" or "repeat" is handled like success: the list frame is
      // refreshed and this window is closed. The separate callback closes the window when the
      // response text, taken from its third argument, contains the exception page marker.
      out.write("';\r\n\t\t\t                \t   if (LegoTag.Msg.isVisible())\r\n\t\t\t                       {\r\n\t\t\t                           LegoTag.Msg.hide();\r\n\t\t\t                       }\r\n\t\t\t                \t   LegoTag.Msg.alert(INFO, repeartStr);\r\n\t\t\t                   }\r\n\t\t\t                   else{ \r\n\t\t\t                           if (LegoTag.Msg.isVisible())\r\n\t\t\t                           {\r\n\t\t\t                               LegoTag.Msg.hide();\r\n\t\t\t                           }\r\n\t\t\t                           var outUrl = WEB_ROOT_ABS_PATH + \"/atic/business/listOutboundDivert.do?showDivertType=policy&pageSize=\" + PAGE_SIZE+\"&zoneId=\"+zone_id;\r\n\t\t\t               \t    \t   LegoTag.getWindowForExtId('viewDivert').frames[1].location= outUrl;\t\t\r\n\t\t\t               \t\t\t   LegoTag.getSelfWindow().close();\r\n\t\t\t                      }   \r\n\t\t\t               }, callback:function () {\r\n\t\t\t                   if (arguments[2].responseText.indexOf(\"--exceptionpage,showexception--\") >= 0)\r\n\t\t\t                   {\r\n\t\t\t                       LegoTag.getSelfWindow().close();\r\n");
      // onLoad saves the inner HTML of the threshold and next hop cells and then empties both. As
      // a result, neither required input exists in the document until an action that needs it is
      // chosen. selectOutboundAction reads actionCmbId, and value 2 restores only the threshold
      // cell and shows its label.
      out.write("\t\t\t                   }\r\n\t\t\t               }\r\n\t\t\t           });\r\n\t\t\t\t\t} else{\r\n\t\t\t\t\t\tLegoTag.Msg.alert(TIP_INFO, info);\r\n\t\t\t\t\t\treturn false;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t});\r\n       }\r\n\t\tvar IdThresholdNumber=\"\";\r\n\t\tvar IdRedirectionNexthop=\"\";\r\n\t\tLegoTag.onLoad = function()\r\n        {\r\n\t\t\tIdThresholdNumber=document.getElementById(\"IdThresholdNumber\").innerHTML;\r\n\t\t\tIdRedirectionNexthop=document.getElementById(\"IdRedirectionNexthop\").innerHTML;\r\n            document.getElementById(\"IdRedirectionNexthop\").innerHTML=\"\";\r\n            document.getElementById(\"IdThresholdNumber\").innerHTML=\"\";\r\n        }\r\n\t\tfunction selectOutboundAction()\r\n        {\r\n            var filterAction = LegoTag.getCombValue(\"actionCmbId\");\r\n            if (filterAction == 2 )\r\n            {\r\n                document.getElementById(\"IdThreshold\").style.display = \"\";\r\n                document.getElementById(\"IdThresholdNumber\").style.display = \"\";\r\n\t\t\t\tdocument.getElementById(\"IdRedirection\").style.display = \"none\";\r\n                document.getElementById(\"IdRedirectionNexthop\").style.display = \"none\";\r\n");
      // For value 2 the threshold is then marked required and the next hop optional. Value 3 does
      // the reverse: only the next hop cell is restored and shown. Both cells are emptied before
      // one is refilled, so switching between 2 and 3 never leaves both inputs in the page.
      out.write("                document.getElementById(\"IdRedirectionNexthop\").innerHTML=\"\";\r\n                document.getElementById(\"IdThresholdNumber\").innerHTML=\"\";\r\n                document.getElementById(\"IdThresholdNumber\").innerHTML=IdThresholdNumber;\r\n                LegoTag.setRequired(\"IdThresholdNumber\",true);\r\n                LegoTag.setRequired(\"IdRedirectionNexthop\",false);\r\n            }\r\n            else if (filterAction == 3 )\r\n            {\r\n\t\t\t\tdocument.getElementById(\"IdThreshold\").style.display = \"none\";\r\n                document.getElementById(\"IdThresholdNumber\").style.display = \"none\";\r\n                document.getElementById(\"IdRedirection\").style.display = \"\";\r\n                document.getElementById(\"IdRedirectionNexthop\").style.display = \"\";\r\n                document.getElementById(\"IdRedirectionNexthop\").innerHTML=\"\";\r\n                document.getElementById(\"IdThresholdNumber\").innerHTML=\"\";\r\n                document.getElementById(\"IdRedirectionNexthop\").innerHTML=IdRedirectionNexthop;\r\n                LegoTag.setRequired(\"IdRedirectionNexthop\",true);\r\n");
      // Any other action value hides all four cells and empties both inputs, without any
      // setRequired call. addPort(flag) starts here: flag 1 selects the source port messages,
      // field and grid, and any other flag selects the destination ones.
      out.write("                LegoTag.setRequired(\"IdThresholdNumber\",false);\r\n            }\r\n            else\r\n            {\r\n\t\t\t\tdocument.getElementById(\"IdThreshold\").style.display = \"none\";\r\n                document.getElementById(\"IdThresholdNumber\").style.display = \"none\";\r\n\t\t\t\tdocument.getElementById(\"IdRedirection\").style.display = \"none\";\r\n                document.getElementById(\"IdRedirectionNexthop\").style.display = \"none\";\r\n                document.getElementById(\"IdRedirectionNexthop\").innerHTML=\"\";\r\n                document.getElementById(\"IdThresholdNumber\").innerHTML=\"\";\r\n            }\r\n        }\r\n\t\tfunction addPort(flag)\r\n\t\t{\r\n\t\t\tif (1==flag)\r\n\t\t\t{\r\n\t\t\t\tvar SAME_WRONG = '");
      // Resolves SAME_WRONG for the source branch. Every message of both branches is rendered on
      // the server, since tags run whatever branch the script later takes.
      if (_jspx_meth_s_text_21(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar PORT_NOT_NULL = '");
      if (_jspx_meth_s_text_22(_jspx_page_context))
        return;
      // portListLimit is the literal 5, so at run time the 1 != portListLimit test chooses the
      // first PORT_COUNT text. Both PORT_COUNT texts are still written into the page.
      out.write("';\r\n\t\t\t\tvar portListLimit = 5;\r\n\t\t\t\tif (null==portListLimit || \"\" == portListLimit){\r\n\t\t\t\t\tportListLimit=5;\r\n\t\t\t\t}\r\n\t\t\t\tif (1 != portListLimit){\r\n\t\t\t\t\tvar PORT_COUNT = '");
      if (_jspx_meth_s_text_23(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}else{\r\n\t\t\t\t\tvar PORT_COUNT = '");
      if (_jspx_meth_s_text_24(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}\r\n\t\t\t\tvar wrong_format = '");
      // wrong_format is the text alerted when validatePort rejects the typed value.
      if (_jspx_meth_s_text_25(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar wrong_info = '");
      if (_jspx_meth_s_text_26(_jspx_page_context))
        return;
      // The source branch ends by naming sourcePortTableId as the grid that addPort reads and
      // appends to.
      out.write("';\r\n\t\t\t\tvar PortTableId = \"sourcePortTableId\";\r\n\t\t\t} \r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\tvar SAME_WRONG = '");
      // The destination branch mirrors the source branch, using destinationport message keys and
      // PortTableId as the grid id.
      if (_jspx_meth_s_text_27(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar PORT_NOT_NULL = '");
      if (_jspx_meth_s_text_28(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar portListLimit = 5;\r\n\t\t\t\tif (null==portListLimit || \"\" == portListLimit){\r\n\t\t\t\t\tportListLimit=5;\r\n\t\t\t\t}\r\n\t\t\t\tif (1 != portListLimit){\r\n\t\t\t\t\tvar PORT_COUNT = '");
      if (_jspx_meth_s_text_29(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}else{\r\n\t\t\t\t\tvar PORT_COUNT = '");
      if (_jspx_meth_s_text_30(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t}\r\n\t\t\t\tvar wrong_format = '");
      if (_jspx_meth_s_text_31(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar wrong_info = '");
      if (_jspx_meth_s_text_32(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar PortTableId = \"PortTableId\";\r\n\t\t\t}\r\n\t\t\tvar INFO = '");
      // INFO is the alert title for the empty-value and bad-format checks that follow.
      if (_jspx_meth_s_text_33(_jspx_page_context))
        return;
      // The port value must be non-empty, and validatePort must return exactly true; any message
      // string it returns compares unequal to true and triggers the wrong_format alert. After
      // that, all current rows of the chosen grid are fetched, ready for the count check.
      out.write("';\r\n\t\t\tvar obj;\r\n\t\t\tif(1==flag){\r\n\t\t\t\tvar portFieldId = document.getElementById(\"sourcePortFieldId\");\r\n\t\t\t\tobj = document.getElementById(\"sourcePortFieldId\");\r\n\t\t\t}else{\r\n\t\t\t\tvar portFieldId = document.getElementById(\"portFieldId\");\r\n\t\t\t\tobj = document.getElementById(\"portFieldId\");\r\n\t\t\t}\r\n\t\t\tvar portValue = portFieldId.value;\r\n\t\t\t\r\n\t\t\tif (portValue == \"\")\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.alert(INFO, PORT_NOT_NULL);\r\n\t\t\t\treturn;\r\n\t\t\t}\r\n\t\t\tif(validatePort(obj,flag) != true){\r\n\t\t\t\tLegoTag.Msg.alert(INFO, wrong_format);\r\n\t\t\t\treturn;\r\n\t\t\t}\r\n\t\t\t/* var result = LegoTag.getValidResult(portFieldId);\r\n\t\t\tif (result) \r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.alert(INFO, result);\r\n\t\t\t\treturn;\r\n\t\t\t} */\r\n\t\t\tvar recordblacklist = LegoTag.getGridAllData(PortTableId);\r\n\t\t\tvar TIP_INFO = '");
      // This TIP_INFO is a local of addPort and hides the global of the same name inside it.
      if (_jspx_meth_s_text_34(_jspx_page_context))
        return;
      // With portListLimit 5, a grid that already holds 5 rows gives 5 > 4, and the add is refused
      // with PORT_COUNT, so each grid holds at most 5 ports. The next tag supplies the delete icon
      // URL.
      out.write("';\r\n\t\t\t\r\n\t\t\t\r\n\t\t\tif(recordblacklist.length > portListLimit-1)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, PORT_COUNT);\r\n\t\t\t\treturn;\r\n\t\t\t}\r\n\t\t\tvar picUrl = '");
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar Url = '");
      // Url holds the delete tooltip text used on the new row's icon.
      if (_jspx_meth_s_text_35(_jspx_page_context))
        return;
      // The first cell of the new row carries the name port and the raw value, so getGridAllData
      // can read .port later. The second cell holds a link that calls deletePort with the port and
      // the flag. After addGridItem, the input is cleared. deletePort walks the rows from index 0
      // until record[rowCount] is falsy and deletes only the first row whose port matches; when
      // nothing matches, it does nothing.
      out.write("';\r\n\t\t\tif (1==flag){\r\n\t\t\t\tvar port = document.getElementById(\"sourcePortFieldId\").value;\r\n\t\t\t}else{\r\n\t\t\t\tvar port = document.getElementById(\"portFieldId\").value;\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tvar deleteUrl=\"<a href='javascript:deletePort(\\\"\" + port + \"\\\",\"+flag+\")'>\"+\"<img\tsrc= \"+picUrl+ \" title=\"+Url+ \"> </a>\";\r\n\t\t\t\r\n\t\t\tvar rows=[{ \r\n\t\t\tname:\"port\",\r\n\t\t\tvalue:port,\r\n\t\t\tbody:\"<div>\"+port+\"</div>\"\r\n\t\t\t},{\r\n\t\t\t\tbody:\"<div>\"+deleteUrl+\"</div>\"\r\n\t\t\t}];\r\n\t\t\tLegoTag.addGridItem(PortTableId,rows);\r\n\t\t\t\r\n\t\t\tif (1==flag){\r\n\t\t\t\tdocument.getElementById(\"sourcePortFieldId\").value = \"\";\r\n\t\t\t}else{\r\n\t\t\t\tdocument.getElementById(\"portFieldId\").value = \"\";\r\n\t\t\t}\r\n\t\t\t\r\n\t\t}\r\n\t\tfunction deletePort(port,flag) \r\n\t\t{\r\n\t\t\tif (1==flag){\r\n\t\t\t\tvar PortTableId = \"sourcePortTableId\";\r\n\t\t\t}else{\r\n\t\t\t\tvar PortTableId = \"PortTableId\";\r\n\t\t\t}\r\n\t\t\tvar rowCount = 0;\r\n\t\t\tvar record = LegoTag.getGridAllData(PortTableId);\r\n\t\t\tfor (rowCount; record[rowCount]; rowCount++) {\r\n\t\t\t\t\tif (port == record[rowCount].port) {\r\n\t\t\t\t\t\tLegoTag.delGridItemForIndex(PortTableId, rowCount);\r\n");
      out.write("\t\t\t\t\t\treturn;\r\n\t\t\t\t\t} \r\n\t\t\t\t}\r\n\t\t}\r\n\t\t</script>\r\n\t\t<script type=\"text/javascript\"\r\n\t\t\tsrc=\"");
      // The external script URL is resolved with only value set, unlike the other s:url tags, so
      // it uses the tag's own default handling of request parameters.
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      out.write("\"> </script>\r\n\t\t\r\n\t</head>\r\n\t<body>\r\n\t\t");
      // The window tag renders the form and the button area as the whole page body.
      if (_jspx_meth_lego_window_0(_jspx_page_context))
        return;
      // validatePort follows the body. It picks the source format message when flag is 1 or the
      // field id is sourcePortFieldId, and the destination message otherwise. Each message is
      // written between double quotes.
      out.write("\r\n\t</body>\r\n\t<script type=\"text/javascript\">\r\n\tfunction validatePort(obj,flag)\r\n\t{\r\n\t\tvar errorInfo;\r\n\t\tif (1==flag || \"sourcePortFieldId\"==obj.id) {\r\n\t\t\terrorInfo=\"");
      if (_jspx_meth_s_text_58(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t} else {\r\n\t\t\terrorInfo=\"");
      if (_jspx_meth_s_text_59(_jspx_page_context))
        return;
      // Only the form start~end is accepted; a value with no "~", or with more than one, returns
      // errorInfo. Each half becomes a number by subtracting 0. Both must then lie from 1 to
      // 65535, and end must not be below start. For example, "80~90" and "80~80" return true,
      // "90~80" and "80~70000" return errorInfo, and "0~10" or "80~" fail earlier because 0 != ""
      // is false under loose comparison. An empty value returns true.
      out.write("\";\r\n\t\t}\r\n\t    var port = obj.value;\r\n\t    if(port == \"\"){\r\n\t    \treturn true;\r\n\t    }\r\n\t    if(port.indexOf(\"~\") == -1){\r\n\t    \treturn errorInfo;\r\n\t    }\r\n\t    var portArray = port.split(\"~\");\r\n\t    if(portArray.length != 2){\r\n\t    \treturn errorInfo;\r\n\t    }\r\n\t    var startPort = portArray[0] - 0;\r\n\t    var endPort = portArray[1] - 0;\r\n\t    if(startPort != \"\" && endPort != \"\"){\r\n\t    \tif(!(startPort > 0 && startPort < 65536 && endPort > 0 && endPort < 65536) || endPort < startPort){\r\n\t    \t\treturn errorInfo;\r\n\t    \t}\r\n\t    \treturn true;\r\n\t    }\r\n\t    else{\r\n\t    \treturn errorInfo;\r\n\t    }\r\n\t}\r\n</script>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException signals a deliberate stop by a tag and is not reported. Every other
      // Throwable, including those thrown by tag helpers, reaches the handling below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // A zero-size buffer has nothing to clear. If part of the page was already flushed, the
        // response is committed and cannot be reset, so the rest is flushed; otherwise the
        // buffered output is discarded, so error output starts clean. An IOException from this
        // step is ignored, so the original Throwable is the one reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the error goes through handlePageException. If getPageContext
        // itself failed, the Throwable is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns taken when a tag asks to skip the page, so
      // the page context always goes back to the factory. It receives null when creation failed.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders lego:head, which has no attributes and no body. Like every tag helper here, it takes a
   * handler from its pool, sets the page context and parent, runs doStartTag and doEndTag, and
   * returns true only if doEndTag answers SKIP_PAGE. The reused flag turns true only after reuse
   * has put the handler back. In finally, releaseTag therefore leaves a reused handler pooled, and
   * releases any other one through the instance manager.
   */
  private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      // A null parent marks a top-level tag that is not nested in another custom tag.
      _jspx_th_lego_head_0.setParent(null);
      // The start result is not consulted, because a tag without a body has nothing to evaluate.
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      // On SKIP_PAGE the handler is not put back into the pool; the finally block still runs and
      // releases it.
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Resolves atic.public.window.title.info into TIP_INFO. toAddDivertTactics and addDivertTactics
   * use it as the title of their alerts. The name is a plain key, and the resolved text goes
   * straight to the current writer.
   */
  private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("atic.public.window.title.info");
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
   * Resolves atic.bis.divert.start.result into START_RESULT, a global that the inline functions of
   * this page do not read.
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
      _jspx_th_s_text_1.setName("atic.bis.divert.start.result");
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
   * Resolves atic.bis.divert.tactics.start.success into START_SUCESS, keeping the variable's
   * spelling as written in the script.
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
      _jspx_th_s_text_2.setName("atic.bis.divert.tactics.start.success");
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
   * Resolves atic.bis.divert.starting into STARTING. Like the two before it, it is emitted at top
   * level with a null parent.
   */
  private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("atic.bis.divert.starting");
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
   * Resolves atic.bis.divert.creating into CREATEING. LegoTag.Msg.wait shows this text while the
   * save request in addDivertTactics is pending.
   */
  private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("atic.bis.divert.creating");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Resolves the batchDivertOper.do action path into BATCH_URL. includeParams is none, so the
   * current request's query parameters are not copied onto the URL.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/atic/business/batchDivertOper.do");
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * The OGNL expression prefers the pageSize request attribute and falls back to the action's
   * pageSize property when the attribute is null. For example, with no request attribute and a
   * property of 20, PAGE_SIZE becomes 20. The value is later appended to the list URL loaded after
   * a save.
   */
  private boolean _jspx_meth_s_property_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("%{#request.pageSize == null ? pageSize : #request.pageSize}");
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
   * Resolves the split mask length message into SPLIT_MASK_LENGTH_NOTNULL.
   */
  private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("atic.bis.divert.split.mask.length.not.null");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Resolves atic.bis.divert.choose.zone into CHOOSE_ZONE.
   */
  private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("atic.bis.divert.choose.zone");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Resolves atic.bis.divert.split.setup into SPLIT_IP_SETUP.
   */
  private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("atic.bis.divert.split.setup");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Resolves a key spelled split.maks.length.wide into SPLITLENGTH_WIDE. The key is used exactly
   * as written.
   */
  private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("atic.bis.divert.split.maks.length.wide");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Resolves the blank IP message into IP_BLANK. toAddDivertTactics alerts it when zoneIpList or
   * ipList has no selected rows.
   */
  private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("atic.bis.divert.tactics.ip.blank.ip");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Resolves atic.bis.divert.tactics.mask.no.split into MASK_NOT_SPLIT.
   */
  private boolean _jspx_meth_s_text_10(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("atic.bis.divert.tactics.mask.no.split");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Resolves the IP overrun limit message into IP_OVERRUN_LIMIT.
   */
  private boolean _jspx_meth_s_text_11(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("atic.bis.divert.tactics.ip.overrun.limit");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Resolves atic.user.sub.ip.first.invalid, a key outside the divert namespace, into
   * IP_FIRST_WRONG.
   */
  private boolean _jspx_meth_s_text_12(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("atic.user.sub.ip.first.invalid");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Resolves the mask number message into MASK_WRONG.
   */
  private boolean _jspx_meth_s_text_13(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("atic.bis.divert.mask.number.invalid");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Resolves atic.bis.divert.noZoneSelected into NO_ZONE.
   */
  private boolean _jspx_meth_s_text_14(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("atic.bis.divert.noZoneSelected");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Resolves atic.bis.divert.noDevice into NO_NE. toAddDivertTactics alerts it when the device
   * combo value is empty.
   */
  private boolean _jspx_meth_s_text_15(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent(null);
      _jspx_th_s_text_15.setName("atic.bis.divert.noDevice");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Resolves the IP-not-in-zone message into IP_NOT_ZONE.
   */
  private boolean _jspx_meth_s_text_16(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent(null);
      _jspx_th_s_text_16.setName("atic.bis.divert.ip.not.belong.zone");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Resolves the IP-in-another-zone message into IP_OTHER_ZONE.
   */
  private boolean _jspx_meth_s_text_17(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent(null);
      _jspx_th_s_text_17.setName("atic.bis.divert.ip.belong.other");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Resolves the maximum divert count message into MAX_LIST, which is the last of the top-level
   * message globals.
   */
  private boolean _jspx_meth_s_text_18(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent(null);
      _jspx_th_s_text_18.setName("com.hs.vsm.secservice.ddos.policy.divert.max.num");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Evaluates zoneId against the value stack and writes it between double quotes as zone_id. The
   * isIpExistedInPolicy, addOutboundDivert and listOutboundDivert URLs all carry it as the zoneId
   * parameter.
   */
  private boolean _jspx_meth_s_property_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("zoneId");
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
   * Written inside the "repeat" branch of the save callback as INFO, the alert title. Because the
   * tag runs on the server, the text is present in the page whatever response arrives later.
   */
  private boolean _jspx_meth_s_text_19(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent(null);
      _jspx_th_s_text_19.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Resolves atic.bis.divert.outbound.repeat into repeartStr, the message shown when the save
   * response is "repeat".
   */
  private boolean _jspx_meth_s_text_20(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent(null);
      _jspx_th_s_text_20.setName("atic.bis.divert.outbound.repeat");
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Resolves the source port duplicate message into SAME_WRONG in the flag 1 branch of addPort.
   */
  private boolean _jspx_meth_s_text_21(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_21_reused = false;
    try {
      _jspx_th_s_text_21.setPageContext(_jspx_page_context);
      _jspx_th_s_text_21.setParent(null);
      _jspx_th_s_text_21.setName("atic.bis.divert.sourceport.list.same.wrong");
      int _jspx_eval_s_text_21 = _jspx_th_s_text_21.doStartTag();
      if (_jspx_th_s_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_21);
      _jspx_th_s_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_21, _jsp_getInstanceManager(), _jspx_th_s_text_21_reused);
    }
    return false;
  }

  /**
   * Resolves the source port blank message into PORT_NOT_NULL. addPort alerts it when
   * sourcePortFieldId is empty.
   */
  private boolean _jspx_meth_s_text_22(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_22 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_22_reused = false;
    try {
      _jspx_th_s_text_22.setPageContext(_jspx_page_context);
      _jspx_th_s_text_22.setParent(null);
      _jspx_th_s_text_22.setName("atic.bis.divert.sourceport.blank.wrong");
      int _jspx_eval_s_text_22 = _jspx_th_s_text_22.doStartTag();
      if (_jspx_th_s_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_22);
      _jspx_th_s_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_22, _jsp_getInstanceManager(), _jspx_th_s_text_22_reused);
    }
    return false;
  }

  /**
   * Resolves the source port count message into the PORT_COUNT that is used at run time, because
   * portListLimit is 5 and not 1. addPort alerts it once the grid already holds 5 rows.
   */
  private boolean _jspx_meth_s_text_23(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_23 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_23_reused = false;
    try {
      _jspx_th_s_text_23.setPageContext(_jspx_page_context);
      _jspx_th_s_text_23.setParent(null);
      _jspx_th_s_text_23.setName("atic.bis.divert.sourceport.count.wrong");
      int _jspx_eval_s_text_23 = _jspx_th_s_text_23.doStartTag();
      if (_jspx_th_s_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_23);
      _jspx_th_s_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_23, _jsp_getInstanceManager(), _jspx_th_s_text_23_reused);
    }
    return false;
  }

  /**
   * Resolves the other source PORT_COUNT text, assigned only when portListLimit equals 1.
   */
  private boolean _jspx_meth_s_text_24(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_24_reused = false;
    try {
      _jspx_th_s_text_24.setPageContext(_jspx_page_context);
      _jspx_th_s_text_24.setParent(null);
      _jspx_th_s_text_24.setName("atic.bis.divert.sourceport.count.error");
      int _jspx_eval_s_text_24 = _jspx_th_s_text_24.doStartTag();
      if (_jspx_th_s_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_24);
      _jspx_th_s_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_24, _jsp_getInstanceManager(), _jspx_th_s_text_24_reused);
    }
    return false;
  }

  /**
   * Resolves the source port format message into wrong_format. addPort alerts it when validatePort
   * does not return true.
   */
  private boolean _jspx_meth_s_text_25(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_25_reused = false;
    try {
      _jspx_th_s_text_25.setPageContext(_jspx_page_context);
      _jspx_th_s_text_25.setParent(null);
      _jspx_th_s_text_25.setName("atic.bis.divert.sourceport.wrong.format");
      int _jspx_eval_s_text_25 = _jspx_th_s_text_25.doStartTag();
      if (_jspx_th_s_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_25);
      _jspx_th_s_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_25, _jsp_getInstanceManager(), _jspx_th_s_text_25_reused);
    }
    return false;
  }

  /**
   * Resolves atic.bis.divert.sourceport.wrong into wrong_info for the source branch.
   */
  private boolean _jspx_meth_s_text_26(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_26_reused = false;
    try {
      _jspx_th_s_text_26.setPageContext(_jspx_page_context);
      _jspx_th_s_text_26.setParent(null);
      _jspx_th_s_text_26.setName("atic.bis.divert.sourceport.wrong");
      int _jspx_eval_s_text_26 = _jspx_th_s_text_26.doStartTag();
      if (_jspx_th_s_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_26);
      _jspx_th_s_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_26, _jsp_getInstanceManager(), _jspx_th_s_text_26_reused);
    }
    return false;
  }

  /**
   * Resolves the destination port duplicate message into SAME_WRONG, in the branch taken for any
   * flag other than 1.
   */
  private boolean _jspx_meth_s_text_27(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_27_reused = false;
    try {
      _jspx_th_s_text_27.setPageContext(_jspx_page_context);
      _jspx_th_s_text_27.setParent(null);
      _jspx_th_s_text_27.setName("atic.bis.divert.destinationport.list.same.wrong");
      int _jspx_eval_s_text_27 = _jspx_th_s_text_27.doStartTag();
      if (_jspx_th_s_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_27);
      _jspx_th_s_text_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_27, _jsp_getInstanceManager(), _jspx_th_s_text_27_reused);
    }
    return false;
  }

  /**
   * Resolves the destination port blank message into PORT_NOT_NULL. addPort alerts it when
   * portFieldId is empty.
   */
  private boolean _jspx_meth_s_text_28(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_28 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_28_reused = false;
    try {
      _jspx_th_s_text_28.setPageContext(_jspx_page_context);
      _jspx_th_s_text_28.setParent(null);
      _jspx_th_s_text_28.setName("atic.bis.divert.destinationport.blank.wrong");
      int _jspx_eval_s_text_28 = _jspx_th_s_text_28.doStartTag();
      if (_jspx_th_s_text_28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_28);
      _jspx_th_s_text_28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_28, _jsp_getInstanceManager(), _jspx_th_s_text_28_reused);
    }
    return false;
  }

  /**
   * Resolves the destination port count message into the PORT_COUNT used at run time, alerted once
   * PortTableId already holds 5 rows.
   */
  private boolean _jspx_meth_s_text_29(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_29 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_29_reused = false;
    try {
      _jspx_th_s_text_29.setPageContext(_jspx_page_context);
      _jspx_th_s_text_29.setParent(null);
      _jspx_th_s_text_29.setName("atic.bis.divert.destinationport.count.wrong");
      int _jspx_eval_s_text_29 = _jspx_th_s_text_29.doStartTag();
      if (_jspx_th_s_text_29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_29);
      _jspx_th_s_text_29_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_29, _jsp_getInstanceManager(), _jspx_th_s_text_29_reused);
    }
    return false;
  }

  /**
   * Resolves the other destination PORT_COUNT text, assigned only when portListLimit equals 1.
   */
  private boolean _jspx_meth_s_text_30(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_30 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_30_reused = false;
    try {
      _jspx_th_s_text_30.setPageContext(_jspx_page_context);
      _jspx_th_s_text_30.setParent(null);
      _jspx_th_s_text_30.setName("atic.bis.divert.destinationport.count.error");
      int _jspx_eval_s_text_30 = _jspx_th_s_text_30.doStartTag();
      if (_jspx_th_s_text_30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_30);
      _jspx_th_s_text_30_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_30, _jsp_getInstanceManager(), _jspx_th_s_text_30_reused);
    }
    return false;
  }

  /**
   * Resolves the destination port format message into wrong_format for the destination branch.
   */
  private boolean _jspx_meth_s_text_31(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_31 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_31_reused = false;
    try {
      _jspx_th_s_text_31.setPageContext(_jspx_page_context);
      _jspx_th_s_text_31.setParent(null);
      _jspx_th_s_text_31.setName("atic.bis.divert.destinationport.wrong.format");
      int _jspx_eval_s_text_31 = _jspx_th_s_text_31.doStartTag();
      if (_jspx_th_s_text_31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_31);
      _jspx_th_s_text_31_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_31, _jsp_getInstanceManager(), _jspx_th_s_text_31_reused);
    }
    return false;
  }

  /**
   * Resolves atic.bis.divert.destinationport.wrong into wrong_info for the destination branch.
   */
  private boolean _jspx_meth_s_text_32(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_32 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_32_reused = false;
    try {
      _jspx_th_s_text_32.setPageContext(_jspx_page_context);
      _jspx_th_s_text_32.setParent(null);
      _jspx_th_s_text_32.setName("atic.bis.divert.destinationport.wrong");
      int _jspx_eval_s_text_32 = _jspx_th_s_text_32.doStartTag();
      if (_jspx_th_s_text_32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_32);
      _jspx_th_s_text_32_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_32, _jsp_getInstanceManager(), _jspx_th_s_text_32_reused);
    }
    return false;
  }

  /**
   * Resolves the policy info key into INFO. addPort uses it as the title of its empty and format
   * alerts; the key is the same one used for the "repeat" title.
   */
  private boolean _jspx_meth_s_text_33(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_33 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_33_reused = false;
    try {
      _jspx_th_s_text_33.setPageContext(_jspx_page_context);
      _jspx_th_s_text_33.setParent(null);
      _jspx_th_s_text_33.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_33 = _jspx_th_s_text_33.doStartTag();
      if (_jspx_th_s_text_33.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_33);
      _jspx_th_s_text_33_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_33, _jsp_getInstanceManager(), _jspx_th_s_text_33_reused);
    }
    return false;
  }

  /**
   * Resolves the same policy info key again, this time into addPort's local TIP_INFO, the title of
   * the port count alert.
   */
  private boolean _jspx_meth_s_text_34(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_34 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_34_reused = false;
    try {
      _jspx_th_s_text_34.setPageContext(_jspx_page_context);
      _jspx_th_s_text_34.setParent(null);
      _jspx_th_s_text_34.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_34 = _jspx_th_s_text_34.doStartTag();
      if (_jspx_th_s_text_34.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_34);
      _jspx_th_s_text_34_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_34, _jsp_getInstanceManager(), _jspx_th_s_text_34_reused);
    }
    return false;
  }

  /**
   * Resolves the delete icon path into picUrl with includeParams none. addPort places it in the
   * src of the icon on each row it builds.
   */
  private boolean _jspx_meth_s_url_1(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      _jspx_th_s_url_1.setIncludeParams("none");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Resolves atic.bis.divert.delete into Url, the tooltip placed on the delete icon of rows that
   * addPort adds.
   */
  private boolean _jspx_meth_s_text_35(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_35 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_35_reused = false;
    try {
      _jspx_th_s_text_35.setPageContext(_jspx_page_context);
      _jspx_th_s_text_35.setParent(null);
      _jspx_th_s_text_35.setName("atic.bis.divert.delete");
      int _jspx_eval_s_text_35 = _jspx_th_s_text_35.doStartTag();
      if (_jspx_th_s_text_35.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_35);
      _jspx_th_s_text_35_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_35, _jsp_getInstanceManager(), _jspx_th_s_text_35_reused);
    }
    return false;
  }

  /**
   * Resolves the addDivertTacticsList.js path into the src of a script element in the head. Only
   * value is set here.
   */
  private boolean _jspx_meth_s_url_2(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);
      _jspx_th_s_url_2.setValue("/vsm/atic/resource/libs/bis/divert/outTactics/addDivertTacticsList.js");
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
   * Renders lego:window with a body that holds the form and the button area. This is the first
   * body tag in the page, and it shows the pattern the later body tags repeat: evaluate the start
   * result, optionally buffer the body, loop on doAfterBody, and restore the writer.
   */
  private boolean _jspx_meth_lego_window_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_window_0_reused = false;
    try {
      _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_window_0.setParent(null);
      int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
      // SKIP_BODY leaves out the form and buttons entirely.
      if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        // EVAL_BODY_INCLUDE writes the body straight to the current writer. Any other result
        // pushes a BodyContent, so the tag receives its body as buffered content, and doInitBody
        // runs before the first pass.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_window_0.doInitBody();
        }
        // The loop repeats while doAfterBody returns EVAL_BODY_AGAIN, and each pass renders the
        // form and the buttons again.
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_form_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_buttonArea_0(_jspx_th_lego_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody must pair with the pushBody above. Without it, later output of the page would
        // keep going into this tag's buffer.
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
      _jspx_th_lego_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the outboundDivertTacticsForm form. The script reads it by id for validation and sends
   * it as the form of the save request. Every field helper below receives this handler as its
   * parent.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_name_id_focus.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      // Records the window handler as parent, following the tag protocol, so the form can reach it
      // through getParent.
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_form_0.setName("outboundDivertTacticsForm");
      _jspx_th_lego_form_0.setId("outboundDivertTacticsForm");
      // Focus targets the device combo, the same id that toAddDivertTactics reads.
      _jspx_th_lego_form_0.setFocus("add_divert_deviceId");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_form_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          // The hidden token comes first in the form body, so it is part of what the save request
          // posts.
          if (_jspx_meth_s_hidden_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t<table  class=\"tag-form-table\" width=\"100%\" >\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t<table>\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_36(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_37(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t\t\t");
          // The device combo sits in the first row; its id is add_divert_deviceId.
          if (_jspx_meth_lego_cmb_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t\t<tr>\r\n                                    <th width=\"15%\"  class=\"t-f-label\">\r\n                                        ");
          if (_jspx_meth_s_text_38(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                                        ");
          if (_jspx_meth_s_text_39(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                                    </th>\r\n                                    <td class=\"t-f-comp\" width=\"40%\">\r\n\t                                    ");
          // The protocol combo follows the protocol label and colon.
          if (_jspx_meth_lego_cmb_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\t\r\n                                    </td>\r\n                                </tr>\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_40(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_41(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t\t\t");
          // The source IP field, id devIpSource, is the value addDivertTactics sends to
          // isIpExistedInPolicy.
          if (_jspx_meth_lego_ipv6_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_42(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_43(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n                                         ");
          // The source port field is followed by a fixed (1-65535) hint and an add icon.
          if (_jspx_meth_lego_textField_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("(1-65535)\r\n\t\t\t\t\t\t\t\t\t\t\t<img style=\"margin-left:10px\" id=\"portListAddButton\" title=\"");
          if (_jspx_meth_s_text_44(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\"\r\n\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_3(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          // The add icon runs addPort(1), which appends to the source port grid.
          out.write("\" onclick=\"addPort(1)\"/>\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td  colspan=\"2\" class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td colspan=\"2\" style='");
          // The cell holding the source grid takes its inline style from the portListDisplay
          // property.
          if (_jspx_meth_s_property_2(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("' valign=\"top\">\r\n\t\t\t\t\t\t\t\t\t\t<div style=\"width: 280px;padding-left: 20px;\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_grid_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_46(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_47(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t\t\t\t");
          // The destination IP field sits in the row after the source grid.
          if (_jspx_meth_lego_ipv6_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_48(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_49(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n                                         ");
          if (_jspx_meth_lego_textField_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("(1-65535)\r\n\t\t\t\t\t\t\t\t\t\t\t<img style=\"margin-left:10px\" id=\"portListAddButton\" title=\"");
          if (_jspx_meth_s_text_50(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\"\r\n\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_5(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          // The destination add icon runs addPort(2), which appends to PortTableId.
          out.write("\" onclick=\"addPort(2)\"/>\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t\t\t<td  colspan=\"2\" class=\"t-f-label\">\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td colspan=\"2\" style='");
          if (_jspx_meth_s_property_5(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("' valign=\"top\">\r\n\t\t\t\t\t\t\t\t\t\t<div style=\"width: 280px;padding-left: 20px;\">\r\n\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_grid_1(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t\t\t<tr height=\"35\" >\r\n                                    <td width=\"15%\"  class=\"t-f-label\" id =outboundAction>\r\n                                        ");
          if (_jspx_meth_s_text_52(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                                        ");
          if (_jspx_meth_s_text_53(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n                                    </td>\r\n                                    <td class=\"t-f-comp\" id =>\r\n                                        ");
          // The action combo drives which of the threshold and next hop cells selectOutboundAction
          // shows.
          if (_jspx_meth_lego_cmb_2(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          // The threshold label and input cells start hidden, and onLoad also empties the input
          // cell.
          out.write("\r\n                                    </td>\r\n\t\t\t\t\t\t\t\t\t<!-- 限流 -->\r\n                                    <td class=\"t-f-label\" id =\"IdThreshold\" style=\"display:none\">\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_54(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("(Mbps)\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_55(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\"  id=\"IdThresholdNumber\" style=\"display:none\">\r\n\t\t\t\t\t\t\t\t\t\t");
          // The threshold field sits in the IdThresholdNumber cell, so its markup is what onLoad
          // saves and selectOutboundAction restores.
          if (_jspx_meth_lego_number_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("(1-1000)\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<!-- 下一跳 -->\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\" id =\"IdRedirection\" style=\"display:none\">\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_56(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_text_57(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\t\t\t<td class=\"t-f-label\"  id=\"IdRedirectionNexthop\" style=\"display:none\">\r\n\t\t\t\t\t\t\t\t\t\t");
          // The next hop field sits in the IdRedirectionNexthop cell, handled the same way as the
          // threshold cell.
          if (_jspx_meth_lego_ipField_0(_jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t</td>\r\n                                </tr>\r\n\t\t\t\t\t\t\t</table>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t\t\r\n\t\t\t");
          // A single pass is enough unless the form tag asks for EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_form_name_id_focus.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Renders the hidden submitToken field with id divertSubmitToken, its value taken from the value
   * stack. Because it is inside the form, the save request in addDivertTactics posts it along with
   * the other fields.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_0.setName("submitToken");
      _jspx_th_s_hidden_0.setId("divertSubmitToken");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_hidden_name_id_nobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes the device label text in the first form row. Its parent is the form handler, like all
   * helpers called from the form body.
   */
  private boolean _jspx_meth_s_text_36(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_36 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_36_reused = false;
    try {
      _jspx_th_s_text_36.setPageContext(_jspx_page_context);
      _jspx_th_s_text_36.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_36.setName("atic.bis.divert.outbound.device");
      int _jspx_eval_s_text_36 = _jspx_th_s_text_36.doStartTag();
      if (_jspx_th_s_text_36.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_36);
      _jspx_th_s_text_36_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_36, _jsp_getInstanceManager(), _jspx_th_s_text_36_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the device label. The colon key is looked up separately rather than
   * joined into the label text.
   */
  private boolean _jspx_meth_s_text_37(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_37 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_37_reused = false;
    try {
      _jspx_th_s_text_37.setPageContext(_jspx_page_context);
      _jspx_th_s_text_37.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_37.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_37 = _jspx_th_s_text_37.doStartTag();
      if (_jspx_th_s_text_37.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_37);
      _jspx_th_s_text_37_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_37, _jsp_getInstanceManager(), _jspx_th_s_text_37_reused);
    }
    return false;
  }

  /**
   * Renders the device combo. It is required and read-only, with its options taken from
   * strListDeviceSearchComb, and its initial shown text and value from defDeviceName and
   * defDeviceId. displayField is value and valueField is label, in that order. combName
   * outboundDivertTacticsForm.deviceId carries the selected id, and name
   * outboundDivertTacticsForm.deviceName carries the shown text.
   */
  private boolean _jspx_meth_lego_cmb_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_cmb_0 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_cmb_id_simpleData_required_readonly_displayField_valueField_name_value_combValue_combName_validField_qtipMode_itemsHeight_cssClass_nobody.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_cmb_0_reused = false;
    try {
      _jspx_th_lego_cmb_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_cmb_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_cmb_0.setCssClass("txt");
      _jspx_th_lego_cmb_0.setValidField("true");
      _jspx_th_lego_cmb_0.setQtipMode("true");
      _jspx_th_lego_cmb_0.setRequired("true");
      _jspx_th_lego_cmb_0.setId("add_divert_deviceId");
      _jspx_th_lego_cmb_0.setValue("%{defDeviceName}");
      _jspx_th_lego_cmb_0.setCombValue("%{defDeviceId}");
      _jspx_th_lego_cmb_0.setCombName("outboundDivertTacticsForm.deviceId");
      _jspx_th_lego_cmb_0.setDisplayField("value");
      _jspx_th_lego_cmb_0.setValueField("label");
      _jspx_th_lego_cmb_0.setName("outboundDivertTacticsForm.deviceName");
      _jspx_th_lego_cmb_0.setReadonly("true");
      _jspx_th_lego_cmb_0.setSimpleData("%{strListDeviceSearchComb}");
      // itemsHeight is 4, and validField and qtipMode are true for this combo only; none of the
      // other combos set these attributes.
      _jspx_th_lego_cmb_0.setItemsHeight("4");
      int _jspx_eval_lego_cmb_0 = _jspx_th_lego_cmb_0.doStartTag();
      if (_jspx_th_lego_cmb_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_cmb_id_simpleData_required_readonly_displayField_valueField_name_value_combValue_combName_validField_qtipMode_itemsHeight_cssClass_nobody.reuse(_jspx_th_lego_cmb_0);
      _jspx_th_lego_cmb_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_cmb_0, _jsp_getInstanceManager(), _jspx_th_lego_cmb_0_reused);
    }
    return false;
  }

  /**
   * The name attribute here is an OGNL expression wrapping getText, not a bare key as in the other
   * s:text tags.
   */
  private boolean _jspx_meth_s_text_38(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_38 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_38_reused = false;
    try {
      _jspx_th_s_text_38.setPageContext(_jspx_page_context);
      _jspx_th_s_text_38.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_38.setName("%{getText('com.hs.vsm.secservice.ddos.blacklist.protocol')}");
      int _jspx_eval_s_text_38 = _jspx_th_s_text_38.doStartTag();
      if (_jspx_th_s_text_38.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_38);
      _jspx_th_s_text_38_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_38, _jsp_getInstanceManager(), _jspx_th_s_text_38_reused);
    }
    return false;
  }

  /**
   * Writes the policy colon text after the protocol label. The same key is used after the action
   * label.
   */
  private boolean _jspx_meth_s_text_39(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_39 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_39_reused = false;
    try {
      _jspx_th_s_text_39.setPageContext(_jspx_page_context);
      _jspx_th_s_text_39.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_39.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_39 = _jspx_th_s_text_39.doStartTag();
      if (_jspx_th_s_text_39.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_39);
      _jspx_th_s_text_39_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_39, _jsp_getInstanceManager(), _jspx_th_s_text_39_reused);
    }
    return false;
  }

  /**
   * Renders the protocol combo, which is required and read-only. It posts its value as
   * outboundDivertTacticsForm.protocol, with initial text and value from combProtocolLabel and
   * comProtoclValue. simpleData is the bare name outBoundProtocalList, without the %{} wrapper
   * used by the device combo.
   */
  private boolean _jspx_meth_lego_cmb_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_cmb_1 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_cmb_id_simpleData_required_readonly_displayField_valueField_name_value_combValue_combName_oncmbselect.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_cmb_1_reused = false;
    try {
      _jspx_th_lego_cmb_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_cmb_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_cmb_1.setId("combProtocol");
      _jspx_th_lego_cmb_1.setSimpleData("outBoundProtocalList");
      _jspx_th_lego_cmb_1.setRequired("true");
      _jspx_th_lego_cmb_1.setReadonly("true");
      _jspx_th_lego_cmb_1.setDisplayField("value");
      _jspx_th_lego_cmb_1.setValueField("label");
      _jspx_th_lego_cmb_1.setCombName("outboundDivertTacticsForm.protocol");
      _jspx_th_lego_cmb_1.setName("combProtocolLabel");
      _jspx_th_lego_cmb_1.setValue("%{combProtocolLabel}");
      _jspx_th_lego_cmb_1.setCombValue("%{comProtoclValue}");
      _jspx_th_lego_cmb_1.setOncmbselect("");
      int _jspx_eval_lego_cmb_1 = _jspx_th_lego_cmb_1.doStartTag();
      // This combo has a body, so it uses the full body protocol even though the body is only
      // whitespace.
      if (_jspx_eval_lego_cmb_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_cmb_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_cmb_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_cmb_1.doInitBody();
        }
        do {
          out.write("\r\n                                         ");
          int evalDoAfterBody = _jspx_th_lego_cmb_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_cmb_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_cmb_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_cmb_id_simpleData_required_readonly_displayField_valueField_name_value_combValue_combName_oncmbselect.reuse(_jspx_th_lego_cmb_1);
      _jspx_th_lego_cmb_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_cmb_1, _jsp_getInstanceManager(), _jspx_th_lego_cmb_1_reused);
    }
    return false;
  }

  /**
   * Writes the source IP label in front of the devIpSource field.
   */
  private boolean _jspx_meth_s_text_40(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_40 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_40_reused = false;
    try {
      _jspx_th_s_text_40.setPageContext(_jspx_page_context);
      _jspx_th_s_text_40.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_40.setName("atic.bis.divert.outbound.source.ip");
      int _jspx_eval_s_text_40 = _jspx_th_s_text_40.doStartTag();
      if (_jspx_th_s_text_40.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_40);
      _jspx_th_s_text_40_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_40, _jsp_getInstanceManager(), _jspx_th_s_text_40_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the source IP label.
   */
  private boolean _jspx_meth_s_text_41(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_41 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_41_reused = false;
    try {
      _jspx_th_s_text_41.setPageContext(_jspx_page_context);
      _jspx_th_s_text_41.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_41.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_41 = _jspx_th_s_text_41.doStartTag();
      if (_jspx_th_s_text_41.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_41);
      _jspx_th_s_text_41_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_41, _jsp_getInstanceManager(), _jspx_th_s_text_41_reused);
    }
    return false;
  }

  /**
   * Renders the source IP field, id devIpSource and posted as outboundDivertTacticsForm.sourceIp.
   * It is required, and its invalid-format and blank texts come from getText expressions.
   * addDivertTactics reads this element's value for the existence check.
   */
  private boolean _jspx_meth_lego_ipv6_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lego_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lego_ipv6_id_name_required_numErrText_blankText_value.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lego_ipv6_0_reused = false;
    try {
      _jspx_th_lego_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_ipv6_0.setId("devIpSource");
      _jspx_th_lego_ipv6_0.setName("outboundDivertTacticsForm.sourceIp");
      _jspx_th_lego_ipv6_0.setRequired("true");
      _jspx_th_lego_ipv6_0.setNumErrText("%{getText('lego.lab.discovery.ver.ipError')}");
      _jspx_th_lego_ipv6_0.setBlankText("%{getText('vsm.secne.ddos.add.device.ip.notnull')}");
      _jspx_th_lego_ipv6_0.setValue("");
      int _jspx_eval_lego_ipv6_0 = _jspx_th_lego_ipv6_0.doStartTag();
      // The tag has a body made only of whitespace, which the loop below writes once per pass.
      if (_jspx_eval_lego_ipv6_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_ipv6_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_ipv6_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_ipv6_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t                            ");
          int evalDoAfterBody = _jspx_th_lego_ipv6_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_ipv6_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ipv6_id_name_required_numErrText_blankText_value.reuse(_jspx_th_lego_ipv6_0);
      _jspx_th_lego_ipv6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipv6_0, _jsp_getInstanceManager(), _jspx_th_lego_ipv6_0_reused);
    }
    return false;
  }

  /**
   * Writes the source port label in front of sourcePortFieldId.
   */
  private boolean _jspx_meth_s_text_42(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_42 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_42_reused = false;
    try {
      _jspx_th_s_text_42.setPageContext(_jspx_page_context);
      _jspx_th_s_text_42.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_42.setName("atic.bis.divert.outbound.source.port");
      int _jspx_eval_s_text_42 = _jspx_th_s_text_42.doStartTag();
      if (_jspx_th_s_text_42.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_42);
      _jspx_th_s_text_42_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_42, _jsp_getInstanceManager(), _jspx_th_s_text_42_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the source port label.
   */
  private boolean _jspx_meth_s_text_43(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_43 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_43_reused = false;
    try {
      _jspx_th_s_text_43.setPageContext(_jspx_page_context);
      _jspx_th_s_text_43.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_43.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_43 = _jspx_th_s_text_43.doStartTag();
      if (_jspx_th_s_text_43.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_43);
      _jspx_th_s_text_43_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_43, _jsp_getInstanceManager(), _jspx_th_s_text_43_reused);
    }
    return false;
  }

  /**
   * Renders the source port input. Its maxlength of 11 fits the longest accepted range, 5 digits +
   * "~" + 5 digits = 11 characters, as in "65535~65535". It is not required, and its validator
   * expression calls validatePort with flag 1. The field's own name is sourcePortFieldId rather
   * than a form property; ports reach the server through the sourcePortList parameter built from
   * the grid.
   */
  private boolean _jspx_meth_lego_textField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textField_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textField_id_name_maxlength_validator_required_regexText_blankText_readonly_disabled_nobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textField_0_reused = false;
    try {
      _jspx_th_lego_textField_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_textField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_textField_0.setId("sourcePortFieldId");
      _jspx_th_lego_textField_0.setName("sourcePortFieldId");
      _jspx_th_lego_textField_0.setMaxlength("11");
      _jspx_th_lego_textField_0.setValidator("validatePort(this,1)");
      _jspx_th_lego_textField_0.setRequired("false");
      _jspx_th_lego_textField_0.setRegexText("%{getText('atic.bis.divert.sourceport.wrong.format')}");
      _jspx_th_lego_textField_0.setBlankText("%{getText('atic.bis.divert.sourceport.blank.wrong')}");
      _jspx_th_lego_textField_0.setReadonly("false");
      _jspx_th_lego_textField_0.setDisabled("false");
      int _jspx_eval_lego_textField_0 = _jspx_th_lego_textField_0.doStartTag();
      if (_jspx_th_lego_textField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textField_id_name_maxlength_validator_required_regexText_blankText_readonly_disabled_nobody.reuse(_jspx_th_lego_textField_0);
      _jspx_th_lego_textField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textField_0, _jsp_getInstanceManager(), _jspx_th_lego_textField_0_reused);
    }
    return false;
  }

  /**
   * Writes the tooltip of the source add icon.
   */
  private boolean _jspx_meth_s_text_44(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_44 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_44_reused = false;
    try {
      _jspx_th_s_text_44.setPageContext(_jspx_page_context);
      _jspx_th_s_text_44.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_44.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.add");
      int _jspx_eval_s_text_44 = _jspx_th_s_text_44.doStartTag();
      if (_jspx_th_s_text_44.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_44);
      _jspx_th_s_text_44_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_44, _jsp_getInstanceManager(), _jspx_th_s_text_44_reused);
    }
    return false;
  }

  /**
   * Resolves the create icon path for the source add icon, without request parameters.
   */
  private boolean _jspx_meth_s_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_3_reused = false;
    try {
      _jspx_th_s_url_3.setPageContext(_jspx_page_context);
      _jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_url_3.setValue("/vsm/policy/resource/skins/images/create.gif");
      _jspx_th_s_url_3.setIncludeParams("none");
      int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
      if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_3);
      _jspx_th_s_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
    }
    return false;
  }

  /**
   * Evaluates portListDisplay and writes it into the style attribute of the cell holding the
   * source port grid, so the property's text must be valid inline CSS.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_property_2.setValue("portListDisplay");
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
   * Renders the source port grid, id sourcePortTableId, from the sourcePortList property. addPort,
   * deletePort and addDivertTactics all address this grid by that id. The body holds the port
   * column and the operation column.
   */
  private boolean _jspx_meth_lego_grid_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_0 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_list_id.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_0_reused = false;
    try {
      _jspx_th_lego_grid_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_grid_0.setList("sourcePortList");
      _jspx_th_lego_grid_0.setId("sourcePortTableId");
      int _jspx_eval_lego_grid_0 = _jspx_th_lego_grid_0.doStartTag();
      if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_0(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_1(_jspx_th_lego_grid_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_list_id.reuse(_jspx_th_lego_grid_0);
      _jspx_th_lego_grid_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_0, _jsp_getInstanceManager(), _jspx_th_lego_grid_0_reused);
    }
    return false;
  }

  /**
   * Renders the port column of the source grid. Its name is port and its value %{port}, matching
   * the port field that the script reads from grid rows; the head comes from the source port label
   * key.
   */
  private boolean _jspx_meth_lego_column_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_0 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_head_value.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_0_reused = false;
    try {
      _jspx_th_lego_column_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_0.setName("port");
      _jspx_th_lego_column_0.setValue("%{port}");
      _jspx_th_lego_column_0.setHead("%{getText('atic.bis.divert.outbound.source.port')}");
      int _jspx_eval_lego_column_0 = _jspx_th_lego_column_0.doStartTag();
      if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_3(_jspx_th_lego_column_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_head_value.reuse(_jspx_th_lego_column_0);
      _jspx_th_lego_column_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_0, _jsp_getInstanceManager(), _jspx_th_lego_column_0_reused);
    }
    return false;
  }

  /**
   * Evaluates the expression sourcePortTableId against the value stack and writes the result as
   * the body of the source port column.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_0);
      _jspx_th_s_property_3.setValue("sourcePortTableId");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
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
   * Renders the operation column of the source grid. Its body is a link that calls deletePort with
   * a value and flag 1, wrapping the delete icon, in the same form as the rows addPort builds.
   */
  private boolean _jspx_meth_lego_column_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_1 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_1_reused = false;
    try {
      _jspx_th_lego_column_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_0);
      _jspx_th_lego_column_1.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.operate')}");
      int _jspx_eval_lego_column_1 = _jspx_th_lego_column_1.doStartTag();
      if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_1.doInitBody();
        }
        do {
          // The value written between the quotes becomes the port argument of deletePort, so it
          // must match a row's port for the delete to find it.
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t<a href=\"javascript:deletePort('");
          if (_jspx_meth_s_property_4(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("',1)\"><img\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ttitle='");
          if (_jspx_meth_s_text_45(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write("'\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_4(_jspx_th_lego_column_1, _jspx_page_context))
            return true;
          out.write(" \" />\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t</a>&nbsp;");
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
      _jspx_tagPool_lego_column_head.reuse(_jspx_th_lego_column_1);
      _jspx_th_lego_column_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_1, _jsp_getInstanceManager(), _jspx_th_lego_column_1_reused);
    }
    return false;
  }

  /**
   * Evaluates sourcePortTableId again and writes it inside the single-quoted deletePort argument
   * of the operation link.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_property_4.setValue("sourcePortTableId");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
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
   * Writes the delete tooltip inside the single-quoted title attribute of the operation icon.
   */
  private boolean _jspx_meth_s_text_45(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_45 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_45_reused = false;
    try {
      _jspx_th_s_text_45.setPageContext(_jspx_page_context);
      _jspx_th_s_text_45.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_text_45.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      int _jspx_eval_s_text_45 = _jspx_th_s_text_45.doStartTag();
      if (_jspx_th_s_text_45.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_45);
      _jspx_th_s_text_45_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_45, _jsp_getInstanceManager(), _jspx_th_s_text_45_reused);
    }
    return false;
  }

  /**
   * Resolves the delete icon path for the server-rendered source rows, the same path that picUrl
   * holds for rows added by the script.
   */
  private boolean _jspx_meth_s_url_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_4_reused = false;
    try {
      _jspx_th_s_url_4.setPageContext(_jspx_page_context);
      _jspx_th_s_url_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_1);
      _jspx_th_s_url_4.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      _jspx_th_s_url_4.setIncludeParams("none");
      int _jspx_eval_s_url_4 = _jspx_th_s_url_4.doStartTag();
      if (_jspx_th_s_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_4);
      _jspx_th_s_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_4, _jsp_getInstanceManager(), _jspx_th_s_url_4_reused);
    }
    return false;
  }

  /**
   * Writes the destination IP label.
   */
  private boolean _jspx_meth_s_text_46(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_46 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_46_reused = false;
    try {
      _jspx_th_s_text_46.setPageContext(_jspx_page_context);
      _jspx_th_s_text_46.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_46.setName("atic.bis.divert.outbound.destination.ip");
      int _jspx_eval_s_text_46 = _jspx_th_s_text_46.doStartTag();
      if (_jspx_th_s_text_46.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_46);
      _jspx_th_s_text_46_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_46, _jsp_getInstanceManager(), _jspx_th_s_text_46_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the destination IP label.
   */
  private boolean _jspx_meth_s_text_47(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_47 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_47_reused = false;
    try {
      _jspx_th_s_text_47.setPageContext(_jspx_page_context);
      _jspx_th_s_text_47.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_47.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_47 = _jspx_th_s_text_47.doStartTag();
      if (_jspx_th_s_text_47.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_47);
      _jspx_th_s_text_47_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_47, _jsp_getInstanceManager(), _jspx_th_s_text_47_reused);
    }
    return false;
  }

  /**
   * Renders the destination IP field, posted as outboundDivertTacticsForm.desIp and not required.
   * It uses the same error and blank texts as the source IP field, and its element id is devIp.
   */
  private boolean _jspx_meth_lego_ipv6_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_lego_ipv6_1 = (com.hs.lego.ui.tag.Ipv6Tag) _jspx_tagPool_lego_ipv6_id_name_required_numErrText_blankText_value.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_lego_ipv6_1_reused = false;
    try {
      _jspx_th_lego_ipv6_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipv6_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_ipv6_1.setId("devIp");
      _jspx_th_lego_ipv6_1.setName("outboundDivertTacticsForm.desIp");
      _jspx_th_lego_ipv6_1.setRequired("false");
      _jspx_th_lego_ipv6_1.setNumErrText("%{getText('lego.lab.discovery.ver.ipError')}");
      _jspx_th_lego_ipv6_1.setBlankText("%{getText('vsm.secne.ddos.add.device.ip.notnull')}");
      _jspx_th_lego_ipv6_1.setValue("");
      int _jspx_eval_lego_ipv6_1 = _jspx_th_lego_ipv6_1.doStartTag();
      if (_jspx_eval_lego_ipv6_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_ipv6_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_ipv6_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_ipv6_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t                            ");
          int evalDoAfterBody = _jspx_th_lego_ipv6_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_ipv6_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_ipv6_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ipv6_id_name_required_numErrText_blankText_value.reuse(_jspx_th_lego_ipv6_1);
      _jspx_th_lego_ipv6_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipv6_1, _jsp_getInstanceManager(), _jspx_th_lego_ipv6_1_reused);
    }
    return false;
  }

  /**
   * Writes the destination port label in front of portFieldId.
   */
  private boolean _jspx_meth_s_text_48(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_48 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_48_reused = false;
    try {
      _jspx_th_s_text_48.setPageContext(_jspx_page_context);
      _jspx_th_s_text_48.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_48.setName("atic.bis.divert.outbound.destination.port");
      int _jspx_eval_s_text_48 = _jspx_th_s_text_48.doStartTag();
      if (_jspx_th_s_text_48.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_48);
      _jspx_th_s_text_48_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_48, _jsp_getInstanceManager(), _jspx_th_s_text_48_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the destination port label.
   */
  private boolean _jspx_meth_s_text_49(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_49 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_49_reused = false;
    try {
      _jspx_th_s_text_49.setPageContext(_jspx_page_context);
      _jspx_th_s_text_49.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_49.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_49 = _jspx_th_s_text_49.doStartTag();
      if (_jspx_th_s_text_49.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_49);
      _jspx_th_s_text_49_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_49, _jsp_getInstanceManager(), _jspx_th_s_text_49_reused);
    }
    return false;
  }

  /**
   * Renders the destination port input, mirroring the source one: maxlength 11, not required, with
   * validator validatePort(this,2) and destination format and blank texts. Ports reach the server
   * as the desPortList parameter built from the PortTableId grid.
   */
  private boolean _jspx_meth_lego_textField_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textField_1 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textField_id_name_maxlength_validator_required_regexText_blankText_readonly_disabled_nobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_textField_1_reused = false;
    try {
      _jspx_th_lego_textField_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_textField_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_textField_1.setId("portFieldId");
      _jspx_th_lego_textField_1.setName("portFieldId");
      _jspx_th_lego_textField_1.setMaxlength("11");
      _jspx_th_lego_textField_1.setValidator("validatePort(this,2)");
      _jspx_th_lego_textField_1.setRequired("false");
      _jspx_th_lego_textField_1.setRegexText("%{getText('atic.bis.divert.destinationport.wrong.format')}");
      _jspx_th_lego_textField_1.setBlankText("%{getText('atic.bis.divert.destinationport.blank.wrong')}");
      _jspx_th_lego_textField_1.setReadonly("false");
      _jspx_th_lego_textField_1.setDisabled("false");
      int _jspx_eval_lego_textField_1 = _jspx_th_lego_textField_1.doStartTag();
      if (_jspx_th_lego_textField_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_textField_id_name_maxlength_validator_required_regexText_blankText_readonly_disabled_nobody.reuse(_jspx_th_lego_textField_1);
      _jspx_th_lego_textField_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textField_1, _jsp_getInstanceManager(), _jspx_th_lego_textField_1_reused);
    }
    return false;
  }

  /**
   * Writes the tooltip of the destination add icon.
   */
  private boolean _jspx_meth_s_text_50(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_50 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_50_reused = false;
    try {
      _jspx_th_s_text_50.setPageContext(_jspx_page_context);
      _jspx_th_s_text_50.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_50.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.add");
      int _jspx_eval_s_text_50 = _jspx_th_s_text_50.doStartTag();
      if (_jspx_th_s_text_50.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_50);
      _jspx_th_s_text_50_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_50, _jsp_getInstanceManager(), _jspx_th_s_text_50_reused);
    }
    return false;
  }

  /**
   * Resolves the create icon path for the destination add icon, without request parameters.
   */
  private boolean _jspx_meth_s_url_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_5_reused = false;
    try {
      _jspx_th_s_url_5.setPageContext(_jspx_page_context);
      _jspx_th_s_url_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_url_5.setValue("/vsm/policy/resource/skins/images/create.gif");
      _jspx_th_s_url_5.setIncludeParams("none");
      int _jspx_eval_s_url_5 = _jspx_th_s_url_5.doStartTag();
      if (_jspx_th_s_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_5);
      _jspx_th_s_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_5, _jsp_getInstanceManager(), _jspx_th_s_url_5_reused);
    }
    return false;
  }

  /**
   * Writes portListDisplay into the style of the cell holding the destination grid, exactly as for
   * the source grid.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_property_5.setValue("portListDisplay");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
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
   * Renders the destination port grid, id PortTableId, from the desPortList property. It shares
   * the grid pool with the source grid because both set list and id.
   */
  private boolean _jspx_meth_lego_grid_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:grid
    com.hs.lego.tags.tag.GridTag _jspx_th_lego_grid_1 = (com.hs.lego.tags.tag.GridTag) _jspx_tagPool_lego_grid_list_id.get(com.hs.lego.tags.tag.GridTag.class);
    boolean _jspx_th_lego_grid_1_reused = false;
    try {
      _jspx_th_lego_grid_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_grid_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_grid_1.setList("desPortList");
      _jspx_th_lego_grid_1.setId("PortTableId");
      int _jspx_eval_lego_grid_1 = _jspx_th_lego_grid_1.doStartTag();
      if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_grid_1.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_grid_1.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_2(_jspx_th_lego_grid_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_column_3(_jspx_th_lego_grid_1, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_grid_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_grid_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_grid_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_grid_list_id.reuse(_jspx_th_lego_grid_1);
      _jspx_th_lego_grid_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_grid_1, _jsp_getInstanceManager(), _jspx_th_lego_grid_1_reused);
    }
    return false;
  }

  /**
   * Renders the destination port column, named port with value %{port}, so addDivertTactics can
   * read desPortList[i].port from its rows.
   */
  private boolean _jspx_meth_lego_column_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_2 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_name_head_value.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_2_reused = false;
    try {
      _jspx_th_lego_column_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_2.setName("port");
      _jspx_th_lego_column_2.setValue("%{port}");
      _jspx_th_lego_column_2.setHead("%{getText('atic.bis.divert.outbound.destination.port')}");
      int _jspx_eval_lego_column_2 = _jspx_th_lego_column_2.doStartTag();
      if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_2.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_property_6(_jspx_th_lego_column_2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_column_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_name_head_value.reuse(_jspx_th_lego_column_2);
      _jspx_th_lego_column_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_2, _jsp_getInstanceManager(), _jspx_th_lego_column_2_reused);
    }
    return false;
  }

  /**
   * Evaluates the expression PortTableId against the value stack and writes the result as the body
   * of the destination port column.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_2, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_2);
      _jspx_th_s_property_6.setValue("PortTableId");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Renders the destination operation column. Its link calls deletePort with flag 2, so the delete
   * targets PortTableId.
   */
  private boolean _jspx_meth_lego_column_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_grid_1, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:column
    com.hs.lego.tags.tag.ColumnTag _jspx_th_lego_column_3 = (com.hs.lego.tags.tag.ColumnTag) _jspx_tagPool_lego_column_head.get(com.hs.lego.tags.tag.ColumnTag.class);
    boolean _jspx_th_lego_column_3_reused = false;
    try {
      _jspx_th_lego_column_3.setPageContext(_jspx_page_context);
      _jspx_th_lego_column_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_grid_1);
      _jspx_th_lego_column_3.setHead("%{getText('com.hs.vsm.secservice.ddos.policy.operate')}");
      int _jspx_eval_lego_column_3 = _jspx_th_lego_column_3.doStartTag();
      if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_column_3.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_column_3.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t<a href=\"javascript:deletePort('");
          if (_jspx_meth_s_property_7(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("',2)\"><img\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\ttitle='");
          if (_jspx_meth_s_text_51(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write("'\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_url_6(_jspx_th_lego_column_3, _jspx_page_context))
            return true;
          out.write(" \" />\r\n\t\t\t\t\t\t\t\t\t\t\t\t\t</a>&nbsp;");
          int evalDoAfterBody = _jspx_th_lego_column_3.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_column_3 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_column_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_column_head.reuse(_jspx_th_lego_column_3);
      _jspx_th_lego_column_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_column_3, _jsp_getInstanceManager(), _jspx_th_lego_column_3_reused);
    }
    return false;
  }

  /**
   * Evaluates PortTableId and writes it inside the single-quoted deletePort argument of the
   * destination operation link.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _jspx_tagPool_s_property_value.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_property_7.setValue("PortTableId");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_property_value.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Writes the delete tooltip for the destination operation icon.
   */
  private boolean _jspx_meth_s_text_51(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_51 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_51_reused = false;
    try {
      _jspx_th_s_text_51.setPageContext(_jspx_page_context);
      _jspx_th_s_text_51.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_text_51.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.delete");
      int _jspx_eval_s_text_51 = _jspx_th_s_text_51.doStartTag();
      if (_jspx_th_s_text_51.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_51);
      _jspx_th_s_text_51_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_51, _jsp_getInstanceManager(), _jspx_th_s_text_51_reused);
    }
    return false;
  }

  /**
   * Resolves the delete icon path for the server-rendered destination rows.
   */
  private boolean _jspx_meth_s_url_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_column_3, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_6 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_6_reused = false;
    try {
      _jspx_th_s_url_6.setPageContext(_jspx_page_context);
      _jspx_th_s_url_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_column_3);
      _jspx_th_s_url_6.setValue("/vsm/policy/resource/skins/images/delete-image.gif");
      _jspx_th_s_url_6.setIncludeParams("none");
      int _jspx_eval_s_url_6 = _jspx_th_s_url_6.doStartTag();
      if (_jspx_th_s_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams.reuse(_jspx_th_s_url_6);
      _jspx_th_s_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_6, _jsp_getInstanceManager(), _jspx_th_s_url_6_reused);
    }
    return false;
  }

  /**
   * Writes the action label. Its cell has the id outboundAction.
   */
  private boolean _jspx_meth_s_text_52(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_52 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_52_reused = false;
    try {
      _jspx_th_s_text_52.setPageContext(_jspx_page_context);
      _jspx_th_s_text_52.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_52.setName("atic.bis.divert.outbound.action");
      int _jspx_eval_s_text_52 = _jspx_th_s_text_52.doStartTag();
      if (_jspx_th_s_text_52.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_52);
      _jspx_th_s_text_52_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_52, _jsp_getInstanceManager(), _jspx_th_s_text_52_reused);
    }
    return false;
  }

  /**
   * Writes the policy colon after the action label.
   */
  private boolean _jspx_meth_s_text_53(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_53 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_53_reused = false;
    try {
      _jspx_th_s_text_53.setPageContext(_jspx_page_context);
      _jspx_th_s_text_53.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_53.setName("com.hs.vsm.secservice.ddos.policy.colon");
      int _jspx_eval_s_text_53 = _jspx_th_s_text_53.doStartTag();
      if (_jspx_th_s_text_53.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_53);
      _jspx_th_s_text_53_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_53, _jsp_getInstanceManager(), _jspx_th_s_text_53_reused);
    }
    return false;
  }

  /**
   * Renders the action combo, id actionCmbId, which is required and read-only. It posts
   * outboundDivertTacticsForm.action, with initial text and value from outboundActionLabel and
   * outboundActionValue. Its oncmbselect hook calls selectOutboundAction, which shows the
   * threshold cell for value 2 and the next hop cell for value 3.
   */
  private boolean _jspx_meth_lego_cmb_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_lego_cmb_2 = (com.hs.lego.ui.tag.ComboBoxTag) _jspx_tagPool_lego_cmb_id_simpleData_required_readonly_displayField_valueField_name_value_combValue_combName_oncmbselect.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_lego_cmb_2_reused = false;
    try {
      _jspx_th_lego_cmb_2.setPageContext(_jspx_page_context);
      _jspx_th_lego_cmb_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_cmb_2.setId("actionCmbId");
      _jspx_th_lego_cmb_2.setSimpleData("outboundActionList");
      _jspx_th_lego_cmb_2.setRequired("true");
      _jspx_th_lego_cmb_2.setReadonly("true");
      _jspx_th_lego_cmb_2.setDisplayField("value");
      _jspx_th_lego_cmb_2.setValueField("label");
      _jspx_th_lego_cmb_2.setCombName("outboundDivertTacticsForm.action");
      _jspx_th_lego_cmb_2.setName("outboundActionLabel");
      _jspx_th_lego_cmb_2.setValue("%{outboundActionLabel}");
      _jspx_th_lego_cmb_2.setCombValue("%{outboundActionValue}");
      _jspx_th_lego_cmb_2.setOncmbselect("selectOutboundAction()");
      int _jspx_eval_lego_cmb_2 = _jspx_th_lego_cmb_2.doStartTag();
      if (_jspx_eval_lego_cmb_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_cmb_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_cmb_2.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_cmb_2.doInitBody();
        }
        do {
          out.write("\r\n                                         ");
          int evalDoAfterBody = _jspx_th_lego_cmb_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_cmb_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_cmb_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_cmb_id_simpleData_required_readonly_displayField_valueField_name_value_combValue_combName_oncmbselect.reuse(_jspx_th_lego_cmb_2);
      _jspx_th_lego_cmb_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_cmb_2, _jsp_getInstanceManager(), _jspx_th_lego_cmb_2_reused);
    }
    return false;
  }

  /**
   * Writes the threshold label, which the page follows with a fixed (Mbps) unit.
   */
  private boolean _jspx_meth_s_text_54(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_54 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_54_reused = false;
    try {
      _jspx_th_s_text_54.setPageContext(_jspx_page_context);
      _jspx_th_s_text_54.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_54.setName("atic.bis.divert.outbound.action.limit.threshold");
      int _jspx_eval_s_text_54 = _jspx_th_s_text_54.doStartTag();
      if (_jspx_th_s_text_54.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_54);
      _jspx_th_s_text_54_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_54, _jsp_getInstanceManager(), _jspx_th_s_text_54_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the threshold label and unit.
   */
  private boolean _jspx_meth_s_text_55(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_55 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_55_reused = false;
    try {
      _jspx_th_s_text_55.setPageContext(_jspx_page_context);
      _jspx_th_s_text_55.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_55.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_55 = _jspx_th_s_text_55.doStartTag();
      if (_jspx_th_s_text_55.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_55);
      _jspx_th_s_text_55_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_55, _jsp_getInstanceManager(), _jspx_th_s_text_55_reused);
    }
    return false;
  }

  /**
   * Renders the threshold field, posted as outboundDivertTacticsForm.threshold, with a range of 1
   * to 1000 and positive values only. maxlength 4 is just enough for 1000. It is declared
   * required, and selectOutboundAction toggles that flag on IdThresholdNumber depending on the
   * chosen action.
   */
  private boolean _jspx_meth_lego_number_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_number_0 = (com.hs.lego.ui.tag.NumberFieldTag) _jspx_tagPool_lego_number_name_value_maxValue_maxlength_blankText_required_positive_minValue_id_numErrText_nobody.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_number_0_reused = false;
    try {
      _jspx_th_lego_number_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_number_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_number_0.setName("outboundDivertTacticsForm.threshold");
      _jspx_th_lego_number_0.setValue("");
      _jspx_th_lego_number_0.setMaxlength("4");
      _jspx_th_lego_number_0.setBlankText("%{getText('lego.ver.com.required')}");
      _jspx_th_lego_number_0.setId("threshold");
      _jspx_th_lego_number_0.setRequired("true");
      _jspx_th_lego_number_0.setMinValue("1");
      _jspx_th_lego_number_0.setMaxValue("1000");
      _jspx_th_lego_number_0.setPositive("true");
      _jspx_th_lego_number_0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.outbound.filterAction.limit.threshold.error')}");
      int _jspx_eval_lego_number_0 = _jspx_th_lego_number_0.doStartTag();
      if (_jspx_th_lego_number_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_number_name_value_maxValue_maxlength_blankText_required_positive_minValue_id_numErrText_nobody.reuse(_jspx_th_lego_number_0);
      _jspx_th_lego_number_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_number_0, _jsp_getInstanceManager(), _jspx_th_lego_number_0_reused);
    }
    return false;
  }

  /**
   * Writes the next hop label in the IdRedirection cell.
   */
  private boolean _jspx_meth_s_text_56(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_56 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_56_reused = false;
    try {
      _jspx_th_s_text_56.setPageContext(_jspx_page_context);
      _jspx_th_s_text_56.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_56.setName("atic.bis.divert.outbound.nexthop");
      int _jspx_eval_s_text_56 = _jspx_th_s_text_56.doStartTag();
      if (_jspx_th_s_text_56.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_56);
      _jspx_th_s_text_56_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_56, _jsp_getInstanceManager(), _jspx_th_s_text_56_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the next hop label.
   */
  private boolean _jspx_meth_s_text_57(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_57 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_57_reused = false;
    try {
      _jspx_th_s_text_57.setPageContext(_jspx_page_context);
      _jspx_th_s_text_57.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_text_57.setName("atic.public.punctuation.colon");
      int _jspx_eval_s_text_57 = _jspx_th_s_text_57.doStartTag();
      if (_jspx_th_s_text_57.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_57);
      _jspx_th_s_text_57_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_57, _jsp_getInstanceManager(), _jspx_th_s_text_57_reused);
    }
    return false;
  }

  /**
   * Renders the next hop IP field, posted as outboundDivertTacticsForm.nextHop and declared
   * required. Since onLoad empties its cell, it is only part of the form after action 3 is
   * selected.
   */
  private boolean _jspx_meth_lego_ipField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:ipfield
    com.hs.lego.ui.tag.IpFieldTag _jspx_th_lego_ipField_0 = (com.hs.lego.ui.tag.IpFieldTag) _jspx_tagPool_lego_ipField_id_name_required_numErrText_blankText_value.get(com.hs.lego.ui.tag.IpFieldTag.class);
    boolean _jspx_th_lego_ipField_0_reused = false;
    try {
      _jspx_th_lego_ipField_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_ipField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_lego_ipField_0.setId("devIp");
      _jspx_th_lego_ipField_0.setName("outboundDivertTacticsForm.nextHop");
      _jspx_th_lego_ipField_0.setRequired("true");
      _jspx_th_lego_ipField_0.setNumErrText("%{getText('lego.lab.discovery.ver.ipError')}");
      _jspx_th_lego_ipField_0.setBlankText("%{getText('vsm.secne.ddos.add.device.ip.notnull')}");
      _jspx_th_lego_ipField_0.setValue("");
      int _jspx_eval_lego_ipField_0 = _jspx_th_lego_ipField_0.doStartTag();
      if (_jspx_eval_lego_ipField_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_ipField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_ipField_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_ipField_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t                            ");
          int evalDoAfterBody = _jspx_th_lego_ipField_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_ipField_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_ipField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_ipField_id_name_required_numErrText_blankText_value.reuse(_jspx_th_lego_ipField_0);
      _jspx_th_lego_ipField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_ipField_0, _jsp_getInstanceManager(), _jspx_th_lego_ipField_0_reused);
    }
    return false;
  }

  /**
   * Renders the button area as the second child of the window, after the form. Its body holds the
   * confirm and cancel buttons, and it uses the same body protocol as the window.
   */
  private boolean _jspx_meth_lego_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_lego_buttonArea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_lego_buttonArea_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_0(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_button_1(_jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_buttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Renders the confirm button. Its onclick calls addDivertTactics directly, so a click validates
   * the form, checks the source IP and saves, without passing through toAddDivertTactics.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_onclick_id_value_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_0.setId("btn_addDivertTactics_confirm");
      _jspx_th_lego_button_0.setValue("%{getText('atic.public.button.confirm')}");
      _jspx_th_lego_button_0.setOnclick("addDivertTactics()");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_onclick_id_value_nobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the cancel button, which closes this window through LegoTag.getSelfWindow() and sends
   * no request.
   */
  private boolean _jspx_meth_lego_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_onclick_id_value_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_1_reused = false;
    try {
      _jspx_th_lego_button_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_1.setId("btn_addDivertTactics_close");
      _jspx_th_lego_button_1.setValue("%{getText('atic.public.button.cancel')}");
      _jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
      if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_lego_button_onclick_id_value_nobody.reuse(_jspx_th_lego_button_1);
      _jspx_th_lego_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
    }
    return false;
  }

  /**
   * Resolves the source port format message into validatePort's errorInfo for flag 1 or the
   * sourcePortFieldId field. It is emitted after the body with a null parent, between double
   * quotes.
   */
  private boolean _jspx_meth_s_text_58(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_58 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_58_reused = false;
    try {
      _jspx_th_s_text_58.setPageContext(_jspx_page_context);
      _jspx_th_s_text_58.setParent(null);
      _jspx_th_s_text_58.setName("atic.bis.divert.sourceport.wrong.format");
      int _jspx_eval_s_text_58 = _jspx_th_s_text_58.doStartTag();
      if (_jspx_th_s_text_58.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_58);
      _jspx_th_s_text_58_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_58, _jsp_getInstanceManager(), _jspx_th_s_text_58_reused);
    }
    return false;
  }

  /**
   * Resolves the destination port format message into errorInfo for every other field or flag.
   * This is the last tag rendered before the closing script and html tags.
   */
  private boolean _jspx_meth_s_text_59(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_59 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_59_reused = false;
    try {
      _jspx_th_s_text_59.setPageContext(_jspx_page_context);
      _jspx_th_s_text_59.setParent(null);
      _jspx_th_s_text_59.setName("atic.bis.divert.destinationport.wrong.format");
      int _jspx_eval_s_text_59 = _jspx_th_s_text_59.doStartTag();
      if (_jspx_th_s_text_59.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name.reuse(_jspx_th_s_text_59);
      _jspx_th_s_text_59_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_59, _jsp_getInstanceManager(), _jspx_th_s_text_59_reused);
    }
    return false;
  }
}
