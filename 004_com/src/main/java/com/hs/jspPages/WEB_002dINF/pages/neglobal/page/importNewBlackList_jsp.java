/*
 * Renders an HTML dialog for importing a blacklist from a CSV file, along with the browser script
 * that checks, uploads and reports on that import. _jspService writes the page in a fixed order.
 * It fills in localized messages, URLs and form widgets through the _jspx_meth_* helpers. Each
 * helper borrows a tag handler from a pool created in _jspInit and returns true when that tag ends
 * with SKIP_PAGE; the caller then returns at once. The form and button-area helpers nest inside
 * the window helper and receive their parent tag as an argument. Values read from the session or
 * from EL into script strings pass through jsEscape.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import javax.servlet.ServletException;

/**
 * Page servlet. The container calls _jspInit once, then _jspService for each request on this
 * shared instance, then _jspDestroy. Request state therefore lives in locals, and only the tag
 * pools and the two lazily built helpers are instance fields.
 */
public final class importNewBlackList_jsp extends org.apache.jasper.runtime.HttpJspBase
    implements org.apache.jasper.runtime.JspSourceDependent {

  /**
   * Container-wide factory. It hands out and takes back the page context of each request, and
   * supplies the application context that the expression factory comes from.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  /**
   * Maps each statically included resource path to the last-modified time recorded for it. The
   * container can compare that time with the file's current one; here there is a single entry, for
   * the common header page.
   */
  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  static {
    // Capacity 1 matches the single entry put on the next line.
    _jspx_dependants = new java.util.HashMap<java.lang.String,java.lang.Long>(1);
    _jspx_dependants.put("/pages/common/header.jsp", Long.valueOf(1521258352114L));
  }

  /**
   * Each pool holds handlers for one tag with one set of attributes, so handlers can be reused
   * across requests instead of being built every time.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_head;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_text;
  /**
   * Shared by the three URL helpers that set both value and includeParams; the image URL sets only
   * value and therefore draws from _jspx_tagPool_url.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_url_params;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_window;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_form;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_hidden;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_textfield;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_url;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_buttonarea;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_button;

  /**
   * volatile so that the double-checked creation in _jsp_getExpressionFactory makes a fully built
   * factory visible to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  /**
   * volatile for the same reason as the factory; every tag helper's finally block reads this
   * through _jsp_getInstanceManager.
   */
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  /**
   * Returns the shared static map itself, holding the one header entry put in the static block.
   */
  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  private static java.lang.String jsEscape(java.lang.String value) {
    if (value == null) {
      return "";
    }
    // Reserves 16 characters beyond the input for escapes; the builder grows by itself if a value
    // needs more.
    java.lang.StringBuilder sb = new java.lang.StringBuilder(value.length() + 16);
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // Doubling a raw backslash stops it from escaping the closing quote. Prefixing both quote
      // kinds lets the result sit inside either '...' or "..." literals, and the page uses both.
      if (c == '\\' || c == '"' || c == '\'') {
        sb.append('\\').append(c);
      } else if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == 0x2028 || c == 0x2029) {
        sb.append(java.lang.String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Fetches the EL expression factory from the application context on first use. The outer null
   * check skips locking once the field is set. The inner check, made under the instance lock,
   * stops a thread that waited on the lock from fetching the factory a second time.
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
   * Same double-checked creation as the factory getter. Because releaseTag in every tag helper
   * asks for this, the first tag released in the first request creates the instance manager.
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
   * Runs once before any request, binding each pool to this servlet's config. Every tag helper
   * calls get on one of these fields, so _jspService depends on this having run.
   */
  public void _jspInit() {
    _jspx_tagPool_head = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_text = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_url_params = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_form = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_hidden = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_textfield = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_url = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_buttonarea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_button = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Frees every pooled handler at shutdown. It assumes _jspInit ran, since otherwise these fields
   * would still be null.
   */
  public void _jspDestroy() {
    _jspx_tagPool_head.release();
    _jspx_tagPool_text.release();
    _jspx_tagPool_url_params.release();
    _jspx_tagPool_window.release();
    _jspx_tagPool_form.release();
    _jspx_tagPool_hidden.release();
    _jspx_tagPool_textfield.release();
    _jspx_tagPool_url.release();
    _jspx_tagPool_buttonarea.release();
    _jspx_tagPool_button.release();
  }

  /**
   * Writes the response in document order: the head, then a script block with localized strings,
   * URLs and session values spliced into string literals, then the body window. When a helper
   * returns true, a tag ended with SKIP_PAGE, and the method returns with the output cut off at
   * that point.
   */
  public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

    final javax.servlet.jsp.PageContext pageContext;
    javax.servlet.http.HttpSession session = null;
    final javax.servlet.ServletContext application;
    final javax.servlet.ServletConfig config;
    javax.servlet.jsp.JspWriter out = null;
    final java.lang.Object page = this;
    // _jspx_out and _jspx_page_context are declared outside the try so the catch and finally
    // blocks can still reach them; they stay null if getPageContext itself fails.
    javax.servlet.jsp.JspWriter _jspx_out = null;
    javax.servlet.jsp.PageContext _jspx_page_context = null;


    try {
      // Set before anything is written, so the response writer behind the page's JspWriter is
      // created with UTF-8.
      response.setContentType("text/html;charset=UTF-8");
      // This requests no error page, a session for the page context, an 8192-character buffer and
      // auto-flush.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      // From here on, the helpers and the catch block work through _jspx_page_context rather than
      // the final local.
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      // out is the page-level buffered JspWriter. Helpers with buffered bodies push their own
      // writer temporarily and pop it again, so this local keeps pointing at the page writer.
      out = pageContext.getOut();
      _jspx_out = out;

      out.write('\r');
      out.write('\n');
      out.write("\r\n\r\n");
      out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
      // The header tag runs first, inside <head>. As with every helper call below, a true result
      // returns at once; the finally block still releases the page context.
      if (_jspx_meth_head_1(_jspx_page_context))
        return;
      // Each message helper writes its localized text between the single quotes that this literal
      // and the next one supply, giving one script variable per message key.
      out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t\tvar TIP_INFO = '");
      if (_jspx_meth_text_8(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar FILE_TYPE_TIP = '");
      if (_jspx_meth_text_9(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar IMPORT_BLACKLIST = '");
      if (_jspx_meth_text_10(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar PAGE_SIZE = \"");
      // The EL takes the session attribute pageSize when it is set and non-empty. Otherwise it
      // takes pageSize looked up through the page, request, session and application scopes in that
      // order. Coercion to String turns a missing value into an empty string; a session pageSize
      // of 20 yields PAGE_SIZE = "20".
      out.write(jsEscape((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null, false)));
      out.write("\";\r\n\t\tvar IMPORT_MAX_VALUE = '");
      // IMPORT_MAX_VALUE is the text shown when the import reply is importToMuch.
      if (_jspx_meth_text_11(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar EXCEED_MAX_VALUE = '");
      // EXCEED_MAX_VALUE is the text shown when the import reply is exceedMaxValue.
      if (_jspx_meth_text_12(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar EXCEED_MAX_VALUE_V1R1 = '");
      if (_jspx_meth_text_13(_jspx_page_context))
        return;
      out.write("';\r\n\t\tvar IS_IMPORTING = '");
      // IS_IMPORTING is the text shown when the import reply is exactly 731046, with or without
      // <pre></pre> around it.
      if (_jspx_meth_text_14(_jspx_page_context))
        return;
      // uploadFile stops if LegoTag.validFormResult returns a truthy value. It then takes the
      // extension as the text after the last dot. A name without a dot yields the whole name,
      // because lastIndexOf gives -1 and the substring starts at 0.
      out.write("';\r\n\t\t\r\n\t\tfunction uploadFile()\r\n\t\t{\r\n\t\t    var deviceId = document.getElementById(\"deviceId\").value;\r\n\t\t\tvar form = document.getElementById(\"importIpBlacklistForm\");\r\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\tif (validInfo)\r\n\t\t\t{\r\n\t\t\t    return;\r\n\t\t\t}\r\n\t\t\tvar sFileName = form[\"ipBlacklistFile\"].value;\r\n\t\t\tvar iLast = sFileName.lastIndexOf(\".\");\r\n\t\t\tvar sSuffix = sFileName.substring(iLast + 1, sFileName.length);\r\n\t\t\tvar batchUrl = \"");
      // batchUrl receives the /batchOper.do address written by the URL helper, with no request
      // parameters added.
      if (_jspx_meth_url_3(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\tvar IMPORT_RESLULT = '");
      if (_jspx_meth_text_15(_jspx_page_context))
        return;
      // The extension test is exact and case-sensitive: ips.csv passes, while ips.CSV and a name
      // without an extension get the FILE_TYPE_TIP alert.
      out.write("';\r\n\t\t\tif (\"csv\" != sSuffix)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, FILE_TYPE_TIP);\r\n\t\t\t} \r\n\t\t\telse \r\n\t\t    {\r\n\t\t\t\tvar cfNameHF =\"");
      // String.valueOf turns a missing session attribute into the four characters "null", so
      // cfNameHF then holds the text "null" rather than being empty.
      out.print(jsEscape(java.lang.String.valueOf(request.getSession().getAttribute("CFNMAE_S"))));
      // Three requests run in a chain. The multipart form goes to uploadFile.do with the deviceId
      // from the hidden field and cfNameHF as an extra parameter, and the reply text is kept as
      // filePath. generateProgressBarId.do then returns a progress id, and only after that is the
      // progress window opened.
      out.write("\";\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t      \t\ttimeout : 1200000,\r\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/uploadFile.do?deviceId=\"+deviceId,\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\tparams :  {\r\n\t\t                'cfNameHF' : cfNameHF\r\n\t\t            },\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\tvar filePath = action.responseText;\r\n\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/generateProgressBarId.do\",\r\n\t\t\t\t\t\tform : form,\r\n\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\tsuccess : function(response)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tvar progressId = response.responseText;\r\n\t\t\t\t\t\t\tvar strUrl =\"");
      if (_jspx_meth_url_4(_jspx_page_context))
        return;
      // The progress window URL carries progressId and filePath as query parameters. The window's
      // close callback posts cancelTask.do for the same progressId and returns false.
      out.write("\"+\"?progressId=\"+progressId+\"&filePath=\"+filePath;\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t            LegoTag.frameWindow(strUrl,'progressBar','title='+IMPORT_BLACKLIST+',height=190',true,function()\r\n\t\t\t            \t{\r\n\t\t\t\t\t\t        LegoTag.Ajax.request({\r\n\t\t\t\t\t         \t\ttimeout : 12000000,\r\n\t\t\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/cancelTask.do?progressId=\"+progressId,\r\n\t\t\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\t\tcallback : function() {\r\n\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t       \t\t});\r\n\t\t\t\t\t\t        return false;\r\n\t\t\t            \t}); \r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t\t      });\r\n\t\t     }\r\n\t\t}\r\n\t\t\r\n\t\tfunction updataList()\r\n\t\t{\r\n\t\t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showBlackList.do?pageSize=\"+\"");
      // Same EL expression as PAGE_SIZE. updataList reloads parent.funcFrm with the blacklist view
      // at that page size, for example showBlackList.do?pageSize=20.
      out.write(jsEscape((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", java.lang.String.class, (javax.servlet.jsp.PageContext)_jspx_page_context, null, false)));
      // validateFileSize, attached to LegoTag, returns true when the file is no larger than
      // maxMbSize times 1024 * 1024 bytes; for 1 the limit is 1048576 bytes. In IE without the
      // files API it reads the size through an ActiveX file object and returns true if that
      // throws. When the element is missing, the size stays 0 and the check passes.
      out.write("\";\t\t\r\n\t\t}\r\n\t\t\r\n\t\tfunction close()\r\n\t\t{\r\n\t\t  \tLegoTag.getSelfWindow().close();\r\n\t\t}\r\n\t\tLegoTag.validateFileSize = function(cmpId, maxMbSize) \r\n\t\t{\r\n\t\t\tvar isIE = /msie/i.test(navigator.userAgent) && !window.opera;\r\n\t\t\tvar fileSize = 0;\r\n\t\t\tvar FILE_SIZE_MB = 1024 * 1024;\r\n\t\t\tvar target = document.getElementById(cmpId);\r\n\t\t\tif (target) \r\n\t\t\t{\r\n\t\t\t\tif (isIE && !target.files) \r\n\t\t\t\t{\r\n\t\t\t\t\ttry \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tvar filePath = target.value;\r\n\t\t\t\t\t\tvar fileSystem = new ActiveXObject(\"Scripting.FileSystemObject\");\r\n\t\t\t\t\t\tvar file = fileSystem.GetFile(filePath);\r\n\t\t\t\t\t\tfileSize = file.Size;\r\n\t\t\t\t\t} \r\n\t\t\t\t\tcatch (e) \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\treturn true;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\telse \r\n\t\t\t\t{\r\n\t\t\t\t\tfileSize = target.files[0].size;\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\tvar isFileSizeValid = (fileSize <= (maxMbSize * FILE_SIZE_MB));\r\n\t\t\treturn isFileSizeValid;\r\n\t\t}\r\n\t\tfunction importNewBlacklist() \r\n\t\t{\r\n\t\t     var form = document.getElementById(\"importIpBlacklistForm\");\r\n\t\t     var validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\t if (validInfo) {\r\n");
      out.write("\t\t\t     return;\r\n\t\t\t }\r\n\t\t\t var sFileName = form[\"ipBlacklistFile\"].value;\r\n\t\t     var iLast = sFileName.lastIndexOf(\".\");\r\n\t\t     var sSuffix = sFileName.substring(iLast + 1, sFileName.length);\r\n\t\t     var batchUrl = \"");
      // This second batchUrl, inside importNewBlacklist, is the address of the result window
      // opened when the import reply is failure.
      if (_jspx_meth_url_5(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t     //\u542f\u52a8\u7ed3\u679c\r\n\t\t     var IMPORT_RESLULT = '");
      if (_jspx_meth_text_16(_jspx_page_context))
        return;
      // importNewBlacklist repeats uploadFile's form validation and case-sensitive csv test. It
      // then checks the hidden file input t_file against a 1 MiB limit and shows the fileTooBig
      // message, ending early, when the file is larger.
      out.write("';\r\n\t\t     if (\"csv\" != sSuffix) {\r\n\t\t        LegoTag.Msg.alert(TIP_INFO, FILE_TYPE_TIP);\r\n\t\t     } else {\r\n\t\t    \t \r\n\t\t    \t var judgeFileSize = LegoTag.validateFileSize(\"t_file\", 1);\r\n\t\t\t\t if(!judgeFileSize)\r\n\t\t\t\t {\r\n\t\t\t\t\t LegoTag.Msg.failed(\"");
      if (_jspx_meth_text_17(_jspx_page_context))
        return;
      // The bare file name is cut from the path: the last backslash is used when its index is
      // above 0, otherwise the last slash. For C:\data\ips.csv the backslash index is 7, giving
      // ips.csv. An index of exactly 0 is ignored, so the full value is kept. The result goes into
      // the hidden iplistFileName before the wait box appears.
      out.write("\");\r\n\t\t\t\t\t return;\r\n\t\t\t\t }\r\n\t\t    \t var ipDomainFileName = form[\"ipBlacklistFile\"].value;\r\n\t\t\t\t var index = sFileName.lastIndexOf(\"\\\\\");\r\n\t\t\t\t var index2 = sFileName.lastIndexOf(\"/\"); \r\n\t\t\t\t if(index > 0 || index2 > 0) \r\n\t\t\t\t {\r\n\t\t\t\t\t var trueIndex = index > 0 ? index : index2;\r\n\t\t\t\t\t ipDomainFileName = ipDomainFileName.substr(trueIndex + 1); \r\n\t\t\t\t }\r\n\t\t\t\t document.getElementById(\"iplistFileName\").value=ipDomainFileName;\r\n\t\t\t\t \r\n\t\t         LegoTag.Msg.wait('");
      // The wait box shows the importing message until a reply branch hides it.
      if (_jspx_meth_text_18(_jspx_page_context))
        return;
      out.write("');\r\n\t\t         var cfNameHF =\"");
      out.print(jsEscape(java.lang.String.valueOf(request.getSession().getAttribute("CFNMAE_S"))));
      // Posts the form to importBlackList.do with cfNameHF and compares the reply text exactly,
      // either plain or wrapped in <pre></pre>. On success the wait box is hidden and the dialog
      // closes. On failure the result window opens at batchUrl with the IMPORT_RESLULT title.
      // importToMuch shows the IMPORT_MAX_VALUE alert.
      out.write("\";\r\n\t\t         LegoTag.Ajax.request({\r\n\t\t         \ttimeout : 36000000,\r\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/neglobalconf/business/importBlackList.do\",\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\tparams :  {\r\n\t\t        \t\t'cfNameHF' : cfNameHF\r\n\t\t        \t},\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t    if (\"success\" == action.responseText || \"<pre>success</pre>\" == action.responseText ) {\r\n\t\t\t\t\t        if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t\t\t    LegoTag.getSelfWindow().close();\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if (\"failure\" == action.responseText || \"<pre>failure</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t        if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t\t       LegoTag.frameWindow(batchUrl,\"importZoneResult\", \"title = \"+IMPORT_RESLULT+\", height=500, width=650\", false);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(\"importToMuch\" == action.responseText || \"<pre>importToMuch</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, IMPORT_MAX_VALUE);\r\n");
      // exceedMaxValue shows EXCEED_MAX_VALUE and 731046 shows IS_IMPORTING. Any other reply hides
      // the wait box and shows the reply text itself as the message. The callback hides the wait
      // box when the raw response contains exceptionpage,showexception. exportTemplate navigates
      // the document to the download action for newIpBlacklist.xls.
      out.write("\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(\"exceedMaxValue\" == action.responseText || \"<pre>exceedMaxValue</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, EXCEED_MAX_VALUE);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(\"731046\" == action.responseText || \"<pre>731046</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, IS_IMPORTING);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else\r\n\t\t\t\t    \t{\r\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t    \t\tLegoTag.Msg.alert(TIP_INFO, action.responseText);\r\n\t\t\t\t    \t}\r\n\t\t\t\t\t},\r\n\t\t\t\t\tcallback : function() {\r\n\t\t\t\t\t    if (arguments[2].responseText.indexOf(\"exceptionpage,showexception\") >= 0){\r\n\t\t\t\t\t         if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t                }\r\n\t\t\t\t\t}\r\n\t\t        });\r\n\t\t     }\r\n\t\t}\r\n\t\t\r\n\t\tfunction exportTemplate() \r\n\t\t{\r\n\t\t\tdocument.location = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/downLoadTemplate.do?downFileName=newIpBlacklist.xls\";\r\n\t\t}\r\n\t\t\r\n\t\tif (typeof window.event != 'undefined') \r\n");
      // The key filter blocks Backspace (8) and Enter (13) except for Backspace in a text field,
      // either key in a textarea and Enter on a submit control. Traced for IE: Backspace in a text
      // input passes the second test, while Enter in it fails all four and is blocked. When
      // window.event exists, the IE onkeydown branch is used; other browsers use onkeypress with
      // the element's localName, where text fields appear as input.
      out.write("\t\t{   \r\n\t\t\tdocument.onkeydown = function() \r\n\t\t\t{   \r\n\t            var type = event.srcElement.type;   \r\n\t            var code = event.keyCode;   \r\n\t            return ((code != 8 && code != 13) ||   \r\n\t                    (type == 'text' && code != 13 ) ||   \r\n\t                    (type == 'textarea') ||   \r\n\t                    (type == 'submit' && code == 13))   \r\n\t\t\t}   \r\n        } \r\n\t\telse \r\n\t\t{ \r\n\t\t\tdocument.onkeypress = function(e) \r\n\t\t\t{   \r\n\t            var type = e.target.localName.toLowerCase();   \r\n\t            var code = e.keyCode;   \r\n\t            if ((code != 8 && code != 13) ||   \r\n\t                (type == 'input' && code != 13 ) ||   \r\n\t                (type == 'textarea') ||   \r\n\t                (type == 'submit' && code == 13)) \r\n\t            {   \r\n\t                return true;   \r\n\t            } \r\n\t            else \r\n\t            {   \r\n\t                return false ;   \r\n\t            }   \r\n          \t}   \r\n        }  \r\n\t\t\r\n\t\t</script>\r\n\t<body>\r\n\t\t");
      // The body is a single window tag that holds the form and then the button area.
      if (_jspx_meth_window_0(_jspx_page_context))
        return;
      out.write("\r\n\t</body>\r\n</html>");
    } catch (java.lang.Throwable t) {
      // A SkipPageException is how a tag stops the page on purpose, so it is swallowed here. Any
      // other throwable cleans up the buffer and is passed on.
      if (!(t instanceof javax.servlet.jsp.SkipPageException)){
        out = _jspx_out;
        // When output is buffered and part of the response is already committed, the rest is
        // flushed, because sent bytes cannot be taken back. Otherwise the buffer is cleared so the
        // error output starts empty. An IOException at this step is ignored so the original
        // throwable is still handled.
        if (out != null && out.getBufferSize() != 0)
          try {
            if (response.isCommitted()) {
              out.flush();
            } else {
              out.clearBuffer();
            }
          } catch (java.io.IOException e) {}
        // The page context was obtained with no error page, so handlePageException passes the
        // throwable on to the container. With no page context at all, which happens when
        // getPageContext itself failed, the throwable is wrapped in a ServletException.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every exit, including the early returns after a helper reports SKIP_PAGE, so the
      // page context always goes back to the factory.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the SwebHeadTag, which has no parent and no attributes. Every tag helper follows the same
   * steps: take a handler from a pool, give it the page context and parent, call doStartTag and
   * doEndTag, and put it back in the pool only when doEndTag did not return SKIP_PAGE. In that
   * case the helper returns true.
   */
  private boolean _jspx_meth_head_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  head
    com.hs.lego.ui.tag.SwebHeadTag _jspx_th_head_1 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_head.get(com.hs.lego.ui.tag.SwebHeadTag.class);
    // Stays false if doEndTag returns SKIP_PAGE or throws; releaseTag then releases the handler
    // through the instance manager instead of treating it as pooled.
    boolean _jspx_th_head_1_reused = false;
    try {
      _jspx_th_head_1.setPageContext(_jspx_page_context);
      _jspx_th_head_1.setParent(null);
      // The start result goes unused because this tag has no body here; only doEndTag can stop the
      // page.
      int _jspx_eval_head_1 = _jspx_th_head_1.doStartTag();
      if (_jspx_th_head_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_head.reuse(_jspx_th_head_1);
      _jspx_th_head_1_reused = true;
    } finally {
      // Also runs on the early return true, so a handler is always either pooled or released.
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_head_1, _jsp_getInstanceManager(), _jspx_th_head_1_reused);
    }
    return false;
  }

  /**
   * Writes the localized text for the key atic.public.window.title.info. _jspService puts it into
   * TIP_INFO, which titles every alert and the form validation in the script.
   */
  private boolean _jspx_meth_text_8(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_8_reused = false;
    try {
      _jspx_th_text_8.setPageContext(_jspx_page_context);
      _jspx_th_text_8.setParent(null);
      _jspx_th_text_8.setName("atic.public.window.title.info");
      int _jspx_eval_text_8 = _jspx_th_text_8.doStartTag();
      if (_jspx_th_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_8);
      _jspx_th_text_8_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_8, _jsp_getInstanceManager(), _jspx_th_text_8_reused);
    }
    return false;
  }

  /**
   * Writes the message for the csv file-type tip key. It becomes FILE_TYPE_TIP, the alert shown
   * when the chosen file's extension is not exactly csv.
   */
  private boolean _jspx_meth_text_9(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_9_reused = false;
    try {
      _jspx_th_text_9.setPageContext(_jspx_page_context);
      _jspx_th_text_9.setParent(null);
      _jspx_th_text_9.setName("com.hs.vsm.secservice.neglobal.import.fileType.tip.csv");
      int _jspx_eval_text_9 = _jspx_th_text_9.doStartTag();
      if (_jspx_th_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_9);
      _jspx_th_text_9_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_9, _jsp_getInstanceManager(), _jspx_th_text_9_reused);
    }
    return false;
  }

  /**
   * Writes the import title message. It becomes IMPORT_BLACKLIST, which uploadFile uses as the
   * title of the progress window.
   */
  private boolean _jspx_meth_text_10(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_10_reused = false;
    try {
      _jspx_th_text_10.setPageContext(_jspx_page_context);
      _jspx_th_text_10.setParent(null);
      _jspx_th_text_10.setName("com.hs.vsm.secservice.neglobal.blacklist.title.import");
      int _jspx_eval_text_10 = _jspx_th_text_10.doStartTag();
      if (_jspx_th_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_10);
      _jspx_th_text_10_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_10, _jsp_getInstanceManager(), _jspx_th_text_10_reused);
    }
    return false;
  }

  /**
   * Writes the max-value message that becomes IMPORT_MAX_VALUE, shown for the importToMuch reply.
   */
  private boolean _jspx_meth_text_11(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_11_reused = false;
    try {
      _jspx_th_text_11.setPageContext(_jspx_page_context);
      _jspx_th_text_11.setParent(null);
      _jspx_th_text_11.setName("com.hs.vsm.secservice.neglobal.import.max.value");
      int _jspx_eval_text_11 = _jspx_th_text_11.doStartTag();
      if (_jspx_th_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_11);
      _jspx_th_text_11_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_11, _jsp_getInstanceManager(), _jspx_th_text_11_reused);
    }
    return false;
  }

  /**
   * Writes the total-count maximum message that becomes EXCEED_MAX_VALUE, shown for the
   * exceedMaxValue reply.
   */
  private boolean _jspx_meth_text_12(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_12_reused = false;
    try {
      _jspx_th_text_12.setPageContext(_jspx_page_context);
      _jspx_th_text_12.setParent(null);
      _jspx_th_text_12.setName("com.hs.vsm.secservice.neglobal.import.all.num.max.value");
      int _jspx_eval_text_12 = _jspx_th_text_12.doStartTag();
      if (_jspx_th_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_12);
      _jspx_th_text_12_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_12, _jsp_getInstanceManager(), _jspx_th_text_12_reused);
    }
    return false;
  }

  /**
   * Writes the message for the v1r1 variant of the total-count key into the EXCEED_MAX_VALUE_V1R1
   * script variable.
   */
  private boolean _jspx_meth_text_13(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_13_reused = false;
    try {
      _jspx_th_text_13.setPageContext(_jspx_page_context);
      _jspx_th_text_13.setParent(null);
      _jspx_th_text_13.setName("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1");
      int _jspx_eval_text_13 = _jspx_th_text_13.doStartTag();
      if (_jspx_th_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_13);
      _jspx_th_text_13_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_13, _jsp_getInstanceManager(), _jspx_th_text_13_reused);
    }
    return false;
  }

  /**
   * Writes the message for the key lego.err.731046 into IS_IMPORTING, which importNewBlacklist
   * shows when the reply text is 731046.
   */
  private boolean _jspx_meth_text_14(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_14_reused = false;
    try {
      _jspx_th_text_14.setPageContext(_jspx_page_context);
      _jspx_th_text_14.setParent(null);
      _jspx_th_text_14.setName("lego.err.731046");
      int _jspx_eval_text_14 = _jspx_th_text_14.doStartTag();
      if (_jspx_th_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_14);
      _jspx_th_text_14_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_14, _jsp_getInstanceManager(), _jspx_th_text_14_reused);
    }
    return false;
  }

  /**
   * Writes the /batchOper.do address with includeParams none, so the current request's parameters
   * are not added; uploadFile keeps it in batchUrl.
   */
  private boolean _jspx_meth_url_3(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_params.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_3_reused = false;
    try {
      _jspx_th_url_3.setPageContext(_jspx_page_context);
      _jspx_th_url_3.setParent(null);
      _jspx_th_url_3.setValue("/batchOper.do");
      _jspx_th_url_3.setIncludeParams("none");
      int _jspx_eval_url_3 = _jspx_th_url_3.doStartTag();
      if (_jspx_th_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_params.reuse(_jspx_th_url_3);
      _jspx_th_url_3_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_3, _jsp_getInstanceManager(), _jspx_th_url_3_reused);
    }
    return false;
  }

  /**
   * Writes the import-result title into uploadFile's IMPORT_RESLULT variable.
   */
  private boolean _jspx_meth_text_15(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_15_reused = false;
    try {
      _jspx_th_text_15.setPageContext(_jspx_page_context);
      _jspx_th_text_15.setParent(null);
      _jspx_th_text_15.setName("com.hs.vsm.secservice.neglobal.blacklist.title.import.result");
      int _jspx_eval_text_15 = _jspx_th_text_15.doStartTag();
      if (_jspx_th_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_15);
      _jspx_th_text_15_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_15, _jsp_getInstanceManager(), _jspx_th_text_15_reused);
    }
    return false;
  }

  /**
   * Writes the showProgress.do address that uploadFile combines with progressId and filePath to
   * open the progress window.
   */
  private boolean _jspx_meth_url_4(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_4 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_params.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_4_reused = false;
    try {
      _jspx_th_url_4.setPageContext(_jspx_page_context);
      _jspx_th_url_4.setParent(null);
      // The setters run in a different order than in the other URL helpers, but the pool is chosen
      // by the set of attributes, so this helper still uses _jspx_tagPool_url_params.
      _jspx_th_url_4.setIncludeParams("none");
      _jspx_th_url_4.setValue("/vsm/policy/ddos/showProgress.do");
      int _jspx_eval_url_4 = _jspx_th_url_4.doStartTag();
      if (_jspx_th_url_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_params.reuse(_jspx_th_url_4);
      _jspx_th_url_4_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_4, _jsp_getInstanceManager(), _jspx_th_url_4_reused);
    }
    return false;
  }

  /**
   * Writes the /batchOper.do address into importNewBlacklist's batchUrl; that window is opened
   * only when the import reply is failure.
   */
  private boolean _jspx_meth_url_5(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_5 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url_params.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_5_reused = false;
    try {
      _jspx_th_url_5.setPageContext(_jspx_page_context);
      _jspx_th_url_5.setParent(null);
      _jspx_th_url_5.setValue("/batchOper.do");
      _jspx_th_url_5.setIncludeParams("none");
      int _jspx_eval_url_5 = _jspx_th_url_5.doStartTag();
      if (_jspx_th_url_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url_params.reuse(_jspx_th_url_5);
      _jspx_th_url_5_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_5, _jsp_getInstanceManager(), _jspx_th_url_5_reused);
    }
    return false;
  }

  /**
   * Writes the import-result title into importNewBlacklist's IMPORT_RESLULT, the title of the
   * result window opened on failure.
   */
  private boolean _jspx_meth_text_16(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_16_reused = false;
    try {
      _jspx_th_text_16.setPageContext(_jspx_page_context);
      _jspx_th_text_16.setParent(null);
      _jspx_th_text_16.setName("com.hs.vsm.secservice.neglobal.blacklist.title.import.result");
      int _jspx_eval_text_16 = _jspx_th_text_16.doStartTag();
      if (_jspx_th_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_16);
      _jspx_th_text_16_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_16, _jsp_getInstanceManager(), _jspx_th_text_16_reused);
    }
    return false;
  }

  /**
   * Writes the fileTooBig message inside double quotes as the argument to LegoTag.Msg.failed,
   * shown when the file is over 1 MiB.
   */
  private boolean _jspx_meth_text_17(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_17_reused = false;
    try {
      _jspx_th_text_17.setPageContext(_jspx_page_context);
      _jspx_th_text_17.setParent(null);
      _jspx_th_text_17.setName("atic.ip.domain.title.import.fileTooBig");
      int _jspx_eval_text_17 = _jspx_th_text_17.doStartTag();
      if (_jspx_th_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_17);
      _jspx_th_text_17_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_17, _jsp_getInstanceManager(), _jspx_th_text_17_reused);
    }
    return false;
  }

  /**
   * Writes the importing message inside single quotes as the argument to LegoTag.Msg.wait, which
   * shows while the import request is running.
   */
  private boolean _jspx_meth_text_18(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_18 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_18_reused = false;
    try {
      _jspx_th_text_18.setPageContext(_jspx_page_context);
      _jspx_th_text_18.setParent(null);
      _jspx_th_text_18.setName("com.hs.vsm.secservice.neglobal.blacklist.title.importing");
      int _jspx_eval_text_18 = _jspx_th_text_18.doStartTag();
      if (_jspx_th_text_18.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_18);
      _jspx_th_text_18_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_18, _jsp_getInstanceManager(), _jspx_th_text_18_reused);
    }
    return false;
  }

  /**
   * Runs the WindowTag that wraps the whole body, writing the form helper and then the button-area
   * helper as its content. Unlike the simple helpers, it handles the full body protocol, so the
   * tag decides whether its content is dropped, written directly or buffered.
   */
  private boolean _jspx_meth_window_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  window
    com.hs.lego.ui.tag.WindowTag _jspx_th_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_window.get(com.hs.lego.ui.tag.WindowTag.class);
    boolean _jspx_th_window_0_reused = false;
    try {
      _jspx_th_window_0.setPageContext(_jspx_page_context);
      _jspx_th_window_0.setParent(null);
      int _jspx_eval_window_0 = _jspx_th_window_0.doStartTag();
      // SKIP_BODY leaves the content out entirely. EVAL_BODY_INCLUDE writes it straight to the
      // current writer. Any other value buffers it.
      if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // In the buffered case, out becomes a BodyContent that the tag can read or discard.
          // popBody after the loop has to restore the enclosing writer.
          out = _jspx_page_context.pushBody();
          _jspx_th_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_window_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t");
          // The nested helpers get the window handler as their parent, so their tags can find it;
          // a true result ends the page from inside the body.
          if (_jspx_meth_form_0(_jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          if (_jspx_meth_buttonarea_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_window_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t");
          // The content is written again only while doAfterBody returns EVAL_BODY_AGAIN; any other
          // value ends the loop after the pass just made.
          int evalDoAfterBody = _jspx_th_window_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          // Restores the outer writer so doEndTag and the caller write to the page again.
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_window.reuse(_jspx_th_window_0);
      _jspx_th_window_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_window_0, _jsp_getInstanceManager(), _jspx_th_window_0_reused);
    }
    return false;
  }

  /**
   * Renders the import form inside the window with the window tag as parent. The id and name
   * importIpBlacklistForm are what both script functions look up. The action holds a %{deviceId}
   * expression for FormTag, and focus goes to ipBlacklistFile. Its body follows the same buffering
   * protocol as the window helper.
   */
  private boolean _jspx_meth_form_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  form
    com.hs.lego.ui.tag.FormTag _jspx_th_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_form.get(com.hs.lego.ui.tag.FormTag.class);
    boolean _jspx_th_form_0_reused = false;
    try {
      _jspx_th_form_0.setPageContext(_jspx_page_context);
      _jspx_th_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      _jspx_th_form_0.setAction("/atic/business/uploadFile.do?deviceId=%{deviceId}");
      _jspx_th_form_0.setName("importIpBlacklistForm");
      _jspx_th_form_0.setId("importIpBlacklistForm");
      // multipart/form-data is what lets the browser send the chosen file's bytes with the post.
      _jspx_th_form_0.setEnctype("multipart/form-data");
      _jspx_th_form_0.setFocus("ipBlacklistFile");
      int _jspx_eval_form_0 = _jspx_th_form_0.doStartTag();
      if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_form_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_hidden_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_0, _jspx_page_context))
            return true;
          // The hidden deviceId field comes first in the form, ahead of the table that lays out
          // the file chooser, the remark row and the template link.
          out.write("\r\n\t\t\t\t<table width=\"100%\" height=\"50\" class=\"tag-form-table\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_19((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_20((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_0, _jspx_page_context))
            return true;
          // The visible box ipBlacklistFile has no name attribute, so it is not submitted; the
          // file travels in the hidden input t_file, named fileName. The button clicks t_file, and
          // t_file's change handler copies the chosen path into the box that the script reads and
          // checks.
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t<input type=\"text\" id=\"ipBlacklistFile\" style=\"width: 150px;height: 23px\" >\r\n\t\t\t\t\t\t\t<input type=\"button\" id=\"ipBlacklist\" value=\"");
          if (_jspx_meth_text_21((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\" style=\"width: 60px;height: 23px\" onClick=\"t_file.click()\"> \r\n                            <input name=\"fileName\" type=\"file\" id=\"t_file\" onchange=\"ipBlacklistFile.value=this.value\" style=\"display:none\">\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t   <td width=\"55%\" style=\"display: none\">\r\n\t\t\t\t\t\t\t\t");
          if (_jspx_meth_textfield_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_0, _jspx_page_context))
            return true;
          // iplistFileName stays empty until importNewBlacklist fills it with the bare file name
          // just before posting.
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td><input type=\"hidden\" id=\"iplistFileName\" name=\"iplistFileName\" />\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_24((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_25((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t\t\t\t");
          if (_jspx_meth_text_26((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_0, _jspx_page_context))
            return true;
          // The link's href is #; its onclick calls exportTemplate, which navigates to the
          // template download.
          out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t<a href=\"#\"\r\n\t\t\t\t\t\tonclick=\"javascript:exportTemplate()\"\r\n\t\t\t\t\t\ttitle=\"");
          if (_jspx_meth_text_27((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\"> <img\r\n\t\t\t\t\t\t\tsrc=\"");
          if (_jspx_meth_url_6((javax.servlet.jsp.tagext.JspTag) _jspx_th_form_0, _jspx_page_context))
            return true;
          out.write("\" /> </a>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_form_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_form_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_form.reuse(_jspx_th_form_0);
      _jspx_th_form_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_form_0, _jsp_getInstanceManager(), _jspx_th_form_0_reused);
    }
    return false;
  }

  /**
   * Renders a Struts hidden field whose name and id are both deviceId. With no value attribute,
   * the Struts tag takes the value from the deviceId property on the value stack; uploadFile reads
   * it through getElementById.
   */
  private boolean _jspx_meth_hidden_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  hidden
    org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_hidden.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
    boolean _jspx_th_hidden_0_reused = false;
    try {
      _jspx_th_hidden_0.setPageContext(_jspx_page_context);
      _jspx_th_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_hidden_0.setName("deviceId");
      _jspx_th_hidden_0.setId("deviceId");
      int _jspx_eval_hidden_0 = _jspx_th_hidden_0.doStartTag();
      if (_jspx_th_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_hidden.reuse(_jspx_th_hidden_0);
      _jspx_th_hidden_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_hidden_0, _jsp_getInstanceManager(), _jspx_th_hidden_0_reused);
    }
    return false;
  }

  /**
   * Writes the file-path label in the first cell, followed at once by the colon from the next
   * helper.
   */
  private boolean _jspx_meth_text_19(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_19 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_19_reused = false;
    try {
      _jspx_th_text_19.setPageContext(_jspx_page_context);
      _jspx_th_text_19.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_19.setName("atic.user.import.filePath");
      int _jspx_eval_text_19 = _jspx_th_text_19.doStartTag();
      if (_jspx_th_text_19.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_19);
      _jspx_th_text_19_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_19, _jsp_getInstanceManager(), _jspx_th_text_19_reused);
    }
    return false;
  }

  /**
   * Writes the localized colon after the file-path label; punctuation comes from its own key, so
   * each locale can choose its own form.
   */
  private boolean _jspx_meth_text_20(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_20 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_20_reused = false;
    try {
      _jspx_th_text_20.setPageContext(_jspx_page_context);
      _jspx_th_text_20.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_20.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_20 = _jspx_th_text_20.doStartTag();
      if (_jspx_th_text_20.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_20);
      _jspx_th_text_20_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_20, _jsp_getInstanceManager(), _jspx_th_text_20_reused);
    }
    return false;
  }

  /**
   * Writes the label of the button that opens the hidden file chooser, inside its value attribute.
   */
  private boolean _jspx_meth_text_21(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_21 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_21_reused = false;
    try {
      _jspx_th_text_21.setPageContext(_jspx_page_context);
      _jspx_th_text_21.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_21.setName("atic.public.button.filename");
      int _jspx_eval_text_21 = _jspx_th_text_21.doStartTag();
      if (_jspx_th_text_21.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_21);
      _jspx_th_text_21_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_21, _jsp_getInstanceManager(), _jspx_th_text_21_reused);
    }
    return false;
  }

  /**
   * Renders the textfield fordisp, set disabled, inside a table cell hidden with display none. Its
   * body holds only whitespace but still follows the full body protocol.
   */
  private boolean _jspx_meth_textfield_0(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  textfield
    com.hs.lego.ui.tag.TextFieldTag _jspx_th_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_textfield.get(com.hs.lego.ui.tag.TextFieldTag.class);
    boolean _jspx_th_textfield_0_reused = false;
    try {
      _jspx_th_textfield_0.setPageContext(_jspx_page_context);
      _jspx_th_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_textfield_0.setName("fordisp");
      // The attribute is passed as the text "true"; what it renders is up to TextFieldTag.
      _jspx_th_textfield_0.setDisabled("true");
      int _jspx_eval_textfield_0 = _jspx_th_textfield_0.doStartTag();
      // Same three-way handling of the start result as in the window helper.
      if (_jspx_eval_textfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_textfield_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_textfield_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t\t\t\t\t");
          int evalDoAfterBody = _jspx_th_textfield_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_textfield.reuse(_jspx_th_textfield_0);
      _jspx_th_textfield_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_textfield_0, _jsp_getInstanceManager(), _jspx_th_textfield_0_reused);
    }
    return false;
  }

  /**
   * Writes the remark text in the row below the file chooser.
   */
  private boolean _jspx_meth_text_24(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_24 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_24_reused = false;
    try {
      _jspx_th_text_24.setPageContext(_jspx_page_context);
      _jspx_th_text_24.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_24.setName("com.hs.vsm.secservice.neglobal.import.remark");
      int _jspx_eval_text_24 = _jspx_th_text_24.doStartTag();
      if (_jspx_th_text_24.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_24);
      _jspx_th_text_24_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_24, _jsp_getInstanceManager(), _jspx_th_text_24_reused);
    }
    return false;
  }

  /**
   * Writes the download-template label in the last row's label cell, followed by the colon from
   * the next helper.
   */
  private boolean _jspx_meth_text_25(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_25 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_25_reused = false;
    try {
      _jspx_th_text_25.setPageContext(_jspx_page_context);
      _jspx_th_text_25.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_25.setName("atic.public.button.downLoad.template");
      int _jspx_eval_text_25 = _jspx_th_text_25.doStartTag();
      if (_jspx_th_text_25.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_25);
      _jspx_th_text_25_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_25, _jsp_getInstanceManager(), _jspx_th_text_25_reused);
    }
    return false;
  }

  /**
   * Writes the colon after the template label, using the same key as the colon after the file-path
   * label.
   */
  private boolean _jspx_meth_text_26(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_26 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_26_reused = false;
    try {
      _jspx_th_text_26.setPageContext(_jspx_page_context);
      _jspx_th_text_26.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_26.setName("atic.public.punctuation.colon");
      int _jspx_eval_text_26 = _jspx_th_text_26.doStartTag();
      if (_jspx_th_text_26.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_26);
      _jspx_th_text_26_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_26, _jsp_getInstanceManager(), _jspx_th_text_26_reused);
    }
    return false;
  }

  /**
   * Writes the template message into the link's title attribute, so it appears as the link's
   * tooltip.
   */
  private boolean _jspx_meth_text_27(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  text
    org.apache.struts2.views.jsp.TextTag _jspx_th_text_27 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_text.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_text_27_reused = false;
    try {
      _jspx_th_text_27.setPageContext(_jspx_page_context);
      _jspx_th_text_27.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_text_27.setName("atic.user.pop.downLoad.template");
      int _jspx_eval_text_27 = _jspx_th_text_27.doStartTag();
      if (_jspx_th_text_27.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_text.reuse(_jspx_th_text_27);
      _jspx_th_text_27_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_text_27, _jsp_getInstanceManager(), _jspx_th_text_27_reused);
    }
    return false;
  }

  /**
   * Writes the address of the download image inside the template link. Only value is set, so the
   * handler comes from _jspx_tagPool_url rather than the pool shared by the three script URL
   * helpers.
   */
  private boolean _jspx_meth_url_6(javax.servlet.jsp.tagext.JspTag _jspx_th_form_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  url
    org.apache.struts2.views.jsp.URLTag _jspx_th_url_6 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_url.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_url_6_reused = false;
    try {
      _jspx_th_url_6.setPageContext(_jspx_page_context);
      _jspx_th_url_6.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_form_0);
      _jspx_th_url_6.setValue("/resources/skins/default/images/batchdeploy/download.gif");
      int _jspx_eval_url_6 = _jspx_th_url_6.doStartTag();
      if (_jspx_th_url_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_url.reuse(_jspx_th_url_6);
      _jspx_th_url_6_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_url_6, _jsp_getInstanceManager(), _jspx_th_url_6_reused);
    }
    return false;
  }

  /**
   * Runs the button area that holds the confirm and cancel buttons, with the window tag as parent,
   * using the same body protocol as the window helper.
   */
  private boolean _jspx_meth_buttonarea_0(javax.servlet.jsp.tagext.JspTag _jspx_th_window_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  buttonarea
    com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_buttonarea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_buttonarea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
    boolean _jspx_th_buttonarea_0_reused = false;
    try {
      _jspx_th_buttonarea_0.setPageContext(_jspx_page_context);
      _jspx_th_buttonarea_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_window_0);
      int _jspx_eval_buttonarea_0 = _jspx_th_buttonarea_0.doStartTag();
      if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
        if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.pushBody();
          _jspx_th_buttonarea_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
          _jspx_th_buttonarea_0.doInitBody();
        }
        do {
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_button_0((javax.servlet.jsp.tagext.JspTag) _jspx_th_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t\t");
          if (_jspx_meth_button_1((javax.servlet.jsp.tagext.JspTag) _jspx_th_buttonarea_0, _jspx_page_context))
            return true;
          out.write("\r\n\t\t\t");
          int evalDoAfterBody = _jspx_th_buttonarea_0.doAfterBody();
          if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
            break;
        } while (true);
        if (_jspx_eval_buttonarea_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
          out = _jspx_page_context.popBody();
        }
      }
      if (_jspx_th_buttonarea_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_buttonarea.reuse(_jspx_th_buttonarea_0);
      _jspx_th_buttonarea_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_buttonarea_0, _jsp_getInstanceManager(), _jspx_th_buttonarea_0_reused);
    }
    return false;
  }

  /**
   * Renders the confirm button; its label is a getText expression for the confirm key, left for
   * ButtonTag to handle.
   */
  private boolean _jspx_meth_button_0(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_0_reused = false;
    try {
      _jspx_th_button_0.setPageContext(_jspx_page_context);
      _jspx_th_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonarea_0);
      _jspx_th_button_0.setValue("%{getText('atic.public.button.confirm')}");
      // The handler starts importNewBlacklist, and the trailing return false stops the control's
      // default action so the page only posts through the script.
      _jspx_th_button_0.setOnclick("importNewBlacklist('%{deviceId}');return false;");
      int _jspx_eval_button_0 = _jspx_th_button_0.doStartTag();
      if (_jspx_th_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button.reuse(_jspx_th_button_0);
      _jspx_th_button_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_0, _jsp_getInstanceManager(), _jspx_th_button_0_reused);
    }
    return false;
  }

  /**
   * Renders the cancel button; its label is a getText expression for the cancel key, and its
   * onclick closes the dialog's own window, as the script's close function does.
   */
  private boolean _jspx_meth_button_1(javax.servlet.jsp.tagext.JspTag _jspx_th_buttonarea_0, javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    javax.servlet.jsp.PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    //  button
    com.hs.lego.ui.tag.ButtonTag _jspx_th_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_button.get(com.hs.lego.ui.tag.ButtonTag.class);
    boolean _jspx_th_button_1_reused = false;
    try {
      _jspx_th_button_1.setPageContext(_jspx_page_context);
      _jspx_th_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_buttonarea_0);
      _jspx_th_button_1.setValue("%{getText('atic.public.button.cancel')}");
      _jspx_th_button_1.setOnclick("LegoTag.getSelfWindow().close();");
      int _jspx_eval_button_1 = _jspx_th_button_1.doStartTag();
      if (_jspx_th_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_button.reuse(_jspx_th_button_1);
      _jspx_th_button_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_button_1, _jsp_getInstanceManager(), _jspx_th_button_1_reused);
    }
    return false;
  }
}
