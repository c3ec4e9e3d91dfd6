/*
 * Renders the page that uploads a CSV file to a blacklist import endpoint and reports the outcome.
 * The page has a head section, an inline script, and a window that holds the upload form and a
 * confirm/cancel button area. The script carries localized messages and the client-side upload,
 * validation and response handling. _jspService writes the static markup in order and calls one
 * private render method per custom tag. A render method returns true when its tag, or a nested
 * one, asks to skip the page, and every caller then returns at once. Tag handlers come from ten
 * TagHandlerPool fields that _jspInit creates and _jspDestroy releases; the expression factory and
 * instance manager are built lazily on first use.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextFieldTag;
import com.hs.lego.ui.tag.WindowTag;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.el.ExpressionFactory;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.Tag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.InstanceManagerFactory;
import org.apache.jasper.runtime.JspRuntimeLibrary;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.PageContextImpl;
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.TextTag;
import org.apache.struts2.views.jsp.URLTag;
import org.apache.struts2.views.jsp.ui.HiddenTag;
import org.apache.tomcat.InstanceManager;

/**
 * Servlet for the page. The container calls _jspInit once, _jspService for each request (possibly
 * on many threads at once), and _jspDestroy at shutdown. Per-request state therefore lives only in
 * locals and the PageContext, while the fields hold shared pools and lazily built helpers.
 */
public final class importBlackList_jsp extends HttpJspBase
  implements JspSourceDependent
{
  /**
   * Shared default JspFactory; it hands out the PageContext for each request in _jspService and
   * takes it back in the finally block.
   */
  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  /**
   * Paths of pages this one includes, each mapped to a long value that getDependants exposes to
   * the container; it is filled once in the static block and not changed afterwards.
   */
  private static Map<String, Long> _jspx_dependants = new HashMap<>(1);
  /**
   * One pool per distinct tag-and-attribute combination. Each render method takes its handler from
   * the matching pool and, on a normal finish, puts it back, so handlers are reused across
   * requests instead of being created each time.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fswh_005fhead_0026_005fnobody;
  /**
   * Shared by all eighteen TextTag renders, renderText0 through renderText17; each method sets its
   * own name after taking a handler, so no key carries over from an earlier use.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005ftext_0026_005fname;
  /**
   * Used by renderUrl0, renderUrl1 and renderUrl2, which set both value and includeParams;
   * renderUrl3 sets only value and so draws from its own pool below.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams;
  private TagHandlerPool _005fjspx_005ftagPool_005fswh_005fwindow;
  private TagHandlerPool _005fjspx_005ftagPool_005fswh_005fform;
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005fhidden;
  private TagHandlerPool _005fjspx_005ftagPool_005fswh_005ftextfield;
  /**
   * Pool for the single URL tag that sets only a value, the download icon in renderUrl3.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody;
  private TagHandlerPool _005fjspx_005ftagPool_005fswh_005fbuttonarea;
  /**
   * Both buttons, confirm and cancel, come from this pool; each sets value and onclick before use.
   */
  private TagHandlerPool _005fjspx_005ftagPool_005fswh_005fbutton_0026_005fvalue_005fonclick;
  /**
   * Volatile so that a thread seeing a non-null value also sees the fully built object published
   * by the double-checked locking below.
   */
  private volatile ExpressionFactory _el_expressionfactory;
  private volatile InstanceManager _jsp_instancemanager;

  static {
    // Registers the included header page; the long paired with it is stored exactly as given.
    _jspx_dependants.put("/pages/common/header.jsp", 1521258352114L);
  }

  /**
   * Returns the shared static map itself, so callers see the entry added in the static block.
   */
  public Map<String, Long> getDependants()
  {
    return _jspx_dependants;
  }

  /**
   * Builds the EL expression factory from the servlet context's JSP application context on the
   * first call and returns the cached one afterwards.
   */
  public ExpressionFactory _jsp_getExpressionFactory()
  {
    // The first check runs without locking so that later calls stay cheap; the second check inside
    // the lock stops two threads that both saw null from building the factory twice.
    if (this._el_expressionfactory == null) {
      synchronized (this) {
        if (this._el_expressionfactory == null) {
          this._el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
        }
      }
    }

    return this._el_expressionfactory;
  }

  /**
   * Same lazy pattern as the expression factory, here for the InstanceManager that releaseTag uses
   * to dispose of handlers that were not returned to a pool.
   */
  public InstanceManager _jsp_getInstanceManager()
  {
    if (this._jsp_instancemanager == null) {
      synchronized (this) {
        if (this._jsp_instancemanager == null) {
          this._jsp_instancemanager = InstanceManagerFactory.getInstanceManager(getServletConfig());
        }
      }
    }

    return this._jsp_instancemanager;
  }

  /**
   * Creates all ten pools from the servlet configuration. It must run before the first request,
   * because every render method dereferences a pool field without a null check.
   */
  public void _jspInit()
  {
    this._005fjspx_005ftagPool_005fswh_005fhead_0026_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fswh_005fwindow = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fswh_005fform = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005fhidden = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fswh_005ftextfield = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fswh_005fbuttonarea = TagHandlerPool.getTagHandlerPool(getServletConfig());
    this._005fjspx_005ftagPool_005fswh_005fbutton_0026_005fvalue_005fonclick = TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases each pool created in _jspInit; calling it before _jspInit would throw a
   * NullPointerException on the first field.
   */
  public void _jspDestroy() {
    this._005fjspx_005ftagPool_005fswh_005fhead_0026_005fnobody.release();
    this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.release();
    this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams.release();
    this._005fjspx_005ftagPool_005fswh_005fwindow.release();
    this._005fjspx_005ftagPool_005fswh_005fform.release();
    this._005fjspx_005ftagPool_005fs_005fhidden.release();
    this._005fjspx_005ftagPool_005fswh_005ftextfield.release();
    this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody.release();
    this._005fjspx_005ftagPool_005fswh_005fbuttonarea.release();
    this._005fjspx_005ftagPool_005fswh_005fbutton_0026_005fvalue_005fonclick.release();
  }

  /**
   * Writes the page from top to bottom. Markup literals go straight to the JspWriter, and each
   * custom tag is delegated to a render method. If any render method returns true, this method
   * returns at once and the rest of the page is not written; the finally block still frees the
   * page context.
   */
  public void _jspService(HttpServletRequest request, HttpServletResponse response)
    throws IOException, ServletException
  {
    PageContext pageContext = null;
    JspWriter out = null;
    PageContext _jspx_page_context = null;
    try
    {
      // Set before anything is written, so the declared UTF-8 charset applies to the whole
      // response.
      response.setContentType("text/html;charset=UTF-8");
      // The arguments give no error page URL, a required session, an 8192-character buffer, and
      // automatic flushing when the buffer fills.
      pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
      _jspx_page_context = pageContext;
      pageContext.getServletContext();
      pageContext.getServletConfig();
      // out starts as the page writer; each render method fetches the current writer from the page
      // context itself.
      out = pageContext.getOut();

      // 13 and 10 are written as single characters, giving a carriage return and a line feed.
      out.write(13);
      out.write(10);
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // A true result means the head tag's doEndTag asked to skip the page, so nothing after the
      // head is written.
      if (renderHead(pageContext)) return;
      out.write("\r\n\t</head>\r\n");
      // The script globals are filled by message tags, so each one holds whatever text the
      // resource bundle has for its key; the script's alerts and window titles read them later.
      out.write("\t<script type=\"text/javascript\">\r\n\t\tvar TIP_INFO = '");
      if (renderText0(pageContext)) return;
      out.write("';\r\n\t\tvar FILE_TYPE_TIP = '");
      if (renderText1(pageContext)) return;
      out.write("';\r\n\t\tvar IMPORT_BLACKLIST = '");
      if (renderText2(pageContext)) return;
      out.write("';\r\n\t\tvar PAGE_SIZE = \"");
      // Yields the session's pageSize when it is set and non-empty, otherwise a pageSize found
      // through the normal EL scope search. The result is coerced to String, so a value that is
      // missing from every scope becomes an empty string.
      out.write((String) PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", String.class, pageContext, null, false));
      out.write("\";\r\n\t\tvar IMPORT_MAX_VALUE = '");
      if (renderText3(pageContext)) return;
      out.write("';\r\n\t\tvar EXCEED_MAX_VALUE = '");
      if (renderText4(pageContext)) return;
      out.write("';\r\n\t\tvar EXCEED_MAX_VALUE_V1R1 = '");
      if (renderText5(pageContext)) return;
      out.write("';\r\n\t\tvar IS_IMPORTING = '");
      if (renderText6(pageContext)) return;
      // uploadFile validates the form, checks the extension, and then chains three requests: the
      // upload, a request for a progress id, and opening a progress window whose close handler
      // posts a cancel for that id. The extension is everything after the last dot. A name with no
      // dot has lastIndexOf of -1, so substring(0) gives the whole name, which fails the csv test.
      out.write("';\r\n\t\t\r\n\t\tfunction uploadFile()\r\n\t\t{\r\n\t\t    var deviceId = document.getElementById(\"deviceId\").value;\r\n\t\t\tvar form = document.getElementById(\"importIpBlacklistForm\");\r\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\tif (validInfo)\r\n\t\t\t{\r\n\t\t\t    return;\r\n\t\t\t}\r\n\t\t\tvar sFileName = form[\"ipBlacklistFile\"].value;\r\n\t\t\tvar iLast = sFileName.lastIndexOf(\".\");\r\n\t\t\tvar sSuffix = sFileName.substring(iLast + 1, sFileName.length);\r\n\t\t\tvar batchUrl = \"");
      // Fills batchUrl inside uploadFile from the /batchOper.do URL tag.
      if (renderUrl0(pageContext)) return;
      out.write("\";\r\n\t\t\tvar IMPORT_RESLULT = '");
      if (renderText7(pageContext)) return;
      // The comparison is case-sensitive. For "list.CSV" the suffix is "CSV", which differs from
      // "csv", so the file-type tip is shown and nothing is uploaded.
      out.write("';\r\n\t\t\tif (\"csv\" != sSuffix)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, FILE_TYPE_TIP);\r\n\t\t\t} \r\n\t\t\telse \r\n\t\t    {\r\n\t\t\t\tvar cfNameHF =\"");
      // The session attribute CFNMAE_S is printed inside a JavaScript string. print writes
      // String.valueOf of the object, so a missing attribute appears as the text null.
      out.print(request.getSession().getAttribute("CFNMAE_S"));
      // The upload posts the form to uploadFile.do, with deviceId in the query string and cfNameHF
      // as an extra parameter. Its response text is taken as the file path. That path is passed on
      // to the progress page together with the progress id returned by generateProgressBarId.do.
      out.write("\";\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t      \t\ttimeout : 1200000,\r\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/uploadFile.do?deviceId=\"+deviceId,\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\tparams :  {\r\n\t\t                'cfNameHF' : cfNameHF\r\n\t\t            },\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\tvar filePath = action.responseText;\r\n\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/generateProgressBarId.do\",\r\n\t\t\t\t\t\tform : form,\r\n\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\tsuccess : function(response)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tvar progressId = response.responseText;\r\n\t\t\t\t\t\t\tvar strUrl =\"");
      if (renderUrl1(pageContext)) return;
      // The progress page URL gets progressId and filePath appended. The window's close callback
      // posts cancelTask.do for that progressId and returns false. updataList reloads the parent
      // frame's list using the same page-size expression as the script header.
      out.write("\"+\"?progressId=\"+progressId+\"&filePath=\"+filePath;\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t            LegoTag.frameWindow(strUrl,'progressBar','title='+IMPORT_BLACKLIST+',height=190',true,function()\r\n\t\t\t            \t{\r\n\t\t\t\t\t\t        LegoTag.Ajax.request({\r\n\t\t\t\t\t         \t\ttimeout : 12000000,\r\n\t\t\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/cancelTask.do?progressId=\"+progressId,\r\n\t\t\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\t\tcallback : function() {\r\n\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t       \t\t});\r\n\t\t\t\t\t\t        return false;\r\n\t\t\t            \t}); \r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t\t      });\r\n\t\t     }\r\n\t\t}\r\n\t\t\r\n\t\tfunction updataList()\r\n\t\t{\r\n\t\t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showBlackList.do?pageSize=\"+\"");
      // Same page-size expression as in the script header, evaluated again for the list reload
      // URL.
      out.write((String) PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", String.class, pageContext, null, false));
      // validateFileSize compares the chosen file's byte size with maxMbSize megabytes of
      // 1,048,576 bytes each. When the element is missing, the size stays 0 and the check passes.
      // In IE without the files API, it reads the size through an ActiveX file object and passes
      // the check if that throws. importZone starts with the same form validation as uploadFile.
      out.write("\";\t\t\r\n\t\t}\r\n\t\t\r\n\t\tfunction close()\r\n\t\t{\r\n\t\t  \tLegoTag.getSelfWindow().close();\r\n\t\t}\r\n\t\tLegoTag.validateFileSize = function(cmpId, maxMbSize) \r\n\t\t{\r\n\t\t\tvar isIE = /msie/i.test(navigator.userAgent) && !window.opera;\r\n\t\t\tvar fileSize = 0;\r\n\t\t\tvar FILE_SIZE_MB = 1024 * 1024;\r\n\t\t\tvar target = document.getElementById(cmpId);\r\n\t\t\tif (target) \r\n\t\t\t{\r\n\t\t\t\tif (isIE && !target.files) \r\n\t\t\t\t{\r\n\t\t\t\t\ttry \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tvar filePath = target.value;\r\n\t\t\t\t\t\tvar fileSystem = new ActiveXObject(\"Scripting.FileSystemObject\");\r\n\t\t\t\t\t\tvar file = fileSystem.GetFile(filePath);\r\n\t\t\t\t\t\tfileSize = file.Size;\r\n\t\t\t\t\t} \r\n\t\t\t\t\tcatch (e) \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\treturn true;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\telse \r\n\t\t\t\t{\r\n\t\t\t\t\tfileSize = target.files[0].size;\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\tvar isFileSizeValid = (fileSize <= (maxMbSize * FILE_SIZE_MB));\r\n\t\t\treturn isFileSizeValid;\r\n\t\t}\r\n\t\tfunction importZone() \r\n\t\t{\r\n\t\t     var form = document.getElementById(\"importIpBlacklistForm\");\r\n\t\t     var validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\t if (validInfo) {\r\n");
      out.write("\t\t\t     return;\r\n\t\t\t }\r\n\t\t\t var sFileName = form[\"ipBlacklistFile\"].value;\r\n\t\t     var iLast = sFileName.lastIndexOf(\".\");\r\n\t\t     var sSuffix = sFileName.substring(iLast + 1, sFileName.length);\r\n\t\t     var batchUrl = \"");
      if (renderUrl2(pageContext)) return;
      out.write("\";\r\n\t\t     var IMPORT_RESLULT = '");
      if (renderText8(pageContext)) return;
      // The limit here is 1 MB: a file of 1,048,576 bytes passes, while one of 1,048,577 bytes
      // fails and shows the file-too-big message.
      out.write("';\r\n\t\t     if (\"csv\" != sSuffix) {\r\n\t\t        LegoTag.Msg.alert(TIP_INFO, FILE_TYPE_TIP);\r\n\t\t     } else {\r\n\t\t    \t var judgeFileSize = LegoTag.validateFileSize(\"t_file\", 1);\r\n\t\t\t\t if(!judgeFileSize)\r\n\t\t\t\t {\r\n\t\t\t\t\t LegoTag.Msg.failed(\"");
      if (renderText9(pageContext)) return;
      // The name is cut to the part after the last backslash if that index is above 0, otherwise
      // after the last slash; "C:\fakepath\list.csv" has its last backslash at 11 and becomes
      // "list.csv". A separator found only at index 0 leaves the name uncut. The result goes into
      // the hidden iplistFileName field before the wait message appears.
      out.write("\");\r\n\t\t\t\t\t return;\r\n\t\t\t\t }\r\n\t\t    \t var ipDomainFileName = form[\"ipBlacklistFile\"].value;\r\n\t\t\t\t var index = sFileName.lastIndexOf(\"\\\\\");\r\n\t\t\t\t var index2 = sFileName.lastIndexOf(\"/\"); \r\n\t\t\t\t if(index > 0 || index2 > 0) \r\n\t\t\t\t {\r\n\t\t\t\t\t var trueIndex = index > 0 ? index : index2;\r\n\t\t\t\t\t ipDomainFileName = ipDomainFileName.substr(trueIndex + 1); \r\n\t\t\t\t }\r\n\t\t\t\t document.getElementById(\"iplistFileName\").value=ipDomainFileName;\r\n\t\t\t\t \r\n\t\t         LegoTag.Msg.wait('");
      if (renderText10(pageContext)) return;
      out.write("');\r\n\t\t         var cfNameHF =\"");
      // Second copy of the CFNMAE_S session value, this time sent with importZone's request.
      out.print(request.getSession().getAttribute("CFNMAE_S"));
      // The import posts the form to importBlackList.do, and the response text is matched against
      // fixed statuses, each accepted bare or wrapped in pre tags. success hides the wait message
      // and closes the window. failure hides it and opens the result window at batchUrl.
      // importToMuch alerts the import-count limit message.
      out.write("\";\r\n\t\t         LegoTag.Ajax.request({\r\n\t\t         \ttimeout : 36000000,\r\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/neglobalconf/business/importBlackList.do\",\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\tparams :  {\r\n\t\t        \t\t'cfNameHF' : cfNameHF\r\n\t\t        \t},\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t    if (\"success\" == action.responseText || \"<pre>success</pre>\" == action.responseText ) {\r\n\t\t\t\t\t        if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t\t\t    LegoTag.getSelfWindow().close();\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if (\"failure\" == action.responseText || \"<pre>failure</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t        if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t\t       LegoTag.frameWindow(batchUrl,\"importZoneResult\", \"title = \"+IMPORT_RESLULT+\", height=500, width=650\", false);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(\"importToMuch\" == action.responseText || \"<pre>importToMuch</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, IMPORT_MAX_VALUE);\r\n");
      // exceedMaxValue and exceedMaxValueForV1R1 each alert their own limit message, and 731046
      // alerts the text of the message key ending in the same number. Any other response hides the
      // wait message and alerts the raw response text. The callback hides the wait message when
      // the third argument's response text contains exceptionpage,showexception.
      out.write("\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(\"exceedMaxValue\" == action.responseText || \"<pre>exceedMaxValue</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, EXCEED_MAX_VALUE);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(\"exceedMaxValueForV1R1\" == action.responseText || \"<pre>exceedMaxValueForV1R1</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, EXCEED_MAX_VALUE_V1R1);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(\"731046\" == action.responseText || \"<pre>731046</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, IS_IMPORTING);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else\r\n\t\t\t\t    \t{\r\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t    \t\tLegoTag.Msg.alert(TIP_INFO, action.responseText);\r\n\t\t\t\t    \t}\r\n\t\t\t\t\t},\r\n\t\t\t\t\tcallback : function() {\r\n\t\t\t\t\t    if (arguments[2].responseText.indexOf(\"exceptionpage,showexception\") >= 0){\r\n\t\t\t\t\t         if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t                }\r\n\t\t\t\t\t}\r\n");
      // exportTemplate starts the template download by navigating the document. The key filter is
      // installed on keydown when window.event exists and on keypress otherwise. It returns false
      // for Backspace (8) and Enter (13), except that Backspace is allowed in text inputs, both
      // keys in a textarea, and Enter on a submit control.
      out.write("\t\t        });\r\n\t\t     }\r\n\t\t}\r\n\t\t\r\n\t\tfunction exportTemplate() \r\n\t\t{\r\n\t\t\tdocument.location = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/downLoadTemplate.do?downFileName=ipBlacklist.xls\";\r\n\t\t}\r\n\t\t\r\n\t\tif (typeof window.event != 'undefined') \r\n\t\t{   \r\n\t\t\tdocument.onkeydown = function() \r\n\t\t\t{   \r\n\t            var type = event.srcElement.type;   \r\n\t            var code = event.keyCode;   \r\n\t            return ((code != 8 && code != 13) ||   \r\n\t                    (type == 'text' && code != 13 ) ||   \r\n\t                    (type == 'textarea') ||   \r\n\t                    (type == 'submit' && code == 13))   \r\n\t\t\t}   \r\n        } \r\n\t\telse \r\n\t\t{ \r\n\t\t\tdocument.onkeypress = function(e) \r\n\t\t\t{   \r\n\t            var type = e.target.localName.toLowerCase();   \r\n\t            var code = e.keyCode;   \r\n\t            if ((code != 8 && code != 13) ||   \r\n\t                (type == 'input' && code != 13 ) ||   \r\n\t                (type == 'textarea') ||   \r\n\t                (type == 'submit' && code == 13)) \r\n\t            {   \r\n\t                return true;   \r\n");
      // Closes the script and opens the body, whose whole content comes from the window tag.
      out.write("\t            } \r\n\t            else \r\n\t            {   \r\n\t                return false ;   \r\n\t            }   \r\n          \t}   \r\n        }  \r\n\t\t\r\n\t\t</script>\r\n\t<body>\r\n\t\t");
      // Renders the window tag and, inside it, the form and the button area.
      if (renderWindow(pageContext)) return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (Throwable t) {
      // SkipPageException is how a tag stops the page normally, so it passes through without any
      // error handling.
      if (!(t instanceof SkipPageException)) {
        // Output that is already committed is flushed so the client receives what was sent;
        // otherwise the buffer is cleared so error handling starts from an empty buffer. An
        // IOException from either step is ignored so the original throwable is still reported.
        if ((out != null) && (out.getBufferSize() != 0))
          try {
            if (response.isCommitted())
              out.flush();
            else
              out.clearBuffer();
          }
          catch (IOException localIOException) {
          }
        // When a page context exists, the throwable goes to its error handling. A failure before
        // the page context was created is wrapped in a ServletException instead.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    }
    finally {
      // Runs on every exit, including the early returns after a skip-page signal, so the page
      // context always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the head tag, which has no body; it returns true only when the tag's doEndTag returns
   * SKIP_PAGE.
   */
  private boolean renderHead(PageContext pageContext) throws Throwable
  {
    JspWriter out = pageContext.getOut();
    // Takes a handler from the pool. Its page context and parent are set before any lifecycle
    // call, because the handler may have served an earlier request.
    SwebHeadTag _jspx_th_swh_005fhead_005f0 = (SwebHeadTag)this._005fjspx_005ftagPool_005fswh_005fhead_0026_005fnobody.get(SwebHeadTag.class);
    boolean _jspx_th_swh_005fhead_005f0_reused = false;
    try {
      _jspx_th_swh_005fhead_005f0.setPageContext(pageContext);
      _jspx_th_swh_005fhead_005f0.setParent(null);
      _jspx_th_swh_005fhead_005f0.doStartTag();
      // 5 is Tag.SKIP_PAGE; returning here leaves the reused flag false.
      if (_jspx_th_swh_005fhead_005f0.doEndTag() == 5) {
        return true;
      }
      // The handler goes back into the pool only after a normal end; the flag then tells
      // releaseTag not to dispose of it.
      this._005fjspx_005ftagPool_005fswh_005fhead_0026_005fnobody.reuse(_jspx_th_swh_005fhead_005f0);
      _jspx_th_swh_005fhead_005f0_reused = true;
    } finally {
      // Runs on every exit. When the handler was not put back, because of a skip-page return or an
      // exception, releaseTag releases it through the instance manager instead.
      JspRuntimeLibrary.releaseTag(_jspx_th_swh_005fhead_005f0, _jsp_getInstanceManager(), _jspx_th_swh_005fhead_005f0_reused);
    }

    return false;
  }

  /**
   * Renders one message tag with no parent. Every renderTextN method follows this shape; they
   * differ only in the key, and from renderText11 onward they also take the form tag as parent.
   */
  private boolean renderText0(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f0 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f0_reused = false;
    try {
      _jspx_th_s_005ftext_005f0.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f0.setParent(null);

      // Its text fills TIP_INFO, which serves as the title of every alert in the script.
      _jspx_th_s_005ftext_005f0.setName("atic.public.window.title.info");
      _jspx_th_s_005ftext_005f0.doStartTag();
      if (_jspx_th_s_005ftext_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f0);
      _jspx_th_s_005ftext_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f0, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f0_reused);
    }

    return false;
  }

  private boolean renderText1(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f1 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f1_reused = false;
    try {
      _jspx_th_s_005ftext_005f1.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f1.setParent(null);

      // Text alerted when the chosen file's extension is not csv.
      _jspx_th_s_005ftext_005f1.setName("com.hs.vsm.secservice.neglobal.import.fileType.tip.csv");
      _jspx_th_s_005ftext_005f1.doStartTag();
      if (_jspx_th_s_005ftext_005f1.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f1);
      _jspx_th_s_005ftext_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f1, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f1_reused);
    }

    return false;
  }

  private boolean renderText2(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f2 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f2_reused = false;
    try {
      _jspx_th_s_005ftext_005f2.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f2.setParent(null);

      // Text used as the title of the progress window opened by uploadFile.
      _jspx_th_s_005ftext_005f2.setName("com.hs.vsm.secservice.neglobal.blacklist.title.import");
      _jspx_th_s_005ftext_005f2.doStartTag();
      if (_jspx_th_s_005ftext_005f2.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f2);
      _jspx_th_s_005ftext_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f2, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f2_reused);
    }

    return false;
  }

  private boolean renderText3(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f3 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f3_reused = false;
    try {
      _jspx_th_s_005ftext_005f3.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f3.setParent(null);

      // Text alerted when the import response is importToMuch.
      _jspx_th_s_005ftext_005f3.setName("com.hs.vsm.secservice.neglobal.import.max.value");
      _jspx_th_s_005ftext_005f3.doStartTag();
      if (_jspx_th_s_005ftext_005f3.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f3);
      _jspx_th_s_005ftext_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f3, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f3_reused);
    }

    return false;
  }

  private boolean renderText4(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f4 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f4_reused = false;
    try {
      _jspx_th_s_005ftext_005f4.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f4.setParent(null);

      // Text alerted when the import response is exceedMaxValue.
      _jspx_th_s_005ftext_005f4.setName("com.hs.vsm.secservice.neglobal.import.all.num.max.value");
      _jspx_th_s_005ftext_005f4.doStartTag();
      if (_jspx_th_s_005ftext_005f4.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f4);
      _jspx_th_s_005ftext_005f4_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f4, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f4_reused);
    }

    return false;
  }

  private boolean renderText5(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f5 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f5_reused = false;
    try {
      _jspx_th_s_005ftext_005f5.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f5.setParent(null);

      // Text alerted when the import response is exceedMaxValueForV1R1.
      _jspx_th_s_005ftext_005f5.setName("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1");
      _jspx_th_s_005ftext_005f5.doStartTag();
      if (_jspx_th_s_005ftext_005f5.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f5);
      _jspx_th_s_005ftext_005f5_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f5, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f5_reused);
    }

    return false;
  }

  private boolean renderText6(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f6 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f6_reused = false;
    try {
      _jspx_th_s_005ftext_005f6.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f6.setParent(null);

      // Its text is alerted when the import response is the status 731046.
      _jspx_th_s_005ftext_005f6.setName("lego.err.731046");
      _jspx_th_s_005ftext_005f6.doStartTag();
      if (_jspx_th_s_005ftext_005f6.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f6);
      _jspx_th_s_005ftext_005f6_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f6, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f6_reused);
    }

    return false;
  }

  /**
   * Renders the /batchOper.do URL into batchUrl inside uploadFile; with includeParams set to none,
   * the current request's parameters are not added to the URL.
   */
  private boolean renderUrl0(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    URLTag _jspx_th_s_005furl_005f0 = (URLTag)this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams.get(URLTag.class);
    boolean _jspx_th_s_005furl_005f0_reused = false;
    try {
      _jspx_th_s_005furl_005f0.setPageContext(pageContext);
      _jspx_th_s_005furl_005f0.setParent(null);

      _jspx_th_s_005furl_005f0.setValue("/batchOper.do");

      _jspx_th_s_005furl_005f0.setIncludeParams("none");
      _jspx_th_s_005furl_005f0.doStartTag();
      if (_jspx_th_s_005furl_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams.reuse(_jspx_th_s_005furl_005f0);
      _jspx_th_s_005furl_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f0, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f0_reused);
    }

    return false;
  }

  private boolean renderText7(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f7 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f7_reused = false;
    try {
      _jspx_th_s_005ftext_005f7.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f7.setParent(null);

      // Title for the result window, read into IMPORT_RESLULT inside uploadFile.
      _jspx_th_s_005ftext_005f7.setName("com.hs.vsm.secservice.neglobal.blacklist.title.import.result");
      _jspx_th_s_005ftext_005f7.doStartTag();
      if (_jspx_th_s_005ftext_005f7.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f7);
      _jspx_th_s_005ftext_005f7_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f7, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f7_reused);
    }

    return false;
  }

  /**
   * Builds the progress page URL for uploadFile. includeParams is none, and the script appends
   * progressId and filePath itself.
   */
  private boolean renderUrl1(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    URLTag _jspx_th_s_005furl_005f1 = (URLTag)this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams.get(URLTag.class);
    boolean _jspx_th_s_005furl_005f1_reused = false;
    try {
      _jspx_th_s_005furl_005f1.setPageContext(pageContext);
      _jspx_th_s_005furl_005f1.setParent(null);

      _jspx_th_s_005furl_005f1.setIncludeParams("none");

      _jspx_th_s_005furl_005f1.setValue("/vsm/policy/ddos/showProgress.do");
      _jspx_th_s_005furl_005f1.doStartTag();
      if (_jspx_th_s_005furl_005f1.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams.reuse(_jspx_th_s_005furl_005f1);
      _jspx_th_s_005furl_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f1, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f1_reused);
    }

    return false;
  }

  /**
   * Same /batchOper.do URL as renderUrl0, this time for importZone's batchUrl, which opens the
   * result window on a failure status.
   */
  private boolean renderUrl2(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    URLTag _jspx_th_s_005furl_005f2 = (URLTag)this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams.get(URLTag.class);
    boolean _jspx_th_s_005furl_005f2_reused = false;
    try {
      _jspx_th_s_005furl_005f2.setPageContext(pageContext);
      _jspx_th_s_005furl_005f2.setParent(null);

      _jspx_th_s_005furl_005f2.setValue("/batchOper.do");

      _jspx_th_s_005furl_005f2.setIncludeParams("none");
      _jspx_th_s_005furl_005f2.doStartTag();
      if (_jspx_th_s_005furl_005f2.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fincludeParams.reuse(_jspx_th_s_005furl_005f2);
      _jspx_th_s_005furl_005f2_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f2, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f2_reused);
    }

    return false;
  }

  private boolean renderText8(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f8 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f8_reused = false;
    try {
      _jspx_th_s_005ftext_005f8.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f8.setParent(null);

      // Same key as renderText7; this copy fills importZone's result-window title.
      _jspx_th_s_005ftext_005f8.setName("com.hs.vsm.secservice.neglobal.blacklist.title.import.result");
      _jspx_th_s_005ftext_005f8.doStartTag();
      if (_jspx_th_s_005ftext_005f8.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f8);
      _jspx_th_s_005ftext_005f8_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f8, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f8_reused);
    }

    return false;
  }

  private boolean renderText9(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f9 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f9_reused = false;
    try {
      _jspx_th_s_005ftext_005f9.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f9.setParent(null);

      // Message for a file over the 1 MB limit checked in importZone.
      _jspx_th_s_005ftext_005f9.setName("atic.ip.domain.title.import.fileTooBig");
      _jspx_th_s_005ftext_005f9.doStartTag();
      if (_jspx_th_s_005ftext_005f9.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f9);
      _jspx_th_s_005ftext_005f9_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f9, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f9_reused);
    }

    return false;
  }

  private boolean renderText10(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f10 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f10_reused = false;
    try {
      _jspx_th_s_005ftext_005f10.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f10.setParent(null);

      // Wait message shown by importZone while the import request runs.
      _jspx_th_s_005ftext_005f10.setName("com.hs.vsm.secservice.neglobal.blacklist.title.importing");
      _jspx_th_s_005ftext_005f10.doStartTag();
      if (_jspx_th_s_005ftext_005f10.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f10);
      _jspx_th_s_005ftext_005f10_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f10, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f10_reused);
    }

    return false;
  }

  /**
   * Renders the window tag around the form and the button area; it returns true if the window or
   * any nested tag asks to skip the page.
   */
  private boolean renderWindow(PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    WindowTag _jspx_th_swh_005fwindow_005f0 = (WindowTag)this._005fjspx_005ftagPool_005fswh_005fwindow.get(WindowTag.class);
    boolean _jspx_th_swh_005fwindow_005f0_reused = false;
    try {
      _jspx_th_swh_005fwindow_005f0.setPageContext(pageContext);
      _jspx_th_swh_005fwindow_005f0.setParent(null);
      // doStartTag returns 0 (SKIP_BODY) to omit the body, 1 (EVAL_BODY_INCLUDE) to write it
      // straight to the current writer, and any other value to buffer it.
      int _jspx_eval_swh_005fwindow_005f0 = _jspx_th_swh_005fwindow_005f0.doStartTag();
      if (_jspx_eval_swh_005fwindow_005f0 != 0) {
        if (_jspx_eval_swh_005fwindow_005f0 != 1) {
          // For a buffered body, the local out switches to the new BodyContent, so the body text
          // below lands in the tag's buffer rather than in the page.
          out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_swh_005fwindow_005f0);
        }
        do {
          out.write("\r\n\t\t\t");
          // Child tags get the window as parent, and a true result from a child ends rendering at
          // once.
          if (renderForm(
            _jspx_th_swh_005fwindow_005f0, pageContext)) return true;
          out.write("\r\n\t\t\t");
          if (renderButtonArea(
            _jspx_th_swh_005fwindow_005f0, pageContext)) return true;
          out.write("\r\n\t\t");
        }
        while (_jspx_th_swh_005fwindow_005f0.doAfterBody() == 2);
        // Undoes startBufferedBody so that later writes go back to the enclosing writer; the loop
        // before it repeats while doAfterBody returns 2 (EVAL_BODY_AGAIN).
        if (_jspx_eval_swh_005fwindow_005f0 != 1) {
          pageContext.popBody();
        }
      }
      if (_jspx_th_swh_005fwindow_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fswh_005fwindow.reuse(_jspx_th_swh_005fwindow_005f0);
      _jspx_th_swh_005fwindow_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_swh_005fwindow_005f0, _jsp_getInstanceManager(), _jspx_th_swh_005fwindow_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the multipart upload form and its table. The table holds a hidden deviceId, a file
   * picker shown through a text box and a button, a disabled text field in a hidden cell, a hidden
   * base-name field, a remark, and the template download link.
   */
  private boolean renderForm(JspTag _jspx_th_swh_005fwindow_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    FormTag _jspx_th_swh_005fform_005f0 = (FormTag)this._005fjspx_005ftagPool_005fswh_005fform.get(FormTag.class);
    boolean _jspx_th_swh_005fform_005f0_reused = false;
    try {
      _jspx_th_swh_005fform_005f0.setPageContext(pageContext);
      // The window handler passed in becomes the form's parent, giving the form access to its
      // enclosing tag.
      _jspx_th_swh_005fform_005f0.setParent((Tag)_jspx_th_swh_005fwindow_005f0);

      // The %{deviceId} part is handed to FormTag as it stands; the script's Ajax requests build
      // their own URLs.
      _jspx_th_swh_005fform_005f0.setAction("/atic/business/uploadFile.do?deviceId=%{deviceId}");
      _jspx_th_swh_005fform_005f0.setName("importIpBlacklistForm");
      _jspx_th_swh_005fform_005f0.setId("importIpBlacklistForm");
      // Multipart encoding lets the file input's content be sent as its own part of the form.
      _jspx_th_swh_005fform_005f0.setEnctype("multipart/form-data");
      // Focus goes to ipBlacklistFile, the visible text box that mirrors the chosen file path.
      _jspx_th_swh_005fform_005f0.setFocus("ipBlacklistFile");

      int _jspx_eval_swh_005fform_005f0 = _jspx_th_swh_005fform_005f0.doStartTag();
      if (_jspx_eval_swh_005fform_005f0 != 0) {
        if (_jspx_eval_swh_005fform_005f0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_swh_005fform_005f0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (renderHidden(
            _jspx_th_swh_005fform_005f0, pageContext))
            return true;
          out.write("\r\n\t\t\t\t<table width=\"100%\" height=\"50\" class=\"tag-form-table\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (renderText11(_jspx_th_swh_005fform_005f0, pageContext))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (renderText12(_jspx_th_swh_005fform_005f0, pageContext)) return true;
          // The text box has an id but no name, so it is not submitted itself; the script reads it
          // as form["ipBlacklistFile"] for validation and the extension test. The button opens the
          // hidden file picker by clicking t_file.
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t<input type=\"text\" id=\"ipBlacklistFile\" style=\"width: 150px;height: 23px\" >\r\n\t\t\t\t\t\t\t<input type=\"button\" id=\"ipBlacklist\" value=\"");
          if (renderText13(_jspx_th_swh_005fform_005f0, pageContext))
            return true;
          // The real file input, named fileName, stays hidden; its onchange copies the chosen path
          // into the text box.
          out.write("\" style=\"width: 60px;height: 23px\" onClick=\"t_file.click()\"> \r\n                            <input name=\"fileName\" type=\"file\" id=\"t_file\" onchange=\"ipBlacklistFile.value=this.value\" style=\"display:none\"> \r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t   <td width=\"55%\" style=\"display: none\">\r\n\t\t\t\t\t\t\t\t");
          // Disabled fordisp text field inside a cell with display none.
          if (renderTextField(_jspx_th_swh_005fform_005f0, pageContext))
            return true;
          // The hidden iplistFileName receives the base file name from importZone before the
          // import request.
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td><input type=\"hidden\" id=\"iplistFileName\" name=\"iplistFileName\" />\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (renderText14(_jspx_th_swh_005fform_005f0, pageContext))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (renderText15(_jspx_th_swh_005fform_005f0, pageContext))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (renderText16(_jspx_th_swh_005fform_005f0, pageContext)) return true;
          // Clicking the link calls exportTemplate, which starts the template download; the link's
          // title and icon URL come from the tags below.
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t<a href=\"#\"\r\n\t\t\t\t\t\tonclick=\"javascript:exportTemplate()\"\r\n\t\t\t\t\t\ttitle=\"");
          if (renderText17(_jspx_th_swh_005fform_005f0, pageContext))
            return true;
          out.write("\"> <img\r\n\t\t\t\t\t\t\tsrc=\"");
          // Icon URL rendered by renderUrl3.
          if (renderUrl3(_jspx_th_swh_005fform_005f0, pageContext))
            return true;
          out.write("\" /> </a>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
        }
        while (_jspx_th_swh_005fform_005f0.doAfterBody() == 2);
        // Pops the buffered body only when one was pushed, matching the check before the loop.
        if (_jspx_eval_swh_005fform_005f0 != 1) {
          pageContext.popBody();
        }
      }
      if (_jspx_th_swh_005fform_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fswh_005fform.reuse(_jspx_th_swh_005fform_005f0);
      _jspx_th_swh_005fform_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_swh_005fform_005f0, _jsp_getInstanceManager(), _jspx_th_swh_005fform_005f0_reused);
    }
    return false;
  }

  /**
   * Renders the hidden deviceId field under the form; uploadFile reads its value by id for the
   * upload URL.
   */
  private boolean renderHidden(JspTag _jspx_th_swh_005fform_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    HiddenTag _jspx_th_s_005fhidden_005f0 = (HiddenTag)this._005fjspx_005ftagPool_005fs_005fhidden.get(HiddenTag.class);
    boolean _jspx_th_s_005fhidden_005f0_reused = false;
    try {
      _jspx_th_s_005fhidden_005f0.setPageContext(pageContext);
      _jspx_th_s_005fhidden_005f0.setParent((Tag)_jspx_th_swh_005fform_005f0);

      // Name and id are both deviceId: the name submits it with the form, and the id lets
      // getElementById find it.
      _jspx_th_s_005fhidden_005f0.setName("deviceId");
      _jspx_th_s_005fhidden_005f0.setId("deviceId");
      _jspx_th_s_005fhidden_005f0.doStartTag();
      if (_jspx_th_s_005fhidden_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005fhidden.reuse(_jspx_th_s_005fhidden_005f0);
      _jspx_th_s_005fhidden_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005fhidden_005f0, _jsp_getInstanceManager(), _jspx_th_s_005fhidden_005f0_reused);
    }

    return false;
  }

  /**
   * Label text for the file-path row, followed by the colon from renderText12.
   */
  private boolean renderText11(JspTag _jspx_th_swh_005fform_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f11 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f11_reused = false;
    try {
      _jspx_th_s_005ftext_005f11.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f11.setParent((Tag)_jspx_th_swh_005fform_005f0);

      _jspx_th_s_005ftext_005f11.setName("atic.user.import.filePath");
      _jspx_th_s_005ftext_005f11.doStartTag();
      if (_jspx_th_s_005ftext_005f11.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f11);
      _jspx_th_s_005ftext_005f11_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f11, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f11_reused);
    }

    return false;
  }

  private boolean renderText12(JspTag _jspx_th_swh_005fform_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f12 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f12_reused = false;
    try {
      _jspx_th_s_005ftext_005f12.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f12.setParent((Tag)_jspx_th_swh_005fform_005f0);

      // Colon after the file-path label.
      _jspx_th_s_005ftext_005f12.setName("atic.public.punctuation.colon");
      _jspx_th_s_005ftext_005f12.doStartTag();
      if (_jspx_th_s_005ftext_005f12.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f12);
      _jspx_th_s_005ftext_005f12_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f12, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f12_reused);
    }

    return false;
  }

  private boolean renderText13(JspTag _jspx_th_swh_005fform_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f13 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f13_reused = false;
    try {
      _jspx_th_s_005ftext_005f13.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f13.setParent((Tag)_jspx_th_swh_005fform_005f0);

      // Caption of the browse button that clicks the hidden file input.
      _jspx_th_s_005ftext_005f13.setName("atic.public.button.filename");
      _jspx_th_s_005ftext_005f13.doStartTag();
      if (_jspx_th_s_005ftext_005f13.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f13);
      _jspx_th_s_005ftext_005f13_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f13, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f13_reused);
    }

    return false;
  }

  /**
   * Renders the disabled fordisp text field, whose only body is whitespace.
   */
  private boolean renderTextField(JspTag _jspx_th_swh_005fform_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextFieldTag _jspx_th_swh_005ftextfield_005f0 = (TextFieldTag)this._005fjspx_005ftagPool_005fswh_005ftextfield.get(TextFieldTag.class);
    boolean _jspx_th_swh_005ftextfield_005f0_reused = false;
    try {
      _jspx_th_swh_005ftextfield_005f0.setPageContext(pageContext);
      _jspx_th_swh_005ftextfield_005f0.setParent((Tag)_jspx_th_swh_005fform_005f0);

      _jspx_th_swh_005ftextfield_005f0.setName("fordisp");
      _jspx_th_swh_005ftextfield_005f0.setDisabled("true");

      int _jspx_eval_swh_005ftextfield_005f0 = _jspx_th_swh_005ftextfield_005f0.doStartTag();
      // Uses the same body protocol as the window tag; the body written in the loop is only a line
      // break and tabs.
      if (_jspx_eval_swh_005ftextfield_005f0 != 0) {
        if (_jspx_eval_swh_005ftextfield_005f0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_swh_005ftextfield_005f0);
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
        }
        while (_jspx_th_swh_005ftextfield_005f0.doAfterBody() == 2);
        if (_jspx_eval_swh_005ftextfield_005f0 != 1) {
          pageContext.popBody();
        }
      }
      if (_jspx_th_swh_005ftextfield_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fswh_005ftextfield.reuse(_jspx_th_swh_005ftextfield_005f0);
      _jspx_th_swh_005ftextfield_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_swh_005ftextfield_005f0, _jsp_getInstanceManager(), _jspx_th_swh_005ftextfield_005f0_reused);
    }
    return false;
  }

  private boolean renderText14(JspTag _jspx_th_swh_005fform_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f14 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f14_reused = false;
    try {
      _jspx_th_s_005ftext_005f14.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f14.setParent((Tag)_jspx_th_swh_005fform_005f0);

      // Remark text shown under the file picker.
      _jspx_th_s_005ftext_005f14.setName("com.hs.vsm.secservice.neglobal.import.remark");
      _jspx_th_s_005ftext_005f14.doStartTag();
      if (_jspx_th_s_005ftext_005f14.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f14);
      _jspx_th_s_005ftext_005f14_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f14, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f14_reused);
    }

    return false;
  }

  private boolean renderText15(JspTag _jspx_th_swh_005fform_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f15 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f15_reused = false;
    try {
      _jspx_th_s_005ftext_005f15.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f15.setParent((Tag)_jspx_th_swh_005fform_005f0);

      // Label for the template download row.
      _jspx_th_s_005ftext_005f15.setName("atic.public.button.downLoad.template");
      _jspx_th_s_005ftext_005f15.doStartTag();
      if (_jspx_th_s_005ftext_005f15.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f15);
      _jspx_th_s_005ftext_005f15_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f15, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f15_reused);
    }

    return false;
  }

  private boolean renderText16(JspTag _jspx_th_swh_005fform_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f16 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f16_reused = false;
    try {
      _jspx_th_s_005ftext_005f16.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f16.setParent((Tag)_jspx_th_swh_005fform_005f0);

      // Colon after the template download label.
      _jspx_th_s_005ftext_005f16.setName("atic.public.punctuation.colon");
      _jspx_th_s_005ftext_005f16.doStartTag();
      if (_jspx_th_s_005ftext_005f16.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f16);
      _jspx_th_s_005ftext_005f16_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f16, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f16_reused);
    }

    return false;
  }

  private boolean renderText17(JspTag _jspx_th_swh_005fform_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    TextTag _jspx_th_s_005ftext_005f17 = (TextTag)this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.get(TextTag.class);
    boolean _jspx_th_s_005ftext_005f17_reused = false;
    try {
      _jspx_th_s_005ftext_005f17.setPageContext(pageContext);
      _jspx_th_s_005ftext_005f17.setParent((Tag)_jspx_th_swh_005fform_005f0);

      // Tooltip for the template download link.
      _jspx_th_s_005ftext_005f17.setName("atic.user.pop.downLoad.template");
      _jspx_th_s_005ftext_005f17.doStartTag();
      if (_jspx_th_s_005ftext_005f17.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005ftext_0026_005fname.reuse(_jspx_th_s_005ftext_005f17);
      _jspx_th_s_005ftext_005f17_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005ftext_005f17, _jsp_getInstanceManager(), _jspx_th_s_005ftext_005f17_reused);
    }

    return false;
  }

  /**
   * Renders the download icon URL. It sets no includeParams attribute, so it takes its handler
   * from its own pool.
   */
  private boolean renderUrl3(JspTag _jspx_th_swh_005fform_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    URLTag _jspx_th_s_005furl_005f3 = (URLTag)this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody.get(URLTag.class);
    boolean _jspx_th_s_005furl_005f3_reused = false;
    try {
      _jspx_th_s_005furl_005f3.setPageContext(pageContext);
      _jspx_th_s_005furl_005f3.setParent((Tag)_jspx_th_swh_005fform_005f0);

      _jspx_th_s_005furl_005f3.setValue("/resources/skins/default/images/batchdeploy/download.gif");
      _jspx_th_s_005furl_005f3.doStartTag();
      if (_jspx_th_s_005furl_005f3.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fs_005furl_0026_005fvalue_005fnobody.reuse(_jspx_th_s_005furl_005f3);
      _jspx_th_s_005furl_005f3_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_s_005furl_005f3, _jsp_getInstanceManager(), _jspx_th_s_005furl_005f3_reused);
    }

    return false;
  }

  /**
   * Renders the button area inside the window, with the confirm and cancel buttons as children; it
   * returns true if any of them asks to skip the page.
   */
  private boolean renderButtonArea(JspTag _jspx_th_swh_005fwindow_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    ButtonAreaTag _jspx_th_swh_005fbuttonarea_005f0 = (ButtonAreaTag)this._005fjspx_005ftagPool_005fswh_005fbuttonarea.get(ButtonAreaTag.class);
    boolean _jspx_th_swh_005fbuttonarea_005f0_reused = false;
    try {
      _jspx_th_swh_005fbuttonarea_005f0.setPageContext(pageContext);
      _jspx_th_swh_005fbuttonarea_005f0.setParent((Tag)_jspx_th_swh_005fwindow_005f0);
      int _jspx_eval_swh_005fbuttonarea_005f0 = _jspx_th_swh_005fbuttonarea_005f0.doStartTag();
      if (_jspx_eval_swh_005fbuttonarea_005f0 != 0) {
        if (_jspx_eval_swh_005fbuttonarea_005f0 != 1) {
          out = JspRuntimeLibrary.startBufferedBody(pageContext, _jspx_th_swh_005fbuttonarea_005f0);
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (renderConfirmButton(
            _jspx_th_swh_005fbuttonarea_005f0, pageContext)) return true;
          out.write("\r\n\t\t\t\t");
          if (renderCancelButton(
            _jspx_th_swh_005fbuttonarea_005f0, pageContext)) return true;
          out.write("\r\n\t\t\t");
        }
        while (_jspx_th_swh_005fbuttonarea_005f0.doAfterBody() == 2);
        if (_jspx_eval_swh_005fbuttonarea_005f0 != 1) {
          pageContext.popBody();
        }
      }
      if (_jspx_th_swh_005fbuttonarea_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fswh_005fbuttonarea.reuse(_jspx_th_swh_005fbuttonarea_005f0);
      _jspx_th_swh_005fbuttonarea_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_swh_005fbuttonarea_005f0, _jsp_getInstanceManager(), _jspx_th_swh_005fbuttonarea_005f0_reused);
    }
    return false;
  }

  /**
   * Confirm button. Its value holds a getText expression for the confirm key, and clicking it runs
   * importZone.
   */
  private boolean renderConfirmButton(JspTag _jspx_th_swh_005fbuttonarea_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    ButtonTag _jspx_th_swh_005fbutton_005f0 = (ButtonTag)this._005fjspx_005ftagPool_005fswh_005fbutton_0026_005fvalue_005fonclick.get(ButtonTag.class);
    boolean _jspx_th_swh_005fbutton_005f0_reused = false;
    try {
      _jspx_th_swh_005fbutton_005f0.setPageContext(pageContext);
      _jspx_th_swh_005fbutton_005f0.setParent((Tag)_jspx_th_swh_005fbuttonarea_005f0);

      _jspx_th_swh_005fbutton_005f0.setValue("%{getText('atic.public.button.confirm')}");

      // return false after importZone stops the button's default action, so the script's Ajax post
      // is the import request.
      _jspx_th_swh_005fbutton_005f0.setOnclick("importZone('%{deviceId}');return false;");
      _jspx_th_swh_005fbutton_005f0.doStartTag();
      if (_jspx_th_swh_005fbutton_005f0.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fswh_005fbutton_0026_005fvalue_005fonclick.reuse(_jspx_th_swh_005fbutton_005f0);
      _jspx_th_swh_005fbutton_005f0_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_swh_005fbutton_005f0, _jsp_getInstanceManager(), _jspx_th_swh_005fbutton_005f0_reused);
    }

    return false;
  }

  /**
   * Cancel button; its value holds a getText expression for the cancel key.
   */
  private boolean renderCancelButton(JspTag _jspx_th_swh_005fbuttonarea_005f0, PageContext pageContext)
    throws Throwable
  {
    JspWriter out = pageContext.getOut();
    ButtonTag _jspx_th_swh_005fbutton_005f1 = (ButtonTag)this._005fjspx_005ftagPool_005fswh_005fbutton_0026_005fvalue_005fonclick.get(ButtonTag.class);
    boolean _jspx_th_swh_005fbutton_005f1_reused = false;
    try {
      _jspx_th_swh_005fbutton_005f1.setPageContext(pageContext);
      _jspx_th_swh_005fbutton_005f1.setParent((Tag)_jspx_th_swh_005fbuttonarea_005f0);

      _jspx_th_swh_005fbutton_005f1.setValue("%{getText('atic.public.button.cancel')}");

      // Closes the window the same way as the script's close function and the success branch of
      // importZone.
      _jspx_th_swh_005fbutton_005f1.setOnclick("LegoTag.getSelfWindow().close();");
      _jspx_th_swh_005fbutton_005f1.doStartTag();
      if (_jspx_th_swh_005fbutton_005f1.doEndTag() == 5) {
        return true;
      }
      this._005fjspx_005ftagPool_005fswh_005fbutton_0026_005fvalue_005fonclick.reuse(_jspx_th_swh_005fbutton_005f1);
      _jspx_th_swh_005fbutton_005f1_reused = true;
    } finally {
      JspRuntimeLibrary.releaseTag(_jspx_th_swh_005fbutton_005f1, _jsp_getInstanceManager(), _jspx_th_swh_005fbutton_005f1_reused);
    }

    return false;
  }
}
