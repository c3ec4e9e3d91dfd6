/*
 * Renders the dialog for importing a CSV IP whitelist: a page head, an inline script holding
 * localized messages and the upload logic, and a window that contains the upload form and
 * Confirm/Cancel buttons. _jspService writes the fixed markup to the page's buffered writer and
 * calls one private method per custom tag, in document order. Each of those methods takes a
 * handler from one of the pools that _jspInit creates, sets its attributes and runs its start/end
 * cycle. It returns true only when the tag asks to skip the rest of the page, and every caller
 * then returns at once. Container tags (window, form, buttonArea, textfield) can redirect output
 * into a pushed body buffer, so nested handlers that write through getOut() land in their parent's
 * content. The two page-size EL results and the session attribute written into the script pass
 * through jsString.
 */
package com.hs.jspPages.WEB_002dINF.pages.neglobal.page;

import com.hs.lego.ui.tag.ButtonAreaTag;
import com.hs.lego.ui.tag.ButtonTag;
import com.hs.lego.ui.tag.FormTag;
import com.hs.lego.ui.tag.SwebHeadTag;
import com.hs.lego.ui.tag.TextFieldTag;
import com.hs.lego.ui.tag.WindowTag;

import java.util.HashMap;
import java.util.Map;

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
import org.apache.jasper.runtime.TagHandlerPool;
import org.apache.struts2.views.jsp.ui.HiddenTag;

/**
 * Servlet that serves the import dialog; implementing JspSourceDependent lets the container ask,
 * through getDependants, which other resources the page output depends on.
 */
public final class importNewWhiteList_jsp extends HttpJspBase implements org.apache.jasper.runtime.JspSourceDependent {

	/**
	 * One factory shared by all instances; it hands out and takes back the per-request PageContext
	 * and supplies the JSP application context used for EL.
	 */
	private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

	/**
	 * Resources this page depends on, keyed by path; the long paired with the path is the
	 * last-modified stamp that the container compares when checking whether the page is stale.
	 */
	private static java.util.Map<String, Long> _jspx_dependants = new HashMap<>(1);

	static {
		_jspx_dependants.put("/pages/common/header.jsp", 1521258352114L);
	}

	/**
	 * Each pool serves one tag kind with one fixed attribute set, so a handler taken out again has
	 * had the same setters called. Every s:text tag shares textNameNoBodyPool, and both buttons
	 * share buttonNoBodyPool.
	 */
	private TagHandlerPool headNoBodyPool;
	private TagHandlerPool textNameNoBodyPool;
	/**
	 * Shared by the three s:url tags that set both value and includeParams; s:url_3 sets only
	 * value and so uses urlValueNoBodyPool instead.
	 */
	private TagHandlerPool urlValueIncludeParamsNoBodyPool;
	private TagHandlerPool windowPool;
	private TagHandlerPool formPool;
	private TagHandlerPool hiddenPool;
	private TagHandlerPool textFieldPool;
	private TagHandlerPool urlValueNoBodyPool;
	private TagHandlerPool buttonAreaPool;
	private TagHandlerPool buttonNoBodyPool;

	/**
	 * volatile so that the double-checked locking in the two getters publishes a fully built
	 * object; without it, another thread could see a non-null reference before construction
	 * finished.
	 */
	private volatile javax.el.ExpressionFactory _el_expressionfactory;
	private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

	/**
	 * Returns the static map itself rather than a copy, so any caller holding it sees, and could
	 * change, the shared dependency list.
	 */
	public Map<String,Long> getDependants() {
		return _jspx_dependants;
	}

	private static String jsString(String value) {
		// A null value yields an empty literal. The session-attribute callers go through
		// String.valueOf first, so for them a missing attribute arrives as the four-letter text
		// null, not as null.
		if (value == null) {
			return "";
		}
		// Capacity is the input length because escaping only grows the output; each escaped char
		// expands from one char to six.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// Quotes and backslash would end or bend the literal; < and / are escaped so that a
			// value cannot spell out a closing script tag; control chars below 0x20 and
			// U+2028/U+2029 are escaped because a JavaScript string literal may not contain raw
			// line terminators.
			if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&'
					|| c == '/' || c == 0x2028 || c == 0x2029) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Lazily fetches the EL expression factory from the JSP application context on first use; the
	 * second null check inside the lock stops two racing threads from both assigning it.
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
   * Same lazy, double-checked pattern for the instance manager; every tag method's finally block
   * calls this getter, so the first tag rendered triggers its creation.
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
	 * Creates the ten tag pools from the servlet config. It must run before any request, because
	 * every tag method dereferences these fields and would fail on a null pool.
	 */
	public void _jspInit() {
		headNoBodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		textNameNoBodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		urlValueIncludeParamsNoBodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		windowPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		formPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		hiddenPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		textFieldPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		urlValueNoBodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		buttonAreaPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
		buttonNoBodyPool = TagHandlerPool.getTagHandlerPool(getServletConfig());
	}

	/**
	 * Releases the handlers held by each pool when the servlet is taken out of service; it touches
	 * the same ten fields that _jspInit set.
	 */
	public void _jspDestroy() {
		headNoBodyPool.release();
		textNameNoBodyPool.release();
		urlValueIncludeParamsNoBodyPool.release();
		windowPool.release();
		formPool.release();
		hiddenPool.release();
		textFieldPool.release();
		urlValueNoBodyPool.release();
		buttonAreaPool.release();
		buttonNoBodyPool.release();
	}

	/**
	 * Writes the page top to bottom: fixed text goes straight to out, and each custom tag runs
	 * through its own method. A true result from any of those methods means a tag requested
	 * SKIP_PAGE, so the method returns at once; the finally block still releases the page context.
	 */
	public void _jspService(HttpServletRequest request, HttpServletResponse response)
					throws java.io.IOException, ServletException {

		PageContext pageContext = null;
		javax.servlet.ServletContext application = null;
		javax.servlet.ServletConfig config = null;
		JspWriter out = null;
		Object page = this;
		// Holds the writer obtained before any tag pushed a body buffer, so that the catch block
		// works with the top-level writer.
		JspWriter _jspx_out = null;
		PageContext _jspx_page_context = null;


		try {
			// Set before the page context is created so that the writer it obtains already encodes
			// with UTF-8.
			response.setContentType("text/html;charset=UTF-8");
			// The arguments are: no error page URL, a session joined to the page context, an
			// 8192-char buffer, and auto-flush on. Output is held until 8192 chars accumulate, so
			// early failures can still clear it.
			pageContext = _jspxFactory.getPageContext(this, request, response,
						null, true, 8192, true);
			_jspx_page_context = pageContext;
			application = pageContext.getServletContext();
			config = pageContext.getServletConfig();
			out = pageContext.getOut();
			_jspx_out = out;

			// Four CR/LF pairs are written before the html element, so the document begins with
			// whitespace.
			out.write('\r');
			out.write('\n');
			out.write('\r');
			out.write('\n');
			out.write('\r');
			out.write('\n');
			out.write("\r\n");
			out.write("<html>\r\n\t<head>\r\n\t\t");
			// The head tag writes its own content inside the head element; a true result means it
			// asked to skip the rest of the page.
			if (_jspx_meth_lego_head_0(pageContext))
				return;
			// Opens the script block. Each s:text call that follows writes its localized message
			// directly between the quotes opened by the preceding write, filling one JavaScript
			// variable.
			out.write("\r\n\t</head>\r\n\t<script type=\"text/javascript\">\r\n\t\tvar TIP_INFO = '");
			// TIP_INFO, from key atic.public.window.title.info, is the title for every alert box
			// and for LegoTag.validFormResult in the script.
			if (_jspx_meth_s_text_0(pageContext))
				return;
			out.write("';\r\n\t\tvar FILE_TYPE_TIP = '");
			// FILE_TYPE_TIP is the alert text shown when the chosen file's suffix is not csv.
			if (_jspx_meth_s_text_1(pageContext))
				return;
			out.write("';\r\n\t\tvar IMPORT_BLACKLIST = '");
			// IMPORT_BLACKLIST is used as the progress window title in uploadFile.
			if (_jspx_meth_s_text_2(pageContext))
				return;
			out.write("';\r\n\t\tvar PAGE_SIZE = \"");
			// PAGE_SIZE takes the session's pageSize unless that is empty, and otherwise the
			// unscoped pageSize, which EL looks up across the page, request, session and
			// application scopes. Example: a session value of 20 gives "20"; no session value and
			// a request attribute of 50 gives "50"; neither gives an empty string after String
			// coercion.
			out.write(jsString((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", String.class, (PageContext) _jspx_page_context, null,false)));
			out.write("\";\r\n\t\tvar IMPORT_MAX_VALUE = '");
			// IMPORT_MAX_VALUE, EXCEED_MAX_VALUE and IS_IMPORTING below are the alert texts for
			// the importToMuch, exceedMaxValue and 731046 server replies; EXCEED_MAX_VALUE_V1R1 is
			// defined but not read by the script shown.
			if (_jspx_meth_s_text_3(pageContext))
				return;
			out.write("';\r\n\t\tvar EXCEED_MAX_VALUE = '");
			if (_jspx_meth_s_text_4(pageContext))
				return;
			out.write("';\r\n\t\tvar EXCEED_MAX_VALUE_V1R1 = '");
			if (_jspx_meth_s_text_5(pageContext))
				return;
			out.write("';\r\n\t\tvar IS_IMPORTING = '");
			if (_jspx_meth_s_text_6(pageContext))
				return;
			// validateFileSize returns whether the file in the given input is at most maxMbSize
			// MiB. Old IE without a files list reads the size through an ActiveX object and treats
			// any failure there as valid; a missing element leaves the size at 0, which also
			// passes. Example: with maxMbSize 2 the limit is 2 * 1048576 = 2097152 bytes, so a
			// 2097153-byte file fails. uploadFile starts by reading the hidden deviceId field and
			// stops when form validation reports a problem.
			out.write("';\r\n\t\t\r\n\t\tLegoTag.validateFileSize = function(cmpId, maxMbSize) \r\n\t\t{\r\n\t\t\tvar isIE = /msie/i.test(navigator.userAgent) && !window.opera;\r\n\t\t\tvar fileSize = 0;\r\n\t\t\tvar FILE_SIZE_MB = 1024 * 1024;\r\n\t\t\tvar target = document.getElementById(cmpId);\r\n\t\t\tif (target) \r\n\t\t\t{\r\n\t\t\t\tif (isIE && !target.files) \r\n\t\t\t\t{\r\n\t\t\t\t\ttry \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\tvar filePath = target.value;\r\n\t\t\t\t\t\tvar fileSystem = new ActiveXObject(\"Scripting.FileSystemObject\");\r\n\t\t\t\t\t\tvar file = fileSystem.GetFile(filePath);\r\n\t\t\t\t\t\tfileSize = file.Size;\r\n\t\t\t\t\t} \r\n\t\t\t\t\tcatch (e) \r\n\t\t\t\t\t{\r\n\t\t\t\t\t\treturn true;\r\n\t\t\t\t\t}\r\n\t\t\t\t}\r\n\t\t\t\telse \r\n\t\t\t\t{\r\n\t\t\t\t\tfileSize = target.files[0].size;\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\tvar isFileSizeValid = (fileSize <= (maxMbSize * FILE_SIZE_MB));\r\n\t\t\treturn isFileSizeValid;\r\n\t\t}\r\n\t\tfunction uploadFile()\r\n\t\t{\r\n\t\t    var deviceId = document.getElementById(\"deviceId\").value;\r\n\t\t\tvar form = document.getElementById(\"importIpWhitelistForm\");\r\n\t\t\tvar validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\tif (validInfo)\r\n\t\t\t{\r\n\t\t\t    return;\r\n");
			// The suffix is the text after the last dot. Example: list.csv gives csv. A name
			// without a dot gives iLast -1, so substring(0) returns the whole name, which then
			// fails the csv test.
			out.write("\t\t\t}\r\n\t\t\tvar sFileName = form[\"ipWhitelistFile\"].value;\r\n\t\t\tvar iLast = sFileName.lastIndexOf(\".\");\r\n\t\t\tvar sSuffix = sFileName.substring(iLast + 1, sFileName.length);\r\n\t\t\tvar batchUrl = \"");
			// Writes the /batchOper.do address into batchUrl; includeParams none keeps the current
			// request's parameters off the URL.
			if (_jspx_meth_s_url_0(pageContext))
				return;
			out.write("\";\r\n\t\t\tvar IMPORT_RESLULT = '");
			// IMPORT_RESLULT is the title for the import result window.
			if (_jspx_meth_s_text_7(pageContext))
				return;
			// The comparison is exact and case-sensitive, so a file ending in .CSV is rejected
			// with FILE_TYPE_TIP.
			out.write("';\r\n\t\t\tif (\"csv\" != sSuffix)\r\n\t\t\t{\r\n\t\t\t\tLegoTag.Msg.alert(TIP_INFO, FILE_TYPE_TIP);\r\n\t\t\t} \r\n\t\t\telse \r\n\t\t    {\r\n\t\t\t\tvar cfNameHF =\"");
			// String.valueOf turns a missing CFNMAE_S session attribute into the text null before
			// escaping, and the script then sends that text as cfNameHF.
			out.print(jsString(String.valueOf(request.getSession().getAttribute("CFNMAE_S"))));
			// uploadFile chains three requests: it posts the form to uploadFile.do with deviceId
			// in the query and a 1200000 ms (20 minute) timeout, takes the reply text as the
			// stored file path, then asks generateProgressBarId.do for a progress id.
			out.write("\";\r\n\t\t\t\tLegoTag.Ajax.request({\r\n\t\t      \t\ttimeout : 1200000,\r\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/uploadFile.do?deviceId=\"+deviceId,\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\tparams :  {\r\n\t\t                'cfNameHF' : cfNameHF\r\n\t\t            },\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\tvar filePath = action.responseText;\r\n\t\t\t\t\tLegoTag.Ajax.request({\r\n\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/generateProgressBarId.do\",\r\n\t\t\t\t\t\tform : form,\r\n\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\tsuccess : function(response)\r\n\t\t\t\t\t\t{\r\n\t\t\t\t\t\t\tvar progressId = response.responseText;\r\n\t\t\t\t\t\t\tvar strUrl =\"");
			// Writes the showProgress.do address; the script appends progressId and filePath to it
			// as query parameters.
			if (_jspx_meth_s_url_1(pageContext))
				return;
			// The progress window's close callback posts cancelTask.do for the same progressId and
			// returns false to LegoTag.frameWindow. updataList reloads the parent frame's
			// whitelist view, passing the same page-size value that PAGE_SIZE holds.
			out.write("\"+\"?progressId=\"+progressId+\"&filePath=\"+filePath;\t\t\t\t\t\t\t\t\t\t\r\n\t\t\t\t            LegoTag.frameWindow(strUrl,'progressBar','title='+IMPORT_BLACKLIST+',height=190',true,function()\r\n\t\t\t            \t{\r\n\t\t\t\t\t\t        LegoTag.Ajax.request({\r\n\t\t\t\t\t         \t\ttimeout : 12000000,\r\n\t\t\t\t\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/vsm/policy/ddos/cancelTask.do?progressId=\"+progressId,\r\n\t\t\t\t\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t\t\t\t\t},\r\n\t\t\t\t\t\t\t\t\tcallback : function() {\r\n\t\t\t\t\t\t\t\t\t}\r\n\t\t\t\t\t       \t\t});\r\n\t\t\t\t\t\t        return false;\r\n\t\t\t            \t}); \r\n\t\t\t\t\t\t}\r\n\t\t\t\t\t});\r\n\t\t\t\t\t}\r\n\t\t      });\r\n\t\t     }\r\n\t\t}\r\n\t\t\r\n\t\tfunction updataList()\r\n\t\t{\r\n\t\t\tparent.funcFrm.location = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/showWhiteList.do?pageSize=\"+\"");
			// Evaluated a second time rather than reusing PAGE_SIZE, so it goes through the same
			// empty-session fallback and escaping.
			out.write(jsString((String) org.apache.jasper.runtime.PageContextImpl.proprietaryEvaluate("${empty sessionScope.pageSize ? pageSize : sessionScope.pageSize}", String.class, (PageContext) _jspx_page_context, null,false)));
			// importNewWhitelist repeats the validation and suffix steps of uploadFile against the
			// same form before doing its own size check and upload.
			out.write("\";\t\t\r\n\t\t}\r\n\t\t\r\n\t\tfunction close()\r\n\t\t{\r\n\t\t  \tLegoTag.getSelfWindow().close();\r\n\t\t}\r\n\t\t\r\n\t\tfunction importNewWhitelist() \r\n\t\t{\r\n\t\t     var form = document.getElementById(\"importIpWhitelistForm\");\r\n\t\t     var validInfo = LegoTag.validFormResult(form, true, true, TIP_INFO);\r\n\t\t\t if (validInfo) {\r\n\t\t\t     return;\r\n\t\t\t }\r\n\t\t\t var sFileName = form[\"ipWhitelistFile\"].value;\r\n\t\t     var iLast = sFileName.lastIndexOf(\".\");\r\n\t\t     var sSuffix = sFileName.substring(iLast + 1, sFileName.length);\r\n\t\t     var batchUrl = \"");
			// Writes the same /batchOper.do address as batchUrl; the failure branch opens it in
			// the result window.
			if (_jspx_meth_s_url_2(pageContext))
				return;
			out.write("\";\r\n\t\t     var IMPORT_RESLULT = '");
			// IMPORT_RESLULT again, local to importNewWhitelist, as the result window title.
			if (_jspx_meth_s_text_8(pageContext))
				return;
			// After the csv check, the file in the hidden t_file input must be at most 2 MiB;
			// otherwise the fileTooBig message from s_text_9 is shown and the import stops.
			out.write("';\r\n\t\t     if (\"csv\" != sSuffix) {\r\n\t\t        LegoTag.Msg.alert(TIP_INFO, FILE_TYPE_TIP);\r\n\t\t     } else {\r\n\t\t    \t var judgeFileSize = LegoTag.validateFileSize(\"t_file\", 2);\r\n\t\t\t\t if(!judgeFileSize)\r\n\t\t\t\t {\r\n\t\t\t\t\t LegoTag.Msg.failed(\"");
			if (_jspx_meth_s_text_9(pageContext))
				return;
			// Keeps only the part after the last backslash, or after the last slash when no
			// backslash sits past position 0, and stores it in the hidden iplistFileName field.
			// Example: C:\data\wl.csv gives wl.csv; a bare wl.csv has both indexes at -1 and stays
			// as is.
			out.write("\");\r\n\t\t\t\t\t return;\r\n\t\t\t\t }\r\n\t\t    \t var ipDomainFileName = form[\"ipWhitelistFile\"].value;\r\n\t\t\t\t var index = sFileName.lastIndexOf(\"\\\\\");\r\n\t\t\t\t var index2 = sFileName.lastIndexOf(\"/\"); \r\n\t\t\t\t if(index > 0 || index2 > 0) \r\n\t\t\t\t {\r\n\t\t\t\t\t var trueIndex = index > 0 ? index : index2;\r\n\t\t\t\t\t ipDomainFileName = ipDomainFileName.substr(trueIndex + 1); \r\n\t\t\t\t }\r\n\t\t\t\t document.getElementById(\"iplistFileName\").value=ipDomainFileName;\r\n\t\t\t\t \r\n\t\t         LegoTag.Msg.wait('");
			// Text of the wait message shown while the import request runs.
			if (_jspx_meth_s_text_10(pageContext))
				return;
			out.write("');\r\n\t\t    \t var cfNameHF =\"");
			// Same CFNMAE_S value, escaped, for the import request's cfNameHF parameter.
			out.print(jsString(String.valueOf(request.getSession().getAttribute("CFNMAE_S"))));
			// Posts the multipart form to importWhiteList.do with a 36000000 ms (10 hour) timeout.
			// Each reply is matched either bare or wrapped in pre tags: success hides the wait
			// message and closes the dialog, failure hides it and opens batchUrl in a 650 by 500
			// result window, and importToMuch alerts IMPORT_MAX_VALUE.
			out.write("\";\r\n\t\t         LegoTag.Ajax.request({\r\n\t\t         \ttimeout : 36000000,\r\n\t\t\t\t\turl : WEB_ROOT_ABS_PATH + \"/neglobalconf/business/importWhiteList.do\",\r\n\t\t\t\t\tform : form,\r\n\t\t\t\t\tmethod : 'post',\r\n\t\t\t\t\tparams :  {\r\n\t\t                'cfNameHF' : cfNameHF\r\n\t\t            },\r\n\t\t\t\t\tsuccess : function(action) {\r\n\t\t\t\t\t    if (\"success\" == action.responseText || \"<pre>success</pre>\" == action.responseText ) {\r\n\t\t\t\t\t        if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t\t\t    LegoTag.getSelfWindow().close();\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if (\"failure\" == action.responseText || \"<pre>failure</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t        if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t\t       LegoTag.frameWindow(batchUrl,\"importZoneResult\", \"title = \"+IMPORT_RESLULT+\", height=500, width=650\", false);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(\"importToMuch\" == action.responseText || \"<pre>importToMuch</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, IMPORT_MAX_VALUE);\r\n");
			// exceedMaxValue and 731046 alert their own messages, and any other reply text is
			// shown verbatim after hiding the wait message. The callback also hides the wait
			// message when the response contains exceptionpage,showexception. exportTemplate
			// navigates to the template download, and the key-handler setup begins by testing for
			// window.event.
			out.write("\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(\"exceedMaxValue\" == action.responseText || \"<pre>exceedMaxValue</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, EXCEED_MAX_VALUE);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else if(\"731046\" == action.responseText || \"<pre>731046</pre>\" == action.responseText)\r\n\t\t\t\t\t    {\r\n\t\t\t\t\t       LegoTag.Msg.alert(TIP_INFO, IS_IMPORTING);\r\n\t\t\t\t\t    }\r\n\t\t\t\t\t    else\r\n\t\t\t\t    \t{\r\n\t\t\t\t\t    \tif(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t\t\t    \t\tLegoTag.Msg.alert(TIP_INFO, action.responseText);\r\n\t\t\t\t    \t}\r\n\t\t\t\t\t},\r\n\t\t\t\t\tcallback : function() {\r\n\t\t\t\t\t    if (arguments[2].responseText.indexOf(\"exceptionpage,showexception\") >= 0){\r\n\t\t\t\t\t         if(LegoTag.Msg.isVisible()){\r\n\t\t\t\t\t\t\t    LegoTag.Msg.hide();\r\n\t\t\t\t\t\t    } \r\n\t\t                }\r\n\t\t\t\t\t}\r\n\t\t        });\r\n\t\t     }\r\n\t\t}\r\n\t\t\r\n\t\tfunction exportTemplate() \r\n\t\t{\r\n\t\t\tdocument.location = WEB_ROOT_ABS_PATH + \"/neglobalconf/business/downLoadTemplate.do?downFileName=newIpWhitelist.xls\";\r\n\t\t}\r\n\t\t\r\n\t\tif (typeof window.event != 'undefined') \r\n");
			// The key handler allows a key unless it is Backspace (8) or Enter (13), with
			// exceptions: Backspace in a text field, any key in a textarea, and Enter on a submit
			// button. Example: Backspace on a checkbox is blocked, and Enter in a text field is
			// blocked. Browsers without window.event use keypress and compare the element's
			// localName instead of its input type.
			out.write("\t\t{   \r\n\t\t\tdocument.onkeydown = function() \r\n\t\t\t{   \r\n\t            var type = event.srcElement.type;   \r\n\t            var code = event.keyCode;   \r\n\t            return ((code != 8 && code != 13) ||   \r\n\t                    (type == 'text' && code != 13 ) ||   \r\n\t                    (type == 'textarea') ||   \r\n\t                    (type == 'submit' && code == 13))   \r\n\t\t\t}   \r\n        } \r\n\t\telse \r\n\t\t{ \r\n\t\t\tdocument.onkeypress = function(e) \r\n\t\t\t{   \r\n\t            var type = e.target.localName.toLowerCase();   \r\n\t            var code = e.keyCode;   \r\n\t            if ((code != 8 && code != 13) ||   \r\n\t                (type == 'input' && code != 13 ) ||   \r\n\t                (type == 'textarea') ||   \r\n\t                (type == 'submit' && code == 13)) \r\n\t            {   \r\n\t                return true;   \r\n\t            } \r\n\t            else \r\n\t            {   \r\n\t                return false ;   \r\n\t            }   \r\n          \t}   \r\n        }  \r\n\t\t\r\n\t\t</script>\r\n\t<body>\r\n\t\t");
			// The window tag wraps the form and button area that make up the dialog body.
			if (_jspx_meth_lego_window_0(pageContext))
				return;
			out.write("\r\n\t</body>\r\n</html>");
		} catch (Throwable t) {
			// SkipPageException means a tag stopped the page on purpose, so it is swallowed; any
			// other throwable is reported.
			if (!(t instanceof SkipPageException)) {
				out = _jspx_out;
				// A writer with no buffer has nothing to clear, so the cleanup is skipped for it.
				if (out != null && out.getBufferSize() != 0)
					try { 
						// Once headers are sent the held output can only be flushed. Before that,
						// clearing the buffer lets the error handling start with an empty body.
						if (response.isCommitted()) {
							out.flush();
						} else {
							out.clearBuffer();
						} 
					} catch (java.io.IOException e) {}
				// Without a page context, the failure happened before setup finished, so the
				// throwable is wrapped in a ServletException for the container.
				if (pageContext != null) pageContext.handlePageException(t);
				else throw new ServletException(t);
			}
		} finally {
			// Runs on normal completion, early return and error alike, handing the page context
			// and its writer back to the factory.
			_jspxFactory.releasePageContext(_jspx_page_context);
		}
	}

	/**
	 * Renders lego:head, and shows the pattern that every tag method here follows: take a handler
	 * from the pool for its attribute set, bind it to the page context, set its attributes, and
	 * run doStartTag and doEndTag. The method returns true only when doEndTag answers SKIP_PAGE.
	 */
	private boolean _jspx_meth_lego_head_0(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:head
		SwebHeadTag _jspx_th_lego_head_0 = (SwebHeadTag) headNoBodyPool.get(SwebHeadTag.class);
		// Becomes true only after the handler is returned to the pool. If SKIP_PAGE or an
		// exception ends the method first, the flag stays false and releaseTag in the finally
		// block discards the handler instead of leaving it pooled.
		boolean _jspx_th_lego_head_0_reused = false;
		try {
			_jspx_th_lego_head_0.setPageContext(_jspx_page_context);
			// A null parent marks a tag at the top level of the page, outside every other custom
			// tag.
			_jspx_th_lego_head_0.setParent(null);
			_jspx_th_lego_head_0.doStartTag();
			if (_jspx_th_lego_head_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			// The pool gets the handler back only on the normal path, after doEndTag has finished
			// with it.
			headNoBodyPool.reuse(_jspx_th_lego_head_0);
			_jspx_th_lego_head_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_head_0, _jsp_getInstanceManager(), _jspx_th_lego_head_0_reused);
		}
		return false;
	}

	/**
	 * Writes the TIP_INFO message; the handler comes from textNameNoBodyPool, which serves every
	 * s:text tag because they all set only name.
	 */
	private boolean _jspx_meth_s_text_0(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_0_reused = false;
		try {
			_jspx_th_s_text_0.setPageContext(_jspx_page_context);
			_jspx_th_s_text_0.setParent(null);
			_jspx_th_s_text_0.setName("atic.public.window.title.info");
			_jspx_th_s_text_0.doStartTag();
			if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_0);
			_jspx_th_s_text_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
		}
		return false;
	}

	/**
	 * Writes the FILE_TYPE_TIP message, keyed to the csv-only file type tip.
	 */
	private boolean _jspx_meth_s_text_1(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_1_reused = false;
		try {
			_jspx_th_s_text_1.setPageContext(_jspx_page_context);
			_jspx_th_s_text_1.setParent(null);
			_jspx_th_s_text_1.setName("com.hs.vsm.secservice.neglobal.import.fileType.tip.csv");
			_jspx_th_s_text_1.doStartTag();
			if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_1);
			_jspx_th_s_text_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
		}
		return false;
	}

	/**
	 * Writes the IMPORT_BLACKLIST message used as the progress window title.
	 */
	private boolean _jspx_meth_s_text_2(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_2_reused = false;
		try {
			_jspx_th_s_text_2.setPageContext(_jspx_page_context);
			_jspx_th_s_text_2.setParent(null);
			_jspx_th_s_text_2.setName("com.hs.vsm.secservice.neglobal.blacklist.title.import");
			_jspx_th_s_text_2.doStartTag();
			if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_2);
			_jspx_th_s_text_2_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
		}
		return false;
	}

	/**
	 * Writes the IMPORT_MAX_VALUE message shown for the importToMuch reply.
	 */
	private boolean _jspx_meth_s_text_3(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_3 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_3_reused = false;
		try {
			_jspx_th_s_text_3.setPageContext(_jspx_page_context);
			_jspx_th_s_text_3.setParent(null);
			_jspx_th_s_text_3.setName("com.hs.vsm.secservice.neglobal.import.max.value");
			_jspx_th_s_text_3.doStartTag();
			if (_jspx_th_s_text_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_3);
			_jspx_th_s_text_3_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_3, _jsp_getInstanceManager(), _jspx_th_s_text_3_reused);
		}
		return false;
	}

	/**
	 * Writes the EXCEED_MAX_VALUE message shown for the exceedMaxValue reply.
	 */
	private boolean _jspx_meth_s_text_4(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_4 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_4_reused = false;
		try {
			_jspx_th_s_text_4.setPageContext(_jspx_page_context);
			_jspx_th_s_text_4.setParent(null);
			_jspx_th_s_text_4.setName("com.hs.vsm.secservice.neglobal.import.all.num.max.value");
			_jspx_th_s_text_4.doStartTag();
			if (_jspx_th_s_text_4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_4);
			_jspx_th_s_text_4_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_4, _jsp_getInstanceManager(), _jspx_th_s_text_4_reused);
		}
		return false;
	}

	/**
	 * Writes the EXCEED_MAX_VALUE_V1R1 message.
	 */
	private boolean _jspx_meth_s_text_5(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_5 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_5_reused = false;
		try {
			_jspx_th_s_text_5.setPageContext(_jspx_page_context);
			_jspx_th_s_text_5.setParent(null);
			_jspx_th_s_text_5.setName("com.hs.vsm.secservice.neglobal.import.all.num.max.value.v1r1");
			_jspx_th_s_text_5.doStartTag();
			if (_jspx_th_s_text_5.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_5);
			_jspx_th_s_text_5_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_5, _jsp_getInstanceManager(), _jspx_th_s_text_5_reused);
		}
		return false;
	}

	/**
	 * Writes the IS_IMPORTING message; its key lego.err.731046 carries the same number that the
	 * script compares against the import reply.
	 */
	private boolean _jspx_meth_s_text_6(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_6 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_6_reused = false;
		try {
			_jspx_th_s_text_6.setPageContext(_jspx_page_context);
			_jspx_th_s_text_6.setParent(null);
			_jspx_th_s_text_6.setName("lego.err.731046");
			_jspx_th_s_text_6.doStartTag();
			if (_jspx_th_s_text_6.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_6);
			_jspx_th_s_text_6_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_6, _jsp_getInstanceManager(), _jspx_th_s_text_6_reused);
		}
		return false;
	}

	/**
	 * Writes the batchUrl address inside uploadFile; with includeParams none, the current
	 * request's parameters are not added to the URL.
	 */
	private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) urlValueIncludeParamsNoBodyPool.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_0_reused = false;
		try {
			_jspx_th_s_url_0.setPageContext(_jspx_page_context);
			_jspx_th_s_url_0.setParent(null);
			_jspx_th_s_url_0.setValue("/batchOper.do");
			_jspx_th_s_url_0.setIncludeParams("none");
			_jspx_th_s_url_0.doStartTag();
			if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			urlValueIncludeParamsNoBodyPool.reuse(_jspx_th_s_url_0);
			_jspx_th_s_url_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
		}
		return false;
	}

	/**
	 * Writes IMPORT_RESLULT inside uploadFile, using the same key that s_text_8 uses inside
	 * importNewWhitelist.
	 */
	private boolean _jspx_meth_s_text_7(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_7 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_7_reused = false;
		try {
			_jspx_th_s_text_7.setPageContext(_jspx_page_context);
			_jspx_th_s_text_7.setParent(null);
			_jspx_th_s_text_7.setName("com.hs.vsm.secservice.neglobal.whitelist.title.import.result");
			_jspx_th_s_text_7.doStartTag();
			if (_jspx_th_s_text_7.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_7);
			_jspx_th_s_text_7_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_7, _jsp_getInstanceManager(), _jspx_th_s_text_7_reused);
		}
		return false;
	}

	/**
	 * Writes the progress page address. It sets the same two attributes as s_url_0, only in the
	 * other order, so it can share that pool.
	 */
	private boolean _jspx_meth_s_url_1(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) urlValueIncludeParamsNoBodyPool.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_1_reused = false;
		try {
			_jspx_th_s_url_1.setPageContext(_jspx_page_context);
			_jspx_th_s_url_1.setParent(null);
			_jspx_th_s_url_1.setIncludeParams("none");
			_jspx_th_s_url_1.setValue("/vsm/policy/ddos/showProgress.do");
			_jspx_th_s_url_1.doStartTag();
			if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			urlValueIncludeParamsNoBodyPool.reuse(_jspx_th_s_url_1);
			_jspx_th_s_url_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
		}
		return false;
	}

	/**
	 * Writes batchUrl inside importNewWhitelist; the value and includeParams match s_url_0.
	 */
	private boolean _jspx_meth_s_url_2(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_2 = (org.apache.struts2.views.jsp.URLTag) urlValueIncludeParamsNoBodyPool.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_2_reused = false;
		try {
			_jspx_th_s_url_2.setPageContext(_jspx_page_context);
			_jspx_th_s_url_2.setParent(null);
			_jspx_th_s_url_2.setValue("/batchOper.do");
			_jspx_th_s_url_2.setIncludeParams("none");
			_jspx_th_s_url_2.doStartTag();
			if (_jspx_th_s_url_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			urlValueIncludeParamsNoBodyPool.reuse(_jspx_th_s_url_2);
			_jspx_th_s_url_2_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_2, _jsp_getInstanceManager(), _jspx_th_s_url_2_reused);
		}
		return false;
	}

	/**
	 * Writes IMPORT_RESLULT inside importNewWhitelist, used as the result window title on a
	 * failure reply.
	 */
	private boolean _jspx_meth_s_text_8(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_8 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_8_reused = false;
		try {
			_jspx_th_s_text_8.setPageContext(_jspx_page_context);
			_jspx_th_s_text_8.setParent(null);
			_jspx_th_s_text_8.setName("com.hs.vsm.secservice.neglobal.whitelist.title.import.result");
			_jspx_th_s_text_8.doStartTag();
			if (_jspx_th_s_text_8.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_8);
			_jspx_th_s_text_8_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_8, _jsp_getInstanceManager(), _jspx_th_s_text_8_reused);
		}
		return false;
	}

	/**
	 * Writes the fileTooBig text inside a double-quoted LegoTag.Msg.failed argument, shown when
	 * the file exceeds 2 MiB.
	 */
	private boolean _jspx_meth_s_text_9(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_9 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_9_reused = false;
		try {
			_jspx_th_s_text_9.setPageContext(_jspx_page_context);
			_jspx_th_s_text_9.setParent(null);
			_jspx_th_s_text_9.setName("atic.ip.domain.title.import.fileTooBig");
			_jspx_th_s_text_9.doStartTag();
			if (_jspx_th_s_text_9.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_9);
			_jspx_th_s_text_9_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_9, _jsp_getInstanceManager(), _jspx_th_s_text_9_reused);
		}
		return false;
	}

	/**
	 * Writes the wait-message text shown while the import request is in flight.
	 */
	private boolean _jspx_meth_s_text_10(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_10 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_10_reused = false;
		try {
			_jspx_th_s_text_10.setPageContext(_jspx_page_context);
			_jspx_th_s_text_10.setParent(null);
			_jspx_th_s_text_10.setName("com.hs.vsm.secservice.neglobal.whitelist.title.importing");
			_jspx_th_s_text_10.doStartTag();
			if (_jspx_th_s_text_10.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_10);
			_jspx_th_s_text_10_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_10, _jsp_getInstanceManager(), _jspx_th_s_text_10_reused);
		}
		return false;
	}

	/**
	 * Renders lego:window and its body, the form and the button area.
	 */
	private boolean _jspx_meth_lego_window_0(PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:window
		WindowTag _jspx_th_lego_window_0 = (WindowTag) windowPool.get(WindowTag.class);
		boolean _jspx_th_lego_window_0_reused = false;
		try {
			_jspx_th_lego_window_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_window_0.setParent(null);
			// SKIP_BODY omits the body, EVAL_BODY_INCLUDE writes it straight to the current
			// writer, and any other result buffers it.
			int _jspx_eval_lego_window_0 = _jspx_th_lego_window_0.doStartTag();
			if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

				if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					// pushBody replaces the writer, and child tag methods calling getOut() now
					// write into this BodyContent, which the window tag then owns.
					out = _jspx_page_context.pushBody();
					_jspx_th_lego_window_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
					_jspx_th_lego_window_0.doInitBody();
				}
				// The body is written once, and again each time doAfterBody returns
				// EVAL_BODY_AGAIN.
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
				if (_jspx_eval_lego_window_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					// Restores the enclosing writer so later output goes back to the page, not
					// into the window's buffer.
					out = _jspx_page_context.popBody();
				}
			}
			// doEndTag runs whether or not the body was evaluated, and it is where a buffering tag
			// can emit its collected content.
			if (_jspx_th_lego_window_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {

				return true;
			}
			windowPool.reuse(_jspx_th_lego_window_0);
			_jspx_th_lego_window_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_window_0, _jsp_getInstanceManager(), _jspx_th_lego_window_0_reused);
		}
		return false;
	}

	/**
	 * Renders lego:form as the multipart upload form. The script finds it by the id
	 * importIpWhitelistForm, and the importing request in the script posts it to its own URL.
	 */
	private boolean _jspx_meth_lego_form_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:form
		FormTag _jspx_th_lego_form_0 = (FormTag) formPool.get(FormTag.class);
		boolean _jspx_th_lego_form_0_reused = false;
		try {
			_jspx_th_lego_form_0.setPageContext(_jspx_page_context);
			// The enclosing window handler arrives as a JspTag, and the cast lets child tags find
			// it as their parent.
			_jspx_th_lego_form_0.setParent((Tag) _jspx_th_lego_window_0);
			// The action text contains a %{deviceId} placeholder, passed to the form tag as
			// written.
			_jspx_th_lego_form_0.setAction("/atic/business/uploadFile.do?deviceId=%{deviceId}");
			_jspx_th_lego_form_0.setName("importIpWhitelistForm");
			_jspx_th_lego_form_0.setId("importIpWhitelistForm");
			// multipart/form-data is required so the chosen file's bytes are included when the
			// script posts the form.
			_jspx_th_lego_form_0.setEnctype("multipart/form-data");
			_jspx_th_lego_form_0.setFocus("ipWhitelistFile");
			int _jspx_eval_lego_form_0 = _jspx_th_lego_form_0.doStartTag();
			if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

				if (_jspx_eval_lego_form_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.pushBody();
					_jspx_th_lego_form_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
					_jspx_th_lego_form_0.doInitBody();
				}
				do {
					out.write("\r\n\t\t\t\t");
					// Emits the hidden deviceId field, which uploadFile reads by id.
					if (_jspx_meth_s_hidden_0(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\r\n\t\t\t\t<table width=\"100%\" height=\"50\" class=\"tag-form-table\">\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
					if (_jspx_meth_s_text_11(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\r\n\t\t\t\t\t\t\t");
					if (_jspx_meth_s_text_12(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					// The visible text box only displays a path. The button clicks the hidden
					// t_file input, whose onchange copies its value into that box, and t_file's
					// name, fileName, is the multipart part that carries the file.
					out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t<input type=\"text\" id=\"ipWhitelistFile\" style=\"width: 150px;height: 23px\" >\r\n\t\t\t\t\t\t\t<input type=\"button\" id=\"ipWhitelist\" value=\"");
					if (_jspx_meth_s_text_13(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\" style=\"width: 60px;height: 23px\" onClick=\"t_file.click()\"> \r\n                            <input name=\"fileName\" type=\"file\" id=\"t_file\" onchange=\"ipWhitelistFile.value=this.value\" style=\"display:none\">\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t   <td width=\"55%\" style=\"display: none\">\r\n\t\t\t\t\t\t\t\t");
					// Emits a disabled fordisp text field inside a table cell that is styled to
					// stay hidden.
					if (_jspx_meth_lego_textfield_0(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					// The hidden iplistFileName input is empty at render time; importNewWhitelist
					// fills it with the bare file name before posting.
					out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td><input type=\"hidden\" id=\"iplistFileName\" name=\"iplistFileName\" />\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t");
					// Writes the import remark text below the file chooser.
					if (_jspx_meth_s_text_14(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t\t<tr>\r\n\t\t\t\t\t\t<td class=\"t-f-label\">\r\n\t\t\t\t\t\t\t");
					if (_jspx_meth_s_text_15(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\r\n\t\t\t\t\t\t\t");
					if (_jspx_meth_s_text_16(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					// The template link calls exportTemplate, which navigates to the download of
					// newIpWhitelist.xls.
					out.write("\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t\t<td>\r\n\t\t\t\t\t\t\t<a href=\"#\"\r\n\t\t\t\t\t\tonclick=\"javascript:exportTemplate()\"\r\n\t\t\t\t\t\ttitle=\"");
					if (_jspx_meth_s_text_17(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\"> <img\r\n\t\t\t\t\t\t\tsrc=\"");
					// Writes the download icon address as the image src.
					if (_jspx_meth_s_url_3(_jspx_th_lego_form_0, _jspx_page_context))
						return true;
					out.write("\" /> </a>\r\n\t\t\t\t\t\t</td>\r\n\t\t\t\t\t</tr>\r\n\t\t\t\t</table>\r\n\t\t\t");
					// Same repeat rule as the window body: the form's markup is written again only
					// while doAfterBody answers EVAL_BODY_AGAIN.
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
			formPool.reuse(_jspx_th_lego_form_0);
			_jspx_th_lego_form_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_form_0, _jsp_getInstanceManager(), _jspx_th_lego_form_0_reused);
		}
		return false;
	}

	/**
	 * Renders the s:hidden field nested in the form. It sets no value, so the field carries
	 * whatever the tag resolves for the name deviceId.
	 */
	private boolean _jspx_meth_s_hidden_0(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:hidden
		HiddenTag _jspx_th_s_hidden_0 = (HiddenTag) hiddenPool.get(HiddenTag.class);
		boolean _jspx_th_s_hidden_0_reused = false;
		try {
			_jspx_th_s_hidden_0.setPageContext(_jspx_page_context);
			_jspx_th_s_hidden_0.setParent((Tag) _jspx_th_lego_form_0);
			_jspx_th_s_hidden_0.setName("deviceId");
			_jspx_th_s_hidden_0.setId("deviceId");
			_jspx_th_s_hidden_0.doStartTag();
			if (_jspx_th_s_hidden_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			hiddenPool.reuse(_jspx_th_s_hidden_0);
			_jspx_th_s_hidden_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_hidden_0, _jsp_getInstanceManager(), _jspx_th_s_hidden_0_reused);
		}
		return false;
	}

	/**
	 * Writes the file-path label text in the first table cell.
	 */
	private boolean _jspx_meth_s_text_11(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_11 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_11_reused = false;
		try {
			_jspx_th_s_text_11.setPageContext(_jspx_page_context);
			_jspx_th_s_text_11.setParent((Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_11.setName("atic.user.import.filePath");
			_jspx_th_s_text_11.doStartTag();
			if (_jspx_th_s_text_11.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_11);
			_jspx_th_s_text_11_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_11, _jsp_getInstanceManager(), _jspx_th_s_text_11_reused);
		}
		return false;
	}

	/**
	 * Writes the colon after the file-path label; s_text_16 uses the same key after the template
	 * label.
	 */
	private boolean _jspx_meth_s_text_12(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_12 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_12_reused = false;
		try {
			_jspx_th_s_text_12.setPageContext(_jspx_page_context);
			_jspx_th_s_text_12.setParent((Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_12.setName("atic.public.punctuation.colon");
			_jspx_th_s_text_12.doStartTag();
			if (_jspx_th_s_text_12.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_12);
			_jspx_th_s_text_12_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_12, _jsp_getInstanceManager(), _jspx_th_s_text_12_reused);
		}
		return false;
	}

	/**
	 * Writes the file-chooser button caption inside its double-quoted value attribute.
	 */
	private boolean _jspx_meth_s_text_13(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_13 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_13_reused = false;
		try {
			_jspx_th_s_text_13.setPageContext(_jspx_page_context);
			_jspx_th_s_text_13.setParent((Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_13.setName("atic.public.button.filename");
			_jspx_th_s_text_13.doStartTag();
			if (_jspx_th_s_text_13.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_13);
			_jspx_th_s_text_13_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_13, _jsp_getInstanceManager(), _jspx_th_s_text_13_reused);
		}
		return false;
	}

	/**
	 * Renders the disabled fordisp text field. Its body holds only whitespace, and the same buffer
	 * and repeat rules as the window tag decide whether it is written or buffered.
	 */
	private boolean _jspx_meth_lego_textfield_0(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:textfield
		TextFieldTag _jspx_th_lego_textfield_0 = (TextFieldTag) textFieldPool.get(TextFieldTag.class);
		boolean _jspx_th_lego_textfield_0_reused = false;
		try {
			_jspx_th_lego_textfield_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_textfield_0.setParent((Tag) _jspx_th_lego_form_0);
			_jspx_th_lego_textfield_0.setName("fordisp");
			_jspx_th_lego_textfield_0.setDisabled("true");
			int _jspx_eval_lego_textfield_0 = _jspx_th_lego_textfield_0.doStartTag();
			if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.SKIP_BODY) {

				if (_jspx_eval_lego_textfield_0 != javax.servlet.jsp.tagext.Tag.EVAL_BODY_INCLUDE) {
					out = _jspx_page_context.pushBody();
					_jspx_th_lego_textfield_0.setBodyContent((javax.servlet.jsp.tagext.BodyContent) out);
					_jspx_th_lego_textfield_0.doInitBody();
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
			textFieldPool.reuse(_jspx_th_lego_textfield_0);
			_jspx_th_lego_textfield_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_textfield_0, _jsp_getInstanceManager(), _jspx_th_lego_textfield_0_reused);
		}
		return false;
	}

	/**
	 * Writes the import remark message under the chooser row.
	 */
	private boolean _jspx_meth_s_text_14(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_14 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_14_reused = false;
		try {
			_jspx_th_s_text_14.setPageContext(_jspx_page_context);
			_jspx_th_s_text_14.setParent((Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_14.setName("com.hs.vsm.secservice.neglobal.import.remark");
			_jspx_th_s_text_14.doStartTag();
			if (_jspx_th_s_text_14.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_14);
			_jspx_th_s_text_14_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_14, _jsp_getInstanceManager(), _jspx_th_s_text_14_reused);
		}
		return false;
	}

	/**
	 * Writes the download-template label text.
	 */
	private boolean _jspx_meth_s_text_15(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_15 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_15_reused = false;
		try {
			_jspx_th_s_text_15.setPageContext(_jspx_page_context);
			_jspx_th_s_text_15.setParent((Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_15.setName("atic.public.button.downLoad.template");
			_jspx_th_s_text_15.doStartTag();
			if (_jspx_th_s_text_15.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_15);
			_jspx_th_s_text_15_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_15, _jsp_getInstanceManager(), _jspx_th_s_text_15_reused);
		}
		return false;
	}

	/**
	 * Writes the colon that follows the download-template label.
	 */
	private boolean _jspx_meth_s_text_16(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_16 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_16_reused = false;
		try {
			_jspx_th_s_text_16.setPageContext(_jspx_page_context);
			_jspx_th_s_text_16.setParent((Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_16.setName("atic.public.punctuation.colon");
			_jspx_th_s_text_16.doStartTag();
			if (_jspx_th_s_text_16.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_16);
			_jspx_th_s_text_16_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_16, _jsp_getInstanceManager(), _jspx_th_s_text_16_reused);
		}
		return false;
	}

	/**
	 * Writes the template link's tooltip inside its double-quoted title attribute.
	 */
	private boolean _jspx_meth_s_text_17(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:text
		org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_17 = (org.apache.struts2.views.jsp.TextTag) textNameNoBodyPool.get(org.apache.struts2.views.jsp.TextTag.class);
		boolean _jspx_th_s_text_17_reused = false;
		try {
			_jspx_th_s_text_17.setPageContext(_jspx_page_context);
			_jspx_th_s_text_17.setParent((Tag) _jspx_th_lego_form_0);
			_jspx_th_s_text_17.setName("atic.user.pop.downLoad.template");
			_jspx_th_s_text_17.doStartTag();
			if (_jspx_th_s_text_17.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			textNameNoBodyPool.reuse(_jspx_th_s_text_17);
			_jspx_th_s_text_17_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_17, _jsp_getInstanceManager(), _jspx_th_s_text_17_reused);
		}
		return false;
	}

	/**
	 * Writes the download icon address; this is the only tag that uses urlValueNoBodyPool, because
	 * it sets value alone.
	 */
	private boolean _jspx_meth_s_url_3(JspTag _jspx_th_lego_form_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  s:url
		org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_3 = (org.apache.struts2.views.jsp.URLTag) urlValueNoBodyPool.get(org.apache.struts2.views.jsp.URLTag.class);
		boolean _jspx_th_s_url_3_reused = false;
		try {
			_jspx_th_s_url_3.setPageContext(_jspx_page_context);
			_jspx_th_s_url_3.setParent((Tag) _jspx_th_lego_form_0);
			_jspx_th_s_url_3.setValue("/resources/skins/default/images/batchdeploy/download.gif");
			_jspx_th_s_url_3.doStartTag();
			if (_jspx_th_s_url_3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			urlValueNoBodyPool.reuse(_jspx_th_s_url_3);
			_jspx_th_s_url_3_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_3, _jsp_getInstanceManager(), _jspx_th_s_url_3_reused);
		}
		return false;
	}

	/**
	 * Renders lego:buttonArea, whose body holds the Confirm and Cancel buttons; the window handler
	 * is its parent.
	 */
	private boolean _jspx_meth_lego_buttonArea_0(JspTag _jspx_th_lego_window_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:buttonArea
		ButtonAreaTag _jspx_th_lego_buttonArea_0 = (ButtonAreaTag) buttonAreaPool.get(ButtonAreaTag.class);
		boolean _jspx_th_lego_buttonArea_0_reused = false;
		try {
			_jspx_th_lego_buttonArea_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_buttonArea_0.setParent((Tag) _jspx_th_lego_window_0);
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
			buttonAreaPool.reuse(_jspx_th_lego_buttonArea_0);
			_jspx_th_lego_buttonArea_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_buttonArea_0, _jsp_getInstanceManager(), _jspx_th_lego_buttonArea_0_reused);
		}
		return false;
	}

	/**
	 * Confirm button; its label is a %{getText(...)} expression for the confirm key. The onclick
	 * runs importNewWhitelist and returns false so the click does not also submit the form
	 * normally.
	 */
	private boolean _jspx_meth_lego_button_0(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:button
		ButtonTag _jspx_th_lego_button_0 = (ButtonTag) buttonNoBodyPool.get(ButtonTag.class);
		boolean _jspx_th_lego_button_0_reused = false;
		try {
			_jspx_th_lego_button_0.setPageContext(_jspx_page_context);
			_jspx_th_lego_button_0.setParent((Tag) _jspx_th_lego_buttonArea_0);
			_jspx_th_lego_button_0.setValue("%{getText('atic.public.button.confirm')}");
			_jspx_th_lego_button_0.setOnclick("importNewWhitelist('%{deviceId}');return false;");
			_jspx_th_lego_button_0.doStartTag();
			if (_jspx_th_lego_button_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			buttonNoBodyPool.reuse(_jspx_th_lego_button_0);
			_jspx_th_lego_button_0_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_0, _jsp_getInstanceManager(), _jspx_th_lego_button_0_reused);
		}
		return false;
	}

	/**
	 * Cancel button; it closes the dialog window without sending anything to the server.
	 */
	private boolean _jspx_meth_lego_button_1(JspTag _jspx_th_lego_buttonArea_0, PageContext _jspx_page_context)

					throws Throwable {
		PageContext pageContext = _jspx_page_context;
		JspWriter out = _jspx_page_context.getOut();
		//  lego:button
		ButtonTag _jspx_th_lego_button_1 = (ButtonTag) buttonNoBodyPool.get(ButtonTag.class);
		boolean _jspx_th_lego_button_1_reused = false;
		try {
			_jspx_th_lego_button_1.setPageContext(_jspx_page_context);
			_jspx_th_lego_button_1.setParent((Tag) _jspx_th_lego_buttonArea_0);
			_jspx_th_lego_button_1.setValue("%{getText('atic.public.button.cancel')}");
			_jspx_th_lego_button_1.setOnclick("LegoTag.getSelfWindow().close();");
			_jspx_th_lego_button_1.doStartTag();
			if (_jspx_th_lego_button_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
				return true;
			}
			buttonNoBodyPool.reuse(_jspx_th_lego_button_1);
			_jspx_th_lego_button_1_reused = true;
		} finally {
			org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_lego_button_1, _jsp_getInstanceManager(), _jspx_th_lego_button_1_reused);
		}
		return false;
	}
}
