/*
 * Serves an HTML dialog whose script checks a form and posts IP, mask, device, VPN, mode, provider
 * and the autoAvailble flag to a create action by Ajax, with localized messages held in JavaScript
 * variables. _jspService writes the output in page order and hands each custom tag to a private
 * method that borrows a handler from a pool built in _jspInit and freed in _jspDestroy. A tag
 * method returns true only when its own tag or a nested one answers SKIP_PAGE, and each caller
 * then returns at once. The script finds fields by the ids set in the tag methods, so both sides
 * must change together.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.atic.page.bis.blackholeDivert;

import javax.servlet.ServletException;

/**
 * The container calls _jspInit once before serving, _jspService for each request, possibly on many
 * threads at once, and _jspDestroy on unload. Per-request state therefore lives only in the locals
 * of _jspService and the tag methods, while the fields hold the shared handler pools and the two
 * lazily built helpers.
 */
@SuppressWarnings({"all"})
public final class showCteatePage_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  // Container-wide factory that hands out a PageContext at the start of each request, takes it
  // back in the finally block, and exposes the application context the expression factory is read
  // from.
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  // Returned by getDependants; nothing in this class assigns it, so callers get null.
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  // Handler pools, one per tag with an exact attribute set. A handler is only reused for a tag
  // that sets the same attributes, so each reuse overwrites every value left from the last use.
  // This pool holds the head handler, needed once per request.
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody;
  // Shared by all twenty-four s:text tags on the page, which all set only name; since each tag
  // method returns its handler before the next tag starts, one handler can serve them one after
  // another within a request.
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  // Shared by the four s:url tags: the two action URLs written into the script and the two help
  // icon sources in the form.
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005faction;
  // Shared by the eight field labels, each given a value expression and a bold cssStyle.
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody;
  // Used by the device combo only; the provider combo sets every attribute this one does except
  // itemsHeight, so it has its own pool two fields below.
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fitemsHeight_005fid_005fdisplayField_005fcombName_005fblankText;
  // Used by the VPN combo, whose items the script adds and removes after load, so it sets no data,
  // value, required or select handler attributes.
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005freadonly_005fname_005fitemsHeight_005fid_005fdisplayField;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcombName_005fblankText;
  // The two ipv6 pools differ by regex and regexText, which only the IPv4 field sets; the two
  // textfield pools likewise differ by regexText, which only mask1 sets.
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fnumErrText_005fname_005fmaskRequired_005fid_005fblankText_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fregexText_005fregex_005fnumErrText_005fname_005fmaskRequired_005fid_005fblankText_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;

  // Both are built on first use by the double-checked getters below; volatile makes a thread that
  // sees a non-null reference also see the object fully built.
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  // Builds the expression factory on first call. The outer null test keeps later calls free of the
  // lock, and the inner test stops a thread that waited on the lock from building a second one. It
  // reads the factory through the JSP application context of this servlet's context, so it needs
  // init to have set the servlet config first.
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

  // Same double-checked scheme for the instance manager. Every tag method's finally block calls
  // this getter, so the first tag released in the first request creates it, and releaseTag uses it
  // to dispose of handlers that were not handed back to their pool.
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

  // Creates every handler pool before any request arrives, each set up from the servlet config.
  // Every tag method calls get on one of these fields, so a pool missing here fails with a
  // NullPointerException at its first use, and a pool added here also needs its release in
  // _jspDestroy.
  public void _jspInit() {
    _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fwindow = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005faction = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fitemsHeight_005fid_005fdisplayField_005fcombName_005fblankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005freadonly_005fname_005fitemsHeight_005fid_005fdisplayField = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcombName_005fblankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fnumErrText_005fname_005fmaskRequired_005fid_005fblankText_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fregexText_005fregex_005fnumErrText_005fname_005fmaskRequired_005fid_005fblankText_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbuttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  // Releases the handlers each pool holds when the page is taken out of service; the list mirrors
  // _jspInit one for one, and a pool left out here would never have release called on the handlers
  // it keeps.
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fwindow.release();
    _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005faction.release();
    _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fitemsHeight_005fid_005fdisplayField_005fcombName_005fblankText.release();
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005freadonly_005fname_005fitemsHeight_005fid_005fdisplayField.release();
    _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcombName_005fblankText.release();
    _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fnumErrText_005fname_005fmaskRequired_005fid_005fblankText_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fregexText_005fregex_005fnumErrText_005fname_005fmaskRequired_005fid_005fblankText_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.release();
  }

  // Writes the page for one request in document order. Static markup and script go out through
  // out.write, and each custom tag goes through its own method; when one returns true this method
  // returns with the rest unwritten, though the finally block still hands the page context back.
  // Any Throwable other than SkipPageException is turned into an error page or a ServletException.
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // _jspx_out keeps the page writer so the catch block can reach it, and _jspx_page_context
    // stays null until getPageContext succeeds, which the catch block tests before choosing how to
    // report a failure.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The charset has to be set before getPageContext, which obtains the writer from the
      // response; a charset set after the writer exists would not change how the page is encoded.
      response.setContentType("text/html;charset=UTF-8");
      // No error page URL, a session is required, an 8192-character buffer, and autoflush on, so a
      // full buffer is sent to the client rather than raising an overflow error; once anything has
      // been flushed the response is committed, which the catch block checks.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was asked to take part in a session, this yields the request's
      // session, creating one if the request had none.
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n\r\n");
String path = request.getContextPath();
String basePath = request.getScheme()+"://"+request.getServerName()+":"+request.getServerPort()+path+"/";
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // The head tag is written inside the head element ahead of the script; like every tag call
      // below, a true return ends the response here.
      if (_jspx_meth_head_0(_jspx_page_context))
        return;
      // The script opens with one variable per message; each s:text call writes its message
      // between the single quotes the surrounding literals supply. SERVICE_STOP is the text shown
      // when the create request fails outright, after the dialog is closed.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar SERVICE_STOP = '");
      if (_jspx_meth_text_0(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar SELECT_NET_TIP = '");
      if (_jspx_meth_text_1(_jspx_page_context))
        return;
      // CREATE_BLACKHOLE_DIVERT_WAIT is the text of the wait box LegoTag.Msg.wait shows while the
      // create request is in flight.
      out.write("';\r\n\t\tvar CREATE_BLACKHOLE_DIVERT_WAIT = '");
      if (_jspx_meth_text_2(_jspx_page_context))
        return;
      // The next three messages cover replies from the create action: CREATE_BLACKHOLE_SUCCESS for
      // a reply starting with success, CREATE_BLACKHOLE_FAILED for one no branch recognises, and
      // CREATE_BLACKHOLE_NULL for one starting with null.
      out.write("';\r\n\t\tvar CREATE_BLACKHOLE_SUCCESS = '");
      if (_jspx_meth_text_3(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar CREATE_BLACKHOLE_FAILED = '");
      if (_jspx_meth_text_4(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar CREATE_BLACKHOLE_NULL = '");
      if (_jspx_meth_text_5(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar INPUT_IP_TIP = '");
      if (_jspx_meth_text_6(_jspx_page_context))
        return;
      // TIP_INFO, written after INPUT_IP_TIP, is the title handed to the form validator and to
      // each LegoTag.Msg.alert in the script.
      out.write("';\r\n\t\tvar TIP_INFO =  '");
      if (_jspx_meth_text_7(_jspx_page_context))
        return;
      // IP_ERROR_INFO is reported when the first dotted part of the entered address is 127;
      // MAX_LIST and BAORD_MAX_LIST answer the replies 574001 and maxBoardHole from the create
      // action.
      out.write("';\r\n\t\tvar IP_ERROR_INFO = '");
      if (_jspx_meth_text_8(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar MAX_LIST = '");
      if (_jspx_meth_text_9(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar BAORD_MAX_LIST = '");
      if (_jspx_meth_text_10(_jspx_page_context))
        return;
      // createBlackholeDivert reads the device id and display name, the VPN, the checked mode and
      // the provider, then sets which combos are required by mode before validating. Mode 1 drops
      // the device requirement, requires a provider and blanks device, name and VPN so they post
      // as empty strings; modes 0 and 2 require the device and blank the provider. Switching the
      // required flags before LegoTag.validFormResult is what lets one form serve all three modes.
      // The provider test against the value nothing runs before validation, and its alert text
      // comes from the next tag.
      out.write("';\r\n\t\tfunction createBlackholeDivert()\r\n\t\t{\r\n     \t\tvar deviceId = LegoTag.getCombValue(\"add_divert_deviceId\"); \r\n     \t\tvar deviceName = LegoTag.getCombDisplay(\"add_divert_deviceId\"); \r\n     \t\tvar vpnName = LegoTag.getCombValue(\"add_divert_vpn\"); \r\n     \t\tvar blackholeMode = LegoTag.getRdiCheckedValue(\"blackholeMode\").value;\r\n     \t\tvar serviceProvider = LegoTag.getCombValue(\"serviceProviderId\");\r\n     \t\t\r\n     \t\tvar form = document.getElementById(\"divertBlackholeForm\");\r\n     \t\tif(blackholeMode == 1)\r\n   \t\t\t{\r\n     \t\t\tLegoTag.setRequired(\"add_divert_deviceId\", false);\r\n     \t\t\tLegoTag.setRequired(\"serviceProviderId\", true);\r\n     \t\t\tdeviceId = \"\";\r\n     \t\t\tdeviceName = \"\";\r\n     \t\t\tvpnName = \"\";\r\n         \t\tif(serviceProvider == \"nothing\")\r\n       \t\t\t{\r\n    \t   \t\t\t LegoTag.Msg.alert(TIP_INFO,'");
      // text_11 writes the alert body for a mode 1 submit whose provider combo still holds the
      // value nothing, which selectMode puts there on every mode change.
      if (_jspx_meth_text_11(_jspx_page_context))
        return;
      out.write("');\r\n    \t   \t\t\t return;\r\n       \t\t\t}\r\n   \t\t\t}\r\n     \t\telse if(blackholeMode == 0 || blackholeMode == 2)\r\n   \t\t\t{\r\n     \t\t\tLegoTag.setRequired(\"add_divert_deviceId\", true);\r\n     \t\t\tLegoTag.setRequired(\"serviceProviderId\", false);\r\n     \t\t\tserviceProvider = \"\";\r\n   \t\t\t}\r\n     \t\t\r\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\tif (validInfo) {\r\n\t\t\t    return;\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tif(blackholeMode == 0 || blackholeMode == 1)\r\n\t\t\t{\r\n\t     \t\tvar ip =  LegoTag.getIpValue(\"add_divert_ip\");\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\tvar ip =  LegoTag.getIpValue(\"add_divert_ipv4\");\r\n\t\t\t}\r\n     \t\t\r\n     \t\tvar firstIp = ip.split(\".\")[0];\r\n     \t\tif ( firstIp == 127)\r\n     \t\t{\r\n     \t\t LegoTag.Msg.failed(IP_ERROR_INFO);\r\n     \t\t return;\r\n     \t\t}\r\n     \t\t\r\n     \t\tif(blackholeMode == 0 || blackholeMode == 1)\r\n     \t\t{\r\n\t     \t\tvar mask = document.getElementById(\"mask\").value;\r\n     \t\t}\r\n     \t\telse\r\n     \t\t{\r\n     \t\t\tvar mask = document.getElementById(\"mask1\").value;\r\n     \t\t}\r\n     \t\tvar autoAvailble = LegoTag.getChecked(\"autoAvailble\");   \r\n");
      out.write("     \t\t\r\n     \t\tvar createBlackholeDivertUrl = '");
      // url_0 writes the create action URL into createBlackholeDivertUrl, the address the post
      // below goes to.
      if (_jspx_meth_url_0(_jspx_page_context))
        return;
      // The request runs under the wait message with a timeout of 3600000 ms, one hour, and posts
      // eight values. A reply starting with success shows the success message, whose callback
      // submits refreshForm from the funcFrm document and then closes this window; a reply
      // starting with null closes the window first and then shows CREATE_BLACKHOLE_NULL. Both
      // tests check the start of the text, so success followed by more text still counts as
      // success.
      out.write("';\r\n     \t\t\r\n\t   \t\tLegoTag.Msg.wait(CREATE_BLACKHOLE_DIVERT_WAIT);   \t    \r\n\t\t    LegoTag.Ajax.request(\r\n\t\t    {\r\n\t\t    \ttimeout : 3600000,\r\n\t\t\t\turl :  createBlackholeDivertUrl,\r\n\t\t\t\tmethod : 'post',\t\t\t\t\r\n\t\t\t\tparams:{ip : ip,\r\n\t\t\t\t        mask:mask,\r\n\t\t\t\t        autoAvailble:autoAvailble,\r\n\t\t\t\t        deviceId:deviceId,\r\n\t\t\t\t        deviceName:deviceName,\r\n\t\t\t\t        vpnName:vpnName,\r\n\t\t\t\t        blackholeMode:blackholeMode,\r\n\t\t\t\t        serviceProvider:serviceProvider\r\n\t\t\t\t        },\r\n\t\t\t\tsuccess : function(o) \r\n\t\t\t\t{\t\t\t\t   \r\n\t\t\t\t\tvar info = o.responseText;\r\n\t\t\t\t\tif(info.indexOf(\"success\") == 0)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t  \tLegoTag.Msg.succeed(CREATE_BLACKHOLE_SUCCESS,function()\r\n\t\t\t\t\t  \t{\r\n\t\t\t\t\t\t\tvar document = LegoTag.getDocument('funcFrm');\r\n\t\t\t\t\t\t  \tvar form = document.getElementById(\"refreshForm\");\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t\t\t  \tform.submit();\r\n\t\t\t\t\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t\t\t\t});\t\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse if (info.indexOf(\"null\") == 0)\r\n\t\t\t\t\t{\t\t\t\t\t\t\r\n\t\t\t\t\t\tLegoTag.getSelfWindow().close();\t\r\n\t\t\t\t\t\tLegoTag.Msg.failed(CREATE_BLACKHOLE_NULL);\r\n");
      // The replies 574001 and maxBoardHole must match exactly, unlike the prefix tests above;
      // they hide any visible message and alert MAX_LIST or BAORD_MAX_LIST but leave the dialog
      // open with its values in place. Any other reply, and a failed request, close the window
      // before the failure text. changeDeviceId, run when the device combo selection changes,
      // re-enables the VPN combo and posts the chosen device id to the URL url_1 writes next.
      out.write("\t\t\t\t\t}else if(info == \"574001\") {\r\n\t\t\t\t    \tif(LegoTag.Msg.isVisible()) {\r\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t \t} \r\n\t\t\t\t    \tLegoTag.Msg.alert(TIP_INFO, MAX_LIST);\r\n\t\t\t\t\t}else if(info == \"maxBoardHole\") {\r\n\t\t\t\t    \tif(LegoTag.Msg.isVisible()) {\r\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t \t} \r\n\t\t\t\t    \tLegoTag.Msg.alert(TIP_INFO, BAORD_MAX_LIST);\r\n\t\t\t\t    }\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\t\t\t\t\t\t\r\n\t\t\t\t\t\tLegoTag.getSelfWindow().close();\t\r\n\t\t\t\t\t\tLegoTag.Msg.failed(CREATE_BLACKHOLE_FAILED);\r\n\t\t\t\t\t}\t\t\t\t\t\r\n\t\t\t\t},\r\n\t\t\t\tfailure : function(response, action) \r\n\t\t\t\t{ \r\n                   \tLegoTag.getSelfWindow().close();\t\r\n                   \tLegoTag.Msg.failed(SERVICE_STOP);\r\n\t\t\t\t\t\r\n                }\t\r\n\t\t    });\t\t\t        \t\t\t\t\r\n\t\t}\r\n\t\t\r\n\t\t//\u0368\ufffd\ufffd\ufffd\u8c78\ufffd\ufffd\ufffd\ufffd\ufffd\ufffdvpn\r\n\t\tfunction changeDeviceId()\r\n\t\t{\r\n\t\t\tLegoTag.setCombDisabled(\"add_divert_vpn\", false);\r\n\t\t\tvar deviceId = LegoTag.getCombValue(\"add_divert_deviceId\");\r\n\t\t\t\r\n\t\t\tvar url = '");
      if (_jspx_meth_url_1(_jspx_page_context))
        return;
      // A reply containing [ is evaluated as an array of names. Old items are removed using the
      // array kept in the combo's simpleData DOM attribute, the only record of what was added
      // before; new names are added with the same string as value and display, and the reply is
      // stored back for the next change. Example: after a reply of ["a","b"], a later reply of []
      // still contains [, so a and b are removed and the combo stays enabled but empty.
      out.write("';\r\n\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\turl : url,\r\n\t\t\t\tmethod : 'post',\r\n\t\t\t\tparams:{deviceId:deviceId\r\n\t\t\t        },\r\n\t\t\t\tsuccess : function(result) \r\n\t\t\t\t{\r\n\t\t\t\t\tvar info = result.responseText;\r\n\t\t\t\t\tif(info.indexOf(\"[\")!=-1)\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.setCombValue(\"add_divert_vpn\",\"\");\r\n\t\t\t\t\t\tLegoTag.setCombDisplay(\"add_divert_vpn\",\"\");\r\n\t\t\t\t\t\tvar oldArr=eval(Ext.get(\"add_divert_vpn\").dom.getAttribute(\"simpleData\"));\r\n\t\t\t\t\t\tif(oldArr != null)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tfor(var i=0;i<oldArr.length;i++)\r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tLegoTag.delCombItem(\"add_divert_vpn\",oldArr[i],oldArr[i]);\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tExt.get(\"add_divert_vpn\").dom.setAttribute(\"simpleData\",\"\"); \r\n\t\t\t\t\t\tvar newArr= eval(info);\r\n\t\t\t\t\t\tfor(var i=0;i<newArr.length;i++)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.addCombItem(\"add_divert_vpn\",newArr[i],newArr[i]);\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tExt.get(\"add_divert_vpn\").dom.setAttribute(\"simpleData\",info);\r\n\t\t\t\t\t}\r\n\t\t\t\t\telse\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tLegoTag.setCombValue(\"add_divert_vpn\",\"\");\r\n\t\t\t\t\t\tLegoTag.setCombDisplay(\"add_divert_vpn\",\"\");\r\n\t\t\t\t\t\tLegoTag.setCombDisabled(\"add_divert_vpn\", true);\r\n");
      // A reply without [ clears the combo, disables it and removes the stored items the same way,
      // so nothing is left to pick. Either path ends by hiding any message. selectMode then shows
      // and hides form rows for the checked mode.
      out.write("\t\t\t\t\t\tvar oldArr=eval(Ext.get(\"add_divert_vpn\").dom.getAttribute(\"simpleData\"));\r\n\t\t\t\t\t\tif(oldArr != null)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tfor(var i=0;i<oldArr.length;i++)\r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tLegoTag.delCombItem(\"add_divert_vpn\",oldArr[i],oldArr[i]);\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tExt.get(\"add_divert_vpn\").dom.setAttribute(\"simpleData\",\"\");\r\n\t\t\t\t\t}\r\n\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t}\r\n\t\t\t});\r\n\t\t}\r\n\t\t\r\n\t\t\r\n\t\t/* \u6839\u636e\u9009\u62e9\u7684\u9ed1\u6d1e\u6a21\u5f0f\u663e\u793a\u9875\u9762  */\r\n\t\tfunction selectMode()\r\n\t\t{\r\n\t\t\tvar deviceId = LegoTag.getCombValue(\"add_divert_deviceId\");\r\n\t\t\tvar deviceName = LegoTag.getCombDisplay(\"add_divert_deviceId\")\r\n\t\t\tvar blackholeMode = LegoTag.getRdiCheckedValue(\"blackholeMode\").value;\r\n\t\t\t\r\n\t\t\tif(blackholeMode == 1)\r\n\t\t\t{\r\n\t\t\t\tdocument.getElementById(\"cleanDeviceMode\").style.display = \"none\";\r\n\t\t\t\tdocument.getElementById(\"cleanDeviceVpn\").style.display = \"none\";\r\n\t\t\t\tdocument.getElementById(\"spMode\").style.display = \"\";\r\n\t\t\t\t\r\n\r\n\t\t\t\tdocument.getElementById(\"blackHoleDivertIpv4\").style.display = \"none\";\r\n\t\t\t\tdocument.getElementById(\"maskHelp1\").style.display = \"none\";\r\n");
      // Mode 1 shows the provider row spMode and the first address and mask rows, hides the
      // device, VPN and IPv4 rows, and sets isRequired so the required checks apply to
      // add_divert_ip and mask only. It then resets the provider combo to the value nothing with
      // the display text from the next tag, re-applies the device selection read at the start, and
      // clears the address and mask.
      out.write("\t\t\t\tdocument.getElementById(\"blackHoleDivertIp\").style.display = \"\";\r\n\t\t\t\tdocument.getElementById(\"maskHelp\").style.display = \"\";\r\n\t\t\t\t\r\n\t\t\t\tdocument.getElementById(\"add_divert_ip\").setAttribute(\"isRequired\", true);\r\n\t\t\t\tdocument.getElementById(\"mask\").setAttribute(\"isRequired\", true);\r\n\t\t\t\tdocument.getElementById(\"add_divert_ipv4\").setAttribute(\"isRequired\", false);\r\n\t\t\t\tdocument.getElementById(\"mask1\").setAttribute(\"isRequired\", false);\r\n\t\t\t\t\r\n\t\t\t\tLegoTag.setCombValue(\"serviceProviderId\",\"nothing\",\"");
      // text_12 supplies the display text paired with the value nothing in the provider combo.
      if (_jspx_meth_text_12(_jspx_page_context))
        return;
      // For any other mode the device row is shown. Mode 2 hides the VPN row and the first address
      // and mask rows, shows the IPv4 pair, and moves isRequired to add_divert_ipv4 and mask1.
      out.write("\");\r\n\t\t\t\tLegoTag.setCombValue(\"add_divert_deviceId\",deviceId,deviceName);\r\n\t\t\t\tdocument.getElementById(\"add_divert_ip\").value=\"\";\r\n\t\t\t\tdocument.getElementById(\"mask\").value=\"\";\r\n\t\t\t\t\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\tdocument.getElementById(\"cleanDeviceMode\").style.display = \"\";\r\n\t\t\t\tif(blackholeMode == 2)\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(\"cleanDeviceVpn\").style.display = \"none\";\r\n\t\t\t\t\tdocument.getElementById(\"blackHoleDivertIpv4\").style.display = \"\";\r\n\t\t\t\t\tdocument.getElementById(\"maskHelp1\").style.display = \"\";\r\n\t\t\t\t\tdocument.getElementById(\"blackHoleDivertIp\").style.display = \"none\";\r\n\t\t\t\t\tdocument.getElementById(\"maskHelp\").style.display = \"none\";\r\n\t\t\t\t\t\r\n\t\t\t\t\tdocument.getElementById(\"add_divert_ip\").setAttribute(\"isRequired\", false);\r\n\t\t\t\t\tdocument.getElementById(\"mask\").setAttribute(\"isRequired\", false);\r\n\t\t\t\t\tdocument.getElementById(\"add_divert_ipv4\").setAttribute(\"isRequired\", true);\r\n\t\t\t\t\tdocument.getElementById(\"mask1\").setAttribute(\"isRequired\", true);\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(\"cleanDeviceVpn\").style.display = \"\";\r\n");
      // Mode 0, or any value other than 1 and 2, shows the VPN row with the first address and mask
      // pair and makes only those required. This branch then hides spMode, resets the provider
      // combo, restores the device selection, clears the address and mask, and re-enables mask,
      // which changeProvider may have disabled after filling in 32.
      out.write("\t\t\t\t\tdocument.getElementById(\"blackHoleDivertIpv4\").style.display = \"none\";\r\n\t\t\t\t\tdocument.getElementById(\"maskHelp1\").style.display = \"none\";\r\n\t\t\t\t\tdocument.getElementById(\"blackHoleDivertIp\").style.display = \"\";\r\n\t\t\t\t\tdocument.getElementById(\"maskHelp\").style.display = \"\"; \r\n\t\t\t\t\tdocument.getElementById(\"add_divert_ip\").setAttribute(\"isRequired\", true);\r\n\t\t\t\t\tdocument.getElementById(\"mask\").setAttribute(\"isRequired\", true);\r\n\t\t\t\t\tdocument.getElementById(\"add_divert_ipv4\").setAttribute(\"isRequired\", false);\r\n\t\t\t\t\tdocument.getElementById(\"mask1\").setAttribute(\"isRequired\", false);\r\n\t\t\t\t}\r\n\t\t\t\t\r\n\t\t\t\tdocument.getElementById(\"spMode\").style.display = \"none\";\r\n\t\t\t\tLegoTag.setCombValue(\"serviceProviderId\",\"nothing\",\"");
      // text_13 writes the display text for the reset provider value in this branch, from the same
      // key as text_12.
      if (_jspx_meth_text_13(_jspx_page_context))
        return;
      // changeProvider sets mask to 32 and disables it for the two provider codes it lists, and
      // otherwise enables and blanks it. The onload handler marks add_divert_ipv4 and mask1 not
      // required, since their rows start hidden while their tags declare them required, and sets
      // validateIp as the oninput handler of add_divert_ipv4 so it runs on each edit.
      out.write("\");\r\n\t\t\t\tLegoTag.setCombValue(\"add_divert_deviceId\",deviceId,deviceName);\r\n\t\t\t\tdocument.getElementById(\"add_divert_ip\").value=\"\";\r\n\t\t\t\tdocument.getElementById(\"mask\").value=\"\";\r\n\t\t\t\tLegoTag.setDisabled(\"mask\", false);\r\n\t\t\t}\r\n\t\t}\r\n\t\t/* \u670d\u52a1\u5546 */\r\n\t\t  function changeProvider()\r\n\t      {\r\n\t\t\t   var serviceProvider = LegoTag.getCombValue(\"serviceProviderId\");\r\n   \t\t\t    if(serviceProvider == 'BJCT' || serviceProvider == 'CTCC')\r\n \t\t\t\t{\r\n   \t\t\t\t    document.getElementById(\"mask\").value = 32;\r\n   \t\t\t\t    LegoTag.setDisabled(\"mask\", true);\r\n \t\t\t\t}\r\n   \t\t\t    else\r\n\t\t    \t{\r\n   \t\t\t    \tLegoTag.setDisabled(\"mask\", false);\r\n   \t\t\t        document.getElementById(\"mask\").value = \"\";\r\n\t\t    \t}\r\n\t      }\r\n\t\t\r\n\t\t  /**\r\n\t\t   * \u9875\u9762\u5237\u65b0\u4e4b\u540e\u52a0\u8f7d\u63a5\u53e3\u677f\u7684IP\u548c\u63a9\u7801\u90fd\u53ef\u4ee5\u4e3a\u7a7a\uff0c\u5e76\u4e14\u52a0\u8f7d\u63a5\u53e3\u677f\u8f93\u5165IP\u65f6\u9a8c\u8bc1\u65b9\u6cd5\r\n\t\t   */\r\n\t\t  window.onload = function(){\r\n\t\t\t  //\u8981\u6267\u884c\u7684js\u4ee3\u7801\u6bb5  \r\n\t\t\t  document.getElementById(\"add_divert_ipv4\").setAttribute(\"isRequired\", false);\r\n\t\t\t  document.getElementById(\"mask1\").setAttribute(\"isRequired\", false);\r\n\t\t\t  document.getElementById(\"add_divert_ipv4\").setAttribute(\"oninput\", \"validateIp()\");\r\n");
      out.write("\t\t\t}\r\n\t\t  \r\n\t\t  /**\r\n\t\t   * \u9a8c\u8bc1\u63a5\u53e3\u677f\u76ee\u7684IP\u662f\u5426\u4e3aIPV4\uff0c\u4e0d\u662f\u5219\u66f4\u6539\r\n\t\t   */\r\n\t\t  function validateIp()\r\n\t\t\t{\r\n\t\t\t\t\r\n\t\t\t\tvar flag;\r\n\t\t\t\tvar ip =  LegoTag.getIpValue(\"add_divert_ipv4\");\r\n\t\t\t\tvar temp = ip.split(\".\");\r\n\t\t\t\tif(temp.length == 4)\r\n\t\t\t\t{\r\n\t\t\t\t\tif(Math.round(temp[0])==temp[0]&&Math.round(temp[1])==temp[1]&&Math.round(temp[2])==temp[2])\r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tif(temp[0] > 255)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\ttemp[0] = 223;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tif(temp[1] > 255)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\ttemp[1] = 255;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tif(temp[2] > 255)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\ttemp[2] = 255;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\tif(temp[3] > 255)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\ttemp[3] = 255;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\tflag = temp[0] + \".\" + temp[1] + \".\" + temp[2] + \".\" + temp[3];\r\n\t\t\t\t\tdocument.getElementById(\"add_divert_ipv4\").value=flag;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\telse if(ip==null | ip==\"\")\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(\"add_divert_ipv4\").value=\"\";\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(\"add_divert_ipv4\").value=ip;\r\n\t\t\t\t}\r\n\t\t\t\t\r\n\t\t\t}\r\n\t\t  \r\n\t\t</script>\r\n\t</head>\r\n\r\n\t<body>\r\n\t\t");
      // window_0 writes the whole body: the form and, after it, the button area.
      if (_jspx_meth_window_0(_jspx_page_context))
        return;
      // Reached only when no tag stopped the page; closes body and html.
      out.write("\r\n\t</body>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      // A SkipPageException ends the page quietly, keeping what was already written. Anything else
      // first has the buffer dealt with, then goes to handlePageException, or is wrapped in a
      // ServletException when the page context was never obtained.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // If the response is already committed, the buffer is flushed so the client gets the
        // output already begun; otherwise it is cleared so error output does not follow half a
        // page. IOExceptions here are ignored so the original Throwable is the one reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a tag method answered true, so the
      // page context goes back to the factory after each request.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  // Pattern shared by every body-less tag method: take a handler from its pool, give it the page
  // context and its parent (null here, as the tag sits outside any custom tag), set its
  // attributes, then call doStartTag and doEndTag. A true return on SKIP_PAGE is the signal all
  // callers obey; otherwise the handler goes back to its pool.
  private boolean _jspx_meth_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false until the handler is back in the pool; after an exception or SKIP_PAGE the
    // finally block sees false and releaseTag disposes of the handler through the instance manager
    // instead of pooling it.
    boolean _jspx_th_head_0_reused = false;
    try {
      _jspx_th_head_0.setPageContext(_jspx_page_context);
      _jspx_th_head_0.setParent(null);
      _jspx_th_head_0.setExtend("all");
      // No body follows this tag, so whatever doStartTag answers, only the doEndTag result decides
      // the outcome.
      int _jspx_eval_head_0 = _jspx_th_head_0.doStartTag();
      if (_jspx_th_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // Pooling happens after the SKIP_PAGE test, so a handler that stopped the page is never
      // handed out again.
      _005fjspx_005ftagPool_005flego_005fhead_0026_005fextend_005fnobody.reuse(_jspx_th_head_0);
      _jspx_th_head_0_reused = true;
    } finally {
      // Runs even after return true, so each borrowed handler ends either pooled or disposed once
      // per use.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_head_0, _jsp_getInstanceManager(), _jspx_th_head_0_reused);
    }
    return false;
  }

  // Writes the message for the service.stop key into the SERVICE_STOP literal.
  private boolean _jspx_meth_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_0_reused = false;
    try {
      _jspx_th_text_0.setPageContext(_jspx_page_context);
      _jspx_th_text_0.setParent(null);
      // Struts TextTag looks this key up in the resource bundles and, when no message is found and
      // the tag has no body, writes the key itself, so a missing entry shows up as the key name
      // inside the script string.
      _jspx_th_text_0.setName("atic.bis.blackhole.divert.service.stop");
      int _jspx_eval_text_0 = _jspx_th_text_0.doStartTag();
      if (_jspx_th_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_0);
      _jspx_th_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_0, _jsp_getInstanceManager(), _jspx_th_text_0_reused);
    }
    return false;
  }

  // Writes the message for the select.net.tip key as the value of SELECT_NET_TIP.
  private boolean _jspx_meth_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_1_reused = false;
    try {
      _jspx_th_text_1.setPageContext(_jspx_page_context);
      _jspx_th_text_1.setParent(null);
      _jspx_th_text_1.setName("atic.bis.blackhole.divert.select.net.tip");
      int _jspx_eval_text_1 = _jspx_th_text_1.doStartTag();
      if (_jspx_th_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_1);
      _jspx_th_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_1, _jsp_getInstanceManager(), _jspx_th_text_1_reused);
    }
    return false;
  }

  // Fills CREATE_BLACKHOLE_DIVERT_WAIT, the wait box text shown while the create request runs.
  private boolean _jspx_meth_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_2_reused = false;
    try {
      _jspx_th_text_2.setPageContext(_jspx_page_context);
      _jspx_th_text_2.setParent(null);
      _jspx_th_text_2.setName("atic.bis.blackhole.divert.create.wait");
      int _jspx_eval_text_2 = _jspx_th_text_2.doStartTag();
      if (_jspx_th_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_2);
      _jspx_th_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_2, _jsp_getInstanceManager(), _jspx_th_text_2_reused);
    }
    return false;
  }

  // Fills CREATE_BLACKHOLE_SUCCESS, shown before refreshForm is submitted and the dialog closes.
  private boolean _jspx_meth_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_3_reused = false;
    try {
      _jspx_th_text_3.setPageContext(_jspx_page_context);
      _jspx_th_text_3.setParent(null);
      _jspx_th_text_3.setName("atic.bis.blackhole.divert.create.success");
      int _jspx_eval_text_3 = _jspx_th_text_3.doStartTag();
      if (_jspx_th_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_3);
      _jspx_th_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_3, _jsp_getInstanceManager(), _jspx_th_text_3_reused);
    }
    return false;
  }

  // Fills CREATE_BLACKHOLE_FAILED, the text for any reply the success handler does not recognise.
  private boolean _jspx_meth_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_4_reused = false;
    try {
      _jspx_th_text_4.setPageContext(_jspx_page_context);
      _jspx_th_text_4.setParent(null);
      _jspx_th_text_4.setName("atic.bis.blackhole.divert.create.failed");
      int _jspx_eval_text_4 = _jspx_th_text_4.doStartTag();
      if (_jspx_th_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_4);
      _jspx_th_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_4, _jsp_getInstanceManager(), _jspx_th_text_4_reused);
    }
    return false;
  }

  // Fills CREATE_BLACKHOLE_NULL, shown for a reply starting with null, from the nexthop.null key.
  private boolean _jspx_meth_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_5_reused = false;
    try {
      _jspx_th_text_5.setPageContext(_jspx_page_context);
      _jspx_th_text_5.setParent(null);
      _jspx_th_text_5.setName("atic.bis.blackhole.divert.create.nexthop.null");
      int _jspx_eval_text_5 = _jspx_th_text_5.doStartTag();
      if (_jspx_th_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_5);
      _jspx_th_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_5, _jsp_getInstanceManager(), _jspx_th_text_5_reused);
    }
    return false;
  }

  // Fills INPUT_IP_TIP from the input.ip key.
  private boolean _jspx_meth_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_6_reused = false;
    try {
      _jspx_th_text_6.setPageContext(_jspx_page_context);
      _jspx_th_text_6.setParent(null);
      _jspx_th_text_6.setName("atic.bis.blackhole.divert.input.ip");
      int _jspx_eval_text_6 = _jspx_th_text_6.doStartTag();
      if (_jspx_th_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_6);
      _jspx_th_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_6, _jsp_getInstanceManager(), _jspx_th_text_6_reused);
    }
    return false;
  }

  // Fills TIP_INFO from the atic.public window title key, outside this page's atic.bis group; it
  // titles every alert and the validator's messages.
  private boolean _jspx_meth_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_7 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_7_reused = false;
    try {
      _jspx_th_text_7.setPageContext(_jspx_page_context);
      _jspx_th_text_7.setParent(null);
      _jspx_th_text_7.setName("atic.public.window.title.info");
      int _jspx_eval_text_7 = _jspx_th_text_7.doStartTag();
      if (_jspx_th_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_7);
      _jspx_th_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_7, _jsp_getInstanceManager(), _jspx_th_text_7_reused);
    }
    return false;
  }

  // Fills IP_ERROR_INFO from the sub.ip.first.invalid key, the text for an address whose first
  // part is 127.
  private boolean _jspx_meth_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_8 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_8_reused = false;
    try {
      _jspx_th_text_8.setPageContext(_jspx_page_context);
      _jspx_th_text_8.setParent(null);
      _jspx_th_text_8.setName("atic.user.sub.ip.first.invalid");
      int _jspx_eval_text_8 = _jspx_th_text_8.doStartTag();
      if (_jspx_th_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_8);
      _jspx_th_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_8, _jsp_getInstanceManager(), _jspx_th_text_8_reused);
    }
    return false;
  }

  // Fills MAX_LIST, alerted when the create reply is exactly 574001.
  private boolean _jspx_meth_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_9 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_9_reused = false;
    try {
      _jspx_th_text_9.setPageContext(_jspx_page_context);
      _jspx_th_text_9.setParent(null);
      _jspx_th_text_9.setName("com.hs.vsm.secservice.ddos.policy.blackHoleDivert.max.num");
      int _jspx_eval_text_9 = _jspx_th_text_9.doStartTag();
      if (_jspx_th_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_9);
      _jspx_th_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_9, _jsp_getInstanceManager(), _jspx_th_text_9_reused);
    }
    return false;
  }

  // Fills BAORD_MAX_LIST, alerted when the create reply is exactly maxBoardHole.
  private boolean _jspx_meth_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_10 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_10_reused = false;
    try {
      _jspx_th_text_10.setPageContext(_jspx_page_context);
      _jspx_th_text_10.setParent(null);
      _jspx_th_text_10.setName("com.hs.vsm.secservice.ddos.policy.boardBlackHoleDivert.max.num");
      int _jspx_eval_text_10 = _jspx_th_text_10.doStartTag();
      if (_jspx_th_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_10);
      _jspx_th_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_10, _jsp_getInstanceManager(), _jspx_th_text_10_reused);
    }
    return false;
  }

  // Writes the alert body for a mode 1 submit with no provider chosen; the provider combo's
  // blankText uses the same sp.illegal key, so the alert and the combo's own empty-field message
  // read the same.
  private boolean _jspx_meth_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_11 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_11_reused = false;
    try {
      _jspx_th_text_11.setPageContext(_jspx_page_context);
      _jspx_th_text_11.setParent(null);
      _jspx_th_text_11.setName("atic.bis.blackhole.api.config.sp.illegal");
      int _jspx_eval_text_11 = _jspx_th_text_11.doStartTag();
      if (_jspx_th_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_11);
      _jspx_th_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_11, _jsp_getInstanceManager(), _jspx_th_text_11_reused);
    }
    return false;
  }

  // Writes the create action URL into the script. A value starting with / gets the context path in
  // front, and includeParams none keeps the current request's parameters out of it, so the URL
  // does not depend on how this page was opened.
  private boolean _jspx_meth_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_0 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_0_reused = false;
    try {
      _jspx_th_url_0.setPageContext(_jspx_page_context);
      _jspx_th_url_0.setParent(null);
      _jspx_th_url_0.setValue("/atic/business/createBlackholeDivert.do");
      _jspx_th_url_0.setIncludeParams("none");
      int _jspx_eval_url_0 = _jspx_th_url_0.doStartTag();
      if (_jspx_th_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_url_0);
      _jspx_th_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_0, _jsp_getInstanceManager(), _jspx_th_url_0_reused);
    }
    return false;
  }

  // Writes the VPN list URL that changeDeviceId posts the chosen device id to.
  private boolean _jspx_meth_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_1 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_1_reused = false;
    try {
      _jspx_th_url_1.setPageContext(_jspx_page_context);
      _jspx_th_url_1.setParent(null);
      _jspx_th_url_1.setValue("/atic/business/getVpnListFromDB.do");
      _jspx_th_url_1.setIncludeParams("none");
      int _jspx_eval_url_1 = _jspx_th_url_1.doStartTag();
      if (_jspx_th_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_url_1);
      _jspx_th_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_1, _jsp_getInstanceManager(), _jspx_th_url_1_reused);
    }
    return false;
  }

  // Writes the display text paired with the value nothing when mode 1 resets the provider combo.
  private boolean _jspx_meth_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_12 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_12_reused = false;
    try {
      _jspx_th_text_12.setPageContext(_jspx_page_context);
      _jspx_th_text_12.setParent(null);
      _jspx_th_text_12.setName(" ");
      int _jspx_eval_text_12 = _jspx_th_text_12.doStartTag();
      if (_jspx_th_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_12);
      _jspx_th_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_12, _jsp_getInstanceManager(), _jspx_th_text_12_reused);
    }
    return false;
  }

  // Writes the provider display text for the reset in the branch for modes other than 1.
  private boolean _jspx_meth_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_13 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_13_reused = false;
    try {
      _jspx_th_text_13.setPageContext(_jspx_page_context);
      _jspx_th_text_13.setParent(null);
      _jspx_th_text_13.setName(" ");
      int _jspx_eval_text_13 = _jspx_th_text_13.doStartTag();
      if (_jspx_th_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_13);
      _jspx_th_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_13, _jsp_getInstanceManager(), _jspx_th_text_13_reused);
    }
    return false;
  }

  // Runs a tag with a body. doStartTag decides whether the body is skipped (SKIP_BODY), written
  // straight to the current writer (EVAL_BODY_INCLUDE) or captured in a pushed body buffer (any
  // other answer); doAfterBody may ask for the body again with EVAL_BODY_AGAIN, and a pushed
  // buffer is popped after the loop to restore the enclosing writer.
  private boolean _jspx_meth_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_window_0 = (com.hs.lego.ui.tag.WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_window_0_reused = false;
    try {
      _jspx_th_window_0.setPageContext(_jspx_page_context);
      _jspx_th_window_0.setParent(null);
      int _jspx_eval_window_0 = _jspx_th_window_0.doStartTag();
      if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // out becomes the pushed buffer; the nested form and button area also write into it,
          // because they fetch their writer from the page context, which now returns the buffer.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_window_0);
        }
        do {
          out.write("\r\n\t\t\t");
          // A true result from a nested tag is passed straight up, so the whole page stops rather
          // than just this window.
          if (_jspx_meth_form_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_buttonArea_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          // The body, form then button area, repeats for as long as the tag answers
          // EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      // doEndTag runs after the body is done and the writer restored; SKIP_PAGE here stops the
      // page like in any body-less tag.
      if (_jspx_th_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_window_0);
      _jspx_th_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_window_0, _jsp_getInstanceManager(), _jspx_th_window_0_reused);
    }
    return false;
  }

  // Writes the form and its table of fields. The row ids cleanDeviceMode, cleanDeviceVpn, spMode,
  // blackHoleDivertIp, maskHelp, blackHoleDivertIpv4 and maskHelp1 are the handles selectMode
  // shows and hides; spMode and the two IPv4 rows start hidden, matching the onload handler that
  // marks add_divert_ipv4 and mask1 not required.
  private boolean _jspx_meth_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_form_0 = (com.hs.lego.ui.tag.FormTag) _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005faction.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_form_0_reused = false;
    try {
      _jspx_th_form_0.setPageContext(_jspx_page_context);
      // The window handler is passed as parent, so the form sits inside the window's body in the
      // tag tree.
      _jspx_th_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      // Action is empty: the script sends the values by Ajax and reads fields by id, and the form
      // itself is what validFormResult checks.
      _jspx_th_form_0.setAction("");
      _jspx_th_form_0.setId("divertBlackholeForm");
      _jspx_th_form_0.setName("divertBlackholeForm");
      // Pressing Enter in the form runs the same createBlackholeDivert as the confirm button.
      _jspx_th_form_0.setOnEnter("createBlackholeDivert()");
      int _jspx_eval_form_0 = _jspx_th_form_0.doStartTag();
      if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_form_0);
        }
        do {
          // First row: mode label, colon and the mode radio group.
          out.write("\r\n\t\t\t\t<table width=\"100%\" height=\"80\" border=\"0\" class=\"tag-form-table\"\r\n\t\t\t\t\tstyle=\"margin-top: 5px\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t    <td class=\"t-f-label\" width=\"20%\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_label_0(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_14(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t    <td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_radioGroup_0(_jspx_th_form_0, _jspx_page_context))
            return true;
          // The device row, id cleanDeviceMode, shown for every mode but 1.
          out.write("\r\n\t\t\t\t\t    </td>\r\n\t\t\t\t\t </tr>\r\n\t\t\t\t\t <tr id=\"cleanDeviceMode\">\r\n\t\t\t\t\t    <td class=\"t-f-label\" width=\"20%\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_label_1(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_15(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t");
          if (_jspx_meth_comboBox_0(_jspx_th_form_0, _jspx_page_context))
            return true;
          // The VPN row, id cleanDeviceVpn, shown for mode 0 and other values besides 1 and 2.
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr id=\"cleanDeviceVpn\">\r\n\t\t\t\t\t    <td class=\"t-f-label\" width=\"20%\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_label_2(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_16(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t");
          if (_jspx_meth_comboBox_1(_jspx_th_form_0, _jspx_page_context))
            return true;
          // The provider row spMode starts hidden and is shown by selectMode only in mode 1.
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr style=\"display:none;\" id=\"spMode\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_label_3(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_17(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t");
          if (_jspx_meth_comboBox_2(_jspx_th_form_0, _jspx_page_context))
            return true;
          // The first address row, holding add_divert_ip, used in modes 0 and 1.
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<!-- \u5176\u4ed6\u4e24\u4e2a -->\r\n\t\t\t\t\t<tr id=\"blackHoleDivertIp\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_label_4(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_18(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td id=\"blackHoleModeEqualsOthers\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ipv6_0(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr id=\"maskHelp\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_label_5(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_19(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t");
          if (_jspx_meth_textField_0(_jspx_th_form_0, _jspx_page_context))
            return true;
          // The help icon after mask takes the mask.desc message as its title tooltip and its
          // image address from url_2.
          out.write("\r\n\t\t\t\t\t\t\t<img  title='");
          if (_jspx_meth_text_20(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("' src=\"");
          if (_jspx_meth_url_2(_jspx_th_form_0, _jspx_page_context))
            return true;
          // The IPv4 address and mask rows used in mode 2 start hidden; selectMode shows them.
          out.write("\" />\r\n\t\t\t\t\t\t\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\t\t\t\t\t\r\n\t\t\t\t\t\r\n\t\t\t\t\t<!-- \u63a5\u53e3\u677f\u9ed1\u6d1e -->\r\n\t\t\t\t\t<tr id=\"blackHoleDivertIpv4\" style=\"display: none;\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_label_6(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_21(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td id=\"blackHoleModeEqualsTwo\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_ipv6_1(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr id=\"maskHelp1\" style=\"display: none;\">\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_label_7(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_22(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t");
          if (_jspx_meth_textField_1(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t<img title='");
          if (_jspx_meth_text_23(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("' src=\"");
          if (_jspx_meth_url_3(_jspx_th_form_0, _jspx_page_context))
            return true;
          // The last row holds only the autoAvailble checkbox, which the script reads with
          // LegoTag.getChecked.
          out.write("\" />\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\t\r\n\t\t\t\t\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_checkbox_0(_jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          // A repeat request from the form tag is honoured as in the window tag, writing the whole
          // table again.
          int evalDoAfterBody = _jspx_th_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005faction.reuse(_jspx_th_form_0);
      _jspx_th_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_form_0, _jsp_getInstanceManager(), _jspx_th_form_0_reused);
    }
    return false;
  }

  // Label for the mode row; its value is given as a getText expression on the create.low.mode key
  // rather than as literal text.
  private boolean _jspx_meth_label_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_label_0 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_label_0_reused = false;
    try {
      _jspx_th_label_0.setPageContext(_jspx_page_context);
      _jspx_th_label_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_label_0.setValue("%{getText('atic.bis.blackhole.create.low.mode')}");
      _jspx_th_label_0.setCssStyle("font-weight: bold");
      int _jspx_eval_label_0 = _jspx_th_label_0.doStartTag();
      if (_jspx_th_label_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.reuse(_jspx_th_label_0);
      _jspx_th_label_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_label_0, _jsp_getInstanceManager(), _jspx_th_label_0_reused);
    }
    return false;
  }

  // Writes the colon after the mode label from a shared punctuation key, so the colon follows the
  // locale; the same key follows each of the eight labels in the form.
  private boolean _jspx_meth_text_14(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_14 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_14_reused = false;
    try {
      _jspx_th_text_14.setPageContext(_jspx_page_context);
      _jspx_th_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_14.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_14 = _jspx_th_text_14.doStartTag();
      if (_jspx_th_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_14);
      _jspx_th_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_14, _jsp_getInstanceManager(), _jspx_th_text_14_reused);
    }
    return false;
  }

  // The mode radio group, id blackholeMode, which the script reads with getRdiCheckedValue. Its
  // items come from modeList, keyed by key and labelled by label, and the checked item starts from
  // divertBlackholeForm.blackholeMode. The script branches on values 0, 1 and 2, and each click
  // runs selectMode to rearrange the rows.
  private boolean _jspx_meth_radioGroup_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_radioGroup_0 = (com.hs.lego.ui.tag.RadioGroupTag) _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_radioGroup_0_reused = false;
    try {
      _jspx_th_radioGroup_0.setPageContext(_jspx_page_context);
      _jspx_th_radioGroup_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_radioGroup_0.setId("blackholeMode");
      _jspx_th_radioGroup_0.setListValue("label");
      _jspx_th_radioGroup_0.setList("modeList");
      _jspx_th_radioGroup_0.setListKey("key");
      _jspx_th_radioGroup_0.setTableLayout("true");
      _jspx_th_radioGroup_0.setName("divertBlackholeForm.blackholeMode");
      _jspx_th_radioGroup_0.setValue("%{divertBlackholeForm.blackholeMode}");
      _jspx_th_radioGroup_0.setOnclick("selectMode()");
      int _jspx_eval_radioGroup_0 = _jspx_th_radioGroup_0.doStartTag();
      if (_jspx_th_radioGroup_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fnobody.reuse(_jspx_th_radioGroup_0);
      _jspx_th_radioGroup_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_radioGroup_0, _jsp_getInstanceManager(), _jspx_th_radioGroup_0_reused);
    }
    return false;
  }

  // Label for the device row cleanDeviceMode, from the clear.secne key.
  private boolean _jspx_meth_label_1(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_label_1 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_label_1_reused = false;
    try {
      _jspx_th_label_1.setPageContext(_jspx_page_context);
      _jspx_th_label_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_label_1.setValue("%{getText('atic.bis.blackhole.divert.clear.secne')}");
      _jspx_th_label_1.setCssStyle("font-weight: bold");
      int _jspx_eval_label_1 = _jspx_th_label_1.doStartTag();
      if (_jspx_th_label_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.reuse(_jspx_th_label_1);
      _jspx_th_label_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_label_1, _jsp_getInstanceManager(), _jspx_th_label_1_reused);
    }
    return false;
  }

  // Colon after the device label.
  private boolean _jspx_meth_text_15(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_15 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_15_reused = false;
    try {
      _jspx_th_text_15.setPageContext(_jspx_page_context);
      _jspx_th_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_15.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_15 = _jspx_th_text_15.doStartTag();
      if (_jspx_th_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_15);
      _jspx_th_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_15, _jsp_getInstanceManager(), _jspx_th_text_15_reused);
    }
    return false;
  }

  // The device combo add_divert_deviceId. Its items come from strListDeviceSearchComb, its
  // starting selection from defDeviceId and defDeviceName, and picking an item runs
  // changeDeviceId, which reloads the VPN combo. The required attribute is only the starting
  // state: createBlackholeDivert switches it per mode with LegoTag.setRequired.
  private boolean _jspx_meth_comboBox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_comboBox_0 = (com.hs.lego.ui.tag.ComboBoxTag) _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fitemsHeight_005fid_005fdisplayField_005fcombName_005fblankText.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_comboBox_0_reused = false;
    try {
      _jspx_th_comboBox_0.setPageContext(_jspx_page_context);
      _jspx_th_comboBox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_comboBox_0.setId("add_divert_deviceId");
      _jspx_th_comboBox_0.setWidth("260");
      _jspx_th_comboBox_0.setSimpleData("%{strListDeviceSearchComb}");
      _jspx_th_comboBox_0.setRequired("true");
      _jspx_th_comboBox_0.setReadonly("true");
      _jspx_th_comboBox_0.setDisplayField("label");
      _jspx_th_comboBox_0.setValueField("value");
      _jspx_th_comboBox_0.setCombName("%{defDeviceId}");
      _jspx_th_comboBox_0.setItemsHeight("4");
      _jspx_th_comboBox_0.setName("divertBlackholeForm.deviceName");
      _jspx_th_comboBox_0.setValue("%{defDeviceName}");
      _jspx_th_comboBox_0.setBlankText("%{getText('atic.bis.divert.device.not.null')}");
      _jspx_th_comboBox_0.setOncmbselect("changeDeviceId()");
      int _jspx_eval_comboBox_0 = _jspx_th_comboBox_0.doStartTag();
      // The body is only whitespace, but the handler may still ask for a buffered body, so the
      // same push, loop and pop steps as in the window tag apply.
      if (_jspx_eval_comboBox_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_comboBox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_comboBox_0);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_comboBox_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_comboBox_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_comboBox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fitemsHeight_005fid_005fdisplayField_005fcombName_005fblankText.reuse(_jspx_th_comboBox_0);
      _jspx_th_comboBox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_comboBox_0, _jsp_getInstanceManager(), _jspx_th_comboBox_0_reused);
    }
    return false;
  }

  // Label for the VPN row cleanDeviceVpn, from the ip.vpn key.
  private boolean _jspx_meth_label_2(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_label_2 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_label_2_reused = false;
    try {
      _jspx_th_label_2.setPageContext(_jspx_page_context);
      _jspx_th_label_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_label_2.setValue("%{getText('atic.bis.blackhole.divert.ip.vpn')}");
      _jspx_th_label_2.setCssStyle("font-weight: bold");
      int _jspx_eval_label_2 = _jspx_th_label_2.doStartTag();
      if (_jspx_th_label_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.reuse(_jspx_th_label_2);
      _jspx_th_label_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_label_2, _jsp_getInstanceManager(), _jspx_th_label_2_reused);
    }
    return false;
  }

  // Colon after the VPN label.
  private boolean _jspx_meth_text_16(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_16 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_16_reused = false;
    try {
      _jspx_th_text_16.setPageContext(_jspx_page_context);
      _jspx_th_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_16.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_16 = _jspx_th_text_16.doStartTag();
      if (_jspx_th_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_16);
      _jspx_th_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_16, _jsp_getInstanceManager(), _jspx_th_text_16_reused);
    }
    return false;
  }

  // The VPN combo add_divert_vpn starts with no items or value; changeDeviceId fills and empties
  // it and keeps the added names in its simpleData DOM attribute. It is not required, and in mode
  // 1 the script posts its value as an empty string.
  private boolean _jspx_meth_comboBox_1(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_comboBox_1 = (com.hs.lego.ui.tag.ComboBoxTag) _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005freadonly_005fname_005fitemsHeight_005fid_005fdisplayField.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_comboBox_1_reused = false;
    try {
      _jspx_th_comboBox_1.setPageContext(_jspx_page_context);
      _jspx_th_comboBox_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_comboBox_1.setId("add_divert_vpn");
      _jspx_th_comboBox_1.setName("vpnName");
      _jspx_th_comboBox_1.setReadonly("true");
      _jspx_th_comboBox_1.setDisplayField("label");
      _jspx_th_comboBox_1.setValueField("value");
      _jspx_th_comboBox_1.setItemsHeight("4");
      _jspx_th_comboBox_1.setWidth("260");
      int _jspx_eval_comboBox_1 = _jspx_th_comboBox_1.doStartTag();
      if (_jspx_eval_comboBox_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_comboBox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_comboBox_1);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_comboBox_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_comboBox_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_comboBox_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005freadonly_005fname_005fitemsHeight_005fid_005fdisplayField.reuse(_jspx_th_comboBox_1);
      _jspx_th_comboBox_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_comboBox_1, _jsp_getInstanceManager(), _jspx_th_comboBox_1_reused);
    }
    return false;
  }

  // Label for the provider row spMode, from the api.tpp key.
  private boolean _jspx_meth_label_3(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_label_3 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_label_3_reused = false;
    try {
      _jspx_th_label_3.setPageContext(_jspx_page_context);
      _jspx_th_label_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_label_3.setValue("%{getText('atic.bis.blackhole.api.tpp')}");
      _jspx_th_label_3.setCssStyle("font-weight: bold");
      int _jspx_eval_label_3 = _jspx_th_label_3.doStartTag();
      if (_jspx_th_label_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.reuse(_jspx_th_label_3);
      _jspx_th_label_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_label_3, _jsp_getInstanceManager(), _jspx_th_label_3_reused);
    }
    return false;
  }

  // Colon after the provider label.
  private boolean _jspx_meth_text_17(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_17 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_17_reused = false;
    try {
      _jspx_th_text_17.setPageContext(_jspx_page_context);
      _jspx_th_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_17.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_17 = _jspx_th_text_17.doStartTag();
      if (_jspx_th_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_17);
      _jspx_th_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_17, _jsp_getInstanceManager(), _jspx_th_text_17_reused);
    }
    return false;
  }

  // The provider combo serviceProviderId in the spMode row. Its items come from
  // serviceProviderList, its starting label from serviceProviderLabel, and picking an item runs
  // changeProvider to fix or free the mask. It is declared required, but createBlackholeDivert
  // makes it required only in mode 1, and selectMode resets it to the value nothing on every mode
  // change.
  private boolean _jspx_meth_comboBox_2(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:combobox
    com.hs.lego.ui.tag.ComboBoxTag _jspx_th_comboBox_2 = (com.hs.lego.ui.tag.ComboBoxTag) _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcombName_005fblankText.get(com.hs.lego.ui.tag.ComboBoxTag.class);
    boolean _jspx_th_comboBox_2_reused = false;
    try {
      _jspx_th_comboBox_2.setPageContext(_jspx_page_context);
      _jspx_th_comboBox_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_comboBox_2.setId("serviceProviderId");
      _jspx_th_comboBox_2.setWidth("260");
      _jspx_th_comboBox_2.setSimpleData("serviceProviderList");
      _jspx_th_comboBox_2.setRequired("true");
      _jspx_th_comboBox_2.setReadonly("true");
      _jspx_th_comboBox_2.setDisplayField("label");
      _jspx_th_comboBox_2.setValueField("value");
      _jspx_th_comboBox_2.setCombName("divertBlackholeForm.serviceProvider");
      _jspx_th_comboBox_2.setOncmbselect("changeProvider()");
      _jspx_th_comboBox_2.setName("serviceProviderLabel");
      _jspx_th_comboBox_2.setValue("%{serviceProviderLabel}");
      _jspx_th_comboBox_2.setBlankText("%{getText('atic.bis.blackhole.api.config.sp.illegal')}");
      int _jspx_eval_comboBox_2 = _jspx_th_comboBox_2.doStartTag();
      if (_jspx_eval_comboBox_2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_comboBox_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_comboBox_2);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_comboBox_2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_comboBox_2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_comboBox_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcombobox_0026_005fwidth_005fvalueField_005fvalue_005fsimpleData_005frequired_005freadonly_005foncmbselect_005fname_005fid_005fdisplayField_005fcombName_005fblankText.reuse(_jspx_th_comboBox_2);
      _jspx_th_comboBox_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_comboBox_2, _jsp_getInstanceManager(), _jspx_th_comboBox_2_reused);
    }
    return false;
  }

  // Label for the first address row, from the divert.ip key.
  private boolean _jspx_meth_label_4(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_label_4 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_label_4_reused = false;
    try {
      _jspx_th_label_4.setPageContext(_jspx_page_context);
      _jspx_th_label_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_label_4.setValue("%{getText('atic.bis.blackhole.divert.ip')}");
      _jspx_th_label_4.setCssStyle("font-weight: bold");
      int _jspx_eval_label_4 = _jspx_th_label_4.doStartTag();
      if (_jspx_th_label_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.reuse(_jspx_th_label_4);
      _jspx_th_label_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_label_4, _jsp_getInstanceManager(), _jspx_th_label_4_reused);
    }
    return false;
  }

  // Colon after the first address label.
  private boolean _jspx_meth_text_18(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_18 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_18_reused = false;
    try {
      _jspx_th_text_18.setPageContext(_jspx_page_context);
      _jspx_th_text_18.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_18.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_18 = _jspx_th_text_18.doStartTag();
      if (_jspx_th_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_18);
      _jspx_th_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_18, _jsp_getInstanceManager(), _jspx_th_text_18_reused);
    }
    return false;
  }

  // The address field add_divert_ip for modes 0 and 1, required with no mask part (maskRequired
  // false), as the mask has its own field. The script reads it with LegoTag.getIpValue; it shares
  // the name divertBlackholeForm.divertIpAndMask with add_divert_ipv4, which does not affect the
  // Ajax post, since both are read by id.
  private boolean _jspx_meth_ipv6_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_ipv6_0 = (com.hs.lego.ui.tag.Ipv6Tag) _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fnumErrText_005fname_005fmaskRequired_005fid_005fblankText_005fnobody.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_ipv6_0_reused = false;
    try {
      _jspx_th_ipv6_0.setPageContext(_jspx_page_context);
      _jspx_th_ipv6_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_ipv6_0.setId("add_divert_ip");
      _jspx_th_ipv6_0.setRequired("true");
      _jspx_th_ipv6_0.setMaskRequired("false");
      _jspx_th_ipv6_0.setWidth("260");
      _jspx_th_ipv6_0.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      _jspx_th_ipv6_0.setName("divertBlackholeForm.divertIpAndMask");
      _jspx_th_ipv6_0.setBlankText("%{getText('atic.bis.divert.ip.required')}");
      int _jspx_eval_ipv6_0 = _jspx_th_ipv6_0.doStartTag();
      if (_jspx_th_ipv6_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fnumErrText_005fname_005fmaskRequired_005fid_005fblankText_005fnobody.reuse(_jspx_th_ipv6_0);
      _jspx_th_ipv6_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ipv6_0, _jsp_getInstanceManager(), _jspx_th_ipv6_0_reused);
    }
    return false;
  }

  // Label for the mask row maskHelp, from the divert.mask key.
  private boolean _jspx_meth_label_5(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_label_5 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_label_5_reused = false;
    try {
      _jspx_th_label_5.setPageContext(_jspx_page_context);
      _jspx_th_label_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_label_5.setValue("%{getText('atic.bis.blackhole.divert.mask')}");
      _jspx_th_label_5.setCssStyle("font-weight: bold");
      int _jspx_eval_label_5 = _jspx_th_label_5.doStartTag();
      if (_jspx_th_label_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.reuse(_jspx_th_label_5);
      _jspx_th_label_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_label_5, _jsp_getInstanceManager(), _jspx_th_label_5_reused);
    }
    return false;
  }

  // Colon after the first mask label.
  private boolean _jspx_meth_text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_19 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_19_reused = false;
    try {
      _jspx_th_text_19.setPageContext(_jspx_page_context);
      _jspx_th_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_19.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_19 = _jspx_th_text_19.doStartTag();
      if (_jspx_th_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_19);
      _jspx_th_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_19, _jsp_getInstanceManager(), _jspx_th_text_19_reused);
    }
    return false;
  }

  private boolean _jspx_meth_textField_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_textField_0 = (com.hs.lego.ui.tag.TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_textField_0_reused = false;
    try {
      _jspx_th_textField_0.setPageContext(_jspx_page_context);
      _jspx_th_textField_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_textField_0.setId("mask");
      _jspx_th_textField_0.setName("divertBlackholeForm.mask");
      _jspx_th_textField_0.setMaxlength("32");
      _jspx_th_textField_0.setRegex("/^[\\d|\\.]*$/");
      _jspx_th_textField_0.setWidth("260");
      _jspx_th_textField_0.setRequired("true");
      _jspx_th_textField_0.setBlankText("%{getText('atic.bis.blackhole.divert.mask.illegal')}");
      int _jspx_eval_textField_0 = _jspx_th_textField_0.doStartTag();
      if (_jspx_th_textField_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody.reuse(_jspx_th_textField_0);
      _jspx_th_textField_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_textField_0, _jsp_getInstanceManager(), _jspx_th_textField_0_reused);
    }
    return false;
  }

  // Tooltip text for the first mask help icon, from the mask.desc key.
  private boolean _jspx_meth_text_20(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_20 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_20_reused = false;
    try {
      _jspx_th_text_20.setPageContext(_jspx_page_context);
      _jspx_th_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_20.setName("atic.bis.blackhole.divert.mask.desc");
      int _jspx_eval_text_20 = _jspx_th_text_20.doStartTag();
      if (_jspx_th_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_20);
      _jspx_th_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_20, _jsp_getInstanceManager(), _jspx_th_text_20_reused);
    }
    return false;
  }

  // Help icon address under the context path; includeParams none keeps request parameters off it,
  // and url_3 writes the same address for the second mask field.
  private boolean _jspx_meth_url_2(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_2 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_2_reused = false;
    try {
      _jspx_th_url_2.setPageContext(_jspx_page_context);
      _jspx_th_url_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_url_2.setValue("/vsm/atic/resource/skins/images/help_in.gif");
      _jspx_th_url_2.setIncludeParams("none");
      int _jspx_eval_url_2 = _jspx_th_url_2.doStartTag();
      if (_jspx_th_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_url_2);
      _jspx_th_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_2, _jsp_getInstanceManager(), _jspx_th_url_2_reused);
    }
    return false;
  }

  // Label for the IPv4 address row; it uses the same divert.ip key as the first address label, so
  // both address rows read alike.
  private boolean _jspx_meth_label_6(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_label_6 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_label_6_reused = false;
    try {
      _jspx_th_label_6.setPageContext(_jspx_page_context);
      _jspx_th_label_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_label_6.setValue("%{getText('atic.bis.blackhole.divert.ip')}");
      _jspx_th_label_6.setCssStyle("font-weight: bold");
      int _jspx_eval_label_6 = _jspx_th_label_6.doStartTag();
      if (_jspx_th_label_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.reuse(_jspx_th_label_6);
      _jspx_th_label_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_label_6, _jsp_getInstanceManager(), _jspx_th_label_6_reused);
    }
    return false;
  }

  // Colon after the IPv4 address label.
  private boolean _jspx_meth_text_21(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_21 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_21_reused = false;
    try {
      _jspx_th_text_21.setPageContext(_jspx_page_context);
      _jspx_th_text_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_21.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_21 = _jspx_th_text_21.doStartTag();
      if (_jspx_th_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_21);
      _jspx_th_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_21, _jsp_getInstanceManager(), _jspx_th_text_21_reused);
    }
    return false;
  }

  // The IPv4 address field add_divert_ipv4 for mode 2; onload turns its required flag off until
  // selectMode shows its row, and validateIp rewrites it on input.
  private boolean _jspx_meth_ipv6_1(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:ipv6
    com.hs.lego.ui.tag.Ipv6Tag _jspx_th_ipv6_1 = (com.hs.lego.ui.tag.Ipv6Tag) _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fregexText_005fregex_005fnumErrText_005fname_005fmaskRequired_005fid_005fblankText_005fnobody.get(com.hs.lego.ui.tag.Ipv6Tag.class);
    boolean _jspx_th_ipv6_1_reused = false;
    try {
      _jspx_th_ipv6_1.setPageContext(_jspx_page_context);
      _jspx_th_ipv6_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_ipv6_1.setId("add_divert_ipv4");
      _jspx_th_ipv6_1.setRequired("true");
      _jspx_th_ipv6_1.setMaskRequired("false");
      _jspx_th_ipv6_1.setWidth("260");
      _jspx_th_ipv6_1.setRegex("/((25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d{2}|0?[1-9]\\d|0?0?\\d)/");
      _jspx_th_ipv6_1.setRegexText("%{getText('atic.bis.divert.ip.number.invalid.ipv4')}");
      _jspx_th_ipv6_1.setNumErrText("%{getText('atic.bis.divert.ip.number.invalid')}");
      _jspx_th_ipv6_1.setName("divertBlackholeForm.divertIpAndMask");
      _jspx_th_ipv6_1.setBlankText("%{getText('atic.bis.divert.ip.required')}");
      int _jspx_eval_ipv6_1 = _jspx_th_ipv6_1.doStartTag();
      if (_jspx_th_ipv6_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fipv6_0026_005fwidth_005frequired_005fregexText_005fregex_005fnumErrText_005fname_005fmaskRequired_005fid_005fblankText_005fnobody.reuse(_jspx_th_ipv6_1);
      _jspx_th_ipv6_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_ipv6_1, _jsp_getInstanceManager(), _jspx_th_ipv6_1_reused);
    }
    return false;
  }

  // Label for the IPv4 mask row maskHelp1, same key as the first mask label.
  private boolean _jspx_meth_label_7(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_label_7 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_label_7_reused = false;
    try {
      _jspx_th_label_7.setPageContext(_jspx_page_context);
      _jspx_th_label_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_label_7.setValue("%{getText('atic.bis.blackhole.divert.mask')}");
      _jspx_th_label_7.setCssStyle("font-weight: bold");
      int _jspx_eval_label_7 = _jspx_th_label_7.doStartTag();
      if (_jspx_th_label_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fcssStyle_005fnobody.reuse(_jspx_th_label_7);
      _jspx_th_label_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_label_7, _jsp_getInstanceManager(), _jspx_th_label_7_reused);
    }
    return false;
  }

  // Colon after the IPv4 mask label.
  private boolean _jspx_meth_text_22(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_22 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_22_reused = false;
    try {
      _jspx_th_text_22.setPageContext(_jspx_page_context);
      _jspx_th_text_22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_22.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_22 = _jspx_th_text_22.doStartTag();
      if (_jspx_th_text_22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_22);
      _jspx_th_text_22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_22, _jsp_getInstanceManager(), _jspx_th_text_22_reused);
    }
    return false;
  }

  // The mask field mask1 for mode 2, required once selectMode shows its row, with its own regex
  // and error text.
  private boolean _jspx_meth_textField_1(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_textField_1 = (com.hs.lego.ui.tag.TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_textField_1_reused = false;
    try {
      _jspx_th_textField_1.setPageContext(_jspx_page_context);
      _jspx_th_textField_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_textField_1.setId("mask1");
      _jspx_th_textField_1.setName("divertBlackholeForm.mask");
      _jspx_th_textField_1.setMaxlength("32");
      // Accepts only 8 through 32: 8 and 9 match [8-9], 10 to 29 the first two groups and 30 to 32
      // the third. 7, 33 and 08 fail and get the mask.illegal1 text; the anchors make the whole
      // value match, not just a part of it.
      _jspx_th_textField_1.setRegex("/^(1[0-9]|2[0-9]|3[0-2]|[8-9])$/");
      _jspx_th_textField_1.setRegexText("%{getText('atic.bis.blackhole.divert.mask.illegal1')}");
      _jspx_th_textField_1.setWidth("260");
      _jspx_th_textField_1.setRequired("true");
      _jspx_th_textField_1.setBlankText("%{getText('atic.bis.blackhole.divert.mask.illegal')}");
      int _jspx_eval_textField_1 = _jspx_th_textField_1.doStartTag();
      if (_jspx_th_textField_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fwidth_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText_005fnobody.reuse(_jspx_th_textField_1);
      _jspx_th_textField_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_textField_1, _jsp_getInstanceManager(), _jspx_th_textField_1_reused);
    }
    return false;
  }

  // Tooltip text for the IPv4 mask help icon, from the mask.desc1 key.
  private boolean _jspx_meth_text_23(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_23 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_23_reused = false;
    try {
      _jspx_th_text_23.setPageContext(_jspx_page_context);
      _jspx_th_text_23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_23.setName("atic.bis.blackhole.divert.mask.desc1");
      int _jspx_eval_text_23 = _jspx_th_text_23.doStartTag();
      if (_jspx_th_text_23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_23);
      _jspx_th_text_23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_23, _jsp_getInstanceManager(), _jspx_th_text_23_reused);
    }
    return false;
  }

  // Help icon address for the IPv4 mask row, the same image as url_2.
  private boolean _jspx_meth_url_3(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_3 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_3_reused = false;
    try {
      _jspx_th_url_3.setPageContext(_jspx_page_context);
      _jspx_th_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_url_3.setValue("/vsm/atic/resource/skins/images/help_in.gif");
      _jspx_th_url_3.setIncludeParams("none");
      int _jspx_eval_url_3 = _jspx_th_url_3.doStartTag();
      if (_jspx_th_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_url_3);
      _jspx_th_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_3, _jsp_getInstanceManager(), _jspx_th_url_3_reused);
    }
    return false;
  }

  // The autoAvailble checkbox with the auto.available label; the script posts its checked state
  // under the same name.
  private boolean _jspx_meth_checkbox_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_checkbox_0 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_checkbox_0_reused = false;
    try {
      _jspx_th_checkbox_0.setPageContext(_jspx_page_context);
      _jspx_th_checkbox_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_checkbox_0.setId("autoAvailble");
      _jspx_th_checkbox_0.setName("autoAvailble");
      _jspx_th_checkbox_0.setLabel("%{getText('atic.bis.blackhole.divert.auto.available')}");
      int _jspx_eval_checkbox_0 = _jspx_th_checkbox_0.doStartTag();
      if (_jspx_th_checkbox_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fname_005flabel_005fid_005fnobody.reuse(_jspx_th_checkbox_0);
      _jspx_th_checkbox_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_checkbox_0, _jsp_getInstanceManager(), _jspx_th_checkbox_0_reused);
    }
    return false;
  }

  // Holds the confirm and cancel buttons inside the window after the form, using the same body
  // steps as the window tag; a true result from either button stops the page.
  private boolean _jspx_meth_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_buttonArea_0_reused = false;
    try {
      _jspx_th_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      int _jspx_eval_buttonArea_0 = _jspx_th_buttonArea_0.doStartTag();
      if (_jspx_eval_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_buttonArea_0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_button_0(_jspx_th_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_button_1(_jspx_th_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_buttonArea_0);
      _jspx_th_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_buttonArea_0_reused);
    }
    return false;
  }

  private boolean _jspx_meth_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_0_reused = false;
    try {
      _jspx_th_button_0.setPageContext(_jspx_page_context);
      _jspx_th_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonArea_0);
      _jspx_th_button_0.setValue("%{getText('atic.public.button.confirm')}");
      // Returning false from the inline handler cancels the button's default action, so the form
      // is not submitted the ordinary way and all sending goes through the Ajax request.
      _jspx_th_button_0.setOnclick("createBlackholeDivert();return false;");
      _jspx_th_button_0.setId("btn_createBlackholeDivert_confirm");
      int _jspx_eval_button_0 = _jspx_th_button_0.doStartTag();
      if (_jspx_th_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_button_0);
      _jspx_th_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_0, _jsp_getInstanceManager(), _jspx_th_button_0_reused);
    }
    return false;
  }

  // Cancel closes the dialog through LegoTag.getSelfWindow, the same call the script uses after a
  // finished create, without sending anything.
  private boolean _jspx_meth_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_1 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_1_reused = false;
    try {
      _jspx_th_button_1.setPageContext(_jspx_page_context);
      _jspx_th_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonArea_0);
      _jspx_th_button_1.setValue("%{getText('atic.public.button.cancel')}");
      _jspx_th_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_button_1.setId("btn_createBlackholeDivert_cancel");
      int _jspx_eval_button_1 = _jspx_th_button_1.doStartTag();
      if (_jspx_th_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_button_1);
      _jspx_th_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_1, _jsp_getInstanceManager(), _jspx_th_button_1_reused);
    }
    return false;
  }
}
