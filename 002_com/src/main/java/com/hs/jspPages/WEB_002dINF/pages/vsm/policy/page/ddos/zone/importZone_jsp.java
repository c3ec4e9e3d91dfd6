/*
 * Serves an HTML dialog for uploading a zone policy file in XML form. _jspService writes the page
 * in a fixed order: a head section, then a script block whose message strings and endpoint URLs
 * come from Struts text and URL tags, then a window tag holding a multipart form and a
 * confirm/cancel button area. Each tag is written by its own private helper, which borrows a
 * handler from one of nine pools that _jspInit creates and _jspDestroy frees. A helper returns
 * true when its tag asks to skip the rest of the page, and every caller then returns at once
 * without writing more.
 */
package com.hs.jspPages.WEB_002dINF.pages.vsm.policy.page.ddos.zone;

import javax.servlet.ServletException;

/**
 * Implementing JspSourceDependent lets the container call getDependants to learn which included
 * resources went into this page and compare the values recorded for them.
 */
public final class importZone_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * A single static factory is shared by every instance of the page. It hands out a PageContext
   * for each request, takes it back in the finally block, and supplies the application context
   * that the expression factory is read from.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory = javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each included resource path to the long value recorded for it. getDependants hands out
   * this same map rather than a copy, so every caller sees the same entries.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // An initial capacity of 1 matches the single entry put on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521448171692L));
  }

  /**
   * Each pool holds handlers for one tag used with one exact set of attributes, which is why
   * s:text with name and s:url with value and includeParams get separate pools. Every helper below
   * sets all of its tag's attributes on the borrowed handler before calling doStartTag.
   */
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fhead_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fwindow;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus_005fenctype_005faction;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fname_005fdisabled;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbuttonArea;
  private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody;

  /**
   * Both fields are filled lazily on first use. volatile makes the reference written inside the
   * synchronized block visible to threads that read it on the unlocked fast path.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map filled in the static block, with one entry for the included
   * header page.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Uses double-checked locking. The outer null test keeps the common path free of locking. The
   * inner test, made while holding this instance's monitor, stops two threads that both saw null
   * from each creating a factory. From then on the same object is returned for the life of the
   * instance.
   */
  public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
    if (_el_expressionfactory == null) {
      synchronized (this) {
        if (_el_expressionfactory == null) {
          // Reads the servlet config, so this can only succeed after the servlet has been
          // initialised with its config.
          _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }
    return _el_expressionfactory;
  }

  /**
   * Supplies the instance manager that every tag helper passes to releaseTag in its finally block.
   * It is built lazily with the same double-checked pattern as the expression factory.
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
   * Creates the nine pools from the servlet config. This must happen before any request is served,
   * because every helper calls get on one of these fields and an unset field would throw
   * NullPointerException.
   */
  public void _jspInit() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fwindow = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus_005fenctype_005faction = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fname_005fdisabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbuttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases the handlers held in each of the nine pools, one for one with the pools created in
   * _jspInit.
   */
  public void _jspDestroy() {
    _005fjspx_005ftagPool_005flego_005fhead_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.release();
    _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fwindow.release();
    _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus_005fenctype_005faction.release();
    _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fname_005fdisabled.release();
    _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.release();
    _005fjspx_005ftagPool_005flego_005fbuttonArea.release();
    _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.release();
  }

  /**
   * Writes the whole page for one request. Output passes through the page context's buffered
   * writer, so it reaches the client when the buffer fills or when the response completes.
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
      // The content type and its UTF-8 charset are set before the page context and writer are
      // obtained, so the writer encodes the non-ASCII text in the script and the localized strings
      // as UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments mean: no error page URL, take part in the session, use an 8192-byte buffer,
      // and flush automatically when that buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      // _jspx_out holds the writer in a variable declared outside the try, so the catch block can
      // still reach it to flush or clear the buffer.
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // This pattern repeats for every tag below. A true result means some tag's doEndTag returned
      // SKIP_PAGE, so the method returns at once, and the finally block still releases the page
      // context.
      if (_jspx_meth_swebhead_005f0(_jspx_page_context))
        return;
      // Each localized string is written between single quotes, so it becomes a JavaScript string
      // literal. TIP_INFO serves as the title of every alert box the script shows.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t\t//提示\r\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_text_005f0(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar FILE_TYPE_TIP = '");
      if (_jspx_meth_text_005f1(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar FILE_TYPE_2007_TIP = '");
      if (_jspx_meth_text_005f2(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar IMPORT_ZONE = '");
      if (_jspx_meth_text_005f3(_jspx_page_context))
        return;
      // isFileSizeTrue starts as true. If no file was ever chosen, the size check in
      // uploadFileImportPolicy passes and the form validation decides instead.
      out.write("';\r\n\t\t\r\n\t\tvar isFileSizeTrue = true;\r\n\t\tvar FILE_SIZE_ERROR = '");
      if (_jspx_meth_text_005f4(_jspx_page_context))
        return;
      // fileChange runs on each new file choice. It copies the chosen path into the visible
      // zoneFile box and works out the size in megabytes, using the files list where present and a
      // file-system object on browsers matched by the msie test. For example, a 629145600-byte
      // file gives 629145600/1024/1024 = 600, which is over 500, so isFileSizeTrue becomes false
      // and the upload is refused with FILE_SIZE_ERROR.
      out.write("';\r\n\t\t\r\n\t\t\tvar isIE = /msie/i.test(navigator.userAgent) && !window.opera;\r\n\t    function fileChange(target){\r\n\t    \tdocument.getElementById(\"zoneFile\").value=target.value;\r\n\t        var fileSize = 0;\r\n\t        if (isIE && !target.files) {    \r\n\t            var filePath = target.value; \r\n\t            var fileSystem = new ActiveXObject(\"Scripting.FileSystemObject\");\r\n\t            var file = fileSystem.GetFile(filePath);\r\n\t            fileSize = file.Size;    \r\n\t        }\r\n\t        else {    \r\n\t            fileSize = target.files[0].size;\r\n\t        }\r\n\t        var size = fileSize/1024/1024;\r\n\t        isFileSizeTrue = (size <= 500);\r\n\t    }\r\n\t\tLegoTag.validateFileSize = function(cmpId, maxMbSize) \r\n\t\t{\r\n\t\t\tvar isIE = /msie/i.test(navigator.userAgent) && !window.opera;\r\n\t\t\tvar fileSize = 0;\r\n\t\t\tvar FILE_SIZE_MB = 1024 * 1024;\r\n\t\t\tvar target = document.getElementById(cmpId);\r\n\t\t\tif (target) \r\n\t\t\t{\r\n\t\t\t\tif (isIE && !target.files) \r\n\t\t\t\t{\r\n\t\t\t\t\ttry \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tvar filePath = target.value;\r\n");
      // If the file-system lookup in validateFileSize fails, the function returns true; if the id
      // matches no element, the size stays 0. Either way the check passes. uploadFileImportPolicy
      // checks three things in order: the size flag, the form validation, then the suffix. For
      // C:\zones\a.xml the text after the last dot is xml. A name with no dot gives index -1, so
      // the whole name becomes the suffix and fails the test.
      out.write("\t\t\t\t\t\tvar fileSystem = new ActiveXObject(\"Scripting.FileSystemObject\");\r\n\t\t\t\t\t\tvar file = fileSystem.GetFile(filePath);\r\n\t\t\t\t\t\tfileSize = file.Size;\r\n\t\t\t\t\t} \r\n\t\t\t\t\tcatch (e) \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\treturn true;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\telse \r\n\t\t\t\t{\r\n\t\t\t\t\tfileSize = target.files[0].size;\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\tvar isFileSizeValid = (fileSize <= (maxMbSize * FILE_SIZE_MB));\r\n\t\t\treturn isFileSizeValid;\r\n\t\t}\r\n\t\t// 上传文件\r\n\t\tfunction uploadFileImportPolicy()\r\n\t\t{\r\n\t\t\tif(!isFileSizeTrue)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, FILE_SIZE_ERROR);\r\n\t\t\t\treturn;\r\n\t\t\t}\r\n\t\t\r\n\t\t\tvar form = document.getElementById(\"importZoneForm\");\r\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\tif (validInfo)\r\n\t\t\t{\r\n\t\t\t    return;\r\n\t\t\t}\r\n\t\t\tvar sZoneFileName = form[\"zoneFile\"].value;\r\n\t\t\tvar iLast = sZoneFileName.lastIndexOf(\".\");\r\n\t\t\tvar sSuffix = sZoneFileName.substring(iLast + 1, sZoneFileName.length);\r\n\t\t\tvar batchUrl = \"");
      // The URL tag writes the path for /batchOper.do. Because includeParams is none, the current
      // request's query parameters are not added to it.
      if (_jspx_meth_url_005f0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar IMPORT_RESLULT = '");
      if (_jspx_meth_text_005f5(_jspx_page_context))
        return;
      // The suffix comparison is exact, so only a lower-case xml extension passes; any other
      // suffix shows FILE_TYPE_TIP and stops. An accepted file is then checked a second time,
      // against the hidden t_file input and a 500 MB limit, and a failure shows the text written
      // next.
      out.write("';\r\n\t\t\tif (\"xml\" != sSuffix)\r\n\t\t\t{\r\n\t\t\t    LegoTag.Msg.alert(TIP_INFO, FILE_TYPE_TIP);\r\n\t\t\t} \r\n\t\t\telse \r\n\t\t    {\r\n\t\t    \t var judgeFileSize = LegoTag.validateFileSize(\"t_file\", 500);\r\n\t\t\t\t if(!judgeFileSize)\r\n\t\t\t\t {\r\n\t\t\t\t\t LegoTag.Msg.failed(\"");
      // This uses the same message key as FILE_SIZE_ERROR, so both size checks report the same
      // text.
      if (_jspx_meth_text_005f6(_jspx_page_context))
        return;
      // The directory is cut from the chosen path before the name goes into the hidden
      // importFileName field. For C:\fakepath\zone.xml the last backslash is at index 11, so
      // substr(12) leaves zone.xml. A backslash wins over a slash when both occur. A separator at
      // index 0 is left in place, because the test is index > 0. LegoTag.Msg.wait opens a wait box
      // that the later branches hide.
      out.write("\");\r\n\t\t\t\t\t return;\r\n\t\t\t\t }\r\n\t\t    \t var ipDomainFileName = form[\"zoneFile\"].value;\r\n\t\t\t\t var index = sZoneFileName.lastIndexOf(\"\\\\\");\r\n\t\t\t\t var index2 = sZoneFileName.lastIndexOf(\"/\"); \r\n\t\t\t\t if(index > 0 || index2 > 0) \r\n\t\t\t\t {\r\n\t\t\t\t\t var trueIndex = index > 0 ? index : index2;\r\n\t\t\t\t\t ipDomainFileName = ipDomainFileName.substr(trueIndex + 1); \r\n\t\t\t\t }\r\n\t\t\t\tdocument.getElementById(\"importFileName\").value=ipDomainFileName;\r\n\t\t\t\t \r\n\t\t\t\tLegoTag.Msg.wait();\r\n\t\t     \tvar uploadUrl = \"");
      // The upload URL is the same path as the form's action, with importType=zone added as a
      // query parameter.
      if (_jspx_meth_url_005f1(_jspx_page_context))
        return;
      out.write("\"+\"?importType=zone\";\r\n\t\t\t\tvar cfNameHF =\"");
      // The session attribute is printed as-is into a double-quoted JavaScript string.
      // JspWriter.print(Object) writes it through String.valueOf, so a missing attribute comes out
      // as the text null. The value is then sent as the cfNameHF request parameter.
      out.print( request.getSession().getAttribute("CFNMAE_S"));
      // The upload may take up to 1200000 ms, which is 20 minutes. Only two replies count as
      // success: exactly policy-zone.xml, or that name wrapped in a pre element. On success the
      // reply is kept as filePath, and a second request to generateProgressBarId.do fetches an id
      // for the progress window.
      out.write("\";\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t      \t\ttimeout : 1200000,\r\n\t\t\t\t\turl : uploadUrl,\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\tparams :  {\r\n\t\t                'cfNameHF' : cfNameHF\r\n\t\t            },\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t\tif(\"policy-zone.xml\" == action.responseText || \"<pre>policy-zone.xml</pre>\" == action.responseText)\r\n\t\t\t\t\t\t{ \r\n\t\t\t\t\t\t\tvar filePath = action.responseText;\r\n\t\t\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/generateProgressBarId.do\",\r\n\t\t\t\t\t\t\t\tform : form,\r\n\t\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\t\tsuccess : function(response)\r\n\t\t\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\t\t\tvar progressId = response.responseText;\r\n\t\t\t\t\t\t\t\t\tvar strUrl =\"");
      // This is the URL of the progress page. Here includeParams is set before value, which makes
      // no difference, because doStartTag runs only after both are set.
      if (_jspx_meth_url_005f2(_jspx_page_context))
        return;
      // The progress window is 190 pixels high and takes IMPORT_ZONE as its title; its query
      // string carries the progress id, the import type and the file path from the upload reply.
      // The callback hides the wait box once the id request finishes. A reply containing either of
      // two numeric codes shows the localized message whose key ends in that code.
      out.write("\"+\"?progressBarId=\"+progressId+\"&importType=zone\" + \"&filePath=\" + filePath;\t\r\n\t\t\t\t\t\t            LegoTag.frameWindow(strUrl,'progressBar','title='+IMPORT_ZONE+',height=190',true);\r\n\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\tcallback : function() {\r\n\t\t\t  \t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t\t\t});\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\telse if(action.responseText.indexOf(\"572055\") != -1)\r\n\t\t\t\t\t\t{ \r\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_text_005f7(_jspx_page_context))
        return;
      // The two codes are tested in order, so a reply containing both gets the message for the
      // first one.
      out.write("\");\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\telse if(action.responseText.indexOf(\"571990\") != -1)\r\n\t\t\t\t\t\t{ \r\n\t\t\t\t\t\t\tLegoTag.Msg.hide();\r\n\t\t\t\t\t\t\tLegoTag.Msg.failed(\"");
      if (_jspx_meth_text_005f8(_jspx_page_context))
        return;
      // Any other reply is shown raw as the failure text, after hiding the wait box if it is still
      // visible. updataList reloads the parent's funcFrm frame with policyApply.do. The key
      // handler blocks Backspace (8) and Enter (13) except in a few cases. Backspace in a text
      // field passes, because the type is text and the code is not 13. Enter in a text field fails
      // all four tests and is blocked. A textarea passes both keys.
      out.write("\");\r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t\telse\r\n\t\t\t\t    \t{\r\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t\t    \tLegoTag.Msg.failed(action.responseText);\r\n\t\t\t\t    \t}\r\n\t\t\t\t\t}\r\n\t\t\t\t\t\r\n\t\t      });\r\n\t\t     }\r\n\t\t}\r\n\t\t\r\n\t\tfunction updataList()\r\n\t\t{\r\n\t\t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/policyApply.do\";\r\n\t\t}\r\n\t\t\r\n\t\tfunction close()\r\n\t\t{\r\n\t\t  \tLegoTag.getSelfWindow().close();\r\n\t\t}\r\n\t\t\r\n\t\tif (typeof window.event != 'undefined') \r\n\t\t{   \r\n\t\t\tdocument.onkeydown = function() \r\n\t\t\t{   \r\n\t            var type = event.srcElement.type;   \r\n\t            var code = event.keyCode;   \r\n\t            return ((code != 8 && code != 13) ||   \r\n\t                    (type == 'text' && code != 13 ) ||   \r\n\t                    (type == 'textarea') ||   \r\n\t                    (type == 'submit' && code == 13))   \r\n\t\t\t}   \r\n        } \r\n\t\telse \r\n\t\t{ \r\n\t\t\tdocument.onkeypress = function(e) \r\n\t\t\t{   \r\n\t            var type = e.target.localName.toLowerCase();   \r\n\t            var code = e.keyCode;   \r\n");
      // In this branch, type is the target element's tag name, such as input, so Backspace passes
      // on any input element, and a textarea is matched by its tag name.
      out.write("\t            if ((code != 8 && code != 13) ||   \r\n\t                (type == 'input' && code != 13 ) ||   \r\n\t                (type == 'textarea') ||   \r\n\t                (type == 'submit' && code == 13)) \r\n\t            {   \r\n\t                return true;   \r\n\t            } \r\n\t            else \r\n\t            {   \r\n\t                return false ;   \r\n\t            }   \r\n          \t}   \r\n        }  \r\n\t\t\r\n\t\t</script>\r\n\t<body>\r\n\t\t");
      // The window tag's body holds the upload form and the button area; see
      // _jspx_meth_window_005f0 for how that body is written.
      if (_jspx_meth_window_005f0(_jspx_page_context))
        return;
      // The closing markup is reached only when no tag has skipped the page.
      out.write("\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // SkipPageException signals a deliberate stop of the page, so it is dropped here without any
      // error handling; every other Throwable goes on to the page's error handling.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // This only applies when the buffer is non-zero. If part of the response has already been
        // sent, it cannot be taken back, so the rest of the buffer is flushed. Otherwise the
        // partial page is cleared, so the error output starts on an empty response. An IOException
        // here is ignored, so the original Throwable is still reported.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context is null only when getPageContext itself failed; in that case the
        // Throwable is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit from the method, including the early returns after a skipped page, and
      // gives the page context back to the shared factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Writes the head section through a SwebHeadTag handler taken from the head pool, and returns
   * true only when that tag ends the page. The tag has no body, so the result of doStartTag is not
   * used and only doEndTag decides.
   */
  private boolean _jspx_meth_swebhead_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_swebhead_005f0 = (com.hs.lego.ui.tag.SwebHeadTag) _005fjspx_005ftagPool_005flego_005fhead_005fnobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // The reused flag records whether the handler has gone back to the pool. It stays false when
    // doEndTag returns SKIP_PAGE or an exception escapes, and releaseTag in the finally block acts
    // on that value.
    boolean _jspx_th_swebhead_005f0_reused = false;
    try {
      _jspx_th_swebhead_005f0.setPageContext(_jspx_page_context);
      // The parent is null because this tag sits directly in the page, not inside another custom
      // tag.
      _jspx_th_swebhead_005f0.setParent(null);
      int _jspx_eval_swebhead_005f0 = _jspx_th_swebhead_005f0.doStartTag();
      if (_jspx_th_swebhead_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      // The handler goes back to the pool only after doEndTag has finished without SKIP_PAGE.
      _005fjspx_005ftagPool_005flego_005fhead_005fnobody.reuse(_jspx_th_swebhead_005f0);
      _jspx_th_swebhead_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_swebhead_005f0, _jsp_getInstanceManager(), _jspx_th_swebhead_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the localized text that fills TIP_INFO. Struts' text tag prints the key itself when no
   * message is found for it.
   */
  private boolean _jspx_meth_text_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f0 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f0_reused = false;
    try {
      _jspx_th_text_005f0.setPageContext(_jspx_page_context);
      _jspx_th_text_005f0.setParent(null);
      // The name is a message key looked up in the request's locale, not literal output.
      _jspx_th_text_005f0.setName("atic.public.window.title.info");
      int _jspx_eval_text_005f0 = _jspx_th_text_005f0.doStartTag();
      if (_jspx_th_text_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f0);
      _jspx_th_text_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f0, _jsp_getInstanceManager(), _jspx_th_text_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the text assigned to FILE_TYPE_TIP, which the script shows when the file suffix is not
   * exactly xml.
   */
  private boolean _jspx_meth_text_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f1 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f1_reused = false;
    try {
      _jspx_th_text_005f1.setPageContext(_jspx_page_context);
      _jspx_th_text_005f1.setParent(null);
      // Every text helper follows the same steps as _jspx_meth_text_005f0; they differ only in the
      // key and, for the ones inside the form, in the parent tag.
      _jspx_th_text_005f1.setName("com.hs.vsm.import.fileType.tip");
      int _jspx_eval_text_005f1 = _jspx_th_text_005f1.doStartTag();
      if (_jspx_th_text_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f1);
      _jspx_th_text_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f1, _jsp_getInstanceManager(), _jspx_th_text_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the text assigned to FILE_TYPE_2007_TIP, using the shared text pool like every other
   * s:text occurrence.
   */
  private boolean _jspx_meth_text_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f2 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f2_reused = false;
    try {
      _jspx_th_text_005f2.setPageContext(_jspx_page_context);
      _jspx_th_text_005f2.setParent(null);
      _jspx_th_text_005f2.setName("atic.user.import.fileType.tip.2007");
      int _jspx_eval_text_005f2 = _jspx_th_text_005f2.doStartTag();
      if (_jspx_th_text_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f2);
      _jspx_th_text_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f2, _jsp_getInstanceManager(), _jspx_th_text_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the text assigned to IMPORT_ZONE, which becomes the title of the progress window opened
   * after a successful upload.
   */
  private boolean _jspx_meth_text_005f3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f3 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f3_reused = false;
    try {
      _jspx_th_text_005f3.setPageContext(_jspx_page_context);
      _jspx_th_text_005f3.setParent(null);
      _jspx_th_text_005f3.setName("com.hs.vsm.import.title");
      int _jspx_eval_text_005f3 = _jspx_th_text_005f3.doStartTag();
      if (_jspx_th_text_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f3);
      _jspx_th_text_005f3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f3, _jsp_getInstanceManager(), _jspx_th_text_005f3_reused);
    }
    return false;
  }

  /**
   * Writes the text assigned to FILE_SIZE_ERROR, which is shown when isFileSizeTrue is false at
   * confirm time.
   */
  private boolean _jspx_meth_text_005f4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f4 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f4_reused = false;
    try {
      _jspx_th_text_005f4.setPageContext(_jspx_page_context);
      _jspx_th_text_005f4.setParent(null);
      _jspx_th_text_005f4.setName("com.hs.vsm.import.file.size.error");
      int _jspx_eval_text_005f4 = _jspx_th_text_005f4.doStartTag();
      if (_jspx_th_text_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f4);
      _jspx_th_text_005f4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f4, _jsp_getInstanceManager(), _jspx_th_text_005f4_reused);
    }
    return false;
  }

  /**
   * Writes the URL for /batchOper.do into the batchUrl string. It takes its handler from the pool
   * for s:url with both value and includeParams set.
   */
  private boolean _jspx_meth_url_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_005f0 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_005f0_reused = false;
    try {
      _jspx_th_url_005f0.setPageContext(_jspx_page_context);
      _jspx_th_url_005f0.setParent(null);
      _jspx_th_url_005f0.setValue("/batchOper.do");
      // With includeParams set to none, the current request's parameters are kept out of the
      // written URL.
      _jspx_th_url_005f0.setIncludeParams("none");
      int _jspx_eval_url_005f0 = _jspx_th_url_005f0.doStartTag();
      if (_jspx_th_url_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_url_005f0);
      _jspx_th_url_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_005f0, _jsp_getInstanceManager(), _jspx_th_url_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the text assigned to IMPORT_RESLULT inside uploadFileImportPolicy.
   */
  private boolean _jspx_meth_text_005f5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f5 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f5_reused = false;
    try {
      _jspx_th_text_005f5.setPageContext(_jspx_page_context);
      _jspx_th_text_005f5.setParent(null);
      _jspx_th_text_005f5.setName("atic.user.title.import.result");
      int _jspx_eval_text_005f5 = _jspx_th_text_005f5.doStartTag();
      if (_jspx_th_text_005f5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f5);
      _jspx_th_text_005f5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f5, _jsp_getInstanceManager(), _jspx_th_text_005f5_reused);
    }
    return false;
  }

  /**
   * Writes the message for the second size check. It uses the same key as _jspx_meth_text_005f4,
   * but this is a separate tag occurrence with its own handler taken from the pool.
   */
  private boolean _jspx_meth_text_005f6(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f6 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f6_reused = false;
    try {
      _jspx_th_text_005f6.setPageContext(_jspx_page_context);
      _jspx_th_text_005f6.setParent(null);
      _jspx_th_text_005f6.setName("com.hs.vsm.import.file.size.error");
      int _jspx_eval_text_005f6 = _jspx_th_text_005f6.doStartTag();
      if (_jspx_th_text_005f6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f6);
      _jspx_th_text_005f6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f6, _jsp_getInstanceManager(), _jspx_th_text_005f6_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the upload action that the script posts the form to; the form tag in
   * _jspx_meth_form_005f0 names the same path as its action.
   */
  private boolean _jspx_meth_url_005f1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_005f1 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_005f1_reused = false;
    try {
      _jspx_th_url_005f1.setPageContext(_jspx_page_context);
      _jspx_th_url_005f1.setParent(null);
      _jspx_th_url_005f1.setValue("/neglobalconf/business/uploadFileImportPolicy.do");
      _jspx_th_url_005f1.setIncludeParams("none");
      int _jspx_eval_url_005f1 = _jspx_th_url_005f1.doStartTag();
      if (_jspx_th_url_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_url_005f1);
      _jspx_th_url_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_005f1, _jsp_getInstanceManager(), _jspx_th_url_005f1_reused);
    }
    return false;
  }

  /**
   * Writes the URL of the progress page; the script then appends progressBarId, importType=zone
   * and filePath to it.
   */
  private boolean _jspx_meth_url_005f2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_005f2 = (org.apache.struts2.views.jsp.URLTag) _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_005f2_reused = false;
    try {
      _jspx_th_url_005f2.setPageContext(_jspx_page_context);
      _jspx_th_url_005f2.setParent(null);
      _jspx_th_url_005f2.setIncludeParams("none");
      _jspx_th_url_005f2.setValue("/neglobalconf/business/showProgressImportPolicy.do");
      int _jspx_eval_url_005f2 = _jspx_th_url_005f2.doStartTag();
      if (_jspx_th_url_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams_005fnobody.reuse(_jspx_th_url_005f2);
      _jspx_th_url_005f2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_005f2, _jsp_getInstanceManager(), _jspx_th_url_005f2_reused);
    }
    return false;
  }

  /**
   * Writes the message shown when the upload reply contains the first code. The key is formed from
   * the lego.err prefix followed by that code.
   */
  private boolean _jspx_meth_text_005f7(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f7 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f7_reused = false;
    try {
      _jspx_th_text_005f7.setPageContext(_jspx_page_context);
      _jspx_th_text_005f7.setParent(null);
      _jspx_th_text_005f7.setName("lego.err.572055");
      int _jspx_eval_text_005f7 = _jspx_th_text_005f7.doStartTag();
      if (_jspx_th_text_005f7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f7);
      _jspx_th_text_005f7_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f7, _jsp_getInstanceManager(), _jspx_th_text_005f7_reused);
    }
    return false;
  }

  /**
   * Writes the message shown when the upload reply contains the second code, using the same
   * prefix-plus-code key form.
   */
  private boolean _jspx_meth_text_005f8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f8 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f8_reused = false;
    try {
      _jspx_th_text_005f8.setPageContext(_jspx_page_context);
      _jspx_th_text_005f8.setParent(null);
      _jspx_th_text_005f8.setName("lego.err.571990");
      int _jspx_eval_text_005f8 = _jspx_th_text_005f8.doStartTag();
      if (_jspx_th_text_005f8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f8);
      _jspx_th_text_005f8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f8, _jsp_getInstanceManager(), _jspx_th_text_005f8_reused);
    }
    return false;
  }

  /**
   * Writes the window tag and its body. Nested helpers receive this handler as their parent, and a
   * true result from any of them returns true at once.
   */
  private boolean _jspx_meth_window_005f0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:window
    com.hs.lego.ui.tag.WindowTag _jspx_th_window_005f0 = (com.hs.lego.ui.tag.WindowTag) _005fjspx_005ftagPool_005flego_005fwindow.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_window_005f0_reused = false;
    try {
      _jspx_th_window_005f0.setPageContext(_jspx_page_context);
      _jspx_th_window_005f0.setParent(null);
      int _jspx_eval_window_005f0 = _jspx_th_window_005f0.doStartTag();
      // SKIP_BODY omits the body entirely. EVAL_BODY_INCLUDE writes the body straight to the
      // current writer. Any other result buffers the body for the tag.
      if (_jspx_eval_window_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_window_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          // startBufferedBody pushes a body buffer, so the body's output goes to the tag rather
          // than to the page.
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_window_005f0);
        }
        do {
          out.write("\r\n\t\t\t");
          if (_jspx_meth_form_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_window_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_buttonArea_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_window_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          // The body is written again for as long as doAfterBody returns EVAL_BODY_AGAIN; any
          // other value ends the loop.
          int evalDoAfterBody = _jspx_th_window_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        // popBody restores the enclosing writer, pairing with the buffer pushed above.
        if (_jspx_eval_window_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_window_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fwindow.reuse(_jspx_th_window_005f0);
      _jspx_th_window_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_window_005f0, _jsp_getInstanceManager(), _jspx_th_window_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the upload form inside the window. The multipart encoding is what lets the file input's
   * contents be posted.
   */
  private boolean _jspx_meth_form_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:form
    com.hs.lego.ui.tag.FormTag _jspx_th_form_005f0 = (com.hs.lego.ui.tag.FormTag) _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus_005fenctype_005faction.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_form_005f0_reused = false;
    try {
      _jspx_th_form_005f0.setPageContext(_jspx_page_context);
      // Setting the window handler as parent lets this tag find its enclosing tag.
      _jspx_th_form_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_005f0);
      _jspx_th_form_005f0.setAction("/neglobalconf/business/uploadFileImportPolicy.do");
      _jspx_th_form_005f0.setName("importZoneForm");
      _jspx_th_form_005f0.setId("importZoneForm");
      _jspx_th_form_005f0.setEnctype("multipart/form-data");
      // The focus attribute names zoneFile, the visible path box, rather than the hidden file
      // input.
      _jspx_th_form_005f0.setFocus("zoneFile");
      int _jspx_eval_form_005f0 = _jspx_th_form_005f0.doStartTag();
      if (_jspx_eval_form_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_form_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_form_005f0);
        }
        do {
          // The hidden importFileName field starts empty; uploadFileImportPolicy fills it with the
          // bare file name just before posting.
          out.write("\r\n\t\t\t\t<input type=\"hidden\" id=\"importFileName\" name=\"importFileName\" />\r\n\t\t\t\t<table width=\"100%\" height=\"40\" class=\"tag-form-table\" style=\"padding-top: 20px;padding-right: 20px;padding-left: 20px;\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\" width=\"100px\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_005f9((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_005f10((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_005f0, _jspx_page_context))
            return true;
          // The zoneFile box has no name attribute, so browsers do not submit it. It only displays
          // the path for the script to read.
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t<input type=\"text\" id=\"zoneFile\" style=\"width: 150px;height: 23px\" >\r\n\t\t\t\t\t\t\t<input type=\"button\" id=\"zone\" value=\"");
          if (_jspx_meth_text_005f11((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_005f0, _jspx_page_context))
            return true;
          // The button clicks the hidden t_file input, and that input carries the file's bytes as
          // the fileNameImportZonePolicy part of the form.
          out.write("\" style=\"width: 60px;height: 23px\" onClick=\"t_file.click()\"> \r\n                            <input name=\"fileNameImportZonePolicy\" type=\"file\" id=\"t_file\" onchange=\"fileChange(this)\" style=\"display:none\"> \r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td width=\"55%\" style=\"display: none\">\r\n\t\t\t\t\t\t\t\t");
          // The disabled textfield sits in a table cell styled display:none, so it is never shown.
          if (_jspx_meth_textfield_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t\t<div class=\"x-help-tips\">\r\n\t\t\t\t\t");
          if (_jspx_meth_text_005f12((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_005f0, _jspx_page_context))
            return true;
          out.write("\r\n                  \t");
          if (_jspx_meth_text_005f13((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_005f0, _jspx_page_context))
            return true;
          // The help link path is built by inserting the helpLanguage value between two fixed
          // segments.
          out.write("\r\n                  \t<a href=\"/../../../help/");
          if (_jspx_meth_property_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_005f0, _jspx_page_context))
            return true;
          out.write("/help.htm#config_ddos/sec_config_ddos_0036.html\" target=\"_blank\">\r\n\t \t\t\t");
          if (_jspx_meth_text_005f14((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t \t\t\t</a>\r\n              </div>\r\n\t\t\t");
          // Same body loop as in the window tag: it repeats only while doAfterBody returns
          // EVAL_BODY_AGAIN.
          int evalDoAfterBody = _jspx_th_form_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_form_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_form_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fform_0026_005fname_005fid_005ffocus_005fenctype_005faction.reuse(_jspx_th_form_005f0);
      _jspx_th_form_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_form_005f0, _jsp_getInstanceManager(), _jspx_th_form_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the localized label for the file path row; the form handler is passed in as its parent.
   */
  private boolean _jspx_meth_text_005f9(javax.servlet.jsp.tagext.JspTag _jspx_th_form_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f9 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f9_reused = false;
    try {
      _jspx_th_text_005f9.setPageContext(_jspx_page_context);
      _jspx_th_text_005f9.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_005f0);
      _jspx_th_text_005f9.setName("atic.user.import.filePath");
      int _jspx_eval_text_005f9 = _jspx_th_text_005f9.doStartTag();
      if (_jspx_th_text_005f9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f9);
      _jspx_th_text_005f9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f9, _jsp_getInstanceManager(), _jspx_th_text_005f9_reused);
    }
    return false;
  }

  /**
   * Writes a localized colon right after the label, so punctuation can differ by locale.
   */
  private boolean _jspx_meth_text_005f10(javax.servlet.jsp.tagext.JspTag _jspx_th_form_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f10 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f10_reused = false;
    try {
      _jspx_th_text_005f10.setPageContext(_jspx_page_context);
      _jspx_th_text_005f10.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_005f0);
      _jspx_th_text_005f10.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_005f10 = _jspx_th_text_005f10.doStartTag();
      if (_jspx_th_text_005f10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f10);
      _jspx_th_text_005f10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f10, _jsp_getInstanceManager(), _jspx_th_text_005f10_reused);
    }
    return false;
  }

  /**
   * Writes the caption of the button that opens the hidden file chooser.
   */
  private boolean _jspx_meth_text_005f11(javax.servlet.jsp.tagext.JspTag _jspx_th_form_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f11 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f11_reused = false;
    try {
      _jspx_th_text_005f11.setPageContext(_jspx_page_context);
      _jspx_th_text_005f11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_005f0);
      _jspx_th_text_005f11.setName("atic.public.button.filename");
      int _jspx_eval_text_005f11 = _jspx_th_text_005f11.doStartTag();
      if (_jspx_th_text_005f11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f11);
      _jspx_th_text_005f11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f11, _jsp_getInstanceManager(), _jspx_th_text_005f11_reused);
    }
    return false;
  }

  /**
   * Writes a disabled text field named fordisp. Its body is only whitespace, but it still goes
   * through the full body protocol, because doStartTag may ask for a buffered body.
   */
  private boolean _jspx_meth_textfield_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_textfield_005f0 = (com.hs.lego.ui.tag.TextFieldTag) _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fname_005fdisabled.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_textfield_005f0_reused = false;
    try {
      _jspx_th_textfield_005f0.setPageContext(_jspx_page_context);
      _jspx_th_textfield_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_005f0);
      _jspx_th_textfield_005f0.setName("fordisp");
      // disabled is passed as the string true, the form the tag's setter takes.
      _jspx_th_textfield_005f0.setDisabled("true");
      int _jspx_eval_textfield_005f0 = _jspx_th_textfield_005f0.doStartTag();
      if (_jspx_eval_textfield_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_textfield_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_textfield_005f0);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_textfield_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_textfield_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_textfield_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005ftextfield_0026_005fname_005fdisabled.reuse(_jspx_th_textfield_005f0);
      _jspx_th_textfield_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_textfield_005f0, _jsp_getInstanceManager(), _jspx_th_textfield_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the first line of the help tip shown under the form.
   */
  private boolean _jspx_meth_text_005f12(javax.servlet.jsp.tagext.JspTag _jspx_th_form_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f12 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f12_reused = false;
    try {
      _jspx_th_text_005f12.setPageContext(_jspx_page_context);
      _jspx_th_text_005f12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_005f0);
      _jspx_th_text_005f12.setName("atic.user.import.description");
      int _jspx_eval_text_005f12 = _jspx_th_text_005f12.doStartTag();
      if (_jspx_th_text_005f12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f12);
      _jspx_th_text_005f12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f12, _jsp_getInstanceManager(), _jspx_th_text_005f12_reused);
    }
    return false;
  }

  /**
   * Writes the second line of the help tip, just before the help link.
   */
  private boolean _jspx_meth_text_005f13(javax.servlet.jsp.tagext.JspTag _jspx_th_form_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f13 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f13_reused = false;
    try {
      _jspx_th_text_005f13.setPageContext(_jspx_page_context);
      _jspx_th_text_005f13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_005f0);
      _jspx_th_text_005f13.setName("com.hs.vsm.import.tip.information");
      int _jspx_eval_text_005f13 = _jspx_th_text_005f13.doStartTag();
      if (_jspx_th_text_005f13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f13);
      _jspx_th_text_005f13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f13, _jsp_getInstanceManager(), _jspx_th_text_005f13_reused);
    }
    return false;
  }

  /**
   * Writes the value of helpLanguage from the Struts value stack. It takes its handler from the
   * pool for s:property with value only.
   */
  private boolean _jspx_meth_property_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:property
    org.apache.struts2.views.jsp.PropertyTag _jspx_th_property_005f0 = (org.apache.struts2.views.jsp.PropertyTag) _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.get(org.apache.struts2.views.jsp.PropertyTag.class);
    boolean _jspx_th_property_005f0_reused = false;
    try {
      _jspx_th_property_005f0.setPageContext(_jspx_page_context);
      _jspx_th_property_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_005f0);
      // helpLanguage is an expression evaluated against the value stack, not literal text.
      _jspx_th_property_005f0.setValue("helpLanguage");
      int _jspx_eval_property_005f0 = _jspx_th_property_005f0.doStartTag();
      if (_jspx_th_property_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005fproperty_0026_005fvalue_005fnobody.reuse(_jspx_th_property_005f0);
      _jspx_th_property_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_property_005f0, _jsp_getInstanceManager(), _jspx_th_property_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the text of the help link, which opens in a new browser tab or window.
   */
  private boolean _jspx_meth_text_005f14(javax.servlet.jsp.tagext.JspTag _jspx_th_form_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  s:text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_005f14 = (org.apache.struts2.views.jsp.TextTag) _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_005f14_reused = false;
    try {
      _jspx_th_text_005f14.setPageContext(_jspx_page_context);
      _jspx_th_text_005f14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_005f0);
      _jspx_th_text_005f14.setName("com.hs.vsm.secservice.ddos.policy.profile.tips.help");
      int _jspx_eval_text_005f14 = _jspx_th_text_005f14.doStartTag();
      if (_jspx_th_text_005f14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005fs_005ftext_0026_005fname_005fnobody.reuse(_jspx_th_text_005f14);
      _jspx_th_text_005f14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_005f14, _jsp_getInstanceManager(), _jspx_th_text_005f14_reused);
    }
    return false;
  }

  /**
   * Writes the button area inside the window with two buttons. Like the window tag, a true result
   * from either button returns at once.
   */
  private boolean _jspx_meth_buttonArea_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:buttonArea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_buttonArea_005f0 = (com.hs.lego.ui.tag.ButtonAreaTag) _005fjspx_005ftagPool_005flego_005fbuttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_buttonArea_005f0_reused = false;
    try {
      _jspx_th_buttonArea_005f0.setPageContext(_jspx_page_context);
      _jspx_th_buttonArea_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_005f0);
      int _jspx_eval_buttonArea_005f0 = _jspx_th_buttonArea_005f0.doStartTag();
      if (_jspx_eval_buttonArea_005f0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_buttonArea_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE) {
          out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_buttonArea_005f0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          // Confirm is written before cancel, so the buttons appear in that order.
          if (_jspx_meth_button_005f0((javax.servlet.jsp.tagext.JspTag) _jspx_th_buttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_button_005f1((javax.servlet.jsp.tagext.JspTag) _jspx_th_buttonArea_005f0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_buttonArea_005f0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_buttonArea_005f0 != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_INCLUDE)
          out = _jspx_page_context.popBody();
      }
      if (_jspx_th_buttonArea_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbuttonArea.reuse(_jspx_th_buttonArea_005f0);
      _jspx_th_buttonArea_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_buttonArea_005f0, _jsp_getInstanceManager(), _jspx_th_buttonArea_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the confirm button. Its value is an expression that looks up the confirm label, and its
   * click runs uploadFileImportPolicy.
   */
  private boolean _jspx_meth_button_005f0(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_005f0 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_005f0_reused = false;
    try {
      _jspx_th_button_005f0.setPageContext(_jspx_page_context);
      _jspx_th_button_005f0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonArea_005f0);
      _jspx_th_button_005f0.setValue("%{getText('atic.public.button.confirm')}");
      // return false in the handler stops the browser's default button action, so only the
      // script's upload path runs.
      _jspx_th_button_005f0.setOnclick("uploadFileImportPolicy();return false;");
      int _jspx_eval_button_005f0 = _jspx_th_button_005f0.doStartTag();
      if (_jspx_th_button_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.reuse(_jspx_th_button_005f0);
      _jspx_th_button_005f0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_005f0, _jsp_getInstanceManager(), _jspx_th_button_005f0_reused);
    }
    return false;
  }

  /**
   * Writes the cancel button, which closes the dialog window through the script helper without
   * posting anything.
   */
  private boolean _jspx_meth_button_005f1(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonArea_005f0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  lego:button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_005f1 = (com.hs.lego.ui.tag.ButtonTag) _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_005f1_reused = false;
    try {
      _jspx_th_button_005f1.setPageContext(_jspx_page_context);
      _jspx_th_button_005f1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonArea_005f0);
      // Like the confirm button, the label comes from an expression lookup rather than a fixed
      // string.
      _jspx_th_button_005f1.setValue("%{getText('atic.public.button.cancel')}");
      _jspx_th_button_005f1.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_button_005f1 = _jspx_th_button_005f1.doStartTag();
      if (_jspx_th_button_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _005fjspx_005ftagPool_005flego_005fbutton_0026_005fvalue_005fonclick_005fnobody.reuse(_jspx_th_button_005f1);
      _jspx_th_button_005f1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_005f1, _jsp_getInstanceManager(), _jspx_th_button_005f1_reused);
    }
    return false;
  }
}
