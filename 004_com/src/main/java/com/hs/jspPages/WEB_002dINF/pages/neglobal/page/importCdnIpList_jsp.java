/*
 * Renders an HTML dialog for importing a CSV file, together with the client script that checks the
 * chosen file, posts it and reacts to the server's reply codes. _jspService writes the page from
 * top to bottom as fixed text and calls one private helper for each tag. Each helper takes a
 * handler from a pool field, runs it, and returns true when the handler asks to skip the rest of
 * the page; the caller then returns at once. The body tags (window, form, textfield, button area)
 * push a buffered writer when their handler asks for one and call their child helpers inside a
 * doAfterBody loop. The pools are created in _jspInit and released in _jspDestroy, so _jspInit
 * must have run before any request. The expression factory and instance manager are built lazily,
 * once per instance, and then shared by all requests.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;
import javax.servlet.jsp.tagext.JspTag;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.TagHandlerPool;

/**
 * The container calls _jspInit once, then _jspService once per request (possibly on many threads
 * at the same time), then _jspDestroy. No per-request state is kept in fields; only the pools and
 * the two lazily built helpers are shared.
 */
public final class importCdnIpList_jsp extends HttpJspBase implements JspSourceDependent {
	/**
	 * One static factory serves every instance; _jspService uses it to get and release the page
	 * context, and the lazy getters use it to reach the application's expression factory.
	 */
	private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

	/**
	 * Maps each included resource path to a last-modified value in milliseconds, which the Jasper
	 * runtime reads through getDependants to decide whether the page must be rebuilt.
	 */
	private static java.util.Map<String, Long> _jspx_dependants;

	/**
	 * Each pool holds reusable handlers for one tag used with one fixed set of attributes, which
	 * is why s:url has two pools (with and without includeParams). The pools are shared by all
	 * concurrent requests and are assigned only in _jspInit.
	 */
	private TagHandlerPool _jspx_tagPool_lego_head_nobody;
	private TagHandlerPool _jspx_tagPool_s_text_and_name_nobody;
	private TagHandlerPool _jspx_tagPool_s_url_and_value_includeParams_nobody;
	private TagHandlerPool _jspx_tagPool_lego_window;
	private TagHandlerPool _jspx_tagPool_lego_form_and_name_id_focus_enctype_action;
	private TagHandlerPool _jspx_tagPool_s_hidden_and_name_id_nobody;
	private TagHandlerPool _jspx_tagPool_lego_textfield_and_name_disabled;
	private TagHandlerPool _jspx_tagPool_s_url_and_value_nobody;
	private TagHandlerPool _jspx_tagPool_lego_buttonArea;
	private TagHandlerPool _jspx_tagPool_lego_button_and_value_onclick_nobody;

	/**
	 * These are volatile because the two getters below use double-checked locking; without
	 * volatile, another thread could see a non-null reference to an object that is not fully
	 * built.
	 */
	private volatile javax.el.ExpressionFactory _el_expressionfactory;
	private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

	static {
		// The capacity is 1 because exactly one dependency is recorded.
		_jspx_dependants = new java.util.HashMap<String, Long>(1);
		_jspx_dependants.put("/pages/common/header.jsp", 1521258352114L);
	}

	/**
	 * Returns the static map itself, not a copy, so any change a caller makes is seen by every
	 * later call.
	 */
	public java.util.Map<String, Long> getDependants() {
		return _jspx_dependants;
	}

	private static String escapeJsString(String value) {
		if (value == null) {
			return "";
		}
		// The builder starts at the input length because most characters are copied as they are;
		// each escaped character adds five more chars, and the builder grows as needed.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// The set covers control characters below 0x20, both quote kinds, backslash, the
			// HTML-significant < > & and /, and U+2028/U+2029, which older JavaScript engines
			// treat as line breaks inside string literals.
			if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&' || c == '/'
					|| c == '\u2028' || c == '\u2029') {
				// The char is cast to int so that %04x prints its code unit. A supplementary
				// character is stored as two surrogate chars, but neither surrogate is in the set,
				// so both pass through unchanged.
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Builds the EL expression factory from the servlet context on first use. The outer null check
	 * avoids locking once the field is set, and the inner check stops two threads that both saw
	 * null from building it twice.
	 */
	public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
		if (_el_expressionfactory == null) {
			synchronized (this) {
				if (_el_expressionfactory == null) {
					// getServletConfig() must already return the config the container passed to
					// init, so this getter is only valid after initialization.
					_el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext())
							.getExpressionFactory();
				}
			}
		}
		return _el_expressionfactory;
	}

	/**
	 * Same double-checked pattern as above. Every tag helper passes this manager to releaseTag, so
	 * the first tag of the first request is what builds it.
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
	 * Creates one pool per tag and attribute set from the servlet config. This must run before
	 * _jspService, because every tag helper calls get on these fields and would fail on null.
	 */
	public void _jspInit() {
		_jspx_tagPool_lego_head_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_text_and_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_url_and_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_window = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_form_and_name_id_focus_enctype_action = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_hidden_and_name_id_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_textfield_and_name_disabled = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_s_url_and_value_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_buttonArea = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
		_jspx_tagPool_lego_button_and_value_onclick_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases every pool so the handlers they hold are freed when the servlet is taken out of
	 * service. The order does not matter, because the pools are independent.
	 */
	public void _jspDestroy() {
		_jspx_tagPool_lego_head_nobody.release();
		_jspx_tagPool_s_text_and_name_nobody.release();
		_jspx_tagPool_s_url_and_value_includeParams_nobody.release();
		_jspx_tagPool_lego_window.release();
		_jspx_tagPool_lego_form_and_name_id_focus_enctype_action.release();
		_jspx_tagPool_s_hidden_and_name_id_nobody.release();
		_jspx_tagPool_lego_textfield_and_name_disabled.release();
		_jspx_tagPool_s_url_and_value_nobody.release();
		_jspx_tagPool_lego_buttonArea.release();
		_jspx_tagPool_lego_button_and_value_onclick_nobody.release();
	}

	/**
	 * Writes the whole page in document order: the head tag, the script block with its message
	 * variables and functions, then the body with the window tag. Any helper that returns true
	 * ends the method early, and the finally block still releases the page context on that path
	 * and on the error path.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
			throws java.io.IOException, ServletException {

		final javax.servlet.jsp.PageContext pageContext;
		javax.servlet.http.HttpSession session = null;
		final javax.servlet.ServletContext application;
		final javax.servlet.ServletConfig config;
		javax.servlet.jsp.JspWriter out = null;
		final Object page = this;
		javax.servlet.jsp.JspWriter _jspx_out = null;
		javax.servlet.jsp.PageContext _jspx_page_context = null;

		try {
			// The content type is set before the page context and its writer are obtained, so the
			// writer encodes output as UTF-8.
			response.setContentType("text/html;charset=UTF-8");
			// Arguments: no error page URL, a session bound to the page context, an 8192-byte
			// buffer, and autoflush on. Overflowing the buffer flushes and commits the response
			// instead of throwing.
			pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
			// A second reference is kept outside the try scope so the catch block can tell whether
			// setup got this far: null means failure before the page context existed.
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			out = pageContext.getOut();
			_jspx_out = out;

			// The leading line breaks are the whitespace left between directives at the top of the
			// page; they are written as text like any other template content.
			out.write('\r');
			out.write('\n');
			out.write("\r\n");
			out.write("\r\n");
			out.write("\r\n<html>\r\n\t<head>\r\n\t\t");
			// Each helper returns true only when its tag's doEndTag gave SKIP_PAGE. Returning here
			// stops all further output, and the finally block still runs.
			if (_jspx_meth_lego_head_0(_jspx_page_context))
				return;
			// Each s:text helper writes its message text in place, so the text becomes the content
			// of a single-quoted JavaScript string. The message itself is not passed through
			// escapeJsString.
			out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t\tvar TIP_INFO = '");
			if (_jspx_meth_s_text_0(_jspx_page_context))
				return;
			out.write("';\r\n\t\tvar FILE_TYPE_TIP = '");
			if (_jspx_meth_s_text_1(_jspx_page_context))
				return;
			out.write("';\r\n\t\tvar IMPORT_BLACKLIST = '");
			if (_jspx_meth_s_text_2(_jspx_page_context))
				return;
			out.write("';\r\n\t\tvar PAGE_SIZE = \"");
			// The EL expression uses the session's pageSize when it is non-empty; otherwise it
			// uses pageSize found by normal scope lookup (page, request, session, application). If
			// neither exists, the String coercion yields "". Example: with session pageSize 20,
			// the script gets PAGE_SIZE = "20".
			out.write(escapeJsString((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", java.lang.String.class, (PageContext)_jspx_page_context, null,false)));
			out.write("\";\r\n\t\tvar IMPORT_MAX_VALUE = '");
			if (_jspx_meth_s_text_3(_jspx_page_context))
				return;
			out.write("';\r\n\t\tvar EXCEED_MAX_VALUE = '");
			if (_jspx_meth_s_text_4(_jspx_page_context))
				return;
			out.write("';\r\n\t\tvar EXCEED_MAX_VALUE_V1R1 = '");
			if (_jspx_meth_s_text_5(_jspx_page_context))
				return;
			out.write("';\r\n\t\tvar IS_IMPORTING = '");
			if (_jspx_meth_s_text_6(_jspx_page_context))
				return;
			// uploadFile stops when LegoTag.validFormResult returns anything truthy. It then takes
			// the text after the last dot as the suffix. Example: C:\d\list.csv gives lastIndexOf
			// 10 and suffix csv; a name with no dot gives -1, so the whole name becomes the
			// suffix.
			out.write("';\r\n\t\t\r\n\t\tfunction uploadFile()\r\n\t\t{\r\n\t\t    var deviceId = document.getElementById(\"deviceId\").value;\r\n\t\t\tvar form = document.getElementById(\"importCdnIpListForm\");\r\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\tif (validInfo)\r\n\t\t\t{\r\n\t\t\t    return;\r\n\t\t\t}\r\n\t\t\tvar sFileName = form[\"ipBlacklistFile\"].value;\r\n\t\t\tvar iLast = sFileName.lastIndexOf(\".\");\r\n\t\t\tvar sSuffix = sFileName.substring(iLast + 1, sFileName.length);\r\n\t\t\tvar batchUrl = \"");
			if (_jspx_meth_s_url_0(_jspx_page_context))
				return;
			// The s:url output is written inside a double-quoted JavaScript string, so batchUrl
			// holds the resolved path of /batchOper.do.
			out.write("\";\r\n\t\t\tvar IMPORT_RESLULT = '");
			if (_jspx_meth_s_text_7(_jspx_page_context))
				return;
			// The suffix must equal csv exactly, case included, so list.CSV is rejected with
			// FILE_TYPE_TIP.
			out.write("';\r\n\t\t\tif (\"csv\" != sSuffix)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, FILE_TYPE_TIP);\r\n\t\t\t} \r\n\t\t\telse \r\n\t\t    {\r\n\t\t\t\tvar cfNameHF =\"");
			// A missing attribute prints as the text "null".
			out.print(escapeJsString(String.valueOf(request.getSession().getAttribute("CFNMAE_S"))));
			// getSession() creates a session if none exists, so this line never sees a null
			// session. The three requests are chained: the upload returns a file path, the second
			// call returns a progress id, and both go into the progress window URL. Closing that
			// window posts cancelTask and returns false. The upload timeout is 1,200,000 ms, which
			// is 20 minutes.
			out.write("\";\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t      \t\ttimeout : 1200000,\r\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/uploadFile.do?deviceId=\"+deviceId,\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\tparams :  {\r\n\t\t                'cfNameHF' : cfNameHF\r\n\t\t            },\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\tvar filePath = action.responseText;\r\n\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/generateProgressBarId.do\",\r\n\t\t\t\t\t\tform : form,\r\n\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\tsuccess : function(response)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tvar progressId = response.responseText;\r\n\t\t\t\t\t\t\tvar strUrl =\"");
			// This s:url output becomes the base of strUrl, and the script appends progressId and
			// filePath as query parameters without encoding them.
			if (_jspx_meth_s_url_1(_jspx_page_context))
				return;
			out.write("\"+\"?progressId=\"+progressId+\"&filePath=\"+filePath;\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t            LegoTag.frameWindow(strUrl,'progressBar','title='+IMPORT_BLACKLIST+',height=190',true,function()\r\n\t\t\t            \t{\r\n\t\t\t\t\t\t        LegoTag.Ajax.request({\r\n\t\t\t\t\t         \t\ttimeout : 12000000,\r\n\t\t\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/cancelTask.do?progressId=\"+progressId,\r\n\t\t\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\t\tcallback : function() {\r\n\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t       \t\t});\r\n\t\t\t\t\t\t        return false;\r\n\t\t\t            \t}); \r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t\t      });\r\n\t\t     }\r\n\t\t}\r\n\t\t\r\n\t\tfunction updataList()\r\n\t\t{\r\n\t\t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showCdnIpList.do?pageSize=\"+\"");
			// The same pageSize expression as for PAGE_SIZE, evaluated again here so updataList
			// reloads the list frame with the current page size.
			out.write(escapeJsString((java.lang.String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", java.lang.String.class, (PageContext)_jspx_page_context, null,false)));
			// validateFileSize takes the size from files[0].size when the input has a files list.
			// On IE without one it asks ActiveX for the file, and any exception there returns
			// true, so the check passes. If the element is missing, the size stays 0 and the check
			// passes. The limit is maxMbSize * 1048576 bytes, so with 1 a file of 1048577 bytes
			// fails.
			out.write("\";\t\t\r\n\t\t}\r\n\t\t\r\n\t\tfunction close()\r\n\t\t{\r\n\t\t  \tLegoTag.getSelfWindow().close();\r\n\t\t}\r\n\t\tLegoTag.validateFileSize = function(cmpId, maxMbSize) \r\n\t\t{\r\n\t\t\tvar isIE = /msie/i.test(navigator.userAgent) && !window.opera;\r\n\t\t\tvar fileSize = 0;\r\n\t\t\tvar FILE_SIZE_MB = 1024 * 1024;\r\n\t\t\tvar target = document.getElementById(cmpId);\r\n\t\t\tif (target) \r\n\t\t\t{\r\n\t\t\t\tif (isIE && !target.files) \r\n\t\t\t\t{\r\n\t\t\t\t\ttry \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tvar filePath = target.value;\r\n\t\t\t\t\t\tvar fileSystem = new ActiveXObject(\"Scripting.FileSystemObject\");\r\n\t\t\t\t\t\tvar file = fileSystem.GetFile(filePath);\r\n\t\t\t\t\t\tfileSize = file.Size;\r\n\t\t\t\t\t} \r\n\t\t\t\t\tcatch (e) \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\treturn true;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\telse \r\n\t\t\t\t{\r\n\t\t\t\t\tfileSize = target.files[0].size;\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\tvar isFileSizeValid = (fileSize <= (maxMbSize * FILE_SIZE_MB));\r\n\t\t\treturn isFileSizeValid;\r\n\t\t}\r\n\t\tfunction importCdnIpList() \r\n\t\t{\r\n\t\t     var form = document.getElementById(\"importCdnIpListForm\");\r\n\t\t     var validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\t if (validInfo) {\r\n");
			out.write("\t\t\t     return;\r\n\t\t\t }\r\n\t\t\t var sFileName = form[\"ipBlacklistFile\"].value;\r\n\t\t     var iLast = sFileName.lastIndexOf(\".\");\r\n\t\t     var sSuffix = sFileName.substring(iLast + 1, sFileName.length);\r\n\t\t     var batchUrl = \"");
			// importCdnIpList gets its own batchUrl from a second s:url helper with the same
			// value, because the variable is local to each function.
			if (_jspx_meth_s_url_2(_jspx_page_context))
				return;
			out.write("\";\r\n\t\t     //启动结果\r\n\t\t     var IMPORT_RESLULT = '");
			// The result-window title is fetched with the same key as in uploadFile;
			// importCdnIpList passes it to the frame window opened on a failure reply.
			if (_jspx_meth_s_text_8(_jspx_page_context))
				return;
			// The size check reads the hidden file input t_file, not the visible text field,
			// because only the real file input exposes the size. The limit passed is 1 MB.
			out.write("';\r\n\t\t     if (\"csv\" != sSuffix) {\r\n\t\t        LegoTag.Msg.alert(TIP_INFO, FILE_TYPE_TIP);\r\n\t\t     } else {\r\n\t\t    \t \r\n\t\t    \t var judgeFileSize = LegoTag.validateFileSize(\"t_file\", 1);\r\n\t\t\t\t if(!judgeFileSize)\r\n\t\t\t\t {\r\n\t\t\t\t\t LegoTag.Msg.failed(\"");
			if (_jspx_meth_s_text_9(_jspx_page_context))
				return;
			// The name is cut after the last backslash, and if there is none, after the last
			// slash. A separator at position 0 is not stripped, because the check is index > 0.
			// Example: C:\dir\a.csv gives index 6 and the name a.csv, which goes into the hidden
			// iplistFileName field before the post.
			out.write("\");\r\n\t\t\t\t\t return;\r\n\t\t\t\t }\r\n\t\t    \t var ipDomainFileName = form[\"ipBlacklistFile\"].value;\r\n\t\t\t\t var index = sFileName.lastIndexOf(\"\\\\\");\r\n\t\t\t\t var index2 = sFileName.lastIndexOf(\"/\"); \r\n\t\t\t\t if(index > 0 || index2 > 0) \r\n\t\t\t\t {\r\n\t\t\t\t\t var trueIndex = index > 0 ? index : index2;\r\n\t\t\t\t\t ipDomainFileName = ipDomainFileName.substr(trueIndex + 1); \r\n\t\t\t\t }\r\n\t\t\t\t document.getElementById(\"iplistFileName\").value=ipDomainFileName;\r\n\t\t\t\t \r\n\t\t         LegoTag.Msg.wait('");
			// The wait box is shown with this text and stays up until a reply branch hides it; the
			// importToMuch, exceedMaxValue and 731046 branches show their alert without calling
			// hide first.
			if (_jspx_meth_s_text_10(_jspx_page_context))
				return;
			out.write("');\r\n\t\t         var cfNameHF =\"");
			// Same session read as in uploadFile.
			out.print(escapeJsString(String.valueOf(request.getSession().getAttribute("CFNMAE_S"))));
			// The import post waits up to 36,000,000 ms, which is 10 hours. Each reply code is
			// accepted either bare or wrapped in <pre>...</pre>. success closes the dialog,
			// failure opens the batch result window at 650 by 500, and importToMuch shows
			// IMPORT_MAX_VALUE. Any reply not matched by the branches here or in the next block is
			// shown as-is in an alert.
			out.write("\";\r\n\t\t         LegoTag.Ajax.request({\r\n\t\t         \ttimeout : 36000000,\r\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/neglobalconf/business/importCdnIpList.do\",\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\tparams :  {\r\n\t\t        \t\t'cfNameHF' : cfNameHF\r\n\t\t        \t},\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t    if (\"success\" == action.responseText || \"<pre>success</pre>\" == action.responseText ) {\r\n\t\t\t\t\t        if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t\t\t    LegoTag.getSelfWindow().close();\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if (\"failure\" == action.responseText || \"<pre>failure</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t        if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t\t       LegoTag.frameWindow(batchUrl,\"importZoneResult\", \"title = \"+IMPORT_RESLULT+\", height=500, width=650\", false);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(\"importToMuch\" == action.responseText || \"<pre>importToMuch</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, IMPORT_MAX_VALUE);\r\n");
			// The reply 731046 is matched as a literal string and shows IS_IMPORTING, which is
			// read from the lego.err.731046 message key. The callback hides the wait box when the
			// third argument's responseText contains exceptionpage,showexception. exportTemplate
			// navigates the document itself to the template download.
			out.write("\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(\"exceedMaxValue\" == action.responseText || \"<pre>exceedMaxValue</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, EXCEED_MAX_VALUE);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(\"731046\" == action.responseText || \"<pre>731046</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, IS_IMPORTING);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else\r\n\t\t\t\t    \t{\r\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t    \t\tLegoTag.Msg.alert(TIP_INFO, action.responseText);\r\n\t\t\t\t    \t}\r\n\t\t\t\t\t},\r\n\t\t\t\t\tcallback : function() {\r\n\t\t\t\t\t    if (arguments[2].responseText.indexOf(\"exceptionpage,showexception\") >= 0){\r\n\t\t\t\t\t         if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t                }\r\n\t\t\t\t\t}\r\n\t\t        });\r\n\t\t     }\r\n\t\t}\r\n\t\t\r\n\t\tfunction exportTemplate() \r\n\t\t{\r\n\t\t\tdocument.location = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/downLoadTemplate.do?downFileName=proxyIpList.xls\";\r\n\t\t}\r\n\t\t\r\n\t\tif (typeof window.event != 'undefined') \r\n");
			// The key handlers block Backspace (8) and Enter (13) unless the target is meant to
			// take them. Backspace and other keys pass in text inputs, every key passes in a
			// textarea, and Enter passes only on a submit element. Example: Enter in a text input
			// returns false and is blocked. The IE branch reads window.event, and the other branch
			// uses the event argument and localName.
			out.write("\t\t{   \r\n\t\t\tdocument.onkeydown = function() \r\n\t\t\t{   \r\n\t            var type = event.srcElement.type;   \r\n\t            var code = event.keyCode;   \r\n\t            return ((code != 8 && code != 13) ||   \r\n\t                    (type == 'text' && code != 13 ) ||   \r\n\t                    (type == 'textarea') ||   \r\n\t                    (type == 'submit' && code == 13))   \r\n\t\t\t}   \r\n        } \r\n\t\telse \r\n\t\t{ \r\n\t\t\tdocument.onkeypress = function(e) \r\n\t\t\t{   \r\n\t            var type = e.target.localName.toLowerCase();   \r\n\t            var code = e.keyCode;   \r\n\t            if ((code != 8 && code != 13) ||   \r\n\t                (type == 'input' && code != 13 ) ||   \r\n\t                (type == 'textarea') ||   \r\n\t                (type == 'submit' && code == 13)) \r\n\t            {   \r\n\t                return true;   \r\n\t            } \r\n\t            else \r\n\t            {   \r\n\t                return false ;   \r\n\t            }   \r\n          \t}   \r\n        }  \r\n\t\t\r\n\t\t</script>\r\n\t<body>\r\n\t\t");
			// The window tag wraps the whole body, with the form and the button area as its
			// children.
			if (_jspx_meth_lego_window_0(_jspx_page_context))
				return;
			out.write("\r\n\t</body>\r\n</html>");
		} catch (Throwable t) {
			// SkipPageException means a tag deliberately ended the page, so it is swallowed and
			// the page context is still released in finally.
			if (!(t instanceof SkipPageException)) {
				out = _jspx_out;
				// A buffer size of 0 means output was unbuffered, so there is nothing to clear. If
				// the response is committed, what is buffered is flushed because headers are
				// already sent; otherwise the buffer is cleared so an error page starts from empty
				// output.
				if (out != null && out.getBufferSize() != 0)
					try {
						if (response.isCommitted()) {
							out.flush();
						} else {
							out.clearBuffer();
						}
					} catch (java.io.IOException e) {
					}
				// With a page context present, handlePageException handles the error; otherwise
				// setup failed before it existed, and the throwable is wrapped in a
				// ServletException for the container.
				if (_jspx_page_context != null)
					_jspx_page_context.handlePageException(t);
				else
					throw new ServletException(t);
			}
		} finally {
			// Runs on every exit path, including the early returns when a helper reports
			// SKIP_PAGE, so the context goes back to the factory once per request.
			_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	/**
	 * Every tag helper follows this cycle: take a handler from the pool, set its context and
	 * parent, run doStartTag and doEndTag, and put it back in the pool only when the page
	 * continues. The flag tells releaseTag whether the handler was returned to the pool; a handler
	 * that was not is released through the instance manager instead.
	 */
	private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// lego:head
		com.hs.lego.ui.tag.SwebHeadTag _jspx_th_lego_head_0 = (com.hs.lego.ui.tag.SwebHeadTag) _jspx_tagPool_lego_head_nobody.get(com.hs.lego.ui.tag.SwebHeadTag.class);
		boolean _jspx_th_lego_head_0_reused = false;
		try {
			_jspx_th_lego_head_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_head_0.setParent(null);
			// The start result is not acted on, because this tag is used with no body.
			int _jspx_eval_lego_head_0 = _jspx_th_lego_head_0.doStartTag();
			if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				// This exits with the reused flag still false, so finally releases the handler
				// instead of pooling it, and the caller stops writing the page.
				return true;
			}
			_jspx_tagPool_lego_head_nobody.reuse(_jspx_th_lego_head_0);
			_jspx_th_lego_head_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(),
					_jspx_th_lego_head_0_reused);
		}
		return false;
	}

	/**
	 * The text for this key becomes TIP_INFO, the title used by every alert in the script.
	 */
	private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_0_reused = false;
		try {
			_jspx_th_s_text_0.setPageContext(_jspx_page_context);
			_jspx_th_s_text_0.setParent(null);
			_jspx_th_s_text_0.setName("atic.public.window.title.info");
			int _jspx_eval_s_text_0 = _jspx_th_s_text_0.doStartTag();
			// The SKIP_PAGE check is the same in every helper; true travels up to _jspService and
			// ends the response.
			if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_0);
			_jspx_th_s_text_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(),
					_jspx_th_s_text_0_reused);
		}
		return false;
	}

	/**
	 * The text for this key becomes FILE_TYPE_TIP, the alert shown when the suffix is not csv.
	 */
	private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_1_reused = false;
		try {
			_jspx_th_s_text_1.setPageContext(_jspx_page_context);
			_jspx_th_s_text_1.setParent(null);
			_jspx_th_s_text_1.setName("com.hs.vsm.secservice.neglobal.import.fileType.tip.csv");
			int _jspx_eval_s_text_1 = _jspx_th_s_text_1.doStartTag();
			if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_1);
			_jspx_th_s_text_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(),
					_jspx_th_s_text_1_reused);
		}
		return false;
	}

	/**
	 * The text for this key becomes IMPORT_BLACKLIST, which uploadFile uses as the progress window
	 * title.
	 */
	private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_2_reused = false;
		try {
			_jspx_th_s_text_2.setPageContext(_jspx_page_context);
			_jspx_th_s_text_2.setParent(null);
			_jspx_th_s_text_2.setName("com.hs.vsm.secservice.neglobal.proxyIpList.title.import");
			int _jspx_eval_s_text_2 = _jspx_th_s_text_2.doStartTag();
			if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_2);
			_jspx_th_s_text_2_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(),
					_jspx_th_s_text_2_reused);
		}
		return false;
	}

	/**
	 * The text for this key becomes IMPORT_MAX_VALUE, which the script shows for the importToMuch
	 * reply.
	 */
	private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_3_reused = false;
		try {
			_jspx_th_s_text_3.setPageContext(_jspx_page_context);
			_jspx_th_s_text_3.setParent(null);
			_jspx_th_s_text_3.setName("com.hs.vsm.secservice.neglobal.proxyIpList.import.max.value");
			int _jspx_eval_s_text_3 = _jspx_th_s_text_3.doStartTag();
			if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_3);
			_jspx_th_s_text_3_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(),
					_jspx_th_s_text_3_reused);
		}
		return false;
	}

	/**
	 * The text for this key becomes EXCEED_MAX_VALUE, which the script shows for the
	 * exceedMaxValue reply.
	 */
	private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_4_reused = false;
		try {
			_jspx_th_s_text_4.setPageContext(_jspx_page_context);
			_jspx_th_s_text_4.setParent(null);
			_jspx_th_s_text_4.setName("com.hs.vsm.secservice.neglobal.proxyIpList.import.all.num.max.value");
			int _jspx_eval_s_text_4 = _jspx_th_s_text_4.doStartTag();
			if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_4);
			_jspx_th_s_text_4_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(),
					_jspx_th_s_text_4_reused);
		}
		return false;
	}

	/**
	 * The text for this key is written into the script variable EXCEED_MAX_VALUE_V1R1.
	 */
	private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_5_reused = false;
		try {
			_jspx_th_s_text_5.setPageContext(_jspx_page_context);
			_jspx_th_s_text_5.setParent(null);
			_jspx_th_s_text_5.setName("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1");
			int _jspx_eval_s_text_5 = _jspx_th_s_text_5.doStartTag();
			if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_5);
			_jspx_th_s_text_5_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(),
					_jspx_th_s_text_5_reused);
		}
		return false;
	}

	/**
	 * The text for this key becomes IS_IMPORTING, shown for the 731046 reply.
	 */
	private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_6_reused = false;
		try {
			_jspx_th_s_text_6.setPageContext(_jspx_page_context);
			_jspx_th_s_text_6.setParent(null);
			_jspx_th_s_text_6.setName("lego.err.731046");
			int _jspx_eval_s_text_6 = _jspx_th_s_text_6.doStartTag();
			if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_6);
			_jspx_th_s_text_6_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(),
					_jspx_th_s_text_6_reused);
		}
		return false;
	}

	/**
	 * The resolved URL becomes batchUrl inside uploadFile. includeParams none keeps the current
	 * request's parameters out of the URL, so it is the same for every request.
	 */
	private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_and_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_0_reused = false;
		try {
			_jspx_th_s_url_0.setPageContext(_jspx_page_context);
			_jspx_th_s_url_0.setParent(null);
			_jspx_th_s_url_0.setValue("/batchOper.do");
			_jspx_th_s_url_0.setIncludeParams("none");
			int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
			if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_url_and_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
			_jspx_th_s_url_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(),
					_jspx_th_s_url_0_reused);
		}
		return false;
	}

	/**
	 * The text for this key becomes IMPORT_RESLULT inside uploadFile.
	 */
	private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_7_reused = false;
		try {
			_jspx_th_s_text_7.setPageContext(_jspx_page_context);
			_jspx_th_s_text_7.setParent(null);
			_jspx_th_s_text_7.setName("com.hs.vsm.secservice.neglobal.proxyIpList.title.import.result");
			int _jspx_eval_s_text_7 = _jspx_th_s_text_7.doStartTag();
			if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_7);
			_jspx_th_s_text_7_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(),
					_jspx_th_s_text_7_reused);
		}
		return false;
	}

	/**
	 * The resolved URL is the base of the progress window address. The script appends progressId
	 * and filePath itself, which is why no parameters are included here.
	 */
	private boolean _jspx_meth_s_url_1(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_and_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_1_reused = false;
		try {
			_jspx_th_s_url_1.setPageContext(_jspx_page_context);
			_jspx_th_s_url_1.setParent(null);
			_jspx_th_s_url_1.setIncludeParams("none");
			_jspx_th_s_url_1.setValue("/vsm/policy/ddos/showProgress.do");
			int _jspx_eval_s_url_1 = _jspx_th_s_url_1.doStartTag();
			if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_url_and_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
			_jspx_th_s_url_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(),
					_jspx_th_s_url_1_reused);
		}
		return false;
	}

	/**
	 * The resolved URL becomes batchUrl inside importCdnIpList, which opens it in the result
	 * window when the reply is failure.
	 */
	private boolean _jspx_meth_s_url_2(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_and_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_2_reused = false;
		try {
			_jspx_th_s_url_2.setPageContext(_jspx_page_context);
			_jspx_th_s_url_2.setParent(null);
			_jspx_th_s_url_2.setValue("/batchOper.do");
			_jspx_th_s_url_2.setIncludeParams("none");
			int _jspx_eval_s_url_2 = _jspx_th_s_url_2.doStartTag();
			if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_url_and_value_includeParams_nobody.reuse(_jspx_th_s_url_2);
			_jspx_th_s_url_2_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(),
					_jspx_th_s_url_2_reused);
		}
		return false;
	}

	/**
	 * The text for this key becomes IMPORT_RESLULT inside importCdnIpList and titles the result
	 * window.
	 */
	private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_8_reused = false;
		try {
			_jspx_th_s_text_8.setPageContext(_jspx_page_context);
			_jspx_th_s_text_8.setParent(null);
			_jspx_th_s_text_8.setName("com.hs.vsm.secservice.neglobal.proxyIpList.title.import.result");
			int _jspx_eval_s_text_8 = _jspx_th_s_text_8.doStartTag();
			if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_8);
			_jspx_th_s_text_8_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(),
					_jspx_th_s_text_8_reused);
		}
		return false;
	}

	/**
	 * The text for this key goes into a double-quoted string passed to LegoTag.Msg.failed when the
	 * file is over 1 MB.
	 */
	private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_9_reused = false;
		try {
			_jspx_th_s_text_9.setPageContext(_jspx_page_context);
			_jspx_th_s_text_9.setParent(null);
			_jspx_th_s_text_9.setName("atic.ip.domain.title.import.fileTooBig");
			int _jspx_eval_s_text_9 = _jspx_th_s_text_9.doStartTag();
			if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_9);
			_jspx_th_s_text_9_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(),
					_jspx_th_s_text_9_reused);
		}
		return false;
	}

	/**
	 * The text for this key goes into the single-quoted string shown by LegoTag.Msg.wait while the
	 * import request runs.
	 */
	private boolean _jspx_meth_s_text_10(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_10_reused = false;
		try {
			_jspx_th_s_text_10.setPageContext(_jspx_page_context);
			_jspx_th_s_text_10.setParent(null);
			_jspx_th_s_text_10.setName("com.hs.vsm.secservice.neglobal.proxyIpList.title.importing");
			int _jspx_eval_s_text_10 = _jspx_th_s_text_10.doStartTag();
			if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_10);
			_jspx_th_s_text_10_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(),
					_jspx_th_s_text_10_reused);
		}
		return false;
	}

	/**
	 * SKIP_BODY skips the body and EVAL_BODY_INCLUDE writes it straight to the current writer; any
	 * other start result pushes a buffered body for the tag to process. The body is written again
	 * for as long as doAfterBody returns EVAL_BODY_AGAIN.
	 */
	private boolean _jspx_meth_lego_window_0(PageContext _jspx_page_context) throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// lego:window
		com.hs.lego.ui.tag.WindowTag _jspx_th_lego_window_0 = (com.hs.lego.ui.tag.WindowTag) _jspx_tagPool_lego_window.get(com.hs.lego.ui.tag.WindowTag.class);
		boolean _jspx_th_lego_window_0_reused = false;
		try {
			_jspx_th_lego_window_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_window_0.setParent(null);
			int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
			if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_window_0);
				}
				do {
					out.write("\r\n\t\t\t");
					// A true result from a child returns at once, so the popBody and pool steps
					// below are not reached on that path.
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
				if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					// popBody restores the enclosing writer so that output after this tag goes
					// back to the page rather than into the tag's buffer. It only runs when a
					// buffer was pushed, matching the check above.
					out = _jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_window.reuse(_jspx_th_lego_window_0);
			_jspx_th_lego_window_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(),
					_jspx_th_lego_window_0_reused);
		}
		return false;
	}

	/**
	 * The form is the window tag's child, which is why the parent is set from the argument. Its
	 * body writes the hidden device id, a two-row table with the file picker and the template
	 * link, and a hidden textfield.
	 */
	private boolean _jspx_meth_lego_form_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// lego:form
		com.hs.lego.ui.tag.FormTag _jspx_th_lego_form_0 = (com.hs.lego.ui.tag.FormTag) _jspx_tagPool_lego_form_and_name_id_focus_enctype_action.get(com.hs.lego.ui.tag.FormTag.class);
		boolean _jspx_th_lego_form_0_reused = false;
		try {
			_jspx_th_lego_form_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_form_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_window_0);
			// %{deviceId} is an expression the form tag evaluates for the action. The script does
			// not submit to this action directly: it posts the form through its own Ajax URLs.
			_jspx_th_lego_form_0.setAction("/atic/business/uploadFile.do?deviceId=%{deviceId}");
			_jspx_th_lego_form_0.setName("importCdnIpListForm");
			_jspx_th_lego_form_0.setId("importCdnIpListForm");
			// A multipart encoding is needed so the chosen file's content is sent with the form.
			_jspx_th_lego_form_0.setEnctype("multipart/form-data");
			_jspx_th_lego_form_0.setFocus("ipBlacklistFile");
			int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
			if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_form_0);
				}
				do {
					out.write("\r\n\t\t\t\t");
					// The hidden field's id deviceId is what uploadFile reads with getElementById.
					if (_jspx_meth_s_hidden_0(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\r\n\t\t\t\t<table width=\"100%\" height=\"50\" class=\"tag-form-table\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
					if (_jspx_meth_s_text_11(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\r\n\t\t\t\t\t\t\t");
					if (_jspx_meth_s_text_12(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					// The visible text input only shows the path; the button clicks the hidden
					// file input t_file, whose onchange copies its value into ipBlacklistFile. The
					// scripts take the name from ipBlacklistFile and the size from t_file, so both
					// ids must stay as written.
					out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t<input type=\"text\" id=\"ipBlacklistFile\" style=\"width: 150px;height: 23px\" >\r\n\t\t\t\t\t\t\t<input type=\"button\" id=\"ipBlacklist\" value=\"");
					if (_jspx_meth_s_text_13(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\" style=\"width: 60px;height: 23px\" onClick=\"t_file.click()\"> \r\n                            <input name=\"fileName\" type=\"file\" id=\"t_file\" onchange=\"ipBlacklistFile.value=this.value\" style=\"display:none\">\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t   <td width=\"55%\" style=\"display: none\">\r\n\t\t\t\t\t\t\t\t");
					// The textfield sits in a cell styled display: none, so it is never shown.
					if (_jspx_meth_lego_textfield_0(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					// The hidden iplistFileName input is empty when rendered; importCdnIpList
					// fills it with the bare file name before posting.
					out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td><input type=\"hidden\" id=\"iplistFileName\" name=\"iplistFileName\" />\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
					if (_jspx_meth_s_text_14(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
					if (_jspx_meth_s_text_15(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\r\n\t\t\t\t\t\t\t");
					if (_jspx_meth_s_text_16(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t<a href=\"#\"\r\n\t\t\t\t\t\tonclick=\"javascript:exportTemplate()\"\r\n\t\t\t\t\t\ttitle=\"");
					if (_jspx_meth_s_text_17(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\"> <img\r\n\t\t\t\t\t\t\tsrc=\"");
					if (_jspx_meth_s_url_3(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\" /> </a>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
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
			_jspx_tagPool_lego_form_and_name_id_focus_enctype_action.reuse(_jspx_th_lego_form_0);
			_jspx_th_lego_form_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(),
					_jspx_th_lego_form_0_reused);
		}
		return false;
	}

	/**
	 * The hidden tag renders the deviceId field; its value comes from the tag's own lookup of that
	 * name.
	 */
	private boolean _jspx_meth_s_hidden_0(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:hidden
		org.apache.struts2.views.jsp.ui.HiddenTag _jspx_th_s_hidden_0 = (org.apache.struts2.views.jsp.ui.HiddenTag) _jspx_tagPool_s_hidden_and_name_id_nobody.get(org.apache.struts2.views.jsp.ui.HiddenTag.class);
		boolean _jspx_th_s_hidden_0_reused = false;
		try {
			_jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
			_jspx_th_s_hidden_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
			_jspx_th_s_hidden_0.setName("deviceId");
			_jspx_th_s_hidden_0.setId("deviceId");
			int _jspx_eval_s_hidden_0 = _jspx_th_s_hidden_0.doStartTag();
			if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_hidden_and_name_id_nobody.reuse(_jspx_th_s_hidden_0);
			_jspx_th_s_hidden_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(),
					_jspx_th_s_hidden_0_reused);
		}
		return false;
	}

	/**
	 * The label text before the colon on the file row.
	 */
	private boolean _jspx_meth_s_text_11(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_11_reused = false;
		try {
			_jspx_th_s_text_11.setPageContext(_jspx_page_context);
			_jspx_th_s_text_11.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_11.setName("atic.user.import.filePath");
			int _jspx_eval_s_text_11 = _jspx_th_s_text_11.doStartTag();
			if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_11);
			_jspx_th_s_text_11_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(),
					_jspx_th_s_text_11_reused);
		}
		return false;
	}

	/**
	 * The colon is a message key rather than a literal, so locales can use their own punctuation.
	 */
	private boolean _jspx_meth_s_text_12(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_12_reused = false;
		try {
			_jspx_th_s_text_12.setPageContext(_jspx_page_context);
			_jspx_th_s_text_12.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_12.setName("atic.public.punctuation.colon");
			int _jspx_eval_s_text_12 = _jspx_th_s_text_12.doStartTag();
			if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_12);
			_jspx_th_s_text_12_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(),
					_jspx_th_s_text_12_reused);
		}
		return false;
	}

	/**
	 * The text is written inside the button's value attribute in double quotes, and the message is
	 * not escaped here.
	 */
	private boolean _jspx_meth_s_text_13(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_13_reused = false;
		try {
			_jspx_th_s_text_13.setPageContext(_jspx_page_context);
			_jspx_th_s_text_13.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_13.setName("atic.public.button.filename");
			int _jspx_eval_s_text_13 = _jspx_th_s_text_13.doStartTag();
			if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_13);
			_jspx_th_s_text_13_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(),
					_jspx_th_s_text_13_reused);
		}
		return false;
	}

	/**
	 * The textfield is rendered disabled, and its body is only whitespace, so the doAfterBody loop
	 * writes nothing of substance. It uses the same push and pop rule as the window tag.
	 */
	private boolean _jspx_meth_lego_textfield_0(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// lego:textfield
		com.hs.lego.ui.tag.TextFieldTag _jspx_th_lego_textfield_0 = (com.hs.lego.ui.tag.TextFieldTag) _jspx_tagPool_lego_textfield_and_name_disabled.get(com.hs.lego.ui.tag.TextFieldTag.class);
		boolean _jspx_th_lego_textfield_0_reused = false;
		try {
			_jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_textfield_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
			_jspx_th_lego_textfield_0.setName("fordisp");
			_jspx_th_lego_textfield_0.setDisabled("true");
			int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
			if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {
				if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					out = org.apache.jasper.runtime.JspRuntimeLibrary.startBufferedBody(_jspx_page_context, _jspx_th_lego_textfield_0);
				}
				do {
					out.write("\r\n\t\t\t\t\t\t\t\t");
					int evalDoAfterBody = _jspx_th_lego_textfield_0.doAfterBody();
					if (evalDoAfterBody != javax.servlet.jsp.tagext.BodyTag.EVAL_BODY_AGAIN)
						break;
				} while (true);
				if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.popBody();
				}
			}
			if (_jspx_th_lego_textfield_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_textfield_and_name_disabled.reuse(_jspx_th_lego_textfield_0);
			_jspx_th_lego_textfield_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(),
					_jspx_th_lego_textfield_0_reused);
		}
		return false;
	}

	/**
	 * The remark text is written in the second table row, next to the hidden file-name input.
	 */
	private boolean _jspx_meth_s_text_14(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_14_reused = false;
		try {
			_jspx_th_s_text_14.setPageContext(_jspx_page_context);
			_jspx_th_s_text_14.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_14.setName("com.hs.vsm.secservice.neglobal.proxyIpList.import.remark");
			int _jspx_eval_s_text_14 = _jspx_th_s_text_14.doStartTag();
			if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_14);
			_jspx_th_s_text_14_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(),
					_jspx_th_s_text_14_reused);
		}
		return false;
	}

	/**
	 * The label text for the template download row.
	 */
	private boolean _jspx_meth_s_text_15(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_15_reused = false;
		try {
			_jspx_th_s_text_15.setPageContext(_jspx_page_context);
			_jspx_th_s_text_15.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_15.setName("atic.public.button.downLoad.template");
			int _jspx_eval_s_text_15 = _jspx_th_s_text_15.doStartTag();
			if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_15);
			_jspx_th_s_text_15_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(),
					_jspx_th_s_text_15_reused);
		}
		return false;
	}

	/**
	 * The same colon key as on the file row.
	 */
	private boolean _jspx_meth_s_text_16(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_16_reused = false;
		try {
			_jspx_th_s_text_16.setPageContext(_jspx_page_context);
			_jspx_th_s_text_16.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_16.setName("atic.public.punctuation.colon");
			int _jspx_eval_s_text_16 = _jspx_th_s_text_16.doStartTag();
			if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_16);
			_jspx_th_s_text_16_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(),
					_jspx_th_s_text_16_reused);
		}
		return false;
	}

	/**
	 * The text is written into the link's title attribute, so it shows as the hover text for the
	 * download icon.
	 */
	private boolean _jspx_meth_s_text_17(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_and_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_17_reused = false;
		try {
			_jspx_th_s_text_17.setPageContext(_jspx_page_context);
			_jspx_th_s_text_17.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_17.setName("atic.user.pop.downLoad.template");
			int _jspx_eval_s_text_17 = _jspx_th_s_text_17.doStartTag();
			if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_text_and_name_nobody.reuse(_jspx_th_s_text_17);
			_jspx_th_s_text_17_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(),
					_jspx_th_s_text_17_reused);
		}
		return false;
	}

	/**
	 * This s:url uses the pool without includeParams, matching a tag written with only a value;
	 * the result is the image src of the download link.
	 */
	private boolean _jspx_meth_s_url_3(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_and_value_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_3_reused = false;
		try {
			_jspx_th_s_url_3.setPageContext(_jspx_page_context);
			_jspx_th_s_url_3.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_form_0);
			_jspx_th_s_url_3.setValue("/resources/skins/default/images/batchdeploy/download.gif");
			int _jspx_eval_s_url_3 = _jspx_th_s_url_3.doStartTag();
			if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_s_url_and_value_nobody.reuse(_jspx_th_s_url_3);
			_jspx_th_s_url_3_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(),
					_jspx_th_s_url_3_reused);
		}
		return false;
	}

	/**
	 * The button area is the window's second child, rendered after the form; it holds the confirm
	 * and cancel buttons and uses the same body handling as the window tag.
	 */
	private boolean _jspx_meth_lego_buttonArea_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// lego:buttonArea
		com.hs.lego.ui.tag.ButtonAreaTag _jspx_th_lego_buttonArea_0 = (com.hs.lego.ui.tag.ButtonAreaTag) _jspx_tagPool_lego_buttonArea.get(com.hs.lego.ui.tag.ButtonAreaTag.class);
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
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(),
					_jspx_th_lego_buttonArea_0_reused);
		}
		return false;
	}

	/**
	 * The label is the text of the confirm key, evaluated by the button tag. return false in the
	 * onclick stops the click's default action, so the import happens only through the script's
	 * Ajax post.
	 */
	private boolean _jspx_meth_lego_button_0(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// lego:button
		com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_0 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_and_value_onclick_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
		boolean _jspx_th_lego_button_0_reused = false;
		try {
			_jspx_th_lego_button_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_button_0.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
			_jspx_th_lego_button_0.setValue("%{getText('atic.public.button.confirm')}");
			// %{deviceId} is evaluated by the tag and written as a quoted argument into the
			// onclick text.
			_jspx_th_lego_button_0.setOnclick("importCdnIpList('%{deviceId}');return false;");
			int _jspx_eval_lego_button_0 = _jspx_th_lego_button_0.doStartTag();
			if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_button_and_value_onclick_nobody.reuse(_jspx_th_lego_button_0);
			_jspx_th_lego_button_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(),
					_jspx_th_lego_button_0_reused);
		}
		return false;
	}

	/**
	 * The cancel button closes the dialog window directly, with no request to the server.
	 */
	private boolean _jspx_meth_lego_button_1(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)
			throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		// lego:button
		com.hs.lego.ui.tag.ButtonTag _jspx_th_lego_button_1 = (com.hs.lego.ui.tag.ButtonTag) _jspx_tagPool_lego_button_and_value_onclick_nobody.get(com.hs.lego.ui.tag.ButtonTag.class);
		boolean _jspx_th_lego_button_1_reused = false;
		try {
			_jspx_th_lego_button_1.setPageContext(_jspx_page_context);
			_jspx_th_lego_button_1.setParent((javax.servlet.jsp.tagext.Tag) _jspx_th_lego_buttonArea_0);
			_jspx_th_lego_button_1.setValue("%{getText('atic.public.button.cancel')}");
			_jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close();");
			int _jspx_eval_lego_button_1 = _jspx_th_lego_button_1.doStartTag();
			if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			_jspx_tagPool_lego_button_and_value_onclick_nobody.reuse(_jspx_th_lego_button_1);
			_jspx_th_lego_button_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(),
					_jspx_th_lego_button_1_reused);
		}
		return false;
	}
}
