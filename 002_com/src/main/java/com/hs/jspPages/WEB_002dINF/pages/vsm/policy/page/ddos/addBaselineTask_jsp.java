/*
 * Renders the HTML dialog that creates or edits a baseline study task for a zone, and carries the
 * browser script that checks and submits it. _jspService writes the head, then a script block
 * whose message texts, zone id and action URLs come from Struts text, property and url tags, then
 * a lego window that holds the form and its two buttons. Each tag handler is taken from a pool
 * keyed by the tag's attribute set; _jspInit creates the pools and _jspDestroy releases them.
 * Every helper returns true when its tag asks to skip the rest of the page, and that flag climbs
 * up through the nesting until _jspService stops writing. The request attributes start and
 * pageSize reach the script only after escapeJsString has rewritten them.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;

public final class addBaselineTask_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * One shared factory for the class. It supplies the PageContext that each request borrows in
   * _jspService and gives back in the finally block, and it supplies the application context from
   * which the EL expression factory is read.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Maps each page included into this one to a long value stored with it. getDependants returns
   * this same map, not a copy. The static block fills it once when the class loads and nothing in
   * this class changes it after that.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    // Only the shared header page is recorded, so it is the single included resource listed as a
    // dependency of this page.
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521448171692L));
  }

  /**
   * Each TagHandlerPool field holds reusable handlers for one tag used with one exact set of
   * attributes, and the field name encodes that tag and attribute set. Two uses of a tag share a
   * pool only when their attribute sets match; that is why the lego label, radiogroup, numberfield
   * and datefield tags each have more than one pool. Every field stays null until _jspInit runs
   * and is released in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005flabel;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fdisabled_005fblankText;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fdisabled_005fblankText_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalue_005fvalidator_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdisabled_005fdateFormat_005fblankText;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalidator_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdisabled_005fdateFormat_005fblankText;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fonclick_005fname_005flabel_005fid_005fdisabled_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fif_0026_005ftest;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonkeydown_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody;

  /**
   * Volatile, so the double-checked lazy setup in _jsp_getExpressionFactory publishes a fully
   * built factory to other request threads. Without volatile a thread could see a reference that
   * is not null while the object behind it is not yet fully built.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * Set lazily in _jsp_getInstanceManager with the same double-checked pattern as the expression
   * factory. Every tag helper passes it to releaseTag in its finally block, so it is in use on
   * every request that renders a tag.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Hands back the static dependency map itself. A caller that changed the returned map would
   * change what every later caller sees.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  private static String escapeJsString(String value) {
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // The escaped set covers control characters below 0x20, both quote marks, backslash, the
      // angle brackets, ampersand, slash and the two Unicode line and paragraph separators. Quotes
      // and backslash could end or bend the literal; the angle brackets and slash stop a closing
      // script tag from forming inside the page; the separators and control characters would
      // otherwise break the literal across lines.
      if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>'
          || c == '&' || c == '/' || c == '\u2028' || c == '\u2029') {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Returns the EL expression factory of this web application and builds it only on first use. The
   * outer null test avoids locking on every call once the field is set; the inner test, inside the
   * lock, stops two threads that both saw null from each fetching it.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Reads the factory from the JSP application context of the servlet context, so it needs
          // getServletConfig() to return the config of an initialised servlet; calling this before
          // init would fail.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Lazily obtains the InstanceManager for this servlet, using the same check, lock and recheck
   * steps as the expression factory. Every tag helper calls it in its finally block, so the first
   * tag rendered on the first request triggers the lookup.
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
   * Creates one handler pool per tag-and-attribute-set field, each bound to this servlet's config.
   * It must run before any request is served, because every tag helper calls get on one of these
   * fields and a null field would throw at that point.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fwindow = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005flabel = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fdisabled_005fblankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fdisabled_005fblankText_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalue_005fvalidator_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdisabled_005fdateFormat_005fblankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalidator_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdisabled_005fdateFormat_005fblankText = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fonclick_005fname_005flabel_005fid_005fdisabled_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fif_0026_005ftest = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonkeydown_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbuttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases every pool created in _jspInit, so pooled handlers are freed when the page is
   * unloaded. Each field is dereferenced with no null test, so this relies on _jspInit having run
   * first.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fwindow.release();
    _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus.release();
    _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText.release();
    _005fjspx_005ftagPool_005flego_005flabel.release();
    _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fdisabled_005fblankText.release();
    _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fdisabled_005fblankText_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled.release();
    _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalue_005fvalidator_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdisabled_005fdateFormat_005fblankText.release();
    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalidator_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdisabled_005fdateFormat_005fblankText.release();
    _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fonclick_005fname_005flabel_005fid_005fdisabled_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.release();
    _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonkeydown_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.release();
  }

  /**
   * Writes the whole page for one request. It sets UTF-8 HTML output, borrows a page context with
   * a session and an 8192-character auto-flushing buffer, writes the head and script, and then
   * renders the window, form and buttons through the tag helpers. Any helper that returns true
   * ends the method at once with a bare return; the finally block still gives the page context
   * back on that path and on every other path.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.jsp.JspWriter out = null;
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // The content type is set before the page context and writer exist, so the charset is fixed
      // before any text is written and the non-ASCII message texts go out as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments ask for no error page URL, a session, an 8192-character buffer and
      // auto-flush. Because of the buffer, nothing reaches the client until 8192 characters are
      // written or the page ends, which lets the catch block clear a failed page that has not been
      // sent yet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n\r\n");
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // Renders the lego head tag inside the HTML head before the page's own script, so whatever
      // that tag writes comes ahead of the functions declared below.
      if (_jspx_meth_lego_005fhead_005f0(_jspx_page_context))
        return;
      out.write("\r\n\t\t");

			// request.getAttribute returns an Object, so String.valueOf(Object) is chosen here: a
			// missing attribute becomes the four-letter text "null" rather than a null reference.
			// For example an Integer 20 becomes "20", and an absent pageSize becomes "null", which
			// then reaches the script as PAGE_SIZE = "null".
			String start = String.valueOf(request.getAttribute("start"));
			String pageSize = String.valueOf(request.getAttribute("pageSize"));
		
      // Opens the script block. MESSAGE_INFO and timeErrorMsg take their text from the tags
      // rendered between these literal writes, so the writes and the tag calls must stay in this
      // exact order or the generated script would be cut up wrongly.
      out.write("\r\n\t\t<script type=\"text/javascript\">\r\n\t\tvar MESSAGE_INFO = \"");
      if (_jspx_meth_s_005ftext_005f0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\tvar timeErrorMsg =  \"");
      if (_jspx_meth_s_005ftext_005f1(_jspx_page_context))
        return;
      out.write(" \"\r\n\t\tvar PAGE_SIZE = \"");
      // pageSize and start are the only server values in the script that pass through
      // escapeJsString before landing inside double quotes. refreshFatherPage later sends these
      // two values back as the pageSize and start parameters, so the list page reloads at the same
      // page position.
      out.print(escapeJsString(pageSize));
      out.write("\";\r\n\t\tvar PAGE_START = \"");
      out.print(escapeJsString(start));
      // This literal defines three browser functions. changeEffectModeRadio shows or hides the
      // effect-mode cell to match the autoInure checkbox. validateStartDate and validateEndDate
      // check a date field only when its radio value is 1, and otherwise return nothing. The
      // literal ends in the middle of commonValidate so the next tag can insert the invalid-time
      // message.
      out.write("\";\r\n\t\t\r\n\t\tfunction changeEffectModeRadio(obj)\r\n\t\t{\r\n\t\t    if(LegoTag.getChecked(\"autoInure\"))\r\n\t\t    {\r\n\t\t\t    document.getElementById(\"effectModeTd\").style.display = \"\";\r\n\t\t    }\r\n\t\t    else\r\n\t\t    {\r\n\t\t        document.getElementById(\"effectModeTd\").style.display = \"none\";\r\n\t\t    }\r\n\t\t}\r\n\t\t\r\n\t    function validateStartDate() {\r\n\t\t    var startMode = LegoTag.getRdiCheckedValue(\"startMode\").value;\r\n\t\t    if(startMode == 1) {\r\n\t\t\t\tvar elDateTime=document.getElementById(\"startupTime\");\r\n\t\t\t  \treturn commonValidate(elDateTime);\r\n\t\t\t}\r\n\t\t}\r\n\t\r\n\t\tfunction validateEndDate() {\r\n\t\t    var stopMode = LegoTag.getRdiCheckedValue(\"stopMode\").value;\r\n\t\t\tif(stopMode == 1) {\r\n\t\t\t    var elDateTime=document.getElementById(\"newEndTime\");\r\n\t\t\t  \treturn commonValidate(elDateTime);\r\n\t\t\t}\r\n\t\t}\r\n\t\r\n\t\tfunction commonValidate(elDateTime) {\r\n\t\t    var TIME_INVAIL = '");
      if (_jspx_meth_s_005ftext_005f2(_jspx_page_context))
        return;
      // commonValidate accepts a blank field and otherwise parses the text with the field's own
      // date format. It returns the invalid-time message when parsing fails, or when the parsed
      // date formatted back with the same pattern does not give the exact input text, which
      // catches values that parse loosely or roll over into another day. A value that round-trips
      // unchanged returns true.
      out.write("';\r\n\t\t\tvar dateVal = elDateTime.value;\r\n\t\t\tif(dateVal.trim().length==0) {\r\n\t\t\t\treturn true;\r\n\t\t\t}\r\n\t\t  \tvar dateFormat = LegoTag.getDateFormat(Ext.get(elDateTime));\r\n\t\t    var retDate = Date.parseDate(dateVal, dateFormat);\r\n\t\t    if(retDate && retDate.format(dateFormat)!=dateVal) {\r\n\t   \t\t\treturn TIME_INVAIL;\r\n\t  \t\t}\r\n\t\t    if(retDate) {\r\n\t\t    \treturn true;\r\n\t\t    }\r\n\t\t    return TIME_INVAIL;\r\n\t\t}\r\n\t\t\r\n\t\tfunction refreshFatherPage(){\r\n\t\t\tvar zoneId = '");
      // Writes the zoneId value stack property into the single-quoted zoneId variable of
      // refreshFatherPage. That function then points the window found by the ext id
      // ZONE_LINE_TITLE at showMutliBaseline.do with this zone and the saved paging values.
      if (_jspx_meth_s_005fproperty_005f0(_jspx_page_context))
        return;
      // initTimeMode is called on load and on every click of either mode radio. For startMode 0 it
      // empties and disables startupTime and clears the radio's error mark. For startMode 1 it
      // enables the field, and if the field is empty it posts the whole form to the start-time
      // action and puts the reply text into startupTime.
      out.write("';\r\n\t\t\tvar showMutliBaseine = LegoTag.getDocumentForExtId('ZONE_LINE_TITLE');\r\n\t\t\tLegoTag.getWindowForExtId('ZONE_LINE_TITLE').location = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/showMutliBaseline.do?zoneId=\" +zoneId+ \"&pageSize=\" + PAGE_SIZE + \"&start=\" + PAGE_START;\r\n\t\t}\r\n\t\t\r\n\t\tfunction initTimeMode() {\r\n\t\t\tvar startMode = LegoTag.getRdiCheckedValue(\"startMode\").value;\r\n\t\t\tvar stopMode = LegoTag.getRdiCheckedValue(\"stopMode\").value;\r\n\t\t\tif(startMode == 0) {\r\n\t\t\t\tdocument.getElementById(\"startupTime\").value=\"\";\r\n\t\t\t\tLegoTag.setDisabled('startupTime',true);\r\n\t\t\t\tLegoTag.clearInvalid(\"startMode\");\r\n\t\t\t} else if(startMode == 1) {\r\n\t\t\t\tvar form = document.getElementById(\"baseLineStudyForm\"); \r\n\t\t\t\tif(document.getElementById(\"startupTime\").value==\"\"){\r\n\t\t\t\t\tvar zoneId = '");
      if (_jspx_meth_s_005fproperty_005f1(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\t\tvar saveUrl = '");
      // The start-time action URL is written into saveUrl, which is used only when startMode is 1
      // and the start field is still empty, so an existing start value is never overwritten by the
      // default.
      if (_jspx_meth_s_005furl_005f0(_jspx_page_context))
        return;
      // For stopMode 0 the end field is emptied and disabled. For stopMode 1 the form is posted to
      // the end-time action on every call, but the success handler fills newEndTime only if it is
      // still empty when the reply arrives; the field is enabled at once, before that reply comes
      // back.
      out.write("';\r\n\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\turl : saveUrl,\r\n\t\t\t\t\t\tform : form,\r\n\t\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t\t\tdocument.getElementById(\"startupTime\").value=action.responseText;\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t});\r\n\t\t\t\t}\r\n\t\t\t   \tLegoTag.setDisabled('startupTime',false);\r\n\t\t\t}\r\n\t\t\t\r\n\t\t\tif(stopMode == 0) {\r\n\t\t\t\tdocument.getElementById(\"newEndTime\").value=\"\";\r\n\t\t\t  \tLegoTag.setDisabled('newEndTime',true);\r\n\t\t\t  \tLegoTag.clearInvalid(\"stopMode\");\r\n\t\t\t} else if(stopMode == 1) {\r\n\t\t\t\tvar form = document.getElementById(\"baseLineStudyForm\"); \r\n\t\t\t\tvar zoneId = '");
      if (_jspx_meth_s_005fproperty_005f2(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\t\tvar saveUrl = '");
      // The end-time action URL. Unlike the start branch, this branch requests it every time
      // stopMode is 1, so the request is repeated on each radio click even when a value already
      // exists.
      if (_jspx_meth_s_005furl_005f1(_jspx_page_context))
        return;
      // saveBaselineTask runs from the confirm button and from Enter in the form. It first lets
      // LegoTag.validFormResult check the whole form with the INFO text inserted here, and it
      // stops as soon as that call returns a truthy value, so none of the later checks or the
      // request run for a form that failed field validation.
      out.write("';\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\turl : saveUrl,\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t\tif(document.getElementById(\"newEndTime\").value==\"\"){\r\n\t\t\t\t\t\t\tdocument.getElementById(\"newEndTime\").value=action.responseText;\r\n\t\t\t\t\t\t}\r\n\t\t\t\t    }\r\n\t\t\t\t\t \r\n\t\t\t\t});\r\n\t\t\t  \tLegoTag.setDisabled('newEndTime',false);\r\n\t\t\t}\r\n\t\t}\r\n\t\t\r\n\t\tfunction saveBaselineTask() {\r\n\t\t    var INFO = '");
      if (_jspx_meth_s_005ftext_005f3(_jspx_page_context))
        return;
      // When both modes are 1, the start and end texts are compared as plain strings. The date
      // fields use the fixed-width yyyy-MM-dd HH:mm:ss pattern, so comparing the strings orders
      // them the same way as the times. A start later than the end shows the time error and stops.
      out.write("';\r\n\t\t\tvar form = document.getElementById(\"baseLineStudyForm\");\r\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, INFO);\r\n\t\t\tif (validInfo) {\r\n\t\t\t    return;\r\n\t\t\t}\r\n\t\t\tvar startMode  = LegoTag.getRdiCheckedValue(\"startMode\").value;\r\n\t\t\tvar stopMode  = LegoTag.getRdiCheckedValue(\"stopMode\").value;\r\n\t\t\tif(startMode == 1 && stopMode == 1)\r\n\t\t\t{\r\n\t\t\t  \tvar startupTime=document.getElementById(\"startupTime\").value;\r\n\t\t\t    var stopTime=document.getElementById(\"newEndTime\").value;\r\n\t\t\t    if( startupTime > stopTime)\r\n\t\t        {\r\n\t\t          LegoTag.Msg.alert(\"");
      if (_jspx_meth_s_005ftext_005f4(_jspx_page_context))
        return;
      // The cycle value is read from the checkcyc field and the weight from weightFieldId. Each is
      // checked first for blank, including the literal text "null", and then for range, and each
      // failure shows a title and a message and stops before any request is sent.
      out.write("\",timeErrorMsg);\r\n\t\t          return ;\r\n\t\t        } \r\n\t\t\t}\r\n\t        var checkcyc = document.getElementById(\"checkcyc\").value;\r\n\t   \t\tvar weightFieldId = document.getElementById(\"weightFieldId\").value;\r\n\t   \t\tif(checkcyc ==='' || checkcyc == null || checkcyc =='null')\r\n\t   \t\t{\r\n\t   \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_s_005ftext_005f5(_jspx_page_context))
        return;
      out.write('"');
      out.write(',');
      out.write('"');
      if (_jspx_meth_s_005ftext_005f6(_jspx_page_context))
        return;
      // The range test relies on JavaScript turning the string into a number. For example "0"
      // fails because 0 is less than 1, "91" fails because 91 is greater than 90, and "45" passes.
      // The limits 1 to 90 match the numberfield and the (1-90) label in the form.
      out.write("\");\r\n\t   \t\t\t  return;\r\n\t   \t\t}\r\n\t   \t\tif(checkcyc < 1 || checkcyc > 90)\r\n\t   \t\t{\r\n\t   \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_s_005ftext_005f7(_jspx_page_context))
        return;
      out.write('"');
      out.write(',');
      out.write('"');
      if (_jspx_meth_s_005ftext_005f8(_jspx_page_context))
        return;
      // Same blank test as the cycle, applied to the weight. It runs before the range test, so an
      // empty weight gets the blank message rather than a range message.
      out.write("\");\r\n\t   \t\t\t  return;\r\n\t   \t\t}\r\n\t   \t\tif(weightFieldId ==='' || weightFieldId == null || weightFieldId =='null')\r\n\t   \t\t{\r\n\t   \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_s_005ftext_005f9(_jspx_page_context))
        return;
      out.write('"');
      out.write(',');
      out.write('"');
      if (_jspx_meth_s_005ftext_005f10(_jspx_page_context))
        return;
      // Weight must lie from 0 to 100 inclusive: "100" passes and "101" fails. This matches the
      // numberfield's limits of 0 to 100 and its maxlength of 3.
      out.write("\");\r\n\t   \t\t\t  return;\r\n\t   \t\t}\r\n\t   \t\tif(weightFieldId < 0 || weightFieldId > 100)\r\n\t   \t\t{\r\n\t   \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_s_005ftext_005f11(_jspx_page_context))
        return;
      out.write('"');
      out.write(',');
      out.write('"');
      if (_jspx_meth_s_005ftext_005f12(_jspx_page_context))
        return;
      // The zone id is written into saveBaselineTask as well, although the request below sends the
      // form, whose hidden zoneId field also carries the zone.
      out.write("\");\r\n\t   \t\t\t  return;\r\n\t   \t\t}\r\n\t\t\tvar zoneId = '");
      if (_jspx_meth_s_005fproperty_005f3(_jspx_page_context))
        return;
      out.write("';\r\n\t\t\tvar saveUrl = '");
      // The save action URL. Just after this literal the confirm button is disabled, so a second
      // click cannot send a second request while one is pending. The timeout of 1200000
      // milliseconds lets the request run for up to 20 minutes.
      if (_jspx_meth_s_005furl_005f2(_jspx_page_context))
        return;
      // The success handler branches on the reply text. "success" or an empty reply hides any open
      // message box, reloads the parent list and closes this dialog. Each known status word shows
      // its own message, and any other reply is shown as a failure. The confirm button is
      // re-enabled at the end of every branch.
      out.write("';\r\n\t\t\tvar form = document.getElementById(\"baseLineStudyForm\"); \r\n            LegoTag.setDisabled(\"save\", true);\r\n\t\t    LegoTag.Ajax.request({\r\n\t\t            timeout:1200000,\r\n\t\t\t\t\turl :  saveUrl,\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\tvar info = action.responseText;\r\n\t\t\t\t\t    if (info == \"success\" || info === \"\") {\r\n\t\t\t\t\t    \r\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    }\r\n\t\t\t\t\t\t    refreshFatherPage();\r\n\t\t\t\t\t\t\tLegoTag.getSelfWindow().close();\r\n\t\t\t\t\t    } \r\n\t\t\t\t\t    else if(info===\"starttimelessthancurrent\")\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t    \t var errorMsg = '");
      if (_jspx_meth_s_005ftext_005f13(_jspx_page_context))
        return;
      out.write("';\r\n\t\t        \t\t\t LegoTag.Msg.alert(\"");
      if (_jspx_meth_s_005ftext_005f14(_jspx_page_context))
        return;
      out.write("\",errorMsg);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(info===\"starttimelessthanend\")\r\n\t\t\t\t\t    {\r\n\t\t        \t\t\t  LegoTag.Msg.alert(\"");
      if (_jspx_meth_s_005ftext_005f15(_jspx_page_context))
        return;
      out.write("\",timeErrorMsg);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(info===\"endtimegreaterthanstart\")\r\n\t\t\t\t\t    {\r\n\t\t        \t\t\t  LegoTag.Msg.alert(MESSAGE_INFO,\"");
      if (_jspx_meth_s_005ftext_005f16(_jspx_page_context))
        return;
      out.write("\");\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(info===\"TimeRangeConflict\")\r\n\t\t\t\t\t    {\r\n\t\t        \t\t\t   LegoTag.Msg.alert(MESSAGE_INFO,\"");
      if (_jspx_meth_s_005ftext_005f17(_jspx_page_context))
        return;
      out.write("\");\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t\telse if(info == \"alreadyOpenTask\")\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t     LegoTag.Msg.alert(MESSAGE_INFO,\"");
      if (_jspx_meth_s_005ftext_005f18(_jspx_page_context))
        return;
      out.write("\");\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\telse if(info == \"less5min\")\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t     LegoTag.Msg.alert(MESSAGE_INFO,\"");
      if (_jspx_meth_s_005ftext_005f19(_jspx_page_context))
        return;
      out.write("\");\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t    else if(info == \"alreadyManualStopTask\")\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t     LegoTag.Msg.alert(MESSAGE_INFO,\"");
      if (_jspx_meth_s_005ftext_005f20(_jspx_page_context))
        return;
      out.write("\");\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\telse if(info == \"cyclelessthanbegintoend\")\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tLegoTag.Msg.alert(MESSAGE_INFO,\"");
      if (_jspx_meth_s_005ftext_005f21(_jspx_page_context))
        return;
      // The callback looks for the marker --exceptionpage,showexception-- in the raw reply. When
      // it is found, it reverses the characters of the baselineSubmitToken field's value and
      // re-enables the confirm button, so the form can be sent again after a server error.
      out.write("\");\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t    else {\r\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t\t        LegoTag.Msg.failed(action.responseText);\r\n\t\t\t\t\t    }\r\n\t\t\t            LegoTag.setDisabled(\"save\", false);\r\n\t\t\t\t\t}, \r\n\t\t\t\t\tcallback:function () {\r\n\t\t                if (arguments[2].responseText.indexOf(\"--exceptionpage,showexception--\") >= 0){\r\n\t\t\t            document.getElementById(\"baselineSubmitToken\").value = document.getElementById(\"baselineSubmitToken\").value.split(\"\").reverse().join(\"\");\r\n\t\t\t            LegoTag.setDisabled(\"save\", false);\r\n\t\t           }\r\n\t            } \r\n\t\t    });\r\n\t\t   }\r\n\t\t</script>\r\n\t</head>\r\n\t<body onload=\"initTimeMode()\">\r\n\t\t");
      // The body's onload calls initTimeMode, so the date fields get their enabled state and
      // default values as soon as the page loads. The lego window that follows holds the form and
      // the buttons.
      if (_jspx_meth_lego_005fwindow_005f0(_jspx_page_context))
        return;
      // Closes the document. This write is reached only if no tag asked to skip the rest of the
      // page.
      out.write("\r\n\t</body>\r\n</html>\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException means a tag ended the page on purpose, so it is neither logged nor
      // treated as an error; only other throwables go to the error handling below.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // Only a buffered writer can be cleared. Once the response is committed, what was sent
        // cannot be taken back, so the partial page is flushed; otherwise the unsent buffer is
        // dropped so error output does not follow half a dialog.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context is null only when getPageContext itself failed. In that case the
        // throwable is wrapped in a ServletException, because there is no page context to hand it
        // to.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the bare returns after a SKIP_PAGE, so the borrowed page
      // context is always given back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the bodiless lego head tag. It shows the lifecycle every helper in this class follows:
   * take a handler from its pool, set page context, parent and attributes, call doStartTag and
   * doEndTag, return true if doEndTag asks to skip the page, and otherwise put the handler back
   * into the pool.
   */
  private boolean _jspx_meth_lego_005fhead_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_005fhead_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_005fnobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // The reused flag becomes true only after the handler is back in its pool. releaseTag in the
    // finally block reads it, so a handler that was not returned, because of an exception or a
    // SKIP_PAGE, is handled differently from one that was.
    boolean _jspx_th_lego_005fhead_005f0_reused = false;
    try {
      _jspx_th_lego_005fhead_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fhead_005f0.setParent(null);
      _jspx_th_lego_005fhead_005f0.doStartTag();
      // SKIP_PAGE from doEndTag makes this method return true and _jspService return at once.
      // Because the return sits before the reuse call, a handler that ended the page never goes
      // back into the pool.
      if (_jspx_th_lego_005fhead_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fhead_005fnobody.reuse(_jspx_th_lego_005fhead_005f0);
      _jspx_th_lego_005fhead_005f0_reused = true;
    } finally {
      // The finally block runs on both the normal path and the early return, and it always passes
      // the same InstanceManager that _jsp_getInstanceManager set up.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fhead_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the resource text for key atic.public.window.title.info into the MESSAGE_INFO variable.
   * The script later uses it as the title of five result alerts. A parent of null marks this as a
   * top-level tag, outside any other tag.
   */
  private boolean _jspx_meth_s_005ftext_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f0_reused = false;
    try {
      _jspx_th_s_005ftext_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f0.setParent(null);
      _jspx_th_s_005ftext_005f0.setName("atic.public.window.title.info");
      _jspx_th_s_005ftext_005f0.doStartTag();
      if (_jspx_th_s_005ftext_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f0);
      _jspx_th_s_005ftext_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f0, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the text that timeErrorMsg holds. The script shows it when the start time is later than
   * the end time, both in the browser check and in the reply to a starttimelessthanend status.
   */
  private boolean _jspx_meth_s_005ftext_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f1_reused = false;
    try {
      _jspx_th_s_005ftext_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f1.setParent(null);
      _jspx_th_s_005ftext_005f1.setName("com.hs.vsm.secservice.ddos.policy.serviceLearing.time.error");
      _jspx_th_s_005ftext_005f1.doStartTag();
      if (_jspx_th_s_005ftext_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f1);
      _jspx_th_s_005ftext_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the invalid-time text into the TIME_INVAIL variable inside commonValidate. Both date
   * validators return that text when a date cannot be parsed or does not round-trip through its
   * format.
   */
  private boolean _jspx_meth_s_005ftext_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f2_reused = false;
    try {
      _jspx_th_s_005ftext_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f2.setParent(null);
      _jspx_th_s_005ftext_005f2.setName("com.hs.vsm.secservice.ddos.report.system.time.invail");
      _jspx_th_s_005ftext_005f2.doStartTag();
      if (_jspx_th_s_005ftext_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f2);
      _jspx_th_s_005ftext_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f2_reused);
    }
    return false;
  }

  /**
   * Prints the zoneId value from the Struts value stack into refreshFatherPage. The parent list is
   * reloaded for this zone, so the value must match the zone the dialog was opened for.
   */
  private boolean _jspx_meth_s_005fproperty_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f0_reused = false;
    try {
      _jspx_th_s_005fproperty_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f0.setParent(null);
      _jspx_th_s_005fproperty_005f0.setValue("zoneId");
      _jspx_th_s_005fproperty_005f0.doStartTag();
      if (_jspx_th_s_005fproperty_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f0);
      _jspx_th_s_005fproperty_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f0_reused);
    }
    return false;
  }

  /**
   * Second zoneId output, placed in the start-time branch of initTimeMode. It uses the same pool
   * as the other three property tags because all four set only the value attribute.
   */
  private boolean _jspx_meth_s_005fproperty_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f1 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f1_reused = false;
    try {
      _jspx_th_s_005fproperty_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f1.setParent(null);
      _jspx_th_s_005fproperty_005f1.setValue("zoneId");
      _jspx_th_s_005fproperty_005f1.doStartTag();
      if (_jspx_th_s_005fproperty_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f1);
      _jspx_th_s_005fproperty_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f1_reused);
    }
    return false;
  }

  /**
   * Resolves the start-time action into the saveUrl of initTimeMode. includeParams none keeps the
   * current request's parameters off the URL, so only the posted form reaches the action.
   */
  private boolean _jspx_meth_s_005furl_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f0 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f0_reused = false;
    try {
      _jspx_th_s_005furl_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f0.setParent(null);
      _jspx_th_s_005furl_005f0.setValue("/vsm/policy/ddos/setTaskStartTime.do");
      _jspx_th_s_005furl_005f0.setIncludeParams("none");
      _jspx_th_s_005furl_005f0.doStartTag();
      if (_jspx_th_s_005furl_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f0);
      _jspx_th_s_005furl_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f0_reused);
    }
    return false;
  }

  /**
   * Third zoneId output, in the end-time branch of initTimeMode. Like the others, it writes the
   * raw property value between single quotes in the script.
   */
  private boolean _jspx_meth_s_005fproperty_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f2 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f2_reused = false;
    try {
      _jspx_th_s_005fproperty_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f2.setParent(null);
      _jspx_th_s_005fproperty_005f2.setValue("zoneId");
      _jspx_th_s_005fproperty_005f2.doStartTag();
      if (_jspx_th_s_005fproperty_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f2);
      _jspx_th_s_005fproperty_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f2_reused);
    }
    return false;
  }

  /**
   * Resolves the end-time action that the stopMode 1 branch posts the form to. The reply text
   * fills newEndTime only when the field is still empty.
   */
  private boolean _jspx_meth_s_005furl_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f1 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f1_reused = false;
    try {
      _jspx_th_s_005furl_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f1.setParent(null);
      _jspx_th_s_005furl_005f1.setValue("/vsm/policy/ddos/setTaskEndTime.do");
      _jspx_th_s_005furl_005f1.setIncludeParams("none");
      _jspx_th_s_005furl_005f1.doStartTag();
      if (_jspx_th_s_005furl_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f1);
      _jspx_th_s_005furl_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f1, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the summary text that saveBaselineTask passes to LegoTag.validFormResult as its fourth
   * argument, before any of the field-specific alerts.
   */
  private boolean _jspx_meth_s_005ftext_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f3_reused = false;
    try {
      _jspx_th_s_005ftext_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f3.setParent(null);
      _jspx_th_s_005ftext_005f3.setName("com.hs.vsm.secservice.ddos.policy.info");
      _jspx_th_s_005ftext_005f3.doStartTag();
      if (_jspx_th_s_005ftext_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f3);
      _jspx_th_s_005ftext_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the alert title used when the browser finds the start time later than the end time. The
   * same key is used again as a title by two of the server-reply branches.
   */
  private boolean _jspx_meth_s_005ftext_005f4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f4_reused = false;
    try {
      _jspx_th_s_005ftext_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f4.setParent(null);
      _jspx_th_s_005ftext_005f4.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneLine");
      _jspx_th_s_005ftext_005f4.doStartTag();
      if (_jspx_th_s_005ftext_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f4);
      _jspx_th_s_005ftext_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f4, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f4_reused);
    }
    return false;
  }

  /**
   * Title for the alert shown when the cycle field is blank. The same key also titles the cycle
   * range alert and both weight alerts, so changing this resource text changes all four titles.
   */
  private boolean _jspx_meth_s_005ftext_005f5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f5_reused = false;
    try {
      _jspx_th_s_005ftext_005f5.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f5.setParent(null);
      _jspx_th_s_005ftext_005f5.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      _jspx_th_s_005ftext_005f5.doStartTag();
      if (_jspx_th_s_005ftext_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f5);
      _jspx_th_s_005ftext_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f5, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f5_reused);
    }
    return false;
  }

  /**
   * Message for a blank cycle. The same key is set as the numberfield's blank text, so the browser
   * check and the field's own message agree.
   */
  private boolean _jspx_meth_s_005ftext_005f6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f6_reused = false;
    try {
      _jspx_th_s_005ftext_005f6.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f6.setParent(null);
      _jspx_th_s_005ftext_005f6.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.cyc.blank");
      _jspx_th_s_005ftext_005f6.doStartTag();
      if (_jspx_th_s_005ftext_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f6);
      _jspx_th_s_005ftext_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f6, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f6_reused);
    }
    return false;
  }

  /**
   * Title for the cycle range alert, using the same key as the blank-cycle title.
   */
  private boolean _jspx_meth_s_005ftext_005f7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f7 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f7_reused = false;
    try {
      _jspx_th_s_005ftext_005f7.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f7.setParent(null);
      _jspx_th_s_005ftext_005f7.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      _jspx_th_s_005ftext_005f7.doStartTag();
      if (_jspx_th_s_005ftext_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f7);
      _jspx_th_s_005ftext_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f7, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f7_reused);
    }
    return false;
  }

  /**
   * Message for a cycle outside 1 to 90. The same key is the numberfield's numErrText, so both
   * checks report the same wording.
   */
  private boolean _jspx_meth_s_005ftext_005f8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f8 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f8_reused = false;
    try {
      _jspx_th_s_005ftext_005f8.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f8.setParent(null);
      _jspx_th_s_005ftext_005f8.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.cyc.outrange");
      _jspx_th_s_005ftext_005f8.doStartTag();
      if (_jspx_th_s_005ftext_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f8);
      _jspx_th_s_005ftext_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f8, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f8_reused);
    }
    return false;
  }

  /**
   * Title for the blank-weight alert, again the shared title key.
   */
  private boolean _jspx_meth_s_005ftext_005f9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f9 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f9_reused = false;
    try {
      _jspx_th_s_005ftext_005f9.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f9.setParent(null);
      _jspx_th_s_005ftext_005f9.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      _jspx_th_s_005ftext_005f9.doStartTag();
      if (_jspx_th_s_005ftext_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f9);
      _jspx_th_s_005ftext_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f9, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f9_reused);
    }
    return false;
  }

  /**
   * Message for a blank weight. It matches the blankText of the weightFieldId numberfield.
   */
  private boolean _jspx_meth_s_005ftext_005f10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f10 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f10_reused = false;
    try {
      _jspx_th_s_005ftext_005f10.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f10.setParent(null);
      _jspx_th_s_005ftext_005f10.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.historyHeft.blank");
      _jspx_th_s_005ftext_005f10.doStartTag();
      if (_jspx_th_s_005ftext_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f10);
      _jspx_th_s_005ftext_005f10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f10, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f10_reused);
    }
    return false;
  }

  /**
   * Title for the weight range alert, using the shared title key a fourth time.
   */
  private boolean _jspx_meth_s_005ftext_005f11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f11 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f11_reused = false;
    try {
      _jspx_th_s_005ftext_005f11.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f11.setParent(null);
      _jspx_th_s_005ftext_005f11.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.link.deploy.title");
      _jspx_th_s_005ftext_005f11.doStartTag();
      if (_jspx_th_s_005ftext_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f11);
      _jspx_th_s_005ftext_005f11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f11, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f11_reused);
    }
    return false;
  }

  /**
   * Message for a weight outside 0 to 100. It matches the numErrText of the weightFieldId
   * numberfield.
   */
  private boolean _jspx_meth_s_005ftext_005f12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f12 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f12_reused = false;
    try {
      _jspx_th_s_005ftext_005f12.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f12.setParent(null);
      _jspx_th_s_005ftext_005f12.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.historyHeft.check");
      _jspx_th_s_005ftext_005f12.doStartTag();
      if (_jspx_th_s_005ftext_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f12);
      _jspx_th_s_005ftext_005f12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f12, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f12_reused);
    }
    return false;
  }

  /**
   * Fourth zoneId output, written into saveBaselineTask just before the save URL.
   */
  private boolean _jspx_meth_s_005fproperty_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_s_005fproperty_005f3 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_s_005fproperty_005f3_reused = false;
    try {
      _jspx_th_s_005fproperty_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005fproperty_005f3.setParent(null);
      _jspx_th_s_005fproperty_005f3.setValue("zoneId");
      _jspx_th_s_005fproperty_005f3.doStartTag();
      if (_jspx_th_s_005fproperty_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005fproperty_005f3);
      _jspx_th_s_005fproperty_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fproperty_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fproperty_005f3_reused);
    }
    return false;
  }

  /**
   * Resolves the save action that saveBaselineTask posts the form to. Each status word the reply
   * handler knows must come from this action.
   */
  private boolean _jspx_meth_s_005furl_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f2 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f2_reused = false;
    try {
      _jspx_th_s_005furl_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f2.setParent(null);
      _jspx_th_s_005furl_005f2.setValue("/vsm/policy/ddos/saveBaselineTask.do");
      _jspx_th_s_005furl_005f2.setIncludeParams("none");
      _jspx_th_s_005furl_005f2.doStartTag();
      if (_jspx_th_s_005furl_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f2);
      _jspx_th_s_005furl_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f2, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the text the script shows when the reply is starttimelessthancurrent. The key is
   * written as it stands in the single-quoted errorMsg variable.
   */
  private boolean _jspx_meth_s_005ftext_005f13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f13 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f13_reused = false;
    try {
      _jspx_th_s_005ftext_005f13.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f13.setParent(null);
      _jspx_th_s_005ftext_005f13.setName("lego.err.630162");
      _jspx_th_s_005ftext_005f13.doStartTag();
      if (_jspx_th_s_005ftext_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f13);
      _jspx_th_s_005ftext_005f13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f13, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f13_reused);
    }
    return false;
  }

  /**
   * Title for the starttimelessthancurrent alert. It uses the same key as the browser's
   * start-after-end alert.
   */
  private boolean _jspx_meth_s_005ftext_005f14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f14 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f14_reused = false;
    try {
      _jspx_th_s_005ftext_005f14.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f14.setParent(null);
      _jspx_th_s_005ftext_005f14.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneLine");
      _jspx_th_s_005ftext_005f14.doStartTag();
      if (_jspx_th_s_005ftext_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f14);
      _jspx_th_s_005ftext_005f14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f14, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f14_reused);
    }
    return false;
  }

  /**
   * Title for the starttimelessthanend alert. The alert body is timeErrorMsg, so it reads the same
   * as the browser's own time check.
   */
  private boolean _jspx_meth_s_005ftext_005f15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f15 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f15_reused = false;
    try {
      _jspx_th_s_005ftext_005f15.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f15.setParent(null);
      _jspx_th_s_005ftext_005f15.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneLine");
      _jspx_th_s_005ftext_005f15.doStartTag();
      if (_jspx_th_s_005ftext_005f15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f15);
      _jspx_th_s_005ftext_005f15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f15, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f15_reused);
    }
    return false;
  }

  /**
   * Body text for the endtimegreaterthanstart reply, shown under the MESSAGE_INFO title.
   */
  private boolean _jspx_meth_s_005ftext_005f16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f16 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f16_reused = false;
    try {
      _jspx_th_s_005ftext_005f16.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f16.setParent(null);
      _jspx_th_s_005ftext_005f16.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.baseline.tasktime.overstep");
      _jspx_th_s_005ftext_005f16.doStartTag();
      if (_jspx_th_s_005ftext_005f16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f16);
      _jspx_th_s_005ftext_005f16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f16, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f16_reused);
    }
    return false;
  }

  /**
   * Body text for the TimeRangeConflict reply. That branch uses === while some later branches use
   * ==, which gives the same result here because the reply text is always a string.
   */
  private boolean _jspx_meth_s_005ftext_005f17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f17 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f17_reused = false;
    try {
      _jspx_th_s_005ftext_005f17.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f17.setParent(null);
      _jspx_th_s_005ftext_005f17.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.baseline.tasktime.conflict");
      _jspx_th_s_005ftext_005f17.doStartTag();
      if (_jspx_th_s_005ftext_005f17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f17);
      _jspx_th_s_005ftext_005f17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f17, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f17_reused);
    }
    return false;
  }

  /**
   * Body text for the alreadyOpenTask reply.
   */
  private boolean _jspx_meth_s_005ftext_005f18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f18 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f18_reused = false;
    try {
      _jspx_th_s_005ftext_005f18.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f18.setParent(null);
      _jspx_th_s_005ftext_005f18.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.baseline.start.conflict");
      _jspx_th_s_005ftext_005f18.doStartTag();
      if (_jspx_th_s_005ftext_005f18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f18);
      _jspx_th_s_005ftext_005f18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f18, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f18_reused);
    }
    return false;
  }

  /**
   * Body text for the less5min reply.
   */
  private boolean _jspx_meth_s_005ftext_005f19(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f19 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f19_reused = false;
    try {
      _jspx_th_s_005ftext_005f19.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f19.setParent(null);
      _jspx_th_s_005ftext_005f19.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.baseline.time.span");
      _jspx_th_s_005ftext_005f19.doStartTag();
      if (_jspx_th_s_005ftext_005f19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f19);
      _jspx_th_s_005ftext_005f19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f19, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f19_reused);
    }
    return false;
  }

  /**
   * Body text for the alreadyManualStopTask reply. It uses the same key as alreadyOpenTask, so
   * both replies show the same message.
   */
  private boolean _jspx_meth_s_005ftext_005f20(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f20 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f20_reused = false;
    try {
      _jspx_th_s_005ftext_005f20.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f20.setParent(null);
      _jspx_th_s_005ftext_005f20.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.baseline.start.conflict");
      _jspx_th_s_005ftext_005f20.doStartTag();
      if (_jspx_th_s_005ftext_005f20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f20);
      _jspx_th_s_005ftext_005f20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f20, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f20_reused);
    }
    return false;
  }

  /**
   * Body text for the cyclelessthanbegintoend reply, the last named status before the generic
   * failure branch.
   */
  private boolean _jspx_meth_s_005ftext_005f21(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f21 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f21_reused = false;
    try {
      _jspx_th_s_005ftext_005f21.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f21.setParent(null);
      _jspx_th_s_005ftext_005f21.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.baseline.cycle.less");
      _jspx_th_s_005ftext_005f21.doStartTag();
      if (_jspx_th_s_005ftext_005f21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f21);
      _jspx_th_s_005ftext_005f21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f21, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f21_reused);
    }
    return false;
  }

  /**
   * Renders the lego window and, inside its body, the form and the button area in that order. This
   * is the one call _jspService makes inside the HTML body, so every form field and both buttons
   * are reached through here.
   */
  private boolean _jspx_meth_lego_005fwindow_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_lego_005fwindow_005f0 = (com.hs.lego.ui.tag.WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_lego_005fwindow_005f0_reused = false;
    try {
      _jspx_th_lego_005fwindow_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fwindow_005f0.setParent(null);
      // doStartTag decides how the body is handled: SKIP_BODY leaves it out, EVAL_BODY_INCLUDE
      // writes it straight to the current writer, and any other value sends it into a buffer the
      // tag can read.
      int _jspx_eval_lego_005fwindow_005f0 = _jspx_th_lego_005fwindow_005f0.doStartTag();
      if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // startBufferedBody pushes a body writer onto the page context and replaces the local
          // out, so the form and buttons written below go into that buffer instead of the
          // response.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fwindow_005f0);
        }
        // The body is written once and repeated only while doAfterBody returns EVAL_BODY_AGAIN.
        // Any other value ends the loop.
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_005fform_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_lego_005fbuttonArea_005f0(_jspx_th_lego_005fwindow_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fwindow_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // Pops the buffered writer only when one was pushed, so the writer stack of the page
        // context returns to the depth it had before this tag.
        if (_jspx_eval_lego_005fwindow_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fwindow_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fwindow_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fwindow_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the lego form named and identified baseLineStudyForm. Every script function looks the
   * form up by that id, so renaming it would break validation, the default-time requests and the
   * save. Its body writes the hidden fields and the layout table, with each field placed by its
   * own helper.
   */
  private boolean _jspx_meth_lego_005fform_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_lego_005fform_005f0 = (com.hs.lego.ui.tag.FormTag) _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_lego_005fform_005f0_reused = false;
    try {
      _jspx_th_lego_005fform_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fform_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      _jspx_th_lego_005fform_005f0.setName("baseLineStudyForm");
      _jspx_th_lego_005fform_005f0.setId("baseLineStudyForm");
      // Asks the form to focus the element with id add_divert_deviceId when it is rendered.
      _jspx_th_lego_005fform_005f0.setFocus("add_divert_deviceId");
      // Pressing Enter in the form runs the same saveBaselineTask as the confirm button, so both
      // paths go through the same checks.
      _jspx_th_lego_005fform_005f0.setOnEnter("saveBaselineTask()");
      int _jspx_eval_lego_005fform_005f0 = _jspx_th_lego_005fform_005f0.doStartTag();
      if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fform_005f0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          // The four hidden fields carry the study key, the zone id, the status and the stop time,
          // and they are posted with the rest of the form on every request the script sends.
          if (_jspx_meth_s_005fhidden_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_005fhidden_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_005fhidden_005f2(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_s_005fhidden_005f3(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          // Each table row pairs a label cell of class t-f-label with a control cell of class
          // t-f-comp. The first row is the task name; the cycle, weight, start, end and auto-apply
          // rows follow.
          out.write("\r\n\t\t\t\t<table width=\"100%\" class=\"tag-form-table\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f22(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f23(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005ftextfield_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"17%\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005flabel_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"80%\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fnumberfield_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005flabel_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"3%\"></td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"17%\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005flabel_005f2(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"80%\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fnumberfield_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005flabel_005f3(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          // The help image's title attribute is filled with the weight help text, so the help
          // shows as a tooltip when the pointer rests on the icon.
          out.write("\r\n\t\t\t\t\t\t\t<img style=\"margin-left:10px\"\r\n\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_005ftext_005f29(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\"\r\n\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_005furl_005f3(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\" align= \"absmiddle\"/>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"3%\"></td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005flabel_005f4(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t<div style=\"float:left\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fradiogroup_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t<div style=\"float:left\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fdatefield_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"3%\"></td>\r\n\t\t\t\t\t</tr> \r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005flabel_005f5(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\">\r\n\t\t\t\t\t\t<div style=\"float:left\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fradiogroup_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t<div style=\"float:left\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fdatefield_005f1(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t</div>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td class=\"t-f-comp\" width=\"3%\"></td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t\t<td class=\"t-f-label\" style=\"padding-left: 20px\" >\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fcheckbox_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t<img style=\"margin-left: 10px\"\r\n\t\t\t\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_s_005ftext_005f32(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\"\r\n\t\t\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_s_005furl_005f4(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          // The effect-mode cell carries the id effectModeTd, which changeEffectModeRadio toggles.
          // Its starting style comes from the s:if tag on the next line, so the server and the
          // script agree on whether it starts hidden.
          out.write("\"\r\n\t\t\t\t\t\t\t\t\talign=\"absmiddle\" />\t\r\n\t\t\t\t\t\t   </td>\r\n\t\t\t\t\t\t\t<td class=\"t-f-comp\" colspan=\"3\" id=\"effectModeTd\" style=\"");
          if (_jspx_meth_s_005fif_005f0(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\" >\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_lego_005fradiogroup_005f2(_jspx_th_lego_005fform_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fform_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fform_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fform_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fform_0026_005fonEnter_005fname_005fid_005ffocus.reuse(_jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005fform_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fform_005f0_reused);
    }
    return false;
  }

  /**
   * Hidden input with id pkId bound to baseLineStudyForm.studyId. The value it holds is posted
   * with every form request, so the actions can tell which task the dialog is about.
   */
  private boolean _jspx_meth_s_005fhidden_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f0_reused = false;
    try {
      _jspx_th_s_005fhidden_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005fhidden_005f0.setId("pkId");
      _jspx_th_s_005fhidden_005f0.setName("baseLineStudyForm.studyId");
      _jspx_th_s_005fhidden_005f0.doStartTag();
      if (_jspx_th_s_005fhidden_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f0);
      _jspx_th_s_005fhidden_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f0_reused);
    }
    return false;
  }

  /**
   * Hidden zoneId field. The posted forms carry the zone through this field, separately from the
   * zoneId variables written into the script.
   */
  private boolean _jspx_meth_s_005fhidden_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f1 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f1_reused = false;
    try {
      _jspx_th_s_005fhidden_005f1.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005fhidden_005f1.setId("zoneId");
      _jspx_th_s_005fhidden_005f1.setName("zoneId");
      _jspx_th_s_005fhidden_005f1.doStartTag();
      if (_jspx_th_s_005fhidden_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f1);
      _jspx_th_s_005fhidden_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f1, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f1_reused);
    }
    return false;
  }

  /**
   * Hidden status field bound to baseLineStudyForm.status, posted back unchanged, since no script
   * shown here writes to it.
   */
  private boolean _jspx_meth_s_005fhidden_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f2 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f2_reused = false;
    try {
      _jspx_th_s_005fhidden_005f2.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005fhidden_005f2.setId("status");
      _jspx_th_s_005fhidden_005f2.setName("baseLineStudyForm.status");
      _jspx_th_s_005fhidden_005f2.doStartTag();
      if (_jspx_th_s_005fhidden_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f2);
      _jspx_th_s_005fhidden_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f2, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f2_reused);
    }
    return false;
  }

  /**
   * Hidden stopTime field, kept apart from the visible newEndTime datefield that is bound to
   * baseLineStudyForm.newEndTime.
   */
  private boolean _jspx_meth_s_005fhidden_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_005fhidden_005f3 = (org.apache.struts2.views.jsp.ui.HiddenTag) _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f3_reused = false;
    try {
      _jspx_th_s_005fhidden_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005fhidden_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005fhidden_005f3.setId("stopTime");
      _jspx_th_s_005fhidden_005f3.setName("baseLineStudyForm.stopTime");
      _jspx_th_s_005fhidden_005f3.doStartTag();
      if (_jspx_th_s_005fhidden_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fhidden_0026_005fname_005fid_005fnobody.reuse(_jspx_th_s_005fhidden_005f3);
      _jspx_th_s_005fhidden_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f3, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the label text for the name row. Its parent is the form handler, as with every tag in
   * the form body.
   */
  private boolean _jspx_meth_s_005ftext_005f22(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f22 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f22_reused = false;
    try {
      _jspx_th_s_005ftext_005f22.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f22.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f22.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.name");
      _jspx_th_s_005ftext_005f22.doStartTag();
      if (_jspx_th_s_005ftext_005f22.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f22);
      _jspx_th_s_005ftext_005f22_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f22, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f22_reused);
    }
    return false;
  }

  /**
   * Writes the colon that follows the name label, taken from a resource key so its form can differ
   * by language.
   */
  private boolean _jspx_meth_s_005ftext_005f23(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f23 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f23_reused = false;
    try {
      _jspx_th_s_005ftext_005f23.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f23.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f23.setName("com.hs.vsm.secservice.ddos.policy.colon");
      _jspx_th_s_005ftext_005f23.doStartTag();
      if (_jspx_th_s_005ftext_005f23.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f23);
      _jspx_th_s_005ftext_005f23_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f23, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f23_reused);
    }
    return false;
  }

  /**
   * Renders the required task-name text field bound to baseLineStudyForm.name with id name. Its
   * blank message and its pattern message both come from resource keys evaluated through
   * %{getText(...)}.
   */
  private boolean _jspx_meth_lego_005ftextfield_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_005ftextfield_005f0 = (com.hs.lego.ui.tag.TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_lego_005ftextfield_005f0_reused = false;
    try {
      _jspx_th_lego_005ftextfield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005ftextfield_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005ftextfield_005f0.setId("name");
      _jspx_th_lego_005ftextfield_005f0.setRequired("true");
      _jspx_th_lego_005ftextfield_005f0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.name.required')}");
      _jspx_th_lego_005ftextfield_005f0.setName("baseLineStudyForm.name");
      // maxlength 32 caps the name at 32 characters in the browser.
      _jspx_th_lego_005ftextfield_005f0.setMaxlength("32");
      // The leading (?!null$) lookahead rejects a name that is exactly null, and because of the i
      // flag NULL is rejected too, while null1 passes. The character class then allows one or more
      // word characters and the other listed characters, from start to end.
      _jspx_th_lego_005ftextfield_005f0.setRegex("/^(?!null$)[\\w|\\u4e00-\\u9fa5|\\-|!|@|#|$|^|.|+|}|{]+$/im");
      _jspx_th_lego_005ftextfield_005f0.setRegexText("%{getText('atic.user.name.query.text.white')}");
      int _jspx_eval_lego_005ftextfield_005f0 = _jspx_th_lego_005ftextfield_005f0.doStartTag();
      // The same body-handling steps as the window, although the body here is only whitespace.
      if (_jspx_eval_lego_005ftextfield_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005ftextfield_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005ftextfield_005f0);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005ftextfield_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005ftextfield_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005ftextfield_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftextfield_0026_005frequired_005fregexText_005fregex_005fname_005fmaxlength_005fid_005fblankText.reuse(_jspx_th_lego_005ftextfield_005f0);
      _jspx_th_lego_005ftextfield_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005ftextfield_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005ftextfield_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the label of the cycle row. Its body holds three text tags, so it uses the pool for
   * labels with no attributes rather than the value-and-id pool.
   */
  private boolean _jspx_meth_lego_005flabel_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f0 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_005flabel_005f0_reused = false;
    try {
      _jspx_th_lego_005flabel_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005flabel_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      int _jspx_eval_lego_005flabel_005f0 = _jspx_th_lego_005flabel_005f0.doStartTag();
      if (_jspx_eval_lego_005flabel_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005flabel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005flabel_005f0);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          // The cycle label is built from the cycle name, the day unit and the colon, written in
          // that order inside the label body.
          if (_jspx_meth_s_005ftext_005f24(_jspx_th_lego_005flabel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f25(_jspx_th_lego_005flabel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f26(_jspx_th_lego_005flabel_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005flabel_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005flabel_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005flabel_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel.reuse(_jspx_th_lego_005flabel_005f0);
      _jspx_th_lego_005flabel_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the cycle name part of the cycle label.
   */
  private boolean _jspx_meth_s_005ftext_005f24(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f24 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f24_reused = false;
    try {
      _jspx_th_s_005ftext_005f24.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f0);
      _jspx_th_s_005ftext_005f24.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.cyc");
      _jspx_th_s_005ftext_005f24.doStartTag();
      if (_jspx_th_s_005ftext_005f24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f24);
      _jspx_th_s_005ftext_005f24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f24, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f24_reused);
    }
    return false;
  }

  /**
   * Writes the day unit after the cycle name, so the label states that the cycle is counted in
   * days.
   */
  private boolean _jspx_meth_s_005ftext_005f25(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f25 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f25_reused = false;
    try {
      _jspx_th_s_005ftext_005f25.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f0);
      _jspx_th_s_005ftext_005f25.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.cyc.day");
      _jspx_th_s_005ftext_005f25.doStartTag();
      if (_jspx_th_s_005ftext_005f25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f25);
      _jspx_th_s_005ftext_005f25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f25, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f25_reused);
    }
    return false;
  }

  /**
   * Writes the colon that ends the cycle label, using the same key as the name row.
   */
  private boolean _jspx_meth_s_005ftext_005f26(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f26 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f26_reused = false;
    try {
      _jspx_th_s_005ftext_005f26.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f0);
      _jspx_th_s_005ftext_005f26.setName("com.hs.vsm.secservice.ddos.policy.colon");
      _jspx_th_s_005ftext_005f26.doStartTag();
      if (_jspx_th_s_005ftext_005f26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f26);
      _jspx_th_s_005ftext_005f26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f26, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f26_reused);
    }
    return false;
  }

  /**
   * Renders the required cycle numberfield with id checkcyc, bound to baseLineStudyForm.cyc, which
   * saveBaselineTask reads by that id. It is disabled when the hasStart expression is true, as are
   * the other editable controls apart from the name field and the start date.
   */
  private boolean _jspx_meth_lego_005fnumberfield_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_005fnumberfield_005f0 = (com.hs.lego.ui.tag.NumberFieldTag) _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fdisabled_005fblankText.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_005fnumberfield_005f0_reused = false;
    try {
      _jspx_th_lego_005fnumberfield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fnumberfield_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005fnumberfield_005f0.setWidth("80");
      _jspx_th_lego_005fnumberfield_005f0.setName("baseLineStudyForm.cyc");
      _jspx_th_lego_005fnumberfield_005f0.setId("checkcyc");
      // maxlength 2 with limits 1 to 90 keeps the cycle to at most two digits, so 90 is the
      // largest value it can hold.
      _jspx_th_lego_005fnumberfield_005f0.setMaxlength("2");
      _jspx_th_lego_005fnumberfield_005f0.setMinValue("1");
      _jspx_th_lego_005fnumberfield_005f0.setMaxValue("90");
      // %{hasStart} is evaluated on the value stack when the tag renders, so whether the field is
      // locked is decided per request on the server.
      _jspx_th_lego_005fnumberfield_005f0.setDisabled("%{hasStart}");
      _jspx_th_lego_005fnumberfield_005f0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.cyc.blank')}");
      _jspx_th_lego_005fnumberfield_005f0.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.zoneline.cyc.outrange')}");
      _jspx_th_lego_005fnumberfield_005f0.setRequired("true");
      int _jspx_eval_lego_005fnumberfield_005f0 = _jspx_th_lego_005fnumberfield_005f0.doStartTag();
      if (_jspx_eval_lego_005fnumberfield_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fnumberfield_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fnumberfield_005f0);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fnumberfield_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fnumberfield_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fnumberfield_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fdisabled_005fblankText.reuse(_jspx_th_lego_005fnumberfield_005f0);
      _jspx_th_lego_005fnumberfield_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fnumberfield_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fnumberfield_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the (1-90) hint next to the cycle field with id cycmask. It is bodiless, so it uses
   * the pool for labels with value and id.
   */
  private boolean _jspx_meth_lego_005flabel_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f1 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_005flabel_005f1_reused = false;
    try {
      _jspx_th_lego_005flabel_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005flabel_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005flabel_005f1.setValue("(1-90)");
      _jspx_th_lego_005flabel_005f1.setId("cycmask");
      _jspx_th_lego_005flabel_005f1.doStartTag();
      if (_jspx_th_lego_005flabel_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.reuse(_jspx_th_lego_005flabel_005f1);
      _jspx_th_lego_005flabel_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f1_reused);
    }
    return false;
  }

  /**
   * Renders the weight row's label, which holds the weight name and a colon.
   */
  private boolean _jspx_meth_lego_005flabel_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f2 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_005flabel_005f2_reused = false;
    try {
      _jspx_th_lego_005flabel_005f2.setPageContext(_jspx_page_context);
      _jspx_th_lego_005flabel_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      int _jspx_eval_lego_005flabel_005f2 = _jspx_th_lego_005flabel_005f2.doStartTag();
      if (_jspx_eval_lego_005flabel_005f2 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005flabel_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005flabel_005f2);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          // Writes the weight name followed by the colon, in that order.
          if (_jspx_meth_s_005ftext_005f27(_jspx_th_lego_005flabel_005f2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_s_005ftext_005f28(_jspx_th_lego_005flabel_005f2, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005flabel_005f2.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005flabel_005f2 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005flabel_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel.reuse(_jspx_th_lego_005flabel_005f2);
      _jspx_th_lego_005flabel_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the weight name inside the label.
   */
  private boolean _jspx_meth_s_005ftext_005f27(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f27 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f27_reused = false;
    try {
      _jspx_th_s_005ftext_005f27.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f2);
      _jspx_th_s_005ftext_005f27.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.historyHeft");
      _jspx_th_s_005ftext_005f27.doStartTag();
      if (_jspx_th_s_005ftext_005f27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f27);
      _jspx_th_s_005ftext_005f27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f27, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f27_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the weight name, using the same colon key as the other rows.
   */
  private boolean _jspx_meth_s_005ftext_005f28(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f2, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f28 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f28_reused = false;
    try {
      _jspx_th_s_005ftext_005f28.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f28.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f2);
      _jspx_th_s_005ftext_005f28.setName("com.hs.vsm.secservice.ddos.policy.colon");
      _jspx_th_s_005ftext_005f28.doStartTag();
      if (_jspx_th_s_005ftext_005f28.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f28);
      _jspx_th_s_005ftext_005f28_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f28, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f28_reused);
    }
    return false;
  }

  /**
   * Renders the required weight numberfield with id weightFieldId, bound to
   * baseLineStudyForm.historyHeft. Unlike the cycle field, it also sets value from the same
   * property, and it limits input to 0 to 100 with up to three digits.
   */
  private boolean _jspx_meth_lego_005fnumberfield_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:numberfield
    com.hs.lego.ui.tag.NumberFieldTag _jspx_th_lego_005fnumberfield_005f1 = (com.hs.lego.ui.tag.NumberFieldTag) _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fdisabled_005fblankText_005fnobody.get(com.hs.lego.ui.tag.NumberFieldTag.class);
    boolean _jspx_th_lego_005fnumberfield_005f1_reused = false;
    try {
      _jspx_th_lego_005fnumberfield_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fnumberfield_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005fnumberfield_005f1.setName("baseLineStudyForm.historyHeft");
      _jspx_th_lego_005fnumberfield_005f1.setId("weightFieldId");
      _jspx_th_lego_005fnumberfield_005f1.setMaxValue("100");
      _jspx_th_lego_005fnumberfield_005f1.setMinValue("0");
      _jspx_th_lego_005fnumberfield_005f1.setMaxlength("3");
      _jspx_th_lego_005fnumberfield_005f1.setDisabled("%{hasStart}");
      _jspx_th_lego_005fnumberfield_005f1.setWidth("80");
      _jspx_th_lego_005fnumberfield_005f1.setRequired("true");
      _jspx_th_lego_005fnumberfield_005f1.setNumErrText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.historyHeft.check')}");
      _jspx_th_lego_005fnumberfield_005f1.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.historyHeft.blank')}");
      // Setting value explicitly fills the field from baseLineStudyForm.historyHeft, so an
      // existing weight shows up when the dialog opens.
      _jspx_th_lego_005fnumberfield_005f1.setValue("%{baseLineStudyForm.historyHeft}");
      _jspx_th_lego_005fnumberfield_005f1.doStartTag();
      if (_jspx_th_lego_005fnumberfield_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fnumberfield_0026_005fwidth_005fvalue_005frequired_005fnumErrText_005fname_005fminValue_005fmaxlength_005fmaxValue_005fid_005fdisabled_005fblankText_005fnobody.reuse(_jspx_th_lego_005fnumberfield_005f1);
      _jspx_th_lego_005fnumberfield_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fnumberfield_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fnumberfield_005f1_reused);
    }
    return false;
  }

  /**
   * Renders the % unit after the weight field with id historyHeftmask.
   */
  private boolean _jspx_meth_lego_005flabel_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f3 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_005flabel_005f3_reused = false;
    try {
      _jspx_th_lego_005flabel_005f3.setPageContext(_jspx_page_context);
      _jspx_th_lego_005flabel_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005flabel_005f3.setValue("%");
      _jspx_th_lego_005flabel_005f3.setId("historyHeftmask");
      _jspx_th_lego_005flabel_005f3.doStartTag();
      if (_jspx_th_lego_005flabel_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel_0026_005fvalue_005fid_005fnobody.reuse(_jspx_th_lego_005flabel_005f3);
      _jspx_th_lego_005flabel_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f3, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the weight help text into the title attribute of the help image.
   */
  private boolean _jspx_meth_s_005ftext_005f29(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f29 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f29_reused = false;
    try {
      _jspx_th_s_005ftext_005f29.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f29.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f29.setName("com.hs.vsm.secservice.ddos.policy.zoneline.historyheft.help");
      _jspx_th_s_005ftext_005f29.doStartTag();
      if (_jspx_th_s_005ftext_005f29.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f29);
      _jspx_th_s_005ftext_005f29_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f29, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f29_reused);
    }
    return false;
  }

  /**
   * Resolves the help icon path for the weight row, with includeParams none so no request
   * parameters are added to the image URL.
   */
  private boolean _jspx_meth_s_005furl_005f3(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f3 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f3_reused = false;
    try {
      _jspx_th_s_005furl_005f3.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005furl_005f3.setValue("/vsm/policy/resource/skins/images/help_in.gif");
      _jspx_th_s_005furl_005f3.setIncludeParams("none");
      _jspx_th_s_005furl_005f3.doStartTag();
      if (_jspx_th_s_005furl_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f3);
      _jspx_th_s_005furl_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f3, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f3_reused);
    }
    return false;
  }

  /**
   * Renders the start row's label, whose body is the start text followed by a colon character.
   */
  private boolean _jspx_meth_lego_005flabel_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f4 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_005flabel_005f4_reused = false;
    try {
      _jspx_th_lego_005flabel_005f4.setPageContext(_jspx_page_context);
      _jspx_th_lego_005flabel_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      int _jspx_eval_lego_005flabel_005f4 = _jspx_th_lego_005flabel_005f4.doStartTag();
      if (_jspx_eval_lego_005flabel_005f4 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005flabel_005f4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005flabel_005f4);
        }
        do {
          if (_jspx_meth_s_005ftext_005f30(_jspx_th_lego_005flabel_005f4, _jspx_page_context))
            return true;
          // This label writes a literal colon rather than the colon resource key used in the name,
          // cycle and weight rows.
          out.write(':');
          int evalDoAfterBody = _jspx_th_lego_005flabel_005f4.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005flabel_005f4 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005flabel_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel.reuse(_jspx_th_lego_005flabel_005f4);
      _jspx_th_lego_005flabel_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f4, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the start text inside the start label.
   */
  private boolean _jspx_meth_s_005ftext_005f30(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f4, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f30 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f30_reused = false;
    try {
      _jspx_th_s_005ftext_005f30.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f30.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f4);
      _jspx_th_s_005ftext_005f30.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.start");
      _jspx_th_s_005ftext_005f30.doStartTag();
      if (_jspx_th_s_005ftext_005f30.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f30);
      _jspx_th_s_005ftext_005f30_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f30, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f30_reused);
    }
    return false;
  }

  /**
   * Renders the startMode radio group from startTimeList, using the key property for values and
   * label for the text shown. Clicking a radio runs initTimeMode, so the start date field is
   * enabled, disabled or filled each time the choice changes.
   */
  private boolean _jspx_meth_lego_005fradiogroup_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_lego_005fradiogroup_005f0 = (com.hs.lego.ui.tag.RadioGroupTag) _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_lego_005fradiogroup_005f0_reused = false;
    try {
      _jspx_th_lego_005fradiogroup_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fradiogroup_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005fradiogroup_005f0.setId("startMode");
      // The checked radio starts from baseLineStudyForm.startMode. The script treats key 0 as no
      // set time and 1 as a set time, so the keys in startTimeList must be those two values.
      _jspx_th_lego_005fradiogroup_005f0.setValue("%{baseLineStudyForm.startMode}");
      _jspx_th_lego_005fradiogroup_005f0.setListValue("label");
      _jspx_th_lego_005fradiogroup_005f0.setTableLayout("false");
      _jspx_th_lego_005fradiogroup_005f0.setList("startTimeList");
      _jspx_th_lego_005fradiogroup_005f0.setListKey("key");
      // The onclick handler makes initTimeMode run on every click, which with startMode 0 empties
      // the start field.
      _jspx_th_lego_005fradiogroup_005f0.setOnclick("initTimeMode();");
      _jspx_th_lego_005fradiogroup_005f0.setDisabled("%{hasStart}");
      _jspx_th_lego_005fradiogroup_005f0.setName("baseLineStudyForm.startMode");
      int _jspx_eval_lego_005fradiogroup_005f0 = _jspx_th_lego_005fradiogroup_005f0.doStartTag();
      if (_jspx_eval_lego_005fradiogroup_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fradiogroup_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fradiogroup_005f0);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fradiogroup_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fradiogroup_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fradiogroup_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled.reuse(_jspx_th_lego_005fradiogroup_005f0);
      _jspx_th_lego_005fradiogroup_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fradiogroup_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fradiogroup_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the startupTime date field bound to baseLineStudyForm.newStartTime, with date and time
   * in the yyyy-MM-dd HH:mm:ss format and validateStartDate as its validator.
   */
  private boolean _jspx_meth_lego_005fdatefield_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_lego_005fdatefield_005f0 = (com.hs.lego.ui.tag.DateFieldTag) _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalue_005fvalidator_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdisabled_005fdateFormat_005fblankText.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_lego_005fdatefield_005f0_reused = false;
    try {
      _jspx_th_lego_005fdatefield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fdatefield_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005fdatefield_005f0.setId("startupTime");
      _jspx_th_lego_005fdatefield_005f0.setName("baseLineStudyForm.newStartTime");
      _jspx_th_lego_005fdatefield_005f0.setRequired("false");
      // The field always starts disabled, whatever hasStart is. initTimeMode, run on load, enables
      // it only when startMode is 1, so the form's startMode decides whether it can be edited.
      _jspx_th_lego_005fdatefield_005f0.setDisabled("true");
      _jspx_th_lego_005fdatefield_005f0.setReadonly("false");
      // validateStartDate names a function defined in the script block. It checks the field only
      // when startMode is 1, so a disabled, empty start field is not reported as invalid.
      _jspx_th_lego_005fdatefield_005f0.setValidator("validateStartDate");
      // The format gives 19-character values of fixed width. saveBaselineTask relies on that when
      // it compares the start and end texts as plain strings.
      _jspx_th_lego_005fdatefield_005f0.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_lego_005fdatefield_005f0.setValue("%{baseLineStudyForm.newStartTime}");
      _jspx_th_lego_005fdatefield_005f0.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.start.alert')}");
      _jspx_th_lego_005fdatefield_005f0.setHasTime("true");
      int _jspx_eval_lego_005fdatefield_005f0 = _jspx_th_lego_005fdatefield_005f0.doStartTag();
      if (_jspx_eval_lego_005fdatefield_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fdatefield_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fdatefield_005f0);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fdatefield_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fdatefield_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fdatefield_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalue_005fvalidator_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdisabled_005fdateFormat_005fblankText.reuse(_jspx_th_lego_005fdatefield_005f0);
      _jspx_th_lego_005fdatefield_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fdatefield_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fdatefield_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the end row's label, with the end text and a literal colon.
   */
  private boolean _jspx_meth_lego_005flabel_005f5(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:label
    com.hs.lego.ui.tag.LabelTag _jspx_th_lego_005flabel_005f5 = (com.hs.lego.ui.tag.LabelTag) _005fjspx_005ftagPool_005flego_005flabel.get(com.hs.lego.ui.tag.LabelTag.class);
    boolean _jspx_th_lego_005flabel_005f5_reused = false;
    try {
      _jspx_th_lego_005flabel_005f5.setPageContext(_jspx_page_context);
      _jspx_th_lego_005flabel_005f5.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      int _jspx_eval_lego_005flabel_005f5 = _jspx_th_lego_005flabel_005f5.doStartTag();
      if (_jspx_eval_lego_005flabel_005f5 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005flabel_005f5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005flabel_005f5);
        }
        do {
          if (_jspx_meth_s_005ftext_005f31(_jspx_th_lego_005flabel_005f5, _jspx_page_context))
            return true;
          // A literal colon, as in the start label.
          out.write(':');
          int evalDoAfterBody = _jspx_th_lego_005flabel_005f5.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005flabel_005f5 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005flabel_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005flabel.reuse(_jspx_th_lego_005flabel_005f5);
      _jspx_th_lego_005flabel_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005flabel_005f5, _jsp_getInstanceManager(), _jspx_th_lego_005flabel_005f5_reused);
    }
    return false;
  }

  /**
   * Writes the end text inside the end label.
   */
  private boolean _jspx_meth_s_005ftext_005f31(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005flabel_005f5, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f31 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f31_reused = false;
    try {
      _jspx_th_s_005ftext_005f31.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f31.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005flabel_005f5);
      _jspx_th_s_005ftext_005f31.setName("com.hs.vsm.secservice.ddos.policy.zoneservice.study.end");
      _jspx_th_s_005ftext_005f31.doStartTag();
      if (_jspx_th_s_005ftext_005f31.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f31);
      _jspx_th_s_005ftext_005f31_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f31, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f31_reused);
    }
    return false;
  }

  /**
   * Renders the stopMode radio group from endTimeList. It is bodiless, so its pool differs from
   * the startMode group's even though the attributes are the same. A click runs initTimeMode,
   * which with stopMode 1 asks the server for a default end time.
   */
  private boolean _jspx_meth_lego_005fradiogroup_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_lego_005fradiogroup_005f1 = (com.hs.lego.ui.tag.RadioGroupTag) _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_lego_005fradiogroup_005f1_reused = false;
    try {
      _jspx_th_lego_005fradiogroup_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fradiogroup_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005fradiogroup_005f1.setId("stopMode");
      _jspx_th_lego_005fradiogroup_005f1.setValue("%{baseLineStudyForm.stopMode}");
      _jspx_th_lego_005fradiogroup_005f1.setListValue("label");
      _jspx_th_lego_005fradiogroup_005f1.setTableLayout("false");
      _jspx_th_lego_005fradiogroup_005f1.setList("endTimeList");
      _jspx_th_lego_005fradiogroup_005f1.setListKey("key");
      _jspx_th_lego_005fradiogroup_005f1.setOnclick("initTimeMode();");
      _jspx_th_lego_005fradiogroup_005f1.setDisabled("%{hasStart}");
      _jspx_th_lego_005fradiogroup_005f1.setName("baseLineStudyForm.stopMode");
      _jspx_th_lego_005fradiogroup_005f1.doStartTag();
      if (_jspx_th_lego_005fradiogroup_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonclick_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fradiogroup_005f1);
      _jspx_th_lego_005fradiogroup_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fradiogroup_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fradiogroup_005f1_reused);
    }
    return false;
  }

  /**
   * Renders the newEndTime date field with validateEndDate as its validator and the same date-time
   * format as the start. No value attribute is set; when stopMode is 1 and the field is empty, the
   * end-time request fills it.
   */
  private boolean _jspx_meth_lego_005fdatefield_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:datefield
    com.hs.lego.ui.tag.DateFieldTag _jspx_th_lego_005fdatefield_005f1 = (com.hs.lego.ui.tag.DateFieldTag) _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalidator_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdisabled_005fdateFormat_005fblankText.get(com.hs.lego.ui.tag.DateFieldTag.class);
    boolean _jspx_th_lego_005fdatefield_005f1_reused = false;
    try {
      _jspx_th_lego_005fdatefield_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fdatefield_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005fdatefield_005f1.setId("newEndTime");
      _jspx_th_lego_005fdatefield_005f1.setName("baseLineStudyForm.newEndTime");
      _jspx_th_lego_005fdatefield_005f1.setRequired("false");
      // Unlike the start field, which is always disabled at first, this field's disabled state
      // follows hasStart. initTimeMode still disables it on load when stopMode is 0.
      _jspx_th_lego_005fdatefield_005f1.setDisabled("%{hasStart}");
      _jspx_th_lego_005fdatefield_005f1.setReadonly("false");
      _jspx_th_lego_005fdatefield_005f1.setValidator("validateEndDate");
      _jspx_th_lego_005fdatefield_005f1.setDateFormat("yyyy-MM-dd HH:mm:ss");
      _jspx_th_lego_005fdatefield_005f1.setBlankText("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.end.alert')}");
      _jspx_th_lego_005fdatefield_005f1.setHasTime("true");
      int _jspx_eval_lego_005fdatefield_005f1 = _jspx_th_lego_005fdatefield_005f1.doStartTag();
      if (_jspx_eval_lego_005fdatefield_005f1 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fdatefield_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fdatefield_005f1);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fdatefield_005f1.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fdatefield_005f1 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fdatefield_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fdatefield_0026_005fvalidator_005frequired_005freadonly_005fname_005fid_005fhasTime_005fdisabled_005fdateFormat_005fblankText.reuse(_jspx_th_lego_005fdatefield_005f1);
      _jspx_th_lego_005fdatefield_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fdatefield_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fdatefield_005f1_reused);
    }
    return false;
  }

  /**
   * Renders the autoInure checkbox bound to baseLineStudyForm.autoInure. Its label text is
   * resolved through getText, and it is locked when hasStart is true.
   */
  private boolean _jspx_meth_lego_005fcheckbox_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:checkbox
    com.hs.lego.ui.tag.ExtCheckboxTag _jspx_th_lego_005fcheckbox_005f0 = (com.hs.lego.ui.tag.ExtCheckboxTag) _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fonclick_005fname_005flabel_005fid_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.ExtCheckboxTag.class);
    boolean _jspx_th_lego_005fcheckbox_005f0_reused = false;
    try {
      _jspx_th_lego_005fcheckbox_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fcheckbox_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005fcheckbox_005f0.setLabel("%{getText('com.hs.vsm.secservice.ddos.policy.zoneservice.study.autoInure')}");
      _jspx_th_lego_005fcheckbox_005f0.setName("baseLineStudyForm.autoInure");
      // changeEffectModeRadio checks the box's state through LegoTag.getChecked and shows the
      // effect-mode cell when checked, hiding it otherwise.
      _jspx_th_lego_005fcheckbox_005f0.setOnclick("changeEffectModeRadio(this);");
      _jspx_th_lego_005fcheckbox_005f0.setId("autoInure");
      _jspx_th_lego_005fcheckbox_005f0.setDisabled("%{hasStart}");
      _jspx_th_lego_005fcheckbox_005f0.doStartTag();
      if (_jspx_th_lego_005fcheckbox_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fcheckbox_0026_005fonclick_005fname_005flabel_005fid_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fcheckbox_005f0);
      _jspx_th_lego_005fcheckbox_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fcheckbox_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fcheckbox_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the auto-apply help text into the title attribute of the help image next to the
   * checkbox.
   */
  private boolean _jspx_meth_s_005ftext_005f32(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_005ftext_005f32 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_005ftext_005f32_reused = false;
    try {
      _jspx_th_s_005ftext_005f32.setPageContext(_jspx_page_context);
      _jspx_th_s_005ftext_005f32.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005ftext_005f32.setName("com.hs.vsm.secservice.ddos.policy.zoneline.autoinure.help");
      _jspx_th_s_005ftext_005f32.doStartTag();
      if (_jspx_th_s_005ftext_005f32.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_s_005ftext_005f32);
      _jspx_th_s_005ftext_005f32_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f32, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f32_reused);
    }
    return false;
  }

  /**
   * Resolves the same help icon path as the weight row, for the auto-apply row.
   */
  private boolean _jspx_meth_s_005furl_005f4(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_005furl_005f4 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_005furl_005f4_reused = false;
    try {
      _jspx_th_s_005furl_005f4.setPageContext(_jspx_page_context);
      _jspx_th_s_005furl_005f4.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_s_005furl_005f4.setValue("/vsm/policy/resource/skins/images/help_in.gif");
      _jspx_th_s_005furl_005f4.setIncludeParams("none");
      _jspx_th_s_005furl_005f4.doStartTag();
      if (_jspx_th_s_005furl_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_s_005furl_005f4);
      _jspx_th_s_005furl_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f4, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f4_reused);
    }
    return false;
  }

  /**
   * Decides the starting style of the effect-mode cell. The body text is written into the cell's
   * style attribute only when the test is true, so the cell starts hidden when auto-apply is off.
   */
  private boolean _jspx_meth_s_005fif_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:if
    org.apache.struts2.views.jsp.IfTag _jspx_th_s_005fif_005f0 = (org.apache.struts2.views.jsp.IfTag) _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.get(org.apache.struts2.views.jsp.IfTag.class);
    boolean _jspx_th_s_005fif_005f0_reused = false;
    try {
      _jspx_th_s_005fif_005f0.setPageContext(_jspx_page_context);
      _jspx_th_s_005fif_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      // The test is true when autoInure is false or when baseLineStudyForm is null. The null case
      // hides the cell when no form object is present.
      _jspx_th_s_005fif_005f0.setTest("baseLineStudyForm.autoInure == false || baseLineStudyForm == null ");
      int _jspx_eval_s_005fif_005f0 = _jspx_th_s_005fif_005f0.doStartTag();
      if (_jspx_eval_s_005fif_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_s_005fif_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_s_005fif_005f0);
        }
        do {
          // This fragment lands inside the quoted style attribute, so it must stay valid CSS on
          // its own, including the trailing semicolon.
          out.write("display:none;");
          int evalDoAfterBody = _jspx_th_s_005fif_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_s_005fif_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_s_005fif_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fif_0026_005ftest.reuse(_jspx_th_s_005fif_005f0);
      _jspx_th_s_005fif_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_005fif_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fif_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the effect-mode radio group with id confirmType from effectModeList, bound to
   * baseLineStudyForm.effectMode. It sits in the cell that the checkbox shows and hides, and it
   * carries the only onkeydown handler on the page.
   */
  private boolean _jspx_meth_lego_005fradiogroup_005f2(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fform_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:radiogroup
    com.hs.lego.ui.tag.RadioGroupTag _jspx_th_lego_005fradiogroup_005f2 = (com.hs.lego.ui.tag.RadioGroupTag) _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonkeydown_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled_005fnobody.get(com.hs.lego.ui.tag.RadioGroupTag.class);
    boolean _jspx_th_lego_005fradiogroup_005f2_reused = false;
    try {
      _jspx_th_lego_005fradiogroup_005f2.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fradiogroup_005f2.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fform_005f0);
      _jspx_th_lego_005fradiogroup_005f2.setId("confirmType");
      _jspx_th_lego_005fradiogroup_005f2.setValue("%{baseLineStudyForm.effectMode}");
      _jspx_th_lego_005fradiogroup_005f2.setListValue("label");
      _jspx_th_lego_005fradiogroup_005f2.setTableLayout("false");
      _jspx_th_lego_005fradiogroup_005f2.setList("effectModeList");
      _jspx_th_lego_005fradiogroup_005f2.setListKey("key");
      _jspx_th_lego_005fradiogroup_005f2.setDisabled("%{hasStart}");
      _jspx_th_lego_005fradiogroup_005f2.setOnkeydown("disableOverTime()");
      _jspx_th_lego_005fradiogroup_005f2.setName("baseLineStudyForm.effectMode");
      _jspx_th_lego_005fradiogroup_005f2.doStartTag();
      if (_jspx_th_lego_005fradiogroup_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fradiogroup_0026_005fvalue_005ftableLayout_005fonkeydown_005fname_005flistValue_005flistKey_005flist_005fid_005fdisabled_005fnobody.reuse(_jspx_th_lego_005fradiogroup_005f2);
      _jspx_th_lego_005fradiogroup_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fradiogroup_005f2, _jsp_getInstanceManager(), _jspx_th_lego_005fradiogroup_005f2_reused);
    }
    return false;
  }

  /**
   * Renders the button area inside the window, after the form. Its body holds the confirm button
   * and then the cancel button.
   */
  private boolean _jspx_meth_lego_005fbuttonArea_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fwindow_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_005fbuttonArea_005f0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_lego_005fbuttonArea_005f0_reused = false;
    try {
      _jspx_th_lego_005fbuttonArea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbuttonArea_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fwindow_005f0);
      int _jspx_eval_lego_005fbuttonArea_005f0 = _jspx_th_lego_005fbuttonArea_005f0.doStartTag();
      if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_005fbuttonArea_005f0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f0(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_lego_005fbutton_005f1(_jspx_th_lego_005fbuttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_lego_005fbuttonArea_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_lego_005fbuttonArea_005f0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_lego_005fbuttonArea_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbuttonArea_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbuttonArea_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbuttonArea_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the confirm button. Its id save is what saveBaselineTask disables before posting and
   * enables again after a reply or a server-error marker, so renaming the id would break that
   * locking.
   */
  private boolean _jspx_meth_lego_005fbutton_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f0_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f0.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f0.setValue("%{getText('atic.public.button.confirm')}");
      _jspx_th_lego_005fbutton_005f0.setOnclick("saveBaselineTask()");
      _jspx_th_lego_005fbutton_005f0.setId("save");
      _jspx_th_lego_005fbutton_005f0.doStartTag();
      if (_jspx_th_lego_005fbutton_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fid_005fnobody.reuse(_jspx_th_lego_005fbutton_005f0);
      _jspx_th_lego_005fbutton_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the cancel button, which closes the dialog window without posting anything.
   */
  private boolean _jspx_meth_lego_005fbutton_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_lego_005fbuttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_005fbutton_005f1 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_lego_005fbutton_005f1_reused = false;
    try {
      _jspx_th_lego_005fbutton_005f1.setPageContext(_jspx_page_context);
      _jspx_th_lego_005fbutton_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_005fbuttonArea_005f0);
      _jspx_th_lego_005fbutton_005f1.setValue("%{getText('atic.public.button.cancel')}");
      _jspx_th_lego_005fbutton_005f1.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_lego_005fbutton_005f1.doStartTag();
      if (_jspx_th_lego_005fbutton_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.reuse(_jspx_th_lego_005fbutton_005f1);
      _jspx_th_lego_005fbutton_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_005fbutton_005f1, _jsp_getInstanceManager(), _jspx_th_lego_005fbutton_005f1_reused);
    }
    return false;
  }
}
