/*
 * Renders the page shown after a Struts action fails: it reads the exception from the request's
 * value stack, turns it into a localized message, and writes hidden divs holding the error level,
 * the redirect URL and an errorDesc block shaped like a JavaScript object. The inline script at
 * the end then either sends a top-level window to the login URL or hands errorDesc to
 * top.LegoTag.exceptionHandler in the enclosing frame, falling back to the index URL. _jspInit
 * must run before _jspService, because the private tag helpers borrow handlers from the three
 * pools it creates, and _jspDestroy releases those pools. The expression factory and instance
 * manager are created lazily, once per instance.
 */
package com.hs.jspPages.WEB_002dINF.pages.common;

import com.hs.lego.core.sdk.exception.LegoCheckedException;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.interceptor.ExceptionHolder;
import com.opensymphony.xwork2.ognl.OgnlValueStackFactory;
import com.opensymphony.xwork2.util.LocalizedTextUtil;
import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.ServletException;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.struts2.ServletActionContext;

public final class exception_jsp extends HttpJspBase
    implements JspSourceDependent {

  /**
   * One factory shared by every instance; it hands out a page context for each request and takes
   * it back in the finally block of _jspService.
   */
  private static final javax.servlet.jsp.JspFactory _jspxFactory =
          javax.servlet.jsp.JspFactory.getDefaultFactory();

  private static java.util.Map<java.lang.String,java.lang.Long> _jspx_dependants;

  /**
   * Each pool holds reusable handlers for one tag and attribute combination; the pools exist only
   * between _jspInit and _jspDestroy.
   */
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_set_var_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_text_name_nobody;
  private org.apache.jasper.runtime.TagHandlerPool _jspx_tagPool_s_url_value_includeParams_nobody;

  /**
   * Volatile so that the double-checked lazy setters publish a fully built object to other request
   * threads.
   */
  private volatile javax.el.ExpressionFactory _el_expressionfactory;
  private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

  public java.util.Map<java.lang.String,java.lang.Long> getDependants() {
    return _jspx_dependants;
  }

  /**
   * Double-checked locking: the second null test inside the lock stops two threads that both
   * passed the first test from each creating a factory.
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
   * Same lazy pattern; releaseTag uses this manager to dispose of tag handlers that are not
   * returned to their pool.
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
   * Creates one pool per tag shape used by the helper methods; those helpers fail on a null pool
   * if this has not run.
   */
  public void _jspInit() {
    _jspx_tagPool_s_set_var_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_text_name_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    _jspx_tagPool_s_url_value_includeParams_nobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
  }

  /**
   * Releases all three pools; no tag helper may run after this.
   */
  public void _jspDestroy() {
    _jspx_tagPool_s_set_var_nobody.release();
    _jspx_tagPool_s_text_name_nobody.release();
    _jspx_tagPool_s_url_value_includeParams_nobody.release();
  }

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
      response.setContentType("text/html; charset=UTF-8");
      // The arguments ask for no error page URL, a session, an 8192-byte buffer and autoflush; the
      // buffer is what lets the catch block discard partial output that has not been sent yet.
      pageContext = _jspxFactory.getPageContext(this, request, response,
      			null, true, 8192, true);
      _jspx_page_context = pageContext;
      application = pageContext.getServletContext();
      config = pageContext.getServletConfig();
      session = pageContext.getSession();
      out = pageContext.getOut();
      _jspx_out = out;

      out.write("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n<!--exceptionpage,showexception-->\r\n<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\"\r\n                      \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\r\n<html>\r\n\t<head>\r\n\t\t\r\n\t\t");

			// Built from the context path, e.g. "/app" gives "/app/login.do"; written out only in
			// the timeout branch.
			String contextPath = request.getContextPath();
			String redirectUri = contextPath + "/login.do";
		
      out.write("\r\n\t\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\r\n\t\t");
      // Each tag helper returns true when its tag asks to skip the rest of the page; returning
      // here stops all further output, and the finally block still releases the page context.
      if (_jspx_meth_s_set_0(_jspx_page_context))
        return;
      out.write("\r\n\t\t");
 
        	ExceptionHolder exceptionStack = null;
        	Object ex =  null;
        	String[] args = null;
        	String msg = "";
        	boolean timeout = false;
        	// The stack is null when the request carries no value stack under the Struts key;
        	// everything below branches on that.
        	ValueStack stack = (ValueStack) request.getAttribute(ServletActionContext.STRUTS_VALUESTACK_KEY);
			// Resolves "exception" against the stack, which finds the exception exposed by an
			// ExceptionHolder pushed onto it.
			ex = stack != null ? stack.findValue("exception", Object.class) : null;
			if (ex != null) {
				if (ex instanceof LegoCheckedException) {
					LegoCheckedException legoException = (LegoCheckedException) ex;
					// The resource key comes from the error code, e.g. code 1001 gives
					// "lego.err.1001".
					String msgKey = "lego.err." + legoException.getErrorCode();
					// Each parameter is treated as a resource key in turn; text found for the
					// current locale replaces the entry in place, and a null result keeps the raw
					// value.
					String[] params = legoException.getParameters();
					if(null != params) 
					{
						int parasCount = params.length;
						String param = "";
						String dicMessage = "";
						try{
							for(int i = 0; i < parasCount; i++) 
							{
								dicMessage=LocalizedTextUtil.findDefaultText(params[i], ActionContext.getContext().getLocale());
								if(dicMessage != null)
									params[i] = dicMessage;
								dicMessage = "";
							}
						}catch(Exception mexe){
							throw mexe;
						}
					}
					// Formats the key's text for the request locale, with the exception's
					// parameters as the pattern arguments ({0} takes the first, and so on).
					msg = LocalizedTextUtil.findDefaultText(msgKey, ActionContext.getContext().getLocale(),legoException.getParameters());
				} else {
					// Any other exception shows the generic lego.err.uncheck text for the request
					// locale.
					Exception exception = (Exception) ex;
					msg = exception.getMessage();
					msg = LocalizedTextUtil.findDefaultText("lego.err.uncheck", ActionContext.getContext().getLocale());
				}
			}
			
			if (null != stack) {
				// customValue is read only when a real stack exists, and is cast to String[].
				if (null != stack.findValue("exception.customValue")) {
					args = (String[]) stack.findValue("exception.customValue");
				}
			} else {
				// Without a stack the request counts as timed out; an empty stack holding an
				// ExceptionHolder around a blank Exception is pushed, so the exception.errorLevel
				// and exception.redirectUrl lookups below run on a non-null stack.
				timeout = true;
				stack = new OgnlValueStackFactory().createValueStack();
				exceptionStack = new ExceptionHolder(new Exception());
				stack.push(exceptionStack);
			}
			
			// From here on args is never null; it defaults to an empty array.
			if (null == args) {
				args = new String[0];
			}
         
      out.write("\r\n\r\n\t</head>\r\n\t<body>\r\n\t\t<div id=\"content\" style=\"display: none\">\r\n\t\t\texceptionpage,showexception\r\n\t\t</div>\r\n\t\t<div id=\"errorlevel\" style=\"display: none\">\r\n\t\t\t");
      // JspWriter.print writes "null" when the lookup finds nothing.
      out.print( stack.findValue("exception.errorLevel") );
      out.write("\r\n\t\t</div>\r\n\t\t<div id=\"redirectUrl\" style=\"display: none\">\r\n\t\t\t");
      out.print( stack.findValue("exception.redirectUrl") );
      out.write("\r\n\t\t</div>\r\n\t\t");
// The branch follows the "timeout" request parameter, not the local timeout flag; e.g. any
// ?timeout=1 yields level INFO, the login redirect and timeout:true.
if(request.getParameter("timeout") != null){ 
      out.write("\r\n\t\t\t<div style=\"display: none\" id=\"errorDesc\">\r\n\t\t\t\t{errorDesc:{\r\n\t\t\t\texceptionlevel:'INFO',\r\n\t\t\t\tredirect:'");
      out.print( redirectUri);
      out.write("',\r\n\t\t\t\ttimeout:true}}\r\n\t\t\t</div>\r\n\t\t");
} else{ 
      // Writes msg, the level, the redirect, titles for INFO, FATAL and ERROR from the text tags,
      // and the timeout flag, which is true only when no value stack was found.
      out.write("\r\n\t\t\t<div style=\"display: none\" id=\"errorDesc\">\r\n\t\t\t\t{errorDesc:{exceptionmessage:'");
      out.print(msg );
      out.write("',\r\n\t\t\t\texceptionlevel:'");
      out.print( stack.findValue("exception.errorLevel") );
      out.write("',\r\n\t\t\t\tredirect:'");
      out.print( stack.findValue("exception.redirectUrl") );
      out.write("',\r\n\t\t\t\ttitle:{INFO:'");
      if (_jspx_meth_s_text_0(_jspx_page_context))
        return;
      out.write("',FATAL:'");
      if (_jspx_meth_s_text_1(_jspx_page_context))
        return;
      out.write("',ERROR:'");
      if (_jspx_meth_s_text_2(_jspx_page_context))
        return;
      out.write("'},\r\n\t\t\t\ttimeout:");
      out.print(timeout);
      out.write("}}\r\n\t\t\t</div>\r\n\t\t");
} 
      // In the browser: a top-level window goes to the login URL; inside a frame, errorDesc goes
      // to top.LegoTag.exceptionHandler, and the enclosing dialog window, if any, gets
      // invokeFailure and close; without a handler the top window goes to the index URL.
      out.write("\r\n\t</body>\r\n</html>\r\n<script type=\"text/javascript\">\r\n\twindow.onload=function(){\r\n\t\tif(top == self){\r\n\t\t\tthis.location = \"");
      if (_jspx_meth_s_url_0(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\treturn;\r\n\t\t}\r\n\t\tvar resContent = document.getElementById(\"errorDesc\").innerHTML;\r\n\t\tif(top.LegoTag){\r\n\t\t\tif(top.LegoTag.exceptionHandler)\r\n\t\t\t{\r\n\t\t\t\ttop.LegoTag.exceptionHandler(resContent);\r\n\t\t\t\tvar win = top.LegoTag.getSelfWindow(window);\r\n\t\t\t\tif (win) {\r\n\t\t\t\t\twin.invokeFailure();\r\n\t\t\t\t\twin.close();\r\n\t\t\t\t}\r\n\t\t\t}\r\n\t\t\telse\r\n\t\t\t{\r\n\t\t\t\ttop.location.href = \"");
      if (_jspx_meth_s_url_1(_jspx_page_context))
        return;
      out.write("\";\r\n\t\t\t}\r\n\t\t}\r\n\t};\r\n</script>\r\n");
    } catch (java.lang.Throwable t) {
      // SkipPageException marks a deliberate early end and is swallowed. Otherwise output already
      // committed is flushed, and uncommitted output is cleared so the error handling starts from
      // an empty buffer.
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
        // Without a page context, the throwable is wrapped in a ServletException for the
        // container.
        if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
        else throw new ServletException(t);
      }
    } finally {
      // Runs on every path, including early returns from the tag helpers.
      _jspxFactory.releasePageContext(_jspx_page_context);
    }
  }

  /**
   * Runs the Struts set tag with var "tempSet" and no value. Returns true when doEndTag asks to
   * skip the page. The handler goes back to its pool only after a normal end; otherwise the reused
   * flag stays false and releaseTag disposes of it through the instance manager.
   */
  private boolean _jspx_meth_s_set_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.SetTag _jspx_th_s_set_0 = (org.apache.struts2.views.jsp.SetTag) _jspx_tagPool_s_set_var_nobody.get(org.apache.struts2.views.jsp.SetTag.class);
    boolean _jspx_th_s_set_0_reused = false;
    try {
      _jspx_th_s_set_0.setPageContext(_jspx_page_context);
      _jspx_th_s_set_0.setParent(null);
      _jspx_th_s_set_0.setVar("tempSet");
      _jspx_th_s_set_0.doStartTag();
      if (_jspx_th_s_set_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_set_var_nobody.reuse(_jspx_th_s_set_0);
      _jspx_th_s_set_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_set_0, _jsp_getInstanceManager(), _jspx_th_s_set_0_reused);
    }
    return false;
  }

  /**
   * Writes the text for key lego.dic.devstatus.warning in the request locale; its output becomes
   * the INFO title. Pooling and the skip result work as in _jspx_meth_s_set_0.
   */
  private boolean _jspx_meth_s_text_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_0 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_0_reused = false;
    try {
      _jspx_th_s_text_0.setPageContext(_jspx_page_context);
      _jspx_th_s_text_0.setParent(null);
      _jspx_th_s_text_0.setName("lego.dic.devstatus.warning");
      _jspx_th_s_text_0.doStartTag();
      if (_jspx_th_s_text_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_0);
      _jspx_th_s_text_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_0, _jsp_getInstanceManager(), _jspx_th_s_text_0_reused);
    }
    return false;
  }

  /**
   * Writes the text for key lego.dic.devstatus.warning; its output becomes the FATAL title.
   */
  private boolean _jspx_meth_s_text_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_1 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_1_reused = false;
    try {
      _jspx_th_s_text_1.setPageContext(_jspx_page_context);
      _jspx_th_s_text_1.setParent(null);
      _jspx_th_s_text_1.setName("lego.dic.devstatus.warning");
      _jspx_th_s_text_1.doStartTag();
      if (_jspx_th_s_text_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_1);
      _jspx_th_s_text_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_1, _jsp_getInstanceManager(), _jspx_th_s_text_1_reused);
    }
    return false;
  }

  /**
   * Writes the text for key lego.dic.devstatus.warning; its output becomes the ERROR title.
   */
  private boolean _jspx_meth_s_text_2(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.TextTag _jspx_th_s_text_2 = (org.apache.struts2.views.jsp.TextTag) _jspx_tagPool_s_text_name_nobody.get(org.apache.struts2.views.jsp.TextTag.class);
    boolean _jspx_th_s_text_2_reused = false;
    try {
      _jspx_th_s_text_2.setPageContext(_jspx_page_context);
      _jspx_th_s_text_2.setParent(null);
      _jspx_th_s_text_2.setName("lego.dic.devstatus.warning");
      _jspx_th_s_text_2.doStartTag();
      if (_jspx_th_s_text_2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_text_name_nobody.reuse(_jspx_th_s_text_2);
      _jspx_th_s_text_2_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_text_2, _jsp_getInstanceManager(), _jspx_th_s_text_2_reused);
    }
    return false;
  }

  /**
   * Writes the URL for /login.do into the script string; includeParams "none" keeps the current
   * request's parameters out of the URL, e.g. "/app/login.do" under context "/app".
   */
  private boolean _jspx_meth_s_url_0(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_0 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_0_reused = false;
    try {
      _jspx_th_s_url_0.setPageContext(_jspx_page_context);
      _jspx_th_s_url_0.setParent(null);
      _jspx_th_s_url_0.setValue("/login.do");
      _jspx_th_s_url_0.setIncludeParams("none");
      _jspx_th_s_url_0.doStartTag();
      if (_jspx_th_s_url_0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_0);
      _jspx_th_s_url_0_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_0, _jsp_getInstanceManager(), _jspx_th_s_url_0_reused);
    }
    return false;
  }

  /**
   * Writes the URL for /index.do, the target when the enclosing frame has no exceptionHandler;
   * request parameters are left out the same way.
   */
  private boolean _jspx_meth_s_url_1(javax.servlet.jsp.PageContext _jspx_page_context)
          throws java.lang.Throwable {
    PageContext pageContext = _jspx_page_context;
    javax.servlet.jsp.JspWriter out = _jspx_page_context.getOut();
    org.apache.struts2.views.jsp.URLTag _jspx_th_s_url_1 = (org.apache.struts2.views.jsp.URLTag) _jspx_tagPool_s_url_value_includeParams_nobody.get(org.apache.struts2.views.jsp.URLTag.class);
    boolean _jspx_th_s_url_1_reused = false;
    try {
      _jspx_th_s_url_1.setPageContext(_jspx_page_context);
      _jspx_th_s_url_1.setParent(null);
      _jspx_th_s_url_1.setValue("/index.do");
      _jspx_th_s_url_1.setIncludeParams("none");
      _jspx_th_s_url_1.doStartTag();
      if (_jspx_th_s_url_1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) {
        return true;
      }
      _jspx_tagPool_s_url_value_includeParams_nobody.reuse(_jspx_th_s_url_1);
      _jspx_th_s_url_1_reused = true;
    } finally {
      org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_s_url_1, _jsp_getInstanceManager(), _jspx_th_s_url_1_reused);
    }
    return false;
  }
}
