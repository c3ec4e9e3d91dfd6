/*
 * Serves a JavaScript response, not HTML, that a browser page loads to change how Ext JS Ajax
 * calls handle their responses. The script defines message variables filled with text localized
 * for the session or request locale. It overrides Ext.data.Connection's response and failure
 * handlers so that server replies with an exception marker open a LegoTag dialog, and it sets a
 * default Ajax header from a session attribute. The script ends by running a check that sends a
 * top-level window to the login URL, which the Struts url tag writes in.
 */
package com.hs.jspPages.pages.common;

import com.opensymphony.xwork2.util.LocalizedTextUtil;

import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.SkipPageException;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.struts2.ServletActionContext;

/**
 * The container calls _jspInit once, then _jspService for each request, and _jspDestroy at
 * shutdown.
 */
public final class ajaxHandler_jsp extends HttpJspBase
    implements JspSourceDependent {

  private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Pool of Struts URLTag handlers with a value and includeParams and no body. It is created in
   * _jspInit, lent out by _jspx_meth_s_url_0 and released in _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jsp_tagPool_s_url_value_includeParams_nobody;

  /**
   * Both lazy fields are volatile so that the double-checked locking in their getters hands a
   * fully built object to other request threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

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
   * releaseTag uses this to dispose of tag handlers that were not handed back to the pool.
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
   * Must run before any request, because _jspx_meth_s_url_0 takes its tag from this pool.
   */
  public void _jspInit() {
    _jsp_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  public void _jspDestroy() {
    _jsp_tagPool_s_url_value_includeParams_nobody.release();
  }

  public void _jspService(HttpServletRequest request, HttpServletResponse response)
        throws java.io.IOException, ServletException {

    PageContext pageContext = null;
    HttpSession session = null;
    ServletContext application = null;
    ServletConfig config = null;
    JspWriter out = null;
    Object page = this;
    JspWriter _jspx_out = null;
    PageContext _jspx_page_context = null;


    try {
      // Set before the page context opens the writer, so that the UTF-8 charset applies to all
      // output.
      response.setContentType("text/javascript; charset=UTF-8");
      // The arguments are: no error page, needs a session, 8192-byte buffer, autoflush. Because a
      // session is required, one is created when absent, so session below is not null.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n\r\n\r\n");
      
	String loginFlag = "false";
	// Starts from the browser's locale and switches to the locale stored in the session under
	// WW_TRANS_I18N_LOCALE. That locale is also set on the Struts action context. Example: browser
	// en_US with a session locale of zh_CN gives texts from the zh_CN bundles.
	Locale locale = request.getLocale();
	if (session.getAttribute("WW_TRANS_I18N_LOCALE") != null) {
		locale = (Locale)session.getAttribute("WW_TRANS_I18N_LOCALE");
		ServletActionContext.getContext().setLocale(   
			(Locale)session.getAttribute("WW_TRANS_I18N_LOCALE"));
	}
	
      // Each printed text lands inside a single-quoted JavaScript string literal, and the handlers
      // below read these variables.
      out.write("\r\nvar timeOutFlag = true;\r\nvar SERVER_REQ_ERROR = '");
      out.print(LocalizedTextUtil.findDefaultText("lego.err.uncheck", locale));
      out.write("';\r\nvar TIMEOUT_ERROR = '");
      out.print(LocalizedTextUtil.findDefaultText("lego.err.outtime", locale));
      out.write("';\r\nvar SERVER_REQ_WARN_TITLE = '");
      out.print(LocalizedTextUtil.findDefaultText("lego.dic.devstatus.warning", locale));
      out.write("';\r\nvar REQUEST_FAILURE = '");
      out.print(LocalizedTextUtil.findDefaultText("lego.err.reqFailure", locale));
      out.write("';\r\nvar SERVER_REQ_ERROR_TITLE = '");
      out.print(LocalizedTextUtil.findDefaultText("lego.err.error", locale));
      // forbiddenUrl returns on login.do, then counts how many listed tokens appear in the URL. It
      // redirects only when the page is the top window and none matched. Example: top-level
      // /index.do gives k=1, so there is no redirect; top-level /report.do gives k=0, so it
      // replaces the location with the login URL.
      out.write("';\r\nLegoTag.forbiddenUrl = function(){\r\n    if(!window.location.href){\r\n        return;\r\n    }\r\n    if(window.location.href.indexOf(\"login.do\")> -1){\r\n       return;\r\n    }\r\n    var matchUrl = \"directLogin.do|logImport.do|index.do|firstPassword.do|expiredPassword.do|modifyPassword.do|expiringPassword.do|IREPORT_WOS_CODE\";\r\n    var k = 0 ; \r\n      for(var z = 0 ; z < matchUrl.split(\"|\").length ; z++){\r\n        if(window.location.href.indexOf(matchUrl.split(\"|\")[z])> -1){\r\n          k ++;\r\n        }\r\n      }\r\n    if(top == self && k == 0){\r\n       window.top.location.replace(\"");
      // The tag writes the login URL into the replace call. If the tag asks to skip the page, the
      // rest of the script is not written, and the finally block still releases the page context.
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      // handleResponse checks for a business exception before firing requestcomplete. When one is
      // found it calls the callback with success false and never calls success.
      out.write("\");\r\n    }\r\n}       \r\n\r\nExt.data.Connection.prototype.handleResponse = function(response){\r\n    this.transId = false;\r\n    var options = response.argument.options;\r\n    response.argument = options ? options.argument : null;\r\n    if(this.checkBusiException(response)){\r\n    \tthis.handleBusiException(response, options);\r\n    \tExt.callback(options.callback, options.scope, [options, false, response]);\r\n    \treturn;\r\n    }\r\n    this.fireEvent(\"requestcomplete\", this, response, options);\r\n    Ext.callback(options.success, options.scope, [response, options]);\r\n    Ext.callback(options.callback, options.scope, [options, true, response]);\r\n};\r\nExt.Ajax.defaultHeaders = {'cfNameHF': '");
      // Header value from the session attribute CFNMAE_S. When the attribute is absent, print
      // writes the text null.
      out.print( session.getAttribute("CFNMAE_S"));
      // In handleFailure, a caller's own failure handler takes precedence. Otherwise a non -1
      // status sets timeOutFlag to false for the rest of the page's life, and that suppresses
      // every later REQUEST_FAILURE dialog. checkBusiException only tests for the marker comment
      // anywhere in the response text.
      out.write("'};\r\nExt.data.Connection.prototype.handleFailure = function(response, e){\r\n\tthis.transId = false;\r\n    var options = response.argument.options;\r\n    response.argument = options ? options.argument : null;\r\n    this.fireEvent(\"requestexception\", this, response, options, e);\r\n    if(options.failure){\r\n    \tExt.callback(options.failure, options.scope, [response, options]);\r\n    }else{\r\n    \tif(response.status != -1){\r\n    \t\ttimeOutFlag = false;\r\n    \t}\r\n\t    if(LegoTag && LegoTag.Msg && timeOutFlag){\r\n\t    \tLegoTag.Msg.failed(REQUEST_FAILURE);\r\n\t    }\r\n    }\r\n    Ext.callback(options.callback, options.scope, [options, false, response]);\r\n};\r\nExt.data.Connection.prototype.checkBusiException = function(response){\r\n\tvar resContent = response.responseText;\r\n\tvar start = \"<!--exceptionpage,showexception-->\";\r\n\tvar startIndex = resContent.indexOf(start);\r\n\treturn (startIndex >= 0);\r\n};\r\nExt.data.Connection.prototype.handleBusiException = function(response, options){\r\n\tvar resContent = response.responseText;\r\n\tLegoTag.exceptionHandler(resContent, response, options);\r\n");
      // exceptionHandler takes the text after "{errorDesc:" up to and including the first brace of
      // the first "}}". Example: "{errorDesc:{timeout:false}}" yields "{timeout:false}", which is
      // evaluated into msgObj. forword does nothing when redirect is "null". Otherwise a timeout
      // or a FATAL level sends the top window to logout.do, and any other case sends this window
      // to the redirect path.
      out.write("};\r\n\r\nLegoTag.forword = function(btn,input,msgbox){\r\n\tvar msgObj = msgbox.info;\r\n\tvar redirect = msgObj.redirect.trim();\r\n\tvar level = msgObj.exceptionlevel;\r\n\tvar timeout = msgObj.timeout;\r\n\tif (redirect== \"null\") {\r\n\t\treturn;\r\n\t}\r\n\tif (timeout || level.indexOf(\"FATAL\")!=-1) {\r\n\t\ttop.location = WEB_ROOT_ABS_PATH + \"/logout.do\";\r\n\t}else{\r\n\t\twindow.location = WEB_ROOT_ABS_PATH + \"/\" + redirect;\r\n\t}\r\n}\r\nLegoTag.exceptionHandler = function(resContent, response, options){\r\n\tif (!resContent) {\r\n\t\t\r\n\t\treturn;\r\n\t}\r\n\tvar start = \"{errorDesc:\";\r\n\tvar end = \"}}\";\r\n\tvar startIndex = resContent.indexOf(start);\r\n\tvar endIndex = resContent.indexOf(end) + end.length-1;\r\n\tif (startIndex != -1) \r\n\t{\r\n\t\tstartIndex += start.length;\r\n\t\tvar message = resContent.substring(startIndex,endIndex).replace(/[\\n\\r\\t]/g,\"\");\r\n\t\tvar msgObj = eval(\"(\" + message + \")\");\r\n\t\tvar level = msgObj.exceptionlevel.trim();\r\n\t\tvar msgIcon;\r\n\t\tif (!level || level == \"null\") {\r\n\t\t\tlevel = \"INFO\";\r\n\t\t}\r\n\t\tif (level == \"INFO\") {\r\n\t\t\tmsgIcon = LegoTag.Msg.WARNING;\r\n");
      // A timeout replaces the message with TIMEOUT_ERROR. The dialog opens in the top window, and
      // its OK runs options.error before forword. Without the errorDesc block a generic failure
      // dialog is shown instead, and forbiddenUrl then runs once when the script loads.
      out.write("\t\t}\r\n\t\tvar timeout = msgObj.timeout;\r\n\t\tvar title;\r\n\t\tif(timeout){\r\n\t\t\tmsgObj.exceptionmessage =TIMEOUT_ERROR;\r\n\t\t\ttitle = SERVER_REQ_ERROR_TITLE;\r\n\t\t}else{\r\n\t\t\ttitle = SERVER_REQ_ERROR_TITLE;\r\n\t\t}\r\n\t\tmsgIcon = LegoTag.Msg.ERROR;\r\n\t\tLegoTag.Msg.show(\r\n\t\t{\r\n\t\t\ttitle: title,\r\n\t\t\tmsg: msgObj.exceptionmessage || SERVER_REQ_ERROR,\r\n\t\t\tfn: function(btn,input,msgbox){\r\n\t\t\t\tif(options && options.error){\r\n\t\t\t\t\tExt.callback(options.error, options.scope, [response, options]);\r\n\t\t\t\t}\r\n\t\t\t\tLegoTag.forword(btn,input,msgbox);\r\n\t\t\t},\r\n\t\t\tinfo : msgObj,\r\n\t\t\tbuttons: LegoTag.Msg.OK,\r\n\t\t\ticon: msgIcon\r\n\t\t},top);\r\n\t}else{\r\n\t\tLegoTag.Msg.failed(SERVER_REQ_ERROR,function(){\r\n\t\t\tExt.callback(options.error, options.scope, [response, options]);\r\n\t\t});\r\n\t}\r\n}\r\n\r\nLegoTag.forbiddenUrl();\r\n");
    } catch (Throwable t) {
      // SkipPageException only ends rendering, so it is neither reported nor rethrown.
      if (!(t instanceof SkipPageException)){
        out = _jspx_out;
        // Once the response is committed, buffered output can only be flushed. Otherwise partial
        // script is discarded so the error page starts clean, and IO errors here are ignored so
        // the original throwable is the one reported.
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
      // Runs on every exit, including the early return after the url tag.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Renders the Struts url tag for /login.do with no request parameters added and writes the
   * resulting URL at the current output position. It returns true when the tag's end asks for the
   * rest of the page to be skipped.
   */
  private boolean _jspx_meth_s_url_0(PageContext _jspx_page_context)
          throws Throwable {
    PageContext pageContext = _jspx_page_context;
    JspWriter out = _jspx_page_context.getOut();
    //  s:url
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jsp_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/login.do");
      _jspx_th_s_url_0.setIncludeParams("none");
      int _jspx_eval_s_url_0 = _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE)
        return true;
      // The handler goes back to the pool only after a normal end. The flag tells releaseTag
      // whether it still has to dispose of the handler through the instance manager.
      _jsp_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }
}
