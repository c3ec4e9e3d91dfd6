/*
 * Renders an HTML popup page for one zone's baseline study, using the Jasper JSP runtime, Struts
 * tags and the lego tag library. On each request, _jspService streams fixed markup and page script
 * in order and calls one private helper per tag. Each helper takes a handler from a pool that
 * _jspInit created, sets its attributes, runs it and reports whether the page must stop. The page
 * script validates the study settings, starts or stops the baseline task over AJAX, opens a detail
 * window and loads inbound or outbound results into tab iframes. Helpers must run in page order
 * because each one writes straight into the response at the current position.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletException;

/**
 * Servlet for one JSP page. The container calls _jspInit once before any request, _jspService for
 * each request (possibly from several threads at once), and _jspDestroy once at the end. The tag
 * pools and lazily created fields below are the only state that requests share.
 */
public final class showZoneLine_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One factory shared by every instance. _jspService gets and releases its PageContext through
   * it, and _jsp_getExpressionFactory reaches the application's JSP context through it.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Private and never assigned in this class, so it stays null and getDependants returns null.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Pool for the body-less lego:head tag. Only _jspx_meth_lego_head_0 draws from it; _jspInit
   * fills it and _jspDestroy releases it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_005fnobody;
  /**
   * Pool for s:url tags that set only value. _jspx_meth_s_url_0 and _jspx_meth_s_url_1 share it,
   * and it holds only handlers returned by reuse after a normal end tag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody;
  /**
   * Pool for body-less s:property tags with a value attribute. All eight property helpers,
   * _jspx_meth_s_property_0 through _7, draw from it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  /**
   * Pool for body-less s:text tags with a name attribute. It is shared by the twenty-one helpers
   * _jspx_meth_s_text_0 through _20, which makes it the busiest pool on this page.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  /**
   * Separate pool for s:url tags that set both value and includeParams. Only _jspx_meth_s_url_2
   * uses it, so handlers that have includeParams set never mix with those in the value-only pool.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  /**
   * Pool for the top-level lego:window tag, which is handled inline in _jspService rather than in
   * a helper.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  /**
   * Pool for s:hidden tags with id and name. It serves the one hidden field directly inside the
   * window and the ten inside the form.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody;
  /**
   * Pool for the lego:form tag that sets id, focus and onEnter. Only _jspx_meth_lego_form_0 uses
   * it.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fid_005ffocus;
  /**
   * Pool for the lego:tabpanel tag that sets id, activeTab and onActiveTab. The tab panel is
   * handled inline in _jspService.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005fonActiveTab_005fid_005factiveTab;
  /**
   * Pool for lego:tabitem tags with headerText. Both the inbound and the outbound tab helpers draw
   * from it, and during one request they do so one after the other.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText;
  /**
   * Pool for the lego:buttonArea tag, used by _jspx_meth_lego_buttonArea_0.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  /**
   * Pool for the body-less lego:button tag with value, onclick and id. It is used by the one close
   * button.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;
  /**
   * Created on first call to _jsp_getExpressionFactory. It is volatile so that a thread which sees
   * a non-null value also sees a fully built object under double-checked locking.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Created on first call to _jsp_getInstanceManager. Every releaseTag call in this class asks for
   * it, so the first tag release in the first request triggers its creation.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the static dependants map, which is null in this class.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Lazily fetches the expression factory from the application's JSP context. The outer null test
   * avoids locking once the field is set. The inner test, made while holding the lock on this
   * servlet, stops two threads that both saw null from each doing the lookup.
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
   * Lazily obtains the instance manager for this servlet's config, using the same double-checked
   * locking as the expression factory. releaseTag uses it to destroy tag handlers that are not put
   * back into their pools.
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
   * Creates one pool per tag/attribute combination from the servlet config. This must run before
   * _jspService: every helper calls get on one of these fields and would fail on a null pool.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fwindow = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fid_005ffocus = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005fonActiveTab_005fid_005factiveTab = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbuttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool's handlers when the servlet is taken out of service. After this call, no
   * request may use the pools; _jspInit would have to run again first.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fwindow.release();
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fid_005ffocus.release();
    _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005fonActiveTab_005fid_005factiveTab.release();
    _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.release();
    _005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.release();
  }

  /**
   * Writes the whole page for one request. Static HTML and script are written with out.write, and
   * dynamic pieces come from tag helpers called at exact text positions. A helper that returns
   * true ends the method at once, and the finally block still releases the page context. Any
   * failure other than SkipPageException goes through the page's error handling.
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
      // Set before the writer is obtained so that the UTF-8 charset applies to everything the
      // JspWriter encodes.
      response.setContentType("text/html;charset=UTF-8");
      // Arguments: no error page URL (null), session required (true), an 8192-character buffer and
      // autoflush on. Because output is buffered, the catch block can still clear a partial page
      // if nothing has been committed yet.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // Because the page context was created with needsSession true, a session exists or is
      // created here, even though the page never reads this variable.
      session = pageContext.getSession();
      out = pageContext.getOut();
      // Keeps the top-level writer. out is reassigned whenever a body tag pushes a buffered body,
      // and the catch block needs this original writer to flush or clear the real response.
      _jspx_out = out;

      // Each helper writes its tag output at the current position and returns true only if that
      // tag's doEndTag answered SKIP_PAGE. In that case the rest of the page, including the
      // closing html, is never written.
      out.write("\r\n\r\n\r\n<html>\r\n\t<head>\r\n\t\t");
      if (_jspx_meth_lego_head_0(_jspx_page_context))
        return;
      // Writes the src of the first script element from a fixed path under
      // /vsm/atic/resource/libs/homepage.
      out.write("\r\n\t\t<script language=\"javascript\" type=\"text/javascript\"\r\n\t\t\tsrc=\"");
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\"></script>\r\n\t\t<script type=\"text/javascript\" charset=\"utf-8\"\r\n\t\t\tsrc=\"");
      // Writes the src of the baseline policy item script under /vsm/policy/resource/libs/ddos.
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      // inboundUrl is built from the context path, a fixed action path, and the request's studyId
      // and zoneId, with direction=1. For example, context path "/app", studyId 7 and zoneId 3
      // give "/app/vsm/policy/ddos/viewBaselineData.do?studyId=7&zoneId=3&direction=1".
      out.write("\"></script>\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar inboundUrl=\"");
      out.print( request.getContextPath() );
      out.write("/vsm/policy/ddos/viewBaselineData.do?studyId=");
      if (_jspx_meth_s_property_0(_jspx_page_context))
        return;
      out.write("&zoneId=");
      if (_jspx_meth_s_property_1(_jspx_page_context))
        return;
      // outboundUrl follows the same pattern with the outbound action and direction=2, reusing the
      // same two request values.
      out.write("&direction=1\";\r\n\t\tvar outboundUrl=\"");
      out.print( request.getContextPath() );
      out.write("/vsm/policy/ddos/viewBaselineDataOutBound.do?studyId=");
      if (_jspx_meth_s_property_2(_jspx_page_context))
        return;
      out.write("&zoneId=");
      if (_jspx_meth_s_property_3(_jspx_page_context))
        return;
      // On load only the inbound frame is pointed at its URL; the outbound frame stays empty until
      // changeTab(1) runs. The text written next becomes timeErrorMsg, which checkstart and start
      // both show when the start time is later than the stop time.
      out.write("&direction=2\";\r\n\t\t\r\n\t\tLegoTag.onLoad = function()\r\n\t\t{\r\n\t\t\tdocument.getElementById(\"inboundFra\").src = inboundUrl;\r\n\t\t}\r\n\t\t   \r\n       \t   var timeErrorMsg =  \"");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      // checkstart runs the lego form validation first and stops if that returns a truthy result.
      // It then compares the values of startupTime and newEndTime and alerts with timeErrorMsg
      // when the start is greater. The checks after that run in a fixed order, and each failed
      // check alerts and returns.
      out.write(" \"\r\n\t\t  \r\n       \t   function checkstart()\r\n\t\t   {\r\n\t\t  \t\t var form = document.getElementById(\"baselineConfForm\");\r\n\t\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, INFO);\r\n\t\t\t\tif (validInfo) {\r\n\t\t\t\t    return;\r\n\t\t\t\t}\r\n\t\t\t\tvar startupTime=document.getElementById(\"startupTime\").value;\r\n\t\t\t\tvar stopTime=document.getElementById(\"newEndTime\").value;\r\n\t\t\t\tif( startupTime > stopTime)\r\n\t\t        {\r\n\t\t          LegoTag.Msg.alert(\"");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("\",timeErrorMsg);\r\n\t\t          return ;\r\n\t\t        } \r\n\t\t   \t\tvar INFO = '");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      // The cycle check comes before the weight check. An empty value, or one equal to the text
      // "null", gets the blank message. Otherwise the value must lie between 1 and 90: for
      // example, "0" or "91" fails and "90" passes.
      out.write("';\r\n\t\t   \t\t\r\n\t\t   \t\tvar checkcyc = document.getElementById(\"checkcyc\").value;\r\n\t\t   \t\t\r\n\t\t   \t\tvar weightFieldId = document.getElementById(\"weightFieldId\").value;\r\n\t\t   \t\t\r\n\t\t   \t\tif(checkcyc ==='' || checkcyc == null || checkcyc =='null')\r\n\t\t   \t\t{\r\n\t\t   \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_s_text_3(_jspx_page_context))
        return;
      out.write("\",\"");
      if (_jspx_meth_s_text_4(_jspx_page_context))
        return;
      // Both alerts in the cycle check use the same title key as the other checks; only the
      // message key differs (cyc.blank or cyc.outrange).
      out.write("\");\r\n\t\t   \t\t\t  return;\r\n\t\t   \t\t}\r\n\t\t   \t\tif(checkcyc < 1 || checkcyc > 90)\r\n\t\t   \t\t{\r\n\t\t   \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_s_text_5(_jspx_page_context))
        return;
      out.write("\",\"");
      if (_jspx_meth_s_text_6(_jspx_page_context))
        return;
      // The weight in weightFieldId is checked like the cycle but against 0 to 100, so "0" and
      // "100" pass and "101" fails. Its messages come from the historyHeft.blank and
      // historyHeft.check keys.
      out.write("\");\r\n\t\t   \t\t\t  return;\r\n\t\t   \t\t}\r\n\t\t   \t\t\r\n\t\t   \t\tif(weightFieldId ==='' || weightFieldId == null || weightFieldId =='null')\r\n\t\t   \t\t{\r\n\t\t   \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_s_text_7(_jspx_page_context))
        return;
      out.write("\",\"");
      if (_jspx_meth_s_text_8(_jspx_page_context))
        return;
      out.write("\");\r\n\t\t   \t\t\t  return;\r\n\t\t   \t\t}\r\n\t\t   \t\tif(weightFieldId < 0 || weightFieldId > 100)\r\n\t\t   \t\t{\r\n\t\t   \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_s_text_9(_jspx_page_context))
        return;
      out.write("\",\"");
      if (_jspx_meth_s_text_10(_jspx_page_context))
        return;
      // isHasNoSupport is written inside single quotes, so the script compares text. Only a
      // rendered value of exactly true shows the confirm dialog; any other value, including empty,
      // calls start() directly.
      out.write("\");\r\n\t\t   \t\t\t  return;\r\n\t\t   \t\t}\r\n\t\t   \t\t\r\n\t\t   \t\tif('");
      if (_jspx_meth_s_property_4(_jspx_page_context))
        return;
      out.write("' == 'true')\r\n\t\t\t  \t{\r\n\t\t\t  \t\t   var TITLE = \"");
      if (_jspx_meth_s_text_11(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\t\t\t   var add =  \"");
      if (_jspx_meth_s_text_12(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\t\t       var makesure =  \"");
      if (_jspx_meth_s_text_13(_jspx_page_context))
        return;
      // After the user answers yes, the confirm callback calls start(); any other answer leaves
      // the task unstarted. start() posts baselineConfForm plus zoneId to the relative URL
      // startBaselineTask.do, and the page acts on three response texts.
      out.write("\";\r\n\t\t\t  \t\t   LegoTag.Msg.confirm(TITLE,add+'<br>%{noSupportDeviceName}<br>'+makesure, function(btn) \r\n\t\t\t\t       {\r\n\t\t\t\t\t       if (btn == 'yes') \r\n\t\t\t\t\t       {\r\n\t\t            \t\t   start();\r\n\t\t         \t\t   }\r\n\t\t\t\t       });\r\n\t\t\t  \t}\r\n\t\t\t  \telse\r\n\t\t\t  \t{\r\n\t\t\t  \t\t start();\r\n\t\t\t  \t}\r\n\t\t   }\r\n\t\t   \r\n\t\t\tfunction start(){\r\n\t\t\t\t\r\n\t\t\t\tvar INFO = '");
      if (_jspx_meth_s_text_14(_jspx_page_context))
        return;
      // On 'success' the script reloads the policy search list. If isNip is 'false' it uses the
      // funcFrm document; otherwise it uses flowSecurityFrame inside the parent's funcFrm. In both
      // cases it submits the simple search form when viewAdvanceSearch is "display:none" and the
      // advanced one otherwise, clearing the form's action first.
      out.write("';\r\n\t\t\t\t var form = document.getElementById(\"baselineConfForm\");\r\n\t\t\t\tvar zoneId = document.getElementById('zoneId').value;\r\n\t\t\t    var requestUrl = 'startBaselineTask.do';     \t\r\n\t\t\t    LegoTag.Ajax.request({\r\n\t\t\t\t\turl :  requestUrl,\r\n\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\"zoneId\" : zoneId\r\n\t\t\t\t\t},\t\t\t\t\t\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t    var info = response.responseText;\r\n\t\t\t\t\t    if (info === 'success')\r\n\t\t\t\t\t    {  \r\n\t\t\t\t\t       \r\n\t\t\t\t\t       \tvar isNip = document.getElementById(\"isNip\").value;\r\n\t\t\t\t\t       \tif (isNip == 'false')\r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tvar AdvanceQuery = LegoTag.getDocument(\"funcFrm\").getElementById(\"viewAdvanceSearch\").value;\r\n\t\t\t\t\t\t\t\tif (\"display:none\" == AdvanceQuery)\r\n\t\t\t\t\t\t   \t\t{\r\n\t\t\t\t\t\t\t   \t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"searchPolicyForm\").action =\"\";\r\n\t\t\t\t\t\t\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"searchPolicyForm\").submit();\r\n\t\t\t\t\t\t   \t\t}\r\n\t\t\t\t\t\t   \t\telse\r\n\t\t\t\t\t\t   \t\t{\r\n\t\t\t\t\t\t   \t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"advanceSearchPolicyForm\").action =\"\";\r\n");
      // This write continues the same script text. After the list refresh, baselineConfForm itself
      // is submitted. 'starttimelessthancurrent' and 'starttimelessthanend' each show an alert,
      // while any other response text and the empty failure callback give the user no message.
      out.write("\t\t\t\t\t\t\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"advanceSearchPolicyForm\").submit();\r\n\t\t\t\t\t\t   \t\t}\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\telse\r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tvar refrushFrame = parent.funcFrm.frames[\"flowSecurityFrame\"].document;\r\n\t\t\t\t\t\t\t\tvar AdvanceQuery = refrushFrame.getElementById(\"viewAdvanceSearch\").value;\r\n\t\t\t\t\t\t\t\tif (\"display:none\" == AdvanceQuery)\r\n\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\trefrushFrame.getElementById(\"searchPolicyForm\").action = \"\";\r\n\t\t\t\t\t\t\t\t\trefrushFrame.getElementById(\"searchPolicyForm\").submit();\r\n\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\telse\r\n\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\trefrushFrame.getElementById(\"advanceSearchPolicyForm\").action = \"\";\r\n\t\t\t\t\t\t\t\t\trefrushFrame.getElementById(\"advanceSearchPolicyForm\").submit();\r\n\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t}\r\n\t   \t\t\r\n\t\t\t\t\t   \t  \tvar form = document.getElementById(\"baselineConfForm\");\r\n\t\t\t\t\t   \t  \tform.submit();\r\n\t\t\t\t\t    } \r\n\t\t\t\t\t    else if(info===\"starttimelessthancurrent\")\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t    \t var errorMsg = '");
      if (_jspx_meth_s_text_15(_jspx_page_context))
        return;
      out.write("';\r\n\t\t        \t\t\t LegoTag.Msg.alert(\"");
      // Title for the start-time-before-now alert. It is the same zoneLine key used for the
      // time-order alert in checkstart.
      if (_jspx_meth_s_text_16(_jspx_page_context))
        return;
      out.write("\",errorMsg);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(info===\"starttimelessthanend\")\r\n\t\t\t\t\t    {\r\n\t\t        \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_s_text_17(_jspx_page_context))
        return;
      // stop() first sets the status hidden field to 0, so the form it posts to
      // stopBaselineTask.do carries that value. It refreshes the same search list as start() but
      // reacts only to 'success'.
      out.write("\",timeErrorMsg);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t},\r\n\t\t\t\t\tfailure : function(action) {\r\n\t\t\t\t\t }\t\t\t\t\t\r\n\t\t    \t});    \t\t\t\t\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction stop(){\r\n\t\t\t\tdocument.getElementById(\"status\").value=0;\t\r\n\t\t\t\tvar form = document.getElementById(\"baselineConfForm\");\r\n\t\t\t\tvar zoneId = document.getElementById('zoneId').value;\r\n\t\t\t    var requestUrl = 'stopBaselineTask.do';     \t\r\n\t\t\t    LegoTag.Ajax.request({\r\n\t\t\t\t\turl :  requestUrl,\r\n\t\t\t\t\tparams : {\r\n\t\t\t\t\t\t\"zoneId\" : zoneId\r\n\t\t\t\t\t\t},\t\t\t\t\t\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tsuccess : function(response, options) {\r\n\t\t\t\t\t    var info = response.responseText;\r\n\t\t\t\t\t    if (info === 'success')\r\n\t\t\t\t\t    {  \r\n\t\t\t\t\t       \r\n\t\t\t\t\t       \tvar isNip = document.getElementById(\"isNip\").value;\r\n\t\t\t\t\t      \tif (isNip == 'false')\r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tvar AdvanceQuery = LegoTag.getDocument(\"funcFrm\").getElementById(\"viewAdvanceSearch\").value;\r\n\t\t\t\t\t\t\t\tif (\"display:none\" == AdvanceQuery)\r\n\t\t\t\t\t\t   \t\t{\r\n\t\t\t\t\t\t\t   \t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"searchPolicyForm\").action =\"\";\r\n\t\t\t\t\t\t\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"searchPolicyForm\").submit();\r\n");
      out.write("\t\t\t\t\t\t   \t\t}\r\n\t\t\t\t\t\t   \t\telse\r\n\t\t\t\t\t\t   \t\t{\r\n\t\t\t\t\t\t   \t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"advanceSearchPolicyForm\").action =\"\";\r\n\t\t\t\t\t\t\t\t\tLegoTag.getDocument(\"funcFrm\").getElementById(\"advanceSearchPolicyForm\").submit();\r\n\t\t\t\t\t\t   \t\t}\r\n\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\telse\r\n\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\tvar refrushFrame = parent.funcFrm.frames[\"flowSecurityFrame\"].document;\r\n\t\t\t\t\t\t\t\tvar AdvanceQuery = refrushFrame.getElementById(\"viewAdvanceSearch\").value;\r\n\t\t\t\t\t\t\t\tif (\"display:none\" == AdvanceQuery)\r\n\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\trefrushFrame.getElementById(\"searchPolicyForm\").action = \"\";\r\n\t\t\t\t\t\t\t\t\trefrushFrame.getElementById(\"searchPolicyForm\").submit();\r\n\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t\telse\r\n\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\trefrushFrame.getElementById(\"advanceSearchPolicyForm\").action = \"\";\r\n\t\t\t\t\t\t\t\t\trefrushFrame.getElementById(\"advanceSearchPolicyForm\").submit();\r\n\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t}\r\n\t   \t\t\r\n\t\t\t\t\t   \t  \tvar form = document.getElementById(\"baselineConfForm\");\r\n\t\t\t\t\t   \t  \tform.submit();\r\n\t\t\t\t\t    } \r\n\t\t\t\t\t},\r\n\t\t\t\t\tfailure : function(action) {\r\n\t\t\t\t\t }\t\t\t\t\t\r\n");
      // detail() gathers zoneId, the start and stop times, studyId and the protocol and period
      // labels from the page. When isServiceBaseline is truthy it takes the device from the
      // deviceListCombobox combo, otherwise from deviceListId. It then joins these with its
      // thirteen arguments into one query string.
      out.write("\t\t    \t});    \t\t\t\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction detail(displayFild,serviceId,policyName,currentValue,currentValueUnit,baseValue,voteValue,realBizId,realZoneId,realDevIp,realDevType,studyId,isServiceBaseline) \r\n\t\t\t{\r\n\t\t\t\tvar zoneId = document.getElementById(\"zoneId\").value;\r\n\t\t\t\tvar deviceIp;\r\n\t\t\t\tif (isServiceBaseline)\r\n\t\t\t\t{\r\n\t\t\t\t\tdeviceIp = LegoTag.getCombValue(\"deviceListCombobox\");\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tdeviceIp = LegoTag.getCombValue(\"deviceListId\");\r\n\t\t\t\t}\r\n\t\t\t\t/* var serviceType = document.getElementById(\"protocolLabel\").innerHTML; */\r\n\t\t\t\tvar serviceType = document.getElementById(\"protocolLabel\").innerHTML;\r\n\t\t\t\tvar period = document.getElementById(\"periodLabel\").innerHTML;\r\n\t\t\t\tvar startTime= document.getElementById(\"startupTime\").value;\r\n\t\t\t\tvar stopTime = document.getElementById(\"newEndTime\").value;\r\n\t\t\t\tvar studyId = document.getElementById(\"studyId\").value;\r\n\t\t\t\tvar hasStart = '");
      // hasStart is rendered inside quotes here, so detail() sends it as text in the hasStart
      // parameter.
      if (_jspx_meth_s_property_5(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar EDIT_POLICY_TITLE = '");
      if (_jspx_meth_s_text_18(_jspx_page_context))
        return;
      // The query string maps policyName through map[...] to get fieldName. Values are appended in
      // a fixed order after '?zoneId=', so actionPath must be a URL without its own query part.
      out.write("';\r\n\t\t\t\tvar condition = '?zoneId='+zoneId+'&deviceIp='+deviceIp+'&serviceType='+serviceType+'&serviceId='+serviceId+'&fieldName='+map[policyName]+'&currentValue='+currentValue+'&currentValueUnit='+currentValueUnit+'&baseValue='+baseValue+'&voteValue='+voteValue+'&startTime='+startTime+'&stopTime='+stopTime+'&hasStart='+hasStart+'&realBizId='+realBizId+'&realZoneId='+realZoneId+'&realDevIp='+realDevIp+'&realDevType='+realDevType+'&period='+period+'&studyId='+studyId+'&isServiceBaseline='+isServiceBaseline;\r\n\t\t\t\tvar actionPath = '");
      // The URL written here becomes actionPath. detail() opens it with the condition string in a
      // frame window named editZonePolicy, 800 wide and 650 high, titled with the item name
      // followed by the localized panel title.
      if (_jspx_meth_s_url_2(_jspx_page_context))
        return;
      // closeZoneLine closes the lego window that holds this page. The Ext.onReady handler gives
      // an empty serviceType a default: it selects DEFAULT in the zoneLineServiceType combo with
      // the localized label and shows DEFAULT in protocolLabel.
      out.write("';\r\n\t\t\t\tLegoTag.frameWindow(actionPath+condition,\"editZonePolicy\", 'title='+displayFild+EDIT_POLICY_TITLE+',height=650,width=800', false);\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tfunction closeZoneLine()\r\n\t\t\t{\r\n\t\t\t   LegoTag.getSelfWindow().close();\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tExt.onReady(function(){\r\n\t\t\t\tif(\"\" == document.getElementById(\"serviceType\").value)\r\n\t\t\t\t{\r\n\t\t\t\t\tvar DEFAULT_SERVICE = '");
      if (_jspx_meth_s_text_19(_jspx_page_context))
        return;
      // hasStart is written bare into the setDisabled call, so the property must render as a valid
      // script value such as true or false; otherwise the whole onReady handler fails to parse.
      // The same value also controls historyHeftmask below.
      out.write("';\r\n\t\t\t\t\tLegoTag.setCombValue(\"zoneLineServiceType\",\"DEFAULT\",DEFAULT_SERVICE);\r\n\t\t\t\t\tdocument.getElementById(\"protocolLabel\").innerHTML = 'DEFAULT';\r\n\t\t\t\t}\t\r\n\t\t\t    LegoTag.setDisabled(\"cycmask\", ");
      if (_jspx_meth_s_property_6(_jspx_page_context))
        return;
      out.write(");\r\n\t\t   \t    LegoTag.setDisabled(\"historyHeftmask\", ");
      if (_jspx_meth_s_property_7(_jspx_page_context))
        return;
      // changeTab is the tab panel's onActiveTab handler. For index 0 or 1 it loads the matching
      // frame the first time its src lacks the URL; after that it only calls a focus function on
      // the named window, so the frames are not reloaded. Other indexes do nothing.
      out.write(");\r\n\t\t\t});\r\n\t\tfunction refresh()\r\n\t\t{\r\n\t\t\ttop.LegoTag.Msg.hide();\r\n\t\t}\r\n\t\t\r\n\t\tfunction changeTab(index)\r\n\t\t{\r\n\t\t\tif(index == 0)\r\n\t\t\t{\r\n\t\t\t\tif(document.getElementById(\"inboundFra\").src.indexOf(inboundUrl)==-1)\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(\"inboundFra\").src = inboundUrl;\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.getWindow(\"inbound\",window).setSnmpFocus(); \r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\telse if(index == 1)\r\n\t\t\t{\r\n\t\t\t\tif(document.getElementById(\"outboundFra\").src.indexOf(outboundUrl)==-1)\r\n\t\t\t\t{\r\n\t\t\t\t\tdocument.getElementById(\"outboundFra\").src = outboundUrl;\r\n\t\t\t\t}\r\n\t\t\t\telse\r\n\t\t\t\t{\r\n\t\t\t\t\tLegoTag.getWindow(\"outbound\",window).setRestFulFocus();\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t}\r\n\t\t\r\n\t\tfunction changeEffectModeRadio(obj)\r\n\t\t{\r\n\t\t    if(LegoTag.getChecked(\"baseLineStudyForm.autoInure\"))\r\n\t\t    {\r\n\t\t\t    document.getElementById(\"effectModeTd\").style.display = \"\";\r\n\t\t    }\r\n\t\t    else\r\n\t\t    {\r\n\t\t        document.getElementById(\"effectModeTd\").style.display = \"none\";\r\n\t\t    }\r\n\t\t}\t\r\n\t\t\r\n\t    function validateStartDate(){\r\n\t\t    var elDateTime=document.getElementById(\"startupTime\");\r\n");
      // The end-date validator below shares commonValidate with the start-date one; the two differ
      // only in which hidden field they pass.
      out.write("\t\t  \treturn commonValidate(elDateTime);\r\n\t\t}\r\n\t\r\n\t\tfunction validateEndDate(){\r\n\t\t    var elDateTime=document.getElementById(\"newEndTime\");\r\n\t\t  \treturn commonValidate(elDateTime);\r\n\t\t}\r\n\t\r\n\tfunction commonValidate(elDateTime)\r\n\t{\r\n       var TIME_INVAIL = '");
      if (_jspx_meth_s_text_20(_jspx_page_context))
        return;
      // commonValidate parses the value with the field's lego date format. It returns true only
      // when parsing succeeds and formatting the result gives back exactly the same text; a value
      // that fails to parse, or that formats to different text, returns the TIME_INVAIL message
      // instead.
      out.write("';\r\n\t\tvar dateVal = elDateTime.value;\r\n\t\tif(dateVal.trim().length<0){\r\n\t\treturn true;\r\n\t\t}\r\n\t  \tvar dateFormat = LegoTag.getDateFormat(Ext.get(elDateTime));\r\n\t    var retDate = Date.parseDate(dateVal, dateFormat);\r\n\t    if(retDate && retDate.format(dateFormat)!=dateVal)\r\n   \t\t{\r\n    \t\treturn TIME_INVAIL;\r\n   \t\t}\r\n\t    \r\n\t    if(retDate)\r\n\t    {\r\n\t    \treturn true;\r\n\t    }\r\n\t    return TIME_INVAIL;\r\n\t}\r\n\t\r\n\t\t</script>\r\n\t</head>\r\n\t<body onload=\"refresh()\">\r\n\t\t");
      //  lego:window
      com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(com.hs.lego.ui.tag.WindowTag.class);
      // Set to true only after the handler has been put back into its pool. If the method returns
      // early or throws, releaseTag in the finally block sees false and releases the handler
      // through the instance manager instead of leaving it pooled.
      boolean _jspx_th_lego_window_0_reused = false;
      try {
        _jspx_th_lego_window_0.setPageContext(_jspx_page_context);
        _jspx_th_lego_window_0.setParent(null);
        // SKIP_BODY drops the body. EVAL_BODY_INCLUDE writes it straight to the current writer.
        // Any other result pushes a BodyContent, and out then points at that buffer until popBody.
        int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
        if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
          if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_window_0);
          }
          // The body runs at least once and repeats while doAfterBody returns EVAL_BODY_BUFFERED,
          // which has the same value (2) as EVAL_BODY_AGAIN; any other result ends the loop.
          do {
            out.write("\r\n\t\t\t");
            // Writes the serviceType hidden field that sits directly inside the window, with the
            // window tag as its parent.
            if (_jspx_meth_s_hidden_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t\t");
            // The form helper writes baselineConfForm with its ten hidden fields. A true result
            // from it means some tag inside asked to skip the page.
            if (_jspx_meth_lego_form_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_window_0, _jspx_page_context))
              return;
            // The tab panel is placed inside a div with a fixed 200px height; the iframes inside
            // the tabs are 470px tall.
            out.write("\r\n\t\t\t\t<div style=\"height: 200px;\">\r\n\t\t\t\t");
            //  lego:tabpanel
            com.hs.lego.ui.tag.TabPanelTag _jspx_th_lego_tabPanel_0 = (com.hs.lego.ui.tag.TabPanelTag) _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005fonActiveTab_005fid_005factiveTab.get(com.hs.lego.ui.tag.TabPanelTag.class);
            boolean _jspx_th_lego_tabPanel_0_reused = false;
            try {
              _jspx_th_lego_tabPanel_0.setPageContext(_jspx_page_context);
              _jspx_th_lego_tabPanel_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
              _jspx_th_lego_tabPanel_0.setId("addTaskInfoTab");
              // Tab 0, the inbound tab, is active first. This matches LegoTag.onLoad, which loads
              // only the inbound frame.
              _jspx_th_lego_tabPanel_0.setActiveTab(0);
              // Names the page-script function called when the active tab changes; changeTab reads
              // the tab index and loads the outbound frame only on its first activation.
              _jspx_th_lego_tabPanel_0.setOnActiveTab("changeTab");
              int _jspx_eval_lego_tabPanel_0 = _jspx_th_lego_tabPanel_0.doStartTag();
              if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
                if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabPanel_0);
                }
                do {
                  out.write("\r\n\t\t\t\t\t");
                  if (_jspx_meth_lego_tabItem_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_tabPanel_0, _jspx_page_context))
                    return;
                  out.write("\r\n\t\t\t\t\t");
                  // The outbound tab exists only when the request attribute isSupportOutbound
                  // equals the String "true". The controller must set this attribute as a String,
                  // because the equals call is made on the attribute object directly.
                  if (request.getAttribute("isSupportOutbound").equals("true")) {
                    out.write("\r\n\t\t\t\t\t");
                    if (_jspx_meth_lego_tabItem_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_tabPanel_0, _jspx_page_context))
                      return;
                    out.write("\r\n\t\t\t\t\t");
                  }
                  out.write("\r\n\t\t\t\t");
                  // The tab panel body is repeated under the same EVAL_BODY_BUFFERED rule as the
                  // window body.
                  int evalDoAfterBody = _jspx_th_lego_tabPanel_0.doAfterBody();
                  if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
                    break;
                } while (true);
                // Paired with startBufferedBody above. Skipping this pop would leave out pointing
                // at the tab panel's buffer, and later markup would land inside that buffer
                // instead of the window body.
                if (_jspx_eval_lego_tabPanel_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
                  out = _jspx_page_context.popBody();
                }
              }
              // On SKIP_PAGE, returning here still runs this finally and the window's finally, so
              // both handlers are released before the page context is released.
              if (_jspx_th_lego_tabPanel_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
                return;
              }
              // The handler goes back to its pool only after a normal doEndTag, and the flag is
              // set after that so releaseTag does not also destroy it.
              _005fjspx_005ftagPool_005flego_005ftabpanel_0026_005fonActiveTab_005fid_005factiveTab.reuse(_jspx_th_lego_tabPanel_0);
              _jspx_th_lego_tabPanel_0_reused = true;
            } finally {
              // Runs on every exit path. Depending on the reused flag, it either leaves the pooled
              // handler alone or releases and destroys the handler.
              org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabPanel_0, _jsp_getInstanceManager(), _jspx_th_lego_tabPanel_0_reused);
            }
            out.write("\r\n\t\t\t\t</div>\r\n\t\t\t\t");
            // The button area comes after the closing div, so the close button sits below the tabs
            // inside the window.
            if (_jspx_meth_lego_buttonArea_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_window_0, _jspx_page_context))
              return;
            out.write("\r\n\t\t");
            // The window body follows the same repeat rule, so the hidden field, form, tabs and
            // buttons would be written again if doAfterBody asked for another pass.
            int evalDoAfterBody = _jspx_th_lego_window_0.doAfterBody();
            if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
              break;
          } while (true);
          // Restores the outer writer so the closing body and html tags go to the response rather
          // than into the window's buffer.
          if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
            out = _jspx_page_context.popBody();
          }
        }
        // SKIP_PAGE from the window ends the method before the closing tags are written.
        if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
          return;
        }
        _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_lego_window_0);
        _jspx_th_lego_window_0_reused = true;
      } finally {
        org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
      }
      // The closing tags are written only if no tag asked to skip the page.
      out.write("\r\n\t</body>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException ends the page quietly. For other errors, out goes back to the top-level
      // writer. A committed response is flushed; otherwise the partial page is cleared so the
      // error output does not follow half a page. IOException during this step is ignored.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // With a page context, the error goes to its page exception handling; without one, for
        // example when getPageContext itself failed, it is wrapped in a ServletException and
        // thrown.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Always runs, so the page context goes back to the factory even after SKIP_PAGE returns or
      // errors.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the lego:head tag inside the head element, before the page's own script tags. It has no
   * attributes and no body, so the doStartTag result is not acted on. Returns true only when
   * doEndTag answers SKIP_PAGE; other failures propagate as Throwable to _jspService.
   */
  private boolean _jspx_meth_lego_head_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_005fnobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    boolean _jspx_th_lego_head_0_reused = false;
    try {
      _jspx_th_lego_head_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_head_0.setParent(null);
      // For a body-less tag, the value of doStartTag is kept but never branched on; only the end
      // tag decides whether the page continues.
      int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
      if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // reuse is reached only after a normal doEndTag, and the flag is set after it; every helper
      // below follows this same order.
      _005fjspx_005ftagPool_005flego_005fhead_005fnobody.reuse(_jspx_th_lego_head_0);
      _jspx_th_lego_head_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
    }
    return false;
  }

  /**
   * Writes the first script src from a fixed path under /vsm/atic, built by the Struts url tag.
   * The handler comes from the value-only url pool it shares with _jspx_meth_s_url_1.
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/vsm/atic/resource/libs/homepage/jquery-1.12.4.min.js");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the src for the ddos baseLinePolicyItem script, which loads before the inline script
   * block. Same pool and flow as the previous url helper.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/vsm/policy/resource/libs/ddos/baseLinePolicyItem.js");
      int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }

  /**
   * Writes the request's studyId into inboundUrl. The OGNL #request.studyId reads the request
   * attribute, not a request parameter.
   */
  private boolean _jspx_meth_s_property_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_0_reused = false;
    try {
      _jspx_th_s_property_0.setPageContext(_jspx_page_context);
      _jspx_th_s_property_0.setParent(null);
      _jspx_th_s_property_0.setValue("#request.studyId");
      int _jspx_eval_s_property_0 = _jspx_th_s_property_0.doStartTag();
      if (_jspx_th_s_property_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_0);
      _jspx_th_s_property_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_0, _jsp_getInstanceManager(), _jspx_th_s_property_0_reused);
    }
    return false;
  }

  /**
   * Writes the request's zoneId attribute into inboundUrl, right after the literal "&zoneId=".
   */
  private boolean _jspx_meth_s_property_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_1 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_1_reused = false;
    try {
      _jspx_th_s_property_1.setPageContext(_jspx_page_context);
      _jspx_th_s_property_1.setParent(null);
      _jspx_th_s_property_1.setValue("#request.zoneId");
      int _jspx_eval_s_property_1 = _jspx_th_s_property_1.doStartTag();
      if (_jspx_th_s_property_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_1);
      _jspx_th_s_property_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_1, _jsp_getInstanceManager(), _jspx_th_s_property_1_reused);
    }
    return false;
  }

  /**
   * Writes studyId again, this time into outboundUrl. It evaluates the same #request.studyId
   * expression a second time instead of reusing the first result.
   */
  private boolean _jspx_meth_s_property_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_2 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_2_reused = false;
    try {
      _jspx_th_s_property_2.setPageContext(_jspx_page_context);
      _jspx_th_s_property_2.setParent(null);
      _jspx_th_s_property_2.setValue("#request.studyId");
      int _jspx_eval_s_property_2 = _jspx_th_s_property_2.doStartTag();
      if (_jspx_th_s_property_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_2);
      _jspx_th_s_property_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_2, _jsp_getInstanceManager(), _jspx_th_s_property_2_reused);
    }
    return false;
  }

  /**
   * Writes zoneId into outboundUrl before "&direction=2". Each property helper draws its own
   * handler from the shared pool and returns it before the next one runs.
   */
  private boolean _jspx_meth_s_property_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_3 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_3_reused = false;
    try {
      _jspx_th_s_property_3.setPageContext(_jspx_page_context);
      _jspx_th_s_property_3.setParent(null);
      _jspx_th_s_property_3.setValue("#request.zoneId");
      int _jspx_eval_s_property_3 = _jspx_th_s_property_3.doStartTag();
      if (_jspx_th_s_property_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_3);
      _jspx_th_s_property_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_3, _jsp_getInstanceManager(), _jspx_th_s_property_3_reused);
    }
    return false;
  }

  /**
   * Writes the localized time.error text between double quotes as the value of timeErrorMsg, the
   * message shown whenever the start time is later than the stop time.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("com.hs.vsm.secservice.ddos.policy.serviceLearing.time.error");
      int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the zoneLine title, used in checkstart's alert when the start time is later than the
   * stop time.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneLine");
      int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the policy info text into a single-quoted INFO variable near the end of checkstart,
   * after the time check.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Title for the blank-cycle alert. The link.deploy.title key is also used by the three other
   * field checks and by the confirm dialog.
   */
  private boolean _jspx_meth_s_text_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_3_reused = false;
    try {
      _jspx_th_s_text_3.setPageContext(_jspx_page_context);
      _jspx_th_s_text_3.setParent(null);
      _jspx_th_s_text_3.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
      if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_3);
      _jspx_th_s_text_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
    }
    return false;
  }

  /**
   * Message for a cycle that is empty or the text "null", from key cyc.blank.
   */
  private boolean _jspx_meth_s_text_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_4_reused = false;
    try {
      _jspx_th_s_text_4.setPageContext(_jspx_page_context);
      _jspx_th_s_text_4.setParent(null);
      _jspx_th_s_text_4.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.cyc.blank");
      int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
      if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_4);
      _jspx_th_s_text_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
    }
    return false;
  }

  /**
   * Title for the out-of-range cycle alert (outside 1 to 90); same key as the blank-cycle title.
   */
  private boolean _jspx_meth_s_text_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_5_reused = false;
    try {
      _jspx_th_s_text_5.setPageContext(_jspx_page_context);
      _jspx_th_s_text_5.setParent(null);
      _jspx_th_s_text_5.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
      if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_5);
      _jspx_th_s_text_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
    }
    return false;
  }

  /**
   * Message for a cycle outside 1 to 90, from key cyc.outrange.
   */
  private boolean _jspx_meth_s_text_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_6_reused = false;
    try {
      _jspx_th_s_text_6.setPageContext(_jspx_page_context);
      _jspx_th_s_text_6.setParent(null);
      _jspx_th_s_text_6.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.cyc.outrange");
      int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
      if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_6);
      _jspx_th_s_text_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
    }
    return false;
  }

  /**
   * Title for the blank-weight alert; again the shared link.deploy.title key.
   */
  private boolean _jspx_meth_s_text_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_7_reused = false;
    try {
      _jspx_th_s_text_7.setPageContext(_jspx_page_context);
      _jspx_th_s_text_7.setParent(null);
      _jspx_th_s_text_7.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
      if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_7);
      _jspx_th_s_text_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
    }
    return false;
  }

  /**
   * Message for an empty weight value, from key historyHeft.blank.
   */
  private boolean _jspx_meth_s_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_8_reused = false;
    try {
      _jspx_th_s_text_8.setPageContext(_jspx_page_context);
      _jspx_th_s_text_8.setParent(null);
      _jspx_th_s_text_8.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.historyHeft.blank");
      int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
      if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_8);
      _jspx_th_s_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
    }
    return false;
  }

  /**
   * Title for the weight range alert, shown when the weight is below 0 or above 100.
   */
  private boolean _jspx_meth_s_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_9_reused = false;
    try {
      _jspx_th_s_text_9.setPageContext(_jspx_page_context);
      _jspx_th_s_text_9.setParent(null);
      _jspx_th_s_text_9.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
      if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_9);
      _jspx_th_s_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
    }
    return false;
  }

  /**
   * Message for a weight outside 0 to 100, from key historyHeft.check.
   */
  private boolean _jspx_meth_s_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_10_reused = false;
    try {
      _jspx_th_s_text_10.setPageContext(_jspx_page_context);
      _jspx_th_s_text_10.setParent(null);
      _jspx_th_s_text_10.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.historyHeft.check");
      int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
      if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_10);
      _jspx_th_s_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
    }
    return false;
  }

  /**
   * Writes isHasNoSupport between single quotes in checkstart. The value expression has no #
   * prefix, so Struts resolves it against the value stack rather than the request map, unlike the
   * studyId and zoneId helpers.
   */
  private boolean _jspx_meth_s_property_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_4 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_4_reused = false;
    try {
      _jspx_th_s_property_4.setPageContext(_jspx_page_context);
      _jspx_th_s_property_4.setParent(null);
      _jspx_th_s_property_4.setValue("isHasNoSupport");
      int _jspx_eval_s_property_4 = _jspx_th_s_property_4.doStartTag();
      if (_jspx_th_s_property_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_4);
      _jspx_th_s_property_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_4, _jsp_getInstanceManager(), _jspx_th_s_property_4_reused);
    }
    return false;
  }

  /**
   * Title of the confirm dialog that appears only when isHasNoSupport renders as true.
   */
  private boolean _jspx_meth_s_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_11_reused = false;
    try {
      _jspx_th_s_text_11.setPageContext(_jspx_page_context);
      _jspx_th_s_text_11.setParent(null);
      _jspx_th_s_text_11.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
      if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_11);
      _jspx_th_s_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
    }
    return false;
  }

  /**
   * Text placed before the line break at the start of the confirm message, from key
   * partdeploy.notice.
   */
  private boolean _jspx_meth_s_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_12_reused = false;
    try {
      _jspx_th_s_text_12.setPageContext(_jspx_page_context);
      _jspx_th_s_text_12.setParent(null);
      _jspx_th_s_text_12.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.device.partdeploy.notice");
      int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
      if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_12);
      _jspx_th_s_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
    }
    return false;
  }

  /**
   * Text placed after the second line break at the end of the confirm message, from key
   * partdeploy.makesure. The user's yes answer leads to start().
   */
  private boolean _jspx_meth_s_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_13_reused = false;
    try {
      _jspx_th_s_text_13.setPageContext(_jspx_page_context);
      _jspx_th_s_text_13.setParent(null);
      _jspx_th_s_text_13.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.device.partdeploy.makesure");
      int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
      if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_13);
      _jspx_th_s_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
    }
    return false;
  }

  /**
   * Writes the info text into the INFO variable at the top of start(); same key as the one written
   * into checkstart.
   */
  private boolean _jspx_meth_s_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_14_reused = false;
    try {
      _jspx_th_s_text_14.setPageContext(_jspx_page_context);
      _jspx_th_s_text_14.setParent(null);
      _jspx_th_s_text_14.setName("com.hs.vsm.secservice.ddos.policy.info");
      int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
      if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_14);
      _jspx_th_s_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
    }
    return false;
  }

  /**
   * Message shown when the server answers starttimelessthancurrent, looked up under the key
   * lego.err.630162.
   */
  private boolean _jspx_meth_s_text_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_15_reused = false;
    try {
      _jspx_th_s_text_15.setPageContext(_jspx_page_context);
      _jspx_th_s_text_15.setParent(null);
      _jspx_th_s_text_15.setName("lego.err.630162");
      int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
      if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_15);
      _jspx_th_s_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
    }
    return false;
  }

  /**
   * Title of the alert shown for the starttimelessthancurrent answer.
   */
  private boolean _jspx_meth_s_text_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_16_reused = false;
    try {
      _jspx_th_s_text_16.setPageContext(_jspx_page_context);
      _jspx_th_s_text_16.setParent(null);
      _jspx_th_s_text_16.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneLine");
      int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
      if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_16);
      _jspx_th_s_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
    }
    return false;
  }

  /**
   * Title of the alert shown for the starttimelessthanend answer, paired with timeErrorMsg as the
   * message.
   */
  private boolean _jspx_meth_s_text_17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_17_reused = false;
    try {
      _jspx_th_s_text_17.setPageContext(_jspx_page_context);
      _jspx_th_s_text_17.setParent(null);
      _jspx_th_s_text_17.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneLine");
      int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
      if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_17);
      _jspx_th_s_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
    }
    return false;
  }

  /**
   * Writes hasStart between quotes into detail(), so the detail window gets it as the text of the
   * hasStart query parameter.
   */
  private boolean _jspx_meth_s_property_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_5 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_5_reused = false;
    try {
      _jspx_th_s_property_5.setPageContext(_jspx_page_context);
      _jspx_th_s_property_5.setParent(null);
      _jspx_th_s_property_5.setValue("hasStart");
      int _jspx_eval_s_property_5 = _jspx_th_s_property_5.doStartTag();
      if (_jspx_th_s_property_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_5);
      _jspx_th_s_property_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_5, _jsp_getInstanceManager(), _jspx_th_s_property_5_reused);
    }
    return false;
  }

  /**
   * Text appended after the item name to form the detail window title, from key detailpanlename.
   */
  private boolean _jspx_meth_s_text_18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_18 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_18_reused = false;
    try {
      _jspx_th_s_text_18.setPageContext(_jspx_page_context);
      _jspx_th_s_text_18.setParent(null);
      _jspx_th_s_text_18.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.detailpanlename");
      int _jspx_eval_s_text_18 = _jspx_th_s_text_18.doStartTag();
      if (_jspx_th_s_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_18);
      _jspx_th_s_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_18, _jsp_getInstanceManager(), _jspx_th_s_text_18_reused);
    }
    return false;
  }

  /**
   * Writes actionPath for detail(), pointing at baselineDetail.do. includeParams is "none", so the
   * current request's parameters are not added and the condition string can start with '?'.
   */
  private boolean _jspx_meth_s_url_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_2_reused = false;
    try {
      _jspx_th_s_url_2.setPageContext(_jspx_page_context);
      _jspx_th_s_url_2.setParent(null);
      _jspx_th_s_url_2.setValue("/vsm/policy/ddos/baselineDetail.do");
      _jspx_th_s_url_2.setIncludeParams("none");
      int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
      if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_url_2);
      _jspx_th_s_url_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
    }
    return false;
  }

  /**
   * Label shown for the DEFAULT entry when Ext.onReady finds serviceType empty.
   */
  private boolean _jspx_meth_s_text_19(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_19 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_19_reused = false;
    try {
      _jspx_th_s_text_19.setPageContext(_jspx_page_context);
      _jspx_th_s_text_19.setParent(null);
      _jspx_th_s_text_19.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.default.service");
      int _jspx_eval_s_text_19 = _jspx_th_s_text_19.doStartTag();
      if (_jspx_th_s_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_19);
      _jspx_th_s_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_19, _jsp_getInstanceManager(), _jspx_th_s_text_19_reused);
    }
    return false;
  }

  /**
   * Writes hasStart bare as the second argument to setDisabled for cycmask, so it must render as a
   * script value such as true or false.
   */
  private boolean _jspx_meth_s_property_6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_6 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_6_reused = false;
    try {
      _jspx_th_s_property_6.setPageContext(_jspx_page_context);
      _jspx_th_s_property_6.setParent(null);
      _jspx_th_s_property_6.setValue("hasStart");
      int _jspx_eval_s_property_6 = _jspx_th_s_property_6.doStartTag();
      if (_jspx_th_s_property_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_6);
      _jspx_th_s_property_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_6, _jsp_getInstanceManager(), _jspx_th_s_property_6_reused);
    }
    return false;
  }

  /**
   * Writes hasStart bare again, this time to disable or enable historyHeftmask in the same way as
   * cycmask.
   */
  private boolean _jspx_meth_s_property_7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_property_7 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_property_7_reused = false;
    try {
      _jspx_th_s_property_7.setPageContext(_jspx_page_context);
      _jspx_th_s_property_7.setParent(null);
      _jspx_th_s_property_7.setValue("hasStart");
      int _jspx_eval_s_property_7 = _jspx_th_s_property_7.doStartTag();
      if (_jspx_th_s_property_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_property_7);
      _jspx_th_s_property_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_property_7, _jsp_getInstanceManager(), _jspx_th_s_property_7_reused);
    }
    return false;
  }

  /**
   * Writes the invalid-time text into TIME_INVAIL, the value commonValidate returns for a date
   * that does not parse or does not format back to the same text.
   */
  private boolean _jspx_meth_s_text_20(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_20 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_20_reused = false;
    try {
      _jspx_th_s_text_20.setPageContext(_jspx_page_context);
      _jspx_th_s_text_20.setParent(null);
      _jspx_th_s_text_20.setName("com.hs.vsm.secservice.ddos.report.system.time.invail");
      int _jspx_eval_s_text_20 = _jspx_th_s_text_20.doStartTag();
      if (_jspx_th_s_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_text_20);
      _jspx_th_s_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_20, _jsp_getInstanceManager(), _jspx_th_s_text_20_reused);
    }
    return false;
  }

  /**
   * Writes the hidden input serviceType directly inside the window, before the form, so it is not
   * posted with baselineConfForm. Ext.onReady reads the element with this id to decide whether to
   * apply the DEFAULT service.
   */
  private boolean _jspx_meth_s_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_0_reused = false;
    try {
      _jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      _jspx_th_s_hidden_0.setId("serviceType");
      _jspx_th_s_hidden_0.setName("serviceType");
      int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
      if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_0);
      _jspx_th_s_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes baselineConfForm, which checkstart, start and stop all look up by id and post. Enter in
   * the form calls checkstart(), and focus goes to baseLineStudyForm_cyc. Returns true as soon as
   * the form or any of its ten hidden fields asks to skip the page.
   */
  private boolean _jspx_meth_lego_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    // Not final, because a buffered body replaces it and popBody restores it.
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fid_005ffocus.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_form_0_reused = false;
    try {
      _jspx_th_lego_form_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      _jspx_th_lego_form_0.setId("baselineConfForm");
      _jspx_th_lego_form_0.setFocus("baseLineStudyForm_cyc");
      _jspx_th_lego_form_0.setOnEnter("checkstart()");
      int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
      // Same three-way body handling as the window tag: skip the body, include it directly, or
      // buffer it.
      if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_form_0);
        }
        // Writes the ten hidden fields in a fixed order on each pass of the body. An early return
        // skips popBody, but the finally block still releases the handler.
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_2((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_3((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_4((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_5((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_7((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_8((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_9((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_hidden_10((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            break;
        } while (true);
        // Restores the writer that was current before this form's buffered body, so the tab panel
        // markup written next goes to the window body.
        if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fid_005ffocus.reuse(_jspx_th_lego_form_0);
      _jspx_th_lego_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
    }
    return false;
  }

  /**
   * Hidden field with id pkId that carries baseLineStudyForm.studyId in the posted form. detail()
   * reads an element with id studyId, not this id.
   */
  private boolean _jspx_meth_s_hidden_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_1_reused = false;
    try {
      _jspx_th_s_hidden_1.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_1.setId("pkId");
      _jspx_th_s_hidden_1.setName("baseLineStudyForm.studyId");
      int _jspx_eval_s_hidden_1 = _jspx_th_s_hidden_1.doStartTag();
      if (_jspx_th_s_hidden_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_1);
      _jspx_th_s_hidden_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_1, _jsp_getInstanceManager(), _jspx_th_s_hidden_1_reused);
    }
    return false;
  }

  /**
   * Hidden field with id status carrying baseLineStudyForm.status. stop() sets its value to 0
   * before posting, so the stop request always sends status 0.
   */
  private boolean _jspx_meth_s_hidden_2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_2_reused = false;
    try {
      _jspx_th_s_hidden_2.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_2.setId("status");
      _jspx_th_s_hidden_2.setName("baseLineStudyForm.status");
      int _jspx_eval_s_hidden_2 = _jspx_th_s_hidden_2.doStartTag();
      if (_jspx_th_s_hidden_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_2);
      _jspx_th_s_hidden_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_2, _jsp_getInstanceManager(), _jspx_th_s_hidden_2_reused);
    }
    return false;
  }

  /**
   * Hidden field with id stopTime carrying baseLineStudyForm.stopTime. The page script reads the
   * end time from newEndTime instead.
   */
  private boolean _jspx_meth_s_hidden_3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_3_reused = false;
    try {
      _jspx_th_s_hidden_3.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_3.setId("stopTime");
      _jspx_th_s_hidden_3.setName("baseLineStudyForm.stopTime");
      int _jspx_eval_s_hidden_3 = _jspx_th_s_hidden_3.doStartTag();
      if (_jspx_th_s_hidden_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_3);
      _jspx_th_s_hidden_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_3, _jsp_getInstanceManager(), _jspx_th_s_hidden_3_reused);
    }
    return false;
  }

  /**
   * Hidden field with id startupTime carrying baseLineStudyForm.newStartTime. checkstart compares
   * it with newEndTime, detail() sends it as startTime, and validateStartDate checks its format.
   */
  private boolean _jspx_meth_s_hidden_4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_4 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_4_reused = false;
    try {
      _jspx_th_s_hidden_4.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_4.setId("startupTime");
      _jspx_th_s_hidden_4.setName("baseLineStudyForm.newStartTime");
      int _jspx_eval_s_hidden_4 = _jspx_th_s_hidden_4.doStartTag();
      if (_jspx_th_s_hidden_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_4);
      _jspx_th_s_hidden_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_4, _jsp_getInstanceManager(), _jspx_th_s_hidden_4_reused);
    }
    return false;
  }

  /**
   * Hidden field with id newEndTime carrying baseLineStudyForm.newEndTime. It is the stop time in
   * checkstart and detail(), and validateEndDate checks its format.
   */
  private boolean _jspx_meth_s_hidden_5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_5 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_5_reused = false;
    try {
      _jspx_th_s_hidden_5.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_5.setId("newEndTime");
      _jspx_th_s_hidden_5.setName("baseLineStudyForm.newEndTime");
      int _jspx_eval_s_hidden_5 = _jspx_th_s_hidden_5.doStartTag();
      if (_jspx_th_s_hidden_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_5);
      _jspx_th_s_hidden_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_5, _jsp_getInstanceManager(), _jspx_th_s_hidden_5_reused);
    }
    return false;
  }

  /**
   * Hidden field with id zoneId carrying baseLineStudyForm.zoneId. start(), stop() and detail()
   * read it and send it as the zoneId parameter, so it is posted both as that parameter and inside
   * the form.
   */
  private boolean _jspx_meth_s_hidden_6(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_6 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_6_reused = false;
    try {
      _jspx_th_s_hidden_6.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_6.setId("zoneId");
      _jspx_th_s_hidden_6.setName("baseLineStudyForm.zoneId");
      int _jspx_eval_s_hidden_6 = _jspx_th_s_hidden_6.doStartTag();
      if (_jspx_th_s_hidden_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_6);
      _jspx_th_s_hidden_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_6, _jsp_getInstanceManager(), _jspx_th_s_hidden_6_reused);
    }
    return false;
  }

  /**
   * Second hidden input with id and name serviceType, this one inside the form so that it is
   * posted with the study settings.
   */
  private boolean _jspx_meth_s_hidden_7(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_7 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_7_reused = false;
    try {
      _jspx_th_s_hidden_7.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_7.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_7.setId("serviceType");
      _jspx_th_s_hidden_7.setName("serviceType");
      int _jspx_eval_s_hidden_7 = _jspx_th_s_hidden_7.doStartTag();
      if (_jspx_th_s_hidden_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_7);
      _jspx_th_s_hidden_7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_7, _jsp_getInstanceManager(), _jspx_th_s_hidden_7_reused);
    }
    return false;
  }

  /**
   * Hidden deviceIp field posted with the form. detail() takes its deviceIp from a combo box, not
   * from this field.
   */
  private boolean _jspx_meth_s_hidden_8(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_8 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_8_reused = false;
    try {
      _jspx_th_s_hidden_8.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_8.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_8.setId("deviceIp");
      _jspx_th_s_hidden_8.setName("deviceIp");
      int _jspx_eval_s_hidden_8 = _jspx_th_s_hidden_8.doStartTag();
      if (_jspx_th_s_hidden_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_8);
      _jspx_th_s_hidden_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_8, _jsp_getInstanceManager(), _jspx_th_s_hidden_8_reused);
    }
    return false;
  }

  /**
   * Hidden deviceName field, posted with baselineConfForm.
   */
  private boolean _jspx_meth_s_hidden_9(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_9 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_9_reused = false;
    try {
      _jspx_th_s_hidden_9.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_9.setId("deviceName");
      _jspx_th_s_hidden_9.setName("deviceName");
      int _jspx_eval_s_hidden_9 = _jspx_th_s_hidden_9.doStartTag();
      if (_jspx_th_s_hidden_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_9);
      _jspx_th_s_hidden_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_9, _jsp_getInstanceManager(), _jspx_th_s_hidden_9_reused);
    }
    return false;
  }

  /**
   * Hidden serviceTypeName field, the last of the ten in the form.
   */
  private boolean _jspx_meth_s_hidden_10(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_10 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_hidden_10_reused = false;
    try {
      _jspx_th_s_hidden_10.setPageContext(_jspx_page_context);
      _jspx_th_s_hidden_10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
      _jspx_th_s_hidden_10.setId("serviceTypeName");
      _jspx_th_s_hidden_10.setName("serviceTypeName");
      int _jspx_eval_s_hidden_10 = _jspx_th_s_hidden_10.doStartTag();
      if (_jspx_th_s_hidden_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_hidden_10);
      _jspx_th_s_hidden_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_10, _jsp_getInstanceManager(), _jspx_th_s_hidden_10_reused);
    }
    return false;
  }

  /**
   * Inbound result tab, titled through getText on the inbound key. Its body is an empty iframe
   * named inboundFra; LegoTag.onLoad and changeTab(0) fill in its src with inboundUrl.
   */
  private boolean _jspx_meth_lego_tabItem_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_0 = (com.hs.lego.ui.tag.TabItemTag) _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_0_reused = false;
    try {
      _jspx_th_lego_tabItem_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      // The header text is an OGNL %{...} expression, so the tag resolves the localized label
      // itself rather than receiving literal text.
      _jspx_th_lego_tabItem_0.setHeaderText(("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.baseline.result.inbound')}"));
      int _jspx_eval_lego_tabItem_0 = _jspx_th_lego_tabItem_0.doStartTag();
      if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabItem_0);
        }
        do {
          // The iframe starts with an empty src; changeTab uses that to tell a frame that has
          // never been loaded from one already showing its URL.
          out.write("\r\n\t\t\t\t\t\t<iframe name=\"inboundFra\" id=\"inboundFra\" scrolling=\"no\" src=\"\" width=\"100%\" height=\"470px\" frameborder=\"0\">\r\n\t\t\t\t\t\t</iframe>\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tabItem_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.reuse(_jspx_th_lego_tabItem_0);
      _jspx_th_lego_tabItem_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_0, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_0_reused);
    }
    return false;
  }

  /**
   * Outbound result tab, written only when isSupportOutbound is "true". Its iframe outboundFra
   * stays empty until changeTab(1) sets outboundUrl. The handler comes from the same tab item pool
   * as the inbound tab.
   */
  private boolean _jspx_meth_lego_tabItem_1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_tabPanel_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:tabitem
    com.hs.lego.ui.tag.TabItemTag _jspx_th_lego_tabItem_1 = (com.hs.lego.ui.tag.TabItemTag) _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.get(com.hs.lego.ui.tag.TabItemTag.class);
    boolean _jspx_th_lego_tabItem_1_reused = false;
    try {
      _jspx_th_lego_tabItem_1.setPageContext(_jspx_page_context);
      _jspx_th_lego_tabItem_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_tabPanel_0);
      _jspx_th_lego_tabItem_1.setHeaderText(("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.baseline.result.outbound')}"));
      int _jspx_eval_lego_tabItem_1 = _jspx_th_lego_tabItem_1.doStartTag();
      if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_tabItem_1);
        }
        do {
          // Uses the same 470px height as the inbound frame, so switching tabs does not change the
          // layout.
          out.write("\r\n\t\t\t\t\t\t<iframe name=\"outboundFra\" id=\"outboundFra\" scrolling=\"no\" src=\"\" width=\"100%\" height=\"470px\" frameborder=\"0\">\r\n\t\t\t\t\t\t</iframe>\r\n\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_tabItem_1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            break;
        } while (true);
        if (_jspx_eval_lego_tabItem_1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_tabItem_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftabitem_0026_005fheaderText.reuse(_jspx_th_lego_tabItem_1);
      _jspx_th_lego_tabItem_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_tabItem_1, _jsp_getInstanceManager(), _jspx_th_lego_tabItem_1_reused);
    }
    return false;
  }

  /**
   * Writes the button area below the tab panel, with the window as parent. Its only content is the
   * close button, and a true result from that button propagates up so _jspService returns.
   */
  private boolean _jspx_meth_lego_buttonArea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_buttonArea_0_reused = false;
    try {
      _jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_buttonArea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
      int _jspx_eval_lego_buttonArea_0 = _jspx_th_lego_buttonArea_0.doStartTag();
      if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_buttonArea_0);
        }
        do {
          out.write("\r\n\t\t\t\t\t");
          if (_jspx_meth_lego_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_lego_buttonArea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_buttonArea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_BUFFERED)
            break;
        } while (true);
        // Restores the window body's writer after a buffered button area body.
        if (_jspx_eval_lego_buttonArea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_buttonArea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_lego_buttonArea_0);
      _jspx_th_lego_buttonArea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
    }
    return false;
  }

  /**
   * Writes the close button with id btnCancel, labelled through getText on the close key. Clicking
   * it runs closeZoneLine(), which closes the lego window holding this page.
   */
  private boolean _jspx_meth_lego_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_buttonArea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    final javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    final javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_button_0_reused = false;
    try {
      _jspx_th_lego_button_0.setPageContext(_jspx_page_context);
      _jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
      _jspx_th_lego_button_0.setValue(("%{getText('com.hs.vsm.secservice.ddos.policy.close')}"));
      _jspx_th_lego_button_0.setId("btnCancel");
      _jspx_th_lego_button_0.setOnclick("closeZoneLine()");
      int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
      if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_button_0);
      _jspx_th_lego_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
    }
    return false;
  }
}
